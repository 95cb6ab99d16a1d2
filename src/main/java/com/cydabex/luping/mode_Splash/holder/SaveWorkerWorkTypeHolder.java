package com.cydabex.luping.mode_Splash.holder;

import android.content.Context;

import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;
import com.cydabex.luping.mode6_find_worker.entity.TypeWorkEntity;
import com.cydabex.luping.mode_Splash.entity.UserInfoEntity;
import com.cydabex.luping.mode_common.database.AppDatabase;
import com.cydabex.luping.mode_common.value.AppConfig;

import java.util.ArrayList;
import java.util.List;

/***
 * 本地保存自己的工种
 */
public class SaveWorkerWorkTypeHolder {

    private Context mContext;
    private UserInfoEntity.WorkerInfoBean mWorkerInfoEntity;
    private TypeWorkEntity mTypeWorkEntity;

    public SaveWorkerWorkTypeHolder(Context context, UserInfoEntity.WorkerInfoBean workerInfoEntity) {
        this.mContext = context;
        this.mWorkerInfoEntity = workerInfoEntity;
        LoginSaveInfo();
    }

    public SaveWorkerWorkTypeHolder(Context context, TypeWorkEntity typeWorkEntity) {
        this.mContext = context;
        this.mTypeWorkEntity = typeWorkEntity;
        UpdataSaveInfo();
    }

    private void UpdataSaveInfo() {
        List<TypeWorkEntity.TypeWorksBean> typeWorks =  mTypeWorkEntity.getTypeWorks();
        AppDatabase mAppDatabase = AppDatabase.getDatabase(mContext);
        AppConfig.mSelectedList = new ArrayList<>();
        for (int i = 0;i<typeWorks.size();i++) {
            TypeWorkEntity.TypeWorksBean bean = typeWorks.get(i);
            JobTypeEntity entity = mAppDatabase.getWorkTypeDao().findBySysNo(bean.getTypeWorkId());
            AppConfig.mSelectedList.add(entity);
        }
    }


    private void LoginSaveInfo() {
        //获取本地数据库工种
        if (mWorkerInfoEntity == null) return;
        List<UserInfoEntity.WorkerInfoBean.WorkerTypesBean> workerTypes =  mWorkerInfoEntity.getWorkerTypes();
        AppDatabase mAppDatabase = AppDatabase.getDatabase(mContext);
        AppConfig.mSelectedList = new ArrayList<>();
        for (int i = 0;i<workerTypes.size();i++) {
            UserInfoEntity.WorkerInfoBean.WorkerTypesBean bean = workerTypes.get(i);
            JobTypeEntity entity = mAppDatabase.getWorkTypeDao().findBySysNo(bean.getTypeWorkId());
            AppConfig.mSelectedList.add(entity);
        }
    }


}
