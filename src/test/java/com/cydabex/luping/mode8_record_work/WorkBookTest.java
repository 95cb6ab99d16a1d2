/*
 * Drives the app's work book through its screens from login onward, against the in-process backend
 * that BackendTestCase supplies, and checks what the screens show and what the server's store
 * keeps. Helpers log a user in, reach the work book tab, make projects and open the record
 * screen's three tabs. Several tests seed a user's saved book straight into the server store, so
 * the app loads it at login. A stub calendar provider and a picker-wheel walker back the schedule
 * memo test. The static AppConfig fields are reset before each test because the screens read them.
 */
package com.cydabex.luping.mode8_record_work;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode8_record_work.activity.AdvanceTextActivity;
import com.cydabex.luping.mode8_record_work.activity.ContractorEditActivity;
import com.cydabex.luping.mode8_record_work.activity.ContractorTextActivity;
import com.cydabex.luping.mode8_record_work.activity.RecordDetailListActivity;
import com.cydabex.luping.mode8_record_work.activity.RecordWorkEditActivity;
import com.cydabex.luping.mode8_record_work.activity.RecordWorkTextActivity;
import com.cydabex.luping.mode7_circle.activity.ImagePagerActivity;
import com.cydabex.luping.mode_Splash.MainFragmentActivity;
import com.cydabex.luping.mode_common.value.AppConfig;
import com.cydabex.luping.mode_common.MultipartPreferUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The work book tab and its jobs, run from the program's start against the backend replacement, on a phone
 * tall enough to show the day's entries under the month calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w412dp-h915dp")
public class WorkBookTest extends BackendTestCase {

    /**
     * Formatted once, when the class loads, as year-month-day in the default zone. This is the
     * form the app stores in BizDate, so it serves both for seeding entries and for checking saved
     * ones.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** A new process: the work book's current project and day are static fields of AppConfig. */
    @Before
    public void newProcess() {
        // Without these resets, a project id or a picked day left by one test would carry into the
        // next, because the screens read these static fields.
        AppConfig.mProjectId = 0;
        AppConfig.mNyrTime = "";
    }

    /**
     * Reads the current text of whichever TextView host finds for the id. The value is compared as
     * a string, so totals are checked with their two decimals, as in "530.00".
     */
    private String text(int id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Logged in, on the work book tab. */
    private void workBook(String phone) {
        // The user is created and signed in through AppState. The tab click then leaves the work
        // book as the screen in front.
        AppState.loggedIn(host, server, phone, 1);
        host.click(R.id.layout_mode_find_work);
    }

    /** Logged in, on the work book tab, with a first project made through the project list. */
    private void workBookWithProject(String phone, String project) {
        // Later steps depend on the new project being selected, since record screens refuse to
        // open without one.
        workBook(phone);
        host.click(R.id.rl_work_project);
        newProject(project);
    }

    /** A new project through the project list's "新建项目". */
    private void newProject(String name) {
        // The dialog's submit with an empty name only shows a toast, so callers must pass a name
        // for a project to be made.
        host.click(R.id.rl_newproject);
        host.type(R.id.et_info, name);
        host.click(R.id.btn_submit);
    }

    /** The picker's grid of files. */
    /** A photo on the device, picked through the media picker from the record's photo grid. */
    private void addPhoto() throws Exception {
        // The picker can only list a file that exists on the device, so one is written into the
        // public Pictures folder first. The bytes are plain text, not a real image.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "wall.jpg"))) {
            out.write("a wall".getBytes("UTF-8"));
        }
        // The grid sits on the record screen's visible page, so it is looked up through onPage.
        // Position 0 is the grid's first cell, which opens the picker.
        RecyclerView grid = (RecyclerView) onPage(R.id.rel_photo);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        host.settle();
        host.pick("wall.jpg");
    }

    /** What the server keeps of this user's work book. */
    private JsonObject serverBook() {
        // The store keeps the user's work book as a JSON string inside the user object. It is
        // parsed a second time here to give an object whose projectEntity, workEntity and
        // yuzhiEntity arrays the tests can read.
        JsonObject u = server.store.users.get(MultipartPreferUtil.getUserInfo().getSysNo());
        return JsonParser.parseString(u.get("workBook").getAsString()).getAsJsonObject();
    }

    /**
     * Tab 0 is day work, tab 1 is contract work (quantity, unit price) and tab 2 is advances, as
     * the tests below use them. The settle after selecting lets the pager switch pages before any
     * view is read.
     */
    private Activity recordTab(int tab) {
        Activity screen = host.click(R.id.ll_jigong);
        ((TabLayout) host.find(R.id.tablayout_title_btn)).getTabAt(tab).select();
        host.settle();
        return screen;
    }

    /** A view of the record screen's page that shows (the pager keeps all three pages). */
    private View onPage(int id) {
        // host.find could return a view with the same id from a page that is not showing. Going
        // through the adapter's item at the current position keeps lookups on the selected tab.
        ViewPager pager = (ViewPager) host.find(R.id.vp_record_work);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(id);
    }

    /**
     * The settle runs the tap's effects. The activity it returns is the one in front afterwards,
     * so callers can check whether the tap moved to another screen.
     */
    private Activity tapOnPage(int id) {
        onPage(id).performClick();
        return host.settle();
    }

    private void typeOnPage(int id, String value) {
        ((EditText) onPage(id)).setText(value);
    }

    /**
     * With no project, the record button asks to create one first. After that the same button
     * opens the record screen.
     */
    @Test
    public void aDayOfWorkIsRecordedInTheFirstProjectShownOnTheTabAndSentToTheServer() throws Exception {
        workBook("13913000001");
        host.click(R.id.ll_jigong);
        assertTrue(host.texts().contains("没有项目，是否先去创建项目？"));
        host.clickText("确定");
        newProject("一号楼");
        assertEquals("一号楼", text(R.id.tv_workname));

        // The first opening of the record screen goes to the standard (hours per day, day wage)
        // setup. A zero hours value is refused with a toast before 8 hours and 300 are accepted.
        assertTrue(host.click(R.id.ll_jigong) instanceof RecordWorkActivity);
        host.click(R.id.layout_biaozhun);
        host.type(R.id.edt_money1, "0");
        host.click(R.id.btn_submit);
        assertEquals("请填写多少小时算一个工", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_money1, "8");
        host.type(R.id.edt_money2, "300");
        host.click(R.id.btn_submit);
        host.click(R.id.tvbtn_duration3);
        host.click(R.id.layout_jiaban_time);
        host.clickText("2");
        // The wage shown is the sum the screen works out from the standard, the chosen duration
        // and the 2 hours of overtime. It must match the saved Money that is checked below.
        assertEquals("530.00", text(R.id.tv_all_gongzi));
        host.type(R.id.edt_remark, "砌墙");
        addPhoto();
        host.click(R.id.tvbtn_only_save);
        // A first save shows a notice dialog, and confirming it returns to the main screen.
        assertTrue(host.texts().contains("记工数据仅自己可见，随时查看，方便快捷"));
        assertTrue(host.clickText("确定") instanceof MainFragmentActivity);

        // Total, this month and balance all equal the single entry, because there are no advances
        // and no other days.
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
        // The check looks for a .jpeg name in the stored photo list, not for the picked file's own
        // name.
        assertTrue(day.get("PhotoJson").getAsString().contains(".jpeg"));

        ((RecyclerView) host.find(R.id.rc_list)).getChildAt(0).findViewById(R.id.layout_content).performClick();
        assertTrue(host.settle() instanceof RecordWorkTextActivity);
        GridView photos = (GridView) host.find(R.id.gv_circle_photos);
        assertEquals(1, photos.getAdapter().getCount());
        photos.performItemClick(null, 0, 0);
        assertTrue(host.settle() instanceof ImagePagerActivity);
    }

    /** A work-book entry as the app stores it, for the copy another device left on the server. */
    private static String day(int sysNo, String date, double money, int type) {
        // Every call leaves one %d for UserNo, to be filled by the caller's String.format. The
        // caller's argument count must therefore match the placeholders of all the pieces joined
        // together. CustomProjectNo 7 ties each entry to the seeded project with SysNo 7.
        return "{\"SysNo\":" + sysNo + ",\"UserNo\":%d,\"CustomProjectNo\":7,\"BizDate\":\"" + date + "\",\"Remark\":\"\",\"PhotoJson\":\"\","
                + "\"Qty\":1.0,\"OverTime\":0.0,\"Money\":" + money + ",\"DayTime\":8.0,\"RecordType\":" + type + ",\"Price\":" + money + ",\"OverTimePrice\":40.0,\"Unit\":\"天\"}";
    }

    /** Taps a day of the month that the calendar shows (first: a day of that month). */
    private void tapDay(Calendar first, int day) {
        // This moves the caller's Calendar to the first of its month, because the 1st's weekday
        // fixes the grid column for every day.
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so the grid is taken to start its weeks on Sunday. For
        // example, if the 1st is a Tuesday (3) and day is 10, the index is 2 + 9 = 11, which is
        // row 1, column 4.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        View days = ((ViewGroup) ((ViewGroup) host.find(R.id.calendarView)).getChildAt(1)).getChildAt(0);
        // The touch point is the centre of the cell in a grid of 7 columns and 6 rows. With index
        // 11, x is 4.5/7 of the width and y is 1.5/6 of the height.
        float x = (index % 7 + 0.5f) * days.getWidth() / 7f;
        float y = (index / 7 + 0.5f) * days.getHeight() / 6f;
        // A down and an up at the same point and time are sent straight to the day grid, so it
        // sees a tap rather than a drag.
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }

    @Test
    public void theWorkBookSavedFromAnotherDeviceComesBackWithItsMarksTotalsAndMonths() {
        // month is 1-based so it can be compared with labels such as "5月". The calendar then ends
        // on the first of the previous month, which tapDay reuses below.
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH) + 1;
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        int lastMonth = c.get(Calendar.MONTH) + 1;
        // The first eight characters of the formatted date are the year and month with their
        // trailing dash. Appending "10" gives the 10th of last month.
        String lastMonthDay = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()).substring(0, 8) + "10";
        JsonObject u = AppState.user(server, "13913000002", "secret9", 1);
        int no = u.get("sysNo").getAsInt();
        // Four %d placeholders are filled: the project, the two day entries and the advance.
        // Totals work out as 300 + 200 = 500 earned and 50 advanced, leaving 450, with 300 of it
        // in the current month.
        u.addProperty("workBook", String.format("{\"projectEntity\":[{\"SysNo\":7,\"UserNo\":%d,\"ProjectName\":\"二号楼\",\"selected\":true}],"
                + "\"workEntity\":[" + day(1, TODAY, 300, 1) + "," + day(2, lastMonthDay, 200, 1) + "],"
                + "\"yuzhiEntity\":[{\"SysNo\":1,\"UserNo\":%d,\"CustomProjectNo\":7,\"BizDate\":\"" + lastMonthDay + "\",\"Money\":50.0,\"ConstType\":1}],"
                + "\"canlenderEntity\":[]}", no, no, no, no));
        // The book is seeded before login, so it reaches the app only through the fetch at
        // sign-in.
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13913000002", "secret9");
        host.click(R.id.layout_mode_find_work);

        assertEquals("二号楼", text(R.id.tv_workname));
        assertEquals("500.00", text(R.id.tv_totalmoney));
        assertEquals("50.00", text(R.id.tv_totalyuzhi));
        assertEquals("450.00", text(R.id.tv_totallast));
        assertEquals("300.00", text(R.id.tv_nowmonth_money));
        // The calendar's private map of marked days is read by reflection. Its keys are dates
        // without dashes.
        Map<String, ?> marks = ReflectionHelpers.getField(host.find(R.id.calendarView), "mSchemeDates");
        assertTrue(marks.containsKey(TODAY.replace("-", "")));
        assertTrue(marks.containsKey(lastMonthDay.replace("-", "")));
        // Two days are marked, because the advance shares last month's day with the 200 entry.
        assertEquals(3, marks.size() + 1);

        // The left arrow shows last month, where the 200 entry and the 50 advance both fall.
        host.click(R.id.iv_left);
        assertEquals(lastMonth + "月", text(R.id.tv_month));
        assertEquals("200.00", text(R.id.tv_nowmonth_money));
        assertEquals("50.00", text(R.id.tv_nowmonth_yuzhi));
        tapDay(c, 10);
        // Both entries on the 10th are listed, the day's work and the advance.
        assertEquals(2, ((RecyclerView) host.find(R.id.rc_list)).getAdapter().getItemCount());
        host.click(R.id.iv_right);
        assertEquals(month + "月", text(R.id.tv_month));
        assertEquals("300.00", text(R.id.tv_nowmonth_money));
        host.click(R.id.tv_month);
        // This picks any month other than the current one: the next month, or October when the
        // current month is December. The picked month has no entries, so it shows zero.
        int other = month < 12 ? month + 1 : 10;
        host.clickText(other + "月");
        assertEquals(other + "月", text(R.id.tv_month));
        assertEquals("0.00", text(R.id.tv_nowmonth_money));
    }

    @Test
    public void everyDayOfTheMonthCanBePickedToSeeItsEntries() {
        // The calendar ends on the first of last month, ready for tapDay. eleventh is that month's
        // 11th in the stored date form.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -1);
        String eleventh = new SimpleDateFormat("yyyy-MM-").format(c.getTime()) + "11";
        JsonObject u = AppState.user(server, "13913000009", "secret9", 1);
        int no = u.get("sysNo").getAsInt();
        // Two placeholders are filled: the project and the single entry.
        u.addProperty("workBook", String.format("{\"projectEntity\":[{\"SysNo\":7,\"UserNo\":%d,\"ProjectName\":\"八号楼\",\"selected\":true}],"
                + "\"workEntity\":[" + day(1, eleventh, 300, 1) + "],\"yuzhiEntity\":[],\"canlenderEntity\":[]}", no, no));
        AppState.toLoginChoice(host);
        AppState.passwordLogin(host, "13913000009", "secret9");
        host.click(R.id.layout_mode_find_work);

        host.click(R.id.iv_left);
        tapDay(c, 11);
        assertEquals(1, ((RecyclerView) host.find(R.id.rc_list)).getAdapter().getItemCount());
    }

    @Test
    public void theWorkBookIsBuiltFromThePhoneWhenItsCopyCannotBeFetched() {
        // whileFailing makes the work book fetch fail while the user logs in and makes the
        // project. The save that follows must still show up, counted from the records the phone
        // keeps.
        whileFailing("WorkManager/GetWorkingLogInfo", () -> workBookWithProject("13913000010", "九号楼"));
        recordTab(0);
        tapOnPage(R.id.tvbtn_duration2);
        tapOnPage(R.id.tvbtn_only_save);
        assertTrue(host.clickText("确定") instanceof MainFragmentActivity);

        assertEquals("260.00", text(R.id.tv_totalmoney));
        assertEquals(1, ((RecyclerView) host.find(R.id.rc_list)).getAdapter().getItemCount());
    }

    @Test
    public void projectsAreCreatedPickedAndDeleted() {
        workBook("13913000003");
        host.click(R.id.rl_work_project);
        // A user with no projects sees the empty-list hint.
        assertTrue(host.texts().contains("暂无项目，请先新建项目"));
        host.click(R.id.rl_newproject);
        // Submitting with no name only shows a toast, and the dialog stays open for the name typed
        // next.
        host.click(R.id.btn_submit);
        assertEquals("请填写项目名称", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_info, "一号楼");
        host.click(R.id.btn_submit);
        newProject("二号楼");
        // Making a second project leaves the first one as the selected one, until another is
        // picked from the list.
        assertEquals("一号楼", text(R.id.tv_workname));
        host.clickText("二号楼");
        assertEquals("二号楼", text(R.id.tv_workname));

        host.click(R.id.tv_editproject);
        // After the first delete, 二号楼 is still shown and 一号楼 is gone from the list.
        host.click(R.id.tv_deleteproject);
        assertTrue(host.texts().contains("项目删除后记工数据也将删除!"));
        host.clickText("确定");
        assertEquals("二号楼", text(R.id.tv_workname));
        assertFalse(host.texts().contains("一号楼"));
        host.click(R.id.tv_deleteproject);
        host.clickText("确定");
        // With the last project gone, the title falls back to its placeholder and the empty hint
        // returns.
        assertEquals("工地选择", text(R.id.tv_workname));
        assertTrue(host.texts().contains("暂无项目，请先新建项目"));
    }

    @Test
    public void contractWorkIsRecordedWithQuantityUnitAndPrice() {
        workBookWithProject("13913000004", "三号楼");
        recordTab(1);
        // Saving with nothing filled in is refused, and quantity is the first field the screen
        // checks.
        tapOnPage(R.id.tvbtn_only_save);
        assertEquals("请填写工程量", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_gongchengliang, "10");
        host.type(R.id.edt_danjia, "25");
        // The total field fills itself with quantity times price: 10 × 25 = 250.
        assertEquals("250.00", text(R.id.edt_all_money));
        tapOnPage(R.id.layout_danwei);
        host.clickText("立方米");
        tapOnPage(R.id.tvbtn_only_save);
        assertTrue(host.clickText("确定") instanceof MainFragmentActivity);

        assertEquals("250.00", text(R.id.tv_totalmoney));
        JsonObject work = serverBook().getAsJsonArray("workEntity").get(0).getAsJsonObject();
        // Contract entries are stored with RecordType 2, and the seeded day entries above use 1.
        assertEquals(2, work.get("RecordType").getAsInt());
        assertEquals("立方米", work.get("Unit").getAsString());
        assertEquals(10.0, work.get("Qty").getAsDouble(), 0);
        assertEquals(25.0, work.get("Price").getAsDouble(), 0);
    }

    @Test
    public void anAdvanceIsRecordedAndTakenOffTheBalance() {
        workBookWithProject("13913000005", "四号楼");
        recordTab(2);
        tapOnPage(R.id.tvbtn_only_save);
        assertEquals("请填写预支金额", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_advance, "120");
        // The second radio button sets ConstType 2 on the saved advance.
        tapOnPage(R.id.rb_btn_2);
        tapOnPage(R.id.tvbtn_only_save);
        assertTrue(host.clickText("确定") instanceof MainFragmentActivity);

        assertEquals("120.00", text(R.id.tv_totalyuzhi));
        // With no work recorded, the balance is 0 − 120, shown with a minus sign.
        assertEquals("-120.00", text(R.id.tv_totallast));
        assertEquals("120.00", text(R.id.tv_nowmonth_yuzhi));
        JsonObject advance = serverBook().getAsJsonArray("yuzhiEntity").get(0).getAsJsonObject();
        assertEquals(120.0, advance.get("Money").getAsDouble(), 0);
        assertEquals(2, advance.get("ConstType").getAsInt());
    }

    /** Taps the first entry of the list on the screen. */
    private Activity openEntry() {
        // This relies on the list's first child being the entry wanted, which holds while the list
        // is scrolled to the top.
        RecyclerView list = (RecyclerView) host.find(R.id.rc_list);
        list.getChildAt(0).findViewById(R.id.layout_content).performClick();
        return host.settle();
    }

    @Test
    public void editingAnAdvanceCountsItOnceInTheTotal() {
        workBookWithProject("13913000011", "十号楼");
        recordTab(2);
        host.type(R.id.edt_advance, "100");
        tapOnPage(R.id.tvbtn_only_save);
        host.clickText("确定");
        assertTrue(openEntry() instanceof AdvanceTextActivity);
        // The edit screen opens with the saved 100 as its total. Typing 150 must replace it, not
        // add to it and show 250.
        host.click(R.id.tvbtn_modify);
        assertEquals("100.00", text(R.id.tv_all_advance));
        host.type(R.id.edt_advance, "150");
        assertEquals("150.00", text(R.id.tv_all_advance));
    }

    @Test
    public void anEntryIsViewedEditedAndDeleted() {
        workBookWithProject("13913000006", "五号楼");
        recordTab(0);
        tapOnPage(R.id.tvbtn_duration2);
        // Save-and-re-write keeps the record screen open and clears the chosen duration. A second
        // save is then refused until a duration is picked again.
        tapOnPage(R.id.tvbtn_save_and_re_write);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        tapOnPage(R.id.tvbtn_only_save);
        assertEquals("请选择上班时长", ShadowToast.getTextOfLatestToast());
        host.click(R.id.title_bar_iv);

        assertTrue(openEntry() instanceof RecordWorkTextActivity);
        assertEquals("260.00", text(R.id.tv_jin_e));
        assertEquals("五号楼", text(R.id.tv_pro_name));
        // Changing the duration on the edit screen and saving returns to the detail screen with
        // the new amount.
        assertTrue(host.click(R.id.tvbtn_modify) instanceof RecordWorkEditActivity);
        host.click(R.id.tvbtn_duration4);
        assertTrue(host.click(R.id.tvbtn_modify) instanceof RecordWorkTextActivity);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("520.00", text(R.id.tv_jin_e));
        host.click(R.id.tvbtn_delete);
        assertTrue(host.texts().contains("数据一经删除将无法恢复，请谨慎操作哦！"));
        assertTrue(host.clickText("确定") instanceof MainFragmentActivity);
        assertEquals("0.00", text(R.id.tv_totalmoney));
        // A deleted entry is also gone from the server's copy, not only from the screen.
        assertEquals(0, serverBook().getAsJsonArray("workEntity").size());

        recordTab(1);
        // Typing the total directly is enough for a contract entry to save, even with no quantity
        // entered.
        host.type(R.id.edt_all_money, "800");
        tapOnPage(R.id.tvbtn_only_save);
        host.clickText("确定");
        assertTrue(openEntry() instanceof ContractorTextActivity);
        assertEquals("800.00", text(R.id.tv_jin_e));
        assertTrue(host.click(R.id.tvbtn_modify) instanceof ContractorEditActivity);
        host.type(R.id.edt_all_money, "900");
        host.click(R.id.tvbtn_modify);
        assertEquals("900.00", text(R.id.tv_jin_e));
        host.click(R.id.layout_page_break);
        // The main total is 900, not 1700, so an edit replaces the old amount.
        assertEquals("900.00", text(R.id.tv_totalmoney));

        recordTab(2);
        host.type(R.id.edt_advance, "100");
        tapOnPage(R.id.tvbtn_only_save);
        host.clickText("确定");
        RecyclerView list = (RecyclerView) host.find(R.id.rc_list);
        // The second row is the new advance, and the first row is the contract entry saved
        // earlier.
        list.getChildAt(1).findViewById(R.id.layout_content).performClick();
        assertTrue(host.settle() instanceof AdvanceTextActivity);
        host.click(R.id.tvbtn_modify);
        // Clearing the amount makes the save refuse with the same toast as a new advance.
        host.type(R.id.edt_advance, "");
        host.click(R.id.tvbtn_modify);
        assertEquals("请填写预支金额", ShadowToast.getTextOfLatestToast());
        host.type(R.id.edt_advance, "150");
        assertTrue(host.click(R.id.tvbtn_modify) instanceof AdvanceTextActivity);
        assertEquals("150.00", text(R.id.tv_jin_e));
        host.click(R.id.tvbtn_delete);
        assertTrue(host.clickText("确定") instanceof MainFragmentActivity);
        assertEquals("0.00", text(R.id.tv_totalyuzhi));
        assertEquals(0, serverBook().getAsJsonArray("yuzhiEntity").size());
        // Deleting the advance leaves the contract entry and its edited 900 in place.
        assertEquals(900.0, serverBook().getAsJsonArray("workEntity").get(0).getAsJsonObject().get("Money").getAsDouble(), 0);
    }

    /** The phone's calendar (the calendar app's provider): calendars, events and reminders in memory. */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * Each table is named by the first path segment of the URIs the app uses, so calendars,
         * events and reminders each map to one table.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // SQLiteDatabase.create(null) opens an in-memory database, so nothing survives the
            // provider instance. Columns are mostly left untyped, so SQLite accepts any value the
            // app writes.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name, account_name, account_type, calendar_displayName,"
                    + " visible, calendar_color, calendar_access_level, sync_events, calendar_timezone, ownerAccount, canOrganizerRespond)");
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, title, description, calendar_id, dtstart, dtend, hasAlarm, eventTimezone)");
            db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id, minutes, method)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query(uri.getPathSegments().get(0), projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(uri.getPathSegments().get(0), null, values);
            // Query parameters are dropped before the new row's id is appended, so the returned
            // URI names just the row.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The selection and its arguments are ignored. Only a URI ending in a row id deletes
            // anything, and it deletes just that row.
            return db.delete(uri.getPathSegments().get(0), "_id=?", new String[]{uri.getLastPathSegment()});
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** The wheels a time picker shows. */
    private static void wheels(View v, List<NumberPicker> out) {
        // Only visible pickers are collected, so hidden wheels do not shift the indexes that
        // callers rely on.
        if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) v);
        }
        // The walk is depth-first in child order, so pickers come out in the order they are laid
        // out in the tree.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void aScheduleMemoPutsAReminderInThePhonesCalendarAndTakesItOutWhenDeleted() {
        // Registering under the system calendar's authority sends the app's calendar calls to the
        // in-memory stub. Granting both permissions lets the app write without a permission
        // prompt.
        PhoneCalendar calendar = Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        workBook("13913000007");
        host.click(R.id.ll_richeng);
        assertTrue(host.texts().contains("没有项目，是否先去创建项目？"));
        host.clickText("确定");
        newProject("六号楼");
        host.click(R.id.view);

        // With a project now in place, the same button opens the memo screen. Submitting with no
        // text is refused with a toast.
        host.click(R.id.ll_richeng);
        host.click(R.id.tv_submit);
        assertEquals("请输入要记录的事情", ShadowToast.getTextOfLatestToast());
        host.type(R.id.et_remark, "交材料费");
        host.click(R.id.rl_tipschoose);
        host.click(R.id.ll_today1time);
        host.click(R.id.rl_timechoose);
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(host.find(android.R.id.content), wheels);
        // The first visible wheel is taken as hours and the second as minutes, which gives 07:30.
        wheels.get(0).setValue(7);
        wheels.get(1).setValue(30);
        host.clickText("确定");
        host.click(R.id.btnsubmit);
        // The label combines the chosen advance notice with the picked time.
        assertEquals("提前一天(07:30)", text(R.id.tv_tips));
        host.click(R.id.tv_submit);

        // Events are joined with their reminders, so a single row shows the title, description,
        // start time and reminder lead.
        Cursor events = calendar.db.rawQuery("SELECT e.title, e.description, e.dtstart, r.minutes FROM events e JOIN reminders r ON r.event_id = e._id", null);
        assertTrue(events.moveToFirst());
        assertEquals("交材料费", events.getString(0));
        assertEquals("路平备忘录", events.getString(1));
        assertEquals(TODAY + " 07:30", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(events.getLong(2))));
        // 24 × 60 = 1440 minutes, which is one day's notice.
        assertEquals(24 * 60, events.getInt(3));
        assertTrue(host.texts().contains("交材料费"));

        host.click(R.id.iv_selectbox);
        // Ticking the box marks the memo done, and the done memo is drawn with strike-through.
        assertTrue((((TextView) host.find(R.id.tv_remark)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        host.clickText("交材料费");
        host.click(R.id.tv_delete);
        assertTrue(host.texts().contains("是否删除此日程？"));
        host.clickText("确定");
        // The event row is removed when the memo is deleted.
        assertEquals(0, calendar.db.rawQuery("SELECT * FROM events", null).getCount());
        assertFalse(host.texts().contains("交材料费"));
    }

    @Test
    public void theMonthsEntriesAreListedAndAnEmptyMonthShowsTheEmptyImage() {
        workBookWithProject("13913000008", "七号楼");
        recordTab(0);
        // The day entry saved here shows as 130.00 in its detail below. With the 30 advance, this
        // month lists two rows.
        tapOnPage(R.id.tvbtn_duration1);
        tapOnPage(R.id.tvbtn_save_and_re_write);
        host.click(R.id.title_bar_iv);
        recordTab(2);
        host.type(R.id.edt_advance, "30");
        tapOnPage(R.id.tvbtn_only_save);
        host.clickText("确定");

        assertTrue(host.click(R.id.ll_totalmoney) instanceof RecordDetailListActivity);
        assertEquals(2, ((RecyclerView) host.find(R.id.rc_list)).getAdapter().getItemCount());
        // A month with entries hides the empty image.
        assertEquals(View.GONE, host.find(R.id.iv_empty).getVisibility());
        assertTrue(openEntry() instanceof RecordWorkTextActivity);
        assertEquals("130.00", text(R.id.tv_jin_e));
        host.click(R.id.layout_page_break);
        // Last month has no entries, so the list is empty and the empty image shows.
        host.click(R.id.iv_left);
        assertEquals(0, ((RecyclerView) host.find(R.id.rc_list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.find(R.id.iv_empty).getVisibility());
    }
}
