/*
 * Binds the checkout screen. inflate builds R.layout.activity_checkout under a CoordinatorLayout
 * root, and bind resolves its fifteen public fields by ID. Seven of these are included sections,
 * each wrapped in its own binding type: ToolbarBinding, CheckoutBonusBinding,
 * CheckoutPaymentMethodBinding, CheckoutPeopleCountBinding, CheckoutShippingBinding,
 * TimeShippingBinding and OrderTotalBinding. The rest are plain views, such as the scroll
 * container, the comment field and two buttons. Lookups run in a fixed order and the first missing
 * ID stops binding with a NullPointerException, so a returned instance always has every field set.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ToolbarBinding over the view found by R.id.appBarLayout; the toolbar's children are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding appBarLayout;

  @NonNull
  public final CheckoutBonusBinding bonusLayout;

  @NonNull
  public final LinearLayout checkoutContainer;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayout itemsContainer;

  /**
   * Resolved from R.id.order_root; the field and the ID are spelled differently, so search for
   * both when renaming.
   */
  @NonNull
  public final FrameLayout orderRoot;

  @NonNull
  public final AppCompatButton payButton;

  @NonNull
  public final CheckoutPaymentMethodBinding paymentMethodLayout;

  @NonNull
  public final CheckoutPeopleCountBinding peopleCountLayout;

  /**
   * The same view as rootView, held again as a public typed field.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final CheckoutShippingBinding shippingContainer;

  @NonNull
  public final AppCompatButton showItemsButton;

  @NonNull
  public final TimeShippingBinding timeLayout;

  @NonNull
  public final OrderTotalBinding totalLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes only non-null
   * arguments.
   */
  private ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarBinding appBarLayout, @NonNull CheckoutBonusBinding bonusLayout,
      @NonNull LinearLayout checkoutContainer, @NonNull EditText commentEdit,
      @NonNull LinearLayout itemsContainer, @NonNull FrameLayout orderRoot,
      @NonNull AppCompatButton payButton,
      @NonNull CheckoutPaymentMethodBinding paymentMethodLayout,
      @NonNull CheckoutPeopleCountBinding peopleCountLayout, @NonNull CoordinatorLayout root,
      @NonNull ScrollView scroll, @NonNull CheckoutShippingBinding shippingContainer,
      @NonNull AppCompatButton showItemsButton, @NonNull TimeShippingBinding timeLayout,
      @NonNull OrderTotalBinding totalLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bonusLayout = bonusLayout;
    this.checkoutContainer = checkoutContainer;
    this.commentEdit = commentEdit;
    this.itemsContainer = itemsContainer;
    this.orderRoot = orderRoot;
    this.payButton = payButton;
    this.paymentMethodLayout = paymentMethodLayout;
    this.peopleCountLayout = peopleCountLayout;
    this.root = root;
    this.scroll = scroll;
    this.shippingContainer = shippingContainer;
    this.showItemsButton = showItemsButton;
    this.timeLayout = timeLayout;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      View appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Each included layout takes the same two steps: find its root by ID, then wrap it. An
      // exception thrown inside the nested bind is not caught here and passes straight to the
      // caller.
      ToolbarBinding binding_appBarLayout = ToolbarBinding.bind(appBarLayout);

      id = R.id.bonusLayout;
      View bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }
      CheckoutBonusBinding binding_bonusLayout = CheckoutBonusBinding.bind(bonusLayout);

      id = R.id.checkoutContainer;
      LinearLayout checkoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContainer == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.order_root;
      FrameLayout orderRoot = ViewBindings.findChildViewById(rootView, id);
      if (orderRoot == null) {
        break missingId;
      }

      id = R.id.payButton;
      // findChildViewById is generic, so a layout element of another type is detected only by a
      // ClassCastException at this assignment.
      AppCompatButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodLayout;
      View paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }
      CheckoutPaymentMethodBinding binding_paymentMethodLayout = CheckoutPaymentMethodBinding.bind(paymentMethodLayout);

      id = R.id.peopleCountLayout;
      View peopleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountLayout == null) {
        break missingId;
      }
      CheckoutPeopleCountBinding binding_peopleCountLayout = CheckoutPeopleCountBinding.bind(peopleCountLayout);

      // The cast comes before the remaining lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException even if scroll or a later ID is missing.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // shippingContainer is an included layout like the others, so its field holds a
      // CheckoutShippingBinding, not a container view.
      id = R.id.shippingContainer;
      View shippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingContainer == null) {
        break missingId;
      }
      CheckoutShippingBinding binding_shippingContainer = CheckoutShippingBinding.bind(shippingContainer);

      id = R.id.showItemsButton;
      AppCompatButton showItemsButton = ViewBindings.findChildViewById(rootView, id);
      if (showItemsButton == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      View timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }
      TimeShippingBinding binding_timeLayout = TimeShippingBinding.bind(timeLayout);

      id = R.id.totalLayout;
      View totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }
      OrderTotalBinding binding_totalLayout = OrderTotalBinding.bind(totalLayout);

      // The constructor takes the nested bindings rather than their raw views, so this class
      // exposes the included roots only through those bindings.
      return new ActivityCheckoutBinding((CoordinatorLayout) rootView, binding_appBarLayout,
          binding_bonusLayout, checkoutContainer, commentEdit, itemsContainer, orderRoot, payButton,
          binding_paymentMethodLayout, binding_peopleCountLayout, root, scroll,
          binding_shippingContainer, showItemsButton, binding_timeLayout, binding_totalLayout);
    }
    // The resource name has the form package:type/entry, for example
    // com.telvavik.deliveryguru:id/order_root when the order root is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers need no null check on the
    // result of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
