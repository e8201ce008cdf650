/*
 * Binds the fragment_signature_pad layout, whose LinearLayout root holds two buttons and a
 * SignaturePad, to typed fields. Both inflate overloads inflate that layout without attaching it,
 * add the root to the parent only when asked, and then pass the root to bind. bind finds every
 * child by ID and either builds the holder or throws. After that, callers use the public final
 * fields and getRoot; the holder keeps nothing beyond those view references.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class FragmentSignaturePadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final SignaturePad signaturePad;

  private FragmentSignaturePadBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonClear, @NonNull Button buttonSave, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonSave = buttonSave;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignaturePadBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the returned root has no parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignaturePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, so
    // bind always receives the LinearLayout; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_signature_pad, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but this line needs it when attachToParent is true; a null
      // parent would throw NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignaturePadBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Each break skips the return and falls to the throw with id still set to the failed lookup;
    // if button_save is absent, id is R.id.button_save and that name ends up in the message.
    missingId: {
      id = R.id.button_clear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type would
      // fail here with ClassCastException.
      return new FragmentSignaturePadBinding((LinearLayout) rootView, buttonClear, buttonSave,
          signaturePad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
