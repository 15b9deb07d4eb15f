/* Stand-in for XXPermissions (not served by any registry): written from this app's calls. */
package com.hjq.permissions;

import java.util.List;

/** Result of {@link XXPermissions#request}. */
public interface OnPermissionCallback {

    /** {@code all} is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** {@code never} is true when one of the denied permissions may no longer be asked for. */
    void onDenied(List<String> permissions, boolean never);
}
