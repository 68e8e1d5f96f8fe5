package com.example.cchuangjiang.home.boat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.HZPicker.SearchPortNameActivity;
import com.example.cchuangjiang.a3thParty.HZPicker.SelectProvCityActivity;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.good.GoodMatchListActivity;
import com.example.cchuangjiang.home.rank.RankMapActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.BackendServer;

/** 船源：列表与筛选、条件历史、拨号、详情（按次付费）、联系、预约、发布、重新发布、管理、匹配货源、热门地图 */
public class BoatSourceTest extends AppTestCase {

    private static int seq = 0;

    /** 每个测试如同新启动的进程：输入条的焦点开关是静态的 */
    /** 独一无二的港口名，列表只按它筛选出本测试的船源 */
    private static String port() {
        seq++;
        return "测" + (System.nanoTime() % 1000000) + seq + "港";
    }

    /** 另一处（发布页之外）已发布的船源，返回 id */
    private static String ship(User owner, String szg, String kclb, String cpdw) throws Exception {
        JSONObject reply = post(ApiEndpoints.addShipSourceUrl, "token", owner.userToken(), "szg", szg, "mdg", "上海港",
                "Privince", "湖北省", "city", "武汉市", "cpdw", cpdw, "cplx", "散货船", "kclb", kclb, "bzlb", "无盖",
                "zhrq1", today(0), "zhrq2", today(3), "bz", "船况良好");
        return reply.getString("id");
    }

    private static String today(int days) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + days * 86400000L));
    }

    private static String listText(ListView list) {
        StringBuilder sb = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            sb.append(texts(adapter.getView(i, null, list))).append('|');
        }
        return sb.toString();
    }

    /** 已启动的页面中找到指定的那一个（页面先结束自己再启动时也记在应用上） */
    private static Intent started(Activity from, Class<?> target) {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) {
                return i;
            }
        }
        return null;
    }

    private static AlertDialog latestAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    private static String alertText(AlertDialog d) {
        return String.valueOf(shadowOf(d).getTitle()) + "/" + shadowOf(d).getMessage();
    }

    private static BoatListActivity openList(Intent intent) {
        BoatListActivity list = Robolectric.buildActivity(BoatListActivity.class, intent).setup().get();
        idleFor(100);
        return list;
    }

    private static ListView mainList(Activity a) {
        return (ListView) a.findViewById(R.id.main_list);
    }

    private static void waitText(final ListView list, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(60);
                return listText(list).contains(text);
            }
        });
    }

    // ---------------------------------------------------------------- D1

    @Test
    public void browseListAndFilterSeaGoing() throws Exception {
        User owner = signIn("cy").user;
        String river = port(), sea = port();
        ship(owner, river, "内河", "1000");
        ship(owner, sea, "海运", "3000");

        BoatListActivity list = openFromHome("船源", BoatListActivity.class);
        ListView listView = mainList(list);
        waitText(listView, sea);
        assertTrue(listText(listView).contains(river));

        // 点"海运船源"：只列海运船源
        list.findViewById(R.id.boat_hc).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(60);
                return listText(listView).contains(sea) && !listText(listView).contains(river);
            }
        });
        assertTrue(texts(list.findViewById(R.id.head_view)).contains("海运船源信息"));
    }
    // ---------------------------------------------------------------- D2 与条件历史

    @Test
    public void searchCriteriaFilterTheListAndAreKept() throws Exception {
        User owner = signIn("cy").user;
        final String mine = port(), other = port();
        ship(owner, mine, "内河", "2000");
        ship(owner, other, "内河", "2000");

        final BoatListActivity list = openFromHome("船源", BoatListActivity.class);
        final ListView listView = mainList(list);
        waitText(listView, other);

        // 点搜索框：打开船源筛选页
        SYEditText search = list.findViewById(R.id.do_search_text);
        Intent toCriteria = tapOpens(list, R.id.do_search_text, BoatSearchCriteriaActivity.class);

        BoatSearchCriteriaActivity criteria = Robolectric.buildActivity(BoatSearchCriteriaActivity.class, toCriteria).setup().get();
        // 空船港口由省市港口选择页选回
        SYInputOneBarView from = criteria.findViewById(R.id.fromInputBar);
        from.findViewById(R.id.sy_input_view_input_one).requestFocus();
        Intent toPicker = started(criteria, SelectProvCityActivity.class);
        assertNotNull(toPicker);
        shadowOf(criteria).receiveResult(toPicker, Activity.RESULT_OK,
                new Intent().putExtra("selectedPort", mine).putExtra("barId", R.id.fromInputBar));
        assertEquals(mine, from.getTextValue());
        criteria.findViewById(R.id.submit).performClick();
        assertTrue(criteria.isFinishing());

        // 回到船源列表：按港口筛选
        shadowOf(list).receiveResult(toCriteria, Activity.RESULT_OK, shadowOf(criteria).getResultIntent());
        assertEquals(mine, search.getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                idleFor(60);
                return listText(listView).contains(mine) && !listText(listView).contains(other);
            }
        });

        // 条件存进历史：再次打开列表时按它加载，筛选页列出它
        BoatListActivity again = openList(new Intent());
        assertEquals(mine, ((EditText) again.findViewById(R.id.do_search_text)).getText().toString());
        waitText(mainList(again), mine);
        assertFalse(listText(mainList(again)).contains(other));
        BoatSearchCriteriaActivity reopened = Robolectric.buildActivity(BoatSearchCriteriaActivity.class, toCriteria).setup().get();
        assertTrue(listText((ListView) reopened.findViewById(R.id.good_search_main_list)).contains(mine));
    }

    /** 筛选页把城市"芜湖"作为 bprovince 发出：选芜湖与 3000-5000 吨，列出芜湖港的 5000 吨船 */
    @Test
    public void searchByCityListsItsBoats() throws Exception {
        User owner = signIn("cy").user;
        final String to = port();
        post(ApiEndpoints.addShipSourceUrl, "token", owner.userToken(), "szg", "芜湖港", "mdg", to, "Privince", "安徽省",
                "city", "芜湖市", "cpdw", "5000", "kclb", "内河", "zhrq1", today(0), "zhrq2", today(3));
        BoatListActivity list = openList(new Intent());
        Intent toCriteria = tapOpens(list, R.id.do_search_text, BoatSearchCriteriaActivity.class);
        BoatSearchCriteriaActivity criteria = Robolectric.buildActivity(BoatSearchCriteriaActivity.class, toCriteria).setup().get();
        ((SYInputOneBarView) criteria.findViewById(R.id.fromInputBar)).setTextValue("芜湖");
        ((SYInputOneBarView) criteria.findViewById(R.id.turnInputBar)).setTextValue("3000-5000");
        criteria.findViewById(R.id.submit).performClick();
        shadowOf(list).receiveResult(toCriteria, Activity.RESULT_OK, shadowOf(criteria).getResultIntent());
        waitText(mainList(list), to);
    }

    // ---------------------------------------------------------------- D3

    @Test
    public void callOwnerFromRow() throws Exception {
        User owner = signIn("cy").user;
        String mobile = owner.mobilePhone();
        String mine = port();
        ship(owner, mine, "内河", "1500");
        BackendServer.paid(signIn("hz").user.mobilePhone()); // 付费会员才取得船主电话

        BoatListActivity list = openList(new Intent());
        ListView listView = mainList(list);
        waitText(listView, mine);
        View row = listView.getAdapter().getView(0, null, listView);
        assertTrue(texts(row).contains(mine));
        row.findViewById(R.id.list_phone).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestAlert() != null;
            }
        });
        assertEquals("呼叫提示/" + mobile, alertText(latestAlert()));
    }

    // ---------------------------------------------------------------- D4

    /** 以看货人身份从船源列表点开一条船源详情 */
    private BoatInfoActivity openDetail(final String port) throws Exception {
        BoatListActivity list = openList(new Intent());
        ListView listView = mainList(list);
        waitText(listView, port);
        listView.performItemClick(listView.getAdapter().getView(0, null, listView), 0, 0);
        Intent toInfo = started(list, BoatInfoActivity.class);
        assertNotNull(toInfo);
        final BoatInfoActivity info = Robolectric.buildActivity(BoatInfoActivity.class, toInfo).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(info.findViewById(R.id.szdLabelBar)).contains(port);
            }
        });
        return info;
    }

    @Test
    public void seeBoatSourceDetail() throws Exception {
        User owner = signIn("cy").user;
        String ownerName = owner.userName();
        String mine = port();
        ship(owner, mine, "内河", "2500");
        signIn("hz");

        BoatInfoActivity info = openDetail(mine);
        assertTrue(texts(info.findViewById(R.id.dddLabelBar)).contains("上海港"));
        assertTrue(texts(info.findViewById(R.id.turnLabelBar)).contains("2500"));
        assertTrue(texts(info.findViewById(R.id.cityLabelBar)).contains("湖北省-武汉市"));
        assertEquals(ownerName, ((android.widget.TextView) info.findViewById(R.id.head_uname)).getText().toString());
        // 看过的船源在列表上标"已读"
        BoatListActivity list = openList(new Intent());
        waitText(mainList(list), mine);
        View row = mainList(list).getAdapter().getView(0, null, mainList(list));
        assertEquals(View.VISIBLE, row.findViewById(R.id.haveReaded).getVisibility());
    }

    @Test
    public void detailBeyondFreeViewsAsksToPay() throws Exception {
        User owner = signIn("cy").user;
        String[] ids = new String[31];
        String last = null;
        for (int i = 0; i < ids.length; i++) {
            last = port();
            ids[i] = ship(owner, last, "内河", "800");
        }
        User viewer = signIn("hz").user;
        for (int i = 0; i < 30; i++) {
            post(ApiEndpoints.shipSourceDetailUrl, "token", viewer.userToken(), "kcid", ids[i]);
        }

        Intent intent = new Intent().putExtra("kcid", ids[30]);
        BoatInfoActivity info = Robolectric.buildActivity(BoatInfoActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestAlert() != null;
            }
        });
        AlertDialog exceed = latestAlert();
        assertTrue(alertText(exceed).contains("支付"));
        exceed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestAlert() != null && latestAlert() != exceed;
            }
        });
        assertTrue(alertText(latestAlert()).contains("余额不足"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertNotNull(started(info, PayOnlineActivity.class));
        assertFalse(texts(info.findViewById(R.id.szdLabelBar)).contains(last));
    }

    // ---------------------------------------------------------------- D5

    @Test
    public void contactOwnerFromDetail() throws Exception {
        User owner = signIn("cy").user;
        String mine = port();
        ship(owner, mine, "内河", "1200");
        signIn("hz");

        BoatInfoActivity info = openDetail(mine);
        info.findViewById(R.id.head_addBoatfriend).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("船队添加成功");
            }
        });
        // 免费会员：船主 flag 为 "3"，点电话弹出开通会员
        info.findViewById(R.id.head_uphone).performClick();
        assertEquals("温馨提示/会员到期，请到会员中心充值开通高级会员", alertText(latestAlert()));
    }

    // ---------------------------------------------------------------- D6

    @Test
    public void enquireBoatSource() throws Exception {
        User owner = signIn("cy").user;
        String mine = port();
        String id = ship(owner, mine, "内河", "1200");
        User me = signIn("hz").user;

        BoatInfoActivity info = openDetail(mine);
        info.findViewById(R.id.orderadd).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        assertTrue(order.isShowing());
        assertEquals("元/吨", ((android.widget.TextView) order.findViewById(R.id.unit)).getText().toString());
        ((EditText) order.findViewById(R.id.price)).setText("35");
        ((EditText) order.findViewById(R.id.saysomething)).setText("明天装货");
        order.findViewById(R.id.ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("订单预约成功");
            }
        });
        JSONObject mine2 = post(ApiEndpoints.myEnquiryUrl, "token", me.userToken());
        assertTrue(mine2.getJSONArray("list").toJSONString().contains("明天装货"));
    }

    @Test
    public void enquiryNeedsPrice() throws Exception {
        User owner = signIn("cy").user;
        String mine = port();
        ship(owner, mine, "内河", "1200");
        signIn("hz");

        BoatInfoActivity info = openDetail(mine);
        info.findViewById(R.id.orderadd).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        ((EditText) order.findViewById(R.id.saysomething)).setText("明天装货");
        order.findViewById(R.id.ok).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isShowing());
    }
    // ---------------------------------------------------------------- D7 至 D11：我的船源

    /** 船源管理页，等它列出指定港口的船源，返回那一行 */
    private static View manageRow(final BoatManageActivity manage, final String port) throws Exception {
        final LinearLayout rows = manage.findViewById(R.id.main_list);
        final View[] found = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < rows.getChildCount(); i++) {
                    View row = rows.getChildAt(i);
                    if (row.getVisibility() == View.VISIBLE && texts(row).contains(port)) {
                        found[0] = row;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    private static BoatManageActivity openManage() {
        return Robolectric.buildActivity(BoatManageActivity.class, new Intent()).setup().get();
    }

    @Test
    public void publishBoatSourceBoundToMyBoat() throws Exception {
        User owner = signIn("cy").user;
        final String boatName = "测船" + System.nanoTime() % 100000;
        post(ApiEndpoints.addBoatUrl, "token", owner.userToken(), "ch", boatName, "dw", "4200", "cx", "集装箱船", "gsfax", "有舱盖");
        String mine = port();

        // 船源列表 › 发布船源 → 船源管理 › 发布 → 发布页
        BoatListActivity list = openList(new Intent());
        list.findViewById(R.id.actionbar_publish_boat_btn).performClick();
        Intent toManage = started(list, BoatManageActivity.class);
        assertNotNull(toManage);
        BoatManageActivity manage = Robolectric.buildActivity(BoatManageActivity.class, toManage).setup().get();
        manage.findViewById(R.id.actionbar_publish_boat_btn).performClick();
        Intent toPublish = started(manage, BoatPubishActivity.class);
        assertNotNull(toPublish);
        final BoatPubishActivity publish = Robolectric.buildActivity(BoatPubishActivity.class, toPublish).setup().get();

        // 绑定登记的船舶：带出吨位、船型、舱盖
        final SYInputOneBarView band = publish.findViewById(R.id.bandBoatInputBar);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                band.findViewById(R.id.sy_input_view_input_one).clearFocus();
                band.findViewById(R.id.sy_input_view_input_one).requestFocus();
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.sy_input_boatrecord_list) != null
                        && ((ListView) d.findViewById(R.id.sy_input_boatrecord_list)).getAdapter().getCount() > 1;
            }
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView boats = picker.findViewById(R.id.sy_input_boatrecord_list);
        assertTrue(texts(boats.getAdapter().getView(1, null, boats)).contains(boatName));
        boats.performItemClick(boats.getAdapter().getView(1, null, boats), 1, 1);
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals(boatName, band.getTextValue());
        assertEquals("4200", ((SYInputOneBarView) publish.findViewById(R.id.turnInputBar)).getTextValue());
        assertEquals("集装箱船", ((SYInputOneBarView) publish.findViewById(R.id.boatTypeInputBar)).getTextValue());

        // 空船港口由港口搜索页选回，其余填写
        idleFor(600);
        SYInputOneBarView from = publish.findViewById(R.id.fromInputBar);
        from.findViewById(R.id.sy_input_view_input_one).requestFocus();
        Intent toPort = started(publish, SearchPortNameActivity.class);
        assertNotNull(toPort);
        shadowOf(publish).receiveResult(toPort, Activity.RESULT_OK, new Intent().putExtra("barId", R.id.fromInputBar)
                .putExtra("selectedPort", new SearchPortNameActivity.SearchPortNameResult("安徽省", "芜湖市", mine)));
        ((SYInputOneBarView) publish.findViewById(R.id.toInputBar)).setTextValue("南京港");
        ((SYInputOneBarView) publish.findViewById(R.id.tranfromInputBar)).setTextValue("海运");
        publish.findViewById(R.id.submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发布成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // 发布后转到船源管理，新船源在列；详情上有绑定的船名
        Intent back = started(publish, BoatManageActivity.class);
        assertNotNull(back);
        BoatManageActivity after = Robolectric.buildActivity(BoatManageActivity.class, back).setup().get();
        View row = manageRow(after, mine);
        assertTrue(texts(row).contains("南京港"));
        row.performClick();
        final BoatInfoActivity info = Robolectric.buildActivity(BoatInfoActivity.class, started(after, BoatInfoActivity.class)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(info.findViewById(R.id.boatnameLabelBar)).contains(boatName);
            }
        });
        assertTrue(texts(info.findViewById(R.id.cityLabelBar)).contains("安徽省-芜湖市"));
        assertTrue(texts(info.findViewById(R.id.lineTypeLabelBar)).contains("海运"));
        assertTrue(texts(info.findViewById(R.id.head_uphone)).contains(owner.mobilePhone()));
    }

    @Test
    public void publishNeedsRequiredFields() throws Exception {
        signIn("cy");
        BoatPubishActivity publish = Robolectric.buildActivity(BoatPubishActivity.class, new Intent()).setup().get();
        idleFor(100);
        publish.findViewById(R.id.submit).performClick();
        assertEquals("请输入空船港口", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void republishMyBoatSource() throws Exception {
        User owner = signIn("cy").user;
        String mine = port();
        ship(owner, mine, "内河", "1800");

        BoatManageActivity manage = openManage();
        manageRow(manage, mine).findViewById(R.id.repush).performClick();
        Intent toRepush = started(manage, BoatPubishActivity.class);
        assertEquals("repush", toRepush.getStringExtra("pushType"));
        final BoatPubishActivity publish = Robolectric.buildActivity(BoatPubishActivity.class, toRepush).setup().get();
        final SYInputOneBarView from = publish.findViewById(R.id.fromInputBar);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return from.getTextValue().length() > 0;
            }
        });
        assertEquals(mine, from.getTextValue());
        ((SYInputOneBarView) publish.findViewById(R.id.turnInputBar)).setTextValue("1900");
        publish.findViewById(R.id.submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发布成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(texts(manageRow(openManage(), mine)).contains("1900"));
    }

    @Test
    public void manageMyBoatSources() throws Exception {
        User owner = signIn("cy").user;
        final String mine = port();
        ship(owner, mine, "内河", "1600");
        BoatManageActivity manage = openManage();
        View row = manageRow(manage, mine);

        // 置顶要付费：先问是否充值
        row.findViewById(R.id.boat_top).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestAlert() != null;
            }
        });
        assertTrue(alertText(latestAlert()).contains("置顶需支付"));
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertNotNull(started(manage, PayOnlineActivity.class));

        // 标为已装货
        final android.widget.Button send = (android.widget.Button) row.findViewById(R.id.boat_send);
        assertEquals("未装", send.getText().toString());
        send.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已装".equals(send.getText().toString());
            }
        });

        // 删除
        row.findViewById(R.id.delete).performClick();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("删除成功");
            }
        });
        assertFalse(texts(manage.findViewById(R.id.main_list)).contains(mine));
    }

    @Test
    public void matchGoodsToMyBoatSource() throws Exception {
        User shipper = signIn("hz").user;
        String mine = port();
        String title = "测货" + System.nanoTime() % 100000;
        post(ApiEndpoints.addGoodsUrl, "token", shipper.userToken(), "title", title, "hwzl", "900", "sfqx", mine,
                "mdqx", "上海港", "zhrq1", today(0), "zhrq2", today(3));
        User owner = signIn("cy").user;
        // 所在城市也取独有的，别的测试里从武汉出发的货不会算进匹配数
        post(ApiEndpoints.addShipSourceUrl, "token", owner.userToken(), "szg", mine, "mdg", "上海港",
                "Privince", "湖北省", "city", mine + "市", "cpdw", "1600", "cplx", "散货船", "kclb", "内河", "bzlb", "无盖",
                "zhrq1", today(0), "zhrq2", today(3), "bz", "船况良好");

        View row = manageRow(openManage(), mine);
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_item_count)).getText().toString());
        row.findViewById(R.id.match_boatgoods).performClick();
        Intent toMatch = started((Activity) row.getContext(), GoodMatchListActivity.class);
        assertNotNull(toMatch);
        GoodMatchListActivity match = Robolectric.buildActivity(GoodMatchListActivity.class, toMatch).setup().get();
        waitText(mainList(match), mine);
        assertTrue(listText(mainList(match)).contains("900"));
    }

    // ---------------------------------------------------------------- D12

    @Test
    public void hotCityMapOfBoats() throws Exception {
        User owner = signIn("cy").user;
        ship(owner, "张家港", "内河", "2222");

        BoatListActivity list = openList(new Intent());
        list.findViewById(R.id.boat_map).performClick();
        Intent toMap = started(list, RankMapActivity.class);
        assertEquals("boats", toMap.getStringExtra("type"));
        final RankMapActivity map = Robolectric.buildActivity(RankMapActivity.class, toMap).setup().get();

        // 点地图上张家港的标点（地图是替身：取出它记下的标点和点击监听）
        final com.amap.api.maps.AMap amap = ((com.amap.api.maps.MapView) map.findViewById(R.id.map_view)).getMap();
        final java.lang.reflect.Field markersField = amap.getClass().getDeclaredField("markers");
        markersField.setAccessible(true);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return !((java.util.List<?>) markersField.get(amap)).isEmpty();
            }
        });
        com.amap.api.maps.model.Marker target = null;
        for (Object m : (java.util.List<?>) markersField.get(amap)) {
            com.amap.api.maps.model.Marker marker = (com.amap.api.maps.model.Marker) m;
            if ("张家港".equals(((android.os.Bundle) marker.getObject()).getString("city"))) {
                target = marker;
            }
        }
        assertNotNull(target);
        java.lang.reflect.Field click = amap.getClass().getDeclaredField("onMarkerClickListener");
        click.setAccessible(true);
        ((com.amap.api.maps.AMap.OnMarkerClickListener) click.get(amap)).onMarkerClick(target);

        final ListView cityList = map.findViewById(R.id.listview);
        waitText(cityList, "2222");
        assertTrue(texts(map.findViewById(R.id.head_view)).contains("船源分布图[张家港]"));
        cityList.performItemClick(cityList.getAdapter().getView(0, null, cityList), 0, 0);
        assertNotNull(started(map, BoatInfoActivity.class));
    }
}
