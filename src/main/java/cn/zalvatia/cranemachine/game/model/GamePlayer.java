/*
 * Holds one player's identity within one game. It is built either from room info (the room's
 * current user plus its current game) or from a text message. Equality and hashing use only id and
 * gameId, so a changed name or avatar doesn't alter set or map membership.
 */
package cn.zalvatia.cranemachine.game.model;

import cn.zalvatia.cranemachine.game.bean.RoomInfoBean;
import cn.zalvatia.cranemachine.txim.msgbean.TextMsg;

public class GamePlayer {
    public String id;
    public String gameId;
    public String name;
    public String avatar;

    public GamePlayer() {
    }

    public GamePlayer(String id, String gameId, String name, String avatar) {
        this.id = id;
        this.gameId = gameId;
        this.name = name;
        this.avatar = avatar;
    }

    /**
     * Returns null when nowUser is null; otherwise nowGame must be non-null, since its id is read
     * without a check.
     */
    public static GamePlayer from(RoomInfoBean.Info.NowUser nowUser, RoomInfoBean.Info.NowGame nowGame) {
        GamePlayer gamePlayer = null;
        if (nowUser != null) {
            gamePlayer = new GamePlayer(nowUser.id, nowGame.id, nowUser.user_nicename, nowUser.avatar);
        }
        return gamePlayer;
    }

    /**
     * Returns null for a null message; otherwise it takes the user id, game id, name and avatar
     * straight from the message fields.
     */
    public static GamePlayer from(TextMsg textMsg) {
        GamePlayer gamePlayer = null;
        if (textMsg != null) {
            gamePlayer = new GamePlayer(textMsg.user_id, textMsg.game_id, textMsg.name, textMsg.avatar);
        }
        return gamePlayer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GamePlayer that = (GamePlayer) o;
        // Both id and gameId must be non-null here and in hashCode; name and avatar are ignored.
        return id.equals(that.id) && gameId.equals(that.gameId);

    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + gameId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "GamePlayer{" +
                "id='" + id + '\'' +
                ", gameId='" + gameId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
