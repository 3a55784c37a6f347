// Stand-in for the backend's sign-in and account operations beyond Accounts: SMS codes, roles,
// WeChat binding, password and phone management, agreements and the game role token.
package server;

import server.Accounts.User;
import server.BackendServer.Call;
import server.BackendServer.Failure;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static server.Accounts.map;

/**
 * Codes "sent" by SMS are kept here (and printed) so a run can read them back; a proof
 * (randomString + verifyCellSign) stands for a checked code until it is used. Each account holds
 * its roles; the chosen one is what the login answers report.
 */
public class SignIn {
    static class Role {
        final String userId;
        String userName;
        String sex;
        String birthday = "";
        String location = "";
        String memo = "";
        byte[] logo;
        int logoVersion;
        boolean forbidden;

        Role(String userId, String userName, String sex) {
            this.userId = userId;
            this.userName = userName;
            this.sex = sex;
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** smsId to {cell, code}. */
    private final Map<String, String[]> sms = new ConcurrentHashMap<>();
    private final Map<String, String> lastCode = new ConcurrentHashMap<>();
    /** randomString to {cell, verifyCellSign}. */
    private final Map<String, String[]> proofs = new ConcurrentHashMap<>();
    private final Map<User, List<Role>> roles = new ConcurrentHashMap<>();
    private final Map<User, Role> current = new ConcurrentHashMap<>();
    private final Map<String, User> byUnionId = new ConcurrentHashMap<>();

    SignIn(BackendServer server) {
        this.server = server;
        for (String name : new String[]{"REGISTER_SEND_SMS_ACK", "CELL_LOGIN_SEND_SMS_ACK",
                "WEIXIN_LOGIN_CELL_BIND_SEND_SMS_ACK", "BIND_CELL_SEND_SMS_ACK", "MODIFY_BIND_CELL_SEND_NEW_CELL_SMS_ACK"}) {
            server.service(name, c -> send(c.param("cell")));
        }
        server.service("FIND_PASSWORD_SEND_SMS_ACK", c -> send(account(c.param("cell")).cell));
        server.service("MODIFY_BIND_CELL_SEND_OLD_CELL_SMS_ACK", c -> send(c.user().cell));
        server.service("REGISTER_VALIDATE_SMS_ACK", c -> proof(check(c, c.param("cell"))));
        server.service("FIND_PASSWORD_VALIDATE_SMS_ACK", c -> proof(check(c, c.param("cell"))));
        server.service("MODIFY_BIND_CELL_VALIDATE_OLD_CELL_SMS_ACK", c -> proof(check(c, c.user().cell)));
        server.service("FIND_PASSWORD_RESET", c -> {
            account(useProof(c)).password = c.param("newLoginPassword");
            return map();
        });
        server.service("ONE_AUTH_LOGIN", c -> {
            User user = server.accounts.user(c.param("cell"));
            if (user == null || !user.password.equals(c.param("loginPassword"))) {
                throw new Failure("LOGIN_FAILED", "手机号或密码错误");
            }
            return login(user);
        });
        server.service("CELL_LOGIN", c -> {
            String cell = check(c, c.param("cell"));
            User user = server.accounts.user(cell);
            return login(user != null ? user : server.accounts.add(cell, ""));
        });
        server.service("QUICK_REGISTER_LOGIN_NAME_AND_PWD_QUERY", c -> {
            Map<String, Object> proof = proof("kk" + (10000000 + random.nextInt(90000000)));
            proof.put("loginName", proofs.get(proof.get("randomString"))[0]);
            proof.put("password", Accounts.token(random, 4));
            return proof;
        });
        server.service("QUICK_REGISTER", c -> {
            String loginName = c.param("loginName");
            if (server.accounts.user(loginName) != null) {
                throw new Failure("LOGIN_NAME_EXISTS", "该账号已存在");
            }
            return login(server.accounts.add(loginName, c.param("password")));
        });
        server.service("USER_CREATE", c -> map("createUserId", addRole(c.user(), c.param("userName"), c.param("sex"), false),
                "userLogoUrl", ""));
        server.service("USER_LIST_QUERY", c -> {
            User user = c.user();
            List<Object> simples = new ArrayList<>();
            for (Role r : roles(user)) {
                simples.add(map("userId", r.userId, "userName", r.userName, "forbidden", r.forbidden, "userLogoUrl", ""));
            }
            Role chosen = current.get(user);
            return map("userSelectInfo", map("userSimples", simples, "defaultUserId", chosen == null ? null : chosen.userId));
        });
        server.service("SELECT_USER_AUTH_LOGIN", c -> {
            User user = c.user();
            for (Role r : roles(user)) {
                if (r.userId.equals(c.param("selectedLoginUserId")) && !r.forbidden) {
                    current.put(user, r);
                    return login(user);
                }
            }
            throw new Failure("USER_NOT_FOUND", "角色不存在或已停用");
        });
        server.service("USER_BASIC_INFO_MODIFY", c -> {
            Role role = current.get(c.user());
            if (role == null) {
                throw new Failure("USER_NOT_FOUND", "请先创建角色");
            }
            role.userName = c.params.getOrDefault("userName", role.userName);
            role.sex = c.params.getOrDefault("sex", role.sex);
            role.birthday = c.params.getOrDefault("birthday", role.birthday);
            role.location = c.params.getOrDefault("location", role.location);
            role.memo = c.params.getOrDefault("memo", role.memo);
            if (c.files.containsKey("file")) {
                role.logo = c.files.get("file");
                role.logoVersion++;
            }
            return map();
        });
        server.service("USER_IDENTITY_COMPLETE", c -> {
            User user = c.user();
            if (!user.certNo.isEmpty()) {
                throw new Failure("IDENTITY_COMPLETED", "已完成实名认证");
            }
            user.realName = c.param("realName");
            user.certNo = c.param("certNo");
            return map();
        });
        server.service("ONE_AUTH_LOGIN_PASSWORD_SET_QUERY", c -> map("passwordSet", !c.user().password.isEmpty()));
        server.service("ONE_AUTH_SET_LOGIN_PASSWORD", c -> {
            c.user().password = c.param("newLoginPassword");
            return map();
        });
        server.service("ONE_AUTH_MODIFY_LOGIN_PASSWORD", c -> {
            User user = c.user();
            if (!user.password.equals(c.param("oldLoginPassword"))) {
                throw new Failure("PASSWORD_ERROR", "原密码错误");
            }
            user.password = c.param("newLoginPassword");
            return map();
        });
        server.service("BIND_CELL", c -> {
            server.accounts.move(c.user(), free(check(c, c.param("cell"))));
            return map();
        });
        server.service("MODIFY_BIND_CELL", c -> {
            User user = c.user();
            String cell = free(check(c, c.param("cell")));
            if (!user.cell.equals(useProof(c))) {
                throw new Failure("VERIFY_ERROR", "原手机验证已失效");
            }
            server.accounts.move(user, cell);
            return map();
        });
        server.service("WEIXIN_LOGIN", c -> {
            String code = c.param("code");
            User user = byUnionId.get("union-" + code);
            if (user != null) {
                return login(user);
            }
            // WeChat's OAuth login hands the client a one-time code that a server must exchange
            // with WeChat to learn the user's openid and unionid; this stub never contacts WeChat
            // and instead builds both ids, the nickname and the sex from the code itself, so any
            // code is accepted and the same code always leads back to the same bound account.
            return map("gotoCellBind", true, "weixinUserInfo", map("unionId", "union-" + code,
                    "openId", "open-" + code, "nickName", "微信用户" + code, "sex", "M", "headImgUrl", ""));
        });
        server.service("WEIXIN_LOGIN_CELL_BIND_VALIDATE_SMS_ACK", c -> {
            String cell = check(c, c.param("cell"));
            if (server.accounts.user(cell) != null) {
                Map<String, Object> answer = proof(cell);
                answer.put("cellBindConfirm", true);
                answer.put("cell", cell);
                return answer;
            }
            User user = server.accounts.add(cell, "");
            byUnionId.put(c.param("unionId"), user);
            return login(user);
        });
        server.service("WEIXIN_LOGIN_CELL_BIND", c -> {
            User user = account(useProof(c));
            byUnionId.put(c.param("unionId"), user);
            return login(user);
        });
        server.service("PROTOCOL_QUERY", c -> {
            String type = c.param("protocolType");
            if (!server.content.getAsJsonObject("protocols").has(type)) {
                throw new Failure("PROTOCOL_NOT_FOUND", "协议不存在");
            }
            return map("content", server.content.getAsJsonObject("protocols").get(type).getAsString());
        });
        server.service("THRID_ROLE_LOGIN", c -> map("token", c.user().userId + "." + Accounts.token(random, 8)));
    }

    /** The code last sent to the cell, as the phone would have shown it. */
    public String lastCode(String cell) {
        return lastCode.get(cell);
    }

    /** The chosen role of the account: user id, sex, birthday, city. */
    public String[] profile(User user) {
        Role role = current.get(user);
        return new String[]{role.userId, role.sex, role.birthday, role.location};
    }

    /** The chosen role of the account, or null. */
    Role role(User user) {
        return current.get(user);
    }

    /** The role with this user id, or null. */
    Role role(String userId) {
        for (List<Role> list : roles.values()) {
            for (Role role : list) {
                if (role.userId.equals(userId)) {
                    return role;
                }
            }
        }
        return null;
    }

    /** The name every answer gives a user: that of the role with the id, else the account's cell, else the id. */
    String name(String userId) {
        Role role = role(userId);
        User user = role == null ? server.accounts.byId(userId) : null;
        return role != null ? role.userName : user != null ? user.cell : userId;
    }

    private List<Role> roles(User user) {
        return roles.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** Adds a role to the account (the first becomes the chosen one) and returns its user id. */
    public String addRole(User user, String userName, String sex, boolean forbidden) {
        List<Role> list = roles(user);
        Role role = new Role(list.isEmpty() ? user.userId : user.userId + "-" + (list.size() + 1), userName, sex);
        role.forbidden = forbidden;
        list.add(role);
        current.putIfAbsent(user, role);
        return role.userId;
    }

    /** The login answer, with the chosen role as user and role creation or choice when due. */
    private Map<String, Object> login(User user) {
        Map<String, Object> answer = Accounts.loginAnswer(user);
        List<Role> list = roles(user);
        Role role = current.get(user);
        answer.put("gotoUserCreate", list.isEmpty());
        answer.put("gotoUserList", list.size() > 1);
        if (role != null) {
            answer.put("loginUserInfo", map("userId", role.userId, "loginName", user.cell, "userName", role.userName,
                    "userLogoUrl", ""));
        }
        return answer;
    }

    private User account(String cell) throws Failure {
        User user = server.accounts.user(cell);
        if (user == null) {
            throw new Failure("CELL_NOT_REGISTER", "该手机号未注册");
        }
        return user;
    }

    private String free(String cell) throws Failure {
        if (server.accounts.user(cell) != null) {
            throw new Failure("CELL_EXISTS", "该手机号已绑定其他账号");
        }
        return cell;
    }

    private Map<String, Object> send(String cell) {
        String smsId = Accounts.token(random, 8);
        String code = String.valueOf(100000 + random.nextInt(900000));
        sms.put(smsId, new String[]{cell, code});
        lastCode.put(cell, code);
        System.out.println("SMS to " + cell + ": " + code);
        return map("smsId", smsId, "timeoutSeconds", 300, "waitNextPrepareSeconds", 60);
    }

    /** Checks the code against the one sent under smsId to that cell, once; returns the cell. */
    private String check(Call c, String cell) throws Failure {
        String[] sent = sms.get(String.valueOf(c.params.get("smsId")));
        if (sent == null || !sent[0].equals(cell) || !sent[1].equals(c.param("validateCode"))) {
            throw new Failure("VALIDATE_CODE_ERROR", "验证码错误");
        }
        sms.remove(c.params.get("smsId"));
        return cell;
    }

    private Map<String, Object> proof(String cell) {
        String randomString = Accounts.token(random, 8);
        String sign = Accounts.token(random, 16);
        proofs.put(randomString, new String[]{cell, sign});
        return map("randomString", randomString, "verifyCellSign", sign);
    }

    /** The cell a proof stands for; a proof serves once. */
    private String useProof(Call c) throws Failure {
        String[] proof = proofs.remove(c.param("randomString"));
        if (proof == null || !proof[1].equals(c.param("verifyCellSign"))) {
            throw new Failure("VERIFY_ERROR", "验证已失效，请重新获取验证码");
        }
        return proof[0];
    }
}
