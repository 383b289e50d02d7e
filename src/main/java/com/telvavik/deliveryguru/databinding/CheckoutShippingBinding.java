/*
 * Wraps an already inflated checkout shipping view tree in an object whose public fields point at
 * its named child views, so callers reach them without their own findViewById calls. Both inflate
 * overloads end in bind. bind looks up each child below the root in a fixed order and builds the
 * instance only when every lookup succeeds. Otherwise it throws, naming the first id it could not
 * find. The instance holds nothing but these view references and never changes once built.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.checkout_shipping: the checkout's delivery or pickup block. The root
 * carries @id/shippingContainer, so that field is the root itself, whatever id an include gives it.
 */
public final class CheckoutShippingBinding implements ViewBinding {
  /**
   * getRoot returns this; shippingContainer refers to the same object, because bind passes the
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressComment;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView pickupPointAddress;

  @NonNull
  public final LinearLayout pickupPointContainer;

  @NonNull
  public final TextView pickupPointSubtitle;

  @NonNull
  public final LinearLayout shippingContainer;

  @NonNull
  public final ImageView shippingErrorIcon;

  @NonNull
  public final TextView shippingErrorText;

  @NonNull
  public final TextView shippingMethodView;

  @NonNull
  public final ImageView shippingRightArrow;

  private CheckoutShippingBinding(@NonNull LinearLayout rootView, @NonNull TextView addressComment,
      @NonNull LinearLayout addressContainer, @NonNull TextView addressView,
      @NonNull TextView pickupPointAddress, @NonNull LinearLayout pickupPointContainer,
      @NonNull TextView pickupPointSubtitle, @NonNull LinearLayout shippingContainer,
      @NonNull ImageView shippingErrorIcon, @NonNull TextView shippingErrorText,
      @NonNull TextView shippingMethodView, @NonNull ImageView shippingRightArrow) {
    this.rootView = rootView;
    this.addressComment = addressComment;
    this.addressContainer = addressContainer;
    this.addressView = addressView;
    this.pickupPointAddress = pickupPointAddress;
    this.pickupPointContainer = pickupPointContainer;
    this.pickupPointSubtitle = pickupPointSubtitle;
    this.shippingContainer = shippingContainer;
    this.shippingErrorIcon = shippingErrorIcon;
    this.shippingErrorText = shippingErrorText;
    this.shippingMethodView = shippingMethodView;
    this.shippingRightArrow = shippingRightArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, which a Java override may do, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static CheckoutShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the view is added
    // somewhere, and that parent then assigns its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.checkout_shipping, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind then throws, the parent is still left holding the new
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutShippingBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the
    // view that failed, and reaching the return means all lookups succeeded. When several views
    // are missing, the first in this order is named; for example, with both addressView and
    // shippingErrorText gone, the message names addressView.
    missingId: {
      id = R.id.addressComment;
      // findChildViewById searches the root's descendants and skips the root itself, so each of
      // these ids must sit below the root.
      TextView addressComment = ViewBindings.findChildViewById(rootView, id);
      if (addressComment == null) {
        break missingId;
      }

      id = R.id.addressContainer;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressView;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.pickupPointAddress;
      TextView pickupPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointAddress == null) {
        break missingId;
      }

      id = R.id.pickupPointContainer;
      LinearLayout pickupPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointContainer == null) {
        break missingId;
      }

      id = R.id.pickupPointSubtitle;
      TextView pickupPointSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupPointSubtitle == null) {
        break missingId;
      }

      // The root view itself, cast rather than looked up.
      LinearLayout shippingContainer = (LinearLayout) rootView;

      // The root cast just above sets no id, so a root that is not a LinearLayout fails there with
      // ClassCastException instead of the missing-view message.
      id = R.id.shippingErrorIcon;
      ImageView shippingErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (shippingErrorIcon == null) {
        break missingId;
      }

      id = R.id.shippingErrorText;
      TextView shippingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (shippingErrorText == null) {
        break missingId;
      }

      id = R.id.shippingMethodView;
      TextView shippingMethodView = ViewBindings.findChildViewById(rootView, id);
      if (shippingMethodView == null) {
        break missingId;
      }

      id = R.id.shippingRightArrow;
      ImageView shippingRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (shippingRightArrow == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and shippingContainer end up
      // as the same object.
      return new CheckoutShippingBinding((LinearLayout) rootView, addressComment, addressContainer,
          addressView, pickupPointAddress, pickupPointContainer, pickupPointSubtitle,
          shippingContainer, shippingErrorIcon, shippingErrorText, shippingMethodView,
          shippingRightArrow);
    }
    // getResourceName turns the int back into its package:id/name form, so the message carries a
    // readable view name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout lacking a required view, not a null argument; no binding is created because
    // the constructor is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
