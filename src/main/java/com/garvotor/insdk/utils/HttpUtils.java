/*
 * Static helpers that run a GET or a form POST synchronously and return the raw HttpResponse for
 * the caller to read. Each request builds its own client with fixed timeouts, so nothing is shared
 * between calls; since they block, they belong off the main thread, as NetworkReportTask calls
 * them.
 */
package com.garvotor.insdk.utils;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Plain HTTP requests through Apache HttpClient (on a device, the platform's
 * org.apache.http.legacy library).
 */
public final class HttpUtils {
    /** Connect and read timeouts, in milliseconds. */
    private static final int TIMEOUT = 20000;

    private HttpUtils() {
    }

    /**
     * The context is not needed for the request; the call blocks until a response arrives or a
     * timeout fires.
     */
    public static HttpResponse get(Context context, String url) throws IOException {
        return client().execute(new HttpGet(url));
    }

    /**
     * params, a list of NameValuePair, are sent as a UTF-8 form.
     */
    public static HttpResponse post(Context context, String url, ArrayList params) throws IOException {
        HttpPost post = new HttpPost(url);
        // A null list sends a POST with no body at all.
        if (params != null) {
            post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        }
        return client().execute(post);
    }

    private static DefaultHttpClient client() {
        // A fresh client per call: no connection pool or cookies carry over from one request to
        // the next.
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        // 20000 ms to connect and 20000 ms of socket inactivity while reading before the request
        // fails.
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        return new DefaultHttpClient(params);
    }
}
