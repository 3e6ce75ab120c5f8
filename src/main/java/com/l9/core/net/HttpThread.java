/*
 * Performs one HTTP GET or POST on a worker thread and reports the outcome through public fields
 * that the caller polls. A caller constructs the object or calls init(), runs run() on a thread,
 * and then watches threadState: it is 0 while working, 1 once receiveDate holds a 200 response
 * body, and 2 after failure, with exceptionString set. run() repeats the request every 500 ms
 * until it succeeds, until loop is cleared from outside, or until the fourth failed attempt.
 */
package com.l9.core.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HttpThread implements Runnable
{
    /**
     * run() checks for this same value, 1, in connectType to choose proxy mode.
     */
    public static final byte TYPE_HTTPPROXY=1;
    public String ip=null;
    public String port=null;
    public String param=null;
    /**
     * A value of 1 sends the request to a fixed proxy address and names the real ip:port in
     * X-Online-Host; any other value connects to ip:port directly.
     */
    public byte connectType=0;
    /**
     * A null value makes run() send a GET; a non-null array is written as a POST body.
     */
    public byte[] sendByte=null;
    public byte[] receiveDate=null;
    public int responseCode=0;
    /**
     * Holds 0 while pending, 1 on success and 2 on final failure.
     */
    public byte threadState=0;
    public String exceptionString=null;
    /**
     * run() checks this only at the top of each attempt, so clearing it from another thread stops
     * the request before its next retry.
     */
    public boolean loop=true;
    /**
     * When set, a successful body that looks like a link or card page is treated as a failed
     * attempt, so the request is sent again.
     */
    private boolean secondCheck=true;
    public HttpThread(String ip,String port,String param,int connectType,byte[] sendbyte){
        this.ip=ip;
        this.port=port;
        this.param=param;
        this.connectType=(byte)connectType;
        sendByte=sendbyte;
        threadState=0;
        loop=true;
    }
    public String getExceptionString(){
        return exceptionString;
    }
    public byte[] getReceiveDate(){
        return receiveDate;
    }
    public int getResponseCode()
    {
        return responseCode;
    }
    public int getThreadState()
    {
        return threadState;
    }
    /**
     * Resets the same fields as the constructor, so one object can be reused for a new request;
     * run() clears responseCode and receiveDate itself.
     */
    public void init(String ip,String port,String param,int connectType,byte[] sendbyte){
        this.ip=ip;
        this.port=port;
        this.param=param;
        this.connectType=(byte)connectType;
        sendByte=sendbyte;
        threadState=0;
        loop=true;
    }
    public void run()
    {
        // Counts failed attempts; the fourth failure makes the thread give up.
        int i=0;
        try{
            responseCode=0;
            receiveDate=null;
            threadState=0;
            do
            {
                if(!this.loop)
                {
                    return;
                }
                HttpConnection connection=null;
                InputStream inputstream=null;
                OutputStream outputstream=null;
                try
                {
                    String url=ip+":"+port;
                    String url2=null;
                    if(connectType==1)
                        url2="http://10.0.0.172";
                    else
                        url2="http://"+url;
                    if(param!=null){
                        url2=url2+param;
                    }
                    int m=0;
                    System.currentTimeMillis();
                    System.out.println("Connect to "+url2);
                    connection=(HttpConnection)Connector.open(url2,Connector.READ_WRITE,true);
                    if(sendByte==null){
                        connection.setRequestMethod("GET");
                    }
                    else{
                        connection.setRequestMethod("POST");
                    }
                    if(connectType==1)
                    {
                        // The proxy needs this header to learn the real host and port, since the
                        // URL names only the proxy.
                        connection.setRequestProperty("X-Online-Host",url);
                    }
                    connection.setRequestProperty("Accept","*/*");
                    // Each attempt opens a fresh connection and closes it in finally, so none is
                    // kept open.
                    connection.setRequestProperty("Connection","close");
                    if(sendByte!=null){
                        outputstream=connection.openOutputStream();
                        System.out.println("send byte");
                        outputstream.write(sendByte);
                    }
                    m=connection.getResponseCode();
                    responseCode=m;
                    if(m==200)
                    {
                        inputstream=connection.openInputStream();
                        // getLength() gives -1 when the server sends no length; the byte-by-byte
                        // branch then reads until end of stream.
                        int length=(int)connection.getLength();
                        if(length<=0)
                        {
                            ByteArrayOutputStream bytearrayoutputstream=new ByteArrayOutputStream();
                            int ch;
                            while( (ch=inputstream.read()) != -1)
                            {
                                bytearrayoutputstream.write(ch);
                            }
                            receiveDate=bytearrayoutputstream.toByteArray();
                        } else
                        {
                            receiveDate=new byte[length];
                            int offset=0;
                            int count;
                            // Each read fills the space still left and moves offset forward.
                            // Example: with length 100, reads of 60 and then 40 bring offset to
                            // 100 and end the loop.
                            for(count=0;offset!=length && count!=-1;count=inputstream.read(receiveDate,offset,length-offset),offset+=count)
                            {
                            }
                            // A body shorter than the declared length counts as a failed attempt
                            // and is retried.
                            if(offset<length)
                            {
                                throw new IOException("response length erro");
                            }
                        }
                    } else
                    {
                        // Any status other than 200 becomes a failed attempt, so it is retried
                        // like a network error.
                        throw new IOException("HTTP response code: " + m);
                    }
                    String s="receive:"+(new String(this.receiveDate));
                    System.out.println(s);
                    // a page that links back or carries a card is an operator confirmation page, so connect again
                    if(secondCheck)
                    {
                        String str1 = (new String(receiveDate)).toLowerCase();
                        if(str1.indexOf(url2) >= 0 || str1.indexOf("href=") >= 0 || str1.indexOf("card") >= 0)
                        {
                            System.out.println((new StringBuilder()).append("2\u6B21\u786E\u8BA4\u9875\u9762\uFF0C\u91CD\u65B0\u518D\u8FDE").toString());
                            // Throwing sends this page into the retry path, so it counts toward
                            // the four-failure limit.
                            throw new Exception();
                        }
                    }
                    threadState=1;
                    loop=false;
                }
                catch(Exception exception)
                {
                    // Every failure, including the rejected confirmation page, increases i; when i
                    // reaches 4, the thread stops with state 2.
                    i++;
                    exception.printStackTrace();
                    if(i>3)
                    {
                        this.loop=false;
                        threadState=2;
                        this.exceptionString= exception.toString();
                    }
                }
                finally
                {
                    // Each close has its own try, so one failing close does not skip the others.
                    try{
                        if(inputstream!=null)
                        {
                            inputstream.close();
                        }
                    }catch(IOException ioexception){

                    }
                    try{
                        if(outputstream!=null)
                        {
                            outputstream.close();
                        }
                    }catch(IOException io){

                    }
                    try{
                        if(connection!=null)
                        {
                            connection.close();
                        }
                    }catch(IOException io1){

                    }

                }
                Thread.currentThread();
                // This pause also runs after a success, before the loop-top check returns. An
                // interrupt here reaches the outer catch and sets state 2.
                Thread.sleep(500L);
            } while(true);
        }
        catch(Exception exception){
            // Only the sleep or something thrown outside the per-attempt try lands here; it ends
            // the thread at once with state 2.
            this.threadState=2;
            exception.printStackTrace();
            this.exceptionString= exception.toString();
            this.loop=false;
            return;
        }
    }
}
