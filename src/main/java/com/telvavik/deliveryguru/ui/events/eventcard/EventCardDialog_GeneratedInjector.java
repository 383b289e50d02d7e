package com.telvavik.deliveryguru.ui.events.eventcard;

/**
 * Implemented by the fragment component. Hilt_EventCardDialog calls it once, from onAttach, to fill
 * the injected fields of a EventCardDialog.
 */
public interface EventCardDialog_GeneratedInjector {
  void injectEventCardDialog(EventCardDialog eventCardDialog);
}
