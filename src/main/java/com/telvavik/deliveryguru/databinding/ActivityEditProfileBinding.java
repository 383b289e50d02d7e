/*
 * Collects non-null references to the views of the edit-profile layout so callers reach them
 * through fields instead of repeated id lookups. Both inflate methods end in bind, and bind can
 * also be called on a view tree that is already inflated. bind checks each required child in a
 * fixed order, wraps the toolbar child with NavbarBinding.bind, and runs the private constructor
 * only once every lookup has succeeded. The first child not found ends binding with a
 * NullPointerException naming that view's resource.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.telvavik.deliveryguru.R;

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  @NonNull
  public final AppCompatEditText birthdayView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatTextView deleteAccountButton;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AppCompatEditText emailView;

  @NonNull
  public final TextInputLayout genderInputLayout;

  @NonNull
  public final AppCompatEditText genderView;

  @NonNull
  public final AppCompatTextView logoutButton;

  @NonNull
  public final AppCompatEditText nameView;

  @NonNull
  public final AppCompatEditText phoneView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * Holds a nested binding rather than a raw view: bind finds the child under the toolbar id and
   * wraps it with NavbarBinding.bind.
   */
  @NonNull
  public final NavbarBinding toolbar;

  /**
   * Private, so every instance comes from bind, which calls this only after all of its lookups
   * have succeeded.
   */
  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextInputLayout birthdayInputLayout,
      @NonNull AppCompatEditText birthdayView, @NonNull ConstraintLayout content,
      @NonNull FrameLayout contentContainer, @NonNull AppCompatTextView deleteAccountButton,
      @NonNull TextInputLayout emailInputLayout, @NonNull AppCompatEditText emailView,
      @NonNull TextInputLayout genderInputLayout, @NonNull AppCompatEditText genderView,
      @NonNull AppCompatTextView logoutButton, @NonNull AppCompatEditText nameView,
      @NonNull AppCompatEditText phoneView, @NonNull ConstraintLayout root,
      @NonNull AppCompatButton saveButton, @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.birthdayInputLayout = birthdayInputLayout;
    this.birthdayView = birthdayView;
    this.content = content;
    this.contentContainer = contentContainer;
    this.deleteAccountButton = deleteAccountButton;
    this.emailInputLayout = emailInputLayout;
    this.emailView = emailView;
    this.genderInputLayout = genderInputLayout;
    this.genderView = genderView;
    this.logoutButton = logoutButton;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.root = root;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the layout's root element yield no
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root for bind while a given parent still supplies its LayoutParams; attachToParent true
    // therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Every break jumps past the return to the throw below, with id holding the id that failed;
    // the label and the later String share a name without clashing because Java keeps labels apart
    // from variables.
    missingId: {
      id = R.id.appBar;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birthdayInputLayout;
      TextInputLayout birthdayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.birthdayView;
      AppCompatEditText birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      AppCompatTextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.emailView;
      AppCompatEditText emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.genderInputLayout;
      TextInputLayout genderInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderInputLayout == null) {
        break missingId;
      }

      id = R.id.genderView;
      AppCompatEditText genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      AppCompatTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatEditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      AppCompatEditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      // A cast, not a lookup: rootView must itself be a ConstraintLayout or this throws
      // ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Taken as a plain View and null-checked before NavbarBinding.bind sees it, so an absent
      // toolbar is reported here under its own id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      return new ActivityEditProfileBinding((ConstraintLayout) rootView, appBar,
          birthdayInputLayout, birthdayView, content, contentContainer, deleteAccountButton,
          emailInputLayout, emailView, genderInputLayout, genderView, logoutButton, nameView,
          phoneView, root, saveButton, binding_toolbar);
    }
    // Reached only through a break, and since checks run in field order, id names the first absent
    // view: with appBar found but birthdayInputLayout absent, id is R.id.birthdayInputLayout and
    // the message ends with its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
