/*
 * Checks that a GamePlayer built from a room's current user and game equals one built from a chat
 * message with the same user and game ids. It also checks that Cmd values map to lowercase command
 * strings.
 */
package cn.zalvatia.cranemachine.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import cn.zalvatia.cranemachine.game.bean.RoomInfoBean;
import cn.zalvatia.cranemachine.game.model.Cmd;
import cn.zalvatia.cranemachine.game.model.GamePlayer;
import cn.zalvatia.cranemachine.txim.msgbean.TextMsg;

import org.junit.Test;

public class GameModelTest {
    @Test
    public void playerFromTheRoomEqualsThePlayerFromHisMessage() {
        RoomInfoBean.Info.NowUser user = new RoomInfoBean.Info.NowUser();
        user.id = "101";
        user.user_nicename = "Amy";
        user.avatar = "a.png";
        RoomInfoBean.Info.NowGame game = new RoomInfoBean.Info.NowGame();
        game.id = "g1";
        TextMsg msg = new TextMsg();
        msg.user_id = "101";
        msg.game_id = "g1";
        msg.name = "Amy B.";
        GamePlayer fromRoom = GamePlayer.from(user, game);
        assertEquals("GamePlayer{id='101', gameId='g1', name='Amy', avatar='a.png'}", fromRoom.toString());
        // The message's name differs from the room's nickname, yet the players are equal, so
        // equals and hashCode rest on the ids and not on the name.
        assertEquals(fromRoom, GamePlayer.from(msg));
        assertEquals(fromRoom.hashCode(), GamePlayer.from(msg).hashCode());
        msg.game_id = "g2";
        // Changing only the game id makes the same user a different player.
        assertNotEquals(fromRoom, GamePlayer.from(msg));
        // Both factories return null for a null source instead of throwing.
        assertNull(GamePlayer.from(null, game));
        assertNull(GamePlayer.from(null));
    }

    @Test
    public void commandsAreTheirLowerCaseNames() {
        // Also fixes the declaration order of Cmd: rotate, left, right, up, down, grab.
        assertEquals("rotate left right up down grab", String.join(" ", java.util.Arrays.stream(Cmd.values()).map(Cmd::getCmd).toArray(String[]::new)));
    }
}
