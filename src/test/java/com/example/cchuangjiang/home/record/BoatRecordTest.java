package com.example.cchuangjiang.home.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.LinearLayout;

import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.basic.WebViewActivity;
import com.example.cchuangjiang.home.harbor.LocationActivity;
import com.example.cchuangjiang.home.record.entity.BoatRecordHistoryEntity;
import com.example.cchuangjiang.me.commit.CommitActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;
import org.robolectric.shadows.ShadowAlertDialog;
import java.io.File;
import java.io.FileOutputStream;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 船舶档案：浏览列表、筛选条件（及其本机历史）
 */
public class BoatRecordTest extends AppTestCase {

    /**
     * 输入条获得焦点后 500ms 内不再响应焦点（静态开关），上一个测试的恢复任务不会带到下一个测试；
     * SharePreferenceUtils 是静态单例，筛选历史会留给下一个测试
     */
    @Before
    public void freshStatics() {
        SharePreferenceUtils.getIntance(RuntimeEnvironment.getApplication()).clearBoatRecordSearchConditions();
    }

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

    static View tagOf(ViewGroup tags, String title) {
        for (int i = 0; i < tags.getChildCount(); i++) {
            if (title.equals(((TextView) tags.getChildAt(i).findViewById(R.id.tv_item_name)).getText().toString())) {
                return tags.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void browseRecordsAndOpenOne() throws Exception {
        String token = signIn("f1boat").user.userToken();
        final String ch = "浏览号" + System.nanoTime() % 1000000;
        String id = addBoat(token, ch, "1200", "散货船");

        BoatRecordListActivity activity = openFromHome("船舶档案", BoatRecordListActivity.class);
        idleFor(100);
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

        BoatRecordListActivity activity = openFromHome("船舶档案", BoatRecordListActivity.class);
        idleFor(100);
        SYEditText keyword = activity.findViewById(R.id.trade_list_search_keyword);
        Intent open = tapOpens(activity, R.id.trade_list_search_keyword, BoatRecordSearchCriteriaActivity.class);

        BoatRecordSearchCriteriaActivity criteria = Robolectric.buildActivity(BoatRecordSearchCriteriaActivity.class, open).setup().get();
        // 吨位：标签上带各区间的档案数
        SYInputOneBarView turn = criteria.findViewById(R.id.turnInputBar);
        turn.findViewById(R.id.sy_input_view_input_one).requestFocus();
        final ViewGroup tags = ShadowDialog.getLatestDialog().findViewById(R.id.name_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View tag = tagOf(tags, "500-1000");
                return tag != null && tag.findViewById(R.id.tv_item_count).getVisibility() == View.VISIBLE;
            }
        });
        View tag = tagOf(tags, "500-1000");
        TextView count = tag.findViewById(R.id.tv_item_count);
        assertTrue(count.getText().toString(), Integer.parseInt(count.getText().toString()) >= 2);
        tag.performClick();
        assertEquals("500-1000", turn.getTextValue());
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
        final String only = "[" + prefix + "丙]";
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(list).toString().equals(only); // 筛选前的整页列表换成筛选结果
            }
        });

        // 船型转盘选第一项“全部”：不按船型筛，三条都在
        BoatRecordSearchCriteriaActivity all = Robolectric.buildActivity(BoatRecordSearchCriteriaActivity.class, open).setup().get();
        ((SYInputOneBarView) all.findViewById(R.id.nameInputBar)).setTextValue(prefix);
        all.findViewById(R.id.kindInputBar).findViewById(R.id.sy_input_view_input_one).requestFocus();
        idleFor(600);
        ShadowDialog.getLatestDialog().findViewById(R.id.completed).performClick();
        all.findViewById(R.id.submit).performClick();
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(all).getResultIntent());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(list).size() == 3;
            }
        });
    }

    @Test
    public void criteriaHistoryIsKeptOnThisDevice() throws Exception {
        signIn("fhist");
        Intent open = new Intent().putExtra("barId", R.id.trade_list_search_keyword);
        BoatRecordSearchCriteriaActivity first = Robolectric.buildActivity(BoatRecordSearchCriteriaActivity.class, open).setup().get();
        ((SYInputOneBarView) first.findViewById(R.id.kindInputBar)).setTextValue("油船");
        ((SYInputOneBarView) first.findViewById(R.id.turnInputBar)).setTextValue("2000-3000");
        first.findViewById(R.id.submit).performClick();

        // 空条件不记入历史
        BoatRecordSearchCriteriaActivity empty = Robolectric.buildActivity(BoatRecordSearchCriteriaActivity.class, open).setup().get();
        empty.findViewById(R.id.submit).performClick();

        // 再进列表：带上最近一次的条件
        BoatRecordListActivity list = Robolectric.buildActivity(BoatRecordListActivity.class).setup().get();
        assertEquals("2000-3000→油船", ((SYEditText) list.findViewById(R.id.trade_list_search_keyword)).getText().toString());

        BoatRecordSearchCriteriaActivity again = Robolectric.buildActivity(BoatRecordSearchCriteriaActivity.class, open).setup().get();
        ListView history = again.findViewById(R.id.good_search_main_list);
        assertEquals(1, history.getAdapter().getCount());
        View row = history.getAdapter().getView(0, null, history);
        assertEquals("2000-3000→油船", ((TextView) row.findViewById(R.id.szd)).getText().toString());
        history.performItemClick(row, 0, 0);
        Intent result = shadowOf(again).getResultIntent();
        assertEquals("油船", ((BoatRecordHistoryEntity) result.getParcelableExtra("selectedPort")).boatType);
        assertEquals(R.id.trade_list_search_keyword, result.getIntExtra("barId", 0));

        // 删除一条历史
        BoatRecordSearchCriteriaActivity last = Robolectric.buildActivity(BoatRecordSearchCriteriaActivity.class, open).setup().get();
        ListView lastHistory = last.findViewById(R.id.good_search_main_list);
        lastHistory.getAdapter().getView(0, null, lastHistory).findViewById(R.id.history_remove).performClick();
        assertEquals(0, lastHistory.getAdapter().getCount());
        assertTrue(SharePreferenceUtils.getIntance(last).getBoatRecordSearchConditions().isEmpty());
    }

    @Test
    public void seeRecordDetailAndItsActions() throws Exception {
        String ownerToken = signIn("f3own").user.userToken();
        final String ch = "详情号" + System.nanoTime() % 1000000;
        String id = addBoat(ownerToken, ch, "2500", "散货船");
        signIn("f3see");

        Intent intent = new Intent().putExtra("boatid", id);
        final BoatRecordInfoActivity info = Robolectric.buildActivity(BoatRecordInfoActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ch.equals(((SYLabelBarView) info.findViewById(R.id.nameLabelBar)).getTextValue());
            }
        });
        assertEquals("2500", ((SYLabelBarView) info.findViewById(R.id.weightLabelBar)).getTextValue());
        assertEquals("湖北省武汉市", ((SYLabelBarView) info.findViewById(R.id.cityLabelBar)).getTextValue());
        assertTrue(((TextView) info.findViewById(R.id.head_uname)).getText().toString().startsWith("f3own"));
        assertEquals("0", ((TextView) info.findViewById(R.id.goods)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.boat_record_image_layout).getVisibility());

        // 船东位置
        info.findViewById(R.id.locations).performClick();
        Intent location = shadowOf(info).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), location.getComponent().getClassName());
        assertEquals(((TextView) info.findViewById(R.id.head_uphone)).getText().toString(), location.getStringExtra("registerPhoneNum"));
        // 评价
        info.findViewById(R.id.pingjia).performClick();
        Intent commit = shadowOf(info).getNextStartedActivity();
        assertEquals(CommitActivity.class.getName(), commit.getComponent().getClassName());
        assertEquals(10, commit.getIntExtra("lb", 0));
        assertEquals(ch, commit.getStringExtra("info2"));
        // 船舶定位：复制船名，打开船讯网
        info.findViewById(R.id.boat_record_location).performClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ch, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(WebViewActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailBeyondFreeViewsAsksToPay() throws Exception {
        String ownerToken = signIn("f3many").user.userToken();
        String prefix = "额度" + System.nanoTime() % 1000000;
        List<String> ids = new ArrayList<>();
        for (int i = 0; i <= 30; i++) {
            ids.add(addBoat(ownerToken, prefix + "-" + i, "1000", "散货船"));
        }
        String token = signIn("f3pay").user.userToken();
        for (int i = 0; i < 30; i++) {
            post(ApiEndpoints.boatDetailUrl, "token", token, "id", ids.get(i));
        }

        final BoatRecordInfoActivity info = Robolectric.buildActivity(BoatRecordInfoActivity.class,
                new Intent().putExtra("boatid", ids.get(30))).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        AlertDialog exceed = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(exceed).getMessage().toString().contains("免费查看次数已用完"));
        exceed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                        && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("余额不足");
            }
        });
        // 付不了费：仍看不到船名
        assertEquals("", ((SYLabelBarView) info.findViewById(R.id.nameLabelBar)).getTextValue());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertTrue(started(info).contains(PayOnlineActivity.class.getName()));
    }

    /** 从“我的船舶”登记一条档案（带照片） */
    @Test
    public void registerMyBoatWithPhoto() throws Exception {
        signIn("f4reg");
        BoatRecordManageActivity manage = Robolectric.buildActivity(BoatRecordManageActivity.class).setup().get();
        manage.findViewById(R.id.new_home_boat_record).performClick();
        Intent open = shadowOf(manage).getNextStartedActivity();
        assertEquals(BoatRecordPublishActivity.class.getName(), open.getComponent().getClassName());

        final BoatRecordPublishActivity publish = Robolectric.buildActivity(BoatRecordPublishActivity.class, open).setup().get();
        String ch = "登记号" + System.nanoTime() % 1000000;
        fill(publish, R.id.boatNameInputBar, ch);
        fill(publish, R.id.asiNumInputBar, "413222333");
        fill(publish, R.id.boatLenghtInputBar, "68");
        fill(publish, R.id.turnInputBar, "1800");
        fill(publish, R.id.boatWidthInputBar, "12.5");
        fill(publish, R.id.boatWaterHeightInputBar, "3.2");
        fill(publish, R.id.tranfromInputBar, "长江中下游");
        fill(publish, R.id.boatTypeInputBar, "散货船");
        SYInputTwoBarView place = publish.findViewById(R.id.proviceAndCityInputBar);
        place.setTextValue("湖北省");
        place.setTextTwoValue("宜昌市");

        // 照片：从相册选一张，传到服务器
        final SYInputOneBarView pic = publish.findViewById(R.id.picOneInputBar);
        pic.findViewById(R.id.sy_input_view_input_one).requestFocus();
        Intent gallery = shadowOf(publish).getNextStartedActivity();
        File photo = new File(publish.getCacheDir(), "boat.jpg");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pic.getTextValue().endsWith(".jpg");
            }
        });
        assertEquals("上传图片完毕", ShadowToast.getTextOfLatestToast());

        publish.findViewById(R.id.submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发布成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Intent back = shadowOf(publish).getNextStartedActivity();
        assertEquals(BoatRecordManageActivity.class.getName(), back.getComponent().getClassName());

        final BoatRecordManageActivity mine = Robolectric.buildActivity(BoatRecordManageActivity.class, back).setup().get();
        final LinearLayout rows = mine.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        String shown = texts(rows.getChildAt(0));
        assertTrue(shown, shown.contains(ch) && shown.contains("1800吨") && shown.contains("12.5米"));
    }

    @Test
    public void registerFormNeedsBoatName() throws Exception {
        signIn("f4req");
        BoatRecordPublishActivity publish = Robolectric.buildActivity(BoatRecordPublishActivity.class).setup().get();
        fill(publish, R.id.turnInputBar, "1800");
        publish.findViewById(R.id.submit).performClick();
        assertEquals("请输入船名", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void registeringATakenBoatNameIsRefused() throws Exception {
        String ch = "重名号" + System.nanoTime() % 1000000;
        addBoat(signIn("f4dup").user.userToken(), ch, "1000", "散货船");
        signIn("f4dup");
        final BoatRecordPublishActivity publish = Robolectric.buildActivity(BoatRecordPublishActivity.class).setup().get();
        fillAll(publish, ch);
        publish.findViewById(R.id.submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return publish.findViewById(R.id.submit).isEnabled();
            }
        });
        assertEquals("船舶添加重复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageMyBoatsEditAndDelete() throws Exception {
        String token = signIn("f5man").user.userToken();
        final String kept = "自管号" + System.nanoTime() % 1000000;
        final String gone = kept + "删";
        String keptId = addBoat(token, kept, "1000", "散货船");
        addBoat(token, gone, "1000", "散货船");

        final BoatRecordManageActivity manage = Robolectric.buildActivity(BoatRecordManageActivity.class).setup().get();
        final LinearLayout rows = manage.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() == 2;
            }
        });
        // 新的在前：先删掉第二条
        assertTrue(texts(rows.getChildAt(0)).contains(gone));
        rows.getChildAt(0).findViewById(R.id.trade_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "删除成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.GONE, rows.getChildAt(0).getVisibility());

        // 点行看详情
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(manage).getNextStartedActivity();
        assertEquals(BoatRecordInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(keptId, detail.getStringExtra("boatid"));

        // 修改：带出原值，改吨位后保存
        rows.getChildAt(1).findViewById(R.id.trade_edit).performClick();
        Intent edit = shadowOf(manage).getNextStartedActivity();
        final BoatRecordPublishActivity publish = Robolectric.buildActivity(BoatRecordPublishActivity.class, edit).setup().get();
        final SYInputOneBarView turn = publish.findViewById(R.id.turnInputBar);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1000".equals(turn.getTextValue());
            }
        });
        assertEquals(kept, ((SYInputOneBarView) publish.findViewById(R.id.boatNameInputBar)).getTextValue());
        turn.setTextValue("1600");
        publish.findViewById(R.id.submit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发布成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        JSONObject list = post(ApiEndpoints.boatListV2Url, "token", token, "pageno", "1");
        assertEquals(1, list.getJSONArray("list").size());
        assertEquals("1600", list.getJSONArray("list").getJSONObject(0).getString("dw"));
    }

    /** 已启动而未取走的页面（登录页等先前启动的也在其中） */
    static List<String> started(Activity activity) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            names.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return names;
    }

    static void fill(Activity activity, int barId, String value) {
        ((SYInputOneBarView) activity.findViewById(barId)).setTextValue(value);
    }

    static void fillAll(Activity activity, String ch) {
        fill(activity, R.id.boatNameInputBar, ch);
        fill(activity, R.id.asiNumInputBar, "413222333");
        fill(activity, R.id.boatLenghtInputBar, "68");
        fill(activity, R.id.turnInputBar, "1800");
        fill(activity, R.id.boatWidthInputBar, "12");
        fill(activity, R.id.boatWaterHeightInputBar, "3");
        fill(activity, R.id.tranfromInputBar, "长江");
        fill(activity, R.id.boatTypeInputBar, "散货船");
        SYInputTwoBarView place = activity.findViewById(R.id.proviceAndCityInputBar);
        place.setTextValue("湖北省");
        place.setTextTwoValue("宜昌市");
    }
}
