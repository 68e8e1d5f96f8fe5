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
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.good.GoodMatchListActivity;
import com.example.cchuangjiang.home.rank.RankMapActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** 船源：列表与筛选、条件历史、拨号、详情（按次付费）、联系、预约、发布、重新发布、管理、匹配货源、热门地图 */
public class BoatSourceTest extends AppTestCase {

    private static int seq = 0;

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
        ship(owner, river, "内河船源", "1000");
        ship(owner, sea, "海运船源", "3000");

        BoatListActivity list = openList(new Intent());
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
}
