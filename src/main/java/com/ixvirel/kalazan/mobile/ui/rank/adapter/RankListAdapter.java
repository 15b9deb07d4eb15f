/*
 * Fills each ranking row with a 1-based rank, a resized cover image, a title followed by a tag
 * badge, some descriptive texts and a growth count. The growth count comes from one of five delta
 * getters, chosen by the timeFrame string the adapter holds. That string is given at construction
 * and can be replaced through setTimeFrame, which affects only rows bound after the change.
 * addTagToTextView lays out an off-screen badge view, copies it into a bitmap and shows that
 * bitmap in place of the tag characters at the end of the title.
 */
package com.ixvirel.kalazan.mobile.ui.rank.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.rank.bean.RankListBean;
import com.ixvirel.kalazan.mobile.utils.DensityUtil;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RankListBean.DataBean.ItemsBean, BaseViewHolder> {
    /**
     * Selects the delta getter in convert; only "TODAY", "3D", "1W", "1M" and "3M" set tv_up_num,
     * and any other value leaves it as it was. It must not be null while rows bind, since a switch
     * on a null String throws NullPointerException.
     */
    private String timeFrame;

    public RankListAdapter(@Nullable List<RankListBean.DataBean.ItemsBean> data, String timeFrame) {
        super(R.layout.item_rank_list, data);
        this.timeFrame = timeFrame;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankListBean.DataBean.ItemsBean item) {
        // The item's index in the adapter data gives the rank, so index 0 shows "1".
        int position = getItemPosition(item);
        helper.setText(R.id.tv_num, position + 1 + "");

        ImageView iv = helper.getView(R.id.iv);
        // The image key is joined to the host, and the query asks the image service for a
        // fixed-mode resize to width 150.
        String url = "https://cs.kalazan.com/" + item.getFrontImageKey()
                + "?x-oss-process=image/resize,m_fixed,w_150";
        BitmapUtils.bitmapBanner(getContext(), iv, url);
        String titleString = item.getNameZh() != null ? item.getNameZh() : "--";
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Joining the tag with "" means a null tag shows the text "null" as a badge.
        addTagToTextView(tvTitle, titleString, item.getTag() + "");
        helper.setText(R.id.tv_sub_title, item.getDescription());
        helper.setText(R.id.tv_name, item.getCardSetNameZh());
        helper.setText(R.id.tv_total_num, "共" + item.getTotal() + "张");
        switch (timeFrame) {
            case "TODAY":
                helper.setText(R.id.tv_up_num, item.getDeltaToday() + "张");
                break;
            case "3D":
                helper.setText(R.id.tv_up_num, item.getDelta3d() + "张");
                break;
            case "1W":
                helper.setText(R.id.tv_up_num, item.getDelta1w() + "张");

                break;
            case "1M":
                helper.setText(R.id.tv_up_num, item.getDelta1m() + "张");

                break;
            case "3M":
                helper.setText(R.id.tv_up_num, item.getDelta3m() + "张");

                break;
            default:
                break;
        }

    }

    public void setTimeFrame(String timeFrame) {
        this.timeFrame = timeFrame;
    }

    private void addTagToTextView(TextView tv, String content, String tag) {
        // Null or empty content becomes "" so that content.length() below gives a valid span
        // start.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        String message = content + tag;

        // Builds the badge off-screen: red background, white 9sp text, 6dp side padding and 14dp
        // height, inside a LinearLayout with a 6dp left and 15dp bottom margin.
        LinearLayout rootview = new LinearLayout(getContext());
        TextView tagtext = new TextView(getContext());
        tagtext.setText(tag);
        tagtext.setBackground(getContext().getResources().getDrawable(R.drawable.bg_common_red5));
        tagtext.setTextSize(9);
        tagtext.setTextColor(Color.parseColor("#FFFFFF"));
        tagtext.setIncludeFontPadding(false);
        tagtext.setPadding(DensityUtil.dp2px(getContext(), 6), 0, DensityUtil.dp2px(getContext(), 6), 0);
        tagtext.setHeight(DensityUtil.dp2px(getContext(), 14));
        tagtext.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams textlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textlp.leftMargin = DensityUtil.dp2px(getContext(), 6);
        textlp.bottomMargin = DensityUtil.dp2px(getContext(), 15);
        rootview.addView(tagtext, textlp);
        rootview.setDrawingCacheEnabled(true);
        // The view must be measured and laid out before a drawing cache exists. UNSPECIFIED lets
        // the text take its natural width, and the layout box is that width plus 9dp, with a fixed
        // height of 50 px.
        rootview.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rootview.layout(0, 0, tagtext.getMeasuredWidth() + DensityUtil.dp2px(getContext(), 9), 50);
        // The cache is copied into a new Bitmap because destroyDrawingCache releases the original
        // right after.
        Bitmap bitmap = Bitmap.createBitmap(rootview.getDrawingCache());
        rootview.destroyDrawingCache();
        ImageSpan span = new ImageSpan(getContext(), bitmap);
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);
        // The span covers only the tag characters. For content "AB" and tag "R", message is "ABR"
        // and the span runs from 2 to 3, so "R" is drawn as the bitmap.
        ssb.setSpan(span, content.length(), message.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(ssb);

    }
}
