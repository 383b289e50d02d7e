/*
 * Turns the order_total layout into typed view references. The inflate methods build the view tree
 * and pass its root to bind. bind looks up each required child by id and hands them, together with
 * the root, to the private constructor. A binding object therefore exists only when every listed
 * view was found. After that, getRoot returns the same root that was inflated or bound.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Each public field is final and set once in the constructor, so the references hold for the
 * binding's life but do not follow views that are swapped into the layout later.
 */
public final class OrderTotalBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind passes the same object here and as priceContainer, so both
   * fields refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonusExpected;

  @NonNull
  public final Barrier bonusExpectedBarrier;

  @NonNull
  public final TextView bonusExpectedName;

  @NonNull
  public final TextView bonusPayment;

  @NonNull
  public final Barrier bonusPaymentBarrier;

  @NonNull
  public final TextView bonusPaymentName;

  @NonNull
  public final Barrier deliveryPriceBarrier;

  @NonNull
  public final TextView deliveryPriceName;

  @NonNull
  public final TextView deliveryPriceView;

  @NonNull
  public final Barrier discountBarrier;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final Barrier priceBarrier;

  /**
   * Not looked up by id: bind casts the root view itself to fill this field, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final AppCompatTextView vatMessage;

  /**
   * Private so that instances come only from bind, which has already checked that no looked-up
   * view is null.
   */
  private OrderTotalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bonusExpected,
      @NonNull Barrier bonusExpectedBarrier, @NonNull TextView bonusExpectedName,
      @NonNull TextView bonusPayment, @NonNull Barrier bonusPaymentBarrier,
      @NonNull TextView bonusPaymentName, @NonNull Barrier deliveryPriceBarrier,
      @NonNull TextView deliveryPriceName, @NonNull TextView deliveryPriceView,
      @NonNull Barrier discountBarrier, @NonNull TextView discountName,
      @NonNull TextView discountPrice, @NonNull TextView oldPrice, @NonNull Barrier priceBarrier,
      @NonNull ConstraintLayout priceContainer, @NonNull TextView priceTitle, @NonNull TextView total,
      @NonNull TextView totalTitle, @NonNull AppCompatTextView vatMessage) {
    this.rootView = rootView;
    this.bonusExpected = bonusExpected;
    this.bonusExpectedBarrier = bonusExpectedBarrier;
    this.bonusExpectedName = bonusExpectedName;
    this.bonusPayment = bonusPayment;
    this.bonusPaymentBarrier = bonusPaymentBarrier;
    this.bonusPaymentName = bonusPaymentName;
    this.deliveryPriceBarrier = deliveryPriceBarrier;
    this.deliveryPriceName = deliveryPriceName;
    this.deliveryPriceView = deliveryPriceView;
    this.discountBarrier = discountBarrier;
    this.discountName = discountName;
    this.discountPrice = discountPrice;
    this.oldPrice = oldPrice;
    this.priceBarrier = priceBarrier;
    this.priceContainer = priceContainer;
    this.priceTitle = priceTitle;
    this.total = total;
    this.totalTitle = totalTitle;
    this.vatMessage = vatMessage;
  }

  /**
   * When inflate ran without attaching, the caller must add this root to a hierarchy or set it as
   * content itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attachment, so the result stands alone until the
   * caller places getRoot somewhere.
   */
  @NonNull
  public static OrderTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so this returns the layout's own root rather
    // than the parent; the parent, when given, still supplies layout parameters, and the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.order_total, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root that was inflated elsewhere; that root must be a ConstraintLayout,
   * because it is cast both for rootView and for priceContainer.
   */
  @NonNull
  public static OrderTotalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Views are checked in this fixed order and the first one missing ends the search, so with
    // several views absent only the earliest is reported, for example bonusExpected before total.
    missingId: {
      // id is set before each lookup so that, when the lookup returns null and the block is left,
      // it still holds the id that failed.
      id = R.id.bonusExpected;
      TextView bonusExpected = ViewBindings.findChildViewById(rootView, id);
      if (bonusExpected == null) {
        break missingId;
      }

      id = R.id.bonusExpectedBarrier;
      Barrier bonusExpectedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bonusExpectedBarrier == null) {
        break missingId;
      }

      id = R.id.bonusExpectedName;
      TextView bonusExpectedName = ViewBindings.findChildViewById(rootView, id);
      if (bonusExpectedName == null) {
        break missingId;
      }

      id = R.id.bonusPayment;
      TextView bonusPayment = ViewBindings.findChildViewById(rootView, id);
      if (bonusPayment == null) {
        break missingId;
      }

      id = R.id.bonusPaymentBarrier;
      Barrier bonusPaymentBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bonusPaymentBarrier == null) {
        break missingId;
      }

      id = R.id.bonusPaymentName;
      TextView bonusPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (bonusPaymentName == null) {
        break missingId;
      }

      id = R.id.deliveryPriceBarrier;
      Barrier deliveryPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceBarrier == null) {
        break missingId;
      }

      id = R.id.deliveryPriceName;
      TextView deliveryPriceName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceName == null) {
        break missingId;
      }

      id = R.id.deliveryPriceView;
      TextView deliveryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceView == null) {
        break missingId;
      }

      id = R.id.discountBarrier;
      Barrier discountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (discountBarrier == null) {
        break missingId;
      }

      id = R.id.discountName;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discountPrice;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.priceBarrier;
      Barrier priceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      // The root serves as the price container, so no lookup or id change happens here; a root of
      // any other type fails with a ClassCastException rather than with the missing-view error.
      ConstraintLayout priceContainer = (ConstraintLayout) rootView;

      id = R.id.priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalTitle;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.vatMessage;
      AppCompatTextView vatMessage = ViewBindings.findChildViewById(rootView, id);
      if (vatMessage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new OrderTotalBinding((ConstraintLayout) rootView, bonusExpected, bonusExpectedBarrier,
          bonusExpectedName, bonusPayment, bonusPaymentBarrier, bonusPaymentName,
          deliveryPriceBarrier, deliveryPriceName, deliveryPriceView, discountBarrier,
          discountName, discountPrice, oldPrice, priceBarrier, priceContainer, priceTitle, total,
          totalTitle, vatMessage);
    }
    // Reached only through a break, with id naming the missing view; getResourceName turns it into
    // the package:type/name form that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
