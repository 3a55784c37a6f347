// Stand-in for the backend's "me" operations: the home header, the profile form and its picture,
// the QR cards, the invite link and the applications.
package server;

import static server.Accounts.map;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Profiles are the chosen roles of SignIn (name, sex, birthday, city, memo, picture). A QR card
 * encodes a link to the object (a group's lasts seven days); scanning that link opens its page.
 */
public class Mine {
    static final long SEVEN_DAYS = 7 * 24 * 3600 * 1000L;
    /** Feedback received: {userId, content}. */
    public final List<String[]> feedback = new CopyOnWriteArrayList<>();

    Mine(BackendServer server) {
        server.service("USER_HOME_INDEX", c -> {
            SignIn.Role role = role(server, c.param("userId"));
            String me = c.user().userId;
            List<Object> groups = new ArrayList<>();
            for (Contacts.Group g : server.contacts.groups.values()) {
                if (g.members.contains(role.userId)) {
                    groups.add(map("groupId", g.groupId, "groupName", g.groupName, "groupLogoUrl", g.groupLogoUrl));
                }
            }
            return map("userId", role.userId, "userName", role.userName, "userLogoUrl", logoUrl(c, role), "memo", role.memo,
                    "mySelf", role == server.signIn.role(c.user()), "focus", server.square.followed(me).contains(role.userId),
                    "friend", server.contacts.friendsOf(me).contains(role.userId), "followMyUsers", server.square.fans(role.userId),
                    "myFollowers", server.square.followed(role.userId).size(), "myGroups", groups);
        });
        server.service("MY_USER_INFO_QUERY", c -> {
            SignIn.Role role = mine(server, c);
            return map("userLogoUrl", logoUrl(c, role), "location", role.location, "userMemo", role.memo,
                    "userInfoClient", map("userId", role.userId, "loginName", role.userName, "birthday", role.birthday,
                            "sex", map("name", role.sex, "message", "M".equals(role.sex) ? "男" : "女")));
        });
        server.path("/mine/logo/", c -> {
            String name = c.path.substring("/mine/logo/".length());
            SignIn.Role role = role(server, name.substring(0, Math.max(0, name.lastIndexOf('-'))));
            if (role.logo == null) {
                throw new BackendServer.Failure("FILE_NOT_FOUND", "文件不存在");
            }
            return role.logo;
        });
        server.service("USER_QRCODE_QUERY", c -> {
            SignIn.Role role = mine(server, c);
            Map<String, Object> card = card(c, "USER", role.userId, 0);
            card.putAll(map("userName", role.userName, "sex", role.sex, "profile", role.location.isEmpty() ? null : role.location,
                    "logoUrl", logoUrl(c, role)));
            return card;
        });
        server.service("GROUP_QRCODE_QUERY", c -> {
            Contacts.Group group = server.contacts.groups.get(c.param("groupId"));
            if (group == null) {
                throw new BackendServer.Failure("GROUP_NOT_FOUND", "群不存在");
            }
            Map<String, Object> card = card(c, "GROUP", group.groupId, SEVEN_DAYS);
            card.putAll(map("groupName", group.groupName, "logoUrl", group.groupLogoUrl));
            return card;
        });
        server.service("POPULARIZATION_ACTIVITY_URL_CREATE", c -> map("activityTitle", "邀请好友",
                "url", "http://" + c.headers.get("host") + "/invite/" + c.param("bussinessCategory") + "?inviter=" + c.user().userId));
        server.path("/invite/", c -> new BackendServer.Page("加入KK", "畅想世界"));
        server.service("USER_QUERY_BY_CELL", c -> {
            c.user();
            Accounts.User found = server.accounts.user(c.param("cell"));
            SignIn.Role role = found == null ? null : server.signIn.role(found);
            if (role == null) {
                throw new BackendServer.Failure("USER_NOT_FOUND", "该手机号未注册");
            }
            return map("userId", role.userId, "loginName", role.userName, "cell", found.cell);
        });
        server.service("USER_FEEDBACK_ADD", c -> {
            feedback.add(new String[]{c.user().userId, c.param("content")});
            return map();
        });
        server.service("MY_APPLICATION_QUERY", c -> {
            c.user();
            List<JsonElement> apps = new ArrayList<>();
            server.content.getAsJsonArray("applications").forEach(apps::add);
            return map("applicationList", apps, "paginator", map("page", 1, "pageSize", apps.size(), "items", apps.size(), "pages", 1));
        });
    }

    private static SignIn.Role mine(BackendServer server, BackendServer.Call c) throws BackendServer.Failure {
        SignIn.Role role = server.signIn.role(c.user());
        if (role == null) {
            throw new BackendServer.Failure("USER_NOT_FOUND", "请先创建角色");
        }
        return role;
    }

    private static SignIn.Role role(BackendServer server, String userId) throws BackendServer.Failure {
        SignIn.Role role = server.signIn.role(userId);
        if (role == null) {
            throw new BackendServer.Failure("USER_NOT_FOUND", "用户不存在");
        }
        return role;
    }

    /** The address of the role's last uploaded picture (a new one per upload), or "". */
    private static String logoUrl(BackendServer.Call c, SignIn.Role role) {
        return role.logo == null ? "" : "http://" + c.headers.get("host") + "/mine/logo/" + role.userId + "-" + role.logoVersion + ".jpg";
    }

    /** The code of a link to the object, with its lifetime when it has one. */
    private static Map<String, Object> card(BackendServer.Call c, String type, String id, long lifetime) {
        String link = "http://" + c.headers.get("host") + "/qr?objectType=" + type + "&objectId=" + id;
        Date end = new Date(System.currentTimeMillis() + lifetime);
        if (lifetime > 0) {
            link += "&expireTime=" + new SimpleDateFormat("yyyyMMddHHmmss").format(end);
        }
        return map("qrCode", map("qrCode", png(link), "expireDays", lifetime > 0 ? String.valueOf(lifetime / (24 * 3600 * 1000L)) : null,
                "expireTime", lifetime > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(end) : null));
    }

    /** The text as a QR code picture, PNG in Base64. */
    public static String png(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
