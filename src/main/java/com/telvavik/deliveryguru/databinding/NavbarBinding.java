package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.navbar, the toolbar of the drawer screens. The Toolbar is the layout root,
 * so the include id @id/toolbar lands on the Toolbar itself and findViewById(R.id.toolbar) finds
 * it; the toolbar field is that root.
 */
public final class NavbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final Toolbar toolbar;

  private NavbarBinding(@NonNull Toolbar rootView, @NonNull ImageView menuArrow,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.menuArrow = menuArrow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavbarBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    missingId: {
      id = R.id.menuArrow;
      ImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      // The root is the Toolbar; a root of another type throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      return new NavbarBinding((Toolbar) rootView, menuArrow, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
