/*
 * Shows one news article in a WebView and lets the user like, dislike, bookmark and share it.
 * onCreate calls initialize, which reads the article summary and list position from the launching
 * intent, loads the article's details URL with extra query parameters, and asks NewsService for
 * the full detail unless the item is a loop link. Server replies come back through
 * onSuccessMessage, which dispatches on the message code to handlers. Those handlers update the
 * shared thumbnail, save it through the thumbnail DAO and redraw the buttons. JavaScript bridges
 * let the page open the picture viewer and push share data back, and leaving the page returns the
 * updated thumbnail and position to the caller.
 */
package com.ixsaren.jcstock;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.base.develop.ui.DrawableUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.NewsDetail;
import com.ixsaren.jcstock.busi.POJO.NewsPoint;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.db.JCDBHelper;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.DialogUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.MarkerType;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.ParamUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.web.JcWebViewClient;
import com.umeng.socialize.media.UMImage;

import app.skin.LunaResourceMapper;

import java.net.URISyntaxException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class NewsActivity extends JCBaseShareActivity implements 
	View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>,
	PullToRefreshBase.OnLastItemVisibleListener{
	
	// Article summary from the launching intent; the vote and detail handlers change its counts,
	// and it is saved to the database and handed back as the activity result.
	private NewsThumbnail thumbnail = null;
	// List index passed by the caller, -1 when the extra is missing; it is echoed back unchanged
	// in the result.
	private int position = -1;
	// Last vote sent to the server; 0 is dislike, 1 is like and 2 clears a vote. onPointUpdated
	// reads it when the server confirms.
	private NewsPoint pendingPoint= null;
	// Vote state before the pending request, so onPointUpdated can take back the count the user's
	// old vote had added.
	private NewsPoint previousPoint = null;
	// Full detail from the server, null until onDetailLoaded runs; the vote and bookmark paths use
	// its rowkey and keep flag.
	private NewsDetail detail = null;
	//新闻详情页面分享URL
	String detailsUrl;
	// Filled by refreshShareContent with fallbacks, and stays null until a details URL and summary
	// are both known.
	private String shareTitle;
	private String shareSummary;
	
	private ImageView shareButton;
	private ImageView dislikeIcon;
	private ImageView likeIcon;
	private ImageView bookmarkIcon;
	private TextView dislikeCountView;	
	private TextView likeCountView;
	// One tip view shared by the like, dislike and bookmark feedback; each handler sets its text,
	// animates it and hides it again after one second.
	private TextView animationText;
	private TextView titleView5;
	// Retry overlay, shown when the main frame fails to load and hidden on retry or back
	// navigation.
	private View retryView ;
	WebView webView;
	
	// Loaded in onCreate before any server reply can arrive, because the feedback handlers start
	// it.
	private Animation animation;
	
	
	private void hideDislikeTip(){
		this.animationText.setVisibility(View.GONE);		
	}
	
	private void hideLikeTip(){
		this.animationText.setVisibility(View.GONE);
	}
	
	
	
	// The result must be set before finish so the caller receives the updated thumbnail.
	private void closeWithResult(){
		setResultData();
		finish();
	}
	
	private void setResultData(){
		Intent resultIntent = new Intent();		
		Bundle resultUnit = new Bundle();
		resultUnit.putSerializable("newsthumbnail", thumbnail);
		resultUnit.putInt("position", position);
		resultIntent.putExtras(resultUnit);
		setResult(Activity.RESULT_OK, resultIntent);
	}
	
	
	// Adds the account and version parameters first, then wraps that URL with the skin and font
	// parameters.
	private String prepareUrl(final String url){
		return ParamUtils.appendSkinAndFont(
				ParamUtils.appendAccountVersion(url));
	}
	
	
	// userPoint 0 highlights dislike, 1 highlights like, and null or any other value such as 2
	// leaves both grey. A count of 0 is replaced by the button's label, so a bearish count of 0
	// shows the dislike text and a count of 5 shows "5".
	private void updateVoteButtons(){
		
		if(this.thumbnail.getUserPoint() != null && this.thumbnail.getUserPoint() == 0){
			this.setIconResource(dislikeIcon, R.drawable.jc_news_dislike_checked);
			this.dislikeCountView.setTextColor(this.getResources().getColor(R.color.theme_color));
			this.setIconResource(this.likeIcon, R.drawable.jc_news_like_normal);
			this.likeCountView.setTextColor(this.getResources().getColor(R.color.grey));
		}else if(this.thumbnail.getUserPoint() != null && this.thumbnail.getUserPoint() == 1){
			this.setIconResource(dislikeIcon, R.drawable.jc_news_dislike_normal);
			this.dislikeCountView.setTextColor(this.getResources().getColor(R.color.grey));
			this.setIconResource(this.likeIcon, R.drawable.jc_news_like_checked);
			this.likeCountView.setTextColor(this.getResources().getColor(R.color.theme_color));		
		}else{
			this.setIconResource(dislikeIcon, R.drawable.jc_news_dislike_normal);
			this.dislikeCountView.setTextColor(this.getResources().getColor(R.color.grey));
			this.setIconResource(this.likeIcon, R.drawable.jc_news_like_normal);
			this.likeCountView.setTextColor(this.getResources().getColor(R.color.grey));
		}
		String dislikeCount = String.valueOf(thumbnail.getBearish_count());
		String likeCount = String.valueOf(thumbnail.getBullish_count());
		if(String.valueOf("0").equals(dislikeCount)){
			dislikeCount = this.getResources().getString(R.string.str_dislike);
		}
		if(String.valueOf("0").equals(likeCount)){
			likeCount = this.getResources().getString(R.string.str_like);
		}
		this.dislikeCountView.setText(dislikeCount);
		this.likeCountView.setText(likeCount);
	}
	
	private void updateBookmarkButton(){
		// Keep values other than 0 or 1 leave the icon as it is.
		if(this.detail.getIs_keeped() == 0){
			this.setIconResource(this.bookmarkIcon, R.drawable.jc_news_bookmark_normal);
		}else if(this.detail.getIs_keeped() == 1){
			this.setIconResource(this.bookmarkIcon, R.drawable.jc_news_bookmark_checked);
		}
	}	
	
	
	// initToolbar must run first, because the WebView's title callback writes into the title view
	// it looks up. If there is no thumbnail, the method returns before the vote views are bound.
	private void initialize(){
		this.initToolbar();
		this.thumbnail = (NewsThumbnail)this.getIntent().getSerializableExtra("newsthumbnail");
		this.position = this.getIntent().getIntExtra("position", -1);
		if(this.thumbnail == null){
			return;
		}
		if(this.thumbnail.getDetails_url()!= null){
			this.setupWebView(this.thumbnail.getDetails_url());
		}
		
		View button = findViewById(R.id.bottom_button_layout);
		button.setVisibility(View.GONE);
		// Loop-link items neither hook up the bottom share button nor request the detail, so
		// detail stays null and votes and bookmarks do nothing.
		if(!thumbnail.getIsLoopHref()){
			findViewById(R.id.btn_share).setOnClickListener(this);
			GetNewsParameter param = new GetNewsParameter();
			param.setRowkey(thumbnail.getRowkey());
			param.setInfo_type(thumbnail.getInfo_type());
			param.setChannel(thumbnail.getChannel());
			NewsService.getInstance(this).getNewsByParameter(param, this);
		}
		this.dislikeIcon = findViewById(R.id.rd_bearish);
		this.likeIcon = findViewById(R.id.rd_bullish);
		this.bookmarkIcon = findViewById(R.id.btn_bookmark);
		this.likeCountView = findViewById(R.id.text_bullish);
		this.dislikeCountView = findViewById(R.id.text_bearish);
		findViewById(R.id.layout_bearish).setOnClickListener(this);
		findViewById(R.id.layout_bullish).setOnClickListener(this);
		findViewById(R.id.layout_bookmark).setOnClickListener(this);
		this.animationText = findViewById(R.id.tv_animation);
		// Draws the vote state from the thumbnail alone, before any detail has arrived.
		this.updateVoteButtons();
	}
	
	private void initToolbar(){
		findViewById(R.id.quick_button).setVisibility(View.VISIBLE);
		// The toolbar quick button acts as the share button, and onClick handles it under
		// R.id.quick_button.
		this.shareButton = findViewById(R.id.quick_button);
		this.shareButton.setImageDrawable(DrawableUtils.wrap(
				LunaResourceMapper.Companion.mapShape(R.drawable.ic_jc_icon_new_share)));
		this.shareButton.setOnClickListener(this);
		this.retryView = findViewById(R.id.retry_reload);
		this.retryView.setOnClickListener(this);
		this.titleView5 = findViewById(R.id.activity_title);
		this.titleView5.setVisibility(View.VISIBLE);
		this.titleView5.setText("");
		View backButton = (ImageButton) findViewById(R.id.ib_back);
		backButton.setVisibility(View.VISIBLE);
		// The back arrow takes the same path as the system back key, so it goes through web
		// history before closing.
		backButton.setOnClickListener(v -> onBackPressed());
		((ImageView) findViewById(R.id.errorview_image)).setImageDrawable(DrawableUtils.wrap(
				ResourceUtils.getDrawable(R.drawable.jc_icon_radar_error)));
	}
	
	private void setIconResource(ImageView button, int resId) {
		button.setImageResource(resId);
	}
	// Collects every img element that has a data-imgurl attribute into a JSON array of URLs. Each
	// such image gets a data-index equal to its place in that array, and clicking it calls the
	// imagelistner bridge with the array and the index. With three images where the second has no
	// data-imgurl, the third image gets index 1, not 2.
	private void injectImageClickScript() {
		webView.loadUrl("javascript:(function(){"
				+ "var img=document.getElementsByTagName('img');"
				+ "var urlArray=[];"
				+ "var validImags=[];"
				+ "var index = 0;"
				+ "for(var i=0;i<img.length;i++){"
				+ "temp = img[i].getAttribute(\"data-imgurl\");"
				+ "if (temp == null){continue;} urlArray[index]=temp;"
				+ "validImags[index] = img[i]; index++; }"
				+ "json = JSON.stringify(urlArray);"
				+ "for(var k=0;k<validImags.length;k++){"
				+ "validImags[k].setAttribute('data-index',k);"
				+ "validImags[k].onclick = function(){ "
				+ "window.imagelistner.openImage(json, this.getAttribute('data-index')); "
				+ "};"
				+ "}"
				+ "})()");
	}

	// Bridge registered as getShareData; onPageFinished calls it with the result of the page's
	// getField function, when the page defines one.
	public class JSGetShareData implements MarkerType{
		public JSGetShareData(Context mContext){
		
		}
		private void doNothing() {
		}
		
		@JavascriptInterface
		public void getJSField(final String strJS){
			// An empty string changes nothing. Otherwise the JSON must have title, url, rowkey and
			// info_type; if a key is missing, the exception is caught and printed, and any fields
			// set before that key keep their new values.
			try {
				if(TextUtils.isEmpty(strJS)){
					if (webView != null){
						webView.post(new Runnable(){

							@Override
							public void run() {
								doNothing();
							}
						});
					}	
				}else{
					JSONObject jsonObj = new JSONObject(strJS);
					thumbnail.setTitle(jsonObj.getString("title"));
					thumbnail.setDetails_url(jsonObj.getString("url"));
					
					// A missing or null summary falls back to the title.
					if (!jsonObj.isNull("summary")){
						thumbnail.setSummary(jsonObj.getString("summary"));
					}else{
						thumbnail.setSummary(jsonObj.getString("title"));
					}
					thumbnail.setRowkey(jsonObj.getString("rowkey"));
					thumbnail.setInfo_type(jsonObj.getInt("info_type"));
					//从H5页获取News时间
					if(thumbnail.getNews_time() == null){
						Long timeLong = FormatUtils.parseDateTime(jsonObj.getString("time"));
						thumbnail.setNews_time(timeLong);
					}

	
					
					// With the rowkey taken from the page, the detail is requested the same way
					// initialize does, which also covers loop-link items.
					GetNewsParameter param = new GetNewsParameter();
					param.setRowkey(thumbnail.getRowkey());
					param.setInfo_type(thumbnail.getInfo_type());
					param.setChannel(thumbnail.getChannel());
					NewsService.getInstance(NewsActivity.this).getNewsByParameter(param, NewsActivity.this);
					FormatUtils.reportNewsClick(thumbnail, 0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
	}

	
	// Bridge registered as imagelistner; the script from injectImageClickScript calls openImage
	// with the URL array and the clicked index.
	public static class JSObject implements MarkerType{

		private final Context context;
		
		
		public JSObject(final Context context){
			this.context = context;
		}
		
		@JavascriptInterface
		public void openImage(final String images, final String selectedIndex
				){
			
			// the initial, clicked selected
			int selected = 0;
			
			// A null or non-numeric index falls back to the first image, 0.
			if (selectedIndex != null
					&& FormatUtils.isDigitsOnly(selectedIndex)){
				selected = Integer.parseInt(selectedIndex);
			}
			
			final ArrayList<String> imageList=parseImageList(images);
			// If the list fails to parse or is empty, the picture viewer is not opened.
			if (imageList == null || imageList.size() == 0){
				return;
			}
			// here invoke picture activity
			
			final Intent intent = new Intent(this.context, PictureViewActivity.class);
			Bundle resultUnit = new Bundle();
			resultUnit.putSerializable("images", imageList);
			intent.putExtras(resultUnit);
			intent.putExtra("selected", selected);
			this.context.startActivity(intent);
			
		}
		
	}
	
	
	// Turns a JSON array text into strings, using toString on each element. It returns null if
	// parsing fails, and an empty list for "[]".
	public static ArrayList<String> parseImageList(final String imageListRawText){
		ArrayList<String> src = null;
		try{
			JSONArray jsonObj = new JSONArray(imageListRawText);
		
			src = new ArrayList<String>();
			for(int k=0;k<jsonObj.length();k++){
				src.add(jsonObj.get(k).toString());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return src;
	}
	
	
	private JCDBHelper getDatabaseHelper(){
		return AppSession.getInstance().getDbHelper();
	}
	
	
	
	// If the URL or summary is missing, it returns early and the previous share title and summary
	// stay as they were. Otherwise an empty title becomes the app name and an empty summary
	// becomes the title.
	private void refreshShareContent(){
		detailsUrl = thumbnail.getDetails_url();
		if (detailsUrl == null || thumbnail.getSummary() == null){
			return ;
		}
		shareTitle = thumbnail.getTitle();
		shareSummary = thumbnail.getSummary();
		
		if (TextUtils.isEmpty(shareTitle)) {
			shareTitle = this.getResources().getString(
					R.string.app_name);
		}
		
		if (TextUtils.isEmpty(shareSummary)){
			shareSummary = shareTitle;
		}

	}
	

	// Runs when the delKeepNews request, sent with code 70, succeeds: it clears the keep flag and
	// shows a cancel tip for 1000 ms.
	public void onBookmarkRemoved(){
		this.releaseLoading();
		this.detail.setIs_keeped(0);
		this.updateBookmarkButton();
		this.animationText.setText(this.getResources().getString(R.string.str_cancel_bookmark));
		this.animationText.setVisibility(View.VISIBLE);
		this.animationText.startAnimation(this.animation);
		new Handler().postDelayed(
				new Runnable(){
					@Override
					public void run() {
						NewsActivity.this.animationText.setVisibility(View.GONE);
					}
				}, 1000);
	}

	@Override
	public void onLastItemVisible() {
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	}
	
	
	// Only replies with arg1 of 0 are handled, and codes other than the four below are ignored. 69
	// and 70 are the codes onClick gives to the keepNews and delKeepNews requests.
	@Override
	public void onSuccessMessage(final TMessage tMessage){
		if(tMessage.arg1 == 0){
			switch(tMessage.what){
				case 69:
					this.onBookmarkAdded();
					break;
				case 70:
					this.onBookmarkRemoved();
					break;
				case 19:					
					this.onDetailLoaded((NewsDetail)tMessage.obj);
					break;
				case 18:
					this.onPointUpdated();
					break;
			};
		}

	}
	
	// Clears the loading indicator and shows a short failure toast; any exception is printed and
	// not rethrown.
	public void showLoadFailed(){
		try
		{
			this.releaseLoading();
			DialogUtils.showShortToast(this, this.getString(R.string.str_data_updating_failed));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	// Runs when the keepNews request, sent with code 69, succeeds: it sets the keep flag and shows
	// the bookmark tip for 1000 ms.
	public void onBookmarkAdded(){
		this.releaseLoading();
		this.detail.setIs_keeped(1);
		this.updateBookmarkButton();
		this.animationText.setText(this.getResources().getString(R.string.str_add_bookmark));
		this.animationText.setVisibility(View.VISIBLE);
		this.animationText.startAnimation(this.animation);
		new Handler().postDelayed(
				()->hideBookmarkTip(), 1000);
	}
	
	private void hideBookmarkTip(){
		this.animationText.setVisibility(View.GONE);
	}
	
	// A null detail is ignored. Otherwise the server's comment, vote counts and user vote
	// overwrite the thumbnail's, which is saved before the buttons and share text are refreshed.
	public void onDetailLoaded(final NewsDetail newDetail){
		if(newDetail == null){
			return;
		}
		this.detail = newDetail;
		this.thumbnail.setComments_count(newDetail.getComments_count());
		this.thumbnail.setBullish_count(newDetail.getBullish_count());
		this.thumbnail.setBearish_count(newDetail.getBearish_count());
		this.thumbnail.setUserPoint(newDetail.getUser_point());
		this.getDatabaseHelper().getNewsThumbnailDataDao().update(this.thumbnail);
		this.updateVoteButtons();
		this.updateBookmarkButton();
		this.refreshShareContent();
	}
	
	// Adds one to the count for the new vote and takes one from the count for previousPoint's
	// vote, never going below 0. For example, a user who liked an article with 5 likes and 3
	// dislikes taps dislike: dislikes become 4 and likes 4. Tapping like again while liked sends
	// 2, so nothing is added and likes drop from 5 to 4.
	public void onPointUpdated(){
		this.releaseLoading();
		// previousPoint must be non-null here; onClick sets it before any vote request is sent.
		this.thumbnail.setUserPoint(this.pendingPoint.getUserPoint());
		if(this.pendingPoint.getUserPoint() == 0){
			this.thumbnail.setBearish_count(this.thumbnail.getBearish_count() + 1);
			this.animationText.setText(this.getResources().getString(R.string.str_dislike));
			this.animationText.setVisibility(View.VISIBLE);
			this.animationText.startAnimation(this.animation);
			new Handler().postDelayed(()->hideDislikeTip(), 1000);
		}else if(this.pendingPoint.getUserPoint() == 1){
			this.thumbnail.setBullish_count(this.thumbnail.getBullish_count() + 1);
			this.animationText.setText(this.getResources().getString(R.string.str_like));
			this.animationText.setVisibility(View.VISIBLE);
			this.animationText.startAnimation(this.animation);
			new Handler().postDelayed(()->hideLikeTip(), 1000);
		}
		if(this.previousPoint.getUserPoint() != null && this.previousPoint.getUserPoint() == 0 && this.thumbnail.getBearish_count() > 0){
			this.thumbnail.setBearish_count(this.thumbnail.getBearish_count() - 1);
		}
		if(this.previousPoint.getUserPoint() != null && this.previousPoint.getUserPoint() == 1 && this.thumbnail.getBullish_count() > 0){
			this.thumbnail.setBullish_count(this.thumbnail.getBullish_count() - 1);
		}
		this.getDatabaseHelper().getNewsThumbnailDataDao().update(this.thumbnail);
		this.updateVoteButtons();
	}
	
	@Override
	public void logPageEnter() {
		super.logPageEnter();
	}

	@Override
	public void logPageLeave() {
		super.logPageLeave();

		// Reports the news item with flag 1 when the page is left, while getJSField reports it
		// with flag 0.
		FormatUtils.reportNewsClick(this.thumbnail, 1);

	}
	
	// reports a touch on the page once the finger is lifted
	private boolean onWebTouch(View view, MotionEvent event) {
		// Only the finger-lift event is reported.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			FormatUtils.reportPageTouch(getPageId(), null, null, 0);
		}
		view.performClick();
		// Returning false lets the WebView still handle the touch for scrolling and links.
		return false;
	}
	
	// Any download URL is opened with ACTION_VIEW instead of being downloaded in the WebView; if
	// no app can open it, the exception is caught and printed.
	private void onWebDownload(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		try
		{
			final Uri uri = Uri.parse(url);
			final Intent intent = new Intent(
					Intent.ACTION_VIEW, uri);
			startActivity(intent);
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	

	@Override
	public String getPageId() {
		return "资讯详情页";
	}
	
	@Override
	public void onBackPressed() {
		// Goes back in web history first and hides the retry overlay so it does not cover the
		// earlier page. The activity closes with its result only when there is no history.
		if(webView != null && webView.canGoBack()){
			if (retryView != null)
			{
				retryView.setVisibility(View.GONE);
			}
			webView.goBack();
		}
		else{
			this.closeWithResult();
		}
	}


	@Override
	public void onClick(View view) {
		// Retry is handled before the vote-state checks, so it works even before the detail has
		// loaded.
		if(view.getId() == R.id.retry_reload)
		{		
			if (retryView != null)
			{
				retryView.setVisibility(View.GONE);
				if(thumbnail != null && thumbnail.getDetails_url()!= null){
					webView.loadUrl(thumbnail.getDetails_url());
				}
			}
			return;
		}

		// Runs on every click except retry: previousPoint takes the last pending vote, or the
		// thumbnail's current vote if nothing is pending yet. Without either a pending vote or a
		// detail, share, bookmark and vote clicks all return here.
		if(this.pendingPoint != null){
			this.previousPoint = pendingPoint;
		}else{
			if(this.detail != null){
				this.previousPoint = new NewsPoint(this.detail.getRowkey(), this.thumbnail.getUserPoint());
			}else{
				if(this.detail == null){
					return;
				}
			}
		}
		if(view.getId() == R.id.quick_button)
		{
			StatUtils.reportBatch(getStringById(R.string.log_news_detail), null, getStringById(R.string.log_share));
			refreshShareContent();
			// Shares with the app's square icon as the image, and with whatever values
			// refreshShareContent could fill.
			openShareBoardWithImage(shareTitle, shareSummary, detailsUrl, new UMImage(this, BitmapFactory.decodeResource(getResources(),R.drawable.icon_square)),0);
		}else if(view.getId() == R.id.layout_bookmark){
			StatUtils.reportBatch(getStringById(R.string.log_news_detail), null, getStringById(R.string.log_bookmark));
			if(this.detail == null){
				return;
			}
			// The keep flag chooses between adding and removing the bookmark, and the codes 69 and
			// 70 send each reply to its handler in onSuccessMessage.
			if(this.detail.getIs_keeped() == 0){
				this.showLoading("");
				RequestService.getInstance(this).request(this.thumbnail,
						String.class, this, 69, "/news/keepNews");
			}else if(this.detail.getIs_keeped() == 1){
				this.showLoading("");
				RequestService.getInstance(this).request(this.thumbnail,
						String.class, this, 70, "/news/delKeepNews");
			}
		}else if(view.getId() == R.id.layout_bullish){
			StatUtils.reportBatch(getStringById(R.string.log_news_detail), null, getStringById(R.string.log_like));
			this.showLoading("");
			// Tapping like while already liked sends 2 to clear the vote; any other state sends 1.
			if(this.thumbnail.getUserPoint() != null && this.thumbnail.getUserPoint() == 1){
				this.pendingPoint = new NewsPoint(this.detail.getRowkey(), 2);
			}else{
				this.pendingPoint = new NewsPoint(this.detail.getRowkey(), 1);
			}
			NewsService.getInstance(this).sendNewsPoint(this.pendingPoint, this);
		}else if(view.getId() == R.id.layout_bearish){
			StatUtils.reportBatch(getStringById(R.string.log_news_detail), null, getStringById(R.string.log_dislike));
			this.showLoading("");
			// Same toggle for dislike: already disliked sends 2, otherwise 0.
			if(this.thumbnail.getUserPoint() != null && this.thumbnail.getUserPoint() == 0){
				this.pendingPoint = new NewsPoint(this.detail.getRowkey(), 2);
			}else{
				this.pendingPoint = new NewsPoint(this.detail.getRowkey(), 0);
			}
			NewsService.getInstance(this).sendNewsPoint(this.pendingPoint, this);
			
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Publishes this instance in a static field, which onDestroy clears again.
		AppState.newsActivity = this;
		this.setContentView(R.layout.activity_news);
		// Loaded before initialize, so the animation exists before any server reply can use it.
		this.animation = AnimationUtils.loadAnimation(this, R.anim.news_animation);
		this.skipPageLog = false;
		this.initialize();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppState.newsActivity = null;
	}
	
	@Override
	public void onPause()
	{
		if (this.webView != null){
			// pauseTimers pauses JavaScript timers for every WebView in the process, not only this
			// one, so onResume resumes them.
			this.webView.pauseTimers();
		}
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the share text from the thumbnail, which the page bridge may have changed.
		if(thumbnail!= null && !thumbnail.getIsLoopHref()){
			refreshShareContent();
		}
		if(this.webView != null){
			this.webView.resumeTimers();
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "ClickableViewAccessibility" })
	void setupWebView(final String detailsUrl){
		this.webView = findViewById(R.id.web_view);
		final WebSettings webSettings = this.webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		// A forced-white thumbnail or skin mode 95533 gets a plain white background; everything
		// else gets the skin-mapped white.
		if ((thumbnail != null && thumbnail.isForceBackgroundWhite())
				|| (ResourceUtils.skinMode == 95533)){		
			webView.setBackgroundColor(getResources().getColor(R.color.white));
		}else{
			webView.setBackgroundColor(getResources().getColor(R.color.white_luna));
		}
		
		if (!thumbnail.isForceBackgroundWhite() &&
				ResourceUtils.skinMode == 95534
				){
			// The skin bridge is exposed only when skin mode is 95534 and the article does not
			// force a white background.
			this.webView.addJavascriptInterface(new JSSkinObject(this), "JSSkinObject");
		}
		if (ServerUrls2.useEnvOverride){
			WebView.setWebContentsDebuggingEnabled(true);
		}	
		
		// add javascript-listener
		this.webView.addJavascriptInterface(new JSObject(this), "imagelistner");
		
		
		// 添加获取share_data的接口
		this.webView.addJavascriptInterface(new JSGetShareData(this), "getShareData");
				
		webSettings.setDomStorageEnabled(true);

		// disable cache
	    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		this.webView.setOnTouchListener(this::onWebTouch);
		
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		String ua = webSettings.getUserAgentString();
        if (!ua.isEmpty()) {
            // Adds " mining/" and the app version name to the default user agent string.
            String newUa = ua + " mining/" + AppSession.getInstance().getVersionName();
            webSettings.setUserAgentString(newUa);
        }
	    
	    // on Download listener
	    this.webView.setDownloadListener(this::onWebDownload);
	    
	    WebChromeClient mClient = new WebChromeClient()
	    {
	    	@Override
	    	public void onReceivedTitle(WebView view, String title)
	    	{
	    		super.onReceivedTitle(view, title);
	    		// Channel "25" keeps its toolbar title. For other items, titles that contain
	    		// "html", a slash or a question mark are skipped, so an address-like title is not
	    		// shown.
	    		if(thumbnail!=null&&thumbnail.getChannel()!=null&&thumbnail.getChannel().equals("25"))return;
	    		if (!TextUtils.isEmpty(title) && !title.contains("html") && !title.contains("/") && !title.contains("?")) {
	    			titleView5.setText(title);
	    		}
	    	}
	    };
	    this.webView.setWebChromeClient(mClient);
	    this.webView.setWebViewClient(new JcWebViewClient(this)
	    {
	    	@Override
	    	public void onPageFinished(WebView view, String url)
	    	{
	    		view.getSettings().setJavaScriptEnabled(true);
	    		findViewById(R.id.web_progress_bar).setVisibility(View.GONE);
	    		// Trading-tip items show their summary as the toolbar title once the page loads.
	    		if(thumbnail.getSummary()!= null && thumbnail.getIsTradingTips()){
	    			titleView5.setText(thumbnail.getSummary());
	    		}
	    		super.onPageFinished(view,url);
	    		// Image hooks are added only after the page finishes, when its img elements exist;
	    		// the share-data call runs after them.
	    		injectImageClickScript();
	    		webView.loadUrl("javascript:(function isfunc(){if(typeof getField=='function'){" +
	    				"window.getShareData.getJSField(getField());}})()");
	    	}
	    	
	    	@Override
	    	public void onPageStarted(WebView view, String url, Bitmap favicon)
	    	{
	    		super.onPageStarted(view, url, favicon);
	    	}
	    	@Override
	    	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	    		super.onReceivedError(view, errorCode, description, failingUrl);
	    	}

	    	@Override
	    	public boolean shouldOverrideUrlLoading(WebView view, String url)
	    	{
	    		if(PageNavigator.tryOpenMaction(NewsActivity.this,url))
	    			return true;
	    		if (url.startsWith("intent://")) {
	                Context context = view.getContext();
	                try {
	                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
	                    if (intent != null) {
	                        // The BROWSABLE category is added and the component and selector are
	                        // cleared, so the link can only resolve to activities that accept
	                        // browsable intents. If none matches, the link's browser_fallback_url
	                        // is loaded, or nothing happens when that is empty.
	                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
	                        intent.setComponent(null);
	                        intent.setSelector(null);
	                        view.stopLoading();
	                        PackageManager packageManager = context.getPackageManager();
	                        ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
	                        if (info != null) {
	                            context.startActivity(intent);
	                        } else {
	                            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
	                            if (StringUtils.isEmpty(fallbackUrl)) {
	                                return true;
	                            }

	                            view.loadUrl(fallbackUrl);
	                        }
	                        return true;
	                    }
	                } catch (URISyntaxException e) {
	                	return true;
	                }
	            }

	            if (super.shouldOverrideUrlLoading(view, url)) {
	                return true;
	            }
	            // The progress bar is shown for in-WebView navigations, and onPageFinished hides
	            // it again.
	            View progress = NewsActivity.this.findViewById(R.id.web_progress_bar);
	            if(progress != null)
	            {
	            	progress.setVisibility(View.VISIBLE);
	            }
	    		return false;
	    	}
	    	@TargetApi(23)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Only errors on the main document show the retry overlay; failed sub-resources
				// such as images are ignored.
				if(request.isForMainFrame()&&retryView!=null){
					retryView.setVisibility(View.VISIBLE);
				}
			}


	    });
	    String url = this.prepareUrl(detailsUrl);
	    this.webView.loadUrl(url);

	}
	
	// Only when skin mode is 95534, the URL is non-null, it contains ".html" and has no "skin="
	// yet. Then "a.html" becomes "a.html?skin=black" and "a.html?x=1" becomes
	// "a.html?x=1&skin=black"; any other URL comes back unchanged.
	public String appendSkinParam(String url){
		if (ResourceUtils.skinMode == 95534 && 
				url != null && (!url.contains("skin="))){
			if (!url.contains(".html")){
				return url;
			}
			if (url.contains("?")){
				url += "&skin=black";
			}else{
				url += "?skin=black";
			}
		}
		return url;
	}
	
	
	// Bridge registered as JSSkinObject; getSkin returns 1 while skin mode is 95534 and 0
	// otherwise, read fresh on each call.
	public static class JSSkinObject implements MarkerType{

		public JSSkinObject(final Context context){

		}
		
		
		@JavascriptInterface
		public int getSkin(){
			if (ResourceUtils.skinMode == 95534){
				return 1;
			}
			
			return 0;
		}
	}
	
}
