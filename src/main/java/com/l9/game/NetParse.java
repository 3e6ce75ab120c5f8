/*
 * Decodes batches of server replies and applies each one to the shared static state in GameManager
 * and Menu. parseDataHttp handles the account-side protocol: register, login, password change,
 * phone binding and the server list. parseData handles the in-game protocol. Both read a record
 * count, then for each record an unsigned op byte and a short, and switch on the op. Records sit
 * back to back in one buffer, so every branch must read exactly the fields the server wrote for
 * it, in order, or every later record in the batch is misread. armyFunction194 is a helper that
 * parseData calls for op 194.
 */
package com.l9.game;

import com.l9.core.L9Device;
import com.l9.core.L9GameUtil;
import com.l9.core.L9Map;
import com.l9.core.L9SoundPool;
import com.l9.core.net.ByteBuffer;
import com.l9.core.net.NetCallBack;

/**
 * Network callback with no per-instance state; every handler writes to static fields of
 * GameManager and Menu, so handlers see each other's effects directly.
 */
public class NetParse implements NetCallBack {

	/**
	 * Holds the most recently constructed instance; it is assigned only in the constructor, so it
	 * stays null until one is created.
	 */
	public static NetParse this_obj;

	public NetParse() {
		this_obj = this;
	}

	/**
	 * Returns to the title dialog: quitType 0 shows dialog kind 0 and any other value shows kind
	 * 1, both with the given text. The wait dialog is closed first so it doesn't remain over the
	 * title.
	 */
	@Override
	public void backToMainMenu(int quitType, String regetString) {
		GameManager.closeWaitDialog(); // 返回标题前，关闭等待窗口
		if (quitType == 0)
		{
			GameManager.showMainDialog(0, regetString);
		} else {
			GameManager.showMainDialog(1, regetString);
		}
	}

	/**
	 * Reads the record count, then for each record the op, a version short and the op's payload,
	 * and updates title-screen state and dialogs. Any exception is printed and swallowed, and the
	 * method returns true on every path.
	 */
	@Override
	public boolean parseDataHttp(ByteBuffer dis) {
		try {
			// The count is a signed byte, so a wire value above 127 reads as negative and the loop
			// runs zero times. Because _num is at most 127, the byte loop counter cannot overflow.
			byte _num = dis.readByte();// 读取收到几个协议
			System.out.println("parseData _num=" + _num);
			for (byte _i = 0; _i < _num; _i++) {

				// The op is masked to 0..255. The version short feeds the update dialogs, where
				// version/10 and version%10 form the text; for example, 23 shows as 1.2.3.
				int op = dis.readByte() & 0xff;
				int version = dis.readShort();
				System.out.println("收到协议=" + op + " version=" + version);
				switch (op) {
				// Register reply. States 0 and 3 both mean success, and 3 additionally offers an
				// optional update. State 1 is failure, 4 a forced update and 6 registration
				// closed; any other state carries a server message.
				case 100:// 注册
				{
					byte state = dis.read();
					// 处理是否成功
					if (state == 0 || state == 3) {
						// 注册成功、、直接进入游戏
						GameManager.readServerListHttp(dis);
						// The server list comes directly after the state byte and before the
						// optional update URL, so readServerListHttp must run first. Otherwise the
						// URL read would start inside the list.
						if (state == 3)// 需要更新
						{
							// 选择是否更新
							GameManager
									.showMainDialog(
											3,
											"游戏有新版本可以更新(1."
													+ (version / 10)
													+ "."
													+ (version % 10)
													+ ")，目前可以继续游戏，是否立即更新？"); // 通知玩家一个讯息，是否前往下载
							// The URL is read only for state 3 and is kept in mainDialogUrl for
							// the update dialog just shown.
							GameManager.mainDialogUrl = dis.readUTF();
						}

						GameManager.initViewInfoTip("注册成功");// 显示提示语

						// On success the main state moves to 3. The new account's name and
						// password are then copied into the login inputs before saveOption, so the
						// saved values are the freshly registered credentials.
						GameManager.changeMainState((byte) 3);
						GameManager.s_nameInput
						.setValue(GameManager.s_registerNameInput
								.getValue());
						GameManager.s_passInput
								.setValue(GameManager.s_registerPassword
										.getValue());
						
						// 注册成功，保存账号和密码到本地
						GameManager.saveOption();
					} else if (state == 1)// 注册失败
					{
						GameManager.showMainDialog(
								0, "注册失败");
						// Resetting titleTempState to 0 lets the player retry from the title; the
						// failure paths of this op all do it.
						GameManager.titleTempState = 0;
					} else if (state == 4)// update
					{
						// For a forced update no server list precedes the URL; it follows the
						// state byte directly.
						GameManager.showMainDialog(
								3,
								"您的版本太低，无法使用，是否立即更新(1."
										+ (version / 10) + "."
										+ (version % 10) + ")？"); // 通知玩家一个讯息，是否前往下载
						GameManager.mainDialogUrl = dis.readUTF();
						GameManager.titleTempState = 0;
					} else if (state == 6)// 不开放注册新用户
					{
						GameManager.showMainDialog(
								0,
								"对不起，目前不开放注册新用户");
						GameManager.titleTempState = 0;
					} else {
						// For any unlisted state the payload is a UTF message, which is shown as
						// is.
						String error = dis.readUTF();// 显示返回的讯息
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 0;
					}
					// 返回结束等待
					GameManager.closeWaitDialog();
				}
					break;
				// Login reply, with the same state layout as register. On success an int account
				// id comes before the server list.
				case 101:// 登陆
				{
					byte state = dis.read();
					if (state == 0 || state == 3)// 登陆成功
					{
						int unionId = dis.readInt() ;
						// If the received id differs from the stored gameUnionId, the stored id is
						// cleared to 0. The received id itself is not kept here.
						if (GameManager.gameUnionId != unionId)// 切换账号重置
						{
							GameManager.gameUnionId = 0;
						}

						GameManager.readServerListHttp(dis);
						if (state == 3)// 需要更新
						{
							// 选择是否更新
							GameManager
									.showMainDialog(
											3,
											"游戏有新版本可以更新(1."
													+ (version / 10)
													+ "."
													+ (version % 10)
													+ ")，目前可以继续游戏，是否立即更新？"); // 通知玩家一个讯息，是否前往下载
							GameManager.mainDialogUrl = dis.readUTF();
						}
						// Main state 3 is entered even when an optional update dialog was just
						// queued, so the player can keep going.
						GameManager
								.changeMainState((byte) 3);

					} else if (state == 1) {
						// Login failures reset titleTempState to 0; the platform-login ops below
						// reset it to 2 instead.
						GameManager.showMainDialog(
								0, "用户名或密码错误");
						GameManager.titleTempState = 0;
					} else if (state == 4) {
						GameManager.showMainDialog(
								3,
								"您的版本太低，无法使用，是否立即更新(1."
										+ (version / 10) + "."
										+ (version % 10) + ")？"); // 通知玩家一个讯息，是否前往下载
						GameManager.mainDialogUrl = dis.readUTF();
						GameManager.titleTempState = 0;
					} else if (state == 5) {
						GameManager.showMainDialog(
								0,
								"对不起，您的帐号已被封，如有问题请联系客服");
						GameManager.titleTempState = 0;
					} else {
						String error = dis.readUTF();
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 0;
					}
					GameManager.closeWaitDialog();
				}
					break;
				// Password change reply. States 1, 2, 4 and 5 show fixed texts and leave
				// titleTempState as it was; only the catch-all branch reads a message and resets
				// it.
				case 102:// 修改密码
				{
					byte state = dis.read();
					if (state == 0)// 修改成功
					{
						// On success the password input is cleared, the title screen goes to state
						// 0 with the cursor at 1, and titleTempTick is set to 10.
						GameManager.initViewInfoTip("修改密码成功");
						GameManager.s_passInput.setValue("");
						GameManager.titleState = 0;// 界面状态
						GameManager.loginSelect = 1;// 确定光标的位置
						GameManager.titleTempState = 0;
						GameManager.titleTempTick =10;
					} else if (state == 1)
					{
						GameManager.showMainDialog(
								0, "用户名或密码错误");
					} else if (state == 2) {
						GameManager.showMainDialog(
								0, "未知错误");
					} else if (state == 4) {
						GameManager.showMainDialog(
								0, "新密码过短");
					} else if (state == 5) {
						GameManager.showMainDialog(
								0,
								"对不起，您的帐号已被封，如有问题请联系客服");
					} else {
						String error = dis.readUTF();
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 0;
					}
					GameManager.closeWaitDialog();
				}
					break;
				// Phone-binding reply. Success moves the title screen to state 9 and resets the
				// temp state, tick and selection; the fixed-text failures read nothing further.
				case 103:// 绑定手机
				{
					byte state = dis.read();

					if (state == 0)// 成功
					{
						GameManager.initViewInfoTip("绑定手机成功");
						GameManager.titleState = 9;
						GameManager.titleTempState = 0;
						GameManager.titleTempTick = 10;
						GameManager.titleTempSelect = 0;
					} else if (state == 1)
					{
						GameManager.showMainDialog(
								0, "用户名或密码错误");
					} else if (state == 2) {
						GameManager.showMainDialog(
								0, "未知错误");
					} else if (state == 3)// 已经绑定了手机号码
					{
						GameManager.showMainDialog(
								0,
								"此帐号已绑定过手机号码，无法再次绑定");
					} else if (state == 4) // 手机号码输入不正确
					{
						GameManager.showMainDialog(
								0,
								"手机号码输入不正确");
					} else if (state == 5) {
						GameManager.showMainDialog(
								0,
								"对不起，您的帐号已被封，如有问题请联系客服");
					} else {
						String error = dis.readUTF();
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 0;
					}

					GameManager.closeWaitDialog();
				}
					break;
				// Password recovery by bound phone. Only state 0 carries a payload, the recovered
				// password, which is shown in the dialog text.
				case 104:// 通过绑定的手机号码取回密码
				{
					byte state = dis.read();
					if (state == 0) {
						String pass = dis.readUTF(); // 得到密码
						GameManager.showMainDialog(
								0,
								"找回密码成功，您的密码为: " + pass);
					} else if (state == 1) {
						GameManager.showMainDialog(
								0, "用户名不存在");
					} else if (state == 2) {
						GameManager.showMainDialog(
								0,
								"该帐号未绑定过手机，无法取回密码");
					} else if (state == 3) {
						GameManager.showMainDialog(
								0,
								"绑定手机号码错误，请重新输入");
					} else if (state == 4) // 手机号码输入不正确
					{
						GameManager.showMainDialog(
								0,
								"手机号码输入不正确");
					} else if (state == 5) {
						GameManager.showMainDialog(
								0,
								"对不起，您的帐号已被封，如有问题请联系客服");
					} else {
						String error = dis.readUTF();
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 0;
					}
					GameManager.closeWaitDialog();
				}
					break;
				// One-tap registration reply. Unlike op 100, on success the server supplies the
				// account name and password itself, before the server list.
				case 105:// 一键注册
				{
					System.out.println("PTL_QUICK_REGIST");
					byte state = dis.read();
					if (state == 0 || state == 3)// 注册成功、、直接进入游戏
					{
						// The name and password are read in that order and placed straight into
						// the login inputs, so the saveOption call at the end of this branch
						// persists them.
						String strname = dis.readUTF();
						GameManager.s_nameInput.setValue(strname);
						String strpas = dis.readUTF();
						GameManager.s_passInput.setValue(strpas);

						GameManager.readServerListHttp(dis);
						if (state == 3)// 需要更新
						{
							// 选择是否更新
							GameManager
									.showMainDialog(
											3,
											"游戏有新版本可以更新(1."
													+ (version / 10)
													+ "."
													+ (version % 10)
													+ ")，目前可以继续游戏，是否立即更新？"); // 通知玩家一个讯息，是否前往下载
							GameManager.mainDialogUrl = dis.readUTF();
						}
						GameManager.initViewInfoTip("注册成功");// 显示提示语
						GameManager
								.changeMainState((byte) 3);

						// 注册成功，保存账号和密码到本地
						GameManager.saveOption();
					} else if (state == 1)// 注册失败
					{
						GameManager.showMainDialog(
								0, "注册失败");
						GameManager.titleTempState = 0;
					} else if (state == 4)// update
					{
						GameManager.showMainDialog(
								3,
								"您的版本太低，无法使用，是否立即更新(1."
										+ (version / 10) + "."
										+ (version % 10) + ")？"); // 通知玩家一个讯息，是否前往下载
						GameManager.mainDialogUrl = dis.readUTF();
						GameManager.titleTempState = 0;
					} else if (state == 6)// 不开放注册新用户
					{
						GameManager.showMainDialog(
								0,
								"对不起，目前不开放注册新用户");
						GameManager.titleTempState = 0;
					} else {
						String error = dis.readUTF();// 显示返回的讯息
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 0;
					}
					// 返回结束等待
					GameManager.closeWaitDialog();
				}
					break;
				// Platform login reply. The success path matches op 101, but every failure sets
				// titleTempState to 2 rather than 0.
				case 106:// 平台登陆
				{
					byte state = dis.read();
					if (state == 0 || state == 3)// 登陆成功
					{
						int unionId = dis.readInt();
						if (GameManager.gameUnionId != unionId)// 切换账号重置
						{
							GameManager.gameUnionId = 0;
						}

						GameManager.readServerListHttp(dis);
						if (state == 3)// 需要更新
						{
							GameManager
									.showMainDialog(
											3,
											"游戏有新版本可以更新(1."
													+ (version / 10)
													+ "."
													+ (version % 10)
													+ ")，目前可以继续游戏，是否立即更新？"); // 通知玩家一个讯息，是否前往下载
							GameManager.mainDialogUrl = dis.readUTF();
						}
						GameManager
								.changeMainState((byte) 3);

					} else if (state == 1) {
						GameManager.showMainDialog(
								0, "用户名或密码错误");
						GameManager.titleTempState = 2;
					} else if (state == 4) // update
					{
						GameManager.showMainDialog(
								3,
								"您的版本太低，无法使用，是否立即更新(1."
										+ (version / 10) + "."
										+ (version % 10) + ")？"); // 通知玩家一个讯息，是否前往下载
						GameManager.mainDialogUrl = dis.readUTF();
						GameManager.titleTempState = 2;
					} else if (state == 5) {
						GameManager.showMainDialog(
								0,
								"对不起，您的帐号已被封，如有问题请联系客服");
						GameManager.titleTempState = 2;
					} else {
						String error = dis.readUTF();
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 2;
					}

					// 返回结束等待
					GameManager.closeWaitDialog();
				}
					break;
				// Handled the same way as op 101, including resetting titleTempState to 0 on
				// failure.
				case 108:// 登陆
				{
					byte state = dis.read();
					if (state == 0 || state == 3)// 登陆成功
					{
						int unionId = dis.readInt() ;
						if (GameManager.gameUnionId != unionId)// 切换账号重置
						{
							GameManager.gameUnionId = 0;
						}

						GameManager.readServerListHttp(dis);
						if (state == 3)// 需要更新
						{
							// 选择是否更新
							GameManager
									.showMainDialog(
											3,
											"游戏有新版本可以更新(1."
													+ (version / 10)
													+ "."
													+ (version % 10)
													+ ")，目前可以继续游戏，是否立即更新？"); // 通知玩家一个讯息，是否前往下载
							GameManager.mainDialogUrl = dis.readUTF();
						}
						GameManager
								.changeMainState((byte) 3);

					} else if (state == 1) {
						GameManager.showMainDialog(
								0, "用户名或密码错误");
						GameManager.titleTempState = 0;
					} else if (state == 4) // update
					{
						GameManager.showMainDialog(
								3,
								"您的版本太低，无法使用，是否立即更新(1."
										+ (version / 10) + "."
										+ (version % 10) + ")？"); // 通知玩家一个讯息，是否前往下载
						GameManager.mainDialogUrl = dis.readUTF();
						GameManager.titleTempState = 0;
					} else if (state == 5) {
						GameManager.showMainDialog(
								0,
								"对不起，您的帐号已被封，如有问题请联系客服");
						GameManager.titleTempState = 0;
					} else {
						String error = dis.readUTF();
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 0;
					}

					// 返回结束等待
					GameManager.closeWaitDialog();
				}
					break;
				// Ops 109, 110 and 114 to 119 share one handler that behaves like op 111: success
				// works like login, and failures set titleTempState to 2.
				case 109:// 平台登陆
				case 110: 
				case 114:
				case 115:
				case 116:
				case 117:
				case 118:
				case 119:
				{
					byte state = dis.read();		
					System.out.println("NetParse.parseDataHttp()========= "+state);
					// States 0 and 3 read an int id, the server list and, for 3 only, an update
					// URL. Any other state reads at most one UTF string.
					if (state == 0 || state == 3)// 登陆成功
					{
						int unionId = dis.readInt();
						if (GameManager.gameUnionId != unionId)// 切换账号重置
						{
							GameManager.gameUnionId = 0;
						}

						GameManager.readServerListHttp(dis);
						if (state == 3)// 需要更新
						{
							// 选择是否更新
							GameManager
									.showMainDialog(
											3,
											"游戏有新版本可以更新(1."
													+ (version / 10)
													+ "."
													+ (version % 10)
													+ ")，目前可以继续游戏，是否立即更新？"); // 通知玩家一个讯息，是否前往下载
							GameManager.mainDialogUrl = dis.readUTF();
						}
						GameManager
								.changeMainState((byte) 3);

					} else if (state == 1) {
						GameManager.showMainDialog(
								0, "用户名或密码错误");
						GameManager.titleTempState = 2;
					} else if (state == 4) // update
					{
						GameManager.showMainDialog(
								3,
								"您的版本太低，无法使用，是否立即更新(1."
										+ (version / 10) + "."
										+ (version % 10) + ")？"); // 通知玩家一个讯息，是否前往下载
						GameManager.mainDialogUrl = dis.readUTF();
						GameManager.titleTempState = 2;
					} else if (state == 5) {
						GameManager.showMainDialog(
								0,
								"对不起，您的帐号已被封，如有问题请联系客服");
						GameManager.titleTempState = 2;
					} else {
						String error = dis.readUTF();
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 2;
						System.out.println("进来PARSEDATAHTTP这里来了嘛？？？？");
					}

					// 返回结束等待
					GameManager.closeWaitDialog();
				}
					break;
				// A separate case with the same body as the shared branch above.
				case 111:// 平台登陆
				{
					byte state = dis.read();
					System.out.println("NetParse.parseDataHttp()========= "+state);
					if (state == 0 || state == 3)// 登陆成功
					{
						int unionId = dis.readInt();
						if (GameManager.gameUnionId != unionId)// 切换账号重置
						{
							GameManager.gameUnionId = 0;
						}

						GameManager.readServerListHttp(dis);
						if (state == 3)// 需要更新
						{
							GameManager
									.showMainDialog(
											3,
											"游戏有新版本可以更新(1."
													+ (version / 10)
													+ "."
													+ (version % 10)
													+ ")，目前可以继续游戏，是否立即更新？"); // 通知玩家一个讯息，是否前往下载
							GameManager.mainDialogUrl = dis.readUTF();
						}
						GameManager
								.changeMainState((byte) 3);

					} else if (state == 1) {
						GameManager.showMainDialog(
								0, "用户名或密码错误");
						GameManager.titleTempState = 2;
					} else if (state == 4) // update
					{
						GameManager.showMainDialog(
								3,
								"您的版本太低，无法使用，是否立即更新(1."
										+ (version / 10) + "."
										+ (version % 10) + ")？"); // 通知玩家一个讯息，是否前往下载
						GameManager.mainDialogUrl = dis.readUTF();
						GameManager.titleTempState = 2;
					} else if (state == 5) {
						GameManager.showMainDialog(
								0,
								"对不起，您的帐号已被封，如有问题请联系客服");
						GameManager.titleTempState = 2;
					} else {
						String error = dis.readUTF();
						GameManager.showMainDialog(
								0, error);
						GameManager.titleTempState = 2;
					}

					// 返回结束等待
					GameManager.closeWaitDialog();
				}
					break;

				// The server-list refresh uses the second list reader; on a nonzero state nothing
				// more is read.
				case 112: // 获取服务器列表
				{
					byte state = dis.read();
					if (state == 0) {
						GameManager.readServerListHttp2(dis);
					} else {
						GameManager.showMainDialog(
								0,
								"获取服务器列表出错，请重新登陆");
					}
					GameManager.closeWaitDialog();
				}
					break;
				// Reply to a direct entry into the previously used server. Only a nonzero state
				// shows a dialog; success has no visible effect here.
				case 113: // 直接登陆以前登陆过的服务器
				{
					byte state = dis.read();
					if (state != 0) {
						GameManager.showMainDialog(
								0,
								"上次登陆服务器错误");
					}
					GameManager.closeWaitDialog();
				}
					break;
				// Unknown ops read nothing past the header, so a payload they carried would be
				// taken as the next record's header.
				default:
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return true;
	}

	/**
	 * Game-protocol decoder. It returns false only if op 76 was processed in this batch; otherwise
	 * it returns true, including when an exception interrupts the batch, which is logged.
	 */
	@Override
	public boolean parseData(ByteBuffer dis) {
		// Cleared only by the map-switch op and returned to the caller after the loop.
		boolean finish = true;
		try {
			byte _num = dis.readByte();// 读取收到几个协议
			for (byte _i = 0; _i < _num; _i++) {
				int op = dis.readByte() & 0xff;
				// The length short is only logged and never used to skip. Each case must therefore
				// read its whole payload itself.
				int skiplen = dis.readShort();
				System.out.println("收到协议=" + op + " 长度=" + skiplen);
				switch (op) {

				// Ops that just delegate pass the buffer positioned at the payload start, and the
				// GameManager handler is responsible for reading that payload in full.
				case 4:

					GameManager.loginUserList4(dis);

					break;
				// On a failure state, showErrorDialog receives the buffer and reads the error
				// payload itself.
				case 5: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("创建角色成功");
					} else {
						GameManager.showErrorDialog(dis);// 创建失败
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 6:

					GameManager.login6(dis);

					break;

				// A failed delete carries a UTF reason that is shown as the tip.
				case 7: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("删除角色成功");
					} else {
						String s = dis.readUTF();
						GameManager.initViewInfoTip(s);
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 8:// 退出角色
				{
					// The state byte is read only to consume it; the exit tip and main state 2
					// apply whatever its value.
					dis.read();
					GameManager.initViewInfoTip("您已退出游戏");
					GameManager.changeMainState((byte) 2);
					GameManager.closeWaitDialog();
				}
					break;
				case 10:

					GameManager.userProperties10(dis);

					break;
				case 11: {

					GameManager.updateUserProperties11(dis);

				}
					break;
				case 12:
					GameManager.updateUserMoney12(dis);
					break;
				case 13:

					GameManager.equipList13(dis);
					break;
				case 14: {
					int state = dis.read();
					if (state == 0) {
						// The sound, tip and slot clearing happen only on success, and only then
						// is the slot position byte present.
						L9SoundPool.play(14,0);
						
						GameManager.initViewInfoTip("已卸下装备");
						int position = dis.read();
						GameManager.cleanBodyEquip(position);
						// Item frame 0 is rebuilt from the equipment filter only while the menu is
						// open on in-game state 2.
						if (Menu.isViewMenu()
								&& Menu.getInGamMenuState() == 2) {
							Bag[] tempBags = GameManager.filterBagEquip((byte) 0);
							Menu.tempItemFrame[0].init((byte) 0, tempBags,
									tempBags.length, 2,
									6);
						}
						// This refresh runs on every successful unequip, using the page currently
						// set in item frame 0.
						Menu.itemBags = GameManager
								.filterBagEquipItem((byte) Menu.tempItemFrame[0].page);

					} else if (state == 1) {
						GameManager.initViewInfoTip("此部位不能卸下");
					} else if (state == 2) {
						GameManager.initViewInfoTip("包裹已满无法卸下");
					} else if (state == 3) {
						GameManager.initViewInfoTip("未知错误");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 15: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("属性升级成功");
					} else if (state == 1) {
						GameManager.initViewInfoTip("属性点不足");
					} else if (state == 2) {
						GameManager.initViewInfoTip("已到最大属性等级");
					} else {
						// Unlisted states are appended to the tip text so their number is visible.
						GameManager.initViewInfoTip("未知错误" + state);
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 16:

					GameManager.upgradeSkill16(dis);
					break;
				case 19:
					GameManager.addOrUpdateUserBag19(dis);
					break;
				case 20:
					GameManager.getUserBag20(dis);
					break;
				case 21:
					GameManager.useItem21(dis);
					break;
				// These ops carry no payload that the client reads, so they are accepted and
				// ignored.
				case 22:
				case 79:
				case 81:
				case 180: {

				}
					break;
				case 23:

					GameManager.dropItem23(dis);
					break;
				case 24:
					GameManager.getIntensifyList24(dis);
					break;
				case 25:
					GameManager.intensifyEquip25(dis);
					break;
				case 26://
					GameManager.compose26(dis);
					break;
				case 27:
					GameManager.getShopItems27(dis);
					break;
				case 28:
					GameManager.getShopItemInfo28(dis);
					break;
				case 29:
					GameManager.shoping29(dis);					
					break;
				case 30:
					GameManager.getSaleItemByBag30(dis);
					break;
				case 31:
					GameManager.saleItem31(dis);

					break;
				case 32:
					GameManager.updateUserBagAmout32(dis);
					
					break;
				case 33:
					GameManager.businessAsk33(dis);
					break;
				case 34:
					GameManager.businessPush34(dis);
					break;
				case 35:
					GameManager.businessData35(dis);
					break;
				case 36:
					GameManager.businessItem36(dis);
					break;
				case 37:
					GameManager.pushBusiness37(dis);
					break;
					// 修理
				case 40:
					GameManager.fixItemList40(dis);
					break;
				case 41:
					GameManager.fixItem41(dis);
					break;
				case 42:
					GameManager.warehouse42(dis);
					break;
				case 43:
					GameManager.refineList43(dis);
					break;
				case 44:
					GameManager.refine44(dis);
					break;
				case 45:
					GameManager.punch45(dis);
					break;
				case 46:
					System.out.println("sssddddddddddddddddddd");
					GameManager.inlayList46(dis);
					break;
				case 47:
					GameManager.inlayGemOrRemoveGem47(dis);
					break;
				case 48:
					GameManager.wearEquipWithIntensify48(dis);
					break;
				case 49://
					GameManager.inlayGem49(dis);
					break;
				case 50:
					GameManager.queryConsignation50(dis);
					break;
				case 51:
					GameManager.auction51(dis);
					break;
				// ----------------------------------------------//
				case 60:
					GameManager.pushActor60(dis);
					break;
				case 61:
					GameManager.deleteUserOrActor61(dis);
					break;
				case 63:
					GameManager.attack63(dis);
					break;
				// 收到血值
				case 64:
					GameManager.attackHp64(dis);
					break;
				case 65:

					GameManager.cancelState65(dis);

					break;
				case 66:
					GameManager.userORactorDeath66(dis);
					break;
				case 67:
					GameManager.userORactorBirth67(dis);
					break;
				case 68:
					GameManager.userORactorSkill68(dis);
					break;
				case 70:
					GameManager.sendXY70(dis);
					break;
				case 71:
					GameManager.userORactorState71(dis);
					break;
				case 72:
					GameManager.syncXY72(dis);
					break;
				case 73:
					GameManager.userAttack73(dis);
					break;
				case 76:
					GameManager.mapSkip76(dis);
					// A map switch clears finish, which tells the caller the batch ended in a map
					// change.
					finish = false;
					break;
				case 80:
					GameManager.useHandyTool80(dis);
					break;
				/*新手指导提示信息*/
				case 82: {
					// Guide payload: a type byte and a short value, plus a UTF tip only when type
					// is 1. Other types consume just those three bytes.
					int type = dis.read();
					int value = dis.readShort();
					System.out.println("setUserConfig82 =type" + type + "state =" + value);
					if (type == 1) {
						// 修改新用户指导标号
						GameManager.guide_index = value;
						System.out.println("新手引导步骤：" + GameManager.guide_index);
						String tishi = dis.readUTF();
						// The value is used directly as an index into guide_index_string, so it
						// must lie within that array.
						GameManager.guide_index_string[value] = tishi;
					}
				}
					break;
				case 84:
					GameManager.reborn84(dis);
					break;
				case 85: {
					// 世界地图
					Menu.worldMapId = dis.readByte();
					Menu.areaMapId = dis.readByte();
					int size = dis.readByte();
					System.out.println("worldAreaMap size=" + size);
					// The nine arrays are reallocated to the new count, so earlier entries are
					// discarded rather than merged. A count of 0 leaves them empty.
					Menu.worldAreaMapId = new short[size];
					Menu.worldAreaMapIconX = new short[size];
					Menu.worldAreaMapIconY = new short[size];
					Menu.worldAreaMapIcon = new byte[size];
					Menu.worldAreaMapIconName = new String[size];
					Menu.worldAreaMapIconPressUp = new short[size];
					Menu.worldAreaMapIconPressRight = new short[size];
					Menu.worldAreaMapIconPressDown = new short[size];
					Menu.worldAreaMapIconPressLeft = new short[size];
					for (int i = 0; i < size; i++) {
						Menu.worldAreaMapId[i] = dis.readShort();
						Menu.worldAreaMapIconX[i] = dis.readShort();
						Menu.worldAreaMapIconY[i] = dis.readShort();
						Menu.worldAreaMapIcon[i] = dis.readByte();
						Menu.worldAreaMapIconName[i] = dis.readUTF();
						Menu.worldAreaMapIconPressUp[i] = dis.readShort();
						Menu.worldAreaMapIconPressRight[i] = dis.readShort();
						Menu.worldAreaMapIconPressDown[i] = dis.readShort();
						Menu.worldAreaMapIconPressLeft[i] = dis.readShort();
						System.out.println("worldAreaMapIconNam=" + Menu.worldAreaMapIconName[i]);
					}
					System.out.println("OpList.worldMap85 ");
					// Map resources are initialised only after every entry has been read, so they
					// see the complete table.
					Menu.initMenuWorldMapRes();
					GameManager.closeWaitDialog();
				}
					break;
				// 好友类======================================================
				case 86:
					GameManager.addFriend86(dis);
					break;
				case 87:
					GameManager.getFriendList87(dis);
					break;
				case 88:
					GameManager.deleteFriend88(dis);
					break;
				// ---组队类消息------------------------------------------------
				case 89:
					GameManager.createTeam89(dis);
					break;
				case 90:
					GameManager.applicationTeam90(dis);
					break;
				case 91:
					GameManager.leaveTeam91(dis);
					break;
				case 92:
					GameManager.updateTeam92(dis);
					break;
				case 93:
					GameManager.pushLvaveTeamUser93(dis);
					break;
				case 94:
					GameManager.expelTeamUser94(dis);
					break;
				case 95:
					GameManager.requestLockTeam95(dis);
					break;
				case 96: {
					// The nearby-player count is not masked, so only values 0..127 give a usable
					// array size.
					int senceUserListSize = dis.read();
					User[] user = new User[senceUserListSize];
						
					for (int i = 0; i < senceUserListSize; i++) {
						user[i] = new User();
						// 用户 id
						user[i].uid = dis.readInt();
						
						// 用户名
						user[i].name = dis.readUTF();
						
						// 职业
						user[i].job = dis.read();
						
						// 等级
						user[i].lv = dis.read();
						
						// Every player in this list is marked online, since the payload has no
						// online field.
						user[i].online = 1;
						
					}
					// The same array feeds both the temp list and the common list frame. The
					// common list is reset before init and then shown with its list Y at 78.
					Menu.tempListFrame.init(user);
					Menu.common_ListFrame.reset();
					Menu.common_ListFrame.init(user,
							1,
							5);
					Menu.common_ListFrame.setRmblistY_init(78);
					GameManager.closeWaitDialog();
				}
					break;
				case 98:
					GameManager.pushTeamLeader98(dis);
					break;
				case 99:
					GameManager.logoutTeamUser99(dis);
					break;
				case 100:
					GameManager.synchronizationTeamUserXY100(dis);
					break;

				// 公会
				case 105: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("您加入了公会");
					} else if (state == 1) {
						GameManager.initViewInfoTip("对方拒绝加入公会");
					} else if (state == 2) {
						GameManager.initViewInfoTip("对方不在线");
					} else if (state == 3) {
						GameManager.initViewInfoTip("对方已有公会");
					} else if (state == 4) {
						GameManager.initViewInfoTip("公会人数已达上限");
					} else if (state == 5) {
						GameManager.initViewInfoTip("您不是公会成员");
					} else if (state == 6) {
						GameManager.initViewInfoTip("您不是会长或队长");
					} else if (state == 7) {
						GameManager.initViewInfoTip("未知情况错误");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 106: {
					// 邀请加入公会
					int userId = dis.readInt();
					String userName = dis.readUTF();
					String familyName = dis.readUTF();

					StringBuffer sb = new StringBuffer();
					sb.append("玩家");
					sb.append(userName);
					sb.append("邀请您加入公会:|");
					sb.append(familyName);
					sb.append("|是否同意?");
					GameManager.createSystemDialog(4,
							"公会确认", sb.toString(), userId);
					GameManager.closeWaitDialog();
				}
					break;
				case 107: {
					int state = dis.read();
					if (state == 0)// 退出公会成功
					{
						GameManager.initViewInfoTip("您退出了公会");
						Menu.closeMenu();
					} else if (state == 1) {
						GameManager.initViewInfoTip("不是公会成员");
					} else if (state == 2) {
						GameManager.initViewInfoTip("会长不能退出公会");
					} else if (state == 3) {
						GameManager.initViewInfoTip("未知错误");
					}
					GameManager.closeWaitDialog();
				}
					break;
				// Guild detail reply. Unlike most ops here, a nonzero state means the player has a
				// guild and data follows; 0 means none.
				case 108: {
					int state = dis.read();
					if (state != 0) {
						Menu.familyId = dis.readInt();
						
						System.out.println("familyList108--familyID================================"+Menu.familyId);
						Menu.familyJob = dis.read();
						
						// This byte is read into a local that is never used. The read is still
						// needed to keep the following fields aligned.
						int i= dis.read()&0xff;
						// The member count is masked to 0..255, and it is also stored as
						// familyMemberNum.
						int size = dis.read()&0xff;
						Menu.familyMemberNum = size;
						User[] user = new User[size];
						// Each member entry holds, in order: int id, UTF name, job byte, guild
						// role byte, level byte, online byte and an int contribution.
						for (int i1 = 0; i1 < size; i1++) {
							user[i1] = new User();
							user[i1].uid = dis.readInt();
							user[i1].name = dis.readUTF();
							user[i1].job = dis.read();
							user[i1].familyJob = dis.read();
							user[i1].lv = dis.read();
							user[i1].online = dis.read();

							user[i1].familyContri = dis.readInt();

						}
						// 公会公告
						Menu.familyGongGao = dis.readUTF();

						// The announcement is split into lines at width 350 with font1, ready for
						// display.
						Menu.thisobj.serverGongGaoStrings = L9GameUtil
								.splitString(Menu.familyGongGao,
										L9GameUtil.font1, 350);
						// -----------------------------------------------
						Menu.tempListFrame.init(user);
						Menu.tempListFrame.setJobType(1);
						// The common list is rebuilt only for guild tabs 1 and 2, and each tab
						// uses its own layout. Other tabs leave it untouched.
						if(Menu.main.familyCompent.getIndex()==1)
						{
							Menu.common_ListFrame.reset();
							Menu.common_ListFrame.init(user);
						}
						else if(Menu.main.familyCompent.getIndex()==2)
						{
							Menu.common_ListFrame.init(user,
									1,
									5);
							Menu.common_ListFrame.setRmblistY_init(78);
						}
						
						
						// The guild summary comes after the member list and announcement, so these
						// reads must keep this position and order.
						Menu.familyNameDefault = dis.readUTF();// 公会名字
						Menu.familyLeaderName = dis.readUTF();// 会长

						Menu.familyLv = dis.read();// 公会等级
						Menu.familyExploit = dis.readInt();// 公会功勋
						Menu.familyResource = dis.readInt();// 公会资源
						Menu.familyYourContribute = dis.readInt();// 你的贡献

					} else {
						// 显示没有公会
						GameManager.initViewInfoTip("您还没有公会");
						// With no guild only the id is reset to 0; the other guild fields keep
						// their previous values.
						Menu.familyId = 0; // 没有加入公会

					}
					GameManager.closeWaitDialog();
				}
					break;
				case 109: {
					String s = dis.readUTF();
					Menu.familyGongGao = s;
					// The announcement text is always stored, but rows are reflowed only when menu
					// state 44 is open and the player has a guild.
					if (Menu.getInGamMenuState() == 44  && Menu.familyId!=0)
						Menu.initStringRowsAutoFlip(Menu.familyGongGao,
								224);
				}
					break;
				case 110: {
					int state = dis.read();
					if (state == 0) {
						Menu.thisobj.createfamilyboard= 0;
						// The server sends no text on success, so the locally edited tempGongGao
						// becomes the announcement and is re-split at width 350.
						Menu.familyGongGao = Menu.thisobj.tempGongGao;
						Menu.thisobj.serverGongGaoStrings = L9GameUtil
								.splitString(Menu.familyGongGao,
										L9GameUtil.font1, 350);
						GameManager.initViewInfoTip("修改公告成功");
						Menu.menuTempState = 0;
						Menu.menuTempState2 = 0;
					} else if (state == 1) {
						GameManager.initViewInfoTip("没有公会");
					} else if (state == 2) {
						GameManager.initViewInfoTip("会长才能修改公告");
					} else if (state == 3) {
						GameManager.initViewInfoTip("未知错误");
					}
		            GameManager.closeWaitDialog();
				}
					break;
				case 111: {
					int state = dis.read();
					if (state == 0) {
						// 公会
						String familyname = dis.readUTF();
						String name = dis.readUTF();
						int lv = dis.read();
						// Two ints in the guild info payload are read and discarded; only the
						// name, leader, level and member count are shown.
						dis.readInt();
						int people = dis.read();
						dis.readInt();
						StringBuffer sb = new StringBuffer();
						sb.append("公会名称: ");
						sb.append(familyname);
						sb.append("|");
						sb.append("会长: ");
						sb.append(name);
						sb.append("|");
						sb.append("等级: ");
						sb.append(lv);
						sb.append("级|");
						sb.append("成员: ");
						sb.append(people);
						sb.append("人|");
						GameManager.createSystemDialog(
								0, "公会信息",
								sb.toString(), 0);
					} else if (state == 1) {
						GameManager.initViewInfoTip("没有公会");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 112: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("升职成功");
						// After a promotion, demotion or dismissal, op 108 is requested again so
						// the member list reflects the change.
						ByteBuffer msg = GameManager.createMessage(108);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();

					} else if (state == 1) {
						GameManager.initViewInfoTip("降职成功");
						ByteBuffer msg = GameManager.createMessage(108);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();

					} else if (state == 2) {
						GameManager.initViewInfoTip("已开除此会员");
						ByteBuffer msg = GameManager.createMessage(108);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					} else if (state == 3) {
						GameManager.initViewInfoTip("未找到成员");
					} else if (state == 4) {
						GameManager.initViewInfoTip("您不是会长");
					} else if (state == 5) {
						GameManager.initViewInfoTip("修改职务失败");
					} else if (state == 6) {
						GameManager.initViewInfoTip("队长人数已满");
					} else if (state == 7) {
						GameManager.initViewInfoTip("不是同一个公会");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 113: {// 公会升级
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("升级成功");
						// Only a successful upgrade carries the new resource total.
						Menu.familyResource = dis.readInt();// 公会资源
					} else if (state == 1) {
						GameManager.initViewInfoTip("升级失败");
					} else if (state == 2) {
						GameManager.initViewInfoTip("您不是会长");
					} else if (state == 3) {
						GameManager.initViewInfoTip("资源不足");
					} else if (state == 4) {
						GameManager.initViewInfoTip("升级失败");
					} else if (state == 5) {
						GameManager.initViewInfoTip("升级失败");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 114: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("公会被解散");
						// A disbanded guild closes the menu, since the guild screens no longer
						// apply.
						Menu.closeMenu();
					} else if (state == 1) {
						GameManager.initViewInfoTip("解散失败");
					} else if (state == 2) {
						GameManager.initViewInfoTip("您不是会长");
					} else if (state == 3) {
						GameManager.initViewInfoTip("解散失败");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 116: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("创建成功");
						Menu.menuTempState = 0;
						Menu.menuTempState2 = 0;
						Menu.m_nTempSelect = 0;
						Menu.m_nTempSelect2 = 0;
						Menu.m_nTempSelect3 = 0;
					} else if (state == 1) {
						GameManager.initViewInfoTip("名称错误");
					} else if (state == 2) {
						GameManager.initViewInfoTip("名称错误");
					}else if (state == 5) {
						GameManager.initViewInfoTip("您还在公会中");
					}
					 else if (state == 7) {
							GameManager.initViewInfoTip("蓝钻不足，请充值");
						}
					GameManager.closeWaitDialog();
					// The wait dialog is closed before the follow-up request here. The wait dialog
					// shown for op 108 therefore stays up until its reply arrives.
					if (state == 0) {
						ByteBuffer msg = GameManager.createMessage(108);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();
					}
				}
					break;
				case 117: {
					int state = dis.read();
					// Only state 1 gives feedback; every other state just closes the wait dialog.
					if (state == 1) {
						GameManager.initViewInfoTip("无法切换地图");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 119: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("消耗蝴蝶翅膀1个");
					} else if (state == 1) {
						GameManager.initViewInfoTip("背包内没有蝴蝶翅膀");
					} else if (state == 2) {
						GameManager.initViewInfoTip("未知错误");
					} else if (state == 3) {
						GameManager.initViewInfoTip("不能跳转到副本");
					} else if (state == 4) {
						GameManager.initViewInfoTip("副本中不能跳转");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 130: // 聊天
				{
					GameManager.sendChatMsg130(dis);
				}

					break;
				case 140: // 玩家查看NPC处的任务
					GameManager.lookNpc140(dis);

					break;
				case 141:// 玩家任务列表协议
					GameManager.userMissionList141(dis);

					break;
				case 142: {
					// 任务分阶段完成后进行跳转
					GameManager.missionSkip142(dis);
				}
					break;
				case 143: {
					// 返回正在执行的任务详细信息
					int state = dis.read();
					if (state == 0) {
						String name = dis.readUTF(); // 任务名称
						String remark = dis.readUTF(); // 任务描述
						// The task detail has two ints between the description and the item count,
						// which are read and discarded.
						dis.readInt();
						dis.readInt();
						// The required-item count is a signed byte. The four parallel arrays are
						// reallocated to that size and filled entry by entry.
						int tasknum = dis.readByte();
						GameManager.lookNpcMissionBagName = new String[tasknum];
						GameManager.lookNpcMissionBagImageid = new short[tasknum];
						GameManager.lookNpcMissionBagNum = new byte[tasknum];
						GameManager.lookNpcMissionBagQue = new byte[tasknum];

						for (int i = 0; i < tasknum; i++) {
							String nameString = dis.readUTF();
							short Imageid = dis.readShort();
							byte num = dis.readByte();
							byte que = dis.readByte();
							GameManager.lookNpcMissionBagName[i] = nameString;
							GameManager.lookNpcMissionBagImageid[i] = Imageid;
							GameManager.lookNpcMissionBagNum[i] = num;
							GameManager.lookNpcMissionBagQue[i] = que;
						}

						System.out.println("task name = " + name);
						System.out.println("task remark = " + remark);

						// The title and description are passed to the menu only after the item
						// arrays are filled.
						Menu.thisobj.init_new_task_title_and_content(name,
								remark);
					} else {
						GameManager.initViewInfoTip("错误任务");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 144: {
					// 删除任务
					int state = dis.read();
					if (state == 0) {
						Menu.tempQuestFrame.reset();
						// After a delete, the quest frame is reset and the task list is requested
						// again with op 141 and a 0 byte.
						ByteBuffer msg = GameManager.createMessage(141);
						msg.writeByte(0);
						GameManager.client.sendIndexAdd(msg);
						GameManager.showWaitDialog();

						GameManager.initViewInfoTip("已删除任务");

					} else {
						GameManager.initViewInfoTip("错误，无法删除任务");
					}
					GameManager.closeWaitDialog();
					System.out.println("OpList.missionDelete144 state = "
							+ state);
				}
					break;
				case 150: {
					// 请求排行榜
					GameManager.rankings150(dis);
				}
					break;
				case 151: {
					// 操作排行榜
					GameManager.rankingsHandle151(dis);
				}
					break;
				case 152: {
					// 分页请求副本
					GameManager.copymapList152(dis);
				}
					break;
				case 153: {
					// 进入副本
					GameManager.enterCopymap153(dis);
				}
					break;
				case 154: {
					// 离开副本
					GameManager.exitCopymap154(dis);
				}
					break;
				case 155: {
					// 完成副本
					GameManager.completeCopymap155(dis);
				}
					break;
				case 156: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("扩充成功");
					} else if (state == 1) {
						GameManager.initViewInfoTip("钻石不足");
					} else if (state == 2) {
						GameManager.initViewInfoTip("背包已扩到最大了");
					}
					GameManager.closeWaitDialog();
				}
					break;
				case 157: {
					// 切换副本难度或者自动组队
					int state = dis.read();
					// States 0 and 2 need no client action here. Only state 1 and unlisted states
					// show a tip and the status bar.
					if (state == 0) { // 成功进入副本
						// 进入副本
					} else if (state == 1)// 请求加入别人建立的副本
					{
						GameManager.initViewInfoTip("请等待队友");
						GameManager.viewStatusBar();
					} else if (state == 2) // 进入主城
					{
						// 进入主城

					} else {
						GameManager.initViewInfoTip("未知错误");
						GameManager.viewStatusBar();
					}
					GameManager.closeWaitDialog();
					System.out.println("OpList.changeCopymap157 ");
				}
					break;
				case 158: {
					GameManager.enterPlusGame158(dis);
				}
					break;
				case 160: {
					// 充值请求服务器返回
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("充值已提交");
						GameManager.showMainDialog(
								0,
								Consts.CHONGZHI_SUCESS);
					} else {
						String error = dis.readUTF();
						GameManager.initViewInfoTip("充值提交失败");
						GameManager.showMainDialog(
								0, error);
						// A failed top-up clears the remembered payment id, card number, card
						// password and amount.
						Menu.oldPayId = 0;
						Menu.oldCardNo = null;
						Menu.oldCardPass = null;
						Menu.oldPayAmout = 0;

					}
					GameManager.closeWaitDialog();
					System.out
							.println("OpList.rechargeableCard160 = " + state);
				}
					break;
				case 164: {
					GameManager.payType164(dis);
				}
					break;
				case 165: {
					// 跳转副本
					GameManager.jumpCopymap165(dis);
				}
					break;
				case 166: {
					// 获取该地图队伍列表
					GameManager.getSceneTeamList166(dis);
				}
					break;
				case 167: {// 创建队伍
					GameManager.createTeamWithName167(dis);
				}
					break;
				case 168: {
					// 更新队伍名字
					GameManager.updateTeamName168(dis);
				}
					break;
				case 169: {
					GameManager.randomForgeEquip169(dis);
				}
				break;
				// 天气
				case 170: {
					// Weather payload: state 0 carries a colour byte, and state 1 a weather kind
					// byte.
					int state = dis.read();
					if (state == 0) {
						byte whitch = dis.read();
						// Both branches store the received byte, so weatherColor simply takes the
						// value sent, including 0.
						if (whitch == 0) {
							GameManager.weatherColor = 0;
						} else
							GameManager.weatherColor = whitch;//

					} else if (state == 1) {
						// Kind 1 turns on snow with 100 flakes. Kind 2 clears the weather and
						// shakes the map once by 10; kind 0 clears it.
						int whitch = dis.read();
						if (whitch == 0) {
							GameManager.weather = 0;
						} else if (whitch == 1) {
							GameManager.weather = 1;// 下雪
							L9GameUtil.initSnow(100);
						} else if (whitch == 2) {
							GameManager.weather = 0;
							L9Map.bgShakeXYOnce(10, true);
						}

					}
				}
					break;
				// pk
				case 171: {

					GameManager.askPk171_A(dis);
				}
					break;
				case 172: {

					GameManager.askPk172_B(dis);
				}
					break;
				case 173: {
					// 修理装备
					int size = dis.read()&0xff;
					System.out.println("修理size ="+size);
					Bag[] tempBags = new Bag[size];
					for (int i = 0; i < size; i++) {
						tempBags[i] = new Bag();
						tempBags[i].id = dis.readInt(); // id
						tempBags[i].gradeIType = 0; // 0为装备
						tempBags[i].itemImageId = dis.readByte(); // 图象Imageid
						
						tempBags[i].quality = dis.readByte();
						
						tempBags[i].itemName = dis.readUTF(); // 物品名字
						// 高4位为孔数，低4位为强化等级
						byte tmp = dis.readByte();
						// The packed byte holds hole count in the high nibble and enhance level in
						// the low nibble; 0x35 gives 3 holes and level 5. The 0x0f mask keeps the
						// result in 0..15 even after a negative byte is sign-extended by the
						// shift.
						tempBags[i].hole = (byte) ((tmp >>> 4) & 0x0f); //
						tempBags[i].intensifyNum = (byte) (tmp & 0x0f); //
						// 磨损度
						tempBags[i].wear =  dis.readByte();
						// The wear byte read just before is the current wear and this one is its
						// maximum. The int after them is the repair cost.
						tempBags[i].wearMax =  dis.readByte();
						tempBags[i].moneyType = 0;
						
						// 修理花费
						tempBags[i].itemPrice = dis.readInt(); //
					}
					// The same array backs item frame 0 and the common list frame, which uses
					// background image 132 and list Y 90.
					Menu.tempItemFrame[0].init((byte) 0, tempBags,
							tempBags.length, 4,
							6);
					Menu.common_ListFrame.reset();
					Menu.common_ListFrame.init( tempBags,
							4,
							4);
					Menu.common_ListFrame.setbgImg( Menu.menuImg[132]);
					Menu.common_ListFrame.setRmblistY_init(90);
					GameManager.closeWaitDialog();
					System.out.println("fixIntensifyList173 = " + size);
				}
					 
					break;

				case 174: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("复原完成");
						Menu.bag_grid_fixintensify = null;
						// A restore succeeded: the equipment id follows, and the matching bag in
						// the common list gets wear 1.
						int equipId = dis.readInt(); //
						Bag bag = Menu.common_ListFrame
								.findItem(equipId);
						if (bag != null) {
							bag.wear = 1;
						}

						// If a row is selected, the description switches to the selected bag
						// rather than the restored one. It may therefore describe a different
						// item, or pass null.
						int selet = Menu.common_ListFrame
								.getSelectID();
						if (selet != -1) {
							bag = Menu.common_ListFrame
									.getItemUIFrameSelectBag(selet);
						}
						if (bag != null) {
							StringBuffer sb = new StringBuffer();
							// A wear of 0 or more reads as restored. A negative wear shows the
							// broken-item text along with itemPrice as the restore fee in gold.
							if (bag.wear >= 0) {
								sb.append("[C:FF0000]装备已复原[/C]");
							} else {
								sb.append("[C:FF0000]强化爆掉，可以复原[/C]");
								
								sb.append("|复原费用: ");
								sb.append(bag.itemPrice);
								sb.append(" 金币");
							}
							Menu.initItemDescription(bag, sb.toString());

						} else {
							Menu.initItemDescription(bag, null);
						}

					} else if (state == 1) {
						GameManager.initViewInfoTip("此物品不能复原");
					} else if (state == 2) {
						GameManager.initViewInfoTip("金币数量不足");
					} else if (state == 3) {
						GameManager.initViewInfoTip("未知情况错误");
					}

					GameManager.closeWaitDialog();
				}
					break;
				case 175: {
					// 进入PK模式
					int state = dis.read();
					// Entering PK: copy-map id, map type, a signed byte count, then per fighter an
					// int id and ten shorts of combat stats in fixed order.
					if (state == 0) { // 进入副本
						GameManager.inCopyMapId = dis.readInt();
						GameManager.inCopyMapType = dis.readByte();
						int size = dis.readByte();
						GameManager.pkUserProperty = new User[size];
						// 初始化战斗
						for (int i = 0; i < size; i++) {
							// 初始化pkUserProperty
							User user = new User();
							user.uid = dis.readInt(); 
							user.ATK = dis.readShort(); 
							
							user.ATKMAX = dis.readShort(); 
							user.MATK = dis.readShort(); 
							
							user.MATKMAX = dis.readShort(); 
							user.DEF = dis.readShort(); 
							
							user.MDEF = dis.readShort(); 
							user.HIT = dis.readShort(); 
							
							user.MIS = dis.readShort();
							user.CRI_PERCENT = dis.readShort();
							
							user.CRI_MULTIPLE = dis.readShort();
							GameManager.pkUserProperty[i] = user;
							System.out.println("enterPkGame175=" + user.uid);
						}
						// Attack buffers are initialised only after pkUserProperty holds every
						// fighter.
						GameManager.initAttackBuffer();
					} else if (state == 1) {
						GameManager.initViewInfoTip("暂时无法PK");
						GameManager.closeWaitDialog();
					} else if (state == 2) {
						GameManager.closeWaitDialog();
					}
					System.out.println("OpList.enterPkGame175 = "
							+ GameManager.inCopyMapId);
					// Whatever the state, the menu and wait dialog are closed. The PK menu opens
					// only if isInPkMap reports true afterwards.
					Menu.closeMenu(); //
					GameManager.closeWaitDialog();
					if (GameManager.isInPkMap()) {
						GameManager
								.changeInGameState((byte) 1);
						Menu.initMenu((byte) 49);
					}

				}
					break;
				case 176: {
					int state = dis.read();
					// States 0 and 1 carry winner names, loser names, an int money amount and a
					// head byte. State 2 omits the head byte, and state 3 carries one ignored int.
					if (state == 0 || state == 1) {
						byte cnt;
						Menu.pkResult =(byte) state;
						cnt = dis.readByte();
						Menu.pkNameWin = new String[cnt];
						for (int i = 0; i < Menu.pkNameWin.length; i++) {
							// 添加名字信息
							Menu.pkNameWin[i] = dis.readUTF();
						}
						cnt = dis.readByte();
						Menu.pkNameLose = new String[cnt];
						for (int i = 0; i < Menu.pkNameLose.length; i++) {
							// 添加名字信息
							Menu.pkNameLose[i] = dis.readUTF();
						}
						Menu.pkResultMoney = dis.readInt();
						Menu.pkGotHead = dis.read();// 获得玩家头象
						// A result of 1 negates the money shown at the end of PK; for example, 500
						// becomes -500. State 0 shows it as sent.
						if (Menu.pkResult ==1) {
							Menu.pkfinish_jinbi = -Menu.pkResultMoney;
						} else {
							Menu.pkfinish_jinbi = Menu.pkResultMoney;
						}
						GameManager
								.changeInGameState((byte) 1);
						Menu.initMenu((byte) 50);

						// 结束移动
						for (int i = 0; i < L9Map.MAX_OBJECTS; i++) {
							// Each active hero object has its waypoint reset, so no movement
							// continues into the result screen.
							if (L9Map.m_objectRooms[i].m_bActive) {
								GameObject obj = (GameObject) L9Map.m_objectRooms[i];
								if (obj.isHero()) {
									obj.resetWayPoint();
								}
							}
						}
					} else if (state == 2) {
						// State 2 shows the result screen with the names and money, followed by a
						// tip, but no hero waypoints are reset.
						Menu.pkResult =(byte) state;
						byte cnt;
						cnt = dis.readByte();
						Menu.pkNameWin = new String[cnt];
						for (int i = 0; i < Menu.pkNameWin.length; i++) {
							// 添加名字信息
							Menu.pkNameWin[i] = dis.readUTF();
						}
						cnt = dis.readByte();
						Menu.pkNameLose = new String[cnt];
						for (int i = 0; i < Menu.pkNameLose.length; i++) {
							// 添加名字信息
							Menu.pkNameLose[i] = dis.readUTF();
						}
						Menu.pkResultMoney = dis.readInt();
						GameManager
								.changeInGameState((byte) 1);
						Menu.initMenu((byte) 50);
						GameManager.initViewInfoTip("对方已逃跑");
					} else if (state == 3) {
						dis.readInt();
						// 继续PK
					}

				}
					// 显示结算界面
					break;
				case 177: {
					// Effect trigger: a type byte and a user id. The effect is spawned 10 pixels
					// above that user only when the object is found and visible.
					int type = dis.read();
					int userid = dis.readInt();
					GameObject obj = GameManager.findObjInMap(userid);
					if (obj != null && obj.isVisible()) {

						GameObject exp = (GameObject) L9Map.objActivateAnObject(
								-1, -1,
								95, type,
								0, -30704, 0, 0,
								obj.m_xPosAbs, obj.m_yPosAbs - 10);
						// The spawned effect is linked to the object it was spawned over.
						exp.setWhoUseThisEffect(obj);
					}
				}
					break;

				case 179: {
					GameManager.question179(dis);
				}
					break;

				// 加入新副本
				case 181: {

					GameManager.pushUpdateCopymap181(dis);
				}
					break;
				// Castle building detail. Both branches read the same fields in the same order and
				// differ only in their log text.
				case 182: {
                  if (Menu.menuState == 6) {
					byte type = dis.readByte();
					System.out.println("callHomeWindows182 ----=" + type);
					Menu.homeWindowsType = type;
					for (int i = 0; i < Menu.homeWindowsLv.length; i++) {
						System.out.println("cccccccccccccccc =" + Menu.homeWindowsLv[i]);
					}
					
					// The type byte is used directly as an index into the homeWindows arrays, so
					// it must be within their length.
					Menu.homeWindowsLv[type] = dis.readByte();
					for (int i = 0; i < Menu.homeWindowsLv.length; i++) {
						System.out.println("dddddddddddddddddddd =" + Menu.homeWindowsLv[i]);
					}
					System.out.println("系统城堡菜单type ="+Menu.homeWindowsLv[type]);
					Menu.homeWindowsTime[type] = dis.readInt();
					
					// The server sends minutes remaining. A positive value is turned into a
					// deadline in absolute minutes by adding device time / 60000; 30 remaining at
					// minute 28,000,000 gives 28,000,030. Zero or less is stored unchanged.
					if(Menu.homeWindowsTime[type]>0)
					{
						Menu.homeWindowsTime[type] += (int) (L9Device.getCurrentTimeMillis() / 60000);//时间精确到分钟
						
					}
					Menu.homeWindowsMaxTime[type] = dis.readInt();
					Menu.homeWindowsLimitHomeLv = dis.readByte();
					Menu.homeWindowsLimitMoney = dis.readInt();
					Menu.homeWindowsLimitItem = dis.readShort();
					
					Menu.homeWindowsLoadFinish = true;
					GameManager.closeWaitDialog();
                  }else
                  {
						byte type = dis.readByte();
						System.out.println("callHomeWindows182 ====="+"=="+type);
						Menu.homeWindowsType = type;
						for (int i = 0; i < Menu.homeWindowsLv.length; i++) {
							System.out.println("eeeeeeeeeeeeeeeeeeeeeeeee =" + Menu.homeWindowsLv[i]);
						}
						Menu.homeWindowsLv[type] = dis.readByte();
						for (int i = 0; i < Menu.homeWindowsLv.length; i++) {
							System.out.println("ffffffffffffffffffffff =" + Menu.homeWindowsLv[i]);
						}
						System.out.println("非系统城堡菜单type ="+Menu.homeWindowsLv[type]);
						Menu.homeWindowsTime[type] = dis.readInt();
						
						if(Menu.homeWindowsTime[type]>0)
						{
							Menu.homeWindowsTime[type] += (int) (L9Device.getCurrentTimeMillis() / 60000);//时间精确到分钟
							
						}

						
						Menu.homeWindowsMaxTime[type] = dis.readInt();
						Menu.homeWindowsLimitHomeLv = dis.readByte();
						Menu.homeWindowsLimitMoney = dis.readInt();
						Menu.homeWindowsLimitItem = dis.readShort();
						
						Menu.homeWindowsLoadFinish = true;
						GameManager.closeWaitDialog();
                  }
						
					}
					break;
				case 183: {
					byte type = dis.readByte();
					System.out.println("updateHome183 =" + type);
					// A type below 100 updates one building: level byte, time int and max time
					// int. Otherwise all six entries follow in index order.
					if (type < 100) {
						for (int i = 0; i < Menu.homeWindowsLv.length; i++) {
							System.out.println("hhhhhhhhhhhhhhhhhhhhhhhhhhhhhhh =" + Menu.homeWindowsLv[i]);
						}
						Menu.homeWindowsLv[type] = dis.readByte();
						for (int i = 0; i < Menu.homeWindowsLv.length; i++) {
							System.out.println("gggggggggggggggggggggggggggggggggg =" + Menu.homeWindowsLv[i]);
						}
						Menu.homeWindowsTime[type] = dis.readInt();
						System.out.println("解析updateHome183 =" + Menu.homeWindowsLv[type]+" "+Menu.homeWindowsTime[type]);
						if(Menu.homeWindowsTime[type]>0)
						{
							Menu.homeWindowsTime[type] += (int) (L9Device.getCurrentTimeMillis() / 60000);//时间精确到分钟
							
						}
						Menu.homeWindowsMaxTime[type] = dis.readInt();
					} else {
						// This loop always reads exactly six entries, so the homeWindows arrays
						// must have at least six slots.
						for (int i = 0; i < 6; i++) {
							System.out.println("kkkkkkkkkkkkkkkkkkkkkkkkkk =" + Menu.homeWindowsLv[i]);
							Menu.homeWindowsLv[i] = dis.readByte();
							System.out.println("llllllllllllllllllllllllllllllll =" + Menu.homeWindowsLv[i]);
							Menu.homeWindowsTime[i] = dis.readInt();
							if(Menu.homeWindowsTime[i]>0)
							{
								Menu.homeWindowsTime[i] += (int) (L9Device.getCurrentTimeMillis() / 60000);//时间精确到分钟
								
							}
							Menu.homeWindowsMaxTime[i] = dis.readInt();
						}
					}

				}
					break;
				case 184: {
					// Castle upgrade result. With menu state 6 the result goes to an info dialog
					// and menuTempState2 is set to 2; otherwise it appears as a tip.
					if (Menu.menuState == 6) {
						
						int state = dis.read();
						
					
						if (state == 0) {
							Menu.createInfoDialog("开始升级");
							Menu.menuTempState2 = 2;

						}else if (state == 1) {
							Menu.createInfoDialog("金属资源不足");
							Menu.menuTempState2 = 2;
						}else if (state == 2) {
							Menu.createInfoDialog("背包内水晶不足");
							Menu.menuTempState2 = 2;
						} else if (state == 3) {
							Menu.createInfoDialog("城堡级别不够");
							Menu.menuTempState2 = 2;
						} else if (state == 4) {
							Menu.createInfoDialog("已经在升级中");
							Menu.menuTempState2 = 2;
						} else if (state == 5) {
							Menu.createInfoDialog("您已掉线");
							Menu.menuTempState2 = 2;
						}else if (state == 6) {
							// State 6 always reads type, level, money and item, even when the
							// screen is not refreshed, so the buffer stays aligned.
							int type = dis.read();
							 byte lv = dis.readByte();
							 int money = dis.readInt();
							 short item = dis.readShort();
							 Menu.createInfoDialog(Consts.STRING_HOME_TYPE[type]+"升级完成");
								Menu.menuTempState2 = 2;
							 //需要刷新数据
							 if (Menu.isViewMenu()&& Menu.getInGamMenuState() == 6&&Menu.homeWindowsType==type) {
								 // Upgrade limits are refreshed only while in-game menu state 6 is
								 // open on that same building type.
								 Menu.homeWindowsLimitHomeLv = lv;
								 Menu.homeWindowsLimitMoney = money;
								 Menu.homeWindowsLimitItem = item;
								 
					          }
						}
						GameManager.closeWaitDialog();
				
					}else{
						
						int state = dis.read();
						
					
						if (state == 0) {
							GameManager.initViewInfoTip("开始升级");

						} else if (state == 1) {
							GameManager.initViewInfoTip("金属资源不足");
						} else if (state == 2) {
							GameManager.initViewInfoTip("背包内水晶不足");
						}else if (state == 3) {
							GameManager.initViewInfoTip("城堡级别不够");
						}else if (state == 4) {
							GameManager.initViewInfoTip("已经在升级中");
						}else if (state == 5) {
							GameManager.initViewInfoTip("您已掉线");
						}else if (state == 6) {
							int type = dis.read();
							 byte lv = dis.readByte();
							 int money = dis.readInt();
							 short item = dis.readShort();
							GameManager.initViewInfoTip(Consts.STRING_HOME_TYPE[type]+"升级完成");
							 //需要刷新数据
							 if (Menu.isViewMenu()&& Menu.getInGamMenuState() == 54&&Menu.homeWindowsType==type) {
								 // Here the refresh requires in-game menu state 54 rather than 6,
								 // and again the same building type.
								 Menu.homeWindowsLimitHomeLv = lv;
								 Menu.homeWindowsLimitMoney = money;
								 Menu.homeWindowsLimitItem = item;
					          }
						}
				  GameManager.closeWaitDialog();
					}
				
					
				}
				break;
				case 185: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("兑换成功");
						int bagid= dis.readInt();
						// The remaining amount is an unsigned byte. It updates the packed item,
						// and the matching bag in item frame 0 if one exists.
						short amout = (short) (dis.readByte() & 0xff);
						GameManager.updateItemPackAmout(bagid, amout);
						Bag bag = Menu.tempItemFrame[0].findItem(bagid);
						if(bag!=null){
							bag.amout =amout;
							// A bag left with 0 items is reset.
							if(amout<=0){
								bag.reset();
							}
						}
						}else if (state == 1){
							GameManager.initViewInfoTip("兑换失败，物品数量不足");
						}else if(state == 2){
							GameManager.initViewInfoTip("兑换失败，物品错误");
						}
						
						GameManager.closeWaitDialog();
				}
					break;
				case 186: {
					// 自动寻路 直接切换
					GameManager.findWay186(dis);
				}
					break;
				
				case 187: {
					//进入竞技场
					GameManager.applyArena187(dis);
				}
					break;
				case 188: {
					int state = dis.read();
					if (state == 0) {
						GameManager.initViewInfoTip("兑换成功");
					} else if (state == 1) {
						// Only state 1 carries an error string, which is shown in an info dialog.
						String error = dis.readUTF();
						Menu.createInfoDialog(error);
					}
					GameManager.closeWaitDialog();
				}
			
				break;
				case 189: {
					int state = dis.read();
					if (state == 0) {
						// 成功
						int day = dis.readShort();
						// The streak tip appears only for a positive day count, but the prize
						// selection and prize name are read on every success.
						if(day>0)
						{
							GameManager.initViewInfoTip("已连续签到"+day+"天");
						}
						//chouJiang
						Menu.menuTempState2= 1;
						Menu.m_nTempSelect4 = dis.readByte();
						Menu.chouJiangItem = dis.readUTF();
					} else {
						String s = dis.readUTF();
						GameManager.initViewInfoTip(s);
					}
					GameManager.closeWaitDialog();

				}
					break;
				case 190:{
					
					int type = dis.read();//类型
					int state = dis.read();//状态
					
					// Any positive state carries an error string. The break leaves the switch at
					// once, skipping the type handling below.
					if(state>0)//错误讯息
					{
						String s = dis.readUTF();
						GameManager.initViewInfoTip(s);
						GameManager.menu.cancelSaoDangButton = false;
						GameManager.closeWaitDialog();
						break;
					}
					
					// Type 0 is a sweep in progress. A following 0 byte means time remains, and an
					// int duration and the local start time follow. Otherwise a drop report
					// follows.
					if(type==0)//扫荡中
					{
						byte haveTime = dis.readByte();//时间
						if(haveTime == 0)//还有时间
						{
							GameManager.menu.copyTime = dis.readInt();
							GameManager.menu.copyStartTime = System.currentTimeMillis();
			            	GameManager.menu.copyString += "战斗中......|";
			            	GameManager.menu.copyStrings = L9GameUtil.splitString(GameManager.menu.copyString, null,362);
						}
						else//没时间了，怪物掉落掉详细
						{
							String string = dis.readUTF(); 
							// The round label is getGjMaxTime()+1-gjTime; with a maximum of 5 and
							// gjTime 5 it reads round 1, and with gjTime 3 it reads round 3.
							GameManager.menu.copyString += "第"+(GameManager.menu.getGjMaxTime()+1-GameManager.menu.gjTime)+"次|"+string+"|"; 
			            	GameManager.menu.copyStrings = L9GameUtil.splitString(GameManager.menu.copyString, null,362);
						}
					}
					else if(type==1)//时间到
					{
						// Time up: the countdown is zeroed and nothing more is read.
						GameManager.menu.copyTime = 0;
					}
					else if(type==2)//返回一次掉详
					{
						String string = dis.readUTF(); 
						GameManager.menu.copyString += "第"+(GameManager.menu.getGjMaxTime()+1-GameManager.menu.gjTime)+"次|"+string+"|"; 
		            	GameManager.menu.copyStrings = L9GameUtil.splitString(GameManager.menu.copyString, null,362);
		            	//判断是否可以继续扫荡
		            	if(GameManager.menu.gjTime-1>0)//继续扫荡
		            	{
		            		// Another sweep round is requested while gjTime-1 is positive, using
		            		// the copy-map id for the current map and difficulty. With gjTime 3
		            		// this gives rounds 1 to 3 and two resends.
		            		ByteBuffer msg = GameManager.createMessage(190);
		            		msg.writeByte(0);
		            		msg.writeInt(Menu.copymapId[GameManager.menu.copyMapNames][GameManager.menu.fuBenNanDuX]);
		    				GameManager.client.sendIndexAdd(msg);
		    				GameManager.showWaitDialog();
		            	}else
		            	{
		            		GameManager.menu.cancelSaoDangButton = false;
		            	}
		            	// The decrement comes after the label and the resend check, so both use
		            	// the count from before this round.
		            	GameManager.menu.gjTime--;
					}
					GameManager.closeWaitDialog();

				}break;
				case 191: {
					int state = dis.read();
					if (state == 0) {
						// A successful exchange returns the new fatigue and idle-time values,
						// which are stored and shown in the dialog.
						GameManager.TIRED = dis.readShort();
						GameManager.GUAJITIME = dis.readShort();
						Menu.createInfoDialog("兑换完成，剩余挂机时间:"+GameManager.GUAJITIME+"分钟，剩余疲劳值:"+GameManager.TIRED);
						Menu.menuTempState2= 1;
					} else if (state == 1) {
						GameManager.initViewInfoTip("疲劳值不足");
					}else if (state == 2) {
						Menu.createInfoDialog("剩余挂机时间不能超过12小时，请及时消耗掉挂机时间。");
						Menu.menuTempState2= 1;
					}
					GameManager.closeWaitDialog();
				}
					break;

				
				case 192: {// 公会功能
					GameManager.familyFunction192(dis);
				}
				break;
				case 193: {
					GameManager.finishPlusGame193(dis);
				}
				break;
				case 194: {
					armyFunction194(dis);
				}break;
				case 195:
					GameManager.updateEquip195(dis);
					break;
				case 196:
					GameManager.refreshProperty196(dis);

					break;
				case 197:
					GameManager.yaoqianShu197(dis);
					break;
				case 198:
					GameManager.qiLing198(dis);
					break;
				case 199:
					GameManager.baiLian199(dis);
					break;
				case 200:
				{
					// Only state 0 shows the server-error tip, but every state closes the menu and
					// the wait dialog.
					int state = dis.read();
					if(state == 0)//服务器异常错误
					{
						GameManager.initViewInfoTip("服务器异常错误");
					}
					Menu.closeMenu();
					GameManager.closeWaitDialog();
				}break;
				case 202:
					GameManager.onlineReward202(dis);
					break;
				case 203:
					GameManager.refreshShop203(dis);
					break;
				case 204:
					GameManager.autoArenaRank204(dis);
					break;
				case 205:
					GameManager.upgradeEquip205(dis);
					break;
				case 206:
					GameManager.challengeDevil206(dis);
					break;
				case 207:
					GameManager.dayJob207(dis);
					break;
				case 208:
					GameManager.tired208(dis);
					break;
				case 209:
					GameManager.doings209(dis);
					break;
				case 210:
					GameManager.applyFamilyMember210(dis);
					break;
				case 211:
					GameManager.randomStone211(dis);
					break;
				case 212:
					GameManager.iconView212(dis);
					break;
				case 213:
					GameManager.chouJiang213(dis);
					break;
					
					
				default:
					// Unknown ops are only logged. Their payload stays unread and would be taken
					// as the next record's header.
					System.out.println("can not handleMsg command = " + op);
					break;
				}
			}
			// Reached after every record is handled; finish is false only if op 76 appeared in the
			// batch.
			return finish;
		} catch (Exception e) {
			// An exception stops the rest of the batch. The value of finish at that moment is
			// still returned below.
			e.printStackTrace();
			L9GameUtil.debug("主解析协议程异常");
		}
		return finish;
	}
	/**
	 * 
	 * 佣兵功能
	 * @param dis
	 */
	public static void armyFunction194(ByteBuffer dis) {
		// Mercenary protocol. State 0 is followed by a sub-type byte with its own payload; any
		// other state carries an error string. Every path closes the wait dialog at the end.
		int state = dis.read();
		System.out.println("state =" + state);
		if (state == 0) {
			int type = dis.read();
			if (type == 0) {
				// Type 0 sends the full roster. The production time left comes first, and the max
				// time follows only when time left is positive.
				Menu.armyCreateLeaveTime = dis.readInt();
				if (Menu.armyCreateLeaveTime > 0) {// 开始生产
					Menu.armyCreateMaxTime = dis.readInt();
				}
				// The slot count is a signed byte. The three arrays are replaced, so later
				// sub-types index into this roster.
				int size =dis.readByte();
				System.out.println("size=" + size);
				Menu.armyNames = new String[size];
				Menu.armyStates = new String[size];
				Menu.armyTimes = new int[size];
				for (int i = 0; i < size; i++) {
					byte have = dis.readByte();
					// An empty slot has no further fields; its name is set to 空, its state stays
					// null and its time stays 0.
					if (have == 0) {// 没有
						Menu.armyNames[i] = "空";
					} else {
						String name = dis.readUTF();
						byte level = dis.readByte();
						byte zizhi = dis.readByte();
						byte status = dis.readByte();//0正常 1死亡
						int upgradeLeft = dis.readInt();// 表示升级剩余时间分钟
						Menu.armyTimes[i] = upgradeLeft;
						// The star count is zizhi+1; zizhi 2 at level 15 gives name(3星)lv.15.
						Menu.armyNames[i] = name + "(" + (zizhi + 1) + "星)"
								+ "lv." + level;
						// A pending upgrade takes priority in the state text over the alive or
						// dead status.
						if (upgradeLeft > 0) {
							Menu.armyStates[i] = "升级剩余" + upgradeLeft + "分钟";
						} else {
							Menu.armyStates[i] = (status == 0 ? "正常" : "死亡");
						}
					}
				}
				System.out.println("666666666666666666666666666666666===========");
				Menu.tempListFrame.init(Menu.armyNames, Menu.armyStates);
				
			} else if (type == 1) {// 开始 生产
				// Production has just started, so the time left equals the full duration.
				Menu.armyCreateMaxTime = dis.readInt();
				Menu.armyCreateLeaveTime = Menu.armyCreateMaxTime;
				GameManager.initViewInfoTip("开始培养佣兵");
			} else if (type == 2) {// 升级
				// The slot index refers to the roster from the last type 0 reply and must be
				// within it.
				byte idx = dis.readByte();
				Menu.armyTimes[idx] = dis.readInt();// 升级剩余时间
				Menu.armyStates[idx] = "升级剩余" + Menu.armyTimes[idx] + "分钟";

				GameManager.initViewInfoTip("开始升级佣兵");
			} else if (type == 3) {// 请求信息界面
				// Type 3 builds an info text from the name, stars, level, status and combat stats,
				// separated by |. It then sets menuTempState2 to 4.
				byte idx = dis.readByte();// index
				StringBuffer sb = new StringBuffer();
				String name = dis.readUTF();
				byte level = dis.readByte();
				byte zizhi = dis.readByte();
				sb.append(name);
				sb.append("(");
				sb.append(zizhi + 1);
				sb.append("星)");
				sb.append("lv.");
				sb.append(level);
				byte status = dis.readByte();//0正常 1死亡
				
				int upgradeLeft = dis.readInt();// 表示升级剩余时间分钟
				// The stored time is updated, but the state text changes only when an upgrade is
				// still pending.
				Menu.armyTimes[idx] = upgradeLeft;

				sb.append("|状态:");
				sb.append((status == 0 ? "正常" : "死亡"));

				if (upgradeLeft > 0) {
					Menu.armyStates[idx] = "升级剩余" + Menu.armyTimes[idx] + "分钟";
					sb.append("|升级剩余");
					sb.append(upgradeLeft);
					sb.append("分钟");
				}
				// The stats are read in wire order: hp short, attack type byte, then attack,
				// physical defence, magic defence, hit and evade shorts, then delay and speed
				// bytes.
				short hp = dis.readShort();
				sb.append("|血量:");
				sb.append(hp);
				
				int atktype = dis.readByte(); //0 物理  1 魔法
				sb.append("|攻击类型:");
				sb.append((atktype == 0 ? "物理攻击" : "魔法攻击"));
				
				int atk = dis.readShort(); //攻击力
				sb.append("|攻击力:");
				sb.append(atk);
				
				int def = dis.readShort(); //物防
				sb.append("|物理防御:");
				sb.append(def);
				
				int mdef = dis.readShort(); //魔防
				sb.append("|魔法防御:");
				sb.append(mdef);
				
				int hit = dis.readShort(); //命中
				sb.append("|命中:");
				sb.append(hit);
				
				int miss = dis.readShort();// 回避
				sb.append("|回避:");
				sb.append(miss);
				
				int atkcount = dis.read(); //攻击延迟 
				sb.append("|攻击延迟:");
				sb.append(atkcount);
				
				int speed = dis.read(); //移动速度
				sb.append("|移动速度:");
				sb.append(speed);
				

				Menu.createInfoDialog(sb.toString());
				Menu.menuTempState2 = 4;
			} else if (type == 4) {// 丢弃
				// Discarding a slot makes it look exactly like an empty roster slot.
				byte idx = dis.readByte();// index
				Menu.armyNames[idx] = "空";
				Menu.armyStates[idx] = null;
				Menu.armyTimes[idx] = 0;
			}else if (type == 5) {// 加速
				// Acceleration returns the new time left first, then the new maximum.
				Menu.armyCreateLeaveTime = dis.readInt();
				Menu.armyCreateMaxTime = dis.readInt();
				GameManager.initViewInfoTip("已加速培养佣兵");
			} else if (type == 6) {// 加速升级
				// The new upgrade time for the slot is stored and its state text is rebuilt from
				// it.
				byte idx = dis.readByte();// index
				Menu.armyTimes[idx] = dis.readInt();
				Menu.armyStates[idx] = "升级剩余" + Menu.armyTimes[idx] + "分钟";
				GameManager.initViewInfoTip("已加速升级佣兵");
			} else if (type == 7) {// 合成
				// Merge result: 1 means success, and the merged mercenary's full entry for slot
				// idx follows.
				byte success = dis.readByte();//1表示成功
				if(success==1)
				{
					byte idx = dis.readByte();// index
					String name = dis.readUTF();
					byte level = dis.readByte();
					byte zizhi = dis.readByte();
					byte status = dis.readByte();//0正常 1死亡
					int upgradeLeft = dis.readInt();// 表示升级剩余时间分钟
					Menu.armyTimes[idx] = upgradeLeft;
					Menu.armyNames[idx] = name + "(" + (zizhi + 1) + "星)"
							+ "lv." + level;
					if (upgradeLeft > 0) {
						Menu.armyStates[idx] = "升级剩余" + upgradeLeft + "分钟";
					} else {
						Menu.armyStates[idx] = (status == 0 ? "正常" : "死亡");
					}
					// The second slot, consumed by the merge, is cleared to the empty form.
					byte idx2 = dis.readByte();
					Menu.armyTimes[idx2] = 0;
					Menu.armyNames[idx2] = "空";
					Menu.armyStates[idx2] = null;
					
					GameManager.initViewInfoTip("恭喜佣兵合成成功");
				}else //失败
				{
					// On failure only the consumed slot index follows, and that slot is cleared.
					byte idx2 = dis.readByte();
					Menu.armyTimes[idx2] = 0;
					Menu.armyNames[idx2] = "空";
					Menu.armyStates[idx2] = null;
					GameManager.initViewInfoTip("佣兵合成失败");
				}
				
				
			}

		}else
		{
			// For any nonzero state the payload is an error message, shown as a tip.
			String error = dis.readUTF();
			GameManager.initViewInfoTip(error);
		}
		// Reached for every state and sub-type, including unlisted sub-types that read nothing
		// more.
		GameManager.closeWaitDialog();
	}
}
