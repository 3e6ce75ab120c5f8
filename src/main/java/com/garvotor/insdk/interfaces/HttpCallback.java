/*
 * Implemented by whoever starts an asynchronous request, which reports back through one of these
 * two methods.
 */
package com.garvotor.insdk.interfaces;

import org.json.JSONObject;

/**
 * Result of an asynchronous request, on the requester's looper: the JSON reply, or an error.
 */
public interface HttpCallback {
    public void onLoad(JSONObject result);

    public void onError(String error);
}
