/*
 * Plain holder for one room text message's sender and game fields.
 */
package cn.zalvatia.cranemachine.txim.msgbean;

/** A text message from a player in the room. */
public class TextMsg {
    public String user_id;
    public String game_id;
    public String name;
    public String avatar;
}
