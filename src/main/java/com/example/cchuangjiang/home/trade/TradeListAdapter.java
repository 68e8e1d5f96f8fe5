/*
 * Binds trade entries to recycled list rows. getView inflates trade_listcell only when the list
 * supplies no reusable row, and caches that row's child views in a ViewHolder kept as the row's
 * tag. A reused row gets its holder back from the tag, and the same holder is then refilled with
 * the entry at the requested position. refreshViewData copies the entity's text fields, shows the
 * top marker when top1 is positive, and loads the image at smType through Glide with caching
 * turned off. When smType is null or empty it falls back to a fixed drawable.
 */
package com.example.cchuangjiang.home.trade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.trade.entity.TradeListEntity;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.List;

public class TradeListAdapter extends BaseListAdapter {

    public TradeListAdapter(Context context, List objs) {
        super(context, objs);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row built by super.getView is discarded; only the convertView prepared below is
        // returned.
        super.getView(position, convertView, parent);
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so this branch is the only place
        // findViewById runs; reused rows skip those lookups by reading the holder from the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.trade_listcell, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // items comes from BaseListAdapter and every element is cast to TradeListEntity, so the
        // list passed to the constructor must hold only that type or this cast throws
        // ClassCastException.
        viewHolder.refreshViewData((TradeListEntity) items.get(position));
        return convertView;
    }

    class ViewHolder {
        private TextView titleView;
        private TextView kindView;
        private TextView remarkView;
        private TextView createTimeView;
        private ImageView iconView;
        private TextView topView;
        private TradeListEntity entity;

        public ViewHolder(View view) {
            titleView = view.findViewById(R.id.trade_list_title);
            kindView = view.findViewById(R.id.trade_list_kind);
            remarkView = view.findViewById(R.id.trade_list_bz);
            createTimeView = view.findViewById(R.id.trade_list_createDate);
            iconView = view.findViewById(R.id.trade_list_icon);
            topView = view.findViewById(R.id.trade_list_top);
        }

        public void refreshViewData(TradeListEntity entity) {
            // With a null entity nothing below runs, so the recycled row keeps whatever the
            // previous item showed.
            this.entity = entity;
            if (entity != null) {
                // Only the title is trimmed, and getXxbt must not return null here or trim()
                // throws.
                titleView.setText(entity.getXxbt().trim());
                kindView.setText(this.entity.getSmlx());
                remarkView.setText(this.entity.getBzxx());
                createTimeView.setText(this.entity.getFbsj());
                // Both branches set visibility because a recycled row may still carry the state of
                // the item it showed before; top1 of 0 or less hides the marker.
                if (this.entity.top1 > 0) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }
                String url = this.entity.smType;
                // isOK is true only for a non-null, non-empty URL.
                boolean isOK = url != null && !url.equals("");
                if (isOK) {
                    // With no disk and no memory cache, every bind fetches the image again. It is
                    // decoded at 80dp square and center-cropped, shows image_default while loading
                    // and image_nothing on failure; the application context ties the request to
                    // the app's lifecycle rather than the activity's.
                    Glide.with(CHTApplication.getAppContext())
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)//does not disk cache
                            .skipMemoryCache(true)//does not memory cache
                            .override(ViewUtils.dp2px(80.0F), ViewUtils.dp2px(80.0F))
                            .centerCrop()
                            .placeholder(R.drawable.image_default)
                            .error(R.drawable.image_nothing)
                            .into(iconView);
                } else {
                    // Starting a new request on iconView replaces any request still pending for
                    // this recycled view, so an image from an earlier URL cannot land after the
                    // fallback; setImageResource then shows image_nothing at once.
                    Glide.with(CHTApplication.getAppContext())
                            .load((String) null)
                            .error(R.drawable.image_nothing)
                            .into(iconView);
                    iconView.setImageResource(R.drawable.image_nothing);
                }
            }
        }
    }
}
