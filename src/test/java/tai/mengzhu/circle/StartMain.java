package tai.mengzhu.circle;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eigywn.iaegmx.odn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;

/**
 * The README's start: Robolectric creates App, then the launcher MainActivity, and this prints
 * what each page of the main screen lists. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() {
        MainActivity main = Screens.start(MainActivity.class, null);
        android.widget.LinearLayout kinds = main.findViewById(R.id.kinds);
        System.out.println("Home kinds:");
        for (int i = 0; i < kinds.getChildCount(); i++) {
            System.out.println("  " + ((android.widget.Button) kinds.getChildAt(i)).getText());
        }
        int[] lists = {R.id.list1, R.id.list2, R.id.storage, R.id.articles};
        String[] names = {"Home (list1)", "Home (list2)", "Storage", "Articles"};
        for (int i = 0; i < lists.length; i++) {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(lists[i])).getAdapter();
            System.out.println(names[i] + ":");
            for (Object item : adapter.getData()) {
                System.out.println("  " + describe(item));
            }
        }
    }

    private static String describe(Object item) {
        if (item instanceof tai.mengzhu.circle.entity.DataModel) {
            return ((tai.mengzhu.circle.entity.DataModel) item).title;
        }
        tai.mengzhu.circle.entity.Tab3Model group = (tai.mengzhu.circle.entity.Tab3Model) item;
        return group.type + " (" + group.mModels.size() + " records)";
    }
}
