/*
 * Holds one user's profile as twenty nullable strings. It is built either from JSON text by
 * fastjson in getUserinfoEntity or from an Android Parcel through CREATOR. The public getters and
 * setters are the only way to reach the fields, and several have names unlike their fields; for
 * example getGs and setGs read and write company. writeToParcel and the Parcel constructor must
 * stay in step: both walk the same twenty fields in the same order, so adding, removing or moving
 * a field means editing both together.
 */
package com.example.cchuangjiang.me.personInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

public class UserinfoEntity implements Parcelable{

        private String certStatus;
        private String city;
        private String email;
        private String endDate;
        private String flag;
        private String friendCount;
        private String company;
        private String type;
        private String mobile;
        private String name;
        private String phone;
        private String qq;
        private String enterpriseIntro;
        private String enterpriseName;
        private String regDate;
        private String sex;
        private String identity;
        private String sortId;
        private String uname;
        private String mainProducts;

        /**
         * Gives fastjson a no-argument constructor, which it uses to create the object before
         * applying the setters.
         */
        public UserinfoEntity(){}

        /**
         * Parses the argument as JSON text, whatever its name suggests. Any exception thrown while
         * parsing, such as malformed text or mismatched types, is printed and turned into a null
         * return, so callers must check for null instead of catching.
         */
        public static UserinfoEntity getUserinfoEntity(String token){
            try {
                UserinfoEntity userinfoEntity= JSON.parseObject(token, UserinfoEntity.class);
                return  userinfoEntity;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Android unmarshals a Parcelable by reading a public static field named CREATOR, so this
         * field must keep that name and stay static.
         */
        public static final Creator<UserinfoEntity> CREATOR = new Creator<UserinfoEntity>() {
            @Override
            public UserinfoEntity createFromParcel(Parcel in) {
                return new UserinfoEntity(in);
            }

            @Override
            public UserinfoEntity[] newArray(int size) {
                // Only allocates the array; every slot starts out null.
                return new UserinfoEntity[size];
            }
        };

        /**
         * Returns the same shared CREATOR instance; the framework reads the field itself, not this
         * getter.
         */
        public static Creator<UserinfoEntity> getCREATOR() {
            return CREATOR;
        }

    public String getCertstatus() {
        return certStatus;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getEnddate() {
        return endDate;
    }

    public String getFlag() {
        return flag;
    }

    public String getFriendCount() {
        return friendCount;
    }

    public String getGs() {
        return company;
    }

    public String getLx() {
        return type;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public String getQyjj() {
        return enterpriseIntro;
    }

    public String getQymc() {
        return enterpriseName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getSex() {
        return sex;
    }

    public String getSf() {
        return identity;
    }

    public String getSortid() {
        return sortId;
    }

    public String getUname() {
        return uname;
    }

    public String getZycp() {
        return mainProducts;
    }

    public void setCertstatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnddate(String endDate) {
        this.endDate = endDate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
    }

    public void setGs(String company) {
        this.company = company;
    }

    public void setLx(String type) {
        this.type = type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQyjj(String enterpriseIntro) {
        this.enterpriseIntro = enterpriseIntro;
    }

    public void setQymc(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSf(String identity) {
        this.identity = identity;
    }

    public void setSortid(String sortId) {
        this.sortId = sortId;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setZycp(String mainProducts) {
        this.mainProducts = mainProducts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.friendCount);
        dest.writeString(this.regDate);
        dest.writeString(this.company);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.sex);
        dest.writeString(this.flag);
        dest.writeString(this.qq);
        dest.writeString(this.email);
        dest.writeString(this.identity);
        dest.writeString(this.city);
        dest.writeString(this.enterpriseName);
        dest.writeString(this.mainProducts);
        dest.writeString(this.sortId);
        dest.writeString(this.mobile);
        dest.writeString(this.phone);
        dest.writeString(this.enterpriseIntro);
        dest.writeString(this.endDate);
        dest.writeString(this.uname);
        dest.writeString(this.certStatus);
    }

        /**
         * Reads the strings in exactly the order writeToParcel wrote them. A Parcel carries no
         * field names, so position alone decides which value lands in which field. Being
         * protected, it is reached from outside the package and subclasses only through CREATOR.
         */
        protected UserinfoEntity(Parcel in) {
            this.friendCount = in.readString();
            this.regDate = in.readString();
            this.company = in.readString();
            this.type = in.readString();
            this.name = in.readString();
            this.sex = in.readString();
            this.flag = in.readString();
            this.qq = in.readString();
            this.email = in.readString();
            this.identity = in.readString();
            this.city = in.readString();
            this.enterpriseName = in.readString();
            this.mainProducts = in.readString();
            this.sortId = in.readString();
            this.mobile = in.readString();
            this.phone = in.readString();
            this.enterpriseIntro = in.readString();
            this.endDate = in.readString();
            this.uname = in.readString();
            this.certStatus = in.readString();
        }
}
