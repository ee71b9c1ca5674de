/*
 * Shows one picture full screen in a zoomable PhotoView and picks the source from the launching
 * Intent. A Uri or File extra is shown at once. A URL is downloaded by the inner AsyncTask into a
 * timestamped file under the external cache; on success the task hides the progress bar and shows
 * that file. The task uses the activity's photoView and progressBar fields, so onCreate must bind
 * them before downloadImage starts it.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsaren.jcstock.common.HttpClientHelper;
import uk.co.senab.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * 照片全屏显示
 *
 */
public class FullScreenImageActivity extends JCFragmentActivity {

	private PhotoView photoView;
	private ProgressBar progressBar;

	/**
	 * Runs one HTTP GET of params[0] on a background thread and writes the body into the given
	 * file. It returns true only when the status is 200 and the whole body was copied; any
	 * exception yields false.
	 */
	public class DownloadImageTask extends AsyncTask<String, Integer, Boolean> {
		private Context context = null;
		private File file;
		private String taskName = "DownloadCertTask";


		public DownloadImageTask(Context ctxt,File file) {
			context = ctxt;
			this.file = file;
		}

		@Override
		protected Boolean doInBackground(String... params) {
			FileOutputStream out = null;
			HttpRequestBase httpRequest = null;
			Boolean b = false;
			InputStream is = null;
			try {

				HttpClient httpClient = HttpClientHelper.getClient(context);
				httpRequest = new HttpGet(params[0]);
				HttpResponse response;
				response = httpClient.execute(httpRequest);
				// 4.得到响应的实体
				if(null != response && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					is = response.getEntity().getContent();

					out = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int byteread = 0;
					// Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte
					// body takes writes of 1024, 1024 and 452 bytes.
					while ((byteread = is.read(buffer)) != -1) {
						out.write(buffer, 0, byteread);
						out.flush();
					}
					b = true;
				} else {
					b = false;
				}
			} catch (Exception e) {
				b = false;
			} finally {
				try {
					if (null != is) is.close();
					if (null != out) out.close();
					// The request is aborted after both streams are closed, whether or not the
					// download succeeded.
					if (httpRequest != null && !httpRequest.isAborted()) {
						httpRequest.abort();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return b;

		}
		@Override
		protected void onPostExecute(Boolean ret){

			// On failure only a network hint toast appears, and the progress bar stays visible.
			if(ret){

				progressBar.setVisibility(View.GONE);
				photoView.setImageURI(Uri.fromFile(file));
			}else{
				Toast.makeText(context, context.getResources().getString(R.string.str_check_network_tips), Toast.LENGTH_SHORT).show();
			}
		}

	}
	public void downloadImage(String mImageUrl){

		File f ;
		File mCacheDir = getApplicationContext().getExternalCacheDir();
		// Both conditions must hold, a non-null external cache directory and mounted external
		// storage; otherwise no download starts and a no-SD-card toast is shown instead.
		if (mCacheDir != null && Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 外部存储可用
			File mPhotoFileDir = new File(
	mCacheDir.getAbsolutePath() + "/JCStockPhoto");

			if (!mPhotoFileDir.exists()) {
				mPhotoFileDir.mkdir();
			}

			// The millisecond time makes the name, so a time of 123456 gives 123456_.jpg.
			String filename = System.currentTimeMillis()+"_.jpg";
			f = new File(mPhotoFileDir, filename);
			// Uses the thread pool executor so the download does not queue behind other AsyncTasks
			// on the default serial executor.
			new DownloadImageTask(FullScreenImageActivity.this,f).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mImageUrl);

		} else {
			// 外部存储不可用，不提供该功能
			Toast.makeText(FullScreenImageActivity.this,
					getResources().getString( R.string.str_open_account_no_sdcard),
					Toast.LENGTH_SHORT).show();
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_full_screen_image);

		photoView = findViewById(R.id.image_view);

		progressBar = findViewById(R.id.progress_bar);

		TextView tvTitle = findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.str_see_picture));

        //从拍照sdcard传文件
        File file  = null;
        //本地图片资源imgUrl
        String imgUrl = null;
        //本地图片UrI
        Uri uri = null;

        Intent intent = getIntent();

		uri = getIntent().getParcelableExtra("Uri");
		file = (File) intent.getSerializableExtra("DepositInfoPhoto");
		imgUrl = getIntent().getStringExtra("imgUrl");
		// The order is Uri, then imgUrl, then file: only the first non-null extra is used, and
		// with none set the view stays empty.
		if(uri != null){

			progressBar.setVisibility(View.GONE);

			photoView.setImageURI(uri);
		}else if(imgUrl!=null){
			progressBar.setVisibility(View.VISIBLE);
			downloadImage(imgUrl);
		}else if(file!=null){

			progressBar.setVisibility(View.GONE);

			photoView.setImageURI(Uri.fromFile(file));
		}

		findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				FullScreenImageActivity.this.finish();
			}
		});
	}

}
