/*
 * Parcelable pairing a state name with its list of city names. The parcel holds the state string
 * and then the string list, and the Parcel constructor reads them back in that order.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CitiesBean implements Parcelable {

	private String state;
	private List<String> cities;

	public CitiesBean() {
		state = "";
		// A null list survives a round trip: writeStringList marks null, and createStringArrayList
		// then returns null.
		cities = null;
	}

	public List<String> getCities() {
		return cities;
	}

	public String getState() {
		return state;
	}

	public void setCities(List<String> cities) {
		this.cities = cities;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(state);
		out.writeStringList(cities);
	}

	/*
	 * be used to create the object CitiesBean()
	 */
	public static final Creator<CitiesBean> CREATOR = new Creator<CitiesBean>() {
		@Override
		public CitiesBean createFromParcel(Parcel in) {
			return new CitiesBean(in);
		}

		@Override
		public CitiesBean[] newArray(int size) {
			return new CitiesBean[size];
		}
	};

	/*
	 * in and out will be the same
	 */
	protected CitiesBean(Parcel in) {
		state = in.readString();
		// createStringArrayList builds a new ArrayList, so the restored object never shares the
		// sender's list.
		cities = in.createStringArrayList();
	}
}
