package com.l9.game;
import com.l9.core.L9GameUtil;
import com.l9.core.net.ByteBuffer;

public class Menu {
	public static byte menuTempState;
	public static byte menuTempState2;
	public static int menuTempStateTick;//需要停留多帧
	public static byte m_nTempSelect;
	public static byte 		m_nTempSelect2;
	public static String menuTempInputString;
	
	/**
	 * Per-frame update of the system menu; menuTempState picks the screen (0 list, 1/3/8 yes-no
	 * dialogs, 2 help text, 4 info dialog, 5 options, 6/7 text entry) and every sub-screen returns
	 * to 0.
	 */
	public void updateMenuSystem2()
	{
		if(menuTempState == 0)//menu_system界面
		{
			if(menuTempStateTick > 0)
				menuTempStateTick--;
			
			int maxSelect = Consts.STRING_MENU_SYSTEM.length;
			
			// Inside a copy map the list gets one extra row, so with N strings the cursor may
			// reach index N.
			if(GameManager.inCopyMapId >= 0)
			{
				maxSelect++;
			}

			if(GameManager.is_keyPressed(2))//下
			{
				if(m_nTempSelect < maxSelect - 1)
					m_nTempSelect++;
			}
			else if(GameManager.is_keyPressed(1))//上
			{
				if(m_nTempSelect > 0)
					m_nTempSelect--;
			}
			else if(!GameManager.is_keyCommandCancel() && GameManager.is_keyCommandOk())
			{
				if(m_nTempSelect == 1)
				{
					createYesNoDialog(null, Consts.STRING_DIALOG_ASK[3]);
					changeTempState(8);
				}
				else if(m_nTempSelect == 3)
				{
					// Set directly rather than through changeTempState, so state 4 only waits for
					// the info dialog to close.
					menuTempState = 4;
					createInfoDialog("对不起，暂未开放");
				}
				else if(m_nTempSelect == 0)//声音环境图标
				{
					changeTempState(5);
				}
				else if(m_nTempSelect == 2)//新手指引
				{
					GameManager.initScrollStringFrame("[C:00AEEF]问题一：游戏中有几个职业可以选择？[/C]:|答：游戏中有4种职业，分别是剑士，枪手，牧师，法师，玩家可在创建角色的时候选择喜欢的职业。|" 
							+ "[C:00AEEF]问题二：怎样成为VIP？[/C]:|答：充值达到一定额度即可成为我们尊贵的VIP会员，VIP会员可享受VIP特权。充值到达一定额度会自动升级为更高级VIP。每级VIP都会有更多特权。|"
							+ "[C:00AEEF]问题三：钻石在游戏中有何用途？[/C]:|答：钻石可在“角色”、“属性”、“洗点”中多角色基础属性进行强化。钻石还可在商城中购买商城道具物品。|"
							+ "[C:00AEEF]问题四：游戏中遇到难题，如何联系GM（客服）？[/C]:|答：如果遇到游戏问题可以在“设置”、“联系GM”界面，填写游戏问题，GM会在第一时间为您解决。|"
							+ "[C:00AEEF]问题五：如何强化装备？强化最高级别是多少？[/C]:|答：装备强化可在城内铁匠NPC处选择“强化装备”进行强化。装备强化最高级别为15级。强化消耗强化石。|"
							+ "[C:00AEEF]问题六：装备有几种颜色？如何获得？[/C]:|答：装备颜色从低级到高级依次为：白、绿、蓝、紫、橙。装备主要是通过打通副本后翻牌奖励获得。|"
							+ "[C:00AEEF]问题七：装备修坏如何修理？[/C]:|答：装备损害可在城内铁匠NPC处选择“装备修理”后选择全部修理和单件修理。|"
							, 380);
					changeTempState(2);
				}
				else if(m_nTempSelect == 4)
				{
					createYesNoDialog(null, Consts.STRING_DIALOG_ASK[0]);
					changeTempState(1);	
				}
				else if(m_nTempSelect == 5)
				{
                    createYesNoDialog(null, Consts.STRING_DIALOG_ASK[2]);
                    changeTempState(3);
                }
			}
		}
		else if(menuTempState == 1)
		{
			switch(getDialogState())
			{
			case 0:
				// Dialog closed with no choice: nothing is sent, but the screen still returns to
				// the list.
				if(getDialogSelect() == -1)
				{
				}
				else if(getDialogSelect() == 0)
				{
					L9GameUtil.debug("yes");
					ByteBuffer msg = GameManager.createMessage(8);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					closeMenu();
					// After closeMenu these flags are reset so play input and the on-screen
					// joystick work again while the reply is awaited.
					GameManager.down = true;
					GameManager.AndroidJoystickShowOrNot = 1;
					GameManager.menu_keyPress = -1;
				}
				else if(getDialogSelect() == 1)
				{
					L9GameUtil.debug("no");
				}
				changeTempState(0);
				break;
			case 1:
				break;
			}
		}
		else if(menuTempState == 2)
		{
			GameManager.updateScrollStringFrame();
			if(GameManager.is_keyCommandCancel() || GameManager.is_keyCommandOk())
				changeTempState(0);
		}
		else if(menuTempState == 3)
		{
			switch(getDialogState())
			{
			case 0:
				if(getDialogSelect() == -1)
				{
				}
				else if(getDialogSelect() == 0)
				{
					L9GameUtil.debug("yes");
					ByteBuffer msg = GameManager.createMessage(154);
					msg.writeByte(0);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
				}
				else if(getDialogSelect() == 1)
				{
					L9GameUtil.debug("no");
				}
				changeTempState(0);

				break;
			case 1:
				break;
			}
		}
		else if(menuTempState == 4)
		{
			switch(getDialogState())
			{
			case 0:
				
				changeTempState(0);
				break;
			case 1:
				break;
			}
		}
		else if(menuTempState == 5)//声音环境图标
		{
			// menuTempState2 is a sub-state: 0 edits options, 1 waits for the handy-tool dialog.
			if(menuTempState2 == 0)
			{
				if(m_nTempSelect == 0)//背景音乐
				{
					GameManager.updateSoundBar();
				}
				else if(m_nTempSelect == 1)//最大角色显示数
				{
					if(GameManager.is_keyPressed(4))//左
					{
						Consts.viewPlayerNumMax--;
						// Visible player count is clamped to 1..30.
						if(Consts.viewPlayerNumMax < 1)
							Consts.viewPlayerNumMax = 1;
					}
					else if(GameManager.is_keyPressed(8))//右
					{
						Consts.viewPlayerNumMax++;
						if(Consts.viewPlayerNumMax > 30)
							Consts.viewPlayerNumMax = 30;
					}
				}
				else if(m_nTempSelect == 2)
				{
					if(GameManager.is_keyPressed(4))
					{
					}
					else if(GameManager.is_keyPressed(8))
					{
					}
				}
				else if(m_nTempSelect == 3)//快捷工具放置位置
				{
					if(GameManager.is_keyPressed(8))
					{
						// Slot index for the quick tool ranges 0..7 and does not wrap.
						if(m_nTempSelect2 < 7)
							m_nTempSelect2++;
					}
					else if(GameManager.is_keyPressed(4))
					{
						if(m_nTempSelect2 > 0)
							m_nTempSelect2--;
					}
				}
				else if(m_nTempSelect == 4)//昼夜特效
				{
					if(GameManager.is_keyPressed(4) || GameManager.is_keyPressed(8))
						Consts.dayNightEffect = !Consts.dayNightEffect;
				}
				else if(m_nTempSelect == 5)//头上显示
				{
					if(GameManager.is_keyPressed(8))
					{
						// Overhead chat display cycles 0→1→2→0 in either direction.
						GameManager.chatTipViewOnTop++;
						if(GameManager.chatTipViewOnTop > 2)
							GameManager.chatTipViewOnTop = 0;
					}
					else if(GameManager.is_keyPressed(4))
					{
						GameManager.chatTipViewOnTop--;
						if(GameManager.chatTipViewOnTop < 0)
							GameManager.chatTipViewOnTop = 2;
					}
				}
			
				if(GameManager.is_keyPressed(1))
				{
					if(m_nTempSelect > 0)
						m_nTempSelect--;
				}
				else if(GameManager.is_keyPressed(2))
				{
					// Options rows are 0..5, matching the branches above.
					if(m_nTempSelect < 5)
						m_nTempSelect++;
				}
				else if(GameManager.is_keyCommandCancel() || GameManager.is_keyCommandOk())
				{
					// OK on row 3 opens the slot picker; any other OK or Cancel saves and leaves.
					if(m_nTempSelect == 3 && GameManager.is_keyCommandOk())
					{
						createHandyToolDialog("选择表情放置位置");
						menuTempState2 = 1;
					}
					else
					{
						GameManager.saveOption();
						changeTempState(0);
						// Cursor is reset so the list opens on the first row next time.
						m_nTempSelect = 0;
						
						ByteBuffer msg = GameManager.createMessage(82);
						msg.writeByte(0);
						// The clamped player count is sent to the server as a short, after
						// saveOption stores it locally.
						msg.writeShort(Consts.viewPlayerNumMax);
						GameManager.client.sendIndexAdd(msg);//排除role显示数量
					}
				}
			}
			else if(menuTempState2 == 1)
			{
				if(getDialogState() == 0)
				{
					// -1 means the dialog was dismissed; the slot is left unchanged.
					if(getDialogSelect() != -1)
					{
						GameManager.setHandyTool(getDialogSelect(), 2, m_nTempSelect2, true);//设置为“表情”类型
					}
					menuTempState2 = 0;
				}
			}
		}
		else if(menuTempState == 6//保量存档
				|| menuTempState == 7)//历史记录
		{
			if(menuTempState2 == 0)
			{
				boolean canMove = GameManager.updateScrollStringFrame();
				// Down moves to the submit row only once the scroll text can no longer scroll.
				if(GameManager.is_keyPressed(2) && !canMove)
				{
					if(m_nTempSelect2 < 1)
						m_nTempSelect2++;
				}
				else if(GameManager.is_keyPressed(1))
				{
					if(m_nTempSelect2 > 0)
						m_nTempSelect2--;
				}
				else if(GameManager.is_keyCommandOk())
				{
					if(m_nTempSelect2 == 0)
					{
						GameManager.textInput("请输入内容", menuTempInputString, 140, 0);
						menuTempState2 = 1;
					}
					else if(m_nTempSelect2 == 1)
					{
						// Length must be 5..140 characters; a null string skips the check. When
						// the length is valid nothing is sent here and the screen stays as it is.
						if(menuTempInputString != null && (menuTempInputString.length() < 5 || menuTempInputString.length() > 140))
						{
							createInfoDialog("输入内容必须大于5个字,小于140个字");
							menuTempState2 = 2;
						}
					}
				}
				else if(GameManager.is_keyCommandCancel())
				{
					changeTempState(0);
				}
			}
			else if(menuTempState2 == 1)
			{
				if(GameManager.getTextInputState() > 0)//输入已结束
				{
					// Empty or blank input keeps the previous text; the cursor jumps to submit
					// only after real input.
					if(GameManager.getTextInputResult() != null && GameManager.getTextInputResult().trim().length()>0)
					{
						menuTempInputString = GameManager.getTextInputResult();
						GameManager.initScrollStringFrame(menuTempInputString, 224);
						m_nTempSelect2 = 1;
					}
					// Sub-state returns to 0 whether or not input was accepted.
					menuTempState2 = 0;
				}
			}
			else if(menuTempState2 == 2)
			{
				if(getDialogState() == 0)
				{
					menuTempState2 = 0;
				}
			}
		}
		else if(menuTempState == 8)
		{
			switch(getDialogState())
			{
			case 0:
				if(getDialogSelect() == -1)
				{
				}
				else if(getDialogSelect() == 0)
				{
					L9GameUtil.debug("yes");
					ByteBuffer msg = GameManager.createMessage(117);
					msg.writeByte(0);
					GameManager.client.sendIndexAdd(msg);
					GameManager.showWaitDialog();
					closeMenu();
				}
				else if(getDialogSelect() == 1)
				{
					L9GameUtil.debug("no");
				}
				// Runs for any closed dialog, so the screen always returns to the list.
				changeTempState(0);

				break;
			case 1:
				break;
			}
		}
	}
}
