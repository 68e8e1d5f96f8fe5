/*
 * Parcelable record of fifteen fields, eleven strings and four ints. The default constructor fills
 * them with empty strings and zeros, except xiaoxi, which starts as "0". writeToParcel and the
 * Parcel constructor keep the fields in one order, which the index comments number.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendCircleBean implements Parcelable {

	private String fid;
	private String xm;
	private String xiaoxi;
	private String type;
	private String mobile;
	private String permission;
	private String sortLetters;
	private int id;
	private int uncount;
	private int uid;
	private String userimg;
	private String name;
	private String lastmsg;
	private int isfriend;
	private String whoadded;
	
	public FriendCircleBean() {
		fid = "";
		xm = "";
		xiaoxi = "0";
		type = "";
		mobile = "";
		permission = "";
		sortLetters = "";
		id = 0;
		uncount = 0;
		uid = 0;
		userimg = "";
		name = "";
		lastmsg = "";
		isfriend = 0;
		whoadded = "";
	}
	
	public String getFid() {
		return fid;
	}
	public int getId() {
		return id;
	}
	public int getIsfriend() {
		return isfriend;
	}
	
	public String getLastmsg() {
		return lastmsg;
	}
	/**
	 * getLx and setLx read and write the type field.
	 */
	public String getLx() {
		return type;
	}
	
	
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	
	/**
	 * getQuanxian and setQuanxian read and write the permission field.
	 */
	public String getQuanxian() {
		return permission;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	
	public int getUid() {
		return uid;
	}
	public int getUncount() {
		return uncount;
	}
	/**
	 * Returns fid, the same value as getFid; setFid is the matching setter.
	 */
	public String getUserID(){
		return fid;
	}
	
	public String getUserimg() {
		return userimg;
	}
	public String getWhoadded(){
		return whoadded;
	}
	public String getXiaoxi() {
		return xiaoxi;
	}
	public String getXm() {
		return xm;
	}
	public void setFid(String userID){
		this.fid = userID;
	}

	public void setId(int id) {
		this.id = id;
	}
	public void setIsfriend(int isfriend) {
		this.isfriend = isfriend;
	}
	public void setLastmsg(String lastmsg) {
		this.lastmsg = lastmsg;
	}
	
	public void setLx(String lx) {
		this.type = lx;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setQuanxian(String quanxian) {
		this.permission = quanxian;
	}
	
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setUncount(int uncount) {
		this.uncount = uncount;
	}
	
	public void setUserimg(String userimg) {
		this.userimg = userimg;
	}
	
	public void setWhoadded(String whoadded){
		this.whoadded = whoadded;
	}
	
	public void setXiaoxi(String xiaoxi) {
		this.xiaoxi = xiaoxi;
	}
	
	public void setXm(String xm) {
		this.xm = xm;
	}
	

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(fid);			//index = 0,
		out.writeString(xm);			//index = 1,
		out.writeString(xiaoxi);		//index = 2,
		out.writeString(type);			//index = 3,
		out.writeString(mobile);		//index = 4,
		out.writeString(permission);	//index = 5,
		out.writeString(sortLetters);	//index = 6,
		out.writeInt(id);				//index = 7,
		out.writeInt(uncount);			//index = 8,
		out.writeInt(uid);				//index = 9,
		out.writeString(userimg);		//index = 10,
		out.writeString(name);			//index = 11,
		out.writeString(lastmsg);		//index = 12,
		out.writeInt(isfriend);			//index = 13
		// whoadded has no index comment but is the fifteenth value, index 14, and the constructor
		// reads it last.
		out.writeString(whoadded);
	}
	/**
	 * Android rebuilds objects and arrays of this class through this field, so it must stay public
	 * static final and named CREATOR.
	 */
	public static final Parcelable.Creator<FriendCircleBean> CREATOR = new Creator<FriendCircleBean>(){
		
		@Override
		public FriendCircleBean createFromParcel(Parcel in){
			return new FriendCircleBean(in);
		}
		
		@Override
		public FriendCircleBean[] newArray(int size){
			return new FriendCircleBean[size];
		}
	};
	
	/*
	 * make sure the sequence the same
	 */
	protected FriendCircleBean(Parcel in){
		// Reads must match the writes index by index. For example, id is read with readInt at
		// index 7 because it was written with writeInt there, and a string read in that slot would
		// misread every later field.
		fid = in.readString();//index = 0,
		xm = in.readString();//index = 1,
		xiaoxi = in.readString();//index = 2,
		type = in.readString();//index = 3,
		mobile = in.readString();//index = 4,
		permission = in.readString();//index = 5,
		sortLetters = in.readString();//index = 6,
		id = in.readInt();//index = 7,
		uncount = in.readInt();//index = 8,
		uid = in.readInt();//index = 9,
		userimg = in.readString();//index = 10,
		name = in.readString();//index = 11,
		lastmsg = in.readString();//index = 12,
		isfriend = in.readInt();//index = 13
		whoadded = in.readString();
	}
}
