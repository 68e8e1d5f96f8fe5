package com.example.cchuangjiang.friendcircle;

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
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.bean.FriendCircleBean;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.List;

/**
 * Adapter for the friend conversation rows. It keeps the list by reference, so changes to that
 * list appear after notifyDataSetChanged.
 */
public class FriendCircleAdapter extends BaseAdapter {
    private AppBaseFragment fragment;
    private List<FriendCircleBean> friendList;

    public FriendCircleAdapter(AppBaseFragment fragment, List<FriendCircleBean> friendList) {
        this.fragment = fragment;
        this.friendList = friendList;
    }

    @Override
    public int getCount() {
        return friendList.size();
    }

    @Override
    public Object getItem(int position) {
        return friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendCircleBean conviListBean = friendList.get(position);

        ItemViewHolder viewHolder;
        // A recycled row keeps its ItemViewHolder in its tag. Only a freshly inflated row creates
        // a new one.
        if (convertView == null) {
            // With a null parent, the item root's layout params are ignored.
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.friend_conv_list_item, null);
            viewHolder = new ItemViewHolder(fragment, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        // Only the last row keeps the filler's space (INVISIBLE still takes room), so the list
        // ends with a gap. Other rows use GONE. Both branches are needed because rows are
        // recycled.
        if (position == friendList.size() - 1) {
            viewHolder.bottomFillView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.bottomFillView.setVisibility(View.GONE);
        }

        viewHolder.refreshViewData(conviListBean);
        return convertView;
    }

    /**
     * Replaces the list by reference. The fragment passes either its full list or the filtered
     * one.
     */
    public void updateListView(List<FriendCircleBean> datas) {
        this.friendList = datas;
        notifyDataSetChanged();
    }

    final class ItemViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView typeView;
        private TextView noticeView;
        private View bottomFillView;
        private final Fragment fragment;

        public ItemViewHolder(Fragment fragment, View view) {
            this.fragment = fragment;
            avatarView = (ImageView) view.findViewById(R.id.chat_avater);
            nameView = (TextView) view.findViewById(R.id.friend_name);
            typeView = (TextView) view.findViewById(R.id.friend_type);
            noticeView = (TextView) view.findViewById(R.id.friend_notice);
            bottomFillView = (View) view.findViewById(R.id.bottom_fill_block);
        }

        public void refreshViewData(final FriendCircleBean conviListBean) {

            // The avatar skips both the disk and memory caches, so it is fetched again on every
            // bind. It is decoded at 39dp square, center-cropped, then circled. The default
            // drawable shows while loading and on error.
            Glide.with(fragment.getActivity())
                    .load(conviListBean.getUserimg())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(ViewUtils.dp2px(39.0F), ViewUtils.dp2px(39.0F))
                    .centerCrop()
                    .placeholder(R.drawable.touxiang)
                    .error(R.drawable.touxiang)
                    .transform(new GlideCircleTransform(fragment.getActivity()))
                    .into(avatarView);

            nameView.setText(conviListBean.getName());
            typeView.setText(conviListBean.getLastmsg());
            // The unread count is shown only when it is above zero. INVISIBLE keeps the badge's
            // space so the row layout does not shift.
            noticeView.setText(conviListBean.getUncount() + "");
            if (conviListBean.getUncount() > 0) {
                noticeView.setVisibility(View.VISIBLE);
            } else {
                noticeView.setVisibility(View.INVISIBLE);
            }
        }

    }
}
