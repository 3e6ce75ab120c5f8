package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {

	  public String[] des_mission;

	    public static short[] tempPropertyAdd;
	    public static Bag[] itemBags;
	    public static int updateEquipBagIndex;
	    
	    
	    public int tj_item_index;
	    public boolean showMainWeapon;
	    public mImage menu512Image;
	    private LabelListener tjListener;
	    public ScrollString auto_filpStr = new ScrollString();
	    
	    
	    public static Bag[] equipUpdateBags;
	    
	    public static int selectHC;
	    
	    public static byte menuTempState2;
	    public static int selectNumFenLei;
	    public static int[] equipUpdateItemIdx;
	    
	    /**
	     * Draws the stats panel: two columns of four rows, 13 pixels apart, for ATK, MATK, DEF,
	     * MDEF, then MIS, HIT, CRI_PERCENT, CRI_MULTIPLE. Below them come the HP, EXP and SP bars.
	     * The label strip in menuImg[16] is cut in 12-pixel rows, with row i + 4 * j for column j.
	     */
	    public static void paint_user_pre_2(Graphics g, int x, int y, int w) {
	        int tmpX = x;
	        int tmpY = y;
	        int tmpW = w;
	        int j;
	        for (j = 0; j < 2; j++) {
	            for (int i = 0; i < 4; i++) {
	                GameManager.drawClipImage(g, menuImg[16], tmpX, tmpY + (i * 13), 0, (i * 12) + (j * 4) * 12, 48, 12);
	                String num_1 = null;
	                int check = i + (j * 4);
	                int color = 0;
	                switch (check) {
	                    case 0:
	                        num_1 = "" + user.ATK + "-" + user.ATKMAX + "";
	                        break;
	                    case 1:
	                        num_1 = "" + user.MATK + "-" + user.MATKMAX + "";
	                        break;
	                    case 2:
	                        num_1 = "" + user.DEF + "";
	                        break;
	                    case 3:
	                        num_1 = "" + user.MDEF + "";
	                        break;
	                    case 4:
	                        num_1 = "" + user.MIS + "";
	                        break;
	                    case 5:
	                        num_1 = "" + user.HIT + "";
	                        break;
	                    case 6:
	                        num_1 = "" + user.CRI_PERCENT + "";
	                        break;
	                    case 7:
	                        num_1 = "" + user.CRI_MULTIPLE + "";
	                        break;
	                }
	                GameManager.drawNumber(g, tmpX + ((tmpW - 2 * 5) / 2) - 5 - 5, tmpY + (i * 13) + 2, num_1, -1, color);
	            }
	            tmpX += (tmpW - 2 * 2) / 2;
	        }
	        tmpY += 24 * 2 + 10;
	        int barWidth = menuImg[55].getWidth();
	        int interval = 18;
	        tmpX = x + 6;
	        // After the +58 above and the -160 here and +30 below, tmpY ends 72 pixels above y, so
	        // the bars sit above the stat grid.
	        tmpY -= 60 * 2 + 40;
	        int tempHp = user.HPMax;
	        tmpY += 15 * 2;

	        // The number turns to colour 1 when the matching tempPropertyAdd entry is positive
	        // (index 1 for HP, 3 for SP); the HP and max-SP bars always draw full.
	        GameManager.drawNumber(g, tmpX + (barWidth >> 1), tmpY, String.valueOf(tempHp), 0, (tempPropertyAdd[1] > 0) ? 1 : 0);
	        GameManager.drawBar(g, menuImg[55], tmpX, tmpY + 4 * 2, barWidth, tempHp, tempHp, 0);
	        GameManager.drawEnglish(g, tmpX + 4 * 2 - 25, tmpY + 2 * 2, "HP");

	        GameManager.drawNumber(g, tmpX + 4 * 2 + (barWidth >> 1) + barWidth + 3 * 2, tmpY, GameManager.EXP_PERCENT + "" + "%", 0, 0);
	        GameManager.drawBar(g, menuImg[55], tmpX + barWidth + 3 * 2, tmpY + 4 * 2, barWidth, GameManager.EXP_PERCENT, 100, 2);
	        GameManager.drawEnglish(g, tmpX - 25 + barWidth + 3 * 2, tmpY + 2 * 2, "EXP");

	        tmpY += interval;
	        GameManager.drawNumber(g, tmpX + (barWidth >> 1), tmpY, "" + user.MPMAX, 0, (tempPropertyAdd[3] > 0) ? 1 : 0);
	        GameManager.drawBar(g, menuImg[55], tmpX, tmpY + 4 * 2, barWidth, user.MPMAX, user.MPMAX, 1);
	        GameManager.drawEnglish(g, tmpX - 25, tmpY + 2 * 2, "SP");

	        GameManager.drawNumber(g, (barWidth >> 1) + tmpX + barWidth + 3 * 2, tmpY, GameManager.MP + "/" + GameManager.MPMAX, 0, (tempPropertyAdd[3] > 0) ? 1 : 0);
	        GameManager.drawBar(g, menuImg[55], tmpX + barWidth + 3 * 2, tmpY + 4 * 2, barWidth, GameManager.MP, GameManager.MPMAX, 3);
	        GameManager.drawEnglish(g, tmpX - 25 + barWidth + 3 * 2, tmpY + 2 * 2, "SP");

	    }
	  public static Image[] menuImg = new Image[250];
	 
	  /**
	   * Sets up the equipment merge screen: tabs, empty slots, lists, help text and the server
	   * request. equipUpdateItemIdx and equipUpdateBags must be allocated before this runs.
	   */
	  public void initMenuUpdateEquip() {
	        Bag[] tempBags;

	        // The tab strip is rebuilt every time the screen opens; tab 2 is selected and the
	        // offset is widened by 10 pixels to fit four-character labels.
	        main.lCompent = new LabelCompent(25, 10, menu512Image, "biaotianbtn.png", menu512Image, "zhuangbeizi.png", 4, 4);
    		 
	        main.lCompent.setWORD_NUM(4);
	        int ww = main.lCompent.getOffW();
	        main.lCompent.setOffW(ww+10);
	        	
	        main.lCompent.setListener(tjListener);
	        main.lCompent.setIndex(2);
	       

	        resetBagInfo();

	        showMainWeapon = false;
	        tj_item_index = 1;
	        menuTempState2 = 0;
	        // 重置装备合成
	        int i;
	        // -1 marks an empty slot; the update and send code test for >= 0 before indexing
	        // itemBags.
	        for (i = 0; i < equipUpdateItemIdx.length; i++) {
	            equipUpdateItemIdx[i] = -1;
	        }
	        resetTempItemFrame();
	        // 左侧装备列表
	        tempBags = GameManager.filterBagEquipItem((byte) 0);
	        selectNumFenLei = selectHC;
	        common_ListFrame.reset();
	        common_ListFrame.init(tempBags, 5, 2);
	        common_ListFrame.setbgImg(menuImg[132]);
	        common_ListFrame.setRmblistX_init(343);

	        // First load of the frame with the equipment list; it is replaced after the request
	        // below.
	        tempItemFrame[0].init(0, tempBags, tempBags.length, 3, 6);
	        
	        auto_filpStr.setStrAutoFlip("您可以将颜色品质相同的两件装备一定几率合成为一个高一级颜色品质的装备，成功后将提高放在主要位置装备的品质。合成有一定的成功几率，不管合成成功还是失败，辅助位置的装备合成后会消失，主要位置的不会消失。可以提高品质的装备必须是翻牌获得或怪物掉落的的随机属性的装备，提高品质后装备的所有属性(包括主属性)将重新随机。已强化过的装备会继承强化等级，强化数值会以新的品质装备基础主属性重新计算，不会受到合成影响。",280);

	        // Asks the server for merge data on the equipped item in BODY_EQUIP[0] and shows a
	        // wait dialog until the reply comes.
	        ByteBuffer msg = GameManager.createMessage(195);
	        msg.writeByte(0);
	        msg.writeInt(GameManager.BODY_EQUIP[0].id);
	        GameManager.client.sendIndexAdd(msg);
	        GameManager.showWaitDialog();

	        // Reset every slot record before the server reply arrives so no data from an earlier
	        // visit is shown.
	        for (i = 0; i < equipUpdateBags.length; i++) {
	            equipUpdateBags[i] = new Bag();
	        }

	        // The frame is loaded again with the whole item pack and page 12, and itemBags is
	        // filtered by that page; this replaces the left-list load above, so slot indexes refer
	        // to this list.
	        tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length, 4, 6);
	        tempItemFrame[0].page = 12;
	        itemBags = GameManager.filterBagEquipItem((byte) tempItemFrame[0].page);
	        rmblistOffsety = 125;
	        updateEquipBagIndex = -1;

	    }  
	    
	    int rmblistOffsety;
	    /**
	     * Clears the slot frames and the item description when the merge screen closes.
	     */
	    public void closeMenuUpdateEquip() {
	        // 重置装备合成
	        resetTempItemFrame();
	        initItemDescription(null, null);

	    }

	    public void updateMenuUpdateEquip() {
	        // Input is ignored until the item frame has finished loading.
	        if (tempItemFrame[0].initFinish()) {
	            if (menuTempState == 0) {
	                // menuTempState2 is the focus inside this screen: 0 is the item list, 3 and 4
	                // are the main and secondary slots, 5 and 6 are the diamond and gold merge
	                // buttons. menuTempState is the dialog stage: 0 is browsing, 1 the item
	                // options, 2 an info dialog, 3 slot removal, 4 merge confirmation.
	                if (menuTempState2 == 0) {
	                    int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
	                    int dir = tempItemFrame[0].updateItemUIFrame();
	                    int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
	                    // Pressing in direction 2 while the selection does not move means the list
	                    // edge was reached, so focus moves to the slot area (state 3).
	                    if (dir == 2 && oldidx == idx) {
	                        menuTempState2 = 3;
	                    }
	                
	                    if (GameManager.is_keyCommandOk() && idx < tempItemFrame[0].bag.length) {
	                    		System.out.println("ssssssssssss");
		                        createSelectDialog(new String[]{"放入主要", "放入辅助", "物品详情", "合成说明"}, (L9GameUtil.FONT_WIDTH << 2) + 30);
		                        changeTempState(1);
	                    }

	                } else if (menuTempState2 == 3) {
	                    if (GameManager.is_keyPressed(8)) {
	                        menuTempState2 = 4;
	                    } else if (GameManager.is_keyPressed(2)) {
	                        menuTempState2 = 5;
	                    } else if (GameManager.is_keyPressed(1)) {
	                        menuTempState2 = 0;
	                    } else if (GameManager.is_keyCommandOk()) {
	                        if (equipUpdateItemIdx[0] >= 0) {
	                            createSelectDialog(new String[]{"撤除"}, (L9GameUtil.FONT_WIDTH << 2) + 30);
	                            changeTempState(3);
	                        }
	                    }
	                } else if (menuTempState2 == 4) {
	                    if (GameManager.is_keyPressed(2)) {
	                        menuTempState2 = 5;
	                    } else if (GameManager.is_keyPressed(4)) {
	                        menuTempState2 = 3;
	                    } else if (GameManager.is_keyPressed(1)) {
	                        menuTempState2 = 0;
	                    } else if (GameManager.is_keyCommandOk()) {
	                        if (equipUpdateItemIdx[1] >= 0) {
	                            createSelectDialog(new String[]{"撤除"}, (L9GameUtil.FONT_WIDTH << 2) + 30);
	                            changeTempState(3);
	                        }
	                    }
	                } else if (menuTempState2 == 5 || menuTempState2 == 6) {
	                    if (GameManager.is_keyPressed(4)) {
	                        menuTempState2 = 5;
	                    } else if (GameManager.is_keyPressed(8)) {
	                        menuTempState2 = 6;
	                    } else if (GameManager.is_keyPressed(1)) {
	                        menuTempState2 = 3;
	                    } else if (GameManager.is_keyCommandOk()) {
	                        // Without a secondary item the merge cannot start, so the rule text is
	                        // shown and state 2 waits for the dialog to close.
	                        if (equipUpdateItemIdx[1] < 0) {
	                            createInfoDialog("请在主要位置放1把随机属性的装备，在辅助位置放1把与它相同颜色品质的装备进行合成");
	                            menuTempState = 2;
	                        } else {
	                            Bag equipBag = GameManager.BODY_EQUIP[0];
	                            Bag bag = tempItemFrame[0].bag[equipUpdateItemIdx[1]];
	                            // The merge needs both items to share a quality; a mismatch shows
	                            // the rule text and returns before any price dialog is opened.
	                            if (bag != null && equipBag.quality != bag.quality) {
	                                createInfoDialog("请在主要位置放1把随机属性的装备，在辅助位置放1把与它相同颜色品质的装备进行合成");
	                                menuTempState = 2;
	                                return;
	                            }

	                            String money;
	                            if (menuTempState2 == 5) {
	                                money = "" + (equipBag.lv * 1) + "钻石";
	                            } else {
	                                money = "" + (equipBag.lv * 1000) + "金币";
	                            }
	                            createYesNoDialog("将[" + equipBag.itemName + "]合成并且提升颜色品质，需要" + money, "确认合成吗？");
	                            menuTempState = 4;
	                        }
	                    }
	                }
	                // Cancel leaves the screen from any focus, but only while no dialog stage is
	                // active.
	                if (GameManager.is_keyCommandCancel()) {
	                    changeInGameMenuState(32);
	                }
	            } else if (menuTempState == 1) {
	                if (getDialogState() == 0) {
	                    if (getDialogSelect() != -1) {
	                        int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
	                        Bag bag = tempItemFrame[0].getItemUIFrameSelectBag();
	                        if (bag != null && bag.id > 0) {
	                            if (m_nDialogReturnSelect == 0) {
	                                menuTempState = 0;
	                            	
	                            } else if (m_nDialogReturnSelect == 1) {
	                            	 // A secondary item is accepted only when no main slot is set
	                            	 // (index 0 or below) or it differs from the main slot, so the
	                            	 // same bag index cannot fill both slots. If the test fails,
	                            	 // menuTempState stays 1 and the dialog result is read again
	                            	 // on the next frame.
	                            	 if(equipUpdateItemIdx[0]<=0 || equipUpdateItemIdx[0]!=idx){
	                            		 equipUpdateItemIdx[1] = idx;
	 	                                menuTempState = 0;
	                            	 }
	                               
	                            } else if (m_nDialogReturnSelect == 2) {
	                                ByteBuffer msg = GameManager.createMessage(22);
	                                msg.writeByte(0);
	                                msg.writeInt(tempItemFrame[0].getItemUIFrameSelectBag().id);
	                                GameManager.client.sendIndexAdd(msg);
	                                GameManager.showWaitDialog();
	                                changeTempState(0);
	                            } else if (m_nDialogReturnSelect == 3) {
	                                createInfoDialog("您可以将颜色品质相同的两件装备一定几率合成为一个高一级颜色品质的装备，成功后将提高放在主要位置装备的品质。合成有一定的成功几率，不管合成成功还是失败，辅助位置的装备合成后会消失，主要位置的不会消失。可以提高品质的装备必须是翻牌获得或怪物掉落的的随机属性的装备，提高品质后装备的所有属性(包括主属性)将重新随机。已强化过的装备会继承强化等级，强化数值会以新的品质装备基础主属性重新计算，不会受到合成影响。");
                                    changeTempState(2);
	                            }
	                        }
	                    } else {
	                        changeTempState(0);
	                    }
	                }
	            } else if (menuTempState == 2) {
	                if (getDialogState() == 0) {
	                    changeTempState(0);
	                }
	            } else if (menuTempState == 3) {
	                if (getDialogState() == 0) {
	                    // Removal clears only the secondary slot; on the main slot (state 3)
	                    // confirming just closes the dialog.
	                    if (getDialogSelect() == 0 && menuTempState2 == 4) {
	                        equipUpdateItemIdx[1] = -1;
	                    }
	                    changeTempState(0);
	                }
	            } else if (menuTempState == 4) {
	                if (getDialogState() == 0) {
	                    if (getDialogSelect() == 0) {
	                    	 
	                        Bag equipBag = GameManager.BODY_EQUIP[0];
	                        if (menuTempState2 == 5) {
	                            int money = (equipBag.lv * 1);
	                            if (GameManager.MONEY < money) {
	                                createInfoDialog("金币不足，请充值");
	                                menuTempState = 2;
	                           
	                                return;
	                            }
	                        }
	                        if (menuTempState2 == 6) {
	                            int money = (equipBag.lv * 1000);
	                            if (GameManager.DUMMY < money) {
	                                createInfoDialog("金币不足");
	                                // The diamond branch (state 5) checks MONEY and the gold
	                                // branch (state 6) checks DUMMY; the prices match the dialog
	                                // built in state 3/5/6, lv * 1 and lv * 1000, e.g. level 20
	                                // costs 20 or 20000.
	                                menuTempState = 2;
	                            
	                                return;
	                            }
	                        }

	                        // Message 195 with a leading byte of 1 requests the merge;
	                        // initMenuUpdateEquip sends the same message with 0 to fetch the
	                        // current state for the equipped item.
	                        ByteBuffer msg = GameManager.createMessage(195);
	                        msg.writeByte(1);
	                        msg.writeInt(GameManager.BODY_EQUIP[0].id);
	                        System.out.println("33333");
	                        // Slot indexes point into itemBags, not into tempItemFrame[0].bag;
	                        // both must hold the same filtered list or the wrong item id is sent.
	                        // Empty slots go out as -1, so the message always carries four ids
	                        // after the main equipment id.
	                        if (equipUpdateItemIdx[1] >= 0) {
	                            msg.writeInt(itemBags[equipUpdateItemIdx[1]].id);
	                            System.out.println("44444444");
	                        } else {
	                            msg.writeInt(-1);
	                        }
	                        if (equipUpdateItemIdx[2] >= 0) {
	                            msg.writeInt(itemBags[equipUpdateItemIdx[2]].id);
	                            System.out.println("33333");
	                        } else {
	                            msg.writeInt(-1);
	                        }
	                        if (equipUpdateItemIdx[3] >= 0) {
	                            msg.writeInt(itemBags[equipUpdateItemIdx[3]].id);
	                            System.out.println("44444444");
	                        } else {
	                            msg.writeInt(-1);
	                        }
	                        if (equipUpdateItemIdx[4] >= 0) {
	                            msg.writeInt(itemBags[equipUpdateItemIdx[4]].id);
	                            System.out.println("44444444");
	                        } else {
	                            msg.writeInt(-1);
	                        }
	                        // The trailing byte tells the server which currency was chosen: 0 when
	                        // menuTempState2 is 5 (diamonds), 1 when it is 6 (gold).
	                        msg.writeByte((menuTempState2 == 5 ? 0 : 1));
	                        GameManager.client.sendIndexAdd(msg);
	                        GameManager.showWaitDialog();
	                        menuTempState = 0;
	                    } else {
	                        changeTempState(0);
	                    }
	                }
	            } else if (menuTempState == 10) {
	                if (getDialogState() == 0) {
	                    if (getDialogSelect() == 0) {
	                        if (menuTempState2 == 101) {

	                            equipUpdateItemIdx[1] = -1;
	                            System.out.println("zhixingle -----------------");
	                        }
	                        if (menuTempState2 == 102) {
	                            equipUpdateItemIdx[2] = -1;
	                        }
	                        if (menuTempState2 == 103) {
	                            equipUpdateItemIdx[3] = -1;
	                        }
	                        if (menuTempState2 == 104) {
	                            equipUpdateItemIdx[4] = -1;
	                        }
	                    }
	                    changeTempState(0);
	                }
	            } else if (menuTempState == 200 || menuTempState == 201) {
	                if (getDialogState() == 0) {
	                    if (getDialogSelect() == 0) {
	                        changeTempState(0);
	                    }
	                }
	            } else if (menuTempState == 250) {
	                if (getDialogState() == 0) {
	                    if (getDialogSelect() == 0) {
	                        changeTempState(0);
	                    }
	                }
	            }
	        }
	    }
	    
	    public static UiBasicFrame common_ListFrame;
	    
	    public static User user = null;

	    public static GameManager main = null;
	    
	    
public static byte menuTempState;
	    
	    public static int m_nDialogReturnSelect;
	    
	    /**
	     * Splits content on "|" and wraps the second part to 270 pixels as the mission text, so
	     * content needs at least one "|". Setting menu_task_script_closed to 0 marks the task text
	     * as open.
	     */
	    public void init_new_task_title_and_content(String title, String content) {
	    	     task_title = title;
	    	     task_contents = L9GameUtil.split(content, "|");
	    	        for (int i = 0; i < task_contents.length; i++) {
	    	        System.out.println("ssssssssssssssssssssss="+	task_contents[i]);
	    	    }	
	    	     	    des_mission=L9GameUtil.splitString(task_contents[1], L9GameUtil.font1, 270);
	    	        menu_task_script_closed = 0;

	    }
	    public static String task_title = "";
	    public static String[] task_contents = null;
	    public static int menu_task_script_closed = 1;
	    
	    public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
}
