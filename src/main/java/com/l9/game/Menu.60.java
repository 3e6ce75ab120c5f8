package com.l9.game;
import com.l9.core.L9GameUtil;
import javax.microedition.lcdui.Graphics;

/**
 * All the list drawers share rmblistOffsety and selectforrmb. Switching lists keeps the previous
 * scroll position and highlighted index unless they are reset.
 */
public class Menu{
	public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
	int rmblistOffsety = 92;
	int rmblistStarty = 92;
	public Bag rmbSelectbag;
	/**
	 * Scratch strings for the time range, overwritten for each task drawn.
	 */
	String hour_1;
	String min_1;
	String hour_2;
	String min_2;
	public int selectforrmb = -1;
	public mImage menu512_2Image;
	public mImage menu512_7Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;
	public mImage menu512_11Image;
	public void drawRmbList_sl(Graphics g,Bag[] res,int x,int y,int w,int h,boolean test){
		// A null array draws nothing and leaves the scroll state unchanged. An empty array still
		// sets and clears the clip.
		if(res!=null){
			int num = res.length;
			int tmpX =x;
			int tempoffsety =0;
			int cow= 3;
			int rol= 3;
			int spw = 15;
			int sph = 13;
			// The list is clipped to a 3x3 grid of cells, each one sd_djgedi.png plus a 15 px
			// horizontal and 13 px vertical gap; items scrolled outside it are drawn but cut off.
			GameManager.setGlobalClip(g, tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			g.setClip(tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			for(int k=0;k<num;k++){
				// Each new row starts at a multiple of cow and moves down by one cell height plus
				// the gap.
				if(k>0&&k%cow==0){
					tempoffsety +=menu512_8Image.getData("sd_djgedi.png").getHeight()+sph;
				}
				// The column is k % 3; the ternary gives the same result for k == 0. Rows come
				// from tempoffsety, and every cell moves with the shared scroll offset
				// rmblistOffsety.
				int select = drawJnmoButton( g, menu512_8Image, "sd_djgedi.png",null, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw),rmblistOffsety+tempoffsety);
				res[k].drawItemforSl(g, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+17, rmblistOffsety+tempoffsety+17);
				menu512_9Image.drawImage(g, "jifenshangdian1.png", tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+(66)+17, rmblistOffsety+tempoffsety+17+27, 0);
				g.setColor(getEquipColorforSl(res[k].quality));
				g.drawString(res[k].getName(), tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+90, rmblistOffsety+tempoffsety+12, 0);
				GameManager.drawNumber(g, menu512_2Image, "shuzi.png",15, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+135, rmblistOffsety+tempoffsety+12+38, res[k].itemPrice+"", 1);
				// A tap counts only when select is 1 and the fixed rectangle test passes. The cell
				// position is passed along with the rectangle constants.
				if(select==1&&isInRect(tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw),rmblistOffsety+tempoffsety,54,72,691,298)){
					selectforrmb = k;
					rmbSelectbag = res[k];
					// tempItemFrame starts as an array of nulls, so slot 0 must be filled before a
					// tap here. The frame's selection index follows the item index k.
					tempItemFrame[0].setItemUIFrameSelectIdx(k);
					System.out.println("select name = "+rmbSelectbag.getName());
				}
				if(selectforrmb==(k)){
					drawGuangBiaoforshop( g, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+10, rmblistOffsety+tempoffsety+10);
				}
			}
			// Lowest scroll offset. With 10 items, 10/3 = 3 full rows, minus 3 visible rows, plus
			// 1, gives one row of travel, so the limit is 92 minus one cell height plus 13. A
			// negative result is treated as 0, so short lists cannot scroll.
			int maxoffsety = 92-((((num/cow)-rol)+1)*(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)>0?((((num/cow)-rol)+1)*(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)):0);
			// Drag distance and fling distance are both added in the same frame. The clamps below
			// then bring the sum back into range.
			int dis = GameManager.is_pointerScrollY(tmpX, y+15, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, Consts.SCREEN_HEIGHT);
			if(dis!=0){
				rmblistOffsety+=dis;
			}
			dis = GameManager.is_pointerFlingY(tmpX, y+15, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, Consts.SCREEN_HEIGHT);
			if(dis!=0){
				rmblistOffsety+=dis;
			}
			// The lower clamp runs before the upper one. The bound above never exceeds 92, so
			// after both steps the offset stays between maxoffsety and 92.
			if(rmblistOffsety<maxoffsety){
				rmblistOffsety = maxoffsety;
			}
			if(rmblistOffsety>92){
				rmblistOffsety = 92;
			}
			// Every clip set above is paired with this reset, so it must stay on the non-null
			// path.
			GameManager.cleanGlobalClip(g);
		}
	}
	public void drawRmbList_rc(Graphics g,DayTask[] res,int x,int y){
		if(res!=null){
			int num = res.length;
			int tmpX =x;
			int tempoffsety =0;
			int cow= 3;
			int rol= 2;
			int spw = 15;
			int sph = 13;
			GameManager.setGlobalClip(g, tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			g.setClip(tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			for(int k=0;k<num;k++){
				if(k>0&&k%cow==0){
					tempoffsety +=menu512_8Image.getData("sd_djgedi.png").getHeight()+sph;
				}
				int select = drawJnmoButton( g, menu512_8Image, "sd_djgedi.png",null, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw),rmblistOffsety+tempoffsety);
				menu512_7Image.drawImage(g, "yd_tubiao.png", tmpX+20+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw), rmblistOffsety+tempoffsety+20, 0);
				menu512_9Image.drawImage(g, "yd_huoyuedudi.png", tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+(66)+17, rmblistOffsety+tempoffsety+17+27, 0);
				g.setColor(0Xffffff);
				g.drawString(res[k].name, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+90, rmblistOffsety+tempoffsety+12, 0);
				GameManager.drawNumber(g, menu512_2Image, "shuzi.png", 15, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+145, rmblistOffsety+tempoffsety+12+38, "+"+(int)res[k].score, 1);
				if(select==1&&isInRect(tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw),rmblistOffsety+tempoffsety,55,60,667,192)){
					selectforrmb = k;
				}
				if(selectforrmb==(k)){
					drawGuangBiaoforshop( g, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+10, rmblistOffsety+tempoffsety+10);
				}
				// Any state of 2 or more marks the task as completed.
				if(res[k].state>=2){
					menu512_11Image.drawImage(g, "jiangli_wancheng.png", tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+60, rmblistOffsety+tempoffsety+10, 0);
				}
			}
			// Same scroll-limit rule as the item list, but with 2 visible rows and the base
			// rmblistStarty in place of the literal 92.
			int maxoffsety = rmblistStarty-((((num/cow)-rol)+1)*(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)>0?((((num/cow)-rol)+1)*(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)):0);
			int dis = GameManager.is_pointerScrollY(tmpX, y+15, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, Consts.SCREEN_HEIGHT);
			if(dis!=0){
				rmblistOffsety+=dis;
			}
			dis = GameManager.is_pointerFlingY(tmpX, y+15, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, Consts.SCREEN_HEIGHT);
			if(dis!=0){
				rmblistOffsety+=dis;
			}
			if(rmblistOffsety<maxoffsety){
				rmblistOffsety = maxoffsety;
			}
			if(rmblistOffsety>rmblistStarty){
				rmblistOffsety = rmblistStarty;
			}
			GameManager.cleanGlobalClip(g);
		}
	}
	public void drawRmbList_rcxs(Graphics g,DayTask[] res,int x,int y){
		if(res!=null){
			int num = res.length;
			int tmpX =x;
			int tempoffsety =0;
			int cow= 3;
			int rol= 2;
			int spw = 15;
			int sph = 13;
			GameManager.setGlobalClip(g, tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			g.setClip(tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			for(int k=0;k<num;k++){
				if(k>0&&k%cow==0){
					tempoffsety +=menu512_8Image.getData("sd_djgedi.png").getHeight()+sph;
				}
				int select = drawJnmoButton( g, menu512_8Image, "sd_djgedi.png",null, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw),rmblistOffsety+tempoffsety);
				menu512_7Image.drawImage(g, "yd_tubiao.png", tmpX+20+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw), rmblistOffsety+tempoffsety+20, 0);
				menu512_9Image.drawImage(g, "xiaodi.png", tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+(66)+17, rmblistOffsety+tempoffsety+17+27, 0);
				// Both star counts are one more than starNum, so a starNum of 0 still draws one
				// star.
				drawStar(g, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+(68)+17, rmblistOffsety+tempoffsety+17+30, res[k].starNum+1, res[k].starNum+1);
				g.setColor(getEquipColor(res[k].starNum));
				g.drawString(res[k].name, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+90, rmblistOffsety+tempoffsety+12, 0);
				// The hit rectangle here is the clip area itself, shifted 10 px left, rather than
				// fixed constants.
				if(select==1&&isInRect(tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw),rmblistOffsety+tempoffsety,tmpX-10,y,(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow,(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol)){
					selectforrmb = k;
				}
				if(selectforrmb==(k)){
					drawGuangBiaoforshop( g, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+10, rmblistOffsety+tempoffsety+10);
				}
				// States 3 to 9 show the claim badge and state 10 shows the completed badge. Other
				// states show no badge.
				if(res[k].state<10&&res[k].state>=3){
					menu512_11Image.drawImage(g, "jiangli_lingqu.png", tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+60, rmblistOffsety+tempoffsety+10, 0);
				}else if(res[k].state==10){
					menu512_11Image.drawImage(g, "jiangli_wancheng.png", tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+60, rmblistOffsety+tempoffsety+10, 0);
				}
			}
			int maxoffsety = rmblistStarty-((((num/cow)-rol)+1)*(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)>0?((((num/cow)-rol)+1)*(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)):0);
			int dis = GameManager.is_pointerScrollY(tmpX, y+15, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, Consts.SCREEN_HEIGHT);
			if(dis!=0){
				rmblistOffsety+=dis;
			}
			dis = GameManager.is_pointerFlingY(tmpX, y+15, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, Consts.SCREEN_HEIGHT);
			if(dis!=0){
				rmblistOffsety+=dis;
			}
			if(rmblistOffsety<maxoffsety){
				rmblistOffsety = maxoffsety;
			}
			if(rmblistOffsety>rmblistStarty){
				rmblistOffsety = rmblistStarty;
			}
			GameManager.cleanGlobalClip(g);
		}
	}
	public void drawRmbList_rchd(Graphics g,DayTask[] res,int x,int y){
		if(res!=null){
			int num = res.length;
			int tmpX =x;
			int tempoffsety =0;
			int cow= 3;
			int rol= 2;
			int spw = 15;
			int sph = 13;
			drawTestBianKuang(g, tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			GameManager.setGlobalClip(g, tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			g.setClip(tmpX, y, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, (menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)*rol);
			for(int k=0;k<num;k++){
				if(k>0&&k%cow==0){
					tempoffsety +=menu512_8Image.getData("sd_djgedi.png").getHeight()+sph;
				}
				int select = drawJnmoButton( g, menu512_8Image, "sd_djgedi.png",null, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw),rmblistOffsety+tempoffsety);
				menu512_7Image.drawImage(g, "yd_tubiao.png", tmpX+20+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw), rmblistOffsety+tempoffsety+20, 0);
				menu512_9Image.drawImage(g, "yd_richangxdi.png", tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+(66)+17, rmblistOffsety+tempoffsety+17+27, 0);
				g.setColor(0Xffffff);
				g.setFont(L9GameUtil.font1);
				g.drawString(res[k].name, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+90, rmblistOffsety+tempoffsety+12, 0);
				g.setColor(0Xffffff);
				// Hours and minutes below 10 get a leading zero, so 9 becomes "09".
				if(res[k].hour<10){
					hour_1="0"+(int)res[k].hour;
				}else{
					hour_1=""+(int)res[k].hour;
				}
				if(res[k].min<10){
					min_1="0"+(int)res[k].min;
				}else{
					min_1=""+(int)res[k].min;
				}
				// End time is start plus lastTime. When the minutes reach 60 the hour goes up by
				// exactly one and the minutes wrap, so 09:50 plus 20 gives "09:50~10:10". The hour
				// is not wrapped past 23.
				if(res[k].min+res[k].lastTime>=60){
					int hour = res[k].hour+1;
					int min =(res[k].min+res[k].lastTime)%60;
					if(hour<10){
						hour_2="0"+hour;
					}else{
						hour_2=""+hour;
					}
					if(min<10){
						min_2="0"+min;
					}else{
						min_2=""+min;
					}
				}else{
					int hour = res[k].hour;
					// No carry is needed here because the minute sum is below 60, for example
					// 14:05 plus 30 gives 14:35.
					int min =res[k].min+res[k].lastTime;
					if(hour<10){
						hour_2="0"+hour;
					}else{
						hour_2=""+hour;
					}
					if(min<10){
						min_2="0"+min;
					}else{
						min_2=""+min;
					}
				}
				// The drawn range has the form HH:MM~HH:MM.
				g.drawString(hour_1+":"+min_1+"~"+hour_2+":"+min_2, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+85, rmblistOffsety+tempoffsety+12+33, 0);
				if(select==1&&isInRect(tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw),rmblistOffsety+tempoffsety,57,78,691,295)){
					selectforrmb = k;
				}
				if(selectforrmb==(k)){
					drawGuangBiaoforshop( g, tmpX+(k!=0?k%cow:k)*(menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)+10, rmblistOffsety+tempoffsety+10);
				}
			}
			int maxoffsety = rmblistStarty-((((num/cow)-rol)+1)*(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)>0?((((num/cow)-rol)+1)*(menu512_8Image.getData("sd_djgedi.png").getHeight()+sph)):0);
			int dis = GameManager.is_pointerScrollY(tmpX, y+15, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, Consts.SCREEN_HEIGHT);
			if(dis!=0){
				rmblistOffsety+=dis;
			}
			dis = GameManager.is_pointerFlingY(tmpX, y+15, (menu512_8Image.getData("sd_djgedi.png").getWidth()+spw)*cow, Consts.SCREEN_HEIGHT);
			if(dis!=0){
				rmblistOffsety+=dis;
			}
			if(rmblistOffsety<maxoffsety){
				rmblistOffsety = maxoffsety;
			}
			if(rmblistOffsety>rmblistStarty){
				rmblistOffsety = rmblistStarty;
			}
			GameManager.cleanGlobalClip(g);
		}
	}

}
