/*
 * Checks that a card keeps denomination 14 when it is later set to 1 or 15, which fall outside 2
 * to 14.
 */
package com.company;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CardTest {

    @Test
    public void setDenominationIgnoresValuesOutside2To14()
    {
        Card card = new Card();
        card.setDenomination(14);
        card.setDenomination(1);
        card.setDenomination(15);
        assertEquals(14, card.getDenomination());
    }
}
