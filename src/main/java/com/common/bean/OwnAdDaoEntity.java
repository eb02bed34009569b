/*
 * Holds one own-advertisement record (four strings plus in and out flags), extends LitePalSupport
 * and is Parcelable. An instance is built empty, from a network OwnAd, or through CREATOR from a
 * Parcel written by writeToParcel. The parcel constructor must read the four strings in the same
 * order writeToParcel writes them.
 */
package com.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.manager.LitePalSupport;
import com.quarevex.net.OwnAd;

public class OwnAdDaoEntity extends LitePalSupport implements Parcelable {
    private String advertisingType;
    private String type;
    private String h5;
    private String photo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(advertisingType);
        dest.writeString(type);
        dest.writeString(h5);
        dest.writeString(photo);
    }

    /**
     * Reads in write order: advertisingType, type, h5, photo. Reordering either side shifts every
     * value into the wrong field.
     */
    public OwnAdDaoEntity(Parcel in) {
        advertisingType = in.readString();
        type = in.readString();
        h5 = in.readString();
        photo = in.readString();
    }

    public static final Creator<OwnAdDaoEntity> CREATOR = new Creator<OwnAdDaoEntity>() {
        @Override
        public OwnAdDaoEntity createFromParcel(Parcel in) {
            return new OwnAdDaoEntity(in);
        }

        @Override
        public OwnAdDaoEntity[] newArray(int size) {
            return new OwnAdDaoEntity[size];
        }
    };

    public String getAdvertisingType() {
        return advertisingType;
    }


    public String getH5() {
        return h5;
    }

    public String getPhoto() {
        return photo;
    }

    public String getType() {
        return type;
    }

    /**
     * Supports only a field name that contains advertisingType, checked by substring, so a longer
     * expression that includes it also qualifies. The comparison is an exact equals against value,
     * and any other field throws a RuntimeException.
     */
    @Override
    public boolean match(String field, String value) {
        if (field.contains("advertisingType")) {
            return advertisingType.equals(value);
        } else {
            throw new RuntimeException("未知的查询条件 field=" + field);
        }
    }

    public void setAdvertisingType(String advertisingType) {
        this.advertisingType = advertisingType;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Set only through setHasInAd; no constructor fills it.
     */
    private boolean hasInAd;

    public boolean isHasInAd() {
        return hasInAd;
    }

    public void setHasInAd(boolean hasInAd) {
        this.hasInAd = hasInAd;
    }

    private boolean hasOutAd;

    public boolean isHasOutAd() {
        return hasOutAd;
    }

    public void setHasOutAd(boolean hasOutAd) {
        this.hasOutAd = hasOutAd;
    }

    public OwnAdDaoEntity() {
    }

    /**
     * Copies the four strings from ownAd; both flags start false.
     */
    public OwnAdDaoEntity(OwnAd ownAd) {
        this.advertisingType = ownAd.getAdvertisingType();
        this.type = ownAd.getType();
        this.h5 = ownAd.getH5();
        this.photo = ownAd.getPhoto();
    }

    @Override
    public String toString() {
        return "OwnAdDaoEntity{" +
                "advertisingType='" + advertisingType + '\'' +
                ", type='" + type + '\'' +
                ", h5='" + h5 + '\'' +
                ", photo='" + photo + '\'' +
                '}';
    }
}
