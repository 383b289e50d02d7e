/*
 * Wraps one inflated order line so that its five named child views can be reached as public
 * fields. inflate creates the view tree and hands its root to bind. bind looks up each child below
 * the root and builds the instance only if all of them are found; otherwise it throws with the
 * missing id's resource name. The instance holds no state beyond those references.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.item_checkout: one order line. price and textContainer are children of the
 * root LinearLayout, so their layout params are LinearLayout.LayoutParams.
 */
public final class ItemCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView giftItem;

  @NonNull
  public final TextView modifiers;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind constructs it, after every lookup has returned non-null.
   */
  private ItemCheckoutBinding(@NonNull LinearLayout rootView, @NonNull TextView giftItem,
      @NonNull TextView modifiers, @NonNull TextView price, @NonNull LinearLayout textContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.giftItem = giftItem;
    this.modifiers = modifiers;
    this.price = price;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_checkout, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure still leaves the view attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    // Each break leaves id set to the failed lookup. Lookup order decides which id is reported
    // when several are missing: giftItem is checked first and title last.
    missingId: {
      id = R.id.giftItem;
      TextView giftItem = ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.modifiers;
      TextView modifiers = ViewBindings.findChildViewById(rootView, id);
      if (modifiers == null) {
        break missingId;
      }

      // R.id.price is an app-wide id that the dish search row binding also uses; the search covers
      // only this root's descendants, so the two layouts do not interfere.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout gets through every lookup
      // and then fails with ClassCastException.
      return new ItemCheckoutBinding((LinearLayout) rootView, giftItem, modifiers, price,
          textContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
