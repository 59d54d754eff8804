/*
 * Robolectric tests that drive the home screen, the per-kind list screen and the articles tab, and
 * check that tapping a row opens the article whose text matches the data source or the bundled
 * asset. The helper open taps the first row and reads the intent the screen fired. It then starts
 * the detail screen from that intent and closes it with the back button before returning the text.
 * Kind names come from the home_kinds string array, which both the home and the more-screen tests
 * use.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eigywn.iaegmx.odn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.data.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private static final String[] KINDS = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.home_kinds);

    /** Opens the row's article and returns its text; the back button closes it. */
    private static String open(Activity screen, RecyclerView list, boolean isAsset) {
        Screens.tap(Screens.row(list, 0));
        Intent intent = Screens.next(screen);
        // The default is the opposite of the expected flag, so a missing extra fails this check
        // too.
        assertEquals(isAsset, intent.getBooleanExtra("isAsset", !isAsset));
        ArticleDetailActivity detail = Screens.start(ArticleDetailActivity.class, intent);
        Screens.tap(((ViewGroup) detail.findViewById(R.id.topBar)).getChildAt(0));
        assertTrue(detail.isFinishing());
        return ((TextView) detail.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void homeListsPagesAndOpensThem() {
        MainActivity main = Screens.start(MainActivity.class, null);
        RecyclerView list2 = main.findViewById(R.id.list2);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.list1)).getAdapter().getItemCount());
        // Row 0 of the lower home list must show the fifth item of the first page of five.
        assertEquals(DataSource.queryPage(0, 5).get(4).content, open(main, list2, false));
        // Tapping the first kind button must start a screen whose type extra is the first home
        // kind.
        Screens.tap(((ViewGroup) main.findViewById(R.id.kinds)).getChildAt(0));
        assertEquals(KINDS[0], Screens.next(main).getStringExtra("type"));
    }

    @Test
    public void moreListsKindAndOpensRow() {
        MoreActivity more = Screens.start(MoreActivity.class, new Intent().putExtra("type", KINDS[1]));
        assertEquals(DataSource.queryByType(KINDS[1]).get(0).content, open(more, more.findViewById(R.id.list), false));
        // A type with no articles gives an empty list rather than null.
        assertTrue(DataSource.queryByType("无此类").isEmpty());
    }

    @Test
    public void articlesPageOpensAssetText() {
        MainActivity main = Screens.start(MainActivity.class, null);
        Screens.tap(main.findViewById(R.id.tab_articles));
        // Switching to the articles tab hides the home page.
        assertEquals(View.GONE, main.findViewById(R.id.home).getVisibility());
        String text = open(main, main.findViewById(R.id.articles), true);
        // The text itself is the failure message, so a mismatch shows what was loaded.
        assertTrue(text, text.startsWith("家用血压计"));
    }
}
