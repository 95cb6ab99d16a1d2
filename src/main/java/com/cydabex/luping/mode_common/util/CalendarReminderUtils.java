/*
 * Writes events into the system calendar through the CalendarContract provider. Adding an event
 * first finds or creates a local calendar under fixed names. It then inserts the event under that
 * calendar id, followed by a reminder row linked to the new event id. Deleting looks up events by
 * exact title with no calendar filter and deletes each match by id. Each step stops silently on a
 * null context, a null cursor or a failed insert, so callers get no error signal.
 */
package com.cydabex.luping.mode_common.util;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

/**
 * 系统日历中的日程提醒：添加日程（带提前提醒）和按标题删除日程。需要日历读写权限。
 */
public class CalendarReminderUtils {

    /**
     * These constants identify the app's own calendar. The lookup matches on the account name
     * alone, so changing that name makes devices that already have a calendar create a second one.
     */
    private static final String CALENDARS_NAME = "luping";
    private static final String CALENDARS_ACCOUNT_NAME = "luping@luping.com";
    private static final String CALENDARS_ACCOUNT_TYPE = "com.android.luping";
    private static final String CALENDARS_DISPLAY_NAME = "路平";

    /**
     * 找到本应用的日历账户，没有时新建一个；返回账户 id，失败返回 -1
     */
    private static long checkAndAddCalendarAccount(Context context) {
        // Any id of 0 or more is an existing calendar row; -1 means not found or the query failed.
        long oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        }
        return addCalendarAccount(context);
    }

    private static long checkCalendarAccount(Context context) {
        Cursor userCursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                null, CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{CALENDARS_ACCOUNT_NAME}, null);
        if (userCursor == null) {
            return -1;
        }
        try {
            // When several calendars share the account name, only the first row returned is used.
            if (userCursor.moveToFirst()) {
                return userCursor.getLong(userCursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
            return -1;
        } finally {
            userCursor.close();
        }
    }

    private static long addCalendarAccount(Context context) {
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF5A93E8);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // Inserting a calendar requires acting as a sync adapter, so the URI carries the caller
        // flag together with the account name and type.
        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the new row id from the end of the returned URI.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 添加日程：reminderTime 为日程时间（毫秒），日程持续一小时；
     * previousDate 为提前几天提醒（0 为当天，在日程时间提醒）。
     */
    public static void addCalendarEvent(Context context, String title, String description, long reminderTime, int previousDate) {
        if (context == null) {
            return;
        }
        long calId = checkAndAddCalendarAccount(context);
        // A negative id means no calendar could be found or created, so no event is written.
        if (calId < 0) {
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.CALENDAR_ID, calId);
        event.put(CalendarContract.Events.DTSTART, reminderTime);
        // The end time is the start plus 3,600,000 ms, so an event starting at 9:00 ends at 10:00.
        event.put(CalendarContract.Events.DTEND, reminderTime + 60 * 60 * 1000);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // Events need a time zone; the device default is used, the same one the calendar was
        // created with.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri newEvent = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (newEvent == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // MINUTES counts minutes before the start. A previousDate of 2 gives 2*24*60 = 2880, an
        // alert two days ahead, and 0 alerts at the start time.
        values.put(CalendarContract.Reminders.MINUTES, previousDate * 24 * 60);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, values);
    }

    /**
     * 删除标题为 title 的日程
     */
    public static void deleteCalendarEvent(Context context, String title) {
        // Returning on an empty title keeps the query from matching every event that has an empty
        // title.
        if (context == null || TextUtils.isEmpty(title)) {
            return;
        }
        Cursor eventCursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                null, CalendarContract.Events.TITLE + "=?", new String[]{title}, null);
        if (eventCursor == null) {
            return;
        }
        try {
            while (eventCursor.moveToNext()) {
                // Calendars._ID and Events._ID both name the _id column, so this reads the event's
                // id.
                long id = eventCursor.getLong(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
                // Each match is deleted by its own URI, so every event with this title is removed,
                // in any calendar.
                context.getContentResolver().delete(deleteUri, null, null);
            }
        } finally {
            eventCursor.close();
        }
    }
}
