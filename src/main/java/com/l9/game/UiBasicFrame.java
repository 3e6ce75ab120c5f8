package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Each instance has one selectID, one oldselectID and one pair of scroll offsets, so two lists
 * painted through the same instance share selection and scroll position; reset or the
 * scroll-origin setters put them back before a different list is shown. Bag grids take their cell
 * size from img_bgRoll, while the task, award and member painters take it from images in the
 * menu's sheets or from fixed numbers.
 */
public class UiBasicFrame{
	/**
	 * Horizontal gap added to each cell width to give the column pitch. Because it is static,
	 * setSPW or a spacing init on any instance changes the pitch for every instance; it stays 10
	 * until something sets it.
	 */
	private static int spw = 10;			// 间距（宽度）
	/**
	 * Vertical gap added to each cell height to give the row pitch; static and shared in the same
	 * way as spw, starting at 10.
	 */
	private static int sph = 10;			// 间距（高度）
	/**
	 * Cell background whose width plus spw and height plus sph are the pitches every bag grid
	 * uses, so it must be set through the Image init or setbgImg before a grid painter runs.
	 */
	private Image img_bgRoll;			// 背景图片
	private Image img_frRoll;				//选中框
	/**
	 * Grid contents; slots past its length read as null through getItemUIFrameSelectBag. addGoods
	 * and deleteGoods install a new array instead of editing this one, so an array reference taken
	 * earlier keeps the old entries.
	 */
	public Bag[] bag;						// 背包中的物品
	/**
	 * Reward items per row; the award painters read row i next to basicInfos[i], so this needs at
	 * least as many rows as the painter draws.
	 */
	public Bag[][] bag_jl;					// 奖励显示物品
	public User[] user;					// 用户列表
	public TeamInfo[] teamInfos;			// 组队信息
	public FamilyInfo[] familyInfos;
	/**
	 * Reward rows; getAwardState on each row decides which claim button the award painters draw.
	 */
	private UiBasicData[] basicInfos;	// 基础信息
	public RankInfo[] rankInfos;			// 排行榜信息
	/**
	 * Owning screen: supplies the image sheets and receives selections through getBagInfo,
	 * resetBagInfo and its detail flags.
	 */
	private Menu menu;
	
	/**
	 * The task painters draw the array passed to them as a parameter, not these fields; the fields
	 * are set by init and cleared by reset.
	 */
	public KaiFuTask[] kaifuInfos;
	public JunniorGL[] jnuniorInfos;
	public DayTask[] dayTasksInfos;
	public FamilyFight[] familyFights;
	/**背包当前显示的列数*/
	private int showCol;
	/**背包当前显示的行数*/
	private int showRow;
	/**
	 * -1 means no selection; grid painters draw the cursor and update detail_x and detail_y only
	 * while it is not -1.
	 */
	private int selectID = -1;	// 选中区格
	/**详细信息显示坐标X*/
	private int detail_x;
	/**详细信息显示坐标Y*/
	private int detail_y;

	/**
	 * Set through set_bLeft or set_bRight; while one is true, the horizontal grid painters move
	 * rmblistOffsetx one step per frame until moveX reaches a page width, then clear the flag.
	 */
	private boolean bLeft = false;
	private boolean bRight = false;
	private int moveX = 0;
	private String scroll_str;
	private int scroll_y;
	/**
	 * Scroll origin of the vertical lists; no paint call leaves rmblistOffsety above this value.
	 */
	private int rmblistY_init = 0;
	int rmbpx, rmbpy;
	/**
	 * Current vertical position of the first row; painters add the frame's scroll and fling deltas
	 * to it and clamp it before returning.
	 */
	private int rmblistOffsety = 0;
	/**
	 * Horizontal origin for the paged grids; rmblistOffsetx is clamped to at most this value, so
	 * the first page sits here when the grid is fully scrolled back.
	 */
	private int rmblistX_init = 0;
	private int rmblistOffsetx = 0;

	int rmbtx = 0, rmbty = 0;
	private boolean bcan = false;
	
	/** 老的选中id **/
	private int oldselectID = -1;

	/**
	 * Stores the owning Menu, whose image sheets and state fields every painter reads; no data or
	 * layout is set here, so an init call must come before painting.
	 */
	UiBasicFrame(Menu menu) {
		System.out.println("-------------------------------------------------------------------");
		this.menu = menu;
	}
	
	/** 初始化用户列表 **/
	public void init(User[] user){
		// Replaces the user list only; column and row counts, selection and scroll offsets stay as
		// they were.
		this.user = user;
	}
	
	/** 初始化用户列表 **/
	public void init(User[] user, int select_show_col, int select_show_row){
		// Also sets the counts that size the frame and the scroll bound; selection and scroll
		// offset are kept, so a list reloaded after reset starts from the zeroed origin.
		this.user = user;
		this.showCol = select_show_col;
		this.showRow = select_show_row;
	}
	
	/** 初始化背包 **/
	public void init(Bag[] bag){
		// Replaces the grid contents only, keeping layout, selection and scroll position.
		this.bag = bag;
	}
	
	/** 初始化奖励物品 **/
	public void init(Bag[][] bag){
		this.bag_jl = bag;
	}
	
	/** 初始化背包及显示的行列数 **/
	public void init(Bag[] bags, int select_show_col, int select_show_row) {
		// addGoods, deleteGoods and the stone counters go through this overload to install rebuilt
		// arrays while keeping the current counts.
		this.bag = bags;
		this.showCol = select_show_col;
		setShowRow(select_show_row);
	}
	
	/** 初始化 **/
	public void init(UiBasicData[] basicInfos, int showCol, int showRow, Image bg){
		// Also installs the cell image, so the grid painters can size cells after this call; the
		// award painters read only showCol and showRow from what is set here.
		this.basicInfos = basicInfos;
		this.showCol = showCol;
		setShowRow(showRow);
		this.img_bgRoll = bg;
	}
	
	public void init(TeamInfo []teaminfo , int select_show_col, int select_show_row){
		// Scroll offsets are not touched here or in the family and rank overloads, so a previous
		// position remains until reset or setRmblistY_init moves it.
		teamInfos = teaminfo;
		this.showCol = select_show_col;
		this.showRow = select_show_row;
	}
	
	public void init(FamilyInfo []familyInfos , int select_show_col, int select_show_row){
		this.familyInfos = familyInfos;
		this.showCol = select_show_col;
		this.showRow = select_show_row;
	}
	
	public void init(RankInfo []rankInfos , int select_show_col, int select_show_row){
		this.rankInfos = rankInfos;
		this.showCol = select_show_col;
		this.showRow = select_show_row;
	}
	
	public void init(KaiFuTask[] kaifuInfos, int showCol, int showRow, int spw, int sph, int rmblistY_init){
		// Also overwrites the shared static spacing, moves the current vertical offset to the
		// given origin and selects row 0, so the list opens at its top with the first row
		// highlighted. The JunniorGL and DayTask overloads do the same three steps.
		this.kaifuInfos = kaifuInfos;
		this.showCol = showCol;
		this.showRow = showRow;
		setSPH(sph);
		setSPW(spw);
		rmblistOffsety = rmblistY_init;
		this.rmblistY_init = rmblistY_init;
		
		setSelectID(0);
	}
	
	public void init(JunniorGL[] jnuniorInfos, int showCol, int showRow, int spw, int sph, int rmblistY_init){
		this.jnuniorInfos = jnuniorInfos;
		this.showCol = showCol;
		this.showRow = showRow;
		setSPH(sph);
		setSPW(spw);
		rmblistOffsety = rmblistY_init;
		this.rmblistY_init = rmblistY_init;
		
		setSelectID(0);
	}
	
	public void init(DayTask[] dayTasksInfos, int showCol, int showRow, int spw, int sph, int rmblistY_init){
		this.dayTasksInfos = dayTasksInfos;
		this.showCol = showCol;
		this.showRow = showRow;
		setSPH(sph);
		setSPW(spw);
		rmblistOffsety = rmblistY_init;
		this.rmblistY_init = rmblistY_init;
		
		setSelectID(0);
	}
	
	public void init(FamilyFight[] familyFights, int showCol, int showRow, int rmblistY_init){
		// Unlike the other task overloads, this one leaves spw and sph unchanged, so the spacing
		// set by an earlier list stays in force.
		this.familyFights = familyFights;
		this.showCol = showCol;
		this.showRow = showRow;
		rmblistOffsety = rmblistY_init;
		this.rmblistY_init = rmblistY_init;
		
		setSelectID(0);
	}
	
	/** 删背包中的道具  idx:bag的索引值   包裹号数  **/
	public void deleteGoods(int idx){	
		if (null == bag) return;
		if (idx < 0 || idx > bag.length - 1) return;
		// Reads itemName of every slot, so every slot must be non-null when this runs.
		for(int i = 0; i< bag.length; i++){
			System.out.println("bag 前=" + bag[i].itemName);

		}
		// Removing the only entry leaves bag null rather than empty, so initFinish turns false and
		// isNull turns true afterwards.
		if(bag.length == 1){
			bag = null;
			init(bag, getShowCol(), getShowRow());
			return;
		}
		else{
		
			Bag[] bag2 = new Bag[bag.length - 1];
		
			// The loop stops at length - 2, which keeps bag[i + 1] inside the old array while
			// filling every slot of bag2.
			for(int i = 0; i< bag.length - 1; i++){
				
				if(i < idx) 
					bag2[i] = bag[i];
				
				if(i >= idx)
					bag2[i] = bag[i + 1];
					
			}
			init(bag2, getShowCol(), getShowRow());
		
			for(int i = 0; i< bag2.length; i++){
				System.out.println("bag2 后=" + bag2[i].id );

			}
		}

	}
	/** 减少指定格子中石头的数量 **/
	public void deleteLuckStoneNum(int select){
		// Takes one off a stacked entry's amout. An entry with amout 1 or less is removed entirely
		// through deleteGoods, which shifts later slots down by one index. The closing init then
		// reinstalls whatever bag now refers to, which after a removal is the rebuilt array.
		if (null == bag) return;
		if (select < 0 || select > bag.length - 1) return;
		if(bag[select].amout > 1)
			bag[select].amout -= 1;
		else deleteGoods(select);
		
		init(bag, getShowCol(), getShowRow());
	}
	/** 指定物品数量加1 **/
	public void addLuckStoneNum(Bag gridbag){
		
		// Matches by id rather than by object and adds one to every entry carrying that id, so
		// duplicate ids all grow; an id not present changes nothing, and a null bag returns before
		// gridbag is read.
		if (null == bag) return;
		int grid_id = gridbag.id;
		for(int i=0; i < bag.length; i++){
			if(bag[i].id == grid_id)
				bag[i].amout += 1;
		}
		init(bag, getShowCol(), getShowRow());

	}
	/** 加背包中的道具 **/
	public void addGoods(Bag addBag) {
		// Appends addBag after the existing entries in a new array one longer, or starts a
		// one-entry array when there is no bag yet. Ids are not checked, so adding an entry whose
		// id is already present gives two cells for it.
		if (bag != null) {
			Bag[] bag2 = new Bag[bag.length + 1];
			for (int i = 0; i < bag2.length; i++) {
				if (i < bag.length)
					bag2[i] = bag[i];
				else{
					bag2[i] = addBag;
					
				}

			}
			init(bag2, getShowCol(), getShowRow());

		} else {
			Bag[] bag3 = new Bag[1];
			bag3[0] = addBag;
			init(bag3, getShowCol(), getShowRow());
		}
	}

	
	/** 锻造专用**/
	public void paintTieJiang(Graphics g, int startX, int startY) {
		// Draws all GameManager.MAX_ITEM_PACKAGE_SIZE slots as a horizontally paged grid, whatever
		// the bag length; slots past the end of bag get null from getItemUIFrameSelectBag and show
		// an empty cell. In the same call it marks worn entries, takes taps, applies scroll, fling
		// and slide movement, and clamps the horizontal offset.
		int bagLength = GameManager.MAX_ITEM_PACKAGE_SIZE;
		int tempoffsety = 0;

		// The frame is showCol column pitches wide and showRow row pitches high; with a 70 by 70
		// image, spacing 10, showCol 5 and showRow 2 it is 400 by 160 pixels.
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		// Everything until cleanGlobalClip is clipped to the frame, so cells on other pages are
		// still drawn and hit-tested by drawTJButton but do not show.
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()+ sph) * showRow);
		for (int i = 0; i < bagLength; i++) {
				// A cell goes on the first row when its index within its page is below showCol,
				// otherwise one row pitch lower, so this grid places only two visual rows per
				// page. With showCol 5 and showRow 2, index 13 gives 13 % 10 = 3 and sits on the
				// top row, while index 17 gives 7 and sits on the lower row.
				if (i % (showRow * showCol) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}
				
				// X is column times pitch plus page number times page width plus rmblistOffsetx;
				// the i != 0 test yields the same value as i % showCol. startX is not added, so
				// the horizontal placement comes entirely from rmblistOffsetx, which starts at
				// rmblistX_init. With pitch 80, showCol 5 and showRow 2, index 13 is column 3 on
				// page 1, giving x = 240 + 400 + rmblistOffsetx.
				int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i
						% showCol : i)
						* (img_bgRoll.getWidth() + spw)
						+ i
						/ (showRow * showCol)
						* ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety );

			
				// 画装备图片 
				if(bag != null && bag.length > 0){
					// The item is drawn only while bag has entries, but the slot lookup may still
					// return null for slots past its end.
					GameManager.drawItem(g, (i != 0 ? i
							% showCol : i)
							* (img_bgRoll.getWidth() + spw)
							+ i / (showRow * showCol)
							* ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx,  tempoffsety , getItemUIFrameSelectBag(i));
				}
				
				// 画已穿戴 
				if(getItemUIFrameSelectBag(i) != null)
				{
					// Entries with a non-negative id and isOnBody set get the e.png overlay 46
					// pixels right and 44 down from the cell's corner.
					if (getItemUIFrameSelectBag(i).id >= 0 && getItemUIFrameSelectBag(i).isOnBody) {
						Menu.thisobj.menu512_6Image.drawImage(g, "e.png", rmblistOffsetx + (((i != 0 ? i % showCol : i)* (img_bgRoll.getWidth() + spw)) + i / (showRow * showCol)* ((img_bgRoll.getWidth() + spw) * showCol))+46, tempoffsety+44, 0);
					}
				}
				
				// 选中框，只适用专用背包 
				if (btnid == 1) {
					// A cell hit reported by drawTJButton counts only when no menu dialog is
					// showing and is_pointerPressAndReleased also reports the whole frame
					// rectangle, so a hit cell outside the visible frame does not change the
					// selection.
					if (!Menu.m_isDialogShow) {
						if (GameManager.is_pointerPressAndReleased(startX, startY, (img_bgRoll.getWidth() + spw)* showCol, (img_bgRoll.getHeight() + sph)* showRow)) {
							selectID = i;

							System.out.println("点击选中 selectID ============================" + selectID);
							
							// 如果选空 传空变量
							if (selectID != -1) {
								// A real entry, meaning non-null with id 0 or more, is sent to
								// menu.getBagInfo and to getIntensifyInfo with its slot index; an
								// empty slot or a negative id makes the menu reset its item info
								// instead.
								Bag b = getItemUIFrameSelectBag(selectID);
								if (b != null && b.id >= 0) {
									menu.getBagInfo(b);
									menu.getIntensifyInfo(b, selectID);
									System.out.println("oooooooo ====" + b.getName());
				
									// 指引
									if (selectID == 0 && GameManager.showGuide) {
										// Only a tap on slot 0 while the guide is shown can
										// advance a guide of type 9, and only while guideIndex + 1
										// stays below MaxGuide, so guideIndex never passes
										// MaxGuide - 1.
										if (GameManager.missionYinDao.type == 9) {
											if (GameManager.missionYinDao.guideIndex+1 < GameManager.missionYinDao.MaxGuide) {
												GameManager.missionYinDao.guideIndex += 1;
											}
											else {
												System.out.println("EEERRRRRROOOO");
											}
										}
									}
									} else {
									menu.resetBagInfo();
								}

							}//if (selectID != -1)

						}
					}

				}//if (btnid == 1)
			}
			// 绘制选择框
			if (selectID != -1) {
				// The cursor uses the same row rule and x formula as the cells, so it stays on the
				// selected cell as the grid scrolls or slides.
				if (selectID % (showCol * showRow) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}
				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
						+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety);
				 
			}
			//------------
			int maxoffsetx = rmblistX_init - (img_bgRoll.getWidth() + spw)	* showCol * ((bagLength - 1) / (showRow * showCol));
			// The lower bound set just above is one page width left of rmblistX_init for each page
			// after the first. With 30 slots and a 5 by 2 page, (30 - 1) / 10 = 2, so with pitch
			// 80 the offset cannot go below rmblistX_init - 800. Both the is_pointerScrollX and
			// is_pointerFlingX results are added in the same frame before clamping.
			int xx = Menu.main.is_pointerScrollX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()+ sph) * showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			}
			xx = Menu.main.is_pointerFlingX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()+ sph) * showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			}
			//------------
			if (bLeft) {
				// Each frame moves exactly one column pitch, since showCol * pitch / showCol
				// equals the pitch in integer arithmetic. After showCol frames moveX equals a page
				// width and the next frame clears the flag, so one slide moves one page. bLeft
				// lowers the offset, which shows later pages, bRight raises it, and the clamp
				// below can stop either short at the ends.
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx -= showCol * (img_bgRoll.getWidth() + spw)/ showCol;
				} else {
					bLeft = false;
				}
			}
			if (bRight) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx += showCol * (img_bgRoll.getWidth() + spw)/ showCol;
				} else {
					bRight = false;
				}
			}
			//----------
			if (rmblistOffsetx <= maxoffsetx) {
				rmblistOffsetx = maxoffsetx;
			}
			// The lower clamp runs first and the upper one second, so if the lower bound ever lay
			// above rmblistX_init the offset would end at rmblistX_init.
			if (rmblistOffsetx >= rmblistX_init) {
				rmblistOffsetx = rmblistX_init;
			}

		GameManager.cleanGlobalClip(g);
	

	}
	/**列表专用**/
	public void paintTieJiangListStone(Graphics g, int startX, int startY) {
		// Uses the same paged grid, tap rule, scrolling and slide as paintTieJiang, without the
		// worn marker, intensify call or guide step. A repeat tap on the selected cell sets
		// menu.showIntensifyStone, and the selected cell's top-left is kept in detail_x and
		// detail_y.
		int bagLength = GameManager.MAX_ITEM_PACKAGE_SIZE;
		int tempoffsety = 0;

		
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
			for (int i = 0; i < bagLength; i++) {
				if (i % (showRow * showCol) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}
				
				int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i
						% showCol : i)
						* (img_bgRoll.getWidth() + spw)
						+ i
						/ (showRow * showCol)
						* ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety );

			
				// 画装备图片 
				if(bag != null && bag.length > 0){
					GameManager.drawItem(g, (i != 0 ? i
							% showCol : i)
							* (img_bgRoll.getWidth() + spw)
							+ i / (showRow * showCol)
							* ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx,  tempoffsety, getItemUIFrameSelectBag(i));
					
				}
				
				
				// 选中框，只适用专用背包 
				if (btnid == 1) {
					if (!Menu.m_isDialogShow) {
						if (GameManager.is_pointerPressAndReleased(startX, startY, (img_bgRoll.getWidth() + spw)* showCol, (img_bgRoll.getHeight() + sph)* showRow)) {
							selectID = i;
						
							
							// Taps on slot 3 and then slot 3 again: the first records 3, and the
							// second turns menu.showIntensifyStone on. A later tap on slot 5 turns
							// it off and records 5, so a further tap on 5 is needed to show it
							// again.
							if(oldselectID == -1){
								oldselectID = selectID;
							}else if(oldselectID == selectID){
								//显示详情
								menu.showIntensifyStone = true;
							}else{
								oldselectID = selectID;
								//更新详情
								menu.showIntensifyStone = false;
							}
							System.out.println("oldselectID ="+oldselectID);
							System.out.println("点击选中 selectID ============================" + selectID);
							// 如果选空 传空变量
							if (selectID != -1) {
								Bag b = getItemUIFrameSelectBag(selectID);
								if (b != null && b.id >= 0) {
									menu.getBagInfo(b);
									System.out.println("oooooooo ====" + b.getName());
									System.out.println("itemid ="+b.itemId);
								} else {
									menu.resetBagInfo();
								}

							}

						}
					}

				}
			}
			// 绘制选择框  装备的单选
			if (selectID != -1) {
				if (selectID % (showCol * showRow) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}

				// The detail anchor is the selected cell's own top-left, including the scroll
				// offset, and is rewritten every frame a selection exists, so it follows the cell
				// while the grid moves.
				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
						+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety);
				
				// 详情显示位置
				detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
				+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx;
				detail_y = tempoffsety;
			
			}
			//------------
			int maxoffsetx = rmblistX_init - (img_bgRoll.getWidth() + spw)	* showCol * ((bagLength - 1) / (showRow * showCol));
			int xx = Menu.main.is_pointerScrollX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
		
			xx = Menu.main.is_pointerFlingX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
			//------------
			if (bLeft) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx -= showCol * (img_bgRoll.getWidth() + spw)
							/ showCol;
				} else {
					bLeft = false;
				}
			}
			if (bRight) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx += showCol * (img_bgRoll.getWidth() + spw)
							/ showCol;
				} else {
					bRight = false;
				}
			}
			//----------
			if (rmblistOffsetx <= maxoffsetx) {
				rmblistOffsetx = maxoffsetx;
			}
			if (rmblistOffsetx >= rmblistX_init) {
				rmblistOffsetx = rmblistX_init;
			}

	
		GameManager.cleanGlobalClip(g);
	

	}
	
	/** 镶嵌装备列表专用**/
	public void paintXiangQian(Graphics g, int startX, int startY) {
		// Paged equipment grid for inlaying that draws the worn overlay and a gou.png mark on the
		// slot equal to Menu.inlayItemIdx[0]. Each accepted tap clears menu.xiangqian_type and the
		// main-equip and stone index state before loading the tapped entry, and a repeat tap
		// toggles Menu.showEquipDetail. Layout, scrolling and clamping follow paintTieJiang.
		int bagLength = GameManager.MAX_ITEM_PACKAGE_SIZE;
		int tempoffsety = 0;

		//最大显示的框大小
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		for (int i = 0; i < bagLength; i++) {
				if (i % (showRow * showCol) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}
				
				int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i
						% showCol : i)
						* (img_bgRoll.getWidth() + spw)
						+ i
						/ (showRow * showCol)
						* ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety );

			
				// 画装备图片 
				if(bag != null && bag.length > 0){
					GameManager.drawItem(g, (i != 0 ? i
							% showCol : i)
							* (img_bgRoll.getWidth() + spw)
							+ i / (showRow * showCol)
							* ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx,  tempoffsety , getItemUIFrameSelectBag(i));
				}
				
				// Both overlays are drawn only for non-null slots, so an empty slot whose index
				// equals Menu.inlayItemIdx[0] gets no mark.
				if(getItemUIFrameSelectBag(i) != null)
				{
					// 画已穿戴 
					if (getItemUIFrameSelectBag(i).id >= 0 && getItemUIFrameSelectBag(i).isOnBody) {
						// Here the worn overlay sits at the cell's top-left corner, not offset by
						// 46 and 44 as in paintTieJiang.
						menu.menu512_6Image.drawImage(g, "e.png", rmblistOffsetx + (((i != 0 ? i % showCol : i)* (img_bgRoll.getWidth() + spw)) + i / (showRow * showCol)* ((img_bgRoll.getWidth() + spw) * showCol)), tempoffsety, 0);
					}
					
					// 宝石图片 
					if(Menu.inlayItemIdx[0] == i){
						// The mark sits 40 pixels right of and 40 pixels below the cell's corner;
						// it follows the slot index, not the entry, so after the bag changes it
						// can land on a different item.
						menu.menu512_6Image.drawImage(g, "gou.png",rmblistOffsetx + (((i != 0 ? i % showCol : i)* (img_bgRoll.getWidth() + spw)) + i / (showRow * showCol)* ((img_bgRoll.getWidth() + spw) * showCol))+40, tempoffsety+40, 0);
					}
				}
				
				// 选中框，只适用专用背包 
				if (btnid == 1) {
					if (!Menu.m_isDialogShow) {
						if (GameManager.is_pointerPressAndReleased(startX, startY, (img_bgRoll.getWidth() + spw)* showCol, (img_bgRoll.getHeight() + sph)* showRow)) {
							// These resets run on every accepted tap before selectID changes, so
							// selecting another slot always drops the previous stone and
							// main-equip state, even when the new slot is empty.
							menu.xiangqian_type=-1;
							selectID = i;
							//更新详情界面
							if(oldselectID == -1 ){
								oldselectID = selectID;
							}else if(oldselectID == selectID){
								//显示详情
								Menu.showEquipDetail=true;
							}else{
								oldselectID = selectID;
								//更新详情
								Menu.showEquipDetail=false;
							}
							
							System.out.println("oldselectID ="+oldselectID);
							
							System.out.println("点击选中 selectID ============================" + selectID);
							
							//-------------------------------------------------
							
							// 如果选空 传空变量
							if (selectID != -1) {
								menu.showXQMainEquip = false;
								menu.showXQStoneIndex = -1;
								menu.showXQStoneOldIndex = -1;
								Bag b = getItemUIFrameSelectBag(selectID);
								if (b != null && b.id >= 0) {
									menu.getBagInfo(b);
									System.out.println("oooooooo ====" + b.getName());
								} else {
									menu.resetBagInfo();
								}

							}

						}
					}

				}
			}
			// 绘制选择框
			if (selectID != -1) {
				if (selectID % (showCol * showRow) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}

				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
						+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety);
				
				// 详情显示位置
				detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
				+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx;
				detail_y = tempoffsety;
			
			}
			//------------
			int maxoffsetx = rmblistX_init - (img_bgRoll.getWidth() + spw)	* showCol * ((bagLength - 1) / (showRow * showCol));
			int xx = Menu.main.is_pointerScrollX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
		
			xx = Menu.main.is_pointerFlingX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
			//------------
			if (bLeft) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx -= showCol * (img_bgRoll.getWidth() + spw)
							/ showCol;
				} else {
					bLeft = false;
				}
			}
			if (bRight) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx += showCol * (img_bgRoll.getWidth() + spw)
							/ showCol;
				} else {
					bRight = false;
				}
			}
			//----------
			if (rmblistOffsetx <= maxoffsetx) {
				rmblistOffsetx = maxoffsetx;
			}
			if (rmblistOffsetx >= rmblistX_init) {
				rmblistOffsetx = rmblistX_init;
			}

		GameManager.cleanGlobalClip(g);
	

	}
	
	/** 镶嵌宝石列表专用**/
	public void paintXQstone(Graphics g, int startX, int startY) {
		// Paged gem grid for inlaying with the same layout and scrolling as paintTieJiang. Each
		// accepted tap hides Menu.showEquipDetail and clears xiangqian_type, Menu.select_bag,
		// menu.select_leftbag, showXQMainEquip and both stone indices before loading the tapped
		// entry, and a repeat tap toggles showStoneDetail on Menu.thisobj.
		int bagLength = GameManager.MAX_ITEM_PACKAGE_SIZE;
		int tempoffsety = 0;

		
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		for (int i = 0; i < bagLength; i++) {
				if (i % (showRow * showCol) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}
				
				int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i
						% showCol : i)
						* (img_bgRoll.getWidth() + spw)
						+ i
						/ (showRow * showCol)
						* ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety );

			
				// 画装备图片 
				if(bag != null && bag.length > 0){
					GameManager.drawItem(g, (i != 0 ? i
							% showCol : i)
							* (img_bgRoll.getWidth() + spw)
							+ i / (showRow * showCol)
							* ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx,  tempoffsety , getItemUIFrameSelectBag(i));
					
				}
				

				// 选中框，只适用专用背包 
				if (btnid == 1) {
					if (!Menu.m_isDialogShow) {
						if (GameManager.is_pointerPressAndReleased(startX, startY, (img_bgRoll.getWidth() + spw)* showCol, (img_bgRoll.getHeight() + sph)* showRow)) {
							// Hiding the equipment detail comes first, so a tap on this grid
							// closes any equipment detail opened from another grid on the same
							// screen.
							Menu.showEquipDetail=false;
							menu.xiangqian_type=-1;
							selectID = i;
							//更新详情界面
							if(oldselectID == -1 ){
								oldselectID = selectID;
							}else if(oldselectID == selectID){
								//显示详情
								Menu.thisobj.showStoneDetail=true;
							}else{
								oldselectID = selectID;
								//更新详情
								Menu.thisobj.showStoneDetail=false;
							}
							
							System.out.println("oldselectID ="+oldselectID);
							System.out.println("点击选中 selectID ============================" + selectID);
							// 如果选空 传空变量
							if (selectID != -1) {
								menu.showXQStoneIndex = -1; 
								menu.showXQStoneOldIndex = -1;
								Menu.select_bag = null;
								menu.select_leftbag = null;
								menu.showXQMainEquip = false;
								Bag b = getItemUIFrameSelectBag(selectID);
								if (b != null && b.id >= 0) {
									menu.getBagInfo(b);
									System.out.println("oooooooo ====" + b.getName());
								} else {
									menu.resetBagInfo();
								}

							}

						}
					}

				}
			}
			// 绘制选择框
			if (selectID != -1) {
				if (selectID % (showCol * showRow) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}

				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
						+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety);
				
				// 详情显示位置
				detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
				+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx;
				detail_y = tempoffsety;
			
			}
			//------------
			int maxoffsetx = rmblistX_init - (img_bgRoll.getWidth() + spw)	* showCol * ((bagLength - 1) / (showRow * showCol));
			int xx = Menu.main.is_pointerScrollX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
		
			xx = Menu.main.is_pointerFlingX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
			//------------
			if (bLeft) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx -= showCol * (img_bgRoll.getWidth() + spw)
							/ showCol;
				} else {
					bLeft = false;
				}
			}
			if (bRight) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx += showCol * (img_bgRoll.getWidth() + spw)
							/ showCol;
				} else {
					bRight = false;
				}
			}
			//----------
			if (rmblistOffsetx <= maxoffsetx) {
				rmblistOffsetx = maxoffsetx;
			}
			if (rmblistOffsetx >= rmblistX_init) {
				rmblistOffsetx = rmblistX_init;
			}

		GameManager.cleanGlobalClip(g);
	

	}
	
	/** 吃装备列表专用**/
	public void paintListEatEquip(Graphics g, int startX, int startY) {
		// 判断是否有物品
		if (bag == null) return;
		
		// Returns before drawing anything when bag is null, unlike the other paged grids, which
		// still draw empty slots. A tap clears menu.showMainWeapon and sends a real entry to
		// GameManager.menu.getBagInfo, or calls resetBagInfo on Menu.thisobj for an empty slot. A
		// repeat tap toggles Menu.showEquipDetail.
		int bagLength = GameManager.MAX_ITEM_PACKAGE_SIZE;
		int tempoffsety = 0;

		
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
			for (int i = 0; i < bagLength; i++) {
				if (i % (showRow * showCol) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}
				
				int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i
						% showCol : i)
						* (img_bgRoll.getWidth() + spw)
						+ i
						/ (showRow * showCol)
						* ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety );

			
				// 画装备图片 
				if(bag != null && bag.length > 0){
					GameManager.drawItem(g, (i != 0 ? i
							% showCol : i)
							* (img_bgRoll.getWidth() + spw)
							+ i / (showRow * showCol)
							* ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx,  tempoffsety , getItemUIFrameSelectBag(i));
					
				}
				
				// 选中框，只适用专用背包 
				if (btnid == 1) {
					if (!Menu.m_isDialogShow) {
						if (GameManager.is_pointerPressAndReleased(startX, startY, (img_bgRoll.getWidth() + spw)* showCol, (img_bgRoll.getHeight() + sph)* showRow)) {
							selectID = i;
							
						  	// 再次点击同一格时显示详细信息
							if(oldselectID == -1 ){
								oldselectID = selectID;
							}else if(oldselectID == selectID){
								Menu.showEquipDetail=true;
							}else{
								oldselectID = selectID;
								//更新详情
								Menu.showEquipDetail=false;
							}
							
							System.out.println("oldselectID ="+oldselectID);
							System.out.println("点击选中 selectID ============================" + selectID);
							// 如果选空 传空变量
							if (selectID != -1) {
								Bag b = getItemUIFrameSelectBag(selectID);
								menu.showMainWeapon = false;
								if (b != null && b.id >= 0) {
									GameManager.menu.getBagInfo(b);
									System.out.println("吃装备 ====" + b.getName());
								} else {
									Menu.thisobj.resetBagInfo();
								}

							}

						}
					}

				}
			}
			// 绘制选择框
			if (selectID != -1) {
				if (selectID % (showCol * showRow) < showCol) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}

				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
						+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety);
				
				// 详情显示位置
				detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
				+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx;
				detail_y = tempoffsety;
			
			}
			//------------
			int maxoffsetx = rmblistX_init - (img_bgRoll.getWidth() + spw)	* showCol * ((bagLength - 1) / (showRow * showCol));
			int xx = Menu.main.is_pointerScrollX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
		
			xx = Menu.main.is_pointerFlingX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
			//------------
			if (bLeft) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx -= showCol * (img_bgRoll.getWidth() + spw)
							/ showCol;
				} else {
					bLeft = false;
				}
			}
			if (bRight) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
					rmblistOffsetx += showCol * (img_bgRoll.getWidth() + spw)
							/ showCol;
				} else {
					bRight = false;
				}
			}
			//----------
			if (rmblistOffsetx <= maxoffsetx) {
				rmblistOffsetx = maxoffsetx;
			}
			if (rmblistOffsetx >= rmblistX_init) {
				rmblistOffsetx = rmblistX_init;
			}

		GameManager.cleanGlobalClip(g);
	

	}
	
	/**
	 * Vertically scrolled task list drawn from the jnuniorInfos parameter, not from the field; a
	 * null parameter draws nothing. Cell size comes from xszy_rwdi1.png in menu512_9Image, not
	 * from img_bgRoll. Rows are placed from rmblistOffsety, so rmblistY_init must hold the list's
	 * top edge; startY only positions the frame and clip.
	 */
	public void paintListCaiNiaoList(Graphics g, JunniorGL[] jnuniorInfos,  int startX, int startY) {
		if(jnuniorInfos!= null){
		int num = jnuniorInfos.length;
		
		int tmpX = startX;
		int tempoffsety = 0;
		Menu.drawTestBianKuang(g, tmpX, startY, (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw) * showCol, (menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, tmpX, startY, (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw) * showCol,
				(menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight() + sph) * showRow);
		g.setClip(tmpX, startY, (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw) * showCol, (menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight() + sph) * showRow);
		//画背景
		
		for (int i = 0; i < num; i++) {
			// Rows advance when the index reaches a multiple of showCol: with showCol 2, indices 0
			// and 1 share row 0 and index 2 starts row 1, so tempoffsety grows by one row pitch at
			// i = 2, 4, 6.
			if (i > 0 && i % showCol == 0) {
				tempoffsety += menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight() + sph;
			}
				// Column x is tmpX plus column times pitch. The icon, badge and two text lines
				// that follow sit at fixed offsets from that x and from the row's y.
				menu.menu512_9Image.drawImage(g, "xszy_rwdi1.png", tmpX + (i != 0 ? i % showCol: i)
						* (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw),
						rmblistOffsety + tempoffsety, 0);

		
				menu.menu512_2Image.drawImage(g, "tubiao.png", (tmpX + 8) + (i != 0 ? i % showCol: i)
						* (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw),
						rmblistOffsety + tempoffsety + 15, 0);
				
				menu.menu512_7Image.drawImage(g, "yd_tubiao.png", (tmpX + 20) + (i != 0 ? i % showCol: i)
						* (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw),
						rmblistOffsety + tempoffsety + 25, 0);
				
				g.setColor(0xffcc00);
				g.drawString("新手任务", (tmpX + 20) + (i != 0 ? i % showCol: i)
						* (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw)+50,
						rmblistOffsety + tempoffsety + 20, 0);
				g.setColor(0xffffff);
				
				//文字
				g.drawString(jnuniorInfos[i].name, (tmpX + 20) + (i != 0 ? i % showCol: i)
						* (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw)+50,
						rmblistOffsety + tempoffsety + 40, 0);
				
				// 可领取
				if(jnuniorInfos[i].state == 2){
					// Rows whose state is 2 get the jiangli_lingqu.png overlay at the cell's
					// top-left.
					menu.menu512_11Image.drawImage(g, "jiangli_lingqu.png",
							tmpX + (i != 0 ? i % showCol : i)
									* (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw), rmblistOffsety + tempoffsety , 0);
				}
				//判断是否选中
				if (Menu.main.is_pointerPressAndReleased(tmpX, startY, (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw)
						* showCol, (menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight() + sph)* showRow)) {
				if (Menu.main.is_pointerPressAndReleased(
						(i != 0 ? i % showCol: i) * (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw)
						+ tmpX, rmblistOffsety + tempoffsety, menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth(), menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight())) {
					selectID = i;
					System.out.println("slectID="+selectID);
				}
			}
				// The highlight image uses the xszy_rwxuandi.png width for its column pitch, while
				// the cells use xszy_rwdi1.png, so the two line up only while those widths are
				// equal.
				if(selectID == i)
				{
				if (selectID != -1) {
					menu.menu512_9Image.drawImage(g, "xszy_rwxuandi.png", tmpX + (i != 0 ? i % showCol: i)
							* (menu.menu512_9Image.getData("xszy_rwxuandi.png").getWidth() + spw),
							rmblistOffsety+ tempoffsety, 0);

				}
				}
		}
		
		// ---------------------------------- 滚动条 -----------------------
		int maxoffsety = rmblistY_init - (((num / showCol) - showRow + 1) * (menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight() + sph) > 0 ? ((num / showCol) - showRow + 1)
				* (menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight() + sph)
				: 0);
		// The lower bound computed just above is (num / showCol - showRow + 1) row pitches above
		// the origin, or zero when that count is not positive. With 7 tasks, showCol 1 and showRow
		// 3 the list can rise 5 pitches; with 2 tasks it cannot move. The scroll area starts 15
		// pixels below startY.
		int dis = Menu.main.is_pointerScrollY(tmpX, startY+15, (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw) * showCol, (menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight()+ sph)* showRow);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(tmpX, startY+15, (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw) * showCol,
				(menu.menu512_9Image.getData("xszy_rwdi1.png").getHeight() + sph) * showRow);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// -------------------------------------滚动条结束------------------------------

	
		GameManager.cleanGlobalClip(g);
		}
	
	}
	
	/**
	 * Same vertical list layout as the task list but with sd_djgedi.png cells from menu512_8Image,
	 * each drawn as a drawJnmoButton with an icon, a bar, the row's name and its timeDes. A button
	 * result of 1 selects the row only when menu.isInRect accepts the cell position against the
	 * fixed bounds passed with it. Scrolling is read over the full screen height below startY +
	 * 15.
	 */
	public void paintKaiFuHuoDong(Graphics g, KaiFuTask[] kaifuInfos,  int startX, int startY) {
		if(kaifuInfos != null){
		int num = kaifuInfos.length;
		
		int tmpX = startX;
		int tempoffsety = 0;
		Menu.drawTestBianKuang(g, tmpX, startY, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol, (menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, tmpX, startY, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol,
				(menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) * showRow);
		g.setClip(tmpX, startY, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol, (menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) * showRow);
	
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph;
			}
			
				// select is the button's result for this cell; only the value 1 is acted on below.
				int select = Menu.drawJnmoButton(g, menu.menu512_8Image, "sd_djgedi.png", null, tmpX + (i != 0 ? i % showCol: i)
						* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
						rmblistOffsety + tempoffsety);
		
				menu.menu512_7Image.drawImage(g, "yd_tubiao.png", (tmpX + 20) + (i != 0 ? i % showCol: i)
						* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
						rmblistOffsety + tempoffsety + 20, 0);
				
				menu.menu512_9Image.drawImage(g, "yd_richangxdi.png", (i != 0 ? i % showCol: i)
						* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)+(tmpX+66)+17,
						rmblistOffsety + tempoffsety + 17 + 27, 0);
				

				g.setColor(0);
				g.setFont(L9GameUtil.font1);
				// The name is drawn in black with L9GameUtil.font1 at 90 and 12 from the cell
				// corner, and timeDes in white 33 pixels lower; the font set here stays on g after
				// the call.
				g
						.drawString(kaifuInfos[i].name, (i != 0 ? i
								% showCol : i)
								* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX+90,
								rmblistOffsety + tempoffsety + 12, 0);
				
				g.setColor(0xffffff);
				g
						.drawString(kaifuInfos[i].timeDes, (i != 0 ? i
								% showCol : i)
								* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX+110,
								rmblistOffsety + tempoffsety + 12 + 33, 0);

				// Positions of cells scrolled outside the bounds given to isInRect do not take the
				// selection, even when their button reports 1.
				if(select == 1){
					if (menu.isInRect((i != 0 ? i % showCol: i)
									* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX,
									rmblistOffsety + tempoffsety, 57, 78, 691, 295)) {
						selectID = i;
					}
				}
				if(selectID == i)
				{
					// The shop-style cursor is drawn 10 pixels right of and 10 pixels below the
					// selected cell's corner.
					Menu.drawGuangBiaoforshop(g, (i != 0 ? i % showCol: i)
							* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX+10,
							rmblistOffsety + tempoffsety+10);
			
				}
		}
		// ---------------------------------- 滚动条 -----------------------
		int maxoffsety = rmblistY_init - (((num / showCol) - showRow + 1) * (menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) > 0 ? ((num / showCol) - showRow + 1) * (menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph)
				: 0);
		// Unlike the task list, the scroll and fling areas here are as tall as the screen, so
		// movement below the frame also scrolls the list.
		int dis = Menu.main.is_pointerScrollY(tmpX, startY+15, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(tmpX, startY+15, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// -------------------------------------滚动条结束------------------------------

	
		GameManager.cleanGlobalClip(g);
		}
	
	}
	
	/**
	 * Daily task list with the same layout, button selection, cursor and scrolling as
	 * paintKaiFuHuoDong, drawn from the dayTasksInfos parameter. Each row shows at most four
	 * characters of its name, its shortDesString below, and a jiangli_lingqu.png overlay for state
	 * 2.
	 */
	public void paintListJChuodong(Graphics g, DayTask[] dayTasksInfos,  int startX, int startY) {
		if(dayTasksInfos != null){
		int num = dayTasksInfos.length;
		
		int tmpX = startX;
		int tempoffsety = 0;
		Menu.drawTestBianKuang(g, tmpX, startY, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol, (menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, tmpX, startY, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol,
				(menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) * showRow);
		g.setClip(tmpX, startY, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol, (menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) * showRow);
	
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph;
			}
			
				int select = Menu.drawJnmoButton(g, menu.menu512_8Image, "sd_djgedi.png", null, tmpX + (i != 0 ? i % showCol: i)
						* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
						rmblistOffsety + tempoffsety);
		
				menu.menu512_7Image.drawImage(g, "yd_tubiao.png", (tmpX + 20) + (i != 0 ? i % showCol: i)
						* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw),
						rmblistOffsety + tempoffsety + 20, 0);
				
				menu.menu512_9Image.drawImage(g, "yd_richangxdi.png", (i != 0 ? i % showCol: i)
						* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw)+(tmpX+66)+17,
						rmblistOffsety + tempoffsety + 17 + 27, 0);
				
				// Math.min keeps the substring inside the name, so a two-character name is drawn
				// whole and a six-character one loses its last two characters; an empty name draws
				// an empty string.
				g.setColor(0xffffff);
				g.setFont(L9GameUtil.font1);
				//只显示4个字符
				g
						.drawString(dayTasksInfos[i].name.substring(0, Math.min(4, dayTasksInfos[i].name.length())), (i != 0 ? i
								% showCol : i)
								* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX+90,
								rmblistOffsety + tempoffsety + 12, 0);
				
				// 可领取
				if(dayTasksInfos[i].state == 2){
					// The overlay's column pitch is taken from xszy_rwdi1.png in menu512_9Image,
					// so it lines up with the sd_djgedi.png cells only when both images have the
					// same width.
					menu.menu512_11Image.drawImage(g, "jiangli_lingqu.png",
							tmpX + (i != 0 ? i % showCol : i)
									* (menu.menu512_9Image.getData("xszy_rwdi1.png").getWidth() + spw), rmblistOffsety + tempoffsety , 0);
				}
				
				g.setColor(0xffffff);
				g.drawString(dayTasksInfos[i].shortDesString, (i != 0 ? i% showCol: i)* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX+90, rmblistOffsety + tempoffsety + 12 + 33, 0);

				if(select == 1){
					if (menu.isInRect((i != 0 ? i % showCol: i)* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX,
									rmblistOffsety + tempoffsety, 57, 78, 691, 295)) {
						selectID = i;
					}
				}
				if(selectID == i)
				{
					Menu.drawGuangBiaoforshop(g, (i != 0 ? i % showCol: i)
							* (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) + tmpX+10,
							rmblistOffsety + tempoffsety+10);
			
				}
		}
		// ---------------------------------- 滚动条 -----------------------
		int maxoffsety = rmblistY_init - (((num / showCol) - showRow + 1) * (menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph) > 0 ? ((num / showCol) - showRow + 1) * (menu.menu512_8Image.getData("sd_djgedi.png").getHeight() + sph)
				: 0);
		int dis = Menu.main.is_pointerScrollY(tmpX, startY+15, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(tmpX, startY+15, (menu.menu512_8Image.getData("sd_djgedi.png").getWidth() + spw) * showCol, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// -------------------------------------滚动条结束------------------------------

	
		GameManager.cleanGlobalClip(g);
		}
	
	}
	

	/** 显示专用UI的物品 **/
	public void paintListItemShop(Graphics g, int startX, int startY) {
		// Paged grid sized to bag.length rather than to the package size, so only existing entries
		// get cells, and a null bag draws nothing. Layout, tap rule, slide and clamping follow
		// paintTieJiang, and a repeat tap toggles menu.showItemShopDetail.
		if(bag!= null){
		int bagLength = bag.length;
		int tempoffsety = 0;
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		
		for (int i = 0; i < bagLength; i++) {
			if (i % (showRow * showCol) < showCol) {
				tempoffsety = startY;
			} else {
				tempoffsety = startY + (img_bgRoll.getHeight() + sph);
			}
			// ----------------------------------------
			int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i
					% showCol : i)
					* (img_bgRoll.getWidth() + spw)
					+ i
					/ (showRow * showCol)
					* ((img_bgRoll.getWidth() + spw) * showCol)
					+ rmblistOffsetx, tempoffsety);

			if(bag != null && bag.length > 0){
				GameManager.drawItem(g, (i != 0 ? i % showCol : i)
						* (img_bgRoll.getWidth() + spw)
						+ i
						/ (showRow * showCol)
						* ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety, getItemUIFrameSelectBag(i));
			}
			
			// The same double-tap sequence as the other grids drives menu.showItemShopDetail:
			// first tap records, repeat tap shows, and a tap elsewhere hides and records.
			if (btnid == 1) {
				if (!Menu.m_isDialogShow) {
					if (GameManager.is_pointerPressAndReleased(startX, startY,
							(img_bgRoll.getWidth() + spw) * showCol,
							(img_bgRoll.getHeight() + sph) * showRow)) {
						selectID = i;
						// 再次点击同一格时显示详细信息
						if(oldselectID == -1 ){
							oldselectID = selectID;
						}else if(oldselectID == selectID){
							menu.showItemShopDetail = true;
						}else{
							oldselectID = selectID;
							menu.showItemShopDetail = false;
						}
						
						System.out.println("oldselectID ="+oldselectID);
						System.out.println("点击选中 selectID ============================" + selectID);
						// 如果选空 传空变量
						if (selectID != -1) {
							Bag b = getItemUIFrameSelectBag(selectID);
							if (b != null && b.id >= 0) {
								menu.getBagInfo(b);
								System.out.println("oooooooo ====" + b.getName());
								System.out.println("ttttttttttt ====" + (int) b.quality);
								System.out.println("ssssssssss ====" + b.itemPrice);
							} else {
								menu.resetBagInfo();
								
							}

						}

					}
				}

			}
		}
		// 绘制选择框
		if (selectID != -1) {
			if (selectID % (showCol * showRow) < showCol) {
				tempoffsety = startY;
			} else {
				tempoffsety = startY + (img_bgRoll.getHeight() + sph);
			}

			Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol
					: selectID)
					* (img_bgRoll.getWidth() + spw)
					+ selectID
					/ (showRow * showCol)
					* ((img_bgRoll.getWidth() + spw) * showCol)
					+ rmblistOffsetx, tempoffsety);
			
			// 详情显示位置
			detail_x = (selectID != 0 ? selectID % showCol : selectID)
			* (img_bgRoll.getWidth() + spw)
			+ selectID
			/ (showRow * showCol)
			* ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx;
			detail_y = tempoffsety;
		
		}
		
		// ---------------------------------- 滚动条使用
		int maxoffsetx = rmblistX_init - (img_bgRoll.getWidth() + spw)
				* showCol
				* ((bagLength - 1) / (showRow * showCol));

		// The page count comes from bagLength here: 12 entries on a 5 by 2 page give (12 - 1) / 10
		// = 1, one page of travel. An empty bag gives (0 - 1) / 10 = 0, because Java division
		// truncates toward zero, so the grid cannot move.
		int xx = Menu.main.is_pointerScrollX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
				+ sph)
				* showRow);
		if (xx != 0) {
			rmblistOffsetx += xx;
		}
		
		xx = Menu.main.is_pointerFlingX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
				+ sph)
				* showRow);
		if (xx != 0) {
			rmblistOffsetx += xx;
		}

		if (bLeft) {
			if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
				moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
				rmblistOffsetx -= showCol * (img_bgRoll.getWidth() + spw)
						/ showCol;
			} else {
				bLeft = false;
			}
		}
		if (bRight) {
			if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
				moveX += showCol * (img_bgRoll.getWidth() + spw) / showCol;
				rmblistOffsetx += showCol * (img_bgRoll.getWidth() + spw)
						/ showCol;
			} else {
				bRight = false;
			}
		}

		if (rmblistOffsetx <= maxoffsetx) {
			rmblistOffsetx = maxoffsetx;
		}
		if (rmblistOffsetx >= rmblistX_init) {
			rmblistOffsetx = rmblistX_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------
		GameManager.cleanGlobalClip(g);
		}

	}

	/** 显示物品 **/
	public void paintFuYuanEquip(Graphics g, int startX, int startY) {
		// 判断是否有物品
		if (bag == null || bag.length == 0 ) return;
		
		// Vertical grid of all package slots, returning early for a null or empty bag. Any cell
		// whose drawTJButton result is 1 takes the selection, with no dialog or frame check, and a
		// real entry turns Menu.showEquipDetail on and gets its description through
		// Menu.initItemDescription with no extra text.
		int num = GameManager.MAX_ITEM_PACKAGE_SIZE;
		
		int tmpX = startX;
		int tempoffsety = 0;
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += img_bgRoll.getHeight() + sph;
			}
				// Cell x is startX plus column times pitch, and y is rmblistOffsety plus the row
				// offset built by the loop; no paging is involved.
				int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i % showCol: i) * (img_bgRoll.getWidth() + spw) + tmpX, rmblistOffsety + tempoffsety);
				
					GameManager.drawItem(g, (i != 0 ? i % showCol: i)* (img_bgRoll.getWidth() + spw)+ tmpX, rmblistOffsety + tempoffsety, getItemUIFrameSelectBag(i));
				

				// Slots past the end of bag still take the selection and cursor; only the detail
				// step below is skipped for them.
				if (btnid == 1) {
					selectID = i;
						System.out.println("点击选中 selectID =" + selectID);
						// 如果选空 传空变量
						if (selectID != -1 && selectID < bag.length) {
							// selectID below bag.length filters out slots beyond the stored
							// entries, and the id check then skips entries with a negative id.
							Bag b = getItemUIFrameSelectBag(selectID);
							if (b != null && b.id >= 0) {
								Menu.showEquipDetail=true;
								Menu.initItemDescription(b, null);
								
							}
					}
				}
		}
		//画 --------箭头
		if (selectID != -1) {
			// The cursor row is selectID / showCol pitches down, matching the loop: with showCol
			// 4, slot 9 sits in row 2, column 1.
			tempoffsety = 0;
				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
								+ tmpX,
								rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph));
				// Slots whose index modulo 4 is 0 or 1 anchor the detail one cell width right of
				// their own column; the rest anchor it 230 pixels left of tmpX plus their column
				// offset. The fixed 4 matches the columns only when showCol is 4.
				if(selectID%4 == 0 || selectID%4 == 1)
				{
					detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
					+ (img_bgRoll.getWidth() + tmpX);
				}else{
					detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
					+ (tmpX - 230);
				}
				detail_y = rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph);
		}
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - ((num / showCol - getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph) > 0 ? (num / showCol
				- getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph)
				: 0);
		// The lower bound uses the package size; with 40 slots, showCol 4 and showRow 3 it is (10
		// - 3 + 1) = 8 row pitches above the origin. Scroll and fling are read from a fixed 278 by
		// 200 area at the frame's corner.
		int dis = Menu.main.is_pointerScrollY(tmpX, startY, 278, 200);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(tmpX, startY, 278, 200);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------
		GameManager.cleanGlobalClip(g);


	}


	/** 显示武器商店 **/
	public void paintWeaponShop(Graphics g, int startX, int startY) {
		// 判断是否有物品
		if (bag == null || bag.length == 0 ) return;
		
		// Vertical grid like paintFuYuanEquip, but a hit counts only when is_pointerReleased also
		// reports the frame. Each accepted tap turns Menu.showEquipDetail on and sets
		// Menu.drop_state_strenth to 0 before selecting. Here the clip is set before the border is
		// drawn, and the detail is always anchored right of the cell.
		int num = GameManager.MAX_ITEM_PACKAGE_SIZE;
		
		int tmpX = startX;
		int tempoffsety = 0;
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += img_bgRoll.getHeight() + sph;
			}
			int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i % showCol: i) * (img_bgRoll.getWidth() + spw) + tmpX, rmblistOffsety + tempoffsety);					
			GameManager.drawItem(g, (i != 0 ? i % showCol: i)* (img_bgRoll.getWidth() + spw)+ tmpX, rmblistOffsety + tempoffsety, getItemUIFrameSelectBag(i));
				

				if (btnid == 1) {
					// The release check on the whole frame keeps cells scrolled under the clip
					// from taking the tap, even when their button reports a hit.
					if (GameManager.is_pointerReleased(startX, startY, (img_bgRoll.getWidth() + spw)* showCol, (img_bgRoll.getHeight() + sph)* getShowRow())) {
						Menu.showEquipDetail=true;
						Menu.drop_state_strenth = 0;
						selectID = i;
							System.out.println("点击选中 selectID =" + selectID);
							// 如果选空 传空变量
							if (selectID != -1 && selectID < bag.length) {
								// No id check is made here, so entries with a negative id are also
								// passed to menu.getBagInfo and described.
								Bag b = getItemUIFrameSelectBag(selectID);
								menu.getBagInfo(b);
								// the detail drawn beside the cell is the description's (as the repair list sets it)
								Menu.initItemDescription(b, null);
									
						}
						//----------------------------------------
					}
					//----------------------------------------- 
				}
		}
		//画 --------箭头
		if (selectID != -1) {
			tempoffsety = 0;
				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
								+ tmpX,
								rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph));
				
				// The detail anchor is one cell width right of the selected column, whatever that
				// column is.
				detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
				+ (img_bgRoll.getWidth() + tmpX);
				
				detail_y = rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph);
		}
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - ((num / showCol - getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph) > 0 ? (num / showCol
				- getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph)
				: 0);
		// Scroll and fling are read from a fixed 290 by 166 area starting 15 pixels below startY.
		int dis = Menu.main.is_pointerScrollY(startX, startY + 15, 290, 166);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(startX, startY + 15, 290, 166);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------
		GameManager.cleanGlobalClip(g);


	}
	/** 武器修理市场 **/
	public void paintWuQiFixShop(Graphics g, int startX, int startY) {
		// 判断是否有物品
		if (bag == null || bag.length == 0 ) return;
		
		// Repair grid with the package-sized vertical layout of paintFuYuanEquip. On a hit it
		// builds the extra text for Menu.initItemDescription from the entry's wear, wearMax and
		// itemPrice, and anchors the detail right of the cell.
		int num = GameManager.MAX_ITEM_PACKAGE_SIZE;
		
		int tmpX = startX;
		int tempoffsety = 0;
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += img_bgRoll.getHeight() + sph;
			}
			int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i % showCol: i) * (img_bgRoll.getWidth() + spw) + tmpX, rmblistOffsety + tempoffsety);
					GameManager.drawItem(g, (i != 0 ? i % showCol: i)* (img_bgRoll.getWidth() + spw)+ tmpX, rmblistOffsety + tempoffsety, getItemUIFrameSelectBag(i));
				// Any drawTJButton hit selects, with no dialog, frame or release check; every hit
				// also turns Menu.showEquipDetail on and zeroes Menu.drop_state_strenth, even on
				// an empty slot.
				if (btnid == 1) {
						Menu.showEquipDetail=true;
						Menu.drop_state_strenth = 0;
						selectID = i;
							System.out.println("点击选中 selectID =" + selectID);
							// 如果选空 传空变量
							if (selectID != -1 && selectID < bag.length) {
								Bag b = getItemUIFrameSelectBag(selectID);
								if (b != null) {
									StringBuffer sb = new StringBuffer();
									// A negative wear gives the fixed notice; otherwise the text
									// reads durability then cost, so wear 35, wearMax 100 and
									// itemPrice 120 give 耐久度: 35/100|修理费用: 120金币. The [C:...] tag
									// and the | separator are passed to initItemDescription
									// unchanged.
									if(b.wear < 0){
										sb.append("[C:FF0000]已爆掉，无法修理[/C]|请找铁匠复原装备");
									}else{
										sb.append("耐久度: ");
										sb.append(b.wear);
										sb.append("/");
										sb.append(b.wearMax);
										sb.append("|修理费用: ");
										sb.append(b.itemPrice);
										sb.append("金币");
									}
									
									Menu.initItemDescription(b, sb.toString());

								}
									
						}
						//----------------------------------------
					}
					//----------------------------------------- 				
		}
		//画 --------箭头
		if (selectID != -1) {
			tempoffsety = 0;
				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
								+ tmpX,
								rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph));
				detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
				+ (img_bgRoll.getWidth() + tmpX);
				detail_y = rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph);
		}
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - ((num / showCol - getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph) > 0 ? (num / showCol
				- getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph)
				: 0);
		int dis = Menu.main.is_pointerScrollY(tmpX, startY, 278, 200);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(tmpX, startY, 278, 200);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------
		GameManager.cleanGlobalClip(g);


	}
	/**
	 * Vertical grid sized to bag.length, so only real entries get cells; it returns early for a
	 * null or empty bag. A release inside the frame selects the cell and describes its entry
	 * without extra text.
	 */
	public void paintChatInsertGood(Graphics g, int startX, int startY) {
		// 判断是否有物品
		if (bag == null || bag.length == 0 ) return;
		
		// Logs the count each frame this method runs.
		int num = bag.length;
		System.out.println("bag.length="+num);
		
		int tmpX = startX;
		int tempoffsety = 0;
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += img_bgRoll.getHeight() + sph;
			}
			int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i % showCol: i) * (img_bgRoll.getWidth() + spw) + tmpX, rmblistOffsety + tempoffsety);
					GameManager.drawItem(g, (i != 0 ? i % showCol: i)* (img_bgRoll.getWidth() + spw)+ tmpX, rmblistOffsety + tempoffsety, getItemUIFrameSelectBag(i));
				if (btnid == 1) {
					if (GameManager.is_pointerReleased(startX, startY , (img_bgRoll.getWidth() + spw)* showCol, (img_bgRoll.getHeight() + sph)* getShowRow())) {
						Menu.drop_state_strenth = 0;
						selectID = i;
							System.out.println("点击选中 selectID =" + selectID);
							// 如果选空 传空变量
							if (selectID != -1 && selectID < bag.length) {
								Menu.initItemDescription(getItemUIFrameSelectBag(selectID), null);
						}
						//----------------------------------------
					}
					//----------------------------------------- 
				}
		}
		//画 --------箭头
		if (selectID != -1) {
			tempoffsety = 0;
				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
								+ tmpX,
								rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph));
				// The detail anchor is updated only while the selected entry exists with an id of
				// 0 or more, so after the bag shrinks it can keep an older position.
				Bag b = getItemUIFrameSelectBag(selectID);
				if (b != null && b.id >= 0) {
					detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
							+ (img_bgRoll.getWidth() + tmpX);
					detail_y = rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph);
				}

		}
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - ((num / showCol - getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph) > 0 ? (num / showCol
				- getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph)
				: 0);
		// With num taken from the bag, 9 entries, showCol 3 and showRow 2 give 9 / 3 - 2 + 1 = 2
		// row pitches of travel, while 4 entries give 0 and the list stays at its origin.
		int dis = Menu.main.is_pointerScrollY(startX, startY + 15, 290, 166);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(startX, startY + 15, 290, 166);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------
		GameManager.cleanGlobalClip(g);
			
	}
	/**
	 * Package-sized vertical grid like paintWeaponShop: a release inside the frame turns
	 * Menu.showEquipDetail on, zeroes drop_state_strenth and sends the entry to menu.getBagInfo,
	 * but sets no description text.
	 */
	public void paintNPCShop(Graphics g, int startX, int startY) {
		// 判断是否有物品
		if (bag == null || bag.length == 0 ) return;
		
		int num = GameManager.MAX_ITEM_PACKAGE_SIZE;
		
		int tmpX = startX;
		int tempoffsety = 0;
		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw)
				* showCol, (img_bgRoll.getHeight() + sph) * getShowRow());
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += img_bgRoll.getHeight() + sph;
			}
			int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i % showCol: i) * (img_bgRoll.getWidth() + spw) + tmpX, rmblistOffsety + tempoffsety);
					GameManager.drawItem(g, (i != 0 ? i % showCol: i)* (img_bgRoll.getWidth() + spw)+ tmpX, rmblistOffsety + tempoffsety, getItemUIFrameSelectBag(i));
				if (btnid == 1) {
					// Only a hit whose release is also inside the frame takes the selection, as in
					// the weapon shop grid.
					if (GameManager.is_pointerReleased(startX, startY , (img_bgRoll.getWidth() + spw)* showCol, (img_bgRoll.getHeight() + sph)* getShowRow())) {
						Menu.showEquipDetail=true;
						Menu.drop_state_strenth = 0;
						selectID = i;
							System.out.println("点击选中 selectID =" + selectID);
							// 如果选空 传空变量
							if (selectID != -1 && selectID < bag.length) {
								Bag b = getItemUIFrameSelectBag(selectID);
								menu.getBagInfo(b);
									
						}
						//----------------------------------------
					}
					//----------------------------------------- 
				}
		}
		//画 --------箭头
		if (selectID != -1) {
			tempoffsety = 0;
				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
								+ tmpX,
								rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph));
				detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
				+ (img_bgRoll.getWidth() + tmpX);
				detail_y = rmblistOffsety + tempoffsety + selectID / showCol* (img_bgRoll.getHeight() + sph);
		}
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - ((num / showCol - getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph) > 0 ? (num / showCol
				- getShowRow() + 1)
				* (img_bgRoll.getHeight() + sph)
				: 0);
		int dis = Menu.main.is_pointerScrollY(startX, startY + 15, 290, 166);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(startX, startY + 15, 290, 166);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------
		GameManager.cleanGlobalClip(g);
			
	}
	
	/**
	 * Paged grid for synthesis whose row, cursor and slide rules use fixed numbers: a row split at
	 * i % 10 < 5, a cursor row split at selectID % page < 5, and a slide step of showCol * pitch /
	 * 5. These match the generic rules in paintTieJiang only for 5 columns and 2 rows. Taps,
	 * detail toggling and clamping otherwise follow paintListEatEquip.
	 */
	public void paintZBHC(Graphics g, int startX, int startY) {
		int bagLength = GameManager.MAX_ITEM_PACKAGE_SIZE;
		int tempoffsety = 0;

		Menu.drawTestBianKuang(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		GameManager.setGlobalClip(g, startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight() + sph)
				* showRow);
		for (int i = 0; i < bagLength; i++) {
				// With 5 columns, indices 0 to 4 of every ten sit on the top row and 5 to 9 on the
				// lower one; x still uses showCol and the page size, so other counts would
				// misplace cells.
				if (i % 10 < 5) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}
				
				int btnid = Menu.drawTJButton(g, img_bgRoll, "", (i != 0 ? i
						% showCol : i)
						* (img_bgRoll.getWidth() + spw)
						+ i
						/ (showRow * showCol)
						* ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety );

			
				// 画装备图片 
				if(bag != null && bag.length > 0){
					GameManager.drawItem(g, (i != 0 ? i
							% showCol : i)
							* (img_bgRoll.getWidth() + spw)
							+ i / (showRow * showCol)
							* ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx,  tempoffsety , getItemUIFrameSelectBag(i));
					
				}
				
				// 选中框，只适用专用背包 
				if (btnid == 1) {
					if (!Menu.m_isDialogShow) {
						if (GameManager.is_pointerPressAndReleased(startX, startY, (img_bgRoll.getWidth() + spw)
								* showCol, (img_bgRoll.getHeight() + sph)
								* showRow)) {
							// Each accepted tap hides showFuZhuUpdateEquip and clears
							// showMainWeapon before the entry is loaded, and the double-tap
							// sequence drives Menu.showEquipDetail.
							selectID = i;
						
						  	// 再次点击同一格时显示详细信息
							Menu.thisobj.showFuZhuUpdateEquip = false;
							if(oldselectID == -1 ){
								oldselectID = selectID;
							}else if(oldselectID == selectID){
								Menu.showEquipDetail=true;
							}else{
								oldselectID = selectID;
								//更新详情
								Menu.showEquipDetail=false;
							}
							
							System.out.println("oldselectID ="+oldselectID);
							System.out.println("点击选中 selectID ============================" + selectID);
							// 如果选空 传空变量
							if (selectID != -1) {
								menu.showMainWeapon = false;
								Bag b = getItemUIFrameSelectBag(selectID);
								
								if (b != null && b.id >= 0) {
									GameManager.menu.getBagInfo(b);
									System.out.println("装备合成 ====" + b.getName());
								} else {
									Menu.thisobj.resetBagInfo();
								}

							}

						}
					}

				}
			}
			// 绘制选择框
			if (selectID != -1) {
				// The cursor row uses the same fixed 5 as the cell loop, so it stays on the
				// selected cell only under the 5 by 2 layout.
				if (selectID % (showCol * showRow) < 5) {
					tempoffsety = startY;
				} else {
					tempoffsety = startY + (img_bgRoll.getHeight() + sph);
				}

				Menu.drawGuangBiao(g, (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
						+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol)
						+ rmblistOffsetx, tempoffsety);
				
				// 详情显示位置
				detail_x = (selectID != 0 ? selectID % showCol: selectID) * (img_bgRoll.getWidth() + spw)
				+ selectID / (showRow * showCol) * ((img_bgRoll.getWidth() + spw) * showCol) + rmblistOffsetx;
				detail_y = tempoffsety;
			
			}
			//------------
			int maxoffsetx = rmblistX_init - (img_bgRoll.getWidth() + spw)	* showCol * ((bagLength - 1) / (showRow * showCol));
			int xx = Menu.main.is_pointerScrollX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
		
			xx = Menu.main.is_pointerFlingX(startX, startY, (img_bgRoll.getWidth() + spw) * showCol, (img_bgRoll.getHeight()
					+ sph)
					* showRow);
			if (xx != 0) {
				rmblistOffsetx += xx;
			
			}
			//------------
			if (bLeft) {
				// The step is showCol * pitch / 5, which is one pitch when showCol is 5; with
				// showCol 10 it would be two pitches, and the slide would still end once moveX
				// reached a page width.
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / 5;
					rmblistOffsetx -= showCol * (img_bgRoll.getWidth() + spw)
							/ 5;
				} else {
					bLeft = false;
				}
			}
			if (bRight) {
				if (moveX < showCol * (img_bgRoll.getWidth() + spw)) {
					moveX += showCol * (img_bgRoll.getWidth() + spw) / 5;
					rmblistOffsetx += showCol * (img_bgRoll.getWidth() + spw)
							/ 5;
				} else {
					bRight = false;
				}
			}
			//----------
			if (rmblistOffsetx <= maxoffsetx) {
				rmblistOffsetx = maxoffsetx;
			}
			if (rmblistOffsetx >= rmblistX_init) {
				rmblistOffsetx = rmblistX_init;
			}

		GameManager.cleanGlobalClip(g);
	

	}
	
	/**
	 * Draws one user row of height commonH, the ph_paihangtiaodi.png height, for every showCol
	 * users, with the caller's width. Each row shows a job icon, name, level, job and online
	 * state. A tap on the row's right part, from startX + 170, that also falls inside the frame
	 * selects the row and shows the friend detail. Any scroll or fling hides that detail again.
	 */
	public void paintCommonList(Graphics g, int startX, int startY, int width){
		if(user != null){
			int num = user.length;
			int tempoffsety = 0;
			int commonH = menu.menu512_9Image.getData("ph_paihangtiaodi.png").getHeight();
			
			// 调用带滚动边框
			Menu.drawTestBianKuang(g, startX, startY, width, showRow * commonH);
			// 裁剪
			GameManager.setGlobalClip(g, startX, startY, width, showRow * commonH);
			//记录在线人数
			int onlineNumber = 0;
			// Horizontal offset of the icon button; the detail anchor uses the same offset, so the
			// detail lines up with the icon.
			int offImageW = 30;
			// 画背景
			for (int i = 0; i < num; i++) {
				
				//在线人数统计
				if(user[i].online == 1)
					onlineNumber += 1;
				
				if (i > 0 && i % showCol == 0) {
					tempoffsety += commonH;
				}
				Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_paihangdi_1.png", startX, rmblistOffsety+tempoffsety);
				
				{
					Menu.drawTestBianKuang(g, startX + 160, rmblistOffsety+tempoffsety, width - 160, commonH);
					// 点击后显示详细信息
					if(GameManager.is_pointerPressAndReleased(startX+170,rmblistOffsety+tempoffsety,width-160,commonH) && GameManager.is_pointerPressAndReleased(startX,startY,width,showRow*commonH))
					{
						// Both checks must pass, so rows scrolled outside the frame cannot open
						// the detail; detail_x and detail_y take the row's icon position at the
						// time of the tap.
						selectID = i;
						menu.showFriendDetail=true;
						detail_x=startX+offImageW;
						detail_y=rmblistOffsety+tempoffsety;
						System.out.println("好友列表不显示详情时候selectID="+selectID);
					}
				}
				// --------------画图标---------------------
				Menu.drawOnePicButton(g, Menu.thisobj.menu512_2Image, "tubiao.png", "", startX + offImageW, rmblistOffsety - 2 + tempoffsety);
				// Only jobs 0, 1 and 2 draw an icon, but Consts.STRING_JOB is indexed by job
				// below, so job must be a valid index into that table.
				if(user[i].job == 0)
				{
					menu.menu512_9Image.drawImage(g, "gh_role.png", startX + offImageW +10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}else if(user[i].job == 1)
				{
					menu.menu512_9Image.drawImage(g, "role2.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}else if(user[i].job == 2)
				{
					menu.menu512_9Image.drawImage(g, "gh_role3.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}
				
				// -----------------名字------------
				L9GameUtil.drawMyString(g, user[i].name, startX + 100, rmblistOffsety + 10 + tempoffsety,20, 0 , 0xffffff, 0);
				// -----------------等级------------
				L9GameUtil.drawMyString(g, "LV", startX + 300, rmblistOffsety + 10 + tempoffsety, 20, 0 , 0xffffff, 0);
				L9GameUtil.drawMyString(g, ""+ (int) user[i].lv, startX + 330, rmblistOffsety + 10 + tempoffsety,20, 0 , 0xffffff, 0);
				// -----------------职业------------
				L9GameUtil.drawMyString(g, "职业", startX + 400, rmblistOffsety + 10 + tempoffsety, 20, 0 , 0xffffff, 0);
				L9GameUtil.drawMyString(g, Consts.STRING_JOB[user[i].job], startX + 450,rmblistOffsety + 10 + tempoffsety, 20, 0 , 0xffffff, 0);
				
				// Online users are labelled in white and offline ones in grey, 10 pixels lower
				// than the other text.
				if(user[i].online == 1)
				{
					String online = "在线";
					L9GameUtil.drawMyString(g, online, startX + 600, rmblistOffsety + 20 + tempoffsety, 20, 0 , 0xffffff, 0);
				}else{
					String online = "离线";
					L9GameUtil.drawMyString(g, online, startX + 600, rmblistOffsety + 20 + tempoffsety, 20, 0 , 0x999999, 0);
				}
				
				// -----------------
			}
			
			// ---------------------------------- 滚动条使用
			int maxoffsety = rmblistY_init - (num - showRow) * commonH;
			// With 8 users and showRow 5, the bound computed just above lets the list rise 3 rows.
			// With 3 users the bound lies 2 rows below the origin, and the two clamps in this
			// order leave the offset at rmblistY_init, so a short list stays put.
			int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
			// Any nonzero scroll or fling hides the friend detail, since its anchor no longer
			// matches the moved row.
			if (dis != 0) {
				rmblistOffsety += dis;
				// 就设置为不显示详情
				Menu.thisobj.showFriendDetail=false;
			}
			dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
				// 就设置为不显示详情
				Menu.thisobj.showFriendDetail=false;
			}
			if (rmblistOffsety < maxoffsety) {
				rmblistOffsety = maxoffsety;
			}
			if (rmblistOffsety > rmblistY_init) {
				rmblistOffsety = rmblistY_init;
			}
			// // ----------------------------------------------滚动条结束------------------------------------
			
			GameManager.cleanGlobalClip(g);	
			
		}
	}
	
	/** 显示物品 **/
	public void paintAwardLoginList(Graphics g, int startX, int startY, int width) {

		// 判断是否有物品
		if (basicInfos == null) return;

		// Draws exactly seven reward rows whatever the length of basicInfos, so basicInfos and
		// bag_jl each need at least seven rows. Each row shows a three-part number strip, five
		// empty item slots, the row's items with a pick highlight, and a claim button chosen by
		// getAwardState. Below the list, a description bar shows the picked item's name.
		int num = 7;
		
		int tempoffsety = 0;
		// Rows are spaced commonH + 5 pixels apart, where commonH is the ph_jianglidi_1.png height
		// plus 2; the frame height uses the same spacing times showRow.
		int commonH = menu.menu512_12Image.getData("ph_jianglidi_1.png").getHeight() + 2;
		// 调用带滚动边框
		Menu.drawTestBianKuang(g, startX, startY, width, showRow * (commonH + 5));
		// 裁剪
		GameManager.setGlobalClip(g, startX, startY, width, showRow * (commonH + 5));
		// 画背景
		for (int i = 0; i < num; i++) {

			if (i > 0 && i % showCol == 0) {
				tempoffsety += commonH + 5;
			}
			
			Menu.drawHorizonBar_jnmo(g, menu.menu512_12Image, "ph_jianglidi_1.png", startX, rmblistOffsety+tempoffsety);
			
			// 画数字
			menu.menu512_9Image.drawRegion(g, "jl_tianshuzi.png", 0, 0, 38, 40, 0, startX + 32, rmblistOffsety+15+tempoffsety, 0);
			// Three 38 by 40 regions of jl_tianshuzi.png are drawn side by side; the middle one
			// starts at (i + 2) * 38, so row 0 takes x 76 and row 6 takes x 304, while the outer
			// two are fixed.
			menu.menu512_9Image.drawRegion(g, "jl_tianshuzi.png", (i+2)*38, 0, 38, 40, 0, startX + 32+38, rmblistOffsety+15+tempoffsety, 0);
			menu.menu512_9Image.drawRegion(g, "jl_tianshuzi.png", 38, 0, 38, 40, 0, startX + 32+76, rmblistOffsety+15+tempoffsety, 0);

			// ----画物品
			for(int j = 0; j < 5; j++){
				// Five empty slot buttons, 82 pixels apart from startX + 170, are drawn for every
				// row even when it holds fewer items; items beyond five would fall to the right of
				// them.
				Menu.drawOnePicButton(g, Menu.thisobj.menu512_2Image, "tubiao.png", "", j * 82 + (startX + 170), rmblistOffsety+tempoffsety+5);
			}
			for(int j = 0; j < bag_jl[i].length; j++){
				if(bag_jl[i][j] != null){
					// Items with gradeIType 0 and gradeIIType from 20 to 27 go through
					// drawItemforSl instead of GameManager.drawItem, and that branch draws no pick
					// highlight.
					if(bag_jl[i][j].gradeIType == 0 && bag_jl[i][j].gradeIIType > 19 && bag_jl[i][j].gradeIIType < 28){
						bag_jl[i][j].drawItemforSl(g, (startX + 170 + j * 82), rmblistOffsety+5+tempoffsety);
					}
					else{
						GameManager.drawItem(g, (startX + 170 + j * 82) , rmblistOffsety+5+tempoffsety, bag_jl[i][j]);
						if(i == menu.slect_wupin_suoyin) {
							// The highlight is placed at slect_wupin_index rather than at j, so on
							// the picked row it is drawn once for each item handled here, all at
							// the same spot.
							menu.menu512_2Image.drawImage(g, "xuanzhong.png", menu.slect_wupin_index * 82 + (startX + 166), rmblistOffsety + 2 + tempoffsety, 0);
						}
					}
					
					// 点击选中物品
					if(GameManager.is_pointerPressAndReleased(startX + 170 + j * 82,rmblistOffsety+5+tempoffsety, 64, 64) ){
						// A release inside an item's 64 by 64 box stores its row and index in the
						// menu; the description below reads them on the same frame.
						System.out.println("bag_jl[k][j]="+bag_jl[i][j].getName());
						menu.slect_wupin_suoyin = i;
						menu.slect_wupin_index = j;
						System.out.println("menu.slect_wupin_suoyin="+menu.slect_wupin_suoyin);
						System.out.println("menu.slect_wupin_index ="+menu.slect_wupin_index);
						
					}
				}
			}
			
			// 领取按钮
			if(basicInfos[i].getAwardState() == 0){
				// State 0 draws a disabled claim button and state 2 a disabled button with the
				// claimed label; only state 1 draws an active one, and any other state draws no
				// button.
				menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "领取", startX + 570, rmblistOffsety + 16 + tempoffsety, false, 3);
			}else if(basicInfos[i].getAwardState() == 1){
				int id = menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "领取", startX + 570, rmblistOffsety + 16 + tempoffsety, true, 3);
				// A press on the active button sends message 202 with the byte 3 and the row
				// index, then shows the wait dialog; selectID is set only as the index written.
				if(id == 1){// 领取
					selectID = i;
					ByteBuffer msg = GameManager.createMessage(202);
					msg.writeByte(3);
					msg.writeByte(selectID);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					
					// While the guide runs with type 16, each claim advances guideIndex; once the
					// next step would reach MaxGuide, the guide is switched off and
					// sendMsgforGuide is called instead.
					if(GameManager.showGuide){
						if(GameManager.missionYinDao.type == 16){
							if(GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide)
								GameManager.missionYinDao.guideIndex += 1;
							else {
								System.out.println("EEERRRRRROOOO");
								GameManager.showGuide = false;
								GameManager.sendMsgforGuide();
							}
						}
					}
				}
			}else if(basicInfos[i].getAwardState() == 2){
				menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "已经领取", startX + 570, rmblistOffsety + 16 + tempoffsety, false, 3);
			}

		}
		// After the list clip is released, the clip is set to the whole screen, so the description
		// bar at startY + 310 is drawn outside the list area.
		GameManager.cleanGlobalClip(g);	
		// 清裁剪区
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		//画边框
		Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_dakuangxinxidi_1.png", startX - 5, startY + 310);
		//显示文字描述
		if(menu.slect_wupin_index != -1){
			// The name is shown only when both a row and an index are picked, and bag_jl must
			// still hold an item at that position, since getName is called on it directly.
			if(menu.slect_wupin_suoyin != -1){
				menu.drawAutoString(g, bag_jl[menu.slect_wupin_suoyin][menu.slect_wupin_index].getName(), startX + 30, startY+310, 680);
			}
		}
		
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - (num-showRow)* (commonH + 5);
		// The scroll bound computed just above uses the fixed seven rows: with showRow 3 the list
		// can rise four row spacings of commonH + 5. This method does not restore the clip after
		// its own drawing.
		int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
	}
	
	/** 每日充值 **/
	public void paintAwardChongZhiList(Graphics g, int startX, int startY, int width) {
		// 判断是否有物品
		if (basicInfos == null) return;

		// Recharge reward list with the layout, item picking, description bar and scrolling of
		// paintAwardLoginList, but with one row per basicInfos entry. Each row shows its recharge
		// amount between two word regions, and an active button sends the byte 7 with the row
		// index.
		int num = basicInfos.length;
		
		int tempoffsety = 0;
		int commonH = menu.menu512_12Image.getData("ph_jianglidi_1.png").getHeight() + 2;
		// 调用带滚动边框
		Menu.drawTestBianKuang(g, startX, startY, width, showRow * (commonH + 5));
		// 裁剪
		GameManager.setGlobalClip(g, startX, startY, width, showRow * (commonH + 5));
		// 画背景
		for (int i = 0; i < num; i++) {

			if (i > 0 && i % showCol == 0) {
				tempoffsety += commonH + 5;
			}
			
			Menu.drawHorizonBar_jnmo(g, menu.menu512_12Image, "ph_jianglidi_1.png", startX, rmblistOffsety+tempoffsety);
			
			// 画文字
			menu.menu512_9Image.drawRegion(g, "jl_chongzhi_word.png", 0, 0, 54, 26, 0, startX + 2, rmblistOffsety+20+tempoffsety, 0);
			// The amount comes from getChongzhiAmout and is drawn as a string of glyphs from
			// jl_chongzhizi.png by GameManager.drawNumberJiangLiChongZhi.
			GameManager.drawNumberJiangLiChongZhi(g, menu.menu512_9Image, "jl_chongzhizi.png", startX + 100, rmblistOffsety+20+tempoffsety, ""+basicInfos[i].getChongzhiAmout(), 0, 0);
			menu.menu512_9Image.drawRegion(g, "jl_chongzhi_word.png", 54, 0, 26, 26, 0, startX + 140, rmblistOffsety+20+tempoffsety, 0);
			
			// ----画物品
			for(int j = 0; j < 5; j++){
				Menu.drawOnePicButton(g, Menu.thisobj.menu512_2Image, "tubiao.png", "", j * 82 + (startX + 170), rmblistOffsety+tempoffsety+5);
			}
			for(int j = 0; j < bag_jl[i].length; j++){
				if(bag_jl[i][j] != null){
					GameManager.drawItem(g, (startX + 170 + j * 82) , rmblistOffsety+5+tempoffsety, bag_jl[i][j]);
					if(i == menu.slect_wupin_suoyin) {
						menu.menu512_2Image.drawImage(g, "xuanzhong.png", menu.slect_wupin_index * 82 + (startX + 166), rmblistOffsety + 2 + tempoffsety, 0);
					}
					// 点击选中物品
					if(GameManager.is_pointerPressAndReleased(startX + 170 + j * 82,rmblistOffsety+5+tempoffsety, 64, 64) ){
						System.out.println("bag_jl[k][j]="+bag_jl[i][j].getName());
						menu.slect_wupin_suoyin = i;
						menu.slect_wupin_index = j;
						System.out.println("menu.slect_wupin_suoyin="+menu.slect_wupin_suoyin);
						System.out.println("menu.slect_wupin_index ="+menu.slect_wupin_index);
						
					}
				}
			}
			
			// 领取按钮
			if(basicInfos[i].getAwardState() == 0){
				menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "领取", startX + 570, rmblistOffsety + 16 + tempoffsety, false, 3);
			}else if(basicInfos[i].getAwardState() == 1){
				int id = menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "领取", startX + 570, rmblistOffsety + 16 + tempoffsety, true, 3);
				if(id == 1){// 领取
					selectID = i;
					ByteBuffer msg = GameManager.createMessage(202);
					// The selector byte differs between the award lists, 3, 7, 9 and 1, while the
					// second byte is always the row index.
					msg.writeByte(7);
					msg.writeByte(selectID);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
			}else if(basicInfos[i].getAwardState() == 2){
				menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "已经领取", startX + 570, rmblistOffsety + 16 + tempoffsety, false, 3);
			}

		}
		GameManager.cleanGlobalClip(g);	
		// 清裁剪区
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		//画边框
		Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_dakuangxinxidi_1.png", startX - 5, startY + 310);
		if(menu.slect_wupin_index != -1){
			if(menu.slect_wupin_suoyin != -1){
				menu.drawAutoString(g, bag_jl[menu.slect_wupin_suoyin][menu.slect_wupin_index].getName(), startX + 30, startY+310, 680);
			}
		}
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - (num-showRow)* (commonH + 5);
		int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
	}
	
	
	/**
	 * Activity reward list: rows are jl_huodongdi.png high plus 5, drawn as width - 10 wide bars,
	 * each with an activity image, a number, the activity name, items and a claim button sending
	 * the byte 9. No pick highlight is drawn, and the description strip sits at startY + 240.
	 */
	public void paintAwardHuoDongList(Graphics g, int startX, int startY, int width) {
		// 判断是否有物品
		if (basicInfos == null) return;

		int num = basicInfos.length;
		
		int tempoffsety = 0;
		int commonH = menu.menu512_9Image.getData("jl_huodongdi.png").getHeight();
		// 调用带滚动边框
		Menu.drawTestBianKuang(g, startX, startY, width, showRow * (commonH + 5));
		// 裁剪
		GameManager.setGlobalClip(g, startX, startY, width, showRow * (commonH + 5));
		// 画背景
		for (int i = 0; i < num; i++) {

			if (i > 0 && i % showCol == 0) {
				tempoffsety += commonH + 5;
			}
			
			Menu.drawHorizonBar(g, menu.menu512_9Image, "jl_huodongdi.png", startX, rmblistOffsety+tempoffsety, width-10);
			
			//只显示一个数字
			menu.menu512_9Image.drawImage(g, "jl_huodongzi.png", startX+32, rmblistOffsety+10+tempoffsety, 0);
			// The number drawn is getChongzhiAmout plus one, so a stored 0 shows as 1 and a stored
			// 4 as 5.
			GameManager.drawNumberJiangLiChongZhi(g, menu.menu512_9Image, "jl_chongzhizi.png", startX+95 , rmblistOffsety+10+tempoffsety, ""+(basicInfos[i].getChongzhiAmout()+1), 0, 0);
			
			g.setColor(0);
			g.drawString(basicInfos[i].getHuodongName(), startX+160, rmblistOffsety+10+tempoffsety, 0);
			
			// ----画物品
			for(int j = 0; j < 5; j++){
				Menu.drawOnePicButton(g, Menu.thisobj.menu512_2Image, "tubiao.png", "", j * 82 + (startX + 170), rmblistOffsety+tempoffsety+5);
			}
			for(int j = 0; j < bag_jl[i].length; j++){
				if(bag_jl[i][j] != null){
					// Items here are picked the same way as in the other award lists, but no
					// highlight marks the picked one.
					GameManager.drawItem(g, (startX + 170 + j * 82) , rmblistOffsety+5+tempoffsety, bag_jl[i][j]);
					
					// 点击选中物品
					if(GameManager.is_pointerPressAndReleased(startX + 170 + j * 82,rmblistOffsety+5+tempoffsety, 64, 64) ){
						System.out.println("bag_jl[k][j]="+bag_jl[i][j].getName());
						menu.slect_wupin_suoyin = i;
						menu.slect_wupin_index = j;
						System.out.println("menu.slect_wupin_suoyin="+menu.slect_wupin_suoyin);
						System.out.println("menu.slect_wupin_index ="+menu.slect_wupin_index);
						
					}
				}
			}
			
			//领取按钮
			if(basicInfos[i].getAwardState() == 0){
				menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "领取", startX + 570, rmblistOffsety + 2 + tempoffsety, false, 3);
			}else if(basicInfos[i].getAwardState() == 1){
				int id = menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "领取", startX + 570, rmblistOffsety + 2 + tempoffsety, true, 3);
				if(id == 1){
					selectID = i;
					ByteBuffer msg = GameManager.createMessage(202);
					msg.writeByte(9);
					msg.writeByte(selectID);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
			}else if(basicInfos[i].getAwardState() == 2){
				menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "已经领取", startX + 570, rmblistOffsety + 2 + tempoffsety, false, 3);
			}
		}
		//显示文字描述
		Menu.drawHorizonBar(g, menu.menu512_8Image, "sd_djmsdi.png", startX, startY+240, 680);
		// The description shows the name of the item picked by its row and index, so bag_jl must
		// still contain that position.
		if(menu.slect_wupin_index != -1){
			if(menu.slect_wupin_suoyin != -1){
				menu.drawAutoString(g, bag_jl[menu.slect_wupin_suoyin][menu.slect_wupin_index].getName(), startX + 30, startY+243, 680);
			}
		}
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - (num-showRow)* (commonH + 5);
		int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// The full-screen clip is set before cleanGlobalClip here, whereas the other award lists
		// release the global clip first.
		g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		GameManager.cleanGlobalClip(g);
		
	}
	
	/** 显示物品 **/
	public void paintAwardOnlineList(Graphics g, int startX, int startY, int width) {

		// 判断是否有物品
		if (basicInfos == null) return;

		// Online-time reward list with the layout of paintAwardLoginList, one row per basicInfos
		// entry. While a row still has time left, it shows an h:m:s countdown on a disabled
		// button; once the time runs out, it shows an active claim button unless the row is
		// already claimed.
		int num = basicInfos.length;
		
		int tempoffsety = 0;
		int commonH = menu.menu512_12Image.getData("ph_jianglidi_1.png").getHeight() + 2;
		// 调用带滚动边框
		Menu.drawTestBianKuang(g, startX, startY, width, showRow * (commonH + 5));
		// 裁剪
		GameManager.setGlobalClip(g, startX, startY, width, showRow * (commonH + 5));
		// 画背景
		for (int i = 0; i < num; i++) {

			if (i > 0 && i % showCol == 0) {
				tempoffsety += commonH + 5;
			}
			
			Menu.drawHorizonBar_jnmo(g, menu.menu512_12Image, "ph_jianglidi_1.png", startX, rmblistOffsety+tempoffsety);
			
			menu.menu512_9Image.drawImage(g, "jl_zaixiantu.png", startX+32, rmblistOffsety+10+tempoffsety, 0);

			// ----画物品
			for(int j = 0; j < 5; j++){
				Menu.drawOnePicButton(g, Menu.thisobj.menu512_2Image, "tubiao.png", "", j * 82 + (startX + 170), rmblistOffsety+tempoffsety+5);
			}
			for(int j = 0; j < bag_jl[i].length; j++){
				if(bag_jl[i][j] != null){
					
					GameManager.drawItem(g, (startX + 170 + j * 82) , rmblistOffsety+5+tempoffsety, bag_jl[i][j]);
					if(i == menu.slect_wupin_suoyin) {
						menu.menu512_2Image.drawImage(g, "xuanzhong.png", menu.slect_wupin_index * 82 + (startX + 166), rmblistOffsety + 2 + tempoffsety, 0);
					}
					
					// 点击选中物品
					if(GameManager.is_pointerPressAndReleased(startX + 170 + j * 82,rmblistOffsety+5+tempoffsety, 64, 64) ){
						System.out.println("bag_jl[k][j]="+bag_jl[i][j].getName());
						menu.slect_wupin_suoyin = i;
						menu.slect_wupin_index = j;
						System.out.println("menu.slect_wupin_suoyin="+menu.slect_wupin_suoyin);
						System.out.println("menu.slect_wupin_index ="+menu.slect_wupin_index);	
					}
				}
			}
			// Seconds since menu.jl_startTime are taken from each row's leave time; with a leave
			// time of 600 and 250 seconds passed, 350 seconds remain.
			int passTime = L9Device.getCurrentTimeSecond() - menu.jl_startTime;
			int leftSecond = basicInfos[i].getLeaveTime() -  passTime;
			
			//领取按钮
			if(leftSecond >= 0 && basicInfos[i].getLeaveTime() != 0){
				// This branch runs while leftSecond is 0 or more and the leave time is nonzero, so
				// a row with leave time 0 skips the countdown. When time runs out, any state
				// except 2 gets an active button sending the byte 1 and the row index.
				menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "", startX + 570, rmblistOffsety + 16 + tempoffsety, false, 3);
				
				// 画时分秒
				g.setColor(0);
				// The remaining seconds are split into hours, minutes and seconds with no zero
				// padding, so 3725 shows as 1:2:5.
				g.drawString((leftSecond/3600)+":"+(leftSecond%3600)/60+":"+leftSecond%60, startX + 580, rmblistOffsety + 16 + 4 + tempoffsety, 20);
				// 16777215 is 0xffffff, restoring the white colour used elsewhere.
				g.setColor(16777215);
				
			}else if(basicInfos[i].getAwardState() != 2){
				if(menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "领取", startX + 570, rmblistOffsety + 16 + tempoffsety, true, 3) == 1){
					selectID = i;
					ByteBuffer msg = GameManager.createMessage(202);
					msg.writeByte(1);
					msg.writeByte(selectID);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					System.out.println("selectID="+selectID);
				}
			}else{
				menu.menu512_9Image.drawJnmoButton(g, "anniu002.png", "已经领取", startX + 570, rmblistOffsety + 16 + tempoffsety, false, 3);
			}
		}
		GameManager.cleanGlobalClip(g);
		// 清裁剪区
		g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
		//画边框
		Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_dakuangxinxidi_1.png", startX - 5, startY + 310);
		if(menu.slect_wupin_index != -1){
			if(menu.slect_wupin_suoyin != -1){
				menu.drawAutoString(g, bag_jl[menu.slect_wupin_suoyin][menu.slect_wupin_index].getName(), startX + 30, startY+310, 680);
			}
		}
		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - (num-showRow)* (commonH + 5);
		int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
	}
	
	
	/**
	 * Team list: one row of ph_paihangtiaodi.png height per showCol teams, showing the leader
	 * name, level name and member count out of 4, with a join button per row. It draws nothing
	 * while isTeamNull is true.
	 */
	public void paintTeamList(Graphics g, int startX, int startY, int width){
		if(isTeamNull() == false){
			int num = teamInfos.length;
			int tempoffsety = 0;
			int commonH = menu.menu512_9Image.getData("ph_paihangtiaodi.png").getHeight();
			
			// 调用带滚动边框
			Menu.drawTestBianKuang(g, startX, startY, width, showRow * commonH);
			// 裁剪
			GameManager.setGlobalClip(g, startX, startY, width, showRow * commonH);
			// 画背景
			for (int i = 0; i < num; i++) {
				if (i > 0 && i % showCol == 0) {
					tempoffsety += commonH;
				}
				Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_paihangdi_1.png", startX, rmblistOffsety+tempoffsety);
				
				int wordoffy = 20;
				// ---------------------------------名字Title------------------------------------
				L9GameUtil.drawMyString(g, "队长名字：", startX + 40, rmblistOffsety + wordoffy + tempoffsety, 20, 0 , 0xffffff, 0);
				L9GameUtil.drawMyString(g, teamInfos[i].getLeaderName(), startX + 120, rmblistOffsety + wordoffy+ tempoffsety, 20, 0 , 0xffffff, 0);
			
				//---------------------------关卡名字----------------------------------
				L9GameUtil.drawMyString(g, "关卡名称：", startX + 200, rmblistOffsety + wordoffy+ tempoffsety, 20, 0 , 0xffffff, 0);
				L9GameUtil.drawMyString(g, teamInfos[i].getTeam_Name(), startX + 280, rmblistOffsety + wordoffy+ tempoffsety, 20, 0 , 0xffffff, 0);
				
				// ---------------------------组队情况---------------------------------
				L9GameUtil.drawMyString(g, "队伍情况：", startX + 400, rmblistOffsety + wordoffy+ tempoffsety, 20, 0 , 0xffffff, 0);
				L9GameUtil.drawMyString(g, (int) teamInfos[i].getMember()+"/4", startX + 480, rmblistOffsety + wordoffy+ tempoffsety, 20, 0 , 0xffffff, 0);
				
				// The join button sits at a fixed screen x of 620, not relative to startX, and is
				// read from Menu.thisobj's sheet.
				int requestJoinId = Menu.thisobj.menu512Image.drawJnmoButton(g, "anniu001.png","申请加入", 620, rmblistOffsety + 15 + tempoffsety,true, 2);
				// A button press counts only when the pointer also falls inside the frame, so a
				// row scrolled out of view cannot send a request.
				if (requestJoinId == 1) {
					if(GameManager.is_pointerPressAndReleased(startX, startY, width, showRow * commonH)){
						ByteBuffer msg = GameManager.createMessage(89);
						for(int j = 0;j<teamInfos.length;j++){
							System.out.println("ssss ="+teamInfos[i].getTeamLeaderUid());
						}
				
						selectID = i;
						// The message carries the leader uid of the pressed row; selectID is set
						// to that row first.
						msg.writeInt(teamInfos[selectID].getTeamLeaderUid());
						GameManager.client.sendIndexAdd(msg);
						GameManager.initViewInfoTip("发送了组队请求");
						
						// After sending, the tip is shown and Menu.menuTempState2 is set to 0.
						Menu.menuTempState2 = 0;
					}
				
				}
				
			}
			
		

			// ---------------------------------- 滚动条使用
			int maxoffsety = rmblistY_init - (num - 1) * commonH;
			// The lower bound computed just above is (num - 1) rows above the origin, so the list
			// can scroll until only the last row is at the top, unlike the other lists, which stop
			// with showRow rows visible.
			int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
			}
			// 是否滚动
			dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
			}
			if (rmblistOffsety < maxoffsety) {
				rmblistOffsety = maxoffsety;
			}
			if (rmblistOffsety > rmblistY_init) {
				rmblistOffsety = rmblistY_init;
			}
			// // ----------------------------------------------滚动条结束------------------------------------

			
			GameManager.cleanGlobalClip(g);	
			
		}
	}
	/**
	 * Family list: two text lines per row with rank, name, level, leader, contribution and member
	 * count, plus a join button. familyInfos is read without a null check, so it must be set
	 * before this runs.
	 */
	public void paintWorldFamily(Graphics g, int startX, int startY, int width){
		int num = familyInfos.length;
				
		int commonH = menu.menu512_13Image.getData("ph_paihangdi_1.png").getHeight() + 2;
		int tempoffsety = 0;
		// 调用带滚动边框
		Menu.drawTestBianKuang(g, startX, startY, width, showRow * commonH);
		// 裁剪
		GameManager.setGlobalClip(g, startX, startY, width, showRow * commonH);
		// 画背景
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += commonH;
			}
			Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_paihangdi_1.png", startX, rmblistOffsety+tempoffsety);
			
			int line_firstY = 10;
			int line_secondY = 30;
			// ---------------------------------公会排名-----------------------------------
			L9GameUtil.drawMyString(g, "公会排名：", startX + 40, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
			// The rank shown is the row's position plus one, so it follows the array order rather
			// than any stored rank.
			L9GameUtil.drawMyString(g, ""+(i+1), startX + 130, rmblistOffsety + line_firstY + tempoffsety, 20, 0,0xffffff, 0);
			
			// --------------------------公会名字--------------------------------
			L9GameUtil.drawMyString(g, "公会名字：", startX + 200, rmblistOffsety + line_firstY+ tempoffsety, 20, 0 , 0xffffff, 0);
			L9GameUtil.drawMyString(g, familyInfos[i].getFamilyName(), startX + 290, rmblistOffsety+ line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
			
			// -------------------------公会等级---------------------------------
			L9GameUtil.drawMyString(g, "公会等级：", startX + 400, rmblistOffsety + line_firstY+ tempoffsety, 20, 0 , 0xffffff, 0);
			L9GameUtil.drawMyString(g, ""+familyInfos[i].getFamilyLevel(), startX + 490, rmblistOffsety+line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
			
			//---------------------------------公会会长-----------------------------------
			L9GameUtil.drawMyString(g, "会长：", startX + 40, rmblistOffsety + line_secondY + tempoffsety, 20, 0 , 0xffffff, 0);
			L9GameUtil.drawMyString(g, ""+familyInfos[i].getFamilyLeaderName(), startX + 90, rmblistOffsety+line_secondY + tempoffsety, 20, 0 , 0xffffff, 0);
			
			//-------------------------------公会贡献-----------------------------------------------------
			L9GameUtil.drawMyString(g, "公会贡献：", startX + 200, rmblistOffsety + line_secondY+ tempoffsety, 20, 0 , 0xffffff, 0);
			L9GameUtil.drawMyString(g, ""+familyInfos[i].getFamilyContribute(), startX + 290, rmblistOffsety+line_secondY + tempoffsety, 20, 0 , 0xffffff, 0);
			
			//---------------------------------- 公会人数------------------------------------------------
			L9GameUtil.drawMyString(g, "公会人数：", startX +400, rmblistOffsety + line_secondY + tempoffsety, 20, 0 , 0xffffff, 0);
			L9GameUtil.drawMyString(g, "" + familyInfos[i].getFamilyMember(), startX + 490, rmblistOffsety + line_secondY + tempoffsety, 20, 0 , 0xffffff, 0);
			
			// The join button is drawn and read only while familyCompent's index is not 7.
			if(GameManager.gameManger.familyCompent.getIndex() != 7)
			{
				int requestJoinId = menu.menu512Image.drawJnmoButton(g, "anniu001.png","加入公会", 620, rmblistOffsety + 15 + tempoffsety,true, 2);
				// A press sends message 210 with the byte 1 and the family uid, but only while
				// menu.createfamily_index is 0; the button is drawn in every case.
				if (requestJoinId == 1 && menu.createfamily_index == 0) {
					selectID = i;
					ByteBuffer msg = GameManager.createMessage(210);
					msg.writeByte(1);
					msg.writeInt(familyInfos[selectID].getFamilyUid());
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					System.out.println("第--------------"+selectID+"个选项");
				}
			}

		}	
			
		

		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - (num - showRow) * commonH;
		int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		// 是否滚动
		dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------

		
		GameManager.cleanGlobalClip(g);	
		
	}
	
	/**
	 * Family fight table: fixed 50-pixel rows showing the position, family name and damage, with
	 * scrolling like the other lists. familyFights must be set before this runs.
	 */
	public void paintFamilyFight(Graphics g, int startX, int startY, int width){
		int num = familyFights.length;
				
		int commonH = 50;
		int tempoffsety = 0;
		// 调用带滚动边框
		Menu.drawTestBianKuang(g, startX, startY, width, showRow * commonH);
		// 裁剪
		GameManager.setGlobalClip(g, startX, startY, width, showRow * commonH);
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += commonH;
			}
			
			int line_firstY = 10;
			// ---------------------------------公会排名-----------------------------------
			L9GameUtil.drawMyString(g, "" + (i + 1), startX, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
			
			// --------------------------公会名字--------------------------------
			L9GameUtil.drawMyString(g, familyFights[i].getFamily_name(), startX + 150, rmblistOffsety+ line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
			
			// ---------------------------------公会伤害-----------------------------------
			L9GameUtil.drawMyString(g, "" + familyFights[i].getFamily_damage(), startX + 350, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);

			// A tap on a row only logs its index; it changes no selection state.
			if (GameManager.is_pointerPressAndReleased(startX, rmblistOffsety + tempoffsety, width, commonH)) {
				System.out.println("sss =" + i);
			}
		}
			
		

		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - (num - showRow) * commonH;
		int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		// 是否滚动
		dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			rmblistOffsety += dis;
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------

		
		GameManager.cleanGlobalClip(g);	
		
	}
	
	/**
	 * Family request list: each row shows a user's icon, name, level and job, with accept and
	 * refuse buttons. A tap on the row's right part from startX + 160 opens the member detail, and
	 * scrolling hides it. A null or empty list draws nothing and only logs its state.
	 */
	public void paintFamilyRequest(Graphics g, int startX, int startY, int width){
		if(user != null && user.length != 0){
			int num = user.length;
			int tempoffsety = 0;
			int commonH = menu.menu512_13Image.getData("ph_paihangdi_1.png").getHeight() + 2;
			
			// 调用带滚动边框
			Menu.drawTestBianKuang(g, startX, startY, width, showRow * commonH);
			// 裁剪
			GameManager.setGlobalClip(g, startX, startY, width, showRow * commonH);
			// 画背景
			int offImageW = 30;
			for (int i = 0; i < num; i++) {
				
				if (i > 0 && i % showCol == 0) {
					tempoffsety += commonH;
				}
				Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_paihangdi_1.png", startX, rmblistOffsety+tempoffsety);
				
				{
					Menu.drawTestBianKuang(g, startX + 160, rmblistOffsety+tempoffsety, width - 160, commonH);
					
					// 点击后显示详细信息
					if(GameManager.is_pointerPressAndReleased(startX + 160,rmblistOffsety+tempoffsety,width-160,commonH))
					{
						// Unlike paintCommonList, the tap is not also checked against the frame,
						// so a row under the clip can still open the detail.
						selectID = i;
						Menu.thisobj.showMyFamilyMemberDetail = true;
						detail_x=startX+offImageW;
						detail_y=rmblistOffsety+tempoffsety;
						System.out.println("不显示详情时候selectID="+selectID);
					}
				}
				// --------------画图标---------------------
				Menu.drawOnePicButton(g, Menu.thisobj.menu512_2Image, "tubiao.png", "", startX + offImageW, rmblistOffsety - 2 + tempoffsety);
				if(user[i].job == 0)
				{
					menu.menu512_9Image.drawImage(g, "gh_role.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}else if(user[i].job == 1)
				{
					menu.menu512_9Image.drawImage(g, "role2.png", startX +offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}else if(user[i].job == 2)
				{
					menu.menu512_9Image.drawImage(g, "gh_role3.png", startX +offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}
				
				// -----------------名字------------
				L9GameUtil.drawMyString(g, "" + user[i].name, startX + 120, rmblistOffsety + 20 + tempoffsety,20, 0 , 0xffffff, 0);
				// -----------------等级------------
				L9GameUtil.drawMyString(g, "等级:\t" + (int) user[i].lv, startX + 240, rmblistOffsety + 20 + tempoffsety, 20, 0 , 0xffffff0, 0);
				// -----------------职业------------
				L9GameUtil.drawMyString(g, "职业:\t" + Consts.STRING_JOB[user[i].job], startX + 360, rmblistOffsety + 20 + tempoffsety, 20, 0 , 0xffffff, 0);
				

				// Accept sends message 210 with the byte 2, the user's uid and a final 1; the
				// refuse button below sends the same with a final 0.
				int requestJoinId = menu.menu512Image.drawJnmoButton(g, "anniu001.png","同意", 520, rmblistOffsety + 15 + tempoffsety,true, 2);
				if (requestJoinId == 1) {
					selectID = i;
					ByteBuffer msg = GameManager.createMessage(210);
					msg.writeByte(2);
					msg.writeInt(user[selectID].uid);
					msg.writeByte(1);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					System.out.println("第111--------------"+selectID+"个选项");
				}
				
				// Both buttons sit at fixed screen x positions, 520 and 620, not relative to
				// startX.
				int refuseid = menu.menu512Image.drawJnmoButton(g, "anniu001.png","拒绝", 620, rmblistOffsety + 15 + tempoffsety,true, 2);
				if (refuseid == 1) {
					selectID = i;
					ByteBuffer msg = GameManager.createMessage(210);
					msg.writeByte(2);
					msg.writeInt(user[selectID].uid);
					msg.writeByte(0);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					System.out.println("第222--------------"+selectID+"个选项");
				}
				
				
			}
			
		

			// ---------------------------------- 滚动条使用
			int maxoffsety = rmblistY_init - (num - showRow) * commonH;
			int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
				// 就设置为不显示详情
				Menu.thisobj.showMyFamilyMemberDetail = false;
			}
			// 是否滚动
			dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
				// 就设置为不显示详情
				Menu.thisobj.showMyFamilyMemberDetail = false;
			}
			if (rmblistOffsety < maxoffsety) {
				rmblistOffsety = maxoffsety;
			}
			if (rmblistOffsety > rmblistY_init) {
				rmblistOffsety = rmblistY_init;
			}
			// // ----------------------------------------------滚动条结束------------------------------------

			
			GameManager.cleanGlobalClip(g);	
			
		}else{
			// Logs "null" or the length, which here can only be 0.
			System.out.println("user ="+(user == null ? "null" : "" + user.length));
		}
	}
	

	/**
	 * Rank list with two layouts: when rankCompent's index is 6 it shows rank, name and value as
	 * text only. Every other index shows a job icon, the rank, the name, a label chosen by index
	 * and the value, and a tap on the right part opens the rank detail. rankInfos must be set
	 * before this runs.
	 */
	public void paintIconRankList(Graphics g, int startX, int startY, int width){
		int num = rankInfos.length;
		int commonH = menu.menu512_13Image.getData("ph_paihangdi_1.png").getHeight() + 2;
		int tempoffsety = 0;
		// 调用带滚动边框
		Menu.drawTestBianKuang(g, startX, startY, width, showRow * commonH);
		// 裁剪
		GameManager.setGlobalClip(g, startX, startY, width, showRow * commonH);
		// 画背景
		int offImageW = 30;
		for (int i = 0; i < num; i++) {
			if (i > 0 && i % showCol == 0) {
				tempoffsety += commonH;
			}
			Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_paihangdi_1.png", startX, rmblistOffsety+tempoffsety);
			Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_paihanghuadi_1.png", startX + 120, rmblistOffsety+35+tempoffsety);
			
			int line_firstY = 10;
			// 公会排行
			if(GameManager.gameManger.rankCompent.getIndex() == 6)
			{
				// The index-6 layout has no tap handling, so no rank detail opens for it.
				L9GameUtil.drawMyString(g, "公会排名：", startX + 160, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
				L9GameUtil.drawMyString(g, "" + (i + 1), startX + 240, rmblistOffsety + line_firstY + tempoffsety, 20, 0,0xffffff, 0);
				
				L9GameUtil.drawMyString(g, rankInfos[i].getRankListName(), startX + 380, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
				// -----------------公会数值------------
				L9GameUtil.drawMyString(g, "公会等级：", startX + 520, rmblistOffsety + line_firstY + tempoffsety, 20, 0,0xffffff, 0);
				L9GameUtil.drawMyString(g, rankInfos[i].getRankListValue(), startX + 610, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
			}else{
				// The job icon is chosen by comparing getRankListJob text with the first three
				// STRING_JOB names; any other text draws no icon. The player's own row, matched by
				// uid, gets its name drawn in purple.
				Menu.drawOnePicButton(g, menu.menu512_2Image, "tubiao.png", "", startX + offImageW, rmblistOffsety - 2	+ tempoffsety);
				// 先画 职业图标
				if (rankInfos[i].getRankListJob().equals(Consts.STRING_JOB[0])) {
					menu.menu512_9Image.drawImage(g, "gh_role.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				} else if (rankInfos[i].getRankListJob().equals(Consts.STRING_JOB[1])) {
					menu.menu512_9Image.drawImage(g, "role2.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
				} else if (rankInfos[i].getRankListJob().equals(Consts.STRING_JOB[2])) {
					menu.menu512_9Image.drawImage(g, "gh_role3.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
				}
				
				// ---------------------------------排名-----------------------------------
				L9GameUtil.drawMyString(g, "排名：", startX + 180, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
				L9GameUtil.drawMyString(g, "" + (i + 1), startX + 240, rmblistOffsety + line_firstY + tempoffsety, 20, 0,0xffffff, 0);
				
				//名字
				if(rankInfos[i].getRankListUid() == L9Map.player_obj.uid)
					L9GameUtil.drawMyString(g, rankInfos[i].getRankListName(), startX + 350, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0x9933cc, 0);
				else
					L9GameUtil.drawMyString(g, rankInfos[i].getRankListName(), startX + 350, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
				// Indices 0 to 5 each choose a label, and any other index leaves it empty.
				String rank_instString = "";
				int index =	GameManager.gameManger.rankCompent.getIndex();
				switch (index) {
				case 0: rank_instString = "等级:";break;
				case 1: rank_instString = "战力:";break;
				case 2: rank_instString = "金币:";break;
				case 3: rank_instString = "蓝钻:";break;
				case 4: rank_instString = "积分:";break;
				case 5: rank_instString = "排位赛名次:";break;
				}
				
				// -----------------数值------------
				L9GameUtil.drawMyString(g, rank_instString, startX + 500, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
				// Index 5 draws the value 50 pixels further right than the other boards, leaving
				// room for its longer label.
				if(index == 5)
				{
					L9GameUtil.drawMyString(g, "" + rankInfos[i].getRankListValue(), startX + 610, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
				}else{
					L9GameUtil.drawMyString(g, "" + rankInfos[i].getRankListValue(), startX + 560, rmblistOffsety + line_firstY + tempoffsety, 20, 0 , 0xffffff, 0);
				}
				
				Menu.drawTestBianKuang(g, startX + 160, rmblistOffsety + tempoffsety, width - 160, commonH);

				// A row opens the detail only when the tap falls both inside the frame and on that
				// row's right part, and neither a system dialog nor a menu dialog is showing.
				if (GameManager.is_pointerPressAndReleased(startX + 160, startY, width - 160, showRow * commonH)) {
					if (GameManager.is_pointerPressAndReleased(startX + 160, rmblistOffsety + tempoffsety, width - 160, commonH)) {
						if (!GameManager.havaSystemDialog && !Menu.m_isDialogShow) {
							selectID = i;
							menu.showRankDetail = true;
							detail_x=startX + offImageW;
							detail_y = rmblistOffsety + tempoffsety;
							// ---------------提示现实详情----------
							System.out.println("不显示详情时候selectID="+selectID);
							
						} 

					}
				}
			}
			

		}
			
		

		// ---------------------------------- 滚动条使用
		int maxoffsety = rmblistY_init - (num - showRow) * commonH;
		int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			// While a system dialog is showing, scroll and fling deltas are dropped entirely, so
			// the list and any open detail stay where they are.
			if (!GameManager.havaSystemDialog) {
				rmblistOffsety += dis;
				// 就设置为不显示详情
				menu.showRankDetail = false;
			}
		}
		// 是否滚动
		dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
		if (dis != 0) {
			if (!GameManager.havaSystemDialog) {
				rmblistOffsety += dis;
				// 就设置为不显示详情
				menu.showRankDetail = false;
			}
		}
		if (rmblistOffsety < maxoffsety) {
			rmblistOffsety = maxoffsety;
		}
		if (rmblistOffsety > rmblistY_init) {
			rmblistOffsety = rmblistY_init;
		}
		// // ----------------------------------------------滚动条结束------------------------------------

		
		GameManager.cleanGlobalClip(g);	
			
	}
	
	/**
	 * Family member list: two text lines per row with post, name, level, job, contribution and
	 * online state, next to a job icon. A tap on the right part opens the member detail and any
	 * scroll hides it. A null list draws nothing.
	 */
	public void paintFamilyMemeber(Graphics g, int startX, int startY, int width){
		if(user != null){
			
			int num = user.length;
			int tempoffsety = 0;
			int commonH = menu.menu512_13Image.getData("ph_paihangdi_1.png").getHeight() + 2;
			
			// 调用带滚动边框
			Menu.drawTestBianKuang(g, startX, startY, width, showRow * commonH);
			// 裁剪
			GameManager.setGlobalClip(g, startX, startY, width, showRow * commonH);
			// 画背景
			int offImageW = 30;
			for (int i = 0; i < num; i++) {
				
				if (i > 0 && i % showCol == 0) {
					tempoffsety += commonH;
				}
				Menu.drawHorizonBar_jnmo(g, menu.menu512_13Image, "ph_paihangdi_1.png", startX, rmblistOffsety+tempoffsety);
				
				{
					Menu.drawTestBianKuang(g, startX + 160, rmblistOffsety+tempoffsety, width - 160, commonH);
					
					// 点击后显示详细信息
					if(GameManager.is_pointerPressAndReleased(startX + 160,rmblistOffsety+tempoffsety,width-160,commonH))
					{
						selectID = i;
						Menu.thisobj.showMyFamilyMemberDetail = true;
						detail_x=startX+offImageW;
						detail_y=rmblistOffsety+tempoffsety;
						System.out.println("不显示详情时候selectID="+selectID);
					}
				}
				// --------------画图标---------------------
				Menu.drawOnePicButton(g, Menu.thisobj.menu512_2Image, "tubiao.png", "", startX + offImageW, rmblistOffsety - 2 + tempoffsety);
				if(user[i].job == 0)
				{
					menu.menu512_9Image.drawImage(g, "gh_role.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}else if(user[i].job == 1)
				{
					menu.menu512_9Image.drawImage(g, "role2.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}else if(user[i].job == 2)
				{
					menu.menu512_9Image.drawImage(g, "gh_role3.png", startX + offImageW + 10, rmblistOffsety + 8 + tempoffsety, 0);
					
				}
				
				// -----------------公会职位------------
				L9GameUtil.drawMyString(g, "职位:\t" + Consts.STRING_FAMILYJOB[user[i].familyJob], startX + 180, rmblistOffsety + 10 + tempoffsety, 20, 0 , 0xffffff, 0);
				// -----------------名字------------
				L9GameUtil.drawMyString(g, ""+user[i].name, startX + 330, rmblistOffsety + 10 + tempoffsety, 20, 0 , 0xffffff, 0);
				// -----------------等级------------
				L9GameUtil.drawMyString(g, "等级:\t" + (int) user[i].lv, startX + 480, rmblistOffsety + 10 + tempoffsety, 20, 0 , 0xffffff, 0);
				// -----------------职业------------
				L9GameUtil.drawMyString(g, "职业:\t" +Consts.STRING_JOB[user[i].job], startX + 180, rmblistOffsety + 30 + tempoffsety, 20, 0 , 0xffffff, 0);
				// -----------------公会贡献------------
				L9GameUtil.drawMyString(g, "贡献:\t" + user[i].familyContri, startX + 330, rmblistOffsety + 30 + tempoffsety, 20, 0 , 0xffffff, 0);
				// -----------------状态------------
				L9GameUtil.drawMyString(g, "状态:\t" + (user[i].online == 1 ? "在线":"离线"), startX + 480, rmblistOffsety + 30 + tempoffsety, 20, 0 , 0xffffff, 0);
				
			}
			
		

			// ---------------------------------- 滚动条使用
			int maxoffsety = rmblistY_init - (num - showRow) * commonH;
			// Nonzero movement hides showMyFamilyMemberDetail through menu, while
			// paintFamilyRequest clears the same flag through Menu.thisobj.
			int dis = Menu.main.is_pointerScrollY(startX, startY , width, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
				// 就设置为不显示详情
				menu.showMyFamilyMemberDetail = false;
			}
			// 是否滚动
			dis = Menu.main.is_pointerFlingY(startX, startY , width, Consts.SCREEN_HEIGHT);
			if (dis != 0) {
				rmblistOffsety += dis;
				// 就设置为不显示详情
				menu.showMyFamilyMemberDetail = false;
			}
			if (rmblistOffsety < maxoffsety) {
				rmblistOffsety = maxoffsety;
			}
			if (rmblistOffsety > rmblistY_init) {
				rmblistOffsety = rmblistY_init;
			}
			// // ----------------------------------------------滚动条结束------------------------------------

			
			GameManager.cleanGlobalClip(g);	
			 
		}
	}
	

	
	
	/** 获取基础信息 **/
	public UiBasicData[] getBasicInfo() {
		return (basicInfos == null ? null : basicInfos);
		
	}

	/**
	 * 得到选择的基础信息
	 * 
	 * @param position
	 * @return
	 */
	public UiBasicData getSelectBasicData(int position) {
		// Returns null for a missing list or a position outside 0 to length-1; getSelectBasicInfo
		// applies the same rule.
		if (basicInfos == null || position < 0 || position >= basicInfos.length) {
			return null;
		}

		return basicInfos[position];
	}

	/**
	 * 得到相对应下标的物品
	 * 
	 * @param index
	 * @return
	 */
	public Bag getItemUIFrameSelectBag(int index) {
		// Every grid painter looks up slots through this method, so slots past the end of bag, up
		// to the package size, read as null rather than failing.
		if (null == bag) return null;
		if(index < 0 || index > bag.length - 1) return null;
		return bag[index];
	}
	/** 得到用户 **/
	public User getSelectUser(int id){
		// Same bounds rule as the team, family, rank and basic lookups below: null for a missing
		// list or an id outside 0 to length-1.
		if(user != null){
			if(id < 0 || id >= user.length){
				return null;
			}
			return user[id];
		}
		return null;
	}
	public TeamInfo getSelectTeamMember(int id){
		if(teamInfos!= null){
			if(id < 0 || id >= teamInfos.length){
				return null;
			}
			return teamInfos[id];
		}
		return null;
	}
	public FamilyInfo getSelectFamilyInfo(int id){
		if(familyInfos!= null){
			if(id < 0 || id >= familyInfos.length){
				return null;
			}
			return familyInfos[id];
		}
		return null;
	}
	public RankInfo getSelectRankInfo(int id){
		if(rankInfos!= null){
			if(id < 0 || id >= rankInfos.length){
				return null;
			}
			return rankInfos[id];
		}
		return null;
	}
	public UiBasicData getSelectBasicInfo(int id){
		if(basicInfos!= null){
			if(id < 0 || id >= basicInfos.length){
				return null;
			}
			return basicInfos[id];
		}
		return null;
	}

	/**
	 * Clears every data array, the selection, detail anchor, both scroll origins and offsets,
	 * moveX and oldselectID. It leaves showCol, showRow, the images, the static spacing and the
	 * slide flags untouched, so a slide in progress continues from moveX 0.
	 */
	public void reset() {
		System.out.println("UiBasicFrame.reset()");
		rmblistY_init = 0;
		rmblistOffsety = 0;
		rmbpx = 0;
		rmbtx = 0;
		rmbpy = 0;
		rmbty = 0;
		basicInfos = null;		// 基础信息
		bag = null;				// 背包中的物品
		user = null;
		teamInfos = null;
		familyInfos = null;
		rankInfos = null;		// 排行榜信息
		selectID = -1;
		detail_x = 0;
		detail_y = 0;
		scroll_str = null;
		scroll_y = 0;
		moveX = 0;
		oldselectID = -1;
		rmblistOffsetx = 0;
		rmblistX_init = 0;
		bag_jl = null;
		kaifuInfos = null;
		jnuniorInfos = null;
		dayTasksInfos = null;
		familyFights = null;
	}
	
	public Bag getBagbyID(int id){
		// Returns the first entry with a matching id or null when none matches; bag is read
		// without a null check, so a list must be set first.
		for(int i=0;i<bag.length;i++){
			if(bag[i].id==id){
				return bag[i];
			}
		}
		return null;
	}
	/** 通过包裹的ID获取包裹的UI索引 **/
	public int getBagbySelectID(Bag tmpbag){
		// Gives the slot index of the first entry whose id matches tmpbag.id, or -1, which is the
		// same value selectID uses for no selection.
		for(int i=0;i<bag.length;i++){
			if(bag[i].id==tmpbag.id){
				return i;
			}
		}
		return -1;
	}
	public int getoldSelectID(){
		return oldselectID;
	}

	public void setOldSelectID(int tmpo_id){
		oldselectID=tmpo_id;
	}
	/**
	 * 背包是否为空
	 * 
	 * @return
	 */
	public boolean isNull() {
		// True for both a missing and an empty bag, whereas initFinish counts an empty array as
		// loaded.
		return bag == null || bag.length == 0;
	}
	/** 判断用户列表是否为空 **/
	public boolean isUserNull(){
		return user == null || user.length == 0;
	}
	public boolean isTeamNull(){
		return teamInfos == null || teamInfos.length == 0;
	}
	public boolean isFamilyNull(){
		return familyInfos == null || familyInfos.length == 0;
	}
	public boolean isRankNull(){
		return rankInfos == null || rankInfos.length == 0;
	}
	/** 基础信息列表 **/

	public boolean isBasicInfoNull(){
		return basicInfos == null || basicInfos.length == 0;
	}
	public boolean initFinish() {
		// True as soon as any array is set, including an empty one.
		return bag != null;
	}

	public boolean initUserFinish() {
		return user != null;
	}
	public boolean initTeamFinish(){
		return teamInfos != null;
	}
	public boolean initFamilyFinish() {
		return familyInfos != null;
	}
	public boolean initRankInfoFinish() {
		return rankInfos != null;
	}
	public boolean initJiangLiFinish() {
		return basicInfos != null;
	}
	/** 列表 **/
	public int getUserNumber(){
		// Returns -1 for both a missing and an empty list, so callers never see 0.
		if(user != null){
			if(user.length > 0){
				return user.length;
			}else 
				return -1;
		}else{
			return -1;
		}
	}
	

	
	/**
	 * @param selectShowCol 显示的列数
	 */
	public void setShowCol(int selectShowCol) {
		this.showCol = selectShowCol;
	}

	/**
	 * @return 显示的列数
	 */
	public int getShowCol() {
		return showCol;
	}

	/**
	 * Moves only the current offset; the next paint call clamps it back into range.
	 */
	public void setRmblistOffsety(int rmblistOffsety) {
		this.rmblistOffsety = rmblistOffsety;
	}

	public int getSelectID() {
		return selectID;
	}
	
	public void setSelectID(int sel) {
		selectID = sel;
	}
	public UiBasicFrame setImg_frRoll(Image img_frRoll) {
		// Returns this so the call can be chained after construction.
		this.img_frRoll = img_frRoll;
		return this;
	}

	public Image getImg_frRoll() {
		return img_frRoll;
	}
	
	public Image getbgImg(){
		return img_bgRoll;
	}
	public void setbgImg(Image bg){
		this.img_bgRoll = bg;
	}
	public void setRmblistY_init(int rmblistY_init) {
		// Moves the origin and the current offset together, so the list jumps back to its top on
		// the next paint.
		this.rmblistY_init = rmblistY_init;
		this.rmblistOffsety = rmblistY_init;
	}

	public int getRmblistY_init() {
		return rmblistY_init;
	}

	public void setRmblistX_init(int rmblistX_init) {
		// Moves the origin and the current offset together, so the grid returns to its first page
		// on the next paint.
		this.rmblistX_init = rmblistX_init;
		this.rmblistOffsetx = rmblistX_init;
	}

	public int getRmblistX_init() {
		return rmblistX_init;
	}

	public Bag findItemByBagID(int bagId) {
		Bag itemInfo = null;
		if (bag != null) {
			for (int i = 0; i < bag.length; i++) {
				// Returns the first entry whose id equals bagId, or null when none matches or bag
				// is missing; findItem behaves the same way.
				if (bag[i].id == bagId) {
					itemInfo = bag[i];
					return itemInfo;
				}
			}
		} else {
			return itemInfo;
		}
		return itemInfo;
	}

	public Bag[] getBags(){
		return bag;
	}
	
	/** 通过id查物品 **/
	public Bag findItem(int bagId) {
		Bag itemInfo = null;
		if (bag != null) {
			for (int i = 0; i < bag.length; i++) {
				if (bag[i].id == bagId) {
					itemInfo = bag[i];
					return itemInfo;
				}
			}
		} else {
			return itemInfo;
		}
		return itemInfo;
	}

	public void setShowRow(int showRow) {
		this.showRow = showRow;
	}

	public int getShowRow() {
		return showRow;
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

	public void setScrollString(String str) {
		this.scroll_str = str;
	}

	public void set_bLeft(boolean bleft) {
		// Zeroes moveX so each call starts a full one-page slide. If both flags are set, each
		// frame adds the step to moveX twice and the two shifts cancel.
		moveX = 0;
		this.bLeft = bleft;
	}

	public void set_bRight(boolean bright) {
		moveX = 0;
		this.bRight = bright;
	}

	/**
	 * 设定宽间距
	 * 
	 * @param spw
	 */
	public void setSPW(int spw) {
		// Writes the static field, so every instance picks up the new horizontal gap on its next
		// paint.
		UiBasicFrame.spw = spw;
	}

	/**
	 * 设定高间距
	 * 
	 * @param sph
	 */
	public void setSPH(int sph) {
		// Writes the static field, so every instance picks up the new vertical gap on its next
		// paint.
		UiBasicFrame.sph = sph;
	}
}
