/*
 * Draws a paged grid of quest slots from a UiBasicData array, handles taps on them, and animates
 * horizontal paging. One of the init methods sets the grid size and, optionally, the data.
 * paintQuest is then called every frame. It draws the frame and slots inside a clip, turns taps
 * into state on Menu.thisobj or a server request, then advances any slide started by set_bLeft or
 * set_bRight. Slot k's position in data is also used to index GameManager.missionList, so the two
 * arrays must stay in the same order.
 */
package com.l9.game;

import com.l9.core.net.ByteBuffer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class UiQuestFrame {
	/**
	 * Quest entries in slot order; a null array makes paintQuest draw nothing.
	 */
	private UiBasicData[] data;
	private int showCol, showRow;
	/**
	 * -1 means nothing selected; selectID is the tapped icon slot and selectDetailID the tapped
	 * title slot.
	 */
	private int selectID = -1, selectDetailID = -1;
	private Image img_btnBG;
	/**
	 * Added to the icon width and height to give one slot's horizontal and vertical pitch.
	 */
	private static final int spacingHeight = 6, spacingWidth = 210;
	private int rmblistY_init = 0, rmblistOffsety = 0;
	int rmbtx = 0, rmbty = 0;
	/**
	 * rmblistX_init is the first-page offset and upper clamp; rmblistOffsetx is the live
	 * horizontal scroll added to every slot x.
	 */
	private int rmblistX_init = 0, rmblistOffsetx = 0;
	private int detail_x, detail_y;
	/**
	 * bLeft and bRight mark a slide in progress; moveX counts the pixels moved in the current
	 * slide.
	 */
	private boolean bLeft = false;
	private boolean bRight = false;
	private int moveX = 0;
	int rmbpx, rmbpy;

	UiQuestFrame() {
		System.out.println("----------------------------------------------------");
	}

	public void init(int nCol, int nRow) {
		showCol = nCol;
		showRow = nRow;
	}

	public void init(int cols, int rows, Image bg) {
		showCol = cols;
		showRow = rows;
		img_btnBG = bg;
	}

	public void init(UiBasicData[] data, int col, int row) {
		this.data = data;
		showCol = col;
		showRow = row;
	}

	/**
	 * Must run every frame: it draws, reads pointer input during drawing, and advances the slide
	 * animation by one step.
	 */
	public void paintQuest(Graphics g, int x, int y) {
		if (data == null) {
			return;
		}
        int num=data.length;
        int renwu_tubiao_w=GameManager.menu.menu512_6Image.getData("renwutubiao.png").getWidth();
        int renwu_tubiao_h=GameManager.menu.menu512_6Image.getData("renwutubiao.png").getHeight();
        // The frame and clip cover one page of showCol by showRow slots at (x, y); slots on other
        // pages are laid out beyond it and clipped.
        Menu.drawTestBianKuang(g,x,y,(renwu_tubiao_w+spacingWidth)*showCol,(renwu_tubiao_h+spacingHeight)*showRow);
        GameManager.setGlobalClip(g, x,y,(renwu_tubiao_w+spacingWidth)*showCol,(renwu_tubiao_h+spacingHeight)*showRow);
		int tempoffsety;
        if(num==0){
                // no quests: draw four empty slots
                for (int k = 0; k < 4; k++) {
                	// Positions 0 and 1 within a page go on the top row and the rest one pitch
                	// lower, so the layout holds two slots per row.
                	if (k% (showRow * showCol ) < 2) {
						tempoffsety = y;
					} else {
						tempoffsety = y + renwu_tubiao_h + spacingHeight;
					}
                    // Slot x is column (k % showCol) times pitch, plus page (k /
                    // (showRow*showCol)) times page width, plus scroll. For example, showCol 2,
                    // showRow 2, k 5 gives column 1 on page 1.
                    Menu.thisobj.menu512Image.drawImage(g,"sx_rwdi.png",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx,tempoffsety+5,0);

                	// With no data, each of the four slots takes this branch and is drawn as an
                	// empty placeholder.
                	if(k>=data.length){
		                Menu.drawOnePicButton(g,GameManager.menu.menu512_6Image,"renwutubiao2.png","",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+4+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx,tempoffsety+4);
                         Menu.thisobj.menu512Image.drawImage( g,"sx_rwzidi.png",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+10+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx+70, tempoffsety+20,0);
                    }
                }
            }else if(num>0&&num%4==0){
                for (int k = 0; k < num; k++) {
	        		if (k% (showRow * showCol ) < 2) {
						tempoffsety = y;
					} else {
						tempoffsety = y + renwu_tubiao_h + spacingHeight;
					}
                    Menu.thisobj.menu512Image.drawImage(g,"sx_rwdi.png",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx,tempoffsety+5,0);

		            // A slot opens the detail view only when drawOnePicButton returns 1 and a
		            // press-and-release lands inside the grid.
		            if (Menu.drawOnePicButton(g, GameManager.menu.menu512_6Image, "renwutubiao.png","",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+4+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx,tempoffsety+4) == 1 ) {
		                if (GameManager.is_pointerPressAndReleased(x,y,(renwu_tubiao_w+spacingWidth)*showCol,(renwu_tubiao_h+spacingHeight)*showRow)) {
		                    selectID = k;
		                    Menu.thisobj.showQuestDetail = true;
		                    // Records the icon's on-screen position, read back through getDetail_x
		                    // and getDetail_y.
		                    detail_x = (k != 0 ? k % showCol : k)
								* (renwu_tubiao_w+spacingWidth) + 4 + k
								/ (showRow * showCol)* ((renwu_tubiao_w+spacingWidth) * showCol)+rmblistOffsetx;
		                    detail_y = tempoffsety + 4;
		                    System.out.println("22222222 ="+selectID);
		                }
		            }
		            int zhuzi_w = GameManager.menu.menu512_6Image.getData("renwuzhuzhizi.png").getWidth();
		            int zhuzi_h = GameManager.menu.menu512_6Image.getData("renwuzhuzhizi.png").getHeight();
		            int zhuzi_offx = 24;
		            int zhuzi_offy = 24;
		            // The first character of the name picks the right-hand quarter of the sprite:
		            // 主 the upper one, 支 the lower one. Any other character draws no marker.
		            String questNameInfo = data[k].getName().substring(0,1);
		            if(questNameInfo.equals("主")){
		            	GameManager.menu.menu512_6Image.drawRegion(g, "renwuzhuzhizi.png", zhuzi_w/2, 0, zhuzi_w/2, zhuzi_h/2, 0, (k!=0?k%showCol:k) * (renwu_tubiao_w+spacingWidth) + zhuzi_offx +k/(showRow * showCol)* ((renwu_tubiao_w+spacingWidth) * showCol)+rmblistOffsetx, zhuzi_offy+tempoffsety, 0);
		            }else if(questNameInfo.equals("支")){
		            	GameManager.menu.menu512_6Image.drawRegion(g, "renwuzhuzhizi.png", zhuzi_w/2, zhuzi_h/2, zhuzi_w/2, zhuzi_h/2, 0, (k!=0?k%showCol:k) * (renwu_tubiao_w+spacingWidth) + zhuzi_offx +k/(showRow * showCol)* ((renwu_tubiao_w+spacingWidth) * showCol)+rmblistOffsetx, zhuzi_offy+tempoffsety, 0);
		            }
		            // A tap on the 200-pixel title strip while Menu.renwu_label is 1 sends message
		            // 143 with missionList[k].id and shows the wait dialog. missionList therefore
		            // needs at least data.length entries.
		            if(GameManager.is_pointerPressAndReleased((k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx+70,
		            			tempoffsety+10,200,GameManager.menu.menu512Image.getData("biaotidi02.png").getHeight())&&(Menu.renwu_label==1)){
			            	 selectDetailID = k;
		                     ByteBuffer msg = GameManager.createMessage(143);
		                     msg.writeInt(GameManager.missionList[selectDetailID].id);
		                     GameManager.client.sendIndexAdd(msg);
		                     GameManager.showWaitDialog();
		                     Menu.thisobj.questoffY=310;
		            }
	                Menu.thisobj.menu512Image.drawImage(g,"sx_rwzidi.png",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+10+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx+70, tempoffsety+20,0);
		         if(data[k]!=null&&!data[k].equals("")){
		                    String questName=data[k].getName();
		                    // Shows the name without its first two characters and its last one;
		                    // for example, a 6-character name shows characters 2 to 4. A name
		                    // shorter than 3 characters makes substring throw.
		                    questName=questName.substring(2, questName.length()-1);
		                    Menu.drawStrCenterFont2(g,questName,(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx+70, tempoffsety+20,200/*width*/,0xffffff);
		         }
					// Mission state 4 adds the jiangli_wancheng.png badge 100 pixels into the
					// slot.
					if (data[k]!=null&&data[k].getMission_state()==4) {
						Menu.thisobj.menu512_11Image.drawImage(g, "jiangli_wancheng.png", (k!=0?k%showCol:k)
								* (renwu_tubiao_w+spacingWidth) + k
								/ (showRow * showCol)
								* ((renwu_tubiao_w+spacingWidth) * showCol)+rmblistOffsetx+100, tempoffsety, 0);
					}
                }
            }else{
            	// round up to a multiple of four slots
            	num=num+4-num%4;
		        // For example, 5 entries round up to 8, so slots 5 to 7 fill the second page with
		        // placeholders; only slots below data.length read data.
		        for (int k = 0; k < num; k++) {
		        	if (k% (showRow * showCol ) < 2) {
						tempoffsety = y;
					} else {
						tempoffsety = y + renwu_tubiao_h + spacingHeight;
					}
					Menu.thisobj.menu512Image.drawImage(g,"sx_rwdi.png",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx,tempoffsety+5,0);

		        	if(k>=data.length){
		                Menu.drawOnePicButton(g,GameManager.menu.menu512_6Image,"renwutubiao2.png","",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+4+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx,tempoffsety+4);
		                Menu.thisobj.menu512Image.drawImage( g,"sx_rwzidi.png",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+12+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx+70, tempoffsety+20,0);
		            }else{
		                if (Menu.drawOnePicButton(g,GameManager.menu.menu512_6Image,"renwutubiao.png","",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+4+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx,tempoffsety+4) == 1 ) {
		                    if (GameManager.is_pointerPressAndReleased(x,y,(renwu_tubiao_w+spacingWidth)*showCol,(renwu_tubiao_h+spacingHeight)*showRow)) {
		                        selectID = k;
		                        Menu.thisobj.showQuestDetail = true;
		                        detail_x = (k != 0 ? k % showCol : k)
		                                * (renwu_tubiao_w+spacingWidth) + 4 + k
		                                / (showRow * showCol)* ((renwu_tubiao_w+spacingWidth) * showCol)+rmblistOffsetx;
		                        detail_y = tempoffsety + 4;
		                        System.out.println("22222222 ="+selectID);
		                    }
		                }
		            int zhuzi_w = GameManager.menu.menu512_6Image.getData("renwuzhuzhizi.png").getWidth();
		            int zhuzi_h = GameManager.menu.menu512_6Image.getData("renwuzhuzhizi.png").getHeight();
		            int zhuzi_offx = 24;
		            int zhuzi_offy = 24;
		            // Same marker, title-tap and name logic as the full-page branch, applied only
		            // to slots that hold data.
		            String questNameInfo = data[k].getName().substring(0,1);
		            if(questNameInfo.equals("主")){
		            	GameManager.menu.menu512_6Image.drawRegion(g, "renwuzhuzhizi.png", zhuzi_w/2, 0, zhuzi_w/2, zhuzi_h/2, 0, (k!=0?k%showCol:k) * (renwu_tubiao_w+spacingWidth) + zhuzi_offx +k/(showRow * showCol)* ((renwu_tubiao_w+spacingWidth) * showCol)+rmblistOffsetx, zhuzi_offy+tempoffsety, 0);
		            }else if(questNameInfo.equals("支")){
		            	GameManager.menu.menu512_6Image.drawRegion(g, "renwuzhuzhizi.png", zhuzi_w/2, zhuzi_h/2, zhuzi_w/2, zhuzi_h/2, 0, (k!=0?k%showCol:k) * (renwu_tubiao_w+spacingWidth) + zhuzi_offx +k/(showRow * showCol)* ((renwu_tubiao_w+spacingWidth) * showCol)+rmblistOffsetx, zhuzi_offy+tempoffsety, 0);
		            }
		            if(GameManager.is_pointerPressAndReleased(
										(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx+70,
										tempoffsety+10,200,GameManager.menu.menu512Image.getData("biaotidi02.png").getHeight())&&(Menu.renwu_label==1)){
		            	selectDetailID = k;
		                ByteBuffer msg = GameManager.createMessage(143);
		                msg.writeInt(GameManager.missionList[selectDetailID].id);
		                GameManager.client.sendIndexAdd(msg);
		                GameManager.showWaitDialog();
		                System.out.println("33333333333 ="+ selectDetailID);
		                Menu.thisobj.questoffY=310;
		            }
                    Menu.thisobj.menu512Image.drawImage( g,"sx_rwzidi.png",(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+10+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx+70, tempoffsety+20,0);
                    if(data[k] != null && !data[k].equals("")){
		                    String questName=data[k].getName();
		                    questName=questName.substring(2, questName.length()-1);
		                    Menu.drawStrCenterFont2(g,questName,(k!=0?k%showCol:k)*(renwu_tubiao_w+spacingWidth)+k/(showRow * showCol)*((renwu_tubiao_w+spacingWidth)*showCol)+rmblistOffsetx+70, tempoffsety+20,200/*width*/,0xffffff);
                    }
					if (data[k] != null && data[k].getMission_state() == 4) {
						Menu.thisobj.menu512_11Image.drawImage(g, "jiangli_wancheng.png", (k!=0?k%showCol:k)
								* (renwu_tubiao_w+spacingWidth) + k
								/ (showRow * showCol)
								* ((renwu_tubiao_w+spacingWidth) * showCol)+rmblistOffsetx+100, tempoffsety, 0);
					}
		            }
                }
            }

        // Lowest allowed offset is one page width less for each page after the first. For example,
        // num 8 with 4 slots per page gives (8-1)/4 = 1, so the minimum is rmblistX_init minus one
        // page; num 0 gives 0.
        int maxoffsetx=rmblistX_init-(renwu_tubiao_w+spacingWidth)*showCol*((num - 1) / (showRow * showCol));
        // ww is one page width plus 2; a slide moves ww/5 per frame (less on the last frame) until
        // moveX reaches ww.
        GameManager.is_pointerScrollX(x,y,(renwu_tubiao_w+spacingWidth)*showCol,(renwu_tubiao_h+spacingHeight)*showRow);
        int ww = showCol*(renwu_tubiao_w+spacingWidth)+2;
        // bLeft lowers rmblistOffsetx, bringing later pages into view. The flag clears on the
        // first frame after a full ww has been moved.
        if(bLeft)
		{
			if(moveX<ww)
			{
				int step = Math.min(ww/5, ww-moveX);
				moveX += step;
				rmblistOffsetx-=step;
				System.out.println("rmblistOffsetx ="+rmblistOffsetx);
			}
			else
			{
				bLeft=false;
			}
		}
		// bRight raises the offset to bring earlier pages back into view.
		if(bRight)
		{
			if(moveX<ww)
			{
				int step = Math.min(ww/5, ww-moveX);
				moveX += step;
				rmblistOffsetx+=step;
			}
			else
			{
				bRight=false;
			}
		}
        // Keeps the view between the first and last page, so a slide past either end stops at the
        // limit.
        if(rmblistOffsetx<=maxoffsetx){
            rmblistOffsetx=maxoffsetx;
        }
        if(rmblistOffsetx>=rmblistX_init){
            rmblistOffsetx=rmblistX_init;
        }
        // Releases the clip so later drawing is not limited to the grid.
        GameManager.cleanGlobalClip(g);
	}

	public UiBasicData[] getDatas() {
		return data;
	}

	/**
	 * Returns null for a missing array or an index outside 0 to length-1.
	 */
	public UiBasicData getData(int selectID) {
		return data != null && selectID >= 0 && selectID < data.length ? data[selectID]
				: null;
	}

	/**
	 * Drops the entries and the button image. Offsets and moveX return to 0, not to rmblistX_init,
	 * and only when data was set.
	 */
	public void reset() {
		selectID = -1;
		selectDetailID = -1;
		img_btnBG = null;
		if (data != null) {
			for (int i = 0; i < data.length; i++) {
				if (data[i] != null)
					data[i] = null;
			}
			data = null;
			rmblistX_init = 0;
			rmblistOffsetx = 0;
			moveX = 0;
		}
	}

	public void resetSelectID() {
		selectID = -1;
	}

	public void setShowCol(int showCol) {
		this.showCol = showCol;
	}

	public int getShowCol() {
		return showCol;
	}

	public void setRmblistOffsety(int rmblistOffsety) {
		this.rmblistOffsety = rmblistOffsety;
	}

	public int getSelectID() {
		return selectID;
	}

	/**
	 * True when there is nothing to show or selectID points past the end; a selectID of -1 alone
	 * never makes it true.
	 */
	public boolean isNull() {
		return data == null || selectID >= data.length || data.length == 0;
	}

	public Image getbtnImg() {
		return img_btnBG;
	}

	public void setbtnImg(Image img_bg) {
		img_btnBG = img_bg;
	}

	public void setRmblistY_init(int rmblistY_init) {
		this.rmblistY_init = rmblistY_init;
		// The live vertical offset also jumps to the new start.
		rmblistOffsety = this.rmblistY_init;
	}

	public int getRmblistY_init() {
		return rmblistY_init;
	}

	public void setRmblistX_init(int rmblistX_init) {
		this.rmblistX_init = rmblistX_init;
		// The live offset also jumps to the new start, returning the view to the first page.
		rmblistOffsetx = this.rmblistX_init;
	}

	public int getRmblistX_init() {
		return rmblistX_init;
	}

	public void setDetail_x(int detail_x) {
		this.detail_x = detail_x;
	}

	public int getDetail_x() {
		return detail_x;
	}

	public void setDetail_y(int detail_y) {
		this.detail_y = detail_y;
	}

	public int getDetail_y() {
		return detail_y;
	}

	public void set_bLeft(boolean bLeft) {
		// Zeroing moveX makes each call start a fresh one-page slide, even in the middle of a
		// slide.
		moveX = 0;
		this.bLeft = bLeft;
	}

	public void set_bRight(boolean bRight) {
		moveX = 0;
		this.bRight = bRight;
	}

	public void setSelectDetailID(int selectDetailID) {
		this.selectDetailID = selectDetailID;
	}

	public int getSelectDetailID() {
		return selectDetailID;
	}
}
