/*
 * Holds typed references to the views of the item_menu_list_child_small layout so callers need not
 * look each one up by id. Either inflate overload builds the layout and passes its root to bind.
 * bind finds all eleven child views and hands them to the private constructor, so a binding only
 * exists once every one of them has been found. getRoot returns the ConstraintLayout the binding
 * was made from, which is the view to add to a container and the ancestor of every field.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.menu.MenuDescriptionContainer;
import com.telvavik.deliveryguru.ui.widget.CartButton;
import com.telvavik.deliveryguru.ui.widget.CounterView;

public final class ItemMenuListChildSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final CounterView counter;

  @NonNull
  public final FrameLayout counterContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Barrier descriptionBottomBarrier;

  @NonNull
  public final MenuDescriptionContainer descriptionContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View view3;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemMenuListChildSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartButton cartButton, @NonNull CounterView counter,
      @NonNull FrameLayout counterContainer, @NonNull TextView description,
      @NonNull Barrier descriptionBottomBarrier, @NonNull MenuDescriptionContainer descriptionContainer,
      @NonNull ImageView image, @NonNull TextView notAvailable, @NonNull TextView price,
      @NonNull TextView titleView, @NonNull View view3) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.counter = counter;
    this.counterContainer = counterContainer;
    this.description = description;
    this.descriptionBottomBarrier = descriptionBottomBarrier;
    this.descriptionContainer = descriptionContainer;
    this.image = image;
    this.notAvailable = notAvailable;
    this.price = price;
    this.titleView = titleView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind was called with, not a copy or a child.
    return rootView;
  }

  @NonNull
  public static ItemMenuListChildSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListChildSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout params are built for it.
    // Attaching is left to the step below, and false is passed here so the returned view is this
    // layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_menu_list_child_small, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so callers asking to attach must pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListChildSmallBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup below leaves this block on its first null, with id still set to that view. The
    // return inside runs only if all eleven are found, so the code after the block is reached only
    // when a view is missing.
    missingId: {
      id = R.id.cartButton;
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.counter;
      CounterView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterContainer;
      FrameLayout counterContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionBottomBarrier;
      Barrier descriptionBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBottomBarrier == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      MenuDescriptionContainer descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notAvailable;
      TextView notAvailable = ViewBindings.findChildViewById(rootView, id);
      if (notAvailable == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of another type fails
      // here with ClassCastException, after all lookups have passed.
      return new ItemMenuListChildSmallBinding((ConstraintLayout) rootView, cartButton, counter,
          counterContainer, description, descriptionBottomBarrier, descriptionContainer, image,
          notAvailable, price, titleView, view3);
    }
    // getResourceName turns the int id into its full name, of the form package:id/name, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so a layout missing several views reports only the first; one
    // lacking both counter and price names counter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
