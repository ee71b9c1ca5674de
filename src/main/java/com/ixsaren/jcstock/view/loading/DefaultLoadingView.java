/*
 * Implements the state overlay by inflating a fixed layout and then switching the visibility,
 * text, image and click handlers of its children according to the chosen LoadingType. The setters
 * only store images, texts, size and button settings. Nothing changes on screen until
 * setLoadingType runs updateViewState, which reads those stored values. The error states route
 * taps on the content area to the retry listener held by the base class. Every constructor
 * inflates the layout and registers the view with the skin manager; the two-argument one does so
 * through the three-argument one.
 */
package com.ixsaren.jcstock.view.loading;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.zhy.changeskin.SkinManager;

import app.skin.LunaResourceMapper;

public class DefaultLoadingView extends BaseLoadingView {

    private View errorContentContainer;

    private View errorContainer;

    private View loadingContainer;

    private TextView errorTextView;

    private ImageView errorImageView;

    private TextView errorButton;

    private String emptyText;

    private Drawable errorDrawable;//异常固定样式

    private Drawable emptyDrawable;//空数据图片
    /**
     * Scaled pixels, since TextView.setTextSize(float) takes sp; for example, the default gives
     * 13sp text in every text state.
     */
    private float textSize = 13;
    private View.OnClickListener buttonClickListener;
    private String buttonText;

    /**
     * Reads retryListener at click time rather than capturing it, so a listener set after
     * ErrorView or ErrorText is shown still receives the tap.
     */
    View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != retryListener) {
                retryListener.onRetry();
            }
        }
    };

    public DefaultLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        SkinManager.getInstance().injectSkin(this);
    }

    /**
     * 初始化
     */
    private void initViews(Context context) {
        // Attaches the inflated children directly to this FrameLayout, so the findViewById lookups
        // below find them; those lookups must run after this inflate.
        LayoutInflater.from(context).inflate(AppResources.Layout2.layout_default_loading_view, this, true);
        errorContentContainer = findViewById(AppResources.ViewResIds.errorview_content_container);
        errorContainer = findViewById(AppResources.ViewResIds.errorview_error_container);//异常状态容器
        errorImageView = findViewById(AppResources.ViewResIds.errorview_image);//异常状态图片View
        // Default error image, kept unless setErrorImage or setErrorImageResId replaces it.
        errorDrawable = context.getResources().getDrawable(ResourceUtils.resolveResId(AppResources.DrawableResIds.jc_icon_radar_error));// 异常状态固定图片

        emptyDrawable = context.getResources().getDrawable(LunaResourceMapper.Companion.mapShape(AppResources.DrawableResIds.jc_icon_new_nodata));//空数据状态固定图片

        // Default empty-state text, kept unless setEmptyText or setEmptyTextResId replaces it.
        emptyText = getResources().getString(AppResources.StringRes.str_no_data);//空数据状态固定描述文本

        errorButton = findViewById(AppResources.ViewResIds.error_button);

        errorTextView = findViewById(AppResources.ViewResIds.errorview_text);//异常描述文本
        loadingContainer = findViewById(AppResources.ViewResIds.errorview_loading_container);//加载中状态View
    }

    /**
     * 更新View状态
     */
    private void updateViewState() {//空数据 样式 描述 => 图片 + 文字
        // A null loadingType makes this switch throw NullPointerException, so setLoadingType must
        // receive a non-null flag.
        switch (loadingType) {
            case NoDataView: //页面为空(显示无数据图、文字、按钮)
                loadingContainer.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
                errorTextView.setText(emptyText);
                errorTextView.setTextSize(textSize);
                errorImageView.setImageDrawable(emptyDrawable);
                errorImageView.setVisibility(View.VISIBLE);
                // Example: a listener with text "Retry" shows the button with that label. A
                // listener with empty text hides the button and makes the whole content area
                // clickable instead. No listener hides the button and leaves the content area's
                // existing handler in place.
                if (this.buttonClickListener!=null && !TextUtils.isEmpty(this.buttonText)){
                    errorButton.setVisibility(VISIBLE);
                    errorButton.setOnClickListener(buttonClickListener);
                    errorButton.setText(buttonText);
                }else {
                    if (this.buttonClickListener!=null){
                        errorContentContainer.setOnClickListener(buttonClickListener);
                    }
                    errorButton.setVisibility(GONE);
                }
                break;
            case Loading:
                errorContainer.setVisibility(View.GONE);
                loadingContainer.setVisibility(View.VISIBLE);
                // Clears any retry or empty-data handler, so taps during loading do nothing.
                errorContentContainer.setOnClickListener(null);
                break;
            case ErrorView://网络异常默认提示文本+图片
                loadingContainer.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
                // Passes a string resource id, which TextView resolves itself.
                errorTextView.setText(AppResources.StringRes.str_network_error_click_tips);
                errorTextView.setTextSize(textSize);
                errorImageView.setImageDrawable(errorDrawable);
                errorImageView.setVisibility(View.VISIBLE);
                // Tapping anywhere in the content area calls onRetry, if a listener is set.
                errorContentContainer.setOnClickListener(retryClickListener);
                break;
            case ErrorText:
                loadingContainer.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
                errorTextView.setText(AppResources.StringRes.str_refresh_fail_1);
                errorTextView.setTextSize(textSize);
                // Hides the image; the image states make it visible again.
                errorImageView.setVisibility(View.GONE);
                errorContentContainer.setOnClickListener(retryClickListener);

                break;

            case NoDataText:
                loadingContainer.setVisibility(View.GONE);
                errorContainer.setVisibility(View.VISIBLE);
                errorTextView.setText(emptyText);
                errorTextView.setTextSize(textSize);
                // Clears the content-area click handler so taps do nothing.
                errorContentContainer.setOnClickListener(null);
                errorImageView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public BaseLoadingView setErrorImageResId(int resId) {
        // Zero keeps the current drawable; the new image first appears the next time ErrorView is
        // applied.
        if (resId != 0) {
            errorDrawable = getResources().getDrawable(resId);
        }
        return this;
    }

    @Override
    public BaseLoadingView setErrorImage(Drawable drawable) {
        if (null != drawable) {
            errorDrawable = drawable;
        }
        return this;
    }

    @Override
    public BaseLoadingView setEmptyDataButton(String text, View.OnClickListener emptyDataClickListener) {
        // A null listener and empty text are both ignored, so earlier values stay, and neither can
        // be cleared through this method.
        if (emptyDataClickListener != null) {
            this.buttonClickListener = emptyDataClickListener;
        }
        if (!TextUtils.isEmpty(text)){
            this.buttonText = text;
        }
        return this;
    }

    @Override
    public BaseLoadingView setEmptyImageResId(int emptyResId) {
        if (emptyResId != 0) {
            emptyDrawable = getResources().getDrawable(emptyResId);
        }
        return this;
    }

    @Override
    public BaseLoadingView setEmptyImage(Drawable emptyImage) {
        if (null != emptyImage) {
            emptyDrawable = emptyImage;
        }
        return this;
    }

    @Override
    public BaseLoadingView setEmptyTextResId(int emptyTextResId) {
        // Zero keeps the current text; the change shows when a no-data state is next applied.
        if (emptyTextResId != 0) {
            emptyText = getResources().getString(emptyTextResId);
        }
        return this;
    }

    @Override
    public BaseLoadingView setEmptyText(String text) {
        if (!TextUtils.isEmpty(text)) {
            emptyText = text;
        }
        return this;
    }

    @Override
    public BaseLoadingView setTextSize(float textSize) {
        // Accepts any value, unlike the other setters; it takes effect the next time a text state
        // is applied.
        this.textSize = textSize;
        return this;
    }

    @Override
    public BaseLoadingView setLoadingType(LoadingType flag) {
        loadingType = flag;
        // Makes the overlay visible, except for DismissLoadingView, which hides it.
        setVisibility(flag == LoadingType.DismissLoadingView ? View.GONE : View.VISIBLE);
        // Refreshes the children from the stored fields, so setter calls made earlier take effect
        // here.
        updateViewState();
        invalidate();
        return this;
    }

    /**
     * 隐藏异常内容
     */
    public void hideErrorContent() {
        // updateViewState never sets this container's visibility, so once hidden it stays hidden
        // across later state changes.
        errorContentContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public DefaultLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultLoadingView(Context context) {
        super(context);
        initViews(context);
        SkinManager.getInstance().injectSkin(this);
    }
}
