package com.l9.game;

import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9System;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static menu controller: all state lives in static fields, and the instance methods are reached
 * through thisobj, which initMenu requires to be set before it runs.
 */
public class Menu
{

    public static GameManager main = null;
    public static Menu thisobj = null;
    public static Image menuImg[] = new Image[250];
    public static int menu_closed;
    public static int menu_close_rmb_shop;
    public static int menu_close_system2;
    public static int menu_close_family;
    public static int menu_close_shejiao;
    public static int menu_close_guaji;
    public static int menu_close_copybigmap;
    public static int menu_close_yaoqianshu;
    public static int menu_close_setting;
    public static int menu_close_help;
    public static int menu_close_chengbao_npc;
    public static int menu_close_chengbao_duihuan;
    public static int menuStatusIndex;
    public static int menu_close_reborn;
    public static UiItemFrame[] tempItemFrame = new UiItemFrame[3];
    public static byte menuState;
    public static byte menuState_old;
    public static byte menuTempState;
    public static byte menuTempState2;
    public static int menuTempStateTick;
    public static boolean isMenuStateCanChange;
    public static byte m_nInGameMenuMainSelect;
    public static byte m_nTempSelect;
    public static byte m_nTempSelect2;
    public static byte m_nTempSelect3;
    public static byte m_nTempSelect4;
    public static boolean menuClose;
    public static int temp_cdl_x;
    public static int temp_cdl_y;

    /**
     * Switches to a new menu screen. The old screen is closed only when the state actually
     * changes, so re-entering the same state re-runs its init without a close. Sub-selections and
     * the temp state are always reset to 0. States with no case (7, 10, 12, 15 to 18 and others)
     * change menuState but run no init.
     */
    public void changeInGameMenuState(int mainSelect)
    {
        if(menuState != mainSelect)
        {
            closeMenu(menuState);
        }
        // menuState_old records the previous state even when it equals the new one.
        menuState_old = menuState;
        // The cast keeps only the low 8 bits, so any mainSelect above 127 wraps to a negative byte
        // and matches no case.
        menuState = (byte)mainSelect;
        isMenuStateCanChange = true;
        menuTempState = 0;
        m_nTempSelect = 0;
        m_nTempSelect2 = 0;
        m_nTempSelect3 = 0;
        m_nTempSelect4 = 0;
        switch(menuState)
        {
        case 0: // '\0'
            initMenuStatus();
            break;

        case 1: // '\001'
            initMenuItem();
            break;

        case 2: // '\002'
            initMenuEquip();
            break;

        case 3: // '\003'
            initMenuSkill();
            break;

        case 4: // '\004'
            initMenuTeam();
            break;

        case 5: // '\005'
            initMenuQuest();
            break;

        case 6: // '\006'
            initMenuSystem();
            break;

        case 8: // '\b'
            initMenuItemShopAndFixItem();
            break;

        case 9: // '\t'
            initMenuItemShop();
            break;

        case 11: // '\013'
            initMenuEquipShop();
            break;

        case 13: // '\r'
            initMenuPause();
            break;

        case 14: // '\016'
            initMenuRightSoft();
            break;

        case 19: // '\023'
            initMenuRMBShop();
            break;

        case 20: // '\024'
            initMenuGamblingEquip();
            break;

        case 22: // '\026'
            initMenuChatRoom();
            break;

        case 23: // '\027'
            initMenuRank();
            break;

        case 24: // '\030'
            initMenuChongZhi();
            break;

        case 25: // '\031'
            initMenuSheJiao();
            break;

        case 29: // '\035'
            initMenuBusiness();
            break;

        case 30: // '\036'
            initMenuHeadMenu();
            break;

        case 31: // '\037'
            initMenuWarehouse();
            break;

        case 32: // ' '
            initMenuRefineShop();
            break;

        case 33: // '!'
            initMenuPunchItem();
            break;

        case 34: // '"'
            initMenuIntensify();
            break;

        case 35: // '#'
            initMenuFixItem();
            break;

        case 36: // '$'
            initMenuInlay();
            break;

        case 38: // '&'
            initMenuSystem2();
            break;

        case 39: // '\''
            initMenuMail();
            break;

        case 40: // '('
            initMenuSceneTeamList();
            break;

        case 41: // ')'
            initMenuWorldMap();
            break;

        case 42: // '*'
            initMenuRandomForge();
            break;

        case 43: // '+'
            initMenuQuickChat();
            break;

        case 44: // ','
            initMenuFamily();
            break;

        case 45: // '-'
            initMenuConsignation();
            break;

        case 46: // '.'
            initMenuConsignationWarehouse();
            break;

        case 47: // '/'
            initMenuSelectWarehouse();
            break;

        case 48: // '0'
            initMenuFixIntensify();
            break;

        case 49: // '1'
            initMenuPkBegin();
            break;

        case 50: // '2'
            initMenuPkFinish();
            break;

        case 51: // '3'
            initMenuChongZhiCmcc();
            break;

        case 52: // '4'
            initMenuCmccShop();
            break;

        case 53: // '5'
            initMenuDoings();
            break;

        case 54: // '6'
            initMenuHomeWindows();
            break;

        case 55: // '7'
            initMenuChangeHomeMoney();
            break;

        case 56: // '8'
            initMenuTuZhiHeCheng();
            break;

        case 57: // '9'
            initMenuGuaJi();
            break;

        case 58: // ':'
            initMenuArmy();
            break;

        case 59: // ';'
            initMenuUpdateEquip();
            break;

        case 63: // '?'
            initMenuEatEquip();
            break;

        case 65: // 'A'
            initMenuCaiNiao();
            break;

        case 66: // 'B'
            initMenuKFHD();
            break;

        case 67: // 'C'
            initMenuSCLB();
            break;

        case 68: // 'D'
            initMenuYZQG();
            break;

        case 70: // 'F'
            initMenuHoly();
            break;

        case 71: // 'G'
            initMenuBailian();
            break;

        case 72: // 'H'
            initMenuPaiWeiSai();
            break;

        case 73: // 'I'
            initMenuChallengeGod();
            break;

        case 74: // 'J'
            initMenuDayHuodong();
            break;

        case 75: // 'K'
            initMenuAuction();
            break;

        case 76: // 'L'
            initMenuKingLoad();
            break;

        case 77: // 'M'
            initMenuGodEnd();
            break;

        case 78: // 'N'
            initMenuBossDeath();
            break;

        case 79: // 'O'
            initMenuRMB();
            break;

        case 80: // 'P'
            initMenuBlood();
            break;

        case 100: // 'd'
            initMenuIconRank();
            break;

        case 101: // 'e'
            initMenuDayliyTask();
            break;

        case 102: // 'f'
            initMenuJiangLi();
            break;

        case 103: // 'g'
            initMenuSHENGSHI();
            break;

        case 104: // 'h'
            initMenuJiJin();
            break;

        case 105: // 'i'
            initMenuLBYD();
            break;

        case 106: // 'j'
            initMenuGJEXP();
            break;

        case 107: // 'k'
            initMenuGHJS();
            break;

        case 108: // 'l'
            initMenuChouJiang();
            break;
		}
    }

    /**
     * Item panel variant that also draws the floating description. tempItemFrame[0] must be
     * non-null. Nothing is drawn until that frame reports initFinish().
     */
    public static void drawItemMenuDefaultView_jnmo(Graphics g, int x, int y, int w, boolean select, int moneyType, int price)
    {
        if(tempItemFrame[0].initFinish())
        {
            // Frame width leaves 8 px of margin on each side, e.g. w = 240 gives i = 224.
            int i = w - 16;
            int k = 102;
            int x2 = x + 8;
            int y2 = y + 70;
            if(tempItemFrame[0].isNull())
            {
                System.out.println("NULL-----------------------");
            }
            tempItemFrame[0].paintItemUIFrame(g, x2, y2, i, k, select);
            // The money area starts 142 px below the item frame's top, which is more than the 102
            // px frame height.
            int j = y2 + 142;
            k = 25;
            x += 8;
            // The money block is centred-right: it starts 20 px left of the panel's midpoint and
            // is 20 px wider than half the panel. The return value is reused as y2 but is not read
            // afterwards.
            y2 = drawMoneysDefaultView(g, (x + (i >> 1)) - 20, j, (i >> 1) + 20, k, moneyType == 4) - 24;
            int y3 = x;
            int xxx = 240;
            // The description is shown only when a position was stored (temp_cdl_x != 0) and an
            // item is selected (index >= 0), so an x of exactly 0 also hides it.
            if(temp_cdl_x != 0 && tempItemFrame[0].getItemUIFrameSelectIdx() >= 0)
            {
                // keep the description box on screen
                if(temp_cdl_x + xxx > Consts.SCREEN_WIDTH)
                {
                    // The 240 px shift is applied only once, so a box still wider than the screen
                    // after moving is not clamped further.
                    temp_cdl_x -= xxx;
                }
                drawItemDescription(g, temp_cdl_x, temp_cdl_y, 250, moneyType, price);
            }
        }
    }

    /**
     * Same layout as drawItemMenuDefaultView_jnmo without the description box. Both methods must
     * keep the same offsets so the two views line up.
     */
    public static void drawItemMenuDefaultView(Graphics g, int x, int y, int w, boolean select, int moneyType, int price)
    {
        if(tempItemFrame[0].initFinish())
        {
            int i = w - 16;
            int k = 102;
            int x2 = x + 8;
            int y2 = y + 70;
            if(tempItemFrame[0].isNull())
            {
                System.out.println("NULL-----------------------");
            }
            tempItemFrame[0].paintItemUIFrame(g, x2, y2, i, k, select);
            int j = y2 + 142;
            k = 25;
            x += 8;
            y2 = drawMoneysDefaultView(g, (x + (i >> 1)) - 20, j, (i >> 1) + 20, k, moneyType == 4) - 24;
            int y3 = x;
        }
     }

    /**
     * 菜单主界面下面四块显示金钱区域.
     */
    public static int drawMoneysDefaultView(Graphics g, int x, int y, int w, int h, boolean homeMoney)
    {
        if(homeMoney)
        {
            fillAlphaBgWithLine(g, x, y, w, 16, 0, 0);
            GameManager.drawClipImage(g, menuImg[36], x + 3, y + 1, 0, 56, 38, 14);
            GameManager.drawNumber(g, (x + w) - 2, y + 5, String.valueOf(GameManager.HOMEMONEY), -1, 0);
            y += 19;
            y += 19;
            y += 19;
        }
        else
        {
            // tempW is the assumed width of the menuImg[118] box, used to right-align each number
            // 2 px inside its box.
            int tempW=120;
            y += 10;
            // Each box is clipped to its own image size, so text longer than the box is cut off.
            // The clip is not restored on return.
            g.setClip(x - 110,y,menuImg[118].getWidth(),menuImg[118].getHeight());
            g.drawImage(menuImg[118], x - 110, y, 0);
            // menuImg[80] is a strip of 19 px-high labels; source y 0, 20 and 40 select the three
            // currency labels.
            GameManager.drawClipImage(g, menuImg[80], x - 110 + 3, y + 1, 0, 0, 46, 19);
            GameManager.drawNumber(g, x - 110 + tempW - 2, y + 4, String.valueOf(GameManager.DUMMY), -1, 0);
            
            g.setClip(x + 40,y,menuImg[118].getWidth(),menuImg[118].getHeight());
            g.drawImage(menuImg[118], x + 40, y, 0);
            g.drawString("背包容量:"+GameManager.itemPackUsedSize+"/"+GameManager.MAX_ITEM_PACKAGE_SIZE, x + 40, y, 0);

            y += 25;
            
            g.setClip(x + 40,y,menuImg[118].getWidth(),menuImg[118].getHeight());
           
            g.drawImage(menuImg[118], x + 40,y, 0);
            
            GameManager.drawClipImage(g, menuImg[80], x + 40 + 3, y + 1, 0, 40, 46, 19);
            GameManager.drawNumber(g, (x + 40 + tempW) - 2, y + 4, String.valueOf(GameManager.LECURRENCY), -1, 0);

            g.setClip(x - 110,y,menuImg[118].getWidth(),menuImg[118].getHeight());
            g.drawImage(menuImg[118], x - 110, y, 0);
            
            GameManager.drawClipImage(g, menuImg[80], x - 110 + 3, y + 1, 0, 20, 46, 19);
            GameManager.drawNumber(g, (x - 110 + tempW) - 2, y + 4, String.valueOf(GameManager.MONEY), -1, 0);
        }
        return y;
    }

    public static void changeTempState(int newState)
    {
        menuTempState = (byte)newState;
    }

    /**
     * Draws menuImg[37] as a button. mode 0 anchors x at the left edge, 1 at the centre, and any
     * other value at the right edge. Text is centred inside the image.
     */
    public static void drawMenuButton2(Graphics g, int x, int y, int mode, String text, boolean highlight)
    {
        // Resets the clip to the full screen, because a caller may leave a narrow clip
        // (drawMoneysDefaultView does) that would cut the button off.
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int imgW = menuImg[37].getWidth();
        if(mode == 0)
        {
            x = x;
        } else
        if(mode == 1)
        {
            x = (x - (imgW >> 1));
        } else
        {
            x = (x - imgW);
        }
        g.drawImage(menuImg[37], x, y, 20);
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        // The shift binds looser than the minus, so this is the centred offset (imgW - textW) / 2.
        // The offset goes negative when the text is wider than the image.
        int tempX = x + (imgW - L9GameUtil.font1.stringWidth(text) >> 1);
        int tempY = y + (menuImg[37].getHeight() - L9GameUtil.FONT_HEIGHT >> 1);
        L9GameUtil.drawMyString(g, text, tempX, tempY, 20, 0, 0xffffff, 0);
        if(highlight)
        {
        	GameManager.drawHand(g, x-10, y+10,highlight);
        }
    }
    public static Image image321;
    /**
     * Full menu entry: it resets every close flag and selection, loads the shared images, stops
     * the player, then runs the state init. thisobj and main must be set first.
     */
    public static void initMenu(byte mainSelect)
    {
        menu_closed = 0;
        menu_close_rmb_shop = 0;
        menu_close_family = 0;
        menu_close_shejiao = 0;
        menu_close_reborn = 0;
        menu_close_guaji = 0;
        menu_close_system2 = 0;
        menu_close_chengbao_npc = 0;
        menu_close_chengbao_duihuan = 0;
        menu_close_copybigmap = 0;
        menu_close_yaoqianshu = 0;
        menu_close_setting = 0;
        menu_close_help = 0;
        main.inputIMAGE_EQUIP();
        // Loaded once and kept across menu openings.
        if(image321==null)
        image321 = L9System.getImage("menu/321" + Consts.IMAGE_FILE_SUFFIX, Consts.isResourcePacked, 0, 0, false);
        GameManager.initSlImage();
        loadBailianImage();
        menuState = mainSelect;
        menuState_old = menuState;
        isMenuStateCanChange = true;
        m_nInGameMenuMainSelect = 0;
        menuClose = false;
        menuTempState = 0;
        menuTempState2 = 0;
        menuTempStateTick = 0;
        m_nTempSelect = 0;
        m_nTempSelect2 = 0;
        m_nTempSelect3 = 0;
        m_nTempSelect4 = 0;
        menuStatusIndex = 3;
        // The player is halted only when not in auto-play (guaji state 0), so auto-play keeps
        // moving behind the menu.
        if(L9Map.player_obj != null && GameManager.getMyGuaJiState() == 0)
        {
            if(L9Map.player_obj.isAlive())
            {
                L9Map.player_obj.changeAction(0, false);
            }
            L9Map.player_obj.setWantedSpeed(0);
        }
        // menuState already equals mainSelect here, so changeInGameMenuState does not call
        // closeMenu on this path.
        thisobj.changeInGameMenuState(menuState);
        try
        {
            // Reloaded on every call. A failed load is ignored and keeps any previous image, which
            // may still be null.
            add_dk = Image.createImage("/menu/addui/dibushuzikuang.png");
        }
        catch(Exception exception) { }
    }
    static Image add_dk;
    /**
     * Variant of drawMenuButton2 with a fixed 90 px width. Two 20 px slices of menuImg[37] (source
     * x 30 and 40) are drawn at x+50 and x+70 to stretch the image to 90 px.
     */
    public static void drawMenuButton4(Graphics g, int x, int y, int mode, String text, boolean highlight)
    {
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int imgW = 90;
        if(mode == 0)
        {
            x = x;
        } else
        if(mode == 1)
        {
            x = (x - (imgW >> 1));
        } else
        {
            x = (x - imgW);
        }
        g.drawImage(menuImg[37],x, y, 20);
        GameManager.drawClipImage(g, menuImg[37], x+50, y, 30, 0, 20,26);
        GameManager.drawClipImage(g, menuImg[37], x+70, y, 40, 0, 20,26);
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        int tempX = x + (imgW - L9GameUtil.font1.stringWidth(text) >> 1);
        int tempY = y + (menuImg[37].getHeight() - L9GameUtil.FONT_HEIGHT >> 1);
        L9GameUtil.drawMyString(g, text, tempX, tempY, 20, 0, 0xffffff, 0);
        if(highlight)
        {
        	GameManager.drawHand(g, x-10, y+10,highlight);
        }
    }

    /**
     * Same reset as initMenu but with no image loading and no state init. It stops the player even
     * in auto-play, and callers must run changeInGameMenuState themselves.
     */
    public static void initMenu2(byte mainSelect)
    {
        menu_closed = 0;
        menu_close_rmb_shop = 0;
        menu_close_family = 0;
        menu_close_shejiao = 0;
        menu_close_reborn = 0;
        menu_close_guaji = 0;
        menu_close_system2 = 0;
        menu_close_chengbao_npc = 0;
        menu_close_chengbao_duihuan = 0;
        menu_close_copybigmap = 0;
        menu_close_yaoqianshu = 0;
        menu_close_setting = 0;
        menu_close_help = 0;
        menuState = mainSelect;
        menuState_old = menuState;
        isMenuStateCanChange = true;
        m_nInGameMenuMainSelect = 0;
        menuClose = false;
        menuTempState = 0;
        menuTempState2 = 0;
        menuTempStateTick = 0;
        m_nTempSelect = 0;
        m_nTempSelect2 = 0;
        m_nTempSelect3 = 0;
        m_nTempSelect4 = 0;
        if(L9Map.player_obj != null)
        {
            if(L9Map.player_obj.isAlive())
            {
                L9Map.player_obj.changeAction(0, false);
            }
            L9Map.player_obj.setWantedSpeed(0);
        }
    }

    /**
     * Nine-patch frame: four corners, tiled edges, then a solid fill. type 0 uses mirror
     * transforms, and type 1 uses 90-degree rotated pieces, which is why it swaps the edge images.
     * Any other type draws only the fill. The caller's clip is saved and restored.
     */
    public static void drawBianKuang(Graphics g, Image img_coner, Image img_vertical, Image img_horizon, int x, int y, int w, int h, int type, int bg_color)
    {
        int img_cor_w = img_coner.getWidth();
        int img_cor_h = img_coner.getHeight();
        int img_hor_w = img_horizon.getWidth();
        int img_hor_h = img_horizon.getHeight();
        int img_ver_h = img_vertical.getHeight();
        int img_ver_w = img_vertical.getWidth();
        int rclipx = g.getClipX();
        int rclipy = g.getClipY();
        int rclipw = g.getClipWidth();
        int rcliph = g.getClipHeight();
        if(type == 0)
        {
            g.drawImage(img_coner, x, y, 20);
            g.drawRegion(img_coner, 0, 0, img_cor_w, img_cor_h, 2, x + w - img_cor_w, y, 20);
            g.drawRegion(img_coner, 0, 0, img_cor_w, img_cor_h, 1, x, y + h - img_cor_h, 20);
            g.drawRegion(img_coner, 0, 0, img_cor_w, img_cor_h, 3, x + w - img_cor_w, y + h - img_cor_h, 20);
            // Edges are tiled with whole images, then filled 1 px at a time for the leftover. For
            // example, w = 100, corner 10, tile 16 gives 80 px: 5 whole tiles and 0 strips. With
            // tile 12 it gives 6 tiles and 8 one-pixel strips.
            int tildcol_zhengshu = (w - img_cor_w * 2) / img_hor_w;
            int tildcol_yushu = (w - img_cor_w * 2) % img_hor_w;
            for(int i = 0; i < tildcol_zhengshu; i++)
            {
                g.drawRegion(img_horizon, 0, 0, img_hor_w, img_hor_h, 0, x + img_cor_w + img_hor_w * i, y, 20);
                g.drawRegion(img_horizon, 0, 0, img_hor_w, img_hor_h, 1, x + img_cor_w + img_hor_w * i, y + h - img_cor_h, 20);
            }

            for(int i = 0; i < tildcol_yushu; i++)
            {
                g.drawRegion(img_horizon, 0, 0, 1, img_hor_h, 0, (x + img_cor_w) + tildcol_zhengshu * img_hor_w + i, y, 20);
                g.drawRegion(img_horizon, 0, 0, 1, img_hor_h, 1, (x + img_cor_w) + tildcol_zhengshu * img_hor_w + i, y + h - img_cor_h, 20);
            }

            // w or h under twice the corner size gives a negative count, so the loops draw nothing
            // and the corners overlap. A zero-size edge image would cause division by zero.
            int tildrow_zhengshu = (h - img_cor_h * 2) / img_ver_h;
            int tildrow_yushu = (h - img_cor_h * 2) % img_ver_h;
            for(int i = 0; i < tildrow_zhengshu; i++)
            {
                g.drawRegion(img_vertical, 0, 0, img_ver_w, img_ver_h, 0, x, y + img_cor_h + img_ver_h * i, 20);
                g.drawRegion(img_vertical, 0, 0, img_ver_w, img_ver_h, 2, x + w - img_cor_w, y + img_cor_h + img_ver_h * i, 20);
            }

            for(int i = 0; i < tildrow_yushu; i++)
            {
                g.drawRegion(img_vertical, 0, 0, img_ver_w, 1, 0, x, (y + img_cor_h) + tildrow_zhengshu * img_ver_h + i, 20);
                g.drawRegion(img_vertical, 0, 0, img_ver_w, 1, 2, x + w - img_cor_w, (y + img_cor_h) + tildrow_zhengshu * img_ver_h + i, 20);
            }

        } else
        if(type == 1)
        {
            g.drawRegion(img_coner, 0, 0, img_cor_w, img_cor_h, 4, x, y, 20);
            g.drawRegion(img_coner, 0, 0, img_cor_w, img_cor_h, 5, x + w - img_cor_w, y, 20);
            g.drawRegion(img_coner, 0, 0, img_cor_w, img_cor_h, 6, x, y + h - img_cor_h, 20);
            g.drawRegion(img_coner, 0, 0, img_cor_w, img_cor_h, 7, x + w - img_cor_w, y + h - img_cor_h, 20);
            int tildcol_zhengshu = (w - img_cor_w * 2) / img_hor_w;
            int tildcol_yushu = (w - img_cor_w * 2) % img_hor_w;
            for(int i = 0; i < tildcol_zhengshu; i++)
            {
                g.drawRegion(img_vertical, 0, 0, img_hor_w, img_hor_h, 4, x + img_cor_w + img_hor_w * i, y, 20);
                g.drawRegion(img_vertical, 0, 0, img_hor_w, img_hor_h, 6, x + img_cor_w + img_hor_w * i, y + h - img_cor_h, 20);
            }

            for(int i = 0; i < tildcol_yushu; i++)
            {
                g.drawRegion(img_vertical, 0, 0, img_hor_h, 1, 4, (x + img_cor_w) + tildcol_zhengshu * img_hor_w + i, y, 20);
                g.drawRegion(img_vertical, 0, 0, img_hor_h, 1, 6, (x + img_cor_w) + tildcol_zhengshu * img_hor_w + i, y + h - img_cor_h, 20);
            }

            int tildrow_zhengshu = (h - img_cor_h * 2) / img_ver_h;
            int tildrow_yushu = (h - img_cor_h * 2) % img_ver_h;
            for(int i = 0; i < tildrow_zhengshu; i++)
            {
                g.drawRegion(img_horizon, 0, 0, img_ver_w, img_ver_h, 4, x, y + img_cor_h + img_ver_h * i, 20);
                g.drawRegion(img_horizon, 0, 0, img_ver_w, img_ver_h, 5, x + w - img_cor_w, y + img_cor_h + img_ver_h * i, 20);
            }

            for(int i = 0; i < tildrow_yushu; i++)
            {
                g.drawRegion(img_horizon, 0, 0, 1, img_ver_w, 4, x, (y + img_cor_h) + tildrow_zhengshu * img_ver_h + i, 20);
                g.drawRegion(img_horizon, 0, 0, 1, img_ver_w, 5, x + w - img_cor_w, (y + img_cor_h) + tildrow_zhengshu * img_ver_h + i, 20);
            }

        }
        g.setColor(bg_color);
        // The fill covers only the inside of the corners, so the edge images must be the same
        // thickness as the corners to leave no gap.
        g.fillRect(x + img_cor_w, y + img_cor_h, w - img_cor_w * 2, h - img_cor_h * 2);
        g.setClip(rclipx, rclipy, rclipw, rcliph);
    }

}
