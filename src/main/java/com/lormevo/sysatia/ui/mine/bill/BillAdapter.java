/*
 * Draws each BillItem as a row with its description, an income or payment icon beside the balance,
 * and the entry time split into a date and a clock time. The adapter keeps the list the caller
 * hands in rather than a copy, so the owner changes that list and then calls notifyDataSetChanged.
 * A tap on a row goes to the registered CountListener as the row's position.
 */
package com.lormevo.sysatia.ui.mine.bill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.mine.BillItem;
import com.lormevo.sysatia.util.DateUtils;

import java.util.ArrayList;

public class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<BillItem> items;
    private LayoutInflater inflater;
    /**
     * Receives row taps through onProgress; stays null until setOnItemClickListener is called.
     */
    private CountListener itemClickListener;

    public BillAdapter(Context context, ArrayList<BillItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.bill_item, parent, false);
        return new BillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BillItem item = items.get(position);
        String date = DateUtils.format(item.getAddedOn(), "yyyy-MM-dd HH:mm:ss");
        // The pattern yields a date and a time joined by one space, so splitting on the space
        // gives two parts: yyyy-MM-dd and HH:mm:ss.
        String[] split = date.split(" ");
        ((BillViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (itemClickListener!=null){
                    // position is captured when the row is bound, so the index passed is the one
                    // this row had at its last bind.
                    itemClickListener.onProgress(position);
                }
            }
        });
        ((BillViewHolder) holder).detailText.setText(item.getMoneyUseDesc());// 详情
        // A hasAddMoney value of 2 marks income: the income icon and a + before the balance. Any
        // other value shows the pay icon and the balance with no sign added.
        if (item.getHasAddMoney()==2){
            ((BillViewHolder) holder).iconView.setImageResource(R.drawable.ic_income);
            ((BillViewHolder) holder).moneyText.setText("+"+item.getBalance());
        }else{
            ((BillViewHolder) holder).iconView.setImageResource(R.drawable.ic_pay);
            ((BillViewHolder) holder).moneyText.setText(""+item.getBalance());
        }

        // If the text does not split into exactly two parts, the day and hour views keep whatever
        // this recycled holder showed before.
        if (split != null && split.length == 2) {
            ((BillViewHolder) holder).dayText.setText(split[0]);
            ((BillViewHolder) holder).hourText.setText(split[1]);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(CountListener listener) {
        itemClickListener = listener;
    }

    private enum ViewType {
        TITLE, ITEM;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
        }

    }
    class BillViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView detailText;
        private ImageView iconView;
        private TextView moneyText;
        private TextView dayText;
        private TextView hourText;

        /**
         * Looks up the row's child views once per inflated row, so binding only sets their
         * contents.
         */
        public BillViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_rl);
            detailText=(TextView) itemView.findViewById(R.id.item_detail);
            iconView=(ImageView) itemView.findViewById(R.id.item_icon);
            moneyText=(TextView) itemView.findViewById(R.id.item_money);
            dayText=(TextView) itemView.findViewById(R.id.item_day);
            hourText=(TextView) itemView.findViewById(R.id.item_hour);
        }
    }
}
