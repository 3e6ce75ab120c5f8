package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {

	/** 选中的道具 */
	public static Bag select_bag = null;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	/** 复用的listFrame */
	public static UiListFrame tempListFrame = null;

	/** 菜单临时状态 */
	public static byte menuTempState = 0; //0=闲置，1左键按下；2-移动道具

	/** 拍卖所显示的物品 */
	public static Bag[] itemBags;

	/** 圣灵装备位特效状态 */
	public static int[] sl_pos_state;

	/** 寄卖所查询条件 */
	public static byte queryConsignationJob;
	public static byte queryConsignationGradeIIType;
	public static byte queryConsignationIntensifyNum;
	public static byte queryConsignationQuality;
	public static byte queryConsignationBeginLv;
	public static byte queryConsignationEndLv;
	public static short queryConsignationCurrentPage;

	/** 已开启的圣灵装备孔数 **/
	public byte openHowMuch = 0;

	public Bag[] bags_sl;

	/** 圣灵界面状态 */
	public int holyState = 0;

	int[] rectbomright;

	int selectItemIndex_sl = 0;

	int rmblistOffsety;

	public Bag rmbSelectbag = null;

	int selectforAuction = 0;

	public mImage menu512Image;

	public mImage menu512_2Image;

	public mImage menu512_3Image;

	public mImage menu512_15Image;

	/**
	 * 拍卖所购买列表及翻页、购买按钮
	 */
	public void drawBuyTop(Graphics g, int x, int y) {
		drawAuctionListforBuy(g, itemBags, x + 75, y + 10);
		drawHorizonBar_jnmo(g, menu512_15Image, "pmh_dakuang.png", x + 50, y, 700);
		// 搜索
		int xz = menu512Image.drawJnmoButton(g, "anniu001.png", null, x + 60 + 20, y + 207, true, 2);
		// The caption strip holds five equal rows stacked vertically; row 0 is the search label
		// and row 1 (used on the buy button) is the buy label. Each label is centred on the left
		// half of the button: with a button 200 wide and a label 60 wide, the x offset is (100 -
		// 60) >> 1 = 20.
		menu512_15Image.drawRegion(g, "pmh_pmhzi.png", 0, menu512_15Image.getData("pmh_pmhzi.png").getHeight() * 0 / 5, menu512_15Image.getData("pmh_pmhzi.png").getWidth(), menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5, 0,
				(menu512Image.getData("anniu001.png").getWidth() / 2 - menu512_15Image.getData("pmh_pmhzi.png").getWidth() >> 1) + (x + 60 + 20), (menu512Image.getData("anniu001.png").getHeight() - menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5 >> 1) + (y + 207), 0);
		if (xz == 1) {
			menuTempState = 1;
		}
		// 上一页
		int lastpage = menu512Image.drawJnmoButton(g, "anniu001.png", null, x + 400, y + 207, true, 2);
		// The page arrows image holds two equal rows: the top half is drawn on the previous-page
		// button and the bottom half on the next-page button.
		menu512_15Image.drawRegion(g, "pmh_shangxiaye.png", 0, 0, menu512_15Image.getData("pmh_shangxiaye.png").getWidth(), menu512_15Image.getData("pmh_shangxiaye.png").getHeight() / 2, 0, (menu512Image.getData("anniu001.png").getWidth() / 2 - menu512_15Image.getData("pmh_shangxiaye.png").getWidth() >> 1)
				+ (x + 400), (menu512Image.getData("anniu001.png").getHeight() - menu512_15Image.getData("pmh_shangxiaye.png").getHeight() / 2 >> 1) + (y + 207), 0);
		if (lastpage == 1) {
			if (queryConsignationCurrentPage <= 1) {
				GameManager.initViewInfoTip("已经是第一页");
			} else {
				// The six filters and the page are written in this fixed order and must match the
				// next-page request below, so paging keeps the same query.
				ByteBuffer msg = GameManager.createMessage(50);
				msg.writeByte(queryConsignationJob);// 职业
				msg.writeByte(queryConsignationGradeIIType);// 道具ii级分类
				msg.writeByte(queryConsignationIntensifyNum);// 强化值
				msg.writeByte(queryConsignationQuality);// 品阶
				msg.writeByte(queryConsignationBeginLv);// 起始等级
				msg.writeByte(queryConsignationEndLv);// 结束等级
				// Page numbers count from 1: this branch only runs when the current page is above
				// 1, so the requested page is at least 1. writeByte keeps only the low 8 bits of
				// the short page counter.
				msg.writeByte(queryConsignationCurrentPage - 1);// 获取当前页
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}
		}
		// 下一页
		int nextpage = menu512Image.drawJnmoButton(g, "anniu001.png", null, x + 540, y + 207, true, 2);
		menu512_15Image.drawRegion(g, "pmh_shangxiaye.png", 0, menu512_15Image.getData("pmh_shangxiaye.png").getHeight() / 2, menu512_15Image.getData("pmh_shangxiaye.png").getWidth(), menu512_15Image.getData("pmh_shangxiaye.png").getHeight() / 2, 0, (menu512Image.getData("anniu001.png").getWidth() / 2 - menu512_15Image.getData("pmh_shangxiaye.png").getWidth() >> 1)
				+ (x + 540), (menu512Image.getData("anniu001.png").getHeight() - menu512_15Image.getData("pmh_shangxiaye.png").getHeight() / 2 >> 1) + (y + 207), 0);
		if (nextpage == 1) {
			ByteBuffer msg = GameManager.createMessage(50);
			msg.writeByte(queryConsignationJob);// 职业
			msg.writeByte(queryConsignationGradeIIType);// 道具ii级分类
			msg.writeByte(queryConsignationIntensifyNum);// 强化值
			msg.writeByte(queryConsignationQuality);// 品阶
			msg.writeByte(queryConsignationBeginLv);// 起始等级
			msg.writeByte(queryConsignationEndLv);// 结束等级
			// No upper bound is checked here, unlike the previous-page branch; whether a page past
			// the last exists is left to the server's reply to message 50.
			msg.writeByte(queryConsignationCurrentPage + 1);// 获取当前页
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
		}
		// 购买
		int buy = menu512Image.drawJnmoButton(g, "anniu001.png", null, x + 660, y + 207, true, 2);
		menu512_15Image.drawRegion(g, "pmh_pmhzi.png", 0, menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5, menu512_15Image.getData("pmh_pmhzi.png").getWidth(), menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5, 0,
				(menu512Image.getData("anniu001.png").getWidth() / 2 - menu512_15Image.getData("pmh_pmhzi.png").getWidth() >> 1) + (x + 660), (menu512Image.getData("anniu001.png").getHeight() - menu512_15Image.getData("pmh_pmhzi.png").getHeight() / 5 >> 1) + (y + 207), 0);

		L9GameUtil.drawMyString(g, "第" + queryConsignationCurrentPage + "页", x + 485, y + 210, 20, 0, 0xFFFFFF, 0);
		if (buy == 1 && selectforAuction >= 0) {
			if ((selectforAuction >= 0)) {
				// The price and name come from the static select_bag, so the confirmation text
				// depends on whatever was last stored there.
				createYesNoDialog("购买道具", "花费" + select_bag.itemPrice + "金币购买" + select_bag.itemName + "?");
				menuTempState = 10;
			} else {
				GameManager.initViewInfoTip("未选中任何物品");
			}
		}

	}

	/**
	 * 交易所中显示用的列表
	 */
	public Bag[] getAuctionBags() {
		// Two passes: the first counts slots with a positive id so the result array is sized
		// exactly, and the second copies them in their original order. Null slots and ids of zero
		// or below are dropped; an empty frame gives a zero-length array.
		int size = 0;
		for (int i = 0; i < tempListFrame.bag.length; i++) {
			if (tempListFrame.bag[i] != null && tempListFrame.bag[i].id > 0) {
				size++;
			}
		}
		Bag[] bags = new Bag[size];
		int index = 0;
		for (int i = 0; i < tempListFrame.bag.length; i++) {
			if (tempListFrame.bag[i] != null && tempListFrame.bag[i].id > 0) {
				bags[index++] = tempListFrame.bag[i];
			}
		}
		return bags;
	}

	/**
	 * 初始化圣灵界面
	 */
	public void initMenuHoly() {
		System.out.println("Menu.initMenuHoly()");
		if (L9Map.player_obj.lv >= 0) {
			tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length, 4, 6);// 初始化背包
			select_bag = null;
			// Every holy slot gets a fresh, reset Bag before the status request goes out, so
			// addBag_sl can find free slots by itemId below zero.
			for (int i = 0; i < bags_sl.length; i++) {
				bags_sl[i] = new Bag();
				bags_sl[i].reset();
			}
			holyState = 0;
			rmblistOffsety = 92;
			ByteBuffer msg = GameManager.createMessage(198);
			msg.writeByte(0);// 获取状态
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
		}
		rmbSelectbag = null;
		if (GameManager.level_sl == 1)
			GameManager.level_sl = -1;
	}

	/**
	 * @return true为加载成功
	 */
	public boolean addBag_sl(Bag bag) {
		// Fills the first slot whose itemId is negative; returns false and changes nothing when
		// every slot is taken.
		for (int i = 0; i < bags_sl.length; i++) {
			if (bags_sl[i].itemId < 0) {
				bags_sl[i].copy(bag);
				System.out.println("增加圣灵在上方" + i);
				return true;
			}
		}

		return false;
	}

	public void closeMenuHoly() {

	}

	/**
	 * 神灵8个装备部位
	 */
	public void drawHolyPosition(Graphics g, int x, int y) {
		int r = 100;
		int startA = -90;
		L9Map.getAnimation(103).drawAction(g, 0, x + 15, y + 90, false, false);
		for (int i = 0; i < 8; i++) {
			// The 8 positions sit 45 degrees apart on a circle of radius 100, starting at -90
			// degrees so slot 0 is at the top.
			menu512_3Image.drawImage(g, "sl_0.png", x + MathFP.cos(i * 45 + startA, r), y + MathFP.sin(i * 45 + startA, r), 0);// 几个位置
			// Only the first openHowMuch positions are open; the rest are drawn with the lock
			// image.
			if (openHowMuch > i) {// 装备孔
				// Holy equipment occupies BODY_EQUIP indices 20 to 27; position i maps to index i
				// + 20, and the request below sends it back as i.
				if (GameManager.BODY_EQUIP[i + 20].id > 0 && GameManager.BODY_EQUIP[i + 20].bVisile) {
					GameManager.BODY_EQUIP[i + 20].drawItemforSl(g, x + MathFP.cos(i * 45 + startA, r) + 2, y + MathFP.sin(i * 45 + startA, r) + 3);
				}
			} else {
				menu512_2Image.drawImage(g, "sl_f.png", x + MathFP.cos(i * 45 + startA, r), y + MathFP.sin(i * 45 + startA, r), 0);// 锁住的孔
			}
			if (sl_pos_state[i] == 1) {
				drawEffectforsl(g, x + MathFP.cos(i * 45 + startA, r), y + MathFP.sin(i * 45 + startA, r), i);
			}
			if (GameManager.is_pointerPressed(x + MathFP.cos(i * 45 + startA, r), y + MathFP.sin(i * 45 + startA, r), 60, 60)) {
				if (GameManager.BODY_EQUIP[i + 20].id > 0) {
					select_bag = GameManager.BODY_EQUIP[i + 20];
					select_bag.initDescriptionforSl();
					menuTempState = 1;// 选中道具
					selectItemIndex_sl = i + 20;
				}
				System.out.println("点击圣灵装备位");
			}
		}
		// A press sets state 1 and a hold on the same slot moves to state 2, where the item is
		// hidden so it appears to follow the pointer.
		if (menuTempState == 1 && GameManager.is_pointerHold(x + MathFP.cos((selectItemIndex_sl - 20) * 45 + startA, r), y + MathFP.sin((selectItemIndex_sl - 20) * 45 + startA, r), 60, 60)) {
			menuTempState = 2;
			GameManager.BODY_EQUIP[selectItemIndex_sl].bVisile = false;// 跟随鼠标
			System.out.println("按住圣灵装备位");
		}
		if (menuTempState == 2) {
			System.out.println("状态2");
			// Releasing inside the bottom-right rectangle sends the item to the bag; releasing
			// anywhere else on screen restores its visibility.
			if (GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(), rectbomright[0], rectbomright[1], rectbomright[2], rectbomright[3])) {
				// 放入背包
				if (menuTempState == 2) {
					System.out.println("放入背包");
					// When the bag is full the request is not sent and the item is made visible
					// again in its slot.
					if (GameManager.itemPackUsedSize < GameManager.MAX_ITEM_PACKAGE_SIZE) {
						ByteBuffer msg = GameManager.createMessage(198);
						msg.writeByte(5);
						msg.writeInt(GameManager.BODY_EQUIP[selectItemIndex_sl].id);
						msg.writeByte(selectItemIndex_sl - 20);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					} else {
						GameManager.initViewInfoTip("背包已满！");
						GameManager.BODY_EQUIP[selectItemIndex_sl].bVisile = true;
					}
				}
				menuTempState = 0;// 还原
				System.out.println("松开");
			} else {
				if (GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(), 0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)) {
					menuTempState = 0;
					GameManager.BODY_EQUIP[selectItemIndex_sl].bVisile = true;
					System.out.println("松开 放回原位");
				}
			}

		}

	}

	public void drawHolyLeft(Graphics g, int x, int y) {

	}
}
