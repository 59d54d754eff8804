/*
 * Finds the main screen's six page views and three tab views by id and assigns them to the
 * activity's fields. One shared listener routes tab clicks to MainActivity.onClick, and unbind
 * nulls every field. The lookups throw when an id is missing, so the layout must contain all nine.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eigywn.iaegmx.odn.R;

/**
 * Binds MainActivity's pages and sends clicks on the three tabs to its onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        target.home = Utils.findRequiredView(source, R.id.home, "field 'home'");
        target.kinds = Utils.findRequiredViewAsType(source, R.id.kinds, "field 'kinds'", LinearLayout.class);
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
        target.storage = Utils.findRequiredViewAsType(source, R.id.storage, "field 'storage'", RecyclerView.class);
        target.articles = Utils.findRequiredViewAsType(source, R.id.articles, "field 'articles'", RecyclerView.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and the main thread moves on, so a quick double tap switches tabs once.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, which onClick compares with its tab fields.
                target.onClick(v);
            }
        };
        // Each tab gets the listener right after its field is set, so onClick never sees an unset
        // tab field.
        target.tabHome = Utils.findRequiredView(source, R.id.tab_home, "field 'tabHome' and method 'onClick'");
        target.tabHome.setOnClickListener(listener);
        target.tabStorage = Utils.findRequiredView(source, R.id.tab_storage, "field 'tabStorage' and method 'onClick'");
        target.tabStorage.setOnClickListener(listener);
        target.tabArticles = Utils.findRequiredView(source, R.id.tab_articles, "field 'tabArticles' and method 'onClick'");
        target.tabArticles.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        MainActivity t = target;
        // Call unbind only once; target is null afterwards.
        target = null;
        t.home = null;
        t.kinds = null;
        t.list1 = null;
        t.list2 = null;
        t.storage = null;
        t.articles = null;
        t.tabHome = null;
        t.tabStorage = null;
        t.tabArticles = null;
    }
}
