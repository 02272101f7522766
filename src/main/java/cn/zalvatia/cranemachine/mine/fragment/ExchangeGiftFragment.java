/*
 * Returns an empty TextView at once and fills it when the server answers with the current gift's
 * exchange records. The gift comes from the hosting GiftDetailsActivity, so the fragment only
 * works inside that activity.
 */
package cn.zalvatia.cranemachine.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.zalvatia.cranemachine.mine.activity.GiftDetailsActivity;
import cn.zalvatia.cranemachine.mine.bean.SameGfitListBean;
import cn.zalvatia.cranemachine.mine.network.MineNetWorkHttp;

/** The exchange records of the gift that GiftDetailsActivity shows, one a line. */
public class ExchangeGiftFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final TextView view = new TextView(getActivity());
        final GiftDetailsActivity activity = (GiftDetailsActivity) getActivity();
        // Requests page "1" with 20 records; this fragment never asks for later pages.
        MineNetWorkHttp.get().getSameGfitList(activity.getGiftBean().id, "1", "20", new HttpProtocol.Callback<SameGfitListBean>() {
            @Override
            public void onSuccess(SameGfitListBean bean) {
                StringBuilder records = new StringBuilder();
                for (SameGfitListBean.DataBean record : bean.data) {
                    records.append(record.user_nicename).append("  ").append(record.add_time).append('\n');
                }
                // trim removes the newline after the last record, and an empty list yields empty
                // text.
                view.setText(records.toString().trim());
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure the view stays empty and the server's message appears as a toast.
                activity.showToast(e.getMessage());
            }
        });
        return view;
    }
}
