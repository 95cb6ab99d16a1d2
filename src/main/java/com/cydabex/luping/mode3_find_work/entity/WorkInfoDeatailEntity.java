package com.cydabex.luping.mode3_find_work.entity;

import java.util.List;

/**
 * 招工详情（LeaderOffer/GetDetail 的 context）。The whole object is also sent as JSON inside the
 * recruit card of a chat message (CustomHelloMessage.text), so the field names are the JSON keys.
 */
public class WorkInfoDeatailEntity {

    //招工编号
    private int offerSysNo;
    //发布人（班组长）编号
    private int leaderNo;
    //所属项目编号
    private int projectSysNo;
    //所属项目名称
    private String projectName;
    //招工标题
    private String title;
    //工种名称
    private String typeWorkName;
    //状态：1 已关闭/已招满，2 正常，4 急招
    private int offerStatus;
    //工资，0 为面议
    private int price;
    //工资单位，如 天
    private String priceUnit;
    //项目所在区域编码
    private String areaSortCode;
    //详细地址
    private String address;
    //工龄要求
    private String workAgeRange;
    //住宿：0 员工宿舍，1 在外租房
    private int liveType;
    //结算方式：0 日结，1 月结，2 面议
    private int settleType;
    //发布人头像
    private String leaderHeadPicture;
    //发布人昵称
    private String leaderNickName;
    //发布人姓名
    private String realName;
    //发布人性别：0 男，1 女
    private int sex;
    //发布人 IM 账号
    private String userAccount;
    //联系电话
    private String phone;
    //招募人数
    private String peopleNumberRange;
    //项目规模
    private int scale;
    //规模单位
    private String scaleUnit;
    //开工时间（毫秒），0 为未说明
    private long startTime;
    //发布时间（毫秒）
    private long publishDate;
    //招工介绍
    private String remark;
    //项目图片
    private List<ResourcesBean> resources;

    public int getOfferSysNo() {
        return offerSysNo;
    }

    public int getLeaderNo() {
        return leaderNo;
    }

    public int getProjectSysNo() {
        return projectSysNo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeWorkName() {
        return typeWorkName;
    }

    public int getOfferStatus() {
        return offerStatus;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getAreaSortCode() {
        return areaSortCode;
    }

    public String getAddress() {
        return address;
    }

    public String getWorkAgeRange() {
        return workAgeRange;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getSettleType() {
        return settleType;
    }

    public String getLeaderHeadPicture() {
        return leaderHeadPicture;
    }

    public String getLeaderNickName() {
        return leaderNickName;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getPhone() {
        return phone;
    }

    public String getPeopleNumberRange() {
        return peopleNumberRange;
    }

    public int getScale() {
        return scale;
    }

    public String getScaleUnit() {
        return scaleUnit;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getRemark() {
        return remark;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    /**
     * 一张项目图片：key 为公共存储地址下的文件名。
     */
    public static class ResourcesBean {
        private String key;

        public String getKey() {
            return key;
        }
    }
}
