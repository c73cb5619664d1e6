/*
 * Holds one album item's id, URL and live-shooting marker, and implements Parcelable so a list of
 * them can travel in an Intent or Bundle, for example to a photo viewer.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo or video of a cloud album post.
 */
public class PhotoBean implements Parcelable {

    private long id;

    private String photoUrl;

    /**
     * 2 marks a photo that was not taken live (shows the tip icon).
     */
    private int realShooting;

    public long getId() {
        return id;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getRealShooting() {
        return realShooting;
    }

    /**
     * The empty public constructor is for creating a bean outside the Parcel path; its fields then
     * keep their defaults.
     */
    public PhotoBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, a long, then a string, then an int;
     * changing one order without the other would mix up the fields.
     */
    protected PhotoBean(Parcel in) {
        id = in.readLong();
        photoUrl = in.readString();
        realShooting = in.readInt();
    }

    public static final Creator<PhotoBean> CREATOR = new Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel in) {
            return new PhotoBean(in);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(photoUrl);
        dest.writeInt(realShooting);
    }
}
