package com.cydabex.luping.mode4_activities;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydabex.luping.AppState;
import com.cydabex.luping.BackendTestCase;
import com.cydabex.luping.R;
import com.cydabex.luping.mode4_activities.activity.ActivitiesDetailActivity;
import com.cydabex.luping.mode4_activities.activity.ActivitiesListActivity;
import com.cydabex.luping.mode4_activities.entity.ActivitiesEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Activities, an activity's page, inviting friends and their red-packet draws, sharing the invitation. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesAndInviteTest extends BackendTestCase {

    @Test
    public void activitiesListLoadsPageByPageAndOpensAnActivity() {
        AppState.loggedIn(host, server, "13900120001", 1);
        Activity list = host.clickText("活动");
        assertTrue(list instanceof ActivitiesListActivity);
        RecyclerView rows = (RecyclerView) host.find(R.id.rl_activities_list);
        assertEquals(20, rows.getAdapter().getItemCount());
        assertTrue(host.texts().contains("邀请好友领红包"));

        rows.scrollBy(0, 100000);
        host.settle();
        assertEquals(23, rows.getAdapter().getItemCount());

        rows.scrollToPosition(1);
        host.settle();
        Activity detail = host.clickText("安全生产月知识竞赛");
        assertTrue(detail instanceof ActivitiesDetailActivity);
        assertEquals("安全生产月知识竞赛", ((ActivitiesEntity) detail.getIntent().getSerializableExtra("activity_entity")).getActivityName());
    }
}
