/*
 * Holds a player's name, two hole cards addressed by CARD_SLOT, and the Combination that the
 * dealer's hand checks overwrite.
 */
package com.company;

public class Player {

    private final Card[] cards;

    public Player(String name) {
        cards = new Card[2];
        this.name = name;
        combination = new Combination();
    }

    private String name;

    public String getName() {
        return name;
    }
    public enum CARD_SLOT
    {
        FIRST,SECOND
    }

    public void setCards(CARD_SLOT slot, Card card)
    {
        // The slot's ordinal picks index 0 or 1, so a second call replaces the card.
        cards[slot.ordinal()] = card;
    }

    public Card getCards(CARD_SLOT slot)
    {
        return cards[slot.ordinal()];
    }
    public Combination combination;
}
