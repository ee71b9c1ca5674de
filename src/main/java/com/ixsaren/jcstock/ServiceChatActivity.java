/*
 * Hosts a WebView that loads the "url" intent extra and lets the page upload an image from the
 * camera or the gallery. The title comes from the "top_title" extra, or from page titles when
 * "USE_WEB_TITLE" is set. When the page asks for a file, ServiceChatWebChromeClient stores its
 * callback in filePathCallback or uploadCallback and calls showImageSourceDialog; after the
 * permission check, the camera or gallery result returns through onActivityResult or
 * imagePickerLauncher, which answers the stored callback with a Uri and clears it. Cancel, denial
 * and failure paths call cancelPendingUploads so the page is still answered. Main-frame load
 * errors show a retry view that reloads url.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.common.FileProviderHelper;
import com.ixsaren.jcstock.common.MarkerType;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.PermissionUtil;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.SystemUtil;
import com.ixsaren.jcstock.common.WindowResizeHelper;
import com.ixsaren.jcstock.common.pdf.PdfDownloader;
import com.ixsaren.jcstock.common.web.JcWebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ServiceChatActivity extends JCFragmentActivity implements View.OnClickListener {

    private String logTag = "BrowserActivity";

    private WebView webView;

    /**
     * Single-Uri callback stored by the openFileChooser overloads; set to null once answered so it
     * is answered at most once.
     */
    private ValueCallback<Uri> uploadCallback;

    /**
     * Uri-array callback stored by onShowFileChooser; cleared after each answer in the same way as
     * uploadCallback.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request codes matched by the switch in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK = 2;
    private static final int REQUEST_FILE_CHOOSER = 3;
    private static final int REQUEST_PERMISSION = 20002;

    private TextView titleView6 = null;
    /**
     * Becomes true only when the USE_WEB_TITLE extra equals "USE_WEB_TITLE"; initViews sets it
     * back to false when a top_title is supplied, and onReceivedTitle copies page titles only
     * while it stays true.
     */
    private boolean useWebTitle = false;
    private View retryView;

    String url;
    String lastFilePath;
    Uri cameraUri;
    String pageTitle;

    /**
     * Registered in initWebView, which runs from onCreate; an activity must register result
     * launchers before it is started.
     */
    ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher;

    /**
     * 选择图片对话框
     */
    AlertDialog pickerDialog = null;

    /**
     * @Fields tempImagePath : 临时图片
     */
    String tempImagePath = "";
    /**
     * 存放作为缓存的文件夹路径
     */
    public String picDir = null;
    /**
     * 存放拍照，裁剪图片缓存
     */
    public String cacheDir = null;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // initViews runs first so that titleView6 and retryView exist before the clients below
        // refer to them.
        initViews();

        picDir = getExternalFilesDir("Pic").getAbsolutePath();
        cacheDir = getExternalCacheDir().getAbsolutePath();

        findViewById(AppResources.IdRes.progress_bar_browser).setVisibility(View.GONE);
        url = getIntent().getStringExtra("url");
        String type = getIntent().getStringExtra("USE_WEB_TITLE");
        if (type != null && type.equals("USE_WEB_TITLE")) {
            useWebTitle = true;
        }
        webView = findViewById(AppResources.IdRes.web_view);
        webView.getSettings().getUserAgentString();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebChromeClient(new ServiceChatWebChromeClient());
        // The skin bridge is exposed to the page only in this one skin mode.
        if (ResourceUtils.skinMode == 95534) {
            webView.addJavascriptInterface(new JSSkinObject(this), "JSSkinObject");
        }
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // PdfDownloader gets the first chance at a download; if it declines, the URL is
                // handed to any app that can view it, and any exception, such as no app being able
                // to handle it, is only printed.
                if (PdfDownloader.openPdf(ServiceChatActivity.this, url, titleView6 == null ? null : titleView6.getText().toString(), webView, false)) {
                    return;
                }

                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new JcWebViewClient(this) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Get the page title
                view.loadUrl("javascript:window.local_obj.showSource(document.title);");
                if (findViewById(AppResources.IdRes.progress_bar_browser) != null) {
                    findViewById(AppResources.IdRes.progress_bar_browser).setVisibility(
                            View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Links are routed in order: an app action first, then the base JcWebViewClient,
                // and otherwise loaded into this same WebView. Returning true in every branch
                // means the WebView never follows a link on its own.
                if (PageNavigator.tryOpenMaction(ServiceChatActivity.this, url)) {
                    return true;
                }
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }

                view.loadUrl(url);
                return true;
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the retry view; errors loading subresources leave
                // the page as it is.
                if (request.isForMainFrame()) {
                    if (retryView != null) {
                        retryView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The initial URL goes to PdfDownloader with the final flag set to true; only when it
        // declines is the URL loaded into the WebView.
        if (!PdfDownloader.openPdf(this, url, titleView6 == null ? null : titleView6.getText().toString(), webView, true)) {
            webView.loadUrl(url);
        }
        WindowResizeHelper.attach(this).listenLayout();
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                this::onImageSelected);
    }

    private void addImageToGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Reads the DATA column for the intent's Uri through a CursorLoader, calling loadInBackground
     * directly on the current thread, and turns the first row's path into a file Uri after making
     * sure a file exists there. It returns null when there is no cursor, when the path is null (a
     * toast is also shown) or when any exception occurs; the cursor is closed in every case.
     */
    private Uri getImageUriFromIntent(Intent intent) {
        String[] proj = {
                MediaStore.Images.Media.DATA
        };
        CursorLoader loader = new CursorLoader(getApplicationContext(), intent.getData(), proj, null,
                null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            if (path != null) {
                return Uri.fromFile(createFileIfMissing(path, tempImagePath));
            } else {
                ToastUtils.show("获取图片失败");
            }
            return null;
        } catch (Exception localException) {
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same lookup as getImageUriFromIntent, but it takes a Uri directly; used for photo-picker
     * results in onImageSelected.
     */
    private Uri resolveImageUri(Uri selectedImageUri) {
        String[] proj = {
                MediaStore.Images.Media.DATA
        };
        CursorLoader loader = new CursorLoader(getApplicationContext(), selectedImageUri,
                proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            if (path != null) {
                return Uri.fromFile(createFileIfMissing(path, tempImagePath));
            }
            ToastUtils.show("获取图片失败");
            return null;
        } catch (Exception localException) {
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Answering with an empty value tells the WebView the chooser ended with nothing picked, and
     * nulling each callback keeps a later result from answering it again.
     */
    private void cancelPendingUploads() {
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(Uri.EMPTY);
            uploadCallback = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[0]);
            filePathCallback = null;
        }
    }

    private void openGallery() {
        deleteFile(tempImagePath);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @SuppressLint("CommitPrefEdits")
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The timestamp makes a new file name per millisecond under picDir/temp. The path is saved
        // to preferences with a synchronous commit before the camera starts, so onActivityResult
        // can read it back from there.
        String cameraPaths = (picDir + "/temp/" + System.currentTimeMillis() + ".jpg");
        getSharedPreferences("sobotConfig", Context.MODE_PRIVATE).edit().putString("sobot_imagePaths", cameraPaths).commit();
        File file = new File(cameraPaths);
        file.getParentFile().mkdirs();
        // The FileProvider Uri is passed as EXTRA_OUTPUT so the camera writes the full image to
        // this file, and the same cameraUri is later given to the page.
        cameraUri = FileProviderHelper.getUriForFile(this, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 根据文件全路径名删除文件
     *
     * @param filePathAndName 文件全路径名
     * @return 成功则返回true，否则返回false
     */
    @Override
    public boolean deleteFile(String filePathAndName) {
        // Returns false both when the file does not exist and when deletion fails.
        boolean bea = false;
        File objFile = new File(filePathAndName);
        if (objFile.exists()) {
            bea = objFile.delete();
        }
        return bea;
    }

    @Override
    public String getPageId() {
        return "意见反馈";
    }

    /**
     * 文件不存在时创建该文件
     */
    public File createFileIfMissing(String path, String tempPath) {
        // An IOException from createNewFile is only printed, and the File is returned whether or
        // not it now exists.
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Decodes in two passes: the first reads only the bounds, and the second decodes with a sample
     * size worked out from the screen size. Example: a 4000x3000 photo on a 1080x2340 screen gives
     * a raw size of 3 and a rounded size of 4, so the decode is 1000x750.
     */
    private Bitmap decodeScaledBitmap(String path, Context context) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        options.inSampleSize = computeSampleSize(options, width, width * height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * lowerBound is the smallest factor that fits the pixel budget, and upperBound is the largest
     * factor that keeps both sides at least minSideLength; -1 turns either limit off. Example:
     * 4000x3000 with a budget of 2,527,200 pixels gives lowerBound ceil(sqrt(4.75)) = 3 and
     * upperBound min(3, 2) = 2, so lowerBound 3 wins.
     */
    private int computeRawSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math
                .ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(
                Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * Sizes up to 8 are raised to the next power of two, and larger ones are raised to a multiple
     * of 8: 3 becomes 4, 8 stays 8, and 9 becomes 16.
     */
    private int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeRawSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        return state.equals("mounted");
    }

    private void onImageSelected(Uri imageUri) {
        // The photo picker delivers a null Uri when the user backs out without choosing, and that
        // case answers the callbacks with empty values.
        if (imageUri != null) {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(resolveImageUri(imageUri));
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(new Uri[]{resolveImageUri(imageUri)});
                filePathCallback = null;
            }
            uploadCallback = null;
        } else {
            cancelPendingUploads();
        }
    }

    /**
     * 设置选择图片
     */
    protected final void showImageSourceDialog() {

        // Without mounted external storage, no dialog is shown.
        if (!isExternalStorageMounted())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] items = new String[]{"拍照", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the camera and 1 the gallery, in the same order as items.
                switch (which) {
                    case 0:
                        PermissionUtil.requestCameraPermission(ServiceChatActivity.this, new PermissionUtil.PermissionCallback() {
                            @Override
                            public void onGranted2() {
                                openCameraAction();
                            }

                            @Override
                            public void onDenied() {
                                cancelPendingUploads();
                            }
                        });
                        break;
                    case 1:
                        PermissionUtil.requestStoragePermission(ServiceChatActivity.this, new PermissionUtil.PermissionAction() {
                            @Override
                            public void onAllowed() {
                                openGalleryAction();
                            }

                            @Override
                            public void onDenied() {
                                cancelPendingUploads();
                            }
                        });
                        break;
                }
                // tempImagePath is rebuilt under cacheDir after the permission request has been
                // issued, whichever option was chosen.
                tempImagePath = cacheDir;
                File file = new File(tempImagePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                tempImagePath += "compress.jpg";
            }

            private void openGalleryAction() {
                // The Google channel uses the system photo picker, whose result goes to
                // onImageSelected; other channels use ACTION_PICK, whose result goes to the
                // REQUEST_PICK branch of onActivityResult.
                if (SystemUtil.isGoogleChannel()) {
                    deleteFile(tempImagePath);
                    imagePickerLauncher.launch(
                            new PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                    .build());
                } else {
                    openGallery();
                }
            }

            private void openCameraAction() {
                openCamera();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismissing through the cancel button still answers the page's pending callback.
                cancelPendingUploads();
            }
        });

        pickerDialog = builder.create();
        // Touches outside do not dismiss the dialog. The back key cancels it, which answers the
        // pending callback.
        pickerDialog.setOnCancelListener(dialog -> cancelPendingUploads());
        pickerDialog.setCanceledOnTouchOutside(false);
        pickerDialog.show();
    }


    public void initViews() {
        findViewById(AppResources.IdRes.quick_button).setVisibility(View.GONE);
        titleView6 = findViewById(AppResources.IdRes.activity_title);
        ImageButton iBtnBack = ((ImageButton) findViewById(AppResources.IdRes.ib_back));
        if (iBtnBack != null) {
            iBtnBack.setVisibility(View.VISIBLE);
            iBtnBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        String title = getIntent().getStringExtra("top_title");
        // An explicit top_title takes priority over page titles.
        if (!TextUtils.isEmpty(title)) {
            if (titleView6 != null) {
                titleView6.setText(title);
                useWebTitle = false;
            }
        }
        retryView = findViewById(AppResources.IdRes.retry_reload);
        // A retry click is handled by onClick, which hides the view and reloads url.
        retryView.setOnClickListener(this);

        ((ImageView) findViewById(AppResources.IdRes.errorview_image)).setImageDrawable(getResources().getDrawable(
                ResourceUtils.getDrawableRes(AppResources.DrawableRes.jc_icon_radar_error)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                SharedPreferences sp = getSharedPreferences("sobotConfig", Context.MODE_PRIVATE);
                // The photo path is read back from preferences, where openCamera saved it.
                String imagePath = sp.getString("sobot_imagePaths", "");
                File cameraPaths = new File(imagePath);
                if (cameraPaths.exists()) {
                    // The photo is downscaled and written back over the same file as JPEG at
                    // quality 100, so cameraUri, which points to that file, delivers the reduced
                    // image.
                    Bitmap bitmap = decodeScaledBitmap(cameraPaths.getAbsolutePath(), getApplicationContext());
                    try {
                        try (FileOutputStream out = new FileOutputStream(cameraPaths.getAbsolutePath())) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        }
                        if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(cameraUri);
                            uploadCallback = null;
                        }
                        if (filePathCallback != null) {
                            filePathCallback.onReceiveValue(new Uri[]{cameraUri});
                            filePathCallback = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        cancelPendingUploads();
                    }

                } else {
                    ToastUtils.showCenterLong("请重新选择或拍摄");
                    cancelPendingUploads();
                }
                break;
            case REQUEST_PICK:
                // A cancelled gallery pick answers the page with empty values instead of leaving
                // it waiting.
                if (resultCode == RESULT_CANCELED) {
                    cancelPendingUploads();
                    return;
                }
                if (data != null) {
                    if (uploadCallback != null) {
                        uploadCallback.onReceiveValue(getImageUriFromIntent(data));
                        uploadCallback = null;
                    }
                    if (filePathCallback != null) {
                        Uri picked = getImageUriFromIntent(data);
                        // When the lookup fails, the page gets null rather than an array
                        // containing null.
                        filePathCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
                        filePathCallback = null;
                    }
                } else {
                    cancelPendingUploads();
                }
                break;
            case REQUEST_FILE_CHOOSER:
                if (filePathCallback == null) {
                    super.onActivityResult(requestCode, resultCode, data);
                } else {
                    // With RESULT_OK, the intent's data string is used, or lastFilePath when there
                    // is no intent; any other result answers null.
                    Uri results[] = null;
                    if (resultCode == RESULT_OK) {
                        if (data == null) {
                            if (lastFilePath != null) {
                                results = new Uri[]{Uri.parse(lastFilePath)};
                            }
                        } else {
                            String dataString = data.getDataString();
                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                        }
                    }
                    filePathCallback.onReceiveValue(results);
                    filePathCallback = null;
                }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and closes the activity only when there
        // is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == AppResources.IdRes.retry_reload) {
            if (retryView != null) {
                retryView.setVisibility(View.GONE);
                webView.loadUrl(url);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_servicechat);

        initWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers apply to every WebView in the process, not just this one;
        // timers are paused in onPause before super.onPause.
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.pauseTimers();
        }
        super.onPause();
    }

    /**
     * Exposed to the page as "JSSkinObject". getSkin returns 1 only while skinMode equals 95534,
     * the same mode required for the bridge to be added.
     */
    public class JSSkinObject implements MarkerType {
        private Context context;

        public JSSkinObject(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public int getSkin() {
            return (ResourceUtils.skinMode == 95534 ? 1 : 0);
        }
    }

    public class ServiceChatWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title != null) {
                if (titleView6 != null && useWebTitle) {
                    titleView6.setText(title);
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
            // A new request while one is pending answers the old callback with null so that the
            // old request is not left waiting.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = callback;
            showImageSourceDialog();
            // Returning true takes ownership of the callback, and every path through the dialog
            // and result handling answers it.
            return true;
        }

        /**
         * These openFileChooser overloads override nothing in the public WebChromeClient API; all
         * three funnel into the two-argument form.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            // Unlike onShowFileChooser, a new legacy request is ignored while an earlier one is
            // still pending.
            if (uploadCallback != null) {
                return;
            }
            uploadCallback = valueCallback;

            showImageSourceDialog();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }
    }
}
