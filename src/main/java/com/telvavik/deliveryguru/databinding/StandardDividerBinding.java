package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.standard_divider: a single divider View with no id, so the binding holds
 * only its root.
 */
public final class StandardDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StandardDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.standard_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardDividerBinding bind(@NonNull View rootView) {
    // Nothing below the root carries an id, so there is nothing to look up; only a null root
    // is refused.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new StandardDividerBinding(rootView);
  }
}
