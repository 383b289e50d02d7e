package com.telvavik.deliveryguru.ui.events;

/**
 * Implemented by the activity component. Hilt_EventsActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a EventsActivity.
 */
public interface EventsActivity_GeneratedInjector {
  void injectEventsActivity(EventsActivity eventsActivity);
}
