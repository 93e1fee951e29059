/*
 * The stub server's part for the app's hub (a stand-in for the backend): the coordinates a user
 * uploads, the member info whose counters the tabs show as red dots, and the update's apk at the
 * config's f_apkPath. State is in memory, in Accounts.Account.info.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Hub {

    Hub(final StubServer server) {
        server.route("getUserCoordinates", r -> {
            Accounts.Account account = server.accounts.account(r.param("userId"));
            if (account == null) throw new StubServer.Fail(2, "用户不存在");
            account.info.put("f_latitude", String.valueOf(r.param("latitude")));
            account.info.put("f_longitude", String.valueOf(r.param("longitude")));
            return null;
        });
        // The unread messages and task bag counters are the account's f_UnRead and f_Bagnum, counted
        // by Messages and Scores.
        server.route("member/getMemberInfo", r -> {
            String userId = server.accounts.requireSession(r);
            server.messages.count(server.accounts.account(userId));
            server.scores.count(server.accounts.account(userId));
            Map<String, Object> member = new LinkedHashMap<>(Accounts.user(server.accounts.account(userId)));
            member.put("f_Id", userId);
            member.put("f_Token", userId);
            return member;
        });
        server.route(server.config.get("f_apkPath").getAsString(), r -> apk(server));
    }

    /** The update package: a zip archive naming the config's version. */
    private static byte[] apk(StubServer server) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(server.config.get("f_versionName").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
