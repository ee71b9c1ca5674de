/*
 * Drives the photo ID upload screen from choosing an ID type to sending, then checks what the
 * server recorded. The class-wide AccountFixture signs a user in, and the screen is built directly
 * with Robolectric. The camera step never opens a camera: the test catches the capture intent,
 * writes a JPEG where the screen reads it, and returns RESULT_OK. The steps must run in order. The
 * type is picked first, then the photo is taken, and only then is OK tapped. At the end the user's
 * config must name the type and a file held in the server store.
 */
package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.ui.trade.PhotoIDUploadActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;
import util.ClickUtils;

/** A US photo ID chosen by type, photographed and sent. */
@RunWith(RobolectricTestRunner.class)
public class PhotoIdTest {

    /**
     * One fixture serves the whole class: it is created before the first test and stopped after
     * the last.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("photo-id");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void photoIdOfTheChosenTypeIsSent() throws Exception {
        // The signed-in user's config map is what the end of the test reads to see what the upload
        // sent.
        Store.User user = app.signIn().user;
        // Storage is reported as mounted and both permissions are granted up front, so no
        // permission prompt is part of the flow.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotoIDUploadActivity upload = Robolectric.buildActivity(PhotoIDUploadActivity.class).setup().get();
        // After the pause, idle() runs every task queued on the main looper, including any that
        // work started in setup has posted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // The picker is confirmed through the view tagged "submit" without moving it, and that
        // choice comes out as "Passport".
        upload.findViewById(R.id.fl_bank_name_choose).performClick();
        upload.getWindow().getDecorView().findViewWithTag("submit").performClick();
        TextView type = upload.findViewById(R.id.tv_bank_account);
        // until polls the condition and returns true once it holds, so a label that updates later
        // still passes.
        assertTrue(until(() -> "Passport".equals(type.getText().toString())));

        upload.findViewById(R.id.rl_upload).performClick();
        // Tapping the upload area opens a popup window, and its take-picture item is what asks for
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_take_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(upload).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen reads the photo from its external "Pic" folder under its own fileName plus
        // ".jpg", so the JPEG is written to exactly that path.
        File photo = new File(upload.getExternalFilesDir("Pic"), upload.fileName + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the screen can only use the file written above.
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, null);
        // the photo is compressed off the main thread; the page offers "re-upload" once it holds it
        assertTrue(until(() -> upload.findViewById(R.id.tv_reupload).getVisibility() == View.VISIBLE));
        assertTrue(((ImageView) upload.findViewById(R.id.iv_upload_pic)).getDrawable() != null);

        Thread.sleep(ClickUtils.MIN_INTERVAL_MS); // the page drops a second tap within this time of the last one
        upload.findViewById(R.id.tv_ok).performClick();
        // A finishing screen means the submit went through. The user's config must then name the
        // type, and its file key must be in the server store's files.
        assertTrue(until(upload::isFinishing));
        assertEquals("Passport", user.config.get("photo_id_type"));
        assertTrue(app.server.store().files.containsKey(user.config.get("photo_id_file")));
    }
}
