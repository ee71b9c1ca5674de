/*
 * Shows a swipeable gallery of image URLs taken from the "images" extra. It starts on the index in
 * the "selected" extra, or on the first image when that extra is absent. PicturePagerAdapter draws
 * each page with the app's shared ImageLoader, which initImageLoader fetches before initViewPager
 * builds the adapter.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.ixsaren.jcstock.common.AppSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PictureViewActivity extends JCFragmentActivity{

	private List<String> imageUrls;
	ImageLoader imageLoader;
	private String pageTag="WritePostActivity";
	private ViewPager viewPager;
	int selectedIndex=0;
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_imageview);
        imageUrls=(List<String>)getIntent().getSerializableExtra("images");
        if(getIntent().getSerializableExtra("selected")!=null){
        	selectedIndex=(Integer)getIntent().getSerializableExtra("selected");
        }
        initImageLoader();
        initViewPager();
    }

    private void initImageLoader(){
    	imageLoader=AppSession.getInstance().getImageLoader();
    }
    
    private void initViewPager(){
    	viewPager = findViewById(AppResources.ViewResIds.viewpager);
		viewPager.setAdapter(new PicturePagerAdapter(this,imageUrls,imageLoader));
		viewPager.setCurrentItem(selectedIndex);
    }

	@Override
	protected boolean isSkinEnabled() {
		return false;
	}
    
}
