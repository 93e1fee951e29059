/*
 * Lets the user pick crops from a list and hands them back to the calling activity. The
 * constructor wraps each crop in a CropItem row and appends one footer row; the footer embeds a
 * five-column grid driven by a CropChoiceAdapter that shares the selectedCrops list. Tapping a
 * crop row toggles its flag, repaints its text colour and mask in place, edits selectedCrops and
 * refreshes the grid. The first crop is an exclusive choice: picking it clears every other, and
 * while it is selected taps on other rows change nothing. The footer button returns selectedCrops
 * in the result intent and finishes the activity.
 */
package com.lormevo.sysatia.ui.mine.authentication.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.widget.ListDividerDecoration;

import java.util.ArrayList;

public class CropSelectionAdapter extends RecyclerView.Adapter {

    /**
     * Bundle key under which the chosen crops are put into the result intent.
     */
    public static final String CHOSE_DATA = "chose_data";

    private Context context;
    private LayoutInflater inflater;
    /**
     * One entry per crop in input order, then exactly one footer, so the list is never empty even
     * when no crops are given.
     */
    private ArrayList<CropItem> items = new ArrayList<>();
    /**
     * onCreateViewHolder tests the literal 0, which must stay equal to this value.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_FOOTER = 1;
    private CropChoiceAdapter choiceAdapter;
    /**
     * The same list object is given to choiceAdapter, so adds and removes here show in the footer
     * grid once choiceAdapter.notifyDataSetChanged runs.
     */
    private ArrayList<GetTypeResult.DataBean.MachineCropListBean> selectedCrops = new ArrayList<>();

    public CropSelectionAdapter(Context context, ArrayList<GetTypeResult.DataBean.MachineCropListBean> crops) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Null or empty input leaves only the footer row.
        if (crops != null && crops.size() >0 ){
            for (GetTypeResult.DataBean.MachineCropListBean bean : crops){
                CropItem item = new CropItem();
                item.setType(VIEW_TYPE_ITEM);
                item.setCrop(bean);
                items.add(item);
            }
        }
        // trailing row holding the chosen crops and the complete button
        CropItem item = new CropItem();
        item.setType(VIEW_TYPE_FOOTER);
        items.add(item);
        choiceAdapter = new CropChoiceAdapter(context,selectedCrops);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the crop layout; any other type, here only the footer, gets the completion
        // layout.
        return viewType == 0 ? new CropItemHolder(inflater.inflate(R.layout.crop_item, parent, false)) : new CompleteHolder(inflater.inflate(R.layout.crop_choose_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Colour and mask are restored from the stored flag on every bind, since a recycled view
        // may still show another row's look.
        if (holder instanceof CropItemHolder) {
            ((CropItemHolder) holder).nameView.setText(items.get(position).getCrop().getDesc());
            if (items.get(position).isSelected()){
                ((CropItemHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                ((CropItemHolder) holder).maskView.setVisibility(View.VISIBLE);
            } else {
                ((CropItemHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.text_color_grayer));
                ((CropItemHolder) holder).maskView.setVisibility(View.GONE);
            }

            ((CropItemHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // while the first crop is selected, only it can be toggled
                    if (!items.get(0).isSelected()) {

                        // Tapping a selected row deselects it; remove drops the first entry in
                        // selectedCrops equal to its crop.
                        if (items.get(position).isSelected()){
                            items.get(position).setSelected(false);
                            ((CropItemHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.text_color_grayer));
                            ((CropItemHolder) holder).maskView.setVisibility(View.GONE);
                            selectedCrops.remove(items.get(position).getCrop());
                        } else {
                            // choosing the first crop clears every other choice
                            if (position == 0){
                                selectedCrops.clear();
                                for (CropItem item :items){
                                    item.setSelected(false);
                                }
                                // Redraws every row so the rows cleared just above lose their
                                // accent colour and mask.
                                notifyDataSetChanged();
                            }
                            items.get(position).setSelected(true);
                            ((CropItemHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.colorAccent));
                            ((CropItemHolder) holder).maskView.setVisibility(View.VISIBLE);
                            // Example: tapping rows 2 then 3 gives selectedCrops [crop2, crop3];
                            // tapping row 0 next clears both and leaves [crop0].
                            selectedCrops.add(items.get(position).getCrop());
                        }
                    } else if (position == 0) {
                        items.get(position).setSelected(false);
                        ((CropItemHolder) holder).nameView.setTextColor(context.getResources().getColor(R.color.text_color_grayer));
                        ((CropItemHolder) holder).maskView.setVisibility(View.GONE);
                        selectedCrops.remove(items.get(position).getCrop());
                    }

                    // Runs after every tap, ignored ones included, so the footer grid is redrawn
                    // from selectedCrops each time.
                    choiceAdapter.notifyDataSetChanged();
                }
            });
        }

        if (holder instanceof CompleteHolder) {
            // A fresh five-column manager is set on each footer bind, laying chosen crops out five
            // to a row.
            GridLayoutManager manager = new GridLayoutManager(context, 5);
            ((CompleteHolder) holder).cropList.setLayoutManager(manager);
            ((CompleteHolder) holder).cropList.setAdapter(choiceAdapter);
            ((CompleteHolder) holder).completeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result carries the live selectedCrops list as a Serializable; the
                    // context must be an Activity or the casts below throw.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(CHOSE_DATA, selectedCrops);
                    intent.putExtras(bundle);
                    ((Activity) context).setResult(0, intent);
                    ((Activity) context).finish();
                }
            });
        }
    }

    class CropItemHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView maskView;
        RelativeLayout itemLayout;

        public CropItemHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.text_item);
            maskView = (ImageView) itemView.findViewById(R.id.choose_mask);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_rl);
        }
    }

    class CompleteHolder extends RecyclerView.ViewHolder {

        RecyclerView cropList;
        Button completeButton;

        public CompleteHolder(View itemView) {
            super(itemView);

            cropList = (RecyclerView) itemView.findViewById(R.id.chose_list_rv);
            // The 15dp spacing decoration is added once when the holder is built, not on each
            // bind, so rebinding the footer does not stack extra gaps.
            cropList.addItemDecoration(new ListDividerDecoration(DensityUtils.dpToPx(context, 15.0F)));
            completeButton = (Button) itemView.findViewById(R.id.complete);
        }
    }
}
