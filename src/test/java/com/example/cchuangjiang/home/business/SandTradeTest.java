package com.example.cchuangjiang.home.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.trade.TradeInfoActivity;
import com.example.cchuangjiang.home.trade.TradeListActivity;
import com.example.cchuangjiang.home.trade.TradeManageActivity;
import com.example.cchuangjiang.home.trade.TradePublishActivity;
import com.example.cchuangjiang.home.trade.TradeSearchCriteriaActivity;
import com.example.cchuangjiang.me.commit.CommitActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * 砂石交易：列表、筛选条件、详情（预约、评价）、发布、管理
 */
public class SandTradeTest extends AppTestCase {

    /** 以当前登录会员发一条砂石交易（发布页本身另有测试走界面），返回其 id */
    private static String publish(LoginActivity login, String title, String kind) throws Exception {
        // Fields: xxbt title, jylx kind, yxq validity "30", bz note. The reply's "id" identifies
        // the trade.
        JSONObject reply = post(ApiEndpoints.addBusinessUrl, "token", login.user.userToken(), "xxbt", title, "jylx", kind,
                "yxq", "30", "bz", "河沙现货");
        return reply.getString("id");
    }

    /** SharePreferenceUtils 是单例，跨测试保留上一个测试存下的条件历史：先清掉 */
    private static void clearHistory() {
        SharePreferenceUtils.getIntance(RuntimeEnvironment.getApplication()).clearTradeSearchConditions();
    }

    private static int indexOf(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items are cast to TradeListEntity and matched on xxbt. Returns -1 when no row
            // matches.
            if (item != null && title.equals(((com.example.cchuangjiang.home.trade.entity.TradeListEntity) item).getXxbt())) {
                return i;
            }
        }
        return -1;
    }

    /** 列表的下拉刷新延迟一会儿才发请求 */
    private static void waitRefresh(Callable<Boolean> condition) throws Exception {
        idleFor(100);
        waitFor(condition);
    }

    private static void clickDialogButton(int which) {
        // Assumes an alert dialog has been shown. The latest one is used.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
    }

    @Test
    public void listShowsTradesAndOpensOne() throws Exception {
        LoginActivity login = signIn("sml");
        final String title = "黄砂" + System.nanoTime();
        String id = publish(login, title, "出售");
        clearHistory();

        TradeListActivity activity = openFromHome("砂石交易", TradeListActivity.class);
        final ListView list = activity.findViewById(R.id.main_list);
        waitRefresh(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return indexOf(list, title) >= 0;
            }
        });
        int row = indexOf(list, title);
        // The row text must show the kind it was published with.
        assertTrue(texts(list.getAdapter().getView(row, null, list)).contains("出售"));
        list.performItemClick(null, indexOf(list, title), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("trade_id"));
    }

    @Test
    public void criteriaFilterListAndAreKeptInHistory() throws Exception {
        LoginActivity login = signIn("smc");
        final String word = "卵石" + System.nanoTime();
        // Only this title contains word. Both trades are 求购, so kind alone cannot separate them.
        publish(login, word + "一级", "求购");
        final String other = "碎石" + System.nanoTime();
        publish(login, other, "求购");
        clearHistory();

        final TradeListActivity activity = openFromHome("砂石交易", TradeListActivity.class);
        final ListView list = activity.findViewById(R.id.main_list);
        waitRefresh(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return indexOf(list, other) >= 0;
            }
        });
        Intent toCriteria = tapOpens(activity, R.id.trade_list_search_keyword, TradeSearchCriteriaActivity.class);

        TradeSearchCriteriaActivity criteria = Robolectric.buildActivity(TradeSearchCriteriaActivity.class, toCriteria).setup().get();
        ((SYInputOneBarView) criteria.findViewById(R.id.keywordInputBar)).setTextValue(word);
        ((SYInputOneBarView) criteria.findViewById(R.id.kindInputBar)).setTextValue("求购");
        criteria.findViewById(R.id.submit).performClick();
        assertTrue(criteria.isFinishing());
        shadowOf(activity).receiveResult(toCriteria, Activity.RESULT_OK, shadowOf(criteria).getResultIntent());
        waitRefresh(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return indexOf(list, word + "一级") >= 0;
            }
        });
        // The other 求购 trade is gone because its title lacks the keyword.
        assertEquals(-1, indexOf(list, other));

        // 再开条件页：刚才的条件留在历史里，点一下即带回
        TradeSearchCriteriaActivity again = Robolectric.buildActivity(TradeSearchCriteriaActivity.class, toCriteria).setup().get();
        ListView history = again.findViewById(R.id.good_search_main_list);
        // A single entry, since history was cleared before the one submit, and it shows the
        // keyword.
        assertEquals(1, history.getAdapter().getCount());
        assertTrue(texts(history).contains(word));
        history.performItemClick(null, 0, 0);
        Intent picked = shadowOf(again).getResultIntent();
        // The history entry returns under "selectedPort" with the keyword intact.
        assertEquals(word, ((com.example.cchuangjiang.home.trade.entity.TradeHistoryEntity) picked.getParcelableExtra("selectedPort")).getKeyword());
    }

    @Test
    public void detailTakesEnquiryAndEvaluatesPublisher() throws Exception {
        LoginActivity owner = signIn("smo");
        final String title = "机制砂" + System.nanoTime();
        final String id = publish(owner, title, "出售");
        // Parsed to int because the evaluation page receives its ids as int extras.
        int ownerId = Integer.parseInt(owner.user.userId());
        signIn("smv");

        Intent intent = new Intent();
        intent.putExtra("trade_id", id);
        final TradeInfoActivity activity = Robolectric.buildActivity(TradeInfoActivity.class, intent).setup().get();
        final SYLabelBarView titleBar = activity.findViewById(R.id.titleLabelBar);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.equals(String.valueOf(titleBar.getTextValue()));
            }
        });
        assertEquals("出售", String.valueOf(((SYLabelBarView) activity.findViewById(R.id.kindLabelBar)).getTextValue()));

        // 预约：价格与留言
        activity.findViewById(R.id.orderadd).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        ((EditText) order.findViewById(R.id.price)).setText("120");
        ((EditText) order.findViewById(R.id.saysomething)).setText("要五百方");
        order.findViewById(R.id.ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "订单预约成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // 评价：对象是发布者与这条信息
        activity.findViewById(R.id.pingjia).performClick();
        Intent commit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommitActivity.class.getName(), commit.getComponent().getClassName());
        // The evaluation targets the publisher (userid) and this trade (lbid), with lb fixed at 4.
        assertEquals(4, commit.getIntExtra("lb", -1));
        assertEquals(ownerId, commit.getIntExtra("userid", -1));
        assertEquals(Integer.parseInt(id), commit.getIntExtra("lbid", -1));
    }

    @Test
    public void enquiryNeedsPrice() throws Exception {
        LoginActivity owner = signIn("smo");
        final String title = "石子" + System.nanoTime();
        String id = publish(owner, title, "出售");
        signIn("smv");
        Intent intent = new Intent();
        intent.putExtra("trade_id", id);
        TradeInfoActivity activity = Robolectric.buildActivity(TradeInfoActivity.class, intent).setup().get();
        final SYLabelBarView titleBar = activity.findViewById(R.id.titleLabelBar);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.equals(String.valueOf(titleBar.getTextValue()));
            }
        });
        activity.findViewById(R.id.orderadd).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        ((EditText) order.findViewById(R.id.saysomething)).setText("要货");
        order.findViewById(R.id.ok).performClick();
        // Without a price the order is refused with a toast, and the dialog stays open for
        // correction.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isShowing());
    }

    @Test
    public void publishWithPhotoOpensManage() throws Exception {
        LoginActivity login = signIn("smp");
        final String title = "江砂" + System.nanoTime();
        // Publishing is reached from the manage page's new button, so its intent is used below.
        TradeManageActivity manage = Robolectric.buildActivity(TradeManageActivity.class).setup().get();
        manage.findViewById(R.id.new_home_trade).performClick();
        Intent toPublish = shadowOf(manage).getNextStartedActivity();
        assertEquals(TradePublishActivity.class.getName(), toPublish.getComponent().getClassName());

        final TradePublishActivity activity = Robolectric.buildActivity(TradePublishActivity.class, toPublish).setup().get();
        idleFor(600);
        ((SYInputOneBarView) activity.findViewById(R.id.titleInputBar)).setTextValue(title);
        ((SYInputOneBarView) activity.findViewById(R.id.kindInputBar)).setTextValue("出售");
        ((SYInputOneBarView) activity.findViewById(R.id.durationInputBar)).setTextValue("一个月");
        // 选图走系统相册，替身把返回的文件交回本页
        final SYInputOneBarView picOne = activity.findViewById(R.id.picOneInputBar);
        // Focusing the first picture input starts the picker for a result, which is captured here.
        picOne.findViewById(R.id.sy_input_view_input_one).requestFocus();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A real 8×8 JPEG is written so the returned Uri points to a readable image file.
        File photo = new File(activity.getCacheDir(), "sand.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        out.close();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The field shows a .jpg name once the picked image has been taken in.
                return picOne.getTextValue().endsWith(".jpg");
            }
        });

        activity.findViewById(R.id.zhuczh).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "发布成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeManageActivity.class.getName(), next.getComponent().getClassName());

        final TradeManageActivity mine = Robolectric.buildActivity(TradeManageActivity.class, next).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(mine.findViewById(R.id.main_list)).contains(title);
            }
        });
        JSONObject list = post(ApiEndpoints.myBusinessListUrl, "token", login.user.userToken());
        JSONObject item = list.getJSONArray("list").getJSONObject(0);
        assertEquals(title, item.getString("xxbt"));
        // The duration chosen on the form, 一个月, is stored as yxq "30".
        assertEquals("30", item.getString("yxq"));
        // The stored picture path ends with the name shown in the picture field.
        assertTrue(item.getString("smtp").endsWith(picOne.getTextValue()));
    }

    @Test
    public void publishStopsAtEmptyTitle() throws Exception {
        signIn("smp");
        TradePublishActivity activity = Robolectric.buildActivity(TradePublishActivity.class).setup().get();
        idleFor(600);
        ((SYInputOneBarView) activity.findViewById(R.id.kindInputBar)).setTextValue("出售");
        ((SYInputOneBarView) activity.findViewById(R.id.durationInputBar)).setTextValue("一个月");
        activity.findViewById(R.id.zhuczh).performClick();
        assertEquals("请输入信息标题", ShadowToast.getTextOfLatestToast());
        // After a failed check the publish button stays enabled, so the form can be resubmitted.
        assertTrue(activity.findViewById(R.id.zhuczh).isEnabled());
    }

    @Test
    public void manageTopAsksToPayAndDeleteRemoves() throws Exception {
        LoginActivity login = signIn("smm");
        final String title = "细沙" + System.nanoTime();
        publish(login, title, "出售");
        final TradeManageActivity activity = Robolectric.buildActivity(TradeManageActivity.class).setup().get();
        final LinearLayout list = activity.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list).contains(title);
            }
        });

        // 置顶要付费：余额为 0，提示充值
        list.getChildAt(0).findViewById(R.id.trade_top).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.isShowing() && shadowOf(d).getMessage().toString().contains("置顶需支付");
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        list.getChildAt(0).findViewById(R.id.trade_delete).performClick();
        // Deletion asks for confirmation first.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("确认删除"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "删除成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row must also leave the on-screen list, not just the server.
                return !texts(list).contains(title);
            }
        });
        // With its only trade deleted, the member's list is expected to answer with message W001.
        assertEquals("W001", post(ApiEndpoints.myBusinessListUrl, "token", login.user.userToken()).getString("message"));
    }

    /** 滚到底时 view 整个落在窗口里 */
    private static boolean wholeAfterScroll(View view) {
        // Walks up to the nearest ScrollView ancestor. The view must have one, or the walk reaches
        // a null parent and throws.
        View scroll = view;
        while (!(scroll instanceof ScrollView)) {
            scroll = (View) scroll.getParent();
        }
        ((ScrollView) scroll).setSmoothScrollingEnabled(false);
        ((ScrollView) scroll).fullScroll(View.FOCUS_DOWN);
        Rect seen = new Rect();
        // Fully visible means the visible rect is as tall as the view. The height > 0 test stops
        // an unlaid-out view from passing trivially.
        return view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && view.getHeight() > 0;
    }

    // 行多过一屏：我的 › 我的砂石交易，滚到底看到最后一行；我的页面滚到底看到最后一项
    @Test
    public void manageListScrollsToItsLastRow() throws Exception {
        LoginActivity login = signIn("sms");
        // Eight trades are published so the manage list is taller than one screen.
        for (int i = 1; i <= 8; i++) {
            publish(login, "砂石" + i, "出售");
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 3 is the page holding the username view and the lan5 entry used below.
        home.setCurrentTab(3);
        idleFor(300);
        assertTrue(wholeAfterScroll(home.findViewById(R.id.username)));
        final TradeManageActivity manage = Robolectric.buildActivity(TradeManageActivity.class,
                tapOpens(home, R.id.lan5, TradeManageActivity.class)).setup().get();
        final LinearLayout list = manage.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Exactly 8 rows, so this account must have no trades other than these.
                return list.getChildCount() == 8;
            }
        });
        View last = list.getChildAt(7);
        // Newest comes first, so with 砂石1 to 砂石8 published in order, child 7 is 砂石1. The row text
        // is the failure message.
        assertTrue(texts(last), texts(last).contains("砂石1"));
        assertTrue(wholeAfterScroll(last));
        // The new button below the rows must also be fully reachable after scrolling.
        assertTrue(wholeAfterScroll(manage.findViewById(R.id.new_home_trade)));
    }
}
