/*
 * Opens or creates the app's SQLite file at schema version 4. On first creation it builds three
 * tables: the account table used by User, tiaos with a single text column shuj, and tuisong, which
 * holds push messages. Every non-id column is declared varchar(20) not null; SQLite does not
 * enforce the length. onUpgrade does nothing, so a higher version number leaves the existing
 * tables as they are.
 */
package com.example.cchuangjiang.a3thParty.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDBHelper extends SQLiteOpenHelper{
    //数据库名字
    private static final String DATABASE_NAME = "cjcht3min3yu7ht21u12hg.db";

    //数据库版本
    private static final int DATABASE_VERSION = 4;

    //用户表
    private static final String TABLE_NAME = "huiyuanzhanghaosjkxin";

    public UserDBHelper(Context context){

        // A null cursor factory means the default cursor is used. The file is opened on the first
        // getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("create table huiyuanzhanghaosjkxin (id integer primary key,name varchar(20) not null,mima varchar(20) not null,xingming varchar(20) not null,shouji varchar(20) not null,xingbie varchar(20) not null,huozhu varchar(20) not null,qq varchar(20) not null,qiyemingc varchar(20) not null,zhuangtai varchar(20) not null,jing varchar(20) not null,wei varchar(20) not null,gangkou varchar(20) not null,jingang varchar(20) not null,bei1 varchar(20) not null,bei2 varchar(20) not null,bei3 varchar(20) not null,bei4 varchar(20) not null,bei5 varchar(20) not null,bei6 varchar(20) not null,bei7 varchar(20) not null,bei8 varchar(20) not null,bei9 varchar(20) not null,bei10 varchar(20) not null,bei11 varchar(20) not null,bei12 varchar(20) not null,bei13 varchar(20) not null,bei14 varchar(20) not null,bei15 varchar(20) not null,bei16 varchar(20) not null,bei17 varchar(20) not null,bei18 varchar(20) not null,bei19 varchar(20) not null,bei20 varchar(20) not null,bei21 varchar(20) not null,bei22 varchar(20) not null,bei23 varchar(20) not null,bei24 varchar(20) not null,bei25 varchar(20) not null)");

        db.execSQL("create table tiaos (id integer primary key,shuj varchar(20) not null)");

        // Only tuisong uses autoincrement, so ids deleted by updateVa are never reused; the other
        // two tables may reuse freed ids.
        db.execSQL("create table tuisong (id integer primary key autoincrement,biaoshi varchar(20) not null,biaoti varchar(20) not null,neir varchar(20) not null,shuxing varchar(20) not null,guanjianz varchar(20) not null,wangz varchar(20) not null,sjian varchar(20) not null,zhuangtai varchar(20) not null)");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
