/*
 * Connects AddActivity's annotated fields to the views inside source and routes their clicks to
 * its onClick. Each lookup uses ButterKnife's required-view helpers, which fail with the given
 * description if an id is missing or has the wrong type. img1, add_buyTime, add_expireTime and the
 * add button each get a listener that forwards the clicked view, so onClick can switch on its id.
 * unbind drops the target and clears the view fields.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eigywn.iaegmx.odn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddActivity_ViewBinding implements Unbinder {
    private AddActivity target;

    @UiThread
    public AddActivity_ViewBinding(final AddActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // img1 is both a field and a click source, so it is looked up once as a plain View, cast
        // for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onClick'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", QMUIRadiusImageView2.class);
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a quick second tap does not reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // line is bound as a plain View, with no cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.addName = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", EditText.class);
        target.addTotal = Utils.findRequiredViewAsType(source, R.id.add_total, "field 'addTotal'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.add_buyTime, "field 'addBuyTime' and method 'onClick'");
        target.addBuyTime = Utils.castView(view2, R.id.add_buyTime, "field 'addBuyTime'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.add_expireTime, "field 'addExpireTime' and method 'onClick'");
        target.addExpireTime = Utils.castView(view3, R.id.add_expireTime, "field 'addExpireTime'", TextView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The add button is not kept in a field; only its listener is attached.
        Utils.findRequiredView(source, R.id.add, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clearing the fields releases the references to the views; the click listeners set in the
     * constructor stay on the views.
     */
    @Override
    public void unbind() {
        AddActivity t = target;
        target = null;
        t.topbar = null;
        t.img1 = null;
        t.line = null;
        t.addName = null;
        t.addTotal = null;
        t.addBuyTime = null;
        t.addExpireTime = null;
    }
}
