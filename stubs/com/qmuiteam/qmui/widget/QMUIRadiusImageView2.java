// Stand-in for QMUI's rounded image view: the served library's resources don't build with aapt
// here. The app only uses it as an image view, so it is one, without the rounded corners.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class QMUIRadiusImageView2 extends ImageView {
    public QMUIRadiusImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
