/*
 * Binds the item_report_row layout, a LinearLayout holding four TextView cells, to typed fields.
 * The inflate overloads inflate the row detached, add it to the parent only when attachToParent is
 * set, and then call bind. bind resolves the four cells in order and throws if one is absent, so a
 * returned binding always has all four references set. Callers use getRoot as the row view and
 * write into the cell fields.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;

public final class ItemReportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewCell1;

  @NonNull
  public final TextView textViewCell2;

  @NonNull
  public final TextView textViewCell3;

  @NonNull
  public final TextView textViewCell4;

  private ItemReportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewCell1,
      @NonNull TextView textViewCell2, @NonNull TextView textViewCell3,
      @NonNull TextView textViewCell4) {
    this.rootView = rootView;
    this.textViewCell1 = textViewCell1;
    this.textViewCell2 = textViewCell2;
    this.textViewCell3 = textViewCell3;
    this.textViewCell4 = textViewCell4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params from a container, so it has to be added
    // somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's LinearLayout itself; the optional
    // addView below does the attaching instead.
    View root = inflater.inflate(R.layout.item_report_row, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, addView throws NullPointerException, so the flag
      // needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportRowBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // The cells are checked in the order 1 to 4, and only the first one missing is reported; if
    // cells 3 and 4 are both absent, the message names textViewCell3 alone.
    missingId: {
      id = R.id.textViewCell1;
      TextView textViewCell1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCell1 == null) {
        break missingId;
      }

      id = R.id.textViewCell2;
      TextView textViewCell2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCell2 == null) {
        break missingId;
      }

      id = R.id.textViewCell3;
      TextView textViewCell3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCell3 == null) {
        break missingId;
      }

      id = R.id.textViewCell4;
      TextView textViewCell4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCell4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only works on a view inflated from this layout
      // or one with the same root type.
      return new ItemReportRowBinding((LinearLayout) rootView, textViewCell1, textViewCell2,
          textViewCell3, textViewCell4);
    }
    // getResourceName turns the numeric id into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
