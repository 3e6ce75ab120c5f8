package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu
{
	public static GameManager main = null;
    public static Image menuImg[] = new Image[250];
    public static UiListFrame tempListFrame;
    public static byte menuTempState;
    public static byte menuTempState2;
    public static int menuTempStateTick;
    public static byte m_nTempSelect;
    public static byte m_nDialogState;
    public static int m_nDialogReturnSelect;
    
    public int tmpCopyList;
    public int tmpCopyListPoint;
    public static String copymapBigMapName;
    public static short copyMapBigMapId;
    public static String copymapName[];
    public static short copymapMapX[];
    public static short copymapMapY[];
    public static byte copymapListSize[];
    public static byte copyMaptubiaoId[];
    public static byte copyMapscoreZuiGao[];
    public static String copyMapfirstScoreS[]; 
    public static Image copyBigMapTuBiao[];
    public static Image copyBigMapTuBiaok[];
    public static Image copyBigMapTuBiaox[];
    public static byte[][] copymapIdx;
    public static int[][] copymapId;
    public static byte[][] copymapLv;
    public static byte[][] copymapTired;
    public static String[][] copymapNeedItem;
    public static byte[][] copymapHaveMission;
    public int xzTime;
    public boolean isTempCopyMap;
    public static int tmpCopyImage;
    public boolean isSaoDang;
    
    public static boolean fubenputong;
    public static boolean fubenyingxiong;
    public static int xzCloseOrBegin;
	public static int copymapListActorUid;
	public static int zuiGaoShu;
    String name = "饰品";
            
    /**
     * Draws a chat line, turning "/" tags into icons. "/bNN" is an expression, "/hNN" a frame of a
     * strip, "/iNNN" an item id and "/vN" a vip digit. Any other character after "/" leaves the
     * "/" as plain text.
     */
    public static final void drawChatRoomBString(Graphics g, String s, int x, int y, int img_h, int alignment)
    {	
	      int len = s.length();
	      int i = 0;
	
	      while (i < len)
	      {
		        char ch = s.charAt(i);
		        if (ch == '/')
		        {
		        			// A "/" at the very end has no tag letter after it, so it is drawn as
		        			// text and charAt(i+1) is never read.
		        			if(i == len - 1)		//说明该'/'为最后一个
		        			{
		        				g.drawChar(ch, x, y + alignment, Graphics.TOP | Graphics.LEFT);
				            x += g.getFont().charWidth(ch);
				            i++;
		        				continue;
		        			}
		        			
		        			ch = s.charAt(i+1);
				
					        if (ch== 'b')//表情
					        {
					        	int tmpExpressionId=0;
					        	// A short or non-digit tag throws inside the try. The id then
					        	// keeps whatever parsed so far: 0, or just the first digit. The
					        	// tag width is still skipped.
					        	try{							 
						        		 tmpExpressionId = Integer.parseInt(String.valueOf(s.charAt(i+2)));
						        		 tmpExpressionId = (tmpExpressionId * 10)+Integer.parseInt(String.valueOf(s.charAt(i+3)));
						        		
						        }catch(Exception e){}
								GameManager.drawShortCutExpressionIcon(g, x, y+ (img_h-16>>1), tmpExpressionId);
						        // Reset to the full screen clip so later glyphs are not cut by the
						        // clip the icon draw left behind.
						        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);   
						        x += 16;
			                    // Skips "/", "b" and two digits. If the string is shorter, i
			                    // passes len and the loop ends.
			                    i += 4;
							continue;
					    }
					    else if (ch== 'h')
					    {
					    	int img_index = 0;
				        	                        	 
					        try{							 
						        		 img_index = Integer.parseInt(String.valueOf(s.charAt(i+2)));
						        		 img_index = (img_index * 10)+Integer.parseInt(String.valueOf(s.charAt(i+3)));
				        	 }catch(Exception e){}
				        	                        	 			                        	 
				        	 if(GameManager.gameImgs[122]!=null)
				        	 {
								 	// gameImgs[122] is a strip of 12 frames stacked vertically.
								 	// For example, a height of 240 and index 5 gives source y 100
								 	// and frame height 20.
								 	GameManager.drawClipImage(g, GameManager.gameImgs[122], x, y+(img_h-22>>1), 0,
															GameManager.gameImgs[122].getHeight()*img_index/12,
															GameManager.gameImgs[122].getWidth(),GameManager.gameImgs[122].getHeight()/12);
		        	 		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		            		    x += (GameManager.gameImgs[122].getWidth()+2);
				        	}
							
						    // The tag is consumed even when the strip is not loaded. Only the icon
						    // and its width are skipped.
						    i += 4;
							
							continue;
					    }
					    else if(ch == 'i')//道具
					    {
						    int item = 0;
	        
							try
					        {							 
								item = Integer.parseInt(String.valueOf(s.charAt(i+2)));
								// Three digits make the item id. For example, "/i042" gives 0*100
								// + 4*10 + 2 = 42.
								item = (item * 100)+(Integer.parseInt(String.valueOf(s.charAt(i+3))) * 10)+Integer.parseInt(String.valueOf(s.charAt(i+4)));
					        }catch(Exception e){}
	  					        	       
					        GameManager.drawItem(g, x, y+ (img_h-16>>1), item, 1, -1);
					        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					        x += 16;
						    i += 5;
					        continue;
					    }
					    else if(ch == 'v')
					    {
					    	if(GameManager.gameImgs[86]!=null)
					    	{
					        	GameManager.drawClipImage(g, GameManager.gameImgs[86], x, y + (img_h-11>>1), 0, 0, 14, 11);   
					        	
					        	int vip=0;

								try
						        {							 
									vip = Integer.parseInt(String.valueOf(s.charAt(i+2)));
						        }catch(Exception e){}
	    					        	       
						        // Each vip digit is a 6x7 cell in gameImgs[9]. Vip 3 reads source
						        // x 18, drawn 11 px right of the badge and 5 px lower.
						        GameManager.drawClipImage(g, GameManager.gameImgs[9], x+11, y + (img_h-11>>1) + 11-6, 6*vip, 0, 6, 7);
						        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
					    	}
					        // The advance is fixed at 17 px, so the layout holds even when the
					        // badge image is missing.
					        x += 17;
							
							i += 3;

							continue;
					    }
				
					    // The tag letter was not recognised, so the "/" itself is drawn and only
					    // one char is consumed.
					    ch = s.charAt(i);
					    g.drawChar(ch, x, y + alignment, Graphics.TOP | Graphics.LEFT);
					    x += g.getFont().charWidth(ch);	         			         
				        i++;
		        }
		        else
		        {
		            g.drawChar(ch, x, y + alignment, Graphics.TOP | Graphics.LEFT);
		            x += g.getFont().charWidth(ch);     
		            i++;
		        }
	      }
    }
    
    /**
     * Same tag rules as the version above, but it wraps. Once x comes within 20 px of the clip
     * width, it moves down one font1 line and indents 40 px past the start x. It restores the
     * given clip rather than the whole screen.
     */
    public static final void drawChatRoomBString(Graphics g, String s, int x, int y, int img_h, int alignment, int clip_x, int clip_y, int clip_w, int clip_h)
    {	
    	    int startx=x;
		    int len = s.length();
		    int i = 0;
		
		    while (i < len)
		    {
		    	 // The wrap test runs before each character or tag, so a 16 or 17 px icon can
		    	 // still pass the 20 px margin.
		    	 if(x>=startx+clip_w-20)
		         {
		    			x=startx+40;
		    			y=y+L9GameUtil.font1.getHeight();
		         }		    	 
		        char ch = s.charAt(i);
		        if (ch == '/')
		        {
		        			if(i == len - 1)		//说明该'/'为最后一个
		        			{
		        				g.drawChar(ch, x, y + alignment, Graphics.TOP | Graphics.LEFT);
				            x += g.getFont().charWidth(ch);
				            i++;
		        				continue;
		        			}
		        			
		        			ch = s.charAt(i+1);
				
					        if (ch== 'b')//表情
					        {
					        	int tmpExpressionId=0;
				
								try
					        {							 
									 tmpExpressionId = Integer.parseInt(String.valueOf(s.charAt(i+2)));
									 tmpExpressionId = (tmpExpressionId * 10)+Integer.parseInt(String.valueOf(s.charAt(i+3)));
					        			 }
									 catch(Exception e){}
								 GameManager.drawShortCutExpressionIcon(g, x, y+ (img_h-16>>1), tmpExpressionId);
								 g.setClip(clip_x,clip_y,clip_w,clip_h);   
			            		x += 16;
				        		i += 4;
							continue;
					    }
					    else if (ch== 'h')
					    {
					        int img_index = 0;
		        	                        	 
							try
				        		 {							 
								 img_index = Integer.parseInt(String.valueOf(s.charAt(i+2)));
								 img_index = (img_index * 10)+Integer.parseInt(String.valueOf(s.charAt(i+3)));
		        	 					}
		        	 					catch(Exception e){}
		        	                        	 			                        	 
				        	if(GameManager.gameImgs[122]!=null)
				        		{
									GameManager.drawClipImage(g, GameManager.gameImgs[122],x, y+(img_h-22>>1), 0,
															GameManager.gameImgs[122].getHeight()*img_index/12,
															GameManager.gameImgs[122].getWidth(),GameManager.gameImgs[122].getHeight()/12);
		        	 					g.setClip(clip_x,clip_y,clip_w,clip_h);   
			            		    	x += (GameManager.gameImgs[122].getWidth()+2);
							}
							
							i += 4;
						continue;
					    }
					    else if(ch == 'i')//道具
					    {
					        	int item = 0;
	        
							try
					        {							 
									item = Integer.parseInt(String.valueOf(s.charAt(i+2)));
									item = (item * 100)+(Integer.parseInt(String.valueOf(s.charAt(i+3))) * 10)+
											Integer.parseInt(String.valueOf(s.charAt(i+4)));
					        	}
						       	catch(Exception e){}
	  					        	       
					        	g.setClip(clip_x,clip_y,clip_w,clip_h);   
					    		x += 16;
							i += 5;
					        continue;
					    }
					    else if(ch == 'v')
					    {
						   	if(GameManager.gameImgs[86]!=null)
						   	{
						    	GameManager.drawClipImage(g, GameManager.gameImgs[86], x, y + (img_h-11>>1), 0, 0, 14, 11);   
						    	
						    	int vip=0;

								try
					        	{							 
									vip = Integer.parseInt(String.valueOf(s.charAt(i+2)));
					        	}
								catch(Exception e){}
	    					        	       
							    GameManager.drawClipImage(g, GameManager.gameImgs[9], x+11, y + (img_h-11>>1) + 11-6, 6*vip, 0, 6, 7);
							    g.setClip(clip_x,clip_y,clip_w,clip_h);   
						   	}
					    		x += 17;
							i += 3;
						continue;
					    }
				
					    ch = s.charAt(i);
				            g.drawChar(ch, x, y + alignment, Graphics.TOP | Graphics.LEFT);
					    x += g.getFont().charWidth(ch);	         			         
				        i++;
		        		}
		        		else
		        		{
				            g.drawChar(ch, x, y + alignment, Graphics.TOP | Graphics.LEFT);
				            x += g.getFont().charWidth(ch);
				            i++;
				        }		        		
		       }		    
    }
    
    /**
     * Types 0, 6 and 7 are red, 2 green, 3 magenta and 4 orange. Any other type, including 1 and
     * 5, is white.
     */
    public static int getChatWordsColor(byte type)
    {
    		int color = 0xffffff;
    		
    		if(type == 0)
    		{
	    			color = 0xff0000;
	    }
	    else if(type == 2)
	    {
	    			color = 0x00ff00;
	    }
	    else if(type == 3)
	    {
	    			color = 0xff00ff;
	    }
	    else if(type == 4)
	    {
	    			color = 0xff8d39;
	    }
	    else if(type == 6)
	    {
	    			color = 0xff0000;
	    }
	    else if(type == 7)
	    {
	    			color = 0xff0000;
	    }
	    
	    return color;
	}
	
	 //得到格式化字符串行数
	 public int getFomattedStringLine(String str, Font f,int width)
	 {
	 	int i = 0;
		int line = 1;	
		int len = 0;
		
		for(; i < str.length(); i++)
		{
			char c = str.charAt(i);
			if(c == '[')
			{
				// A trailing "[" makes charAt read past the end and throw.
				i++;
				c = str.charAt(i);
				if(c == 'C')
				{
					//color begin
					if(str.charAt(i+1) == ':')
					{
						// Steps over "C:" and then the six hex colour digits, so markup is not
						// counted as width.
						i += 2;
						
						//color
						i+=6;
					}
				}
			}				 
 			len += f.charWidth(c);
			if(len > width)
			{
				len = 0;
				line++;
			}
			
		}

		return line;
	 }
		  			 
	/**
	 * Draws text with inline "[C:RRGGBB" colour changes and wraps at the width, moving down by
	 * hoffset per line. It returns the number of lines drawn. A negative hoffset means only one
	 * line: the text is cut and ends with "...".
	 */
	public static int drawFomattedString(String str, Graphics g, Font f,int x, int y, int archor, int width, int hoffset)
	{
		int i = 0;
		int line = 1;	
		int drawx = x;
		int begin = 0;
		int len = 0;
		int beginx = 0;
		for(; i < str.length(); i++)
		{
			char c = str.charAt(i);
			if(c == '[')
			{
				if(str.charAt(i+1) == 'C')
				{
					//color begin
					if(str.charAt(i+2) == ':')
					{
						drawx = x;
						if(beginx != 0)
						{
							drawx = beginx;							
						}
						String tmp = str.substring(begin, i);
						// Flushes the text before the tag in the current colour before switching
						// colour.
						g.drawString(tmp, drawx, y, archor);					
						i++;
						// The next segment starts after the pixels already used on this line.
						beginx = x + len;
						i += 2;
						
						int color = 0x000000;
						try
						{
							// Bad hex leaves the colour black and i is not moved past the six
							// digits.
							color = Integer.valueOf(str.substring(i, i+6), 16);
							i += 6;
						}
						catch(Exception e)
						{
						 	
						}							
								
						g.setColor(color);
						begin = i + 1;
					}
				}
			}				 
 			len += f.charWidth(c);
			if(len > width)
			{
				drawx = x;
				if(beginx != 0)
				{
					drawx = beginx;
					beginx = 0;
				}
				
				if(hoffset < 0)
				{
					// Drops one char to make room for "...", then stops. A second line is never
					// drawn.
					g.drawString(str.substring(begin, i - 1) + "...", drawx, y, archor);
					return line;
				}
				
				g.drawString(str.substring(begin, i), drawx, y, archor);
				
				begin = i;
				y += hoffset;
				len = 0;
				line++;
			}
			
		}
		// Draws the rest that did not reach the width.
		if(begin < str.length())
		{
			drawx = x;
			if(beginx != 0)
			{
				drawx = beginx;
			}
			g.drawString(str.substring(begin), drawx, y, archor);
		}
		
		return line;
	}
	 
	 /**
	  * Draws a scroll bar whose thumb height is (h-2)/allMax, kept within the track. For example,
	  * h 102 and allMax 4 give a thumb of 25. allMax 0 or less counts as 1.
	  */
	 public static void drawChatRoomScorllLine(Graphics g, int x, int y, int w, int h, int allMax, int select)
	 {
	 	g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
	 	g.setColor(0x08739b);
	 	g.fillRect(x, y, w, h);
	 	
	 	g.setColor(0x00aeef);
	 	int i = h - 2;
	 	int maxh = 0;
	 	maxh = i / ((allMax > 0 ? allMax : 1));
	 	
	 	if(maxh > i)
	 	{
	 		maxh = i;
	 	}
	 	int nFenmu = 0;
	 	int error = 0;
	 	
	 	// The thumb is placed from the bottom. Select 0 sits at the bottom, and each higher select
	 	// moves it up one thumb height.
	 	g.fillRect(x + 1, y + 1 + i - (select + 1) * maxh, w - 2, maxh);
	 	int thumbCenter = (nFenmu * select >> 10) + 1 + error + maxh / 2;
	 }
	 
	

			public void paintMenuOptionCard(Graphics g, int x, int y, int w, int h, boolean half)
		{
			int color_0 = 0x085a6b;
			int color_1 = 0x000000;
			
			g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			if(half)
			{
				// The half card is clipped 3 px short, so its bottom edge is not drawn.
				g.setClip(x, y, w, h - 3);
			}
			
			g.setColor(color_0);
			g.drawRoundRect(x, y, w - 1, h - 1, 3, 3);
			g.setColor(color_1);
			g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, 3, 3);
		}	

	  	


    	/**
    	 * Opens the dungeon big map menu (state 26). The arrays are kept as given, not copied. It
    	 * then asks the server for data with message 152 (byte 1 and the actor uid) and shows the
    	 * wait dialog.
    	 */
    	public static void initMenuCopyBigMapList(String copybigmapName,short copybigmapId, byte[]imgIdBiao,byte[]copyZuiGaoScore,String[] copyFirstScore, String copymapName[],short copymapMapX[],short copymapMapY[],byte copymapListSize[],byte[][]copymapIdx,int[][]copymapId, byte[][]copymapLv, String[][]copymapNeedItem, byte[][]copymapTired,byte[][]copymapHaveMission)
    {
	      	initMenu2((byte) 26);
	    	copyMapBigMapId = copybigmapId;
	    	copymapBigMapName=copybigmapName;
		    Menu.copymapName=copymapName;
		    Menu.copymapMapX=copymapMapX;
		    Menu.copymapMapY=copymapMapY;
		    Menu.copymapListSize=copymapListSize;
		    main.inputIMAGE_EQUIP();
		    	System.out.println("eeeeeeeeeeeeeeeeeeeeeeeeeeee ="+GameManager.missionYinDao.type);
	    // In guide type 13 this step advances the guide, or ends the guide after its last step.
	    if(GameManager.showGuide)
	    	if(GameManager.missionYinDao.type==13)
	    {
	    			
	    			if(GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide)
						{
								GameManager.missionYinDao.guideIndex++;
						}
						else
						{
								System.out.println("EEERRRRRROOOO");
							GameManager.showGuide = false;
						}
	    	}
		    // The three icon arrays are sized by copymapListSize, but they are filled for each
		    // entry of imgIdBiao. The two lengths are expected to match.
		    copyBigMapTuBiao = new Image[copymapListSize.length];
		    copyBigMapTuBiaox = new Image[copymapListSize.length];
		    copyBigMapTuBiaok = new Image[copymapListSize.length];
		    copyMaptubiaoId=imgIdBiao;
		    copyMapscoreZuiGao=copyZuiGaoScore;
		    copyMapfirstScoreS = copyFirstScore;
		    Menu.copymapIdx=copymapIdx;
	    	Menu.copymapId=copymapId;
		    Menu.copymapLv=copymapLv;
		    Menu.copymapNeedItem=copymapNeedItem;
		    Menu.copymapTired=copymapTired;
		    Menu.copymapHaveMission=copymapHaveMission;
		    // menuImg[207] holds the big map background while this menu is open. It is released in
		    // closeMenuCopyBigMapList.
		    menuImg[207]=L9System.getImage("copybigmap_"
													+String.valueOf(copyMapBigMapId)+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked,0,0,false);
		    for(int i=0;i<copyMaptubiaoId.length;i++)
		    {
		    	copyBigMapTuBiao[i]=L9System.getImage("copymaptubiao_"
	                    									+String.valueOf(copyMaptubiaoId[i])+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked,0,0,false);
		    	copyBigMapTuBiaox[i]=L9System.getImage("copymaptubiao_x_"
	                    									+String.valueOf(copyMaptubiaoId[i])+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked,0,0,false);
		    	copyBigMapTuBiaok[i]=L9System.getImage("copymaptubiao_k_"
	                    									+String.valueOf(copyMaptubiaoId[i])+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked,0,0,false);
		    }
		    menuTempStateTick = 10;
		    m_nTempSelect = 0;
		    menuTempState = 0;
		    menuTempState2 = 0;
		    fubenputong=true;
		    fubenyingxiong=false;
		    xzCloseOrBegin=0;
		        ByteBuffer msg = GameManager.createMessage(152);
	        	msg.writeByte(1);
	        	msg.writeInt(copymapListActorUid);
	        	GameManager.client.sendIndexAdd(msg);
	    	GameManager.showWaitDialog();
    }

    /**
     * Releases the images loaded at open. The loops use copymapListSize, so it must still be set
     * and must have the same length as the icon arrays.
     */
    public void closeMenuCopyBigMapList()
    {
    	copymapBigMapName=null;
	    
	    copymapId=null;
	    copymapLv=null;
	    copymapTired=null;
	    copymapNeedItem=null;
	    tmpCopyList=0;
	    tmpCopyImage=0;
	    tmpCopyListPoint=0;
	    tempListFrame.reset();
	    	isTempCopyMap=false;
	    	isSaoDang=false;
			
		L9System.cleanImage(menuImg[207]);
		
		menuImg[207]=null;
		for(int i=0;i<copymapListSize.length;i++)
		{
			L9System.cleanImage(copyBigMapTuBiao[i]);
		}
		copyBigMapTuBiao=null;
		for(int i=0;i<copymapListSize.length;i++)
		{
			L9System.cleanImage(copyBigMapTuBiaok[i]);
		}
		copyBigMapTuBiaok=null;
		for(int i=0;i<copymapListSize.length;i++)
		{
			L9System.cleanImage(copyBigMapTuBiaox[i]);
		}
		copyBigMapTuBiaox=null;
    }

    public void updateMenuCopyBigMapList()
    {
    	// The tick only counts down here. Nothing in this file reads it.
    	if (menuTempStateTick > 0)
        {
            menuTempStateTick--;
        }
        
        // menuTempState2 values: 0 is the list, 1 is the enter/details dialog, 2 waits for the
        // details dialog to close, 3 is another dialog, and 4 is the confirm step.
        if (menuTempState == 0)
        {
           if (menuTempState2 == 0)
            {
	            int oldselect = tempListFrame.getUIFrameSelectIdx();
				int change = tempListFrame.updateUIFrame();
				int select = tempListFrame.getUIFrameSelectIdx();

				// If the frame reports a change but the selection did not move, the confirm step
				// (4) opens.
				if (change == 1
						&& oldselect == select) {
					menuTempState2 = 4;
				} else if (GameManager.is_keyCommandOk()) {
					System.out.println("select = " + select);
					if (select >= 0) {
						// The dialog is four font widths plus 30 px wide.
						int width = (L9GameUtil.FONT_WIDTH << 2)+30;
						createSelectDialog(new String[] { "进入", "详情"},width);
						menuTempState2 = 1;
					}
				} else if(GameManager.is_keyCommandCancel())
				{
				   Menu.closeMenu();
				}

			} else if (menuTempState2 == 1) {
				if (m_nDialogState == 0) {
					if (m_nDialogReturnSelect >= 0) {
						tempListFrame.getUIFrameSelectIdx();

							// Choice 0 does not change the state here. Any other choice shows the
							// details (state 2).
							if (m_nDialogReturnSelect != 0) {
									menuTempState2 = 2;
								}
							} else {
							menuTempState2 = 0;
						}
					}
			} else if (menuTempState2 == 2) {
				if (m_nDialogState == 0) {
					menuTempState2 = 0;
				}
			} else if (menuTempState2 == 3) {
				if (m_nDialogState == 0) {
					if (m_nDialogReturnSelect >= 0) {
						tempListFrame.getUIFrameSelectIdx();

							if (m_nDialogReturnSelect != 0) {
								menuTempState2 = 0;
							}

						} else {
						menuTempState2 = 0;
					}
				}
			} else if(menuTempState2 == 4)
			{
					// Left/right keys (4 and 8) block both the back and confirm actions in this
					// step.
					if(!GameManager.is_keyPressed(4) && !GameManager.is_keyPressed(8))
					{
						if(GameManager.is_keyPressed(1)) menuTempState2 = 0;
						else if(GameManager.is_keyCommandOk())
						{
							// Confirm sends message 166, waits for the reply and moves the in-game
							// menu to state 40.
							ByteBuffer msg = GameManager.createMessage(166);
		            GameManager.client.sendIndexAdd(msg);
		           	GameManager.showWaitDialog();	
							
							changeInGameMenuState(40);
						}
					}
			}
		}

    }
    /**
     * Maps xzTime to a maximum: 1 gives 3, 2 gives 6, and any other value gives 1.
     */
    public int getGjMaxTime()
    {
    	int gjMaxTime=1;
    	if(xzTime!=0)
    	{
    		if(xzTime==1) gjMaxTime=3;
    		else if(xzTime==2) gjMaxTime=6;
    	}
    	return gjMaxTime;
    }
    
    /**
     * Returns the first map whose score is 0. If there is none, or the list is empty, it returns
     * 0.
     */
    public int getCopyMapIndex()
    {
    	for(int i=0;i<copyMapscoreZuiGao.length;i++)
    	{
    		if(copyMapscoreZuiGao[i]==0)
    		{
    			return i;
    		}
    	}
    	return 0;
    }
    /**
     * Adds the count of maps scored 1 onto the static zuiGaoShu without resetting it, so each call
     * grows the result.
     */
    public int getCopyMapZuiGao()
    {
    	
    	for(int i=0;i<copyMapscoreZuiGao.length;i++)
    	{
    		if(copyMapscoreZuiGao[i]==1)
    		zuiGaoShu++;
    	}
    	return zuiGaoShu;
    }
}
