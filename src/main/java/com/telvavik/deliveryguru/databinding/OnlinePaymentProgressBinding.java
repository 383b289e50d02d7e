/*
 * Binds the online_payment_progress layout into typed fields: a ConstraintLayout with a title, a
 * description, a progress bar, a bottom message, a change-payment-method button and a close image.
 * inflate builds the view tree and calls bind, which checks all six children in order and only
 * then constructs the binding. Any absent child stops it with an exception naming that id.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class OnlinePaymentProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomMessage;

  @NonNull
  public final AppCompatButton changePaymentMethodButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  private OnlinePaymentProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomMessage, @NonNull AppCompatButton changePaymentMethodButton,
      @NonNull AppCompatImageView closeButton, @NonNull TextView descriptionView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomMessage = bottomMessage;
    this.changePaymentMethodButton = changePaymentMethodButton;
    this.closeButton = closeButton;
    this.descriptionView = descriptionView;
    this.progressBar = progressBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePaymentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePaymentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than the parent, so bind receives
    // the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.online_payment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePaymentProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run bottomMessage, changePaymentMethodButton, closeButton, descriptionView,
    // progressBar, then titleView, and the first null breaks out with id still naming it.
    missingId: {
      id = R.id.bottomMessage;
      TextView bottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessage == null) {
        break missingId;
      }

      id = R.id.changePaymentMethodButton;
      AppCompatButton changePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast throws ClassCastException only after all
      // six lookups succeed.
      return new OnlinePaymentProgressBinding((ConstraintLayout) rootView, bottomMessage,
          changePaymentMethodButton, closeButton, descriptionView, progressBar, titleView);
    }
    // Reached only through a break, so id is always that of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
