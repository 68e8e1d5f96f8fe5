/*
 * Inflates a single content text with no title. It reuses the SYLabelBarView styleable, so the
 * same content attribute at index 0 fills it.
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
public class SYLabelView extends RelativeLayout {

    private TextView contentView;

    public SYLabelView(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.sy_labelview,this,true);

        contentView = findViewById(R.id.sy_label_bar_view_txt);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SYLabelBarView);
        if(a != null){
            String txt = a.getString(0);//内容
            // Set even when the attribute is absent, which clears any text the layout had.
            if(contentView != null) contentView.setText(txt);
        }
    }

    public void setTextValue(String _text){
        if(contentView != null) contentView.setText(_text);
    }

    /**
     * The SpannableString overload keeps styled spans that the String overload cannot carry.
     */
    public void setTextValue(SpannableString _text){
        if(contentView != null) contentView.setText(_text);
    }


    /**
     * Turns the text into a tappable button: white text on the blue rounded selector background,
     * plus the listener.
     */
    public void addTextListener(OnClickListener contentViewListener){
        if(contentView != null) {
            contentView.setOnClickListener(contentViewListener);
            contentView.setTextColor(Color.WHITE);
            contentView.setBackground(getResources().getDrawable(R.drawable.selector_button_corner_blue, null));
        }
    }
}
