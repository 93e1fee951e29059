/*
 * Shows a list of crops as labelled chips, each row's text being the crop's description and its
 * background picked from three drawables in turn. The list passed in is held by reference rather
 * than copied, so a caller that edits that same list and then calls notifyDataSetChanged sees the
 * rows follow.
 */
package com.lormevo.sysatia.ui.mine.authentication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;

import java.util.ArrayList;

public class CropChoiceAdapter extends RecyclerView.Adapter<CropChoiceAdapter.CropChoiceHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's argument, which must not be null since getItemCount calls size
     * on it.
     */
    private ArrayList<GetTypeResult.DataBean.MachineCropListBean> crops = new ArrayList<>();
    private int[] backgrounds = new int[]{
            R.drawable.btn_bg_greeness, R.drawable.btn_bg_green, R.drawable.btn_bg_voilet
    };

    public CropChoiceAdapter(Context context, ArrayList<GetTypeResult.DataBean.MachineCropListBean> crops) {
        this.context = context;
        this.crops = crops;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return crops.size();
    }

    @Override
    public CropChoiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CropChoiceHolder(inflater.inflate(R.layout.chose_item, null));
    }

    /**
     * The background index wraps with position % 3, so row 4 takes backgrounds[1], the second
     * drawable, and rows 0, 3 and 6 share the first.
     */
    @Override
    public void onBindViewHolder(CropChoiceHolder holder, int position) {
        holder.nameView.setText(crops.get(position).getDesc());
        // backgrounds cycle through the three colours
        holder.nameView.setBackgroundResource(backgrounds[position % 3]);
    }


    class CropChoiceHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public CropChoiceHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.crop_name);
        }
    }

}
