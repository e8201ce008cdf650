/*
 * Binds the activity_chart_report layout to typed fields: a bar chart, a title label, a no-data
 * label, and the ConstraintLayout root, which is also exposed as mainLayout. Callers either
 * inflate or bind, and both paths end in bind. Bind checks each required child and throws if one
 * is absent.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;
import com.github.mikephil.charting.charts.BarChart;

public final class ActivityChartReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChartReport;

  /**
   * Same object that getRoot returns, since bind assigns the root to this field.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textViewChartTitle;

  @NonNull
  public final TextView textViewNoChartData;

  private ActivityChartReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChart barChartReport, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView textViewChartTitle, @NonNull TextView textViewNoChartData) {
    this.rootView = rootView;
    this.barChartReport = barChartReport;
    this.mainLayout = mainLayout;
    this.textViewChartTitle = textViewChartTitle;
    this.textViewNoChartData = textViewNoChartData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent only supplies layout parameters; attaching happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chart_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barChartReport;
      BarChart barChartReport = ViewBindings.findChildViewById(rootView, id);
      if (barChartReport == null) {
        break missingId;
      }

      // No search is needed because the root view fills the mainLayout role. The cast fails with
      // ClassCastException if the root is of another type.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.textViewChartTitle;
      TextView textViewChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewChartTitle == null) {
        break missingId;
      }

      id = R.id.textViewNoChartData;
      TextView textViewNoChartData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoChartData == null) {
        break missingId;
      }

      return new ActivityChartReportBinding((ConstraintLayout) rootView, barChartReport, mainLayout,
          textViewChartTitle, textViewNoChartData);
    }
    // Reached after a break. For example, if textViewNoChartData is missing, id still holds that
    // id and its resource name goes into the message; the views checked earlier, such as
    // barChartReport, were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
