package com.l9.game;

import com.l9.core.L9System;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Image;

public class Menu{

	public static GameManager main = null;
	public static Image[] menuImg = new Image[250];
	public static int menuStatusIndex = 0;

	public static byte m_nInGameMenuMainSelect;
	public static byte o_nInGameMenuMainTick;
	public static byte n_nInGameMenuMainTick;
	
	public static byte m_nTempSelect2;
	
	public static byte menuTempState;
	public static short tempPropertyPoint;
	public static short[] tempPropertyAdd;
	
	public showString[] bailianShowString;
	public void updateMenuStatus(){
		// While tili is 1, the tili dialog takes all input and the property screen gets no input.
		// Choosing option 0 sends message 208 and clears the flag. Any other choice only clears
		// it.
		if(main.tili==1){
			updateDialog();
			if(this.getDialogState() == 0){
				if(this.getDialogSelect() == 0){
					this.main.tili = 0;
					ByteBuffer msg = GameManager.createMessage(208);
					msg.writeByte(0);
					main.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}else{
					this.main.tili = 0;
				}
			}
		}else{
			// These ticks count down once per update and stop at zero.
			if(o_nInGameMenuMainTick > 0){
				o_nInGameMenuMainTick--;
			}
			if(n_nInGameMenuMainTick > 0){
				n_nInGameMenuMainTick--;
			}
			if(menuTempState == 0){
				if(GameManager.is_keyPressed(8)){
					m_nTempSelect2++;
					// The selection is clamped to 0-7 and does not wrap.
					if(m_nTempSelect2>7)
						m_nTempSelect2=7;
				}
				else if(GameManager.is_keyPressed(4)){
					m_nTempSelect2--;
					if(m_nTempSelect2<0)
						m_nTempSelect2=0;
				}
				else if(GameManager.is_keyPressed(1) || GameManager.is_keyCommandCancel()){
					boolean isChanged = false;
					// Any pending addition sends cancel through the confirm dialog instead of
					// leaving the menu, so points are never dropped silently.
					for(int i=0;i<tempPropertyAdd.length;i++){
						if(tempPropertyAdd[i] > 0){
							isChanged = true;
						}
					}					
					if(isChanged){
						this.createYesNoDialog(null, Consts.STRING_DIALOG_ASK[1]);
						this.changeTempState(2);
					}else{
						// Both branches return to the same menu state; when a dialog is still
						// open, menuStatusIndex is also set to 1.
						if(this.getDialogState() == 0)
						this.changeInGameMenuState(m_nInGameMenuMainSelect);
						else{
							this.changeInGameMenuState(m_nInGameMenuMainSelect); 
							menuStatusIndex = 1;
						}
					}
					System.out.println("取消了");
					return;
				}
				else if(GameManager.is_keyCommandOk()){
					// even slots add a point, odd slots take one back
					int select = m_nTempSelect2>>1;
					int contrl = m_nTempSelect2&1;
					
					if(contrl == 0){
						if(tempPropertyPoint > 0){
							tempPropertyAdd[select] ++;
							tempPropertyPoint --;
						}
						// Spending the last free point opens the confirm dialog automatically. The
						// check on tempPropertyAdd[select] stops it from firing when there were no
						// points to spend.
						if(tempPropertyPoint == 0 && tempPropertyAdd[select] > 0){
							this.createYesNoDialog(null, Consts.STRING_DIALOG_ASK[1]);
							this.changeTempState(2);
						}
					}else{
						// Taking a point back only goes as far as the points added this session,
						// so saved values can never be lowered here.
						if(tempPropertyAdd[select] > 0){
							tempPropertyAdd[select] --;
							tempPropertyPoint ++;
						}
					}
				}
			}else if(menuTempState == 2){
				if(this.getDialogState() == 0){
					// A dialog select of -1 sends nothing and keeps the pending points, but the
					// state still goes back to 0.
					if(this.getDialogSelect() != -1){
						if(this.getDialogSelect() == 0){
							ByteBuffer msg = GameManager.createMessage(15);
							
							// The wire order is 0, 4, 1, 2, 3 and differs from the array order, so
							// keep it in step with whatever reads message 15. A slot that cannot
							// be selected from the menu is still sent.
							msg.writeShort(tempPropertyAdd[0]);
							msg.writeShort(tempPropertyAdd[4]);
							msg.writeShort(tempPropertyAdd[1]);
							msg.writeShort(tempPropertyAdd[2]);
							msg.writeShort(tempPropertyAdd[3]);
							main.client.sendIndexAdd(msg);
							// The counters are cleared right after sending so a second confirm
							// cannot resend the same points. tempPropertyPoint is left as is,
							// since the refreshed total comes back through the wait dialog.
							if(tempPropertyAdd != null){
							for(int i = 0;i<tempPropertyAdd.length;i++){
								tempPropertyAdd[i] = 0;
								}
							}
							GameManager.showWaitDialog();
							System.out.println("确认加点");
						}else if(this.getDialogSelect() == 1){
							for(int i = 0;i<tempPropertyAdd.length;i++){
								tempPropertyAdd[i] = 0;
							}
							// Cancel in the dialog gives back every pending point by reloading the
							// stored total, instead of undoing each addition.
							tempPropertyPoint = GameManager.m_nPropertyPoint;
						}
					}
					this.changeTempState(0);
				}
			}else if(menuTempState == 3){
				if(this.getDialogState()==0){
					this.changeTempState(0);
				}
			}
		}
	}
	
	public static  Image blIcon[]; 
	public static Image blIcon_bg[];
	public static Image blIcon_ps[];
	public static Image blEffect;
	
	/**
	 * The second loop is bounded by blIcon_bg.length, so both arrays must stay the same size.
	 * Pressed-state images use index (i+1)*10+1, for example 11, 21 up to 51.
	 */
	public static void loadBailianImage(){
		blIcon_bg = new Image[5];

		for(int i = 0; i< blIcon_bg.length;i++){		
			blIcon_bg[i] = L9System.getImage("menu/bl/bailian_"+ (i+1) + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);		
		}
		blIcon_ps = new Image[5];
		for(int i = 0; i< blIcon_bg.length;i++){		
			blIcon_ps[i] = L9System.getImage("menu/bl/bailian_"+ ( (i+1)*10+1 ) + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);		
		}
		
		blEffect = L9System.getImage("menu/bl/bailian_xiaoshi" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		
		blIcon = new Image[5];
		for(int i = 0; i< blIcon.length;i++){		
			blIcon[i] = L9System.getImage("menu/bl/bailian_"+ (i+1) + "_0" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);		
		}
	}
	
	/**
	 * Every null check is per array, so this is safe to call before loadBailianImage or twice.
	 * Each field is nulled after its images are cleaned.
	 */
	public static void disBailianImage(){
		if(blIcon_bg != null){
			for(int i=0; i < blIcon_bg.length; i++){
				L9System.cleanImage(blIcon_bg[i]);
			}
		}
		if(blIcon_ps != null){
			for(int i=0; i < blIcon_ps.length; i++){
				L9System.cleanImage(blIcon_ps[i]);
			}
		}		
		if(blIcon != null){
			for(int i=0; i < blIcon.length; i++){
				L9System.cleanImage(blIcon[i]);
			}
		}
		L9System.cleanImage(blEffect);
		
		blIcon_bg = null;
		blIcon_ps = null;
		blEffect  = null;
		blIcon = null;
		System.gc();
	}
	/** Loads mainMenuImgs[20-22] and menuImg[216-219]. */
	public static void loadWZImage(){
		main.mainMenuImgs[20] = L9System.getImage("denglu/dl_jstx" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		main.mainMenuImgs[21] = L9System.getImage("denglu/dl_fstx" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		main.mainMenuImgs[22] = L9System.getImage("denglu/dl_qstx" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);		
		// The four menuImg slots are loaded only when empty. mainMenuImgs[20-22] are always
		// reloaded.
		if(menuImg[216] == null){
			menuImg[216] = L9System.getImage("denglu/zrjj_di" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		}
		if(menuImg[219] == null){
			menuImg[219] = L9System.getImage("denglu/zrjj_vs" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);		
		}
		if(menuImg[218] == null){
			menuImg[218] = L9System.getImage("denglu/zrjj_yinying" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);		
		}
		if(menuImg[217] == null){
			menuImg[217] = L9System.getImage("denglu/zrjj_biaotizi"  + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);		
		}
	}
	
	/**
	 * Slot 23 is also cleaned and nulled here, although loadWZImage does not load it.
	 */
	public static void disWZImage(){
		L9System.cleanImage(menuImg[216]);
		L9System.cleanImage(menuImg[219]);
		L9System.cleanImage(menuImg[218]);
		L9System.cleanImage(menuImg[217]);	
		menuImg[216] =null;
		menuImg[219] =null;
		menuImg[218] =null;
		menuImg[217] =null;
		L9System.cleanImage(main.mainMenuImgs[20]);
		L9System.cleanImage(main.mainMenuImgs[21]);
		L9System.cleanImage(main.mainMenuImgs[22]);
		L9System.cleanImage(main.mainMenuImgs[23]);
		main.mainMenuImgs[20] = null;
		main.mainMenuImgs[21] = null;
		main.mainMenuImgs[22] = null;
		main.mainMenuImgs[23] = null;	
		System.gc();
	}
	
	
	public static Image[] evilGodIconImages;
	/**
	 * 31 images fill indices 0-30 in order, with ask first, then ten groups of three, then
	 * ms_shilianxiaohao at index 30. Index 31 and 32 stay null. Adding an entry moves every index
	 * after it.
	 */
	public static void loadEviImage() {
		Menu.evilGodIconImages = null;
		Menu.evilGodIconImages = new Image[33];
		int cc = 0;
		int i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/ask" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);		
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/1_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/1_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/1_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/2_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/2_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/2_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/3_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/3_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/3_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/4_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/4_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/4_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/5_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/5_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/5_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/6_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/6_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/6_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/7_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/7_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/7_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/8_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/8_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/8_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/9_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/9_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/9_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/10_1" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/10_2" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		evilGodIconImages[i] = L9System.getImage("menu/evilgod/10_3" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		i = cc++;
		Menu.evilGodIconImages[i] = L9System.getImage("menu/evilgod/ms_shilianxiaohao" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
		
	}
	
	
	
	/**
	 * This assumes loadEviImage has run. It throws if the array is already null, because there is
	 * no null check.
	 */
	public static void disEviImage(){
		for(int i=0;i<evilGodIconImages.length;i++)
			L9System.cleanImage(evilGodIconImages[i]);
		evilGodIconImages = null;
		System.gc();
	}
	
	public static Image[] payIconImages;
	/**
	 * The files are named by index, so menu/newui/0 to 7 fill slots 0-7.
	 */
	public static void loadPayImage(){
		payIconImages = new Image[8];
		for(int i =0;i<payIconImages.length;i++)
			payIconImages[i] = L9System.getImage(
					"menu/newui/"+i+Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);			
	}
	
	
	/**
	 * This has no null check either. It must follow loadPayImage and run only once.
	 */
	public static void disPayImage(){
		for(int i=0;i<payIconImages.length;i++)
			L9System.cleanImage(payIconImages[i]);
		payIconImages = null;
		System.gc();
	}

	public void getExpforBailian(){
    	boolean type = false;
    	// Every free slot, meaning one with showTime 0 or less, gets the same message. The loop
    	// does not stop at the first one.
    	for(int i=0;i<this.bailianShowString.length;i++){
			if(this.bailianShowString[i].showTime<=0){
				this.bailianShowString[i].setXY(195, 160);
				this.bailianShowString[i].setString("[C:ee11aa]"+Consts.BL_ADDBAOJI+"倍暴击,[/C][C:77ff22]获得经验：[/C][C:ff6644]"+Consts.BL_ADDEXP+"[/C]");
				this.bailianShowString[i].setShowTime(15);
				type = true;
			}
		}
    	
		// When every slot is busy, slot 0 is overwritten and restarted. This requires at least one
		// element.
		if(!type){
			this.bailianShowString[0].setXY(195, 160);
			this.bailianShowString[0].setString("[C:ee11aa]"+Consts.BL_ADDBAOJI+"倍暴击,[/C][C:77ff22]获得经验：[/C][C:ff6644]"+Consts.BL_ADDEXP+"[/C]");
			this.bailianShowString[0].setShowTime(15);
		}
	}
	public showString qilinShowString[];
	public void getExpforQiling(){
		boolean type = false;
		for(int i=0; i<qilinShowString.length; i++){
			if(qilinShowString[i].showTime<=0){
				qilinShowString[i].setXY(195, 160);
				qilinShowString[i].setString("获得熟练度："+Consts.QL_GOTEXP);
				qilinShowString[i].setShowTime(15);
				type = true;
			}
		}
		if(!type){
			qilinShowString[0].setXY(195, 160);
			// The fallback text differs from the one set in the loop above, even though it shows
			// the same value.
			qilinShowString[0].setString("获得经验："+Consts.QL_GOTEXP);
			qilinShowString[0].setShowTime(15);
		}
	}
	
	
}
