/*
 * Holds the detail record of one item as string fields plus a primitive boolean, with getters,
 * setters and Parcel support so it can be passed in Intents or Bundles. Fields default to empty
 * strings or false. getBz is the only accessor that changes what it returns, mapping null to an
 * empty string. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.example.cchuangjiang.home.boat.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShipSourceDetailBean implements Parcelable
{
    private String id = "";

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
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

    private String kclb = "";

    public String getKclb()
    {
        return kclb;
    }

    public void setKclb(String kclb)
    {
        this.kclb = kclb;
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
        return cpdw;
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

    private String bz = "";

    public String getBz()
    {
        // Returns the stored text when it is non-null and non-empty, otherwise "". A null passed
        // to setBz or read from a Parcel therefore reads back as "".
        if (bz != null && bz.length() != 0) {
            return bz;
        }
        return "";
    }

    public void setBz(String bz)
    {
        this.bz = bz;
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

    /**
     * Primitive boolean, unlike the other fields, so it never holds null; it is parcelled as text.
     */
    private boolean top1 = false;

    public boolean isTop1()
    {
        return top1;
    }

    public void setTop1(boolean top1)
    {
        this.top1 = top1;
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
     * No-argument constructor that leaves all fields at their defaults.
     */
    public ShipSourceDetailBean() {

    }

    /**
     * Writes the fields in a fixed order. The Parcel constructor below must read them in the same
     * order, or later values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.boatid);
        dest.writeString(this.privince);
        dest.writeString(this.city);
        dest.writeString(this.kclb);
        dest.writeString(this.userid);
        dest.writeString(this.szg);
        dest.writeString(this.mdg);
        dest.writeString(this.cpdw);
        dest.writeString(this.cplx);
        dest.writeString(this.zhrq1);
        dest.writeString(this.zhrq2);
        dest.writeString(this.bzlb);
        dest.writeString(this.bz);
        dest.writeString(this.hits);
        // String.valueOf(boolean) writes "true" or "false", which the reader parses back with
        // Boolean.valueOf.
        dest.writeString(String.valueOf(this.top1));
        dest.writeString(this.tradeok);
    }

    protected ShipSourceDetailBean(Parcel in) {
        this.id = in.readString();
        this.boatid = in.readString();
        this.privince = in.readString();
        this.city = in.readString();
        this.kclb = in.readString();
        this.userid = in.readString();
        this.szg = in.readString();
        this.mdg = in.readString();
        this.cpdw = in.readString();
        this.cplx = in.readString();
        this.zhrq1 = in.readString();
        this.zhrq2 = in.readString();
        this.bzlb = in.readString();
        this.bz = in.readString();
        this.hits = in.readString();
        // Boolean.valueOf returns a Boolean that is unboxed into the primitive field; any text
        // other than "true" (in any letter case), including null, becomes false.
        this.top1 = Boolean.valueOf(in.readString());
        this.tradeok = in.readString();
    }

    /**
     * Android's required static factory: createFromParcel hands the Parcel to the protected
     * constructor, and newArray allocates a typed array.
     */
    public static final Parcelable.Creator<ShipSourceDetailBean> CREATOR = new Parcelable.Creator<ShipSourceDetailBean>() {
        @Override
        public ShipSourceDetailBean createFromParcel(Parcel source) {
            return new ShipSourceDetailBean(source);
        }

        @Override
        public ShipSourceDetailBean[] newArray(int size) {
            return new ShipSourceDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
