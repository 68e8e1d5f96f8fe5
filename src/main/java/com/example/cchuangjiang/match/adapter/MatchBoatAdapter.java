/*
 * Turns a list of BoatsMatchBean items into list rows showing tonnage, remaining validity,
 * location, destination, publisher and a verified badge. getView reuses a recycled row when one is
 * given and keeps its BoatViewHolder in the view tag, so findViewById runs only once per inflated
 * row. Each call rebinds the holder to the item at that position. The optional
 * AdapterClickListener receives the bound item when the row's detail text is tapped.
 */
package com.example.cchuangjiang.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.bean.BoatsMatchBean;
import com.example.cchuangjiang.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class MatchBoatAdapter extends BaseListAdapter {

    /**
     * Null when the two-argument constructor is used; the click handler checks for this.
     */
    private AdapterClickListener listener;

    public MatchBoatAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    public MatchBoatAdapter(Context context, List dataList,AdapterClickListener listener) {
        super(context, dataList);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BoatViewHolder holder=null;
        // A null convertView means no row is free to reuse, so one is inflated and its holder
        // stored in the tag; otherwise the stored holder is reused.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.matach_boat_listcell,parent,false);
            holder = new BoatViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (BoatViewHolder)convertView.getTag();
        }

        // Assumes every element of the data list is a BoatsMatchBean; any other type fails the
        // cast here.
        holder.refreshItemViewData((BoatsMatchBean)getList().get(position));

        return convertView;
    }


    protected class BoatViewHolder{
        /**
         * Updated on each refresh so a recycled row reports the item it currently shows, not the
         * one it was first built for.
         */
        private BoatsMatchBean boat;
        private TextView verifyText;
        private TextView destinationText;
        private TextView validityText;
        private TextView cpdwText;
        private TextView locationText;
        private TextView checkDetailText;
        private TextView publisherText;

        public BoatViewHolder(View convertView) {
            cpdwText = (TextView) convertView.findViewById(R.id.zzdw);
            validityText= (TextView) convertView.findViewById(R.id.update_time);
            locationText= (TextView) convertView.findViewById(R.id.location_port);
            destinationText= (TextView) convertView.findViewById(R.id.destination_port);
            publisherText = (TextView) convertView.findViewById(R.id.username);
            verifyText = (TextView) convertView.findViewById(R.id.verify);
            checkDetailText = (TextView) convertView.findViewById(R.id.tv_checkdetail);

        }

        public void refreshItemViewData(BoatsMatchBean object) {
            this.boat  = object;
            cpdwText.setText("吨位："+object.getCpdw());
            // Days between now and the zhrq2 date, after dateYMDFromDateStr reduces it to a
            // year-month-day string.
            int count =DateUtils.daysOfTwoDate(new Date(System.currentTimeMillis()),
                    DateUtils.getDateFromString(DateUtils.dateYMDFromDateStr(object.getZhrq2())));
            // One is added to the day count before display: a count of 2 shows "有效期：3天".
            validityText.setText("有效期："+(count+1)+"天");
            locationText.setText("所在地："+object.getSzg());
            destinationText.setText("到达地："+object.getMdg());
            publisherText.setText(object.getPublisher());
            // Putting the literal first means a null issmrz simply hides the badge.
            if("已认证".equals(object.getIssmrz())){
                verifyText.setVisibility(View.VISIBLE);
            }else{
                verifyText.setVisibility(View.GONE);
            }
            // A new listener is set on every bind; it reads the holder's current boat at click
            // time.
            checkDetailText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(BoatViewHolder.this.boat!=null && listener!=null){
                        listener.adapterOnclick(view,BoatViewHolder.this.boat);
                    }
                }
            });
        }
    }
}
