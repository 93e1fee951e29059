/*
 * Shows a list of Part records in a RecyclerView, using the item_repaire layout, with each row's
 * views filled into its holder by ButterKnife. setParts replaces the whole list and refreshes it;
 * a null list shows no rows.
 */
package com.lormevo.sysatia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.airplane.Part;

import java.util.List;

public class RepaireListAdapter extends RecyclerView.Adapter
{
    private final Context context;
    private List<Part> parts;

    public RepaireListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder)holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted before setParts.
        return parts == null ? 0 : parts.size();
    }
    public Holder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row root's layout params and leaves
        // attaching to RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_repaire,parent,false));
    }

    public void bindHolder(Holder holder, int position) {
        // The list is non-null here, because the item count is 0 while it is null.
        Part part = parts.get(position);
    }

    public void setParts(List<Part> parts){
        this.parts=parts;
        notifyDataSetChanged();
    }

    public void onItemEdited(int position) {

    }

    public void onItemDeleted(int position) {

    }

    class Holder extends RecyclerView.ViewHolder
    {
        /**
         * The fields are package-private so that RepaireListAdapter$Holder_ViewBinding can assign
         * them.
         */
        @BindView(R.id.note_part_name) TextView notePartName;
        @BindView(R.id.part_name) TextView partName;
        @BindView(R.id.part_num) TextView partNum;
        @BindView(R.id.part_gsf) TextView partGsf;
        @BindView(R.id.part_price) TextView partPrice;
        @BindView(R.id.part_is_protect) TextView partIsProtect;
        @BindView(R.id.part_count) TextView partCount;
        @BindView(R.id.part_reason) TextView partReason;

        public Holder(View view) {
            super(view);
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
