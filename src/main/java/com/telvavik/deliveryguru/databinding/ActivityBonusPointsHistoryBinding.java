/*
 * Binds the bonus points history screen. inflate builds the view tree from
 * R.layout.activity_bonus_points_history and passes its root to bind, which resolves each child by
 * ID in a fixed order and stores it in a final field. The empty-state container and the toolbar
 * are included layouts, so bind wraps each found view in its own binding class (EmptyDataBinding,
 * NavbarBinding) and exposes that binding instead of the raw view. The first ID that cannot be
 * found ends the lookups and is reported in a NullPointerException, so bind never returns a partly
 * filled instance.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavik.deliveryguru.R;

public final class ActivityBonusPointsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bonusAmount;

  @NonNull
  public final TextView bonusCurrentDate;

  @NonNull
  public final RecyclerView bonusPointsList;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Binding for an included layout; its child views are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final EmptyDataBinding emptyBonusContainer;

  /**
   * The same object as rootView and getRoot(), stored a second time under a typed public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NavbarBinding toolbar;

  private ActivityBonusPointsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bonusAmount,
      @NonNull TextView bonusCurrentDate, @NonNull RecyclerView bonusPointsList,
      @NonNull LinearLayout content, @NonNull FrameLayout contentContainer,
      @NonNull EmptyDataBinding emptyBonusContainer, @NonNull ConstraintLayout root,
      @NonNull NavbarBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bonusAmount = bonusAmount;
    this.bonusCurrentDate = bonusCurrentDate;
    this.bonusPointsList = bonusPointsList;
    this.content = content;
    this.contentContainer = contentContainer;
    this.emptyBonusContainer = emptyBonusContainer;
    this.root = root;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent, so the root has no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, which is what bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_bonus_points_history, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusPointsHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bonusAmount;
      TextView bonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusAmount == null) {
        break missingId;
      }

      id = R.id.bonusCurrentDate;
      TextView bonusCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (bonusCurrentDate == null) {
        break missingId;
      }

      id = R.id.bonusPointsList;
      RecyclerView bonusPointsList = ViewBindings.findChildViewById(rootView, id);
      if (bonusPointsList == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyBonusContainer;
      View emptyBonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyBonusContainer == null) {
        break missingId;
      }
      // The included view was found, so it is wrapped in its nested binding type before the next
      // lookup starts.
      EmptyDataBinding binding_emptyBonusContainer = EmptyDataBinding.bind(emptyBonusContainer);

      // This cast runs before the toolbar lookup. A root that is not a ConstraintLayout therefore
      // throws ClassCastException even when the toolbar ID is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      NavbarBinding binding_toolbar = NavbarBinding.bind(toolbar);

      // Lookup order decides the error message when several views are missing: if both
      // appBarLayout and toolbar are absent, only appBarLayout is named.
      return new ActivityBonusPointsHistoryBinding((ConstraintLayout) rootView, appBarLayout,
          bonusAmount, bonusCurrentDate, bonusPointsList, content, contentContainer,
          binding_emptyBonusContainer, root, binding_toolbar);
    }
    // The resource name has the form package:type/entry, so a missing toolbar gives
    // com.telvavik.deliveryguru:id/toolbar in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
