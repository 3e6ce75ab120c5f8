/*
 * Worker thread for HttpRequester.httpPost: it posts the params, parses the reply as JSON and
 * sends the result to the handler as a Message, what 1 with a JSONObject or what 0 with the
 * exception text.
 */
package com.garvotor.insdk;

import android.os.Handler;
import android.os.Message;

import com.garvotor.insdk.utils.HttpUtils;

import java.util.ArrayList;

import org.json.JSONObject;

final class RequestThread extends Thread {

    final String url;
    final ArrayList params;
    final Handler handler;
    final HttpRequester client;

    RequestThread(HttpRequester httprequester, String url, ArrayList params,
                  Handler handler) {
        client = httprequester;
        this.url = url;
        this.params = params;
        this.handler = handler;
    }

    public final void run() {
        Message message = new Message();
        try {
            Logger.debug("qhopensdk.Http", new StringBuilder("request : ").append(url)
                    .append("\nparams:").append(params != null ? params.toString() : "null")
                    .toString());
            String response = HttpRequester.readResponse(HttpUtils.post(client.context,
                    url, params));
            message.what = 1;
            // A null body from readResponse (non-200 or read failure) or non-JSON text throws
            // here, so the catch turns it into a what 0 message.
            JSONObject jsonobject = new JSONObject(response);
            message.obj = jsonobject;
            handler.sendMessage(message);
        } catch (Exception exception) {
            message.what = 0;
            message.obj = exception.toString();
            handler.sendMessage(message);
        }
    }
}
