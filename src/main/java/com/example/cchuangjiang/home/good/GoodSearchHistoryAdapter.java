/*
 * Displays saved product search history as list rows and lets each row delete its own entry.
 * getView inflates a row only when none is recycled, keeps a HistoryViewHolder in the view tag for
 * reuse, and fills the row's text from the bean at that position. The remove button drops the
 * entry from the shared items list and from the SharePreferenceUtils store, then calls
 * notifyDataSetChanged so the rows rebind to the shorter list.
 */
package com.example.cchuangjiang.home.good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.good.entity.GoodSearchHistoryBean;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import java.util.List;

public class GoodSearchHistoryAdapter extends BaseListAdapter {

    public GoodSearchHistoryAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        super.getView(position, convertView, parent);

        HistoryViewHolder holder = null;
        // A recycled row already carries its holder in its tag, so inflation and view lookups
        // happen only once per row view.
        if (convertView == null) {

            convertView =
                    LayoutInflater.from(context).inflate(R.layout.good_search_history_listcell, parent,
                            false);

            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        GoodSearchHistoryBean data = (GoodSearchHistoryBean) items.get(position);
        holder.refreshViewData(data);
        // The listener is replaced on every bind, so a recycled button deletes the entry at the
        // position the row now shows.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores the click if the list has shrunk to this position or below, so remove is
                // never called with an out-of-range index.
                if (items.size() > position) {
                    //获取要删除的数据
                    GoodSearchHistoryBean historyBean = (GoodSearchHistoryBean) items.get(position);

                    //删除列表中当前的item
                    items.remove(position);
                    //删除当前的历史记录
                    SharePreferenceUtils.getIntance(context).removeGoodSearchConditions(historyBean);

                    //刷新适配器
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    class HistoryViewHolder {

        private TextView szdView;
        private Button removeButton;

        public HistoryViewHolder( View rootView ) {

            szdView = rootView.findViewById(R.id.szd);
            removeButton = rootView.findViewById(R.id.history_remove);
        }

        public void refreshViewData(GoodSearchHistoryBean data) {

            if (data != null) {
                szdView.setText(data.toFormateString());
            }
        }
    }
}
