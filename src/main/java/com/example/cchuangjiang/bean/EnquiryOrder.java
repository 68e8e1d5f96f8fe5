/*
 * Record of nine string fields that can be parsed from a JSON array with fastjson and also passed
 * between components as a Parcelable or Serializable. getEnquiryOrders turns a JSON array string
 * into a list, and the default constructor sets every field to an empty string. writeToParcel and
 * the Parcel constructor keep the nine fields in one fixed order.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class EnquiryOrder implements Parcelable,Serializable{

	private String id;
	private String xxid;
	private String etype;
	private String userid;
	private String price;
	private String descrip;
	private String title;
	private String name;
	private String mobile;
	
	public EnquiryOrder(){
		this.id = "";
		this.xxid = "";
		this.etype="";
		this.userid="";
		this.price="";
		this.descrip="";
		this.title="";
		this.name="";
		this.mobile="";
	}
	
	/**
	 * Any parse exception is caught and printed, so the caller gets null instead of an exception
	 * and must check for null before using the list.
	 */
	public static List<EnquiryOrder> getEnquiryOrders(String js){
		List<EnquiryOrder> orders = null;
		try{
			orders = JSON.parseArray(js, EnquiryOrder.class);
		}catch(Exception e){
			e.printStackTrace();
		}
		return orders;
	}
	
	public String getDescrip() {
		return descrip;
	}
	public String getEtype() {
		return etype;
	}
	public String getId() {
		return id;
	}
	public String getMobile() {
		return mobile;
	}
	public String getName() {
		return name;
	}
	public String getPrice() {
		return price;
	}
	public String getTitle() {
		return title;
	}
	public String getUserid() {
		return userid;
	}
	public String getXxid() {
		return xxid;
	}
	public void setDescrip(String descrip) {
		this.descrip = descrip;
	}
	public void setEtype(String etype) {
		this.etype = etype;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setXxid(String xxid) {
		this.xxid = xxid;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel p, int flags) {
		// Nine strings in fixed order; the Parcel constructor reads them back in the same
		// sequence, so adding a field means adding it to both at the same position.
		p.writeString(id);
		p.writeString(xxid);
		p.writeString(etype);
		p.writeString(userid);
		p.writeString(price);
		p.writeString(descrip);
		p.writeString(title);
		p.writeString(name);
		p.writeString(mobile);
	}
	
	protected EnquiryOrder(Parcel p){
		id = p.readString();
		xxid = p.readString();
		etype = p.readString();
		userid = p.readString();
		price = p.readString();
		descrip = p.readString();
		title = p.readString();
		name = p.readString();
		mobile = p.readString();
	}
	
	/**
	 * Android uses this field to rebuild single orders and arrays from a Parcel. It must stay
	 * public static final and named CREATOR.
	 */
	public static final Parcelable.Creator<EnquiryOrder> CREATOR = new Creator<EnquiryOrder>(){

		@Override
		public EnquiryOrder createFromParcel(Parcel p) {
			return new EnquiryOrder(p);
		}

		@Override
		public EnquiryOrder[] newArray(int size) {
			return new EnquiryOrder[size];
		}
	};
}
