package com.example.cchuangjiang.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.boat.BoatListActivity;
import com.example.cchuangjiang.home.boat.BoatManageActivity;
import com.example.cchuangjiang.home.business.BoatBusinessManageActivity;
import com.example.cchuangjiang.home.good.GoodInfoActivity;
import com.example.cchuangjiang.home.good.GoodManageActivity;
import com.example.cchuangjiang.home.good.GoodPublishActivity;
import com.example.cchuangjiang.home.menu.MatchCenterFragment;
import com.example.cchuangjiang.home.menu.MeMenuFragment;
import com.example.cchuangjiang.home.record.BoatRecordManageActivity;
import com.example.cchuangjiang.home.trade.TradeManageActivity;
import com.example.cchuangjiang.me.history.HistoryActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * 匹配中心（首页第 3 个标签）：我最新发布的货源、船源、船舶交易、商贸及其匹配数
 */
public class MatchCenterTest extends AppTestCase {

    /**
     * Opens the home screen on the match-center tab. The tab index is zero-based, so 2 is the
     * third tab.
     */
    private static HomeActivity matchTab() {
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tabIndex", 2)).setup().get();
    }

    /** 点一下，返回这一下启动的页面 */
    private static Intent click(Activity activity, View view, Class<?> expected) {
        // Drains activities that earlier clicks started, so the intent read after this click comes
        // from this click alone.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        view.performClick();
        // Gives the click handler time to run on the main looper before its started activity is
        // read.
        idleFor(100);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // If the click started nothing, intent is null and this line throws, which fails the test.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 等到列表有行（或没有行） */
    private static void waitRows(final ViewGroup list, final boolean any) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The comparison binds tighter than ==, so this reads (has rows) == any. Passing
                // false waits for an empty list.
                return list.getChildCount() > 0 == any;
            }
        });
    }

    @Test
    public void matchCenterListsMyInfoWithMatchCountsAndActions() throws Exception {
        // The port name changes on every run, so only the ship posted below can match this cargo.
        // The number part runs from 0 to 99999.
        String port = "匹配" + System.nanoTime() % 100000 + "港";
        // 另一位会员在该港有一条空船
        User shipOwner = signIn("cd").user;
        // The ship is posted by a different member from the one who owns the cargo, so it counts
        // as a match for that cargo.
        post(ApiEndpoints.addShipSourceUrl, "token", shipOwner.userToken(), "szg", port, "city", port, "cpdw", "5000吨", "mdg", "上海港");

        User user = signIn("hz").user;
        final String title = "钢材" + System.nanoTime() % 1000;
        String hwid = post(ApiEndpoints.addGoodsUrl, "token", user.userToken(), "title", title, "hwzl", "3000吨",
                "sfqx", port, "CFCity", port, "mdqx", "上海港").getString("id");
        post(ApiEndpoints.addBusinessUrl, "token", user.userToken(), "xxbt", "出售河沙", "jylx", "河沙", "yxq", "30");
        post(ApiEndpoints.addRentAndSaleUrl, "token", user.userToken(), "showname", "江海一号", "type", "出售", "load1", "2000");

        // The tab is opened only after all four records exist, so its first load returns them.
        final HomeActivity home = matchTab();
        ViewGroup goods = home.findViewById(R.id.goodssource_list);
        waitRows(goods, true);
        assertEquals(View.GONE, home.findViewById(R.id.tv_emptyinfo).getVisibility());
        View good = goods.getChildAt(0);
        assertEquals(title, ((TextView) good.findViewById(R.id.good_name)).getText().toString());
        assertEquals(port, ((TextView) good.findViewById(R.id.good_szd)).getText().toString());
        // Exactly one ship, the other member's, sits in this unique port.
        assertEquals("1", ((TextView) good.findViewById(R.id.red_count)).getText().toString());
        View trade = ((ViewGroup) home.findViewById(R.id.trade_list)).getChildAt(0);
        assertEquals("出售河沙", ((TextView) trade.findViewById(R.id.trade_title)).getText().toString());
        assertEquals("河沙", ((TextView) trade.findViewById(R.id.trade_kind)).getText().toString());
        View business = ((ViewGroup) home.findViewById(R.id.boattransaction_list)).getChildAt(0);
        assertEquals("出售", ((TextView) business.findViewById(R.id.business_type)).getText().toString());

        // 匹配船源：按起运地找船
        assertEquals(port, click(home, good.findViewById(R.id.match_boatgoods), BoatListActivity.class).getStringExtra("szd"));
        // Republishing reuses the cargo's id and marks the page with the "repush" mode instead of
        // a fresh publish.
        Intent repush = click(home, good.findViewById(R.id.repush), GoodPublishActivity.class);
        assertEquals(hwid, repush.getStringExtra("hwid"));
        assertEquals("repush", repush.getStringExtra("pushType"));
        Intent history = click(home, good.findViewById(R.id.history), HistoryActivity.class);
        assertEquals("货源:" + title, history.getStringExtra("infoName"));
        assertEquals(hwid, history.getStringExtra("infoId"));
        // Clicking the row itself, not one of its buttons, opens the cargo detail page.
        assertEquals(hwid, click(home, good, GoodInfoActivity.class).getStringExtra("hwid"));

        // 置顶要付费：余额为 0，提示充值
        trade.findViewById(R.id.settop).performClick();
        // The top-up prompt appears only after the backend replies, so the test polls until it is
        // showing.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.isShowing();
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("请先充值"));
        click(home, dialog.getButton(DialogInterface.BUTTON_POSITIVE), PayOnlineActivity.class);

        // Each of the five shortcut bars opens its own management page.
        click(home, home.findViewById(R.id.lan1), GoodManageActivity.class);
        click(home, home.findViewById(R.id.lan2), BoatManageActivity.class);
        click(home, home.findViewById(R.id.lan3), BoatBusinessManageActivity.class);
        click(home, home.findViewById(R.id.lan4), BoatRecordManageActivity.class);
        click(home, home.findViewById(R.id.lan5), TradeManageActivity.class);
    }

    // 刷新时已删除的货源连同它的标题一起消失，其余的留下
    @Test
    public void refreshDropsDeletedGoods() throws Exception {
        User user = signIn("mcd").user;
        String hwid = post(ApiEndpoints.addGoodsUrl, "token", user.userToken(), "title", "煤炭", "hwzl", "3000吨",
                "sfqx", "武汉港", "CFCity", "武汉", "mdqx", "上海港").getString("id");
        post(ApiEndpoints.addShipSourceUrl, "token", user.userToken(), "szg", "武汉港", "city", "武汉", "cpdw", "5000吨", "mdg", "上海港");
        final HomeActivity home = matchTab();
        ViewGroup goods = home.findViewById(R.id.goodssource_list);
        waitRows(goods, true);
        post(ApiEndpoints.deleteGoodsUrl, "token", user.userToken(), "hwid", hwid);
        ((MatchCenterFragment) currentFragment(home)).autoRefresh();
        idleFor(100);
        // Waiting for an empty list proves the deleted cargo's row was removed rather than kept
        // from the first load.
        waitRows(goods, false);
        assertEquals(View.GONE, home.findViewById(R.id.mygoods_label).getVisibility());
        // Only the cargo was deleted, so the ship list keeps its row.
        assertTrue(((ViewGroup) home.findViewById(R.id.boatsource_list)).getChildCount() > 0);
    }

    @Test
    public void nothingPublishedShowsTipThatLeadsToMe() throws Exception {
        signIn("kb");
        final HomeActivity home = matchTab();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tab fragment is attached asynchronously, so its views are looked up only
                // after it is current.
                return currentFragment(home) instanceof MatchCenterFragment;
            }
        });
        // 等后台答复（W001 与未答复时一样显示提示）
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idleFor(50);
        }
        View empty = home.findViewById(R.id.tv_emptyinfo);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.goodssource_list)).getChildCount());
        // The empty tip doubles as a link to the Me tab.
        empty.performClick();
        idleFor(200);
        assertTrue(currentFragment(home) instanceof MeMenuFragment);
    }

    private static Fragment currentFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }
}
