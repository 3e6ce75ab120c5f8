package com.l9.core.net;

public final class Connection {
    private final GameClient gameClient;
    private final ByteBuffer[] sendBuffers;
    private final ByteBuffer[] receiveBuffers;
    private final ByteBuffer sendPacket;
    private volatile int sendIndex;
    private volatile int receiveIndex;
    private int sendReadIndex;
    private volatile int receiveReadIndex;

    public Connection(GameClient gameClient, int n, int n2, int n3, int n4, int n5) {
        this.gameClient = gameClient;
        this.sendBuffers = new ByteBuffer[n];
        this.receiveBuffers = new ByteBuffer[n3];
        for (int i = -1; ++i < this.sendBuffers.length; this.sendBuffers[i] = new ByteBuffer(n2)) {
        }
        for (int i = -1; ++i < this.receiveBuffers.length; this.receiveBuffers[i] = new ByteBuffer(n4)) {
        }
        this.sendPacket = new ByteBuffer(n5);
    }

    public final ByteBuffer collectSendData() {
        int n2 = this.sendIndex;
        int n3 = this.sendReadIndex;
        int n = n2 - n3;
        if (n == 0) {
            return null;
        }
        if (n < 0) {
            n += this.sendBuffers.length;
        }
        this.sendPacket.clear();
        this.gameClient.protocolHeader(this.sendPacket, n);
        while (n3 != n2) {
            this.gameClient.protocolUnit(this.sendPacket, this.sendBuffers[n3].flip());
            n3 = (n3 + 1) % this.sendBuffers.length;
        }
        this.sendReadIndex = n2;
        this.sendPacket.flip();
        return this.sendPacket;
    }

    public final void collectReceiveData() {
        int n = this.receiveIndex;
        int n2 = this.receiveReadIndex;
        if (n == n2) {
            return;
        }
        while (n2 != n) {
            boolean bl = this.gameClient.getNetCallBack().parseData(this.receiveBuffers[n2].flip());
            n2 = (n2 + 1) % this.receiveBuffers.length;
            if (!bl) {
                break;
            }
        }
        this.receiveReadIndex = n2;
    }

    public final ByteBuffer getFreeSendAgreement() {
        return this.sendBuffers[this.sendIndex].clear();
    }

    public final ByteBuffer getFreeReceiveAgreement(int n) {
        int n2 = this.receiveIndex;
        if (this.receiveBuffers[n2].bufferData.length < n) {
            System.out.println("\u6536\u5230\u8d85\u957f\u7684\u6570\u636e\u5305=" + n);
            int n3 = (n2 + 1) % this.receiveBuffers.length;
            int n4 = this.receiveReadIndex;
            while (n3 != n4) {
                if (this.receiveBuffers[n3].bufferData.length >= n) {
                    ByteBuffer byteBuffer = this.receiveBuffers[n2];
                    this.receiveBuffers[n2] = this.receiveBuffers[n3];
                    this.receiveBuffers[n3] = byteBuffer;
                    break;
                }
                n3 = (n3 + 1) % this.receiveBuffers.length;
            }
            if (this.receiveBuffers[n2].bufferData.length < n) {
                this.receiveBuffers[n2].bufferData = new byte[n];
            }
        }
        this.receiveBuffers[n2].clear();
        return this.receiveBuffers[n2];
    }

    public final void receiveIndexAdd() {
        this.receiveIndex = (this.receiveIndex + 1) % this.receiveBuffers.length;
    }

    public final void reset() {
        this.receiveReadIndex = this.receiveIndex;
        this.sendReadIndex = this.sendIndex;
    }

    public final void sendIndexAdd() {
        this.sendIndex = (this.sendIndex + 1) % this.sendBuffers.length;
    }
}
