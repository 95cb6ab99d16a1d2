package com.cydabex.luping.tencent_live.utils;

/**
 * 直播间（或回放）信息
 * userId 主播账号，groupId 直播间的 IM 群组 id（即房间 id），livePlay true 为直播、false 为回放，
 * playUrl / hlsPlayUrl 播放地址，fileId 回放文件 id，createTime 开播时间戳，
 * viewerCount 观看人数，likeCount 点赞数，hostId / openId 主播编号 / 本场直播编号。
 * 两条信息是同一个直播间时相等（按 groupId）。
 */
public class TCVideoInfo {
    public String userId;
    public String groupId;
    public String nickname;
    public String avatar;
    public String title;
    public String frontCover;
    public String playUrl;
    public String hlsPlayUrl;
    public String fileId;
    public String createTime;
    public int viewerCount;
    public int likeCount;
    public boolean livePlay;
    public int hostId;
    public int openId;

    public TCVideoInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TCVideoInfo)) {
            return false;
        }
        TCVideoInfo other = (TCVideoInfo) o;
        return groupId != null && groupId.equals(other.groupId);
    }

    @Override
    public int hashCode() {
        return groupId == null ? 0 : groupId.hashCode();
    }
}
