/*
 * Shows the user's appointment records in one of two directions, chosen by the type string
 * "myorder" or "orderme". Each row shows the record's kind with an icon and price unit, plus its
 * title, name, date and message. Its views open the other user's profile, a call or charge dialog,
 * a chat, or the detail screen of the linked item. In "myorder" mode a long press on the left part
 * asks for confirmation and then posts a delete request; on success the record leaves the list and
 * the view refreshes. Records marked 无效 are drawn in red, and every click action on them is
 * blocked.
 */
package com.example.cchuangjiang.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.OrderListEntity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatInfoActivity;
import com.example.cchuangjiang.home.business.BoatBusinessInfoActivity;
import com.example.cchuangjiang.home.good.GoodInfoActivity;
import com.example.cchuangjiang.home.trade.TradeInfoActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListAdapter extends BaseListAdapter {
    private final Fragment fragment;
    /**
     * Compared against "myorder" and "orderme"; any other value leaves profile clicks without a
     * user id.
     */
    private String orderType;
    /**
     * Supplies the id and token sent with delete requests.
     */
    private User user;
    /**
     * The type selects the display mode; the user record is built once here from the application
     * context.
     */
    public OrderListAdapter(Context context, List items, Fragment fgmt,String type) {
        super(context, items);
        this.fragment = fgmt;
        this.orderType = type;

        user = new User(context.getApplicationContext());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        super.getView(position, convertView, parent);
        OrderViewHolder holder;

        if (convertView == null) {
            //获取界面布局控件
            convertView = LayoutInflater.from(context).inflate(R.layout.order_listcell, parent, false);

            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        // Items must be OrderListEntity instances for this cast.
        holder.refreshData((OrderListEntity)this.getList().get(position));
        return convertView;
    }

    /**
     * One holder acts as the click handler for all four clickable views and reads the entity
     * stored by the latest refreshData, so a recycled cell acts on the row it now shows.
     */
    class OrderViewHolder implements View.OnClickListener{

        private TextView orderTypeView ;
        private TextView orderTitleView ;
        private TextView orderUserNameView ;
        private TextView orderPriceView ;
        private TextView orderMsgView ;
        private TextView orderCallView ;
        private TextView orderChatView;
        private TextView orderTimeView ;


        private LinearLayout leftLayout;


        private OrderListEntity entity;
        /**
         * Each holder loads its own icon drawables; bounds are set before use because
         * setCompoundDrawables draws with the drawable's existing bounds.
         */
        private Drawable originIcon = context.getResources().getDrawable(R.drawable.new_me_origin_icon);
        private Drawable boatIcon = context.getResources().getDrawable(R.drawable.new_me_boat_icon);
        private Drawable businessIcon = context.getResources().getDrawable(R.drawable.new_me_business_icon);
        private Drawable tradeIcon = context.getResources().getDrawable(R.drawable.new_me_trade_icon);
        public OrderViewHolder(View v) {
            orderTypeView = v.findViewById(R.id.order_type);
            orderTitleView = v.findViewById(R.id.order_ttl);
            orderUserNameView  = v.findViewById(R.id.order_uname);
            orderPriceView = v.findViewById(R.id.order_price);
            orderMsgView = v.findViewById(R.id.order_msg);
            orderCallView = v.findViewById(R.id.order_call);
            orderChatView = v.findViewById(R.id.order_chat);
            orderTimeView = v.findViewById(R.id.order_time);
            leftLayout = v.findViewById(R.id.leftlayout);
        }
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // Invalid records stop here with a toast; this also covers listeners left on a
            // recycled cell from an earlier valid row.
            if ("无效".equalsIgnoreCase(entity.getStatus()) ){
                Toast.makeText(CHTApplication.getAppContext(), "本条数据已无效", Toast.LENGTH_LONG).show();
                return;
            }
            switch (view.getId()) {
                case R.id.order_uname:

                    intent.setClass(context , OtherUserDetailActivity.class);
                    // In "myorder" mode the profile shown is the other party's, in "orderme" mode
                    // the record owner's; any other type starts the screen with no id.
                    if (orderType.equals("myorder")) {
                        intent.putExtra("userid", String.valueOf(entity.getOtherid()));
                    } else if (orderType.equals("orderme")) {
                        intent.putExtra("userid", String.valueOf(entity.getUserid()));
                    }
                    context.startActivity(intent);
                    break;
                case R.id.order_call:
                    OrderListEntity itemData = entity;
                    if (itemData!=null) {
                        // A mobile number that fails the phone check opens the charge dialog
                        // instead of a call. Both dialogs need the context to be an
                        // AppBaseFragmentActivity; otherwise the tap does nothing.
                        if (CommonUtils.isValidPhoneNum(itemData.getMobile())!=true) {
                            Context activityContext = context;
                            if (activityContext!=null&&activityContext instanceof AppBaseFragmentActivity){
                                ((AppBaseFragmentActivity)activityContext).openChargeDialog(activityContext);
                            }
                        } else {
                            Context activityContext = context;
                            if (activityContext!=null&&activityContext instanceof AppBaseFragmentActivity){
                                ((AppBaseFragmentActivity)activityContext).callDialog(entity.getMobile());
                            }
                        }
                    }
                    break;
                case R.id.order_chat:
                    // Chat goes to the other party, falling back to the record's user id when the
                    // other id is 0.
                    String chatUserId = "" + String.valueOf(entity.getOtherid());
                    if (entity.getOtherid() == 0) {
                        chatUserId = "" + String.valueOf(entity.getUserid());
                    }
                    Context activityContext = context;
                    if (activityContext!=null&&activityContext instanceof AppBaseFragmentActivity){
                        ((AppBaseFragmentActivity)activityContext).startAcitivityWithChat(chatUserId,entity.getName());
                    }

                    break;
                case R.id.leftlayout:
                    // The kind text picks the detail screen for the linked item id; an unknown
                    // kind opens nothing.
                    if (entity.getEtype().equals("货源信息")) {
                        openGoodInfo(String.valueOf(entity.getXxid()));
                    } else if (entity.getEtype().equals("船源信息")) {
                        openBoatInfo(String.valueOf(entity.getXxid()));
                    } else if (entity.getEtype().equals("船舶交易")) {
                        openBoatBusinessInfo(String.valueOf(entity.getXxid()));
                    } else if (entity.getEtype().equals("资源商贸")) {

                        openTradeInfo(String.valueOf(entity.getXxid()));
                    }
                    break;
                default:
                    break;
            }
        }

        public void refreshData(OrderListEntity item){
            // Stored first so that click handling uses this bind's item.
            this.entity = item;

            if (item!=null) {
                orderTypeView.setText(item.getEtype());
                // The four kinds differ in icon and price unit: goods and boat sources show a
                // price per ton (元/吨), boat sales and trade show a plain amount (元). An unknown
                // kind keeps the previous icon and price text.
                if (item.getEtype().equals("货源信息")) {
                    // Icons are sized to a 14dp square, converted to pixels.
                    originIcon.setBounds(0,0, ViewUtils.dp2px(14.0F), ViewUtils.dp2px(14.0F));
                    orderTypeView.setCompoundDrawables(originIcon, null, null, null);
                    orderPriceView.setText("价格：" + String.valueOf(item.getPrice()) + " 元/吨");
                } else if (item.getEtype().equals("船源信息")) {
                    boatIcon.setBounds(0,0, ViewUtils.dp2px(14.0F), ViewUtils.dp2px(14.0F));
                    orderTypeView.setCompoundDrawables(boatIcon, null, null, null);
                    orderPriceView.setText("价格：" + String.valueOf(item.getPrice()) + " 元/吨");
                } else  if (item.getEtype().equals("船舶交易")) {
                    businessIcon.setBounds(0,0, ViewUtils.dp2px(14.0F), ViewUtils.dp2px(14.0F));
                    orderTypeView.setCompoundDrawables(businessIcon, null, null, null);
                    orderPriceView.setText("价格：" + String.valueOf(item.getPrice()) + " 元");
                } else if (item.getEtype().equals("资源商贸")) {
                    tradeIcon.setBounds(0,0, ViewUtils.dp2px(14.0F), ViewUtils.dp2px(14.0F));

                    orderTypeView.setCompoundDrawables(tradeIcon, null, null, null);

                    orderPriceView.setText("价格：" + String.valueOf(item.getPrice()) + " 元");
                }

                if (orderType.equals("myorder")) {
                    orderUserNameView.setText("姓名：" + item.getName());
                    // Only the text before the first space is shown, so a value "D T" shows as
                    // "D"; a value with no space is shown whole.
                    orderTimeView.setText("预约时间：" + (item.getEtime().contains(" ") ?
                            item.getEtime().substring(0, item.getEtime().indexOf(" ")) : item.getEtime()));
                    orderMsgView.setText(item.getDescrip());
                    // Deletion by long press is offered only in "myorder" mode, and invalid
                    // records get it too.
                    leftLayout.setOnLongClickListener(new OrderLongClickListener(item));
                    if ("无效".equals(item.getStatus())) {
                        // Invalid records get a red title and no new click handlers.
                        orderTitleView.setText("标题："+item.getEtype() +"已删除，本预约无效");
                        orderTitleView.setTextColor(context.getResources().getColor(R.color.theme_red));
                    } else {
                        orderTitleView.setText("标题：" + item.getTitle());
                        orderTitleView.setTextColor(context.getResources().getColor(R.color.theme_blue));
                        // Profile, call, chat and the left area all route to this holder's
                        // onClick.
                        orderUserNameView.setOnClickListener(this);
                        orderCallView.setOnClickListener(this);
                        orderChatView.setOnClickListener(this);
                        leftLayout.setOnClickListener(this);
                    }
                } else {
                    // In the other mode every record gets click handlers; invalid ones are still
                    // stopped in onClick.
                    orderTitleView.setText("标题：" + item.getTitle());
                    orderUserNameView.setText("姓名：" + item.getName());
                    orderTimeView.setText("预约时间：" + (item.getEtime().contains(" ") ?
                            item.getEtime().substring(0, item.getEtime().indexOf(" ")) : item.getEtime()));
                    orderMsgView.setText(item.getDescrip());
                    orderUserNameView.setOnClickListener(this);
                    orderCallView.setOnClickListener(this);
                    orderChatView.setOnClickListener(this);
                    leftLayout.setOnClickListener(this);
                }
            }
        }
    }
    /**
     * Returns false at once, before the user answers; the delete runs only from the confirm
     * button.
     */
    public boolean order_del(final OrderListEntity entity) { // 删除预约记录

        // Built on the adapter's context with the custom dialog style; an activity context is
        // needed for the dialog to show.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.custome_dialog);
        builder.setMessage("确认删除吗？");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the request starts; the list changes later, in
                // the response callback.
                dialog.dismiss();
                deleteOrder(entity);
            }
        });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();

        return false;
    }

    private void deleteOrder(final OrderListEntity entity) {
        // The request carries the stored user's id and token, plus the record id.
        Map<String, String> par = new HashMap<>();
        par.put("userid", user.userId());
        par.put("token", user.userToken());
        par.put("id",""+entity.getId());

        HttpUtils.POSTContext(context,
                par,
                ApiEndpoints.deleteEnquiryUrl,
                false,
                new HttpCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // The keys are read with getString and getInt, which throw
                            // JSONException when a key is missing.
                            JSONObject resJson = new JSONObject(response);
                            // Success needs both message "OK" and result 1; any other reply shows
                            // the not-found toast.
                            if (resJson.getString("message").equals("OK") &&
                                    resJson.getInt("result") == 1) {
                                Toast.makeText(CHTApplication.getAppContext(),
                                        "删除成功", Toast.LENGTH_LONG).show();
                                // Removes the matching entity from the list the adapter shows,
                                // then notifyDataSetChanged redraws the list without it.
                                getList().remove(entity);
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(CHTApplication.getAppContext(),
                                        "数据不存在", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON or lacks a key is only logged, and
                            // the user sees no toast.
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //发生错误
                    }
                });
    }
    /**
     * Each detail screen takes the id under its own extra key: hwid, trade_id, kcid or infoid.
     */
    private void openGoodInfo(String hwId) {
        Intent intent = new Intent();
        intent.setClass(context ,GoodInfoActivity.class);
        intent.putExtra("hwid", hwId);
        context.startActivity(intent);

    }

    private void openTradeInfo(String tradeId) {
        Intent intent = new Intent();
        intent.setClass(context, TradeInfoActivity.class);
        intent.putExtra("trade_id", tradeId);
        context.startActivity(intent);

    }

    private void openBoatInfo(String boatId) {
        Intent intent = new Intent();
        intent.setClass(context, BoatInfoActivity.class);
        intent.putExtra("kcid", boatId);
        context.startActivity(intent);

    }

    private void openBoatBusinessInfo(String businessId) {
        Intent intent = new Intent();
        intent.setClass(context, BoatBusinessInfoActivity.class);
        intent.putExtra("infoid", businessId);
        context.startActivity(intent);
    }

    /**
     * Holds the row's entity from bind time, so each long press deletes the record it was set for.
     */
    private class OrderLongClickListener implements View.OnLongClickListener {
        private final OrderListEntity entity;

        public OrderLongClickListener(OrderListEntity entity) {
            this.entity = entity;
        }
        @Override
        public boolean onLongClick(View view) {
            order_del(entity);
            // Returning true consumes the long press, so a click does not also fire.
            return true;
        }
    }
}
