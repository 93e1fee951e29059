/*
 * Wraps each machine bean in a MachineItem tagged with a view type and appends one add-row item,
 * and that type decides which holder is built and how it is bound. A machine row gets its image,
 * three texts and a delete tap, while the add row gets only a tap. Both kinds of tap go to the one
 * MachineActionView given through setListener, which is read when the tap happens. The caller's
 * list is only walked in the constructor, so its later changes are not shown.
 */
package com.lormevo.sysatia.ui.mine.authentication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.user.MachineListResult;
import com.lormevo.sysatia.ui.mine.authentication.mvp.MachineActionView;
import com.lormevo.sysatia.util.ImageLoader;

import java.util.ArrayList;

/**
 * Lists machines followed by one trailing add row. Add and delete taps are reported to the
 * MachineActionView listener.
 */
public class MachineListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Machine rows come first in input order, then the add row, which is always last because
     * nothing else adds or removes items.
     */
    private ArrayList<MachineItem> machines = new ArrayList<>();
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_FOOTER = 1;

    /**
     * Null until setListener is called. Both tap handlers read it at click time rather than at
     * bind time.
     */
    private MachineActionView listener;

    /**
     * The parameter named crops holds machine entries. Null or empty input leaves only the add
     * row.
     */
    public MachineListAdapter(Context context, ArrayList<MachineListResult.DataBean> crops) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        if (crops != null && crops.size() > 0) {
            for (MachineListResult.DataBean bean : crops) {
                MachineItem item = new MachineItem();
                item.setType(VIEW_TYPE_ITEM);
                item.setMachine(bean);
                machines.add(item);
            }
        }
        // trailing "add" row
        MachineItem item = new MachineItem();
        item.setType(VIEW_TYPE_FOOTER);
        machines.add(item);

    }

    @Override
    public int getItemCount() {
        // Machine count plus one for the add row, e.g. three machines give 4 and an empty list
        // gives 1.
        return machines.size();
    }

    @Override
    public int getItemViewType(int position) {
        return machines.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is VIEW_TYPE_ITEM. Any other type builds the add row.
        return viewType == 0 ? new MachineHolder(inflater.inflate(R.layout.machine_item, parent, false)) : new AddMachineHolder(inflater.inflate(R.layout.add_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Holders are reused only within their view type, so this branch runs only for the last
        // position.
        if (holder instanceof AddMachineHolder) {
            ((AddMachineHolder) holder).addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before setListener are ignored.
                    if (listener != null){
                        // The add row reports its tap through showSuccess.
                        listener.showSuccess();
                    }
                }
            });
        }

        if (holder instanceof MachineHolder) {

            // Only item rows reach here, so getMachine is non-null.
            MachineListResult.DataBean bean = machines.get(position).getMachine();
            ImageLoader.loadImage(context, bean.getMachineImg(), 6, ((MachineHolder) holder).machineImage);

            ((MachineHolder) holder).nicknameText.setText(bean.getMachineNickName());
            ((MachineHolder) holder).machineNameText.setText(bean.getMachineName());
            ((MachineHolder) holder).cropUseText.setText("可用作物：" + bean.getMachineCropTypeDesc());
            ((MachineHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        // Because the add row comes last, position here also indexes the list
                        // given to the constructor, e.g. position 2 is its third machine.
                        listener.showErrorCode(position);
                    }
                }
            });
        }
    }

    /**
     * Caches the machine row's views once per inflation, so each bind skips the lookups.
     */
    class MachineHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        ImageView machineImage;
        TextView nicknameText;
        TextView machineNameText;
        TextView cropUseText;
        ImageView deleteButton;

        public MachineHolder(View itemView) {
            super(itemView);

            itemLayout = (RelativeLayout) itemView.findViewById(R.id.machine_rl);
            machineImage = (ImageView) itemView.findViewById(R.id.machine_iv);
            nicknameText = (TextView) itemView.findViewById(R.id.machine_name);
            machineNameText = (TextView) itemView.findViewById(R.id.machine_type);
            cropUseText = (TextView) itemView.findViewById(R.id.machine_use);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete);
        }
    }

    /**
     * Caches only the add row's clickable container, since that row shows no data.
     */
    class AddMachineHolder extends RecyclerView.ViewHolder {

        RelativeLayout addLayout;

        public AddMachineHolder(View itemView) {
            super(itemView);

            addLayout = (RelativeLayout) itemView.findViewById(R.id.add_rl);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns both kinds of tap off again, because each
     * handler checks for it.
     */
    public void setListener(MachineActionView listener){
        this.listener = listener;
    }
}
