/*
 * The stub server's demands (a stand-in for the backend): spraying jobs published, edited, listed
 * in pages, bid on, a flyer chosen, finished, checked (fee frozen or paid out), commented both ways,
 * reported and cancelled. Each job keeps its money as fields (cost, deposit, and whether deposit
 * and work fee are paid) for the payment routes to set. A job stands where its publisher last was
 * (the position the app uploads), near the service station its detail names. Its flyer's credit
 * score rises for a job finished on time and falls when the publisher freezes the fee. Report
 * reasons and crop kinds are the data files plaint.json and typeinfo.json beside this class. State
 * is in memory.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class Demands {

    /** Share of a job's cost asked as its deposit (the publish screen's 15%). */
    static final double DEPOSIT_RATE = 0.15;
    /** What a job finished on time adds to its flyer's credit score, and what a breach takes. */
    static final int CREDIT_PLUS = 1, CREDIT_MINUS = 5;

    /** One published job; taskTime in milliseconds. */
    public static final class Demand {
        public final String releaseTaskId;
        public final String userId;
        final int taskArea;
        final String unitPrice;
        /** The job's cost (area × unit price) and its deposit, in yuan. */
        public final double cost;
        public final double deposit;
        /** Whether the publisher chose to pay the deposit when publishing. */
        final boolean depositPay;
        /** Set by the payments: deposit paid, work fee paid. */
        public boolean depositPaid;
        public boolean feePaid;
        /** The work fee frozen by the publisher, or paid out to the flyer. */
        boolean frozen;
        boolean transferred;
        String province, city, area, address, crop, cropStatus, mobile;
        /** The report's reason keys, "1,3", once the publisher reported the flyer. */
        public String plaint;
        public String latitude, longitude;
        public long taskTime;
        int taskDuration;
        /** 3 bidding, 2 working, 1 done; bidding past its time reads as 4, expired. */
        int state = 3;
        public boolean cancelled;
        public final List<String> bidders = new ArrayList<>();
        public String acceptorId;
        Comment publisherComment;
        Comment flyerComment;

        Demand(String releaseTaskId, String userId, int taskArea, String unitPrice, boolean depositPay) {
            this.releaseTaskId = releaseTaskId;
            this.userId = userId;
            this.taskArea = taskArea;
            this.unitPrice = unitPrice;
            this.depositPay = depositPay;
            this.cost = Math.round(taskArea * Double.parseDouble(unitPrice) * 100) / 100.0;
            this.deposit = Math.round(cost * DEPOSIT_RATE * 100) / 100.0;
        }

        public int state() {
            return state == 3 && taskTime < System.currentTimeMillis() ? 4 : state;
        }

        /** 0 fee unpaid, 1 paid and in the quality check, 3 paid out to the flyer, 4 frozen. */
        public int costState() {
            return frozen ? 4 : transferred ? 3 : feePaid ? 1 : 0;
        }

        /** The work fee still to pay: the cost less a paid deposit. */
        public double remainMoney() {
            return Math.round((cost - (depositPaid ? deposit : 0)) * 100) / 100.0;
        }

        /** The job as notices name it: its place and area. */
        String title() {
            return province + city + " " + taskArea + "亩";
        }
    }

    /** A comment with the ratings its side gives (1 to 5). */
    static final class Comment {
        final String from;
        final String to;
        final String comment;
        final int efficiency;
        final int effect;
        final int attitude;
        final int really;
        final long time = System.currentTimeMillis();

        Comment(String from, String to, String comment, int efficiency, int effect, int attitude, int really) {
            this.from = from;
            this.to = to;
            this.comment = comment;
            this.efficiency = efficiency;
            this.effect = effect;
            this.attitude = attitude;
            this.really = really;
        }
    }

    private final StubServer server;
    private final Accounts accounts;
    private final Wallets wallets;
    private final List<Demand> demands = new ArrayList<>();
    private final JsonObject reasons;
    private final JsonObject typeInfo;

    Demands(StubServer server) throws java.io.IOException {
        this.server = server;
        this.accounts = server.accounts;
        this.wallets = server.wallets;
        wallets.kind("OrderPayment/7", "作业费", (payer, body) -> payable(payer, body, true), (payer, order) -> paid(order, true));
        wallets.kind("OrderPayment/1", "需求保证金", (payer, body) -> payable(payer, body, false), (payer, order) -> paid(order, false));
        reasons = StubServer.data("plaint.json", JsonObject.class);
        typeInfo = StubServer.data("typeinfo.json", JsonObject.class);
        route(server, "listTask", r -> {
            List<Object> rows = new ArrayList<>();
            for (int i = demands.size() - 1; i >= 0; i--) {
                if (!demands.get(i).cancelled) rows.add(taskInfo(demands.get(i)));
            }
            return StubServer.pageOrNoMore(r, rows);
        });
        route(server, "acceptDetail", r -> {
            Demand d = demand(r.param("releaseTaskId"));
            String viewer = r.param("flyUserId");
            List<Object> flyers = new ArrayList<>();
            for (String id : d.bidders) flyers.add(flyer(id));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("taskInfo", taskInfo(d));
            data.put("acceptFlag", viewer != null && d.bidders.contains(viewer));
            data.put("flyInfo", StubServer.slice(r, flyers));
            data.put("acceptInfo", d.acceptorId == null ? null : flyer(d.acceptorId));
            data.put("serviceStation", d.latitude == null ? null
                    : server.planes.byDistance(Double.parseDouble(d.latitude), Double.parseDouble(d.longitude)).get(0));
            data.put("publisherComment", listOf(d.publisherComment));
            data.put("flyerComment", listOf(d.flyerComment));
            return data;
        });
        route(server, "releaseTask", r -> {
            String userId = accounts.requireSession(r.param("userId"));
            Demand d = new Demand("t" + (demands.size() + 1), userId, Integer.parseInt(r.required("taskArea")),
                    r.required("unitPrice"), Boolean.parseBoolean(r.param("depositPay")));
            edit(d, r);
            demands.add(d);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cost", StubServer.money(d.cost));
            data.put("releaseTaskId", d.releaseTaskId);
            data.put("depositPay", d.depositPay);
            data.put("deposit", StubServer.money(d.deposit));
            return data;
        });
        route(server, "modifyTask", r -> {
            Demand d = own(r, r.param("releaseTaskId"));
            if (d.state != 3 || !d.bidders.isEmpty()) throw new StubServer.Fail(2, "已有飞手竞标，不能修改");
            edit(d, r);
            return null;
        });
        route(server, "acceptTask", r -> {
            Demand d = demand(r.param("releaseTaskId"));
            String userId = r.required("userId");
            if (d.state() != 3) throw new StubServer.Fail(2, "该需求已不在竞标中");
            if ("0".equals(r.param("type"))) {
                if (!d.bidders.contains(userId)) throw new StubServer.Fail(2, "该飞手未参与竞标");
                d.acceptorId = userId;
                d.state = 2;
            } else {
                accounts.requireSession(userId);
                if (userId.equals(d.userId)) throw new StubServer.Fail(2, "不能竞标自己发布的需求");
                if (StubServer.number(accounts.account(userId).info.get("flyState")) != 2) {
                    throw new StubServer.Fail(2, "接任务需要飞手认证");
                }
                if (!d.bidders.contains(userId)) d.bidders.add(userId);
            }
            return null;
        });
        route(server, "deleteTask", r -> {
            Demand d = own(r, r.param("releaseTaskId"));
            if (d.state != 3) throw new StubServer.Fail(2, "作业已开始，不能取消");
            d.cancelled = true;
            if (d.depositPaid) {
                wallets.wallet(d.userId).ensure -= d.deposit;
                wallets.credit(d.userId, d.deposit, "需求保证金退还");
            }
            return null;
        });
        route(server, "finishTask", r -> {
            Demand d = demand(r.param("taskId"));
            if (!accounts.requireSession(r.param("userId")).equals(d.acceptorId) || d.state != 2) {
                throw new StubServer.Fail(2, "不是你的作业中订单");
            }
            if (System.currentTimeMillis() < d.taskTime) throw new StubServer.Fail(2, "尚未到作业时间");
            d.state = 1;
            if (System.currentTimeMillis() <= d.taskTime + TimeUnit.DAYS.toMillis(d.taskDuration)) credit(d, CREDIT_PLUS);
            return null;
        });
        route(server, "frost/workingmoney", r -> freeze(demand(r.param("taskId"))));
        route(server, "PayOrder/Problem", r -> freeze(demand(r.param("pid"))));
        route(server, "transfer/workingmoney", r -> transfer(own(r, r.param("taskId"))));
        route(server, "PayOrder/Transfer", r -> transfer(demand(r.param("pid"))));
        route(server, "publisherComment", r -> comment(r, r.param("taskId"), r.param("userId"), true, r.param("comment"),
                r.param("efficiency"), r.param("effect"), r.param("attitude"), null));
        route(server, "flyerComment", r -> comment(r, r.param("taskId"), r.param("userId"), false, r.param("comment"),
                null, null, null, r.param("really")));
        route(server, "Request/EvaluateFlyer", r -> comment(r, r.param("f_reqid"), r.param("tk"), true,
                r.param("f_description"), r.param("f_efficiency"), r.param("f_effect"), r.param("f_attitude"), null));
        route(server, "Request/EvaluateDemand", r -> comment(r, r.param("f_reqid"), r.param("tk"), false,
                r.param("f_description"), null, null, r.param("f_attitude"), r.param("f_really")));
        route(server, "plaint/list", r -> reasons);
        route(server, "plaint/add", r -> {
            Demand d = own(r, r.param("taskId"));
            if (d.plaint != null) throw new StubServer.Fail(2, "已经举报过了");
            if (d.acceptorId == null || !d.acceptorId.equals(r.param("flyId"))) throw new StubServer.Fail(2, "该飞手未承接此需求");
            d.plaint = r.required("plaintNote");
            return null;
        });
        route(server, "machine/typeinfo", r -> typeInfo);
        route(server, "Request/GetUserRequest", r -> {
            String mid = r.param("mid");
            if (mid == null || accounts.account(mid) == null) throw new StubServer.Fail(2, "用户不存在");
            List<Object> rows = new ArrayList<>();
            for (int i = demands.size() - 1; i >= 0; i--) {
                for (Comment c : new Comment[]{demands.get(i).flyerComment, demands.get(i).publisherComment}) {
                    if (c != null && mid.equals(c.to)) rows.add(evaluation(demands.get(i), c));
                }
            }
            Object page = StubServer.page(r, rows);
            return page instanceof StubServer.Reply ? page : StubServer.reply(StubServer.CODE_OK, StubServer.MESSAGE_OK, page,
                    Collections.singletonMap("user", (Object) member(mid)));
        });
    }

    /** Every job published so far, newest first. */
    public synchronized List<Demand> all() {
        List<Demand> all = new ArrayList<>(demands);
        Collections.reverse(all);
        return all;
    }

    /** The job with this id, for tests and the payment routes; null when there is none. */
    public synchronized Demand find(String releaseTaskId) {
        for (Demand d : demands) {
            if (d.releaseTaskId.equals(releaseTaskId)) return d;
        }
        return null;
    }

    /** Routes run one at a time, as the jobs' state is shared. */
    private void route(StubServer server, String path, StubServer.Handler handler) {
        server.route(path, r -> {
            synchronized (this) {
                return handler.handle(r);
            }
        });
    }

    private Demand demand(String id) {
        Demand d = find(id);
        if (d == null || d.cancelled) throw new StubServer.Fail(2, "需求不存在或已取消");
        return d;
    }

    /** The job, when the request's userId is its logged-in publisher. */
    private Demand own(StubServer.Request r, String id) {
        Demand d = demand(id);
        if (!accounts.requireSession(r.param("userId")).equals(d.userId)) throw new StubServer.Fail(2, "只有发布者可以操作");
        return d;
    }

    private void edit(Demand d, StubServer.Request r) {
        if (r.param("province") != null) d.province = r.param("province");
        if (r.param("city") != null) d.city = r.param("city");
        if (r.param("area") != null) d.area = r.param("area");
        if (r.param("address") != null) d.address = r.param("address");
        if (r.param("crop") != null) d.crop = r.param("crop");
        if (r.param("cropStatus") != null) d.cropStatus = r.param("cropStatus");
        if (r.param("mobile") != null) d.mobile = r.param("mobile");
        if (r.param("taskTime") != null) d.taskTime = Long.parseLong(r.param("taskTime"));
        if (r.param("taskDuration") != null) d.taskDuration = Integer.parseInt(r.param("taskDuration"));
        // The job stands where its publisher last was, once the app uploaded a known position.
        Map<String, Object> publisher = accounts.account(d.userId).info;
        String latitude = String.valueOf(publisher.get("f_latitude")), longitude = String.valueOf(publisher.get("f_longitude"));
        if (latitude.matches("-?[0-9.]+") && longitude.matches("-?[0-9.]+")) {
            d.latitude = latitude;
            d.longitude = longitude;
        }
    }

    /** A frozen fee is a breach of the job by its flyer. */
    private Object freeze(Demand d) {
        if (d.costState() != 1) throw new StubServer.Fail(2, d.frozen ? "作业金已被冻结过" : "作业费未在质检期，不能冻结");
        d.frozen = true;
        credit(d, -CREDIT_MINUS);
        return null;
    }

    /** Moves the flyer's credit score (0 to 100) and sends the notice that tells of it. */
    private void credit(Demand d, int change) {
        Map<String, Object> flyer = accounts.account(d.acceptorId).info;
        int before = StubServer.number(flyer.get("f_Score"));
        int score = Math.max(0, Math.min(100, before + change));
        if (score == before) return;
        flyer.put("f_Score", score);
        server.messages.send(d.acceptorId, change > 0 ? "creditUp" : "creditDown", null, d.title(), Math.abs(change), score);
    }

    /** Pays the fee out: into the flyer's balance, the publisher's deposit spent on it. */
    private Object transfer(Demand d) {
        if (!d.feePaid || d.transferred) throw new StubServer.Fail(2, d.transferred ? "作业金已到飞手账户" : "作业费尚未支付");
        d.frozen = false;
        d.transferred = true;
        wallets.wallet(d.acceptorId).waiting -= d.cost;
        wallets.credit(d.acceptorId, d.cost, "作业费");
        if (d.depositPaid) wallets.wallet(d.userId).ensure -= d.deposit;
        return null;
    }

    /**
     * What the publisher pays on the job the pay order names: its deposit, or what is left of the
     * work fee once the job is done, less a coupon.
     */
    private synchronized double payable(Accounts.Account payer, JsonObject body, boolean fee) {
        Demand d = demand(body.has("releaseTaskId") ? body.get("releaseTaskId").getAsString() : null);
        if (!payer.userId.equals(d.userId)) throw new StubServer.Fail(2, "只有发布者可以支付");
        if (fee ? d.feePaid : d.depositPaid) throw new StubServer.Fail(2, "该订单已支付");
        if (!fee) return d.deposit;
        if (d.state != 1) throw new StubServer.Fail(2, "作业尚未完成");
        return wallets.lessCoupon(payer, body, d.remainMoney());
    }

    /** A paid work fee waits for the flyer until the check; a paid deposit is held for the publisher. */
    private synchronized void paid(Wallets.Order order, boolean fee) {
        Demand d = find(order.request.get("releaseTaskId").getAsString());
        if (fee) {
            wallets.spendCoupon(order, d.remainMoney());
            d.feePaid = true;
            wallets.wallet(d.acceptorId).waiting += d.cost;
        } else {
            d.depositPaid = true;
            wallets.wallet(d.userId).ensure += d.deposit;
        }
    }

    /** One comment a side, on a finished job, from its publisher to its flyer or the other way. */
    private Object comment(StubServer.Request r, String id, String userId, boolean publisher, String text,
                           String efficiency, String effect, String attitude, String really) {
        Demand d = demand(id);
        String from = accounts.requireSession(userId);
        if (!from.equals(publisher ? d.userId : d.acceptorId) || d.state != 1) {
            throw new StubServer.Fail(2, "作业完成后才能评论");
        }
        if ((publisher ? d.publisherComment : d.flyerComment) != null) throw new StubServer.Fail(2, "已经评论过了");
        Comment c = new Comment(from, publisher ? d.acceptorId : d.userId, text == null ? "" : text,
                StubServer.number(efficiency), StubServer.number(effect), StubServer.number(attitude), StubServer.number(really));
        if (publisher) d.publisherComment = c;
        else d.flyerComment = c;
        return null;
    }

    /** The job under the names the app's TaskInfoBean and demand rows read. */
    private Map<String, Object> taskInfo(Demand d) {
        Accounts.Account publisher = accounts.account(d.userId);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("releaseTaskId", d.releaseTaskId);
        t.put("userId", d.userId);
        t.put("state", d.state());
        t.put("costState", d.costState());
        t.put("nick_name", publisher.info.get("f_NickName"));
        t.put("head_img", publisher.info.get("f_HeadIcon"));
        t.put("cardState", StubServer.number(publisher.info.get("cardState")));
        t.put("flyState", StubServer.number(publisher.info.get("flyState")));
        t.put("mobile", d.mobile);
        t.put("province", d.province);
        t.put("city", d.city);
        t.put("area", d.area);
        t.put("address", d.address);
        t.put("latitude", d.latitude);
        t.put("longitude", d.longitude);
        t.put("taskArea", d.taskArea);
        t.put("unitPrice", d.unitPrice);
        t.put("remainMoney", d.remainMoney());
        t.put("depositPay", d.depositPaid);
        t.put("crop", d.crop);
        t.put("cropStatus", d.cropStatus);
        t.put("taskTime", d.taskTime);
        t.put("task_duration", d.taskDuration);
        t.put("plaitFlag", d.plaint != null);
        return t;
    }

    /** A flyer under the names FlyInfoBean reads. */
    private Map<String, Object> flyer(String userId) {
        Accounts.Account a = accounts.account(userId);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("userId", userId);
        f.put("nick_name", a.info.get("f_NickName"));
        f.put("head_img", a.info.get("f_HeadIcon"));
        f.put("mobile", a.mobile);
        f.put("address", a.info.get("f_address"));
        f.put("latitude", a.info.get("f_latitude"));
        f.put("longitude", a.info.get("f_longitude"));
        f.put("credit_score", String.valueOf(StubServer.number(a.info.get("f_Score"))));
        f.put("score", workScore(userId));
        return f;
    }

    /** The mean of the ratings publishers gave the flyer's work (1 to 5, one decimal); 0 before any. */
    private String workScore(String flyerId) {
        int sum = 0;
        int count = 0;
        for (Demand d : demands) {
            Comment c = d.publisherComment;
            if (c == null || !flyerId.equals(c.to)) continue;
            sum += c.efficiency + c.effect + c.attitude;
            count += 3;
        }
        return count == 0 ? "0" : BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(count), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    /** A user under the names the user centre's UserBean and MemberBean read. */
    private Map<String, Object> member(String userId) {
        Accounts.Account a = accounts.account(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("f_id", userId);
        m.put("f_account", a.mobile);
        m.put("f_mobilephone", a.mobile);
        m.put("f_nickname", a.info.get("f_NickName"));
        m.put("f_headicon", a.info.get("f_HeadIcon"));
        m.put("f_cardstate", StubServer.number(a.info.get("cardState")) == 2 ? 1 : 0);
        m.put("f_certstate", StubServer.number(a.info.get("flyState")) == 2 ? 1 : 0);
        return m;
    }

    /** A comment a user received, as the user centre lists it: 3 on a flyer's work, 2 on a job. */
    private Map<String, Object> evaluation(Demand d, Comment c) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("f_Id", d.releaseTaskId);
        request.put("f_MemId", d.userId);
        request.put("f_Prov", d.province);
        request.put("f_City", d.city);
        request.put("f_Area", String.valueOf(d.taskArea));
        request.put("f_Address", d.address);
        request.put("f_State", d.state());
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("f_memid", c.from);
        e.put("f_reqid", d.releaseTaskId);
        e.put("f_type", c.from.equals(d.userId) ? 3 : 2);
        e.put("f_efficiency", c.efficiency);
        e.put("f_effect", c.effect);
        e.put("f_attitude", c.attitude);
        e.put("f_really", c.really);
        e.put("f_description", c.comment);
        e.put("f_addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(c.time)));
        e.put("member", member(c.from));
        e.put("request", request);
        return e;
    }

    private static List<Object> listOf(Comment c) {
        List<Object> list = new ArrayList<>();
        if (c != null) list.add(c);
        return list;
    }

}
