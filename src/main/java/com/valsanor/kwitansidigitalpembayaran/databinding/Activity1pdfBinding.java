/*
 * Binds the activity_1pdf layout to typed fields, so callers reach the ad banner, both buttons,
 * the progress bar, the quality label, the radio group with its three options, the image preview
 * and the count text without repeated lookups. Callers either inflate a fresh tree or wrap an
 * existing one with bind. Both routes end in bind, which resolves each view by id and builds an
 * instance only when all of them are found. The object holds only these view references and no
 * other state.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;
import com.google.android.gms.ads.AdView;

public final class Activity1pdfBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; mainLayout refers to this same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button convertToPdfButton;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView qualityLabel;

  @NonNull
  public final RadioGroup qualityRadioGroup;

  @NonNull
  public final RadioButton radioHigh;

  @NonNull
  public final RadioButton radioLow;

  @NonNull
  public final RadioButton radioMedium;

  @NonNull
  public final Button selectImageButton;

  @NonNull
  public final ImageView selectedImageView;

  @NonNull
  public final TextView selectedImagesCount;

  /**
   * Private, so bind is the only place an instance is made, and every field is non-null once the
   * instance exists.
   */
  private Activity1pdfBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button convertToPdfButton, @NonNull RelativeLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView qualityLabel,
      @NonNull RadioGroup qualityRadioGroup, @NonNull RadioButton radioHigh,
      @NonNull RadioButton radioLow, @NonNull RadioButton radioMedium,
      @NonNull Button selectImageButton, @NonNull ImageView selectedImageView,
      @NonNull TextView selectedImagesCount) {
    this.rootView = rootView;
    this.adView = adView;
    this.convertToPdfButton = convertToPdfButton;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.qualityLabel = qualityLabel;
    this.qualityRadioGroup = qualityRadioGroup;
    this.radioHigh = radioHigh;
    this.radioLow = radioLow;
    this.radioMedium = radioMedium;
    this.selectImageButton = selectImageButton;
    this.selectedImageView = selectedImageView;
    this.selectedImagesCount = selectedImagesCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity1pdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity1pdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so a given parent only supplies layout parameters to
    // the root; attaching stays an explicit step below.
    View root = inflater.inflate(R.layout.activity_1pdf, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity1pdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit. A failed lookup breaks out with id still holding the
    // view that was missing, so the code after the block knows which one to report.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.convert_to_pdf_button;
      Button convertToPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (convertToPdfButton == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the main layout. This cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quality_label;
      TextView qualityLabel = ViewBindings.findChildViewById(rootView, id);
      if (qualityLabel == null) {
        break missingId;
      }

      id = R.id.quality_radio_group;
      RadioGroup qualityRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (qualityRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_high;
      RadioButton radioHigh = ViewBindings.findChildViewById(rootView, id);
      if (radioHigh == null) {
        break missingId;
      }

      id = R.id.radio_low;
      RadioButton radioLow = ViewBindings.findChildViewById(rootView, id);
      if (radioLow == null) {
        break missingId;
      }

      id = R.id.radio_medium;
      RadioButton radioMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioMedium == null) {
        break missingId;
      }

      id = R.id.select_image_button;
      Button selectImageButton = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton == null) {
        break missingId;
      }

      id = R.id.selected_image_view;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.selected_images_count;
      TextView selectedImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagesCount == null) {
        break missingId;
      }

      return new Activity1pdfBinding((RelativeLayout) rootView, adView, convertToPdfButton,
          mainLayout, progressBar, qualityLabel, qualityRadioGroup, radioHigh, radioLow,
          radioMedium, selectImageButton, selectedImageView, selectedImagesCount);
    }
    // Failure path, reached only by a break. For example, if radio_low is absent, id still equals
    // R.id.radio_low and the message ends with its full resource name: the package followed by
    // ":id/radio_low". Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
