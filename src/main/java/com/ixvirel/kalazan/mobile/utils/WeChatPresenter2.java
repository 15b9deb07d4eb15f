/*
 * Adapts the image picker library to the app. Glide loads both thumbnails and full images. The UI
 * config is all black, with its own title bar, item view and preview controller. Toasts and
 * progress dialogs give feedback. The picker calls these hooks itself. The intercept methods
 * return true after showing their own dialog, and false to leave the action to the library.
 */
package com.ixvirel.kalazan.mobile.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixvirel.kalazan.mobile.weight.WXPreviewView;
import com.ixvirel.kalazan.mobile.weight.WXTitleBar2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ypx.imagepicker.adapter.PickerItemAdapter;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ICameraExecutor;
import com.ypx.imagepicker.data.IReloadExecutor;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PViewSizeUtils;
import com.ypx.imagepicker.views.PickerUiConfig;
import com.ypx.imagepicker.views.PickerUiProvider;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WeChatPresenter2 implements IPickerPresenter {
    /**
     * Uses the item's Uri when it has one and falls back to its path otherwise. Thumbnails decode
     * as RGB_565 and are resized to shortSide. Full views decode as ARGB_8888 at original size.
     * The view must be an ImageView, or the cast throws.
     */
    @Override
    public void displayImage(View view, ImageItem item, int shortSide, boolean useThumb) {
        // 使用glide加载图片
        Object dataItem = item.getUri() != null ? item.getUri() : item.path;
        //设置glide加载配置
        Glide.with(view.getContext())
                .load(dataItem)
                .apply(new RequestOptions().format(useThumb ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888))
                .override(useThumb ? shortSide : Target.SIZE_ORIGINAL)
                .into(((ImageView) view));
    }

    /**
     * Builds a new config on every call, so changes here affect only pickers opened afterwards.
     */
    @Override
    public PickerUiConfig getUiConfig(Context context) {
        //===============属性设置================
        PickerUiConfig uiConfig = new PickerUiConfig();
        //主题颜色
        uiConfig.setThemeColor(0xFF000000);
        //设置状态栏颜色
        uiConfig.setShowStatusBar(false);
        uiConfig.setStatusBarColor(0xFF000000);
        //整体背景颜色
        uiConfig.setPickerBackgroundColor(0xFF000000);
        //图片裁剪背景颜色
        uiConfig.setSingleCropBackgroundColor(0xFF000000);
        //图片预览背景颜色
        uiConfig.setPreviewBackgroundColor(0xFF000000);
        //文件夹列表打开的方向
        uiConfig.setFolderListOpenDirection(2);
        //文件夹列表打开距离顶端距离
        uiConfig.setFolderListOpenMaxMargin(0);
        //设置裁剪区域背景色
        uiConfig.setCropViewBackgroundColor(0xFF000000);
        // The folder list margin starts at 0 and becomes 100 dp only when a context is available;
        // with a null context it stays 0.
        if (context != null) {
            uiConfig.setFolderListOpenMaxMargin(PViewSizeUtils.dp(context, 100));
        }
        //===============视图设置================
        uiConfig.setPickerUiProvider(new PickerUiProvider() {
            // Only the title bar, item view and preview controller are customised; the bottom bar,
            // folder item and single-crop controller return the provider's defaults.
            @Override
            public PickerControllerView getTitleBar(Context context) {
                //单独定制标题栏
                return new WXTitleBar2(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }

            // Depends on the default provider returning a WXItemView; any other type makes this
            // cast throw. The background is then set to #303030.
            @Override
            public PickerItemView getItemView(Context context) {
                //定制item样式类
                WXItemView infoItemView = (WXItemView) super.getItemView(context);
                //修改背景色
                infoItemView.setBackgroundColor(Color.parseColor("#303030"));
                return infoItemView;
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                return super.getFolderItemView(context);
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                //定制预览的控制栏
                return new WXPreviewView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }
        });

        return uiConfig;
    }


    /**
     * A null context drops the tip silently. The toast is built on the application context, not on
     * the one passed in.
     */
    @Override
    public void tip(Context context, String tip) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    /**
     * For example, maxCount 9 shows "最多选择9个文件".
     */
    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        tip(context, "最多选择" + maxCount + "个文件");
    }

    /**
     * The crop scene gets the cropping message and every other scene the loading message. The
     * dialog is returned so the caller can close it.
     */
    @Override
    public DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum loadScene) {
        //弹出转圈的框
        return ProgressDialog.show(activity, null, loadScene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    /**
     * A null, finishing or destroyed activity returns false, leaving the cancel to the library.
     * Otherwise a confirm dialog opens and true is returned. The picker closes only if the user
     * confirms; choosing no keeps it open.
     */
    @Override
    public boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> itemList) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        final WeakReference<Activity> weakReference = new WeakReference<>(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(weakReference.get());
        builder.setMessage("是否放弃选择？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Finishing the activity is the only step that closes the picker on this path.
                activity.finish();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
        return true;
    }

    /**
     * Never intercepts, so completing a selection always follows the library's default flow.
     */
    @Override
    public boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> images, BaseSelectConfig config) {
        return false;
    }

    /**
     * Never intercepts, so item clicks keep the library's selection and preview behaviour.
     */
    @Override
    public boolean interceptItemClick(Activity activity, ImageItem itemData, ArrayList<ImageItem> images, ArrayList<ImageItem> selectedImages, BaseSelectConfig config, PickerItemAdapter adapter, boolean isUpdate, IReloadExecutor iListExecutor) {

        return false;
    }

    /**
     * Only checks isDestroyed, unlike the cancel hook, which also checks isFinishing. Returns true
     * once the chooser is shown, so the library does not open the camera itself. If the dialog is
     * dismissed without a choice, nothing is captured.
     */
    @Override
    public boolean interceptCameraClick(Activity activity, ICameraExecutor cameraExecutor) {
        if (activity == null || activity.isDestroyed()) {
            return false;
        }
        //让用户选择拍照或录像
        String[] strings = new String[]{"拍照", "录像"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The -1 means no entry is preselected. Each tap closes the dialog before the capture
        // starts.
        builder.setSingleChoiceItems(strings, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Index 0 is the photo entry. Any other index, which here can only be 1, records
                // video.
                if (which == 0) {

                    cameraExecutor.takePhoto();
                } else {
                    cameraExecutor.takeVideo();
                }

            }
        });
        builder.show();

        return true;
    }
}
