/*
 * Groups three parts of one reply: a UserInfoEntity plus that class's nested WorkerInfoBean and
 * LeaderInfoBean, each stored and returned as given. Any part left unset stays null, so callers
 * need to check before use.
 */
package com.cydabex.luping.mode_Splash.entity;

/**
 * 注册的返回值
 */
public class RegistResEntity {

    private UserInfoEntity userInfo;
    private UserInfoEntity.WorkerInfoBean workerInfo;
    private UserInfoEntity.LeaderInfoBean leaderInfo;


    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoEntity.WorkerInfoBean getWorkerInfo() {
        return workerInfo;
    }

    public void setWorkerInfo(UserInfoEntity.WorkerInfoBean workerInfo) {
        this.workerInfo = workerInfo;
    }

    public UserInfoEntity.LeaderInfoBean getLeaderInfo() {
        return leaderInfo;
    }

    public void setLeaderInfo(UserInfoEntity.LeaderInfoBean leaderInfo) {
        this.leaderInfo = leaderInfo;
    }
}
