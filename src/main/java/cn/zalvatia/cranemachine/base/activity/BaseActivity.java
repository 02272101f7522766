/*
 * Base screen that sets its subclass's layout, binds views with ButterKnife, and keeps at most one
 * toast on screen.
 */
package cn.zalvatia.cranemachine.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Sets the layout that the screen names and binds its views.
 */
public abstract class BaseActivity extends FragmentActivity {
    private Toast mToast;

    protected abstract int getLayoutID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which looks the bound views up in
        // it.
        setContentView(getLayoutID());
        ButterKnife.bind(this);
    }

    /** Shows text in a toast that takes the place of the one shown before. */
    public void showToast(String text) {
        // Cancelling the previous toast keeps rapid messages from queueing and showing one after
        // another.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public void showOneToast(int resId) {
        showToast(getString(resId));
    }

    public Activity getActivity() {
        return this;
    }
}
