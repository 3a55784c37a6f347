// Stand-in for the backend's games and web mini-apps: game tabs, game and server details, games by ids,
// download urls, game groups, game sub-accounts, mini-app details, information and permissions,
// and the plain H5 pages of the games tab, game pages, notices and mini-apps.
package server;

import static server.Accounts.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Games, their servers ("parts"), groups and sub-accounts, and the web mini-apps, all from the
 * content file (a game's groups are listed as Chats keeps them, members counted now); the
 * permissions a user grants a mini-app are kept per user.
 */
public class Games {
    /** userId -> ids of the mini-apps the user authorized. */
    private final Map<String, Set<String>> authorized = new ConcurrentHashMap<>();

    void register(BackendServer server) {
        JsonObject content = server.content;
        server.service("GAME_INDEX_SHOW_TAB_QUERY", c -> {
            List<String> codes = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonElement tab : content.getAsJsonArray("tabs")) {
                codes.add(tab.getAsJsonObject().get("code").getAsString());
                names.add(tab.getAsJsonObject().get("name").getAsString());
            }
            return map("tabCodes", codes, "tabNames", names);
        });
        server.path("/game/game/game_details", c -> {
            JsonObject game = find(content, "games", "id", c.param("id"));
            return map("game_name", game.get("name"), "icon", game.get("icon"), "turnout", game.get("turnout"),
                    "introduct", game.get("introduct"), "size", game.get("size"), "tag", game.get("tag"),
                    "part_lists", game.get("parts"), "pictures", new JsonArray(), "gift_lists", "");
        });
        server.path("/game/part/part_details", c -> {
            JsonObject game = find(content, "games", "id", c.param("gameId"));
            return map("game", game, "part", find(game, "parts", "id", c.param("partId")));
        });
        server.path("/game/game/get_download_url", c ->
                map("url", find(content, "games", "id", c.param("gameId")).get("downloadUrl")));
        server.path("/user/app/get_sdk", c -> {
            find(content, "games", "id", c.param("gameId"));
            return map("url", "http://" + c.headers.get("host") + "/m.portal.example/site/notice");
        });
        server.path("/fangzhou/home/game_info_by_ids", c -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement id : com.google.gson.JsonParser.parseString(c.param("gameIds")).getAsJsonArray()) {
                JsonObject game = find(content, "games", "id", id.getAsString());
                list.add(map("gameId", game.get("id"), "gameName", game.get("name"), "logoUrl", game.get("icon")));
            }
            return map("list", list);
        });
        server.service("GAME_GROUPS_QUERY", c -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement group : find(content, "games", "id", c.param("gameId")).getAsJsonArray("groups")) {
                list.add(server.chats.row(server.contacts.groups.get(group.getAsJsonObject().get("groupId").getAsString()),
                        c.user == null ? "" : c.user.userId));
            }
            return map("groups", list);
        });
        server.path("/user/child/lists", c -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement g : content.getAsJsonArray("games")) {
                JsonObject game = g.getAsJsonObject();
                int count = game.getAsJsonArray("childAccounts").size();
                if (count > 0) {
                    list.add(map("game_id", game.get("id"), "game_name", game.get("name"),
                            "game_icon", game.get("icon"), "child_count", count));
                }
            }
            return map("list", list);
        });
        server.path("/user/child/game_child_lists", c -> {
            JsonObject game = find(content, "games", "id", c.param("gameId"));
            return map("game_icon", game.get("icon"), "game_name", game.get("name"),
                    "lists", game.get("childAccounts"));
        });
        server.service("APPLICATION_DETAILS_QUERY", c -> {
            JsonObject app = find(content, "applications", "id", c.param("applicationId"));
            return map("application", map("id", app.get("id"), "name", app.get("name"),
                    "logoUrl", app.get("logoUrl"), "descs", app.get("descs"), "cdnUrl", app.get("cdnUrl"),
                    "isCollect", c.user != null && server.square.collected(c.user.userId, "APPLICATION", app.get("id").getAsString())),
                    "guildList", app.get("guildList"));
        });
        server.service("APPLICATION_INFORMATION_QUERY", c ->
                find(content, "applications", "id", c.param("applicationId")).get("information"));
        server.service("USER_AUTHORIZE_QUERY", c -> {
            JsonObject app = find(content, "applications", "id", c.param("appId"));
            boolean granted = authorized.getOrDefault(c.user().userId, Set.of()).contains(c.param("appId"));
            return map("authorize", granted, "authorizeIntro", app.get("authorizeIntro"),
                    "code", granted ? code(c) : "");
        });
        server.service("USER_AUTHORIZE", c -> {
            find(content, "applications", "id", c.param("appId"));
            authorized.computeIfAbsent(c.user().userId, k -> ConcurrentHashMap.newKeySet()).add(c.param("appId"));
            return map("authorize", true, "code", code(c));
        });
        server.path("/site/recommend-by-category/", c -> {
            StringBuilder links = new StringBuilder();
            for (JsonElement g : content.getAsJsonArray("games")) {
                JsonObject game = g.getAsJsonObject();
                links.append("<p><a href=\"http://").append(c.headers.get("host")).append("/m.portal.example/site/game?gameId=")
                        .append(game.get("id")).append("\" onclick=\"control.openNewPage(this.href);return false\">").append(game.get("name").getAsString()).append("</a></p>");
            }
            return new BackendServer.Page(c.path.substring(c.path.lastIndexOf('/') + 1), links.toString());
        });
        server.path("/portal/game", c -> {
            JsonObject game = find(content, "games", "id", c.param("gameId"));
            return new BackendServer.Page(game.get("name").getAsString(), game.get("introduct").getAsString());
        });
        server.path("/portal/server-detail", c -> {
            JsonObject game = find(content, "games", "id", c.param("gameId"));
            JsonObject part = find(game, "parts", "id", c.param("partId"));
            return new BackendServer.Page(game.get("name").getAsString() + "-" + part.get("name").getAsString(),
                    part.get("open_time").getAsString());
        });
        server.path("/site/notice", c -> new BackendServer.Page("公告",
                find(content, "games", "id", c.param("gameId")).get("name").getAsString() + " 公告"));
        server.path("/apps/", c -> {
            JsonObject app = find(content, "applications", "id", c.path.substring(c.path.lastIndexOf('/') + 1));
            return new BackendServer.Page(app.get("name").getAsString(), app.get("descs").getAsString());
        });
    }

    /** The code a mini-app gets for its user: stable for one user and app. */
    private static String code(BackendServer.Call c) throws BackendServer.Failure {
        return Integer.toHexString((c.user().userId + "/" + c.param("appId")).hashCode());
    }

    /** The entry of content[list] whose key equals value, or a failure naming what is missing. */
    static JsonObject find(JsonObject content, String list, String key, String value) throws BackendServer.Failure {
        for (JsonElement e : content.getAsJsonArray(list)) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.Failure("NOT_FOUND", "找不到 " + list + " " + value);
    }
}
