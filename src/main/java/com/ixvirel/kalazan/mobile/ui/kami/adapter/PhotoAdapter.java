/*
 * Loads each string item as an image into the row's ImageView by prefixing it with
 * "/common/upload" and passing the result to BitmapUtils.bitmap.
 */
package com.ixvirel.kalazan.mobile.ui.kami.adapter;

import android.widget.ImageView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PhotoAdapter(List<String> datas) {
        super(R.layout.view_photo_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String reparItem) {
        ImageView iv = helper.getView(R.id.iv_full);
        // The prefix is joined without a separator, so "/a.jpg" becomes "/common/upload/a.jpg".
        BitmapUtils.bitmap(getContext(),iv,"/common/upload"+reparItem);
    }
}
