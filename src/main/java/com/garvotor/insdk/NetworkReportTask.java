/*
 * An AsyncTask that, off the main thread, posts this device's id and MAC address as a form to
 * every URL given to execute, one URL after another. Results are not returned to the caller;
 * failures only reach the log.
 */
package com.garvotor.insdk;

import android.content.Context;
import android.os.AsyncTask;

import com.garvotor.insdk.utils.HttpUtils;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Posts this device's id and MAC address to each report URL it is given, in the background. A
 * report that fails is only logged: it is worth no error to the user.
 */
final class NetworkReportTask extends AsyncTask<String, Void, Void> {

    final Context context;

    NetworkReportTask(Context context) {
        this.context = context;
    }

    protected Void doInBackground(String... urls) {
        // The form is built once and reused for every URL in the batch.
        ArrayList params = new ArrayList();
        params.add(new BasicNameValuePair("deviceid", SdkUtils.getDeviceId(context)));
        params.add(new BasicNameValuePair("mac", SdkUtils.getMacAddress(context)));
        for (String url : urls) {
            // Each URL has its own try, so one failed post doesn't stop the ones after it.
            try {
                // The reply is read through HttpRequester and its result is not used here.
                HttpRequester.readResponse(HttpUtils.post(context, url, params));
            } catch (Exception exception) {
                Logger.error("qhopensdk.Http", exception.toString());
            }
        }
        return null;
    }
}
