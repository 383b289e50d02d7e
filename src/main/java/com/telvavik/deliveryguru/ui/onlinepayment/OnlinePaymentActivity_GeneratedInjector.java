/*
 * Declares the hook through which Dagger injects dependencies into an OnlinePaymentActivity.
 */
package com.telvavik.deliveryguru.ui.onlinepayment;

public interface OnlinePaymentActivity_GeneratedInjector {
  void injectOnlinePaymentActivity(OnlinePaymentActivity onlinePaymentActivity);
}
