/*
 * Shows a confirmation dialog for a link that came from a push or the clipboard and, once the user
 * confirms, opens the screen that PushManager maps the link to. onCreate reads the title, body and
 * link from the launching intent's extras and passes the link to route. route asks PushManager for
 * both the target activity class and an intent with the link's extras already filled in. On
 * confirm, the home activity either switches tabs in place or the target is started on top;
 * cancelling or pressing back just finishes this activity.
 */
package com.example.cchuangjiang.a3thParty.Push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.chat.cchat.CChatActivity;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;

public class PushInnerActivity extends FragmentActivity {
    final String TAG = "PushInnerActivity";

    /**
     * These three fields are filled from intent extras in onCreate and become null when an extra
     * is absent, so route checks for null and empty before using them as dialog text.
     */
    public String title = "";
    public String body = "";
    public String jumpUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.push_inner_activity);

        Intent intent = getIntent();

        title = intent.getStringExtra("pushTitle");
        body = intent.getStringExtra("pushBody");
        jumpUrl = intent.getStringExtra("jumpUrl");

        Log.d(TAG, "pushTitle " + title + " pushBody " + body + " jumpUrl " + jumpUrl);

        // A missing or empty link leaves this activity showing its layout with no dialog.
        // Otherwise route is called with the alert on, so the user must confirm the jump.
        if (jumpUrl != null && jumpUrl.length() > 0) {
            route(jumpUrl, true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity and still passes the key on to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;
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

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Returns false when the link is null, shorter than four characters or not an http link,
     * because PushManager then returns no class. Any other http link returns true, since an
     * unknown path still maps to the web view activity.
     */
    public Boolean route(String url, Boolean showAlert) {
        if (url != null && url.length() >= 4) {
            final Class activity = PushManager.pushJumpActivity(url);
            final Intent intent = PushManager.pushJumpIntent(url);

            if (activity != null) {
                if (showAlert) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    // An empty push title or body falls back to fixed default prompt text.
                    builder.title((title != null && title.length() > 0) ? title : "远帆跳转提示").content((body != null && body.length() > 0) ? body : "远帆检查有跳转连接，是否跳转?")
                            .positiveText("确认").negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    PushInnerActivity.this.finish();
                                }
                            })
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // This runs first on every confirmed jump, before either
                                    // branch below.
                                    AppActivityManager.finishBeforeHomeActivity();

                                    intent.setClass(PushInnerActivity.this, activity);

                                    // For the home target the running home activity is reused and
                                    // no new activity starts. The tab comes from the HomeTabIndex
                                    // extra that pushJumpIntent sets, for example 3 for
                                    // uc_cont.aspx, and defaults to 0.
                                    if (activity == HomeActivity.class && intent != null && AppActivityManager.getHomeActivity() != null) {
                                        Integer tabIndex = intent.getIntExtra("HomeTabIndex", 0);
                                        AppActivityManager.getHomeActivity().setCurrentTab(tabIndex);
                                        PushInnerActivity.this.finish();
                                    } else {
                                        // Chat and other-user targets first switch the home
                                        // activity to tab 1, so home shows that tab behind them.
                                        if ((activity == CChatActivity.class || activity == OtherUserDetailActivity.class) && AppActivityManager.getHomeActivity() != null) {
                                            AppActivityManager.getHomeActivity().setCurrentTab(1);
                                        }
                                        startActivity(intent);
                                        PushInnerActivity.this.finish();
                                    }
                                }
                            });
                    builder.show();

                    return true;
                } else {
                    // Without the alert the target starts directly, and this activity stays open.
                    intent.setClass(this, activity);
                    startActivity(intent);
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
