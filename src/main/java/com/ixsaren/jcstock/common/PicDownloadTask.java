/*
 * Downloads one image from the URL in params[0] on a background thread and writes it to a file
 * named after that URL. The file goes to the external root when storage is mounted, otherwise to
 * app-private storage. The stored file for folderName is deleted before writing. On success,
 * onPostExecute records adInfo under adKey with AdManager. The result is true only when the
 * response is HTTP 200 and the copy finishes; any exception gives false.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.ads.BaseAdsInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;

public class PicDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private Context context;
    private String adKey;
    private String folderName;//存在本地文件夾的名稱
    private BaseAdsInfo adInfo;
    private String tag = "DownloadPicTask";

    public PicDownloadTask(Context context, String adKey, String folderName, BaseAdsInfo adInfo) {
        this.context = context;
        this.adKey = adKey;
        this.folderName = folderName;
        this.adInfo = adInfo;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        FileOutputStream fos = null;
        HttpRequestBase request = null;
        InputStream input = null;
        try {
            HttpClient httpClient = HttpClientHelper.getClient(context);
            // Only the first parameter is used; any others are ignored.
            request = new HttpGet(params[0]);
            HttpResponse response = httpClient.execute(request);
            if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                input = response.getEntity().getContent();
                // 先删除之前下载的文件
                FileUtils.deleteStoredFile(context, folderName);
                String fileName = FileUtils.getFileName(params[0]);
                if (FileUtils.isExternalStorageMounted()) {
                    // The output file is opened only after the old file is deleted and the
                    // response is known to be 200.
                    fos = new FileOutputStream(FileUtils.resolveFileInExternalRoot(context, fileName));
                } else {
                    fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                }
                byte[] b = new byte[1024];
                int readCount = 0;
                // read returns -1 at end of stream. Only the first readCount bytes of the buffer are
                // valid on each pass.
                while ((readCount = input.read(b)) != -1) {
                    fos.write(b, 0, readCount);
                    fos.flush();
                }
                // The finally block still runs after this return, closing both streams and
                // aborting the request.
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (input != null) input.close();
                if (fos != null) fos.close();
                // Abort is skipped if the request was already aborted. An IOException from the
                // closes is only printed and does not change the result.
                if (request != null && !request.isAborted()) {
                    request.abort();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        // Reached when the response is null or its status is not 200.
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Nothing is saved when adInfo is null, even after a successful download.
        if (result && adInfo != null) {
            AdManager.getInstance().saveAdInfo(adKey, adInfo);
        }
    }

}
