/*
 * Connects a WebView's file inputs to the camera screen and the system picker, then hands the
 * chosen file back to the page. attachWithProgress configures the WebView and installs a
 * WebChromeClient. When the page asks for a file, onShowFileChooser keeps the WebView callback in
 * pendingCallback, then either asks the host Callback for storage permission or requests camera
 * permission through PermissionUtil before opening the camera or a chooser dialog. The host must
 * forward activity results to onResult and permission results to onPermissionResult. Picked images
 * pass through Luban compression, and deliverCallback answers uploadCallbackArray and clears it,
 * so that callback is never answered twice.
 */
package com.ixsaren.jcstock.opt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.common.PermissionUtil;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class WebFileChooser {

    /**
     * These are the request codes that onResult matches: REQUEST_FILE_CHOOSER covers both the
     * gallery and the openFileChooser overloads, and REQUEST_TAKE_PHOTO covers the camera screen.
     */
    public static final int REQUEST_FILE_CHOOSER = 1010;
    public static final int REQUEST_TAKE_PHOTO = 2020;
    /** The storage permission request that onPermissionResult answers. */
    public static final int REQUEST_STORAGE_PERMISSION = 100;

    public Activity activity;
    public WebView webView;
    public FileChooserListener listener;
    /** The host that asks for the storage permission and starts the picking intent, where it gives one. */
    public Callback callback;
    /** 上传回调 */
    public ValueCallback<Uri[]> uploadCallbackArray;
    /**
     * Holds the callback from the latest onShowFileChooser; it moves to uploadCallbackArray when
     * the camera or dialog opens, and is answered directly with null on a denial.
     */
    public ValueCallback<Uri[]> pendingCallback;
    /**
     * A single-Uri callback set by the openFileChooser overloads; onResult answers it directly
     * with the picked Uri, without compression.
     */
    public ValueCallback<Uri> uploadCallback;
    /** 临时保存的文件 */
    public String photoPath;

    /**
     * Copied into CameraParam each time the camera screen opens.
     */
    private boolean showMask;

    public interface FileChooserListener {
        void onTakePhoto(ValueCallback<Uri[]> callback, Activity activity);

        void onPickFile(ValueCallback<Uri[]> callback, Activity activity);
    }

    /** A host's side of the chooser: it asks for the storage permission and starts the picking intent. */
    public interface Callback {
        void onPermissionRequired();

        void onLaunchIntent(Intent intent, int requestCode);
    }


    public void attach(WebView webView, TextView textTitle,
                             final Activity activity, FileChooserListener listener) {

        attachWithProgress(webView, textTitle, activity, listener, null);
    }

    public void attachWithProgress(WebView webView, TextView textTitle, Activity activity, Callback callback, ProgressBar progressBar) {
        this.callback = callback;
        // The cast selects the listener overload below instead of calling this one again; it
        // stores a null listener while the Callback set above stays in place.
        attachWithProgress(webView, textTitle, activity, (FileChooserListener) null, progressBar);
    }

    public void attachWithProgress(WebView webView, TextView textTitle,
                   final Activity activity, FileChooserListener listener, ProgressBar progressBar) {

        // With no WebView or activity nothing changes, not even the waiting callbacks.
        if (webView == null || activity == null) {
            return;
        }

        // 重置旧回调
        if (uploadCallbackArray != null) {
            // Answering with null ends the earlier request as cancelled before this WebView and
            // activity replace the old ones.
            uploadCallbackArray.onReceiveValue(null);
            uploadCallbackArray = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }

        this.listener = listener;
        this.activity = activity;
        this.webView = webView;

        WebSettings settings = this.webView.getSettings();

        // ✅ 开启 JS
        settings.setJavaScriptEnabled(true);

        // ✅ 允许访问文件
        settings.setAllowFileAccess(true);

        // ✅ HTTPS 页面允许 HTTP 图片等被动资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // ✅ 硬件加速
        this.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        // The WebChromeClient is what routes the page's file requests to this object.
        setupChromeClient(this.webView, this.activity, listener, textTitle, progressBar);

    }

    public void setupChromeClient(WebView webView, final Activity activity,
                                  final FileChooserListener listener, final TextView titleView, final ProgressBar progressBar) {
        // The client reads the activity through WebFileChooser.this, so it uses whichever activity
        // is current when the page asks, not necessarily the one passed in here.
        this.webView = webView;
        this.activity = activity;
        this.listener = listener;

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                pendingCallback = filePathCallback;
                // HTML 指定了 capture="camera" → 强制调相机
                // 例如： <input type="file" accept="image/*" capture="camera"
                // />
                if (fileChooserParams.isCaptureEnabled()) {
                    PermissionUtil.requestCameraPermission(WebFileChooser.this.activity, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted2() {
                            launchCamera();
                        }

                        @Override
                        public void onDenied() {
                            pendingCallback.onReceiveValue(null);
                            pendingCallback = null;
                        }
                    });
                } else if (callback != null) {
                    callback.onPermissionRequired();
                } else {
                    PermissionUtil.requestCameraPermission(WebFileChooser.this.activity, new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted2() {
                            showChooserDialog();
                        }

                        @Override
                        public void onDenied() {
                            pendingCallback.onReceiveValue(null);
                            pendingCallback = null;
                        }
                    });
                }

                // Returning true tells WebView that the request will be answered later through
                // filePathCallback.
                return true;
            }

            // These overloads take a single-Uri callback, ignore acceptType and capture, and open
            // a chooser for any file type; the answer comes back in onResult under
            // REQUEST_FILE_CHOOSER.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                WebFileChooser.this.activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                WebFileChooser.this.activity.startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_FILE_CHOOSER);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadCallback = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                WebFileChooser.this.activity.startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_FILE_CHOOSER);
            }

            @Override public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown on each update and hidden again once progress reaches 100.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    if (newProgress >= 100) {
                        // Hide when finished
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (titleView != null && title != null) {
                    titleView.setText(title);
                    NumberFormatUtils.adjustTextSize(titleView);
                }
            }

        });
    }

    /** 弹窗：拍照 or 从相册选择 */
    public void showChooserDialog() {
        deliverCallback(null); // 避免旧回调残留
        uploadCallbackArray = pendingCallback; // 先保存
        // The item order matters: the click handler treats index 0 as the camera and index 1 as
        // the gallery.
        String[] items = new String[]{
                activity.getString(R.string.str_take_photo),
                activity.getString(R.string.str_select_picture)
        };
        new AlertDialog.Builder(activity)
                .setOnCancelListener(new CancelListener())
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) { // 拍照
                            Intent intent = new Intent( activity, TakePhotoActivity.class);
                            CameraParam cameraParam = new CameraParam(CameraParam.Quantity.Medium);
                            cameraParam.setShowMask(isShowMask());
                            intent.putExtra("CameraParam", cameraParam);
                            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                        } else if (which == 1) { // 相册
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType("image/*");
                            // The chooser wrapper is only used when there is no host Callback; a
                            // host receives the plain GET_CONTENT intent and must start it with
                            // REQUEST_FILE_CHOOSER so that onResult handles the result.
                            Intent chooser = new Intent(Intent.ACTION_CHOOSER);
                            chooser.putExtra(Intent.EXTRA_INTENT, i);
                            chooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                            if (callback != null) {
                                callback.onLaunchIntent(i, REQUEST_FILE_CHOOSER);
                            } else {
                                activity.startActivityForResult(chooser, REQUEST_FILE_CHOOSER);
                            }
                        }
                    }
                })
                .show();
    }

    /** 打开拍照界面 */
    private void launchCamera() {
        uploadCallbackArray = pendingCallback; // 先保存
        // This is the same launch as the dialog's camera item; onResult reads the photo path from
        // the "result" extra.
        Intent intent = new Intent( activity, TakePhotoActivity.class);
        CameraParam cameraParam = new CameraParam(CameraParam.Quantity.Medium);
        cameraParam.setShowMask(isShowMask());
        intent.putExtra("CameraParam", cameraParam);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    public boolean isShowMask() {
        return showMask;
    }

    /** 取消时回调 */
    private class CancelListener implements DialogInterface.OnCancelListener {
        public void onCancel(DialogInterface dialog) {
            // Both the single-Uri and the array callbacks are answered with null, so the page's
            // input is not left waiting.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
                uploadCallback = null;
            }
            deliverCallback(null);
        }
    }

    /** 统一把结果返回给 H5 并清理状态 */
    private void deliverCallback(Uri[] results) {
        // Clearing the field after answering makes repeat calls no-ops.
        if (uploadCallbackArray != null) {
            uploadCallbackArray.onReceiveValue(results);
            uploadCallbackArray = null;
        }
    }

    /**
	 * 图片压缩方法
	 * 采用第三方库
	 * @param uri 需要压缩的图片文件
     */
    private void compressAndDeliver(Uri uri) {
        try {


            if (uri == null) {
                deliverCallback(null);
                return;
            }

            // Non-image content gets a toast and a null answer instead of being uploaded.
            if( !FileUtils.isImageUri (activity,uri)){
                Toast.makeText(activity, activity.getString(R.string.str_upload_image_file_error_tips1), Toast.LENGTH_SHORT).show();
                deliverCallback(null);
                return;
            }


            Luban.Builder builder = Luban.with(activity);

            // A readable local file path is preferred; when the path can't be resolved or the file
            // doesn't exist, Luban loads from the Uri itself.
            String picPath = FileUtils.getFilePathFromUri(activity,uri);
            if (picPath != null && new File(picPath).exists()) {
                // 本地文件
                builder.load(picPath);
            } else {
                // 尝试直接用 Uri
                builder.load(uri);
            }

            // Luban leaves files under 800 KB uncompressed, and the filter also skips empty paths
            // and GIFs, matched case-insensitively, so "A.GIF" is not compressed.
            builder.ignoreBy(800).filter(new CompressionPredicate() {
                        @Override public boolean apply(String path) {
                            if (TextUtils.isEmpty(path)) {
                                return false;
                            }
                            String check = path.toLowerCase();
                            if (check.endsWith(".gif")) {
                                return false;
                            }
                            return true;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override public void onStart() { }
                        @Override public void onSuccess(File file) {
							Uri [] results = null;
                            if (file != null) {
                                // The file: prefix makes an absolute path such as /x/a.jpg parse
                                // as file:/x/a.jpg.
                                String resultPhotoPath =   "file:" + file.getAbsolutePath();
                                results = new Uri[]{Uri.parse(resultPhotoPath)};
                                deliverUrisStatic(WebFileChooser.this, results);
                            } else {
								results = null;
                                deliverUrisStatic(WebFileChooser.this, results);
                            }
                        }
                        @Override public void onError(Throwable e) {
                            deliverUrisStatic(WebFileChooser.this, null);
                        }
                    })
                    .launch(); // 异步执行
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while setting up compression answers the page with null.
            deliverCallback(null);
        }
    }



    /** Activity 回调转发：把相机/相册结果交给 H5 */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Results stay null unless the activity returned RESULT_OK, and null is then what the page
        // receives at the end.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILE_CHOOSER) {
                // Without an array callback, the request came from an openFileChooser overload, so
                // its single-Uri callback is answered here directly.
                if (uploadCallbackArray == null) {
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(data == null ? null : data.getData());
                        uploadCallback = null;
                    }
                    return;
                }
                // 相册：优先 data
                if (data == null || data.getData() == null) {
                    // 拍照：使用拍摄的文件
                    if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                // results 需要继续走压缩策略
                if(results != null && results.length >0){
                    compressAndDeliver(results[0]);
                    return;
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // The camera screen returns a plain path in the "result" extra; the path gets the
                // file: prefix and is delivered without compression.
                String photoPath = data.getExtras().getString("result");
                if (!TextUtils.isEmpty(photoPath)) {
                    photoPath = "file:" + photoPath;
					results = new Uri[]{Uri.parse(photoPath)};
                }
            }
        }
        // Every path that hasn't already returned ends here, delivering either the photo Uri or
        // null.
        deliverUrisStatic(WebFileChooser.this, results);
    }

    /** 供外部在 onRequestPermissionsResult 调用：弹出选择框 */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // 100 is REQUEST_STORAGE_PERMISSION: a grant opens the dialog, and a denial or an empty
        // result answers both waiting callbacks with null.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showChooserDialog();
            } else {
                deliverCallback(null);
                if (pendingCallback != null) {
                    pendingCallback.onReceiveValue(null);
                    pendingCallback = null;
                }
            }
        }
    }

    /**
     * Forwards to deliverCallback, and the compression listeners call it from their anonymous
     * classes.
     */
    private static void deliverUrisStatic(WebFileChooser chooser, Uri[] uris) { chooser.deliverCallback(uris); }


}
