package com.example.cchuangjiang.a3thParty.wheel;

//滚轮当前项变化的回调
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
