package com.l9.game;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;

public class Menu {
	
	int rmblistOffsety;
	
	int rmblistStarty;
	
	public Bag rmbSelectbag;
	
	
	int atuoStringoffsetx;
	
	
	String hour_1;
	String min_1;
	String hour_2;
	String min_2;
	
	public int selectforrmb;
	
	public mImage menu512_2Image;
	public mImage menu512_4Image;
	public mImage menu512_7Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;
	
	
	public static UiItemFrame[] tempItemFrame=new UiItemFrame[3];
	public void drawRmbList_ghkj(Graphics g, DayTask[] res, int x, int y) {
		if (res == null)
			return;
		int num = res.length;
		final int tmpX = x;
		int tempoffsety = 0;
		int k;
		final int cow = 3;
		final int rol = 2;
		final int spw = 15;
		final int sph = 13;
		int select;
		GameManager.setGlobalClip(g, tmpX, y, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rol
				* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));
		g.drawRect(
				tmpX,
				y,
				cow * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
				rol
						* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));
		g.setClip(tmpX, y,
				cow * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rol
						* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));

		for (k = 0; k < num; k++) {
			if (k > 0 && k % cow == 0)
				tempoffsety += menu512_8Image.getData("sd_djgedi.png").getHeight() + sph;

			select = drawJnmoButton(g, menu512_8Image, "sd_djgedi.png", null, tmpX
					+ (k != 0 ? k % cow : k)
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
					rmblistOffsety + tempoffsety);

			menu512_7Image
					.drawImage(g, "yd_tubiao.png", tmpX + 20
							+ (k != 0 ? k % cow : k)
							* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
							rmblistOffsety + tempoffsety + 20, 0);
			menu512_9Image
					.drawImage(
							g,
							"yd_richangxdi.png",
							(k != 0 ? k % cow : k)
									* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
									+ (tmpX + 66)
									+ 17,
							rmblistOffsety + tempoffsety + 17
									+ 27,
							0);

			g.setColor(0x000000);
			g.setFont(L9GameUtil.font1);
			g.drawString(res[k].name,
					(k != 0 ? k % cow : k)
							* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
							+ tmpX + 90, rmblistOffsety + tempoffsety + 12, 0);

			g.setColor(0xffffff);

			g.drawString(
					"LV "
							+ res[k].lv,
					(k != 0 ? k % cow : k)
							* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
							+ tmpX
							+ 85
							+ 30,
					rmblistOffsety + tempoffsety + 12 + 33, 0);

			if (select == 1
					&& isInRect(
							tmpX
									+ (k != 0 ? k % cow : k)
									* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
							rmblistOffsety + tempoffsety, 57, 64, 691,
							206)) {
				selectforrmb = k;

			}

			if (selectforrmb == k)
				drawGuangBiaoforshop(
						g,
						(k != 0 ? k % cow : k)
								* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
								+ tmpX + 10, rmblistOffsety + tempoffsety + 10);

		}
		int maxoffsety = rmblistStarty
				- (((num / cow - rol + 1 > 0) ? num / cow - rol + 1 : 0)
						* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));
		int dis = GameManager.is_pointerScrollY(tmpX, y + 15,
				cow * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
				Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(tmpX, y + 15, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}

		if (rmblistOffsety < maxoffsety)
			rmblistOffsety = maxoffsety;
		if (rmblistOffsety > rmblistStarty) {
			rmblistOffsety = rmblistStarty;
		}
		GameManager.cleanGlobalClip(g);
	}
	
	public void drawRmbList_ghhd(Graphics g, DayTask[] res, int x, int y) {
		if (res == null)
			return;
		int num = res.length;
		final int tmpX = x;
		int tempoffsety = 0;
		int k;
		final int cow = 3;
		final int rol = 2;
		final int spw = 15;
		final int sph = 13;
		int select;
		
		GameManager.setGlobalClip(g, tmpX, y, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rol
				* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));
		g.setClip(tmpX, y,
				cow * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rol
						* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));

		for (k = 0; k < num; k++) {
			if (k > 0 && k % cow == 0)
				tempoffsety += menu512_8Image.getData("sd_djgedi.png").getHeight() + sph;

			select = drawJnmoButton(g, menu512_8Image, "sd_djgedi.png", null, tmpX
					+ (k != 0 ? k % cow : k)
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
					rmblistOffsety + tempoffsety);

			menu512_7Image
					.drawImage(g, "yd_tubiao.png", tmpX + 20
							+ (k != 0 ? k % cow : k)
							* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
							rmblistOffsety + tempoffsety + 20, 0);
			menu512_9Image
					.drawImage(
							g,
							"yd_richangxdi.png",
							(k != 0 ? k % cow : k)
									* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
									+ (tmpX + 66)
									+ 17,
							rmblistOffsety + tempoffsety + 17
									+ 27,
							0);
			g.setColor(0x000000);
			g.setFont(L9GameUtil.font1);
			g.drawString(res[k].name,
					(k != 0 ? k % cow : k)
							* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
							+ tmpX + 90, rmblistOffsety + tempoffsety + 12, 0);

			g.setColor(0xffffff);

			// start and end time as zero-padded "hh:mm~hh:mm"
			if(res[k].hour<10){
				hour_1 = "0"+res[k].hour;
			}else{
				hour_1 = ""+res[k].hour;
			}
			if(res[k].min<10){
				min_1 = "0"+res[k].min;
			}else{
				min_1 = ""+res[k].min;
			}
			int hour2;
			int min2;
			if(res[k].min+res[k].lastTime>=60){
				hour2 = res[k].hour+1;
				min2 = (res[k].min+res[k].lastTime)%60;
			}else{
				hour2 = res[k].hour;
				min2 = res[k].min+res[k].lastTime;
			}
			if(hour2<10){
				hour_2 = "0"+hour2;
			}else{
				hour_2 = ""+hour2;
			}
			if(min2<10){
				min_2 = "0"+min2;
			}else{
				min_2 = ""+min2;
			}
			g.drawString(
					hour_1+":"+min_1+"~"+hour_2+":"+min_2,
					(k != 0 ? k % cow : k)
							* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
							+ tmpX
							+ 85,
					rmblistOffsety + tempoffsety + 12 + 33, 0);

			if (select == 1
					&& isInRect(
							tmpX
									+ (k != 0 ? k % cow : k)
									* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
							rmblistOffsety + tempoffsety, 62, 100, 674,
							198)) {
				selectforrmb = k;

			}

			if (selectforrmb == k)
				drawGuangBiaoforshop(
						g,
						(k != 0 ? k % cow : k)
								* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
								+ tmpX + 10, rmblistOffsety + tempoffsety + 10);

		}
		int maxoffsety = rmblistStarty
				- (((num / cow - rol + 1 > 0) ? num / cow - rol + 1 : 0)
						* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));
		int dis = GameManager.is_pointerScrollY(tmpX, y + 15,
				cow * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
				Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(tmpX, y + 15, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}

		if (rmblistOffsety < maxoffsety)
			rmblistOffsety = maxoffsety;
		if (rmblistOffsety > rmblistStarty) {
			rmblistOffsety = rmblistStarty;
		}
		GameManager.cleanGlobalClip(g);
	}
	/**
	 * 两列的物品列表，显示名称和价格，可拖动滚动
	 */
	public void drawRmbList_forsz(Graphics g, UiItemFrame res, int x, int y,
			int w, int h,
			boolean test) {
		if (res.bag == null)
			return;
		int num = res.MAX_SIZE;
		final int tmpX = x;
		int tempoffsety = 0;
		int k;
		final int cow = 2;
		final int rol = 3;
		final int spw = 26;
		final int sph = 13;
		int select;

		GameManager.setGlobalClip(g, tmpX, y, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rol
				* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));
		g.setClip(tmpX, y,
				cow * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rol
						* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph));

		for (k = 0; k < num; k++) {
			if (k > 0 && k % cow == 0)
				tempoffsety += menu512_8Image.getData("sd_djgedi.png").getHeight() + sph;

			select = drawJnmoButton(g, menu512_8Image, "sd_djgedi.png", null, tmpX
					+ (k != 0 ? k % cow : k)
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
					rmblistOffsety + tempoffsety);
					if(res.bag[k].gradeIType==0 && res.bag[k].gradeIIType>19 & res.bag[k].gradeIIType<28){//二级类型20~27的物品单独绘制
						res.bag[k].drawItemforSl(g,
								(k != 0 ? k % cow : k)
										* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
										+ tmpX + 17,
								rmblistOffsety + tempoffsety + 17
								);
					}else{
					GameManager.drawItem(g, (k != 0 ? k % cow : k)
							* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
							+ tmpX + 10, rmblistOffsety + tempoffsety + 10,
							res.bag[k]);
					}

			g.setColor(0xffffff);

			g.drawString(res.bag[k].getName(),(k != 0 ? k % cow : k)
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
					+ tmpX + 88,
		rmblistOffsety + tempoffsety + 12, 0);		
			
			GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, (k != 0 ? k
					% cow : k)
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
					+ tmpX + 88 + 30,
					rmblistOffsety + tempoffsety + 12 + 38, res.bag[k].itemPrice
							+ "", 1);

			if (select == 1
					&& isInRect(
							tmpX
									+ (k != 0 ? k % cow : k)
									* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
							rmblistOffsety + tempoffsety, 54 + 2 + 4, 64 + 2 + 14, 480, 295)) {
				selectforrmb = k;
				rmbSelectbag = res.bag[k];
				tempItemFrame[0].setItemUIFrameSelectIdx(k);
				System.out.println("select name = " + rmbSelectbag.getName());
				atuoStringoffsetx = 0;
			}

			if (selectforrmb == k) {

				drawGuangBiaoforshop(
						g,
						(k != 0 ? k % cow : k)
								* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
								+ tmpX + 10, rmblistOffsety + tempoffsety + 10);

			}
		}
		int maxoffsety = 92 - ((num % cow > 0 ? 1 : 0) + num / cow - rol)
				* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph);
		int dis = GameManager.is_pointerScrollY(tmpX, y + 15,
				cow * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
				Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(tmpX, y + 15, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > 92) {
			rmblistOffsety = 92;
		}
		GameManager.cleanGlobalClip(g);
	}
	
	public void drawRmbList_ghsd(Graphics g, UiItemFrame res, int x, int y) {
		if (res.bag == null) {
			return;
		}

		int num = res.MAX_SIZE;

		final int tmpX = x;
		int tempoffsety = 0;
		int k;
		final int cow = 3;
		final int rol = 2;
		final int spw = 26;
		final int sph = 13;
		int select;

		GameManager.setGlobalClip(g, tmpX, y - 5 - 17, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rol
				* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) + 17);
		g.setClip(tmpX, y - 5 - 17, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), rol
				* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) + 17);

		for (k = 0; k < num; k++) {
			if (k > 0 && k % cow == 0)
				tempoffsety += menu512_8Image.getData("sd_djgedi.png").getHeight() + sph;

			select = drawJnmoButton(g, menu512_8Image, "sd_djgedi.png", null, tmpX
					+ (k != 0 ? k % cow : k)
					* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
					rmblistOffsety + tempoffsety);
					if(res.bag[k].gradeIType==0 && res.bag[k].gradeIIType>19 & res.bag[k].gradeIIType<28){//二级类型20~27的物品单独绘制
						res.bag[k].drawItemforSl(g,
								(k != 0 ? k % cow : k)
										* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
										+ tmpX + 17,
								rmblistOffsety + tempoffsety + 17
								);
					}else{
					GameManager.drawItem(g, (k != 0 ? k % cow : k)
							* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
							+ tmpX + 10, rmblistOffsety + tempoffsety + 10,
							res.bag[k]);
					}
				g.setColor(0x000000);
				g.drawString(res.bag[k].getName(),(k != 0 ? k % cow : k)
						* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
						+ tmpX + 85,
						rmblistOffsety + tempoffsety + 12, 0);
				menu512_4Image.drawImage(g, "gh_sdgxd.png", (k != 0 ? k % cow : k)
						* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
						+ (tmpX-5) + 90,
						rmblistOffsety + tempoffsety + 12 + 33, 0);
				
				GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, (k != 0 ? k
						% cow : k)
						* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
						+ tmpX +170,
						rmblistOffsety + tempoffsety + 12 + 38, res.bag[k].itemPrice
								+ "", 0);

			if (select == 1
					&& isInRect(
							tmpX
									+ (k != 0 ? k % cow : k)
									* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
							rmblistOffsety + tempoffsety, 50, 60, 680, 207)) {
				selectforrmb = k;
				rmbSelectbag = res.bag[k];
				getBagInfo(rmbSelectbag);
				tempItemFrame[0].setItemUIFrameSelectIdx(k);
				System.out.println("select name = " + rmbSelectbag.getName());
				atuoStringoffsetx = 0;
			}

			if (selectforrmb == k) {

				drawGuangBiaoforshop(
						g,
						(k != 0 ? k % cow : k)
								* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)
								+ tmpX + 10, rmblistOffsety + tempoffsety + 10);

			}
		}
		int maxoffsety = 82 - ((num % cow > 0 ? 1 : 0) + num / cow - rol)
				* (menu512_8Image.getData("sd_djgedi.png").getHeight() + sph);
		int dis = GameManager.is_pointerScrollY(tmpX, y + 15,
				cow * (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
				Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = GameManager.is_pointerFlingY(tmpX, y + 15, cow
				* (menu512_8Image.getData("sd_djgedi.png").getWidth() + spw), Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > 92) {
			rmblistOffsety = 92;
		}
		GameManager.cleanGlobalClip(g);
	}
	
	public boolean isInRect(int x, int y, int rx, int ry, int rw, int rh) {
		return x > rx && x < rx + rw && y > ry && y < ry + rh;
	}
	
}
