/*
 * Binds the cards screen. inflate creates R.layout.activity_cards, and bind resolves the app bar,
 * the cards RecyclerView, the content frame and two included layouts into final public fields,
 * held together with the ConstraintLayout root. The included layouts are wrapped in their own
 * binding types, EmptyDataBinding and NavbarBinding, so callers go one level deeper to reach their
 * children. bind either returns an instance with every field set or throws, naming the first
 * missing ID in lookup order.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavik.deliveryguru.R;

public final class ActivityCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EmptyDataBinding emptyContainer;

  /**
   * Refers to the same view as rootView; both come from casting the inflated root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NavbarBinding toolbar;

  private ActivityCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView cardsList,
      @NonNull FrameLayout contentContainer, @NonNull EmptyDataBinding emptyContainer,
      @NonNull ConstraintLayout root, @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardsList = cardsList;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout root; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_cards, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardsList;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      View emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }
      // Wraps the included empty-state view; the raw view is not kept as a field.
      EmptyDataBinding binding_emptyContainer = EmptyDataBinding.bind(emptyContainer);

      // A root that is not a ConstraintLayout throws ClassCastException here, before the toolbar
      // is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      return new ActivityCardsBinding((ConstraintLayout) rootView, appBarLayout, cardsList,
          contentContainer, binding_emptyContainer, root, binding_toolbar);
    }
    // This line is reached only by a break, with id holding the last ID tried; for example, a
    // missing cardsList leaves id at R.id.cardsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
