/*
 * Runs rounds of a tile game. startRound fixes the player count and order, and startIntro resets
 * the table and, once the burst effect finishes, sets running and schedules the deal. The deal
 * gives 7 tiles to each player in turn, then finishRound starts the first turn. takeTurn moves
 * turnIndex to the next seat, or calls endGame once every player has passed. endGame ranks players
 * by points, makes the lowest scorer the leader, moves money to the leader and shows results. Each
 * timer goes into scheduledTasks, so clearTasks can call a() on all of them.
 */
package game.core;

import CalmeVo.ActorActions;
import CalmeVo.GameUtils;
import CalmeVo.StageManager;
import app.board.BetChips;
import app.board.BoardScene;
import app.board.LocalPlayerSeat;
import app.board.PlayerSeat;
import app.board.Tile;
import app.board.TileDeck;
import app.match.AdaptiveDifficulty;
import app.screen.MenuScreen;
import app.screen.ResultScreen;
import app.screen.TableSetupScreen;

import com.badlogic.gdx.utils.ak;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Owns the seats, turn order and all scheduled timer tasks of a round; turnIndex is the index of the
 * seat whose turn it is.
 */
public class TurnManager {

    /**
     * The active seats in turn order, linked in a ring through neighbor; rankPlayers re-sorts this
     * list until the next buildOrder.
     */
    public List<PlayerSeat> players;
    /**
     * Always 4 seats; index 0 is the local player.
     */
    private PlayerSeat[] seats;
    public static TurnManager instance;
    /**
     * The lowest scorer of the last ranking; it takes the first turn of the next round. It is null
     * before any ranking and after startRound.
     */
    private PlayerSeat leader;
    private int turnIndex = 0;
    /**
     * Only 2, 3 and 4 make buildOrder add seats; any other value leaves players empty.
     */
    private int playerCount = 4;
    private BetChips betChips;
    private TileDeck deck;
    private List<ak.a_2> scheduledTasks;

    public TurnManager() {
        instance = this;
        betChips = new BetChips();
        createPlayers();
        new BoardScene();
        deck = new TileDeck();
        scheduledTasks = new ArrayList<>();
    }

    private void createPlayers() {
        new PlayerPool();
        MenuScreen menu = MenuScreen.instance;
        seats = new PlayerSeat[4];
        // Seat 0 is horizontally centred 50 from y 0, and seat 2 is centred 50 below designHeight.
        // Seats 1 and 3 sit 20 in from the left and right edges, 100 above half the design height.
        seats[0] = new LocalPlayerSeat(StageManager.designWidth / 2, 50, 4, menu);
        seats[1] = new PlayerSeat(20, StageManager.designHeight / 2 + 100, 8, menu);
        seats[2] = new PlayerSeat(StageManager.designWidth / 2, StageManager.designHeight - 50, 2, menu);
        seats[3] = new PlayerSeat(StageManager.designWidth - 20, StageManager.designHeight / 2 + 100, 16, menu);
        PlayerPool.instance.assignPlayer(seats[1], 0);
        PlayerPool.instance.assignPlayer(seats[2], 2);
        PlayerPool.instance.assignPlayer(seats[3], 1);
        players = new ArrayList<>();
    }

    public void startRound(int playerCount) {
        // Set before resetRound because resetRound rebuilds the order from this field.
        this.playerCount = playerCount;
        MenuScreen.instance.showVanmoiButton();
        resetRound();
        LocalPlayerSeat.instance.setMoney(MainGame.money);
        PlayerPool.instance.swapPlayer(seats[1], false);
        PlayerPool.instance.swapPlayer(seats[2], false);
        PlayerPool.instance.swapPlayer(seats[3], false);
        // All four seats get c(false), then only the ordered ones get c(true), so seats left out
        // of a 2- or 3-player game get only false.
        for (PlayerSeat seat : seats) seat.c(false);
        buildOrder(playerCount);
        for (PlayerSeat seat : players) seat.c(true);
        // Cleared after resetRound has already used the old leader, so the next resetRound (in
        // startIntro) starts from index 0.
        leader = null;
        com.game.MainGame.platform.logScreen("inGameScreen");
    }

    private void buildOrder(int playerCount) {
        players.clear();
        // 2 players use seats 0 and 2, 3 players use 0, 2 and 3, and 4 use all seats. For 3, the
        // neighbor ring is 0 to 2, 2 to 3, and 3 back to 0.
        if (playerCount == 2) {
            players.add(seats[0]);
            players.add(seats[2]);
        }
        if (playerCount == 3) {
            players.add(seats[0]);
            players.add(seats[2]);
            players.add(seats[3]);
        }
        if (playerCount == 4) for (PlayerSeat seat : seats) players.add(seat);
        for (int i = 0; i < players.size() - 1; i++)
            players.get(i).neighbor = players.get(i + 1);
        players.get(players.size() - 1).neighbor = players.get(0);
    }

    public void startIntro() {
        resetRound();
        MenuScreen.instance.showBurstEffect(new Runnable() {
            @Override
            public void run() {
                // running is set only inside the effect's callback, so turns cannot start before
                // the effect ends; AdaptiveDifficulty.startRound below runs at once.
                MainGame.running = true;
                scheduledTasks.add(ak.b(new ak.a_2() {
                    @Override
                    public void run() {
                        scheduleDeal();
                    }
                }, 1.2f));
            }
        });
        AdaptiveDifficulty.startRound();
    }

    private int indexOfLeader() {
        // Returns 0 when there is no leader or the leader is not among the current players.
        if (leader == null) return 0;
        for (int i = 0; i < players.size(); i++)
            if (players.get(i).equals(leader)) return i;
        return 0;
    }

    private void resetRound() {
        // The order must be rebuilt before looking up the leader, because rankPlayers left players
        // sorted by points rather than in seat order.
        buildOrder(playerCount);
        turnIndex = indexOfLeader();
        BoardScene.instance.reset();
        deck.restock();
        deck.shuffleStock();
        for (PlayerSeat seat : seats) seat.reset();
        MenuScreen.instance.hideQualuotButton();
        betChips.removeChips();
    }

    public void clearTasks() {
        for (ak.a_2 task : scheduledTasks) task.a();
        scheduledTasks.clear();
        // Also clears each active seat's own tasks; seats outside the order are not touched.
        for (PlayerSeat seat : players) seat.clearTasks();
    }

    public void takeTurn() {
        // Checked before advancing, so once passCount reaches the number of players no further
        // turn is scheduled.
        if (allPassed()) {
            GameUtils.log("khong the danh tiep");
            endGame();
            return;
        }
        advanceTurn();
        players.get(turnIndex).highlightTurn();
        scheduledTasks.add(ak.b(new ak.a_2() {
            @Override
            public void run() {
                startTurn();
            }
        }, 0.4f));
    }

    private void advanceTurn() {
        turnIndex++;
        if (turnIndex >= players.size()) turnIndex = 0;
    }

    public void startTurn() {
        if (!MainGame.running) return;
        PlayerSeat player = players.get(turnIndex);
        player.beginTurn();
    }

    private void scheduleDeal() {
        float interval = AdaptiveDifficulty.dealTime;
        int target = 0;
        // Tiles are drawn from the deck now, while scheduling, and only land later. Example: 3
        // players with dealTime 0.2 gives 21 tiles, tile t going at t × 0.2 s to player t mod 3.
        // finishRound then runs at 0.2 × 3 × 7 + 0.6 = 4.8 s, 0.4 s after the last tile's 0.4 s
        // move (started at 4.0 s) ends.
        int totalTiles = 7 * players.size();
        for (int tile = 0; tile < totalTiles; tile++) {
            scheduleDealTile(players.get(target), deck.drawTile(), tile * interval);
            target++;
            if (target >= players.size()) target = 0;
        }
        scheduledTasks.add(ak.b(new ak.a_2() {
            @Override
            public void run() {
                finishRound();
            }
        }, interval * players.size() * 7f + 0.6f));
    }

    private void scheduleDealTile(final PlayerSeat seat, final Tile tile, float time) {
        scheduledTasks.add(ak.b(new ak.a_2() {
            @Override
            public void run() {
                // Scatters each tile up to 4 units either way around the seat's center.
                float tx = seat.center.d + GameUtils.randomFloat(-4, 4);
                float ty = seat.center.e + GameUtils.randomFloat(-4, 4);
                dealTile(tile, tx, ty, seat);
            }
        }, time));
    }

    private void dealTile(final Tile tile, float targetX, float targetY, final PlayerSeat seat) {
        ActorActions.addRotateTo(tile, GameUtils.randomInt(0, 360), 0.4f, com.badlogic.gdx.math.d_2.e, null);
        tile.animateScale(.8f, 0.4f);
        ActorActions.addMoveTo(tile, targetX, targetY, 1, 0.4f, com.badlogic.gdx.math.d_2.e, new com.badlogic.gdx.e.a.a_2() {
            @Override
            public boolean a(float delta) {
                // The seat records a tile's pips only from the callback passed to the move, not
                // when the tile is scheduled.
                seat.addCard(tile.pips);
                return true;
            }
        });
    }

    private void finishRound() {
        // After spreading the hands, the first turn goes to turnIndex, meaning the previous
        // leader's seat or index 0, without advancing.
        deck.animateStock(60f, StageManager.designHeight * 5 / 7, 8);
        for (PlayerSeat seat : players) seat.spreadCards();
        scheduledTasks.add(ak.b(new ak.a_2() {
            @Override
            public void run() {
                startTurn();
            }
        }, 1f));
    }

    public void endGame() {
        // Pending deal and turn timers are cleared before ranking, so none fires into the finished
        // round.
        clearTasks();
        for (PlayerSeat seat : players) seat.showHand();
        MainGame.running = false;
        GameUtils.log("end game");
        rankPlayers();
    }

    private void rankPlayers() {
        for (PlayerSeat seat : players) seat.countPoints();
        // Ascending by points, so index 0, the fewest points, becomes the leader; Collections.sort
        // is stable, so ties keep their prior order.
        Collections.sort(players, new Comparator<PlayerSeat>() {
                    @Override
                    public int compare(PlayerSeat o1, PlayerSeat o2) {
                        if (o1.points < o2.points) return -1;
                        if (o1.points > o2.points) return 1;
                        return 0;
                    }
                }
        );
        leader = players.get(0);
        scheduledTasks.add(ak.b(new ak.a_2() {
            @Override
            public void run() {
                // Each seat gets its rank index, called from last rank to first.
                for (int i = players.size() - 1; i >= 0; i--)
                    players.get(i).finishRound(i);
            }
        }, 0.4f));
        scheduledTasks.add(ak.b(new ak.a_2() {
            @Override
            public void run() {
                long bet = TableSetupScreen.current.getSelectedBet();
                long totalTake = 0;
                PlayerSeat seat;
                long takeoff;
                for (int i = 0; i < players.size(); i++) {
                    seat = players.get(i);
                    // The seat at rank i pays i × bet, and the leader pays 0. With bet 1000 and 4
                    // players, that is 0 + 1000 + 2000 + 3000 = 6000 to the leader.
                    takeoff = i * bet;
                    totalTake += takeoff;
                    if (i >= 0) {
                        // animate bet
                        betChips.showBet(seat.b(1), seat.c(1), leader.center.d + GameUtils.randomFloat(-10, 10), leader.center.e + GameUtils.randomFloat(-10, 10), takeoff);
                        seat.addMoney(-takeoff);
                        seat.lastBet = -takeoff;
                        // Opponents who fail hasEnoughMoney after paying are replaced by a new
                        // opponent; the local seat is never replaced here.
                        if (!seat.equals(LocalPlayerSeat.instance)
                                && !seat.hasEnoughMoney())
                            PlayerPool.instance.swapPlayer(seat, true);
                    }
                }
                leader.addMoney(totalTake);
                leader.lastBet = totalTake;
                AdaptiveDifficulty.endRound(leader.equals(LocalPlayerSeat.instance));
                scheduledTasks.add(ak.b(new ak.a_2() {
                    @Override
                    public void run() {
                        // The results appear 3 s after endGame: 2 s for payout plus 1 s.
                        ResultScreen.current.showResult(players);
                    }
                }, 1f));
            }
        }, 2f));
    }

    public boolean allPassed() {
        // PlayerSeat.passCount is a static count shared by all seats, compared with the number of
        // active seats.
        return PlayerSeat.passCount >= players.size();
    }
}
