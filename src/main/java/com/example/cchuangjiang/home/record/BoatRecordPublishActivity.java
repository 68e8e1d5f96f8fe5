/*
 * Shows a boat registration form and posts it to the server, either as a new record or as an edit
 * of an existing one. onCreate binds each input bar and sets its input mode. When the launching
 * intent carries a non-empty boatrecordid, onCreate titles the screen for editing and calls
 * loadBoatRecord to fill the bars from the detail endpoint. A picture chosen through the picture
 * bar comes back in onActivityResult, which uploads the file and writes the server's returned file
 * name into picBar, so the later submission sends that name rather than a local path. The submit
 * button validates the form, disables itself and calls submitBoatRecord, and both of that
 * request's callbacks enable it again.
 */
package com.example.cchuangjiang.home.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.record.entity.BoatRecordDetailEntity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BoatRecordPublishActivity extends AppBaseFragmentActivity {

    private HeadView headView;
    /**
     * Form container whose checkRequire call gates submission in the submit button's click
     * handler.
     */
    SYFromView formView;
    /**
     * Single-value input bars; submitBoatRecord reads each by its server field code and
     * loadBoatRecord writes them back when editing.
     */
    SYInputOneBarView boatNameBar,asiNumBar,boatLengthBar,turnBar,boatWidthBar,boatWaterHeightBar,
            coverBar,boatTypeBar,transformBar,picBar;
    SYInputTwoBarView proviceAndCityBar;
    SYInputTextAreaBarView remarkTextBar;
    TextView tipView;
    Button submitButton;

    /**
     * Id of the record being edited, taken from the "boatrecordid" extra; null or empty means a
     * new registration, which selects addBoatUrl and sends no id parameter.
     */
    private String boatRecordId;


    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(View view) {
        try {
            // Any exception while hiding the keyboard is caught and ignored.
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
            IBinder token = view.getWindowToken();
            // getWindowToken returns null while the view is not attached to a window, and in that
            // case nothing is hidden.
            if(token != null)
                manager.hideSoftInputFromWindow(token, 0);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only a successful pick is handled; a cancelled picker changes nothing. The requestCode
        // is passed on to uploadImage, and the upload result is always written into picBar.
        if (resultCode == Activity.RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准
            if(imgList.size() > 0){
                // Only the first selected item is used, even if the picker returned several.
                LocalMedia file = imgList.get(0);

                String uploadPhotoPath = file.getPath();
                // The upload path is chosen in this order: original, then cropped, then
                // compressed, with each later check overriding the earlier one. An image that was
                // both cropped and compressed therefore uploads the compressed file.
                if (file.isCut() && file.getCutPath()!=null){
                    uploadPhotoPath = file.getCutPath();
                }
                if (file.isCompressed() && file.getCompressPath()!=null){
                    uploadPhotoPath = file.getCompressPath();
                }
                // A null path and a path whose file is missing each show their own dialog and
                // upload nothing.
                if(uploadPhotoPath!=null){
                    File dataFile = new File(uploadPhotoPath);
                    if(dataFile.exists()){
                        uploadImage(dataFile,requestCode);//图片上传服务器
                    }else{
                        openDialog("选择图片路径有误");
                    }
                }else{
                    openDialog("选择图片不存在");
                }
            }
        }
    }

    private void submitBoatRecord(){
        // Keys are the server's short field codes, and the trailing comments give each field's
        // meaning. The token identifies the logged-in user.
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("ch", boatNameBar.getTextValue());//船只名称
        params.put("mmsi", asiNumBar.getTextValue());//ASI号
        params.put("cc", boatLengthBar.getTextValue());//船长
        params.put("dw", turnBar.getTextValue());//吨位
        params.put("ck", boatWidthBar.getTextValue());//船宽
        params.put("cs", boatWaterHeightBar.getTextValue());//吃水
        params.put("hc", transformBar.getTextValue());//改造
        params.put("gsfax", coverBar.getTextValue());//罩面
        // picBar holds the server file name written by uploadImage, or the trimmed name shown by
        // loadBoatRecord when nothing new was uploaded.
        params.put("cb_photo", picBar.getTextValue());//图片
        params.put("cx", boatTypeBar.getTextValue());//船只类型

        // The two-value bar carries the province in its first value and the city in its second.
        params.put("sf", proviceAndCityBar.getTextValue());//省
        params.put("city", proviceAndCityBar.getTextTwoValue());//市

        params.put("bz", remarkTextBar.getTextValue());//备注


        // A missing or empty boatRecordId posts to the add endpoint. Otherwise the request goes to
        // the edit endpoint with the id added, so one form serves both modes.
        String url = ApiEndpoints.addBoatUrl;
        if(boatRecordId!=null && boatRecordId.length()>0)
        {
            url = ApiEndpoints.editBoatUrl;
            params.put("id", boatRecordId);
        }

        HttpUtils.POSTContext(this, params, url, true,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Re-enables the button that the click handler disabled, so the user can
                        // retry after a transport error.
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            JSONObject jsonObject;
                            try {
                                jsonObject = JSON.parseObject(response);
                                String message = jsonObject.getString("message");
                                // Success here is the exact string "OK". If message is absent,
                                // equals throws, and the catch below shows the parse-failure
                                // toast.
                                if (message.equals("OK")) {
                                    Toast.makeText(BoatRecordPublishActivity.this, "发布成功", Toast.LENGTH_LONG).show();
                                    // On success, AppActivityManager.finishBeforeHomeActivity is
                                    // called, and then the record management screen is opened with
                                    // subindex 5.
                                    AppActivityManager.finishBeforeHomeActivity();
                                    Intent intent = new Intent();
                                    intent.setClass(BoatRecordPublishActivity.this, BoatRecordManageActivity.class);
                                    intent.putExtra("subindex",5);
                                    BoatRecordPublishActivity.this.startActivity(intent);
                                }else if(jsonObject.getString("message").equals("E_CB_004")){//船舶重复
                                    Toast.makeText(BoatRecordPublishActivity.this, "船舶添加重复", Toast.LENGTH_LONG).show();
                                }else if(jsonObject.getString("message").equals("E_SBUSINESS_ADD_EXIST_ERROR")){
                                    Toast.makeText(BoatRecordPublishActivity.this, jsonObject.getString("errorinfo"), Toast.LENGTH_LONG).show();
                                }else if(jsonObject.getString("message").equals("E_Money_ERR1")){//余额不足
                                    Toast.makeText(BoatRecordPublishActivity.this, "超过发布最大数量或者余额不足", Toast.LENGTH_LONG).show();
                                }else {
                                    Toast.makeText(BoatRecordPublishActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(BoatRecordPublishActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(BoatRecordPublishActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                        // Runs after a parsed reply, a parse failure or a null response alike, so
                        // the button leaves its "发布中..." state after any reply.
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                    }
                });
    }

    /**
     * Fetches one record by id and copies its fields into the bars. Transport errors are ignored,
     * which leaves the form blank apart from the edit title.
     */
    private void loadBoatRecord(String recordId){
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("id", recordId);

        HttpUtils.POSTContext(this, params, ApiEndpoints.boatDetailUrl,false,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            JSONObject jsonObject;
                            try {
                                jsonObject = JSON.parseObject(response);
                                String message = jsonObject.getString("message");
                                // This request expects lower-case "ok". The record is nested as
                                // result.cbdaxx.result; if any level is missing, getJSONObject
                                // yields null, the next call throws, and the catch shows the
                                // parse-failure toast.
                                if (message.equals("ok")) {
                                    JSONObject contentObject = jsonObject.getJSONObject("result");
                                    JSONObject cbdaxxObject = contentObject.getJSONObject("cbdaxx");
                                    cbdaxxObject = cbdaxxObject.getJSONObject("result");
                                    // The innermost object is serialised and parsed again so
                                    // fastjson can bind it to BoatRecordDetailEntity.
                                    BoatRecordDetailEntity entity = JSON.parseObject(cbdaxxObject.toJSONString(), BoatRecordDetailEntity.class);
                                    boatNameBar.setTextValue(entity.getCh());
                                    asiNumBar.setTextValue(entity.getGsweb());
                                    boatLengthBar.setTextValue(entity.getCc());
                                    turnBar.setTextValue(entity.getDw());
                                    boatWidthBar.setTextValue(entity.getCk());
                                    boatWaterHeightBar.setTextValue(entity.getCs());
                                    coverBar.setTextValue(entity.getGsfax());
                                    boatTypeBar.setTextValue(entity.getCx());
                                    transformBar.setTextValue(entity.getHc());

                                    // Only the text after the last slash is shown, so a photo
                                    // value of "img/boat/a.jpg" becomes "a.jpg". A value with no
                                    // slash leaves the bar empty. A null photo value throws into
                                    // the catch after the earlier bars have already been filled.
                                    String surfaceUrl = "";
                                    if (entity.getCB_Photo().contains("/")){
                                        surfaceUrl = entity.getCB_Photo().substring(entity.getCB_Photo().lastIndexOf("/") + 1);
                                    }

                                    picBar.setTextValue(surfaceUrl);
                                    proviceAndCityBar.setTextValue(entity.getSf());
                                    proviceAndCityBar.setTextTwoValue(entity.getCity());
                                    remarkTextBar.setTextValue(entity.getBz());

                                }else{
                                    Toast.makeText(BoatRecordPublishActivity.this, "数据获取失败："+jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(BoatRecordPublishActivity.this, "数据获取失败（数据解析失败）", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(BoatRecordPublishActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Uploads the file as multipart part "file1" together with the user token. On an "ok" reply,
     * the returned fname goes into picBar, which submitBoatRecord later sends as cb_photo. A
     * transport error or a null response produces no message.
     */
    private void uploadImage(File imgData,final int barId){
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());//用户标识
        HttpUtils.uploadImageContext(this, params, "file1",imgData,
                ApiEndpoints.uploadBoatImageUrl,
                true, new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if(response!=null){
                            JSONObject jsonObject;
                            try {
                                jsonObject = JSON.parseObject(response);
                                // A reply without message makes equals throw, and the catch
                                // reports it as a parse failure.
                                if (jsonObject.getString("message").equals("ok")) {
                                    String url = jsonObject.getString("fname");
                                    picBar.setTextValue(url);
                                    Toast.makeText(BoatRecordPublishActivity.this, "上传图片完毕", Toast.LENGTH_LONG).show();
                                }else{
                                    Toast.makeText(BoatRecordPublishActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(BoatRecordPublishActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boatrecord_publishactivity);
        headView = (HeadView) findViewById(R.id.head_view);
        formView = (SYFromView) findViewById(R.id.syFrom);
        boatNameBar = (SYInputOneBarView) findViewById(R.id.boatNameInputBar);
        // The string passed to setEditInputType is read by the bar: an empty string means plain
        // text, and "KeyBoardType:" is followed by an InputType bit mask. For example,
        // TYPE_CLASS_NUMBER (2) | TYPE_NUMBER_FLAG_DECIMAL (8192) gives "KeyBoardType:8194", a
        // decimal numeric keyboard.
        boatNameBar.setEditInputType(this, "");
        asiNumBar = (SYInputOneBarView) findViewById(R.id.asiNumInputBar);
        asiNumBar.setEditInputType(this, "");
        boatLengthBar = (SYInputOneBarView) findViewById(R.id.boatLenghtInputBar);
        boatLengthBar.setEditInputType(this, "KeyBoardType:" + (InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL));
        turnBar = (SYInputOneBarView) findViewById(R.id.turnInputBar);
        // Tonnage uses the plain number class without the decimal flag, giving "KeyBoardType:2".
        turnBar.setEditInputType(this, "KeyBoardType:" + InputType.TYPE_CLASS_NUMBER);
        boatWidthBar = (SYInputOneBarView) findViewById(R.id.boatWidthInputBar);
        boatWidthBar.setEditInputType(this, "KeyBoardType:" + (InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL));
        boatWaterHeightBar = (SYInputOneBarView) findViewById(R.id.boatWaterHeightInputBar);
        boatWaterHeightBar.setEditInputType(this, "KeyBoardType:" + (InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL));
        coverBar = (SYInputOneBarView) findViewById(R.id.coverInputBar);
        // Cover and boat type are picked from resource-backed lists rather than typed.
        coverBar.setEditInputType(this, "HZAreaPickerView:source:2130903050");
        boatTypeBar = (SYInputOneBarView) findViewById(R.id.boatTypeInputBar);
        boatTypeBar.setEditInputType(this, "HZAreaPickerView:source:2130903075");
        transformBar = (SYInputOneBarView) findViewById(R.id.tranfromInputBar);
        transformBar.setEditInputType(this, "");
        picBar = (SYInputOneBarView) findViewById(R.id.picOneInputBar);
        // The picture picker's selection returns through onActivityResult, which uploads it and
        // fills this bar with the server file name.
        picBar.setEditInputType(this, "PicPicker");
        proviceAndCityBar =  (SYInputTwoBarView) findViewById(R.id.proviceAndCityInputBar);
        // Province and city are picked as a pair from the "city" data file.
        proviceAndCityBar.setEditInputType(this, "HZAreaPickerView:file:city");

        remarkTextBar =  (SYInputTextAreaBarView) findViewById(R.id.remarkTextBar);
        remarkTextBar.setEditInputType(this, "");

        submitButton = (Button) findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkRequire(true, ...) must pass before anything is sent; when it fails, the
                // button stays enabled and no request is made.
                if (!formView.checkRequire(true, BoatRecordPublishActivity.this)){
                    return;
                }

                // Disabled before the request so a second tap cannot post the form twice while the
                // first is pending.
                submitButton.setEnabled(false);
                submitButton.setText("发布中...");

                submitBoatRecord();
            }
        });

        Bundle bundle = getIntent().getExtras();

        // Without extras, or with an empty id, the screen is a new registration, and boatRecordId
        // stays null or empty, which selects the add endpoint on submit.
        if(bundle != null){

            boatRecordId = bundle.getString("boatrecordid");
            if(boatRecordId != null && boatRecordId.length() > 0)
            {
                headView.setTitle("修改船舶");
                // The edit title is set first, and the bars are filled later, when the detail
                // response arrives.
                loadBoatRecord(boatRecordId);
            }else{
                headView.setTitle("登记船舶");
            }
        }else{
            headView.setTitle("登记船舶");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checked on every start, including the return from the login screen. This activity is not
        // finished when login opens, so the form is still there afterwards.
        if(!user.isLogin()){
            Intent intent = new Intent();
            intent.setClass(BoatRecordPublishActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //*******************   keyEvent *************//

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
