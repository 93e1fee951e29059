package com.lormevo.sysatia;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.util.UserHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.StubServer;

/**
 * Runs the stub server on the port of the app's api_url for a test class, and waits for the
 * app's network replies by idling the main looper.
 */
public class Server extends ExternalResource {

    public StubServer server;

    /**
     * Another test run on this machine may hold the app's port for a while: wait for it. The
     * screens an earlier test class left open stay subscribed to the app's event bus, a static
     * one: a fresh bus keeps their reloads out of this class.
     */
    @Override
    protected void before() throws Throwable {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        long end = System.currentTimeMillis() + 600000;
        while (server == null) {
            try {
                server = StubServer.start(StubServer.DEFAULT_PORT);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                Thread.sleep(200);
            }
        }
    }

    @Override
    protected void after() {
        server.stop();
        server = null;
    }

    /** Creates an account the way the app does: code, check, register. */
    public void register(String mobile, String password) throws Exception {
        post("sms/sendCode", "{\"mobile\":\"" + mobile + "\"}");
        post("sms/checkCode", "{\"mobile\":\"" + mobile + "\",\"code\":\"" + server.accounts.lastCode(mobile) + "\"}");
        post("member/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}");
    }

    /**
     * Registers the account, sets its server-side fields (name, value, ...) that no screen sets,
     * and logs it in.
     */
    public UserInfo logIn(String mobile, String password, Object... info) throws Exception {
        register(mobile, password);
        UserInfo user = logInAgain(mobile, password);
        for (int i = 0; i < info.length; i += 2) {
            server.accounts.account(user.getUserId()).info.put((String) info[i], info[i + 1]);
        }
        return info.length == 0 ? user : logInAgain(mobile, password);
    }

    /** Logs a registered account in the way LoginActivity keeps a logged-in user. */
    public UserInfo logInAgain(String mobile, String password) throws Exception {
        UserInfo user = new Gson().fromJson(post("member/login",
                "{\"username\":\"" + mobile + "\",\"password\":\"" + password + "\"}").get("data"), UserInfo.class);
        UserHelper.saveUser(user);
        return user;
    }

    /** Posts a JSON body to the stub server and returns the reply, which must be a success. */
    public JsonObject post(String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            String reply = scanner.useDelimiter("\\A").next();
            if (!reply.contains("\"code\":1")) {
                throw new AssertionError(path + ": " + reply);
            }
            return new Gson().fromJson(reply, JsonObject.class);
        }
    }

    /** The web page at this address, which must come as HTML: its text. */
    public static String page(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (!"text/html".equals(connection.getContentType())) throw new AssertionError(url + ": " + connection.getContentType());
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Waits for the config that the application loads from the server at its start. */
    public static void waitForConfig() throws Exception {
        waitFor(() -> FlyApplication.getInstance().getInitConfig() != null);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
