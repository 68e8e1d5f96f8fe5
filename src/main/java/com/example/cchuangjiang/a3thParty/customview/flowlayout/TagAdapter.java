package com.example.cchuangjiang.a3thParty.customview.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//标签数据适配器
public abstract class TagAdapter<T> {
    private List<T> tagDatas;
    private TagFlowLayout flowLayout;

    public TagAdapter(List<T> datas) {
        tagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public TagAdapter(T[] datas) {
        tagDatas = datas != null ? Arrays.asList(datas) : new ArrayList<T>();
    }

    void setFlowLayout(TagFlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    //数据变化后重新生成标签
    public void notifyDataChanged() {
        if (flowLayout != null) flowLayout.changeAdapter();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
