/*
 * Declares the hook through which a ProfileActivity receives its injected members.
 */
package com.telvavik.deliveryguru.ui.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
