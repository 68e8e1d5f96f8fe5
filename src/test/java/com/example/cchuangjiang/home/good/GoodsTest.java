package com.example.cchuangjiang.home.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.HZPicker.SearchPortNameActivity;
import com.example.cchuangjiang.a3thParty.HZPicker.SelectProvCityActivity;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.dialog.OrderDialog;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.BackendServer;

/**
 * 货源：列表与筛选、检索条件与历史、列表拨号、详情（超额付费）、详情联系、预约
 */
public class GoodsTest extends AppTestCase {

    /** SharePreferenceUtils 是单例，换一个测试（新的应用数据目录）时重新取 */
    static String unique(String s) {
        return s + System.nanoTime() % 1000000;
    }

    /** 货主在别处发布的货源（与发布页发出的字段相同） */
    static String publish(LoginActivity owner, String title, String from, String to, String lb) throws Exception {
        JSONObject r = post(ApiEndpoints.addGoodsUrl, "token", owner.user.userToken(), "title", title, "ckyj", "30",
                "hwzl", "3000", "sfqx", from, "mdqx", to, "bzlb", "散装", "lb", lb, "zhrq1", "2020-01-01 00:00:01",
                "zhrq2", "2099-01-01 23:59:59", "CFPrivince", "安徽省", "CFCity", from.replace("港", "") + "市", "DDPrivince", "上海市", "DDcity", "上海市",
                "bz", "急走", "tradeok", "0");
        return r.getString("id");
    }

    static ListView listOf(Activity a) {
        return a.findViewById(R.id.main_list);
    }

    /** 列表各行显示的文字 */
    static String rows(ListView list) {
        HeaderViewListAdapter wrap = (HeaderViewListAdapter) list.getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < wrap.getWrappedAdapter().getCount(); i++) {
            sb.append(texts(wrap.getWrappedAdapter().getView(i, null, list))).append("----\n");
        }
        return sb.toString();
    }

    static int rowOf(ListView list, String text) {
        HeaderViewListAdapter wrap = (HeaderViewListAdapter) list.getAdapter();
        for (int i = 0; i < wrap.getWrappedAdapter().getCount(); i++) {
            if (texts(wrap.getWrappedAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    static void waitRows(final ListView list, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(60); // 列表的自动刷新是延时投递的
                return rows(list).contains(text);
            }
        });
    }

    /** 下一个启动的指定页面（跳过此前别的页面启动的，如登录后的首页） */
    static Intent started(Activity from, Class<?> cls) {
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("没有启动 " + cls.getSimpleName());
    }

    /** 正显示的、内容含 content 的对话框 */
    static AlertDialog shownAlert(String content) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && String.valueOf(shadowOf((AlertDialog) d).getMessage()).contains(content)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    static AlertDialog latestAlert(final String content) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownAlert(content) != null;
            }
        });
        return shownAlert(content);
    }

    static void waitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text) || String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text);
            }
        });
    }

    // C1 货源列表：全部、海船货源筛选
    @Test
    public void browseAndFilterGoods() throws Exception {
        LoginActivity owner = signIn("hz");
        String sea = unique("海货"), river = unique("河货");
        publish(owner, sea, "宁波港", "青岛港", "海运");
        publish(owner, river, "芜湖港", "上海港", "内河");
        signIn("ck");
        GoodListActivity list = openFromHome("货源", GoodListActivity.class);
        waitRows(listOf(list), river);
        assertTrue(rows(listOf(list)).contains(sea));

        list.findViewById(R.id.good_haiyun).performClick();
        waitRows(listOf(list), sea);
        assertFalse(rows(listOf(list)).contains(river));
        assertTrue(texts(list.findViewById(R.id.head_view)).contains("海船货源信息"));

        // 点地图（开地图页）回来再下拉刷新：列出全部货源，不一直转
        list.findViewById(R.id.boat_map).performClick();
        list.onRefresh();
        waitRows(listOf(list), river);
    }

    // C1 好友货源：免费会员不能用，弹出开通会员的提示
    @Test
    public void friendGoodsNeedsVip() throws Exception {
        signIn("ck");
        final GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        idleFor(100);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !((android.widget.Button) list.findViewById(R.id.loadMoreBtn)).getText().toString().startsWith("加载中");
            }
        });
        list.findViewById(R.id.good_friend).performClick();
        idleFor(100);
        assertEquals(View.VISIBLE, list.findViewById(R.id.search_phone_bar).getVisibility());
        latestAlert("需开通高级会员").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        started(list, PayOnlineActivity.class);
    }

    // C2 检索条件：手动输入发货地 → 列表按港口筛选，条件存入历史，下次打开列表时恢复
    @Test
    public void searchByCriteriaAndHistory() throws Exception {
        LoginActivity owner = signIn("hz");
        String here = unique("芜湖货"), other = unique("南通货");
        publish(owner, here, "芜湖港", "上海港", "内河");
        publish(owner, other, "南通港", "上海港", "内河");
        signIn("ck");
        GoodListActivity list = openFromHome("货源", GoodListActivity.class);
        waitRows(listOf(list), other);

        Intent toCriteria = tapOpens(list, R.id.do_search_text, GoodSearchCriteriaActivity.class);
        GoodSearchCriteriaActivity criteria = Robolectric.buildActivity(GoodSearchCriteriaActivity.class, toCriteria).setup().get();

        // 发货地：省市选择页 → 手动输入港口
        SYInputOneBarView from = criteria.findViewById(R.id.fromInputBar);
        from.findViewById(R.id.sy_input_view_input_one).requestFocus();
        Intent toProvCity = started(criteria, SelectProvCityActivity.class);
        SelectProvCityActivity provCity = Robolectric.buildActivity(SelectProvCityActivity.class, toProvCity).setup().get();
        provCity.findViewById(R.id.hand).performClick();
        Intent toSearch = started(provCity, SearchPortNameActivity.class);
        final SearchPortNameActivity search = Robolectric.buildActivity(SearchPortNameActivity.class, toSearch).setup().get();
        final android.widget.AutoCompleteTextView box = search.findViewById(R.id.et_searchbox);
        box.setText("芜湖");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return box.getAdapter() != null && box.getAdapter().getCount() > 0;
            }
        });
        ListView dropDown = new ListView(search); // 点选联想下拉中的第一项
        dropDown.setAdapter((android.widget.ListAdapter) box.getAdapter());
        box.getOnItemClickListener().onItemClick(dropDown, box, 0, 0);
        shadowOf(provCity).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        provCity.findViewById(R.id.completed).performClick();
        assertEquals("芜湖", shadowOf(provCity).getResultIntent().getStringExtra("selectedPort"));
        shadowOf(criteria).receiveResult(toProvCity, Activity.RESULT_OK, shadowOf(provCity).getResultIntent());
        assertEquals("芜湖", from.getTextValue());

        criteria.findViewById(R.id.submit).performClick();
        assertTrue(criteria.isFinishing());
        shadowOf(list).receiveResult(toCriteria, Activity.RESULT_OK, shadowOf(criteria).getResultIntent());
        waitRows(listOf(list), here);
        assertFalse(rows(listOf(list)).contains(other));
        assertEquals("芜湖→不限", ((SYEditText) list.findViewById(R.id.do_search_text)).getText().toString());

        // 再次打开：列表按恢复的最近条件加载，检索页列出历史
        GoodListActivity again = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        assertEquals("芜湖→不限", ((SYEditText) again.findViewById(R.id.do_search_text)).getText().toString());
        waitRows(listOf(again), here);
        assertFalse(rows(listOf(again)).contains(other));
        again.findViewById(R.id.do_search_text).requestFocus();
        GoodSearchCriteriaActivity criteria2 = Robolectric.buildActivity(GoodSearchCriteriaActivity.class,
                started(again, GoodSearchCriteriaActivity.class)).setup().get();
        ListView history = criteria2.findViewById(R.id.good_search_main_list);
        assertEquals(1, history.getAdapter().getCount());
        assertTrue(texts(history.getAdapter().getView(0, null, history)).contains("芜湖"));
        // 删除：列表重画前再点一下同一行的删除，不越界
        View remove = history.getAdapter().getView(0, null, history).findViewById(R.id.history_remove);
        remove.performClick();
        remove.performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    // C3 列表行拨号：付费会员取得货主电话，弹出呼叫对话框
    @Test
    public void callOwnerFromRow() throws Exception {
        LoginActivity owner = signIn("hz");
        String phone = owner.user.mobilePhone();
        String title = unique("拨号货");
        publish(owner, title, "镇江港", "上海港", "内河");
        BackendServer.paid(signIn("ck").user.mobilePhone());
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        waitRows(listOf(list), title);
        ListView lv = listOf(list);
        View row = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(rowOf(lv, title), null, lv);
        row.findViewById(R.id.list_phone).performClick();
        AlertDialog call = latestAlert(phone);
        assertEquals("呼叫", call.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    // C4 货源详情：从列表进入，显示详情，并在列表上标为已读
    @Test
    public void openGoodsDetail() throws Exception {
        LoginActivity owner = signIn("hz");
        String phone = owner.user.mobilePhone();
        String title = unique("详情货");
        publish(owner, title, "南京港", "武汉港", "内河");
        signIn("ck");
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class).setup().get();
        ListView lv = listOf(list);
        waitRows(lv, title);
        int at = rowOf(lv, title);
        View row = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(at, null, lv);
        assertEquals(View.GONE, row.findViewById(R.id.haveReaded).getVisibility());
        lv.performItemClick(row, at, at);
        Intent toInfo = started(list, GoodInfoActivity.class);

        final GoodInfoActivity info = Robolectric.buildActivity(GoodInfoActivity.class, toInfo).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(info.findViewById(R.id.nameLabelBar)).contains(title);
            }
        });
        String shown = texts(info.findViewById(R.id.scroll));
        assertTrue(shown, shown.contains("南京港") && shown.contains("武汉港") && shown.contains("3000") && shown.contains("急走"));
        assertTrue(shown, shown.contains("会员到期") && !shown.contains(phone)); // 免费会员看不到他人电话

        row = ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(at, null, lv);
        assertEquals(View.VISIBLE, row.findViewById(R.id.haveReaded).getVisibility());
    }

    // C4 超出每天免费查看条数：确认付费查看，余额不足 → 去充值
    @Test
    public void detailOverQuotaAsksToPay() throws Exception {
        LoginActivity owner = signIn("hz");
        String last = null;
        for (int i = 0; i < 31; i++) {
            last = publish(owner, unique("额度货"), "九江港", "上海港", "内河");
        }
        LoginActivity viewer = signIn("ck");
        // 今天已在别处看过 30 条
        for (int i = 0; i < 30; i++) {
            post(ApiEndpoints.GOOD_DETAIL, "token", viewer.user.userToken(), "hwid", String.valueOf(Integer.parseInt(last) - 30 + i));
        }
        GoodInfoActivity info = Robolectric.buildActivity(GoodInfoActivity.class,
                new Intent().putExtra("hwid", last)).setup().get();
        AlertDialog confirm = latestAlert("需支付");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog pay = latestAlert("余额不足");
        pay.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        started(info, PayOnlineActivity.class);
    }

    // C5 详情页联系货主：发布者看到自己的电话，免费会员点电话弹出开通会员；其他货源
    @Test
    public void contactFromDetail() throws Exception {
        LoginActivity owner = signIn("hz");
        String phone = owner.user.mobilePhone();
        String first = unique("其他货"), second = unique("联系货");
        publish(owner, first, "安庆港", "上海港", "内河");
        String id = publish(owner, second, "安庆港", "上海港", "内河");
        final GoodInfoActivity mine = Robolectric.buildActivity(GoodInfoActivity.class, new Intent().putExtra("hwid", id)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(mine.findViewById(R.id.head_uphone)).contains(phone);
            }
        });
        signIn("ck");
        final GoodInfoActivity info = Robolectric.buildActivity(GoodInfoActivity.class,
                new Intent().putExtra("hwid", id)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(info.findViewById(R.id.detail)).contains("其他货源 2 条");
            }
        });
        info.findViewById(R.id.head_uphone).performClick();
        latestAlert("开通高级会员");

        info.findViewById(R.id.detail).performClick();
        Intent toList = started(info, GoodListActivity.class);
        GoodListActivity list = Robolectric.buildActivity(GoodListActivity.class, toList).setup().get();
        waitRows(listOf(list), first);
        assertTrue(rows(listOf(list)).contains(second));
        assertTrue(texts(list.findViewById(R.id.head_view)).contains("的货源"));
    }

    // C6 预约：填价格和留言，提交成功
    @Test
    public void enquireOnGoods() throws Exception {
        LoginActivity owner = signIn("hz");
        String id = publish(owner, unique("预约货"), "宜昌港", "上海港", "内河");
        signIn("ck");
        final GoodInfoActivity info = Robolectric.buildActivity(GoodInfoActivity.class,
                new Intent().putExtra("hwid", id)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((SYLabelBarView) info.findViewById(R.id.nameLabelBar)) != null
                        && texts(info.findViewById(R.id.nameLabelBar)).contains("预约货");
            }
        });
        info.findViewById(R.id.orderadd).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        assertTrue(order instanceof OrderDialog);
        assertTrue(texts(order.findViewById(R.id.unit)).contains("元/吨"));

        // 价格必填
        ((EditText) order.findViewById(R.id.saysomething)).setText("十天内装船");
        order.findViewById(R.id.ok).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isShowing());

        ((EditText) order.findViewById(R.id.price)).setText("35");
        order.findViewById(R.id.ok).performClick();
        assertFalse(order.isShowing());
        waitToast("订单预约成功");

        // 同一信息不能重复预约
        info.findViewById(R.id.orderadd).performClick();
        order.findViewById(R.id.ok).performClick();
        waitToast("不要重复添加询价信息");
        assertNotNull(order);
    }
}
