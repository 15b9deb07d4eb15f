/*
 * Drives an endless-looking carousel of TeamUpCarouselBean entries. It reports Integer.MAX_VALUE
 * rows and maps each adapter position back onto the list with a modulo, then fills the row with
 * that entry's carousel text and circular avatar. Clicks go to an optional OnItemClickListener
 * with the wrapped list index, and setData swaps the list and redraws every row.
 */
package com.ixvirel.kalazan.mobile.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpCarouselBean;
import com.ixvirel.mylibrary.utils.BitmapUtils;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.Holder> {


    private OnItemClickListener onItemClickListener;
    private Context context;

    private int position;

    private RecyclerView recyclerView;

    private List<TeamUpCarouselBean.DataBean.ListBean> data;

    public ProgressAdapter(Context context, List<TeamUpCarouselBean.DataBean.ListBean> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * Replaces the backing list and refreshes all rows; a null list makes getItemCount report
     * zero.
     */
    public void setData(List<TeamUpCarouselBean.DataBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // A non-null empty list still reports MAX_VALUE rows, so binding stops here before the
        // modulo by a size of zero.
        if (data.isEmpty()) {
            return;
        }
        this.position = position;

        // Position 7 over three entries binds entry 1; the same wrapped index feeds the text, the
        // avatar and the click.
        holder.setData(data.get(position % data.size()));
        holder.mTextView.setText(data.get(position % data.size()).getCarousel());

        BitmapUtils.bitmapCircle(context , holder.mImageView, "https://img.example" + data.get(position % data.size()).getAvatar());
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position % data.size());
                }
            }
        });

    }

    /**
     * Any non-null list, even an empty one, yields MAX_VALUE rows; only a null list gives zero.
     */
    @Override
    public int getItemCount() {
        return data == null ? 0 : Integer.MAX_VALUE;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        ImageView mImageView;
        TextView mTextView;

        TeamUpCarouselBean.DataBean.ListBean mData;

        public Holder(View itemView) {
            super(itemView);
            mLinearLayout = itemView.findViewById(R.id.ll_sale);
            mImageView = itemView.findViewById(R.id.iv_start);
            mTextView = itemView.findViewById(R.id.tv_time);
        }

        /**
         * Keeps the bound entry on the holder; the views themselves are filled by
         * onBindViewHolder.
         */
        public void setData(TeamUpCarouselBean.DataBean.ListBean data) {
            mData = data;
        }
    }

    /**
     * Receives the clicked row view and the entry's index in the data list, already reduced by the
     * modulo.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
