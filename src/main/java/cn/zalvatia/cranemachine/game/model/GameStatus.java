/*
 * Tracks whether one game has finished; only finished can be changed, and gameId is read-only
 * here.
 */
package cn.zalvatia.cranemachine.game.model;

public class GameStatus {
    String gameId;
    boolean finished;

    public String getGameId() {
        return gameId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
