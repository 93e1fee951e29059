/*
 * Declares the three roles of the evaluate screen. The presenter takes one argument per action.
 * The model takes that same argument plus an ErrorCallback and reports the request's outcome
 * through it. The view displays a flyer or a demand. The presenter's four actions map one to one
 * onto the model's, differing only by the callback parameter.
 */
package com.lormevo.sysatia.ui.evaluate.evaluate;

import com.lormevo.sysatia.base2.Callbacks;
import com.lormevo.sysatia.base2.ErrorCallback;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateDemand;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateFlyer;

public interface EvaluateContract {
    interface EvaluatePresenter extends Callbacks.OnTapListener{
        void submitFlyer(EvaluateFlyer submitFlyer);

        void submitDemand(EvaluateDemand submitDemand);

        void submitProblem(String requestsId);

        void completePayment(String requestId);
    }
    
    interface EvaluateModel extends Callbacks.Marker2{
        void submitFlyer(EvaluateFlyer submitFlyer, ErrorCallback errorCallback);

        void submitDemand(EvaluateDemand submitDemand, ErrorCallback errorCallback);

        void submitProblem(String requestsId, ErrorCallback errorCallback);

        void completePayment(String requestId, ErrorCallback errorCallback);
    }

    interface EvaluateView extends Callbacks.OnRefreshListener{

        void showFlyer(EvaluateFlyer content);

        void showDemand(EvaluateDemand content);
    }
}
