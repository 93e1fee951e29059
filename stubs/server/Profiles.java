/*
 * The stub server's profiles (a stand-in for the backend): each user's nickname, header image,
 * birthday, address book and grade, and the feedback users send. State is in memory; the grades
 * and their rights are the data file grades.json beside this class.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class Profiles {

    /** The feedback texts received, oldest first. */
    public final List<String> feedback = new CopyOnWriteArrayList<>();
    /** Each user's header image path; the server serves the image there. */
    private final Map<String, String> heads = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> addresses = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private final JsonObject grades;

    Profiles(StubServer server) throws IOException {
        grades = StubServer.data("grades.json", JsonObject.class);
        Accounts accounts = server.accounts;
        server.route("Suggest/add", r -> {
            String text = r.param("feebackContent");
            if (text == null || text.trim().isEmpty()) throw new StubServer.Fail(2, "反馈内容不能为空");
            feedback.add(text.trim());
            return null;
        });
        server.route("member/UpdateNick", r -> {
            String name = r.param("nickName");
            if (name == null || name.trim().isEmpty()) throw new StubServer.Fail(2, "昵称不能为空");
            accounts.sessionAccount(r, "userId").info.put("f_NickName", name.trim());
            return null;
        });
        server.route("member/UpdateHeadUrl", r -> {
            Accounts.Account account = accounts.sessionAccount(r, "userId");
            byte[] bytes = Base64.getMimeDecoder().decode(String.valueOf(r.param("headImg")));
            if (ImageIO.read(new ByteArrayInputStream(bytes)) == null) throw new StubServer.Fail(2, "图片格式错误");
            String path = "/files/head/" + account.userId + "-" + ids.incrementAndGet() + ".jpg";
            server.route(path, image -> bytes);
            heads.put(account.userId, path);
            account.info.put("f_HeadIcon", server.getBaseUrl() + path);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("imgUrl", server.getBaseUrl() + path);
            return data;
        });
        server.route("score/ModifyBirthday", r -> {
            accounts.sessionAccount(r, "accountId").info.put("f_birthday", Long.parseLong(r.param("birthday")));
            return null;
        });
        server.route("address/list", r -> new ArrayList<>(book(accounts.requireSession(r, "userId")).values()));
        server.route("address/add", r -> {
            Accounts.Account account = accounts.sessionAccount(r, "userId");
            String fid = "a" + ids.incrementAndGet();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", fid);
            entry.put("fid", fid);
            entry.put("f_isauto", 0);
            entry.put("f_uname", account.name());
            entry.put("mobile", account.mobile);
            entry.put("f_addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            book(account.userId).put(fid, fill(entry, r));
            return null;
        });
        server.route("address/edit", r -> {
            fill(entry(book(accounts.requireSession(r, "userId")), r.param("fid")), r);
            return null;
        });
        server.route("address/delete", r -> {
            Map<String, Map<String, Object>> book = book(accounts.requireSession(r, "userId"));
            entry(book, r.param("fid"));
            book.remove(r.param("fid"));
            return null;
        });
        server.route("grade/GetMyGrade", r -> grade(accounts.sessionAccount(r, "tk")));
    }

    private Map<String, Map<String, Object>> book(String userId) {
        return addresses.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private static Map<String, Object> entry(Map<String, Map<String, Object>> book, String fid) {
        Map<String, Object> entry = fid == null ? null : book.get(fid);
        if (entry == null) throw new StubServer.Fail(2, "地址不存在");
        return entry;
    }

    private static Map<String, Object> fill(Map<String, Object> entry, StubServer.Request r) {
        String detail = r.param("detailAddress");
        if (detail == null || detail.trim().isEmpty()) throw new StubServer.Fail(2, "请填写详细地址");
        entry.put("codeDescription", r.param("codeDescription"));
        entry.put("detailAddress", detail.trim());
        return entry;
    }

    /** The user's level from the points ("f_integnal") the user has earned, and every right. */
    Map<String, Object> grade(Accounts.Account account) {
        int points = StubServer.number(account.info.get("f_integnal"));
        JsonArray levels = grades.getAsJsonArray("levels");
        int level = 0;
        while (level + 1 < levels.size() && points >= levels.get(level + 1).getAsJsonObject().get("points").getAsInt()) {
            level++;
        }
        JsonObject next = levels.get(Math.min(level + 1, levels.size() - 1)).getAsJsonObject();
        account.info.put("f_Level", level + 1);
        List<String> codes = new ArrayList<>();
        for (JsonElement each : levels) codes.add(each.getAsJsonObject().get("code").getAsString());
        JsonArray rights = new JsonArray();
        for (JsonElement each : grades.getAsJsonArray("rights")) {
            JsonObject right = each.getAsJsonObject().deepCopy();
            right.addProperty("F_unlock", codes.indexOf(right.get("F_code").getAsString()) <= level ? 1 : 2);
            rights.add(right);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("F_headicon", heads.getOrDefault(account.userId, ""));
        data.put("F_nickname", account.name());
        data.put("lcode", codes.get(level));
        data.put("nextlcode", next.get("code").getAsString());
        data.put("F_integnal", points);
        data.put("F_score", Math.max(0, next.get("points").getAsInt() - points));
        data.put("glist", rights);
        return data;
    }
}
