/*
 * A labelled form row: title, required marker, an SYEditText field and an extra button on the
 * right. The constructor inflates the layout and sets each part from styled attributes read by
 * index. checkRequired checks the field before a form is submitted. The setEditInputType overloads
 * wrap an IndexedStatusChangeListener so that callers also receive this view's id. The remaining
 * setters change the field or the extra button, and each does nothing if that view is missing.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.example.cchuangjiang.R;

import java.util.List;

public class SYInputButtonBarView extends SYInputBarView {

    private LinearLayout barLayout;
    private TextView titleView;
    private TextView requireView;
    private SYEditText inputEdit;
    private Button extraButton;

    /**
     * Set once from the attributes, defaulting to true; checkRequired depends on required.
     */
    private Boolean required;        //是否必填
    private Boolean inputEnabled;    //是否可编辑

    public SYInputButtonBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sy_inputbuttonbarview, this, true);

        barLayout = (LinearLayout)this.findViewById(R.id.syinputviewbarview);
        titleView = (TextView)this.findViewById(R.id.sy_input_view_title);
        requireView = (TextView)this.findViewById(R.id.sy_input_view_require);
        inputEdit = (SYEditText)this.findViewById(R.id.sy_input_view_input_one);
        extraButton = (Button)this.findViewById(R.id.sy_input_view_input_extra);
        // Attributes are read by index from the P1 styleable; the background is gray when index 1
        // is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.P1);
        if (ta != null)
        {
            barLayout.setBackgroundColor(ta.getColor(1,Color.GRAY));

            String textValue = ta.getString(9);
            if (textValue != null)
            {
                titleView.setText(textValue);
            }

            // Rows are required unless the attribute says otherwise, and the marker's visibility
            // follows that.
            required = ta.getBoolean(8, true);
            if (required){
                requireView.setVisibility(VISIBLE);
            }else{
                requireView.setVisibility(INVISIBLE);
            }
            inputEnabled  = ta.getBoolean(3, true);
            // The field is only ever disabled here; when the attribute is true it keeps its
            // default enabled state.
            if(!inputEnabled){
                inputEdit.setEnabled(inputEnabled);
            }

            String inputHint = ta.getString(7);
            if (inputHint != null)
            {
                inputEdit.setHint(inputHint);
            }

            // The clear icon is visible unless the attribute turns it off.
            inputEdit.setClearIconVisible(ta.getBoolean(4,true));

            String extraValue = ta.getString(5);
            if (extraValue != null)
            {
                extraButton.setText(extraValue);
            }
        }
        // Recycling returns the TypedArray to the framework's pool, so it must happen after the
        // last read.
        ta.recycle();
    }

    @Override
    public boolean checkRequired(boolean showTips, Activity context) {
        boolean inputCanResign = false;
        if (required){
            String textValue = inputEdit.getText().toString().trim();
            if (textValue != null && textValue.length() != 0){
                inputCanResign = true;
            }else{
                if (showTips){
                    //输入框抖动提示
                    Animation shakeAnimation = SYInputBarView.shakeAnimation(5);
                    inputEdit.setAnimation(shakeAnimation);
                    Toast.makeText(context, "请输入"+titleView.getText().toString(), Toast.LENGTH_LONG).show();
                }
            }
        }else{
            inputCanResign = true;
        }

        return inputCanResign;
    }

    public String getTextValue() {
        return inputEdit.getTextValue();
    }

    public void nextInputType() {
        inputEdit.nextInputType();
    }

    /**
     * Passes this view's id to the listener with the result; with no listener the change is
     * refused by returning false.
     */
    public void setEditInputType(FragmentActivity activity, String selectType,final IndexedStatusChangeListener listener){
        inputEdit.setEditInputType(activity, getId(), selectType, new WillChangeStatusListener(){
            @Override
            public boolean willChanageStatus(Object retObj) {
                if (listener!=null)
                {
                    return listener.willChanageStatus(getId(), retObj);
                }
                return false;
            }
        });
    }

    public void setIsEditable(boolean isCan) {

        if(inputEdit != null){
            inputEdit.setEnabled(isCan);
            inputEdit.setFocusableInTouchMode(isCan);
        }
    }

    public void setRightExtraView(String title){

        if(extraButton != null) {
            extraButton.setText(title);
        }
    }

    public void setRightExtraViewEnable(boolean b) {
        if(extraButton != null) {
            extraButton.setEnabled(b);
        }
    }

    public void setTextValue(String s) {
        if(inputEdit != null) {
            inputEdit.setTextValue(s);
        }
    }

    public void setEditInputType(FragmentActivity activity, String selectType){

        // The same as the listener overload, but with no callback for status changes.
        inputEdit.setEditInputType(activity, getId(), selectType);
    }

    public void setEditInputType(FragmentActivity activity, List selectItems, final IndexedStatusChangeListener listener){
        // Choices come from the given list instead of a select type; the callback is wrapped the
        // same way.
        inputEdit.setEditInputType(activity, getId(), selectItems, new WillChangeStatusListener(){
            @Override
            public boolean willChanageStatus(Object retObj) {
                if (listener!=null)
                {
                    return listener.willChanageStatus(getId(), retObj);
                }
                return false;
            }
        });
    }

    public void setRightExtraView(String title, OnClickListener oclistener) {

        if(extraButton != null) {
            extraButton.setText(title);
            extraButton.setOnClickListener(oclistener);
        }
    }

    public void setRightExtraView(Bitmap image) {

        if(extraButton != null) {
            // The bitmap becomes the button's background; its text is kept.
            extraButton.setBackground(new BitmapDrawable(image));
        }
    }

    public void setRightExtraView(Bitmap image, OnClickListener oclistener) {
        if(extraButton != null) {
            extraButton.setBackground(new BitmapDrawable(image));
            extraButton.setOnClickListener(oclistener);
        }
    }
}
