/*
 * Represents one entry of a list parsed from a JSON array with fastjson, carrying thirteen String
 * fields plus a Boolean selection flag. getOpenVipListEntity turns the array text into a List and
 * returns null when parsing throws. Parcel transfer covers only the thirteen Strings, in
 * declaration order, and the Parcel constructor reads them back in that same order. The flag is
 * left out of the parcel, so a rebuilt copy has it null. The class also implements Serializable,
 * whose default mechanism does include isSelect.
 */
package com.example.cchuangjiang.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class OpenVipListEntity implements Parcelable,Serializable{


    private String Id;
    private String Names;
    private String Openname;
    private String Openlong;
    private String Price;
    private String Typs;
    private String typsid;
    private String Lx;
    private String Consumption;
    private String Sc;
    private String Copetyp;
    private String Bark;
    private String Addtime;
    /**
     * Not set by the constructor, so it is null until setSelect runs; unboxing getSelect() into a
     * boolean before then throws NullPointerException.
     */
    private Boolean isSelect;
    /**
     * Gives every String field "", so a fresh instance never returns null from those getters;
     * isSelect is the one field left unset.
     */
    public OpenVipListEntity(){
        Id = "";
        Names = "";
        Openname = "";
        Openlong = "";
        Price = "";
        Typs = "";
        typsid = "";
        Lx = "";
        Consumption = "";
        Sc = "";
        Copetyp = "";
        Bark = "";
        Addtime = "";
    }
    /**
     * Parses the text as a JSON array, one element per entry. Any exception is printed and turned
     * into a null return, so callers must check for null before iterating.
     */
    public static List<OpenVipListEntity> getOpenVipListEntity(String js){
        try{
            return JSON.parseArray(js, OpenVipListEntity.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    public String getAddtime() {
        return Addtime;
    }

    public String getBark() {
        return Bark;
    }

    public String getConsumption() {
        return Consumption;
    }

    public String getCopetyp() {
        return Copetyp;
    }

    public String getId() {
        return Id;
    }

    public String getLx() {
        return Lx;
    }

    public String getNames() {
        return Names;
    }

    public String getOpenlong() {
        return Openlong;
    }

    public String getOpenname() {
        return Openname;
    }

    public String getPrice() {
        return Price;
    }

    public String getSc() {
        return Sc;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public String getTyps() {
        return Typs;
    }

    public String getTypsid() {
        return typsid;
    }

    public void setAddtime(String addtime) {
        Addtime = addtime;
    }

    public void setBark(String bark) {
        Bark = bark;
    }

    public void setConsumption(String consumption) {
        Consumption = consumption;
    }

    public void setCopetyp(String copetyp) {
        Copetyp = copetyp;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLx(String lx) {
        Lx = lx;
    }

    public void setNames(String names) {
        Names = names;
    }

    public void setOpenlong(String openlong) {
        Openlong = openlong;
    }

    public void setOpenname(String openname) {
        Openname = openname;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setSc(String sc) {
        Sc = sc;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setTyps(String typs) {
        Typs = typs;
    }

    public void setTypsid(String typsid) {
        this.typsid = typsid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Names);
        dest.writeString(this.Openname);
        dest.writeString(this.Openlong);
        dest.writeString(this.Price);
        dest.writeString(this.Typs);
        dest.writeString(this.typsid);
        dest.writeString(this.Lx);
        dest.writeString(this.Consumption);
        dest.writeString(this.Sc);
        dest.writeString(this.Copetyp);
        dest.writeString(this.Bark);
        dest.writeString(this.Addtime);
    }

    /**
     * Must read the Strings in exactly the order writeToParcel wrote them; because all of them are
     * Strings, a misordered read shifts values into the wrong fields without any exception.
     */
    protected OpenVipListEntity(Parcel in) {
        this.Id = in.readString();
        this.Names = in.readString();
        this.Openname = in.readString();
        this.Openlong = in.readString();
        this.Price = in.readString();
        this.Typs = in.readString();
        this.typsid = in.readString();
        this.Lx = in.readString();
        this.Consumption = in.readString();
        this.Sc = in.readString();
        this.Copetyp = in.readString();
        this.Bark = in.readString();
        this.Addtime = in.readString();
    }

    public static final Parcelable.Creator<OpenVipListEntity> CREATOR = new Parcelable.Creator<OpenVipListEntity>() {
        @Override
        public OpenVipListEntity createFromParcel(Parcel source) {
            return new OpenVipListEntity(source);
        }

        @Override
        public OpenVipListEntity[] newArray(int size) {
            return new OpenVipListEntity[size];
        }
    };
}
