/*
 * Holds typed references to the views of the activity_report layout: two Buttons, a LinearLayout,
 * a RecyclerView, two TextViews and the ConstraintLayout root, which also serves as mainLayout.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, and
 * hands it to bind. bind resolves six child ids in a fixed order and stops at the first one it
 * cannot find, reporting that view's id.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClearReport;

  @NonNull
  public final Button buttonDownloadReport;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  /**
   * mainLayout is the same object as the root, not a separate child found by id.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerViewReport;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final TextView textViewReportTitle;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClearReport, @NonNull Button buttonDownloadReport,
      @NonNull LinearLayout linearLayoutButtons, @NonNull ConstraintLayout mainLayout,
      @NonNull RecyclerView recyclerViewReport, @NonNull TextView textViewNoData,
      @NonNull TextView textViewReportTitle) {
    this.rootView = rootView;
    this.buttonClearReport = buttonClearReport;
    this.buttonDownloadReport = buttonDownloadReport;
    this.linearLayoutButtons = linearLayoutButtons;
    this.mainLayout = mainLayout;
    this.recyclerViewReport = recyclerViewReport;
    this.textViewNoData = textViewNoData;
    this.textViewReportTitle = textViewReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent type. Attaching is
    // done separately because inflating with attach true would return the parent instead, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Example: if the layout lacked textViewNoData, the first four lookups succeed and id is left
    // as R.id.textViewNoData. The break then skips the constructor, and the error ends with that
    // id's full resource name.
    missingId: {
      id = R.id.buttonClearReport;
      Button buttonClearReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearReport == null) {
        break missingId;
      }

      id = R.id.buttonDownloadReport;
      Button buttonDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadReport == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons;
      LinearLayout linearLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      // The root is reused as mainLayout instead of being looked up. A root that is not a
      // ConstraintLayout throws ClassCastException here, before recyclerViewReport and the later
      // views are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.recyclerViewReport;
      RecyclerView recyclerViewReport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReport == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
        break missingId;
      }

      id = R.id.textViewReportTitle;
      TextView textViewReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReportTitle == null) {
        break missingId;
      }

      return new ActivityReportBinding((ConstraintLayout) rootView, buttonClearReport,
          buttonDownloadReport, linearLayoutButtons, mainLayout, recyclerViewReport, textViewNoData,
          textViewReportTitle);
    }
    // getResourceName yields the full package:type/entry name of the id, and it throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
