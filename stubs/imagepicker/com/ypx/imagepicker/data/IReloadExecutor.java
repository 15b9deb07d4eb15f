/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.data;

/** Handed to a presenter's item-click hook; the plain picker has no grid to reload. */
public interface IReloadExecutor {
}
