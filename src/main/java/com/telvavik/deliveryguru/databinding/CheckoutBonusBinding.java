/*
 * Holds references to the views of the checkout bonus layout: the root frame, a checkbox and a
 * message container. bind fills them from an inflated view and throws a NullPointerException
 * naming the first absent child id.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class CheckoutBonusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bonusBoxContainer;

  @NonNull
  public final CheckBox checkBonus;

  @NonNull
  public final LinearLayoutCompat noBonusPointsMessage;

  private CheckoutBonusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bonusBoxContainer, @NonNull CheckBox checkBonus,
      @NonNull LinearLayoutCompat noBonusPointsMessage) {
    this.rootView = rootView;
    this.bonusBoxContainer = bonusBoxContainer;
    this.checkBonus = checkBonus;
    this.noBonusPointsMessage = noBonusPointsMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the view is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutBonusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the passed root itself, so it is cast rather than looked up and is the
      // same object as rootView. A root that is not a FrameLayout throws a ClassCastException
      // here.
      FrameLayout bonusBoxContainer = (FrameLayout) rootView;

      // id is set before each lookup so the error path knows which one failed; if checkBonus is
      // absent, the message names checkBonus even when noBonusPointsMessage is also absent.
      id = R.id.checkBonus;
      CheckBox checkBonus = ViewBindings.findChildViewById(rootView, id);
      if (checkBonus == null) {
        break missingId;
      }

      id = R.id.noBonusPointsMessage;
      LinearLayoutCompat noBonusPointsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noBonusPointsMessage == null) {
        break missingId;
      }

      return new CheckoutBonusBinding((FrameLayout) rootView, bonusBoxContainer, checkBonus,
          noBonusPointsMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
