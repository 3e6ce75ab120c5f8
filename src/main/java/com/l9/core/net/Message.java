/*
 * Builds a big-endian binary message through a DataOutputStream over a byte buffer. createMessage
 * writes a two-byte length placeholder and a two-byte type, the append methods add fields in call
 * order, and getBytes writes the real length into the placeholder and closes the streams. Write
 * errors are printed and swallowed, so building always returns a message.
 */
package com.l9.core.net;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Message
{
    
    private ByteArrayOutputStream bytes = null;
    private DataOutputStream data = null;
    
    /**
     * Constructor
     */
    public Message()
    {
        bytes = new ByteArrayOutputStream();
        data = new DataOutputStream(bytes);
    }
    
    /**
     * Creates a message starting with a length placeholder and the given type.
     * @param type message type
     */
    public static Message createMessage(int type)
    {
        Message msg = new Message();
        try
        {
            // Placeholder that getBytes overwrites with the real length.
            msg.data.writeShort(0);
            msg.data.writeShort(type);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return msg;
    }
    
    /**
     * Calls getBytes, which closes this message's streams; the copy's first two bytes already hold
     * the length, and its own getBytes writes the same value again.
     */
    public Message Clone()
    {
        Message m = new Message();
        m.append(this.getBytes());
        return m;
    }
    
    public void append(byte[] b)
    {
        try
        {
            data.write(b);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void appendByte(int b)
    {
        try
        {
            data.writeByte(b);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void appendInt(int i)
    {
        try
        {
            data.writeInt(i);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void appendLong(long l)
    {
        try
        {
            data.writeLong(l);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void appendShort(int s)
    {
        try
        {
            data.writeShort(s);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    public void appendString(String str)
    {
        try
        {
            // writeUTF writes a two-byte length and then modified UTF-8; text over 65535 encoded
            // bytes throws, and the exception is printed and swallowed.
            data.writeUTF(str);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Writes the body length into the first two bytes and closes the streams.
     * @return the message bytes
     */
    public byte[] getBytes()
    {
        /* length */
        byte[] result = bytes.toByteArray();
        // The length counts the type field. A message holding only its type has 4 bytes, so len is
        // 2 and the header becomes 0x00 0x02. Only the low 16 bits are kept.
        int len = result.length - 2;
        // A Message from the plain constructor with nothing appended has no bytes, so this line
        // throws.
        result[0] = (byte) (len >> 8);
        result[1] = (byte) (len);
        
        try
        {
            data.close();
            bytes.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        
        return result;
    }
}
