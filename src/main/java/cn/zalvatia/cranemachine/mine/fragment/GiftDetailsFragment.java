/*
 * Shows the current gift's content in a TextView built in code. The gift comes from the hosting
 * GiftDetailsActivity, so that activity must be the host and have the gift ready when the view is
 * created.
 */
package cn.zalvatia.cranemachine.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvatia.cranemachine.mine.activity.GiftDetailsActivity;

/** The details of the gift that GiftDetailsActivity shows. */
public class GiftDetailsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        view.setText(((GiftDetailsActivity) getActivity()).getGiftBean().content);
        return view;
    }
}
