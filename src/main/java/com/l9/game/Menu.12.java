package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9System;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu
{
	
	public static Image image321;
	public static Menu thisobj = null;
	public static int menu_closed = 0;
	public static int menu_close_rmb_shop = 0;
	public static int menu_close_system2 = 0;
	public static int menu_close_family = 0;
	public static int menu_close_shejiao = 0;
	public static int menu_close_guaji = 0;
	public static int menu_player_status_closed = -1;
	public static int menu_player_bag_closed = -1;
	public static int menu_close_copybigmap = 0;
	public static int menu_close_yaoqianshu = 0;
	public static int menu_close_worldMap = 0;
	public static int menu_close_setting = 0;
	public static int menu_close_help = 0;
	public static int menu_close_npc_trade = 0;
	public static int menu_close_npc_weapon = 0;
	public static int menu_close_army = 0;
	
	public static byte menuState;

	public static int menu_close_chengbao_npc = 0;
	public static int menu_close_chengbao_duihuan = 0;
	
	public static int menu_close_reborn = 0;
	
	public static void closeMenu()
	{
		System.out.println("menuClose====================" + menuClose);
		if (!menuClose) {
			menuClose = true;
			// The guard makes the instance close and the dialog disposal run once per open menu.
			// thisobj must be set whenever menuClose is false. The flag resets, image cleanup and
			// gc below run on every call, even when the menu was already closed.
			thisobj.closeMenu(menuState);
			thisobj.disposeDialog();
			System.out.println("\u6267\u884c\u4e86\u5417\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f\uff1f");
		}
		menu_closed = 1;
		menu_close_rmb_shop = 1;
		menu_close_family = 1;
		menu_close_shejiao = 1;
		menu_close_reborn = 1;
		menu_close_worldMap = 1;
		menu_close_guaji = 1;
		menu_close_system2 = 1;
		menu_close_chengbao_npc = 1;
		menu_close_chengbao_duihuan = 1;
		menu_close_copybigmap = 1;
		menu_close_setting = 1;
		menu_close_help = 1;
		// These two flags use -1, not 1, for the closed value.
		menu_player_status_closed = -1;
		menu_player_bag_closed = -1;
		menu_close_yaoqianshu = 1;
		menu_close_npc_trade = 1;
		menu_close_npc_weapon = 1;
		menu_close_army = 1;
		showEquipDetail = false;
		
		GameManager.disSlImage();
		disBailianImage();
		L9System.cleanImage(image321);
		image321=null;
		System.gc();
	}
	  
	public static boolean menuClose;
	public static boolean m_isDialogShow = false;
	public static int getYaoQianYinBi=0;
	public static byte show_baojiLV=0;   // 暴击的等级
	public static int show_rongyu=0;     // 获取的荣誉
	
	private showString[] yaoqianTip;
	public static  boolean  showEquipDetail=false;
	private void initYaoQianStr(){
		
		yaoqianTip=new showString[10];
		
		for (int i = 0; i < yaoqianTip.length; i++) {
			yaoqianTip[i]=new showString();
		}
	}
	public  void getYaoQianTip(){
		String baojiWord="";
		if(show_baojiLV==0){
			baojiWord="";
		}else if(show_baojiLV==1){
			baojiWord="暴击[C:00ff00]"+show_baojiLV+"[/C]倍，";
		}else if(show_baojiLV==2){
			baojiWord="暴击[C:00bff3]"+show_baojiLV+"[/C]倍，";
		}else if(show_baojiLV==3){
			baojiWord="暴击[C:ff00ff]"+show_baojiLV+"[/C]倍，";
		} 
		boolean type=false;
		String tipStr;
		tipStr="[C:ffffff]恭喜你，"+baojiWord+"获得[/C][C:ff0000]"+getYaoQianYinBi+"[/C][C:ffffff]金币！[/C]获得[C:ff0000]"+show_rongyu+"[/C]荣誉";
		for (int i = 0; i < yaoqianTip.length; i++) {
			if(yaoqianTip[i].showTime<=0){
				yaoqianTip[i].setXY(250, 200);
				yaoqianTip[i].setString(tipStr);  
				yaoqianTip[i].setShowTime(20);
				type=true;
			} 
		}
		if(!type){
			tipStr="[C:ffffff]恭喜你，"+baojiWord+"获得[/C][C:ff0000]"+getYaoQianYinBi+"[/C][C:ffffff]金币！[/C]获得[C:ff0000]"+show_rongyu+"[/C]荣誉";
			 yaoqianTip[0].setXY(250, 200);
			 yaoqianTip[0].setString(tipStr);  
			 yaoqianTip[0].setShowTime(20);
		}
	}
	
	/**
	 * This dispatches on the state that was open. States with no case only get the reset below.
	 * menuState always ends at -1, and any dialog still showing is disposed.
	 */
	public void closeMenu(byte oldState) {
		switch (oldState) {
		case 0:
			closeMenuStatus();
			break;
		case 1:
			closeMenuItem();
			break;
		case 2:
			closeMenuEquip();
			break;
		case 3:
			closeMenuSkill();
			break;
		case 4:
			closeMenuTeam();
			break;
		case 5:
			closeMenuQuest();
			break;
		case 6:
			closeMenuSystem();
			break;
		case 11:
			closeMenuEquipShop();
			break;
		case 13:
			closeMenuPause();
			break;
		case 14:
			closeMenuRightSoft();
			break;
		case 9:
			closeMenuItemShop();
			break;
		case 8:
			closeMenuItemShopAndFixItem() ;
			break ;
		case 19:
			closeMenuRMBShop();
			break;
		case 20:
			closeMenuGamblingEquip();
			break;
		case 22:
			closeMenuChatRoom();
			break;
		case 23:
			closeMenuRank();
			break;
		case 24:
			colseMenuChongZhi();
			break;
		case 25:
			colseMenuSheJiao();
			break;
		case 26:
			closeMenuCopyBigMapList();
			break;
		case 27:
			closeMenuMissionAsk();
			break;
		case 28:
			closeMenuCopymapFinish();
			break;
		case 29:
			closeMenuBusiness();
			break;
		case 30:
			closeMenuHeadMenu();
			break;
		case 31:
			closeMenuWarehouse();
			break;
		case 32:
			closeMenuRefineShop();
			break;
		case 33:
			closeMenuPunchItem();
			break;
		case 34:
			closeMenuIntensify();
			break;
		case 35:
			closeMenuFixItem();
			break;
		case 36:
			closeMenuInlay();
			break;
		case 37:
			closeMenuReborn();
			break;
		case 38:
			closeMenuSystem2();
			break;
		case 39:
			closeMenuMail();
			break;
		case 40:// 关闭队伍列表菜单
			closeMenuSceneTeamList();
			break;
		case 41:// 关闭世界地图
			closeMenuWorldMap();
			break;
		case 42://随即锻造
			closeMenuRandomForge();
			break;
		case 43:// 关闭快速聊天
			closeMenuQuickChat();
			break;
		case 44:
			closeMenuFamily();
			break;
		case 100: // 头像菜单
			closeMenuIconRank();
			break;
		case 101: // 每日任务
			closeMenuDayliyTask();
			break;
		case 102:// 领取奖励
			closeMenuJiangLi() ;
			break ;
		case 45:
			closeMenuConsignation();
			break;
		case 46:
			closeMenuConsignationWarehouse();
			break;
		case 47:
			closeMenuSelectWarehouse();
			break;
		case 48:
            closeMenuFixIntensify();
            break;
		case 49:
            closeMenuPkBegin();
            break;
		case 50:
            closeMenuPkFinish();
            break;
		case 51:
            closeMenuChongZhiCmcc();
            break;
		case 52://cmcc移动充值
            closeMenuCmccShop();
            break;
		case 53:
            closeMenuDoings();
            break;
		case 54:
			closeMenuHomeWindows();
			break; 
		case 55:
			closeMenuChangeHomeMoney();
			break; 
		case 56:
			closeMenuTuZhiHeCheng();
			break; 
		case 57:
			closeMenuGuaJi();
			break; 
		case 58://军团
			closeMenuArmy();
			break; 
		case 59:
			closeMenuUpdateEquip();
			break;
		case 63:// 吞噬装备菜单
			closeMenuEatEquip();
			break;
		case 65:
			closeMenuCaiNiao();
			break ;
		case 66:
			closeMenuKFHD();
			break ;
		case 67:
			closeMenuSCLB();
			break ;
		case 68:
			closeMenuYZQG();
			break ;
		case 70:
			closeMenuHoly();
			break;
		case 71:
			closeMenuBailian();
			break;
		case 72://排位赛
			closeMenuPaiWeiSai();
			break;
		case 73:
			closeMenuChallengeGod();
			break;
		case 74://每日活动
			closeMenuDayHuodong();
			break;
		case 75://拍卖
			closeMenuAuction();
			break;
		case 76:
			closeMenuKingLoad();
			break;
		case 77:
			closeMenuGodEnd();
			break;
		case 78://boss死亡
			closeMenuBossDeath();
			break;
		case 79://充值
			closeMenuRMB();
			break;
		case 80://带血界面
			closeMenuBlood();
			break;
		case 108: // 抽奖
			closeMenuChouJiang();
			break;
		case 103:
			closeMenuSHENGSHI();
			break;
		case 104://基金
			closeMenuJiJin();
			break;
		case 105:
			closeMenuLBYD();
			break;
		case 106:
			closeMenuGJEXP();
			break;
		case 107:
			closeMenuGHJS();
			break;

		default:
			break;
		}
		menuState = -1;
		if (isDialogShow()) {
			disposeDialog();
		}
	}
	
	/**
	 * This draws str as several lines and returns the total height as font1 height times the line
	 * count. Each line is drawn FONT_HEIGHT+2 below the previous one. With byFuHao true, the text
	 * is split at each occurrence of spflag and the separators are dropped. Otherwise it wraps by
	 * pixel width stard_w.
	 */
	public int drawStrByWidOrFlag(Graphics g,String str,int x,int y,int stard_w,boolean byFuHao,String spflag)
	{
		String[] str1 = null;
		if(byFuHao)
		{
			// flag holds start/end index pairs of each separator found. For example, "ab|cd" with
			// spflag "|" gives flag {2,3}, count 2, so the lines are "ab" and "cd".
			int[] flag = new int[str.length()];
			int flagindex = 0;
			char[] tmpc = new char[str.length()];
			int i = 0;
			for(i=0;i<str.length();i++)
			{
				tmpc[i] = str.charAt(i);
			}
			char compareCh = spflag.charAt(0);
			for(i=0;i<tmpc.length;i++)
			{
				boolean ms = false;
				if(tmpc[i]==compareCh)
				{
					int index = i;
						if(str.substring(index,spflag.length()+index).equals(spflag))
						{
							flag[flagindex] = index;
							flagindex++;
							flag[flagindex] = (spflag.length()+index);
							flagindex++;
							ms = true ;
						}
					if(ms)
						i = spflag.length()+index-1;
				}
			}
			int sum = 0;
			int count = 0;
			for(i=0;i<flag.length;i++)
			{
				// Only nonzero entries are counted, so the line count is count/2+1.
				if(flag[i]!=0)
				{
					count++;
					sum++;
				}
			}
			str1 = new String[count/2+1];
			for(i=0;i<str1.length;i++)
			{
				if(i==0)
					str1[0] = str.substring(0, flag[0]);
				else
				{
					if(i<str1.length-1)
					str1[i] = str.substring(flag[i*2-1],flag[i*2]);
					else
					str1[str1.length-1] = str.substring(flag[sum-1]);
				}
			}
			g.setClip(x, y, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT) ;
			for(i=0;i<str1.length;i++)
			{
				L9GameUtil.drawMyString(g,str1[i], x, y+(L9GameUtil.FONT_HEIGHT+2)*i, 20, 0, 0x00ffffff, 0) ;
			}
			return L9GameUtil.font1.getHeight()*str1.length;
		}
		else
		{
		char[] tmpc = new char[str.length()];
		Vector vector = new Vector() ;
		int sum = 0 ;
		int i=0;
		for(i=0;i<str.length();i++)
		{
			tmpc[i] = str.charAt(i); 
			// Each character's width is measured on its own, and their sum decides whether
			// wrapping is needed at all.
			vector.addElement(L9GameUtil.font1.stringWidth(tmpc[i]+"")) ;
			sum+=((Integer)vector.elementAt(i)).intValue();
		}
		if(sum>=stard_w)
		{
			int[] flag = new int[str.length()];
			int flagindex = 0 ;
			int t = 0 ;
			int sum1 = 0 ;
			while(vector.size()>0)
			{
				if(t<vector.size())
				{
					sum1+=((Integer)vector.elementAt(t)).intValue() ;
				}
				else
					break;
				// The character that overflowed starts the next line. Only the t characters before
				// it are removed, and that character is measured again. For example, with widths
				// of 10, stard_w 25 and "abcde", the breaks fall at 2 and 4, giving "ab", "cd" and
				// "e".
				if(sum1>stard_w)
				{
					int tmp_index = 0;
					if(flagindex<=0)
					{
						tmp_index = flagindex;
					}
					else
					{
						tmp_index = flagindex - 1;
					}
					// Break positions are cumulative. Each one is the previous break plus the
					// length of this line.
					flag[flagindex] = flag[tmp_index]+t ;
					flagindex++ ;
					for(i=0;i<t;i++)
					{
						vector.removeElementAt(0) ;
					}
					sum1 = 0 ;
					t=0;
				}
				else
				{
					t++;
				}
			}
			int count = 0 ;
			// Counting stops at the first zero entry, because break positions only grow.
			for(i=0;i<flag.length;i++)
			{
				if(flag[i]!=0)
					count++ ;
				else
					break ;
			}
			str1 = new String[count+1];
			for(i=0;i<str1.length;i++)
			{
				if(i==0)
					str1[0] = str.substring(0, flag[0]);
				else
					if(i<str1.length-1)
						str1[i] = str.substring(flag[i-1],flag[i]) ;
					else
						str1[str1.length-1] = str.substring(flag[count-1]) ;
			}
		}
		else
		{
			 L9GameUtil.drawMyString(g, str, x, y, 20, 0, 0x00ffffff, 0) ;
			 // the whole text fits in one line
			 return L9GameUtil.font1.getHeight() ;
		}
		// The clip is narrowed to the wrap width for the multi-line draw.
		g.setClip(x, y, stard_w, L9Consts.SCREEN_HEIGHT) ;
		for(i=0;i<str1.length;i++)
		{
			L9GameUtil.drawMyString(g, str1[i], x, y+(L9GameUtil.FONT_HEIGHT+2)*i, 20, 0, 0x00ffffff, 0) ;
		}
		return L9GameUtil.font1.getHeight()*str1.length ;
		}
		
	}
	
	/**
	 * 得到装备颜色
	 */
	public static int getEquipColor(int quality)
	{
	  int color = 0x00f31f1f;
			  if(quality==0)
			  {
				  color = 0x0065e33a;
			  }
			  else if(quality==1)
			  {
				  color = 0x002a7cff;
			  }
			  else if(quality==2)
			  {
				  color = 0x00c54af0;
			  }
			  else if(quality==3)
			  {
				  color = 0x00dc7030;
			  }
			  return color;  
	}
	
	/**
	 * This returns true once the menu is closed, and in that case nothing is updated. Otherwise
	 * the active menu is updated first, then the dialog if it is showing.
	 */
	public boolean updateMenu() {
		if (menuClose) {
			return menuClose;
		}
		
		if (menuState == 11) {
			updateMenuEquipShop();
		} else if (menuState == 9) {
			updateMenuItemShop();
		} else if(menuState== 8){
			updateMenuItemShopAndFixItem() ;
		} else if (menuState == 13) {
			updateMenuPause();
		} else if (menuState == 14) {
			updateMenuRightSoft();
		} else if (menuState == 19) {
			updateMenuRMBShop();
		} else if (menuState == 20) {
			updateMenuGamblingEquip();
		} else if (menuState == 22) {
			updateMenuChatRoom();
		} else if (menuState == 23) {
			updateMenuRank();
		} else if (menuState == 24) {
			updateMenuChongZhi();
		} else if (menuState == 25) {
			updateMenuSheJiao();
		} else if (menuState == 26) {
			updateMenuCopyBigMapList();
		} else if (menuState == 27) {
			updateMenuMissionAsk();
		} else if (menuState == 28) {
			updateMenuCopymapFinish();
		} else if (menuState == 29) {
			updateMenuBusiness();
		} else if (menuState == 30) {
			updateMenuHeadMenu();
		} else if (menuState == 31) {
			updateMenuWarehouse();
		} else if (menuState == 32) {
			updateMenuRefineShop();
		} else if (menuState == 33) {
			updateMenuPunchItem();
		} else if (menuState == 34) {
			updateMenuIntensify();
		} else if (menuState == 35) {
			updateMenuFixItem();
		} else if (menuState == 36) {
			updateMenuInlay();
		} else if (menuState == 63) {// 吞噬装备菜单
			updateMenuEatEquip();
		} else if (menuState == 108) {// 抽奖
			updateMenuChouJiang();
		} else if (menuState == 65) {
			updateMenuCaiNiao();
		} else if (menuState == 66) {
			updateMenuKFHD();
		} else if (menuState == 67) {
			updateMenuSCLB();
		} else if (menuState == 68) {
			updateMenuYZQG();
		} else if (menuState == 104) {
			updateMenuJiJin();
		} else if (menuState == 105) {
			updateMenuLBYD();
		} else if (menuState == 106) {
			updateMenuGJEXP();
		} else if (menuState == 107) {
			updateMenuGHJS();
		} else if (menuState == 103) {
			updateMenuSHENGSHI();
		} else if (menuState == 37) {
			updateMenuReborn();
		} else if (menuState == 38) {
			updateMenuSystem2();
		} else if (menuState == 39) {
			updateMenuMail();
		}
		// 队伍列表
		else if (menuState == 40) {
			updateMenuSceneTeamList();
		} else if (menuState == 41) {
			updateMenuWorldMapForAndroid();
		} else if (menuState == 42) {// 随即锻造
			updateMenuRandomForge();
		} else if (menuState == 43) {
			updateMenuQuickChat();
		} else if (menuState == 44) {
			updateMenuFamily();
		}
		// 头像菜单
		else if (menuState == 100) {
			updateMenuIconRank();
		}
		// 每日任务
		else if (menuState == 101) {
			updateMenuDayliyTask();
		}
		// 领取奖励
		else if (menuState == 102) {
			updateMenuJiangLi();
		}
		else if (menuState == 45) {
			updateMenuConsignation();
		} else if (menuState == 46) {
			updateMenuConsignationWarehouse();
		} else if (menuState == 47) {
			updateMenuSelectWarehouse();
		} else if (menuState == 48) {
			updateMenuFixIntensify();
		} else if (menuState == 49) {
			updateMenuPkBegin();
		} else if (menuState == 50) {
			updateMenuPkFinish();
		} else if (menuState == 51) {
			updateMenuChongZhiCmcc();
		} else if (menuState == 52) {
			updateMenuCmccShop();
		} else if (menuState == 53) {
			updateMenuDoings();
		} else if (menuState == 54) {
			updateMenuHomeWindows();
		} else if (menuState == 55) {
			updateMenuChangeHomeMoney();
		} else if (menuState == 56) {
			updateMenuTuZhiHeCheng();
		} else if (menuState == 57) {
			updateMenuGuaJi();
		} else if (menuState == 58) {
			updateMenuArmy();
		} else if (menuState == 59) {
			updateMenuUpdateEquip();
		} else {
			// States not handled in the chain above go through this switch. Unknown states update
			// nothing.
			switch (menuState) {
			case 0:
				updateMenuStatus();
				break;
			case 1:
				updateMenuItem();
				break;
			case 2:
				updateMenuEquip();
				break;
			case 3:
				updateMenuSkill();
				break;
			case 4:
				updateMenuTeam();
				break;
			case 5:
				updateMenuQuest();
				break;
			case 6:
				updateMenuSystem();
				break;
			case 70:
				updateMenuHoly();
				break;
			case 71:
				updateMenuBailian();
				break;
			case 72:
				updateMenuPaiWeiSai();
				break;
			case 73:
				updateMenuChallengeGod();
				break;
			case 74:
				updateMenuDayHuodong();
				break;
			case 75:
				updateMenuAuction();
				break;
			case 76:
				updateMenuKingLoad();
				break;
			case 77:
				updateMenuGodEnd();
				break;
			case 78:
				updateMenuBossDeath();
				break;
			case 79:
				updateMenuRMB();
				break;
			case 80:
				updateMenuBlood();
				break;
			}
		}

		if (m_isDialogShow) {
			updateDialog();
		}

		return menuClose;
	}


	/**
	 * 得到装备颜色
	 */
	public static int getEquipColorforSl(int quality)
	{
		int color = 0x00f31f1f;
		if(quality==0)
		{
			color = 0x00747474;
		}
		else if(quality==1)
		{
			color = 0x0065e33a;
		}
		else if(quality==2)
		{
			color = 0x002a7cff;
		}
		else if(quality==3)
		{
			color = 0x00c54af0;
		}
		else if(quality==4)
		{
			color = 0x00dc7030;
		}
		return color;
	}
	/**
	 * These are hex strings matching getEquipColorforSl, without the 0x00 prefix. They are meant
	 * for [C:rrggbb] tags.
	 */
	public static String getEquipColorStringforsl(int quality)
	{
		String color = "f31f1f";
		if(quality==0)
		{
			color = "747474";
		}
		else if(quality==1)
		{
			color = "65e33a";
		}
		else if(quality ==2)
		{
			color = "2a7cff";
		}
		else if(quality ==3)
		{
			color = "c54af0";
		}
		else if(quality ==4)
		{
			color = "dc7030";
		}
		return color;
	}
	/**
	 * These are hex strings matching getEquipColor, for [C:rrggbb] tags. Every call is logged
	 * through debug.
	 */
	public static String getEquipColorString(int quality)
	{
		L9GameUtil.debug("getEquipColorString quality="+quality);
		String color = "f31f1f";
		if(quality==0)
		{
			color = "65e33a";
		}
		else if(quality ==1)
		{
			color = "2a7cff";
		}
		else if(quality ==2)
		{
			color = "c54af0";
		}
		else if(quality ==3)
		{
			color = "dc7030";
		}
		return color;
	}
  
	/**
	 * A menu counts as viewed exactly while menuClose is false.
	 */
	public static boolean isViewMenu() {
		return !menuClose;
	}
	
	public static void drawTestBianKuang(Graphics g,int x,int y,int w,int h)
	{
	}
	 
	/**
	 * The clip is reset to the full screen. A new random colour is picked on every call, so the
	 * text changes colour each frame it is drawn.
	 */
	public static void drawChangedColorStr(Graphics g,String str,int x,int y)
	{
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH,
				L9Consts.SCREEN_HEIGHT);
		int r = L9GameUtil.getRandom(0, 255) ;
		int g1 = L9GameUtil.getRandom(0, 255) ;
		int b = L9GameUtil.getRandom(0, 255) ;
		g.setColor(r, g1, b) ;
		g.drawString(str, x, y, 20) ;
	}
	
	public static void drawTestClipR(Graphics g)
	{
	}
	
	/**
	 * x is initx + rangeW/2 - textWidth/2. For example, initx 0, rangeW 200 and text width 60 give
	 * x = 70. Text wider than rangeW starts left of initx.
	 */
	public static void drawStrCenter(Graphics g,String str,int initx ,int y,int rangeW,int color)
	{
		L9GameUtil.drawMyString(g, str, initx + (rangeW/2)-(L9GameUtil.font1.stringWidth(str)/2), y, 20, 0, color, 1) ;
	} 
	 
	public static void drawStrCenterII(Graphics g,String str,int initx ,int y,int rangeW,int innerColor,int outColor)
	{
		L9GameUtil.drawMyString(g, str, initx + (rangeW/2)-(L9GameUtil.font1.stringWidth(str)/2), y, 20, outColor, innerColor, 1) ;
	}
	public static void drawStrCenterFont2(Graphics g,String str,int initx ,int y,int rangeW,int color)
	{
		// Width is measured with font2 to match the font set here. font1 is restored afterwards
		// because other drawing code assumes it.
		g.setFont(L9GameUtil.font2);
		L9GameUtil.drawMyString(g, str, initx + (rangeW/2)-(L9GameUtil.font2.stringWidth(str)/2), y, 20, 0, color, 1) ;
		g.setFont(L9GameUtil.font1);
	}

}
