package com.cydabex.luping.mode1_home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode3_find_work.WorkDetailactivity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.tencent_im.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab and finding work: job lists with their filters, a post's detail, taking or declining it, the poster's feedback. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndFindWorkTest extends BackendTestCase {

    @Before
    public void noPosts() {
        server.store.offers.clear();
    }

    /** A post of this leader, as LeaderOffer/PublishV2 keeps it. */
    private JsonObject post(JsonObject leader, String title, int type, int group, String area, String age, int settle) {
        JsonObject p = new JsonObject();
        p.addProperty("offerSysNo", 100 + server.store.offers.size());
        p.add("userNo", leader.get("sysNo"));
        p.add("leaderNo", leader.getAsJsonObject("leaderInfo").get("sysNo"));
        p.addProperty("title", title);
        p.addProperty("typeWorkNo", type);
        p.addProperty("parentTypeWorkNo", group);
        p.addProperty("areaSortCode", area);
        p.addProperty("address", "天府大道100号");
        p.addProperty("workAgeRange", age);
        p.addProperty("settleType", settle);
        p.addProperty("price", 300);
        p.addProperty("priceUnit", "天");
        p.addProperty("peopleNumberRange", "5-10人");
        p.add("phone", leader.get("phone"));
        p.addProperty("remark", "长期有活");
        p.addProperty("offerStatus", 2);
        p.addProperty("auditStatus", 0);
        p.addProperty("publishDate", System.currentTimeMillis());
        server.store.offers.add(p);
        return p;
    }

    private JsonObject leader(String phone) {
        return AppState.user(server, phone, "secret9", 2);
    }

    /** A finger drags the home tab up at its end: the next page loads. */
    private void pullUp() {
        NestedScrollView scroll = (NestedScrollView) host.find(R.id.nest_scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        View refresh = host.find(R.id.refresh_list);
        long t = SystemClock.uptimeMillis();
        int[] ys = {1200, 900, 600, 300, 100};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        host.settle();
    }

    private boolean shows(String text) {
        return host.texts().contains(text);
    }

    @Test
    public void workerBrowsesPostsOnTheHomeTabPageByPageAndFiltersThemUntilNoneMatch() {
        JsonObject leader = leader("13900090001");
        for (int i = 1; i <= 21; i++) {
            post(leader, String.format("木工%02d", i), 3, 1, "510104", "3-5年", 0);
        }
        post(leader, "贵阳电工", 7, 5, "520102", "1-3年", 1);
        AppState.loggedIn(host, server, "13900090002", 1);
        assertTrue(shows("我是工人"));
        RecyclerView list = (RecyclerView) host.find(R.id.rl_find_work_list);
        // newest first, twenty a page, and no ads among them (the ad stand-in has none)
        assertEquals(20, list.getAdapter().getItemCount());
        assertTrue(AppConfig.mTTAd.isEmpty());
        assertTrue(shows("贵阳电工") && shows("木工03") && !shows("木工02"));
        pullUp();
        assertEquals(22, list.getAdapter().getItemCount());
        assertTrue(shows("木工01"));

        host.click(R.id.layout_sub_title_quyu_work);
        host.clickText("贵州省");
        assertTrue(shows("贵阳电工") && !shows("木工01"));
        host.click(R.id.layout_sub_title_settlement_work);
        host.clickText("日结");
        assertTrue(host.find(R.id.empty_rl).isShown() && !shows("贵阳电工"));
        host.click(R.id.layout_sub_title_quyu_work);
        host.clickText("不限");
        assertTrue(shows("木工21") && !shows("贵阳电工"));
        host.click(R.id.layout_sub_title_gongling_work);
        host.clickText("5年以上");
        assertTrue(host.find(R.id.empty_rl).isShown() && !shows("木工21"));
    }

    @Test
    public void fullListOffersMyWorkTypesAndPagesOn() {
        JsonObject leader = leader("13900090011");
        for (int i = 1; i <= 21; i++) {
            post(leader, String.format("电工%02d", i), 7, 5, "510104", "1-3年", 1);
        }
        post(leader, "塔吊司机", 10, 8, "510104", "1-3年", 1);
        JsonObject me = AppState.user(server, "13900090012", "secret9", 1);
        JsonObject electrician = new JsonObject();
        electrician.addProperty("typeWorkId", 7);
        electrician.addProperty("typeWorkName", "电工");
        electrician.addProperty("typeWorkGroupNo", 5);
        JsonArray types = new JsonArray();
        types.add(electrician);
        me.getAsJsonObject("workerInfo").add("workerTypes", types);
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13900090012", "secret9");

        Activity full = host.clickText("找工作");
        assertTrue(full instanceof FindWorkListActivity);
        host.click(R.id.layout_sub_title_gongzhong);
        host.clickText("我的工种");
        RecyclerView list = (RecyclerView) host.find(R.id.rl_find_work_list);
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(shows("塔吊司机"));
        list.scrollBy(0, 100000);
        host.settle();
        assertEquals(21, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        host.settle();
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        host.click(R.id.layout_sub_title_gongzhong);
        host.clickText("垂直运输");
        assertTrue(shows("塔吊司机"));
        host.click(R.id.layout_sub_title_quyu);
        host.clickText("云南省");
        assertTrue(host.find(R.id.empty_rl).isShown() && !shows("塔吊司机"));
    }

    @Test
    public void workerReadsAPostWithLikePostsCallsThePosterTakesTheJobAndMessagesThePoster() {
        JsonObject leader = leader("13900090021");
        post(leader, "水电安装", 7, 5, "510104", "1-3年", 1);
        post(leader, "钢筋工", 4, 1, "510104", "1-3年", 0);
        JsonObject wanted = post(leader, "电工急招", 7, 5, "510104", "1-3年", 0);
        AppState.loggedIn(host, server, "13900090022", 1);
        assertTrue(host.clickText("电工急招") instanceof WorkDetailactivity);
        assertTrue(shows("300元/天") && shows("长期有活") && shows("水电安装") && !shows("钢筋工"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.click(R.id.tv_want);
        host.click(R.id.tv_call);
        Intent call = host.handedOn.get(host.handedOn.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900090021", call.getDataString());
        JsonObject took = wanted.getAsJsonArray("agrees").get(0).getAsJsonObject();
        assertEquals(MultipartPreferUtil.getUserInfo().getWorkerInfo().getSysNo(), took.get("workerNo").getAsInt());
        assertEquals(2, took.get("contactType").getAsInt());

        Activity chat = host.click(R.id.tv_message);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("13900090021", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        assertEquals(1, wanted.getAsJsonArray("agrees").size());
    }

    @Test
    public void workerDeclinesAPostOnlyWithAReason() {
        JsonObject wanted = post(leader("13900090031"), "抹灰工", 2, 1, "510104", "不限", 0);
        AppState.loggedIn(host, server, "13900090032", 1);
        host.clickText("抹灰工");
        host.click(R.id.tv_nowant);
        host.click(R.id.btn_submit);
        assertEquals("请选择不去的理由", ShadowToast.getTextOfLatestToast());
        assertFalse(wanted.has("rejects"));
        host.clickText("工期太短");
        host.click(R.id.btn_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("工期太短", wanted.getAsJsonArray("rejects").get(0).getAsJsonObject().get("backContext").getAsString());
        assertFalse(host.find(R.id.rl_bottom).isShown());
    }

    @Test
    public void leaderSeesWhoTookOrDeclinedAnOwnPost() {
        JsonObject own = post(AppState.user(server, "13900090041", "secret9", 2), "木工班组", 3, 1, "510104", "不限", 0);
        own.add("agrees", answers("contactType", 1, 2));
        own.add("rejects", answers("backContext", "工资太低了"));
        AppState.toLoginChoice(host);
        Activity main = AppState.passwordLogin(host, "13900090041", "secret9");
        // the leader's own posts list (LeaderProjectActivity) opens an own post so
        main.startActivity(new Intent(main, WorkDetailactivity.class).putExtra("workDetailType", 2)
                .putExtra("workDetailId", own.get("offerSysNo").getAsInt()).putExtra("work_status", 1));
        host.settle();
        assertTrue(host.texts().containsAll(Arrays.asList("反馈人数(3人)", "我想来人数(2人)", "66.67%", "我不想来人数(1人)", "工资太低了(1人)", "139****0041")));
    }

    @Test
    public void workerReportsAPostWithAReason() {
        JsonObject bad = post(leader("13900090051"), "架子工", 2, 1, "510104", "不限", 0);
        AppState.loggedIn(host, server, "13900090052", 1);
        host.clickText("架子工");
        host.click(R.id.ll_jubao);
        ((Spinner) host.find(R.id.spinner)).setSelection(1);
        host.settle();
        host.type(R.id.et_info, "要先交押金");
        host.click(R.id.btn_submit);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals("2", report.get("reportContentDictKey").getAsString());
        assertEquals("要先交押金", report.get("remark").getAsString());
        assertEquals(2, report.get("reportType").getAsInt());
        assertEquals(bad.get("offerSysNo"), report.get("businessNo"));
    }

    @Test
    public void reportWithoutAReasonIsRefused() {
        post(leader("13900090061"), "焊工", 2, 1, "510104", "不限", 0);
        // the reasons could not be had when the app started: the dialog offers none
        server.route("RoadReport/GetReportItem", call -> {
            throw new BackendServer.Fault(1, "服务繁忙");
        });
        try {
            AppState.loggedIn(host, server, "13900090062", 1);
        } finally {
            server.route("RoadReport/GetReportItem", call -> BackendServer.data("reports").getAsJsonObject().get("work"));
        }
        int before = server.store.reports.size();
        host.clickText("焊工");
        host.click(R.id.ll_jubao);
        host.click(R.id.btn_submit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.reports.size());
    }

    /** Answers workers gave to a post, one a worker, as LeaderOffer/Agree and Reject keep them. */
    private JsonArray answers(String key, Object... values) {
        JsonArray out = new JsonArray();
        for (Object v : values) {
            JsonObject a = new JsonObject();
            a.addProperty("workerNo", 9000 + server.store.users.size() + out.size());
            a.add(key, BackendServer.GSON.toJsonTree(v));
            out.add(a);
        }
        return out;
    }
}
