/*
 * Shows a list of grade entries in a RecyclerView framed by one header row and one footer row.
 * Each adapter position maps to a view type, and for item rows to an index into the grade list
 * found by subtracting the header count. Item rows load an image and a title from the matching
 * entry. A tap on an item reports that entry's index, and a tap on the footer's layout asks for
 * the level list to be refreshed, both through the listener given to setCallback. The header row
 * is inflated but gets no data.
 */
package com.lormevo.sysatia.ui.userinfo.location;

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
import com.lormevo.sysatia.model.entities.user.MyLevelResult;
import com.lormevo.sysatia.ui.userinfo.grade.MyLevelActivity;
import com.lormevo.sysatia.ui.userinfo.view.LevelListListener;
import com.lormevo.sysatia.util.ImageLoader;

import java.util.ArrayList;

public class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    /**
     * Rows reserved before and after the data. With both at 1 and three grades, position 0 is the
     * header, positions 1 to 3 are items showing grades 0 to 2, and position 4 is the footer.
     */
    private int headerCount = 1;
    private int footerCount = 1;
    private Context context;
    private ArrayList<MyLevelResult.DataBean.GlistBean> grades = new ArrayList<MyLevelResult.DataBean.GlistBean>() ;
    private LayoutInflater inflater;
    private String userToken;
    private LevelListListener callback;

    /**
     * The context must be a MyLevelActivity, because it is cast to that type to reach the
     * application's token; any other context throws ClassCastException here. The list is kept by
     * reference, not copied.
     */
    public GradeAdapter(Context context, ArrayList<MyLevelResult.DataBean.GlistBean> list) {
        this.context = context;
        this.grades = list;

        inflater = LayoutInflater.from(context);
        userToken = ((FlyApplication)((MyLevelActivity)context).getApplication()).getToken();
    }

    public int getDataCount() {
        return grades.size();
    }

    public boolean isHeader(int position) {
        return headerCount != 0 && position < headerCount;
    }

    public boolean isFooter(int position) {
        // Every position from headerCount plus the data size onward counts as footer; with one
        // header and three grades, that is position 4 and beyond. A footer count of zero makes
        // this false for every position.
        return footerCount != 0 && position >= (headerCount + getDataCount());
    }

    /**
     * Only the count changes and no notify call is made, so the footer row appears or vanishes
     * only after the adapter is next notified.
     */
    public void setFooterCount(int count) {
        footerCount = count;
    }

    public void setCallback(LevelListListener callback){
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        int dataCount = getDataCount();
        // Runs the same tests as isHeader and isFooter, checking the header first; any position
        // between the two is an item.
        return headerCount != 0 && position < headerCount ? TYPE_HEADER :
                (footerCount != 0 && position >= (headerCount + dataCount) ? TYPE_FOOTER : TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View headerView = inflater.inflate(R.layout.right_list_header, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(headerView);
            return headerViewHolder;
        } else if (viewType == TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.level_right_item, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
            return itemViewHolder;
        } else if (viewType == TYPE_FOOTER) {
            View footView = inflater.inflate(R.layout.right_list_footer, parent, false);
            FooterViewHolder footerViewHolder = new FooterViewHolder(footView);
            return footerViewHolder;
        }
        // Reached only for a view type other than the three constants.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {

        } else if (holder instanceof ItemViewHolder) {
            // The adapter position is shifted back by headerCount to index the grade list, so
            // position 1 reads grade 0. Concatenating with an empty string turns the image value
            // into a String for the loader.
            ImageLoader.loadImage(context, grades.get(position - headerCount).getF_img()+"", 5, ((ItemViewHolder) holder).imageView);
            ((ItemViewHolder) holder).describeView.setText(grades.get(position - headerCount).getF_title());
            ((ItemViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callback != null){
                        // The position is captured when the row is bound, and the value reported
                        // is the grade index, not the adapter position.
                        callback.onItemClick(position - headerCount);
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
             ((FooterViewHolder) holder).checkAllLayout.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if(callback != null){
                         // The footer gives no index; it only signals a refresh, and only if a
                         // callback has been set.
                         callback.refreshLevelList();
                     }
                 }
             });
        }
    }

    @Override
    public int getItemCount() {
        // The row total is header plus data plus footer, so an empty grade list still yields the
        // header and footer rows, two rows with the default counts.
        int headerCount_ = headerCount;
        int footerCount_ = footerCount;
        int dataCount = getDataCount();
        return headerCount_ + dataCount + footerCount_;

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder{

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout checkAllLayout;
        public FooterViewHolder(View itemView) {
            super(itemView);
            // The click target is this inner layout, not the whole footer view.
            checkAllLayout = (RelativeLayout) itemView.findViewById(R.id.check_all_rl);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView;
        private TextView describeView;
        private RelativeLayout itemLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Item taps are attached to this inner layout rather than to the row's root view.
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.right_list_item);
            describeView = (TextView) itemView.findViewById(R.id.right_describe);
            imageView = (ImageView) itemView.findViewById(R.id.right_img);
        }
    }

}
