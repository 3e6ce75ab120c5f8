package com.l9.game;

import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;

public class Menu {

	public static GameManager main = null;

	public static UiBasicFrame common_ListFrame;

	//每日活动
	LabelCompent dtLabelCompent;
	LabelListener dtlLabelListener;
	
	public static boolean bfirstDayHuodong;

	short lastTime;

	long xs_startTime;

	//充值界面
	public int selectforrmb;
	public int rmblistStarty;
	public int rmblistOffsety;
	
	public mImage menu512Image;
	
	public mImage menu512_3Image;
	
	public mImage menu512_9Image;
	
	//每日活动(动态)
	public void initMenuDayHuodong() {
		dtLabelCompent = new LabelCompent(43, 10, menu512Image, "biaotianbtn.png",menu512_9Image, "yd_biaotizi.png", 5, 5);
		dtLabelCompent.setDrawType(1);
		 dtLabelCompent.setIndex(0);
		 dtLabelCompent.setWORD_NUM(5);
		dtLabelCompent.setListener(dtlLabelListener);
		// The shared label on main is built only once here, so a label created earlier by
		// getTargetState is kept.
		if(main.lCompent == null){ 
			main.lCompent = new LabelCompent(20, 14, menu512Image, "biaotianbtn.png",menu512Image, "biaotiannzi.png", 6, 6);
			main.lCompent.setListener(labelListener);
		 main.lCompent.setWORD_NUM(6);
			System.out.println("11111111111111111111");
		}
		common_ListFrame.reset();
		
		// Sends request 209 with a single byte 9 and shows the wait dialog; the list is filled
		// when the reply arrives.
		ByteBuffer msg=GameManager.createMessage(209);
		msg.writeByte(9);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		selectforrmb=0;
		rmblistStarty = 80;
		rmblistOffsety = 80;
		bfirstDayHuodong = true;
	}

	public void closeMenuDayHuodong() {
		

	}

	public void updateMenuDayHuodong() {
		// count lastTime down once per second
		if (lastTime > 0
				&& System.currentTimeMillis() - xs_startTime >= 1000) {
			lastTime--;
			xs_startTime += 1000;
		}

		// Only label index 3 has per-frame logic; other tabs need no update.
		switch (dtLabelCompent.getIndex()) {
		case 3:
			updateMenuQuest();
			break;
		}

	}

	public void drawDTBottom(Graphics g, int offsetx, int offsety) {
		drawHorizonBar_jnmo(g, menu512_3Image, "zb_xinxidi.png", offsetx, offsety + 1);
		g.setColor(222, 222, 222);
		g.fillRect(offsetx + 53, 350, 638, 1);
	}
	
    public void drawStar(Graphics g,int x,int y,int num,int maxNum )
  {
	   // The full row of maxNum empty stars is drawn first, then num filled stars over the leading
	   // slots; both use their own image width as the step.
	   if(maxNum>0)
		{
			for(int i=0;i<maxNum;i++){
				menu512_9Image.drawImage(g, "yd_xingxingan.png", x+menu512_9Image.getData("yd_xingxingan.png").getWidth()*i, y, 0);
			}
			
		}
		if(num>0)
		{
			for(int i=0;i<num;i++){
				menu512_9Image.drawImage(g, "yd_xingxing.png", x+menu512_9Image.getData("yd_xingxing.png").getWidth()*i, y, 0);
			}
		}
  }
	public static byte targetIndex;

	/**
	 * Maps an activity type to a target state; unlisted types return -1 and leave targetIndex at
	 * -1. Types 4, 6, 9 and 10 also rebuild main.lCompent, replacing any label set up earlier.
	 */
	public byte getTargetState(byte activetype) {
		byte targetState = (byte) -1;
		// targetIndex is static and reset on every call, so read it right after this method
		// returns.
		targetIndex = -1;
		switch (activetype) {
	

		case 1:
			targetState = (byte) (22);
			break;
		case 4:
			main.lCompent = new LabelCompent(20, 14, menu512Image, "biaotianbtn.png",menu512Image, "biaotiannzi.png", 6, 6);
			main.lCompent.setListener(labelListener);
		 main.lCompent.setWORD_NUM(6);
            targetIndex =1;
			targetState = (byte) 80;
			break;
		case 5:
			targetState = (byte) (34);
			break;
		case 6:
			main.lCompent = new LabelCompent(20, 14, menu512Image, "biaotianbtn.png",menu512Image, "biaotiannzi.png", 6, 6);
			main.lCompent.setListener(labelListener);
		    main.lCompent.setWORD_NUM(6);
		    targetIndex=3;
			targetState = (byte) (3);
			break;
		case 7:
			targetState = (byte) (19);
			targetIndex=1;
			break;
		case 8:
			targetState = (byte) (19);
			targetIndex=5;
			break;
		case 9:
			main.lCompent = new LabelCompent(20, 14, menu512Image, "biaotianbtn.png",menu512Image, "biaotiannzi.png", 6, 6);
			main.lCompent.setListener(labelListener);
	        main.lCompent.setWORD_NUM(6);
			targetState = (byte) (71);
			targetIndex=5;
			break;
		case 10:
			main.lCompent = new LabelCompent(20, 14, menu512Image, "biaotianbtn.png",menu512Image, "biaotiannzi.png", 6, 6);
			main.lCompent.setListener(labelListener);
			main.lCompent.setWORD_NUM(6);
			targetState = (byte) (70);
			targetIndex=4;
			break;
		case 12:
			targetState = (byte) 53;
			break;
		case 13:
			targetState = (byte) 106;
			break;
		case 14:
			targetState = (byte) 74;
			break;
		 case 15:
			targetState = (byte) 74;
			break;
		case 16:
			targetState = (byte) 73;
			break;
		case 11:
			targetState = (byte) 72;
			break;
		}
		return targetState;
	}
}
