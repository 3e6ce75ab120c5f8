package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public static UiBasicFrame		common_ListFrame;

	public static Image[] 			menuImg							= new Image[250];

	//装备合成数据
	public static int[] equipUpdateItemIdx;

	public int questoffY = 150 + 160;

	public int helpoffY = 10 + 160;

	public ScrollString auto_filpStr=new ScrollString();
	
	public static String task_title="";
	public static String task_contents[]=null;
	public String des_mission[];
	
	public void paint_questDetail(Graphics g, int x, int y, int w) {

		drawTestBianKuang(g, x, y, x + w, 110);

		int temp_x = 16;
		int temp_y = 20;
		GameManager.setGlobalClip(g, x, y, x + w, 110);
		if (task_title != null && (!task_title.equals(""))) {
			String questName = task_title;
			// Strips the first two characters and the last one before drawing; a title shorter
			// than three characters makes substring throw, so callers must supply at least that
			// length.
			questName=questName.substring(2, questName.length()-1);
			drawDialogMenuString(g, questName, x + temp_x, (questoffY + temp_y), 20, false);
		}

		temp_y += 35;

		if (task_contents != null) {
			for (int line = 0; line < task_contents.length; line++) {
				// Lines are placed from questoffY, not from y, so the scroll offset moves the
				// whole text block; the clip set above hides lines pushed out of the 110-pixel
				// box.
				drawDialogMenuString(g, task_contents[line], x + temp_x, (questoffY + 55 + (L9GameUtil.FONT_HEIGHT + 2) * line), 20, false);
			}

			int listStartY = 55 + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT);

			// Fling and drag deltas are both applied in the same frame, so a release that reports
			// both moves the text by their sum before clamping.
			int disy = GameManager.is_pointerFlingY(x, y, x + w, 110);
			if (disy != 0) {
				questoffY += disy;
			}
			disy = GameManager.is_pointerScrollY(x, y, x + w, 110);
			if (disy != 0) {
				questoffY += disy;
			}

			// Lower scroll bound: the first three lines fit without scrolling, and each extra line
			// lowers the limit by FONT2_HEIGHT + 2. With FONT2_HEIGHT 20 and five lines, the bound
			// is 310 - 22 * 2 = 266.
			int maxoffy = 150 + 160 - (L9GameUtil.FONT2_HEIGHT + 2) * (task_contents.length-3);
			
			// The lower bound is clamped first, so with three or fewer lines maxoffy rises above
			// 310 and the next check pulls questoffY back to exactly 310, keeping short text
			// fixed.
			if (questoffY <= maxoffy) {
				questoffY = maxoffy;
			}
			if (questoffY >= 150 + 160) {
				questoffY = 150 + 160;
			}
		}

		GameManager.cleanGlobalClip(g);
	}
	
	
	public void paint_new_task_script(Graphics g, int x, int y, int w, int h){      
	      
	        int temp_x = 16;
	        int temp_y = 20;
	        
	        drawDialogMenuString(g, task_title, x + (w >> 1), y + temp_y, 17, false);

	        temp_y += 20;

	            // des_mission must be non-null before this is painted; there is no null check,
	            // unlike paint_questDetail.
	            for (int line = 0; line < des_mission.length; line++) {
	                drawDialogMenuString(g, des_mission[line], x + temp_x, y + 40 + (L9GameUtil.FONT_HEIGHT + 2) * line, 20, false);
	            }

	            int lastLineY = 40 + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT );
	            }
	       
	
	public static void paint_task_script(Graphics g, int x, int y, int w, int h) {   
        
        int temp_x = 16;
        int temp_y = 20;
        
        drawDialogMenuString(g, task_title, x + (w >> 1), y + temp_y, 17, false);

        temp_y += 20;

            // task_contents must be non-null here; an empty array draws only the title.
            for (int line = 0; line < task_contents.length; line++) {
                drawDialogMenuString(g,task_contents[line], x + (L9GameUtil.FONT_WIDTH>> 1) + temp_x, y + temp_y, 20, false);
                temp_y += (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT );
            }

            }
	
	public void paint_Help(Graphics g, int x, int y, int w) {

		drawTestBianKuang(g, x, y, x + w, 160);

		int temp_x = 16;
		int tempy = 0;
		GameManager.setGlobalClip(g, x, y, x + w, 160);
		if (helpContent != null) {
			for (int line = 0; line < helpContent.length; line++) {
				String s = helpContent[line];

				// Subtracting 160 cancels the 160 in helpoffY's start value, so at rest the first
				// line is drawn at y + 10.
				int lineY = (y - 150 - 10) + helpoffY;
				drawDialogMenuString(g, s, x + temp_x, (lineY + (L9GameUtil.FONT_HEIGHT + 2) * line), 20, false);
			}

			int lineStep = tempy + (L9GameUtil.FONT_VERTICAL_INTERVAL + L9GameUtil.FONT_HEIGHT + 2);

			int disy = GameManager.is_pointerFlingY(x, y, x + w, 160);
			if (disy != 0) {
				helpoffY += disy;
			}
			disy = GameManager.is_pointerScrollY(x, y, x + w, 160);
			if (disy != 0) {
				helpoffY += disy;
			}

			// Same clamp rule as the quest detail, except that four lines fit here before
			// scrolling starts.
			int maxoffy = 10 + 160 - (L9GameUtil.FONT2_HEIGHT + 2) * (helpContent.length-4);
			if (helpoffY <= maxoffy) {
				helpoffY = maxoffy;
			}

			if (helpoffY >= 10 + 160) {
				helpoffY = 10 + 160;
			}
		}

		GameManager.cleanGlobalClip(g);
	}

	//装备合成相关的变量
	public static UiItemFrame[]		tempItemFrame					= new UiItemFrame[3];	
	public static byte 				menuTempState 					= 0;
	public static byte 				menuTempState2					= 0;										
	private static int				ZBHC_INPUT_COMMAND				= 0;
	public static boolean showEquipDetail=false;
	
	/**
	 * 装备合成
	 * */
	public void paintMenuUpdateEquip(Graphics g) {
		// 绘制底图和标题
		int w = 624;
		int h = 390;
		// Centres the 624 by 390 panel, then lifts it 15 pixels.
		int x = (Consts.SCREEN_WIDTH - w) >> 1;
		int y = ((Consts.SCREEN_HEIGHT - h) >> 1) - 15;
		// 背影
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int zhuangbeihecheng_id = drawMenuTitleFrameWord(g, menuImg[(54)], x, y, w, h, "装备合成");
		if (zhuangbeihecheng_id == 1) {
			closeMenu();
		}
		drawbg(g, menuImg[133], x + 5, y + 40, 300, 340);
		
		drawbg(g, menuImg[133], x + 10, y + 285, 290, 90);
		auto_filpStr.drawStrAutoFlip(g, x + 12, y + 290, 280, 80, 0xffffff);
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		
		y += 40;
		
		int tmpX = x + 8;
		int tmpY = y + 8;

		//增加提示：*代表可放入的位置
		g.drawImage(menuImg[136], tmpX+20, tmpY+20, 20);
		g.drawImage(menuImg[132], tmpX+30, tmpY+35, 20);
		// A slot only opens its remove dialog when it holds an item; -1 marks an empty slot.
		// menuTempState2 100 to 104 records which slot, 100 being the main slot at index 0.
		if (GameManager.is_pointerReleased(tmpX+20, tmpY+20, 74, 74) && equipUpdateItemIdx[1] != -1) {
			createSelectDialog(new String[] {
					"撤除"
			}, 4 * L9GameUtil.FONT_WIDTH + 30);
			changeTempState(10);
			menuTempState2 = 101;
		}
		
		g.drawImage(menuImg[136], tmpX+200, tmpY+20, 20);
		g.drawImage(menuImg[132], tmpX+210, tmpY+35, 20);
		if (GameManager.is_pointerReleased(tmpX+200, tmpY+20, 74, 74) && equipUpdateItemIdx[2] != -1) {
			createSelectDialog(new String[] {
					"撤除"
			}, 4 * L9GameUtil.FONT_WIDTH + 30);
			changeTempState(10);
			menuTempState2 = 102;
		}
		
		g.drawImage(menuImg[136], tmpX+110, tmpY+80, 20);
		g.drawImage(menuImg[132], tmpX+120, tmpY+95, 20);
		if (GameManager.is_pointerReleased(tmpX+110, tmpY+80, 74, 74) && equipUpdateItemIdx[0] != -1) {
			createSelectDialog(new String[] {
					"撤除"
			}, 4 * L9GameUtil.FONT_WIDTH + 30);
			changeTempState(10);
			menuTempState2 = 100; // 武器
		}
		
		g.drawImage(menuImg[136], tmpX+20, tmpY+120, 20);
		g.drawImage(menuImg[132], tmpX+30, tmpY+135, 20);
		if (GameManager.is_pointerReleased(tmpX+20, tmpY+120, 74, 74) && equipUpdateItemIdx[3] != -1) {
			createSelectDialog(new String[] {
					"撤除"
			}, 4 * L9GameUtil.FONT_WIDTH + 30);
			changeTempState(10);
			menuTempState2 = 103;
		}
		
		g.drawImage(menuImg[136], tmpX+200, tmpY+120, 20);
		g.drawImage(menuImg[132], tmpX+210, tmpY+135, 20);
		if (GameManager.is_pointerReleased(tmpX+200, tmpY+120, 74, 74) && equipUpdateItemIdx[4] != -1) {
			createSelectDialog(new String[] {
					"撤除"
			}, 4 * L9GameUtil.FONT_WIDTH + 30);
			changeTempState(10);
			menuTempState2 = 104;
		}
		
		L9GameUtil.drawMyString(g, "花费金币:", tmpX+100, tmpY+160, 20, 0, 16777215, 0);
		
		int id1 = drawJnmoButton(g, menuImg[68], "自动放入", tmpX+20, tmpY+200, true, 3);
		if (id1 == 1) {			
			Bag[] unfilterBag = common_ListFrame.getBags();
			if (unfilterBag!=null) {
				// 主要位置已放入装备时，用同品质的装备填满辅助位置
				if (equipUpdateItemIdx[0]!=-1) {
					// Clears the four helper slots first, so earlier picks are replaced, not
					// merged.
					for (int i = 1; i < equipUpdateItemIdx.length; i++) {
						equipUpdateItemIdx[i] = -1;
					}
					// equipUpdateItemIdx holds indexes into the bag array, so they must stay valid
					// for getBags() after the list changes.
					int main_quality = unfilterBag[equipUpdateItemIdx[0]].quality;
					int main_userlv= unfilterBag[equipUpdateItemIdx[0]].limitUserLv;
					int size=0;
					System.out.println("ooooooooooo ="+equipUpdateItemIdx[0]);
					
					int[] resultBag = new int[unfilterBag.length];
					for (int i = 0; i < unfilterBag.length; i++) {
						// Candidates share the main item's quality, have a level limit no higher
						// than it, and exclude the main item itself; they are collected in bag
						// order.
						if (unfilterBag[i].quality==main_quality&&unfilterBag[i].limitUserLv<=main_userlv&&i!=equipUpdateItemIdx[0]) {
							resultBag[size]=i;
							size++;
						}					
					}
					
					for (int i = 0; i < resultBag.length; i++) {
						System.out.println("ssss ="+resultBag[i]);
					}
					System.out.println("size ="+size);
					if (size==0) {
						createInfoDialog("没有找到同品质的装备");
						changeTempState(201);
					}
					else if (size>0&&size<=4) {
						for (int j = 0; j < size; j++) {
							equipUpdateItemIdx[j+1]=resultBag[j];
						}
					}
					else{
						for (int j = 0; j < 4; j++) {
							equipUpdateItemIdx[j+1]=resultBag[j];
						}
					}
				}
				else {
					createInfoDialog("请先放入主要的装备");
					changeTempState(200);
				}
			}
		}
		
		int id2 = drawJnmoButton(g, menuImg[68], "金币合成", tmpX+110, tmpY+200, true, 3);
		if (id2 == 1) {
			menuTempState2 = 5;
			// Synthesis requires all five slots to be filled; any -1 shows the hint dialog and
			// sets menuTempState to 2.
			if (equipUpdateItemIdx[0]>=0&&equipUpdateItemIdx[1]>=0&&equipUpdateItemIdx[2]>=0&&equipUpdateItemIdx[3]>=0&&equipUpdateItemIdx[4]>=0) {				
				Bag equipBag = common_ListFrame.bag[equipUpdateItemIdx[0]];
				Bag equipBag2 = common_ListFrame.bag[equipUpdateItemIdx[1]];
				Bag equipBag3 = common_ListFrame.bag[equipUpdateItemIdx[2]];
				Bag equipBag4 = common_ListFrame.bag[equipUpdateItemIdx[3]];
				Bag equipBag5 = common_ListFrame.bag[equipUpdateItemIdx[4]];
				//系统提示：请放入与武器品质相同的装备
				if (!(equipBag.quality== equipBag2.quality&&
						 equipBag.quality== equipBag3.quality&&
						 equipBag.quality== equipBag4.quality&&
						 equipBag.quality== equipBag5.quality)) {
					createInfoDialog("请在辅助位置放满与武器相同颜色品质的装备进行合成。");
					menuTempState = 2;
					return;
				}
				
				String money;
				// menuTempState2 is set to 5 or 6 by the button just pressed and marks the
				// currency: 5 costs lv diamonds and 6 costs lv * 1000 gold, so a level-12 item
				// costs 12 diamonds or 12000 gold.
				if (menuTempState2 == 5) {
					money = equipBag.lv * 1 + "钻石";
				} else {
					money = equipBag.lv * 1000+"金币";
				}
				
				createYesNoDialog("将["+equipBag.itemName+"]合成并且提升颜色品质，需要"+money, "确认合成吗？");
				// State 4 marks the confirmation dialog as pending, so the answer can be handled
				// elsewhere.
				menuTempState = 4;
			}
			else {	
				createInfoDialog("请在辅助位置放满与武器相同颜色品质的装备进行合成");
				menuTempState = 2;
			}
		}
		
		int id3 = drawJnmoButton(g, menuImg[68], "金币合成", tmpX+200, tmpY+200, true, 3);
		if (id3 == 1) {
			menuTempState2 = 6;
			if (equipUpdateItemIdx[0]>=0&&equipUpdateItemIdx[1]>=0&&equipUpdateItemIdx[2]>=0&&equipUpdateItemIdx[3]>=0&&equipUpdateItemIdx[4]>=0) {
				Bag equipBag = common_ListFrame.bag[equipUpdateItemIdx[0]];
				Bag equipBag2 = common_ListFrame.bag[equipUpdateItemIdx[1]];
				Bag equipBag3 = common_ListFrame.bag[equipUpdateItemIdx[2]];
				Bag equipBag4 = common_ListFrame.bag[equipUpdateItemIdx[3]];
				Bag equipBag5 = common_ListFrame.bag[equipUpdateItemIdx[4]];
				//系统提示：请放入与武器品质相同的装备
				if (!(equipBag.quality== equipBag2.quality&&
						 equipBag.quality== equipBag3.quality&&
						 equipBag.quality== equipBag4.quality&&
						 equipBag.quality== equipBag5.quality)) {
					createInfoDialog("请在主要位置放一把随机属性的装备，在辅助位置放满与它相同颜色品质的装备进行合成");
					menuTempState = 2;
					return;
				}
				
				String money;
				if (menuTempState2 == 5) {
					money = equipBag.lv * 1 + "钻石";
				} else {
					money = equipBag.lv * 1000+"金币";
				}
				
				createYesNoDialog("将["+equipBag.itemName+"]合成并且提升颜色品质，需要"+money, "确认合成吗？");
				menuTempState = 4;
			}else{
				createInfoDialog("请在主要位置放一把随机属性的装备，在辅助位置放满与它相同颜色品质的装备进行合成");
				menuTempState = 2;
			}
		}
		

		
		// The list and slot icons are only drawn once both frames have finished loading; until
		// then only the buttons and backgrounds show.
		if (tempItemFrame[0].initFinish()) {
			
			if (common_ListFrame.initFinish()) {
				
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				
				tmpY = tmpY + 33;

				int rightPad = w - 16;
				tmpX = x + 8;
				
				drawbg(g, menuImg[133], tmpX + 300, tmpY - 40, 300, 280);
				drawUserMoneyInfo(g, x + 480, y + 300);
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				
				// 选中装备的详情区域不响应列表的点击
				if (common_ListFrame.getSelectID()!= -1) {
					Bag bag = common_ListFrame.getItemUIFrameSelectBag(common_ListFrame.getSelectID());
					if (bag != null && bag.id >= 0) {
						if (showEquipDetail) {
							L9Device.setCanResponsePointerPress(false, common_ListFrame.getDetail_x(), common_ListFrame.getDetail_y()+255-32, 220, 32);
						}
					}
				}
				
				if (common_ListFrame.isNull()) {
					g.setColor(0xFFFFFF);
					g.drawString("没有可以合成的装备", tmpX + 450, tmpY + 100,
							Graphics.TOP | Graphics.HCENTER);
				} else {
					common_ListFrame.paintZBHC(g, tmpX+320, tmpY-20);
				}

				tmpY += 84;
				tmpX += 5;
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				// 主要位置（武器）
				if (equipUpdateItemIdx[0] >= 0) {
					// Slot icons are looked up by bag index, and each item is drawn with its
					// quality so the icon shows it.
					int img = common_ListFrame.getBags()[equipUpdateItemIdx[0]].itemImageId;
					
					GameManager.drawItem(g, tmpX + 114, tmpY - 20, img, 1,common_ListFrame.getBags()[equipUpdateItemIdx[0]].quality);
				}
				tmpX += 27;
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				g.setColor(0xFFFFFF);
				tmpX += 27;

				// 四个辅助位置
				if (equipUpdateItemIdx[1] >= 0) {
					int img = common_ListFrame.getBags()[equipUpdateItemIdx[1]].itemImageId;
					GameManager.drawItem(g, tmpX-28, tmpY-80, img, 1,common_ListFrame.getBags()[equipUpdateItemIdx[1]].quality);
				}
				if (equipUpdateItemIdx[2] >= 0) {
					int img = common_ListFrame.getBags()[equipUpdateItemIdx[2]].itemImageId;
					GameManager.drawItem(g, tmpX-28+180, tmpY-80, img, 1,common_ListFrame.getBags()[equipUpdateItemIdx[2]].quality);
				}
				if (equipUpdateItemIdx[3] >= 0) {
					int img = common_ListFrame.getBags()[equipUpdateItemIdx[3]].itemImageId;
					GameManager.drawItem(g, tmpX-28, tmpY+20, img, 1,common_ListFrame.getBags()[equipUpdateItemIdx[3]].quality);
				}
				if (equipUpdateItemIdx[4] >= 0) {
					int img = common_ListFrame.getBags()[equipUpdateItemIdx[4]].itemImageId;
					GameManager.drawItem(g, tmpX-28+180, tmpY+20, img, 1,common_ListFrame.getBags()[equipUpdateItemIdx[4]].quality);
				}

				int detailX = tmpX + 27; 
				int selectid=common_ListFrame.getSelectID();
				if (selectid!= -1) {
					Bag choosebag = common_ListFrame.getItemUIFrameSelectBag(selectid);
					if (choosebag != null && choosebag.id >= 0) {
						if (showEquipDetail) {
							
							drawItemDetail(g, common_ListFrame.getDetail_x(), common_ListFrame.getDetail_y(), 230, -1, 0, ZBHC_INPUT_COMMAND);
						}
					}
				}
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				g.setColor(0xFFFFFF);

				int clipX = x + 8;
				tmpY += 33;
				tmpY += 33;
				clipX = x + 8;
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);

				// menuTempState2 values below 3 read the current selection from tempItemFrame[0].
				if (menuTempState2 < 3) {
					tempItemFrame[0].getItemUIFrameSelectBag();
				} else if (menuTempState2 == 3) {
					if (equipUpdateItemIdx[0] >= 0) {
						Bag bag = tempItemFrame[0].getBags()[equipUpdateItemIdx[0]];
					}
				} else if (menuTempState2 == 4 && equipUpdateItemIdx[1] >= 0) {
					Bag bag = tempItemFrame[0].getBags()[equipUpdateItemIdx[1]];
				}

				int title_y = tmpY + 25;

				// The full-screen clip is reset before drawDialog so dialogs are not cut off by a
				// clip set earlier.
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				drawDialog(g);
			}
		}
	}
	
	


}
