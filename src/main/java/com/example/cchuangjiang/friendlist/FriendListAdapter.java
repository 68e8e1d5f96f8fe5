/*
 * Backs a friend list view in which rows are grouped under a letter heading, and implements
 * SectionIndexer so that a letter maps to the first row carrying it. getView reuses row views
 * through a ViewHolder kept in the view tag. It shows the heading only on the first row of each
 * letter, then hands the bean to ViewHolder.refreshViewData for binding. The adapter keeps the
 * caller's list object itself. removeItem changes that list in place, while updateListView swaps
 * in a new list and redraws.
 */
package com.example.cchuangjiang.friendlist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.bean.FriendCircleBean;
import com.example.cchuangjiang.chat.cchat.CChatActivity;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.List;

/**
 * 好友列表适配器，按拼音首字母分组显示
 */
public class FriendListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Supplies the activity used for inflating rows, and is passed to each ViewHolder for Glide
     * and for the call and VIP dialogs.
     */
    private AppBaseFragment fragment;
    /**
     * Headings only group correctly if this list is ordered by sort letter, because a heading
     * appears only at the first index whose letter matches.
     */
    private List<FriendCircleBean> friendList = null;
    public FriendListAdapter(AppBaseFragment fragment, List<FriendCircleBean> mhList) {
        this.fragment = fragment;
        this.friendList = mhList;
    }

    @Override
    public Object getItem(int position) {
        return friendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        final FriendCircleBean friendCircleBean = friendList.get(position);
        ViewHolder holder = null;
        // A null convertView means a fresh row, which is inflated and given a ViewHolder stored in
        // its tag. A recycled row reuses the holder from its tag, so every field must be reset on
        // each call.
        if (view == null) {
            view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.friend_list_item,null);
            holder = new ViewHolder(fragment,view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // show pinyin
        int section = getSectionForPosition(position);
        // Sort letters A, A, B give this trace: row 0 has section 65 ('A') and
        // getPositionForSection(65) is 0, so its heading shows; row 1 is not 0, so its heading is
        // hidden; row 2 is the first 'B', so its heading shows.
        if (position == getPositionForSection(section)) {
            holder.catalogText.setVisibility(View.VISIBLE);
            holder.catalogText.setText(friendCircleBean.getSortLetters());
        } else {
            holder.catalogText.setVisibility(View.GONE);
        }
        // On the last row the spacer is INVISIBLE, so it still takes up space below the final
        // item. On every other row it is GONE and takes none.
        if (position == friendList.size() -1) {
            holder.bottomFill.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomFill.setVisibility(View.GONE);
        }
        holder.refreshViewData(friendCircleBean);

        return view;
    }

    /**
     * Caches the child views of one inflated row, so findViewById runs once per row view rather
     * than on every bind.
     */
    final class ViewHolder{
        private final Fragment fragment;
        private ImageView avatarView;
        private TextView nameText;
        private TextView nameTagText;
        private TextView typeText;
        private TextView mobileText;
        private View bottomFill;
        private TextView chatText;
        private View chatLayout;
        private TextView catalogText;
        private TextView noticeText;

        public ViewHolder(Fragment fragment, View viewItem) {
            this.fragment = fragment;
            this.catalogText = (TextView) viewItem.findViewById(R.id.catalog);
            this.avatarView = (ImageView) viewItem.findViewById(R.id.chat_avater);
            this.nameText = (TextView) viewItem.findViewById(R.id.friend_name);
            this.nameTagText = (TextView) viewItem.findViewById(R.id.friend_name_tag);
            this.typeText = (TextView) viewItem.findViewById(R.id.friend_type);
            this.mobileText = (TextView) viewItem.findViewById(R.id.mobile);
            this.chatText = (TextView) viewItem.findViewById(R.id.liaotian);
            this.chatLayout = (LinearLayout) viewItem.findViewById(R.id.friend_chat_view);
            this.noticeText = (TextView) viewItem.findViewById(R.id.friend_notice);
            this.bottomFill = viewItem.findViewById(R.id.bottom_fill_block);
        }

        /**
         * The avatar is loaded fresh on every bind, skipping both disk and memory caches. It is
         * sized to 39dp square, center-cropped and made circular, with a placeholder shown until
         * it arrives.
         */
        public void refreshViewData(final FriendCircleBean friend) {
            Glide.with(fragment.getActivity())
                    .load(User.headerUrlById(friend.getUserID()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(ViewUtils.dp2px(39.0F), ViewUtils.dp2px(39.0F))
                    .centerCrop()
                    .placeholder(R.drawable.touxiang)
                    .transform(new GlideCircleTransform(fragment.getActivity()))
                    .into(avatarView);
            nameText.setText(friend.getXm());
            // The tag is shown only when whoadded is non-null and non-empty; otherwise it is
            // removed from layout.
            if (null != friend.getWhoadded() && friend.getWhoadded().length() > 0) {
                nameTagText.setVisibility(View.VISIBLE);
                nameTagText.setText(friend.getWhoadded());
            } else {
                nameTagText.setVisibility(View.GONE);
            }
            typeText.setText(friend.getLx());
            mobileText.setText(friend.getMobile());
            mobileText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A valid phone number opens the call dialog, and anything else opens the VIP
                    // dialog. The cast holds because the adapter always passes its AppBaseFragment
                    // here.
                    if (CommonUtils.isValidPhoneNum(friend.getMobile())) {
                    	((AppBaseFragment)fragment).callDialog(friend.getMobile());
                    } else {
                    	((AppBaseFragment)fragment).openVipDialog();
                    }
                }
            });
            chatLayout.setVisibility(View.GONE);
            chatText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The friend id travels as a String built from getFid, together with the
                    // display name.
                    Intent goto_SY_chat = new Intent();
                    goto_SY_chat.setClass(fragment.getActivity(),CChatActivity.class);
                    goto_SY_chat.putExtra("friendID", ""+friend.getFid());
                    goto_SY_chat.putExtra("friendName", friend.getXm());
                    fragment.getActivity().startActivity(goto_SY_chat);
                }
            });
        }
    }

    /**
     * Guards only against indexes at or past the end. It does not notify the view, so callers
     * follow it with notifyDataSetChanged, as deleteFriend does.
     */
    public void removeItem(int listviewPosition){
        if (friendList != null && friendList.size()>listviewPosition) {
            friendList.remove(listviewPosition);
        }
    }
    public void updateListView(List<FriendCircleBean> list) {
        this.friendList = list;
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the char code of the first sort letter, so 'B' gives 66. An empty
        // sort string would throw here.
        return friendList.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan that returns the first index whose upper-cased first letter equals the
        // section, or -1 when no friend has that letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = friendList.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getCount() {
        return this.friendList.size();
    }

    private String getFirstLetter(String sortKey) {
        sortKey = sortKey.trim().substring(0, 1).toUpperCase();
        if (sortKey.matches("[A-Z]")) {
            return sortKey.toUpperCase();
        }
        return "#";
    }
}
