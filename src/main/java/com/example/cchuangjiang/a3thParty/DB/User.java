/*
 * Wraps the local SQLite store opened through UserDBHelper as one account record, plus a
 * push-message table and a scroll-text table. The constructor inserts one blank account row when
 * the account table is empty, so the getters and updaters find a row to act on. Account reads go
 * through toString(key), which returns one column of the first row whose id is above currentId.
 * Account updates use the same id > currentId filter. Each method fetches the writable database
 * again into the shared database field before it queries.
 */
package com.example.cchuangjiang.a3thParty.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class User {
    private UserDBHelper dbHelper;

    private SQLiteDatabase database;

    /**
     * Nothing shown changes this, so id > currentId matches every account row; SQLite assigns row
     * ids starting from 1.
     */
    private int currentId = 0;

    public User(Context context){
        dbHelper = new UserDBHelper(context);

        // On a fresh install this seeds exactly one default row. Later constructions see a nonzero
        // count and skip add.
        if(0 == getCount()){
            add();
        }
    }

    

    //获得用户数目
    public long getCount()
    {
        long count = 0;

        database = dbHelper.getWritableDatabase();

        Cursor cursor = database.rawQuery("select count(id) from huiyuanzhanghaosjkxin", null);

        // count(id) yields one row, so it is read once; count stays 0 only if that row is missing.
        if(cursor.moveToNext()){

            count = cursor.getLong(0);

        }
        cursor.close();

        return(count);

    }

    /**
     * Deletes the push message whose id equals the given string. Integer affinity on id makes "5"
     * match row 5.
     */
    public void updateVa(String name){
        database = dbHelper.getWritableDatabase();

        String s = "delete from tuisong where id  = ?";
        database.execSQL(s, new Object[]{name});

    }
    /**
     * Sets zhuangtai to "1" on the push message with the given id; getTyisong returns it as the
     * eighth element of each row.
     */
    public void updateV(String name){
        database = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("zhuangtai", "1");

        database.update("tuisong", values, "id = ?", new String[]{name});

    }
    public void add(){

        database = dbHelper.getWritableDatabase();

        // Every account column is declared not null, so each one gets a value here, an empty
        // string where there is no data. Leaving one out would make insert fail and return -1.
        ContentValues values = new ContentValues();

        //用户数据

        values.put("name", "");

        values.put("mima", "");

        values.put("xingming", "");

        values.put("shouji", "");

        values.put("xingbie", "男");

        values.put("huozhu", "货主");

        values.put("qq", "");

        values.put("qiyemingc", "");

        // This one-character value keeps isLogin false until update stores a longer token.
        values.put("zhuangtai", "0");

        values.put("jing", "0");

        values.put("wei", "0");

        values.put("gangkou", "示例平台");

        values.put("jingang", "0");

        values.put("bei1", "");

        values.put("bei2", "");

        values.put("bei3", "");

        values.put("bei4", "");

        values.put("bei5", "");

        values.put("bei6", "安徽省");

        values.put("bei7", "1");

        values.put("bei8", "");

        values.put("bei9", "");

        values.put("bei10", "");

        values.put("bei11", "");

        values.put("bei12", "");//等级

        values.put("bei13", "");

        values.put("bei14", "");

        values.put("bei15", "");

        values.put("bei16", "");

        values.put("bei17", "");

        values.put("bei18", "");

        values.put("bei19", "");//用户id

        values.put("bei20", "");

        values.put("bei21", "");

        values.put("bei22", "");

        values.put("bei23", "");

        values.put("bei24", "");

        values.put("bei25", "");

        // id is left out so SQLite assigns the next rowid; "id" as nullColumnHack matters only for
        // empty values.
        database.insert("huiyuanzhanghaosjkxin", "id", values);
    }

    /**
     * Appends one nine-element list per push message, newest id first, to the caller's list:
     * biaoshi, biaoti, neir, shuxing, guanjianz, wangz, sjian, zhuangtai, then id as text. Entries
     * already in the list are kept. Returns true whenever no exception is thrown.
     */
    public boolean getTyisong(ArrayList<ArrayList<String>> tongxunlu){

        database = dbHelper.getWritableDatabase();

        // An offset of 0 and a count of 9999999 return every row in practice.
        Cursor cursor = database.rawQuery("select * from tuisong order by id desc limit ?,?", new String[]{"0", "9999999"});

        while (cursor.moveToNext()) {

            ArrayList<String> tou = new ArrayList<String>();

            tou.add(cursor.getString(cursor.getColumnIndex("biaoshi")));

            tou.add(cursor.getString(cursor.getColumnIndex("biaoti")));

            tou.add(cursor.getString(cursor.getColumnIndex("neir")));

            tou.add(cursor.getString(cursor.getColumnIndex("shuxing")));

            tou.add(cursor.getString(cursor.getColumnIndex("guanjianz")));

            tou.add(cursor.getString(cursor.getColumnIndex("wangz")));

            tou.add(cursor.getString(cursor.getColumnIndex("sjian")));

            tou.add(cursor.getString(cursor.getColumnIndex("zhuangtai")));

            tou.add(String.valueOf(cursor.getInt(cursor.getColumnIndex("id"))));

            tongxunlu.add(tou);
        }
        cursor.close();

        return(true);

    }

    //获得动态数据
    public String getScrollData(){

        // Returns null when tiaos is empty. Otherwise each shuj is preceded by CRLF, so rows a and
        // b give "\r\na\r\nb", with a leading line break.
        String BiaoShi = null;

        database = dbHelper.getWritableDatabase();

        Cursor cursor = database.rawQuery("select * from tiaos limit ?,?", new String[]{"0",  "9999999"});

        while (cursor.moveToNext()) {

            BiaoShi = (null == BiaoShi ? "" : BiaoShi) + "\r\n";

            BiaoShi = BiaoShi + cursor.getString(cursor.getColumnIndex("shuj"));

        }
        cursor.close();

        return BiaoShi;
    }

    /**
     * Returns the named column of the first account row with id above currentId. It returns ""
     * when there is no such row, and also after logging any exception.
     */
    public String toString(String key){

        try {
            database = dbHelper.getWritableDatabase();

            Cursor cursor = database.rawQuery("select * from huiyuanzhanghaosjkxin where id > ?", new String[]{String.valueOf(currentId)});

            try {
                while (cursor.moveToNext()){
                    // Returns on the first pass, so later rows are ignored; the finally block
                    // still closes the cursor.
                    return cursor.getString(cursor.getColumnIndex(key));
                }
            } finally {
                cursor.close();
            }

            return "";
        }
        catch (Exception e){

            Log.d(" User toString ", e.toString());

            return "";

        }

    }
    //判断用户是否登录
    public boolean isLogin(){

        // Login is judged by token length. The seeded "0" and the cleared "" count as logged out;
        // a stored token longer than three characters counts as logged in.
        String denglu = toString("zhuangtai");

        if(null ==  denglu){

            return false;

        }

        if(denglu.length()  > 3){

            return true;

        }

        return false;

    }

    //推送Alias
    public String pushAlias(){

        // With no stored user id this yields just "cht_".
        return "cht_" + userId();

    }

    //获得id
    public String userId(){

        String id = toString("bei19");

        return id;

    }

    public void update_level(String level){

        database = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("bei12", level);

        // As with every account update, the id > currentId filter changes all account rows, which
        // is the single seeded row.
        database.update("huiyuanzhanghaosjkxin", values, "id > ?", new String[]{String.valueOf(currentId)});


    }

    public void update_account_mima(String account, String pwd){

        database = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("mima", pwd);

        values.put("name", account);

        database.update("huiyuanzhanghaosjkxin", values, "id > ?", new String[]{String.valueOf(currentId)});


    }

    /**
     * The six shuja values go to bei9 through bei14, sheng and shi to bei16 and bei17, hyid to
     * bei19 (read by userId) and token to zhuangtai (read by isLogin and userToken). Columns not
     * listed, such as bei15 and bei18, keep their values. A null argument would break a not null
     * constraint and the update would fail.
     */
    public void update(String name, String mima, String xingming,  String shouji, String xingbie, String huozhu, String qq, String qiyemingc,  String shuja1, String shuja2, String shuja3, String shuja4, String shuja5, String shuja6, String sheng, String shi, String hyid, String token){

        this.database = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("name", name);

        values.put("mima", mima);

        values.put("xingming", xingming);

        values.put("shouji", shouji);

        values.put("xingbie", xingbie);

        values.put("huozhu", huozhu);

        values.put("qq", qq);

        values.put("qiyemingc", qiyemingc);

        values.put("bei9", shuja1);

        values.put("bei10", shuja2);

        values.put("bei11", shuja3);

        values.put("bei12", shuja4);

        values.put("bei13", shuja5);

        values.put("bei14", shuja6);

        values.put("bei16", sheng);

        values.put("bei17", shi);

        values.put("bei19", hyid);

        values.put("zhuangtai", token);

        this.database.update("huiyuanzhanghaosjkxin", values, "id > ?", new String[] { String.valueOf(this.currentId) });

    }

    //登出
    public void logout(){

        database = dbHelper.getWritableDatabase();

        // name and mima are read first and passed back, so they survive. Every other field,
        // including the token, becomes empty, which makes isLogin false.
        update(toString("name"), toString("mima"), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");

    }

    //登出
    public void logoutWithoutPwd(){

        database = dbHelper.getWritableDatabase();

        // Same as logout, but mima is also cleared; only name is kept.
        update(toString("name"), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");

    }

    //获得用户级别
    public String userLevel(){

        return toString("bei12");

    }

    //获得姓名
    public String userName(){

        return toString("xingming");

    }

    //获得用户账号
    public String userAccount(){

        return toString("name");

    }

    //获得密码
    public String mima(){

        return toString("mima");

    }

    //获得手机号
    public String mobilePhone(){

        return toString("shouji");

    }

    //获得身份类型
    public String idType(){

        return toString("huozhu");

    }

    //获得token
    public String userToken(){

        return toString("zhuangtai");

    }

    //获得头像Url
    public String headerUrl(){

        // The current-time parameter gives a distinct URL on every call. With no stored id the
        // path becomes idimg/.jpg.
        return  "http://images.example/idimg/" + userId() + ".jpg" + "?timeStamp=" + System.currentTimeMillis();

    }


    //静态方法调用头像Url
    public static String headerUrlById(String id){

        return  "http://images.example/idimg/" + id + ".jpg" + "?timeStamp=" + System.currentTimeMillis();
    }
    //是否是免费点级别的用户
    public boolean isFreeLevel(){

        // The empty default level from add and logout does not contain 免, so it yields false.
        String url =  userLevel();

        if(null == url){

            return true;
        }

        if(url.contains("免")){

            return  true;

        }

        return false;

    }
}
