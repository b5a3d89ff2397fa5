/*
 * Names the four lears; SYMBOL is indexed by NAME ordinal, so both orders must match.
 */
package com.company;

public class Lear {
    public static final char[] SYMBOL = {'\u2666', '\u2665','\u2660','\u2663'};
    public enum NAME
    {
        DIAMONDS, HEARTS, SPADES, CLUBS
    }

}
