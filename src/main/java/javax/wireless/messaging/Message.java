/*
 * The base of every message: only an address to read and set.
 */
package javax.wireless.messaging;

public interface Message {

	String getAddress();

	void setAddress(String addr);
}
