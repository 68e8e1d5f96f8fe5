package com.example.cchuangjiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.example.cchuangjiang.a3thParty.SYWidget.SYUserProtocolView;
import com.example.cchuangjiang.a3thParty.dialog.UserProtocolDialog;
import com.example.cchuangjiang.basic.WelcomeActivity;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.menu.ChatHomeFragment;
import com.example.cchuangjiang.home.menu.HomeFragment;
import com.example.cchuangjiang.home.menu.MatchCenterFragment;
import com.example.cchuangjiang.home.menu.MeMenuFragment;
import com.example.cchuangjiang.me.meInfo.AboutUsActivity;
import com.example.cchuangjiang.utils.SharePreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * 程序的启动：启动页 → 用户协议 → 首页及其四个标签。README 的启动命令即运行本类
 */
public class StartTest extends AppTestCase {

    @Test
    public void newUserAgreesAndLandsOnHomeTabs() throws Exception {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserProtocolDialog);
        assertTrue(dialog.isShowing());

        // 未勾选时不放行
        dialog.findViewById(R.id.onclickOk).performClick();
        assertTrue(dialog.isShowing());
        ((SYUserProtocolView) dialog.findViewById(R.id.user_protocol)).setIsSelected(true);
        dialog.findViewById(R.id.onclickOk).performClick();
        assertFalse(dialog.isShowing());
        // "1" records consent. secondStartSkipsConsent presets this value to skip the dialog.
        assertEquals("1", SharePreferenceUtils.getIntance(welcome.get()).getPermissionConditions());

        // Advances the clock past the welcome delay so that HomeActivity gets started.
        idleFor(2500);
        Intent next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Lets the first tab's fragment attach before it is checked.
        idleFor(500);
        assertTrue(currentFragment(home) instanceof HomeFragment);
        show(home.getWindow().getDecorView(), "home");

        Class<?>[] tabs = {HomeFragment.class, ChatHomeFragment.class, MatchCenterFragment.class, MeMenuFragment.class};
        // Runs from the last tab back so every step is a real switch, ending on tab 0, which was
        // current at the start.
        for (int i = tabs.length - 1; i >= 0; i--) {
            home.setCurrentTab(i);
            idleFor(200);
            assertTrue(tabs[i].isInstance(currentFragment(home)));
        }
    }

    @Test
    public void secondStartSkipsConsent() {
        // Consent is stored before the welcome page is created, so no dialog appears.
        SharePreferenceUtils.getIntance(org.robolectric.RuntimeEnvironment.getApplication()).savePermissionConditions("1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(2500);
        assertNotNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void homeAsksForLocationReminderOncePerDay() {
        // An empty value undoes the mark freshProcess stores, so the daily reminder shows.
        SharePreferenceUtils.getIntance(org.robolectric.RuntimeEnvironment.getApplication()).saveTipConditions("");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        android.app.AlertDialog tip = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("船到哪了，需要开启位置提醒功能吗？", shadowOf(tip).getMessage().toString());
        tip.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(100);
        // Declining still stores today's mark with the 1# prefix, so the reminder counts as
        // answered for the day.
        assertTrue(SharePreferenceUtils.getIntance(home).getTipConditions().startsWith("1#"));

        // Clears recorded dialogs so the check below sees only those from the second HomeActivity.
        org.robolectric.shadows.ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void titleBarBackFinishesScreen() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The title bar's left image acts as back.
        about.findViewById(R.id.img_head_left).performClick();
        assertTrue(about.isFinishing());
    }

    private static Fragment currentFragment(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }
}
