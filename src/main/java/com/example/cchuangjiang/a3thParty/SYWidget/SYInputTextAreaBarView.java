/*
 * Inflates a multi-line text row and reads its background, title, hint and required flag from the
 * same SYInputBarView attributes as the single-line row. It exposes plain EditText get/set and the
 * required-field check.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cchuangjiang.R;

//大文本的单元输入框
public class SYInputTextAreaBarView extends SYInputBarView{
    private View barLayout;
    private TextView titleView, requireView;
    private EditText inputEdit;
    private Boolean required;

    public SYInputTextAreaBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sy_inputareabarview, this, true);

        barLayout = findViewById(R.id.syinputviewbarview);
        titleView = findViewById(R.id.sy_input_view_title);
        requireView = findViewById(R.id.sy_input_view_require);
        inputEdit = findViewById(R.id.sy_input_view_input_one);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SYInputBarView);
        if(a != null) {
            barLayout.setBackgroundColor(a.getColor(1, Color.LTGRAY));//背景色
            // Unlike the single-line row, the title is set even when the attribute is absent,
            // which leaves the title empty.
            titleView.setText(a.getString(9));//标题

            String hint = a.getString(7);//提示文字
            if(hint != null) inputEdit.setHint(hint);

            required = a.getBoolean(8, true);//是否必输
            if(required) requireView.setVisibility(View.VISIBLE);
            else requireView.setVisibility(View.INVISIBLE);
        }
        a.recycle();
    }

    public void setTextValue(String _text){
        if(inputEdit != null) inputEdit.setText(_text);
    }

    /**
     * Returns the raw text without trimming, while checkRequired trims before testing for
     * emptiness.
     */
    public String getTextValue(){
        return inputEdit.getText().toString();
    }

    public void setEditInputType(Activity activity, String keyValue) {

    }

    /**
     * Validation runs only when the required attribute was true at inflation. A blank or
     * whitespace-only area then fails, and the boolean argument only decides whether the area
     * shakes and a toast asks for the title.
     */
    @Override
    public boolean checkRequired(boolean required, Activity _activity){
        boolean passcheck = true;
        if(this.required){
            String txtval = inputEdit.getText().toString().trim();
            if (txtval == null || txtval.length() == 0) {
                passcheck = false;
                if (required) {
                    inputEdit.setAnimation(shakeAnimation(5));
                    Toast.makeText(_activity, "请输入" + titleView.getText().toString(), Toast.LENGTH_LONG).show();
                }
            }
        }
        return passcheck;
    }
}
