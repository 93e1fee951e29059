/*
 * Shows the review step of a task and sends the review when the comment button is tapped. initData
 * reads flag, demandId and demandDetail from the fragment arguments, and initView depends on them:
 * it reads the task info from demandDetail and chooses the layout by flag, where 0 shows the
 * publisher block and hides the reality bar and 1 does the reverse. The rating bars write integer
 * scores into fields that start at DEFAULT_RATING. onViewClicked copies those scores and the
 * trimmed text into a PublisherCommentBody or a FlyerCommentBody for CommentPresenter. A flag
 * other than 0 or 1 matches neither branch, so the button then sends nothing.
 */
package com.lormevo.sysatia.ui.demand2.process.comment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.body.FlyerCommentBody;
import com.lormevo.sysatia.model.entities.body.PublisherCommentBody;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.ui.demand2.process.DemandProcessBaseFragment;
import com.sysatia.common.DebugLog;
import com.sysatia.mvp.IPresenter;
import com.sysatia.widget.DragTouchListener;
import com.sysatia.widget.process.ProcessView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class DemandCommentFragment extends DemandProcessBaseFragment implements MaterialRatingBar.OnRatingChangeListener {
    public static final String TAG = "DemandCommentFragment";

    /**
     * Starting score for every rating field, which is what gets submitted if the user never
     * touches a bar.
     */
    public static final int DEFAULT_RATING = 4;

    public static final int FLAG_FLYER = 1;

    @BindView(R.id.ll_demand_title)
    LinearLayout llDemandTitle;
    @BindView(R.id.rb_reality)
    MaterialRatingBar rbReality;
    @BindView(R.id.rb_efficiency)
    MaterialRatingBar rbEfficiency;
    @BindView(R.id.rb_effect)
    MaterialRatingBar rbEffect;
    @BindView(R.id.rb_attitude)
    MaterialRatingBar rbAttitude;
    @BindView(R.id.ll_publisher_comment)
    LinearLayout llPublisherComment;
    @BindView(R.id.et_comment_content)
    EditText etCommentContent;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.processView)
    ProcessView processView;

    private DemandDetailInfo.DataBean demandDetail;
    private Bundle arguments;
    private int flag; // 0: publisher, 1: flyer
    private int efficiency = DEFAULT_RATING;
    private int reality = DEFAULT_RATING;
    private int attitude = DEFAULT_RATING;
    private int effect = DEFAULT_RATING;
    private String demandId;

    @Override
    public IPresenter createPresenter() {
        return createCommentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_comment;
    }

    public CommentPresenter createCommentPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        arguments = getArguments();
        // Defaults to -1 when no flag argument was passed, which matches neither mode in initView
        // or onViewClicked.
        flag = arguments.getInt("flag", -1);
        demandId = arguments.getString("demandId");
        // getSerializable returns null when the key is absent, and demandDetail is dereferenced
        // without a check in initView and onViewClicked, so callers must always pass it.
        demandDetail = (DemandDetailInfo.DataBean) arguments.getSerializable("demandDetail");
        DebugLog.info(TAG, "initData: " + flag);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView(Bundle savedInstanceState) {
        bindTaskInfo(llDemandTitle, demandDetail.getTaskInfo());
        // The second argument is 4 for the publisher and 3 for any other flag, including the -1
        // default.
        processView.setProcessData(buildProcessItems(flag, flag == 0 ? 4 : 3));
        if (flag == 0) {
            llPublisherComment.setVisibility(View.VISIBLE);
            rbReality.setVisibility(View.GONE);
        } else if (flag == FLAG_FLYER) {
            llPublisherComment.setVisibility(View.GONE);
            rbReality.setVisibility(View.VISIBLE);
        }

        rbReality.setOnTouchListener(new DragTouchListener());
        rbEfficiency.setOnTouchListener(new DragTouchListener());
        rbEffect.setOnTouchListener(new DragTouchListener());
        rbAttitude.setOnTouchListener(new DragTouchListener());

        rbReality.setOnRatingChangeListener(this);
        rbReality.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // A rating at or below 1 is pushed back to 1 both on the bar and in the field, so
                // a score of 0 can never be submitted. Higher values are truncated by the int
                // cast, so a bar at 3.5 stores 3.
                if (rating <= 1.f) {
                    ratingBar.setRating(1.f);
                    rating = 1.f;
                }
                reality = (int) rating;
            }
        });
        // The remaining three bars follow the same rule, a floor of 1 and then truncation, and
        // each one writes only its own field.
        rbEfficiency.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                if (rating <= 1.f) {
                    ratingBar.setRating(1.f);
                    rating = 1.f;
                }
                efficiency = (int) rating;
            }
        });
        rbEffect.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                if (rating <= 1.f) {
                    ratingBar.setRating(1.f);
                    rating = 1.f;
                }
                effect = (int) rating;
            }
        });
        rbAttitude.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                if (rating <= 1.f) {
                    ratingBar.setRating(1.f);
                    rating = 1.f;
                }
                attitude = (int) rating;
            }
        });
    }

    @OnClick(R.id.btn_comment)
    public void onViewClicked() {
        // Trimmed, so a comment made only of spaces is sent as an empty string. No length or
        // emptiness check is made before sending.
        String comment = etCommentContent.getText().toString().trim();
        if (flag == 0) {
            PublisherCommentBody body = new PublisherCommentBody();
            body.setComment(comment);
            body.setUserId(getUserInfo().getUserId());
            body.setTaskId(demandId);
            // The flyer being reviewed is the accepting user taken from demandDetail's accept
            // info.
            body.setFlyerId(demandDetail.getAcceptInfo().getUserId());
            // Scores travel as strings. Reality is not part of the publisher body, matching the
            // reality bar being hidden in this mode.
            body.setEfficiency(String.valueOf(efficiency));
            body.setEffect(String.valueOf(effect));
            body.setAttitude(String.valueOf(attitude));
            ((CommentPresenter) presenter).submitPublisherComment(body);
        } else if (flag == FLAG_FLYER) {
            FlyerCommentBody body = new FlyerCommentBody();
            // The flyer body carries only the reality score, together with the task, the current
            // user and the comment.
            body.setReally(String.valueOf(reality));
            body.setTaskId(demandId);
            body.setUserId(getUserInfo().getUserId());
            body.setComment(comment);
            ((CommentPresenter) presenter).submitFlyerComment(body);
        }
    }

    public void goBack() {
        // Leaves by simulating a back press, so the activity's own back handling decides where the
        // user ends up.
        getActivity().onBackPressed();
    }

    /**
     * Applies the same floor of 1 and truncation as the per-bar listeners and then routes the
     * score by view id. An id that is not one of the four bars changes no field.
     */
    @Override
    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        if (rating <= 1.f) {
            ratingBar.setRating(1.f);
            rating = 1.f;
        }
        switch (ratingBar.getId()) {
            case R.id.rb_reality:
                reality = (int) rating;
                break;
            case R.id.rb_efficiency:
                efficiency = (int) rating;
                break;
            case R.id.rb_attitude:
                attitude = (int) rating;
                break;
            case R.id.rb_effect:
                effect = (int) rating;
                break;
            default:
                break;
        }
    }
}
