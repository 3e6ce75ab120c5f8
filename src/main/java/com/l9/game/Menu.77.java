package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Image;

/*
 * Intensify (equipment enhancement) menu: setting it up, closing it, updating its item
 * frames and dialogs, and handling the dialog results.
 */
public class Menu {
    public static GameManager main = null;
    public static Image[] menuImg = new Image[250];
    public static Bag select_bag = null;
    public static int drop_state_strenth = -1;
    public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
    public static UiBasicFrame[] tempTJFrame = new UiBasicFrame[3]; 
    public static byte menuTempState = (byte) 0;
    public static byte menuTempState2 = (byte) 0x0;
    public static byte n_nInGameMenuMainTick = (byte) 0;
    public static Bag[] itemBags;
    public static int m_nDialogReturnSelect = 0;
    public static int[] intensifyItemIdx;
    public static String intensifyItemTip = null;
    public static boolean showEquipDetail;
    String name = "饰品";
    public String qianghua_need_name;
    public mImage menu512Image;
    private LabelListener tjListener;
    public int qianghua_money ;
    static Image add_k480, add_aniu1, add_aniu2, add_dk,
            add_fgt1, add_fgt2, add_ktop, add_kbottom,
            add_xxk, add_xxt, add_szb1, add_szb2, add_sziku, add_tck,
            add_tckzi, add_yaniu, add_kcaniu, add_k349, add_qhaniu,
            add_qhdzi, add_qhzi, add_qhjyd, add_qhjyt, add_qhhelp,
            add_kczi;
    
//============================================intensify===================================	

    public static Bag bag_grid_intensify_equip;
    
    int rmblistOffsety;
    
    public int tj_item_index;
    
    
    /**
     * Sets up the intensify screen by clearing every slot, building the combination frames and
     * item frame, and loading the extra images. It has to run before updateMenuIntensify, which
     * reads these frames.
     */
    public void initMenuIntensify() {
        main.lCompent = new LabelCompent(25, 10, menu512Image, 
                "biaotianbtn.png", menu512Image, "zhuangbeizi.png",4 ,4);
        main.lCompent.setWORD_NUM(4);
        int ww = main.lCompent.getOffW();
        main.lCompent.setOffW(ww+10);
        main.lCompent.setIndex(0);
        main.lCompent.setListener(tjListener);
        
        resetBagInfo();
        
        menuTempState2 = 0;
        
        // -1 marks a slot as empty, and every later check tests for a value of 0 or more.
        for(int i = 0;i<intensifyItemIdx.length;i++){
            intensifyItemIdx[i] = -1;
        }
        
        resetTempItemFrame();
        resetTJItemFrame();
        
        tj_item_index = 1;
        qianghua_money = 0;
        qianghua_need_name = "";
        
        
        // The first frame lists equipment from both the bag and the body, so the item being
        // enhanced may be one that is currently worn.
        tempTJFrame[0].init(GameManager.filterBagAndBodyEquip(), 7, 2);
        tempTJFrame[0].setbgImg(menuImg[132]);
        tempTJFrame[0].setRmblistX_init(163);
        tempTJFrame[1].init(
                GameManager.filterBagEquipItem((byte) 10), 7, 2);
        n_nInGameMenuMainTick = 10;

        System.out.println("Menu.initMenuIntensify()1111111111111111111111");
        // If an image fails to load, the stack trace is printed and loading stops, so that image
        // and every one after it in this block stay unassigned.
        try {
            add_k480 = Image.createImage("/menu/addui/k480.png");
            add_k349 = Image.createImage("/menu/addui/k349.png");
            add_aniu1 = Image.createImage("/menu/addui/aniu1.png");
            add_aniu2 = Image.createImage("/menu/addui/aniu2.png");
            add_dk = Image.createImage("/menu/addui/dibushuzikuang.png");
            add_fgt1 = Image.createImage("/menu/addui/fengetiao1.png");
            add_fgt2 = Image.createImage("/menu/addui/fengetiao2.png");
            add_ktop = Image.createImage("/menu/addui/ktop.png");
            add_kbottom = Image.createImage("/menu/addui/kbottom.png");
            add_xxk = Image.createImage("/menu/addui/xinxikuang.png");
            add_xxt = Image.createImage("/menu/addui/xinxitiao.png");
            add_szb1 = Image.createImage("/menu/addui/szaniu1.png");
            add_szb2 = Image.createImage("/menu/addui/szaniu2.png");
            add_sziku = Image.createImage("/menu/addui/sziku.png");
            add_tck = Image.createImage("/menu/addui/tck.png");
            add_tckzi = Image.createImage("/menu/addui/tckzi.png");
            add_yaniu = Image.createImage("/menu/addui/yaniu.png");// 按钮垫
            add_kcaniu = Image.createImage("/menu/addui/kcaniu.png");// 扩充按钮
            add_qhdzi = Image.createImage("/menu/addui/qhdzi.png");// 强化底字
            add_qhaniu = Image.createImage("/menu/addui/qhaniu.png");// 强化按钮
            add_qhzi = Image.createImage("/menu/addui/qhzi.png");// 强化字
            add_qhjyd = Image.createImage("/menu/addui/qhjyd.png");// 强化经验底
            add_qhjyt = Image.createImage("/menu/addui/qhjyt.png");// 强化经验条
            add_qhhelp = Image.createImage("/menu/addui/qhhelp.png");// 强化介绍
            add_kczi = Image.createImage("/menu/addui/kczi.png");
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length, 4, 6);
        // The page has to be set before filtering, because itemBags is built from the page value.
        tempItemFrame[0].page = 13;
        itemBags = GameManager.filterBagEquipItem((byte)tempItemFrame[0].page);

        rmblistOffsety = 125;
    }
    
    
    /**
     * Clears the selection state so the next time the menu opens, no slot or detail view is left
     * over.
     */
    public void closeMenuIntensify(){
        select_bag = null;
        // This clears exactly three slots, so intensifyItemIdx must hold at least three entries.
        for(int i = 0;i<3;i++)intensifyItemIdx[i] = -1;
        bag_grid_intensify_equip = null;
        drop_state_strenth = -1;
        System.out.println("CLOSE------------------------------");
        
        showEquipDetail = false;
        
        resetTJItemFrame();
        resetTempItemFrame();
        initItemDescription(null, null);
    }

    /**
     * Runs once per tick. menuTempState chooses between navigation (0) and the various dialogs,
     * while menuTempState2 records which frame or slot has focus.
     */
    public void updateMenuIntensify() {
        // Nothing in the menu reacts until the first combination frame has finished initialising,
        // so no key is handled while its data is still loading.
        if (tempTJFrame[0].initFinish()) {
            if (n_nInGameMenuMainTick > 0) {
                n_nInGameMenuMainTick--;
            }
            if (menuTempState == (byte) 0) {
                if (menuTempState2 == 0) {
                    int oldidx = tempItemFrame[0].getItemUIFrameSelectIdx();
                    int dir = tempItemFrame[0].updateItemUIFrame();
                    int idx = tempItemFrame[0].getItemUIFrameSelectIdx();
                    
                    // A move result of 2 with an unchanged selection means the cursor hit the edge
                    // of this frame, so focus passes to the next area instead of moving within the
                    // frame.
                    if(dir == 2 && oldidx == idx){
                        menuTempState2 = 2;
                        initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[1], 224);
                    }
                    if (GameManager.is_keyCommandOk()) {
                        if(idx < tempItemFrame[0].bag.length){
                            createSelectDialog(new String[] { "选择",
                                "物品详情", "强化说明" },
                                (L9GameUtil.FONT_WIDTH << 2) + 30);
                            changeTempState(1);
                        }
                    }
       
                } else  if (menuTempState2 == 1) {
                    int oldidx = tempItemFrame[1].getItemUIFrameSelectIdx();
                    int dir = tempItemFrame[1].updateItemUIFrame();
                    int idx = tempItemFrame[1].getItemUIFrameSelectIdx();
                    
                    if(dir == 2 && oldidx == idx){
                        menuTempState2 = 2;
                    }else if(dir == 0 && oldidx == idx){
                        menuTempState2 = 0;
                    }
                    if (GameManager.is_keyCommandOk()) {
                        if(idx < tempItemFrame[1].bag.length){
                            createSelectDialog(new String[] { "选择",
                                "物品详情", "强化说明" },
                                (L9GameUtil.FONT_WIDTH << 2) + 30);
                            changeTempState(1);
                        }
                    }
       
                } else  if (menuTempState2 == 2) {
                    int oldidx = tempItemFrame[2].getItemUIFrameSelectIdx();
                    int dir = tempItemFrame[2].updateItemUIFrame();
                    int idx = tempItemFrame[2].getItemUIFrameSelectIdx();
                    
                    if(dir == 2 && oldidx == idx){
                        menuTempState2 = 3;
                        if(intensifyItemIdx[0]>=0){
                            
                            initStringRowsAutoFlip(intensifyItemTip,(224));
                        }else{
                            initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[0], (224));
                        }
                    }else if(dir == 0 && oldidx == idx){
                        menuTempState2 = 0;
                        initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[0], (224));
                    }
                    if (GameManager.is_keyCommandOk()) {
                        if(idx < tempItemFrame[2].bag.length){
                            createSelectDialog(new String[] { "选择",
                                "物品详情", "强化说明" },
                                (L9GameUtil.FONT_WIDTH << 2) + 30);
                            changeTempState(1);
                        }
                    }
       
                } else if (menuTempState2 == 3) {
                    // Sub-states 3 to 6 move focus between the slot row and the action button. Key
                    // 8 moves right, key 4 moves left and key 1 goes back up to the item frame.
                    if (GameManager.is_keyPressed(8)) {
                        menuTempState2 = 5;
                        if(intensifyItemIdx[2]>=0){
                            initStringRowsAutoFlip(intensifyItemTip, (224));
                        }else{
                            initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[1], (224));
                        }
                    } else if (GameManager.is_keyPressed(1)) {
                        menuTempState2 = 2;
                        initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[1],(224));
                    } else if (GameManager.is_keyCommandOk()) {
                        if(intensifyItemIdx[0] >= 0){
                            createSelectDialog(new String[] { "撤除" }, (L9GameUtil.FONT_WIDTH << 2) + 30);
                            changeTempState(3);
                        }
                    }
                }else if(menuTempState2 == 4){
                    if (GameManager.is_keyPressed(8)) {
                        menuTempState2 = 5;
                    } else if (GameManager.is_keyPressed(4)) {
                        menuTempState2 = 3;
                    } else if (GameManager.is_keyPressed(1)) {
                        menuTempState2 = 2;
                    }else if (GameManager.is_keyCommandOk()) {
                        if(intensifyItemIdx[1] >= 0){
                            createSelectDialog(new String[] { "撤除" }, (L9GameUtil.FONT_WIDTH << 2) + 30);
                            changeTempState(3);
                        }
                    }
                }else if(menuTempState2 == 5){
                    if (GameManager.is_keyPressed(8)) {
                        menuTempState2 = 6;
                        if(intensifyItemIdx[0]>=0){
                            initStringRowsAutoFlip(intensifyItemTip, (224));
                        }else{
                            initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[0], (224));
                        }
                    } else if (GameManager.is_keyPressed(4)) {
                        menuTempState2 = 3;
                        if(intensifyItemIdx[0]>=0){
                            initStringRowsAutoFlip(intensifyItemTip, (224));
                        }else{
                            initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[0], (224));
                        }
                    } else if (GameManager.is_keyPressed(1)) {
                        menuTempState2 = 2;
                        initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[1],(224));
                    }else if (GameManager.is_keyCommandOk()) {
                        if(intensifyItemIdx[2] >= 0){
                            createSelectDialog(new String[] { "撤除" }, (L9GameUtil.FONT_WIDTH << 2) + 30);
                            changeTempState(3);
                        }
                    }
                }else if(menuTempState2 == 6){
                    if (GameManager.is_keyPressed(4)) {
                        menuTempState2 = 5;
                        if(intensifyItemIdx[2]>=0){
                            initStringRowsAutoFlip(intensifyItemTip, (224));
                        }else{
                            initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[1], (224));
                        }
                    }
                    else if (GameManager.is_keyPressed(1)) {
                        menuTempState2 = 2;
                        initStringRowsAutoFlip(Consts.STRING_Intensify_TIP[1],(224));
                    }else if (GameManager.is_keyCommandOk()) {
                        System.out.println("intensifyItemIdx[1]="+intensifyItemIdx[1]);
                        // The equipment slot must be filled before a request is built, because the
                        // cost is taken from that item.
                        if(intensifyItemIdx[0]<0){
                            createInfoDialog("必须选择一个需要强化的装备");
                            menuTempState = 2;
                        }else{
                            Bag equipBag = tempTJFrame[0].bag[intensifyItemIdx[0]];
                            // This is the same cost formula used when the tip is built, so the
                            // gold check agrees with the amount shown to the player.
                            int money = (equipBag.intensifyNum+1)*equipBag.lv*80;
                            // When the player lacks gold, no request is sent and the info dialog
                            // state waits for the dialog to close.
                            if(money > GameManager.DUMMY){
                                createInfoDialog("您的金币不足");
                                menuTempState = 2;
                            }else{
                                // Message 25 always carries three ints in the order equipment,
                                // ore, extra item, with -1 for an empty slot. This path fills only
                                // the equipment.
                                ByteBuffer msg = GameManager.createMessage(25);
                                if(intensifyItemIdx[0] >= 0 ){
                                    msg.writeInt(tempTJFrame[0].bag[intensifyItemIdx[0]].id);
                                }
                                else{
                                    msg.writeInt(-1);
                                }
                                msg.writeInt(-1);
                                msg.writeInt(-1);
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                                menuTempState = 0;
                            }
                        }
                        
                    }        
                }
                // Cancel is checked in every navigation sub-state and leaves the whole menu
                // through state 32.
                if (GameManager.is_keyCommandCancel()) {
                    
                    changeInGameMenuState(32);
                    
                }
               
            } else if (menuTempState == (byte) 1) {
                // 0选择 1物品详情 2强化说明
                if (getDialogState() == 0) {
                    if (getDialogSelect() != -1) {
                        // Only sub-states 0 to 2 open this dialog, so menuTempState2 here is
                        // always a valid index into both the item frames and intensifyItemIdx.
                        int idx = tempItemFrame[menuTempState2].getItemUIFrameSelectIdx();
                        if (m_nDialogReturnSelect == 0) {
                            // 选择
                            intensifyItemIdx[menuTempState2] = idx;
                            menuTempState = 0;
                            if (menuTempState2 == 0) {
                                Bag bag = tempItemFrame[menuTempState2].getItemUIFrameSelectBag();
                                StringBuffer sb = new StringBuffer();
                                sb.append("强化需要: ");
                                // The ore needed is one level above the current enhancement. An
                                // item at +2 looks up entry 3 of STRING_NUM_CHINA, so the table
                                // needs an entry for the highest intensifyNum plus one.
                                String name = Consts.STRING_NUM_CHINA[bag.intensifyNum+1]+"级铁矿";
                                sb.append(name);
                                sb.append(" x 1|");
                                sb.append("强化需要: ");
                                // The cost grows with both the enhancement level and the item
                                // level. For example, intensifyNum 2 at lv 10 costs (2+1)*10*80 =
                                // 2400.
                                int money = (bag.intensifyNum+1)*bag.lv*80;
                                sb.append(money);
                                sb.append(" 金币|");
                                sb.append("背包剩余: ");
                                sb.append(name);
                                sb.append(" x ");
                                int count = 0;
                                Bag[] bags = tempItemFrame[1].getBags();
                                // The count adds up the stack amounts of every bag entry whose
                                // name matches. Slot 1 ends on the last matching entry, and it is
                                // cleared again below if no ore is held.
                                for(int i =0;i< bags.length;i++){
                                    if(bags[i]!=null && bags[i].id >= 0 && bags[i].itemName.equals(name)){
                                        count += bags[i].amout;
                                        intensifyItemIdx[1] = i;
                                    }
                                }
                                sb.append(count);
                                intensifyItemTip = sb.toString();
                                if(count == 0){intensifyItemIdx[1] = -1;}
                                // Returning here skips the cancel check for this tick, because the
                                // tip text has just been rebuilt for the new equipment.
                                return;
                                
                            }
                        } else if (m_nDialogReturnSelect == 1) {
                            // 物品详情

                            ByteBuffer msg = GameManager.createMessage(22);
                            msg.writeByte(0);
                            msg.writeInt(tempItemFrame[menuTempState2]
                                    .getItemUIFrameSelectBag().id);

                            GameManager.client.sendIndexAdd(msg);
                            GameManager.showWaitDialog();

                            changeTempState(0);

                        } else if (m_nDialogReturnSelect == 2) {
                            // 强化说明
                            System.out.println("3333333333333333333333333333333333");
                            createBigInfoDialog("强化系统将能一定几率提升您装备的主属性，强化后装备在名字前会显示+几的强化等级。强化可以装备需要两样物品:1.您要强化的装备。2.强化铁矿（铁矿级别对应可以强化到的强化等级）。强化失败后所强化的装备的强化等级会随机下降0至2级（最好情况强化等级不下降，最坏情况强化等级下降2级）。强化保底道具（在强化失败后保证装备不爆掉）。强化在+5之前如果强化失败不论有没有强化保底道具装备都不会爆掉，+5开始再往上强化如果强化失败在没有强化保底道具的情况下装备会爆掉，爆掉后的装备将无法使用但不会消失同时该装备强化等级会归0，爆掉的装备可以在强化铁匠这里复原。武器最高可强化到15，其他装备最高可强化到10。强化根据装备等级需要消费一定的金币，如果身上金币不够则可以使用钻石进行强化。");
                            menuTempState = 2;
                        }
                    } else {
                        changeTempState(0);
                    }
                }
            } else if (menuTempState == 2) {
                // State 2 only waits for an info dialog to close, then returns to navigation.
                if (getDialogState() == 0) {
                    menuTempState = 0;
                }
            }else if (menuTempState == 3) {
                if (getDialogState() == 0) {
                    // A result of 0 means "撤除" was chosen. Sub-states 3, 4 and 5 map to slots 0, 1
                    // and 2, and any other result just returns to navigation.
                    if(getDialogSelect() == 0){
                        if(menuTempState2 == 3){
                            intensifyItemIdx[0] = -1;
                        }
                        if(menuTempState2 == 4){
                            intensifyItemIdx[1] = -1;
                        }
                        if(menuTempState2 == 5){
                            intensifyItemIdx[2] = -1;
                        }
                    }
                    changeTempState(0);
                }
            }else if (menuTempState == 4) {
                if (getDialogState() == 0) {
                    if(getDialogSelect()==0){
                        
                        Bag equipBag = tempTJFrame[0].bag[intensifyItemIdx[0]];
                        int money = (equipBag.intensifyNum+1)*equipBag.lv*80;
                        if(money > GameManager.DUMMY){
                            
                            // With too little gold, the dialog is shown only when MONEY is also
                            // under 100. Otherwise the state stays at 4 and nothing is sent.
                            if(GameManager.MONEY<100){
                                createInfoDialog("您的银币与金币都不足，请充值兑换金币");
                                menuTempState = 2;
                            }
                        }else{
                            // Each of the three slots is written in the same fixed order, so the
                            // receiver can read them by position.
                            ByteBuffer msg = GameManager.createMessage(25);
                            if(intensifyItemIdx[0] >= 0 ){
                                msg.writeInt(tempTJFrame[0].bag[intensifyItemIdx[0]].id);
                            }
                            else{
                                msg.writeInt(-1);
                            }
                            // Slots 1 and 2 are read from the second and third combination frames,
                            // so their indices must refer to those frames' bags.
                            if(intensifyItemIdx[1] >= 0){ 
                                msg.writeInt(tempTJFrame[1].bag[intensifyItemIdx[1]].id);
                            }
                            else{
                                msg.writeInt(-1);
                            }
                            if(intensifyItemIdx[2] >= 0){
                                msg.writeInt(tempTJFrame[2].bag[intensifyItemIdx[2]].id);
                            }
                            else{
                                msg.writeInt(-1);
                            }
                            
                            GameManager.client.sendIndexAdd(msg);
                            GameManager.showWaitDialog();
                            menuTempState = 0;
                        }
                    }else 
                        changeTempState(0);
                }
            }else if(menuTempState == 100){
                // States 100 and 101 wait for a dialog to close, then clear the equipment slot or
                // the third slot respectively.
                if (getDialogState() == 0) {
                    intensifyItemIdx[0] = -1;
                    menuTempState = 0;
                }
            }else if(menuTempState == 101){
                if (getDialogState() == 0) {

                    intensifyItemIdx[2] = -1;
                    menuTempState = 0;
                }
            }
        }
    }

}
