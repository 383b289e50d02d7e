package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.activity_menu_groups, the menu groups list with the search bar above it.
 */
public final class ActivityMenuGroupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView groupsRecyclerView;

  @NonNull
  public final SearchButtonBinding searchBar;

  private ActivityMenuGroupsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView groupsRecyclerView, @NonNull SearchButtonBinding searchBar) {
    this.rootView = rootView;
    this.groupsRecyclerView = groupsRecyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_menu_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuGroupsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    missingId: {
      id = R.id.groupsRecyclerView;
      RecyclerView groupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupsRecyclerView == null) {
        break missingId;
      }

      // The include is required here by its own id; SearchButtonBinding.bind then takes its
      // root as the searchBar view.
      id = R.id.searchBar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      SearchButtonBinding binding_searchBar = SearchButtonBinding.bind(searchBar);

      return new ActivityMenuGroupsBinding((LinearLayout) rootView, groupsRecyclerView,
          binding_searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
