/*
 * Gives typed, non-null references to the views with ids in activity_kuitansionline, looked up
 * once so callers skip findViewById and casts. inflate builds the view tree and passes its root to
 * bind, which resolves each id in a fixed order. It either builds the binding from all of them or
 * throws, naming the first id it could not find. A binding therefore exists only if every view was
 * found, so a layout variant lacking one fails at inflation instead of later.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds activity_kuitansionline, whose root is a LinearLayout: the receipt form, its template
 * chips, the preview and the action buttons.
 */
public final class ActivityKuitansionlineBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view given to bind, not a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only stores this reference and never calls into the ad view.
   */
  @NonNull
  public final AdView adView;

  /**
   * Buttons get no listeners here; whoever owns the binding attaches click handling after
   * inflation.
   */
  @NonNull
  public final Button btnClearSignature;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnPdf;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnRiwayat;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnSignature;

  /**
   * The group and each chip are bound separately, so code can read the group's checked id or reach
   * one chip directly; nothing in this class links them.
   */
  @NonNull
  public final ChipGroup chipGroupTemplate;

  @NonNull
  public final Chip chipHijau;

  @NonNull
  public final Chip chipKlasik;

  @NonNull
  public final Chip chipKuning;

  @NonNull
  public final Chip chipMerah;

  @NonNull
  public final Chip chipWarna1;

  @NonNull
  public final Chip chipWarna2;

  /**
   * These fields are plain EditText; the binding never reads, formats or validates their text.
   */
  @NonNull
  public final EditText etDari;

  @NonNull
  public final EditText etLokasi;

  @NonNull
  public final EditText etNama;

  @NonNull
  public final EditText etNominal;

  /**
   * The only field typed as TextInputEditText; it and tilNomor are found independently, and bind
   * does not check how they are nested.
   */
  @NonNull
  public final TextInputEditText etNomor;

  @NonNull
  public final EditText etSejumlah;

  @NonNull
  public final EditText etUntuk1;

  @NonNull
  public final EditText etUntuk2;

  @NonNull
  public final EditText etUntuk3;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final TextInputLayout tilNomor;

  /**
   * Private, so bind is the only way in, and every field is non-null once built. Many parameters
   * share a type, so the argument order in bind must match this list exactly; a swap would still
   * compile.
   */
  private ActivityKuitansionlineBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnClearSignature, @NonNull Button btnDownload, @NonNull Button btnPdf,
      @NonNull Button btnPrint, @NonNull Button btnRiwayat, @NonNull Button btnShare, @NonNull
      Button btnSignature, @NonNull ChipGroup chipGroupTemplate, @NonNull Chip chipHijau, @NonNull
      Chip chipKlasik, @NonNull Chip chipKuning, @NonNull Chip chipMerah, @NonNull Chip chipWarna1,
      @NonNull Chip chipWarna2, @NonNull EditText etDari, @NonNull EditText etLokasi, @NonNull
      EditText etNama, @NonNull EditText etNominal, @NonNull TextInputEditText etNomor, @NonNull
      EditText etSejumlah, @NonNull EditText etUntuk1, @NonNull EditText etUntuk2, @NonNull EditText
      etUntuk3, @NonNull ImageView imgPreview, @NonNull TextInputLayout tilNomor) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnClearSignature = btnClearSignature;
    this.btnDownload = btnDownload;
    this.btnPdf = btnPdf;
    this.btnPrint = btnPrint;
    this.btnRiwayat = btnRiwayat;
    this.btnShare = btnShare;
    this.btnSignature = btnSignature;
    this.chipGroupTemplate = chipGroupTemplate;
    this.chipHijau = chipHijau;
    this.chipKlasik = chipKlasik;
    this.chipKuning = chipKuning;
    this.chipMerah = chipMerah;
    this.chipWarna1 = chipWarna1;
    this.chipWarna2 = chipWarna2;
    this.etDari = etDari;
    this.etLokasi = etLokasi;
    this.etNama = etNama;
    this.etNominal = etNominal;
    this.etNomor = etNomor;
    this.etSejumlah = etSejumlah;
    this.etUntuk1 = etUntuk1;
    this.etUntuk2 = etUntuk2;
    this.etUntuk3 = etUntuk3;
    this.imgPreview = imgPreview;
    this.tilNomor = tilNomor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from one; this suits passing
   * getRoot() to setContentView.
   */
  @NonNull
  public static ActivityKuitansionlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKuitansionlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind gets the
    // layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_kuitansionline, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKuitansionlineBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed and the error can
    // name it.
    int id;
    // Labeled block: a missing view breaks to the error code after it; the block's last statement
    // returns, so the error code runs only after a break.
    missingId: {
      id = R.id.adView;
      // Lookups run in this fixed order, so if several ids are missing the exception names only
      // the first, starting with adView.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnClearSignature;
      Button btnClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSignature == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPdf;
      Button btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnRiwayat;
      Button btnRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (btnRiwayat == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSignature;
      Button btnSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.chipGroupTemplate;
      ChipGroup chipGroupTemplate = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTemplate == null) {
        break missingId;
      }

      id = R.id.chipHijau;
      Chip chipHijau = ViewBindings.findChildViewById(rootView, id);
      if (chipHijau == null) {
        break missingId;
      }

      id = R.id.chipKlasik;
      Chip chipKlasik = ViewBindings.findChildViewById(rootView, id);
      if (chipKlasik == null) {
        break missingId;
      }

      id = R.id.chipKuning;
      Chip chipKuning = ViewBindings.findChildViewById(rootView, id);
      if (chipKuning == null) {
        break missingId;
      }

      id = R.id.chipMerah;
      Chip chipMerah = ViewBindings.findChildViewById(rootView, id);
      if (chipMerah == null) {
        break missingId;
      }

      id = R.id.chipWarna1;
      Chip chipWarna1 = ViewBindings.findChildViewById(rootView, id);
      if (chipWarna1 == null) {
        break missingId;
      }

      id = R.id.chipWarna2;
      Chip chipWarna2 = ViewBindings.findChildViewById(rootView, id);
      if (chipWarna2 == null) {
        break missingId;
      }

      id = R.id.etDari;
      EditText etDari = ViewBindings.findChildViewById(rootView, id);
      if (etDari == null) {
        break missingId;
      }

      id = R.id.etLokasi;
      EditText etLokasi = ViewBindings.findChildViewById(rootView, id);
      if (etLokasi == null) {
        break missingId;
      }

      id = R.id.etNama;
      EditText etNama = ViewBindings.findChildViewById(rootView, id);
      if (etNama == null) {
        break missingId;
      }

      id = R.id.etNominal;
      EditText etNominal = ViewBindings.findChildViewById(rootView, id);
      if (etNominal == null) {
        break missingId;
      }

      id = R.id.etNomor;
      // findChildViewById is generic, so a view with this id but another type throws
      // ClassCastException at this assignment rather than the missing-view error.
      TextInputEditText etNomor = ViewBindings.findChildViewById(rootView, id);
      if (etNomor == null) {
        break missingId;
      }

      id = R.id.etSejumlah;
      EditText etSejumlah = ViewBindings.findChildViewById(rootView, id);
      if (etSejumlah == null) {
        break missingId;
      }

      id = R.id.etUntuk1;
      EditText etUntuk1 = ViewBindings.findChildViewById(rootView, id);
      if (etUntuk1 == null) {
        break missingId;
      }

      id = R.id.etUntuk2;
      EditText etUntuk2 = ViewBindings.findChildViewById(rootView, id);
      if (etUntuk2 == null) {
        break missingId;
      }

      id = R.id.etUntuk3;
      EditText etUntuk3 = ViewBindings.findChildViewById(rootView, id);
      if (etUntuk3 == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.tilNomor;
      TextInputLayout tilNomor = ViewBindings.findChildViewById(rootView, id);
      if (tilNomor == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a LinearLayout fails with
      // ClassCastException only after every child was found.
      return new ActivityKuitansionlineBinding((LinearLayout) rootView, adView, btnClearSignature,
          btnDownload, btnPdf, btnPrint, btnRiwayat, btnShare, btnSignature, chipGroupTemplate,
          chipHijau, chipKlasik, chipKuning, chipMerah, chipWarna1, chipWarna2, etDari, etLokasi,
          etNama, etNominal, etNomor, etSejumlah, etUntuk1, etUntuk2, etUntuk3, imgPreview,
          tilNomor);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the type a null view would otherwise cause later, but raised
    // at binding time with the name attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
