/*
 * Collects a boat's details for a trade listing in one form and posts them to the server, either
 * as a new listing or as an update of an existing one. initView sets up every input bar, sends a
 * user who is not logged in to the login screen, and, when the host activity's intent carries an
 * "infoid", fills the bars through loadBoatTradeDetail. The picture bar is given this fragment,
 * and onActivityResult uploads the chosen image through uploadImage, then keeps only the returned
 * file name in picBar. The submit button checks required fields and the tonnage range before
 * submitForm reads every bar. infoId then chooses between the add and update endpoints.
 */
package com.example.cchuangjiang.home.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.business.entity.BoatTradeBasicInfoEntity;
import com.example.cchuangjiang.home.business.entity.BoatTradeDetailEntity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 内容摘要：船舶交易信息发布
 */
@SuppressLint("ValidFragment")
public class BoatBusinessPublishFragment extends AppBaseFragment {
    /*当前编辑的信息id*/
    String infoId;
    /*获取当前用户*/
    User user2;
    /*当前上下文*/
    Context appContext;

    /*UI相关*/
    private View rootView;
    /**
     * Container of the input bars; its checkRequire call gates every submission before any value
     * is read.
     */
    private SYFromView form;//外壳

    private SYInputOneBarView titleBar;//商品名称
    private SYInputOneBarView boatTypeBar;//船舶种类
    private SYInputOneBarView businessBar;//交易类别
    private SYInputOneBarView priceBar;//价格/元
    private SYInputOneBarView ravierBar;//孵化地点
    private SYInputOneBarView createTimeBar;//建造年份
    private SYInputOneBarView createPlaceBar;//建造地点
    /**
     * Holds two numbers: the first is the minimum tonnage, sent and loaded as "load2", and the
     * second is the maximum, sent and loaded as "load".
     */
    private SYInputTwoBarView weightBar;//排水吨位
    private SYInputOneBarView autoPowerBar;//自动力/kw
    private SYInputOneBarView driverLocationBar;//停泊地点
    private SYInputOneBarView durationBar;//有效期限
    /**
     * Holds only a file name, never a full path: it is filled from the upload response's "fname"
     * or from the part of a loaded picture URL after its last slash.
     */
    private SYInputOneBarView picBar;//图片

    private SYInputTextAreaBarView remarkBar;//备注信息

    private Button submitButton;//提交按钮

    //初始化
    private void initView(){
         /*监听当前控制器*/
        AppActivityManager.addActivity(this.getActivity());

        // rootView is already inflated here because onCreateView calls initView only after
        // inflating the layout.
        form = rootView.findViewById(R.id.syFrom);

        titleBar = rootView.findViewById(R.id.titleInputBar);/**<商品名称*/
        titleBar.setEditInputType(getActivity(),"");//文本输入

        boatTypeBar = rootView.findViewById(R.id.boatTypeInputBar);/**<船舶种类*/
        boatTypeBar.setEditInputType(getActivity(),"HZAreaPickerView:source:2130903074");//仅可选择

        businessBar = rootView.findViewById(R.id.businessInputBar);/**<交易类别*/
        businessBar.setEditInputType(getActivity(),"HZAreaPickerView:source:2130903055");//仅可选择

        ravierBar = rootView.findViewById(R.id.ravierInputBar);/**<孵化地点*/
        ravierBar.setEditInputType(getActivity(),"HZAreaPickerView:source:2130903046");

        priceBar = rootView.findViewById(R.id.priceInputBar);/**<价格/元*/
        // The keyboard type is passed as text: the prefix followed by the integer value of
        // InputType.TYPE_CLASS_NUMBER.
        priceBar.setEditInputType(getActivity(),"KeyBoardType:"+InputType.TYPE_CLASS_NUMBER);//数字输入

        weightBar = rootView.findViewById(R.id.createWeightInputBar);/**<排水吨位*/
        weightBar.setEditInputType(getActivity(),"KeyBoardType:"+InputType.TYPE_CLASS_NUMBER);//数字输入

        createTimeBar = rootView.findViewById(R.id.createTimeInputBar);/**<建造年份*/
        createTimeBar.setEditInputType(getActivity(),"");//文本

        createPlaceBar = rootView.findViewById(R.id.createPlaceInputBar);/**<建造地点*/
        createPlaceBar.setEditInputType(getActivity(),"");//文本

        autoPowerBar = rootView.findViewById(R.id.autoPowerInputBar);/**<自动力/kw*/
        autoPowerBar.setEditInputType(getActivity(),"");//文本

        driverLocationBar = rootView.findViewById(R.id.driverLocationInputBar);/**<停泊地点*/
        driverLocationBar.setEditInputType(getActivity(),"HZAreaPickerView:source:2130903058");//仅可选择

        durationBar = rootView.findViewById(R.id.durationInputBar);/**<有效期限*/
        durationBar.setEditInputType(getActivity(),"HZAreaPickerView:source:2130903043");//仅可选择

        picBar = rootView.findViewById(R.id.picOneInputBar);//照片
        // Unlike the other bars, this one receives the fragment itself rather than the activity;
        // the picker's result is handled by this fragment's onActivityResult, which uploads the
        // chosen file.
        picBar.setEditInputType(this,"PicPicker");

        remarkBar = rootView.findViewById(R.id.remarkTextBar);
        remarkBar.setEditInputType(getActivity(),"");

        submitButton = rootView.findViewById(R.id.submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A false result stops here, so the tonnage values below are parsed only once the
                // form reports its required fields as filled.
                if(!form.checkRequire(true,getActivity())){
                    return;
                }

                String min = weightBar.getTextValue();
                String max = weightBar.getTextTwoValue();

                // Equal values pass. For example, a minimum of "100" and a maximum of "300"
                // submit, while "500" and "300" show the toast and send nothing.
                if(Integer.parseInt(min) <= Integer.parseInt(max)){
                    submitForm();//提交表单
                }else{
                    /*最小吨位大于最大吨位*/
                    Toast.makeText(getActivity(),"吨位最小值不能大于最大值，请重新输入",Toast.LENGTH_LONG).show();
                }
            }
        });

        // The submit listener is attached before this login check, so it exists even when the
        // login screen is opened instead.
        appContext = this.getActivity().getApplicationContext();

        user2 = new User(appContext);

        // Returning here skips the intent check, so infoId stays null and no existing listing is
        // loaded.
        if(!user2.isLogin()){
            Intent it = new Intent();
            it.setClass(getActivity(), LoginActivity.class);
            startActivity(it);
            return;
        }

        /**
         * ---检测当前编辑的信息id---
         */
        Intent intent = getActivity().getIntent();

        // The listing id comes from the host activity's intent, not from fragment arguments. An
        // empty "infoid" is set to null, so submitForm treats the form as a new listing.
        if(intent != null){
            this.infoId = intent.getStringExtra("infoid");

            if( infoId != null && infoId.length() >  0){
                loadBoatTradeDetail();
            }else{
                this.infoId = null;
            }
        }

    }

    /* 隐藏键盘*/
    private void hideKeyboard(View edt){
        // Does nothing when the view has no window token, as before it is attached; any exception
        // is caught and ignored, so the caller is never interrupted.
        try{
            InputMethodManager imm =(InputMethodManager)getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            IBinder binder = edt.getWindowToken();
            if(binder != null) {
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }catch(Exception ex){

        }

    }

    /* 获得详细信息*/
    private void loadBoatTradeDetail(){
        // The detail request carries the listing id together with the user id and token of the
        // logged-in user read in initView.
        Map<String, String> data = new HashMap<String, String>();

        data.put("infoid",infoId);
        data.put("userid",user2.userId());
        data.put("token",user2.userToken());
        HttpUtils.POSTContext(getActivity(), data, ApiEndpoints.boatTradeDetailUrl,true, new HttpCallback() {

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        BoatTradeDetailEntity boatTradeinfo = null;
                        BoatTradeBasicInfoEntity basicinfo = null;
                        JSONObject dic = JSON.parseObject(response);
                        // The response must have "message" equal to "ok" and a "result" object
                        // whose "btinfo" and "basicinfo" each wrap their own "result"; a missing
                        // key throws and ends in the parse-failure toast below.
                        if (dic.getString("message").equals("ok")) {
                            // 成功
                            JSONObject boatTrade = dic.getJSONObject("result");
                            // Each nested object is turned back into a JSON string so it can be
                            // bound to its entity class.
                            String btinfo = boatTrade.getJSONObject("btinfo").getJSONObject("result").toJSONString();
                            boatTradeinfo = JSON.parseObject(btinfo, BoatTradeDetailEntity.class);
                            String basicInfo = boatTrade.getJSONObject("basicinfo").getJSONObject("result").toJSONString();
                            basicinfo = JSON.parseObject(basicInfo, BoatTradeBasicInfoEntity.class);

                            titleBar.setTextValue(boatTradeinfo.getShowname());
                            boatTypeBar.setTextValue(boatTradeinfo.getClassid());
                            businessBar.setTextValue(boatTradeinfo.getType());
                            priceBar.setTextValue(boatTradeinfo.getJgsmNum());
                            ravierBar.setTextValue(boatTradeinfo.getHatch());
                            createTimeBar.setTextValue(boatTradeinfo.getMadeyear());
                            createPlaceBar.setTextValue(boatTradeinfo.getMadeadd());
                            // The minimum comes from "load2" and the maximum from "load", the same
                            // pairing submitForm uses when sending.
                            weightBar.setTextValue(boatTradeinfo.getLoad2());
                            weightBar.setTextTwoValue(boatTradeinfo.getLoad());
                            driverLocationBar.setTextValue(boatTradeinfo.getBerth());
                            autoPowerBar.setTextValue(boatTradeinfo.getHost());


                            driverLocationBar.setTextValue(boatTradeinfo.getBerth());

                            // The stored period is run through the two duration string arrays, and
                            // the text that comes back is what the bar shows and what submitForm
                            // later sends as "yxq".
                            String tmp = SYEditText.exchangeTextInResouce(getContext(),R.array.business_duration_key,
                                    R.array.business_duration,boatTradeinfo.getPeriod());
                            durationBar.setTextValue(tmp);

                            String filename = "";
                            // For example, "upload/x/ab.jpg" becomes "ab.jpg"; a non-empty value
                            // with no slash leaves the name empty.
                            if(!boatTradeinfo.getPicture().equals("") && boatTradeinfo.getPicture().contains("/")){
                                filename = boatTradeinfo.getPicture().substring(boatTradeinfo.getPicture().lastIndexOf("/") + 1);
                            }

                            picBar.setTextValue(filename);//设置图片

                            remarkBar.setTextValue(boatTradeinfo.getContent());

                        } else {
                            // A reply that is not "ok" shows the server's "ErrorInfo" text; app
                            // comes from the base fragment.
                            Toast.makeText(app.getAppContext(), dic.getString("ErrorInfo"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        // 数据解析异常
                        Toast.makeText(app.getAppContext(), "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Network errors leave the bars unchanged and show no message.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    //提交表单
    private void submitForm(){

        Map<String, String> data = new HashMap<String, String>();

        // Unlike the detail request, the submission sends the token but no user id.
        data.put("token",user2.userToken());

        // This flag is sent as "0" on every submission, whether adding or updating.
        data.put("isjiaoyi","0");
        data.put("showname",titleBar.getTextValue());//商品名称
        data.put("classid",boatTypeBar.getTextValue());//船舶种类
        data.put("type",businessBar.getTextValue());//交易类别
        data.put("jgsm",priceBar.getTextValue());//价格/元
        data.put("hatch",ravierBar.getTextValue());//孵化地点
        data.put("madeyear",createTimeBar.getTextValue());//建造年份
        data.put("madeadd",createPlaceBar.getTextValue());//建造地点

        // An empty minimum or maximum is left out of the request rather than sent as an empty
        // string.
        if(weightBar.getTextValue().length() > 0){
            data.put("load2",weightBar.getTextValue());//排水吨位
        }

        if(weightBar.getTextTwoValue().length() > 0){
            data.put("load",weightBar.getTextTwoValue());//排水吨位
        }

        data.put("berth",driverLocationBar.getTextValue());//停泊地点
        data.put("host",autoPowerBar.getTextValue());//自动力/kw

        // Sends the bare file name kept in picBar, taken either from the last upload or from the
        // loaded listing.
        data.put("picture",picBar.getTextValue());//图片
        data.put("bz",remarkBar.getTextValue());//备注信息
        data.put("yxq",durationBar.getTextValue());//有效期限


        /* 确定提交表单的方式*/
        String url = ApiEndpoints.addFindRentAndSaleUrl;
        // A non-null infoId switches to the update endpoint and adds the id; otherwise the add
        // endpoint is used without one.
        if(infoId != null){
            data.put("infoid", infoId);
            url = ApiEndpoints.updateFindRentAndSaleUrl;
        }

        HttpUtils.POSTContext(getActivity(), data,url, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Each failure path sets the button back to enabled with its "提交" label so the
                // user can submit again.
                submitButton.setEnabled(true);
                submitButton.setText("提交");
            }

            @Override
            public void onResponse(String response, int id) {
                if(response != null){
                    try {
                        JSONObject dic = JSON.parseObject(response);

                        if(dic.getString("message").equals("ok")){
                            Toast.makeText(app.getAppContext(),dic.getString("OkInfo"),Toast.LENGTH_SHORT).show();
                            // On success, the activities above the home screen are finished before
                            // the management screen opens with "subindex" set to 3.
                            AppActivityManager.finishBeforeHomeActivity();
                            Intent it = new Intent();
                            it.setClass(getActivity(), BoatBusinessManageActivity.class);
                            it.putExtra("subindex",3);
                            startActivity(it);

                        }else{
                          /*  重置按钮（恢复正常）*/
                            submitButton.setEnabled(true);
                            submitButton.setText("提交");
                            Toast.makeText(app.getAppContext(),dic.getString("ErrorInfo"),Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                        /*  重置按钮（恢复正常）*/
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(app.getAppContext(),"数据解析异常",Toast.LENGTH_LONG).show();
                    }
                }else{
                  /*  重置按钮（恢复正常）*/
                    submitButton.setEnabled(true);
                    submitButton.setText("提交");
                    Toast.makeText(app.getAppContext(),"请求失败请重试",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 上传图片
     * */
    private void uploadImage(File fileobj, int type){

        Map<String, String> data = new HashMap<String, String>();

        data.put("token",user2.userToken());

        // The image is sent as the multipart field "file1" along with the user's token; the type
        // argument is not placed in the request.
        HttpUtils.uploadImageContext(getActivity(), data,"file1",fileobj, ApiEndpoints.uploadBoatTradeUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if(response != null){
                    try {
                        JSONObject dic = JSON.parseObject(response);
                        if(dic.getString("message").equals("ok")){
                            // Only the returned "fname" is kept; submitForm later sends it as
                            // "picture".
                            picBar.setTextValue(dic.getString("fname"));

                        }else{
                            Toast.makeText(app.getAppContext(),"上传图片失败、检查网络链接",Toast.LENGTH_SHORT).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(app.getAppContext(),"数据解析失败",Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick is ignored.
        if(resultCode == -1){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Only the first selected item is used, even when several are returned.
            if(selectList.size() > 0){
                LocalMedia media = selectList.get(0);

                String path = media.getPath();

                // Paths are checked in order: original, then cropped, then compressed. A cropped
                // and compressed image therefore uploads from its compressed path.
                if(media.isCut() && media.getCutPath() != null){
                    path = media.getCutPath();
                }

                if(media.isCompressed() && media.getCompressPath() != null){
                    path = media.getCompressPath();
                }

                if(path != null){
                    File fileobj = new File(path);
                    if(fileobj.exists()){
                        // The request code is passed on as the upload type.
                        uploadImage(fileobj,requestCode);
                    }else{
                        openDialog("选择图片路径有误");
                    }
                }else{
                    openDialog("选择图片不存在");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView must run after the inflate call, since every lookup in it goes through
        // rootView.
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.boatbusiness_publishbuyfragment,container,false);
        initView();
        return rootView;
    }


    /**
     * These lifecycle overrides only forward to the base fragment and add no behaviour of their
     * own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
