package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.time_shipping: the clickable delivery time row. The root carries
 * @id/timeContainer, so that field is the root itself.
 */
public final class TimeShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView timeShipping;

  private TimeShippingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout timeContainer,
      @NonNull TextView timeShipping) {
    this.rootView = rootView;
    this.timeContainer = timeContainer;
    this.timeShipping = timeShipping;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.time_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeShippingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    missingId: {
      // The root view itself, cast rather than looked up.
      LinearLayout timeContainer = (LinearLayout) rootView;

      id = R.id.timeShipping;
      TextView timeShipping = ViewBindings.findChildViewById(rootView, id);
      if (timeShipping == null) {
        break missingId;
      }

      return new TimeShippingBinding((LinearLayout) rootView, timeContainer, timeShipping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
