/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;

import java.util.ArrayList;
import java.util.Collections;

/** Thumbnails of the selected files; the one being previewed is drawn opaque, the rest faded. */
public class MultiPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<ImageItem> items;
    private final IPickerPresenter presenter;
    private ImageItem previewItem;

    public MultiPreviewAdapter(ArrayList<ImageItem> items, IPickerPresenter presenter) {
        this.items = items;
        this.presenter = presenter;
    }

    public void setPreviewImageItem(ImageItem item) {
        previewItem = item;
        notifyDataSetChanged();
    }

    /** Moves a thumbnail (and its file in the selection) by dragging. */
    public void onItemMove(int from, int to) {
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = PViewSizeUtils.dp(parent.getContext(), 60);
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageItem item = items.get(position);
        holder.itemView.setAlpha(item == previewItem ? 1f : 0.5f);
        presenter.displayImage(holder.itemView, item, holder.itemView.getLayoutParams().width, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
