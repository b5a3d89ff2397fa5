/*
 * Tests the dealer's player-count limits, its repeated printed rounds, its descending sort of
 * seven cards and the combination and value it records on a player. Constructing with 1 or 10
 * players must throw with a fixed message, while 2 and 9 succeed. Hand tests sort seven cards and
 * then run the dealer's checks in priority order through evaluate. Only the first check that
 * returns true runs to completion, and the test reads the combination and Value left on the
 * player. Output capture and round parsing come from MainTest.
 */
package com.company;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class DealerTest {

    @Test
    public void tableSeatsTwoToNinePlayers() throws Exception
    {
        // fail() throws AssertionError, an Error rather than an Exception, so the catch below
        // cannot swallow it.
        for(int count : new int[]{1, 10})
        {
            try
            {
                new Dealer(count);
                fail("accepted " + count);
            }
            catch (Exception e)
            {
                assertEquals("Некорректное количество игроков!", e.getMessage());
            }
        }
        // Both boundary counts must construct without throwing.
        new Dealer(2);
        new Dealer(9);
    }

    /**
     * The timeout turns a hanging HandOut into a failure instead of a stuck run.
     */
    @Test(timeout = 10000)
    public void roundsRepeatAtNinePlayers() throws Exception
    {
        Dealer dealer = new Dealer(9);
        List<String> lines = MainTest.output(() -> {
            // The checks below require these fifteen calls to print exactly three complete
            // nine-player rounds.
            for(int i=0;i<15;i++)
                dealer.HandOut();
        });
        int line = 0;
        for(int round=0;round<3;round++)
            line = MainTest.checkRound(lines, line, 9);
        // Any line left over after the three rounds fails here.
        assertEquals(lines.size(), line);
    }

    // The checks in the order OpeningCard runs them
    private static Combination evaluate(String hand) throws Exception
    {
        Dealer dealer = new Dealer(2);
        Player player = new Player("Player-1");
        Card[] cards = MainTest.cards(hand);
        dealer.Sorting(cards);
        // Branch bodies are empty; the else-if chain exists only to stop at the first check
        // returning true, so lower checks never overwrite a higher result on player.
        if (dealer.isRoyalFlush(cards, player)) ;
        else if (dealer.isStraightFlush(cards, player)) ;
        else if (dealer.isFourOfAKind(cards, player)) ;
        else if (dealer.isFullHouse(cards, player)) ;
        else if (dealer.isFlush(cards, player)) ;
        else if (dealer.isStraight(cards, player)) ;
        else if (dealer.isThreeOfAKind(cards, player)) ;
        else if (dealer.isTwoPairs(cards, player)) ;
        else if (dealer.isOnePair(cards, player)) ;
        return player.combination;
    }

    private static void assertHand(String hand, Combination.LIST combination, int value) throws Exception
    {
        Combination result = evaluate(hand);
        assertEquals(hand, combination, result.CurrentCombination);
        assertEquals(hand, value, result.Value);
    }

    @Test
    public void handsGetTheirCombinationAndValue() throws Exception
    {
        assertHand("A♠ K♠ Q♠ J♠ 10♠ 3♥ 2♦", Combination.LIST.ROYAL_FLUSH, 14788500);
        // Pairs alongside a royal flush do not lower the result.
        assertHand("A♦ A♠ K♠ K♥ Q♠ J♠ 10♠", Combination.LIST.ROYAL_FLUSH, 14788500);
        assertHand("9♥ 8♥ 7♥ 6♥ 5♥ K♠ 2♦", Combination.LIST.STRAIGHT_FLUSH, 1437765);
        // An off-suit 8 inside the run does not stop the spade straight flush.
        assertHand("9♠ 8♥ 8♠ 7♠ 6♠ 5♠ 2♦", Combination.LIST.STRAIGHT_FLUSH, 1437765);
        // The king-high spade run scores 2259345, above the nine-high at 1437765, even though the
        // ace is off suit.
        assertHand("A♥ K♠ Q♠ J♠ 10♠ 9♠ 2♦", Combination.LIST.STRAIGHT_FLUSH, 2259345);
        // The ace plays low in A-5-4-3-2, giving the lowest straight-flush value, 616185.
        assertHand("A♠ 5♠ 4♠ 3♠ 2♠ K♥ 9♦", Combination.LIST.STRAIGHT_FLUSH, 616185);
        assertHand("8♠ 8♥ 8♦ 8♣ K♥ 2♦ 3♣", Combination.LIST.FOUR_OF_A_KIND, 469504);
        assertHand("K♠ K♥ K♦ 9♣ 5♠ 5♥ 2♦", Combination.LIST.FULL_HOUSE, 84574);
        assertHand("3♠ 3♥ 3♦ 2♣ 2♠ K♥ 9♦", Combination.LIST.FULL_HOUSE, 22438);
        // Three twos over threes scores 20712, below three threes over twos at 22438, so the
        // triple outweighs the pair.
        assertHand("2♠ 2♥ 2♦ 3♣ 3♠ K♥ 9♦", Combination.LIST.FULL_HOUSE, 20712);
        // Three twos plus two pairs must still be read as a full house.
        assertHand("K♠ K♥ Q♦ Q♣ 2♠ 2♥ 2♦", Combination.LIST.FULL_HOUSE, 55232);
        assertHand("A♥ J♥ 9♥ 6♥ 3♥ 2♦ K♣", Combination.LIST.FLUSH, 14878);
        // Six hearts give 18338, above the five-heart flush at 14878.
        assertHand("A♥ K♥ J♥ 9♥ 6♥ 3♥ 2♦", Combination.LIST.FLUSH, 18338);
        assertHand("9♣ 8♦ 7♥ 6♠ 5♣ K♥ 2♦", Combination.LIST.STRAIGHT, 4025);
        // A duplicate 10 inside the run must not break the straight.
        assertHand("K♣ Q♥ J♥ 10♥ 10♦ 9♦ 8♦", Combination.LIST.STRAIGHT, 6325);
        assertHand("9♠ 8♠ 7♥ 6♥ 5♥ 4♥ 3♦", Combination.LIST.STRAIGHT, 4025);
        assertHand("A♥ 2♦ 3♣ 4♠ 5♥ 9♦ J♣", Combination.LIST.STRAIGHT, 1725);
        // Ace-to-six scores 2300, above the ace-low five-high at 1725, so the higher run is taken.
        assertHand("A♥ 6♦ 5♣ 4♠ 3♥ 2♦ 2♣", Combination.LIST.STRAIGHT, 2300);
        assertHand("7♠ 7♥ 7♦ K♣ 9♠ 4♥ 2♦", Combination.LIST.THREE_OF_A_KIND, 2289);
        assertHand("K♠ K♥ 4♦ 4♣ 9♠ 7♥ 2♦", Combination.LIST.TWO_PAIRS, 408);
        assertHand("9♠ 9♥ K♦ 7♣ 5♠ 3♥ 2♦", Combination.LIST.ONE_PAIR, 72);
        // With no combination, CurrentCombination stays null and Value stays 0.
        assertHand("K♠ J♥ 9♦ 7♣ 5♠ 3♥ 2♦", null, 0);
    }

    @Test
    public void sortingOrdersSevenCardsHighestFirst() throws Exception
    {
        Dealer dealer = new Dealer(2);
        Card[] cards = MainTest.cards("2♦ 10♥ A♠ 5♣ K♦ 5♥ 9♠");
        dealer.Sorting(cards);
        int[] expected = {14, 13, 10, 9, 5, 5, 2};
        for(int i=0;i<7;i++)
            assertEquals(expected[i], cards[i].getDenomination());
        // Six cards are too few, so Sorting must throw.
        assertThrows(Exception.class, () -> dealer.Sorting(MainTest.cards("2♦ 10♥ A♠ 5♣ K♦ 5♥")));
    }
}
