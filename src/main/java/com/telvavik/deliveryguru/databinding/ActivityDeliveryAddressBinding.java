/*
 * A view binding over activity_delivery_address. inflate builds the view tree and hands its root
 * to bind, which looks up each required child by id in a fixed order. If any child is absent, bind
 * throws a NullPointerException naming the first missing id. Otherwise it returns a binding whose
 * final fields give callers typed access to the views, with the keyboardLayout include wrapped in
 * its own KeyboardHelperBinding.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

/**
 * Binding for R.layout.activity_delivery_address: the delivery details form (address, entrance,
 * intercom, floor, flat, comment) and its Done button.
 */
public final class ActivityDeliveryAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of another type
   * fails with ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addressDoneButton;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final EditText entranceEdit;

  @NonNull
  public final LinearLayout entranceIntercomContainer;

  @NonNull
  public final EditText flatEdit;

  @NonNull
  public final EditText floorEdit;

  @NonNull
  public final EditText intercomEdit;

  /**
   * A nested binding rather than a View, so the include's root is reached through
   * keyboardLayout.getRoot().
   */
  @NonNull
  public final KeyboardHelperBinding keyboardLayout;

  /**
   * Looked up last in bind, so if the toolbar and any earlier view are both missing, the error
   * names the earlier one.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addressDoneButton, @NonNull EditText addressEdit,
      @NonNull EditText commentEdit, @NonNull EditText entranceEdit,
      @NonNull LinearLayout entranceIntercomContainer, @NonNull EditText flatEdit,
      @NonNull EditText floorEdit, @NonNull EditText intercomEdit,
      @NonNull KeyboardHelperBinding keyboardLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressDoneButton = addressDoneButton;
    this.addressEdit = addressEdit;
    this.commentEdit = commentEdit;
    this.entranceEdit = entranceEdit;
    this.entranceIntercomContainer = entranceIntercomContainer;
    this.flatEdit = flatEdit;
    this.floorEdit = floorEdit;
    this.intercomEdit = intercomEdit;
    this.keyboardLayout = keyboardLayout;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent still supplies
    // the layout params. Attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_delivery_address, parent, false);
    // The root is added before bind runs, so the returned binding's root is already in parent's
    // hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the one that is missing can be reported.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the id whose
    // lookup failed.
    missingId: {
      id = R.id.addressDoneButton;
      AppCompatButton addressDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (addressDoneButton == null) {
        break missingId;
      }

      id = R.id.addressEdit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.entranceEdit;
      EditText entranceEdit = ViewBindings.findChildViewById(rootView, id);
      if (entranceEdit == null) {
        break missingId;
      }

      id = R.id.entranceIntercomContainer;
      LinearLayout entranceIntercomContainer = ViewBindings.findChildViewById(rootView, id);
      if (entranceIntercomContainer == null) {
        break missingId;
      }

      id = R.id.flatEdit;
      EditText flatEdit = ViewBindings.findChildViewById(rootView, id);
      if (flatEdit == null) {
        break missingId;
      }

      id = R.id.floorEdit;
      EditText floorEdit = ViewBindings.findChildViewById(rootView, id);
      if (floorEdit == null) {
        break missingId;
      }

      id = R.id.intercomEdit;
      EditText intercomEdit = ViewBindings.findChildViewById(rootView, id);
      if (intercomEdit == null) {
        break missingId;
      }

      // Only the include's root is required here; KeyboardHelperBinding.bind resolves
      // keyboardHelper inside it.
      id = R.id.keyboardLayout;
      View keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }
      // Any exception from KeyboardHelperBinding.bind propagates from here, before toolbar is
      // looked up.
      KeyboardHelperBinding binding_keyboardLayout = KeyboardHelperBinding.bind(keyboardLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ActivityDeliveryAddressBinding((LinearLayout) rootView, addressDoneButton,
          addressEdit, commentEdit, entranceEdit, entranceIntercomContainer, flatEdit, floorEdit,
          intercomEdit, binding_keyboardLayout, toolbar);
    }
    // getResourceName returns the package:type/entry form, so a missing flatEdit yields a message
    // ending in id/flatEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
