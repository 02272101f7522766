/*
 * Lets the user choose which kind of doll to spend on the gift that GiftDetailsActivity holds.
 * updateView fills a radio group from a BodyNumListBean and checks the first entry; the confirm
 * button sends the gift's id, the checked entry's body_id and the gift's convert_num through
 * giftConvert. Success toasts the server's msg and closes the dialog; failure toasts the message
 * and leaves the dialog open.
 */
package cn.zalvatia.cranemachine.mine.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.zalvatia.cranemachine.R;
import cn.zalvatia.cranemachine.mine.activity.GiftDetailsActivity;
import cn.zalvatia.cranemachine.mine.bean.BodyNumListBean;
import cn.zalvatia.cranemachine.mine.bean.GiftConvertBean;
import cn.zalvatia.cranemachine.mine.bean.GiftDetailsBean;
import cn.zalvatia.cranemachine.mine.network.MineNetWorkHttp;

/**
 * Lists the user's dolls for the gift shown and exchanges the chosen one's number for it.
 */
public class DialogExchangeGift extends Dialog {
    private final GiftDetailsActivity mActivity;
    private final RadioGroup mRgBody;

    public DialogExchangeGift(GiftDetailsActivity activity) {
        super(activity);
        mActivity = activity;
        // The layout must be set before the findViewById calls below can find anything.
        setContentView(R.layout.dialog_exchange_gift);
        mRgBody = findViewById(R.id.rg_body);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
    }

    public void updateView(BodyNumListBean bean) {
        // Clearing first lets updateView run again without duplicating buttons.
        mRgBody.removeAllViews();
        for (BodyNumListBean.DataBean body : bean.data) {
            RadioButton button = new RadioButton(getContext());
            button.setText(body.body_name + " × " + body.num);
            button.setTag(body.body_id);
            mRgBody.addView(button);
        }
        if (mRgBody.getChildCount() > 0) {
            // RadioGroup gives each child added without an id a generated one, so getId yields a
            // value that check accepts.
            mRgBody.check(mRgBody.getChildAt(0).getId());
        }
    }

    private void exchange() {
        View checked = mRgBody.findViewById(mRgBody.getCheckedRadioButtonId());
        // With nothing checked the id is -1, findViewById returns null, and bodyId is sent as
        // null.
        String bodyId = checked == null ? null : (String) checked.getTag();
        GiftDetailsBean.DataBean gift = mActivity.getGiftBean();
        MineNetWorkHttp.get().giftConvert(gift.id, bodyId, gift.convert_num, new HttpProtocol.Callback<GiftConvertBean>() {
            @Override
            public void onSuccess(GiftConvertBean bean) {
                mActivity.showToast(bean.msg);
                dismiss();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                mActivity.showToast(e.getMessage());
            }
        });
    }
}
