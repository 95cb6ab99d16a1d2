/*
 * Downloads the job-type list, reorders it so each parent type is followed by its child types, and
 * replaces the work-type table with the result. After the write it sets the
 * "is_have_generate_work_type_db" flag and notifies an optional listener; a failed request only
 * reports the error. The request starts in the constructor, so setOnListener must be called before
 * the reply arrives or that outcome goes unreported.
 */
package com.cydabex.luping.mode_Splash.holder;

import android.content.Context;

import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode6_find_worker.findworkerSubscribe.FindWorkerSubscribe;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultListener;
import com.cydabex.luping.mode_common.httpservice.OnSuccessAndFaultSub;
import com.cydabex.luping.mode_common.util.JSONUtils;
import com.cydabex.luping.mode_common.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取工种数据
 */
public class GetWorkTypeHolder {
    /**
     * Receives the grouped list and is filled once, on the successful reply.
     */
    private List<JobTypeEntity> mJobTypeListList;
    private Context mContext;
    private OnListener mOnListener;

    public GetWorkTypeHolder(Context context) {
        this.mJobTypeListList = new ArrayList<>();
        this.mContext = context;
        getData();
    }

    private void getData() {
        FindWorkerSubscribe.getTypeWorks(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result, String message) {
                List<JobTypeEntity> mList = JSONUtils.fromJsonList(result, JobTypeEntity.class);
                // Sorts ascending by parentNo, so groups are visited in that order; the sort is
                // stable, keeping the server's order within a group.
                Collections.sort(mList, new Comparator<JobTypeEntity>() {
                    @Override
                    public int compare(JobTypeEntity mJobTypeEntity, JobTypeEntity mT1) {
                        int mInfoLetter = mJobTypeEntity.getParentNo();
                        int mOtherInfoLetter = mT1.getParentNo();
                        if (mInfoLetter < mOtherInfoLetter) {
                            return -1;
                        } else if (mInfoLetter == mOtherInfoLetter) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                // Used as a set of parent numbers already grouped, so each group is emitted once.
                Map<Integer, Integer> parentMap = new HashMap<>();
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        Integer mparentNo = mList.get(i).getParentNo();
                        if (!parentMap.containsKey(mparentNo)) {
                            parentMap.put(mparentNo, mparentNo);
                            JobTypeEntity parentType = new JobTypeEntity();
                            // Adds the first entry whose SysNo equals this parent number. If none
                            // matches, parentType is left as the last element, the check below
                            // fails and the whole group is skipped.
                            for (int j = 0; j < mList.size(); j++) {
                                parentType = mList.get(j);
                                if (mparentNo == parentType.getSysNo()) {
                                    mJobTypeListList.add(parentType);
                                    break;
                                }
                            }
                            // Example: A(SysNo 1, parent 0), B(SysNo 2, parent 1), C(SysNo 3,
                            // parent 1). Parent 0 has no match, so parentType ends as C and
                            // nothing is added; parent 1 finds A, then adds B and C, giving [A, B,
                            // C].
                            for (int j = 0; j < mList.size(); j++) {
                                JobTypeEntity childType = mList.get(j);
                                if (mparentNo == parentType.getSysNo() && childType.getParentNo() == mparentNo) {
                                    mJobTypeListList.add(childType);
                                }
                            }
                        }
                    }
                }

                //存数据库
                AppDatabase database = AppDatabase.getDatabase(mContext);
                List<JobTypeEntity> mAllType = database.getWorkTypeDao().findAllType();
                // Existing rows are deleted before the insert so the table holds only this reply's
                // types.
                if (mAllType != null && mAllType.size() > 0) {
                    //已存在，先删除
                    database.getWorkTypeDao().DeteleList(mAllType);
                }
                database.getWorkTypeDao().insertList(mJobTypeListList);
                PreferencesUtil.saveBooleanPreference("is_have_generate_work_type_db", true);
                if (mOnListener!=null)mOnListener.onEndOk();
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                if (mOnListener!=null)mOnListener.OnError();
            }
        }));
    }



    public void setOnListener(OnListener mOnListener){
        this.mOnListener=mOnListener;
    }



    public interface OnListener{
        void onEndOk();
        void OnError();
    }
}
