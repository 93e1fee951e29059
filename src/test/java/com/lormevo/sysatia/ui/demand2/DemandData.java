package com.lormevo.sysatia.ui.demand2;

import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.model.entities.login.UserInfo;

import java.util.concurrent.TimeUnit;

import server.Demands;

/** Demand test data made through the stub server's own routes and objects. */
public final class DemandData {

    /** The password of the users that demand tests make. */
    public static final String PASSWORD = "secret11";

    private DemandData() {
    }

    /** Publishes a job of 20 mu at 30 yuan a mu, starting in the given hours, as this user. */
    public static Demands.Demand publish(Server server, UserInfo user, int hours) throws Exception {
        String id = server.post("releaseTask", "{\"userId\":\"" + user.getUserId() + "\",\"taskArea\":\"20\","
                + "\"unitPrice\":\"30\",\"province\":\"河南省\",\"city\":\"郑州市\",\"area\":\"金水区\","
                + "\"address\":\"农业路1号\",\"crop\":\"小麦\",\"cropStatus\":\"杀虫剂\",\"mobile\":\"" + user.getF_MobilePhone()
                + "\",\"taskDuration\":2,\"depositPay\":true,\"taskTime\":"
                + (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(hours)) + "}")
                .getAsJsonObject("data").get("releaseTaskId").getAsString();
        return server.server.demands.find(id);
    }

    /** The flyer (logged in on the server) bids, type 1; the publisher chooses them, type 0. */
    public static void accept(Server server, Demands.Demand demand, UserInfo flyer, int type) throws Exception {
        server.post("acceptTask", "{\"type\":" + type + ",\"releaseTaskId\":\"" + demand.releaseTaskId
                + "\",\"userId\":\"" + flyer.getUserId() + "\"}");
    }

    /**
     * A job the publisher gave the flyer (both registered and logged in on the server, the flyer
     * certified), its time passed when finished by the flyer; the app's user is the last one made.
     */
    public static Demands.Demand given(Server server, String publisher, String flyer, boolean finished) throws Exception {
        Demands.Demand demand = publish(server, server.logIn(publisher, PASSWORD), 24);
        UserInfo acceptor = server.logIn(flyer, PASSWORD, "flyState", 2, "f_NickName", "李四");
        accept(server, demand, acceptor, 1);
        accept(server, demand, acceptor, 0);
        if (finished) {
            demand.taskTime -= TimeUnit.HOURS.toMillis(48);
            server.post("finishTask", "{\"userId\":\"" + acceptor.getUserId() + "\",\"taskId\":\"" + demand.releaseTaskId + "\"}");
        }
        return demand;
    }
}
