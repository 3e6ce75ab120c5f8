/*
 * Keeps the state of a scrollable, selectable list and draws it in several layouts: plain string
 * columns, player rows, bag items, server entries, guild tables and rankings. Data comes in
 * through one of the init overloads as parallel String columns, a User array or a Bag array. The
 * cursor fields scrollRowsSelect (row inside the visible window) and scrollRowsSelectStart (first
 * visible item) add up to the absolute index that callers read back through getUIFrameSelectIdx,
 * getUIFrameSelectUser, getUIFrameSelectBag and getButtonId. Every paint method sets
 * scrollRowsSelectViewMax, either from its height or as a fixed count, and handles taps.
 * updateUIFrame moves the cursor on key input and advances moveTick, which slides long names
 * sideways, so a paint has to run once before key navigation can move anything.
 */
package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UiListFrame
 {

	/**
	 * Clears the cursor, data sources, marquee timer and button index before a new list is loaded.
	 * scrollRowsSelectViewMax and scrollRowsSelectMax are left as they were, so the view size from
	 * the last paint survives and the row count changes only where an overload sets it.
	 */
	public void init()
	{
		scrollRowsSelect = 0;
		scrollRowsSelectStart = 0;
		// Starting at -10 keeps a long selected name still for ten updateUIFrame ticks before it
		// slides, because the paint code clamps a negative 2*moveTick to zero.
		moveTick = -10;
		type = 0;
		scrollRowsSelectString = null;
		scrollRowsSelectString2 = null;
		scrollRowsSelectString3 = null;
		scrollRowsSelectString4 = null;
		scrollRowsSelectString5 = null;
		scrollRowsSelectString6 = null;
		user = null;
		bag = null;
		buttonID = -1;
		maxPage = 0;
	}

	/**
	 * Row count is the length of str, lowered to the length of str2 when str2 is shorter, so every
	 * drawn row has a second-column entry. str has to be non-null because its length is read
	 * unconditionally.
	 */
	public void init(String str[], String str2[])
	{
		init();
		scrollRowsSelectString = str;
		scrollRowsSelectString2 = str2;
		setScrollRowsSelectMax(str.length);
		if (scrollRowsSelectString2 != null && scrollRowsSelectString2.length < scrollRowsSelectString.length)
			setScrollRowsSelectMax(scrollRowsSelectString2.length);
	}

	public void init(String str[], String str2[], String str3[], String str4[])
	{
		init();
		scrollRowsSelectString = str;
		scrollRowsSelectString2 = str2;
		scrollRowsSelectString3 = str3;
		scrollRowsSelectString4 = str4;
		// The row count is set only when all four columns are present. If any of them is null, the
		// count is not written here and keeps its previous value.
		if (str != null && str2 != null && str3 != null && str4 != null) {
			int data[] = { scrollRowsSelectString.length,
					scrollRowsSelectString2.length, scrollRowsSelectString3.length, scrollRowsSelectString4.length };
			// insertionSort puts the lengths in ascending order, so data[0] is the shortest
			// column. For lengths 6, 4, 9, 5 the list shows 4 rows, and no column is indexed past
			// its end.
			insertionSort(data);
			setScrollRowsSelectMax(data[0]);
		}
	}

	public void init(String str[], String str2[], String str3[])
	{
		init();
		scrollRowsSelectString = str;
		scrollRowsSelectString2 = str2;
		scrollRowsSelectString3 = str3;
		// Same shortest-column rule with three columns; if any column is null the count is left
		// unchanged.
		if (str != null && str2 != null && str3 != null) {
			int data[] = { scrollRowsSelectString.length, scrollRowsSelectString2.length, scrollRowsSelectString3.length };
			insertionSort(data);
			setScrollRowsSelectMax(data[0]);
		}
	}

	public void init(String str[], String str2[], String str3[], String str4[], String str5[])
	{
		init();
		scrollRowsSelectString = str;
		scrollRowsSelectString2 = str2;
		scrollRowsSelectString3 = str3;
		scrollRowsSelectString4 = str4;
		scrollRowsSelectString5 = str5;
		// Same shortest-column rule with five columns.
		if (str != null && str2 != null && str3 != null && str4 != null && str5 != null) {
			int data[] = { scrollRowsSelectString.length, scrollRowsSelectString2.length, scrollRowsSelectString3.length,
					scrollRowsSelectString4.length, scrollRowsSelectString5.length };
			insertionSort(data);
			setScrollRowsSelectMax(data[0]);
		}
	}

	public void init(String str[], String str2[], String str3[], String str4[], String str5[], String str6[])
	{
		init();
		scrollRowsSelectString = str;
		scrollRowsSelectString2 = str2;
		scrollRowsSelectString3 = str3;
		scrollRowsSelectString4 = str4;
		scrollRowsSelectString5 = str5;
		scrollRowsSelectString6 = str6;
		// Same shortest-column rule with all six columns, the layout that paintUIFrameGongHui and
		// the contribution list read.
		if (str != null && str2 != null && str3 != null && str4 != null && str5 != null && str6 != null) {
			int data[] = { scrollRowsSelectString.length, scrollRowsSelectString2.length, scrollRowsSelectString3.length,
					scrollRowsSelectString4.length, scrollRowsSelectString5.length, scrollRowsSelectString6.length };
			insertionSort(data);
			setScrollRowsSelectMax(data[0]);
		}
	}

	/**
	 * Row count follows u.length. Null slots are allowed and are painted as the placeholder row.
	 */
	public void init(User u[])
	{
		init();
		user = u;
		setScrollRowsSelectMax(user.length);
	}

	/**
	 * Row count follows b.length. Null slots, including those left by delete, are painted as the
	 * placeholder row.
	 */
	public void init(Bag b[])
	{
		init();
		bag = b;
		setScrollRowsSelectMax(bag.length);
	}

	/**
	 * Resets and nulls every bag slot whose item id matches, not only the first one. The row count
	 * does not change, so the row stays and paints as a placeholder. With no bag loaded nothing
	 * happens.
	 */
	public void delete(int id)
	{
		if (bag != null) {
			for (int i = 0; i < bag.length; i++)
				if (bag[i] != null && bag[i].id == id) {
					bag[i].reset();
					bag[i] = null;
				}

		}
		return;
	}

	/**
	 * Type 1 makes the player rows show the family job and the job in brackets after the level.
	 * Any other value shows the job alone. The int is narrowed to a byte.
	 */
	public void setJobType(int type)
	{
		this.type = (byte) type;
	}

	/**
	 * True once any of the three data sources is set. The row count is not checked, so a
	 * zero-length array still counts as finished.
	 */
	public boolean initFinish()
	{
		return user != null || scrollRowsSelectString != null || bag != null;
	}

	public boolean isNullList()
	{
		return getScrollRowsSelectMax() == 0;
	}

	/**
	 * Unlike init(), this also zeroes the visible row count and the total. updateUIFrame therefore
	 * will not move the cursor until the next paint sets the view size again.
	 */
	public void reset()
	{
		scrollRowsSelectViewMax = 0;
		setScrollRowsSelectMax(0);
		scrollRowsSelect = 0;
		scrollRowsSelectStart = 0;
		scrollRowsSelectString = null;
		scrollRowsSelectString2 = null;
		scrollRowsSelectString3 = null;
		scrollRowsSelectString4 = null;
		scrollRowsSelectString5 = null;
		scrollRowsSelectString6 = null;
		user = null;
		bag = null;
		moveTick = -10;
		type = 0;
	}

	/**
	 * Handles one frame of key input and returns 1 for key code 2, -1 for key code 1 and 0
	 * otherwise. The cursor moves only when both the item count and the visible row count are
	 * non-zero; without them the direction is still reported, so callers can react to keys on an
	 * empty list.
	 */
	public int updateUIFrame()
	{
		int i = 0;
		if (getScrollRowsSelectMax() == 0 || scrollRowsSelectViewMax == 0) {
			i = GameManager.is_keyPressed(2) ? 1 : GameManager.is_keyPressed(1) ? -1 : 0;
		} else {
			// Counts frames for the marquee. The paint methods read it as a text offset of 2 px
			// per tick.
			moveTick++;
			if (GameManager.is_keyPressed(2)) {
				scrollRowsSelect++;
				System.out.println("scrollRowsSelectStart =" + scrollRowsSelectStart);
				System.out.println("scrollRowsSelect =" + scrollRowsSelect);
				System.out.println("scrollRowsSelect + scrollRowsSelectStart =" + getUIFrameSelectIdx());
				System.out.println("scrollRowsSelectmax =" + scrollRowsSelectMax);
				System.out.println("----------------------------------------------------");
				// When all items fit in the window, the cursor stops on the last item and the
				// window never slides.
				if (getScrollRowsSelectMax() <= scrollRowsSelectViewMax) {
					if (scrollRowsSelect >= getScrollRowsSelectMax())
						scrollRowsSelect = getScrollRowsSelectMax() - 1;
				} else if (scrollRowsSelect >= scrollRowsSelectViewMax) {
					// Past the bottom visible row, the cursor stays on that row and the window
					// slides by one; the clamp keeps the last item on the last row. Example: 10
					// items, 4 visible, start 6, cursor 3. The press makes start 7, and 7+3
					// reaches 10, so start goes back to 6 and item 9 stays selected.
					scrollRowsSelect = scrollRowsSelectViewMax - 1;
					scrollRowsSelectStart++;
					if (scrollRowsSelectStart + scrollRowsSelect >= getScrollRowsSelectMax())
						scrollRowsSelectStart = getScrollRowsSelectMax() - 1 - scrollRowsSelect;
				}
				// Any move restarts the marquee, so the newly selected name begins at its left
				// edge after the pause.
				moveTick = -10;
				i = 1;
			} else if (GameManager.is_keyPressed(1)) {
				if (scrollRowsSelect >= 0)
					scrollRowsSelect--;
				if (getScrollRowsSelectMax() <= scrollRowsSelectViewMax) {
					if (scrollRowsSelect < 0)
						scrollRowsSelect = 0;
				} else if (scrollRowsSelect < 0) {
					// Moving up past the top visible row pins the cursor to 0 and slides the
					// window back by one, stopping at start 0.
					scrollRowsSelect = 0;
					scrollRowsSelectStart--;
					if (scrollRowsSelectStart < 0) {
						scrollRowsSelectStart = 0;
						scrollRowsSelect = 0;
					}
				}
				moveTick = -10;
				i = -1;
			}
		}
		return i;
	}

	/**
	 * Sets only the row inside the visible window, not the window start. The bound is checked
	 * against the user array, else the bag array, else the first string column. An out-of-range
	 * index, or a call with no data loaded, is ignored.
	 */
	public void setSelectIdx(int idx)
	{
		if ((scrollRowsSelectString != null || user != null || bag != null)
				&& (user != null ? idx < user.length : bag != null ? idx < bag.length : idx < scrollRowsSelectString.length))
			scrollRowsSelect = idx;
	}

	/**
	 * The absolute item index is window start plus cursor row; for example start 6 and row 2 give
	 * 8. Returns -1 when there is no data or when that sum reaches the length of the active
	 * source, checked in the order users, then bags, then the first string column.
	 */
	public int getUIFrameSelectIdx()
	{
		if ((scrollRowsSelectString != null || user != null || bag != null) && (user != null ?
				scrollRowsSelect + scrollRowsSelectStart < user.length :
				bag != null ?
						scrollRowsSelect + scrollRowsSelectStart < bag.length : scrollRowsSelect
						+ scrollRowsSelectStart < scrollRowsSelectString.length))
			return scrollRowsSelect + scrollRowsSelectStart;
		else
			return -1;
	}

	/**
	 * Returns null when no user list is loaded or the index is past its end. A null slot also
	 * yields null.
	 */
	public User getUIFrameSelectUser()
	{
		return (user != null && scrollRowsSelect + scrollRowsSelectStart < user.length) ? user[scrollRowsSelect
				+ scrollRowsSelectStart] : null;
	}

	/**
	 * Returns null when no bag list is loaded, the index is past its end, or the slot was cleared
	 * by delete.
	 */
	public Bag getUIFrameSelectBag()
	{
		return (bag != null && scrollRowsSelect + scrollRowsSelectStart < bag.length) ? bag[scrollRowsSelect
				+ scrollRowsSelectStart] : null;
	}

	/**
	 * Draws a player, bag or string list at a 33 px row pitch, so h/33 rows are visible (h 200
	 * gives 6), with a separator image under each row and a highlight on the cursor row. Player
	 * rows get level, job and online status at x+83, x+145 and x+220. A tap on another row moves
	 * the cursor there, and a tap on the cursor row simulates key code 0x100000, so a second tap
	 * acts as that key.
	 */
	public void paintUIFrame_jnmo(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;
		scrollRowsSelectViewMax = h / 33;
		// Row content is indented 20 px. Separators, highlight and tap areas start 10 px left of
		// the shifted x.
		x += 20;
		for (int i = 0; i < scrollRowsSelectViewMax; i++)
			g.drawImage(Menu.menuImg[194], x - 10, i * 33 + y + 25, 20);

		g.setClip(x - 10, y, w, h);
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			// drawI is the data index of visible row i, offset by the window start.
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax())
				break;
			if (scrollRowsSelect == i && canSelect)
				Menu.fillAlphaBg(g, x - 10, y + scrollRowsSelect * 33, w, 25, 2);
			if (canSelect && GameManager.is_pointerReleased(x - 10, i * 33 + y, w, 25)) {
				if (scrollRowsSelect != i) {
					scrollRowsSelect = i;
					System.out.println("不同");
				} else {
					GameManager.key_simulate_g_press(0x100000);
					System.out.println("ssssss");
				}
			}
			String str = null; // 名字
			String str2 = null; // 等级
			String str3 = null; // 状态
			String str4 = null; // 职业
			// clipw is the width left for the name after the other columns on the row are
			// subtracted. It bounds both the clip and how far the marquee may slide the name.
			int clipw = w - 4;
			int color = 0xffffff;
			if (user != null) {
				if (user[drawI] != null) {
					str = user[drawI].name;
					// Level text is the number followed by the level suffix; for example level 12
					// gives "12级 ". With type 1, the family job and the job in brackets are
					// appended to it. Otherwise the job goes into its own column.
					str2 = (new StringBuilder()).append(user[drawI].lv).append("级 ").toString();
					if (type == 1) {
						str2 = (new StringBuilder()).append(str2).append(Consts.STRING_FAMILYJOB[user[drawI].familyJob])
								.toString();
						str2 = (new StringBuilder()).append(str2).append("(").append(Consts.STRING_JOB_1[user[drawI].job])
								.append(")").toString();
					} else {
						str4 = Consts.STRING_JOB[user[drawI].job];
					}
					// Offline players (online 0) are drawn grey, 0x999999, with the offline status
					// text. Online players stay white.
					if (user[drawI].online == 0) {

						color = 0x999999;
						str3 = "离线";
					} else {
						str3 = "在线";
					}
					clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			} else if (bag != null) {
				if (bag[drawI] != null) {
					str = bag[drawI].getName();
					// The name loses an estimated 8 px per price digit, plus 4 and 12 px for the
					// money icon and 16 px for the item icon. A price of 1500 takes 4*8+4+12+16 =
					// 64 px away from the name.
					str2 = String.valueOf(bag[drawI].itemPrice);
					clipw -= 16;
					clipw -= str2.length() * 8 + 4 + 12;
					// The name colour follows the item quality through Menu.getEquipColor.
					color = Menu.getEquipColor(bag[drawI].quality);
				}
			} else {
				str = scrollRowsSelectString[drawI];
				if (scrollRowsSelectString2 != null) {
					str2 = scrollRowsSelectString2[drawI];
					if (str2 != null)
						clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			}
			if (str != null) {
				int offsetX = 0;
				if (scrollRowsSelect == i) {
					// Only the cursor row slides. The offset is 2*moveTick, held at 0 while
					// moveTick is negative and capped at maxMove, the name width minus clipw. Once
					// the raw offset passes maxMove+20, moveTick goes back to -10 and the cycle
					// restarts. Example: a 150 px name with clipw 100 gives maxMove 50, reached at
					// tick 25 and held until tick 36.
					offsetX = moveTick << 1;
					if (offsetX < 0)
						offsetX = 0;
					else {
						int offsetX2 = offsetX;
						int maxMove = L9GameUtil.font1.stringWidth(str) - clipw;
						if (maxMove <= 0)
							offsetX = 0;
						else if (offsetX > maxMove) {
							offsetX = maxMove;
							if (offsetX2 > maxMove + 20)
								moveTick = -10;
						}
					}
				}
				if (bag != null) {
					// Bag slots with an id above 0 get the item icon. Empty or id-less slots show
					// the placeholder text and skip straight to the next row.
					if (bag[drawI] != null && bag[drawI].id > 0)
						GameManager.drawItem(g, x + 2, drawY - 38 + 4, bag[drawI].itemImageId, 0, bag[drawI].quality);
					else {
						g.setClip(x + 2, y, clipw, h);
						L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
						drawY += 25;
						continue;
					}
				}
				g.setColor(color);
				// Bag rows shift the name 16 px right to clear the item icon. The clip is cut 15
				// px short at the bottom.
				g.setClip((bag != null ? 16 : 0) + (x + 2), y, clipw, h - 15);
				L9GameUtil.drawMyString(g, str, ((bag != null ? 16 : 0) + (x + 2)) - offsetX, drawY, 20, 0, color, 0);
				if (str2 != null) {
					if (bag != null) {
						int offsetMoneyType = 0;
						// The price is drawn at the frame's right edge, next to a piece cut from
						// menu image 36.
						GameManager.drawClipImage(g, Menu.menuImg[36], (x + w) - 2 - 12, drawY + 5, 26, offsetMoneyType, 12,
								14);
						GameManager.drawNumber(g, ((x + w) - 2 - 12) - 1, drawY + 9, String.valueOf(str2), -1, 0);
					} else {
						L9GameUtil.font1.stringWidth(str2);
						// All player columns share one 260 px wide clip that starts 5 px left of
						// the content. Level, job and status therefore sit at fixed offsets and
						// are not right-aligned.
						g.setClip(x - 5, y, 260, (h - 15));
						// 等级
						L9GameUtil.drawMyString(g, str2, x + 83, drawY, 0, 0, color, 0);
						// 职业
						if (str4 != null) {
							L9GameUtil.drawMyString(g, str4, x + 145, drawY, 0, 0, color, 0);
						}
						// 状态
						if (str3 != null) {
							L9GameUtil.drawMyString(g, str3, x + 220, drawY, 0, 0, color, 0);
						}
					}
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 33;
		}

		// The scroll bar appears only when there are more items than visible rows. It receives the
		// view size, count+view-1 as its range, and the absolute selected index.
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, (x + w) - 5, y + 2, 4, h + 30, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}
		// Restores the full-screen clip so that later drawing is not cut to the list area.
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
	}

	/**
	 * Uses the same rows, pitch and data handling as paintUIFrame_jnmo, with three differences. A
	 * tap on a different row also goes through setSelectIdx. Job and status are drawn whenever the
	 * level text exists. The clip stays at whatever the last row set.
	 */
	public void paintUIFrame_MYTEAM(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;
		scrollRowsSelectViewMax = h / 33;
		x += 20;
		for (int i = 0; i < scrollRowsSelectViewMax; i++)
			g.drawImage(Menu.menuImg[194], x - 10, i * 33 + y + 25, 20);

		g.setClip(x - 10, y, w, h);
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax())
				break;
			if (scrollRowsSelect == i && canSelect)
				Menu.fillAlphaBg(g, x - 10, y + scrollRowsSelect * 33, w, 25, 2);
			if (canSelect && GameManager.is_pointerReleased(x - 10, i * 33 + y, w, 25)) {
				if (scrollRowsSelect != i) {
					scrollRowsSelect = i;
					System.out.println("不同");
					// setSelectIdx checks i against the active source length before setting the
					// cursor row.
					setSelectIdx(i);
				} else {
					GameManager.key_simulate_g_press(0x100000);
					System.out.println("ssssss");
				}
			}
			String str = null; // 名字
			String str2 = null; // 等级
			String str3 = null; // 状态
			String str4 = null; // 职业
			// The row text is built exactly as in paintUIFrame_jnmo, so the clip-width and colour
			// rules there apply here too.
			int clipw = w - 4;
			int color = 0xffffff;
			if (user != null) {
				if (user[drawI] != null) {
					str = user[drawI].name;
					str2 = (new StringBuilder()).append(user[drawI].lv).append("级 ").toString();
					if (type == 1) {
						str2 = (new StringBuilder()).append(str2).append(Consts.STRING_FAMILYJOB[user[drawI].familyJob])
								.toString();
						str2 = (new StringBuilder()).append(str2).append("(").append(Consts.STRING_JOB_1[user[drawI].job])
								.append(")").toString();
					} else {
						str4 = Consts.STRING_JOB[user[drawI].job];
					}
					if (user[drawI].online == 0) {

						color = 0x999999;
						str3 = "离线";
					} else {
						str3 = "在线";
					}
					clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			} else if (bag != null) {
				if (bag[drawI] != null) {
					str = bag[drawI].getName();
					str2 = String.valueOf(bag[drawI].itemPrice);
					clipw -= 16;
					clipw -= str2.length() * 8 + 4 + 12;
					color = Menu.getEquipColor(bag[drawI].quality);
				}
			} else {
				str = scrollRowsSelectString[drawI];
				if (scrollRowsSelectString2 != null) {
					str2 = scrollRowsSelectString2[drawI];
					if (str2 != null)
						clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			}
			if (str != null) {
				int offsetX = 0;
				if (scrollRowsSelect == i) {
					// Uses the same marquee cycle as the other lists: held for ten ticks, 2 px per
					// tick, then reset 20 px after reaching the end.
					offsetX = moveTick << 1;
					if (offsetX < 0)
						offsetX = 0;
					else {
						int offsetX2 = offsetX;
						int maxMove = L9GameUtil.font1.stringWidth(str) - clipw;
						if (maxMove <= 0)
							offsetX = 0;
						else if (offsetX > maxMove) {
							offsetX = maxMove;
							if (offsetX2 > maxMove + 20)
								moveTick = -10;
						}
					}
				}
				if (bag != null) {
					if (bag[drawI] != null && bag[drawI].id > 0)
						GameManager.drawItem(g, x + 2, drawY - 38 + 4, bag[drawI].itemImageId, 0, bag[drawI].quality);
					else {
						g.setClip(x + 2, y, clipw, h);
						L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
						drawY += 25;
						continue;
					}
				}
				g.setColor(color);
				g.setClip((bag != null ? 16 : 0) + (x + 2), y, clipw, h - 15);
				L9GameUtil.drawMyString(g, str, ((bag != null ? 16 : 0) + (x + 2)) - offsetX, drawY, 20, 0, color, 0);
				if (str2 != null) {
					if (bag != null) {
						int offsetMoneyType = 0;
						GameManager.drawClipImage(g, Menu.menuImg[36], (x + w) - 2 - 12, drawY + 5, 26, offsetMoneyType, 12,
								14);
						GameManager.drawNumber(g, ((x + w) - 2 - 12) - 1, drawY + 9, String.valueOf(str2), -1, 0);
					} else {
						L9GameUtil.font1.stringWidth(str2);
						g.setClip(x - 5, y, 260, (h - 15));
						// 等级
						L9GameUtil.drawMyString(g, str2, x + 83, drawY, 0, 0, color, 0);
						// 职业
						L9GameUtil.drawMyString(g, str4, x + 145, drawY, 0, 0, color, 0);
						// 状态
						L9GameUtil.drawMyString(g, str3, x + 220, drawY, 0, 0, color, 0);
					}
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 33;
		}

		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, (x + w) - 5, y + 2, 4, h + 30, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}

	}

	/**
	 * Draws string-only rows at a 33 px pitch: the name, a second column at x+130 and a third at
	 * x+220. The user and bag arrays are not read, so with either of them set the rows stay empty
	 * and show the placeholder.
	 */
	public void paintUIFrame_SheJiaoTeam(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;
		scrollRowsSelectViewMax = h / 33;
		x += 20;
		for (int i = 0; i < scrollRowsSelectViewMax; i++)
			g.drawImage(Menu.menuImg[194], x - 10, i * 33 + y + 25, 20);

		g.setClip(x - 10, y, w, h);
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax())
				break;
			if (scrollRowsSelect == i && canSelect)
				Menu.fillAlphaBg(g, x - 10, y + scrollRowsSelect * 33, w, 25, 2);
			if (canSelect && GameManager.is_pointerReleased(x - 10, i * 33 + y, w, 25)) {
				if (scrollRowsSelect != i) {
					scrollRowsSelect = i;
					System.out.println("不同");
				} else {
					GameManager.key_simulate_g_press(0x100000);
					System.out.println("ssssss");
				}
			}
			String str = null;
			String str2 = null;
			String str3 = null;
			int clipw = w - 4;
			int color = 0xffffff;
			// The widths of both the second and the third column are taken off the name's clip
			// width, so long values leave less room before the name starts to slide.
			if (user == null && bag == null) {
				str = scrollRowsSelectString[drawI];
				if (scrollRowsSelectString2 != null) {
					str2 = scrollRowsSelectString2[drawI];
					if (str2 != null)
						clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
				if (scrollRowsSelectString3 != null) {
					str3 = scrollRowsSelectString3[drawI];
					if (str3 != null)
						clipw -= L9GameUtil.font1.stringWidth(str3) + 4;
				}
			}
			if (str != null) {
				int offsetX = 0;
				if (scrollRowsSelect == i) {
					offsetX = moveTick << 1;
					if (offsetX < 0)
						offsetX = 0;
					else {
						int offsetX2 = offsetX;
						int maxMove = L9GameUtil.font1.stringWidth(str) - clipw;
						if (maxMove <= 0)
							offsetX = 0;
						else if (offsetX > maxMove) {
							offsetX = maxMove;
							if (offsetX2 > maxMove + 20)
								moveTick = -10;
						}

					}
				}

				g.setColor(color);
				g.setClip((bag != null ? 16 : 0) + (x + 2), y, clipw, h - 15);
				L9GameUtil.drawMyString(g, str, ((bag != null ? 16 : 0) + (x + 2)) - offsetX, drawY, 20, 0, color, 0);
				// The third column is drawn only together with the second.
				if (str2 != null && bag == null) {
					L9GameUtil.font1.stringWidth(str2);
					g.setClip(x - 5, y, 260, (h - 15));
					L9GameUtil.drawMyString(g, str2, x + 130, drawY, 0, 0, color, 0);
					L9GameUtil.drawMyString(g, str3, x + 220, drawY, 0, 0, color, 0);
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 33;
		}

		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, (x + w) - 5, y + 2, 4, h + 30, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}

	}

	/**
	 * Draws the general list on a framed translucent background at a 25 px pitch, h/25 rows, with
	 * the level or price right-aligned. While the pointer is held after a press inside the frame,
	 * the row text is drawn shifted by the distance dragged.
	 */
	public void paintUIFrame(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		// The frame background and border are drawn first, so the rows paint over them.
		Menu.fillAlphaBgWithLine(g, x, y, w, h, 1, 0);

		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;

		if (canSelect) {
			int tmpY = y;
			// A negative press Y means no new press this frame. A press inside the frame starts a
			// drag from that Y, and a press outside cancels any drag.
			int tmpPressY = GameManager.getPointerPressedY();
			// 手指点击的位置，在窗口中
			if (tmpPressY >= 0) {
				if (tmpPressY > y && tmpPressY < y + h) {
					pointDragY = tmpPressY;
					pointDragYOld = pointDragY;
				} else {
					pointDragY = -1;
					pointDragYOld = -1;
				}
			}
			// 手指在某个位置按住
			if (pointDragY >= 0) {
				// During a drag, the current hold Y is compared with the press Y and drawY moves
				// by the difference in either direction. Only a downward distance is stored in
				// scrollRowsSelectPointOffset.
				pointDragY = GameManager.getPointerHoldY();
				// 移动了一定的距离
				if (pointDragY != pointDragYOld) {
					int offset = 0;
					if (pointDragY > pointDragYOld) {
						offset = pointDragY - pointDragYOld;
						scrollRowsSelectPointOffset = offset;
						drawY += offset;
					} else if (pointDragY < pointDragYOld) {
						offset = pointDragYOld - pointDragY;
						drawY -= offset;
					}
				}
			} else {
				y = tmpY;
			}
		}

		// 每页显示几条
		scrollRowsSelectViewMax = h / 25;
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax()) {
				break;
			}
			if (scrollRowsSelect == i && canSelect) {
				Menu.fillAlphaBg(g, x, y + scrollRowsSelect * 25, w, 25, 2);
			}
			if (canSelect && GameManager.is_pointerReleased(x, i * 25 + y, w, 25)) {
				if (scrollRowsSelect != i) {
					scrollRowsSelect = i;
					System.out.println("UiListFrame选中某项");
				} else {
					GameManager.key_simulate_g_press(0x100000);
					System.out.println("UiListFrame选中后再点击");
				}
			}

			String str = null; // 名字
			String str2 = null;
			int clipw = w - 4;
			int color = 0xffffff;

			if (user != null) {
				if (user[drawI] != null) {
					str = user[drawI].name;
					str2 = (new StringBuilder()).append(user[drawI].lv).append("级 ").toString();
					if (type == 1) {
						str2 = (new StringBuilder()).append(str2).append(Consts.STRING_FAMILYJOB[user[drawI].familyJob])
								.toString();
						str2 = (new StringBuilder()).append(str2).append("(").append(Consts.STRING_JOB_1[user[drawI].job])
								.append(")").toString();
					} else {
						// Outside type 1, the job name is appended straight to the level text, so
						// both share one right-aligned column.
						str2 = (new StringBuilder()).append(str2).append(Consts.STRING_JOB[user[drawI].job]).toString();
					}
					if (user[drawI].online == 0) {
						color = 0x999999;
					}
					clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			} else if (this.bag != null) {
				if (bag[drawI] != null) {
					str = bag[drawI].getName();
					str2 = String.valueOf(bag[drawI].itemPrice);
					clipw -= 16;
					clipw -= str2.length() * 8 + 4 + 12;
					color = Menu.getEquipColor(bag[drawI].quality);
				}
			} else {
				str = scrollRowsSelectString[drawI];
				if (scrollRowsSelectString2 != null) {
					str2 = scrollRowsSelectString2[drawI];
					if (str2 != null) {
						clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
					}

				}
			}
			if (str != null) {
				int offsetX = 0;
				if (scrollRowsSelect == i) {
					offsetX = moveTick << 1;
					if (offsetX < 0) {
						offsetX = 0;
					} else {
						int offsetX2 = offsetX;
						int maxMove = L9GameUtil.font1.stringWidth(str) - clipw;
						if (maxMove <= 0) {
							offsetX = 0;
						} else if (offsetX > maxMove) {
							offsetX = maxMove;
							if (offsetX2 > maxMove + 20) {
								moveTick = -10;
							}
						}
					}
				}
				if (bag != null) {
					if (bag[drawI] != null && bag[drawI].id > 0) {
						GameManager.drawItem(g, x + 2, drawY + 4, bag[drawI].itemImageId, 0, bag[drawI].quality);
					} else {
						g.setClip(x + 2, y, clipw, h);
						L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
						drawY += 25;
						continue;
					}
				}
				g.setColor(color);
				g.setClip((bag != null ? 16 : 0) + (x + 2), y, clipw, h);
				L9GameUtil.drawMyString(g, str, ((bag != null ? 16 : 0) + (x + 2)) - offsetX, drawY, 20, 0, color, 0);
				if (str2 != null) {
					if (bag != null) {
						int offsetMoneyType = 0;
						GameManager.drawClipImage(g, Menu.menuImg[36], x + w - 2 - 12, drawY + 5, 26, offsetMoneyType, 12,
								14);
						GameManager.drawNumber(g, x + w - 2 - 12 - 1, drawY + 9, String.valueOf(str2), -1, 0);
					} else {
						// The second column is right-aligned: its width is measured and it ends 2
						// px inside the right edge.
						int tempw = L9GameUtil.font1.stringWidth(str2);
						g.setClip(x + w - 2 - tempw, y, tempw + 2, h);
						L9GameUtil.drawMyString(g, str2, x + w - 2 - tempw, drawY, 20, 0, color, 0);
					}
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 25;
		}
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			// The scroll bar sits on the frame's right edge, 4 px shorter than the frame.
			GameManager.drawScorllLine(g, x + w, y + 2, 4, h - 4, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}
	}

	/**
	 * Name of server 1, the entry that paintUIFrame_cdl tags as recommended.
	 */
	public String getTuijian()
	{
		return GameManager.serverNames[1];
	}

	/**
	 * Name of server 0, the entry that paintUIFrame_cdl tags as last login.
	 */
	public String getShangci()
	{
		return GameManager.serverNames[0];
	}

	/**
	 * Server list: hit areas and drawn rows are both 55 px apart, so taps line up with drawn rows.
	 */
	public void paintUIFrame_cdl(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		scrollRowsSelectViewMax = h / 25;
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax())
				break;
			if (scrollRowsSelect == i && canSelect) {
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				// The cursor row gets a highlight image at x+100, drawn with the clip opened to
				// the whole screen.
				g.drawImage(GameManager.mainMenuImgs[173], x + 100, scrollRowsSelect * 55 + y, 20);
			}
			// Selection uses the pointer press, not its release, over a strip that starts at x+75
			// and is 95 px narrower than w. A press on the cursor row simulates key code 0x100000.
			if (canSelect && GameManager.is_pointerPressed(x + 75, i * 55 + y, w - 95, 55)) {
				if (scrollRowsSelect != i)
					scrollRowsSelect = i;
				else
					GameManager.key_simulate_g_press(0x100000);
			}
			String str = null;
			String str2 = null;
			int clipw = w - 4;
			int color = 0xffffff;
			if (user != null) {
				if (user[drawI] != null) {
					str = user[drawI].name;
					str2 = (new StringBuilder()).append(user[drawI].lv).append("级 ").toString();
					if (type == 1) {
						str2 = (new StringBuilder()).append(str2).append(Consts.STRING_FAMILYJOB[user[drawI].familyJob])
								.toString();
						str2 = (new StringBuilder()).append(str2).append("(").append(Consts.STRING_JOB_1[user[drawI].job])
								.append(")").toString();
					} else {
						str2 = (new StringBuilder()).append(str2).append(Consts.STRING_JOB[user[drawI].job]).toString();
					}
					if (user[drawI].online == 0)
						color = 0x999999;
					clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			} else if (bag != null) {
				if (bag[drawI] != null) {
					str = bag[drawI].getName();
					str2 = String.valueOf(bag[drawI].itemPrice);
					clipw -= 16;
					clipw -= str2.length() * 8 + 4 + 12;
					color = Menu.getEquipColor(bag[drawI].quality);
				}
			} else {
				str = scrollRowsSelectString[drawI];
				if (scrollRowsSelectString2 != null) {
					str2 = scrollRowsSelectString2[drawI];
					if (str2 != null)
						clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
				System.out.println("str = " + str + "drawI =" + drawI);
			}
			if (str != null) {
				int offsetX = 0;
				if (scrollRowsSelect == i) {
					offsetX = moveTick << 1;
					if (offsetX < 0) {
						offsetX = 0;
					} else {
						int offsetX2 = offsetX;
						int maxMove = L9GameUtil.font1.stringWidth(str) - clipw;
						if (maxMove <= 0)
							offsetX = 0;
						else if (offsetX > maxMove) {
							offsetX = maxMove;
							if (offsetX2 > maxMove + 20)
								moveTick = -10;
						}
					}
				}
				g.setColor(color);
				g.setClip((bag != null ? 16 : 0) + (x + 2), y, clipw, h);
				// The name starts at x+160, or x+176 for bag rows, minus the marquee offset.
				L9GameUtil.drawMyString(g, str, ((bag != null ? 16 : 0) + (x + 50)) - offsetX + 110, drawY, 20, 0, color, 0);
				if (str2 != null) {
					if (bag != null) {
						int offsetMoneyType = 0;
						GameManager.drawClipImage(g, Menu.menuImg[36], x + w - 2 - 12, drawY + 5, 26, offsetMoneyType, 12,
								14);
						GameManager.drawNumber(g, x + w - 2 - 12 - 1, drawY + 9, String.valueOf(str2), -1, 0);
					} else {
						int tempw = L9GameUtil.font1.stringWidth(str2);
						// The status column opens the clip to the whole screen. str2 is not drawn
						// as text; it picks the colour of a 20 px square inside a white 23 px
						// outline, placed relative to the width of str2.
						g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

						// 服务器状态色块
						g.setColor(0xffffff);
						g.drawRect(x + w - tempw - 300 - 2, drawY + 4 - 2, 23, 23);

						// Four status strings map to green, orange, red and grey. Any other value
						// keeps the white used for the outline, so the square fills white.
						if (str2.equals("畅通"))
							g.setColor(0x0BFF00);
						else if (str2.equals("繁忙"))
							g.setColor(0xFF9600);
						else if (str2.equals("火爆"))
							g.setColor(0xF01313);
						else if (str2.equals("维护"))
							g.setColor(0x7F7F7F);
						g.fillRect(x + w - tempw - 300, drawY + 4, 20, 20);

						// Servers 0 and 1 carry the last-login and recommended tags, whatever
						// the scroll position.
						if (drawI == 0) {
							L9GameUtil.drawMyString(g, "上次登陆", x + w - tempw - 60, drawY + 2, 17, 0, 0xff00, 0);
						}
						if (drawI == 1) {
							L9GameUtil.drawMyString(g, "新区推荐", x + w - tempw - 60, drawY + 2, 17, 0, 0xff0000, 0);
						}
					}
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 55;
		}
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax)
			GameManager.drawScorllLine(g, x + w, y + 2, 4, h - 4, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
	}

	/**
	 * Draws up to six string columns at caller-given x positions with a 50 px row pitch. A
	 * translucent strip goes under every row, style 2 under the cursor row, and a press on another
	 * row moves the cursor and clears buttonID. Columns one to five scroll through
	 * drawScorllWordEffect, and column six is a button labelled with str6.
	 */
	public void paintUIFrameGongHui(Graphics g, int x, int x2, int x3, int x4, int x5, int x6, int y, int w, int h,
			boolean canSelect)
	{
		// Row count comes from the same 50 px pitch the rows are drawn at, so rows stay within
		// h.
		scrollRowsSelectViewMax = h / 50;
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax()) {
				break;
			}
			Menu.fillAlphaBg(g, x, y + i * 50, w, 25, 0);
			if (scrollRowsSelect == i && canSelect) {
				Menu.fillAlphaBg(g, x, y + scrollRowsSelect * 50, w, 25, 2);
			}
			if (canSelect && GameManager.is_pointerPressed(x, i * 50 + y, w, 25)) {
				if (scrollRowsSelect != i) {
					scrollRowsSelect = i;
					// Clearing buttonID on a row change keeps a button index recorded for the
					// previous row from being read as a new click.
					buttonID = -1;
					System.out.println("UiListFrame 点击申请");
				}
			}

			String str = null;
			String str2 = null;
			String str3 = null;
			String str4 = null;
			String str5 = null;
			String str6 = null;
			// 每列文字的显示宽度
			int stardard_w = L9GameUtil.FONT_WIDTH;
			int clipwCol1 = stardard_w * 6;
			int clipwCol2 = stardard_w * 6;
			int clipwCol3 = stardard_w * 6;
			int clipwCol4 = stardard_w * 6;
			int clipwCol5 = stardard_w * 6;
			int clipwCol6 = stardard_w * 2;
			if (scrollRowsSelectString != null)
				str = scrollRowsSelectString[drawI];
			if (scrollRowsSelectString2 != null)
				str2 = scrollRowsSelectString2[drawI];
			if (scrollRowsSelectString3 != null)
				str3 = scrollRowsSelectString3[drawI];
			if (scrollRowsSelectString4 != null)
				str4 = scrollRowsSelectString4[drawI];
			if (scrollRowsSelectString5 != null)
				str5 = scrollRowsSelectString5[drawI];
			if (scrollRowsSelectString6 != null)
				str6 = scrollRowsSelectString6[drawI];
			// 调用滚动特效函数
			if (str != null) {
				// Only the cursor row animates; the other rows are drawn from their left edge.
				if (scrollRowsSelect == i) {
					drawScorllWordEffect(g, str, x, drawY, clipwCol1, h, 0xffffff, true, -1);
				} else {
					drawScorllWordEffect(g, str, x, drawY, clipwCol1, h, 0xffffff, false, -1);
				}
			}

			if (str2 != null) {
				if (scrollRowsSelect == i) {
					drawScorllWordEffect(g, str2, x2, drawY, clipwCol2, h, 0xffffff, true, -1);
				} else {
					drawScorllWordEffect(g, str2, x2, drawY, clipwCol2, h, 0xffffff, false, -1);
				}
			}

			if (str3 != null) {
				if (scrollRowsSelect == i) {
					drawScorllWordEffect(g, str3, x3, drawY, clipwCol3, h, 0xffffff, true, -1);
				} else {
					drawScorllWordEffect(g, str3, x3, drawY, clipwCol3, h, 0xffffff, false, -1);
				}
			}

			if (str4 != null) {
				if (scrollRowsSelect == i) {
					drawScorllWordEffect(g, str4, x4, drawY, clipwCol4, h, 0xffffff, true, -1);
				} else {
					drawScorllWordEffect(g, str4, x4, drawY, clipwCol4, h, 0xffffff, false, -1);
				}
			}

			if (str5 != null) {
				if (scrollRowsSelect == i) {
					drawScorllWordEffect(g, str5, x5, drawY, clipwCol5, h, 0xffffff, true, -1);
				} else {
					drawScorllWordEffect(g, str5, x5, drawY, clipwCol5, h, 0xffffff, false, -1);
				}
			}

			if (str6 != null) {
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				// When Menu.drawJnmoButton returns 1, the field records getUIFrameSelectIdx(), the
				// cursor row's absolute index, for getButtonId. The local variable of the same
				// name shadows that field.
				int buttonID = Menu.drawJnmoButton(g, Menu.menuImg[68], str6, x6, drawY - 4, true, 3);
				if (buttonID == 1) {
					this.buttonID = getUIFrameSelectIdx();
					System.out.println("UILISTFRAME- buttonID=" + this.buttonID);
				}
			}
			else if (str == null && str2 == null && str3 == null && str4 == null && str5 == null && str6 == null) {
				g.setClip(x + 2, y, w - 4, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, 0xffffff, 0);
			}
			drawY += 50;
		}
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			// The scroll bar is placed 100 px inside the right edge.
			GameManager.drawScorllLine(g, x + w - 100, y + 2, 4, h - 4, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}
	}

	/**
	 * Draws one clipped text cell. When start is true it slides by the shared marquee offset,
	 * using the same rule as the list rows but measured against scroll_limitW; when start is false
	 * the offset stays 0. command_id -1 draws plain text. Values 1 or 2 first draw one third of
	 * menu image 68, the second or first third respectively, shifted left by a ninth of the image
	 * width. Because moveTick is shared, the column whose overflow ends first resets the timer for
	 * all columns of the row.
	 */
	private void drawScorllWordEffect(Graphics g, String str, int x, int y, int scroll_limitW, int h, int color,
			boolean start, int command_id)
	{
		int offsetX = 0;
		if (start) {
			offsetX = moveTick << 1;
			if (offsetX < 0) {
				offsetX = 0;
			} else {
				int offsetX2 = offsetX;
				int maxMove = L9GameUtil.font1.stringWidth(str) - scroll_limitW;
				if (maxMove <= 0) {
					offsetX = 0;
				} else if (offsetX > maxMove) {
					offsetX = maxMove;
					if (offsetX2 > maxMove + 20) {
						moveTick = -10;
					}
				}
			}
			if (command_id == -1) {
				g.setColor(color);
				g.setClip(x + 2, y, scroll_limitW, h);
				L9GameUtil.drawMyString(g, str, x + 2 - offsetX, y, 20, 0, color, 0);
			} else {
				int uilistbgW = Menu.menuImg[68].getWidth() / 3;
				if (command_id == 1) {
					GameManager.drawClipImage(g, Menu.menuImg[68], x - uilistbgW / 3, y - 4,
							Menu.menuImg[68].getWidth() / 3, 0, Menu.menuImg[68].getWidth() / 3,
							Menu.menuImg[68].getHeight());
				} else if (command_id == 2) {
					GameManager.drawClipImage(g, Menu.menuImg[68], x - uilistbgW / 3, y - 4, 0, 0,
							Menu.menuImg[68].getWidth() / 3, Menu.menuImg[68].getHeight());
				}
				g.setColor(color);
				g.setClip(x + 2, y, scroll_limitW, h);
				L9GameUtil.drawMyString(g, str, x + 2 - offsetX, y, 20, 0, color, 0);
			}
		} else {
			if (command_id == -1) {
				g.setColor(color);
				g.setClip(x + 2, y, scroll_limitW, h);
				L9GameUtil.drawMyString(g, str, x + 2 - offsetX, y, 20, 0, color, 0);
			} else {
				int uilistbgW = Menu.menuImg[68].getWidth() / 3;
				if (command_id == 1) {
					GameManager.drawClipImage(g, Menu.menuImg[68], x - uilistbgW / 3, y - 4,
							Menu.menuImg[68].getWidth() / 3, 0, Menu.menuImg[68].getWidth() / 3,
							Menu.menuImg[68].getHeight());
				} else if (command_id == 2) {
					GameManager.drawClipImage(g, Menu.menuImg[68], x - uilistbgW / 3, y - 4, 0, 0,
							Menu.menuImg[68].getWidth() / 3, Menu.menuImg[68].getHeight());
				}
				g.setColor(color);
				g.setClip(x + 2, y, scroll_limitW, h);
				L9GameUtil.drawMyString(g, str, x + 2 - offsetX, y, 20, 0, color, 0);
			}
		}
	}

	/**
	 * Draws guild members at a 25 px pitch. After the name come level, job, contribution, family
	 * position and online status at 90, 130, 180, 230 and 270 px from x, each clipped to its own
	 * text width. In string mode only the name and the second column are filled.
	 */
	public void PaintUiFrameGongHuiMember(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;

		scrollRowsSelectViewMax = h / 25;
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i; // 显示项目的索引
			if (i >= getScrollRowsSelectMax()) {
				break;
			}
			// A style 0 translucent strip goes under every row, and a style 2 strip goes under the
			// cursor row.
			Menu.fillAlphaBg(g, x, y + i * 25, w, 25, 0);
			if (scrollRowsSelect == i && canSelect) {
				Menu.fillAlphaBg(g, x, y + scrollRowsSelect * 25, w, 25, 2);
			}
			if (canSelect && GameManager.is_pointerReleased(x, i * 25 + y, w, 25)) {
				if (scrollRowsSelect != i) {
					scrollRowsSelect = i;
				} else {
					GameManager.key_simulate_g_press(0x100000);
				}
			}
			String str = null; // 名字
			String str2 = null; // 等级
			String str3 = null; // 职业
			String str5 = null; // 职位
			String str6 = null; // 在线
			int clipw = w - 4;
			int color = 0xffffff;
			if (user != null) {
				if (user[drawI] != null) {
					str = user[drawI].name;
					str2 = (new StringBuilder()).append(user[drawI].lv).append("级 ").toString();
					if (type == 1) {
						// Type 1 adds the family position column. Both types read the job from the
						// same table.
						str3 = Consts.STRING_JOB_1[user[drawI].job];
						str5 = Consts.STRING_FAMILYJOB[user[drawI].familyJob];
					} else {
						str3 = Consts.STRING_JOB_1[user[drawI].job];
					}
					if (user[drawI].online == 0) {
						color = 0x999999;
						str6 = "离线";
					} else {
						str6 = "在线";
					}
				}
			} else {
				str = scrollRowsSelectString[drawI];
				if (scrollRowsSelectString2 != null) {
					str2 = scrollRowsSelectString2[drawI];
					if (str2 != null)
						clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			}
			if (str != null) {
				int offsetX = 0;
				if (scrollRowsSelect == i) {
					offsetX = moveTick << 1;
					if (offsetX < 0) {
						offsetX = 0;
					} else {
						int offsetX2 = offsetX;
						int maxMove = L9GameUtil.font1.stringWidth(str) - clipw;
						if (maxMove <= 0) {
							offsetX = 0;
						} else if (offsetX > maxMove) {
							offsetX = maxMove;
							if (offsetX2 > maxMove + 20) {
								moveTick = -10;
							}
						}
					}
				}

				g.setColor(color);
				g.setClip(x + 2, y, clipw, h);
				/*名字*/
				L9GameUtil.drawMyString(g, str, (x + 2) - offsetX, drawY, 20, 0, color, 0);
				int[] offX = new int[5];
				offX[0] = 90;
				offX[1] = 130;
				offX[2] = 180;
				offX[3] = 230;
				offX[4] = 270;
				/*1。等级*/
				if (str2 != null) {
					int tempw = L9GameUtil.font1.stringWidth(str2);
					g.setClip(offX[0] + x, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str2, x + offX[0], drawY, 20, 0, color, 0);
				}
				/*2。职业*/
				if (str3 != null) {
					int tempw = L9GameUtil.font1.stringWidth(str3);
					g.setClip(offX[1] + x, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str3, x + offX[1], drawY, 20, 0, color, 0);

				}

				// The contribution column shows Menu.familyYourContribute, the same value on every
				// row that has a name.
				String loveNum = (new StringBuilder()).append(Menu.familyYourContribute).toString();
				int tempw = L9GameUtil.font1.stringWidth(loveNum);
				g.setClip(offX[2] + x, y, tempw + 2, h);
				L9GameUtil.drawMyString(g, loveNum, x + offX[2], drawY, 20, 0, color, 0);
				/*3。职位*/
				if (str5 != null) {
					tempw = L9GameUtil.font1.stringWidth(str5);
					g.setClip(offX[3] + x, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str5, x + offX[3], drawY, 20, 0, color, 0);

				}
				/*4。在线*/
				if (str6 != null) {
					tempw = L9GameUtil.font1.stringWidth(str6);
					g.setClip(offX[4] + x, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str6, x + offX[4], drawY, 20, 0, color, 0);
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 25;
		}

		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, x + w - 100, y + 2, 4, h - 4, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}
	}

	/**
	 * Draws three event rows at a 100 px pitch. Each row has an icon chosen by the first column,
	 * three text columns and, where the fifth column is set, a join button. A tap selects the row,
	 * and pointer scroll and fling distances build up in sum_offset_y.
	 */
	public void PaintUiFrameGongHuiHuoDong(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;
		Menu.drawTestBianKuang(g, x, y, w, h);
		int offy = L9Device.is_pointerScrollY(x, y, w, Consts.SCREEN_HEIGHT);
		if (offy != 0) {
			sum_offset_y += offy;
		}
		offy = L9Device.is_pointerFlingY(x, y, w, Consts.SCREEN_HEIGHT);
		if (offy != 0) {
			sum_offset_y += offy;
		}

		// The summed scroll and fling deltas are clamped between 0 and the item count. With 5
		// items, a running total of 7 becomes 5 and a negative one becomes 0.
		int dis = getScrollRowsSelectMax();
		if (sum_offset_y > (dis > 0 ? dis : 0)) {
			sum_offset_y = (dis > 0 ? dis : 0);
		}
		if (sum_offset_y < 0) {
			sum_offset_y = 0;
		}

		scrollRowsSelectViewMax = 3;
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax()) {
				break;
			}
			// Tap areas are 75 px tall and start 4 px below the top of each 100 px slot, matching
			// the highlight drawn for the cursor row.
			if (canSelect && GameManager.is_pointerReleased(x, y + 4 + i * 25 * 4, w - 30, 75)) {
				scrollRowsSelect = i;
			}

			String str2 = null;
			String str3 = null;
			String str4 = null;
			String str5 = null;
			int clipw = w - 4;
			int color = 0xffffff;
			// Every visible row needs the first column. It holds the icon number, not display
			// text.
			String str = scrollRowsSelectString[drawI];
			if (scrollRowsSelectString2 != null) {
				str2 = scrollRowsSelectString2[drawI];
				if (str2 != null) {
					clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			}
			if (scrollRowsSelectString3 != null) {
				str3 = scrollRowsSelectString3[drawI];
			}
			if (scrollRowsSelectString4 != null) {
				str4 = scrollRowsSelectString4[drawI];
			}
			if (scrollRowsSelectString5 != null) {
				str5 = scrollRowsSelectString5[drawI];
			}
			if (str != null) {
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				if (scrollRowsSelect == i && canSelect) {
					Menu.fillAlphaBg(g, x, y + 4 + scrollRowsSelect * 25 * 4, w - 30, 75, 2);
				}
				// The first column has to parse as an integer from 1 to 5, the size of
				// img_uiListIcon set in the constructor. Integer.parseInt throws
				// NumberFormatException on anything else, and a number outside that range throws
				// ArrayIndexOutOfBoundsException.
				int icon_id = Integer.parseInt(str);

				g.setColor(color);
				g.setClip(x + 2, y, clipw, h);
				g.drawImage(img_uiListIcon[icon_id - 1], x + 20, drawY + 5, 20);

				int[] offX = new int[4];
				offX[0] = 130;
				offX[1] = 220;
				offX[2] = 360;
				offX[3] = 500;
				if (str2 != null) {
					int tempw = L9GameUtil.font1.stringWidth(str2);
					g.setClip(offX[0] + x, y, tempw + 2, h);
					// Text columns sit 30 px below the row top, beside the icon.
					L9GameUtil.drawMyString(g, str2, x + offX[0], drawY + 30, 20, 0, color, 0);
				}

				if (str3 != null) {
					int tempw = L9GameUtil.font1.stringWidth(str3);
					g.setClip(offX[1] + x, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str3, x + offX[1], drawY + 30, 20, 0, color, 0);
				}

				if (str4 != null) {
					int tempw = L9GameUtil.font1.stringWidth(str4);
					g.setClip(offX[2] + x, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str4, x + offX[2], drawY + 30, 20, 0, color, 0);
				}

				if (str5 != null) {
					L9GameUtil.font1.stringWidth(str5);
					// The fifth column only decides whether the button is shown; the button label
					// is fixed.
					int buttonID = Menu.drawJnmoButton(g, Menu.menuImg[68], "参加", x + offX[3], drawY + 30 - 2,
							true, 3);
					if (buttonID == 1) {
						System.out.println("第" + (scrollRowsSelect + scrollRowsSelectStart) + "按钮被按下");
					}
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY + 20, 20, 0, color, 0);
			}
			drawY += 25 * 4;
		}
		// Outlines the whole frame in red on top of the rows.
		g.setColor(0xff0000);
		g.drawRect(x, y, w, h);
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, x + w - 20, y + 2, 4, h - 4, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}

	}

	/**
	 * Pointer Y from the last press on a ShenTan row, -1 before any press. Upward drag distances
	 * are measured from it.
	 */
	private int Old_pointerY = -1, Now_pointerY = -1;
	float pressTime = 0, realseTime = 0;
	float px = 0, py = 0;
	float rx = 0, ry = 0;
	float mx = 0, my = 0;
	float va = 0;
	float v0 = 0;
	/**
	 * Set by a press on a ShenTan row and cleared by a release inside the frame. Holding the
	 * pointer shifts the rows only while it is set.
	 */
	private boolean start_roll = false;

	/**
	 * Draws three contribution rows at a 100 px pitch. Each row is a bordered 80 px box with an
	 * icon, four text columns from 150 to 420 px and, where the sixth column is set, a button.
	 * Dragging upward after pressing a row draws the rows shifted up by the distance moved; a
	 * downward drag leaves them in place.
	 */
	public void PaintUiFrameGongHuiShenTan(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{

		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;
		// The drag check runs before the row loop, so it uses the press Y stored by an earlier
		// frame.
		if (canSelect) {
			if (start_roll) {
				if (GameManager.is_pointerHold(x, y + 4, w - 30, h))
				{
					if (start_roll) {
						int tempy = GameManager.getPointerHoldY();
						System.out.println("按住的差值Old_pointerY-tempy==================================" + (Old_pointerY - tempy));
						// An upward drag, with hold Y at or above the press Y, moves drawY by the
						// negative difference. For example, a press at 300 and a hold at 260 draw
						// the rows 40 px higher.
						if ((Old_pointerY - tempy) >= 0)  //向上滑动
						{
							drawY += tempy - Old_pointerY;
						}
						if ((tempy - Old_pointerY) >= 0)   //向下滑动
						{
						}

					}
				}
			}
		}
		scrollRowsSelectViewMax = 3;
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax()) {
				break;
			}
			// 按下某一行时记录按下的坐标
			if (GameManager.is_pointerPressed(x, y + 4 + i * 25 * 4, w - 30, 75)) {
				Old_pointerY = GameManager.getPointerPressedY();
				System.out.println("按下的老坐标=========================" + Old_pointerY);
				start_roll = true;
				scrollRowsSelect = i;
			}
			// A release anywhere in the list area ends the drag and clears count. Row presses
			// above are handled even when canSelect is false.
			if (canSelect && GameManager.is_pointerReleased(x, y + 4, w - 30, h)) {
				start_roll = false;
				count = 0;
			}
			if (canSelect) {
				GameManager.is_pointerReleased(x, y + 4 + i * 25 * 4, w - 30, 75);
			}
			String str2 = null;
			String str3 = null;
			String str4 = null;
			String str5 = null;
			String str6 = null;
			int clipw = w - 4;
			int color = 0xffffff;
			String str = scrollRowsSelectString[drawI];
			if (scrollRowsSelectString2 != null) {
				str2 = scrollRowsSelectString2[drawI];
			}
			if (scrollRowsSelectString3 != null) {
				str3 = scrollRowsSelectString3[drawI];
			}
			if (scrollRowsSelectString4 != null) {
				str4 = scrollRowsSelectString4[drawI];
			}
			if (scrollRowsSelectString5 != null) {
				str5 = scrollRowsSelectString5[drawI];
			}
			if (scrollRowsSelectString6 != null) {
				str6 = scrollRowsSelectString6[drawI];
			}
			g.setColor(0xffff00);
			g.drawRect(x, y, w - 4, h);
			if (str != null) {
				// The current clip is read back and outlined in orange, 5 px up and left, before
				// the row box is drawn.
				int clipx = g.getClipX();
				int clipy = g.getClipY();
				int clipww = g.getClipWidth();
				int cliph = g.getClipHeight();

				g.setColor(0xffcc00);
				g.drawRect(clipx - 5, clipy - 5, clipww - 5, cliph - 5);
				Menu.drawBianKuang(g, Menu.menuImg[124], Menu.menuImg[125],
						Menu.menuImg[126], x, drawY, w - 30, 80, 1, 0x0e1b2d);
				if (scrollRowsSelect == i && canSelect) {
					Menu.fillAlphaBg(g, x, y + 4 + scrollRowsSelect * 25 * 4, w - 30, 75, 2);
				}
				// Same icon rule as the event list: the first column has to be a number from 1 to
				// 5.
				int icon_id = Integer.parseInt(str);

				g.setColor(color);
				g.setClip(x + 2, y, clipw, h);
				g.drawImage(img_uiListIcon[icon_id - 1], x + 20, drawY + 5, 20);

				int[] offX = new int[5];
				offX[0] = 150;
				offX[1] = 250;
				offX[2] = 360;
				offX[3] = 420;
				offX[4] = 500;
				if (str2 != null) {
					L9GameUtil.font1.stringWidth(str2);
					L9GameUtil.drawMyString(g, str2, x + offX[0], drawY + 30, 20, 0, color, 0);
				}

				if (str3 != null) {
					L9GameUtil.font1.stringWidth(str3);
					L9GameUtil.drawMyString(g, str3, x + offX[1], drawY + 30, 20, 0, color, 0);
				}

				if (str4 != null) {
					L9GameUtil.font1.stringWidth(str4);
					L9GameUtil.drawMyString(g, str4, x + offX[2], drawY + 30, 20, 0, color, 0);
				}

				if (str5 != null) {
					L9GameUtil.font1.stringWidth(str5);
					L9GameUtil.drawMyString(g, str5, x + offX[3], drawY + 30, 20, 0, color, 0);
				}
				if (str6 != null) {
					int buttonID = Menu.drawJnmoButton(g, Menu.menuImg[68], "奉献", x + offX[4], drawY + 30 - 2,
							true, 3);
					if (buttonID == 1) {
						System.out.println("第" + getUIFrameSelectIdx() + "按钮被按下");
					}
				}

				// The clip left by the icon drawing is outlined in red, 30 px narrower.
				int clipx1 = g.getClipX();
				int clipy1 = g.getClipY();
				int clipww1 = g.getClipWidth();
				int cliph1 = g.getClipHeight();
				g.setColor(0xff0000);
				g.drawRect(clipx1, clipy1, clipww1 - 30, cliph1);
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY + 20, 20, 0, color, 0);
			}
			drawY += 25 * 4;
		}
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, x + w - 20, y + 2, 4, h - 4, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}
	}

	/**
	 * Draws four application rows at a 75 px pitch. Each row is a bordered 50 px box with up to
	 * three text columns at x+32, x+122 and x+202. A tap selects the row, and there is no
	 * second-tap action.
	 */
	public void PaintUiFrameGongHuiShenQing(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;

		scrollRowsSelectViewMax = 4;
		g.setColor(0xff0000);
		g.drawRect(x, y, w, h);
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax()) {
				break;
			}
			// Hit areas are 50 px tall and start 4 px below the top of each 75 px slot.
			if (canSelect && GameManager.is_pointerReleased(x, y + 4 + i * 25 * 3, w - 30, 50)) {
				scrollRowsSelect = i;
			}
			String str2 = null;
			String str3 = null;
			int clipw = w - 4;
			int color = 0xffffff;
			String str = scrollRowsSelectString[drawI];
			if (scrollRowsSelectString2 != null)
				str2 = scrollRowsSelectString2[drawI];
			if (scrollRowsSelectString3 != null)
				str3 = scrollRowsSelectString3[drawI];
			if (str != null) {
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				Menu.drawBianKuang(g, Menu.menuImg[124], Menu.menuImg[125],
						Menu.menuImg[126], x + 2, drawY, w - 30, 50, 1, 0x0e1b2d);

				if (scrollRowsSelect == i && canSelect) {
					Menu.fillAlphaBg(g, x, y + 4 + scrollRowsSelect * 25 * 3, w - 30, 50, 2);
				}
				g.setClip(x + 2 + 30, y, clipw, h);
				L9GameUtil.drawMyString(g, str, x + 2 + 30, drawY + 5 + 12, 20, 0, color, 0);
				if (str2 != null) {
					int tempw = L9GameUtil.font1.stringWidth(str2);
					g.setClip(x + 2 + 120, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str2, x + 2 + 120, drawY + 5 + 12, 20, 0, color, 0);
				}

				if (str3 != null) {
					int tempw = L9GameUtil.font1.stringWidth(str3);
					g.setClip(x + 2 + 200, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str3, x + 2 + 200, drawY + 5 + 12, 20, 0, color, 0);
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 25 * 3;
		}
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, x + w - 10, y + 2, 4, h - 4, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}
	}

	/**
	 * Draws six ranking rows at a 36 px pitch over label backgrounds. A single tap both selects
	 * the row and simulates key code 0x10000, unlike the lists that need a second tap. The cursor
	 * row's name is drawn in colour 0xeecc and the others in white, and the second column is
	 * right-aligned.
	 */
	public void paintUIFrameSheJiaoRank(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;

		scrollRowsSelectViewMax = 6;
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax()) {
				break;
			}

			// The label background is 120 px wide whatever w is.
			GameManager.menu.paintTopLableBgNew(g, Menu.menuImg[187], x, y + i * 36, 120);
			if (scrollRowsSelect == i) {
			}
			if (canSelect && GameManager.is_pointerReleased(x, i * 36 + y, w, 25)) {
				scrollRowsSelect = i;
				GameManager.key_simulate_g_press(0x10000);
			}
			String str = null;
			String str2 = null;
			int clipw = w - 4;
			int color = 0xffffff;
			str = scrollRowsSelectString[drawI];
			if (scrollRowsSelectString2 != null) {
				str2 = scrollRowsSelectString2[drawI];
				if (str2 != null) {
					clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			}

			if (str != null) {
				int offsetX = 0;
				if (scrollRowsSelect == i) {
					offsetX = moveTick << 1;
					if (offsetX < 0) {
						offsetX = 0;
					} else {
						int offsetX2 = offsetX;
						int maxMove = L9GameUtil.font1.stringWidth(str) - clipw;
						if (maxMove <= 0) {
							offsetX = 0;
						} else if (offsetX > maxMove) {
							offsetX = maxMove;
							if (offsetX2 > maxMove + 20) {
								moveTick = -10;
							}
						}
					}
				}
				g.setClip(x + 2, y, clipw, h);
				{
					if (scrollRowsSelect == i) {
						color = 0xeecc;
						L9GameUtil.drawMyString(g, str, (x + 2) - offsetX + 14, drawY + 5, 20, 0, color, 0);
					} else {
						color = 0xffffff;
						L9GameUtil.drawMyString(g, str, (x + 2) - offsetX + 14, drawY + 5, 20, 0, color, 0);
					}
				}

				if (str2 != null) {
					int tempw = L9GameUtil.font1.stringWidth(str2);
					g.setClip(x + w - 2 - tempw, y, tempw + 2, h);
					L9GameUtil.drawMyString(g, str2, x + w - 2 - tempw, drawY, 20, 0, color, 0);
				}
			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 36;
		}
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, x + w, y + 2, 4, h - 4, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}
	}

	/**
	 * Draws up to eight ranking rows at a 30 px pitch: the rank number drawI+1, the name centred
	 * in 140 px, two value columns and a button per row. A first tap selects a row and clears
	 * buttonID, and a tap on the cursor row simulates key code 0x10000. A button press stores the
	 * cursor row's absolute index for getButtonId.
	 */
	public void paintUIFrameSheJiaoRank2(Graphics g, int x, int y, int w, int h, boolean canSelect)
	{
		int drawY = y + Menu.MENU_STRINGFRAME_FONTHEIGHT_OFFSET;

		scrollRowsSelectViewMax = 8;
		for (int i = 0; i < scrollRowsSelectViewMax; i++) {
			int drawI = scrollRowsSelectStart + i;
			if (i >= getScrollRowsSelectMax()) {
				break;
			}
			if (scrollRowsSelect == i && canSelect) {
				Menu.fillAlphaBg(g, x + 8, y + scrollRowsSelect * 30, w - 16, 25, 2);
			}
			//如果被点中了
			if (canSelect && GameManager.is_pointerReleased(x, i * 30 + y, w, 25)) {
				if (scrollRowsSelect != i) { //选中别的
					scrollRowsSelect = i;
					buttonID = -1;
					System.out.println("按在选项上     没按BUTTON 值为-1");
				} //选中以后
                else {
					GameManager.key_simulate_g_press(0x10000);
				}
			}
			String str = null;
			String str2 = null;
			String str3 = null;
			int clipw = w - 4;
			int color = 0xffffff;
			str = scrollRowsSelectString[drawI];
			if (scrollRowsSelectString2 != null) {
				str2 = scrollRowsSelectString2[drawI];
				if (str2 != null) {
					clipw -= L9GameUtil.font1.stringWidth(str2) + 4;
				}
			}
			if (scrollRowsSelectString3 != null) {
				str3 = scrollRowsSelectString3[drawI];
				if (str3 != null) {
					clipw -= L9GameUtil.font1.stringWidth(str3) + 4;
				}
			}
			if (str != null) {
				// The name is centred and drawn without the marquee offset. The offset is worked
				// out only so that moveTick still resets when its cycle ends.
				if (scrollRowsSelect == i) {
					int offsetX = moveTick << 1;
					if (offsetX < 0) {
						offsetX = 0;
					}
					int offsetX2 = offsetX;
					int maxMove = L9GameUtil.font1.stringWidth(str) - clipw;
					if (maxMove > 0 && offsetX > maxMove && offsetX2 > maxMove + 20) {
						moveTick = -10;
					}
				}
				g.setColor(color);
				// 序号
				g.setClip(x + 40, y, 60, h);
				// Rank numbers are 1-based absolute positions: with the window start at 8, the
				// first visible row shows 9.
				g.drawString((drawI + 1) + "", x + 40, drawY, 20);
				g.setClip((bag != null ? 16 : 0) + (x + 2) + 80, y, clipw, h);
				Menu.drawStrCenter(g, str, x + 2 + 80, drawY, 140, 0xffffff);

				if (str2 != null) {
					int tempw;
					// Column positions depend on the ranking type and the menu state. Type 0 in
					// menu state 100 uses x+212 and x+312, and every other case uses x+242 and
					// x+317.
					if (GameManager.rankTypeListSelect == 0) {
						if (Menu.menuState == 100)
						{
							int tempw1 = L9GameUtil.font1.stringWidth(str2);
							g.setClip(x + 2 + 210, y, tempw1 + 2, h);
							L9GameUtil.drawMyString(g, str2, x + 2 + 210, drawY, 20, 0, color, 0);
						} else {
							tempw = L9GameUtil.font1.stringWidth(str2);
							g.setClip(x + 2 + 240, y, tempw + 2, h);
							L9GameUtil.drawMyString(g, str2, x + 2 + 240, drawY, 20, 0, color, 0);
						}
					} else {
						tempw = L9GameUtil.font1.stringWidth(str2);
						g.setClip(x + 2 + 240, y, tempw + 2, h);
						L9GameUtil.drawMyString(g, str2, x + 2 + 240, drawY, 20, 0, color, 0);
					}
				}
				if (str3 != null) {
					int tempw;
					if (GameManager.rankTypeListSelect == 0) {
						if (Menu.menuState == 100) {
							int tempw1 = L9GameUtil.font1.stringWidth(str3);
							g.setClip(x + 2 + 310, y, tempw1 + 2, h);
							L9GameUtil.drawMyString(g, str3, x + 2 + 310, drawY, 20, 0, color, 0);
						} else {
							tempw = L9GameUtil.font1.stringWidth(str3);
							g.setClip(x + 2 + 315, y, tempw + 2, h);
							L9GameUtil.drawMyString(g, str3, x + 2 + 315, drawY, 20, 0, color, 0);
						}
					} else {
						tempw = L9GameUtil.font1.stringWidth(str3);
						g.setClip(x + 2 + 315, y, tempw + 2, h);
						L9GameUtil.drawMyString(g, str3, x + 2 + 315, drawY, 20, 0, color, 0);
					}
				}
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				// The per-row button has an empty label and is drawn with the clip opened to the
				// whole screen. Its press records getUIFrameSelectIdx(), the cursor row, not
				// drawI.
				int buttonID = Menu.drawJnmoButton(g, Menu.menuImg[129], "", x + 400, drawY, true, 2);
				if (buttonID == 1) {
					this.buttonID = getUIFrameSelectIdx();
					System.out.println("UILISTFRAME- buttonID=" + this.buttonID);
				}

			} else {
				g.setClip(x + 2, y, clipw, h);
				L9GameUtil.drawMyString(g, "空", x + 2, drawY, 20, 0, color, 0);
			}
			drawY += 30;
			GameManager.is_pointerScrollY(x, y, w, Consts.SCREEN_HEIGHT);
		}
		if (getScrollRowsSelectMax() > scrollRowsSelectViewMax) {
			GameManager.drawScorllLine(g, x + w - 10, y + 2, 4, h - 40, scrollRowsSelectViewMax,
					(getScrollRowsSelectMax() + scrollRowsSelectViewMax) - 1,
					scrollRowsSelect + scrollRowsSelectStart);
		}
	}

	/**
	 * Returns -1 until a row button is pressed in paintUIFrameGongHui or paintUIFrameSheJiaoRank2.
	 * init() and a tap on a different row in those lists set it back to -1.
	 */
	public int getButtonId()
	{
		return buttonID;
	}

	/**
	 * Sorts in place into ascending order by shifting larger values one slot right until temp
	 * fits; for example {5, 3, 4} becomes {3, 4, 5}. Arrays of length 0 or 1 are left unchanged.
	 * The init overloads rely on arr[0] ending up as the minimum.
	 */
	public static void insertionSort(int arr[])
	{
		for (int i = 1; i < arr.length; i++) {
			int temp = arr[i];
			int j = i - 1;
			while (j >= 0 && arr[j] > temp) {
				arr[j + 1] = arr[j];
				j--;
			}
			arr[j + 1] = temp;
		}
	}

	/**
	 * Starts with an empty list and five empty icon slots. moveTick keeps Java's default 0 until
	 * init or reset sets it to -10.
	 */
	public UiListFrame()
	{
		scrollRowsSelect = 0;
		scrollRowsSelectStart = 0;
		scrollRowsSelectMax = 0;
		scrollRowsSelectViewMax = 0;
		scrollRowsSelectString = null;
		scrollRowsSelectString2 = null;
		scrollRowsSelectString3 = null;
		scrollRowsSelectString4 = null;
		scrollRowsSelectString5 = null;
		scrollRowsSelectString6 = null;
		buttonID = -1;
		img_uiListIcon = new Image[5];
		currentPage = 1;
	}

	public void setScrollRowsSelectMax(int scrollRowsSelectMax) {
		this.scrollRowsSelectMax = scrollRowsSelectMax;
	}
	
	public int getScrollRowsSelectMax() {
		return scrollRowsSelectMax;
	}
	private int maxPage;
	/**
	 * Cursor row inside the visible window, from 0 to scrollRowsSelectViewMax-1. Add
	 * scrollRowsSelectStart to get the item index.
	 */
	private int scrollRowsSelect;
	/**
	 * Index of the item shown in the first visible row.
	 */
	private int scrollRowsSelectStart;
	/**
	 * Total number of rows, taken from the shortest data column or from the array length.
	 */
	private int scrollRowsSelectMax;
	/**
	 * Visible row count, written by whichever paint method ran last. updateUIFrame reads it, so
	 * key navigation starts working only after a paint.
	 */
	private int scrollRowsSelectViewMax;
	/**
	 * First string column. A null entry marks a string row as empty, and this column sets the
	 * bound for setSelectIdx and getUIFrameSelectIdx in string mode.
	 */
	public String scrollRowsSelectString[];
	/**
	 * Extra columns, read by row index alongside the first. A null column is skipped by the paint
	 * methods.
	 */
	private String scrollRowsSelectString2[];
	private String scrollRowsSelectString3[];
	private String scrollRowsSelectString4[];
	private String scrollRowsSelectString5[];
	private String scrollRowsSelectString6[];
	/**
	 * Absolute index recorded from the last row-button press, -1 when there is none.
	 */
	private int buttonID;
	/**
	 * Icons indexed by the parsed first column minus one in the event and contribution lists.
	 */
	private Image img_uiListIcon[];
	private int currentPage;
	
	/**
	 * Row format switch, where 1 selects the family-job display; see setJobType.
	 */
	public  byte type ;
	/**
	 * When set, player rows take precedence over bag and string data in getUIFrameSelectIdx,
	 * setSelectIdx and the paint methods that draw players.
	 */
	public  User [] user = null ;
	/**
	 * Bag rows, used when no user array is set.
	 */
	public  Bag [] bag = null ;
	public  Image img = null;
	public int drop_state_3 = 0;

	// 滚动的距离
	public int offset_y = 0;
	public int old_y = 0;
	/**
	 * Accumulated scroll distance of the event list, kept between 0 and the item count.
	 */
	public int sum_offset_y = 0;
	/**
	 * Marquee timer. updateUIFrame advances it, and it is reset to -10 on any cursor move and when
	 * a sliding name finishes its cycle.
	 */
	public int moveTick ;
	/**
	 * Current pointer Y of a drag in paintUIFrame, -1 when no drag is active.
	 */
	public int pointDragY=-1;
	/**
	 * Pointer Y where the current paintUIFrame drag began.
	 */
	public int pointDragYOld=-1;
	/**
	 * Last downward drag distance measured by paintUIFrame.
	 */
	public int scrollRowsSelectPointOffset=0;
	/**
	 * Cleared when a release ends a drag in PaintUiFrameGongHuiShenTan.
	 */
	private int count = 0;

}
