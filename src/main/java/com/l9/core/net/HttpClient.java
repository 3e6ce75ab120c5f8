/*
 * HTTP client that reuses one ByteBuffer for the outgoing body and the incoming reply, so a reply
 * overwrites the request data. Proxy and POST modes are bits 1 and 2 of flags, beside a content
 * type, retry count and follow-up client that this class only stores. Replies go straight to the
 * callback's parseDataHttp, deal rejects a reply whose Content-Type does not match, and every
 * failure ends in backToMainMenu with flag 0. The encrypt and decrypt hooks leave data unchanged.
 */
package com.l9.core.net;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.HttpConnection;

public class HttpClient extends Client {
    public static final byte THREAD_HTTP_SERVER_NOT_FOUND = 6;
    public static final byte THREAD_HTTP_SERVER_NOTKNOW = 9;
    public static final byte THREAD_HTTP_SERVER_CMCCCHECK = 8;
    public static final int HTTP_PROXY = 1;
    public static final int HTTP_POST = 2;
    public static final String miscUrl = "http://gmp.i139.cn/bizcontrol/LoginOnlineGame?sender=202&cpId=YOUR_CP_ID&cpServiceId=YOUR_CP_SERVICE_ID&fid=1000";
    public static String misc_userID = "100";
    protected int flags;
    protected ByteBuffer buffer;
    protected HttpClient followClient;
    private int retry;
    protected String contentType = "application/x-www-form-urlencoded";

    public HttpClient(String url) {
        super(url);
    }

    public int getRetry() {
        return this.retry;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public void setProxy(boolean v) {
        if (v) {
            this.flags |= 1;
        } else {
            // -2 has every bit set except 1, so only the proxy bit is cleared; -3 does the same
            // for the POST bit.
            this.flags &= -2;
        }
    }

    public boolean isProxy() {
        return (this.flags & 1) != 0;
    }

    /**
     * A missing header or one not starting with "game/http" is reported as reason 9 and returns
     * false.
     */
    public boolean deal(HttpConnection httpc) {
        String content = httpc.getHeaderField("Content-Type");
        if (content == null || !content.startsWith("game/http")) {
            kickToMainmenu(9, new Exception("Deal false"));
            System.out.println("deal false");
            return false;
        }
        return true;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setPost(boolean v) {
        if (v) {
            this.flags |= 2;
        } else {
            this.flags &= -3;
        }
    }

    public boolean isPost() {
        return (this.flags & 2) != 0;
    }

    public HttpClient getFollowClient() {
        return this.followClient;
    }

    public void setFollowClient(HttpClient client) {
        this.followClient = client;
    }

    @Override // com.l9.core.net.Client
    public ByteBuffer getFreeSendAgreement() {
        // Created once at 700 bytes and cleared on each call, so only one request body exists at a
        // time.
        if (this.buffer == null) {
            this.buffer = new ByteBuffer(700);
        }
        return this.buffer.clear();
    }

    @Override // com.l9.core.net.Client
    public void sendIndexAdd() {
    }

    /**
     * Needs getFreeSendAgreement to have run first. The copy starts with a 0 byte, then the
     * request's first byte, then the rest.
     */
    @Override // com.l9.core.net.Client
    public ByteBuffer collectSendData() {
        ByteBuffer b = new ByteBuffer(this.buffer.bufferData.length);
        b.writeByte(0);
        b.writeByte(this.buffer.flip().readByte());
        System.out.println("游戏发送协议:" + ((int) this.buffer.readByte(0)));
        b.writeByteBuffer(this.buffer);
        return b.flip();
    }

    @Override // com.l9.core.net.Client
    public boolean encrypt(ByteBuffer bb, int seed) {
        return true;
    }

    @Override // com.l9.core.net.Client
    public boolean decrypt(ByteBuffer bb, int seed) {
        return true;
    }

    /**
     * The array grows when too small and never shrinks; replacing it drops whatever the send side
     * wrote.
     */
    @Override // com.l9.core.net.Client
    public ByteBuffer getFreeReceiveAgreement(int bufferLen) {
        if (this.buffer == null) {
            this.buffer = new ByteBuffer(bufferLen);
        } else if (this.buffer.bufferData.length < bufferLen) {
            this.buffer.bufferData = new byte[bufferLen];
        }
        return this.buffer.clear();
    }

    @Override // com.l9.core.net.Client
    public void receiveIndexAdd() {
    }

    @Override // com.l9.core.net.Client
    public void collectReceiveData() {
        // The callback gets the shared buffer, which the next send or receive call clears.
        getNetCallBack().parseDataHttp(this.buffer.flip());
    }

    @Override // com.l9.core.net.Client
    public void onDisconnection() {
    }

    /**
     * Reason 8 is chosen by the exception text's prefix; null or other exceptions fall through to
     * reason 9.
     */
    @Override // com.l9.core.net.Client
    public void exception(Exception e) {
        if (e instanceof SecurityException) {
            kickToMainmenu(4, e);
        } else if (e instanceof ConnectionNotFoundException) {
            kickToMainmenu(6, e);
        } else if (e != null && e.toString().startsWith("invaild responsecode")) {
            kickToMainmenu(8, e);
        } else {
            kickToMainmenu(9, e);
        }
    }

    /**
     * Reasons other than 4, 6 and 8, including 9, show the default message, and e is not used.
     */
    public final void kickToMainmenu(int why, Exception e) {
        String warnMsg = "无法连接服务器";
        switch (why) {
            case 4:
                warnMsg = "您没有同意游戏访问网络，请查看手机中的程序权限设置，并重新启动游戏";
                break;
            case 6:
                warnMsg = "服务器暂未开放";
                break;
            case 8:
                warnMsg = "收到错误信息，请重试";
                break;
        }
        getNetCallBack().backToMainMenu(0, warnMsg);
    }
}
