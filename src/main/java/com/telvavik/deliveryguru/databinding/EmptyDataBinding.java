/*
 * Holds typed references to the views of the empty_data layout: an image, a menu button and two
 * text views under a ConstraintLayout root. Both inflate methods inflate the layout and end in
 * bind, and a view that is already inflated can go straight to bind. bind builds the instance only
 * when all four children are found by id, and otherwise throws naming the first id that was
 * absent.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class EmptyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatButton emptyMenuButton;

  @NonNull
  public final AppCompatTextView emptySubtitle;

  @NonNull
  public final AppCompatTextView emptyTitle;

  private EmptyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyImage, @NonNull AppCompatButton emptyMenuButton,
      @NonNull AppCompatTextView emptySubtitle, @NonNull AppCompatTextView emptyTitle) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyMenuButton = emptyMenuButton;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the view is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so layout params fit it, but attaching is done only by the
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this order and only the first absent one is reported; with both
      // emptySubtitle and emptyTitle absent, the message names emptySubtitle.
      id = R.id.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyMenuButton;
      AppCompatButton emptyMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyMenuButton == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      AppCompatTextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new EmptyDataBinding((ConstraintLayout) rootView, emptyImage, emptyMenuButton,
          emptySubtitle, emptyTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.telvavik.deliveryguru:id/emptyTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
