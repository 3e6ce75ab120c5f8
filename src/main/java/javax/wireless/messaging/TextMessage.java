/*
 * A message that carries a String as its payload.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

	String getPayloadText();

	void setPayloadText(String data);
}
