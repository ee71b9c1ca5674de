/*
 * Shows a swipeable set of images. onCreate reads the "images" URL list and an optional "selected"
 * start index from the intent, configures the shared image loader, then passes both to an
 * ImageLoader-backed pager adapter. The loader must be set up before setupViewPager, because the
 * adapter receives it.
 */
package com.ixsaren.jcstock.log;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ixsaren.jcstock.adapter.ImagePagerAdapter;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import openaccount.R;

public class PictureViewActivity extends OAJCFragmentActivity {


	private List<String> imageUrls;

	ImageLoader imageLoader;
	private ViewPager viewPager;
	/**
	 * Page shown first; it stays 0 when the intent carries no "selected" extra.
	 */
	int selectedIndex = 0;

	private void initImageLoader() {
		// Images are cached on disk, stretched exactly to the target size and decoded as RGB_565,
		// which takes two bytes per pixel instead of four. The memory cache holds only weak
		// references.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheOnDisc()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		ImageLoaderConfiguration config =
				new ImageLoaderConfiguration.Builder(this)
						.defaultDisplayImageOptions(options)
						.memoryCache(new WeakMemoryCache()).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);

	}

	private void setupViewPager() {
		viewPager = findViewById(R.id.viewpager);
		viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls, imageLoader));
		viewPager.setCurrentItem(selectedIndex);
	}

	/**
	 * Returning false stops the base class from registering this screen with the skin manager.
	 */
	@Override
	protected boolean isSkinEnabled() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imageview);
		imageUrls = (List<String>) getIntent().getSerializableExtra("images");

		if (getIntent().getSerializableExtra("selected") != null) {
			selectedIndex = (Integer) getIntent().getSerializableExtra("selected");
		}

		initImageLoader();
		setupViewPager();
	}
}
