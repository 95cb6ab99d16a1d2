// Part of the backend stand-in (stubs/server): the short-video paths (SVideo/*).
//
// A video in store.videos (JsonObject), as stored:
//   sysNo (int), userNo (int, the author's user sysNo), title, remark (the intro shown on the video),
//   url (upload key of the mp4), coverURL (upload key of the cover), popularValue (int),
//   auditStatus (int: 0 passed, 2 under review, 3 not passed, 4 in breach; a new upload is 2).
// Each list answers it in the shape ShortVideoListResEntity reads: the stored fields plus the author's
// userAccount, nickName and headPicture, and collectionCount, isCollection (the viewer's like) and
// commentsCount, computed here from what users did.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class VideoRoutes {
    static final int PASSED = 0;
    static final int UNDER_REVIEW = 2;

    private final Store store;
    /** Likes as [userNo, videoNo], oldest first. */
    private final List<int[]> likes = new CopyOnWriteArrayList<>();
    /** Comments: sysNo, videoNo, userNo, commentsNo (the user replied to, 0 for none), comments; oldest first. */
    private final List<JsonObject> comments = new CopyOnWriteArrayList<>();
    private int nextCommentNo = 0;
    private int lastVideoNo = 0;

    private VideoRoutes(Store store) {
        this.store = store;
    }

    static void register(BackendServer s) {
        VideoRoutes v = new VideoRoutes(s.store);
        // the feed: passed videos, newest first, a page at a time; the ones the app already shows are left out
        s.route("SVideo/GetSVideoList", call -> {
            JsonObject me = s.store.userOf(call);
            List<Integer> seen = new ArrayList<>();
            if (call.context != null && call.context.isJsonArray()) {
                for (JsonElement e : call.context.getAsJsonArray()) {
                    seen.add(e.getAsInt());
                }
            }
            List<JsonObject> page = v.page(call, v.videos(o -> intOf(o, "auditStatus") == PASSED));
            page.removeIf(o -> seen.contains(intOf(o, "sysNo")));
            return v.answer(page, me);
        });
        // one user's works: all of them for the author, the passed ones for anyone else
        s.route("SVideo/GetMySVideoList", call -> {
            JsonObject me = s.store.userOf(call);
            JsonObject author = s.store.userByAccount(call.context == null ? "" : call.context.getAsString());
            if (author == null) {
                return v.answer(v.page(call, new ArrayList<>()), me);
            }
            boolean own = intOf(author, "sysNo") == intOf(me, "sysNo");
            return v.answer(v.page(call, v.videos(o -> intOf(o, "userNo") == intOf(author, "sysNo")
                    && (own || intOf(o, "auditStatus") == PASSED))), me);
        });
        // the videos the user liked, latest like first
        s.route("SVideo/GetMyCollectionSVideoList", call -> {
            JsonObject me = s.store.userOf(call);
            List<JsonObject> liked = new ArrayList<>();
            for (int[] like : v.likes) {
                JsonObject video = v.video(like[1]);
                if (like[0] == intOf(me, "sysNo") && video != null) {
                    liked.add(0, video);
                }
            }
            return v.answer(v.page(call, liked), me);
        });
        // a like, or taking it back
        s.route("SVideo/CollectionSVideo", call -> {
            JsonObject me = s.store.userOf(call);
            JsonObject video = v.found(call);
            int[] mine = v.likeOf(intOf(me, "sysNo"), intOf(video, "sysNo"));
            if (mine != null) {
                v.likes.remove(mine);
            } else {
                v.likes.add(new int[]{intOf(me, "sysNo"), intOf(video, "sysNo")});
            }
            return mine == null;
        });
        // five seconds watched
        s.route("SVideo/AddPopularValue", call -> {
            s.store.userOf(call);
            JsonObject video = v.found(call);
            synchronized (video) {
                video.addProperty("popularValue", intOf(video, "popularValue") + 1);
            }
            return true;
        });
        s.route("SVideo/DeleteVideo", call -> {
            JsonObject me = s.store.userOf(call);
            JsonObject video = v.found(call);
            if (intOf(video, "userNo") != intOf(me, "sysNo")) {
                throw new BackendServer.Fault(403, "只能删除自己的作品");
            }
            s.store.videos.remove(video);
            v.likes.removeIf(like -> like[1] == intOf(video, "sysNo"));
            v.comments.removeIf(c -> intOf(c, "videoNo") == intOf(video, "sysNo"));
            return true;
        });
        // comments on a video, newest first
        s.route("SVideo/GetSVideoLogList", call -> {
            s.store.userOf(call);
            JsonObject video = v.found(call);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : v.comments) {
                if (intOf(c, "videoNo") == intOf(video, "sysNo")) {
                    list.add(0, c);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : v.page(call, list)) {
                JsonObject row = new JsonObject();
                row.addProperty("sysNo", Store.str(c, "sysNo"));
                row.addProperty("userNo", intOf(c, "userNo"));
                row.addProperty("userNickName", v.nickName(intOf(c, "userNo")));
                row.addProperty("commentsNo", intOf(c, "commentsNo"));
                row.addProperty("commentsUserNickName", intOf(c, "commentsNo") == 0 ? "" : v.nickName(intOf(c, "commentsNo")));
                row.addProperty("comments", Store.str(c, "comments"));
                out.add(row);
            }
            return out;
        });
        s.route("SVideo/CommentsLog", call -> {
            JsonObject me = s.store.userOf(call);
            JsonObject video = v.video(intOf(call.body(), "workersCircleNo"));
            if (video == null) {
                throw new BackendServer.Fault(404, "该视频已删除");
            }
            String text = call.str("comments").trim();
            if (text.isEmpty()) {
                throw new BackendServer.Fault(400, "请输入评论内容");
            }
            int replyTo = intOf(call.body(), "commentsNo");
            if (replyTo != 0 && !s.store.users.containsKey(replyTo)) {
                throw new BackendServer.Fault(404, "未找到该用户信息");
            }
            JsonObject c = new JsonObject();
            synchronized (v) {
                c.addProperty("sysNo", String.valueOf(++v.nextCommentNo));
            }
            c.addProperty("videoNo", intOf(video, "sysNo"));
            c.addProperty("userNo", intOf(me, "sysNo"));
            c.addProperty("commentsNo", replyTo);
            c.addProperty("comments", text);
            v.comments.add(c);
            return Store.str(c, "sysNo");
        });
        s.route("SVideo/DeleteComments", call -> {
            JsonObject me = s.store.userOf(call);
            String no = call.context == null || call.context.isJsonNull() ? "" : call.context.getAsString();
            for (JsonObject c : v.comments) {
                if (no.equals(Store.str(c, "sysNo"))) {
                    if (intOf(c, "userNo") != intOf(me, "sysNo")) {
                        throw new BackendServer.Fault(403, "只能删除自己的评论");
                    }
                    v.comments.remove(c);
                    return true;
                }
            }
            throw new BackendServer.Fault(404, "该评论已删除");
        });
        // an upload key already published can't be published again (checkFileType 1); else 0, upload it
        s.route("SVideo/CheckFile", call -> {
            s.store.userOf(call);
            String key = call.context == null || call.context.isJsonNull() ? "" : call.context.getAsString();
            JsonObject check = new JsonObject();
            check.addProperty("checkFileType", v.videos(o -> key.equals(Store.str(o, "url"))).isEmpty() ? 0 : 1);
            check.addProperty("results", "");
            return check;
        });
        s.route("SVideo/AddShortVideo", call -> {
            JsonObject me = s.store.userOf(call);
            String url = call.str("url");
            if (s.uploaded(url) == null || s.uploaded(call.str("coverURL")) == null) {
                throw new BackendServer.Fault(400, "请先上传视频和封面");
            }
            if (call.str("remark").trim().isEmpty()) {
                throw new BackendServer.Fault(400, "请填写介绍");
            }
            if (!v.videos(o -> url.equals(Store.str(o, "url"))).isEmpty()) {
                throw new BackendServer.Fault(400, "您已经上传过，不支持再上传");
            }
            JsonObject video = new JsonObject();
            video.addProperty("sysNo", v.nextVideoNo());
            video.addProperty("userNo", intOf(me, "sysNo"));
            video.addProperty("title", call.str("title"));
            video.addProperty("remark", call.str("remark").trim());
            video.addProperty("url", url);
            video.addProperty("coverURL", call.str("coverURL"));
            video.addProperty("popularValue", 0);
            video.addProperty("auditStatus", UNDER_REVIEW);
            s.store.videos.add(video);
            return intOf(video, "sysNo");
        });
    }

    private interface Filter {
        boolean keep(JsonObject video);
    }

    /** Videos that pass the filter, newest first. */
    private List<JsonObject> videos(Filter filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.videos) {
            if (filter.keep(o)) {
                out.add(o);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private JsonObject video(int sysNo) {
        for (JsonObject o : store.videos) {
            if (intOf(o, "sysNo") == sysNo) {
                return o;
            }
        }
        return null;
    }

    /** The video the call's context names by sysNo. */
    private JsonObject found(BackendServer.Call call) throws BackendServer.Fault {
        JsonObject video = call.context != null && call.context.isJsonPrimitive() ? video(call.context.getAsInt()) : null;
        if (video == null) {
            throw new BackendServer.Fault(404, "该视频已删除");
        }
        return video;
    }

    /** A number no video had before (likes and comments of a deleted video stay with it). */
    private synchronized int nextVideoNo() {
        for (JsonObject o : store.videos) {
            lastVideoNo = Math.max(lastVideoNo, intOf(o, "sysNo"));
        }
        return ++lastVideoNo;
    }

    private int[] likeOf(int userNo, int videoNo) {
        for (int[] like : likes) {
            if (like[0] == userNo && like[1] == videoNo) {
                return like;
            }
        }
        return null;
    }

    private String nickName(int userNo) {
        JsonObject u = store.users.get(userNo);
        return u == null ? "" : Store.str(u, "nickName");
    }

    /** The page that pageInfo asks for (pageIndex from 1, pageSize); the total goes back in pageInfo.dataCount. */
    private <T> List<T> page(BackendServer.Call call, List<T> all) {
        JsonObject info = call.pageInfo == null ? new JsonObject() : call.pageInfo;
        int index = Math.max(1, info.has("pageIndex") ? info.get("pageIndex").getAsInt() : 1);
        int size = info.has("pageSize") && info.get("pageSize").getAsInt() > 0 ? info.get("pageSize").getAsInt() : all.size();
        info.addProperty("dataCount", all.size());
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Videos in the shape the lists read, as the viewer sees them. */
    private JsonArray answer(List<JsonObject> videos, JsonObject viewer) {
        JsonArray out = new JsonArray();
        for (JsonObject o : videos) {
            JsonObject row = o.deepCopy();
            JsonObject author = store.users.get(intOf(o, "userNo"));
            row.addProperty("userAccount", author == null ? "" : Store.str(author, "userAccount"));
            row.addProperty("nickName", author == null ? "" : Store.str(author, "nickName"));
            row.addProperty("headPicture", author == null ? "" : Store.str(author, "headPicture"));
            int count = 0;
            for (int[] like : likes) {
                count += like[1] == intOf(o, "sysNo") ? 1 : 0;
            }
            row.addProperty("collectionCount", count);
            row.addProperty("isCollection", likeOf(intOf(viewer, "sysNo"), intOf(o, "sysNo")) != null);
            int commentCount = 0;
            for (JsonObject c : comments) {
                commentCount += intOf(c, "videoNo") == intOf(o, "sysNo") ? 1 : 0;
            }
            row.addProperty("commentsCount", commentCount);
            out.add(row);
        }
        return out;
    }

    static int intOf(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
