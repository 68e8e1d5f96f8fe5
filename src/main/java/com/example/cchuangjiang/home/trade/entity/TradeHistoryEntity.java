/*
 * Holds one search-history entry as a keyword and a kind, builds its display text, and moves
 * between Android components through a Parcel. writeToParcel and the Parcel constructor both
 * handle the two strings in the same order, keyword then kind.
 */
package com.example.cchuangjiang.home.trade.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cchuangjiang.utils.StringUtils;

/**
 * 用来显示筛选历史的Entity
 */
public class TradeHistoryEntity implements Parcelable {

	public String kind;
	public String keyword;

	public String getKeyword() {
		return keyword;
	}

	public String getKind() {
		return kind;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public TradeHistoryEntity() {
	}

	/**
	 * Joins only the parts that StringUtils.isNotEmpty accepts. Keyword "A" with kind "B" gives
	 * "A→B", keyword "A" alone gives "A", kind "B" alone gives "B", and with neither part the
	 * result is "".
	 */
	public String toFormateString() {
		if (StringUtils.isNotEmpty(keyword) && StringUtils.isNotEmpty(kind)) {
			return keyword + "→" + kind;
		}
		else if (StringUtils.isNotEmpty(keyword)) {
			return keyword;
		}
		else if (StringUtils.isNotEmpty(kind)) {
			return kind;
		}
		return "";
	}
	@Override public String toString() {
		return "TradeHistoryEntity{" +
			"keyword='" + keyword + '\'' +
			", kind='" + kind + '\'' +
			'}';
	}

	@Override public int describeContents() {
		return 0;
	}
	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.keyword);
		dest.writeString(this.kind);
	}

	public static final Creator<TradeHistoryEntity> CREATOR = new Creator<TradeHistoryEntity>() {
		public TradeHistoryEntity createFromParcel(Parcel source) {
			return new TradeHistoryEntity(source);
		}

		public TradeHistoryEntity[] newArray(int size) {
			return new TradeHistoryEntity[size];
		}
	};

	/**
	 * Reads the fields in the same order writeToParcel wrote them; swapping the two reads would
	 * exchange keyword and kind.
	 */
	public TradeHistoryEntity(Parcel in) {
		this.keyword = in.readString();
		this.kind = in.readString();
	}
}
