/*
 * A message that carries a byte array as its payload.
 */
package javax.wireless.messaging;

public interface BinaryMessage extends Message {

	byte[] getPayloadData();

	void setPayloadData(byte[] data);
}
