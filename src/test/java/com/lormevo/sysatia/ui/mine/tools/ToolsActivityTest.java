/*
 * Checks two tools reached from the tools screen: the flow calculator's input checks and its
 * result, and the certificate lookup by identity number against the test server. Each test taps a
 * row on the tools screen, takes the started screen through next, types into its fields and reads
 * toasts or text back. The lookup waits for views to turn visible because its answer arrives after
 * the click returns.
 */
package com.lormevo.sysatia.ui.mine.tools;

import static com.lormevo.sysatia.Screens.next;
import static com.lormevo.sysatia.Screens.text;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.main.discover.tools.CertificateActivity;
import com.lormevo.sysatia.ui.main.discover.tools.FlowActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void theFlowCalculatorWantsAllThreeFields() throws Exception {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        click(tools, R.id.calculate_rl);
        FlowActivity flow = next(tools, FlowActivity.class);
        type(flow, R.id.et_myyyl, "2");
        type(flow, R.id.et_speed, "5");
        click(flow, R.id.btn_calculate);
        // Only two of the three fields are filled, so the empty third one is refused before any
        // parsing.
        assertEquals("三个参数都不能为空！", ShadowToast.getTextOfLatestToast());
        type(flow, R.id.et_pf, ".");
        click(flow, R.id.btn_calculate);
        // A lone dot fills the field but is not a number, so the format check refuses it.
        assertEquals("参数格式不正确！", ShadowToast.getTextOfLatestToast());
        type(flow, R.id.et_pf, "4");
        click(flow, R.id.btn_calculate);
        // With 2, 5 and 4 the result parses to 3.6, and the delta allows for double rounding.
        assertEquals(3.6, Double.parseDouble(text(flow, R.id.tv_result)), 0.0001);
    }

    @Test
    public void aCertificateIsFoundByItsIdNumberAndBadNumbersAreRefused() throws Exception {
        ToolsActivity tools = Robolectric.setupActivity(ToolsActivity.class);
        click(tools, R.id.certificate_rl);
        CertificateActivity query = next(tools, CertificateActivity.class);
        click(query, R.id.btn_query_certification);
        assertEquals("请输入身份证号！", ShadowToast.getTextOfLatestToast());
        // This number differs from the accepted one below only in its last digit, so the check
        // looks at more than length and digits.
        type(query, R.id.et_id_num, "410105198503172017");
        click(query, R.id.btn_query_certification);
        assertEquals("身份证号格式不正确！", ShadowToast.getTextOfLatestToast());

        type(query, R.id.et_id_num, "410105198503172016");
        click(query, R.id.btn_query_certification);
        // The answer comes from the server, so the test waits for the success layout instead of
        // asserting straight after the click.
        Server.waitFor(() -> query.findViewById(R.id.layout_query_success).getVisibility() == View.VISIBLE);
        assertEquals("张建国", text(query, R.id.tv_flyer_name));
        assertEquals("410105198503172016", text(query, R.id.tv_flyer_id_number));
        assertEquals("UAV-2017-0412", text(query, R.id.tv_flyer_certificate_number));
        assertEquals("油动单旋翼", text(query, R.id.tv_can_drive_type));

        // This number is well formed, but the server holds no certificate for it.
        type(query, R.id.et_id_num, "110101199003077774");
        click(query, R.id.btn_query_certification);
        Server.waitFor(() -> query.findViewById(R.id.tv_query_fail_note).getVisibility() == View.VISIBLE);
        // The success layout shown by the earlier lookup is hidden again when a lookup fails.
        assertEquals(View.GONE, query.findViewById(R.id.layout_query_success).getVisibility());
    }
}
