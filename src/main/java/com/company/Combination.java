package com.company;

public class Combination {

    public int Value;
    public enum LIST
    {

        HIGH_CARD, ONE_PAIR, TWO_PAIRS, THREE_OF_A_KIND,STRAIGHT, FLUSH, FULL_HOUSE, FOUR_OF_A_KIND, STRAIGHT_FLUSH, ROYAL_FLUSH,
    }
    public LIST CurrentCombination;
    /**
     * Entries are read by LIST ordinal, so there must be exactly one entry per constant, kept in
     * the same order.
     */
    public static int[] Coefficient= {1,4,12,109,115,346,1726,14672,41079,246475};    //weight of each combo, indexed by LIST ordinal

}
