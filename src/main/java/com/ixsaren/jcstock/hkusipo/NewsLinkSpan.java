/*
 * Makes a span of text clickable, so that tapping it opens NewsActivity with a NewsThumbnail that
 * holds the given url, passed as the "newsthumbnail" extra.
 */
package com.ixsaren.jcstock.hkusipo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;

public class NewsLinkSpan extends ClickableSpan {

  private Context context;

  private String url;

  /**
   * Holds a color resource id, not a color value; updateDrawState resolves it through
   * getResources, and the three-argument constructor replaces the theme_color default.
   */
  int linkColor = R.color.theme_color;

  public NewsLinkSpan(Context context, String url) {
    super();
    this.context = context;
    this.url = url;
  }

  @Override
  public void onClick(View widget) {
    Intent intent = new Intent(context, NewsActivity.class);
    NewsThumbnail thumbnail = new NewsThumbnail();
    thumbnail.setDetails_url(url);
    thumbnail.setIsLoopHref(false);
    Bundle bundle = new Bundle();
    bundle.putSerializable("newsthumbnail", thumbnail);
    intent.putExtras(bundle);
    context.startActivity(intent);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // The superclass sets the link color and underline first, and both are overridden on the next
    // lines.
    super.updateDrawState(ds);
    ds.setColor(context.getResources().getColor(linkColor));
    ds.setUnderlineText(false);
  }

  public NewsLinkSpan(Context context, String url, int linkColor) {
    super();
    this.context = context;
    this.url = url;
    this.linkColor = linkColor;
  }
}
