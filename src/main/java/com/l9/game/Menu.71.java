package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	public static Image[] menuImg = new Image[250];

	public static int temp_cdl_x=0;// 右健菜单
	public static int temp_cdl_y=0;

	public static Bag select_bag = null;// 选择的道具

	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	public static byte menuTempState;
	public static byte menuTempState2;
	public static Bag[] itemBags;
	public static boolean bShowShortCut;
	public static byte m_nDialogState;
	public static int m_nDialogReturnSelect;
	public static int businessUserUid;
	public static Bag[] businessBag1;
	public static int businessMoney1;
	public static Bag[] canBusinessBag;
	public static byte businessState1;
	public static byte businessState2;
	
	/**
	 * Drives the trade screen once per frame. menuTempState is the stage: 0 browsing, 1-3 waiting
	 * on a select dialog, 4 money entry, 5 and 6 amount dialogs, 7 cancel confirmation, 10 and 20
	 * waiting for an info dialog to close. In stage 0, menuTempState2 is the focused area: 0 is
	 * trade column tempItemFrame[1], 1 is tempItemFrame[2], 2 is the money field, 3 is the own bag
	 * tempItemFrame[0], 4 is the confirm button and 5 is the cancel button.
	 */
	public void updateMenuBusiness() {
		if (menuTempState == 0) {
			if (menuTempState2 == 4) {
				// When businessState1 is 2, focus cannot rest on the confirm button and is pushed
				// to cancel.
				if(businessState1 == 2){
					menuTempState2 = 5;
					return;
				}		
				if (GameManager.is_keyPressed(8)) {
					menuTempState2 = 5;
				} else if (GameManager.is_keyPressed(2)) {
					menuTempState2 = 0;
				} else if (GameManager.is_keyCommandOk()) {
					// Confirm does two jobs. In state 0 it locks our offer. In state 1 with
					// businessState2 also 1 it sends the final accept. Any other combination only
					// shows a wait tip.
					if(businessState1 == 0){
						sendLockBusinessMsg();
						GameManager.showWaitDialog();
					}
					else if(businessState1 == 1 && businessState2 == 1){
						//发送确定交易消息
						ByteBuffer msg = GameManager.createMessage(36);
						msg.writeInt(businessUserUid);
						msg.writeByte(2); // 交易完成消息
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					else{
						GameManager.initViewInfoTip("请等待对方锁定交易物品");
					}
				}
			} else if (menuTempState2 == 5) {
				if (GameManager.is_keyPressed(4)) {
					if(businessState1 == 2){
						return;
					}						
					menuTempState2 = 4;
				} else if (GameManager.is_keyPressed(2)) {
					menuTempState2 = 0;
				} else if (GameManager.is_keyCommandOk()) {
					if(businessState1 == 0){
						createYesNoDialog("提示", "确定要取消本次交易吗?");
						changeTempState(7);
					}else{
						createYesNoDialog("提示", "确定要取消本次交易吗?");
						changeTempState(7);
					}
				}
			} else if (menuTempState2 == 0) {
				// A direction result with an unchanged index means the cursor hit the frame edge.
				// Only then does focus move to a neighbouring area. Moves inside the frame are
				// handled by the frame itself.
				int oldidx = tempItemFrame[1].getItemUIFrameSelectIdx();
				int dir = tempItemFrame[1].updateItemUIFrame();
				int idx = tempItemFrame[1].getItemUIFrameSelectIdx();
				if (dir == 2 && oldidx == idx) {
					menuTempState2 = 2;
					tempItemFrame[1].setItemUIFrameSelectIdx(0);
					initItemDescription(null, null);
				} else if (dir == 1 && oldidx == idx) {
					menuTempState2 = 1;
					tempItemFrame[1].setItemUIFrameSelectIdx(0);
					Bag bag = tempItemFrame[2].getItemUIFrameSelectBag();
					initItemDescription(bag, null);
				} else if (dir == 0 && oldidx == idx) {
					if(businessState1 == 2){
						menuTempState2 = 5;
					}else{
						menuTempState2 = 4;
					}
					
				} else if (GameManager.is_keyCommandOk()) {
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					if (bag != null && bag.id >= 0) {
						if(businessState1 == 0){
							menuTempState = 1;
							createSelectDialog(new String[] { "撤下物品", "物品详情", },
									(L9GameUtil.FONT_WIDTH << 2) + 30);
						}
						else{
							menuTempState = 1;
							createSelectDialog(new String[] { "取消交易","物品详情", },
									(L9GameUtil.FONT_WIDTH << 2) + 30);
						}
						
					}
				}
				// The description is rebuilt only when the selection actually changed, not on
				// every frame.
				if (oldidx != idx) {
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					initItemDescription(bag, null);
				}
				
			} else if (menuTempState2 == 1) {
				int oldidx = tempItemFrame[2].getItemUIFrameSelectIdx();
				int dir = tempItemFrame[2].updateItemUIFrame();
				int idx = tempItemFrame[2].getItemUIFrameSelectIdx();
				if (dir == 2 && oldidx == idx) {
					menuTempState2 = 2;
					tempItemFrame[2].setItemUIFrameSelectIdx(0);
					initItemDescription(null, null);
				} else if (dir == 3 && oldidx == idx) {
					menuTempState2 = 0;
					tempItemFrame[2].setItemUIFrameSelectIdx(0);
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					initItemDescription(bag, null);
				} else if (dir == 0 && oldidx == idx) {
					if(businessState1 == 2){
						menuTempState2 = 5;
					}else{
						menuTempState2 = 4;
					}
				} else if (GameManager.is_keyCommandOk()) {
					Bag bag = tempItemFrame[2].getItemUIFrameSelectBag();
					if (bag != null && bag.id >= 0) {
						menuTempState = 2;
						createSelectDialog(new String[] { "物品详情" },
								(L9GameUtil.FONT_WIDTH << 2) + 30);
					}
				}
				if(oldidx!=idx){
					Bag bag = tempItemFrame[2].getItemUIFrameSelectBag();
					initItemDescription(bag, null);
				}				
			} else if (menuTempState2 == 2) {// 输入金钱
				if (GameManager.is_keyPressed(1)) {
					menuTempState2 = 0;
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					initItemDescription(bag, null);
				} else if (GameManager.is_keyPressed(2)) {
					menuTempState2 = 3;
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					initItemDescription(bag, null);
				} else if (GameManager.is_keyCommandOk()) {
					// Money can only be edited before locking. Stage 4 then polls the number
					// input.
					if(businessState1 == 0){// 未锁定时才可改变
						L9GameUtil.debug("输入金额");
						GameManager.textInput("您拥有金币:"+GameManager.DUMMY, "", 64, 2);
						menuTempState = 4;
					}else if(businessState1 == 1){
						GameManager.initViewInfoTip("交易已锁定，无法更改");
					}
				}
			} else if (menuTempState2 == 3) {
				int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
				int dir = tempItemFrame[0].updateItemUIFrame();
				int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
				if(GameManager.is_keyCommandOk()){
					if(businessState1 == 0){// 未锁定时才可改变
						Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
						if (bag != null && bag.id >= 0) {
							byte gradeIType = bag.gradeIType;
							createSelectDialog(new String[] { "放交易栏", "物品详情", },
									(L9GameUtil.FONT_WIDTH << 2) + 30);
							menuTempState = 3;
						}
					}
				}else if (dir == 0 && oldidx == idx) {
					menuTempState2 = 2;
					tempItemFrame[0].setItemUIFrameSelectIdx(0);
					initItemDescription(null, null);
				}
				if(oldidx != idx){
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					initItemDescription(bag, null);
				}
			}
			// The cancel key asks for confirmation from any focus area. It is checked after the
			// branch above, so it applies in all of them.
			if(GameManager.is_keyCommandCancel()){
				createYesNoDialog("取消交易", "确定取消交易吗?");
				changeTempState(7);
			}
		} else if (menuTempState == 1) {
			if (m_nDialogState == 0) {
				// A result of -1 means the dialog was dismissed. In that case the screen drops
				// back to stage 0.
				if (m_nDialogReturnSelect != -1) {// 选择是进行了确定而不是取消
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					if (m_nDialogReturnSelect == 0) {// 撤下
						if(businessState1 == 0){// 未锁定时才可改变
							createItemNumDialog(bag, "撤下数量");
							changeTempState(6);
							L9GameUtil.debug("撤下道具");
						}else{
							createYesNoDialog("取消交易", "确定取消交易吗?");
							changeTempState(7);
						}
					} else if (m_nDialogReturnSelect == 1) {
						// 物品详情
						if (bag != null && bag.id >= 0) {
							// 取物品的详情
							ByteBuffer msg = GameManager.createMessage(22);
							msg.writeByte(0);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState = 20;
						} else {
							menuTempState = 0;
						}
					}
				} else {
					menuTempState = 0;
				}
			}
		} else if (menuTempState == 2) {
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {// 选择是进行了确定而不是取消
					if (m_nDialogReturnSelect == 0) {// 物品详情
						Bag bag = tempItemFrame[2].getItemUIFrameSelectBag();
						if (bag != null && bag.id >= 0) {
							createInfoDialog(Bag.createTopDescription(bag, true));
							menuTempState = 10;
						} else {
							menuTempState = 0;
						}
					} 
				} else {
					menuTempState = 0;
				}
			}
		} else if (menuTempState == 3) {
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {// 选择是进行了确定而不是取消
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					if (m_nDialogReturnSelect == 0) {// 放入
						createItemNumDialog(bag, "放入数量");
						changeTempState(5);
						L9GameUtil.debug("放入道具");
					} else if (m_nDialogReturnSelect == 1) {
						// 物品详情
						if (bag != null && bag.id >= 0) {
							// 取物品的详情
							ByteBuffer msg = GameManager.createMessage(22);
							msg.writeByte(0);
							msg.writeInt(bag.id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState = 20;
						} else {
							menuTempState = 0;
						}
					}
				} else {
					menuTempState = 0;
				}
			}
		} else if (menuTempState == 4) {
			GameManager.dianShu_numInput.update();
			if (GameManager.dianShu_numInput.state == 0) {// 数字输完成了
				// An empty input counts as cancelling and clears the offered money.
				if (GameManager.dianShu_numInput.getValue().equals("")
						|| GameManager.dianShu_numInput.getValue() == null) {
					// 算作取消了
					menuTempState = 0;
					businessMoney1 = 0;
				} else {//设置金额
					// 验证已经铜钱够不够
					businessMoney1 = 0;
					try {
						if(GameManager.dianShu_numInput.getValue().trim().length() > 0){
							businessMoney1 = Integer.parseInt(GameManager.dianShu_numInput.getValue().trim());
						}
					} catch (Exception e) {
					}
					if(businessMoney1 > GameManager.DUMMY){
						businessMoney1 = GameManager.DUMMY;
					}
					menuTempState = 0;
				}
			}
		} else if (menuTempState == 5) {// 放入交易栏的数量设置
			if (getDialogState() == 0) {
				if(getDialogSelect()>0){//选择了数量
					Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
					boolean finish = false;
					// A moved stack first merges into a slot with the same id. Otherwise it takes
					// the first slot that is null or has a negative id. If neither exists, the
					// column is full and nothing moves.
					for(int i=0;i<businessBag1.length;i++){
						if(businessBag1[i]!=null && businessBag1[i].id == bag.id){
							//同类的东西放入
							businessBag1[i].amout += (short)getDialogSelect();
							// The source stack loses the moved count. Once it reaches 0 or below,
							// its id becomes -1, which marks it empty for every id >= 0 check.
							bag.amout -= getDialogSelect();
							if(bag.amout <= 0){
								bag.id = -1;
							}
							finish = true;
							break;
						}
					}
					if(!finish){
						//没有对应占位置的东西
						for(int i=0;i<businessBag1.length;i++){
							if(businessBag1[i] == null || businessBag1[i].id < 0){
								//就是这个位置
								businessBag1[i] = new Bag();
								businessBag1[i].copy(bag);
								businessBag1[i].amout = (short)getDialogSelect();
								bag.amout -= getDialogSelect();
								if(bag.amout <= 0){
									bag.id = -1;
								}
								finish = true;
								break;
							}

						}
					}
					if(!finish){
						GameManager.initViewInfoTip("交易栏已满");
					}
				}
				// Whatever the result, the bag view list is rebuilt and the highlight cleared, so
				// stale stacks are not shown.
				changeTempState(0);
				selectItemIndex = -1;
				itemBags = GameManager.filterBagEquipItem(tempItemFrame[0].bag, (byte)tempItemFrame[0].page);
			}
		} else if (menuTempState == 6) {// 取回交易栏的数量设置
			if (getDialogState() == 0) {
				if(getDialogSelect()>0){//选择了数量
					Bag bag = tempItemFrame[1].getItemUIFrameSelectBag();
					boolean finish = false;
					// Taking items back mirrors stage 5, with canBusinessBag as the target. No
					// full-column tip is shown here.
					for(int i=0;i<canBusinessBag.length;i++){
						if(canBusinessBag[i]!=null && canBusinessBag[i].id == bag.id){
							//同类的东西放入
							canBusinessBag[i].amout += (short)getDialogSelect();
							bag.amout -= getDialogSelect();
							if(bag.amout <= 0){
								bag.id = -1;
							}
							finish = true;
							break;
						}
					}
					if(!finish){
						//没有对应占位置的东西
						for(int i=0;i<canBusinessBag.length;i++){
							if(canBusinessBag[i] == null || canBusinessBag[i].id < 0){
								//就是这个位置
								canBusinessBag[i] = new Bag();
								canBusinessBag[i].copy(bag);
								canBusinessBag[i].amout = (short)getDialogSelect();
								bag.amout -= getDialogSelect();
								if(bag.amout <= 0){
									bag.id = -1;
								}
								break;
							}

						}
					}
				}
				changeTempState(0);
				itemBags = GameManager.filterBagEquipItem(tempItemFrame[0].bag, (byte)tempItemFrame[0].page);
				selectItemIndex = -1;
			}
		} else if (menuTempState == 7) {// 取消交易
			if (m_nDialogState == 0) {
				if (m_nDialogReturnSelect != -1) {// 选择是进行了确定而不是取消
					if (m_nDialogReturnSelect == 0) {// 确定
						// 发送取消交易
						ByteBuffer msg = GameManager.createMessage(36);
						msg.writeInt(businessUserUid);
						msg.writeByte(3); // 取消交易消息
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						menuTempState = 0;
					} else {
						menuTempState = 0;
					}
				} else {
					menuTempState = 0;
				}
			}
		}else if (menuTempState == 10){
			if (getDialogState() == 0) {
				changeTempState(0);
			}
		}else if (menuTempState == 20){
			if (getDialogState() == 0) {
				changeTempState(0);
			}
		}
		
	}

	/**
	 * Sends the lock message: uid, subtype 1, money, entry count, then one id and amount pair per
	 * entry.
	 */
	public void sendLockBusinessMsg() {
		// 向服务器发送锁定准备的消息 ，等待交易者返回的消息
		ByteBuffer msg = GameManager.createMessage(36);
		msg.writeInt(businessUserUid);
		msg.writeByte(1); // 准备消息
		msg.writeInt(businessMoney1); // 出的金额
		// 装要卖出的东西
		int mun = 0;
		for(int i=0;i<businessBag1.length;i++){
			if(businessBag1[i] != null){
				mun++;
			}
		}
		msg.writeByte(mun); // 交易条数
		for(int i=0;i<businessBag1.length;i++){
			if(businessBag1[i] != null){
				msg.writeInt(businessBag1[i].id);
				// The amount goes out as a single byte.
				msg.writeByte(businessBag1[i].amout); // 数量
			}
		}
		GameManager.client.sendIndexAdd(msg);
	}
	
	
	int selectItemIndex;
	int bagPage_business;
	int bagNextPage_business;
	int movedX_business ;
	int bagoffsetx_business ;
	int maxPage_business;
	
	int selectItemIndex1;
	int selectItemIndex2;
	
	/**
	 * Draws the trade bag grid in pages of 14 slots, as two rows of 7 with 75 pixels per slot, and
	 * handles touch selection. A page is 7*75 = 525 pixels wide, which matches the clip width.
	 */
	public void drawBagsListforbusiness(Graphics g, Bag bags[], int x, int y) {

		if (bags == null) {
			return;
		}

		int num = bags.length;
		int maxnum = GameManager.MAX_ITEM_PACKAGE_SIZE;
		int ver = 7;
		int offstartx = x;
		int movew = 120;
		
		// Rounds the page count up. For example, 30 slots gives 3 pages.
		this.maxPage_business = (maxnum % 14 == 0 ? maxnum / 14 : maxnum / 14 + 1);
		// While the target page differs from the shown page, the grid slides 120 pixels per frame.
		// Once 525 pixels have moved, it snaps to the new page.
		if(bagPage_business < bagNextPage_business){
			if (movedX_business < 525) {
				bagoffsetx_business -= movew;
				movedX_business += movew;
			} else {
				bagPage_business = bagNextPage_business;
				movedX_business = 0;
			}

		}else if(bagPage_business > bagNextPage_business){
			if (movedX_business < 525) {
				bagoffsetx_business += movew;
				movedX_business += movew;
			} else {
				bagPage_business = bagNextPage_business;
				movedX_business = 0;
			}

		}else{
			bagPage_business = bagNextPage_business;
			// At rest the offset is -page*75*7, so page 2 sits at -1050.
			bagoffsetx_business = -bagPage_business * (64 + 11) * ver;
		}
		
		GameManager.setGlobalClip(g, x, y, 525, 150);
		g.setColor(0xffffff);
		g.setClip(x, y, 525, 150);
		for (int i = 0; i < maxnum; i++) {
			// Slots 7-13 of each page drop 75 pixels to the second row and shift back 525 pixels,
			// so they line up under slots 0-6. At slot 14 the row returns to the top, and x
			// continues at +525 for the next page.
			if(i>0 && i % ver == 0 && (i/ver) % 2 == 1) {// 换行
				y += 75;
				offstartx -= 525;
			}
			if(i>0 && i % 14 == 0) {// 换行
				y -= 75;
			}
			int select = drawJnmoButton(g, menuImg[132], null, bagoffsetx_business + offstartx + i * (75), y);
		 	
			if (i < num && bags != null && bags[i] != null && bags[i].id >= 0) {
				if(bags[i].gradeIIType > 19 && bags[i].gradeIIType < 28){
					bags[i].drawItemforSl(g, bagoffsetx_business + offstartx + i * (75)+7, y+7);
				}else if (bags[i].gradeIIType == 18 && bags[i].gradeIType == 1){
					bags[i].drawBailianItem(g, bagoffsetx_business + offstartx + i * (75)+7, y + 7,bags[i].quality,(byte)bags[i].itemImageId);
				}else{
					GameManager.drawItem(g, bagoffsetx_business + offstartx + i * (75), y, bags[i]);
				}
			}
			// 选中
			
			if (select == 1) {

				// Only taps on the page currently shown count. Slots that slide past during
				// animation are ignored.
				if(i >= bagPage_business * 14 && i < (bagPage_business+1) * 14){
					// The first tap selects a slot and shows its details. A second tap on the same
					// slot opens the shortcut menu at that slot's position.
					if (selectItemIndex != i) {
						// 显示选择的这个物品描叙
						selectItemIndex = i;
						if(i < num && bags[i] != null){
							// Only ids above 0 count as items here, while other checks accept id
							// 0.
							if (bags[i].id > 0) {
								select_bag = bags[i];
								this.getBagInfo(bags[i]);
								System.out.println("选择= "+select_bag.getName());
							}else{
								this.resetBagInfo();
							}
						}else{
							this.resetBagInfo();
						}
						temp_cdl_x = -1;
						temp_cdl_y = -1;
						bShowShortCut = false;
						selectItemIndex2 = -1;
						selectItemIndex1 = -1;
					}else{
						System.out.println("111弹出菜单");
						if(i < num && bags[i] != null){
							System.out.println("弹出菜单");
							if (bags[i].id > 0) {
								temp_cdl_x = bagoffsetx_business + offstartx + i * ( 75);
								temp_cdl_y = y;
								bShowShortCut = true;
							}else{
								this.resetBagInfo();
							}
						}
					}
				}
			} 

			// 点中闪光
			if (i == selectItemIndex) {// 画指定物品选中的亮度
				drawGuangBiao(g, bagoffsetx_business + offstartx + i * ( 75), y);
			}

		}
		// Restores the full-screen clip so later drawing is not cut to the grid area.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		GameManager.cleanGlobalClip(g);
	}

}
