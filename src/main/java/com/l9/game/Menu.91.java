package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9System;
import com.l9.core.StringInput;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
  public static Menu thisobj=null;
  public static GameManager main=null;

  /**
   * Vertical padding that centres one font line inside a 25-pixel row. For example, FONT_HEIGHT 19
   * gives (25-19)>>1 = 3. A font taller than 25 is clamped to 0 so the offset never goes negative.
   */
  public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET=(25-L9GameUtil.FONT_HEIGHT>=0?25-L9GameUtil.FONT_HEIGHT:0)>>1;

  public static Image[] menuImg=new Image[250];

  public static UiItemFrame[] tempItemFrame=new UiItemFrame[3];
  public static UiListFrame tempListFrame;
  public static UiBasicFrame common_ListFrame;
  public static byte menuTempState;
  public static int menuTempStateTick;

  public static byte m_nTempSelect;

  public static int pkbgeginIndex,shijieBossMinite,shijieBossState;
  public static int m_nDialogReturnSelect;

  public static byte MSGLIST_INSCREEN;//用于显示消息界面时一次显示几条消息
  public static Image worldAreaMapImg;


  public static byte pkResult;
  public static String[] pkNameWin;
  public static String[] pkNameLose;
  public static int pkResultMoney;
  public static byte pkGotHead;

  public static int pkfinish_rongyu;
  public static int pkfinish_jinbi;
  public static int pkfinish_jingyan;

  //////////////////////////////////////////Family///////////////////////////////////////
  public static Image image321;
  public static int familyRank;
  public static int familyId,maxFamilyResource;

  public static StringInput s_familyNameInput;
  public String[] serverGongGaoStrings;
  public boolean showMyFamilyMemberDetail;

  public String tempGongGao;
  public String [] tempGongGaoStrings;
  private String drawString;

  public boolean isSelectWord;

  int pk_ofx=0,pk_tick=0;

  public int createfamily_index;
  public int createfamilyflag_index;
  public int createfamilyboard;
  public int createfamilyboardflag_index;
  public int input_familyNameIndex;
  public int input_familyGongGaoIndex;
  private LabelListener familyLabelListener;

  public mImage menu512Image;
  public mImage menu512_6Image;
  public mImage menu512_10Image;
  public mImage menu512_11Image;
  public mImage menu512_16Image;
 
  public void paintMenuPkBegin(Graphics g) {
    if(pkbgeginIndex==1||pkbgeginIndex==3||pkbgeginIndex==4){

        int x=(L9Consts.SCREEN_WIDTH-menu512_16Image.getData("fight.png").getWidth())>>1;
        int y=(L9Consts.SCREEN_HEIGHT-menu512_16Image.getData("fight.png").getHeight())>>1;
        // Countdown: three 94x96 frames of image321, each shown for 15 ticks, right to left in the
        // strip. Ticks 45 to 59 draw nothing. This method never advances the tick; the switch to
        // the slide happens only when the tick equals exactly 60.
        if(menuTempState==0){
            if(menuTempStateTick<15)
            g.drawRegion(image321, 188, 0, 94, 96, 0, (Consts.SCREEN_WIDTH-94)>>1,(Consts.SCREEN_HEIGHT-96)>>1, 0);
            else if(menuTempStateTick<30)
            g.drawRegion(image321, 94, 0, 94, 96, 0, (Consts.SCREEN_WIDTH-94)>>1,(Consts.SCREEN_HEIGHT-96)>>1, 0);
            else if(menuTempStateTick<45)
	     g.drawRegion(image321, 0, 0, 94, 96, 0, (Consts.SCREEN_WIDTH-94)>>1,(Consts.SCREEN_HEIGHT-96)>>1, 0);
            else if (menuTempStateTick == 60){
              menuTempState=1;
              // Only pkbgeginIndex 1 sets the hang-up state, for the opponent and for us.
              if(pkbgeginIndex==1){
                GameManager.pkUserObj[1].guaJiState = 1;
                GameManager.setMyGuaJiState(1);
              }
            }
        }
        else if(menuTempState==1){
          // The image slides in 40 px per frame and is clamped to the centred x, which resets the
          // hold counter.
          if(pk_ofx<x){
            pk_ofx+=40;
            if(pk_ofx>=x){
              pk_ofx=x;
              pk_tick=0;
            }
          }
          // It holds at centre for 20 frames. The +1 at frame 20 moves pk_ofx off x, so this hold
          // branch stops counting and pk_tick stays at 20.
          if(pk_ofx==x){
            pk_tick++;
           if(pk_tick==20) pk_ofx+=1;
          }
          // With pk_tick frozen at 20, the image keeps sliding 40 px per frame until it leaves the
          // screen.
          if(pk_ofx<Consts.SCREEN_WIDTH&&pk_tick==20){
            pk_ofx+=40;
          }
         menu512_16Image.drawImage(g,"fight.png", pk_ofx, y, 0);

        }
        
    }
    else if(pkbgeginIndex==2){
      if(shijieBossState == 0){
        g.setColor(0xAA000000);
        g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        g.setColor(0xffffff);
        g.setFont(L9GameUtil.fontLarge);

        g.drawString("距开始还剩余"+shijieBossMinite+"秒", (Consts.SCREEN_WIDTH -
                    L9GameUtil.fontLarge.stringWidth("距开始还剩余"+shijieBossMinite+
                    "秒")) >> 1, ((Consts.SCREEN_HEIGHT - L9GameUtil.fontLarge.getHeight()) >> 1) - 100, 0);
        g.setFont(L9GameUtil.font1);
      }
    }
  }

  public void paintMenuPkBegin_de(Graphics g) {
	  if (menuTempState == 0) {
              int maxTimer=25;
		  menuTempStateTick++;
              if(menuTempStateTick<=(maxTimer+2)){
                int moveDis=L9Consts.SCREEN_WIDTH>>1;
                // Each tick the image covers half of the remaining distance to screen centre:
                // offset = half - half/2^tick. With half = 240, tick 1 gives 120, tick 2 gives
                // 180, tick 3 gives 210. Integer division reaches 0 well before tick 27, so offset
                // settles at exactly half.
                int offset=moveDis-(moveDis/(0x0001<<menuTempStateTick));
                int w=menu512_16Image.getData("fight.png").getWidth();
                int i=L9GameUtil.FONT_HEIGHT+L9GameUtil.FONT_VERTICAL_INTERVAL;
                int x=offset-(w>>1);
                int y=(L9Consts.SCREEN_HEIGHT-menu512_16Image.getData("fight.png").getHeight())>>1;
                // From tick 25 a second ease starts from the centre toward past the right edge. At
                // tick 25 the shift is 0, so the offset is 0 and the image stays centred. At tick
                // 27 it has moved 3/4 of (SCREEN_WIDTH+w)/2.
                if(menuTempStateTick>=maxTimer){
                  moveDis=(L9Consts.SCREEN_WIDTH+w)>>1;
                  offset=moveDis-(moveDis/(0x0001<<(menuTempStateTick-maxTimer)));
                  x=(L9Consts.SCREEN_WIDTH>>1)+offset-(w>>1);
                }
                g.setClip(0,0,Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);
                // This cancels the -(w>>1) above, so x is used as the left edge with anchor 0.
                x+=w>>1;
                menu512_16Image.drawImage(g,"fight.png", x, y, 0);

              }
	  }
  }

  //  *pkResult=0 胜利 =1 失败
public void initMenuPkFinish(){
    m_nTempSelect = 0;

    GameManager.mainMenuImgs[20] = L9System.getImage("denglu/dl_jstx"
        + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
    GameManager.mainMenuImgs[21] = L9System.getImage("denglu/dl_fstx"
        + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
    GameManager.mainMenuImgs[22] = L9System.getImage("denglu/dl_qstx"
        + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);

    menuImg[46]=L9System.getImage("pk_0"+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked,0,0,false);
    menuImg[47]=L9System.getImage("pk_1"+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked,0,0,false);
    menuImg[48]=L9System.getImage("pk_2"+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked,0,0,false);
    menuImg[49]=L9System.getImage("pk_3"+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked,0,0,false);

    // pkResult 2 starts the tick at 39, past the flash and KO window (ticks 1 to 38), so neither
    // the black background nor KO is shown.
    if(pkResult == 2) menuTempStateTick=39;
    else
      L9Map.setBlackBg(true);

    
    // Each loader is guarded by null, so images are built only once across entries. A failed load
    // is swallowed and leaves its field null.
    try{
      if(menu512_10Image==null) menu512_10Image=new mImage(Image.createImage("menu/newui/512_10.png"),"/menu/newui/512_10.json");
    }
    catch(Exception ex){
    }


    try{
      if(menu512_6Image==null) menu512_6Image=new mImage(Image.createImage("menu/newui/512_6.png"),"/menu/newui/512_6.json");
      if(menu512_10Image==null) menu512_10Image=new mImage(Image.createImage("menu/newui/512_10.png"),"/menu/newui/512_10.json");
      if(menu512_11Image==null) menu512_11Image=new mImage(Image.createImage("menu/newui/512_11.png"),"/menu/newui/512_11.json");
      if(menu512_16Image==null) menu512_16Image=new mImage(Image.createImage("menu/newui/512_16.png"),"/menu/newui/512_16.json");
    }
    catch(Exception ex){
    }

}

/**
 * Clears the result data so the next fight starts from zero values and null name lists.
 */
public void closeMenuPkFinish(){
    menuImg[46]=null;
    menuImg[47]=null;
    menuImg[48]=null;
    menuImg[49]=null;
    pkResult=0;
    pkNameWin=null;
    pkNameLose=null;
    pkResultMoney=0;
    pkfinish_jinbi=0;
    pkfinish_jingyan=0;
    pkfinish_rongyu=0;

    L9System.cleanImage(GameManager.mainMenuImgs[20]);
    L9System.cleanImage(GameManager.mainMenuImgs[21]);
    L9System.cleanImage(GameManager.mainMenuImgs[22]);
    L9System.cleanImage(GameManager.mainMenuImgs[23]);
    GameManager.mainMenuImgs[20] = null;
    GameManager.mainMenuImgs[21] = null;
    GameManager.mainMenuImgs[22] = null;
    GameManager.mainMenuImgs[23] = null;

}
public void updateMenuPkFinish() {
    if (menuTempState == 0) {
      menuTempStateTick++;

      // Ticks 1 to 9 alternate the background between white (even ticks) and red (odd ticks) every
      // frame.
      if (menuTempStateTick < 10) {
        if ((menuTempStateTick & 0x01) == 0) {
          L9Map.changeBlackBgColor(0x00ffffff);
        }
        else {
          L9Map.changeBlackBgColor(0x00ff0000);
        }
      }
      else if (menuTempStateTick == 10) {
        L9Map.setBlackBg(false);
        L9Map.bgShakeXYOnce(8,true);
      }
      else if (menuTempStateTick == 20) {
        L9Map.bgShakeXYOnce(8,true);
      }

      // At tick 20 script updates resume and object updates are slowed, matching the full KO drawn
      // from tick 20 in the paint method.
      if(menuTempStateTick==20){
        GameManager.pkIsFinishPauseUpdate=false;//暂停脚本用于显示KO 
        L9Map.slowDownObjUpdate(3, 20);
      }
      // Setting state 2 here means the offer is made only once per result screen.
      if (menuTempStateTick > 90 && pkGotHead > 0) {
        createYesNoDialog("恭喜您获得了对方的人头，只需10钻石就可将对方人头在全服中公示", "是否悬挂？");
        menuTempState = 2;
      }
    }
    else if (menuTempState == 1) {

    }
    else if (menuTempState == 2) {
      // Message 176 carries 1 to accept the offer and 0 otherwise. Declining, or not having enough
      // money, falls through to the 0 message. The return after the 1 message stops a second send.
      if (getDialogState() == 0) {
        if (getDialogSelect() == 0) {
          if (GameManager.MONEY >= 100) {
            ByteBuffer msg = GameManager.createMessage(176);
            msg.writeByte(1);
            L9GameUtil.debug("finishPkGame176");
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
            menuTempState = 1;
            return;
          }
          else {
            GameManager.initViewInfoTip("金币不足，请充值");
          }
        }
        ByteBuffer msg = GameManager.createMessage(176);
        msg.writeByte(0);
        L9GameUtil.debug("finishPkGame176");
        GameManager.client.sendIndexAdd(msg);
        GameManager.showWaitDialog();
        menuTempState = 1;
      }
    }
}

  /**
   * Paint timeline by tick: 10 to 19 show the left half of KO, 20 to 38 the full KO, 40 to 43 a
   * bar growing 10, 50, 100 then 180 px high, 44 onward the full panel, and 45 onward its
   * contents.
   */
  public void paintMenuPkFinish(Graphics g) {
        int containerWidth = 700;
        int containterHeight=300;
        int starpx = (Consts.SCREEN_WIDTH - containerWidth) >> 1;
        int starpy = (Consts.SCREEN_HEIGHT - containterHeight) >> 1;
        int offH=0;
        int ofh=30;

        g.setClip(0, 0, Consts.SCREEN_WIDTH,
                  Consts.SCREEN_HEIGHT);

        //ko
        if (menuTempStateTick >= 10&& menuTempStateTick < 39) {
                  menu512_16Image.drawRegion(g,"ko.png",0,0,151,134,0, (Consts.SCREEN_WIDTH-302)>>1,(Consts.SCREEN_HEIGHT-134)>>1,0);
                  if(menuTempStateTick>=20)
                  menu512_16Image.drawRegion(g,"ko.png",0,0,302,134,0, (Consts.SCREEN_WIDTH-302)>>1,(Consts.SCREEN_HEIGHT-134)>>1,0);
        }
        //bg ko
        if (menuTempStateTick == 40) {
              g.setColor(0xAA000000);
              g.fillRect(0, ((Consts.SCREEN_HEIGHT - 10) >> 1), containerWidth, 10);
        }
        else if (menuTempStateTick == 41) {
              g.setColor(0xAA000000);
              g.fillRect(0, ((Consts.SCREEN_HEIGHT - 50) >> 1), containerWidth, 50);
        }
        else if (menuTempStateTick == 42) {
              g.setColor(0xAA000000);
              g.fillRect(0, ((Consts.SCREEN_HEIGHT - 100) >> 1), containerWidth, 100);
        }
        else if (menuTempStateTick == 43) {
              g.setColor(0xAA000000);
              g.fillRect(0, ((Consts.SCREEN_HEIGHT - 180) >> 1), containerWidth, 180);
        }
        else if (menuTempStateTick >= 44) {
            g.setColor(0xAA000000);
            g.fillRect(starpx, starpy, containerWidth, containterHeight);
            Menu.drawHorizonTalk(g,thisobj.menu512_17Image,"ck_bian1.png",containerWidth,
                                   thisobj.menu512_17Image, "ck_bian2_3.png", containterHeight,
                                   thisobj.menu512_17Image, "ck_shanghb.png", starpx, starpy);   
        }
        if(menuTempStateTick>=45){
          int imgw = menu512_10Image.getData("fb_huabian.png").getWidth();
          imgw=imgw*2;
          g.setColor(0x00ffffff);
          g.drawLine((Consts.SCREEN_WIDTH-imgw)>>1,((Consts.SCREEN_HEIGHT-300)>>1)+60,((Consts.SCREEN_WIDTH-imgw)>>1)+imgw,((Consts.SCREEN_HEIGHT-300)>>1)+60);

          g.drawString("结算",(Consts.SCREEN_WIDTH/2),((Consts.SCREEN_HEIGHT-300)>>1)+25, 0 | 0x10 | 0x01);

          g.drawLine((Consts.SCREEN_WIDTH-imgw)>>1,((Consts.SCREEN_HEIGHT-300)>>1)+220,((Consts.SCREEN_WIDTH-imgw)>>1)+imgw,((Consts.SCREEN_HEIGHT-300)>>1)+220);

          if(pkResult==1){
              menu512_16Image.drawImage(g, "zrjj_shibai.png", 600, ((Consts.SCREEN_HEIGHT-300)>>-29), 0);
          }else{
              menu512_16Image.drawImage(g, "zrjj_shengli.png", 600, ((Consts.SCREEN_HEIGHT-300)>>-29), 0);
          }

          // Indexes 20 to 22 are the portraits loaded in initMenuPkFinish, so JOB is expected in 0
          // to 2.
          g.drawImage(GameManager.mainMenuImgs[GameManager.JOB + 20], 0, 30, 0);

          g.setColor(0x00ffffff);

          menu512_6Image.drawImage(g,"fb_huodejlzi.png", 260, ((Consts.SCREEN_HEIGHT-300)>>1)+70, 0);
          
          // Each shown reward takes the next 30-px row. The first row adds offH unscaled, which is
          // still 0 at that point.
          if(pkfinish_jingyan>0){
            g.drawString("获得经验: " + pkfinish_jingyan, 300, ((Consts.SCREEN_HEIGHT-300)>>1)+120+offH, 0);
            offH += 1;
          }

          if(pkfinish_jinbi!=0)
          {
            g.drawString("获得金币: " + pkfinish_jinbi, 300, ((Consts.SCREEN_HEIGHT-300)>>1)+120+(offH*ofh), 0);
            offH += 1;
          }

          if(pkfinish_rongyu>0){
            g.drawString("获得荣誉: " + pkfinish_rongyu, 300, ((Consts.SCREEN_HEIGHT-300)>>1)+120+(offH*ofh), 0);
            offH += 1;
          }

          // Closing sends 176 with 0, the same reply as declining the offer, and waits in state 1.
          if (menu512_11Image.drawJnmoButton(g,"fb_heian.png","关闭", (Consts.SCREEN_WIDTH-110)>>1,((Consts.SCREEN_HEIGHT-300)>>1)+236, true,3) == 1) {
            ByteBuffer msg = GameManager.createMessage(176);
            msg.writeByte(0);
            L9GameUtil.debug("finishPkGame176");
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
            menuTempState = 1;
          }       
                
       
        }
        drawDialog(g);
}

public void initMenuQuickChat() {
		m_nTempSelect = 0;
	}


	public void closeMenuQuickChat() {
	}


	/**
	 * State 0 is browsing, state 1 waits on the action dialog, and state 2 waits on the detail
	 * dialog.
	 */
	public void updateMenuQuickChat() {
		if (menuTempState == 0) {
      if (!GameManager.is_keyCommandOk()) {
        GameManager.is_keyCommandCancel();
      }
    }
    else if (menuTempState == 1) {
      if (getDialogState() == 0) {
        if (getDialogSelect() != -1) {
          Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
          // Choice 0 sends message 45 with the selected bag's id. Choice 1 opens the detail
          // dialog.
          if (m_nDialogReturnSelect == 0) {
            ByteBuffer msg = GameManager.createMessage(45);
            msg.writeByte(0);
            msg.writeInt(bag.id);
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
            menuTempState = 0;
          }
          else if (m_nDialogReturnSelect == 1) {
            createInfoDialog("详细情况");
            menuTempState = 2;
          }
        }else {
        	 changeTempState(0);
        }
      }
    }
    else if (menuTempState == 2) {
      if (getDialogState() == 0) {
        changeTempState(0);
      }
    }
	}


	public void paintMenuQuickChat(Graphics g) {
		 int containerWidth = 240;
		    int containterHeight=320;
		    int starpx = (Consts.SCREEN_WIDTH - containerWidth) >> 1;
		    int starpy = (Consts.SCREEN_HEIGHT - containterHeight) >> 1;

		    int tmpX;
		    int tmpY;
		    int tmpW;
		    int tmpH;

		    g.setClip(0, 0, Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);

		    drawMenuFrame(g, starpx, starpy, containerWidth, containterHeight);
		    //世界描述块
		    tmpX= starpx +8;
		    tmpY= starpy + 8;
		    tmpW=containerWidth-16;
		    tmpH=25;
		    Menu.fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
		    g.setColor(0x00ffffff);
		    String name = "世界地图";
		    g.drawString(name, tmpX + (tmpW / 2), MENU_STRINGFRAME_FONTHEIGHT_OFFSET+ tmpY, 0 | 0x10 | 0x01);

		    tmpY =tmpY+33;
		    tmpY=tmpY+20;
		    
		    //图片
		    g.setClip(0, 0, Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);
		    // Centres the map image within the inner width.
		    tmpX = tmpX+((tmpW-Menu.worldAreaMapImg.getWidth())>>1);
		    g.drawImage(Menu.worldAreaMapImg,tmpX , tmpY, 0 | 0x10 | 0x04 );
		    g.setColor(0x00000000);
		    g.drawRect(tmpX, tmpY, Menu.worldAreaMapImg.getWidth(), Menu.worldAreaMapImg.getHeight());
		   
		    if (menuTempState != 0) {
		      drawDialog(g);
		    }
	}

public void initMenuFamily(){
    System.out.println("Menu.initMenuFamily()----------");
    main.familyCompent=new LabelCompent(20, 10, this.menu512Image, "biaotianbtn.png", this.menu512_6Image, "gh_zuoan.png", 7, 7);
    main.familyCompent.setOffH(45);
    main.familyCompent.setWORD_NUM(7);
    main.familyCompent.setIndex(0);
    main.familyCompent.setListener(familyLabelListener);
    System.out.println("初始化faimilyCompenmt..................................");

    this.isSelectWord=true;

    // Screen height minus a 25-px header and a 30-px footer, divided into 25-px rows. For example,
    // height 480 gives 425/25 = 17 messages.
    int tmpH = Consts.SCREEN_HEIGHT - 25 - 30;
    MSGLIST_INSCREEN=(byte)(tmpH/25);

    common_ListFrame.reset();

    tempListFrame.reset();
    createfamily_index=0;
    createfamilyboard=0;
    createfamilyflag_index=0;
    createfamilyboardflag_index=0;
    serverGongGaoStrings=null;
    tempGongGaoStrings=null;
    tempGongGao="";
    showMyFamilyMemberDetail=false;

    System.out.println("familyId ="+familyId);

    // familyId 0 means no family yet, so message 151 is sent. Otherwise the family info is
    // requested with message 108 and tab 1 is preselected.
    if(familyId==0){
      ByteBuffer msg = GameManager.createMessage(151);
      msg.writeByte(0);
      GameManager.client.sendIndexAdd(msg);
      GameManager.showWaitDialog();
    }
    else{
      common_ListFrame.reset();
      ByteBuffer msg = GameManager.createMessage(108);
      GameManager.client.sendIndexAdd(msg);
      GameManager.showWaitDialog();

      main.familyCompent.setIndex(1, true);
    }

    maxFamilyResource=5000;
    familyRank=1;

    // The tick starts at 10 when the family menu opens.
    menuTempStateTick=10;
  }

/**
 * Input state is reset so the next family menu opens with empty name and notice fields.
 */
public void closeMenuFamily(){
    s_familyNameInput.reset();

    this.input_familyNameIndex=0;
    this.input_familyGongGaoIndex=0;

    System.out.println("Menu.closeMenuFamily()11111111111111111111111111111111");
  }

}
