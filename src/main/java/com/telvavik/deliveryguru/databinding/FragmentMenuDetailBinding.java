/*
 * Binds the fragment_menu_detail layout: a RelativeLayout root with a scroll view and an inner
 * content layout, a square image, text views for title, weight, description, composition,
 * modifiers and nutrition values, a counter and an included price layout. Both inflate methods
 * inflate the layout and pass it to bind. bind resolves twenty children by id and uses the root
 * itself for the root field. It wraps the included price view in ItemPriceInfoBinding. It either
 * returns an instance holding every reference or throws naming the first id it could not find.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;
import com.telvavik.deliveryguru.ui.widget.CounterView;
import com.telvavik.deliveryguru.ui.widget.SquareImageView;

public final class FragmentMenuDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root field refers to the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView caloriesView;

  @NonNull
  public final TextView carbohydratesView;

  @NonNull
  public final AppCompatTextView compositionButton;

  @NonNull
  public final LinearLayoutCompat compositionContainer;

  @NonNull
  public final TextView compositionView;

  /**
   * This content layout is a separate RelativeLayout found by id and is not the top-level view;
   * only root and rootView hold that.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final CounterView counterView;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final SquareImageView dishImage;

  @NonNull
  public final TextView fatsView;

  @NonNull
  public final LinearLayout modifiersContainer;

  @NonNull
  public final TextView modifiersTitle;

  @NonNull
  public final TextView modifiersView;

  @NonNull
  public final TextView nutritionalValueView;

  /**
   * Holds the binding built from the included priceLayout view rather than the view itself.
   */
  @NonNull
  public final ItemPriceInfoBinding priceLayout;

  @NonNull
  public final TextView proteinsView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView weightView;

  private FragmentMenuDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView caloriesView, @NonNull TextView carbohydratesView,
      @NonNull AppCompatTextView compositionButton,
      @NonNull LinearLayoutCompat compositionContainer, @NonNull TextView compositionView,
      @NonNull RelativeLayout content, @NonNull CounterView counterView,
      @NonNull TextView descriptionTitle, @NonNull TextView descriptionView,
      @NonNull SquareImageView dishImage, @NonNull TextView fatsView,
      @NonNull LinearLayout modifiersContainer, @NonNull TextView modifiersTitle,
      @NonNull TextView modifiersView, @NonNull TextView nutritionalValueView,
      @NonNull ItemPriceInfoBinding priceLayout, @NonNull TextView proteinsView,
      @NonNull RelativeLayout root, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleView, @NonNull TextView weightView) {
    this.rootView = rootView;
    this.caloriesView = caloriesView;
    this.carbohydratesView = carbohydratesView;
    this.compositionButton = compositionButton;
    this.compositionContainer = compositionContainer;
    this.compositionView = compositionView;
    this.content = content;
    this.counterView = counterView;
    this.descriptionTitle = descriptionTitle;
    this.descriptionView = descriptionView;
    this.dishImage = dishImage;
    this.fatsView = fatsView;
    this.modifiersContainer = modifiersContainer;
    this.modifiersTitle = modifiersTitle;
    this.modifiersView = modifiersView;
    this.nutritionalValueView = nutritionalValueView;
    this.priceLayout = priceLayout;
    this.proteinsView = proteinsView;
    this.root = root;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.weightView = weightView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_menu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name and stop at the first absent view. For
      // example, a layout missing both fatsView and weightView is reported as missing fatsView.
      id = R.id.caloriesView;
      // findChildViewById returns its generic type unchecked. A view of the wrong class under a
      // matching id therefore shows up as a ClassCastException at the assignment, not as the
      // missing-view error.
      TextView caloriesView = ViewBindings.findChildViewById(rootView, id);
      if (caloriesView == null) {
        break missingId;
      }

      id = R.id.carbohydratesView;
      TextView carbohydratesView = ViewBindings.findChildViewById(rootView, id);
      if (carbohydratesView == null) {
        break missingId;
      }

      id = R.id.compositionButton;
      AppCompatTextView compositionButton = ViewBindings.findChildViewById(rootView, id);
      if (compositionButton == null) {
        break missingId;
      }

      id = R.id.compositionContainer;
      LinearLayoutCompat compositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (compositionContainer == null) {
        break missingId;
      }

      id = R.id.compositionView;
      TextView compositionView = ViewBindings.findChildViewById(rootView, id);
      if (compositionView == null) {
        break missingId;
      }

      id = R.id.content;
      // The lookup matches any RelativeLayout with this id. It is distinct from the root, which is
      // never looked up by id.
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.counterView;
      CounterView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.dishImage;
      SquareImageView dishImage = ViewBindings.findChildViewById(rootView, id);
      if (dishImage == null) {
        break missingId;
      }

      id = R.id.fatsView;
      TextView fatsView = ViewBindings.findChildViewById(rootView, id);
      if (fatsView == null) {
        break missingId;
      }

      id = R.id.modifiersContainer;
      LinearLayout modifiersContainer = ViewBindings.findChildViewById(rootView, id);
      if (modifiersContainer == null) {
        break missingId;
      }

      id = R.id.modifiersTitle;
      TextView modifiersTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifiersTitle == null) {
        break missingId;
      }

      id = R.id.modifiersView;
      TextView modifiersView = ViewBindings.findChildViewById(rootView, id);
      if (modifiersView == null) {
        break missingId;
      }

      id = R.id.nutritionalValueView;
      TextView nutritionalValueView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionalValueView == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      View priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      // This runs only after priceLayout was found. The nested bind resolves the included layout's
      // own children, and an exception from it propagates out of this method.
      ItemPriceInfoBinding priceLayout_ = ItemPriceInfoBinding.bind(priceLayout);

      id = R.id.proteinsView;
      TextView proteinsView = ViewBindings.findChildViewById(rootView, id);
      if (proteinsView == null) {
        break missingId;
      }

      // The root is cast here, before scrollView, titleView and weightView are checked, so a root
      // of another type throws ClassCastException even if one of those is missing too.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.weightView;
      TextView weightView = ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      // rootView is passed twice, once cast for the private field and once as root, so getRoot()
      // and root return the same view.
      return new FragmentMenuDetailBinding((RelativeLayout) rootView, caloriesView,
          carbohydratesView, compositionButton, compositionContainer, compositionView, content,
          counterView, descriptionTitle, descriptionView, dishImage, fatsView, modifiersContainer,
          modifiersTitle, modifiersView, nutritionalValueView, priceLayout_, proteinsView, root,
          scrollView, titleView, weightView);
    }
    // id names the lookup that failed, so an absent priceLayout yields a message ending in
    // :id/priceLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
