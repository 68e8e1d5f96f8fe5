package com.example.cchuangjiang.home.boat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.boat.entity.BoatBeans;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class BoatListAdapter extends BaseListAdapter {

    private AdapterClickListener listener;

    public BoatListAdapter(Context context, List list, AdapterClickListener clickListener) {
        super(context, list);
        this.listener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        super.getView(position, convertView, parent);

        BoatViewHolder holder = null;
        if (convertView == null) {

            convertView =
                LayoutInflater.from(context).inflate(R.layout.boat_listcell, parent,
                    false);

            holder = new BoatViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BoatViewHolder) convertView.getTag();
        }

        BoatBeans boatInfo = (BoatBeans) items.get(position);
        holder.refreshViewData(boatInfo);

        return convertView;
    }

    class BoatViewHolder {

        private BoatBeans boat;

        private TextView szdView,dddView,dwView,emptyTimeView,topView,sendView,readedView;
        private Button phoneButton;

        public BoatViewHolder( View rootView ) {

            szdView = rootView.findViewById(R.id.szd);
            dddView = rootView.findViewById(R.id.ddd);
            dwView = rootView.findViewById(R.id.dw);
            emptyTimeView = rootView.findViewById(R.id.boat_empty_time);
            topView = rootView.findViewById(R.id.top);
            sendView = rootView.findViewById(R.id.send);
            readedView = rootView.findViewById(R.id.haveReaded);
            phoneButton = rootView.findViewById(R.id.list_phone);
        }

        public void refreshViewData(BoatBeans data) {

            boat = data;

            if (boat != null) {

                szdView.setText(boat.getSzg());
                dddView.setText(boat.getMdg());
                dwView.setText(boat.getCpdw());

                //如果是置顶
                if (Boolean.TRUE.equals(boat.getTop1())) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }

                //如果已装货
                if ( boat.isTradeOk() ) {
                    sendView.setVisibility(View.VISIBLE);
                } else {
                    sendView.setVisibility(View.GONE);
                }

                //设置空船时间
                String pt = boat.getZhrq1();
                if ( StringUtils.isNotEmpty(boat.getName()) ) {
                    pt = boat.getName() + " "+pt;
                }
                emptyTimeView.setText(pt);

                //如果未读则不显示（已读first）
                Map<String, String> readMap =
                        SharePreferenceUtils.getIntance(context).getReadMap(
                                SharePreferenceUtils.READTYPE.Boat);
                if (null != readMap && null != readMap.get(boat.getId())) {
                    readedView.setVisibility(View.VISIBLE);
                } else {
                    readedView.setVisibility(View.GONE);
                }

                phoneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ( boat != null && listener != null ) {
                            listener.adapterOnclick(view, boat);
                        }
                    }
                });
            }
        }
    }
}
