/*
 * Reads and clears the system clipboard through the application instance, so callers need no
 * Context of their own.
 */
package com.ixvirel.kalazan.mobile.manager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.ixvirel.kalazan.mobile.app.BaseApplication;

import java.util.Objects;

public class MyClipboardManager {

    /**
     * Returns the first clip item's text, or an empty string when the clipboard service, the
     * primary clip or its items are missing, or when that item carries no text; a null text is
     * turned into "" before the emptiness check.
     */
    public static String  getClipContent(){
        String content="";
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData clipData = clipboard.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    // 从数据集中获取（粘贴）第一条文本数据
                    CharSequence text = clipData.getItemAt(0).getText();
                    content = text == null ? "" : text.toString();
                    if(!TextUtils.isEmpty(content)){
                        return content;
                    }
                }
            }
            return content;
        }else {
            return content;
        }
    }

    // 清除粘贴板
    public static void clearClipboard(){
        ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager!=null) {
            try {
                // With no primary clip, requireNonNull throws here, the empty catch swallows it,
                // and setText(null) is never reached, so the clipboard is left as it was.
                clipboardManager.setPrimaryClip(Objects.requireNonNull(clipboardManager.getPrimaryClip()));
                clipboardManager.setText(null);
            }catch (Exception e){
            }
        }
    }

}
