/*
 * Holds a record of 59 string fields with setters and getters, and implements Parcelable so the
 * record can be flattened into an Android Parcel and rebuilt. Most getters return the stored value
 * unchanged, but a few reshape it for display: an empty-value placeholder, a null-to-empty
 * mapping, cutting a text at its first space, and a two-way swap between "0" and 电议. Setters
 * always store raw values and writeToParcel sends the raw fields, so none of these display rules
 * reach the Parcel. The protected Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.example.cchuangjiang.home.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.cchuangjiang.utils.StringUtils;

public class BoatTradeDetailEntity implements Parcelable {
    /**
     * Every field defaults to "", so an object from the no-arg constructor returns empty strings
     * rather than null; only the Parcel constructor or a setter can leave null in a field.
     */
    private String Info_ID="";
    private String showname="";
    private String type="";
    private String classid="";
    private String thirdclass="";
    private String picture="";
    private String nationality="";
    private String madeyear="";
    private String madeadd="";
    private String shipclass="";
    private String load="";
    private String load2="";
    private String alltonnage="";
    private String long2="";
    private String tonnage="";
    private String width="";
    private String cabin="";
    private String depth="";
    private String speekship="";
    private String seagauge="";
    private String berth="";
    private String shipadd="";
    private String hatch="";
    private String title="";
    private String state="";
    private String host="";
    private String period="";
    private String jgsm="";
    private String rmb="";
    private String content="";
    private String linkman="";
    private String company="";
    private String address="";
    private String mail="";
    private String phone="";
    private String qq="";
    private String web="";
    private String dateandtime="";
    private String gsid="";
    private String hits="";
    private String flag="";
    private String qorder="";
    private String lx="";
    private String ts="";
    private String mobile="";
    private String tjym="";
    private String load1="";
    private String ISCheck="";
    private String pic3="";
    private String CKCC="";
    private String RYLX="";
    private String isJiaoYi="";
    private String pingJiaTiaoShu="";
    private String city1="";
    private String city2="";
    private String ST_DePth="";
    private String ST_Fullz="";
    private String ST_TOP="";
    private String ST_TopTime="";

    /**
     * Leaves all 59 fields at their "" defaults; values are then filled in one by one through the
     * setters.
     */
    public BoatTradeDetailEntity() {
    }

    /**
     * Reads the 59 strings in the exact order writeToParcel wrote them. One missing or swapped
     * read shifts every later field: skipping the read for load2, for example, would put
     * alltonnage's value into load2 and push each following value one field early, down to
     * ST_TopTime. A string written as null is read back as null.
     */
    protected BoatTradeDetailEntity(Parcel in) {
        Info_ID = in.readString();
        showname = in.readString();
        type = in.readString();
        classid = in.readString();
        thirdclass = in.readString();
        picture = in.readString();
        nationality = in.readString();
        madeyear = in.readString();
        madeadd = in.readString();
        shipclass = in.readString();
        load = in.readString();
        load2 = in.readString();
        alltonnage = in.readString();
        long2 = in.readString();
        tonnage = in.readString();
        width = in.readString();
        cabin = in.readString();
        depth = in.readString();
        speekship = in.readString();
        seagauge = in.readString();
        berth = in.readString();
        shipadd = in.readString();
        hatch = in.readString();
        title = in.readString();
        state = in.readString();
        host = in.readString();
        period = in.readString();
        jgsm = in.readString();
        rmb = in.readString();
        content = in.readString();
        linkman = in.readString();
        company = in.readString();
        address = in.readString();
        mail = in.readString();
        phone = in.readString();
        qq = in.readString();
        web = in.readString();
        dateandtime = in.readString();
        gsid = in.readString();
        hits = in.readString();
        flag = in.readString();
        qorder = in.readString();
        lx = in.readString();
        ts = in.readString();
        mobile = in.readString();
        tjym = in.readString();
        load1 = in.readString();
        ISCheck = in.readString();
        pic3 = in.readString();
        CKCC = in.readString();
        RYLX = in.readString();
        isJiaoYi = in.readString();
        pingJiaTiaoShu = in.readString();
        city1 = in.readString();
        city2 = in.readString();
        ST_DePth = in.readString();
        ST_Fullz = in.readString();
        ST_TOP = in.readString();
        ST_TopTime = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getAlltonnage() {
        return alltonnage;
    }

    /**
     * Returns the text 不限 whenever StringUtils.isEmpty judges berth empty, so display code gets a
     * placeholder. The stored value stays as setBerth left it, and that raw value is what
     * writeToParcel sends.
     */
    public String getBerth() {
        if(StringUtils.isEmpty(berth)){
           return "不限";
        }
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

    /**
     * Replaces only null with "", because an empty string is returned as it is anyway; the result
     * is never null.
     */
    public String getContent() {
        return content==null||content.length()==0?"":content;
    }

    /**
     * Returns the text before the first space, e.g. "A B" gives "A".
     */
    public String getDateandtime() {
        // String.split never returns null and drops trailing empty pieces: "" gives [""] and so
        // returns "", while " A" gives ["", "A"] and so also returns "".
        String[] split = dateandtime.split(" ");
        if(split!=null&&split.length>0) {
            return split[0];
        }
        // Reached only when split yields no pieces, which happens when dateandtime consists solely
        // of spaces, such as "  ", which is then returned unchanged.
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

    /**
     * Applies the same 不限 placeholder rule as getBerth, here to host.
     */
    public String getHost() {
        if(StringUtils.isEmpty(host)){
            return "不限";
        }
        return host;
    }

    public String getISCheck() {
        return ISCheck;
    }

    public String getInfo_ID() {
        return Info_ID;
    }

    public String getIsJiaoYi() {
        return isJiaoYi;
    }

    /**
     * Shows a stored "0" as 电议 and returns every other value, null included, unchanged.
     * equalsIgnoreCase acts like equals here because "0" has no letter case.
     */
    public String getJgsm() {
        if(jgsm!=null&&"0".equalsIgnoreCase(jgsm)){
            return "电议";
        }
        return jgsm;
    }

    /**
     * Does the reverse of getJgsm: a stored 电议 comes back as "0", and anything else is returned
     * raw. Whichever form was set, getJgsm gives 电议 and getJgsmNum gives "0", so a value copied
     * from getJgsm's output still reads as "0" here.
     */
    public String getJgsmNum() {
        if(jgsm!=null&&"电议".equalsIgnoreCase(jgsm)){
            return "0";
        }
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

    public String getST_DePth() {
        return ST_DePth;
    }

    public String getST_Fullz() {
        return ST_Fullz;
    }

    public String getST_TOP() {
        return ST_TOP;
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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlltonnage(String alltonnage) {
        this.alltonnage = alltonnage;
    }

    /**
     * Stores the value raw; the 不限 placeholder is added only when reading through getBerth, so an
     * empty berth is still parceled as empty.
     */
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

    /**
     * Accepts null; getContent then reports "", but writeToParcel writes the null itself.
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the full text. getDateandtime cuts it at the first space only when reading, so the
     * part after the space is kept and parceled.
     */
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

    /**
     * Stores host raw, as setBerth does; the placeholder appears only through getHost.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public void setISCheck(String ISCheck) {
        this.ISCheck = ISCheck;
    }

    /**
     * Assigns without this. because the parameter info_ID differs from the field Info_ID in letter
     * case.
     */
    public void setInfo_ID(String info_ID) {
        Info_ID = info_ID;
    }

    public void setIsJiaoYi(String isJiaoYi) {
        this.isJiaoYi = isJiaoYi;
    }

    /**
     * Stores "0", 电议 or any other value exactly as given. The getter pair converts only on read,
     * so the form that was set is the one that gets parceled.
     */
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

    public void setST_DePth(String ST_DePth) {
        this.ST_DePth = ST_DePth;
    }

    public void setST_Fullz(String ST_Fullz) {
        this.ST_Fullz = ST_Fullz;
    }

    public void setST_TOP(String ST_TOP) {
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
     * Returns 0 because only strings are parceled and none of the content is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string in declaration order. This sequence is the Parcel format that
     * the protected constructor reads back, so a new field must go in at the same position in both
     * methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Info_ID);
        dest.writeString(this.showname);
        dest.writeString(this.type);
        dest.writeString(this.classid);
        dest.writeString(this.thirdclass);
        dest.writeString(this.picture);
        dest.writeString(this.nationality);
        dest.writeString(this.madeyear);
        dest.writeString(this.madeadd);
        dest.writeString(this.shipclass);
        dest.writeString(this.load);
        dest.writeString(this.load2);
        dest.writeString(this.alltonnage);
        dest.writeString(this.long2);
        dest.writeString(this.tonnage);
        dest.writeString(this.width);
        dest.writeString(this.cabin);
        dest.writeString(this.depth);
        dest.writeString(this.speekship);
        dest.writeString(this.seagauge);
        dest.writeString(this.berth);
        dest.writeString(this.shipadd);
        dest.writeString(this.hatch);
        dest.writeString(this.title);
        dest.writeString(this.state);
        dest.writeString(this.host);
        dest.writeString(this.period);
        dest.writeString(this.jgsm);
        dest.writeString(this.rmb);
        dest.writeString(this.content);
        dest.writeString(this.linkman);
        dest.writeString(this.company);
        dest.writeString(this.address);
        dest.writeString(this.mail);
        dest.writeString(this.phone);
        dest.writeString(this.qq);
        dest.writeString(this.web);
        dest.writeString(this.dateandtime);
        dest.writeString(this.gsid);
        dest.writeString(this.hits);
        dest.writeString(this.flag);
        dest.writeString(this.qorder);
        dest.writeString(this.lx);
        dest.writeString(this.ts);
        dest.writeString(this.mobile);
        dest.writeString(this.tjym);
        dest.writeString(this.load1);
        dest.writeString(this.ISCheck);
        dest.writeString(this.pic3);
        dest.writeString(this.CKCC);
        dest.writeString(this.RYLX);
        dest.writeString(this.isJiaoYi);
        dest.writeString(this.pingJiaTiaoShu);
        dest.writeString(this.city1);
        dest.writeString(this.city2);
        dest.writeString(this.ST_DePth);
        dest.writeString(this.ST_Fullz);
        dest.writeString(this.ST_TOP);
        dest.writeString(this.ST_TopTime);
    }

    /**
     * The Parcelable framework finds this static factory by the name CREATOR. createFromParcel
     * passes the Parcel to the positional constructor, and newArray returns an array whose
     * elements are all null.
     */
    public static final Creator<BoatTradeDetailEntity> CREATOR = new Creator<BoatTradeDetailEntity>() {
        @Override
        public BoatTradeDetailEntity createFromParcel(Parcel source) {
            return new BoatTradeDetailEntity(source);
        }

        @Override
        public BoatTradeDetailEntity[] newArray(int size) {
            return new BoatTradeDetailEntity[size];
        }
    };
}
