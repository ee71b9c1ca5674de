/*
 * Turns the fragment_call layout, whose root is a RelativeLayout, into an object holding typed
 * references to its disconnect ImageButton, its LinearLayout button container and its contact name
 * TextView. Both inflate overloads end in bind, which looks each child up by id and either returns
 * a binding with every field set or throws, so holders of an instance need no null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CallFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonCallDisconnect;

  @NonNull
  public final LinearLayout buttonsCallContainer;

  @NonNull
  public final TextView contactNameCall;

  /**
   * Private, so bind is the only way to build one, and it passes only views it has already found
   * to be non-null.
   */
  private CallFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonCallDisconnect, @NonNull LinearLayout buttonsCallContainer,
      @NonNull TextView contactNameCall) {
    this.rootView = rootView;
    this.buttonCallDisconnect = buttonCallDisconnect;
    this.buttonsCallContainer = buttonsCallContainer;
    this.contactNameCall = contactNameCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters;
    // the view is added by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.button_call_disconnect;
      ImageButton buttonCallDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallDisconnect == null) {
        break missingId;
      }

      id = AppResources.IdRes.buttons_call_container;
      LinearLayout buttonsCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCallContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.contact_name_call;
      TextView contactNameCall = ViewBindings.findChildViewById(rootView, id);
      if (contactNameCall == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of a missing-view error.
      return new CallFragmentBinding((RelativeLayout) rootView, buttonCallDisconnect,
          buttonsCallContainer, contactNameCall);
    }
    // id still holds the lookup that failed, so the message names the first absent view by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
