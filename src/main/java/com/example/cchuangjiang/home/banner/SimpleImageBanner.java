/*
 * Builds one banner page per StringPair. The first string is an image URL that Glide loads into an
 * ImageView as wide as the screen, with a height of that width times a ratio read from styled
 * attributes. The second string becomes the indicator title. The base banner calls
 * onCreateItemView and onTitleSlect with positions into dataList.
 */
package com.example.cchuangjiang.home.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.flcobanner.widget.Banner.BaseIndicatorBanner;
import com.example.cchuangjiang.bean.StringPair;
import com.example.cchuangjiang.utils.ViewUtils;

public class SimpleImageBanner extends BaseIndicatorBanner<StringPair, SimpleImageBanner> {
    /**
     * Height-to-width factor for every page; stays 0.5 unless the styled attribute supplies
     * another value.
     */
    private float          ratio = 0.5f;
    private ColorDrawable  placeholder;
    public SimpleImageBanner(Context context) {
        this(context, null, 0);
        initAttributes(context, null);
    }
    
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleImageBanner);
        ratio = ta.getFloat(13, 0.5f);
        ta.recycle();
    }
    
    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }
    
    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        placeholder = new ColorDrawable(Color.parseColor("#555555"));
    }

    @Override
    public View onCreateItemView(int position) {
        View inflate = View.inflate(context, R.layout.adapter_simple_image, null);
        ImageView iv = (ImageView) ViewUtils.find(inflate, R.id.iv);
        StringPair stringPair = dataList.get(position);
        int width = displayMetrics.widthPixels;
        // For example, a 1080 px wide screen with ratio 0.5 gives a 1080 x 540 px page.
        int height = (int) (width * ratio);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        String url = stringPair.first;
        // A null or empty URL skips Glide and shows the placeholder directly.
        if (!TextUtils.isEmpty(url)) {
            
            // override decodes the image at the view's size and centerCrop fills it, trimming
            // whatever overflows the ratio.
            Glide.with(context)
                    .load(url)
                    .override(width, height).centerCrop().placeholder(placeholder)
                    .into(iv);
        } else {
            iv.setImageDrawable(placeholder);
        }
        return inflate;
    }


    @Override
    public void onTitleSlect(TextView tv, int position) {
        tv.setText(dataList.get(position).second);
    }
}
