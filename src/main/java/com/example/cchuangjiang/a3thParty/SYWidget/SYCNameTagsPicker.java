/*
 * Shows a row of string values as tags in a flow layout, each tag able to carry a count badge.
 * setVals supplies the values and rebuilds the adapter. setTokenAndType records the object type
 * and, for BOATRECORD, fetches a label-to-count map once into a static field shared by every
 * instance before rebuilding. Counts are shown only when that map is loaded and the type is
 * BOATRECORD. Tag clicks are passed on to the listener given through setTagListener.
 */
package com.example.cchuangjiang.a3thParty.SYWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.FlowLayout;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagAdapter;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.bean.ItemListResponse;
import com.example.cchuangjiang.config.ApiEndpoints;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SYCNameTagsPicker extends LinearLayout implements TagFlowLayout.OnTagClickListener {

    private TagFlowLayout tagLayout;
    final LayoutInflater inflater;
    /**
     * Stays null until setVals is called; a null or empty array hides the whole tag layout.
     */
    private String[] vals=null;

    public enum ObjectType {BOAT, BOATRECORD}
    private ObjectType objectType;
    private TagFlowLayout.OnTagClickListener tagListener;
    private Context context;
    private String token;
    /**
     * Static, so it is shared by all pickers and fetched only once while it stays non-null; keys
     * are tag labels and values are count text.
     */
    private static Map<String,String> portCounts;//资源标签总数

    public SYCNameTagsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.sy_dropdown_tagpicker, this, true);
        inflater = LayoutInflater.from(getContext());

        tagLayout = (TagFlowLayout) this.findViewById(R.id.name_list);
        tagLayout.setOnTagClickListener(this);
        // vals is still null at this point, so this call only hides the tag layout until setVals
        // provides values.
        loadDataAdapter();
    }

    /**
     * Builds a fresh adapter from vals on every call, so each state change (values, counts, type)
     * is applied by a full rebuild.
     */
    public void loadDataAdapter(){
        if (vals==null||vals.length==0){
            tagLayout.setVisibility(GONE);
            return;
        }
        tagLayout.setVisibility(VISIBLE);
        tagLayout.setAdapter(new TagAdapter<String>(vals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                LinearLayout tv = (LinearLayout) inflater.inflate(R.layout.select_port_list_item,
                        tagLayout, false);
                // A null or empty value still takes a position, as a hidden item, so click
                // positions keep matching indexes in vals.
                if (o == null || o.equals("")){
                    tv.setVisibility(GONE);
                }else{
                    tv.setVisibility(VISIBLE);
                    ((TextView)tv.findViewById(R.id.tv_item_name)).setText(o);
                }
                TextView tvCount = (TextView)tv.findViewById(R.id.tv_item_count);
                // The badge appears only if the map is loaded, the type is BOATRECORD, and the map
                // holds a non-empty count for this exact label.
                if (portCounts==null){
                    tvCount.setVisibility(GONE);
                }else{
                    if (objectType == ObjectType.BOATRECORD){
                        String count = portCounts.get(o);
                        if (count==null || count.length()<=0){
                            tvCount.setVisibility(GONE);
                        }else{
                            tvCount.setVisibility(VISIBLE);
                            tvCount.setText(count);
                        }
                    }else{
                        tvCount.setVisibility(GONE);
                    }
                }
                return tv;
            }
        });
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (tagListener != null) {
            tagListener.onTagClick(view, position, parent);
            return true;
        }
        return false;
    }

    public void setTagListener(TagFlowLayout.OnTagClickListener onTagClickListener) {
        tagListener = onTagClickListener;
    }

    /**
     * Only BOATRECORD triggers work here: a first call fetches counts, later calls reuse the
     * cached map and just rebuild. Other types store the values without refreshing the tags.
     */
    public void setTokenAndType(String token,ObjectType type){
        this.token=token;
        this.objectType=type;
        //船舶记录类型：获取各标签对应的数量
        if (objectType == ObjectType.BOATRECORD){
            if (portCounts==null){
                Map<String,String> data=new HashMap<>();
                // A null token is sent as an empty string.
                data.put("token",token==null?"":token);
                HttpUtils.GETContext(context, data, ApiEndpoints.dictTonScopeUrl,
                        false, new HttpCallback(){

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    Map<String,String> cntMap=new HashMap<>();
                                    ItemListResponse r = JSON.
                                            parseObject(response, ItemListResponse.class);
                                    // Only a response whose message is "ok" (any case) fills the
                                    // map; otherwise portCounts stays null and the next BOATRECORD
                                    // call requests again.
                                    if("ok".equalsIgnoreCase(r.getMessage())){
                                        List<ItemListResponse.RowItem> results = r.getList();
                                        for(int j=0; j<results.size();j++){
                                            ItemListResponse.RowItem result = results.get(j);
                                            String name = result.getTitle();
                                            String count=result.getCb_con()+"";
                                            // Titles containing neither "以" nor "-" are keyed by
                                            // their range instead, e.g. min 100 and max 500 give
                                            // the key "100-500".
                                            if (!name.contains("以")&&!name.contains("-")){
                                                name=result.getMin_dw()+"-"+result.getMax_dw();
                                            }
                                            cntMap.put(name,count);
                                        }
                                        //局部刷新数据
                                        portCounts=cntMap;
                                        loadDataAdapter();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }
                        });
            }else{
                loadDataAdapter();
            }
        }

    }

    /**
     * Replaces the values and rebuilds right away, keeping any counts already loaded.
     */
    public void setVals(String[] vals){
        this.vals=vals;
        //局部刷新数据
        loadDataAdapter();
    }
}
