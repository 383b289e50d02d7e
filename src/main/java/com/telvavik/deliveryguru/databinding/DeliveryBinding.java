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
 * Binding for R.layout.delivery: the menu's delivery or pickup line. The root carries
 * @id/shippingLayout, so that field is the root itself.
 */
public final class DeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final TextView shippingTextView;

  @NonNull
  public final TextView shippingTypeTextView;

  private DeliveryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shippingLayout,
      @NonNull TextView shippingTextView, @NonNull TextView shippingTypeTextView) {
    this.rootView = rootView;
    this.shippingLayout = shippingLayout;
    this.shippingTextView = shippingTextView;
    this.shippingTypeTextView = shippingTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    missingId: {
      // The root view itself, cast rather than looked up.
      LinearLayout shippingLayout = (LinearLayout) rootView;

      id = R.id.shippingTextView;
      TextView shippingTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingTextView == null) {
        break missingId;
      }

      id = R.id.shippingTypeTextView;
      TextView shippingTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeTextView == null) {
        break missingId;
      }

      return new DeliveryBinding((LinearLayout) rootView, shippingLayout, shippingTextView,
          shippingTypeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
