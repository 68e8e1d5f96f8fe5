package com.example.cchuangjiang.me;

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
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputButtonBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputOneBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYInputTwoBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYUserProtocolView;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialogFragment;
import com.example.cchuangjiang.a3thParty.dialog.KeyboardSingleWheelDialog;
import com.example.cchuangjiang.a3thParty.security.AesUtil;
import com.example.cchuangjiang.a3thParty.security.CaptchaGenerator;
import com.example.cchuangjiang.a3thParty.wheel.WheelView;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.menu.MeMenuFragment;
import com.example.cchuangjiang.me.forgetPwd.ForgetPwdOneActivity;
import com.example.cchuangjiang.me.forgetPwd.ForgetPwdThreeActivity;
import com.example.cchuangjiang.me.login.BindWxActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.me.meInfo.EditPhoneActivity;
import com.example.cchuangjiang.me.meInfo.EditPhoneTwoActivity;
import com.example.cchuangjiang.me.meInfo.MeActivity;
import com.example.cchuangjiang.me.register.RegisterOneActivity;
import com.example.cchuangjiang.me.register.RegisterThreeActivity;
import com.example.cchuangjiang.me.register.UnRegisterActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import server.BackendServer;

/**
 * 账号与会话：登录（密码、短信、多账号、微信）、注册、找回/修改密码、换手机、注销、退出、会话过期
 */
public class AccountTest extends AppTestCase {

    private static int serial = 0;

    private static String newPhone() {
        serial++;
        return "137" + String.format("%08d", (System.nanoTime() / 1000 + serial) % 100000000);
    }

    private static String newAccount(String prefix) {
        serial++;
        return prefix + System.nanoTime() % 100000 + serial;
    }

    // ---------------------------------------------------------------- A1 账号密码登录、登录信息预填

    @Test
    public void passwordLoginSavesUserAndGoesHome() throws Exception {
        String account = newAccount("pwd");
        register(account, "abc12345", newPhone());
        Intent gate = new Intent().putExtra("tabIndex", 3);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, gate).setup().get();
        ((SYEditText) login.findViewById(R.id.login_name)).setTextValue(account);
        ((SYEditText) login.findViewById(R.id.login_password)).setTextValue("abc12345");

        login.findViewById(R.id.login_btn).performClick();
        assertEquals("请勾选同意后再点登录", ShadowToast.getTextOfLatestToast());

        ((SYUserProtocolView) login.findViewById(R.id.user_protocol)).setIsSelected(true);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(toast("登录成功"));
        assertTrue(login.user.isLogin());
        assertEquals(account, login.user.userAccount());
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(3, home.getIntExtra("tabIndex", 0));
    }

    @Test
    public void wrongPasswordShowsServerError() throws Exception {
        String account = newAccount("bad");
        register(account, "abc12345", newPhone());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SYEditText) login.findViewById(R.id.login_name)).setTextValue(account);
        ((SYEditText) login.findViewById(R.id.login_password)).setTextValue("abc99999");
        ((SYUserProtocolView) login.findViewById(R.id.user_protocol)).setIsSelected(true);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(toast("用户名或密码不正确"));
        assertFalse(login.user.isLogin());
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void loginScreenPrefillsTheSavedUser() throws Exception {
        LoginActivity first = signIn("pre");
        String account = first.user.userAccount();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(account, ((SYEditText) again.findViewById(R.id.login_name)).getTextValue());
        assertEquals("abc12345", ((SYEditText) again.findViewById(R.id.login_password)).getTextValue());
    }

    // ---------------------------------------------------------------- A2 短信验证码（图形验证码框）

    @Test
    public void smsCodeNeedsImageCaptchaThenCountsDown() throws Exception {
        String phone = newPhone();
        register(newAccount("sms"), "abc12345", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.phone_sms_radio).performClick();
        assertEquals(View.GONE, login.findViewById(R.id.login_name).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.phone_layout).getVisibility());

        ((SYEditText) login.findViewById(R.id.login_phone)).setTextValue("12345");
        login.findViewById(R.id.login_smd).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());

        ((SYEditText) login.findViewById(R.id.login_phone)).setTextValue(phone);
        EvaluationDialogFragment dialog = openCaptcha(login, R.id.login_smd);
        // 图形码输错：提示并换一张，对话框留着
        String shown = captcha();
        enterCaptcha(dialog, "0000");
        waitFor(toast("图形验证码不正确"));
        assertTrue(dialog.isAdded());
        waitForNewCaptcha(shown);

        enterCaptcha(dialog, captcha());
        waitFor(toast("短信发送成功"));
        assertFalse(dialog.isAdded());
        assertNotNull(sms(phone));
        idleFor(100);
        assertTrue(((Button) login.findViewById(R.id.login_smd)).getText().toString().endsWith("秒"));
    }

    @Test
    public void smsCodeForUnknownPhoneOffersRegistration() throws Exception {
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.phone_sms_radio).performClick();
        ((SYEditText) login.findViewById(R.id.login_phone)).setTextValue(phone);
        enterCaptcha(openCaptcha(login, R.id.login_smd), captcha());
        waitFor(dialogShowing("未注册"));
        clickPositive();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterOneActivity.class.getName(), next.getComponent().getClassName());
        RegisterOneActivity one = Robolectric.buildActivity(RegisterOneActivity.class, next).setup().get();
        assertEquals(phone, ((SYInputButtonBarView) one.findViewById(R.id.phoneInputBar)).getTextValue());
    }

    // ---------------------------------------------------------------- A3 手机短信登录（一个手机多个账号）

    @Test
    public void smsLoginPicksAccountAmongSeveral() throws Exception {
        String phone = newPhone();
        String first = newAccount("ma");
        String second = newAccount("mb");
        register(first, "abc12345", phone);
        // 同一手机的第二个账号（后台早先开的）
        JSONObject code = post(ApiEndpoints.verifyCodeNewUrl, "m", AesUtil.getInstance().encrypt(phone), "t", "12");
        post(ApiEndpoints.personRegisterUrl, "auth", AesUtil.getInstance().encrypt("yhm=" + second + "&mm=abc12345&code=" + code.getString("code")),
                "mobile", phone, "province", "湖北省", "city", "武汉市", "lx", "货主", "name", second, "sex", "男");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.phone_sms_radio).performClick();
        ((SYEditText) login.findViewById(R.id.login_phone)).setTextValue(phone);
        enterCaptcha(openCaptcha(login, R.id.login_smd), captcha());
        waitFor(toast("短信发送成功"));
        ((SYEditText) login.findViewById(R.id.login_sms)).setTextValue(sms(phone));
        ((SYUserProtocolView) login.findViewById(R.id.user_protocol)).setIsSelected(true);
        login.findViewById(R.id.login_btn).performClick();

        waitFor(dialogShowing(second));
        Dialog picker = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.account_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View secondRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            Button row = list.getChildAt(i).findViewById(R.id.sy_input_view_title);
            if (second.equals(row.getText().toString())) secondRow = row;
        }
        secondRow.performClick();
        picker.findViewById(R.id.ok).performClick();
        waitFor(toast("登录成功"));
        assertEquals(second, login.user.userName());
        assertEquals(second, login.user.userAccount()); // 改密码页锁定的是登录的这个账号
        assertEquals(phone, login.user.mobilePhone());
    }

    // ---------------------------------------------------------------- A4 微信登录（没有微信）

    @Test
    public void wechatLoginWithoutWechatTellsTheUser() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_login).performClick();
        assertEquals("请勾选同意后再点登录", ShadowToast.getTextOfLatestToast());
        ((SYUserProtocolView) login.findViewById(R.id.user_protocol)).setIsSelected(true);
        login.findViewById(R.id.wechat_login).performClick();
        idleFor(100);
        assertEquals("微信登录失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(login.user.isLogin());
    }

    // ---------------------------------------------------------------- A5 绑定微信

    @Test
    public void bindWechatVerifiesPhoneAndLogsIn() throws Exception {
        String phone = newPhone();
        String account = newAccount("wx");
        register(account, "abc12345", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BindWxActivity.go(login);
        Intent intent = shadowOf(login).getNextStartedActivity();
        BindWxActivity bind = Robolectric.buildActivity(BindWxActivity.class, intent).setup().get();
        ((SYEditText) bind.findViewById(R.id.login_phone)).setTextValue(phone);
        enterCaptcha(openCaptcha(bind, R.id.login_smd), captcha());
        waitFor(toast("短信发送成功"));
        ((SYEditText) bind.findViewById(R.id.login_sms)).setTextValue(sms(phone));
        bind.findViewById(R.id.login_btn).performClick();
        waitFor(toast("绑定成功"));
        assertTrue(bind.user.isLogin());
        assertEquals(account, bind.user.userName());
        assertEquals(HomeActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- A6–A8 注册

    @Test
    public void registerPersonThenLoginPrefilled() throws Exception {
        String phone = newPhone();
        String account = newAccount("reg");
        RegisterThreeActivity three = passRegisterOne(phone);
        assertEquals(phone, bar(three, R.id.phoneInputBar).getTextValue());
        assertEquals(View.GONE, three.findViewById(R.id.companyNameInputBar).getVisibility());
        bar(three, R.id.accountInputBar).setTextValue(account);
        bar(three, R.id.passwordInputBar).setTextValue("abc12345");
        bar(three, R.id.password2InputBar).setTextValue("abc12345");
        bar(three, R.id.nameInputBar).setTextValue("张三");
        pick(three, R.id.personOrCompanyInputBar, 0);
        pick(three, R.id.meEntenInputBar, 1);
        // 省市两轮：转到湖北随即保存，城市是湖北的；再开，转了就取消，延时换城市不出错
        SYInputTwoBarView area = three.findViewById(R.id.proviceAndCityInputBar);
        View areaDialog = openArea(area);
        assertTrue(areaDialog.findViewById(R.id.wheelview).getHeight() > 0 && areaDialog.findViewById(R.id.wheelview2).getHeight() > 0);
        ((WheelView) areaDialog.findViewById(R.id.wheelview)).setCurrentItem(17);
        areaDialog.findViewById(R.id.save).performClick();
        assertEquals("湖北 武汉", area.getTextValue() + " " + area.getTextTwoValue());
        areaDialog = openArea(area);
        ((WheelView) areaDialog.findViewById(R.id.wheelview)).setCurrentItem(3);
        areaDialog.findViewById(R.id.giveup).performClick();
        idleFor(600);
        assertEquals("湖北", area.getTextValue());

        three.findViewById(R.id.submit).performClick();
        waitFor(toast("注册成功，直接返回登录"));
        Intent next = shadowOf(three).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(account, ((SYEditText) login.findViewById(R.id.login_name)).getTextValue());
        assertEquals("abc12345", ((SYEditText) login.findViewById(R.id.login_password)).getTextValue());
        ((SYUserProtocolView) login.findViewById(R.id.user_protocol)).setIsSelected(true);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(toast("登录成功"));
        assertEquals("个人", login.user.toString("bei9"));
    }

    @Test
    public void registerCompanyShowsCompanyFields() throws Exception {
        String phone = newPhone();
        String account = newAccount("com");
        RegisterThreeActivity three = passRegisterOne(phone);
        pick(three, R.id.personOrCompanyInputBar, 1);
        assertEquals(View.VISIBLE, three.findViewById(R.id.companyNameInputBar).getVisibility());
        bar(three, R.id.accountInputBar).setTextValue(account);
        bar(three, R.id.passwordInputBar).setTextValue("abc12345");
        bar(three, R.id.password2InputBar).setTextValue("abc12345");
        bar(three, R.id.nameInputBar).setTextValue("李四");
        pick(three, R.id.meEntenInputBar, 0);
        area(three, "江苏省", "南京市");
        // 公司名称未填：必填提示
        three.findViewById(R.id.submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请输入"));

        bar(three, R.id.companyNameInputBar).setTextValue("南京航运有限公司");
        bar(three, R.id.productionInputBar).setTextValue("煤炭");
        pick(three, R.id.industryInputBar, 0);
        bar(three, R.id.companyPhoneInputBar).setTextValue("02588886666");
        bar(three, R.id.companyFixInputBar).setTextValue("02588886667");
        bar(three, R.id.companyAddressInputBar).setTextValue("南京市鼓楼区");
        ((com.example.cchuangjiang.a3thParty.SYWidget.SYInputTextAreaBarView) three.findViewById(R.id.remarkTextBar)).setTextValue("内河运输");
        three.findViewById(R.id.submit).performClick();
        waitFor(toast("注册成功，直接返回登录"));
        LoginActivity login = login(account, "abc12345");
        assertEquals("公司", login.user.toString("bei9"));
        assertEquals("南京航运有限公司", login.user.toString("qiyemingc"));
    }

    @Test
    public void registerRejectsShortAccountAndWrongSmsCode() throws Exception {
        String phone = newPhone();
        RegisterOneActivity one = Robolectric.buildActivity(RegisterOneActivity.class).setup().get();
        ((SYInputButtonBarView) one.findViewById(R.id.phoneInputBar)).setTextValue(phone);
        enterCaptcha(openCaptcha(one, R.id.sy_input_view_input_extra), captcha());
        waitFor(toast("短信发送成功"));
        ((SYUserProtocolView) one.findViewById(R.id.user_protocol)).setIsSelected(true);
        bar(one, R.id.smsCodeInputBar).setTextValue("000000".equals(sms(phone)) ? "111111" : "000000");
        one.findViewById(R.id.zhuczh).performClick();
        clickPositive();
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(one).getNextStartedActivity());

        bar(one, R.id.smsCodeInputBar).setTextValue(sms(phone));
        one.findViewById(R.id.zhuczh).performClick();
        clickPositive();
        RegisterThreeActivity three = Robolectric.buildActivity(RegisterThreeActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        bar(three, R.id.accountInputBar).setTextValue("ab12");
        bar(three, R.id.passwordInputBar).setTextValue("abc12345");
        bar(three, R.id.password2InputBar).setTextValue("abc12399");
        bar(three, R.id.nameInputBar).setTextValue("王五");
        pick(three, R.id.personOrCompanyInputBar, 0);
        pick(three, R.id.meEntenInputBar, 0);
        area(three, "湖北省", "武汉市");
        three.findViewById(R.id.submit).performClick();
        assertEquals("会员账号长度必须大于6位", ShadowToast.getTextOfLatestToast());
        bar(three, R.id.accountInputBar).setTextValue(newAccount("ok"));
        three.findViewById(R.id.submit).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithRegisteredPhoneOffersSmsLogin() throws Exception {
        String phone = newPhone();
        register(newAccount("old"), "abc12345", phone);
        RegisterOneActivity one = Robolectric.buildActivity(RegisterOneActivity.class).setup().get();
        ((SYInputButtonBarView) one.findViewById(R.id.phoneInputBar)).setTextValue(phone);
        enterCaptcha(openCaptcha(one, R.id.sy_input_view_input_extra), captcha());
        waitFor(dialogShowing("已注册"));
        clickPositive();
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sms", next.getStringExtra("loginType"));
    }

    // ---------------------------------------------------------------- A9/A10 找回、修改密码

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String phone = newPhone();
        String account = newAccount("fgt");
        register(account, "abc12345", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wjmima).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdOneActivity.class.getName(), intent.getComponent().getClassName());
        ForgetPwdOneActivity one = Robolectric.buildActivity(ForgetPwdOneActivity.class, intent).setup().get();
        one.findViewById(R.id.sy_input_view_input_extra).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((SYInputButtonBarView) one.findViewById(R.id.phoneInputBar)).setTextValue(phone);
        ForgetPwdThreeActivity three = passPasswordOne(one, phone);
        assertEquals(account, bar(three, R.id.usernameInputBar).getTextValue());
        bar(three, R.id.passwordInputBar).setTextValue("new54321");
        bar(three, R.id.password2InputBar).setTextValue("new54321");
        three.findViewById(R.id.submit).performClick();
        waitFor(toast("密码已重置完成，请重新登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login(account, "new54321").user.isLogin());
    }

    @Test
    public void changePasswordFromProfile() throws Exception {
        LoginActivity signed = signIn("chp");
        String account = signed.user.userAccount();
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.findViewById(R.id.edit_pwd).performClick();
        ForgetPwdOneActivity one = Robolectric.buildActivity(ForgetPwdOneActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        assertEquals(signed.user.mobilePhone(), ((SYInputButtonBarView) one.findViewById(R.id.phoneInputBar)).getTextValue());
        ForgetPwdThreeActivity three = passPasswordOne(one, signed.user.mobilePhone());
        assertEquals(account, bar(three, R.id.usernameInputBar).getTextValue());
        bar(three, R.id.passwordInputBar).setTextValue(account);
        bar(three, R.id.password2InputBar).setTextValue(account);
        three.findViewById(R.id.submit).performClick();
        assertEquals("账户和密码不同相同", ShadowToast.getTextOfLatestToast());
        bar(three, R.id.passwordInputBar).setTextValue("chg54321");
        bar(three, R.id.password2InputBar).setTextValue("chg54321");
        three.findViewById(R.id.submit).performClick();
        waitFor(toast("密码已重置完成，请重新登录"));
        assertEquals("chg54321", three.user.mima());
        assertTrue(login(account, "chg54321").user.isLogin());
    }

    // ---------------------------------------------------------------- A11 更换手机号

    @Test
    public void changePhoneNumber() throws Exception {
        LoginActivity signed = signIn("mob");
        String account = signed.user.userAccount();
        String newPhone = newPhone();
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.findViewById(R.id.edit_phone).performClick();
        EditPhoneActivity one = Robolectric.buildActivity(EditPhoneActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        String oldPhone = ((SYInputButtonBarView) one.findViewById(R.id.phoneInputBar)).getTextValue();
        assertEquals(signed.user.mobilePhone(), oldPhone);
        enterCaptcha(openCaptcha(one, R.id.sy_input_view_input_extra), captcha());
        waitFor(toast("短信发送成功"));
        bar(one, R.id.smsCodeInputBar).setTextValue(sms(oldPhone));
        one.findViewById(R.id.zhuczh).performClick();

        EditPhoneTwoActivity two = Robolectric.buildActivity(EditPhoneTwoActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        ((SYInputButtonBarView) two.findViewById(R.id.newPhoneInputBar)).setTextValue(newPhone);
        bar(two, R.id.capthaInputBar).setTextValue("x");
        two.findViewById(R.id.sy_input_view_input_extra).performClick();
        assertEquals("图形验证码输入不正确", ShadowToast.getTextOfLatestToast());
        bar(two, R.id.capthaInputBar).setTextValue(CaptchaGenerator.getCode());
        enterCaptcha(openCaptcha(two, R.id.sy_input_view_input_extra), captcha());
        waitFor(toast("短信发送成功"));
        bar(two, R.id.newSmsCodeInputBar).setTextValue(sms(newPhone));
        two.findViewById(R.id.zhuczh).performClick();
        waitFor(toast("手机号修改成功，请重新登录"));
        assertFalse(two.user.isLogin());
        assertEquals(newPhone, login(account, "abc12345").user.mobilePhone());
    }

    // ---------------------------------------------------------------- A12 注销会员

    @Test
    public void unregisterDeletesAccount() throws Exception {
        LoginActivity signed = signIn("del");
        String account = signed.user.userAccount();
        String phone = signed.user.mobilePhone();
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        me.findViewById(R.id.cancel_user).performClick();
        UnRegisterActivity un = Robolectric.buildActivity(UnRegisterActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
        assertEquals(phone, ((SYInputButtonBarView) un.findViewById(R.id.newPhoneInputBar)).getTextValue());
        enterCaptcha(openCaptcha(un, R.id.sy_input_view_input_extra), captcha());
        waitFor(toast("短信发送成功"));
        bar(un, R.id.newSmsCodeInputBar).setTextValue(sms(phone));
        un.findViewById(R.id.zhuczh).performClick();
        waitFor(dialogShowing("确定需要注销会员吗"));
        clickPositive();
        waitFor(toast("会员注销成功"));
        assertFalse(un.user.isLogin());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SYEditText) again.findViewById(R.id.login_name)).setTextValue(account);
        ((SYEditText) again.findViewById(R.id.login_password)).setTextValue("abc12345");
        ((SYUserProtocolView) again.findViewById(R.id.user_protocol)).setIsSelected(true);
        again.findViewById(R.id.login_btn).performClick();
        waitFor(toast("用户名或密码不正确"));
    }

    // ---------------------------------------------------------------- A13 退出登录

    @Test
    public void logoutFromMeTab() throws Exception {
        LoginActivity signed = signIn("out");
        String account = signed.user.userAccount();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setCurrentTab(3);
        idleFor(300);
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        assertTrue(tab instanceof MeMenuFragment);
        Button out = findButton(tab.getView(), "退出登录");
        out.performClick();
        idleFor(300);
        assertFalse(signed.user.isLogin());
        assertEquals(0, home.currentTab);
        // 账号仍留着，下次登录预填
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(account, ((SYEditText) again.findViewById(R.id.login_name)).getTextValue());
    }

    // ---------------------------------------------------------------- A14 会话过期后重新登录

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        LoginActivity signed = signIn("exp");
        ((Map<?, ?>) db("tokens")).remove(signed.user.userToken()); // 后台会话过期
        MeActivity me = Robolectric.buildActivity(MeActivity.class).setup().get();
        waitFor(dialogShowing("你的登陆会话已经过期，请重新登陆"));
        assertFalse(signed.user.isLogin());
        clickPositive();
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---------------------------------------------------------------- 帮手

    private static void area(Activity activity, String province, String city) {
        SYInputTwoBarView area = activity.findViewById(R.id.proviceAndCityInputBar);
        area.setTextValue(province);
        area.setTextTwoValue(city);
    }

    private static SYInputOneBarView bar(Activity activity, int id) {
        return (SYInputOneBarView) activity.findViewById(id);
    }

    /** 点到选择框（获得焦点即弹出），转到第 index 项，点完成 */
    private static void pick(Activity activity, int barId, int index) {
        activity.findViewById(barId).findViewById(R.id.sy_input_view_input_one).requestFocus();
        idleFor(600);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof KeyboardSingleWheelDialog);
        ((WheelView) dialog.findViewById(R.id.wheelview)).setCurrentItem(index);
        dialog.findViewById(R.id.completed).performClick();
    }

    /** 走完注册第一步：手机号、图形码、短信码、勾选协议并确认 */
    private static RegisterThreeActivity passRegisterOne(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.zhuc).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterOneActivity.class.getName(), intent.getComponent().getClassName());
        RegisterOneActivity one = Robolectric.buildActivity(RegisterOneActivity.class, intent).setup().get();
        ((SYInputButtonBarView) one.findViewById(R.id.phoneInputBar)).setTextValue(phone);
        enterCaptcha(openCaptcha(one, R.id.sy_input_view_input_extra), captcha());
        waitFor(toast("短信发送成功"));
        bar(one, R.id.smsCodeInputBar).setTextValue(sms(phone));
        one.findViewById(R.id.zhuczh).performClick();
        assertEquals("请勾选同意后再点注册", ShadowToast.getTextOfLatestToast());
        ((SYUserProtocolView) one.findViewById(R.id.user_protocol)).setIsSelected(true);
        one.findViewById(R.id.zhuczh).performClick();
        waitFor(dialogShowing("我已阅读并同意"));
        clickPositive();
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(RegisterThreeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterThreeActivity.class, next).setup().get();
    }

    /** 找回密码第一步：发短信、填短信码、下一步 */
    private static ForgetPwdThreeActivity passPasswordOne(ForgetPwdOneActivity one, String phone) throws Exception {
        enterCaptcha(openCaptcha(one, R.id.sy_input_view_input_extra), captcha());
        waitFor(toast("短信已发送"));
        bar(one, R.id.smsCodeInputBar).setTextValue(sms(phone));
        one.findViewById(R.id.zhuczh).performClick();
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals(ForgetPwdThreeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPwdThreeActivity.class, next).setup().get();
    }

    /** 点发送短信，弹出图形验证码框，等图片取回（后台此时记下新的图形码） */
    private static EvaluationDialogFragment openCaptcha(final FragmentActivity activity, int buttonId) throws Exception {
        String before = captchaOrNull();
        activity.findViewById(buttonId).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return captchaFragment(activity) != null;
            }
        });
        waitForNewCaptcha(before);
        return captchaFragment(activity);
    }

    private static EvaluationDialogFragment captchaFragment(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof EvaluationDialogFragment && f.isAdded()) return (EvaluationDialogFragment) f;
        }
        return null;
    }

    private static void waitForNewCaptcha(final String before) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                String now = captchaOrNull();
                return now != null && !now.equals(before);
            }
        });
    }

    private static void enterCaptcha(EvaluationDialogFragment dialog, String text) {
        ((SYEditText) dialog.getView().findViewById(R.id.sy_input_view_input_two)).setTextValue(text);
        dialog.getView().findViewById(R.id.commit).performClick();
    }

    /** 用户看图读出的图形码 */
    private static String captcha() throws Exception {
        String text = captchaOrNull();
        assertNotNull("图形码未取回", text);
        return text;
    }

    private static String captchaOrNull() throws Exception {
        String sid = null;
        for (Cookie c : OkHttpUtils.c.loadForRequest(HttpUrl.parse(ApiEndpoints.PIC_VERIFY_CODE_URL))) {
            if ("SID".equals(c.name())) sid = c.value();
        }
        return sid == null ? null : (String) ((Map<?, ?>) db("captchas")).get(sid);
    }

    /** 手机收到的短信验证码 */
    private static String sms(String phone) throws Exception {
        return (String) ((Map<?, ?>) db("codes")).get(phone);
    }

    private static Object db(String field) throws Exception {
        Field f = BackendServer.class.getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(null);
        Field m = db.getClass().getDeclaredField(field);
        m.setAccessible(true);
        return m.get(db);
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String t = ShadowToast.getTextOfLatestToast();
                return t != null && t.contains(text);
            }
        };
    }

    private static Callable<Boolean> dialogShowing(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
            }
        };
    }

    private static void clickPositive() {
        Dialog d = ShadowDialog.getLatestDialog();
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
    }

    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) return (Button) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((android.view.ViewGroup) view).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
