/*
 * Binds the activity_transaction_detail layout to twenty-four typed fields. These cover Buttons,
 * ImageButtons, TextViews, AutoCompleteTextViews, an EditText, ImageViews, a CircleImageView, a
 * Fabb, a LinearLayout and the RelativeLayout root. bind resolves twenty-three child ids in field
 * order and reuses the root as mainLayout. The first id it cannot find aborts the whole bind with
 * a NullPointerException naming it, so callers get either every view or none.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;
import com.hbisoft.fabb.Fabb;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnZoomIn;

  @NonNull
  public final Button btnZoomOut;

  @NonNull
  public final ImageButton buttonClearSignature;

  @NonNull
  public final Button buttonOpenSignaturePad;

  @NonNull
  public final TextView customerAddress;

  @NonNull
  public final TextView customerMobile;

  @NonNull
  public final TextView customerName;

  /**
   * description1 and description3 are AutoCompleteTextViews, while description2 is a plain
   * TextView. Each declared type must match the layout, because bind assigns every found view to a
   * variable of the field's type.
   */
  @NonNull
  public final AutoCompleteTextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final AutoCompleteTextView description3;

  /**
   * Typed as com.hbisoft.fabb.Fabb, so the view with id fabb must be of that class.
   */
  @NonNull
  public final Fabb fabb;

  @NonNull
  public final LinearLayout fontControlPanel;

  @NonNull
  public final TextView gstNumbe;

  @NonNull
  public final ImageView imageSignature;

  @NonNull
  public final EditText invoiceDate;

  @NonNull
  public final AutoCompleteTextView invoiceNo;

  @NonNull
  public final ImageButton kembali;

  /**
   * mainLayout is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Typed as the CircleImageView from de.hdodenhof.circleimageview, so the view with id profile
   * must be that class.
   */
  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final TextView shopAddres;

  @NonNull
  public final TextView shopEmai;

  @NonNull
  public final TextView shopMobil;

  @NonNull
  public final TextView shopNam;

  @NonNull
  public final ImageView stempel;

  /**
   * The constructor is private, so instances come only from bind, and bind passes a view here only
   * after checking it for null.
   */
  private ActivityTransactionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnZoomIn, @NonNull Button btnZoomOut,
      @NonNull ImageButton buttonClearSignature, @NonNull Button buttonOpenSignaturePad,
      @NonNull TextView customerAddress, @NonNull TextView customerMobile,
      @NonNull TextView customerName, @NonNull AutoCompleteTextView description1,
      @NonNull TextView description2, @NonNull AutoCompleteTextView description3,
      @NonNull Fabb fabb, @NonNull LinearLayout fontControlPanel, @NonNull TextView gstNumbe,
      @NonNull ImageView imageSignature, @NonNull EditText invoiceDate,
      @NonNull AutoCompleteTextView invoiceNo, @NonNull ImageButton kembali,
      @NonNull RelativeLayout mainLayout, @NonNull CircleImageView profile,
      @NonNull TextView shopAddres, @NonNull TextView shopEmai, @NonNull TextView shopMobil,
      @NonNull TextView shopNam, @NonNull ImageView stempel) {
    this.rootView = rootView;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.buttonClearSignature = buttonClearSignature;
    this.buttonOpenSignaturePad = buttonOpenSignaturePad;
    this.customerAddress = customerAddress;
    this.customerMobile = customerMobile;
    this.customerName = customerName;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.fabb = fabb;
    this.fontControlPanel = fontControlPanel;
    this.gstNumbe = gstNumbe;
    this.imageSignature = imageSignature;
    this.invoiceDate = invoiceDate;
    this.invoiceNo = invoiceNo;
    this.kembali = kembali;
    this.mainLayout = mainLayout;
    this.profile = profile;
    this.shopAddres = shopAddres;
    this.shopEmai = shopEmai;
    this.shopMobil = shopMobil;
    this.shopNam = shopNam;
    this.stempel = stempel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params from the root element's layout
    // attributes, so whatever container later receives the root decides its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. If both zoom buttons exist but button_clear_signature does
      // not, id is R.id.button_clear_signature when the break fires. The message then names that
      // id, not any later one that may also be absent.
      id = R.id.btnZoomIn;
      Button btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      Button btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      // Ids with underscores map to camelCase locals and fields, so button_clear_signature becomes
      // buttonClearSignature. Search the layout for the underscored form.
      id = R.id.button_clear_signature;
      ImageButton buttonClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSignature == null) {
        break missingId;
      }

      id = R.id.button_open_signature_pad;
      Button buttonOpenSignaturePad = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSignaturePad == null) {
        break missingId;
      }

      id = R.id.customerAddress;
      TextView customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customerMobile;
      TextView customerMobile = ViewBindings.findChildViewById(rootView, id);
      if (customerMobile == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.description1;
      AutoCompleteTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      AutoCompleteTextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

      id = R.id.fabb;
      Fabb fabb = ViewBindings.findChildViewById(rootView, id);
      if (fabb == null) {
        break missingId;
      }

      id = R.id.fontControlPanel;
      LinearLayout fontControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (fontControlPanel == null) {
        break missingId;
      }

      id = R.id.gstNumbe;
      TextView gstNumbe = ViewBindings.findChildViewById(rootView, id);
      if (gstNumbe == null) {
        break missingId;
      }

      id = R.id.image_signature;
      ImageView imageSignature = ViewBindings.findChildViewById(rootView, id);
      if (imageSignature == null) {
        break missingId;
      }

      id = R.id.invoiceDate;
      EditText invoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoiceNo;
      AutoCompleteTextView invoiceNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNo == null) {
        break missingId;
      }

      id = R.id.kembali;
      ImageButton kembali = ViewBindings.findChildViewById(rootView, id);
      if (kembali == null) {
        break missingId;
      }

      // The root is reused rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, before profile and the shop views are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.profile;
      CircleImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.shopAddres;
      TextView shopAddres = ViewBindings.findChildViewById(rootView, id);
      if (shopAddres == null) {
        break missingId;
      }

      id = R.id.shopEmai;
      TextView shopEmai = ViewBindings.findChildViewById(rootView, id);
      if (shopEmai == null) {
        break missingId;
      }

      id = R.id.shopMobil;
      TextView shopMobil = ViewBindings.findChildViewById(rootView, id);
      if (shopMobil == null) {
        break missingId;
      }

      id = R.id.shopNam;
      TextView shopNam = ViewBindings.findChildViewById(rootView, id);
      if (shopNam == null) {
        break missingId;
      }

      id = R.id.stempel;
      ImageView stempel = ViewBindings.findChildViewById(rootView, id);
      if (stempel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout again for rootView, so rootView and mainLayout end up
      // the same object, and getRoot() and mainLayout are interchangeable.
      return new ActivityTransactionDetailBinding((RelativeLayout) rootView, btnZoomIn, btnZoomOut,
          buttonClearSignature, buttonOpenSignaturePad, customerAddress, customerMobile, customerName,
          description1, description2, description3, fabb, fontControlPanel, gstNumbe, imageSignature,
          invoiceDate, invoiceNo, kembali, mainLayout, profile, shopAddres, shopEmai, shopMobil,
          shopNam, stempel);
    }
    // Example: with only stempel absent, all earlier lookups pass and id is R.id.stempel. The
    // message then reads "Missing required view with ID: " followed by that id's package-qualified
    // name ending in id/stempel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
