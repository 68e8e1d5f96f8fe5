/*
 * Inflates a read-only row with a title, a content text and two tag texts. Title and content are
 * filled from SYLabelBarView attributes, and the setters skip their work when the target view is
 * missing.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/** 文本的单元显示框*/
public class SYLabelBarView extends RelativeLayout {

    private TextView titleView, contentView;
    private TextView tagOneView, tagTwoView;

    public SYLabelBarView(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.sy_labelbarview,this,true);

        titleView = findViewById(R.id.sy_label_bar_view_title);
        contentView = findViewById(R.id.sy_label_bar_view_txt);
        tagOneView = findViewById(R.id.sy_label_bar_view_tag_one);
        tagTwoView = findViewById(R.id.sy_label_bar_view_tag_two);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SYLabelBarView);
        if(a != null){
            String txt = a.getString(1);//标题
            if(txt != null) titleView.setText(txt);
            // Content is set even when the attribute is absent, which leaves it empty, while the
            // title keeps its layout text in that case.
            txt = a.getString(0);//内容
            if(contentView != null) contentView.setText(txt);
        }
    }

    public void setTextValue(String _text){
        if(contentView != null) contentView.setText(_text);
    }

    public void setTextValue(SpannableString _text){
        if(contentView != null) contentView.setText(_text);
    }

    /**
     * A tag becomes visible only through its setter; nothing in this class hides it again.
     */
    public void setTagOne(String _text){
        if(tagOneView != null) {
            tagOneView.setText(_text);
            tagOneView.setVisibility(VISIBLE);
        }
    }

    public void setTagTwo(String _text){
        if(tagTwoView != null) {
            tagTwoView.setText(_text);
            tagTwoView.setVisibility(VISIBLE);
        }
    }

    public String getTextValue(){
        if(contentView != null) return contentView.getText().toString();
        return "";
    }

    /**
     * Besides attaching the listener, this restyles the content as a button with white text and
     * the blue rounded selector background. Call it once the row should look tappable.
     */
    public void addTextListener(OnClickListener contentViewListener){
        if(contentView != null) {
            contentView.setOnClickListener(contentViewListener);
            contentView.setTextColor(Color.WHITE);
            contentView.setBackground(getResources().getDrawable(R.drawable.selector_button_corner_blue, null));
        }
    }
}
