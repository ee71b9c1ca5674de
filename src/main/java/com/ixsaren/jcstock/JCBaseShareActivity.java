/*
 * Drives social sharing through the Umeng share SDK for the activities built on this class.
 * openShareBoard and openShareBoardWithImage build a share board with a platform list chosen by
 * ShareUtils.isOverseasLocale, add a custom save or copy button, and store a
 * ShareBoardClickListener in boardListener. A tap on the board reaches onclick, which handles
 * Twitter authorization and the copy button, and otherwise goes through dispatchShare to doShare.
 * doShare either renders or prepares an image file and shares it, or shares a JcBaseShareContent
 * as an image or a web link, saving the image to the gallery after storage permission when the
 * save button was tapped.
 */
package com.ixsaren.jcstock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.base.develop.ui.ToastUtils;
import com.android.base.develop.utils.ClipboardUtils;
import com.android.base.develop.utils.other.LogUtils;
import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.ShareParam;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.DialogUtils;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.PermissionUtil;
import com.ixsaren.jcstock.common.share.JcBaseShareContent;
import com.ixsaren.jcstock.common.share.JcShareParams;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.share.ShareUtils;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.util.Map;

import kotlin.Unit;

public class JCBaseShareActivity extends JCFragmentActivity {
    protected final int modeNone = 0;
    protected final int modeSave = 1;
    protected final int modeShare = 2;
    protected ShareAction shareAction;
    private JCBaseShareActivity.ShareBoardClickListener boardListener;
    /**
     * The open methods use this list when ShareUtils.isOverseasLocale returns true and
     * defaultDisplayList otherwise; both lists include Twitter, so a Twitter tap always passes
     * through the authorization check in onclick.
     */
    protected final SHARE_MEDIA[] wechatDisplayList = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.TWITTER};
    protected final SHARE_MEDIA[] defaultDisplayList = new SHARE_MEDIA[]{SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.TWITTER};
    /**
     * Callback for every share started in this class; only failures give feedback, as a short
     * toast with the platform name, plus a log line when a throwable is given.
     */
    protected UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(JCBaseShareActivity.this, platform + " 分享失败", Toast.LENGTH_SHORT).show();
            // shareImageFile reports failures with a null throwable, so in that case only the
            // toast is shown.
            if (t != null) {
                com.solrenia.library.save.imp.LogWriter.writeLog("", "", "UmengShare===" + platform.toString() + "==" + t.getMessage(), "");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    // Twitter authorization callback
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // onclick starts OAuth for Twitter when it is not yet authorized; on success the tap
            // is replayed through the current boardListener, so the share goes ahead without a
            // second tap.
            if (SHARE_MEDIA.TWITTER == platform) {
                boardListener.onclick(platform.toSnsPlatform(), platform);
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(JCBaseShareActivity.this, ResourceUtils.getString2(R.string.str_share_cancel), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(JCBaseShareActivity.this, ResourceUtils.getString2(R.string.str_fail) + ":" + t.getMessage(), Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Nothing happens unless isSaveImage is true; the save itself runs only in the callback that
     * PermissionUtil invokes once storage permission is granted.
     */
    private void requestSaveImage(boolean isSaveImage, String filePath) {
        if (isSaveImage) {
            PermissionUtil.requestStoragePermission(JCBaseShareActivity.this, () -> {
                saveImage(filePath);
            });
        }
    }

    private void saveImage(String filePath) {

        FileUtils.saveImageToGallery(JCBaseShareActivity.this, filePath);
        ToastUtils.show(ResourceUtils.getString2(R.string.str_success_save_image));
    }

    /**
     * Callback handed to prepareShare: it shares the produced image file first and then asks to
     * save it when the save button was tapped.
     */
    private Unit shareAndSave(ShareAction shareAction, SHARE_MEDIA platform, boolean isSaveImage, String imagePath) {

        shareImageFile(shareAction, platform, imagePath);
        requestSaveImage(isSaveImage, imagePath);
        return null;
    }

    /**
     * isContentShare is false for boards opened by openShareBoard and true for
     * openShareBoardWithImage. Each call builds its own ShareAction, separate from the shareAction
     * field that shows the board.
     */
    private void doShare(boolean isContentShare, SHARE_MEDIA platform, String text, Object content, String extraInfo, boolean isSaveImage) {

        ShareAction shareAction = new ShareAction(JCBaseShareActivity.this);
        if (!isContentShare) {
            JcShareParams shareParams = new JcShareParams();
            // Only for Sina is the text sent with the image.
            if (SHARE_MEDIA.SINA == platform) {
                shareAction.withText(text);
            }
            // Tracking parameters: the share value is built from the user id, turned into a string
            // by the "" prefix, and hmsr comes from the chosen platform.
            shareParams.setShare(ShareUtils.buildShareUrl("" + AppSession.getInstance().getUserId2()));
            shareParams.setHmsr(ShareUtils.getMediaName(platform));
            // The image comes from prepareShare, whose body in this class is empty, so the share
            // and the save happen only when an override invokes the callback with an image path.
            if (JCBaseShareActivity.this instanceof StockViewNewActivity) {
                prepareShare(shareParams, extraInfo, (imagePath) -> shareAndSave(shareAction, platform, isSaveImage, imagePath));
            } else if (JCBaseShareActivity.this instanceof MainActivity && content instanceof NewsThumbnail) {
                shareParams.setHmcu("7_24");
                String imagePath = buildTimelineShareImage(shareParams, (NewsThumbnail) content);
                shareImageFile(shareAction, platform, imagePath);
                requestSaveImage(isSaveImage && imagePath != null, imagePath);
            }
        } else {
            // Comparing through a boxed 2 gives false for a null share type instead of failing on
            // unboxing.
            if (content instanceof JcBaseShareContent && Integer.valueOf(2).equals(((JcBaseShareContent) content).getShareType())) {
                // Type 2 shares the image itself; the save button also saves its file to the gallery.
                UMImage image = ((JcBaseShareContent) content).getUmImage();
                // asFileImage can return null; the share still goes ahead, but the save is then
                // skipped.
                File imageFile = image.asFileImage();
                shareAction.withMedia(image)
                        .setPlatform(platform)
                        .setCallback(shareListener)
                        .share();
                requestSaveImage(isSaveImage && imageFile != null, imageFile == null ? null : imageFile.getPath());
            } else if (content instanceof JcBaseShareContent) {
                //share for content
                JcBaseShareContent shareContent = (JcBaseShareContent) content;
                String url = null;
                // The content's own params are reused, with hmsr overwritten for the platform that
                // was tapped.
                JcShareParams shareParams = shareContent.getShareParams();
                shareParams.setHmsr(ShareUtils.getMediaName(platform));
                // Types 0 and 1 append the tracking params to the URL and write it back into the
                // content. On Sina, type 0 titles become the title in 《》 followed by the URL, for
                // example title A and URL u giving 《A》u.
                if (shareContent.getShareType() == 0) {
                    url = ShareUtils.appendShareParams(shareContent.getUrl(), shareParams);
                    shareContent.setUrl(url);
                    if (SHARE_MEDIA.SINA == platform) {
                        shareContent.setTitle("《" + shareContent.getTitle() + "》" + url);
                    }
                } else if (1 == shareContent.getShareType()) {
                    url = ShareUtils.appendShareParams(shareContent.getUrl(), shareParams);
                    shareContent.setUrl(url);
                    if (SHARE_MEDIA.SINA == platform) {
                        shareContent.setTitle(text + url);
                    }
                }
                // Built from the URL after the params were appended, so the shared link carries
                // the tracking data.
                UMWeb web = new UMWeb(shareContent.getUrl());
                web.setTitle(shareContent.getTitle());
                web.setThumb(shareContent.getUmImage());
                web.setDescription(shareContent.getContent());
                shareAction.withMedia(web)
                        .setPlatform(platform)
                        .setCallback(shareListener)
                        .share();
            }
        }
    }

    /**
     * A null filePath makes new File throw NullPointerException; the catch reports it through
     * shareListener with a null throwable, so the user sees the failure toast. The same file is
     * used for both the image and its thumbnail.
     */
    private void shareImageFile(ShareAction shareAction, SHARE_MEDIA platform, String filePath) {
        try {
            File imgf = new File(filePath);
            UMImage image = new UMImage(this, imgf);
            image.setThumb(new UMImage(JCBaseShareActivity.this, imgf));
            shareAction.withMedia(image)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        } catch (NullPointerException npe) {
            LogUtils.d("share failed shareFilePath---" + "filePath is null");
            shareListener.onError(platform, null);
        }
    }

    /**
     * Holds the arguments of the open call that created it, for use when a board item is tapped; a
     * null or empty text is stored as "".
     */
    class ShareBoardClickListener implements ShareBoardlistener {

        boolean fromContent;
        String text = "";
        Object content;
        String extraInfo;

        ShareBoardClickListener(String text, Object content, boolean fromContent, String extraInfo) {
            this.text = TextUtils.isEmpty(text) ? "" : text;
            this.fromContent = fromContent;
            this.content = content;
            this.extraInfo = extraInfo;
        }

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

            // Twitter without authorization starts OAuth and stops here; authListener.onComplete
            // calls this method again once authorization succeeds.
            if (SHARE_MEDIA.TWITTER == share_media) {
                if (!UMShareAPI.get(JCBaseShareActivity.this).isAuthorize(JCBaseShareActivity.this, share_media)) {
                    UMShareAPI.get(JCBaseShareActivity.this).doOauthVerify(JCBaseShareActivity.this, share_media, authListener);
                    return;
                }
            }
            // For the copy button, JcBaseShareContent copies its URL and NewsThumbnail copies its
            // details URL; other content copies nothing, yet the toast is still shown.
            if (snsPlatform != null && StringUtils.isEqual(snsPlatform.mKeyword, "system_copy")) {
                if (content instanceof JcBaseShareContent) {
                    JcBaseShareContent model = (JcBaseShareContent) content;
                    ClipboardUtils.copyText(JCBaseShareActivity.this, model.getUrl());
                } else if (content instanceof NewsThumbnail) {
                    NewsThumbnail model = (NewsThumbnail) content;
                    ClipboardUtils.copyText(JCBaseShareActivity.this, model.getDetails_url());
                }
                ToastUtils.show(ResourceUtils.getString2(R.string.str_already_copy_viewpoint));
                return;
            }
            // True only for the custom save button; platform taps share without saving.
            boolean isSaveImage = StringUtils.isEqual(snsPlatform.mKeyword, "system_save");
            dispatchShare(JCBaseShareActivity.this, fromContent, share_media, text, content, extraInfo, isSaveImage);
        }

    }

    /**
     * Outside the overseas locale a WEIXIN request copies the URL to the clipboard instead of
     * sharing. Otherwise the platform name is mapped to SINA, WEIXIN or QQ, any other name leaves
     * platform null, and the link's thumbnail is the icon_square drawable.
     */
    public void shareParam(ShareParam param) {
        if (!ShareUtils.isOverseasLocale(this) && StringUtils.isEqual(SHARE_MEDIA.WEIXIN.name(), param.getPlatform())) {
            ClipboardUtils.copyText(this, param.getUrl());
            ToastUtils.show(ResourceUtils.getString2(R.string.str_already_copy_viewpoint));
        } else {
            UMWeb web = new UMWeb(param.getUrl());
            web.setTitle(param.getTitle());//标题
            web.setDescription(param.getDetail());//描述
            web.setThumb(new UMImage(this, BitmapFactory.decodeResource(getResources(), R.drawable.icon_square)));
            SHARE_MEDIA platform = null;
            switch (param.getPlatform()) {

                case "SINA":
                    platform = SHARE_MEDIA.SINA;
                    break;
                case "WEIXIN":
                    platform = SHARE_MEDIA.WEIXIN;
                    break;
                case "QQ":
                    platform = SHARE_MEDIA.QQ;
                    break;
                default:
                    break;
            }
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Static entry point that lets ShareBoardClickListener.onclick reach the private doShare.
     */
    static void dispatchShare(JCBaseShareActivity activity, boolean isContentShare, SHARE_MEDIA platform, String text, Object content, String extraInfo, boolean isSaveImage) {
        activity.doShare(isContentShare, platform, text, content, extraInfo, isSaveImage);
    }

    /**
     * Returns the listener stored by the most recent open call; each new board replaces it.
     */
    static JCBaseShareActivity.ShareBoardClickListener getBoardListener(JCBaseShareActivity activity) {
        return activity.boardListener;
    }

    // shareType 2 shares the image itself with a save button; other types share a web link
    public void openShareBoardWithImage(String title, String text, String url, UMImage image, int shareType) {
        JcShareParams shareParams = new JcShareParams();
        JcBaseShareContent baseShareContent = new JcBaseShareContent();
        // Type 2 puts the text on the image itself and gives baseShareContent only the type and
        // the image; the other types carry the link data for doShare.
        if (2 == shareType) {
            image.mText = text;
            baseShareContent.setShareType(shareType);
            baseShareContent.setUmImage(image);
        } else {
            // Type 0 tags the share as news; other link types use a path segment taken from the
            // URL.
            if (shareType == 0) {
                shareParams.setHmcu("news");
            } else {
                shareParams.setHmcu(ShareUtils.extractPathSegment(url));
            }
            baseShareContent.setContent(text);
            baseShareContent.setShareType(shareType);
            baseShareContent.setShareParams(shareParams);
            baseShareContent.setTitle(title);
            baseShareContent.setUmImage(image);
            baseShareContent.setUrl(url);
        }
        // Stored in the field so that authListener can replay a Twitter tap on this board.
        boardListener = new JCBaseShareActivity.ShareBoardClickListener(null, baseShareContent, true, null);

        // Unlike openShareBoard, the board action also carries the image itself.
        if (!ShareUtils.isOverseasLocale(JCBaseShareActivity.this)) {
            shareAction = new ShareAction(this)
                    .setDisplayList(defaultDisplayList)
                    .setCallback(shareListener)
                    .setShareboardclickCallback(boardListener)
                    .withMedia(image);
        } else {
            shareAction = new ShareAction(this)
                    .setDisplayList(wechatDisplayList)
                    .setCallback(shareListener)
                    .setShareboardclickCallback(boardListener)
                    .withMedia(image);
        }
        // The keywords system_save and system_copy are what onclick matches to tell the custom
        // buttons from platform taps.
        if (2 == shareType) {
            shareAction.addButton(ResourceUtils.getString2(R.string.str_save), "system_save", "umeng_icon_download", "umeng_icon_download");
        } else {
            shareAction.addButton(ResourceUtils.getString2(R.string.str_copy_viewpoint), "system_copy", "umeng_icon_copy", "umeng_icon_copy");
        }
        shareAction.open();
    }

    public void openShareBoard(String text, Object link, String handStatus) {

        // handStatus travels as extraInfo and reaches prepareShare for StockViewNewActivity; link
        // may be a NewsThumbnail for MainActivity.
        boardListener = new JCBaseShareActivity.ShareBoardClickListener(text, link, false, handStatus);

        if (!ShareUtils.isOverseasLocale(JCBaseShareActivity.this)) {
            shareAction = new ShareAction(this)
                    .setDisplayList(defaultDisplayList)
                    .setCallback(shareListener)
                    .setShareboardclickCallback(boardListener);
        } else {
            shareAction = new ShareAction(this)
                    .setDisplayList(wechatDisplayList)
                    .setCallback(shareListener)
                    .setShareboardclickCallback(boardListener);
        }

        // This board always offers the save button, never the copy button.
        shareAction.addButton(ResourceUtils.getString2(R.string.str_save), "system_save", "umeng_icon_download", "umeng_icon_download");//添加自定义按钮
        shareAction.open();
    }

    /**
     * Renders a timeline news card off-screen into a PNG under a timestamp name and returns its
     * path, or null when there is no model, no bitmap or the save fails.
     */
    public String buildTimelineShareImage(JcShareParams jcShareParams, NewsThumbnail model) {
        if (model == null) return null;
        String shareImageName = ShareUtils.createTimestampName();
        View normalView = LayoutInflater.from(this).inflate(R.layout.layout_time_line_share, null);
        TextView contentTextview = normalView.findViewById(R.id.tv_news_content);
        TextView timeTextview = normalView.findViewById(R.id.tv_timeline_time);
        // When show tags exist, only the first tag is combined with the summary; otherwise the
        // summary is shown alone.
        if (model.getOther_info() != null && model.getOther_info().getShow_tags() != null && model.getOther_info().getShow_tags().size() > 0) {
            ShareUtils.setHandStatusText(this, contentTextview, model.getOther_info().getShow_tags().get(0), model.getSummary());
        } else {
            contentTextview.setText(model.getSummary());
        }
        timeTextview.setText(FormatUtils.formatDateTime(model.getNews_time()));
        normalView.setDrawingCacheEnabled(true);
        // The view is never attached to a window, so this measure and layout are what give it a
        // size: width exactly as returned by AppState.getScreenDensity and height as tall as the
        // content needs. Without them the drawing cache has nothing to draw.
        normalView.measure(View.MeasureSpec.makeMeasureSpec(AppState.getScreenDensity(this, true), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        normalView.layout(0, 0, normalView.getMeasuredWidth(),
                normalView.getMeasuredHeight());

        Bitmap normalBitmap = normalView.getDrawingCache();

        // A missing bitmap returns null without a toast, unlike a failed save.
        if (normalBitmap == null) return null;
        Boolean normalHasSave = ShareUtils.saveBitmapAsPng(normalBitmap, ShareUtils.getShareImagePath(shareImageName));

        if (normalHasSave) {
            // The path is rebuilt from the same name that was used for the save, so it points to
            // the file just written.
            return ShareUtils.getShareImagePath(shareImageName);
        } else {
            DialogUtils.showShortToast(JCBaseShareActivity.this, "SHARING FAILED!");
        }
        return null;
    }

    public void prepareShare(JcShareParams jcShareParams, String text, kotlin.jvm.functions.Function1<String, kotlin.Unit> function1) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the result, which Twitter OAuth and the share callbacks depend on,
        // only after the privacy policy has been accepted.
        if (AppSession.getInstance().isPrivacyPolicyAccepted()) {

            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}
