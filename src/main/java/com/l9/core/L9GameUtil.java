/*
 * Static helpers for a MIDP game: integer and approximate floating trigonometry, 8-bit fixed
 * point, random numbers, colour interpolation, framed and gradient boxes, falling snow, a
 * lightning bolt, SMS sending, emulator probes, string splitting and a pixel-width text wrapper.
 * Screen transitions are a small state machine: setOpenCloseWindowState picks a state, then
 * updateOpenCloseWindow advances it and paintOpenCloseWindow draws it each frame, all three
 * sharing openCloseWindowState, openCloseWindowStep and openCloseWindowType. The snow keeps
 * parallel per-flake arrays that initSnow allocates and drawSnow moves and draws. All randomness
 * comes from one shared Random. Integer angles are whole degrees, with sin, cos, tan and cot
 * scaled by 4096.
 */
package com.l9.core;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class L9GameUtil {

    /**
     * Single generator behind getRandom, ran, the snow and the flash jitter; the code uses
     * nextInt() % n throughout, so raw remainders range from -(n-1) to n-1 until a sign fix.
     */
    private static final Random random = new Random();
    
	/**
	 * 通用字体
	 */
	public static final Font fontSmall	= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
	public static final Font fontMedium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	public static final Font fontLarge  = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 32);
	
	/**
	 * 字体
	 */
	public static final Font font1 = fontMedium;
	/**
	 * 字体
	 */
	public static final Font font2 = fontLarge;
	
	/**
	 * 一个汉字的宽度
	 */
	public static int FONT_WIDTH = font1.stringWidth("测");
	
	/**
	 * 一个汉字的宽度
	 */
	public static int FONT2_WIDTH = font2.stringWidth("测");
	
	/**
	 * 一个汉字的高度
	 */
	public static int FONT_HEIGHT = font1.getHeight();
	
	/**
	 * 一个汉字的高度
	 */
	public static int FONT2_HEIGHT = font2.getHeight();
	
	/**字间的纵向距离*/
	public static int FONT_VERTICAL_INTERVAL = 2;
	
	
	/************************************************************/
	// 每个游戏都可能用到的最常见元素
	/************************************************************/
	/**
	 * 当前字符串分割结果
	 */
	public static String[] tempSplitStrings = null;
	
	
	/*****************************************************************************
	 * Open and Close Windows
	 */
	private static byte openCloseWindowState = 0;
	/**
	 * Transition states: CLOSING turns into BLACK after its steps, and BLACK holds until another
	 * state is set; OPENNING turns into NONE after its steps; WHITE_ONCE returns to NONE on its
	 * second update; WHITE_FLASH blinks until replaced.
	 */
	public static byte WINDOW_STATE_NONE					= 0;
	public static byte WINDOW_STATE_CLOSING				= 1;
	public static byte WINDOW_STATE_BLACK					= 2;
	public static byte WINDOW_STATE_OPENNING				= 3;
	public static byte WINDOW_STATE_WHITE_ONCE 			= 4;
	public static byte WINDOW_STATE_WHITE_FLASH 			= 5;
	
	/**
	 * Frame counter of the current state: it stays within 0..10 during CLOSING and OPENNING, where
	 * every effect scales in tenths of it, and grows without bound during WHITE_FLASH, where its
	 * parity picks the white frames.
	 */
	private static int openCloseWindowStep = 0;
	/**
	 * Which of the nine effects (0..8) paintOpenCloseWindow draws. Only entering CLOSING sets it,
	 * so a following OPENNING replays the same style uncovering the screen.
	 */
	private static byte openCloseWindowType = 0;
	
	/*****************************************************************************
	 * 短信中心号码
	 */
	public static String smsc = null;
	
	/************************************************************/
	// Random Snow
	/************************************************************/
	private static int snowCount	 = 60;
	/**
	 * Horizontal drift shared by all flakes, from -9 to 9. drawSnow adds it to each x step and
	 * also to the drawn y, and rerolls it together with snowTimer.
	 */
	private static int snowWind 	 = 0;
	private static int snowTimer  = 0;
	/**
	 * Parallel per-flake arrays, all of length snowCount and allocated together by initSnow;
	 * drawSnow checks only snowX for null before using the rest.
	 */
	private static int [] snowX;
	private static int [] snowY;
	private static byte [] snowSpeedY;
	private static byte [] snowSpeedX;
	private static int [] snowSize;
	
	/**模拟器测试信息*/
	public static boolean isDebug = false;

    public static void CatchException(Exception ex, String s) {
        ex.printStackTrace();
        System.out.println(s);
    }

    /**
     * Uses acos(x) = 2*atan(sqrt(1-x²)/(1+x)) with the approximate arctangent below; x = -1 would
     * divide by zero, so it maps straight to PI. Inputs outside [-1, 1] make sqrt return NaN.
     */
    public static double acos(double x) {
        return (1 + x) == 0 ? Math.PI : 2 * actTan(Math.sqrt(1 - sqr(x)) / (1 + x));
    }

    /**
     * Rational approximation x/(1+0.28x²) for |x| ≤ 1; beyond that it uses atan(x) = ±PI/2 -
     * atan(1/x), with atan(1/x) rewritten as x/(x²+0.28) and the sign of PI/2 following x.
     * Example: x = 1 gives 1/1.28 ≈ 0.781 against PI/4 ≈ 0.785.
     */
    public static double actTan(double x) {
        return Math.abs(x) <= 1 ? (x / (1 + 0.28 * sqr(x))) : -x / (sqr(x) + 0.28) + (x < -1 ? -Math.PI / 2 : Math.PI / 2);
    }

    /**
     * Arctangent of x/y, so the angle is measured from the y axis: y > 0 uses the ratio directly,
     * y < 0 shifts by PI toward the side of x's sign, and y = 0 with nonzero x returns PI/2
     * whatever x's sign. Both zero gives 0.
     */
    public static double actTan(double x, double y) {
        return ((x == 0) && (y == 0)) ? 0 : ((y > 0) ? actTan(x / y) : ((y < 0) ? ((x < 0) ? -(Math.PI - actTan(x / y)) : (Math.PI - actTan(-x / y))) : Math.PI / 2));
    }

    /**
     * Uses asin(x) = 2*atan(x/(1+sqrt(1-x²))), meaningful on [-1, 1]; x = ±1 reduces to
     * 2*atan(±1).
     */
    public static double asin(double x) {
        return 2 * actTan(x / (Math.sqrt(1 - sqr(x)) + 1));
    }

    /**
     * Integer estimate of Euclidean distance: dx + dy minus 11/16 of the smaller delta (1/2 + 1/4
     * - 1/16), each term rounded down by its shift; maxD holds the smaller delta. Example: (0,0)
     * to (30,40) gives 70 - 15 - 7 + 1 = 49, against an exact 50.
     */
    public static int computerDistance(int x1, int y1, int x2, int y2) {
        int dx, dy;
        dx = Math.abs(x1 - x2);
        dy = Math.abs(y1 - y2);
        int maxD = (dx < dy) ? dx : dy;
        return dx + dy - (maxD >> 1) - (maxD >> 2) + (maxD >> 4);
    }

    /**
     * Cosine through a 90-degree phase shift, so it shares sin's 4096 scale and angle folding.
     */
    public static int cos(int a) {
        return sin(a + 90);
    }

    /**
     * Cotangent scaled by 4096: cos is already scaled, so shifting it left by 12 before dividing
     * by the scaled sin leaves one factor of 4096. Angles whose sine is 0, such as 0 and 180,
     * throw ArithmeticException.
     */
    public static int cot(int a) {
        return (cos(a) << 12) / sin(a);
    }

    /**
     * Fixed point with 8 fractional bits, so 1 becomes 256; fromFixed, fixedMultiply and
     * paintFlash use the same format.
     */
    public static final int toFixed(int x) {
        return x << 8;
    }

    /**
     * All three debug overloads print only while isDebug is set, which setIsDebug controls.
     */
    public static void debug(String msg) {
        if (isDebug) {
            System.out.println(msg);
        }
    }

    public static void debug(String msg, int num) {
        if (isDebug) {
            System.out.println(msg + num);
        }
    }

    public static void debug(String msg1, String msg2) {
        if (isDebug) {
            System.out.println(msg1 + msg2);
        }
    }

    /**
     * Draws a six-row filled triangle with its tip at (x, y): dir 0 widens downward, 2 to the
     * left, 4 upward and 6 to the right; other values draw nothing after setting colour and clip.
     * When borderColor differs from c, a four-row triangle in borderColor sits one pixel toward
     * the base, leaving c as a one-pixel rim.
     */
    public static final void drawArrow(Graphics g, int x, int y, int dir, int c, int borderColor) {
        int i;
        g.setColor(c);
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT + 80); 
        switch (dir) {
            case 0:
                for (i = 0; i < 6; i++) {
                    g.drawLine(x - i, y + i, x + i, y + i);
                }
                if (c != borderColor) {
                    g.setColor(borderColor);
                    for (i = 0; i < 4; i++) {
                        g.drawLine(x - i, y + 1 + i, x + i, y + 1 + i);
                    }
                }
                break;
            case 2:
                // The tip moves one pixel left before drawing; dir 4 likewise moves it one pixel
                // up.
                x -= 1;
                for (i = 0; i < 6; i++) {
                    g.drawLine(x - i, y - i, x - i, y + i);
                }
                if (c != borderColor) {
                    g.setColor(borderColor);
                    for (i = 0; i < 4; i++) {
                        g.drawLine(x - 1 - i, y - i, x - 1 - i, y + i);
                    }
                }
                break;
            case 4:
                y -= 1;
                for (i = 0; i < 6; i++) {
                    g.drawLine(x - i, y - i, x + i, y - i);
                }
                if (c != borderColor) {
                    g.setColor(borderColor);
                    for (i = 0; i < 4; i++) {
                        g.drawLine(x - i, y - 1 - i, x + i, y - 1 - i);
                    }
                }
                break;
            case 6:
                for (i = 0; i < 6; i++) {
                    g.drawLine(x + i, y - i, x + i, y + i);
                }
                if (c != borderColor) {
                    g.setColor(borderColor);
                    for (i = 0; i < 4; i++) {
                        g.drawLine(x + 1 + i, y - i, x + 1 + i, y + i);
                    }
                }
                break;
        }
    }

    /**
     * Layers a dark full-size rounded rectangle, a lighter one inset by one pixel, and drawFrame's
     * panel inset by four pixels on every side. The clip is reset to the full screen first,
     * replacing any clip the caller set.
     */
    public static final void drawDialogFrame(Graphics g, int x, int y, int w, int h) {
    	g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        // 绘制阴影区域
        g.setColor(0x68, 0x48, 0x28);
        g.fillRoundRect(x, y, w, h, 3, 3);

        g.setColor(0x90, 0x70, 0x48);
        g.fillRoundRect(x + 1, y + 1, w - 2, h - 2, 3, 3);
        drawFrame(g, x + 4, y + 4, w - 8, h - 8);
    }

    /**
     * The shadow goes down first at a two-pixel offset and the face covers it, so the panel
     * occupies w+2 by h+2 pixels.
     */
    public static final void drawFrame(Graphics g, int x, int y, int w, int h) {
		    	
    	g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        g.setColor(0x80, 0x60, 0x20);
        g.fillRoundRect(x+2, y+2, w, h,3,3);

        g.setColor(0xd8, 0xc8, 0xa0);
        g.fillRoundRect(x, y, w, h,3,3);
    }

    /**
     * Shades each of the h rows around the base colour: delta is proportional to (h-2i)², positive
     * in the upper half and negative in the lower, scaled by 512/((h+1)²·3), with every channel
     * clamped to 0x10..0xF0. Example for h = 10: row 0 gets +141, row 5 gets 0, row 9 gets -90. A
     * dark one-pixel border is then drawn just outside the rectangle.
     */
    public static void drawGradientTube(Graphics g, int x, int y, int w, int h, int color) {
        // 梯度的RGB
        int r0 = color >> 16;
        int g0 = (color >> 8) & 0xFF;
        int b0 = color & 0xFF;

        int diff, delta;
        for (int i = 0; i < h; ++i) {
            diff = h - (i << 1);
            delta = (diff * diff);
            if (i > (h >> 1)) {
                delta = -delta;
            }
            delta = (delta << 9) / (h + 1) / (h + 1) / 3;

            g.setColor(Math.max(0x10, Math.min(0xf0, r0 + delta)), Math.max(0x10, Math.min(0xf0, g0 + delta)), Math.max(0x10, Math.min(0xf0, b0 + delta)));
            g.fillRect(x, y + i, w, 1);
        }

        // BORDER
        int dkBorder = 0x0f0f0f;
        g.setColor(dkBorder);
        // TOP
        g.fillRect(x, y - 1, w, 1);
        // BOTTOM
        g.fillRect(x, y + h, w, 1);
        // LEFT
        g.fillRect(x - 1, y, 1, h);
        // RIGHT
        g.fillRect(x + w, y, 1, h);
    }

	/**
	 * Passes every argument unchanged to the graphics object's own drawMyString.
	 */
	public static final void drawMyString(Graphics g, String text, int x, int y, int anchor, int outlineColor, int textColor, int style) {

		g.drawMyString(text, x, y, anchor, outlineColor, textColor, style);
	}

	/**
	 * 绘制飘雪效果</br>
	 * 未调用initSnow时自动以20片雪花初始化
	 * 
	 * @param g
	 */
	public static void drawSnow(Graphics g) {
		if (snowX == null)
			initSnow(20);

		g.setClip(0 , 0 , L9Consts.GAME_VIEW_WIDTH , L9Consts.GAME_VIEW_HEIGHT );
		g.setColor(0xFF, 0xFF, 0xFF);
		// When the timer runs out (it is 0 right after initSnow), it draws a new duration of 121
		// to 279 frames (200 plus a signed remainder scaled to ±79) and a new wind of -9 to 9.
		if (snowTimer > 1) {
			snowTimer--;
		} else {
			snowTimer = (((random.nextInt() % 100) * 80) / 100) + 200;

			snowWind = (((random.nextInt() % 100) * 10) / 100);
		}

		int numberTemp = 0;

		for (int i = 0; i < snowCount; i++) {
			// One random int serves nine flakes, each consuming one decimal digit of it below.
			if ((i % 9) == 0) {
				numberTemp = random.nextInt();
			}

			snowY[i] += snowSpeedY[i];
			// A flake falling past the view height restarts at the view's top offset; x wraps at
			// both side edges.
			if (snowY[i] > L9Consts.GAME_VIEW_HEIGHT ) {
				snowY[i] = L9Consts.GAME_VIEW_Y_OFFSET;
			}
			snowX[i] += (snowSpeedX[i] + snowWind);
			if (snowX[i] > L9Consts.GAME_VIEW_WIDTH ) {
				snowX[i] = 0;
			}
			if (snowX[i] < L9Consts.GAME_VIEW_X_OFFSET ) {
				snowX[i] += L9Consts.GAME_VIEW_WIDTH ;
			}
			// Takes the lowest decimal digit and divides it away. A 9 speeds the flake up and a 0
			// or 1 slows it; a negative draw gives digits from -9 to 0, all of which take the
			// slowing branch.
			int temp = (numberTemp % 10);
			numberTemp /= 10;
			if (temp > 8) {
				snowSpeedX[i]++;
			}
			if (temp < 2) {
				snowSpeedX[i]--;
			}
			// x speed is kept between 0 and 5, and a value pushed to 6 drops back to 4.
			if (snowSpeedX[i] < 0) {
				snowSpeedX[i] = 0;
			}
			if (snowSpeedX[i] > 5) {
				snowSpeedX[i] = 4;
			}
			// Adding the wind to the drawn y shifts every flake by the same amount on screen
			// without changing its stored position.
			g.drawRect(snowX[i], snowY[i] + snowWind, snowSize[i], snowSize[i]);
		}
	}

	/**
	 * Drops the 8 fractional bits; the arithmetic shift rounds negative values toward negative
	 * infinity, so -384 (-1.5) becomes -2.
	 */
	public static final int fromFixed(int x) {
		return x >> 8;
	}

	/**
	 * The raw product carries 16 fractional bits, so shifting by 8 restores the format. Example:
	 * toFixed(3) times toFixed(2) is 768*512 >> 8 = 1536, which is toFixed(6). The raw product
	 * overflows int beyond 2^31.
	 */
	public static final int fixedMultiply(int x, int y) {
		return (x * y) >> 8;
	}

	/**
	 * Returns destColor at segment 0 and moves linearly toward startColor as segCurent rises,
	 * returning startColor from segCount onward; negative segCurent counts as 0. Each channel
	 * difference is shifted left by 16 before dividing, to keep fractional precision. Example:
	 * start 0xFF0000, dest 0x000000, segment 1 of 4 gives red (255<<16)/4*1 >> 16 = 63, so
	 * 0x3F0000.
	 */
	public static int getInterpolateRGB(int startColor, // 000RRGGBB
			int destColor, int segCurent, int segCount) {
		int RRGGBB;

		int s_r = (startColor >> 16) & 0xff;
		int s_g = (startColor >> 8) & 0xff;
		int s_b = startColor & 0xff;

		int d_r = (destColor >> 16) & 0xff;
		int d_g = (destColor >> 8) & 0xff;
		int d_b = destColor & 0xff;

		if (segCurent < 0) {
			segCurent = 0;
		}
		// Division only happens when 0 ≤ segCurent < segCount, so a segCount of 0 or less never
		// divides and simply yields startColor.
		if (segCurent < segCount) {
			s_r = (s_r - d_r) << 16;
			s_r /= segCount;
			s_r *= segCurent;
			s_r >>= 16;
			s_g = (s_g - d_g)<<16;
			s_g /= segCount;
			s_g *= segCurent;
			s_g >>= 16;
			s_b = (s_b - d_b)<<16;
			s_b /= segCount;
			s_b *= segCurent;
			s_b >>= 16;

			s_r += d_r;
			s_g += d_g;
			s_b += d_b;
			if (s_r < 0) {
				s_r = 0;
			} else if (s_r > 255) {
				s_r = 255;
			}
			if (s_g < 0) {
				s_g = 0;
			} else if (s_g > 255) {
				s_g = 255;
			}
			if (s_b < 0) {
				s_b = 0;
			} else if (s_b > 255) {
				s_b = 255;
			}
			RRGGBB = (s_r << 16 | s_g << 8 | s_b);
		} else {
			RRGGBB = startColor;
		}

		return RRGGBB;
	}

	/**
	 * @param des
	 * @param current
	 * @param offsetResolution
	 * @return
	 */
	public static int getMoveDrawOffset(int des, int current, int offsetResolution) {
		// Eases current toward des by the gap shifted right by offsetResolution, capped at 10.
		// Example: des 100, current 0, resolution 2 gives 0 - (-100 >> 2) = 25. Because the shift
		// floors, a current above des by less than 2^resolution stays put, while one below still
		// moves by at least 1.
		return current - ((current - des) >> ((offsetResolution > 10) ? 10
				: offsetResolution));
	}

	public static byte getOpenCloseWindowState() {return openCloseWindowState;}
	
	/**
	 * Result lies in [min, max): the remainder's absolute value, 0 to range-1, is added to min,
	 * and an empty or inverted range returns min. Example: getRandom(0, 9) yields 0..8. Each
	 * nonzero offset comes from two remainders (k and -k), so 0 is half as likely as the others.
	 */
	public static final int getRandom(int min, int max) {
		if (max - min>0) {
			int t = (random.nextInt() % (max - min));
			return min + ((t < 0) ? -t : t);
		} else{
			return min;
		}
	}
	
	/**
	 * 获取手机的短信中心号码,如果需要得到别人的短信中心号码该方法就无能为力了
	 * @return  手机短信中心的号码
	 */
	public static String getSMSCLocalNumber(){
		// The property is read once and cached. If the platform does not define it, null is
		// returned.
		if(smsc == null){
			// This local shadows the field, so the cached value is written through the class name.
			// When the property is absent the field stays null, and every later call reads the
			// property again.
			String smsc =
				System.getProperty("wireless.messaging.sms.smsc");
			L9GameUtil.smsc = (smsc == null) ? null : smsc.trim();
		}
	    // Returns the field, since the local declared inside the if is out of scope here.
	    return smsc;
	}
	
	/**
	 * Allocates all per-flake arrays at length no and resets wind and timer, so the next drawSnow
	 * rolls new weather at once. Signed remainders let positions start up to 99% of the view size
	 * on either side of zero; vertical speed ranges 1..11, horizontal speed -1..7 and size -1..1.
	 */
	public static void initSnow(int no) {
		snowCount = no;
		snowWind = 0;
		snowTimer  = 0;
		snowX = new int[snowCount];
		snowY = new int[snowCount];
		snowSpeedY = new byte[snowCount];
		snowSpeedX = new byte[snowCount];
		snowSize = new int[snowCount];
		for (int i = 0; i < snowCount; i++) {
			snowX[i] = ((random.nextInt() % 100) * L9Consts.GAME_VIEW_WIDTH) / 100;
			snowY[i] = (((random.nextInt() % 100) * L9Consts.GAME_VIEW_HEIGHT) / 100);

			snowSpeedY[i] = (byte) (6 + (((random.nextInt() % 100) * 6) / 100));

			snowSpeedX[i] = (byte) (3 + (((random.nextInt() % 100) * 5) / 100));

			snowSize[i] = (byte) (random.nextInt() % 2);

		}
	}

	/**
	 * 检测是否运行在Halo环境中
	 * @return 
	 */
	public static boolean isBeHalo(){
		boolean result = false;
		// Returns true only if a class named XConnection can be loaded; any exception from the
		// lookup gives false.
		try{
			Class.forName("XConnection");
			result = true;
		}catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * 检测手机是否是模拟器
	 * @return
	 */
	public static boolean isRunByEmulator(){
		// Runs four probes in order and returns true at the first hit: a loadable
		// java.applet.Applet, a loadable emulator.Emulator, a microedition.platform value with the
		// checked prefix, or a total heap of exactly 8000000 bytes. A missing platform property
		// makes startsWith throw, and the empty catch lets the memory check still run.
		// runByEmulator is always true, so the last line returns false.
		boolean runByEmulator = true;
		try {
			Class.forName("java.applet.Applet");
			return runByEmulator;
		} catch (Exception e) {
		}
		
		try {
			Class.forName("emulator.Emulator");
			return runByEmulator;
		} catch (Exception e) {
		}
		
		try {
			String temp = System.getProperty("microedition.platform");
			if(temp.startsWith( "SunMicrosystems_wtk")){
				return runByEmulator;
			}
		} catch (Exception e) {
		}
		
		if (Runtime.getRuntime().totalMemory() == 8000000L){//"建议根据测试的结果,防止误判"
			return runByEmulator;
		}
		return !runByEmulator;
	}

	/**
	 * Draws a jagged bolt twice, first white then light blue, from (xs, ys) to (xe, ye), shifted
	 * by (-tx, -ty). It passes through density intermediate points at fractions (a+1)/(density+1)
	 * in 8-bit fixed point, each jittered by -6..6 via ran(13) - 6; the two passes roll separate
	 * jitter, so the strokes differ. Example: density 3 gives r = 64, 128, 192, the quarter
	 * points. Density 0 or less draws one straight segment per pass.
	 */
	public static void paintFlash(Graphics g, int xs, int ys, int xe, int ye,
			int tx, int ty, int density) {

		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

		int numSegments = density;
		int newx;
		int newy;
		g.setColor(0xFFFFFF);
		int oldx = xs;
		int oldy = ys;
		for (int a = 0; a < numSegments; a++) {
			int r = toFixed(a + 1) / (numSegments + 1);
			// Linear interpolation (r*xe + (256-r)*xs) >> 8; y uses the same weights with its
			// terms written in the other order.
			newx = fromFixed(r * xe + (toFixed(1) - r) * xs) + ran(13) - 6;
			newy = fromFixed((toFixed(1) - r) * ys + r * ye) + ran(13) - 6;

			g.drawLine(oldx - tx, oldy - ty, newx - tx, newy - ty);
			oldx = newx;
			oldy = newy;
		}
		g.drawLine(oldx - tx, oldy - ty, xe - tx, ye - ty);

		g.setColor(0x8CBCE8);

		oldx = xs;
		oldy = ys;
		for (int a = 0; a < numSegments; a++) {

			int r = toFixed(a + 1) / (numSegments + 1);

			newx = fromFixed(r * xe + (toFixed(1) - r) * xs) + ran(13) - 6;
			newy = fromFixed((toFixed(1) - r) * ys + r * ye) + ran(13) - 6;
			g.drawLine(oldx - tx, oldy - ty, newx - tx, newy - ty);
			oldx = newx;
			oldy = newy;
		}
		g.drawLine(oldx - tx, oldy - ty, xe - tx, ye - ty);

	}

	/**
	 * Paints the current transition over whatever the frame already holds, after resetting the
	 * clip to the full screen. CLOSING covers more black as the step rises from 0 to 10, and
	 * OPENNING draws the same effect's cover shrinking. BLACK fills the screen black, WHITE_ONCE
	 * fills it white, WHITE_FLASH fills white only on odd steps, and NONE draws nothing.
	 */
	public static void paintOpenCloseWindow(Graphics g) {
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		if (openCloseWindowState == WINDOW_STATE_CLOSING) {
			g.setColor(0x000000);
			// 下拉上拉类
			if (openCloseWindowType == 0) {
				// Type 0: a black block grows from the left by a tenth of the width per step, led
				// by a 9-pixel and a 4-pixel stripe ahead of its edge.
				int t = (L9Consts.SCREEN_WIDTH / 10) * openCloseWindowStep;
				g.fillRect(0, 0, t, L9Consts.SCREEN_HEIGHT);
				g.fillRect(t + 3, 0, 9, L9Consts.SCREEN_HEIGHT);
				g.fillRect(t + 19, 0, 4, L9Consts.SCREEN_HEIGHT);
			}
			// 旋转类
			else if (openCloseWindowType == 1) {
				// Type 1: eighteen sectors, one every 20 degrees, each growing by 2*step degrees
				// (20*step*10000/10, then /10000), so step 10 closes every gap. r is twice the
				// approximate half-diagonal plus 4, and -(r - W >> 1) parses as -((r - W) >> 1),
				// which centres the circle on the screen.
				int s = 20 * (openCloseWindowStep * 10000) / 10;
				int r = computerDistance(0, 0, L9Consts.SCREEN_WIDTH >> 1, L9Consts.SCREEN_HEIGHT >> 1) + 4;
				r <<= 1;
				for (int i = 0; i < 360; i += 20) {
					g.fillArc( -(r - L9Consts.SCREEN_WIDTH >> 1), -(r - L9Consts.SCREEN_HEIGHT >> 1), r, r, i, s / 10000);
				}
			}
			// 镶嵌类
			else if (openCloseWindowType == 2) {
				// Type 2: a grid of p-pixel cells, p = W/16 + 1, each filled by a square of side
				// p*step/10. Example: W = 240 gives p = 16 and squares of 8 at step 5.
				int p = L9Consts.SCREEN_WIDTH / 16 + 1;
				int s = p * 10000 * openCloseWindowStep / 10 / 10000;
				for (int j = 0; j < L9Consts.SCREEN_HEIGHT; j += p) {
					for (int i = 0; i < L9Consts.SCREEN_WIDTH; i += p) {
						g.fillRect(i, j, s, s);
					}
				}
			}
			// 放大淡出
			else if (openCloseWindowType == 3) {
				// Type 3: a centred disc whose diameter grows to r in tenths.
				int r = computerDistance(0, 0, L9Consts.SCREEN_WIDTH >> 1, L9Consts.SCREEN_HEIGHT >> 1) + 4;
				r <<= 1;
				r = r * 10000 * openCloseWindowStep / 10 / 10000;
				g.fillArc( -(r - L9Consts.SCREEN_WIDTH >> 1), -(r - L9Consts.SCREEN_HEIGHT >> 1), r, r, 0, 360);
			}
			// 左右切入类
			else if (openCloseWindowType == 4) {
				// Type 4: alternating 4-pixel rows slide in from the left and from the right, p =
				// W/10 + 1 per step, so by step 10 each row spans at least the full width.
				int p = L9Consts.SCREEN_WIDTH / 10 + 1;
				for (int i = 0; i < L9Consts.SCREEN_HEIGHT; i += 4) {
					if (((i / 4) & 1) == 0)
						g.fillRect(0, i, openCloseWindowStep * p, 4);
					else
						g.fillRect(L9Consts.SCREEN_WIDTH - openCloseWindowStep * p, i, openCloseWindowStep * p, 4);
				}
			}
			// 面扇类
			else if (openCloseWindowType == 5) {
				// Type 5: a pie starting at 90 degrees (straight up) that sweeps 36 degrees per
				// step, a full circle at step 10.
				int s = 36 * openCloseWindowStep;
				int r = computerDistance(0, 0, L9Consts.SCREEN_WIDTH >> 1, L9Consts.SCREEN_HEIGHT >> 1) + 4;
				r <<= 1;
				g.fillArc( -(r - L9Consts.SCREEN_WIDTH >> 1), -(r - L9Consts.SCREEN_HEIGHT >> 1), r, r, 90, s);
			}
			// 中间收缩类
			else if (openCloseWindowType == 6) {
				// Type 6: bars from both sides, each adding a tenth of half the width plus one
				// pixel per step, so they meet by step 10.
				int p = (L9Consts.SCREEN_WIDTH >> 1) / 10 + 1;
				g.fillRect(0, 0, openCloseWindowStep * p, L9Consts.SCREEN_HEIGHT);
				g.fillRect(L9Consts.SCREEN_WIDTH - (p * openCloseWindowStep), 0, p * openCloseWindowStep,
						L9Consts.SCREEN_HEIGHT);
			}
			// 上下切入类
			else if (openCloseWindowType == 7) {
				// Type 7: the same with top and bottom bars, using half the height.
				int p = (L9Consts.SCREEN_HEIGHT >> 1) / 10 + 1;
				g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, openCloseWindowStep * p);
				g.fillRect(0, L9Consts.SCREEN_HEIGHT - (p * openCloseWindowStep), L9Consts.SCREEN_WIDTH, p
						* openCloseWindowStep);
			}
			// 四角切入类
			else if (openCloseWindowType == 8) {
				// Type 8 draws the type 7 bars and then the type 6 bars, reusing p for each pair.
				int p = (L9Consts.SCREEN_HEIGHT >> 1) / 10 + 1;
				g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, openCloseWindowStep * p);
				g.fillRect(0, L9Consts.SCREEN_HEIGHT - (p * openCloseWindowStep), L9Consts.SCREEN_WIDTH, p
						* openCloseWindowStep);
				p = (L9Consts.SCREEN_WIDTH >> 1) / 10 + 1;
				g.fillRect(0, 0, openCloseWindowStep * p, L9Consts.SCREEN_HEIGHT);
				g.fillRect(L9Consts.SCREEN_WIDTH - (p * openCloseWindowStep), 0, p * openCloseWindowStep,
						L9Consts.SCREEN_HEIGHT);
			}
		}
		// Opening
		else if (openCloseWindowState == WINDOW_STATE_OPENNING) {
			g.setColor(0x000000);
			// 下拉上拉类
			if (openCloseWindowType == 0) {
				// Opening type 0: the block now starts at t and runs to the right edge, with the
				// stripes on its left side, so the screen is uncovered from the left.
				int t = (L9Consts.SCREEN_WIDTH / 10) * openCloseWindowStep;
				g.fillRect(t, 0, 4, L9Consts.SCREEN_HEIGHT);
				g.fillRect(t + 11, 0, 9, L9Consts.SCREEN_HEIGHT);
				g.fillRect(t + 23, 0, L9Consts.SCREEN_WIDTH - t, L9Consts.SCREEN_HEIGHT);
			}
			// 旋转类
			else if (openCloseWindowType == 1) {
				int s = 20 * (openCloseWindowStep * 10000) / 10;
				int r = computerDistance(0, 0, L9Consts.SCREEN_WIDTH >> 1, L9Consts.SCREEN_HEIGHT >> 1) + 4;
				r <<= 1;
				// Opening type 1: each sector spans 20 - 2*step degrees, shrinking to nothing at
				// step 10.
				for (int i = 0; i < 360; i += 20) {
					g.fillArc( -(r - L9Consts.SCREEN_WIDTH >> 1), -(r - L9Consts.SCREEN_HEIGHT >> 1), r, r, i, 20 - s
							/ 10000);
				}
			}
			// 镶嵌类
			else if (openCloseWindowType == 2) {
				int p = L9Consts.SCREEN_WIDTH / 16 + 1;
				int s = p * 10000 * openCloseWindowStep / 10 / 10000;
				for (int j = 0; j < L9Consts.SCREEN_HEIGHT; j += p) {
					for (int i = 0; i < L9Consts.SCREEN_WIDTH; i += p) {
						// Opening type 2: every square shrinks to p - s.
						g.fillRect(i, j, p - s, p - s);
					}
				}
			}
			// 放大淡出
			else if (openCloseWindowType == 3) {
				int r = computerDistance(0, 0, L9Consts.SCREEN_WIDTH >> 1, L9Consts.SCREEN_HEIGHT >> 1) + 4;
				r <<= 1;
				// Opening type 3: the disc loses a tenth of r per step.
				r -= r * 10000 * openCloseWindowStep / 10 / 10000;
				g.fillArc( -(r - L9Consts.SCREEN_WIDTH >> 1), -(r - L9Consts.SCREEN_HEIGHT >> 1), r, r, 0, 360);
			}
			// 左右切入类
			else if (openCloseWindowType == 4) {
				int p = L9Consts.SCREEN_WIDTH / 10 + 1;
				// Opening type 4: rows span (10 - step)*p, reaching zero at step 10.
				for (int i = 0; i < L9Consts.SCREEN_HEIGHT; i += 4) {
					if (((i / 4) & 1) == 0)
						g.fillRect(0, i, (10 - openCloseWindowStep) * p, 4);
					else
						g.fillRect(L9Consts.SCREEN_WIDTH - (10 - openCloseWindowStep) * p, i, (10 - openCloseWindowStep) * p, 4);
				}
			}
			// 面扇类
			else if (openCloseWindowType == 5) {
				int s = 36 * openCloseWindowStep;
				int r = computerDistance(0, 0, L9Consts.SCREEN_WIDTH >> 1, L9Consts.SCREEN_HEIGHT >> 1) + 4;
				r <<= 1;
				// Opening type 5: the remaining fan covers 360 - 36*step degrees.
				g.fillArc( -(r - L9Consts.SCREEN_WIDTH >> 1), -(r - L9Consts.SCREEN_HEIGHT >> 1), r, r, 90,
						360 - s);
			}
			// 中间收缩类
			else if (openCloseWindowType == 6) {
				// Opening types 6 to 8: each bar is half the screen minus step*p, which drops
				// below zero by step 10, and fillRect draws nothing for a non-positive width or
				// height.
				int p = (L9Consts.SCREEN_WIDTH >> 1) / 10 + 1;
				// 左边
				g.fillRect(0, 0, (L9Consts.SCREEN_WIDTH >> 1) - openCloseWindowStep * p, L9Consts.SCREEN_HEIGHT);
				g.fillRect(L9Consts.SCREEN_WIDTH - (((L9Consts.SCREEN_WIDTH >> 1) - (p * openCloseWindowStep))), 0,
						(L9Consts.SCREEN_WIDTH >> 1) - p * openCloseWindowStep, L9Consts.SCREEN_HEIGHT);
			}
			// 上下切入类
			else if (openCloseWindowType == 7) {
				int p = (L9Consts.SCREEN_HEIGHT >> 1) / 10 + 1;
				g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, (L9Consts.SCREEN_HEIGHT >> 1) - openCloseWindowStep * p);
				g.fillRect(0, L9Consts.SCREEN_HEIGHT - (((L9Consts.SCREEN_HEIGHT >> 1) - (p * openCloseWindowStep))),
						L9Consts.SCREEN_WIDTH, (L9Consts.SCREEN_HEIGHT >> 1) - p * openCloseWindowStep);
			}
			// 四角切入类
			else if (openCloseWindowType == 8) {
				int p = (L9Consts.SCREEN_HEIGHT >> 1) / 10 + 1;
				g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, (L9Consts.SCREEN_HEIGHT >> 1) - openCloseWindowStep * p);
				g.fillRect(0, L9Consts.SCREEN_HEIGHT - (((L9Consts.SCREEN_HEIGHT >> 1) - (p * openCloseWindowStep))),
						L9Consts.SCREEN_WIDTH, (L9Consts.SCREEN_HEIGHT >> 1) - p * openCloseWindowStep);
				p = (L9Consts.SCREEN_WIDTH >> 1) / 10 + 1;
				g.fillRect(0, 0, (L9Consts.SCREEN_WIDTH >> 1) - openCloseWindowStep * p, L9Consts.SCREEN_HEIGHT);
				g.fillRect(L9Consts.SCREEN_WIDTH - (((L9Consts.SCREEN_WIDTH >> 1) - (p * openCloseWindowStep))), 0,
						(L9Consts.SCREEN_WIDTH >> 1) - p * openCloseWindowStep, L9Consts.SCREEN_HEIGHT);
			}
		} else if (openCloseWindowState == WINDOW_STATE_BLACK) {
			g.setColor(0x000000);
			g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		} else if (openCloseWindowState == WINDOW_STATE_WHITE_ONCE) {
			g.setColor(0xFFFFFF);
			g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		} else if (openCloseWindowState == WINDOW_STATE_WHITE_FLASH) {
			// Filling only on odd steps makes the screen blink white every other update.
			if ((openCloseWindowStep & 1) == 1) {
				g.setColor(0xFFFFFF);
				g.fillRect(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			}
		}
	}

	/**
	 * 简易随机数 (0 - max)
	 * 
	 * @param max
	 *            随机数的范围
	 * @return max随机数的范围 (0 - max)
	 */
	public static final int ran(int max) {
		// Delegates to getRandom, so the result lies in [0, max) and max itself never comes back;
		// ran(13) - 6 gives -6..6.
		return getRandom(0, max);

	}

	// 去空格的方法
	public static String replaceSpace(StringBuffer buffer) {
		// Walks backward, so each deletion only shifts characters already checked. Only the plain
		// space is removed, and the caller's buffer is changed in place as well as returned as a
		// string.
		for (int i = buffer.length() - 1; i >= 0; i--) {
			if (buffer.charAt(i) == ' ') {
				buffer.deleteCharAt(i);
			}
		}
		return buffer.toString();
	}

	public static boolean sendSMS(String message, String phoneNumber) {
		System.out.println("send message  : " + message);
		System.out.println("phoneNumber:" + phoneNumber);

		MessageConnection connection = null;
		try {
			String receiver = "sms://" + phoneNumber;

			connection = (MessageConnection) Connector.open(receiver);
			TextMessage textMessage = (TextMessage) connection
					.newMessage(MessageConnection.TEXT_MESSAGE);
			textMessage.setAddress(receiver);
			textMessage.setPayloadText(message);
			connection.send(textMessage);
		} catch (Exception ignore) {
			return false;
		} finally {
			if (connection != null) 
				try {
					connection.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}

		return true;
	}

	/**
	 * 设置是否输出调试信息
	 * 
	 * @param isDebug
	 */
	public static void setIsDebug(boolean isDebug) {
		L9GameUtil.isDebug = isDebug;
	}

	/**
	 * Every state change restarts the step at 0; only CLOSING draws a new effect type,
	 * getRandom(0, 9) giving 0..8, one per branch in paintOpenCloseWindow.
	 */
	public static void setOpenCloseWindowState(byte _openCloseWindowState) {openCloseWindowState = _openCloseWindowState;openCloseWindowStep = 0;if (openCloseWindowState == WINDOW_STATE_CLOSING) 
	openCloseWindowType = (byte)getRandom(0, 9);}

	/**
	 * Folds the angle into 0..90 with a sign and reads sinTable. Example: 200 lies between 180 and
	 * 270, becomes 20 with sign -1, and returns -sinTable[20].
	 */
	public static int sin(int a) {
		int sign = 1;
        a %= 360;
        if (a <= 90) {//sin[0,90]统一+
        } else if (90 < a && a <= 180) {//sin[90,180]转为sin[0,90]区间
            sign = 1;
            a = 180 - a;
        } else if (180 < a && a <= 270) {//sin[180,270]转为sin[0,90]区间，统一—
            sign = -1;
            a -= 180;
        } else {
            sign = -1;//sin[270,360]转为sin[0,90]区间-
            a = 360 - a;
        }
        return sign * sinTable[a];
	}

	/**
	 * Splits on each occurrence of delimit. Null or blank input returns null rather than an empty
	 * array, and input without the delimiter returns a one-element array holding it unchanged.
	 * With a one-character delimiter, leading or doubled delimiters yield empty elements but a
	 * trailing one adds none: ",a" gives {"", "a"} and "a,b," gives {"a", "b"}.
	 */
	public static String[] split(String temp, String delimit) {
		String[] dost;
		if (temp == null || temp.trim().equals("")) {
			dost = null; // 确实有传空值的可能
			return dost;
		} else if (temp.indexOf(delimit) == -1) { // 如果不包含分隔符
			dost = new String[1];
			dost[0] = temp;
		} else {
			Vector<String> vector = new Vector<String>();

			int de = temp.indexOf(delimit); // 最初字符位置
			int dslength = delimit.length();
			int beg = 0; // 截取字符的开始位置

			while (de < temp.length() && de != -1) {
				vector.addElement(temp.substring(beg, de));
				beg = de + dslength;
				de = temp.indexOf(delimit, de + dslength);
			}

			// For a one-character delimiter, beg + 1 - dslength equals beg, so the text after the
			// last delimiter is added only when some remains.
			if ((beg + 1) - dslength < temp.length()) {
				beg++;
				vector.addElement(temp.substring(beg - dslength));
			}

			dost = new String[vector.size()];
			for (int i = 0; i < vector.size(); i++) {
				dost[i] = (String) vector.elementAt(i);
			}
		}
		return dost;
	}

	/**
	 * 切分字符串
	 * 
	 * @param text
	 * @param _font
	 * @param availWidth
	 * @return
	 */
	public static String[] splitString(String text, Font _font, int availWidth) {
		// Wraps text into lines no wider than availWidth pixels of _font, defaulting to font1.
		// Markup is honoured while measuring: '|' forces a break, colour tags take no width, [N/
		// plus one more character becomes L9Device.playerName, and /b, /h, /i and /v count as
		// fixed widths of 16, 22, 16 and 17. An open colour tag is closed with [/C] at each break
		// and reopened on the next line. Lines are printed to standard output.
		if (_font == null)
			_font = font1;

		Vector<String> splitedVector = new Vector<String>();
		String lastString = null;		// 上一行用到的颜色标示，如果一行完颜色就丢失了
		String colorCtrAgreement = null;
		boolean needColor = false;
		boolean colorEnable = false;

		int offsetX = 0; // 输出基点偏移量
		int startx = 0;
		int i = 0;
		while (true) {
			// 已到末尾，输出剩余部分
			if (i >= text.length()) {
				// End of text: flush the unfinished line, restoring and closing any open colour.
				String tempString = text.substring(startx, i);
				if (needColor == true) {
					tempString = lastString + tempString;
				}
				if (colorEnable == true) {
					tempString += "[/C]";
				}
				splitedVector.addElement(tempString);
				break;
			}

			char auStr = text.charAt(i);
			int direstep;

			// 换行符号
			if (auStr == '|') {
				// Forced break: the '|' itself is dropped and the next line starts right after it.
				String tempString = text.substring(startx, i);
				if (needColor == true) {
					tempString = lastString + tempString;
				}
				if (colorEnable == true) {
					tempString += "[/C]";
					lastString = colorCtrAgreement;
					needColor = true;
				} else
					needColor = false;

				splitedVector.addElement(tempString);
				startx = ++i;
				offsetX = 0;
				continue;
			}

			// 命令转义符号
			if (auStr == '[') {
				auStr = text.charAt(++i);

				//  如果是 [C: 之类的定义
				if (auStr == 'C' && text.charAt(i + 1) == ':') {
					// The ten characters from '[' on are kept as the open tag to repeat on later
					// lines, and i jumps past them without adding width.
					colorCtrAgreement = text.substring(i - 1, i + 9);
					i += 9;
					colorEnable = true;
					continue;
				} 
				// 如果是 [/C] 结尾
				else if (auStr == '/' && text.charAt(i + 1) == 'C') {
					// i is on '/', so adding 3 lands just past the closing ']'.
					i += 3;
					colorEnable = false;
					continue;
				} 
				// 玩家自己的名字替换
				else if(auStr=='N' && text.charAt(i+1)=='/'){
					String name = L9Device.playerName;
					// Removes four characters from '[' on and splices in the name; stepping i back
					// to the splice point makes the name itself get measured.
					text = text.substring(0,i-1) + name + text.substring(i+3);
					i--;
					continue;
				}

				// Other bracket sequences get no special handling: i steps back onto '[' so it
				// stays in the line as text.
				i--;
				direstep = i;
			}
			// 以'/'开头的特殊符号，按固定宽度计算
			else if (auStr == '/') {

				i++;
				if (i >= text.length())
					continue;

				auStr = text.charAt(i);
				
				// A /b token spans three characters. If fewer remain, the line is flushed up to
				// the '/' and splitting stops, leaving the token out; if it would overflow, the
				// line ends before the '/' and the loop resumes on it with a fresh line.
				if (auStr == 'b') {
					if (i + 2 >= text.length()) {
						i--;
						String tempString = text.substring(startx, i);
						if (needColor == true) {
							tempString = lastString + tempString;
						}
						if (colorEnable == true)
							tempString += "[/C]";
						splitedVector.addElement(tempString);
						break;
					}
					if (offsetX + 16 > availWidth) {
						i--;
						String tempString = text.substring(startx, i);
						if (needColor == true) {
							tempString = lastString + tempString;
						}
						if (colorEnable == true) {
							tempString += "[/C]";
							lastString = colorCtrAgreement;
							needColor = true;
						} else
							needColor = false;

						splitedVector.addElement(tempString);
						startx = i;
						offsetX = 0;
						continue;
					}
					i += 2;
					// Adds the fixed width minus the letter's width, because the shared step below
					// adds charWidth(auStr) again, leaving a net 16 pixels.
					offsetX += 16 - _font.charWidth(auStr);
					direstep = i;
				} else if (auStr == 'h') {
					if (i + 2 >= text.length()) {
						i--;
						String tempString = text.substring(startx, i);
						if (needColor == true) {
							tempString = lastString + tempString;
						}
						if (colorEnable == true) {
							tempString += "[/C]";
						}
						splitedVector.addElement(tempString);
						break;
					}
					if (offsetX + 22 > availWidth) {
						i--;

						String tempString = text.substring(startx, i);
						if (needColor == true) {
							tempString = lastString + tempString;
						}
						if (colorEnable == true) {
							tempString += "[/C]";
							lastString = colorCtrAgreement;
							needColor = true;
						} else
							needColor = false;

						splitedVector.addElement(tempString);
						startx = i;
						offsetX = 0;
						continue;
					}
					i += 2;
					offsetX += 22 - _font.charWidth(auStr);
					direstep = i;
				} else if (auStr == 'i') {
					if (i + 3 >= text.length()) {
						i--;

						String tempString = text.substring(startx, i);
						if (needColor == true) {
							tempString = lastString + tempString;
						}
						if (colorEnable == true) {
							tempString += "[/C]";
						}
						splitedVector.addElement(tempString);
						break;
					}
					if (offsetX + 16 > availWidth) {
						i--;

						String tempString = text.substring(startx, i);
						if (needColor == true) {
							tempString = lastString + tempString;
						}
						if (colorEnable == true) {
							tempString += "[/C]";
							lastString = colorCtrAgreement;
							needColor = true;
						} else
							needColor = false;

						splitedVector.addElement(tempString);
						startx = i;
						offsetX = 0;
						continue;
					}
					i += 3;
					offsetX += 16 - _font.charWidth(auStr);
					direstep = i;
				} else if (auStr == 'v') {
					if (i + 1 >= text.length()) {
						i--;

						String tempString = text.substring(startx, i);
						if (needColor == true) {
							tempString = lastString + tempString;
						}
						if (colorEnable == true) {
							tempString += "[/C]";
						}
						splitedVector.addElement(tempString);
						break;
					}
					if (offsetX + 17 > availWidth) {
						i--;

						String tempString = text.substring(startx, i);
						if (needColor == true) {
							tempString = lastString + tempString;
						}
						if (colorEnable == true) {
							tempString += "[/C]";
							lastString = colorCtrAgreement;
							needColor = true;
						} else
							needColor = false;

						splitedVector.addElement(tempString);
						startx = i;
						offsetX = 0;
						continue;
					}
					i++;
					offsetX += 17 - _font.charWidth(auStr);
					direstep = i;
				} else {
					// A '/' before any other letter steps back onto the '/' so it stays in the
					// line as text.
					i--;
					direstep = i;
				}
			} else {
				direstep = i;
			}

			offsetX += _font.charWidth(auStr);

			// Overflow ends the line before the current character, which opens the next line with
			// its width as the new offset. Example with 10-pixel characters and availWidth 25: in
			// "abcd", c takes the offset to 30, so "ab" is emitted and "cd" follows at the end.
			if (offsetX > availWidth) {
				String tempString = text.substring(startx, direstep);
				if (needColor == true) {
					tempString = lastString + tempString;
				}
				if (colorEnable == true) {
					tempString += "[/C]";
					lastString = colorCtrAgreement;
					needColor = true;
				} else
					needColor = false;

				splitedVector.addElement(tempString);
				startx = direstep;
				i = direstep + 1;
				offsetX = _font.charWidth(auStr);
			} else {
				i = direstep + 1;
			}
		}

		String[] result = new String[splitedVector.size()];
		for (int k = 0; k < splitedVector.size(); k++){
			result[k] = (String) splitedVector.elementAt(k);
			System.out.println(result[k]);
		}

		splitedVector.removeAllElements();
		splitedVector = null;
		System.gc();

		// The latest result is kept in the shared field as well as returned.
		tempSplitStrings = result;

		return result;
	}

	public static double sqr(double x) {
		return x * x;
	}

	/**
	 * Integer Newton iteration from x/2: a becomes (x/a + a)/2 until a² is within 1 of x or a
	 * repeats. Example: 10 starts at 5, steps to 3, and |9 - 10| = 1 stops it at 3.
	 */
	public static int sqrt(int x) {
		int a = x / 2;
		int b = 0;
		while (Math.abs(a * a - x) > 1) {
			if (b == a) {
				break;
			}
			b = a;
			a = (x / a + a) / 2;
		}
		return a;
	}

	/**
	 * Tangent scaled by 4096, built like cot: at 45 the sine and cosine read the same table entry,
	 * giving exactly 4096. Angles whose cosine is 0, such as 90, throw ArithmeticException.
	 */
	public static int tan(int a) {
        return (sin(a) << 12) / cos(a);
	}

	/**
	 * Each call advances the transition one step. CLOSING and OPENNING count steps 1 to 10, and on
	 * the eleventh call reset to 0 and move to BLACK or NONE. WHITE_ONCE leaves on its second
	 * call, WHITE_FLASH counts without end, and BLACK and NONE stay until a new state is set.
	 */
	public static void updateOpenCloseWindow() {
		// Closing
		if (openCloseWindowState == WINDOW_STATE_CLOSING) {
			openCloseWindowStep++;
			if (openCloseWindowStep > 10) {
				openCloseWindowStep = 0;
				openCloseWindowState = WINDOW_STATE_BLACK;
			}
		}
		// Opening
		else if (openCloseWindowState == WINDOW_STATE_OPENNING) {
			openCloseWindowStep++;
			if (openCloseWindowStep > 10) {
				openCloseWindowStep = 0;
				openCloseWindowState = WINDOW_STATE_NONE;
			}
		} else if (openCloseWindowState == WINDOW_STATE_WHITE_ONCE) {
			if (openCloseWindowStep == 1) {
				openCloseWindowState = WINDOW_STATE_NONE;
			}
			openCloseWindowStep++;
		} else if (openCloseWindowState == WINDOW_STATE_WHITE_FLASH) {
			openCloseWindowStep++;
		}
	}

 /** SIN 乘 4096的正数查询表*/
    private static final int sinTable[] = {
        0, 71, 143, 214, 286, 357,
        428, 499, 570, 641, 711, 782,
        852, 921, 991, 1060, 1129, 1198,
        1266, 1334, 1401, 1468, 1534, 1600,
        1666, 1731, 1796, 1860, 1923, 1986,
        2048, 2110, 2171, 2231, 2290, 2349,
        2408, 2465, 2522, 2578, 2633, 2687,
        2741, 2793, 2845, 2896, 2946, 2996,
        3044, 3091, 3138, 3183, 3228, 3271,
        3314, 3355, 3396, 3435, 3474, 3511,
        3547, 3582, 3617, 3650, 3681, 3712,
        3742, 3770, 3798, 3824, 3849, 3873,
        3896, 3917, 3937, 3956, 3974, 3991,
        4006, 4021, 4034, 4046, 4056, 4065,
        4074, 4080, 4086, 4090, 4094, 4095, 4096
    };
}
