/*
 * Binds the layout_report layout, whose root must be a LinearLayout, to five RadioButtons and one
 * RadioGroup. inflate parses the layout, optionally adds it to a parent, and passes the new root
 * to bind. bind looks up the six ids in turn and either builds the immutable holder or throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rdAdRubbish;

  @NonNull
  public final RadioButton rdCancel;

  @NonNull
  public final RadioButton rdCurrentPolitics;

  @NonNull
  public final RadioButton rdEroticism;

  @NonNull
  public final RadioButton rdOther;

  @NonNull
  public final RadioGroup rgReport;

  private ReportBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rdAdRubbish,
      @NonNull RadioButton rdCancel, @NonNull RadioButton rdCurrentPolitics,
      @NonNull RadioButton rdEroticism, @NonNull RadioButton rdOther,
      @NonNull RadioGroup rgReport) {
    this.rootView = rootView;
    this.rdAdRubbish = rdAdRubbish;
    this.rdCancel = rdCancel;
    this.rdCurrentPolitics = rdCurrentPolitics;
    this.rdEroticism = rdEroticism;
    this.rdOther = rdOther;
    this.rgReport = rgReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_report, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five buttons are checked before the group, so if rd_other and rg_report are both missing,
   * the message names rd_other.
   */
  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.rd_ad_rubbish;
      RadioButton rdAdRubbish = ViewBindings.findChildViewById(rootView, id);
      if (rdAdRubbish == null) {
        break missingId;
      }

      id = R.id.rd_cancel;
      RadioButton rdCancel = ViewBindings.findChildViewById(rootView, id);
      if (rdCancel == null) {
        break missingId;
      }

      id = R.id.rd_current_politics;
      RadioButton rdCurrentPolitics = ViewBindings.findChildViewById(rootView, id);
      if (rdCurrentPolitics == null) {
        break missingId;
      }

      id = R.id.rd_eroticism;
      RadioButton rdEroticism = ViewBindings.findChildViewById(rootView, id);
      if (rdEroticism == null) {
        break missingId;
      }

      id = R.id.rd_other;
      RadioButton rdOther = ViewBindings.findChildViewById(rootView, id);
      if (rdOther == null) {
        break missingId;
      }

      // Each button is found by id anywhere below rootView, independently of this group, so the
      // checks pass even if a button sits outside rg_report.
      id = R.id.rg_report;
      RadioGroup rgReport = ViewBindings.findChildViewById(rootView, id);
      if (rgReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after all six
      // lookups have passed.
      return new ReportBinding((LinearLayout) rootView, rdAdRubbish, rdCancel, rdCurrentPolitics,
          rdEroticism, rdOther, rgReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
