package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public static GameManager main = null;
	/**
	 * Half the spare height when the font is shorter than a 25-pixel row, else 0; e.g. a font
	 * height of 15 gives (25 - 15) >> 1 = 5, so text sits vertically centred in the row.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = (25 - L9GameUtil.FONT_HEIGHT) < 0 ? 0
			: (25 - L9GameUtil.FONT_HEIGHT) >> 1;
	public static Image[] menuImg = new Image[250];
	static public Bag select_bag = null;
	public static int drop_state_bus = 0;
	static public UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static UiQuestFrame tempQuestFrame = new UiQuestFrame();
	public static UiBasicFrame common_ListFrame;
	public static Bag descriptionItemBag;
	public static int renwu_label;
	public static String lastChatName;
	public static int lastChatUid;
	public static int chatIndex;
	public static byte businessState1;
	public static int businessstatus;
	public static int familyJob;

	String name = "饰品";

	public boolean showMyFamilyMemberDetail;
	public boolean showRankDetail;
	public boolean showQuestDetail;
	public mImage menu512_2Image;

	// 家族成员操作详细描述
	public int drawsubMyFamilyMember(Graphics g, int x, int y) {
		// Returns 1 when any cell of the 3x3 grid around (x, y) was tapped, including blank cells,
		// so a tap anywhere on the panel closes it; 0 leaves it open.
		int bpress = 0;
		int bw = 64;
		int bh = 64;
		drawTestBianKuang(g, x, y, bw, bh);
		int selectID = common_ListFrame.getSelectID();
		User user = common_ListFrame.getSelectUser(selectID);
		if (user == null) {
			System.out.println("没有公会成员");
			bpress = 0;
		} else {
			// Acting on one's own entry is refused and the panel is closed without drawing any
			// buttons.
			if (L9Map.player_obj.uid == user.uid) {
				System.out.println("点击自己无效");
				showMyFamilyMemberDetail = false;
				bpress = 0;
			} else {
				if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "查看资料", x - 64, y - bh) == 1) {// 查看资料
					bpress = 1;
					ByteBuffer msg = GameManager.createMessage(10);
					msg.writeInt(user.uid);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					System.out.println("msg---" + "查看资料");
				}
				// The centre cell has no button; tapping it still counts as a press so the panel
				// closes.
				if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
					bpress = 1;
				}

				if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "加为好友", x + bw, y - bh) == 1) {// 加为好友
					bpress = 1;
					ByteBuffer msg = GameManager.createMessage(86);
					msg.writeInt(user.uid);
					GameManager.client.sendIndexAdd(msg);
					System.out.println("msg---" + "加为好友");
				}
				// The chat target is stored before switching state and menu 22 so the chat screen
				// opens addressed to this member with chatIndex 4.
				if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "私聊", x - 64, y) == 1) {// 私聊
					bpress = 1;
					lastChatName = user.name;
					lastChatUid = user.uid;
					chatIndex = 4;
					GameManager.changeInGameState((byte) 1);
					initMenu((byte) 22);
					XMessage.display.setCurrent(main);
					System.out.println("msg---" + "私聊");
				}
				// Only familyJob 1 gets the promote, demote and dismiss buttons; other ranks see
				// blank buttons in the same cells so the grid layout stays fixed.
				if (familyJob == 1) {
					if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "提升职位", x + 64, y) == 1) {// 提升职位
						bpress = 1;
						ByteBuffer msg = GameManager.createMessage(112);
						// Message 112 carries an action byte before the uid: 0 promotes, 1 demotes
						// and 2 dismisses, matching the three buttons.
						msg.writeByte(0);
						msg.writeInt(user.uid);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						System.out.println("msg---" + "提升职位");
					}
				} else {
					int k6 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + 64, y);
					if (k6 == 1) {
						bpress = 1;
					}
				}
				if (familyJob == 1) {
					int k7 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "降低职位", x - 64, y + bh);
					if (k7 == 1) {// 降低职位
						bpress = 1;

						ByteBuffer msg = GameManager.createMessage(112);
						msg.writeByte(1);
						msg.writeInt(user.uid);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						System.out.println("msg---" + "降低职位");
					}
				} else {
					int k7 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - 64, y + bh);
					if (k7 == 1) {
						bpress = 1;
					}
				}

				if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
					bpress = 1;
				}

				if (familyJob == 1) {
					int k9 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "开除", x + bw, y + bh);
					if (k9 == 1) {// 开除
						bpress = 1;
						ByteBuffer msg = GameManager.createMessage(112);
						msg.writeByte(2);
						msg.writeInt(user.uid);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						System.out.println("msg---" + "开除");
					}
				} else {
					int k9 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y + bh);
					if (k9 == 1) {
						bpress = 1;
					}
				}
				// Any press, including on a blank cell, hides the member panel for the next frame.
				if (bpress == 1) {
					showMyFamilyMemberDetail = false;
				}
			}
		}
		return bpress;
	}

	// 排行榜操作详细描述
	public int drawsubMyRank(Graphics g, int x, int y) {
		int bpress = 0;
		int bw = 64;
		int bh = 64;
		drawTestBianKuang(g, x, y, bw, bh);
		int selectID = common_ListFrame.getSelectID();
		RankInfo rankInfo = common_ListFrame.getSelectRankInfo(selectID);
		if (rankInfo == null) {
			System.out.println("没有排行榜信息");
			bpress = 0;
		} else {
			if (L9Map.player_obj.uid == rankInfo.getRankListUid()) {
				bpress = 0;
				System.out.println("点击自己无效");
				showRankDetail = false;
			} else {
				// Unlike the member panel, this button sends the profile request without setting
				// bpress, so the panel stays open unless the centre cell test below also fires.
				if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "查看资料", x - bw, y - bh) == 1) {// 查看资料
					ByteBuffer msg = GameManager.createMessage(10);
					msg.writeInt(rankInfo.getRankListUid());
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					System.out.println("msg---" + "查看资料");
				}
				if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
					bpress = 1;
				}

				if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "加为好友", x + 64, y - bh) == 1) {// 加为好友
					bpress = 1;
					ByteBuffer msg = GameManager.createMessage(86);
					msg.writeInt(rankInfo.getRankListUid());
					GameManager.client.sendIndexAdd(msg);
					System.out.println("msg---" + "加为好友");
				}
				if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "私聊", x - bw, y) == 1) {// 私聊
					bpress = 1;
					String name = rankInfo.getRankListName();
					int uid = rankInfo.getRankListUid();
					lastChatName = name;
					lastChatUid = uid;
					chatIndex = 4;
					GameManager.changeInGameState((byte) 1);
					initMenu((byte) 22);
					XMessage.display.setCurrent(main);
					System.out.println("msg---" + "私聊");
				}
				// Here the centre-row cell is tested directly, which the member panel leaves to
				// its buttons.
				if (GameManager.is_pointerPressAndReleased(x, y, bw, bh)) {
					bpress = 1;
				}
				if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + 64, y) == 1) {
					bpress = 1;
				}
				int k7 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - 64, y + bh);
				if (k7 == 1) {
					bpress = 1;

				}

				if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
					bpress = 1;
				}

				int k9 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y + bh);
				if (k9 == 1) {
					bpress = 1;
				}
				if (bpress == 1) {
					showRankDetail = false;
				}
			}
		}

		return bpress;
	}

	// 任务操作详细描述
	public int drawsubMenuQuest(Graphics g, int x, int y) {
		int bpress = 0;
		int selectID = tempQuestFrame.getSelectID();
		// -1 means no quest is selected; nothing is drawn and the panel stays as it is.
		if (selectID == -1) {
			System.out.println("任务选择为空");
			bpress = 0;
		} else {
			int bw = 64;
			int bh = 64;
			drawTestBianKuang(g, x, y, bw, bh);
			if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "寻路", x - bw, y - bh) == 1) {// 寻路
				bpress = 1;
				// renwu_label chooses which list the selected index points into: 1 is accepted
				// quests, 2 is quests that can be accepted; any other value draws the button but
				// starts no route.
				if (renwu_label == 1) {
					System.out.println("已接任务寻路");
					int hasRecID = tempQuestFrame.getSelectID();
					GameManager.beginSearchRoad(GameManager.missionList[hasRecID].moveToMapid,
							GameManager.missionList[hasRecID].moveToNpcid, true);
				}
				if (renwu_label == 2) {
					System.out.println("可接任务寻路");
					int hasCanRecID = tempQuestFrame.getSelectID();
					System.out.println("hasR =" + hasCanRecID);
					System.out.println("moveToMapid==" + GameManager.canRcvMissionList[hasCanRecID].moveToMapid);
					System.out.println("moveToNpcid==" + GameManager.canRcvMissionList[hasCanRecID].moveToNpcid);
					GameManager.beginSearchRoad(GameManager.canRcvMissionList[hasCanRecID].moveToMapid,
							GameManager.canRcvMissionList[hasCanRecID].moveToNpcid, true);
				}
			}
			if (GameManager.is_pointerPressAndReleased(x, y - bh, bw, bh)) {
				bpress = 1;
			}

			if (drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y - bh) == 1) {
				bpress = 1;

			}
			int k4 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw, y);
			if (k4 == 1) {
				bpress = 1;
			}
			int k6 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y);
			if (k6 == 1) {
				bpress = 1;
			}

			int k7 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw, y + bh);
			if (k7 == 1) {
				bpress = 1;
				System.out.println("33333");
			}

			if (GameManager.is_pointerPressAndReleased(x, y + bh, bw, bh)) {
				bpress = 1;
			}

			int k9 = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x + bw, y + bh);
			if (k9 == 1) {
				bpress = 1;
			}
			if (bpress == 1) {
				showQuestDetail = false;
			}
		}

		return bpress;
	}

	/**
	 * Detail popup for the item in descriptionItemBag with an unequip button; a null bag or a
	 * negative id draws nothing.
	 */
	public static void drawItemDescription_jnmo(Graphics g, int x, int y, int w, int h) {
		Bag bag = descriptionItemBag;
		if (bag != null && bag.id >= 0) {
			// Clip is reset to the full screen first so an earlier frame's clip cannot cut off the
			// popup.
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			// Background height adds the button image height plus 30 so the button drawn at y + h
			// still falls inside it.
			drawbg(g, menuImg[54], x, y, w, h + menuImg[68].getHeight() + 30);
			if (bag != null && bag.id >= 0) {
				g.setColor(getEquipColor(bag.quality));
				drawItemFrame(g, menuImg[61], x + 4, y + 4, menuImg[61].getHeight(), menuImg[61].getHeight(), false,
						true);
				GameManager.drawItem(g, x + 4, y + 4, bag);
				g.drawString(bag.getName(), x + 10 + 50, MENU_STRINGFRAME_FONTHEIGHT_OFFSET + y + 10, 20);
				// Shifting y here also moves the button below by 25 pixels, which the background
				// height above allows for.
				y += 25;
				drawStringRowsAutoFlip(g, x + 10, y + 27, w, h, getEquipColor(bag.quality));
			}
			if (drawJnmoButton(g, menuImg[68], "卸下", x + w - menuImg[68].getWidth() / 3 - 6, y + h, true, 3) == 1) {
				// The request goes out only for a selected bag with a positive id; id 0 passes the
				// display check above but is not sent.
				if (select_bag != null && select_bag.id > 0) {
					ByteBuffer msg = GameManager.createMessage(14);
					msg.writeInt(select_bag.id);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
			}
		} else {
			System.out.println("返回了。。。");
		}
	}

	/**
	 * Trade variant of the popup: type 1 offers "put in" for own items and type 2 "take down" for
	 * offered items, both only while businessstatus is 0.
	 */
	public static void drawItemDescription_bus(Graphics g, int x, int y, int w, int h, int type) {
		Bag bag = descriptionItemBag;
		if (bag != null && bag.id >= 0) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			drawbg(g, menuImg[54], x, y, w, h + menuImg[68].getHeight() + 30);
			if (bag != null && bag.id >= 0) {
				g.setColor(getEquipColor(bag.quality));

				drawItemFrame(g, menuImg[61], x + 4, y + 4, menuImg[61].getHeight(), menuImg[61].getHeight(), false,
						true);
				GameManager.drawItem(g, x + 4, y + 4, bag);
				g.drawString(bag.getName(), x + 10 + 50, MENU_STRINGFRAME_FONTHEIGHT_OFFSET + y + 10, 20);
				y += 25;
				drawStringRowsAutoFlip(g, x + 10, y + 27, w, h, getEquipColor(bag.quality));
			}

			if (type == 1) {
				if (businessstatus == 0) {
					if (drawJnmoButton(g, menuImg[68], "放入", x + w - menuImg[68].getWidth() / 3 - 6, y + h, true,
							3) == 1) {
						if (select_bag != null && select_bag.id > 0) {
							// Opens a quantity dialog for the selection in frame 0; state 5
							// handles the entered amount.
							createItemNumDialog(tempItemFrame[0].getItemUIFrameSelectBag(), "放入数量");
							changeTempState(5);
							L9GameUtil.debug("放入道具");
							drop_state_bus = 0;
							select_bag = null;
						}
					}
				}

			} else if (type == 2) {

				if (businessstatus == 0) {
					if (drawJnmoButton(g, menuImg[68], "撤下", x + w - menuImg[68].getWidth() / 3 - 6, y + h, true,
							3) == 1) {
						if (select_bag != null && select_bag.id > 0) {
							Bag bag3 = tempItemFrame[1].getItemUIFrameSelectBag();
							// While businessState1 is nonzero the trade is locked and no dialog
							// opens, yet the selection is still cleared below so the button has no
							// lasting effect.
							if (businessState1 == 0) {// 锁定状态下撤不下道具
								createItemNumDialog(bag3, "撤下数量");
								changeTempState(6);
								L9GameUtil.debug("撤下道具");
							}
							// Clearing the selection stops the button acting again on the same
							// item in a later frame.
							drop_state_bus = 0;
							select_bag = null;
						}
					}
				}
			}
		} else {
			System.out.println("返回了。。。");
		}
	}
}
