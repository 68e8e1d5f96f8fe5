/*
 * Collects four search criteria, shows and stores a history of past searches, and returns the
 * chosen criteria to the caller as a BoatTradeSearchBean under "selectedPort" with RESULT_OK. A
 * search comes from one of two places. The submit button reads the four input bars, saves the
 * condition through SharePreferenceUtils and returns it. Tapping a history row returns that stored
 * bean together with the incoming barId. searchHistory is the in-memory copy of the stored list
 * that the history adapter displays; it is refreshed from preferences after each save and emptied
 * on delete.
 */
package com.example.cchuangjiang.home.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.MoreSearchActivityBinding;
import com.example.cchuangjiang.home.business.entity.BoatTradeSearchBean;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BoatBusinessMoreSearchActivity extends AppBaseFragmentActivity {
    MoreSearchActivityBinding binding;
    /**
     * Handed to the adapter as its data. The code only changes it in place, with clear and addAll
     * followed by notifyDataSetChanged, so the adapter and this field keep referring to one list.
     */
    private List<BoatTradeSearchBean> searchHistory = new ArrayList<>();
    private int barId;

    private BoatTradeSearchHistoryAdapter adapter;

    private void initView() {
        // Each input bar gets its picker type from a spec string that the bar interprets; the
        // strings are passed through unchanged.
        binding.businessTypeInputBar.setEditInputType(this, "HZAreaPickerView:source:2130903057");
        binding.boatTypeInputBar.setEditInputType(this, "HZAreaPickerView:source:2130903073");
        binding.turnInputBar.setEditInputType(this,"SelectRangePicker");
        binding.priceInputBar.setEditInputType(this, "RangePicker:(万元)");

        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.businessTypeInputBar.setTextValue("");
                binding.boatTypeInputBar.setTextValue("");
                binding.turnInputBar.setTextValue("");
                binding.priceInputBar.setTextValue("");
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The business-type bar's text goes to jylx, the boat-type bar's to cblx, the turn
                // bar's to dw and the price bar's to price.
                String searchStr = binding.businessTypeInputBar.getTextValue();
                String business = binding.boatTypeInputBar.getTextValue();
                String ton = binding.turnInputBar.getTextValue();
                String price = binding.priceInputBar.getTextValue();
                BoatTradeSearchBean searchCondition = new BoatTradeSearchBean();
                searchCondition.setJylx(searchStr);
                searchCondition.setCblx(business);
                searchCondition.setDw(ton);
                searchCondition.setPrice(price);

                // Saved before finish, so the condition is stored even though this screen closes
                // right after.
                saveSearchCondition(searchCondition);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("selectedPort", searchCondition);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        Intent intent = getIntent();
        // barId defaults to 0 when absent and is echoed back only when a history row is chosen.
        barId = intent.getIntExtra("barId", 0);
        BoatTradeSearchBean port = intent.getParcelableExtra("selectedPort");
        // Prefills the bars from a previously selected bean when StringUtils.isNotEmpty accepts
        // it, so reopening the screen shows the last criteria.
        if (StringUtils.isNotEmpty(port)) {
            binding.businessTypeInputBar.setTextValue(port.getJylx());
            binding.boatTypeInputBar.setTextValue(port.getCblx());
            binding.turnInputBar.setTextValue(port.getDw());
            binding.priceInputBar.setTextValue(port.getPrice());
        }

        // Clears both the stored conditions and the in-memory list. adapter is assigned further
        // down in initView, before any click can run this.
        binding.historyRecordDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePreferenceUtils.getIntance(BoatBusinessMoreSearchActivity.this).clearBoatTradeSearchConditions();
                searchHistory.clear();
                adapter.notifyDataSetChanged();
            }
        });

        adapter = new BoatTradeSearchHistoryAdapter(this, searchHistory);
        binding.goodSearchMainList.setAdapter(adapter);
        binding.goodSearchMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (searchHistory != null && searchHistory.size() >= i) {
                    final BoatTradeSearchBean selectedBean = searchHistory.get(i);
                    Intent intent = new Intent();
                    intent.putExtra("selectedPort", selectedBean);
                    intent.putExtra("barId", barId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Loads the stored history once at startup, after the adapter has been attached to the
        // list view.
        ArrayList<BoatTradeSearchBean> conditions=SharePreferenceUtils.getIntance(this).getBoatTradeSearchConditions();
        searchHistory.addAll(conditions);
        adapter.notifyDataSetChanged();
    }

    private void saveSearchCondition(BoatTradeSearchBean searchBean)
    {
        // A condition whose formatted text is empty is not saved, and the history is left
        // unchanged.
        if (StringUtils.isEmpty(searchBean.toFormateString())) {
            return;
        }
        SharePreferenceUtils.getIntance(this).saveBoatTradeSearchConditions(searchBean);
        // Reloads the whole list from preferences instead of appending, so the shown history
        // matches whatever order and contents the store keeps after saving.
        ArrayList<BoatTradeSearchBean> conditions = SharePreferenceUtils.getIntance(this).getBoatTradeSearchConditions();
        searchHistory.clear();
        searchHistory.addAll(conditions);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MoreSearchActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

}
