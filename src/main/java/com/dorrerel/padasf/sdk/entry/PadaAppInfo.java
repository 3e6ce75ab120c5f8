/*
 * A Parcelable holding the app's id and key, sent across a binder; the creator reads the two
 * strings back in the order writeToParcel writes them.
 */
package com.dorrerel.padasf.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The game's app on the platform, sent with each login and payment.
 */
public class PadaAppInfo implements Parcelable {
    public String appId;
    public String appKey;

    public static final Parcelable.Creator<PadaAppInfo> CREATOR = new Parcelable.Creator<PadaAppInfo>() {
        // Same order as writeToParcel, appId then appKey; a new field has to be added at the same
        // position in both places.
        public PadaAppInfo createFromParcel(Parcel in) {
            PadaAppInfo info = new PadaAppInfo();
            info.appId = in.readString();
            info.appKey = in.readString();
            return info;
        }

        public PadaAppInfo[] newArray(int size) {
            return new PadaAppInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appKey);
    }
}
