package com.company;

import java.util.Arrays;
import java.util.Random;

public class Dealer {
    /**
     * With 2 to 9 players, at most 9*2+5 = 23 of the 52 cards are dealt, so the retry loops below
     * always find a free card.
     */
    public Dealer(int countPlayers) throws Exception {
        if(countPlayers<2 || countPlayers>9)
        {
            throw new Exception("Некорректное количество игроков!");
        }
        players = new Player[countPlayers];
        for(int i=0;i<countPlayers;i++)
            players[i] = new Player("Player-"+(i+1));
        // HandOut advances one stage per call, starting from PREFLOP.
        currentRateType = RATE_TYPE.PREFLOP;
    }
    private final Player[] players;
    private final Deck deck = new Deck();
    private final Card[] table = new Card[5];
    private int CardOnDesk = 0;

    private RATE_TYPE currentRateType;

    Random random = new Random(System.currentTimeMillis());

    /**
     * This is a state machine: each call performs the current stage and moves to the next one.
     * OPENING wraps back to PREFLOP, so five calls make a full round.
     */
    public void HandOut() {
        switch(currentRateType){
            case PREFLOP:
                // Cards are drawn by rejection: a random index is retried until it is distinct and
                // not already dealt, so a player never receives a duplicate or a card that is
                // already out.
                for (int i = 0; i < players.length; i++) {
                    int cardIndex1 = random.nextInt(deck.CARD_COUNT);
                    int cardIndex2 = random.nextInt(deck.CARD_COUNT);
                    Card card1 = deck.Cards[cardIndex1];
                    Card card2 = deck.Cards[cardIndex2];
                    if (cardIndex1 == cardIndex2 || card1.onHands || card2.onHands) {
                        // The loop repeats the same player instead of moving on, so every seat
                        // ends up with exactly two cards.
                        i--;
                        continue;
                    } else {
                        card1.onHands = true;
                        card2.onHands = true;
                    }
                    players[i].setCards(Player.CARD_SLOT.FIRST, card1);
                    players[i].setCards(Player.CARD_SLOT.SECOND, card2);
                }
                currentRateType = RATE_TYPE.FLOP;
                break;
            case FLOP:
                PutOnDesk(3);
                currentRateType = RATE_TYPE.TURN;
                break;
            case TURN:
                PutOnDesk(1);
                currentRateType = RATE_TYPE.RIVER;
                break;
            case RIVER:
                PutOnDesk(1);
                currentRateType = RATE_TYPE.OPENING;
                break;
            case OPENING:
                OpeningCard();
                // The next round deals from the whole deck again and writes to the table from slot 0.
                for(Card card : deck.Cards)
                    card.onHands = false;
                CardOnDesk = 0;
                currentRateType = RATE_TYPE.PREFLOP;
                break;
        }
    }


    /**
     * CardOnDesk counts cards already on the table. FLOP, TURN and RIVER together place 3+1+1 = 5
     * cards, which is exactly the table length.
     */
    public void PutOnDesk(int cardCount)
    {
        for(int i=0;i<cardCount;i++)
        {
            int cardIndex = random.nextInt(deck.CARD_COUNT);
            Card currentCard = deck.Cards[cardIndex];
            if(currentCard.onHands)
            {
                // An index that is already dealt is retried, so exactly cardCount new cards are
                // placed.
                i--;
                continue;
            }
            table[CardOnDesk++]=currentCard;
            currentCard.onHands = true;
        }
    }

    /**
     * This expects all five table slots to be filled, because it reads every card's denomination
     * and suit. It should only run after RIVER.
     */
    public void OpeningCard()
    {
        System.out.println("Карты на столе ");
        for(Card card :  table)
        {
            System.out.print(deck.CardName.get(card.getDenomination())+Lear.SYMBOL[card.Lear.ordinal()]+" ");
        }
        System.out.println("\n\nКарты игроков");
        for(Player player : players) {
            // Layout is 5 table cards in slots 0-4, then the player's two cards in slots 5 and 6.
            // Sorting requires exactly 7 cards.
            Card[] sharedCards = new Card[7];   //Player cards and cards on desk;
            int i;
            for (i = 0; i < table.length; i++) {
                sharedCards[i] = table[i];  //add cards on desk;
            }
            sharedCards[i++] = player.getCards(Player.CARD_SLOT.FIRST); //add player cards
            sharedCards[i] = player.getCards(Player.CARD_SLOT.SECOND);
            try {
                // Every combination check below relies on descending order. For example, an ace
                // can only be at index 0, and a two only at index 6.
                Sorting(sharedCards);   //sorting in Denomination desc
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrintCard(sharedCards);
            //-----------find Player Combination, strongest first

            if (isRoyalFlush(sharedCards, player)) ;
            else if (isStraightFlush(sharedCards, player)) ;
            else if (isFourOfAKind(sharedCards, player)) ;
            else if (isFullHouse(sharedCards, player)) ;
            else if (isFlush(sharedCards, player)) ;
            else if (isStraight(sharedCards, player)) ;
            else if (isThreeOfAKind(sharedCards, player)) ;
            else if (isTwoPairs(sharedCards, player)) ;
            else if (isOnePair(sharedCards, player)) ;


            // Value is whatever the last check that ran left behind. Each check resets it before
            // looking, so a hand that matches nothing prints 0.
            System.out.println(player.getName()+" "+player.combination.Value);
        }
    }
    public void PrintCard(Card[] cards)
    {
        for(Card card : cards)
            System.out.print(deck.CardName.get(card.getDenomination())+Lear.SYMBOL[card.Lear.ordinal()]+" ");
        System.out.println();
    }

    /**
     * A bubble sort that orders cards by denomination, highest first. Cards of equal denomination
     * keep their relative order. Any length other than 7 is rejected.
     */
    public void Sorting(Card[] cards) throws Exception {
        if(cards.length!=7)
            throw new Exception("Что-то пошло не так");
        for(int i=0;i<cards.length;i++) {
            for (int j = 0; j < cards.length - 1; j++)
            {
                if (cards[j].getDenomination() < cards[j+1].getDenomination())
                {
                    Card temp = cards[j];
                    cards[j]=cards[j+1];
                    cards[j+1]=temp;
                }
            }
        }
    }
    /**
     * Because the cards are sorted, an ace is at index 0 if the hand has one at all. The K, Q, J
     * and 10 are then searched among the remaining cards, and the straight flush found must run
     * from the ace.
     */
    public boolean isRoyalFlush(Card[] cards, Player player)
    {
        boolean cardK=false, cardQ=false, cardJ=false, card10=false;
        if(cards[0].getDenomination()==14)
        {
            if(isStraightFlush(cards,player))  //Если есть стрит флеш
            {
                for(int i=0;i<cards.length;i++)
                {
                    if (cards[i].getDenomination()==13)
                        cardK=true;
                    if (cards[i].getDenomination()==12)
                        cardQ=true;
                    if (cards[i].getDenomination()==11)
                        cardJ=true;
                    if (cards[i].getDenomination()==10)
                        card10=true;
                }
                if(card10 && cardJ && cardK && cardQ
                    && player.combination.Value == 60 * Combination.Coefficient[Combination.LIST.STRAIGHT_FLUSH.ordinal()]) //14+13+12+11+10 of one lear
                {
                    player.combination.CurrentCombination = Combination.LIST.ROYAL_FLUSH;
                    // Example: 60*246475 = 14788500. This is computed by the same formula every
                    // time and does not depend on the cards.
                    player.combination.Value = 60 * Combination.Coefficient[Combination.LIST.ROYAL_FLUSH.ordinal()];
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Value adds up the denominations of the run and is then multiplied by the coefficient.
     * Example: 9-8-7-6-5 of one suit gives 35*41079 = 1437765.
     */
    public boolean isStraightFlush(Card[] cards,Player player)
    {
        int counter=0;
        player.combination.Value =0;
        // Only the cards of one lear are scanned, the one with five or more if there is one, so a
        // card of another lear neither breaks a run nor joins one.
        Card[] learCards = new Card[cards.length];
        int n=0;
        for(Lear.NAME lear : Lear.NAME.values())
        {
            n=0;
            for(Card card : cards)
                if(card.Lear==lear)
                    learCards[n++]=card;
            if(n>=5)
                break;
        }
        cards = Arrays.copyOf(learCards, n);
        if(n>=5 && cards[0].getDenomination()==14 && cards[n-4].getDenomination()==5 && cards[n-1].getDenomination()==2 && cards[n-5].getDenomination()!=6)
        {
            // 5-4-3-2-A with no six above it, the ace counts as one
            player.combination.CurrentCombination= Combination.LIST.STRAIGHT_FLUSH;
            player.combination.Value = 15 * Combination.Coefficient[Combination.LIST.STRAIGHT_FLUSH.ordinal()];
            return true;
        }
        for(int i=0;i<cards.length-1;i++)
        {
           if(cards[i].getDenomination() != cards[i+1].getDenomination())
           {
                if(cards[i].getDenomination() == cards[i+1].getDenomination()+1) //if card is next card
                {
                    counter++;
                    player.combination.Value += cards[i].getDenomination();
                    if(counter==4)
                    {
                        player.combination.CurrentCombination= Combination.LIST.STRAIGHT_FLUSH;
                        player.combination.Value += cards[i+1].getDenomination();
                        player.combination.Value *= Combination.Coefficient[Combination.LIST.STRAIGHT_FLUSH.ordinal()];
                        return true;    //there is STRAIGHT_FLUSH here!
                    }
                }
                else
                {
                    // Once the scan is at index 2 or later, fewer than five cards are left after
                    // the break, so a run of five can no longer fit.
                    if(i>=2)
                        return false;
                    counter = 0;
                    player.combination.Value =0;
                }
           }
        }
        return false;
    }

    /**
     * count reaches 3 after three adjacent equal pairs, which means four equal cards. Example with
     * four 8s: 8*4*14672 = 469504.
     */
    public boolean isFourOfAKind(Card[] cards, Player player)
    {
        int count=0;
        player.combination.Value =0;
        for(int i=0;i<cards.length-1;i++)
        {
            if(cards[i].getDenomination()==cards[i+1].getDenomination())
            {
                count++;    //calculate four equal card
                player.combination.Value += cards[i].getDenomination();
            }
            else
            {
                count = 0;
                player.combination.Value =0;
            }
            if(count==3)
            {
                player.combination.Value += cards[i + 1].getDenomination();
                player.combination.Value *= Combination.Coefficient[Combination.LIST.FOUR_OF_A_KIND.ordinal()];
                player.combination.CurrentCombination = Combination.LIST.FOUR_OF_A_KIND;
                return true;    //there is four of a kind here!
            }
        }
        return false;
    }

    /**
     * First loop looks for a pair or trips, second looks for another group of a different
     * denomination, and after a first pair it goes on past further pairs to trips. count is the
     * number of equal neighbours: 1 means a pair, 2 means three of a kind.
     */
    public boolean isFullHouse(Card[] cards, Player player)
    {
        int count1=0,count2=0;
        int value1=0,value2=0;
        player.combination.Value =0;
        for(int i=0;i<cards.length-1;i++)
        {
            if(cards[i].getDenomination()==cards[i+1].getDenomination())    //Search first pairs
            {
                count1++;
                value1 = cards[i].getDenomination();    //This is value of first card
            }

            if(cards[i].getDenomination() != cards[i+1].getDenomination()) {
                if(count1==2 || count1==1)  //Calculate card for second Pair
                    break;
                count1 = 0;
                value1=0;
            }
        }
        for(int j=0;j<cards.length-1;j++)   //Search second Pair
        {
            if(cards[j].getDenomination() == value1) continue; //if current Card = Card in first pair then continue
            if(cards[j].getDenomination() == cards[j+1].getDenomination())
            {
                count2 ++;
                value2 = cards[j].getDenomination();
            }
            if(count2==2) break;
            if(cards[j].getDenomination() != cards[j+1].getDenomination()) {
                if (count2 == 1 && count1 == 2)
                    break;
                count2=0;
            }
        }
        if(count1==count2 && count1>1)   //if count is equals
        {
            if(value1>value2)   //who is greater??
               player.combination.Value = value1*3+value2*2; //3 Card from first(bigger) and 2 from second value
            else
               player.combination.Value = value1*2 + value2*3;  //3 card from second and 2 from first
            player.combination.CurrentCombination = Combination.LIST.FULL_HOUSE;
            player.combination.Value *= Combination.Coefficient[Combination.LIST.FULL_HOUSE.ordinal()]; //Full House value
            return true;
        }
        if((count1==1 && count2==2) || (count1==2 && count2==1)) {
            player.combination.Value = (value1*(count1+1) + value2*(count2+1)) * Combination.Coefficient[Combination.LIST.FULL_HOUSE.ordinal()]; //count+1 cards in each group
            player.combination.CurrentCombination = Combination.LIST.FULL_HOUSE;
            return true;

        }
        return false;
    }

    /**
     * Value adds up the five highest cards of the flush lear. Example: A J 9 6 3 gives 43*346 = 14878.
     */
    public boolean isFlush(Card[] cards, Player player)
    {
        int CountHearts=0,CountDiamonds=0,CountClubs=0,CountSpades=0;
        player.combination.Value =0;
        for(int i=0;i<cards.length;i++)
        {
            if(cards[i].Lear== Lear.NAME.CLUBS)
                CountClubs++;
            if(cards[i].Lear== Lear.NAME.DIAMONDS)
                CountDiamonds++;
            if(cards[i].Lear== Lear.NAME.SPADES)
                CountSpades++;
            if(cards[i].Lear== Lear.NAME.HEARTS)
                CountHearts++;
        }
        if(CountClubs>=5 || CountDiamonds>=5 ||CountSpades>=5 ||CountHearts>=5) //if 5 card from 1 lear
        {
            Lear.NAME lear = CountClubs>=5 ? Lear.NAME.CLUBS : CountDiamonds>=5 ? Lear.NAME.DIAMONDS : CountSpades>=5 ? Lear.NAME.SPADES : Lear.NAME.HEARTS;
            int count=0;
            for(int i=0;i<cards.length && count<5;i++)  //cards are sorted desc, so the first five are the highest
            {
                if(cards[i].Lear==lear)
                {
                    count++;
                    player.combination.Value += cards[i].getDenomination();
                }
            }
            player.combination.Value *= Combination.Coefficient[Combination.LIST.FLUSH.ordinal()];
            player.combination.CurrentCombination = Combination.LIST.FLUSH;
            return true;
        }
        return false;
    }

    public boolean isStraight(Card[] cards, Player player)
    {
        int counter=0;
        player.combination.Value =0;
        // When an ace and a two are both present, they are always at the first and last positions
        // because the cards are sorted descending. The hand can then be checked for the ace-low
        // straight 5-4-3-2-A.
        if(cards[0].getDenomination()==14 && cards[6].getDenomination()==2) //ace and two present: check ace-low straight
        {
            boolean CardIsSix = false,CardIsFive = false,CardIsFour=false,CardIsThree=false;      //is it 5->4->3->2->1
            for(int i=0;i<cards.length-1;i++)
            {
                if(cards[i].getDenomination()==3)
                    CardIsThree = true;
                if(cards[i].getDenomination()==4)
                    CardIsFour = true;
                if(cards[i].getDenomination()==5)
                    CardIsFive = true;
                if(cards[i].getDenomination()==6)
                    CardIsSix = true;
            }
            if(CardIsFive && CardIsFour && CardIsThree && !CardIsSix) //cardIs 5 4 3 2 1; with a 6 the loop below finds the higher run
            {
                player.combination.CurrentCombination = Combination.LIST.STRAIGHT;
                player.combination.Value = 15 * Combination.Coefficient[Combination.LIST.STRAIGHT.ordinal()];   //5+4+3+2+1, ace counts as one
                return true;
            }
        }
        // Equal denominations are skipped, so a pair inside a run does not break the count.
        // Example: 9,8,7,6,5 gives 35*115 = 4025.
        for(int i=0;i<cards.length-1;i++)
        {
            if(cards[i].getDenomination() != cards[i+1].getDenomination())  //Is card not same
            {
                if (cards[i].getDenomination() == cards[i + 1].getDenomination() + 1) //if card is next card
                {
                    counter++;
                    player.combination.Value +=cards[i].getDenomination();
                    if(counter==4)
                    {
                        player.combination.Value +=cards[i+1].getDenomination();
                        player.combination.Value *= Combination.Coefficient[Combination.LIST.STRAIGHT.ordinal()];
                        player.combination.CurrentCombination = Combination.LIST.STRAIGHT;
                        return true;
                    }
                }
                else
                {
                    if(i>=2)
                        return false;
                    counter = 0;
                    player.combination.Value = 0;
                }
            }
        }
        return false;
    }

    /**
     * Three equal neighbours produce two matches. Example with three 7s: (7+7+7)*109 = 2289.
     */
    public boolean isThreeOfAKind(Card[] cards, Player player)
    {
        int count=0;
        player.combination.Value =0;
        for(int i=0;i<cards.length-1;i++)
        {
            if(cards[i].getDenomination()==cards[i+1].getDenomination())
            {
                count++;        //three equal card
                player.combination.Value += cards[i].getDenomination();
            }
            else
            {
                count = 0;
                player.combination.Value = 0;
            }
            if(count==2)
            {
                player.combination.Value += cards[i+1].getDenomination();
                player.combination.Value *= Combination.Coefficient[Combination.LIST.THREE_OF_A_KIND.ordinal()];
                player.combination.CurrentCombination = Combination.LIST.THREE_OF_A_KIND;
                return true;    //there is three of a kind here!
            }
        }
        return false;
    }

    /**
     * The first loop stops at the highest pair, because the cards are sorted descending. The
     * second loop skips that denomination. Example with kings and fours: (26+8)*12 = 408.
     */
    public boolean isTwoPairs(Card[] cards, Player player)
    {
        int count1=0,count2=0;
        int value1=0,value2=0;
        player.combination.Value =0;
        for(int i=0;i<cards.length-1;i++)
        {
            if(cards[i].getDenomination()==cards[i+1].getDenomination())    //Search first pairs
            {
                count1 ++;
                value1 = cards[i].getDenomination();    //This is value of first card value
                if(count1==1)
                    break;
            }
        }
        for(int j=0;j<cards.length-1;j++)   //Search second Pair
        {
            if(cards[j].getDenomination() == value1) continue; //if current Card = Card in first pair then continue
            if(cards[j].getDenomination() == cards[j+1].getDenomination())
            {
                count2 ++;
                value2 = cards[j].getDenomination();            // This is value of second card value
                if(count2==1)
                    break;
            }
        }
        if(count1==1 && count2==1)   //if both pairs found
        {
            player.combination.Value = (value1*2+value2*2)* Combination.Coefficient[Combination.LIST.TWO_PAIRS.ordinal()]; //2 Card from first value and 2 card from second value * Two Pairs value
            player.combination.CurrentCombination = Combination.LIST.TWO_PAIRS;
            return true;
        }
        return false;
    }

    /**
     * The first adjacent match is the highest pair. Example with 9s: 9*2*4 = 72.
     */
    public boolean isOnePair(Card[] cards, Player player)
    {
        player.combination.Value =0;
        for(int i=0;i<cards.length-1;i++)
        {
            if(cards[i].getDenomination()==cards[i+1].getDenomination())
            {
                player.combination.Value = cards[i].getDenomination()*2* Combination.Coefficient[Combination.LIST.ONE_PAIR.ordinal()];     //2 equal card
                player.combination.CurrentCombination = Combination.LIST.ONE_PAIR;
                return true;
            }
        }
        return false;

    }
}
