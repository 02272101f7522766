// Stand-in for the TitleBar of cn.dlc.commonlibrary (not served by any registry): a bar whose
// left control is a back button.
package cn.dlc.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final TextView mLeft;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeft = new TextView(context);
        mLeft.setText("返回");
        mLeft.setPadding(24, 24, 24, 24);
        addView(mLeft);
    }

    /** Makes the left control finish the activity. */
    public void leftExit(final Activity activity) {
        mLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
