package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9SoundPool;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	public static Bag[] itemBags;
	static Image add_k349;
	static Image add_kcaniu;
	static Image add_qhaniu;
	static Image add_qhhelp;
	static Image add_qhjyd;
	static Image add_qhjyt;
	static Image add_szb1;
	static Image add_szb2;
	public static Bag bag_grid_intensify_equip;
	public static UiBasicFrame common_ListFrame = null;
	static Image add_qhzi;
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_9Image;
	public mImage menu512_17Image;
	public static GameManager main = null;
	public static byte menuTempState;
	public Bag tempEatBags[];
	public int movey;
	/**是否在播放吃装备的动画*/
	public byte playEatAnimal;
	public int counter; //计数器
	public int btn_id;
	public byte final_pos;
	public JunniorGL[] junniorGL;
	public static short tempPropertyAdd[];
	public int currentEquipExp;
	public int maxWeaponEquipExp;
	public static int selectNumFenLei = 0;
	
	
	public void paintMenuEatEquip(Graphics g) {
		int drawx;
		int drawy;
		cls(g);

		drawx = 20;
		
		main.lCompent.draw(g);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

		int rightx = 465;
		int righty = 72;
		int frameW = 327;
		drawHorizonBar_jnmo(g, add_k349, rightx, righty, frameW);
		drawItemTJItemCategory(g, rightx, righty, selectNumFenLei);

		frameW = 226;
		rightx -= 231;
		drawHorizonBar_jnmo(g, add_k349, rightx, righty, frameW); //背包数值
		drawBagInfo(g, 238, 75);
		// The smelt button is shown only while a piece of equipment is selected for smelting.
		if (bag_grid_intensify_equip != null) {
			int buttonForYL = draw_buttonZhaoYong(g,
					rightx
							+ ((frameW - (add_kcaniu.getWidth() >> 1)) >> 1),
					358,
					add_kcaniu, add_qhzi, 7, 4);

			if (buttonForYL == 1) {
				System.out.println("buttonForYL ===================== "+ buttonForYL);
				createYesNoDialog("熔炼当前装备:"+bag_grid_intensify_equip.getName(), "此装备的经验将继承给武器，继承"+bag_grid_intensify_equip.exp+"经验？");
				changeTempState(1);
				
				// Moves the guide mission forward one step. On the last step, the guide is turned
				// off and completion is reported instead of going past MaxGuide.
				if(GameManager.showGuide==true&&GameManager.missionYinDao.type==8){//如果是指引任务
					if((GameManager.missionYinDao.guideIndex + 1) < GameManager.missionYinDao.MaxGuide){
					GameManager.missionYinDao.guideIndex++;//指引任务完成
					}else{	
					System.out.println("main.missionYinDao.type=" + GameManager.missionYinDao.type+ "main.missionYinDao.index"+ GameManager.missionYinDao.guideIndex);
					GameManager.showGuide = false;
					GameManager.sendMsgforGuide();//传送完成信息
					}
					
					}
			
			}
		}
		drawEquItemList(g, itemBags, 475, 62);
		
		frameW = 220;

		int i = 234 - frameW;
		menu512_2Image.drawRegion(g,"beibaodatubiaok.png",70,0,70,70,0,14 + (((frameW - ((menu512_2Image.getData("beibaodatubiaok.png").getWidth()) >> 1)) >> 1)),
				118 + 4, 0);
		GameManager.drawItem(g, 92, 124, GameManager.BODY_EQUIP[0]);
		g.drawImage(add_qhjyd, 14 + ((frameW - add_qhjyd.getWidth()) >> 1),
				(menu512_2Image.getData("beibaodatubiaok.png").getHeight()) + 163 + 4, 0);
		// Fills the bar in proportion to currentEquipExp / maxWeaponEquipExp and caps it at full
		// width once exp passes the max. For example, 30 of 120 on a 200-pixel bar draws 50
		// pixels. A maxWeaponEquipExp of zero with exp also zero divides 0 by 0 in float, giving
		// NaN, which casts to a width of 0.
		g.drawRegion(add_qhjyt, 0, 0, (currentEquipExp >(maxWeaponEquipExp) ? add_qhjyt.getWidth() : (int) (add_qhjyt.getWidth() * 1.0f * (currentEquipExp) / maxWeaponEquipExp)),
				add_qhjyt.getHeight(), 0, 14 + ((frameW - add_qhjyt.getWidth()) >> 1),
				(menu512_2Image.getData("beibaodatubiaok.png").getHeight()) + 163 + 4, 0);
		GameManager.drawNumber2(g, menu512Image, "shuxinshuzi.png", 14 + ((frameW - add_qhjyt.getWidth()) >> 1)
				+ ((add_qhjyt.getWidth() / 2)), (menu512_2Image.getData("beibaodatubiaok.png").getHeight()) + 168 + 4, ((currentEquipExp) + "/"
				+ (maxWeaponEquipExp)), 0,
				(tempPropertyAdd[1] > 0 ? 1 : 0));
		// button_SJ
		int buttonForSJ = draw_buttonZhaoYong(g, 14 + (((frameW - ((add_qhaniu.getWidth()) >> 1)) >> 1)),
				(menu512_2Image.getData("beibaodatubiaok.png").getHeight()) + 167 + 75, add_qhaniu, add_qhzi, 7, 3);
		if (buttonForSJ == 1) {
			System.out.println("buttonForSJ ==================== "+ buttonForSJ);
			L9Device.key_simulate_g_press(1048576);
			// Upgrading is refused on the client until exp reaches the max. Only when it is full
			// does the request go to the server.
			if (currentEquipExp < maxWeaponEquipExp) {
				changeTempState(10);
						createInfoDialog("对不起，经验未满!");
			} else {
				ByteBuffer msg = GameManager
						.createMessage(205);
				msg.writeByte(2);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				if(GameManager.showGuide==true&&GameManager.missionYinDao.type==8){//如果是指引任务
					if ((GameManager.missionYinDao.guideIndex + 1) < GameManager.missionYinDao.MaxGuide) {
						GameManager.missionYinDao.guideIndex++;// 指引任务完成
					} else {
						System.out.println("EEERRRRRROOOO");
					}
				}
			}
		}
		// button_SZ
		int buttonHelp = draw_buttonZhaoYongT(g, 14 + (((frameW - (add_szb1.getWidth())) >> 1)),
				(menu512_2Image.getData("beibaodatubiaok.png").getHeight()) + 167 + 95 + add_qhaniu.getHeight(),
				add_szb1, add_szb2, add_qhhelp, 1, 0);
		if (buttonHelp == 1) {
			System.out.println("buttonHelp =========== "+ buttonHelp);
			createInfoDialog("选中装备，点击冶炼获得经验。经验满后，点击升级，武器等级就会提升。武器等级每提升5级，外观就会产生变化。");
		}
		// The eat animation plays frame by frame across repaints. When action 0 finishes, action 1
		// is drawn once and the flag is cleared.
		if(playEatAnimal==1){
			boolean finish=L9Map.getAnimation(34).drawAction(g, 0, 92, 114, false, false);
			System.out.println("fnishi ="+finish);
			if (finish) {
				playEatAnimal = 0;
				L9Map.getAnimation(34).drawAction(g, 1, 92, 114, false, false);
				
			}
		}
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		drawy = L9Consts.SCREEN_HEIGHT
				- menu512Image.getData("biaotidi.png").getHeight() - 4;
		drawMenuBottom(g, drawx, drawy);
		
		drawDialog(g);
	}
	/**
	 * Clears the sub-state and drops the temporary eat bags so that reopening starts without a
	 * pending dialog.
	 */
	public void closeMenuEatEquip() {
		// 关闭子菜单的界面
		menuTempState = 0;
		tempEatBags = null;
	}
	/**
	 * Runs the confirm dialogs opened by paintMenuEatEquip. State 1 is the smelt confirmation and
	 * state 10 is the "exp not full" notice. State 0 means no dialog is pending.
	 */
	public void updateMenuEatEquip() {
		if (menuTempState == 0) {
		} else {
			if (menuTempState == 1)
			{
				//吃装备菜单
				if(getDialogState()==0)
				{
					// A select of -1 means the dialog was cancelled, so nothing is sent. Either
					// way the state goes back to 0 once the dialog has closed.
					if(getDialogSelect()!=-1){
							common_ListFrame.getSelectID();
							ByteBuffer msg = GameManager
									.createMessage(205);
							// Sub-command 1 of message 205 smelts the equipment whose id follows.
							// Sub-command 2, sent by the upgrade button, carries no payload.
							msg.writeByte(1);
							msg.writeInt(bag_grid_intensify_equip.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							
							// Resets the bag info right after sending, without waiting for the
							// server reply.
							resetBagInfo();
					}
					changeTempState(0);
					
				}
				
					
			} else if(menuTempState==10){
				if(getDialogState()==0 && getDialogSelect()!=-1)
				{
					disposeDialog();
				}
				changeTempState(0);
			}
		}
	}
	public byte[] final_pos_type2;
	public byte[] final_pos_type3;
	public int[] movey2;
	public int[] movey3;
	private int[] chongjiang_x;
	public int[] chongjiang_y;
	public void initMenuCaiNiao() {
		// Images are loaded only once and cached in the shared mainMenuImgs slots. The same slots,
		// 162 and 21, are also used by the lottery menu.
		if (GameManager.mainMenuImgs[162] == null) {
			GameManager.mainMenuImgs[162] = L9System
					.getImage("denglu/dl_cjrwkuang" + Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
		}
		if (GameManager.mainMenuImgs[21] == null) {
			GameManager.mainMenuImgs[21] = L9System
					.getImage("denglu/dl_fstx" + Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
		}
		common_ListFrame.reset();
		ByteBuffer msg = GameManager
				.createMessage(209);
		// Asks the server for the list with sub-command 3 of message 209. The wait dialog stays up
		// until the reply arrives.
		msg.writeByte(3);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
	}
	public void closeMenuCaiNiao() {
	}

	public void paintMenuCaiNiao(Graphics g) {
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0x000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// The second fill uses an ARGB value. It only dims the screen where the Graphics supports
		// alpha; otherwise it draws plain black over the first fill.
		g.setColor(0xAA000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int frameWidth = 600;
		int frameHeight = 340;
		int x = (Consts.SCREEN_WIDTH - frameWidth) >> 1;
		int y = (Consts.SCREEN_HEIGHT - frameHeight) >> 1;
		
		g.drawImage(GameManager.mainMenuImgs[162], 45, y - 30, 20);
		g.drawImage(GameManager.mainMenuImgs[21], 2, y - 50, 20);

		drawHorizonBar_jnmo(g, menu512_17Image, "xszy_miaoshudi.png", x-35, y+230);
		
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		
		int wordw=menu512_9Image.getData("xs_zi.png").getWidth();
		int wordh=(menu512_9Image.getData("xs_zi.png").getHeight()/3);
		menu512_9Image.drawRegion(g, "xs_zi.png", 0,0,wordw,wordh,  0, L9Consts.SCREEN_WIDTH/2-40, y, 20);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		
		if ((common_ListFrame != null)&&(common_ListFrame.jnuniorInfos!=null)&&(common_ListFrame.jnuniorInfos.length > 0)) {
			
			common_ListFrame.paintListCaiNiaoList(g, junniorGL, x
					+ 140, common_ListFrame.getRmblistY_init());
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);//覆盖了整个屏幕的位置和大小
		}
		
		// Description lines are drawn only while an entry is selected and junniorGL holds data.
		// The selected id is used as an index into junniorGL.
		if(((junniorGL) != null)&&(junniorGL.length>0)&&(common_ListFrame.getSelectID()>-1)){
			for (int i = 0; i <  (junniorGL[common_ListFrame.getSelectID()].desStrings.length); i++) {
				GameManager.drawColorString(g, junniorGL[common_ListFrame.getSelectID()].desStrings[i],
						(x + 0),
						 (y + 232 + (L9GameUtil.font1.getHeight() + 4) * i),
						0, true);
			}
		}
		
		// When nothing is selected, or the entry's state is 0 or 2, the claim button is drawn
		// disabled. Only state 1 draws it active. The -1 check must come first so the array is
		// never indexed with -1.
		if ((common_ListFrame.getSelectID() == -1)
				|| common_ListFrame.jnuniorInfos[common_ListFrame.getSelectID()].state == 0
				|| common_ListFrame.jnuniorInfos[common_ListFrame.getSelectID()].state == 2) {
			menu512_9Image.drawJnmoButton(g, "xszy_an.png", "立即领取",
					x + 520, y + 260, false, 3);
		} 
		if ((common_ListFrame.getSelectID() != -1) && common_ListFrame.jnuniorInfos[common_ListFrame.getSelectID()].state == 1) {
			int xinshoulingqu = menu512_9Image.drawJnmoButton(g, "xszy_an.png", "立即领取",
					x + 520, y + 260, true, 3);
			if (xinshoulingqu == 1) {
				ByteBuffer xc = GameManager
						.createMessage(209);
				xc.writeByte(4);
				// The selected list index is sent as a byte, so indexes above 127 would wrap.
				xc.writeByte(common_ListFrame.getSelectID());
				GameManager.client.sendIndexAdd(xc);
				GameManager.showWaitDialog();
			}
		}
		
		int innercloseid=	menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", "",
				L9Consts.SCREEN_WIDTH - 40, 2, true, 2);
		
		if (innercloseid==1) {
			// 播放返回音效
			L9SoundPool.play(10, 0);
			// Restores joystick display and clears the menu key after the menu closes, so the
			// field input does not inherit a stale key press.
			closeMenu();
			GameManager.down = true;
			GameManager.AndroidJoystickShowOrNot = 1;
			GameManager.menu_keyPress = -1;

		}
	}

	public void updateMenuCaiNiao() {
	}
	
	public void initMenuChouJiang() {
		if (GameManager.mainMenuImgs[162] == null) {
			GameManager.mainMenuImgs[162] = L9System
					.getImage("denglu/dl_cjrwkuang" + Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
		}
		if (GameManager.mainMenuImgs[21] == null) {
			GameManager.mainMenuImgs[21] = L9System
					.getImage("denglu/dl_fstx" + Consts.IMAGE_FILE_SUFFIX,
							Consts.isResourcePacked, 0, 0, false);
		}
		// A value of -1 marks counter, button and final position as unset until the server answers
		// message 213.
		counter = -1;
		btn_id = -1;
		final_pos=-1;
		final_pos_type2=null;
		final_pos_type3=null;
		movey=0;
		// Sets up thirteen slots for each of the scroll offsets and positions. Java already
		// zero-fills new int arrays, so the loops only repeat that.
		movey2 = new int[13];
		for (int i = 0; i < movey2.length; i++) {
			movey2[i] = 0;
		}
		movey3 = new int[13];
		for (int i = 0; i < movey3.length; i++) {
			movey3[i] = 0;
		}
		chongjiang_x = new int[13];
		chongjiang_y = new int[13];
		ByteBuffer msg = GameManager
				.createMessage(213);
		msg.writeByte(0);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
	}
	
	public void closeMenuChouJiang() {
	}
}
