/*
 * Lets a logged-in user buy a VIP membership out of account balance. onStart fills the header and
 * calls loadBalance, whose kt_list reply supplies the balance, the level text and the full option
 * list. filterList narrows that list to options whose type starts with a stored user value, and
 * renderList draws one tappable row per option, recording the tapped one in selectedEntry. The buy
 * button, once the protocol box is ticked, sends selectedEntry's id to kt_trad; on success
 * refreshVipLevel re-reads the user's flag and then opens the home screen on tab 3 whatever that
 * reply holds. The other button hands off to PayOnlineActivity.
 */
package com.example.cchuangjiang.me.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.OpenVipListEntity;
import com.example.cchuangjiang.binding.OpenVipActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayOpenVipActivity extends AppBaseFragmentActivity {

    /**
     * Created in onCreate; every view access below assumes onCreate has already run.
     */
    OpenVipActivityBinding binding;
    /**
     * Cached in onCreate and used by renderList to build one row view per option.
     */
    private LayoutInflater inflater;

    /**
     * Full option list from the last successful kt_list reply; stays null until then, which makes
     * filterList do nothing.
     */
    List<OpenVipListEntity> openVipList = null;
    /**
     * The part of openVipList the current user may pick. It is cleared and refilled by filterList
     * but never reassigned, so it is never null.
     */
    List<OpenVipListEntity> selectableList = new LinkedList<>();

    /**
     * The row the user last tapped, or null before any tap; buyVip refuses to send without it. A
     * list reload does not reset it.
     */
    private OpenVipListEntity selectedEntry = null;

    /**
     * Re-reads the user's membership flag after a purchase and stores it with user.update_level.
     * Only an empty user id returns before any request, and that path also skips navigation. A
     * network error, a null body, a non-ok message at either level, an empty list, a parse failure
     * and a normal update all end in openHomeTab.
     */
    private void refreshVipLevel() {
        Map<String, String> map = new HashMap<>();
        map.put("token", user.userToken());
        String uid = user.userId();
        if (uid == null || uid.length() == 0) {
            return;
        }
        // the server expects the user id offset by 100 and encoded
        int aid = Integer.parseInt(uid) + 100;
        // Worked example: uid "25" gives aid 125, and the bytes of "125" go to Base64Codec.encode.
        // parseInt requires uid to be a plain decimal integer.
        map.put("aid", Base64Codec.encode(("" + aid).getBytes()));
        HttpUtils.POSTContext(PayOpenVipActivity.this, map, ApiEndpoints.getBasicUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                openHomeTab();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Both the outer message and the nested bcyhxx message must be "ok", and
                        // only the first list element's flag is read.
                        if ("ok".equals(jsonObject.getString("message"))) {
                            JSONObject bcyhxx = jsonObject.getJSONObject("bcyhxx");
                            if ("ok".equals(bcyhxx.getString("message"))) {
                                JSONArray jsonArray = bcyhxx.getJSONArray("list");
                                if (jsonArray.length() > 0) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    String flag = jsonObject1.getString("flag");
                                    user.update_level(flag);
                                }
                            }
                        }
                        // Reached after a successful update and also when either message is not ok
                        // or the list is empty, so the user leaves this screen in every case.
                        openHomeTab();
                    } catch (Exception e) {
                        e.printStackTrace();
                        openHomeTab();
                    }
                } else {
                    openHomeTab();
                }
            }
        });
    }

    /**
     * Starts HomeActivity with extra tabIndex 3 without finishing this activity, so this activity
     * stays on the back stack.
     */
    private void openHomeTab() {
        Intent intent = new Intent();
        intent.setClass(PayOpenVipActivity.this, HomeActivity.class);
        intent.putExtra("tabIndex", 3);
        startActivity(intent);
    }

    /**
     * Buys the selected option out of balance through kt_trad. It sends the tokern value from
     * user.toString("bei14") and the regular token, plus the user id and the option id. A state
     * equal to "yes", ignoring case, counts as success. Any other state shows the server's
     * Exception text, and a missing key or malformed body falls through to the parse-failure
     * toast.
     */
    private void buyVip() {
        if (selectedEntry == null) {
            Toast.makeText(PayOpenVipActivity.this, "请选择充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("tokern", user.toString("bei14"));
        map.put("token", user.userToken());
        map.put("userid", user.userId());
        map.put("ktid", selectedEntry.getId());
        HttpUtils.GETContext(PayOpenVipActivity.this, map, ApiEndpoints.BASE + "/webservice_pay.asmx/kt_trad", true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Toast.makeText(PayOpenVipActivity.this, "开通失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A success toast, then refreshVipLevel, which moves to the home tab once its
                    // own request completes.
                    if (jsonObject.getString("state").equalsIgnoreCase("yes")) {
                        Toast.makeText(PayOpenVipActivity.this, "开通成功", Toast.LENGTH_LONG).show();
                        refreshVipLevel();
                    } else {
                        String ex = jsonObject.getString("Exception");
                        // When the server text contains the recharge wording, openpayDialog is
                        // shown with that text and true instead of a plain toast.
                        if(ex.contains("充值")){
                            openpayDialog(PayOpenVipActivity.this,ex,true);
                        }else{
                            Toast.makeText(PayOpenVipActivity.this, ex, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PayOpenVipActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Fetches kt_list for the user: the balance with a yuan suffix, the level text under Flag, and
     * the option array under the key date. It is called from onStart and from the refresh button.
     * Each success replaces openVipList and re-filters it, so the rows are rebuilt from fresh
     * data.
     */
    private void loadBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", user.userId());
        map.put("tokern", user.toString("bei14"));
        HttpUtils.GETContext(PayOpenVipActivity.this, map, ApiEndpoints.BASE + "/webservice_pay.asmx/kt_list", true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                Toast.makeText(PayOpenVipActivity.this, "获取余额失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    binding.balanceText.setText("" + jsonObject.getString("balance") + "元");
                    // Overwrites the levelvip text that onStart put in this view.
                    binding.upgradeText.setText(jsonObject.getString("Flag"));
                    // The array is turned back into a JSON string for
                    // OpenVipListEntity.getOpenVipListEntity to parse.
                    openVipList = OpenVipListEntity.getOpenVipListEntity(jsonObject.getJSONArray("date").toString());
                    filterList();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PayOpenVipActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Keeps options whose copetyp starts with the value from user.toString("bei9"), in server
     * order. For example, with that value "A", copetyp "A1" and "AB" are kept, while "B1" and a
     * null copetyp are dropped.
     */
    private void filterList() {
        if (openVipList != null) {
            selectableList.clear();
            String level = user.toString("bei9");
            for (int i = 0; i < openVipList.size(); i++) {
                OpenVipListEntity entity = openVipList.get(i);
                if (entity.getCopetyp() != null && entity.getCopetyp().startsWith(level)) {
                    selectableList.add(entity);
                }
            }
            renderList();
        }
    }

    /**
     * Tears down and rebuilds every row on each call, including after each tap, so the check icons
     * always match selectedEntry.
     */
    private void renderList() {
        if (selectableList == null) {
            return;
        }
        clearList();
        for (OpenVipListEntity entry : selectableList) {
            View view = inflater.inflate(R.layout.pay_openvip_listcell, null);
            ((TextView) view.findViewById(R.id.level)).setText(entry.getNames() + "    " + entry.getOpenname());
            ((TextView) view.findViewById(R.id.fee)).setText(entry.getPrice() + "元");
            ImageView checkIcon = (ImageView) view.findViewById(R.id.check);
            // Matches by id ignoring case rather than by object identity. A choice made before a
            // reload still shows checked if the new list has an entry with that id.
            if (selectedEntry != null && selectedEntry.getId().equalsIgnoreCase(entry.getId())) {
                checkIcon.setSelected(true);
            } else {
                checkIcon.setSelected(false);
            }
            // A tap stores this row's entry and redraws the whole list, so only this row's check
            // icon ends up selected.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedEntry = entry;
                    renderList();
                }
            });
            binding.mainList.addView(view);
        }
    }

    /**
     * Removes children from the last index down, so each removeViewAt index is still valid when
     * reached; mainList ends up empty.
     */
    protected void clearList() {
        for (int i = binding.mainList.getChildCount() - 1; i >= 0; i--) {
            binding.mainList.removeViewAt(i);
        }
    }

    /**
     * The binding is inflated first because every listener and renderList use it, and the inflater
     * is cached for the list rows. Both payment buttons refuse to act until userProtocolView is
     * selected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OpenVipActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.userProtocolView.setParentActivity(this);
        inflater = getLayoutInflater();

        binding.refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBalance();
            }
        });

        binding.onlinePayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!binding.userProtocolView.isSelected()){
                    Toast.makeText(PayOpenVipActivity.this, "请勾选同意会员服务协议", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(PayOpenVipActivity.this, PayOnlineActivity.class);
                // Passes the levelvip extra this activity was started with straight through to
                // PayOnlineActivity.
                intent.putExtra("levelvip", getIntent().getStringExtra("levelvip"));
                startActivity(intent);
            }
        });

        binding.onlineVipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!binding.userProtocolView.isSelected()){
                    Toast.makeText(PayOpenVipActivity.this, "请勾选同意会员服务协议", Toast.LENGTH_LONG).show();
                    return;
                }
                buyVip();
            }
        });

        // The help text embeds servicePhone from the AdvertManager singleton, which is read only
        // once, here.
        binding.helpText.setText("余额不足可选择在线充值开通，如有问题请联系" + AdvertManager.getInstance().servicePhone + "（赵）。");
    }

    /**
     * Runs each time the activity becomes visible, including on return from PayOnlineActivity, so
     * the balance and options reload then. The levelvip extra fills the level text until
     * loadBalance replaces it with the server's Flag.
     */
    @Override
    protected void onStart() {
        super.onStart();
        binding.unameText.setText(user.userName());

        String levelvip = getIntent().getStringExtra("levelvip");
        binding.upgradeText.setText(levelvip);
        loadBalance();
    }
}
