/*
 * A bottom sheet offering to share text through the WeChat SDK to the timeline, a chat or
 * favorites. setShareParam must be called before any button is pressed: it stores the activity,
 * creates the WeChat API object and builds the share text that every share path reads. onCreate
 * builds the buttons through initView, and onStart stretches the window to full width on a
 * transparent background. Every click, close included, dismisses the dialog after its action. When
 * WeChat is not installed, sharing opens the WeChat website instead.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.utils.BitmapUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 自定义对话框--微信分享
 */
public class WechatShareDialog extends Dialog implements View.OnClickListener {
    private IWXAPI wxApi;
    /**
     * Compared against getWXAppSupportAPI; a lower reported level sends a timeline tap to a chat
     * share instead.
     */
    private static final int timelineMinApi = 0x21020001;
    private ShareListener controlListener;

    private String title;
    private Activity activity;

    private String content;

    public interface ShareListener {
        void onClick(int tag);
    }

    public WechatShareDialog(Context context) {
        super(context, R.style.noDialogTheme);
    }

    /**
     * Appends the current time in milliseconds to the type for a time-based transaction id, e.g.
     * "text" at 12345 ms gives "text12345"; a null type gives the bare time.
     */
    private String generateTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Opens an SMS composer prefilled with the title and content on separate lines; needs activity
     * from setShareParam.
     */
    private void shareBySms() {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra("sms_body", title + "\n" + content);
        sendIntent.setType("vnd.android-dir/mms-sms");
        activity.startActivity(sendIntent);
    }

    private void shareToWechat(int scene) {
        boolean isInstalled = wxApi.isWXAppInstalled();
        if (isInstalled) {
            WXTextObject wt = new WXTextObject();
            wt.text = content;

            WXMediaMessage msg = new WXMediaMessage(wt);
            // For the timeline scene the content text doubles as the title; chat and favorite
            // shares use the stored title.
            msg.title = scene == SendMessageToWX.Req.WXSceneTimeline ? content : title;
            msg.description = content;

            // The thumbnail is the bundled about_us drawable, encoded to a byte array by
            // BitmapUtils.
            msg.thumbData = BitmapUtils.bmpToByteArray(BitmapFactory.decodeResource(activity.getResources(), R.drawable.about_us), true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = generateTransaction("text");
            req.message = msg;
            req.scene = scene;
            // A false result means the request could not be handed to WeChat, and a toast reports
            // it.
            if (!wxApi.sendReq(req)) {
                Toast.makeText(getContext(), "启动分享失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without WeChat installed, the user is sent to the WeChat website in a browser
            // instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://weixin.qq.com"));
            activity.startActivity(intent);
        }
    }

    public void initView() {
        setContentView(R.layout.dialog_weixin_share);
        LinearLayout timeline = findViewById(R.id.share_wechat_timeline);
        LinearLayout session = findViewById(R.id.share_wechat_session);
        LinearLayout favorite = findViewById(R.id.share_wechat_favorite);
        LinearLayout record = findViewById(R.id.share_record);
        // The record entry is hidden; its listener stays registered and would forward the tap to
        // controlListener.
        record.setVisibility(View.GONE);
        Button cancle = findViewById(R.id.btn_close);

        timeline.setOnClickListener(this);
        session.setOnClickListener(this);
        favorite.setOnClickListener(this);
        record.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat_timeline:
                if (wxApi.getWXAppSupportAPI() >= timelineMinApi) {
                    shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    shareToWechat(SendMessageToWX.Req.WXSceneSession);
                }
                break;
            case R.id.share_wechat_session:
                shareToWechat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.share_wechat_favorite:
                shareToWechat(SendMessageToWX.Req.WXSceneFavorite);
                break;
            case R.id.share_record:
                if (controlListener != null) {
                    controlListener.onClick(R.id.share_record);
                }
                break;
            default:
                break;
        }
        // Runs after every branch, so each tap, including close, dismisses the dialog.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getWindow().setLayout(metrics.widthPixels,  getWindow().getAttributes().height);
        // Color 0 is fully transparent.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * Sends title and content as the subject and content as the body through a system chooser;
     * requires activity to be set.
     */
    public void sendMailByIntent(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_SUBJECT,title+"\n"+content);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(intent, "mail test"));
    }

    public void setControlListener(ShareListener controlListener) {
        this.controlListener = controlListener;
    }

    /**
     * Besides storing the activity and API object, appends a fixed suffix to the content and then
     * strips a fixed notice phrase from it.
     */
    public void setShareParam(AppBaseFragmentActivity mcontextActivity,String mtitle, String mcontent){
        activity = mcontextActivity;
        wxApi = WXAPIFactory.createWXAPI(mcontextActivity, "YOUR_WECHAT_APP_ID", true);
        title = mtitle;
        content = mcontent;
        // The fixed suffix goes on a new line after the caller's content and is part of every
        // share.
        content = content+"\n"+" \u8be6\u60c5\u67e5\u770bAPP\u6216#\u5c0f\u7a0b\u5e8f\uff1a\u8239\u8d27\u901a ";

        // The phrase is looked for only past the very first position, and the replace target
        // includes a trailing comma, so only an occurrence followed by that comma is removed.
        if (content.indexOf("会员到期,请升级..")>0) {
            content = content.replace("会员到期,请升级..，", "");
        }

    }

    /**
     * Performs the same setup as the three-argument overload, building the same content.
     */
    public void setShareParam(AppBaseFragmentActivity mcontextActivity,String mtitle, String mcontent,String mcontentUrl){
        activity = mcontextActivity;
        wxApi = WXAPIFactory.createWXAPI(mcontextActivity, "YOUR_WECHAT_APP_ID", true);
        title = mtitle;
        content = mcontent;
        content = content+"\n"+" \u8be6\u60c5\u67e5\u770bAPP\u6216#\u5c0f\u7a0b\u5e8f\uff1a\u8239\u8d27\u901a ";

        if (content.indexOf("会员到期,请升级..")>0) {
            content = content.replace("会员到期,请升级..，", "");
        }
    }
}
