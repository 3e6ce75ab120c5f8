package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_6Image;
	public mImage menu512_7Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_11Image;
	public mImage menu512_12Image;
	public mImage menu512_16Image;
	public static Image qlIcon;
	public static Menu thisobj = null;
	public static Image[] blIcon;
	public static Image[] blIcon_bg;
	public static Image[] blIcon_ps;
	public String[] BL_pos;
	int[][] rectBl;

	public int[] martix_bl;
	int bl_selectIndex;
	int[] bl_tick;
	int[] bl_eff;
	int[] sl_eff;
	public static int[] sl_pos_state;

	public static Image[] menuImg = new Image[250];

	int maxPage;
	public static int temp_cdl_x = 0;
	public static int temp_cdl_y = 0;
	public static boolean bShowShortCut;
	public static Bag select_bag = null;

	int bagPage_bl;
	int bagNextPage_bl;
	int movedX_bl;
	int bagoffsetx_bl;
	int maxPage_bl;
	int selectItemIndex_bl;

	// 结算信息
	public static byte menuTempState;
	public static int menuTempStateTick;
	// 神界boss结算的信息
	public static Bag[] itemBags;
	public static int shijieBossMoney;
	public static int shijieBossExp;
	public static int shijieBossMyRank;
	

	public  void drawBailianLeft(Graphics g,int x,int y){
		menu512_6Image.drawImage(g, "bailian_di.png", x, y, 0);
		menu512_6Image.drawImage(g, "bl_xuankuang.png", rectBl[martix_bl[bl_selectIndex]][0] + x 
				- 8, rectBl[martix_bl[bl_selectIndex]][1]+y- 6, 0);
		// 画百炼球
		for (int i = 0; i < rectBl.length; i++) {
			// BL_SHOWEFFECT of 1 plays the four-frame effect once; drawEffectforbailian then sets
			// it to 2, so the slot falls back to the normal icon.
			if (Consts.BL_SHOWEFFECT[i]== 1) {
				drawEffectforbailian(g, x+rectBl[martix_bl[i]][0],
						y+rectBl[martix_bl[i]][1], Consts.BL_QUALITY[i], i);
			} else {
				// Slots with no exp and no level are empty and draw nothing, though they can still
				// be tapped to select.
				if(Consts.BL_EXP[i]>0||Consts.BL_LEVEL[i]>0){
				drawBailianItem(g, rectBl[martix_bl[i]][0] + x + 2,
						y+rectBl[martix_bl[i]][1], Consts.BL_QUALITY[i], i);
				}
				// Taps are only checked while no effect is playing on that slot.
				if (GameManager.is_pointerPressAndReleased(rectBl[martix_bl[i]][0]+x,rectBl[martix_bl[i]][1]+y,50,50)&&bl_selectIndex != i) {
						bl_selectIndex = i;
				}
			}
		}
	}

	public void drawEffectforbailian(Graphics g, int x, int y, int q, int i) {
		int bw = 48, bh = 47;
		g.setClip(x, y, bw, bh);
		g.drawRegion(blIcon[q], bl_eff[i] * bw, 0, bw, bh, 0, x, y - 3, 0);
		// Frames 0 to 3 advance one per call, then the counter resets and the state becomes 2,
		// ending the effect.
		if (bl_eff[i] < 3)
			bl_eff[i]++;
		else {
			bl_eff[i] = 0;
			Consts.BL_SHOWEFFECT[i]= 2;
		}
	}

	public void drawEffectforsl(Graphics g, int x, int y, int i) {
		int bw = 50, bh = 50;
		g.setClip(x, y, bw, bh);
		g.drawRegion(qlIcon, sl_eff[i] * bw, 0, bw, bh, 0, x, y - 3, 0);
		// Same four-frame run as the bailian effect; the slot state becomes 2 when it ends.
		if (sl_eff[i] < 3)
			sl_eff[i]++;
		else {
			sl_eff[i] = 0;
			sl_pos_state[i]= 2;
		}
	}

	public void drawBailianItem(Graphics g, int x, int y, int quality, int pos) {
		int bw = 40, bh = 47;
		int sbw = 20, sbh = 20;
		g.setClip(x, y, bw, bh);
		g.drawRegion(blIcon_bg[quality], bl_tick[pos] * bw, 0, bw, bh, 0, x, y
				- 3, 0);
		// The idle frame advances only every fourth main tick, so the four-frame loop is slower
		// than the effect animation.
		if (bl_tick[pos] < 3) {
			if (GameManager.m_nMainTick % 4 == 0)
				bl_tick[pos]++;
		} else
			bl_tick[pos] = 0;
		// The small icon strip is indexed by pos, 20 px per slot.
		if (pos >= 0) {
			g.setClip(x + 10, y + 13 + 10, sbw, sbh);
			g.drawRegion(blIcon_ps[quality], pos * sbw, 0, sbw, sbh, 0, x + 10,
					y + 13 + 10, 0);
		}
		// The clip must be restored to the full screen, as later drawing assumes no clip.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
	}
	
	public  void drawBailianRight(Graphics g,int x,int y){
		int help=menu512_9Image.drawJnmoButton(g, "anniu002.png", "帮助", L9Consts.SCREEN_WIDTH - 180, 80, true,
				3);
		if (help == 1) {
			createInfoDialog("百炼球对应身体十个部位。百炼球通过魔神试炼获得。"+
		                                  "选中背包栏中的百炼，点击使用，则会进入相对应部位。"+
					                      "百炼品质可提升最高品质为红色。先选择百炼所在部位，点击培养，增加此部位百炼经验。");
		}
		drawHorizonBar_jnmo(g, menu512_6Image, "sx_blbeibaodi.png", x+50,
				y+12, 350);
		drawBagsList_bl(g, itemBags, x+17+47, y+20);
		int prepage = menu512_2Image.drawJnmoButton(g, "xiangzuo.png", null, x+10,
				170, true, 2);
		if (prepage == 1){
			// Paging back is blocked on the first page; forward paging is limited to maxPage_bl -
			// 1.
			if (bagPage_bl > 0){
				temp_cdl_x = -1;
				temp_cdl_y = -1;
				bShowShortCut = false;
				bagNextPage_bl--;
			}
			System.out.println("max = " + maxPage);
		}
		int nextpage = menu512Image.drawJnmoButton(g, "xiangyou.png", null, x+395,
				170, true, 2);
		if (nextpage == 1 && bagPage_bl < maxPage_bl - 1) {
			temp_cdl_x = -1;
			temp_cdl_y = -1;
			bShowShortCut = false;
			bagNextPage_bl++;
		}

		drawHorizonBar_jnmo(g, menu512_12Image, "sx_biaotidi.png",x + 10, y + 156,426);

		int peiyang = menu512Image.drawJnmoButton(g, "anniu001.png", null, x+340,
				y+162, true, 2);
		// Message 199 with sub-type 2 sends the selected body slot to train; the wait dialog
		// blocks input until the reply.
		if(peiyang==1){
			ByteBuffer msg=GameManager.createMessage(199);
			msg.writeByte(2);
			msg.writeByte(bl_selectIndex);
			GameManager.client.sendIndexAdd(msg);
			GameManager.showWaitDialog();
		}
		if (menu512Image.drawJnmoButton(g, "anniu001.png", null, x+24,
				y+ 162, true, 2) == 1) {
			changeInGameMenuState(73);
		}	
		menu512_7Image.drawRegion(g, "sx_blanniuzi.png", 0, 0,
				menu512_7Image.getData("sx_blanniuzi.png").getWidth(),
				menu512_7Image.getData("sx_blanniuzi.png").getHeight() / 2, 0,
				x + 340+10, y + 162 + 7, 0);
		menu512_7Image.drawRegion(g, "sx_blanniuzi.png", 0,
				menu512_7Image.getData("sx_blanniuzi.png").getHeight() / 2,
				menu512_7Image.getData("sx_blanniuzi.png").getWidth(),
				menu512_7Image.getData("sx_blanniuzi.png").getHeight() / 2, 0,
				 x + 20 + 14, y + 162 + 7, 0);		
	g.setColor(0);
	g.drawString("(" + (int) Consts.BL_PRICE + "钻)", x + 180 + 100,
	 y + 160 + 7, 0);
	
	drawDialog(g);
	}

	public  void drawBailianBottom(Graphics g,int x,int y){
		drawHorizonBar_jnmo(g, menu512_3Image, "zb_xinxidi.png",x,y+1);	
		menu512_2Image.drawImage(g, "jiaosedi004.png", x+462, y, 0);
		g.setColor(222,222,222);
		g.fillRect(x + 53, 350, 360, 1);
		g.fillRect(x + 53+462, 350, 190, 1);
		g.setFont(L9GameUtil.font1);
		g.setColor(0xffffff);
		// A level of 0 means the slot is not active, so only its name and the inactive label are
		// shown.
		if (Consts.BL_LEVEL[bl_selectIndex] > 0) {
			g.setColor(getEquipColor(Consts.BL_QUALITY[bl_selectIndex]));
			g.drawString(BL_pos[bl_selectIndex], x + 50, y+8, 0);
			g.setColor(0xffffff);
			g.drawString(" LV   " + (int) Consts.BL_LEVEL[bl_selectIndex], x + 150, y+8,
					0);
			g.drawString("装备主属性加成" + (int) Consts.BL_EFFECT[bl_selectIndex] + "%",
					 x + 50, y+35, 0);
			g.drawString("当前经验           " + Consts.BL_EXP[bl_selectIndex], x + 50, y
					+ 60, 0);
			g.drawString("下一级经验值    " + Consts.BL_MAXEXP[bl_selectIndex],x + 50, y
					+ 85, 0);
		} else {
			g.drawString(BL_pos[bl_selectIndex] + "未激活", x + 50, y+8, 0);
		}
		if (select_bag != null) {
			g.setColor(getEquipColorforSl(select_bag.quality));
			g.drawString(select_bag.itemName, x + 510, y+8, 0);
			g.setColor(0xffffff);
			g.drawString("经验值 " + select_bag.exp, x + 510, y+45, 0);
		}
	}
	public void drawBagsList_bl(Graphics g, Bag[] bags, int x, int y) {

		if (bags == null)return;
		int num = bags.length;

		int maxnum = GameManager.MAX_ITEM_PACKAGE_SIZE;
		int ver = 5;// 纵向条目数量

		int horver = 2;// 横向条目数量
		int offstartx = x;

		int movew = 80;
		// 最大页数
		maxPage_bl = maxnum % (ver * horver) == 0 ? maxnum / (ver * horver)
				: (maxnum / (ver * horver)) + 1;
		// 计算当前最大页数和已移动的像素。
		if (bagPage_bl < bagNextPage_bl) {
			// Paging slides the grid 80 px per frame until at least 330 px (11 * 30) have moved,
			// i.e. five frames (400 px), before the page index catches up to the target.
			if (movedX_bl < 11 * 30) {
				bagoffsetx_bl -= movew;
				movedX_bl += movew;
			} else {
				bagPage_bl = bagNextPage_bl;
				movedX_bl = 0;
			}
		} else if (bagPage_bl > bagNextPage_bl) {
			if (movedX_bl < 11 * 30) {
				bagoffsetx_bl += movew;
				movedX_bl += movew;
			} else {
				bagPage_bl = bagNextPage_bl;
				movedX_bl = 0;
			}
		} else {
			// When no slide is pending, the offset snaps to the exact page position: page n sits
			// at -n * 66 * 5, e.g. page 2 gives -660.
			bagPage_bl = bagNextPage_bl;
			bagoffsetx_bl = -bagPage_bl * 66 * ver;
		}

		// 画格子
		GameManager.setGlobalClip(g, x, y, 264 + 66, 130);
		g.setClip(x, y, 264 + 66, 130);
		for (int i = 0; i < maxnum; i++) {
			// Cells run in columns of five per page row pair: at i = 5, 15, 25 the row drops by 65
			// and x steps back 330 (five cells of 66) so the second row lines up under the first.
			if (i > 0 && i % ver == 0 && (i / ver) % 2 == 1) {
				y += 65;
				offstartx -= 330;
			}
			// At each page start (i = 10, 20, ...) the row climbs back up, so every page lays out
			// as two rows of five.
			if (i > 0 && i % (ver * 2) == 0) {
				y -= 65;
			}
			int select = drawJnmoButton(g, menuImg[132],
					null, bagoffsetx_bl + offstartx + i * 66, y);
			if (i < num) {

				if (bags != null && bags[i] != null && bags[i].id >= 0
						&& bags[i].bVisile) {
					bags[i].drawBailianItem(g, bagoffsetx_bl + offstartx + i
							* 66+10, y + 10,
							bags[i].quality, bags[i].pos);
				}
				// This reads bags[i] without the null check used just above, so every entry below
				// num must be non-null.
				if (bags[i].bshoweffect)
					bags[i].drawEffectforBl(g, bagoffsetx_bl + offstartx + i
							* 66, y);
			}
			// Only cells of the page currently shown take a tap; off-page cells are still drawn
			// under the clip but ignore input.
			if (select == 1 && i >= bagPage_bl * (ver * horver)
					&& i < ((bagPage_bl + 1) * (ver * horver))) {
				// A first tap on a cell selects it and clears any open shortcut position; a second
				// tap on the same cell opens the shortcut menu at that cell.
				if (selectItemIndex_bl != i) {
					selectItemIndex_bl = i;
					select_bag = null;
					temp_cdl_x = -1;
					temp_cdl_y = -1;
					if (i < num) {
						if (bags[i].id >= 0) {
							select_bag = bags[i];
						}
					}
				} else {
					if (i < num) {
						System.out.println("弹出百炼分菜单");
						if (bags[i].id >= 0) {
							bShowShortCut = true;
							temp_cdl_x = bagoffsetx_bl + offstartx
									+ selectItemIndex_bl * 66;
							temp_cdl_y = y;
							select_bag = bags[i];
						}
					}
				}
			}
			if (i == selectItemIndex_bl) {
				drawGuangBiao(g, bagoffsetx_bl + offstartx + i * 66, y);
			}
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		GameManager.cleanGlobalClip(g);
	}

	public void initMenuGodEnd() {
		L9Map.setBlackBg(true);
		menuTempStateTick = 0;
		System.out.println("Menu.initMenuGodEnd()");
		// Pauses normal game updates while the end screen runs; updateMenuBossDeath lifts it at
		// tick 20.
		GameManager.pkIsFinishPauseUpdate = true;
		// Sheets are loaded only once and kept; a load failure is printed and leaves the field
		// null.
		try {
			if (menu512_6Image == null)
				menu512_6Image = new mImage(Image.createImage("menu/newui/512_6.png"), "/menu/newui/512_6.json");
			if (menu512_10Image == null)
				menu512_10Image = new mImage(Image.createImage("menu/newui/512_10.png"), "/menu/newui/512_10.json");
			if (menu512_11Image == null)
				menu512_11Image = new mImage(Image.createImage("menu/newui/512_11.png"), "/menu/newui/512_11.json");
			if (menu512_16Image == null)
				menu512_16Image = new mImage(Image.createImage("menu/newui/512_16.png"), "/menu/newui/512_16.json");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void closeMenuGodEnd() {

	}

	public void initMenuBossDeath() {
		L9Map.setBlackBg(true);
		menuTempStateTick = 0;
		System.out.println("Menu.initMenuGodEnd()");
		GameManager.pkIsFinishPauseUpdate = true;
		try {
			if (menu512_10Image == null)
				menu512_10Image = new mImage(Image.createImage("menu/newui/512_10.png"), "/menu/newui/512_10.json");
			if (menu512_6Image == null)
				menu512_6Image = new mImage(Image.createImage("menu/newui/512_6.png"), "/menu/newui/512_6.json");
			if (menu512_11Image == null)
				menu512_11Image = new mImage(Image.createImage("menu/newui/512_11.png"), "/menu/newui/512_11.json");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateMenuBossDeath() {
		// The tick stops at 100; the steps below are keyed to exact tick values, so changing the
		// step rate shifts the whole sequence.
		if (menuTempStateTick < 100 ) {
			++menuTempStateTick;
			if (menuTempStateTick < 10) {
				if (menuTempStateTick == 1) {
					L9Map.setBlackBg(true);
				}
				// Ticks 1 to 9 flash the background white on even ticks and red on odd ticks.
				if ((menuTempStateTick & 1) == 0) {
					L9Map.changeBlackBgColor(0xffffff);
				} else {
					L9Map.changeBlackBgColor(0xff0000);
				}
			} else if (menuTempStateTick == 10) {
				L9Map.setBlackBg(false);
				L9Map.bgShakeXYOnce(8, true);
			} else if (menuTempStateTick == 20) {
				L9Map.bgShakeXYOnce(8, true);
				GameManager.pkIsFinishPauseUpdate = false;

				L9Map.slowDownObjUpdate(3, 20);
			}
		}
	}

	public void closeMenuBossDeath() {

	}

	public void paintMenuBossDeath(Graphics g) {
		int w = 700;
		int h = 300;
		int x = (Consts.SCREEN_WIDTH - w) >> 1;
		int y = (Consts.SCREEN_HEIGHT - 300) >> 1;
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// The KO image draws its left half from tick 10 and its full 302 px width from tick 20,
		// until tick 38.
		if (menuTempStateTick >= 10 && menuTempStateTick < 39) {

			menu512_16Image.drawRegion(g, "ko.png", 0, 0, 151, 134, 0,
					(Consts.SCREEN_WIDTH - 302) >> 1,
					(Consts.SCREEN_HEIGHT - 134) >> 1, 0);
			if (menuTempStateTick >= 20) {
				menu512_16Image.drawRegion(g, "ko.png", 0, 0, 302, 134, 0,
						(Consts.SCREEN_WIDTH - 302) >> 1,
						(Consts.SCREEN_HEIGHT - 134) >> 1, 0);

			}
		}
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		// Ticks 40 to 43 grow a dark band from the middle (10, 50, 100, 180 px high) before the
		// full 700 by 300 panel at 44.
		if (menuTempStateTick == 40) {
			g.setColor(0Xaa000000);
			g.fillRect(0, (Consts.SCREEN_HEIGHT - 10) >> 1,
					Consts.SCREEN_WIDTH, 10);
		} else if (menuTempStateTick == 41) {
			g.setColor(0Xaa000000);
			g.fillRect(0, (Consts.SCREEN_HEIGHT - 50) >> 1,
					Consts.SCREEN_WIDTH, 50);
		} else if (menuTempStateTick == 42) {
			g.setColor(0Xaa000000);
			g.fillRect(0, (Consts.SCREEN_HEIGHT - 100) >> 1,
					Consts.SCREEN_WIDTH, 100);
		} else if (menuTempStateTick == 43) {
			g.setColor(0Xaa000000);
			g.fillRect(0, (Consts.SCREEN_HEIGHT - 180) >> 1,
					Consts.SCREEN_WIDTH, 180);
		} else if (menuTempStateTick >= 44) {
			g.setColor(0Xaa000000);
			g.fillRect(x, y, w, 300);
			drawHorizonTalk(g, thisobj.menu512_17Image, "ck_bian1.png", w,
					thisobj.menu512_17Image, "ck_bian2_3.png", h,
					thisobj.menu512_17Image, "ck_shanghb.png", x, y);
		}
		// Result text and the close button show from tick 45 on.
		if (menuTempStateTick >= 45) {
			int imgw = menu512_10Image.getData("fb_huabian.png").getWidth() * 2;

			g.setColor(0Xffffff);
			g.drawLine((Consts.SCREEN_WIDTH - (imgw)) >> 1,
					((((Consts.SCREEN_HEIGHT - 300) >> 1) + 60)),
					((Consts.SCREEN_WIDTH - (imgw)) >> 1) + imgw,
					((((Consts.SCREEN_HEIGHT - 300) >> 1) + 60)));
			g.drawString("结算", Consts.SCREEN_WIDTH / 2,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 25,
					Graphics.TOP | Graphics.HCENTER);

			g.drawLine((Consts.SCREEN_WIDTH - (imgw)) >> 1,
					(((Consts.SCREEN_HEIGHT - 300) >> 1) + 220),
					((Consts.SCREEN_WIDTH - (imgw)) >> 1) + imgw,
					(((Consts.SCREEN_HEIGHT - 300) >> 1) + 220));

			// The sheet may not be loaded yet when this screen is reached, so it is loaded on
			// demand here.
			try {
				if (menu512_6Image == null)
					menu512_6Image = new mImage(Image.createImage("menu/newui/512_6.png"), "/menu/newui/512_6.json");
			} catch (Exception e) {
				e.printStackTrace();
			}
			menu512_6Image.drawImage(g, "fb_huodejlzi.png", 260,
					(((Consts.SCREEN_HEIGHT - 300) >> 1) + 70), 0);

			// Each result line sits 30 px below the last, starting 120 px below the panel top.
			int ofh = 0;
			g.setColor(0Xffffff);
			g.drawString("我的排名: " + shijieBossMyRank,
					(Consts.SCREEN_WIDTH - imgw) >> 1,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 120 + (ofh * 30),
					0);
			++ofh;
			g.drawString("获得荣誉: " + shijieBossExp,
					(Consts.SCREEN_WIDTH - imgw) >> 1,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 120 + (ofh * 30),
					0);
			++ofh;
			g.drawString("获得金币: " + shijieBossMoney,
					(Consts.SCREEN_WIDTH - imgw) >> 1,
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 120 + (ofh * 30),
					0);
			++ofh;

			int go = menu512_11Image.drawJnmoButton(g, "fb_heian.png",
					"关闭",
					((Consts.SCREEN_WIDTH - 110) >> 1),
					((Consts.SCREEN_HEIGHT - 300) >> 1) + 236, true, 3);
			// Message 176 with byte 0 ends the match; menuTempState 1 marks the result screen as
			// closed.
			if (go == 1) {
				ByteBuffer msg = GameManager.createMessage(176);
				msg.writeByte(0);
				L9GameUtil.debug("finishPkGame176");
				GameManager.client.sendIndexAdd(msg);
				GameManager.showWaitDialog();
				menuTempState = 1;
			}

		}
	}

}
