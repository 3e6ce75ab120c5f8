/*
 * Plain holder of a binary SMS. The setters store the given references as they are, and the
 * getters return those same references, null until set.
 */
package unnamed;

import javax.wireless.messaging.BinaryMessage;

/**
 * 二进制短信
 * <p>An SMS of data: its address ("number:port") and its bytes.</p>
 */
public class BinaryMessageImpl implements BinaryMessage {
    private String address;
    private byte[] payloadData;

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public byte[] getPayloadData() {
        return payloadData;
    }

    @Override
    public void setPayloadData(byte[] payloadData) {
        this.payloadData = payloadData;
    }
}
