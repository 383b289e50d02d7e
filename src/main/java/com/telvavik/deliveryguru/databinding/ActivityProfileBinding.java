/*
 * Holds direct references to the views of the profile screen layout, whose root is a
 * ConstraintLayout. The inflate methods create the layout and call bind, which looks up each
 * required child by id in a fixed order. It stops at the first absent one with a
 * NullPointerException naming it, and otherwise stores all views in final fields. The toolbar
 * entry differs: its view is wrapped in a NavbarBinding, so the views inside it are reached
 * through that object.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavik.deliveryguru.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView myDataButton;

  @NonNull
  public final AppCompatTextView paymentsButton;

  @NonNull
  public final View paymentsDivider;

  @NonNull
  public final AppCompatTextView pointsButton;

  @NonNull
  public final View pointsDivider;

  /**
   * Same object as rootView; bind assigns it by casting the passed view.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds a binding object for the toolbar rather than the toolbar view itself; bind passes the
   * found view to NavbarBinding.bind and stores the result here.
   */
  @NonNull
  public final NavbarBinding toolbar;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout content, @NonNull FrameLayout contentContainer,
      @NonNull AppCompatTextView header, @NonNull AppCompatTextView myDataButton,
      @NonNull AppCompatTextView paymentsButton, @NonNull View paymentsDivider,
      @NonNull AppCompatTextView pointsButton, @NonNull View pointsDivider,
      @NonNull ConstraintLayout root, @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.contentContainer = contentContainer;
    this.header = header;
    this.myDataButton = myDataButton;
    this.paymentsButton = paymentsButton;
    this.paymentsDivider = paymentsDivider;
    this.pointsButton = pointsButton;
    this.pointsDivider = pointsDivider;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view only on request keeps attaching
    // in one place; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the error path below reports the first id, in this order,
      // that has no view.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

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

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.myDataButton;
      AppCompatTextView myDataButton = ViewBindings.findChildViewById(rootView, id);
      if (myDataButton == null) {
        break missingId;
      }

      id = R.id.paymentsButton;
      AppCompatTextView paymentsButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentsButton == null) {
        break missingId;
      }

      id = R.id.paymentsDivider;
      View paymentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentsDivider == null) {
        break missingId;
      }

      id = R.id.pointsButton;
      AppCompatTextView pointsButton = ViewBindings.findChildViewById(rootView, id);
      if (pointsButton == null) {
        break missingId;
      }

      id = R.id.pointsDivider;
      View pointsDivider = ViewBindings.findChildViewById(rootView, id);
      if (pointsDivider == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the passed view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed on to NavbarBinding.bind rather than
      // stored; a missing toolbar is reported here under this layout's toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binds the views inside the toolbar; the returned object is what the toolbar field keeps.
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      return new ActivityProfileBinding((ConstraintLayout) rootView, appBar, content,
          contentContainer, header, myDataButton, paymentsButton, paymentsDivider,
          pointsButton, pointsDivider, root, binding_toolbar);
    }
    // Reached only by a break, with id naming the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
