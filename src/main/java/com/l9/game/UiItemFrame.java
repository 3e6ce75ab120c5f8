/*
 * Keeps a scrollable grid view over an array of Bag entries, moves a cursor through it with keys,
 * and draws it with touch handling. The cursor cell itemFrameSelect sits inside a window of
 * ITEM_VIEW_ROW by ITEM_VIEW_COLLUM cells, and itemFrameSelect2 scrolls that window by whole rows,
 * so the chosen slot is itemFrameSelect2*ITEM_VIEW_COLLUM + itemFrameSelect. init, directly or
 * through the five-argument constructor, must run before navigation or painting, and it is what
 * sets the grid sizes. Touches write results into static Menu fields such as select_bag,
 * select_equipment, drop_state and temp_cdl_x/y. deleteGoods and addGoods build a new array and
 * re-init Menu.tempItemFrame[0], which paintItemUIFrame also reads entries from.
 */
package com.l9.game;

import com.l9.core.L9Device;

import javax.microedition.lcdui.Graphics;

public class UiItemFrame {
	/**
	 * Read only in the release branch of paintItemUIFrame, where the elapsed time is printed; this
	 * class never writes it.
	 */
	public static long pressedTime=0L;
	public static boolean bfirstpress=true;
	/**
	 * -1 means no cursor yet; updateItemUIFrame sets it to 0 on first use. Touch handling in the
	 * painters stores page*24 + ITEM_VIEW_COLLUM*r + c here instead.
	 */
	public int itemFrameSelect = -1;
	/**
	 * Number of rows the view is scrolled down, so the top visible row is row itemFrameSelect2 of
	 * the whole bag.
	 */
	public int itemFrameSelect2 = 0;
	public int type = 0;
    /**
     * Cells visible at once. Key moves keep itemFrameSelect below this and scroll when they would
     * pass it.
     */
    public int ITEM_VIEW_PACK_SIZE = 0;
    public int ITEM_VIEW_ROW = 4;
    public int ITEM_VIEW_COLLUM = 6;
    /**
     * Total rows needed for MAX_SIZE slots, rounded up; scrolling stops when the bottom visible
     * row reaches it.
     */
    public int ITEM_MAX_ROW = 4;
    /**
     * Slot count used for clamping. When it is 0, right and down keys move nothing, and isNull
     * reports true.
     */
    public int MAX_SIZE = 0;

    //背包物品
    public Bag[] bag = null;

    //左右是否是换行
    public boolean leftRightChange = true;


    //多页
    public int page = 0;

    Bag oldselect_bag = null;
    
    
    public UiItemFrame(){
    	
    }

/**
 * @param type          类型
 * @param bag           背包范围
 * @param maxItemSize   最大的包包存货数量
 * @param viewRow       显示的行
 * @param viewCollum    显示的列
 */
	public UiItemFrame(int type,Bag[] bag,int maxItemSize,int viewRow,int viewCollum){
		init(type, bag, maxItemSize, viewRow, viewCollum);
	}
    
	public Bag[] getBags()
	{
		return bag;
	}
	
	/**
	 * Rebuilds the sizes but leaves itemFrameSelect, itemFrameSelect2 and page as they were, so an
	 * old cursor can point past a smaller bag until the next key clamp.
	 */
	public void init(int type,Bag[] bag,int maxItemSize,int viewRow,int viewCollum){
		this.type = type;
		this.bag=bag;
		this.MAX_SIZE = maxItemSize;
		this.ITEM_VIEW_ROW = viewRow;
		this.ITEM_VIEW_COLLUM = viewCollum;
		this.ITEM_VIEW_PACK_SIZE = this.ITEM_VIEW_ROW * this.ITEM_VIEW_COLLUM;		
		// Ceiling division. For example, MAX_SIZE 30 with 6 columns gives 5 rows, and MAX_SIZE 31
		// gives 5 + 1 = 6.
		int row =this.MAX_SIZE/this.ITEM_VIEW_COLLUM;
        this.ITEM_MAX_ROW = row   + (this.MAX_SIZE % this.ITEM_VIEW_COLLUM == 0 ? 0 : 1);
        leftRightChange =true;
	}
   /**
    * init turns wrapping back on, so call this after init.
    */
   public void setLeftRightNotChange()
   {
	   leftRightChange =false;
   }
	/**
	 * Sizes and page are kept. Only the array and cursor are cleared, so initFinish turns false
	 * and both painters return early.
	 */
	public void reset(){
		System.out.println("UiItemFrame.reset()");
		bag=null;
		this.itemFrameSelect=-1;
		this.itemFrameSelect2=0;
		this.leftRightChange =true;
	}
	public boolean initFinish(){
		return bag!=null;
	}
	public boolean isNull(){
		return MAX_SIZE==0;
	}
    /**
     * Handles one key per call. Key 8 steps +1 cell, 4 steps -1, 2 steps +1 row and 1 steps -1
     * row, returning 1, 3, 2 or 0, or -1 if none is pressed. Only the first pressed key in that
     * order is handled, and the code is returned even when the cursor could not move.
     */
    public int updateItemUIFrame(){
    	// With no cursor yet, it starts at cell 0 only when bag is set and Menu.menuState is not
    	// 1. Otherwise the method returns -1 without reading keys.
    	if (itemFrameSelect<0){
		   if(Menu.menuState!=1){
			 if (bag==null){
				return -1; 
			 }	
		    }else{
			   return -1;	
		    }
			itemFrameSelect = 0;
		}
        int action=-1;
        if (GameManager.is_keyPressed(8)) {
            if (MAX_SIZE > 0) {
            	System.out.println("itemFrameSelect ---------------------"+itemFrameSelect);
                if (itemFrameSelect+1 < ITEM_VIEW_PACK_SIZE) {
					itemFrameSelect++;
					// Without wrapping, a step that lands on column 0 has crossed into the next
					// row, so it is undone and the cursor stops at the row end.
					if(!leftRightChange && this.itemFrameSelect%ITEM_VIEW_COLLUM==0){
						this.itemFrameSelect--;
					}
                } else {
					// At the last visible cell with rows left below, the cursor jumps to column 0
					// of the bottom row and the window scrolls one row. For example, with 4x6 and
					// ITEM_MAX_ROW 5, cell 23 becomes cell 18 with scroll 1, so the slot goes from
					// 23 to 6+18=24.
					if (itemFrameSelect/ITEM_VIEW_COLLUM + itemFrameSelect2 + 1 < ITEM_MAX_ROW&&leftRightChange) {
						itemFrameSelect -= ITEM_VIEW_COLLUM - 1;
						itemFrameSelect2++;
                    }
                }

                // Keeps the slot below MAX_SIZE by snapping to the last slot. For example, with
                // MAX_SIZE 20 and no scroll, a right step from 19 to 20 snaps back to 19.
                if (itemFrameSelect2 *ITEM_VIEW_COLLUM + itemFrameSelect >= MAX_SIZE) {
                    itemFrameSelect = (MAX_SIZE - 1 - itemFrameSelect2 *ITEM_VIEW_COLLUM);
                }
            }
            action = 1;
        } else if (GameManager.is_keyPressed(4)) {
            if (itemFrameSelect > 0) {
                itemFrameSelect-= 1;
				// Without wrapping, a step from column 0 lands on the previous row's last column,
				// so it is undone.
				if(!leftRightChange && this.itemFrameSelect%ITEM_VIEW_COLLUM==ITEM_VIEW_COLLUM-1){
					this.itemFrameSelect++;
				}
            } else {
                // At cell 0 with wrapping and some scroll, the cursor moves to the first row's
                // last cell and the window scrolls up. The slot goes from s*cols to s*cols - 1,
                // the one before.
                if (itemFrameSelect2 > 0&&leftRightChange) {
					itemFrameSelect += ITEM_VIEW_COLLUM - 1;
					itemFrameSelect2--;
                }
            }
            action = 3;
        } else if (GameManager.is_keyPressed(2)) {
            if (MAX_SIZE > 0) {
                if (itemFrameSelect + ITEM_VIEW_COLLUM < ITEM_VIEW_PACK_SIZE) {
					itemFrameSelect +=ITEM_VIEW_COLLUM;
                } else {
                    // On the bottom visible row, the cursor cell stays put and the window scrolls,
                    // so the slot still grows by one row.
                    if (itemFrameSelect/ITEM_VIEW_COLLUM + itemFrameSelect2 + 1 < ITEM_MAX_ROW) {
                        itemFrameSelect2++;
                    }
                }

                // For example, with MAX_SIZE 20, 6 columns and no scroll, moving down from cell 15
                // gives 21, which snaps to 19.
                if (itemFrameSelect2 *ITEM_VIEW_COLLUM + itemFrameSelect >= MAX_SIZE) {
                    itemFrameSelect = (MAX_SIZE - 1 - itemFrameSelect2 *ITEM_VIEW_COLLUM);
                }
            }
            action = 2;
        } else if (GameManager.is_keyPressed(1)) {
            // Up moves never pass slot 0, so no MAX_SIZE clamp is needed here.
            if (itemFrameSelect -ITEM_VIEW_COLLUM >= 0) {
				itemFrameSelect -=ITEM_VIEW_COLLUM;
            } else {
                if (itemFrameSelect2 > 0) {
                    itemFrameSelect2--;
                }
            }
            action = 0;
        }
        return action;
    }

    public int getItemUIFrameSelectIdx() {
        return (itemFrameSelect + itemFrameSelect2 *ITEM_VIEW_COLLUM);
    }
    
    /**
     * Returns the first index whose id equals that of the given entry, compared by id and not by
     * object, or -1 if none matches.
     */
    public int getItemUIFrameSelectIdxfromBag(Bag bags) {
    	for(int i=0;i<bag.length;i++){
    		if(bag[i].id==bags.id){
    			return i;
    		}
    	}
        return -1;
    }

    /**
     * Scrolls the window so the target's row is the top row, with the cursor in that row. For
     * example, idx 14 with 6 columns gives scroll 2 and cell 2. With MAX_SIZE 30, idx 40 first
     * becomes 29, giving scroll 4 and cell 5.
     */
    public void setItemUIFrameSelectIdx(int idx) {
    	if (idx>=MAX_SIZE){
    		idx=MAX_SIZE-1;
    	}
    	this.itemFrameSelect2=idx/ITEM_VIEW_COLLUM;
    	this.itemFrameSelect=idx%ITEM_VIEW_COLLUM;
    }

    /**
     * Uses the scrolled slot. It returns null when the array is unset, there is no cursor, or the
     * slot is past the array end.
     */
    public Bag getItemUIFrameSelectBag() {
    	int select=itemFrameSelect2 * ITEM_VIEW_COLLUM + itemFrameSelect;
		if (bag!=null&&itemFrameSelect>=0 && select < bag.length) {
            return bag[select];
        }
        return null;
    }
    /**
     * Takes an absolute index, not a cell, and returns null outside 0..bag.length-1.
     */
    public Bag getItemUIFrameSelectBag(int index) {
		if (bag!=null&&index>=0 && index < bag.length) {
            return bag[index];
        }
        return null;
    }
    
    
    //删除装备栏里面的物品
    public void deleteGoods(int idx) {
    	if (bag == null) {
            return;
        }
    	
    	// Out-of-range indexes change nothing.
    	if(idx<0 || idx>bag.length-1)
    	{
    		return;
    	}
    	
    	for(int i=0;i<bag.length;i++){
    		System.out.println("bag 前="+bag[i].id);
    	}
    	// Shifts later entries down by one. For example, removing index 1 from [A,B,C] gives
    	// [A,C].
    	Bag[] bag2=new Bag[bag.length-1];
    	for(int i=0;i<bag.length-1;i++){
    		if(i<idx)
    		{
    			bag2[i]=bag[i];
    		}
    		if(i>=idx)
    			bag2[i]=bag[i+1];
    	}
    	// The shorter array goes to Menu.tempItemFrame[0] with a 4x6 view and MAX_SIZE equal to
    	// its length. This instance changes only if it is that frame.
    	Menu.tempItemFrame[0].init(0,bag2,bag2.length,4,6);
    	for(int i=0;i<bag2.length;i++){
    		System.out.println("bag2 后="+bag2[i].id);
    	}
    }

    //增加装备栏里面的物品
    public void addGoods(Bag addBag) {
    	if (bag == null) {
            return;
        }
    	// Appends at the end. For example, [A,B] plus C gives [A,B,C], which is then installed in
    	// Menu.tempItemFrame[0] like deleteGoods does.
    	Bag[] bag2=new Bag[bag.length+1];
    	for(int i=0;i<bag2.length;i++){
    		if(i<bag.length)
    		{
    			bag2[i]=bag[i];
    		}else
    			bag2[i]=addBag;
    	}
    	System.out.println("33333333333333333333333333333333333333333");
    	Menu.tempItemFrame[0].init(0, bag2, bag2.length, 4, 6);
    }
    
    /**
     * Returns the first entry with a matching id, or null if none matches or the array is unset.
     */
    public Bag findItem(int ID) {
    	if (bag == null) {
            return null;
        }
    	for (int i = 0; i < bag.length; i++)
		{
    		if(bag[i].id == ID)
    		{
    			return bag[i];
    		}
		}
        return null;
    }
    
    //包裹
    public void paintItemUIFrame(Graphics g,int tmpX,int tmpY,int tmpW,int tmpH, boolean canSelect) 
    {
        if (bag == null) {
            return;
        }
        // Cells sit 51 px apart, while centring and the drawn frame use a 50 px cell.
        int ppp= 42 + 9;
        int x = 0, y = 0;
        int itemSize = 50;      
        if (ITEM_VIEW_ROW < ITEM_MAX_ROW) {
        }

        // Centres the grid. For example, tmpW 320 with 6 columns gives (320-300)>>1 = 10 px of
        // left margin.
        int px=(tmpW-ITEM_VIEW_COLLUM*itemSize)>>1;
        int startX = tmpX +px;
        int startY = tmpY + ((tmpH-ITEM_VIEW_ROW*itemSize)>>1);
        
        for (int r = 0; r < ITEM_VIEW_ROW; r++) {
            for (int c = 0; c < ITEM_VIEW_COLLUM; c++) {
                x = startX + c * ppp;
                y = startY + r * ppp;
                boolean select = false;
                // Slot index for this cell: the page, the window's row offset and the cell. Pages
                // are fixed at 24 slots whatever the view size.
                int i = page * 24 + ITEM_VIEW_COLLUM*(r + itemFrameSelect2) + c;
                // Touches are handled only while Menu reports dialog state 0.
                if(GameManager.menu.getDialogState() == 0)
                {
                	// The hit box is 42x42 at the cell origin. Slots at or past
                	// MAX_ITEM_PACKAGE_SIZE are drawn locked and ignore touches.
                	if(GameManager.is_pointerPressed(x, y, 42, 42) && (i < GameManager.MAX_ITEM_PACKAGE_SIZE)){
                		Menu.drop_state=0;//按下
                		System.out.println("UUUUUUUUUUUUUUUUUUUUUUU");
                		// A touch stores the page's cell in itemFrameSelect and leaves the
                		// window's row offset itemFrameSelect2 as it is; the cell's slot is i.
                		this.itemFrameSelect = page * 24 + ITEM_VIEW_COLLUM*r + c;//选中包包格子
                		// The entry comes from Menu.tempItemFrame[0] at slot i, not from this
                		// instance's array.
                		Bag bb = Menu.tempItemFrame[0].getItemUIFrameSelectBag(i);
                		if(bb != null)
                		{
                			// An entry with a negative id changes nothing, while an empty slot
                			// clears select_equipment. select_equipment takes gradeIIType only
                			// when gradeIType is 0.
                			if(bb.id>=0){
                        		Menu.select_bag = bb;
                        		Menu.initItemDescription(bb,null);
	                    		System.out.println("id="+i);
	                        	System.out.println(bb.gradeIIType+"--------123--"+bb.gradeIType);
	                    		//是武器
	                        	if(bb.gradeIType==0)
	                    		{
	                    			Menu.select_equipment = bb.gradeIIType;
	                    		}
	                    		else
	                    		{
	                    			Menu.select_equipment = -1;
	                    		}
	                    		if(bb.id<0){
	                    			Menu.select_equipment = -1;
	                    		}
	                    		// In menu state 55, a press also simulates a key press with code
	                    		// 65536.
	                    		if(Menu.menuState == 55){
		                        	L9Device.key_simulate_g_press(65536);
		                        	System.out.println("ddddddddddddddddddddddddddddddddddddddd");
		                    	}
                    		}
                		}
                		else
                		{
                			Menu.select_equipment = -1;
                		}
                	}else if(GameManager.is_pointerLongPress(x, y, 42, 42) && (i < GameManager.MAX_ITEM_PACKAGE_SIZE)){
                		// Looks up the entry at index itemFrameSelect, the stored page cell,
                		// rather than slot i. drop_state becomes 1 only for an entry with id 0 or
                		// more.
                		if(Menu.tempItemFrame[0].getItemUIFrameSelectBag(itemFrameSelect)!=null && 
                				Menu.tempItemFrame[0].getItemUIFrameSelectBag(itemFrameSelect).id >=0){
	                		Menu.drop_state=1;
	                		System.out.println(Menu.drop_state+"======678");
                		}
                	}else if(GameManager.is_pointerReleased(x, y, 42, 42) && (i < GameManager.MAX_ITEM_PACKAGE_SIZE))
                	{   //松开 
                		Menu.drop_state=0;
                		System.out.println("EEEEEEEEEEEEEEEE");
                    	this.itemFrameSelect = page * 24 + ITEM_VIEW_COLLUM*r + c;//选中包包格子
                    	// Also indexes by the stored page cell, not slot i.
                    	Bag bb = Menu.tempItemFrame[0].getItemUIFrameSelectBag(itemFrameSelect);
                    	// Acts only when the released entry is the same object as Menu.select_bag,
                    	// for example the one a press on this cell chose. Releasing anywhere else
                    	// clears select_equipment.
                    	if(bb!=null && Menu.select_bag == bb){
                    		if(bb.id>=0){
	                    		Menu.select_bag = bb;
	                    		Menu.initItemDescription(bb,null);
	                    		System.out.println("id="+i);
	                    		System.out.println(bb.gradeIIType+"--------123--"+bb.gradeIType);
	                    		//是武器
	                    		if(bb.gradeIType==0)
	                    		{
	                    			Menu.select_equipment = bb.gradeIIType;
	                    		}
	                    		else
	                    		{
	                    			Menu.select_equipment = -1;
	                    		}
	                    		if(bb.id<0){
	                    			Menu.select_equipment = -1;
	                    		}
	                    		
	                    		// The elapsed milliseconds are only printed.
	                    		long  time=System.currentTimeMillis()-pressedTime;
	                    		System.out.println("shijian = "+time+"=="+(oldselect_bag==Menu.select_bag));
	                    		System.out.println("弹起");
	                    		
	                      		 // A valid release sets all five of these Menu flags to 1.
	                      		 Menu.道具商店购买 = 1;
	                      		 Menu.道具商店卖出 = 1;
	                      		 Menu.装备购买 = 1;
	                             Menu.装备出售 = 1;
	                             Menu.修理装备 = 1;
                    		}
                    		else
                    		{
                    			// A matched entry with a negative id in menu state 1 switches the
                    			// temp state to 0 and closes the dialog.
                    			if (Menu.menuState == 1){
                    				Menu.changeTempState(0);
                    				GameManager.menu.disposeDialog();
                    			}
                    			System.out.println("没有物品");
                    		}
                    	}else{
                    		Menu.select_equipment = -1;
                    	}
                	}
                }
                
                // Compares against the stored page cell. With page 0 and no scroll this is the
                // cursor cell, and touch handling above may have just set it.
                if (canSelect && this.itemFrameSelect == page * 24 + ITEM_VIEW_COLLUM*r + c) {                	
                    select = true;
                    // The else binds to the inner if. An empty slot leaves temp_cdl_x/y unchanged,
                    // a negative id sets 0,0, and otherwise it marks the cell centre, 25 being
                    // half the 50 px cell.
                    if(Menu.tempItemFrame[0].getItemUIFrameSelectBag(i)!= null)
                    if(Menu.tempItemFrame[0].getItemUIFrameSelectBag(i).id >= 0){
                    	Menu.temp_cdl_x = x + 25;
                    	Menu.temp_cdl_y = y + 25;
                    }else{
                    	Menu.temp_cdl_x = 0;
                    	Menu.temp_cdl_y = 0;
                    }
                }
                
                //物品格子 
                Menu.drawItemFrame(g, Menu.menuImg[61], startX + c * ppp, startY + r * ppp, itemSize, itemSize, select, true);
                
                //物品
                if (i < bag.length &&  bag[i] != null&& bag[i].id >= 0 && i < MAX_SIZE) {
                	// An item is drawn only for a non-null entry with id 0 or more, inside both
                	// the array and MAX_SIZE.
                	GameManager.drawItem(g, startX + c * ppp, startY + r * ppp, bag[i]);
                }
                //画锁
                if(i >= GameManager.MAX_ITEM_PACKAGE_SIZE)
                {
                	// The +10 and -10 cancel, and since - binds tighter than >>, the offset is (38
                	// - width)>>1. For example, a 20 px lock image is inset 9 px.
                	g.drawImage(Menu.menuImg[81], startX + 10+c * ppp - 10+(38 - Menu.menuImg[81].getWidth() >> 1), startY + 10+r * ppp - 10+(38 - Menu.menuImg[81].getHeight()>>1), 0); 
                }
            }
        }
    }
    
    public void paintItemUIFrame_jnmo(Graphics g,int tmpX,int tmpY,int tmpW,int tmpH, boolean canSelect) 
    {
        if (bag == null) {
            return;
        }
        // The cell size comes from the frame image. For example, a width of 640 gives 48 px cells
        // 49 px apart.
        int itemSize = Menu.menuImg[61].getWidth()/16 + 8;
        int ppp= itemSize + 1;
        int x = 0, y = 0;
          
        if (ITEM_VIEW_ROW < ITEM_MAX_ROW) {
        }

        int px=(tmpW-ITEM_VIEW_COLLUM*itemSize)>>1;
        int startX = tmpX +px;
        int startY = tmpY + ((tmpH-ITEM_VIEW_ROW*itemSize)>>1);
        
        for (int r = 0; r < ITEM_VIEW_ROW; r++) {
            for (int c = 0; c < ITEM_VIEW_COLLUM; c++) {
                x = startX + c * ppp;
                y = startY + r * ppp;
                boolean select = false;
                // Same slot formula as paintItemUIFrame.
                int i = page * 24 + ITEM_VIEW_COLLUM*(r + itemFrameSelect2) + c;
                if(GameManager.menu.getDialogState() == 0)
                {
                	// The hit box is itemSize-8 square at the cell origin, for example 40 px for a
                	// 48 px cell.
                	if(GameManager.is_pointerPressAndReleased(x, y, itemSize -8, itemSize -8))
                	{   //松开 
	            		Menu.drop_state_bus = 0;
	                	this.itemFrameSelect = page * 24 + ITEM_VIEW_COLLUM*r + c;//选中包包格子
	                	// Reads this instance's own array, unlike paintItemUIFrame.
	                	Bag bb = getItemUIFrameSelectBag(i);
	                	if(bb!=null){
	                		if(bb.id>=0){
	                			System.out.println("menuTempState2="+(int)Menu.menuTempState2);
	                			// menuTempState2 0 gives busStatus 2 and 1 gives busStatus 3. Any
	                			// other value leaves select_bag, busStatus and the marker
	                			// coordinates untouched.
	                			if (Menu.menuTempState2 == 0){
		                		   Menu.select_bag = bb;
		                		   Menu.initItemDescription(bb,null);
		                		   Menu.busStatus = 2;
		                		   // The top-left corner is stored. When canSelect is set, the
		                		   // highlight step below matches this same cell in this pass and
		                		   // replaces it with the cell centre.
		                		   Menu.temp_cdl_x = x;
		                		   Menu.temp_cdl_y = y;
		                		   System.out.println("sda");
	                			}
	                			if(Menu.menuTempState2 == 1){
		                		   Menu.select_bag = bb;
		                		   Menu.initItemDescription(bb,null);
		                		   Menu.busStatus = 3;
		                		   Menu.temp_cdl_x = x;
		                		   Menu.temp_cdl_y = y;
		                		   System.out.println("xxx");
	                			}
	                    		System.out.println(bb.gradeIIType+"--------123--"+bb.gradeIType);
	                    		//是武器
	                        	if(bb.gradeIType==0)
	                    		{
	                    			Menu.select_equipment = bb.gradeIIType;
	                    		}
	                    		else
	                    		{
	                    			Menu.select_equipment = -1;
	                    		}
	                    		if(bb.id<0){
	                    			Menu.select_equipment = -1;
	                    		}
	                    		if(Menu.menuState == 55){
		                        	L9Device.key_simulate_g_press(65536);
	                    		}
	                		}else{
	                			// A negative id or empty slot clears the selection and sets
	                			// busStatus and the marker to -1.
	                			Menu.busStatus = -1;
	                			Menu.temp_cdl_x = -1;
	                			Menu.temp_cdl_y = -1;
	                			Menu.select_bag = null;
	                		}
	                	}else{
	                		Menu.select_equipment = -1;
	                		Menu.busStatus = -1;
	                		Menu.temp_cdl_x = -1;
	                		Menu.temp_cdl_y = -1;
	                		Menu.select_bag = null;
	                	}
                	}
                }
                
                if (canSelect && this.itemFrameSelect == page * 24 + ITEM_VIEW_COLLUM*r + c) {
                    select = true;
                    // As in paintItemUIFrame, the else pairs with the inner if, so an empty slot
                    // keeps the marker.
                    if(getItemUIFrameSelectBag(i)!= null)
                    if(getItemUIFrameSelectBag(i).id >= 0){
                    	Menu.temp_cdl_x = x + itemSize / 2;
                    	Menu.temp_cdl_y = y + itemSize / 2;
                    }else{
                    	Menu.temp_cdl_x = 0;
                    	Menu.temp_cdl_y = 0;
                    }
                }
                
                //物品格子 
                Menu.drawItemFrame(g, Menu.menuImg[61], startX + c * ppp, startY + r * ppp, itemSize, itemSize, select, true);
                
                //物品
                if (i < bag.length &&  bag[i] != null&& bag[i].id >= 0 && i < MAX_SIZE) {
                	// Since 10 - 8 = 2, the item is inset 2 px from the cell corner.
                	GameManager.drawItem(g, c * ppp+startX + 10 - 8, r * ppp+startY + 10 - 8, bag[i]);
                }
                //画锁
                if(i >= GameManager.MAX_ITEM_PACKAGE_SIZE)
                {
                	// The lock image sits at a fixed 10 px offset, not centred as in
                	// paintItemUIFrame.
                	g.drawImage(Menu.menuImg[81], c * ppp+startX + 10, r * ppp+startY + 10, 0); 
                }
            }
        }
    }
    
}
