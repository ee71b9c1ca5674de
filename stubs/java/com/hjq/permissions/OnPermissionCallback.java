package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served here): the answer to a
 * request. all: every requested permission was granted; never: a denied one won't be asked again.
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
