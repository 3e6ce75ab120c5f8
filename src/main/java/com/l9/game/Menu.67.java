package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Menu {
    public static final int MENU_STRINGFRAME_FONTHEIGHT_OFFSET = 25 - L9GameUtil.FONT_HEIGHT < 0 ? 0 : 25 - L9GameUtil.FONT_HEIGHT >> 1;
    public mImage menu512Image;
	public mImage menu512_2Image;
	public mImage menu512_10Image;
	
	
	public static Image[] menuImg = new Image[250];

    public static int menu_closed = 0;

    public static UiListFrame tempListFrame;
    public static byte menuState;
    public static byte menuTempState;
    public static byte menuTempState2;
    public static int menuTempStateTick;
    public static byte m_nTempSelect;
    public static byte m_nTempSelect2;
    public static byte m_nTempSelect3;
    public static byte n_nInGameMenuMainTick;
    public static byte m_nDialogState;
    public static int m_nDialogReturnSelect;

    String name = "饰品";
    private String drawString;

    public void initMenuSceneTeamList() {
        ByteBuffer msg = GameManager.createMessage(166);
        GameManager.client.sendIndexAdd(msg);
        GameManager.showWaitDialog();
        menuTempStateTick = 10;
    }

    public static String[] teamNames;
    public static int[] teamIds;
    public static int[] teamLeaderUids;
    public static String[] teamLeaders;
    public static byte[] teamMembers;
    public static String teamNameDefault;
    public static void initMenuSceneTeamList(int[] id, String[] name, int[] uid, String[] lead, byte[] member) {
        teamIds = id;
        teamNames = name;
        teamLeaderUids = uid;
        teamLeaders = lead;
        teamMembers = member;
        
    	String str[] = new String[teamIds.length];
    	for(int i = 0; i < str.length; i ++) {
    		str[i] = teamNames[i] + " 队长:" + teamLeaders[i] + " 人数:" + teamMembers[i] + "/4";
    	}
    	String str_leaderName[] = new String[teamIds.length];
    	String str_teamMember[] = new String[teamIds.length];
        for(int i = 0; i < str_teamMember.length; i ++) {
        	// The second field after splitting on "|" is shown as the leader name. A leader string
        	// with no "|" makes index 1 out of bounds.
        	str_leaderName[i] = L9GameUtil.split(teamLeaders[i], "|")[1];
        	str_teamMember[i] = member[i] + "/4";
        }
        tempListFrame.init(teamNames,str_leaderName,str_teamMember);
        m_nTempSelect = 0;
        // Page count for the "n/m" indicator is length / 6, so 0..5 teams give one page and 6 give
        // two. m_nTempSelect moves between 0 and this value.
        m_nTempSelect2 = (byte)(str.length / 6);
        m_nTempSelect3 = 0;
        menuTempState = 0;
        menuTempState2 = 0;
        // With no teams, focus starts on the button row (state 3) so that refresh or create can
        // still be reached.
        if(tempListFrame.isNullList()) {
        	menuTempState2 = 3;
        	m_nTempSelect3 = 0;
        }

        // When the menu was opened in state 25, the list is skipped and input goes straight to the
        // name prompt (state 2).
        if(menuState == 25) {
            menuTempState = 2;
        }
    }

    public void closeMenuSceneTeamList() {
    	tempListFrame.reset();
    }

    public void updateMenuSceneTeamList() {
        if(menuTempStateTick > 0)menuTempStateTick --;

        if(menuTempState == 0) {
            if(menuTempState2 == 0) {
            	int oldselect = tempListFrame.getUIFrameSelectIdx();
            	int change = tempListFrame.updateUIFrame();
            	int select = tempListFrame.getUIFrameSelectIdx();
            	
            	// A change reported while the selected index stays the same is taken as leaving
            	// the list edge. Focus then moves down to the button row with the first button
            	// highlighted.
            	if (change == 1 && oldselect == select) {
            		menuTempState2 = 3;
            		m_nTempSelect3 = 0;
            	} else if(GameManager.is_keyPressed(4)) {
                    if(m_nTempSelect > 0) {
                        m_nTempSelect --;
                    }
                } else if(GameManager.is_keyPressed(8)) {
                    if(m_nTempSelect < m_nTempSelect2) {
                        m_nTempSelect ++;
                    }
                } else if(GameManager.is_keyCommandOk()) {
                	System.out.println("select = " + select);
                    if(select >= 0) {
                        createSelectDialog(new String[] {"加入"}, (L9GameUtil.FONT_WIDTH << 2) + 30);
                        menuTempState2 = 1;
                    }
                } else if(GameManager.is_keyCommandCancel()) {
                	System.out.println("aaaa");
                    closeMenu();
                }
            } else if(menuTempState2 == 1) {
                // This waits until the select dialog has closed (m_nDialogState 0). A negative
                // return means the dialog was cancelled, and control goes back to the list without
                // sending anything.
                if(m_nDialogState == 0) {
                    if(m_nDialogReturnSelect >= 0) {
                        if(m_nDialogReturnSelect == 0) {                  	
                            ByteBuffer msg = GameManager.createMessage(89);
                            // The request goes to the leader uid at the row selected now, so
                            // teamLeaderUids must stay parallel to the list passed to
                            // tempListFrame.
                            msg.writeInt(teamLeaderUids[tempListFrame.getUIFrameSelectIdx()]);
                            GameManager.client.sendIndexAdd(msg);
                            GameManager.initViewInfoTip("发送了组队请求");
                            
                            menuTempState2 = 0;
                        }
                    } else {
                        menuTempState2 = 0;
                    }
                }
            } else if(menuTempState2 == 2) {
                if(m_nDialogState == 0) {menuTempState2 = 0;}
            } else if(menuTempState2 == 3) {
            	if(GameManager.is_keyPressed(1)) {
            		// Moving up from the buttons is ignored while the list is empty, because there
            		// is nothing to select.
            		if (!tempListFrame.isNullList()) {
                    	menuTempState2 = 0;//切换到 list
            		}
                } else if(GameManager.is_keyPressed(4)) {
                    if(m_nTempSelect3 > 0) {
                    	m_nTempSelect3 --;
                    }
                } else if(GameManager.is_keyPressed(8)) {
                    if(m_nTempSelect3 < 2) {
                    	m_nTempSelect3 ++;
                    }
                } else if(GameManager.is_keyCommandOk()) {  
                	if(m_nTempSelect3 == 0) {
                		//刷新
                        ByteBuffer msg = GameManager.createMessage(166);
                        GameManager.client.sendIndexAdd(msg);
                        GameManager.showWaitDialog();
                	} else if(m_nTempSelect3 == 1) {
                		//创建
                		menuTempState = 1;
                		menuTempState2 = 0;
                	} else if(m_nTempSelect3 == 2) {
                		//退队
            	    	if (GameManager.teamName != null && GameManager.inCopyMapId < 0) {
                			//退队
                			ByteBuffer msg = GameManager.createMessage(91);
                			GameManager.client.sendIndexAdd(msg);
                			GameManager.showWaitDialog();
                			//刷新
                			msg = GameManager.createMessage(166);
                			GameManager.client.sendIndexAdd(msg);
                			GameManager.showWaitDialog();
                		} else if (GameManager.inCopyMapId >= 0) {
                			GameManager.initViewInfoTip("副本进行中,不能离队", true);
                		} else {
                			GameManager.initViewInfoTip("您不在队伍中", true);
                		}
                		
                	}
                } else if(GameManager.is_keyCommandCancel()) {
                    closeMenu();
                }
            }
        } else if(menuTempState == 1) {
        	// In the create form, state 2 of menuTempState2 is never used here. 0 means the name
        	// field has focus and 1 means the create button.
        	if(GameManager.is_keyPressed(2)) {
            	menuTempState2 = 1;//创建
            } else if(GameManager.is_keyPressed(1)) {
            	menuTempState2 = 0;//输入
            } else if(GameManager.is_keyCommandOk()) {
            	if(menuTempState2 == 0) {
                	GameManager.textInput("请输入队伍名称(1~6字)", teamNameDefault, 6, 0);
                	menuTempState = 2;
            	} else if(menuTempState2 == 1 && teamNameDefault != null && teamNameDefault.length() > 0) {
                    ByteBuffer msg = GameManager.createMessage(167);
                    msg.writeUTF(teamNameDefault);
                    GameManager.client.sendIndexAdd(msg);
                    GameManager.showWaitDialog();            		
            	}
            } else if(GameManager.is_keyCommandCancel()) {
            	menuTempState = 0;
            	menuTempState2 = 0;
            }
        } else if(menuTempState == 2) {
            // The state stays at 2 until text input reports a result (s > 0). An empty or blank
            // result keeps the previous teamNameDefault, so an earlier name is not wiped.
            int s = GameManager.getTextInputState();
            if(s > 0) {
                if(GameManager.getTextInputResult() != null && GameManager.getTextInputResult().trim().length() > 0) {
                    teamNameDefault = GameManager.getTextInputResult().trim();
                }
            	// After the prompt, focus goes to the create button so a second OK sends the
            	// request.
            	menuTempState = 1;
            	menuTempState2 = 1;
            }
        }
    }

    public void paintMenuSceneTeamList(Graphics g) {
    	int w = 312;
    	int h = 400;
    	int x = (Consts.SCREEN_WIDTH - w) >> 1;
    	int y = (Consts.SCREEN_HEIGHT - h) >> 1;
    	
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        if(menuTempState == 0) {
        	int tmpX = x;
        	int tmpY = y;
        	int tmpW = w;
        	int tmpH = h;
        	
            {
            	int toY = tmpY;
            	int fromY = Consts.SCREEN_HEIGHT;
                // Slides the frame in from the bottom over 10 ticks. menuTempStateTick counts down
                // from 10 in initMenuSceneTeamList, so progress runs 0..10.
                tmpY = L9GameUtil.getMoveDrawOffset(fromY, toY, 10 - menuTempStateTick);
            }

            // drawMenuFrame returns nonzero when its close control is hit. The menu then closes on
            // the next paint, not during this one.
            if(menu_closed == 0) {
                menu_closed = drawMenuFrame(g, menuImg[54], tmpX, tmpY, tmpW, tmpH);
            } else {
                closeMenu();
            }

            tmpX += 8;
            tmpY += 8;
            tmpW = 224;
            tmpH = 25;
            fillAlphaBgWithLine(g, tmpX, tmpY, tmpW, tmpH, 1, 0);
            
            g.setColor(0xffffff);
            String name = "队伍信息";
            g.drawString(name, tmpX + (tmpW >> 1), tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET,Graphics.HCENTER | Graphics.TOP);
            tmpY += 33;

            int listsize = 10 - 2;
            tmpH = listsize * 25;
            if(tempListFrame.initFinish()) {
            	if (tempListFrame.isNullList()) {
                    g.setColor(0xffffff);
                    g.drawString("没有队伍", tmpX + (tmpW >> 1), tmpY + (tmpH >> 1) - L9GameUtil.FONT_HEIGHT, Graphics.HCENTER | Graphics.TOP);
            	} else {
            		tempListFrame.paintUIFrame(g, tmpX, tmpY, tmpW, tmpH, menuTempState2 < 3);
            	}
                // 208 is the list height of 8 rows × 25 plus 8 of padding.
                tmpY += 208;
                GameManager.drawNumber(g, (x + w) >> 1,
                        tmpY, (m_nTempSelect + 1) + "/" + (m_nTempSelect2 + 1), 0, 0);
                tmpY += 7;
                tmpY += 8;

                int fontw = 11;
                tmpW = 60;
                tmpX += fontw;
                drawMenuButton2(g, tmpX, tmpY, 0, "刷新", menuTempState2 == 3
                        && m_nTempSelect3 == 0);
                // A tap on a button acts like focusing it and then pressing OK. The simulated key
                // press is handled by updateMenuSceneTeamList on the next update.
                if(GameManager.is_pointerPressed(tmpX, tmpY,tmpW, 26)) {
                    menuTempState2 = 3;
                    m_nTempSelect3 = 0;
                    GameManager.key_simulate_g_press(1048576);
                }
                tmpX += tmpW;
                tmpX += fontw;
                drawMenuButton2(g, tmpX, tmpY, 0, "创建", menuTempState2 == 3
                        && m_nTempSelect3 == 1);
                if(GameManager.is_pointerPressed(tmpX, tmpY,tmpW, 26)) {
                    menuTempState2 = 3;
                    m_nTempSelect3 = 1;
                    GameManager.key_simulate_g_press(1048576);
                }
                tmpX += tmpW;
                tmpX += fontw;
                drawMenuButton2(g, tmpX, tmpY, 0, "退队", menuTempState2 == 3
                        && m_nTempSelect3 == 2);
                if(GameManager.is_pointerPressed(tmpX, tmpY,tmpW, 26)) {
                    menuTempState2 = 3;
                    m_nTempSelect3 = 2;
                    GameManager.key_simulate_g_press(1048576);
                }

                // The select dialog is drawn on top of the list while the join choice or the
                // state-2 dialog is open.
                if(menuTempState2 == 1 || menuTempState2 == 2) {
                    drawDialog(g);
                }
            }
        } else if(menuTempState == 1) {
        	int tmpW = 224;
            int tmpH = 115;
            int tmpX = x + 44;
            int tmpY = y + 142;
            drawDialogFrame(g, tmpX, tmpY, tmpW, tmpH, 0);

            tmpY += 8;
            tmpX += 8;
            g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
            L9GameUtil.drawMyString(g, "队伍名称:", tmpX, tmpY + MENU_STRINGFRAME_FONTHEIGHT_OFFSET, 20, 0, 0xffffff, 0);

            tmpY += 33;
            tmpW -= 16;
            g.setColor(0);
            g.fillRect(tmpX, tmpY, tmpW, 25);
            if(GameManager.is_pointerPressed(tmpX, tmpY, tmpW, 25)) {
                menuTempState2 = 0;
                GameManager.key_simulate_g_press(1048576);
            }

            String drawString = teamNameDefault;
            // A caret is appended on 4 of every 10 ticks (remainders 6..9), and only while the
            // name field has focus. If teamNameDefault is null, the text shown is "null|" or
            // "null".
            if(menuTempState2 == 0 && (L9Device.m_nMainTick % 10 > 5)) {
                drawString += "|";
            }
            g.setColor(0xffffff);
            g.drawString(drawString, tmpX + 2, tmpY, 20);

            tmpY += 33;
            drawMenuButton2(g, tmpX + 104, tmpY, 1, "创建", menuTempState2 == 1);
            // The hit box is offset 30 to the left of the draw x, which suggests drawMenuButton2
            // with mode 1 centres the 60-wide button on x.
            if(GameManager.is_pointerPressed(tmpX + 104 - 30, tmpY, 60, 26)) {
                menuTempState2 = 1;
                GameManager.key_simulate_g_press(1048576);
            }
        }
    }
    
    public void initMenuMissionAsk(String mission, int npcid) {
        n_nInGameMenuMainTick = 10;
        // Setting n_nInGameMenuMainTick to 10 starts the slide-in from the right edge that
        // paintMenuMissionAsk animates.
        initMenu2((byte) 27);
        missionNpcId = npcid;
    }
    public static int missionNpcId;
    public void closeMenuMissionAsk() {
    	missionNpcId = -1;
    }

    public void updateMenuMissionAsk() {
        if(n_nInGameMenuMainTick > 0)n_nInGameMenuMainTick --;

        // State 2 means the dialog has finished. Pathing to the mission target is only started for
        // mission types below 6 that have a destination map.
        if(menuTempState == 2) {
            if(GameManager.lookNpcMissionType < 6 && GameManager.lookNpcMissionMoveToMap >= 0) {
                GameManager.beginSearchRoad(GameManager.lookNpcMissionMoveToMap,GameManager.lookNpcMissionMoveToActor,true);
            }
            closeMenu();
        }
    }

    public void paintMenuMissionAsk(Graphics g) {
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
    	
    	int tmpW = 312;
    	int tmpH = 390;
    	int tmpX = (Consts.SCREEN_WIDTH - tmpW) >> 1;
    	int tmpY = (Consts.SCREEN_HEIGHT - tmpH) >> 1;
        tmpY -= 15;

        {
        	int toX = tmpX;
        	int fromX = Consts.SCREEN_WIDTH;
            tmpX = L9GameUtil.getMoveDrawOffset(fromX, toX, 10 - n_nInGameMenuMainTick);
        }
        // The alpha byte in 0xAA000000 is ignored by Graphics.setColor, which uses only RGB, so
        // this fills with opaque black.
        g.setColor(0xAA000000);
    	g.fillRect(0, tmpY+20, L9Consts.SCREEN_WIDTH, tmpH);
        
    	// The ornament image is drawn twice, once plain and once with transform 2, which mirrors
    	// it, making a band twice the image width. Transforms 1 and 3 at the bottom flip the same
    	// pair vertically.
    	int imgw = 2 * menu512_10Image.getData("fb_huabian.png").getWidth();
    	menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - imgw) >> 1, tmpY+30, 0);
    	menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw/2, tmpY+30, 2);
    	tmpY += 30+50;
    	
    	// Drops the first two characters and the last one of the mission name. A name shorter than
    	// 3 characters throws.
    	String titlename = GameManager.lookNpcMissionName.substring(2, GameManager.lookNpcMissionName.length()-1);
        L9GameUtil.drawMyString(g, titlename, (Consts.SCREEN_WIDTH - L9GameUtil.font1.stringWidth(titlename)) / 2, tmpY-20, 20, 0, 0xffffff, 0);
    	g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
    	drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1, tmpY+10, imgw);
        L9GameUtil.drawMyString(g, "[任务描述]", tmpX+20, tmpY+15, 20, 0, 0x65e33a, 0);

        paint_new_task_script(g, tmpX, tmpY+5, 270, 80);
        
        g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
        drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1, tmpY+130, imgw);
        tmpY += 100;
        L9GameUtil.drawMyString(g, "[任务奖励]", tmpX+20, tmpY+30, 20, 0, 0x65e33a, 0);
        
        tmpY += 10;
        int bw = 60;
        // Reward slots are experience, gold and one per bag item. For example, 3 items give 5
        // slots, so with imgw 280 each slot is 56 wide.
        int JianLiNumber = GameManager.lookNpcMissionBagName.length+2;//分成的格数
        int JianLiW = imgw / JianLiNumber;
        tmpX -= 20;
        
        String s = "" + GameManager.lookNpcMissionExp;
        String s1 = "" +GameManager.lookNpcMissionDummy;
        L9GameUtil.drawMyString(g, "经验", ((JianLiW - bw) >> 1) +tmpX + 10, tmpY+100, 20, 0, 0xffffff, 0);
        L9GameUtil.drawMyString(g, "金币", ((JianLiW - bw) >> 1) +tmpX + 10 +JianLiW, tmpY+100, 20, 0, 0xffffff, 0);        
        drawOnePicButton(g,menu512_2Image, "tubiao.png", "", tmpX + ((JianLiW - bw) >> 1), tmpY+40);
        drawOnePicButton(g,menu512_2Image, "tubiao.png", "", tmpX + ((JianLiW - bw) >> 1) + JianLiW, tmpY+40);
        // Experience and gold use fixed image ids 59 and 55 with quality 1. Bag items use the
        // parallel lookNpcMissionBag* arrays, which must all be the same length as
        // lookNpcMissionBagName.
        GameManager.drawItem(g, tmpX + ((JianLiW - bw) >> 1), tmpY+40,50+9,GameManager.lookNpcMissionExp,1);
        GameManager.drawItem(g, tmpX + ((JianLiW - bw) >> 1) + JianLiW, tmpY+40,50+5,GameManager.lookNpcMissionDummy,1);
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        for(int i =0;i<GameManager.lookNpcMissionBagName.length;i++) {
        	GameManager.drawItem(g,  tmpX + ((JianLiW - bw) >> 1) + 2*JianLiW + i*JianLiW, tmpY+40,
        			GameManager.lookNpcMissionBagImageid[i], GameManager.lookNpcMissionBagNum[i],GameManager.lookNpcMissionBagQue[i]);
        	// The clip is reset on every pass because drawItem may narrow it.
        	g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        	L9GameUtil.drawMyString(g, GameManager.lookNpcMissionBagName[i], tmpX + ((JianLiW - bw) >> 1) + 2*JianLiW + i*JianLiW, tmpY+100, 20, 0, 0xffffff, 0);
        }
        
        tmpY += 40;
    	g.setClip(0, 0, L9Consts.SCREEN_WIDTH, L9Consts.SCREEN_HEIGHT);
    	drawHorizonBar(g, menu512Image, "xian02.png", (Consts.SCREEN_WIDTH - imgw) >> 1, tmpY+90, imgw);
    	
        g.setClip(0, 0, Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
        menu512_10Image.drawImage(g, "fb_huabian.png", (Consts.SCREEN_WIDTH - imgw) >> 1, tmpY+130, 1);
        menu512_10Image.drawImage(g, "fb_huabian.png", ((Consts.SCREEN_WIDTH - imgw) >> 1) + imgw/2, tmpY+130, 3);

        // drawJnmoButton returns 1 on activation. Accepting sends request 140 with the npc id and
        // 1, then moves to state 1 to wait. updateMenuMissionAsk closes the menu only once the
        // state becomes 2.
        int id = drawJnmoButton(g,GameManager. tuichuxxImage, tmpX +30, tmpY+95, "接受");
        if(id == 1) {
            ByteBuffer msg = GameManager.createMessage(140);
            msg.writeInt(missionNpcId);
            msg.writeByte(1);
            System.out.println("OpList.lookNpc140");
            GameManager.client.sendIndexAdd(msg);
            GameManager.showWaitDialog();
        	menuTempState = 1;
        }
        // The guide pointer is shown only for these tutorial mission titles.
        if(titlename.equals("苏醒") ||  titlename.equals("进入副本") || titlename.equals("装备防具") || titlename.equals("原因") || titlename.equals("属性加点"))
        GameManager.drawGuideII(g, tmpX-80, tmpY+152, GameManager.MTOP, 1);//页面可操作点哦
        int id2 = drawJnmoButton(g, GameManager.tuichuxxImage, tmpX + 245, tmpY+95, "拒绝");
        if(id2 == 1) {
        	closeMenu();
        }
    }
    
}
