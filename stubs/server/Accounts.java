/*
 * The stub server's accounts (a stand-in for the backend): users with their login and pay
 * passwords and bound phones, the SMS codes it issues itself, and who is logged in. State is in
 * memory.
 */
package server;

import cn.jpush.im.android.api.JMessageClient;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts {

    /** One registered user. */
    public static final class Account {
        public final String userId;
        public String mobile;
        String password;
        /** Null until the user sets one. */
        String payPassword;
        /** The user's fields beyond these, under the names the app's UserInfo reads. */
        public final Map<String, Object> info = new ConcurrentHashMap<>();

        Account(String userId, String mobile, String password) {
            this.userId = userId;
            this.mobile = mobile;
            this.password = password;
            // A new user starts at level 1 with a credit score of 80 (of 100); the user id, unique,
            // makes the code others enter to name this user as their recommender, in the form the
            // app takes as a gift code: its gift mask "TJ" and the user's number in 8 digits.
            info.put("f_Level", 1);
            info.put("f_Score", 80);
            info.put("recommendCode", String.format(Locale.ROOT, "TJ%08d", Integer.parseInt(userId.substring(1))));
        }

        /** The nickname, or the account when the user set none. */
        public String name() {
            return (String) info.getOrDefault("f_NickName", mobile);
        }
    }

    private final Map<String, Account> byMobile = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> verified = ConcurrentHashMap.newKeySet();
    private final Set<String> loggedIn = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer server) {
        server.route("sms/sendCode", r -> {
            String mobile = r.required("mobile");
            if (byMobile.containsKey(mobile)) throw new StubServer.Fail(2, "该手机号已注册");
            return issueCode(mobile);
        });
        server.route("sms/requestCode", r -> {
            String mobile = r.required("mobile");
            if (!byMobile.containsKey(mobile)) throw new StubServer.Fail(2, "该手机号未注册");
            return issueCode(mobile);
        });
        server.route("sms/checkCode", r -> {
            String mobile = r.required("mobile");
            String code = codes.get(mobile);
            if (code == null || !code.equals(r.param("code"))) throw new StubServer.Fail(2, "验证码错误");
            codes.remove(mobile);
            verified.add(mobile);
            return null;
        });
        server.route("member/register", r -> {
            String mobile = r.required("mobile");
            String password = r.required("password");
            if (byMobile.containsKey(mobile)) throw new StubServer.Fail(2, "该手机号已注册");
            if (!verified.remove(mobile)) throw new StubServer.Fail(2, "请先验证手机号");
            Account account = new Account("u" + (byMobile.size() + 1), mobile, password);
            // A new account is offered the flyer's learning (f_isstudy 1) until it pays the fee.
            account.info.put("f_isstudy", 1);
            byMobile.put(mobile, account);
            // The backend opens the user's chat account (IM name = account, password "password",
            // as the app logs in); the chat service is the in-process JMessage stand-in.
            JMessageClient.register(mobile, "password", null);
            return null;
        });
        server.route("member/login", r -> {
            Account account = byMobile.get(r.required("username"));
            if (account == null || !account.password.equals(r.param("password"))) {
                throw new StubServer.Fail(2, "用户名或密码错误");
            }
            loggedIn.add(account.userId);
            return user(account);
        });
        server.route("member/logout", r -> {
            loggedIn.remove(r.required("userId"));
            return null;
        });
        server.route("member/updatepwd", r -> {
            sessionAccount(r, "userId").password = r.required("password");
            return null;
        });
        server.route("member/InitPayPass", r -> {
            Account account = sessionAccount(r, "userId");
            String pay = r.required("payPassword");
            if (!pay.matches("\\d{6}")) throw new StubServer.Fail(2, "支付密码须为6位数字");
            account.payPassword = pay;
            return null;
        });
        server.route("member/ValidatePay", r -> {
            Account account = sessionAccount(r, "userId");
            if (account.payPassword == null) throw new StubServer.Fail(2, "未设置支付密码");
            if (!account.payPassword.equals(r.param("payPassword"))) throw new StubServer.Fail(2, "支付密码错误");
            return null;
        });
        server.route("member/changemobile", r -> {
            Account account = sessionAccount(r, "userId");
            String mobile = r.required("mobile");
            if (byMobile.containsKey(mobile)) throw new StubServer.Fail(2, "该手机号已注册");
            if (!verified.remove(account.mobile)) throw new StubServer.Fail(2, "请先验证原手机号");
            byMobile.remove(account.mobile);
            account.mobile = mobile;
            byMobile.put(mobile, account);
            loggedIn.remove(account.userId);
            return null;
        });
        server.route("member/resetPassword", r -> {
            String mobile = r.required("mobile");
            Account account = byMobile.get(mobile);
            if (account == null) throw new StubServer.Fail(2, "该手机号未注册");
            if (!verified.remove(mobile)) throw new StubServer.Fail(2, "请先验证手机号");
            account.password = r.required("password");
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
        return requireSession(request, "tk");
    }

    /** The same check where the app sends the user id under another name (userId, accountId...). */
    public String requireSession(StubServer.Request request, String name) {
        return requireSession(request.param(name));
    }

    /** The user id, when that user is logged in; else the session has ended (code 44). */
    public String requireSession(String userId) {
        if (userId == null || !loggedIn.contains(userId)) {
            throw new StubServer.Fail(StubServer.CODE_SESSION_ENDED, "登录已失效，请重新登录");
        }
        return userId;
    }

    /** The logged-in account whose id the request sends under this name. */
    public Account sessionAccount(StubServer.Request request, String name) {
        return account(requireSession(request, name));
    }

    private Object issueCode(String mobile) {
        codes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return null;
    }

    /** The user as the app's UserInfo reads it; the token is the user id. */
    public static Map<String, Object> user(Account account) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", account.userId);
        user.put("token", account.userId);
        user.put("f_Account", account.mobile);
        user.put("f_MobilePhone", account.mobile);
        user.put("f_Type", 1);
        user.put("f_isSetPay", account.payPassword == null ? 1 : 2);
        user.put("f_NickName", account.name());
        user.putAll(account.info);
        return user;
    }
}
