package com.telvavik.deliveryguru.ui.about;

/**
 * Implemented by the activity component. Hilt_FeedbackActivity calls it once, when the activity's
 * context becomes available, to fill the injected fields of a FeedbackActivity.
 */
public interface FeedbackActivity_GeneratedInjector {
  void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
