/*
 * Builds and holds a static lookup of work-area entities keyed by their code, plus a JSON helper
 * that parses area lists. getInstance starts one background thread that indexes the list handed
 * over by addData or, when none was given, every area read from the app database, then drops the
 * list. The map, the pending list and the started flag are shared static state. addData must run
 * before the first getInstance for its list to be used, because the build never starts a second
 * time.
 */
package com.cydabex.luping.mode_common.util;

import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode_common.AreaEntity;
import com.cydabex.luping.mode_common.LuShangApplication;
import com.cydabex.luping.mode_common.database.AppDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 以地区编码为键缓存地区数据，首次获取时在子线程中构建。
 */
public class AreaHashMap {

    private static HashMap<String, WorkAreaEntity> areaHashMap;
    private static List<WorkAreaEntity> mWorkAreaList;
    private static boolean sBuildStarted;
    /**
     * Stores the list and triggers the build; the build thread clears this same list object, so
     * the caller's list ends up empty.
     */
    public static void addData(List<WorkAreaEntity> mWorkAreaList) {
        AreaHashMap.mWorkAreaList = mWorkAreaList;
        AreaHashMap.getInstance();
    }

    public static HashMap<String, WorkAreaEntity> getInstance() {
        try {
            if (areaHashMap == null) {
                synchronized (AreaHashMap.class) {
                    // Once a build has started, callers get whatever has been assigned so far:
                    // null until the thread reaches its first line, then a map that may still be
                    // filling.
                    if (sBuildStarted) {
                        return areaHashMap;
                    }
                    sBuildStarted = true;
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Assigned before filling; sBuildStarted keeps a second call made
                            // before or during the build from starting a second thread.
                            areaHashMap = new HashMap<>();
                            long l = new Date().getTime();
                            Log.e("TAG", "AreaHashMap run()" + l);
                            if (mWorkAreaList == null) {
                                mWorkAreaList = AppDatabase.getDatabase(LuShangApplication.getContext()).getWorkAreaDao().findAllArea();
                            }
                            // Entries sharing a code overwrite each other, so the last one in list
                            // order wins.
                            for (int i = 0; i < mWorkAreaList.size(); i++) {
                                areaHashMap.put(mWorkAreaList.get(i).getCode(), mWorkAreaList.get(i));
                            }
                            mWorkAreaList.clear();
                            mWorkAreaList = null;
                            Log.e("TAG", "AreaHashMap getInstance() 成功" + (new Date().getTime() - l));
                        }
                    });
                    thread.start();
                }
            }
        } catch (Exception e) {
            // Only failures while starting the thread land here; exceptions inside run happen on
            // the other thread and are not caught by this block.
            Log.i("TAG", "AreaHashMap getInstance()" + e.getMessage());
        }

        return areaHashMap;
    }

    public static List<AreaEntity> parseData(String jsonString) {
        List<AreaEntity> list = new ArrayList<>();
        long l = new Date().getTime();
        Log.i("TAG", "parseData" + l);
        try {

            // On a parse exception the empty list created above is returned instead.
            list = JSON.parseArray(jsonString, AreaEntity.class);
            Log.i("TAG", "parseData end" + (new Date().getTime() - l));
            Message message = new Message();
            message.obj = new Date().getTime() - l;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
