package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Map;
import com.l9.core.L9System;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public static GameManager main = null;
	public static Image[] menuImg = new Image[250];
	// 初始化菜单以及UI的背图
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_4Image;
	public mImage menu512_5Image;
	public mImage menu512_6Image;
	public mImage menu512_7Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_11Image;
	public mImage menu512_12Image;
	public mImage menu512_13Image;
	public mImage menu512_14Image;
	public mImage menu512_15Image;
	public mImage menu512_16Image;
	public mImage menu512_17Image;

	public static byte menuState;					// 当前菜单状态ID
	public static byte menuTempState;				// 菜单备份
	public static byte menuTempState2;				// 菜单二次备份
	/**
	 * -1 means no slot is selected, as when the main weapon is selected instead.
	 */
	public static int updateEquipBagIndex;		// 被选中的辅助位置，从1开始
	/**
	 * Index 0 is not used. Slots 1 to 4 hold indexes into itemBags.
	 */
	public static int[] equipUpdateItemIdx;		// 每个辅助位置放入的背包物品下标，-1 为空
	public int updateEquipPrice;
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public int selectforrmb;
	public static int selectNumFenLei;
	public static Bag[] itemBags;
	public static Image allMenuBgImage;
	public static Bag bag_grid_intensify_equip;
	public static boolean showEquipDetail;
	public static UiBasicFrame common_ListFrame;
	public boolean showMainWeapon;
	/**
	 * -1 means neither the put-in button nor the take-out button is shown.
	 */
	int xxOrfr;		// 0 = 放入辅助位, 1 = 从辅助位取出
	public boolean showFuZhuUpdateEquip;
	public byte wuqijie;				// 武器阶数
	public byte playUpdateAnimal;				// 为 1 时播放合成动画
	static Image add_szb1;
	static Image add_szb2;
	static Image add_kcaniu;
	static Image add_qhaniu;			// 按钮底
	static Image add_k349;
	static Image add_qhzi;			// 合成
	static Image add_qhhelp;					// 合成-help

	public void paintMenuUpdateEquipNew(Graphics g){
		cls(g);
		// Nothing is drawn or handled until the slot frame and the list frame have finished
		// initialising.
		if (tempItemFrame[0].initFinish() && common_ListFrame.initFinish()) {
			int drawx=20;
			//绘制背景图
			main.lCompent.draw(g);
			// 绘制道具转移位盘
			//绘制主武器

			int temX=90;
			g.drawImage(menuImg[132], temX, 155, 20);
			GameManager.drawItem(g, temX, 155, GameManager.BODY_EQUIP[0]);
			// Tapping the main weapon moves the highlight there. It also clears the list and slot
			// selection and hides the slot buttons.
			if(GameManager.is_pointerPressAndReleased(temX, 155, 64, 64)){
				getBagInfo(GameManager.BODY_EQUIP[0]);
				showMainWeapon=true;
				common_ListFrame.setSelectID(-1);
				updateEquipBagIndex=-1;
				xxOrfr=-1;
			}
			if(showMainWeapon){
				drawGuangBiao(g, temX, 155);
			}
			//这个是播放动画的东西
			if(playUpdateAnimal==1){
				boolean finish=L9Map.getAnimation(34).drawAction(g, 0, 120, 165, false, false);
				System.out.println("fnishi ="+finish);
				// When the animation finishes, it is drawn once more on action 1 and the flag is
				// cleared, so it plays only once per fusion.
				if(finish){
					playUpdateAnimal=0;
					L9Map.getAnimation(34).drawAction(g, 1, 120, 165, false, false);
				}
			}
			//绘制辅助位置
			//1
			g.drawImage(menuImg[132], temX, 81,20);
			if(GameManager.is_pointerReleased(temX, 81, 64, 64)){
				// Tapping an empty slot does nothing. A filled slot is highlighted, its item
				// details are loaded, and the take-out button is shown.
				if(equipUpdateItemIdx[1]!=-1){
					showFuZhuUpdateEquip=true;
					showEquipDetail=false;
					showMainWeapon=false;
					// 101 to 104 record which of the four slots was opened.
					menuTempState2=101;
					updateEquipBagIndex=1;
					getBagInfo(itemBags[equipUpdateItemIdx[1]]);
					xxOrfr=1;
				}
			}
			//2
			g.drawImage(menuImg[132], 164, 155,20);
			if(GameManager.is_pointerReleased(164, 155, 64, 64)){
				if(equipUpdateItemIdx[2]!=-1){
					showFuZhuUpdateEquip=true;
					showEquipDetail=false;
					showMainWeapon=false;
					System.out.println("2222222");
					menuTempState2=102;
					updateEquipBagIndex=2;
					getBagInfo(itemBags[equipUpdateItemIdx[2]]);
					xxOrfr=1;
				}
			}
			//3
			g.drawImage(menuImg[132], 16, 155,20);
			if(GameManager.is_pointerReleased(16, 155, 64, 64)){
				if(equipUpdateItemIdx[3]!=-1){
					showFuZhuUpdateEquip=true;
					showEquipDetail=false;
					showMainWeapon=false;
					menuTempState2=103;
					updateEquipBagIndex=3;
					getBagInfo(itemBags[equipUpdateItemIdx[3]]);
					xxOrfr=1;
				}
			}
			//4
			g.drawImage(menuImg[132], temX, 229,20);
			if(GameManager.is_pointerReleased(temX, 229, 64, 64)){
				if(equipUpdateItemIdx[4]!=-1){
					showFuZhuUpdateEquip=true;
					showEquipDetail=false;
					showMainWeapon=false;
					menuTempState2=104;
					updateEquipBagIndex=4;
					getBagInfo(itemBags[equipUpdateItemIdx[4]]);
					xxOrfr=1;
				}
			}

			if(equipUpdateItemIdx[1]>=0){
				int img = itemBags[equipUpdateItemIdx[1]].itemImageId;
				GameManager.drawItem(g, temX, 81, img, 1, itemBags[equipUpdateItemIdx[1]].quality);
				if(updateEquipBagIndex==1){
					drawGuangBiao(g,temX,81);
				}
			}
			if(equipUpdateItemIdx[2]>=0){
				int img = itemBags[equipUpdateItemIdx[2]].itemImageId;
				GameManager.drawItem(g, 164, 155, img, 1, itemBags[equipUpdateItemIdx[2]].quality);
				if(updateEquipBagIndex==2){
					drawGuangBiao(g,164,155);
				}
			}
			if(equipUpdateItemIdx[3]>=0){
				int img = itemBags[equipUpdateItemIdx[3]].itemImageId;
				GameManager.drawItem(g, 16, 155, img, 1, itemBags[equipUpdateItemIdx[3]].quality);
				if(updateEquipBagIndex==3){
					drawGuangBiao(g,16,155);
				}
			}
			if(equipUpdateItemIdx[4]>=0){
				int img = itemBags[equipUpdateItemIdx[4]].itemImageId;
				GameManager.drawItem(g, temX, 229, img, 1, itemBags[equipUpdateItemIdx[4]].quality);
				if(updateEquipBagIndex==4){
					drawGuangBiao(g,temX,229);
				}
			}
			// 合成按钮
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			int buttonHC=draw_buttonZhaoYong(g, 60, 303, add_qhaniu, add_qhzi, 7, 1);
			if(buttonHC==1){
				// Fusion needs all four slots filled. With any slot empty, an info dialog is shown
				// instead.
				if(equipUpdateItemIdx[1]>=0&&equipUpdateItemIdx[2]>=0&&equipUpdateItemIdx[3]>=0&&equipUpdateItemIdx[4]>=0){
					Bag b=GameManager.BODY_EQUIP[0];
					Bag b1=itemBags[equipUpdateItemIdx[1]];
					Bag b2=itemBags[equipUpdateItemIdx[2]];
					Bag b3=itemBags[equipUpdateItemIdx[3]];
					Bag b4=itemBags[equipUpdateItemIdx[4]];
					// Every slot item must have exactly the same quality as the main weapon. Any
					// mismatch blocks fusion before a price is asked for.
					if(b.quality!=b1.quality||b.quality!=b2.quality||b.quality!=b3.quality||b.quality!=b4.quality){
						createInfoDialog("辅助位置颜色品质与武器颜色品质不同！");
						menuTempState = 2;
					}else{
						String needSTR="";
						// The cost scales with the weapon level. When menuTempState2 is 5 it is lv
						// gold coins. Otherwise it is lv*1000 silver coins, so level 12 costs
						// 12000 silver.
						if(menuTempState2==5){
							needSTR=""+(b.lv*1)+"金币";
						}else{
							needSTR=""+(b.lv*1000)+"银币";
						}
						String askSTR="";
						System.err.println("GameManager.BODY_EQUIP[0].quality="+GameManager.BODY_EQUIP[0].quality);
						// The prompt depends on the current quality. For qualities 1 to 3, a tier
						// of 9 means this fusion raises the colour quality instead of moving to
						// the next tier. Quality 4 is the highest, so it only ever moves up a
						// tier.
						if (GameManager.BODY_EQUIP[0].quality==0) {
							askSTR="将["+b.itemName+"]合成并且提升颜色品质";
						}else if (GameManager.BODY_EQUIP[0].quality==1) {
							if (wuqijie==9) {
								askSTR="蓝色武器是否提升为紫色武器，需要"+updateEquipPrice+"金币";
							} else {
								askSTR="蓝色武器是否升为下一阶，需要"+updateEquipPrice+"金币";
							}
						}else if (GameManager.BODY_EQUIP[0].quality==2) {
							if (wuqijie==9) {
								askSTR="紫色武器是否提升为橙色武器，需要"+updateEquipPrice+"钻石";
							} else {
								askSTR="紫色武器是否升为下一阶，需要"+updateEquipPrice+"钻石";
							}
						}else if (GameManager.BODY_EQUIP[0].quality==3) {
							if (wuqijie==9) {
								askSTR="橙色武器是否提升为红色武器，需要"+updateEquipPrice+"钻石";
							} else {
								askSTR="橙色武器是否升为下一阶，需要"+updateEquipPrice+"钻石";
							}
						}else if (GameManager.BODY_EQUIP[0].quality==4) {
							askSTR="红色武器是否升为下一阶，需要"+updateEquipPrice+"钻石";
						}
						createYesNoDialog(askSTR, "确认合成吗？");
						// menuTempState records which dialog is open: 4 for this yes/no
						// confirmation, 2 for a plain info dialog.
						menuTempState = 4;
					}
				}else{
					createInfoDialog("辅助位未放满！");
					menuTempState = 2;
				}
			}
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			//help
			int buttonHelp = draw_buttonZhaoYongT(g, ((add_qhaniu.getWidth()>>1)-add_szb1.getWidth()>>1)+60, add_qhaniu.getHeight()+313, add_szb1, add_szb2, add_qhhelp, 1, 0);
			if (buttonHelp==1) {
				System.out.println("buttonHelp ============== "+buttonHelp);
				changeTempState(250);
				String newhelp="选中同品质的装备放入。点击合成武器品质会上升一阶，最高可以上升到红色品质。";
				createInfoDialog(newhelp);
			}
			//右方背包加载
			// 分类条
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			int rightx=465;
			int righty=72;
			int frameW=327;
			drawHorizonBar_jnmo(g, add_k349, rightx, righty, frameW);
			drawItemTJItemCategory(g,rightx,righty,selectNumFenLei);
			frameW=226;
			// The second bar sits 231 to the left of the category bar, at x 234, and is 226 wide.
			rightx-=231;
			drawHorizonBar_jnmo(g, add_k349, rightx, righty, frameW);
			drawBagInfo(g, 237, 75);
			// 放入或取出辅助位的按钮
			if (xxOrfr==0) {
				// This is (frameW - buttonW/2) >> 1, offset by 234, the x of the left bar. With
				// frameW 226 and a button 100 wide, that gives 88 + 234 = 322.
				int buttonForFR2=draw_buttonZhaoYong(g, ((frameW-(add_kcaniu.getWidth()>>1))>>1)+234, 358, add_kcaniu, add_qhzi, 7, 2);
				if(buttonForFR2==1){
					Bag mainBag=bag_grid_intensify_equip;
					// Nothing can be put in unless a bag item is selected and its id is 0 or more.
					if (mainBag!=null&&mainBag.id>=0) {
						boolean xtong=false;
						// Slot 0 is never used. The fusion slots are 1 to 4, so a scan of the
						// slots starts at 1.
						for(int i=1;i<equipUpdateItemIdx.length;i++){
							if(equipUpdateItemIdx[i]!=-1){
								// The same bag item cannot be in two slots. Items are compared by
								// id, not by bag index.
								if (itemBags[equipUpdateItemIdx[i]].id==mainBag.id) {
									xtong=true;
									break;
								}
							}
						}
						if (xtong) {
							GameManager.initViewInfoTip("已经在合成凹槽内。");
						}else {
							// Each new item goes into the lowest empty slot. The first four
							// branches cover the case where slots are filled from the front with
							// no gaps.
							if (equipUpdateItemIdx[1]==-1) {
								equipUpdateItemIdx[1]=selectforrmb;
							} else if (equipUpdateItemIdx[1]!=-1&&equipUpdateItemIdx[2]==-1&&
									equipUpdateItemIdx[3]==-1&&equipUpdateItemIdx[4]==-1) {
								System.out.println("dddd");
								equipUpdateItemIdx[2]=selectforrmb;
							}else if (equipUpdateItemIdx[1]!=-1&&equipUpdateItemIdx[2]!=-1&&
									equipUpdateItemIdx[3]==-1&&equipUpdateItemIdx[4]==-1) {
								equipUpdateItemIdx[3]=selectforrmb;
							}else if(equipUpdateItemIdx[1]!=-1&&equipUpdateItemIdx[2]!=-1&&
									equipUpdateItemIdx[3]!=-1&&equipUpdateItemIdx[4]==-1){
								equipUpdateItemIdx[4]=selectforrmb;
							}else {
								// This fallback covers gaps left by taking an item out. It fills
								// the first empty slot whose left neighbour is filled. If slot 1
								// is empty, the first branch has already handled it.
								for(int i=2;i<equipUpdateItemIdx.length;i++){
									System.out.println("equipUpdate ="+equipUpdateItemIdx[i]);
									if(equipUpdateItemIdx[i]==-1&&equipUpdateItemIdx[i-1]!=-1){
										equipUpdateItemIdx[i]=selectforrmb;
										break;
									}
								}
							}
							showEquipDetail=false;
							xxOrfr=-1;
						}
					}
				}
			}else if (xxOrfr==1) {
				int buttonForFR=draw_buttonZhaoYong(g, ((frameW-(add_kcaniu.getWidth()>>1))>>1)+234, 358, add_kcaniu, add_qhzi, 7, 6);
				if(buttonForFR==1){
					System.out.println("buttonForFR ===================== "+buttonForFR);
					// updateEquipBagIndex is set when a filled slot is tapped, so only that slot
					// is cleared. xxOrfr goes back to -1, which hides both the put-in and take-out
					// buttons.
					equipUpdateItemIdx[updateEquipBagIndex]=-1;
					xxOrfr=-1;
				}
			}
			//绘制道具展示信息。
			drawEquItemList(g, itemBags, 475, 62);
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			// The bottom bar sits 4 pixels above the screen bottom, measured by the height of the
			// title-bar image.
			int drawy=L9Consts.SCREEN_HEIGHT-menu512Image.getData("biaotidi.png").getHeight()-4;
			drawMenuBottom(g, drawx, drawy);
			int w=624;
			int h=390;
			int x=(Consts.SCREEN_WIDTH-w)>>1;
			// This is (screen height - h) / 2, then raised by 15.
			int y=(Consts.SCREEN_HEIGHT-h>>1)-15;
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			y+=40;
			x+=8;
			y+=8;
			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			drawDialog(g);
		}
	}

	public static byte getInGamMenuState() {
		return menuState;
	}

	public void reloadMenuImage(){
		try {
			System.out.println("开始加载资源");
			// Only sheets that are still null are loaded, so calling this again after a partial
			// clean reloads just the released ones.
			if (menu512Image==null) {
				// Each sheet pairs a PNG with a JSON layout. The JSON path has a leading slash and
				// the PNG path does not.
				menu512Image=new mImage(Image.createImage("menu/newui/512_1.png"),"/menu/newui/512_1.json");
			}

			if (menu512_2Image==null) {
				menu512_2Image=new mImage(Image.createImage("menu/newui/512_2.png"),"/menu/newui/512_2.json");
			}
			if (menu512_3Image==null) {
				menu512_3Image=new mImage(Image.createImage("menu/newui/512_3.png"),"/menu/newui/512_3.json");
			}
			if (menu512_4Image==null) {
				menu512_4Image=new mImage(Image.createImage("menu/newui/512_4.png"),"/menu/newui/512_4.json");
			}
			if (menu512_5Image==null) {
				menu512_5Image=new mImage(Image.createImage("menu/newui/512_5.png"),"/menu/newui/512_5.json");
			}
			if (menu512_6Image==null) {
				menu512_6Image=new mImage(Image.createImage("menu/newui/512_6.png"),"/menu/newui/512_6.json");
			}
			if (menu512_7Image==null) {
				menu512_7Image=new mImage(Image.createImage("menu/newui/512_7.png"),"/menu/newui/512_7.json");
			}
			if (menu512_8Image==null) {
				menu512_8Image=new mImage(Image.createImage("menu/newui/512_8.png"),"/menu/newui/512_8.json");
			}
			if (menu512_9Image==null) {
				menu512_9Image=new mImage(Image.createImage("menu/newui/512_9.png"),"/menu/newui/512_9.json");
			}
			if (menu512_10Image==null) {
				menu512_10Image=new mImage(Image.createImage("menu/newui/512_10.png"),"/menu/newui/512_10.json");
			}
			if (menu512_11Image==null) {
				menu512_11Image=new mImage(Image.createImage("menu/newui/512_11.png"),"/menu/newui/512_11.json");
			}
			if (menu512_12Image==null) {
				menu512_12Image=new mImage(Image.createImage("menu/newui/512_12.png"),"/menu/newui/512_12.json");
			}
			if (menu512_13Image==null) {
				menu512_13Image=new mImage(Image.createImage("menu/newui/512_13.png"),"/menu/newui/512_13.json");
			}
			if (menu512_14Image==null) {
				menu512_14Image=new mImage(Image.createImage("menu/newui/512_14.png"),"/menu/newui/512_14.json");
			}
			if (menu512_15Image==null) {
				menu512_15Image=new mImage(Image.createImage("menu/newui/512_15.png"),"/menu/newui/512_15.json");
			}
			if (menu512_17Image==null) {
				menu512_17Image=new mImage(Image.createImage("menu/newui/512_17.png"),"/menu/newui/512_17.json");
			}
			System.out.println("结束加载资源");
		} catch (Exception e) {
		}
	}

	/**
	 * 清理菜单的图片
	 */
	public void cleanMenuImage() {
		// Each sheet releases its image before its field is set to null below. A null field is
		// what makes reloadMenuImage load it again.
		if (menu512Image!=null) {
			menu512Image.ReleasegetImage();
		}
		if (menu512_2Image!=null) {
			menu512_2Image.ReleasegetImage();
		}
		if (menu512_3Image!=null) {
			menu512_3Image.ReleasegetImage();
		}
		if (menu512_4Image!=null) {
			menu512_4Image.ReleasegetImage();
		}
		if (menu512_5Image!=null) {
			menu512_5Image.ReleasegetImage();
		}
		if (menu512_6Image!=null) {
			menu512_6Image.ReleasegetImage();
		}
		if (menu512_7Image!=null) {
			menu512_7Image.ReleasegetImage();
		}
		if (menu512_8Image!=null) {
			menu512_8Image.ReleasegetImage();
		}
		if (menu512_9Image!=null) {
			menu512_9Image.ReleasegetImage();
		}
		if (menu512_10Image!=null) {
			menu512_10Image.ReleasegetImage();
		}
		if (menu512_11Image!=null) {
			menu512_11Image.ReleasegetImage();
		}
		if (menu512_12Image!=null) {
			menu512_12Image.ReleasegetImage();
		}
		if (menu512_13Image!=null) {
			menu512_13Image.ReleasegetImage();
		}
		if (menu512_14Image!=null) {
			menu512_14Image.ReleasegetImage();
		}
		if (menu512_15Image!=null) {
			menu512_15Image.ReleasegetImage();
		}
		if (menu512_16Image!=null) {
			menu512_16Image.ReleasegetImage();
		}

		if (menuImg[210]!=null) {
			L9System.cleanImage(menuImg[210]);
		}
		// This is set to null so it is not freed twice on a later call.
		menuImg[210]=null;
		menu512Image=null;
		menu512_2Image=null;
		menu512_3Image=null;
		menu512_4Image=null;
		menu512_5Image=null;
		menu512_6Image=null;
		menu512_7Image=null;
		menu512_8Image=null;
		menu512_9Image=null;
		menu512_10Image=null;
		menu512_11Image=null;
		menu512_12Image=null;
		menu512_13Image=null;
		menu512_14Image=null;
		menu512_15Image=null;
		menu512_16Image=null;

		allMenuBgImage=null;
		L9System.cleanImage(allMenuBgImage);

		menuImg[213]=null;L9System.cleanImage(menuImg[213]);
		menuImg[214]=null;L9System.cleanImage(menuImg[214]);
		menuImg[215]=null;L9System.cleanImage(menuImg[215]);
	}
}
