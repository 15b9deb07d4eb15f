/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.adapter;

/** The picker grid's adapter; the plain picker has no grid, so it is only named in hooks. */
public class PickerItemAdapter {
}
