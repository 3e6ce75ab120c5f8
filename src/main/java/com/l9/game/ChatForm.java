/*
 * A chat compose screen whose form holds a message field and a recipient label. Its send command
 * copies the typed line into GameManager.chatStringInput and sends it to the server as message
 * 130. Recipient state is static and shared by every method: name and uid select a private target,
 * and defaultChannel selects one of four channels when name is null. An item attached by addBag
 * goes out by id and is cleared after each send.
 */
package com.l9.game;

import com.l9.core.net.ByteBuffer;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

public class ChatForm extends Form implements CommandListener {
	public static Command cmdSend = null;
	public static Command cmdBack = null;
	public static Command cmdInsertFace = null;
	public static Command cmdInsertItem = null;
	public static Command cmdRemoveItem = null;
	public static Command cmdSet = null;
	public static TextField tMessageText = null;
	public static StringItem tRName = null;
	public Displayable gameDisplayable;
	public static GameManager gameManager;
	public static Form form;
	public static ChoiceGroup cSave = null;
	public static String name = null;
	/**
	 * Id of the attached item; -1 means none, which haveBag and sendChatMsg test.
	 */
	private static int addBagId = -1;
	private static String addBagName = null;
	private static StringItem addBagStringItem = null;
	/**
	 * Zero-based channel, 0 to 3, used when name is null; getTrueType maps it to wire types 1 to
	 * 4.
	 */
	private static byte defaultChannel = 0;
	/**
	 * Channel of the last channel message sent, used as the fallback when a caller passes a
	 * channel of 0 or less.
	 */
	public static byte lastChatChannel = 0;
	public static int uid = 0;

	public ChatForm(String title, GameManager game_Manager) {
		super(title);
		gameManager = game_Manager;
		form = this;
		cmdSend = new Command("确定", Command.ITEM, 1);
		cmdBack = new Command("返回", Command.CANCEL, 1);

		tMessageText = new TextField("发送内容：", "", 50, TextField.ANY);
		tMessageText.setString("");
		tRName = new StringItem("发送给:", "");

		createForm(null, 0, 0);
	}

	/**
	 * Rebuilds the form contents; the commands are removed before being added so a rebuild does
	 * not list them twice, and any exception ends the rebuild where it stands.
	 */
	public void createForm(String type, int uid, int defChannel) {
		try {
			name = type;
			this.uid = uid;
			form.deleteAll();
			form.removeCommand(cmdSend);
			form.removeCommand(cmdBack);
			form.addCommand(cmdSend);
			form.append(tMessageText);
			initToName(name, defChannel);
			form.append(tRName);
			form.addCommand(cmdBack);
			form.setCommandListener(this);
		} catch (Exception e) {

		}
	}

	public void updateFormCmd() {
	}

	/**
	 * def is one-based: def 3 gives channel 2, and def 0 or less reuses lastChatChannel.
	 */
	public void initChatForm(String to_name, int uid, int def) {

		int d = def - 1;
		if (d < 0) {
			d = ChatForm.lastChatChannel;
		}
		System.out.println("def ====" + ChatForm.defaultChannel + "name = " + to_name);
		ChatForm.name = to_name;
		ChatForm.uid = uid;
		ChatForm.defaultChannel = (byte) (d);
		initToName(to_name, d);
	}

	public void initDefaultChannel(int def) {
		int d = def - 1;
		defaultChannel = (byte) (d < 0 ? lastChatChannel : d);
		initToName(null, defaultChannel);

	}

	/**
	 * A non-null name is shown as is; otherwise channels 0 to 3 get their label, and any other
	 * value leaves the previous text.
	 */
	public void initToName(String to_name, int chanel) {
		if (to_name != null) {
			tRName.setText(to_name);
		} else {
			if (chanel == 0) {
				tRName.setText("普通");
			} else if (chanel == 1) {
				tRName.setText("队伍");
			} else if (chanel == 2) {
				tRName.setText("公会");
			} else if (chanel == 3) {
				tRName.setText("世界");
			}
		}
	}

	/**
	 * Appends to both the form field and the game's chat input so the two stay in step.
	 */
	public void addText(String txt) {
		tMessageText.setString(tMessageText.getString() + txt);
		GameManager.chatStringInput.setValue(GameManager.chatStringInput.getValue() + txt);
	}

	public void addBag(int bagId, String bagName) {
		addBagId = bagId;
		this.addBagName = bagName;
		updateFormCmd();
	}

	public boolean haveBag() {
		return (this.addBagId >= 0);
	}

	public void removeBag() {
		addBagId = -1;
		addBagName = null;
	}

	/**
	 * With no name, channels 0 to 3 become 1 to 4 (channel 2 gives 3); a set name, or a channel
	 * outside 0 to 3, gives 0, the private type.
	 */
	public byte getTrueType() {
		// [1:普通,2:队伍,3:公会,4:世界]
		byte result = 0;
		if (this.name == null) {
			if (this.defaultChannel == 0) {
				result = 1;
			} else if (this.defaultChannel == 1) {
				result = 2;
			} else if (this.defaultChannel == 2) {
				result = 3;
			} else if (this.defaultChannel == 3) {
				result = 4;
			}
		}
		return result;
	}

	/**
	 * Trims the chat input and prefixes the attached item's name in brackets, so item "x" with
	 * text " hi " gives "[x]hi".
	 */
	public String getText() {
		String text = GameManager.chatStringInput.getValue().trim();
		if (addBagId >= 0) {
			text = "[" + addBagName + "]" + text;
		} else if (text == null) {
			text = "";
		}
		return text;
	}

	@Override
	public void commandAction(Command cmd, Displayable disp) {
		// Returns to the game screen before sending; in menu states 25, 44 or 100 it also switches
		// to in-game state 1 and opens menu 22.
		if (cmd == cmdSend) {
			XMessage.display.setCurrent(gameManager);
			// the line typed in the form goes out as the chat input's value
			GameManager.chatStringInput.setValue(tMessageText.getString());
			sendChatMsg();
			if (Menu.getInGamMenuState() == 25 || Menu.getInGamMenuState() == 44 || Menu.getInGamMenuState() == 100) {
				GameManager.down = true;
				GameManager.AndroidJoystickShowOrNot = 1;
				GameManager.menu_keyPress = -1;
				GameManager.changeInGameState((byte) 1);
				Menu.initMenu((byte) 22);
				Menu.chatIndex = 4;
				Menu.selectChatWordsIdx_cdl1 = -1;
				System.out.println("send chat msg");
			}
		}
		if (cmd == cmdBack) {
			XMessage.display.setCurrent(gameManager);
		}
		// This and the next two commands return to the game and set Menu.menuTempState to 3, 4 or
		// 2, with the sub-selection reset to 0.
		if (cmd == cmdInsertFace) {
			XMessage.display.setCurrent(gameManager);
			Menu.menuTempState = 3;
			Menu.m_nTempSelect2 = 0;
		}
		if (cmd == cmdInsertItem) {
			Menu.tempItemFrame[0].init(0, GameManager.itemPack, GameManager.itemPack.length, 3, 6);
			XMessage.display.setCurrent(gameManager);
			Menu.menuTempState = 4;
			Menu.m_nTempSelect2 = 0;
		}
		if (cmd == cmdRemoveItem) {
			removeBag();
			updateFormCmd();
		}
		if (cmd == cmdSet) {

			XMessage.display.setCurrent(gameManager);
			Menu.menuTempState = 2;
			Menu.m_nTempSelect2 = 0;
		}
	}

	public void sendChatMsg() {
		// The chosen menu entry gives a one-based channel; this only updates defaultChannel, so a
		// set name still makes the message private.
		initDefaultChannel(Menu.chatMartixForChoose[Menu.chatIndex]);
		System.out.println("Menu.chatMartixForChoose[Menu.chatIndex] ="
				+ Menu.chatMartixForChoose[Menu.chatIndex]);
		// params type: 玩家聊天为0,item表普通聊天为1,item表队伍聊天为2,item表公会聊天为3,item表世界聊天为4
		byte trueType = getTrueType();
		// Private type with no target uid: nothing is sent and the inputs are kept.
		if (trueType == 0 && uid <= 0) {
			return;
		}
		ByteBuffer bb_send = GameManager.createMessage(130);

		bb_send.writeByte(getTrueType());
		// With empty text and an item id above 0, a placeholder word is sent as the text.
		if (GameManager.chatStringInput.getValue().trim().length() <= 0 && addBagId > 0) {
			bb_send.writeUTF("物品");
		} else {
			bb_send.writeUTF(GameManager.chatStringInput.getValue().trim());
		}
		// -1 when no item is attached.
		bb_send.writeInt(addBagId);
		// Only private messages carry the target uid; channel messages instead record their
		// channel for later fallback.
		if (trueType == 0)
			bb_send.writeInt(uid);
		else
			lastChatChannel = defaultChannel;

		GameManager.client.sendIndexAdd(bb_send);
		// Inputs and the attachment are cleared only after the message is queued.
		tMessageText.setString("");
		GameManager.chatStringInput.setValue("");
		removeBag();
	}
}
