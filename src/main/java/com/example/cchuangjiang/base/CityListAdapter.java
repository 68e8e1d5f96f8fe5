/*
 * Shows city names in a dropdown list, with an optional count badge per row that is looked up by
 * name in a map given at construction. Rows are recycled through a holder stored in the view tag.
 */
package com.example.cchuangjiang.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cchuangjiang.R;

import java.util.List;
import java.util.Map;

public class CityListAdapter extends BaseListAdapter {

    /**
     * Maps a city name to its count text; it may be null, and then every badge is hidden.
     */
    Map<String,String> tagMap = null;


    public CityListAdapter(Context context, List items, Map<String,String> tagMap) {
        super(context, items);
        this.tagMap = tagMap;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder holder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // on that view is reused.
        if (convertView == null) {
            //获取界面布局控件
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.sy_dropdown_city_list_cell,parent,false);
            holder = new CityViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CityViewHolder) convertView.getTag();
        }
        holder.refreshViewData((String)this.getList().get(position));

        return convertView;
    }
    class CityViewHolder{
        private TextView cityNameView ;
        private TextView cityNumView ;
        public CityViewHolder(View view){
             cityNameView = view.findViewById(R.id.city_name);
             cityNumView = view.findViewById(R.id.city_num);
        }
        public void refreshViewData(String bean){
            if (bean!=null) {
                cityNameView.setText(bean);
                // The badge shows only for a non-null value other than "0", so a value of "3"
                // shows 3, while "0" or a missing name hides the badge.
                if (tagMap!=null && tagMap.get(bean)!=null
                        && !"0".equalsIgnoreCase(tagMap.get(bean))) {
                    cityNumView.setVisibility(View.VISIBLE);
                    cityNumView.setText(tagMap.get(bean));
                } else {
                    cityNumView.setVisibility(View.GONE);
                }
            }

        }
    }

}
