package com.example.cchuangjiang.home.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.record.entity.BoatRecordHistoryEntity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import java.util.List;

/**
 * 船舶档案筛选历史
 */
public class BoatRecordHistoryAdapter extends BaseListAdapter {

    public BoatRecordHistoryAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        super.getView(position, convertView, parent);

        HistoryViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.boat_record_search_history_listcell, parent, false);
            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        BoatRecordHistoryEntity entity = (BoatRecordHistoryEntity) items.get(position);
        holder.refreshViewData(entity);
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > position) {
                    //删除当前的历史记录
                    BoatRecordHistoryEntity removeEntity = (BoatRecordHistoryEntity) items.get(position);
                    SharePreferenceUtils.getIntance(context).removeBoatRecordSearchConditions(removeEntity);
                    items.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    class HistoryViewHolder {

        private TextView szdView;
        private Button removeButton;

        public HistoryViewHolder(View rootView) {
            szdView = rootView.findViewById(R.id.szd);
            removeButton = rootView.findViewById(R.id.history_remove);
        }

        public void refreshViewData(BoatRecordHistoryEntity entity) {
            if (entity != null) {
                szdView.setText(entity.toFormateString());
            }
        }
    }
}
