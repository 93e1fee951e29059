/*
 * Shows a four-page swipeable introduction, then opens the main screen. initData builds the pages
 * from one shared item layout, each with its own placeholder image, and attaches them to the
 * ViewPager through PagerViewAdapter. onPageSelected keeps the radio-button indicator in step with
 * the current page and animates the button on the last page. Pressing that button stores a
 * per-version flag so ScaleActivity skips the guide next time, then starts MainActivity and
 * finishes this activity.
 */
package com.lormevo.sysatia.ui.startpage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.ui.adapter.PagerViewAdapter;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.util.DeviceUtil;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.SpUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Built once in initData; onPageSelected indexes it by page position, so its order matches the
     * indicator buttons in mRadioGroup.
     */
    private ArrayList<View> pages;
    private PagerViewAdapter adapter;

    @BindView(R.id.guidepager) ViewPager mViewPager;
    @BindView(R.id.radiogroup) RadioGroup mRadioGroup;

    /**
     * Loaded once and reused each time the last page is selected.
     */
    private Animation buttonAnimation;

    private String imageUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // checkLoginOnRestart is a BaseActivity field; it is set to false for this screen.
        checkLoginOnRestart = false;
        LayoutInflater inflater = LayoutInflater.from(this);
        buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.guide_button_anim);

        pages = new ArrayList<>();
        // All four pages inflate the same pager_item layout and differ only in their placeholder
        // drawable; only the fourth makes its guidebutton visible.
        View view1 = inflater.inflate(R.layout.pager_item, null);
        ImageView imageView = (ImageView) view1.findViewById(R.id.guideimage);
        // Glide shows the placeholder in the ImageView while loading imageUrl into it; each page
        // uses the same imageUrl.
        Glide.with(this).load(imageUrl).placeholder(R.drawable.guide_image1).into(imageView);
        pages.add(view1);
        View view2 = inflater.inflate(R.layout.pager_item, null);
        imageView = (ImageView) view2.findViewById(R.id.guideimage);
        Glide.with(this).load(imageUrl).placeholder(R.drawable.guide_image2).into(imageView);
        pages.add(view2);
        View view3 = inflater.inflate(R.layout.pager_item, null);
        imageView = (ImageView) view3.findViewById(R.id.guideimage);
        Glide.with(this).load(imageUrl).placeholder(R.drawable.guide_image3).into(imageView);
        pages.add(view3);
        View view4 = inflater.inflate(R.layout.pager_item, null);
        imageView = (ImageView) view4.findViewById(R.id.guideimage);
        Glide.with(this).load(imageUrl).placeholder(R.drawable.guide_image4).into(imageView);
        Button loginButton = (Button) view4.findViewById(R.id.guidebutton);
        // Visibility is set in code for this page only, so the button appears on the last page
        // alone.
        loginButton.setVisibility(View.VISIBLE);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before MainActivity starts, so ScaleActivity's next check of the same
                // key finds false and goes straight to MainActivity.
                markGuideShown();
                IntentUtils.startActivity(GuideActivity.this, MainActivity.class);
                // Finishing removes the guide from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
        pages.add(view4);

        adapter = new PagerViewAdapter(pages, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Requires a radio child at every page position; for example, selecting page 2 checks the
        // third radio button.
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());

        // With four pages this is position 3; the animation replays every time the user swipes
        // back to the last page.
        if (position == pages.size() - 1) {
            View lastView = pages.get(position);
            Button guidebutton = (Button) lastView.findViewById(R.id.guidebutton);
            guidebutton.startAnimation(buttonAnimation);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void markGuideShown() {
        // The key joins "isfirst" with the app's version name, so under a new version name the key
        // has no stored value, ScaleActivity's default of true applies, and the guide shows again.
        SpUtils.put("isfirst" + DeviceUtil.getVersionName(this), false);
    }

}
