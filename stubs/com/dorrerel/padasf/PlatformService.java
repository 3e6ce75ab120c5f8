package com.dorrerel.padasf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;

import com.dorrerel.gamesdk.constant.PadaSDKConstant;
import com.dorrerel.padasf.sdk.aidl.ICallBackInterface;
import com.dorrerel.padasf.sdk.aidl.SDKServiceInterface;
import com.dorrerel.padasf.sdk.entry.PadaAppInfo;
import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;
import com.dorrerel.padasf.sdk.entry.PadaSDKRoleInfo;

/**
 * Stand-in for the platform app's SDK service behind SDKServiceInterface, a sign-in and billing
 * service that can't be had here. Its binder acts as one of another process: the app reaches it
 * through SDKServiceInterface's Proxy, so every call is marshalled. Nobody signs in or pays here:
 * login and pay answer through the registered callback with a failure, SDK_USER_CANCEL.
 */
public class PlatformService extends SDKServiceInterface.Stub {
    public static final ComponentName NAME = new ComponentName("com.dorrerel.padasf",
            "com.dorrerel.padasf.PlatformService");
    private ICallBackInterface callback;

    /**
     * Lets bindService reach this service by NAME, as Android would once the platform is installed.
     */
    public static void install(Context context) {
        shadowOf((Application) context.getApplicationContext())
                .setComponentNameAndServiceForBindService(NAME, new PlatformService());
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        // Android's Binder gives back the interface that the Stub attached when the descriptor
        // matches; this stub returns null for every descriptor, so asInterface always hands out a
        // Proxy, even within one process.
        return null;
    }

    public void registerCallBack(ICallBackInterface callback) {
        this.callback = callback;
    }

    public void login(PadaAppInfo padaAppInfo) throws RemoteException {
        if (callback != null) {
            callback.onPadaLoginFail(PadaSDKConstant.SDK_USER_CANCEL);
        }
    }

    public void pay(PadaAppInfo padaAppInfo, PadaOrderInfo orderInfo, PadaSDKRoleInfo padaSDKRoleInfo)
            throws RemoteException {
        if (callback != null) {
            callback.onPadaPayFail(PadaSDKConstant.SDK_USER_CANCEL);
        }
    }
}
