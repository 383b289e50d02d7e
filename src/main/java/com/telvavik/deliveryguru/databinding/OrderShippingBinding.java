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
 * Binding for R.layout.order_shipping: the shipping method and two lines of address or pickup point.
 */
public final class OrderShippingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shippingMethod;

  @NonNull
  public final TextView shippingText1;

  @NonNull
  public final TextView shippingText2;

  private OrderShippingBinding(@NonNull LinearLayout rootView, @NonNull TextView shippingMethod,
      @NonNull TextView shippingText1, @NonNull TextView shippingText2) {
    this.rootView = rootView;
    this.shippingMethod = shippingMethod;
    this.shippingText1 = shippingText1;
    this.shippingText2 = shippingText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.order_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderShippingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    missingId: {
      id = R.id.shippingMethod;
      TextView shippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethod == null) {
        break missingId;
      }

      id = R.id.shippingText1;
      TextView shippingText1 = ViewBindings.findChildViewById(rootView, id);
      if (shippingText1 == null) {
        break missingId;
      }

      id = R.id.shippingText2;
      TextView shippingText2 = ViewBindings.findChildViewById(rootView, id);
      if (shippingText2 == null) {
        break missingId;
      }

      return new OrderShippingBinding((LinearLayout) rootView, shippingMethod, shippingText1,
          shippingText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
