package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Menu {
	static Image add_szb1;
	static Image add_tck;
	static Image add_yaniu;
	/**
	 * Half the spare height of a 25-pixel row above the font, so text sits centred in it; a font
	 * of 25 or more gives 0. Example: FONT_HEIGHT 17 gives (25-17)>>1 = 4. The shift binds after
	 * the subtraction.
	 */
	public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25 - L9GameUtil.FONT_HEIGHT < 0 ? 0
			: 25 - L9GameUtil.FONT_HEIGHT >> 1;
	public static Image[] menuImg = new Image[250];
	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static Bag select_bag = null;
	public static byte menuTempState;
	public static Bag descriptionItemBag;
	public static boolean bShowShortCut;
	public static int[] inlayItemIdx;
	public static boolean showEquipDetail;
	int selectItemIndex;
	int[] bl_eff;
	int[][] martix;
	int skillselect_x;
	int skillselect_y;
	public int tj_item_index;
	public boolean showIntensifyMainEquip;
	public boolean showXQMainEquip;
	public int showXQStoneIndex;
	public int showXQStoneOldIndex;
	public boolean enterFromTitleMenu;
	public Bag enterSelectBagFromTitleMenu;
	public int xiangqian_type;
	public Bag select_leftbag;
	protected int xq_item_index;
	Bag[] Inlaybags;
	public boolean showFuZhuUpdateEquip;
	public mImage menu512_2Image;
	public mImage menu512_15Image;

	/**
	 * Draws the panel for descriptionItemBag with action buttons chosen by gradeIType, then a
	 * price strip when moneyType is 0 or more. A negative moneyType hides the price. Returns at
	 * once when there is no bag or its id is negative, so the later null checks always pass.
	 */
	public static void drawItemDescription(Graphics g, int x, int y, int w, int moneyType, int price) {
		Bag bag = descriptionItemBag;
		if(bag==null || bag.id<0){
			return;
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int bag_x = x;
		int bag_y = y;
		int bag_w = w;
		int spaceh = 200;
		drawbg(g, menuImg[54], bag_x, bag_y, bag_w, menuImg[68].getHeight()+spaceh+30);
		int lx = bag_x;
		int ty = bag_y;
		if (bag != null && bag.id>=0) {
			g.setColor(getEquipColor(bag.quality));
			drawItemFrame(g, menuImg[61], lx + 4, ty + 4, menuImg[61].getHeight(),
					menuImg[61].getHeight(), false, true);
			GameManager.drawItem(g, lx + 4, ty + 4, bag);
			g.drawString(bag.getName(), lx + 10 + 50,
					ty + 10 + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.LEFT
							| Graphics.TOP);
			drawStringRowsAutoFlip(g, lx + 10, ty + 25 + 27, bag_w, 180,
					getEquipColor(bag.quality));
		}
		// Moves down past the name row before the buttons and price strip are placed; the buttons
		// sit spaceh pixels below this.
		ty += 25;
		
		if(bag!=null && bag.id>=0){
			int bl_x = x+5;
			int bl_y = ty + spaceh;
			int type = bag.gradeIType;
			int but1=0;
			// Both equip (type 0) and use (type 2) send message 21 with the item id then the
			// player uid, in that order, and then show the wait dialog before leaving the
			// sub-state.
			if(type==0){//装备
				but1 = drawJnmoButton(g, menuImg[68], "装备", bl_x, bl_y, true, 3);
				if(but1==1){
					System.out.println("装备");
					ByteBuffer msg = GameManager.createMessage(21);						
					msg.writeInt(bag.id);
					msg.writeInt(L9Map.player_obj.uid);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();

					changeTempState(0);
				}
				
				but1 = drawJnmoButton(g, menuImg[68], "丢弃", bl_x+menuImg[68].getWidth()*2/3, bl_y, true, 3);
				if(but1==1){
					System.out.println("丢弃");
					// The dialog asks how many to drop; state 5 keeps the menu in the quantity
					// step until it answers.
					createItemNumDialog(bag,"丢弃数量");
					changeTempState(5);
				}
			}else if(type==2){
				but1 = drawJnmoButton(g, menuImg[68], "使用", bl_x, bl_y, true, 3);
				if(but1==1){
					ByteBuffer msg = GameManager.createMessage(21);						
					msg.writeInt(bag.id);
					msg.writeInt(L9Map.player_obj.uid);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();

					changeTempState(0);
				}
				int bl_x1 = x+5+menuImg[68].getWidth()/3;
				but1 = drawJnmoButton(g, menuImg[68], "快捷键", bl_x1, bl_y, true, 3);
				if(but1==1){
					createHandyToolDialog("请选择快捷键位");
					changeTempState(4);
				}
				but1 = drawJnmoButton(g, menuImg[68], "丢弃", bl_x+menuImg[68].getWidth()*2/3, bl_y, true, 3);
				if(but1==1){
					createItemNumDialog(bag,"丢弃数量");
					changeTempState(5);
				}
			}else{
				int gIIType = bag.gradeIIType;
				// Only gradeIIType 5 and 6 can be merged. Message 26 carries a 0 byte, the item
				// id, then a flag: 0 for one merge, 1 for merging all.
				if(gIIType==5||gIIType==6){
					but1 = drawJnmoButton(g, menuImg[68], "合成", bl_x, bl_y, true, 3);
					if(but1==1){
						ByteBuffer msg = GameManager.createMessage(26);
						msg.writeByte(0);
						msg.writeInt(bag.id);
						msg.writeByte(0);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					}
					but1 = drawJnmoButton(g, menuImg[68], "全部合成", bl_x+menuImg[68].getWidth()/3, bl_y, true, 3);
					if(but1==1){
						ByteBuffer msg = GameManager.createMessage(26);
						msg.writeByte(0);
						msg.writeInt(bag.id);
						msg.writeByte(1);
						
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						changeTempState(0);
					}
					but1 = drawJnmoButton(g, menuImg[68], "丢弃", bl_x+menuImg[68].getWidth()*2/3, bl_y, true, 3);
					if(but1==1){
						createItemNumDialog(bag,"丢弃数量");
						changeTempState(5);
					}
				}else{
					but1 = drawJnmoButton(g, menuImg[68], "丢弃", bl_x+menuImg[68].getWidth()*2/3, bl_y, true, 3);
					if(but1==1){
						createItemNumDialog(bag,"丢弃数量");
						changeTempState(5);
					}
				}
			}
		}
		
		if (moneyType >= 0) {
			ty += 33 + 25;
			int moneyBoxW = (w >> 1) + 20;
			if(moneyType==3){
				// Built the same way at line 189: the box width here and the second icon's x there
				// both grow by 8 pixels per character of this string, so the two must stay in
				// step. Example: price 12 gives "/120", 4 characters, 32 pixels.
				String tempString = "/"+price*10;
				fillAlphaBgWithLine(g, lx, ty, moneyBoxW + 14+tempString.length()*8, 16, 0x0, 0);
			}else{
				fillAlphaBgWithLine(g, lx, ty, moneyBoxW, 16, 0x0, 0);
			}
			
			GameManager.drawClipImage(g, menuImg[36], lx + 2,
					ty + 1, 0, 42, 26, 14);

			// vertical offset of the money icon for this money type
			int offsetMoneyType = 0;
			if(moneyType==0){
				offsetMoneyType = 14;
			}else if(moneyType==2){
				offsetMoneyType = 28;
			}else if(moneyType==3){
				offsetMoneyType = 14;
			}else if(moneyType==4){
				offsetMoneyType = 56;
			}
			
			GameManager.drawClipImage(g, menuImg[36],
					lx + moneyBoxW - 2 - 12, ty + 1, 26, offsetMoneyType,
					12, 14);			
			GameManager.drawNumber(g, lx + moneyBoxW - 2 - 12 - 2, ty + 5,
					String.valueOf(price), -1, 0);
			if(moneyType==3){
				// Type 3 draws a second amount, ten times the price, after a "/" with the row-28
				// icon, to the right of the first amount.
				offsetMoneyType = 28;
				int moneySignX = lx + moneyBoxW;
				String tempString = "/"+price*10;
				GameManager.drawClipImage(g, menuImg[36],
						moneySignX+tempString.length()*8, ty + 1, 26, offsetMoneyType,
						12, 14);						
				GameManager.drawNumber(g, moneySignX - 2, ty + 5,
						tempString, 1, 0);
			}
		}
	}
	
	/**
	 * Same panel as the priced overload but with a caller-given text height and no buttons or
	 * price strip.
	 */
	public static void drawItemDescription(Graphics g, int x, int y, int w, int h) {
		Bag bag = descriptionItemBag;
		if(bag==null || bag.id<0){
			return;
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int bag_x = x;
		int bag_y = y;
		int bag_w = w;
		drawbg(g, menuImg[54], bag_x, bag_y, bag_w, menuImg[68].getHeight()+h+30);
		int lx = bag_x;
		int ty = bag_y;
		if (bag != null && bag.id>=0) {
			g.setColor(getEquipColor(bag.quality));
			drawItemFrame(g, menuImg[61], lx + 4, ty + 4, menuImg[61].getHeight(),
					menuImg[61].getHeight(), false, true);
			GameManager.drawItem(g, lx + 4, ty + 4, bag);
			g.drawString(bag.getName(), lx + 10 + 50,
					ty + 10 + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, Graphics.LEFT
							| Graphics.TOP);
			drawStringRowsAutoFlip(g, lx + 10, ty + 25 + 27, bag_w, h,
					getEquipColor(bag.quality));
		}
	}
	
	/**
	 * Draws the bag item's action panel. Each button is drawn with style 10 when its action does
	 * not apply to this item, and its press handler checks the same gradeIIType rule again, so
	 * keep each style test and handler test in step. Setting temp_cdl_x to -1 closes the panel
	 * after any action.
	 */
	public void drawEquipSubMenu(Graphics g, int x, int y){
		Bag bag = descriptionItemBag;
		if(bag==null || bag.id<0){
			System.out.println("选择为空");
		}else {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT); 
			int bw = 64;
			int bh = 64;
			int lx = x - bw;
			int ty = y - bh;
			int tckw = 250;
			int tckh = 385;
			drawHorizonBar_jnmo(g,  add_tck, x - bw ,  y - bh, add_tck.getWidth()*2-10);
			drawBagInfo2(g, lx, ty);
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			
			int fjType=10;
			// Items with gradeIIType 0 get style 10 and the press does nothing; others send
			// message 14 with select_bag's id, only when that id is above 0.
			if(bag.gradeIIType!=0){
				fjType = 6;
			}else{
				fjType = 10;
			}
			int button8 = drawJnmoButtonforBagSubMenu(g, fjType, lx+20, ty+tckh-50, add_szb1);
			if (button8 == 1 && bag.gradeIIType!=0) {
				if (select_bag != null && select_bag.id > 0) {	
					ByteBuffer msg = GameManager
							.createMessage(14);
					msg.writeInt(select_bag.id);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
				bShowShortCut = false;
				temp_cdl_x = -1;
			}

			int xqType=10;
			if(bag.gradeIIType>=0 && bag.gradeIIType<=10){
				xqType = 5;
			}
			int button6 = drawJnmoButtonforBagSubMenu(g, xqType, lx+tckw-36, ty+tckh-150, add_yaniu);
			if (button6 == 1 && bag.gradeIIType<11) {
				changeInGameMenuState(36);
				showEquipDetail = false;
				showXQMainEquip = false;
				showXQStoneIndex = -1;
				showXQStoneOldIndex = -1;
				select_leftbag = null;
				xq_item_index = 1;
				temp_cdl_x = -1;
				
				enterFromTitleMenu = true;
				enterSelectBagFromTitleMenu = select_bag;
				// Fills the inlay slots: slot 0 takes this item, slot 1 is cleared for the stone.
				getBagInfo(bag);
				Inlaybags[0] = bag;
				inlayItemIdx[0] = 0;
				Inlaybags[1] = null;
				xiangqian_type=1;
				// While the guide of the matching type runs, each of these buttons moves it one
				// step on; at its last step the index stays put.
				if(GameManager.showGuide && GameManager.missionYinDao.type==15){
					if(GameManager.missionYinDao.guideIndex+1<GameManager.missionYinDao.MaxGuide){
						GameManager.missionYinDao.guideIndex+=1;
					}else{
						System.out.println("EEERRRRRROOOO");
					}
				}
			}
			
			int upgradeType=10;
			// Unlike the other buttons, this press is not gated by the item's type, so state 59
			// opens even when drawn with style 10.
			if(bag.gradeIType==0 && bag.gradeIIType<=10){
				upgradeType = 3;
			}else{
				upgradeType = 10;
			}
			int button3 = drawJnmoButtonforBagSubMenu(g, upgradeType, lx-18, ty+tckh-150, add_yaniu);
			if (button3 == 1) {
				System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
				changeInGameMenuState(59);
				showEquipDetail = false;
				showIntensifyMainEquip = false;
				showFuZhuUpdateEquip = false;
				temp_cdl_x = -1;
				if(GameManager.showGuide && GameManager.missionYinDao.type==14){
					if(GameManager.missionYinDao.guideIndex+1<GameManager.missionYinDao.MaxGuide){
						GameManager.missionYinDao.guideIndex+=1;
					}else{
						System.out.println("EEERRRRRROOOO");
					}
				}
			}
			
			int intensifyType = 10;
			if(bag.gradeIIType>=0 && bag.gradeIIType<=10){
				intensifyType = 4;				
			}
			int button7 = drawJnmoButtonforBagSubMenu(g, intensifyType, lx+tckw-36, ty+tckh-250, add_yaniu);
			if (button7 == 1 && bag.gradeIIType<11) {
				changeInGameMenuState(34);
				showEquipDetail = false;
				showIntensifyMainEquip = false;
				showFuZhuUpdateEquip = false;
				temp_cdl_x = -1;
				if(GameManager.showGuide && GameManager.missionYinDao.type==9){
					if(GameManager.missionYinDao.guideIndex+1<GameManager.missionYinDao.MaxGuide){
						GameManager.missionYinDao.guideIndex+=1;
					}else{
						System.out.println("EEERRRRRROOOO");
					}
				}
			}
			
			int xiliangType = 10;
			if(bag.gradeIIType==0){
				xiliangType = 2;				
			}
			int button9 = drawJnmoButtonforBagSubMenu(g, xiliangType, lx-18, ty+tckh-250, add_yaniu);
			if (button9 == 1 && bag.gradeIIType==0) {
				changeInGameMenuState(63);
				showEquipDetail = false;
				showIntensifyMainEquip = false;
				showFuZhuUpdateEquip = false;
				
				System.out.println("升级");
				temp_cdl_x = -1;
				tj_item_index=1;
				if(GameManager.showGuide && GameManager.missionYinDao.type==8){
					if(GameManager.missionYinDao.guideIndex+1<GameManager.missionYinDao.MaxGuide){
						GameManager.missionYinDao.guideIndex+=1;
					}else{
						System.out.println("EEERRRRRROOOO");
					}
				}
			}
		}
	}
	
	/**
	 * Looks up the skill from martix at the current selection, so skillselect_x and skillselect_y
	 * must be in range. Always returns 0.
	 */
	public int drawSkillSubMenu(Graphics g, int x, int y){
		int bpress=0;
		int lx = x;
		int ty = y;
		int tckw = 250;
		int tckh = 385;
		drawHorizonBar_jnmo(g,  add_tck, x ,  y, add_tck.getWidth()*2-10);
		drawSkillInfo(g, lx, ty);
		
		Skill skill = Consts.skills[martix[skillselect_x][skillselect_y]];

		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		//升级 (the button is only drawn while the skill is not upgrading)
		if (skill.updateTime <= 0 && drawJnmoButtonforBagSubMenu(g, 12, lx+20, ty+tckh-50, add_szb1) == 1) {
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			
			ByteBuffer msg= GameManager.createMessage(16);
			msg.writeByte(1);
			msg.writeByte(skill.assortId);
			msg.writeShort(skill.id);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
			System.out.println("升级技能");
			if (GameManager.showGuide && GameManager.missionYinDao.type == 7) {
				if(GameManager.missionYinDao.guideIndex+1 < GameManager.missionYinDao.MaxGuide){
					GameManager.missionYinDao.guideIndex += 1;
				}else{
					System.out.println("EEERRRRRROOOO");
				} 
				
			}
		}
		
		int tujian6_button6 = drawJnmoButtonforBagSubMenu(g, (skill.level > 0&&skill.type!=2) ? 11 : 10, lx+tckw-20-add_szb1.getWidth(), ty+tckh-50, add_szb1);
		// The shortcut option applies only to learned skills (level above 0) whose type is not 2.
		if (tujian6_button6 == 1 && skill.level > 0 && skill.type!=2) {
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			bShowShortCut = true;
		}
		
		return bpress;
	}
	
	public void showEffectForbailian(int id){
		Consts.BL_SHOWEFFECT[id]=1;
		bl_eff[id] = 0;
	}
	
	/**
	 * Only the top-left button acts, sending message 199 with a 1 byte and select_bag's id;
	 * select_bag must not be null here. The other five slots are drawn empty. Always returns 0.
	 */
	public int drawBLSubMenu(Graphics g, int x, int y){
		int bpress=0;
		Bag bag = select_bag;
		int bw = 64;
		int bh = 64;
		int button8 = drawJnmoButtonforBagSubMenu(g,  menu512_2Image,
						"tubiao3.png", 6, x - bw, y - bh);
		if (button8 == 1) {
			System.out.println("使用");
			temp_cdl_x = -1;
			temp_cdl_y = -1;

			ByteBuffer msg = GameManager.createMessage(199);
			msg.writeByte(1);
			msg.writeInt(bag.id);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
		}
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x + bw, y - bh);
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x - bw, y);
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x + bw, y);
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x - bw, y + bh);
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x + bw, y + bh);
		return bpress; 
	}

	
	/**
	 * The top-left button works both ways: when selectItemIndex is 0 or more it opens consignment
	 * for the chosen bag item, otherwise it sends message 42 for select_bag, which then must not
	 * be null. Always returns 0.
	 */
	public int drawAuctionSubMenu(Graphics g, int x, int y){
		int bpress=0;
		Bag bag = select_bag;
		int bw = 64;
		int bh = 64;
		int useButton = drawJnmoButton(g, menu512_2Image, "tubiao3.png", "", x - bw, y - bh);
		if(selectItemIndex>=0){
			// The image holds two labels stacked; the top half is shown for listing, the bottom
			// half for withdrawing.
			menu512_15Image.drawRegion(g, "pmh_shangxiajia.png",
					0,  // src_x 
					0, // src_y
					menu512_15Image.getData("pmh_shangxiajia.png").getWidth(),// src_width
					menu512_15Image.getData("pmh_shangxiajia.png").getHeight()/2, // src_height 
					Sprite.TRANS_NONE,
					x-bw+12,  // dest_x
					y-bh+22,  // dest_y,
					0);
		}else{
			menu512_15Image.drawRegion(g, "pmh_shangxiajia.png",
					0,  // src_x 
					menu512_15Image.getData("pmh_shangxiajia.png").getHeight()/2, // src_y
					menu512_15Image.getData("pmh_shangxiajia.png").getWidth(),// src_width
					menu512_15Image.getData("pmh_shangxiajia.png").getHeight()/2, // src_height 
					Sprite.TRANS_NONE,
					x-bw+12,  // dest_x
					y-bh+22,  // dest_y,
					0);
		}
		if (useButton == 1) {
			System.out.println("使用");
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			bShowShortCut = false;
			if(selectItemIndex>=0){
				if(bag!=null && bag.id>=0){
					int type = bag.gradeIType;
					if(type==0){//装备
						// An item whose deal is 0 is bound and cannot be consigned; only
						// gradeIType 0 items may be listed.
						if (bag.deal==0){
							createInfoDialog("绑定装备无法寄卖");
						}else{
							createConsignationDialog(bag,"寄卖价格");	
							GameManager.autionInput.setValue("");
							menuTempState = 2;
						}												
					}else{
						createInfoDialog("寄卖商店只能寄卖装备");	
					}
				}else{
					menuTempState = 0;
				}
			}else{
				ByteBuffer msg = GameManager.createMessage(42);		
				msg.writeByte(32);							
				msg.writeInt(bag.id);
				msg.writeByte(1);
				msg.writeInt(0);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}
		}
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x + bw, y - bh);
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x - bw, y);
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x + bw, y);
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x - bw, y + bh);
		drawJnmoButton(g, menu512_2Image, "tubiao3.png",
						"", x + bw, y + bh);
		return bpress;
	}
}
