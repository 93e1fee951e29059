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

import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BaseResponseCallbackTest {

    @ClassRule
    public static final Server SERVER = new Server();

    interface Probe {
        @GET("probe/refused")
        Call<InitConfig> refused();
    }

    private final StringBuilder hooks = new StringBuilder();

    private final BaseResponseCallback<InitConfig> callback = new BaseResponseCallback<InitConfig>() {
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
            hooks.append(code).append(' ').append(message);
        }
    };

    private String run(Call<InitConfig> call) throws Exception {
        call.enqueue(callback);
        Server.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hooks.length() > 0;
            }
        });
        return hooks.toString();
    }

    @Test
    public void codeOneGoesToOnSuccess() throws Exception {
        assertEquals("success", run(ApiClient.getInstance().create(ConfigService.class).getInitConfig()));
    }

    @Test
    public void otherCodeGoesToOnServiceErrorWithTheMessage() throws Exception {
        SERVER.server.route("probe/refused", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Request request) {
                return StubServer.reply(2, "refused", null);
            }
        });
        assertEquals("2 refused", run(ApiClient.getInstance().create(Probe.class).refused()));
    }

    @Test
    public void unreachableServerGoesToOnNetworkError() throws Exception {
        SERVER.server.stop();
        try {
            assertEquals("network", run(ApiClient.getInstance().create(ConfigService.class).getInitConfig()));
        } finally {
            SERVER.server = StubServer.start(StubServer.DEFAULT_PORT);
        }
    }
}
