/*
 * Finds the article screen's four views by id and sets them on its fields; unbind clears them
 * again. findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout
 * must contain all four ids.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eigywn.iaegmx.odn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    private ArticleDetailActivity target;

    @UiThread
    public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public void unbind() {
        // Call unbind only once: target is null afterwards, so a second call throws
        // NullPointerException.
        ArticleDetailActivity t = target;
        target = null;
        t.topBar = null;
        t.img = null;
        t.title = null;
        t.content = null;
    }
}
