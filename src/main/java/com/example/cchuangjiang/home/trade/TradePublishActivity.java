/*
 * Form screen for publishing a new trade post or editing an existing one. onCreate wires the input
 * bars and the submit button, then branches on login state. A logged-in user with a non-empty
 * "trade_id" extra gets the existing post loaded into the bars; otherwise loadPublishInfo asks the
 * server for the day's posting status, which can bring up a charge dialog or a tip dialog.
 * Pictures chosen in a picker come back through onActivityResult with the request code as the
 * picture slot (1 to 3), are uploaded, and the server's file name is written into that slot's bar.
 * submitTrade reads all bars, posts them to the add or update endpoint depending on tradeId, and
 * re-enables the button in both the error and the response callback.
 */
package com.example.cchuangjiang.home.trade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TradePublishActivity extends AppBaseFragmentActivity {
    private HeadView headView;
    private SYFromView fromView;
    private SYInputOneBarView titleBar;
    private SYInputOneBarView kindBar;
    private SYInputOneBarView durationBar;
    private SYInputOneBarView picOneBar;
    private SYInputOneBarView picTwoBar;
    private SYInputOneBarView picThreeBar;
    private SYInputTextAreaBarView remarkBar;

    private Button submitButton;
    /**
     * A null or empty tradeId means a new post; a non-empty one selects the update endpoint and is
     * sent as smid with uploads and submits.
     */
    private String tradeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.trade_publishactivity);

        headView = findViewById(R.id.head_view);
        fromView = findViewById(R.id.syFrom);
        titleBar = findViewById(R.id.titleInputBar);
        titleBar.setEditInputType(TradePublishActivity.this, "");
        kindBar = findViewById(R.id.kindInputBar);
        kindBar.setEditInputType(this, "HZAreaPickerView:source:2130903085");
        durationBar = findViewById(R.id.durationInputBar);
        durationBar.setEditInputType(this, "HZAreaPickerView:source:2130903083");
        //PicPicker后的数字标识第几张图片
        picOneBar = findViewById(R.id.picOneInputBar);
        // uploadPicture maps picIndex 1, 2 and 3 to picOneBar, picTwoBar and picThreeBar, and
        // onActivityResult passes its requestCode as that picIndex.
        picOneBar.setEditInputType(this, "PicPicker:1");
        picTwoBar = findViewById(R.id.picTwoInputBar);
        picTwoBar.setEditInputType(this, "PicPicker:2");
        picThreeBar = findViewById(R.id.picThreeInputBar);
        picThreeBar.setEditInputType(this, "PicPicker:3");

        remarkBar = findViewById(R.id.remarkTextBar);

        submitButton = (Button) findViewById(R.id.zhuczh);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // If required fields are missing, this returns before the button is disabled, so
                // the user can correct the form and press again.
                boolean result = fromView.checkRequire(true, TradePublishActivity.this);
                if (!result) {
                    return;
                }
                // Disabling the button blocks a second submit while the request is outstanding;
                // both callbacks in submitTrade restore the button and its text.
                submitButton.setEnabled(false);
                submitButton.setText("提交中...");
                submitTrade();
            }
        });

        // No load request is made in the not-logged-in branch; only the login screen is started.
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(TradePublishActivity.this, LoginActivity.class);
            TradePublishActivity.this.startActivity(intent);
        } else {
            Bundle bundle = getIntent().getExtras();
            // Both a missing bundle and a missing or empty trade_id lead to loadPublishInfo, so
            // only a real id switches the form to edit mode.
            if (bundle != null) {
                tradeId = bundle.getString("trade_id");
                if (tradeId != null && tradeId.length() > 0) {
                    loadTradeDetail();
                } else {
                    loadPublishInfo();
                }
            } else {
                loadPublishInfo();
            }
        }
    }

    /**
     * The response is nested two levels deep: the top-level "message" must be "ok" before
     * result.DetailsInfo is read, and DetailsInfo has its own "message" and "result". Both checks
     * ignore case. A missing key yields null, and the NullPointerException that follows lands in
     * the catch, which shows the parse-failure toast.
     */
    private void loadTradeDetail() {
        Map<String, String> paramerMap = new HashMap<String, String>();
        paramerMap.put("token", user.userToken());
        paramerMap.put("smid", tradeId);

        HttpUtils.POSTContext(this, paramerMap, ApiEndpoints.businessDetailsUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObj = JSON.parseObject(response);
                        if (jsonObj.getString("message").equalsIgnoreCase("ok")) {
                            JSONObject returnInfo = jsonObj.getJSONObject("result");
                            returnInfo = returnInfo.getJSONObject("DetailsInfo");
                            if (returnInfo.getString("message").equalsIgnoreCase("ok")) {

                                JSONObject detailInfo = returnInfo.getJSONObject("result");
                                titleBar.setTextValue(detailInfo.getString("xxbt"));
                                kindBar.setTextValue(detailInfo.getString("jylx"));
                                String date = detailInfo.getString("yxq");
                                // Converts the stored duration key into its display text using the
                                // two string arrays in this order; submitTrade swaps the arrays to
                                // convert back.
                                date = SYEditText.exchangeTextInResouce(TradePublishActivity.this, R.array.trade_duration_key, R.array.trade_duration, date);
                                durationBar.setTextValue(date);
                                // Only the part after the last slash is kept, e.g. "x/y/a.jpg"
                                // gives "a.jpg". A value without a slash leaves the slot empty,
                                // and a missing smpic key throws inside the catch.
                                String url = "";
                                if (!detailInfo.getString("smpic").equals("") && detailInfo.getString("smpic").contains("/")) {
                                    url = detailInfo.getString("smpic").substring(detailInfo.getString("smpic").lastIndexOf("/") + 1);
                                }
                                picOneBar.setTextValue(url);
                                url = "";
                                if (!detailInfo.getString("smpic2").equals("") && detailInfo.getString("smpic2").contains("/")) {
                                    url = detailInfo.getString("smpic2").substring(detailInfo.getString("smpic2").lastIndexOf("/") + 1);
                                }
                                picTwoBar.setTextValue(url);
                                url = "";
                                if (!detailInfo.getString("smpic3").equals("") && detailInfo.getString("smpic3").contains("/")) {
                                    url = detailInfo.getString("smpic3").substring(detailInfo.getString("smpic3").lastIndexOf("/") + 1);
                                }
                                picThreeBar.setTextValue(url);
                                remarkBar.setTextValue(detailInfo.getString("bz"));
                            } else {
                                Toast.makeText(TradePublishActivity.this,
                                        "砂石交易获取失败:" + returnInfo.getString("message"),
                                        Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(TradePublishActivity.this,
                                    "砂石交易获取失败:" + jsonObj.getString("message"),
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TradePublishActivity.this,
                                "数据解析失败",
                                Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(TradePublishActivity.this,
                            "请求失败请重试",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void loadPublishInfo() {
        Map<String, String> paramerMap = new HashMap<String, String>();
        paramerMap.put("token", user.userToken());

        // The reply is dispatched on its "message" code. OK_INFO_UPDATE, OK_INFO_NO_EXCEED and
        // OK_SM_002 need no action. OK_SM_004 opens the charge dialog with "info". E_INFO_TIP1 and
        // E_INFO_TIP2 pass "result" to fee_ts, and OK_SM_003 passes "info". Any other code shows
        // "result" as a toast.
        HttpUtils.POSTContext(this, paramerMap, ApiEndpoints.businessTodayCountUrl, true, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObj = JSON.parseObject(response);
                        String message = jsonObj.getString("message");
                        if (message.equalsIgnoreCase("OK_INFO_UPDATE")
                                || message.equalsIgnoreCase("OK_INFO_NO_EXCEED")
                                || message.equalsIgnoreCase("OK_SM_002")) {
                            //无需处理
                        } else if (message.equalsIgnoreCase("OK_SM_004")) {
                            openChargeDialog(TradePublishActivity.this, jsonObj.getString("info"), true);
                        } else if (message.equals("E_INFO_TIP1")
                                || message.equals("E_INFO_TIP2")) {
                            fee_ts(jsonObj.getString("result"));
                        } else if (message.equalsIgnoreCase("OK_SM_003")) {
                            fee_ts(jsonObj.getString("info"));
                        } else {
                            Toast.makeText(TradePublishActivity.this, jsonObj.getString("result"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TradePublishActivity.this,
                                "请求失败请重试(解析失敗)",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(TradePublishActivity.this,
                            "获取数据失败，请稍后重试",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void uploadPicture(File file, int picIndex) {
        Map<String, String> paramerMap = new HashMap<String, String>();
        paramerMap.put("token", user.userToken());
        // An empty tradeId is still sent as smid; only null is left out.
        if (tradeId != null) {
            paramerMap.put("smid", tradeId);
        }

        // The file goes out as multipart field "File1" together with the token and optional smid.
        HttpUtils.uploadImageContext(this, paramerMap, "File1", file, ApiEndpoints.uploadBusinessPicUrl, true, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObj;
                // A null response does nothing here: no toast and no change to the bar.
                if (response != null) {
                    try {
                        jsonObj = JSON.parseObject(response);
                        // Here "ok" must match exactly in lower case; the server's "fname" becomes
                        // the slot value that submitTrade later sends as pic, pic2 or pic3.
                        if (jsonObj.getString("message").equals("ok")) {
                            // A picIndex other than 1 to 3 still uploads, but the returned name is
                            // not stored anywhere.
                            if (picIndex == 1) {
                                picOneBar.setTextValue(jsonObj.getString("fname"));
                            } else if (picIndex == 2) {
                                picTwoBar.setTextValue(jsonObj.getString("fname"));
                            } else if (picIndex == 3) {
                                picThreeBar.setTextValue(jsonObj.getString("fname"));
                            }
                        } else {
                            Toast.makeText(TradePublishActivity.this,
                                    "上传图片失败、检查网络链接", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TradePublishActivity.this,
                                "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void submitTrade() {
        String date = durationBar.getTextValue();
        // Turns the displayed duration back into its key by reversing the array order used in
        // loadTradeDetail, so the server gets the key rather than the label.
        date = SYEditText.exchangeTextInResouce(this, R.array.trade_duration, R.array.trade_duration_key, date);

        Map<String, String> paramerMap = new HashMap<String, String>();
        paramerMap.put("token", user.userToken());
        paramerMap.put("xxbt", titleBar.getTextValue());
        paramerMap.put("jylx", kindBar.getTextValue());
        paramerMap.put("yxq", date);
        // The picture values are bare file names, from an upload's fname or cut from the detail
        // URLs, never full URLs.
        paramerMap.put("pic", picOneBar.getTextValue());
        paramerMap.put("pic2", picTwoBar.getTextValue());
        paramerMap.put("pic3", picThreeBar.getTextValue());
        paramerMap.put("bz", remarkBar.getTextValue());

        String interfaceUrl = ApiEndpoints.addBusinessUrl;
        // A non-empty tradeId switches to the update endpoint and identifies the post through
        // smid; otherwise a new post is added.
        if (tradeId != null && tradeId.length() > 0) {
            interfaceUrl = ApiEndpoints.updateBusinessUrl;
            paramerMap.put("smid", tradeId);
        }

        HttpUtils.POSTContext(this, paramerMap, interfaceUrl, true, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                submitButton.setEnabled(true);
                submitButton.setText("提交");
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObj = JSON.parseObject(response);
                        // Success requires "OK" in exact upper case, a different form from the
                        // "ok" checked in loadTradeDetail and uploadPicture.
                        if (jsonObj.getString("message").equals("OK")) {
                            Toast.makeText(TradePublishActivity.this,
                                    "发布成功",
                                    Toast.LENGTH_LONG).show();
                            // AppActivityManager.finishBeforeHomeActivity is called before
                            // TradeManageActivity is started with subindex 4.
                            AppActivityManager.finishBeforeHomeActivity();
                            Intent mintent = new Intent();
                            mintent.setClass(TradePublishActivity.this, TradeManageActivity.class);
                            mintent.putExtra("subindex", 4);
                            TradePublishActivity.this.startActivity(mintent);
                        } else {
                            Toast.makeText(TradePublishActivity.this,
                                    "砂石交易添加失败:" + jsonObj.getString("message"),
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TradePublishActivity.this,
                                "数据解析失败",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TradePublishActivity.this,
                            "请求失败请重试",
                            Toast.LENGTH_LONG).show();
                }
                // This point is reached after every branch above, because the catch handles parse
                // errors, so the button is restored after success as well as after failure.
                submitButton.setEnabled(true);
                submitButton.setText("提交");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        // Results other than RESULT_OK, such as a cancelled picker, are ignored, and the
        // requestCode becomes the slot number for the upload.
        if (resultCode == Activity.RESULT_OK) { // 处理返回码
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(intent);
            // Only the first selected item is used, even if the picker returned several.
            if (images.size() > 0) {
                LocalMedia media = images.get(0);
                String path = media.getPath();
                // The path chosen is the original path, replaced by the cut path if the image was
                // cropped, then by the compressed path if it was compressed; for an image that is
                // both cropped and compressed, the compressed file is uploaded.
                if (media.isCut() && media.getCutPath() != null) {
                    path = media.getCutPath();
                }
                if (media.isCompressed() && media.getCompressPath() != null) {
                    path = media.getCompressPath();
                }

                if (path != null) {
                    File file = new File(path);
                    // The file is checked to exist on disk before upload; a missing file or a null
                    // path shows a dialog instead.
                    if (file.exists()) {
                        uploadPicture(file, requestCode);
                    } else {
                        openDialog("选择图片路径有误");
                    }
                } else {
                    openDialog("选择图片不存在");
                }
            }
        }
    }

    /**
     * Shows a tip dialog for the publish-status messages. The positive button's callback does
     * nothing further, so the user stays on the form; the negative button finishes the activity
     * and drops the form.
     */
    public void fee_ts(String messageString) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("温馨提示");
        builder.content(messageString);
        builder.positiveText("确认");
        builder.negativeText("取消");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                return;
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                TradePublishActivity.this.finish();
            }
        });
        builder.show();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void hideKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = view.getWindowToken();
            if (binder != null) imm.hideSoftInputFromWindow(binder, 0);
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onKeyDown(int kCode, KeyEvent kEvent) {
        return super.onKeyDown(kCode, kEvent);
    }
}
