/*
 * Binder plumbing for a callback through which a remote service reports login and payment results
 * into this process. A caller holding a remote binder goes through Stub.Proxy, which packs each
 * call into a Parcel under DESCRIPTOR and a transaction code. On the receiving side,
 * Stub.onTransact checks that token, unpacks the same fields in the same order and calls the
 * matching method of the concrete subclass. asInterface hands back the local object when both
 * sides share a process, so no parceling happens then.
 */
package com.dorrerel.padasf.sdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.dorrerel.padasf.sdk.entry.PadaOrderInfo;

/**
 * PadaSDK's callback, registered with SDKServiceInterface: the platform reports the results of
 * login and pay through it.
 */
public interface ICallBackInterface extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public abstract class Stub extends Binder implements ICallBackInterface {
        /**
         * Interface token that the proxy writes first and onTransact checks with enforceInterface;
         * both ends must hold the same string or every call is refused.
         */
        private static final String DESCRIPTOR = "com.dorrerel.padasf.sdk.aidl.ICallBackInterface";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it within the process and no Proxy is made.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICallBackInterface, generating a proxy if needed.
         */
        public static ICallBackInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from this process answers with the Stub itself, which is returned directly;
            // a remote binder answers null and is wrapped in a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ICallBackInterface))) {
                return ((ICallBackInterface) iin);
            }
            return new ICallBackInterface.Stub.Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION only asks for the descriptor, so there is no token to
                // enforce and no call to make.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onPadaLoginSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onPadaLoginSuccess();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPadaLoginFail: {
                    data.enforceInterface(DESCRIPTOR);
                    // The error code is the whole payload; Proxy.call writes it as a single int
                    // after the token.
                    this.onPadaLoginFail(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPadaPaySuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    PadaOrderInfo _arg0;
                    // A leading int flags presence: 0 means the proxy sent null, anything else
                    // means a PadaOrderInfo follows, read by its CREATOR in writeToParcel's field
                    // order.
                    if ((0 != data.readInt())) {
                        _arg0 = PadaOrderInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onPadaPaySuccess(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPadaPayFail: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onPadaPayFail(data.readInt());
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes this stub doesn't know fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION shared by Proxy and Stub; a peer on the
         * other end must use the same numbering and order.
         */
        static final int TRANSACTION_onPadaLoginSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_onPadaLoginFail = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_onPadaPaySuccess = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_onPadaPayFail = (IBinder.FIRST_CALL_TRANSACTION + 3);

        private static class Proxy implements ICallBackInterface {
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

            public void onPadaLoginSuccess() throws RemoteException {
                // Login success carries no arguments; call drops the null and the 0 for this code.
                call(Stub.TRANSACTION_onPadaLoginSuccess, null, 0);
            }

            public void onPadaLoginFail(int errorCode) throws RemoteException {
                call(Stub.TRANSACTION_onPadaLoginFail, null, errorCode);
            }

            public void onPadaPaySuccess(PadaOrderInfo orderInfo) throws RemoteException {
                call(Stub.TRANSACTION_onPadaPaySuccess, orderInfo, 0);
            }

            public void onPadaPayFail(int errorCode) throws RemoteException {
                call(Stub.TRANSACTION_onPadaPayFail, null, errorCode);
            }

            /**
             * Writes the order info for onPadaPaySuccess, the error code for the Fail calls, and
             * nothing for onPadaLoginSuccess, in the order the Stub reads them.
             */
            private void call(int code, PadaOrderInfo orderInfo, int errorCode) throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The code alone decides the layout, so unused arguments are ignored; for
                    // example onPadaPayFail(7) writes the token and then the int 7, and
                    // onPadaPaySuccess(null) writes the token and 0.
                    if (code == Stub.TRANSACTION_onPadaPaySuccess) {
                        if ((orderInfo != null)) {
                            _data.writeInt(1);
                            orderInfo.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                    } else if (code != Stub.TRANSACTION_onPadaLoginSuccess) {
                        _data.writeInt(errorCode);
                    }
                    // Flags 0 makes a two-way call: this thread waits until the remote method has
                    // returned.
                    mRemote.transact(code, _data, _reply, 0);
                    // Rethrows here any exception the remote side wrote; writeNoException in
                    // onTransact makes this a no-op on success.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public void onPadaLoginSuccess() throws RemoteException;

    public void onPadaLoginFail(int errorCode) throws RemoteException;

    public void onPadaPaySuccess(PadaOrderInfo orderInfo) throws RemoteException;

    public void onPadaPayFail(int errorCode) throws RemoteException;
}
