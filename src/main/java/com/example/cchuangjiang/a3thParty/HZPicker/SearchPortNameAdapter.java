/*
 * Supplies rows for a search-result drop-down and narrows them as the user types. Rows come from
 * the list given to the constructor. The first filter pass copies that list into a snapshot, and
 * every later pass matches against the snapshot instead of the list currently shown. A pass keeps
 * the entries whose lower-cased toString contains the lower-cased query anywhere, and publishing
 * swaps that list in and notifies the attached view.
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

public class SearchPortNameAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<SearchPortNameActivity.SearchPortNameResult> items;
    /**
     * Unfiltered snapshot, null until the first query; an empty query publishes this exact list
     * back.
     */
    private ArrayList<SearchPortNameActivity.SearchPortNameResult> allItems;
    private PortNameFilter filter;

    public SearchPortNameAdapter(Context context,
                                 List<SearchPortNameActivity.SearchPortNameResult> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever a filter pass drops or reorders rows.
        return position;
    }

    static class PortViewHolder {
        public TextView nameView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PortViewHolder holder;

        // Recycled rows carry their holder in the tag, so the TextView is looked up once per
        // inflated row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.port_name_dropdown_item,
                    null);
            holder = new PortViewHolder();
            holder.nameView = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (PortViewHolder) convertView.getTag();
        }

        SearchPortNameActivity.SearchPortNameResult result = items.get(position);
        // The shown text is the same toString the filter tests, so a row matches a query only by
        // what it displays.
        holder.nameView.setText(result.toString());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new PortNameFilter();
        }
        return filter;
    }

    private class PortNameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            if (allItems == null) {
                // Android runs this on a worker thread. The snapshot is taken here only once, so
                // entries added to the original list after the first query are never searched.
                allItems = new ArrayList<SearchPortNameActivity.SearchPortNameResult>(items);
            }
            if (prefix == null || prefix.length() == 0) {
                results.values = allItems;
                results.count = allItems.size();
            } else {
                // Matching is by substring, not prefix: query "Ha" becomes "ha" and keeps both
                // "Hamburg" and "Shanghai".
                String prefixString = prefix.toString().toLowerCase();
                final ArrayList<SearchPortNameActivity.SearchPortNameResult> items = allItems;
                final int count = items.size();

                final ArrayList<SearchPortNameActivity.SearchPortNameResult> newItems = new ArrayList<SearchPortNameActivity.SearchPortNameResult>(
                        count);

                for (int i = 0; i < count; i++) {
                    final SearchPortNameActivity.SearchPortNameResult item = items.get(i);
                    if (item != null) {
                        if (item.toString() != null) {
                            if (item.toString().toLowerCase().contains(prefixString)) {
                                newItems.add(item);
                            }
                        }
                    }
                }

                results.values = newItems;
                results.count = newItems.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults ( CharSequence constraint, FilterResults results){
            items = (List<SearchPortNameActivity.SearchPortNameResult>) results.values;
            // Runs on the UI thread. With zero matches, observers are told the data is invalidated
            // rather than changed, while items still becomes the empty list so getCount reports
            // zero.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
