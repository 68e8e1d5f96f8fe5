package com.example.cchuangjiang.a3thParty.ComponentView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.binding.HeadViewBinding;

//页面顶部标题栏：左边返回，中间标题，右边文字按钮
public class HeadView extends RelativeLayout {
    private HeadViewBinding binding;
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HeadViewBinding.inflate(LayoutInflater.from(context), this, true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        String title = a.getString(R.styleable.HeadView_headTitle);//标题
        if (title != null) binding.txHeadTitle.setText(title);
        String rightText = a.getString(R.styleable.HeadView_rightText);//右边按钮文字
        if (rightText != null && rightText.length() > 0) {
            binding.txHeadRight.setText(rightText);
            binding.txHeadRight.setVisibility(View.VISIBLE);
        } else {
            binding.txHeadRight.setVisibility(View.GONE);
        }
        a.recycle();

        binding.imgHeadLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftClickListener != null) {
                    onLeftClickListener.onLeftClickListener(v);
                    return;
                }
                //默认关闭当前页面
                Activity activity = getActivity();
                if (activity != null) activity.finish();
            }
        });
        binding.txHeadRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) onRightClickListener.onRightClickListener(v);
            }
        });
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        binding.txHeadTitle.setText(title);
    }

    public void setRightTxtVisibility(boolean visible) {
        binding.txHeadRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TextView getRightTextView() {
        return binding.txHeadRight;
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        this.onLeftClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.onRightClickListener = listener;
    }

    public interface OnLeftClickListener {
        void onLeftClickListener(View v);
    }

    public interface OnRightClickListener {
        void onRightClickListener(View v);
    }
}
