package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    public static Image[] evilGodIconImages;
    public static Image[] menuImg = new Image[250];
    public static Bag select_bag = null;
    public static byte menuTempState;          //当前主界面分支
    public static Bag[] holyShopBags;           //圣灵商店
    public static int TOP_DIS;
    public byte openHowMuch;
    public Bag[] bags_sl;           //包裹
    public int holyState; //0代表圣灵界面  1代表购买界面
    int[] rectleft; //圣灵左侧装备区域
    int[] rectbomright; //圣灵包裹白框
    int bagPage_sl, bagNextPage_sl, movedX_sl, bagoffsetx_sl, maxPage_sl,selectItemIndex_sl;
    // 吞噬确认前暂存的消息内容
    byte ts1, ts2, ts4;
    int ts3, ts5;
    Bag tsBag;

    int bagPage_slshop, bagNextPage_slshop, movedX_slshop, bagoffsetx_slshop, maxPage_slshop;
    int bagPage_cg, bagNextPage_cg, movedX_cg, bagoffsetx_cg, maxPage_cg,selectItemIndex_cg;
    public Bag rmbSelectbag;
    public int selectforrmb;
    public mImage menu512Image;
    public mImage  menu512_2Image;
    public mImage 		menu512_3Image;
    public mImage 		menu512_6Image;
    public mImage 		menu512_9Image;
    public mImage 		menu512_11Image;
    public mImage 		menu512_12Image;
    public mImage 		menu512_13Image;
    public mImage 		menu512_14Image;


    /**
     * The holy screen stays locked until tubiaoTop[18] becomes non-zero. holyState chooses between
     * the equipment view (0) and the shop view (otherwise).
     */
    public void paintMenuHoly(Graphics g, int iKey, int iPointY) {
        if (GameManager.tubiaoTop[18] == 0) {
            g.setColor(0xffffff);
            g.drawString("20级开启", Consts.SCREEN_WIDTH / 2, Consts.SCREEN_HEIGHT / 2, Graphics.HCENTER | Graphics.TOP);
        } else
        {
            if (holyState ==0)
            {
                int leftx=150,lefty=180,rightx=356,righty=TOP_DIS+10,bottomx=24,bottomy=340;
                drawHolyPosition(g,leftx,lefty);
                drawHolyRight(g,rightx,righty);
                drawHolyBottom(g,bottomx,bottomy);
                // During states 2, 5 and 7, the selected bag follows the pointer, offset so the
                // icon sits about under the finger.
                if(menuTempState==2 || menuTempState==5 ||menuTempState==7 )
                {
                    select_bag.drawItemforSl(g, GameManager.getPointerHoldX() - 31, GameManager.getPointerHoldY() - 45);
                }
                for (int i=0;i<bags_sl.length;i++)
                {
                    if (bags_sl[i].bfly)
                    {
                        // Each flying item moves from (x,y) toward (tx,ty). Its counter i is
                        // decreased from 10 in updateMenuHoly, and when it reaches 0 the item is
                        // reset in place.
                        int drawX = L9GameUtil.getMoveDrawOffset(bags_sl[i].x, bags_sl[i].tx, 10 - bags_sl[i].i);
                        int drawY = L9GameUtil.getMoveDrawOffset(bags_sl[i].y, bags_sl[i].ty, 10 - bags_sl[i].i);
                        bags_sl[i].drawItemforSl(g,drawX,drawY);

                        if (bags_sl[i].i==0)
                        {
                            bags_sl[i].reset();
                            System.out.println("进入背包");
                        }

                    }
                }

                g.setColor(0xffffff);
                g.drawString("积分  "+GameManager.HOLYJF,10,TOP_DIS+10,0);
                g.setColor(0x0);


            }else
            {
                int topx=20,topy=1;
                drawTitleWithWord(g, menu512_12Image, "sx_biaotidi.png", menu512_6Image, "jifenshangdian.png",topx,topy,760);
                int midx=39,midy=56;
                drawHorizonBar_jnmo(g,menu512_14Image,"dabaikuang.png",midx,midy,724);
                drawRmbList_sl(g, holyShopBags, 12*6, 86, 724, 480, false);
                drawHorizonBar_jnmo(g,menu512_13Image,"ph_dakuangxinxidi_1.png",200,380,450);
                menu512_9Image.drawImage(g,"jifenshangdian_jifen.png", 50, 378, 0);
                menu512_9Image.drawImage( g, "jifenzi.png", 64, 385, 0);
                GameManager.drawNumber(g, menu512_2Image, "shuzi.png",  15,110, 385, GameManager.HOLYJF+"", 1);
                g.setColor(0xffffff);
                if (rmbSelectbag != null) {
                    if (rmbSelectbag.itemDescription == null)
                        rmbSelectbag.initDescriptionforSl();
                    drawAutoString(g, rmbSelectbag.itemDescription, 203, 380, 450);
                }

                int buy= menu512Image.drawJnmoButton(g, "anniu001.png", "", 667, 376, true,2);
                menu512_9Image.drawImage( g, "duihuanzi.png", 689, 384, 0);
                // Exchange sends message 198 with sub-type 11 and the selected shop index, then
                // blocks on the wait dialog.
                if (buy==1)
                {
                    ByteBuffer msg = GameManager.createMessage(198);
                    msg.writeByte(11);
                    msg.writeByte(selectforrmb);
                    GameManager.client.sendIndexAdd(msg);
                    GameManager.showWaitDialog();
                }
            }
            // The swallow confirmation dialog overlays both views whenever the state is 10.
            if(menuTempState==10)
            {
                drawDialog(g);
            }
        }

    }

    public void updateMenuHoly() {

        if (bags_sl!=null)
        {
            for (int i=0;i< bags_sl.length;i++)
            {
                // The fly counter stops at 0, so reset() in paintMenuHoly sees i == 0 and does not
                // go negative.
                if (bags_sl[i].bfly && bags_sl[i].i>0)
                {
                    bags_sl[i].i--;
                }
            }
        }
        if (menuTempState == 10) // 吞噬确认对话框
        {
            updateDialog();
            //在这里处理当点击“是”“否”按钮时候，
            if (getDialogState() == 0)
            {
                // Option 0 sends the stored swallow request. Any other choice shows the hidden
                // dragged item again.
                if (getDialogSelect() == 0) // 确认吞噬
                {
                    ByteBuffer msg = GameManager.createMessage(198);
                    msg.writeByte(ts1);
                    msg.writeByte(ts2);
                    msg.writeInt(ts3);
                    msg.writeByte(ts4);
                    msg.writeInt(ts5);
                    GameManager.client.sendIndexAdd(msg); // 发送
                    GameManager.showWaitDialog();
                    menuTempState = 0;
                } else {
                    tsBag.bVisile=true;
                    menuTempState = 0;
                }
            }
        }
    }

    public void drawBagsList_sl(Graphics g0, Bag[] bags, int x, int y) {
        if (bags != null) {
            int num = bags.length;
            int maxnum =  GameManager.MAX_ITEM_PACKAGE_SIZE ;
            int ver = 6;//列数
            int bw = 54, bh = 54;
            int offstartx = x;
            int movew = 80; // 移动每页格子移动距离
            int leftx = 150, lefty = 170;
            int r = 110;
            int startA = -90;
            // Page count is a ceiling of maxnum/12, since a page holds 2 rows of 6 slots. For
            // example, 30 slots gives 3 pages and 24 gives 2.
            maxPage_sl = maxnum % 12 == 0 ? maxnum / 12 : maxnum / 12 + 1;
            // While a page change is pending, the offset moves 80 px per frame until about 378 px
            // have been covered; 378 is the page width of 6 slots at 63 px. The final snap comes
            // in the else branch, once bagPage equals bagNextPage.
            if (bagPage_sl < bagNextPage_sl) {
                if (movedX_sl < 378) {
                    bagoffsetx_sl -= movew;
                    movedX_sl += movew;
                } else {
                    bagPage_sl = bagNextPage_sl;
                    movedX_sl = 0;
                }
            } else if (bagPage_sl > bagNextPage_sl) {
                if (movedX_sl < 378) {
                    bagoffsetx_sl += movew;
                    movedX_sl += movew;
                } else {
                    bagPage_sl = bagNextPage_sl;
                    movedX_sl = 0;
                }
            } else {
                bagPage_sl = bagNextPage_sl;
                // At rest the offset is rebuilt from the page number, so any drift left by the 80
                // px steps is dropped. For example, page 2 gives -2*63*6 = -756.
                bagoffsetx_sl = -bagPage_sl * 63 * ver;
            }
            //保证 格子超过12个 需要移页
            GameManager.setGlobalClip(g0, x, y, 370, 108);
            g0.setClip(x, y, 370, 108);
            // 背包
            for (int i = 0; i < maxnum; i++) {
                //移页运动
                if (i > 0 && i % ver == 0) {
                    // Slots are laid out in pairs of rows per page. After an odd row of 6, drawing
                    // drops one row (55 px) and steps back 378 px, so the second row lands under
                    // the first.
                    if ((i / ver) % 2 == 1) {
                        y += 55 ;
                        offstartx -= 378;
                    }
                }
                //每页满12个格子后偏移一行
                if (i > 0 && i % 12 == 0) {
                    // After every 12 slots, the row drop made by the second row is undone.
                    // Combined with the 63 px per-index advance, the next page then starts 378 px
                    // to the right on the top row.
                    y -= 55;
                }
                drawJnmoButton(g0, menu512_3Image,"sl_0.png", null, bagoffsetx_sl + offstartx + i * 63, y
                );
                // Only visible items with a non-negative id are drawn and hit-tested. Empty slots
                // past bags.length still get their frame drawn, because the loop runs to
                // MAX_ITEM_PACKAGE_SIZE.
                if (i < num && bags != null && bags[i] != null && bags[i].id >= 0 && bags[i].bVisile) {

                    bags[i].drawItemforSl(g0, bagoffsetx_sl + offstartx + i * 63 + 2, y + 2);
                    // The item's on-screen position is stored here because the drop test below and
                    // the fly animation in paintMenuHoly read bags[].x and bags[].y.
                    bags[i].x = bagoffsetx_sl + offstartx + i * 63;
                    bags[i].y = y;
                    // A press counts only when it is inside the bag panel and also inside this
                    // slot's 54x54 cell. This keeps clipped slots on other pages from being
                    // picked.
                    if (GameManager.is_pointerPressed(rectbomright[0], rectbomright[1], rectbomright[2], rectbomright[3])) {
                        if (GameManager.is_pointerPressed(bagoffsetx_sl + offstartx + i * 63, y, bw, bh)) {
                            menuTempState = 4;
                            select_bag = bags[i];
                            select_bag.initDescriptionforSl();
                            System.out.println("i =="+ bags[i].expLvUp);
                            selectItemIndex_sl=i;
                        }
                    }
                }
                //按住某个背包
                if (menuTempState == 4) {
                    // State 4 means an item was tapped, and state 5 means it is being dragged. The
                    // item is hidden while held, because paintMenuHoly draws select_bag at the
                    // pointer instead.
                    if (GameManager.is_pointerHold(bagoffsetx_sl + offstartx + i * 63, y, bw, bh)) {
                        menuTempState = 5;
                        bags[i].bVisile = false;
                        System.out.println("按住背包圣灵");
                    }
                }



                if (menuTempState==5&&GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(),rectbomright[0], rectbomright[1], rectbomright[2], rectbomright[3]))//在包裹区域松开
                {
                    System.out.println("Menu.drawBagsList_sl()");
                    for (int j=0;j<bags.length;j++)
                    {
                        // The drop target is any bag whose last stored rectangle contains the
                        // release point, other than the dragged item itself. This relies on
                        // positions stored in earlier iterations or frames.
                        if (GameManager.getPointerReleasedX() > bags[j].x && GameManager.getPointerReleasedY() > bags[j].y && GameManager.getPointerReleasedX() < bags[j].x + bw
                                && GameManager.getPointerReleasedY() < bags[j].y + bh &&selectItemIndex_sl!=j )//获取松开坐标，查看是否有其他物品，吞噬
                        {

                            System.out.println("吃 +i =" +selectItemIndex_sl+"j="+j+"bags[selectItemIndex_sl].id="+bags[selectItemIndex_sl].id+"bags[j].id="+bags[j].id);
                            // The dialog names the lower-quality item as the one consumed. When
                            // the qualities are equal, the dragged item is named.
                            createYesNoDialog("圣灵吞噬",
                                    bags[selectItemIndex_sl].quality> bags[j].quality?"[C:"+getEquipColorStringforsl(bags[j].quality)+"]"+bags[j].itemName  + "[/C]将被吞噬":"[C:"+getEquipColorStringforsl(bags[selectItemIndex_sl].quality)+"]"+bags[selectItemIndex_sl].itemName +  "[/C]将被吞噬");
                            // The message fields are stored, not sent. updateMenuHoly sends them
                            // only after the player confirms in state 10.
                            ts1 = 3;
                            ts2 = 1;

                            ts3 = bags[selectItemIndex_sl].id;
                            ts4 = 1;
                            ts5 = bags[j].id;
                            tsBag = bags[selectItemIndex_sl];

                            menuTempState = 10;
                            break;
                        }
                    }
                    // If no target was hit, the state is still 5. In that case the drag is
                    // cancelled and the item is shown again.
                    if(menuTempState==5)
                    {
                        bags[selectItemIndex_sl].bVisile = true;
                        menuTempState = 0;
                    }


                }else if(menuTempState==5&&GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(),rectleft[0], rectleft[1], rectleft[2], rectleft[3]))//在装备区域松开
                {
                    System.out.println("shifang 2 ");
                    for (int j=0;j<8;j++)
                    {

                        // The 8 equipment slots sit on a circle of radius 110 around (150,170),
                        // every 45 degrees starting from -90. Each slot has a 60x60 hit box placed
                        // at its point on the circle.
                        if (GameManager.getPointerReleasedX() > MathFP.cos(j * 45 + startA, r) + leftx && GameManager.getPointerReleasedY() > MathFP.sin(j * 45 + startA, r) +  lefty &&GameManager.getPointerReleasedX() < MathFP.cos(j * 45 + startA, r) + leftx+60
                                && GameManager.getPointerReleasedY() < MathFP.sin(j * 45 + startA, r) +  lefty+60 )//松开位置落在第j个装备位上
                        {
                            // openHowMuch is the number of unlocked slots. Slot j can only be
                            // equipped when j < openHowMuch.
                            if (openHowMuch>j)
                            {
                                System.out.println("&&bags[selectItemIndex_sl].gradeIIType>19" +(int)bags[selectItemIndex_sl].gradeIIType);
                                System.out.println("装备第"+ j +"个装备位置");
                                ByteBuffer msg = GameManager.createMessage(198);
                                msg.writeByte(4);
                                msg.writeInt(bags[selectItemIndex_sl].id);
                                msg.writeByte(j);
                                GameManager.client.sendIndexAdd(msg); // 发送
                                GameManager.showWaitDialog();
                                menuTempState = 0;
                            }else
                            {
                                GameManager.initViewInfoTip("等级未到，还未解封");
                            }
                            break;

                        }
                    }
                    if(menuTempState==5)
                    {
                        menuTempState = 0;
                        bags[selectItemIndex_sl].bVisile = true;
                    }




                }else  if(menuTempState==5&&GameManager.isInsideRectangle(GameManager.getPointerReleasedX(), GameManager.getPointerReleasedY(),0, 0, Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT))//在其他位置松开
                {
                    menuTempState = 0;
                    bags[selectItemIndex_sl].bVisile = true;
                }


            }
            // The clip is reset to the full screen, so later drawing in the same frame is not cut
            // to the bag panel.
            g0.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            GameManager.cleanGlobalClip(g0);
        }
    }

    public void drawBagsList_slshop(Graphics g0, Bag[] bags, int x, int y) {
        if (bags != null) {
            int num = bags.length;
            int maxnum =bags.length ;
            int ver = 2;//列数
            int bw = 250, bh = 154;
            int offstartx = x;
            int movew = 80; // 移动每页格子移动距离

            GameManager.setGlobalClip(g0, x, y, 510, 318);
            // The shop shows 4 cards per page, in 2 columns and 2 rows. Cards are 255 px apart and
            // a page is 510 px wide. For example, 9 items gives 3 pages.
            maxPage_slshop = maxnum % 4 == 0 ? maxnum / 4 : maxnum / 4 + 1;
            if (bagPage_slshop < bagNextPage_slshop) {
                if (movedX_slshop < 510) {
                    bagoffsetx_slshop -= movew;
                    movedX_slshop += movew;
                } else {
                    bagPage_slshop = bagNextPage_slshop;
                    movedX_slshop = 0;
                }
            } else if (bagPage_slshop > bagNextPage_slshop) {
                if (movedX_slshop < 510) {
                    bagoffsetx_slshop += movew;
                    movedX_slshop += movew;
                } else {
                    bagPage_slshop = bagNextPage_slshop;
                    movedX_slshop = 0;
                }
            } else {
                bagPage_slshop = bagNextPage_slshop;
                // The resting offset for a shop page is -page*255*2. For example, page 1 gives
                // -510.
                bagoffsetx_slshop = -bagPage_slshop * 255 * ver;
            }
            g0.setClip(x, y, 510, 318);
            for (int i = 0; i < maxnum; i++) {
                //移页运动
                if (i > 0 && i % ver == 0) {
                    if ((i / ver) % 2 == 1) {
                        y += 159;
                        offstartx -= 510;
                    }
                }
                //每页满4个格子后偏移一行
                if (i > 0 && i % 4 == 0) {
                    y -= 159;
                }
                g0.setColor(0xffffff);
                g0.fillRect(bagoffsetx_slshop + offstartx + i * 255, y, bw, bh);
                g0.setColor(0xff0000);
                int select = this.menu512Image.drawJnmoButton(g0, "anniu001.png", "兑换", bagoffsetx_slshop + offstartx + i * 255+136, y+106, true,2);
                g0.drawImage(menuImg[132], bagoffsetx_slshop + offstartx + i * 255, y, 0);

                if (i < num && bags != null && bags[i] != null  && bags[i].bVisile) {
                    bags[i].drawItemforSl(g0, bagoffsetx_slshop + offstartx + i * 255+7, y + 7);
                    bags[i].x = bagoffsetx_slshop + offstartx + i * 255;
                    bags[i].y = y;
                    menu512_6Image.drawImage(g0, "shenglingzi_di.png", bags[i].x+65, bags[i].y+4, 0);
                    g0.setColor(getEquipColorforSl(bags[i].quality));
                    g0.drawString(bags[i].itemName,bags[i].x+75, bags[i].y + 10, 0);
                    g0.setColor(0xffffff);
                    g0.drawString("LV "+(int)bags[i].lv,bags[i].x+75+50, bags[i].y + 10, 0);
                    g0.setColor(0x0);
                        if (bags[i].itemDescription == null)
                            bags[i].initDescriptionforSl();
                    g0.drawString(bags[i].itemDescription, bags[i].x+10, bags[i].y + 75, 0);
                    g0.drawString("积分 "+bags[i].itemPrice, bags[i].x+10, bags[i].y + 110, 0);
                    g0.drawString("品质  优秀"+(int)bags[i].quality, bags[i].x+75, bags[i].y + 50, 0);
                }
                // The exchange button sends the slot index i as the shop item index. The whole
                // loop re-runs every frame, so one button press sends one request.
                if (select==1)
                {
                    ByteBuffer msg = GameManager.createMessage(198);
                    msg.writeByte(11);
                    msg.writeByte(i);
                    GameManager.client.sendIndexAdd(msg);
                    GameManager.showWaitDialog();
                }
            }
            g0.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            GameManager.cleanGlobalClip(g0);

        }
    }

    public void drawBagsList_ChallgeGod(Graphics g0, Evilgod[] bags, int x, int y) {
        if (bags != null) {
            int num = bags.length;
            int maxnum = num;
            int ver = 4;//列数
            int offstartx = x;
            int movew = 80; // 移动每页格子移动距离

            // There are 8 challenge cards per page, in 4 columns of 176 px, which makes a 704 px
            // page.
            maxPage_cg = maxnum % 8 == 0 ? maxnum / 8 : maxnum / 8 + 1;
            if (bagPage_cg < bagNextPage_cg) {
                if (movedX_cg < 704) {
                    bagoffsetx_cg -= movew;
                    movedX_cg += movew;
                } else {
                    bagPage_cg = bagNextPage_cg;
                    movedX_cg = 0;
                }
            } else if (bagPage_cg > bagNextPage_cg) {
                if (movedX_cg < 704) {
                    bagoffsetx_cg += movew;
                    movedX_cg += movew;
                } else {
                    bagPage_cg = bagNextPage_cg;
                    movedX_cg = 0;
                }
            } else {
                bagPage_cg = bagNextPage_cg;
                bagoffsetx_cg = -bagPage_cg * 176 * ver;
            }

            //保证 格子超过8个 需要移页
            GameManager.setGlobalClip(g0, x, y - 6, 699, 325);
            g0.setClip(x, y - 6, 699, 325);
            for (int i = 0; i < maxnum; i++) {
                //移页运动
                if (i > 0 && i % ver == 0) {
                    if ((i / ver) % 2 == 1) {
                        y += 167;
                        offstartx -= 704;
                    }
                }
                //每页满8个格子后偏移一行
                if (i > 0 && i % 8 == 0) {
                    y -= 167;
                }

                int tempx = bagoffsetx_cg + offstartx + i * 176, tempy = y;

                if (i < num)
                {
                    drawHorizonBar_jnmo(g0,menu512_14Image,"ms_shiliandi_0.png",tempx,tempy);
                    // When bOpen >= 1 the card shows its icon and name and can be selected. When
                    // bOpen == 0 it shows a locked icon with a placeholder name. Other values draw
                    // only the frame.
                    if (bags[i].bOpen>=1)
                    {
                        g0.drawImage(evilGodIconImages[bags[i].imageId], tempx+5, tempy+1, 0);
                        g0.setColor(0xfffff0);
                        g0.drawString(bags[i].name,tempx+20,tempy+105,0);
                        g0.drawImage(evilGodIconImages[31], tempx+52, tempy+105+24, 0);
                        // The selection is kept in selectItemIndex_cg, and the highlight frame is
                        // drawn for that index on later passes.
                        if(GameManager.is_pointerPressAndReleased(tempx, tempy, 166, 152))
                        {
                            System.out.println("选择了 "+ bags[i].name);
                            selectItemIndex_cg=i;
                        }
                        if(bags[i].bPass>=1)
                        {
                            menu512_11Image.drawImage(g0,"jiangli_wancheng.png", tempx+20, tempy+35, 0);
                        }
                    }else if(bags[i].bOpen==0)
                    {
                        g0.drawImage(evilGodIconImages[0], tempx+5, tempy+1, 0);
                        g0.setColor(0xfffff0);
                        g0.drawString("??????",tempx+20,tempy+105,0);
                    }
                    if(selectItemIndex_cg==i)
                    {
                        drawHorizonBar_jnmo(g0,menu512_14Image,"ms_shiliandi_1.png",tempx-4-0,tempy-6-0);

                    }

                }

            }
            g0.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            GameManager.cleanGlobalClip(g0);
        }
    }


    public void drawTriangle(Graphics g, int x, int y, boolean flag) {
        // The icon image holds two halves side by side. flag chooses the left half, and otherwise
        // the right half is used.
        menu512_2Image.drawRegion(g, "tubiaoyou.png"
                , flag ? 0 : menu512_2Image.getData("tubiaoyou.png").getWidth()/2, 0, menu512_2Image.getData("tubiaoyou.png").getWidth()/2
                , menu512_2Image.getData("tubiaoyou.png").getHeight(),
                 0, x, y, 0);

    }

    public void drawHolyButton(Graphics g, mImage image,String imgName, String title, int x,
                               int y, boolean canTouch) {
        if (canTouch)
            image.drawRegion(g, imgName, 0, 0, image.getData(imgName).getWidth()/2, image.getData(imgName).getHeight(), 0, x, y, 0);
        else
        {
            image.drawRegion(g, imgName, 0, 0, image
                            .getData(imgName).getWidth()/2,
                    image.getData(imgName).getHeight(), 0, x, y, 0);
        }
        g.drawString(title, x, y, 0);

    }

    public static void drawHorizonBar_bobo(Graphics g, Image img, int x, int y) {
        int ww = img.getWidth();
        int hh = img.getHeight();

        g.drawRegion(img, 0, 0, ww, hh, 0, x, y, 0);

    }

    public static void drawHorizonBar_bobo1(Graphics g, Image img, int x, int y) {
        int ww = img.getWidth();
        int hh = img.getHeight();

        g.drawRegion(img, 0, 0, ww, hh, 0, x, y, 0);
        // The right half is the same image mirrored with transform 2 (horizontal mirror). It is
        // placed at x+ww-1 so the two halves share one column and leave no seam.
        g.drawRegion(img, 0, 0, ww, hh, 2, x + ww - 1, y, 0);

    }

    public static void drawHorizonBar_jnmo(Graphics g, mImage img, String name, int x, int y) {
        int ww = img.getData(name).getWidth();
        int hh = img.getData(name).getHeight();

        img.drawRegion(g, name, 0, 0, ww, hh, 0, x, y, 0);
        // The bar is drawn symmetrically from a single half-image, mirrored and overlapped by one
        // pixel.
        img.drawRegion(g, name, 0, 0, ww, hh, 2, x + ww - 1, y, 0);

    }



}
