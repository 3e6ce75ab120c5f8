package com.l9.game;

import com.l9.core.L9Consts;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.net.ByteBuffer;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Menu
{
	static Image add_aniu1;
	static Image add_aniu2;
	static Image add_pwsdi;
	static Image add_pwszi;

	public static byte o_nInGameMenuMainTick;
	
	public static byte m_nInGameMenuMainSelect = 0;  
	public static byte m_nTempSelect = 0;
	
	public static boolean isMenuStateCanChange = false;
	
	static public int selectSkillIndex;
	public int skillIdSelect;
	
	public	static	byte	menuTempState = 0;

	public static byte paiweiIndex;
	public static String[] paiweiName = null;
	public static int[] paiweiMingci = null;
	public static int[] paiweiUid = null;
	public static byte[] paiweiLv = null;
	public static byte[] paiweiJob = null;
	public static int paiweiMymingci = 0;
	public static byte paiweiMynum = 0;
	public static String zb_pwsString;
	public static String jb_pwsString;
	public static String info_pwsString1;
	public static String info_pwsString2;
	public static byte isGotPws = 0;

	public static boolean isPws;
	
	public static byte m_nTempSelect2 = 0;

	public mImage menu512Image;
	public mImage menu512_3Image;
	public mImage menu512_4Image;
	public mImage menu512_8Image;
	public mImage menu512_9Image;
	public mImage menu512_10Image;
	public mImage menu512_12Image;

	public void updateMenuSkill() {
		int i;
		// count down skill cooldowns once per second and notify the server when one ends
		for(i = 0; i < Consts.skills.length; i++) {
			if(Consts.skills[i].updateTime > 0) {
				long nowTime = System.currentTimeMillis();
				if(nowTime - Consts.skills[i].startTime >= 1000L) {
					Consts.skills[i].updateTime--;
					// Advancing startTime by exactly one second, rather than resetting it to now,
					// keeps leftover milliseconds so a late frame still counts down on a
					// one-second grid; several missed seconds are caught up one per frame.
					Consts.skills[i].startTime += 1000L;
					// Only the step that reaches zero sends the message, so each finished cooldown
					// produces one message with type byte 0 and zeroed fields.
					if(Consts.skills[i].updateTime == 0) {
						ByteBuffer msg = GameManager.createMessage(16);
						msg.writeByte(0);
						msg.writeByte(0);
						msg.writeShort(0);
						GameManager.client.sendIndexAdd(msg);
					}
				}
			}
		}
		if(o_nInGameMenuMainTick > 0) {
			o_nInGameMenuMainTick--;
		}
		if(menuTempState == 0) {
			// move the cursor over the skill grid, skipping empty cells (-1)
			if(GameManager.is_keyPressed(1)) {
				m_nTempSelect--;
				// Moving up past the top row pins the cursor to row 0 and sets
				// isMenuStateCanChange.
				if(m_nTempSelect < 0) {
					m_nTempSelect = 0;
					isMenuStateCanChange = true;
				} else if(Consts.skillCoodinate[m_nTempSelect * Consts.MAX_SKILL_COLUMN + m_nTempSelect2] == -1) {
					int offset = 0;
					// offset counts how many empty cells were passed. Example: from column 3, if
					// column 1 is the first filled cell, offset is 2 and the column becomes 1.
					for(i = m_nTempSelect2; i >= 0; i--) {
						int idx = m_nTempSelect * Consts.MAX_SKILL_COLUMN + i;
						if(Consts.skillCoodinate[idx] != -1) {
							m_nTempSelect2 -= offset;
							break;
						}
						offset++;
					}
					offset = 0;
					for(i = m_nTempSelect2; i < Consts.MAX_SKILL_COLUMN; i++) {
						int idx = m_nTempSelect * Consts.MAX_SKILL_COLUMN + i;
						if(Consts.skillCoodinate[idx] != -1) {
							m_nTempSelect2 += offset;
							break;
						}
						offset++;
					}
				}
			} else if(GameManager.is_keyPressed(2)) {
				m_nTempSelect++;
				// The row is clamped to the last row, so pressing down on the last row re-checks
				// the same row.
				if(m_nTempSelect >= Consts.MAX_SKILL_ROW) {
					m_nTempSelect = (byte) (Consts.MAX_SKILL_ROW - 1);
				}
				// This is the same leftward-then-rightward search as for moving up. The leftward
				// hit returns from the whole method, so the confirm and cancel checks below are
				// not run on that frame.
				if(Consts.skillCoodinate[m_nTempSelect * Consts.MAX_SKILL_COLUMN + m_nTempSelect2] == -1) {
					int offset = 0;
					for(i = m_nTempSelect2; i >= 0; i--) {
						int idx = m_nTempSelect * Consts.MAX_SKILL_COLUMN + i;
						if(Consts.skillCoodinate[idx] != -1) {
							m_nTempSelect2 -= offset;
							return;
						}
						offset++;
					}
					offset = 0;
					for(i = m_nTempSelect2; i < Consts.MAX_SKILL_COLUMN; i++) {
						int idx = m_nTempSelect * Consts.MAX_SKILL_COLUMN + i;
						if(Consts.skillCoodinate[idx] != -1) {
							m_nTempSelect2 += offset;
							break;
						}
						offset++;
					}
				}
			} else if(GameManager.is_keyPressed(4)) {
				// offset starts at 1 because the search begins one cell left of the cursor. If no
				// filled cell exists to the left, the column is left unchanged.
				int offset = 1;
				for(i = m_nTempSelect2 - 1; i >= 0; i--) {
					int idx = m_nTempSelect * Consts.MAX_SKILL_COLUMN + i;
					if(Consts.skillCoodinate[idx] != -1) {
						m_nTempSelect2 -= offset;
						break;
					}
					offset++;
				}
				// The search only ever moves onto an index at or above 0, so this clamp only
				// matters if the column was already negative.
				if(m_nTempSelect2 < 0) {
					m_nTempSelect2 = 0;
				}
			} else if(GameManager.is_keyPressed(8)) {
				// The rightward search stops at MAX_SKILL_COLUMN - 1, so the column is unchanged
				// when every cell to the right is empty.
				int offset = 1;
				for(i = m_nTempSelect2 + 1; i < Consts.MAX_SKILL_COLUMN; i++) {
					int idx = m_nTempSelect * Consts.MAX_SKILL_COLUMN + i;
					if(Consts.skillCoodinate[idx] != -1) {
						m_nTempSelect2 += offset;
						break;
					}
					offset++;
				}
				if(m_nTempSelect2 >= Consts.MAX_SKILL_COLUMN) {
					m_nTempSelect2 = (byte) (Consts.MAX_SKILL_COLUMN - 1);
				}
			}
			if(GameManager.is_keyCommandOk()) {
				// The cell under the cursor is read directly, so it is assumed never to be -1
				// here; a -1 would index skills out of range.
				int skill = Consts.skillCoodinate[m_nTempSelect * Consts.MAX_SKILL_COLUMN + m_nTempSelect2];
				if(Consts.skills[skill].pre > 0) {
					int sort = Consts.skills[skill].pre % 100;
					Skill tempSkill = Consts.skills[Consts.skillsIdToSortId[sort]];
					if(tempSkill.level < Consts.skills[skill].prelv) {}
				}
				if(Consts.skills[skill].type < 2) {
					// Skills with type below 2 get every option of STRING_DIALOG_SKILL_SELECT;
					// other types only get the first two, which hides option 2 (hotkey
					// assignment).
					createSelectDialog(Consts.STRING_DIALOG_SKILL_SELECT, (L9GameUtil.FONT_WIDTH << 2) + 100);
				} else {
					createSelectDialog(new String[]{Consts.STRING_DIALOG_SKILL_SELECT[0],
							Consts.STRING_DIALOG_SKILL_SELECT[1]}, (L9GameUtil.FONT_WIDTH << 2) + 100);
				}
				// State 1 waits for the option dialog. Later states read selectSkillIndex and
				// skillIdSelect, not the cursor cell.
				changeTempState(1);
			}
			if(GameManager.is_keyCommandCancel()) {
				changeInGameMenuState(m_nInGameMenuMainSelect);
			}
		} else if(menuTempState == 1) {
			if(getDialogState() == 0) {
				if(getDialogSelect() != -1) {
					int i1 = m_nTempSelect * Consts.MAX_SKILL_COLUMN + m_nTempSelect2;
					int skill = selectSkillIndex;
					System.out.println("skill = " + skill);
					boolean canUpdate = true;
					// Upgrading or binding needs at least consumeLimit skill points already spent.
					if(GameManager.m_nSkillPointUsed < Consts.skills[skill].consumeLimit) {
						canUpdate = false;
					}
					// Option 0 is an upgrade. The checks run in this order: spent-point limit,
					// then free points, then level cap 9. Only when all pass is the yes/no confirm
					// shown.
					if(getDialogSelect() == 0) {
						if(!canUpdate) {
							createInfoDialog(Consts.STRING_DIALOG_SKILL_QUE[0]);
							// State 5 shows an info dialog and returns to state 0 once that dialog
							// closes.
							changeTempState(5);
						} else if(GameManager.m_nSkillPoint <= 0) {
							createInfoDialog(Consts.STRING_DIALOG_SKILL_QUE[1]);
							changeTempState(5);
						} else if(Consts.skills[skill].level >= 9) {
							createInfoDialog(Consts.STRING_DIALOG_SKILL_QUE[2]);
							changeTempState(5);
						} else {
							createYesNoDialog(Consts.skills[skill].name, Consts.STRING_DIALOG_SKILL_QUE[3]);
							changeTempState(4);
						}
					} else if(getDialogSelect() == 1) {
						changeTempState(5);
						StringBuffer sb = new StringBuffer();
						sb.append(Consts.skills[skill].name);
						sb.append("|\u6280\u80fd\u63cf\u8ff0:|");
						sb.append(Consts.skills[skill].describe);
						createInfoDialog(sb.toString());
					} else if(getDialogSelect() == 2) {
						// Binding to a hotkey needs the skill learned (level 1 or more) and the
						// spent-point limit met.
						if(Consts.skills[skill].level < 1) {
							createInfoDialog(Consts.STRING_DIALOG_SKILL_QUE[4]);
							changeTempState(5);
						} else if(!canUpdate) {
							createInfoDialog(Consts.STRING_DIALOG_SKILL_QUE[0]);
							changeTempState(5);
						} else {
							createHandyToolDialog("\u8bf7\u9009\u62e9\u5feb\u6377\u952e\u4f4d");
							changeTempState(3);
						}
					}
				} else {
					changeTempState(0);
				}
			}
		} else if(menuTempState == 2) {
			GameManager.updateScrollStringFrame();
			if(GameManager.is_keyCommandOk() || GameManager.is_keyCommandCancel()) {
				changeTempState(0);
			}
		} else if(menuTempState == 3) {
			if(getDialogState() == 0) {
				if(getDialogSelect() != -1) {
					int skill = skillIdSelect;
					// The chosen dialog index is used as the hotkey slot.
					GameManager.setHandyTool(getDialogSelect(), 1, skill, true);
				}
				changeTempState(0);
			}
		} else if(menuTempState == 4) {
			if(getDialogState() == 0) {
				if(getDialogSelect() != -1) {
					int skill = skillIdSelect;
					if(getDialogSelect() == 0) {
						// Message 16 with type byte 1 asks for an upgrade, carrying the skill's
						// assortId and id. Only the "yes" answer (index 0) sends it.
						ByteBuffer msg = GameManager.createMessage(16);
						msg.writeByte(1);
						msg.writeByte(Consts.skills[skill].assortId);
						msg.writeShort(Consts.skills[skill].id);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				}
				changeTempState(0);
			}
		} else if(menuTempState == 5 && getDialogState() == 0) {
			changeTempState(0);
		}
	}

	public void paintMenuPaiWeiSai(Graphics g,int x,int y) {
		g.setClip(0, 0,Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
		cls(g);

		int lx = 30;
		int ly = 30;
		g.drawImage(add_aniu2, lx, ly, 0);
		// Both tab buttons are drawn unpressed first, then the active one is redrawn with
		// add_aniu1. add_pwszi is treated as a 2-column by 5-row sheet: the left column holds
		// active labels and the right column holds inactive ones.
		g.drawImage(add_aniu2, lx + add_aniu1.getWidth() + 2, ly, 0);
		if(isPws){
			g.setClip(0, 0,Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_aniu1, lx, ly, 0);
			g.drawRegion(add_pwszi, 0, 0, add_pwszi.getWidth()/2, add_pwszi.getHeight()/5,
					Sprite.TRANS_NONE, lx, ly,0);
			g.drawRegion(add_pwszi, add_pwszi.getWidth()/2, add_pwszi.getHeight()/5, 
					add_pwszi.getWidth()/2, add_pwszi.getHeight()/5,
					Sprite.TRANS_NONE,lx+add_aniu1.getWidth()+2, ly,0);
		}else{
			g.setClip(0, 0,Consts.SCREEN_WIDTH, Consts.SCREEN_HEIGHT);
			g.drawImage(add_aniu1, lx + add_aniu1.getWidth() + 2, ly, 0);
			g.drawRegion(add_pwszi, 0, add_pwszi.getHeight()/5, 
					add_pwszi.getWidth()/2, add_pwszi.getHeight()/5,
					Sprite.TRANS_NONE, lx+add_aniu1.getWidth()+2, ly,0);
			g.drawRegion(add_pwszi, add_pwszi.getWidth()/2, 0, 
					add_pwszi.getWidth()/2, add_pwszi.getHeight()/5
					,Sprite.TRANS_NONE, lx, ly, 0);
		}
		// Tapping the first tab only acts when the second tab is active, and tapping the second
		// tab only when the first is. Each switch re-inits the menu with a different id.
		if (GameManager.is_pointerPressAndReleased(lx, ly, add_aniu1.getWidth(),add_aniu1.getHeight()) && !isPws) {
			isPws = true;
			GameManager.changeInGameState((byte) 1);
			initMenu((byte) 72);
		}
		
		if(GameManager.is_pointerPressAndReleased(lx + add_aniu1.getWidth() + 2, ly, add_aniu1.getWidth(),add_aniu1.getHeight()) && isPws){
			isPws = false;
			GameManager.changeInGameState((byte) 1);
			initMenu((byte) 76);
		} 

		if(menuTempState == 0) {


			// ty is negative for title bars taller than 38 px, which shifts all rows up.
			int ty = -menu512Image.getData("biaotidi.png").getHeight()+38;
			int kw = 105;
			int kh = 225;

	        menu512_10Image.drawImage(g, "pws_pwszi.png", 20, ty + 80, 0);
	        
	        menu512_9Image.drawRegion(g,"yd_lihe.png",0,0, menu512_9Image.getData("yd_lihe.png").getWidth() / 2,
	        		menu512_9Image.getData("yd_lihe.png").getHeight(), 
					 Sprite.TRANS_NONE, 20, ty + 80+155, 0);
	        // 100 marks the reward entry instead of a ranked player
	        if (GameManager.is_pointerPressAndReleased(20, ty + 80+155, 60, 60)){
	            // A paiweiIndex of 100 selects the reward view. Values from 0 up to 99 select a
	            // ranked entry, and -1 means nothing is selected.
	            paiweiIndex=100;
	        }

			g.setColor(0x00ffffff);
			if(paiweiLv != null) {
				// paiweiName, paiweiMingci, paiweiJob and paiweiUid are indexed with paiweiLv's
				// length, so all of them must hold at least that many entries. Columns are 125 px
				// apart; for example, entry 2 starts at x = 350.
				for(int i = 0 ; i < paiweiLv.length ; i++) {
					L9Map.getAnimation(69).drawAction(g, 0, i * 125 + 110 + 50, ty + 275, false, false);
					L9Map.getAnimation(paiweiJob[i]).setAvata(GameManager.createUserAvataTemp,false);
					L9Map.getAnimation(paiweiJob[i]).drawAction(g, 0, i * 125 + 110 + 50, ty + 110 + 165, false, false);
					g.setClip(0,0,Consts.SCREEN_WIDTH,Consts.SCREEN_HEIGHT);
					g.drawString(paiweiName[i], i * 125 + 100 + ((kw - L9GameUtil.font1.stringWidth(paiweiName[i])) >> 1), ty + 75,0);
					g.drawString("\u6392\u540d"+(paiweiMingci[i]),i * 125 + 100 + ((kw -L9GameUtil.font1.stringWidth("\u6392\u540d"+(paiweiMingci[i])))>>1), ty + 96, 0);
					if (GameManager.is_pointerPressAndReleased(i * 125 + 110, ty + 80, kw, kh)) {
						// The index is cast to byte, so fewer than 100 entries keeps it apart from
						// the reward marker.
						paiweiIndex = (byte) i;
					}
					
					if(paiweiIndex == i){
						menu512_4Image.drawImage(g, "pws_xuankuang.png", i * 125 + 91, ty + 80-25, 0);
					}
				}
			}

			drawHorizonBar_jnmo(g, menu512_12Image, "sx_jnxiaohao.png", 50, ty + 312, 700);
			g.setColor(0);
			g.drawString("\u4eca\u65e5\u8fd8\u53ef\u6311\u6218  "+(int) paiweiMynum, 235, ty + 312+2, 0);
			g.drawString("(10\u94bb)", 450, ty + 312+2, 0);


			// Message 204 with sub-type 2 buys more challenges for today.
			int jia = menu512Image.drawJnmoButton(g,"jia.png", null, 400, ty + 310,true,2);
			if(jia == 1){
				ByteBuffer newSkill = GameManager.createMessage(204);

				newSkill.writeByte(2);
				GameManager.client.sendIndexAdd(newSkill);
				GameManager.showWaitDialog();
			}
			int bangdan = menu512Image.drawJnmoButton(g,"anniu001.png", null, 70, ty + 310,true,2);
			menu512_10Image.drawRegion(g,"pws_anzi.png",0,0, menu512_10Image.getData("pws_anzi.png").getWidth(),
					menu512_10Image.getData("pws_anzi.png").getHeight()/2,Sprite.TRANS_NONE,70
					+ ((menu512Image.getData("anniu001.png").getWidth()/2 -menu512_10Image.getData("pws_anzi.png").getWidth()>>1)),
					ty +310+(menu512Image.getData("anniu001.png").getHeight() -menu512_10Image.getData("pws_anzi.png").getHeight()/2>>1), 0);
			if(bangdan == 1) {
				changeInGameMenuState(100);
			}
			int chakan = menu512_9Image.drawJnmoButton(g,"anniu002.png", null, 520, ty + 310,
					(paiweiIndex > -1 && paiweiIndex < 100)? true:false,3);
			menu512_10Image.drawRegion(g,"pws_anzi.png",0,menu512_10Image.getData("pws_anzi.png").getHeight()/2, menu512_10Image.getData("pws_anzi.png").getWidth(),
					menu512_10Image.getData("pws_anzi.png").getHeight()/2,Sprite.TRANS_NONE,520
					+ ((menu512Image.getData("anniu001.png").getWidth()/2 -menu512_10Image.getData("pws_anzi.png").getWidth()>>1)),
					ty +310+(menu512Image.getData("anniu001.png").getHeight() -menu512_10Image.getData("pws_anzi.png").getHeight()/2>>1), 0);

			if(chakan == 1){
				ByteBuffer newSkill = GameManager.createMessage(10);
				newSkill.writeInt(paiweiUid[paiweiIndex]);
				GameManager.client.sendIndexAdd(newSkill);
				GameManager.showWaitDialog();
			}
			int tiaozhan = menu512_9Image.drawJnmoButton(g,"anniu002.png", null,
					645, ty + 310,(paiweiIndex > -1 && paiweiIndex < 100)? true:false,3);
			menu512_4Image.drawImage(g,"pws_tz.png", 645
					+ ((menu512Image.getData("anniu001.png").getWidth()/2-menu512_4Image.getData("pws_tz.png").getWidth()>>1)),
					ty +310 + (menu512Image.getData("anniu001.png").getHeight()-menu512_4Image.getData("pws_tz.png").getHeight()>>1), 0);
			if(tiaozhan == 1){
				ByteBuffer newSkill = GameManager.createMessage(158);
				// Message 158 with sub-type 5 challenges the selected player by uid.
				newSkill.writeByte(5);
				newSkill.writeInt(paiweiUid[paiweiIndex]);
				GameManager.client.sendIndexAdd(newSkill);
				GameManager.showWaitDialog();
			}

			g.setColor(0x00FFFFFF);
			drawHorizonBar_jnmo(g,add_pwsdi,40, ty + 350, 720);
			drawHorizonBar(g,menu512Image, "xian02.png", 120, ty+385, 560);
			// -1 also takes this branch, so battle info is shown when nothing is selected.
			if(paiweiIndex < 100) {
				g.setColor(0x00FFFFFF);
				g.drawString("\u6218\u62a5\u4fe1\u606f", 70, ty + 350+5, 0);
				g.drawString("\u5f53\u524d\u6392\u540d"+paiweiMymingci, 565, ty + 350+5, 0);
				g.setColor(0x0000FF00);

				g.drawString(info_pwsString1, 70, ty+ 385+5, 0);
				g.drawString(info_pwsString2, 70, ty+ 415 , 0);
			} else {
				g.setColor(0x00FFFFFF);
				g.drawString(zb_pwsString, 70, ty + 350+5, 0);
				g.drawString(jb_pwsString, 70, ty + 385+5, 0);

				g.drawString("\u5f53\u524d\u6392\u540d"+paiweiMymingci, 565, ty + 350+5, 0);
				int lingqu = menu512_9Image.drawJnmoButton(g,"anniu002.png", "", 565, ty+415,
						(isGotPws == 1)?true:false,3);
				if(lingqu == 1) {
					ByteBuffer msg = GameManager.createMessage(204);

					// Message 204 with sub-type 1 claims the reward.
					msg.writeByte(1);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}

				menu512_8Image.drawRegion(g,"sd_vipchongzhi.png",0,
						menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2,
						menu512_8Image.getData("sd_vipchongzhi.png").getWidth() ,
						menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2,
						Sprite.TRANS_NONE, 565+((menu512Image.getData("anniu001.png").getWidth()/2
								-menu512_8Image.getData("sd_vipchongzhi.png").getWidth()>>1)),
								ty+415+(menu512Image.getData("anniu001.png").getHeight()
										-menu512_8Image.getData("sd_vipchongzhi.png").getHeight()/2>>1), 0);

			}

			int drawx = 20;
			int drawy = L9Consts.SCREEN_HEIGHT - menu512Image.getData("biaotidi.png").getHeight();
			drawMenuBottom(g,drawx,drawy);
		} else {
			// A non-zero menuTempState shows the ranking panel, centred on screen and lowered by
			// 20 px.
			int sw = 400;
			int sh = 380;
			int sx = (Consts.SCREEN_WIDTH-sw)>>1;
			int sy = (Consts.SCREEN_HEIGHT-sh)>>1;
			sy += 20;
		
			 
			drawTitleWithWord( g,menu512_12Image, "sx_biaotidi.png", 
					menu512_4Image, "pws_bangdan.png",sx+4, sy -50, 362);
			int close = menu512_3Image.drawJnmoButton(g,"fubenguanbi.png", null, sx-4+sw-32, sy-47, true,2);
				if(close == 1) {
				menuTempState = 0;
			}
			
			

		}
	}
	public void closeMenuPaiWeiSai() {
		
	}

	public void updateMenuPaiWeiSai() {
		
	}

	public void initMenuPaiWeiSai() {
		// Message 204 with sub-type 0 requests ranking data. The selection is reset to "none", and
		// the avatar buffer is cleared so that stale equipment is not drawn on the ranking
		// figures.
		ByteBuffer msg = GameManager.createMessage(204);
		msg.writeByte(0);
		GameManager.client.sendIndexAdd(msg);
		GameManager.showWaitDialog();
		paiweiIndex = -1;
		for(int i = 0; i <  GameManager.createUserAvataTemp.length; i++) {
			GameManager.createUserAvataTemp[i] = 0;
		}
		// If an image fails to load, the exception is ignored and the field keeps its previous
		// value, which is null on first use.
		try {
			add_pwsdi = Image.createImage("/menu/addui/pswdi.png");
			add_pwszi = Image.createImage("/menu/addui/pwszi.png");
			add_aniu1 = Image.createImage("/menu/addui/aniu1.png");
			add_aniu2 = Image.createImage("/menu/addui/aniu2.png");
			
		}catch (Exception e) {
			
		}
	}
}
