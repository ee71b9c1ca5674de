/*
 * Shows a web page from the url intent extra in a WebView, with JavaScript on and caching off,
 * under a title bar that follows the page title. A page's file input opens a native choice of
 * camera or gallery. The result comes back through onActivityResult and goes to whichever WebView
 * callback is pending: filePathCallback for the single-Uri form, filePathCallbacks for the array
 * form. A camera photo is written to a temp file whose path is kept in shared preferences, then
 * downsampled to the screen and re-encoded in place before its Uri is returned. Pages can close
 * the activity with RESULT_OK through the JSObject bridge. SSL errors are cancelled unless one
 * header channel lets the user choose.
 */
package com.ixsaren.jcstock.log;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.service.UserService2;
import com.ixsaren.jcstock.common.FileProviderHelper;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.view.CommonDialog;

import oaresources.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WebPageActivity extends OAJCFragmentActivity implements View.OnClickListener {
    /**
     * Read only in the file-chooser result branch: when that result carries no data, this string
     * is parsed as the single Uri.
     */
    String pendingPath;
    /**
     * Content Uri of the current camera temp file, returned to the page after capture.
     */
    Uri cameraUri;
    /**
     * Request codes that onActivityResult uses to tell camera, gallery and file-chooser results
     * apart.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_FILE_CHOOSER = 3;

    private WebView webView;
    private ProgressBar progressBar;
    private TextView errorView;
    private TextView titleText;
    private TextView[] textViews = new TextView[15];
    private String url;
    private Activity self;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper; the JS
     * bridge uses it to get back onto the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Pending array-form callback from onShowFileChooser. It is set back to null only in the
     * file-chooser result branch.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Pending single-Uri callback. While it is non-null, openFileChooser ignores new requests, so
     * each path that answers it sets it back to null.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Empty until the chooser's item click sets it to imageCacheDir plus compress.jpg.
     * pickFromGallery deletes the path it held from the previous choice.
     */
    String compressedPath = "";

    /**
     * Rounds the initial sample size up to a power of two while it is at most 8, and up to a
     * multiple of 8 above that. So 3 gives 4, 8 gives 8, 10 gives 16 and 17 gives 24.
     */
    private int getPowerOfTwoSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int power;
        int ceil = computeInitialSampleSize(options, reqWidth, reqHeight);
        if (ceil <= 8) {
            power = 1;
            while (power < ceil) {
                power = power << 1;
            }
        } else {
            power = ((ceil + 7) / 8) * 8;
        }
        return power;
    }

    /**
     * Description:检查sdCard是否可用
     */
    public static boolean isSdCardMounted() {
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
    }

    /**
     * Evaluated once when the class loads. The camera temp files and the image cache both live
     * under this root.
     */
    public static final String sdCardPath = Environment.getExternalStorageDirectory() + "/";
    public static final String imageCacheDir = sdCardPath + "cache/image/";

    private void initTitleBar() {
        findViewById(R.id.ib_back).setVisibility(View.VISIBLE);
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.finish();
            }
        });
        // The showclose extra decides whether the close button is shown; it asks before finishing.
        // The back button finishes at once without setting a result.
        if (getIntent().getBooleanExtra("showclose", false)) {
            findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_close).setOnClickListener(this);
        }
        else {
            findViewById(R.id.tv_close).setVisibility(View.GONE);
        }
        findViewById(R.id.quick_button).setVisibility(View.GONE);

        titleText = findViewById(R.id.activity_title);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        initTitleBar();

        progressBar = findViewById(R.id.progress_bar);
        errorView = findViewById(R.id.tv_error_view);

        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages get JavaScript and file access but no DOM storage, and every load bypasses the
        // cache.
        webSettings.setDomStorageEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                try {
                    // Downloads go to whatever app can view the URL. If none can, the exception is
                    // printed and nothing else happens.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shown on every progress update and hidden once progress reaches 100, so it
                // reappears for each new load.
                progressBar.setVisibility(View.VISIBLE);
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleText.setText(title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app will answer the callback later, from
                // onActivityResult or the chooser's cancel button.
                filePathCallbacks = filePathCallback;
                showImageChooser();
                return true;
            }

            // Not overrides of declared methods here. The three-argument form forwards to this
            // one, which keeps the first pending single-Uri callback and ignores new requests
            // until it is answered.
            public void openFileChooser(ValueCallback filePathCallback, String acceptType) {
                if (WebPageActivity.this.filePathCallback != null) {
                    return;
                }
                WebPageActivity.this.filePathCallback = filePathCallback;
                showImageChooser();
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                openFileChooser(filePathCallback, acceptType);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Resource errors are logged with their description.
                LogUtil.error("WebPageActivity", error.getDescription().toString());
                if (request.isForMainFrame()) {
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The user is asked only when the request header's channel matches this value.
                // Continue calls proceed; the negative button or cancelling the dialog calls
                // cancel. Every other channel cancels the load at once.
                Header header = UserService2.header;
                if (header != null && header.getUa() != null && "MYGOOGLE".equalsIgnoreCase(UserService2.header.getUa().getChannel())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebPageActivity.this);
                    builder.setMessage("SSL证书错误");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.proceed();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            handler.cancel();
                        }
                    });
                    builder.create().show();
                } else {
                    handler.cancel();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation loads in this same WebView instead of leaving the app.
                view.loadUrl(url);
                return true;
            }
        });

        // Exposes JsBridge to page scripts as the global JSObject.
        webView.addJavascriptInterface(new JsBridge(), "JSObject");

        // Requires the url extra: a missing extra leaves url null and isEmpty throws. An empty
        // string skips loading.
        if (!url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    class JsBridge {
        @JavascriptInterface
        public void goNative(final String action, final String pageName, String monitorPageName) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if ("goTradeHK".equals(action)) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 打开相机
     */
    @SuppressLint("CommitPrefEdits")
    private void startCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Named by the current time in milliseconds under a temp folder on external storage. The
        // path is committed to shared preferences, and onActivityResult reads it back from there,
        // not from a field.
        File imageFile = new File(sdCardPath + "temp/" + System.currentTimeMillis() + ".jpg");
        getSharedPreferences("sobotConfig", Context.MODE_PRIVATE).edit()
            .putString("sobot_imagePaths", imageFile.getPath()).commit();
        // Only the parent folder is made here; the camera app writes the file, and
        // onActivityResult takes its existence as the sign of a photo.
        imageFile.getParentFile().mkdirs();
        cameraUri = FileProviderHelper.getUriForFile(this, imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 把图片插入到系统图库
     */
    private void insertImageToMediaStore(File imageFile) {
        ContentValues values = new ContentValues();
        // Registers the file's absolute path as a JPEG in the external images table.
        values.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * 从相册中获取图片的Uri
     */
    private Uri getImageUriFromIntent(Intent data) {
        String result = null;
        Uri originalUri = null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Resolves the picked content Uri to a file path through the DATA column of the first row.
        CursorLoader loader = new CursorLoader(this.getApplicationContext(), data.getData(), projection, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            if (result != null) {
                // The page gets a file Uri for that path. createFileIfNeeded makes an empty file
                // there if none exists.
                originalUri = Uri.fromFile(createFileIfNeeded(result, compressedPath));
            }
            else {
                Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
        }
        finally {
            // Any failure, such as an empty cursor making getString throw, is swallowed and null
            // is returned; the cursor is still closed.
            cursor.close();
        }
        return originalUri;
    }

    private void resetFileCallbacks() {
        // Answers pending callbacks with empty results so the page's file input completes.
        // Clearing filePathCallback is what lets openFileChooser accept the next single-Uri
        // request.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(Uri.EMPTY);
        }
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(new Uri[]{});
        }
        filePathCallback = null;
    }

    /**
     * 从相册选择图片
     */
    private void pickFromGallery() {
        // Runs before the item click assigns compressedPath, so it removes the file named by the
        // previous choice.
        deleteFile(compressedPath);
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
    }

    /**
     * 压缩图片
     */
    private Bitmap decodeSampledBitmap(String path, Context ctx) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        int size = width * height;
        // The screen width is passed as the minimum side and the screen's pixel count as the
        // budget. Take a 4000x3000 photo on a 1080x1920 screen. The lower bound is
        // ceil(sqrt(12000000/2073600)) = 3 and the upper bound is min(3, 2) = 2. So the initial
        // size is 3, which rounds up to 4, and the decode comes out at 1000x750.
        options.inSampleSize = getPowerOfTwoSampleSize(options, width, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize;
        double w = options.outWidth;
        double h = options.outHeight;

        // A value of -1 means no limit for that argument. The lower bound keeps the pixel count
        // within maxNumOfPixels; the upper bound keeps both sides at least minSideLength.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        // When the two bounds conflict, the pixel budget wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        if (maxNumOfPixels == -1 && minSideLength == -1) {
            initialSize = 1;
        }
        else if (minSideLength == -1) {
            initialSize = lowerBound;
        }
        else {
            initialSize = upperBound;
        }
        return initialSize;
    }

    protected final void showImageChooser() {
        boolean isSdCardExist = isSdCardMounted();
        // Without mounted external storage, the pending callbacks are answered empty at once,
        // since both flows write there.
        if (!isSdCardExist) {
            resetFileCallbacks();
            return;
        }
        AlertDialog.Builder imageSelect = new AlertDialog.Builder(this);
        String[] items = new String[]{"拍照", "相册"};
        imageSelect.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is the camera and 1 the gallery, in the order of items.
                switch (which) {
                    case 0:
                        startCamera();
                        break;
                    case 1:
                        pickFromGallery();
                        break;
                    default:
                        break;
                }
                // Set after the chosen activity is started. Its result arrives later, when
                // compressedPath already points at compress.jpg in the image cache folder.
                compressedPath = imageCacheDir;
                new File(compressedPath).mkdirs();
                compressedPath = compressedPath + "compress.jpg";
            }
        });
        imageSelect.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Cancel answers the pending callbacks with empty results, as resetFileCallbacks
                // does.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(Uri.EMPTY);
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(new Uri[] {});
                }
                filePathCallback = null;
            }
        });
        Dialog dialog = imageSelect.create();
        // An outside tap cannot dismiss the chooser without an answer.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    void showExitDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.str_oa_exit_title));
        dialog.setContentText(getString(R.string.str_oa_exit_content));
        dialog.setOkButton(getString(R.string.str_oa_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        dialog.setCancelButton(getString(R.string.str_oa_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Description:删除图片
     */
    @Override
    public boolean deleteFile(String path) {
        // Overrides Context.deleteFile to take a full path rather than a name in the private files
        // folder. Returns false when the file is absent or cannot be deleted.
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAMERA) {
            // The camera result code is not checked; the existence of the saved temp file decides.
            SharedPreferences sp = getSharedPreferences("sobotConfig", Context.MODE_PRIVATE);
            String imagePath = sp.getString("sobot_imagePaths", "");
            File file = new File(imagePath);
            if (file.exists()) {
                // decodeFile returns null for an unreadable image. In that case compress throws,
                // and the catch answers the callbacks empty.
                Bitmap photo2 = decodeSampledBitmap(file.getAbsolutePath(), getApplicationContext());
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file.getAbsolutePath());
                    // Overwrites the original capture with the downsampled bitmap at JPEG quality
                    // 100 before the page gets cameraUri.
                    photo2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(cameraUri);
                    }
                    if (filePathCallbacks != null) {
                        filePathCallbacks.onReceiveValue(new Uri[]{cameraUri});
                    }
                    filePathCallback = null;
                } catch (Exception e) {
                    e.printStackTrace();
                    resetFileCallbacks();
                }
            }
            else {
                Toast toast = Toast.makeText(this, "请重新选择或拍摄", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 10);
                toast.show();
                resetFileCallbacks();
            }
        }
        else if (requestCode == REQUEST_GALLERY) {
            // A cancel, or a result with no data, answers the callbacks empty.
            if (resultCode == Activity.RESULT_CANCELED) {
                resetFileCallbacks();
                return;
            }
            if (data != null) {
                if (filePathCallback != null) {
                    // Each pending callback runs its own lookup of the picked image.
                    filePathCallback.onReceiveValue(getImageUriFromIntent(data));
                }
                if (filePathCallbacks != null) {
                    filePathCallbacks.onReceiveValue(new Uri[]{getImageUriFromIntent(data)});
                }
                filePathCallback = null;
            }
            else {
                resetFileCallbacks();
            }
        }
        else if(requestCode == REQUEST_FILE_CHOOSER) {
            // Without a pending array callback, the result goes to the superclass.
            if (filePathCallbacks == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            Uri[] result = null;
            // Any result code other than RESULT_OK delivers null.
            if(resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    if (pendingPath != null) {
                        result = new Uri[]{Uri.parse(pendingPath)};
                    }
                }
                else {
                    String path = data.getDataString();
                    if (path != null) {
                        result = new Uri[]{Uri.parse(path)};
                    }
                }
            }
            filePathCallbacks.onReceiveValue(result);
            // Cleared after answering so a later chooser can set a new callback.
            filePathCallbacks = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_close) {
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        url = getIntent().getStringExtra("url");

        setContentView(R.layout.activity_web_oa);
        initWebView();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            // pauseTimers pauses timers for every WebView in the process; onResume resumes them.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    /**
     * Description:创建图片路径
     */
    public File createFileIfNeeded(String pathname, String path) {
        // Creates an empty file at pathname when none exists. A failed create is printed, and the
        // File is returned anyway.
        File file = new File(pathname);
        if (!file.exists()) {
            try {
                file.createNewFile();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
