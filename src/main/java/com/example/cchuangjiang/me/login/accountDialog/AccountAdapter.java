/*
 * Binds each AccountItem to a row of the account list, showing its text on a button whose selected
 * state follows the item's flag.
 */
package com.example.cchuangjiang.me.login.accountDialog;

import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.cchuangjiang.R;

import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<AccountItem, BaseViewHolder> {
    public AccountAdapter(@Nullable List<AccountItem> dataList) {
        super(R.layout.dialog_account_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountItem item) {
        Button tv = (Button) helper.getView(R.id.sy_input_view_title);
        // Selected state is set on every bind, so a recycled row never keeps the previous item's
        // state.
        tv.setSelected(item.selected);
        tv.setText(item.text);
    }
}
