/*
 * Binds a list of BoatWordBean items to single-choice rows, each with a radio button, boat
 * details, a thumbnail and an action button. The caller keeps the selection in
 * currentSelectedIndex, and getView checks only the row at that position. A row whose boat id is
 * -1 is shown as a placeholder with no boat data. Tapping a row's action button hands that row's
 * bean to the ExtendEventListener, if one is set.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.record.entity.BoatWordBean;

import java.util.List;

public class BoatSelectAdapter extends BaseListAdapter {

    /**
     * -1 matches no position, so no row starts checked.
     */
    private int currentSelectedIndex = -1;

    public int getCurrentSelectedIndex() {
        return currentSelectedIndex;
    }

    /**
     * Only stores the index; rows show it the next time getView runs for them.
     */
    public void setCurrentSelectedIndex(int currentSelectedIndex) {
        this.currentSelectedIndex = currentSelectedIndex;
    }

    public BoatSelectAdapter(Context context, List list) {
        super(context, list);
    }



    private ExtendEventListener listListener;

    public void setListListener(ExtendEventListener listListener) {
        this.listListener = listListener;
    }

    public ExtendEventListener getListListener() {
        return listListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        super.getView(position, convertView, parent);
        BoatViewHolder holder;
        // Inflate and cache a holder only for a new row; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.boatrecord_listcell_select, parent, false);
            holder = new BoatViewHolder(convertView);
            convertView.setTag(holder);

        } else {

            holder = (BoatViewHolder) convertView.getTag();

        }

        // Both branches set the state because a recycled view keeps the checked state of the row
        // it last showed.
        if (position == currentSelectedIndex) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        // Items must be BoatWordBean, or this cast throws ClassCastException.
        holder.refreshViewData((BoatWordBean) getList().get(position));

        return convertView;
    }

    protected class BoatViewHolder {

        private TextView titleView ;
        private TextView typeView ;
        private TextView weightView ;
        private RadioButton checkBox ;
        private ImageView imageView ;
        private Button actionButton ;

        public BoatViewHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.item_title);
            typeView = (TextView) convertView.findViewById(R.id.item_type);
            weightView = (TextView) convertView.findViewById(R.id.item_weight);
            imageView = (ImageView) convertView.findViewById(R.id.right_img);
            checkBox = (RadioButton) convertView.findViewById(R.id.state_rd_btn);
            actionButton = (Button) convertView.findViewById(R.id.right_btn);
        }

        public void refreshViewData(final BoatWordBean boat) {

            // An id of -1 marks the placeholder row, so its text fields are cleared and the image
            // hidden. Every field is set in both branches so a recycled view carries nothing over
            // from its previous row.
            if (Integer.valueOf(boat.getBoatid()) == -1) {
                titleView.setText("");
                typeView.setText("直接发布");
                weightView.setText("");
                imageView.setVisibility(View.GONE);
                actionButton.setText("登记船舶");
            } else {
                titleView.setText("船名：" + boat.getName());
                typeView.setText("类型：" + boat.getCx());
                weightView.setText("载重：" + boat.getTon() + "吨");
                imageView.setVisibility(View.VISIBLE);
                actionButton.setText("修改船舶");

                // Glide shows image_default while loading and image_nothing if the load fails;
                // context is the field inherited from the base adapter.
                Glide.with(context)
                        .load(boat.getCB_Photo())
                        .centerCrop()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_nothing)
                        .into(imageView);
            }

            // A new listener is set on each bind, so the captured boat is always this row's
            // current item. The boolean returned by extendEvent is ignored.
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listListener != null) {
                        listListener.extendEvent(boat);
                    }
                }
            });
        }
    }
}
