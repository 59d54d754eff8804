// Stand-in for QMUI's top bar: the served library's resources don't build with aapt here.
// A plain horizontal bar with a back button and a title, the two things the app asks of it.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUITopBarLayout extends LinearLayout {
    private TextView title;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** Sets the title. */
    public TextView setTitle(String text) {
        if (title == null) {
            title = new TextView(getContext());
            title.setTextSize(18);
            addView(title);
        }
        title.setText(text);
        return title;
    }

    /** Adds a back button at the start of the bar and returns it. */
    public Button addLeftBackImageButton() {
        // This is a text Button in this stub, while QMUI's back button is an image button.
        Button back = new Button(getContext());
        back.setText("返回");
        addView(back, 0);
        return back;
    }
}
