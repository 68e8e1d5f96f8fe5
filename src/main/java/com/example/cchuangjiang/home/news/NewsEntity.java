/*
 * Holds one news record and lets it pass between Android components as a Parcelable.
 * NewsListFragment fills instances by binding JSON list items to NewsEntity. The string getters
 * return an empty string in place of null, so views never receive null text. writeToParcel and the
 * Parcel constructor must keep the same field order: row, id, bt, content, fbsj.
 */
package com.example.cchuangjiang.home.news;

import android.os.Parcel;
import android.os.Parcelable;

//新闻实体模型
public class NewsEntity implements Parcelable {

    public static final Creator<NewsEntity> CREATOR = new Creator<NewsEntity>() {
        @Override
        public NewsEntity createFromParcel(Parcel in) {
            return new NewsEntity(in);
        }

        @Override
        public NewsEntity[] newArray(int size) {
            return new NewsEntity[size];
        }
    };

    public static Creator<NewsEntity> getCREATOR() {
        return CREATOR;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getRow() {
        return this.row;
    }

    public String getBt() {
        // Returns "" when bt is null; getContent and getFbsj follow the same rule, while getId and
        // getRow can still return null.
        if (null == this.bt) { return ""; }
        return this.bt;
    }

    public String getContent() {
        if (null == this.content) { return ""; }
        return this.content;
    }

    public String getFbsj() {
        if (null == this.fbsj) { return ""; }
        return this.fbsj;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRow(Integer row) { this.row = row; }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFbsj(String fbsj) {
        this.fbsj = fbsj;
    }

    //字段
    public Integer row;
    public Integer id;
    public String bt;
    public String content;
    public String fbsj;

    public NewsEntity() {}
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer is written as a presence byte. A null is written as 0 alone, and a
        // value is written as 1 followed by the int, so a null id comes back as null instead of 0.
        if (row == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(row);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(bt);
        dest.writeString(content);
        dest.writeString(fbsj);
    }

    protected NewsEntity(Parcel in) {
        // Reads the fields in exactly the order writeToParcel wrote them; reordering either side
        // would shift every later field.
        if (in.readByte() == 0) {
            row = null;
        } else {
            row = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        bt = in.readString();
        content = in.readString();
        fbsj = in.readString();
    }
}
