/*
 * Binds the item_my_card layout, a LinearLayout holding a delete button image, an icon image and a
 * text view, to typed fields. inflate builds the layout and delegates to bind. bind looks up the
 * three children in turn and throws, naming the first one absent.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ItemMyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cardDeleteButton;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final AppCompatTextView cardText;

  private ItemMyCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cardDeleteButton, @NonNull AppCompatImageView cardIcon,
      @NonNull AppCompatTextView cardText) {
    this.rootView = rootView;
    this.cardDeleteButton = cardDeleteButton;
    this.cardIcon = cardIcon;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is this layout's root;
    // attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.item_my_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // cardDeleteButton is checked first, then cardIcon, then cardText, and the first null breaks
    // out with id naming it.
    missingId: {
      id = R.id.cardDeleteButton;
      AppCompatImageView cardDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDeleteButton == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      AppCompatImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardText;
      AppCompatTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound view is not a LinearLayout.
      return new ItemMyCardBinding((LinearLayout) rootView, cardDeleteButton, cardIcon, cardText);
    }
    // Reached only through a break, so id here always belongs to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
