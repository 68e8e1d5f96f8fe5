/*
 * Base adapter holding a context and a list owned by the caller; it supplies the count and item
 * lookup, and subclasses build the row views.
 */
package com.example.cchuangjiang.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * adapter的父类，拥有基本方法
 */
public class BaseListAdapter<T> extends BaseAdapter {
    public Context context;//上下文
    public List<T> items = null;

    public BaseListAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end gives null instead of throwing.
        if (items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        if (position < items.size()) {
            return position;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Subclasses override this to inflate and fill rows; the base builds none.
        return null;
    }

    public List<T> getList() {
        return items;
    }
}
