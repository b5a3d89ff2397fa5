/*
 * Creates the 52 Card objects, then Build gives each its lear and denomination, and CardName maps
 * each denomination to its printed label.
 */
package com.company;

import java.util.HashMap;
import java.util.Map;

public class Deck {

    public final int CARD_COUNT=52;

    public Card[] Cards = new Card[CARD_COUNT];
    Map<Integer, String> CardName = new HashMap<>();
    public Deck() {
        for (int i = 0; i < CARD_COUNT; i++) {
            Cards[i] = new Card();
        }
        // Build must run after the loop above, because it writes into existing Card objects and
        // creates none.
        Build();
        CardName.put(2,"2");
        CardName.put(3,"3");
        CardName.put(4,"4");
        CardName.put(5,"5");
        CardName.put(6,"6");
        CardName.put(7,"7");
        CardName.put(8,"8");
        CardName.put(9,"9");
        CardName.put(10,"10");
        CardName.put(11,"J");
        CardName.put(12,"Q");
        CardName.put(13,"K");
        CardName.put(14,"A");
    }

    public void Build()
    {
        int denominationCount =  15; // exclusive upper bound: denominations run from 2 to 14
        int cardCounter = 0;
        for(Lear.NAME lear : Lear.NAME.values())
        {
            // Four lears times thirteen denominations fills exactly 52 slots; cardCounter fills
            // them in lear order, so indexes 0 to 12 are diamonds.
            for(int j=2;j<denominationCount;j++)
            {
                Cards[cardCounter].Lear = lear;
                Cards[cardCounter++].setDenomination(j);
            }
        }
    }
}
