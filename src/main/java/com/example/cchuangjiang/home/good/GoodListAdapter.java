/*
 * Binds GoodsBean items to the good_listcell layout for a list, reusing each inflated row through
 * a GoodViewHolder kept in the view's tag. getView takes the bean at the position from the
 * inherited items list and hands it to refreshViewData. That method fills the texts, toggles the
 * top, traded and read badges, and wires the phone button. The read badge depends on the map of
 * read ids that SharePreferenceUtils keeps for goods, and phone taps reach a listener only when
 * the adapter was built with the three-argument constructor.
 */
package com.example.cchuangjiang.home.good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.good.entity.GoodsBean;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class GoodListAdapter extends BaseListAdapter {

    /**
     * Stays null when the two-argument constructor is used, and the phone click handler then does
     * nothing.
     */
    private AdapterClickListener listener;

    public GoodListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        super.getView(position, convertView, parent);

        GoodViewHolder holder = null;
        // A null convertView means there is no recycled row, so one is inflated and its holder
        // stored in the tag. Otherwise the earlier holder is reused, which relies on every row
        // this adapter returns carrying a GoodViewHolder tag.
        if (convertView == null) {

            convertView =
                LayoutInflater.from(context).inflate(R.layout.good_listcell, parent,
                    false);

            holder = new GoodViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GoodViewHolder) convertView.getTag();
        }

        // The cast requires the list to hold only GoodsBean items.
        GoodsBean shipInfo = (GoodsBean) items.get(position);
        holder.refreshViewData(shipInfo);

        return convertView;
    }

    /**
     * Use this constructor when phone-button taps must reach the caller; the listener receives the
     * tapped view and the bean that row currently shows.
     */
    public GoodListAdapter(Context context, List list, AdapterClickListener clickListener) {
        super(context, list);
        this.listener = clickListener;
    }

    class GoodViewHolder {

        private GoodsBean good;

        private TextView titleView,szdView,dddView,dwView,sjianView,topView,sendView,readedView;
        private Button phoneButton;

        public GoodViewHolder( View rootView ) {

            titleView = rootView.findViewById(R.id.mingc);
            szdView = rootView.findViewById(R.id.szd);
            dddView = rootView.findViewById(R.id.ddd);
            dwView = rootView.findViewById(R.id.dw);
            sjianView = rootView.findViewById(R.id.sjian);
            topView = rootView.findViewById(R.id.top);
            sendView = rootView.findViewById(R.id.send);
            readedView = rootView.findViewById(R.id.haveReaded);
            phoneButton = rootView.findViewById(R.id.list_phone);
        }

        public void refreshViewData(GoodsBean data) {

            // Kept in a field so the phone click handler reads whichever bean the row shows at
            // click time, including after the row is recycled for another position.
            good = data;

            if (good != null) {

                titleView.setText(good.getTitle());
                szdView.setText(good.getSfqx());
                dddView.setText(good.getMdqx());
                dwView.setText(good.getHwzl());

                //如果是置顶
                if (good.getTop1()) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }

                //如果已交易
                if ( good.isTradeOk() ) {
                    sendView.setVisibility(View.VISIBLE);
                } else {
                    sendView.setVisibility(View.GONE);
                }

                //设置时间
                String pt = good.getPubtime();
                // When a poster name is present it is put before the date with one space, e.g.
                // name "N" and date "D" give "N D"; otherwise only the date is shown.
                if ( StringUtils.isNotEmpty(good.getName()) ) {
                    pt = good.getName() + " "+pt;
                }
                sjianView.setText(pt);

                //如果未读则不显示（已读first）
                Map<String, String> readMap =
                        SharePreferenceUtils.getIntance(context).getReadMap(
                                SharePreferenceUtils.READTYPE.Good);
                // The badge shows only when the map has an entry for this bean's id; a null map or
                // a missing id hides it.
                if (null != readMap && null != readMap.get(good.getId())) {
                    readedView.setVisibility(View.VISIBLE);
                } else {
                    readedView.setVisibility(View.GONE);
                }

                // A new handler replaces the previous one on every refresh, so a reused row never
                // keeps the handler it had for an earlier position.
                phoneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ( good != null && listener != null ) {
                            listener.adapterOnclick(view, good);
                        }
                    }
                });
            }
        }
    }
}
