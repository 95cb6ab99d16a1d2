/*
 * Holds an anchor's user ID, nickname, stream address and avatar address, and lets them travel
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must handle
 * the four strings in the same order, since a Parcel is read back by position.
 */
package com.cydabex.luping.tencent_live.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AnchorInfo implements Parcelable {
    public String userID;           ///用户名
    public String userName;         ///用户昵称
    public String accelerateURL;    ///主播地址
    public String userAvatar;       ///用户头像

    public AnchorInfo() {

    }

    /**
     * Takes the avatar before accelerateURL, which is not the order the fields are declared or
     * parceled in, so callers must keep the argument order straight.
     */
    public AnchorInfo(String userID, String userName, String userAvatar, String accelerateURL) {
        this.userID = userID;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.accelerateURL = accelerateURL;
    }

    /**
     * Reads must match writeToParcel one for one; swapping two reads would quietly put, for
     * example, the stream address into userAvatar.
     */
    protected AnchorInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        accelerateURL = in.readString();
        userAvatar = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild an AnchorInfo, or an array of them,
     * from a Parcel.
     */
    public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
        @Override
        public AnchorInfo createFromParcel(Parcel in) {
            return new AnchorInfo(in);
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only plain strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userID);
        parcel.writeString(userName);
        parcel.writeString(accelerateURL);
        parcel.writeString(userAvatar);
    }

    @Override
    public int hashCode() {
        // Hashes on userID alone; a null userID, for
        // example after the no-arg constructor, hashes to 0.
        return userID == null ? 0 : userID.hashCode();
    }

    @Override
    public String toString() {
        return "AnchorInfo{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", accelerateURL='" + accelerateURL + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
