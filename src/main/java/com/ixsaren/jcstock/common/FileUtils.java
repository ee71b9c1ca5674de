package com.ixsaren.jcstock.common;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's files: downloaded pictures and update packages (kept in the app's external files
 * directory when the storage is mounted, else in its internal files), files picked by the user,
 * and text files.
 */
public class FileUtils {

    private static final String APK_SUFFIX = ".apk";

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's external files directory, or null when there is none. */
    public static String getExternalRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    public static String resolveFileInExternalRoot(Context context, String fileName) {
        return new File(getExternalRootPath(context), fileName).getAbsolutePath();
    }

    public static String resolveFileInExternalFileDir(Context context, String fileName) {
        return resolveFileInExternalRoot(context, fileName);
    }

    /** Where a downloaded file is kept: the external files directory, or the internal one. */
    public static File resolveCachedFile(Context context, String fileName) {
        if (isExternalStorageMounted() && getExternalRootPath(context) != null) {
            return new File(resolveFileInExternalRoot(context, fileName));
        }
        return new File(context.getFilesDir(), fileName);
    }

    public static File getCacheFile(Context context, String fileName) {
        return resolveCachedFile(context, fileName);
    }

    /** The file in the external files directory when it is there, else the internal one. */
    public static File resolveFileOrInternal(Context context, String fileName) {
        String root = getExternalRootPath(context);
        if (root != null) {
            File external = new File(root, fileName);
            if (external.exists()) {
                return external;
            }
        }
        return new File(context.getFilesDir(), fileName);
    }

    /** Removes a downloaded file from both places. */
    public static void deleteStoredFile(Context context, String fileName) {
        if (fileName == null) {
            return;
        }
        String root = getExternalRootPath(context);
        if (root != null) {
            new File(root, fileName).delete();
        }
        new File(context.getFilesDir(), fileName).delete();
    }

    /** The last part of an address or path: "a/b/c.png?x=1" gives "c.png". */
    public static String getFileName(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Removes the update packages downloaded before. */
    public static void clearApkDownloadDir(Context context) {
        for (File dir : new File[]{context.getExternalFilesDir(null), context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), context.getFilesDir()}) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) {
                continue;
            }
            for (File f : files) {
                if (f.getName().endsWith(APK_SUFFIX)) {
                    f.delete();
                }
            }
        }
    }

    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Opens the installer for a downloaded package when it is newer than the app (and at least
     * the wanted version, when one is given). False when there is nothing newer to install.
     */
    public static boolean installApkIfNewer(Context context, String apkFileName, Integer wantedVersion) {
        File apk = resolveFileOrInternal(context, apkFileName);
        if (!apk.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        if (archive == null) {
            return false;
        }
        long installed;
        try {
            installed = pm.getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        long version = archive.getLongVersionCode();
        if (version <= installed || (wantedVersion != null && version < wantedVersion)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProviderHelper.getUriForFile(context, apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }

    /**
     * A path the app can read for a picked file: the file's own path, or a copy in the cache
     * directory for content:// addresses. Null when it can't be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = queryDisplayName(context, uri);
        if (name != null) {
            name = new File(name).getName();
        }
        File copy = new File(context.getCacheDir(), name != null ? name : "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            copyStream(in, out);
        } catch (IOException e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    private static String queryDisplayName(Context context, Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (RuntimeException e) {
            // No name: a made-up one is used.
        }
        return null;
    }

    public static boolean isImageUri(Activity activity, Uri uri) {
        String type = uri == null ? null : activity.getContentResolver().getType(uri);
        return type != null && type.startsWith("image/");
    }

    /** Copies a picture into the gallery; false when it can't. */
    public static boolean saveImageToGallery(Context context, String filePath) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.exists()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (target == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(target)) {
            if (out == null) {
                return false;
            }
            copyStream(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void appendTextToFile(String path, String text) {
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(text);
        } catch (IOException e) {
            LogUtil.error("FileUtils", e.getMessage());
        }
    }

    /** A text file's content, or null when it can't be read. */
    public static String readFileText(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            copyStream(in, bytes);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
