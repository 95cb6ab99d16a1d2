// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served): the profile of another user as the
// app's backend sends it (UserAccount/GetUserInfoByUserAccount), parsed by Gson, so the field names are
// the JSON names. Worker details are filled for role 1; userLables are the user's reputation tags.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;
import java.util.List;

public class ImUserInfoEntity implements Serializable {
    private int sysNo;
    private String userAccount;
    private String nickName;
    private String headPicture;
    private int sex;
    private String areaSortCode;
    private int roleNo;
    private WorkerInfoBean workerInfo;
    private List<UserLablesBean> userLables;

    public int getSysNo() {
        return sysNo;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public int getSex() {
        return sex;
    }

    public String getAreaSortCode() {
        return areaSortCode;
    }

    public int getRoleNo() {
        return roleNo;
    }

    public WorkerInfoBean getWorkerInfo() {
        return workerInfo;
    }

    public List<UserLablesBean> getUserLables() {
        return userLables;
    }

    public static class WorkerInfoBean implements Serializable {
        private String hopeAreaSortCode;
        private List<WorkerTypesBean> workerTypes;

        public String getHopeAreaSortCode() {
            return hopeAreaSortCode;
        }

        public List<WorkerTypesBean> getWorkerTypes() {
            return workerTypes;
        }

        public static class WorkerTypesBean implements Serializable {
            private String typeWorkName;

            public String getTypeWorkName() {
                return typeWorkName;
            }
        }
    }

    /** A reputation tag: its text, how many likes it has, and whether the viewer already liked it. */
    public static class UserLablesBean implements Serializable {
        private String context;
        private int count;
        private boolean isClick;

        public String getContext() {
            return context;
        }

        public int getCount() {
            return count;
        }

        public boolean isIsClick() {
            return isClick;
        }
    }
}
