/*
 * Shows a list of plane items in a RecyclerView. Each row has an image, a name, an engine-type
 * label, a body id and a delete control. The adapter keeps the caller's list by reference, so
 * removeItem and clearItems change that same list and then ask RecyclerView to redraw every row. A
 * tap on a row's delete control is not acted on here; its bound position is passed to the
 * PositionListener set through setItemClickListener. The constructor casts its context to Activity
 * to read the application's init config.
 */
package com.lormevo.sysatia.ui.QRcode.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.PositionListener;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.model.entities.airplane.PlaneListResult;
import com.lormevo.sysatia.model.entities.init.InitConfig;

import java.util.ArrayList;

public class PlaneListAdapter extends RecyclerView.Adapter{

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<PlaneListResult.PlaneItem> planItems;
    /**
     * Stays the empty string unless the application's init config is present when the adapter is
     * built.
     */
    private String apiUrl = "";
    /**
     * May be null; delete taps are then ignored.
     */
    private PositionListener itemClickListener;

    /**
     * The context must be an Activity whose application is a FlyApplication, or the two casts
     * below throw ClassCastException. The list is stored, not copied.
     */
    public PlaneListAdapter(Context context, ArrayList<PlaneListResult.PlaneItem> planItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.planItems = planItems;

        FlyApplication flyApplication= (FlyApplication) ((Activity)this.context).getApplication();
        InitConfig.InitConfigInfo configInfo = flyApplication.getInitConfig();

        if (configInfo != null){
            apiUrl = configInfo.getF_APIUrl();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while the
        // parent's layout params still apply.
        return new PlaneViewHolder(inflater.inflate(R.layout.service_plane_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
        if (holder instanceof PlaneViewHolder){
            PlaneListResult.PlaneItem planItem = planItems.get(position);
            // Concatenating with "" turns a null image value into the text "null" instead of
            // passing null to the loader.
            ImageLoader.loadImage(context, "" + planItem.getPlanImg(),
                    6, ((PlaneViewHolder)holder).planImage);
            ((PlaneViewHolder)holder).planNumber.setText(planItem.getPlanName());
            String planType;
            // Only engine type 1 selects plane_type_u. Every other value, including 0 or an
            // unknown code, falls back to plane_type_d.
            if (planItem.getEngineType() == 1){
                planType = context.getString(R.string.plane_type_u);
            } else {
                planType = context.getString(R.string.plane_type_d);
            }
            ((PlaneViewHolder)holder).planTypeText.setText(planType);
            ((PlaneViewHolder)holder).planCode.setText(planItem.getPlanBodyId());
            ((PlaneViewHolder)holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null){
                        itemClickListener.onSelected(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount(){
        // A null list counts as zero rows.
        return planItems != null ? planItems.size() : 0;
    }

    /**
     * ArrayList.remove throws IndexOutOfBoundsException for a position outside 0 to size-1. The
     * full refresh rebinds every row, so each delete listener picks up its new position.
     */
    public void removeItem(int position){
        planItems.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The caller's list is emptied as well, because it is the same object.
     */
    public void clearItems(){
        planItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row, so binding does not repeat findViewById.
     */
    public class PlaneViewHolder extends RecyclerView.ViewHolder{

        public TextView deleteButton;
        public RelativeLayout itemLayout;
        private ImageView planImage;
        private TextView planNumber;
        private TextView planTypeText;
        private TextView planCode;

        PlaneViewHolder(View itemView){
            super(itemView);
            deleteButton = itemView.findViewById(R.id.item_delete);
            itemLayout = itemView.findViewById(R.id.item_layout);
            planImage = itemView.findViewById(R.id.plane_img);
            planNumber = itemView.findViewById(R.id.plane_num);
            planTypeText = itemView.findViewById(R.id.plane_type);
            planCode = itemView.findViewById(R.id.plane_code);
        }
    }

    /**
     * Passing null turns off forwarding of delete taps.
     */
    public void setItemClickListener(PositionListener listener){
        itemClickListener = listener;
    }
}
