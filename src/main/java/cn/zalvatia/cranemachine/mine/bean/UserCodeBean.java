/*
 * Reply whose data holds one string field, str, beside BaseBean's code and msg.
 */
package cn.zalvatia.cranemachine.mine.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

public class UserCodeBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public String str;
    }
}
