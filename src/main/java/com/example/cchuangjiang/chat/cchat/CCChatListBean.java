/*
 * A data holder for one chat message row, which can be passed through a Parcel. The activity
 * builds instances in two ways: it fills them with setters when the user sends a message, and
 * fastjson parses them from server lists. The adapter reads them back through the getters.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 */
package com.example.cchuangjiang.chat.cchat;

import android.os.Parcel;
import android.os.Parcelable;

public class CCChatListBean implements Parcelable {

    private String mess;
    private int status;
    private String fssj;
    private int id;
    private int id1;
    private String name1;
    private int id2;
    private String name2;

    /**
     * fastjson's JSON.parseArray in CChatActivity builds beans through this no-argument
     * constructor and the setters, so it must stay public and empty of required arguments.
     */
    public CCChatListBean() {
    }

    public String getFssj() {
        return fssj;
    }

    public int getId() {
        return id;
    }

    public int getId1() {
        return id1;
    }

    public int getId2() {
        return id2;
    }

    public String getMess() {
        return mess;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public int getStatus() {
        return status;
    }

    public void setFssj(String read_num) {
        this.fssj = read_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId1(int id1) {
        this.id1 = id1;
    }

    public void setId2(int id2) {
        this.id2 = id2;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is id, id1, id2, name1, name2, mess, status, fssj, which differs
        // from the field declaration order. The Parcel constructor must read in this same order,
        // or later values land in the wrong fields.
        dest.writeInt(this.id);
        dest.writeInt(this.id1);
        dest.writeInt(this.id2);
        dest.writeString(this.name1);
        dest.writeString(this.name2);
        dest.writeString(this.mess);
        dest.writeInt(this.status);
        dest.writeString(this.fssj);
    }

    protected CCChatListBean(Parcel in) {
        this.id = in.readInt();
        this.id1 = in.readInt();
        this.id2 = in.readInt();
        this.name1 = in.readString();
        this.name2 = in.readString();
        this.mess = in.readString();
        this.status = in.readInt();
        this.fssj = in.readString();
    }

    /**
     * Android unmarshals a Parcelable through this public static field named CREATOR, so the name
     * and modifiers cannot change.
     */
    public static final Creator<CCChatListBean> CREATOR = new Creator<CCChatListBean>() {
        @Override
        public CCChatListBean createFromParcel(Parcel source) {
            return new CCChatListBean(source);
        }

        @Override
        public CCChatListBean[] newArray(int size) {
            return new CCChatListBean[size];
        }
    };


}
