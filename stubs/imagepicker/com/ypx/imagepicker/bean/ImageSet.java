/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.bean;

/** A folder of media; the plain picker has no folder list, so it carries nothing. */
public class ImageSet {
}
