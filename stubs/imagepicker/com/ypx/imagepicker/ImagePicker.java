/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every pick (album, camera, crop) opens the platform's ACTION_GET_CONTENT for the wanted types.
 * Each file that comes back is copied into the app's cache, and the listener gets the copies
 * (path = the copy, uri = what was picked). Nothing picked is reported to an
 * {@link OnImagePickCompleteListener2} as a {@link PickerError}.
 */
public final class ImagePicker {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Camera photo: here, one picked image. */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        // This stub ignores imageName and isCopyInDCIM. YImagePicker opens the camera and uses
        // them to name the photo and copy it into DCIM.
        pickContent(activity, null, single(MimeType.ofImage()), listener);
    }

    /** Camera video: here, one picked video. */
    public static void takeVideo(Activity activity, String videoName, long maxDuration, boolean isCopyInDCIM,
                                 OnImagePickCompleteListener listener) {
        // This stub ignores maxDuration and isCopyInDCIM. YImagePicker records with the camera and
        // limits the recording to that duration.
        pickContent(activity, null, single(MimeType.ofVideo()), listener);
    }

    /** Camera photo to crop: here, one picked image, uncropped. */
    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig,
                                        OnImagePickCompleteListener listener) {
        // This stub never reads cropConfig, and no crop screen is shown.
        pickContent(activity, presenter, single(MimeType.ofImage()), listener);
    }

    /**
     * Shows the files full screen, one page each, starting at {@code position}; the listener gets
     * the same list when the preview is closed.
     */
    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<ImageItem> items,
                               int position, OnImagePickCompleteListener listener) {
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView page = new ImageView(activity);
                container.addView(page);
                presenter.displayImage(page, items.get(index), 0, false);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(pager);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onImagePickComplete(items);
            }
        });
        dialog.show();
    }

    private static BaseSelectConfig single(Set<MimeType> types) {
        BaseSelectConfig config = new BaseSelectConfig();
        config.setMimeTypes(types);
        return config;
    }

    /** Opens the chooser for the config's types and hands the copies to the listener. */
    public static void pickContent(Activity activity, IPickerPresenter presenter, BaseSelectConfig config,
                                   OnImagePickCompleteListener listener) {
        Set<String> types = new LinkedHashSet<>();
        for (MimeType type : config.getMimeTypes()) {
            types.add(type.isVideo() ? "video/*" : "image/*");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (types.size() == 1) {
            intent.setType(types.iterator().next());
        } else {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        if (config.getMaxCount() > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "imagepicker#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher.get().unregister();
                    onResult(activity, presenter, config, result, listener);
                }));
        try {
            launcher.get().launch(intent);
        } catch (ActivityNotFoundException e) {
            launcher.get().unregister();
            fail(listener, PickerError.NO_PICKER);
        }
    }

    private static void onResult(Activity activity, IPickerPresenter presenter, BaseSelectConfig config,
                                 ActivityResult result, OnImagePickCompleteListener listener) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            fail(listener, PickerError.CANCEL);
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.size() > config.getMaxCount()) {
            if (presenter != null) {
                presenter.overMaxCountTip(activity, config.getMaxCount());
            }
            uris = uris.subList(0, config.getMaxCount());
        }
        Set<String> left = new LinkedHashSet<>();
        for (MimeType type : config.getFilterMimeTypes()) {
            left.add(type.getMimeType());
        }
        ContentResolver resolver = activity.getContentResolver();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            String mimeType = resolver.getType(uri);
            if (mimeType != null && left.contains(mimeType)) {
                continue;
            }
            String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File copy = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + items.size()
                    + (extension == null ? "" : "." + extension));
            try (InputStream in = resolver.openInputStream(uri)) {
                if (in == null) {
                    continue;
                }
                try (OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } catch (IOException e) {
                continue;
            }
            ImageItem item = new ImageItem();
            item.path = copy.getAbsolutePath();
            item.mimeType = mimeType;
            item.setUri(uri);
            items.add(item);
        }
        if (items.isEmpty()) {
            fail(listener, PickerError.NO_FILE);
        } else {
            listener.onImagePickComplete(items);
        }
    }

    private static void fail(OnImagePickCompleteListener listener, PickerError error) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        }
    }
}
