/*
 * The stub server's accounts (a stand-in for the backend): users with their passwords, the SMS
 * codes it issues itself, and who is logged in. State is in memory.
 */
package server;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {

    /** One registered user. */
    public static final class Account {
        public final String userId;
        public final String mobile;
        String password;
        /** The user's fields beyond these, under the names the app's UserInfo reads. */
        public final Map<String, Object> info = new ConcurrentHashMap<>();

        Account(String userId, String mobile, String password) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
        }
    }

    private final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Set<String> loggedIn = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer server) {
        server.route("sms/sendCode", r -> {
            String mobile = required(r, "mobile");
            if (byMobile.containsKey(mobile)) throw new StubServer.Fail(2, "该手机号已注册");
            return issueCode(mobile);
        });
        server.route("sms/requestCode", r -> {
            String mobile = required(r, "mobile");
            if (!byMobile.containsKey(mobile)) throw new StubServer.Fail(2, "该手机号未注册");
            return issueCode(mobile);
        });
        server.route("sms/checkCode", r -> {
            String mobile = required(r, "mobile");
            String code = codes.get(mobile);
            if (code == null || !code.equals(r.param("code"))) throw new StubServer.Fail(2, "验证码错误");
            codes.remove(mobile);
            verified.add(mobile);
            return null;
        });
        server.route("member/register", r -> {
            String mobile = required(r, "mobile");
            String password = required(r, "password");
            if (byMobile.containsKey(mobile)) throw new StubServer.Fail(2, "该手机号已注册");
            if (!verified.remove(mobile)) throw new StubServer.Fail(2, "请先验证手机号");
            byMobile.put(mobile, new Account("u" + (byMobile.size() + 1), mobile, password));
            return null;
        });
        server.route("member/login", r -> {
            Account account = byMobile.get(required(r, "username"));
            if (account == null || !account.password.equals(r.param("password"))) {
                throw new StubServer.Fail(2, "用户名或密码错误");
            }
            loggedIn.add(account.userId);
            return user(account);
        });
        server.route("member/logout", r -> {
            loggedIn.remove(required(r, "userId"));
            return null;
        });
        server.route("member/resetPassword", r -> {
            String mobile = required(r, "mobile");
            Account account = byMobile.get(mobile);
            if (account == null) throw new StubServer.Fail(2, "该手机号未注册");
            if (!verified.remove(mobile)) throw new StubServer.Fail(2, "请先验证手机号");
            account.password = required(r, "password");
            loggedIn.remove(account.userId);
            return null;
        });
    }

    /** The account with this user id, or null. */
    public Account account(String userId) {
        for (Account account : byMobile.values()) {
            if (account.userId.equals(userId)) return account;
        }
        return null;
    }

    /** Every registered account. */
    public Iterable<Account> all() {
        return byMobile.values();
    }

    /** The last code sent to this phone and not used yet, as the phone would read it. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /**
     * The requests of a logged-in user carry the user id as "tk"; anyone else's session has
     * ended (code 44).
     */
    public String requireSession(StubServer.Request request) {
        String userId = request.param("tk");
        if (userId == null || !loggedIn.contains(userId)) {
            throw new StubServer.Fail(StubServer.CODE_SESSION_ENDED, "登录已失效，请重新登录");
        }
        return userId;
    }

    private Object issueCode(String mobile) {
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    private static String required(StubServer.Request request, String name) {
        String value = request.param(name);
        if (value == null || value.trim().isEmpty()) throw new StubServer.Fail(2, "缺少参数 " + name);
        return value.trim();
    }

    /** The user as the app's UserInfo reads it; the token is the user id. */
    public static Map<String, Object> user(Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account.userId);
        user.put("token", account.userId);
        user.put("f_Account", account.mobile);
        user.put("f_MobilePhone", account.mobile);
        user.put("f_Type", 1);
        user.put("f_isSetPay", 1);
        user.putAll(account.info);
        return user;
    }
}
