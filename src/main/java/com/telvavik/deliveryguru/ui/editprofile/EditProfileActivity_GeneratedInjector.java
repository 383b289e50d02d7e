/*
 * Declares one method that receives an EditProfileActivity for member injection.
 */
package com.telvavik.deliveryguru.ui.editprofile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
