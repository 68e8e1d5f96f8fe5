/*
 * Holds one trade listing as a flat bean, with getters and setters over its fields, and can travel
 * between Android components as a Parcelable. Every field except the boolean ST_TOP is a String
 * that starts as "", so a freshly built instance returns non-null values until a setter or the
 * Parcel constructor stores something else. isOverDate is the only method with logic: it combines
 * the dateandtime and period fields to decide whether the listing has expired. writeToParcel and
 * the protected Parcel constructor form a pair that must list the fields in exactly the same order
 * and with the same write/read calls, and CREATOR is the hook Android uses to call that
 * constructor.
 */
package com.example.cchuangjiang.home.business.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.example.cchuangjiang.utils.DateUtils;

import java.util.Date;

public class BoatTradeListEntity implements Parcelable {

    /**
     * String fields default to "" rather than null so that callers can use a new instance without
     * null checks; a setter given null, or a Parcel that carried null, replaces that default with
     * null.
     */
    private String seagauge ="";
    private String pic3 ="";
    private String depth ="";
    private String web ="";
    private String row ="";
    private String host ="";
    private String state ="";
    private String hits ="";
    private String cabin ="";
    private String CKCC ="";
    private String title ="";
    private String load ="";
    private String lx ="";
    private String shipclass ="";
    private String ST_DePth ="";
    private String mail ="";
    private String picture ="";
    private String nationality ="";
    private String tonnage ="";
    private String hatch ="";
    private String isJiaoYi ="";
    private String shipadd ="";
    private String company ="";
    private String pingJiaTiaoShu ="";
    private String type ="";
    private String address ="";
    private String ST_Fullz ="";
    private String qorder ="";
    /**
     * Parsed by isOverDate with the pattern "yyyy-MM-dd HH:mm:ss" as the start of the listing's
     * validity window, so a value in another layout makes isOverDate fall back to false.
     */
    private String dateandtime ="";
    private String city1 ="";
    private String qq ="";
    private String thirdclass ="";
    private String gsid ="";
    private String madeyear ="";
    private String speekship ="";
    private String ISCheck ="";
    /**
     * Primitive boolean, so it starts as false; it is the only non-String field and is carried
     * through the Parcel as a single byte.
     */
    private boolean ST_TOP ;
    private String ST_TopTime ="";
    private String madeadd ="";
    private String rmb ="";
    private String sl ="";
    private String berth ="";
    private String flag ="";
    /**
     * Read by isOverDate as a whole number of days through Integer.valueOf, so it must hold a
     * decimal integer string for the expiry check to work.
     */
    private String period ="";
    private String RYLX ="";
    private String long2 ="";
    private String linkman ="";
    private String load1 ="";
    private String city2 ="";
    private String info_ID ="";
    private String classid ="";
    private String alltonnage ="";
    private String jgsm ="";
    private String content ="";
    private String phone="";
    private String mobile="";
    private String width ="";
    private String ts ="";
    private String tjym ="";
    private String showname ="";
    private String load2 ="";

    /**
     * Leaves every String field at "" and ST_TOP at false, which is the state a setter-based
     * loader starts from.
     */
    public BoatTradeListEntity() {
    }

    public String getAddress() {
        return address;
    }

    public String getAlltonnage() {
        return alltonnage;
    }

    public String getBerth() {
        return berth;
    }

    public String getCKCC() {
        return CKCC;
    }

    public String getCabin() {
        return cabin;
    }

    public String getCity1() {
        return city1;
    }

    public String getCity2() {
        return city2;
    }

    public String getClassid() {
        return classid;
    }

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    public String getDateandtime() {
        return dateandtime;
    }

    public String getDepth() {
        return depth;
    }

    public String getFlag() {
        return flag;
    }

    public String getGsid() {
        return gsid;
    }

    public String getHatch() {
        return hatch;
    }

    public String getHits() {
        return hits;
    }

    public String getHost() {
        return host;
    }

    public String getISCheck() {
        return ISCheck;
    }

    public String getInfo_ID() {
        return info_ID;
    }

    public String getIsJiaoYi() {
        return isJiaoYi;
    }

    public String getJgsm() {
        return jgsm;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLoad() {
        return load;
    }

    public String getLoad1() {
        return load1;
    }

    public String getLoad2() {
        return load2;
    }

    public String getLong2() {
        return long2;
    }

    public String getLx() {
        return lx;
    }

    public String getMadeadd() {
        return madeadd;
    }

    public String getMadeyear() {
        return madeyear;
    }

    public String getMail() {
        return mail;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPeriod() {
        return period;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPicture() {
        return picture;
    }

    public String getPingJiaTiaoShu() {
        return pingJiaTiaoShu;
    }

    public String getQorder() {
        return qorder;
    }

    public String getQq() {
        return qq;
    }

    public String getRYLX() {
        return RYLX;
    }

    public String getRmb() {
        return rmb;
    }

    public String getRow() {
        return row;
    }

    public String getST_DePth() {
        return ST_DePth;
    }

    public String getST_Fullz() {
        return ST_Fullz;
    }

    public String getST_TopTime() {
        return ST_TopTime;
    }

    public String getSeagauge() {
        return seagauge;
    }

    public String getShipadd() {
        return shipadd;
    }

    public String getShipclass() {
        return shipclass;
    }

    public String getShowname() {
        return showname;
    }

    public String getSl() {
        return sl;
    }

    public String getSpeekship() {
        return speekship;
    }

    public String getState() {
        return state;
    }

    public String getThirdclass() {
        return thirdclass;
    }

    public String getTitle() {
        return title;
    }

    public String getTjym() {
        return tjym;
    }

    public String getTonnage() {
        return tonnage;
    }

    public String getTs() {
        return ts;
    }

    public String getType() {
        return type;
    }

    public String getWeb() {
        return web;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Returns true only when the current time is strictly past the start time plus period days.
     * The start comes from DateUtils.getDateFromString on dateandtime, and the window length is
     * period multiplied out to milliseconds. Worked example: period "30" gives 30 * 24 * 3600 =
     * 2,592,000 seconds, then * 1000.0 = 2,592,000,000.0 ms, cast to long and added to the start's
     * epoch milliseconds. Any exception raised along the way is caught and turned into false, so a
     * listing whose data cannot be read counts as not expired. Examples are a non-numeric period
     * rejected by Integer.valueOf, or a failure using the parsed date.
     */
    public boolean isOverDate() {
        try {
            Date startDate = DateUtils.getDateFromString(dateandtime, "yyyy-MM-dd HH:mm:ss");
            Date currentDate = new Date();
            // The int product period * 24 * 3600 is formed first, and the final * 1000.0 turns it
            // into a double before the cast to long, so the millisecond value is not built in int
            // arithmetic.
            long overtime = startDate.getTime() + ((long) (Integer.valueOf(period) * 24 * 3600 * 1000.0));
            // The comparison is strict, so at the exact millisecond equal to overtime the listing
            // still counts as current.
            if (currentDate.getTime() > overtime) {//已经到期
                return true;
            }
            return false;
        } catch (Exception e) {
            // Only logs at debug level under this class's tag, so the failure is invisible to
            // callers, who just see false.
            Log.d("BoatTradeListEntity",e.toString());
            return false;
        }
    }

    /**
     * Getter for the ST_TOP flag, named in the is-prefix style because the field is a boolean.
     */
    public boolean isST_TOP() {
        return ST_TOP;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlltonnage(String alltonnage) {
        this.alltonnage = alltonnage;
    }

    public void setBerth(String berth) {
        this.berth = berth;
    }

    public void setCKCC(String CKCC) {
        this.CKCC = CKCC;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public void setCity1(String city1) {
        this.city1 = city1;
    }

    public void setCity2(String city2) {
        this.city2 = city2;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateandtime(String dateandtime) {
        this.dateandtime = dateandtime;
    }

    public void setDepth(String depth) {
        this.depth = depth;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGsid(String gsid) {
        this.gsid = gsid;
    }

    public void setHatch(String hatch) {
        this.hatch = hatch;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setISCheck(String ISCheck) {
        this.ISCheck = ISCheck;
    }

    public void setInfo_ID(String info_ID) {
        this.info_ID = info_ID;
    }

    public void setIsJiaoYi(String isJiaoYi) {
        this.isJiaoYi = isJiaoYi;
    }

    public void setJgsm(String jgsm) {
        this.jgsm = jgsm;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public void setLoad1(String load1) {
        this.load1 = load1;
    }

    public void setLoad2(String load2) {
        this.load2 = load2;
    }

    public void setLong2(String long2) {
        this.long2 = long2;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }

    public void setMadeadd(String madeadd) {
        this.madeadd = madeadd;
    }

    public void setMadeyear(String madeyear) {
        this.madeyear = madeyear;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPingJiaTiaoShu(String pingJiaTiaoShu) {
        this.pingJiaTiaoShu = pingJiaTiaoShu;
    }

    public void setQorder(String qorder) {
        this.qorder = qorder;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRYLX(String RYLX) {
        this.RYLX = RYLX;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setRow(String row) {
        this.row = row;
    }

    public void setST_DePth(String ST_DePth) {
        this.ST_DePth = ST_DePth;
    }

    public void setST_Fullz(String ST_Fullz) {
        this.ST_Fullz = ST_Fullz;
    }

    /**
     * Sets the only boolean field; writeToParcel stores it as 1 or 0.
     */
    public void setST_TOP(boolean ST_TOP) {
        this.ST_TOP = ST_TOP;
    }

    public void setST_TopTime(String ST_TopTime) {
        this.ST_TopTime = ST_TopTime;
    }

    public void setSeagauge(String seagauge) {
        this.seagauge = seagauge;
    }

    public void setShipadd(String shipadd) {
        this.shipadd = shipadd;
    }

    public void setShipclass(String shipclass) {
        this.shipclass = shipclass;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setSpeekship(String speekship) {
        this.speekship = speekship;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setThirdclass(String thirdclass) {
        this.thirdclass = thirdclass;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTjym(String tjym) {
        this.tjym = tjym;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * Returns 0 because the object holds only strings and a boolean, with no file descriptors for
     * Android to treat specially.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back in the same
     * sequence. A Parcel holds no field names, so inserting, removing or reordering one write
     * without the same change to the constructor shifts every later value into the wrong field.
     * The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seagauge);
        dest.writeString(this.pic3);
        dest.writeString(this.depth);
        dest.writeString(this.web);
        dest.writeString(this.row);
        dest.writeString(this.host);
        dest.writeString(this.state);
        dest.writeString(this.hits);
        dest.writeString(this.cabin);
        dest.writeString(this.CKCC);
        dest.writeString(this.title);
        dest.writeString(this.load);
        dest.writeString(this.lx);
        dest.writeString(this.shipclass);
        dest.writeString(this.ST_DePth);
        dest.writeString(this.mail);
        dest.writeString(this.picture);
        dest.writeString(this.nationality);
        dest.writeString(this.tonnage);
        dest.writeString(this.hatch);
        dest.writeString(this.isJiaoYi);
        dest.writeString(this.shipadd);
        dest.writeString(this.company);
        dest.writeString(this.pingJiaTiaoShu);
        dest.writeString(this.type);
        dest.writeString(this.address);
        dest.writeString(this.ST_Fullz);
        dest.writeString(this.qorder);
        dest.writeString(this.dateandtime);
        dest.writeString(this.city1);
        dest.writeString(this.qq);
        dest.writeString(this.thirdclass);
        dest.writeString(this.gsid);
        dest.writeString(this.madeyear);
        dest.writeString(this.speekship);
        dest.writeString(this.ISCheck);
        // Parcel is written here with writeByte rather than writeBoolean, so the flag becomes 1
        // for true and 0 for false, and the constructor decodes it with readByte.
        dest.writeByte(this.ST_TOP ? (byte) 1 : (byte) 0);
        dest.writeString(this.ST_TopTime);
        dest.writeString(this.madeadd);
        dest.writeString(this.rmb);
        dest.writeString(this.sl);
        dest.writeString(this.berth);
        dest.writeString(this.flag);
        dest.writeString(this.period);
        dest.writeString(this.RYLX);
        dest.writeString(this.long2);
        dest.writeString(this.linkman);
        dest.writeString(this.load1);
        dest.writeString(this.city2);
        dest.writeString(this.info_ID);
        dest.writeString(this.classid);
        dest.writeString(this.alltonnage);
        dest.writeString(this.jgsm);
        dest.writeString(this.content);
        dest.writeString(this.phone);
        dest.writeString(this.mobile);
        dest.writeString(this.width);
        dest.writeString(this.ts);
        dest.writeString(this.tjym);
        dest.writeString(this.showname);
        dest.writeString(this.load2);
    }

    /**
     * Restores an instance from a Parcel by reading values in the exact order writeToParcel wrote
     * them. The values read from the Parcel replace the "" field defaults, so a field written as
     * null comes back as null.
     */
    protected BoatTradeListEntity(Parcel in) {
        this.seagauge = in.readString();
        this.pic3 = in.readString();
        this.depth = in.readString();
        this.web = in.readString();
        this.row = in.readString();
        this.host = in.readString();
        this.state = in.readString();
        this.hits = in.readString();
        this.cabin = in.readString();
        this.CKCC = in.readString();
        this.title = in.readString();
        this.load = in.readString();
        this.lx = in.readString();
        this.shipclass = in.readString();
        this.ST_DePth = in.readString();
        this.mail = in.readString();
        this.picture = in.readString();
        this.nationality = in.readString();
        this.tonnage = in.readString();
        this.hatch = in.readString();
        this.isJiaoYi = in.readString();
        this.shipadd = in.readString();
        this.company = in.readString();
        this.pingJiaTiaoShu = in.readString();
        this.type = in.readString();
        this.address = in.readString();
        this.ST_Fullz = in.readString();
        this.qorder = in.readString();
        this.dateandtime = in.readString();
        this.city1 = in.readString();
        this.qq = in.readString();
        this.thirdclass = in.readString();
        this.gsid = in.readString();
        this.madeyear = in.readString();
        this.speekship = in.readString();
        this.ISCheck = in.readString();
        // Any non-zero byte decodes as true, which matches the 1/0 encoding in writeToParcel.
        this.ST_TOP = in.readByte() != 0;
        this.ST_TopTime = in.readString();
        this.madeadd = in.readString();
        this.rmb = in.readString();
        this.sl = in.readString();
        this.berth = in.readString();
        this.flag = in.readString();
        this.period = in.readString();
        this.RYLX = in.readString();
        this.long2 = in.readString();
        this.linkman = in.readString();
        this.load1 = in.readString();
        this.city2 = in.readString();
        this.info_ID = in.readString();
        this.classid = in.readString();
        this.alltonnage = in.readString();
        this.jgsm = in.readString();
        this.content = in.readString();
        this.phone = in.readString();
        this.mobile = in.readString();
        this.width = in.readString();
        this.ts = in.readString();
        this.tjym = in.readString();
        this.showname = in.readString();
        this.load2 = in.readString();
    }

    /**
     * Android looks up this public static field, named exactly CREATOR, to rebuild instances from
     * a Parcel, for example when one is read from an Intent or Bundle. createFromParcel delegates
     * to the protected constructor.
     */
    public static final Creator<BoatTradeListEntity> CREATOR = new Creator<BoatTradeListEntity>() {
        @Override
        public BoatTradeListEntity createFromParcel(Parcel source) {
            return new BoatTradeListEntity(source);
        }

        @Override
        public BoatTradeListEntity[] newArray(int size) {
            // Only allocates the array; every slot starts null until Android fills it.
            return new BoatTradeListEntity[size];
        }
    };
}
