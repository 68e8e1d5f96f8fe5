/*
 * Feeds goods-name suggestions into a drop-down and filters them by typed text. The constructor's
 * list is shown until a filter pass runs. The first pass snapshots it, and each pass keeps the
 * snapshot entries whose lower-cased toString contains the lower-cased query. Publishing then
 * replaces the shown list with that result before notifying observers. Rows reuse the port-name
 * drop-down item layout.
 */
package com.example.cchuangjiang.a3thParty.HZPicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.example.cchuangjiang.R;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsNameAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<SelectGoodsNameActivity.GoodsSuggestion> items;
    /**
     * Holds the full suggestion list once filtering starts; empty queries return it whole, so
     * clearing the text restores every suggestion.
     */
    private ArrayList<SelectGoodsNameActivity.GoodsSuggestion> allItems;
    private GoodsNameFilter filter;

    public SelectGoodsNameAdapter(Context context,
                                  List<SelectGoodsNameActivity.GoodsSuggestion> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list given to the constructor yields zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class GoodsViewHolder {
        public TextView nameView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;

        if (convertView == null) {
            // Inflated without a parent; the holder stored in the tag lets recycled rows skip
            // findViewById.
            convertView = View.inflate(context, R.layout.port_name_dropdown_item,
                    null);
            holder = new GoodsViewHolder();
            holder.nameView = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        SelectGoodsNameActivity.GoodsSuggestion suggestion = items.get(position);
        holder.nameView.setText(suggestion.toString());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new GoodsNameFilter();
        }
        return filter;
    }

    private class GoodsNameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (allItems == null) {
                // Copied only when null, so later changes to the constructor's list are not seen
                // by any filter pass.
                allItems = new ArrayList<SelectGoodsNameActivity.GoodsSuggestion>(items);
            }
            if (prefix == null || prefix.length() == 0) {
                results.values = allItems;
                results.count = allItems.size();
            } else {
                String prefixString = prefix.toString().toLowerCase();
                final ArrayList<SelectGoodsNameActivity.GoodsSuggestion> items = allItems;
                final int count = items.size();

                final ArrayList<SelectGoodsNameActivity.GoodsSuggestion> newItems = new ArrayList<SelectGoodsNameActivity.GoodsSuggestion>(
                        count);

                for (int i = 0; i < count; i++) {
                    final SelectGoodsNameActivity.GoodsSuggestion item = items.get(i);
                    // The short-circuit order drops null entries and null strings before
                    // lower-casing. For query "RI", both "Rice" and "Grit" stay, because the test
                    // is contains.
                    if (item != null && item.toString() != null
                            && item.toString().toLowerCase().contains(prefixString)) {
                        newItems.add(item);
                    }
                }

                results.values = newItems;
                results.count = newItems.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            items = (List<SelectGoodsNameActivity.GoodsSuggestion>) results.values;
            // Zero matches invalidate the data set and any other count reports a change; either
            // way, items already points at the new list.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
