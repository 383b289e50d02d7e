package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.search_button: the clickable search bar. The root carries @id/searchBar, so
 * the searchBar field is the root itself.
 */
public final class SearchButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchBar;

  private SearchButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout searchBar) {
    this.rootView = rootView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchButtonBinding bind(@NonNull View rootView) {
    // Nothing below the root carries an id, so there is nothing to look up; only a null root
    // is refused.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself, cast rather than looked up. A root of another type throws
    // ClassCastException here.
    FrameLayout searchBar = (FrameLayout) rootView;

    return new SearchButtonBinding((FrameLayout) rootView, searchBar);
  }
}
