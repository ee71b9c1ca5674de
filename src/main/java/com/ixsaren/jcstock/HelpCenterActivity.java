/*
 * Shows the help center H5 page in a WebView under a title bar with a back button. onCreate builds
 * the URL from the help address plus the skin parameters, then calls setupWebView. That method
 * binds the views; sets zoom, wide viewport, single-column layout, DOM storage, JavaScript and no
 * caching; and loads the page. A WebChromeClient shows the progress bar while the page loads and
 * hides it at 100.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ServerUrls2;

/**
 *  帮助中心H5页面
 *
 *
 */
public class HelpCenterActivity extends JCFragmentActivity implements View.OnClickListener {
	private WebView webView;
	
	private ProgressBar progressBar;
	private TextView errorView;
	
	private String url;
		
	private void setupWebView(){
		
		TextView tvTitle = findViewById(R.id.tv_title);
		tvTitle.setText(getString(R.string.str_help_center));
		findViewById(R.id.ib_back).setOnClickListener(this);		
		
		progressBar = findViewById(R.id.progress_bar);
		errorView = findViewById(R.id.tv_error_view);
		
		webView = findViewById(R.id.webView);

		// 获取WebSettings对象，设置webView属性
		WebSettings webSettings = webView.getSettings();
		// 设置可以支持缩放
		webSettings.setSupportZoom(true);
		// 设置显示缩放按钮
		webSettings.setBuiltInZoomControls(true);
		// 设置在加载页面的时候,网页太宽超过屏幕后让网页自动缩放适应屏幕（把网页内容大小放到和Android手机一样大小来浏览内容）
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);

		// 设置可以存储(HTML5 本地存储)
		webSettings.setDomStorageEnabled(true);
	    // 把支持js属性设置为true（重要）
	    webSettings.setJavaScriptEnabled(true);
	    //不使用缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);


	    webView.setWebChromeClient(new WebChromeClient() {
	        @Override
	        public void onProgressChanged(WebView view, int newProgress) {

		       	// Every progress update shows the bar again, so it is hidden only once progress
		       	// reaches 100.
		       	progressBar.setVisibility(View.VISIBLE);
		       	
		       	if (newProgress >= 100) {
		       		progressBar.setVisibility(View.GONE);
		        }
	        }
	    });
	    
	    // url is assigned in onCreate before this method runs, so it is non-null here; an empty
	    // URL leaves the WebView blank.
	    if (!url.isEmpty()) {
	    	webView.loadUrl(url);
	    }
	}
	
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		if (id == R.id.ib_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_help_center);
		
		// The URL must be set before setupWebView, which reads it to decide whether to load.
		url = ServerUrls2.getHelpUrl()+ AppSession.getSkinParams(true);
		setupWebView();

	}
}
