/*
 * Stops the stub server, sends the init config request through BaseResponseCallback and records
 * which of its three hooks fires, expecting only onNetworkError. The finally block puts a freshly
 * started server on the default port back into the shared rule, so the rule ends the class with a
 * running server.
 */
package com.lormevo.sysatia.base2;

import static org.junit.Assert.assertEquals;

import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.ConfigService;
import com.lormevo.sysatia.model.entities.init.InitConfig;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Response;
import server.StubServer;

/** The network error branch, which no job's test reaches (they reach success and the server's refusals). */
@RunWith(RobolectricTestRunner.class)
public class BaseResponseCallbackTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void unreachableServerGoesToOnNetworkError() throws Exception {
        // Every hook appends its name, so a second call or a different hook changes the text and
        // fails the equality check.
        StringBuilder hooks = new StringBuilder();
        SERVER.server.stop();
        try {
            ApiClient.getInstance().create(ConfigService.class).getInitConfig().enqueue(new BaseResponseCallback<InitConfig>() {
                @Override
                protected void onNetworkError() {
                    hooks.append("network");
                }

                @Override
                protected void onSuccess(Call<InitConfig> call, Response<InitConfig> response) {
                    hooks.append("success");
                }

                @Override
                protected void onServiceError(int code, String message) {
                    hooks.append("service");
                }
            });
            // The callback arrives asynchronously, so the test polls until some hook has run.
            Server.waitFor(() -> hooks.length() > 0);
            assertEquals("network", hooks.toString());
        } finally {
            // Runs even when the assertion fails.
            SERVER.server = StubServer.start(StubServer.DEFAULT_PORT);
        }
    }
}
