// Stand-in for the backend's contacts: friend requests and their audit, friends, the new-friend
// count and the user's groups.
package server;

import static server.Accounts.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A request waits APPLYING for three days (then it reads EXPRIED); agreed, it makes the two users
 * friends of each other; asking again while one waits adds none. The new-friend count is the
 * requests received since the list was last read.
 */
public class Contacts {
    static final long THREE_DAYS = 3 * 24 * 3600 * 1000L;
    static final int PAGE_SIZE = 20;
    static final Map<String, Object> MESSAGES = map("APPLYING", "申请中", "AGREED", "已同意", "REFUSED", "已拒绝", "EXPRIED", "已过期");

    public static class Apply {
        public final String id;
        public final Accounts.User from;
        public final String to;
        public long time = System.currentTimeMillis();
        String status = "APPLYING";

        Apply(String id, Accounts.User from, String to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }

        String status() {
            return "APPLYING".equals(status) && System.currentTimeMillis() - time > THREE_DAYS ? "EXPRIED" : status;
        }
    }

    public static class Group {
        public final String groupId;
        public final String groupName;
        public final String groupLogoUrl;
        public final String ownerId;
        public final Set<String> members = ConcurrentHashMap.newKeySet();

        public Group(String groupId, String groupName, String groupLogoUrl, String ownerId) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.groupLogoUrl = groupLogoUrl;
            this.ownerId = ownerId;
            members.add(ownerId);
        }
    }

    public final List<Apply> applies = new CopyOnWriteArrayList<>();
    public final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> friends = new ConcurrentHashMap<>();
    private final Map<String, Accounts.User> users = new ConcurrentHashMap<>();
    private final Map<String, Long> lastRead = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);

    Contacts(BackendServer server) {
        server.service("ADD_FRIEND", c -> {
            Accounts.User user = seen(c.user());
            String to = c.param("recieveUserId");
            if (to.equals(user.userId)) {
                throw new BackendServer.Failure("APPLY_SELF", "不能添加自己为好友");
            }
            if (friendsOf(user.userId).contains(to)) {
                throw new BackendServer.Failure("ALREADY_FRIEND", "你们已经是好友了");
            }
            for (Apply a : applies) {
                if (a.from.userId.equals(user.userId) && a.to.equals(to) && "APPLYING".equals(a.status())) {
                    return map();
                }
            }
            applies.add(new Apply(String.valueOf(ids.getAndIncrement()), user, to));
            return map();
        });
        server.service("USER_FRIEND_QUERY", c -> {
            List<Object> list = new ArrayList<>();
            for (String id : friendsOf(seen(c.user()).userId)) {
                list.add(simple(server, users.get(id)));
            }
            return map("userSimpleList", list);
        });
        server.service("USER_READ_RECORD_QUERY", c -> {
            String me = seen(c.user()).userId;
            int count = 0;
            for (Apply a : applies) {
                count += a.to.equals(me) && a.time > lastRead.getOrDefault(me, 0L) ? 1 : 0;
            }
            return map("newFriendCount", count);
        });
        server.service("USER_APPLY_FRIEND_QUERY", c -> {
            String me = seen(c.user()).userId;
            lastRead.put(me, System.currentTimeMillis());
            List<Apply> mine = new ArrayList<>();
            for (Apply a : applies) {
                if (a.to.equals(me)) {
                    mine.add(0, a);
                }
            }
            int page = Integer.parseInt(c.params.getOrDefault("currentPage", "1"));
            List<Object> nearly = new ArrayList<>();
            List<Object> ago = new ArrayList<>();
            for (Apply a : mine.subList(Math.min(mine.size(), (page - 1) * PAGE_SIZE), Math.min(mine.size(), page * PAGE_SIZE))) {
                Map<String, Object> row = simple(server, a.from);
                row.put("id", a.id);
                row.put("status", map("name", a.status(), "message", MESSAGES.get(a.status())));
                (System.currentTimeMillis() - a.time > THREE_DAYS ? ago : nearly).add(row);
            }
            return map("nearlyThreeDaysApplies", nearly, "threeDaysAgoApplies", ago);
        });
        server.service("AUDIT_FRIEND", c -> {
            Accounts.User me = seen(c.user());
            String id = c.param("id");
            String status = c.param("status");
            for (Apply a : applies) {
                if (a.id.equals(id) && a.to.equals(me.userId)) {
                    if (!"APPLYING".equals(a.status())) {
                        throw new BackendServer.Failure("APPLY_STATUS_ERROR", "该申请已处理或已过期");
                    }
                    if (!"AGREED".equals(status) && !"REFUSED".equals(status)) {
                        throw new BackendServer.Failure("PARAM_ERROR", "参数错误status");
                    }
                    a.status = status;
                    if ("AGREED".equals(status)) {
                        friendsOf(me.userId).add(a.from.userId);
                        friendsOf(a.from.userId).add(me.userId);
                    }
                    return map();
                }
            }
            throw new BackendServer.Failure("APPLY_NOT_FOUND", "好友申请不存在");
        });
        server.service("MY_GROUP_QUERY", c -> {
            String me = seen(c.user()).userId;
            List<Object> all = new ArrayList<>();
            List<Object> created = new ArrayList<>();
            List<Object> joined = new ArrayList<>();
            for (Group g : groups.values()) {
                if (g.members.contains(me)) {
                    Map<String, Object> row = map("groupId", g.groupId, "groupName", g.groupName,
                            "groupLogoUrl", g.groupLogoUrl, "groupMembers", g.members.size());
                    all.add(row);
                    (g.ownerId.equals(me) ? created : joined).add(row);
                }
            }
            return map("myGroups", all, "myCreateGroups", created, "myJoinGroups", joined);
        });
    }

    private Accounts.User seen(Accounts.User user) {
        users.put(user.userId, user);
        return user;
    }

    Set<String> friendsOf(String userId) {
        return friends.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** A user as the lists show one: the login name is the user's name, as the home page gives it. */
    private static Map<String, Object> simple(BackendServer server, Accounts.User user) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", user.userId);
        row.put("loginName", server.signIn.name(user.userId));
        row.put("userLogoUrl", "");
        return row;
    }
}
