/*
 * Lists saved ship-trade search conditions, one row per TradeHistoryEntity, each row with a remove
 * button. getView reuses rows through a ViewHolder kept in the view's tag and shows the entity's
 * formatted string. A remove click takes the entry out of the shared items list and out of the
 * stored preferences, then redraws the list.
 */
package com.example.cchuangjiang.home.trade;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.trade.entity.TradeHistoryEntity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import java.util.List;

/**
 * 
 * @类功能说明：船舶交易的历史记录adapter
 */
public class TradeSearchHistoryAdapter extends BaseListAdapter {

	public TradeSearchHistoryAdapter(Context context, List models) {
		super(context, models);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		super.getView(position, convertView, parent);

		ViewHolder viewHolder;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.trade_search_history_listcell,
				parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.refreshViewData(
			(TradeHistoryEntity) items.get(position));
		// The listener is attached again on every bind, so a recycled row's button always acts on
		// the position it was last bound to.
		viewHolder.removeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The size check ignores a click whose position no longer exists. For example,
				// with 2 items, removing index 1 leaves size 1, so a late click for position 1
				// does nothing.
				if (items.size() > position) {
					TradeHistoryEntity historyEntity = (TradeHistoryEntity) items.get(position);
					//    更新items
					items.remove(position);
					//    更新用户偏好数据
					SharePreferenceUtils.getIntance(context).removeTradeSearchConditions(historyEntity);
					// Redrawing rebinds every visible row, so buttons below the removed one get
					// their new, shifted positions.
					notifyDataSetChanged();
				}
			}
		});
		return convertView;
	}

	class ViewHolder {

		public ViewHolder(View convertView) {
			// The title view and the remove button are looked up once here, when the row is
			// inflated, and reused on later binds.
			titleText = (TextView) convertView.findViewById(R.id.szd);
			removeButton = (Button) convertView.findViewById(R.id.history_remove);
		}

		public void refreshViewData(TradeHistoryEntity bean) {
			// A null entity leaves the recycled row showing its previous text.
			if (null != bean) {
				titleText.setText(bean.toFormateString());
			}
		}

		private TextView titleText;
		private Button removeButton;
	}
}
