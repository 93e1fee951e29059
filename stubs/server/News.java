/*
 * The stub server's discover area (a stand-in for the backend): the news items of the three
 * topics from the data file news.json (newest first), paged by topic, each served as its article
 * page (its title, date and summary) and a plain picture; the comments users post on
 * an item and the replies under each comment, kept in memory; likes counted per item; and the
 * local service managers from hiservice.json, looked up by the user's province and city.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class News {

    /**
     * One comment on a news item; each reply is {from user id, to user id, content, time, the text
     * it answers}.
     */
    private static final class Comment {
        final String id;
        final String newsId;
        final String userId;
        final String content;
        final String time = now();
        final List<String[]> replies = new ArrayList<>();

        Comment(String id, String newsId, String userId, String content) {
            this.id = id;
            this.newsId = newsId;
            this.userId = userId;
            this.content = content;
        }
    }

    private final StubServer server;
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final JsonArray managers;
    /** Newest first. */
    private final List<Comment> comments = new ArrayList<>();
    private final Map<String, Integer> likes = new ConcurrentHashMap<>();

    News(StubServer server) throws IOException {
        this.server = server;
        for (JsonElement item : StubServer.data("news.json", JsonArray.class)) {
            items.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject());
        }
        managers = StubServer.data("hiservice.json", JsonArray.class);
        byte[] picture = picture();
        for (JsonObject item : items.values()) {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(item.get("createTime").getAsLong()));
            byte[] page = StubServer.html(item.get("title").getAsString(),
                    "<p>" + date + "</p><p>" + item.get("resume").getAsString() + "</p>");
            server.route(item.get("url").getAsString(), r -> page);
            server.route(item.get("picture").getAsString(), r -> picture);
        }
        server.route("NewsInfo/list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject item : items.values()) {
                if (item.get("type").getAsString().equals(r.param("type"))) list.add(withAddresses(item));
            }
            return StubServer.pageOrNoMore(r, list);
        });
        server.route("NewsInfo/detail", r -> {
            JsonObject item = withAddresses(item(r.param("newsId")));
            item.addProperty("likes", likes.getOrDefault(item.get("id").getAsString(), 0));
            return item;
        });
        server.route("NewsInfo/like", r -> {
            server.accounts.requireSession(r);
            likes.merge(item(r.param("nid")).get("id").getAsString(), 1, Integer::sum);
            return null;
        });
        server.route("NewsInfo/unlike", r -> {
            likes.computeIfPresent(item(r.param("nid")).get("id").getAsString(), (k, n) -> Math.max(0, n - 1));
            return null;
        });
        server.route("NewsInfo/EvalutionList", r -> {
            String newsId = item(r.param("nid")).get("id").getAsString();
            List<Object> list = new ArrayList<>();
            synchronized (comments) {
                for (Comment comment : comments) {
                    if (comment.newsId.equals(newsId)) list.add(render(comment));
                }
            }
            return StubServer.pageOrNoMore(r, list);
        });
        server.route("NewsInfo/addEvalution", r -> {
            String userId = server.accounts.requireSession(r);
            String newsId = item(r.param("nid")).get("id").getAsString();
            String content = content(r);
            synchronized (comments) {
                comments.add(0, new Comment("c" + (comments.size() + 1), newsId, userId, content));
            }
            return null;
        });
        server.route("NewsInfo/addMessage", r -> {
            String userId = server.accounts.requireSession(r);
            String content = content(r);
            synchronized (comments) {
                for (Comment comment : comments) {
                    if (comment.id.equals(r.param("cid"))) {
                        comment.replies.add(new String[]{userId, r.param("userid"), content, now(), r.param("message")});
                        return null;
                    }
                }
            }
            throw new StubServer.Fail(2, "评论不存在");
        });
        server.route("service/hiservice", r -> {
            JsonObject provinceWide = null;
            for (JsonElement element : managers) {
                JsonObject manager = element.getAsJsonObject();
                if (!manager.get("province").getAsString().equals(r.param("province"))) continue;
                String city = manager.get("city").getAsString();
                if (city.equals(r.param("city"))) return manager;
                if (city.isEmpty()) provinceWide = manager;
            }
            return provinceWide != null ? provinceWide
                    : StubServer.reply(StubServer.CODE_NO_MORE_DATA, "当地暂无客服经理", null);
        });
    }

    /**
     * The replies others wrote to this user, newest first, under the names CommentAtResult reads;
     * f_id names each reply for its read mark.
     */
    List<Map<String, Object>> repliesTo(String userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (comments) {
            for (Comment comment : comments) {
                for (int i = 0; i < comment.replies.size(); i++) {
                    String[] reply = comment.replies.get(i);
                    if (!userId.equals(reply[1]) || userId.equals(reply[0])) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("f_id", comment.id + "-" + i);
                    row.put("f_memid", reply[0]);
                    row.put("f_content", reply[2]);
                    row.put("f_addtime", reply[3]);
                    row.put("f_message", reply[4]);
                    row.put("f_commentid", comment.id);
                    row.put("f_newsid", comment.newsId);
                    row.put("user", member(reply[0]));
                    rows.add(row);
                }
            }
        }
        rows.sort((a, b) -> ((String) b.get("f_addtime")).compareTo((String) a.get("f_addtime")));
        return rows;
    }

    private JsonObject item(String id) {
        JsonObject item = id == null ? null : items.get(id);
        if (item == null) throw new StubServer.Fail(2, "资讯不存在");
        return item;
    }

    /** The item with its page and picture addresses on this server. */
    private JsonObject withAddresses(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("url", server.getBaseUrl() + item.get("url").getAsString());
        copy.addProperty("picture", server.getBaseUrl() + item.get("picture").getAsString());
        return copy;
    }

    /** A plain green picture, as PNG. */
    private static byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x4CAF50));
        graphics.fillRect(0, 0, 320, 180);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String content(StubServer.Request r) {
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) throw new StubServer.Fail(2, "请输入内容");
        return content.trim();
    }

    /** A comment under the names DiscoverEvalutionList reads, with the users as they are now. */
    private Map<String, Object> render(Comment comment) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("f_id", comment.id);
        row.put("f_memid", comment.userId);
        row.put("f_newsid", comment.newsId);
        row.put("f_description", comment.content);
        row.put("f_addtime", comment.time);
        row.put("member", member(comment.userId));
        List<Map<String, Object>> replies = new ArrayList<>();
        for (String[] reply : comment.replies) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("f_memid", reply[0]);
            message.put("f_userid", reply[1]);
            message.put("touser", member(reply[1]).get("f_nickname"));
            message.put("f_content", reply[2]);
            message.put("f_addtime", reply[3]);
            message.put("user", member(reply[0]));
            replies.add(message);
        }
        row.put("message", replies);
        return row;
    }

    /** A user's public fields; the nickname falls back to the account. */
    private Map<String, Object> member(String userId) {
        Map<String, Object> member = new LinkedHashMap<>();
        Accounts.Account account = server.accounts.account(userId);
        if (account == null) return member;
        Map<String, Object> user = Accounts.user(account);
        member.put("f_id", account.userId);
        member.put("f_account", account.mobile);
        member.put("f_headicon", user.get("f_HeadIcon"));
        member.put("f_nickname", account.name());
        member.put("f_type", user.get("f_Type"));
        return member;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
