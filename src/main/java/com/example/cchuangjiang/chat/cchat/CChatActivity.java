/*
 * Runs a one-to-one chat screen with the friend whose id and name arrive in the launching intent's
 * extras. onCreate wires the views and calls autoRefresh, which runs loadHistory for page 1. The
 * first successful page clears the list and starts a timer, and each timer tick goes through the
 * handler to loadNewMessages. Sending appends a pending bean at once, posts it, and then rewrites
 * that same bean's status from the response. History, polled and sent messages all merge into one
 * list that the adapter also holds, and onDestroy stops the timer.
 */
package com.example.cchuangjiang.chat.cchat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class CChatActivity extends AppBaseFragmentActivity {

    HeadView headView;

    private ListView listView;

    private MaterialRefreshLayout refreshLayout;

    private ChatListAdapter adapter;

    /**
     * The adapter is given this same instance, so it sees every change here once updateListView
     * triggers a redraw. History pages are inserted at the front; sent and polled messages are
     * added at the end.
     */
    private ArrayList<CCChatListBean> beanList = new ArrayList<CCChatListBean>();
    /**
     * Set to 1 in onCreate. It is advanced after each history response that parses without an
     * exception, whether or not that response carried messages, so each pull asks for the next
     * older page.
     */
    private int pageNo;
    String friendName;// 好友姓名
    String friendId;// 好友的userId
    // 输入框
    private EditText inputEdit;
    private Button sendButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        headView = (HeadView) findViewById(R.id.head_view);
        pageNo = 1;
        // The intent must carry extras; getExtras returns null otherwise and the next line throws.
        Bundle extras = getIntent().getExtras();
        friendId = extras.getString("friendID");
        friendName = extras.getString("friendName");
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View v) {
                // This reuses the activity's own intent, so the detail screen also receives the
                // friendID and friendName extras alongside "userid".
                Intent intent = getIntent();
                intent.setClass(CChatActivity.this, OtherUserDetailActivity.class);
                intent.putExtra("userid", friendId);
                startActivity(intent);
            }
        });
        sendButton = (Button) findViewById(R.id.chat_input_send);
        sendButton.setOnClickListener(sendClickListener);
        inputEdit = (EditText) findViewById(R.id.chat_input_bar);
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // Each edit of the input scrolls the list down, so the newest messages stay in
                // view while typing.
                scrollToBottom();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }
            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        headView.setTitle(friendName);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setWaveColor(0xf90fffff);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A pull gesture loads the next older page at pageNo.
                loadHistory();
            }
        });

        adapter = new ChatListAdapter(this, beanList);
        // 实例化ListView
        listView = (ListView) findViewById(R.id.main_list);
        listView.setAdapter(adapter);
        // Triggers onRefresh, so the first loadHistory call (page 1) happens here. That call in
        // turn starts the polling timer.
        refreshLayout.autoRefresh();
    }

    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        @SuppressLint("InflateParams")
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.chat_input_send: {
                    String content = inputEdit.getText().toString();
                    // Only an empty string is rejected, so input made only of spaces is still
                    // sent.
                    if(null == content || content.length()==0){
                        Toast.makeText(CChatActivity.this,"请填写发送内容", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // The fields year through second are filled here only to build the timestamp.
                    // MONTH is zero-based, hence the +1. Nothing is zero-padded: at hour 9, minute
                    // 5, second 3 the time part reads "9:5:3".
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH) + 1;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                    second = calendar.get(Calendar.SECOND);
                    String timeString = year+"-"+month+"-"+day+" "+hour+":"+minute+":"+second;
                    CCChatListBean bean = new CCChatListBean();
                    bean.setFssj(timeString);
                    // Integer.valueOf throws NumberFormatException if the user id or friendId is
                    // not a decimal number.
                    bean.setId1(Integer.valueOf(user.userId()));
                    bean.setId2(Integer.valueOf(friendId));
                    bean.setMess(content);
                    // Status 100 makes the adapter show the sending label until postMessage
                    // overwrites it. The bean's id stays 0 because it has not come from the
                    // server.
                    bean.setStatus(100);
                    beanList.add(bean);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.updateListView(beanList);
                        }
                    });
                    // The button stays disabled until postMessage's callback re-enables it, so
                    // only one send is in flight at a time.
                    sendButton.setEnabled(false);
                    sendButton.setText("发送中");
                    inputEdit.setText("");
                    // The bean passed here is the same object just added to beanList, so status
                    // changes made in the callback show up on the next adapter refresh.
                    postMessage(bean);
                }
                break;
                default:
                    break;
            }
        }
    };


    /*************************************************************************
     *                          POST Methods
     *************************************************************************/
    private void postMessage(final CCChatListBean bean){
        // Sends only the token, the receiver id2 and the text. The callback then marks the bean
        // 102 on a reply whose message is "ok", and 101 on a network error or any other reply
        // message.
        Map<String, String> paramsMap = new HashMap<>();

        paramsMap.put("token", user.userToken());
        paramsMap.put("id2",bean.getId2()+ "");
        paramsMap.put("cont",bean.getMess());

        String url = ApiEndpoints.sendMessageUrl;
        HttpUtils.POSTContext(this, paramsMap, url, false,new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure marks the message 101, which the adapter labels as failed.
                bean.setStatus(101);
                sendButton.setEnabled(true);
                sendButton.setText("发送");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updateListView(beanList);
                        scrollToBottom();
                    }
                });
            }

            @Override
            public void onResponse(final String response, int id) {
                if (response != null) {
                    try {
                        JSONObject responseJson = JSON.parseObject(response);
                        if(responseJson.getString("message").equalsIgnoreCase("ok")){
                            bean.setStatus(102);
                        }
                        else if(responseJson.getString("message").equalsIgnoreCase("E_FRIENDS_NOT_EXISTS")){
                            bean.setStatus(101);
                            Toast.makeText(CChatActivity.this, responseJson.getString("info"), Toast.LENGTH_SHORT).show();
                        }
                        else{
                            bean.setStatus(101);
                            Toast.makeText(CChatActivity.this, responseJson.getString("info"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CChatActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    bean.setStatus(101);
                }
                // This runs after every response, parsed or not, so the send button is always
                // usable again.
                sendButton.setEnabled(true);
                sendButton.setText("发送");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.updateListView(beanList);
                        scrollToBottom();
                    }
                });

            }
        });
    }

    /**
     * Requests 60 messages of page pageNo. A usable response has "message" equal to "ok" and a
     * "ds" object whose own "message" is "ok" and whose "list" holds the beans. On page 1 the list
     * is cleared first, which also drops any locally added pending beans, and polling is started.
     */
    private void loadHistory(){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", user.userToken());
        paramsMap.put("id2", friendId);
        paramsMap.put("count", "60");
        paramsMap.put("pageno", pageNo + "");

        String url = ApiEndpoints.receiveMessageUrl;
        HttpUtils.POSTContext(this, paramsMap, url, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The refresh spinner is stopped in both the error path and the response path.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(final String response, int id) {
                refreshLayout.finishRefresh();
                if (response != null) {
                    try {
                        JSONObject responseJson = JSON.parseObject(response);
                        if(responseJson.getString("message").equalsIgnoreCase("ok")){
                            JSONObject dataJson = responseJson.getJSONObject("ds");
                            if(dataJson.getString("message").equalsIgnoreCase("ok")){
                                List<CCChatListBean> messageList = JSON.parseArray(dataJson.getJSONArray("list").toJSONString(),CCChatListBean.class);
                                if(pageNo==1){
                                    beanList.clear();
                                    startInstanceTimer();
                                    scrollToBottom();
                                }
                                // With head set to true, each bean is inserted at index 0 in turn,
                                // so a list [A, B, C] ends up at the front as [C, B, A].
                                addMessages(messageList,true);
                            }
                            else if(dataJson.getString("message").equalsIgnoreCase("W001")){
                                Toast.makeText(CChatActivity.this, "留言暂无更多数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                        pageNo++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CChatActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /*************************************************************************
     *                          Realtime Update Methods
     *************************************************************************/
    // 1.获取新消息
    private void loadNewMessages(){
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", user.userToken());
        paramsMap.put("id2", friendId);
        paramsMap.put("count", "4");
        paramsMap.put("pageno", "1");
        paramsMap.put("status", "0");

        String url = ApiEndpoints.receiveMessageUrl;
        HttpUtils.POSTContext(this, paramsMap, url, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(final String response, int id) {
                if (response != null) {
                    try {
                        JSONObject responseJson = JSON.parseObject(response);
                        if(responseJson.getString("message").equals("ok")){
                            JSONObject dataJson = responseJson.getJSONObject("ds");
                            if(dataJson.getString("message").equals("ok")){
                                // This local list shadows the field. addMessages still merges into
                                // the field beanList.
                                List<CCChatListBean> beanList = JSON.parseArray(dataJson.getJSONArray("list").toJSONString(),CCChatListBean.class);
                                addMessages(beanList,false);
                                scrollToBottom();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(CChatActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    //2.列表滑动到最底部
    private void scrollToBottom() {
        // The 300 ms delay lets a pending adapter refresh finish before the selection moves.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(listView.getBottom());
            }
        }, 300);
    }

    // 3.添加消息数组
    private void addMessages(List<CCChatListBean> uploadChatList, Boolean head){
        // A null list returns before the refresh, so nothing is redrawn.
        if(uploadChatList == null) return;
        Log.d("CChatActivity", " uploadChatList" + uploadChatList);
        for(CCChatListBean bean:uploadChatList){
            Boolean has = false;
            for(CCChatListBean tempBean:beanList){
                if(tempBean.getId() == bean.getId()){
                    has = true;
                    break;
                }
            }
            if(!has){
                if(head){
                    beanList.add(0,bean);
                }
                else{
                    beanList.add(bean);
                }
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.updateListView(beanList);
            }
        });
    }

    /*************************************************************************
     *                          Other  Methods
     *************************************************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so no poll requests are started after the screen is
        // destroyed.
        if(timer!=null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key simply finishes the activity and reports the event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // r e a l t i m e    H a n d e l e r
    int year;
    int month;
    int day;
    int hour;
    int minute;
    int second;
    /**
     * Stays null until the first page-1 history load succeeds, and is null again after onDestroy.
     */
    Timer timer;

    public void startInstanceTimer(){
        // Guards against a second timer if page 1 is loaded again.
        if (null != timer)
            return;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread. The message goes to handler, which was
                // created on the thread that built this activity, so loadNewMessages and its
                // adapter work start there.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        };
        // The first tick comes after 1000 ms, then one every 2000 ms until cancel.
        timer.schedule(task, 1000, 2000);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what 0 is handled; other message codes are ignored.
                case 0:
                    loadNewMessages();
            }
        }
    };
}
