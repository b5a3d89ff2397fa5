/*
 * Holds one card's denomination, its lear and whether it has already been dealt this round.
 */
package com.company;

public class Card {
    public Card()
    {

    }


    private int Denomination;
    Lear.NAME Lear;
    boolean onHands = false; //Card on Player hands

    public int getDenomination() {
        return Denomination;
    }

    /**
     * Values outside 2 to 14 are ignored, so the previous value stays.
     */
    public void setDenomination(int denomination) {
        if(denomination>=2 && denomination<=14)
            Denomination = denomination;
    }
}
