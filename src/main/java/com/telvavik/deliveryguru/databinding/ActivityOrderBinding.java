/*
 * Exposes every view of the order layout as a non-null field, with five of them held as nested
 * bindings for the contact, navigation bar, people-count divider, price and shipping sections.
 * Instances come only from bind, called directly or after inflate builds the view tree. bind
 * checks the required ids one after another, wraps each included child with its binding class as
 * soon as it is found, and calls the private constructor only when all are present. The first id
 * not found stops the sequence and is named in a NullPointerException, and the root view itself
 * must be a ConstraintLayout.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.OrderStepView;
import com.telvavik.deliveryguru.ui.widget.styles.StyledTextView;

/**
 * All public fields are final and assigned once in the constructor; the binding only holds
 * references and changes nothing on the views.
 */
public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as the public root field, since bind passes rootView
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as StyledTextView, so the view under cancelButton must be that class or a subclass, or
   * bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final StyledTextView cancelButton;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView commentLabel;

  /**
   * A nested binding, not a view: its fields come from CheckoutContactBinding.bind applied to the
   * child found under contactLayout.
   */
  @NonNull
  public final CheckoutContactBinding contactLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayoutCompat expectedTimeContainer;

  @NonNull
  public final AppCompatTextView expectedTimeView;

  @NonNull
  public final LinearLayout googlePayView;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final ToolbarBinding navBar;

  /**
   * Kept as a plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View notificaiontsTopBg;

  @NonNull
  public final ConstraintLayout notificationsDisabledMessage;

  @NonNull
  public final AppCompatTextView notificationsMessage;

  @NonNull
  public final AppCompatTextView paymentMethod;

  @NonNull
  public final TextView peopleCount;

  /**
   * Holds the StandardDividerBinding built on the child under peopleCountDivider, not the divider
   * view itself.
   */
  @NonNull
  public final StandardDividerBinding peopleCountDivider;

  @NonNull
  public final FrameLayout peopleCountLayout;

  @NonNull
  public final OrderTotalBinding priceContainer;

  @NonNull
  public final AppCompatButton repeatOrderButton;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OrderShippingBinding shippingContainer;

  /**
   * Typed as OrderStepView, so the child under stepView must be that class for the assignment in
   * bind to pass.
   */
  @NonNull
  public final OrderStepView stepView;

  @NonNull
  public final AppCompatTextView timeView;

  /**
   * Private, so every instance comes from bind, which calls this only after every lookup has
   * succeeded; arguments follow the field order.
   */
  private ActivityOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledTextView cancelButton, @NonNull TextView comment,
      @NonNull TextView commentLabel, @NonNull CheckoutContactBinding contactLayout,
      @NonNull LinearLayout content, @NonNull FrameLayout contentContainer,
      @NonNull LinearLayoutCompat expectedTimeContainer,
      @NonNull AppCompatTextView expectedTimeView, @NonNull LinearLayout googlePayView,
      @NonNull LinearLayout itemsContainer, @NonNull ToolbarBinding navBar,
      @NonNull View notificaiontsTopBg, @NonNull ConstraintLayout notificationsDisabledMessage,
      @NonNull AppCompatTextView notificationsMessage, @NonNull AppCompatTextView paymentMethod,
      @NonNull TextView peopleCount, @NonNull StandardDividerBinding peopleCountDivider,
      @NonNull FrameLayout peopleCountLayout, @NonNull OrderTotalBinding priceContainer,
      @NonNull AppCompatButton repeatOrderButton, @NonNull ConstraintLayout root,
      @NonNull OrderShippingBinding shippingContainer, @NonNull OrderStepView stepView,
      @NonNull AppCompatTextView timeView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.comment = comment;
    this.commentLabel = commentLabel;
    this.contactLayout = contactLayout;
    this.content = content;
    this.contentContainer = contentContainer;
    this.expectedTimeContainer = expectedTimeContainer;
    this.expectedTimeView = expectedTimeView;
    this.googlePayView = googlePayView;
    this.itemsContainer = itemsContainer;
    this.navBar = navBar;
    this.notificaiontsTopBg = notificaiontsTopBg;
    this.notificationsDisabledMessage = notificationsDisabledMessage;
    this.notificationsMessage = notificationsMessage;
    this.paymentMethod = paymentMethod;
    this.peopleCount = peopleCount;
    this.peopleCountDivider = peopleCountDivider;
    this.peopleCountLayout = peopleCountLayout;
    this.priceContainer = priceContainer;
    this.repeatOrderButton = repeatOrderButton;
    this.root = root;
    this.shippingContainer = shippingContainer;
    this.stepView = stepView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root element yield no
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root bind expects, while a
    // non-null parent still provides LayoutParams; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Normal completion returns from inside the block; any break skips the return and lands on the
    // throw with id holding the id that failed.
    missingId: {
      id = R.id.cancelButton;
      // The generic lookup is cast to the declared type on assignment, so a wrong view class under
      // an id throws ClassCastException instead of reaching the break.
      StyledTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.contactLayout;
      // Looked up as a plain View and null-checked before CheckoutContactBinding.bind runs, so an
      // absent contact section is reported under contactLayout itself.
      View contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }
      CheckoutContactBinding binding_contactLayout = CheckoutContactBinding.bind(contactLayout);

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.expectedTimeContainer;
      LinearLayoutCompat expectedTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (expectedTimeContainer == null) {
        break missingId;
      }

      id = R.id.expectedTimeView;
      AppCompatTextView expectedTimeView = ViewBindings.findChildViewById(rootView, id);
      if (expectedTimeView == null) {
        break missingId;
      }

      id = R.id.googlePayView;
      LinearLayout googlePayView = ViewBindings.findChildViewById(rootView, id);
      if (googlePayView == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.navBar;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // Same wrapping step for the navigation bar: the field keeps the ToolbarBinding, not the
      // found view.
      ToolbarBinding binding_navBar = ToolbarBinding.bind(navBar);

      id = R.id.notificaiontsTopBg;
      // No cast beyond View here, so only absence, not view class, can fail this lookup.
      View notificaiontsTopBg = ViewBindings.findChildViewById(rootView, id);
      if (notificaiontsTopBg == null) {
        break missingId;
      }

      id = R.id.notificationsDisabledMessage;
      ConstraintLayout notificationsDisabledMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsDisabledMessage == null) {
        break missingId;
      }

      id = R.id.notificationsMessage;
      AppCompatTextView notificationsMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsMessage == null) {
        break missingId;
      }

      id = R.id.paymentMethod;
      AppCompatTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.peopleCount;
      TextView peopleCount = ViewBindings.findChildViewById(rootView, id);
      if (peopleCount == null) {
        break missingId;
      }

      id = R.id.peopleCountDivider;
      View peopleCountDivider = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountDivider == null) {
        break missingId;
      }
      // The divider, price and shipping children below follow the same order: find as View,
      // null-check, then wrap with their binding class.
      StandardDividerBinding binding_peopleCountDivider = StandardDividerBinding.bind(peopleCountDivider);

      id = R.id.peopleCountLayout;
      FrameLayout peopleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (peopleCountLayout == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      View priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }
      OrderTotalBinding binding_priceContainer = OrderTotalBinding.bind(priceContainer);

      id = R.id.repeatOrderButton;
      AppCompatButton repeatOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatOrderButton == null) {
        break missingId;
      }

      // A cast of rootView itself, not a lookup, so a root of another class throws
      // ClassCastException only after all earlier lookups have run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.shippingContainer;
      View shippingContainer = ViewBindings.findChildViewById(rootView, id);
      if (shippingContainer == null) {
        break missingId;
      }
      OrderShippingBinding binding_shippingContainer = OrderShippingBinding.bind(shippingContainer);

      id = R.id.stepView;
      OrderStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.timeView;
      AppCompatTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and root refer to one object.
      return new ActivityOrderBinding((ConstraintLayout) rootView, cancelButton, comment,
          commentLabel, binding_contactLayout, content, contentContainer, expectedTimeContainer,
          expectedTimeView, googlePayView, itemsContainer, binding_navBar, notificaiontsTopBg,
          notificationsDisabledMessage, notificationsMessage, paymentMethod, peopleCount,
          binding_peopleCountDivider, peopleCountLayout, binding_priceContainer, repeatOrderButton,
          root, binding_shippingContainer, stepView, timeView);
    }
    // Reached only by a break; for example, if every view up to repeatOrderButton is found but
    // shippingContainer is not, id holds R.id.shippingContainer and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
