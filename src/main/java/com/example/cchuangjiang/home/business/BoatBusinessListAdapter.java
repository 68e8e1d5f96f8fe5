/*
 * Binds each row of a boat-trade list from a BoatbusinessBean, reusing inflated rows through a
 * holder kept in the view tag. getView finds or creates the holder and then calls refreshViewData.
 * That method sets the type label and its colour, the pin badge, the title, the kind, the load in
 * tonnes, the date part of the timestamp and the picture. It shows a read marker when the
 * shared-preferences read map for business items holds the row's info id.
 */
package com.example.cchuangjiang.home.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.base.BaseListAdapter;
import com.example.cchuangjiang.home.business.entity.BoatbusinessBean;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import java.util.List;
import java.util.Map;

public class BoatBusinessListAdapter extends BaseListAdapter {
	
	public BoatBusinessListAdapter(Context pContext, List pList) {
		super(pContext, pList);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated and its holder is stored with setTag; a recycled row gets its
		// holder back through getTag, so findViewById runs only once for each row view.
		ListCellHolder viewHolder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.boatbusiness_listcell, parent, false);
			viewHolder = new ListCellHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ListCellHolder) convertView.getTag();
		}
		// The list must hold only BoatbusinessBean items; any other type fails the cast with a
		// ClassCastException.
		viewHolder.refreshViewData((BoatbusinessBean) this.getList().get(position));
		return convertView;
	}
	
	class ListCellHolder {
		private TextView  typeView;
		private TextView titleView;
		private TextView kindView;
		private TextView remarkView;
		private TextView dateView;
		private ImageView iconView;
		private TextView  settopView;
		private TextView  readedView;
		
		public ListCellHolder(View view) {
			typeView = view.findViewById(R.id.chuzhuqiuzhu);
			titleView =view.findViewById(R.id.trade_list_title);
			kindView = view.findViewById(R.id.trade_list_kind);
			remarkView = view.findViewById(R.id.trade_list_bz);
			dateView = view.findViewById(R.id.trade_list_createDate);
			iconView = view.findViewById(R.id.trade_list_icon);
			settopView = view.findViewById(R.id.settop_status);
			readedView = view.findViewById(R.id.haveReaded);
		}
		
		public void refreshViewData(BoatbusinessBean pObject) {
			typeView.setText(pObject.getType());
			// getSt_top must not be null. Both branches set the visibility, because a recycled row
			// could otherwise keep the badge from an earlier item.
			if(pObject.getSt_top().equals("1"))
			{
				settopView.setVisibility(View.VISIBLE);
			}
			else
			{
				settopView.setVisibility(View.GONE);
			}
			// Only these four type strings pick a background. Any other value sets none, so the
			// row keeps whatever background its view already had.
			if(pObject.getType().equals("出售"))
				typeView.setBackgroundResource(R.drawable.shape_c_green_4_radius);
			else if(pObject.getType().equals("出租"))
				typeView.setBackgroundResource(R.drawable.shape_c_yellow_4_radius);
			else if(pObject.getType().equals("求购"))
				typeView.setBackgroundResource(R.drawable.shape_c_blue_4_radius);
			else if(pObject.getType().equals("求租"))
				typeView.setBackgroundResource(R.drawable.shape_c_red_4_radius);
			titleView.setText(pObject.getShowname());
			kindView.setText(pObject.getClassid());
			// Appends the tonne unit, so a load of 500 shows as "500吨".
			remarkView.setText(pObject.getLoad1()+"吨");
			// Keeps only the text before the first space, so a value "d t" shows "d"; a value
			// without a space is shown whole.
			if(pObject.getDateandtime().contains(" "))
			{
				dateView.setText(pObject.getDateandtime().substring(0,pObject.getDateandtime().indexOf(" ")));
			}
			else
			{
				dateView.setText(pObject.getDateandtime());
			}
			// A null picture skips Glide entirely, and the icon keeps whatever image the view
			// already held.
			if(pObject.getPicture() != null ) {
				Glide.with(context)
						.load(pObject.getPicture())
						.centerCrop()
						.placeholder(R.drawable.image_default)
						.error(R.drawable.image_nothing)
						.into(iconView);
			}
			// The read map is fetched on every bind; the row counts as read when the map has a
			// non-null entry under the bean's info id.
			Map<String,String> readmap = SharePreferenceUtils.getIntance(context).getReadMap(SharePreferenceUtils.READTYPE.Business);
			if(readmap != null && readmap.get(pObject.getInfo_id()) != null) {
				readedView.setVisibility(View.VISIBLE);
			} else {
				readedView.setVisibility(View.GONE);
			}
		}
	}
	
}
