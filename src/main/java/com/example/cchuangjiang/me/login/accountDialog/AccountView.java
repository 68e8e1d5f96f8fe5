/*
 * Looks up the accounts bound to a phone number and, when there are several, lets the user pick
 * one in a full-screen dialog. The caller sets the number with setPhoneForAccount and then calls
 * checkOrShowAccount with a listener. requestAccounts posts the encrypted number and builds rows
 * from the reply. With two or more accounts the dialog opens, and its buttons report
 * account_dismiss or account_ok; with fewer, account_ok is called at once. The choice lives in
 * each item's selected flag, which getSelectAccount reads back.
 */
package com.example.cchuangjiang.me.login.accountDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.binding.AccountDialogBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountView {
    Context context;
    public AccountDialog dialog;
    AccountDialogBinding binding;
    /**
     * The list the adapter displays; a successful reply replaces it and hands the new list to the
     * adapter through setNewInstance, so the click handler and the adapter index the same rows.
     */
    public LinkedList<AccountItem> items = new LinkedList();
    public AccountAdapter adapter;
    public  AccountViewListener listener;
    /**
     * Must be set before checkOrShowAccount; when it is empty the request is skipped and the
     * listener is never called.
     */
    public String phone;

    public AccountView(Context cxt) {
        context = cxt;
        dialog = new AccountDialog(cxt, R.style.custome_dialog);
        binding = AccountDialogBinding.inflate(LayoutInflater.from(cxt));
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // Zero decor padding, a transparent background and MATCH_PARENT width and height together
        // make the dialog cover the whole screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 dismiss();
                 // The listener stays null until checkOrShowAccount runs, so it is checked before
                 // use.
                 AccountView.AccountViewListener viewInterface = listener;
                 if (viewInterface != null) {
                    viewInterface.account_dismiss();
                 }
            }
        });
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                AccountView.AccountViewListener viewInterface = listener;
                if (viewInterface != null) {
                    viewInterface.account_ok();
                }
            }
        });
        initItemRecycleView();
    }

    public void dismiss() {
        dialog.dismiss();
    }
    public void checkOrShowAccount (AccountViewListener accountViewInterface) {
        listener = accountViewInterface;
        requestAccounts();
    }
    /**
     * Returns the text of the first selected item, or an empty string when no item is selected or
     * the list is empty.
     */
    public String getSelectAccount() {
        for (AccountItem item : items) {
            if (item.selected == true) {
                return item.text;
            }
        }
        return "";
    }

    public void initItemRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.accountList.setLayoutManager(linearLayoutManager);
        adapter = new AccountAdapter(items);
        binding.accountList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.sy_input_view_title);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item is taken from the adapter's data and compared by reference, so
                // only that item ends up selected; tapping the second of three rows gives false,
                // true, false.
                AccountItem item = (AccountItem) adapter.getData().get(position);
                for(AccountItem model : items) {
                    model.selected = item == model;
                }
                AccountView.this.adapter.notifyDataSetChanged();
            }
        });
    }

    // Loads the accounts bound to the phone; shows the picker only when there is more than one
    private void requestAccounts() {
        if (StringUtils.isEmpty(phone)) return;
        String enc = "";
        try
        {
            // If encryption throws, a toast is shown and the method returns with no request and no
            // listener call.
            enc = AesUtil.getInstance().encrypt(phone);
        } catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(context, "密钥生成失败，请联系管理员", Toast.LENGTH_LONG).show();
            return;
        }
        Map<String, String> param = new HashMap<String, String>();
        param.put("m", enc);
        HttpUtils.POSTContext(this.context, param, ApiEndpoints.qymlIdsUrl, false, new HttpCallback() {
            // Network errors are ignored here, so neither listener method is called and the dialog
            // stays hidden.
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String response, int id) {
                if(response != null) {
                    try {
                        // 解析 res
                        JSONObject jsonObj = new JSONObject(response);
                        String errorMsg = jsonObj.getString("message");
                        if ("ok".equalsIgnoreCase(errorMsg)) {
                            items = new LinkedList<AccountItem>();
                            JSONArray list = jsonObj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i ++) {
                                Object object = list.opt(i);
                                String account = object.toString();
                                // Empty entries are skipped. Only JSON index 0 starts selected, so
                                // if that entry is empty, no row is preselected and
                                // getSelectAccount returns an empty string until the user taps
                                // one.
                                if (StringUtils.isNotEmpty(account)) {
                                    AccountItem ins = new AccountItem();
                                    ins.text = account;
                                    ins.selected = i == 0;
                                    items.add(ins);
                                }
                            }
                            // For example, a list of two accounts shows the dialog with the first
                            // one selected. A list of one calls account_ok directly, and
                            // getSelectAccount then returns that account.
                            if (items.size() > 1) {
                                adapter.setNewInstance(items);
                                dialog.show();
                            } else {
                                AccountView.AccountViewListener viewInterface = listener;
                                if (viewInterface != null) {
                                    viewInterface.account_ok();
                                }
                            }
                        } else {
                            // For any message other than ok, the server's info text is shown. A
                            // missing message or info field throws into the catch below, which
                            // shows the parse-failure toast.
                            String errorinfo = jsonObj.getString("info");
                            Toast.makeText(context, errorinfo, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "数据解析失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Resets the item list for a new number; the lookup itself only starts in checkOrShowAccount.
     */
    public void setPhoneForAccount(String phone) {
        this.phone = phone;
        items = new LinkedList();
    }
    /**
     * Callbacks from the picker: account_dismiss on cancel, and account_ok on OK or when no choice
     * is needed.
     */
    public interface AccountViewListener {
        void account_dismiss();
        void account_ok();
    }
}
