// Stand-in for the backend's group chat operations: groups and their members, notices, group home
// pages and joining, a guild's home page and groups, the chat menus, the names the chat shows, and the users one invited.
package server;

import static server.Accounts.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.RongIMClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Groups live in Contacts.groups (so "my groups" lists them), the content file's games' groups
 * among them from the start; this keeps what else a group has:
 * its number, introduction and notice. Only the creator renames, re-pictures, removes members or
 * dismisses; members quit, invite and edit the notice. Each change of a group's members is told to
 * the chat service (the chat stand-in), which hands group messages to the members.
 */
public class Chats {
    static class Extra {
        final String groupNo;
        String memo = "";
        String notice = "";

        Extra(String groupNo) {
            this.groupNo = groupNo;
        }
    }

    private final Map<String, Extra> extras = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(5000);
    /** Inviter's id, invited cell, time of the invitation. */
    private final List<String[]> invites = new CopyOnWriteArrayList<>();

    Chats(BackendServer server) {
        Map<String, Contacts.Group> groups = server.contacts.groups;
        for (JsonElement game : server.content.getAsJsonArray("games")) {
            JsonArray listed = game.getAsJsonObject().getAsJsonArray("groups");
            for (JsonElement listedGroup : listed == null ? new JsonArray() : listed) {
                JsonObject g = listedGroup.getAsJsonObject();
                Contacts.Group group = new Contacts.Group(g.get("groupId").getAsString(), g.get("groupName").getAsString(),
                        g.get("groupLogoUrl").getAsString(), g.get("ownerId").getAsString());
                Extra extra = new Extra(g.get("groupNo").getAsString());
                extra.memo = g.get("memo").getAsString();
                extras.put(group.groupId, extra);
                groups.put(group.groupId, group);
                told(group);
            }
        }
        server.service("GROUP_CHAT_CREATE", c -> {
            Accounts.User me = c.user();
            String name = c.param("groupName").trim();
            if (name.length() < 2 || name.length() > 10) {
                throw new BackendServer.Failure("GROUP_NAME_ERROR", "群名称为2到10个字");
            }
            String id = String.valueOf(ids.incrementAndGet());
            Contacts.Group group = new Contacts.Group(id, name, c.params.getOrDefault("logoFileName", ""), me.userId);
            group.members.addAll(ids(c.params.getOrDefault("inviteUserIds", "")));
            Extra extra = new Extra("G" + id);
            extra.memo = c.params.getOrDefault("memo", "");
            extras.put(id, extra);
            groups.put(id, group);
            told(group);
            return map("groupId", id);
        });
        server.service("GROUP_CHAT_INFO_QUERY", c -> {
            Contacts.Group group = member(server, c);
            Extra extra = extras.get(group.groupId);
            return map("groupChatSimple", map("groupId", group.groupId, "groupName", group.groupName,
                    "groupNo", extra.groupNo, "groupLogoUrl", group.groupLogoUrl, "notice", extra.notice,
                    "creator", map("userId", group.ownerId)));
        });
        server.service("GROUP_MEMBER_QUERY", c -> {
            Contacts.Group group = member(server, c);
            List<Object> list = new ArrayList<>();
            for (String userId : group.members) {
                list.add(map("groupId", group.groupId, "userId", userId, "joined", true,
                        "loginName", server.signIn.name(userId), "userLogoUrl", ""));
            }
            return map("groupUserSimples", list);
        });
        server.service("GROUP_NOTICE_MODIFY", c -> {
            extras.get(member(server, c).groupId).notice = c.params.getOrDefault("notice", "");
            return map();
        });
        server.service("GROUP_CHAT_BASE_MODIFY", c -> {
            Contacts.Group old = owned(server, c);
            String logo = c.params.getOrDefault("logoFileName", old.groupLogoUrl);
            Contacts.Group group = new Contacts.Group(old.groupId, c.params.getOrDefault("groupName", old.groupName), logo, old.ownerId);
            group.members.addAll(old.members);
            groups.put(group.groupId, group);
            return map();
        });
        server.service("GROUP_USER_INVITE_JOIN", c -> {
            Contacts.Group group = member(server, c);
            group.members.addAll(ids(c.param("userIdList")));
            told(group);
            return map();
        });
        server.service("GROUP_USER_REMOVE", c -> {
            Contacts.Group group = owned(server, c);
            for (String userId : ids(c.param("userIdList"))) {
                if (!userId.equals(group.ownerId)) {
                    group.members.remove(userId);
                }
            }
            told(group);
            return map();
        });
        server.service("GROUP_USER_QUIT", c -> {
            Contacts.Group group = member(server, c);
            if (group.ownerId.equals(c.user().userId)) {
                throw new BackendServer.Failure("OWNER_CANNOT_QUIT", "群主不能退出，请解散该群");
            }
            group.members.remove(c.user().userId);
            told(group);
            return map();
        });
        server.service("GROUP_DISMISS", c -> {
            Contacts.Group group = groups.remove(owned(server, c).groupId);
            group.members.clear();
            told(group);
            return map();
        });
        server.service("GROUP_CHAT_HOME_QUERY", c -> {
            Contacts.Group group = group(server, c);
            Extra extra = extras.get(group.groupId);
            return map("groupChatSimple", map("groupId", group.groupId, "groupName", group.groupName,
                    "groupLogoUrl", group.groupLogoUrl, "notice", extra.notice, "groupNo", extra.groupNo),
                    "joined", group.members.contains(c.user().userId));
        });
        server.service("USER_APPLY_JOIN_GROUP", c -> {
            Contacts.Group group = group(server, c);
            group.members.add(c.user().userId);
            told(group);
            return map("joined", true);
        });
        server.service("GUILD_GROUP_QUERY", c -> map("groups", guildGroups(server, c.param("guildId"), c.user().userId)));
        server.service("GUILD_HOME_QUERY", c -> {
            String me = c.user().userId;
            JsonObject[] found = guild(server, c.param("guildId"));
            JsonObject guild = found[0];
            JsonObject app = found[1];
            if (guild.has("outOfService") && guild.get("outOfService").getAsBoolean()) {
                throw new BackendServer.Failure("GUILD_OUT_OF_SERVICE", "公会号已停用");
            }
            String id = guild.get("guildId").getAsString().replace("K_", "");
            return map("guildSimple", map("guildId", id, "guildName", guild.get("guildName"), "guildLogoUrl", guild.get("guildLogoUrl"),
                            "memo", guild.get("memo"), "guildCert", ""),
                    "focus", server.square.followed(me).contains(id), "followMyUsers", server.square.fans(id), "likeMyUsers", 0,
                    "guildGroups", guildGroups(server, id, me), "applicationSimple", map("id", app.get("id"), "name", app.get("name"),
                            "logoUrl", app.get("logoUrl"), "descs", app.get("descs"), "cdnUrl", app.get("cdnUrl")));
        });
        server.service("GUILD_GROUP_MENU_QUERY", c -> {
            c.user();
            if (!"GUILD".equals(c.param("extIdType"))) {
                return map("menus", new ArrayList<>(), "guildOutOfService", false);
            }
            JsonObject guild = guild(server, c.param("extId"))[0];
            return map("menus", guild.has("menus") ? guild.get("menus") : new JsonArray(),
                    "guildOutOfService", guild.has("outOfService") && guild.get("outOfService").getAsBoolean());
        });
        server.service("GUILD_SIMPLE_INFO_QUERY", c -> {
            JsonObject guild = guild(server, c.param("guildId"))[0];
            return map("guildId", guild.get("guildId").getAsString().replace("K_", ""),
                    "guildName", guild.get("guildName").getAsString(), "guildLogoUrl", guild.get("guildLogoUrl").getAsString());
        });
        server.service("RECOMMEND_REGISTER_QUERY", c -> {
            String me = c.user().userId;
            boolean joined = "SUCCESS".equals(c.param("status"));
            List<Object> list = new ArrayList<>();
            for (String[] invite : invites) {
                Accounts.User user = server.accounts.user(invite[1]);
                if (invite[0].equals(me) && joined == (user != null)) {
                    list.add(map("userId", user == null ? "" : user.userId,
                            "loginName", user == null ? invite[1] : server.signIn.name(user.userId),
                            "cell", invite[1], "userLogoUrl", "", "gmtInvite", invite[2]));
                }
            }
            return map("list", list, "paginator", map("page", 1, "pageSize", list.size(), "items", list.size(), "pages", 1));
        });
        server.service("USER_SIMPLE_INFO_QUERY", c -> {
            Accounts.User user = server.accounts.byId(c.param("userId"));
            if (user == null) {
                throw new BackendServer.Failure("USER_NOT_FOUND", "用户不存在");
            }
            return map("userSimple", map("userId", user.userId, "loginName", server.signIn.name(user.userId), "userLogoUrl", ""));
        });
    }

    /** Tells the chat service who is in the group now, as the backend does after each change of its members. */
    private static void told(Contacts.Group group) {
        RongIMClient.syncGroup(group.groupId, group.members);
    }

    /** Records that the user invited the cell to register (what "my recommendations" lists). */
    public void invite(Accounts.User inviter, String cell) {
        invites.add(new String[]{inviter.userId, cell, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
    }

    /** The groups of a guild's owner: those of the operator content and those made here. */
    private List<Object> guildGroups(BackendServer server, String guildId, String me) throws BackendServer.Failure {
        String owner = guild(server, guildId)[0].get("ownerId").getAsString();
        List<Object> list = new ArrayList<>();
        for (Contacts.Group group : server.contacts.groups.values()) {
            if (owner.equals(group.ownerId)) {
                list.add(row(group, me));
            }
        }
        return list;
    }

    /** A group as the group lists show it, its members counted now. */
    Map<String, Object> row(Contacts.Group group, String me) {
        Extra extra = extras.get(group.groupId);
        return map("groupId", group.groupId, "groupName", group.groupName, "groupLogoUrl", group.groupLogoUrl,
                "groupMembers", group.members.size(), "groupNo", extra.groupNo, "memo", extra.memo, "ownerId", group.ownerId,
                "status", map("name", "NORMAL", "message", "正常"), "userJoined", group.members.contains(me));
    }

    /** A guild of the operator content (an application's guildList) and its application, by its id with or without "K_". */
    static JsonObject[] guild(BackendServer server, String guildId) throws BackendServer.Failure {
        for (JsonElement app : server.content.getAsJsonArray("applications")) {
            JsonArray guilds = app.getAsJsonObject().getAsJsonArray("guildList");
            for (JsonElement guild : guilds == null ? new JsonArray() : guilds) {
                String id = guild.getAsJsonObject().get("guildId").getAsString();
                if (id.equals(guildId) || id.equals("K_" + guildId)) {
                    return new JsonObject[]{guild.getAsJsonObject(), app.getAsJsonObject()};
                }
            }
        }
        throw new BackendServer.Failure("GUILD_NOT_FOUND", "公会号不存在");
    }

    private static List<String> ids(String list) {
        return list.isEmpty() ? new ArrayList<>() : Arrays.asList(list.split(","));
    }

    private static Contacts.Group group(BackendServer server, BackendServer.Call c) throws BackendServer.Failure {
        Contacts.Group group = server.contacts.groups.get(c.param("groupId"));
        if (group == null) {
            throw new BackendServer.Failure("GROUP_NOT_FOUND", "群不存在");
        }
        return group;
    }

    private static Contacts.Group member(BackendServer server, BackendServer.Call c) throws BackendServer.Failure {
        Contacts.Group group = group(server, c);
        if (!group.members.contains(c.user().userId)) {
            throw new BackendServer.Failure("NOT_GROUP_MEMBER", "你不是该群成员");
        }
        return group;
    }

    private static Contacts.Group owned(BackendServer server, BackendServer.Call c) throws BackendServer.Failure {
        Contacts.Group group = group(server, c);
        if (!group.ownerId.equals(c.user().userId)) {
            throw new BackendServer.Failure("NOT_GROUP_OWNER", "只有群主可以操作");
        }
        return group;
    }
}
