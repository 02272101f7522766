/*
 * One gift's details, shared through GiftDetailsActivity: GiftDetailsFragment shows content, and
 * DialogExchangeGift sends id and convert_num with its exchange request.
 */
package cn.zalvatia.cranemachine.mine.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

import java.util.List;

public class GiftDetailsBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String id;
        public List<String> gift_img;
        public String name;
        /** How many dolls the gift takes. */
        public String convert_num;
        /** The name of the doll that the gift is exchanged for. */
        public String body_name;
        public String content;
    }
}
