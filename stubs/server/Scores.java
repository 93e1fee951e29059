/*
 * The stub server's points and rewards (a stand-in for the backend): the task centre's tasks and
 * each user's progress and points ("f_integnal"), the red packets a user gets for each user who
 * joined with the user's recommend code (the account's f_groomcode), opened into the wallet, the
 * ranking by reward money, and the flyer certificate registry the tools look up. Tasks and the
 * reward are the data file tasks.json, the registry certs.json, beside this class. The unopened
 * packets are the account's f_Bagnum. State is in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Scores {

    private final StubServer server;
    private final JsonObject tasks;
    private final JsonArray certs;
    /** The packets opened, by the id of the user whose joining brought them. */
    private final Set<String> opened = ConcurrentHashMap.newKeySet();
    /** Times each task was done: "user|sort" for extra tasks, "user|day|sort" for daily ones. */
    private final Map<String, Integer> done = new ConcurrentHashMap<>();
    /** Tasks done and points earned each day: "user|day" to {tasks, points}. */
    private final Map<String, int[]> days = new ConcurrentHashMap<>();

    Scores(StubServer server) throws IOException {
        this.server = server;
        tasks = StubServer.data("tasks.json", JsonObject.class);
        certs = StubServer.data("certs.json", JsonArray.class);
        server.route("score/GetMyScore", r -> {
            Accounts.Account account = server.accounts.sessionAccount(r, "tk");
            String today = today();
            List<Object> list = new ArrayList<>();
            for (JsonElement each : tasks.getAsJsonArray("tasks")) {
                JsonObject task = each.getAsJsonObject().deepCopy();
                task.addProperty("f_num", done.getOrDefault(key(account.userId, task, today), 0));
                list.add(task);
            }
            int[] day = days.getOrDefault(account.userId + "|" + today, new int[2]);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("f_nickname", account.name());
            data.put("f_headicon", account.info.get("f_HeadIcon"));
            data.put("f_integnal", points(account));
            data.put("lcode", server.profiles.grade(account).get("lcode"));
            data.put("f_level", account.info.get("f_Level"));
            data.put("oknum", day[0]);
            data.put("scorenum", day[1]);
            data.put("glist", list);
            return data;
        });
        server.route("score/addScore", r -> {
            if (!taskDone(server.accounts.sessionAccount(r, "uid"), r.param("sort"))) throw new StubServer.Fail(2, "该任务已完成");
            return null;
        });
        server.route("score/GetMyMoney", r -> {
            Accounts.Account account = server.accounts.sessionAccount(r, "tk");
            List<Object> rows = new ArrayList<>();
            for (Accounts.Account joined : joined(account)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("F_state", opened.contains(joined.userId) ? 1 : 0);
                row.put("F_description", reward() + "元");
                row.put("F_nickname", joined.name());
                rows.add(row);
            }
            Object page = StubServer.page(r, rows);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("F_count", rows.size());
            data.put("F_moneyall", StubServer.money(earned(account)));
            data.put("F_headicon", account.info.get("f_HeadIcon"));
            data.put("F_nickname", account.name());
            // Past the end (code 11) the header still comes, with no rows.
            data.put("glist", page instanceof List ? page : new ArrayList<>());
            return page instanceof List ? data : StubServer.reply(StubServer.CODE_NO_MORE_DATA, "没有更多数据了", data);
        });
        server.route("score/GetMySort", r -> {
            Accounts.Account account = server.accounts.sessionAccount(r, "tk");
            List<Accounts.Account> ranked = new ArrayList<>();
            for (Accounts.Account a : server.accounts.all()) if (earned(a) > 0) ranked.add(a);
            ranked.sort(Comparator.comparingDouble(a -> -earned(a)));
            List<Object> list = new ArrayList<>();
            for (Accounts.Account a : ranked) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("f_nickname", a.name());
                row.put("f_headicon", a.info.get("f_HeadIcon"));
                row.put("f_money", earned(a));
                list.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("f_headicon", account.info.get("f_HeadIcon"));
            data.put("f_mysort", ranked.indexOf(account) + 1);
            data.put("f_moneyall", earned(account));
            data.put("glist", list);
            return data;
        });
        server.route("score/OpenMoney", r -> {
            Accounts.Account account = server.accounts.sessionAccount(r, "tk");
            Accounts.Account joined = server.accounts.account(r.param("bid"));
            if (joined == null || !joined(account).contains(joined)) throw new StubServer.Fail(2, "红包不存在");
            if (!opened.add(joined.userId)) throw new StubServer.Fail(2, "红包已领取");
            server.wallets.credit(account.userId, Double.parseDouble(reward()), "推荐奖励");
            return StubServer.reply(StubServer.CODE_OK, "恭喜获得推荐奖励 " + reward() + " 元，已存入钱包", null);
        });
        server.route("flyer/QueryCert", r -> {
            for (JsonElement cert : certs) {
                if (cert.getAsJsonObject().get("idCard").getAsString().equalsIgnoreCase(String.valueOf(r.param("idCard")))) {
                    return cert;
                }
            }
            throw new StubServer.Fail(2, "未查询到该身份证号的飞手证书");
        });
    }

    /** Sets the account's f_Bagnum to its packets not opened yet. */
    void count(Accounts.Account account) {
        int unopened = 0;
        for (Accounts.Account joined : joined(account)) if (!opened.contains(joined.userId)) unopened++;
        account.info.put("f_Bagnum", unopened);
    }

    /**
     * A task of this sort done once more by the user: its points, up to its times allowed (false
     * past them).
     */
    boolean taskDone(Accounts.Account account, String sort) {
        String today = today();
        for (JsonElement each : tasks.getAsJsonArray("tasks")) {
            JsonObject task = each.getAsJsonObject();
            if (!task.get("f_sort").getAsString().equals(sort)) continue;
            String key = key(account.userId, task, today);
            if (done.getOrDefault(key, 0) >= task.get("f_maxnum").getAsInt()) return false;
            int score = task.get("f_scorevalue").getAsInt();
            done.merge(key, 1, Integer::sum);
            int[] day = days.computeIfAbsent(account.userId + "|" + today, k -> new int[2]);
            day[0]++;
            day[1] += score;
            account.info.put("f_integnal", points(account) + score);
            server.profiles.grade(account); // the member info's f_Level follows the points' grade
            return true;
        }
        throw new StubServer.Fail(2, "任务不存在");
    }

    /** The users who joined with this user's recommend code, newest first (ids count up: u1, u2...). */
    private List<Accounts.Account> joined(Accounts.Account account) {
        List<Accounts.Account> list = new ArrayList<>();
        for (Accounts.Account a : server.accounts.all()) {
            if (a.info.get("f_groomcode") != null && a.info.get("f_groomcode").equals(account.info.get("recommendCode"))) list.add(a);
        }
        list.sort(Comparator.comparingInt(a -> -Integer.parseInt(a.userId.substring(1))));
        return list;
    }

    /** The reward money the user has opened. */
    private double earned(Accounts.Account account) {
        int count = 0;
        for (Accounts.Account joined : joined(account)) if (opened.contains(joined.userId)) count++;
        return count * Double.parseDouble(reward());
    }

    private String reward() {
        return tasks.get("recommendReward").getAsString();
    }

    private static int points(Accounts.Account account) {
        return StubServer.number(account.info.get("f_integnal"));
    }

    private static String key(String userId, JsonObject task, String today) {
        return userId + (task.get("f_type").getAsInt() == 0 ? "|" + today : "") + "|" + task.get("f_sort").getAsString();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
