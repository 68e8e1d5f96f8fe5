package com.example.cchuangjiang.home.good;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.HZPicker.SearchPortNameActivity;
import com.example.cchuangjiang.a3thParty.HZPicker.SelectGoodsNameActivity;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.boat.BoatMatchListActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * 我的货源：发布（含货名、港口选择与历史）、重新发布、管理（置顶付费、已配、删除）、匹配船源
 */
public class GoodsManageTest extends AppTestCase {

    /**
     * Setting the text does not move focus, so the bar's picker page never opens. Bars that pick
     * from another page go through openPicker instead.
     */
    static void type(Activity a, int barId, String text) {
        ((EditText) a.findViewById(barId).findViewById(R.id.sy_input_view_input_one)).setText(text);
    }

    /** 点输入条打开选择页，选择页的结果交回 */
    static Intent openPicker(Activity a, int barId, Class<?> picker) {
        // The wait is focusActionDelay plus a 100 ms margin. It keeps back-to-back picks apart,
        // for example the two port picks in a row in fillForm.
        idleFor((int) SYInputBarView.focusActionDelay + 100); // 两次选择之间
        a.findViewById(barId).findViewById(R.id.sy_input_view_input_one).requestFocus();
        // started skips other pages that were launched first. It throws AssertionError if focusing
        // did not open the picker.
        return GoodsTest.started(a, picker);
    }

    static String pickPort(Activity publish, int barId, String port) {
        Intent i = openPicker(publish, barId, SearchPortNameActivity.class);
        SearchPortNameActivity search = Robolectric.buildActivity(SearchPortNameActivity.class, i).setup().get();
        ((EditText) search.findViewById(R.id.et_searchbox)).setText(port);
        search.findViewById(R.id.btn_ok).performClick();
        // receiveResult matches the pending request by the Intent that started the picker, so the
        // same i must be handed back.
        shadowOf(publish).receiveResult(i, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Returns what the bar now shows, so callers can check that the pick was taken over.
        return ((SYInputOneBarView) publish.findViewById(barId)).getTextValue();
    }

    /** 我的货源列表中含 text 的一行 */
    static View rowOf(GoodManageActivity manage, String text) {
        // getChildCount covers only the rows laid out now. A row scrolled out of view is not
        // found.
        ViewGroup list = manage.findViewById(R.id.main_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Hidden children are skipped so a row removed from view no longer counts.
            if (list.getChildAt(i).getVisibility() == View.VISIBLE && texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // Null means no visible row contains the text; manageMyGoods waits for this after
        // deleting.
        return null;
    }

    static GoodManageActivity manageShowing(Intent intent, final String text) throws Exception {
        final GoodManageActivity manage = Robolectric.buildActivity(GoodManageActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // && binds tighter than ||. An empty text also matches any row, because
                // contains("") is always true, or the empty-list prompt in loadMoreBtn.
                return rowOf(manage, text) != null || text.isEmpty() && texts(manage.findViewById(R.id.loadMoreBtn)).contains("请发布");
            }
        });
        return manage;
    }

    /** 发布页填好除货名外的各项 */
    static void fillForm(Activity publish, String from) {
        // The 2000 typed here is what publishGoods later expects in the row.
        type(publish, R.id.turnInputBar, "2000");
        // The search page hands back the typed port unchanged, so the bar must equal the input.
        assertEquals(from, pickPort(publish, R.id.fromInputBar, from));
        assertEquals("上海港", pickPort(publish, R.id.toInputBar, "上海港"));
        ((SYInputTwoBarView) publish.findViewById(R.id.proviceAndCityInputBar)).setTextValue("安徽");
        ((SYInputTwoBarView) publish.findViewById(R.id.proviceAndCityInputBar)).setTextTwoValue(from.replace("港", ""));
        ((SYInputTwoBarView) publish.findViewById(R.id.toProviceAndCityInputBar)).setTextValue("上海");
        ((SYInputTwoBarView) publish.findViewById(R.id.toProviceAndCityInputBar)).setTextTwoValue("上海");
        ((SYInputOneBarView) publish.findViewById(R.id.packageInputBar)).setTextValue("散装");
        ((SYInputOneBarView) publish.findViewById(R.id.originInputBar)).setTextValue("内河");
    }

    // C7 发布货源：我的货源 → 发布，货名选择页、港口搜索页，发布成功回到我的货源
    @Test
    public void publishGoods() throws Exception {
        signIn("fb");
        // The empty text makes this return once the list shows any row or the empty prompt.
        GoodManageActivity manage = manageShowing(new Intent().putExtra("barId", R.id.main_list), "");
        manage.findViewById(R.id.actionbar_publish_good_btn).performClick();
        GoodPublishActivity publish = Robolectric.buildActivity(GoodPublishActivity.class,
                GoodsTest.started(manage, GoodPublishActivity.class)).setup().get();
        // Idles briefly after setup before the first pick.
        idleFor(100);

        // A unique name lets the row and the name history be found among goods left by other runs.
        String name = GoodsTest.unique("铁矿");
        Intent toName = openPicker(publish, R.id.nameInputBar, SelectGoodsNameActivity.class);
        SelectGoodsNameActivity names = Robolectric.buildActivity(SelectGoodsNameActivity.class, toName).setup().get();
        ((EditText) names.findViewById(R.id.et_searchbox)).setText(name);
        names.findViewById(R.id.btn_ok).performClick();
        // The result goes back under toName, the request that opened the name picker.
        shadowOf(publish).receiveResult(toName, Activity.RESULT_OK, shadowOf(names).getResultIntent());
        assertEquals(name, ((SYInputOneBarView) publish.findViewById(R.id.nameInputBar)).getTextValue());
        // fillForm leaves the name bar alone; it was picked above.
        fillForm(publish, "马鞍山港");

        publish.findViewById(R.id.submit).performClick();
        GoodsTest.waitToast("发布成功");
        // A successful publish opens the manage page, and its Intent carries the list to reload.
        manage = manageShowing(GoodsTest.started(publish, GoodManageActivity.class), name);
        String row = texts(rowOf(manage, name));
        // The row text is the failure message, so a miss shows what the row held. A new goods row
        // starts as 未配.
        assertTrue(row, row.contains("马鞍山港") && row.contains("上海港") && row.contains("2000") && row.contains("未配"));

        // 货名与港口记入历史，下次选择时列出
        SelectGoodsNameActivity names2 = Robolectric.buildActivity(SelectGoodsNameActivity.class, toName).setup().get();
        // names2 reuses toName and must list the name chosen above from history.
        assertTrue(texts(names2.findViewById(R.id.history_list)).contains(name));
        // The port picker needs no extras to show its history.
        SearchPortNameActivity ports = Robolectric.buildActivity(SearchPortNameActivity.class, new Intent()).setup().get();
        assertTrue(texts(ports.findViewById(R.id.history_list)).contains("马鞍山港"));
    }

    // C7 必填项未填：提示该项，不提交
    @Test
    public void publishRequiresName() throws Exception {
        signIn("fb");
        GoodPublishActivity publish = Robolectric.buildActivity(GoodPublishActivity.class).setup().get();
        idleFor(100);
        fillForm(publish, "南京港");
        publish.findViewById(R.id.submit).performClick();
        // Only the name is empty; fillForm filled the rest, so this toast must be about the name.
        assertEquals("请输入货物名称", ShadowToast.getTextOfLatestToast());
        // 提示里的项名就是该输入条上显示的标题
        assertEquals("请输入" + texts(publish.findViewById(R.id.nameInputBar).findViewById(R.id.sy_input_view_title)).trim(),
                ShadowToast.getTextOfLatestToast());
        // Submit stays enabled after the rejected attempt, so the form can be sent again once
        // filled.
        assertTrue(publish.findViewById(R.id.submit).isEnabled());
    }

    // C8 重新发布：我的货源一行 → 重新发布，带出原内容，改后提交
    @Test
    public void republishGoods() throws Exception {
        LoginActivity me = signIn("fb");
        String title = GoodsTest.unique("重发货");
        GoodsTest.publish(me, title, "芜湖港", "上海港", "内河");
        GoodManageActivity manage = manageShowing(new Intent(), title);
        rowOf(manage, title).findViewById(R.id.repush).performClick();
        Intent toRepush = GoodsTest.started(manage, GoodPublishActivity.class);
        // The repush extra is what makes the publish page load the existing goods instead of a
        // blank form.
        assertEquals("repush", toRepush.getStringExtra("pushType"));
        final GoodPublishActivity publish = Robolectric.buildActivity(GoodPublishActivity.class, toRepush).setup().get();
        // The original content arrives asynchronously. Reading the bars before the name shows
        // would see an empty form.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return title.equals(((SYInputOneBarView) publish.findViewById(R.id.nameInputBar)).getTextValue());
            }
        });
        assertEquals("芜湖港", ((SYInputOneBarView) publish.findViewById(R.id.fromInputBar)).getTextValue());
        type(publish, R.id.turnInputBar, "4500");
        publish.findViewById(R.id.submit).performClick();
        GoodsTest.waitToast("发布成功");
        manage = manageShowing(GoodsTest.started(publish, GoodManageActivity.class), title);
        assertTrue(texts(rowOf(manage, title)).contains("4500"));
    }

    // C10 管理我的货源：标为已配、置顶需付费、删除
    @Test
    public void manageMyGoods() throws Exception {
        LoginActivity me = signIn("fb");
        String title = GoodsTest.unique("管理货");
        GoodsTest.publish(me, title, "芜湖港", "上海港", "内河");
        final GoodManageActivity manage = manageShowing(new Intent(), title);
        final Button send = rowOf(manage, title).findViewById(R.id.good_send);
        // New goods start unassigned; one click toggles the label to 已配 after the server replies.
        assertEquals("未配", send.getText().toString());
        send.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已配".equals(send.getText().toString());
            }
        });

        // Each action looks the row up again rather than reusing an earlier view, since the list
        // may redraw after a change.
        rowOf(manage, title).findViewById(R.id.good_top).performClick();
        // This account has no balance, so pinning asks to top up first.
        AlertDialog pay = GoodsTest.latestAlert("请先充值");
        pay.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(10);
        // started throws unless the confirm button opened the pay page.
        GoodsTest.started(manage, PayOnlineActivity.class);

        rowOf(manage, title).findViewById(R.id.delete).performClick();
        GoodsTest.latestAlert("确认删除吗").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        GoodsTest.waitToast("删除成功");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowOf(manage, title) == null;
            }
        });
    }

    // C11 匹配船源：我的货源一行显示匹配数，点开列出匹配的空船
    @Test
    public void matchBoatsToMyGoods() throws Exception {
        LoginActivity boatOwner = signIn("cd");
        // The tonnage is 87, then nanoTime % 100, then 1. For example, 5 gives "8751" and 42 gives
        // "87421". That makes this run's ship recognisable in the match list.
        String port = "舟山港", tons = "87" + System.nanoTime() % 100 + "1";
        // The ship leaves from the same port to the same destination as the goods, and its date
        // range covers today, so the two can match.
        post(ApiEndpoints.addShipSourceUrl, "token", boatOwner.user.userToken(), "szg", port, "mdg", "上海港", "Privince", "浙江省",
                "city", "舟山", "cpdw", tons, "kclb", "内河", "zhrq1", "2020-01-01", "zhrq2", "2099-01-01");
        LoginActivity me = signIn("fb");
        String title = GoodsTest.unique("匹配货");
        GoodsTest.publish(me, title, port, "上海港", "内河");
        GoodManageActivity manage = manageShowing(new Intent(), title);
        View row = rowOf(manage, title);
        // The count must be a positive integer, optionally followed by '+', such as "3" or "99+".
        // Zero or an empty label fails.
        assertTrue(texts(row.findViewById(R.id.tv_item_count)).trim().matches("[1-9][0-9]*\\+?"));
        row.findViewById(R.id.match_boatgoods).performClick();
        Intent toMatch = GoodsTest.started(manage, BoatMatchListActivity.class);
        BoatMatchListActivity match = Robolectric.buildActivity(BoatMatchListActivity.class, toMatch).setup().get();
        // The match list loads asynchronously; waiting for this run's tonnage proves the new ship
        // is listed.
        GoodsTest.waitRows((ListView) match.findViewById(R.id.main_list), tons);
        assertFalse(GoodsTest.rows((ListView) match.findViewById(R.id.main_list)).isEmpty());
    }
}
