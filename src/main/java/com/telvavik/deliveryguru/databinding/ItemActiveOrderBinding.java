/*
 * Binds item_active_order, a ConstraintLayout holding a title text view and two image views named
 * as a status icon and an arrow. Both inflate overloads inflate the layout and hand the result to
 * bind. bind finds the three children by id in declared order and either returns a binding over
 * them or throws naming the first id that is absent.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ItemActiveOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activeOrderTitle;

  @NonNull
  public final AppCompatImageView orderStatusArrow;

  @NonNull
  public final AppCompatImageView orderStatusIcon;

  private ItemActiveOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activeOrderTitle,
      @NonNull AppCompatImageView orderStatusArrow, @NonNull AppCompatImageView orderStatusIcon) {
    this.rootView = rootView;
    this.activeOrderTitle = activeOrderTitle;
    this.orderStatusArrow = orderStatusArrow;
    this.orderStatusIcon = orderStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout params here. A true attachToParent adds the view
    // afterwards and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_active_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // activeOrderTitle is checked first, so a view lacking all three children is reported as
      // missing activeOrderTitle.
      id = R.id.activeOrderTitle;
      AppCompatTextView activeOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderTitle == null) {
        break missingId;
      }

      id = R.id.orderStatusArrow;
      AppCompatImageView orderStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusArrow == null) {
        break missingId;
      }

      id = R.id.orderStatusIcon;
      AppCompatImageView orderStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIcon == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new ItemActiveOrderBinding((ConstraintLayout) rootView, activeOrderTitle,
          orderStatusArrow, orderStatusIcon);
    }
    // The resource name has the package:type/entry form, for example
    // com.telvavik.deliveryguru:id/orderStatusIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
