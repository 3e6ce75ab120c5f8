/*
 * Two ring queues of reusable ByteBuffers. To send, a caller fills the buffer from
 * getFreeSendAgreement and calls sendIndexAdd; collectSendData then packs every published buffer
 * into one packet through GameClient's protocolHeader and protocolUnit. Received buffers come from
 * getFreeReceiveAgreement, are published with receiveIndexAdd, and are passed to parseData by
 * collectReceiveData. Slots from a ring's read index up to its write index hold unconsumed data.
 */
package com.l9.core.net;

public final class Connection {
    private final GameClient gameClient;
    private final ByteBuffer[] sendBuffers;
    private final ByteBuffer[] receiveBuffers;
    private final ByteBuffer sendPacket;
    /**
     * The collect methods copy these volatile indexes into locals once, so an index advanced
     * during a pass is picked up on the next pass.
     */
    private volatile int sendIndex;
    private volatile int receiveIndex;
    private int sendReadIndex;
    private volatile int receiveReadIndex;

    public Connection(GameClient gameClient, int sendBufferCount, int sendBufferSize, int receiveBufferCount, int receiveBufferSize, int sendPacketSize) {
        this.gameClient = gameClient;
        this.sendBuffers = new ByteBuffer[sendBufferCount];
        this.receiveBuffers = new ByteBuffer[receiveBufferCount];
        for (int i = -1; ++i < this.sendBuffers.length; this.sendBuffers[i] = new ByteBuffer(sendBufferSize)) {
        }
        for (int i = -1; ++i < this.receiveBuffers.length; this.receiveBuffers[i] = new ByteBuffer(receiveBufferSize)) {
        }
        this.sendPacket = new ByteBuffer(sendPacketSize);
    }

    public final ByteBuffer collectSendData() {
        int writeIndex = this.sendIndex;
        int readIndex = this.sendReadIndex;
        // The pending count wraps around the ring: with 8 slots, read 6 and write 2, count is -4 +
        // 8 = 4 (slots 6, 7, 0, 1).
        int count = writeIndex - readIndex;
        if (count == 0) {
            return null;
        }
        if (count < 0) {
            count += this.sendBuffers.length;
        }
        this.sendPacket.clear();
        this.gameClient.protocolHeader(this.sendPacket, count);
        while (readIndex != writeIndex) {
            this.gameClient.protocolUnit(this.sendPacket, this.sendBuffers[readIndex].flip());
            readIndex = (readIndex + 1) % this.sendBuffers.length;
        }
        this.sendReadIndex = writeIndex;
        this.sendPacket.flip();
        // The same sendPacket is returned every time, so it must be used before the next call
        // clears it.
        return this.sendPacket;
    }

    public final void collectReceiveData() {
        int writeIndex = this.receiveIndex;
        int readIndex = this.receiveReadIndex;
        if (writeIndex == readIndex) {
            return;
        }
        while (readIndex != writeIndex) {
            boolean keepParsing = this.gameClient.getNetCallBack().parseData(this.receiveBuffers[readIndex].flip());
            readIndex = (readIndex + 1) % this.receiveBuffers.length;
            // When parseData returns false, the pass stops after that buffer; it still counts as
            // consumed, and later buffers wait for the next call.
            if (!keepParsing) {
                break;
            }
        }
        this.receiveReadIndex = readIndex;
    }

    public final ByteBuffer getFreeSendAgreement() {
        return this.sendBuffers[this.sendIndex].clear();
    }

    public final ByteBuffer getFreeReceiveAgreement(int size) {
        int index = this.receiveIndex;
        // For an oversized packet, this first tries to swap in a large enough buffer from the free
        // slots between this one and the read index, so unread buffers are never moved. Failing
        // that, the slot gets a new array of exactly size bytes, which clear then uses as its
        // limit.
        if (this.receiveBuffers[index].bufferData.length < size) {
            System.out.println("\u6536\u5230\u8d85\u957f\u7684\u6570\u636e\u5305=" + size);
            int swapIndex = (index + 1) % this.receiveBuffers.length;
            int readIndex = this.receiveReadIndex;
            while (swapIndex != readIndex) {
                if (this.receiveBuffers[swapIndex].bufferData.length >= size) {
                    ByteBuffer byteBuffer = this.receiveBuffers[index];
                    this.receiveBuffers[index] = this.receiveBuffers[swapIndex];
                    this.receiveBuffers[swapIndex] = byteBuffer;
                    break;
                }
                swapIndex = (swapIndex + 1) % this.receiveBuffers.length;
            }
            if (this.receiveBuffers[index].bufferData.length < size) {
                this.receiveBuffers[index].bufferData = new byte[size];
            }
        }
        this.receiveBuffers[index].clear();
        return this.receiveBuffers[index];
    }

    public final void receiveIndexAdd() {
        this.receiveIndex = (this.receiveIndex + 1) % this.receiveBuffers.length;
    }

    /**
     * Drops all pending data in both rings by moving each read index up to its write index.
     */
    public final void reset() {
        this.receiveReadIndex = this.receiveIndex;
        this.sendReadIndex = this.sendIndex;
    }

    public final void sendIndexAdd() {
        this.sendIndex = (this.sendIndex + 1) % this.sendBuffers.length;
    }
}
