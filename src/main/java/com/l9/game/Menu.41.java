package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    /// <summary>
    /// 技能界面
    /// </summary>
    static Image add_jnjt, add_szb1;
    public static Image skillan;
    public static Image skillfang;
    public static short XUNLIANPRICE;
    public static byte XUNLIANWEI, MaxXUNLIANWEI;
    public static Menu thisobj = null;
    public static int temp_cdl_x = 0;
    public static int temp_cdl_y = 0;
    int skillselect_x, skillselect_y;// 选中技能所在的格子坐标
    public int skillIdSelect;
    int[][] martix2, martix, martix1;
    public static boolean bShowShortCut;
    public static GameManager main = null;
    public mImage menu512Image;
    public mImage menu512_2Image;
    public mImage menu512_8Image;

    public static void drawHorizonTalk(Graphics g, mImage imgTop, String strTop,
    		int widthTop, mImage imgTrim, String strTrim, int heightY,
    		mImage imgBottom, String strBottom, int x, int y) {
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

        // imgTop_width is read but never used. The top edge is stretched to widthTop by drawing
        // the left half, then a mirrored copy (transform 2) that starts one pixel left of the
        // midpoint, so an odd widthTop leaves no gap.
        int imgTop_width = imgTop.getData(strTop).getWidth();
        int imgTop_height = imgTop.getData(strTop).getHeight();

        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2, imgTop_height, 0, x, y, 0);
        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2 + 1, imgTop_height, 2, widthTop / 2 + x - 1, y, 0);


        int imgTrim_width = imgTrim.getData(strTrim).getWidth();
        int imgTrim_height = imgTrim.getData(strTrim).getHeight();
        //高度
        int hTrim = heightY - 50;

        // When hTrim lies strictly between one and two trim heights, each side is built from two
        // pieces. A second, flipped piece of height hTrim / 2 + 1 overlaps the first by one pixel
        // at the midpoint. Outside that range, only one trim image is drawn per side.
        if (hTrim > imgTrim_height && hTrim < imgTrim_height * 2)//如果高度正好能放下两个边
        {
            //中间线为两段
            imgTrim.drawImage(g, strTrim, x + 3, y + imgTop_height, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, hTrim / 2 + 1,
            		1, x + 3, y + imgTop_height + hTrim / 2 - 1, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, imgTrim_height, 2,
                    x + widthTop - 9, y + imgTop_height, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, hTrim / 2 + 1,
            		3, x + widthTop - 9, y + imgTop_height + hTrim / 2 - 1, 0);
        } else//中间线为一段
        {
            imgTrim.drawImage(g, strTrim, x + 3, y + imgTop_height, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, imgTrim_height, 2,
                    x + widthTop - 9, y + imgTop_height, 0);
        }
        // The bottom edge reuses the top image flipped vertically (transforms 1 and 3), placed
        // right below the trim at y + imgTop_height + hTrim.
        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2, imgTop_height, 1, x, y + imgTop_height + hTrim, 0);
        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2 + 1, imgTop_height, 3, widthTop / 2 + x - 1, y + imgTop_height + hTrim, 0);

        int imgBottom_width = imgBottom.getData(strBottom).getWidth();
        int imgBottom_height = imgBottom.getData(strBottom).getHeight();
        // The title image is centred on the dialog's horizontal midpoint and raised so that only
        // its lowest 6 pixels overlap the top edge.
        imgBottom.drawRegion(g, strBottom, 0, 0, imgBottom_width, imgBottom_height, 0, widthTop / 2 + x - imgBottom_width / 2, y - imgBottom_height + 6, 0);
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
    }

    //绘制对话框
    public static void drawHorizonDialog(Graphics g, mImage imgTop, String strTop, int widthTop, mImage imgTrim, String strTrim, int heightY, mImage imgBottom, String strBottom, int x, int y)
    {
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

        int imgTop_width = imgTop.getData(strTop).getWidth();
        int imgTop_height = imgTop.getData(strTop).getHeight();

        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2, imgTop_height, 0, x, y, 0);
        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2 + 1, imgTop_height, 2, widthTop / 2 + x - 1, y, 0);


        //高度
        int hTrim = heightY - 50;
        int imgTrim_width = imgTrim.getData(strTrim).getWidth();
        int imgTrim_height = imgTrim.getData(strTrim).getHeight();

        if (hTrim > imgTrim_height && hTrim < imgTrim_height * 2)//如果高度正好能放下两个边
        {
            //中间线为两段
            imgTrim.drawImage(g, strTrim, x + 3, y + imgTop_height, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, hTrim / 2 + 1, 1, x + 3, y + imgTop_height + hTrim / 2 - 1, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, imgTrim_height, 2, x + widthTop - 9, y + imgTop_height, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, hTrim / 2 + 1, 3, x + widthTop - 9, y + imgTop_height + hTrim / 2 - 1, 0);
        }
        else //中间线用长边框图截取
        {
            // Both branches draw the same long border strip cut to hTrim pixels. This needs
            // thisobj to have been set, and hTrim must not exceed the strip's height.
            if (hTrim >= imgTrim_height * 2) {
                thisobj.menu512_17Image.drawRegion(g, "ck_bian2_400.png",0, 0, thisobj.menu512_17Image.getData("ck_bian2_400.png").getWidth(), hTrim, 0, x + 3, y + imgTop_height, 0);
                thisobj.menu512_17Image.drawRegion(g, "ck_bian2_400.png",0, 0, thisobj.menu512_17Image.getData("ck_bian2_400.png").getWidth(), hTrim, 2, x + widthTop - 9, y + imgTop_height, 0);
            } else
            {
                thisobj.menu512_17Image.drawRegion(g, "ck_bian2_400.png",0, 0, thisobj.menu512_17Image.getData("ck_bian2_400.png").getWidth(), hTrim, 0, x + 3, y + imgTop_height, 0);
                thisobj.menu512_17Image.drawRegion(g, "ck_bian2_400.png",0, 0, thisobj.menu512_17Image.getData("ck_bian2_400.png").getWidth(), hTrim, 2, x + widthTop - 9, y + imgTop_height, 0);
            }
        }

        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2, imgTop_height, 1, x, y + imgTop_height + hTrim, 0);
        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2 + 1, imgTop_height, 3, widthTop / 2 + x - 1, y + imgTop_height + hTrim, 0);

        int imgBottom_width = imgBottom.getData(strBottom).getWidth();
        int imgBottom_height = imgBottom.getData(strBottom).getHeight();
        imgBottom.drawRegion(g, strBottom, 0, 0, imgBottom_width, imgBottom_height, 0, widthTop / 2 + x - imgBottom_width / 2, y - imgBottom_height + 6, 0);
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
    }

    public static void drawHorizonTalkNPC(Graphics g, mImage imgTop, String strTop,
    		int widthTop, mImage imgTrim, String strTrim, int heightY,
    		mImage imgBottom, String strBottom, int x, int y) {
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);

        int imgTop_width = imgTop.getData(strTop).getWidth();
        int imgTop_height = imgTop.getData(strTop).getHeight();

        imgTop.drawRegion(g, strTop, 0, 0,
        		widthTop / 2, imgTop_height, 0, x, y, 0);
        imgTop.drawRegion(g, strTop, 0, 0,
        		widthTop / 2 + 1, imgTop_height, 2, widthTop / 2 + x - 1, y, 0);


        int imgTrim_width = imgTrim.getData(strTrim).getWidth();
        int imgTrim_height = imgTrim.getData(strTrim).getHeight();

        // Unlike the other two dialog variants, heightY is used directly as the trim height here,
        // with no 50-pixel deduction.
        if (heightY > imgTrim_height && heightY < imgTrim_height * 2)//如果高度正好能放下两个边
        {
            //中间线为两段
            imgTrim.drawImage(g, strTrim, x + 3, y + imgTop_height, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width,
            		heightY / 2 + 1, 1, x + 3, y + imgTop_height + heightY / 2 - 1, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, imgTrim_height, 2,
                    x + widthTop - 9, y + imgTop_height, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width,
            		heightY / 2 + 1, 3, x + widthTop - 9, y + imgTop_height + heightY / 2 - 1, 0);
        } else//中间线为一段
        {
            imgTrim.drawImage(g, strTrim, x + 3, y + imgTop_height, 0);
            imgTrim.drawRegion(g, strTrim, 0, 0, imgTrim_width, imgTrim_height,
            		2, x + widthTop - 9, y + imgTop_height, 0);
        }
        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2,
        		imgTop_height, 1, x, y + imgTop_height + heightY, 0);
        imgTop.drawRegion(g, strTop, 0, 0, widthTop / 2 + 1,
        		imgTop_height, 3, widthTop / 2 + x - 1, y + imgTop_height + heightY, 0);

        int imgBottom_width = imgBottom.getData(strBottom).getWidth();
        int imgBottom_height = imgBottom.getData(strBottom).getHeight();
        imgBottom.drawRegion(g, strBottom, 0, 0,
        		imgBottom_width, imgBottom_height, 0,
        		widthTop / 2 + x - imgBottom_width / 2, y - imgBottom_height + 6, 0);
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
    }

    //绘制加框
    public void drawHorizonBar_jnmo(Graphics g, mImage imgTrim, String strTrim, int x, int y, int width) {
        int imgTrim_width = imgTrim.getData(strTrim).getWidth();
        int imgTrim_height = imgTrim.getData(strTrim).getHeight();
        imgTrim.drawRegion(g, strTrim, 0, 0, width / 2, imgTrim_height, 0, x, y, 0);
        imgTrim.drawRegion(g, strTrim, 0, 0, width / 2 + 1, imgTrim_height, 2, width / 2 + x - 1, y, 0);
    }

    //绘制加框
    public void drawHorizonBar_jnmo(Graphics g, Image imgTrim, int x, int y, int width) {
        int imgTrim_width = imgTrim.getWidth();
        int imgTrim_height = imgTrim.getHeight();
        g.drawRegion(imgTrim, 0, 0, width / 2, imgTrim_height, 0, x, y, 0);
        g.drawRegion(imgTrim, 0, 0, width / 2 + 1, imgTrim_height, 2, width / 2 + x - 1, y, 0);
    }

    //绘制加框（招用）
    public void drawHorizonBar_ZhaoYong(Graphics g, Image imgTrim, int x, int y, int width) {
        int imgTrim_width = imgTrim.getWidth();
        int imgTrim_height = imgTrim.getHeight();
        // This is the same half-plus-mirror stretch as drawHorizonBar_jnmo, but both halves are
        // also flipped vertically (transforms 1 and 3).
        g.drawRegion(imgTrim, 0, 0, width >> 1, imgTrim_height, 1, x, y, 0);
        g.drawRegion(imgTrim, 0, 0, (width >> 1) + 1, imgTrim_height, 3, (width >> 1) + x - 1, y, 0);
    }

    /// <summary>
    /// 绘制技能信息
    /// </summary>
    public void drawSkillInfo(Graphics g, int x, int y) {
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        g.setFont(L9GameUtil.fontSmall);
        //如果正在训练

        if (Consts.skills[martix[skillselect_x][skillselect_y]].updateTime > 0) {
            // updateTime is a count of seconds, shown as h:m:s; for example 3725 gives 1:2:5, with
            // no zero-padding on minutes or seconds.
            g.drawString("训练倒计时：" + (Consts.skills[martix[skillselect_x][skillselect_y]].updateTime / 3600) + ":"
            		+ (Consts.skills[martix[skillselect_x][skillselect_y]].updateTime % 3600 / 60) + ":"
            		+ (Consts.skills[martix[skillselect_x][skillselect_y]].updateTime % 60),x+ 20, y + 305, 0);
            //每10分钟（不足按10分钟计）花费1钻
            g.drawString("(花费" + ((Consts.skills[martix[skillselect_x][skillselect_y]].updateTime / 600 + ((Consts.skills[martix[skillselect_x][skillselect_y]].updateTime % 600 != 0) ? 1 : 0))) + "钻)",x + 89, y + 337, 0);
            // The diamond cost shown above is updateTime / 600 rounded up, so 601 seconds costs 2
            // and 600 costs 1. The message itself carries only the skill's assortId and id, not a
            // price.
            int iDiamond = drawJnmoButtonforBagSubMenu(g, 13, 296, 382, add_szb1);
            if (iDiamond == 1) {
                // This is a type-16 message with sub-code 2, followed by a byte assortId and a
                // short skill id. It is sent only on the frame where the button reports 1.
                ByteBuffer msg = GameManager.createMessage(16);
                msg.writeByte(2);
                msg.writeByte(Consts.skills[martix[skillselect_x][skillselect_y]].assortId);
                msg.writeShort(Consts.skills[martix[skillselect_x][skillselect_y]].id);
                GameManager.client.sendIndexAdd(msg);
                GameManager.showWaitDialog();
            }
        }

        //绘制技能图标底图
        drawJnmoButton(g, menu512_2Image, "tubiao.png",null, x + 5, y + 5);

        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        if (Consts.skills[martix[skillselect_x][skillselect_y]].level > 0)
        {
            // The icon strip holds 52x52 cells stacked vertically. imageId % 20 picks the row, so
            // ids 3 and 23 map to the same icon at source y 156. Learned skills (level > 0) come
            // from skillfang and unlearned ones from skillan.
            g.drawRegion(skillfang, 0, Consts.skills[martix[skillselect_x][skillselect_y]].imageId % 20 * 52, 52, 52, 0, x + 12, y + 12, 0);
        }
        else
        {
            g.drawRegion(skillan, 0, Consts.skills[martix[skillselect_x][skillselect_y]].imageId % 20 * 52, 52, 52, 0, x + 12, y + 12, 0);
        }
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        GameManager.drawColorString(g, Consts.skills[martix[skillselect_x][skillselect_y]].name + " Lv " + Consts.skills[martix[skillselect_x][skillselect_y]].level, x + 70, y + 10, 20, true);
        GameManager.drawColorString(g, "消耗MP  " + Consts.skills[martix[skillselect_x][skillselect_y]].spExpend, x + 70, y + 35, 20, true);
        //训练消耗信息
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        g.setColor(247, 147, 28);
        g.drawString("训练消耗", 285, 118, 0);
        // The gold and honour costs are drawn at fixed screen coordinates, not relative to x and
        // y.
        g.drawString("金币: " + Consts.skills[martix[skillselect_x][skillselect_y]].updateDummy
        		+ "    荣誉: " + Consts.skills[martix[skillselect_x][skillselect_y]].skillPoint, 285, 143, 0);

        g.drawLine(285, 116, 514, 117);
        g.drawLine(285, 166, 514, 167);
        //绘制描述
        drawStringRowsAutoFlip(g, x + 10, y + 72 + 50, 206, 350, 0);
    }
    /// <summary>
    /// 绘制技能顶部
    /// </summary>

    public void drawSkillTop(Graphics g, int x, int y) {
        int ofx = 6;
        int oofy = 6;
        // Each icon column is gw plus half the arrow image's width apart. This leaves room for the
        // arrow drawn between neighbouring icons.
        int offset_x = menu512_2Image.getData("tubiaoyou.png").getWidth() / 2;
        int gw = 64, gh = 64;

        //遍历所有技能
        int h = 120;
        for (int i = 0; i < martix.length; i++) {
            for (int j = 0; j < martix[i].length; j++) {
                //如果技能索引有效
                if (martix[i][j] > -1)
                {
                    // Row spacing depends on the cell: row 1, columns 0 and 1, use 65 pixels, and
                    // every other cell uses 130. Because the y position is i * h, cells in the
                    // same row can sit at different heights.
                    if (i == 1 && (j == 0 || j == 1)) {
                        h = 65;
                    }
                    else
                        h = 130;
                    // The button is drawn and checked for a tap in the same call. The returned 1
                    // means the icon was pressed this frame.
                    int iID = drawJnmoButton(g, menu512_2Image, "tubiao.png",null, x + (gw + offset_x) * j, y + i * h);
                    //绘制已点亮或未点亮
                    if (Consts.skills[martix[i][j]].level > 0)
                    {
                        g.drawRegion(skillfang, 0, Consts.skills[martix[i][j]].imageId % 20 * 52, 52, 52, 0, (gw + offset_x) * j + x + ofx, i * h + y + oofy, 0);
                    }
                    else
                    {
                        g.drawRegion(skillan, 0, Consts.skills[martix[i][j]].imageId % 20 * 52, 52, 52, 0, (gw + offset_x) * j + x + ofx, i * h + y + oofy, 0);
                    }
                    //训练中的技能显示训练标记
                    if (Consts.skills[martix[i][j]].updateTime > 0)
                    {
                        menu512_8Image.drawImage(g, "jinengxunlian.png", (gw + offset_x) * j + x + 40, i * h + y + 5, 0);
                    }
                    //判断是否点中技能图标
                    if (iID == 1 && !bShowShortCut) {
                        //显示一个技能功能菜单
                        System.out.println("弹出菜单");
                        skillselect_x = i;
                        skillselect_y = j;
                        temp_cdl_y = i * h + y;
                        // Setting temp_cdl_x to a positive value is what opens the skill submenu
                        // in paintMenuSkill_jnmo. An icon drawn at x = 0 would therefore never
                        // open it.
                        temp_cdl_x = (gw + offset_x) * j + x;
                        skillIdSelect = Consts.skills[martix[i][j]].imageId%20;
                        // This overwrites the imageId-based value on the line above. What finally
                        // ends up in skillIdSelect is the index into Consts.skills.
                        skillIdSelect = martix[i][j];
                        //技能描述
                        initStringRowsAutoFlip(Consts.skills[martix[i][j]].describe, 206);
                        if (GameManager.showGuide) {
                            if (GameManager.missionYinDao.type == 7)//技能指导
                            {
                                // The guide step is advanced only while it stays below MaxGuide.
                                if (GameManager.missionYinDao.guideIndex + 1 < GameManager.missionYinDao.MaxGuide)
                                    GameManager.missionYinDao.guideIndex++;
                                else
                                    System.out.println("EEERRRRRROOOO");
                            }
                        }
                    }
                }
                //绘制上下级关系
                if (martix1[i][j] != -1) {
                    //如果等级已达到要求
                    if (Consts.skills[martix[i][j]].level >= martix2[i][j])
                    {

                        // The arrow is centred vertically on the 64-pixel icon. Since + binds
                        // tighter than >>, the expression is (gh - arrowHeight) >> 1 added to the
                        // row's y.
                        drawTriangle(g, (gw + offset_x) * j + x + gw, i * h + y + (gh - menu512_2Image.getData("tubiaoyou.png").getHeight() >> 1), true);

                    } else//如果等级未达到要求
                    {

                        drawTriangle(g, (gw + offset_x) * j + x + gw, i * h + y + (gh - menu512_2Image.getData("tubiaoyou.png").getHeight() >> 1), false);
                    }
                }
                int ex = 240, ey = 225, ey2 = 112;
                //按1号技能的等级选取图片的左半或右半
               if (Consts.skills[1].level< 5) {
                    g.drawRegion(add_jnjt, add_jnjt.getWidth() / 2, 0, add_jnjt.getWidth() / 2, add_jnjt.getHeight(), 0, ex, ey, 0);
                    g.drawRegion(add_jnjt, add_jnjt.getWidth() / 2, 0, add_jnjt.getWidth() / 2, add_jnjt.getHeight(), 1, ex, ey2, 0);
                } else {
                    g.drawRegion(add_jnjt, 0, 0, add_jnjt.getWidth() / 2, add_jnjt.getHeight(), 0, ex, ey, 0);
                    g.drawRegion(add_jnjt, 0, 0, add_jnjt.getWidth() / 2, add_jnjt.getHeight(), 1, ex, ey2, 0);
                }
                //绘制光标
                if (skillselect_x == i && skillselect_y == j)
                {
                    drawGuangBiao_skill2(g, (gw + offset_x) * j + x + ofx - 5, i * h + y + oofy - 4);
                }
            }
        }
    }

    public boolean bPressedInSubMenu(int x, int y) {
        boolean ret = false;
        // This returns true for presses on the 64x192 columns to the left and right of (x, y), and
        // also when no press falls anywhere on screen.
        if (GameManager.is_pointerPressed(x - 64, y - 64, 64, 192) || GameManager.is_pointerPressed(x + 64, y - 64, 64, 192))
        {
            ret = true;
        }
        else if (!GameManager.is_pointerPressed(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT))
            ret = true;
        return ret;
    }

    public boolean bPressedInSubMenu2(int x, int y) {
        boolean ret = false;

        // This checks a 286x385 panel centred vertically and starting 18 pixels left of x. As
        // above, no press at all also returns true.
        if (GameManager.is_pointerPressed(x - 18, (Consts.SCREEN_HEIGHT - 385)>>1, 286, 385)) {
            ret = true;
        } else if (!GameManager.is_pointerPressed(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT)) {

            ret = true;
        }
        return ret;
    }
    /// <summary>
    /// 技能界面
    /// </summary>
    public void paintMenuSkill_jnmo(Graphics g, int x, int y, int w, int h)
    {
        int ofx = 102,oofy=90,ofy=250;
        // The shortcut panel is anchored at the screen centre.
        int thisoffx = Consts.SCREEN_WIDTH/2,thisoffy = Consts.SCREEN_HEIGHT/2;

        if (bShowShortCut)
        {
            if (GameManager.showGuide) {
                if (GameManager.missionYinDao.type == 7)//技能指导
                {
                    GameManager.setCanResponsePointerPress(true,
                    		main.getMissionRect(GameManager.missionYinDao).getX(),
                    		main.getMissionRect(GameManager.missionYinDao).getY(),
                    		main.getMissionRect(GameManager.missionYinDao).getW(),
                    		main.getMissionRect(GameManager.missionYinDao).getH());
                }
            }
        }
        // temp_cdl_x > 0 means the skill submenu is open. A press-and-release outside its centred
        // 250x385 box, but on screen, closes it by setting -1. Input is then restricted to that
        // box, so the grid underneath ignores taps.
        if (temp_cdl_x > 0) {
            if (!GameManager.is_pointerPressAndReleased((Consts.SCREEN_WIDTH - 250) >> 1, (Consts.SCREEN_HEIGHT - 385) >> 1,
            		250, 385)) {
                if (GameManager.is_pointerPressAndReleased(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT))
                    temp_cdl_x = -1;
            }
            GameManager.setCanResponsePointerPress(false,
            		(Consts.SCREEN_WIDTH - 250) >> 1,
            		(Consts.SCREEN_HEIGHT - 385) >> 1,
            		250, 385);
        }
        if (bShowShortCut)
        {
            // The panel closes as soon as bPressedInShortCut reports false.
            if (!bPressedInShortCut(g, thisoffx, thisoffy))
            {
                bShowShortCut = false;
            }
        }
        // The grid is drawn after the input restrictions above, so taps on icons obey them this
        // frame.
        drawSkillTop(g, ofx, oofy);
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        g.setColor(0xffffff);

        g.drawString("我的荣誉:"+GameManager.m_nSkillPoint, 220, 401, 0);
        g.drawString("训练位: " + XUNLIANWEI + "/" + MaxXUNLIANWEI, 380, 401, 0);
        g.drawString("新增训练位"+XUNLIANPRICE+"钻", 520, 401, 0);

        {
            int iID = menu512Image.drawJnmoButton(g, "jia.png", "", 710, ofy + 145, true, 2);
            if (iID == 1) {
                // This is a type-16 message with sub-code 3 and zeroed assort and id fields. It
                // asks to add a training slot, whose price is shown as XUNLIANPRICE.
                ByteBuffer msg = GameManager.createMessage(16);
                msg.writeByte(3);
                msg.writeByte((byte)0); 
                msg.writeShort((short)0);
                GameManager.client.sendIndexAdd(msg);
                GameManager.showWaitDialog();
            }
        }
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        if (bShowShortCut) {
            drawShortCutforSkill(g, thisoffx, thisoffy);
        }
        // Pointer response is enabled again before the submenu draws, so its own buttons can be
        // pressed. During the skill guide (type 7), it is limited to the guide's rectangle.
        if (temp_cdl_x > 0)
        {
            if (GameManager.showGuide) {
                if (GameManager.missionYinDao.type == 7)//技能指导
                {
                    GameManager.setCanResponsePointerPress(true,
                    		main.getMissionRect(GameManager.missionYinDao).getX(),
                    		main.getMissionRect(GameManager.missionYinDao).getY(),
                    		main.getMissionRect(GameManager.missionYinDao).getW(),
                    		main.getMissionRect(GameManager.missionYinDao).getH());
                } else
                    GameManager.setCanResponsePointerPress(true);
            }
            else {
                GameManager.setCanResponsePointerPress(true);
            }
            drawSkillSubMenu(g,(Consts.SCREEN_WIDTH - 250) >> 1, (Consts.SCREEN_HEIGHT - 385) >> 1);
        }
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
    }
}
