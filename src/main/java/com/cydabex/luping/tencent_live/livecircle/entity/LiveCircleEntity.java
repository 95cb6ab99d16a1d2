package com.cydabex.luping.tencent_live.livecircle.entity;

import com.cydabex.luping.mode7_circle.entity.WorkerCircleEntity;

/**
 * 主播动态（直播圈）：字段与工友圈动态 WorkerCircleEntity 相同（resources 为 List<CirclePhotoEntity> 的 json 字符串，
 * inDate 为毫秒时间戳，nowIsGiveLike 为今天是否已点赞，commentsList 为前几条评论，commentsCount 为评论总数）。
 */
public class LiveCircleEntity extends WorkerCircleEntity {
}
