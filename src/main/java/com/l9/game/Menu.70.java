package com.l9.game;
import com.l9.core.L9System;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	public static Image[] menuImg = new Image[250];

	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static int select_equipment = -1;
	public static Bag select_bag = null;
	public static int drop_state = 0;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	public static byte menuTempState2 ;
	public static boolean bShowShortCut = false;

	/** 翻牌相关参数 *****/

	/** 选择的卡片名称 */
	public static String[] selectCardName;
	/** 记录当前的卡片状态
	 * 0 ：未翻到该卡片
	 * 1~9 ：正在翻牌
	 * */
	public static byte[] selectCardState;

	/** 选择的卡片序号 */
	public static byte[] selectCardIdx;

	public static Bag[] businessBag1;//交易
	public static Bag[] businessBag2;
	public static int businessMoney1 ;
	public static int businessMoney2;

	public static Bag[] canBusinessBag;

	public static byte businessState1;
	public static byte businessState2;

	public static int businessstatus;
	public static boolean showEquipDetail = false;

	String name = "饰品";

	SubMenuButton itemSubMenuButton;
	int selectItemIndex;

	/* RMB列表当前偏移位置 */
	int rmblistOffsety;

	public int free_time;
	public int vip_time;
	private int bshowxiangzi;


	int bagPage_business;
	int bagNextPage_business;
	public void drawCard(Graphics g,int x,int y,int itemId,int animationState,int imgId){
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if(itemId<0){
			// States 0-1 show the face-down card, 2-3 the two narrow turning frames centred on
			// x+36, and 4 or more the prize. State 4 alone also triggers the white flash.
			if(animationState<=1){//翻起来 114*59
				GameManager.drawClipImage(g, menuImg[27], x, y, 0, 0, 114, 59);
			}else if(animationState==2){//翻转1
				GameManager.drawClipImage(g, menuImg[27], x+57-21, y, 114, 0, 43, 59);
			}else if(animationState==3){//翻转2
				GameManager.drawClipImage(g, menuImg[27], x+57-21, y, 157, 0, 43, 59);
			}else if(animationState>=4){//展示奖品
				GameManager.drawClipImage(g, menuImg[27], x, y, 201, 0, 114, 59);
				GameManager.drawItem(g, x+31, y+3, imgId, 1, -1);
				if(animationState==4){
					GameManager.splashWhiteScreen = true;
				}
			}
		}else{//中的是金币
			// A non-negative itemId is a gold amount, drawn as a number on the card back.
			if(animationState<=1){//翻起来
				GameManager.drawClipImage(g, menuImg[28], x, y, 0, 0, 114, 59);
				GameManager.drawNumber(g, x+56-9, y+40-8, ""+itemId, -1, 0);
			}else if(animationState==2){//翻转1
				GameManager.drawClipImage(g, menuImg[28], x+57-21, y, 114, 0, 43, 59);
			}else if(animationState==3){//翻转2
				GameManager.drawClipImage(g, menuImg[28], x+57-21, y, 157, 0, 43, 59);
			}else if(animationState>=4){//展示奖品
				GameManager.drawClipImage(g, menuImg[28], x, y, 201, 0, 114, 59);
				GameManager.drawItem(g, x+31, y+3, imgId, 1, -1);
				if(animationState==4){
					GameManager.splashWhiteScreen = true;
				}
			}
		}
	}

	/**
	 *  翻开副本结算时选择的宝箱卡片
	 *
	 * @param select_idx 选择的卡片序号
	 */
	public void is_copyMapFinish(int select_idx) {
		int i;
		boolean canFinish = true;
		/** 未翻完不允许点击 */
		for (i = 0; i < selectCardState.length; i++) {
			// States 1 to 9 mean a flip animation is running. Clicks are ignored until every card
			// is 0 or has reached 10 or more.
			if (selectCardState[i] > 0 && selectCardState[i]<10) {
				canFinish = false;
				break;
			}
		}

		if (canFinish) {
			/*选择不同宝箱*/
			int type = select_idx / 4 ;
			/*选择的序号*/
			int idx = select_idx % 4;

			String selectVip = selectCardName[type];
			System.out.println("name =" + selectVip);
			/*默认宝箱*/
			if (type == 0) {
				/** 是否已摸过 */
				boolean ty = false;
				// Only one card per chest row may be flipped. Any nonzero state in the row blocks
				// another flip.
				for(i = 0; i < 4; i++){
					if(selectCardState[i] > 0){
						ty = true;
						break;
					}
				}
				if(ty){
					GameManager.initViewInfoTip("已翻过普通宝箱",true);
					return;
				}

				if (selectCardState[select_idx] == 0) {
						selectCardState[select_idx] = 1;
						// Stores the picked position 1..4, so 0 keeps meaning nothing picked for
						// this chest.
						selectCardIdx[0] = (byte)(idx + 1);
						bshowxiangzi = 0;
						// When the count is already negative it is reset to 0 and not decremented.
						// The card has still been flipped at that point.
						if(free_time<0){
							free_time = 0;
							return;
						}
						free_time--;
				}
			}
			/*金币宝箱*/
			else if(type == 1){
				int tp_music = 100*GameManager.inCopyMapLv;
				// The gold chest needs at least 100 per copy map level. Example: level 3 needs
				// 300.
				if(GameManager.DUMMY >= tp_music){
					/** 是否已摸过 */
					boolean ty = false;
					for(i = 4; i < 8; i++){
						if(selectCardState[i] > 0){
							ty = true;
							break;
						}
					}
					
					if(ty){
						GameManager.initViewInfoTip("已翻过金币宝箱",true);
						return;
					}
					
					if (selectCardState[select_idx] == 0) {
							bshowxiangzi = 2;
							selectCardState[select_idx] = 1;
							selectCardIdx[1] = (byte)(idx + 1);
					}
				}else{
					GameManager.initViewInfoTip("金币不足,无法翻开金币宝箱",true);
				}
			}
			/*VIP宝箱*/
			else{
				// The VIP row needs both a card name for that row and a nonzero VIP level.
				if(selectVip != null && GameManager.VIPLV != 0 ){
					/** 是否已摸过 */
					boolean ty = false;
					for(i = 8; i < 12; i++){
						if(selectCardState[i] > 0){
							ty = true;
							break;
						}
					}
					
					if(ty){
						GameManager.initViewInfoTip("已翻过VIP宝箱",true);
						return;
					}
					
					if (selectCardState[select_idx] == 0) {
							bshowxiangzi = 4;
							selectCardState[select_idx] = 1;
							selectCardIdx[2] = (byte)(idx + 1);
							if(vip_time<0){
								vip_time = 0;
								return;
							}
							vip_time--;
					}
				}else{
					GameManager.initViewInfoTip("非VIP会员无法翻VIP宝箱",true);
				}
			}

		}
	}

	public static void drawJieSuanNumber(Graphics g,int x,int y,int number,int changeStyle){
		int frameW = 15;
		int frameH = 13;

		if(changeStyle == 1){
			frameW = 35;
			frameH = 35;
		}

		int gap = (frameW+1);
		if(number<0)
			number = 0;
		int count = String.valueOf(number).length();
		// Shifts bind looser than + and -, so this is ((2x - gap + gap*(count-1)) >> 1). Example:
		// x=100, gap=16, count=3 gives (200-16+32)>>1 = 108, the x of the last digit; the loop
		// then steps left by gap.
		int cx = (x<<1) - gap + (gap*(count - 1))>>1;
		int numCount;

		// Digits are drawn right to left, taking number%10 each pass. Negative input was clamped
		// to 0 above, so count is never inflated by a minus sign and numCount stays 0..9.
		for (int i=count-1; i>=0; i--) {
			numCount = number%10;
			if (numCount >= 0) {
				g.setClip(cx, y, frameW, frameH);

				if(changeStyle == 1){
					// The digit strip is one wide image. Shifting it left by numCount*frameW puts
					// that digit's cell under the clip set above.
					g.drawImage(menuImg[32], cx-numCount*frameW, y, Graphics.LEFT | Graphics.TOP);
				}else if (menuImg[26] == null) {
					// 数字图片未加载时先加载，下一次再绘制
					menuImg[26] = L9System.getImage("ui_js3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
				} else {
					g.drawImage(menuImg[26], cx-numCount*frameW, y, Graphics.LEFT | Graphics.TOP);
				}
			}

			cx -= gap;
			number /= 10;
		}
	}

	/**
	 * 显示图片动画，从(x,y)飞向(toX,toY)
	 * @param g
	 * @param i 图片
	 * @param x 从x显示
	 * @param y 从y显示
	 * @param toX 飞到x
	 * @param toY 飞到y
	 * @param fix 总帧数
	 * @param distance 当前帧数
	 */
	public void drawImageToXY(Graphics g,Image i,int clipx,int clipy,int clipW,int clipH,int x,int y,int toX,int toY,int fix,int distance) {
		int xx = toX - x;
		int yy = toY - y;
		if (distance > fix) {
			distance = fix;
		}
		// Each frame halves the remaining offset, so the image nears (toX,toY) fast and then
		// slows. Example: offset 64 is 32 after frame 1 and 1 after frame 6. Clamping distance to
		// fix keeps the shift count bounded.
		xx = xx >> distance;
		yy = yy >> distance;
		if (clipW != 0) {
			g.setClip(toX - xx, toY - yy, clipW, clipH);
			g.drawImage(i, toX - xx - clipx, toY - yy - clipy,
					Graphics.LEFT | Graphics.TOP);
		} else {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(i, toX - xx, toY - yy, Graphics.LEFT | Graphics.TOP);
		}
	}

	public void pickUpMenuBag(Bag bag) {
	}

	public void initMenuBusiness() {
		int i;
		// The trade source list is rebuilt with empty Bag objects. Both trade sides are only
		// cleared to null, and their lengths are kept.
		canBusinessBag = new Bag[GameManager.MAX_ITEM_PACKAGE_SIZE];
		for (i = 0; i < canBusinessBag.length; i++) {
			canBusinessBag[i] = null;
			canBusinessBag[i] = new Bag();
		}
		for (i = 0; i < businessBag1.length; i++) {
			businessBag1[i] = null;
		}
		for (i = 0; i < businessBag2.length; i++) {
			businessBag2[i] = null;
		}

		rmblistOffsety = 72;

		businessMoney1 = 0;
		businessMoney2 = 0;
		businessState1 = 0;
		businessState2 = 0;

		// The frames must be initialised after the arrays are rebuilt, or they would point at the
		// old ones.
		tempItemFrame[0].init(0, canBusinessBag, canBusinessBag.length, 4, 6);
		tempItemFrame[1].init(0, businessBag1, businessBag1.length, 2, 4);
		tempItemFrame[1].setLeftRightNotChange();
		tempItemFrame[2].init(0, businessBag2, businessBag2.length, 2, 4);
		tempItemFrame[2].setLeftRightNotChange();
		menuTempState2 =  3;
		businessstatus = 0;
		select_equipment = -1;
		tempItemFrame[0].page = 0;
		drop_state = 0;
		select_bag = null;
		selectItemIndex = -1;
		resetBagInfo();
		itemSubMenuButton.reset();
		temp_cdl_x = -1;
		temp_cdl_y = -1;

		bagPage_business = 0;
		bagNextPage_business = 0;
		showEquipDetail = false;
		bShowShortCut = false;
		System.out.println("111111111");
	}

	public void closeMenuBusiness() {
		// Closing runs the full init first, so all trade state goes back to defaults before the
		// frames are reset.
		initMenuBusiness();
		tempItemFrame[0].reset();
		tempItemFrame[1].reset();
		tempItemFrame[2].reset();
		initItemDescription(null, null);
	}

}
