/*
 * A Parcelable order record of id, product name and price that crosses binder calls in both
 * directions; CREATOR and writeToParcel must list the fields in the same order.
 */
package com.dorrerel.padasf.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order: sent with a payment, and handed back when it is paid.
 */
public class PadaOrderInfo implements Parcelable {
    public String orderId;
    public String productName;
    /** In yuan */
    public float price;

    public static final Parcelable.Creator<PadaOrderInfo> CREATOR = new Parcelable.Creator<PadaOrderInfo>() {
        public PadaOrderInfo createFromParcel(Parcel in) {
            PadaOrderInfo info = new PadaOrderInfo();
            // Two strings then a float, matching writeToParcel; a field read out of order would
            // shift every later value.
            info.orderId = in.readString();
            info.productName = in.readString();
            info.price = in.readFloat();
            return info;
        }

        public PadaOrderInfo[] newArray(int size) {
            return new PadaOrderInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(productName);
        dest.writeFloat(price);
    }
}
