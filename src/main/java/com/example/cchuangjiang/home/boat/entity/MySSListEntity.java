/*
 * Holds one list record as a flat set of string fields plus a Boolean flag, and moves it between
 * Android components through a Parcel. Every field starts as an empty string (or false) and is
 * read and written through plain getters and setters. Three accessors derive their values instead:
 * getTime cuts the text at the first space, getCpdw appends "吨", and getISTradeok turns tradeok
 * into a Boolean. writeToParcel and the Parcel constructor must list the fields in the same order,
 * and CREATOR is how Android rebuilds instances from that stream.
 */
package com.example.cchuangjiang.home.boat.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Mutable bean whose setters do no checking, so any field may hold null after a setter call or
 * after reading a Parcel that carried null.
 */
public class MySSListEntity implements Parcelable
{
    private String row = "";

    public String getRow()
    {
        return row;
    }

    public void setRow(String row)
    {
        this.row = row;
    }

    private String id = "";

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    private String yxq = "";

    public String getYxq()
    {
        return yxq;
    }

    public void setYxq(String yxq)
    {
        this.yxq = yxq;
    }

    private String bz = "";

    public String getBz()
    {
        return bz;
    }

    public void setBz(String bz)
    {
        this.bz = bz;
    }

    private String name = "";

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    private String mobile = "";

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    private String time = "";

    public String getTime()
    {
        // keep only the date part when the value also carries a time
        if (time.length() > 0 && time.indexOf(" ") >= 0) {
            // Example: "abc def" has its first space at index 3, so substring(0, 3) returns "abc".
            // A value with no space is returned unchanged. Only the getter cuts the text; the
            // field and the Parcel keep the full string.
            return time.substring(0, time.indexOf(" "));
        }
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    private String sh = "";

    public String getSh()
    {
        return sh;
    }

    public void setSh(String sh)
    {
        this.sh = sh;
    }

    private String tj = "";

    public String getTj()
    {
        return tj;
    }

    public void setTj(String tj)
    {
        this.tj = tj;
    }

    private String hits = "";

    public String getHits()
    {
        return hits;
    }

    public void setHits(String hits)
    {
        this.hits = hits;
    }

    private String userid = "";

    public String getUserid()
    {
        return userid;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }

    private String lx = "";

    public String getLx()
    {
        return lx;
    }

    public void setLx(String lx)
    {
        this.lx = lx;
    }

    private String ts = "";

    public String getTs()
    {
        return ts;
    }

    public void setTs(String ts)
    {
        this.ts = ts;
    }

    private String qq = "";

    public String getQq()
    {
        return qq;
    }

    public void setQq(String qq)
    {
        this.qq = qq;
    }

    private String zhrq1 = "";

    public String getZhrq1()
    {
        return zhrq1;
    }

    public void setZhrq1(String zhrq1)
    {
        this.zhrq1 = zhrq1;
    }

    private String zhrq2 = "";

    public String getZhrq2()
    {
        return zhrq2;
    }

    public void setZhrq2(String zhrq2)
    {
        this.zhrq2 = zhrq2;
    }

    private String bzlb = "";

    public String getBzlb()
    {
        return bzlb;
    }

    public void setBzlb(String bzlb)
    {
        this.bzlb = bzlb;
    }

    private String lb = "";

    public String getLb()
    {
        return lb;
    }

    public void setLb(String lb)
    {
        this.lb = lb;
    }

    private String ip = "";

    public String getIp()
    {
        return ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    private String kclb = "";

    public String getKclb()
    {
        return kclb;
    }

    public void setKclb(String kclb)
    {
        this.kclb = kclb;
    }

    private String szg = "";

    public String getSzg()
    {
        return szg;
    }

    public void setSzg(String szg)
    {
        this.szg = szg;
    }

    private String mdg = "";

    public String getMdg()
    {
        return mdg;
    }

    public void setMdg(String mdg)
    {
        this.mdg = mdg;
    }

    private String cpdw = "";

    public String getCpdw()
    {
        // Returns "" for null or empty; otherwise it returns the raw value plus the literal "吨",
        // so "12" gives "12吨". The field itself stays raw, and writeToParcel writes the field
        // rather than this getter, so a Parcel round trip does not add the suffix twice.
        if (cpdw != null && cpdw.length() != 0) {
            return cpdw + "吨";
        }
        return "";
    }

    public void setCpdw(String cpdw)
    {
        this.cpdw = cpdw;
    }

    private String cplx = "";

    public String getCplx()
    {
        return cplx;
    }

    public void setCplx(String cplx)
    {
        this.cplx = cplx;
    }

    private String gsmc = "";

    public String getGsmc()
    {
        return gsmc;
    }

    public void setGsmc(String gsmc)
    {
        this.gsmc = gsmc;
    }

    private String privince = "";

    public String getPrivince()
    {
        return privince;
    }

    public void setPrivince(String privince)
    {
        this.privince = privince;
    }

    private String city = "";

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    /**
     * Boxed Boolean, so the getter and setter pass a Boolean object. It travels through the Parcel
     * as the text "true" or "false".
     */
    private Boolean iStop = false;

    public Boolean getIStop()
    {
        return iStop;
    }

    public void setIStop(Boolean IStop)
    {
        iStop = IStop;
    }

    private String topDate = "";

    public String getTopDate()
    {
        return topDate;
    }

    public void setTopDate(String topDate)
    {
        this.topDate = topDate;
    }

    private String szgimg = "";

    public String getSzgimg()
    {
        return szgimg;
    }

    public void setSzgimg(String szgimg)
    {
        this.szgimg = szgimg;
    }

    private String mdgimg = "";

    public String getMdgimg()
    {
        return mdgimg;
    }

    public void setMdgimg(String mdgimg)
    {
        this.mdgimg = mdgimg;
    }

    private String boatid = "";

    public String getBoatid()
    {
        return boatid;
    }

    public void setBoatid(String boatid)
    {
        this.boatid = boatid;
    }

    private String sl = "";

    public String getSl()
    {
        return sl;
    }

    public void setSl(String sl)
    {
        this.sl = sl;
    }

    private String tradeok = "";

    public String getTradeok()
    {
        return tradeok;
    }

    public void setTradeok(String tradeok)
    {
        this.tradeok = tradeok;
    }

    /**
     * Derived from tradeok: true only when the value, with surrounding whitespace trimmed and case
     * ignored, equals "已交易". Null or any other text gives false; for example " 已交易 " gives true.
     */
    public Boolean getISTradeok() {
        if (this.tradeok != null && this.tradeok.trim().equalsIgnoreCase("已交易")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * No-argument constructor that leaves every field at its default, for code that fills the bean
     * through setters.
     */
    public MySSListEntity() {

    }

    /**
     * Writes every field as a string in a fixed order that the Parcel constructor reads back one
     * to one. Adding, removing or reordering a field here without the same change there shifts
     * every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row);
        dest.writeString(this.id);
        dest.writeString(this.yxq);
        dest.writeString(this.bz);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.time);
        dest.writeString(this.sh);
        dest.writeString(this.tj);
        dest.writeString(this.hits);
        dest.writeString(this.userid);
        dest.writeString(this.lx);
        dest.writeString(this.ts);
        dest.writeString(this.qq);
        dest.writeString(this.zhrq1);
        dest.writeString(this.zhrq2);
        dest.writeString(this.bzlb);
        dest.writeString(this.lb);
        dest.writeString(this.ip);
        dest.writeString(this.kclb);
        dest.writeString(this.szg);
        dest.writeString(this.mdg);
        dest.writeString(this.cpdw);
        dest.writeString(this.cplx);
        dest.writeString(this.gsmc);
        dest.writeString(this.privince);
        dest.writeString(this.city);
        // The flag is written as text with Boolean.toString, so the reader must parse it back
        // rather than read a boolean.
        dest.writeString(Boolean.toString(this.iStop));
        dest.writeString(this.topDate);
        dest.writeString(this.szgimg);
        dest.writeString(this.mdgimg);
        dest.writeString(this.boatid);
        dest.writeString(this.sl);
        dest.writeString(this.tradeok);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading strings in exactly the
     * order they were written.
     */
    protected MySSListEntity(Parcel in) {
        this.row = in.readString();
        this.id = in.readString();
        this.yxq = in.readString();
        this.bz = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.time = in.readString();
        this.sh = in.readString();
        this.tj = in.readString();
        this.hits = in.readString();
        this.userid = in.readString();
        this.lx = in.readString();
        this.ts = in.readString();
        this.qq = in.readString();
        this.zhrq1 = in.readString();
        this.zhrq2 = in.readString();
        this.bzlb = in.readString();
        this.lb = in.readString();
        this.ip = in.readString();
        this.kclb = in.readString();
        this.szg = in.readString();
        this.mdg = in.readString();
        this.cpdw = in.readString();
        this.cplx = in.readString();
        this.gsmc = in.readString();
        this.privince = in.readString();
        this.city = in.readString();
        // Boolean.valueOf(String) gives true only for "true" in any letter case; any other text,
        // including a null string, gives false.
        this.iStop = Boolean.valueOf(in.readString());
        this.topDate = in.readString();
        this.szgimg = in.readString();
        this.mdgimg = in.readString();
        this.boatid = in.readString();
        this.sl = in.readString();
        this.tradeok = in.readString();
    }

    /**
     * Lets Android recreate instances from a Parcel through the protected constructor and allocate
     * typed arrays; a Parcelable class needs this public static field named CREATOR.
     */
    public static final Parcelable.Creator<MySSListEntity> CREATOR = new Parcelable.Creator<MySSListEntity>() {
        @Override
        public MySSListEntity createFromParcel(Parcel source) {
            return new MySSListEntity(source);
        }

        @Override
        public MySSListEntity[] newArray(int size) {
            return new MySSListEntity[size];
        }
    };

    /**
     * 0 means the parcelled form carries no file descriptors or other special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
