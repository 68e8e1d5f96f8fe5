/*
 * Screen for entering search criteria for the trade list and returning them to the screen that
 * opened it. initView reads barId and the current criteria from the intent and prefills the
 * keyword and kind bars. Submit builds a new TradeHistoryEntity, saves it to the stored history
 * unless it is empty, and returns it with barId. Tapping a history row returns that stored entry
 * in the same form. The history list in conditions is shared with the adapter, and every change to
 * it is followed by notifyDataSetChanged.
 */
package com.example.cchuangjiang.home.trade;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.TradeSearchCriteriaBinding;
import com.example.cchuangjiang.home.trade.entity.TradeHistoryEntity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import com.example.cchuangjiang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TradeSearchCriteriaActivity extends AppBaseFragmentActivity {

    TradeSearchCriteriaBinding binding;
    /**
     * barId is carried through unchanged, so the caller can tell which of its bars opened this
     * search.
     */
    private int barId;
    private TradeSearchHistoryAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place;
     * replacing the reference would leave the adapter showing the old list.
     */
    private List<TradeHistoryEntity> conditions = new ArrayList<>();

    private void saveSearchCondition(TradeHistoryEntity listEntity) {
        // Criteria whose formatted string is empty are not stored, but the submit path still
        // returns them to the caller.
        if (StringUtils.isEmpty(listEntity.toFormateString())) {
            return;
        }
        SharePreferenceUtils.getIntance(this).saveTradeSearchConditions(listEntity);
        // After saving, the full list is read back from SharePreferenceUtils instead of appending
        // locally, so the order and duplicate handling shown match what storage keeps.
        List<TradeHistoryEntity> currentConditions = SharePreferenceUtils.getIntance(this).getTradeSearchConditions();
        conditions.clear();
        conditions.addAll(currentConditions);
        this.adapter.notifyDataSetChanged();
    }

    public void initView() {
        this.barId = this.getIntent().getIntExtra("barId", 0);
        // The "selectedPort" extra must be present: a null entity throws at the setTextValue calls
        // below.
        TradeHistoryEntity listEntity = this.getIntent().getParcelableExtra("selectedPort");
        this.binding.keywordInputBar.setEditInputType(this, "");
        this.binding.kindInputBar.setEditInputType(this, "HZAreaPickerView:source:2130903086");
        this.binding.keywordInputBar.setTextValue(listEntity.keyword);
        this.binding.kindInputBar.setTextValue(listEntity.kind);
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TradeHistoryEntity listEntity = new TradeHistoryEntity();
                listEntity.keyword = binding.keywordInputBar.getTextValue();
                listEntity.kind = binding.kindInputBar.getTextValue();
                saveSearchCondition(listEntity);
                Intent it = new Intent();
                it.putExtra("selectedPort", listEntity);
                it.putExtra("barId", barId);
                TradeSearchCriteriaActivity.this.setResult(Activity.RESULT_OK, it);
                TradeSearchCriteriaActivity.this.finish();
            }
        });
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear only empties the two bars; the stored history and the result are left as
                // they were.
                binding.keywordInputBar.setTextValue("");
                binding.kindInputBar.setTextValue("");
            }
        });
        binding.historyRecordDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage and the in-memory list are both cleared, so the list empties at once and
                // stays empty after reopening.
                SharePreferenceUtils.getIntance(TradeSearchCriteriaActivity.this).clearTradeSearchConditions();
                conditions.clear();
                adapter.notifyDataSetChanged();
            }
        });
        this.adapter = new TradeSearchHistoryAdapter(TradeSearchCriteriaActivity.this, conditions);
        binding.goodSearchMainList.setAdapter(adapter);
        binding.goodSearchMainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (conditions == null || conditions.size() < position) {
                    return;
                }
                TradeHistoryEntity listEntity = conditions.get(position);
                Intent it = new Intent();
                it.putExtra("selectedPort", listEntity);
                it.putExtra("barId", barId);
                TradeSearchCriteriaActivity.this.setResult(Activity.RESULT_OK, it);
                TradeSearchCriteriaActivity.this.finish();
            }
        });
        // The stored history is loaded after the adapter is attached, and the notify call makes it
        // appear at once.
        List<TradeHistoryEntity> currentConditions = SharePreferenceUtils.getIntance(this).getTradeSearchConditions();
        conditions.addAll(currentConditions);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView runs, because every view reference there goes
        // through it.
        binding = TradeSearchCriteriaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A returned result replaces both barId and the prefilled criteria, using the same
            // "barId" and "selectedPort" extras this screen sends back.
            this.barId = data.getIntExtra("barId", 0);
            TradeHistoryEntity listEntity = data.getParcelableExtra("selectedPort");
            this.binding.keywordInputBar.setTextValue(listEntity.keyword);
            this.binding.kindInputBar.setTextValue(listEntity.kind);
        }
    }
}
