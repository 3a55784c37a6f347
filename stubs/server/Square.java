// Stand-in for the backend's square: posts, forwards, comments and replies, likes, collections, follows and image uploads.
package server;

import static server.Accounts.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Posts (subjects) are what users wrote or forwarded, and the posts the content file gives its
 * guilds; every feed, list and count is computed from them and from the likes, collections,
 * comments and follows kept beside them.
 */
public class Square {
    static final int PAGE_SIZE = 10;
    static final int MIN_LENGTH = 5, MAX_LENGTH = 200, TRANSMIT_LENGTH = 200, COMMENT_LENGTH = 140, REPLY_LENGTH = 100;
    private static final Pattern UPLOAD = Pattern.compile("<upload_image file_name=\"([^\"]*)\"></upload_image>");

    static class Subject {
        String id, userId, content, objectType, objectId, sourceId, gmtCreate;
        boolean deleted;
        final Set<String> likes = new LinkedHashSet<>();
        final List<String> images = new ArrayList<>();
    }

    static class Comment {
        String id, subjectId, userId, content, gmtCreate;
        boolean deleted;
        final Set<String> likes = new LinkedHashSet<>();
        final List<Map<String, Object>> replies = new ArrayList<>();
    }

    private final AtomicLong ids = new AtomicLong(1);
    private final Map<String, Subject> subjects = new ConcurrentHashMap<>();
    private final Map<String, Comment> comments = new ConcurrentHashMap<>();
    private final Map<String, Accounts.User> users = new ConcurrentHashMap<>();
    /** user id to the ids it follows, and to what it collected ("SUBJECT:id", "GAME:id"). */
    private final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> collects = new ConcurrentHashMap<>();
    /** what a followed id is ("USER", "GUILD_INDEX"), as the follow named it. */
    private final Map<String, String> kinds = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private BackendServer server;

    void register(BackendServer s) {
        server = s;
        for (JsonElement app : s.content.getAsJsonArray("applications")) {
            JsonArray guilds = app.getAsJsonObject().getAsJsonArray("guildList");
            for (JsonElement guild : guilds == null ? new JsonArray() : guilds) {
                JsonArray posts = guild.getAsJsonObject().getAsJsonArray("posts");
                for (JsonElement post : posts == null ? new JsonArray() : posts) {
                    Subject subject = new Subject();
                    subject.id = String.valueOf(ids.getAndIncrement());
                    subject.userId = subject.objectId = guild.getAsJsonObject().get("guildId").getAsString().replace("K_", "");
                    subject.objectType = "GUILD_INDEX";
                    subject.content = post.getAsJsonObject().get("content").getAsString();
                    subject.gmtCreate = post.getAsJsonObject().get("gmtCreate").getAsString();
                    subjects.put(subject.id, subject);
                }
            }
        }
        s.service("SUBJECT_CREATE_BEFORE_QUERY", c -> {
            Map<String, Object> normal = map("minContentLength", MIN_LENGTH, "maxContentLength", MAX_LENGTH);
            return map("gameContentLength", MAX_LENGTH, "gamePartContentLength", MAX_LENGTH,
                    "transmitContentLength", TRANSMIT_LENGTH, "subejctContentLengthConfigMap",
                    map("NORMAL_SUBJECT_LENGTH_CONFIG", normal, "PERSONAL_ARTICLE_SUBJECT_LENGTH_CONFIG", normal));
        });
        s.service("IMAGE_TEMP_UPLOAD", c -> {
            me(c);
            if (c.files.isEmpty()) {
                throw new BackendServer.Failure("FILE_MISSING", "没有上传文件");
            }
            String name = "img" + ids.getAndIncrement() + ".jpg";
            uploads.put(name, c.files.values().iterator().next());
            return map("fileName", name, "imageUrl", "http://" + c.headers.get("host") + "/upload/" + name);
        });
        s.path("/upload/", c -> {
            byte[] picture = uploads.get(c.path.substring("/upload/".length()));
            if (picture == null) {
                throw new BackendServer.Failure("FILE_NOT_FOUND", "文件不存在");
            }
            return picture;
        });
        s.service("SUBJECT_CREATE", c -> {
            Subject subject = post(me(c), c.param("content"), MAX_LENGTH);
            subject.objectType = c.params.getOrDefault("objectType", "NORMAL");
            subject.objectId = c.params.get("objectId");
            return map("subjectId", subject.id);
        });
        s.service("TRANSMIT_CREATE_SUBJECT", c -> {
            Subject source = subject(c.param("subjectId"));
            Subject subject = post(me(c), c.param("content"), TRANSMIT_LENGTH);
            subject.objectType = "TRANSMIT_SUBJECT";
            subject.sourceId = source.id;
            return map("subjectId", subject.id);
        });
        s.service("SUBJECT_DELETE", c -> {
            Subject subject = subject(c.param("subjectId"));
            own(c, subject.userId);
            subject.deleted = true;
            return map();
        });
        s.service("MY_FOLLOW_TOPIC_QUERY", c -> {
            String userId = c.param("userId");
            boolean followers = "true".equals(c.params.get("showFollowers"));
            Set<String> of = followers ? new LinkedHashSet<>(followed(userId)) : new LinkedHashSet<>();
            of.add(userId);
            return topics(c, x -> of.contains(x.userId), Comparator.comparing((Subject x) -> -seq(x)));
        });
        for (String[] scope : new String[][]{{"GUILD_HOME_SUBJECT_QUERY", "guildId"}, {"GROUP_CHAT_CHANNEL_SUBJECT_QUERY", "groupId"}}) {
            s.service(scope[0], c -> {
                String id = c.param(scope[1]);
                return topics(c, x -> id.equals(x.objectId), Comparator.comparing((Subject x) -> -seq(x)));
            });
        }
        s.service("HOT_SUBJECT_QUERY", c -> topics(c, x -> true,
                Comparator.comparing((Subject x) -> -(x.likes.size() + commentsOf(x).size() + forwardsOf(x).size()))
                        .thenComparing(x -> -seq(x))));
        s.service("ALL_GUILD_SUBJECT_QUERY", c -> topics(c, x -> "GUILD_INDEX".equals(x.objectType), Comparator.comparing(x -> -seq(x))));
        s.service("MY_CREATE_SUBJECT_QUERY", c -> {
            String me = me(c).userId;
            return topics(c, x -> me.equals(x.userId) && x.sourceId == null, Comparator.comparing(x -> -seq(x)));
        });
        s.service("MY_TRANSMIT_SUBJECT_QUERY", c -> {
            String me = me(c).userId;
            return topics(c, x -> me.equals(x.userId) && x.sourceId != null, Comparator.comparing(x -> -seq(x)));
        });
        s.service("MY_LIKE_SUBJECT_QUERY", c -> {
            String me = me(c).userId;
            return topics(c, x -> x.likes.contains(me), Comparator.comparing(x -> -seq(x)));
        });
        s.service("MY_COLLECT_QUERY", c -> {
            Set<String> mine = set(collects, me(c).userId);
            if ("GAME".equals(c.params.get("collectType"))) {
                List<String> games = mine.stream().filter(k -> k.startsWith("GAME:"))
                        .map(k -> k.substring(5)).collect(Collectors.toList());
                return map("ids", page(c, games), "paginator", paginator(c, games.size()));
            }
            return topics(c, x -> mine.contains("SUBJECT:" + x.id), Comparator.comparing(x -> -seq(x)));
        });
        s.service("SUBJECT_DETAIL_BY_LOGIN", c -> {
            Subject subject = subjects.get(c.param("subjectId"));
            if (subject == null || subject.deleted) {
                throw new BackendServer.Failure("SUBJECT_HAS_BEEN_DELETED", "文章已删除");
            }
            String me = c.user == null ? "" : c.user.userId;
            return map("subjectSimple", topic(subject, me, c), "collected", set(collects, me).contains("SUBJECT:" + subject.id),
                    "focus", followed(me).contains(subject.userId), "liked", subject.likes.contains(me));
        });
        s.service("LIKE", c -> like(c, true));
        s.service("CANCEL_LIKE", c -> like(c, false));
        s.service("LIKE_QUERY", c -> {
            List<Object> list = subject(c.param("objectId")).likes.stream().map(this::person).collect(Collectors.toList());
            return map("list", page(c, list), "paginator", paginator(c, list.size()));
        });
        s.service("TRANSMIT_QUERY", c -> {
            List<Object> list = forwardsOf(subject(c.param("sourceId"))).stream().map(x -> {
                Map<String, Object> m = person(x.userId);
                m.putAll(map("id", x.id, "content", x.content, "summary", summary(x), "gmtCreate", x.gmtCreate));
                return m;
            }).collect(Collectors.toList());
            return map("transmitList", page(c, list), "paginator", paginator(c, list.size()));
        });
        s.service("CREATE_COLLECT", c -> {
            set(collects, me(c).userId).add(c.param("objectType") + ":" + c.param("objectId"));
            return map();
        });
        s.service("CONSULT_USER_COLLECT", c ->
                map("isCollect", collected(me(c).userId, c.param("objectType"), c.param("objectId"))));
        s.service("CANCEL_COLLECT", c -> {
            set(collects, me(c).userId).remove(c.param("objectType") + ":" + c.param("objectId"));
            return map();
        });
        s.service("COMMENT_CREATE_BEFORE_QUERY", c -> map("commentContentLength", COMMENT_LENGTH,
                "commentReplyContentLength", REPLY_LENGTH));
        s.service("COMMENT_CREATE", c -> {
            Accounts.User user = me(c);
            // a game's reviews hang on "GAME:<id>", a post's comments on the post
            Subject subject = "GAME".equals(c.params.get("objectType")) ? null : subject(c.param("objectId"));
            Comment comment = new Comment();
            comment.content = text(c.param("content"), COMMENT_LENGTH);
            comment.id = String.valueOf(ids.getAndIncrement());
            comment.subjectId = subject == null ? "GAME:" + c.param("objectId") : subject.id;
            comment.userId = user.userId;
            comment.gmtCreate = now();
            comments.put(comment.id, comment);
            if (subject != null && "true".equals(c.params.get("transmit"))) {
                Subject forward = post(user, c.param("transmitContent"), Integer.MAX_VALUE);
                forward.objectType = "TRANSMIT_SUBJECT";
                forward.sourceId = subject.id;
            }
            return map("commentId", comment.id);
        });
        s.service("COMMENT_DELETE", c -> {
            Comment comment = comment(c.param("commentId"));
            own(c, comment.userId);
            comment.deleted = true;
            return map();
        });
        s.service("COMMENT_QUERY", c -> {
            String me = c.user == null ? "" : c.user.userId;
            List<Comment> all = commentsOn("GAME".equals(c.params.get("objectType"))
                    ? "GAME:" + c.param("objectId") : subject(c.param("objectId")).id);
            Map<String, Object> replies = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            for (Object o : page(c, all)) {
                Comment x = (Comment) o;
                list.add(comment(x, me, c));
                replies.put(x.id, x.replies);
            }
            return map("commentList", list, "commentReplyMap", replies, "paginator", paginator(c, all.size()),
                    "commentObject", map("allReplyCount", all.size(), "commentObjectType", "SUBJECT", "commentOff", false));
        });
        s.service("COMMENT_QUERY_BY_COMMENT_ID", c -> {
            Comment comment = comment(c.param("commentId"));
            Subject subject = subject(comment.subjectId);
            return map("comment", comment(comment, c.user == null ? "" : c.user.userId, c), "commentObject",
                    map("allReplyCount", comment.replies.size(), "commentObjectType", "SUBJECT", "commentOff", false,
                            "objectUserId", subject.userId));
        });
        s.service("COMMENT_REPLY_QUERY", c -> {
            List<Map<String, Object>> replies = comment(c.param("commentId")).replies;
            return map("commentReplyList", page(c, replies), "paginator", paginator(c, replies.size()));
        });
        s.service("COMMENT_REPLY_CREATE", c -> {
            Accounts.User user = me(c);
            Comment comment = comment(c.param("commentId"));
            Map<String, Object> reply = person(user.userId);
            reply.putAll(map("commentReplyId", String.valueOf(ids.getAndIncrement()), "replyUserId", user.userId,
                    "content", text(c.param("content"), REPLY_LENGTH), "gmtCreate", now(),
                    "parentReplyId", c.params.get("parentReplyId")));
            comment.replies.add(reply);
            return map("commentReplyId", reply.get("commentReplyId"));
        });
        s.service("MY_COMMENT_SUBJECT_QUERY", c -> {
            String me = me(c).userId;
            List<Comment> mine = comments.values().stream().filter(x -> me.equals(x.userId) && !x.deleted && subjects.containsKey(x.subjectId))
                    .sorted(Comparator.comparing(x -> -Long.parseLong(x.id))).collect(Collectors.toList());
            List<Object> list = new ArrayList<>();
            for (Object o : page(c, mine)) {
                Comment x = (Comment) o;
                Map<String, Object> m = person(x.userId);
                Subject subject = subjects.get(x.subjectId);
                m.putAll(map("id", x.id, "content", x.content, "gmtCreate", x.gmtCreate,
                        "topicSimple", map("id", subject.id, "topicObject", topic(subject, me, c))));
                list.add(m);
            }
            return map("commentSimpleList", list, "paginator", paginator(c, mine.size()));
        });
        s.service("USER_FOLLOW_CREATE", c -> {
            String me = me(c).userId;
            String target = c.param("objectId");
            if (me.equals(target)) {
                throw new BackendServer.Failure("FOLLOW_SELF", "不能关注自己");
            }
            set(follows, me).add(target);
            kinds.put(target, c.params.getOrDefault("subscribeType", "USER"));
            return map();
        });
        s.service("USER_FOLLOW_CANCEL", c -> {
            set(follows, me(c).userId).remove(c.param("objectId"));
            return map();
        });
        s.service("MY_FOLLOW_OBJECT_QUERY", c -> {
            String types = c.params.get("types");
            List<Object> list = new ArrayList<>();
            for (String id : followed(me(c).userId)) {
                String kind = kinds.getOrDefault(id, "USER");
                if (types == null || Arrays.asList(types.split(",")).contains(kind)) {
                    list.add("GUILD_INDEX".equals(kind) ? guild(s, id) : person(id));
                }
            }
            return map("myFollowObjects", page(c, list), "paginator", paginator(c, list.size()));
        });
        s.service("RECOMMEND_FOLLOW_QUERY", c -> {
            String me = me(c).userId;
            List<Object> list = users.keySet().stream().filter(id -> !id.equals(me) && !followed(me).contains(id))
                    .map(id -> followable(id, me)).collect(Collectors.toList());
            return map("canFollowObjects", page(c, list), "paginator", paginator(c, list.size()));
        });
        s.service("FOLLOW_SEARCH", c -> {
            String me = me(c).userId;
            String text = c.param("content");
            List<Object> list = users.values().stream().filter(u -> !u.userId.equals(me) && server.signIn.name(u.userId).contains(text))
                    .map(u -> followable(u.userId, me)).collect(Collectors.toList());
            return map("canFollowObjects", list);
        });
    }

    private Accounts.User me(BackendServer.Call c) throws BackendServer.Failure {
        Accounts.User user = c.user();
        users.put(user.userId, user);
        return user;
    }

    private void own(BackendServer.Call c, String owner) throws BackendServer.Failure {
        if (!me(c).userId.equals(owner)) {
            throw new BackendServer.Failure("NO_PERMISSION", "只能删除自己的内容");
        }
    }

    private static String text(String content, int max) throws BackendServer.Failure {
        String plain = UPLOAD.matcher(content).replaceAll("").trim();
        if (plain.isEmpty() && !UPLOAD.matcher(content).find()) {
            throw new BackendServer.Failure("CONTENT_EMPTY", "内容不能为空");
        }
        if (plain.length() > max) {
            throw new BackendServer.Failure("CONTENT_TOO_LONG", "内容不能超过" + max + "个字");
        }
        return content;
    }

    private Subject post(Accounts.User user, String content, int max) throws BackendServer.Failure {
        Subject subject = new Subject();
        subject.content = text(content, max);
        Matcher m = UPLOAD.matcher(content);
        while (m.find()) {
            if (!uploads.containsKey(m.group(1))) {
                throw new BackendServer.Failure("FILE_NOT_FOUND", "图片未上传");
            }
            subject.images.add(m.group(1));
        }
        subject.id = String.valueOf(ids.getAndIncrement());
        subject.userId = user.userId;
        subject.gmtCreate = now();
        subjects.put(subject.id, subject);
        return subject;
    }

    /** Whether the user collected that object ("SUBJECT", "GAME", "APPLICATION"). */
    boolean collected(String userId, String type, String id) {
        return set(collects, userId).contains(type + ":" + id);
    }

    private Subject subject(String id) throws BackendServer.Failure {
        Subject subject = subjects.get(id);
        if (subject == null || subject.deleted) {
            throw new BackendServer.Failure("SUBJECT_HAS_BEEN_DELETED", "文章已删除");
        }
        return subject;
    }

    private Comment comment(String id) throws BackendServer.Failure {
        Comment comment = comments.get(id);
        if (comment == null || comment.deleted) {
            throw new BackendServer.Failure("COMMENT_HAS_BEEN_DELETED", "评论已删除");
        }
        return comment;
    }

    private Object like(BackendServer.Call c, boolean like) throws BackendServer.Failure {
        String me = me(c).userId;
        String id = c.param("objectId");
        Set<String> likes = "COMMENT".equals(c.params.get("likeObjectType")) ? comment(id).likes : subject(id).likes;
        if (like) {
            likes.add(me);
        } else {
            likes.remove(me);
        }
        return map("likeCount", likes.size());
    }

    private List<Comment> commentsOf(Subject subject) {
        return commentsOn(subject.id);
    }

    private List<Comment> commentsOn(String key) {
        return comments.values().stream().filter(x -> x.subjectId.equals(key) && !x.deleted)
                .sorted(Comparator.comparing(x -> -Long.parseLong(x.id))).collect(Collectors.toList());
    }

    private List<Subject> forwardsOf(Subject subject) {
        return subjects.values().stream().filter(x -> subject.id.equals(x.sourceId) && !x.deleted)
                .sorted(Comparator.comparing(x -> -seq(x))).collect(Collectors.toList());
    }

    /** The number of users following the id. */
    int fans(String id) {
        return (int) follows.values().stream().filter(f -> f.contains(id)).count();
    }

    private static Map<String, Object> guild(BackendServer s, String id) throws BackendServer.Failure {
        JsonObject guild = Chats.guild(s, id)[0];
        return map("commonObjectId", id, "commonObjectName", guild.get("guildName").getAsString(),
                "commonObjectLogoUrl", guild.get("guildLogoUrl").getAsString(), "commonObjectType", map("name", "GUILD_INDEX", "message", "公会号"));
    }

    Set<String> followed(String userId) {
        return set(follows, userId);
    }

    private Object topics(BackendServer.Call c, Predicate<Subject> which, Comparator<Subject> order) throws BackendServer.Failure {
        String me = c.user == null ? "" : c.user.userId;
        List<Subject> all = subjects.values().stream().filter(x -> !x.deleted).filter(which).sorted(order)
                .collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (Object o : page(c, all)) {
            Subject x = (Subject) o;
            list.add(map("id", x.id, "content", x.content, "gmtCreate", x.gmtCreate, "objectType", x.objectType,
                    "topicObject", topic(x, me, c)));
        }
        return map("topicSimpleList", list, "paginator", paginator(c, all.size()));
    }

    private Map<String, Object> topic(Subject x, String me, BackendServer.Call c) throws BackendServer.Failure {
        Map<String, Object> m = author(x);
        m.putAll(map("subjectId", x.id, "objectId", x.objectId, "objectType", x.objectType, "content", x.content,
                "summary", summary(x), "gmtCreate", x.gmtCreate, "tag", x.gmtCreate, "userName", m.get("commonObjectName"),
                "liked", x.likes.contains(me), "likeCount", x.likes.size(), "replyCount", commentsOf(x).size(),
                "commentCount", commentsOf(x).size(), "transmitCount", forwardsOf(x).size(),
                "focus", followed(me).contains(x.userId), "deleted", x.deleted,
                "properties", pictures(x.images, c)));
        if (x.sourceId != null) {
            Subject source = subjects.get(x.sourceId);
            Map<String, Object> s = author(source);
            s.putAll(map("subjectId", source.id, "content", source.content, "summary", summary(source),
                    "gmtCreate", source.gmtCreate, "deleted", source.deleted, "userId", source.userId,
                    "objectType", map("name", source.objectType, "message", "")));
            m.put("sourceSubjectSimple", s);
        }
        return m;
    }

    private Map<String, Object> comment(Comment x, String me, BackendServer.Call c) {
        Map<String, Object> m = person(x.userId);
        List<String> names = new ArrayList<>();
        for (Matcher upload = UPLOAD.matcher(x.content); upload.find(); ) {
            names.add(upload.group(1));
        }
        m.putAll(map("commentId", x.id, "content", x.content, "summary", UPLOAD.matcher(x.content).replaceAll(""),
                "gmtCreate", x.gmtCreate, "liked", x.likes.contains(me), "likeCount", x.likes.size(),
                "replyCount", x.replies.size(), "properties", pictures(names, c)));
        return m;
    }

    /** The "properties" of a post or comment: its uploaded pictures, served under /upload/. */
    private static Map<String, Object> pictures(List<String> names, BackendServer.Call c) {
        List<Object> images = new ArrayList<>();
        for (String name : names) {
            images.add(map("url", "http://" + c.headers.get("host") + "/upload/" + name, "srcWidth", "100", "srcHeight", "100"));
        }
        return map("middleImageList", images, "smallImageList", images, "largerImageList", images);
    }

    private static String summary(Subject x) {
        return UPLOAD.matcher(x.content).replaceAll("");
    }

    private Map<String, Object> person(String userId) {
        return map("commonObjectId", userId, "commonObjectName", server.signIn.name(userId),
                "commonObjectLogoUrl", "", "commonObjectType", map("name", "USER", "message", "用户"));
    }

    /** Who wrote the post: its user, or the guild for a guild's post. */
    private Map<String, Object> author(Subject x) throws BackendServer.Failure {
        return "GUILD_INDEX".equals(x.objectType) ? guild(server, x.userId) : person(x.userId);
    }

    private Map<String, Object> followable(String userId, String me) {
        Map<String, Object> m = person(userId);
        m.putAll(map("commonObjectMemo", "", "fans", fans(userId),
                "focus", followed(me).contains(userId)));
        return m;
    }

    private static long seq(Subject x) {
        return Long.parseLong(x.id);
    }

    private static Set<String> set(Map<String, Set<String>> of, String key) {
        return of.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static List<?> page(BackendServer.Call c, List<?> all) {
        int page = currentPage(c);
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    private static Map<String, Object> paginator(BackendServer.Call c, int items) {
        return map("page", currentPage(c), "pageSize", PAGE_SIZE, "items", items,
                "pages", Math.max(1, (items + PAGE_SIZE - 1) / PAGE_SIZE));
    }

    private static int currentPage(BackendServer.Call c) {
        try {
            return Math.max(1, Integer.parseInt(c.params.getOrDefault("currentPage", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
