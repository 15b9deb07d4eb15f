/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.util.EnumSet;
import java.util.Set;

/** What may be picked: how many files, of which types, leaving out which types. */
public class BaseSelectConfig {

    private int maxCount = 1;
    private Set<MimeType> mimeTypes = MimeType.ofAll();
    private Set<MimeType> filterMimeTypes = EnumSet.noneOf(MimeType.class);

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public void setMimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public Set<MimeType> getFilterMimeTypes() {
        return filterMimeTypes;
    }

    public void setFilterMimeTypes(Set<MimeType> filterMimeTypes) {
        this.filterMimeTypes = filterMimeTypes;
    }
}
