/*
 * The stub server's money and certification (a stand-in for the backend): each user's wallet
 * (balance, deposits held, money on its way), pay orders paid from the balance or through WeChat
 * or Alipay, the bills and withdrawal records written as money moves, coupons, and the real-name
 * and flyer certification states (kept in Accounts.Account.info under the names UserInfo reads).
 * State is in memory.
 */
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.ToDoubleBiFunction;

public final class Wallets {

    /** Payment kinds of this class; see {@link #kind}. */
    public static final String RECHARGE = "Recharge";
    public static final String LEARN = "OrderPayment/0";

    /** One user's money. */
    public static final class Wallet {
        public double balance;
        /** Deposits held. */
        public double ensure;
        /** Money on its way to the user, not in the balance yet. */
        public double waiting;
        /** Newest first, each list. */
        public final List<Bill> bills = new CopyOnWriteArrayList<>();
        public final List<Extract> extracts = new CopyOnWriteArrayList<>();
        public final List<Coupon> coupons = new CopyOnWriteArrayList<>();
    }

    /** A line of the user's bill, under the names BillItem reads: balance is the amount moved. */
    public static final class Bill {
        public final long addedOn = System.currentTimeMillis();
        public final String moneyUseDesc;
        /** 2 money in, 1 money out. */
        public final int hasAddMoney;
        public final String balance;

        Bill(String moneyUseDesc, boolean in, double amount) {
            this.moneyUseDesc = moneyUseDesc;
            this.hasAddMoney = in ? 2 : 1;
            this.balance = StubServer.money(amount);
        }
    }

    /** A withdrawal, under the names ExtractListResult.DataBean reads; state 0 is still open. */
    public static final class Extract {
        public final String extractId;
        public final String extractMoney;
        public final long addedOn = System.currentTimeMillis();
        public long endedOn;
        public final String extractMethod;
        public final String desc;
        public int extractState;
        public String extractStateDesc = "处理中";

        Extract(String extractId, double amount, String extractMethod, String desc) {
            this.extractId = extractId;
            this.extractMoney = StubServer.money(amount);
            this.extractMethod = extractMethod;
            this.desc = desc;
        }
    }

    /** A coupon, under the names CouponListResult.DataBean reads; isExpire is set when listed. */
    public static final class Coupon {
        private static final AtomicInteger IDS = new AtomicInteger();
        public final String couponId = "c" + IDS.incrementAndGet();
        public final String money;
        public final long startTime;
        public final long endTime;
        public final String desc;
        int isExpire;

        public Coupon(String money, long startTime, long endTime, String desc) {
            this.money = money;
            this.startTime = startTime;
            this.endTime = endTime;
            this.desc = desc;
        }
    }

    /** A pay order: its kind, the request as the app sent it, the amount due and whether it is paid. */
    public static final class Order {
        public final String orderNo;
        public final String kind;
        public final String userId;
        public final double money;
        public final JsonObject request;
        public final long addedOn = System.currentTimeMillis();
        public volatile boolean paid;

        Order(String orderNo, String kind, String userId, double money, JsonObject request) {
            this.orderNo = orderNo;
            this.kind = kind;
            this.userId = userId;
            this.money = money;
            this.request = request;
        }
    }

    private static final class Kind {
        final String desc;
        final ToDoubleBiFunction<Accounts.Account, JsonObject> price;
        final BiConsumer<Accounts.Account, Order> paid;

        Kind(String desc, ToDoubleBiFunction<Accounts.Account, JsonObject> price, BiConsumer<Accounts.Account, Order> paid) {
            this.desc = desc;
            this.price = price;
            this.paid = paid;
        }
    }

    private final StubServer server;
    private final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    private final Map<String, Kind> kinds = new ConcurrentHashMap<>();
    /** Every pay order by its number. */
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    Wallets(StubServer server) {
        this.server = server;
        kind(RECHARGE, "充值", (payer, body) -> amount(body, "money"),
                (payer, order) -> credit(payer.userId, order.money, "充值"));
        // The learning fee is held as a deposit (f_study, which the wallet adds to the deposits);
        // once it is paid the user is learning (f_isstudy 2) and is not asked for it again.
        kind(LEARN, "学习费", (payer, body) -> {
                    if (Integer.valueOf(2).equals(payer.info.get("f_isstudy"))) throw new StubServer.Fail(2, "您已缴纳学习费，无需重复缴纳");
                    return Double.parseDouble(server.config.get("f_StudyMoney").getAsString());
                },
                (payer, order) -> {
                    payer.info.put("f_isstudy", 2);
                    payer.info.put("f_study", (int) order.money);
                });

        server.route("wallet/OrderPayment", r -> pay(r, "OrderPayment/" + (r.param("operateType") == null ? "0" : r.param("operateType"))));
        server.route("wallet/Recharge", r -> pay(r, RECHARGE));
        server.route("wallet/DepositPayment", r -> pay(r, "DepositPayment"));
        server.route("wallet/PayCheck", r -> {
            Order order = orders.get(String.valueOf(r.param("orderNo")));
            if (order == null || !order.paid) throw new StubServer.Fail(2, "订单未支付");
            return null;
        });
        server.route("wallet/DrawCash", r -> {
            Wallet w = wallet(user(r).userId);
            Map<String, Object> money = new LinkedHashMap<>();
            money.put("balance", w.balance);
            money.put("totalEnsureMoney", w.ensure);
            money.put("waitAccount", w.waiting);
            return money;
        });
        server.route("wallet/Refund", this::withdraw);
        server.route("wallet/extractlist", r -> wallet(user(r).userId).extracts);
        server.route("coupon/list", this::coupons);

        server.route("flyer/ModifyCardNo", r -> {
            Accounts.Account account = user(r);
            certify(account, r.required("realName"), r.required("idCard"));
            if (!Integer.valueOf(2).equals(account.info.get("flyState"))) account.info.put("flyState", 1);
            return null;
        });
        server.route("approve/flyercardnum", r -> {
            Accounts.Account account = user(r);
            certify(account, r.required("realName"), r.required("idNumber"));
            flyer(account, r.required("flyNum"));
            return null;
        });
        server.route("member/ValidateCert", r -> {
            Accounts.Account account = server.accounts.account(server.accounts.requireSession(r));
            r.required("headImg");
            certify(account, r.required("rname"), r.required("cardno"));
            flyer(account, r.required("certno"));
            account.info.put("f_isNew", 1);
            return null;
        });
    }

    /**
     * Registers a payment kind: what an order of it costs, worked out from the request the app
     * sent, and what is done once it is paid. The key is the pay route's name (Recharge,
     * DepositPayment) or, for wallet/OrderPayment, "OrderPayment/" and the
     * request's operateType (0 when it sends none, as the learning fee does). The price function
     * may refuse an order with a StubServer.Fail.
     */
    public void kind(String key, String desc, ToDoubleBiFunction<Accounts.Account, JsonObject> price,
                     BiConsumer<Accounts.Account, Order> paid) {
        kinds.put(key, new Kind(desc, price, paid));
    }

    /**
     * The price of an order the app sends as the amount due less a coupon it took off (naming no
     * coupon): all of it, or less the value of a valid coupon the payer holds.
     */
    public double lessCoupon(Accounts.Account payer, JsonObject body, double due) {
        double money = amount(body, "money");
        if (Math.abs(due - money) >= 0.005 && coupon(payer.userId, due - money) == null) throw new StubServer.Fail(2, "金额错误");
        return money;
    }

    /** Spends the coupon a paid order took off the amount due, if it took one. */
    public void spendCoupon(Order order, double due) {
        Coupon coupon = coupon(order.userId, due - order.money);
        if (coupon != null) wallet(order.userId).coupons.remove(coupon);
    }

    private Coupon coupon(String userId, double value) {
        for (Coupon c : wallet(userId).coupons) {
            if (c.endTime >= System.currentTimeMillis() && Math.abs(Double.parseDouble(c.money) - value) < 0.005) return c;
        }
        return null;
    }

    /** The user's wallet, empty at first. */
    public Wallet wallet(String userId) {
        return wallets.computeIfAbsent(userId, id -> new Wallet());
    }

    /** Puts money into the user's balance and writes the bill line. */
    public void credit(String userId, double amount, String desc) {
        Wallet w = wallet(userId);
        synchronized (w) {
            w.balance += amount;
        }
        w.bills.add(0, new Bill(desc, true, amount));
    }

    /**
     * The payment service's notice that an order it was handed (WeChat or Alipay) has been paid;
     * a test sends it as that service would.
     */
    public void paid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order != null && !order.paid) settle(order);
    }

    /**
     * Makes an order of the kind. From the balance (method 0) it is paid at once if the balance
     * covers it; otherwise the reply carries the order WeChat (2) or Alipay (1) is handed.
     */
    private Object pay(StubServer.Request r, String key) {
        Accounts.Account payer = user(r);
        Kind kind = kinds.get(key);
        if (kind == null) throw new StubServer.Fail(2, "不支持的支付类型");
        int method;
        try {
            method = Integer.parseInt(String.valueOf(r.param("method")).trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail(2, "支付方式错误");
        }
        double price = kind.price.applyAsDouble(payer, r.json());
        Order order = new Order("P" + System.currentTimeMillis() + ids.incrementAndGet(), key, payer.userId, price, r.json());
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("method", method);
        reply.put("orderno", order.orderNo);
        if (method == 0) {
            Wallet w = wallet(payer.userId);
            synchronized (w) {
                if (w.balance < price) throw new StubServer.Fail(3, "余额不足");
                w.balance -= price;
            }
            w.bills.add(0, new Bill(kind.desc, false, price));
            settle(order);
            reply.put("orderInfo", kind.desc + " " + StubServer.money(price));
        } else if (method == 2) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("partnerid", "stub");
            info.put("prepayid", order.orderNo);
            info.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            info.put("timestamp", String.valueOf(order.addedOn / 1000));
            info.put("package", "Sign=WXPay");
            info.put("sign", Integer.toHexString((order.orderNo + price).hashCode()));
            reply.put("orderInfo", info);
        } else {
            reply.put("orderInfo", "out_trade_no=" + order.orderNo + "&total_amount=" + StubServer.money(price) + "&subject=" + kind.desc);
        }
        orders.put(order.orderNo, order);
        return StubServer.reply(StubServer.CODE_OK, StubServer.MESSAGE_OK, null, reply);
    }

    private void settle(Order order) {
        order.paid = true;
        kinds.get(order.kind).paid.accept(server.accounts.account(order.userId), order);
    }

    /** A withdrawal to Alipay (the request names the account) or WeChat, checked by the pay password. */
    private Object withdraw(StubServer.Request r) {
        Accounts.Account account = user(r);
        Wallet w = wallet(account.userId);
        checkPayPassword(account, r.param("payPassword"));
        double amount = amount(r.json(), "totalAmount");
        synchronized (w) {
            if (amount > w.balance) throw new StubServer.Fail(3, "余额不足");
            w.balance -= amount;
        }
        String to = r.param("payAccount") == null ? "微信" : "支付宝 " + r.param("payAccount");
        w.bills.add(0, new Bill("提现", false, amount));
        w.extracts.add(0, new Extract("E" + System.currentTimeMillis() + ids.incrementAndGet(), amount, to, "提现申请已提交，等待处理"));
        return null;
    }

    /** A page of the user's coupons, each marked expired or not. */
    private Object coupons(StubServer.Request r) {
        List<Coupon> all = wallet(user(r).userId).coupons;
        for (Coupon coupon : all) coupon.isExpire = coupon.endTime < System.currentTimeMillis() ? 1 : 0;
        return StubServer.pageOrNoMore(r, all);
    }

    private static void checkPayPassword(Accounts.Account account, String password) {
        if (account.payPassword == null) throw new StubServer.Fail(2, "请先设置支付密码");
        if (!account.payPassword.equals(password)) throw new StubServer.Fail(2, "支付密码错误");
    }

    private static void certify(Accounts.Account account, String realName, String idCard) {
        account.info.put("f_realname", realName);
        account.info.put("f_card", idCard);
        account.info.put("cardState", 2);
    }

    private static void flyer(Accounts.Account account, String cert) {
        account.info.put("f_cert", cert);
        account.info.put("flyState", 2);
    }

    /** The user the request names by its userId. */
    private Accounts.Account user(StubServer.Request r) {
        Accounts.Account account = server.accounts.account(r.param("userId"));
        if (account == null) throw new StubServer.Fail(StubServer.CODE_SESSION_ENDED, "登录已失效，请重新登录");
        return account;
    }

    private static double amount(JsonObject body, String name) {
        try {
            double amount = Double.parseDouble(body.get(name).getAsString());
            if (amount > 0) return amount;
        } catch (RuntimeException e) {
            // refused below
        }
        throw new StubServer.Fail(2, "金额错误");
    }
}
