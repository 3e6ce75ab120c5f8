/*
 * Socket client that hands its send and receive queues to one Connection and tracks a send worker
 * and a receive worker. Each outgoing header holds a timestamp byte, incremented on every call,
 * followed by the opcode, and each unit is framed as a first byte, a length and the rest. Buffers
 * are XORed with secretKey, and decrypt runs the same loop, which undoes it. Any failure stops
 * both workers, resets the connection and turns a reason code into a message for the callback's
 * backToMainMenu.
 */
package com.l9.core.net;

import javax.microedition.io.ConnectionNotFoundException;

public final class GameClient extends Client {
    public static final int CLIENT_SOCKET_SEND_BUFFER_SIZE = 4096;
    public static final int CLIENT_SOCKET_SEND_UNIT_BUFFER_SIZE = 256;
    public static final int CLIENT_SOCKET_SENDQUEUE_SIZE = 16;
    public static final int CLIENT_SOCKET_RECEIVE_UNIT_BUFFER_SIZE = 256;
    public static final int CLIENT_SOCKET_RECEIVEQUEUE_SIZE = 256;
    private int secretKey;
    private int serverId;
    private byte timeStamp;
    private NetWork sendWork;
    private NetWork receiveWork;
    private Connection connection;

    public GameClient(String address) {
        super(address);
        // The sizes passed here match the class constants for queue and buffer sizes.
        setConnection(new Connection(this, 16, 256, 256, 256, CLIENT_SOCKET_SEND_BUFFER_SIZE));
    }

    /**
     * onDisconnection clears both loop flags, so this turns false after any failure.
     */
    public boolean isWork() {
        return this.receiveWork != null && this.sendWork != null && this.receiveWork.loop && this.sendWork.loop;
    }

    public final void reset() {
        this.connection.reset();
    }

    public Connection getConnect() {
        return this.connection;
    }

    public void setConnection(Connection connect) {
        this.connection = connect;
    }

    public NetWork getReceiveWork() {
        return this.receiveWork;
    }

    public void setReceiveWork(NetWork receiveWork) {
        this.receiveWork = receiveWork;
    }

    public int getSecretKey() {
        return this.secretKey;
    }

    public void setSecretKey(int secretKey) {
        this.secretKey = secretKey;
    }

    public NetWork getSendWork() {
        return this.sendWork;
    }

    public void setSendWork(NetWork sendWork) {
        this.sendWork = sendWork;
    }

    public int getServerId() {
        return this.serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public byte getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(byte timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override // com.l9.core.net.Client
    public ByteBuffer getFreeSendAgreement() {
        return this.connection.getFreeSendAgreement();
    }

    public void protocolHeader(ByteBuffer bb, int opcode) {
        // Pre-increment makes the first header carry 1; the byte wraps from 127 to -128.
        bb.writeByte(++this.timeStamp);
        bb.writeByte(opcode);
    }

    /**
     * Writes the byte read from bbc, then bbc.remaining() as a short length, then the rest; the
     * log shows the byte at index 0.
     */
    public void protocolUnit(ByteBuffer bb, ByteBuffer bbc) {
        bb.writeByte(bbc.readByte());
        System.out.println("发送协议:" + (bbc.readByte(0) & 255));
        bb.writeShort(bbc.remaining());
        bb.writeByteBuffer(bbc);
    }

    @Override // com.l9.core.net.Client
    public void sendIndexAdd() {
        this.connection.sendIndexAdd();
    }

    /**
     * The argument is ignored; same effect as sendIndexAdd().
     */
    public void sendIndexAdd(ByteBuffer bb) {
        this.connection.sendIndexAdd();
    }

    @Override // com.l9.core.net.Client
    public ByteBuffer collectSendData() {
        return this.connection.collectSendData();
    }

    // XOR each of the first seed bytes with the secret key
    @Override // com.l9.core.net.Client
    public final boolean encrypt(ByteBuffer bb, int seed) {
        // Only the key's low eight bits matter, as each byte is narrowed after the XOR: key 0x1234
        // turns 0x10 into 0x24.
        int key = this.secretKey;
        int i = seed;
        while (--i >= 0) {
            bb.bufferData[i] ^= key;
        }
        return true;
    }

    @Override // com.l9.core.net.Client
    public final boolean decrypt(ByteBuffer bb, int seed) {
        int key = this.secretKey;
        int i = seed;
        while (--i >= 0) {
            bb.bufferData[i] ^= key;
        }
        return true;
    }

    @Override // com.l9.core.net.Client
    public ByteBuffer getFreeReceiveAgreement(int bufferLen) {
        return this.connection.getFreeReceiveAgreement(bufferLen);
    }

    @Override // com.l9.core.net.Client
    public void receiveIndexAdd() {
        this.connection.receiveIndexAdd();
    }

    @Override // com.l9.core.net.Client
    public void collectReceiveData() {
        this.connection.collectReceiveData();
    }

    /**
     * Always disconnects before reporting. Security errors map to reason 4, a missing connection
     * to 5; other errors map to 0 on the send worker's thread, 1 on the receive worker's and 3 on
     * any other.
     */
    @Override // com.l9.core.net.Client
    public void exception(Exception e) {
        if (e instanceof SecurityException) {
            onDisconnection();
            kickToMainmenu(4, e);
        } else if (e instanceof ConnectionNotFoundException) {
            onDisconnection();
            kickToMainmenu(5, e);
        } else {
            onDisconnection();
            if (Thread.currentThread() == this.sendWork) {
                kickToMainmenu(0, e);
            } else if (Thread.currentThread() == this.receiveWork) {
                kickToMainmenu(1, e);
            } else {
                kickToMainmenu(3, e);
            }
        }
    }

    @Override // com.l9.core.net.Client
    public final void onDisconnection() {
        if (this.receiveWork != null) {
            this.receiveWork.loop = false;
        }
        if (this.sendWork != null) {
            this.sendWork.loop = false;
        }
        reset();
    }

    /**
     * isMannul is ignored.
     */
    public final void onDisconnection(boolean isMannul) {
        onDisconnection();
    }

    /**
     * An unlisted reason such as 2 keeps the default text with the exception appended. flag is 1
     * only for reasons 0, 1 and 7.
     */
    public final void kickToMainmenu(int why, Exception e) {
        String warnMsg = new StringBuffer().append("网络异常").append(e.toString()).toString();
        int flag = 0;
        switch (why) {
            case 0:
                warnMsg = "网络发送数据异常，您已掉线，请重新登陆";
                flag = 1;
                break;
            case 1:
                warnMsg = "网络接收数据异常，您已掉线，请重新登陆";
                flag = 1;
                break;
            case 3:
                warnMsg = "连接游戏服务器失败";
                break;
            case 4:
                warnMsg = "您没有同意游戏访问网络，请查看手机中的程序权限设置，并重新启动游戏";
                break;
            case 5:
                warnMsg = "游戏服务器正在维护中";
                break;
            case 6:
                warnMsg = "服务器暂未开放";
                break;
            case 7:
                warnMsg = "网络不稳定，您已掉线，请重新登陆";
                flag = 1;
                break;
        }
        getNetCallBack().backToMainMenu(flag, warnMsg);
    }
}
