/*
 * Shows one trade listing picked by the trade_id extra. onCreate binds the views and click
 * handlers, then loadDetail posts the id with the user's token; on an ok reply it fills basicInfo
 * and detailInfo and renders them through fillBasicInfo and fillDetail. Those two fields stay null
 * until a load succeeds, so the handlers that read them mostly guard on them first. One shared
 * click listener routes profile, chat, friend, rating and order actions. Ratings return through
 * onActivityResult to bump the shown counts, and orders go from OrderDialog through dealCommit to
 * placeOrder. A granted request-code-1 result starts ScreenRecordService and then
 * startRecordProcess, a timed scroll-and-click script run on the main-thread handler.
 */
package com.example.cchuangjiang.home.trade;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;
import com.example.cchuangjiang.a3thParty.PhotoBrowerActivity;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelImpeachBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelRemarkBarView;
import com.example.cchuangjiang.a3thParty.dialog.OrderDialog;
import com.example.cchuangjiang.a3thParty.dialog.WechatShareDialog;
import com.example.cchuangjiang.a3thParty.http.CbjyApi;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.basic.ScreenRecordService;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.harbor.LocationActivity;
import com.example.cchuangjiang.home.trade.entity.TradeInfoBasicEntity;
import com.example.cchuangjiang.home.trade.entity.TradeInfoDetailEntity;
import com.example.cchuangjiang.me.commit.CommitActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own OrderDialog.OrderDealListener, so the order dialog hands its price and remark
 * back to dealCommit, or calls dealCancel.
 */
public class TradeInfoActivity extends AppBaseFragmentActivity implements OrderDialog.OrderDealListener{

    SYLabelBarView titleBar;
    SYLabelBarView kindBar;
    SYLabelBarView durationBar;
    SYLabelBarView createDateBar;
    SYLabelRemarkBarView remarkBar;
    ImageView image1;
    ImageView image2;
    ImageView image3;
    SYLabelImpeachBarView impeachBar;
    /**
     * Read from the trade_id extra. It is sent as smid when loading and as xxid when ordering, and
     * Integer.parseInt reads it for the rating screens, so it must hold a numeric string there.
     */
    String tradeId;
    /**
     * Null until loadDetail receives an ok basicInfo block; a failed or partial reply leaves the
     * previous value in place.
     */
    TradeInfoBasicEntity basicInfo;
    /**
     * Null until loadDetail receives an ok DetailsInfo block; fillDetail, the picture taps and the
     * share button all read it.
     */
    TradeInfoDetailEntity detailInfo;
    HeadView headView;
    /**
     * Created along with the activity, so every postDelayed step in startRecordProcess runs on the
     * UI thread once its delay has passed.
     */
    private final Handler handler = new Handler();
    private ImageView avatarView;
    private TextView nameView;
    private TextView phoneView;
    private TextView goodsCountView;
    private TextView badsCountView;
    private TextView locationsView;
    ScrollView scrollView;
    LinearLayout scrollLayout;
    private WechatShareDialog shareDialog;
    /**
     * Built on the first orderadd click and then reused for later clicks.
     */
    private OrderDialog priceDialog;

    /**
     * Shared by every tappable view wired in onCreate and dispatched on view id. One Intent is
     * made per click, and each case sets its own target, so a case that starts nothing simply
     * drops it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.head_uname:
                case R.id.user_info:
                    // head_uname and user_info both open the poster's profile. The uid is turned
                    // into a string here, while the rating cases pass getUid() unconverted.
                    if (basicInfo != null) {
                        intent.setClass(TradeInfoActivity.this, OtherUserDetailActivity.class);
                        intent.putExtra("userid", ""+basicInfo.getUid());
                        startActivity(intent);
                    }
                    break;
                case R.id.user_level_up:
                    // Opens the charge dialog with empty text and Boolean.FALSE; the phone case
                    // below uses the one-argument overload instead.
                    openChargeDialog(TradeInfoActivity.this, "", Boolean.FALSE);
                    break;
                case R.id.head_uphone:
                    if (basicInfo != null) {
                        String callPhoneNum = basicInfo.getSj();
                        // A number CommonUtils accepts opens the call dialog; any other opens the
                        // charge dialog. This matches fillBasicInfo, which hides the call icon for
                        // the same numbers.
                        if(CommonUtils.isValidPhoneNum(callPhoneNum)) {
                            callDialog(basicInfo.getSj());
                        }else {
                            openChargeDialog(TradeInfoActivity.this);
                        }

                    }
                    break;
                case R.id.goods:
                    // The goods, bads and pingjia cases build the same CommitActivity extras and
                    // differ only in currentlab: 1 here, 3 for bads, 0 for pingjia. tradeId is
                    // sent as both id and lbid.
                    if (detailInfo != null && basicInfo != null) {
                        intent.setClass(TradeInfoActivity.this, CommitActivity.class);
                        intent.putExtra("lb", 4);//评价类型
                        intent.putExtra("userid", basicInfo.getUid());
                        intent.putExtra("id", Integer.parseInt(tradeId));
                        intent.putExtra("lbid", Integer.parseInt(tradeId));
                        intent.putExtra("info1", user.userName());
                        intent.putExtra("info2", detailInfo.getXxbt());
                        intent.putExtra("info3", detailInfo.getJylx());
                        intent.putExtra("info4", detailInfo.getFbsj());
                        intent.putExtra("info5", "");
                        intent.putExtra("currentlab", 1);//当前页面
                        // Request code 10086 is the one onActivityResult matches in order to bump
                        // the good or bad count.
                        startActivityForResult(intent, 10086);
                    }
                    break;
                case R.id.bads:
                    if (detailInfo != null && basicInfo != null) {
                        intent.setClass(TradeInfoActivity.this, CommitActivity.class);
                        intent.putExtra("lb", 4);//评价类型
                        intent.putExtra("userid", basicInfo.getUid());
                        intent.putExtra("id", Integer.parseInt(tradeId));
                        intent.putExtra("lbid", Integer.parseInt(tradeId));
                        intent.putExtra("info1", user.userName());
                        intent.putExtra("info2", detailInfo.getXxbt());
                        intent.putExtra("info3", detailInfo.getJylx());
                        intent.putExtra("info4", detailInfo.getFbsj());
                        intent.putExtra("info5", "");
                        intent.putExtra("currentlab", 3);//当前页面
                        startActivityForResult(intent, 10086);
                    }
                    break;
                case R.id.locations:
                    // Passes the poster's phone as registerPhoneNum; locationsView itself is set
                    // GONE in onCreate.
                    intent.setClass(TradeInfoActivity.this, LocationActivity.class);
                    intent.putExtra("registerPhoneNum", basicInfo.getSj());
                    startActivity(intent);
                    break;
                case R.id.trade_publish:
                    intent.setClass(TradeInfoActivity.this, TradePublishActivity.class);
                    startActivity(intent);
                    break;
                case R.id.head_addfriend:
                    if (basicInfo != null) {
                        // Sends the poster's uid together with a fixed source label for the friend
                        // request.
                        addFriendDialog("" + basicInfo.getUid(), "砂石交易信息");
                    }
                    break;
                case R.id.liaotian:
                    if (basicInfo != null) {
                        startAcitivityWithChat("" + basicInfo.getUid(), basicInfo.getXm());
                    }
                    break;
                case R.id.detail:
                    if (basicInfo != null) {
                        // Opens the list of the poster's other listings, keyed by uid and name.
                        intent.setClass(TradeInfoActivity.this, TradeListActivity.class);
                        intent.putExtra("otheruserid", "" + basicInfo.getUid());
                        intent.putExtra("otherusername", basicInfo.getXm());
                        startActivity(intent);
                    }
                    break;
                case R.id.orderadd://下预约
                    // The dialog is created once and kept. setUnitInfo runs after show on every
                    // open, so the unit text is set again each time it is displayed.
                    if (priceDialog == null) {
                        priceDialog = new OrderDialog(TradeInfoActivity.this,TradeInfoActivity.this);
                    }
                    priceDialog.show();
                    priceDialog.setUnitInfo("元");
                    break;
                case R.id.pingjia://下评价
                    // Stops before building the intent while either entity is still null, the same
                    // guard the goods and bads cases use.
                    if (basicInfo == null || detailInfo == null) break;
                    Intent intent1=new Intent();
                intent1.setClass(TradeInfoActivity.this, CommitActivity.class);
                intent1.putExtra("lb", 4);
                intent1.putExtra("userid", basicInfo.getUid());
                intent1.putExtra("id", Integer.parseInt(tradeId));
                intent1.putExtra("lbid", Integer.parseInt(tradeId));
                intent1.putExtra("info1", user.userName());
                intent1.putExtra("info2", detailInfo.getXxbt());
                intent1.putExtra("info3", detailInfo.getJylx());
                intent1.putExtra("info4", detailInfo.getFbsj());
                intent1.putExtra("info5", "");
                intent1.putExtra("currentlab", 0);
                startActivityForResult(intent1, 10086);
                break;
        }
    }
    };
    /**
     * 下预约订单
     * @param xiadanPrice
     * @param xiadanContent
     */
    private void placeOrder(final String xiadanPrice, final String xiadanContent){
        // Sends the listing id as xxid, a fixed etype, the user's token, and the dialog's price
        // and message. Nothing is checked here, because dealCommit has already rejected empty
        // values.
        Map<String, String> params = new HashMap<>();
        params.put("xxid", tradeId);
        params.put("etype", "资源商贸");
        params.put("token", user.userToken());
        params.put("price", xiadanPrice);
        params.put("descrip", xiadanContent);

        // The result is only known inside onResponse. onError has an empty body, so a failed
        // request shows nothing.
        HttpUtils.POSTContext(this, params, ApiEndpoints.ENQUIRY_ADD_URL, true,new HttpCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // A null response produces no toast.
                if (response != null) {
                    try {
                        JSONObject repJson = JSON.parseObject(response);
                        String message = repJson.getString("message");
                        // The message field decides the outcome. OK shows success and then reports
                        // the order through CbjyApi with the listing title. The repeat code shows
                        // a fixed toast, and the limit code shows the server's result text as it
                        // is.
                        if ("OK".equals(message)) {
                            Toast.makeText(TradeInfoActivity.this, "订单预约成功", Toast.LENGTH_LONG).show();
                            CbjyApi.sendPOSTRequestJpCbjy(tradeId, user.userId(), user.userName(), user.mobilePhone(),"商贸信息", detailInfo.getXxbt());
                        } else if ("E_Enquiry_ERROR_REPEAT".equals(message)) {
                            Toast.makeText(TradeInfoActivity.this, "不要重复添加询价信息", Toast.LENGTH_LONG).show();
                        } else if ("E_Enquiry_ERROR_LIMIT_COUNT".equals(message)) {
                            Toast.makeText(TradeInfoActivity.this, repJson.getString("result"), Toast.LENGTH_LONG).show();
                        } else {
                            // For any other code, the server's result text is used unless it is
                            // null or empty; for example, an unknown code with result "" shows the
                            // fixed failure text.
                            String result = repJson.getString("result") != null && !repJson.getString("result").equals("") ? repJson.getString("result") : "订单预约失败";
                            Toast.makeText(TradeInfoActivity.this, result,Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(TradeInfoActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }
    /**
     * 填写详细信息
     */
    private void fillDetail() {
        // With detailInfo null it changes nothing, which lets onCreate call it before any data
        // exists.
        if (detailInfo != null) {
            titleBar.setTextValue(detailInfo.getXxbt());
            // The pinned tag is only set when getIstopBool() is true; nothing in this method
            // clears it.
            if (detailInfo.getIstopBool()) {
                titleBar.setTagOne("置顶");
            }
            kindBar.setTextValue(detailInfo.getJylx());
            // getYxq() values 7, 15, 30, 90, 180, 365 and 7788 map to fixed labels, and any other
            // value, such as "60", is shown as the raw string. getYxq() must be non-null, because
            // equals is called on it.
            if (detailInfo.getYxq().equals("7")) {
                durationBar.setTextValue("一星期");
            } else if (detailInfo.getYxq().equals("15")) {
                durationBar.setTextValue("半月");
            } else if (detailInfo.getYxq().equals("30")) {
                durationBar.setTextValue("一个月");
            } else if (detailInfo.getYxq().equals("90")) {
                durationBar.setTextValue("三个月");
            } else if (detailInfo.getYxq().equals("180")) {
                durationBar.setTextValue("半年");
            } else if (detailInfo.getYxq().equals("365")) {
                durationBar.setTextValue("一年");
            } else if (detailInfo.getYxq().equals("7788")) {
                durationBar.setTextValue("永久");
            } else {
                durationBar.setTextValue(detailInfo.getYxq());
            }
            createDateBar.setTextValue(detailInfo.getFbsj());
            // A null remark becomes empty text; any other remark is trimmed.
            remarkBar.setTextValue(detailInfo.getBz() != null ? detailInfo.getBz().trim() : "");
            // Each of the three pictures loads only when its URL is non-empty, and an image with
            // no URL keeps what the layout gives it. Both caches are bypassed, so every load
            // refetches from the source, and decoding is capped at 200 dp square with fit-center
            // scaling.
            if (detailInfo != null && detailInfo.getSmpic() != null && detailInfo.getSmpic().length() > 0) {
                Glide.with(getApplicationContext())
                        .load(detailInfo.getSmpic())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .override(ViewUtils.dp2px(200), ViewUtils.dp2px(200))
                        .fitCenter()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_nothing)
                        .into(image1);
            }
            if (detailInfo != null && detailInfo.getSmpic2() != null && detailInfo.getSmpic2().length() > 0) {
                Glide.with(getApplicationContext())
                        .load(detailInfo.getSmpic2())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .override(ViewUtils.dp2px(200), ViewUtils.dp2px(200))
                        .fitCenter()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_nothing)
                        .into(image2);
            }
            if (detailInfo != null && detailInfo.getSmpic3() != null && detailInfo.getSmpic3().length() > 0) {
                Glide.with(getApplicationContext())
                        .load(detailInfo.getSmpic3())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .override(ViewUtils.dp2px(200), ViewUtils.dp2px(200))
                        .fitCenter()
                        .placeholder(R.drawable.image_default)
                        .error(R.drawable.image_nothing)
                        .into(image3);
            }
        }
    }

    /**
     * 填写基本信息
     */
    private void fillBasicInfo() {
        // With no basicInfo the header's right text is hidden. That text opens sharing, and the
        // share text reads basicInfo, so it is shown only once poster data exists.
        if (basicInfo != null) {
            // The avatar URL comes from the uid alone. Caches are skipped, so each load refetches,
            // and GlideCircleTransform crops the 85 dp center-cropped image into a circle.
            Glide.with(getApplicationContext())
                    .load(User.headerUrlById(""+basicInfo.getUid()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(ViewUtils.dp2px(85), ViewUtils.dp2px(85))
                    .centerCrop()
                    .placeholder(R.drawable.touxiang)
                    .transform(new GlideCircleTransform(this))
                    .into(avatarView);
            nameView.setText(basicInfo.getXm());
            phoneView.setText(basicInfo.getSj());
            String phoneNumber=basicInfo.getSj();
            // A number CommonUtils rejects is drawn red at 14 sp and the call icon is removed;
            // tapping the phone then opens the charge dialog instead of calling.
            if(!CommonUtils.isValidPhoneNum(phoneNumber)){
                phoneView.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                findViewById(R.id.head_call_icon).setVisibility(View.GONE);
                phoneView.setTextSize(14);
            }
            // Counts are written as plain integer text, which onActivityResult later parses back
            // in order to increment them.
            goodsCountView.setText("" + basicInfo.getHppj());
            badsCountView.setText("" + basicInfo.getCppj());
            headView.setRightTxtVisibility(true);
        } else {
            headView.setRightTxtVisibility(false);
        }
    }

    /**
     * 拉取详情数据
     */
    private void loadDetail(String id, String acceptCost) {
        // acceptCost is null on the first load. Passing "1" adds cost=1, which the exceed-count
        // dialog does when the user confirms.
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("smid", id);
        if (acceptCost != null) {
            params.put("cost", acceptCost);
        }
        HttpUtils.POSTContext(this, params, ApiEndpoints.TRADE_DETAIL_URL, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject repJson = JSON.parseObject(response);
                        // A top-level ok carries two separate blocks, basicInfo and DetailsInfo,
                        // each with its own message, so one can fill while the other is skipped.
                        // For example, basic ok with details failed renders only the poster
                        // header.
                        if (repJson.getString("message").equalsIgnoreCase("ok")) {
                            JSONObject resultJson = repJson.getJSONObject("result");
                            JSONObject basicInfoJson = resultJson.getJSONObject("basicInfo");
                            if (basicInfoJson.getString("message").equalsIgnoreCase("ok")) {
                                basicInfo = JSON.parseObject(basicInfoJson.getJSONObject("result").toJSONString(), TradeInfoBasicEntity.class);
                                fillBasicInfo();
                            }
                            JSONObject detailsInfoJson = resultJson.getJSONObject("DetailsInfo");
                            if (detailsInfoJson.getString("message").equalsIgnoreCase("ok")) {
                                detailInfo = JSON.parseObject(detailsInfoJson.getJSONObject("result").toJSONString(), TradeInfoDetailEntity.class);
                                fillDetail();
                            }
                        } else if (repJson.getString("message").equalsIgnoreCase("E_SM_DETAIL_Exceed_Count")) {
                            repJson.getString("message");
                            String content = repJson.getString("info");
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(TradeInfoActivity.this);
                            builder.title("温馨提示")
                                    .content(content)
                                    .positiveText("确认")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            loadDetail(tradeId, "1");
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            TradeInfoActivity.this.finish();
                                        }
                                    });
                            builder.show();
                        } else if(repJson.getString("message").equalsIgnoreCase("E_SM_DETAIL_Lack_Money")) {
                            String info = repJson.getString("info");
                            openpayDialog(TradeInfoActivity.this, info, true);
                        } else {
                            // Any other code shows info followed by the code in parentheses, for
                            // example "text(E_X)".
                            String info = repJson.getString("info");
                            Toast.makeText(TradeInfoActivity.this, info + "(" + repJson.getString("message") + ")", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(TradeInfoActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null response asks the user to try again.
                    Toast.makeText(TradeInfoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * OrderDialog calls this with the entered price and message. Both must be non-empty; the first
     * empty one gets a toast and a false return, and no request is sent. True means placeOrder was
     * started, not that the order succeeded, because that outcome arrives later in its callback.
     */
    @Override
    public Boolean dealCommit(String price, String remark) {
        if (price == null || price.isEmpty()) {
            Toast.makeText(this, "请输入价格", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (remark == null || remark.isEmpty()) {
            Toast.makeText(this, "请留言", Toast.LENGTH_SHORT).show();
            return false;
        }
        placeOrder(price, remark);
        return true;
    }

    /**
     * Cancelling the order dialog needs no work here.
     */
    @Override
    public void dealCancel() {//取消

    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Request code 10086 comes from the rating screens, and data must be non-null here. A type
        // equal to the first literal adds one to the good count and the second to the bad count,
        // so "12" becomes "13"; any other or missing type changes nothing. parseInt needs the
        // integer text that fillBasicInfo writes.
        if(resultCode==RESULT_OK&&requestCode==10086){
            String type=data.getStringExtra("type");
            if(type!=null&&type.equals("良好")){
                int goodsNum=Integer.parseInt(goodsCountView.getText().toString());
                goodsNum++;
                goodsCountView.setText(String.valueOf(goodsNum));
            }else if(type!=null&&type.equals("较差")){
                int badsCount=Integer.parseInt(badsCountView.getText().toString());
                badsCount++;
                badsCountView.setText(String.valueOf(badsCount));
            }
        }else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                try {
                    Intent service = new Intent(this, ScreenRecordService.class);
                    service.putExtra("resultCode", resultCode);
                    service.putExtra("data", data);
                    startService(service);
                    // 然后在这里定制自动化点击过程
                    startRecordProcess();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, "启动视频录制失败", Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(this, "你拒绝了视频录制", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_infoactivity);
        headView = (HeadView) findViewById(R.id.head_view);
        // The chosen position is ignored: picking any share target calls startRecord.
        this.shareDialog = new WechatShareDialog(this);
        this.shareDialog.setControlListener(new WechatShareDialog.ShareListener() {
            @Override
            public void onClick(int position) {
                TradeInfoActivity.this.startRecord();
            }
        });
        // Sharing opens only when the dialog exists, is not already showing, and details are
        // loaded. The text joins the getJylx() and getXxbt() values with the poster's name and
        // phone.
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                if (TradeInfoActivity.this.shareDialog != null && !TradeInfoActivity.this.shareDialog.isShowing() && TradeInfoActivity.this.detailInfo != null) {
                    String shareText = TradeInfoActivity.this.detailInfo.getJylx() +  TradeInfoActivity.this.detailInfo.getXxbt()+"；"+ "联系人："+TradeInfoActivity.this.basicInfo.getXm()+"，手机号："+TradeInfoActivity.this.basicInfo.getSj();
                    TradeInfoActivity.this.shareDialog.setShareParam(TradeInfoActivity.this, "商贸信息", shareText);
                    TradeInfoActivity.this.shareDialog.show();
                }
            }
        });

        //初始化控件
        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollLayout = (LinearLayout) findViewById(R.id.scroll_layout);
        impeachBar = (SYLabelImpeachBarView) findViewById(R.id.impeach_label_bar);
        // The impeach bar is given this activity as its parent.
        impeachBar.setParentActivity(this);
        titleBar = (SYLabelBarView) findViewById(R.id.titleLabelBar);
        kindBar = (SYLabelBarView) findViewById(R.id.kindLabelBar);
        createDateBar = (SYLabelBarView) findViewById(R.id.createDateLabelBar);
        durationBar = (SYLabelBarView) findViewById(R.id.durationLabelBar);
        remarkBar = (SYLabelRemarkBarView) findViewById(R.id.trade_remark);
        image1 = (ImageView) findViewById(R.id.trade_image);
        // A tap opens PhotoBrowerActivity with that picture's URL as tupian, but only when the URL
        // is non-empty; image2 and image3 repeat this check for their own URLs.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailInfo != null && detailInfo.getSmpic() != null && detailInfo.getSmpic().length() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(TradeInfoActivity.this, PhotoBrowerActivity.class);
                    intent.putExtra("tupian", detailInfo.getSmpic());
                    startActivity(intent);
                }
            }
        });
        image2 = (ImageView) findViewById(R.id.trade_image2);
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailInfo != null && detailInfo.getSmpic2() != null && detailInfo.getSmpic2().length() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(TradeInfoActivity.this, PhotoBrowerActivity.class);
                    intent.putExtra("tupian", detailInfo.getSmpic2());
                    startActivity(intent);
                }
            }
        });
        image3 = (ImageView) findViewById(R.id.trade_image3);
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailInfo != null && detailInfo.getSmpic3() != null && detailInfo.getSmpic3().length() > 0) {
                    Intent intent = new Intent();
                    intent.setClass(TradeInfoActivity.this, PhotoBrowerActivity.class);
                    intent.putExtra("tupian", detailInfo.getSmpic3());
                    startActivity(intent);
                }
            }
        });


        Intent intent = this.getIntent();
        // getExtras() must be non-null here. A missing trade_id leaves tradeId null, and the load
        // below is then skipped.
        tradeId = intent.getExtras().getString("trade_id");
        // When logged out, the incoming intent is retargeted to LoginActivity, keeping its extras,
        // and started. This activity is not finished and still goes on to load.
        if (!user.isLogin()) {
            intent.setClass(TradeInfoActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        avatarView = (ImageView) this.findViewById(R.id.head_avatar);
        nameView = (TextView) this.findViewById(R.id.head_uname);
        phoneView = (TextView) this.findViewById(R.id.head_uphone);
        goodsCountView = (TextView) this.findViewById(R.id.goods);
        badsCountView = (TextView) this.findViewById(R.id.bads);
        locationsView = (TextView) this.findViewById(R.id.locations);

        phoneView.setOnClickListener(clickListener);
        goodsCountView.setOnClickListener(clickListener);
        badsCountView.setOnClickListener(clickListener);
        // The locations entry is hidden right after it is given the shared listener.
        locationsView.setVisibility(View.GONE);

        this.findViewById(R.id.head_uname).setOnClickListener(clickListener);
        this.findViewById(R.id.user_info).setOnClickListener(clickListener);
        this.findViewById(R.id.liaotian).setOnClickListener(clickListener);
        this.findViewById(R.id.pingjia).setOnClickListener(clickListener);
        this.findViewById(R.id.detail).setOnClickListener(clickListener);
        this.findViewById(R.id.head_addfriend).setOnClickListener(clickListener);
        this.findViewById(R.id.orderadd).setOnClickListener(clickListener);
        this.findViewById(R.id.trade_publish).setOnClickListener(clickListener);
        this.findViewById(R.id.user_level_up).setOnClickListener(clickListener);

        // Both fill methods run before loading. With null entities this only hides the header's
        // right text; real data arrives in loadDetail's callback.
        fillBasicInfo();
        fillDetail();
        if (tradeId != null && tradeId.length() > 0) {
            loadDetail(tradeId, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and the key event is still handed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the whole recorded tour to the handler at once, with rising delays, so startTime is a
     * running schedule rather than a wait. It scrolls down from the top in 40 px steps every 200
     * ms from 1 s. Then, for each visible picture, it clicks it and calls
     * AppActivityManager.finishActivity 2 s later. Finally it stops recording and hides the
     * progress.
     */
    public void startRecordProcess() {
        scrollView.scrollTo(0, 0);
        // height is how far the content reaches past the viewport. For a 1000 px layout in a 600
        // px view it is 400, so 400/40+1 gives 11 steps posted from 1000 to 3000 ms, leaving
        // startTime at 3200. Content shorter than the viewport gives a negative height: -100/40 is
        // -2 in Java, so scrollTimes is -1 and no step is posted.
        int startTime = 1000, height = scrollLayout.getMeasuredHeight() - scrollView.getHeight();
        int scrollTimes = (height / 40) + 1;
        for (int j = 0; j < scrollTimes; j++) {
            // j is copied into a final local so the inner class can read it. The scroll phase
            // stays below 50 percent; for example, step 10 of 11 shows 10*50/11 = 45.
            final int i = j;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollBy(0, 40);
                    showProgress(TradeInfoActivity.this, (i * 50 / scrollTimes));
                }
            }, startTime);
            startTime += 200;
        }

        // Visibility is read when steps are scheduled, not when they run. Each visible picture
        // adds 2350 ms: the click at startTime, finishActivity 2000 ms later, then a 350 ms gap.
        // With all three visible after the example scroll, the clicks fall at 3200, 5550 and 7900
        // ms.
        if (image1.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSimulateClick(image1, 0, 0);
                    showProgress(TradeInfoActivity.this, 60);
                }
            }, startTime);
            startTime += 2000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivityManager.finishActivity();
                    showProgress(TradeInfoActivity.this, 70);
                }
            }, startTime);
            startTime += 350;
        }
        // Progress marks are fixed per picture, so with image1 hidden the bar jumps from the
        // scroll phase straight to 80.
        if (image2.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSimulateClick(image2, 0, 0);
                    showProgress(TradeInfoActivity.this, 80);
                }
            }, startTime);
            startTime += 2000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivityManager.finishActivity();
                    showProgress(TradeInfoActivity.this, 90);

                }
            }, startTime);
            startTime += 350;
        }
        if (image3.getVisibility() == View.VISIBLE) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSimulateClick(image3, 0, 0);
                    showProgress(TradeInfoActivity.this, 95);
                }
            }, startTime);
            startTime += 2000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppActivityManager.finishActivity();
                    showProgress(TradeInfoActivity.this, 100);
                }
            }, startTime);
            startTime += 350;
        }

        // One more 350 ms passes before stopRecord, and hideProgress runs 350 ms after that. In
        // the all-visible example these fire at 10600 and 10950 ms.
        startTime += 350;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRecord();
            }
        }, startTime);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress(TradeInfoActivity.this);
            }
        }, startTime+350);
    }

}
