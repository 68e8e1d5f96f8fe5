/*
 * Carries a record's name, a time string, good, bad and neutral review counts, a picture string
 * and a uid, and passes it between components as a Parcelable. The accessors use short names that
 * map onto the private fields. getXm and setXm use name, getSj and setSj use time, getPic and
 * setPic use picture. getHppj uses goodReviewCount, getCppj uses badReviewCount and getYbpj uses
 * neutralReviewCount.
 */
package com.example.cchuangjiang.home.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeInfoBasicEntity implements Parcelable {
	@Override public int describeContents() {
		return 0;
	}
	private String name;
	private String time;
	private int goodReviewCount;
	private int badReviewCount;

	private int neutralReviewCount;
	private String picture;
	private int uid;

	public int getCppj() {
		return badReviewCount;
	}

	public int getHppj() {
		return goodReviewCount;
	}

	public String getPic() {
		return picture;
	}

	public String getSj() {
		return time;
	}
	public int getUid() {
		return uid;
	}

	public String getXm() {
		return name;
	}

	public int getYbpj() {
		return neutralReviewCount;
	}

	public void setCppj(int cppj) {
		badReviewCount = cppj;
	}

	public void setHppj(int hppj) {
		goodReviewCount = hppj;
	}

	public void setPic(String pic) {
		picture = pic;
	}

	public void setSj(String sj) {
		time = sj;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setXm(String xm) {
		name = xm;
	}

	public void setYbpj(int ybpj) {
		neutralReviewCount = ybpj;
	}

	/**
	 * This order is the parcel layout: name, time, the three counts, picture, then uid. The
	 * protected constructor reads in exactly this order, so changing one side alone shifts values
	 * into the wrong fields.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeString(this.time);
		dest.writeInt(this.goodReviewCount);
		dest.writeInt(this.badReviewCount);
		dest.writeInt(this.neutralReviewCount);
		dest.writeString(this.picture);
		dest.writeInt(this.uid);
	}

	public TradeInfoBasicEntity() {
	}

	/**
	 * Mirrors writeToParcel read for read; an int read where a string was written would misread
	 * every field after it.
	 */
	protected TradeInfoBasicEntity(Parcel in) {
		this.name = in.readString();
		this.time = in.readString();
		this.goodReviewCount = in.readInt();
		this.badReviewCount = in.readInt();
		this.neutralReviewCount = in.readInt();
		this.picture = in.readString();
		this.uid = in.readInt();
	}

	public static final Parcelable.Creator<TradeInfoBasicEntity> CREATOR = new Parcelable.Creator<TradeInfoBasicEntity>() {
		@Override public TradeInfoBasicEntity createFromParcel(Parcel source) {
			return new TradeInfoBasicEntity(source);
		}

		@Override public TradeInfoBasicEntity[] newArray(int size) {
			return new TradeInfoBasicEntity[size];
		}
	};
}
