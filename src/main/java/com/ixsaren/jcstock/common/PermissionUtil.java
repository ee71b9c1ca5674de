/*
 * Asks for runtime permissions through XXPermissions and runs a caller's action once the
 * permissions are held. Each request method first checks whether every listed permission is
 * already granted and, if so, runs the action at once. Otherwise it starts an asynchronous request
 * whose callbacks run the action only when all were granted. When a denial is marked permanent, a
 * cancelable dialog is shown whose button opens the app's permission settings page. The
 * notification request also records in the default preferences that it has asked, so that prompt
 * is started at most once.
 */
package com.ixsaren.jcstock.common;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.base.develop.utils.other.ResourceUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ixsaren.jcstock.AppResources;

import java.util.List;

public class PermissionUtil {

    /**
     * Callback for the action-based methods. onDenied has an empty default, and of the methods
     * here only requestStoragePermission calls it.
     */
    public interface PermissionAction {

        void onAllowed();

        default void onDenied() {
        }

    }

    /**
     * Callback used by requestCameraPermission. Unlike PermissionAction, both of its methods must
     * be implemented.
     */
    public interface PermissionCallback {
        void onGranted2();

        void onDenied();
    }

    public static final int REQUEST_CODE_PRIMARY = 20001;
    public static final int REQUEST_CODE_SECONDARY = 20002;
    public static final int REQUEST_CODE_TERTIARY = 20003;

    /**
     * Boolean key in the default preferences, set once the notification prompt has been started.
     */
    private static final String NOTIFICATION_APPLIED_KEY = "is_notification_applied";

    /**
     * 直接执行行为
     *
     * @param activity Activity
     * @param action   权限获取后执行的行为
     */
    public static void invokeCallback(Activity activity, PermissionAction action) {
        // Runs the action at once without checking or requesting any permission.
        action.onAllowed();
    }

    /**
     * 通知权限申请
     *
     * @param activity Activity
     * @param action   权限获取后执行的行为
     */
    public static void requestNotificationPermission(Activity activity, PermissionAction action) {
        String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
        // Below API 33 no runtime grant is needed, so the action is called at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // When the permission is already granted, the action runs even if the prompt was shown
            // before.
            if (XXPermissions.isGranted(activity, permissions)) {
                action.onAllowed();
            } else {
                // With a Boolean default, getValue yields either the stored flag or false, so the
                // cast and unboxing hold for a non-null activity.
                Boolean hasApplied = (Boolean) SharedPrefUtil.getDefault(activity, NOTIFICATION_APPLIED_KEY, false);
                // After the first request the flag stays true, so a later call without the grant
                // does nothing: no prompt, no dialog and no action.
                if (!hasApplied) {
                    XXPermissions.with(activity)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    // A partial grant leaves all false, so the action does not
                                    // run.
                                    if (all) {
                                        action.onAllowed();
                                    }
                                }

                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                    // never is true for a permanent denial, when the system will
                                    // no longer prompt. Only then is the settings dialog shown; an
                                    // ordinary denial is silent and never reaches the action.
                                    if (never) {
                                        // The dialog is cancelable, so the back key closes it with
                                        // no further effect. The button text is passed as a
                                        // resource id, while the message is resolved to a string
                                        // first.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        builder.setMessage(ResourceUtils.getString(AppResources.StringRes.str_request_notification_permission_tip));
                                        builder.setCancelable(true);
                                        builder.setPositiveButton(AppResources.StringRes.str_go_setting, (dialog, which) -> openAppSettings(activity, dialog, which));
                                        builder.create().show();
                                    }
                                }

                                // The dialog and button index are ignored. The settings screen
                                // opens, and nothing in this flow checks the grant again when it
                                // closes.
                                private void openAppSettings(Activity activity, DialogInterface dialog, int which) {
                                    // 去应用程序设置页面
                                    XXPermissions.startPermissionActivity(activity);
                                }
                            });
                    // Written right after the request starts, not inside its callbacks, so the
                    // flag is set whatever the user answers.
                    SharedPrefUtil.putDefault(activity, NOTIFICATION_APPLIED_KEY, true);
                }
            }
        } else {
            action.onAllowed();
        }
    }

    /**
     * 多个权限申请
     *
     * @param activity Activity
     * @param action   权限获取后执行的行为
     */
    public static void requestCameraAndStoragePermission(Activity activity, PermissionAction action) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both permissions must already be held for the action to run without a request.
        if (XXPermissions.isGranted(activity, permissions)) {
            action.onAllowed();
        } else {
            // The request is asynchronous: the method returns before the user answers, and the
            // action runs later from onGranted.
            XXPermissions.with(activity)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            if (all) {
                                action.onAllowed();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // Same permanent-denial handling as the notification request;
                            // action.onDenied is not called here.
                            if (never) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage(ResourceUtils.getString(AppResources.StringRes.str_request_camera_permission_tip));
                                builder.setCancelable(true);
                                builder.setPositiveButton(AppResources.StringRes.str_go_setting, (dialog, which) -> openAppSettings(activity, dialog, which));
                                builder.create().show();
                            }
                        }

                        private void openAppSettings(Activity activity, DialogInterface dialog, int which) {
                            // 去应用程序设置页面
                            XXPermissions.startPermissionActivity(activity);
                        }
                    });
        }
    }

    /**
     * 多个权限申请
     *
     * @param activity Activity
     * @param action   权限获取后执行的行为
     */
    public static void requestCameraAndAudioPermission(Activity activity, PermissionAction action) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Needs camera and microphone together. The flow matches requestCameraAndStoragePermission
        // apart from the dialog text.
        if (XXPermissions.isGranted(activity, permissions)) {
            action.onAllowed();
        } else {
            XXPermissions.with(activity)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            if (all) {
                                action.onAllowed();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // Shows the video permission tip. The caller gets no denial callback
                            // from this method.
                            if (never) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage(ResourceUtils.getString(AppResources.StringRes.str_request_video_permission_tip));
                                builder.setCancelable(true);
                                builder.setPositiveButton(AppResources.StringRes.str_go_setting, (dialog, which) -> openAppSettings(activity, dialog, which));
                                builder.create().show();
                            }
                        }

                        private void openAppSettings(Activity activity, DialogInterface dialog, int which) {
                            // 去应用程序设置页面
                            XXPermissions.startPermissionActivity(activity);
                        }
                    });
        }
    }

    /**
     * 相机权限申请
     *
     * @param activity Activity
     * @param callback 权限获取后执行的回调
     */
    public static void requestCameraPermission(Activity activity, PermissionCallback callback) {
        String[] permissions = {Manifest.permission.CAMERA};
        if (XXPermissions.isGranted(activity, permissions)) {
            // The grant is already held here. A denial reaches the caller through the onDenied
            // callback method.
            callback.onGranted2();
        } else {
            XXPermissions.with(activity)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            if (all) {
                                // Called only when the camera grant came through in this request.
                                callback.onGranted2();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // The caller hears of every denial, permanent or not, before any
                            // settings dialog is built.
                            callback.onDenied();
                            if (never) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage(ResourceUtils.getString(AppResources.StringRes.str_request_camera_permission_tip));
                                builder.setCancelable(true);
                                builder.setPositiveButton(AppResources.StringRes.str_go_setting, (dialog, which) -> openAppSettings(activity, dialog, which));
                                builder.create().show();
                            }
                        }

                        private void openAppSettings(Activity activity, DialogInterface dialog, int which) {
                            // 去应用程序设置页面
                            XXPermissions.startPermissionActivity(activity);
                        }
                    });
        }
    }

    /**
     * Storage-only version of the flow. Unlike the combined requests, it reports denials through
     * action.onDenied.
     */
    public static void requestStoragePermission(Activity activity, PermissionAction action) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (XXPermissions.isGranted(activity, permissions)) {
            action.onAllowed();
        } else {
            XXPermissions.with(activity)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            if (all) {
                                action.onAllowed();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // Called before the dialog, so it also runs when the denial is
                            // permanent and the settings prompt follows.
                            action.onDenied();
                            if (never) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage(ResourceUtils.getString(AppResources.StringRes.str_request_permission_write_tip));
                                builder.setCancelable(true);
                                builder.setPositiveButton(AppResources.StringRes.str_go_setting, (dialog, which) -> openAppSettings(activity, dialog, which));
                                builder.create().show();
                            }
                        }

                        private void openAppSettings(Activity activity, DialogInterface dialog, int which) {
                            // 去应用程序设置页面
                            XXPermissions.startPermissionActivity(activity);
                        }
                    });
        }
    }

}
