/*
 * Shows the signed-in member's profile and lets them replace their avatar. onCreate binds the
 * views, loads the stored avatar URL through Glide and wires the click handlers. onStart then
 * calls loadMemberInfo each time the screen becomes visible, filling the label bars from the first
 * entry of the server's list. Tapping the avatar builds a chooser that opens the gallery or, after
 * a camera permission check, the camera; both return through onActivityResult under request code
 * 188. That result uploads the chosen file and shows it in the avatar view whatever the upload's
 * outcome, while the remaining text views open separate screens for phone, password, profile
 * editing and account cancellation.
 */
package com.example.cchuangjiang.me.meInfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.Push.PushManager;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.permission.PermissionManager;
import com.example.cchuangjiang.a3thParty.permission.PermissionCallback;
import com.example.cchuangjiang.a3thParty.permission.PermissionRequest;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.me.forgetPwd.ForgetPwdOneActivity;
import com.example.cchuangjiang.me.register.UnRegisterActivity;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeActivity extends AppBaseFragmentActivity {

    TextView meEditView;
    TextView editPhoneView;
    TextView editPwdView;
    TextView cancelUserView;

    /**
     * Filled by loadMemberInfo; the mail row is shown or hidden per response, and the company rows
     * below are only made visible, never hidden, so they keep their existing visibility for
     * non-company accounts.
     */
    SYLabelBarView nameLabelBar;
    SYLabelBarView accountLabelBar;
    SYLabelBarView mobileLabelBar;
    SYLabelBarView mailLabelBar;

    SYLabelBarView meEntLabelBar;
    SYLabelBarView personOrCompanyLabelBar;
    SYLabelBarView levelLabelBar;
    SYLabelBarView privonceOrCityLabelBar;

    SYLabelBarView companyNameLabelBar;
    SYLabelBarView companyProductionLabelBar;
    SYLabelBarView companyIndustryLabelBar;
    SYLabelBarView companyPhoneLabelBar;
    SYLabelBarView companyFixLabelBar;
    SYLabelBarView companyAddressLabelBar;
    TextView remarkTextView;

    private ImageView avatarImage;

    /**
     * Replaced by a freshly built dialog on every avatar tap rather than reused.
     */
    private AlertDialog avatarDialog;

    /**
     * Builds a two-item chooser where index 0 opens the gallery and index 1 the camera; both paths
     * request a 1:1 cropped, compressed image and use request code 188, so onActivityResult
     * handles them with one case.
     */
    private AlertDialog createAvatarDialog(){
        AlertDialog dialog = new AlertDialog.Builder(MeActivity.this, R.style.custome_dialog)
                .setTitle("设置头像")
                .setItems(new String[]{"选择本地图片", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0://本地相册选择
                            {
                                showTopMsg("访问相册选择头像，需要获取读外部存储权限。");
                                // Single selection with a four-column grid; the in-gallery camera
                                // tile is off, so the camera is reached only through item 1.
                                PictureSelector.create(MeActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageSpanCount(4)
                                        .selectionMode(1)
                                        .previewImage(true)
                                        .isCamera(false)
                                        .isZoomAnim(true)
                                        .enableCrop(true)
                                        .compress(true)
                                        .glideOverride(160, 160)
                                        .withAspectRatio(1, 1)
                                        .cropCompressQuality(90)
                                        .rotateEnabled(false)
                                        .scaleEnabled(true)
                                        .forResult(188);
                            }
                            break;

                            case 1://拍照
                            {
                                showTopMsg("拍照选择头像，需要获取摄像头权限。");
                                // The camera path needs the runtime CAMERA permission; the
                                // callback opens the camera only when granted, shows the base
                                // class's rationale or settings dialog otherwise, and toasts on a
                                // plain denial.
                                PermissionManager.with(MeActivity.this).addPermission(Manifest.permission.CAMERA).callback(new PermissionCallback() {
                                    @Override
                                    public void onShowRationale(FragmentActivity context, PermissionRequest request) {
                                        showRationaleDialog(MeActivity.this, request, permissionTips.get(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                                    }

                                    @Override
                                    public void onPermissionGranted() {/*has granted*/

                                        // Same crop, compress and 160x160 settings as the gallery
                                        // path, so onActivityResult receives the same shape of
                                        // result either way.
                                        PictureSelector.create(MeActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .isZoomAnim(true)
                                                .enableCrop(true)
                                                .compress(true)
                                                .glideOverride(160, 160)
                                                .withAspectRatio(1, 1)
                                                .cropCompressQuality(90)
                                                .rotateEnabled(false)
                                                .scaleEnabled(true)
                                                .forResult(188);

                                    }

                                    @Override
                                    public void onNeverAskAgain(FragmentActivity context, PermissionRequest deniedRequest) {
                                        showToAppSettingDialog(MeActivity.this, deniedRequest, permissionTips.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) + "，请去设置页面开启该权限");
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        Toast.makeText(MeActivity.this, "无法获取访问摄像头权限，会导拍照功能无法使用", Toast.LENGTH_LONG).show();
                                    }
                                }).request();


                            }
                            break;

                            default:
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        return dialog;
    }

    /**
     * Posts the token and an encoded member id to the profile endpoint and writes the parsed
     * fields into the label bars; it is called from onStart, after onCreate has bound every view
     * it touches.
     */
    private void loadMemberInfo() {

        Map<String, String> headers = new HashMap<>();
        headers.put("token", user.userToken());

        String userId = user.userId();
        // The -1 is only a placeholder; if parsing fails the method returns before the value is
        // used.
        int aid = -1;
        try {
            aid = Integer.parseInt(userId);
        }catch (Exception e){
            user.logout();
            PushManager.cancelNotification();
            HomeActivity homeActivity = AppActivityManager.getHomeActivity();
            if (null != homeActivity){
                homeActivity.currentTab = 0;
            }
            AppActivityManager.finishBeforeHomeActivity();
            Toast.makeText(MeActivity.this, "用户信息缓存失效，请重新登录", Toast.LENGTH_LONG).show();
            return;
        }
        // The id is offset by 100 and sent as the Base64 of its decimal text; for a user id of
        // "42" the bytes encoded are those of "142".
        String encodeStr = Base64Codec.encode((( aid + 100) + "").getBytes());
        headers.put("aid", encodeStr);

        HttpUtils.POSTContext(MeActivity.this, headers, ApiEndpoints.getBasicUrl, true, new HttpCallback() {
            // onError has an empty body, so transport failures show no message; only onResponse
            // produces toasts.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is nested: the top-level message must be "ok", then object "bcyhxx"
                // must carry its own "ok" message, and only element 0 of its list is read.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String resultString = jsonObject.getString("message");
                        if ("ok".equals(resultString)) {
                            JSONObject dataObject = jsonObject.getJSONObject("bcyhxx");
                            if ("ok".equals(dataObject.getString("message"))) {
                                JSONArray jsonArray = dataObject.getJSONArray("list");
                                if (jsonArray.length() > 0) {
                                    JSONObject obj = jsonArray.getJSONObject(0);
                                    //name
                                    nameLabelBar.setTextValue(obj.getString("name"));
                                    //account
                                    accountLabelBar.setTextValue(obj.getString("uname"));
                                    //mobile
                                    mobileLabelBar.setTextValue(obj.getString("mobile"));
                                    //mail
                                    if (obj.getString("email") != null && obj.getString("email").length() > 0) {
                                        mailLabelBar.setTextValue(obj.getString("email"));
                                        mailLabelBar.setVisibility(View.VISIBLE);
                                    } else {
                                        mailLabelBar.setVisibility(View.GONE);
                                    }
                                    //个体 or 企业
                                    meEntLabelBar.setTextValue(obj.getString("lx"));
                                    //会员等级
                                    levelLabelBar.setTextValue(obj.getString("flag"));
                                    //企业 or 个人
                                    personOrCompanyLabelBar.setTextValue(obj.getString("gs"));
                                    //所在地区
                                    privonceOrCityLabelBar.setTextValue(obj.getString("sf") + obj.getString("city"));
                                    //公司相关
                                    if (obj.getString("gs").startsWith("公司")){

                                        companyNameLabelBar.setTextValue(obj.getString("Qymc"));
                                        companyNameLabelBar.setVisibility(View.VISIBLE);

                                        companyIndustryLabelBar.setTextValue(obj.getString("sortid"));
                                        companyIndustryLabelBar.setVisibility(View.VISIBLE);

                                        companyProductionLabelBar.setTextValue(obj.getString("zycp"));
                                        companyProductionLabelBar.setVisibility(View.VISIBLE);

                                        companyPhoneLabelBar.setTextValue(obj.getString("phone"));
                                        companyPhoneLabelBar.setVisibility(View.VISIBLE);

                                        remarkTextView.setText(obj.getString("qyjj"));
                                        remarkTextView.setVisibility(View.VISIBLE);
                                    }


                                } else {
                                    Toast.makeText(MeActivity.this, "获取会员信息失败", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(MeActivity.this, "获取会员信息失败", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // On a non-ok reply the server's "Exception" text is shown; if that
                            // key is absent, getString throws and the catch below shows the
                            // parse-failure toast instead.
                            String exception = jsonObject.getString("Exception");
                            Toast.makeText(MeActivity.this, exception, Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(MeActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MeActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }


        });
    }

    /**
     * Uploads the file as multipart field "file1" with only the token header; the reply's message
     * selects one of three toasts: "ok", "E_USER_NOT_EXIST", or anything else.
     */
    private void uploadAvatar(File file){
        Map<String, String> headers = new HashMap<>();
        headers.put("token", user.userToken());

        HttpUtils.uploadImageContext(MeActivity.this, headers, "file1", file, ApiEndpoints.basicUploadUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                //nothing..
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String resultKey = jsonObject.getString("message");
                        if ("ok".equals(resultKey)){
                            Toast.makeText(MeActivity.this, "上传头像成功", Toast.LENGTH_LONG).show();
                        }else if ("E_USER_NOT_EXIST".equals(resultKey)){
                            Toast.makeText(MeActivity.this, "上传头像失败、用户id不存在", Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(MeActivity.this, "上传头像失败、检查网络链接", Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(MeActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks return a different result code and are ignored, leaving the
        // current avatar unchanged.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 188:
                {
                    List<LocalMedia> cropResults = PictureSelector.obtainMultipleResult(data);
                    if (cropResults.size() > 0){
                        LocalMedia localMedia = cropResults.get(0);
                        // Later checks override earlier ones, so the compressed path wins over the
                        // cropped path, which wins over the original; an image both cropped and
                        // compressed is sent from its compressed path.
                        String path = localMedia.getPath();
                        if (localMedia.isCut() && localMedia.getCutPath() != null){
                            path = localMedia.getCutPath();
                        }
                        if (localMedia.isCompressed() && localMedia.getCompressPath() != null){
                            path = localMedia.getCompressPath();
                        }
                        // The same file is both uploaded and shown, so the view reflects the local
                        // pick immediately rather than the server's copy.
                        File file =  new File(path);
                        uploadAvatar(file);
                        //显示图片
                        Glide.with(getApplicationContext())
                                .load(file)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .override(ViewUtils.dp2px(85f), ViewUtils.dp2px(85f))
                                .centerCrop()
                                .placeholder(R.drawable.touxiang)
                                .transform(new GlideCircleTransform(this))
                                .into(avatarImage);
                        // Reports RESULT_OK to whichever activity started this one, so it can tell
                        // the avatar changed.
                        setResult(RESULT_OK);
                    }

                }
                break;

                default:
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_activity);

        avatarImage = findViewById(R.id.rouxiangid);
        //默认图片和头像显示
        avatarImage.setImageResource(R.drawable.hy1);
        // Both disk and memory caching are off, so the header URL is fetched fresh each time
        // instead of showing a previously cached image.
        Glide.with(getApplicationContext())
                .load(user.headerUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .override(ViewUtils.dp2px(85f), ViewUtils.dp2px(85f))
                .centerCrop()
                .placeholder(R.drawable.touxiang)
                .transform(new GlideCircleTransform(this))
                .into(avatarImage);
        //select pic
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; the previous one is only dropped from the
                // field, not dismissed here.
                avatarDialog = createAvatarDialog();
                avatarDialog.show();
            }
        });

        //修改密码
        editPwdView = findViewById(R.id.edit_pwd);
        editPwdView.setOnClickListener(itemClickListener);
        //修改手机号
        editPhoneView = findViewById(R.id.edit_phone);
        editPhoneView.setOnClickListener(itemClickListener);
        //编辑信息
        meEditView = findViewById(R.id.me_edit);
        meEditView.setOnClickListener(itemClickListener);
        //注销账号
        cancelUserView = findViewById(R.id.cancel_user);
        cancelUserView.setOnClickListener(itemClickListener);

        // These lookups must finish before onStart calls loadMemberInfo, which writes into every
        // one of these rows.
        nameLabelBar = findViewById(R.id.nameLabelBar);
        accountLabelBar = findViewById(R.id.accountLabelBar);
        mobileLabelBar = findViewById(R.id.mobileLabelBar);
        mailLabelBar = findViewById(R.id.mailLabelBar);
        meEntLabelBar = findViewById(R.id.meEntLabelBar);
        personOrCompanyLabelBar = findViewById(R.id.personOrCompanyLabelBar);
        levelLabelBar = findViewById(R.id.levelLabelBar);
        privonceOrCityLabelBar = findViewById(R.id.privonceOrCityLabelBar);
        companyNameLabelBar = findViewById(R.id.companyNameLabelBar);
        companyProductionLabelBar = findViewById(R.id.companyProducationLabelBar);
        companyIndustryLabelBar = findViewById(R.id.companyIndustryLabelBar);
        companyPhoneLabelBar = findViewById(R.id.companyPhoneLabelBar);
        companyFixLabelBar = findViewById(R.id.companyFixLabelBar);
        companyAddressLabelBar = findViewById(R.id.companyAddressLabelBar);

        remarkTextView = findViewById(R.id.remarkTextView);

    }

    @Override
    protected void onDestroy() {

        // Clears the avatar's image and background on teardown, then asks for a garbage collection
        // before the base class finishes destruction.
        if (avatarImage != null) {
            avatarImage.setImageResource(0);
            avatarImage.setBackgroundResource(0);
        }
        System.gc();

        super.onDestroy();
    }

    /**
     * Initialised as a field, so it already exists when onCreate attaches it to the four text
     * views; each case starts its target screen with an empty intent carrying no extras.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();

            switch (v.getId()) {
                case R.id.edit_phone:
                    intent.setClass(MeActivity.this, EditPhoneActivity.class);
                    startActivity(intent);
                    return;

                case R.id.edit_pwd:
                    intent.setClass(MeActivity.this, ForgetPwdOneActivity.class);
                    startActivity(intent);
                    return;

                case R.id.me_edit:
                    intent.setClass(MeActivity.this, MeEditActivity.class);
                    startActivity(intent);
                    return;

                case R.id.cancel_user:
                    intent.setClass(MeActivity.this, UnRegisterActivity.class);
                    startActivity(intent);
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes this activity directly and returns false without passing the event to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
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

    /**
     * Reloading here refreshes the profile each time the screen returns to view, so edits made in
     * the screens this activity opens show up on return.
     */
    @Override
    protected void onStart() {
        super.onStart();

        loadMemberInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
