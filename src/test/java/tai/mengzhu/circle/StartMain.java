/*
 * Starts the main screen and prints the label of each home kind button. It then prints each entry
 * of the four main lists: an article's title, or a storage group's type with its record count.
 */
package tai.mengzhu.circle;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eigywn.iaegmx.odn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.Tab3Model;

/**
 * The README's start: Robolectric creates App, then the launcher MainActivity; this prints what
 * each page of the main screen lists. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {
    @Test
    public void start() {
        MainActivity main = Screens.start(MainActivity.class, null);
        LinearLayout kinds = main.findViewById(R.id.kinds);
        for (int i = 0; i < kinds.getChildCount(); i++) {
            System.out.println("Home kind: " + ((Button) kinds.getChildAt(i)).getText());
        }
        // Parallel to lists: the page name printed for the list at the same index.
        String[] pages = {"Home", "Home", "Storage", "Articles"};
        int[] lists = {R.id.list1, R.id.list2, R.id.storage, R.id.articles};
        for (int i = 0; i < lists.length; i++) {
            // Each list's adapter must be a BaseQuickAdapter. Any item that is not a DataModel is
            // cast to Tab3Model, so an item of another type throws.
            for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(lists[i])).getAdapter()).getData()) {
                System.out.println(pages[i] + ": " + (item instanceof DataModel ? ((DataModel) item).title
                        : ((Tab3Model) item).type + " (" + ((Tab3Model) item).mModels.size() + " records)"));
            }
        }
    }
}
