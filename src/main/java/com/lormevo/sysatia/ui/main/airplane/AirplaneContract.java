/*
 * Declares the roles for the airplane list screen: the views that show results, a model that loads
 * data, and a presenter that the view asks for loads. AirplaneFragment implements View2 and
 * AirplaneModelImpl implements Model. The model's methods take the fragment itself so each request
 * can be bound to its lifecycle. There are three kinds of list: a user's airplanes (not paged),
 * and the station and company lists, which are paged by page number.
 */
package com.lormevo.sysatia.ui.main.airplane;

import com.lormevo.sysatia.base2.Callback;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.entities.airplane.CompanyAirplaneList;
import com.lormevo.sysatia.model.entities.airplane.StationAlirplaneList;
import com.lormevo.sysatia.model.entities.airplane.UserAirplaneList;

import java.util.List;

public interface AirplaneContract {

    interface UserAirplaneView extends Callback {
        /* 显示无人机列表 */
        void showUserAirplanes(UserAirplaneList airplaneList);

        /* 显示空界面 */
        void showEmpty();

        /* 显示错误信息 */
        void showError(String error);
    }

    /**
     * Covers all three layouts the fragment switches between. The station and company lists each
     * have a show/append pair plus an error callback for each, so a first page replaces the list
     * and a later page is added to it.
     */
    interface View2{
        /*显示用户飞手的无人机*/
        void showUserAirplanes(UserAirplaneList airplaneList);
        /*请求站主的无人机列表*/
        void requestStationAirplanes(String userId, int pageNum, boolean isRefresh);
        /*显示站主的无人机列表*/
        void showStationAirplanes(StationAlirplaneList airplaneList);
        /*显示站主列表请求错误的信息*/
        void showStationError(String error);
        /*追加站主的无人机列表（加载更多）*/
        void appendStationAirplanes(StationAlirplaneList airplaneList);
        /*显示站主列表加载更多错误的信息*/
        void showAppendStationError(String error);
        /*请求企业的无人机列表*/
        void requestCompanyAirplanes(int pageNum, boolean isRefresh);
        /*显示企业的无人机列表*/
        void showCompanyAirplanes(List<CompanyAirplaneList.DataBean> list);
        /*显示加载失败*/
        void showLoadFailed(String error);
        /*企业的加载更多*/
        void appendCompanyAirplanes(List<CompanyAirplaneList.DataBean> list);
        /*显示企业列表加载更多错误的信息*/
        void showAppendCompanyError(String error);
        /*显示没有无人机的界面*/
        void showNoAirplaneView();
        /*显示普通飞手的界面*/
        void showFlyerView();
        /*显示站主或企业的列表界面*/
        void showStationView();
        /*请求用户飞手无人机*/
        void requestUserAirplanes(String id);
    }

    /**
     * Each load reports to the given BaseObserver rather than returning data. The fragment
     * parameter is used to tie the request to that fragment's lifecycle.
     */
    interface Model {
        void loadUserAirplanes(AirplaneFragment fragment, String userId,BaseObserver<UserAirplaneList> observer);

        void loadStationAirplanes(AirplaneFragment fragment, String userId, int pageNum, BaseObserver<StationAlirplaneList> observer);

        void loadCompanyAirplanes(AirplaneFragment fragment, int pageNum, BaseObserver<CompanyAirplaneList> observer);
    }

    /**
     * isRefresh is true when the fragment reloads from page 1 and false when it asks for the next
     * page or retries after an error.
     */
    interface Presenter {
        void loadUserAirplanes(String userId);

        void loadStationAirplanes( String userId, int pageNum, boolean isRefresh);

        void loadCompanyAirplanes(int pageNum, boolean isRefresh);
    }
}
