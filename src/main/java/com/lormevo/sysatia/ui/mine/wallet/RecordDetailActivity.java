/*
 * Displays one withdrawal record passed as a Serializable extra under
 * ReturnRecordActivity.RECORD_DETAIL_KEY. Each field is written into its TextView by id through
 * the setText helper. Times are formatted by DateUtils with DATE_FORMAT. Views are looked up on
 * each call, so initViews keeps nothing.
 */
package com.lormevo.sysatia.ui.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.entities.user.ExtractListResult;
import com.lormevo.sysatia.util.DateUtils;

/**
 * One withdrawal record, handed over by ReturnRecordActivity: amount, state, way, number, when it
 * was asked for and when it ended, and the server's note.
 */
public class RecordDetailActivity extends ToolbarActivity {

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public int getTitleRes() {
        return R.string.record_detail_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The record has to be in the intent; this screen has no other source for it.
        ExtractListResult.DataBean record = (ExtractListResult.DataBean) getIntent()
                .getSerializableExtra(ReturnRecordActivity.RECORD_DETAIL_KEY);
        setText(R.id.record_money, record.getExtractMoney());
        setText(R.id.record_state, record.getExtractStateDesc());
        setText(R.id.record_method, record.getExtractMethod());
        setText(R.id.record_no, record.getExtractId());
        setText(R.id.record_time, DateUtils.format(record.getAddedOn(), DateUtils.DATE_FORMAT));
        // An open request has no end time yet.
        setText(R.id.record_end_time, record.getEndedOn() > 0
                ? DateUtils.format(record.getEndedOn(), DateUtils.DATE_FORMAT) : "");
        // The server's note is shown as given, with no fallback text.
        setText(R.id.record_desc, record.getDesc());
    }

    /**
     * Looks the view up by id on every call; the id must name a TextView in
     * activity_record_detail.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
