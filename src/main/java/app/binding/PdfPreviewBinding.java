/*
 * Binds the PDF preview screen layout to typed fields: the PDF view, a progress bar, an error text
 * and an included title bar wrapped in its own binding. inflate builds the layout and passes its
 * root to bind. bind finds each child by id in the order pdf_view, progress_bar, title_bar,
 * tv_error_view, and returns a holder whose getRoot is the LinearLayout root. The first missing
 * view ends binding with an exception naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixsaren.jcstock.R;

public final class PdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PDF rendering view from the barteksc pdfviewer library, found under id pdf_view.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding for the included title layout; its inner views are reached through it.
   */
  @NonNull
  public final CommonTitle2025Binding titleBar;

  @NonNull
  public final TextView tvErrorView;

  private PdfPreviewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull CommonTitle2025Binding titleBar,
      @NonNull TextView tvErrorView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvErrorView = tvErrorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true with a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because its fields are reached through the nested binding made
      // next.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // CommonTitle2025Binding.bind checks its own children and throws for its own missing id
      // before tv_error_view is tried.
      CommonTitle2025Binding titleBar_ = CommonTitle2025Binding.bind(titleBar);

      id = R.id.tv_error_view;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PdfPreviewBinding((LinearLayout) rootView, pdfView, progressBar, titleBar_,
          tvErrorView);
    }
    // id holds the failing id; with both title_bar and tv_error_view missing, only title_bar is
    // named, since the block stops at the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
