/*
 * A fixed-capacity byte buffer with position, limit and mark that reads and writes big-endian
 * values. Writers advance position and check it against limit. flip turns what was written into a
 * readable range, and readers then advance position again, throwing ArrayIndexOutOfBoundsException
 * when a value would cross limit. Indexed readers leave position alone, and the static
 * readAll/writeAll helpers use the same layouts on plain arrays with no limit check.
 */
package com.l9.core.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ByteBuffer {
    /**
     * Public and not final: clear reads its length again, so a new array assigned here takes
     * effect on the next clear.
     */
    public byte[] bufferData;
    private int position;
    private int limit;
    /**
     * -1 means no mark; rewind clears it, clear does not.
     */
    private int mark;
    /**
     * Shared by every instance and both UTF readers, so each read empties it first and returns its
     * content as a new String.
     */
    private static final StringBuffer sharedStringBuffer = new StringBuffer();

    public ByteBuffer(int capacity) {
        this.bufferData = new byte[capacity];
        this.position = 0;
        this.limit = this.bufferData.length;
        this.mark = -1;
    }

    public static final byte readAllByte(byte[] data, int offset) {
        return data[offset];
    }

    /**
     * Each byte is masked with 0xFF before shifting; without the mask, a byte such as 0x80 would
     * sign-extend and set every higher bit.
     */
    public static final int readAllInt(byte[] data, int offset) {
        return (data[offset++] & 0xFF) << 24 | (data[offset++] & 0xFF) << 16 | (data[offset++] & 0xFF) << 8 | data[offset++] & 0xFF;
    }

    public static final long readAllLong(byte[] data, int offset) {
        return (long)(data[offset++] & 255) << 56 | (long)(data[offset++] & 255) << 48 | (long)(data[offset++] & 255) << 40 | (long)(data[offset++] & 255) << 32 | (long)(data[offset++] & 255) << 24 | (long)(data[offset++] & 255) << 16 | (long)(data[offset++] & 255) << 8 | (long)(data[offset++] & 255);
    }

    public static final short readAllShort(byte[] data, int offset) {
        return (short)((data[offset++] & 0xFF) << 8 | data[offset++] & 0xFF);
    }

    /**
     * Layout is a 2-byte char count, then two bytes per char, so "Hi" is 00 02 00 48 00 69; offset
     * advances by 2 for each char.
     */
    public static final String readAllUTF(byte[] data, int offset) {
        int length = (data[offset++] & 0xFF) << 8 | data[offset++] & 0xFF;
        ByteBuffer.sharedStringBuffer.setLength(0);
        for (int i = -1; ++i < length; offset += 2) {
            ByteBuffer.sharedStringBuffer.append((char)((data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF));
        }
        return ByteBuffer.sharedStringBuffer.toString();
    }

    /**
     * After 10 bytes are written, flip sets limit to 10 and position to 0, so those 10 bytes can
     * be read back.
     */
    public final ByteBuffer flip() {
        this.limit = this.position;
        return this.rewind();
    }

    /**
     * Copies 0 to limit and ignores position. getByteArray copies 0 to position (bytes written so
     * far), and getByteArrayEnd copies position to limit (bytes not yet read).
     */
    public final byte[] getAllByteArrayData() {
        byte[] data = new byte[this.limit];
        System.arraycopy(this.bufferData, 0, data, 0, this.limit);
        return data;
    }

    public final byte[] getByteArray() {
        byte[] data = new byte[this.position];
        System.arraycopy(this.bufferData, 0, data, 0, this.position);
        return data;
    }

    public final byte[] getByteArrayEnd() {
        byte[] data = new byte[this.limit - this.position];
        System.arraycopy(this.bufferData, this.position, data, 0, this.limit - this.position);
        return data;
    }

    public final int limit() {
        return this.limit;
    }

    public final ByteBuffer limit(int limit) {
        this.limit = limit;
        return this;
    }

    public final ByteBuffer mark() {
        this.mark = this.position;
        return this;
    }

    public final int position() {
        return this.position;
    }

    public final ByteBuffer position(int position) {
        this.position = position;
        return this;
    }

    /**
     * Asks the stream for at most end minus position bytes, stored at position, then advances
     * position by the count the stream returns.
     */
    public final int read(InputStream inputStream, int end) throws IOException {
        int count = inputStream.read(this.bufferData, this.position, end - this.position);
        this.position += count;
        return count;
    }

    /**
     * Same as readByte(): one byte, bounds-checked against limit.
     */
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

    /**
     * Writes each byte of data into this buffer through writeByte, with no length prefix.
     */
    public final void readByArray(byte[] data) {
        for (int i = 0; i < data.length; ++i) {
            this.writeByte(data[i]);
        }
    }

    public final byte readByte(int index) {
        if (index >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.bufferData[index];
    }

    /**
     * Reads the 4-byte length that writeByteArray writes, then that many bytes.
     */
    public final byte[] readByteArray() {
        int length = this.readInt();
        byte[] data = new byte[length];
        for (int i = 0; i < length; ++i) {
            data[i] = this.readByte();
        }
        return data;
    }

    /**
     * The length byte is signed, so this layout holds 0 to 127 bytes; a first byte of 0x80 or more
     * is negative and the allocation throws.
     */
    public final byte[] readByteArrayLenByte() {
        byte length = this.readByte();
        byte[] data = new byte[length];
        for (int i = 0; i < length; ++i) {
            data[i] = this.readByte();
        }
        return data;
    }

    public final byte[] readByteArrayLenShort() {
        short length = this.readShort();
        byte[] data = new byte[length];
        for (int i = 0; i < length; ++i) {
            data[i] = this.readByte();
        }
        return data;
    }

    public final int readInt() {
        // Needs four readable bytes: with limit 10, position 6 passes (reading bytes 6 to 9) and
        // position 7 throws.
        if (this.position + 3 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (this.bufferData[this.position++] & 0xFF) << 24 | (this.bufferData[this.position++] & 0xFF) << 16 | (this.bufferData[this.position++] & 0xFF) << 8 | this.bufferData[this.position++] & 0xFF;
    }

    public final int readInt(int index) {
        if (index + 3 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (this.bufferData[index++] & 0xFF) << 24 | (this.bufferData[index++] & 0xFF) << 16 | (this.bufferData[index++] & 0xFF) << 8 | this.bufferData[index++] & 0xFF;
    }

    /**
     * Like readInt(int), this indexed read leaves position unchanged; all eight bytes must lie
     * before limit.
     */
    public final long readLong(int index) {
        if (index + 7 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return ByteBuffer.readAllLong(this.bufferData, index);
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

    public final short readShort(int index) {
        if (index + 1 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return (short)((this.bufferData[index++] & 0xFF) << 8 | this.bufferData[index++] & 0xFF);
    }

    /**
     * Returns 0 to 65535, where readShort would give a negative value for a first byte of 0x80 or
     * more.
     */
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

    /**
     * No bounds check here; the next read or write checks against limit.
     */
    public final void skip(int count) {
        this.position += count;
    }

    /**
     * Sends every byte from position to limit and marks them as consumed.
     */
    public final void write(OutputStream outputStream) throws IOException {
        outputStream.write(this.bufferData, this.position, this.remaining());
        this.position = this.limit;
    }

    public final ByteBuffer writeByte(int value) {
        if (this.position >= this.limit) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeByte" + this.position + ">=" + this.limit);
        }
        this.bufferData[this.position++] = (byte)value;
        return this;
    }

    public final ByteBuffer writeByteArray(byte[] data) {
        this.writeInt(data.length);
        for (int i = 0; i < data.length; ++i) {
            this.writeByte(data[i]);
        }
        return this;
    }

    /**
     * Copies the other buffer's remaining bytes in one arraycopy and leaves that buffer fully
     * consumed; throws before copying if they do not fit.
     */
    public final void writeByteBuffer(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() > this.remaining()) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeByteBuffer");
        }
        System.arraycopy(byteBuffer.bufferData, byteBuffer.position, this.bufferData, this.position, byteBuffer.remaining());
        this.position += byteBuffer.remaining();
        byteBuffer.position = byteBuffer.limit;
    }

    /**
     * Writes the most significant byte first, matching readInt; four bytes must fit below limit.
     */
    public final ByteBuffer writeInt(int value) {
        if (this.position + 3 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeInt " + this.position + ">=" + this.limit);
        }
        this.bufferData[this.position++] = (byte)(value >>> 24);
        this.bufferData[this.position++] = (byte)(value >>> 16);
        this.bufferData[this.position++] = (byte)(value >>> 8);
        this.bufferData[this.position++] = (byte)value;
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

    public final static void writeAllLong(byte[] data, int offset, long l) {
        data[offset++] = (byte)(l >>> 56);
        data[offset++] = (byte)(l >>> 48);
        data[offset++] = (byte)(l >>> 40);
        data[offset++] = (byte)(l >>> 32);
        data[offset++] = (byte)(l >>> 24);
        data[offset++] = (byte)(l >>> 16);
        data[offset++] = (byte)(l >>> 8);
        data[offset++] = (byte)l;
    }

    public final ByteBuffer writeShort(int value) {
        if (this.position + 1 >= this.limit) {
            throw new ArrayIndexOutOfBoundsException("ByteBuffer writeShort " + this.position + ">=" + this.limit);
        }
        this.bufferData[this.position++] = (byte)(value >>> 8);
        this.bufferData[this.position++] = (byte)value;
        return this;
    }

    /**
     * Inverse of writeUTF: a signed 16-bit count, then that many 2-byte chars.
     */
    public final String readUTF() {
        short length = this.readShort();
        ByteBuffer.sharedStringBuffer.setLength(0);
        for (int i = -1; ++i < length; ByteBuffer.sharedStringBuffer.append((char)this.readShort())) {
        }
        return ByteBuffer.sharedStringBuffer.toString();
    }

    /**
     * Writes the char count as a short, then each char as two bytes through writeShort, so the
     * limit check applies to every char.
     */
    public final ByteBuffer writeUTF(String text) {
        int length = text.length();
        this.writeShort(length);
        for (int i = -1; ++i < length; this.writeShort(text.charAt(i))) {
        }
        return this;
    }

    public final static void writeAllShort(byte[] data, int offset, int value) {
        data[offset++] = (byte)(value >>> 8);
        data[offset++] = (byte)value;
    }

    public final static void writeAllInt(byte[] data, int offset, int value) {
        data[offset++] = (byte)(value >>> 24);
        data[offset++] = (byte)(value >>> 16);
        data[offset++] = (byte)(value >>> 8);
        data[offset++] = (byte)value;
    }

    public final static void writeAllByte(byte[] data, int offset, int value) {
        data[offset] = (byte)value;
    }

    /**
     * Same layout as writeUTF, but into a raw array at offset, which must hold 2 + 2 × length
     * bytes from there.
     */
    public final static void writeAllUTF(byte[] data, int offset, String text) {
        int length = text.length();
        data[offset++] = (byte)(length >>> 8);
        data[offset++] = (byte)length;
        for (int i = -1; ++i < length; ) {
            char c = text.charAt(i);
            data[offset++] = (byte)(c >>> 8);
            data[offset++] = (byte)c;
        }
    }

    /**
     * Restores the full capacity for writing; unlike rewind, it leaves mark as it was.
     */
    public final ByteBuffer clear() {
        this.position = 0;
        this.limit = this.bufferData.length;
        return this;
    }

    /**
     * The copy's capacity equals this buffer's limit, and the unread bytes from position to limit
     * land at its start; its position is 0 and its limit is its capacity.
     */
    public ByteBuffer clone() {
        ByteBuffer byteBuffer = new ByteBuffer(this.limit());
        System.arraycopy(this.bufferData, this.position, byteBuffer.bufferData, byteBuffer.position, this.remaining());
        return byteBuffer;
    }
}
