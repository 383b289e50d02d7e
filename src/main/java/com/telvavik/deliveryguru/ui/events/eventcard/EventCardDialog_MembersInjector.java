/*
 * Dagger members injector that resolves one EventCardPresenter from its provider per injection and
 * stores it in the dialog's presenter field.
 */
package com.telvavik.deliveryguru.ui.events.eventcard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets EventCardDialog's presenter when the dialog attaches.
 */
public final class EventCardDialog_MembersInjector implements MembersInjector<EventCardDialog> {
  private final Provider<EventCardPresenter> presenterProvider;

  public EventCardDialog_MembersInjector(Provider<EventCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventCardDialog> create(Provider<EventCardPresenter> presenterProvider) {
    return new EventCardDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventCardDialog instance) {
    // get() runs on each injection, so each dialog receives whatever instance the provider returns
    // at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventCardDialog instance, EventCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
