/*
 * Binds the activity's message list to ListView rows using two layouts. A message whose id1
 * matches the logged-in user's id uses the send layout (type 1); any other message uses the
 * receive layout (type 0). getView inflates a row once per recycled view and stores its holder in
 * the tag. The holder's refreshViewData fills in the avatar, text, time and status label from a
 * bean.
 */
package com.example.cchuangjiang.chat.cchat;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.List;

 public class ChatListAdapter extends BaseAdapter{

    /**
     * This holds the list passed in by the activity, so it is the same list the activity edits.
     * Changes appear only after notifyDataSetChanged.
     */
    private List<CCChatListBean> beans;
    private AppBaseFragmentActivity activity;

    public ChatListAdapter(AppBaseFragmentActivity activity,List<CCChatListBean> test) {
        this.activity = activity;
        this.beans = test;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across inserts at the front.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two types makes ListView hand back only a view of the same type as
        // convertView. That is why the holder casts below match the view's tag.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        CCChatListBean bean = (CCChatListBean)getItem(position);
        if(bean != null){
            // Compares the trimmed user id string to id1 written in decimal, ignoring case. For
            // example, a user id " 42 " and id1 42 give type 1. With no logged-in user, every row
            // is type 0.
            if(activity.user != null && activity.user.userId().trim().equalsIgnoreCase(bean.getId1()+"")){
                return 1;
            }
            else{
                return 0;
            }
        }else{
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SendViewHolder sendHolder = null;
        ReceiveViewHolder receiveHolder = null ;
        int type = getItemViewType(position);

        if (convertView == null) {
            if (type == 1) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.chat_activity_list_send_cell,null);
                sendHolder = new SendViewHolder(activity,convertView);
                convertView.setTag(sendHolder);
            }
            else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.chat_activity_list_recv_cell,null);
                receiveHolder = new ReceiveViewHolder(activity,convertView);
                convertView.setTag(receiveHolder);
            }
        } else {
            if (type == 1) {
                sendHolder = (ChatListAdapter.SendViewHolder) convertView.getTag();
            } else {
                receiveHolder = (ChatListAdapter.ReceiveViewHolder) convertView.getTag();
            }
        }
        Log.d(" CChatListAdapter "," type "+type);
        // Guards against a position past the end if the list shrank before the redraw.
        if(position < beans.size()){
            CCChatListBean bean = beans.get(position);
            if(bean != null){
                if (receiveHolder != null)
                    receiveHolder.refreshViewData(bean);
                else if(sendHolder != null)
                    sendHolder.refreshViewData(bean);
            }
        }
        return convertView;
    }

    /**
     * Replaces the list reference and redraws. The activity always calls this inside
     * runOnUiThread.
     */
    public void updateListView(List<CCChatListBean> test){
        this.beans = test;
        this.notifyDataSetChanged();
    }

    /**
     * The send and receive holders add nothing to ViewHolder; only the class differs, and that
     * selects the cast for each view type.
     */
    final class SendViewHolder extends ViewHolder {
        public SendViewHolder(AppBaseFragmentActivity activity, View v) {
            super(activity, v);
        }
    }

    final class ReceiveViewHolder extends ViewHolder {
        public ReceiveViewHolder(AppBaseFragmentActivity activity,View v) {
            super(activity, v);
        }
    }

    class ViewHolder {
        private final AppBaseFragmentActivity activity;
        private ImageView avatar;
        private TextView content,time,state;

        public ViewHolder(AppBaseFragmentActivity activity, View v) {
            this.activity = activity;
            avatar = (ImageView) v.findViewById(R.id.chat_avater);
            content = (TextView) v.findViewById(R.id.chat_content);
            time = (TextView) v.findViewById(R.id.chat_time);
            state = (TextView) v.findViewById(R.id.chat_state);
        }

        public void refreshViewData(final CCChatListBean bean) {

            // The avatar always comes from id1, so each row shows the picture for the sender id.
            // It is resized to 39 dp square and cropped to a circle, with the same drawable used
            // while loading and on error.
            Glide.with(activity)
                    .load(User.headerUrlById(bean.getId1()+""))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(ViewUtils.dp2px(39.0f), ViewUtils.dp2px(39.0f))
                    .centerCrop()
                    .placeholder(R.drawable.touxiang) // 设置占位图
                    .error(R.drawable.touxiang) // 设置错误图片
                    .transform(new GlideCircleTransform(activity))
                    .into(avatar);

            content.setText(bean.getMess());
            time.setText(bean.getFssj());
            // state is null when the inflated layout has no chat_state view, and then no status is
            // shown.
            if(state != null){
                // 100 shows sending, 101 shows failed, and 102, 0 or 1 show sent. Any other value
                // leaves whatever text the reused view already had.
                if(bean.getStatus() == 100){
                    state.setText("发送中");
                }
                else if (bean.getStatus() == 101){
                    state.setText("发送失败");
                }
                else if(bean.getStatus() == 102 || bean.getStatus() == 0 || bean.getStatus() == 1){
                    state.setText("发送成功");
                }
            }
        }
    }
}
