/*
 * Android Handler that prints a fixed marker for message code 0xffddcc and passes every message on
 * to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import org.briviro.core.BriviroActivity;

public class MessageHandler extends Handler{
    final BriviroActivity activity;
    public MessageHandler(BriviroActivity activity){
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
        case 0xffddcc:
            System.out.println("33333333");
            break;
        }
        // Reached for every message, whether or not the code matched.
        super.handleMessage(msg);
    }
}
