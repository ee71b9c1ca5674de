/*
 * ViewPager adapter showing one zoomable PhotoView page per image URL, with an "n/total" indicator
 * and a save button. instantiateItem inflates a page, starts an asynchronous load through the
 * shared ImageLoader and adds the page to the container. destroyItem cancels that load and removes
 * the view, and the page view itself is the key object that isViewFromObject checks. Saving writes
 * the displayed bitmap as a PNG named after the MD5 of the full URL in the app's external "Pic"
 * directory, then broadcasts a media scan.
 */
package com.ixsaren.jcstock;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.Md5Util;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import uk.co.senab.photoview.PhotoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PicturePagerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private String logTag = "PicturePagerItemAdapter";
    private ImageLoader imageLoader;
    List<String> imageUrls = null;

    public PicturePagerAdapter(Context context_,
                               List<String> imageUrls_,
                               ImageLoader imageLoader_) {
        context = context_;
        inflater = LayoutInflater.from(context);
        imageLoader = imageLoader_;
        imageUrls = imageUrls_;
    }

    /**
     * Writes PNG, which is lossless, so the quality value of 100 has no effect. Shows a toast for
     * success or failure; its boolean result is not used by the click handler.
     */
    private boolean writeBitmap(Bitmap bt, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            bt.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            Toast.makeText(context,"保存成功",Toast.LENGTH_SHORT).show();
            return true;
        } catch (FileNotFoundException e) {
            Toast.makeText(context,"保存失败",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context,"保存失败",Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        if (object instanceof View) {
            View finalView = (View) object;
            PhotoView imageView = finalView.findViewById(AppResources.IdRes.iv_photo);
            // Cancelling stops a load that finishes late from writing into a page that has been
            // removed.
            imageLoader.cancelDisplayTask(imageView);

            ((ViewPager) view).removeView(finalView);
        }

    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        View finalView = null;
        finalView = inflater.inflate(AppResources.LayoutRes.pageritem_image, null);

        final PhotoView photoView = finalView.findViewById(AppResources.IdRes.iv_photo);

        TextView indicator = finalView.findViewById(AppResources.IdRes.textViewIndicator);
        // The position starts at 0, so the third of five pages shows "3/5".
        indicator.setText((position + 1) + "/" + imageUrls.size());

        // Using the MD5 of the full URL as the name makes saving the same image again overwrite
        // the same file.
        final String imageName = Md5Util.getStringMd5(FormatUtils.toFullUrl(imageUrls.get(position))); //用图片地址的md5作为图片的名字
        TextView tv_save = finalView.findViewById(AppResources.IdRes.save_image_to_local);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存图片到本地
                if (!(photoView.getDrawable() instanceof BitmapDrawable)) {
                    return;
                }
                Bitmap bitmap = ((BitmapDrawable)photoView.getDrawable()).getBitmap();
                String filename = context.getExternalFilesDir("Pic").getAbsolutePath() + "/" + imageName + ".png";
                writeBitmap(bitmap,filename);

                //通知图库
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(new File(context.getExternalFilesDir("Pic").getAbsolutePath(), imageName+".png"));
                intent.setData(uri);
                context.sendBroadcast(intent);
            }
        });
        imageLoader.displayImage(FormatUtils.toFullUrl(imageUrls.get(position)), photoView, new SimpleImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
        });

        view.addView(finalView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return finalView;

    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Pages are matched by identity with the view that instantiateItem returned.
        return view.equals(obj);
    }

}
