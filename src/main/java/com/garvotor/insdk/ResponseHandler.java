/*
 * Receives RequestThread's messages on the handler's looper and passes them to HttpRequester's
 * current callback, if one is set.
 */
package com.garvotor.insdk;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

final class ResponseHandler extends Handler {

    final HttpRequester client;

    ResponseHandler(HttpRequester httprequester) {
        client = httprequester;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The error text is only logged; onError always receives null.
                if (client.callback != null)
                    client.callback.onError(null);
                Logger.error(
                        "qhopensdk.Http",
                        message == null || message.obj == null ? "null" : message.obj
                                .toString());
                break;

            case 1:
                // RequestThread sends what 1 only with a JSONObject, so this cast holds.
                if (client.callback != null)
                    client.callback.onLoad((JSONObject) message.obj);
                break;

            // Other message codes are ignored.
            default:
                break;
        }
    }
}
