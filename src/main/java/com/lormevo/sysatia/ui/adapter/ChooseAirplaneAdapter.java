/*
 * Shows a list of airplane records as rows with a picture, name and type, and lets a tap on a row
 * choose that airplane for the current user. setData supplies the list and the dialog hosting it;
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder. A tap dismisses
 * the dialog, sends the user ID and the row's code to chooseAirplane, and on success saves the
 * code into the stored user info and posts an AirplaneChangedEvent; failures only show a toast and
 * write a log line.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.LogUtil;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.net.api.AirplaneApi;
import com.lormevo.sysatia.model.event.AirplaneChangedEvent;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.airplane.FakeAirplaneData;
import com.lormevo.sysatia.model.entities.login.UserInfo;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public class ChooseAirplaneAdapter extends RecyclerView.Adapter<ChooseAirplaneAdapter.Holder> {

    private final String token = FlyApplication.getInstance().getToken();
    /**
     * Taken from the parent in createHolder and used by bindHolder to load images, so it is null
     * until the first holder is created.
     */
    private Context context;
    private List<FakeAirplaneData.DataBean> airplanes;
    /**
     * May be null; a tap only dismisses it when set.
     */
    private Dialog dialog;

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Overwritten on each call with the parent's context.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_airplane_choose, parent, false);
        return new Holder(itemView);
    }

    public void bindHolder(Holder holder, int position) {
        if (airplanes != null) {
            // Each bind captures the record at this position in a final local, which the click
            // listener below uses later.
            final FakeAirplaneData.DataBean airplane = airplanes.get(position);
            ImageLoader.loadImage(context, airplane.getF_img(), 0, holder.imgAirplane,false);
            holder.tvAirplaneName.setText(airplane.getF_product());
            holder.tvAirplaneType.setText(airplane.getF_type());

            // A new listener replaces the old one on every bind, so a recycled row always acts on
            // the record it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closed before the request starts, so the outcome is reported only by toast.
                    if (dialog != null) dialog.dismiss();

                    ApiClient.getInstance().create(AirplaneApi.class)
                            .chooseAirplane(FlyApplication.getInstance().getUserInfo().getUserId(),
                                    airplane.getF_codeno())
                            .enqueue(new BaseResponseCallback<BaseResponseBody>() {
                                @Override
                                protected void onNetworkError() {
                                    ToastUtils.show("网络异常，请稍后重试",3);
                                    LogUtil.log(ChooseAirplaneAdapter.class,"选择失败：");
                                }

                                @Override
                                protected void onSuccess(Call<BaseResponseBody> call, Response<BaseResponseBody> response) {
                                    ToastUtils.show("选择机型成功",1);
                                    // The code is set on the UserInfo returned by FlyApplication
                                    // first, then that whole object is saved as JSON under
                                    // user_info, so the saved JSON includes the new code.
                                    UserInfo info = FlyApplication.getInstance().getUserInfo();
                                    info.setF_choosecode(airplane.getF_codeno());
                                    SpUtils.putString("user_info", JsonUtils.toJson(info));
                                    // Posted only after the new code has been saved.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new AirplaneChangedEvent(0));
                                    LogUtil.log(ChooseAirplaneAdapter.class,"选择成功：");

                                }

                                @Override
                                protected void onServiceError(int code, String message) {
                                    LogUtil.log(ChooseAirplaneAdapter.class,"选择失败：" + code + message);
                                    ToastUtils.show(message,2);
                                }
                            });
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row positions are bound before setData supplies a
        // list.
        return airplanes == null ? 0 : airplanes.size();
    }

    /**
     * Keeps the caller's list object rather than a copy, so later edits to that list need another
     * setData or notify call to show.
     */
    public void setData(Dialog dialog, List<FakeAirplaneData.DataBean> airplanes) {
        this.dialog = dialog;
        this.airplanes = airplanes;
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, class; ButterKnife.bind fills its three view fields through the generated
     * ChooseAirplaneAdapter$Holder_ViewBinding.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_airplane)
        ImageView imgAirplane;
        @BindView(R.id.tv_airplane_name)
        TextView tvAirplaneName;
        @BindView(R.id.tv_airplane_type)
        TextView tvAirplaneType;

        public Holder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
