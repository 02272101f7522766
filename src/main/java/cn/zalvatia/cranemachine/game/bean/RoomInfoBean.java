/*
 * Groups the types for a room's current player and current game under the room reply, which itself
 * keeps BaseBean's code and msg.
 */
package cn.zalvatia.cranemachine.game.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

public class RoomInfoBean extends BaseBean {

    public static class Info {

        /** The user playing in the room now. */
        public static class NowUser {
            public String id;
            public String user_nicename;
            public String avatar;
        }

        /** The game being played in the room now. */
        public static class NowGame {
            public String id;
        }
    }
}
