package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eigywn.iaegmx.odn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tai.mengzhu.circle.activty.ArticleDetailActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.MoreActivity;
import tai.mengzhu.circle.data.DataModelSource;
import tai.mengzhu.circle.data.DataSource;
import tai.mengzhu.circle.entity.DataModel;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    private static DataModel item(RecyclerView list, int position) {
        return (DataModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    private static String text(Intent intent) {
        ArticleDetailActivity detail = Screens.start(ArticleDetailActivity.class, intent);
        String text = ((TextView) detail.findViewById(R.id.content)).getText().toString();
        Screens.tap(((ViewGroup) detail.findViewById(R.id.topBar)).getChildAt(0));
        assertTrue(detail.isFinishing());
        return text;
    }

    @Test
    public void homeListsRowsByOffsetAndOpensThem() {
        MainActivity main = Screens.start(MainActivity.class, null);
        RecyclerView list1 = main.findViewById(R.id.list1);
        RecyclerView list2 = main.findViewById(R.id.list2);
        assertEquals(4, list1.getAdapter().getItemCount());
        assertEquals(DataSource.queryPage(4, 1).get(0).title, item(list2, 0).title);

        Screens.tap(Screens.row(list1, 1));
        Intent intent = Screens.next(main);
        assertFalse(intent.getBooleanExtra("isAsset", true));
        assertEquals(item(list1, 1).content, text(intent));

        Screens.tap(((ViewGroup) main.findViewById(R.id.kinds)).getChildAt(0));
        String kind = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.home_kinds)[0];
        assertEquals(kind, Screens.next(main).getStringExtra("type"));
    }

    @Test
    public void moreListsKindAndOpensRow() {
        String kind = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.home_kinds)[1];
        MoreActivity more = Screens.start(MoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", kind));
        RecyclerView list = more.findViewById(R.id.list);
        assertTrue(list.getAdapter().getItemCount() > 0);
        Screens.tap(Screens.row(list, 0));
        Intent intent = Screens.next(more);
        assertFalse(intent.getBooleanExtra("isAsset", true));
        assertEquals(DataSource.queryByType(kind).get(0).content, text(intent));
        assertTrue(DataSource.queryByType("无此类").isEmpty());
    }

    @Test
    public void articlesPageOpensAssetText() {
        MainActivity main = Screens.start(MainActivity.class, null);
        Screens.tap(main.findViewById(R.id.tab_articles));
        RecyclerView articles = main.findViewById(R.id.articles);
        assertEquals(View.VISIBLE, articles.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home).getVisibility());
        assertEquals(DataModelSource.getDataModels().size(), articles.getAdapter().getItemCount());

        Screens.tap(Screens.row(articles, 0));
        Intent intent = Screens.next(main);
        assertTrue(intent.getBooleanExtra("isAsset", false));
        String article = text(intent);
        assertTrue(article, article.contains("血压"));
    }
}
