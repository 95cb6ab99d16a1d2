package com.cydabex.luping.mode8_record_work;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The work book tab and its jobs, run from the program's start against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class WorkBookTest extends BackendTestCase {

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Logged in, on the work book tab. */
    private void workBook(String phone) {
        AppState.loggedIn(host, server, phone, 1);
        host.click(R.id.layout_mode_find_work);
    }

    /** A new project through the project list's "新建项目". */
    private void newProject(String name) {
        host.click(R.id.rl_newproject);
        host.type(R.id.et_info, name);
        host.click(R.id.btn_submit);
    }

    /** What the server keeps of this user's work book. */
    private JsonObject serverBook() {
        JsonObject u = server.store.users.get(MultipartPreferUtil.getUserInfo().getSysNo());
        return JsonParser.parseString(u.get("workBook").getAsString()).getAsJsonObject();
    }

    private Activity recordTab(int tab) {
        Activity screen = host.click(R.id.ll_jigong);
        ((TabLayout) host.find(R.id.tablayout_title_btn)).getTabAt(tab).select();
        host.settle();
        return screen;
    }

    @Test
    public void aDayOfWorkIsRecordedInTheFirstProjectShownOnTheTabAndSentToTheServer() {
        workBook("13913000001");
        host.click(R.id.ll_jigong);
        assertTrue(host.texts().contains("没有项目，是否先去创建项目？"));
        host.clickText("确定");
        newProject("一号楼");
        assertEquals("一号楼", text(R.id.tv_workname));

        assertTrue(host.click(R.id.ll_jigong) instanceof RecordWorkActivity);
        host.click(R.id.layout_biaozhun);
        host.type(R.id.edt_money2, "300");
        host.click(R.id.btn_submit);
        host.click(R.id.tvbtn_duration3);
        host.click(R.id.layout_jiaban_time);
        host.clickText("2");
        assertEquals("530.00", text(R.id.tv_all_gongzi));
        host.type(R.id.edt_remark, "砌墙");
        host.click(R.id.tvbtn_only_save);
        assertTrue(host.texts().contains("记工数据仅自己可见，随时查看，方便快捷"));
        assertTrue(host.clickText("确定") instanceof MainFragmentActivity);

        assertEquals("530.00", text(R.id.tv_totalmoney));
        assertEquals("530.00", text(R.id.tv_nowmonth_money));
        assertEquals("530.00", text(R.id.tv_totallast));
        assertEquals(1, ((RecyclerView) host.find(R.id.rc_list)).getAdapter().getItemCount());
        JsonObject book = serverBook();
        assertEquals("一号楼", book.getAsJsonArray("projectEntity").get(0).getAsJsonObject().get("ProjectName").getAsString());
        JsonObject day = book.getAsJsonArray("workEntity").get(0).getAsJsonObject();
        assertEquals(TODAY, day.get("BizDate").getAsString());
        assertEquals(530.0, day.get("Money").getAsDouble(), 0);
        assertEquals("砌墙", day.get("Remark").getAsString());
    }
}
