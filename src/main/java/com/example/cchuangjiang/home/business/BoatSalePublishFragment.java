/*
 * Form for publishing a boat sale listing or editing an existing one. initView binds the input
 * bars, and the host activity's "infoid" extra picks the mode: if it is absent or empty, the form
 * starts blank; otherwise loadBoatDetail fills the bars from the server. Picture bars open a
 * picker. onActivityResult then chooses the final local file, and uploadImage sends it and stores
 * the returned file name in the bar that the request code selects. submitForm posts every bar's
 * text to the add or update endpoint, based on infoId, and on success opens the business
 * management screen.
 */
package com.example.cchuangjiang.home.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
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
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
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
 * user and openDialog are not declared here and come from AppBaseFragment.
 */
public class BoatSalePublishFragment extends AppBaseFragment {

    private SYInputOneBarView boatNameInput;
    private SYInputOneBarView boatTypeInput;
    private SYInputOneBarView businessInput;
    private SYInputOneBarView ravierInput;
    private SYInputOneBarView priceInput;
    private SYInputOneBarView durationInput;

    private SYInputOneBarView createTimeInput;
    private SYInputOneBarView createPlaceInput;
    private SYInputOneBarView autoPowerInput;
    private SYInputOneBarView createWeightInput;

    private SYInputOneBarView boatLengthInput;
    private SYInputOneBarView boatWidthInput;
    private SYInputOneBarView boatWaterHeightInput;
    private SYInputOneBarView driverLocationInput;

    private SYInputOneBarView picOneInput;
    private SYInputOneBarView picTwoInput;
    private SYInputOneBarView picThreeInput;

    private SYInputTextAreaBarView remarkInput;

    private SYFromView formView;
    private Button submitButton;

    /**
     * Id of the listing being edited. initView turns a missing or empty extra into null, and
     * submitForm treats null as a new listing.
     */
    String infoId;
    /**
     * Inflated layout, assigned in onCreateView before initView, which finds every bar through it.
     */
    private View rootView;

    /**
     * Turns the text of each bar into one form field, with isjiaoyi always sent as "0". The only
     * caller is the submit click handler, and only after formView.checkRequire passes. The picture
     * fields carry whatever name the bar holds: either the fname set by uploadImage or the
     * trailing file name that loadBoatDetail cut from a stored path.
     */
    private void submitForm() {

        final Map<String, String> prma = new HashMap<String, String>();
        prma.put("token", user.userToken());
        prma.put("isjiaoyi", "0");
        prma.put("showname", boatNameInput.getTextValue());//        showname：船的名称
        prma.put("classid", boatTypeInput.getTextValue());//        船舶类型
        prma.put("type", businessInput.getTextValue());
        //        jgsm  价格
        prma.put("jgsm", priceInput.getTextValue());
        //        hatch 鱼仓
        prma.put("hatch", ravierInput.getTextValue());
        //        madeyear 建造日期
        prma.put("madeyear", createTimeInput.getTextValue());
//        madeadd  建造地点
        prma.put("madeadd", createPlaceInput.getTextValue());
//        load1  吨位
        prma.put("load1", createWeightInput.getTextValue());
//        long2    船长
        prma.put("long2", boatLengthInput.getTextValue());
//        width 船宽
        prma.put("width", boatWidthInput.getTextValue());

//        seagauge   吃水深
        prma.put("seagauge", boatWaterHeightInput.getTextValue());
//        berth 泊位
        prma.put("berth", driverLocationInput.getTextValue());
//        host 主机
        prma.put("host", autoPowerInput.getTextValue());
//        picture  船舶图片
        prma.put("picture", picOneInput.getTextValue());
        prma.put("pic2", picTwoInput.getTextValue());
        prma.put("pic3", picThreeInput.getTextValue());
        prma.put("bz", remarkInput.getTextValue());

        prma.put("yxq", durationInput.getTextValue());

        // With infoId null, the map goes to the add endpoint without infoid. In edit mode, infoid
        // is added and the update endpoint is used instead.
        String url = ApiEndpoints.addRentAndSaleUrl;
        if (infoId != null) {
            prma.put("infoid", infoId);
            url = ApiEndpoints.updateRentAndSaleUrl;
        }

        HttpUtils.POSTContext(getActivity(), prma, url, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Every failure path, including this one, resets the button to enabled with its
                // label so the form can be sent again.
                submitButton.setEnabled(true);
                submitButton.setText("提交");
            }

            @Override
            public void onResponse(String s, int i) {
                if (s != null) {
                    try {
                        JSONObject json = JSON.parseObject(s);
                        // If the response has no message key, getString returns null and equals
                        // throws. The catch below then reports it as a parse error.
                        if (json.getString("message").equals("ok")) {

                            Toast.makeText(CHTApplication.getAppContext(),
                                    json.getString("OkInfo"), Toast.LENGTH_SHORT).show();


                            // AppActivityManager runs its cleanup before the management screen
                            // starts, and that screen receives subindex 3.
                            AppActivityManager.finishBeforeHomeActivity();
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), BoatBusinessManageActivity.class);
                            intent.putExtra("subindex", 3);
                            startActivity(intent);
                        } else {
                            submitButton.setEnabled(true);
                            submitButton.setText("提交");
                            Toast.makeText(CHTApplication.getAppContext(),
                                    json.getString("ErrorInfo"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        submitButton.setEnabled(true);
                        submitButton.setText("提交");
                        Toast.makeText(CHTApplication.getAppContext(), "数据解析异常", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body is treated like a failed request: the button is reset and a
                    // retry message is shown.
                    submitButton.setEnabled(true);
                    submitButton.setText("提交");
                    Toast.makeText(CHTApplication.getAppContext(), "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Loads the listing for infoId, using the user's id and token, and copies each field into its
     * bar. The bars must already be bound, which holds because initView calls this last. onError
     * and a null body both leave the form as it is, with no message.
     */
    private void loadBoatDetail() {
        Map<String, String> prma = new HashMap<>();
        prma.put("infoid", infoId);
        prma.put("userid", user.userId());
        prma.put("token", user.userToken());
        HttpUtils.POSTContext(getActivity(), prma, ApiEndpoints.boatTradeDetailsUrl, true,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (s != null) {
                            try {
                                JSONObject json = JSON.parseObject(s);
                                if (json.getString("message").equals("ok")) {
                                    json = json.getJSONObject("result");
                                    // The payload nests twice. result.btinfo.result holds the
                                    // listing fields for BoatTradeDetailEntity, and
                                    // result.basicinfo.result is parsed into
                                    // BoatTradeBasicInfoEntity.
                                    BoatTradeDetailEntity detailEntity = JSON.parseObject(json.getJSONObject("btinfo").getJSONObject("result").toJSONString(), BoatTradeDetailEntity.class);
                                    BoatTradeBasicInfoEntity tradeBasicInfoEntity = JSON.parseObject(json.getJSONObject("basicinfo").getJSONObject("result").toJSONString(), BoatTradeBasicInfoEntity.class);

                                    boatNameInput.setTextValue(detailEntity.getShowname());
                                    boatTypeInput.setTextValue(detailEntity.getClassid());
                                    businessInput.setTextValue(detailEntity.getType());
                                    // The price is read through getJgsmNum, while submitForm sends
                                    // it back under jgsm.
                                    priceInput.setTextValue(detailEntity.getJgsmNum());
                                    ravierInput.setTextValue(detailEntity.getHatch());
                                    createTimeInput.setTextValue(detailEntity.getMadeyear());
                                    createPlaceInput.setTextValue(detailEntity.getMadeadd());
                                    createWeightInput.setTextValue(detailEntity.getLoad1());
                                    boatLengthInput.setTextValue(detailEntity.getLong2());
                                    boatWidthInput.setTextValue(detailEntity.getWidth());
                                    boatWaterHeightInput.setTextValue(detailEntity.getSeagauge());
                                    driverLocationInput.setTextValue(detailEntity.getBerth());
                                    autoPowerInput.setTextValue(detailEntity.getHost());
                                    driverLocationInput.setTextValue(detailEntity.getBerth());
                                    // The stored period is converted with the
                                    // business_duration_key and business_duration arrays before it
                                    // is shown in the duration bar.
                                    String duration = SYEditText.exchangeTextInResouce(BoatSalePublishFragment.this.getContext(),
                                            R.array.business_duration_key, R.array.business_duration, detailEntity.getPeriod());
                                    durationInput.setTextValue(duration);

                                    // Picture fields hold paths, and only the part after the last
                                    // slash is shown. For example, "up/boat/a.jpg" becomes
                                    // "a.jpg". An empty value, or one with no slash, leaves the
                                    // bar empty. A null value throws and ends in the parse-failure
                                    // toast.
                                    String picOneName = "";
                                    if (!detailEntity.getPicture().equals("") && detailEntity.getPicture().contains("/"))
                                        picOneName = detailEntity.getPicture().substring(detailEntity.getPicture().lastIndexOf("/") + 1);
                                    picOneInput.setTextValue(picOneName);

                                    String picTwoName = "";
                                    // The second and third images come from the alltonnage and
                                    // tonnage fields and are trimmed the same way.
                                    if (!detailEntity.getAlltonnage().equals("") && detailEntity.getAlltonnage().contains("/"))
                                        picTwoName = detailEntity.getAlltonnage().substring(detailEntity.getAlltonnage().lastIndexOf("/") + 1);
                                    picTwoInput.setTextValue(picTwoName);

                                    String picThreeName = "";
                                    if (!detailEntity.getTonnage().equals("") && detailEntity.getTonnage().contains("/"))
                                        picThreeName = detailEntity.getTonnage().substring(detailEntity.getTonnage().lastIndexOf("/") + 1);
                                    picThreeInput.setTextValue(picThreeName);
                                    remarkInput.setTextValue(detailEntity.getContent());

                                } else {
                                    Toast.makeText(CHTApplication.getAppContext(),
                                            json.getString("ErrorInfo"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A missing object anywhere on the nested result path makes a
                                // getJSONObject call return null. The next call then throws and
                                // ends here.
                                Toast.makeText(CHTApplication.getAppContext(),
                                        "数据解析失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    /**
     * Sends the file under the field name file1 together with the token. On success, the server's
     * fname goes into the picture bar selected by picIndex, and submitForm later sends that name.
     */
    private void uploadImage(File imageFile, final int picIndex) {
        Map<String, String> prama = new HashMap<String, String>();
        prama.put("token", user.userToken());
        HttpUtils.uploadImageContext(getActivity(), prama, "file1", imageFile, ApiEndpoints.uploadBoatTradeUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                if (s != null) {
                    try {
                        JSONObject json = JSON.parseObject(s);
                        if (json.getString("message").equals("ok")) {
                            // A picIndex outside 1 to 3 updates no bar but still shows the
                            // completion toast.
                            if (picIndex == 1) {
                                picOneInput.setTextValue(json.getString("fname"));
                            } else if (picIndex == 2) {
                                picTwoInput.setTextValue(json.getString("fname"));
                            } else if (picIndex == 3) {
                                picThreeInput.setTextValue(json.getString("fname"));
                            }
                            Toast.makeText(CHTApplication.getAppContext(),
                                    "上传图片完毕", Toast.LENGTH_LONG).show();
                        } else {
                            // A reply whose message is not "ok" shows the failure toast and leaves
                            // the bar unchanged.
                            Toast.makeText(CHTApplication.getAppContext(),
                                    "上传图片失败、检查网络链接", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CHTApplication.getAppContext(),
                                "数据解析失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });
    }

    /**
     * Hides the soft keyboard of the window that view belongs to. A view without a window token is
     * skipped. Any exception is swallowed, such as the NullPointerException that getActivity()
     * returning null would cause.
     */
    private void hideKeyboard(View view) {
        try {
            InputMethodManager im = (InputMethodManager) getActivity()
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                im.hideSoftInputFromWindow(binder,
                        0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Binds every bar from rootView and gives each one a type spec string, then wires submit,
     * checks login and reads the mode. It must run after rootView is inflated.
     */
    protected void initView() {
        formView = (SYFromView) rootView.findViewById(R.id.syFrom);
        boatNameInput = (SYInputOneBarView) rootView.findViewById(R.id.boatNameInputBar);
        boatNameInput.setEditInputType(getActivity(), "");
        boatTypeInput = (SYInputOneBarView) rootView.findViewById(R.id.boatTypeInputBar);
        boatTypeInput.setEditInputType(getActivity(), "HZAreaPickerView:source:2130903075");
        businessInput = (SYInputOneBarView) rootView.findViewById(R.id.businessInputBar);
        businessInput.setEditInputType(getActivity(), "HZAreaPickerView:source:2130903056");
        ravierInput = (SYInputOneBarView) rootView.findViewById(R.id.ravierInputBar);
        ravierInput.setEditInputType(getActivity(), "HZAreaPickerView:source:2130903046");
        priceInput = (SYInputOneBarView) rootView.findViewById(R.id.priceInputBar);
        priceInput.setEditInputType(getActivity(), "KeyBoardType:2:maxLength:8");

        createTimeInput = (SYInputOneBarView) rootView.findViewById(R.id.createTimeInputBar);
        createTimeInput.setEditInputType(getActivity(), "HZAreaPickerView:only:pastYearTo");

        createPlaceInput = (SYInputOneBarView) rootView.findViewById(R.id.createPlaceInputBar);
        createPlaceInput.setEditInputType(getActivity(), "");
        createWeightInput = (SYInputOneBarView) rootView.findViewById(R.id.createWeightInputBar);
        createWeightInput.setEditInputType(getActivity(), "KeyBoardType:2");
        boatLengthInput = (SYInputOneBarView) rootView.findViewById(R.id.boatLenghtInputBar);
        boatLengthInput.setEditInputType(getActivity(), "KeyBoardType:8194");
        boatWidthInput = (SYInputOneBarView) rootView.findViewById(R.id.boatWidthInputBar);
        boatWidthInput.setEditInputType(getActivity(), "KeyBoardType:8194");
        boatWaterHeightInput = (SYInputOneBarView) rootView.findViewById(R.id.boatWaterHeightInputBar);
        boatWaterHeightInput.setEditInputType(getActivity(), "KeyBoardType:8194");
        autoPowerInput = (SYInputOneBarView) rootView.findViewById(R.id.autoPowerInputBar);
        autoPowerInput.setEditInputType(getActivity(), "");
        driverLocationInput = (SYInputOneBarView) rootView.findViewById(R.id.driverLocationInputBar);
        driverLocationInput.setEditInputType(getActivity(), "HZAreaPickerView:source:2130903058");
        durationInput = (SYInputOneBarView) rootView.findViewById(R.id.durationInputBar);
        durationInput.setEditInputType(getActivity(), "HZAreaPickerView:source:2130903043");
        picOneInput = (SYInputOneBarView) rootView.findViewById(R.id.picOneInputBar);
        // The three picture bars receive the fragment itself rather than the activity. The number
        // after PicPicker: matches the picIndex branches in uploadImage and reaches it as the
        // requestCode in onActivityResult.
        picOneInput.setEditInputType(this, "PicPicker:1");
        picTwoInput = (SYInputOneBarView) rootView.findViewById(R.id.picTwoInputBar);
        picTwoInput.setEditInputType(this, "PicPicker:2");
        picThreeInput = (SYInputOneBarView) rootView.findViewById(R.id.picThreeInputBar);
        picThreeInput.setEditInputType(this, "PicPicker:3");
        remarkInput = (SYInputTextAreaBarView) rootView.findViewById(R.id.remarkTextBar);
        remarkInput.setEditInputType(getActivity(), "");
        submitButton = (Button) rootView.findViewById(R.id.submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Required-field validation runs on formView before any request; a false result
                // stops here and nothing is posted.
                if (!formView.checkRequire(true, getActivity())) return;
                submitForm();
            }
        });

        // A logged-out user is sent to LoginActivity, but the setup below still runs, including a
        // possible detail load.
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            infoId = intent.getStringExtra("infoid");
            // A missing or empty extra is normalized to null, so the null test in submitForm alone
            // decides between add and update.
            if (infoId == null || infoId.length() <= 0) {
                infoId = null;
            } else {
                // Edit mode starts the detail request only after all bars are bound, because its
                // callback writes into them.
                loadBoatDetail();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调，requestCode 即图片序号
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used; an empty selection does nothing.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // Starts from the original path, which the crop and compress checks below may
                // replace. A picture that was both cropped and compressed ends with its compressed
                // path.
                String path = media.getPath();

                if (media.isCut() && media.getCutPath() != null) {
                    // 裁剪过
                    path = media.getCutPath();
                }
                if (media.isCompressed() && media.getCompressPath() != null) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    path = media.getCompressPath();
                }
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        // requestCode is passed on as picIndex, so the upload fills the bar that
                        // opened the picker.
                        uploadImage(file, requestCode);
                    } else {
                        openDialog("选择图片路径有误");
                    }
                } else {
                    openDialog("选择图片不存在");
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        rootView = inflater.inflate(R.layout.boatbusiness_publissalefragment,
                container, false);
        // rootView must be assigned before initView, which reads every bar from it.
        initView();
        return rootView;
    }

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
