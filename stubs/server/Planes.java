/*
 * The stub server's airplanes, service stations, rentals, repair bills and machines (a stand-in
 * for the backend). Stations, planes and share texts start from the data file planes.json; all
 * state is in memory. Who runs a station is user state: Account.info "station" names the
 * station's key, and the station's id is then its owner's user id, as the app compares them.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class Planes {

    private static final Gson GSON = new Gson();

    /** One plane: its parameters as the app's PlanBaseInfo reads them, and where it stands. */
    public static final class Plane {
        public JsonObject info;
        /** Key of the station holding it, or null. */
        public String station;
        public int flyState;
        /** Who rents it now, under which rent number; who reported the fault being repaired. */
        public String renter, rentNumber, reporter;
        public boolean billWritten;
        /** Mu sprayed under the current rent (the plane reports it; tests set it) and rent paid for them. */
        public double rentMu, rentPaid;
    }

    /** A repair bill the station owner wrote for a plane; the one who reported the fault pays it. */
    public static final class Bill {
        public String orderId, planId, userId, orderPrice, insuranceBear, realPrice;
        public int payStatus;
        public final long addedOn = System.currentTimeMillis();
        public JsonArray parts;
    }

    /** A machine an operator keeps. */
    public static final class Machine {
        String machineId, userId, machineNickName, machineName, machineCropTypeDesc;
    }

    /** operateType of a rent's pay order, as wallet/PayRent tells the app. */
    static final int RENT = 3;

    private final StubServer server;
    private final JsonObject flyStates;
    private final JsonObject shares;
    private final JsonObject gift;
    public final Map<String, JsonObject> stations = new ConcurrentHashMap<>();
    public final List<Plane> planes = new CopyOnWriteArrayList<>();
    public final List<Bill> bills = new CopyOnWriteArrayList<>();
    private final List<Machine> machines = new CopyOnWriteArrayList<>();
    private final Set<String> giftDevices = ConcurrentHashMap.newKeySet();
    private final AtomicInteger ids = new AtomicInteger();

    Planes(StubServer server) throws IOException {
        this.server = server;
        JsonObject data = StubServer.data("planes.json", JsonObject.class);
        flyStates = data.getAsJsonObject("flyStates");
        shares = data.getAsJsonObject("shares");
        gift = data.getAsJsonObject("gift");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("stations").entrySet()) {
            stations.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("planes")) planes.add(GSON.fromJson(e, Plane.class));
        server.wallets.kind("OrderPayment/2", "维修费", (payer, body) -> {
            Bill b = bill(str(body, "repairOrderId"));
            if (!payer.userId.equals(b.userId) || b.payStatus != 0) throw new StubServer.Fail(2, "该维修单无需您支付");
            return Double.parseDouble(b.realPrice);
        }, (payer, order) -> bill(str(order.request, "repairOrderId")).payStatus = 1);
        server.wallets.kind("DepositPayment", "飞机押金", (payer, body) -> {
            for (Plane p : depositFor(body)) {
                if (p.station == null || p.flyState != 1 || p.renter != null) throw new StubServer.Fail(2, str(p.info, "planBodyId") + " 不可租用");
            }
            double amount = Double.parseDouble(str(body, "amount"));
            if (amount < ensure(body)) throw new StubServer.Fail(2, "金额错误");
            return amount;
        }, (payer, order) -> {
            server.wallets.wallet(payer.userId).ensure += ensure(order.request);
            for (Plane p : depositFor(order.request)) {
                p.renter = payer.userId;
                p.rentNumber = "R" + ids.incrementAndGet();
                p.flyState = 2;
            }
        });
        server.wallets.kind("OrderPayment/" + RENT, "租金", (payer, body) -> {
            Plane p = rented(body);
            if (!payer.userId.equals(p.renter)) throw new StubServer.Fail(2, "租赁订单不存在");
            return server.wallets.lessCoupon(payer, body, owing(p));
        }, (payer, order) -> {
            Plane p = rented(order.request);
            server.wallets.spendCoupon(order, owing(p));
            p.rentPaid += owing(p);
        });
        server.route("wallet/PayRent", r -> {
            Plane p = rented(r.json());
            Map<String, Object> rent = new LinkedHashMap<>();
            rent.put("totalBatchMu", p.rentMu);
            rent.put("totalPlanPayFee", p.rentPaid);
            rent.put("totalPlanOwingFee", owing(p));
            rent.put("operateType", owing(p) > 0 ? RENT : -1);
            rent.put("planBaseInfo", p.info);
            return rent;
        });

        server.route("plane/userlist", r -> {
            String userId = user(r).userId;
            List<Object> list = new ArrayList<>();
            for (Plane p : planes) {
                if (!userId.equals(p.renter)) continue;
                Map<String, Object> item = fields(p.info, "planId", "planBodyId", "planTypeName", "engineType",
                        "planName", "durationTime", "workPerformance");
                item.put("planImgUrl", str(p.info, "planImg"));
                item.put("payStateDesc", stateDesc(p));
                item.put("rentNumber", p.rentNumber);
                item.put("flyState", p.flyState);
                for (Bill b : bills) if (b.planId.equals(str(p.info, "planId")) && b.payStatus == 0) item.put("repairOrderId", b.orderId);
                list.add(item);
            }
            return list;
        });
        server.route("plane/statelist", r -> {
            String key = key(user(r).userId);
            if (key == null) throw new StubServer.Fail(2, "您还没有服务站");
            List<Object> list = new ArrayList<>();
            for (Plane p : planes) if (key.equals(p.station)) list.add(listItem(p));
            return StubServer.page(r, list);
        });
        server.route("plane/companylist", r -> {
            List<Object> list = new ArrayList<>();
            for (Plane p : planes) list.add(listItem(p));
            return StubServer.page(r, list);
        });
        server.route("plane/detail", r -> detail(plane(r.param("planId"))));
        server.route("repair/add", r -> {
            Plane p = plane(r.param("planId"));
            if (!user(r).userId.equals(p.renter)) throw new StubServer.Fail(2, "只有租用人可以报修");
            if (p.flyState == 4 || p.flyState == 5) throw new StubServer.Fail(2, "飞机已报修");
            p.flyState = 4;
            return null;
        });
        server.route("plane/change", r -> {
            String userId = user(r).userId;
            Plane old = plane(r.param("planId"));
            Plane now = byCode(r.param("planBodyId"));
            if (!userId.equals(old.renter) || (old.flyState != 4 && old.flyState != 5)) {
                throw new StubServer.Fail(2, "飞机未处于报修状态");
            }
            if (now == null || now.station == null || now.flyState != 1) throw new StubServer.Fail(2, "该飞机不可更换");
            now.renter = userId;
            now.rentNumber = old.rentNumber;
            now.flyState = 2;
            old.reporter = userId;
            old.renter = null;
            old.rentNumber = null;
            old.flyState = 5;
            return null;
        });
        server.route("repair/bill", r -> {
            String key = key(user(r, "stateUserId").userId);
            Plane p = plane(r.param("planId"));
            if (key == null || !key.equals(p.station)) throw new StubServer.Fail(2, "该飞机不属于您的服务站");
            if (p.flyState != 5 || p.billWritten) throw new StubServer.Fail(2, "该飞机不需要填写维修单");
            JsonArray parts = r.json().getAsJsonArray("parts");
            double total = 0;
            for (JsonElement part : parts) total += Double.parseDouble(part.getAsJsonObject().get("partPrice").getAsString());
            double insurance = Double.parseDouble(r.param("insuranceBear"));
            if (parts.size() == 0 || insurance > total) throw new StubServer.Fail(2, "维修单金额有误");
            Bill b = new Bill();
            b.orderId = "RB" + ids.incrementAndGet();
            b.planId = str(p.info, "planId");
            b.userId = p.reporter;
            b.orderPrice = StubServer.money(total);
            b.insuranceBear = StubServer.money(insurance);
            b.realPrice = StubServer.money(total - insurance);
            b.parts = parts;
            bills.add(b);
            p.billWritten = true;
            return null;
        });
        server.route("state/detail", r -> stationDetail(r.param("stateId")));
        server.route("state/nearby", r -> nearby(Double.parseDouble(r.param("lat")), Double.parseDouble(r.param("lng"))));
        server.route("state/edite", r -> {
            String key = key(r.param("stateId"));
            if (key == null) throw new StubServer.Fail(2, "服务站不存在");
            JsonObject station = stations.get(key);
            for (String name : new String[]{"fullName", "address", "mobile", "stateDescription"}) {
                if (r.param(name) != null) station.addProperty(name, r.param(name));
            }
            if (r.param("backImg") != null) station.addProperty("backImg", "/upload/state/" + key + "-" + ids.incrementAndGet() + ".jpg");
            return null;
        });
        server.route("plane/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Plane p : taken(r, user(r), r.param("type"))) {
                Map<String, Object> item = fields(p.info, "planId", "planBodyId", "planName", "planTypeName",
                        "engineType", "engineTypeDesc", "planImg", "ensureMoney");
                item.put("f_type", p.info.get("planName"));
                item.put("stateId", p.station == null ? null : stateId(p.station));
                item.put("flyState", p.flyState);
                list.add(item);
            }
            return StubServer.reply(StubServer.CODE_OK, list.isEmpty() ? "没有可操作的飞机" : StubServer.MESSAGE_OK, list);
        });
        // Binding and returning take the scanned planes the list showed and leave the others.
        server.route("plane/bind", r -> {
            String key = key(user(r).userId);
            if (key == null) throw new StubServer.Fail(2, "您还没有服务站");
            List<Plane> found = taken(r, user(r), "1");
            if (found.isEmpty()) throw new StubServer.Fail(2, "没有可绑定的飞机");
            for (Plane p : found) p.station = key;
            return null;
        });
        server.route("plane/update", r -> {
            Accounts.Account user = user(r);
            List<Plane> found = taken(r, user, type(user) == 3 ? "0" : "2");
            if (found.isEmpty()) throw new StubServer.Fail(2, "没有可退还的飞机");
            for (Plane p : found) p.station = null;
            return null;
        });
        server.route("scan/addrecommend", r -> {
            Accounts.Account user = user(r);
            String code = r.param("code");
            Accounts.Account from = null;
            for (Accounts.Account a : server.accounts.all()) if (a != user && code != null && code.equals(a.info.get("recommendCode"))) from = a;
            if (from == null) throw new StubServer.Fail(2, "推荐码无效");
            if (StubServer.number(user.info.get("f_drawstate")) != 0) throw new StubServer.Fail(2, "您已领取过礼包");
            String device = r.param("deviceId");
            if (device == null || device.isEmpty() || !giftDevices.add(device)) throw new StubServer.Fail(47, "该设备无法领取礼包");
            user.info.put("f_drawstate", 1);
            long now = System.currentTimeMillis();
            server.wallets.wallet(user.userId).coupons.add(0, new Wallets.Coupon(str(gift, "money"), now,
                    now + gift.get("days").getAsLong() * 24 * 3600 * 1000, str(gift, "desc")));
            user.info.put("f_groomcode", code);
            server.scores.taskDone(from, "6"); // the recommender's task: a friend invited
            return null;
        });
        server.route("Share/GetShareInfo", r -> {
            JsonObject share = shares.getAsJsonObject(String.valueOf(r.param("encode")));
            if (share == null) throw new StubServer.Fail(2, "暂无分享内容");
            return share;
        });
        server.route("machine/auth", r -> {
            Accounts.Account user = user(r);
            String key = key(r.param("stateId"));
            if (key == null) throw new StubServer.Fail(2, "服务站不存在");
            JsonObject auth = r.json().deepCopy();
            auth.remove("drivingImg");
            auth.remove("handDrivingImg");
            auth.addProperty("stateId", key);
            user.info.put("machineAuth", auth);
            user.info.put("machineState", 1);
            return null;
        });
        server.route("machine/authinfo", r -> driver(user(r)));
        server.route("machine/editestate", r -> {
            Accounts.Account user = user(r);
            String key = key(r.param("stateId"));
            JsonObject auth = (JsonObject) user.info.get("machineAuth");
            if (key == null || auth == null) throw new StubServer.Fail(2, "请先完成机手认证");
            auth.addProperty("stateId", key);
            return driver(user);
        });
        server.route("machine/list", r -> {
            String userId = user(r).userId;
            List<Machine> list = new ArrayList<>();
            for (Machine m : machines) if (m.userId.equals(userId)) list.add(m);
            return list;
        });
        server.route("machine/add", r -> {
            Machine m = GSON.fromJson(r.json(), Machine.class);
            m.userId = user(r).userId;
            m.machineId = "m" + ids.incrementAndGet();
            machines.add(m);
            return null;
        });
        server.route("machine/delete", r -> {
            String userId = user(r).userId;
            for (Machine m : machines) {
                if (m.userId.equals(userId) && m.machineId.equals(r.param("machineId"))) {
                    machines.remove(m);
                    return null;
                }
            }
            throw new StubServer.Fail(2, "农机不存在");
        });
        server.route("machine/detail", r -> {
            for (Machine m : machines) {
                if (m.machineId.equals(r.param("machineId")) && m.userId.equals(r.param("machineUserId"))) {
                    Accounts.Account owner = server.accounts.account(m.userId);
                    JsonObject auth = (JsonObject) owner.info.get("machineAuth");
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("machineName", m.machineNickName);
                    d.put("machineTypeDesc", m.machineName);
                    d.put("machineCropTypeDesc", m.machineCropTypeDesc);
                    d.put("retnStateDesc", "可预约");
                    d.put("headImg", owner.info.get("f_HeadIcon"));
                    d.put("realName", auth == null ? null : str(auth, "realName"));
                    d.put("mobile", auth == null ? owner.mobile : str(auth, "mobile"));
                    d.put("stateName", auth == null ? null : str(stations.get(str(auth, "stateId")), "fullName"));
                    return d;
                }
            }
            throw new StubServer.Fail(2, "农机不存在");
        });
    }

    /** The account the request names by "userId" (or the given field); code 2 if there is none. */
    private Accounts.Account user(StubServer.Request r, String... field) {
        Accounts.Account account = server.accounts.account(r.param(field.length > 0 ? field[0] : "userId"));
        if (account == null) throw new StubServer.Fail(2, "用户不存在");
        return account;
    }

    private static int type(Accounts.Account account) {
        return StubServer.number(account.info.get("f_Type"));
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Map<String, Object> fields(JsonObject info, String... names) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String name : names) item.put(name, info.get(name));
        return item;
    }

    /** The station's key for an id the app sends: its owner's user id, or the key itself. */
    private String key(String stateId) {
        Accounts.Account owner = server.accounts.account(stateId);
        if (owner != null) return (String) owner.info.get("station");
        return stateId != null && stations.containsKey(stateId) ? stateId : null;
    }

    /** The station's id as the app knows it: its owner's user id, else its key. */
    private String stateId(String key) {
        Accounts.Account owner = owner(key);
        return owner == null ? key : owner.userId;
    }

    private Accounts.Account owner(String key) {
        for (Accounts.Account a : server.accounts.all()) if (key.equals(a.info.get("station"))) return a;
        return null;
    }

    Plane plane(String planId) {
        for (Plane p : planes) if (str(p.info, "planId").equals(planId)) return p;
        throw new StubServer.Fail(2, "飞机不存在");
    }

    Bill bill(String orderId) {
        for (Bill b : bills) if (b.orderId.equals(orderId)) return b;
        throw new StubServer.Fail(2, "维修单不存在");
    }

    /** The planes a deposit is paid for. */
    private List<Plane> depositFor(JsonObject body) {
        List<Plane> found = new ArrayList<>();
        for (JsonElement id : body.getAsJsonArray("planIds")) found.add(plane(id.getAsString()));
        if (found.isEmpty()) throw new StubServer.Fail(2, "请选择飞机");
        return found;
    }

    /** The deposit held for them, the config's per plane; the rest of the amount is the care fee. */
    private double ensure(JsonObject body) {
        return depositFor(body).size() * Double.parseDouble(server.config.get("f_Money").getAsString());
    }

    /** The plane rented under the request's planId and rentNumber. */
    private Plane rented(JsonObject body) {
        Plane p = plane(str(body, "planId"));
        if (p.rentNumber == null || !p.rentNumber.equals(str(body, "rentNumber"))) throw new StubServer.Fail(2, "租赁订单不存在");
        return p;
    }

    /** Rent still owed: the mu sprayed at the plane's unit price, less what was paid. */
    private static double owing(Plane p) {
        JsonElement price = p.info.get("unitPrice");
        return Math.round((p.rentMu * (price == null ? 0 : price.getAsDouble()) - p.rentPaid) * 100) / 100.0;
    }

    private Plane byCode(String planBodyId) {
        for (Plane p : planes) if (str(p.info, "planBodyId").equals(planBodyId)) return p;
        return null;
    }

    /**
     * The planes among the request's codes that the user may take: to bind to the user's station
     * (type 1, one bound nowhere), to return from it (2, one of it that no one rents), to rent (0,
     * one free at a station) or, for the company (user type 3), to take back (one no one rents).
     */
    private List<Plane> taken(StubServer.Request r, Accounts.Account user, String type) {
        String key = key(user.userId);
        List<Plane> found = new ArrayList<>();
        for (JsonElement code : r.json().getAsJsonArray("planBodyIds")) {
            Plane p = byCode(code.getAsString());
            if (p != null && ("1".equals(type) ? p.station == null
                    : "2".equals(type) ? key != null && key.equals(p.station) && p.renter == null
                    : type(user) == 3 ? p.renter == null : p.station != null && p.flyState == 1)) found.add(p);
        }
        return found;
    }

    private String stateDesc(Plane p) {
        return str(flyStates, String.valueOf(p.flyState));
    }

    private Map<String, Object> listItem(Plane p) {
        Map<String, Object> item = fields(p.info, "planId", "planImg", "planName", "planBodyId", "engineTypeDesc");
        item.put("flyStateDesc", stateDesc(p));
        item.put("flyState", p.flyState);
        item.put("rentNumber", p.rentNumber);
        return item;
    }

    private Map<String, Object> detail(Plane p) {
        String planId = str(p.info, "planId");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("flyState", p.flyState);
        d.put("flyStateDesc", stateDesc(p));
        d.put("planBaseInfo", p.info);
        d.put("alreadyAddBill", p.billWritten ? 1 : 0);
        // The work area: the mu sprayed under the current rent, and those of them the rent was paid for.
        JsonElement price = p.info.get("unitPrice");
        d.put("totalBatchMu", p.rentMu);
        d.put("realBatchMu", price == null ? 0 : Math.round(p.rentPaid / price.getAsDouble() * 100) / 100.0);
        if (p.station != null) {
            d.put("stateId", stateId(p.station));
            d.put("stateFullName", str(stations.get(p.station), "fullName"));
            d.put("mobile", str(stations.get(p.station), "mobile"));
        }
        Accounts.Account renter = server.accounts.account(p.renter);
        if (renter != null) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userId", renter.userId);
            u.put("mobile", renter.mobile);
            u.put("rentNumber", p.rentNumber);
            u.put("realName", renter.info.get("f_realname"));
            u.put("nickName", renter.info.get("f_NickName"));
            u.put("headImg", renter.info.get("f_HeadIcon"));
            d.put("userInfo", u);
        }
        List<Object> unpaid = new ArrayList<>();
        for (Bill b : bills) {
            if (!b.planId.equals(planId) || b.payStatus != 0) continue;
            Map<String, Object> bill = new LinkedHashMap<>();
            bill.put("orderId", b.orderId);
            bill.put("userId", b.userId);
            bill.put("planName", str(p.info, "planName"));
            bill.put("realPrice", b.realPrice);
            bill.put("payStatus", b.payStatus);
            bill.put("payStatusDesc", "待支付");
            bill.put("repairContentList", b.parts);
            unpaid.add(bill);
        }
        d.put("repairList", unpaid);
        return d;
    }

    private Map<String, Object> stationDetail(String stateId) {
        String key = key(stateId);
        if (key == null) throw new StubServer.Fail(2, "服务站不存在");
        JsonObject station = stations.get(key);
        Map<String, Object> d = fields(station, "fullName", "address", "mobile", "stateDescription", "latitude",
                "longitude", "backImg", "headImg");
        d.put("stateId", stateId(key));
        Accounts.Account owner = owner(key);
        d.put("username", owner == null ? null : owner.mobile);
        List<Object> planList = new ArrayList<>();
        int oil = 0, free = 0;
        for (Plane p : planes) {
            if (!key.equals(p.station)) continue;
            Map<String, Object> item = fields(p.info, "planId", "planImg", "planBodyId", "engineTypeDesc");
            item.put("flyStateDesc", stateDesc(p));
            item.put("flyState", p.flyState);
            planList.add(item);
            if (p.info.get("engineType").getAsInt() == 1) oil++;
            if (p.flyState == 1) free++;
        }
        d.put("planList", planList);
        d.put("planTotalNum", planList.size());
        d.put("planCanUseNum", free);
        d.put("oilEngineNum", oil);
        d.put("electricEngineNum", planList.size() - oil);
        List<Object> models = new ArrayList<>();
        for (Machine m : machines) {
            JsonObject auth = (JsonObject) server.accounts.account(m.userId).info.get("machineAuth");
            if (auth == null || !key.equals(str(auth, "stateId"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("machineId", m.machineId);
            item.put("userId", m.userId);
            item.put("machineName", m.machineNickName);
            item.put("machineTypeDesc", m.machineName);
            models.add(item);
        }
        if (!models.isEmpty()) {
            Map<String, Object> stateMachines = new LinkedHashMap<>();
            stateMachines.put("machineTotalNum", models.size());
            stateMachines.put("machineCanUseNum", models.size());
            stateMachines.put("machineModelList", models);
            d.put("stateMachines", stateMachines);
        }
        return d;
    }

    /** The nearest station, with the others nearest first in its fuzlist. */
    private Map<String, Object> nearby(double lat, double lng) {
        List<Map<String, Object>> all = byDistance(lat, lng);
        Map<String, Object> nearest = all.remove(0);
        nearest.put("fuzlist", all);
        return nearest;
    }

    /** Every station with its distance from the point in kilometres, nearest first. */
    List<Map<String, Object>> byDistance(double lat, double lng) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : stations.entrySet()) {
            JsonObject s = e.getValue();
            Map<String, Object> item = fields(s, "fullName", "address", "mobile", "latitude", "longitude", "backImg", "headImg");
            item.put("id", e.getKey());
            item.put("stateId", stateId(e.getKey()));
            item.put("description", s.get("stateDescription"));
            int count = 0;
            for (Plane p : planes) if (e.getKey().equals(p.station)) count++;
            item.put("plancount", String.valueOf(count));
            item.put("distance", String.format(Locale.ROOT, "%.2f", km(lat, lng,
                    Double.parseDouble(str(s, "latitude")), Double.parseDouble(str(s, "longitude")))));
            all.add(item);
        }
        all.sort(Comparator.comparingDouble(item -> Double.parseDouble((String) item.get("distance"))));
        return all;
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    /** A machine operator's authentication as DriverQueryResult reads it; no data before the user applied. */
    private Map<String, Object> driver(Accounts.Account user) {
        JsonObject auth = (JsonObject) user.info.get("machineAuth");
        if (auth == null) return null;
        Map<String, Object> d = fields(auth, "realName", "idCard", "mobile", "workingYears");
        d.put("verifyImgState", StubServer.number(user.info.get("machineState")));
        d.put("stateFullName", str(stations.get(str(auth, "stateId")), "fullName"));
        int count = 0;
        for (Machine m : machines) if (m.userId.equals(user.userId)) count++;
        d.put("machineNums", count);
        return d;
    }
}
