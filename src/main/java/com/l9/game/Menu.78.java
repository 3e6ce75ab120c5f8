package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	public static GameManager main = null;

	public static Image[] menuImg = new Image[250];


	static Image add_k349;

	static Image add_qhzi;

	static Image add_qhaniu;

	static Image add_kcaniu;

	public static Bag bag_grid_intensify_equip;



	// ==================强化===================
	public static byte menuTempState;

	public static int menuTempStateTick;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	public static UiBasicFrame[] tempTJFrame = new UiBasicFrame[3];
	public static Bag[] itemBags;//背包
	public static int selectNumFenLei;
	static Image add_szb1;
	static Image add_szb2;
	static Image add_sziku;
	public static int[] intensifyItemIdx;
	public static String intensifyItemTip;
	public String qianghua_need_name;//强化需要的材料名称
	String name = "饰品";
	public ScrollString auto_filpStr = new ScrollString();
	public int qianghua_money;//强化需要的金币
	public int tj_item_index;//选择背包物品的序列号，1:装备 2:强化石
	public boolean showIntensifyStone;//是否显示强化石
	
	public mImage menu512Image;
	public mImage menu512_2Image;

	public void drawItemTJItemCategory(Graphics g, int x, int y, int selectNumber) {
		int offset_x = 25;
		int offset_y = 10;
		int selectW = add_szb2.getWidth();
		int selectH = add_szb2.getHeight();
		int add_bottom_xitian_x = 3;
		int add_bottom_xitian_y = 0;
		int add_bottom_xitian_w = 319;
		int add_bottom_xitian_h = 2;

		// Colour for the thin divider bar drawn under the category buttons, passed to setColor as
		// 0xRRGGBB.
		int index = 3681563;

		x += offset_x;
		y += offset_y;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawImage(add_szb2, x, y, 0);	
		// The add_sziku sheet has two columns (normal, selected) and five rows of labels; the left
		// column is drawn here, row 0, centred in the button. For example a 200x50 button and a
		// 160x200 sheet draws an 80x40 cell at offset (60, 5).
		g.drawRegion(add_sziku, 0, 0,
				add_sziku.getWidth() >> 1, add_sziku.getHeight() / 5, 0,
				(add_szb2.getWidth() - (add_sziku.getWidth() >> 1)
						>> 1)
						+ x,
						(add_szb2.getHeight() - (add_sziku.getHeight() / 5) >> 1)
						+ y, 0);
		
		//第二个按钮只在 selectNumber 为 0 或 3 时显示
		if(selectNumber == 0||selectNumber == 3){
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_szb2, x + 10 + add_szb2.getWidth(), y, 0);
			g.drawRegion(add_sziku, 0, (add_sziku.getHeight() / 5) * 3,
					add_sziku.getWidth() >> 1, add_sziku.getHeight() / 5, 0,
					(add_szb2.getWidth() - (add_sziku.getWidth() >> 1)
							>> 1)
							+ (x + 10 + add_szb2.getWidth()),
							(add_szb2.getHeight() - (add_sziku.getHeight() / 5) >> 1)
							+ y, 0);
		}

		// selectNumber picks which buttons react: 0 and 3 have an equipment button and a gem
		// button, while 1 and 2 only have the equipment button. Each press resets the bag
		// selection, records the active tab in tj_item_index and rebuilds the list frame.
		if (selectNumber == 0) {
			if (!showIntensifyStone) {
				if (GameManager.is_pointerPressAndReleased(
						x, y, selectW, selectH)) {
					resetBagInfo();
					tj_item_index = 1;
					showIntensifyStone = false;
					tempTJFrame[0].init(
							GameManager.filterBagAndBodyEquip(),
							7, 2);
					tempTJFrame[0]
							.setbgImg(menuImg[132]);
					tempTJFrame[0]
							.setRmblistX_init(163);
					tempItemFrame[0].page = (byte) 13;
					itemBags = GameManager
							.filterBagEquipItem((byte) tempItemFrame[0].page);
					System.out.println("1222222222222222222");
				}
			}
			if (GameManager.is_pointerPressAndReleased(
					x + add_szb2.getWidth() + 10,
					y, selectW,
					selectH)) {
				resetBagInfo();
				tj_item_index = 2;
				tempTJFrame[1].init(
						GameManager.filterBagEquipItem((byte) 10), 7, 2);
				tempTJFrame[1]
						.setbgImg(menuImg[132]);
				tempTJFrame[1]
						.setRmblistX_init(163);
				tempItemFrame[0].page = (byte) 10;
				itemBags = GameManager
						.filterBagEquipItem((byte) tempItemFrame[0].page);
				System.out.println("222223333333");
			}
		} else if (selectNumber == 1) {
			if (GameManager.is_pointerPressAndReleased(
					x, y, selectW,
					selectH)) {
				tj_item_index = 1;
				showIntensifyStone = false;
				tempTJFrame[0].init(
						GameManager.filterBagAndBodyEquip(),
						7, 2);
				tempTJFrame[0]
						.setbgImg(menuImg[132]);
				tempTJFrame[0]
						.setRmblistX_init(163);
			}
		} else if (selectNumber == 2) {
			if (GameManager.is_pointerPressAndReleased(
					x, y, selectW,
					selectH)) {
				tj_item_index = 1;
				showIntensifyStone = false;
				tempTJFrame[0].init(
						GameManager.filterBagAndBodyEquip(),
						7, 2);
				tempTJFrame[0]
						.setbgImg(menuImg[132]);
				tempTJFrame[0]
						.setRmblistX_init(163);
			}
		}else if(selectNumber == 3){

			if (!showIntensifyStone&&GameManager.is_pointerPressAndReleased(x, y, selectW,
					selectH)) {
				resetBagInfo();
				tj_item_index = 1;
				showIntensifyStone = false;
				tempTJFrame[0].init(
						GameManager.filterBagAndBodyEquip(),
						7, 2);
				tempTJFrame[0]
						.setbgImg(menuImg[132]);
				tempTJFrame[0]
						.setRmblistX_init(163);
				tempItemFrame[0].page = (byte) 13;
				itemBags = GameManager
						.filterBagEquipItem((byte) tempItemFrame[0].page);
			}	
			if(GameManager.is_pointerPressAndReleased(
					x + add_szb2.getWidth() + 10,
					y, selectW,
					selectH)){	
				resetBagInfo();
				tj_item_index = 2;
				tempTJFrame[1].init(
						GameManager.filterBagEquipItem((byte) 10), 7, 2);
				tempTJFrame[1]
						.setbgImg(menuImg[132]);
				tempTJFrame[1]
						.setRmblistX_init(163);
				// In this branch the gem tab lists page 11, while selectNumber 0 lists page 10,
				// even though both initialise tempTJFrame[1] from page 10.
				tempItemFrame[0].page = (byte) 11;
				itemBags = GameManager
						.filterBagEquipItem((byte) tempItemFrame[0].page);
				/**
				 * 引导
				 */
				if (GameManager.showGuide) {
                    // Guide type 15 advances one step each time this button is pressed; once the
                    // last step is reached the guide is switched off and the server is notified
                    // instead of advancing past MaxGuide.
                    if (GameManager.missionYinDao.type == 15) {
                    	if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
    						GameManager.missionYinDao.guideIndex++;
    					} else {
    						// 结束了
    						System.out.println("EEERRRRRROOOO");
    						GameManager.showGuide = false;
    						GameManager.sendMsgforGuide();
    					}
    					System.out.println("cccccccc ="
    							+ GameManager.missionYinDao.guideIndex);
    				}
                	// While the guide is active, the first bag holding item 40004061 is swapped
                	// into slot 0 so the guided gem shows first; the swap goes through a temporary
                	// Bag because copy overwrites the target in place.
                	for (int j = 0; j < itemBags.length; j++) {
                		// 查找指定宝石并换到第一个位置
                		if(itemBags[j].itemId == 40004061) {
                			System.out.println("/找到了把宝石放到背包第一个位置");
                			Bag tempbag = new Bag();
                			tempbag.copy(itemBags[0]);
                			itemBags[0].copy(itemBags[j]);
                			itemBags[j].copy(tempbag);
                			break;
                		}
                	}
                }
			}
		}
		// The active tab is drawn a second time with add_szb1 and the right-hand, selected column
		// of the label sheet, so it stands out from the idle button drawn above.
		if (tj_item_index == 1) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_szb1, x, y, 0);
			g.drawRegion(add_sziku,
					(add_sziku.getWidth() >> 1), 0,
					(add_sziku.getWidth() >> 1),
					add_sziku.getHeight() / 5, 0,
					(add_szb1.getWidth() - (add_sziku
							.getWidth() >> 1) >> 1) + x,
					(add_szb1.getHeight() - (add_sziku.getHeight() / 5) >> 1)
							+ y, 0);
		}
		if (tj_item_index == 2) {
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_szb1, x + 10 + add_szb2.getWidth(), y, 0);
			g.drawRegion(
					add_sziku,
					(add_sziku.getWidth() >> 1),
					(add_sziku.getHeight() / 5) * 3,
					(add_sziku.getWidth() >> 1),
					add_sziku.getHeight() / 5,
					0,
					(add_szb1.getWidth() - (add_sziku.getWidth() >> 1)
							>> 1)
							+ (x + 10 + add_szb2.getWidth()),
							(add_szb1.getHeight() - (add_sziku.getHeight() / 5) >> 1)
							+ y,
							0);
		}
		g.setColor(index);
		// The divider spans from the unshifted x plus 3 and sits on the bottom two pixel rows of
		// the button height.
		g.fillRect(x - offset_x + add_bottom_xitian_x, y + add_bottom_xitian_y
				+ (selectH - add_bottom_xitian_h), add_bottom_xitian_w,
				add_bottom_xitian_h);
	}

	/**
	 * 绘制按钮
	 * @return 按下时返回1，否则返回0
	 */
	public int draw_buttonZhaoYong(Graphics g, int fix_x, int fix_y,
			Image addYong_img, Image addYong_penZi, int count, int select) {
		int result = 0;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawRegion(addYong_img, 0, 0, addYong_img.getWidth() >> 1, addYong_img
				.getHeight(), 0, fix_x, fix_y, 0);
		g.drawRegion(addYong_penZi, 0, (addYong_penZi.getHeight() / count)
				* select, addYong_penZi.getWidth() >> 1, addYong_penZi
				.getHeight()
				/ count, 0, fix_x
				+ ((addYong_img.getWidth() >> 1) - (addYong_penZi.getWidth() >> 1) >> 1),
				fix_y
				+ (addYong_img.getHeight()
						- (addYong_penZi.getHeight() / count) >> 1),
				0);
		if (GameManager.is_pointerPressAndReleased(fix_x, fix_y, 
				addYong_img.getWidth() >> 1, addYong_img.getHeight())) {
			g.drawRegion(addYong_img, addYong_img.getWidth() >> 1, 0,
					addYong_img.getWidth() >> 1, addYong_img.getHeight(), 0,
					fix_x, fix_y, 0);
			g.drawRegion(
					addYong_penZi,
					addYong_penZi.getWidth() >> 1,
					(addYong_penZi.getHeight() / count) * select,
					addYong_penZi.getWidth() >> 1,
					addYong_penZi.getHeight() / count,
					0,
					fix_x
							+ ((addYong_img.getWidth() >> 1) - (addYong_penZi
									.getWidth() >> 1) >> 1),
									fix_y
									+ (addYong_img.getHeight()
											- (addYong_penZi.getHeight() / count) >> 1),
											0);
			result = 1;
		}
		return result;
	}



	/**
	 * 绘制按钮，按钮底图不存在时先加载
	 * @return 按下时返回1，否则返回0
	 */
	public int drawjnmoButton(Graphics g, int fix_x, int fix_y,
			Image addYong_penZi, int count, int select) {
		int result = 0;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		if(add_szb1 == null||add_szb2 == null){
			try {
				add_szb1 = Image.createImage("/menu/addui/szaniu1.png");
				add_szb2 = Image.createImage("/menu/addui/szaniu2.png");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		g.drawImage(add_szb1, fix_x, fix_y, 0);
		g.drawRegion(addYong_penZi, 0, (addYong_penZi.getHeight() / count)
				* select, addYong_penZi.getWidth() >> 1, addYong_penZi
				.getHeight()
				/ count, 0, fix_x
				+ ((add_szb1.getWidth() - (addYong_penZi.getWidth() >> 1)) >> 1),
				fix_y
				+ (add_szb1.getHeight()
						- (addYong_penZi.getHeight() / count) >> 1),
				0);
		if (GameManager.is_pointerPressAndReleased(
				fix_x, fix_y, add_szb1.getWidth(),
				add_szb1.getHeight())) {
			g.drawImage(add_szb2, fix_x, fix_y, 0);
			g.drawRegion(
					addYong_penZi,
					addYong_penZi.getWidth() >> 1,
					(addYong_penZi.getHeight() / count) * select,
					addYong_penZi.getWidth() >> 1,
					addYong_penZi.getHeight() / count,
					0,
					fix_x
							+ ((add_szb2.getWidth() - (addYong_penZi
									.getWidth() >> 1) >> 1)),
									fix_y
									+ (add_szb2.getHeight()
											- (addYong_penZi.getHeight() / count) >> 1),
											0);
			result = 1;
		}
		return result;
	}


	/**
	 * Variant taking separate idle and pressed images instead of one two-frame strip; hit testing
	 * uses the idle image's size.
	 */
	public int draw_buttonZhaoYongT(Graphics g, int fix_x, int fix_y,
			Image addYong_img1, Image addYong_img2, Image addYong_penZi,
			int count, int select) {
		int result = 0;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.drawImage(addYong_img1, fix_x, fix_y, 0);
		g.drawRegion(addYong_penZi, 0, (addYong_penZi.getHeight() / count)
				* select, addYong_penZi.getWidth() >> 1, addYong_penZi
				.getHeight()
				/ count, 0, fix_x
				+ ((addYong_img1.getWidth() - (addYong_penZi.getWidth() >> 1)) >> 1),
				fix_y
				+ (addYong_img1.getHeight()
						- (addYong_penZi.getHeight() / count) >> 1),
				0);
		if (GameManager.is_pointerPressAndReleased(
				fix_x, fix_y,
				addYong_img1.getWidth(),
				addYong_img1.getHeight())) {
			g.drawImage(addYong_img2, fix_x, fix_y, 0);
			g.drawRegion(
					addYong_penZi,
					addYong_penZi.getWidth() >> 1,
					(addYong_penZi.getHeight() / count) * select,
					addYong_penZi.getWidth() >> 1,
					addYong_penZi.getHeight() / count,
					0,
					fix_x
							+ ((addYong_img2.getWidth() - (addYong_penZi
									.getWidth() >> 1) >> 1)),
									fix_y
									+ (addYong_img2.getHeight()
											- (addYong_penZi.getHeight() / count) >> 1),
											0);
			result = 1;
		}
		return result;
	}

	/**
	 * 强化界面绘制
	 * @param g
	 */
	private void paintMenuIntensifyNew(Graphics g) {
		// 绘制背景
		cls(g);			
		int drawx = 20;
		Menu.main.lCompent.draw(g);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH,
				L9Consts.SCREEN_HEIGHT);
		int rightx = 465;
		int righty = 72;
		int frameW = 327;	
		// The right panel is 327 wide at x 465; the left panel is 226 wide and starts 231 further
		// left, and the icon column is 220 wide and sits left of that.
		drawHorizonBar_jnmo(g, add_k349,
				rightx, righty, frameW);		
		drawItemTJItemCategory(g, rightx, righty, selectNumFenLei);

		frameW = 226;
		rightx -= 231;
		drawHorizonBar_jnmo(g, add_k349,
				rightx, righty, frameW);
		int buttonForHeC = 0;

		if (tj_item_index == 1) {//选装备
			drawEquItemList(g, itemBags, 475, 62);
			drawBagInfo(g, rightx + 1, righty);				
		} else if (tj_item_index == 2) {//选强化石
			drawEquItemList(g, itemBags, 475, 72 - 10);
			// The combine button only appears in the gem tab once an item with a nonzero
			// gradeIType is selected; pressing it sends message 26 with that item's id.
			if (bag_grid_intensify_equip != null
					&& bag_grid_intensify_equip.gradeIType != 0) {
				buttonForHeC = draw_buttonZhaoYong(g,rightx
						+ (frameW-(add_kcaniu.getWidth() >> 1)>>1),
						358, add_kcaniu, add_qhzi, 7,
						1);
				drawBagInfo(g, rightx + 1, righty - 9);
				if (buttonForHeC == 1 ) {
					System.out.println("buttonForHeC =============== "
							+ buttonForHeC);
					ByteBuffer msg = GameManager
							.createMessage(26);
					msg.writeByte(0);
					msg.writeInt(bag_grid_intensify_equip.id);
					msg.writeByte(0);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}			
			}
		}

		frameW = 220;		
		int iconX = rightx - frameW;
		menu512_2Image.drawRegion(g,"beibaodatubiaok.png", 70, 0, 70, 70, 0,
				iconX+(frameW-(menu512_2Image.getData("beibaodatubiaok.png").getWidth()>>1)>>1), 122, 0);
		// The selected item's icon is drawn only when an item is selected and its gradeIType is 0;
		// the intensify button below uses the same test.
		if (bag_grid_intensify_equip == null
				|| (bag_grid_intensify_equip.gradeIType == 0 ? false
						: true)) {
		} else {
			GameManager.drawItem(g,  iconX+(frameW-(menu512_2Image.getData("beibaodatubiaok.png").getWidth()>>1)>>1)+3, 
					125, bag_grid_intensify_equip);
		}
		g.setFont(L9GameUtil.font1);
		L9GameUtil
		.drawMyString(
				g,
				"需要金币：",
				rightx - frameW + 15,
				122 + menu512_2Image.getData("beibaodatubiaok.png").getHeight() + 25,
				20, 0xA5A5A5, 0,
				1);
				GameManager
				.drawColorString(
						g,
						"[C:ffffff]"
								+ qianghua_money
								+ "[/C]",
						rightx - frameW + 15
								+ 95,
						122 + menu512_2Image.getData("beibaodatubiaok.png").getHeight() + 25,
						20, true);
		L9GameUtil
		.drawMyString(
				g,
				"需要强化石：",
				rightx - frameW + 15,
				122 + menu512_2Image.getData("beibaodatubiaok.png").getHeight() + 65,
				20, 0xA5A5A5, 0,
				1);
		L9GameUtil
		.drawMyString(
				g,
				qianghua_need_name,
				rightx - frameW + 15
						+ 115,
						122 + menu512_2Image.getData("beibaodatubiaok.png").getHeight() + 65,
						20, 0xffffff, 0,
						1);
		int buttonForQiangH = draw_buttonZhaoYong(
				g,
				rightx
						- frameW
						+ (frameW - (add_qhaniu
								.getWidth() >> 1) >> 1),
								122 + menu512_2Image.getData("beibaodatubiaok.png").getHeight() + 55 + 85,
								add_qhaniu, add_qhzi, 7, 0);
		if(buttonForQiangH == 1){
			System.out.println("buttonForQiangH ==================== "+buttonForQiangH);				
			if (bag_grid_intensify_equip == null
					|| (bag_grid_intensify_equip.gradeIType == 0 ? false
							: true)) {

			} else {
				// Cost is (intensifyNum + 1) * lv * 80, so a level 10 item at +2 costs 3 * 10 * 80
				// = 2400. The amount is compared with GameManager.DUMMY before the request is
				// sent.
				int money = (bag_grid_intensify_equip.intensifyNum + 1)
						* bag_grid_intensify_equip.lv * 80;
				if (money > GameManager.DUMMY) {
					createInfoDialog("您的金币不足");// 不够吧,提示
					menuTempState = 2;
				} else {
					ByteBuffer msg = GameManager
							.createMessage(25);
					// Message 25 carries three ints: the item id, or -1 when intensifyItemIdx[0]
					// is negative, followed by two fixed -1 values.
					if (intensifyItemIdx[0] >= 0) {
						msg.writeInt(bag_grid_intensify_equip.id);
					} else {
						// 未选择物品
						msg.writeInt(-1);
					}
					msg.writeInt(-1);
					msg.writeInt(-1);

					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					menuTempState = 0;
				}
			}
				
		}
		
		
		
		int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight()
		- 4;
		drawMenuBottom(g, drawx, drawy);
		drawDialog(g);
	}

	/**
	 * Stores the chosen item and builds the tip text, with sections separated by '|', for the
	 * scrolling label. Entries up to +14 name the ore one step above the current level; above 14
	 * the tip shows that the cap is reached.
	 */
	public void getIntensifyInfo(Bag intensifybag, int selectID) {// 获取强化需要的信息

		intensifyItemIdx[0] = selectID;
		menuTempState = 0;
		bag_grid_intensify_equip = intensifybag;

		StringBuffer sb = new StringBuffer();
		sb.append("强化需要: ");// 需要强化石
		if (intensifybag.intensifyNum <= 14) {
			String name = Consts.STRING_NUM_CHINA[intensifybag.intensifyNum+1]+"级铁矿";
			qianghua_need_name = name;
		} else {
			qianghua_need_name="已达上限";
		}
		sb.append(this.name);
		sb.append(" x 1|");
		sb.append("强化需要: ");
		int money = (intensifybag.intensifyNum + 1) * intensifybag.lv * 80;
		sb.append(money);
		sb.append(" 金币|");
		
		sb.append("背包剩余: ");
		sb.append(this.name);
		sb.append(" x ");
		int count = 0;
		Bag[] bag1s = tempTJFrame[1].getBags();
		// Counts every bag in the gem frame whose item name equals this.name, skipping null slots
		// and slots with a negative id. intensifyItemIdx[1] ends up holding the last match's
		// index, or -1 if nothing matched.
		for (int index = 0; index < bag1s.length; index++) {
			Bag bag = bag1s[index];
			if (bag != null && bag.id >=0) {
				System.out.println("bag1s="+bag1s[index].getName());
				if (bag.itemName.equals(this.name)) {
					System.out.println("ooooooooooooooooooooooooooooooooooo");
					count += bag.amout;
					intensifyItemIdx[1] = index;
				}
			}
		}
		sb.append(count);
		System.out.println();
		// The tip is printed before it is reassigned, so this prints the previous call's text.
		System.out.println("intensifyItemTip ="+intensifyItemTip);
		intensifyItemTip = sb.toString();
		if (count == 0) {
			intensifyItemIdx[1] = -1;
		}
		qianghua_money = money;
		auto_filpStr.setStrAutoFlip(
				intensifyItemTip, 280);
	}
	
	
	public void initMenuFixIntensify() {
		resetTempItemFrame(); // 重置背包
		// Clears the bags, then requests the intensify data with message 173 and waits for the
		// reply; menuTempStateTick is set to 10.
		ByteBuffer msg = GameManager.createMessage(173);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();

		menuTempStateTick = 10;
	}

	public void closeMenuFixIntensify() {
		resetTempItemFrame(); // 重置背包
		initItemDescription(null, null);
	}

}
