/*
 * Server reply holding only the code and msg inherited from BaseBean.
 */
package cn.zalvatia.cranemachine.home.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

public class GetKeywordBean extends BaseBean {
}
