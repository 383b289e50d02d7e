/*
 * Binds the navbar_activity layout, whose root is a DrawerLayout holding a NavigationView with an
 * items container, logo, background and a call-delivery-service row. bind looks up seven children
 * by id and reuses the root itself as the drawerLayout field, so drawerLayout and getRoot() return
 * the same object. Either inflate overload ends in bind, and a missing child stops it with a
 * NullPointerException naming that child.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.NavigationView;

public final class NavbarActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout callDeliveryServiceButton;

  /**
   * Same object as rootView: it is taken from the root itself rather than found among the
   * children.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final AppCompatImageView navigationBackground;

  @NonNull
  public final AppCompatImageView navigationLogo;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView textView3;

  private NavbarActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout callDeliveryServiceButton, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imageView2, @NonNull LinearLayout itemsContainer,
      @NonNull AppCompatImageView navigationBackground, @NonNull AppCompatImageView navigationLogo,
      @NonNull NavigationView navigationView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.callDeliveryServiceButton = callDeliveryServiceButton;
    this.drawerLayout = drawerLayout;
    this.imageView2 = imageView2;
    this.itemsContainer = itemsContainer;
    this.navigationBackground = navigationBackground;
    this.navigationLogo = navigationLogo;
    this.navigationView = navigationView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the DrawerLayout root itself, which bind casts; attaching to
    // the parent is left to the step below.
    View root = inflater.inflate(R.layout.navbar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run from callDeliveryServiceButton to textView3, and the first null breaks out with
    // id naming that view.
    missingId: {
      id = R.id.callDeliveryServiceButton;
      LinearLayout callDeliveryServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (callDeliveryServiceButton == null) {
        break missingId;
      }

      // The root is the drawer, so it is cast instead of searched for. id is left unchanged
      // because this step cannot break out; a root that is not a DrawerLayout throws
      // ClassCastException instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.navigationBackground;
      AppCompatImageView navigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (navigationBackground == null) {
        break missingId;
      }

      id = R.id.navigationLogo;
      AppCompatImageView navigationLogo = ViewBindings.findChildViewById(rootView, id);
      if (navigationLogo == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so both of these constructor
      // arguments refer to the one DrawerLayout.
      return new NavbarActivityBinding((DrawerLayout) rootView, callDeliveryServiceButton,
          drawerLayout, imageView2, itemsContainer, navigationBackground, navigationLogo,
          navigationView, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If callDeliveryServiceButton and textView3 are both missing, only callDeliveryServiceButton
    // is named, since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
