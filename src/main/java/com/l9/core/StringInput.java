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
    public byte state = 0;
    static Displayable previousDisplayable = null;
    static TextBox textBox;
    public static byte m_textBoxInputState = 0;
    public static String m_textBoxInputResult;
    public static StringInput this_obj;

    public StringInput(String s, String s2, int n) {
        this.title = s;
        this.text = s2;
        StringInput.this_obj = this;
        if (this.text == null) {
            this.text = "";
        }
        this.textFieldType = n;
        this.state = 0;
    }

    public void update() {
        if (this.state == 0) {
            if (L9Device.is_anyKeyPressed() && !L9Device.is_keyCommandCancel() && !L9Device.is_keyPressed(1) && !L9Device.is_keyPressed(2) && !L9Device.is_keyPressed(4) && !L9Device.is_keyPressed(8)) {
                StringInput.textInput(this.title, this.text, 20, this.textFieldType);
                this.state = 1;
            }
        } else if (this.state == 1 && m_textBoxInputState > 0) {
            if (m_textBoxInputState == 1) {
                this.text = m_textBoxInputResult;
            }
            this.state = 0;
        }
    }

    public String getValue() {
        return this.text.trim();
    }

    public void setValue(String string) {
        this.text = string;
    }

    public void reset() {
        this.text = "";
    }

    public void paint(Graphics graphics, int n, int n2, int n3, int n4, boolean bl) {
        String string = this.text;
        int n5 = 0;
        if (bl) {
            n5 = L9Device.m_nMainTick % 10 > 5 ? 1 : 0;
        }
        graphics.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        graphics.setColor(0);
        graphics.fillRect(n, n2, n3, n4);
        graphics.setColor(0xFFFFFF);
        graphics.setClip(n, n2, n3, n4);
        if (L9GameUtil.font1.stringWidth(string) > n3 - 4) {
            graphics.drawString(string, n + n3 - 2 - L9GameUtil.font1.stringWidth("|"), n2 + (n4 - L9GameUtil.FONT_HEIGHT >> 1), 24);
            if (n5 != 0) {
                graphics.drawString("|", n + n3 - 2, n2 + (n4 - L9GameUtil.FONT_HEIGHT >> 1), 24);
            }
        } else {
            if (n5 != 0) {
                string = string + "|";
            }
            graphics.drawString(string, n + 2, n2 + (n4 - L9GameUtil.FONT_HEIGHT >> 1), 20);
        }
    }

    public static void textInput(String string, String string2, int n, int n2) {
        StringInput.m_textBoxInputResult = null;
        StringInput.m_textBoxInputState = 0;
        textBox = new TextBox(string, string2, n, n2);
        StringInput.textBox.addCommand(new Command("确定", 4, 1));
        StringInput.textBox.addCommand(new Command("返回", 2, 1));
        StringInput.textBox.setCommandListener(this_obj);
        previousDisplayable = Display.getDisplay(L9Device.midlet).getCurrent();
        Display.getDisplay(L9Device.midlet).setCurrent(textBox);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (Display.getDisplay(L9Device.midlet).getCurrent() == textBox) {
            System.out.println("Display.getDisplay(midlet).getCurrent() != this");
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
