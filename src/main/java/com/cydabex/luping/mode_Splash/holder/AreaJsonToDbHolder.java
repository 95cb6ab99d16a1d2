/*
 * Parses the work-area list from the text JSONUtils.getJson returns for "WorkArea.json" on a new
 * thread, inserts it through the work-area DAO and sets the "is_have_generate_work_area_db" flag.
 * The thread then posts an empty message, and the handler passes the same list to AreaHashMap, so
 * the map is filled only after the insert has run.
 */
package com.cydabex.luping.mode_Splash.holder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.util.AreaHashMap;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AreaJsonToDbHolder {
    private Context mContext;
    private List<WorkAreaEntity> mWorkAreaList;

    public  AreaJsonToDbHolder(final Context context){
        mWorkAreaList=new ArrayList<>();
        this.mContext=context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                long mGetTime = new Date().getTime();
                Log.e("TAG","开始处理"+mGetTime);
                String mStrings = JSONUtils.getJson(mContext, "WorkArea.json");
                Gson gson = new Gson();
                mWorkAreaList = gson.fromJson(mStrings, new TypeToken<ArrayList<WorkAreaEntity>>() {}.getType());

                Log.e("TAG",""+mWorkAreaList.size());
                // Counts only reading and parsing; the database insert below falls outside this
                // figure.
                long mOKTime = new Date().getTime() - mGetTime;

                AppDatabase.getDatabase(context).getWorkAreaDao().insertList(mWorkAreaList);
                PreferencesUtil.saveBooleanPreference("is_have_generate_work_area_db", true);
                Message mMassage=new Message();
                handler.sendMessage(mMassage);

                Log.e("TAG","处理完！耗时："+mOKTime);
            }
        }).start();
    }


    /**
     * Built by the field initializer before the constructor body starts the thread, with no looper
     * argument, so handleMessage runs on the looper of the thread that created the holder.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            AreaHashMap.addData(mWorkAreaList);
        }
    };
}
