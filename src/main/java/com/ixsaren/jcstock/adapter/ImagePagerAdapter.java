/*
 * Pages through a list of image URLs in a ViewPager. Each page is a PhotoView loaded through
 * Universal Image Loader, plus an "n/total" indicator. instantiateItem inflates a page, starts its
 * image load, adds it to the container and returns the page view as the page's key.
 * isViewFromObject matches pages by that key, and destroyItem cancels any pending load for the
 * page before removing it.
 */
package com.ixsaren.jcstock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import uk.co.senab.photoview.PhotoView;

import resources.ColorResources;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    /**
     * Kept by reference and read directly by getCount and instantiateItem, so it must not be null.
     */
    List<String> imageUrls = null;

    public ImagePagerAdapter(Context context, List<String> imageUrls, ImageLoader imageLoader)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.imageLoader = imageLoader;
        this.imageUrls = imageUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // The key is always the View returned by instantiateItem. The instanceof check just guards
        // the cast.
        if (object instanceof View)
        {
            View imageLayout = (View)object;
            PhotoView imageView = imageLayout.findViewById(ColorResources.IdResources.iv_photo);
            // Cancelling before removing the page stops a load that is still running from later
            // writing into a view that is no longer shown.
            imageLoader.cancelDisplayTask(imageView);
            ((ViewPager)container).removeView(imageLayout);
        }
    }



    @Override
    public int getCount()
    {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container,
                                  int position)
    {
        View m_view = inflater.inflate(ColorResources.LayoutResources.pageritem_image, null);
        PhotoView imageView = m_view.findViewById(ColorResources.IdResources.iv_photo);
        TextView indicator = m_view.findViewById(ColorResources.IdResources.textViewIndicator);
        // Positions start at zero, so the first of five images shows "1/5".
        indicator.setText((position+1)+"/"+imageUrls.size());
        imageLoader.displayImage(imageUrls.get(position), imageView);
        // The page fills the container in both directions.
        container.addView(m_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return m_view;

    }
}
