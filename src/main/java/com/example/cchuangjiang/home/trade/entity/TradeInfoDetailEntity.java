/*
 * Holds one trade posting's details as strings: title, type, validity, publish time, remark, three
 * thumbnails and a top flag. It is passed between components as a Parcelable. The accessors map
 * getXxbt to title, getJylx to type, getYxq to validity, getFbsj to publishTime and getBz to
 * remark. getSmpic, getSmpic2 and getSmpic3 map to the thumbnails, and getIstop maps to top.
 */
package com.example.cchuangjiang.home.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeInfoDetailEntity implements Parcelable {
	@Override public int describeContents() {
		return 0;
	}
	private String remark;
	private String publishTime;
	private String top;
	private String type;
	private String thumbnail;
	private String thumbnail2;
	private String thumbnail3;
	private String title;
	private String validity;

	/**
	 * Returns the same static CREATOR defined below.
	 */
	public static Creator<TradeInfoDetailEntity> getCREATOR() {
		return CREATOR;
	}

	public String getBz() {
		return remark;
	}

	public String getFbsj() {
		return publishTime;
	}

	public String getIstop() {
		return top;
	}

	/**
	 * Turns the stored top string into a Boolean. Null gives false; otherwise Boolean.parseBoolean
	 * decides, so only "true" in any letter case gives true, and values such as "1" or "yes" give
	 * false.
	 */
	public Boolean getIstopBool() {
		if (top == null) {
			return false;
		}
		else {
			return Boolean.parseBoolean(top);
		}
	}

	public String getJylx() {
		return type;
	}

	public String getSmpic() {
		return thumbnail;
	}

	public String getSmpic2() {
		return thumbnail2;
	}

	public String getSmpic3() {
		return thumbnail3;
	}

	public String getXxbt() {
		return title;
	}

	public String getYxq() {
		return validity;
	}

	public void setBz(String bz) {
		remark = bz;
	}

	public void setFbsj(String fbsj) {
		publishTime = fbsj;
	}

	public void setIstop(String istop) {
		top = istop;
	}

	public void setJylx(String jylx) {
		type = jylx;
	}

	public void setSmpic(String smpic) {
		thumbnail = smpic;
	}

	public void setSmpic2(String smpic2) {
		thumbnail2 = smpic2;
	}

	public void setSmpic3(String smpic3) {
		thumbnail3 = smpic3;
	}

	public void setXxbt(String xxbt) {
		title = xxbt;
	}

	public void setYxq(String yxq) {
		validity = yxq;
	}

	/**
	 * The write order differs from the field declaration order: title, type, validity,
	 * publishTime, remark, thumbnail, top, thumbnail2, thumbnail3. The protected constructor must
	 * keep this exact sequence.
	 */
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.type);
		dest.writeString(this.validity);
		dest.writeString(this.publishTime);
		dest.writeString(this.remark);
		dest.writeString(this.thumbnail);
		dest.writeString(this.top);
		dest.writeString(this.thumbnail2);
		dest.writeString(this.thumbnail3);
	}

	public TradeInfoDetailEntity() {
	}

	/**
	 * Reads in writeToParcel's order; since every field is a string, a mismatch would not fail but
	 * would silently put values into the wrong fields.
	 */
	protected TradeInfoDetailEntity(Parcel in) {
		this.title = in.readString();
		this.type = in.readString();
		this.validity = in.readString();
		this.publishTime = in.readString();
		this.remark = in.readString();
		this.thumbnail = in.readString();
		this.top = in.readString();
		this.thumbnail2 = in.readString();
		this.thumbnail3 = in.readString();
	}

	public static final Creator<TradeInfoDetailEntity> CREATOR = new Creator<TradeInfoDetailEntity>() {
		@Override public TradeInfoDetailEntity createFromParcel(Parcel source) {
			return new TradeInfoDetailEntity(source);
		}

		@Override public TradeInfoDetailEntity[] newArray(int size) {
			return new TradeInfoDetailEntity[size];
		}
	};
}
