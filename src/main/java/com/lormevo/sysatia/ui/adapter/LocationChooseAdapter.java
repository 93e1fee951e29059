/*
 * Shows POI results as a single-choice list of radio buttons, using the base adapter's data list
 * as its source. The row whose position equals selectedIndex is checked and every other row is
 * unchecked. Each row's text puts the POI title on the first line and the city, district and
 * snippet on the second. setSelectedIndex stores a new index and rebinds all rows so the check
 * moves.
 */
package com.lormevo.sysatia.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.adapter.BaseRecyclerAdapter;
import com.lormevo.sysatia.util.ResourceUtils;

public class LocationChooseAdapter extends BaseRecyclerAdapter {

    /**
     * Starts at 0, so the first row is checked until another index is set. An index outside the
     * list leaves every row unchecked.
     */
    private int selectedIndex;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds the whole range because the previously checked row is not tracked, and data must
        // be non-null here.
        notifyItemRangeChanged(0, data.size());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        return new Holder(ResourceUtils.inflate(parent.getContext(), R.layout.item_location_choose, parent, false));
    }

    public void bindHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);

        Log.i("LocationChooseAdapter", "onBindViewHolder: " + selectedIndex);

        // The checked state is set both ways because a recycled row keeps whatever state it last
        // showed.
        if (position == selectedIndex) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        // Every data entry must be a PoiItem, or this cast throws ClassCastException.
        PoiItem poiItem = (PoiItem) data.get(position);
        String title = poiItem.getTitle();
        String snippet = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
        // Title on the first line, address in a smaller, lighter style on the second
        SpannableStringBuilder builder = new SpannableStringBuilder(title + "\n" + snippet);
        builder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The second argument true makes the 14 a size in dp; the second-line span below uses 12
        // the same way.
        builder.setSpan(new AbsoluteSizeSpan(14, true), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The second-line spans start at title.length(), so they include the newline, and end at
        // the end of the text. For example, a 4-character title and a 10-character snippet give a
        // 15-character string, and the spans cover 4 to 15.
        builder.setSpan(new ForegroundColorSpan(0xCCCCCCCC), title.length(), title.length() + snippet.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(12, true), title.length(), title.length() + snippet.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        holder.radioButton.setText(builder);
    }

    /**
     * Holder for one location row. ButterKnife.bind fills radioButton, or leaves it null if the
     * layout has no such view.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.radioButton)
        AppCompatRadioButton radioButton;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
