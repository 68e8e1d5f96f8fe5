package com.example.cchuangjiang.me.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.AliPay.AliPayResultActivity;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYVIPProtocolView;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.menu.MeMenuFragment;
import com.example.cchuangjiang.me.IDAuth.IDAuthActivity;
import com.example.cchuangjiang.me.history.HistoryActivity;
import com.example.cchuangjiang.me.meInfo.MeActivity;
import com.example.cchuangjiang.me.meInfo.MeEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * 会员、支付、个人资料：从“我的”标签进入各页面
 */
public class MemberTest extends AppTestCase {

    /** 打开首页的“我的”标签，等会员信息读回 */
    private static HomeActivity meTab() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tabIndex", 3)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
                return f instanceof MeMenuFragment && f.getView() != null
                        && ((TextView) f.getView().findViewById(R.id.level)).getText().length() > 0;
            }
        });
        return home;
    }

    /** 清掉之前各页面启动过的记录（登录后进首页等） */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void waitToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** 相册选回一张图片：回到发起选择的页面自己的 onActivityResult */
    private static void pickPicture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static JSONObject basicInfo(User user) throws Exception {
        String aid = Base64Codec.encode(("" + (100 + Integer.parseInt(user.userId()))).getBytes());
        return post(ApiEndpoints.getBasicUrl, "token", user.userToken(), "aid", aid)
                .getJSONObject("bcyhxx").getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void meTabShowsLevelExpiryAndRealNameStatus() throws Exception {
        User user = signIn("hy").user;
        View me = meTab().getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getView();
        assertEquals("会员姓名：" + user.userName(), ((TextView) me.findViewById(R.id.username)).getText().toString());
        assertEquals("会员级别：免费会员", ((TextView) me.findViewById(R.id.level)).getText().toString());
        assertEquals("请充值或联系客服开通高级会员", ((TextView) me.findViewById(R.id.limit)).getText().toString());
        assertEquals("未实名认证", ((TextView) me.findViewById(R.id.auth_realname)).getText().toString());
        assertEquals("免费会员", user.userLevel());
    }

    @Test
    public void profileShowsMemberAndUploadsPickedAvatar() throws Exception {
        User user = signIn("tx").user;
        HomeActivity home = meTab();
        home.findViewById(R.id.top_head_layout).performClick();
        final MeActivity me = next(home, MeActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(me.findViewById(R.id.levelLabelBar)).contains("免费会员");
            }
        });
        assertTrue(texts(me.findViewById(R.id.accountLabelBar)).contains(user.userAccount()));
        assertTrue(texts(me.findViewById(R.id.mobileLabelBar)).contains(user.mobilePhone()));
        assertTrue(texts(me.findViewById(R.id.privonceOrCityLabelBar)).contains("湖北省武汉市"));

        me.findViewById(R.id.rouxiangid).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        pickPicture(me);
        waitToast("上传头像成功");
        assertEquals(Activity.RESULT_OK, shadowOf(me).getResultCode());
        // 后台存下了头像
        assertEquals(200, new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(System.getProperty("cht.server") + "/idimg/" + user.userId() + ".jpg").build()).execute().code());
    }

    @Test
    public void editProfileSendsNewNameAndCity() throws Exception {
        User user = signIn("bj").user;
        MeActivity meActivity = Robolectric.buildActivity(MeActivity.class).setup().get();
        meActivity.findViewById(R.id.me_edit).performClick();
        final MeEditActivity edit = next(meActivity, MeEditActivity.class);
        final SYInputOneBarView name = edit.findViewById(R.id.nameInputBar);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getTextValue().length() > 0;
            }
        });
        // 个人会员不显示公司资料
        assertEquals(View.GONE, edit.findViewById(R.id.companyNameInputBar).getVisibility());

        name.setTextValue("");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        name.setTextValue("张三丰");
        SYInputTwoBarView place = edit.findViewById(R.id.proviceAndCityInputBar);
        // 省市已填（如资料里的河北唐山）时打开两轮，直接保存：省市不变
        place.setTextValue("河北");
        place.setTextTwoValue("唐山");
        openArea(place).findViewById(R.id.save).performClick();
        assertEquals("河北 唐山", place.getTextValue() + " " + place.getTextTwoValue());
        place.setTextValue("江苏省");
        place.setTextTwoValue("南京市");
        edit.findViewById(R.id.submit).performClick();
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        JSONObject info = basicInfo(user);
        assertEquals("张三丰", info.getString("name"));
        assertEquals("江苏省", info.getString("sf"));
        assertEquals("南京市", info.getString("city"));
        assertEquals("南京市", user.toString("bei17"));
    }

    @Test
    public void alipayRechargeIsReportedNotPaid() throws Exception {
        User user = signIn("cz").user;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        HomeActivity home = meTab();
        home.findViewById(R.id.online_recharge).performClick();
        final PayOnlineActivity pay = next(home, PayOnlineActivity.class);
        final LinearLayout packages = pay.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return packages.getChildCount() > 0;
            }
        });
        assertEquals("0元", ((TextView) pay.findViewById(R.id.balance)).getText().toString());
        assertEquals("免费会员", ((TextView) pay.findViewById(R.id.ugrade)).getText().toString());
        // 个人会员只列个人套餐
        assertEquals(2, packages.getChildCount());
        assertTrue(texts(packages).contains("个人年费会员"));

        packages.getChildAt(0).performClick();
        pay.findViewById(R.id.alipay).performClick();
        assertEquals("请勾选同意会员服务协议", ShadowToast.getTextOfLatestToast());
        ((SYVIPProtocolView) pay.findViewById(R.id.user_protocol)).setIsSelected(true);
        drain(pay);
        pay.findViewById(R.id.alipay).performClick();
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(pay).getNextStartedActivity();
                return started[0] != null;
            }
        });
        assertEquals(AliPayResultActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("fail", started[0].getStringExtra("result"));
        AliPayResultActivity result = Robolectric.buildActivity(AliPayResultActivity.class, started[0]).setup().get();
        assertEquals("支付失败", ((TextView) result.findViewById(R.id.pay_result)).getText().toString());
        // 余额与级别不变
        assertEquals("免费会员", basicInfo(user).getString("flag"));
    }

    @Test
    public void customRechargeNeedsAnAmount() throws Exception {
        signIn("je");
        final PayOnlineActivity pay = Robolectric.buildActivity(PayOnlineActivity.class).setup().get();
        ((SYVIPProtocolView) pay.findViewById(R.id.user_protocol)).setIsSelected(true);
        pay.findViewById(R.id.alipay).performClick();
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.check).performClick();
        pay.findViewById(R.id.alipay).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openVipWithoutBalanceAsksToRecharge() throws Exception {
        signIn("kt");
        HomeActivity home = meTab();
        home.findViewById(R.id.online_open).performClick();
        final PayOpenVipActivity vip = next(home, PayOpenVipActivity.class);
        final LinearLayout packages = vip.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return packages.getChildCount() > 0;
            }
        });
        assertEquals("0元", ((TextView) vip.findViewById(R.id.balance)).getText().toString());
        ((SYVIPProtocolView) vip.findViewById(R.id.user_protocol)).setIsSelected(true);
        vip.findViewById(R.id.onlineVIP).performClick();
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        packages.getChildAt(0).performClick();
        assertTrue(packages.getChildAt(0).findViewById(R.id.check).isSelected());
        vip.findViewById(R.id.onlineVIP).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                return d != null && d.isShowing();
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账户余额不足，请先充值", shadowOf(dialog).getMessage().toString());
        drain(vip);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        next(vip, PayOnlineActivity.class);
    }

    @Test
    public void realNameAuthIsSubmittedForReview() throws Exception {
        User user = signIn("sm").user;
        HomeActivity home = meTab();
        home.findViewById(R.id.auth_realname).performClick();
        final IDAuthActivity auth = next(home, IDAuthActivity.class);
        assertEquals(user.mobilePhone(), ((EditText) auth.findViewById(R.id.id_phone)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "未认证".equals(((TextView) auth.findViewById(R.id.authstatus)).getText().toString());
            }
        });
        ((EditText) auth.findViewById(R.id.id_name)).setText("李四");
        ((EditText) auth.findViewById(R.id.edcardid)).setText("42010619900101123");
        auth.findViewById(R.id.authcommit).performClick();
        assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) auth.findViewById(R.id.edcardid)).setText("420106199001011234");
        auth.findViewById(R.id.authcommit).performClick();
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());

        auth.findViewById(R.id.sfzpic).performClick();
        pickPicture(auth);
        auth.findViewById(R.id.sfzpic2).performClick();
        pickPicture(auth);
        idleFor(500);
        auth.findViewById(R.id.authcommit).performClick();
        waitToast("提交成功，请等待审核");
        assertEquals("审核中", ((TextView) auth.findViewById(R.id.authstatus)).getText().toString());
        assertEquals("审核中", basicInfo(user).getString("certstatus"));
    }

    @Test
    public void historyListsWhoViewedMyGoods() throws Exception {
        User owner = signIn("ll").user;
        String title = "浏览记录货";
        String ownerAccount = owner.userAccount();
        String hwid = post(ApiEndpoints.addGoodsUrl, "token", owner.userToken(), "title", title, "hwzl", "800吨",
                "sfqx", "武汉港", "mdqx", "上海港").getString("id");
        // 另一个会员看了这条货源
        User visitor = signIn("fk").user;
        String visitorName = visitor.userName();
        post(ApiEndpoints.GOOD_DETAIL, "token", visitor.userToken(), "hwid", hwid);

        login(ownerAccount, "abc12345");
        HomeActivity home = meTab();
        LinearLayout menu = home.findViewById(R.id.menulist);
        menu.getChildAt(4).performClick(); // 第 3 个条目（条目之间有分隔线）
        final HistoryActivity history = next(home, HistoryActivity.class);
        assertEquals("我浏览的", ((TextView) history.findViewById(R.id.boat_all)).getText().toString());
        history.findViewById(R.id.boat_nh).performClick();
        final ListView[] list = new ListView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : history.getSupportFragmentManager().getFragments()) {
                    ListView l = f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.orderlist);
                    if (l != null && l.getAdapter().getCount() > 1 && f.getArguments().getInt("historyType") == 1) {
                        list[0] = l;
                        return true;
                    }
                }
                return false;
            }
        });
        // 浏览我的：列出浏览者，可去评价
        View row = list[0].getAdapter().getView(0, null, list[0]);
        assertTrue(texts(row), texts(row).contains(visitorName));
        assertTrue(texts(row), texts(row).contains("货源"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.evaluate_info).getVisibility());
    }
}
