/*
 * Represents one row of ship-trade listing data, with two nullable Integers (top1, smId) and six
 * strings. Every String getter turns null into "" so views can show it directly, while getTop1 and
 * getSmid return null unchanged. The parcel format writes a marker byte before each Integer so
 * null can survive the round trip.
 */
package com.example.cchuangjiang.home.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 船舶交易信息对象
 */
public class TradeListEntity implements Parcelable {

	public TradeListEntity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Parcel has no null int, so each Integer is preceded by a marker byte: 0 means null and no
	 * int follows, 1 means an int follows. For example, top1 = null and smId = 7 write byte 0,
	 * then byte 1 and int 7, then the six strings.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (this.top1 == null) {
			dest.writeByte((byte) 0);
		}
		else {
			dest.writeByte((byte) 1);
			dest.writeInt(this.top1);
		}
		if (this.smId == null) {
			dest.writeByte((byte) 0);
		}
		else {
			dest.writeByte((byte) 1);
			dest.writeInt(this.smId);
		}
		dest.writeString(this.title);
		dest.writeString(this.smType);
		dest.writeString(this.remark);
		dest.writeString(this.smKind);
		dest.writeString(this.publishTime);
		dest.writeString(this.tradeOk);
	}

	/**
	 * Each marker byte must be read before its Integer. Reading in any order other than
	 * writeToParcel's misaligns every value after it.
	 */
	protected TradeListEntity(Parcel in) {
		if (in.readByte() == 0) {
			this.top1 = null;
		}
		else {
			this.top1 = in.readInt();
		}
		if (in.readByte() == 0) {
			this.smId = null;
		}
		else {
			this.smId = in.readInt();
		}

		this.title = in.readString();
		this.smType = in.readString();
		this.remark = in.readString();
		this.smKind = in.readString();
		this.publishTime = in.readString();
		this.tradeOk = in.readString();
	}

	public static final Creator<TradeListEntity> CREATOR = new Creator<TradeListEntity>() {
		@Override
		public TradeListEntity createFromParcel(Parcel source) {
			return new TradeListEntity(source);
		}

		@Override
		public TradeListEntity[] newArray(int size) {
			return new TradeListEntity[size];
		}
	};

	public static Creator<TradeListEntity> getCREATOR() {
		return CREATOR;
	}

	/**
	 * top1 and smId stay Integer rather than int so "no value" stays distinct from 0.
	 */
	public Integer top1;
	public Integer smId;
	public String title;
	public String smType;
	public String remark;
	public String smKind;
	public String publishTime;//发布时间
	public String tradeOk;

	/**
	 * Setters store values as given, including null; only the String getters substitute "".
	 */
	public String getBzxx() {
		return (remark == null) ? "" : remark;
	}

	public String getFbsj() {
		return (publishTime == null) ? "" : publishTime;
	}

	public Integer getSmid() {
		return smId;
	}

	public String getSmlx() {
		return (smKind == null) ? "" : smKind;
	}

	public String getSmtp() {
		return (smType == null) ? "" : smType;
	}

	public Integer getTop1() {
		return top1;
	}

	public String getTradeok() {
		return (tradeOk == null) ? "" : tradeOk;
	}

	public String getXxbt() {
		return (title == null) ? "" : title;
	}

	public void setBzxx(String bzxx) {
		remark = bzxx;
	}

	public void setFbsj(String fbsj) {
		publishTime = fbsj;
	}

	public void setSmid(Integer smid) {
		smId = smid;
	}

	public void setSmlx(String smlx) {
		smKind = smlx;
	}

	public void setSmtp(String smtp) {
		smType = smtp;
	}

	public void setTop1(Integer top1) {
		this.top1 = top1;
	}

	public void setTradeok(String tradeok) {
		tradeOk = tradeok;
	}

	public void setXxbt(String xxbt) {
		title = xxbt;
	}
}
