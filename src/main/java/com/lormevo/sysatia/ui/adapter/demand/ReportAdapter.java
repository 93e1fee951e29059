/*
 * Shows report reasons as checkboxes and tracks which ones are ticked in a map that outlives row
 * recycling. Each bind restores a checkbox's state from the map. Each user toggle updates the map
 * and passes it to the selection listener.
 */
package com.lormevo.sysatia.ui.adapter.demand;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseRecyclerAdapter;
import com.lormevo.sysatia.base.BaseViewHolder;
import com.lormevo.sysatia.model.entities.demand.report.ReportInfo;

import java.util.Map;

public class ReportAdapter extends BaseRecyclerAdapter<ReportAdapter.Holder, ReportInfo.DataBean.PlaintDataBean> {

    // checked report reasons, keyed by reason key
    private final Map<Integer, String> selected = new ArrayMap<>();
    /**
     * The selection listener set through setOnItemClickListener, kept separate from the inherited
     * listener field.
     */
    private OnSelectionListener listener2;

    public ReportAdapter(Context context) {
        super(context);
    }

    @Override
    protected Holder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_report, parent, false));
    }

    @Override
    protected void bindHolder(Context context, View convertView, Holder holder, final int position) {
        ReportInfo.DataBean.PlaintDataBean bean = data.get(position);
        final int key = bean.getKey();
        final String desc = bean.getDesc();
        holder.checkBox.setText(desc);
        // The old listener is removed before setChecked; otherwise, restoring the state on a
        // recycled checkbox would fire the previous row's listener and add or remove that row's
        // key.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selected.containsKey(key));

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stored value is the checkbox text, which is the reason description set
                // above.
                final String value = buttonView.getText().toString();
                if (isChecked) {
                    selected.put(key, value);
                } else {
                    if (selected.containsKey(key)) {
                        selected.remove(key);
                    }
                }
                if (listener2 != null) {
                    // The listener receives the live map, the same object getSelected returns, not
                    // a snapshot.
                    listener2.onSelectionChanged(selected);
                }

            }
        });
    }

    public Map<Integer, String> getSelected() {
        return selected;
    }


    /**
     * Replaces any earlier selection listener; null stops notifications.
     */
    public void setOnItemClickListener(OnSelectionListener listener) {
        listener2 = listener;
    }

    public interface OnSelectionListener {
        void onSelectionChanged(Map<Integer, String> selected);
    }

    class Holder extends BaseViewHolder {
        @BindView(R.id.checkBox) CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
