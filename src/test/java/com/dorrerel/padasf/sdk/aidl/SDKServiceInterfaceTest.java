/*
 * Drives the SDKServiceInterface binder service and ICallBackInterface callbacks under
 * AppTestRunner, recording every callback as a string in the shared calls list. The first test
 * installs PlatformService and binds it. It then idles the main looper so onServiceConnected fills
 * the one-slot array, registers a remote Callback, and calls login and pay. The second test calls
 * the callback's proxy directly. Each test compares the whole recorded sequence at once, so both
 * the order of callbacks and their string format matter.
 */
package com.dorrerel.padasf.sdk.aidl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.android.sdol.lenovo.AppTestRunner;
import com.dorrerel.gamesdk.constant.PadaSDKConstant;
import com.dorrerel.padasf.PlatformService;
import com.dorrerel.padasf.sdk.entry.PadaAppInfo;
import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;
import com.dorrerel.padasf.sdk.entry.PadaSDKRoleInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SDKServiceInterfaceTest {

	/**
	 * Filled by Callback in call order; JUnit makes a new instance for each test method, so each
	 * assertion sees only its own test's calls.
	 */
	private final List<String> calls = new ArrayList<String>();

	/** Records each callback; as a remote one, it is reached through ICallBackInterface's Proxy. */
	private class Callback extends ICallBackInterface.Stub {
		final boolean remote;

		Callback(boolean remote) {
			this.remote = remote;
		}

		@Override
		public IInterface queryLocalInterface(String descriptor) {
			// Returning null makes Stub.asInterface wrap the binder in its Proxy, so arguments go
			// through the parcel and transact path instead of a direct call.
			return remote ? null : super.queryLocalInterface(descriptor);
		}

		public void onPadaLoginSuccess() {
			calls.add("login");
		}

		public void onPadaLoginFail(int errorCode) {
			calls.add("login fail " + errorCode);
		}

		public void onPadaPaySuccess(PadaOrderInfo orderInfo) {
			// Shows the fields as they came out of the parcel; a float price of 6.0f prints as
			// 6.0.
			calls.add("paid " + orderInfo.orderId + " " + orderInfo.productName + " " + orderInfo.price);
		}

		public void onPadaPayFail(int errorCode) {
			calls.add("pay fail " + errorCode);
		}
	}

	@Test
	public void boundServiceAnswersLoginAndPayThroughTheCallback() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PlatformService.install(context);
		// A one-element array lets the anonymous ServiceConnection hand out the interface; it
		// stays null until the looper is idled.
		final SDKServiceInterface[] service = new SDKServiceInterface[1];
		context.bindService(new Intent().setComponent(PlatformService.NAME), new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder binder) {
				service[0] = SDKServiceInterface.Stub.asInterface(binder);
			}

			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE);
		// The connection is delivered on the main looper, so onServiceConnected runs only here;
		// without this step service[0] would still be null.
		shadowOf(Looper.getMainLooper()).idle();

		service[0].registerCallBack(new Callback(true));
		PadaAppInfo app = new PadaAppInfo();
		app.appId = "app";
		PadaOrderInfo order = new PadaOrderInfo();
		order.price = 6.0f;
		service[0].login(app);
		service[0].pay(app, order, new PadaSDKRoleInfo());
		// Both requests end in the fail callbacks with 20005, the value the second test's
		// assertion pins for SDK_USER_CANCEL; no success callback is recorded.
		assertEquals("[login fail 20005, pay fail 20005]", calls.toString());
	}

	@Test
	public void callbacksCrossProcessesWithTheirArguments() throws Exception {
		// Wrapping the remote Callback gives a Proxy, so each call below is marshalled and
		// unmarshalled before it reaches the recorder.
		ICallBackInterface callback = ICallBackInterface.Stub.asInterface(new Callback(true));
		PadaOrderInfo order = new PadaOrderInfo();
		order.orderId = "o-1";
		order.productName = "60 diamonds";
		order.price = 6.0f;
		callback.onPadaPaySuccess(order);
		callback.onPadaPayFail(PadaSDKConstant.SDK_USER_CANCEL);
		callback.onPadaLoginSuccess();
		callback.onPadaLoginFail(PadaSDKConstant.SDK_PSF_NOT_INSTALL);
		assertEquals("[paid o-1 60 diamonds 6.0, pay fail 20005, login, login fail 20000]", calls.toString());
	}
}
