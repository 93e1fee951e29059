/*
 * The stub server's orders (a stand-in for the backend): the jobs a user took or published, the
 * payment lists by kind (work fees, rents, plane deposits, repair bills, job deposits), a repair
 * bill's detail with the station's freeze and reminder, and the user's bills. Everything is read
 * from the state Demands, Planes and Wallets keep; the freezes are kept here, in memory.
 */
package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Orders {

    private final StubServer server;
    /** The users the stations froze for unpaid repair bills. */
    private final Set<String> frozen = ConcurrentHashMap.newKeySet();

    Orders(StubServer server) {
        this.server = server;
        server.route("listMyAccept", r -> {
            String userId = server.accounts.requireSession(r, "userId");
            List<Object> rows = new ArrayList<>();
            for (Demands.Demand d : server.demands.all()) {
                if (d.cancelled || !d.bidders.contains(userId)) continue;
                Map<String, Object> row = job(d);
                row.put("unitPrice", d.unitPrice);
                row.put("latitude", d.latitude);
                row.put("longitude", d.longitude);
                row.put("taskTime", d.taskTime);
                row.put("crop", d.crop);
                row.put("depositPay", d.depositPaid);
                // Another flyer was chosen: the job is no longer this bidder's (0, invalid).
                row.put("state", d.acceptorId == null || d.acceptorId.equals(userId) ? d.state() : 0);
                rows.add(row);
            }
            return StubServer.page(r, rows);
        });
        server.route("listMyRelease", r -> {
            String userId = server.accounts.requireSession(r, "userId");
            List<Object> rows = new ArrayList<>();
            for (Demands.Demand d : server.demands.all()) {
                if (d.cancelled || !d.userId.equals(userId)) continue;
                Map<String, Object> row = job(d);
                row.put("state", d.state());
                rows.add(row);
            }
            return StubServer.page(r, rows);
        });
        server.route("PayOrder/GetList", r -> {
            String userId = server.accounts.requireSession(r, "userId");
            String category = String.valueOf(r.param("category"));
            List<Object> rows = "1".equals(category) ? fees(userId) : "2".equals(category) ? rents(userId)
                    : "3".equals(category) ? deposits(userId) : "4".equals(category) ? repairs(userId)
                    : "5".equals(category) ? promises(userId) : null;
            if (rows == null) throw new StubServer.Fail(2, "订单类型错误");
            return StubServer.page(r, rows);
        });
        server.route("order/repairDetail", r -> {
            Planes.Bill b = server.planes.bill(r.param("orderId"));
            Accounts.Account payer = server.accounts.account(b.userId);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("orderId", b.orderId);
            d.put("userId", b.userId);
            d.put("planId", b.planId);
            d.put("mobile", payer == null ? null : payer.mobile);
            d.put("addedOn", b.addedOn);
            d.put("insuranceBear", b.insuranceBear);
            d.put("orderPrice", b.orderPrice);
            d.put("realPrice", b.realPrice);
            d.put("payStatus", b.payStatus);
            d.put("partList", b.parts);
            return d;
        });
        server.route("repair/freeze", r -> {
            Planes.Bill b = unpaid(r.param("userId"), null);
            if (!frozen.add(b.userId)) throw new StubServer.Fail(2, "该账号已冻结");
            server.messages.send(b.userId, "freeze", "orderList:3", b.orderId);
            return null;
        });
        server.route("repair/reminder", r -> {
            Planes.Bill b = unpaid(r.param("userId"), r.param("planBodyId"));
            server.messages.send(b.userId, "reminder", "orderList:3", b.orderId, b.realPrice);
            return null;
        });
        server.route("bill/GetBillList", r -> {
            String userId = server.accounts.requireSession(r, "userId");
            return StubServer.page(r, server.wallets.wallet(userId).bills);
        });
    }

    /** The work fees of the user's jobs a flyer works on or finished, with that flyer. */
    private List<Object> fees(String userId) {
        List<Object> rows = new ArrayList<>();
        for (Demands.Demand d : server.demands.all()) {
            if (d.cancelled || !d.userId.equals(userId) || d.acceptorId == null) continue;
            Accounts.Account flyer = server.accounts.account(d.acceptorId);
            Map<String, Object> row = job(d);
            row.put("cost", d.cost);
            row.put("remainMoney", StubServer.money(d.remainMoney()));
            row.put("costState", d.costState());
            row.put("payStatus", d.feePaid ? 1 : 0);
            row.put("acceptUserId", flyer.userId);
            row.put("nickName", flyer.name());
            row.put("headImgUrl", flyer.info.get("f_HeadIcon"));
            row.put("mobile", flyer.mobile);
            row.put("realName", flyer.info.get("f_realname"));
            rows.add(row);
        }
        return rows;
    }

    /** The planes the user rents now (rent to pay), then the rents paid, newest first. */
    private List<Object> rents(String userId) {
        List<Object> rows = new ArrayList<>();
        for (Planes.Plane p : server.planes.planes) {
            if (!userId.equals(p.renter)) continue;
            Map<String, Object> row = plane(p.info.get("planId").getAsString());
            row.put("rentNumber", p.rentNumber);
            row.put("money", 0);
            row.put("payStatus", 0);
            row.put("payStatusDesc", "待支付");
            rows.add(row);
        }
        for (Wallets.Order o : orders(userId)) {
            String rentNumber = Planes.str(o.request, "rentNumber");
            if (!o.paid || rentNumber == null) continue;
            Map<String, Object> row = plane(Planes.str(o.request, "planId"));
            row.put("rentNumber", rentNumber);
            row.put("money", o.money);
            row.put("payStatus", 1);
            row.put("payStatusDesc", "已支付");
            rows.add(row);
        }
        return rows;
    }

    /** The plane deposits the user ordered, newest first, unpaid ones still open. */
    private List<Object> deposits(String userId) {
        List<Object> rows = new ArrayList<>();
        for (Wallets.Order o : orders(userId)) {
            if (!"DepositPayment".equals(o.kind)) continue;
            List<String> names = new ArrayList<>();
            Map<String, Object> row = null;
            for (JsonElement planId : o.request.getAsJsonArray("planIds")) {
                Map<String, Object> each = plane(planId.getAsString());
                if (row == null) row = each;
                names.add(String.valueOf(each.get("planName")));
            }
            if (row == null) continue;
            row.put("planName", String.join("、", names));
            row.put("orderId", o.orderNo);
            row.put("money", o.money);
            row.put("realPrice", StubServer.money(o.money));
            row.put("payStatus", o.paid ? 1 : 0);
            row.put("payStatusDesc", o.paid ? "已支付" : "待支付");
            rows.add(row);
        }
        return rows;
    }

    /** The repair bills the user is to pay or paid, newest first. */
    private List<Object> repairs(String userId) {
        List<Object> rows = new ArrayList<>();
        for (Planes.Bill b : server.planes.bills) {
            if (!userId.equals(b.userId)) continue;
            Map<String, Object> row = plane(b.planId);
            row.put("orderId", b.orderId);
            row.put("realPrice", b.realPrice);
            row.put("payStatus", b.payStatus);
            row.put("payStatusDesc", b.payStatus == 0 ? "待支付" : "已支付");
            row.put("repairContentList", b.parts);
            rows.add(0, row);
        }
        return rows;
    }

    /**
     * The deposits paid on the user's jobs: 2 while the job runs, 3 when it is done, 4 when it was
     * cancelled (nothing deducted, the deposit returned); depositState says the same.
     */
    private List<Object> promises(String userId) {
        List<Object> rows = new ArrayList<>();
        for (Demands.Demand d : server.demands.all()) {
            if (!d.userId.equals(userId) || !d.depositPaid) continue;
            int state = d.cancelled ? 4 : d.state() == 1 ? 3 : 2;
            Map<String, Object> row = job(d);
            row.put("deposit", d.deposit);
            row.put("costState", state);
            row.put("depositState", state);
            rows.add(row);
        }
        return rows;
    }

    /** A job's ids, place and area, as every job row reads them. */
    private static Map<String, Object> job(Demands.Demand d) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("taskId", d.releaseTaskId);
        row.put("releaseTaskId", d.releaseTaskId);
        row.put("province", d.province);
        row.put("city", d.city);
        row.put("taskArea", d.taskArea);
        return row;
    }

    /** A plane's id, name and picture as the payment rows read them. */
    private Map<String, Object> plane(String planId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("planId", planId);
        row.put("planName", Planes.str(server.planes.plane(planId).info, "planName"));
        row.put("imgURL", Planes.str(server.planes.plane(planId).info, "planImg"));
        return row;
    }

    /** The user's pay orders, newest first. */
    private List<Wallets.Order> orders(String userId) {
        List<Wallets.Order> list = new ArrayList<>();
        for (Wallets.Order o : server.wallets.orders.values()) if (o.userId.equals(userId)) list.add(o);
        list.sort((a, b) -> Long.compare(b.addedOn, a.addedOn));
        return list;
    }

    /** The user's first unpaid repair bill (for the plane with this code, when one is named). */
    private Planes.Bill unpaid(String userId, String planBodyId) {
        for (Planes.Bill b : server.planes.bills) {
            if (b.payStatus != 0 || !b.userId.equals(userId)) continue;
            if (planBodyId == null || planBodyId.equals(Planes.str(server.planes.plane(b.planId).info, "planBodyId"))) return b;
        }
        throw new StubServer.Fail(2, "该用户没有未支付的维修单");
    }
}
