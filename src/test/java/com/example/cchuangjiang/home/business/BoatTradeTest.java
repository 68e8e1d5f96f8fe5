package com.example.cchuangjiang.home.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.PhotoBrowerActivity;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.business.entity.BoatTradeSearchBean;
import com.example.cchuangjiang.home.business.entity.BoatbusinessBean;
import com.example.cchuangjiang.match.MatchBoatBusinessActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * 船舶交易：列表与筛选、详情（图片、联系、预约）、发布出售/求购、管理、匹配
 */
public class BoatTradeTest extends AppTestCase {

    /** 以当前登录会员发一条船舶交易（发布页本身另有测试走界面），返回其 id */
    private static String publish(LoginActivity login, String name, String type, String cls, String... more) throws Exception {
        String[] kv = new String[10 + more.length];
        String[] base = {"token", login.user.userToken(), "showname", name, "type", type, "classid", cls, "load1", "3000"};
        System.arraycopy(base, 0, kv, 0, 10);
        System.arraycopy(more, 0, kv, 10, more.length);
        return post(ApiEndpoints.addRentAndSaleUrl, kv).getString("id");
    }

    /** SharePreferenceUtils 是单例，跨测试保留上一个测试存下的条件历史：先清掉 */
    private static void clearHistory() {
        SharePreferenceUtils.getIntance(RuntimeEnvironment.getApplication()).clearBoatTradeSearchConditions();
    }

    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item != null && name.equals(((BoatbusinessBean) item).getShowname())) {
                return i;
            }
        }
        return -1;
    }

    private static void waitList(final ListView list, final String name) throws Exception {
        idleFor(100);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return indexOf(list, name) >= 0;
            }
        });
    }

    private static void fill(ViewGroup group, String value) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SYInputOneBarView) {
                ((SYInputOneBarView) child).setTextValue(value);
            } else if (child instanceof SYInputTextAreaBarView) {
                ((SYInputTextAreaBarView) child).setTextValue(value);
            } else if (child instanceof ViewGroup) {
                fill((ViewGroup) child, value);
            }
        }
    }

    private static void set(Activity activity, int id, String value) {
        ((SYInputOneBarView) activity.findViewById(id)).setTextValue(value);
    }

    private static BoatBusinessInfoActivity openDetail(String id) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("infoid", id);
        final BoatBusinessInfoActivity activity = Robolectric.buildActivity(BoatBusinessInfoActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((SYLabelBarView) activity.findViewById(R.id.b_b_type_label_bar)).getTextValue().length() > 0;
            }
        });
        return activity;
    }

    private static void waitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void listShowsTradesAndOpensOne() throws Exception {
        LoginActivity login = signIn("btl");
        String name = "长江" + System.nanoTime() + "号";
        String id = publish(login, name, "出售", "干货船");
        clearHistory();

        BoatBusinessListActivity activity = openFromHome("船舶交易", BoatBusinessListActivity.class);
        ListView list = activity.findViewById(R.id.boatbusiness_list);
        waitList(list, name);
        int row = indexOf(list, name);
        assertTrue(texts(list.getAdapter().getView(row, null, list)).contains("干货船"));
        list.performItemClick(null, row, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoatBusinessInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("infoid"));
    }

    @Test
    public void criteriaFilterListAndAreKeptInHistory() throws Exception {
        LoginActivity login = signIn("btc");
        String rent = "汉江" + System.nanoTime() + "号";
        String sale = "湘江" + System.nanoTime() + "号";
        publish(login, rent, "求租", "油船");
        publish(login, sale, "出售", "油船");
        clearHistory();

        BoatBusinessListActivity activity = openFromHome("船舶交易", BoatBusinessListActivity.class);
        ListView list = activity.findViewById(R.id.boatbusiness_list);
        waitList(list, sale);
        Intent toCriteria = tapOpens(activity, R.id.business_ship_type, BoatBusinessMoreSearchActivity.class);

        BoatBusinessMoreSearchActivity criteria = Robolectric.buildActivity(BoatBusinessMoreSearchActivity.class, toCriteria).setup().get();
        set(criteria, R.id.businessTypeInputBar, "求租");
        set(criteria, R.id.boatTypeInputBar, "油船");
        criteria.findViewById(R.id.submit).performClick();
        assertTrue(criteria.isFinishing());
        shadowOf(activity).receiveResult(toCriteria, Activity.RESULT_OK, shadowOf(criteria).getResultIntent());
        waitList(list, rent);
        assertEquals(-1, indexOf(list, sale));

        // 条件留在历史里，再开条件页点一下即带回
        BoatBusinessMoreSearchActivity again = Robolectric.buildActivity(BoatBusinessMoreSearchActivity.class, toCriteria).setup().get();
        ListView history = again.findViewById(R.id.good_search_main_list);
        assertEquals(1, history.getAdapter().getCount());
        history.performItemClick(null, 0, 0);
        BoatTradeSearchBean picked = shadowOf(again).getResultIntent().getParcelableExtra("selectedPort");
        assertEquals("求租", picked.getJylx());
        assertEquals("油船", picked.getCblx());
        // 删除：列表重画前再点一下同一行的删除，不越界
        View remove = history.getAdapter().getView(0, null, history).findViewById(R.id.history_remove);
        remove.performClick();
        remove.performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void detailShowsTradeAndPhotos() throws Exception {
        LoginActivity owner = signIn("bto");
        String name = "赣江" + System.nanoTime() + "号";
        String id = publish(owner, name, "出售", "干货船", "picture", "boat1.jpg", "jgsm", "120");
        signIn("btv");
        BoatBusinessInfoActivity activity = openDetail(id);
        assertEquals("出售", ((SYLabelBarView) activity.findViewById(R.id.b_b_type_label_bar)).getTextValue());
        assertEquals(name + "/出售", ((SYLabelBarView) activity.findViewById(R.id.b_b_name_label_bar)).getTextValue());
        assertEquals("120", ((SYLabelBarView) activity.findViewById(R.id.b_b_price_label_bar)).getTextValue());

        activity.findViewById(R.id.txtHP23).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoBrowerActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("tupian").endsWith("/boat1.jpg"));
        Robolectric.buildActivity(PhotoBrowerActivity.class, photo).setup();
    }

    @Test
    public void detailContactsPublisher() throws Exception {
        LoginActivity owner = signIn("bto");
        String ownerId = owner.user.userId();
        String id = publish(owner, "闽江" + System.nanoTime() + "号", "出租", "干货船");
        signIn("btv");
        BoatBusinessInfoActivity activity = openDetail(id);

        activity.findViewById(R.id.head_uphone).performClick();
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(call.isShowing());

        activity.findViewById(R.id.detail).performClick();
        Intent others = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoatBusinessListActivity.class.getName(), others.getComponent().getClassName());
        assertEquals(ownerId, others.getStringExtra("otheruserid"));
    }

    @Test
    public void detailTakesEnquiry() throws Exception {
        LoginActivity owner = signIn("bto");
        String id = publish(owner, "珠江" + System.nanoTime() + "号", "出售", "干货船");
        signIn("btv");
        BoatBusinessInfoActivity activity = openDetail(id);
        activity.findViewById(R.id.orderadd).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        ((EditText) order.findViewById(R.id.price)).setText("2000000");
        ((EditText) order.findViewById(R.id.saysomething)).setText("想看船");
        order.findViewById(R.id.ok).performClick();
        waitToast("订单预约成功");
    }

    @Test
    public void detailPublishButtonsOpenMatchingForms() throws Exception {
        LoginActivity owner = signIn("bto");
        String id = publish(owner, "淮河" + System.nanoTime() + "号", "出售", "干货船");
        BoatBusinessInfoActivity activity = openDetail(id);
        activity.findViewById(R.id.fab_business_buy).performClick();
        assertEquals(BoatBusinessPublishBuyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.fab_business_sale).performClick();
        assertEquals(BoatBusinessPublishSaleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishSaleOpensManage() throws Exception {
        LoginActivity login = signIn("bts");
        final String name = "黄河" + System.nanoTime() + "号";
        BoatBusinessPublishSaleActivity activity = Robolectric.buildActivity(BoatBusinessPublishSaleActivity.class).setup().get();
        idleFor(600);
        fill((ViewGroup) activity.findViewById(R.id.syFrom), "8");
        set(activity, R.id.boatNameInputBar, name);
        set(activity, R.id.businessInputBar, "出售");
        set(activity, R.id.boatTypeInputBar, "干货船");
        set(activity, R.id.createWeightInputBar, "3000");
        set(activity, R.id.priceInputBar, "150");
        set(activity, R.id.picOneInputBar, "a.jpg");
        set(activity, R.id.durationInputBar, "一星期");
        activity.findViewById(R.id.submit).performClick();
        waitToast("发布成功");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoatBusinessManageActivity.class.getName(), next.getComponent().getClassName());

        JSONObject mine = post(ApiEndpoints.myBoatTradeListUrl, "token", login.user.userToken()).getJSONArray("list").getJSONObject(0);
        assertEquals(name, mine.getString("showname"));
        assertEquals("出售", mine.getString("type"));
        assertEquals("3000", mine.getString("load1"));
        assertEquals("150", mine.getString("jgsm"));
        assertEquals("7", mine.getString("period"));
    }

    @Test
    public void publishSaleEmptyFormTipNamesItsFirstField() throws Exception {
        signIn("bts");
        BoatBusinessPublishSaleActivity activity = Robolectric.buildActivity(BoatBusinessPublishSaleActivity.class).setup().get();
        idleFor(600);
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入主机功率", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishBuyOpensManage() throws Exception {
        LoginActivity login = signIn("btb");
        final String name = "求购" + System.nanoTime();
        BoatBusinessPublishBuyActivity activity = Robolectric.buildActivity(BoatBusinessPublishBuyActivity.class).setup().get();
        idleFor(600);
        fill((ViewGroup) activity.findViewById(R.id.syFrom), "8");
        set(activity, R.id.titleInputBar, name);
        set(activity, R.id.businessInputBar, "求购");
        SYInputTwoBarView tons = activity.findViewById(R.id.createWeightInputBar);
        tons.setTextValue("2000");
        tons.setTextTwoValue("4000");
        activity.findViewById(R.id.submit).performClick();
        waitToast("发布成功");
        assertEquals(BoatBusinessManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JSONObject mine = post(ApiEndpoints.myBoatTradeListUrl, "token", login.user.userToken()).getJSONArray("list").getJSONObject(0);
        assertEquals(name, mine.getString("showname"));
        assertEquals("求购", mine.getString("type"));
    }

    @Test
    public void publishBuyStopsWhenMinTonnageAboveMax() throws Exception {
        signIn("btb");
        BoatBusinessPublishBuyActivity activity = Robolectric.buildActivity(BoatBusinessPublishBuyActivity.class).setup().get();
        idleFor(600);
        fill((ViewGroup) activity.findViewById(R.id.syFrom), "8");
        SYInputTwoBarView tons = activity.findViewById(R.id.createWeightInputBar);
        tons.setTextValue("5000");
        tons.setTextTwoValue("1000");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("吨位最小值不能大于最大值，请重新输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageMarksDealtAsksToPayForTopAndDeletes() throws Exception {
        LoginActivity login = signIn("btm");
        final String name = "嘉陵江" + System.nanoTime() + "号";
        String id = publish(login, name, "出售", "干货船");
        BoatBusinessManageActivity activity = Robolectric.buildActivity(BoatBusinessManageActivity.class).setup().get();
        final LinearLayout list = activity.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list).contains(name);
            }
        });
        View row = list.getChildAt(0);

        row.findViewById(R.id.business_send).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已交易".equals(((android.widget.TextView) list.getChildAt(0).findViewById(R.id.business_send)).getText().toString());
            }
        });
        assertEquals("1", post(ApiEndpoints.boatTradeDetailsUrl, "token", login.user.userToken(), "infoid", id)
                .getJSONObject("result").getJSONObject("btinfo").getJSONObject("result").getString("isJiaoYi"));

        row.findViewById(R.id.tv_settop).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.isShowing() && shadowOf(d).getMessage().toString().contains("置顶需支付");
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        row.findViewById(R.id.trade_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoatBusinessPublishSaleActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(id, edit.getStringExtra("infoid"));

        row.findViewById(R.id.trade_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("删除成功");
        assertEquals("W001", post(ApiEndpoints.myBoatTradeListUrl, "token", login.user.userToken()).getString("message"));
    }

    @Test
    public void matchListsBuyersOfMySale() throws Exception {
        LoginActivity buyer = signIn("btw");
        final String wanted = "求购" + System.nanoTime();
        publish(buyer, wanted, "求购", "集装箱船", "load2", "2000", "load", "4000");
        LoginActivity seller = signIn("btx");
        final String name = "运河" + System.nanoTime() + "号";
        publish(seller, name, "出售", "集装箱船");
        BoatBusinessManageActivity activity = Robolectric.buildActivity(BoatBusinessManageActivity.class).setup().get();
        final LinearLayout list = activity.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list).contains(name);
            }
        });
        list.getChildAt(0).findViewById(R.id.match_boatgoods).performClick();
        Intent toMatch = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchBoatBusinessActivity.class.getName(), toMatch.getComponent().getClassName());

        MatchBoatBusinessActivity match = Robolectric.buildActivity(MatchBoatBusinessActivity.class, toMatch).setup().get();
        final ListView matched = match.findViewById(R.id.match_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return matched.getAdapter().getCount() > 1;
            }
        });
        assertTrue(texts(matched.getAdapter().getView(0, null, matched)).contains("求购"));
        matched.performItemClick(null, 0, 0);
        assertEquals(BoatBusinessInfoActivity.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());
    }
}
