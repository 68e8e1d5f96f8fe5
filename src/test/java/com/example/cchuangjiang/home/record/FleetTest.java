package com.example.cchuangjiang.home.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.example.cchuangjiang.AppTestCase;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.harbor.HarborBoatListActivity;
import com.example.cchuangjiang.home.harbor.HarborHomeActivity;
import com.example.cchuangjiang.me.boatFriend.BoatFriendsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 船队：加入船队、查看与筛选船队、成员的船舶、港口船舶地图
 */
public class FleetTest extends AppTestCase {

    /** 一个会员（本机登录随后会换人，先记下他的资料） */
    static class Member {
        /**
         * Copied at sign-in because a later signIn replaces the logged-in user.
         */
        String id, name, phone, token;

        Member(String prefix) throws Exception {
            User user = signIn(prefix).user;
            id = user.userId();
            name = user.userName();
            phone = user.mobilePhone();
            token = user.userToken();
        }
    }

    static void addToFleet(String token, Member member) throws Exception {
        // This endpoint answers lowercase "ok"; the match is exact.
        JSONObject reply = post(ApiEndpoints.addBoatFriendUrl, "token", token, "fid", member.id);
        assertEquals(reply.toString(), "ok", reply.getString("message"));
    }

    static void locate(Member member, String city) throws Exception {
        // The coordinates are fixed; only the city is asserted by callers.
        post(ApiEndpoints.uploadLocationUrl, "token", member.token, "lat", "30.59", "lng", "114.30", "city", city);
    }

    @Test
    public void addBoatOwnerToFleet() throws Exception {
        Member boatOwner = new Member("f9own");
        final String boatId = BoatRecordTest.addBoat(boatOwner.token, "入队号" + System.nanoTime() % 1000000, "900", "散货船");
        final String ownerName = boatOwner.name;
        signIn("f9me");

        final BoatRecordInfoActivity info = Robolectric.buildActivity(BoatRecordInfoActivity.class,
                new Intent().putExtra("boatid", boatId)).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the owner is loaded, because the add button acts on the owner shown.
                return ownerName.equals(((TextView) info.findViewById(R.id.head_uname)).getText().toString());
            }
        });
        info.findViewById(R.id.head_addBoatfriend).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "船队添加成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A second click for the same owner must be refused with a message, not added twice.
        info.findViewById(R.id.head_addBoatfriend).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "船队已经存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void viewFilterAndRemoveFleetMembers() throws Exception {
        Member located = new Member("f7loc");
        // Only this member uploads a position. The silent one never does, so it shows the
        // not-installed text instead of a city.
        locate(located, "武汉市");
        final String locatedName = located.name;
        Member silent = new Member("f7sil");
        final String silentName = silent.name;
        String token = signIn("f7me").user.userToken();
        addToFleet(token, located);
        addToFleet(token, silent);

        BoatFriendsActivity fleet = Robolectric.buildActivity(BoatFriendsActivity.class).setup().get();
        final LinearLayout rows = fleet.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() == 2;
            }
        });
        String all = texts(rows);
        // The location time label is followed by two spaces and a timestamp beginning "20".
        assertTrue(all, all.contains("姓名：" + locatedName) && all.contains("武汉市") && all.contains("定位时间  20"));
        assertTrue(all, all.contains("姓名：" + silentName) && all.contains("该用户未安装船货通不能定位，请提示他安装！"));

        // 按姓名筛选（空格去掉）
        ((SYEditText) fleet.findViewById(R.id.name)).setText(" " + silentName + " ");
        // The name is padded with spaces; the filter must trim them to match exactly one member.
        fleet.findViewById(R.id.searchBtn).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() == 1;
            }
        });
        assertTrue(texts(rows).contains(silentName));

        // 长按删除
        rows.getChildAt(0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "删除船队成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Checked on the server, not just in the view: one member remains and the silent name is
        // gone.
        JSONObject left = post(ApiEndpoints.boatFriendListUrl, "token", token, "pageno", "1");
        assertEquals(1, left.getIntValue("count"));
        assertFalse(left.toString().contains(silentName));
    }

    @Test
    public void seeAFleetMembersBoats() throws Exception {
        Member member = new Member("f8own");
        final String ch = "成员号" + System.nanoTime() % 1000000;
        String boatId = BoatRecordTest.addBoat(member.token, ch, "1500", "散货船");
        String memberName = member.name, memberPhone = member.phone;
        String token = signIn("f8me").user.userToken();
        addToFleet(token, member);

        BoatFriendsActivity fleet = Robolectric.buildActivity(BoatFriendsActivity.class).setup().get();
        final LinearLayout rows = fleet.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() == 1;
            }
        });
        // Clears earlier starts so the next intent is the one from the row click.
        BoatRecordTest.started(fleet);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(fleet).getNextStartedActivity();
        assertEquals(HarborBoatListActivity.class.getName(), open.getComponent().getClassName());

        HarborBoatListActivity boats = Robolectric.buildActivity(HarborBoatListActivity.class, open).setup().get();
        assertEquals("姓名：" + memberName, ((TextView) boats.findViewById(R.id.username)).getText().toString());
        final LinearLayout list = boats.findViewById(R.id.main_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 1;
            }
        });
        String shown = texts(list);
        // Width "3.5米" comes from the fixed width in addBoat.
        assertTrue(shown, shown.contains(ch) && shown.contains("1500吨") && shown.contains("3.5米"));
        // 只有一条船：稍后直接打开它的档案
        idleFor(600);
        // With a single boat the list opens its record after a delay, so 600 ms of idling must
        // pass first.
        Intent record = shadowOf(boats).getNextStartedActivity();
        assertEquals(BoatRecordInfoActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(boatId, record.getStringExtra("boatid"));
        // 拨打电话
        boats.findViewById(R.id.tel).performClick();
        Intent dial = shadowOf(boats).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is built from the member's phone: "tel:" + phone.
        assertEquals("tel:" + memberPhone, dial.getDataString());
    }

    @Test
    public void harbourMapShowsLocatedFleetBoats() throws Exception {
        Member located = new Member("f6loc");
        locate(located, "九江市");
        Member silent = new Member("f6sil");
        String token = signIn("f6me").user.userToken();
        addToFleet(token, located);
        addToFleet(token, silent);

        HarborHomeActivity harbor = Robolectric.buildActivity(HarborHomeActivity.class).setup().get();
        final AMap map = ((MapView) harbor.findViewById(R.id.mapview)).getMap();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Markers are added after the fleet loads asynchronously.
                return !markers(map).isEmpty();
            }
        });
        // Extra idling so a marker for the silent member would have appeared by now. It has no
        // position, so exactly one marker is expected.
        idleFor(100);
        List<Marker> markers = markers(map);
        assertEquals(1, markers.size());
        // Each marker carries a Bundle with the member's details.
        Bundle member = (Bundle) markers.get(0).getObject();
        assertEquals(located.name, member.getString("name"));

        // 点船舶标记：该成员的船舶
        BoatRecordTest.started(harbor);
        // The marker click listener sits in a private field, so reflection is used to call it as a
        // marker tap would.
        Field listener = AMap.class.getDeclaredField("onMarkerClickListener");
        listener.setAccessible(true);
        ((AMap.OnMarkerClickListener) listener.get(map)).onMarkerClick(markers.get(0));
        Intent open = shadowOf(harbor).getNextStartedActivity();
        assertEquals(HarborBoatListActivity.class.getName(), open.getComponent().getClassName());
        // The page receives the user id as an int extra, while Member keeps it as a string.
        assertEquals(Integer.parseInt(located.id), open.getIntExtra("userid", -1));
    }

    /** 地图替身上的标记（替身不绘制，只保存） */
    @SuppressWarnings("unchecked")
    static List<Marker> markers(AMap map) throws Exception {
        // Reads the private "markers" list that AMap fills as markers are added.
        Field field = AMap.class.getDeclaredField("markers");
        field.setAccessible(true);
        return (List<Marker>) field.get(map);
    }

    // 发布人位置：显示对方最后上传的位置
    @Test
    public void publisherLocationShowsLastUploadedPosition() throws Exception {
        User owner = signIn("dw").user;
        String phone = owner.mobilePhone();
        // The city uploaded here is expected at the start of the location text.
        post(ApiEndpoints.uploadLocationUrl, "token", owner.userToken(), "lat", "31.33", "lng", "118.37", "city", "芜湖市");

        // Viewed as a different user, who looks the owner up by phone.
        signIn("ck");
        Intent intent = new Intent();
        intent.putExtra("registerPhoneNum", phone);
        final com.example.cchuangjiang.home.harbor.LocationActivity location =
                Robolectric.buildActivity(com.example.cchuangjiang.home.harbor.LocationActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) location.findViewById(R.id.location_info)).getText().toString().startsWith("芜湖市");
            }
        });
        assertTrue(((TextView) location.findViewById(R.id.location_info)).getText().toString().contains("定位时间"));
    }
}
