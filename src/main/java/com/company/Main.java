/*
 * Plays one round for four players; the five HandOut calls must come in this order to reach the
 * showdown.
 */
package com.company;

public class Main {

    public static void main(String[] args) throws Exception {
            Dealer dealer = new Dealer(4);
            dealer.HandOut();   //preflop
            dealer.HandOut();   //flop
            dealer.HandOut();   //turn
            dealer.HandOut();   //river
            dealer.HandOut();   //opening
    }
}
