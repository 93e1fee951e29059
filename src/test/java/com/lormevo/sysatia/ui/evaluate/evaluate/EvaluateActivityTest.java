/*
 * Walks the employer's rating screen for a finished, paid job: reporting a problem, paying out at
 * once, then rating the flyer, with each step checked on the server and the saved rating read back
 * as the flyer's comment.
 */
package com.lormevo.sysatia.ui.evaluate.evaluate;

import static com.lormevo.sysatia.Screens.positive;
import static com.lormevo.sysatia.ui.demand2.DemandData.PASSWORD;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.click;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForFinish;
import static com.lormevo.sysatia.ui.login.LoginActivityTest.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.demand2.DemandData;
import com.lormevo.sysatia.widget.stepview.HorizontalStepsViewIndicator;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import server.Demands;

@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @Test
    public void theEmployerReportsAProblemPaysOutAndRatesTheFlyer() throws Exception {
        Demands.Demand demand = DemandData.given(SERVER, "13811000051", "13811000052", true);
        demand.feePaid = true;
        SERVER.logInAgain("13811000051", PASSWORD);
        // isFlyer false opens the employer's view; orderState 4 is passed as the screen's starting
        // stage.
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class, new Intent()
                .putExtra("isFlyer", false).putExtra("demandId", demand.releaseTaskId).putExtra("userId", demand.acceptorId)
                .putExtra("orderState", 4).putExtra("orderId", demand.releaseTaskId)).setup().get();
        // Runs layout so the step indicator has its measured width and circle positions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        HorizontalStepsViewIndicator steps = evaluate.findViewById(R.id.steps_indicator);
        // The step indicator fills its parent's width.
        assertEquals(((View) steps.getParent()).getWidth(), steps.getWidth());
        // Three steps give three circle centres.
        assertEquals(3, steps.getCircleCenterPointPositionList().size());
        click(evaluate, R.id.btn_problem);
        positive();
        waitForToast("提交问题成功！");
        // Reporting a problem freezes the fee, costState 4, and hides the problem button so it
        // cannot be sent twice.
        assertEquals(4, demand.costState());
        assertEquals(View.GONE, evaluate.findViewById(R.id.btn_problem).getVisibility());
        click(evaluate, R.id.btn_pay_now);
        positive();
        waitForToast("立即完成成功！");
        // Paying out moves costState from 4 to 3, as releasing a frozen fee does on the process
        // screen.
        assertEquals(3, demand.costState());

        ((MaterialRatingBar) evaluate.findViewById(R.id.rt_user_zuoyxl)).setRating(5);
        ((EditText) evaluate.findViewById(R.id.et_user_evaluate)).setText("按时完成");
        click(evaluate, R.id.btn_user_publish_evalute);
        waitForFinish(evaluate);
        // Reads the flyer's first received comment from the server to check what the screen saved.
        JsonObject comment = SERVER.post("Request/GetUserRequest", "{\"mid\":\"" + demand.acceptorId + "\",\"pageIndex\":1,\"pageSize\":10}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("按时完成", comment.get("f_description").getAsString());
        assertEquals(5, comment.get("f_efficiency").getAsInt());
        assertEquals(4, comment.get("f_effect").getAsInt());
    }
}
