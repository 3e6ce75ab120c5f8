/*
 * Sends a private chat line in the running game. A friend is added by sending message 86 directly,
 * then the social menu's friend row opens the chat form, and text typed there is sent with OK. The
 * chat room's private tab must then show the answer. Menu.m_chatWords holds each channel's lines
 * as arrays of pieces, which are joined for comparison.
 */
package com.l9.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.sdol.lenovo.AppTestRunner;
import com.android.sdol.lenovo.Steps;
import com.l9.core.net.ByteBuffer;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * A private line typed in the chat form that the friend list's 私聊 opens.
 */
@RunWith(AppTestRunner.class)
public class ChatFormTest {

	@Test
	public void aLineTypedInTheChatFormGoesToTheFriendAndTheChatRoomTakesTaps() throws Exception {
		Steps steps = GameFlow.start();
		GameFlow.enterWorld(steps, "form", "小周");
		// the walker as a friend, as the head menu's 加好友 asks
		ByteBuffer msg = GameManager.createMessage(86);
		// The friend's id 3001 goes after the message header; the wait below lets the answer come
		// back.
		msg.writeInt(3001);
		GameManager.client.sendIndexAdd(msg);
		steps.play("wait 20");
		// 社交 (the quick menu's 3): OK on his row, 私聊
		GameFlow.key(steps, "SOFT_RIGHT");
		GameFlow.key(steps, "3");
		GameFlow.key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 25 && !GameManager.isShowWaitDialog));
		GameFlow.key(steps, "DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Menu.thisobj.getDialogState() == 2));
		GameFlow.key(steps, "DPAD_DOWN");
		// Played as a raw key rather than GameFlow.key, since no game frames run while the form is
		// shown and key would wait for two.
		steps.play("key DPAD_CENTER");
		assertTrue(steps.waitFor(() -> Display.getDisplay(XMessage.midlet).getCurrent() == Menu.chatForm));
		steps.play("text 你好");
		steps.play("menu 确定");
		assertTrue(steps.waitFor(() -> Menu.getInGamMenuState() == 22));

		// the room's 私人 tab: the line and his answer, on the private channel
		GameFlow.tap(steps, 413, 41);
		assertTrue(steps.waitFor(() -> Menu.chatType == 0));
		// Two lines on channel 0: the one sent, and the answer at index 1.
		assertTrue(steps.waitFor(() -> Menu.m_chatWordsLineCount[0] == 2));
		assertEquals("[私人]路人甲:小周,你说的是\"你好\"吗?", String.join("", Menu.m_chatWords[0][1]));
	}
}
