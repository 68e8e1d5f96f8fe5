/*
 * Shows saved boat trade search conditions as rows of a list, each with its own remove button.
 * Each row is bound from a BoatTradeSearchBean through a view holder kept in the row view's tag. A
 * remove click deletes the entry from both the adapter's list and the stored preferences, then
 * redraws the list.
 */
package com.example.cchuangjiang.home.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.business.entity.BoatTradeSearchBean;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import java.util.List;

public class BoatTradeSearchHistoryAdapter extends BaseListAdapter {
    public BoatTradeSearchHistoryAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        super.getView(position, convertView, parent);
        SearchHistoryViewHolder viewHolder;
        // Inflate and look up child views only when no recycled row is passed in; reused rows
        // fetch their holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.boat_trade_search_history_listcell, parent, false);
            viewHolder = new SearchHistoryViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchHistoryViewHolder) convertView.getTag();
        }
        viewHolder.refreshViewData((BoatTradeSearchBean) items.get(position));
        // The listener is set again on every bind, so a recycled row's button acts on its current
        // position.
        viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the click if the list has since shrunk below this position.
                if (items.size() > position) {
                    // The bean is read before removal so the same object is also removed from
                    // storage.
                    BoatTradeSearchBean item = (BoatTradeSearchBean) items.get(position);
                    items.remove(position);
                    SharePreferenceUtils.getIntance(context).removeBoatTradeSearchConditions(item);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    class SearchHistoryViewHolder {

        private TextView historyText;
        private Button removeButton;

        public SearchHistoryViewHolder(View convertView) {
            historyText = (TextView)convertView.findViewById(R.id.szd);
            removeButton = (Button)convertView.findViewById(R.id.history_remove);
        }

        public void refreshViewData(BoatTradeSearchBean searchConditions){
            // A null entry leaves the row's text unchanged.
            if(searchConditions != null)
               historyText.setText(searchConditions.toFormateString());
        }
    }
}
