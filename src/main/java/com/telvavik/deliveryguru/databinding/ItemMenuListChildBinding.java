/*
 * Binds item_menu_list_child, a ConstraintLayout with an image, title, price, a not-available
 * label, a description inside a MenuDescriptionContainer, a cart button, a counter inside a
 * FrameLayout and a constraint barrier. Both inflate overloads inflate this layout and pass it to
 * bind. bind resolves the ten children by id in alphabetical order and returns an instance holding
 * them. If an id cannot be found, it throws with that id's resource name.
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

public final class ItemMenuListChildBinding implements ViewBinding {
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

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, but it is
   * still a View with an id, so bind looks it up like the rest.
   */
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

  private ItemMenuListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartButton cartButton, @NonNull CounterView counter,
      @NonNull FrameLayout counterContainer, @NonNull TextView description,
      @NonNull Barrier descriptionBottomBarrier,
      @NonNull MenuDescriptionContainer descriptionContainer, @NonNull ImageView image,
      @NonNull TextView notAvailable, @NonNull TextView price, @NonNull TextView titleView) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params. Attaching is done only by
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first absent id, so a row missing both price and titleView is reported
      // as missing price.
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
      // The lookup is typed to the custom container class, so a view of another class under this
      // id fails with ClassCastException at this assignment.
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

      // The root is cast only after all ten children are found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemMenuListChildBinding((ConstraintLayout) rootView, cartButton, counter,
          counterContainer, description, descriptionBottomBarrier, descriptionContainer, image,
          notAvailable, price, titleView);
    }
    // id holds the lookup that failed, so an absent counterContainer produces a message ending in
    // :id/counterContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
