package com.company;

/**
 * HandOut follows this order and wraps from OPENING back to PREFLOP.
 */
public enum RATE_TYPE { //TODO: лушче в Dealer
    PREFLOP,    //This is moment when card are Out to players
    FLOP,       //Open three cards on Desk
    TURN,       //After Three cards, open Fourth Card on Desk
    RIVER,      //After Four, open Fifth Card on desk
    OPENING     //Show cards and combinations
}
