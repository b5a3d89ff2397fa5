/*
 * Provides helpers shared by the dealer tests and one full run of Main. They turn printed card
 * names back into Card objects, capture System.out as lines and check the layout of one printed
 * round. checkRound returns the index after the round it checked, so callers chain it across
 * consecutive rounds.
 */
package com.company;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.junit.Test;

public class MainTest {

    // Cards as the program prints them, e.g. "10♥ A♠"
    static Card[] cards(String text)
    {
        Map<String, Integer> denomination = new HashMap<>();
        // Inverts the deck's value-to-name map so a rank text such as "10" finds its denomination.
        new Deck().CardName.forEach((value, name) -> denomination.put(name, value));
        String[] names = text.trim().split(" ");
        Card[] cards = new Card[names.length];
        for(int i=0;i<names.length;i++)
        {
            String name = names[i];
            cards[i] = new Card();
            cards[i].setDenomination(denomination.get(name.substring(0, name.length()-1)));
            // The suit is the last character; its index in Lear.SYMBOL is used as a Lear.NAME
            // ordinal, so both must list suits in the same order.
            cards[i].Lear = Lear.NAME.values()[new String(Lear.SYMBOL).indexOf(name.charAt(name.length()-1))];
        }
        return cards;
    }

    // Output of runnable, as lines
    static List<String> output(Runnable runnable)
    {
        PrintStream old = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Writing and reading as UTF-8 keeps the suit symbols intact.
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try
        {
            runnable.run();
        }
        finally
        {
            // Restores the real stream even when runnable throws.
            System.setOut(old);
        }
        return buffer.toString(StandardCharsets.UTF_8).lines().toList();
    }

    // Checks the round printed from line start on; returns the line after it
    static int checkRound(List<String> lines, int start, int players)
    {
        assertEquals("Карты на столе", lines.get(start).trim());
        List<String> table = Arrays.asList(lines.get(start+1).trim().split(" "));
        assertEquals(5, table.size());
        // The line at start+2 is skipped without a check.
        assertEquals("Карты игроков", lines.get(start+3));
        Set<String> dealt = new HashSet<>(table);
        int line = start+4;
        for(int p=1;p<=players;p++)
        {
            String hand = lines.get(line++);
            List<String> names = Arrays.asList(hand.trim().split(" "));
            assertEquals(7, names.size());
            // Each seven-card hand must contain all five table cards.
            assertTrue(hand, names.containsAll(table));
            Card[] cards = cards(hand);
            for(int i=0;i<cards.length-1;i++)
                assertTrue(hand, cards[i].getDenomination() >= cards[i+1].getDenomination());
            for(String name : names)
                if(!table.contains(name))
                    assertTrue("dealt twice: "+name, dealt.add(name));
            // Each hand line is followed by the player's name and a number.
            assertTrue(lines.get(line), lines.get(line++).matches("Player-"+p+" \\d+"));
        }
        // Five table cards plus two per player must all be distinct.
        assertEquals(5 + 2*players, dealt.size());
        return line;
    }

    @Test
    public void mainPlaysOneRoundAtFourPlayers()
    {
        List<String> lines = output(() -> {
            try
            {
                Main.main(new String[0]);
            }
            catch (Exception e)
            {
                // Runnable.run cannot throw checked exceptions, so they are wrapped.
                throw new RuntimeException(e);
            }
        });
        assertEquals(lines.size(), checkRound(lines, 0, 4));
    }
}
