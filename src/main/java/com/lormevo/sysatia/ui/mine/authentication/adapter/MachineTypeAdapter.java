/*
 * Shows each machine-type bean's description in a row, giving the first row a rounded top and the
 * last a rounded bottom so the list reads as one block. Row taps pass through
 * DebouncedClickListener and report the row's position to the CountListener set by setListener.
 * The list handed in is read at every bind, so the caller's changes show after a notify call.
 */
package com.lormevo.sysatia.ui.mine.authentication.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.DebouncedClickListener;
import com.lormevo.sysatia.model.entities.user.GetTypeResult;
import com.lormevo.sysatia.model.callback.CountListener;

import java.util.ArrayList;

/**
 * Lists machine types. A tap passes the row position to CountListener.onProgress.
 */
public class MachineTypeAdapter extends RecyclerView.Adapter<MachineTypeAdapter.MachineTypeHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<GetTypeResult.DataBean.MachineTypeBean> types = new ArrayList<>();
    private CountListener listener;

    public MachineTypeAdapter(Context context, ArrayList<GetTypeResult.DataBean.MachineTypeBean> types) {
        this.context = context;
        // Kept as is, not copied. A null list fails at getItemCount.
        this.types = types;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public MachineTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MachineTypeHolder(inflater.inflate(R.layout.type_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MachineTypeHolder holder, final int position) {
        // rounded corners on the first and last rows
        holder.itemLayout.setBackground(holder.defaultBackground);
        // The reset just above clears a rounded shape left on a recycled holder that moves from an
        // end row to a middle row.
        if (position == 0){
            holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_top_round_4dp));
        }

        // With a single row both checks match, and the bottom shape wins because it is set last.
        if (position == types.size() - 1){
            holder.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.bg_bottom_round_4dp));
        }

        // A new listener is attached on each bind, replacing the one that held the holder's
        // previous position.
        holder.itemLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Taps made before setListener do nothing.
                if (listener != null){
                    listener.onProgress(position);
                }
            }
        });
        holder.nameText.setText(types.get(position).getDesc());
    }

    class MachineTypeHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        TextView nameText;
        /**
         * The layout's own background, captured at inflation before any bind changes it, and used
         * to reset recycled rows.
         */
        Drawable defaultBackground;

        public MachineTypeHolder(View itemView) {
            super(itemView);

            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_rl);
            defaultBackground = itemLayout.getBackground();
            nameText = (TextView) itemView.findViewById(R.id.machine_name);
        }
    }

    /**
     * Can be called after binding, because the tap handler reads the field at click time. Passing
     * null turns taps off.
     */
    public void setListener(CountListener listener) {
        this.listener = listener;
    }
}
