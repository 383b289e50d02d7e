/*
 * Binds the online-payment layout, whose root must be a FrameLayout, to typed fields for a
 * WebView, a ProgressBar, a container and two nested bindings. inflate produces the view tree and
 * hands it to bind, which checks each required child in order, wraps the navBar and
 * progressContainer children with their own binding classes, then builds the instance. An absent
 * child ends in a NullPointerException naming it.
 */
package com.telvavik.deliveryguru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavik.deliveryguru.R;

public final class ActivityOnlinePaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final ToolbarBinding navBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final OnlinePaymentProgressBinding progressContainer;

  /**
   * Same object as rootView, exposed publicly; bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final WebView webView;

  private ActivityOnlinePaymentBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout contentContainer, @NonNull ToolbarBinding navBar,
      @NonNull ProgressBar progressBar, @NonNull OnlinePaymentProgressBinding progressContainer,
      @NonNull FrameLayout root, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.navBar = navBar;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind; attaching
    // afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_online_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePaymentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.contentContainer;
      CoordinatorLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.navBar;
      // Fetched as a plain View and null-checked first, so the field ends up holding the
      // ToolbarBinding built from it.
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      ToolbarBinding binding_navBar = ToolbarBinding.bind(navBar);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      OnlinePaymentProgressBinding binding_progressContainer = OnlinePaymentProgressBinding.bind(progressContainer);

      // rootView itself must be a FrameLayout, or this cast throws ClassCastException before
      // webView is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityOnlinePaymentBinding((FrameLayout) rootView, contentContainer,
          binding_navBar, progressBar, binding_progressContainer, root, webView);
    }
    // Reached only by a break; id holds the last id tried, e.g. R.id.webView when all earlier
    // views were found but the WebView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
