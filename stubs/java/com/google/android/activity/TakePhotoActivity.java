package com.google.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.google.android.entity.CameraParam;

import java.io.File;

/**
 * Plain stand-in for the camera module's photo screen (a vendor camera library under com.google.android,
 * not served anywhere): hands the picture to the system camera app, writing into a file in the app's cache,
 * and answers RESULT_OK with that file's path in the "result" extra (RESULT_CANCELED if no photo came).
 */
public class TakePhotoActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraParam param = (CameraParam) getIntent().getSerializableExtra("CameraParam");
        photo = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        if (param != null && param.getQuantity() == CameraParam.Quantity.Low) {
            capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
        }
        try {
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (RuntimeException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && photo.exists()) {
            setResult(RESULT_OK, new Intent().putExtra("result", photo.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
