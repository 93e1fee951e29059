/*
 * Shows the parts of one repair, one row per Part, with name, reason, unit count, labor cost, unit
 * price, care status and part price. setParts swaps in the list and refreshes all rows. bindHolder
 * copies one Part into a Holder inflated with the context given at construction.
 */
package com.lormevo.sysatia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.airplane.Part;

import java.util.List;

public class RepairListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<Part> parts;

    public RepairListAdapter(Context context) {

        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_repaire, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((Holder) viewHolder, position);
    }

    public void bindHolder(Holder holder, int position) {
        Part part = parts.get(position);
        holder.partName.setText(part.getPartName());
        holder.partReason.setText(part.getRepairReason());
        // The count gets a multiplication sign in front, e.g. 3 shows "×3"; the money fields below
        // get a currency sign the same way.
        holder.partNum.setText("×" + part.getUnitCount());
        holder.partGsf.setText("￥" + part.getManHourCost());
        holder.partPrice.setText("￥" + part.getUnitPrice());
        // Only the exact string "1" selects the first label; null, empty or any other value shows
        // the second.
        holder.partIsProtect.setText(TextUtils.equals("1", part.getHasLovingCare()) ? "已享有" : "无");
        holder.partCount.setText("￥" + part.getPartPrice());

    }

    public void onItemSelected(int position) {

    }

    public void onItemRemoved(int position) {

    }

    /**
     * Stores the given list reference and redraws all rows.
     */
    public void setParts(List<Part> parts) {
        this.parts = parts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null parts count as no rows, so bindHolder is not reached before setParts supplies a
        // list.
        return parts == null ? 0 : parts.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.note_part_name)
        TextView notePartName;
        @BindView(R.id.part_name)
        TextView partName;
        @BindView(R.id.part_num)
        TextView partNum;
        @BindView(R.id.part_gsf)
        TextView partGsf;
        @BindView(R.id.part_price)
        TextView partPrice;
        @BindView(R.id.part_is_protect)
        TextView partIsProtect;
        @BindView(R.id.part_count)
        TextView partCount;
        @BindView(R.id.part_reason)
        TextView partReason;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
