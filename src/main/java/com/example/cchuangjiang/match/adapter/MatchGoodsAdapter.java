/*
 * Turns a list of GoodsMatchBean items into list rows showing title, remaining validity, weight,
 * start and destination, publisher and a verified badge. getView inflates a row only when no
 * recycled view is given and keeps a GoodsViewHolder in its tag. Each call rebinds the holder to
 * the item at that position. When the row's detail text is tapped, the optional
 * AdapterClickListener receives that item; MatchGoodsActivity uses this to open a screen for the
 * item's id.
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
import com.example.cchuangjiang.bean.GoodsMatchBean;
import com.example.cchuangjiang.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class MatchGoodsAdapter extends BaseListAdapter {

    /**
     * Null when the two-argument constructor is used; the click handler skips the callback in that
     * case.
     */
    private AdapterClickListener listener;

    public MatchGoodsAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    public MatchGoodsAdapter(Context context, List dataList, AdapterClickListener listener) {
        super(context, dataList);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsViewHolder holder = null;
        // A null convertView means a new row must be inflated and given a holder; otherwise the
        // holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.match_good_listcell, parent, false);
            holder = new GoodsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        // Assumes every element of the shared list is a GoodsMatchBean; another type fails the
        // cast.
        holder.refreshItemViewData((GoodsMatchBean) getList().get(position));
        return convertView;
    }

    protected class GoodsViewHolder {

        /**
         * Replaced on every bind so a recycled row's detail click reports its current item.
         */
        private GoodsMatchBean goods;

        private TextView verifyText;
        private TextView titleText;
        private TextView cfdText;
        private TextView ddText;
        private TextView validityText;
        private TextView publisherText;
        private TextView weightText;
        private TextView checkDetailText;

        public GoodsViewHolder(View convertView) {
            titleText = (TextView) convertView.findViewById(R.id.goodsname);
            validityText = (TextView) convertView.findViewById(R.id.update_time);
            weightText = (TextView) convertView.findViewById(R.id.goodweight);
            checkDetailText = (TextView) convertView.findViewById(R.id.tv_checkdetail);
            cfdText = (TextView) convertView.findViewById(R.id.cfd);
            ddText = (TextView) convertView.findViewById(R.id.ddd);
            publisherText = (TextView) convertView.findViewById(R.id.username);
            verifyText = (TextView) convertView.findViewById(R.id.verify);

        }

        public void refreshItemViewData(GoodsMatchBean object){
            goods = object;
            titleText.setText(object.getTitle());
            // Days between now and the zhrq2 date, after dateYMDFromDateStr reduces it to a
            // year-month-day string before parsing.
            int count = DateUtils.daysOfTwoDate(new Date(System.currentTimeMillis()),
                    DateUtils.getDateFromString(DateUtils.dateYMDFromDateStr(object.getZhrq2())));
            // The displayed value is the day count plus one: a count of 0 shows "有效期：1天".
            validityText.setText("有效期：" + (count + 1) + "天");
            weightText.setText(object.getHwzl());
            // Start (sfqx) and destination (mdqx) go into the cfd and ddd text views.
            cfdText.setText(object.getSfqx());
            ddText.setText(object.getMdqx());
            publisherText.setText(object.getPublisher());
            // The literal comes first, so a null issmrz hides the badge instead of throwing.
            if ("已认证".equals(object.getIssmrz())) {
                verifyText.setVisibility(View.VISIBLE);
            } else {
                verifyText.setVisibility(View.GONE);
            }
            // A new listener is attached on each bind; it reads goods at click time, so it always
            // reports the row's current item.
            checkDetailText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(goods!=null && listener!=null){
                        listener.adapterOnclick(v,goods);
                    }
                }
            });
        }
    }
}
