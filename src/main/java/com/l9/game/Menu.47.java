package com.l9.game;
import com.l9.core.L9Consts;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	/**
	 * 绘制公会背景边框
	 * @return void
	 * @param g 画笔
	 * @param img 图片对象
	 * @param x 边框起始x坐标
	 * @param y 边框起始y坐标
	 * @param w 边框宽度
	 * @param h 边框高度
	 */
	public static void drawGongHuiBgFrame( Graphics g , Image img , int x , int y , int w , int h ){
		// The image is split into four equal quarters: top left is the inner fill, top right the
		// top edge, bottom left the corner and bottom right the side edge. Only whole quarter
		// cells are drawn, so any width or height beyond a multiple of half the image size is left
		// blank. Example: a 32x32 image and w 100 give 6 columns of 16 pixels, covering 96.
		for( int i = 0 ; i < h / ( img.getHeight() / 2 ) ; i ++ ){
			// The checks below rely on at least two rows and two columns. With only one cell a
			// corner or edge branch still runs, and a half size of zero makes the division throw.
			for( int j = 0 ; j < w / ( img.getWidth() / 2 ) ; j ++ ){
				// Columns are placed with half the image height as the step, so the layout is only
				// even when the image is square.
				if( i == 0 && j != 0 && j != w / ( img.getWidth() / 2 ) - 1 )//画上边
					GameManager.drawClipImage( g , img , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , img.getWidth() / 2 , 0 , img.getWidth() / 2 , img.getHeight() / 2 );
				else if( i == h / ( img.getHeight() / 2 ) - 1 && j != 0 && j != w / ( img.getWidth() / 2 ) - 1 )//画下边
					GameManager.drawRegion( g , img , img.getWidth() / 2 , 0 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				else if( i != h / ( img.getHeight() / 2 ) - 1 && j == 0 && i != 0 ){//画左边
					// Transform 3 turns the edge tile by 180 degrees, making one right-edge
					// quarter serve as the left edge as well. The top and bottom edges reuse one
					// piece in the same way.
					GameManager.drawRegion( g , img , img.getWidth() / 2 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				}
				else if( i != h / ( img.getHeight() / 2 ) - 1 && j == w / ( img.getWidth() / 2 ) - 1 && i != 0 ){//画右边
					// Hidden edge pieces are shown with a clip region that drawClipImage sets on
					// g. That clip remains after the loop, so it is reset at the end.
					GameManager.drawClipImage( g , img , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , img.getWidth() / 2 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 );
				}
				else if( i == 0 && j == 0 )//画左上角
					GameManager.drawClipImage( g , img , x , y , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 );
				else if( i == 0 && j == w / ( img.getWidth() / 2 ) - 1  )//画右上角
					GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 5 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				else if( i == h / ( img.getHeight() / 2 ) - 1 && j == w / ( img.getWidth() / 2 ) - 1  )//画右下角
					GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				else if( i == h / ( img.getHeight() / 2 ) - 1 && j == 0  )//画左下角
					GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 6 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				else //画内部背景
					GameManager.drawClipImage( g , img , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 0 , 0 , img.getWidth() / 2 , img.getHeight() / 2 );
			}
		}
		// Restores the clip to the whole screen so the last tile's clip does not cut off drawing
		// that follows.
		g.setClip( 0 , 0 , L9Consts.SCREEN_WIDTH , L9Consts.SCREEN_HEIGHT );
	}
	public static Image[] menuImg = new Image[250];
	/**
	 * 绘制边框
	 * @return void
	 * @param g
	 * @param img
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public static void drawBgFrame( Graphics g , Image img , int x , int y , int w , int h ){
		// Uses the same tiling rules and quarter layout as drawGongHuiBgFrame: whole cells only,
		// at least two per side, and a square image.
		for( int i = 0 ; i < h / ( img.getHeight() / 2 ) ; i ++ ){
			for( int j = 0 ; j < w / ( img.getWidth() / 2 ) ; j ++ ){
				if( i == 0 && j != 0 && j != w / ( img.getWidth() / 2 ) - 1 )//画上边
					GameManager.drawClipImage( g , img , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , img.getWidth() / 2 , 0 , img.getWidth() / 2 , img.getHeight() / 2 );
				else if( i == h / ( img.getHeight() / 2 ) - 1 && j != 0 && j != w / ( img.getWidth() / 2 ) - 1 )//画下边
					GameManager.drawRegion( g , img , img.getWidth() / 2 , 0 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				else if( i != h / ( img.getHeight() / 2 ) - 1 && j == 0 && i != 0 ){//画左边
					GameManager.drawRegion( g , img , img.getWidth() / 2 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				}
				else if( i != h / ( img.getHeight() / 2 ) - 1 && j == w / ( img.getWidth() / 2 ) - 1 && i != 0 ){//画右边
					GameManager.drawClipImage( g , img , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , img.getWidth() / 2 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 );
				}
				else if( i == 0 && j == 0 )//画左上角
					GameManager.drawClipImage( g , img , x , y , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 );
				else if( i == 0 && j == w / ( img.getWidth() / 2 ) - 1  )//画右上角
					GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 5 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				else if( i == h / ( img.getHeight() / 2 ) - 1 && j == w / ( img.getWidth() / 2 ) - 1  )//画右下角
					GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				else if( i == h / ( img.getHeight() / 2 ) - 1 && j == 0  )//画左下角
					GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 6 , x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 20 );
				else //画内部背景
					GameManager.drawClipImage(g, img, x +( img.getHeight() / 2 ) * j , y +( img.getHeight() / 2 ) * i , 0 , 0 , img.getWidth() / 2 , img.getHeight() / 2 );
			}
		}
		// Restores the clip to the whole screen after the clipped tile draws.
		g.setClip( 0 , 0 , L9Consts.SCREEN_WIDTH , L9Consts.SCREEN_HEIGHT );
	}
	/**
	 * 绘制长条
	 * @return void
	 * @param g 画笔
	 * @param m_image 图片管理器
	 * @param filename 图片名
	 * @param targetx 目标起点x坐标
	 * @param targety 目标起点y坐标
	 * @param targetw 目标宽度
	 */
	public static void drawHorizonBar( Graphics g , mImage m_image , String filename , int targetx , int targety , int targetw ){
		// Measures the strip image; the two ends are drawn at full width ww and the middle is
		// filled from its rightmost columns, so a target width of at least 2*ww lets both caps fit
		// whole.
		int ww = m_image.getData( filename ).getWidth();
		int hh = m_image.getData( filename ).getHeight();
		if( targetw >= ww * 2 ){
			int chuw , yuw;
			// The gap between the caps is filled in 10-pixel slices first, then single pixels.
			// Example: targetw 75, ww 20 leaves 35, so three slices of 10 and five slices of 1
			// pixel.
			chuw = ( targetw - ww * 2 ) / 10;
			yuw = ( targetw - ww * 2 ) % 10;
			m_image.drawRegion( g , filename , 0 , 0 , ww , hh , 0 , targetx , targety , 0 );
			int i = 0;
			for( i = 0  ; i < chuw ; i ++ ){ 
				// Each middle slice copies the last 10 columns of the image, so the image must be
				// at least 10 pixels wide or the source region starts left of the image.
				m_image.drawRegion( g , filename , ww - 10 , 0 , 10 , hh , 0 , targetx + ww + i * 10 , targety , 0 );
			}
			for( i = 0 ; i < yuw ; i ++ ) 
				m_image.drawRegion( g , filename , ww - 1 , 0 , 1 , hh , 0 , targetx + ww + chuw * 10 + i , targety , 0 );
			// The right cap is the left cap mirrored (transform 2), so one image serves both ends
			// and its right edge lands exactly at targetx + targetw.
			m_image.drawRegion( g , filename , 0 , 0 , ww , hh , 2 , targetx + targetw - ww , targety , 0 );
			// The per-slice draws set a clip on the Graphics; resetting it to the full screen
			// keeps it from cutting off later drawing.
			g.setClip( 0 , 0 , L9Consts.SCREEN_WIDTH , L9Consts.SCREEN_HEIGHT );
		}else{
			// When the bar is narrower than both caps, each half shows the left part of the image,
			// the second one mirrored, so the two halves meet in the middle. With an odd targetw
			// the last column stays empty.
			m_image.drawRegion( g , filename , 0 , 0 , targetw / 2, hh , 0 , targetx , targety , 0 );
			m_image.drawRegion( g , filename , 0 , 0 , targetw / 2 , hh , 2 , targetx + targetw / 2, targety , 0 );
		}
	}
	
	
	
	/**
	 * 绘制整片背景
	 * @return void
	 * @param g
	 * @param img
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public static void drawbg( Graphics g , Image img , int x , int y , int w , int h ){
		// The cell counts round up, so a partial last cell covers the remainder. Example: w 100
		// with 32-pixel halves gives 3 full cells plus 1, so widthNum is 4. The corner and edge
		// checks below assume at least 3 cells on each axis.
		int widthNum = w / ( img.getWidth() / 2 ) + ( ( w % ( img.getWidth() / 2 ) ) == 0 ? 0 : 1 ) , heightNum = h / ( img.getHeight() / 2 ) + ( ( h % ( img.getHeight() / 2 ) ) == 0 ? 0 : 1 );
		for( int i = 0 ; i < heightNum ; i ++ ){
			for( int j = 0 ; j < widthNum ; j ++ ){
				
				if( i == 0 ){//画上边
					if( j == 0 ){//left top
						GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 0 , x , y , 0 );
					}else if( j == widthNum - 1 ){//right top
						// The right corner is anchored to x + w rather than to the grid, so it may
						// overlap the cell next to it and always ends flush with the right edge.
						GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 2 , x + w - img.getWidth() / 2 , y , 0 );
					}else{
						if( j != 0 && j != widthNum - 2 ){//center
							GameManager.drawRegion( g , img , img.getWidth() / 2 , 0 , img.getWidth() / 2 , img.getHeight() / 2 , 0 , x + img.getWidth() * j / 2 , y , 0 );
						}else if( j == widthNum - 2 ){//center - right
							// The second-to-last cell draws only the leftover width. Example: w
							// 100, half 32: 100 % 32 is 4, so a 4-pixel slice fills in before the
							// right corner.
							GameManager.drawRegion( g , img , img.getWidth() / 2 , 0 , w % ( img.getWidth() / 2 ) == 0 ? img.getWidth() / 2 : w % ( img.getWidth() / 2 ) , img.getHeight() / 2 , 0 , x + img.getWidth() * j / 2 , y , 0 );
						}
					}
				}else{
					if( j == 0 ){//left
						if( i == heightNum - 1 ){//left - bottom
							// Corners are all the same quarter under a different transform.
							// Transform 1 flips it vertically for the bottom left, and 3 turns it
							// by 180 degrees for the bottom right.
							GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 1 , x , y + h - img.getHeight() / 2 , 0 );
						}else{
							if( i != 0 && i != heightNum - 2 ){//left-center
								GameManager.drawRegion( g , img , img.getWidth() / 2 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x + img.getWidth() * j / 2 , y + img.getHeight() * i / 2 , 0 );
							}else if( i == heightNum - 2 ){//left - center - bottom
								GameManager.drawRegion( g , img , img.getWidth() / 2 , img.getHeight() / 2 , img.getWidth() / 2 , h % ( img.getHeight() / 2 ) == 0 ? img.getHeight() / 2 : h % ( img.getHeight() / 2 ) , 3 , x + img.getWidth() * j / 2 , y + img.getHeight() * i / 2 , 0 );
							}
						}
					}else if( i == heightNum - 1 ){//bottom
						if( j == widthNum - 1 ){//right - bottom
							GameManager.drawRegion( g , img , 0 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x + w - img.getWidth() / 2 , y + h - img.getHeight() / 2 , 0 );
						}else{
							if( j != 0 && j != widthNum - 2 ){//bottom - center  
								GameManager.drawRegion( g , img , img.getWidth() / 2 , 0 , img.getWidth() / 2 , img.getHeight() / 2 , 3 , x + img.getWidth() * j / 2 , y + h - img.getHeight() / 2 , 0 );
							}
							else if( j == widthNum - 2 ){//bottom - center - right
								GameManager.drawRegion( g , img , img.getWidth() / 2 , 0 , w % ( img.getWidth() / 2 ) == 0 ? img.getWidth() / 2 : w % ( img.getWidth() / 2 ) , img.getHeight() / 2 , 3 , x + img.getWidth() * j / 2 , y + h - img.getHeight() / 2 , 0 );
							}
						}
					}else if( j == widthNum - 1 ){//right
						if( i != heightNum - 2 && i != 0){//right - center
							GameManager.drawRegion( g , img , img.getWidth() / 2 , img.getHeight() / 2 , img.getWidth() / 2 , img.getHeight() / 2 , 0 , x + w - img.getWidth() / 2 , y + img.getHeight() * i / 2 , 0 );
						}else if( i == heightNum - 2 ){//right - center - bottom
							GameManager.drawRegion( g , img , img.getWidth() / 2 , img.getHeight() / 2 , img.getWidth() / 2 , h % ( img.getHeight() / 2 ) == 0 ? img.getHeight() / 2 : h % ( img.getHeight() / 2 ) , 0 , x + w - img.getWidth() / 2 , y + img.getHeight() * i / 2 , 0 );
						}
					}else{//center - center
						if( j != widthNum - 2){
							if( i != heightNum - 2 ){
								GameManager.drawRegion( g , img , 0 , 0 , img.getWidth() / 2 , img.getHeight() / 2 , 0 , x + img.getWidth() * j / 2 , y + img.getHeight() * i / 2 , 0 );
							}else{//center-center-bottom
								GameManager.drawRegion( g , img , 0 , 0 , img.getWidth() / 2 , h % ( img.getHeight() / 2 ) == 0 ? img.getHeight() / 2 : h % ( img.getHeight() / 2 ) , 0 , x + img.getWidth() * j / 2 , y + img.getHeight() * i / 2 , 0 );
							}
						}else{//center-center-right
							if( i != heightNum - 2 ){
								GameManager.drawRegion( g , img , 0 , 0, w % ( img.getWidth() / 2 ) == 0 ? img.getWidth() / 2 : w % ( img.getWidth() / 2 ) , img.getHeight() / 2 , 0 , x + img.getWidth() * j / 2 , y + img.getHeight() * i / 2 , 0 );
							}else{//center-center-right-bottom
								GameManager.drawRegion( g , img , 0 , 0 , w % ( img.getWidth() / 2 ) == 0 ? img.getWidth() / 2 : w % ( img.getWidth() / 2 ) , h % ( img.getHeight() / 2 ) == 0 ? img.getHeight() / 2 : h % ( img.getHeight() / 2 ) , 0 , x + img.getWidth() * j / 2 , y + img.getHeight() * i / 2 , 0 );
							}
						}	
					}
				}
			}
		}
	}
	
	
	
	/**
	 * 绘制整片背景
	 * @return void
	 * @param g
	 * @param name
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 */
	public static void drawbg( Graphics g , mImage image , String name , int x , int y , int w , int h ){
		// The same layout as the Image overload, but getData is called again for every size. The
		// counts round up in the same way, and getData(name) must not return null.
		int widthNum = w / ( image.getData( name ).getWidth() / 2 ) + ( ( w % ( image.getData( name ).getWidth() / 2 ) ) == 0 ? 0 : 1 ) , heightNum = h / ( image.getData( name ).getHeight() / 2 ) + ( ( h % ( image.getData( name ).getHeight() / 2 ) ) == 0 ? 0 : 1 );
		for( int i = 0 ; i < heightNum ; i ++ ){
			for( int j = 0 ; j < widthNum ; j ++ ){
				
				if( i == 0 ){//画上边
					if( j == 0 ){//left top
						image.drawRegion( g , name , 0 , image.getData( name ).getHeight() / 2 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 0 , x , y , 0 );
					}else if( j == widthNum - 1 ){//right top
						// Here the top-row and left-side pieces are shifted one pixel left or up,
						// unlike in the Image overload. Changing this moves those edges by a
						// pixel.
						image.drawRegion( g , name , 0 , image.getData( name ).getHeight() / 2 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 2 , x + w - image.getData( name ).getWidth() / 2 - 1 , y , 0 );
					}else{
						if( j != 0 && j != widthNum - 2 ){//center
							image.drawRegion( g , name , image.getData( name ).getWidth() / 2 , 0 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 0 , image.getData( name ).getWidth() * j / 2 + x - 1 , y , 0 );
						}else if( j == widthNum - 2 ){//center - right
							image.drawRegion( g , name , image.getData( name ).getWidth() / 2 , 0 , w % ( image.getData( name ).getWidth() / 2 ) == 0 ? image.getData( name ).getWidth() / 2 : w % ( image.getData( name ).getWidth() / 2 ) , image.getData( name ).getHeight() / 2 , 0 , image.getData( name ).getWidth() * j / 2 + x - 1 , y , 0 );
						}
					}
				}else{
					if( j == 0 ){//left
						if( i == heightNum - 1 ){//left - bottom
							image.drawRegion( g , name , 0 , image.getData( name ).getHeight() / 2 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 1 , x , y + h - image.getData( name ).getHeight() / 2 - 1 , 0 );
						}else{
							if( i != 0 && i != heightNum - 2 ){//left-center
								image.drawRegion( g , name , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 3 , x + image.getData( name ).getWidth() * j / 2 , image.getData( name ).getHeight() * i / 2 + y - 1 , 0 );
							}else if( i == heightNum - 2 ){//left - center - bottom
								image.drawRegion( g , name , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , image.getData( name ).getWidth() / 2 , h % ( image.getData( name ).getHeight() / 2 ) == 0 ? image.getData( name ).getHeight() / 2 : h % ( image.getData( name ).getHeight() / 2 ) , 3 , x + image.getData( name ).getWidth() * j / 2 , y + image.getData( name ).getHeight() * i / 2 , 0 );
							}
						}
					}else if( i == heightNum - 1 ){//bottom
						if( j == widthNum - 1 ){//right - bottom
							image.drawRegion( g , name , 0 , image.getData( name ).getHeight() / 2 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 3 , x + w - image.getData( name ).getWidth() / 2 , y + h - image.getData( name ).getHeight() / 2 , 0 );
						}else{
							if( j != 0 && j != widthNum - 2 ){//bottom - center  
								image.drawRegion( g , name , image.getData( name ).getWidth() / 2 , 0 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 3 , x + image.getData( name ).getWidth() * j / 2 , y + h - image.getData( name ).getHeight() / 2 , 0 );
							}
							else if( j == widthNum - 2 ){//bottom - center - right
								image.drawRegion( g , name , image.getData( name ).getWidth() / 2 , 0 , w % ( image.getData( name ).getWidth() / 2 ) == 0 ? image.getData( name ).getWidth() / 2 : w % ( image.getData( name ).getWidth() / 2 ) , image.getData( name ).getHeight() / 2 , 3 , x + image.getData( name ).getWidth() * j / 2 , y + h - image.getData( name ).getHeight() / 2 , 0 );
							}
						}
					}else if( j == widthNum - 1 ){//right
						if( i != heightNum - 2 && i != 0){//right - center
							image.drawRegion( g , name , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 0 , x + w - image.getData( name ).getWidth() / 2 , y + image.getData( name ).getHeight() * i / 2 , 0 );
						}else if( i == heightNum - 2 ){//right - center - bottom
							image.drawRegion( g , name , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , image.getData( name ).getWidth() / 2 , h % ( image.getData( name ).getHeight() / 2 ) == 0 ? image.getData( name ).getHeight() / 2 : h % ( image.getData( name ).getHeight() / 2 ) , 0 , x + w - image.getData( name ).getWidth() / 2 , y + image.getData( name ).getHeight() * i / 2 , 0 );
						}
					}else{//center - center
						if( j != widthNum - 2){
							if( i != heightNum - 2 ){
								image.drawRegion( g , name , 0 , 0 , image.getData( name ).getWidth() / 2 , image.getData( name ).getHeight() / 2 , 0 , x + image.getData( name ).getWidth() * j / 2 , y + image.getData( name ).getHeight() * i / 2 , 0 );
							}else{//center-center-bottom
								image.drawRegion( g , name , 0 , 0 , image.getData( name ).getWidth() / 2 , h % ( image.getData( name ).getHeight() / 2 ) == 0 ? image.getData( name ).getHeight() / 2 : h % ( image.getData( name ).getHeight() / 2 ) , 0 , x + image.getData( name ).getWidth() * j / 2 , y + image.getData( name ).getHeight() * i / 2 , 0 );
							}
						}else{//center-center-right
							if( i != heightNum - 2 ){
								image.drawRegion( g , name , 0 , 0, w % ( image.getData( name ).getWidth() / 2 ) == 0 ? image.getData( name ).getWidth() / 2 : w % ( image.getData( name ).getWidth() / 2 ) , image.getData( name ).getHeight() / 2 , 0 , x + image.getData( name ).getWidth() * j / 2 , y + image.getData( name ).getHeight() * i / 2 , 0 );
							}else{//center-center-right-bottom
								image.drawRegion( g , name , 0 , 0 , w % ( image.getData( name ).getWidth() / 2 ) == 0 ? image.getData( name ).getWidth() / 2 : w % ( image.getData( name ).getWidth() / 2 ) , h % ( image.getData( name ).getHeight() / 2 ) == 0 ? image.getData( name ).getHeight() / 2 : h % ( image.getData( name ).getHeight() / 2 ) , 0 , x + image.getData( name ).getWidth() * j / 2 , y + image.getData( name ).getHeight() * i / 2 , 0 );
							}
						}	
					}
				}
			}
		}
		// Resets the clip using Consts rather than L9Consts; both are taken as the full screen
		// size.
		g.setClip( 0 , 0 , Consts.SCREEN_WIDTH , Consts.SCREEN_HEIGHT );
	}
	
	/**
	 * 填充透明图层
	 * @return void
	 * @param g
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param color 图层颜色序号（透明图片中的第几行）
	 */
	public static void fillAlphaBg( Graphics g , int x , int y , int w , int h , int color ){
		int i , j , tw , th;
		// menuImg[9] must already be loaded. It is a strip of square tiles stacked vertically, one
		// per color index, each bgw pixels high.
		int bgw = menuImg[9].getWidth();
		tw = w / bgw;
		// The height is also divided by bgw because each tile is bgw by bgw. Example: w 50, bgw 16
		// gives 3 whole tiles and a 2-pixel remainder.
		th = h / bgw;
		int rw = w % bgw;
		int rh = h % bgw;
		g.setClip( x , y , w , h );
		for( i = 0 ; i < th ; i ++ ){
			for( j = 0 ; j < tw ; j ++ ){
				
				g.setClip( x + bgw * j , y + bgw * i , bgw , bgw );
				// Shifting the image up by bgw * color brings row number color under the clip, so
				// only that tile shows.
				g.drawImage( menuImg[9] , x + bgw * j , y + bgw * i - bgw * color , 20 );
			}
			if( rw != 0 ){
				// A partial column of width rw closes each row, so the area is covered exactly,
				// without going past x + w.
				g.setClip( x + bgw * tw , y + bgw * i , rw , bgw );
				g.drawImage( menuImg[9] , x + bgw * tw , y + bgw * i - bgw * color , 20 );
			}
		}
		// The last partial row of height rh is drawn only when h is not a multiple of bgw. The
		// clip is left on the last tile drawn.
		if( rh != 0 ){
			for( j = 0 ; j < tw ; j ++ ){
				
				g.setClip( x + bgw * j , y + bgw * th , bgw , rh );
				g.drawImage( menuImg[9] , x + bgw * j , y + bgw * th - bgw * color , 20 );
			}
			if( rw != 0 ){
				g.setClip( x + bgw * tw , y + bgw * th , rw , rh );
				g.drawImage( menuImg[9] , x + bgw * tw , y + bgw * th - bgw * color , 20 );
			}
		}
	}
	
	/**
	 * 填充透明图层加带边框的背景
	 * @return void
	 * @param g
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param color 图层颜色序号
	 * @param linecolor 边框的颜色
	 */
	public static void fillAlphaBgWithLine( Graphics g , int x , int y , int w , int h , int color , int linecolor ){
		fillAlphaBg( g , x , y , w , h , color );
		// fillAlphaBg leaves the clip on its last tile, so it is reset before the border is drawn.
		g.setClip( 0 , 0 , Consts.SCREEN_WIDTH , Consts.SCREEN_HEIGHT );
		g.setColor( linecolor );
		// The border lines sit one pixel outside the filled area on every side, so the fill stays
		// unchanged.
		g.drawLine( x , y - 1 , x + w - 1 , y - 1 );//上边框
		g.drawLine( x , y + h , x + w - 1 , y + h );//下边框
		
		g.drawLine( x - 1 , y , x - 1 , y + h - 1 );//左边框
		g.drawLine( x + w , y , x + w , y + h - 1 );//右边框
		
		// These corner pixels are drawn inside the fill. The outside lines leave the diagonal
		// corners open, so these dots round off the look.
		g.fillRect( x , y , 1 , 1 );//左上角
		g.fillRect( x + w - 1 , y , 1 , 1 );//右上角
		g.fillRect( x , y + h - 1 , 1 , 1 );//左下角
		g.fillRect( x + w - 1 , y + h - 1 , 1 , 1 );//右下角
	}

}
