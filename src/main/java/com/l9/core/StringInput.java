/*
 * Edits one text value through a full-screen TextBox. update polls keys each frame and, on a
 * qualifying press, calls textInput, which saves the current screen and shows the TextBox.
 * commandAction later stores the outcome in the static result and state fields and restores that
 * screen. update must keep being called, because it collects that outcome on a later frame, and
 * paint draws the value in a box with a blinking caret.
 */
package com.l9.core;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class StringInput
implements CommandListener {
    public String title;
    public int textFieldType = 0;
    private String text;
    /**
     * 0 means idle and polling keys; 1 means a TextBox is open and update waits for
     * m_textBoxInputState to become non-zero.
     */
    public byte state = 0;
    static Displayable previousDisplayable = null;
    static TextBox textBox;
    /**
     * 0 while a TextBox is pending, 1 after the OK-type command, 2 after the BACK-type command.
     */
    public static byte m_textBoxInputState = 0;
    public static String m_textBoxInputResult;
    /**
     * Every constructor overwrites this, so the listener attached in textInput is always the most
     * recently constructed instance.
     */
    public static StringInput this_obj;

    public StringInput(String title, String text, int type) {
        this.title = title;
        this.text = text;
        StringInput.this_obj = this;
        if (this.text == null) {
            this.text = "";
        }
        this.textFieldType = type;
        this.state = 0;
    }

    public void update() {
        if (this.state == 0) {
            // The cancel command and key bits 1, 2, 4 and 8 do not open the editor; any other key
            // does, with a 20-character limit.
            if (L9Device.is_anyKeyPressed() && !L9Device.is_keyCommandCancel() && !L9Device.is_keyPressed(1) && !L9Device.is_keyPressed(2) && !L9Device.is_keyPressed(4) && !L9Device.is_keyPressed(8)) {
                StringInput.textInput(this.title, this.text, 20, this.textFieldType);
                this.state = 1;
            }
        } else if (this.state == 1 && m_textBoxInputState > 0) {
            // State 2 keeps the old text; state 1 replaces it, even with the empty string a failed
            // numeric check produces.
            if (m_textBoxInputState == 1) {
                this.text = m_textBoxInputResult;
            }
            this.state = 0;
        }
    }

    public String getValue() {
        return this.text.trim();
    }

    public void setValue(String value) {
        this.text = value;
    }

    public void reset() {
        this.text = "";
    }

    public void paint(Graphics graphics, int x, int y, int width, int height, boolean selected) {
        String string = this.text;
        int cursor = 0;
        if (selected) {
            // The caret shows on ticks whose value mod 10 is 6 to 9, so four of every ten ticks.
            cursor = L9Device.m_nMainTick % 10 > 5 ? 1 : 0;
        }
        graphics.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        graphics.setColor(0);
        graphics.fillRect(x, y, width, height);
        graphics.setColor(0xFFFFFF);
        graphics.setClip(x, y, width, height);
        // Text wider than the box minus 2-pixel margins is anchored right (RIGHT|TOP = 24), one
        // caret width from the edge, so its end stays visible and its start is clipped; otherwise
        // it is anchored left (LEFT|TOP = 20). The vertical offset is (height - FONT_HEIGHT) >> 1,
        // so height 20 and font height 12 give y + 4.
        if (L9GameUtil.font1.stringWidth(string) > width - 4) {
            graphics.drawString(string, x + width - 2 - L9GameUtil.font1.stringWidth("|"), y + (height - L9GameUtil.FONT_HEIGHT >> 1), 24);
            if (cursor != 0) {
                graphics.drawString("|", x + width - 2, y + (height - L9GameUtil.FONT_HEIGHT >> 1), 24);
            }
        } else {
            if (cursor != 0) {
                string = string + "|";
            }
            graphics.drawString(string, x + 2, y + (height - L9GameUtil.FONT_HEIGHT >> 1), 20);
        }
    }

    public static void textInput(String title, String text, int maxSize, int constraints) {
        // Cleared before the box is shown, so update never sees the outcome of an earlier box.
        StringInput.m_textBoxInputResult = null;
        StringInput.m_textBoxInputState = 0;
        textBox = new TextBox(title, text, maxSize, constraints);
        StringInput.textBox.addCommand(new Command("确定", 4, 1));
        StringInput.textBox.addCommand(new Command("返回", 2, 1));
        StringInput.textBox.setCommandListener(this_obj);
        previousDisplayable = Display.getDisplay(L9Device.midlet).getCurrent();
        Display.getDisplay(L9Device.midlet).setCurrent(textBox);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (Display.getDisplay(L9Device.midlet).getCurrent() == textBox) {
            System.out.println("Display.getDisplay(midlet).getCurrent() != this");
            // Only the OK-type command fills the result. When constraints have bit 2 set (true of
            // NUMERIC and PHONENUMBER), the text must parse as int. A string longer than 6 is
            // checked as its first 5 characters and the rest, so "12345678" passes as 12345 and
            // 678, while any non-digit yields the empty result.
            if (command.getLabel().compareTo("确定") == 0) {
                if (StringInput.textBox.getString() != null && StringInput.textBox.getString().length() != 0) {
                    if ((StringInput.textBox.getConstraints() & 2) != 0 || (StringInput.textBox.getConstraints() & TextField.CONSTRAINT_MASK) == TextField.PHONENUMBER) {
                        try {
                            String string = textBox.getString();
                            if (string.length() > 6) {
                                Integer.valueOf(string.substring(5));
                                Integer.valueOf(string.substring(0, 5));
                            } else {
                                Integer.valueOf(string);
                            }
                            m_textBoxInputResult = textBox.getString();
                        }
                        catch (Exception exception) {
                            m_textBoxInputResult = "";
                        }
                    } else {
                        m_textBoxInputResult = textBox.getString();
                    }
                } else {
                    m_textBoxInputResult = "";
                }
                m_textBoxInputState = 1;
                Display.getDisplay(L9Device.midlet).setCurrent(previousDisplayable);
            }
            if (command.getLabel().compareTo("返回") == 0) {
                m_textBoxInputResult = "";
                m_textBoxInputState = 2;
                Display.getDisplay(L9Device.midlet).setCurrent(previousDisplayable);
            }
        }
        System.out.println("m_textBoxInputResult = " + m_textBoxInputResult);
    }
}
