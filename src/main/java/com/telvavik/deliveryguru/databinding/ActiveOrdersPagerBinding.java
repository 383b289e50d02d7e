/*
 * Binds the active-orders pager layout. inflate creates the view tree from
 * R.layout.active_orders_pager and passes its root to bind. bind looks up the page indicator and
 * the ViewPager2, then stores them with the LinearLayoutCompat root in final fields. Callers read
 * those public fields instead of calling findViewById again, and getRoot returns the view to place
 * on screen.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CirclePageIndicator;

public final class ActiveOrdersPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CirclePageIndicator activeOrdersPageIndicator;

  @NonNull
  public final ViewPager2 activeOrdersPager;

  private ActiveOrdersPagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CirclePageIndicator activeOrdersPageIndicator,
      @NonNull ViewPager2 activeOrdersPager) {
    this.rootView = rootView;
    this.activeOrdersPageIndicator = activeOrdersPageIndicator;
    this.activeOrdersPager = activeOrdersPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveOrdersPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveOrdersPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the view it returns is the layout root that bind
    // expects; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.active_orders_pager, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveOrdersPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.activeOrdersPageIndicator;
      CirclePageIndicator activeOrdersPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersPageIndicator == null) {
        break missingId;
      }

      id = R.id.activeOrdersPager;
      ViewPager2 activeOrdersPager = ViewBindings.findChildViewById(rootView, id);
      if (activeOrdersPager == null) {
        break missingId;
      }

      // Both lookups succeeded at this point; the cast throws ClassCastException if the inflated
      // root is not a LinearLayoutCompat.
      return new ActiveOrdersPagerBinding((LinearLayoutCompat) rootView, activeOrdersPageIndicator,
          activeOrdersPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
