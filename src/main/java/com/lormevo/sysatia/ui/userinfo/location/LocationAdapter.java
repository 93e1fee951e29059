/*
 * Drives an address-editing list in which each entry's stored type picks one of three row layouts:
 * the current address, a previously added address, or an inline form for adding or changing an
 * address. Tapping edit switches that entry to the form type, stashes its area and detail in
 * pendingArea and pendingDetail, and rebinds the list. Binding a form row sets the editing flag,
 * which makes further edit taps show a toast until save or cancel clears it. Save sends an add or
 * change request through the LocationView callback, depending on whether the entry is new and
 * which type it started as. Cancel drops a new entry or restores the stashed values and original
 * type. Row taps are reported through a separate CountListener.
 */
package com.lormevo.sysatia.ui.userinfo.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.user.LocationAddInfo;
import com.lormevo.sysatia.model.entities.user.LocationChangeInfo;
import com.lormevo.sysatia.model.entities.user.LocationDeleteInfo;
import com.lormevo.sysatia.model.entities.user.LocationInfo;
import com.lormevo.sysatia.ui.userinfo.view.LocationView;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.util.ArrayList;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<LocationInfo> locations;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Type codes written back into LocationInfo. They match the ItemType ordinals, so setting
     * typeAdd (2) makes an entry render as the form.
     */
    private final int typeCurrent = 0;
    private final int typeHad = 1;
    private final int typeAdd = 2;
    private LocationView callback;
    /**
     * Set when a form row is bound and cleared by a successful save or by cancel; while it is set,
     * edit taps on any row only show a toast.
     */
    private boolean editing = false;
    private CountListener listener;
    // Values of the item being edited, restored when editing is cancelled
    private String pendingArea, pendingDetail;

    /**
     * The listener argument becomes the LocationView callback used for add, change, delete and
     * showLocationError. The CountListener for row taps is set separately with
     * setOnItemSelectListener and may stay null.
     */
    public LocationAdapter(Context context, ArrayList<LocationInfo> locations, LocationView listener) {
        this.locations = locations;
        this.context = context;
        this.callback = listener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 maps to the current-address layout and 1 to the added-address layout. Every other
        // value, including typeAdd, maps to the form.
        int type = locations.get(position).getType();
        return type == 0 ? LocationAdapter.ItemType.CURRENT.ordinal() : type == 1 ? LocationAdapter.ItemType.HAD.ordinal() : LocationAdapter.ItemType.ADD.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == ItemType.CURRENT.ordinal()) {
            View v = inflater.inflate(R.layout.location_current_item, parent, false);
            viewHolder = new CurrentViewHolder(v);
        } else if (viewType == ItemType.HAD.ordinal()) {
            View v = inflater.inflate(R.layout.location_had_item, parent, false);
            viewHolder = new HadViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.location_add_item, parent, false);
            viewHolder = new AddViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every click listener below captures the position at bind time; each change made here
        // ends in notifyDataSetChanged, so all rows are rebound and the captured positions stay
        // current.
        if (holder instanceof CurrentViewHolder) {
            ((CurrentViewHolder) holder).positionView.setText(locations.get(position).getEntry().getCodeDescription());
            ((CurrentViewHolder) holder).detailView.setText(locations.get(position).getEntry().getDetailAddress());
            ((CurrentViewHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete image behaves exactly like the edit text: it turns this entry
                    // into the form rather than removing it.
                    if (!editing) {
                        locations.get(position).setType(typeAdd);
                        pendingArea = locations.get(position).getEntry().getCodeDescription();
                        pendingDetail = locations.get(position).getEntry().getDetailAddress();
                        // A full rebind is what makes the form appear, and binding the form is
                        // what sets editing to true.
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.show(R.string.location_editing_save, 3);
                    }
                }
            });
            ((CurrentViewHolder) holder).editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editing) {
                        locations.get(position).setType(typeAdd);
                        pendingArea = locations.get(position).getEntry().getCodeDescription();
                        pendingDetail = locations.get(position).getEntry().getDetailAddress();
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.show(R.string.location_editing_save, 3);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps are reported only once a CountListener has been set.
                    if (listener != null) {
                        listener.onProgress(position);
                    }
                }
            });
        } else if (holder instanceof HadViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProgress(position);
                    }
                }
            });
            // The section title shows only on the row at position 1, which relies on the current
            // address occupying position 0 and the first added address following it.
            if (position == 1) {
                ((HadViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            } else {
                ((HadViewHolder) holder).titleLayout.setVisibility(View.GONE);
            }
            ((HadViewHolder) holder).locationView.setText(locations.get(position).getEntry().getCodeDescription());
            ((HadViewHolder) holder).detailView.setText(locations.get(position).getEntry().getDetailAddress());
            ((HadViewHolder) holder).deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request goes straight to the callback with the entry's fid.
                    // Unlike edit, it is not blocked while another entry is being edited, and the
                    // list itself is not changed here.
                    LocationDeleteInfo info = new LocationDeleteInfo("", locations.get(position).getEntry().getFid());
                    callback.deleteLocation(info);
                }
            });
            ((HadViewHolder) holder).editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editing) {
                        locations.get(position).setType(typeAdd);
                        pendingArea = locations.get(position).getEntry().getCodeDescription();
                        pendingDetail = locations.get(position).getEntry().getDetailAddress();
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.show(R.string.location_editing_save, 3);
                    }
                }
            });
        } else if (holder instanceof AddViewHolder) {
            // Binding a form row is what turns on editing mode, so any entry that arrives already
            // in the form type blocks edits as soon as it is drawn.
            editing = true;
            if(locations.get(position).isNew()) { //新建
                ((AddViewHolder) holder).titleView.setVisibility(View.GONE);
            }else{ //修改
                ((AddViewHolder) holder).titleView.setVisibility(View.VISIBLE);
                // For an edited entry, the title shows only where the entry sits at the head of
                // its original section: an originally added address at position 1, or the original
                // current address at position 0. In any other case the title is hidden.
                if(locations.get(position).getOrigin_type() == 1 && position == 1){ //原来已经添加的地址
                    ((AddViewHolder) holder).titleView.setText(context.getString(R.string.location_added_title));
                }else if(locations.get(position).getOrigin_type() == 0 && position == 0){ //原来当前地址
                    ((AddViewHolder) holder).titleView.setText(context.getString(R.string.location_current_title));
                }else{ //不显示
                    ((AddViewHolder) holder).titleView.setVisibility(View.GONE);
                }
            }

            ((AddViewHolder) holder).positionView.setText(locations.get(position).getEntry().getCodeDescription());
            ((AddViewHolder) holder).contentEdit.setText(locations.get(position).getEntry().getDetailAddress());
            ((AddViewHolder) holder).contentEdit.setSelection(locations.get(position).getEntry().getDetailAddress().length());
            ((AddViewHolder) holder).saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty detail only shows a toast and leaves the form open and editing.
                    String detail = ((AddViewHolder) holder).contentEdit.getText().toString().trim();
                    // The area comes from the position text, which this adapter fills only from
                    // the entry. Both values are trimmed, so a detail made only of spaces counts
                    // as empty.
                    String area = ((AddViewHolder) holder).positionView.getText().toString().trim();
                    if (TextUtils.isEmpty(detail)) {
                        ToastUtils.show(R.string.location_add_detail, 3);
                    } else {
                        // Editing mode and the stash are cleared before any request is sent. No
                        // notify call is made on save, so the form row stays on screen until the
                        // adapter is next notified.
                        editing = false;
                        pendingArea = "";
                        pendingDetail = "";
                        if(locations.get(position).isNew()){ //新建
                            LocationAddInfo info = new LocationAddInfo("", area, detail);
                            callback.addLocation(info);
                        }else{ //修改
                            int origin_type = locations.get(position).getOrigin_type(); //获取原始状态
                            // An entry that started as the current address is switched back to
                            // type 0 with the new values and saved to shared preferences under
                            // location_area and location_detail. It is then sent as an add request
                            // rather than a change. Entries of any other original type are sent as
                            // a change keyed by their fid.
                            if(origin_type == 0){
                                locations.get(position).setType(origin_type);
                                locations.get(position).getEntry().setDetailAddress(detail);
                                locations.get(position).getEntry().setCodeDescription(area);
                                SpUtils.putString("location_area", area);
                                SpUtils.putString("location_detail", detail);
                                LocationAddInfo info = new LocationAddInfo("", area, detail);
                                callback.addLocation(info);
                            }else{
                                String fid = locations.get(position).getEntry().getFid();
                                LocationChangeInfo info = new LocationChangeInfo("", fid, area, detail);
                                callback.changeLocation(info);
                            }
                        }

                    }
                }
            });
            ((AddViewHolder) holder).cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel leaves editing mode whatever the form holds, including an empty
                    // detail.
                    editing = false;
                    if (locations.get(position).isNew()) {
                        // A new entry is removed outright, shifting every later row up by one; the
                        // full rebind below refreshes the positions captured by the click
                        // listeners.
                        locations.remove(position);
                    } else {//改回原来的内容
                        int origin_type = locations.get(position).getOrigin_type();
                        // An edited entry gets its stashed area and detail back and returns to the
                        // type it had before editing, so it renders in its original layout again.
                        locations.get(position).getEntry().setCodeDescription(pendingArea);
                        locations.get(position).getEntry().setDetailAddress(pendingDetail);
                        locations.get(position).setType(origin_type);
                    }
                    pendingArea = "";
                    pendingDetail = "";
                    notifyDataSetChanged();
                }
            });
            ((AddViewHolder) holder).moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the form's adapter position, not an address id, to the callback.
                    callback.showLocationError(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Every entry is one row whatever its type; there are no extra header or footer rows.
        return locations.size();
    }

    class CurrentViewHolder extends RecyclerView.ViewHolder{
        TextView positionView;
        TextView detailView;
        TextView editView;
        ImageView deleteImage;

        public CurrentViewHolder(View itemView) {
            super(itemView);
            editView = (TextView) itemView.findViewById(R.id.current_edit_text);
            positionView = (TextView) itemView.findViewById(R.id.current_position);
            detailView = (TextView) itemView.findViewById(R.id.current_location_detail);
            deleteImage = (ImageView) itemView.findViewById(R.id.current_delete_image);
        }
    }

    class HadViewHolder extends RecyclerView.ViewHolder{
        LinearLayout titleLayout;
        TextView locationView;
        TextView editView;
        TextView deleteView;
        TextView detailView;

        public HadViewHolder(View itemView) {
            super(itemView);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.title);
            locationView = (TextView) itemView.findViewById(R.id.location);
            editView = (TextView) itemView.findViewById(R.id.edit_text);
            deleteView = (TextView) itemView.findViewById(R.id.delete_text);
            detailView = (TextView) itemView.findViewById(R.id.location_detail);
        }
    }

    /**
     * One holder type serves both new and edited entries; binding decides which title, if any, is
     * shown.
     */
    class AddViewHolder extends RecyclerView.ViewHolder{
        Button saveButton;
        Button cancelButton;
        TextView positionView;
        ImageView moreView;
        EditText contentEdit;
        TextView titleView;

        public AddViewHolder (View itemView) {
            super(itemView);
            saveButton = (Button) itemView.findViewById(R.id.add_save_text);
            cancelButton = (Button) itemView.findViewById(R.id.add_cancel_text);
            positionView = (TextView) itemView.findViewById(R.id.add_position);
            moreView = (ImageView) itemView.findViewById(R.id.add_more);
            contentEdit = (EditText) itemView.findViewById(R.id.add_et_content);
            titleView = (TextView) itemView.findViewById(R.id.add_title_text);

        }
    }

    /**
     * Click listeners read this field only when tapped, so a listener set after binding still
     * receives taps.
     */
    public void setOnItemSelectListener(CountListener listener) {
        this.listener = listener;
    }

    /**
     * Only the ordinals are used, serving as view type ids 0, 1 and 2.
     */
    private enum ItemType{
        CURRENT,
        HAD,
        ADD
    }
}
