package com.l9.core.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteBuffer {
    public byte[] bufferData;
    private int position;
    private int limit;
    private int mark;
    private static final StringBuffer sharedStringBuffer = new StringBuffer();

    public ByteBuffer(int n) {
        this.bufferData = new byte[n];
        this.position = 0;
        this.limit = this.bufferData.length;
        this.mark = -1;
    }

    public static final byte readAllByte(byte[] byArray, int n) {
        return byArray[n];
    }

    public static final int readAllInt(byte[] byArray, int n) {
        return (byArray[n++] & 0xFF) << 24 | (byArray[n++] & 0xFF) << 16 | (byArray[n++] & 0xFF) << 8 | byArray[n++] & 0xFF;
    }

    public static final long readAllLong(byte[] byArray, int n) {
        return (long)(byArray[n++] & 255) << 56 | (long)(byArray[n++] & 255) << 48 | (long)(byArray[n++] & 255) << 40 | (long)(byArray[n++] & 255) << 32 | (long)(byArray[n++] & 255) << 24 | (long)(byArray[n++] & 255) << 16 | (long)(byArray[n++] & 255) << 8 | (long)(byArray[n++] & 255);
    }

    public static final short readAllShort(byte[] byArray, int n) {
        return (short)((byArray[n++] & 0xFF) << 8 | byArray[n++] & 0xFF);
    }

    public static final String readAllUTF(byte[] byArray, int n) {
        int s = (byArray[n++] & 0xFF) << 8 | byArray[n++] & 0xFF;
        ByteBuffer.sharedStringBuffer.setLength(0);
        for (int i = -1; ++i < s; n += 2) {
            ByteBuffer.sharedStringBuffer.append((char)((byArray[n] & 0xFF) << 8 | byArray[n + 1] & 0xFF));
        }
        return ByteBuffer.sharedStringBuffer.toString();
    }

    public final ByteBuffer flip() {
        this.limit = this.position;
        return this.rewind();
    }

    public final byte[] getAllByteArrayData() {
        byte[] byArray = new byte[this.limit];
        System.arraycopy(this.bufferData, 0, byArray, 0, this.limit);
        return byArray;
    }

    public final byte[] getByteArray() {
        byte[] byArray = new byte[this.position];
        System.arraycopy(this.bufferData, 0, byArray, 0, this.position);
        return byArray;
    }

    public final byte[] getByteArrayEnd() {
        byte[] byArray = new byte[this.limit - this.position];
        System.arraycopy(this.bufferData, this.position, byArray, 0, this.limit - this.position);
        return byArray;
    }

    public final int limit() {
        return this.limit;
    }

    public final ByteBuffer limit(int n) {
        this.limit = n;
        return this;
    }

    public final ByteBuffer mark() {
        this.mark = this.position;
        return this;
    }

    public final int position() {
        return this.position;
    }

    public final ByteBuffer position(int n) {
        this.position = n;
        return this;
    }

    public final int read(InputStream inputStream, int n) throws IOException {
        int n2 = inputStream.read(this.bufferData, this.position, n - this.position);
        this.position += n2;
        return n2;
    }

    public final byte read() {
        if (this.position >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.bufferData[this.position++];
    }

    public final byte readByte() {
        if (this.position >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.bufferData[this.position++];
    }

    public final void readByArray(byte[] byArray) {
        for (int i = 0; i < byArray.length; ++i) {
            this.writeByte(byArray[i]);
        }
    }

    public final byte readByte(int n) {
        if (n >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.bufferData[n];
    }

    public final byte[] readByteArray() {
        int n = this.readInt();
        byte[] byArray = new byte[n];
        for (int i = 0; i < n; ++i) {
            byArray[i] = this.readByte();
        }
        return byArray;
    }

    public final byte[] readByteArrayLenByte() {
        byte by = this.readByte();
        byte[] byArray = new byte[by];
        for (int i = 0; i < by; ++i) {
            byArray[i] = this.readByte();
        }
        return byArray;
    }

    public final byte[] readByteArrayLenShort() {
        short s = this.readShort();
        byte[] byArray = new byte[s];
        for (int i = 0; i < s; ++i) {
            byArray[i] = this.readByte();
        }
        return byArray;
    }

    public final int readInt() {
        if (this.position + 3 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (this.bufferData[this.position++] & 0xFF) << 24 | (this.bufferData[this.position++] & 0xFF) << 16 | (this.bufferData[this.position++] & 0xFF) << 8 | this.bufferData[this.position++] & 0xFF;
    }

    public final int readInt(int n) {
        if (n + 3 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (this.bufferData[n++] & 0xFF) << 24 | (this.bufferData[n++] & 0xFF) << 16 | (this.bufferData[n++] & 0xFF) << 8 | this.bufferData[n++] & 0xFF;
    }

    public final long readLong(int n) {
        if (n + 7 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return ByteBuffer.readAllLong(this.bufferData, n);
    }

    public final long readLong() {
        long l;
        if (this.position + 7 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        l = ByteBuffer.readAllLong(this.bufferData, this.position);
        this.position += 8;
        return l;
    }

    public final short readShort() {
        if (this.position + 1 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (short)((this.bufferData[this.position++] & 0xFF) << 8 | this.bufferData[this.position++] & 0xFF);
    }

    public final short readShort(int n) {
        if (n + 1 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (short)((this.bufferData[n++] & 0xFF) << 8 | this.bufferData[n++] & 0xFF);
    }

    public final int readUnsignedShort() {
        if (this.position + 1 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return ((this.bufferData[this.position++] & 0xFF) << 8 | this.bufferData[this.position++] & 0xFF) & 0xFFFF;
    }

    public final int readUnsignedByte() {
        if (this.position >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.bufferData[this.position++] & 0xFF;
    }

    public final int remaining() {
        return this.limit - this.position;
    }

    public final ByteBuffer reset() {
        this.position = this.mark;
        return this;
    }

    public final ByteBuffer rewind() {
        this.position = 0;
        this.mark = -1;
        return this;
    }

    public final void skip(int n) {
        this.position += n;
    }

    public final void write(OutputStream outputStream) throws IOException {
        outputStream.write(this.bufferData, this.position, this.remaining());
        this.position = this.limit;
    }

    public final ByteBuffer writeByte(int n) {
        if (this.position >= this.limit) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeByte" + this.position + ">=" + this.limit);
        }
        this.bufferData[this.position++] = (byte)n;
        return this;
    }

    public final ByteBuffer writeByteArray(byte[] byArray) {
        this.writeInt(byArray.length);
        for (int i = 0; i < byArray.length; ++i) {
            this.writeByte(byArray[i]);
        }
        return this;
    }

    public final void writeByteBuffer(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() > this.remaining()) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeByteBuffer");
        }
        System.arraycopy(byteBuffer.bufferData, byteBuffer.position, this.bufferData, this.position, byteBuffer.remaining());
        this.position += byteBuffer.remaining();
        byteBuffer.position = byteBuffer.limit;
    }

    public final ByteBuffer writeInt(int n) {
        if (this.position + 3 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeInt " + this.position + ">=" + this.limit);
        }
        this.bufferData[this.position++] = (byte)(n >>> 24);
        this.bufferData[this.position++] = (byte)(n >>> 16);
        this.bufferData[this.position++] = (byte)(n >>> 8);
        this.bufferData[this.position++] = (byte)n;
        return this;
    }

    public final ByteBuffer writeLong(long l) {
        if (this.position + 7 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeLong");
        }
        this.bufferData[this.position++] = (byte)(l >>> 56);
        this.bufferData[this.position++] = (byte)(l >>> 48);
        this.bufferData[this.position++] = (byte)(l >>> 40);
        this.bufferData[this.position++] = (byte)(l >>> 32);
        this.bufferData[this.position++] = (byte)(l >>> 24);
        this.bufferData[this.position++] = (byte)(l >>> 16);
        this.bufferData[this.position++] = (byte)(l >>> 8);
        this.bufferData[this.position++] = (byte)l;
        return this;
    }

    public final static void writeAllLong(byte[] byArray, int n, long l) {
        byArray[n++] = (byte)(l >>> 56);
        byArray[n++] = (byte)(l >>> 48);
        byArray[n++] = (byte)(l >>> 40);
        byArray[n++] = (byte)(l >>> 32);
        byArray[n++] = (byte)(l >>> 24);
        byArray[n++] = (byte)(l >>> 16);
        byArray[n++] = (byte)(l >>> 8);
        byArray[n++] = (byte)l;
    }

    public final ByteBuffer writeShort(int n) {
        if (this.position + 1 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeShort " + this.position + ">=" + this.limit);
        }
        this.bufferData[this.position++] = (byte)(n >>> 8);
        this.bufferData[this.position++] = (byte)n;
        return this;
    }

    public final String readUTF() {
        short s = this.readShort();
        ByteBuffer.sharedStringBuffer.setLength(0);
        for (int i = -1; ++i < s; ByteBuffer.sharedStringBuffer.append((char)this.readShort())) {
        }
        return ByteBuffer.sharedStringBuffer.toString();
    }

    public final ByteBuffer writeUTF(String string) {
        int n = string.length();
        this.writeShort(n);
        for (int i = -1; ++i < n; this.writeShort(string.charAt(i))) {
        }
        return this;
    }

    public final static void writeAllShort(byte[] byArray, int n, int n2) {
        byArray[n++] = (byte)(n2 >>> 8);
        byArray[n++] = (byte)n2;
    }

    public final static void writeAllInt(byte[] byArray, int n, int n2) {
        byArray[n++] = (byte)(n2 >>> 24);
        byArray[n++] = (byte)(n2 >>> 16);
        byArray[n++] = (byte)(n2 >>> 8);
        byArray[n++] = (byte)n2;
    }

    public final static void writeAllByte(byte[] byArray, int n, int n2) {
        byArray[n] = (byte)n2;
    }

    public final static void writeAllUTF(byte[] byArray, int n, String string) {
        int n2 = string.length();
        byArray[n++] = (byte)(n2 >>> 8);
        byArray[n++] = (byte)n2;
        for (int i = -1; ++i < n2; ) {
            char c = string.charAt(i);
            byArray[n++] = (byte)(c >>> 8);
            byArray[n++] = (byte)c;
        }
    }

    public final ByteBuffer clear() {
        this.position = 0;
        this.limit = this.bufferData.length;
        return this;
    }

    public ByteBuffer clone() {
        ByteBuffer byteBuffer = new ByteBuffer(this.limit());
        System.arraycopy(this.bufferData, this.position, byteBuffer.bufferData, byteBuffer.position, this.remaining());
        return byteBuffer;
    }
}
