/*
 * Shows one card per task in a RecyclerView and turns a tap on a card's action button into
 * navigation to the screen where that task can be done. The constructor reads the login token and
 * user info from the host application once. onBindViewHolder then fills a recycled TaskViewHolder
 * from the GlistBean at that position, choosing the badge, reward, cash line and progress from its
 * fields. The list passed in is kept by reference, so the caller changes that list and then
 * notifies the adapter to refresh.
 */
package com.lormevo.sysatia.ui.mine.taskcenter.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.TaskListResult;
import com.lormevo.sysatia.ui.demand2.publish.DemandPublishActivity;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.lormevo.sysatia.ui.userinfo.MyCodeActivity;
import com.lormevo.sysatia.ui.userinfo.MyLocationActivity;
import com.lormevo.sysatia.ui.userinfo.SetUnameActivity;
import com.lormevo.sysatia.ui.userinfo.UserInfoActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> {
    /**
     * Bundle key under which the click handler passes a page number (1, 2 or 3) to MainActivity.
     */
    public static final String PAGE_SELECT_MASK = "page_select_mask";
    private Context context;
    private ArrayList<TaskListResult.DataBean.GlistBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    private String userToken;
    private UserInfo userInfo;


    /**
     * The context must be an Activity whose application is a FlyApplication, or the casts throw
     * ClassCastException; the same Activity later starts every screen.
     */
    public TaskListAdapter(Context context, ArrayList<TaskListResult.DataBean.GlistBean> items) {
        this.context = context;
        // Replaces the empty initial list; items must not be null, since getItemCount calls size
        // on it.
        this.items = items;
        inflater = LayoutInflater.from(context);
        userToken = ((FlyApplication) ((Activity) context).getApplication()).getToken();
        userInfo = ((FlyApplication) ((Activity) context).getApplication()).getUserInfo();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.task_item_layout, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskViewHolder holder, int position) {
        final TaskListResult.DataBean.GlistBean task = items.get(position);
        // f_type picks the corner badge: 0 gives the green everyday label, 1 gives the blue add
        // label, and anything else hides it. Every branch sets visibility, so a recycled row never
        // keeps the badge of its previous task.
        if (task.getF_type() == 0) {
            holder.typeLayout.setVisibility(View.VISIBLE);
            holder.typeLayout.setBackground(context.getResources().getDrawable(R.drawable.round_right_green));
            holder.typeTitle.setText(context.getString(R.string.task_type_everyday));
        } else if (task.getF_type() == 1) {
            holder.typeLayout.setVisibility(View.VISIBLE);
            holder.typeLayout.setBackground(context.getResources().getDrawable(R.drawable.round_right_blue));
            holder.typeTitle.setText(context.getString(R.string.task_type_add));
        } else {
            holder.typeLayout.setVisibility(View.GONE);
        }
        // Concatenating with an empty string turns a null image into the text "null" rather than
        // passing null on.
        ImageLoader.loadImage(context, task.getF_img() + "", 1, holder.taskImage);
        holder.taskTitle.setText(task.getF_title());
        // The score is passed as a String, so the add_score resource must hold a placeholder that
        // accepts a string, such as %s.
        holder.taskReward.setText(String.format(context.getString(R.string.add_score), task.getF_scorevalue() + ""));
        // Only sort 6 shows the extra f_other text; the same sort opens MyCodeActivity on click.
        if (task.getF_sort() == 6) {
            holder.taskCash.setVisibility(View.VISIBLE);
            holder.taskCash.setText(task.getF_other());
        } else {
            holder.taskCash.setVisibility(View.GONE);
        }


        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // max 5 and num 3, the bar is three fifths full and the hint reads 进度3/5.
        holder.progressBar.setMax(task.getF_maxnum());
        holder.progressBar.setProgress(task.getF_num());
        holder.progressHint.setText("进度" + task.getF_num() + "/" + task.getF_maxnum());
        // Only exact equality marks the task finished. Num 5 of max 5 hides the button and shows
        // the finished view, while any other count, including one above the max, keeps the button.
        if (task.getF_num() == task.getF_maxnum()) {
            holder.doTaskButton.setVisibility(View.GONE);
            holder.finishTaskView.setVisibility(View.VISIBLE);
        } else {
            holder.doTaskButton.setVisibility(View.VISIBLE);
            holder.finishTaskView.setVisibility(View.GONE);
        }
        // Opens the screen where the task of this kind can be done.
        holder.doTaskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // f_sort picks the destination: 2, 3 and 5 open MainActivity with page 3, 1 and 2;
                // 4 opens publishing; 6, 7, 8, 9 and 11 open user screens; any other sort does
                // nothing.
                switch (task.getF_sort()) {
                    case 2:
                        Bundle taskBundle = new Bundle();
                        taskBundle.putInt(PAGE_SELECT_MASK, 3);
                        IntentUtils.startActivity((Activity) context, MainActivity.class, taskBundle);
                        break;
                    case 3:
                        Bundle bidBundle = new Bundle();
                        bidBundle.putInt(PAGE_SELECT_MASK, 1);
                        IntentUtils.startActivity((Activity) context, MainActivity.class, bidBundle);
                        break;
                    case 4:
                        // Publishing opens only when cardState is 2. Otherwise a dialog offers to
                        // open AuthenticationActivity, and cancel just closes it. userInfo is the
                        // object read in the constructor.
                        if (userInfo.getCardState() == 2) {
                            Bundle demandBundle = new Bundle();
                            demandBundle.putSerializable("isEditDemand", false);
                            IntentUtils.startActivity((Activity) context, DemandPublishActivity.class, demandBundle);
                        } else {
                            new MaterialDialog.Builder(context).title("认证提示").content("发布任务" + "需要身份认证！").negativeText(R.string.cancel).positiveText("去认证")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            IntentUtils.startActivity((Activity) context, AuthenticationActivity.class);
                                        }
                                    }).show();
                        }
                        break;
                    case 5:
                        Bundle dynamicBundle = new Bundle();
                        dynamicBundle.putInt(PAGE_SELECT_MASK, 2);
                        IntentUtils.startActivity((Activity) context, MainActivity.class, dynamicBundle);
                        break;
                    case 6:
                        IntentUtils.startActivity((Activity) context, MyCodeActivity.class);
                        break;
                    case 7:
                        IntentUtils.startActivity((Activity) context, UserInfoActivity.class);
                        break;
                    case 8:
                        IntentUtils.startActivity((Activity) context, UserInfoActivity.class);
                        break;
                    case 9:
                        IntentUtils.startActivity((Activity) context, MyLocationActivity.class);
                        break;
                    case 11:
                        Bundle nickNameBundle = new Bundle();
                        // The nickname is handed over under user_name_mask; a null name arrives as
                        // the text "null".
                        nickNameBundle.putString("user_name_mask", userInfo.getF_NickName() + "");
                        IntentUtils.startActivity((Activity) context, SetUnameActivity.class, nickNameBundle);
                        break;
                    default:
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's child views, looked up once when a row is inflated so that binding does not
     * search the view tree again.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout typeLayout;
        TextView typeTitle;
        CircleImageView taskImage;
        TextView taskTitle;
        TextView taskReward;
        TextView taskCash;
        TextView doTaskButton;
        TextView finishTaskView;

        ProgressBar progressBar;
        TextView progressHint;

        public TaskViewHolder(View itemView) {
            super(itemView);
            typeLayout = (RelativeLayout) itemView.findViewById(R.id.type_rl);
            typeTitle = (TextView) itemView.findViewById(R.id.task_type_title);
            taskImage = (CircleImageView) itemView.findViewById(R.id.task_iv);
            taskTitle = (TextView) itemView.findViewById(R.id.task_title);
            taskReward = (TextView) itemView.findViewById(R.id.task_reword);
            taskCash = (TextView) itemView.findViewById(R.id.task_cash);
            doTaskButton = (TextView) itemView.findViewById(R.id.do_task);
            finishTaskView = (TextView) itemView.findViewById(R.id.finish_task);

            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            progressHint = (TextView) itemView.findViewById(R.id.progress_hint);
        }
    }
}
