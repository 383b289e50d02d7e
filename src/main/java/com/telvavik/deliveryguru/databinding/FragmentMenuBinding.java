/*
 * Binds the fragment_menu layout, whose CoordinatorLayout root holds an app bar, a container of
 * top views, a menu RecyclerView, an empty-state group and three included layouts. Both inflate
 * methods end in bind, which resolves each child by id in a fixed order. bind wraps the roots of
 * the three included layouts in their own binding classes, so callers reach those children through
 * nested fields. The root is exposed twice, through getRoot and the public rootView field, and
 * both hold the same object. A missing id stops the lookups and throws with that id's resource
 * name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavik.deliveryguru.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot, and holds the same view as the public rootView field.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  /**
   * Holds the binding built from the included activeOrders view, not the view itself;
   * deliveryLayout and searchBar follow the same pattern.
   */
  @NonNull
  public final ActiveOrdersPagerBinding activeOrders;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DeliveryBinding deliveryLayout;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final AppCompatTextView emptyMessage;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SearchButtonBinding searchBar;

  @NonNull
  public final LinearLayout topViewsContainer;

  private FragmentMenuBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull ActiveOrdersPagerBinding activeOrders, @NonNull AppBarLayout appBar,
      @NonNull DeliveryBinding deliveryLayout, @NonNull AppCompatImageView emptyImage,
      @NonNull AppCompatTextView emptyMessage, @NonNull ConstraintLayout emptyView,
      @NonNull RecyclerView menuRecyclerView, @NonNull CoordinatorLayout rootView,
      @NonNull SearchButtonBinding searchBar, @NonNull LinearLayout topViewsContainer) {
    this.rootView_ = rootView_;
    this.activeOrders = activeOrders;
    this.appBar = appBar;
    this.deliveryLayout = deliveryLayout;
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.menuRecyclerView = menuRecyclerView;
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.topViewsContainer = topViewsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching happens afterwards by hand, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.activeOrders;
      View activeOrders = ViewBindings.findChildViewById(rootView, id);
      if (activeOrders == null) {
        break missingId;
      }
      // This line is reached only once the included view is found. ActiveOrdersPagerBinding.bind
      // then resolves that view's own children, and any exception it throws propagates out of this
      // method.
      ActiveOrdersPagerBinding activeOrders_ = ActiveOrdersPagerBinding.bind(activeOrders);

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.deliveryLayout;
      View deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }
      DeliveryBinding deliveryLayout_ = DeliveryBinding.bind(deliveryLayout);

      id = R.id.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      AppCompatTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // This cast runs before searchBar and topViewsContainer are checked, so a root that is not a
      // CoordinatorLayout throws ClassCastException even if one of those later views is also
      // missing.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchButtonBinding searchBar_ = SearchButtonBinding.bind(searchBar);

      id = R.id.topViewsContainer;
      LinearLayout topViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topViewsContainer == null) {
        break missingId;
      }

      // The first argument fills the private rootView_ field and the local rootView_ fills the
      // public rootView field. Both are the same cast root, so the crossed names give getRoot()
      // and rootView the same view.
      return new FragmentMenuBinding((CoordinatorLayout) rootView, activeOrders_, appBar,
          deliveryLayout_, emptyImage, emptyMessage, emptyView, menuRecyclerView, rootView_,
          searchBar_, topViewsContainer);
    }
    // id still holds the value set before the failed lookup, for example R.id.searchBar when only
    // that view is absent, so the message ends in :id/searchBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
