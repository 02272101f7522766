/*
 * Profile reply; its data carries the is_code flag as a string rather than a number.
 */
package cn.zalvatia.cranemachine.mine.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

public class GetInfoBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        /** "0" while the user has not entered an invitation code. */
        public String is_code;
    }
}
