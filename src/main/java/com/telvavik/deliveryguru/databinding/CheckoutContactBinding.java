/*
 * A view binding for the checkout_contact row. inflate builds the row and passes its root to bind,
 * which finds the four child views by id in order and throws NullPointerException naming the first
 * missing one. Otherwise it returns a binding exposing them as final fields; nothing here sets
 * text or images, so callers fill the views.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.checkout_contact: the contact row (icon, phone, name, arrow).
 */
public final class CheckoutContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactIcon;

  @NonNull
  public final ImageView contactRightArrow;

  @NonNull
  public final TextView contactSubtitle;

  @NonNull
  public final TextView contactTitle;

  /**
   * Private, so instances come only from bind.
   */
  private CheckoutContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView contactIcon,
      @NonNull ImageView contactRightArrow, @NonNull TextView contactSubtitle,
      @NonNull TextView contactTitle) {
    this.rootView = rootView;
    this.contactIcon = contactIcon;
    this.contactRightArrow = contactRightArrow;
    this.contactSubtitle = contactSubtitle;
    this.contactTitle = contactTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented, so the row gets no layout params from a parent until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.checkout_contact, parent, false);
    if (attachToParent) {
      // The row is added before bind runs; bind checks the same root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutContactBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    // Each break leaves id set to the lookup that failed and skips the return.
    missingId: {
      id = R.id.contactIcon;
      ImageView contactIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.contactRightArrow;
      ImageView contactRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (contactRightArrow == null) {
        break missingId;
      }

      id = R.id.contactSubtitle;
      TextView contactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contactSubtitle == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TextView contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new CheckoutContactBinding((LinearLayout) rootView, contactIcon, contactRightArrow,
          contactSubtitle, contactTitle);
    }
    // For a missing contactTitle, the message ends in id/contactTitle, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
