// Stand-in for com.licheedev.rateview.RateImageView (not served by any registry): a plain ImageView.
package com.licheedev.rateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RateImageView extends ImageView {
    public RateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
