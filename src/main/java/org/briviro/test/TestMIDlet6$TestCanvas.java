/*
 * Canvas that downloads a PNG over HTTP on its run thread and paints it at the top-left once
 * decoded; until then, paint draws nothing.
 */
package org.briviro.test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * HTTP image download through a WAP gateway.
 */
public class TestMIDlet6$TestCanvas extends Canvas implements Runnable  {
	
	Image pic;

	/**
	 * The request goes to a gateway address, and the X-Online-Host header set in run names the
	 * host to forward it to.
	 */
	String url="http://10.0.0.172/intl/zh-CN/images/logo_cn.png";
	
	public TestMIDlet6$TestCanvas(TestMIDlet6 testMIDlet6) {
	}

	protected void paint(Graphics g) {
		if(pic!=null) g.drawImage(pic, 0, 0, Graphics.TOP|Graphics.LEFT);
	}
	
	public void run() {
		try {
			// This first connection is used only to print its response code; the body is read from
			// the second one below.
			HttpConnection httpConn=(HttpConnection) Connector.open(url,Connector.READ_WRITE,true);
			httpConn.setRequestProperty("X-Online-Host", "www.google.com.hk");
			
			System.out.println("Response Code:"+httpConn.getResponseCode());
			
			httpConn=(HttpConnection) Connector.open(url,Connector.READ_WRITE,true);
			httpConn.setRequestProperty("X-Online-Host", "www.google.com.hk");
			
			System.out.println("Response Code:"+httpConn.getResponseCode());
			
			InputStream in=httpConn.openInputStream();
			
			ByteArrayOutputStream bos=new ByteArrayOutputStream();
			int data=0;
			// Reads one byte at a time until read returns -1 at end of stream.
			while((data=in.read())!=-1){
				bos.write(data);
			}
			byte[] bts=bos.toByteArray();
			pic=Image.createImage(bts, 0, bts.length);
			
			// pic is set on this worker thread; repaint asks the UI thread to call paint, which
			// now draws it.
			repaint();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
