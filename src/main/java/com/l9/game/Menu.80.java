package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Inlay menu state and drawing. All state is static or per-instance fields mutated from the update
 * and paint passes; nothing here is synchronized, so callers must run both from one thread.
 */
public class Menu{
	static Image add_k349;
	public static UiBasicFrame common_ListFrame;
	public static UiBasicFrame stone_ListFrame;
	
	static Image add_qhaniu;
	static Image add_kcaniu;
	static Image add_qhzi;
	
	public static GameManager main = null;
	
	public static Bag select_bag = null;
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	public static byte menuTempState = 0;
	public static byte menuTempState2 = 0;
	public static Bag[] itemBags; 
	public static int m_nDialogReturnSelect;
	public static int selectNumFenLei;
	
	/**
	 * Index 0 holds the chosen equipment slot in tempItemFrame[0], index 1 the chosen stone slot
	 * in tempItemFrame[1]; -1 means nothing chosen. The inlay and remove paths read these as
	 * indices into the frames' bag arrays.
	 */
	public static int[] inlayItemIdx;
	public static boolean showEquipDetail = false;
	public Bag[][] stonebag;
	int rmblistOffsety;
	private LabelListener tjListener;//分类标签监听
	public int tj_item_index;//表示类型
	public boolean showXQMainEquip;//是否显示有核心装备    显示详情
	public int showXQStoneIndex;//显示索引
	public int showXQStoneOldIndex;
	public boolean showStoneDetail;
	
	public int xiangqian_type;
	public Bag select_leftbag;
	protected int xq_item_index;
	Bag[] Inlaybags;//0表示装备1表示宝石
	public boolean showMainWeapon;//是否显示有核心装备
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_6Image;
	
	
	/**
	 * 更新镶嵌菜单
	 */
	public void updateMenuInlay(){
		// Input is ignored until the left frame has finished loading, so no index is read from a
		// half-built bag array.
		if(tempItemFrame[0].initFinish()==true){
			if(menuTempState==0){    //正常
				// menuTempState2 is the focus: 0 left frame, 1 right frame, 3 equipment slot, 4
				// stone slot, 6 confirm button. Values 0 and 1 also index tempItemFrame and
				// inlayItemIdx in the dialog branch below.
				if(menuTempState2==0){
					int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
					int dir = tempItemFrame[0].updateItemUIFrame();
					int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
					// Moving right while the selection did not change means the cursor is at the
					// frame edge, so focus passes to the next frame instead.
					if(dir==2&&oldidx==idx)
						menuTempState2 = 1;
					// The bound check drops OK presses on empty cells past the end of the bag
					// array.
					if(GameManager.is_keyCommandOk()&&idx<tempItemFrame[0].bag.length){

						createSelectDialog(new String[]{"选择","物品详情"},
								L9GameUtil.FONT_WIDTH*4+30);
						// State 1 waits for the two-choice dialog; its result is handled with the
						// focus still recording which frame opened it.
						changeTempState((byte)1);
					}
				}else if(menuTempState2==1){
					int oldidx = tempItemFrame[1].getItemUIFrameSelectIdx();
					int dir = tempItemFrame[1].updateItemUIFrame();
					int idx = tempItemFrame[1].getItemUIFrameSelectIdx();
					if(dir==2&&oldidx==idx)
						menuTempState2 = 3;
					else if(dir==0&&oldidx==idx)
						menuTempState2 = 0;
					if(GameManager.is_keyCommandOk()&&idx<tempItemFrame[1].bag.length){

						createSelectDialog(new String[]{"选择","物品详情"},
								L9GameUtil.FONT_WIDTH*4+30);
						changeTempState((byte)1);
					}
				}else if(menuTempState2==3){   
					if(GameManager.is_keyPressed(8)){
						menuTempState2 = 4;
					}
					else if(GameManager.is_keyPressed(1)){
						menuTempState2 = 1;
					}
					else if(GameManager.is_keyCommandOk()&&inlayItemIdx[0]>=0){

						createSelectDialog(new String[]{"撤除"},L9GameUtil.FONT_WIDTH*4+30);
						changeTempState((byte)3);
					}
				}else if(menuTempState2==4){  
					if(GameManager.is_keyPressed(8)){
						menuTempState2 = 6;
					}
					else if(GameManager.is_keyPressed(4)){
						menuTempState2 = 3;
					}else if(GameManager.is_keyPressed(1)){
						menuTempState2 = 1;
					}
					else if(GameManager.is_keyCommandOk()&&inlayItemIdx[1]>=0){

						createSelectDialog(new String[]{"撤除"},L9GameUtil.FONT_WIDTH*4+30);
						changeTempState((byte)3);
					}
				}else if(menuTempState2==6){       //确认镶嵌
					if(GameManager.is_keyPressed(4)){
						menuTempState2 = 4;
					}
					else if(GameManager.is_keyPressed(1)){
						menuTempState2 = 1;
					}else if(GameManager.is_keyCommandOk()){
						// Both slots must be filled before the cost is worked out, because the
						// cost reads the equipment bag through inlayItemIdx[0].
						if(inlayItemIdx[0]<0){
							createInfoDialog("必须选择一个带孔的装备进行镶嵌宝石");
							menuTempState = 2;

						}else if(inlayItemIdx[1]<0){
							createInfoDialog("必须选择一个宝石来镶嵌");
							menuTempState = 2;
						}else{
							Bag equipBag = tempItemFrame[0].bag[inlayItemIdx[0]];
							Bag itemBag = tempItemFrame[1].bag[inlayItemIdx[1]];
							// Cost is 500 gold per equipment level, e.g. level 3 costs 1500.
							int money = equipBag.lv*500;
							createYesNoDialog("将["+itemBag.itemName+"]镶嵌到["+equipBag.itemName+"]上" +
									"需要消耗"+money+"金币","确认镶嵌吗？");
							menuTempState = 4;

						}
					}
				}
				// Cancel leaves the inlay menu from any focus, but only while no dialog is open.
				if(GameManager.is_keyCommandCancel()){
					changeInGameMenuState(32);
				}
			}else if(menuTempState==1){
				if(getDialogState()==0){
					if(getDialogSelect()!=-1){
						// menuTempState2 is 0 or 1 here, since only those foci open this dialog,
						// so it selects the matching frame and slot.
						int idx = tempItemFrame[menuTempState2].getItemUIFrameSelectIdx();
						if(m_nDialogReturnSelect==0){
							inlayItemIdx[menuTempState2] =idx;
							menuTempState = 0;
						}else if(m_nDialogReturnSelect==1){
							ByteBuffer msg = GameManager.createMessage(22);
							msg.writeByte(0);
							msg.writeInt(tempItemFrame[menuTempState2].getItemUIFrameSelectBag().id);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							changeTempState((byte)0);
						}
					}
					else
						changeTempState((byte)0);
				}
			}else if(menuTempState==2){
				if(getDialogState()==0)
					changeTempState((byte)0);
			}else if(menuTempState==3){
				// Only focus 3 or 4 open the remove dialog, so exactly one slot is cleared.
				if(getDialogState()==0&&getDialogSelect()==0){
					if(menuTempState2==3)
						inlayItemIdx[0] = -1;
					if(menuTempState2==4)
						inlayItemIdx[1] = -1;
					changeTempState((byte)0);
				}

			}else if(menuTempState==4){
				if(getDialogState()==0){
					if(getDialogSelect()==0){
						// Gold is checked again on confirm with the same 500-per-level rule, since
						// it may have changed while the dialog was open.
						Bag equipBag = tempItemFrame[0].bag[inlayItemIdx[0]];
						int money = equipBag.lv*500;
						if(GameManager.DUMMY<money){
							createInfoDialog("金币不够");
							menuTempState = 2;
							
						}else{
							// Message 49 carries the equipment id then the stone id; -1 is written
							// for an empty slot so the field count stays fixed.
							ByteBuffer msg = GameManager.createMessage(49);
							if(inlayItemIdx[0]>=0)
								msg.writeInt(tempItemFrame[0].bag[inlayItemIdx[0]].id);
							else
								msg.writeInt(-1);
							if(inlayItemIdx[1]>=0)
								msg.writeInt(tempItemFrame[1].bag[inlayItemIdx[1]].id);
							else
								msg.writeInt(-1);
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							menuTempState = 0;
						}
					}
					else
						changeTempState((byte)0);
				}
	
			}			
		}
	}
	
	/**
	 * Draws the two category tabs and switches between them on tap. A tap is ignored while a
	 * detail panel is showing, and each switch clears the current selections so stale bags are not
	 * carried across.
	 */
	public void drawItemXQItemCategory(Graphics g, int x, int y){
		int tbw = 70;
		int tbh = 70;
		g.setColor(0xffffff);

		//1
		menu512_2Image.drawRegion(g, "beibaodatubiaok.png", 70, 0, 70, 70, 0, x, y, 0);
		if(GameManager.is_pointerPressAndReleased(x, y, tbw, tbh)&&!showStoneDetail) {
			resetBagInfo();
			select_bag = null;
			select_leftbag = null;
			showXQMainEquip = false;
			xq_item_index = 1;
			stone_ListFrame.setSelectID(-1);
			stone_ListFrame.setOldSelectID(-1);
			System.out.println("sssssssssssssssssssssssssssssssssssssssssssssssss");
		}
		if(xq_item_index == 1) {
			menu512_2Image.drawRegion(g, "beibaodatubiaok.png", 0, 0, 70, 70, 0, x, y, 0);
			menu512_2Image.drawImage(g, "beibaotanchukuang.png", x-15, y-40, 0);
			menu512_2Image.drawRegion(g, "beibaotubiaozi.png", 0, 0, 50, 20, 0, x+10, y-30, 0);

		}

		menu512_2Image.drawRegion(g, "beibaodatubiao.png", 0, 0, 50, 50, 0, x+10, y+10, 0);

		//2

		menu512_2Image.drawRegion(g, "beibaodatubiaok.png", 70, 0, 70, 70, 0, x+150, y, 0);
		if(GameManager.is_pointerPressAndReleased(x+150, y, tbw, tbh)&&!showEquipDetail) {//镶嵌
			System.out.println("5555555555");
			resetBagInfo();
			xq_item_index = 2;
			select_bag = null;
			select_leftbag = null;
			showXQMainEquip = false;
			common_ListFrame.setSelectID(-1);
			common_ListFrame.setOldSelectID(-1);

			// Tapping this tab advances guide type 15; after the last step the guide is closed and
			// reported to the server.
			if(GameManager.showGuide&&GameManager.missionYinDao.type == 15){     //提示主线
				if(GameManager.missionYinDao.guideIndex+1 < GameManager.missionYinDao.MaxGuide){
					GameManager.missionYinDao.guideIndex++;
				}else{
					System.out.println("EEERRRRRROOOO");
					GameManager.showGuide = false;
					GameManager.sendMsgforGuide();
				}
			}
		}
		if(xq_item_index == 2) {
			menu512_2Image.drawRegion(g, "beibaodatubiaok.png", 0, 0, 70, 70, 0, x+150, y, 0);
			menu512_2Image.drawImage(g, "beibaotanchukuang.png", x+150-15, y-40, 0);
			menu512_2Image.drawRegion(g, "beibaotubiaozi.png", 0, 60, 50, 20, 0, x+150+10, y-30, 0);
		}
	
		menu512_2Image.drawRegion(g, "beibaodatubiao.png", 150, 0, 50, 50, 0, x+150+10, y+10, 0);
	}
	
	/**
	 * Returns the position of bag in common_ListFrame, matched by id, or -1. The result indexes
	 * stonebag, so -1 there would throw.
	 */
	public int getInlayIdex(Bag bag){
		for(int i =0;i<common_ListFrame.getBags().length;i++){
			 
			if(common_ListFrame.getBags()[i].id==bag.id){
				return i;
			}
		}
		return -1;
	}
	
	
	public void paintMenuInlayNew(Graphics g){
		this.cls(g);
		int drawy;
		main.lCompent.draw(g);
		drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight() - 4 ;
		drawMenuBottom(g, 20, drawy);
		if(!this.common_ListFrame.initFinish())return;
		
		main.lCompent.draw(g);
		g.setClip(0,0,L9Consts.SCREEN_WIDTH,L9Consts.SCREEN_HEIGHT);
		
		//左上角的装备
		menu512_2Image.drawImage(g, "tubiao.png", 85, 104, 0);
		//显示mainWeapon
		if(Inlaybags[0]!=null&&Inlaybags[0].id>0){  
			GameManager.drawItem(g, 5+80, 104, Inlaybags[0]);
			// Tapping the main equipment selects it and clears every list and stone selection, so
			// only one item is highlighted.
			if(GameManager.is_pointerPressAndReleased(85,104, 64, 64)){     //左上角装备
				select_leftbag = Inlaybags[0];
				showXQStoneIndex = -1;
				showXQStoneOldIndex = -1;
				getBagInfo(select_leftbag);
				common_ListFrame.setSelectID(-1);     //右边的列表框
				common_ListFrame.setOldSelectID(-1);
				stone_ListFrame.setOldSelectID(-1);
				stone_ListFrame.setSelectID(-1);
				showXQMainEquip = true;
				xiangqian_type = 3;	
			}
			if(showXQMainEquip){
				drawGuangBiao(g, 85, 104);
			}

		}
		
		for(int i=0; i<3; i++){
			menu512_2Image.drawImage(g, "tubiao.png", 5+(80*i), 184, 0);
			if(inlayItemIdx[0]==-1){
				menu512_6Image.drawImage(g, "renwutubiao2.png", 5+(80*i), 184, 0);  //显示不能镶嵌
			}
		}		
		
		if(inlayItemIdx[0]!=-1){		//镶嵌孔
			Bag slectbag = Inlaybags[0]; 
			for(int j=0;j<3;j++){
				// Only as many slots as the equipment has holes, at most three, may show a stone;
				// the rest are drawn as locked.
				if(j<slectbag.hole){      //有几个孔就画几个镶嵌
					if(stonebag[getInlayIdex(slectbag)][j].xq_have==1){
						GameManager.drawItem(g, 2+80*j, 183, stonebag[getInlayIdex(slectbag)][j].xq_stone_imgid, 
								stonebag[getInlayIdex(slectbag)][j].amout,
								stonebag[getInlayIdex(slectbag)][j].quality);



						if(GameManager.is_pointerPressAndReleased(5+(80*j), 184, 64, 64)){
							showXQStoneIndex = j;
							if(showXQStoneOldIndex==-1){
								showXQStoneOldIndex = showXQStoneIndex;
							}else {
								// A second tap on the same stone is meant to mark it, but
								// xiangqian_type is overwritten below with 10 plus the slot, e.g.
								// 11 for slot 1, which the strengthen message sends back as slot
								// 1.
								if(showXQStoneOldIndex==showXQStoneIndex){
									xiangqian_type = 4;
									System.out.println("3333333333333333");
								}else{
									showXQStoneOldIndex = showXQStoneIndex;
									xiangqian_type= -1;
								}
							}
							xiangqian_type = 10+j;
						

							showXQMainEquip = false;
							common_ListFrame.setSelectID(-1);
							common_ListFrame.setOldSelectID(-1);
							stone_ListFrame.setOldSelectID(-1);
							stone_ListFrame.setSelectID(-1);
							initStringRowsAutoFlip(stonebag[getInlayIdex(slectbag)][j].xq_stone_des,450+300);
						}
						if(showXQStoneIndex !=-1){
							drawGuangBiao(g, 5+(showXQStoneIndex*80), 184);
						}
					}

				}else {
					menu512_6Image.drawImage(g, "renwutubiao2.png", 5+(80*j), 184, 0);
				}
			
			}
	
		}

		// The strengthen button shows for a chosen stone slot (10 and up) or for type 2.
		if(xiangqian_type>=10||xiangqian_type==2){	
			//强化按钮
			int buttonForQiangH = this.draw_buttonZhaoYong(g, 60, 284, add_qhaniu, add_qhzi, 7, xiangqian_type>=10?6:5);
			if(buttonForQiangH==1){
				System.out.println("buttonForQiangH ==================== "+buttonForQiangH);
				if(xiangqian_type>=10){
					ByteBuffer msg = GameManager.createMessage(47);
					msg.writeByte(1);
					msg.writeInt(Inlaybags[0].id);
					msg.writeByte(xiangqian_type-10);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}else if(xiangqian_type==2){
					if(inlayItemIdx[0]==-1){
						GameManager.initViewInfoTip("请先放入需要镶嵌的装备");
					}else {	
						ByteBuffer msg = GameManager.createMessage(47);
						msg.writeByte(0);
						msg.writeInt(Inlaybags[0].id);
						// Sends both the equipment id and the stone id, so Inlaybags[1] must be
						// set whenever type 2 is reachable.
						msg.writeInt(Inlaybags[1].id);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						
						if(GameManager.showGuide&&GameManager.missionYinDao.type == 15){     //提示主线
							if(GameManager.missionYinDao.guideIndex+1 < GameManager.missionYinDao.MaxGuide){
								GameManager.missionYinDao.guideIndex++;
							}else{
								System.out.println("EEERRRRRROOOO");
								GameManager.showGuide = false;
								GameManager.sendMsgforGuide();
							}
							System.out.println("cccccccc ="+GameManager.missionYinDao.guideIndex);
						}
					}
				}
			}
			
		}

		
		g.setClip(0,0,L9Consts.SCREEN_WIDTH,L9Consts.SCREEN_HEIGHT);
		int rightx = 465;
		int righty = 72;
		// Width 327 for the right bar; the left bar below is 226 wide and starts 231 pixels
		// further left.
		int frameW = 450-123;
		this.drawHorizonBar_jnmo(g, add_k349, rightx, righty, frameW);
		this.drawItemTJItemCategory(g, rightx, righty, selectNumFenLei);
		
		rightx = rightx-231;
		frameW = (337-111);
		this.drawHorizonBar_jnmo(g, add_k349, rightx, righty, frameW);


		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		drawBagInfo(g, rightx+6, righty+3);
		

		if(tj_item_index==1){
			drawEquItemList(g, itemBags, 475, 62);
		}else if(tj_item_index==2){
			int buttonForHeC;
			if(Inlaybags[1]!=null&&Inlaybags[1].id>0){   //宝石合成
				// Centres the compose button using half the image width, so the image holds two
				// button states side by side.
				buttonForHeC = this.draw_buttonZhaoYong(g, rightx+((frameW-(add_kcaniu.getWidth()>>1))>>1), 358,
		     			add_kcaniu, add_qhzi, 7, 1);
				if(buttonForHeC==1){
					System.out.println("buttonForHeC =============== "+buttonForHeC);
					ByteBuffer msg = GameManager.createMessage(26);
					msg.writeByte(0);
					msg.writeInt(Inlaybags[1].id);
					msg.writeByte(0);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
			}
	
			drawEquItemList(g, itemBags, 475, 62);
		}	
		
		
		//画小按钮
		g.setClip(0,0,L9Consts.SCREEN_WIDTH,L9Consts.SCREEN_HEIGHT);
		// The bottom bar is drawn again after the lists so it stays on top of them.
		drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight() - 4 ;
		drawMenuBottom(g, 20, drawy);

		this.drawDialog(g);
	}


	/**
	 * Sets up the equipment tab, loads the left bag with page 12 filtered equipment, and asks the
	 * server for data with message 205 before the list is shown.
	 */
	public void initMenuEatEquip(){
		tj_item_index = 1;
		main.lCompent = new LabelCompent(25, 10, this.menu512Image, "biaotianbtn.png",
				this.menu512Image, "zhuangbeizi.png",4,4);     //右界面的
		main.lCompent.setWORD_NUM(4);
		int ww = main.lCompent.getOffW();

		main.lCompent.setOffW(ww+10);
		main.lCompent.setListener(tjListener);
		main.lCompent.setIndex(1);
		
		this.resetBagInfo();
		this.resetTempItemFrame();
		showMainWeapon =false;
		tempItemFrame[0].init(0, GameManager.itemPack ,GameManager.itemPack.length,4,6);     //左边背包
		tempItemFrame[0].page = 12;
		itemBags = GameManager.filterBagEquipItem((byte)tempItemFrame[0].page);
		
		ByteBuffer msg = GameManager.createMessage(205);		
		msg.writeByte(0);		
		GameManager.client.sendIndexAdd(msg);	
		GameManager.showWaitDialog();
		
		rmblistOffsety = 125;  
		System.out.println("1111111111111111");
		
		if(GameManager.showGuide){
			System.out.println("//把将要冶炼的装备放到背包第一个位置");
			// During the guide, the item with id 100050089 is swapped into the first slot by
			// copying through a temporary bag, so the guide always points at position 0. Only the
			// first match is moved.
			for (int i = 0; i < itemBags.length; i++) {
				if(itemBags[i].itemId==100050089){
					System.out.println("/找到了把将要冶炼的装备放到背包第一个位置");
					Bag bag = new Bag();
					bag.copy(itemBags[0]);
					itemBags[0].copy(itemBags[i]);
					itemBags[i].copy(bag);
					break;
				}
			}
		}
	}
	
}
