/*
 * Lets the user enter an invitation code once. checkStatus reads UserHelper's stored flag: when it
 * is "1", the field shows the saved code and both field and button are disabled; otherwise both
 * are enabled. submit rejects an empty field with a toast, otherwise sends the code, and on
 * success stores the code and the flag "1" before calling checkStatus again, which locks the form.
 */
package cn.zalvatia.cranemachine.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.http.exception.ErrorMsgException;
import cn.dlc.commonlibrary.http.protocol.HttpProtocol;
import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.zalvatia.cranemachine.R;
import cn.zalvatia.cranemachine.base.BaseBean;
import cn.zalvatia.cranemachine.base.activity.BaseActivity;
import cn.zalvatia.cranemachine.mine.network.MineNetWorkHttp;
import cn.zalvatia.cranemachine.utils.helper.UserHelper;

/**
 * 邀请码输入页面
 */
public class InputInvitationCodeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_invitation)
    EditText mEtInvitation;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    // 输入邀请码
    private String invitation;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_input_invitation_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        checkStatus();
    }

    /**
     * 邀请码状态检查
     */
    private void checkStatus() {
        // Comparing from the literal side means a null flag falls to the enabled branch instead of
        // throwing.
        if ("1".equals(UserHelper.get().getIsCode())) {
            // Button text switches to input_txt_5 for the already-entered state.
            mBtnSubmit.setText(getString(R.string.input_txt_5));
            mBtnSubmit.setEnabled(false);
            mEtInvitation.setText(UserHelper.get().getInputCode());
            mEtInvitation.setEnabled(false);
        } else {
            mBtnSubmit.setEnabled(true);
            mEtInvitation.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        invitation = mEtInvitation.getText().toString();
        // Only an empty field is rejected; text made of spaces is sent.
        if (TextUtils.isEmpty(invitation)) {
            showOneToast(R.string.input_txt_4);
        } else {
            MineNetWorkHttp.get().exchangeTwoNumber(invitation, new HttpProtocol.Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Saved before checkStatus because checkStatus reads these two values back
                    // from UserHelper.
                    UserHelper.get().saveInputCode(invitation);
                    UserHelper.get().saveIsCode("1");   // 保存状态
                    checkStatus();

                    // The success toast shows the server's own message.
                    showToast(baseBean.msg);
                }

                @Override
                public void onFailed(int code, ErrorMsgException e) {
                    // On failure the form stays enabled so the user can try again.
                    showToast(e.getMessage());
                }
            });
        }
    }


}
