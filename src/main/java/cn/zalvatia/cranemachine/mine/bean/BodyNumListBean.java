/*
 * DialogExchangeGift turns each entry into a radio button labelled body_name × num and tagged with
 * body_id, the value it later sends.
 */
package cn.zalvatia.cranemachine.mine.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

import java.util.List;

/** The user's dolls that a gift can be exchanged for, and how many of each the user has. */
public class BodyNumListBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String body_id;
        public String body_name;
        public String num;
    }
}
