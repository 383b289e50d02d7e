package com.telvavik.deliveryguru.ui.bonuspoints;

/**
 * Implemented by the activity component. Hilt_BonusPointsHistoryActivity calls it once, when the
 * activity's context becomes available, to fill the injected fields of a
 * BonusPointsHistoryActivity.
 */
public interface BonusPointsHistoryActivity_GeneratedInjector {
  void injectBonusPointsHistoryActivity(BonusPointsHistoryActivity bonusPointsHistoryActivity);
}
