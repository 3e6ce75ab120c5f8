/*
 * Holds the two TextMessage fields; both start null and are set and returned as given, without
 * checks.
 */
package unnamed;

import javax.wireless.messaging.TextMessage;

/**
 * 文本短信
 * <p>An SMS of text: its address and its text.</p>
 */
public class TextMessageImpl implements TextMessage {
    private String address;
    private String payloadText;

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String getPayloadText() {
        return payloadText;
    }

    @Override
    public void setPayloadText(String payloadText) {
        this.payloadText = payloadText;
    }
}
