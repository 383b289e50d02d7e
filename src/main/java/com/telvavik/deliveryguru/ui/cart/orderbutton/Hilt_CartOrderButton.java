package com.telvavik.deliveryguru.ui.cart.orderbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 *
 * <p>CartOrderButton is injected from every constructor, right after FrameLayout's, so its @Inject
 * fields are set before the subclass's own initializers and init blocks run. The view's context
 * must lead to a Hilt activity; the view component hangs off that activity's component.
 */
public abstract class Hilt_CartOrderButton extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_CartOrderButton(Context context) {
    super(context);
    inject();
  }

  Hilt_CartOrderButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_CartOrderButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CartOrderButton_GeneratedInjector) this.generatedComponent()).injectCartOrderButton(UnsafeCasts.<CartOrderButton>unsafeCast(this));
    }
  }
}
