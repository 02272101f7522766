/*
 * Server reply holding only the code and msg inherited from BaseBean.
 */
package cn.zalvatia.cranemachine.mine.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

public class GetHeadingBean extends BaseBean {
}
