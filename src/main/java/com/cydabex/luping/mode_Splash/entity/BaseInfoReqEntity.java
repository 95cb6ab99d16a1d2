/*
 * Holds a bundle of base data: a work-type list, two label lists, level models, contact entries,
 * invitation text, a title, a base URL, a last-update number and a display flag. typeWorks uses
 * JobTypeEntity, the type WorkTypeDao stores, so the list can be passed to insertList without
 * conversion. The nested beans give the shape of the contact and level entries. Every value is
 * only stored and returned through getters and setters, with no logic of its own.
 */
package com.cydabex.luping.mode_Splash.entity;

import com.cydabex.luping.mode6_find_worker.entity.JobTypeEntity;

import java.io.Serializable;
import java.util.List;

public class BaseInfoReqEntity implements Serializable {


    /**
     * typeWorks : [{"sysNo":0,"typeWorkName":"土建","remark":null,"isGroup":true,"parentNo":0},{"sysNo":1,"typeWorkName":"小工","remark":null,"isGroup":false,"parentNo":2},{"sysNo":2,"typeWorkName":"水暖","remark":null,"isGroup":true,"parentNo":0},{"sysNo":3,"typeWorkName":"管工","remark":null,"isGroup":false,"parentNo":2},{"sysNo":4,"typeWorkName":"电工","remark":null,"isGroup":false,"parentNo":2},{"sysNo":5,"typeWorkName":"泥工","remark":null,"isGroup":false,"parentNo":0},{"sysNo":6,"typeWorkName":"木工","remark":null,"isGroup":false,"parentNo":0},{"sysNo":7,"typeWorkName":"钢筋工","remark":null,"isGroup":false,"parentNo":0},{"sysNo":8,"typeWorkName":"铝合金","remark":null,"isGroup":false,"parentNo":0},{"sysNo":9,"typeWorkName":"龙门司机","remark":null,"isGroup":false,"parentNo":0},{"sysNo":10,"typeWorkName":"垂直运输班（电梯）","remark":null,"isGroup":true,"parentNo":0},{"sysNo":11,"typeWorkName":"电梯司机","remark":null,"isGroup":false,"parentNo":10},{"sysNo":12,"typeWorkName":"塔吊司机","remark":null,"isGroup":false,"parentNo":10},{"sysNo":13,"typeWorkName":"瓦工","remark":null,"isGroup":false,"parentNo":0},{"sysNo":14,"typeWorkName":"水电","remark":null,"isGroup":false,"parentNo":0},{"sysNo":15,"typeWorkName":"空调安装","remark":null,"isGroup":false,"parentNo":0},{"sysNo":16,"typeWorkName":"燃气安装","remark":null,"isGroup":false,"parentNo":0},{"sysNo":17,"typeWorkName":"消防安装","remark":null,"isGroup":false,"parentNo":0},{"sysNo":18,"typeWorkName":"防水工","remark":null,"isGroup":false,"parentNo":0},{"sysNo":19,"typeWorkName":"架子工","remark":null,"isGroup":false,"parentNo":0},{"sysNo":20,"typeWorkName":"搬运工","remark":null,"isGroup":false,"parentNo":0}]
     * leaderLables : ["回访及时","讲诚信","用人好","其他"]
     * workerLables : ["守时","好看","打扫卫生","其他"]
     * liveLevelModels : [{"sysNo":1,"levelName":"小白","value":3},{"sysNo":2,"levelName":"中胖纸","value":5},{"sysNo":3,"levelName":"大魔王","value":10},{"sysNo":4,"levelName":"中大仙","value":20},{"sysNo":5,"levelName":"熟男王者","value":30}]
     * invitationInfo : 内容,如果是大师傅
     * title : 测试新
     * lastUpDateTime : 21
     */

    private String invitationInfo;
    private String title;
    /**
     * baseUrl, contactUs and the flag below are absent from the sample in the comment and stay at
     * their defaults, null or false, unless set.
     */
    private String baseUrl;
    /**
     * Kept as a long and returned unchanged; nothing here compares or formats it.
     */
    private long lastUpDateTime;
    /**
     * Entries link a child work type to its group through parentNo and sysNo. In the sample, the
     * entries with parentNo 10 sit under the entry whose sysNo is 10 and whose isGroup is true.
     */
    private List<JobTypeEntity> typeWorks;
    /**
     * Plain strings. leaderLables and workerLables are separate lists of the same form.
     */
    private List<String> leaderLables;
    private List<String> workerLables;
    private List<ContactUsBean> contactUs;
    private List<LiveLevelModelsBean> liveLevelModels;
    /**
     * Its getter is isShowFloatActivity and its setter is setShowFloatActivity, with the is prefix
     * dropped from the setter. Keep that pair in step if the field is renamed.
     */
    private boolean isShowFloatActivity;

    public boolean isShowFloatActivity() {
        return isShowFloatActivity;
    }

    public void setShowFloatActivity(boolean showFloatActivity) {
        isShowFloatActivity = showFloatActivity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public long getLastUpDateTime() {
        return lastUpDateTime;
    }

    public void setLastUpDateTime(long lastUpDateTime) {
        this.lastUpDateTime = lastUpDateTime;
    }

    public String getInvitationInfo() {
        return invitationInfo;
    }

    public void setInvitationInfo(String invitationInfo) {
        this.invitationInfo = invitationInfo;
    }

    public List<JobTypeEntity> getTypeWorks() {
        return typeWorks;
    }

    public void setTypeWorks(List<JobTypeEntity> typeWorks) {
        this.typeWorks = typeWorks;
    }

    public List<String> getLeaderLables() {
        return leaderLables;
    }

    public void setLeaderLables(List<String> leaderLables) {
        this.leaderLables = leaderLables;
    }

    public List<String> getWorkerLables() {
        return workerLables;
    }

    public void setWorkerLables(List<String> workerLables) {
        this.workerLables = workerLables;
    }

    public List<ContactUsBean> getContactUs() {
        return contactUs;
    }

    public void setContactUs(List<ContactUsBean> contactUs) {
        this.contactUs = contactUs;
    }

    public List<LiveLevelModelsBean> getLiveLevelModels() {
        return liveLevelModels;
    }

    public void setLiveLevelModels(List<LiveLevelModelsBean> liveLevelModels) {
        this.liveLevelModels = liveLevelModels;
    }

    /**
     * Mirrors one contact entry. dictValue does not appear in the sample, and the keys shown there
     * as null are typed Object, so they accept a value of any type.
     */
    public static class ContactUsBean {
        /**
         * dictKey : 触屏客服
         * dictSectionCode : null
         * dictSectionName : null
         * isSpecial : true
         * memo : null
         */

        private String dictKey;
        private String dictValue;
        private Object dictSectionCode;
        private Object dictSectionName;
        private boolean isSpecial;
        private Object memo;

        public String getDictKey() {
            return dictKey;
        }

        public void setDictKey(String dictKey) {
            this.dictKey = dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }

        public Object getDictSectionCode() {
            return dictSectionCode;
        }

        public void setDictSectionCode(Object dictSectionCode) {
            this.dictSectionCode = dictSectionCode;
        }

        public Object getDictSectionName() {
            return dictSectionName;
        }

        public void setDictSectionName(Object dictSectionName) {
            this.dictSectionName = dictSectionName;
        }

        /**
         * The accessors are isIsSpecial and setIsSpecial, which keep the field's own is prefix
         * inside both names.
         */
        public boolean isIsSpecial() {
            return isSpecial;
        }

        public void setIsSpecial(boolean isSpecial) {
            this.isSpecial = isSpecial;
        }

        public Object getMemo() {
            return memo;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }
    }

    /**
     * One level entry with a number, a name and an int value. In the sample the values rise with
     * sysNo, but nothing here sorts or checks them.
     */
    public static class LiveLevelModelsBean {
        /**
         * sysNo : 1
         * levelName : 小白
         * value : 3
         */

        private int sysNo;
        private String levelName;
        private int value;

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Has the same keys as a typeWorks entry in the sample, with remark typed Object and no uid.
     * The typeWorks field is declared with JobTypeEntity, not with this class.
     */
    public static class TypeWorksBean {
        /**
         * sysNo : 0
         * typeWorkName : 土建
         * remark : null
         * isGroup : true
         * parentNo : 0
         */

        private int sysNo;
        private String typeWorkName;
        private Object remark;
        private boolean isGroup;
        private int parentNo;

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public String getTypeWorkName() {
            return typeWorkName;
        }

        public void setTypeWorkName(String typeWorkName) {
            this.typeWorkName = typeWorkName;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public boolean isIsGroup() {
            return isGroup;
        }

        public void setIsGroup(boolean isGroup) {
            this.isGroup = isGroup;
        }

        public int getParentNo() {
            return parentNo;
        }

        public void setParentNo(int parentNo) {
            this.parentNo = parentNo;
        }
    }
}
