/*
 * Picks a tile name from a seat's hand for one of three difficulty tiers, reading the board's open
 * ends through BoardScene.instance and treating tiles as "a_b" names. findMove searches ahead
 * around the seats through neighbor links, stopping at the local player's seat. Results are
 * strings: a tile name, "ok" when a move exists but no name is asked for, or "" for none.
 */
package app.match;

import app.board.BoardScene;
import app.board.LocalPlayerSeat;
import app.board.PlayerSeat;
import app.board.Tile;
import app.board.TileDeck;

import java.util.ArrayList;
import java.util.List;

public class MatchRules {
    /**
     * For each card fitting the ends, matchPips gives the new ends and the neighbor is checked
     * with them; the first card after which the neighbor can move is returned. If none, the
     * neighbor is checked on the unchanged ends. Recursion ends only at LocalPlayerSeat.instance,
     * which just checks whether any card touches an end.
     */
    public static String findMove(int[] pips, PlayerSeat seat, boolean returnKey){
        if(pips == null) return "";
        if(seat.equals(LocalPlayerSeat.instance)){
            if(anyTouches(seat.cardNames, pips)) return "ok";
            else return "";
        }
        for(String card:seat.cardNames){
            int[] other = matchPips(parsePips(card), pips);
            if(other == null) continue;
            if(findMove(other, seat.neighbor, false).length() > 0){
                if(returnKey) return card;
                else return "ok";
            }
        }
        return findMove(pips, seat.neighbor, false);
    }

    public static int[] matchPips(int[] a, int[] b){
        // Returns the card's unmatched number and the unmatched end, first match winning: card
        // [3,5] with ends [5,2] gives [3,2].
        if(a[0] == b[0]) return new int[]{a[1], b[1]};
        if(a[0] == b[1]) return new int[]{a[1], b[0]};
        if(a[1] == b[0]) return new int[]{a[0], b[1]};
        if(a[1] == b[1]) return new int[]{a[0], b[0]};
        return null;
    }

    public static boolean anyTouches(List<String> names, int[] pips){
        for(String s:names){
            int[] p = parsePips(s);
            if(p[0] == pips[0] || p[0] == pips[1] || p[1] == pips[0] || p[1] == pips[1]) return true;
        }
        return false;
    }

    public static int[] parsePips(String card){
        String[] parts = card.split("_", 2);
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }

    /**
     * Easy prefers a card after which the local seat can still play, then a playable card sharing
     * a number with the next hand; Normal takes the first playable card; Hard takes a card whose
     * exposed number the next hand can't match, else the highest pip total.
     */
    public static String pickHint(PlayerSeat player, PlayerSeat upcoming, AdaptiveDifficulty.Tier level){
        List<String> ownHand = player.cardNames;
        List<String> nextHand = upcoming.cardNames;
        String pick = "";
        if(level == AdaptiveDifficulty.Tier.Easy){
            pick = findMove(BoardScene.instance.openEnds(), player, true);
            if(pick.length() > 0 && !pick.equals("ok")) return pick;
            pick = firstFitting(ownHand, nextHand);
            if(pick.length() > 0) return pick;
            return firstPlayable(ownHand);
        }else if(level == AdaptiveDifficulty.Tier.Normal){
            return firstPlayable(ownHand);
        }else if(level == AdaptiveDifficulty.Tier.Hard){
            pick = firstNonFitting(ownHand, nextHand);
            if(pick.length() > 0) return pick;
            return bestPlayable(ownHand);
        }else return pick;
    }

    private static String firstPlayable(List<String> hand){
        for(String s:hand){
            if(BoardScene.instance.canPlay(s)) return s;
        }
        return "";
    }

    private static String bestPlayable(List<String> hand){
        List<String> legal = new ArrayList<>();
        for(String s:hand){
            if(BoardScene.instance.canPlay(s)) legal.add(s);
        }
        String pick = "";
        // Every legal tile totals above 0, since "0_0" counts 13, so ties keep the earlier tile
        // and "" means nothing is legal.
        int best = 0;
        for(String s:legal){
            Tile t = TileDeck.findTile(s);
            int value = t.pipTotal();
            if(value > best){
                pick = s;
                best = value;
            }
        }
        return pick;
    }

    private static String firstFitting(List<String> hand, List<String> enemy){
        for(String s:hand){
            if(hasOpenMatch(s, enemy)) return s;
        }
        return "";
    }

    private static String firstNonFitting(List<String> hand, List<String> enemy){
        for(String s:hand){
            if(fitsAny(s, enemy)) continue;
            else return s;
        }
        return "";
    }

    private static boolean fitsAny(String candidate, List<String> peers){
        // -2 means unplayable, so answering true makes firstNonFitting skip the card; -1 means an
        // empty board, where both numbers are compared.
        int side = BoardScene.instance.openEndValue(candidate);
        if(side == -2){
            return true;
        }
        String[] parts = candidate.split("_", 2);
        int first = Integer.parseInt(parts[0]);
        int second = Integer.parseInt(parts[1]);
        int mine;
        int other;
        // on a non-empty board only the newly exposed pip value is compared
        if(side >= 0){
            mine = side;
            other = side;
        }else{
            mine = first;
            other = second;
        }
        for(String peer:peers){
            String[] peerParts = peer.split("_", 2);
            int a = Integer.parseInt(peerParts[0]);
            int b = Integer.parseInt(peerParts[1]);
            if(a == mine || a == other || b == mine || b == other) return true;
        }
        return false;
    }

    private static boolean hasOpenMatch(String candidate, List<String> peers){
        if(!BoardScene.instance.canPlay(candidate)) return false;
        String[] parts = candidate.split("_", 2);
        int a = Integer.parseInt(parts[0]);
        int b = Integer.parseInt(parts[1]);
        for(String peer:peers){
            String[] peerParts = peer.split("_", 2);
            int x = Integer.parseInt(peerParts[0]);
            int y = Integer.parseInt(peerParts[1]);
            if(x == a || x == b || y == a || y == b) return true;
        }
        return false;
    }
}
