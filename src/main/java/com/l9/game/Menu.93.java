package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.StringInput;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	//==================公会==================================
	  public static byte familyLv; //公会等级
      public static int familyResource; //公会资源
      public static String familyNameDefault; //公会名字
      public static int familyYourContribute; //你的贡献
      public static int familyRank; //公会排名
      public static int familyMemberNum; //公会成员人数
      public static String familyGongGao; //公会公告
      public static StringInput s_familyNameInput; //公会名字
      public static StringInput s_familyGongGaoInput; //公告
      public static UiBasicFrame common_ListFrame;
      public static int familyId;
    //==================公会==================================
      DayTask[] dayTasks4;
  	  DayTask[] dayTasks5;
  	  public int selectforrmb;
  	  public Bag rmbSelectbag;
  	  public static byte GHSHOPLEVEL;//公会商店等级
  	  public boolean showMyFamilyMemberDetail;
  	  public int createfamilyboard;//公告编辑框
  	  public int createfamily_index;//公会编辑框
  	  public String tempGongGao;
  	  public int input_familyNameIndex;//0为不选中，1为选中
  	  public int input_familyGongGaoIndex; //0为不选中，1为选中
  	  public static UiItemFrame[] tempItemFrame=new UiItemFrame[3];
  	  public String[] serverGongGaoStrings;
  	  public String[] tempGongGaoStrings;
  	  

  	  private boolean bSplitGongGao;
      
	public static GameManager main = null;
	public static User user = null;
	
	public static byte menuTempState;
	
	//=================家族界面===============================================================================
	//公会
	public static Image[] menuImg = new Image[250];
	
	
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_4Image;
	public mImage menu512_5Image;
	public mImage menu512_6Image;
	public mImage menu512_7Image;
	public mImage menu512_9Image;
	public mImage menu512_12Image;
	public mImage menu512_13Image;
	public mImage menu512_14Image;

	//=================家族界面===============================================================================
	
    public void paintMenuFamilyNew(Graphics g){
  	  cls(g);
  	  if(main.familyCompent!=null){
			main.familyCompent.draw(g);
		}
  	  // The null check above guards only the draw call; getIndex() here dereferences familyCompent
  	  // unconditionally, so the component must be set before this paint runs.
  	  if(main.familyCompent.getIndex()==0){
  		  if(familyId==0){
  		      //绘制大白框
  		      drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45, 67, 706);
				// Returns before the bottom menu and dialog are drawn, so until the family list
				// finishes loading only the white frame is shown on this tab.
				if (!common_ListFrame.initFamilyFinish()) {
					System.out.println("Menu.paintMenuFamilyNew()---");
					return;
				}
  			  if(common_ListFrame.isFamilyNull()){
  				  g.setColor(0xffffff);
				  drawStrCenterFont2(g, "没有公会", 0, L9Consts.SCREEN_HEIGHT / 2, L9Consts.SCREEN_WIDTH, 0);
  			  }else{
  				  common_ListFrame.getSelectID();
  				  common_ListFrame.paintWorldFamily(g, 55, common_ListFrame.getRmblistY_init(), 688);
  			  }
  			// Button ids are polled every frame: a result of 1 means the button was activated this
  			// frame, so each branch below acts once per press.
  			int createid = menu512Image.drawJnmoButton(g, "anniu001.png", "创建公会",
					L9Consts.SCREEN_WIDTH / 2 - 60, L9Consts.SCREEN_HEIGHT - 90, true, 2);
  	 		if(createid == 1)
  	 		{
  	 			createfamily_index = 1;
  	 			familyNameDefault = "";
  	 		}
	  		  // createfamily_index acts as a flag for the create-family popup; it stays open
	  		  // across frames until create, cancel or close resets it to 0.
	  		  if(createfamily_index==1){
	  			int innerX = L9Consts.SCREEN_WIDTH / 5;
	  			int innerY = L9Consts.SCREEN_HEIGHT / 5;
	 			drawTitleWithWord(g, menu512_12Image, "sx_biaotidi.png", menu512_6Image, "gh_chuangjiangh.png", innerX, innerY, 360);
	 			int innercloseid = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", "", innerX + 400 - 38, innerY + 5, true, 2);
	 			if (innercloseid == 1)
	 			{
	 				createfamily_index = 0;
	 				familyNameDefault = "";
	 			}
	 			drawHorizonBar_jnmo(g, menu512_7Image, "gh_chuangjiandi.png", innerX, innerY + 50);
	 			menu512_6Image.drawRegion(g, "gh_cjgh.png", 0,0, 78, 20, 0, innerX + 70, innerY + 80, 0);
	 			menu512_13Image.drawImage(g, "gh_chuangjianwzdi.png", innerX + 180, innerY +78, 0);

	 			s_familyNameInput.paint(g, innerX + 180, innerY + 70, 150, 34, input_familyNameIndex == 1);
	 			// Tapping the name box gives it focus and simulates a key press; the box only
	 			// accepts text while input_familyNameIndex is 1.
	 			if (GameManager.is_pointerPressAndReleased(innerX + 180, innerY + 70, 150, 42)) {
					input_familyNameIndex = 1;
					GameManager.key_simulate_g_press(1048576);
					System.out.println("3333333333333");
				}
				if (input_familyNameIndex == 1) {
					s_familyNameInput.update();
				}
				// Re-read every frame so the button below always validates the current, trimmed
				// text; a name of only spaces counts as empty.
				familyNameDefault = s_familyNameInput.getValue().trim();
				g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				L9GameUtil.drawMyString(g, "公会名字1-6字符", innerX + 190, innerY + 120, 0, 0, 0xffffff, 0);
				g.drawLine(innerX + 30, innerY + 150, innerX + 360, innerY + 150);
				menu512_6Image.drawRegion(g, "gh_cjgh.png", 0,20, 78, 20, 0, innerX + 50, innerY + 160, 0);
				g.drawString("玩家等级超过15级", innerX + 190, innerY + 160, 20);
				g.drawString("钻石200", innerX + 190, innerY + 180, 20);
				int chuangjianid = menu512Image.drawJnmoButton(g, "anniu001.png", "创建", innerX + 60, innerY + 250, true, 2);
				if (chuangjianid == 1) {
					// Only the empty name and the level 15 rule are checked here; the 1-6
					// character limit and diamond cost shown above are left to the server.
					if (familyNameDefault == null|| familyNameDefault.length() == 0) {
						GameManager.initViewInfoTip("请输入公会名字");
					} else if (L9Map.player_obj.lv < 15) {
						GameManager.initViewInfoTip("等级不够,无法创建公会");
					} else {
						//关闭ui面板
						input_familyNameIndex = 0;
						createfamily_index = 0;
						//发送公会名字到服务器
						ByteBuffer msg = GameManager.createMessage(116);
						msg.writeUTF(familyNameDefault);
						GameManager.client.sendIndexAdd(msg);
						
						GameManager.showWaitDialog();
					}
				}
				int quxiaoid = menu512Image.drawJnmoButton(g, "anniu001.png", "取消", innerX + 230, innerY + 250,true, 2);
				if (quxiaoid == 1){
					input_familyNameIndex = 0;
					createfamily_index = 0;
					familyNameDefault = "";
				}
	  		}
  		  } 
  	  }else if(main.familyCompent.getIndex()==1){
  		  if(familyId==0){

  		  }else{
	 			int drawx1 = 200;
	 			int drawy1 = 30;
	  		  drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45, 67, 706);
	  		  g.setColor(0x1E1E1E);
	  		  g.fillRoundRect(50, 72, 694, 318, 8, 8);
	  		  					g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
					g.setFont(L9GameUtil.font2);
					g.setColor(0xffffff);
		 			g.drawString("公会名字:"+familyNameDefault, 72+50, 90, 0);
		 			g.drawString("公会人数:"+familyMemberNum, 397, 90, 0);
		 			g.drawString("公会排名:"+familyRank, 72+50, 90+30, 0);
		 			g.drawString("公会等级:"+familyLv, 397, 90+30, 0);
		 			g.drawString("公会资源:"+familyResource, 72+50, 90+30+30, 0);
		 			
					g.drawLine(80, 180, 700, 180);
		 			g.drawString("公告:", 80+10, 180+10, 0);	
		 			if(familyGongGao!=null&&familyGongGao.length()>0){
		 				// serverGongGaoStrings must already be split elsewhere; a single line is
		 				// centred in a 390 wide box, further lines are shifted 25 left and stacked
		 				// FONT_HEIGHT+3 apart from y 210.
		 				if(serverGongGaoStrings!=null){
							for (int i = 0; i < serverGongGaoStrings.length; i++) 
							{
								if (serverGongGaoStrings.length == 1) 
									drawStrCenter(g, serverGongGaoStrings[i], drawx1, 210, 390, 0xffffff);
								else
									g.drawString(serverGongGaoStrings[i],drawx1 + (i == 0 ? 0 : -25), (L9GameUtil.FONT_HEIGHT+ 3) * i + 210, 0);
							}
		 				}
		 			}else{
		 				g.drawString("当前没有公告", 350, 220, 0);
		 			}
		 		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		 		drawHorizonBar_jnmo(g, menu512_3Image, "gh_kuangzhongxian.png", 45, 270, 706);
		 		int draw2x = drawx1 + 30;
		 		int draw2y = drawy1 + 255;
		 		drawOnePicButton(g, menu512_2Image, "tubiao.png", "", 100, 290);
		 		String playername="";
		 		int playerlv=-1;
		 		int playerfamilyjob=-1;
		 		int playerjob=-1;
		  		// Scans the member list for the local player's own entry to show name, level,
		  		// family job and class; the -1 and empty defaults hide those rows when the player
		  		// is not found.
		  		for (int i = 0; i < common_ListFrame.getUserNumber(); i++) {
					User user = common_ListFrame.getSelectUser(i);
					if(user==null)
						continue;
					if(user.uid==L9Map.player_obj.uid){
						 playername=user.name;
					     playerlv=user.lv;
					     playerfamilyjob=user.familyJob;
					     playerjob=user.job;
					     break;
					}
		  		}	
		  		if(playerjob==0){
		  	  		menu512_9Image.drawImage(g, "gh_role.png",110,300,0);
		  		}else if(playerjob==1){
		  	  		menu512_9Image.drawImage(g, "role2.png",110,300,0);
		  		}else if(playerjob==2){
		  	  		menu512_9Image.drawImage(g, "gh_role3.png",110,300,0);
		  		}
		  		if(!playername.equals("")){
		  			g.drawString("玩家名字："+playername, draw2x, draw2y, 0);
		  		}
		  		if(playerlv!=-1){
		  			g.drawString("等级："+playerlv, 490, draw2y, 0);
		  		}
		  		if(playerfamilyjob!=-1){
		  			// playerfamilyjob indexes Consts.STRING_FAMILYJOB directly, so the server
		  			// value must stay within that array.
		  			g.drawString("公会职务:"+Consts.STRING_FAMILYJOB[playerfamilyjob], draw2x, draw2y+30, 0);
		  		}
		 		g.drawString("我的贡献:"+familyYourContribute, draw2x, draw2y+60, 0);
		  		g.setFont(L9GameUtil.font1);
		  		//发布公告
				int id1 = menu512Image.drawJnmoButton(g, "anniu001.png", "发布公告", 430, 390, true, 2);
				if (id1 == 1) {
					createfamilyboard = 1;
					// Clearing bSplitGongGao makes the next non-empty input be split into lines
					// again.
					bSplitGongGao=false;
					s_familyGongGaoInput.reset();
				}
				//发布公告面板
				 if(createfamilyboard==1){
					 // draw2x and draw2y are shifted only for the popup and restored at its end,
					 // so the rows after it keep their original positions.
					 draw2x=draw2x-100;
					 draw2y=draw2y+30;
					 drawTitleWithWord(g, menu512_12Image, "sx_biaotidi.png", menu512_5Image, "gh_gonggaozi.png", 180, 65, 360);
						int innercloseid = menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", "", 542, 70, true, 2);
						if (innercloseid == 1)
						{
							createfamilyboard = 0;
							tempGongGao = "";
							s_familyGongGaoInput.reset();
						}
						//绘制输入框
						drawHorizonBar_jnmo(g, menu512_7Image, "gh_chuangjiandi.png", 180, 115);
						if (GameManager.is_pointerPressAndReleased(185, 110, 390, 220)) {
							input_familyGongGaoIndex = 1;
							GameManager.key_simulate_g_press(1048576);
						}
						if (input_familyGongGaoIndex == 1) {
							s_familyGongGaoInput.update();
						}
						tempGongGao = s_familyGongGaoInput.getValue().trim();
						// The notice is split into 350 pixel wide lines only once per edit
						// session; text typed after the first split is sent as typed but still
						// shown with the earlier line split.
						if (!tempGongGao.equals("") && !bSplitGongGao) {
							tempGongGaoStrings = L9GameUtil.splitString(tempGongGao, L9GameUtil.font1,350);
							bSplitGongGao = true;
						}
			 			// tempGongGao is never null here because trim() produced it; the length
			 			// check is what selects the placeholder text.
			 			if(tempGongGao!=null&&tempGongGao.length()>0){
								for (int i = 0; i < tempGongGaoStrings.length; i++){
									if (tempGongGaoStrings.length == 1) 
										drawStrCenter(g, tempGongGaoStrings[i], 180, 215, 390, 0xffffff);
									else
										g.drawString(tempGongGaoStrings[i],130+90+(i == 0 ? 0 : -25), (L9GameUtil.FONT_HEIGHT+ 3) * i + 185, 0);
									
								}
			 			}else{
			 				g.drawString("点击输入公告", 330, 215, 0);
			 			}
						g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
			 			int fabuid = menu512Image.drawJnmoButton(g, "anniu001.png", "发布",330, draw2y, true, 2);
						if (fabuid == 1) {
							System.out.println("r4444");
							if(tempGongGao!=null&&tempGongGao.length()>0){
								//发送公告到服务器
								ByteBuffer msg = GameManager.createMessage(110);
								msg.writeUTF(tempGongGao);
								GameManager.client.sendIndexAdd(msg);
								
								GameManager.showWaitDialog();
							}	
						}
						draw2x=draw2x+100;
						draw2y=draw2y-30;
				 }
			
		 		// Family job 1 gets the disband button and every other job the leave button;
		 		// menuTempState 101 or 100 tells the yes/no dialog which action to confirm.
		 		if(playerfamilyjob==1){
		 			//解散公会
		 			int id3 = menu512Image.drawJnmoButton(g, "anniu001.png", "解散公会", 560, 390, true, 2);
		 			if (id3 == 1)
		 			{
		 				menuTempState=101;
		 				createYesNoDialog("警告", "确定要解散公会吗？");
		 			}
		 		}else{
		 			//退出公会
		 			int id2 = menu512Image.drawJnmoButton(g, "anniu001.png", "退出公会", 570, 390, true, 2);
		 			if (id2 == 1)
		 			{
		 				menuTempState=100;
		 				createYesNoDialog("警告", "确定要离开公会吗？");
		 			}
		 		}
		 		drawDialog(g);
  		  }
		}else if(main.familyCompent.getIndex()==2){
  		  if(familyId==0){
  			  
  		  }else{
  			// Returns before the bottom menu is drawn until the member list is loaded.
  			if(!common_ListFrame.initUserFinish()){
  				return;
  			}
  		  //绘制大白框
		  drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45, 67, 706);
			common_ListFrame.paintFamilyMemeber(g, 55, common_ListFrame.getRmblistY_init(), 688);
			if (showMyFamilyMemberDetail) {
				drawsubMyFamilyMember(g, common_ListFrame.getDetail_x(),common_ListFrame.getDetail_y());
			}
  		  }
		}else if(main.familyCompent.getIndex()==3){
  		  if(familyId==0){

  		  }else{
  			//绘制活动介绍框
  			int topx=48;
  			int topy=89;
  			int bomx=24;
  			int bomy=314;
  			int w1=Consts.SCREEN_WIDTH-2*topx;
  			drawHorizonBar_bobo1(g, menuImg[222], topx, topy);
  		    //绘制时间活动列表
			drawRmbList_ghhd(g, dayTasks4, topx+20, topy+20);
  			//绘制底部按钮
  			drawDTBottom(g, bomx, bomy);
  			int qianwang2 = menu512_9Image.drawJnmoButton(g, "anniu002.png", "", 623, 353, true, 3);
  			if (qianwang2 == 1)
			{
				// Message 192 with sub type 2 requests the selected family event; the selection
				// index is written as one byte, so it must stay below 128.
				ByteBuffer msg1 = GameManager.createMessage(192);				
				msg1.writeByte(2);	
				msg1.writeByte(selectforrmb);//确定序号
                GameManager.client.sendIndexAdd(msg1);
                GameManager.showWaitDialog();
			}
  			// Centres the label on the first of three frames in anniu002.png: (button width / 3 -
  			// label width) / 2 horizontally and (button height - label height) / 2 vertically; in
  			// Java the shift binds looser than the minus, so the difference is halved.
  			menu512_9Image.drawImage(g, "yd_qianwangzi.png", 623+(menu512_9Image.getData("anniu002.png").getWidth()/3-menu512_9Image.getData("yd_qianwangzi.png").getWidth()>>1),353+(menu512_9Image.getData("anniu002.png").getHeight()-menu512_9Image.getData("yd_qianwangzi.png").getHeight()>>1), 0);
  			
			// selectforrmb must stay below dayTasks4.length, since only the lower bound is
			// checked.
			if (dayTasks4 != null &&dayTasks4.length>0&& selectforrmb>-1)
			{
				g.setColor(0xFFFFFF);
				g.setFont(L9GameUtil.font1);
				g.drawString(dayTasks4[selectforrmb].name, topx,topy+235, 0);
				for (int i = 0; i < dayTasks4[selectforrmb].desStrings.length; i++)
					GameManager.drawColorString(g, dayTasks4[selectforrmb].desStrings[i], topx,topy+260+(L9GameUtil.FONT_HEIGHT) * i, 0, true);
			}
  		  }
		}else if(main.familyCompent.getIndex()==4){
  		  if(familyId==0){

  		  }else{
  			if(dayTasks5==null){
  				return;
  			}
  			int topx=48;
  			int topx1=48;
  			int topy1=58;
  			int bomx1=24;
  			int bomy1=314;
  			int w1=Consts.SCREEN_WIDTH-2*topx1-20;
  			drawHorizonBar_bobo1(g, menuImg[221], topx1, topy1);
  			drawHorizonBar_jnmo(g, menu512_5Image, "yd_huodong1di.png", 53, 275, w1-10);
  			drawRmbList_ghkj(g, dayTasks5, topx+20, topy1+21);
  			//绘制经验条
			g.setColor(0);
			g.fillRect(topx+20-1,285,w1-90,14);
			int kx = 62 + 5 + menu512_9Image.getData("yd_huoyueduzi.png").getWidth();
			// Bar width is min(exp, upExp) / upExp of (w1-90); for example exp 50, upExp 200 and
			// w1-90 = 600 give 150. upExp must not be 0, and selectforrmb is used here before the
			// range check further down.
			drawHorizonBar(g, menu512_9Image, "yd_exp.png", 67, 285, (int)((dayTasks5[selectforrmb].exp >= dayTasks5[selectforrmb].upExp  ? dayTasks5[selectforrmb].upExp : dayTasks5[selectforrmb].exp) * (100.0f * (w1-90)) / dayTasks5[selectforrmb].upExp / 100.0f));					
			int gongxian = menu512_9Image.drawJnmoButton(g, "anniu002.png", "捐 献", 668, 274, true, 3);
			if (gongxian == 1)
			{
				// The temp state is set to 108 first so the quantity dialog's result is routed to
				// the donation.
				changeTempState(108);
				// The donation uses item 40008022 from the bag; the dialog's maximum is the amount
				// the player holds.
				Bag bag = GameManager.getItemPackBagByItemId(40008022);
				if (bag == null)
					createInfoDialog("背包里没有魔燿石");
				else
				{											
					int moneyType = bag.moneyType;
					int max = bag.amout;
					createItemSaleBuyDialog(4, bag.getName(), bag.itemImageId, max, moneyType, -1);						}
			}
			GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, 112, 284, new StringBuilder().append(dayTasks5[selectforrmb].exp).toString(), -1);
			GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, 112, 284, "/", 1);
			GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, 122, 284, new StringBuilder().append(dayTasks5[selectforrmb].upExp).toString(), 1);
			
			drawDTBottom(g, bomx1, bomy1);
			int shengji = menu512_9Image.drawJnmoButton(g, "anniu002.png", "升 级", 623, 353, true, 3);
  			if (shengji == 1)
			{
				// Sub type 6 of message 192 asks to upgrade the selected building.
				ByteBuffer msg2 = GameManager.createMessage(192);				
				msg2.writeByte(6);	
				msg2.writeByte(selectforrmb);//确定序号
                GameManager.client.sendIndexAdd(msg2);
                GameManager.showWaitDialog();
			}
  			
			if (dayTasks5 != null && dayTasks5.length>0&& selectforrmb>-1)
			{
				g.setColor(0xFFFFFF);
				g.setFont(L9GameUtil.font1);
				g.drawString(dayTasks5[selectforrmb].name, topx,324, 0);
				GameManager.drawColorString(g, dayTasks5[selectforrmb].description, topx,353, 0, true);
			}
  		  }
		}else if(main.familyCompent.getIndex()==5){
			if(familyId==0){

	  		  }else{
	  			int topx=48;
	  			int topy=58;
	  			int bomx=24;
	  			int bomy=314;
	  			int w1=Consts.SCREEN_WIDTH-2*topx;
	  			drawHorizonBar_bobo1(g, menuImg[221], topx, topy);
	  			drawRmbList_ghsd(g, tempItemFrame[0], topx+10, topy+30);
	  			
				g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				g.setColor(0);
				g.drawString("商店等级: LV" + GHSHOPLEVEL,58, 278, 0);
				
				g.setColor(0);								
				menu512_4Image.drawImage(g, "gh_sdgxddi.png", 568, 278, 0);			
				
				g.setColor(0);	
				g.drawString("我的贡献点: ", 458, 278, 0);	
				g.setColor(0XFFFFFF);			
				g.drawString(new StringBuilder().append(familyYourContribute).toString(), 568 + (95 - L9GameUtil.font2.stringWidth(new StringBuilder().append(familyYourContribute).toString()) >> 1), 278, 0);	
				// Only bags with gradeIType 0 and gradeIIType below 19 use the first bottom panel;
				// a null selection is reset before the second panel is drawn.
				if (rmbSelectbag != null && rmbSelectbag.gradeIType == 0 && rmbSelectbag.gradeIIType < 19)
				{
					drawItemBotom(g, bomx, bomy);
				}
				else
				{
					if (rmbSelectbag == null)
						resetBagInfo();		
					drawItemBotom2(g, bomx, bomy);
				}		

				// The exchange button is enabled only when a bag is selected and not already
				// bought; sub type 4 of message 192 sends the selection.
				int juanxian = menu512_9Image.drawJnmoButton(g, "anniu002.png", "兑 换", 668, 274, rmbSelectbag != null && !rmbSelectbag.bBuy, 3);
				if (juanxian == 1)
				{
					ByteBuffer msg = GameManager.createMessage(192);
					msg.writeByte(4);
					msg.writeByte(selectforrmb);//确定序号
	                GameManager.client.sendIndexAdd(msg);
	                GameManager.showWaitDialog();
				}
	  		  }
		}else if(main.familyCompent.getIndex()==6){
	  		  if(familyId==0){
	  			String tip="对不起，您还没有公会,无法查看。";
	  			g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
				g.setColor(0xffffff);
				g.drawString(tip, L9Consts.SCREEN_WIDTH/2-L9GameUtil.font1.stringWidth(tip)/2, L9Consts.SCREEN_HEIGHT/2, Graphics.TOP|Graphics.LEFT);
	  		  }else{
	  		      //绘制大白框
			      drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45, 67, 706);
	  			  if(common_ListFrame.isUserNull()){
					  drawStrCenter(g, "没有人申请", 0, L9Consts.SCREEN_HEIGHT / 2, L9Consts.SCREEN_WIDTH, 0xffffff);
	  			  }else{
					  common_ListFrame.paintFamilyRequest(g, 55, common_ListFrame.getRmblistY_init(), 688);
	  			  }
	  		  }
		}
		 // The bottom menu and dialog are drawn last so they sit above every tab's content.
		 int drawx = 20;
	        int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight();
			drawMenuBottom(g, drawx, drawy);
			//提示框绘制
			drawDialog(g);

    }

}
