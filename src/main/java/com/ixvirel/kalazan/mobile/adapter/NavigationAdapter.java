/*
 * Drives a row of navigation cells in a RecyclerView. Items are appended with addItem, and each
 * bound cell shows its icon and title in the selected or normal colour. A tap is forwarded to the
 * listener by adapter position. The selected index is the state that binding and the click handler
 * share: it moves only when the listener returns true, and every change rebinds all cells. When no
 * layout manager is set, items should be added before the adapter is attached, because the grid's
 * column count is fixed at attach time.
 */
package com.ixvirel.kalazan.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation: one equal column per item (icon over text). A tap asks the listener, and the
 * selection moves only when it answers true.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.ViewHolder> {

    private final Context mContext;
    private final List<MenuItem> mItems = new ArrayList<>();
    /**
     * Index into mItems, 0 even before any item exists. setSelectedPosition does not check the
     * range, so an out-of-range value leaves every cell drawn unselected.
     */
    private int mSelectedPosition = 0;
    private OnNavigationListener mListener;

    public NavigationAdapter(Context context) {
        mContext = context;
    }

    public void addItem(MenuItem item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // A full rebind, rather than two item changes, makes both the previously selected cell and
        // the new one repaint.
        notifyDataSetChanged();
    }

    public void setOnNavigationListener(OnNavigationListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() == null) {
            // The column count is the item count at attach time, at least 1 so the grid gets a
            // valid span count: 4 items added first give 4 columns, while attaching while empty
            // gives 1 column. Items added later wrap into new rows instead of widening the grid,
            // and a layout manager the caller already set is kept.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, mItems.size())));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.navigation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuItem item = mItems.get(position);
        boolean selected = position == mSelectedPosition;
        holder.icon.setImageDrawable(item.drawable);
        holder.icon.setSelected(selected);
        holder.title.setText(item.text);
        holder.title.setTextColor(ContextCompat.getColor(mContext,
                selected ? R.color.own_nav_selected : R.color.own_nav_normal));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, because
            // inserts can shift it afterwards; NO_POSITION means the holder is being removed.
            int clicked = holder.getAdapterPosition();
            // Tapping the item that is already selected never reaches the listener, and with no
            // listener set, taps never change the selection.
            if (clicked != RecyclerView.NO_POSITION && clicked != mSelectedPosition
                    && mListener != null && mListener.onNavigationItemSelected(clicked)) {
                setSelectedPosition(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_navigation_icon);
            title = itemView.findViewById(R.id.tv_navigation_title);
        }
    }

    public static class MenuItem {
        private final String text;
        private final Drawable drawable;

        public MenuItem(String text, Drawable drawable) {
            this.text = text;
            this.drawable = drawable;
        }
    }

    public interface OnNavigationListener {
        boolean onNavigationItemSelected(int position);
    }
}
