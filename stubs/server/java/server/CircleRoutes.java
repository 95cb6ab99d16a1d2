// Part of the backend stand-in (stubs/server): the worker circle (WorkersCircle/*) and the live circle
// (LiveCircle/*), two circles under one set of rules, and a host's card (Live/GetHostInfo). Posts, likes and
// comments are what users sent; the notices of a user (likes and comments on their posts, replies to them) and
// their unread count are computed from those, read up to the last time the user opened their notices.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import server.BackendServer.Call;
import server.BackendServer.Fault;

public class CircleRoutes {
    public static final String WORKERS = "WorkersCircle";
    public static final String LIVE = "LiveCircle";

    private final Store st;
    private final Map<String, Circle> circles = new ConcurrentHashMap<>();

    private CircleRoutes(Store st) {
        this.st = st;
    }

    /** A server's circles, for a test that puts in a post another user (a host) made. */
    public static CircleRoutes of(BackendServer s) {
        return s.circles;
    }

    static void register(BackendServer s) {
        CircleRoutes c = new CircleRoutes(s.store);
        s.circles = c;
        Circle workers = c.circle(WORKERS, "该工友圈已被删除");
        Circle live = c.circle(LIVE, "该动态已被删除");
        workers.register(s, "GetWorkersCircleById", "DeleteWorkersCircle");
        live.register(s, "GetLiveCircleById", "DeleteLiveCircle");
        s.route("WorkersCircle/GetWorkersCircleList", call ->
                workers.list(s.store.userOf(call), -1, call.body().get("pageIndex"), call.body().get("pageSize")));
        s.route("WorkersCircle/GetWorkersCircleListByUserNo", call -> workers.list(s.store.userOf(call),
                call.body().get("targetUserNo").getAsInt(), call.body().get("pageIndex"), call.body().get("pageSize")));
        // the live circle of one host: the host's number is the context, the page is in pageInfo
        s.route("LiveCircle/GetWorkersCircleListByUserNo", call -> live.list(s.store.userOf(call), call.context.getAsInt(),
                call.pageInfo == null ? null : call.pageInfo.get("pageIndex"), call.pageInfo == null ? null : call.pageInfo.get("pageSize")));
        s.route("WorkersCircle/AddWorkersCircle", call -> {
            JsonObject user = s.store.userOf(call);
            if (Store.str(call.body(), "remark").trim().isEmpty()) {
                throw new Fault(1, "请填写内容");
            }
            workers.add(user.get("sysNo").getAsInt(), Store.str(call.body(), "remark"), Store.str(call.body(), "resources"));
            return true;
        });
        // a host's card, from the user the host is (the context is the host's account)
        s.route("Live/GetHostInfo", call -> {
            s.store.userOf(call);
            JsonObject host = call.context == null || !call.context.isJsonPrimitive() ? null : s.store.userByAccount(call.context.getAsString());
            if (host == null) {
                throw new Fault(1, "主播不存在");
            }
            JsonObject card = new JsonObject();
            for (String key : new String[]{"userAccount", "nickName", "headPicture", "sex", "age", "remark"}) {
                card.add(key, host.get(key));
            }
            return card;
        });
    }

    private Circle circle(String name, String gone) {
        Circle c = new Circle(name, gone);
        circles.put(name, c);
        return c;
    }

    /** A post another user made (for a circle the app has no publishing path for): its number. */
    public int post(String circle, int userNo, String remark, String resources) {
        return circles.get(circle).add(userNo, remark, resources).sysNo;
    }

    private static final class Like {
        final int userNo;
        final LocalDate day;
        final long at;

        Like(int userNo, long at) {
            this.userNo = userNo;
            this.day = LocalDate.now();
            this.at = at;
        }
    }

    private static final class Comment {
        final String sysNo;
        final int userNo;
        /** the user replied to, 0 for a comment on the post */
        final int commentsNo;
        final String text;
        final long at;

        Comment(String sysNo, int userNo, int commentsNo, String text, long at) {
            this.sysNo = sysNo;
            this.userNo = userNo;
            this.commentsNo = commentsNo;
            this.text = text;
            this.at = at;
        }
    }

    private static final class Post {
        final int sysNo;
        final int userNo;
        final String remark;
        final String resources;
        final long at;
        volatile boolean deleted;
        final List<Like> likes = new CopyOnWriteArrayList<>();
        final List<Comment> comments = new CopyOnWriteArrayList<>();
        int lastComment;

        Post(int sysNo, int userNo, String remark, String resources, long at) {
            this.sysNo = sysNo;
            this.userNo = userNo;
            this.remark = remark;
            this.resources = resources;
            this.at = at;
        }
    }

    /** One circle: its posts, newest last, and when each user last opened their notices. */
    private final class Circle {
        final String name;
        final String gone;
        final List<Post> posts = new CopyOnWriteArrayList<>();
        final Map<Integer, Long> readAt = new ConcurrentHashMap<>();

        Circle(String name, String gone) {
            this.name = name;
            this.gone = gone;
        }

        void register(BackendServer s, String byId, String delete) {
            s.route(name + "/" + byId, call -> view(post(call.context.getAsInt()), s.store.userOf(call), 10));
            s.route(name + "/" + delete, call -> {
                Post p = post(call.context.getAsInt());
                if (p.userNo != no(s.store.userOf(call))) {
                    throw new Fault(1, "只能删除自己的动态");
                }
                p.deleted = true;
                return true;
            });
            // likes: once a day for each user and post
            s.route(name + "/GiveLikeLog", call -> {
                int user = no(s.store.userOf(call));
                Post p = post(call.body().get("workersCircleNo").getAsInt());
                synchronized (p) {
                    for (Like l : p.likes) {
                        if (l.userNo == user && l.day.equals(LocalDate.now())) {
                            throw new Fault(1, "今天已经点赞过了，明天继续！");
                        }
                    }
                    p.likes.add(new Like(user, System.currentTimeMillis()));
                }
                return true;
            });
            s.route(name + "/CommentsLog", call -> {
                int user = no(s.store.userOf(call));
                Post p = post(call.body().get("workersCircleNo").getAsInt());
                String text = Store.str(call.body(), "comments").trim();
                if (text.isEmpty()) {
                    throw new Fault(1, "请输入评论内容");
                }
                JsonElement to = call.body().get("commentsNo");
                synchronized (p) {
                    p.comments.add(new Comment(p.sysNo + "-" + (++p.lastComment), user,
                            to == null || to.isJsonNull() ? 0 : to.getAsInt(), text, System.currentTimeMillis()));
                }
                return true;
            });
            s.route(name + "/GetCommentsList", call -> {
                s.store.userOf(call);
                Post p = post(call.body().get("workersCircleNo").getAsInt());
                JsonArray out = new JsonArray();
                for (Comment c : page(p.comments, call.body().get("pageIndex"), call.body().get("pageSize"))) {
                    out.add(view(c));
                }
                return out;
            });
            s.route(name + "/DeleteComments", call -> {
                int user = no(s.store.userOf(call));
                String id = call.context.getAsString();
                for (Post p : posts) {
                    for (Comment c : p.comments) {
                        if (c.sysNo.equals(id)) {
                            if (c.userNo != user) {
                                throw new Fault(1, "只能删除自己的评论");
                            }
                            p.comments.remove(c);
                            return true;
                        }
                    }
                }
                throw new Fault(1, "该评论已被删除");
            });
            s.route(name + "/GetMyCommentsNotRealCount", call -> {
                int user = no(s.store.userOf(call));
                int unread = 0;
                for (JsonObject n : notices(user)) {
                    if (at(n) > readAt.getOrDefault(user, 0L)) {
                        unread++;
                    }
                }
                return unread;
            });
            s.route(name + "/GetMyCommentsMessageList", call -> notices(s.store.userOf(call), call, false));
            s.route(name + "/GetMyNotReadMessageList", call -> notices(s.store.userOf(call), call, true));
        }

        Post add(int userNo, String remark, String resources) {
            synchronized (CircleRoutes.this) {
                int sysNo = 1;
                for (Circle c : circles.values()) {
                    for (Post p : c.posts) {
                        sysNo = Math.max(sysNo, p.sysNo + 1);
                    }
                }
                Post p = new Post(sysNo, userNo, remark, resources.isEmpty() ? null : resources, System.currentTimeMillis());
                posts.add(p);
                return p;
            }
        }

        /** A post that is there (deleted posts keep their number and answer that they are gone). */
        Post post(int sysNo) throws Fault {
            for (Post p : posts) {
                if (p.sysNo == sysNo) {
                    if (p.deleted) {
                        break;
                    }
                    return p;
                }
            }
            throw new Fault(1, gone);
        }

        /** The circle's posts, newest first, of one user (or all for -1), a page of them as the viewer sees them. */
        JsonArray list(JsonObject viewer, int userNo, JsonElement pageIndex, JsonElement pageSize) {
            List<Post> shown = new ArrayList<>();
            for (Post p : posts) {
                if (!p.deleted && (userNo < 0 || p.userNo == userNo)) {
                    shown.add(0, p);
                }
            }
            JsonArray out = new JsonArray();
            for (Post p : page(shown, pageIndex, pageSize)) {
                out.add(view(p, viewer, 5));
            }
            return out;
        }

        /** A post in the shape WorkerCircleEntity reads, with its first comments. */
        JsonObject view(Post p, JsonObject viewer, int firstComments) {
            JsonObject o = new JsonObject();
            JsonObject author = user(p.userNo);
            o.addProperty("sysNo", p.sysNo);
            o.addProperty("userNo", p.userNo);
            o.add("userAccount", author.get("userAccount"));
            o.add("userNickName", author.get("nickName"));
            o.add("headPicture", author.get("headPicture"));
            o.add("roleNo", author.get("roleNo"));
            o.addProperty("remark", p.remark);
            o.addProperty("resources", p.resources);
            o.addProperty("inDate", String.valueOf(p.at));
            o.addProperty("giveLikeCount", p.likes.size());
            boolean liked = false;
            for (Like l : p.likes) {
                liked |= l.userNo == no(viewer) && l.day.equals(LocalDate.now());
            }
            o.addProperty("nowIsGiveLike", liked);
            o.addProperty("commentsCount", p.comments.size());
            JsonArray comments = new JsonArray();
            for (Comment c : page(p.comments, null, new JsonPrimitive(firstComments))) {
                comments.add(view(c));
            }
            o.add("commentsList", comments);
            return o;
        }

        JsonObject view(Comment c) {
            JsonObject o = new JsonObject();
            o.addProperty("sysNo", c.sysNo);
            o.addProperty("userNo", c.userNo);
            o.add("userNickName", user(c.userNo).get("nickName"));
            o.addProperty("commentsNo", c.commentsNo);
            o.add("commentsUserNickName", c.commentsNo == 0 ? null : user(c.commentsNo).get("nickName"));
            o.addProperty("comments", c.text);
            return o;
        }

        /** What others did to a user's posts and comments, newest first (CircleNewEntity). */
        List<JsonObject> notices(int userNo) {
            List<JsonObject> out = new ArrayList<>();
            for (Post p : posts) {
                if (p.deleted) {
                    continue;
                }
                if (p.userNo == userNo) {
                    for (Like l : p.likes) {
                        if (l.userNo != userNo) {
                            out.add(notice(p, l.userNo, 1, null, l.at));
                        }
                    }
                }
                for (Comment c : p.comments) {
                    if (c.userNo != userNo && (p.userNo == userNo || c.commentsNo == userNo)) {
                        out.add(notice(p, c.userNo, 2, c.text, c.at));
                    }
                }
            }
            out.sort((a, b) -> Long.compare(at(b), at(a)));
            return out;
        }

        JsonObject notice(Post p, int actor, int type, String text, long at) {
            JsonObject who = user(actor);
            JsonObject n = new JsonObject();
            n.addProperty("workersCircleNo", p.sysNo);
            n.addProperty("userNo", actor);
            n.add("nickName", who.get("nickName"));
            n.add("headPicture", who.get("headPicture"));
            n.add("roleNo", who.get("roleNo"));
            n.addProperty("operationType", type);
            n.addProperty("comments", text);
            n.addProperty("resources", p.resources);
            n.addProperty("inDate", String.valueOf(at));
            return n;
        }

        /** A page of the user's notices (only the unread ones, if asked); the user has now read them all. */
        JsonArray notices(JsonObject user, Call call, boolean unreadOnly) {
            int no = no(user);
            long read = readAt.getOrDefault(no, 0L);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject n : notices(no)) {
                if (!unreadOnly || at(n) > read) {
                    shown.add(n);
                }
            }
            readAt.put(no, System.currentTimeMillis());
            JsonArray out = new JsonArray();
            for (JsonObject n : page(shown, call.body().get("pageIndex"), call.body().get("pageSize"))) {
                out.add(n);
            }
            return out;
        }
    }

    private static long at(JsonObject notice) {
        return Long.parseLong(notice.get("inDate").getAsString());
    }

    private JsonObject user(int userNo) {
        JsonObject u = st.users.get(userNo);
        return u == null ? new JsonObject() : u;
    }

    private static int no(JsonObject user) {
        return user.get("sysNo").getAsInt();
    }

    /** One page (from 1) of a list; a missing page size is 10. */
    private static <T> List<T> page(List<T> all, JsonElement pageIndex, JsonElement pageSize) {
        int index = pageIndex == null || pageIndex.isJsonNull() ? 1 : Math.max(1, pageIndex.getAsInt());
        int size = pageSize == null || pageSize.isJsonNull() || pageSize.getAsInt() <= 0 ? 10 : pageSize.getAsInt();
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
