/*
 * ExchangeGiftFragment prints each record as one line: user_nicename, two spaces, then add_time.
 */
package cn.zalvatia.cranemachine.mine.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

import java.util.List;

/** The exchange records of one gift. */
public class SameGfitListBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String user_nicename;
        public String add_time;
    }
}
