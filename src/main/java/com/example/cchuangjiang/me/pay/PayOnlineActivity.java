/*
 * Shows the signed-in user's balance and the packages they can buy, lets them pick a package or a
 * free-amount top-up, and starts a WeChat or Alipay payment for it. onCreate binds the layout and
 * wires the handlers through initView, and onStart fills in the user name and level and calls
 * loadVipList, whose response is filtered by user type and drawn as rows by refreshVipList. A pay
 * button checks the agreement box and the selection, then payOrder for a package or
 * requestOrderByPrice for a typed amount fetches a server order. The order fields are stored and
 * handed to WXManager or AliPayClient together with paymentHandler, which dismisses the dialog or
 * opens the result screen.
 */
package com.example.cchuangjiang.me.pay;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.AliPay.AliPayClient;
import com.example.cchuangjiang.a3thParty.AliPay.AliPayResult;
import com.example.cchuangjiang.a3thParty.AliPay.AliPayResultActivity;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.permission.PermissionManager;
import com.example.cchuangjiang.a3thParty.permission.PermissionCallback;
import com.example.cchuangjiang.a3thParty.permission.PermissionRequest;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.Md5Util;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.PayOnlineBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.bean.OpenVipListEntity;
import com.example.cchuangjiang.wxapi.WXManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOnlineActivity extends AppBaseFragmentActivity {

    /**
     * Set in onCreate before initView, and every handler reaches its views through it, so no
     * method here can run before onCreate.
     */
    PayOnlineBinding binding;
    /**
     * Null until the first pay attempt. It is shown before an order request and dismissed on
     * error, on a failed or unparsable response, just before Alipay starts, or by paymentHandler
     * message 1.
     */
    private ProgressDialog progressDialog;
    private LayoutInflater inflater;
    /**
     * Sent to the server as "typ" and compared again in the order callbacks to choose the SDK: 0
     * for WeChat, 1 for Alipay.
     */
    private final int payTypeWx = 0, payTypeAli = 1;
    /**
     * amountFen is the server price times 100, rounded, and goes to WeChat; amountYuan is the
     * server price string as returned and goes to Alipay.
     */
    String amountFen = "0", amountYuan = "0";
    /**
     * Hold the order number and notify page from the last order response whose state was "yes".
     */
    private String orderNo = "", notifyPage = "";
    /**
     * vipList is the full server list and stays null until the first load succeeds.
     * filteredVipList is the subset shown as rows; it starts empty and is only ever cleared and
     * refilled, so it is not null.
     */
    List<OpenVipListEntity> vipList = null, filteredVipList = new LinkedList<>();
    /**
     * Null means nothing is chosen. A row's entity means a package, and the fresh entity made by
     * the check icon means a free amount; the pay methods tell them apart by whether getId() is
     * empty.
     */
    private OpenVipListEntity selectedVip = null;


    //刷新会员列表
    private void refreshVipList() {
        // Checked before clearList, so the existing rows stay on screen when there is no list.
        if (filteredVipList == null) {
            return;
        }
        // Every call rebuilds all rows from scratch; without clearing first, each refresh would
        // append a second copy of the list.
        clearList();
        for (OpenVipListEntity vip : filteredVipList) {
            View openvipLine = inflater.inflate(R.layout.pay_openvip_listcell, null);
            TextView level = openvipLine.findViewById(R.id.level);
            level.setText(vip.getNames() + "    " + vip.getOpenname());
            TextView fee = openvipLine.findViewById(R.id.fee);
            fee.setText(vip.getPrice() + "元");
            ImageView imageButton = openvipLine.findViewById(R.id.check);
            // Marks the row whose id matches the selection, ignoring case; every other row is
            // drawn unchecked, so only one row shows as chosen.
            if (selectedVip != null && selectedVip.getId().equalsIgnoreCase(vip.getId()))
                imageButton.setSelected(true);
            else imageButton.setSelected(false);
            openvipLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //默认充值选项与指定套餐互斥
                    binding.checkIcon.setSelected(false);
                    // Taking a row clears the free-amount icon above it, then redraws the whole
                    // list so the check moves from the previous row to this one.
                    selectedVip = vip;
                    refreshVipList();
                }
            });
            binding.mainList.addView(openvipLine);
        }
    }

    private void payWithWeChat() {
        String price = binding.chargeValueInput.getText().toString();
        if (selectedVip == null) {
            Toast.makeText(PayOnlineActivity.this, "请选择充值方式", Toast.LENGTH_SHORT).show();
            return;
        }
        //未指定套餐ID的充值必须输入金额
        if (TextUtils.isEmpty(selectedVip.getId()) && TextUtils.isEmpty(price)) {
            Toast.makeText(PayOnlineActivity.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created only after this check passes, so an unsupported WeChat gets a
        // toast and no dialog is left open.
        if (WXManager.getInstance().checkSupportPay(this)) {
            progressDialog = ProgressDialog.show(this, "提示", "正在获取预支付订单...");
            // An empty id means the free-amount choice, so the typed price is sent; otherwise the
            // package id is ordered and the typed price is ignored.
            if (TextUtils.isEmpty(selectedVip.getId()))
                requestOrderByPrice(price, payTypeWx);
            else payOrder(selectedVip, payTypeWx);
        } else {
            Toast.makeText(this, "当前微信版本不支持支付，请升级新版本", Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {

        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVipList();
            }
        });
        binding.userProtocolView.setParentActivity(this);
        binding.wxpayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pay buttons refuse to go on until the agreement view is selected, before
                // any selection or amount check.
                if (!binding.userProtocolView.isSelected()) {
                    Toast.makeText(PayOnlineActivity.this, "请勾选同意会员服务协议", Toast.LENGTH_LONG).show();
                    return;
                }
                payWithWeChat();
            }
        });
        binding.alipayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.userProtocolView.isSelected()) {
                    Toast.makeText(PayOnlineActivity.this, "请勾选同意会员服务协议", Toast.LENGTH_LONG).show();
                    return;
                }
                payWithAlipay();
            }
        });
        // Must be set before refreshVipList inflates rows. That happens here in onCreate, before
        // onStart triggers the first list load.
        inflater = getLayoutInflater();
        binding.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the icon. When it is ticked, selectedVip becomes a new empty entity, so
                // the pay methods take the price path; when it is unticked, selectedVip becomes
                // null and paying asks for a choice. The rows are then redrawn against the new
                // selection.
                binding.checkIcon.setSelected(!binding.checkIcon.isSelected());
                if (binding.checkIcon.isSelected())
                    selectedVip = new OpenVipListEntity();
                else selectedVip = null;
                refreshVipList();
            }
        });
        TextView help = findViewById(R.id.help);
        // Appends the service phone held by AdvertManager to the help text.
        help.setText("如无法接收联系" + AdvertManager.getInstance().servicePhone + "（张先生）");
    }


    //调用支付宝支付
    private void payWithAlipay() {
        String price = binding.chargeValueInput.getText().toString();
        if (selectedVip == null) {
            Toast.makeText(PayOnlineActivity.this, "请选择充值方式", Toast.LENGTH_SHORT).show();
            return;
        }
        //未指定套餐ID的充值必须输入金额
        if (TextUtils.isEmpty(selectedVip.getId()) && TextUtils.isEmpty(price)) {
            Toast.makeText(PayOnlineActivity.this, "请输入充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // Network and Wi-Fi state permissions are requested before an Alipay order is made. The
        // dialog and the order request happen only in onPermissionGranted, so a denial leaves only
        // a toast.
        PermissionManager.with(this)
                .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                .addPermission(Manifest.permission.ACCESS_WIFI_STATE)
                .callback(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        progressDialog = ProgressDialog.show(PayOnlineActivity.this, "提示", "正在获取预支付订单...");
                        if (TextUtils.isEmpty(selectedVip.getId()))
                            requestOrderByPrice(price, payTypeAli);
                        else payOrder(selectedVip, payTypeAli);
                    }

                    @Override
                    public void onPermissionDenied() {
                        Toast.makeText(PayOnlineActivity.this, "权限获取失败，无法完成支付", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onShowRationale(FragmentActivity activity, PermissionRequest permissionRequest) {
                        // The rationale dialog and the settings dialog both show the tip stored
                        // for ACCESS_NETWORK_STATE, even though two permissions are requested.
                        showRationaleDialog(PayOnlineActivity.this, permissionRequest, permissionTips.get(Manifest.permission.ACCESS_NETWORK_STATE));
                    }

                    @Override
                    public void onNeverAskAgain(FragmentActivity activity, PermissionRequest permissionRequest) {
                        showToAppSettingDialog(PayOnlineActivity.this, permissionRequest, permissionTips.get(Manifest.permission.ACCESS_NETWORK_STATE) + "，请去设置页面开启该权限");
                    }

                }).request();
    }

    /**
     * Created during field initialisation with the no-argument constructor, so it is tied to the
     * looper of the thread that builds the activity. The payment clients receive it in startWXPay
     * and startAlipay.
     */
    private Handler paymentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 only closes the order dialog; this is the only place the dialog is
                    // dismissed on the WeChat path after an order succeeds.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    break;
                case 4:
                    // msg.obj is cast to a map of Alipay result fields; any other object type
                    // would fail with a ClassCastException here.
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Intent intent = new Intent();
                    intent.setClass(PayOnlineActivity.this, AliPayResultActivity.class);
                    // Only status "9000" counts as success. On success this activity finishes, and
                    // the result screen is still started afterwards; any other status opens the
                    // same screen marked "fail" and leaves this one in place.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intent.putExtra("result", "success");
                        finish();
                    } else {
                        intent.putExtra("result", "fail");
                    }
                    startActivity(intent);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Orders a listed package by sending its id as "ktid" in a POST to kt_pay_oder. On a "yes"
     * response it stores the amounts, order number and notify page, then starts the SDK chosen by
     * payMethod.
     */
    private void payOrder(OpenVipListEntity openVipListEntity, final int payMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", user.userId());
        params.put("uname", user.toString("name"));
        params.put("ktid", openVipListEntity.getId());
        // tokern here is the Md5Util digest of the user id bytes, unlike loadVipList, which sends
        // the stored "bei14" value.
        params.put("tokern", Md5Util.getMessageDigest(user.userId().getBytes()));
        params.put("typ", payMethod + "");
        params.put("model", user.mobilePhone());
        HttpUtils.POSTContext(this, params,
                ApiEndpoints.BASE + "/webservice_pay.asmx/kt_pay_oder", true,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                        Toast.makeText(PayOnlineActivity.this, "获取订单号失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null response does nothing, so any dialog shown before the request
                        // stays as it is.
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String state = jsonObject.getString("state");
                                if ("yes".equals(state)) {
                                    // getString throws JSONException when a key is missing, which
                                    // falls into the catch below, dismisses the dialog and shows a
                                    // parse-error toast.
                                    String price = jsonObject.getString("price");
                                    String order_no = jsonObject.getString("order_no");
                                    String notifyPage = jsonObject.getString("NotifyPage");
                                    // Rounding covers float error. For example, "0.29" times 100
                                    // gives about 28.999998, and Math.round turns it into 29, so
                                    // amountFen is "29".
                                    float amt = Float.parseFloat(price);
                                    amt *= 100;
                                    amountFen = String.valueOf(Math.round(amt));
                                    amountYuan = price;
                                    orderNo = order_no;
                                    PayOnlineActivity.this.notifyPage = notifyPage;
                                    // For WeChat the dialog stays up here and is closed later by
                                    // paymentHandler message 1. For Alipay it is closed before the
                                    // SDK takes over.
                                    if (payMethod == payTypeWx) {
                                        WXManager.getInstance().startWXPay(amountFen, orderNo, notifyPage, PayOnlineActivity.this, paymentHandler);
                                    } else if (payMethod == payTypeAli) {
                                        if (progressDialog != null)
                                            progressDialog.dismiss();
                                        AliPayClient.getInstance().startAlipay(amountYuan, orderNo, notifyPage, PayOnlineActivity.this, paymentHandler);
                                    }
                                } else {
                                    if (progressDialog != null)
                                        progressDialog.dismiss();
                                    Toast.makeText(PayOnlineActivity.this, "获取订单号失败", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                Toast.makeText(PayOnlineActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    /**
     * Orders a free amount by sending the typed money as "price" in a GET to pay_trad. The
     * response is read exactly as in payOrder, and the price the server returns, not the typed
     * one, sets amountFen and amountYuan.
     */
    private void requestOrderByPrice(final String money, final int payMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", user.userId());
        params.put("uname", user.toString("name"));
        // money comes straight from the input field. The callers only reject an empty string; they
        // do not check the format.
        params.put("price", money);
        params.put("tokern", Md5Util.getMessageDigest(user.userId().getBytes()));
        params.put("typ", payMethod + "");
        params.put("model", user.mobilePhone());
        HttpUtils.GETContext(this, params,
                ApiEndpoints.BASE + "/webservice_pay.asmx/pay_trad", true,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                        Toast.makeText(PayOnlineActivity.this, "获取订单号失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String state = jsonObject.getString("state");
                                if ("yes".equals(state)) {
                                    String price = jsonObject.getString("price");
                                    String order_no = jsonObject.getString("order_no");
                                    String notifyPage = jsonObject.getString("NotifyPage");
                                    float amt = Float.parseFloat(price);
                                    amt *= 100;
                                    amountFen = String.valueOf(Math.round(amt));
                                    amountYuan = price;
                                    orderNo = order_no;
                                    PayOnlineActivity.this.notifyPage = notifyPage;
                                    if (payMethod == payTypeWx) {
                                        WXManager.getInstance().startWXPay(amountFen, orderNo, notifyPage, PayOnlineActivity.this, paymentHandler);
                                    } else if (payMethod == payTypeAli) {
                                        if (progressDialog != null)
                                            progressDialog.dismiss();
                                        AliPayClient.getInstance().startAlipay(amountYuan, orderNo, notifyPage, PayOnlineActivity.this, paymentHandler);
                                    }
                                } else {
                                    if (progressDialog != null)
                                        progressDialog.dismiss();
                                    Toast.makeText(PayOnlineActivity.this, "获取订单号失败", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                Toast.makeText(PayOnlineActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    //加载充值套餐列表
    private void loadVipList() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", user.userId());
        params.put("fac", "1");
        params.put("tokern", user.toString("bei14"));
        HttpUtils.GETContext(this, params,
                ApiEndpoints.BASE + "/webservice_pay.asmx/kt_newlist", true,
                new HttpCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // This load shows no progress dialog, so its error path only logs and
                        // shows a toast.
                        e.printStackTrace();
                        Toast.makeText(PayOnlineActivity.this, "获取余额失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            //更新余额+会员等级
                            binding.balanceText.setText(jsonObject.getString("balance") + "元");
                            // Replaces the level text that onStart set from the "levelvip" extra,
                            // once this response arrives.
                            binding.upgradeText.setText(jsonObject.getString("Flag"));

                            // The package array is read from the key "date" and parsed by
                            // OpenVipListEntity into vipList. filterVipListByType then decides
                            // which entries are shown.
                            JSONArray jsonArray = jsonObject.getJSONArray("date");
                            vipList = OpenVipListEntity.getOpenVipListEntity(jsonArray.toString());
                            //刷新数据
                            filterVipListByType();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(PayOnlineActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Keeps the packages whose getCopetyp starts with the user's "bei9" value. For example, with
     * "bei9" of "2", a package typed "21" is kept and one typed "12" is dropped; a package with a
     * null type is always dropped.
     */
    private void filterVipListByType() {
        // Returns before the first successful load, leaving the current rows untouched.
        if (vipList == null) return;
        filteredVipList.clear();
        String roleType = user.toString("bei9");
        for (int i = 0; i < vipList.size(); i++) {
            OpenVipListEntity vip = vipList.get(i);
            if (vip.getCopetyp() != null && vip.getCopetyp().startsWith(roleType))
                filteredVipList.add(vip);
        }
        refreshVipList();
    }

    protected void clearList() {
        // Removes children from the last index down, so earlier indices do not shift while views
        // are taken out.
        for (int i = binding.mainList.getChildCount() - 1; i >= 0; i--) {
            binding.mainList.removeViewAt(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is created and set as the content view before initView, because initView and
        // every later handler use it.
        binding = PayOnlineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Runs each time the activity becomes visible again, for example on return from a payment app,
     * so the name, level, balance and package list are refreshed each time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        binding.unameText.setText(user.userName());
        Intent intent = getIntent();
        // The level comes from the "levelvip" extra at first and is overwritten by the "Flag"
        // value when loadVipList's response arrives.
        String levelName = intent.getStringExtra("levelvip");
        binding.upgradeText.setText(levelName);
        loadVipList();

    }
}
