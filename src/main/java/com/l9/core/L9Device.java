/*
 * Abstract game canvas that runs a fixed-rate frame loop and turns asynchronous MIDP key and
 * pointer callbacks into per-frame input state that game code polls. Callbacks only write pending
 * fields. Each frame, updateLoop moves them into current state through updateKeyState and
 * updatePointerState, calls the subclass's updateState, latches held keys, then paints
 * synchronously through paintState. Keys become bit masks that several queries test, and up to two
 * pointers are tracked as press, hold, release, scroll and fling data, filtered by an optional
 * response region. It also draws an on-screen keypad and a virtual joystick that inject simulated
 * key input, and offers colour-tagged text, Nokia DirectGraphics region drawing, single-record RMS
 * storage and tone playback, with almost all state held in static fields shared by every caller.
 */
package com.l9.core;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.briviro.core.BriviroActivity;

/**
 * Runnable so a thread can drive run(); subclasses supply updateState for game logic, paintState
 * for drawing, and the map callbacks.
 */
public abstract class L9Device extends Canvas implements Runnable {
    /**
     * Press-length limit for a fling, in frames: pointerReleased records a fling only while
     * pointerHoldTicks is below 20, and the ticks start at 1 when the press arrives.
     */
    public static final int CHECK_FLING_PRESS_TICK = 20;
    /**
     * Travel a fling needs on one axis; pointerReleased requires more than 20 between the press
     * start and the last drag position.
     */
    public static final int CHECK_FLING_RANGE = 20;
    /**
     * Frames a pointer must stay down for a long press; is_pointerLongPress tests pointerHoldTicks
     * above 10.
     */
    public static final int CHECK_LONG_PRESS_TICK = 10;
    /**
     * Travel that starts a scroll; updatePointerState starts scrolling on an axis once pointer 0
     * is more than 10 away from its press start on that axis.
     */
    public static final int CHECK_SCROLL_RANGE = 10;
    /**
     * Height of the touch keypad strip that drawTouchKeyBoard draws below SCREEN_HEIGHT; the
     * button clips extend the screen by the same 80.
     */
    public static final int TOUCHSCREEN_COMMAND_HEIGHT = 80;
    /**
     * Key code and mask written by keyPressed or the simulate methods, moved into currentKeyCode
     * and currentKeyMask at the start of the next frame and then zeroed.
     */
    private static int pendingKeyCode;
    private static int pendingKeyMask;
    /**
     * DirectGraphics wrapper, fetched again from the target Graphics on every Nokia-path
     * drawRegion call.
     */
    public static DirectGraphics dg;
    /**
     * Keys seen since the last latch. The next latch turns this into holdKeyMask, so a key
     * released before the frame still reads as held for one frame.
     */
    private static int nextHoldMask;
    /**
     * Bits of the keys currently down: keyPressed ORs a key's mask in and keyReleased clears it.
     */
    private static int keyAccumMask;
    /**
     * Set once latchHoldKeys has run in the current frame and cleared by updateKeyState, so the
     * hold mask changes at most once per frame.
     */
    private static boolean holdLatched;
    private static int holdKeyMask;
    private static int currentKeyCode;
    /**
     * Most recent pressed key code and mask, cleared on any key release.
     */
    private static int heldKeyCode;
    private static int currentKeyMask;
    private static int heldKeyMask;
    /**
     * Mask reported by is_keyDblPressed for the single frame in which a repeated press is
     * detected.
     */
    private static int doublePressMask;
    /**
     * Previous press mask and the frames counted since it, which updateKeyState uses to spot the
     * same mask pressed again within 16 frames.
     */
    private static int lastKeyMask;
    private static int keyTickCount;
    public static MIDlet midlet = null;
    /**
     * Chooses which soft key confirms: when true, the left soft key (mask 65536) is OK and the
     * right (131072) is cancel, and the reverse when false.
     */
    public static boolean SYSTEM_COMMAND_OK_IN_LEFT = true;
    public static String playerName = "";
    /**
     * True while the canvas is hidden, between hideNotify and showNotify.
     */
    public static boolean hideNotify = false;
    private static int keyLatch = 0;
    private static int[] keyLatchBuffer = new int[2];
    /**
     * Whether pointer queries respond; together with the pointerRegion rectangle this filters
     * every hit test.
     */
    private static boolean pointerPressEnabled = true;
    /**
     * Response region for pointer hits; a negative pointerRegionX means no region is set.
     */
    private static short pointerRegionX = -1;
    private static short pointerRegionY = -1;
    private static short pointerRegionW = 0;
    private static short pointerRegionH = 0;
    /**
     * Main ticks of the two latest releases; is_pointerDoublePressed requires their gap to be
     * under 16.
     */
    private static int prevReleaseTick = 0;
    private static int lastReleaseTick = 0;
    /**
     * Whether each of the two pointers is down, used to drop a repeated press or a release with no
     * press before it.
     */
    private static boolean[] pointerDown = new boolean[2];
    /**
     * Per-pointer positions: the pending arrays are written by the callbacks, the unprefixed ones
     * are the copies for the current frame, and each is set to -1 once consumed or reset.
     */
    private static short[] pressedX = new short[2];
    private static short[] pressedY = new short[2];
    private static short[] pendingPressX = new short[2];
    private static short[] pendingPressY = new short[2];
    private static short[] releasedX = new short[2];
    private static short[] releasedY = new short[2];
    private static short[] pendingReleaseX = new short[2];
    private static short[] pendingReleaseY = new short[2];
    /**
     * holdX and holdY copy dragX and dragY each frame, so they give the live position while a
     * pointer is down and -1 after its release.
     */
    private static short[] holdX = new short[2];
    private static short[] holdY = new short[2];
    private static short[] dragX = new short[2];
    private static short[] dragY = new short[2];
    /**
     * Where the current press began; it is kept through the frame that reports the release and
     * cleared on the frame after.
     */
    private static short[] pressStartX = new short[2];
    private static short[] pressStartY = new short[2];
    /**
     * Frames since the press, starting at 1. updatePointerState increments it while it is above 0
     * and stops at 127, and a release sets it back to 0.
     */
    private static byte[] pointerHoldTicks = new byte[2];
    /**
     * The store fields hold the fling set at release; updatePointerState copies them into
     * pointerFlingX and pointerFlingY and halves the store each frame.
     */
    public static short pointerFlingStoreX = 0;
    public static short pointerFlingStoreY = 0;
    public static short pointerFlingX = 0;
    public static short pointerFlingY = 0;
    /**
     * Press start and last drag point of the latest fling, so the fling queries can require both
     * to lie in the caller's rectangle.
     */
    public static short[] pointerFlingStartXY = new short[2];
    public static short[] pointerFlingEndXY = new short[2];
    /**
     * Per-frame scroll movement of pointer 0; the lastDelta fields hold the total offset already
     * reported and the scrollStarted flags mark an axis past the start threshold.
     */
    private static short scrollDeltaX = 0;
    private static short scrollDeltaY = 0;
    private static short lastDeltaX = 0;
    private static short lastDeltaY = 0;
    private static boolean scrollStartedX = false;
    private static boolean scrollStartedY = false;
    /**
     * Target frame rate; change it through setDesireFPS so that frameIntervalMillis follows.
     */
    public static int DESIRE_FPS = 10;
    /**
     * Minimum milliseconds per frame, 100 at the default 10 fps.
     */
    private static long frameIntervalMillis = 1000 / DESIRE_FPS;
    private static boolean running = true;
    /**
     * Start time of the current frame, read by getCurrentTimeMillis and used by run to pace
     * frames.
     */
    private static long frameTimeMillis = 0L;
    private static long currentSecond = 0L;
    private static int currentFps = 0;
    /**
     * Frames counted in the current wall-clock second; updateLoop copies the count to currentFps
     * when the second changes.
     */
    public static int game_count = 1;
    public static int m_nMainTick = 0;
    /**
     * Colour that was in use when drawColorString started, restored by a closing tag.
     */
    private static int savedColor = 0;
    private static int currentColor = 0;
    /**
     * Index into L9Consts.m_sceneSequence used by getMapObjectLayerWithCurrentScene.
     */
    public static int m_nCurrentScene = 0;
    public static Image joyStickBg = null;
    public static Image joyStickFinger = null;
    /**
     * Joystick centre, radius and current knob position; joyStickX and joyStickY equal the centre
     * while the joystick is idle.
     */
    public static int JOY_STICK_CENTER_X = 100;
    public static int JOY_STICK_CENTER_Y = 100;
    public static int JOY_STICK_RADIUS = 80;
    public static int joyStickX = JOY_STICK_CENTER_X;
    public static int joyStickY = JOY_STICK_CENTER_Y;
    /**
     * Last direction angle in degrees from toDirectionAngle, -1 after init or release, and the key
     * mask derived from it.
     */
    public static int joyStickAngle = 0;
    public static int joyStickDir = 0;
    /**
     * Pointer index captured by the joystick, capture state (0 idle, 1 tracking), and whether the
     * first press of the capture is still to be sent.
     */
    private static byte joyStickPointer = 0;
    private static byte joyStickState = 0;
    private static boolean joyStickPressed = false;

    /**
     * The MIDlet goes into a static field, so the last canvas constructed sets the MIDlet that run
     * notifies when quitting.
     */
    public L9Device(MIDlet gameMidlet) {
        midlet = gameMidlet;
    }

    /**
     * Returns the angle of the vector from the first point to the second, in radians from -pi to
     * pi. acos of dx over the vector length gives 0 to pi, and the sign is negative when the
     * target is above the source in screen coordinates. Example: from (100,100) to (100,20), dx is
     * 0, acos(0) is pi/2, and the minus sign gives -pi/2.
     */
    private static float angleBetween(int fromX, int fromY, int toX, int toY) {
        int dx = toX - fromX;
        int dy = toY - fromY;
        float sign = (float) (toY < fromY ? -1 : 1);
        return sign * (float) Math.acos((double) ((float) dx / (float) Math.sqrt((double) (dy * dy + dx * dx))));
    }

    /**
     * Turns a signed angle from angleBetween into 0 to 360 degrees, running counter-clockwise on
     * screen. Negative values (target above) are negated, and the rest become 360 minus the value.
     * Examples: -90 gives 90 (straight up), 90 gives 270 (straight down), 0 gives 360, and 180
     * stays 180.
     */
    private static int toDirectionAngle(float radians) {
        int degrees = (int) Math.toDegrees((double) radians);
        return degrees < 0 ? -degrees : 180 - degrees + 180;
    }

    /**
     * Maps a key code to the bit mask that every key query tests. Digits, star, hash and the two
     * soft keys have fixed masks, and any other code falls back to the canvas game action. Digits
     * 2, 4, 6, 8 and 5 also carry the bit that the fallback gives to up, left, right, down and
     * fire, so is_keyPressed(1) is true for both the up action and the 2 key (65 = 64 | 1).
     */
    private int keyToMask(int keyCode) {
        int mask = 0;
        boolean handled = false;
        switch (keyCode) {
            case -11:
                mask = 2097152;
                handled = true;
                break;
            case 48:
                mask = 16;
                handled = true;
                break;
            case 49:
                mask = 32;
                handled = true;
                break;
            case 50:
                mask = 65;
                handled = true;
                break;
            case 51:
                mask = 128;
                handled = true;
                break;
            case 52:
                mask = 260;
                handled = true;
                break;
            case 53:
                mask = 1049088;
                handled = true;
                break;
            case 54:
                mask = 1032;
                handled = true;
                break;
            case 55:
                mask = 2048;
                handled = true;
                break;
            case 56:
                mask = 4098;
                handled = true;
                break;
            case 57:
                mask = 8192;
                handled = true;
                break;
            case 42:
                mask = 16384;
                handled = true;
                break;
            case 35:
                mask = 32768;
                handled = true;
                break;
            default:
                // Besides an exact match, a soft-key constant of 21 or -21 also matches the key
                // code of opposite sign, so both signs reach the same mask.
                if (keyCode == L9Consts.KEY_SOFTKEY_LEFT || (L9Consts.KEY_SOFTKEY_LEFT == 21 || L9Consts.KEY_SOFTKEY_LEFT == -21) && keyCode == -L9Consts.KEY_SOFTKEY_LEFT) {
                    mask = 65536;
                    handled = true;
                } else if (keyCode == L9Consts.KEY_SOFTKEY_RIGHT || ((L9Consts.KEY_SOFTKEY_RIGHT == 22 || L9Consts.KEY_SOFTKEY_RIGHT == -22)
                        && keyCode == -L9Consts.KEY_SOFTKEY_RIGHT)) {
                    mask = 131072;
                    handled = true;
                }
        }

        // keys without a fixed mapping fall back to the canvas game actions
        if (!handled) {
            // MIDP game actions UP, LEFT, RIGHT, DOWN and FIRE map to bits 1, 4, 8, 2 and 1048576;
            // any other action leaves the mask at 0.
            switch (getGameAction(keyCode)) {
                case 1:
                    mask |= 1;
                    break;
                case 2:
                    mask |= 4;
                    break;
                case 5:
                    mask |= 8;
                    break;
                case 6:
                    mask |= 2;
                    break;
                case 8:
                    // Code -10 does not get the fire bit even when the platform reports it as
                    // FIRE.
                    if (keyCode != -10) {
                        mask |= 1048576;
                    }
            }
        }

        return mask;
    }

    // moves the keys queued since the last frame into the current state and detects double presses
    private final void updateKeyState() {
        currentKeyCode = pendingKeyCode;
        pendingKeyCode = 0;
        currentKeyMask = pendingKeyMask;
        pendingKeyMask = 0;
        // Allows latchHoldKeys to run once in the new frame.
        holdLatched = false;
        ++keyTickCount;
        if (currentKeyMask != 0) {
            // A new double-press window starts unless the same mask was pressed before and fewer
            // than 16 frames have passed. keyTickCount is incremented before this test, so it
            // equals the frames since the earlier press. Example: a press resets the count to 0,
            // and the same key five frames later sees 5, sets doublePressMask and clears
            // lastKeyMask so a third press starts over.
            if (lastKeyMask == 0 || keyTickCount >= 16 || lastKeyMask != currentKeyMask) {
                keyTickCount = 0;
                doublePressMask = 0;
                lastKeyMask = currentKeyMask;
            } else {
                doublePressMask = currentKeyMask;
                lastKeyMask = 0;
            }
        } else if (doublePressMask != 0) {
            doublePressMask = 0;
        }

        // Pointer state advances in the same step, so key and pointer input describe the same
        // frame.
        updatePointerState();
    }

    /**
     * Places the knob on the joystick rim at the given angle; only the angle decides the position.
     * Example: radius 80 and angle 0 give joyStickX = centerX + 80 and joyStickY = centerY.
     */
    private static void setJoyStickPosition(int centerX, int centerY, int targetX, int targetY, int radius, float angle) {
        joyStickX = (int) ((double) radius * Math.cos((double) angle)) + centerX;
        joyStickY = (int) ((double) radius * Math.sin((double) angle)) + centerY;
    }

    /**
     * Draws one keypad button. The clip is widened to cover the 80-pixel strip below the screen. A
     * pressed button is one fill shifted by 1 pixel; an unpressed one is a shadow shifted by 2
     * pixels under a face at (x,y).
     */
    private static void drawTouchButton(Graphics graphics, int x, int y, int width, int height, boolean pressed) {
        graphics.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT + 80);
        if (pressed) {
            graphics.setColor(222, 58, 147);
            graphics.fillRoundRect(x + 1, y + 1, width, height, 3, 3);
        } else {
            graphics.setColor(97, 104, 110);
            graphics.fillRoundRect(x + 2, y + 2, width, height, 3, 3);
            graphics.setColor(11584455);
            graphics.fillRoundRect(x, y, width, height, 3, 3);
        }

    }

    /**
     * Latches the hold mask at the end of the frame in case updateState never called is_keyHold,
     * so the masks still roll forward once per frame.
     */
    private final void refreshHoldKeys() {
        latchHoldKeys();
    }

    /**
     * Rolls the hold masks forward once per frame: holdKeyMask takes the keys collected in
     * nextHoldMask, and nextHoldMask restarts from the keys still down. Trace: a key pressed and
     * released between two frames is in nextHoldMask, so the next latch reports it held and the
     * latch after clears it, while a key that stays down keeps appearing until released.
     */
    private static final int latchHoldKeys() {
        if (!holdLatched) {
            holdKeyMask = nextHoldMask;
            nextHoldMask = keyAccumMask;
            holdLatched = true;
        }

        return holdKeyMask;
    }

    public static void cleanGlobalClip(Graphics graphics) {
        graphics.cleanGlobalClip();
    }

    /**
     * Advances both pointers by one frame. Pending press and release events become this frame's
     * values and their slots are emptied, the hold position takes the latest drag point, and the
     * hold counter ticks. After that it derives scroll deltas for pointer 0 and decays the fling
     * values.
     */
    private static final void updatePointerState() {
        for (int i = 0; i < 2; ++i) {
            pressedX[i] = pendingPressX[i];
            pressedY[i] = pendingPressY[i];
            pendingPressX[i] = -1;
            pendingPressY[i] = -1;
            holdX[i] = dragX[i];
            holdY[i] = dragY[i];
            // releasedX still holds the previous frame's release here. The press start therefore
            // survives the frame that reports the release, so tap tests can compare the two, and
            // it is cleared one frame later.
            if (releasedX[i] >= 0) {
                pressStartX[i] = -1;
                pressStartY[i] = -1;
            }

            releasedX[i] = pendingReleaseX[i];
            releasedY[i] = pendingReleaseY[i];
            pendingReleaseX[i] = -1;
            pendingReleaseY[i] = -1;
            // Counts only while a press is active (counter above 0) and stops at 127 so the byte
            // cannot wrap.
            if (pointerHoldTicks[i] > 0 && pointerHoldTicks[i] < Byte.MAX_VALUE) {
                ++pointerHoldTicks[i];
            }
        }

        // Scrolling uses pointer 0 only. On each axis nothing is reported until the offset from
        // the press start exceeds 10; the first report is the whole offset and later frames report
        // only the change. Example: press at x=100 and drag to 115 gives 15, then 118 gives 3,
        // then no movement gives 0.
        if (holdX[0] >= 0) {
            int deltaX = holdX[0] - pressStartX[0];
            int deltaY = holdY[0] - pressStartY[0];
            if (!scrollStartedX) {
                if (Math.abs(deltaX) > 10) {
                    scrollStartedX = true;
                    lastDeltaX = (short) deltaX;
                    scrollDeltaX = lastDeltaX;
                }
            } else if (lastDeltaX != deltaX) {
                scrollDeltaX = (short) (deltaX - lastDeltaX);
                lastDeltaX = (short) deltaX;
            } else {
                scrollDeltaX = 0;
            }

            if (!scrollStartedY) {
                if (Math.abs(deltaY) > 10) {
                    scrollStartedY = true;
                    lastDeltaY = (short) deltaY;
                    scrollDeltaY = lastDeltaY;
                }
            } else if (lastDeltaY != deltaY) {
                scrollDeltaY = (short) (deltaY - lastDeltaY);
                lastDeltaY = (short) deltaY;
            } else {
                scrollDeltaY = 0;
            }
        }

        // A fling is reported at full value on the first frame and then halves, dropping to 0 once
        // it reaches -1 to 1. Example: a stored 40 reads 40, 20, 10, 5, 2 and then 0 on successive
        // frames.
        pointerFlingX = pointerFlingStoreX;
        if (pointerFlingStoreX != 0) {
            pointerFlingStoreX = (short) (pointerFlingStoreX / 2);
            if (pointerFlingStoreX >= -1 && pointerFlingStoreX <= 1) {
                pointerFlingStoreX = 0;
            }
        }

        pointerFlingY = pointerFlingStoreY;
        if (pointerFlingStoreY != 0) {
            pointerFlingStoreY = (short) (pointerFlingStoreY / 2);
            if (pointerFlingStoreY >= -1 && pointerFlingStoreY <= 1) {
                pointerFlingStoreY = 0;
            }
        }

    }

    /**
     * With both images, the base is centred on the joystick centre and the knob on
     * joyStickX/joyStickY, each offset by half its width on both axes. Without them, it draws a
     * filled circle of JOY_STICK_RADIUS and a 20-pixel knob.
     */
    public static void drawAndroidJoystick(Graphics graphics) {
        graphics.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        if (joyStickBg != null && joyStickFinger != null) {
            int bgHalf = joyStickBg.getWidth() >> 1;
            graphics.drawImage(joyStickBg, JOY_STICK_CENTER_X - bgHalf, JOY_STICK_CENTER_Y - bgHalf, 20);
            int fingerHalf = joyStickFinger.getWidth() >> 1;
            graphics.drawImage(joyStickFinger, joyStickX - fingerHalf, joyStickY - fingerHalf, 20);
        } else {
            graphics.setColor(65280);
            graphics.fillArc(JOY_STICK_CENTER_X - JOY_STICK_RADIUS, JOY_STICK_CENTER_Y - JOY_STICK_RADIUS, JOY_STICK_RADIUS << 1, JOY_STICK_RADIUS << 1,
                    0, 360);
            graphics.setColor(16711680);
            graphics.fillArc(joyStickX - 10, joyStickY - 10, 20, 20, 0, 360);
        }

    }

    // "[C:RRGGBB]" switches the text color, "[/C]" restores the previous one
    public static void drawColorString(Graphics graphics, String text, int x, int y, int anchor, boolean useColors) {
        // Remembered so that a closing tag can restore the colour the caller set.
        savedColor = graphics.getColor();
        // A top, horizontally centred anchor becomes top-left by moving x left by half the
        // tag-stripped width, because the text is drawn in pieces.
        if (anchor == 17) {
            x -= getColorStringWidth(text, graphics.getFont()) >> 1;
            anchor = 20;
        }

        int start = 0;
        // Each '[' ends a plain segment: the segment is drawn and x advances by its width plus
        // one. Example: "ab[C:123456]cd[/C]e" draws "ab", switches colour, draws "cd", restores
        // the saved colour and draws "e".
        for (int pos = 0; pos < text.length(); ++pos) {
            if (text.charAt(pos) == '[') {
                String segment = text.substring(start, pos);
                graphics.drawString(segment, x, y, anchor);
                int tagStart = pos;
                x += graphics.getFont().stringWidth(segment) + 1;
                ++pos;
                char tag = text.charAt(pos);
                // A colour tag needs six hex digits after "C:", and start moves past the closing
                // bracket so the tag is not drawn. If the digits do not parse, the colour becomes
                // 0.
                if (tag == 'C' && text.charAt(pos + 1) == ':') {
                    pos += 2;
                    int color;
                    try {
                        color = Integer.valueOf(text.substring(pos, pos + 6), 16);
                        pos += 6;
                    } catch (Exception e) {
                        color = 0;
                    }

                    // With useColors false the tags are still removed from the output but the
                    // colour stays unchanged, as drawTopicString uses for its shadow pass.
                    if (useColors) {
                        currentColor = color;
                        graphics.setColor(currentColor);
                    }

                    start = pos + 1;
                } else if (tag == '/' && text.charAt(pos + 1) == 'C') {
                    pos += 2;
                    if (useColors) {
                        graphics.setColor(savedColor);
                    }

                    start = pos + 1;
                } else {
                    // Any other '[' is kept as text: start moves back to it, and pos steps back so
                    // scanning resumes just after it.
                    start = tagStart;
                    --pos;
                }
            }
        }

        // Draws whatever follows the last tag.
        if (start < text.length()) {
            graphics.drawString(text.substring(start), x, y, anchor);
        }

    }

    /**
     * Draws part of an image with a Sprite-style transform. Without the Nokia API it calls the
     * MIDP drawRegion directly. With it, the transform becomes a DirectGraphics manipulation, the
     * whole image is drawn offset so the chosen region lands at the destination, and a clip of the
     * region's size hides the rest.
     */
    public static void drawRegion(Graphics graphics, Image image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
        if (!L9Consts.SUPPORT_NOKIA_API) {
            graphics.drawRegion(image, srcX, srcY, width, height, transform, destX, destY, anchor);
        } else {
            dg = DirectUtils.getDirectGraphics(graphics);
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();
            int manipulation = 0;
            int temp;
            int swap;
            // For flipped and rotated cases the source origin is remapped into the transformed
            // image's frame, and the four quarter-turn cases also swap width and height. Example
            // for mirror, case 2: a 100-wide image with srcX 10 and width 30 gives srcX = 100 - 40
            // = 60, the left edge of the mirrored region.
            switch (transform) {
                case 0:
                default:
                    manipulation = 0;
                    break;
                case 1:
                    manipulation = 16384;
                    srcY = imageHeight - (srcY + height);
                    break;
                case 2:
                    manipulation = 8192;
                    srcX = imageWidth - (srcX + width);
                    break;
                case 3:
                    manipulation = 180;
                    srcX = imageWidth - (srcX + width);
                    srcY = imageHeight - (srcY + height);
                    break;
                case 4:
                    manipulation = 16474;
                    swap = width;
                    width = height;
                    height = swap;
                    temp = srcX;
                    srcX = srcY;
                    srcY = temp;
                    break;
                case 5:
                    manipulation = 270;
                    temp = imageHeight - (srcY + height);
                    swap = width;
                    width = height;
                    height = swap;
                    srcY = srcX;
                    srcX = temp;
                    break;
                case 6:
                    manipulation = 90;
                    temp = imageWidth - (srcX + width);
                    swap = width;
                    width = height;
                    height = swap;
                    srcX = srcY;
                    srcY = temp;
                    break;
                case 7:
                    manipulation = 8282;
                    temp = imageHeight - (srcY + height);
                    srcY = imageWidth - (srcX + width);
                    srcX = temp;
                    swap = height;
                    height = width;
                    width = swap;
            }

            // The clip is left at the destination rectangle when the method returns, and later
            // drawing on this Graphics is limited by it until it is reset.
            graphics.setClip(destX, destY, width, height);
            // With a top-left anchor, drawing the whole image at the destination minus the source
            // origin puts the region's corner at (destX,destY).
            dg.drawImage(image, destX - srcX, destY - srcY, anchor, manipulation);
        }

    }

    /**
     * Draws the 80-pixel touch keypad below the game area. While drawing, it turns pointer presses
     * and holds on each button into simulated key presses and holds, using the masks that
     * keyToMask gives the matching keys. It runs from paint, so its input goes through
     * key_simulate_g_press and key_simulate_g_hold.
     */
    public static void drawTouchKeyBoard(Graphics graphics) {
        graphics.setColor(8029066);
        graphics.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT + 80);
        graphics.fillRect(0, L9Consts.SCREEN_HEIGHT, L9Consts.SCREEN_WIDTH, 80);
        // The pad is 184 pixels wide and centred: a 240-wide screen gives left = (240 - 184) >> 1
        // = 28. A direction cross sits on the left, and a grid of 24-pixel number buttons spaced
        // 26 apart starts 80 pixels in.
        int left = L9Consts.SCREEN_WIDTH - 184 >> 1;
        int top = L9Consts.SCREEN_HEIGHT;
        // OK button in the middle of the direction pad
        int x = left + 20 + 4;
        int y = top + 20 + 4;
        boolean pressed = false;
        // A new press sends a simulated press, otherwise a held pointer sends a hold, and either
        // way the button is drawn pressed.
        if (is_pointerPressed(x, y, 30, 30)) {
            key_simulate_g_press(1048576);
            pressed = true;
        } else if (is_pointerHold(x, y, 30, 30)) {
            key_simulate_g_hold(1048576);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 30, 30, pressed);
        graphics.setColor(0);
        graphics.drawString("OK", x + 15, y + (30 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        // up
        x = left + 20 + 4;
        y = top + 2;
        pressed = false;
        if (is_pointerPressed(x, y, 30, 20)) {
            key_simulate_g_press(1);
            pressed = true;
        } else if (is_pointerHold(x, y, 30, 20)) {
            key_simulate_g_hold(1);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 30, 20, pressed);
        L9GameUtil.drawArrow(graphics, x + 15, y + 10, 0, 0, 0);
        // down
        y = top + 20 + 30 + 6;
        pressed = false;
        if (is_pointerPressed(x, y, 30, 20)) {
            key_simulate_g_press(2);
            pressed = true;
        } else if (is_pointerHold(x, y, 30, 20)) {
            key_simulate_g_hold(2);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 30, 20, pressed);
        L9GameUtil.drawArrow(graphics, x + 15, y + 10, 4, 0, 0);
        // left
        x = left + 2;
        y = top + 20 + 4;
        pressed = false;
        if (is_pointerPressed(x, y, 20, 30)) {
            key_simulate_g_press(4);
            pressed = true;
        } else if (is_pointerHold(x, y, 20, 30)) {
            key_simulate_g_hold(4);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 20, 30, pressed);
        L9GameUtil.drawArrow(graphics, x + 10, y + 15, 6, 0, 0);
        // right
        x = left + 20 + 30 + 6;
        pressed = false;
        if (is_pointerPressed(x, y, 20, 30)) {
            key_simulate_g_press(8);
            pressed = true;
        } else if (is_pointerHold(x, y, 20, 30)) {
            key_simulate_g_hold(8);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 20, 30, pressed);
        L9GameUtil.drawArrow(graphics, x + 10, y + 15, 2, 0, 0);
        // number keys, column by column
        x = left + 80;
        y = top + 2;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(32);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(32);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("1", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(260);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(260);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("4", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(2048);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(2048);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("7", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y = top + 2;
        x += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(65);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(65);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("2", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(1049088);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(1049088);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("5", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(4098);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(4098);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("8", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y = top + 2;
        x += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(128);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(128);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("3", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(1032);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(1032);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("6", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(8192);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(8192);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("9", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y = top + 2;
        x += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(16);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(16);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("0", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(16384);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(16384);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("*", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        y += 26;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 24)) {
            key_simulate_g_press(32768);
            pressed = true;
        } else if (is_pointerHold(x, y, 24, 24)) {
            key_simulate_g_hold(32768);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 24, pressed);
        graphics.setColor(0);
        graphics.drawString("#", x + 12, y + (24 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        // left and right soft keys
        y = top + 2;
        x = 2;
        pressed = false;
        // Soft keys react only to a new press, not a hold, and span the strip's 76-pixel height at
        // each screen edge.
        if (is_pointerPressed(x, y, 24, 76)) {
            key_simulate_g_press(65536);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 76, pressed);
        graphics.setColor(0);
        graphics.drawString("L", x + 12, y + (76 - L9GameUtil.FONT_HEIGHT >> 1), 17);
        x = L9Consts.SCREEN_WIDTH - 2 - 24;
        pressed = false;
        if (is_pointerPressed(x, y, 24, 76)) {
            key_simulate_g_press(131072);
            pressed = true;
        }

        drawTouchButton(graphics, x, y, 24, 76, pressed);
        graphics.setColor(0);
        graphics.drawString("R", x + 12, y + (76 - L9GameUtil.FONT_HEIGHT >> 1), 17);
    }

    /**
     * Measures the tag-stripped text with L9GameUtil.font1.
     */
    public static int getColorStringWidth(String text) {
        return getColorStringWidth(text, (Font) null);
    }

    /**
     * Returns the width of text with colour tags removed, using the given font or L9GameUtil.font1
     * when it is null. Each pass finds the first '[' (character 91). "[C" drops ten characters,
     * the length of "[C:RRGGBB]"; "[/" drops four, the length of "[/C]"; and any other '[' becomes
     * '{' so the loop moves on. Example: "ab[C:123456]cd[/C]" is measured as "abcd".
     */
    public static int getColorStringWidth(String text, Font font) {
        StringBuffer buffer = new StringBuffer(text);

        while (true) {
            int index;
            if ((index = text.indexOf(91)) < 0) {
                return font == null ? L9GameUtil.font1.stringWidth(text) : font.stringWidth(text);
            }

            if (text.charAt(index + 1) == 'C') {
                buffer.delete(index, index + 10);
            } else if (text.charAt(index + 1) == '/') {
                buffer.delete(index, index + 4);
            } else {
                buffer.setCharAt(index, '{');
            }

            // The buffer is rebuilt from the edited text so that the next pass's indices match it.
            text = buffer.toString();
            buffer.delete(0, buffer.length());
            buffer.append(text);
        }
    }

    /**
     * Frames counted during the last completed second.
     */
    public static int getCurrentFPS() {
        return currentFps;
    }

    /**
     * Timestamp taken at the start of the current frame, so every caller within one frame sees the
     * same time.
     */
    public static long getCurrentTimeMillis() {
        return frameTimeMillis;
    }

    /**
     * Seconds since the epoch at the last frame-count rollover, truncated to int.
     */
    public static int getCurrentTimeSecond() {
        return (int) currentSecond;
    }

    /**
     * Maps a direction angle from toDirectionAngle to a key mask in 45-degree sectors centred on
     * the axes: up 1, down 2, left 4 and right 8, with diagonals as their sums (9 up-right, 5
     * up-left, 6 down-left, 10 down-right). Angles 0 to 22 and above 338, including 360, give
     * right (8), and a negative angle gives 0. Example: 45 gives 9.
     */
    public static int getJoyStickKeyDir(int angle) {
        return angle < 0 ? 0
                : (angle > 22 && angle <= 68 ? 9
                : (angle > 68 && angle <= 112 ? 1
                : (angle > 112 && angle <= 158 ? 5
                : (angle > 158 && angle <= 202 ? 4
                : (angle > 202 && angle <= 248 ? 6
                : (angle > 248 && angle <= 292 ? 2
                : (angle > 292 && angle <= 338 ? 10 : 8)))))));
    }

    /**
     * Raw key code of the press queued during the previous frame, or 0.
     */
    public static int getKeyPressedCode() {
        return currentKeyCode;
    }

    /**
     * Looks up an object's layer in the current scene's sequence, which is stored as (id, layer)
     * byte pairs. Example: pairs {3,1,7,2} and id 7 give 2. An id that is not found, or no loaded
     * sequences, gives -1.
     */
    public static byte getMapObjectLayerWithCurrentScene(int objectId) {
        if (L9Consts.m_sceneSequence != null) {
            byte[] sequence = L9Consts.m_sceneSequence[m_nCurrentScene];

            for (int i = 0; i < sequence.length; i += 2) {
                if (objectId == sequence[i]) {
                    return sequence[i + 1];
                }
            }

            return -1;
        } else {
            return -1;
        }
    }

    /**
     * Hold position of pointer 0; -1 once it has been released.
     */
    public static int getPointerHoldX() {
        return holdX[0];
    }

    public static int getPointerHoldX(int pointer) {
        return holdX[pointer];
    }

    public static int getPointerHoldY() {
        return holdY[0];
    }

    public static int getPointerHoldY(int pointer) {
        return holdY[pointer];
    }

    /**
     * Press position, reported only in the frame after pointerPressed and otherwise -1.
     */
    public static int getPointerPressedX() {
        return pressedX[0];
    }

    public static int getPointerPressedX(int pointer) {
        return pressedX[pointer];
    }

    public static int getPointerPressedY() {
        return pressedY[0];
    }

    public static int getPointerPressedY(int pointer) {
        return pressedY[pointer];
    }

    /**
     * Release position, reported only in the frame after pointerReleased and otherwise -1.
     */
    public static int getPointerReleasedX() {
        return releasedX[0];
    }

    public static int getPointerReleasedX(int pointer) {
        return releasedX[pointer];
    }

    public static int getPointerReleasedY() {
        return releasedY[0];
    }

    public static int getPointerReleasedY(int pointer) {
        return releasedY[pointer];
    }

    /**
     * Sets up the joystick and resets it to idle with the knob centred. If either image is null,
     * drawAndroidJoystick draws circles instead.
     */
    public static void initAndroidJoystick(int centerX, int centerY, int radius, Image bgImage, Image fingerImage) {
        JOY_STICK_CENTER_X = centerX;
        JOY_STICK_CENTER_Y = centerY;
        JOY_STICK_RADIUS = radius;
        joyStickBg = bgImage;
        joyStickFinger = fingerImage;
        joyStickAngle = -1;
        joyStickDir = 0;
        joyStickPointer = 0;
        joyStickX = JOY_STICK_CENTER_X;
        joyStickY = JOY_STICK_CENTER_Y;
        joyStickPressed = false;
    }

    public static boolean isCanResponsePointerPress() {
        return pointerPressEnabled;
    }

    /**
     * Half-open hit test: true when px is in [rectX, rectX + rectW) and py is in [rectY, rectY +
     * rectH). Any negative rectangle value gives false, so the unset region (-1) never matches,
     * and a right or bottom edge that overflows int is treated as unbounded. Example: rectangle
     * (10,10,20,20) contains (29,29) but not (30,10).
     */
    public static boolean isInsideRectangle(int px, int py, int rectX, int rectY, int rectW, int rectH) {
        boolean inside = false;
        if ((rectW | rectH) >= 0 && (rectX | rectY) >= 0 && px >= rectX && py >= rectY) {
            int right = rectW + rectX;
            int bottom = rectH + rectY;
            if ((right < rectX || right > px) && (bottom < rectY || bottom > py)) {
                inside = true;
            }

            return inside;
        } else {
            return inside;
        }
    }

    /**
     * True only in the frame in which a queued key press is delivered.
     */
    public static boolean is_anyKeyPressed() {
        return currentKeyMask != 0;
    }

    /**
     * True when either pointer reported a release this frame while its press start is still known;
     * always false while pointer response is off.
     */
    public static boolean is_anyPointerPressed() {
        if (!pointerPressEnabled) {
            return false;
        } else {
            for (int pointer = 0; pointer < 2; ++pointer) {
                if (releasedX[pointer] >= 0 && pressStartX[pointer] != -1 && pressStartY[pointer] != -1) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Cancel is the soft key opposite OK, or the bit that keyToMask gives key code -11.
     */
    public static boolean is_keyCommandCancel() {
        return SYSTEM_COMMAND_OK_IN_LEFT && is_keyPressed(131072)
                || !SYSTEM_COMMAND_OK_IN_LEFT && is_keyPressed(65536)
                || is_keyPressed(2097152);
    }

    /**
     * OK is the soft key chosen by SYSTEM_COMMAND_OK_IN_LEFT, or the fire bit set by game action
     * FIRE and by the 5 key.
     */
    public static boolean is_keyCommandOk() {
        return SYSTEM_COMMAND_OK_IN_LEFT && is_keyPressed(65536)
                || !SYSTEM_COMMAND_OK_IN_LEFT && is_keyPressed(131072)
                || is_keyPressed(1048576);
    }

    public static boolean is_keyDblPressed(int mask) {
        return (doublePressMask & mask) != 0;
    }

    /**
     * Latches first, so the first hold query of a frame rolls the masks forward.
     */
    public static boolean is_keyHold(int mask) {
        return (latchHoldKeys() & mask) != 0;
    }

    /**
     * True only in the frame after the press, because updateKeyState replaces currentKeyMask every
     * frame.
     */
    public static boolean is_keyPressed(int mask) {
        return (currentKeyMask & mask) != 0;
    }

    /**
     * Applies the same tap test as is_pointerPressAndReleased, and also requires the last two
     * releases to be fewer than 16 main ticks apart. The first pointer that passes the tap test
     * decides the result.
     */
    public static boolean is_pointerDoublePressed(int x, int y, int width, int height) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (releasedX[pointer] >= 0
                    && isInsideRectangle(releasedX[pointer], releasedY[pointer], x, y, width, height)
                    && isInsideRectangle(pressStartX[pointer], pressStartY[pointer], x, y, width, height)
                    && L9GameUtil.computerDistance(releasedX[pointer], releasedY[pointer], pressStartX[pointer], pressStartY[pointer]) < 10
                    && pointerFlingX == 0
                    && pointerFlingY == 0
                    && !scrollStartedX
                    && !scrollStartedY
                    && lastReleaseTick - prevReleaseTick < 16) {
                // Region filter shared by the hit tests. With response on, a hit counts when no
                // region is set or the point is inside the region. With response off, it counts
                // only when a region is set and the point is outside it, so turning response off
                // without a region blocks every hit.
                if (pointerPressEnabled) {
                    if (pointerRegionX < 0 || isInsideRectangle(releasedX[pointer], releasedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return true;
                    }

                    return false;
                }

                if (pointerRegionX >= 0 && !isInsideRectangle(releasedX[pointer], releasedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    /**
     * Returns this frame's fling distance on X, or 0 unless the fling's start and end points both
     * lie in the rectangle and pointer response is on. The value decays each frame, so a caller
     * polling every frame sees it shrink over several frames.
     */
    public static int is_pointerFlingX(int x, int y, int width, int height) {
        if (pointerFlingX == 0) {
            return 0;
        } else if (!isInsideRectangle(pointerFlingStartXY[0], pointerFlingStartXY[1], x, y, width, height)) {
            return 0;
        } else if (!isInsideRectangle(pointerFlingEndXY[0], pointerFlingEndXY[1], x, y, width, height)) {
            return 0;
        } else if (!pointerPressEnabled) {
            return 0;
        } else {
            System.out.println("is_pointerFlingX=" + pointerFlingX);
            return pointerFlingX;
        }
    }

    /**
     * Y counterpart of is_pointerFlingX; a release stores a Y fling only when the X travel was 20
     * or less.
     */
    public static int is_pointerFlingY(int x, int y, int width, int height) {
        if (pointerFlingY == 0) {
            return 0;
        } else if (!isInsideRectangle(pointerFlingStartXY[0], pointerFlingStartXY[1], x, y, width, height)) {
            return 0;
        } else if (!isInsideRectangle(pointerFlingEndXY[0], pointerFlingEndXY[1], x, y, width, height)) {
            return 0;
        } else if (!pointerPressEnabled) {
            return 0;
        } else {
            System.out.println("is_pointerFlingY=" + pointerFlingY);
            return pointerFlingY;
        }
    }

    /**
     * Returns the index of the first pointer held within radius of the centre, as measured by
     * L9GameUtil.computerDistance, or -1. The region filter applies as in the rectangle tests, and
     * a pointer that fails it ends the search with -1 instead of trying the other pointer.
     */
    public static int is_pointerHold(int centerX, int centerY, int radius) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (holdX[pointer] >= 0
                    && L9GameUtil.computerDistance(holdX[pointer], holdY[pointer], centerX, centerY) <= radius) {
                if (pointerPressEnabled) {
                    if (pointerRegionX >= 0
                            && !isInsideRectangle(holdX[pointer], holdY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return -1;
                    }

                    return pointer;
                }

                if (pointerRegionX < 0
                        || isInsideRectangle(holdX[pointer], holdY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                    return -1;
                }

                return pointer;
            }
        }

        return -1;
    }

    /**
     * True when a pointer that is down this frame lies in the rectangle and passes the region
     * filter. Only the first pointer inside the rectangle is checked against the filter.
     */
    public static boolean is_pointerHold(int x, int y, int width, int height) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (holdX[pointer] >= 0
                    && isInsideRectangle(holdX[pointer], holdY[pointer], x, y, width, height)) {
                if (pointerPressEnabled) {
                    if (pointerRegionX < 0
                            || isInsideRectangle(holdX[pointer], holdY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return true;
                    }

                    return false;
                }

                if (pointerRegionX >= 0
                        && !isInsideRectangle(holdX[pointer], holdY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    /**
     * True while a pointer has been held more than 10 frames, its press start and current position
     * both lie in the rectangle, and no fling or scroll is active.
     */
    public static boolean is_pointerLongPress(int x, int y, int width, int height) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (holdX[pointer] >= 0
                    && pointerHoldTicks[pointer] > 10
                    && isInsideRectangle(holdX[pointer], holdY[pointer], x, y, width, height)
                    && isInsideRectangle(pressStartX[pointer], pressStartY[pointer], x, y, width, height)
                    && pointerFlingX == 0
                    && pointerFlingY == 0
                    && !scrollStartedX
                    && !scrollStartedY) {
                if (pointerPressEnabled) {
                    if (pointerRegionX < 0 || isInsideRectangle(holdX[pointer], holdY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return true;
                    }

                    return false;
                }

                if (pointerRegionX >= 0 && !isInsideRectangle(holdX[pointer], holdY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    /**
     * Tap test: true in the frame a release is reported when the press start and release point are
     * both in the rectangle, are less than 10 apart by computerDistance, and no fling or scroll is
     * active.
     */
    public static boolean is_pointerPressAndReleased(int x, int y, int width, int height) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (releasedX[pointer] >= 0
                    && isInsideRectangle(releasedX[pointer], releasedY[pointer], x, y, width, height)
                    && isInsideRectangle(pressStartX[pointer], pressStartY[pointer], x, y, width, height)
                    && L9GameUtil.computerDistance(releasedX[pointer], releasedY[pointer], pressStartX[pointer], pressStartY[pointer]) < 10
                    && pointerFlingX == 0
                    && pointerFlingY == 0
                    && !scrollStartedX
                    && !scrollStartedY) {
                if (pointerPressEnabled) {
                    if (pointerRegionX < 0 || isInsideRectangle(releasedX[pointer], releasedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return true;
                    }

                    return false;
                }

                if (pointerRegionX >= 0 && !isInsideRectangle(releasedX[pointer], releasedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    /**
     * Circle version of is_pointerPressed; returns the pointer index or -1.
     */
    public static int is_pointerPressed(int centerX, int centerY, int radius) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (pressedX[pointer] >= 0
                    && L9GameUtil.computerDistance(pressedX[pointer], pressedY[pointer], centerX, centerY) <= radius) {
                if (pointerPressEnabled) {
                    if (pointerRegionX >= 0
                            && !isInsideRectangle(pressedX[pointer], pressedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return -1;
                    }

                    return pointer;
                }

                if (pointerRegionX < 0
                        || isInsideRectangle(pressedX[pointer], pressedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                    return -1;
                }

                return pointer;
            }
        }

        return -1;
    }

    /**
     * True in the frame after a press when the press point lies in the rectangle and passes the
     * region filter.
     */
    public static boolean is_pointerPressed(int x, int y, int width, int height) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (pressedX[pointer] >= 0
                    && isInsideRectangle(pressedX[pointer], pressedY[pointer], x, y, width, height)) {
                if (pointerPressEnabled) {
                    if (pointerRegionX < 0
                            || isInsideRectangle(pressedX[pointer], pressedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return true;
                    }

                    return false;
                }

                if (pointerRegionX >= 0
                        && !isInsideRectangle(pressedX[pointer], pressedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    /**
     * Returns the index of a pointer whose press start and release point both lie within radius of
     * the centre, or -1. Unlike the rectangle form, it ignores fling and scroll.
     */
    public static int is_pointerReleased(int centerX, int centerY, int radius) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (releasedX[pointer] >= 0) {
                int releaseDistance = L9GameUtil.computerDistance(releasedX[pointer], releasedY[pointer], centerX, centerY);
                int startDistance = L9GameUtil.computerDistance(pressStartX[pointer], pressStartY[pointer], centerX, centerY);
                if (releaseDistance <= radius && startDistance <= radius) {
                    if (pointerPressEnabled) {
                        if (pointerRegionX >= 0
                                && !isInsideRectangle(releasedX[pointer], releasedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                            return -1;
                        }

                        return pointer;
                    }

                    if (pointerRegionX < 0
                            || isInsideRectangle(releasedX[pointer], releasedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return -1;
                    }

                    return pointer;
                }
            }
        }

        return -1;
    }

    /**
     * True when a release point lies in the rectangle and no fling or scroll is active. The press
     * start is not checked, so a press that began elsewhere still counts.
     */
    public static boolean is_pointerReleased(int x, int y, int width, int height) {
        for (int pointer = 0; pointer < 2; ++pointer) {
            if (releasedX[pointer] >= 0
                    && isInsideRectangle(releasedX[pointer], releasedY[pointer], x, y, width, height)
                    && pointerFlingX == 0
                    && pointerFlingY == 0
                    && !scrollStartedX
                    && !scrollStartedY) {
                if (pointerPressEnabled) {
                    if (pointerRegionX < 0 || isInsideRectangle(releasedX[pointer], releasedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                        return true;
                    }

                    return false;
                }

                if (pointerRegionX >= 0 && !isInsideRectangle(releasedX[pointer], releasedY[pointer], pointerRegionX, pointerRegionY, pointerRegionW, pointerRegionH)) {
                    return true;
                }

                return false;
            }
        }

        return false;
    }

    /**
     * Returns pointer 0's scroll movement on X for this frame, or 0 unless its current and
     * press-start positions both lie in the rectangle and response is on.
     */
    public static int is_pointerScrollX(int x, int y, int width, int height) {
        if (scrollDeltaX == 0) {
            return 0;
        } else if (!isInsideRectangle(holdX[0], holdY[0], x, y, width, height)) {
            return 0;
        } else if (!isInsideRectangle(pressStartX[0], pressStartY[0], x, y, width, height)) {
            return 0;
        } else if (!pointerPressEnabled) {
            return 0;
        } else {
            System.out.println("is_pointerScrollX=" + scrollDeltaX);
            return scrollDeltaX;
        }
    }

    /**
     * Y counterpart of is_pointerScrollX.
     */
    public static int is_pointerScrollY(int x, int y, int width, int height) {
        if (scrollDeltaY == 0) {
            return 0;
        } else if (!isInsideRectangle(holdX[0], holdY[0], x, y, width, height)) {
            return 0;
        } else if (!isInsideRectangle(pressStartX[0], pressStartY[0], x, y, width, height)) {
            return 0;
        } else if (!pointerPressEnabled) {
            return 0;
        } else {
            System.out.println("is_pointerScrollY=" + scrollDeltaY);
            return scrollDeltaY;
        }
    }

    /**
     * Adds mask to the hold mask for the current frame. The latch runs first so this bit is not
     * overwritten within the frame, and the next frame's latch replaces it.
     */
    public static final void key_simulate_g_hold(int mask) {
        latchHoldKeys();
        holdKeyMask |= mask;
    }

    /**
     * Queues a simulated press for the next frame, but does nothing if a press mask is already
     * queued. The mask is also added to the current hold mask.
     */
    public static final void key_simulate_g_press(int mask) {
        if (pendingKeyMask == 0) {
            pendingKeyMask = mask;
            latchHoldKeys();
            holdKeyMask |= mask;
        }
    }

    /**
     * Reads record 1 of an existing record store. It returns null if the store does not exist or
     * any step fails, and it attempts to close the store in every case.
     */
    public static byte[] loadRmsData(String name) {
        byte[] data = null;
        RecordStore store = null;

        try {
            store = RecordStore.openRecordStore(name, false);
            data = store.getRecord(1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                store.closeRecordStore();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    /**
     * Plays a 300 ms tone through Manager.playTone at the given volume. Tones 1 to 6 select notes
     * 62 to 71, and values outside the switch select note 60, middle C. Any exception, such as
     * missing audio support, is ignored.
     */
    public static void playATone(int tone, int volume) {
        int note = 60;
        switch (tone) {
            case 1:
                note = 62;
                break;
            case 2:
                note = 64;
                break;
            case 3:
                note = 65;
                break;
            case 4:
                note = 67;
                break;
            case 5:
                note = 69;
                break;
            case 6:
                note = 71;
                break;
            case 7:
                note = 7;
        }

        try {
            Manager.playTone(note, 300, volume);
        } catch (Exception e) {
        }

    }

    /**
     * Only sets a flag; run checks it at the start of its next loop, releases resources and
     * destroys the MIDlet.
     */
    public static void quitGame() {
        running = false;
    }

    /**
     * Clears key state and the hold latch but leaves pendingKeyMask and the double-press tracking
     * unchanged; resetKeysAll also clears pendingKeyMask.
     */
    public static final void resetKeys() {
        currentKeyCode = 0;
        heldKeyCode = 0;
        currentKeyMask = 0;
        heldKeyMask = 0;
        nextHoldMask = 0;
        pendingKeyCode = 0;
        keyAccumMask = 0;
        holdLatched = false;
        holdKeyMask = 0;
        keyLatch = 0;
        keyLatchBuffer[0] = 0;
        keyLatchBuffer[1] = 0;
    }

    public static final void resetKeys(boolean includePointers) {
        resetKeys();
        if (includePointers) {
            resetPointer(-1);
        }

    }

    public static final void resetKeysAll() {
        resetKeys(true);
        pendingKeyMask = 0;
    }

    // a negative pointer index resets every pointer
    public static void resetPointer(int pointer) {
        // Example: pointer 1 resets only index 1, and -1 resets indices 0 and 1. pointerDown is
        // not touched.
        int end = pointer + 1;
        if (pointer < 0) {
            end = 2;
            pointer = 0;
        }

        for (; pointer < end; ++pointer) {
            pressedX[pointer] = -1;
            pressedY[pointer] = -1;
            pendingPressX[pointer] = -1;
            pendingPressY[pointer] = -1;
            releasedX[pointer] = -1;
            releasedY[pointer] = -1;
            pendingReleaseX[pointer] = -1;
            pendingReleaseY[pointer] = -1;
            pointerHoldTicks[pointer] = 0;
            holdX[pointer] = -1;
            holdY[pointer] = -1;
            dragX[pointer] = -1;
            dragY[pointer] = -1;
            pressStartX[pointer] = -1;
            pressStartY[pointer] = -1;
        }

    }

    /**
     * Writes data as the single record of the named store, creating the store if needed: the first
     * save adds record 1 and later saves overwrite it. Returns true only when the write completed,
     * and null data returns false without opening the store.
     */
    public static boolean saveRmsData(byte[] data, String name) {
        if (data != null) {
            RecordStore store = null;
            boolean saved = false;

            try {
                store = RecordStore.openRecordStore(name, true);
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, 0, data.length);
                } else {
                    store.setRecord(1, data, 0, data.length);
                }

                saved = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    store.closeRecordStore();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return saved;
        } else {
            return false;
        }
    }

    /**
     * Clears the response region, so with enabled false every pointer hit test fails.
     */
    public static void setCanResponsePointerPress(boolean enabled) {
        pointerPressEnabled = enabled;
        pointerRegionX = -1;
        pointerRegionY = -1;
        pointerRegionW = 0;
        pointerRegionH = 0;
    }

    /**
     * Sets a response region: with enabled true, hits count only inside it, and with enabled
     * false, only outside it. The values are cast to short.
     */
    public static void setCanResponsePointerPress(boolean enabled, int x, int y, int width, int height) {
        pointerPressEnabled = enabled;
        pointerRegionX = (short) x;
        pointerRegionY = (short) y;
        pointerRegionW = (short) width;
        pointerRegionH = (short) height;
    }

    /**
     * At 0 fps the interval is 100000000 ms, so run waits that long between frames. Otherwise it
     * is integer division, e.g. 30 fps gives 33 ms. The rate is also passed to
     * BriviroActivity.setDesireFPS.
     */
    public static void setDesireFPS(int fps) {
        DESIRE_FPS = fps;
        if (DESIRE_FPS == 0) {
            frameIntervalMillis = 100000000L;
        } else {
            frameIntervalMillis = (long) (1000 / DESIRE_FPS);
        }

        BriviroActivity.setDesireFPS(fps);
    }

    public static void setGlobalClip(Graphics graphics, int x, int y, int width, int height) {
        graphics.setGlobalClip(x, y, width, height);
    }

    /**
     * Drives the joystick once per frame and returns whether it is engaged. When idle, it captures
     * the first pointer held within 1.5 times the radius of the centre (radius 80 gives 120).
     * While tracking, the knob follows that pointer, clamped to the rim, and the direction mask is
     * sent as a simulated press on the first frame and as a hold every frame. When the pointer
     * lifts, everything returns to centre.
     */
    public static boolean updateAndroidJoystick() {
        if (joyStickState == 0) {
            int pointer = is_pointerHold(JOY_STICK_CENTER_X, JOY_STICK_CENTER_Y, JOY_STICK_RADIUS + (JOY_STICK_RADIUS >> 1));
            if (pointer < 0) {
                return false;
            }

            joyStickPointer = (byte) pointer;
            joyStickState = 1;
            joyStickPressed = true;
        }

        boolean active;
        if (joyStickState == 1) {
            int holdPosX = getPointerHoldX(joyStickPointer);
            int holdPosY = getPointerHoldY(joyStickPointer);
            // The pointer has lifted: the joystick returns to idle but still reports true for this
            // frame.
            if (holdPosX == -1) {
                joyStickState = 0;
                joyStickX = JOY_STICK_CENTER_X;
                joyStickY = JOY_STICK_CENTER_Y;
                joyStickAngle = -1;
                joyStickDir = 0;
                active = true;
            } else {
                int distance = L9GameUtil.computerDistance(JOY_STICK_CENTER_X, JOY_STICK_CENTER_Y, holdPosX, holdPosY);
                float angle = angleBetween(JOY_STICK_CENTER_X, JOY_STICK_CENTER_Y, holdPosX, holdPosY);
                // Within the radius the knob sits under the finger; beyond it, the knob is placed
                // on the rim at the same angle.
                if (distance <= JOY_STICK_RADIUS) {
                    joyStickX = holdPosX;
                    joyStickY = holdPosY;
                } else {
                    setJoyStickPosition(JOY_STICK_CENTER_X, JOY_STICK_CENTER_Y, holdPosX, holdPosY, JOY_STICK_RADIUS, angle);
                }

                joyStickAngle = toDirectionAngle(angle);
                joyStickDir = getJoyStickKeyDir(joyStickAngle);
                if (joyStickPressed) {
                    joyStickPressed = false;
                    key_simulate_g_press(joyStickDir);
                }

                key_simulate_g_hold(joyStickDir);
                active = true;
            }
        } else {
            active = false;
        }

        return active;
    }

    /**
     * Hooks that a subclass implements for map creation and map changes.
     */
    public abstract void callBgCreateFinish();

    public abstract boolean callChangeMap(boolean flag, int mapId, int posX, int posY, int layer, int direction, int type, int param);

    public abstract void callInitMapBegin();

    public abstract void callInitMapFinish();

    public boolean callMyScript(byte scriptId) {
        return true;
    }

    /**
     * Draws an outer fill with a lighter inset that is 3 pixels in at the sides, 5 at the top and
     * 3 at the bottom.
     */
    public void drawTopicFrame(Graphics graphics, int x, int y, int width, int height) {
        graphics.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        graphics.setColor(144, 112, 72);
        graphics.fillRect(x, y, width, height);
        graphics.setColor(216, 200, 160);
        graphics.fillRect(x + 3, y + 5, width - 6, height - 8);
    }

    public void drawTopicName(Graphics graphics, byte topicId, int index, byte type) {
    }

    /**
     * Draws a small arrow near the bottom-right corner that moves down 1 pixel on odd ticks.
     */
    public void drawTopicNextTip(Graphics graphics) {
        int x = L9Consts.SCREEN_WIDTH - 6;
        int y = L9Consts.SCREEN_HEIGHT - 3;
        L9GameUtil.drawArrow(graphics, x, y + (m_nMainTick & 1), 4, 0, 16777215);
    }

    /**
     * Draws the text twice: first offset by one pixel in a shadow colour with the tags ignored,
     * then in place with the tags applied.
     */
    public void drawTopicString(Graphics graphics, String text, int x, int y, int anchor) {
        graphics.setColor(12097640);
        drawColorString(graphics, text, x + 1, y + 1, anchor, false);
        graphics.setColor(5781512);
        drawColorString(graphics, text, x, y, anchor, true);
    }

    public int getCurrentMapObjAnimId(int x, int y) {
        return -1;
    }

    public String getCurrentMapObjName(int x, int y) {
        return null;
    }

    public int getMiniMapObjectColor(int type) {
        return -1;
    }

    @Override
    public void hideNotify() {
        // Keys are reset so none stays held while the canvas is hidden.
        hideNotify = true;
        resetKeys();
    }

    @Override
    protected void keyPressed(int keyCode) {
        // Each press replaces the queued one, so only the last key pressed between two frames
        // reaches is_keyPressed. keyAccumMask is also folded into nextHoldMask, so a key tapped
        // and released before the next frame still reads as held once.
        pendingKeyCode = keyCode;
        heldKeyCode = keyCode;
        int mask = this.keyToMask(keyCode);
        keyAccumMask |= mask;
        pendingKeyMask = mask;
        nextHoldMask |= keyAccumMask;
        heldKeyMask = pendingKeyMask;
    }

    @Override
    protected void keyReleased(int keyCode) {
        heldKeyCode = 0;
        heldKeyMask = 0;
        // Clears every bit of the key's mask, so releasing 2 also clears bit 1, which the up
        // action shares.
        keyAccumMask = ~this.keyToMask(keyCode) & keyAccumMask;
    }

    @Override
    protected void keyRepeated(int keyCode) {
    }

    /**
     * Queues a press by key code for the next frame, mapped through keyToMask, unless a key code
     * is already queued.
     */
    public final void key_simulate_k_press(int keyCode) {
        if (pendingKeyCode == 0) {
            pendingKeyCode = keyCode;
            pendingKeyMask = this.keyToMask(keyCode);
        }

    }

    @Override
    public void paint(Graphics graphics) {
        // Sets the default font before handing over to the subclass's paintState.
        graphics.setFont(L9GameUtil.font1);
        this.paintState(graphics);
    }

    public void paintChangeMap(Graphics graphics) {
        // Fills the screen black and, while the window transition is in its black state, centres a
        // loading message above the middle.
        graphics.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        graphics.setColor(0);
        graphics.fillRect(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        if (L9GameUtil.getOpenCloseWindowState() == L9GameUtil.WINDOW_STATE_BLACK) {
            graphics.setColor(16777215);
            graphics.drawString("载入中...", L9Consts.SCREEN_WIDTH >> 1, (L9Consts.SCREEN_HEIGHT >> 1) - (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT), 17);
        }

    }

    public abstract void paintState(Graphics graphics);

    @Override
    protected void pointerDragged(int x, int y) {
        this.pointerDragged(0, x, y);
    }

    @Override
    protected void pointerDragged(int pointerId, int x, int y) {
        System.out.println("pointid = " + pointerId + " Draggedx = " + x + ", y = " + y);
        // Only pointer ids 0 and 1 are tracked; larger ids are logged and ignored.
        if (pointerId >= 2) {
            System.out.println("pointid too bigger");
        } else {
            dragX[pointerId] = (short) x;
            dragY[pointerId] = (short) y;
        }
    }

    @Override
    protected void pointerPressed(int x, int y) {
        this.pointerPressed(0, x, y);
    }

    @Override
    protected void pointerPressed(int pointerId, int x, int y) {
        System.out.println("pointid = " + pointerId + " Pressedx = " + x + ", y = " + y);
        if (pointerId >= 2) {
            System.out.println("pointid too bigger");
        } else if (!pointerDown[pointerId]) {
            pointerDown[pointerId] = true;
            pendingPressX[pointerId] = (short) x;
            pendingPressY[pointerId] = (short) y;
            dragX[pointerId] = (short) x;
            dragY[pointerId] = (short) y;
            pressStartX[pointerId] = (short) x;
            pressStartY[pointerId] = (short) y;
            pointerHoldTicks[pointerId] = 1;
            scrollDeltaX = 0;
            scrollDeltaY = 0;
            scrollStartedX = false;
            scrollStartedY = false;
        }

    }

    @Override
    protected void pointerReleased(int x, int y) {
        this.pointerReleased(0, x, y);
    }

    @Override
    protected void pointerReleased(int pointerId, int x, int y) {
        System.out.println("pointid = " + pointerId + " Releasedx = " + x + ", y = " + y);
        if (pointerId >= 2) {
            System.out.println("pointid too bigger");
        } else if (pointerDown[pointerId]) {
            pointerDown[pointerId] = false;
            // a short press with a long enough drag counts as a fling
            if (pointerHoldTicks[pointerId] < 20) {
                // Uses the last drag position rather than the release point. X takes precedence,
                // so a Y fling is stored only when the X travel is 20 or less. Example: press at
                // (50,50) with last drag (90,60) within 19 frames gives an X fling of 40.
                int deltaX = dragX[pointerId] - pressStartX[pointerId];
                int deltaY = dragY[pointerId] - pressStartY[pointerId];
                if (Math.abs(deltaX) > 20) {
                    pointerFlingStoreX = (short) deltaX;
                    pointerFlingStartXY[0] = pressStartX[pointerId];
                    pointerFlingStartXY[1] = pressStartY[pointerId];
                    pointerFlingEndXY[0] = dragX[pointerId];
                    pointerFlingEndXY[1] = dragY[pointerId];
                } else if (Math.abs(deltaY) > 20) {
                    pointerFlingStoreY = (short) deltaY;
                    pointerFlingStartXY[0] = pressStartX[pointerId];
                    pointerFlingStartXY[1] = pressStartY[pointerId];
                    pointerFlingEndXY[0] = dragX[pointerId];
                    pointerFlingEndXY[1] = dragY[pointerId];
                }
            }

            // Clearing the drag position makes holdX -1 on the next frame. The release point is
            // queued and its tick is recorded for the double-tap test.
            dragX[pointerId] = -1;
            dragY[pointerId] = -1;
            pendingReleaseX[pointerId] = (short) x;
            pendingReleaseY[pointerId] = (short) y;
            pointerHoldTicks[pointerId] = 0;
            scrollDeltaX = 0;
            scrollDeltaY = 0;
            scrollStartedX = false;
            scrollStartedY = false;
            prevReleaseTick = lastReleaseTick;
            lastReleaseTick = m_nMainTick;
        }

    }

    /**
     * Frees sound and map resources; run calls it before the MIDlet is destroyed.
     */
    public void releaseAll() {
        L9SoundPool.releaseAll();
        L9Map.disposeL9Map();
    }

    @Override
    public void run() {
        // Each loop runs one frame, then yields until frameIntervalMillis has passed since that
        // frame started. Because each frame takes a fresh timestamp, time lost in a slow frame is
        // not made up later.
        do {
            if (!running) {
                this.releaseAll();
                midlet.notifyDestroyed();
                return;
            }

            this.updateLoop();

            while (System.currentTimeMillis() - frameTimeMillis < frameIntervalMillis) {
                Thread.yield();
            }
        } while (true);
    }

    @Override
    public void showNotify() {
        hideNotify = false;
        resetKeys();
    }

    @Override
    public void updateLoop() {
        // The order matters. Input advances before updateState so game logic sees this frame's
        // presses, holds are latched after it, and serviceRepaints makes paint finish before the
        // frame ends, so simulated input from drawTouchKeyBoard is delivered in the following
        // frames.
        frameTimeMillis = System.currentTimeMillis();
        ++m_nMainTick;
        this.updateKeyState();
        this.updateState();
        this.refreshHoldKeys();
        this.repaint();
        this.serviceRepaints();
        // Frames are counted until the wall-clock second changes; then the count becomes
        // currentFps and restarts at 1 for the frame just run. Example: ten frames in one second
        // give currentFps 10.
        if (currentSecond < frameTimeMillis / 1000L) {
            currentSecond = frameTimeMillis / 1000L;
            currentFps = game_count;
            game_count = 1;
        } else {
            ++game_count;
        }

    }

    /**
     * Called once per frame before painting; game logic reads input through the static queries
     * above.
     */
    public abstract void updateState();
}
