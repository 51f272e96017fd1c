/*
 * Carries a jump flag, a link URL, a link type and a jump parameter as strings, and is Parcelable
 * so it can move between Android components; canJump reads the flag as "1" or not.
 */
package com.garrolin.libservice.server.entity.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PopJump implements Parcelable {
    private String isJump;
    private String connUrl;
    private String connType;
    private String jumpParam;

    /**
     * Reads the four strings in the order writeToParcel writes them: isJump, connUrl, connType,
     * jumpParam. Changing one side alone shifts the values into the wrong fields.
     */
    protected PopJump(Parcel in) {
        isJump = in.readString();
        connUrl = in.readString();
        connType = in.readString();
        jumpParam = in.readString();
    }

    public static final Creator<PopJump> CREATOR = new Creator<PopJump>() {
        @Override
        public PopJump createFromParcel(Parcel in) {
            return new PopJump(in);
        }

        @Override
        public PopJump[] newArray(int size) {
            return new PopJump[size];
        }
    };

    /**
     * Only the exact text "1" gives true; null or any other value gives false.
     */
    public boolean canJump() {
        return TextUtils.equals(isJump, "1");
    }

    public String getConnType() {
        return connType;
    }

    public String getConnUrl() {
        return connUrl;
    }

    public String getIsJump() {
        return isJump;
    }

    public String getJumpParam() {
        return jumpParam;
    }

    public void setConnType(String connType) {
        this.connType = connType;
    }

    public void setConnUrl(String connUrl) {
        this.connUrl = connUrl;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public void setJumpParam(String jumpParam) {
        this.jumpParam = jumpParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does not use the flags argument; keep this order identical to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isJump);
        dest.writeString(connUrl);
        dest.writeString(connType);
        dest.writeString(jumpParam);
    }
}
