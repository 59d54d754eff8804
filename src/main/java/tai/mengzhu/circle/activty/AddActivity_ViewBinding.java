package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.eigywn.iaegmx.odn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds AddActivity's views by id and sends clicks on the image, both date fields and the add
 * button to its single onClick, which switches on the view id.
 */
public class AddActivity_ViewBinding implements Unbinder {
    @UiThread
    public AddActivity_ViewBinding(final AddActivity target, View source) {
        target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The view is looked up first so one reference serves both the type-checked field cast and
        // the click listener.
        View view = c.b(source, R.id.img1, "field 'img1' and method 'onClick'");
        target.img1 = c.a(view, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        target.line = c.b(source, R.id.line, "field 'line'");
        target.addName = c.c(source, R.id.add_name, "field 'addName'", EditText.class);
        target.addTotal = c.c(source, R.id.add_total, "field 'addTotal'", EditText.class);
        View view2 = c.b(source, R.id.add_buyTime, "field 'addBuyTime' and method 'onClick'");
        target.addBuyTime = c.a(view2, R.id.add_buyTime, "field 'addBuyTime'", TextView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View view3 = c.b(source, R.id.add_expireTime, "field 'addExpireTime' and method 'onClick'");
        target.addExpireTime = c.a(view3, R.id.add_expireTime, "field 'addExpireTime'", TextView.class);
        view3.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        // The add button has no field, only a click listener.
        c.b(source, R.id.add, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
