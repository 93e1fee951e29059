/*
 * Member management screen that swaps one fragment in the result_content frame depending on search
 * focus. initData builds both fragments and shows memberHadFragment. When the search box gains
 * focus, the toolbar shows the cancel label and memberAddFragment replaces the list; losing focus
 * swaps back. Every text change in the search box is forwarded to memberAddFragment, which can
 * also reset the search through clearListener. The focus and text listeners use fragmentManager
 * and both fragments, so those must be set in initData before the first focus or text event.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.ui.mine.team.fragment.MemberAddFragment;
import com.lormevo.sysatia.ui.mine.team.fragment.MemberHadFragment;

public class ManageMemberActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.result_content)
    FrameLayout resultContent;
    @BindView(R.id.search_cancel)
    TextView searchCancel;

    private FragmentManager fragmentManager;
    /**
     * Reused for each swap; a FragmentTransaction can be committed only once, so every swap begins
     * a new one.
     */
    private FragmentTransaction transaction;
    private InputMethodManager inputMethodManager;

    private MemberHadFragment memberHadFragment;
    private MemberAddFragment memberAddFragment;

    /**
     * Handed to memberAddFragment so it can empty the box; clearing focus fires the focus
     * listener, which brings memberHadFragment back.
     */
    private SearchClearListener clearListener = new SearchClearListener() {
        @Override
        public void clearSearch() {
            search.setText("");
            search.clearFocus();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_member;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    back.setVisibility(View.GONE);
                    searchCancel.setVisibility(View.VISIBLE);

                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.result_content,memberAddFragment);
                    transaction.commit();
                } else {
                    back.setVisibility(View.VISIBLE);
                    searchCancel.setVisibility(View.GONE);

                    transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.result_content,memberHadFragment);
                    transaction.commit();
                }
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the empty string produced when the box is cleared,
                // so the fragment also receives "" on cancel.
                memberAddFragment.setSearchText(s.toString());
            }
        });


    }

    @Override
    public void initData(Bundle bundle) {
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        memberHadFragment = MemberHadFragment.getInstance();
        memberAddFragment = MemberAddFragment.getInstance();
        memberAddFragment.setListener(clearListener);
        transaction.replace(R.id.result_content,memberHadFragment);
        transaction.commit();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.back, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_cancel:
                search.setText("");
                search.clearFocus();
                // The second argument 2 is InputMethodManager.HIDE_NOT_ALWAYS; with no show flag
                // this toggles the soft keyboard, hiding it while it is shown.
                inputMethodManager.toggleSoftInput(0,2);
                break;
            default:
                break;
        }
    }

    /**
     * Callback through which memberAddFragment resets the activity's search box and focus.
     */
    public interface SearchClearListener {
        void clearSearch();
    }
}
