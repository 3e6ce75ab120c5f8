/*
 * Binder interface through which a game process calls the SDK service to log in, pay and register
 * a callback. On the service side, Stub.onTransact reads each incoming Parcel and dispatches to
 * the abstract methods. On the client side, Proxy writes the same arguments in the same order and
 * sends them with transact. Each parcelable argument is preceded by an int flag, 1 for present and
 * 0 for null, so writer and reader must keep the same field order. Calls block until the service
 * replies, and an exception the service records is rethrown to the caller by readException.
 */
package com.dorrerel.padasf.sdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorrerel.padasf.sdk.entry.PadaAppInfo;
import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;
import com.dorrerel.padasf.sdk.entry.PadaSDKRoleInfo;

/**
 * 对SDK提供给外置游戏的接口
 */
public interface SDKServiceInterface extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public abstract class Stub extends Binder implements SDKServiceInterface {
        /**
         * Interface token written at the head of every request and checked with enforceInterface;
         * both processes must use the same string, or each call is rejected.
         */
        private static final String DESCRIPTOR = "com.dorrerel.padasf.sdk.aidl.SDKServiceInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering the stub under DESCRIPTOR lets queryLocalInterface in asInterface find
            // it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.dorrerel.padasf.sdk.aidl.SDKServiceInterface interface, generating a proxy if needed.
         */
        public static SDKServiceInterface asInterface(IBinder obj) {
            // A null binder gives a null interface, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // When the binder lives in this process the object itself is returned and calls skip
            // parceling; otherwise a Proxy forwards each call over the binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof SDKServiceInterface))) {
                return ((SDKServiceInterface) iin);
            }
            return new SDKServiceInterface.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the descriptor query the binder framework uses to identify the
                // interface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_login: {
                    // Throws a SecurityException if the request's interface token is not
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    PadaAppInfo _arg0;
                    // Reads the presence flag written by the proxy; 0 means the caller passed null
                    // and no object data follows.
                    if ((0 != data.readInt())) {
                        _arg0 = PadaAppInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.login(_arg0);
                    // An empty exception header tells the proxy's readException that the call
                    // completed normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pay: {
                    data.enforceInterface(DESCRIPTOR);
                    PadaAppInfo _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = PadaAppInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    PadaOrderInfo _arg1;
                    // Arguments are read in the order the proxy wrote them: app info, order info,
                    // then role info.
                    if ((0 != data.readInt())) {
                        _arg1 = PadaOrderInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    PadaSDKRoleInfo _arg2;
                    if ((0 != data.readInt())) {
                        _arg2 = PadaSDKRoleInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    this.pay(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    ICallBackInterface _arg0;
                    // The client sends its callback as a binder, which is wrapped as an
                    // ICallBackInterface before being handed to registerCallBack.
                    _arg0 = ICallBackInterface.Stub.asInterface(data.readStrongBinder());
                    this.registerCallBack(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not matched here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Transaction codes are positional from FIRST_CALL_TRANSACTION; client and service must
         * agree on each number, so a new method needs a new code appended after these.
         */
        static final int TRANSACTION_login = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_pay = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_registerCallBack = (IBinder.FIRST_CALL_TRANSACTION + 2);

        private static class Proxy implements SDKServiceInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void login(PadaAppInfo padaAppInfo) throws RemoteException {
                // Request and reply parcels come from the Parcel pool and are recycled in the
                // finally block even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((padaAppInfo != null)) {
                        _data.writeInt(1);
                        padaAppInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call that waits for the service's reply.
                    mRemote.transact(Stub.TRANSACTION_login, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; a normal reply
                    // returns quietly.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void pay(PadaAppInfo padaAppInfo, PadaOrderInfo orderInfo, PadaSDKRoleInfo padaSDKRoleInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((padaAppInfo != null)) {
                        _data.writeInt(1);
                        padaAppInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((orderInfo != null)) {
                        _data.writeInt(1);
                        orderInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    if ((padaSDKRoleInfo != null)) {
                        _data.writeInt(1);
                        padaSDKRoleInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_pay, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 注册来发送PadaSDK的回调
             */
            public void registerCallBack(ICallBackInterface callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implemented by the service; reached through onTransact for remote callers or called directly
     * for local ones.
     */
    public void login(PadaAppInfo padaAppInfo) throws RemoteException;

    public void pay(PadaAppInfo padaAppInfo, PadaOrderInfo orderInfo, PadaSDKRoleInfo padaSDKRoleInfo) throws RemoteException;

    public void registerCallBack(ICallBackInterface callback) throws RemoteException;
}
