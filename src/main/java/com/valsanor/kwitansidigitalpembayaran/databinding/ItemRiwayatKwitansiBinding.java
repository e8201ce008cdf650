/*
 * Binds the item_riwayat_kwitansi layout to typed fields: a CardView root with two ImageButtons
 * and five TextViews. Both inflate overloads inflate the card detached, add it to the parent when
 * attachToParent is true, and return the result of bind. bind looks up the seven children in a
 * fixed order; it builds the immutable holder only when every lookup succeeds and otherwise
 * throws, naming the first absent ID. Callers then fill the TextViews and attach listeners to
 * btnDelete and btnLoad through the public final fields, and use getRoot as the card itself.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;

public final class ItemRiwayatKwitansiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageButton btnLoad;

  @NonNull
  public final TextView tvDari;

  @NonNull
  public final TextView tvNominal;

  @NonNull
  public final TextView tvNomor;

  @NonNull
  public final TextView tvTanggal;

  @NonNull
  public final TextView tvUntuk;

  private ItemRiwayatKwitansiBinding(@NonNull CardView rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageButton btnLoad, @NonNull TextView tvDari, @NonNull TextView tvNominal,
      @NonNull TextView tvNomor, @NonNull TextView tvTanggal, @NonNull TextView tvUntuk) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnLoad = btnLoad;
    this.tvDari = tvDari;
    this.tvNominal = tvNominal;
    this.tvNomor = tvNomor;
    this.tvTanggal = tvTanggal;
    this.tvUntuk = tvUntuk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiwayatKwitansiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the card for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiwayatKwitansiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the CardView root instead of the parent; attaching, if wanted,
    // happens through the addView call below.
    View root = inflater.inflate(R.layout.item_riwayat_kwitansi, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a true flag with a null parent ends in NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiwayatKwitansiBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it holds exactly the
    // ID that failed; with btnLoad missing, the exception names btnLoad even if later views are
    // also absent.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnLoad;
      ImageButton btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.tvDari;
      TextView tvDari = ViewBindings.findChildViewById(rootView, id);
      if (tvDari == null) {
        break missingId;
      }

      id = R.id.tvNominal;
      TextView tvNominal = ViewBindings.findChildViewById(rootView, id);
      if (tvNominal == null) {
        break missingId;
      }

      id = R.id.tvNomor;
      TextView tvNomor = ViewBindings.findChildViewById(rootView, id);
      if (tvNomor == null) {
        break missingId;
      }

      id = R.id.tvTanggal;
      TextView tvTanggal = ViewBindings.findChildViewById(rootView, id);
      if (tvTanggal == null) {
        break missingId;
      }

      id = R.id.tvUntuk;
      TextView tvUntuk = ViewBindings.findChildViewById(rootView, id);
      if (tvUntuk == null) {
        break missingId;
      }

      // The cast means bind accepts only a CardView root; passing the view of another layout fails
      // with ClassCastException, or with the exception below if a child is missing.
      return new ItemRiwayatKwitansiBinding((CardView) rootView, btnDelete, btnLoad, tvDari,
          tvNominal, tvNomor, tvTanggal, tvUntuk);
    }
    // The numeric id is resolved to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
