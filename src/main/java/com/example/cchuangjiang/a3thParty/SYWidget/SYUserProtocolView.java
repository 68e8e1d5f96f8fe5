/*
 * Compound view that shows a toggle button and a consent sentence in which each named document
 * becomes a tappable blue italic link. The constructor inflates the layout and makes the button
 * flip its selected state on each click. It then marks up protocolText by searching it for each
 * protocolNames entry, and passes the entry's index into its ProtocolLinkSpan. A tap opens
 * WebViewActivity for that document, but only after setParentActivity has been called; until then
 * the links do nothing. isSelected reports the toggle button's state rather than the layout's own.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.config.ApiEndpoints;

public class SYUserProtocolView extends LinearLayout {

    /**
     * These statics are read only in the constructor, so changing them affects only views created
     * afterwards.
     */
    public static String titlePrefix = "";
    public static String titleSuffix = "";
    public static String protocolText = "我已阅读并同意《安全承诺书》、《用户协议》和《隐私政策》。";
    private LinearLayout titleBar;
    private Button titleButton;
    private TextView contentView;
    private SpannableString protocolSpannable;
    private Activity parentActivity;
    /**
     * Each name's position is the index passed to its link span and must match the cases in
     * onClick. A name not found in protocolText gets no link.
     */
    String[] protocolNames = {"《安全承诺书》","《用户协议》","《隐私政策》","参考《隐私政策》"};





    /**
     * Delegates to the button, whose selected state the click listener toggles; callers read this
     * as the consent flag.
     */
    @Override
    public boolean isSelected() {
        return titleButton.isSelected();
    }
    public void setIsSelected(boolean isSelected) {
        this.titleButton.setSelected(isSelected);
    }

    public void setParentActivity(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }

    class ProtocolLinkSpan extends ClickableSpan implements View.OnClickListener {

        private int protocolIndex;

        public ProtocolLinkSpan(int protocolIndex) {
            this.protocolIndex = protocolIndex;
        }

        @Override
        public void onClick(View widget) {
            if (parentActivity != null){
                // The current time goes into the timeStamp query parameter, so each click builds a
                // different URL.
                long time = System.currentTimeMillis();
                switch (protocolIndex) {
                    case 0:
                        Intent intentWeb = new Intent();
                        intentWeb.setClass(parentActivity, WebViewActivity.class);
                        intentWeb.putExtra("url",  ApiEndpoints.BASE + "/app/anqian.html?timeStamp=" + time);
                        intentWeb.putExtra("title", "安全承诺书");
                        parentActivity.startActivity(intentWeb);
                        break;
                    // Case 1 passes a userProtocol flag instead of a url and title, leaving
                    // WebViewActivity to choose the page.
                    case 1:
                        Intent i = new Intent();
                        i.setClass(parentActivity, WebViewActivity.class);
                        i.putExtra("userProtocol", true);
                        parentActivity.startActivity(i);
                        break;
                    // Index 3 opens the same privacy page as index 2.
                    case 2:
                    case 3:
                        Intent intentWeb2 = new Intent();
                        intentWeb2.setClass(parentActivity, WebViewActivity.class);
                        intentWeb2.putExtra("url",  ApiEndpoints.BASE + "/app/yszc.html?timeStamp=" + time);
                        intentWeb2.putExtra("title", "隐私政策");
                        parentActivity.startActivity(intentWeb2);
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);

            // Keeps the theme's link color but removes the default underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }



    public SYUserProtocolView(Context context, AttributeSet attrs) {

        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.sy_user_protocolview,this, true);

        titleBar = findViewById(R.id.syinputviewbarview);
        titleButton = findViewById(R.id.sy_input_view_title);
        contentView = findViewById(R.id.sy_input_view_input_one);

        // The null checks let the view still build if the layout lacks one of these ids.
        if (titleButton != null) {
            titleButton.setText(titlePrefix + titleSuffix);
            titleButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    titleButton.setSelected(!titleButton.isSelected());
                }
            });
        }

        if (contentView != null) {
            protocolSpannable = new SpannableString(protocolText);
            for (int i = 0; i < protocolNames.length; i++) {
                String subString = protocolNames[i];
                // indexOf finds only the first occurrence. The default text lacks the entry at
                // index 3, so only three links are created.
                int index = protocolText.indexOf(subString);
                if (index >= 0) {
                    protocolSpannable.setSpan(new ProtocolLinkSpan(i), index, index + subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    protocolSpannable.setSpan(new StyleSpan(Typeface.ITALIC), index, index + subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // This color span and the underline subclass below both paint blue. The
                    // underline subclass, like the link span, turns underlining off.
                    protocolSpannable.setSpan(new ForegroundColorSpan(Color.BLUE), index, index + subString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    protocolSpannable.setSpan(new UnderlineSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.BLUE);
                            ds.setUnderlineText(false);
                        }
                    }, index, index + subString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            contentView.setText(protocolSpannable);
            // LinkMovementMethod routes taps on the text to the ClickableSpan under them; without
            // it the links would not respond.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

}
