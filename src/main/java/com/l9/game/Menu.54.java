package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the in-game social menus. menuTempState picks the page: 1 is the friend list, 2 is teams,
 * 3 is the home buildings and 5 is nearby players. menuTempState_team picks the team sub-page and
 * menuTempState2 controls the overlay dialog.
 */
public class Menu {
	public static GameManager main = null;
	public static UiBasicFrame common_ListFrame;
	public static UiListFrame tempListFrame;

	/**
	 * Half of the spare height in a 25-pixel row, used to centre text vertically. With a font
	 * height of 19 the value is (25 - 19) >> 1 = 3. A font taller than 25 gives 0, never a
	 * negative offset.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = ((25 - L9GameUtil.FONT_HEIGHT) < 0 ? 0
			: (25 - L9GameUtil.FONT_HEIGHT) >> 1);

	public static Image[] menuImg = new Image[250];
	public static User user = null;

	public static byte menuTempState;
	public static byte menuTempState2;
	public static byte menuTempState2_team;
	public static byte menuTempState_team;
	public static int menuTempStateTick;

	public static byte m_nTempSelect;
	public static byte n_nInGameMenuMainTick;

	public boolean showFriendDetail;
	public int copyMapNames;

	public static int FriendsIndex;
	// 副本地图
	public static int[][] copymapId;

	public static String teamNameDefault;
	private String drawString;
	public String fuben_teamName;
	public int team_index;
	public int selectTeamRole_Index;
	public boolean directEnterFuben;
	public static byte[] homeWindowsLv;
	public static int[] homeWindowsTime;
	public static int[] homeWindowsMaxTime;
	
	public int fuBenNanDuX;
	public mImage menu512Image;
	public mImage menu512_4Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_13Image;
	public mImage menu512_14Image;

	/**
	 * Paints the current social page and handles its button presses in the same pass. Every press
	 * sends its request at once, so this runs once per frame and acts as both view and input
	 * handler.
	 */
	public void paintMenuSheJiaoNew(Graphics g) {

		int tmpW, tmpH, tmpX, tmpY;
		int dialog_areaW = 312;
		int dialog_areaH = 390;
		int drawx;
		int drawy;
		cls(g);
		main.lCompent.draw(g);
		tmpW = dialog_areaW;
		tmpH = dialog_areaH;

		tmpX = ((Consts.SCREEN_WIDTH - 636) >> 1);
		tmpY = ((Consts.SCREEN_HEIGHT - tmpH) >> 1) - 15;

		int toX = tmpX;
		// The panel slides in from off-screen left toward toX, driven by 10 - menuTempStateTick.
		tmpX = L9GameUtil.getMoveDrawOffset(-Consts.SCREEN_WIDTH, toX, 10
				- menuTempStateTick);

		if (menuTempState == 1) {// 社交
			tmpW = dialog_areaW;
			tmpX += 8;
			tmpY += 8;
			tmpH = 25;
			int space = 70;
			int startX = tmpX + 30;
			int xStep = space;
			int temp_x = startX;
			int x1 = temp_x + xStep;
			int x2 = x1 + xStep;
			int x3 = x2 + xStep;
			int temp_y = tmpY + 40;

			drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45, 67,
					706);
			// Until the friend list has loaded, the method returns here. Nothing else is drawn
			// that frame, including the dialog and the bottom bar.
			if (!common_ListFrame.initUserFinish()) {
				return;
			}
			if (common_ListFrame.isUserNull()) {
				g.setColor(0xffffff);
				drawStrCenterFont2(g, "没有好友", 0, (L9Consts.SCREEN_HEIGHT) / 2,
						L9Consts.SCREEN_WIDTH, 0xffffff);
			} else {
				int selectid = common_ListFrame.getSelectID();

				common_ListFrame.paintCommonList(g, 45 + 10,
						common_ListFrame.getRmblistY_init(), 688);
				User user = common_ListFrame.getSelectUser(selectid);
				if (user != null && showFriendDetail) {// 显示子菜单
					drawsubMenuHYorAround(g, common_ListFrame.getDetail_x(),
							common_ListFrame.getDetail_y());

				}
			}
			
			if (FriendsIndex == 0) {

				int tmpW2 = dialog_areaW + 148;
				int tmpX2 = ((Consts.SCREEN_WIDTH - tmpW2) >> 1) + dialog_areaW
						+ 12;
				int tmpY2 = ((Consts.SCREEN_HEIGHT - tmpH) >> 1) - 15;
				// This offset is computed here but never used for drawing in this branch.
				tmpX2 = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, tmpX2,
						10 - n_nInGameMenuMainTick);
				

			} else if (FriendsIndex == 1) {

			}

			if (menuTempState2 == 1) {
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				drawDialog(g);
			}

		} else if (menuTempState == 2) {// 组队
			int imgButtonW = menu512_4Image
					.getData("team_label.png").getWidth();
			int imgButtonH = menu512_4Image
					.getData("team_label.png").getHeight();
			tmpY += 25;
			int tmpY_levtop = tmpY - 25;
			if (menuTempState_team == 0) {
				tmpW = dialog_areaW;
				drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45,
						67, 706);
				tmpX += 8;
				tmpY_levtop += 16;
				int yStep = 25;
				int space = 70;
				int startX = tmpX + 30;
				int xStep = space;
				int temp_x = startX;
				int x1 = temp_x + xStep;
				int x2 = x1 + xStep;
				int x3 = x2 + xStep;
				int temp_y = tmpY + 40;
				g.setColor(0xffffff);
				temp_y = tmpY_levtop;
				temp_y += 8 + 33;
				tmpH = 270;
				// 270 / 25 gives 10 rows, so li = 250. Neither value is read afterwards.
				int listsize = tmpH / 25;
				int li = listsize * 25;
				
				int reset = menu512Image.drawJnmoButton(g, "anniu001.png", "刷新",
						L9Consts.SCREEN_WIDTH / 2 - 150, L9Consts.SCREEN_HEIGHT
								- 90, true, 2);
				
				if (reset == 1) {
					ByteBuffer msg = GameManager.createMessage(166);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}

				int create = menu512Image.drawJnmoButton(g, "anniu001.png",
						GameManager.isHaveTeam() ? "我的队伍" : "创建", L9Consts.SCREEN_WIDTH / 2
								+ 100, L9Consts.SCREEN_HEIGHT - 90, true,
						2);
				if (create == 1) {
					if ((GameManager.isHaveTeam())) {
						team_index = 1;
						System.out.println("sssssssssssssssss");
						tempListFrame.reset();
						updateTeamListFrameView();
						m_nTempSelect = 0;
						menuTempState_team = 3;
						System.out.println("ssssssssss222sssssss");
					} else {
						System.out.println("directEnterFuben =" + directEnterFuben);
						System.out.println("fuben_teamName =" + fuben_teamName);
						// A team is created with the dungeon team name only when entering from a
						// dungeon and that name is non-empty. Otherwise the default name is sent
						// and the dungeon flags are cleared, so a later create cannot reuse a
						// stale name.
						if (directEnterFuben && !fuben_teamName.equals("")) {
							ByteBuffer msg = GameManager.createMessage(167);
							msg.writeUTF(fuben_teamName);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState_team = 0;
							menuTempState2 = 0;
							System.out.println("副本进创建队伍哈哈啊哈哈");
						} else {
							directEnterFuben=false;
							fuben_teamName="";
							ByteBuffer msg = GameManager.createMessage(167);
							msg.writeUTF("大家一起组队");
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState_team = 0;
							menuTempState2 = 0;
							System.out.println("非副本进创建队伍哈哈啊哈哈");
						}
					}
				}
				// Same rule as the friend page: until team data is ready, nothing below is drawn
				// and the bottom bar is skipped.
				if (!common_ListFrame.initTeamFinish()) {
					return;
				}
				if (common_ListFrame.isTeamNull()) {
					g.setColor(0xffffff);
					drawStrCenterFont2(g, "没有队伍", 0, (L9Consts.SCREEN_HEIGHT) / 2,
							L9Consts.SCREEN_WIDTH, 0xffffff);
				} else {
					int selectid = common_ListFrame.getSelectID();

					common_ListFrame.paintTeamList(g, 45 + 10,
							common_ListFrame.getRmblistY_init(), 688);
					
				}
				if (menuTempState2 == 1) {
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH,
							L9Consts.SCREEN_HEIGHT);
					drawDialog(g);
				}
			} else if (menuTempState_team == 3) {
				 tmpW = 320;
				 tmpY_levtop += 50 + 10;
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45,
						67 - 7, 706);

				drawHorizonBar_jnmo(g, menu512_13Image, "sj_duiwuming.png",
						45 + 7, 67 + 3);
				drawStrCenterFont2(g, GameManager.teamName, tmpX,
						tmpY_levtop - 10, 620, 0xffffff);
				
				// 进入关卡按钮
				if (GameManager.teamListLeader == L9Map.player_obj.uid &&
						directEnterFuben) {
					int enterid = menu512_9Image.drawJnmoButton(g, "anniu002.png",
							"进入关卡", 650, tmpY_levtop - 5, true,
							3);
					if (enterid == 1) {
						System.out.println("fubennandu =============================== "+fuBenNanDuX);
						ByteBuffer msg = GameManager.createMessage(153);
						msg.writeInt(copymapId[copyMapNames][fuBenNanDuX]);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				}
				tmpY_levtop += 60;
				// Four member slots, 170 pixels apart (1070 - 900), at x = 64, 234, 404 and 574.
				// Each tap area is 160 × 222. The action buttons below use the same four x
				// offsets.
				for (int i = 0; i < 4; i++) {
					drawHorizonBar_jnmo(g, menu512_10Image, "sj_duiwujsdi.png",
							64 + i * (1070 - 900), 146);
					if (GameManager.is_pointerPressAndReleased(
							64 + i * (1070 - 900), 146, 160, 222)) {
						selectTeamRole_Index = i;
					}
				}
				// -1 means no slot is selected. In that case the highlight frame is not drawn.
				if (selectTeamRole_Index != -1)
					drawHorizonBar_jnmo(g, menu512_4Image, "sj_xuankuang.png",
							64 + selectTeamRole_Index * (1070 - 900), 146);

				g.setColor(0xffffff);
				g.drawString("LV:" + (int) L9Map.player_obj.lv, tmpX + 20,
						tmpY_levtop + 8, 20);
				g.drawString(Consts.STRING_JOB[GameManager.JOB], tmpX + 80, tmpY_levtop + 8,
						20);
				L9Map.getAnimation(GameManager.JOB).drawAction(g, 0, tmpX + 80,
						tmpY_levtop + 190, false, false);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				String tempMainString = null;
				if (GameManager.teamListLeader == L9Map.player_obj.uid) {
					tempMainString = "队长";
				} else {
					tempMainString = "队员";
				}

				// The leader icon is drawn only when the leader uid matches. Slot 0 is always the
				// local player, drawn from L9Map.player_obj.
				if (tempMainString.equals("队长"))
					g.drawImage(GameManager.gameImgs[80], tmpX + 20,
							tmpY_levtop + 50, 20);
				g.drawString(L9Map.player_obj.name, tmpX, tmpY_levtop + 190,
						20);
				// Listed members fill slots 1 and up, so member i is drawn at (i + 1) × 170. The
				// crown icon uses a 160 step instead.
				for (int i = 0; i < GameManager.teamListSize; i++) {
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

					g.drawString("LV:" + (int) GameManager.teamListLv[i], tmpX + 20
							+ (i + 1) * 170, tmpY_levtop + 8, 20);
					g.drawString(
							Consts.STRING_JOB[GameManager.teamListJob[i]], tmpX
									+ 80 + (i + 1) * 170, tmpY_levtop + 8, 20);

					L9Map.getAnimation(GameManager.teamListJob[i])
							.drawAction(g, 0, tmpX + 80 + (i + 1) * 170,
									tmpY_levtop + 190, false, false);

					String temmMainString = null;
					if (GameManager.teamListLeader == GameManager.teamListUid[i]) {
						temmMainString = "队长";
					} else {
						temmMainString = "队员";
					}

					if (temmMainString.equals("队长"))
						g.drawImage(GameManager.gameImgs[80],
								tmpX + 20 + (i + 1) * 160, tmpY_levtop + 50, 20);
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					g.drawString(GameManager.teamListName[i], tmpX
							+ (i + 1) * 170, tmpY_levtop + 190, 20);

				}

				// With no slot selected, all four actions are drawn disabled.
				if (selectTeamRole_Index == -1) {
					// Button x is 80 - ((imageWidth / 3) >> 1) + slotOffset. The image is split
					// into three frames, so the button is centred on 80 + slotOffset. For example,
					// a 300-wide image gives 80 - 50 + 64 = 94.
					menu512_9Image.drawJnmoButton(g, "anniu002.png", "查看资料", 80
							- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
							+ 64, L9Consts.SCREEN_HEIGHT - 108, false,
							3);
					menu512_9Image.drawJnmoButton(g, "anniu002.png", "加为好友", 80
							- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
							+ 234, L9Consts.SCREEN_HEIGHT - 108, false,
							3);
					menu512_9Image.drawJnmoButton(g, "anniu002.png", "踢出队伍", 80
							- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
							+ 404, L9Consts.SCREEN_HEIGHT - 108, false,
							3);
					menu512_9Image.drawJnmoButton(g, "anniu002.png", "离开队伍", 80
							- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
							+ 574, L9Consts.SCREEN_HEIGHT - 108, false,
							3);
				}
				// Slot 0, the player's own slot, also covers -1, which redraws the disabled set.
				// Only "leave team" becomes active here.
				if (selectTeamRole_Index <= 0) {
					menu512_9Image.drawJnmoButton(g, "anniu002.png", "查看资料", 80
							- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
							+ 64, L9Consts.SCREEN_HEIGHT - 108, false,
							3);
					menu512_9Image.drawJnmoButton(g, "anniu002.png", "加为好友", 80
							- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
							+ 234, L9Consts.SCREEN_HEIGHT - 108, false,
							3);
					menu512_9Image.drawJnmoButton(g, "anniu002.png", "踢出队伍", 80
							- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
							+ 404, L9Consts.SCREEN_HEIGHT - 108, false,
							3);
					int k1 = menu512_9Image.drawJnmoButton(g, "anniu002.png", "离开队伍", 80
							- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
							+ 574, L9Consts.SCREEN_HEIGHT - 108, true,
							3);

					// Leaving is only requested while not inside a dungeon, shown by inCopyMapId <
					// 0. Inside one, a tip is shown instead. In both cases the team sub-state is
					// reset.
					if (k1 == 1 && GameManager.isHaveTeam()) {
						if (GameManager.teamName != null
								&& GameManager.inCopyMapId < 0) {
							ByteBuffer msg = GameManager.createMessage(91);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							directEnterFuben = false;
							fuben_teamName = "";
						} else if (GameManager.inCopyMapId >= 0) {
							GameManager.initViewInfoTip("副本进行中,不能离队");
						}
						menuTempState2_team = 0;
					}

				} else if (selectTeamRole_Index > 0
						&& selectTeamRole_Index <= 3) {
					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

					int len = 0;
					// len comes from the length of the leader or member action list and decides
					// which buttons are live. Length 3 adds kicking, and length 2 only allows view
					// and add-friend. A negative uid leaves len at 0.
					if (GameManager.teamListUid[selectTeamRole_Index - 1] >= 0) {
						if (L9Map.player_obj.uid == GameManager.teamListLeader) {
							String[] ss = Consts.STRING_TEAMLEADER;
							len = Consts.STRING_TEAMLEADER.length;
						} else {
							String[] ss = Consts.STRING_TEAM_MEMBER;
							len = Consts.STRING_TEAM_MEMBER.length;
						}
					}

					if (len == 2 || len == 3) {
						int k2 = menu512_9Image.drawJnmoButton(g, "anniu002.png", "查看资料", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 64, L9Consts.SCREEN_HEIGHT - 108, true,
								3);
						if (k2 == 1) {
							System.out.println("555555555555");
							ByteBuffer msg = GameManager.createMessage(10);
							msg.writeInt(GameManager.teamListUid[selectTeamRole_Index - 1]);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState2 = 0;
						}

						int k3 = menu512_9Image.drawJnmoButton(g, "anniu002.png", "加为好友", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 234, L9Consts.SCREEN_HEIGHT - 108, true,
								3);
						if (k3 == 1) {
							System.out.println("888888888888");
							ByteBuffer msg1 = GameManager.createMessage(86);
							msg1.writeInt(GameManager.teamListUid[selectTeamRole_Index - 1]);
							GameManager.client.sendIndexAdd(msg1);
							menuTempState2 = 0;
						}
					} else if (GameManager.teamListUid[selectTeamRole_Index - 1] != -1) {
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "查看资料", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 64, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "加为好友", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 234, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
					} else {
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "查看资料", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 64, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "加为好友", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 234, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "踢出队伍", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 404, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "离开队伍", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 574, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
					}
					if (len == 3) {
						 int k4 =menu512_9Image.drawJnmoButton(g, "anniu002.png", "踢出队伍", 80
									- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
									+ 404, L9Consts.SCREEN_HEIGHT - 108, true,
									3);
						if (k4 == 1) {
							// Kicking is refused while a dungeon is in progress, using the same
							// inCopyMapId test as leaving.
							if (GameManager.inCopyMapId >= 0) {
								GameManager.initViewInfoTip("副本进行中,不能踢人");
							} else {
								ByteBuffer msg2 = GameManager.createMessage(94);
								msg2.writeInt(GameManager.teamListUid[selectTeamRole_Index - 1]);
								GameManager.client.sendIndexAdd(msg2);
								GameManager.showWaitDialog();
							}
							menuTempState2_team = 0;
						}
					} else if (len == 2) {
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "踢出队伍", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 404, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
					}
					if (len == 2) {
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "离开队伍", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 404, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
					} else if (len == 3) {
						menu512_9Image.drawJnmoButton(g, "anniu002.png", "离开队伍", 80
								- (menu512_9Image.getData("anniu002.png").getWidth() / 3 >> 1)
								+ 574, L9Consts.SCREEN_HEIGHT - 108, false,
								3);
					}
				}
				tmpY_levtop += 288;
				// A "create team" button appears only when the player has no team name. Pressing
				// it switches back to the social page instead of sending a request.
				if (GameManager.teamName == null) {
					String createString = "创建队伍";
					int create = drawJnmoButton(g, menuImg[68], createString, tmpX
							+ (tmpW - (menuImg[68].getWidth() / 3) >> 1) + 35, tmpY_levtop + 70, true,
							3);
					if (create == 1) {
						// 创建队伍
						menuTempState = 1;// 社交
						menuTempState2 = 0;
					}
				}
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				drawDialog(g);

			} else {
				// The remaining team sub-state is the team-name entry form.
				tmpY = tmpY_levtop + 100;
				tmpX = tmpX + 8;
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				drawStrCenter(g, "创建队伍", tmpX, tmpY, 312, 0xFFFFFF);
				g.drawImage(menuImg[144],
						tmpX + 60, tmpY + 30, 20);
				tmpY += 50;
				tmpW = tmpW - 16;
				drawbg(g, menuImg[99], tmpX, tmpY,
						290, 55);

				// Tapping the name box closes the dialog and simulates a key press so that text
				// input opens.
				if (GameManager.is_pointerPressAndReleased(tmpX, tmpY, tmpW, 55)) {
					menuTempState2 = 0;
					GameManager.key_simulate_g_press(1048576);
				}
				// An empty name blinks, drawn only on every fourth main tick. When it is empty,
				// drawString is shown in its place.
				if (teamNameDefault.length() == 0) {// 队伍名为空 闪烁
					if (GameManager.m_nMainTick % 4 == 0) {
						drawStrCenter(g, teamNameDefault.length() > 0 ? teamNameDefault
								: drawString, tmpX, tmpY + 20, 312, 0xFFFFFF);
					}
				} else {
					drawStrCenter(g, teamNameDefault.length() > 0 ? teamNameDefault
							: drawString, tmpX, tmpY + 20, 312, 0xFFFFFF);
				}

				tmpY_levtop = tmpY + 33;
				int subCreate = drawJnmoButton(g, menuImg[68], "创建", 135, 280 , true,
						3);
				if (subCreate == 1) {
					// A null name falls back to a fixed default before sending. The blink check
					// above would already have failed on null, so this only covers the send path.
					if (teamNameDefault == null)
						teamNameDefault = "我的队伍";
					ByteBuffer msg = GameManager.createMessage(167);
					msg.writeUTF(teamNameDefault);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					menuTempState_team = 0;
					System.out.println("fasong");
				}
				int cancel = drawJnmoButton(g, menuImg[68], "取消", 285, 280, true,
						3);
				if (cancel == 1) {// 退回上一级
					menuTempState_team = 0;
					menuTempState2 = 0;
				}
			}
		} else if (menuTempState == 3) {
			tmpX += 10;
			tmpY += 50 + 10;
			tmpY += 10;

			// Each of the five building rows repeats the same layout: name, level, upgrade button,
			// then timer text and bar. Each row advances tmpY by 25 + 30.
			L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[0], tmpX + 15,
					tmpY, 20, 0x0, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[0], tmpX + 90, tmpY,
					20, 0x0, 0xFFFFFF, 0);
			// 按钮升级
			int resultid = drawJnmoButton(g, menuImg[68], "升级", tmpX + 210,
					tmpY + 15, true, 3);
			if (resultid == 1) {
				ByteBuffer msg = GameManager.createMessage(184);
				// The byte sent is the building index 0–4. It matches the STRING_HOME_TYPE and
				// homeWindows* array index of the row.
				msg.writeByte(0);
				L9GameUtil.debug("城堡菜单点升级-OpList.updateHome184");
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				// menuTempState2 = 2 marks a pending upgrade request for the dialog.
				menuTempState2 = 2;
			}
			if(homeWindowsTime[0] > 0) {
				// homeWindowsTime holds an end time in minutes since the epoch. The remaining
				// minutes are that end time minus the current minute count, clamped at 0. For
				// example, an end of 1000 at a current minute of 970 leaves 30.
				int leaveTime = homeWindowsTime[0]  -(int)(L9Device.getCurrentTimeMillis() / 1000/60);
				if(leaveTime < 0) {
					leaveTime = 0;
				}
				L9GameUtil.drawMyString(g, "剩余:"+leaveTime+"分钟", tmpX+ 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				tmpY += 25;
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				// 进度条：底图和已完成部分
				GameManager.drawClipImage(g, menuImg[127], tmpX + 10, tmpY, 0, 0,
						menuImg[127].getWidth(), menuImg[127].getHeight());
				// The filled width is imageWidth × (max - left) / max. Multiplying first keeps
				// integer precision: width 200, max 60 and 15 left gives 150. The division needs
				// homeWindowsMaxTime[n] to be non-zero.
				GameManager.drawClipImage(g, menuImg[128], tmpX + 10, tmpY, 0, 0,
						menuImg[128].getWidth() * (homeWindowsMaxTime[0] - leaveTime) / homeWindowsMaxTime[0],
						menuImg[128].getHeight());
			}else {
				L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[0] +"分钟", tmpX + 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g,
						menuImg[127],
						tmpX + 10, tmpY + (MENU_STRINGFRAME_FONTHEIGHT_OFFSET<<3), 0, 0,
						menuImg[127].getWidth(),
						menuImg[127].getHeight());
				tmpY += 25;
			}

			tmpY += 30;
			L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[1], tmpX + 15,
					tmpY, 20, 0x0, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[1], tmpX + 90, tmpY,
					20, 0x0, 0xFFFFFF, 0);
			// 按钮升级
			int resultid1 = drawJnmoButton(g, menuImg[68], "升级", tmpX + 210,
					tmpY + 15, true, 3);
			if (resultid1 == 1) {
				ByteBuffer msg = GameManager.createMessage(184);
				msg.writeByte(1);
				L9GameUtil.debug("兵营菜单点升级-OpList.updateHome184");
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				menuTempState2 = 2;
			}
			if(homeWindowsTime[1] > 0) {
				int leaveTime = homeWindowsTime[1]  -(int)(L9Device.getCurrentTimeMillis() / 1000/60) ;
				if(leaveTime < 0) {
					leaveTime = 0;
				}
				
				L9GameUtil.drawMyString(g, "剩余:"+leaveTime+"分钟", tmpX+ 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				tmpY += 25;
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g, menuImg[127], tmpX + 10, tmpY, 0, 0,
						menuImg[127].getWidth(), menuImg[127].getHeight());
				GameManager.drawClipImage(g, menuImg[128], tmpX + 10, tmpY, 0, 0,
						menuImg[128].getWidth() * (homeWindowsMaxTime[1] - leaveTime) / homeWindowsMaxTime[1],
						menuImg[128].getHeight());
			}else {
				L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[1] +"分钟", tmpX + 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g,
						menuImg[127],
						tmpX + 10, tmpY + (MENU_STRINGFRAME_FONTHEIGHT_OFFSET<<3), 0, 0,
						menuImg[127].getWidth(),
						menuImg[127].getHeight());
				tmpY += 25;
			}

			tmpY += 30;
			L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[2], tmpX + 15,
					tmpY, 20, 0x0, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[2], tmpX + 90, tmpY,
					20, 0x0, 0xFFFFFF, 0);
			// 按钮升级
			int resultid2 = drawJnmoButton(g, menuImg[68], "升级", tmpX + 210,
					tmpY + 15, true, 3);
			if (resultid2 == 1) {
				ByteBuffer msg = GameManager.createMessage(184);
				msg.writeByte(2);
				L9GameUtil.debug("仓库点升级-OpList.updateHome184");
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				menuTempState2 = 2;
			}
			if(homeWindowsTime[2] > 0) {
				int leaveTime = homeWindowsTime[2] -(int)(L9Device.getCurrentTimeMillis() / 1000/60);
				if(leaveTime < 0) {
					leaveTime = 0;
				}
				L9GameUtil.drawMyString(g, "剩余:"+leaveTime+"分钟", tmpX+ 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				tmpY += 25;
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g, menuImg[127], tmpX + 10, tmpY, 0, 0,
						menuImg[127].getWidth(), menuImg[127].getHeight());
				GameManager.drawClipImage(g, menuImg[128], tmpX + 10, tmpY, 0, 0,
						menuImg[128].getWidth() * (homeWindowsMaxTime[2] - leaveTime) / homeWindowsMaxTime[2],
						menuImg[128].getHeight());
			}else {
				L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[2] +"分钟", tmpX + 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g,
						menuImg[127],
						tmpX + 10, tmpY + (MENU_STRINGFRAME_FONTHEIGHT_OFFSET<<3), 0, 0,
						menuImg[127].getWidth(),
						menuImg[127].getHeight());
				tmpY += 25;
			}

			tmpY += 30;
			L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[3], tmpX + 15,
					tmpY, 20, 0x0, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[3], tmpX + 90, tmpY,
					20, 0x0, 0xFFFFFF, 0);
			// 按钮升级
			int resultid3 = drawJnmoButton(g, menuImg[68], "升级", tmpX + 210,
					tmpY + 15, true, 3);
			if (resultid3 == 1) {
				ByteBuffer msg = GameManager.createMessage(184);
				msg.writeByte(3);
				L9GameUtil.debug("铁匠菜单点升级-OpList.updateHome184");
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				menuTempState2 = 2;
			}
			if(homeWindowsTime[3] > 0) {
				int leaveTime = homeWindowsTime[3] -(int)(L9Device.getCurrentTimeMillis() / 1000/60);
				if(leaveTime < 0) {
					leaveTime = 0;
				}
				L9GameUtil.drawMyString(g, "剩余:"+leaveTime+"分钟", tmpX+ 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				tmpY += 25;
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g, menuImg[127], tmpX + 10, tmpY, 0, 0,
						menuImg[127].getWidth(), menuImg[127].getHeight());
				GameManager.drawClipImage(g, menuImg[128], tmpX + 10, tmpY, 0, 0,
						menuImg[128].getWidth() * (homeWindowsMaxTime[3] - leaveTime) / homeWindowsMaxTime[3],
						menuImg[128].getHeight());
			}else {
				L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[3] +"分钟", tmpX + 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g,
						menuImg[127],
						tmpX + 10, tmpY + (MENU_STRINGFRAME_FONTHEIGHT_OFFSET<<3), 0, 0,
						menuImg[127].getWidth(),
						menuImg[127].getHeight());
				tmpY += 25;
			}

			tmpY += 30;
			L9GameUtil.drawMyString(g, Consts.STRING_HOME_TYPE[4], tmpX + 15,
					tmpY, 20, 0x0, 0xFFFFFF, 0);
			L9GameUtil.drawMyString(g, "LV:" + homeWindowsLv[4], tmpX + 90, tmpY,
					20, 0x0, 0xFFFFFF, 0);
			// 按钮升级
			int resultid4 = drawJnmoButton(g, menuImg[68], "升级", tmpX + 210,
					tmpY + 15, true, 3);
			if (resultid4 == 1) {
				ByteBuffer msg = GameManager.createMessage(184);
				msg.writeByte(4);
				L9GameUtil.debug("道具菜单点升级-OpList.updateHome184");
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				menuTempState2 = 2;
			}
			if(homeWindowsTime[4] > 0) {
				int leaveTime = homeWindowsTime[4] -(int)(L9Device.getCurrentTimeMillis() / 1000/60);
				if(leaveTime < 0) {
					leaveTime = 0;
				}
				L9GameUtil.drawMyString(g, "剩余:"+leaveTime+"分钟", tmpX+ 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				tmpY += 25;
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g, menuImg[127], tmpX + 10, tmpY, 0, 0,
						menuImg[127].getWidth(), menuImg[127].getHeight());
				GameManager.drawClipImage(g, menuImg[128], tmpX + 10, tmpY, 0, 0,
						menuImg[128].getWidth() * (homeWindowsMaxTime[4] - leaveTime) / homeWindowsMaxTime[4],
						menuImg[128].getHeight());
			}else {
				
				L9GameUtil.drawMyString(g, "剩余"+ homeWindowsMaxTime[4] +"分钟", tmpX + 140, tmpY, 20,
						0x0, 0xFFFFFF, 0);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				GameManager.drawClipImage(g,
						menuImg[127],
						tmpX + 10, tmpY + (MENU_STRINGFRAME_FONTHEIGHT_OFFSET<<3), 0, 0,
						menuImg[127].getWidth(),
						menuImg[127].getHeight());
				tmpY += 25;
			} 
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			
			tmpY += 30;
			L9GameUtil.drawMyString(g, "城堡资源", tmpX + 15, tmpY,
					20, 0x0, 0x00FF00, 0);
			
			tmpY += 20;
			L9GameUtil.drawMyString(g, "金属", tmpX + 15, tmpY,
					20, 0x0, 0xFFFF00, 0);
			L9GameUtil.drawMyString(g, "" + GameManager.HOMEMONEY, tmpX + 50, tmpY,
					20, 0x0, 0xFFFF00, 0);
			int enterid = drawJnmoButton(g, menuImg[68], "进入", tmpX + 210,
					tmpY - 15, true, 3);
			if (enterid == 1) {
				ByteBuffer msg = GameManager.createMessage(158);
				// The int written here is a fixed argument for this request. Keep it in step with
				// whatever reads that message.
				msg.writeInt(36);
				System.out.println("OpList.enterPlusGame158--------------------");
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			drawDialog(g);

		} else if (menuTempState == 5) {
			drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45, 67,
					706);
			tmpX += 8;
			tmpY += 8;
			int yStep = 25;
			int space = 70;
			int startX = tmpX + 30;
			int xStep = space;
			int temp_x = startX;
			int x1 = temp_x + xStep;
			int x2 = x1 + xStep;
			int x3 = x2 + xStep;
			int temp_y = tmpY + 40;
			temp_y += 33;
			tmpH = 340;
			int listsize = tmpH / 25;
			int li = listsize * 25;

			// The nearby-player page reuses the friend list frame and its user data. The same
			// early return applies while loading.
			if (!common_ListFrame.initUserFinish()) {
				return;
			}
			if (common_ListFrame.isUserNull()) {
				g.setColor(0xffffff);
				drawStrCenterFont2(g, "周围没有玩家", 0, (L9Consts.SCREEN_HEIGHT) / 2,
						L9Consts.SCREEN_WIDTH, 0xffffff);
			} else {
				int selectid = common_ListFrame.getSelectID();
				common_ListFrame.paintCommonList(g, 45 + 10,
						common_ListFrame.getRmblistY_init(), 688);
				User user = common_ListFrame.getSelectUser(selectid);
				if (user != null && showFriendDetail) {// 显示子菜单
					drawsubMenuHYorAround(g, common_ListFrame.getDetail_x(),
							common_ListFrame.getDetail_y());
				}
			}

			if (menuTempState2 == 1) {
				drawDialog(g);
			}
		}
		// The bottom bar is drawn last, so it sits on top of every page. Pages that return early
		// skip it.
		drawx = 10 + 10;
		drawy = L9Consts.SCREEN_HEIGHT
				- menu512Image.getData("biaotidi.png").getHeight();
		drawMenuBottom(g, drawx, drawy);

	}

}
