/*
 * Shows a bottom list with two share targets. When one is picked, it builds a WeChat webpage
 * message from the link, title and description, loads the image as a 150×150 thumbnail with Glide,
 * and then hands the request to the WeChat API. The picked position chooses the scene: 0 is a chat
 * session and any other position is the timeline. When WeChat is not installed, sharing stops with
 * a toast. The request is sent from the Glide callback, so it goes out after the tap has returned.
 */
package com.ixvirel.kalazan.mobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Share sheet for an H5 link: WeChat friend or moments, with the image as thumbnail.
 */
public class ShareUtils {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * The popup is destroyed on dismiss, so each call builds a new one; -1 leaves no row marked as
     * checked.
     */
    public static void showShareDialog(Context context, String webUrl, String imageUrl, String title, String description) {
        new XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .asBottomList("分享到", new String[]{"微信好友", "微信朋友圈"}, null, -1,
                        (position, text) -> share(context, position == 0 ? SendMessageToWX.Req.WXSceneSession
                                : SendMessageToWX.Req.WXSceneTimeline, webUrl, imageUrl, title, description))
                .show();
    }

    private static void share(Context context, int scene, String webUrl, String imageUrl, String title, String description) {
        // A new API handle is created and registered on every share, before the install check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        // Title and description are set now; the thumbnail is added only if the image loads in
        // onResourceReady.
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // The message is sent once the thumbnail has loaded, or without one when it cannot load.
        // Glide restarts a failed request when the screen resumes, so the message goes out only the first time.
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>(150, 150) {
            // Per-target flag shared by both callbacks, so whichever of them runs first sends the
            // message and any later call does nothing.
            private boolean sent;

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                message.setThumbImage(resource);
                sendOnce();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                sendOnce();
            }

            private void sendOnce() {
                if (!sent) {
                    sent = true;
                    send(api, message, scene);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void send(IWXAPI api, WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the fixed "webpage" prefix followed by the current epoch
        // milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
