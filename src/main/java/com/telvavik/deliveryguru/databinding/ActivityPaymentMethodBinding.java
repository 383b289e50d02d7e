/*
 * Holds direct references to the views of the payment method screen layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or hands an already inflated view to bind. bind looks
 * up each required child by id in a fixed order. On the first one that is absent it throws a
 * NullPointerException naming that id. Otherwise it passes all found views to the private
 * constructor, which stores them in final fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.telvavik.deliveryguru.R;

/**
 * The constructor is private, so instances come only from bind, and every field then holds a view
 * that bind found or cast, never null.
 */
public final class ActivityPaymentMethodBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; it is the same object as the public root
   * field, since bind fills both from the one passed view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView androidPayButton;

  @NonNull
  public final View androidPayDivider;

  @NonNull
  public final View androidPayDivider1;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout cardsContainer;

  @NonNull
  public final AppCompatTextView cashButton;

  @NonNull
  public final View cashDivider;

  @NonNull
  public final LinearLayout changeContainer;

  @NonNull
  public final LinearLayout changeOptionsContainer;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final AppCompatTextView offlineCardButton;

  @NonNull
  public final View offlineCardDivider;

  @NonNull
  public final AppCompatTextView onlineCardButton;

  @NonNull
  public final View onlineCardDivider;

  @NonNull
  public final LinearLayoutCompat otherButtonsContainer;

  @NonNull
  public final TextView priceView;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child; bind fills it by casting
   * the passed view rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout sbpBindingsContainer;

  @NonNull
  public final AppCompatTextView sbpButton;

  @NonNull
  public final View sbpDivider;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentMethodBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView androidPayButton, @NonNull View androidPayDivider,
      @NonNull View androidPayDivider1, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout cardsContainer, @NonNull AppCompatTextView cashButton,
      @NonNull View cashDivider, @NonNull LinearLayout changeContainer,
      @NonNull LinearLayout changeOptionsContainer, @NonNull LinearLayoutCompat content,
      @NonNull FrameLayout contentContainer, @NonNull AppCompatTextView offlineCardButton,
      @NonNull View offlineCardDivider, @NonNull AppCompatTextView onlineCardButton,
      @NonNull View onlineCardDivider, @NonNull LinearLayoutCompat otherButtonsContainer,
      @NonNull TextView priceView, @NonNull FrameLayout root,
      @NonNull LinearLayout sbpBindingsContainer, @NonNull AppCompatTextView sbpButton,
      @NonNull View sbpDivider, @NonNull TextView screenTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.androidPayButton = androidPayButton;
    this.androidPayDivider = androidPayDivider;
    this.androidPayDivider1 = androidPayDivider1;
    this.appBarLayout = appBarLayout;
    this.cardsContainer = cardsContainer;
    this.cashButton = cashButton;
    this.cashDivider = cashDivider;
    this.changeContainer = changeContainer;
    this.changeOptionsContainer = changeOptionsContainer;
    this.content = content;
    this.contentContainer = contentContainer;
    this.offlineCardButton = offlineCardButton;
    this.offlineCardDivider = offlineCardDivider;
    this.onlineCardButton = onlineCardButton;
    this.onlineCardDivider = onlineCardDivider;
    this.otherButtonsContainer = otherButtonsContainer;
    this.priceView = priceView;
    this.root = root;
    this.sbpBindingsContainer = sbpBindingsContainer;
    this.sbpButton = sbpButton;
    this.sbpDivider = sbpDivider;
    this.screenTitle = screenTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the top-level view, which a caller adds to a window or parent to show the screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no parent-derived layout
   * parameters until the caller attaches it.
   */
  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout parameters
    // from it without adding the view; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view from any source, including one inflated elsewhere, as long as it is a
   * FrameLayout and holds every required id below it.
   */
  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // code after it, with id still holding the id that was not found.
    missingId: {
      // id is updated before each lookup. For example, if androidPayButton and androidPayDivider
      // are found but androidPayDivider1 is not, the error message names androidPayDivider1 and
      // not an earlier id.
      id = R.id.androidPayButton;
      // findChildViewById returns null when no matching view is found below rootView. The generic
      // result is cast to the declared local type at this assignment, so a view of another class
      // under this id fails here with a ClassCastException rather than at the null check.
      AppCompatTextView androidPayButton = ViewBindings.findChildViewById(rootView, id);
      if (androidPayButton == null) {
        break missingId;
      }

      id = R.id.androidPayDivider;
      View androidPayDivider = ViewBindings.findChildViewById(rootView, id);
      if (androidPayDivider == null) {
        break missingId;
      }

      id = R.id.androidPayDivider1;
      View androidPayDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (androidPayDivider1 == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      LinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.cashButton;
      AppCompatTextView cashButton = ViewBindings.findChildViewById(rootView, id);
      if (cashButton == null) {
        break missingId;
      }

      id = R.id.cashDivider;
      View cashDivider = ViewBindings.findChildViewById(rootView, id);
      if (cashDivider == null) {
        break missingId;
      }

      id = R.id.changeContainer;
      LinearLayout changeContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeContainer == null) {
        break missingId;
      }

      id = R.id.changeOptionsContainer;
      LinearLayout changeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeOptionsContainer == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.offlineCardButton;
      AppCompatTextView offlineCardButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineCardButton == null) {
        break missingId;
      }

      id = R.id.offlineCardDivider;
      View offlineCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (offlineCardDivider == null) {
        break missingId;
      }

      id = R.id.onlineCardButton;
      AppCompatTextView onlineCardButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineCardButton == null) {
        break missingId;
      }

      id = R.id.onlineCardDivider;
      View onlineCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (onlineCardDivider == null) {
        break missingId;
      }

      id = R.id.otherButtonsContainer;
      LinearLayoutCompat otherButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (otherButtonsContainer == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The root field needs no lookup because it is the passed view itself; the cast throws a
      // ClassCastException if rootView is not a FrameLayout, before the remaining lookups run.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.sbpBindingsContainer;
      LinearLayout sbpBindingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sbpBindingsContainer == null) {
        break missingId;
      }

      id = R.id.sbpButton;
      AppCompatTextView sbpButton = ViewBindings.findChildViewById(rootView, id);
      if (sbpButton == null) {
        break missingId;
      }

      id = R.id.sbpDivider;
      View sbpDivider = ViewBindings.findChildViewById(rootView, id);
      if (sbpDivider == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      TextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new ActivityPaymentMethodBinding((FrameLayout) rootView, androidPayButton,
          androidPayDivider, androidPayDivider1, appBarLayout, cardsContainer, cashButton,
          cashDivider, changeContainer, changeOptionsContainer, content, contentContainer,
          offlineCardButton, offlineCardDivider, onlineCardButton, onlineCardDivider,
          otherButtonsContainer, priceView, root, sbpBindingsContainer, sbpButton, sbpDivider,
          screenTitle, toolbar);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a binding with null fields,
    // so callers of bind never get a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
