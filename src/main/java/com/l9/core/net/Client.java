/*
 * Base for a network client that keeps a URL and a NetCallBack and leaves the work to subclasses
 * through abstract hooks. These cover disconnection and exception handling, encrypt and decrypt
 * over a ByteBuffer, and buffer steps that match Connection's methods of the same names: a free
 * buffer is obtained, filled, then published with an index advance.
 */
package com.l9.core.net;

public abstract class Client {
    public static final byte THREAD_SENDDATA = 0;
    public static final byte THREAD_RECEIVEDATA = 1;
    public static final byte THREAD_SOCKETINIT = 3;
    public static final byte THREAD_SECURITY_CHECK_FAIL = 4;
    public static final byte THREAD_GAME_SERVER_NOT_FOUND = 5;
    public static final byte THREAD_NETWORK_THREAD_ERROR = 7;
    protected String url;
    public NetCallBack netCallBack;

    public Client(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNetCallBack(NetCallBack netCallBack) {
        this.netCallBack = netCallBack;
    }

    public NetCallBack getNetCallBack() {
        return this.netCallBack;
    }

    public String getUrl() {
        return this.url;
    }

    public abstract void onDisconnection();

    public abstract void exception(Exception e);

    public abstract boolean encrypt(ByteBuffer buffer, int n);

    public abstract boolean decrypt(ByteBuffer buffer, int n);

    public abstract void sendIndexAdd();

    public abstract void receiveIndexAdd();

    public abstract ByteBuffer getFreeSendAgreement();

    public abstract ByteBuffer getFreeReceiveAgreement(int size);

    public abstract ByteBuffer collectSendData();

    public abstract void collectReceiveData();
}
