/*
 * Serves as a shared base for the app's fragment screens. It sets up the signed-in user when the
 * screen is created, sends users to detail, manage and publish screens behind a login check, and
 * wraps common dialogs for calling, paying, permissions and friend requests. Static helpers draw
 * over an activity's decor view: one reusable bottom progress bar held in a static binding, and
 * throwaway top message bars that slide in and out. Network helpers post the user's token plus an
 * id through HttpUtils, parse the JSON reply with fastjson and branch on its message field, ending
 * in a dialog, a new screen or a toast. The fields app and user are filled in onCreate, so every
 * helper that reads user needs onCreate to have run first.
 */
package com.example.cchuangjiang.basic;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.http.CbjyApi;
import com.example.cchuangjiang.a3thParty.permission.PermissionManager;
import com.example.cchuangjiang.a3thParty.permission.PermissionCallback;
import com.example.cchuangjiang.a3thParty.permission.PermissionRequest;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.binding.ViewBottomProgressBinding;
import com.example.cchuangjiang.binding.ViewTopMsgBinding;
import com.example.cchuangjiang.chat.cchat.CChatActivity;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.boat.BoatInfoActivity;
import com.example.cchuangjiang.home.boat.BoatManageActivity;
import com.example.cchuangjiang.home.boat.BoatPubishActivity;
import com.example.cchuangjiang.home.boat.entity.ShipOwerInfo;
import com.example.cchuangjiang.home.business.BoatBusinessInfoActivity;
import com.example.cchuangjiang.home.good.GoodInfoActivity;
import com.example.cchuangjiang.home.good.GoodManageActivity;
import com.example.cchuangjiang.home.good.GoodPublishActivity;
import com.example.cchuangjiang.home.good.entity.GoodBasicInfo;
import com.example.cchuangjiang.home.rank.RankMapActivity;
import com.example.cchuangjiang.home.record.BoatRecordInfoActivity;
import com.example.cchuangjiang.home.record.entity.BoatOwnerInfo;
import com.example.cchuangjiang.home.trade.TradeInfoActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;
import com.example.cchuangjiang.me.pay.PayOpenVipActivity;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Subclasses inherit the navigation, dialog and request helpers. State shared between them is the
 * static progressBinding, the per-instance dialog watched by onResume and loginClickListener, the
 * user created in onCreate and the projectionManager created on first use.
 */
public class AppBaseFragmentActivity extends FragmentActivity {
    protected static final String TAG = "AppBaseFragmentActivity";
    /**
     * Set in onCreate by casting the application context, so it is null until then; user is built
     * from it.
     */
    public CHTApplication app;
    /**
     * Assigned by subclasses. loginClickListener dismisses it without a null check, and onResume
     * closes it when the user is signed out, so it must be set before the login button can be
     * pressed.
     */
    protected Dialog dialog;

    public static final int DEFAULT_VALUE = 1;

    /**
     * One bottom progress bar shared across activities. showProgress rebuilds it when the calling
     * activity changes, and hideProgress clears it once the bar is detached. Null means no bar
     * exists yet.
     */
    public static ViewBottomProgressBinding progressBinding;

    /**
     * Removes the bar from this activity's decor view and drops the binding only if that left the
     * bar without a parent. If the bar sits on another activity's decor view, removeView finds
     * nothing here and the binding is kept.
     */
    public static void hideProgress(Activity activity) {
        if (progressBinding != null) {
            ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
            vp.removeView(progressBinding.topMsgParent);
            if (progressBinding.topMsgParent.getParent() == null) {
                progressBinding = null;
            }
        }
    }

    public static void showProgress(Activity activity, int progress) {
        // A new binding is inflated when none exists or when the existing one was built with
        // another activity's context. The old view is first detached from whatever parent holds
        // it, so it does not stay on the previous screen.
        if (progressBinding == null || progressBinding.topMsgParent.getContext() != activity) {
            if (progressBinding != null && progressBinding.topMsgParent.getParent() != null) {
                ((ViewGroup) progressBinding.topMsgParent.getParent()).removeView(progressBinding.topMsgParent);
            }
            // Inflated with this activity's layout inflater, so its context check above matches on
            // the next call from the same activity.
            progressBinding = ViewBottomProgressBinding.inflate(activity.getLayoutInflater());
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        // Progress is updated on every call, but the view is attached only while it has no parent.
        // Calls with 10, 40 and 80 from one activity therefore move a single bar instead of
        // stacking three views.
        progressBinding.progressBar.setProgress(progress);
        if (progressBinding.topMsgParent.getParent() == null)
            ((ViewGroup) activity.getWindow().getDecorView()).addView(progressBinding.topMsgParent, layoutParams);
    }

    /**
     * Posts through a Handler bound to the calling thread's Looper, so it must be called from a
     * thread that has one. After 1000 ms the message shows on whatever activity
     * CHTApplication.currentActivity holds at that moment, which may not be the one in front when
     * the call was made. It is dropped if that field is null.
     */
    public static void showTopMsg(String s) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = CHTApplication.currentActivity;
                if (activity != null) {
                    AppBaseFragmentActivity.showTopMsg(activity, s);
                }
            }
        }, 1000);
    }

    /**
     * 在顶部显示消息条：先滑入，延时后滑出并移除
     *
     * @param activity
     * @param msg
     */
    public static void showTopMsg(final Activity activity, String msg) {
        // Each call inflates a fresh bar, so messages shown in quick succession each get their own
        // view on the decor view.
        final ViewTopMsgBinding topMsgBinding = ViewTopMsgBinding.inflate(activity.getLayoutInflater());
        topMsgBinding.titleView.setText(msg);
        // The hidden position is 60 dp converted to pixels and negated. The bar therefore starts
        // and ends shifted up by its assumed height.
        int offset = ViewUtils.dp2px(60.0F);
        LinearLayout topMsgParent = topMsgBinding.topMsgParent;
        float hiddenY = -offset;
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(topMsgParent, "translationY", 0.0F, hiddenY).setDuration(500L);
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(topMsgBinding.topMsgParent, "translationY", hiddenY, 0.0F).setDuration(500L);
        AnimatorSet set = new AnimatorSet();
        // Timeline: showAnimator slides the bar in from 0 to 500 ms. hideAnimator waits both for
        // showAnimator and for a 6000 ms delay that starts with the set, so it runs from 6000 to
        // 6500 ms. The message stays fully visible for about 5.5 seconds.
        set.play(hideAnimator).after(showAnimator).after(6000L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // By the time the 6.5 second sequence ends, the activity may be finishing, and
                // removal is skipped then. indexOfChild avoids calling removeView for a view that
                // is no longer a child.
                if (activity != null && !activity.isFinishing()) {
                    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                    if (decorView.indexOfChild(topMsgBinding.topMsgParent) != -1) {
                        decorView.removeView(topMsgBinding.topMsgParent);
                    }
                }
            }
        });
        // Full width with wrapped height, added straight to the decor view, so the bar overlays
        // the screen's content rather than taking part in its layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(topMsgBinding.topMsgParent, layoutParams);
        set.start();
    }

    /**
     * Maps numeric info categories to Chinese labels. startInfoActivity(Integer, Integer) looks up
     * the label, and the String overload routes on substrings of it. Codes 5 to 9, and any other
     * code without an entry, lead to no navigation.
     */
    public static final HashMap<Integer, String> infoTypeNames = new HashMap<Integer, String>() {
        {
            put(1, "货源");
            put(2, "船源");
            put(3, "船舶交易");
            put(4, "资源商贸");
            put(10, "船舶档案");
        }
    };

    /**
     * Explanation text for each Android permission, shown as dialog content by showRationaleDialog
     * and showToAppSettingDialog. A permission with no entry gives null from get.
     */
    public static final HashMap<String, String> permissionTips = new HashMap<String, String>() {
        {
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "船货通缓存文件，需要读写写入文件权限");
            put(Manifest.permission.READ_PHONE_STATE, "船货通需要访问手机状态，提供支付宝安全支付服务");
            put(Manifest.permission.ACCESS_FINE_LOCATION, "船货通需要定位权限，跟踪货源");
            put(Manifest.permission.CALL_PHONE, "船货通拨打电话，需要拨打权限");
            put(Manifest.permission.ACCESS_NOTIFICATION_POLICY, "船货通推送，需要权限");
            put(Manifest.permission.CAMERA, "船货通拍照，需要访问相机权限");
        }
    };


    /**
     * 登录对话框的确定按钮
     */
    public View.OnClickListener loginClickListener = new View.OnClickListener() {

        // Dismisses the shared dialog, opens LoginActivity and finishes this screen, so pressing
        // Back after login does not return here.
        public void onClick(View v) {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.setClass(AppBaseFragmentActivity.this,
                    LoginActivity.class);
            startActivity(intent);
            finish();
        }
    };
    /**
     * Built in onCreate. Every login gate, token lookup and membership check in this class reads
     * it.
     */
    public User user;

    /**
     * Created on the first granted startRecord and reused after that.
     */
    public MediaProjectionManager projectionManager;

    /**
     * openOnlinePay and openVipPay use this. AppActivityManager.finishBeforeHomeActivity runs
     * before the new screen starts, so the stack is adjusted first and the target then opens on
     * top.
     */
    protected void openActivity(Class<?> pClass) {
        AppActivityManager.finishBeforeHomeActivity();
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    /**
     * 添加好友，免费会员先提示开通会员
     *
     * @param fid
     * @param lx
     */
    public void addFriendDialog(final String fid, final String lx) {
        // Free-level users only see an upgrade prompt. Its confirm button opens online pay and its
        // cancel button only closes it, so no friend request is sent for them in this call. Other
        // users skip the dialog and the request goes out at once.
        if (user.isFreeLevel()) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(AppBaseFragmentActivity.this);
            builder.title("温馨提示").content("您的会员已到期，需开通高级会员后能使用此功能?")
                    .positiveText("确定").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            openOnlinePay();
                        }
                    });
            MaterialDialog md = builder.show();

        } else {
            requestFriend(fid, lx);
        }
    }

    protected void goHomeFirstTab() {
        AppActivityManager.finishBeforeHomeActivity();
        // After the finish step, the registered HomeActivity gets currentTab set to 1.
        // goHomeThirdTab does the same with 3. With no HomeActivity registered, only the finish
        // step happens.
        HomeActivity homeActivity = AppActivityManager.getHomeActivity();
        if (homeActivity != null) {
            homeActivity.currentTab = 1;
        }
    }

    protected void goHomeThirdTab() {
        AppActivityManager.finishBeforeHomeActivity();
        HomeActivity homeActivity = AppActivityManager.getHomeActivity();
        if (homeActivity != null) {
            homeActivity.currentTab = 3;
        }
    }

    /**
     * Shortcut to the two-argument callDialog with a fixed title. Like that method, it always
     * returns false.
     */
    public boolean callDialog(final String phoneno) {
        return this.callDialog(phoneno,"呼叫提示");
    }

    public void callPhone(String phoneNumber) {
        // Requests CALL_PHONE through PermissionManager, and only on a grant does it fire
        // ACTION_CALL. A denial shows a toast. A rationale request opens showRationaleDialog with
        // the CALL_PHONE tip. A permanent refusal opens showToAppSettingDialog with the same tip
        // plus a hint to enable it in settings.
        PermissionManager.with(this).addPermission(Manifest.permission.CALL_PHONE).callback(new PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                Toast.makeText(AppBaseFragmentActivity.this, "无法获取拨打电话权限", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // The number is appended as given, so 12345 becomes tel:12345. No formatting or
                // escaping is applied.
                intent.setData(Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
            }

            @Override
            public void onShowRationale(FragmentActivity activity, PermissionRequest request) {
                showRationaleDialog(AppBaseFragmentActivity.this, request, permissionTips.get(Manifest.permission.CALL_PHONE));
            }

            @Override
            public void onNeverAskAgain(FragmentActivity activity, PermissionRequest request) {
                showToAppSettingDialog(AppBaseFragmentActivity.this, request, permissionTips.get(Manifest.permission.CALL_PHONE) + "，请去设置页面开启该权限");

            }
        }).request();
    }

    /**
     * Passes null text to the two-argument form, which calls the three-argument form with isAlert
     * true. The default membership-expiry text is therefore shown. Returns false regardless.
     */
    public boolean openChargeDialog(final Context activity) {
        openChargeDialog(activity, null);
        return false;
    }

    /**
     * Both pay helpers go through openActivity, so they inherit its finishBeforeHomeActivity step
     * before the pay screen opens.
     */
    protected void openOnlinePay() {
        openActivity(PayOnlineActivity.class);
    }

    protected void openVipPay() {
        openActivity(PayOpenVipActivity.class);
    }

    public void openDialog(String info) {
        MaterialDialog.Builder builder = new
                MaterialDialog.Builder(AppBaseFragmentActivity.this);
        // The confirm button runs no extra action beyond closing. The cancel button finishes the
        // hosting activity, so declining leaves the screen.
        builder.title("温馨提示").content(info)
                .positiveText("确认").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        return;

                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finish();
            }
        });
        MaterialDialog md = builder.show();
    }

    /**
     * 支付对话框
     *
     * @param activity
     */
    public boolean openpayDialog(final Context activity, String info,
                                 final Boolean isAlert) {

        // isAlert is unboxed here, so a null Boolean throws. True shows a confirm dialog whose
        // confirm button leads to online pay, and false jumps straight to online pay. Either way
        // the method returns false.
        if (isAlert) {

            if (info == null) {
                // A null info falls back to the default insufficient-balance prompt. An empty
                // string is kept as is.
                info = "余额不足，是否充值？";
            }

            MaterialDialog.Builder builder = new
                    MaterialDialog.Builder(activity);
            builder.title("温馨提示").content(info)
                    .positiveText("确定").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            openOnlinePay();

                        }
                    });
            MaterialDialog md = builder.show();

        } else {
            openOnlinePay();
        }
        return false;
    }

    /**
     * 关闭输入法
     */
    public void hideInput() {
        // peekDecorView returns null before the window's decor exists, and then nothing is hidden.
        // Otherwise the keyboard tied to the decor's window token is closed.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks every subclass to portrait before any of its own setup runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        app = (CHTApplication) this.getApplicationContext();//获取全局应用
        // Built from the application context. Every helper that checks login or reads the token
        // depends on this line having run.
        user = new User(app);
        AppActivityManager.addActivity(this); // 添加Activity方便随时finish
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On returning to a screen while signed out, a showing shared dialog is closed. Nothing
        // else changes in this class.
        if (!user.isLogin()) { // 未登录
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            return;
        }
    }

    /**
     * 显示键盘
     *
     * @param et
     */
    public void showInput(EditText et) {
        // Focus is requested first because showSoftInput targets the view that currently has
        // focus. SHOW_IMPLICIT marks the request as not made directly by the user, so the system
        // may decline to show the keyboard.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(
                        INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 会员到期时，弹出 对话框（到会员中心充值开通高级会员）,回调
     *
     * @param info : 提示
     * @return false
     */
    public boolean openChargeDialog(final Context activity, String info) {
        // Fills in isAlert as true, so this overload always asks first before opening online pay.
        return openChargeDialog(activity, info, true);
    }

    /**
     * 会员到期时，弹出 对话框（到会员中心充值开通高级会员）,回调
     *
     * @param activity
     * @return false
     */
    public boolean openChargeDialog(final Context activity, String info, final
    Boolean isAlert) {

        // Same shape as openpayDialog but with the membership-expiry text as default. True asks
        // first, false opens online pay directly, and a null isAlert throws on unboxing. Always
        // returns false.
        if (isAlert) {
            if (info == null) {
                info = "会员到期，请到会员中心充值开通高级会员";
            }
            MaterialDialog.Builder builder = new
                    MaterialDialog.Builder(activity);
            builder.title("温馨提示").content(info)
                    .positiveText("确定").negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog,
                                            @NonNull DialogAction which) {
                            openOnlinePay();

                        }
                    });
            MaterialDialog md = builder.show();

        } else {
            openOnlinePay();
        }
        return false;
    }


    /**
     * 请求条幅对应的详情
     *
     * @param lb
     * @param infoId
     */
    public void startInfoActivity(Integer lb, Integer infoId) {
        // Example: lb 3 gives the ship-trade label, which the String overload sends to
        // startActivityWithBoatTradeInfo. An unmapped code such as 7, or a null lb, gives null and
        // nothing opens.
        String typeName = infoTypeNames.get(lb);
        if (typeName != null && typeName.length() > 0) {
            startInfoActivity(typeName, infoId);
        }
    }

    public void startInfoActivity(String lb, Integer infoId) {
        // Routes by substring in this order, so the first matching keyword wins. A label matching
        // none opens nothing, and a null lb throws. The id becomes text by concatenation: 42
        // becomes "42", and a null infoId becomes "null".
        if (lb.contains("货源")) { // 货源
            startActivityWithGoodInfo("" + infoId);
        } else if (lb.contains("船源")) {
            startActivityWithBoatInfo("" + infoId);
        } else if (lb.contains("交易")) { // 船舶交易
            startActivityWithBoatTradeInfo("" + infoId);
        } else if (lb.contains("商贸")) {
            startActivityWithTradeInfo("" + infoId);
        } else if (lb.contains("档案")) { // 船舶档案
            startActivityWithBoatRecordInfo("" + infoId);
        }
    }


    /**
     * 船源信息
     *
     * @param kcid
     */
    public void startActivityWithBoatInfo(String kcid) {
        Intent intent = new Intent();
        // Signed-out users go to LoginActivity instead, and the id is not passed along. The same
        // gate appears in the other detail, manage and publish helpers below, except
        // startActivityWithBoatTradeInfo.
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, BoatInfoActivity.class);
            intent.putExtra("kcid", kcid);
            startActivity(intent);
        }
    }

    /**
     * 船源管理
     */
    public void startActivityWithBoatManage(int barId) {
        Intent intent = new Intent();
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {

            intent.setClass(this, BoatManageActivity.class);
            // barId is passed only when positive. With 0 or a negative value the extra is absent
            // and the target screen falls back to its own default.
            if (barId > 0) {
                intent.putExtra("barId",barId);
            }
            // Started for a result with request code 0, so the result returns to this activity's
            // onActivityResult.
            startActivityForResult(intent,0);
        }
    }

    /**
     * 船源发布
     */
    public void startActivityWithBoatPublish() {
        Intent intent = new Intent();
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, BoatPubishActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 船舶交易
     */
    public void startActivityWithBoatTradeInfo(String accountId) {
        Intent intent = new Intent();
        // Unlike the neighbouring helpers, this one opens without a login check. It passes its
        // argument under the key infoid.
        intent.setClass(this, BoatBusinessInfoActivity.class);
        intent.putExtra("infoid", accountId);
        startActivity(intent);
    }

    /**
     * 船舶档案
     *
     * @param boatid
     */
    public void startActivityWithBoatRecordInfo(String boatid) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, BoatRecordInfoActivity.class);
            // The id goes under the key boatid, matching what BoatRecordInfoActivity reads.
            intent.putExtra("boatid", boatid);
            startActivity(intent);
        }
    }

    /**
     * 货源信息
     */
    public void startActivityWithGoodInfo(String hwid) {
        Intent intent = new Intent();
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, GoodInfoActivity.class);
            intent.putExtra("hwid", hwid);
            startActivity(intent);
        }
    }

    /**
     * 货源管理
     */
    public void startActivityWithGoodManage(int barId) {
        Intent intent = new Intent();
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, GoodManageActivity.class);
            // Mirrors startActivityWithBoatManage, including request code 0 and sending barId only
            // when it is above zero.
            if (barId > 0) {
                intent.putExtra("barId", barId);
            }
            startActivityForResult(intent, 0);
        }
    }

    /**
     * 货源发布
     */
    public void startActivityWithGoodPublish() {
        Intent intent = new Intent();
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, GoodPublishActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 交易详情
     *
     * @param tradeId
     */
    public void startActivityWithTradeInfo(String tradeId) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, TradeInfoActivity.class);
            // The id goes under the key trade_id, unlike the kcid, hwid and boatid keys used by
            // the other detail screens.
            intent.putExtra("trade_id", tradeId);
            startActivity(intent);
        }
    }

    /**
     * 排行地图
     *
     * @param type
     */
    public void startMapRank(String type) {
        Intent intent = new Intent();
        if (!user.isLogin()) {
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, RankMapActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    /**
     * Fetches ship-source details to find the owner's phone. The reply's czxx object must say ok
     * and report a count above zero, and then the first list entry is parsed as ShipOwerInfo. A
     * valid mobile opens the call dialog; otherwise the membership charge dialog is shown.
     */
    public void startPhoneActivityWithBoatId(final String kcid) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", user.userToken());
            map.put("kcid", kcid);
            HttpUtils.POSTContext(this, map, ApiEndpoints.shipSourceDetailUrl, true, new HttpCallback() {
                // Transport errors reach this callback, which shows no message; only replies
                // handled in onResponse give feedback.
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                    if (response != null) {
                        try {
                            JSONObject json = JSON.parseObject(response);
                            JSONObject czxx = json.getJSONObject("czxx");
                            // A missing czxx or message makes this line throw. The catch below
                            // turns that into a parse-failure toast.
                            if (czxx.getString("message").equals("ok") && czxx
                                    .getIntValue("count") > 0) {
                                // Only the first entry is used, even when count is above one.
                                JSONArray info = czxx.getJSONArray("list");
                                ShipOwerInfo shipOwerInfo = JSONObject.parseObject
                                        (info.get
                                                (0).toString(), ShipOwerInfo.class);
                                // An absent or invalid mobile does not end in an error. The user
                                // is shown the charge dialog instead of a call.
                                if (CommonUtils.isValidPhoneNum(shipOwerInfo
                                        .getMobile())) {
                                    callDialog(shipOwerInfo.getMobile());
                                } else {
                                    openChargeDialog(AppBaseFragmentActivity.this);

                                }
                            } else {
                                Toast.makeText(AppBaseFragmentActivity.this,
                                        "船源详情失效", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(AppBaseFragmentActivity.this, "获取船源详情失败（数据解析异常）", Toast.LENGTH_SHORT)
                                    .show();
                        }

                    } else {
                        Toast.makeText(AppBaseFragmentActivity.this, "请求失败请重试",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

    }

    /**
     * Same flow for boat records. The top-level message must be ok, and then result.czxx.result is
     * turned back into JSON text and parsed as BoatOwnerInfo. A null parse result ends with no
     * feedback.
     */
    public void startPhoneActivityWithBoatRecordid(final String id) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", user.userToken());
            map.put("id", id);
            HttpUtils.POSTContext(this, map, ApiEndpoints.boatDetailUrl, true, new HttpCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    if (response != null) {
                        try {
                            JSONObject json = JSON.parseObject(response);
                            if (json.getString("message").equals("ok")) {
                                JSONObject info = json.getJSONObject("result");
                                BoatOwnerInfo boatOwnerInfo = JSONObject.parseObject(info.getJSONObject
                                        ("czxx")
                                        .getJSONObject("result").toJSONString(), BoatOwnerInfo.class);
                                if (boatOwnerInfo != null) {
                                    if (CommonUtils.isValidPhoneNum(boatOwnerInfo
                                            .getMobile())) {
                                        callDialog(boatOwnerInfo.getMobile());
                                    } else {

                                        openChargeDialog(AppBaseFragmentActivity.this);
                                    }
                                }
                            } else {
                                // A non-ok reply shows the server's info text with its message
                                // code in brackets, for example "text（E_X)".
                                Toast.makeText(AppBaseFragmentActivity.this, json
                                        .getString("info") + "（" + json
                                        .getString
                                        ("message") + ")", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(AppBaseFragmentActivity.this, "数据获取失败（解析失败）", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(AppBaseFragmentActivity.this, "请求失败请重试",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }


    }

    /**
     * Same flow for cargo. The owner is read from result.basicInfo.result as GoodBasicInfo, and
     * the phone check chooses between the call dialog and the charge dialog.
     */
    public void startPhoneActivityWithGoodId(final String id) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", user.userToken());
            map.put("hwid", id);
            HttpUtils.POSTContext(this, map, ApiEndpoints.findGoodsDetailsUrl, true, new HttpCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(java.lang.String response, int id) {
                    if (response != null) {
                        try {
                            JSONObject json = JSON.parseObject(response);
                            if (json.getString("message").equals("ok")) {
                                JSONObject info = json.getJSONObject
                                        ("result");
                                GoodBasicInfo goodBasicInfo = JSONObject.parseObject(info.getJSONObject
                                        ("basicInfo")
                                        .getJSONObject("result").toJSONString(), GoodBasicInfo.class);
                                if (goodBasicInfo != null) {
                                    if (CommonUtils.isValidPhoneNum(goodBasicInfo
                                            .getMobile())) {
                                        callDialog(goodBasicInfo.getMobile());
                                    } else {

                                        openChargeDialog(AppBaseFragmentActivity.this);
                                    }
                                }
                            } else {
                                // Unlike the boat-record variant, the toast here shows only the
                                // message code, not the server's info text.
                                Toast.makeText(AppBaseFragmentActivity.this, "数据获取失败（" + json
                                        .getString
                                                ("message") + ")", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(AppBaseFragmentActivity.this, "请求失败请重试(解析失敗)",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(AppBaseFragmentActivity.this, "请求失败请重试",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    /**
     * Posts fid to addBoatFriendUrl with no login check. The reply's message picks the toast. ok
     * also sends a notification through CbjyApi.sendPOSTRequestJpAddcy with this user's id, name
     * and phone. E_CY_004, E_CY_003 and E_CY_008 each map to their own text, and any other value
     * to a generic failure.
     */
    public void requestAddBoatFriend(final String fid) {
        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        map.put("fid", fid);
        HttpUtils.POSTContext(this, map, ApiEndpoints.addBoatFriendUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject json = JSON.parseObject(response);
                        // Comparing with the literal first means a missing message is just an
                        // unmatched case, not an exception. Only a missing or unparsable body
                        // reaches the catch.
                        if ("ok".equals(json.getString("message"))) {
                            Toast.makeText(getApplicationContext(), "船队添加成功", Toast.LENGTH_SHORT).show();
                            // 好友通知
                            CbjyApi.sendPOSTRequestJpAddcy(fid, user.userId(), user.userName(), user.mobilePhone());
                        } else if ("E_CY_004".equals(json.getString("message"))) {
                            Toast.makeText(getApplicationContext(), "船队已经存在", Toast.LENGTH_SHORT).show();
                        } else if ("E_CY_003".equals(json.getString("message"))) {
                            Toast.makeText(getApplicationContext(), "船队添加失败", Toast.LENGTH_SHORT).show();
                        } else if ("E_CY_008".equals(json.getString("message"))) {
                            Toast.makeText(getApplicationContext(), "船队记录已经满了，请升级会员", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AppBaseFragmentActivity.this, "船队添加失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(AppBaseFragmentActivity.this, "船队添加失败(数据解析异常)", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(AppBaseFragmentActivity.this, "请求失败请重试",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sends fid and lx with the token to addFriendUrl. No free-level check is made here;
     * addFriendDialog does that before calling.
     */
    public void requestFriend(final String fid, final String lx) {
        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        map.put("fid", fid);
        map.put("lx", lx);

        HttpUtils.POSTContext(this, map, ApiEndpoints.addFriendUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                    JSONObject json = JSON.parseObject(response);
                    // message is compared without regard to case, so OK and ok both count as
                    // success and trigger the same notification as the fleet request.
                    if ("ok".equalsIgnoreCase(json.getString("message"))) {
                        Toast.makeText(getApplicationContext(), "添加成功",
                                Toast.LENGTH_SHORT).show();
                        // 好友通知
                        CbjyApi.sendPOSTRequestJpAddcy(fid, user.userId(), user.userName(), user.mobilePhone());
                    } else if ("E_FRIENDS_EXISTS".equalsIgnoreCase(json.getString("message")) || "E_USER_NOT_EXIST".equalsIgnoreCase
                            (json.getString("message")) || "E_EXCEED_MAX_FRIENDS_COUNT".equalsIgnoreCase(json.getString("message")) ||
                            "E_USER_NOT_ADD_SELF".equalsIgnoreCase(json.getString("message"))) {
                        // For these four known codes, the server-supplied info text is shown as
                        // is. Any other message shows a generic failure.
                        Toast.makeText(getApplicationContext(), json.getString("info"), Toast
                                .LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "添加失败",
                                Toast.LENGTH_SHORT).show();
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(AppBaseFragmentActivity.this, "添加失败(数据解析异常)", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {

                    Toast.makeText(AppBaseFragmentActivity.this, "请求失败请重试",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * 开始聊天
     *
     * @param fid   ：好友ID
     * @param fname ：好友昵称
     */
    public void startAcitivityWithChat(final String fid, final String fname) {

        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        map.put("fid", fid);
        // Checks the friendship before opening chat; the reply decides whether CChatActivity
        // starts.
        HttpUtils.POSTContext(this, map, ApiEndpoints.friendExistUrl, true, new HttpCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject result = JSON.parseObject(response);
                        if (result.getString("message").equals("ok")) {// 响应成功
                            // With message ok, info 1 opens the chat with fid and fname, 0 shows a
                            // not-a-friend toast, and any other number shows a relation error.
                            // info is read as an Integer and unboxed in the comparison, so a
                            // missing value throws and lands in the parse-failure toast.
                            if (result.getInteger("info") == 1) {
                                Intent intent = new Intent();
                                intent.setClass(AppBaseFragmentActivity.this, CChatActivity.class);
                                intent.putExtra("friendID", fid);
                                intent.putExtra("friendName", fname);
                                startActivity(intent);
                            } else if (result.getInteger("info") == 0) {
                                Toast.makeText(AppBaseFragmentActivity.this,
                                        "对方不再对方好友列表，请添加",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(AppBaseFragmentActivity.this,
                                        "获取关系异常", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            Toast.makeText(
                                    AppBaseFragmentActivity.this,
                                    result.getString("info") + "（" + result.getString
                                            ("message") + ")", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(AppBaseFragmentActivity.this,
                                "数据获取失败（解析失败）", Toast.LENGTH_SHORT)
                                .show();
                    }

                } else {

                    Toast.makeText(AppBaseFragmentActivity.this, "请求失败请重试",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * 模拟点击事件：在(x, y)处发送按下和抬起
     *
     * @param context
     * @param x
     * @param y
     */

    public void setSimulateClick(View context, float x, float y) {

        long downtime = SystemClock.uptimeMillis();
        // Both events share one down time taken from uptimeMillis. The up event is stamped 1000 ms
        // later, so the view sees a one-second press at (x, y).
        MotionEvent simulateClick_press = MotionEvent.obtain(downtime, downtime, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent simulateClick_up = MotionEvent.obtain(downtime + 1000, downtime + 1000, MotionEvent.ACTION_UP, x, y, 0);
        // Events go straight to onTouchEvent, skipping dispatchTouchEvent and any OnTouchListener
        // set on the view.
        context.onTouchEvent(simulateClick_press);
        context.onTouchEvent(simulateClick_up);
        // obtain takes events from a pool, so both are recycled once delivered and must not be
        // used afterwards.
        simulateClick_press.recycle();
        simulateClick_up.recycle();
    }


    /**
     * 手机拨号
     *
     * @param title
     * @return
     */
    public boolean callDialog(final String phoneno, final String title) {
        // Shows the number with three buttons. Call goes through callPhone and its permission
        // flow, copy puts the number on the clipboard, and cancel only closes. Always returns
        // false.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                AppBaseFragmentActivity.this);
        builder.title(title).content(phoneno).positiveText("呼叫")
                .neutralText("复制电话").negativeText("取消")
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                                        @NonNull DialogAction which) {
                        ClipboardManager clipboard = (ClipboardManager)getSystemService(Context
                                .CLIPBOARD_SERVICE);
                        // A null clipboard service leads to the failure toast instead of an
                        // exception.
                        if(clipboard != null){
                            // 将文本内容放到系统剪贴板里。
                            clipboard.setPrimaryClip(ClipData
                                    .newPlainText("text", phoneno));
                            Toast.makeText(AppBaseFragmentActivity.this,
                                    "复制成功", Toast.LENGTH_LONG).show();
                        }else{
                            Toast.makeText(AppBaseFragmentActivity.this,
                                    "复制失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                callPhone(phoneno);
            }
        });
        MaterialDialog md = builder.show();

        return false;
    }



    /**
     * 拉起影像
     */
    public void startRecord() {
        // Asks for audio, phone-state and both storage permissions in one request. On a grant it
        // creates the MediaProjectionManager once and opens the system screen-capture consent
        // screen.
        PermissionManager.with(this).addPermission(Manifest.permission
                .RECORD_AUDIO).addPermission(Manifest.permission.READ_PHONE_STATE).addPermission(Manifest.permission
                .READ_EXTERNAL_STORAGE).addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback
                (new PermissionCallback() {
            @Override
            public void onPermissionDenied() {
                Toast.makeText(AppBaseFragmentActivity.this, "视频录制权限不足", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPermissionGranted() {
                if (projectionManager == null) {
                    projectionManager = (MediaProjectionManager) getSystemService(Context
                            .MEDIA_PROJECTION_SERVICE);
                }
                Intent captureIntent = projectionManager.createScreenCaptureIntent();
                // Request code 1 identifies the capture consent result when it comes back through
                // onActivityResult.
                startActivityForResult(captureIntent, 1);
            }

            @Override
            public void onShowRationale(FragmentActivity activity, PermissionRequest request) {
                showRationaleDialog(AppBaseFragmentActivity.this, request, permissionTips.get
                        (Manifest.permission.RECORD_AUDIO));
            }

            @Override
            public void onNeverAskAgain(FragmentActivity activity, PermissionRequest request) {

            }
        }).request();
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // stopService returns true only when a matching ScreenRecordService was running. The
        // saved-to-album toast appears only then, and with no recording active nothing is shown.
        boolean b = stopService(new Intent(this, ScreenRecordService.class));
        if (b) {
            Toast.makeText(this, "视频录制完成，并存入相册", Toast.LENGTH_LONG).show();
        }
    }


    public void showRationaleDialog(AppBaseFragmentActivity activity, final PermissionRequest
            request, final String
                                            mes) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // The only button is agree, which calls request.process(). Unlike showToAppSettingDialog,
        // there is no cancel button here.
        builder.title("请求授权").content(mes)
                .positiveText("同意开启").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                request.process();
            }
        });
        MaterialDialog md = builder.show();
    }

    public void showToAppSettingDialog(AppBaseFragmentActivity activity, final
    PermissionRequest request,
                                       final String mes) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // Settings calls request.process() and cancel calls request.cancel(), so the
        // PermissionRequest gets an answer from either button. The mes text comes from the caller;
        // callPhone, for example, appends a hint to open settings.
        builder.title("请求授权").content(mes)
                .positiveText("设置").negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                            which) {
                        request.process();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                            which) {
                        request.cancel();
                    }
                });
        MaterialDialog md = builder.show();
    }

}
