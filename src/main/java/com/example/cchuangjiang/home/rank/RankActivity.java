/*
 * Shows hot ports as tags above a paged list of either goods or boats, with the mode taken from
 * the "ch" intent extra ("h" for goods, "c" for boats). onCreate reads the extras and calls
 * initView, which builds the tags, the load-more footer and the list adapter for the mode;
 * onCreate then fetches the hot ports by GET. Tapping a tag stores its port in selectedPort,
 * resets pageNo to 1 and calls loadMore, which POSTs for a page and merges the rows into goods or
 * boats; the footer button calls the same method for later pages. The adapters read these shared
 * lists directly, so each change is followed by a notify call.
 */
package com.example.cchuangjiang.home.rank;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.FlowLayout;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagAdapter;
import com.example.cchuangjiang.a3thParty.customview.flowlayout.TagFlowLayout;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.HotPortBean;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatListAdapter;
import com.example.cchuangjiang.home.boat.entity.BoatBeans;
import com.example.cchuangjiang.home.good.GoodListAdapter;
import com.example.cchuangjiang.home.good.entity.GoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RankActivity extends AppBaseFragmentActivity implements TagFlowLayout.OnTagClickListener,TagFlowLayout.OnLongClickListener, View.OnKeyListener, AdapterView.OnItemClickListener{
    HeadView headView;
    private TextView labelNameView;
    private TagFlowLayout hotPortLayout;
    private List<HotPortBean> hotPorts = new ArrayList<>();
    private String navTitle = "";
    private String labelTitle = "";
    private String channel = "";
    /**
     * Intent extra "dddhy"; when non-zero it is sent with the hot-port request, and a value of 1
     * makes goods queries send the port as "ddg" instead of "szg".
     */
    private int dddhy = 0;
    private LinearLayout bottomListLayout;

    private BaseAdapter adapter;

    /**
     * Used only as the "count" of the hot-port request, so it caps how many port tags are asked
     * for; it does not size pages of the goods or boat list.
     */
    private int pageSize = 128;
    /**
     * Next page to fetch, starting at 1; a tag tap resets it to 1 and only an "ok" reply advances
     * it, so a failed request retries the same page.
     */
    private int pageNo = 1;
    private Button loadMoreButton;
    /**
     * Port from the last tapped tag; it stays empty until a tag is tapped, and the footer button
     * sends it as it is.
     */
    private String selectedPort = "";

    private List<GoodsBean> goods = new ArrayList<>();
    private List<BoatBeans> boats = new ArrayList<>();
    private ListView listView;
    private int barId;

    /**
     * Must run after navTitle, labelTitle and channel are read from the intent, since it copies
     * the titles into views and picks the adapter from channel.
     */
    private void initView() {
        headView = (HeadView) findViewById(R.id.head_view);
        labelNameView = (TextView) findViewById(R.id.label_name_title);
        headView.setTitle(navTitle);
        labelNameView.setText(labelTitle);
        hotPortLayout = (TagFlowLayout) findViewById(R.id.hot_list);
        final LayoutInflater inflater = LayoutInflater.from(this);

        // The tag adapter is built on the hotPorts list itself, so tags are refreshed by changing
        // that list and calling notifyDataChanged.
        hotPortLayout.setAdapter(new TagAdapter<HotPortBean>(hotPorts) {

            @Override
            public View getView(FlowLayout parent, int position, HotPortBean hotPort) {

                LinearLayout tv = (LinearLayout) inflater.inflate(
                        R.layout.select_port_list_item, hotPortLayout, false);

                TextView nameView = (TextView) tv.findViewById(R.id.tv_item_name);
                nameView.setText(hotPort.getGangkou());

                // The badge shows only for a positive count, capped at "99+": "150" shows "99+",
                // "5" shows "5", and null, empty or "0" hide it. INVISIBLE rather than GONE keeps
                // every tag the same size.
                if(hotPort.getCount() != null && hotPort.getCount().length() > 0 && Integer.parseInt(hotPort.getCount()) > 0){
                    if(Integer.parseInt(hotPort.getCount())>99){
                        ((TextView) tv.findViewById(R.id.tv_item_count)).setText("99+");

                    }else{
                        ((TextView) tv.findViewById(R.id.tv_item_count)).setText(hotPort.getCount());
                    }

                    tv.findViewById(R.id.tv_item_count).setVisibility(View.VISIBLE);
                }else{
                    tv.findViewById(R.id.tv_item_count).setVisibility(View.INVISIBLE);
                }

                return tv;

            }

        });
        // Long presses go to onLongClick, which takes no action.
        hotPortLayout.setOnTagClickListener(this);
        hotPortLayout.setmOnLongClickListener(this);


        bottomListLayout = (LinearLayout) findViewById(R.id.bottom_list_layout);
        listView = (ListView)findViewById(R.id.listview);


        //初始化底部加载更多
        View mGoToTopView = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, listView, false);
        loadMoreButton = (Button) mGoToTopView.findViewById(R.id.loadMoreBtn);
        listView.addFooterView(mGoToTopView);
        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button before the request stops repeat taps from asking for the
                // same page twice; each branch of the response handler enables it again.
                loadMoreButton.setEnabled(false);
                loadMoreButton.setText("加载中...稍后");
                loadMore();
            }
        });

        // Only "h" and "c" get an adapter; each wraps the same goods or boats list that loadMore
        // fills in place.
        if("h".equals(channel)){
            adapter = new GoodListAdapter(this, goods, new AdapterClickListener() {
                @Override
                public boolean adapterOnclick(View view, Object object) {
                    if (object != null && object instanceof GoodsBean) {
                        String id = ((GoodsBean)object).getId();
                        startPhoneActivityWithGoodId(id);
                    }
                    return true;
                }
            });
        }else if("c".equals(channel)){
            adapter = new BoatListAdapter(this, boats, new AdapterClickListener() {
                @Override
                public boolean adapterOnclick(View view, Object object) {
                    if (object != null && object instanceof BoatBeans) {
                        String id = ((BoatBeans)object).getId();
                        startPhoneActivityWithBoatId(id);
                    }
                    return true;
                }
            });
        }
        listView.setAdapter(adapter);
        // Row taps go to onItemClick to open the detail screen, while the adapters' own click
        // callbacks start the phone screen with the item id.
        listView.setOnItemClickListener(this);
    }

    /**
     * Fetches page pageNo for the current channel and port and merges it into the shown list; the
     * reply arrives later in the callback.
     */
    private void loadMore(){

        //根据不同的货或者空载显示不同的列表
        String url = "";
        if("h".equals(channel)){
            url = ApiEndpoints.goodsListUrl;
        }else{
            url = ApiEndpoints.shipSourceListUrl;
        }

        Map<String,String> params = new HashMap<>();
        params.put("pageno",String.valueOf(pageNo));
        params.put("ismatch","true");
        // For goods, dddhy 1 sends the port as "ddg" and any other value as "szg"; boats always
        // use "szg".
        if("h".equals(channel)){
            if(selectedPort != null){
                if(dddhy == 1){
                    params.put("ddg",selectedPort);
                }else{
                    params.put("szg",selectedPort);
                }
            }else{
                params.put("szg",this.selectedPort);
            }
        }else{
            params.put("szg",this.selectedPort);
        }

        HttpUtils.POSTContext(this, params, url , true, new HttpCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("点击加载更多");
            }

            @Override
            public void onResponse(String response, int id) {
                if(response != null){
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // "ok" means a page arrived: page 1 replaces the list, later pages append,
                        // and pageNo advances only here. Example: after page 1 of a port loads,
                        // pageNo is 2, so the footer next asks for page 2.
                        if(jsonObject.getString("message").equals("ok")){
                            bottomListLayout.setVisibility(View.VISIBLE);

                            if("h".equals(channel)){
                                List<GoodsBean> pageGoods = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), GoodsBean.class);
                                if(pageNo == 1){
                                    goods.clear();
                                }
                                goods.addAll(pageGoods);
                            }else if("c".equals(channel)){
                                List<BoatBeans> pageBoats = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), BoatBeans.class);
                                if(pageNo == 1){
                                    boats.clear();
                                }
                                boats.addAll(pageBoats);
                            }
                            adapter.notifyDataSetChanged();
                            pageNo ++;
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");
                        }else if(jsonObject.getString("message").equals("W001")){
                            //请求成功无数据
                            if(pageNo == 1){
                                // W001 marks a successful reply with no rows; on the first page
                                // the whole list area is hidden, while on later pages the rows
                                // already shown stay and the button says there is no more data.
                                bottomListLayout.setVisibility(View.GONE);
                            }
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("没有更多数据了");
                        }else{
                            // Any other message is shown to the user as it came from the server,
                            // and the list is hidden only if nothing was loaded yet.
                            Toast.makeText(RankActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            if(pageNo == 1){
                                bottomListLayout.setVisibility(View.GONE);
                            }
                            //失败
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("点击加载更多");
                        }
                    }catch (Exception e){
                        // A parse failure, such as a missing "list" array, leaves the lists and
                        // pageNo unchanged so the same page can be tried again.
                        e.printStackTrace();
                        Toast.makeText(RankActivity.this,"数据解析异常", Toast.LENGTH_LONG).show();
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("点击加载更多");
                    }
                }else{
                    // A null reply is treated like a failed request: the button is re-enabled for
                    // a retry of the same page.
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("点击加载更多");
                    Toast.makeText(RankActivity.this,"请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rank_activity);
        navTitle = getIntent().getStringExtra("navTitle");
        labelTitle = getIntent().getStringExtra("labelTitle");
        // The channel extra selects goods or boats for both the adapter and the request URLs.
        this.channel = getIntent().getStringExtra("ch");
        this.barId = getIntent().getIntExtra("barId",0);
        this.dddhy = getIntent().getIntExtra("dddhy",0);

        initView();

        // Both branches start the async hot-port request and then clear the tags at once, so none
        // show until the reply fills the list again.
        if(channel != null && channel.equalsIgnoreCase("c")){
            //请求数据
            requestHotPortFromServlet();
            hotPorts.clear();
            hotPortLayout.getAdapter().notifyDataChanged();
        }else if(channel != null && channel.equalsIgnoreCase("h")){
            //请求数据
            requestHotPortFromServlet();
            hotPorts.clear();
            hotPortLayout.getAdapter().notifyDataChanged();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The size check skips the load-more footer, which sits right after the last row: with 3
        // goods the footer is at position 3, and 3 < 3 fails.
        if("h".equals(channel) && position < goods.size()){
            startActivityWithGoodInfo(goods.get(position).getId());
        }else if("c".equals(channel) && position < boats.size()){
            startActivityWithBoatInfo(boats.get(position).getId());
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns false, so key events are never consumed here.
        event.getAction();
        return false;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Only taps in the hot-port layout count; the tag becomes the filter and the list restarts
        // at page 1, whose "ok" reply clears earlier rows.
        if(parent.getId() == R.id.hot_list){
            if(position < hotPorts.size()){
                selectedPort = hotPorts.get(position).getGangkou();
                pageNo = 1;
                loadMore();
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for hot-port tags with the user token, channel, count and, when non-zero, dddhy; a
     * reply replaces every tag, while a network error leaves the tags as they are.
     */
    public void requestHotPortFromServlet(){
        Map<String,String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("count",String.valueOf(pageSize));
        params.put("ch",this.channel);
        if(dddhy!=0){
            params.put("dddhy",String.valueOf(dddhy));
        }

        HttpUtils.GETContext(this, params, ApiEndpoints.hotPortUrl , true, new HttpCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if(response != null){
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        List<HotPortBean> hotPortBeans = JSON.parseArray(jsonObject.getJSONArray("list").toJSONString(), HotPortBean.class);
                        // Replacing the whole list keeps tag positions matching hotPorts, which
                        // onTagClick indexes by position.
                        hotPorts.clear();
                        hotPorts.addAll(hotPortBeans);
                        hotPortLayout.getAdapter().notifyDataChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                        Toast.makeText(RankActivity.this,"请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(RankActivity.this,"请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onLongClick(View view, int position, FlowLayout parent) {
        // Always returns true and takes no action for a long-pressed tag.
        return true;
    }
}
