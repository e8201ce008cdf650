/*
 * Binds the activity_bt layout to typed fields: a LinearLayout root holding three buttons, an
 * image preview, a printer name label and a paper width radio group with two options. The inflate
 * overloads create the view tree and pass it to bind. Bind looks up each child by id in a fixed
 * order and constructs the binding only when all eight are present. An instance carries no state
 * beyond these view references.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;

public final class ActivityBtBinding implements ViewBinding {
  /**
   * Returned by getRoot; no other field in this binding points to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCetak;

  @NonNull
  public final Button btnPilihGambar;

  @NonNull
  public final Button btnPilihPrinter;

  @NonNull
  public final ImageView ivPreviewNota;

  @NonNull
  public final RadioButton rb58mm;

  @NonNull
  public final RadioButton rb80mm;

  @NonNull
  public final RadioGroup rgPaperWidth;

  @NonNull
  public final TextView tvNamaPrinter;

  /**
   * Private constructor, so every instance comes from bind with all views resolved.
   */
  private ActivityBtBinding(@NonNull LinearLayout rootView, @NonNull Button btnCetak,
      @NonNull Button btnPilihGambar, @NonNull Button btnPilihPrinter,
      @NonNull ImageView ivPreviewNota, @NonNull RadioButton rb58mm, @NonNull RadioButton rb80mm,
      @NonNull RadioGroup rgPaperWidth, @NonNull TextView tvNamaPrinter) {
    this.rootView = rootView;
    this.btnCetak = btnCetak;
    this.btnPilihGambar = btnPilihGambar;
    this.btnPilihPrinter = btnPilihPrinter;
    this.ivPreviewNota = ivPreviewNota;
    this.rb58mm = rb58mm;
    this.rb80mm = rb80mm;
    this.rgPaperWidth = rgPaperWidth;
    this.tvNamaPrinter = tvNamaPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bt, parent, false);
    if (attachToParent) {
      // The one-argument overload never takes this branch; callers that pass true must also pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block means a lookup returned null. Since id is always set just before
    // each lookup, it names the view that failed.
    missingId: {
      id = R.id.btnCetak;
      Button btnCetak = ViewBindings.findChildViewById(rootView, id);
      if (btnCetak == null) {
        break missingId;
      }

      id = R.id.btnPilihGambar;
      Button btnPilihGambar = ViewBindings.findChildViewById(rootView, id);
      if (btnPilihGambar == null) {
        break missingId;
      }

      id = R.id.btnPilihPrinter;
      Button btnPilihPrinter = ViewBindings.findChildViewById(rootView, id);
      if (btnPilihPrinter == null) {
        break missingId;
      }

      id = R.id.ivPreviewNota;
      ImageView ivPreviewNota = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewNota == null) {
        break missingId;
      }

      id = R.id.rb58mm;
      RadioButton rb58mm = ViewBindings.findChildViewById(rootView, id);
      if (rb58mm == null) {
        break missingId;
      }

      id = R.id.rb80mm;
      RadioButton rb80mm = ViewBindings.findChildViewById(rootView, id);
      if (rb80mm == null) {
        break missingId;
      }

      // The radio group is looked up separately from rb58mm and rb80mm, so all three must carry
      // their own ids in the layout.
      id = R.id.rgPaperWidth;
      RadioGroup rgPaperWidth = ViewBindings.findChildViewById(rootView, id);
      if (rgPaperWidth == null) {
        break missingId;
      }

      id = R.id.tvNamaPrinter;
      TextView tvNamaPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaPrinter == null) {
        break missingId;
      }

      return new ActivityBtBinding((LinearLayout) rootView, btnCetak, btnPilihGambar,
          btnPilihPrinter, ivPreviewNota, rb58mm, rb80mm, rgPaperWidth, tvNamaPrinter);
    }
    // getResourceName turns the numeric id into its full name. For a missing tvNamaPrinter, the
    // NullPointerException message reads "Missing required view with ID: " followed by the package
    // and ":id/tvNamaPrinter".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
