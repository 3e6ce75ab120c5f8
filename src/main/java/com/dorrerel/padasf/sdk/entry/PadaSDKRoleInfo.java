/*
 * A Parcelable record of the paying role's id, name and server id, sent with a payment call;
 * reading mirrors writing field for field.
 */
package com.dorrerel.padasf.sdk.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The paying role, sent with a payment.
 */
public class PadaSDKRoleInfo implements Parcelable {
    public String roleId;
    public String roleName;
    public String serverId;

    public static final Parcelable.Creator<PadaSDKRoleInfo> CREATOR = new Parcelable.Creator<PadaSDKRoleInfo>() {
        public PadaSDKRoleInfo createFromParcel(Parcel in) {
            PadaSDKRoleInfo info = new PadaSDKRoleInfo();
            // Strings come back in writeToParcel's order; a field left unset on the sending side,
            // such as serverId, travels and arrives as null.
            info.roleId = in.readString();
            info.roleName = in.readString();
            info.serverId = in.readString();
            return info;
        }

        public PadaSDKRoleInfo[] newArray(int size) {
            return new PadaSDKRoleInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeString(serverId);
    }
}
