/*
 * Inflates a single-line input row and sets its background, title, required marker, editability,
 * hint and clear icon from the SYInputBarView styled attributes. Most public methods forward to
 * the inner SYEditText. Where an input type is bound, this view's id is passed along so callbacks
 * can tell which bar fired. checkRequired combines the required flag fixed at inflation with the
 * caller's choice of whether to show feedback.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.cchuangjiang.R;

import java.util.List;

//普通的单元输入框
public class SYInputOneBarView extends SYInputBarView {
    private LinearLayout barLayout;
    private TextView titleView, requireView;
    private SYEditText inputEdit;
    /**
     * Fixed once in the constructor from the styled attributes; checkRequired reads it to decide
     * whether the row is validated at all.
     */
    private Boolean required, editable;

    public SYInputOneBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.sy_inputbarview, this, true);

        barLayout = findViewById(R.id.syinputviewbarview);
        titleView = findViewById(R.id.sy_input_view_title);
        requireView = findViewById(R.id.sy_input_view_require);
        inputEdit = findViewById(R.id.sy_input_view_input_one);
        // Indexes are positions in the SYInputBarView styleable. With no attributes set, the row
        // is gray, required, editable and shows a clear icon.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SYInputBarView);
        if(a != null) {
            barLayout.setBackgroundColor(a.getColor(1, Color.GRAY));//背景色
            String title = a.getString(9);//标题
            if(title != null) titleView.setText(title);

            required = a.getBoolean(8, true);//是否必输
            if(required) requireView.setVisibility(View.VISIBLE);
            else requireView.setVisibility(View.INVISIBLE);

            editable = a.getBoolean(3, true);//是否可编辑
            // Only disabling is applied here, so an editable row keeps whatever enabled state the
            // layout gave the input.
            if(!editable) inputEdit.setEnabled(editable);

            String hint = a.getString(7);//提示文字
            if(hint != null) inputEdit.setHint(hint);
            inputEdit.setClearIconVisible(a.getBoolean(4, true));//是否显示取消按钮
        }
        a.recycle();
    }

    public void setMtableData(List _dataList){
        inputEdit.setMtableData(_dataList);
    }

    public void setTextValue(String _text){
        if(inputEdit != null) inputEdit.setTextValue(_text);
    }

    public String getTextValue(){
        return inputEdit.getTextValue();
    }

    public String getTextValueInResource(int resourceId) {
        return inputEdit.getTextValueInResource(resourceId);
    }

    //设置是否可以编辑
    public void setIsEditable(boolean _isEditable){
        // Unlike the constructor, this toggles focusability rather than the enabled state, and
        // hides or shows the clear icon along with it.
        if(inputEdit != null){
            inputEdit.setFocusable(_isEditable); //设置输入框可聚集
            inputEdit.setFocusableInTouchMode(_isEditable);//设置触摸聚焦
            inputEdit.setClearIconVisible(_isEditable);
        }
    }

    public void addSYEditTextChangedListener(final AfterTextChangedListener tcListener){
        inputEdit.addSYTextChangedListener(tcListener);
    }

    public void addSYEditTextExtendListener(final ExtendEventListener tcListener){
        inputEdit.setEditTextExtendListener(tcListener);
    }

    public void setEditInputType(FragmentActivity fragmentActivity, String keyValue) {
        inputEdit.setEditInputType(fragmentActivity, getId(), keyValue);
    }

    public void setEditInputType(FragmentActivity fragmentActivity, final String keyValue, final IndexedStatusChangeListener statusListener){
        // The adapter turns the edit text's status callback into an IndexedStatusChangeListener
        // call that carries this bar's id; with no listener it reports false.
        inputEdit.setEditInputType(fragmentActivity, getId(), keyValue, new WillChangeStatusListener() {
            @Override
            public boolean willChanageStatus(Object result) {
                if(statusListener != null) return statusListener.willChanageStatus(getId(), result);
                return false;
            }
        });
    }

    public void setEditInputType(Fragment fragment, String keyValue) {
        inputEdit.setEditInputType(fragment, getId(), keyValue);
    }

    public void setEditInputType(FragmentActivity fragmentActivity, List<String> keyValue){
        inputEdit.setEditInputType(fragmentActivity, getId(), keyValue);
    }

    /**
     * The argument only controls feedback. When the row is required and the trimmed text is empty,
     * the result is false either way, but the shake and the toast naming the title appear only if
     * the argument is true. For example, three spaces trim to empty, so a required row returns
     * false; a row inflated as not required returns true without reading the text.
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
