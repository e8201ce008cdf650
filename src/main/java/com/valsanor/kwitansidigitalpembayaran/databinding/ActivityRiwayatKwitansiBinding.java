/*
 * Binds the activity_riwayat_kwitansi layout, exposing its LinearLayout root plus an AdView, an
 * EditText, a RecyclerView and two TextViews. inflate produces the tree and passes it to bind,
 * which resolves the five child ids one by one. All five must be present, or bind throws before
 * any holder exists, so a returned holder never carries a null field.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;
import com.google.android.gms.ads.AdView;

public final class ActivityRiwayatKwitansiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvRiwayat;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvTotalItem;

  private ActivityRiwayatKwitansiBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull EditText etSearch, @NonNull RecyclerView rvRiwayat, @NonNull TextView tvEmptyState,
      @NonNull TextView tvTotalItem) {
    this.rootView = rootView;
    this.adView = adView;
    this.etSearch = etSearch;
    this.rvRiwayat = rvRiwayat;
    this.tvEmptyState = tvEmptyState;
    this.tvTotalItem = tvTotalItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiwayatKwitansiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiwayatKwitansiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root rather than the parent. The manual
    // addView then attaches it only when asked, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.activity_riwayat_kwitansi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiwayatKwitansiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.adView;
      // The found view is assigned to an AdView variable, so the view with id adView must be that
      // class or a subclass, or this assignment throws ClassCastException.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvRiwayat;
      RecyclerView rvRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (rvRiwayat == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvTotalItem;
      TextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes. A non-LinearLayout root therefore
      // surfaces as ClassCastException only when all five children were found.
      return new ActivityRiwayatKwitansiBinding((LinearLayout) rootView, adView, etSearch,
          rvRiwayat, tvEmptyState, tvTotalItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
