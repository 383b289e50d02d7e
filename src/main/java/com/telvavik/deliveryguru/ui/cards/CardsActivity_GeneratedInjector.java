/*
 * Declares one method that receives a CardsActivity for member injection.
 */
package com.telvavik.deliveryguru.ui.cards;

public interface CardsActivity_GeneratedInjector {
  void injectCardsActivity(CardsActivity cardsActivity);
}
