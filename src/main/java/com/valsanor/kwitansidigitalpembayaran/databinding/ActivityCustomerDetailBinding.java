/*
 * Binds the activity_customer_detail layout to typed fields. These cover an ad banner, two card
 * views, text inputs for customer and shop details (two of them auto-complete fields), two
 * buttons, a SafeScrollView and two labels, with the RelativeLayout root also exposed as
 * mainLayout. Both inflate overloads produce a view tree and hand it to bind, which resolves
 * seventeen children by id in a fixed order. It returns a binding only when every one is found.
 * Any absent view stops the process with an exception naming it, so a created binding never holds
 * a null view.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;
import com.valsanor.kwitansidigitalpembayaran.SafeScrollView;
import com.google.android.gms.ads.AdView;

public final class ActivityCustomerDetailBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot; mainLayout holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CardView cardViewBisnis;

  @NonNull
  public final CardView cardViewCustomer;

  @NonNull
  public final EditText customerAddress;

  /**
   * Typed as AutoCompleteTextView, like customerName, so callers can attach suggestion adapters to
   * these two inputs; the other text inputs are plain EditText.
   */
  @NonNull
  public final AutoCompleteTextView customerMobile;

  @NonNull
  public final AutoCompleteTextView customerName;

  @NonNull
  public final EditText description2;

  @NonNull
  public final EditText gstNumbe;

  @NonNull
  public final Button insertBtn;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final Button next;

  /**
   * Typed as the app's own SafeScrollView, so the layout must declare that class for the
   * scrollView id or the assignment in bind fails.
   */
  @NonNull
  public final SafeScrollView scrollView;

  @NonNull
  public final EditText shopAddres;

  @NonNull
  public final EditText shopEmai;

  @NonNull
  public final EditText shopMobil;

  @NonNull
  public final EditText shopNam;

  @NonNull
  public final TextView subtitleDetailBisnis;

  @NonNull
  public final TextView titleDetailBisnis;

  /**
   * Private: bind is the only caller, and it passes each view after checking it, in the same order
   * as the field list.
   */
  private ActivityCustomerDetailBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull CardView cardViewBisnis, @NonNull CardView cardViewCustomer,
      @NonNull EditText customerAddress, @NonNull AutoCompleteTextView customerMobile,
      @NonNull AutoCompleteTextView customerName, @NonNull EditText description2,
      @NonNull EditText gstNumbe, @NonNull Button insertBtn, @NonNull RelativeLayout mainLayout,
      @NonNull Button next, @NonNull SafeScrollView scrollView, @NonNull EditText shopAddres,
      @NonNull EditText shopEmai, @NonNull EditText shopMobil, @NonNull EditText shopNam,
      @NonNull TextView subtitleDetailBisnis, @NonNull TextView titleDetailBisnis) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardViewBisnis = cardViewBisnis;
    this.cardViewCustomer = cardViewCustomer;
    this.customerAddress = customerAddress;
    this.customerMobile = customerMobile;
    this.customerName = customerName;
    this.description2 = description2;
    this.gstNumbe = gstNumbe;
    this.insertBtn = insertBtn;
    this.mainLayout = mainLayout;
    this.next = next;
    this.scrollView = scrollView;
    this.shopAddres = shopAddres;
    this.shopEmai = shopEmai;
    this.shopMobil = shopMobil;
    this.shopNam = shopNam;
    this.subtitleDetailBisnis = subtitleDetailBisnis;
    this.titleDetailBisnis = titleDetailBisnis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and false, so bind receives a root without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false whatever the argument, so a given parent only
    // provides layout parameters here.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The root is added before bind checks its children, so if bind
      // throws, the root stays attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit. Each break leaves id pointing at the view that could
    // not be found, and the code after the block turns it into an error.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cardViewBisnis;
      CardView cardViewBisnis = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBisnis == null) {
        break missingId;
      }

      id = R.id.cardViewCustomer;
      CardView cardViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCustomer == null) {
        break missingId;
      }

      id = R.id.customerAddress;
      EditText customerAddress = ViewBindings.findChildViewById(rootView, id);
      if (customerAddress == null) {
        break missingId;
      }

      id = R.id.customerMobile;
      AutoCompleteTextView customerMobile = ViewBindings.findChildViewById(rootView, id);
      if (customerMobile == null) {
        break missingId;
      }

      id = R.id.customerName;
      AutoCompleteTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.description2;
      EditText description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.gstNumbe;
      EditText gstNumbe = ViewBindings.findChildViewById(rootView, id);
      if (gstNumbe == null) {
        break missingId;
      }

      id = R.id.insertBtn;
      Button insertBtn = ViewBindings.findChildViewById(rootView, id);
      if (insertBtn == null) {
        break missingId;
      }

      // This is the root itself rather than a child lookup, so it cannot be missing; a root of
      // another type throws ClassCastException on this cast.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.scrollView;
      SafeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shopAddres;
      EditText shopAddres = ViewBindings.findChildViewById(rootView, id);
      if (shopAddres == null) {
        break missingId;
      }

      id = R.id.shopEmai;
      EditText shopEmai = ViewBindings.findChildViewById(rootView, id);
      if (shopEmai == null) {
        break missingId;
      }

      id = R.id.shopMobil;
      EditText shopMobil = ViewBindings.findChildViewById(rootView, id);
      if (shopMobil == null) {
        break missingId;
      }

      id = R.id.shopNam;
      EditText shopNam = ViewBindings.findChildViewById(rootView, id);
      if (shopNam == null) {
        break missingId;
      }

      id = R.id.subtitleDetailBisnis;
      TextView subtitleDetailBisnis = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDetailBisnis == null) {
        break missingId;
      }

      id = R.id.titleDetailBisnis;
      TextView titleDetailBisnis = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailBisnis == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the argument order must match the
      // constructor's parameter list exactly.
      return new ActivityCustomerDetailBinding((RelativeLayout) rootView, adView, cardViewBisnis,
          cardViewCustomer, customerAddress, customerMobile, customerName, description2, gstNumbe,
          insertBtn, mainLayout, next, scrollView, shopAddres, shopEmai, shopMobil, shopNam,
          subtitleDetailBisnis, titleDetailBisnis);
    }
    // For example, if insertBtn is absent while the views before it exist, id equals
    // R.id.insertBtn. The exception message then ends with that resource's full name: the package
    // plus ":id/insertBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
