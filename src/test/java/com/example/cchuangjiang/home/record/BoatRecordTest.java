package com.example.cchuangjiang.home.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 船舶档案：浏览列表、筛选条件（及其本机历史）
 */
public class BoatRecordTest extends AppTestCase {

    /** 登记一条船舶档案（别处的登记页另有测试），返回其 id */
    static String addBoat(String token, String ch, String dw, String cx) throws Exception {
        JSONObject reply = post(ApiEndpoints.addBoatUrl, "token", token, "ch", ch, "mmsi", "413000001", "cc", "60", "dw", dw,
                "ck", "11", "cs", "3.5", "hc", "长江干线", "gsfax", "钢质", "cx", cx, "sf", "湖北省", "city", "武汉市", "bz", "常年跑长江");
        assertEquals(reply.toString(), "OK", reply.getString("message"));
        return reply.getString("id");
    }

    /** 列表里船名为 ch 的档案行的位置，没有为 -1 */
    static int rowOf(ListView list, String ch) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof JSONObject && ch.equals(((JSONObject) item).getString("ch"))) {
                return i;
            }
        }
        return -1;
    }

    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof JSONObject) {
                names.add(((JSONObject) item).getString("ch"));
            }
        }
        return names;
    }

    @Test
    public void browseRecordsAndOpenOne() throws Exception {
        String token = signIn("f1boat").user.userToken();
        final String ch = "浏览号" + System.nanoTime() % 1000000;
        String id = addBoat(token, ch, "1200", "散货船");

        BoatRecordListActivity activity = Robolectric.buildActivity(BoatRecordListActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowOf(list, ch) >= 0;
            }
        });
        int position = rowOf(list, ch);
        View row = list.getAdapter().getView(position, null, list);
        String shown = texts(row);
        assertTrue(shown, shown.contains(ch) && shown.contains("1200吨") && shown.contains("散货船") && shown.contains("长江干线"));

        // 点行进详情
        list.performItemClick(row, position, position);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoatRecordInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(id, info.getStringExtra("boatid"));

        // 船东发布的船源
        row.findViewById(R.id.list_history).performClick();
        Intent boats = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoatListActivity.class.getName(), boats.getComponent().getClassName());
        assertFalse(boats.getStringExtra("otheruserid").isEmpty());
    }

    @Test
    public void criteriaNarrowTheList() throws Exception {
        String token = signIn("f2boat").user.userToken();
        String prefix = "筛" + System.nanoTime() % 1000000;
        addBoat(token, prefix + "甲", "800", "散货船");
        addBoat(token, prefix + "乙", "3000", "集装箱船");
        addBoat(token, prefix + "丙", "900", "集装箱船");

        BoatRecordListActivity activity = Robolectric.buildActivity(BoatRecordListActivity.class).setup().get();
        idleFor(100);
        SYEditText keyword = activity.findViewById(R.id.trade_list_search_keyword);
        keyword.requestFocus();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoatRecordSearchCriteriaActivity.class.getName(), open.getComponent().getClassName());

        BoatRecordSearchCriteriaActivity criteria = Robolectric.buildActivity(BoatRecordSearchCriteriaActivity.class, open).setup().get();
        // 吨位：标签上带各区间的档案数
        SYInputOneBarView turn = criteria.findViewById(R.id.turnInputBar);
        turn.findViewById(R.id.sy_input_view_input_one).requestFocus();
        idleFor(600);
        turn.setTextValue("500-1000");
        ((SYInputOneBarView) criteria.findViewById(R.id.kindInputBar)).setTextValue("集装箱船");
        // 船名：输入前几个字出现候选船名，选一个
        final SYInputOneBarView name = criteria.findViewById(R.id.nameInputBar);
        ((SYEditText) name.findViewById(R.id.sy_input_view_input_one)).setText(prefix);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowPopupMenu.getLatestPopupMenu() != null && ShadowPopupMenu.getLatestPopupMenu().getMenu().size() == 3;
            }
        });
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem choice = null;
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(prefix + "丙")) {
                choice = menu.getMenu().getItem(i);
            }
        }
        assertNotNull(choice);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(choice);
        assertEquals(prefix + "丙", name.getTextValue());

        criteria.findViewById(R.id.submit).performClick();
        assertTrue(criteria.isFinishing());
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(criteria).getResultIntent());
        assertEquals("500-1000→集装箱船→" + prefix + "丙", keyword.getText().toString());

        final ListView list = activity.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !names(list).isEmpty();
            }
        });
        assertEquals("[" + prefix + "丙]", names(list).toString());
    }
}
