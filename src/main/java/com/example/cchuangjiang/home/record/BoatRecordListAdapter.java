package com.example.cchuangjiang.home.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.base.BaseListAdapter;

import java.util.List;

/**
 * 船舶档案列表（每行为服务器返回的档案JSON）
 */
public class BoatRecordListAdapter extends BaseListAdapter {

    private AdapterClickListener listener;

    public BoatRecordListAdapter(Context context, List list, AdapterClickListener clickListener) {
        super(context, list);
        this.listener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        super.getView(position, convertView, parent);

        RecordViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.boatrecord_listcell, parent, false);
            holder = new RecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }

        holder.refreshViewData((JSONObject) items.get(position));
        return convertView;
    }

    class RecordViewHolder {

        private JSONObject record;

        private TextView nameView, cxView, dwView, fcView, hcView;
        private Button phoneButton, historyButton;

        public RecordViewHolder(View rootView) {
            nameView = rootView.findViewById(R.id.mingc);
            cxView = rootView.findViewById(R.id.cx);
            dwView = rootView.findViewById(R.id.dw);
            fcView = rootView.findViewById(R.id.fc);
            hcView = rootView.findViewById(R.id.hc);
            phoneButton = rootView.findViewById(R.id.list_phone);
            historyButton = rootView.findViewById(R.id.list_history);
        }

        public void refreshViewData(JSONObject data) {
            record = data;
            if (record != null) {
                nameView.setText(record.getString("ch"));
                cxView.setText(record.getString("cx"));
                dwView.setText(record.getString("dw") + "吨");
                fcView.setText(record.getString("gsfax"));
                hcView.setText(record.getString("hc"));

                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (record != null && listener != null) {
                            listener.adapterOnclick(view, record);
                        }
                    }
                };
                phoneButton.setOnClickListener(clickListener);
                historyButton.setOnClickListener(clickListener);
            }
        }
    }
}
