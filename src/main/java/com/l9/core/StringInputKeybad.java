package com.l9.core;

public class StringInputKeybad {
    private static final char[][] keyMap = new char[][]{{'0'}, {'.', ',', '-', '?', '!', '\'', '@', ':', '1', ' '}, {'a', 'b', 'c', '2'}, {'d', 'e', 'f', '3'}, {'g', 'h', 'i', '4'}, {'j', 'k', 'l', '5'}, {'m', 'n', 'o', '6'}, {'p', 'q', 'r', 's', '7'}, {'t', 'u', 'v', '8'}, {'w', 'x', 'y', 'z', '9'}};
    private char[] buffer;
    private int length;
    private int keyIndex;
    private int pendingKey;
    private long lastKeyTime;
    private int maxLength;

    public StringInputKeybad(int maxLength) {
        this(maxLength, null);
    }

    public StringInputKeybad(int maxLength, String value) {
        this.maxLength = maxLength;
        this.buffer = new char[this.maxLength];
        int count = 0;
        if (value != null) {
            count = value.length();
        }
        if (count > this.buffer.length) {
            count = this.buffer.length;
        }
        for (int i = 0; i < count; ++i) {
            this.buffer[i] = value.charAt(i);
        }
        this.length = count;
        this.pendingKey = -1;
    }

    private void appendPendingChar() {
        if (this.length < this.maxLength) {
            this.buffer[this.length] = keyMap[this.pendingKey][this.keyIndex - 1];
            ++this.length;
        }
    }

    public char getPendingChar() {
        return this.pendingKey != -1 ? keyMap[this.pendingKey][this.keyIndex - 1] : '\u0000';
    }

    public void deleteLastChar() {
        if (this.pendingKey != -1) {
            this.pendingKey = -1;
        } else if (this.length > 0) {
            --this.length;
        }
    }

    public String getPaintingString() {
        String text = this.getValue();
        char c = this.getPendingChar();
        if (c != '\u0000') {
            text = text + " " + c;
        }
        boolean cursorVisible = L9Device.m_nMainTick % 10 > 5;
        if (cursorVisible) {
            text = text + "|";
        }
        return text;
    }

    public void paint(boolean bl) {
    }

    public void initValue(String value) {
        int count = 0;
        if (value != null) {
            count = value.length();
        }
        if (count > this.buffer.length) {
            count = this.buffer.length;
        }
        for (int i = 0; i < count; ++i) {
            this.buffer[i] = value.charAt(i);
        }
        this.length = count;
        this.pendingKey = -1;
    }

    public void finishInput() {
        if (this.pendingKey != -1) {
            this.appendPendingChar();
            this.pendingKey = -1;
            this.keyIndex = 0;
        }
    }

    public void handleKey(int n) {
        if (n >= 48 && n <= 57 && this.length < this.maxLength) {
            if ((n -= 48) == this.pendingKey) {
                if (this.length == 0 && this.keyIndex < keyMap[this.pendingKey].length && keyMap[this.pendingKey][this.keyIndex] == ' ') {
                    ++this.keyIndex;
                }
                ++this.keyIndex;
                if (this.keyIndex >= keyMap[this.pendingKey].length + 1) {
                    this.keyIndex = 1;
                }
            } else {
                if (this.pendingKey != -1) {
                    this.appendPendingChar();
                }
                this.pendingKey = n;
                this.keyIndex = 1;
            }
            this.lastKeyTime = System.currentTimeMillis();
        }
    }

    public void reset() {
        for (int i = 0; i < this.buffer.length; ++i) {
            this.buffer[i] = 0;
        }
        this.length = 0;
        this.pendingKey = -1;
    }

    public void update() {
        if (this.pendingKey != -1 && System.currentTimeMillis() - this.lastKeyTime >= 800L) {
            this.appendPendingChar();
            this.pendingKey = -1;
            this.keyIndex = 0;
        }
    }

    public String getValue() {
        return new String(this.buffer, 0, this.length);
    }
}
