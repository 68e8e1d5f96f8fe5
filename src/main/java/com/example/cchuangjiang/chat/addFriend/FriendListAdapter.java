/*
 * Renders FriendCircleBean rows for the add-friend list. getView reuses a ViewHolder stored in
 * each row view's tag, so views are looked up only when a row is first inflated. It then sets the
 * bottom filler's visibility by position and lets refreshViewData bind the avatar, texts and
 * action label. updateListView swaps in a new list reference and asks the ListView to redraw.
 */
package com.example.cchuangjiang.chat.addFriend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.bean.FriendCircleBean;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.List;

public class FriendListAdapter extends BaseAdapter {

	private List<FriendCircleBean> list;
	private AppBaseFragment fragment;


	public FriendListAdapter(AppBaseFragment fragment,
							List<FriendCircleBean> list){
		super();
		this.fragment = fragment;
		this.list = list;
	}

	//为listview的item填充内容数据
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		final FriendCircleBean model = list.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(this.fragment.getActivity()).inflate(
                            R.layout.friend_add_list_item, null);
			holder = new ViewHolder(this.fragment, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The last row keeps its filler as INVISIBLE, which still takes space; every other row
		// uses GONE, which takes none. With 3 items, only position 2 gets the padding block.
		if (position == list.size() - 1) {
			holder.bottomFillView.setVisibility(View.INVISIBLE);
		} else {
			holder.bottomFillView.setVisibility(View.GONE);
		}
		holder.refreshViewData(model);
		return convertView;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not stay attached to a user when the list
		// changes.
		return position;
	}
	
	public void updateListView(List<FriendCircleBean> userDatas) {
		// The list is stored by reference, so later changes to that same object appear after the
		// next notifyDataSetChanged.
		list = userDatas;
		notifyDataSetChanged();
	}

	/**
	 * 优化listview滑动显示，不必每次都初始化视图资源文件
	 */
	final class ViewHolder {
		private final Fragment fragment;
		private ImageView avatarView;
		private TextView nameView;
		private TextView typeView;
		private TextView mobileView;
		private TextView actionView;
		private View bottomFillView;

		/**
		 * 构造函数
		 */
		public ViewHolder(final Fragment fragment, View convertView) {
			this.fragment = fragment;
			avatarView = (ImageView) convertView.findViewById(R.id.chat_avater);
			nameView = (TextView) convertView.findViewById(R.id.friend_name);
			typeView = (TextView) convertView.findViewById(R.id.friend_type);
			mobileView = (TextView) convertView.findViewById(R.id.mobile);
			// The mobile view is hidden once here, when the holder is created; refreshViewData
			// still sets its text and click listener on every bind.
			mobileView.setVisibility(View.GONE);
			actionView = (TextView) convertView.findViewById(R.id.liaotian);
			bottomFillView = convertView.findViewById(R.id.bottom_fill_block);
		}

		public void refreshViewData(final FriendCircleBean bean){
			// The avatar URL comes from the bean's user id. Both disk and memory caching are off,
			// so every bind reloads the image, scaled to 39dp square, center-cropped and made
			// circular. The same drawable serves as placeholder and error image.
			Glide.with(this.fragment.getActivity())
			.load(User.headerUrlById(bean.getUserID()))
					.diskCacheStrategy(DiskCacheStrategy.NONE)//不做硬盘缓存
					.skipMemoryCache(true)//不做内存缓存
					.override(ViewUtils.dp2px(39), ViewUtils.dp2px(39))//设置图片的大小
					.centerCrop()//以CENTER_CROP的方式处理图片
					.placeholder(R.drawable.touxiang)
					.error(R.drawable.touxiang)
					.transform(new GlideCircleTransform(this.fragment.getActivity()))//圆圈
					.into(avatarView);

			nameView.setText(bean.getName());
			typeView.setText(bean.getLx());
			mobileView.setText(bean.getMobile());
			mobileView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tap opens one of two fragment dialogs depending on
					// CommonUtils.isValidPhoneNum. The cast holds because the adapter is only
					// built with an AppBaseFragment.
					if (!CommonUtils.isValidPhoneNum(bean.getMobile())) {
						((AppBaseFragment)fragment).callDialog(bean.getMobile());
					} else {
						((AppBaseFragment)fragment).openVipDialog();
					}
				}
			});
			// Only isfriend == 0 shows the "long-press to add" label, disabled; any other value
			// counts as already a friend. The long press itself is handled by the list's
			// item-long-click listener, not by this view.
			if(bean.getIsfriend() == 0){
				actionView.setText("长按添加");
				actionView.setEnabled(false);
			}else{
				actionView.setText("已是好友");
				actionView.setEnabled(true);
			}
		}
	}

}
