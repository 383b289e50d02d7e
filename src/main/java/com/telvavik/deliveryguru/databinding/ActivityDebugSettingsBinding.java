/*
 * Binds the debug settings screen. inflate builds R.layout.activity_debug_settings, and bind looks
 * up five AppCompatSpinner views and one TextView under a LinearLayoutCompat root. The lookups run
 * in a fixed order and stop at the first missing ID, which bind reports in a NullPointerException,
 * so a returned instance has all six fields set.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityDebugSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatSpinner currencySpinner;

  /**
   * Typed as a TextView, so the layout element may be any TextView subclass; any other view type
   * there makes bind fail with ClassCastException.
   */
  @NonNull
  public final TextView forceCrashButton;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final AppCompatSpinner mapPrimaryLanguageSpinner;

  @NonNull
  public final AppCompatSpinner mapServerSpinner;

  @NonNull
  public final AppCompatSpinner menuCellTypeSpinner;

  /**
   * The constructor is private, so bind is the only way to obtain an instance.
   */
  private ActivityDebugSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatSpinner currencySpinner, @NonNull TextView forceCrashButton,
      @NonNull AppCompatSpinner languageSpinner,
      @NonNull AppCompatSpinner mapPrimaryLanguageSpinner,
      @NonNull AppCompatSpinner mapServerSpinner, @NonNull AppCompatSpinner menuCellTypeSpinner) {
    this.rootView = rootView;
    this.currencySpinner = currencySpinner;
    this.forceCrashButton = forceCrashButton;
    this.languageSpinner = languageSpinner;
    this.mapPrimaryLanguageSpinner = mapPrimaryLanguageSpinner;
    this.mapServerSpinner = mapServerSpinner;
    this.menuCellTypeSpinner = menuCellTypeSpinner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // casts.
    View root = inflater.inflate(R.layout.activity_debug_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, so when several are missing the error names the
      // earliest; for example, currencySpinner is reported before languageSpinner.
      id = R.id.currencySpinner;
      AppCompatSpinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.forceCrashButton;
      TextView forceCrashButton = ViewBindings.findChildViewById(rootView, id);
      if (forceCrashButton == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      AppCompatSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.mapPrimaryLanguageSpinner;
      AppCompatSpinner mapPrimaryLanguageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mapPrimaryLanguageSpinner == null) {
        break missingId;
      }

      id = R.id.mapServerSpinner;
      AppCompatSpinner mapServerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mapServerSpinner == null) {
        break missingId;
      }

      id = R.id.menuCellTypeSpinner;
      AppCompatSpinner menuCellTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (menuCellTypeSpinner == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a wrong root type shows up as a
      // ClassCastException, not as a missing ID.
      return new ActivityDebugSettingsBinding((LinearLayoutCompat) rootView, currencySpinner,
          forceCrashButton, languageSpinner, mapPrimaryLanguageSpinner, mapServerSpinner,
          menuCellTypeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID back into its package:type/entry name, which makes the
    // message readable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
