/*
 * Home reply whose data carries the banner list; SlideBean is Serializable, which lets a single
 * banner be placed whole in an Intent or Bundle.
 */
package cn.zalvatia.cranemachine.home.bean;

import cn.zalvatia.cranemachine.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HomeHotBean extends BaseBean {
    public DataBean data;

    public static class DataBean {
        public List<SlideBean> slide;

        /** A banner: an empty slide_url means that slide_content is shown as HTML. */
        public static class SlideBean implements Serializable {
            public String slide_url;
            public String slide_content;
        }
    }
}
