package com.l9.game;

import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//游戏菜单的类
public class Menu {

	public static boolean m_isDialogShow = false;
	public static Image[] menuImg = new Image[250];

	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static Bag select_bag = null;// 点击物品栏项目选择的Bag
	public static int drop_state_bus = 0;
	public static int busStatus;

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	/** 鼠标选中物品显示详细信息 */
	public static Bag infoBag;// 显示装备信息data

	public static boolean showEquipDetail = false;

	/** 鼠标选中物品显示详细信息_e */
	public static Bag infoBag_e;

	int selectItemIndex;

	/** 好友按钮 */
	String[] friendString;

	SubMenuButton friendsSubMenuButton;

	/** 物品名称 */
	public static String equipName;

	public static String equipPos;

	public static String equipBangding;
	public static String equiphole;

	int rmblistOffsety = 0;// item offsety;

	// 绘制包裹窗口个物品内容项
	public void drawItemList(Graphics g, Bag[] bags, int x, int y) {
		if (!tempItemFrame[0].initFinish() || tempItemFrame[0].isNull())
			return;

		int num = tempItemFrame[0].bag.length, bagslength = bags.length;
		int tmpX = x + 30, tempoffsety = 0, cow = 8, rol = 2, spw = 5, sph = 5, staty = 102;

		// Two clips are set: the global clip GameManager keeps, and the Graphics clip. The visible
		// area is 8 columns by 2 rows of slot cells, starting at y = staty.
		GameManager.setGlobalClip(g, tmpX, staty, cow
				* (menuImg[132].getWidth() + spw), rol
				* (menuImg[132].getHeight() + sph));

		g.setClip(tmpX, staty, cow * (menuImg[132].getWidth() + spw), rol
				* (menuImg[132].getHeight() + sph));

		int index = 0;
		// Cell k sits in column k % cow. Its row offset grows by one cell height plus sph each
		// time k passes a multiple of cow. With cow = 8, k = 9 is column 1 of the second row. The
		// (k != 0) ? k % cow : k form always equals k % cow.
		for (int k = 0; k < num; k++) {
			if (k > 0 && k % cow == 0) {
				tempoffsety += menuImg[132].getHeight() + sph;
			}
			g.drawImage(menuImg[132], tmpX + ((k != 0) ? k % cow : k)
					* (menuImg[132].getWidth() + spw) + 10, 10
					+ rmblistOffsety + tempoffsety, 0);

			// 初始化物品信息是否在物品栏范围内
			if (!m_isDialogShow
					&& GameManager.is_pointerPressAndReleased(tmpX, staty, cow
							* (menuImg[132].getWidth() + spw), rol
							* (menuImg[132].getHeight() + sph))
					&& GameManager
							.is_pointerPressAndReleased(
									tmpX
											+ ((k != 0) ? k % cow : k)
											* (menuImg[132].getWidth() + spw)
											+ 10, 10 + rmblistOffsety
											+ tempoffsety,
									menuImg[132].getWidth(),
									menuImg[132].getHeight())) {

				// Slots past the end of bags are empty frames. Tapping one clears the cursor:
				// coordinates -1 and frame index -1 mean nothing is selected.
				if (k < bagslength) {
					if (bags != null && bags[k] != null && bags[k].id >= 0) {
						select_bag = null;
						temp_cdl_x = tmpX
								+ ((k != 0) ? k % cow : k)
								* (menuImg[132].getWidth() + spw) + 10;
						temp_cdl_y = 10 + rmblistOffsety + tempoffsety;
						tempItemFrame[0].setItemUIFrameSelectIdx(bags[k].uiframeIndex);// record
																						// selected
																						// item

						initItemDescription(tempItemFrame[0]
								.getItemUIFrameSelectBag(), null);

						System.out.println("选择");
					}
					// selectItemIndex is set even for an empty or null bag entry, so the cursor
					// can rest on an empty slot inside the bag range.
					selectItemIndex = k;
				} else {
					temp_cdl_x = -1;
					temp_cdl_y = -1;
					tempItemFrame[0].setItemUIFrameSelectIdx(-1);
				}
				System.out.println("选择22222");
			}

			// index advances in step with k for every k below bagslength, so bags[index] is the
			// same entry as bags[k].
			if (k < bagslength) {
				if (bags != null && bags[k] != null && bags[k].id >= 0) {
					GameManager.drawItem(g, tmpX + ((index != 0) ? index % cow
							: index)
							* (menuImg[132].getWidth() + spw) + 10, 10
							+ rmblistOffsety + tempoffsety, bags[index]);
				}
				index++;
			}

			if (k == selectItemIndex) {
				drawGuangBiao(g, tmpX
						+ ((k != 0) ? k % cow : k)
						* (menuImg[132].getWidth() + spw) + 10, 10
						+ rmblistOffsety + tempoffsety);
			}

		}// for end
		if (!m_isDialogShow) {
			L9Device.setCanResponsePointerPress(true);
		}
		// maxoffsety is the lowest allowed scroll offset: staty minus the height of the rows that
		// do not fit. For num = 24, cow = 8, rol = 2, that is 24/8 - 2 + 1 = 2 rows, so staty - 2
		// * (cell height + 5). When every row fits, the overflow term is 0 and the offset is
		// pinned to staty.
		int maxoffsety = staty
				- (((num / cow - rol + 1) * (menuImg[132].getHeight() + sph)) > 0 ? ((num
						/ cow - rol + 1) * (menuImg[132].getHeight() + sph))
						: 0);
		int dis = GameManager.is_pointerScrollY(tmpX, y + 15, cow
				* (menuImg[132].getWidth() + spw), Consts.SCREEN_HEIGHT);
		// Scrolling moves the cells, so the saved cursor coordinates would point at the wrong
		// slot. They are cleared along with the frame selection.
		if (dis != 0) {
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			tempItemFrame[0].setItemUIFrameSelectIdx(-1);
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(tmpX, y + 15, cow
				* (menuImg[132].getWidth() + spw), Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			tempItemFrame[0].setItemUIFrameSelectIdx(-1);
			rmblistOffsety += dis;
		}
		// The offset is clamped to the range [maxoffsety, staty] after both scroll and fling are
		// applied. The lower bound is checked first, so when the two bounds cross, staty wins.
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > staty) {
			rmblistOffsety = staty;
		}

		GameManager.cleanGlobalClip(g);
	}// drawItemList end

	// 绘制商店窗口各个物品内容项
	public void drawBusinessList(Graphics g, UiItemFrame res, int x, int y) {
		if (!tempItemFrame[0].initFinish() || tempItemFrame[0].isNull())
			return;

		int num = res.bag.length;
		// The shop grid is 4 by 4 with wider spacing and starts higher, at y = 72. Its cell
		// position math matches drawItemList.
		int tmpX = x + 30, tempoffsety = 0, cow = 4, rol = 4, spw = 15, sph = 15, staty = 72;

		GameManager.setGlobalClip(g, tmpX, staty, cow
				* (menuImg[132].getWidth() + spw), rol
				* (menuImg[132].getHeight() + sph));

		g.setClip(tmpX, staty, cow * (menuImg[132].getWidth() + spw), rol
				* (menuImg[132].getHeight() + sph));

		for (int k = 0; k < num; k++) {
			if (k > 0 && k % cow == 0) {
				tempoffsety += menuImg[132].getHeight() + sph;
			}
			g.drawImage(menuImg[132], tmpX + ((k != 0) ? k % cow : k)
					* (menuImg[132].getWidth() + spw) + 10, 10
					+ rmblistOffsety + tempoffsety, 0);
			GameManager
					.drawItem(g, tmpX
							+ ((k != 0) ? k % cow : k)
							* (menuImg[132].getWidth() + spw) + 10, 10
							+ rmblistOffsety + tempoffsety, res.bag[k]);
			// 初始化物品信息是否在物品栏范围内
			if (GameManager.is_pointerPressAndReleased(tmpX, staty, cow
					* (menuImg[132].getWidth() + spw), rol
					* (menuImg[132].getHeight() + sph))) {
				if (GameManager
						.is_pointerPressAndReleased(tmpX
								+ ((k != 0) ? k % cow : k)
								* (menuImg[132].getWidth() + spw) + 10, 10
								+ rmblistOffsety + tempoffsety,
								menuImg[132].getWidth(), menuImg[132]
										.getHeight())) {
					// Here only entries with id > 0 are selectable. A tap on any other cell resets
					// the shop selection state and hides the detail panel.
					if (res.bag[k] != null && res.bag[k].id > 0) {
						drop_state_bus = 1;
						select_bag = res.bag[k];
						tempItemFrame[0].setItemUIFrameSelectIdx(k);// record
																	// selected
																	// item
						initItemDescription(select_bag, null);
						temp_cdl_x = tmpX
								+ ((k != 0) ? k % cow : k)
								* (menuImg[132].getWidth() + spw) + 10;
						temp_cdl_y = 10 + rmblistOffsety + tempoffsety;
						busStatus = 1;
						showEquipDetail = true;
					} else {
						drop_state_bus = 0;
						select_bag = null;
						temp_cdl_x = -1;
						temp_cdl_y = -1;
						busStatus = -1;
						showEquipDetail = false;
					}
					// The frame is updated after every tap that hits a cell, whether or not that
					// cell held an item.
					res.updateItemUIFrame();
				}
			}
			if (tempItemFrame[0].getItemUIFrameSelectIdx() == k) {
				drawGuangBiao(g, tmpX + ((k != 0) ? k % cow : k)
						* (menuImg[132].getWidth() + spw) + 10, 10
						+ rmblistOffsety + tempoffsety);
			}
		}// for end
		GameManager.setCanResponsePointerPress(true);
		// The same offset clamp as drawItemList, applied to the shop row count. The shop shares
		// the rmblistOffsety field with the bag list.
		int maxoffsety = staty
				- (((num / cow - rol + 1) * (menuImg[132].getHeight() + sph)) > 0 ? ((num
						/ cow - rol + 1) * (menuImg[132].getHeight() + sph))
						: 0);
		int dis = GameManager.is_pointerScrollY(tmpX, y + 15, cow
				* (menuImg[132].getWidth() + spw), Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(tmpX, y + 15, cow
				* (menuImg[132].getWidth() + spw), Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > staty) {
			rmblistOffsety = staty;
		}

		GameManager.cleanGlobalClip(g);
	}// drawBusinessList end

	// 绘制好友界面的边框和子菜单按钮
	public void paintFriendsBG(Graphics g, int x, int y, int w, int h) {
		int res = drawMenuFrame(g, menuImg[54], x, y + 25, w, h);
		if (res == 1) {
			System.out.println("关闭界面");
		}
		friendsSubMenuButton.paintSubMenuButton(g, x, y, friendString, null);
	}

	/**
	 * Returns a snapshot of the current clip, so it can be restored after a temporary setClip.
	 */
	public static mRect getClipRect(Graphics g) {
		mRect rect = new mRect();
		rect.setX(g.getClipX());
		rect.setY(g.getClipY());
		rect.setW(g.getClipWidth());
		rect.setH(g.getClipHeight());
		return rect;
	}

	// ---------------------------------装备属性界面to数据
	// -------------------------------------------------
	// data
	public static String equipXz;

	public static String equipZy;

	/** 物品描述 */
	String[][] equipInfo;

	/** 物品品级 */
	public static int equipColor;// -1为没有选定

	/** 物品宝石属性标题 */
	String baoshi;

	/** 物品宝石属性-描述 */
	String[] baoshishuxing;

	// _e
	/** 物品名称 */
	public static String equipName_e;

	public static String equipPos_e;

	public static String equipBangding_e;
	public static String equiphole_e;

	public static String equipXz_e;

	public static String equipZy_e;

	/** 物品描述 */
	String[][] equipInfo_e;

	/** 物品品级 */
	public static int equipColor_e;// -1为没有选定

	/** 物品宝石属性标题 */
	String baoshi_e;

	/** 物品宝石属性-描述 */
	String[] baoshishuxing_e;

	/** 重置bag信息 */
	public void resetBagInfo() {
		equipName = "";
		equipPos = "";
		equipXz = "";
		equipColor = -1;
		for (int i = 0; i < equipInfo.length; i++) {
			for (int j = 0; j < equipInfo[i].length; j++) {
				equipInfo[i][j] = "";
			}
		}
		baoshi = "";
		for (int i = 0; i < baoshishuxing.length; i++) {
			baoshishuxing[i] = "";
		}
		infoBag = null;

		equipBangding = "";
		resetStringROwAutoFlip();
	}

	/** 重置bag 信息_e */
	public void resetBagInfo_e() {
		equipName_e = "";
		equipPos_e = "";
		equipXz_e = "";
		equipColor_e = -1;
		for (int i = 0; i < equipInfo_e.length; i++) {
			for (int j = 0; j < equipInfo_e[i].length; j++) {
				equipInfo_e[i][j] = "";
			}
		}
		baoshi_e = "";
		for (int i = 0; i < baoshishuxing_e.length; i++) {
			baoshishuxing_e[i] = "";
		}
		infoBag_e = null;

		equipBangding_e = "";
	}

	/** 将要操作的装备信息保存在infoBag里来 */
	public void getBagInfo(Bag mBag) {
		resetBagInfo();
		if (mBag != null) {

			infoBag = new Bag();
			infoBag.copy(mBag);
			System.out.println("bag-gradeIType =" + mBag.gradeIType
					+ "bag-gradeIIType ="+mBag.gradeIIType);

				
			if (mBag.gradeIType == 0) {
				equipName = mBag.getName();
		
				//分割孔数	
				if (equipName.indexOf("(") > 0) {
					equiphole = equipName.substring(equipName.indexOf("("),
							equipName.indexOf("(") + 4);
					equipName = equipName.substring(0, equipName.indexOf("("));
					
				} else {
					equiphole = "";
				}

				// For gradeIIType 20 through 27, the displayed name is rebuilt from the full
				// getName(), including any hole tag, plus the binding text, and the alternate
				// color table is used.
				if (mBag.gradeIIType > 19
						&& mBag.gradeIIType < 28) {
					equipName = mBag.getName()
							+ ((mBag.deal == 0) ?  "(已绑定)": "(未绑定)");
					equipColor = getEquipColorforSl(mBag.quality);
				} else {
					equipColor = getEquipColor(mBag.quality);
				}

				if (mBag.holeUsed > 0) {
					baoshi = "宝石属性";
					// Only non-null inlay entries are written. baoshishuxing must be at least as
					// long as mBag.inlayAtt.
					for (int i = 0; i < mBag.inlayAtt.length; i++) {
						if (mBag.inlayAtt[i] != null) {
							baoshishuxing[i] = mBag
									.createDescriptionforbaoshi(mBag.inlayAtt[i]);
						}
					}
				} else {
					baoshi = "";
					for (int i = 0; i < mBag.inlayAtt.length; i++) {
						baoshishuxing[i] = "";
					}
				}
				// equipPosition indexes the position name table directly, so it must be within
				// that table's range.
				equipPos = "部位:  " + Consts.STRING_EQUIP_POSITION_NAME[mBag.equipPosition];
				equipXz = "等级:  " + mBag.limitUserLv +"级";

				// limitJob values of 5 and above show as none. Negative values would fall through
				// to the array index and throw.
				equipZy = "职业:  " + ((mBag.limitJob >= 5) ? "无"
						: Consts.STRING_JOB[mBag.limitJob]);
				equipInfo[0][0] = "装备主属性:";
				equipInfo[1][0] = "附加属性:";
				equipBangding = (mBag.deal == 0) ? "已绑定" : "未绑定";
				System.out.println("deal =="+mBag.deal+"=========="+"ad"+mBag.abandon);
				System.out.println("初始化信息");
				String attribute = mBag.attribute;// 属性列表
				boolean isShowAllAttributes = false;
				if (attribute != null && !attribute.equals("")) {
					StringBuffer att = new StringBuffer();

					// The attribute format is entries separated by ";", each one "a,b" with two
					// integers. The second field is passed first to equipDriftStr. A non-numeric
					// field throws NumberFormatException, and an entry without a comma throws on
					// equipAtt[1].
					String[] equips = L9GameUtil.split(attribute, ";");// 一项装备的属性
					for (int i = 0; i < equips.length; i++) {
						if (i == 0 && isShowAllAttributes) { // 为true时跳过第一项属性
							continue;
						}
						String[] equipAtt = L9GameUtil.split(equips[i], ",");// 单个属性
						String equStr = Bag.equipDriftStr(Integer
								.parseInt(equipAtt[1]), Integer
								.parseInt(equipAtt[0]));
						// Entry 0 goes to the main attribute row. Entries 1 to 4 fill rows 1 and
						// 2, columns 1 and 2. Any entries after the fifth are dropped.
						if (i == 0) {
							equipInfo[0][1] = equStr;
							if (mBag.gradeIIType > 19 &&mBag.gradeIIType < 28) 
							{// 哪些物品才在弹出框要显示文字干扰
								initStringRowsAutoFlip(equStr, 200);
							}
						} else if (i == 1) {
							equipInfo[1][1] = equStr;
						} else if (i == 2) {
							equipInfo[1][2] = equStr;
						} else if (i == 3) {
							equipInfo[2][1] = equStr;
						} else if (i == 4) {
							equipInfo[2][2] = equStr;
						}

					}

				} else {
					System.out.println("bag =" + mBag.quality);
				}

			} else if (mBag.gradeIType == 1) {
				// For gradeIType 1, equipZy and equipColor are not set, except for gradeIIType 18,
				// so equipColor stays at the reset value of -1.
				baoshi = "宝石属性";
				equipName = mBag.itemName;
				equipBangding = (mBag.deal == 0) ? "已绑定" : "未绑定";	
				// gradeIType indexes STRING_ITEM_TYPEI, so every item type must have an entry
				// there.
				equipPos = "物品类型: "
						+ Consts.STRING_ITEM_TYPEI[mBag.gradeIType];
				equipXz = (mBag.limitUserLv > 0) ? "使用限制: "
						+ mBag.limitUserLv +"级" : "使用限制: 无";
				initStringRowsAutoFlip(mBag.itemDescription, 200);
				System.out.println("宝石");

				if (mBag.gradeIIType == 18) {
					equipColor = getEquipColorforSl(mBag.quality);
				}

			} else {
				equipName = mBag.itemName;
				equipPos = "物品类型: "
						+ Consts.STRING_ITEM_TYPEI[mBag.gradeIType];
				equipXz = (mBag.limitUserLv > 0) ? "使用限制: "
						+ mBag.limitUserLv +"级": "使用限制: 无";
				equipZy = "职业: 无";

				initStringRowsAutoFlip(mBag.itemDescription, 200);
			}

		}// Bag end
	}

	/** 将要操作的装备信息保存在infoBag_e里来 */
	public void getBagInfo_e(Bag mBag) {
		// Mirrors getBagInfo, but fills the _e fields. The shared auto-flip text is still
		// replaced, though resetBagInfo_e does not clear it first.
		resetBagInfo_e();
		if (mBag != null) {

			infoBag_e = new Bag();
			infoBag_e.copy(mBag);

			if (mBag.gradeIType == 0) {
				equipName_e = mBag.getName();
				//分割孔数
				if (equipName_e.indexOf("(") > 0) {
					equiphole_e = equipName_e.substring(equipName_e.indexOf("("),
							equipName_e.indexOf("(") + 4);
					equipName_e = equipName_e.substring(0, equipName_e.indexOf("("));

				} else {
					equiphole_e = "";
				}
				
				if (mBag.gradeIIType > 19
						&& mBag.gradeIIType < 28) {
					equipName_e = mBag.getName()
							+ ((mBag.deal == 0) ?  "(已绑定)": "(未绑定)");
					equipColor_e = getEquipColorforSl(mBag.quality);
				} else {
					equipColor_e = getEquipColor(mBag.quality);
				}

				if (mBag.holeUsed > 0) {
					baoshi_e = "宝石属性";
					for (int i = 0; i < mBag.inlayAtt.length; i++) {
						if (mBag.inlayAtt[i] != null) {
							baoshishuxing_e[i] = mBag
									.createDescriptionforbaoshi(mBag.inlayAtt[i]);
						}
					}
				} else {
					baoshi_e = "";
					for (int i = 0; i < mBag.inlayAtt.length; i++) {
						baoshishuxing_e[i] = "";
					}
				}
				equipPos_e = "部位:  " + Consts.STRING_EQUIP_POSITION_NAME[mBag.equipPosition];
				equipXz_e = "等级:  " + mBag.limitUserLv +"级";

				equipZy_e = "职业:  " + ((mBag.limitJob >= 5) ? "无"
						: Consts.STRING_JOB[mBag.limitJob]);
				equipInfo_e[0][0] = "装备主属性:";
				equipInfo_e[1][0] = "附加属性:";
				equipBangding_e = (mBag.deal == 0) ? "已绑定" : "未绑定";
				System.out.println("deal =="+mBag.deal+"=========="+"ad"+mBag.abandon);
				System.out.println("初始化信息");
				String attribute = mBag.attribute;// 属性列表
				boolean isShowAllAttributes = false;
				if (attribute != null && !attribute.equals("")) {
					StringBuffer att = new StringBuffer();

					String[] equips = L9GameUtil.split(attribute, ";");// 一项装备的属性
					for (int i = 0; i < equips.length; i++) {
						if (i == 0 && isShowAllAttributes) { // 为true时跳过第一项属性
							continue;
						}
						String[] equipAtt = L9GameUtil.split(equips[i], ",");// 单个属性
						String equStr = Bag.equipDriftStr(Integer
								.parseInt(equipAtt[1]), Integer
								.parseInt(equipAtt[0]));
						if (i == 0) {
							equipInfo_e[0][1] = equStr;
							if (mBag.gradeIIType > 19 
									&& mBag.gradeIIType < 28) 
							{// 哪些物品才在弹出框要显示文字干扰
								initStringRowsAutoFlip(equStr, 200);
							}							
						} else if (i == 1) {
							equipInfo_e[1][1] = equStr;
						} else if (i == 2) {
							equipInfo_e[1][2] = equStr;
						} else if (i == 3) {
							equipInfo_e[2][1] = equStr;
						} else if (i == 4) {
							equipInfo_e[2][2] = equStr;
						}

					}

				} else {
					System.out.println("bag =" + mBag.quality);
				}

			} else if (mBag.gradeIType == 1) {
				baoshi_e = "宝石属性";
				equipName_e = mBag.itemName;
				equipBangding_e = (mBag.deal == 0) ? "已绑定" : "未绑定";			
				equipPos_e = "物品类型: "
						+ Consts.STRING_ITEM_TYPEI[mBag.gradeIType];
				equipXz_e = (mBag.limitUserLv > 0) ? "使用限制: "
						+ mBag.limitUserLv +"级" : "使用限制: 无";
				initStringRowsAutoFlip(mBag.itemDescription, 200);
				System.out.println("宝石");
				if (mBag.gradeIIType == 18) {
					equipColor_e = getEquipColorforSl(mBag.quality);
				}

			} else {
				equipName_e = mBag.itemName;
				equipPos_e = "物品类型: "
						+ Consts.STRING_ITEM_TYPEI[mBag.gradeIType];
				equipXz_e = (mBag.limitUserLv > 0) ? "使用限制: "
						+ mBag.limitUserLv +"级": "使用限制: 无";
				equipZy_e = "职业: 无";

				initStringRowsAutoFlip(mBag.itemDescription, 200);
			}

		}// Bag_e end
	}

	/** 获取包裹物品详细信息 */
	public String getBaginfoString(Bag mBag) {

		// Fills the shared equip fields as a side effect. Whatever the menu displays afterwards
		// reflects mBag.
		getBagInfo(mBag);

		String baginfoStr = equipName + " " + equipPos + " " + equipXz + " "
				+ equipInfo[0][0] + " " + equipInfo[0][1] + " "
				+ equipInfo[0][2] + " " + equipInfo[1][0] + " "
				+ equipInfo[1][1] + " " + equipInfo[1][2] + " "
				+ equipInfo[2][0] + " " + equipInfo[2][1] + " "
				+ equipInfo[2][2] + " " + baoshi + " " + baoshishuxing[0] + " "
				+ baoshishuxing[1] + " " + baoshishuxing[2];

		return baginfoStr;

	}
	// ------------------------------------------------------------------

}// Menu class end
