/*
 * Holds a user's projects and a separate list of recent offers as plain mutable data, with no
 * logic beyond getters and setters. The outer object holds two lists. Each project in the first
 * list holds its own lists of resources and offers, so an offer can sit nested under a project or
 * flat in recentlyOffers. Every class here implements Serializable, so a whole tree can be written
 * with Java serialization as long as each list and each hash value in it is serializable at run
 * time. No accessor copies, checks or orders anything, so the shape and content come entirely from
 * whoever fills the object.
 */
package com.cydabex.luping.mode5_my.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's structure, including its
 * fields and non-private methods. Adding a field or even an accessor changes that value, and bytes
 * written with the earlier shape then fail to read back with InvalidClassException.
 */
public class MyProjectEntity implements Serializable {

    /**
     * This is null until setProjects is called, not an empty list, so readers must check for null
     * before iterating.
     */
    private List<ProjectsBean> projects;
    private List<RecentlyOffersBean> recentlyOffers;

    /**
     * Returns the stored list itself, so adding or removing through the result changes this
     * object's contents and those of any other holder of the same list.
     */
    public List<ProjectsBean> getProjects() {
        return projects;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes the caller makes to that
     * list show up here too. Passing null is accepted and clears the value.
     */
    public void setProjects(List<ProjectsBean> projects) {
        this.projects = projects;
    }

    /**
     * Returns the same list instance given to setRecentlyOffers, or null if none was set.
     */
    public List<RecentlyOffersBean> getRecentlyOffers() {
        return recentlyOffers;
    }

    public void setRecentlyOffers(List<RecentlyOffersBean> recentlyOffers) {
        this.recentlyOffers = recentlyOffers;
    }

    /**
     * Holds one offer in the flat recent list. Its field names and types match OffersBean one for
     * one, yet the two are unrelated types. An instance of one cannot be assigned or cast to the
     * other, and a field added to either does not appear in the other.
     */
    public static class RecentlyOffersBean implements Serializable{
        /**
         * Numeric fields default to 0 when never set, so a reader cannot tell an unset number from
         * a real 0.
         */
        private int typeWorkNo;
        private String typeWorkName;
        private int projectNo;
        private String projectName;
        private int liveType;
        private int parentTypeWorkNo;
        private String areaSortCode;
        private String title;
        private String peopleNumberRange;
        /**
         * This is an int, so the value has no fractional part and cannot exceed 2,147,483,647.
         */
        private int price;
        private String priceUnit;
        private String workAgeRange;
        private int scale;
        private String scaleUnit;
        /**
         * The two times are long, unlike the int fields, so they hold values beyond the int range.
         * Nothing here checks that startTime is not after endTime.
         */
        private long startTime;
        private long endTime;
        /**
         * Strings such as phone are stored exactly as given, with no format check.
         */
        private String phone;
        private int settleType;
        private int offerStatus;
        private String remark;
        private int auditStatus;
        private int userNo;

        public int getUserNo() {
            return userNo;
        }

        public void setUserNo(int userNo) {
            this.userNo = userNo;
        }

        /**
         * This returns a field declared a few lines below. Java lets a method use a field declared
         * later in the class, so where these declarations sit has no effect on behaviour or on the
         * default serialized form, which matches fields by name.
         */
        public String getAuditFailRemark() {
            return auditFailRemark;
        }

        public void setAuditFailRemark(String auditFailRemark) {
            this.auditFailRemark = auditFailRemark;
        }

        private String auditFailRemark;
        private int leaderNo;
        private int sysNo;

        public int getLeaderNo() {
            return leaderNo;
        }

        public void setLeaderNo(int leaderNo) {
            this.leaderNo = leaderNo;
        }

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        /**
         * feedBackCount is only a stored number; nothing here increments it or derives it from
         * other fields.
         */
        private int feedBackCount;

        public String getAreaSortCode() {
            return areaSortCode;
        }

        public void setAreaSortCode(String areaSortCode) {
            this.areaSortCode = areaSortCode;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public int getParentTypeWorkNo() {
            return parentTypeWorkNo;
        }

        public void setParentTypeWorkNo(int parentTypeWorkNo) {
            this.parentTypeWorkNo = parentTypeWorkNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getTypeWorkName() {
            return typeWorkName;
        }

        public void setTypeWorkName(String typeWorkName) {
            this.typeWorkName = typeWorkName;
        }

        public int getFeedBackCount() {
            return feedBackCount;
        }

        public void setFeedBackCount(int feedBackCount) {
            this.feedBackCount = feedBackCount;
        }

        public int getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(int projectNo) {
            this.projectNo = projectNo;
        }

        public int getTypeWorkNo() {
            return typeWorkNo;
        }

        public void setTypeWorkNo(int typeWorkNo) {
            this.typeWorkNo = typeWorkNo;
        }


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPeopleNumberRange() {
            return peopleNumberRange;
        }

        public void setPeopleNumberRange(String peopleNumberRange) {
            this.peopleNumberRange = peopleNumberRange;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getWorkAgeRange() {
            return workAgeRange;
        }

        public void setWorkAgeRange(String workAgeRange) {
            this.workAgeRange = workAgeRange;
        }

        public int getScale() {
            return scale;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public String getScaleUnit() {
            return scaleUnit;
        }

        public void setScaleUnit(String scaleUnit) {
            this.scaleUnit = scaleUnit;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public int getOfferStatus() {
            return offerStatus;
        }

        public void setOfferStatus(int offerStatus) {
            this.offerStatus = offerStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        /**
         * setAuditStatus changes only this number. It does not clear auditFailRemark or touch
         * offerStatus, so those fields keep whatever they held.
         */
        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }
    }

    /**
     * Holds one project's details plus two nested lists. The nested offers carry projectNo and
     * projectName fields of their own, but nothing here ties them to this project's sysNo or name,
     * so they agree only if the data put into them does.
     */
    public static class ProjectsBean implements Serializable{
        private int sysNo;
        private int leaderNo;
        private String name;
        private String areaSortCode;
        private String address;
        private int liveType;
        private String remark;
        private String phone;
        /**
         * Both nested lists start null and follow the same rules as the outer lists: they are
         * stored and returned by reference, never copied or defaulted to empty.
         */
        private List<ResourcesBean> resources;
        private List<OffersBean> offers;

        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public int getLeaderNo() {
            return leaderNo;
        }

        public void setLeaderNo(int leaderNo) {
            this.leaderNo = leaderNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        public String getAreaSortCode() {
            return areaSortCode;
        }

        public void setAreaSortCode(String areaSortCode) {
            this.areaSortCode = areaSortCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<ResourcesBean> getResources() {
            return resources;
        }

        public void setResources(List<ResourcesBean> resources) {
            this.resources = resources;
        }

        public List<OffersBean> getOffers() {
            return offers;
        }

        public void setOffers(List<OffersBean> offers) {
            this.offers = offers;
        }

        /**
         * Describes one resource attached to a project by an id, a hash, a key and a status
         * number. It carries no reference back to its project, so that link exists only through
         * which project's list holds it.
         */
        public static class ResourcesBean implements Serializable{

            private int sysNo;
            /**
             * Typed Object, so any value fits and readers must check its type before casting. If
             * the value is not serializable, serializing the enclosing tree throws
             * NotSerializableException.
             */
            private Object hash;
            private String key;
            private int dataStatus;

            public int getSysNo() {
                return sysNo;
            }

            public void setSysNo(int sysNo) {
                this.sysNo = sysNo;
            }

            /**
             * Returns the stored object as is. A wrong cast fails with ClassCastException in the
             * caller, not here.
             */
            public Object getHash() {
                return hash;
            }

            public void setHash(Object hash) {
                this.hash = hash;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            /**
             * dataStatus is a plain int with no named constants in this class, so its allowed
             * values are not defined here.
             */
            public int getDataStatus() {
                return dataStatus;
            }

            public void setDataStatus(int dataStatus) {
                this.dataStatus = dataStatus;
            }
        }

        /**
         * Holds one offer nested in a project. It declares its fields in a different order from
         * RecentlyOffersBean, which has no effect on the accessors or on Java's default
         * serialization, since that matches fields by name.
         */
        public static class OffersBean implements Serializable{
            private int typeWorkNo;
            private String typeWorkName;
            private int projectNo;
            private String projectName;
            private int liveType;
            private int parentTypeWorkNo;
            private String areaSortCode;
            private String title;
            private String peopleNumberRange;
            private int price;
            private String priceUnit;
            private String workAgeRange;
            private int scale;
            private String scaleUnit;
            /**
             * Start and end times are set by separate calls. An object read between the two calls
             * can hold one new time and one old time.
             */
            private long startTime;
            private long endTime;
            private String phone;
            private int settleType;
            private int offerStatus;
            private String remark;
            private int auditStatus;
            private int feedBackCount;
            private int userNo;
            private int leaderNo;
            private int sysNo;
            /**
             * This is null unless set. No value here is enforced by auditStatus, because the class
             * keeps no link between the two fields.
             */
            private String auditFailRemark;

            public String getAreaSortCode() {
                return areaSortCode;
            }

            public void setAreaSortCode(String areaSortCode) {
                this.areaSortCode = areaSortCode;
            }

            public int getLiveType() {
                return liveType;
            }

            public void setLiveType(int liveType) {
                this.liveType = liveType;
            }

            public int getParentTypeWorkNo() {
                return parentTypeWorkNo;
            }

            public void setParentTypeWorkNo(int parentTypeWorkNo) {
                this.parentTypeWorkNo = parentTypeWorkNo;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getTypeWorkName() {
                return typeWorkName;
            }

            public void setTypeWorkName(String typeWorkName) {
                this.typeWorkName = typeWorkName;
            }

            public int getFeedBackCount() {
                return feedBackCount;
            }

            public void setFeedBackCount(int feedBackCount) {
                this.feedBackCount = feedBackCount;
            }

            public int getSysNo() {
                return sysNo;
            }

            public void setSysNo(int sysNo) {
                this.sysNo = sysNo;
            }

            public int getUserNo() {
                return userNo;
            }

            public void setUserNo(int userNo) {
                this.userNo = userNo;
            }

            public int getProjectNo() {
                return projectNo;
            }

            public void setProjectNo(int projectNo) {
                this.projectNo = projectNo;
            }

            public int getLeaderNo() {
                return leaderNo;
            }

            public void setLeaderNo(int leaderNo) {
                this.leaderNo = leaderNo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getTypeWorkNo() {
                return typeWorkNo;
            }

            public void setTypeWorkNo(int typeWorkNo) {
                this.typeWorkNo = typeWorkNo;
            }

            public String getPeopleNumberRange() {
                return peopleNumberRange;
            }

            public void setPeopleNumberRange(String peopleNumberRange) {
                this.peopleNumberRange = peopleNumberRange;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public String getWorkAgeRange() {
                return workAgeRange;
            }

            public void setWorkAgeRange(String workAgeRange) {
                this.workAgeRange = workAgeRange;
            }

            public int getScale() {
                return scale;
            }

            public void setScale(int scale) {
                this.scale = scale;
            }

            public String getScaleUnit() {
                return scaleUnit;
            }

            public void setScaleUnit(String scaleUnit) {
                this.scaleUnit = scaleUnit;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getSettleType() {
                return settleType;
            }

            public void setSettleType(int settleType) {
                this.settleType = settleType;
            }

            public int getOfferStatus() {
                return offerStatus;
            }

            public void setOfferStatus(int offerStatus) {
                this.offerStatus = offerStatus;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getAuditFailRemark() {
                return auditFailRemark;
            }

            public void setAuditFailRemark(String auditFailRemark) {
                this.auditFailRemark = auditFailRemark;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }
        }
    }
}
