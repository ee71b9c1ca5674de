/*
 * Shows one picture full screen in a SubsamplingScaleImageView, using either a File extra or a URL
 * extra from the Intent. A URL is downloaded by the inner AsyncTask into a timestamped file in the
 * JCStockPhoto folder under the external cache. On success the task hides the progress bar and
 * loads that file as an ImageSource. The task writes to the activity's imageView and progressBar
 * fields, so onCreate binds them before any download starts.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixsaren.jcstock.common.HttpClientHelper;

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
public class FullScreenImageNewActivity extends JCFragmentActivity {

	private SubsamplingScaleImageView imageView;
	private ProgressBar progressBar;

	/**
	 * A single HTTP GET of params[0]: it returns true only for status 200 with the body fully
	 * written to the file, and false for any other status or any exception.
	 */
	public class DownloadImageTask extends AsyncTask<String, Integer, Boolean> {
		private Context context;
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
					// Each read of up to 1024 bytes is written and flushed before the next read;
					// the loop ends when read returns -1.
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

			// On failure the progress bar stays visible and only a network hint toast appears.
			if(ret){

				progressBar.setVisibility(View.GONE);
				imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
			}else{
				Toast.makeText(context, context.getResources().getString(R.string.str_check_network_tips), Toast.LENGTH_SHORT).show();
			}
		}

	}
	public void downloadImage(String mImageUrl){

		File f ;
		File cacheDir = getApplicationContext().getExternalCacheDir();
		// A null external cache directory leaves this folder null, and the check below then treats
		// it the same as unmounted storage.
		File mPhotoFileDir = cacheDir == null ? null : new File(
				cacheDir.getAbsolutePath() + "/JCStockPhoto");
		if (mPhotoFileDir != null && Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// 外部存储可用


			if (!mPhotoFileDir.exists()) {
				// mkdir creates only this last folder and its result is not checked. If it fails,
				// opening the file in the task throws, the task returns false and the network
				// toast is shown.
				mPhotoFileDir.mkdir();
			}

			String filename = System.currentTimeMillis()+"_.jpg";
			f = new File(mPhotoFileDir, filename);
			// The thread pool executor keeps this download from waiting behind other AsyncTasks on
			// the serial executor.
			new DownloadImageTask(FullScreenImageNewActivity.this,f).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mImageUrl);

		} else {
			// 外部存储不可用，不提供该功能
			Toast.makeText(FullScreenImageNewActivity.this,
					getResources().getString( R.string.str_open_account_no_sdcard),
					Toast.LENGTH_SHORT).show();
		}

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_full_screen_image_new);

		imageView = findViewById(R.id.image_view);

		progressBar = findViewById(R.id.progress_bar);

		TextView tvTitle = findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.str_see_picture));

		//从拍照sdcard传文件
		File file  = (File) getIntent().getSerializableExtra("DepositInfoPhoto");
		//本地图片资源imgUrl
		String imgUrl = getIntent().getStringExtra("imgUrl");

		// No Uri extra is read here. imgUrl wins over the File extra, and with neither set nothing
		// is loaded and the progress bar keeps its layout state.
		if(imgUrl !=null){
			progressBar.setVisibility(View.VISIBLE);
			downloadImage(imgUrl);
		}else if(file !=null){
			progressBar.setVisibility(View.GONE);
			imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
		}

		findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				FullScreenImageNewActivity.this.finish();
			}
		});
	}

}
