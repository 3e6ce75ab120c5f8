package com.l9.game;
import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.StringInput;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    static Image add_k480;
    static Image add_kbottom;
    static Image add_ktop;
    static Image add_xxt;
    public static GameManager main = null;
    public static Image[] menuImg = new Image[250];

    public static byte menuTempState;
    public static byte menuTempState2;
    public static int menuTempStateTick;
    public static byte n_nInGameMenuMainTick;

    public boolean showRankDetail;
    public int jl_jihuoma_index;
    public mImage menu512Image;
    public mImage menu512_9Image;
    public mImage menu512_13Image;
    public mImage menu512_14Image;

    /** 清空图层 */
    public void cls(Graphics g) {
        // Loads one image per call and draws nothing until all four are loaded, so the first few
        // frames after entry show no background. A load that throws leaves its field null and is
        // retried on the next frame, so a missing resource keeps this branch from ever drawing.
        if (add_k480 == null) {
            try {
                add_k480 = Image.createImage("/menu/addui/k480.png");
            } catch (Exception e) {
            }
        } else if (add_ktop == null) {
            try {
                add_ktop = Image.createImage("/menu/addui/ktop.png");
            } catch (Exception e) {
            }
        } else if (add_kbottom == null) {
            try {
                add_kbottom = Image.createImage("/menu/addui/kbottom.png");
            } catch (Exception e) {
            }
        } else if (add_xxt == null) {
            try {
                add_xxt = Image.createImage("/menu/addui/xinxitiao.png");
            } catch (Exception e) {
            }
        } else {
            // Reached only once all four images are non-null; the clip is widened first so the
            // full-screen fill is not cut off by a clip left over from earlier drawing.
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
            g.setColor(0x3B3B3B);
            g.fillRect(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            paintMenuDiBu(g, add_k480, add_ktop, add_kbottom, add_xxt);
        }
    }

    /* 半透明的空白cls */
    public void alpcls(Graphics g, int x, int y, int w, int h) {
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        // The top byte is alpha, but it only takes effect where Graphics honours alpha in
        // setColor; otherwise the area is filled with plain black.
        g.setColor(0x77000000);
        g.fillRect(x, y, w, h);
    }

    // 社交 排行榜左list
    public static UiListFrame tempListFrame;
    // 社交 排行榜 详细list
    public static UiListFrame shejiaoListFrame;

    //通用的 list
    public static UiBasicFrame common_ListFrame;

    /**
     * Opens the rank screen. Both list frames and the common list must already exist, because each
     * is reset here without a null check.
     */
    public void initMenuIconRank() {
        tempListFrame.reset();
        shejiaoListFrame.reset();

        // The value 10 starts the slide-in: paint passes 10 - tick as the step, so it goes from 0
        // to 10 as update counts the tick down.
        n_nInGameMenuMainTick = 10;
        SHEJIAO_PAIHANG_LEFT = true;
        SHEJIAO_PAIHANG_RIGHT = false;
        showRankDetail = false;
        menuTempState = 3;
        menuTempState2 = 0;
        // A new label component is created each time the screen is opened; any previous one is
        // simply replaced.
        main.rankCompent = new LabelCompent(30, 10, menu512Image, "biaotianbtn.png", menu512_9Image, "ph_btzi.png",
                7, 7);
        main.rankCompent.setOffW(105);
        main.rankCompent.setWORD_NUM(7);
        main.rankCompent.setListener(rankLabelListener);
        main.rankCompent.setIndex(0);


        common_ListFrame.reset();

        //排行榜列表
        ByteBuffer msg = GameManager.createMessage(150);
        // Message 150 carries no payload. The wait dialog is shown at the same time so input is
        // held until the reply arrives.
        GameManager.client.sendIndexAdd(msg);
        GameManager.showWaitDialog();
        System.out.println("申请排行榜");
    }

    public void paintMenuIconRankNew(Graphics g) {
        cls(g);
        int tmpW = 624;
        int tmpH = 390;
        // Centres the panel. Subtraction binds tighter than >>, so this is (width - 624) / 2; on
        // an 800-wide screen that gives 88.
        int tmpX = Consts.SCREEN_WIDTH - tmpW >> 1;
        int tmpY = (Consts.SCREEN_HEIGHT - tmpH >> 1) - 15;
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        //排行榜列表
        if (showRankDetail) {
            // While the detail popup is open, pointer presses are limited to a 192x192 area
            // centred 64 px around the detail anchor.
            L9Device.setCanResponsePointerPress(false, common_ListFrame.getDetail_x() - 64, common_ListFrame.getDetail_y() - 64, 192, 192);
        }

        // Any press and release anywhere on screen closes the detail popup; the release is checked
        // before drawing, so the popup disappears on the same frame.
        if (showRankDetail && GameManager.is_pointerPressAndReleased(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT)) {
            showRankDetail = false;
        }

        if (main.rankCompent != null) {
            main.rankCompent.draw(g);
        }
        drawHorizonBar_jnmo(g, menu512_14Image, "dabaikuang.png", 45, 67, 706);

        if (menuTempState == 3) {
            if (common_ListFrame.isRankNull()) {
                g.setColor(0xffffff);
                drawStrCenterFont2(g, "没有信息", 0, L9Consts.SCREEN_HEIGHT / 2, L9Consts.SCREEN_WIDTH, 0xffffff);
            } else {
                // Pointer input is enabled again only when there are entries to draw; with an
                // empty list the earlier restriction stays in place.
                L9Device.setCanResponsePointerPress(true);
                common_ListFrame.paintIconRankList(g, 45 + 8, common_ListFrame.getRmblistY_init(), 688);
            }
            if (showRankDetail) {
                drawsubMyRank(g, common_ListFrame.getDetail_x(), common_ListFrame.getDetail_y());
            }

            // The three offsets add 66 to Y and 8 to X, giving the inner area below the title
            // strip. The order does not matter because nothing is drawn in between.
            tmpY = tmpY + 16;
            tmpX = tmpX + 8;
            tmpY = tmpY + 50;
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);


            //黑色底框
            drawHorizonBar_jnmo(g, menu512_13Image, "ph_dakuangxinxidi_1.png", tmpX - 45, tmpY + 300);

            // Only ranks 1 to 20 are shown as numbers; 0 is taken to mean not ranked, and so is
            // anything above 20.
            if (my_paiming <= 20 && my_paiming != 0) {
                L9GameUtil.drawMyString(g, "我的当前排名: " + my_paiming, tmpX + 220, tmpY + 300, 20, 0, 0xffffff, 0);
            } else {
                L9GameUtil.drawMyString(g, "我的当前排名: 未上榜", tmpX + 220, tmpY + 300, 20, 0, 0xffffff, 0);
            }

            //返回按钮
            int drawx = 20;
            int drawy = L9Consts.SCREEN_HEIGHT - (menu512Image.getData("biaotidi.png").getHeight());
            drawMenuBottom(g, drawx, drawy);
            drawDialog(g);
        }
    }

    public void paintMenuIconRank(Graphics g) {
        // 排行榜
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int tmpW = 624;
        int tmpH = 390;
        int tmpX = Consts.SCREEN_WIDTH - tmpW >> 1;
        int tmpY = (Consts.SCREEN_HEIGHT - tmpH >> 1) - 15;
        //增加移动特效
        int toX = tmpX;
        // Slides the panel in from the right edge. The step 10 - tick goes from 0 to 10 as update
        // counts the tick down, and the panel rests at toX when it reaches 10.
        tmpX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, toX, 10 - n_nInGameMenuMainTick);

        int rankleftID = Menu.drawMenuTitleFrameWord(g, menuImg[54], tmpX, tmpY, tmpW, tmpH,
                "排行榜");
        // A return value of 1 from the title frame is treated as its close button being pressed.
        if (rankleftID == 1) {
            closeMenu();
        }

        int leftindex = tempListFrame.getUIFrameSelectIdx();

        if (menuTempState == 3) {
            tmpY = tmpY + 16;
            tmpX = tmpX + 8;


            tmpY = tmpY + 50;

            Menu.drawbg(g, menuImg[133], tmpX + 5, tmpY - 20, 600, 310);// 背景

            Menu.drawbg(g, menuImg[133], tmpX + 10, tmpY - 10, 125, 210);

            // Stops drawing the rest of the panel until the left list has data. The current-rank
            // text and dialog are not drawn in the meantime.
            if (!tempListFrame.initFinish()) {
                return;
            }

            if (tempListFrame.isNullList()) {//为空
                g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
                g.setColor(0xFFFFFF);
                g.drawString("暂无排行榜", tmpX + 312, tmpY + 195 - L9GameUtil.FONT_HEIGHT, 17);
            } else {
                tempListFrame.paintUIFrameSheJiaoRank(g, tmpX + 12, tmpY - 10, 130, 300, true);
            }
            g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

            //当前排名
            if (my_paiming <= 20 && my_paiming != 0) {
                L9GameUtil.drawMyString(g, "我的排名: " + my_paiming, tmpX + 460, tmpY + 290, 20, 0, 0xffff00, 0);
            } else {
                L9GameUtil.drawMyString(g, "我的排名: 未上榜", tmpX + 470, tmpY + 290, 20, 0, 0xffff00, 0);
            }

            //表单详情
            if (SHEJIAO_PAIHANG_RIGHT) {

                // The right panel resets Y to the panel top and starts its own slide-in from a
                // third of the screen, so its position no longer follows the left list's offsets.
                tmpY = (Consts.SCREEN_HEIGHT - tmpH >> 1) - 15;
                int tagX = Consts.SCREEN_WIDTH / 3 + tmpX + 60;
                tmpX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, tagX, 10 - n_nInGameMenuMainTick) - 12;

                // 排行榜右逻辑
                g.setColor(0xffffff);
                String nameString = "";// 名字
                String valueString = "";// 值
                String valueString2 = "";// 值
                // The column headings depend on the selected left index. Index 3 has three guild
                // headings, and any index not listed keeps empty strings.
                switch (leftindex) {
                    case 0:// 战力
                        nameString = "名字";
                        valueString = "职业";
                        valueString2 = "等级";
                        break;
                    case 1:// 金钱
                        nameString = "名字";
                        valueString = "职业";
                        valueString2 = "银币";
                        break;
                    case 2:// 经验
                        nameString = "名字";
                        valueString = "职业";
                        valueString2 = "等级";
                        break;
                    case 3:// 公会

                        nameString = "公会名字";
                        valueString = "会长名";
                        valueString2 = "公会等级";
                        break;
                    case 4:// 勋章
                        nameString = "名字";
                        valueString = "职业";
                        valueString2 = "积分";
                        break;
                    case 5://荣耀
                        nameString = "名字";
                        valueString = "职业";
                        valueString2 = "荣誉值";
                        break;
                }
                g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

                //第一个框 最高框
                Menu.drawbg(g, menuImg[133], tmpX - 165, tmpY + 55, 445, 285);
                paintTopLableBgNew(g, menuImg[187], tmpX - 162, tmpY + 55, 440);
                //间隔
                int space = 80;
                //各列坐标
                int x1 = tmpX - 130;
                int x2 = x1 + space;
                int x3 = x2 + space;
                int x4 = x3 + space;
                // //列的文字 纵坐标
                int col_word_y = 3;
                g.setColor(0xffffff);
                //排名
                g.drawString("排名", x1, tmpY + 55 + col_word_y, 0);
                g.drawImage(menuImg[148], x1 + 50, tmpY + 55, 20);
                //名字
                if (leftindex == 3) {
                    g.drawString(nameString, x2, tmpY + 55 + col_word_y, 0);
                } else {
                    g.drawString(nameString, x2 + 20, tmpY + 55 + col_word_y, 0);
                }
                if (leftindex == 3) {
                    g.drawImage(menuImg[148], x2 + 95, tmpY + 55, 20);
                } else {
                    g.drawImage(menuImg[148], x2 + 110, tmpY + 55, 20);
                }
                //职业
                if (leftindex == 3) {
                    g.drawString(valueString, x3 + 20, tmpY + 55 + col_word_y, 0);
                } else {
                    g.drawString(valueString, x3 + 50, tmpY + 55 + col_word_y, 0);
                }
                if (leftindex == 3) {
                    g.drawImage(menuImg[148], x3 + 80, tmpY + 55, 20);
                } else {
                    g.drawImage(menuImg[148], x3 + 100, tmpY + 55, 20);
                }
                //等级
                if (leftindex == 3) {
                    g.drawString(valueString2, x4 + 20, tmpY + 55 + col_word_y, 0);
                } else {
                    g.drawString(valueString2, x4 + 40, tmpY + 55 + col_word_y, 0);
                }

                tmpY = tmpY + 30;
                tmpH = 270;
                // 270 / 25 = 10 rows of 25 px; i is computed here but not read again in this
                // method.
                int listsize = tmpH / 25;
                int i = listsize * 25;
                //列表
                tmpY = tmpY + 60;
                // Drawing stops here until the detail list has data; the dialog below is skipped
                // too.
                if (!shejiaoListFrame.initFinish()) {
                    System.out.println("222222");
                    return;
                }
                if (shejiaoListFrame.isNullList()) {
                    g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
                    g.setColor(0xffffff);
                    drawStrCenter(g, "无排行详细信息", tmpX - 160, tmpY + 120, 440, 0xffffff);
                } else {
                    shejiaoListFrame.paintUIFrameSheJiaoRank2(g, tmpX - 160, tmpY, 444, 260, true);

                }
            }
            drawDialog(g);
        }
    }

    public void closeMenuIconRank() {
        my_paiming = 0;
        SHEJIAO_PAIHANG_LEFT = false;
        if (SHEJIAO_PAIHANG_RIGHT) {
            SHEJIAO_PAIHANG_RIGHT = false;
        }
        tempListFrame.reset();
        menuTempStateTick = 0;
    }

    public void updateMenuIconRank() {
        //返回的延时
        if (menuTempStateTick > 0) {
            menuTempStateTick--;
        }
        if (menuTempState == 3) {
            //返回的延时
            if (n_nInGameMenuMainTick > 0) {
                n_nInGameMenuMainTick--;
            }

            if (menuTempState2 == 0) {

                // These touch rectangles are created every frame. The first covers the left type
                // list and the second the right detail list.
                mRect[] rank_touch = new mRect[]{
                        new mRect(33, 55, 140, 400),
                        new mRect(190, 53, 570, 406),
                };

                // A release on either rectangle moves focus to that side. The left rectangle is
                // checked first, so it wins wherever the two overlap.
                if (L9Device.is_pointerReleased(rank_touch[0].getX(), rank_touch[0].getY(), rank_touch[0].getW(), rank_touch[0].getH())) {
                    SHEJIAO_PAIHANG_LEFT = true;
                    SHEJIAO_PAIHANG_RIGHT = false;
                } else if (L9Device.is_pointerReleased(rank_touch[1].getX(), rank_touch[1].getY(), rank_touch[1].getW(), rank_touch[1].getH())) {
                    SHEJIAO_PAIHANG_LEFT = false;
                    SHEJIAO_PAIHANG_RIGHT = true;
                }
                if (SHEJIAO_PAIHANG_LEFT) {
                    tempListFrame.updateUIFrame();
                    if (GameManager.is_keyCommandOk()) {
                        int select = tempListFrame.getUIFrameSelectIdx();
                        // Both checks reject only negative indices. The index is used directly to
                        // read rankTypeListId, so it must be smaller than that array's length.
                        if (!(select < 0) && select != -1) {
                            System.out.println("============="+select);
                            ByteBuffer msg = GameManager.createMessage(151);
                            msg.writeByte(GameManager.rankTypeListId[select]);
                            GameManager.client.sendIndexAdd(msg);
                            GameManager.showWaitDialog();
                            // The chosen type is saved so that a later confirm on the right list
                            // knows which request to send for each row.
                            GameManager.rankTypeListSelect = select;
                            SHEJIAO_PAIHANG_RIGHT = true;
                            SHEJIAO_PAIHANG_LEFT = false;
                            System.out.println("请求具体的排行榜");
                        }
                    }
                } else if (SHEJIAO_PAIHANG_RIGHT) {
                    shejiaoListFrame.updateUIFrame();
                    if (GameManager.is_keyCommandOk()) {

                        // Type 0 sends message 111 and types 1 to 5 send message 10, each with the
                        // row's user id. Any other type ignores the confirm.
                        if (GameManager.rankTypeListSelect == 0) {
                            //公会排行榜详情
                            int buttonID = shejiaoListFrame.getButtonId();
                            System.out.println("社交--公会排行 按钮ID ==============" + buttonID);
                            // -1 means no row button is hit. Any other value indexes rankListUid
                            // directly, so it must be within that array.
                            if (buttonID != -1) {
                                ByteBuffer msg = GameManager.createMessage(111);
                                msg.writeInt(GameManager.rankListUid[buttonID]);//用户的id
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                            }
                        } else if (GameManager.rankTypeListSelect == 1 ||
                                GameManager.rankTypeListSelect == 2 ||
                                GameManager.rankTypeListSelect == 3 ||
                                GameManager.rankTypeListSelect == 4 ||
                                GameManager.rankTypeListSelect == 5) {
                            int buttonID = shejiaoListFrame.getButtonId();
                            System.out.println("社交--财富排行 按钮ID ==============" + buttonID);
                            if (buttonID != -1) {
                                ByteBuffer msg = GameManager.createMessage(10);
                                msg.writeInt(GameManager.rankListUid[buttonID]);//用户的id
                                GameManager.client.sendIndexAdd(msg);
                                GameManager.showWaitDialog();
                            }
                        }
                    }
                }
            }

        }
    }

    public void initMenuDayliyTask() {
        n_nInGameMenuMainTick = 10;
    }

    public void closeMenuDayliyTask() {
    }

    public void paintMenuDayliyTask(Graphics g) {
        // 每日任务
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int tmpW = 624;
        int tmpH = 390;
        int tmpX = 86;
        int tmpY = (Consts.SCREEN_HEIGHT - tmpH >> 1) - 15;
        //增加移动特效
        int toX = tmpX;
        tmpX = L9GameUtil.getMoveDrawOffset(Consts.SCREEN_WIDTH, toX, 10 - n_nInGameMenuMainTick);
        if (drawMenuTitleFrameWord(g, menuImg[54], tmpX, tmpY, tmpW, tmpH,
                "日常任务") == 1) {
            closeMenu();
        }
        Menu.drawbg(g, menuImg[133], tmpX + 10, tmpY + 40, 604, 330);// 背景
    }

    public void updateMenuDayliyTask() {
        //返回的延时
        if (n_nInGameMenuMainTick > 0) {
            n_nInGameMenuMainTick--;
        }
    }

    public static int my_paiming;

    private static boolean SHEJIAO_PAIHANG_LEFT;
    private static boolean SHEJIAO_PAIHANG_RIGHT;

    //领取时候的选择物品的 列表id
    public int slect_wupin_index;
    //领取时候的选择物品的 数据索引
    public int slect_wupin_suoyin;

    public static StringInput s_rewardCodeInput;

    public void initMenuJiangLi() {
        n_nInGameMenuMainTick = 10;
        // -1 marks that no reward item is selected yet.
        slect_wupin_index = -1;
        slect_wupin_suoyin = -1;

        System.out.println("Menu.initMenuJiangLi()-------------------------------------------------");
        // The old label component is reset before it is replaced, so its state does not carry over
        // to the new one.
        if (main.lCompent != null) {
            main.lCompent.reset();
        }
        main.lCompent = new LabelCompent(30, 10, menu512Image, "biaotianbtn.png", menu512_9Image, "jl_btzi.png",
                4, 4);
        main.lCompent.setWORD_NUM(4);
        main.lCompent.setListener(jiangliLabelListener);

        common_ListFrame.reset();

        // Message 202 is sent with the byte 2 as its only payload, and the wait dialog holds input
        // until the reply arrives.
        ByteBuffer msg = GameManager.createMessage(202);
        msg.writeByte(2);
        GameManager.client.sendIndexAdd(msg);
        GameManager.showWaitDialog();
    }

    private LabelListener rankLabelListener;
    private LabelListener jiangliLabelListener;

    public void updateMenuJiangLi() {
        //返回的延时
        if (n_nInGameMenuMainTick > 0) {
            n_nInGameMenuMainTick--;
        }
    }

    public void closeMenuJiangLi() {
        jl_jihuoma_index = 0;
        // s_rewardCodeInput must be set before the reward menu is closed, because it is reset here
        // with no null check.
        s_rewardCodeInput.reset();
    }
}
