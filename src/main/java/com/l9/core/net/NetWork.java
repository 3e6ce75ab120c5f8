/*
 * One thread class that runs one of four jobs, chosen by type. The HTTP job posts the client's
 * queued data, or replays its saved copy on retry, and reads the whole response into a receive
 * buffer. It retries, or switches to a follow-up client, when an attempt fails. The socket job
 * reads a 4-byte seed, derives the key and starts two sibling threads that share the socket's
 * streams: one encrypts and writes outgoing buffers, the other reads and decrypts length-prefixed
 * frames. When the receive thread ends, it closes the socket and resets the client.
 */
package com.l9.core.net;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.SocketConnection;

public final class NetWork extends Thread{

	/**
	 * When true, socket setup writes the server id before it waits for the seed.
	 */
	public static boolean isF5 = false;


	public static final byte THREAD_SENDDATA = 0, THREAD_RECEIVEDATA = 1, THREAD_HTTPINIT = 2, THREAD_SOCKETINIT = 3;	
	/**
	 * Chosen once per instance, and it picks the branch in run().
	 */
	private byte type;
	
	public Client client;
	private OutputStream output;
	private InputStream input;
	private SocketConnection socket;
	// copy of the posted data, sent again when the request is retried
	ByteBuffer resendBuffer = null;
	
	/**
	 * The HTTP and setup jobs clear this when they finish; the send and receive jobs run until it
	 * is cleared from outside or an exception ends them.
	 */
	public boolean loop;
	/**
	 * The generator state is static, so seeding for one socket resets it for every instance.
	 */
	private static int randX, randY, randZ, randW;
	/**
	 * A running byte tally: each send adds its length plus 54, and each received frame adds 54 for
	 * every 1460 bytes, with a minimum of one.
	 */
	public static volatile int streamDataSize = 0;

	
	/**
	 * Copies the parent's socket and streams so the send and receive threads share one connection;
	 * call it only after socket setup has opened them.
	 */
	private NetWork(NetWork w, byte type){
		client = w.client;
		this.type = type;
		output = w.output;
		input = w.input;
		socket = w.socket;
		loop = true;
	}
	
	public NetWork(Client client){	
		this.client = client;
		// A URL starting with "sms" sets no type, so type keeps its default 0, which is the send
		// job.
		if (client.getUrl().startsWith("http")) type = THREAD_HTTPINIT;
		else if (client.getUrl().startsWith("socket")) type = THREAD_SOCKETINIT;
		else if(client.getUrl().startsWith("sms")){
			
		}
		else throw new RuntimeException("invaild type!");
		loop = true;
	}
	
	public static final void Agent(HttpClient client){
		
		System.out.println("设置代理 :" + client.isProxy());
	}
	/**
	 * A shift-and-xor generator over four ints; each call advances the state, so the key depends
	 * on how many calls follow a Seed.
	 */
	public static final int Rand() {
		int t = randX ^ (randX << 11);
		randX = randY;
		randY = randZ;
		randZ = randW;
		randW = t ^ (t >> 8) ^ (randW ^ (randW >> 19));
		return randW;
	}
	
	/**
	 * Only X comes from the caller, and Y, Z and W are fixed, so a given seed always produces the
	 * same sequence.
	 */
	public static final void Seed(int seed){
	                       randX = seed;
			       randY = 0x28887c7;
			       randZ = 0x228f2967;
			       randW = 0x45edfad;
	}
	
	public static final HttpConnection getHttpConnection(String url, boolean isProxy) throws IOException {

			HttpConnection hc;
			
			if (isProxy) {
				url = url.substring("http://".length());
				int index = url.indexOf('/');
				String host = url.substring(0,index);
				url = url.substring(index);
				hc = (HttpConnection) Connector.open("http://10.0.0.172:80"+url, Connector.READ_WRITE,true);
				hc.setRequestProperty("X-Online-Host", host);
			}else{
				hc = (HttpConnection) Connector.open(url, Connector.READ_WRITE, true);
			}
			return hc;

	}
	
	public void run(){
		// Counts failed HTTP attempts and resets when the job switches to the follow-up client.
		int failNum = 0;
		try{
			while (loop){
				switch (type) {
				case THREAD_HTTPINIT:									
					HttpClient httpclient = (HttpClient) this.client;
					HttpConnection hc = null;
					OutputStream os = null;
					InputStream is = null;
					int rc = 0;
					try {
						hc = NetWork.getHttpConnection(httpclient.getUrl(), httpclient.isProxy());
						System.out.println("connect=" + httpclient.getUrl());
						if (hc == null) throw new EOFException("conect null error");
						if(httpclient.isPost()){
							System.out.println("1111111111111");
							if(httpclient.getContentType()!=null){
							hc.setRequestProperty ("Content-Type",httpclient.getContentType());
	                       
							}
							hc.setRequestMethod("POST");
							os = hc.openOutputStream();
					
						       // The first attempt collects the data and keeps a clone; retries
						       // write a clone of that copy instead of collecting again.
						       if (resendBuffer==null) {
							    ByteBuffer bb = this.client.collectSendData();
							  if (bb != null) {
								resendBuffer =bb.clone();
								bb.write(os);
							    }
						   }
					     else{
						     ByteBuffer bb = resendBuffer.clone();
						     if(bb!=null){									
							    bb.write(os);
						     }
					    }
				      
						os.close();
					}
					System.out.println("2222222222222222222" );
					rc = hc.getResponseCode();
					System.out.println("33333333333333333333 c.getResponseCode()="
							+ rc);
					// When deal() returns false, the break at the else branch restarts the attempt
					// without counting a failure, so there is no retry limit for that case.
					boolean url_check = httpclient.deal(hc);
					if (rc >= 200 && rc < 300 && url_check == true) {
						System.out.println("44444444444444444444444444");
						Agent(httpclient);
						is = hc.openInputStream();
					} else {
						System.out.println("5555555555555555555555");
						if(url_check==true){
							throw new Exception("invaild responsecode:"
									+ rc);
						}else{
							loop=true;
                            System.out.println("headCheck retry");
                            break;
						}
					}
					{				
						// The length is only printed; the body is always read until end of stream.
						int length = (int) hc.getLength();
						System.out.println("content len="+length);
						ByteArrayOutputStream bout = new ByteArrayOutputStream();
						int ch = is.read();
						while(ch !=-1){
							bout.write(ch);
						    ch=is.read();
						}
						byte[] bufInput = bout.toByteArray();
						System.out.println("b.length ="+bufInput.length);
						// The whole body goes into a free receive buffer, the receive index moves
						// forward, and the client then processes what was received.
						this.client.getFreeReceiveAgreement(bufInput.length)	.readByArray(bufInput);
						this.client.receiveIndexAdd();
						this.client.collectReceiveData();				
						is.close();
						// Dropping the saved copy after a success makes the next request collect
						// fresh data.
						if (resendBuffer != null) {
							resendBuffer.clear();
						}
						resendBuffer=null;
						loop = false;
					}
					break;
				}catch (Exception ex) {
					System.out.println("6666666666666666666666");
					ex.printStackTrace();
					try {
						if (os != null) {
							os.close();
							os = null;
						}
						if (is != null) {
							is.close();
							is = null;
						}
						if (hc != null) {
							hc.close();
							hc = null;
						}
					} catch (Exception elx) {
					}
					// With getRetry() returning 2, the third failure either switches to the
					// follow-up client or stops the loop. The exception is reported in both cases,
					// to whichever client is current.
					failNum++;
					if (failNum > httpclient.getRetry()) {
						if (httpclient.getFollowClient() != null) {
							this.client = httpclient.getFollowClient();
							failNum = 0;
						} else {
							loop = false;
						}
						this.client.exception(ex);
					}
				} finally {
					try {
						if (os != null)
							os.close();
						if (is != null)
							is.close();
						if (hc != null)
							hc.close();
					} catch (Exception eex) {
					}
				}		
					break;
				case THREAD_SOCKETINIT:
					GameClient gclient = (GameClient) this.client;
					socket = (SocketConnection)Connector.open(gclient.getUrl(),
							Connector.READ_WRITE, true);
					// KEEPALIVE is turned off, DELAY is set nonzero, and LINGER keeps the socket
					// for 5 seconds on close.
					socket.setSocketOption(SocketConnection.KEEPALIVE, 0);
					socket.setSocketOption(SocketConnection.DELAY, 1);
					socket.setSocketOption(SocketConnection.LINGER, 5);
					output = socket.openOutputStream();
					if (isF5) {
						output.write(gclient.getServerId());
						output.flush();
					}
					input = socket.openInputStream();
					// the server first sends the 4-byte seed of the key generator
					while (true) {
						// Polls every 50 ms with no timeout until the seed arrives.
						if (input.available() >= 4) {
							// Big-endian: the bytes 0x01 0x02 0x03 0x04 give 0x01020304.
							int seed = ((input.read() & 0xff) << 24) 
							| ((input.read() & 0xff) << 16)
							| ((input.read() & 0xff) << 8)
							| (input.read() & 0xff);
							Seed(seed);
							// The key is the first generator output after seeding, and the
							// timestamp starts at zero.
							gclient.setSecretKey(Rand());
							
							gclient.setTimeStamp((byte)0);
							
							// Both workers share this thread's streams, and this setup thread then
							// ends.
							gclient.setSendWork(new NetWork(this, THREAD_SENDDATA));
							gclient.getSendWork().start();
							gclient.setReceiveWork(new NetWork(this, THREAD_RECEIVEDATA));
							gclient.getReceiveWork().start();
							loop = false;
							break;
						}
						try {
							Thread.sleep(50);
						} catch (Exception e) {
						}
					}
					break;
				case THREAD_SENDDATA:						
						// A null buffer means nothing is queued, so the thread polls again after
						// the 30 ms pause. A buffer is encrypted in place over its limit before it
						// is written.
						ByteBuffer buffer = this.client.collectSendData();					
						if (buffer != null){
							this.client.encrypt(buffer, buffer.limit());
							buffer.write(output);
							output.flush();
							streamDataSize+= buffer.limit()+54;
						}					
					break;
				case THREAD_RECEIVEDATA:
					GameClient client = (GameClient) this.client;
					int offset,at = client.getSecretKey();
					if (input.available() >= 2) {
						// Each of the two length bytes is xored with the key's low byte. With a
						// low byte of 0x5A, the input 0x5A 0x64 gives the length 100.
						offset = (((at ^ (input.read() & 0xff)) & 0xff) << 8)
					    | ((at ^ (input.read() & 0xff)) & 0xff);	
						// Example: a 3000-byte frame gives z = 2, so the tally grows by 3000 +
						// 108.
						int z = offset/1460;
						if (z==0)z=1;
						streamDataSize+= offset+z*54;
						// A zero-length frame is counted but reads nothing.
						if (offset > 0) {
							int n = 0;
							ByteBuffer bb = client.getFreeReceiveAgreement(offset);
							// Reads until the whole frame has arrived; end of stream throws, which
							// ends the thread.
							while (n < offset) {
								int ch = bb.read(input, offset);
								if (ch >= 0){
									n += ch;
								}
								else{
									throw new EOFException();
								}
							}
							// Decrypts as many bytes as were read, then hands the frame on by
							// advancing the receive index.
							client.decrypt(bb, bb.position());
							client.receiveIndexAdd();
						}
					}
					break;
				}
				try{
					Thread.sleep(30);
				}catch (Exception ex) {
				}
			}
		}
		catch(Exception e){
			// Any exception ends the loop and is reported to the current client.
			System.gc();
			this.client.exception(e);
		}
		try{
			// Only the receive thread closes the shared socket, so the send thread's streams close
			// along with it.
			if (type == THREAD_RECEIVEDATA){
				input.close();
				output.close();
				socket.close();
				input = null;
				output = null;
				socket = null;
				((GameClient) this.client).reset();
			}
		}
		catch(Exception e){}
	}
	

}
