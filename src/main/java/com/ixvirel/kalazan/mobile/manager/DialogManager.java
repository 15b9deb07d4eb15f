/*
 * Opens the app's popups from static calls, most of them by building a fresh XPopup builder,
 * setting its dismiss rules, wrapping either a built-in confirm or bottom list or a custom view,
 * and showing it at once. Callers pass listeners that inner adapters forward to on button taps,
 * picker results or list selections, and these adapters invoke them without null checks. Two
 * static fields carry state between calls: one loading spinner, and one download progress view.
 * Each show method has a matching close method that dismisses and clears it. Other helpers route
 * photo, video and camera picking through ImagePickerUtils, open a year-month-day picker seeded
 * from a text view, and preview remote images.
 */
package com.ixvirel.kalazan.mobile.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.bean.FilterOptionBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.SelectBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.CouponListBean;
import com.ixvirel.kalazan.mobile.utils.ImagePickerUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.kalazan.mobile.utils.WeChatPresenter2;
import com.ixvirel.kalazan.mobile.weight.BatchShipPopupView;
import com.ixvirel.kalazan.mobile.weight.ChatBottomPopupView;
import com.ixvirel.kalazan.mobile.weight.ChatBottomZanPopupView;
import com.ixvirel.kalazan.mobile.weight.ChoisePhotoPopupView;
import com.ixvirel.kalazan.mobile.weight.CollageScreenPopupView;
import com.ixvirel.kalazan.mobile.weight.CommonBottomPopupView;
import com.ixvirel.kalazan.mobile.weight.ConsignmentPopupView;
import com.ixvirel.kalazan.mobile.weight.CouponBottomPopupView;
import com.ixvirel.kalazan.mobile.weight.DownloadPopupView;
import com.ixvirel.kalazan.mobile.weight.FirstOpenDialog;
import com.ixvirel.kalazan.mobile.weight.FullPopupView;
import com.ixvirel.kalazan.mobile.weight.KmBottomPopupView;
import com.ixvirel.kalazan.mobile.weight.KmPayBuyBackPopupView;
import com.ixvirel.kalazan.mobile.weight.KmPayZDPopupView;
import com.ixvirel.kalazan.mobile.weight.KmPayZFPopupView;
import com.ixvirel.kalazan.mobile.weight.KmShopBottomPayPopupView;
import com.ixvirel.kalazan.mobile.weight.KmShopBottomPopupView;
import com.ixvirel.kalazan.mobile.weight.MerchantEventActionSheet;
import com.ixvirel.kalazan.mobile.weight.MyConfirmPopupView;
import com.ixvirel.kalazan.mobile.weight.OpenedSecretListActionSheetView;
import com.ixvirel.kalazan.mobile.weight.OrderSecretListBatchConfigureActionSheetView;
import com.ixvirel.kalazan.mobile.weight.OrderSecretListFilterActionSheetView;
import com.ixvirel.kalazan.mobile.weight.OrderSecretListSecretAutoAcceptBidSettingActionSheetView;
import com.ixvirel.kalazan.mobile.weight.PSAPopupView;
import com.ixvirel.kalazan.mobile.weight.PayBottomPopupView;
import com.ixvirel.kalazan.mobile.weight.PayPopupView;
import com.ixvirel.kalazan.mobile.weight.PaySuccessPopupView;
import com.ixvirel.kalazan.mobile.weight.PhotoPopupView;
import com.ixvirel.kalazan.mobile.weight.QuitPopupView;
import com.ixvirel.kalazan.mobile.weight.SelectLogisticsCompanyView;
import com.ixvirel.kalazan.mobile.weight.TipBottomPinPopupView;
import com.ixvirel.kalazan.mobile.weight.TipBottomPopupView;
import com.ixvirel.kalazan.mobile.weight.TopPopupCollageView;
import com.ixvirel.kalazan.mobile.weight.TopPopupNewView;
import com.ixvirel.kalazan.mobile.weight.TopPopupView;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 弹窗管理
 */
public class DialogManager {

    /**
     * Last confirm popup built by showDownload; each call overwrites it with the new dialog before
     * showing.
     */
    private static ConfirmPopupView popupView;
    /**
     * Shared loading spinner. A non-null value is what showLoading checks to avoid stacking a
     * second spinner, and closeLoading is the call that dismisses it and sets it back to null.
     */
    private static LoadingPopupView loadingPopup;
    /**
     * Download progress view, created on the first showDownload2 and reused by later calls until
     * closeDownLoading dismisses it and clears the reference.
     */
    private static DownloadPopupView downloadPopupView;

    /**
     * Shows the spinner only when none is tracked, so calling it twice before closeLoading shows
     * one spinner, not two. The spinner can be closed by an outside tap or the back key as well as
     * by closeLoading.
     */
    public static void showLoading(Activity context) {

        if (loadingPopup == null) {

            // The chained show() result is cast back to the loading type so the stored reference
            // keeps its specific type for the later dismiss.
            loadingPopup = (LoadingPopupView) new XPopup.Builder(context)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .asLoading("正在加载中")
                    .show();
        }

    }

    /**
     * Does nothing when no spinner is tracked. Setting the field to null after dismissing is what
     * allows the next showLoading to build and show a new one.
     */
    public static void closeLoading() {

        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }

    }
    /**
     * Mirrors closeLoading for the download view. Clearing the field makes the next showDownload2
     * construct a fresh DownloadPopupView instead of reusing the dismissed one.
     */
    public static void closeDownLoading() {

        if (downloadPopupView != null) {
            downloadPopupView.dismiss();
            downloadPopupView = null;
        }

    }
    /**
     * isCloseActivity drives two things. It turns off dismissal by outside tap and back press, and
     * it is passed as the final asConfirm argument, which hides the cancel button. With true, the
     * only way out is the download button. With false, the dialog closes any usual way and cancel
     * is offered.
     */
    public static void showDownload(Context context,String title,String message,boolean isCloseActivity,OnConfirmListener onConfirmListener) {
        popupView = new XPopup.Builder(context)
                .dismissOnTouchOutside(!isCloseActivity)
                .dismissOnBackPressed(!isCloseActivity)
                .asConfirm(title, message, "取消", "立即下载",
                        new OnConfirmListener() {
                            // Only the download button reaches the caller. Cancel has an empty
                            // handler, so declining just closes the dialog with no callback.
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, isCloseActivity);
        // The content text view exists once asConfirm has built the popup, so it can be recolored
        // red here, before show() puts it on screen.
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }
    /**
     * The same DownloadPopupView instance is handed to a new builder on each call until
     * closeDownLoading clears it. Outside taps and back presses are blocked, so the close call is
     * the way this popup goes away in the code here.
     */
    public static void showDownload2(Context context) {

            if (downloadPopupView == null) {
                downloadPopupView = new DownloadPopupView(context);
            }
            new XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(downloadPopupView)
                    .show();

    }
    /**
     * Informational dialog with no title. Confirm has an empty handler and the cancel listener is
     * null, so either button only closes it. The message is shown in red like the other asConfirm
     * dialogs in this class.
     */
    public static void showCommonDialog(Context context, String message) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .asConfirm("", message,
                        "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }
    /**
     * Like showCommonDialog(context, message), but it adds a title and forwards the confirm tap.
     * Cancel has no listener and only closes the dialog.
     */
    public static void showCommonDialogTrue(Context context, String title, String message,OnConfirmListener onConfirmListener) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .asConfirm(title, message,
                        "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }, null, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }
    /**
     * Untitled confirm dialog that forwards only the confirm tap. onConfirmListener is called
     * directly, so passing null throws when the user confirms.
     */
    public static void showCommonDialogClick(Context context, String message, OnConfirmListener onConfirmListener) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .asConfirm("", message,
                        "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }, null, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }
    /**
     * Custom MyConfirmPopupView instead of the built-in confirm. Its constructor takes cancel text
     * before confirm text and the cancel listener before the confirm listener, the reverse of
     * asConfirm's listener order. Swapping them would wire the buttons backwards. Cancel has an
     * empty handler here.
     */
    public static void showCommonDialog(Context context, String title, String message,  OnConfirmListener onConfirmListener) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new MyConfirmPopupView(context, title, message,"取消", "确认",
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onConfirmListener.onConfirm();
                    }
                })).show();
    }
    /**
     * Same custom dialog, but both buttons reach the caller. Both listeners are called without
     * null checks, so each must be non-null.
     */
    public static void showCommonDialog(Context context, String title, String message,  OnConfirmListener onConfirmListener,OnCancelListener onCancelListener) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new MyConfirmPopupView(context, title, message,"取消", "确认",
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                onCancelListener.onCancel();
                            }
                        }, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onConfirmListener.onConfirm();
                    }
                })).show();
    }
    /**
     * Adds an XPopupCallback on the builder so the caller also hears the popup's lifecycle events,
     * alongside the two button listeners. isDestroyOnDismiss releases the custom view after it
     * closes, so the view is not meant to be shown again.
     */
    public static void showCommonDialog(Context context, String title, String message, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener, XPopupCallback xPopupCallback) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(xPopupCallback)
                .asCustom(new MyConfirmPopupView(context, title, message,"取消", "确认",
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                onCancelListener.onCancel();
                            }
                        }, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        onConfirmListener.onConfirm();
                    }
                })).show();
    }
    /**
     * Built-in confirm with no title that forwards both confirm and cancel. Outside taps and back
     * presses use the builder defaults, since none are set here.
     */
    public static void showCommonDialogClick(Context context, String message,OnConfirmListener onConfirmListener,OnCancelListener onCancelListener) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .asConfirm("", message,
                        "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        onCancelListener.onCancel();
                    }
                }, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }
    /**
     * Same wiring as showCommonDialogClick with two listeners. Only the confirm label differs: it
     * asks the user to go and leave a review.
     */
    public static void showCommonDialogClickRe(Context context, String message,OnConfirmListener onConfirmListener,OnCancelListener onCancelListener) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .asConfirm("", message,
                        "取消", "去评价",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        onCancelListener.onCancel();
                    }
                }, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }
    /**
     * Same labels, listeners and red content text as the two-listener showCommonDialogClick. The
     * difference is only in the method name.
     */
    public static void showCommonDialogClickTwo(Context context, String message,OnConfirmListener onConfirmListener,OnCancelListener onCancelListener) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .asConfirm("", message,
                        "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                onCancelListener.onCancel();
                            }
                        }, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }
    /**
     * The buttons ask whether the user has already been in contact. Only the "已沟通" button
     * (confirm) calls back, and "未沟通" just closes the dialog because its listener is null.
     */
    public static void showCommonDialogClickSupply(Context context, String message,OnConfirmListener onConfirmListener) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .asConfirm("", message,
                        "未沟通", "已沟通",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }, null, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }
    /**
     * Prompt to turn on location. "去开启" runs onConfirmListener and "暂不开启" runs onCancelListener,
     * both without null checks.
     */
    public static void showCommonDialogLocationClick(Context context, String message,OnConfirmListener onConfirmListener,OnCancelListener onCancelListener) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .asConfirm("", message,
                        "暂不开启", "去开启",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                onConfirmListener.onConfirm();
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        onCancelListener.onCancel();
                    }
                }, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }

    /**
     * Outside taps and the back key cannot close this dialog. The button texts are passed empty
     * and the confirm handler does nothing, so no caller code runs from it.
     */
    public static void showCommonDialogDz(Context context, String message) {
        ConfirmPopupView popupView = new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asConfirm("", message,
                        "", "",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, false);
        TextView textView = popupView.getContentTextView();
        textView.setTextColor(Color.RED);
        popupView.show();
    }

    /**
     * Bottom tip sheet with no input or callback. It is destroyed on dismiss, so each call builds
     * a new view.
     */
    public static void showPin(Context context) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TipBottomPopupView(context))
                .show();
    }
    /**
     * Passes title and content straight to MerchantEventActionSheet. It can be closed by outside
     * tap or back and is destroyed on dismiss.
     */
    public static void showMerchantEventActionSheet(Context context, String title, String content) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new MerchantEventActionSheet(context, title, content))
                .show();
    }
    /**
     * Hands the filter options and the item index to the sheet unchanged. How the index is used is
     * up to OrderSecretListFilterActionSheetView.
     */
    public static void showOrderSecretListFilterActionSheet(Context context, List<FilterOptionBean> data,int item) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new OrderSecretListFilterActionSheetView(context,data,item))
                .show();
    }
    /**
     * Shows the batch-configure sheet over the given string list. The list object itself goes to
     * the view.
     */
    public static void showOrderSecretListBatchConfigureActionSheet(Context context, List<String> data) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new OrderSecretListBatchConfigureActionSheetView(context,data))
                .show();
    }
    /**
     * Unlike its sibling sheets, this builder does not set isDestroyOnDismiss. It passes the
     * secret id and the current bid price text to the auto-accept setting sheet.
     */
    public static void showOrderSecretListSecretBidInfoActionSheet(Context context, String secretId, String currentBidPrice) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(new OrderSecretListSecretAutoAcceptBidSettingActionSheetView(context, secretId, currentBidPrice))
                .show();
    }

    /**
     * Same dismiss rules as showPin, but with the TipBottomPinPopupView layout.
     */
    public static void showPinStyle(Context context) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TipBottomPinPopupView(context))
                .show();
    }

    /**
     * `type` picks which list the popup shows; `progressOrder`/`priceOrder` are the sort states;
     * `presetSeries`/`presetSpec` lock the series/spec list to one entry. The soft keyboard opens
     * automatically when the popup appears.
     */
    public static void showChoiceDialog(Context context, View atView, List<SelectBean> states, List<SelectBean> series, List<SelectBean> goodSpecs, int type, int progressOrder, int priceOrder, String presetSeries, String presetSpec) {
        // atView anchors the popup to the tapped view. autoOpenSoftInput raises the keyboard on
        // show, and each call builds a new TopPopupView that is discarded on dismiss.
        new XPopup.Builder(context)
                .atView(atView)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TopPopupView(context, states, series, goodSpecs, type, progressOrder, priceOrder, presetSeries, presetSpec))
                .show();
    }
    /**
     * Anchored filter popup built from OptionCommonBean lists. categoryId is passed to
     * TopPopupNewView along with type and the five option lists, in that order.
     */
    public static void showChoiceDialog2(Context context, View atView, int type, int categoryId, List<OptionCommonBean> states, List<OptionCommonBean> progress, List<OptionCommonBean> prices, List<OptionCommonBean> series, List<OptionCommonBean> goodSpecs) {
        new XPopup.Builder(context)
                .atView(atView)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TopPopupNewView(context, type, categoryId, states, progress, prices, series, goodSpecs))
                .show();
    }
    /**
     * Same as showChoiceDialog2, but it takes a collage id string instead of a category id and
     * uses TopPopupCollageView.
     */
    public static void showChoiceDialog3(Context context, View atView, int type, String collageId, List<OptionCommonBean> states, List<OptionCommonBean> progress, List<OptionCommonBean> prices, List<OptionCommonBean> series, List<OptionCommonBean> goodsSpecs) {
        new XPopup.Builder(context)
                .atView(atView)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(new TopPopupCollageView(context, type,collageId, states, progress, prices, series, goodsSpecs))
                .show();
    }

    /**
     * Bottom list with album at position 0 and camera at position 1; the checked-position argument
     * 1 marks the camera entry. Either path takes the first picked item, draws it as a circle into
     * imageView, and then notifies a listener. The album path reports to
     * onImagePickCompleteListener2, the camera path to onImagePickCompleteListener. Pick failures
     * are ignored on both paths.
     */
    public static void choicePhoto(Context context, ImageView imageView, OnImagePickCompleteListener onImagePickCompleteListener, OnImagePickCompleteListener2 onImagePickCompleteListener2) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asBottomList("选择图片", new String[]{"相册", "相机"}, null, 1, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0: {
                                // Album limited to one image, so list.get(0) is the single
                                // selection. Calling this with an empty list would throw
                                // IndexOutOfBoundsException.
                                ImagePickerUtils.toPhotoAlbum(context, 1, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onPickFailed(PickerError pickerError) {

                                    }

                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> list) {

                                        // The image view is updated before the caller hears about
                                        // the pick, so the caller already sees the new circular
                                        // image when its listener runs.
                                        BitmapUtils.bitmapCircle(context, imageView, list.get(0).path);
                                        onImagePickCompleteListener2.onImagePickComplete(list);
                                    }
                                });
                            }
                            break;
                            case 1: {
                                // Camera capture result is handled like the album branch, but it
                                // goes to the first listener parameter, not the second.
                                ImagePickerUtils.toCamera(context, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onPickFailed(PickerError pickerError) {

                                    }

                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> list) {

                                        BitmapUtils.bitmapCircle(context, imageView, list.get(0).path);
                                        onImagePickCompleteListener.onImagePickComplete(list);
                                    }
                                });
                            }
                            break;
                        }
                    }
                }).show();
    }
    /**
     * ChoisePhotoPopupView gets four actions in this order: gallery pick, camera photo,
     * cancelListener, and camera video. The view decides which one runs. code picks the gallery
     * mode: 1 opens the photo album, any other value opens the video picker. For example, code 2
     * means the first action lists videos, and the result or failure goes to
     * onImagePickCompleteListener2.
     */
    public static void choicePhoto(Context context,int code, OnImagePickCompleteListener2 onImagePickCompleteListener, OnImagePickCompleteListener2 onImagePickCompleteListener2,OnImagePickCompleteListener2 onImagePickCompleteListener3,OnConfirmListener cancelListener,XPopupCallback xPopupCallback) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .setPopupCallback(xPopupCallback)
                .asCustom(new ChoisePhotoPopupView(context, code, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Both gallery branches limit the pick to one item and forward success and
                        // failure to the same second listener. The caller tells photo from video
                        // only by the code it passed in.
                        if (code == 1) {
                            ImagePickerUtils.toPhotoAlbum(context, 1, new OnImagePickCompleteListener2() {
                                @Override
                                public void onPickFailed(PickerError pickerError) {
                                    onImagePickCompleteListener2.onPickFailed(pickerError);
                                }

                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> list) {
                                    onImagePickCompleteListener2.onImagePickComplete(list);
                                }
                            });
                        }else {
                            ImagePickerUtils.toVideo(context, 1, new OnImagePickCompleteListener2() {
                                @Override
                                public void onPickFailed(PickerError pickerError) {
                                    onImagePickCompleteListener2.onPickFailed(pickerError);
                                }

                                @Override
                                public void onImagePickComplete(ArrayList<ImageItem> list) {
                                    onImagePickCompleteListener2.onImagePickComplete(list);
                                }
                            });
                        }
                    }
                }, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                        // Camera still capture. Its result and any PickerError go to the first
                        // listener parameter.
                        ImagePickerUtils.toCamera(context, new OnImagePickCompleteListener2() {
                            @Override
                            public void onPickFailed(PickerError pickerError) {
                                onImagePickCompleteListener.onPickFailed(pickerError);
                            }

                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> list) {
                                onImagePickCompleteListener.onImagePickComplete(list);
                            }
                        });
                    }
                }, cancelListener, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Camera video capture, reported to the third listener. This keeps
                        // recorded videos apart from gallery picks and still photos.
                        ImagePickerUtils.toCameraForVideo(context, new OnImagePickCompleteListener2() {
                            @Override
                            public void onPickFailed(PickerError pickerError) {
                                onImagePickCompleteListener3.onPickFailed(pickerError);
                            }

                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> list) {
                                onImagePickCompleteListener3.onImagePickComplete(list);
                            }
                        });
                    }
                })).show();
    }
    /**
     * Two-entry list, male at 0 and female at 1, with position 0 pre-checked. The selected
     * position and its label are passed straight to onSelect.
     */
    public static void choiceSex(Context context, OnSelectListener onSelect) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asBottomList("选择性别", new String[]{"男", "女"}, null, 0, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        onSelect.onSelect(position, text);
                    }
                }).show();
    }

    /**
     * Opens a year-month-day picker. When the text view already holds a date whose year, month and
     * day can all be extracted, the picker starts on that date. Otherwise it starts on today.
     */
    public static void showTime(Context context, TextView textView, OnTimeSelectListener onTimeSelectListener) {

        Calendar calendar = Calendar.getInstance();

        // Each extracted part must parse as an integer, or parseInt throws NumberFormatException.
        // If any of the three parts is blank, the calendar stays at the current date.
        if (StringUtils.isNotBlank(textView.getText().toString().trim())) {
            if (StringUtils.isNotBlank(StringUtils.getTimeYear(textView.getText().toString().trim())) &&
                    StringUtils.isNotBlank(StringUtils.getTimeMouth(textView.getText().toString().trim())) &&
                    StringUtils.isNotBlank(StringUtils.getTimeDay(textView.getText().toString().trim())))
                calendar.set(Integer.parseInt(StringUtils.getTimeYear(textView.getText().toString().trim())),
                        Integer.parseInt(StringUtils.getTimeMouth(textView.getText().toString().trim())) - 1,
                        Integer.parseInt(StringUtils.getTimeDay(textView.getText().toString().trim())));
        }

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // On selection the formatted date is written into the text view first, then the caller's
        // listener receives the raw Date and the view that was clicked.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                textView.setText(TimeUtils.getTimeG(date));
                onTimeSelectListener.onTimeSelect(date, v);
            }
        });
        // The flags array switches on year, month and day and switches off hour, minute and
        // second. setDate positions the wheels on the calendar prepared above.
        TimePickerView timePickerView = timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})//年月日
                .setOutSideColor(context.getResources().getColor(R.color.white))
                .setDate(calendar)
                .build();
        timePickerView.show();

    }
    /**
     * Outside taps and back presses are blocked, so FirstOpenDialog has to close itself from one
     * of its own actions. The four listeners are passed through in the order given.
     */
    public static void showFirstOpenDialog(Context context,OnConfirmListener onConfirmListener1,OnConfirmListener onConfirmListener2,OnConfirmListener onConfirmListener3,OnConfirmListener onConfirmListener4) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(new FirstOpenDialog(context,onConfirmListener1,onConfirmListener2,onConfirmListener3,onConfirmListener4))
                .show();
    }
    public static void showPayTip(Context context) {

        // Bottom payment tip with no callbacks. It closes by outside tap or back and is destroyed
        // on dismiss.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PayBottomPopupView(context))
                .show();
    }

    /**
     * Passes the order total, the currently chosen user coupon id and the coupon list to
     * CouponBottomPopupView. Selection handling happens inside that view.
     */
    public static void showCoupon(Context context, String totalAmount, String userCouponId, List<CouponListBean.ListBean> couponList) {

        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CouponBottomPopupView(context, totalAmount, userCouponId, couponList))
                .show();
    }

    /**
     * chatType and the QR image key go to ChatBottomPopupView. This overload does not give it a
     * merchant name.
     */
    public static void showChat(Context context, int chatType, String qrCodeImageKey) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChatBottomPopupView(context, chatType, qrCodeImageKey))
                .show();
    }
    /**
     * Same chat sheet, with a merchant name inserted before the QR key in the constructor call.
     */
    public static void showChat(Context context, int chatType, String merchantName, String qrCodeImageKey) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChatBottomPopupView(context, chatType, merchantName, qrCodeImageKey))
                .show();
    }



    /**
     * Chat-like bottom sheet that needs only a context.
     */
    public static void showChat2(Context context) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ChatBottomZanPopupView(context))
                .show();
    }

    /**
     * Payment list with WeChat Pay at position 0, pre-checked, and Alipay at 1, each with its own
     * icon. The third entry has no icon resource. Only positions 0 and 1 match a case, so any
     * other position calls neither listener.
     */
    public static void choicePay(Context context, OnConfirmListener wechatListener, OnConfirmListener alipayListener) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asBottomList("选择支付方式", new String[]{"微信支付", "支付宝",""}, new int[]{R.mipmap.wx, R.mipmap.zfb,0}, 0, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                wechatListener.onConfirm();
                                break;
                            case 1:
                                alipayListener.onConfirm();
                                break;
                        }
                    }
                }).show();

    }

    /**
     * The url is handed unchanged to PaySuccessPopupView.
     */
    public static void showPaySuccess(Context context, String url) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PaySuccessPopupView(context, url))
                .show();
    }

    /**
     * Two payment-option listeners, forwarded in order to PayPopupView.
     */
    public static void showPayStyle(Context context, OnConfirmListener firstListener, OnConfirmListener secondListener) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PayPopupView(context,firstListener,secondListener))
                .show();

    }
    /**
     * Adds isHideAli to the constructor ahead of the two listeners.
     */
    public static void showPayStyle(Context context,boolean isHideAli, OnConfirmListener firstListener, OnConfirmListener secondListener) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PayPopupView(context,isHideAli,firstListener,secondListener))
                .show();

    }
    /**
     * Adds both isHideAli and isHideWX to the constructor, ahead of the same two listeners.
     */
    public static void showPayStyle(Context context,boolean isHideAli,boolean isHideWX, OnConfirmListener firstListener, OnConfirmListener secondListener) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PayPopupView(context,isHideAli,isHideWX,firstListener,secondListener))
                .show();

    }
    /**
     * `highestPrice` and `offerCount` are passed to the view as given. `isBuy` selects the view's
     * buy mode.
     */
    public static void showPayKm(Context context,String buyoutPriceText,int highestPrice,String offerCount, boolean isBuy, KmBottomPopupView.OnKmPay onKmPay) {
        // Same dismiss rules as the other bottom sheets. Each call builds a new KmBottomPopupView
        // that is destroyed on dismiss.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new KmBottomPopupView(context,buyoutPriceText,highestPrice,offerCount, isBuy,onKmPay))
                .show();

    }
    /**
     * Same arguments as showPayKm minus isBuy, but shown in KmShopBottomPopupView. Payment actions
     * come back through the shared OnKmPay callback type.
     */
    public static void showPayKmShop(Context context,String buyoutPriceText,int highestPrice,String offerCount, KmBottomPopupView.OnKmPay onKmPay) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new KmShopBottomPopupView(context,buyoutPriceText,highestPrice,offerCount, onKmPay))
                .show();

    }
    /**
     * Passes an integer num to KmShopBottomPayPopupView together with the OnKmPay callback.
     */
    public static void showPayKmShopNum(Context context,int num, KmBottomPopupView.OnKmPay onKmPay) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new KmShopBottomPayPopupView(context,num, onKmPay))
                .show();

    }
    /**
     * money is a string passed as given. Only the view class differs from showPayKmZD.
     */
    public static void showPayKmZF(Context context,String money, KmBottomPopupView.OnKmPay onKmPay) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new KmPayZFPopupView(context,money, onKmPay))
                .show();

    }
    /**
     * Same shape as showPayKmZF, but it uses KmPayZDPopupView.
     */
    public static void showPayKmZD(Context context,String money, KmBottomPopupView.OnKmPay onKmPay) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new KmPayZDPopupView(context,money, onKmPay))
                .show();

    }
    /**
     * Passes the remaining buy-back count text and the activity name, both strings, to
     * KmPayBuyBackPopupView.
     */
    public static void showPayKmBB(Context context,String remainingBuyBackNum,String activeName, KmBottomPopupView.OnKmPay onKmPay) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new KmPayBuyBackPopupView(context,remainingBuyBackNum,activeName, onKmPay))
                .show();

    }
    /**
     * Full-image popup that slides and fades in from the bottom. The builder fixes that animation,
     * and the view only gets the image URL.
     */
    public static void showPhoto(Context context,String ImageUrl) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(new PhotoPopupView(context,ImageUrl))
                .show();
    }
    /**
     * The builder animation is still TranslateAlphaFromBottom. The int animation goes to
     * PhotoPopupView's constructor, so any effect it has comes from that view.
     */
    public static void showPhoto(Context context,String ImageUrl,int animation) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(new PhotoPopupView(context,ImageUrl,animation))
                .show();
    }
    /**
     * Turns each entry of data into an ImageItem whose path is a fixed host prefix followed by the
     * entry. The entries are therefore expected to be paths relative to that host. The preview
     * then opens on the item at index position.
     */
    public static void showPhoto(Activity activity,List<String> data,int position) {
        ArrayList<ImageItem> dataS=new ArrayList<>();
        for (int i = 0; i <data.size() ; i++) {
            ImageItem imageItem=new ImageItem();
            imageItem.setPath("https://cdn.example"+data.get(i));
            dataS.add(imageItem);
        }
        // Uses ImagePicker's preview mode with WeChatPresenter2 as the UI presenter. The
        // completion callback is empty, so nothing comes back from the preview.
        ImagePicker.preview(activity,new WeChatPresenter2(),
                dataS,position,new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {

                    }
                });
    }

    /**
     * Passes the opened-secret items along with the keep and swipe listeners to
     * OpenedSecretListActionSheetView, in that order.
     */
    public static void showSwipeKmList(Context context, List<ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean> showOpenedSecretList, OnConfirmListener keepListener, OnConfirmListener swiperListener) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new OpenedSecretListActionSheetView(context, showOpenedSecretList,keepListener,swiperListener))
                .show();
    }



    /**
     * Screening popup for collage options. type and the option list go to CollageScreenPopupView
     * as given.
     */
    public static void showCollageScreenDialog(Context context, int type, List<OptionCommonBean> data) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CollageScreenPopupView(context,type,data))
                .show();
    }
    /**
     * Reuses the OnKmPay callback type for a follow-merchant prompt. Title and message are shown
     * in CommonBottomPopupView.
     */
    public static void showFollowMerchantDialog(Context context, String title, String message, KmBottomPopupView.OnKmPay PayListener) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new CommonBottomPopupView(context,title,message,PayListener))
                .show();

    }

    /**
     * Shows FullPopupView with no data or callback. Outside taps and the back key close it.
     */
    public static void showFirstInWinningDialog(Context context) {

        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new FullPopupView(context))
                .show();
    }
    /**
     * Batch shipping sheet. The ids are a single string, passed through with the merchant id, the
     * shipped flag and the recipient info.
     */
    public static void showBatchShipDialog(Context context, String merchantId, boolean isShipped, String ids, String recipientInfo) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new BatchShipPopupView(context,merchantId,isShipped,ids,recipientInfo))
                .show();
    }

    /**
     * Consignment sheet fed the merchant id and the ids string.
     */
    public static void showConsignmentDialog(Context context, String merchantId, String ids) {
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new ConsignmentPopupView(context,merchantId,ids))
                .show();
    }
    /**
     * Logistics picker. Wheel selection changes go to `onItemSelectedListener`, and the confirm
     * action goes to `onConfirmListener`.
     */
    public static void showLogisticsCompanyDialog(Context context, String selectedCompany, List<String> logisticsCompanyList, OnItemSelectedListener onItemSelectedListener, OnConfirmListener onConfirmListener) {
        // The current company, the full list and both listeners are handed to
        // SelectLogisticsCompanyView. The view is rebuilt on each call and destroyed on dismiss.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new SelectLogisticsCompanyView(context,selectedCompany,logisticsCompanyList,onItemSelectedListener,onConfirmListener))
                .show();
    }
    public static void quitDialog(Context context, KmBottomPopupView.OnKmPay quitOnKmPay) {
        // Quit dialog without a code, so QuitPopupView's two-argument constructor decides which
        // variant to show.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new QuitPopupView(context,quitOnKmPay))
                .show();
    }
    /**
     * `code` is passed to `QuitPopupView` and selects its variant (1 logs out, anything else
     * cancels the account); the one-argument overload leaves it to the view's default.
     */
    public static void quitDialog(Context context,int code, KmBottomPopupView.OnKmPay quitOnKmPay) {
        // Same dismiss rules as the one-argument overload. The code is passed through to the view
        // unchanged.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new QuitPopupView(context,code,quitOnKmPay))
                .show();
    }
    public static void PSADialog(Context context, boolean isHaveBSG, PSAPopupView.OnMyConfirmListener callback){
        // isHaveBSG is passed to PSAPopupView, and confirmation comes back through the view's own
        // OnMyConfirmListener callback.
        new XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(new PSAPopupView(context,isHaveBSG,callback))
                .show();
    }


}
