/*
 * Supplies the picker's preview-screen chrome: a title container padded below the status bar that
 * holds a title bar, a page counter, and a close icon that acts as back. initData stores the
 * select config, presenter and selected list, then builds the title bar and a thumbnail adapter
 * over that list. hideCompleteBtn and setTitleBarColor only take effect if called before initData
 * and setStatusBar, which read their fields. On each page change, onPageSelected writes a
 * "position/count" label, points the adapter at the shown item and has the title bar refresh its
 * complete state from the same selected list.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.ixvirel.kalazan.mobile.R;
import com.ypx.imagepicker.adapter.MultiPreviewAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.bean.selectconfig.MultiSelectConfig;
import com.ypx.imagepicker.helper.recyclerviewitemhelper.SimpleItemTouchHelperCallback;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PStatusBarUtil;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.wx.WXTitleBar;

import java.util.ArrayList;

public class WXPreviewView extends PreviewControllerView {
    private TextView     tvNumber;
    private ImageView    ivDelete;
    private FrameLayout  mTitleContainer;
    private PickerControllerView titleBar;
    private PickerUiConfig       uiConfig;
    private ImageItem currentImageItem;
    private MultiPreviewAdapter              previewAdapter;
    private BaseSelectConfig        selectConfig;
    private IPickerPresenter        presenter;
    /**
     * Set in initData and true only for a MultiSelectConfig that shows the original-image
     * checkbox; every other config gives false.
     */
    private boolean isShowOriginal = false;
    private boolean isShowBottomBar = true;
    /**
     * Read once, in initData, so hideCompleteBtn has an effect only when it is called before
     * initData.
     */
    private boolean isShowCompleteBtn = true;
    private ArrayList<ImageItem> selectedList;

    /**
     * Zero means unset, and setStatusBar then substitutes a color resource, so a color value of 0
     * (transparent black) cannot be requested through setTitleBarColor.
     */
    private int titleBarColor;
    private int bottomBarColor;


    public WXPreviewView(Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.wx_preview;
    }

    @Override
    protected void initView(View view) {
        mTitleContainer = view.findViewById(R.id.mTitleContainer);
        tvNumber = view.findViewById(R.id.tvNumber);
        ivDelete = view.findViewById(R.id.ivDelete);
        // The close icon goes through onBackPressed, the same exit path as the system back key.
        ivDelete.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public View getItemView(Fragment fragment, ImageItem imageItem,
                            IPickerPresenter imageLoader) {
        // Uses the base class's page view unchanged; the presenter passed in is what loads the
        // image.
        return super.getItemView(fragment, imageItem, imageLoader);
    }



    @Override
    public void setStatusBar() {
        // The title container starts hidden; singleTap brings it back with the slide-in animation.
        mTitleContainer.setVisibility(GONE);
        if(titleBarColor == 0){
            titleBarColor = getResources().getColor(R.color.white_F5);
        }
        mTitleContainer.setBackgroundColor(titleBarColor);
        // The top padding equals the status bar height, so the background color reaches under the
        // status bar while the title bar's content sits just below it.
        mTitleContainer.setPadding(0, PStatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        // The last argument is whether the title bar color is dark, so the status bar styling
        // follows whichever color was chosen above.
        PStatusBarUtil.setStatusBar((Activity) getContext(), 0,
                true, PStatusBarUtil.isDarkColor(titleBarColor));
        if(bottomBarColor == 0){
            bottomBarColor = Color.parseColor("#f0303030");
        }
    }


    @Override
    public void initData(BaseSelectConfig selectConfig,
                         IPickerPresenter presenter,
                         PickerUiConfig uiConfig,
                         ArrayList<ImageItem> selectList) {
        this.selectConfig = selectConfig;
        this.presenter = presenter;
        this.selectedList = selectList;
        this.uiConfig = uiConfig;
        isShowOriginal = selectConfig instanceof MultiSelectConfig && ((MultiSelectConfig) selectConfig).isShowOriginalCheckBox();
        // initUI must run first, because the complete-button check below and onPageSelected both
        // use the titleBar that it creates.
        initUI();
        initPreviewList();
        if(!isShowCompleteBtn){
            // A title bar may have no complete view (WXTitleBar2 returns null), so the view is
            // checked before it is hidden.
            if(titleBar.getCanClickToCompleteView() != null){
                titleBar.getCanClickToCompleteView().setVisibility(GONE);
            }
        }
    }

    private void initUI() {
        // The UI provider's title bar is used when it returns one; otherwise a WXTitleBar is
        // created as the fallback.
        titleBar = uiConfig.getPickerUiProvider().getTitleBar(getContext());
        if(titleBar == null){
            titleBar = new WXTitleBar(getContext());
        }
        mTitleContainer.addView(titleBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }


    private void initPreviewList() {
        // The adapter is given the same selectedList object that onPageSelected later passes to
        // the title bar.
        previewAdapter = new MultiPreviewAdapter(selectedList, presenter);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(previewAdapter);
        new ItemTouchHelper(callback);

    }




    private void notifyPreviewList(ImageItem imageItem) {
        previewAdapter.setPreviewImageItem(imageItem);
    }

    @Override
    public View getCompleteView() {
        // Returns null when the title bar has no complete view, and it cannot be called before
        // initData because titleBar is unset until then.
        return titleBar.getCanClickToCompleteView();
    }


    @Override
    public void singleTap() {
        // Each tap flips the visibility, animating the bar out when it is shown and in when it is
        // hidden.
        if (mTitleContainer.getVisibility() == View.VISIBLE) {
            mTitleContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.picker_top_out));
            mTitleContainer.setVisibility(View.GONE);
        } else {
            mTitleContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.picker_top_in));
            mTitleContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageSelected(int position, ImageItem imageItem, int currentSelectImgCount) {
        this.currentImageItem = imageItem;
        // position is zero-based. For example, the first page with 5 selected images reads "1/5".
        tvNumber.setText(String.format("%d/%d", position + 1,currentSelectImgCount));
        titleBar.setTitle(String.format("%d/%d",position+1,currentSelectImgCount));
        notifyPreviewList(imageItem);
        // Runs after the adapter update so the title bar's complete view reflects the current
        // selected list and its limits.
        titleBar.refreshCompleteViewState(selectedList,selectConfig);
    }

    /**
     * Must be called before setStatusBar; after that the stored color is no longer applied.
     */
    public void setTitleBarColor(int color) {
        titleBarColor = color;
    }

    public void setBottomBarColor(int color) {
        bottomBarColor = color;
    }

    public void hideBottomBar(){
        isShowBottomBar = false;
    }

    public void hideCompleteBtn() {
        isShowCompleteBtn = false;
    }
}
