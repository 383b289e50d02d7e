/*
 * Wraps one inflated dish search row so that its seven named child views, including a CartButton,
 * can be reached as public fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and then call bind. bind searches the root's descendants for each
 * id in a fixed order. It builds the instance only if all seven are found; otherwise it throws a
 * NullPointerException that names the first missing id. The binding keeps only these references
 * and never changes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CartButton;

/**
 * Binding for R.layout.item_dish_search_result: one dish row in the menu search results.
 */
public final class ItemDishSearchResultBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast requires a root of that class, and getRoot hands it
   * back without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notAvailable;

  @NonNull
  public final TextView price;

  /**
   * Private, so only bind creates instances, and it does so only after all seven lookups have
   * returned non-null.
   */
  private ItemDishSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonsContainer, @NonNull CartButton cartButton,
      @NonNull TextView counter, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView notAvailable, @NonNull TextView price) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.cartButton = cartButton;
    this.counter = counter;
    this.image = image;
    this.name = name;
    this.notAvailable = notAvailable;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDishSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes create no LayoutParams until the view is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDishSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dish_search_result, parent, false);
    if (attachToParent) {
      // Happens before bind, so a later bind failure leaves the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDishSearchResultBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    // Every break leaves id set to the lookup that failed, and the code after the block reports
    // it. With, say, both image and price missing, image is named, because it is checked earlier.
    missingId: {
      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cartButton;
      // findChildViewById casts to the declared type without checking, so a view of another class
      // under this id fails at this assignment with ClassCastException rather than returning null.
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notAvailable;
      TextView notAvailable = ViewBindings.findChildViewById(rootView, id);
      if (notAvailable == null) {
        break missingId;
      }

      // The same R.id.price is used by the order line binding; ids are app-wide, but each lookup
      // only searches below this root.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout gets through all lookups and fails only at this
      // cast.
      return new ItemDishSearchResultBinding((ConstraintLayout) rootView, buttonsContainer,
          cartButton, counter, image, name, notAvailable, price);
    }
    // getResourceName gives the id in package:id/name form, so the message names the view rather
    // than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
