/*
 * Binds the dialog_weixin_share layout: a LinearLayout root with a close Button and four
 * LinearLayout rows named for share targets, each held in a final field. inflate creates the view
 * tree and hands it to bind. bind checks the five IDs in order and either returns the holder or
 * throws for the first one it cannot find.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;

public final class DialogWeixinShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final LinearLayout shareRecord;

    @NonNull
    public final LinearLayout shareWechatFavorite;

    @NonNull
    public final LinearLayout shareWechatSession;

    @NonNull
    public final LinearLayout shareWechatTimeline;

    /**
     * Private, so a holder exists only after bind has found all five views.
     */
    private DialogWeixinShareBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClose, @NonNull LinearLayout shareRecord,
            @NonNull LinearLayout shareWechatFavorite,
            @NonNull LinearLayout shareWechatSession,
            @NonNull LinearLayout shareWechatTimeline) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.shareRecord = shareRecord;
        this.shareWechatFavorite = shareWechatFavorite;
        this.shareWechatSession = shareWechatSession;
        this.shareWechatTimeline = shareWechatTimeline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWeixinShareBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so that after a break it names the view that was
        // missing.
        int id;
        // The lookups run in field order and stop at the first null. If btn_close is absent, for
        // example, the later share rows are never searched, and the message reports btn_close.
        missingId: {
            id = R.id.btn_close;
            Button btnClose = rootView.findViewById(id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.share_record;
            LinearLayout shareRecord = rootView.findViewById(id);
            if (shareRecord == null) {
                break missingId;
            }
            id = R.id.share_wechat_favorite;
            LinearLayout shareWechatFavorite = rootView.findViewById(id);
            if (shareWechatFavorite == null) {
                break missingId;
            }
            id = R.id.share_wechat_session;
            LinearLayout shareWechatSession = rootView.findViewById(id);
            if (shareWechatSession == null) {
                break missingId;
            }
            id = R.id.share_wechat_timeline;
            LinearLayout shareWechatTimeline = rootView.findViewById(id);
            if (shareWechatTimeline == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException after all
            // five children were found.
            return new DialogWeixinShareBinding((LinearLayout) rootView, btnClose, shareRecord,
                    shareWechatFavorite, shareWechatSession, shareWechatTimeline);
        }
        // The ID is resolved to its resource name so the exception text is readable, for example
        // ending in id/share_record.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogWeixinShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWeixinShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root. parent, when given,
        // only shapes its layout params, and a separate addView attaches the root only if asked.
        View root = inflater.inflate(R.layout.dialog_weixin_share, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
