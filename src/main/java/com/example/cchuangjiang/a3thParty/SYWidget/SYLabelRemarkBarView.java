/*
 * Inflates a remark row whose title is shown only when the title attribute holds non-empty text,
 * and whose content is set afterwards through setTextValue.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;

/** 文本的单元显示框*/
public class SYLabelRemarkBarView extends RelativeLayout {

    private TextView titleView, contentView;

    public SYLabelRemarkBarView(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.sy_label_remark_barview,this,true);

        titleView = findViewById(R.id.sy_label_remakr_bar_view_title);
        contentView = findViewById(R.id.sy_label_remakr_bar_view_txt);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SYLabelRemarkBarView);
        if(a != null){
            String txt = a.getString(0);//标题
            // A missing or empty title is collapsed with GONE, so the row reserves no space for
            // it.
            if(txt != null && !"".equalsIgnoreCase(txt)) {
                titleView.setText(txt);
                titleView.setVisibility(VISIBLE);
            }else{
                titleView.setVisibility(GONE);
            }
        }
    }

    /**
     * The content has no attribute of its own and keeps the layout's text until this is called.
     */
    public void setTextValue(String _text){
        if(contentView != null) contentView.setText(_text);
    }

}
