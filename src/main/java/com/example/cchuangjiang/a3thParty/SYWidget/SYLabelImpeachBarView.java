/*
 * Shows a report line containing the service phone from AdvertManager and, when tapped, asks the
 * parent activity to call that number.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;

// 举报视图
public class SYLabelImpeachBarView extends RelativeLayout {

    private TextView contentView;
    private AppBaseFragmentActivity parentActivity;

    public SYLabelImpeachBarView(Context context, AttributeSet attrs) {
        super(context,attrs);
        LayoutInflater.from(context).inflate(R.layout.sy_label_impeach_barview,this,true);

        contentView = findViewById(R.id.sy_label_bar_view_txt);
        // The text takes servicePhone at construction time, while the click reads it again, so a
        // later change reaches the call but not the text.
        contentView.setText("如果信息不真实请向"+ AdvertManager.getInstance().servicePhone+"举报");
        contentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if( parentActivity != null ){
                    parentActivity.callPhone(AdvertManager.getInstance().servicePhone);
                }
            }
        });
    }

    /**
     * Until this is called, taps on the text do nothing.
     */
    public void setParentActivity(AppBaseFragmentActivity _par){
        parentActivity = _par;
    }
}
