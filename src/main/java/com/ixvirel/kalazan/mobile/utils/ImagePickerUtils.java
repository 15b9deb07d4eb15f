/*
 * Wraps the image picker library's capture, selection and crop entry points in static methods that
 * hand results back to a caller-supplied listener. Each method casts the given Context to
 * Activity, so a non-Activity context throws ClassCastException before the picker opens. Every
 * call builds its own settings and a new WeChatPresenter, so calls share no state. Most wrappers
 * forward both the success and failure callbacks and log failures under TAG. takeAlbumAndCrop
 * forwards failures without logging them, and takePhotoAndCrop forwards only success because its
 * listener type has just that method.
 */
package com.ixvirel.kalazan.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;

public class ImagePickerUtils {

    public static final String TAG = "ImagePickerUtils";

    /**
     * Opens the camera for a photo and passes the resulting items to the caller unchanged.
     */
    public static void toCamera(Context context, OnImagePickCompleteListener2 listener) {
        ImagePicker.takePhoto((Activity) context, null, true, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                listener.onImagePickComplete(items);
            }

            @Override
            public void onPickFailed(PickerError error) {
                // The caller's failure callback runs before the log line, so a listener that
                // throws prevents the error from being logged.
                listener.onPickFailed(error);
                Log.e(TAG, "onPickFailed: " + error.getMessage());
            }
        });
    }

    /**
     * Video counterpart of toCamera, built on takeVideo, with the same forwarding and logging.
     */
    public static void toCameraForVideo(Context context, OnImagePickCompleteListener2 listener) {
        ImagePicker.takeVideo((Activity) context, null, 2000000L, true, new OnImagePickCompleteListener2() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                listener.onImagePickComplete(items);
            }

            @Override
            public void onPickFailed(PickerError error) {
                listener.onPickFailed(error);
                Log.e(TAG, "onPickFailed: " + error.getMessage());
            }
        });
    }

    /**
     * Multi-select of images only, up to count items in a four-column grid. GIFs are excluded from
     * the listing. The grid offers a camera entry and preview, and the original-size option starts
     * checked.
     */
    public static void toPhotoAlbum(Context context, int count, OnImagePickCompleteListener2 listener) {
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(count)//设置最大选择数
                .setColumnCount(4)//列数
                .mimeTypes(MimeType.ofImage()) //设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF)//设置过滤类型
                .showCamera(true)//显示拍照
                .setPreview(true)//是否开启预览
                .setOriginal(true)//设置原图选项是否默认勾选
                .setShieldList(null)//已选择图片路径路径，这些图片不会在MediaStore中被查出
                .pick((Activity) context, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        listener.onImagePickComplete(items);
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        listener.onPickFailed(error);
                        Log.e(TAG, "onPickFailed: " + error.getMessage());
                    }
                });
    }

    /**
     * Takes a photo and crops it to a 1:1 ratio. The crop frame keeps a 50 px margin, and the
     * cropped photo is not saved to DCIM.
     */
    public static void takePhotoAndCrop(Context context, OnImagePickCompleteListener listener) {
        CropConfig cropConfig = new CropConfig();
        cropConfig.setCropRestoreInfo(null);//设置缓存裁剪记录
        cropConfig.setCropRatio(1, 1);//设置裁剪尺寸
        cropConfig.setCropRectMargin(50);// 设置裁剪框边距，从两边到裁剪框的距离 px
        cropConfig.saveInDCIM(false);//设置裁剪照片是否保存到DCIM文件夹
        cropConfig.setCircle(false);//设置裁剪框是否为圆形
        cropConfig.setCropStyle(2);//1为矩形裁剪框，2为圆形裁剪框
        cropConfig.setCropGapBackgroundColor(0);//设置裁剪框之外的背景颜色 默认透明
        // Only the success result is forwarded, because OnImagePickCompleteListener has no failure
        // method here.
        ImagePicker.takePhotoAndCrop((Activity) context, new WeChatPresenter(), cropConfig, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                listener.onImagePickComplete(items);
            }
        });
    }

    /**
     * Picks a single album image, with GIF and MP4 filtered out, and sends it through a 1:1 crop
     * before results return. The selection cap is fixed at one.
     */
    public static void takeAlbumAndCrop(Context context, int maxCount, OnImagePickCompleteListener2 listener){
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//设置最大选择数
                .setColumnCount(4)//列数
                .mimeTypes(MimeType.ofImage()) //设置要加载的文件类型，可指定单一类型
                .filterMimeTypes(MimeType.GIF,MimeType.MP4)//设置过滤类型
                .cropSaveInDCIM(false) //设置是否需要保存到DCIM文件夹下 默认false
                .setCropRatio(1,1)// 设置裁剪框宽高比
                .cropRectMinMargin(50)//裁剪框边距
                .cropStyle(1)//裁剪框样式矩形 CircleMode/RectMode
                .cropGapBackgroundColor(0)//裁剪框外背景颜色
                .crop((Activity) context, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        listener.onImagePickComplete(items);
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        // Failures are forwarded without the log entry the other wrappers write.
                        listener.onPickFailed(error);
                    }
                });//裁剪监听

    }

    /**
     * Like toPhotoAlbum, but it loads every media type and applies no MIME filter, so videos and
     * GIFs can be chosen alongside images.
     */
    public static void toPhotoAlbumAndVideo(Context context, int count, OnImagePickCompleteListener2 listener){
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(count)//设置最大选择数
                .setColumnCount(4)//列数
                .mimeTypes(MimeType.ofAll()) //设置要加载的文件类型，可指定单一类型
                .showCamera(true)//显示拍照
                .setPreview(true)//是否开启预览
                .setOriginal(true)//设置原图选项是否默认勾选
                .setShieldList(null)//已选择图片路径路径，这些图片不会在MediaStore中被查出
                .pick((Activity) context, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        listener.onImagePickComplete(items);
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        listener.onPickFailed(error);
                        Log.e(TAG, "onPickFailed: " + error.getMessage());
                    }
                });
    }

    /**
     * Like toPhotoAlbum, but restricted to videos, with the camera entry still shown.
     */
    public static void toVideo(Context context, int count, OnImagePickCompleteListener2 listener){
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(count)//设置最大选择数
                .setColumnCount(4)//列数
                .mimeTypes(MimeType.ofVideo()) //设置要加载的文件类型，可指定单一类型
                .showCamera(true)//显示拍照
                .setPreview(true)//是否开启预览
                .setOriginal(true)//设置原图选项是否默认勾选
                .setShieldList(null)//已选择图片路径路径，这些图片不会在MediaStore中被查出
                .pick((Activity) context, new OnImagePickCompleteListener2() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        listener.onImagePickComplete(items);
                    }

                    @Override
                    public void onPickFailed(PickerError error) {
                        listener.onPickFailed(error);
                        Log.e(TAG, "onPickFailed: " + error.getMessage());
                    }
                });
    }

}
