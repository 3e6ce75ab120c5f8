package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9SoundPool;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	public static UiBasicFrame common_ListFrame;//通用滚动UI类

	//-----------------------------------------------------------FamilyFight
	public FamilyFight familyFight[];//从服务器传过来的具体信息，用来点列表条目后显示

	public mImage menu512Image;
	public mImage menu512_3Image;
	public mImage menu512_9Image;
	public mImage menu512_16Image;

	//-----------------------------------------------------------ShengShi
	public mImage menu512_18Image;
	public ShengShi [][]shengshi;	//圣石属性
	public int shengshi_slect;
	public int shengshi_shuxing_index;	//第几个属性位
	public short ss_fushiAmout;
	public byte  ss_shengfu;		//圣符数量
	public byte  ss_money;
	public byte  ss_addshengfu;	//加消耗
	public byte  ss_addmoney;
	public byte  ss_init_shengfu;	//初始数量
	public byte  ss_init_money;

	//封印圣石的开启提示
	private final String[] openTip;


	private void paintMenuGHJS(Graphics g)
	{
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setColor(0x000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0xAA000000);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		int frameWidth=600;
		int frameHeight=340;
		int x=Consts.SCREEN_WIDTH - frameWidth >> 1;
		int y=Consts.SCREEN_HEIGHT - frameHeight >> 1;
		g.drawImage(GameManager.mainMenuImgs[162], 45,  y - 30, Graphics.TOP | Graphics.LEFT);
		int  wordw= menu512_3Image.getData("gonghuizhanjiesuan.png").getWidth();
		int  wordh= menu512_3Image.getData("gonghuizhanjiesuan.png").getHeight();
		menu512_3Image.drawRegion(g, "gonghuizhanjiesuan.png",
				0, 0,
				wordw, wordh,
				0, (L9Consts.SCREEN_WIDTH / 2) -60, y ,
				Graphics.TOP | Graphics.LEFT);
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		g.setFont(L9GameUtil.font2);
		L9GameUtil.drawMyString(g, "排名", 240,   y+50 , Graphics.LEFT | Graphics.TOP, 0x000000, 0xFFCC00,1);
		L9GameUtil.drawMyString(g, "公会名字", 400,   y+50 , Graphics.LEFT | Graphics.TOP, 0x000000, 0xFFCC00,1);
		L9GameUtil.drawMyString(g, "总伤害", 600,   y+50 , Graphics.LEFT | Graphics.TOP, 0x000000, 0xFFCC00,1);
		g.setFont(L9GameUtil.font1);
		L9GameUtil.drawMyString(g, "夺得领地", x-20,   y+100 , Graphics.LEFT | Graphics.TOP, 0x000000, 0xFFCC00,1);
		menu512_3Image.drawImage(g, "huangguan.png",x+80 ,   y+100 , 0);
		if (null != familyFight) {
			common_ListFrame.paintFamilyFight(g, x+150, common_ListFrame.getRmblistY_init(), 500);
		}
		menu512_16Image.drawImage(g, "zrjj_shengli.png", x-60, y-80, 0);
		int innercloseid = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", "",
				L9Consts.SCREEN_WIDTH -40 , 2, true,
				2);
		// Closing the guild-war result screen also sends message 154 with byte 0 and waits for the
		// reply.
		if (1 == innercloseid) {//关闭
			L9SoundPool.play(10, 0);
			Menu.closeMenu();
			GameManager.down = true;
			GameManager.AndroidJoystickShowOrNot = 1;
			GameManager.menu_keyPress = -1;
			//发送信息
			ByteBuffer msg = GameManager.createMessage(154);
			msg.writeByte(0);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
		}

	}
	private void updateMenuGHJS() {
	}

	public void initMenuSHENGSHI() {
		// The atlas is loaded once and kept until closeMenuSHENGSHI releases it. If loading fails
		// it stays null.
		if (null ==  menu512_18Image ) {
			try {
				menu512_18Image = new mImage(Image.createImage("menu/newui/512_18.png"),"/menu/newui/512_18.json");
			} catch (Exception e) {
				 e.printStackTrace();
			}
		}

		// Message 211 with sub-code 0 requests the stone data. The shengshi array is filled from
		// the reply, so it may still be null while the wait dialog shows.
		ByteBuffer msg = GameManager.createMessage(211);
		msg.writeByte(0);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();

		shengshi_slect=0;
	}
	/**
	 * Maps a server posType 1..10 to its attribute name. Any other value, including 0 for an empty
	 * slot, returns an empty string.
	 */
	public String getSSProperty(int posType ) {
		String ss ="";
		switch (posType) {
		case 1:
			ss = "物理攻击";
			break;
		case 2:
			ss = "魔法攻击";
			break;
		case 3:
			ss = "物理防御";
			break;
		case 4:
			ss = "魔法防御";
			break;
		case 5:
			ss = "血量";
			break;
		case 6:
			ss = "魔量";
			break;
		case 7:
			ss = "闪避";
			break;
		case 8:
			ss = "命中";
			break;
		case 9:
			ss = "暴击倍";
			break;
		case 10:
			ss = "暴击率";
			break;
		}
		return ss;
	}
	/**
	 * Maps quality 0..4 to green, blue, purple, orange and red. Unknown values fall back to a
	 * default green.
	 */
	public int getSScolor(int posQuality) {
		int color=0x0BFF00;
		switch (posQuality) {
		case 0:
			color=0x00ff00; //绿
			break;
		case 1:
			color=0x00a8ff; //蓝
			break;
		case 2:
			color=0x9600ff; //紫
			break;
		case 3:
			color=0xff9600; //橙
			break;
		case 4:
			color=0xf01313; //红
			break;
		}
		return color;
	}
	//画圣石动作
	private void drawSSAciton(Graphics g,int slect,int x,int y,int acitonid) {

		// Each stone index uses its own animation id. Indices outside 0..7 draw nothing.
		switch (slect) {
		case 0:
			L9Map.getAnimation(208).drawAction(g, acitonid, x, y, false, false);
			break;
		case 1:
			L9Map.getAnimation(206).drawAction(g, acitonid, x, y, false, false);
			break;
		case 2:
			L9Map.getAnimation(211).drawAction(g, acitonid, x, y, false, false);
			break;
		case 3:
			L9Map.getAnimation(210).drawAction(g, acitonid, x, y, false, false);
			break;
		case 4:
			L9Map.getAnimation(205).drawAction(g, acitonid, x, y, false, false);
			break;
		case 5:
			L9Map.getAnimation(207).drawAction(g, acitonid, x, y, false, false);
			break;
		case 6:
			L9Map.getAnimation(212).drawAction(g, acitonid, x, y, false, false);
			break;
		case 7:
			L9Map.getAnimation(209).drawAction(g, acitonid, x, y, false, false);
			break;

		}
	}

	/**
	 * Draws the holy-stone screen and handles its taps in the same pass, so every hit test runs
	 * once per frame against positions computed here. Slots 0..6 sit on a circle of radius 140
	 * around (200,240); slot 7 is the centre stone.
	 */
	public void paintMenuSHENGSHI(Graphics g) {
		cls(g);
		int drawx=20;
		int startX=(Consts.SCREEN_WIDTH - 636)>>1;
		int startY=(Consts.SCREEN_HEIGHT - 390)>>1;
		startY-=15;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		//标题字
		menu512_18Image.drawRegion(g ,"ss_btzi.png" , 0, 0,
				menu512_18Image.getData("ss_btzi.png").getWidth(),
				menu512_18Image.getData("ss_btzi.png").getHeight(),
				0,	((Consts.SCREEN_WIDTH>>1)-(menu512_18Image.getData("ss_btzi.png").getWidth()>>1)), 33, 0);

		int radius=140;
		int x=200;
		int y=240;

		g.setColor(0xFFFFFF);
		menu512_18Image.drawImage(g, "ss_ssdi.png",
				x-menu512_18Image.getData("ss_ssdi.png").getWidth()/2,
				y-menu512_18Image.getData("ss_ssdi.png").getHeight()/2,
				0);

		menu512_18Image.drawImage(g, "ss_an.png",x-menu512_18Image.getData("ss_an.png").getWidth()/2, y-menu512_18Image.getData("ss_an.png").getHeight()/2, 0);

		//点中间的圣石
		if (GameManager.is_pointerPressAndReleased(x-menu512_18Image.getData("ss_an.png").getWidth()/2,
				y-menu512_18Image.getData("ss_an.png").getHeight()/2,
				menu512_18Image.getData("ss_an.png").getWidth(),
				menu512_18Image.getData("ss_an.png").getHeight())
		) {
			shengshi_slect=7;
			//重置锁定和消耗
			for (int i = 0; i < 4; i++) {
				System.out.println("mm ="+shengshi[shengshi_slect][i].posType);
				if (shengshi[shengshi_slect][i].shengshilock==1) {
					shengshi[shengshi_slect][i].shengshilock=0;
					ss_shengfu-=ss_addshengfu;
					ss_money-=ss_addmoney;
				}
			}
			ss_shengfu=ss_init_shengfu;
			ss_money=ss_init_money;
		}

		//选中的圣石用动作1，其余用动作0
		if(shengshi_slect==7&&shengshi[shengshi_slect][0].posType!=0)
		{
			drawSSAciton(g, shengshi_slect, 240-menu512_18Image.getData("ss_an.png").getWidth()/2, 282-menu512_18Image.getData("ss_an.png").getHeight()/2, 1);
		}

		int aplh_interval=50;
		int aplh_delta=-100;//偏移值
		if (shengshi!=null&&shengshi.length>0) {
			for (int i = 0; i < shengshi.length; i++) {
				//外圈的圣石
				if(i<7)
				{
					// Outer slot i sits at angle 50*i-100, so slot 0 is at -100 and slot 6 at 200,
					// spaced 50 apart. The hit box below must repeat this exact formula or taps
					// land off the drawn stone.
					menu512_18Image.drawImage(g, "ss_an.png",
					x+(MathFP.cos((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getWidth()/2 ,
					y+(MathFP.sin((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getHeight()/2,
					0);
					if (GameManager.is_pointerPressAndReleased(
					x+(MathFP.cos((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getWidth()/2,
					y+(MathFP.sin((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getHeight()/2,
					menu512_18Image.getData("ss_an.png").getWidth(),
					menu512_18Image.getData("ss_an.png").getHeight())
					) {
						shengshi_slect=i;
						System.out.println("shengshi_slect ="+shengshi_slect);
						// Same lock reset as for the centre stone, applied to the tapped outer
						// stone i.
						for (int j = 0; j < 4; j++) {
							System.out.println("mm ="+shengshi[shengshi_slect][j].posType);
							if (shengshi[i][j].shengshilock==1) {
								shengshi[i][j].shengshilock=0;
								ss_shengfu-=ss_addshengfu;
								ss_money-=ss_addmoney;
							}
						}
						ss_shengfu=ss_init_shengfu;
						ss_money=ss_init_money;
					}
				}


				//没有属性的圣石显示封印
				boolean isOpen=false;
				// A stone counts as sealed when none of its slots has a posType, and sealed stones
				// show the 封印 label instead of an animation.
				for (int j = 0; j < shengshi[i].length; j++) {
					if (shengshi[i][j].posType!=0) {
						isOpen=true;
						break;
					}
				}
				if(isOpen) {
					if(i<7)
					{
						if(i!=shengshi_slect)
						{
							// The animation is placed around (240,282) while the backing image
							// uses (200,240). This 40,42 shift applies to every drawSSAciton call,
							// so move both together.
							drawSSAciton(g, i, 240+(MathFP.cos((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getWidth()/2 , 282+(MathFP.sin((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getHeight()/2, 0);
						}
					}
					else
					{
						if(i!=shengshi_slect)
						{
							drawSSAciton(g, i, 240-menu512_18Image.getData("ss_an.png").getWidth()/2, 282-menu512_18Image.getData("ss_an.png").getHeight()/2, 0);
						}

					}

				}
				else {
					if(i<7)
					{
						g.drawString("封印", x+(MathFP.cos((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getWidth()/2+20, y+(MathFP.sin((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getHeight()/2+30, 20);
						//点封印的圣石显示开启提示
						if (GameManager.is_pointerPressAndReleased(
						x+(MathFP.cos((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getWidth()/2,
						y+(MathFP.sin((aplh_interval)*i +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getHeight()/2,
						menu512_18Image.getData("ss_an.png").getWidth(),
						menu512_18Image.getData("ss_an.png").getHeight())
						) {
							// Note that the tip is looked up by the current selection, not by the
							// tapped slot i.
							GameManager.initViewInfoTip(openTip[shengshi_slect]);
						}
					}
					else
					{
						g.drawString("封印", 220-menu512_18Image.getData("ss_an.png").getWidth()/2, 270-menu512_18Image.getData("ss_an.png").getHeight()/2, 20);
						//点封印的圣石显示开启提示
						if (GameManager.is_pointerPressAndReleased(
								x-menu512_18Image.getData("ss_an.png").getWidth()/2,
								y-menu512_18Image.getData("ss_an.png").getHeight()/2,
								menu512_18Image.getData("ss_an.png").getWidth(),
								menu512_18Image.getData("ss_an.png").getHeight())
						) {
							GameManager.initViewInfoTip(openTip[shengshi_slect]);
						}
					}
				}
			}
		}
		// The selected outer stone is drawn last with action 1 so it sits above the action-0
		// stones drawn in the loop. The centre stone's action 1 is drawn before the loop.
		if (shengshi_slect!=-1&&shengshi_slect>=0&&shengshi_slect<=6&&shengshi!=null) {
			if(shengshi[shengshi_slect][0].posType!=0)
			{
				drawSSAciton(g, shengshi_slect, 240+(MathFP.cos((shengshi_slect)*aplh_interval +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getWidth()/2, 282+(MathFP.sin((shengshi_slect)*aplh_interval +aplh_delta, radius))-menu512_18Image.getData("ss_an.png").getHeight()/2, 1);
			}
		}
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		//属性栏
		drawHorizonBar_jnmo(g, menu512_18Image, "ss_youdi.png",420, 70);

		menu512_18Image.drawImage(g, "ss_sxzi.png",560, 82, 0);

		for (int i = 0; i < 4; i++) {
			if(shengshi!=null && shengshi_slect!=-1)
			{
			if(shengshi[shengshi_slect][i].posType!=0)
			{
				String s1 = getSSProperty(shengshi[shengshi_slect][i].posType);

				menu512_18Image.drawImage(g, "ss_youzidi.png", 430, 122 +i*43, 0);

				//属性名字
				int offx=0;
				// Moves the name left as it gets longer, so names of 2, 3 and 4 characters end
				// near the same x. Longer names keep offx 0.
				if(s1.length()<=2)
				{
					offx=432;
				}
				else if(s1.length()==3)
				{
					offx=424;
				}
				else if(s1.length()==4)
				{
					offx=412;
				}
				L9GameUtil.drawMyString(g, s1,drawx+offx ,  130+i*43, Graphics.TOP
						| Graphics.LEFT, 0xFFFFFF, 0x000000, 0);

				//属性数值
				g.setColor(getSScolor(shengshi[shengshi_slect][i].posQuality));
				g.drawString("+"+shengshi[shengshi_slect][i].posValue, 520, 130+i*43, 20);

				// Measured with font1, so the min/max text sits 20px after the value only while
				// font1 is the active font.
				int ww=L9GameUtil.font1.stringWidth("+"+shengshi[shengshi_slect][i].posValue);

				//属性最值
				g.drawString("("+shengshi[shengshi_slect][i].posMinMax+")", ww+520+20, 130+i*43, 20);

			}

			//未激活
			else
			{
				if(shengshi!=null && shengshi[shengshi_slect][0].posType!=0)
				{
					L9GameUtil.drawMyString(g, "未激活",440, 130+i*43, Graphics.TOP
							| Graphics.LEFT, 0, 0xFFFFFF, 0);
					//激活按钮
					int jihuo1=menu512_9Image.drawJnmoButton(g, "anniu002.png", "激活"+shengshi[shengshi_slect][i].jiHuoPrice+"钻",660,122+i*43,true, 3);
					if(jihuo1==1)
					{
						shengshi_shuxing_index=i;
						//发送信息
						ByteBuffer msg = GameManager.createMessage(211);
						msg.writeByte(2);
						msg.writeByte(shengshi_slect);//第几个圣石
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
				        System.out.println("i="+i);
					}
				}
			}
			//锁
			if ((shengshi == null || shengshi[shengshi_slect][0].posType == 0
					|| shengshi[shengshi_slect][1].posType != 0 || shengshi[shengshi_slect][2].posType != 0
					|| shengshi[shengshi_slect][3].posType != 0) && shengshi != null
					&& shengshi[shengshi_slect][i].posType != 0) {
				// suo.png holds two halves side by side. An unlocked slot shows the right half and
				// a locked slot shows the left half.
				menu512Image.drawRegion(g, "suo.png",
						shengshi[shengshi_slect][i].shengshilock==0?menu512Image.getData("suo.png").getWidth()/2:0,
						0,
						menu512Image.getData("suo.png").getWidth()/2, menu512Image.getData("suo.png").getHeight(),
						0,
						710, 130+i*43,
						0);
				if (GameManager.is_pointerReleased( 710, 130+i*43, 50, 30)) {
					System.out.println("第几个锁="+i);
					//锁定 加消耗
					if (shengshi[shengshi_slect][i].shengshilock==0) {
						shengshi[shengshi_slect][i].shengshilock=1;
						ss_shengfu+=ss_addshengfu;
						ss_money+=ss_addmoney;
					}
					//解锁 减消耗
					else if (shengshi[shengshi_slect][i].shengshilock==1) {
						shengshi[shengshi_slect][i].shengshilock=0;
						ss_shengfu-=ss_addshengfu;
						ss_money-=ss_addmoney;
					}
				}
			}
			}
		}

		//消耗栏
		drawHorizonBar_jnmo(g, menu512_18Image, "ss_youxiadi.png",420, 300);

		menu512_18Image.drawImage(g, "ss_shengfu.png", 420+4, 300+4, 0);
		// The count is drawn only when it is above 1, so a single item shows just its icon.
		if (ss_fushiAmout>1) {
		GameManager.drawItemNum(g, 420+ 40, 300+42, ss_fushiAmout);
		}

		drawHorizonBar_jnmo(g, menu512_18Image, "ss_youxiazidi.png",488, 310);

		//本次消耗
		if (shengshi!=null) {
			if(shengshi_slect!=-1)
			{
				if(shengshi[shengshi_slect][0].posType!=0)
				{
					L9GameUtil.drawMyString(g, "本次消耗"+ss_shengfu+"个圣符或"+ss_money+"个蓝钻", 488, 320, 20, 0x000000,0xFFFFFF,0);

				}
			}
		}
		//帮助
		int helpID=menu512_9Image.drawJnmoButton(g, "anniu002.png", "帮助", 675, 30,true, 3);
		if (helpID==1) {
			createInfoDialog("每5级开放，每个圣石初始只有一个属性位，其他属性需要通过钻石激活。属性可以通过圣符和钻石来洗练，每次洗练的属性值会随机变化。属性颜色品质绿，蓝，紫，橙，红");
		}
		//圣符洗练
		if (shengshi!=null && shengshi_slect!=-1 && shengshi[shengshi_slect][0].posType!=0) {
		int shengfulilian=menu512_9Image.drawJnmoButton(g, "anniu002.png", "圣符洗炼", 495, 355,true, 3);
		if (shengfulilian==1) {
			//发送洗练
				ByteBuffer msg = GameManager.createMessage(211);
				msg.writeByte(1);
				msg.writeByte(0);
				msg.writeByte((byte)shengshi_slect);
				msg.writeByte(shengshi[shengshi_slect][0].shengshilock);
				msg.writeByte(shengshi[shengshi_slect][1].shengshilock);
				msg.writeByte(shengshi[shengshi_slect][2].shengshilock);
				msg.writeByte(shengshi[shengshi_slect][3].shengshilock);
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
		}
		}

		//钻石洗练
		if (shengshi!=null) {
			if(shengshi_slect!=-1)
			{
				if(shengshi[shengshi_slect][0].posType!=0)
				{
					int zuanshilixian=menu512_9Image.drawJnmoButton(g, "anniu002.png", "钻石洗炼", 620, 355,true, 3);;

					if (zuanshilixian==1) {
						//发送洗练
						ByteBuffer msg = GameManager.createMessage(211);
						msg.writeByte(1);
						msg.writeByte(1);
						msg.writeByte((byte)shengshi_slect);
						msg.writeByte(shengshi[shengshi_slect][0].shengshilock);
						msg.writeByte(shengshi[shengshi_slect][1].shengshilock);
						msg.writeByte(shengshi[shengshi_slect][2].shengshilock);
						msg.writeByte(shengshi[shengshi_slect][3].shengshilock);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				}
			}
		}
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

		int drawy=L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight()-4;

		drawMenuBottom(g, drawx, drawy);
		drawDialog(g);
	}

	/**
	 * Setting -1 marks that nothing is selected, and the paint code checks for this before it
	 * indexes shengshi.
	 */
	public void closeMenuSHENGSHI() {
		menu512_18Image.ReleasegetImage();
		menu512_18Image=null;
		shengshi_slect=-1;
		shengshi_shuxing_index=-1;
	}
	public void updateMenuSHENGSHI() {
	}

}
