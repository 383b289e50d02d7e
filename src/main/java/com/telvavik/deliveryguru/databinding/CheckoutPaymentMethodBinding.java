/*
 * Holds direct references to the views of the checkout payment method layout, whose root is a
 * ConstraintLayout. These include the payment texts, the error icon and text, the remember
 * checkbox and the licence and privacy buttons. Both inflate methods inflate the layout and end in
 * bind, and bind may also be given a view inflated elsewhere. bind looks up eleven children by id
 * in declaration order and throws a NullPointerException naming the first absent one. Otherwise it
 * passes them all to the private constructor, which keeps them in final fields.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * The constructor is private, so every instance comes from bind and has each field set to a found,
 * non-null view.
 */
public final class CheckoutPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout googlePayView;

  @NonNull
  public final AppCompatTextView licenceButton;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final TextView paymentDetailInfo;

  @NonNull
  public final ImageView paymentErrorIcon;

  @NonNull
  public final TextView paymentErrorText;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final LinearLayout paymentView;

  @NonNull
  public final AppCompatTextView privacyPolicyButton;

  /**
   * Typed as Space, so the view under rememberPadding must be a Space, or bind fails with a
   * ClassCastException at its lookup.
   */
  @NonNull
  public final Space rememberPadding;

  @NonNull
  public final CheckBox rememberPaymentCheckbox;

  private CheckoutPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout googlePayView, @NonNull AppCompatTextView licenceButton,
      @NonNull LinearLayout paymentContainer, @NonNull TextView paymentDetailInfo,
      @NonNull ImageView paymentErrorIcon, @NonNull TextView paymentErrorText,
      @NonNull TextView paymentMethod, @NonNull LinearLayout paymentView,
      @NonNull AppCompatTextView privacyPolicyButton, @NonNull Space rememberPadding,
      @NonNull CheckBox rememberPaymentCheckbox) {
    this.rootView = rootView;
    this.googlePayView = googlePayView;
    this.licenceButton = licenceButton;
    this.paymentContainer = paymentContainer;
    this.paymentDetailInfo = paymentDetailInfo;
    this.paymentErrorIcon = paymentErrorIcon;
    this.paymentErrorText = paymentErrorText;
    this.paymentMethod = paymentMethod;
    this.paymentView = paymentView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.rememberPadding = rememberPadding;
    this.rememberPaymentCheckbox = rememberPaymentCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added below only on request; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.checkout_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymentMethodBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id reported in the error.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: a layout
      // lacking both googlePayView and rememberPaymentCheckbox yields an error naming
      // googlePayView.
      id = R.id.googlePayView;
      LinearLayout googlePayView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayView == null) {
        break missingId;
      }

      id = R.id.licenceButton;
      AppCompatTextView licenceButton = ViewBindings.findChildViewById(rootView, id);
      if (licenceButton == null) {
        break missingId;
      }

      id = R.id.paymentContainer;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.paymentDetailInfo;
      TextView paymentDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailInfo == null) {
        break missingId;
      }

      id = R.id.paymentErrorIcon;
      ImageView paymentErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorIcon == null) {
        break missingId;
      }

      id = R.id.paymentErrorText;
      TextView paymentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorText == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      TextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.paymentView;
      LinearLayout paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyButton;
      AppCompatTextView privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.rememberPadding;
      Space rememberPadding = ViewBindings.findChildViewById(rootView, id);
      if (rememberPadding == null) {
        break missingId;
      }

      id = R.id.rememberPaymentCheckbox;
      CheckBox rememberPaymentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rememberPaymentCheckbox == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. Unlike the lookups, the root cast comes last
      // here and throws a ClassCastException if the passed view is not a ConstraintLayout.
      return new CheckoutPaymentMethodBinding((ConstraintLayout) rootView, googlePayView,
          licenceButton, paymentContainer, paymentDetailInfo, paymentErrorIcon, paymentErrorText,
          paymentMethod, paymentView, privacyPolicyButton, rememberPadding, rememberPaymentCheckbox);
    }
    // getResourceName turns the failed numeric id into its resource name, so the thrown message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
