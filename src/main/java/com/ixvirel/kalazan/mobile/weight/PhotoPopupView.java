/*
 * Shows a full-screen, horizontally paged image viewer with a current-page counter and a close
 * icon. Images come from a given list or a comma-separated url string.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.adapter.ImageAdapter;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoPopupView extends BasePopupView {

    private Context context;
    private int position;
    private RecyclerView recyclerView;
    private ImageView imageView;
    private TextView textView;
    private String url;
    /**
     * Starting as an empty list lets onCreate call size() safely when a url constructor was used.
     */
    private List<String> list = new ArrayList<>();

    public PhotoPopupView(@NonNull Context context, String url) {
        super(context);
        this.url = url;
        this.context = context;

    }

    /**
     * The position is the zero-based page to open first, and it defaults to 0 in the single-url
     * constructor.
     */
    public PhotoPopupView(@NonNull Context context, String url, int position) {
        super(context);
        this.url = url;
        this.context = context;
        this.position = position;
    }

    public PhotoPopupView(@NonNull Context context, List<String> list, int position) {
        super(context);
        this.list = list;
        this.context = context;
        this.position = position;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        imageView = findViewById(R.id.iv_delete);
        textView = findViewById(R.id.tv_number);
        // A non-empty list takes priority over url. Otherwise a non-blank url is split on commas,
        // so "a.jpg,b.jpg" gives two pages. With neither, only a placeholder message appears.
        if (list.size() > 0) {
            initRecyclerView();
        } else if (StringUtils.isNotBlank(url)) {
            // Arrays.asList gives a fixed-size list backed by the split array.
            list = Arrays.asList(url.split(","));
            initRecyclerView();
        } else {
            textView.setText("暂无图片");
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Sets up one image per page, shows the starting counter and jumps to the starting page.
     */
    private void initRecyclerView() {
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(context, RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ImageAdapter adapter = new ImageAdapter(list);
        recyclerView.setAdapter(adapter);
        // The counter is one-based, so position 0 with three images reads "1/3".
        textView.setText((position + 1) + "/" + list.size());
        recyclerView.scrollToPosition(position);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

            }

            @Override
            public void onPageSelected(int position, boolean bottom, boolean isDragDown) {
                // Each page change rewrites the counter from the new position. The other two
                // callbacks are left empty.
                textView.setText((position + 1) + "/" + list.size());
            }
        });
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.veiw_photo_popup;
    }
}
