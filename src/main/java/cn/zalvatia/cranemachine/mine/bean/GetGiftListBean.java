/*
 * Gift list reply whose entries are Parcelable, so one can be placed in an Intent or Bundle; only
 * id is written and read back, so a parcelled copy carries nothing else.
 */
package cn.zalvatia.cranemachine.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.zalvatia.cranemachine.base.BaseBean;

import java.util.List;

public class GetGiftListBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean implements Parcelable {
        public String id;

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                // Fields must be read in the order writeToParcel writes them; here that is just
                // id.
                DataBean bean = new DataBean();
                bean.id = in.readString();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
        }
    }
}
