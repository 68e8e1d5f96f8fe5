/*
 * Parcelable holder for one boat name. It starts as an empty string and is written to and read
 * from a Parcel as a single string, so it can pass between components.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Boatname implements Parcelable {
	
	
	String boatName;
	
	public Boatname() {
		boatName = "";
	}

	public String getBoatname() {
		return boatName;
	}

	public void setBoatname(String boatName) {
		this.boatName = boatName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The only value written, so the Parcel constructor must read exactly one string back.
		out.writeString(boatName);
	}

	/*
	 * be used to create the object Boatname()
	 */
	public static final Parcelable.Creator<Boatname> CREATOR = new Creator<Boatname>() {
		@Override
		public Boatname createFromParcel(Parcel in) {
			return new Boatname(in);
		}

		@Override
		public Boatname[] newArray(int size) {
			return new Boatname[size];
		}
	};

	/*
	 * in and out will be the same
	 */
	protected Boatname(Parcel in) {
		boatName = in.readString();
	}
}
