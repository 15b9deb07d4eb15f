/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.data;

/** Starts taking a photo or a video, for a presenter that intercepts the camera click. */
public interface ICameraExecutor {

    void takePhoto();

    void takeVideo();
}
