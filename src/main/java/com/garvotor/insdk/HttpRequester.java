/*
 * Blocking HTTP helpers plus one asynchronous POST. httpGet and downloadFile run on the calling
 * thread through HttpUtils.get, and readResponse turns a response into its body text only for
 * status 200. httpPost hands the request to a RequestThread and routes its outcome through a
 * ResponseHandler. That handler reads the callback field stored here, so a later httpPost replaces
 * the callback used for any reply still pending.
 */
package com.garvotor.insdk;

import android.content.Context;

import com.garvotor.insdk.interfaces.HttpCallback;
import com.garvotor.insdk.utils.HttpUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public final class HttpRequester {
    private final int modeGet = 0;
    private final int modePost = 1;
    HttpCallback callback;
    Context context;

    public HttpRequester(Context context) {
        this.context = context;
    }

    /**
     * Joins the lines without line separators, so a body of two lines "a" and "b" becomes "ab"; on
     * a read error it returns the text read so far, and the stream is closed in every case.
     */
    private static String readStream(InputStream inputstream) {
        BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(
                inputstream));
        StringBuilder stringbuilder = new StringBuilder();
        try {
            do {
                String line = bufferedreader.readLine();
                if (line != null) {
                    stringbuilder.append(line);
                } else {
                    break;
                }
            } while (true);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        } finally {
            try {
                inputstream.close();
            } catch (IOException ioexception2) {
                ioexception2.printStackTrace();
            }
        }
        return stringbuilder.toString();
    }

    static String readResponse(HttpResponse httpresponse) {
        int statusCode = httpresponse.getStatusLine().getStatusCode();
        Logger.debug("qhopensdk.Http", new StringBuilder("http status:").append(statusCode).toString());
        // Any status other than 200 yields null without reading the body, and a failure while
        // reading the entity also yields null.
        if (statusCode == 200) {
            String content;
            try {
                InputStream inputstream = httpresponse.getEntity().getContent();
                content = readStream(inputstream);
                Logger.debug("qhopensdk.Http", new StringBuilder("response : ").append(content)
                        .toString());
                return content;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            content = null;
            return content;
        } else {
            return null;
        }
    }

    /**
     * Returns the body for a 200 reply, or null on any other status or exception.
     */
    public final String httpGet(String url) {
        String result = null;
        try {
            String response = readResponse(HttpUtils.get(context, url));
            result = response;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    public final boolean downloadFile(String url, String dirPath, String fileName) {
        HttpEntity httpEntity;
        boolean isDown = false;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            // A null response leaves isDown false and writes no file.
            HttpResponse resp = HttpUtils.get(context, url);
            if (resp != null) {
                httpEntity = resp.getEntity();
                inputStream = httpEntity.getContent();
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // An existing file is overwritten from its start, since FileOutputStream opens it
                // without append.
                File file = new File(dirPath + File.separator + fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int size;
                // Copies in 1 KB chunks until read reports end of stream; isDown becomes true only
                // after the whole body is written.
                while ((size = inputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, size);
                }
                isDown = true;
            }
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            SdkUtils.closeQuietly(fos);
            SdkUtils.closeQuietly(inputStream);
        }
        return isDown;
    }

    /**
     * Posts params, a list of NameValuePair, to url on a background thread. The callback gets the
     * JSON reply, or onError, on the looper of the thread that called this.
     */
    public final void httpPost(String url, ArrayList params, HttpCallback callback) {
        this.callback = callback;
        new RequestThread(this, url, params, new ResponseHandler(this)).start();
    }
}
