/*
 * Turns NewsEntity items into list rows that show the title, the content and a shortened publish
 * time. getView inflates a row only when the ListView offers no view to recycle and stores a
 * ViewHolder in that view's tag. Otherwise it reuses the stored holder to refill the row.
 */
package com.example.cchuangjiang.home.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;

import java.util.List;

//新闻列表适配器
public class NewsListAdapter extends BaseListAdapter {

    public NewsListAdapter(Context context, List items) {
        super(context, items);
    }

    //单元格样式
    class ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
        private NewsEntity entity;

        public ViewHolder(View convertView) {
            titleView = (TextView)convertView.findViewById(R.id.news_title);
            contentView = (TextView) convertView.findViewById(R.id.news_content);
            timeView = (TextView)convertView.findViewById(R.id.news_time);
        }

        //[赋值]
        public void refreshViewData(NewsEntity entity) {
            this.entity = entity;
            if (entity != null) {
                titleView.setText(entity.getBt());
                contentView.setText(this.entity.getContent());
                String time = entity.getFbsj();
                // Keeps only the first 10 characters; for example, a 19-character timestamp is cut
                // to its first 10, while shorter or empty values pass through unchanged.
                if (time != null && time.length() > 10) {
                    time = time.substring(0,10);
                }
                timeView.setText(time);
            }
        }
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        super.getView(position, convertView, parent);
        ViewHolder holder;
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.new_homelistcell, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The tag always holds a ViewHolder, because every inflated row gets one before it is
            // returned.
            holder = (ViewHolder)convertView.getTag();
        }
        // Every item in the list must be a NewsEntity; the cast fails for any other type.
        holder.refreshViewData((NewsEntity)this.items.get(position));
        return convertView;
    }
}
