/*
 * The stub server's message centre (a stand-in for the backend): the replies others wrote to a
 * user (News keeps them), the user's system notices and what the user has read of both. Notices
 * are the ones the server sends (a station's reminder or freeze, a flyer's credit score moved) and
 * the ones the state implies (bids on the user's job, the user chosen as a job's flyer, a comment
 * received, a withdrawal), with their texts from the data file notices.json beside this class. The
 * unread count is the account's f_UnRead. State is in memory.
 */
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Messages {

    private final StubServer server;
    private final JsonObject texts;
    /** The notices the server sent each user: {f_id, kind, url, time, text arguments}. */
    private final Map<String, List<Object[]>> sent = new ConcurrentHashMap<>();
    /** When each implied notice ("user|key") was first issued. */
    private final Map<String, Long> issued = new ConcurrentHashMap<>();
    /** The replies and notices each user has read, by their f_id. */
    private final Map<String, Set<String>> read = new ConcurrentHashMap<>();

    Messages(StubServer server) throws IOException {
        this.server = server;
        texts = StubServer.data("notices.json", JsonObject.class);
        server.route("NewsInfo/MyReplyList", r -> {
            return StubServer.page(r, server.news.repliesTo(server.accounts.requireSession(r)));
        });
        server.route("Notice/NoticeList", r -> StubServer.page(r, notices(server.accounts.requireSession(r))));
        // Type 8 is the message centre: opening it reads every reply and notice there.
        server.route("member/CancelRedPoint", r -> {
            String userId = server.accounts.requireSession(r);
            if (!"8".equals(r.param("type"))) throw new StubServer.Fail(2, "不支持的类型");
            Set<String> seen = read.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
            for (Map<String, Object> row : server.news.repliesTo(userId)) seen.add((String) row.get("f_id"));
            for (Map<String, Object> row : notices(userId)) seen.add((String) row.get("f_id"));
            return null;
        });
    }

    /**
     * Sends the user a notice of this kind (a key of notices.json), its text filled with the
     * arguments; url is the screen it opens ("orderList:3"...), or null.
     */
    public void send(String userId, String kind, String url, Object... args) {
        List<Object[]> list = sent.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>());
        list.add(new Object[]{kind + ":" + list.size(), kind, url, System.currentTimeMillis(), args});
    }

    /** Sets the account's f_UnRead to the replies and notices it has not read. */
    void count(Accounts.Account account) {
        Set<String> seen = read.getOrDefault(account.userId, ConcurrentHashMap.newKeySet());
        int unread = 0;
        for (Map<String, Object> row : server.news.repliesTo(account.userId)) if (!seen.contains(row.get("f_id"))) unread++;
        for (Map<String, Object> row : notices(account.userId)) if (!seen.contains(row.get("f_id"))) unread++;
        account.info.put("f_UnRead", unread);
    }

    /** The user's notices, newest first, under the names SystemNewsResult reads. */
    private List<Map<String, Object>> notices(String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] s : sent.getOrDefault(userId, new ArrayList<>())) {
            list.add(notice(userId, (String) s[0], (String) s[1], (String) s[2], (Long) s[3], (Object[]) s[4]));
        }
        for (Demands.Demand d : server.demands.all()) {
            if (d.cancelled) continue;
            String job = d.title();
            String detail = "needDetail:" + d.releaseTaskId;
            if (d.userId.equals(userId) && d.acceptorId == null && !d.bidders.isEmpty()) {
                list.add(notice(userId, "bid:" + d.releaseTaskId + ":" + d.bidders.size(), "bid", detail, null, job, d.bidders.size()));
            }
            if (userId.equals(d.acceptorId)) list.add(notice(userId, "chosen:" + d.releaseTaskId, "chosen", detail, null, job));
            for (Demands.Comment c : new Demands.Comment[]{d.publisherComment, d.flyerComment}) {
                if (c != null && userId.equals(c.to)) {
                    list.add(notice(userId, "comment:" + d.releaseTaskId + ":" + c.from, "comment",
                            "commentDetail:" + d.releaseTaskId, c.time, job));
                }
            }
        }
        for (Wallets.Extract e : server.wallets.wallet(userId).extracts) {
            list.add(notice(userId, "extract:" + e.extractId, "extract", null, e.addedOn, e.extractMoney));
        }
        list.sort((a, b) -> ((String) b.get("f_addtime")).compareTo((String) a.get("f_addtime")));
        return list;
    }

    /** A notice; an implied one without a time of its own dates from when it was first issued. */
    private Map<String, Object> notice(String userId, String key, String kind, String url, Long time, Object... args) {
        JsonObject text = texts.getAsJsonObject(kind);
        long when = time != null ? time : issued.computeIfAbsent(userId + "|" + key, k -> System.currentTimeMillis());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("f_id", key);
        row.put("f_memid", userId);
        row.put("f_ntype", text.get("type").getAsInt());
        row.put("f_state", read.getOrDefault(userId, ConcurrentHashMap.newKeySet()).contains(key) ? 1 : 0);
        row.put("f_description", String.format(Locale.ROOT, text.get("text").getAsString(), args));
        row.put("f_url", url);
        row.put("f_addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(when)));
        return row;
    }
}
