/*
 * Gives typed access to the activity_splash layout: its LinearLayout root and a nested
 * LinearLayout with id lv_loading. bind requires that one child and throws with its resource name
 * if it is absent. Both inflate overloads end in bind.
 */
package com.valsanor.kwitansidigitalpembayaran.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsanor.kwitansidigitalpembayaran.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvLoading;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lvLoading) {
    this.rootView = rootView;
    this.lvLoading = lvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.lv_loading;
      // If lv_loading exists but is not a LinearLayout, this assignment throws ClassCastException
      // rather than reaching the missing-view error below.
      LinearLayout lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      return new ActivitySplashBinding((LinearLayout) rootView, lvLoading);
    }
    // This line is reached only through the break, with id still holding R.id.lv_loading, the
    // single id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
