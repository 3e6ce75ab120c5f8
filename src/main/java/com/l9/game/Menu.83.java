package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9SoundPool;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu{

	public static GameManager main = null;
	public static byte menuState;
	
	private int sclb_tick;
	private int yzqg_tick;
	
	/**
	 * 充值奖励
	 */
	public int isGotSCLB;//是否可以领取
	public Bag[] sclb_bags;
	
	/**
	 * 折扣礼包
	 */
	public byte yzqgSelect;
	public LiBao[] yzqg_libao;
	
	//基金
	private LabelCompent jj_label;
	private LabelListener jj_listener;
	
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_11Image;
	
	public mImage menu512_17Image;
	
	public void initMenuSCLB(){
		 if (GameManager.mainMenuImgs[162]==null) {
			 GameManager.mainMenuImgs[162] = L9System.getImage("denglu/dl_cjrwkuang" + Consts.IMAGE_FILE_SUFFIX,Consts.isResourcePacked, 0, 0, false);
		 }
		if (GameManager.mainMenuImgs[21]==null) {
			GameManager.mainMenuImgs[21] = L9System.getImage("denglu/dl_fstx" + Consts.IMAGE_FILE_SUFFIX,Consts.isResourcePacked, 0, 0, false);
		}
		ByteBuffer msg = GameManager.createMessage(209);
		msg.writeByte(5);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
	}
	
	public void paintMenuSCLB(Graphics g){
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);
		// Second fill with an alpha colour over the black fill; on targets that ignore alpha this
		// just repaints black.
		g.setColor(0xaa000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);
		
		int frameWidth = 600;
		int frameHeight = 340;
		int x = (Consts.SCREEN_WIDTH - frameWidth) >> 1;
		int y = (Consts.SCREEN_HEIGHT - frameHeight) >> 1;
		// Slide-in offset driven by sclb_tick: close sets the tick to 10 and update counts it down
		// to 0, so 10-sclb_tick runs 0..10 as the panel moves from -frameHeight to its centred y.
		y = L9GameUtil.getMoveDrawOffset(-frameHeight, y, 10-sclb_tick);
		
		//背景
		g.drawImage(GameManager.mainMenuImgs[162],45,y - 30,20);
		//字头
		g.drawImage(GameManager.mainMenuImgs[21], 2, y, 20);
		
		int wordw = menu512_9Image.getData("xs_zi.png").getWidth();
		// The xs_zi.png strip holds three equal-height title rows; this screen draws the second
		// row (source y = wordh), the discount screen draws the third (wordh*2).
		int wordh = menu512_9Image.getData("xs_zi.png").getHeight()/3;
		menu512_9Image.drawRegion(g, "xs_zi.png", 0, wordh, wordw, wordh, 0, L9Consts.SCREEN_WIDTH/2 - 40,y, 20);

		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);//不知道什么时候被变了，先强制设置成满屏。
		
		g.setFont(L9GameUtil.font2);
		L9GameUtil.drawMyString(g, "任意充值1元就可获得价值188元的", x+400,y+80, 17, 0xffcc00, 0xffffff, 0);
		L9GameUtil.drawMyString(g, "超级大礼包！！！", x+400,y+120, 17, 0xffcccc, 0xffff00, 0);
		g.setFont(L9GameUtil.font1);
		
		//充值btn
		int chongzhi = menu512_11Image.drawJnmoButtonWord(g, "dl_zhdlan.png", menu512_10Image, "sc_anzi.png", 0, 5, Consts.SCREEN_WIDTH/2, y+160, true, 3);
		// The pay call is skipped while menuState is 79, so a press in that state only draws the
		// button.
		if (chongzhi == 1 && menuState != 79) {
    		main.gotoDKpay();
		}
		
		//分段线
		drawHorizonBar_jnmo(g,menu512_17Image,"ck_xian.png",200,y+200);
		
		//可以领取物品
		if (sclb_bags != null && sclb_bags.length>0) {
			for (int i = 0; i < sclb_bags.length; i++) {
				
				drawOnePicButton(g, menu512_2Image, "tubiao.png", "", (i)*100+250, y+210);
				GameManager.drawItem(g, (i)*100+250, y+210, sclb_bags[i].itemImageId, sclb_bags[i].amout, sclb_bags[i].quality);
			
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);//不知道什么时候被变了，先强制设置成满屏。
				//物品名称
				g.drawString(sclb_bags[i].itemName, (i==0?(i)*100+250: (i)*100+264 ), y+280, 20);
				
				if (GameManager.is_pointerPressAndReleased((i)*100+250, y+210,menu512_2Image.getData("tubiao.png").getWidth() ,menu512_2Image.getData("tubiao.png").getHeight())) {
					// Items with gradeIType 0 and gradeIIType between 1 and 18 show "一件" instead
					// of the stack amount.
					if (sclb_bags[i].gradeIType == 0 && sclb_bags[i].gradeIIType>0 && sclb_bags[i].gradeIIType<19) {
						createInfoDialog(sclb_bags[i].itemName + "一件");
					} else {
						createInfoDialog(sclb_bags[i].itemName + sclb_bags[i].amout);
					}
					System.out.println("i================"+i);
				}
			}
		}
		//分段线
		drawHorizonBar_jnmo(g,menu512_17Image,"ck_xian.png",200,y+300);
		
		//领取按钮
		if (isGotSCLB == 1) {
			int lingqu=menu512_11Image.drawJnmoButtonWord(g, "dl_zhdlan.png", menu512_10Image, "sc_anzi.png", 1, 5, Consts.SCREEN_WIDTH/2, y+310, true, 3);
			if (lingqu==1) {
				// Message 209 is shared by these screens; the first byte picks the action: 5 loads
				// recharge rewards, 6 claims them, 7 loads discount packs, 8 buys one, 11 loads
				// the fund.
				ByteBuffer msg = GameManager.createMessage(209);
				msg.writeByte(6);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				System.out.println("rrr");
			}
		} else {
			menu512_11Image.drawJnmoButtonWord(g, "dl_zhdlan.png", menu512_10Image, "sc_anzi.png", 1, 5, Consts.SCREEN_WIDTH/2, y+310, false, 3);
		}
		
		//关闭btn
		int innercloseid = menu512_3Image.drawJnmoButton(g,"fubenguanbi.png", "", L9Consts.SCREEN_WIDTH - 40, 2,true,2);
		if (innercloseid==1) {
			L9SoundPool.play(10, 0);
			closeMenu();
			GameManager.down = true;
			GameManager.AndroidJoystickShowOrNot=1;
			GameManager.menu_keyPress = -1;
		}
		
		drawDialog(g);
	}
	
	public void closeMenuSCLB(){	
		// Resetting the tick to 10 starts the next open from fully off-screen.
		sclb_tick=10;
	}
	
	public void updateMenuSCLB(){
		sclb_tick--;
		if (sclb_tick<0) {
			sclb_tick=0;
		}
		// Drops the info dialog once it is idle and a choice has been recorded.
		if (getDialogState() == 0 && getDialogSelect() != -1) {
			disposeDialog();
		}
	}
	
	//折扣礼包
	public void initMenuYZQG(){
		 if (GameManager.mainMenuImgs[162]==null) {
			 GameManager.mainMenuImgs[162] = L9System.getImage("denglu/dl_cjrwkuang" + Consts.IMAGE_FILE_SUFFIX,Consts.isResourcePacked, 0, 0, false);
		 }
		ByteBuffer msg = GameManager.createMessage(209);
		msg.writeByte(7);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
	}
	
	public void paintMenuYZQG(Graphics g){
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);
		g.setColor(0xaa000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);
		
		int frameWidth = 600;
		int frameHeight = 340;
		int x = (Consts.SCREEN_WIDTH - frameWidth) >> 1;
		int y = (Consts.SCREEN_HEIGHT - frameHeight) >> 1;	
		y = L9GameUtil.getMoveDrawOffset(-frameHeight, y, 10-yzqg_tick);
		
		//背景
		g.drawImage(GameManager.mainMenuImgs[162],45,y-30,20);
		
		int wordw = menu512_9Image.getData("xs_zi.png").getWidth();
		int wordh = menu512_9Image.getData("xs_zi.png").getHeight()/3;
		menu512_9Image.drawRegion(g, "xs_zi.png", 0, wordh*2, wordw, wordh, 0, L9Consts.SCREEN_WIDTH/2 - 60,y, 20);
		
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);//不知道什么时候被变了，先强制设置成满屏。
		L9GameUtil.drawMyString(g, "绝对超值道具，只要一折哦！每一档折扣礼包每天只能购买一次！快来买吧~", 70,y+60, 20, 0xffcc00, 0xffffff, 0);
		g.setFont(L9GameUtil.font2);
		L9GameUtil.drawMyString(g, "一折礼包，买到就是赚到！", x+330,y+90, 17, 0xffcccc, 0xffff00, 0);
		g.setFont(L9GameUtil.font1);
		g.setColor(0xffffff);
		int w1 = menu512_9Image.getData("xszy_rwdi1.png").getWidth();
		int h1 = menu512_9Image.getData("xszy_rwdi1.png").getHeight();
		//礼包外框
		if (yzqg_libao != null && yzqg_libao.length>0) {
			for (int i = 0; i < yzqg_libao.length; i++){
				// Packs are laid out 220px apart from x=90, e.g. the third pack starts at 2*220+90
				// = 530.
				menu512_9Image.drawImage(g, "xszy_rwdi1.png", i*220+90, y+120, 0);
				menu512_9Image.drawImage(g, "xs_lb.png", i*220+90+10, y+120+10, 0);
				//判断选择了哪个礼包
				if (GameManager.is_pointerPressAndReleased(i*220+90, y+120,w1 ,h1))
				yzqgSelect=(byte) i;
				
				g.drawString(yzqg_libao[i].libaoName, i*220+110+35, y+120+10, 20);
				g.drawString("原:"+yzqg_libao[i].oldPrice, i*220+110+35, y+160, 20);
				String s1="原:"+yzqg_libao[i].oldPrice;
				// Coin icon is drawn just past the price text, using its measured width plus 10px
				// gap; source region is the 24x24 cell at y=24 in jinbi.png.
				menu512Image.drawRegion(g, "jinbi.png", 0, 24, 24, 24, 0, L9GameUtil.font1.stringWidth(s1)+110+35+10+i*220, y+160, 0);
				g.setColor(0xff0000);
				// Red 3px bar over the old price strikes it through.
				g.fillRect(110+35+i*220,y+160+10, 100, 3);
				g.setColor(0xffffff);
				String s2="现:"+yzqg_libao[i].nowPrice;
				g.drawString("现:"+yzqg_libao[i].nowPrice, 110+35+i*220,y+160+20, 20);
				menu512Image.drawRegion(g, "jinbi.png", 0, 24, 24, 24, 0, L9GameUtil.font1.stringWidth(s2)+110+35+10+i*220, y+160+20, 0);
			}
		}
		//说明栏
		drawHorizonBar_jnmo(g,menu512_17Image,"xszy_miaoshudi.png",65,y+220);
		//礼包 中的物品
		if (yzqgSelect != -1) {
			menu512_9Image.drawImage(g, "xszy_rwxuandi.png", yzqgSelect*220+90, y+120, 0);
			//里面的物品
			for (int i = 0; i < yzqg_libao[yzqgSelect].yzqg_bags.length; i++) {
				
				drawOnePicButton(g, menu512_2Image, "tubiao.png", "", (i)*110+80, y+250);
				
				
				GameManager.drawItem(g, (i)*110+80, y+250, yzqg_libao[yzqgSelect].yzqg_bags[i].itemImageId, yzqg_libao[yzqgSelect].yzqg_bags[i].amout, yzqg_libao[yzqgSelect].yzqg_bags[i].quality);
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);//不知道什么时候被变了，先强制设置成满屏。
				int offx;
				// Six-character item names are pulled 20px left so longer labels stay under their
				// icon.
				if (yzqg_libao[yzqgSelect].yzqg_bags[i].itemName.length()==6) 
					offx=-20;
				else 
					offx=0;
				g.drawString(yzqg_libao[yzqgSelect].yzqg_bags[i].itemName, (i)*110+80+offx, y+320, 20);
			}
		}
		
		// With no pack chosen the buy button is drawn disabled, so message 8 is only sent with a
		// valid index.
		if (yzqgSelect==-1) {
			menu512_9Image.drawJnmoButton(g, "xszy_an.png", "立即抢购", 630, y+235,false,3);
		} else {
			int qianggou = menu512_9Image.drawJnmoButton(g, "xszy_an.png", "立即抢购", 630, y+235,true,3);
			if (qianggou==1) {
				System.out.println("抢购btn");
				ByteBuffer msg = GameManager.createMessage(209);
				msg.writeByte(8);
				// Sends the selected pack index as the second byte after action 8.
				msg.writeByte(yzqgSelect);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
			}
			
		}
		
		//关闭btn
		int innercloseid = menu512_3Image.drawJnmoButton(g,"fubenguanbi.png", "", L9Consts.SCREEN_WIDTH - 40, 2,true,2);
		if (innercloseid == 1) {
			L9SoundPool.play(10, 0);
			closeMenu();
			GameManager.down = true;
			GameManager.AndroidJoystickShowOrNot=1;
			GameManager.menu_keyPress = -1;
		}
	}
	
	public void closeMenuYZQG(){	
		yzqg_tick=10;	
		// Clearing the selection on close means the next open starts with no pack highlighted and
		// the buy button disabled.
		yzqgSelect=-1;
		
	}
	
	public void updateMenuYZQG(){
		// Counts down to 0 and clamps there, ending the slide-in animation.
		yzqg_tick--;
		if (yzqg_tick<0) {
			yzqg_tick=0;
		}
	}
	
	//基金
	private void initMenuJiJin(){
		if (GameManager.mainMenuImgs[162]==null) {
			 GameManager.mainMenuImgs[162] = L9System.getImage("denglu/dl_cjrwkuang" + Consts.IMAGE_FILE_SUFFIX,Consts.isResourcePacked, 0, 0, false);
		 }
		// The label's listener comes from jj_listener, so that field has to be set before this
		// runs for tab changes to be reported.
		jj_label = new LabelCompent(43, 5, menu512Image, "biaotianbtn.png", menu512Image, "sdol_jj.png", 2, 2);
		jj_label.setDrawType(1);
		jj_label.setIndex(0);
		jj_label.setWORD_NUM(2);
		jj_label.setListener(jj_listener);
		ByteBuffer msg = GameManager.createMessage(209);
		msg.writeByte(11);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
	}
	
}
