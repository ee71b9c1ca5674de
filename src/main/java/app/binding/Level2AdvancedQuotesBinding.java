/*
 * Collects the views of the level-2 quotes layout into one object, including two subscribe
 * sections, their texts and a WebView. inflate creates the layout and hands the root to bind. bind
 * checks seven ids in order, passing each found view to the private constructor. The first absent
 * id stops the chain with a NullPointerException that names it, so an instance exists only when
 * all seven were found. Here the root is held only as rootView; no field is filled by casting it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Level2AdvancedQuotesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImmediateSubscribeOnly;

  /**
   * Typed as LinearLayout, so the view under rl_already_subscribe must be a LinearLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAlreadySubscribe;

  @NonNull
  public final TextView tvAlreadySubscribe;

  @NonNull
  public final TextView tvImmediateSubscribeOnly;

  @NonNull
  public final TextView tvImmediateSubscribeWordOnly;

  @NonNull
  public final TextView tvUsePeriod;

  /**
   * Held by reference only; nothing in the binding loads content into it or manages its lifecycle.
   */
  @NonNull
  public final WebView wvLevel2Introduce;

  /**
   * Private so instances come only from bind, after every argument has been found.
   */
  private Level2AdvancedQuotesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llImmediateSubscribeOnly, @NonNull LinearLayout rlAlreadySubscribe,
      @NonNull TextView tvAlreadySubscribe, @NonNull TextView tvImmediateSubscribeOnly,
      @NonNull TextView tvImmediateSubscribeWordOnly, @NonNull TextView tvUsePeriod,
      @NonNull WebView wvLevel2Introduce) {
    this.rootView = rootView;
    this.llImmediateSubscribeOnly = llImmediateSubscribeOnly;
    this.rlAlreadySubscribe = rlAlreadySubscribe;
    this.tvAlreadySubscribe = tvAlreadySubscribe;
    this.tvImmediateSubscribeOnly = tvImmediateSubscribeOnly;
    this.tvImmediateSubscribeWordOnly = tvImmediateSubscribeWordOnly;
    this.tvUsePeriod = tvUsePeriod;
    this.wvLevel2Introduce = wvLevel2Introduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Fixed at construction, so every call returns the same root.
    return rootView;
  }

  @NonNull
  public static Level2AdvancedQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Level2AdvancedQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attach is always false here and done below if
    // asked.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_level2_advanced_quotes, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Level2AdvancedQuotesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Labeled block: a break skips the return and falls to the throw below with id still set to
    // the failed lookup. Example: if tv_use_period and wv_level2_introduce are both absent, the
    // message names tv_use_period, the earlier of the two.
    missingId: {
      id = AppResources.IdRes.ll_immediate_subscribe_only;
      LinearLayout llImmediateSubscribeOnly = ViewBindings.findChildViewById(rootView, id);
      if (llImmediateSubscribeOnly == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_already_subscribe;
      LinearLayout rlAlreadySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (rlAlreadySubscribe == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_already_subscribe;
      TextView tvAlreadySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySubscribe == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_immediate_subscribe_only;
      TextView tvImmediateSubscribeOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediateSubscribeOnly == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_immediate_subscribe_word_only;
      TextView tvImmediateSubscribeWordOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediateSubscribeWordOnly == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_use_period;
      TextView tvUsePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePeriod == null) {
        break missingId;
      }

      id = AppResources.IdRes.wv_level2_introduce;
      WebView wvLevel2Introduce = ViewBindings.findChildViewById(rootView, id);
      if (wvLevel2Introduce == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to LinearLayout for the
      // rootView slot, throwing ClassCastException if it is another type.
      return new Level2AdvancedQuotesBinding((LinearLayout) rootView, llImmediateSubscribeOnly,
          rlAlreadySubscribe, tvAlreadySubscribe, tvImmediateSubscribeOnly,
          tvImmediateSubscribeWordOnly, tvUsePeriod, wvLevel2Introduce);
    }
    // Resolves the numeric id to its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
