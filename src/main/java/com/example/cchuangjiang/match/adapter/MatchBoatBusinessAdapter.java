/*
 * Turns a list of BoatbusinessMatchBean items into list rows showing the trade type as a coloured
 * tag, a title, the load1 text, a date, the publisher and a picture. getView inflates a row only
 * when no recycled view is given, and keeps a BoatBusinessViewHolder in the view tag to avoid
 * repeated view lookups. Each call rebinds every field of the holder from the item at that
 * position. Pictures are loaded through Glide, with placeholder and error images.
 */
package com.example.cchuangjiang.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.match.entity.BoatbusinessMatchBean;

import java.util.List;

public class MatchBoatBusinessAdapter extends BaseListAdapter {

    public MatchBoatBusinessAdapter(Context context, List dataList) {
        super(context, dataList);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BoatBusinessViewHolder viewHolder =null;
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.match_boatbusiness_listcell,parent,false);
            viewHolder = new BoatBusinessViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (BoatBusinessViewHolder) convertView.getTag();

        }

        // Every element of the data list must be a BoatbusinessMatchBean, or this cast fails.
        viewHolder.refreshItemViewData((BoatbusinessMatchBean)getList().get(position));
        return convertView;
    }


    protected class BoatBusinessViewHolder{
        private TextView typeText;
        private TextView titleText;
        private TextView kindText;
        private TextView remarkText;
        private TextView dateText;
        private ImageView iconView;

        public BoatBusinessViewHolder(View convertView) {
            typeText = (TextView) convertView.findViewById(R.id.chuzhuqiuzhu);
            titleText = (TextView) convertView.findViewById(R.id.trade_list_title);
            kindText = (TextView) convertView.findViewById(R.id.trade_list_kind);
            remarkText = (TextView) convertView.findViewById(R.id.trade_list_bz);
            dateText = (TextView) convertView.findViewById(R.id.trade_list_createDate);
            iconView = (ImageView) convertView.findViewById(R.id.trade_list_icon);
        }

        public void refreshItemViewData(BoatbusinessMatchBean object) {
            // The type text chooses one of four tag colours; any other value leaves the background
            // unchanged, so a recycled row keeps the colour set for an earlier item.
            typeText.setText(object.getType());
            if(object.getType().equals("出售")){
                typeText.setBackgroundResource(R.drawable.shape_c_green_4_radius);
            }else if(object.getType().equals("出租")){
                typeText.setBackgroundResource(R.drawable.shape_c_yellow_4_radius);
            }else if(object.getType().equals("求购")){
                typeText.setBackgroundResource(R.drawable.shape_c_blue_4_radius);
            }else if(object.getType().equals("求租")){
                typeText.setBackgroundResource(R.drawable.shape_c_red_4_radius);
            }
            titleText.setText(object.getShowname());
            kindText.setText(object.getLoad1());
            // Only the part before the first space is shown: "a b" becomes "a". A value with no
            // space is shown whole.
            if(object.getDateandtime().contains(" ")){
                remarkText.setText(object.getDateandtime().substring(0,object.getDateandtime().indexOf(" ")));
            }else{
                remarkText.setText(object.getDateandtime());
            }

            // The view called dateText is filled with the publisher, not a date.
            dateText.setText(object.getPublisher());
            // With a null picture no load is started, so a reused row keeps the image of the item
            // it showed before.
            if(object.getPicture()!=null){
                // The placeholder shows while the image loads, and the error drawable replaces it
                // if loading fails.
                Glide.with(context).load(object.getPicture()).placeholder(R.drawable.image_default).error(R.drawable.image_nothing).into(iconView);
            }

        }
    }
}
