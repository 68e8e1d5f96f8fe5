package com.example.cchuangjiang.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cjj.MaterialRefreshLayout;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.wheel.WheelView;
import com.example.cchuangjiang.chat.addFriend.AddFriendActivity;
import com.example.cchuangjiang.chat.addFriend.FriendSearchFragment;
import com.example.cchuangjiang.chat.cchat.CChatActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.friendcircle.FriendCircleFragment;
import com.example.cchuangjiang.friendlist.FriendListFragment;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.good.GoodInfoActivity;
import com.example.cchuangjiang.home.good.GoodListActivity;
import com.example.cchuangjiang.home.menu.ChatHomeFragment;
import com.example.cchuangjiang.me.commit.CommitActivity;
import com.example.cchuangjiang.me.commit.CommitManageActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.order.OrderListActivity;
import com.example.cchuangjiang.me.order.OrderListFragment;
import com.example.cchuangjiang.me.pay.PayOnlineActivity;
import com.example.cchuangjiang.me.personInfo.OtherUserDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * 好友、聊天、评价、预约（I1–I9）
 */
public class SocialTest extends AppTestCase {

    /** 一个已登录会员在后台的身份 */
    private static class Who {
        /**
         * Filled from the local User after login. name is the name set on the backend.
         */
        String token, id, name, mobile;
    }

    /**
     * Registers and logs in a new member, then sets a name ending in the member id so rows can be
     * found by exact text.
     */
    private static Who who(String prefix, String realName) throws Exception {
        // 先退出本机登录，否则 login() 见到上一位的登录状态就不等新的回复
        new User(RuntimeEnvironment.getApplication()).logout();
        LoginActivity login = signIn(prefix);
        Who w = new Who();
        w.token = login.user.userToken();
        w.id = login.user.userId();
        w.mobile = login.user.mobilePhone();
        // Example: realName "柏" and id 42 give "柏42". The id makes the name unique across tests.
        w.name = realName + w.id;
        post(ApiEndpoints.editUserUrl, "token", w.token, "name", w.name);
        return w;
    }

    private static void befriend(Who a, Who b) throws Exception {
        // Direction matters. a adds b, so a's list shows b as "我添加的" and b's list shows a as
        // "添加我的".
        assertEquals("ok", post(ApiEndpoints.addFriendUrl, "token", a.token, "fid", b.id, "lx", "货主").getString("message"));
    }

    private static String publishGoods(Who w, String title) throws Exception {
        // Uses a fixed weight, route and loading dates. Returns the new goods id.
        return post(ApiEndpoints.addGoodsUrl, "token", w.token, "title", title, "hwzl", "2000", "sfqx", "武汉", "mdqx", "上海",
                "zhrq1", "2030-01-01", "zhrq2", "2030-01-05").getString("id");
    }

    private static boolean friends(Who a, Who b) throws Exception {
        // info 1 means b is among a's friends. This is checked on the backend, not in the page.
        return post(ApiEndpoints.friendExistUrl, "token", a.token, "fid", b.id).getIntValue("info") == 1;
    }

    /** 下一个启动的指定页面（跳过其它页面） */
    private static Intent started(Activity from, Class<?> cls) {
        Intent i;
        // Intents passed over are consumed and cannot be fetched again.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        throw new AssertionError("没有启动 " + cls.getSimpleName());
    }

    /** 列表第 i 行显示的文字 */
    private static String row(ListView list, int i) {
        // Builds a fresh row view from the adapter, so rows can be read even before the ListView
        // has laid them out.
        return texts(list.getAdapter().getView(i, null, list));
    }

    private static int rows(ListView list) {
        // Footer rows are not counted. No adapter yet counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Presses the positive button of the latest alert and runs the tasks it posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void waitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    private static void waitRows(final ListView list, final int n) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == n;
            }
        });
    }

    private static HomeActivity friendsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tab 1 hosts ChatHomeFragment, whose pages are child fragments.
        home.setCurrentTab(1);
        idleFor(300);
        return home;
    }

    private static <T extends Fragment> T child(HomeActivity home, Class<T> cls) {
        ChatHomeFragment chat = (ChatHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        for (Fragment f : chat.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("没有 " + cls.getSimpleName());
    }

    // ---------------------------------------------------------------- I1 会话列表

    @Test
    public void conversationsListUnreadAndOpenChat() throws Exception {
        // The member created last stays logged in on the device, so a is the user in each test
        // that makes a.
        Who b = who("socb", "柏");
        Who a = who("soca", "安");
        befriend(a, b);
        // b writes to a, which gives one unread message in a's conversation list.
        post(ApiEndpoints.sendMessageUrl, "token", b.token, "id2", a.id, "cont", "明天到港装货");

        HomeActivity home = friendsTab();
        FriendCircleFragment conv = child(home, FriendCircleFragment.class);
        final ListView list = conv.getView().findViewById(R.id.lv_firends);
        // a has exactly one conversation, the one with b.
        waitRows(list, 1);
        String shown = row(list, 0);
        assertTrue(shown, shown.contains(b.name));
        assertTrue(shown, shown.contains("明天到港装货"));
        TextView unread = list.getAdapter().getView(0, null, list).findViewById(R.id.friend_notice);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = started(home, CChatActivity.class);
        assertEquals(b.id, chat.getStringExtra("friendID"));
        assertEquals(b.name, chat.getStringExtra("friendName"));
    }

    // ---------------------------------------------------------------- I2 好友列表

    @Test
    public void friendListSortedFilteredSearchedDeleted() throws Exception {
        Who z = who("socz", "赵");
        Who l = who("socl", "李");
        Who w = who("socw", "王");
        Who a = who("soca", "安");
        befriend(a, z);
        befriend(a, l);
        // w adds a while a adds z and l, so a's list labels w "添加我的" and the others "我添加的".
        befriend(w, a);

        HomeActivity home = friendsTab();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 of the friends tab is the friend list.
        idleFor(200);
        FriendListFragment fl = child(home, FriendListFragment.class);
        View root = fl.getView();
        ListView list = root.findViewById(R.id.lv_firends);
        waitRows(list, 3);
        // 按拼音首字母排序：L、W、Z
        assertTrue(row(list, 0).startsWith("L\n" + l.name));
        assertTrue(row(list, 1).startsWith("W\n" + w.name));
        assertTrue(row(list, 1).contains("添加我的"));
        assertTrue(row(list, 2).startsWith("Z\n" + z.name));
        assertTrue(row(list, 2).contains("我添加的"));

        // 只看我加的好友
        ((SYEditText) root.findViewById(R.id.friend_type)).setTextValue("我加的好友");
        root.findViewById(R.id.searchBtn).performClick();
        // The filter keeps l and z, whom a added.
        waitRows(list, 2);
        // 按姓名查找
        ((SYEditText) root.findViewById(R.id.key_edit)).setTextValue(z.name);
        root.findViewById(R.id.searchBtn).performClick();
        // Checked with no wait, so the name search takes effect without a server reply.
        assertEquals(1, rows(list));
        // 回到本页时重新载入，查找结果仍在
        fl.onResume();
        idleFor(100);
        final MaterialRefreshLayout refresh = root.findViewById(R.id.refresh_layout);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !refresh.isRefreshing();
            }
        });
        // After the reload finishes, the name filter still leaves one row.
        assertEquals(1, rows(list));

        // 点击打开资料
        list.performItemClick(null, 0, 0);
        assertEquals(z.id, started(home, OtherUserDetailActivity.class).getStringExtra("userid"));

        // 长按删除
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        waitToast("删除成功");
        assertEquals(0, rows(list));
        // Only the a–z link is removed on the backend.
        assertFalse(friends(a, z));
        assertTrue(friends(a, l));
    }

    @Test
    public void friendRowsShowBesideLetterBar() throws Exception {
        Who l = who("socl", "李");
        Who a = who("soca", "安");
        befriend(a, l);

        HomeActivity home = friendsTab();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleFor(200);
        ListView list = child(home, FriendListFragment.class).getView().findViewById(R.id.lv_firends);
        waitRows(list, 1);
        // The extra idle lets the ListView lay out its own children. getChildAt below reads
        // laid-out rows, unlike row().
        idleFor(200);
        // 好友行画在字母索引条旁边：有高度，显示好友姓名
        assertTrue("好友行没有画出", list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        assertEquals(l.name, ((TextView) list.getChildAt(0).findViewById(R.id.friend_name)).getText().toString());
    }

    // ---------------------------------------------------------------- I3 查找并加好友

    @Test
    public void findUserAddThenRemoveFriend() throws Exception {
        Who b = who("socb", "柏");
        Who a = who("soca", "安");

        HomeActivity home = friendsTab();
        home.findViewById(R.id.add_friend_button).performClick();
        // Built from the intent home actually sent, so its extras are the real ones.
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, started(home, AddFriendActivity.class)).setup().get();
        idleFor(200);
        View root = searchPage(add);

        // 查询方式选“姓名”
        root.findViewById(R.id.searchItemSpinner).performClick();
        android.app.Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.wheelview)).setCurrentItem(1);
        // Wheel item 1 is "姓名", as the check below shows.
        wheel.findViewById(R.id.completed).performClick();
        assertEquals("姓名", ((TextView) root.findViewById(R.id.searchItemSpinner)).getText().toString());
        ((SYEditText) root.findViewById(R.id.key_edit)).setTextValue(b.name);
        root.findViewById(R.id.searchBtn).performClick();
        final ListView list = root.findViewById(R.id.lv_firends);
        waitRows(list, 1);
        assertTrue(row(list, 0).contains(b.name));
        assertTrue(row(list, 0).contains("长按添加"));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        waitToast("添加成功");
        // The same row switches to "已是好友" without a new search.
        assertTrue(row(list, 0).contains("已是好友"));
        assertTrue(friends(a, b));

        // A long press on a row that is already a friend removes the friend after confirming.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(list, 0).contains("长按添加");
            }
        });
        assertFalse(friends(a, b));
    }

    private static View searchPage(AddFriendActivity add) {
        for (Fragment f : add.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendSearchFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("没有查找页");
    }

    @Test
    public void userSearchNeedsTypeAndFourPhoneDigits() throws Exception {
        who("soca", "安");
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        idleFor(200);
        View root = searchPage(add);
        ((SYEditText) root.findViewById(R.id.key_edit)).setTextValue("139");
        // No query type has been chosen yet, so the search is refused before the length check.
        root.findViewById(R.id.searchBtn).performClick();
        assertEquals("请输入查询方式", ShadowToast.getTextOfLatestToast());

        ((TextView) root.findViewById(R.id.searchItemSpinner)).setText("手机");
        // The type set straight on the spinner's text is what gets read. "139" has three digits,
        // one short of four.
        root.findViewById(R.id.searchBtn).performClick();
        assertEquals("手机至少4位", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- I4 聊天

    @Test
    public void chatShowsHistorySendsAndPolls() throws Exception {
        Who b = who("socb", "柏");
        Who a = who("soca", "安");
        befriend(a, b);
        post(ApiEndpoints.sendMessageUrl, "token", b.token, "id2", a.id, "cont", "船几点靠泊");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CChatActivity.class);
        intent.putExtra("friendID", b.id);
        intent.putExtra("friendName", b.name);
        // The controller is kept so that finally can destroy the page and end its polling before
        // the next test.
        ActivityController<CChatActivity> controller = Robolectric.buildActivity(CChatActivity.class, intent).setup();
        try {
            final CChatActivity chat = controller.get();
            final ListView list = chat.findViewById(R.id.main_list);
            idleFor(100);
            // The message b sent before the page opened arrives as the first row.
            waitRows(list, 1);
            assertTrue(row(list, 0).contains("船几点靠泊"));
            // The head bar shows the friend name from the intent.
            assertTrue(texts(chat.findViewById(R.id.head_view)).contains(b.name));

            ((EditText) chat.findViewById(R.id.chat_input_bar)).setText("下午三点");
            chat.findViewById(R.id.chat_input_send).performClick();
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The sent row appears and is marked "发送成功" once the reply comes.
                    return rows(list) == 2 && row(list, 1).contains("发送成功");
                }
            });
            assertTrue(row(list, 1).contains("下午三点"));

            // 对方的新消息由轮询取回
            post(ApiEndpoints.sendMessageUrl, "token", b.token, "id2", a.id, "cont", "收到，谢谢");
            // The third row can only come from polling, since nothing more is sent from this page.
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return rows(list) == 3;
                }
            });
            assertTrue(row(list, 2).contains("收到，谢谢"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void chatRefusesEmptyAndMarksSendToNonFriendFailed() throws Exception {
        Who c = who("socc", "岑");
        // a is logged in last and has not befriended c.
        who("soca", "安");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CChatActivity.class);
        intent.putExtra("friendID", c.id);
        intent.putExtra("friendName", c.name);
        ActivityController<CChatActivity> controller = Robolectric.buildActivity(CChatActivity.class, intent).setup();
        try {
            CChatActivity chat = controller.get();
            final ListView list = chat.findViewById(R.id.main_list);
            chat.findViewById(R.id.chat_input_send).performClick();
            assertEquals("请填写发送内容", ShadowToast.getTextOfLatestToast());
            // An empty message adds no row.
            assertEquals(0, rows(list));

            ((EditText) chat.findViewById(R.id.chat_input_bar)).setText("你好");
            chat.findViewById(R.id.chat_input_send).performClick();
            waitToast("对方不是您的好友");
            // The refused message stays in the list, marked failed in the last row.
            assertTrue(row(list, rows(list) - 1).contains("发送失败"));
        } finally {
            controller.pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- I5 加发布者为好友

    @Test
    public void addPublisherAsFriendAsksFreeMemberToPay() throws Exception {
        Who b = who("socb", "柏");
        Who a = who("soca", "安");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserDetailActivity.class);
        intent.putExtra("userid", b.id);
        OtherUserDetailActivity detail = Robolectric.buildActivity(OtherUserDetailActivity.class, intent).setup().get();

        // 免费会员：提示开通高级会员，确定进入在线充值
        detail.findViewById(R.id.head_addfriend).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("需开通高级会员"));
        confirm();
        // Confirming opens online payment. The friendship is not added.
        started(detail, PayOnlineActivity.class);
        assertFalse(friends(a, b));

        // 测试自己把本机会员级别设为付费后，直接添加
        detail.user.update_level("永久会员");
        // Only the local level changes, and the same button now adds the friend directly.
        detail.findViewById(R.id.head_addfriend).performClick();
        waitToast("添加成功");
        assertTrue(friends(a, b));
    }

    // ---------------------------------------------------------------- I6 他人资料

    @Test
    public void otherUserProfileShowsCountsAndRatings() throws Exception {
        Who c = who("socc", "岑");
        Who b = who("socb", "柏");
        Who a = who("soca", "安");
        // Gives b exactly one friend.
        befriend(c, b);
        String goodsId = publishGoods(b, "钢材" + b.id);
        // One "良好" rating from c on b's goods, so goods shows 1 and bads shows 0.
        post(ApiEndpoints.addEvaluateUrl, "token", c.token, "userid", b.id, "qyid", c.id, "pjname", "良好", "lb", "1",
                "lbid", goodsId, "pl", "货主守信，装货及时");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserDetailActivity.class);
        intent.putExtra("userid", b.id);
        final OtherUserDetailActivity detail = Robolectric.buildActivity(OtherUserDetailActivity.class, intent).setup().get();
        // Waits until both the rating count and the name have been filled in.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.goods)).getText().length() > 0
                        && ((TextView) detail.findViewById(R.id.head_uname)).getText().length() > 0;
            }
        });
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains(b.name));
        assertTrue(shown, shown.contains("会员到期") && !shown.contains(b.mobile)); // 免费会员看不到他人电话，点它弹出开通会员
        detail.findViewById(R.id.head_uphone).performClick();
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("开通高级会员"));
        // texts() puts a newline after each TextView, so the label and the value are separate
        // views.
        assertTrue(shown, shown.contains("好友数量：\n1"));
        assertTrue(shown, shown.contains("会员级别：\n免费会员"));
        assertTrue(shown, shown.contains("货源信息：1 条"));
        assertEquals("1", ((TextView) detail.findViewById(R.id.goods)).getText().toString());
        assertEquals("0", ((TextView) detail.findViewById(R.id.bads)).getText().toString());

        detail.findViewById(R.id.tv_hy).performClick();
        Intent goods = started(detail, GoodListActivity.class);
        assertEquals(b.id, goods.getStringExtra("otheruserid"));
        assertEquals(b.name, goods.getStringExtra("otherusername"));
    }

    // ---------------------------------------------------------------- I7 评价

    private static Intent commitIntent(Who owner, String goodsId, int tab) {
        // 与货源详情页“评价”相同的参数
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CommitActivity.class);
        // These extras are ints. The owner and goods ids are parsed from the backend's strings.
        it.putExtra("lb", 1);
        it.putExtra("userid", Integer.parseInt(owner.id));
        it.putExtra("id", Integer.parseInt(goodsId));
        it.putExtra("lbid", Integer.parseInt(goodsId));
        it.putExtra("info1", owner.name);
        it.putExtra("info2", "钢材");
        it.putExtra("info3", "2000");
        it.putExtra("info4", "武汉");
        it.putExtra("info5", "上海");
        // Sets the starting tab: 0 is all, and 3 is "较差", as used below.
        it.putExtra("currentlab", tab);
        return it;
    }

    private static View evaluationDialog(CommitActivity commit) {
        // 列表行里也有 id 为 evaluate 的文字，按钮是页面最后一个
        ViewGroup page = (ViewGroup) commit.findViewById(R.id.tabs).getParent();
        // The button opens a DialogFragment tagged "1".
        page.getChildAt(page.getChildCount() - 1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((DialogFragment) commit.getSupportFragmentManager().findFragmentByTag("1")).getView();
    }

    @Test
    public void readEvaluationsAndPostOne() throws Exception {
        Who c = who("socc", "岑");
        Who b = who("socb", "柏");
        String goodsId = publishGoods(b, "煤炭" + b.id);
        post(ApiEndpoints.addEvaluateUrl, "token", c.token, "userid", b.id, "qyid", c.id, "pjname", "良好", "lb", "1",
                "lbid", goodsId, "pl", "沟通顺畅，价格公道");
        // a is created last, so a writes the new rating and c's rating is the existing one.
        who("soca", "安");

        ActivityController<CommitActivity> controller = Robolectric.buildActivity(CommitActivity.class, commitIntent(b, goodsId, 0)).setup();
        final CommitActivity commit = controller.get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(commit.findViewById(R.id.tabs)).contains("全部(1)")
                        && texts(commit.findViewById(R.id.viewpager)).contains("沟通顺畅，价格公道");
            }
        });
        assertTrue(texts(commit.findViewById(R.id.tabs)).contains("良好(1)"));
        assertTrue(texts(commit.findViewById(R.id.viewpager)).contains(c.name));

        View dialog = evaluationDialog(commit);
        assertTrue(texts(dialog).contains(b.name));
        // Rating 3 is "较差", as the result intent shows.
        dialog.findViewById(R.id.pingjiadji3).performClick();
        ((EditText) dialog.findViewById(R.id.evaluation)).setText("装货拖延了两天");
        dialog.findViewById(R.id.commit).performClick();
        waitToast("评论提交成功");
        // A successful submit closes the page and returns the chosen rating as "type".
        assertTrue(commit.isFinishing());
        assertEquals("较差", shadowOf(commit).getResultIntent().getStringExtra("type"));

        // 再次打开“较差”页可以看到
        final CommitActivity again = Robolectric.buildActivity(CommitActivity.class, commitIntent(b, goodsId, 3)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(again.findViewById(R.id.viewpager)).contains("装货拖延了两天");
            }
        });
        assertTrue(texts(again.findViewById(R.id.tabs)).contains("较差(1)"));
    }

    @Test
    public void evaluationNeedsFiveCharactersAndNotOneself() throws Exception {
        Who a = who("soca", "安");
        String goodsId = publishGoods(a, "沙石" + a.id);
        CommitActivity commit = Robolectric.buildActivity(CommitActivity.class, commitIntent(a, goodsId, 0)).setup().get();
        View dialog = evaluationDialog(commit);
        ((EditText) dialog.findViewById(R.id.evaluation)).setText("很好");
        // "很好" has two characters, under the five required, so it is refused before sending.
        dialog.findViewById(R.id.commit).performClick();
        assertEquals("提交内容不得少于5个字", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.evaluation)).setText("自己评价自己试试");
        // This text is long enough, but a owns the goods, so the server refuses it.
        dialog.findViewById(R.id.commit).performClick();
        waitToast("不允许你自己评价自己");
        // A refused submit keeps the page open.
        assertFalse(commit.isFinishing());
    }

    // ---------------------------------------------------------------- I8 我给出的评价

    @Test
    public void manageMyEvaluationsEditOpenDelete() throws Exception {
        Who b = who("socb", "柏");
        String goodsId = publishGoods(b, "玉米" + b.id);
        Who a = who("soca", "安");
        post(ApiEndpoints.addEvaluateUrl, "token", a.token, "userid", b.id, "qyid", a.id, "pjname", "良好", "lb", "1",
                "lbid", goodsId, "pl", "第一次合作很愉快");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setCurrentTab(3);
        idleFor(300);
        ViewGroup menu = home.findViewById(R.id.menulist);
        // The third entry of the 我的 menu.
        assertEquals("我的评价", texts(menu.getChildAt(2)).trim());
        menu.getChildAt(2).performClick();
        final CommitManageActivity manage = Robolectric.buildActivity(CommitManageActivity.class,
                started(home, CommitManageActivity.class)).setup().get();
        final ListView list = manage.findViewById(R.id.main_list);
        waitRows(list, 1);
        assertTrue(row(list, 0).contains("第一次合作很愉快"));
        assertTrue(row(list, 0).contains("货源"));

        // 修改
        list.getAdapter().getView(0, null, list).findViewById(R.id.evaluate_edit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The edit dialog uses the same tag "1" and opens with the old text.
        View dialog = ((DialogFragment) manage.getSupportFragmentManager().findFragmentByTag("1")).getView();
        assertEquals("第一次合作很愉快", ((EditText) dialog.findViewById(R.id.evaluation)).getText().toString());
        // Rating 2 is "一般", as checked below.
        dialog.findViewById(R.id.pingjiadji2).performClick();
        ((EditText) dialog.findViewById(R.id.evaluation)).setText("后来运费有些争议");
        dialog.findViewById(R.id.commit).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 1 && row(list, 0).contains("后来运费有些争议");
            }
        });
        assertTrue(row(list, 0).contains("一般"));

        // 点击打开被评价的货源
        list.performItemClick(null, 0, 0);
        // The goods id travels as "hwid".
        assertEquals(goodsId, started(manage, GoodInfoActivity.class).getStringExtra("hwid"));

        // 删除
        list.getAdapter().getView(0, null, list).findViewById(R.id.evaluate_delete).performClick();
        confirm();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The empty-state notice shows once the last row is gone.
                return manage.findViewById(R.id.nodate_notice).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, rows(list));
    }

    // ---------------------------------------------------------------- I9 预约

    @Test
    public void enquiriesMineAndToMeReachedFromMeTab() throws Exception {
        Who b = who("socb", "柏");
        String hisGoods = publishGoods(b, "化肥" + b.id);
        Who a = who("soca", "安");
        String myGoods = publishGoods(a, "水泥" + a.id);
        // Each member enquires on the other's goods, so a sees one row in each list.
        post(ApiEndpoints.ENQUIRY_ADD, "token", a.token, "xxid", hisGoods, "etype", "货源信息", "price", "120", "descrip", "想运这批化肥");
        post(ApiEndpoints.ENQUIRY_ADD, "token", b.token, "xxid", myGoods, "etype", "货源信息", "price", "90", "descrip", "我有船可运水泥");

        // “我的”标签按 subindex 8 打开预约列表
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // subindex 8 makes the 我的 tab open the enquiry list as soon as it is shown.
        home.setSubindex(8);
        home.setCurrentTab(3);
        idleFor(300);
        Intent intent = started(home, OrderListActivity.class);
        // Index 1 is the "预约我的" page.
        assertEquals(1, intent.getIntExtra("OrderListItemIndex", 0));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        ViewPager pager = orders.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());

        // 预约我的
        ListView toMe = listOf(orders, 1);
        waitRows(toMe, 1);
        String shown = row(toMe, 0);
        assertTrue(shown, shown.contains("标题：水泥" + a.id));
        assertTrue(shown, shown.contains("姓名：" + b.name));
        assertTrue(shown, shown.contains("价格：90 元/吨"));
        assertTrue(shown, shown.contains("我有船可运水泥"));

        // 我的预约：长按删除
        final ListView mine = listOf(orders, 0);
        waitRows(mine, 1);
        assertTrue(row(mine, 0).contains("想运这批化肥"));
        mine.getAdapter().getView(0, null, mine).findViewById(R.id.leftlayout).performLongClick();
        confirm();
        waitToast("删除成功");
        assertEquals(0, rows(mine));
    }

    @Test
    public void enquiryOnDeletedItemIsBlocked() throws Exception {
        Who b = who("socb", "柏");
        Who a = who("soca", "安");
        String myGoods = publishGoods(a, "钢管" + a.id);
        post(ApiEndpoints.ENQUIRY_ADD, "token", b.token, "xxid", myGoods, "etype", "货源信息", "price", "80", "descrip", "求运");
        // The goods are deleted after the enquiry, so the row remains but points at nothing.
        post(ApiEndpoints.deleteGoodsUrl, "token", a.token, "hwid", myGoods);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        intent.putExtra("OrderListItemIndex", 1);
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        ListView toMe = listOf(orders, 1);
        waitRows(toMe, 1);
        // Drains earlier intents so the null check below sees only what the click starts.
        while (shadowOf(orders).getNextStartedActivity() != null) {
            // 略过之前启动的页面
        }
        toMe.getAdapter().getView(0, null, toMe).findViewById(R.id.leftlayout).performClick();
        assertEquals("本条数据已无效", ShadowToast.getTextOfLatestToast());
        // The click only shows a toast and opens no page.
        assertEquals(null, shadowOf(orders).getNextStartedActivity());
    }

    private static ListView listOf(OrderListActivity orders, int page) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Page 0 is the "myorder" list and page 1 is "orderme", told apart by the "type"
            // argument.
            if (f instanceof OrderListFragment && f.getArguments().getString("type").equals(page == 0 ? "myorder" : "orderme")) {
                return f.getView().findViewById(R.id.orderlist);
            }
        }
        throw new AssertionError("没有预约列表 " + page);
    }
}
