package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu
{
	public static Image[] copyBigMapTuBiao;	//副本大地图图标
	public static Image[] copyBigMapTuBiaok;	//已有评价的副本大地图图标
	public static Image[] copyBigMapTuBiaox;	//点击位置高亮作用
	public static Menu thisobj = null;

	String[] copyStrings;
	public static Image[] menuImg=new Image[250];	
	public static byte menuTempState2;
	public static boolean m_isDialogShow;

	public static String copymapBigMapName;
	public static short copyMapBigMapId;			//地图Id
	public static String[] copymapName;			//副本名称
	public static short[] copymapMapX;			//绘制副本列表的X坐标
	public static short[] copymapMapY;
	public static byte[] copymapListSize;		//副本列表，长度即副本数目
	public static byte[] copyMapscoreZuiGao;		//副本评价			0：副本没有开启	1：通关的是S(为2的时候是A级)；
	public static String[] copyMapfirstScoreS;	//第一次完成副本首次通关的得分
	public static int[][] copymapId;				//副本Id
	public static byte[][] copymapHaveMission;	//副本是否有任务完成
	public static boolean fubenputong;			//副本非英雄模式
	public static boolean fubenyingxiong;		//副本英雄模式
	public static int copymapBXdummy;           //宝箱的铜钱
	public static int copymapBXrongyu;          //宝箱的荣誉
	public static int copymapBXmoney;           //宝箱的金钱
	public static int xzCloseOrBegin;			//扫荡界面中点中的按钮 1：关闭
	public static int xzIsGot;					//副本是否S评价奖励已领取的标记 0：未领取  1：已领取
	public static String[] baoxiangMoney;		//宝箱的铜钱、荣誉、金钱
	public static String[] baoxitemString;      //宝箱的东西
	public static byte[] baoxitemNum;		    //宝箱的东西数量
	public static short[] baoxitemID;		    //宝箱的东西ID
	
	public static int copymapListActorUid;		//副本列表协议的ActorUid
	public static int zuiGaoShu;				//副本最高通关数（累加到最后副本数目就代表全通）

	public int fuBenNanDuX;
	
	public int copymaptmpX;                     //难度选择框的位置
	public int copymaptmpY;
	
	public int xzTime;                     //扫荡弹出框中时间的选择
	int gjTime;                   		   //扫荡的关键时间
	
	public boolean isTempCopyMap;               //true 代表点中某个副本，弹出难度选择框
	public boolean isSaoDang;                   //扫荡是否选择，决定是否弹出扫荡界面
	public boolean isSTongGuan;                 //副本全部通关完后的奖励
	
	int copyTime;                               //扫荡的剩余时间
	long copyStartTime;							//扫荡的开始时间
	String copyString;                          //扫荡的得到的东西
	
	public int copyMapNames;                //当前点中的副本序号
	
	private String drawString;
	
	public String fuben_teamName;				//副本列表中要进入副本的名字
	
	public boolean directEnterFuben;			//直接通过组队界面进入副本状态的标志位
	
	public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_3Image;
	public mImage menu512_4Image;
	public mImage menu512_5Image;
	public mImage menu512_7Image;
	public mImage menu512_10Image;
	public mImage menu512_11Image;
	public mImage menu512_17Image;
	
		
		/**
		 * 副本大地图列表
		 * @param g
		 */
	public void paintMenuCopymapListBigmap(Graphics g)
	{
		int imgW = menuImg[207].getWidth();//副本大背景
		int imgH = menuImg[207].getHeight();
		// Subtraction binds tighter than the shift, so this is (width - imgW) / 2 and centres the
		// background; with an 800 wide screen and a 480 wide image it gives 160.
		int imgX = Consts.SCREEN_WIDTH - imgW>>1;
		int imgY = Consts.SCREEN_HEIGHT - imgH>>1;// 绘制开始点
		int imgLen = 480;
		int imgLen2 = 360;// 界面的长度与宽度
		int imgXX = Consts.SCREEN_WIDTH - imgLen>>1;
		int imgYY = Consts.SCREEN_HEIGHT - imgLen2>>1;
		
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		g.setColor(0);
		g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		String TuBiaoNames = copymapBigMapName;
		if (menuImg[207] != null)
			g.drawImage(menuImg[207], imgX,
					imgY, Graphics.LEFT | Graphics.TOP);
		
		// While the sweep panel is open, pointer presses are turned off for the whole screen so
		// the map icons underneath ignore taps. Guide type 13 is left out so its steps can still
		// take input.
		if (isSaoDang == true && GameManager.missionYinDao.type != 13) {
			GameManager.setCanResponsePointerPress(false, 0, 0,
					Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		}
		
		// drawJnmoButton returns 1 on the frame the chest button is pressed. The chest only reacts
		// when the sweep panel is closed.
		int baoxiangbutton=menu512_3Image.drawJnmoButton(g, "fubenbaoxiang.png", null,
				imgX, imgY,true, 2);
		/**
		 * 副本宝箱奖励
		 */
		if (baoxiangbutton == 1 && isSaoDang == false) {
			// The three totals are turned into strings here because the all-clear reward panel
			// draws baoxiangMoney, not the int fields.
			getCopyMapZuiGao();
			baoxiangMoney[0] = copymapBXdummy + "";
			baoxiangMoney[1] = copymapBXrongyu + "";
			baoxiangMoney[2] = copymapBXmoney + "";
			// The reward panel and the difficulty box are exclusive, so opening one closes the
			// other.
			isSTongGuan = true;
			isTempCopyMap = false;
		}else {
			// The title image is only the left half of the banner. It is centred as if it were
			// twice its width, and the mirrored copy drawn next fills the right half.
			menu512_11Image.drawImage(g, "fubenbiaoti.png", imgX
					+ (menuImg[207].getWidth() - (menu512_11Image
							.getData("fubenbiaoti.png").getWidth() * 2) >> 1),
					imgY+2,
					0);
			
			
			// Transform 2 is the MIDP Sprite mirror, so the same half-image is flipped to make the
			// right side. Its x is shifted by exactly one image width.
			menu512_11Image.drawRegion(g, "fubenbiaoti.png", 0, 0, menu512_11Image
					.getData("fubenbiaoti.png").getWidth(), menu512_11Image
					.getData("fubenbiaoti.png").getHeight(),
					2, imgX
					+ (menuImg[207].getWidth() - (menu512_11Image
							.getData("fubenbiaoti.png").getWidth() * 2) >> 1)
					+ menu512_11Image.getData("fubenbiaoti.png").getWidth(),
					imgY+2, 0);
			/**
			 * 绘制副本名称
			 */
			menu512_10Image.drawRegion(g,  "fubenzhangjiezi.png", 0, (menu512_10Image
					.getData("fubenzhangjiezi.png").getHeight() / 10) * copyMapBigMapId, menu512_10Image
					.getData("fubenzhangjiezi.png").getWidth(), menu512_10Image
					.getData("fubenzhangjiezi.png").getHeight() / 10,
					0, imgX
					+ (menuImg[207].getWidth() - (menu512_11Image
							.getData("fubenbiaoti.png").getWidth() * 2) >> 1)
					+ (menu512_11Image
							.getData("fubenbiaoti.png").getWidth()*2-84>>1),
							imgY+2
							+ (menu512_11Image
									.getData("fubenbiaoti.png").getHeight()-24>>1),
					0);
			
			// Any open overlay, whether the difficulty box or the reward panel, blocks taps on the
			// map unless guide type 13 is running.
			if (isTempCopyMap == true || isSTongGuan==true) {
				if (GameManager.missionYinDao.type != 13) {
					GameManager.setCanResponsePointerPress(false, 0, 0,
							Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
				}
			}
	
			
			// Each entry of copymapListSize stands for one instance, so its length is the instance
			// count. All the per-instance arrays must be at least this long.
			for (int i = 0; i < copymapListSize.length; i++) {
				/**
				 * 点中每一个大图的时候背景
				 */
				if (isSaoDang == false && isTempCopyMap == false
						&& GameManager.is_pointerPressAndReleased(imgX + copymapMapX[i],
								imgY + copymapMapY[i], copyBigMapTuBiao[i].getWidth(),
								copyBigMapTuBiao[i].getHeight()+56)) {
					fuben_teamName = copymapName[i];
					
					// A score above 0 means the instance is open. Selecting it opens the
					// difficulty box and returns right away, so the rest of this frame is not
					// drawn. The box shows from the next frame.
					if (copyMapscoreZuiGao[i] > 0) {
						System.out.println("ddddddd");
						copyMapNames = i;
						isTempCopyMap = true;
						g.setClip(0, 0, Consts.SCREEN_WIDTH,
								Consts.SCREEN_HEIGHT);
						g.drawImage(copyBigMapTuBiaox[i], imgX + copymapMapX[i],
								imgY + copymapMapY[i], Graphics.LEFT
										| Graphics.TOP);
						if (GameManager.showGuide && GameManager.missionYinDao.type == 13) {
							// The guide moves one step per accepted tap. After its last step the
							// guide is switched off instead of going past MaxGuide.
							if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
								GameManager.missionYinDao.guideIndex++;
							} else {
								System.out.println("EEERRRRRROOOO");
								GameManager.showGuide = false;
							}
						}
						return;
					} else if (copyMapscoreZuiGao[i] == 0) {
						g.setClip(0, 0, Consts.SCREEN_WIDTH,
								Consts.SCREEN_HEIGHT);
						g.drawImage(copyBigMapTuBiao[i], imgX + copymapMapX[i],
								imgY + copymapMapY[i], Graphics.LEFT
										| Graphics.TOP);
						if (GameManager.showGuide && GameManager.missionYinDao.type == 13) {
							if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide) {
								GameManager.missionYinDao.guideIndex++;
							} else {
								System.out.println("EEERRRRRROOOO");
								GameManager.showGuide = false;
								GameManager.sendMsgforGuide();
							}
						}
					}
				} else {
					g.setClip(0, 0, Consts.SCREEN_WIDTH,
							Consts.SCREEN_HEIGHT);
					// The first instance's rated icon is drawn on every pass, whatever the state
					// of instance i.
					g.drawImage(copyBigMapTuBiaok[0], imgX + copymapMapX[0],
							imgY + copymapMapY[0], Graphics.LEFT | Graphics.TOP);
					// Instances that already have a rating use the rated icon set; the others use
					// the plain one.
					if (copyMapscoreZuiGao[i] > 0) {
						g.setClip(0, 0, Consts.SCREEN_WIDTH,
								Consts.SCREEN_HEIGHT);
						g.drawImage(copyBigMapTuBiaok[i], imgX + copymapMapX[i],
								imgY + copymapMapY[i], Graphics.LEFT
										| Graphics.TOP);
					} else {
						g.setClip(0, 0, Consts.SCREEN_WIDTH,
								Consts.SCREEN_HEIGHT);
						g.drawImage(copyBigMapTuBiao[i], imgX + copymapMapX[i],
								imgY + copymapMapY[i], Graphics.LEFT
										| Graphics.TOP);
					}
				}
				/**
				 * 副本大图小标题背景
				 */
				if (copyMapBigMapId < 5) {
					menu512_11Image.drawImage(g, "fubenbiaotidi1.png",
							imgX
									+ copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1),
							imgY + copymapMapY[i] + copyBigMapTuBiao[i].getHeight(),
							0);
					menu512_11Image.drawRegion(g, "fubenbiaotidi1.png", 0, 0, 101,
							56,
							2,
							imgX
									+ copymapMapX[i]
									+
									(copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 101,
							imgY + copymapMapY[i] + copyBigMapTuBiao[i].getHeight(),
							0);
				} else {
					menu512_17Image.drawImage(g, "fubenbiaotidi2.png",
							imgX
									+ copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1),
							imgY + copymapMapY[i] + copyBigMapTuBiao[i].getHeight(),
							0);
				}
				/**
				 * 绘制大图对应的评价
				 */
				if (copyMapscoreZuiGao[i] > 0) {
					// Rating 1 is S and has its own image. Ratings of 2 and up index 37 px cells
					// in fb_abcd. For example, rating 2 reads x=0 and rating 3 reads x=37.
					if (copyMapscoreZuiGao[i] == 1) {
						menu512_3Image.drawImage(g, "fb_s.png",
								imgX + copymapMapX[i]
										+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
										+ 147,
								imgY + copymapMapY[i]
										+ copyBigMapTuBiao[i].getHeight() + 9,
								0);
					}else {
						menu512_3Image.drawRegion(g, "fb_abcd.png", 37 * (copyMapscoreZuiGao[i] - 2), 0,
								37, 26,
								0,
								imgX
								+ copymapMapX[i]
								+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
								+ 147,
						        imgY
						        + copymapMapY[i]
								+ copyBigMapTuBiao[i].getHeight() + 15,
								0);
					}
				}
				/**
				 * 绘制大图对应的副本
				 */
				if (copyMapBigMapId == 0) {
					// Maps 0 to 4 have name sheets with fixed 24 px rows, one row per instance
					// index. An instance index past the sheet height reads outside the image.
					menu512_4Image.drawRegion(g, "fubenzi2_1.png", 0, 24 * i, 86,
							24, 0, imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58-20,
							imgY + copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight() + 16,
							0);
				} else if (copyMapBigMapId == 1) {
					menu512_4Image.drawRegion(g, "fubenzi2_2.png", 0, 24 * i, 86,
							24, 0, imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58-20,
							imgY + copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight() + 16,
							0);
				} else if (copyMapBigMapId == 2) {
					menu512_4Image.drawRegion(g, "fubenzi2_3.png", 0, 24 * i, 86,
							24, 0, imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58-20,
							imgY + copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight() + 16,
							0);
				} else if (copyMapBigMapId == 3) {
					menu512_4Image.drawRegion(g, "fubenzi2_4.png", 0, 24 * i, 86,
							24, 0, imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58-20,
							imgY + copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight() + 16,
							0);
				} else if (copyMapBigMapId == 4) {
					menu512_5Image.drawRegion(g, "fubenzi2_5.png", 0, 24 * i, 86,
							24, 0, imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58-20,
							imgY + copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight() + 16,
							0);
				} else if (copyMapBigMapId == 5) {
					// Maps 5 to 9 split their name sheet into 10 equal rows, so at most 10
					// instances per map get a caption. The caption is centred vertically on the
					// fubenbiaotidi2 plate.
					menu512_17Image.drawRegion(g, "fubenzi06.png", 0, menu512_17Image
							.getData("fubenzi06.png").getHeight() / 10 * i,
							menu512_17Image.getData("fubenzi06.png").getWidth(),
							menu512_17Image.getData("fubenzi06.png").getHeight() / 10,
							0,
							imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58 - 10,
							imgY
									+ copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight()
									+
									(menu512_17Image.getData("fubenbiaotidi2.png").getHeight() - menu512_17Image
											.getData("fubenzi06.png").getHeight() / 10  >> 1),
							0);
				} else if (copyMapBigMapId == 6) {
					menu512_17Image.drawRegion(g, "fubenzi07.png", 0, menu512_17Image
							.getData("fubenzi07.png").getHeight() / 10 * i,
							menu512_17Image.getData("fubenzi07.png").getWidth(),
							menu512_17Image.getData("fubenzi07.png").getHeight() / 10,
							0,
							imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58 - 10,
							imgY
									+ copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight()
									+
									(menu512_17Image.getData("fubenbiaotidi2.png").getHeight() - menu512_17Image
											.getData("fubenzi07.png").getHeight() / 10  >> 1),
							0);
				} else if (copyMapBigMapId == 7) {
					menu512_10Image.drawRegion(g, "fubenzi08.png", 0, menu512_10Image
							.getData("fubenzi08.png").getHeight() / 10 * i,
							menu512_10Image.getData("fubenzi08.png").getWidth(),
							menu512_10Image.getData("fubenzi08.png").getHeight() / 10,
							0,
							imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58 - 10,
							imgY
									+ copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight()
									+
									(menu512_17Image.getData("fubenbiaotidi2.png").getHeight() - menu512_10Image
											.getData("fubenzi08.png").getHeight() / 10  >> 1),
							0);
				} else if (copyMapBigMapId == 8) {
					menu512_7Image.drawRegion(g, "fubenzi10.png", 0, menu512_7Image
							.getData("fubenzi10.png").getHeight() / 10 * i,
							menu512_7Image.getData("fubenzi10.png").getWidth(),
							menu512_7Image.getData("fubenzi10.png").getHeight() / 10,
							0,
							imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58 - 10,
							imgY
									+ copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight()
									+
									(menu512_17Image.getData("fubenbiaotidi2.png").getHeight() - menu512_7Image
											.getData("fubenzi10.png").getHeight() / 10 >> 1),
							0);
				} else if (copyMapBigMapId == 9) {
					menu512_17Image.drawRegion(g, "fubenzi09.png", 0, menu512_17Image
							.getData("fubenzi09.png").getHeight() / 10 * i,
							menu512_17Image.getData("fubenzi09.png").getWidth(),
							menu512_17Image.getData("fubenzi09.png").getHeight() / 10,
							0,
							imgX + copymapMapX[i]
									+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1)
									+ 58 - 10,
							imgY
									+ copymapMapY[i]
									+ copyBigMapTuBiao[i].getHeight()
									+
									(menu512_17Image.getData("fubenbiaotidi2.png").getHeight() - menu512_17Image
											.getData("fubenzi09.png").getHeight() / 10 >> 1),
							0);
				}
			}
	
			// The extra icon is drawn only when the index is inside the rating array. That keeps
			// the copymapMapX/Y and icon lookups in range.
			if (getCopyMapIndex() <= copyMapscoreZuiGao.length - 1) {
				g.drawImage(copyBigMapTuBiaok[getCopyMapIndex()], imgX + copymapMapX[getCopyMapIndex()],
						imgY + copymapMapY[getCopyMapIndex()], Graphics.LEFT | Graphics.TOP);
	
				// This is the same selection rule as in the loop, but for the getCopyMapIndex
				// entry. It also returns early once the box opens.
				if (isSaoDang == false && isTempCopyMap == false
						&& GameManager.is_pointerPressAndReleased(imgX + copymapMapX[getCopyMapIndex()],
								imgY + copymapMapY[getCopyMapIndex()], copyBigMapTuBiao[getCopyMapIndex()].getWidth(),
								copyBigMapTuBiao[getCopyMapIndex()].getHeight()+56)) {
					copyMapNames = getCopyMapIndex();
					g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					isTempCopyMap = true;
					g.drawImage(copyBigMapTuBiaox[getCopyMapIndex()], imgX + copymapMapX[getCopyMapIndex()],
							imgY + copymapMapY[getCopyMapIndex()], Graphics.LEFT | Graphics.TOP);
					return;
				}
			}
			
			for (int i = 0; i < copymapListSize.length; i++) {
			        //每个副本的任务显示
					if(copymapHaveMission[i][0]>0 || copymapHaveMission[i][1]>0){
						menu512_4Image.drawImage(g, "fb_renwugantubiao.png", imgX + copymapMapX[i]
								+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1) 
								+ (202 - menu512_4Image.getData("fb_renwugantubiao.png").getWidth() >> 1) - 20,
								imgY + copymapMapY[i]
										+ copyBigMapTuBiao[i].getHeight() - 25, 0);
						// m_nMainTick % 5 moves the exclamation mark 0 to 4 px down, so it bobs as
						// the tick advances.
						menu512_4Image.drawImage(g, "fb_renwugantanhao.png", imgX + copymapMapX[i]
								+ (copyBigMapTuBiao[i].getWidth() - 202 >> 1) 
								+ (202 - menu512_4Image.getData("fb_renwugantanhao.png").getWidth() >> 1)
								 - 20 + menu512_4Image.getData("fb_renwugantubiao.png").getWidth(),
								imgY + copymapMapY[i]
										+ copyBigMapTuBiao[i].getHeight() - 25 + (GameManager.m_nMainTick % 5),
										0);
					}
			}
	
			// Pointer input is turned back on here, after the map has been hit-tested. The
			// overlays below then check their own buttons.
			if(GameManager.missionYinDao.type != 13){
				GameManager.setCanResponsePointerPress(true);
			}
			
			
			if (isTempCopyMap) {
				int serialectBg_leng = 700;// 界面的长度与宽度
				int serialectBg_hei = 320;
				int serialectBg_numXX = 50;
				int serialectBg_numYY = Consts.SCREEN_HEIGHT - serialectBg_hei >> 1;

				// The box origin is kept in fields so code outside this method can use the same
				// position.
				copymaptmpX=serialectBg_numXX;
				copymaptmpY=serialectBg_numYY;
				
				
				// MIDP setColor ignores the top byte, so this fills solid black, not translucent.
				g.setColor(0xAA000000);
				g.fillRect(serialectBg_numXX, serialectBg_numYY, serialectBg_leng, serialectBg_hei);
				drawHorizonTalk(g, thisobj.menu512_17Image, "ck_bian1.png",
						serialectBg_leng, thisobj.menu512_17Image, "ck_bian2_3.png",
						serialectBg_hei, thisobj.menu512_17Image,
						"ck_shanghb.png", serialectBg_numXX, serialectBg_numYY);

				int Ys = (264) / 5;
				int X=0;
				
				menu512_10Image.drawImage(g, "fb_huabian.png", X+ (Consts.SCREEN_WIDTH - 362>>1), serialectBg_numYY + 10,
						0);
				menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - 362>>1) + X+ 181,
						serialectBg_numYY + 10, 2);
				
				menu512_11Image.drawImage(g, "fb_1tubiao.png", (Consts.SCREEN_WIDTH - 362>>1) + X+ 82,
						serialectBg_numYY + 10 + 18+8, 0);
				menu512_11Image.drawImage(g, "fb_1tubiao.png", (Consts.SCREEN_WIDTH - 362>>1) + X+ 82+162,
						serialectBg_numYY + 10 + 18+8, 0);
				
				// The box header repeats the name-sheet row lookup, with copyMapNames as the row.
				// The map id must pick the same sheet here as in the list.
				if (copyMapBigMapId == 0) {
					menu512_4Image.drawRegion(g, "fubenzi2_1.png", 0, 24 * copyMapNames, 86,
							24, 0, X+ (Consts.SCREEN_WIDTH - 86>>1),
							serialectBg_numYY + 10 + 18+14 ,
							0);
				} else if (copyMapBigMapId == 1) {
					menu512_4Image.drawRegion(g, "fubenzi2_2.png", 0, 24 * copyMapNames, 86,
							24, 0,X+ (Consts.SCREEN_WIDTH - 86>>1),
							serialectBg_numYY + 10 + 18+14 ,
							0);
				} else if (copyMapBigMapId == 2) {
					menu512_4Image.drawRegion(g, "fubenzi2_3.png", 0, 24 * copyMapNames, 86,
							24, 0,X+ (Consts.SCREEN_WIDTH - 86>>1),
							serialectBg_numYY + 10 + 18+14 ,
							0);
				} else if (copyMapBigMapId == 3) {
					menu512_4Image.drawRegion(g, "fubenzi2_4.png", 0,24 * copyMapNames, 86,
							24, 0, X+ (Consts.SCREEN_WIDTH - 86>>1),
							serialectBg_numYY + 10 + 18+14 ,
							0);
				} else if (copyMapBigMapId == 4) {
					menu512_5Image.drawRegion(g, "fubenzi2_5.png", 0, 24 * copyMapNames, 86,
							24, 0,X+ (Consts.SCREEN_WIDTH - 86>>1),
							serialectBg_numYY + 10 + 18+14 ,
							0);
				} else if (copyMapBigMapId == 5) {
					menu512_17Image.drawRegion(g, "fubenzi06.png", 0, menu512_17Image
							.getData("fubenzi06.png").getHeight() / 10 * copyMapNames,
							menu512_17Image.getData("fubenzi06.png").getWidth(),
							menu512_17Image.getData("fubenzi06.png").getHeight() / 10,
							0,
							X+ (Consts.SCREEN_WIDTH - menu512_17Image
									.getData("fubenzi06.png").getWidth()>>1),
									serialectBg_numYY + 10 + 18
									+ (52 - (menu512_17Image.getData("fubenzi07.png").getHeight() / 10 ) >> 1),
							0);
				} else if (copyMapBigMapId == 6) {
					menu512_17Image.drawRegion(g, "fubenzi07.png", 0, menu512_17Image
							.getData("fubenzi07.png").getHeight() / 10 * copyMapNames,
							menu512_17Image.getData("fubenzi07.png").getWidth(),
							menu512_17Image.getData("fubenzi07.png").getHeight() / 10,
							0,
							X+ (Consts.SCREEN_WIDTH - menu512_17Image
									.getData("fubenzi07.png").getWidth()>>1),
									serialectBg_numYY + 10 + 18
									+ (52 - (menu512_17Image.getData("fubenzi07.png").getHeight() / 10 ) >> 1),
							0);
				} else if (copyMapBigMapId == 7) {
					menu512_10Image.drawRegion(g, "fubenzi08.png", 0, menu512_10Image
							.getData("fubenzi08.png").getHeight() / 10 * copyMapNames,
							menu512_10Image.getData("fubenzi08.png").getWidth(),
							menu512_10Image.getData("fubenzi08.png").getHeight() / 10,
							0,
							X+ (Consts.SCREEN_WIDTH - menu512_10Image
									.getData("fubenzi08.png").getWidth()>>1),
							serialectBg_numYY + 10 + 18
									+ (52 - (menu512_10Image.getData("fubenzi08.png").getHeight() / 10 ) >> 1),
									0);
				} else if (copyMapBigMapId == 8) {
					menu512_7Image.drawRegion(g, "fubenzi10.png", 0, menu512_7Image
							.getData("fubenzi10.png").getHeight() / 10 * copyMapNames,
							menu512_7Image.getData("fubenzi10.png").getWidth(),
							menu512_7Image.getData("fubenzi10.png").getHeight() / 10,
							0,
							X+ (Consts.SCREEN_WIDTH - menu512_7Image
									.getData("fubenzi10.png").getWidth()>>1),
									serialectBg_numYY + 10 + 18
									+ (52 - (menu512_7Image.getData("fubenzi10.png").getHeight() / 10 ) >> 1),
							0);
				} else if (copyMapBigMapId == 9) {
					menu512_17Image.drawRegion(g, "fubenzi09.png", 0, menu512_17Image
							.getData("fubenzi09.png").getHeight() / 10 * copyMapNames,
							menu512_17Image.getData("fubenzi09.png").getWidth(),
							menu512_17Image.getData("fubenzi09.png").getHeight() / 10,
							0,
							X+ (Consts.SCREEN_WIDTH - menu512_17Image
									.getData("fubenzi09.png").getWidth()>>1),
									serialectBg_numYY + 10 + 18
									+ (52 - (menu512_17Image.getData("fubenzi09.png").getHeight() / 10 ) >> 1),
									0);
				}

				drawHorizonBar(g, menu512Image, "xian02.png", Consts.SCREEN_WIDTH - 352 >> 1, serialectBg_numYY + 10 + 18+52, 352);
				//首杀得分
				menu512_11Image.drawImage(g, "fubenzishoushaji.png", (Consts.SCREEN_WIDTH - 362>>1) + X+ 65
						,
						serialectBg_numYY + 10 + 18+52 + (52 - menu512_11Image.getData("fubenzishoushaji.png").getHeight()>>1), 0);
				g.setClip(0,0,Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);
				g.setFont(L9GameUtil.font1);
				g.setColor(0xffffff);
				g.drawString(copyMapfirstScoreS[copyMapNames], (Consts.SCREEN_WIDTH - 362>>1) + X+ 65 +100
						,
						serialectBg_numYY + 10 + 18+52+ (52 - L9GameUtil.font1.getHeight()>>1),
						Graphics.LEFT | Graphics.TOP);

				drawHorizonBar(g, menu512Image, "xian02.png", Consts.SCREEN_WIDTH - 352 >> 1, serialectBg_numYY + 10 + 18+52+52, 352);
				
				/**
				 * 绘制普通模式后面的复选框
				 */
				menu512_11Image.drawRegion(g, "fb_1xuankuang.png", 0,0,  menu512_11Image
						.getData("fb_1xuankuang.png").getWidth()/3,menu512_11Image
						.getData("fb_1xuankuang.png").getHeight(),
						0,(Consts.SCREEN_WIDTH - 362>>1) + X
						+(181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1),
								serialectBg_numYY + 10 + 18+52+52+ (52 - menu512_11Image
										.getData("fb_1xuankuang.png").getHeight()>>1)+10,0);
				
				menu512_11Image.drawRegion(g, "fb_1heizi.png", 0,
						0, menu512_11Image.getData("fb_1heizi.png").getWidth(), 
						(menu512_11Image.getData("fb_1heizi.png").getHeight()>>1), 0, 
						(Consts.SCREEN_WIDTH - 362>>1) + X+(181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1)+(menu512_11Image
										.getData("fb_1xuankuang.png").getWidth()/3-menu512_11Image
										.getData("fb_1heizi.png").getWidth()>>1), 
										serialectBg_numYY + 10 + 18+52+52+ (52 - menu512_11Image
										.getData("fb_1xuankuang.png").getHeight()>>1)+10+(menu512_11Image
												.getData("fb_1xuankuang.png").getHeight()-(menu512_11Image
														.getData("fb_1heizi.png").getHeight()>>1)>>1), 
														0);
				
				/**
				 * 绘制英雄模式后面的复选框
				 */
				menu512_11Image.drawRegion(g, "fb_1xuankuang.png", 0,0,  menu512_11Image
						.getData("fb_1xuankuang.png").getWidth()/3,menu512_11Image
						.getData("fb_1xuankuang.png").getHeight(),
						0,(Consts.SCREEN_WIDTH - 362>>1)+X+181+ (181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1),
								serialectBg_numYY + 10 + 18+156+ (52 - menu512_11Image
										.getData("fb_1xuankuang.png").getHeight()>>1)-10,
										0);
				
				menu512_11Image.drawRegion(g, "kuloutu.png", 0,0,  menu512_11Image
						.getData("kuloutu.png").getWidth()/3,menu512_11Image
						.getData("kuloutu.png").getHeight(),
						0,(Consts.SCREEN_WIDTH - 362>>1)+X+15+ 181+ (181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1),
								serialectBg_numYY + 20 + 18+156+ (52 - menu512_11Image
										.getData("fb_1xuankuang.png").getHeight()>>1)-10,
										0);
				
				menu512_11Image.drawRegion(g, "fb_1heizi.png", 0,
						(menu512_11Image.getData("fb_1heizi.png").getHeight()>>1),
						menu512_11Image.getData("fb_1heizi.png").getWidth(), 
						(menu512_11Image.getData("fb_1heizi.png").getHeight()>>1), 0, 
						(Consts.SCREEN_WIDTH - 362>>1) + X+181+(181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1)+70, 
								serialectBg_numYY + 10 + 18+156+ (52 - menu512_11Image
										.getData("fb_1xuankuang.png").getHeight()>>1)-10+(menu512_11Image
												.getData("fb_1xuankuang.png").getHeight()-(menu512_11Image
														.getData("fb_1heizi.png").getHeight()>>1)>>1), 
														0);
				
				
				// The normal and hero checkboxes set fubenputong and fubenyingxiong as a pair, so
				// at most one mode is ever on. If neither was ever tapped, neither is highlighted.
				if(GameManager.is_pointerPressAndReleased((Consts.SCREEN_WIDTH - 362>>1) + X+(181-menu512_11Image
						.getData("fb_1xuankuang.png").getWidth()/3>>1), 
						serialectBg_numYY + 10 + 18+52+52-11+10, 
						menu512_11Image
						.getData("fb_1xuankuang.png").getWidth()/3, menu512_11Image
						.getData("fb_1xuankuang.png").getHeight())){
					fubenputong=true;
					fubenyingxiong=false;
					if(GameManager.showGuide && GameManager.missionYinDao.type == 13){
						if(GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide){
							GameManager.missionYinDao.guideIndex++;
						}else{
							System.out.println("EEERRRRRROOOO");
							GameManager.showGuide = false;
						}
					}
				}else if(GameManager.is_pointerPressAndReleased((Consts.SCREEN_WIDTH - 362>>1) 
						+ X
						+ 181
						+ (181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1), 
						serialectBg_numYY + 10 + 18+156-11-10,
						 menu512_11Image
						.getData("fb_1xuankuang.png").getWidth()/3, menu512_11Image
						   .getData("fb_1xuankuang.png").getHeight())){
					fubenputong=false;
					fubenyingxiong=true;
				}
				
				
				// fuBenNanDuX is the difficulty column: 0 for normal, 1 for hero. It indexes
				// copymapId and copymapHaveMission, so it must stay 0 or 1.
				if(fubenputong){
					fuBenNanDuX=0;
				// Cell 1 of the three-cell checkbox sheet is the ticked state. The unticked frame
				// drawn earlier uses cell 0.
				menu512_11Image.drawRegion(g, "fb_1xuankuang.png", menu512_11Image
						.getData("fb_1xuankuang.png").getWidth()/3,0,  menu512_11Image
						.getData("fb_1xuankuang.png").getWidth()/3,menu512_11Image
						.getData("fb_1xuankuang.png").getHeight(),
						0,(Consts.SCREEN_WIDTH - 362>>1) + X 
						+(181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1),
								serialectBg_numYY + 10 + 18+52+52+ (52 - menu512_11Image
										.getData("fb_1xuankuang.png").getHeight()>>1)+10,
										0);
				
				// The label sheet holds the normal text in its top half and the hero text in its
				// bottom half. The red sheet replaces the black one when the mode is chosen.
				menu512_11Image.drawRegion(g, "fb_1hongzi.png", 0,
						0, menu512_11Image.getData("fb_1hongzi.png").getWidth(), 
						(menu512_11Image.getData("fb_1hongzi.png").getHeight()>>1), 0, 
						(Consts.SCREEN_WIDTH - 362>>1) + X+(181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1)+(menu512_11Image
										.getData("fb_1xuankuang.png").getWidth()/3-menu512_11Image
										.getData("fb_1hongzi.png").getWidth()>>1), 
										serialectBg_numYY + 10 + 18+52+52+ (52 - menu512_11Image
										.getData("fb_1xuankuang.png").getHeight()>>1)+10+(menu512_11Image
												.getData("fb_1xuankuang.png").getHeight()-(menu512_11Image
														.getData("fb_1hongzi.png").getHeight()>>1)>>1), 
														0);
				g.drawString("此副本消耗10点体力", 
						(Consts.SCREEN_WIDTH - 362>>1) + X
						+(181-menu512_11Image
								.getData("fb_1xuankuang.png").getWidth()/3>>1),
								serialectBg_numYY + 10 + 18+52+52+ (52 - menu512_11Image
										.getData("fb_1xuankuang.png").getHeight()>>1)+10+66,
										Graphics.LEFT | Graphics.TOP);
				
				}else if(fubenyingxiong){
					fuBenNanDuX=1;
					menu512_11Image.drawRegion(g, "fb_1xuankuang.png", menu512_11Image
							.getData("fb_1xuankuang.png").getWidth()/3,0,  menu512_11Image
							.getData("fb_1xuankuang.png").getWidth()/3,menu512_11Image
							.getData("fb_1xuankuang.png").getHeight(),
							0,(Consts.SCREEN_WIDTH - 362>>1) + X+181
							+(181-menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3>>1),
									serialectBg_numYY + 10 + 18+156+ (52 - menu512_11Image
											.getData("fb_1xuankuang.png").getHeight()>>1)-10,
											0);
					
					menu512_11Image.drawRegion(g, "kuloutu.png", menu512_11Image
							.getData("kuloutu.png").getWidth()/3,0,  menu512_11Image
							.getData("kuloutu.png").getWidth()/3,menu512_11Image
							.getData("kuloutu.png").getHeight(),
							0,(Consts.SCREEN_WIDTH - 362>>1)+X+15+ 181+ (181-menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3>>1),
									serialectBg_numYY + 20 + 18+156+ (52 - menu512_11Image
											.getData("fb_1xuankuang.png").getHeight()>>1)-10,
											0);
					
					menu512_11Image.drawRegion(g, "fb_1hongzi.png", 0,
							(menu512_11Image.getData("fb_1hongzi.png").getHeight()>>1),
							menu512_11Image.getData("fb_1hongzi.png").getWidth(), 
							(menu512_11Image.getData("fb_1hongzi.png").getHeight()>>1), 0, 
							(Consts.SCREEN_WIDTH - 362>>1) + X+181+(181-menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3>>1)+70, 
									serialectBg_numYY + 10 + 18+156+ (52 - menu512_11Image
											.getData("fb_1xuankuang.png").getHeight()>>1)-10+(menu512_11Image
													.getData("fb_1xuankuang.png").getHeight()-(menu512_11Image
															.getData("fb_1hongzi.png").getHeight()>>1)>>1), 
															0);
					
					g.drawString("此副本消耗15点体力", 
							(Consts.SCREEN_WIDTH - 362>>1) + X
							+(181-menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3>>1)+181,
									serialectBg_numYY + 10 + 18+52+52+ (52 - L9GameUtil.FONT2_HEIGHT>>1),
											Graphics.LEFT | Graphics.TOP);
				}
				
				// Task markers are checked per difficulty column for the chosen instance.
				if(copymapHaveMission[copyMapNames][0]>0){
					menu512_4Image.drawImage(g, "fb_renwugantubiao.png",  
							(Consts.SCREEN_WIDTH - 362>>1) + X
							+(181-menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3>>1)+menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3-10, 
									serialectBg_numYY + 10 + 18+52+52+ (52 - menu512_4Image
											.getData("fb_renwugantubiao.png").getHeight()>>1)+10,
											 0);
					menu512_4Image.drawImage(g, "fb_renwugantanhao.png",  
							(Consts.SCREEN_WIDTH - 362>>1) + X
							+(181-menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3>>1)+menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3-10+menu512_4Image
									.getData("fb_renwugantubiao.png").getWidth(), 
									serialectBg_numYY + 10 + 18+52+52+ (52 - menu512_4Image
											.getData("fb_renwugantanhao.png").getHeight()>>1)+10+ (GameManager.m_nMainTick % 5),
											 0);
								
				}
				
				if(copymapHaveMission[copyMapNames][1]>0){
					menu512_4Image.drawImage(g, "fb_renwugantubiao.png",  
							(Consts.SCREEN_WIDTH - 362>>1) + X+181
							+(181-menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3>>1)+menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3-10, 
									serialectBg_numYY + 10 + 18+156+ (52 - menu512_4Image
											.getData("fb_renwugantubiao.png").getHeight()>>1)-10,
											 0);
					menu512_4Image.drawImage(g, "fb_renwugantanhao.png",  
							(Consts.SCREEN_WIDTH - 362>>1) + X+181
							+(181-menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3>>1)+menu512_11Image
									.getData("fb_1xuankuang.png").getWidth()/3-10+menu512_4Image
									.getData("fb_renwugantubiao.png").getWidth(), 
									serialectBg_numYY + 10 + 18+156+ (52 - menu512_4Image
											.getData("fb_renwugantanhao.png").getHeight()>>1)-10+ (GameManager.m_nMainTick % 5),
											 0);
								
				}
				
				drawHorizonBar(g, menu512Image, "xian02.png", Consts.SCREEN_WIDTH - 352 >> 1, serialectBg_numYY + 10 + 18 +208, 352);
				for(int i = 0 ; i < 3 ; i ++){
					// Buttons 0 and 2 are always enabled. The middle button is enabled in hero
					// mode, and in normal mode only for an instance that is open when the player
					// is above level 9.
					int button=menu512_11Image.drawJnmoButton(g, "fb_heian.png", null, (Consts.SCREEN_WIDTH - 352>>1)+1+117*i, serialectBg_numYY + 10 + 18 +208+10,
							i==0?true:(i==2?true:(fuBenNanDuX==1?true:copyMapscoreZuiGao[copyMapNames]>0&&L9Map.player_obj.lv>9)), 3);
					
					// Label rows are 18 px tall and picked by i. Each mode has its own label
					// sheet, so the middle button reads differently in normal and hero.
					if(fuBenNanDuX==0){
						menu512_11Image.drawRegion(g, "fb_1saodangzi.png", 0, i * 18, 50, 18, 0,
								(Consts.SCREEN_WIDTH - 352>>1)+1+117*i+32,
								 serialectBg_numYY + 10 + 18 +208+10+6, 0);
					}else{
						menu512_11Image.drawRegion(g, "fb_1anxuanzi.png", 0, i * 18, 50, 18, 0,
								(Consts.SCREEN_WIDTH - 352>>1)+1+117*i+32,
								 serialectBg_numYY + 10 + 18 +208+10+6, 0);
					}
					
					if(button==1){
						if(i==0){
							// Normal instances cannot be entered while in a team. Hero entry is
							// sent either way.
							if(GameManager.isHaveTeam()&&fuBenNanDuX==0){
								GameManager.initViewInfoTip("组队模式下无法进入普通副本");
							}else{
								// Message 153 carries the instance id for the chosen difficulty. A
								// wait dialog covers the screen until the reply.
								ByteBuffer msg = GameManager.createMessage(153);
								msg.writeInt(copymapId[copyMapNames][fuBenNanDuX]);
								GameManager.client.sendIndexAdd(msg);
								GameManager.showWaitDialog();
								if(GameManager.showGuide && GameManager.missionYinDao.type == 13){
									if(GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide){
										GameManager.missionYinDao.guideIndex++;
									}else{
										System.out.println("EEERRRRRROOOO");
										GameManager.showGuide = false;
									}					
								}
							}	
						}else if(i==1){
							// In normal mode the middle button opens the sweep panel with an empty
							// result text. In hero mode it closes the box and opens menu 25 with
							// directEnterFuben set.
							if(fuBenNanDuX==0){
								isSaoDang=true;
								isTempCopyMap=false;
								copyString="";
								System.out.println("33333");
							}
							else
							{
								isTempCopyMap = false;
								
								directEnterFuben = true;
								
								initMenu((byte) 25);
								
								System.out.println("副本组队进入---------------------");
							}
						}else if(i==2){
							// Button 2 only closes the difficulty box.
							isTempCopyMap=false;
						}
						System.out.println("MVNSMMSVVVVVVVVVVVVVVVVN");
					}
				}
				menu512_10Image.drawImage(g, "fb_huabian.png", X+ (Consts.SCREEN_WIDTH - 362>>1), serialectBg_numYY + 292,
						1);
				menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - 362>>1) + X
						+ 181, serialectBg_numYY + 292, 3);

			}

			else if (isSaoDang) {// 扫荡弹出的界面
				// The sweep panel is drawn only when the difficulty box is closed, because it is
				// the else branch of isTempCopyMap.
				int serialectBg_leng = 800;// 界面的长度与宽度
				int serialectBg_hei = 336;
				int X=0;
				int Y=Consts.SCREEN_HEIGHT - serialectBg_hei >> 1;
				g.setColor(0xAA000000);
				g.fillRect(0, Y, serialectBg_leng, serialectBg_hei);

				int Ys = (280) / 8;

				int X1 = X + (Consts.SCREEN_WIDTH - 362>>1) + 10;//文字的X
				menu512_10Image.drawImage(g, "fb_huabian.png", X + (Consts.SCREEN_WIDTH - 362>>1), Y + 10,
						0);
				menu512_10Image.drawImage(g, "fb_huabian.png",X + (Consts.SCREEN_WIDTH - 362>>1) + 181,
						Y + 10, 2);
				
				g.setColor(0xffffff);
				int starti = 0;
				g.setClip(X, Y ,800,336);
				if (copyStrings != null) {
					// Rows are 25 px and the area holds 200 px, so only the last 8 lines are shown
					// once there are more than 8. For example, 11 lines start at line 3.
					if (copyStrings.length * 25 > 200) {
						starti = copyStrings.length - 8;
					}

					for (int i = starti; i < copyStrings.length; i++) {
						GameManager.drawColorString(g, this.copyStrings[i],
								X1, Y + 10 + 18+ (i - starti) * 25,
								Graphics.LEFT | Graphics.TOP, true);
					}
				}
				for (int i = 5; i < 8; i++) {
					drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - 352) >> 1,
							Y + 10 + 18+ i * 35, 352);
				}
				
				/**
				 * 绘制时间
				 */
				g.setColor(0xffffff);
				g.setFont(L9GameUtil.font2);
				g.drawString("剩余时间：", (Consts.SCREEN_WIDTH - 362>>1) + X+ 90 - 20, Y + 10 + 18 + 210+ (35 - L9GameUtil.font2.getHeight()
						>> 1), Graphics.LEFT
						| Graphics.TOP);
				// One second is taken off per elapsed second. copyStartTime moves forward by 1000
				// instead of being reset to now, so time is not lost. If several seconds have
				// built up, each frame catches up one.
				if (copyTime>0 && System.currentTimeMillis() - copyStartTime>=1000) {
					copyTime--;
					copyStartTime+=1000;
					// When the countdown reaches zero, message 190 is sent with type 2 for the
					// same instance and difficulty.
					if (copyTime == 0) {
						// 扫荡倒计时结束，通知服务器
						ByteBuffer msg = GameManager.createMessage(190);
						msg.writeByte((byte)2);
						msg.writeInt(copymapId[copyMapNames][fuBenNanDuX]); 
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
						
					}
				}
				// The time is shown as h:m:s without zero padding. For example, 3725 seconds shows
				// "1:2:5".
				int copytime=(copyTime / 3600);
				String ssss=copytime+":";
				copytime=(copyTime % 3600 / 60);
				ssss+=copytime+":";
				copytime=(copyTime % 60);
				ssss+=copytime;
				
				g.drawString(ssss, (Consts.SCREEN_WIDTH - 362>>1) + X+ 90
						+ L9GameUtil.font2.getSize() * 7, Y
						+ 10 + 18 + 210 + (35 - L9GameUtil.font2.getHeight() >> 1), 0);
				/**
				 * 扫荡弹出的两个宝箱
				 */
				for (int i = 0; i < 2; i++) {
					menu512_3Image.drawRegion(g, "fb_2xiaohaozi1.png",
							0,
							(menu512_3Image.getData("fb_2xiaohaozi1.png")
									.getHeight() / 2) * i,
							menu512_3Image.getData("fb_2xiaohaozi1.png")
									.getWidth(),
							menu512_3Image.getData("fb_2xiaohaozi1.png")
									.getHeight() / 2,
							0,
							X+ (Consts.SCREEN_WIDTH - 362>>1)+
							38
									+ (143 - menu512_3Image.getData(
											"fb_2xiaohaozi1.png").getWidth() >> 1)
									+ 181 * i,
									Y + 10 + 18 + 175+ (35 - menu512_3Image
											.getData("fb_2xiaohaozi1.png")
											.getHeight() / 2>> 1), 0);
					drawTestBianKuang(
							g,
							X+ (Consts.SCREEN_WIDTH - 362>>1)+
							38
									+ (143 - menu512_3Image.getData(
											"fb_2xiaohaozi1.png").getWidth() >> 1)
									+ 181 * i,
							Y + 10 + 18 + 175+ (35 - menu512_3Image
									.getData("fb_2xiaohaozi1.png")
									.getHeight() / 2>> 1),
							menu512_3Image.getData("fb_2xiaohaozi1.png")
									.getWidth(),
							menu512_3Image.getData("fb_2xiaohaozi1.png")
									.getHeight() / 2);
				
					// Each of the two chests selects an option (xzTime 0 or 1). The choice can
					// only change while no countdown is running.
					if (GameManager.is_pointerPressAndReleased(
							X+ (Consts.SCREEN_WIDTH - 362>>1)+
							38
									+ (143 - menu512_3Image.getData(
											"fb_2xiaohaozi1.png").getWidth() >> 1)
									+ 181 * i,
									Y + 10 + 18 + 175+ (35 - menu512_3Image
											.getData("fb_2xiaohaozi1.png")
											.getHeight() / 2>> 1), menu512_3Image
							.getData("fb_2xiaohaozi1.png").getWidth(),
							menu512_3Image.getData("fb_2xiaohaozi1.png")
									.getHeight() / 2)) {
						if (copyTime<=0) {
							xzTime = i;
						}
					}
					// The chosen option is drawn again from the highlighted sheet on top of the
					// plain one.
					if (xzTime == i) {
						menu512_11Image.drawImage(g, "fb_1tubiao.png",
								X+ (Consts.SCREEN_WIDTH - 362>>1)+
								xzTime * 181, Y + 10 + 18 + 175+0, 0);
						menu512_3Image.drawRegion(
								g,
								"fb_2xiaohaozi.png",
								0,
								(menu512_3Image.getData("fb_2xiaohaozi.png")
										.getHeight() / 2)
										* xzTime,
										menu512_3Image.getData("fb_2xiaohaozi.png")
										.getWidth(),
										menu512_3Image.getData("fb_2xiaohaozi.png")
										.getHeight() / 2,
										0,
										X+ (Consts.SCREEN_WIDTH - 362>>1)+
										38
												+ (143 - menu512_3Image.getData(
														"fb_2xiaohaozi.png")
														.getWidth() >> 1)
												+ 181 * xzTime,
												Y + 10 + 18 + 175+ (35 - menu512_3Image
														.getData("fb_2xiaohaozi.png")
														.getHeight() / 2>> 1), 0);
												}

				int button=menu512_11Image.drawJnmoButton(g, "fb_heian.png", null, X+ (Consts.SCREEN_WIDTH - 362>>1)
						+ 33 + i * 181, Y + 10 + 18 + 245 + 0, true, 3);
				menu512_11Image.drawRegion(g, "fb_1saodangzi.png", 0, (i + 1) * 18,50, 18, 0,
						X+ (Consts.SCREEN_WIDTH - 362>>1)+ 33 + i * 181+ 32,
						Y + 10 + 18 + 245 +2+6, 0);
				if(button==1){
					xzCloseOrBegin=i;
					// The right button ends the sweep. It clears the text and sends 190 with type
					// 1.
					if(xzCloseOrBegin==1)
					{
						// 右边关闭选择提示消息
						copyStrings = null;
						isSaoDang = false;
						xzCloseOrBegin=0;
						 ByteBuffer msg = GameManager.createMessage(190);
						msg.writeByte((byte)1);
						msg.writeInt(copymapId[copyMapNames][fuBenNanDuX]); 
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();

					}else{
						// The left button starts a sweep with 190 type 0. gjTime records 1 or 3 to
						// match the chosen option.
						if(xzTime==0){
							 ByteBuffer msg = GameManager.createMessage(190);
							msg.writeByte((byte)0);
							msg.writeInt(copymapId[copyMapNames][fuBenNanDuX]); 
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							gjTime = 1;
						}else if(xzTime==1){
							 ByteBuffer msg = GameManager.createMessage(190);
							msg.writeByte((byte)0);
							msg.writeInt(copymapId[copyMapNames][fuBenNanDuX]); 
							GameManager.client.sendIndexAdd(msg);
							GameManager.showWaitDialog();
							gjTime = 3;
						}
					}

				}
			}
				menu512_10Image.drawImage(g, "fb_huabian.png", X+ (Consts.SCREEN_WIDTH - 362>>1), Y + 308,
						1);
				menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - 362>>1) + X
						+ 181, Y + 308, 3);

			}

				// The reward panel is checked on its own, not as an else, so it can draw over the
				// map whatever else is open.
				if (isSTongGuan == true) {
					int serialectBg_leng = 800;// 界面的长度与宽度
					int serialectBg_hei = 390;
					int X = 0;
					int Y = Consts.SCREEN_HEIGHT - 390 >> 1;
					int Ys = (334) / 8;
					g.setColor(0xAA000000);
					g.fillRect(X, Y, serialectBg_leng, serialectBg_hei);
					
					menu512_10Image.drawImage(g, "fb_huabian.png", X+ (Consts.SCREEN_WIDTH - 362>>1), Y + 10,
							0);
					menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - 362>>1) + X
							+ 181, Y + 10, 2);
					menu512_4Image.drawImage(g, "fb_tongguanjlzi.png",  (Consts.SCREEN_WIDTH - 362>>1)+X
							+ (362-menu512_4Image.getData("fb_tongguanjlzi.png").getWidth()>>1),
							Y + 10 + 18 + (41 - menu512_4Image.getData("fb_tongguanjlzi.png").getHeight()>>1), 
							0);
					/**
					 * 绘制通关评价
					 */
					drawHorizonBar(g, menu512Image, "xian02.png", Consts.SCREEN_WIDTH - 352 >> 1, Y + 10 + 18 + 41, 352);
					g.setColor(0xffffff);
					g.setFont(L9GameUtil.font2);
					String tiaojian = "领取条件：所有副本达到评价";
					g.drawString(tiaojian,  (Consts.SCREEN_WIDTH - 352>>1) + 10,
							Y + 10 + 18+41 + (41 - L9GameUtil.FONT2_HEIGHT >> 1), Graphics.LEFT
							| Graphics.TOP);
					menu512_3Image.drawImage(g, "fb_s.png",
							(Consts.SCREEN_WIDTH - 352>>1) + 10 + L9GameUtil.FONT2_WIDTH*13,
							Y + 10 + 18+41 + (41 - menu512_3Image.getData("fb_s.png").getHeight() >> 1),
							0);
					drawHorizonBar(g, menu512Image, "xian02.png", 
							Consts.SCREEN_WIDTH - 352 >> 1, Y + 10 + 18+41*2, 352);

					/**
					 * 绘制通关宝箱的名字和奖励数值
					 */
					for (int i = 0; i < 3; i++) {
						// The three chest labels pair with baoxiangMoney in the order copper,
						// honour, money, which was filled when the chest was tapped.
						g.drawString(Consts.SPRING_MENU_TONGGUANBAOXIANG[i],(Consts.SCREEN_WIDTH - 352>>1) + 100,  
								Y + 10 + 18+41*2  + (41 * i)
										+ (41 - L9GameUtil.FONT2_HEIGHT >> 1),
										Graphics.LEFT | Graphics.TOP);
						
						g.drawString(baoxiangMoney[i], (Consts.SCREEN_WIDTH - 352>>1) + 100+(L9GameUtil.FONT2_WIDTH*3+10),  
								Y + 10 + 18+41*2  + (41 * i)
										+ (41 - L9GameUtil.FONT2_HEIGHT >> 1),
										Graphics.LEFT | Graphics.TOP);
					}
					drawHorizonBar(g, menu512Image, "xian02.png", 
							Consts.SCREEN_WIDTH - 352 >> 1, Y + 10 + 18+41*5, 352);
					
					g.setFont(L9GameUtil.font1);
					for(int i = 0 ; i < 3 ;i++){
						int space=((352)/3);
						menu512_2Image.drawImage(g, "tubiao.png", (Consts.SCREEN_WIDTH - 352>>1)+((space-menu512_2Image.getData("tubiao.png").getWidth())>>1)+i*space,
								Y + 10 + 18+41*5+(82-menu512_2Image.getData("tubiao.png").getHeight()>>1)-10, 0);
						GameManager.drawItem(g, (Consts.SCREEN_WIDTH - 352>>1)+((space-menu512_2Image.getData("tubiao.png").getWidth())>>1)+i*space, 
								Y + 10 + 18+41*5+(82-menu512_2Image.getData("tubiao.png").getHeight()>>1)-10, baoxitemID[i], 1, -1);
						
						// The clip limits each item name to about seven character widths under its
						// icon.
						g.setClip((Consts.SCREEN_WIDTH - 352>>1)+((space-(L9GameUtil.FONT_WIDTH*5))>>1)+i*space, 
								Y + 10 + 18+41*5+(82-menu512_2Image.getData("tubiao.png").getHeight()>>1)-10+menu512_2Image.getData("tubiao.png").getHeight()-5
								, L9GameUtil.FONT_WIDTH*6+L9GameUtil.FONT_WIDTH, L9GameUtil.FONT_HEIGHT);
						g.drawString(baoxitemString[i], (Consts.SCREEN_WIDTH - 352>>1)+((space-(L9GameUtil.FONT_WIDTH*5))>>1)+i*space,
								Y + 10 + 18+41*5+(82-menu512_2Image.getData("tubiao.png").getHeight()>>1)-10+menu512_2Image.getData("tubiao.png").getHeight()-5
								, Graphics.LEFT | Graphics.TOP);
						g.drawString("*"+baoxitemNum[i], (Consts.SCREEN_WIDTH - 352>>1)+((space-(L9GameUtil.FONT_WIDTH*5))>>1)+i*space+L9GameUtil.FONT_WIDTH*4,
								Y + 10 + 18+41*5+(82-menu512_2Image.getData("tubiao.png").getHeight()>>1)-10+menu512_2Image.getData("tubiao.png").getHeight()-5
								, Graphics.LEFT | Graphics.TOP);
					}
					drawHorizonBar(g, menu512Image, "xian02.png", 
							Consts.SCREEN_WIDTH - 352 >> 1, Y + 10 + 18+287, 352);

					int tempY = Y + 10 + 18 + 287+5;
					//领取
					for (int i = 0; i < 2; i++) {
						// The claim button is enabled only when zuiGaoShu equals the instance
						// count and the reward has not been taken. The close button is always
						// enabled.
						int button=menu512_11Image.drawJnmoButton(g, "fb_heian.png", null, X+ (Consts.SCREEN_WIDTH - 362>>1)
								+33 + i * 181, tempY, zuiGaoShu==copymapListSize.length&&xzIsGot==0?true:i==1, 3);
						menu512_4Image.drawRegion(g, "fb_lingquzi.png", 0,(menu512_4Image.getData("fb_lingquzi.png").getHeight()>>1)*i+0,
								menu512_4Image.getData("fb_lingquzi.png").getWidth(),menu512_4Image.getData("fb_lingquzi.png").getHeight()>>1,
								0, X+ (Consts.SCREEN_WIDTH - 362>>1)+
								33+(114-menu512_4Image.getData("fb_lingquzi.png").getWidth()>>1)+i*181,tempY+((31-(menu512_4Image.getData("fb_lingquzi.png").getHeight()>>1))>>1),
								0);
						if(button==1){
							if(i==0){
								if(xzIsGot==0){
									// Message 152 with type 2 asks for the all-clear reward for
									// copymapListActorUid.
									ByteBuffer msg = GameManager.createMessage(152);
						 			msg.writeByte((byte)2);
						 			msg.writeInt(copymapListActorUid);
						 			GameManager.client.sendIndexAdd(msg);
								}else{
									GameManager.initViewInfoTip("S评价奖励已经领取！");
								}
								
							}else{
								// Closing resets zuiGaoShu so the count is rebuilt on the next
								// reward check.
								isSTongGuan = false;
								zuiGaoShu = 0;
							}
						}
					}
					
					menu512_10Image.drawImage(g, "fb_huabian.png", X+ (Consts.SCREEN_WIDTH - 362>>1), Y + 362,
							1);
					menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - 362>>1) + X
							+ 181, Y + 362, 3);

				}
			
				// The close button is drawn at the background's right edge, but the hit test below
				// uses the screen's right edge with a 10 px margin.
				menu512_3Image.drawJnmoButton(g, "fubenguanbi.png", null, 
						imgW-(menu512_3Image.getData("fubenguanbi.png").getWidth()/2)-8, 8, true, 2);
			/**
			 * 点击副本界面关闭按钮
			 */
			if (GameManager.is_pointerPressAndReleased(Consts.SCREEN_WIDTH - (menu512_3Image.getData("fubenguanbi.png").getWidth()+10),5,
					menu512_3Image.getData("fubenguanbi.png").getWidth()+10,
					menu512_3Image.getData("fubenguanbi.png").getHeight()+35)
					&& GameManager.havaSystemDialog == false && m_isDialogShow == false) {
				// Closing the menu also clears the reward panel and counter. It gives the joystick
				// back and clears the pending menu key.
				closeMenu();
				isSTongGuan = false;
				GameManager.down = true;
				GameManager.AndroidJoystickShowOrNot = 1;
				GameManager.menu_keyPress = -1;
				zuiGaoShu = 0;
			}

			// States 1 and 2 of menuTempState2 end the frame here.
			if (menuTempState2 == 1 || menuTempState2 == 2) {
				return;
			}
		}
	}

}
