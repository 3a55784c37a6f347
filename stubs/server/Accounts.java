// Stand-in for the backend's accounts: register, password login, user info and the chat token.
package server;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Accounts by cell number. Each has three key sets (the app's own "kk" set, the one-auth set and
 * the platform user set), each found again by its loginKey when a signed request comes in.
 */
public class Accounts {
    public static class KeySet {
        public final String id;
        public final String loginKey;
        public final String signKey;
        /** Base64 of a 24-byte 3DES key. */
        public final String cryptKey;
        final transient User user;

        KeySet(String id, User user, SecureRandom random) {
            this.id = id;
            this.user = user;
            this.loginKey = token(random, 16);
            this.signKey = token(random, 16);
            byte[] key = new byte[24];
            random.nextBytes(key);
            this.cryptKey = Base64.getEncoder().encodeToString(key);
        }
    }

    public static class User {
        public final String userId;
        public String cell;
        public String password;
        public String realName = "";
        public String certNo = "";
        public final KeySet kk;
        public final KeySet oneAuth;
        public final KeySet platform;

        User(String userId, String cell, String password, SecureRandom random) {
            this.userId = userId;
            this.cell = cell;
            this.password = password;
            kk = new KeySet(userId, this, random);
            oneAuth = new KeySet("A" + userId, this, random);
            platform = new KeySet(userId, this, random);
        }
    }

    private final Map<String, User> byCell = new ConcurrentHashMap<>();
    private final Map<String, KeySet> byLoginKey = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final SecureRandom random = new SecureRandom();

    public KeySet keys(String loginKey) {
        return loginKey == null ? null : byLoginKey.get(loginKey);
    }

    public User user(String cell) {
        return byCell.get(cell);
    }

    public User byId(String userId) {
        for (User user : byCell.values()) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** A new account under the cell, its three key sets findable by their loginKey. */
    public User add(String cell, String password) {
        User user = new User(String.valueOf(ids.incrementAndGet()), cell, password, random);
        byCell.put(cell, user);
        for (KeySet k : new KeySet[]{user.kk, user.oneAuth, user.platform}) {
            byLoginKey.put(k.loginKey, k);
        }
        return user;
    }

    /** Files the account under another cell. */
    void move(User user, String cell) {
        byCell.remove(user.cell);
        user.cell = cell;
        byCell.put(cell, user);
    }

    void register(BackendServer server) {
        server.service("REGISTER", c -> {
            String cell = c.param("cell");
            String password = c.param("password");
            if (c.params.containsKey("verifyPassword") && !password.equals(c.params.get("verifyPassword"))) {
                throw new BackendServer.Failure("PASSWORD_NOT_SAME", "两次输入的密码不一致");
            }
            if (byCell.containsKey(cell)) {
                throw new BackendServer.Failure("CELL_EXISTS", "该手机号已注册");
            }
            return loginAnswer(add(cell, password));
        });
        server.service("USER_LOGIN", c -> {
            User user = byCell.get(c.param("cell"));
            if (user == null || !user.password.equals(c.param("loginPassword"))) {
                throw new BackendServer.Failure("LOGIN_FAILED", "手机号或密码错误");
            }
            return loginAnswer(user);
        });
        server.service("ONE_AUTH_INFO_QUERY", c -> {
            User user = c.user();
            return map("oneAuthInfo", map("cell", user.cell, "realName", user.realName, "certNo", user.certNo));
        });
        server.service("RCLOUD_TLS_USER_TOKEN_GET", c -> {
            User user = c.user();
            String token = user.userId + "." + token(random, 8);
            return map("rCloudInfo", map("appSdkId", "kk", "userId", user.userId,
                    "userToken", encrypt(user.kk.cryptKey, token)));
        });
    }

    /** Everything the sign-in answers carry, under the names the different login beans read. */
    static Map<String, Object> loginAnswer(User user) {
        Map<String, Object> userInfo = map("userId", user.userId, "loginName", user.cell,
                "userName", user.cell, "userLogoUrl", "");
        Map<String, Object> platform = map("userId", user.userId, "loginKey", user.platform.loginKey,
                "signKey", user.platform.signKey, "cryptKey", user.platform.cryptKey);
        return map("kkPlatformUserId", user.userId, "gotoUserCreate", false, "gotoUserList", false,
                "loginUserInfo", userInfo,
                "kkUserPlatformLogin", map("userId", user.userId, "loginKey", user.kk.loginKey,
                        "signKey", user.kk.signKey, "cryptKey", user.kk.cryptKey),
                "oneAuthPlatformLogin", map("oneAuthId", user.oneAuth.id, "loginKey", user.oneAuth.loginKey,
                        "signKey", user.oneAuth.signKey, "cryptKey", user.oneAuth.cryptKey),
                "userPlatformLogin", platform, "userPlatformLoginSimple", platform,
                "qcloudInfo", map("appSdkId", "kk", "identifier", user.userId, "userSig", user.platform.loginKey));
    }

    /** 3DES (DESede/ECB/PKCS5) with the Base64 key, Base64 out: what the client decrypts. */
    static String encrypt(String base64Key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec(Base64.getDecoder().decode(base64Key))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes("UTF-8")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String token(SecureRandom random, int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** A JSON object from name, value pairs, in order. */
    public static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }
}
