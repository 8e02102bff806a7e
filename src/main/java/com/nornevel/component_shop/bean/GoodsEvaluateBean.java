/*
 * Parcelable with setters, so review screens can fill it field by field and send it in an Intent.
 * The parcel constructor and writeToParcel must keep the same field order.
 */
package com.nornevel.component_shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One item of an order to review: its score (1 good, 2 normal, 3 bad), text, photo and anonymity. */
public class GoodsEvaluateBean implements Parcelable {
    private int gid;
    private int aid;
    private String sn;
    /**
     * An int code that stays 0 until set, which is none of the three scores.
     */
    private int score;
    private String content;
    private String pic;
    /**
     * Kept as an int and written with writeInt; this class fixes no values other than its default
     * 0.
     */
    private int anonymous;
    private String goodsUrl;

    public GoodsEvaluateBean() {
    }

    /**
     * Reads in the exact order writeToParcel writes: gid, aid, sn, score, content, pic, anonymous,
     * goodsUrl. A new field must be added at the same place in both methods, or every later value
     * is read into the wrong field.
     */
    GoodsEvaluateBean(Parcel in) {
        gid = in.readInt();
        aid = in.readInt();
        sn = in.readString();
        score = in.readInt();
        content = in.readString();
        pic = in.readString();
        anonymous = in.readInt();
        goodsUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gid);
        dest.writeInt(aid);
        dest.writeString(sn);
        dest.writeInt(score);
        dest.writeString(content);
        dest.writeString(pic);
        dest.writeInt(anonymous);
        dest.writeString(goodsUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling, and newArray supplies the
     * typed array for lists and arrays.
     */
    public static final Creator<GoodsEvaluateBean> CREATOR = new Creator<GoodsEvaluateBean>() {
        @Override
        public GoodsEvaluateBean createFromParcel(Parcel in) {
            return new GoodsEvaluateBean(in);
        }

        @Override
        public GoodsEvaluateBean[] newArray(int size) {
            return new GoodsEvaluateBean[size];
        }
    };

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }
}
