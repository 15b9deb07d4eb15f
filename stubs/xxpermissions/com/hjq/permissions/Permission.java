/* Stand-in for XXPermissions (not served by any registry): written from this app's calls. */
package com.hjq.permissions;

import android.Manifest;

/** Names of the permissions the app asks for. */
public final class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
