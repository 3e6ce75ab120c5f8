package com.l9.game;

import com.l9.core.L9Animation;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {

	public static com.l9.game.GameManager main = null;

	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	
	// 0: shop is shown, 2: nothing is drawn, any other value closes the menu
	public static int menu_close_rmb_shop=0;
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];

	public static byte menuState;

	public static byte menuTempState;

	public static Bag selectNumBag;

	public static int rmbTime = 0;
	
	public static boolean bChongZi = false;
	
	public static boolean showEquipDetail = false;

	LabelCompent rmbLabelCompent;
	VipDate[] vipDate;
	public String[] xiaofeiInfo;
	int selectVip;
	int chargeMoneyVipLv;
	int chargeMoney;
	int chargeMoneyLvUp;
	int tqofy;
	String[][] tqInfo;	

	public Bag rmbSelectbag;
	public int selectforrmb;
	
	
	public mImage menu512Image ;
	public mImage menu512_7Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;
	public mImage menu512_13Image;
	public mImage menu512_14Image;

	/**
	 * Draws one frame of the paid shop and acts on button results in the same pass, so a press
	 * seen here sends its request while this frame is drawn. Assumes rmbLabelCompent, the menu512
	 * images and tqInfo are already loaded whenever menu_close_rmb_shop is 0.
	 */
	public void paintMenuRMBShop_jnmo(Graphics g) {
		int tmpW = 645;
		int tmpH = 390;
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		cls(g);
		// Value 2 leaves only the cleared screen: no tab content, no item tooltip, no dialog and
		// no bottom bar are drawn this frame.
		if (menu_close_rmb_shop == 2) 
			return;
		if (menu_close_rmb_shop == 0) 
		{
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			// This draw runs before the null check below, so a null rmbLabelCompent throws here
			// and the check never protects anything.
			rmbLabelCompent.draw(g);
			int leftx = 39;
			int lefty = 62;
			
			if (rmbLabelCompent != null) {

				switch (rmbLabelCompent.getIndex()) {
				case 0: {
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					L9Animation animation = L9Map.getAnimation(56);
					
					int lefty1 = 0;
					animation.drawAction(g, 0, 97,307, lefty1!=0, false);
					
					menu512_7Image.drawImage(g, "juesezbk.png", 1,77,  0);
					
					menu512_7Image.drawImage(g, "juesezbk.png", (menu512_7Image.getData("juesezbk.png").getWidth()+leftx)-38,77,  2);
					GameObject player =(GameObject)  L9Map.player_obj;
					L9Map.player_obj.m_anim.setAvata(player.getAvata(), false);
					L9Map.player_obj.m_anim.drawAction(g, 0, 94, 292, false, false);
					

					drawHorizonBar_jnmo(g, menu512_7Image, "sd_jsxxdi.png", leftx-6, lefty+266);
					
					g.setColor(0xffffff);
					g.drawString(L9Map.player_obj.name,
							27 + (160 - L9GameUtil.font1.stringWidth(L9Map.player_obj.name) >> 1), 346, 0);
					g.drawString("Lv"+(int)L9Map.player_obj.lv,27 + (160 - L9GameUtil.font1.stringWidth("Lv"+(int)L9Map.player_obj.lv)>>1),388,0);
					drawHorizonBar_jnmo(g, menu512_13Image, "sc_vipdi_1.png", 196, 68);
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					
					drawHorizonBar(g, menu512_8Image, "sd_vipanniu.png", leftx+155, lefty+88,110);
					paintVipList(g,vipDate,leftx+164, lefty+96);
					drawHorizonBar_jnmo(g, menu512_13Image, "sc_viptequandi_1.png", leftx+263, lefty+89);
					L9GameUtil.drawMyString(g, "VIP "+(selectVip+1)+"   \u793c\u5305", 331, 161,20, 0, 0xff0000, 0);
					// The claim button is enabled only when the server marked this VIP level's
					// gift as collected; with no vipDate it stays disabled.
					boolean lingqufff=vipDate==null?false:vipDate[selectVip].isGot==1;
					int lingqu = menu512_9Image.drawJnmoButton(g, "anniu002.png", "", 664, 156, lingqufff, 3);
					
					// drawJnmoButton reports 1 on the frame the button is activated, so each
					// activation sends exactly one claim request and opens the wait dialog.
					if(lingqu ==1){
						ByteBuffer msg = GameManager.createMessage(0xCA);
						msg.writeByte(5);
						msg.writeByte(selectVip);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
					
					menu512_8Image.drawRegion(g, "sd_vipchongzhi.png", 0, menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2, 
							menu512_8Image.getData("sd_vipchongzhi.png").getWidth(), menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2,0, 
							(menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_vipchongzhi.png").getWidth()>>1)+664, 
							(menu512Image.getData("anniu001.png").getHeight() -menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2>>1)+156, 0);
	
					GameManager.setGlobalClip(g, 306, 193, 465, 77);
					if(vipDate!=null){
						for(int i=0;i<vipDate[selectVip].desSplitStr.length;i++){
							L9GameUtil.drawMyString(g,vipDate[selectVip].desSplitStr[i], 309, 189+i*L9GameUtil.FONT_HEIGHT,20, 0, 0xffffff, 0);
						}
					}
					GameManager.cleanGlobalClip(g);
					
					drawHorizonBar_jnmo(g, menu512_13Image, "sc_viptequandi_1.png", leftx+262, lefty+214);
					L9GameUtil.drawMyString(g, "VIP "+(selectVip+1)+"   \u7279\u6743", 331, 286,20, 0, 0xff0000, 0);
					g.setFont(L9GameUtil.fontSmall);
					g.setColor(0xffffff);
					GameManager.setGlobalClip(g, 310, 322, 454, 89);
					g.setClip(310, 322, 454, 89);
					
					// tqofy only changes on this tab, so the list keeps its scroll position while
					// another tab is shown or another VIP level is picked.
					for (int i = 0; i < tqInfo[selectVip].length; i++) {
						g.drawString((i+1)+". "+tqInfo[selectVip][i],314,tqofy+323+i*21, 0);
					}
					g.setFont(L9GameUtil.fontMedium);
					GameManager.cleanGlobalClip(g);
					g.setClip( 0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					
					menu512_8Image.drawImage(g, "sd_vipbz.png", 209, 77,0);
					g.setColor(0);
					// the privilege list scrolls between -(rows - 4) * 21 and 0
					int maxofy = -(tqInfo[selectVip].length-4)*21;
					int dis = GameManager.is_pointerScrollY(314, 323, 454, 89);
					if (dis != 0) {
						tqofy += dis;
					}
					dis = GameManager.is_pointerFlingY(314,323, 454, 89);
					if (dis != 0) {
						tqofy += dis;
					}
					
					// The lower clamp runs first and the upper one last, so when maxofy is above 0
					// the upper clamp wins and the list stays at the top.
					if(tqofy<maxofy){
						tqofy=maxofy;
					}
					if(tqofy>0){
						tqofy=0;
					}
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					
					g.setColor(0xffffff);
					g.drawString("\u60a8\u5f53\u524d\u662fVIP "+chargeMoneyVipLv, 289, 87, 0);
					g.drawString("\u518d\u5145\u503c", 529, 87, 0);
					// Shows the amount still needed for the next VIP level, chargeMoneyLvUp -
					// chargeMoney.
					g.drawString((chargeMoneyLvUp-chargeMoney)+"\u5143", 593, 88, 0);
					g.drawString("\u60a8\u5c06\u6210\u4e3aVIP "+(chargeMoneyVipLv+1), 529, 112, 0);
					int chongzhi = menu512_8Image.drawJnmoButton(g, "chongzhi_gl.png", "", 664, 98, true, 2);
					menu512_8Image.drawRegion(g, "sd_vipchongzhi.png", 0, 0, 
							menu512_8Image.getData("sd_vipchongzhi.png").getWidth(), menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2,0, 
							(menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_vipchongzhi.png").getWidth()>>1)+664, 
							(menu512Image.getData("anniu001.png").getHeight() -menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2>>1)+98, 0);
					// Recharge is not started while menuState is 79.
					if(chongzhi ==1 && menuState!=79){
						main.gotoDKpay();
					}
					// The progress bar only shows from VIP 1 up. Its filled width is 206 *
					// chargeMoney / chargeMoneyLvUp, so 50 of 200 gives 51 pixels. The float math
					// avoids int overflow and integer truncation; a chargeMoneyLvUp of 0 would
					// give a non-finite value that the int cast then turns into a width.
					if(chargeMoneyVipLv>0){
						drawHorizonBar_jnmo(g, menu512_13Image, "sc_vipexp0.png", 289, 117,206);
						drawHorizonBar_jnmo(g, menu512_13Image, "sc_vipexp1.png", 289, 117,(int)(206.0f*chargeMoney/chargeMoneyLvUp));
						g.setColor(0xffffff);
						L9GameUtil.drawMyString(g,chargeMoney+"/"+chargeMoneyLvUp, 289+(206-L9GameUtil.font1.stringWidth(chargeMoney+"/"+chargeMoneyLvUp) >> 1), 112,20, 0, 0x0ffffff0, 0);
					}
				}
				    break;
				
				// Tab 6 draws nothing when bChongZi is set; otherwise it shows the same page as
				// tab 5.
				case 6: if(bChongZi)
					break;
				// falls through to the consumption page
				case 5:
				drawHorizonBar_jnmo(
								g,	"sd_xiaofeidi.png".length() < 0 ? null : menu512_8Image, "sd_xiaofeidi.png",
							559,lefty);
					menu512_8Image.drawImage(g, "sd_xiaofeizi.png", 559+(209-menu512_8Image.getData("sd_xiaofeizi.png").getWidth()>>1), 82,0);
					g.setColor(0xffffff);
					if (xiaofeiInfo != null)
						for (int i = 0; i < xiaofeiInfo.length; i++) {
							g.drawString(xiaofeiInfo[i],567,102+i*30, 0);
						}
					
					menu512_13Image.drawImage(g, "sc_shuaxindi.png", 559, 346,0);
					menu512_8Image.drawRegion(g, "sd_shuaxinzi.png", 0, 0, menu512_8Image.getData("sd_shuaxinzi.png").getWidth(), menu512_8Image.getData("sd_shuaxinzi.png").getHeight()/2,0, 
												569, 356, 0);
					menu512_8Image.drawImage(g, "sd_smshijiandi.png", 569+menu512_8Image.getData("sd_shuaxinzi.png").getWidth(), 348, 0);
					
					// rmbTime is a count of seconds shown as h:m:s without zero padding, so 3725
					// prints as 1:2:5.
					L9GameUtil.drawMyString(g,(rmbTime/3600)+":"+((rmbTime%3600)/60)+":"+((rmbTime%60)),
							569+menu512_8Image.getData("sd_shuaxinzi.png").getWidth()+(menu512_8Image.getData("sd_smshijiandi.png").getWidth() - L9GameUtil.font1.stringWidth((rmbTime/3600)+":"+((rmbTime%3600)/60)+":"+((rmbTime%60)))>>1)
							, 353, 0, 0, 0xffffff, 0);

					int shuaxin =menu512Image.drawJnmoButton(g,"anniu001.png", "", 577, 385, true, 2);
					menu512_8Image.drawRegion(g, "sd_anniuzi.png", 0, menu512_8Image.getData("sd_anniuzi.png").getHeight()*4/5, menu512_8Image.getData("sd_anniuzi.png").getWidth(), menu512_8Image.getData("sd_anniuzi.png").getHeight()/5,0, 
							(menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_anniuzi.png").getWidth()>>1)+577, 
							(menu512Image.getData("anniu001.png").getHeight() -menu512_8Image.getData("sd_anniuzi.png").getHeight()/5>>1)+385, 0);
				    // Request 0xCB with sub-code 1 refreshes the stock. The message is queued
				    // before its byte is written, which relies on sendIndexAdd not sending the
				    // buffer right away.
				    if(shuaxin ==1){
				    	ByteBuffer msg = GameManager.createMessage(0xCB);
					    GameManager.client.sendIndexAdd(msg);
						msg.writeByte(1);
						GameManager.showWaitDialog();
				    }
					menu512_8Image.drawRegion(g, "sd_shuaxinzi.png", 0, menu512_8Image.getData("sd_shuaxinzi.png").getHeight()/2, menu512_8Image.getData("sd_shuaxinzi.png").getWidth(), menu512_8Image.getData("sd_shuaxinzi.png").getHeight()/2, 0, 659, 393, 0);
					
					drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", leftx-12, lefty, 530);
					Bag bag = rmbSelectbag;
					drawRmbList_forsz(g,tempItemFrame[0],leftx+39, 92, tmpW, tmpH, false);
					
					drawHorizonBar_jnmo(g, menu512_13Image, "ph_dakuangxinxidi_1.png",leftx, 386, 412);
					g.setColor(0xffffff);
					if (bag != null) 
					{
						// The description is built once per item and stored on the Bag; later
						// frames reuse it.
						if (bag.itemDescription == null) 
							bag.itemDescription = getBaginfoString(bag);
						if (bag.itemDescription != null)
							drawAutoString(g,bag.itemDescription, leftx+2, 387, 408);
					}
					
					// Buy on this page is only enabled for a selected item that has not yet been
					// bought. It sends 0xCB, sub-code 2 and the index selectforrmb, cast to a
					// byte, so only values from 0 to 255 arrive unchanged.
					int buy=menu512_9Image.drawJnmoButton(g,"anniu002.png", "", 456, 383, rmbSelectbag==null?false:!rmbSelectbag.bBuy, 3);
					if(buy ==1 && bag!=null){
						ByteBuffer msg = GameManager.createMessage(0xCB);
						GameManager.client.sendIndexAdd(msg);
						msg.writeByte(2);
						msg.writeByte((byte) selectforrmb);
						GameManager.showWaitDialog();
					}
					menu512_8Image.drawRegion(g, "sd_anniuzi.png", 0, menu512_8Image.getData("sd_anniuzi.png").getHeight()*3/5, menu512_8Image.getData("sd_anniuzi.png").getWidth(), menu512_8Image.getData("sd_anniuzi.png").getHeight()/5,0, 
							(menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_anniuzi.png").getWidth()>>1)+456, 
							(menu512Image.getData("anniu001.png").getHeight() -menu512_8Image.getData("sd_anniuzi.png").getHeight()/5>>1)+383, 0);
					break;
					
				case 1:
					drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", leftx, lefty, 724);
					bag = rmbSelectbag;
					drawRmbList_jnmo(g,tempItemFrame[0],72, 92, tmpW, tmpH, false);
					drawHorizonBar_jnmo(g, menu512_13Image, "ph_dakuangxinxidi_1.png",50, 386, 600);
					g.setColor(0xffffff);
					if (bag != null) 
					{
						if (bag.itemDescription == null) 
							bag.itemDescription = getBaginfoString(bag);
						if (bag.itemDescription != null)
							drawAutoString(g,bag.itemDescription, 51, 386, 600);
					}
					
					buy=menu512Image.drawJnmoButton(g,"anniu001.png", "", 667, 383, true, 2);
					menu512_8Image.drawRegion(g, "sd_anniuzi.png", 0, menu512_8Image.getData("sd_anniuzi.png").getHeight()*3/5, menu512_8Image.getData("sd_anniuzi.png").getWidth(), menu512_8Image.getData("sd_anniuzi.png").getHeight()/5,0, 
							(menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_anniuzi.png").getWidth()>>1)+667, 
							(menu512Image.getData("anniu001.png").getHeight() -menu512_8Image.getData("sd_anniuzi.png").getHeight()/5>>1)+383, 0);
					if(buy ==1 && bag!=null){
						int moneyType = bag.moneyType;
						int price = bag.itemPrice;
						// Largest count the player can pay for. A free item is capped at 99. Any
						// money type other than 0 or 1 leaves max at 0, which shows the "not
						// enough money" dialog. Example: MONEY 1000 at price 30 gives 33.
						int max = 0;
						if(price==0)
							max = 99;
						else if (moneyType == 0) {
							max = GameManager.MONEY / price;
						}
						else if (moneyType == 1) {
							max = GameManager.DUMMY / price;
						}
						if(max == 0){
							Menu.createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType]+"\u4e0d\u591f\uff0c\u65e0\u6cd5\u8d2d\u4e70");
							// Temp state 3 shows the info dialog; temp state 2 in the else branch
							// shows the quantity dialog. Both are drawn by drawDialog at the end
							// of this frame.
							changeTempState(3);
						} else {
							createItemSaleBuyDialog(0, bag.getName(), bag.itemImageId, max, moneyType, price);
							// selectNumBag is set after the dialog is created, so whatever handles
							// the quantity dialog reads the item from it.
							selectNumBag = bag;
							changeTempState(2);
						}
					}
					break;
				case 3:
					drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 238, lefty, 530);
					bag = rmbSelectbag;
					drawRmbList_forsz(g,tempItemFrame[0],279, 92, tmpW, tmpH, false);
					drawHorizonBar_jnmo(g, menu512_13Image, "ph_dakuangxinxidi_1.png",250, 386, 412);
					g.setColor(0xffffff);
					if (bag != null) {
						if (bag.itemDescription == null) 
							bag.itemDescription = getBaginfoString(bag);
						if (bag.itemDescription != null)
							drawAutoString(g,bag.itemDescription, 252, 387, 320);
					}
					
					buy=menu512Image.drawJnmoButton(g,"anniu001.png", "", 667, 383, true, 2);
					menu512_8Image.drawRegion(g, "sd_anniuzi.png", 0, menu512_8Image.getData("sd_anniuzi.png").getHeight()*3/5, menu512_8Image.getData("sd_anniuzi.png").getWidth(), menu512_8Image.getData("sd_anniuzi.png").getHeight()/5,0, 
							(menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_anniuzi.png").getWidth()>>1)+667, 
							(menu512Image.getData("anniu001.png").getHeight() -menu512_8Image.getData("sd_anniuzi.png").getHeight()/5>>1)+383, 0);
					
					if(buy ==1 && bag!=null){
						int moneyType = bag.moneyType;
						int price = bag.itemPrice;
						int max = 0;
						if(price==0)
							max = 99;
						else if (moneyType == 0) {
							max = GameManager.MONEY / price;
						}
						else if (moneyType == 1) {
							max = GameManager.DUMMY / price;
						}
						if(max == 0){
							Menu.createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType]+"\u4e0d\u591f\uff0c\u65e0\u6cd5\u8d2d\u4e70");
							changeTempState(3);
						} else {
							createItemSaleBuyDialog(0, bag.getName(), bag.itemImageId, max, moneyType, price);
							selectNumBag = bag;
							changeTempState(2);
						}
					}
					L9Map.getAnimation(56).drawAction(g, 0, 127, 357, false, false);
					menu512_7Image.drawImage(g, "juesezbk.png", 31, 127, 0);
					menu512_7Image.drawImage(g, "juesezbk.png", menu512_7Image.getData("juesezbk.png").getWidth()+leftx-8, 127, 2);
					GameObject player2 = (GameObject) L9Map.player_obj;
					L9Map.player_obj.m_anim.setAvata(player2.getAvata(), false);
					L9Map.player_obj.m_anim.drawAction(g, 0, 124, 342, false, false);
					break;
				case 4:
					drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", leftx, lefty, 724);
					bag = rmbSelectbag;
					drawRmbList_jnmo(g,tempItemFrame[0],72, 92, tmpW, tmpH, false);
					drawHorizonBar_jnmo(g, menu512_13Image, "ph_dakuangxinxidi_1.png",50, 386, 600);
					g.setColor(0xffffff);
					if (bag != null) 
					{
						if (bag.itemDescription == null) 
							bag.itemDescription = getBaginfoString(bag);
						if (bag.itemDescription != null)
							drawAutoString(g,bag.itemDescription, 53, 386, 600);
					}
					// On this tab Buy is enabled only while an item is selected.
					buy=menu512_9Image.drawJnmoButton(g,"anniu002.png", "", 667, 383, bag != null, 3);
					menu512_8Image.drawRegion(g, "sd_anniuzi.png", 0, menu512_8Image.getData("sd_anniuzi.png").getHeight()*3/5, menu512_8Image.getData("sd_anniuzi.png").getWidth(), menu512_8Image.getData("sd_anniuzi.png").getHeight()/5,0, 
							(menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_anniuzi.png").getWidth()>>1)+667, 
							(menu512Image.getData("anniu001.png").getHeight() -menu512_8Image.getData("sd_anniuzi.png").getHeight()/5>>1)+383, 0);
					if(buy ==1 && bag!=null){
						int moneyType = bag.moneyType;
						int price = bag.itemPrice;
						int max = 0;
						if(price==0)
							max = 99;
						else if (moneyType == 0) {
							max = GameManager.MONEY / price;
						}
						else if (moneyType == 1) {
							max = GameManager.DUMMY / price;
						}
						if(max == 0){
							Menu.createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType]+"\u4e0d\u591f\uff0c\u65e0\u6cd5\u8d2d\u4e70");
							changeTempState(3);
						} else {
							createItemSaleBuyDialog(0, bag.getName(), bag.itemImageId, max, moneyType, price);
							selectNumBag = bag;
							changeTempState(2);
						}
					}
					break;

				case 2:
					drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", leftx, lefty, 724);
					bag = rmbSelectbag;
					drawRmbList_jnmo(g,tempItemFrame[0],72, 92, tmpW, tmpH, false);
					drawHorizonBar_jnmo(g, menu512_13Image, "ph_dakuangxinxidi_1.png",50, 386, 600);
					g.setColor(0xffffff);
					if (bag != null) 
					{
						if (bag.itemDescription == null) 
							bag.itemDescription = getBaginfoString(bag);
						if (bag.itemDescription != null)
							drawAutoString(g,bag.itemDescription, 53, 386, 600);
					}
					buy=menu512Image.drawJnmoButton(g,"anniu001.png", "",667, 383, true, 2);
					menu512_8Image.drawRegion(g, "sd_anniuzi.png", 0, menu512_8Image.getData("sd_anniuzi.png").getHeight()*3/5, menu512_8Image.getData("sd_anniuzi.png").getWidth(), menu512_8Image.getData("sd_anniuzi.png").getHeight()/5,0, 
							(menu512Image.getData("anniu001.png").getWidth()/2 - menu512_8Image.getData("sd_anniuzi.png").getWidth()>>1)+667, 
							(menu512Image.getData("anniu001.png").getHeight() -menu512_8Image.getData("sd_anniuzi.png").getHeight()/5>>1)+383, 0);
					
					if(buy ==1 && bag!=null){
						int moneyType = bag.moneyType;
						int price = bag.itemPrice;
						int max = 0;
						if(price==0)
							max = 99;
						else if (moneyType == 0) {
							max = GameManager.MONEY / price;
						}
						else if (moneyType == 1) {
							max = GameManager.DUMMY / price;
						}
						if(max == 0){
							Menu.createInfoDialog(Consts.STRING_MONEY_TYPE[moneyType]+"\u4e0d\u591f\uff0c\u65e0\u6cd5\u8d2d\u4e70");
							changeTempState(3);
						} else {
							createItemSaleBuyDialog(0, bag.getName(), bag.itemImageId, max, moneyType, price);
							selectNumBag = bag;
							changeTempState(2);
						}
					}
					break;
				}
			}
		}else
		{
			// Any state other than 0 or 2 resets the tooltip position and equipment detail before
			// closing the menu, so a stale tooltip is not drawn below.
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			showEquipDetail = false;
			closeMenu();
		}

		// A temp_cdl_x of -1 or 0 means no item tooltip is shown.
		if (temp_cdl_x > 0)
			drawItemDescription(g, temp_cdl_x, temp_cdl_y, 240, 200);

		// The dialog is drawn after the page so it appears on top of it, and the bottom bar is
		// drawn last of all.
		if (menuTempState != 0) 
			drawDialog(g);
		int drawx = 20;
		int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight();
		drawMenuBottom(g, drawx, drawy);
	}
	
}
