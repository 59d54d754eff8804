/*
 * Robolectric tests of storage. Records saved before start appear in the main screen's storage
 * groups, and the storage page opens the add form for a kind or for one record. The add form
 * checks its input, saves new records and edits existing ones. Helpers save a record straight to
 * the database and read a group's records from the Tab3Adapter or from LitePal. Others feed a
 * picture result to the form and press save, returning the toast shown.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eigywn.iaegmx.odn.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tai.mengzhu.circle.activty.AddActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.adapter.Tab3Adapter;
import tai.mengzhu.circle.entity.RefreshEvent;
import tai.mengzhu.circle.entity.StorangboxModel;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private static String kind(int index) {
        // The tests expect the storage page to list its groups in this array's order, so
        // group(main, i) holds the records of kind(i).
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.storage_kinds)[index];
    }

    private static StorangboxModel saved(String kind, String title) {
        // Every helper record has the same picture and price. save sets its id, which the tests
        // then pass to the screens.
        StorangboxModel model = new StorangboxModel(kind, "file:/old.png", title).setPrice("12");
        model.save();
        return model;
    }

    private static List<StorangboxModel> group(MainActivity main, int index) {
        return ((Tab3Adapter) ((RecyclerView) main.findViewById(R.id.storage)).getAdapter()).getItem(index).mModels;
    }

    private static List<StorangboxModel> records(String kind) {
        return LitePal.where("type = ?", kind).find(StorangboxModel.class);
    }

    private static void pick(AddActivity add, int result, String uri) {
        Screens.tap(add.findViewById(R.id.img1));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // With no uri the result intent carries no data, which the picker contract reads as
        // nothing picked.
        shadowOf(add).receiveResult(picker, result, new Intent().setData(uri == null ? null : Uri.parse(uri)));
    }

    private static String type(AddActivity add, int id, String text) {
        ((TextView) add.findViewById(id)).setText(text);
        Screens.tap(add.findViewById(R.id.add));
        // The latest toast shows which check stopped the save, or that it succeeded.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startShowsRowsFromAllSources() {
        saved(kind(1), "体温计");
        MainActivity main = Screens.start(MainActivity.class, null);
        // getChildCount counts laid-out row views, so setup must already have laid out all four
        // rows of list1.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.list1)).getChildCount());
        assertEquals(20, ((RecyclerView) main.findViewById(R.id.articles)).getAdapter().getItemCount());
        assertEquals("体温计", group(main, 1).get(0).title);
    }

    @Test
    public void storagePageOpensFormsAndReloads() {
        StorangboxModel record = saved(kind(0), "纱布");
        MainActivity main = Screens.start(MainActivity.class, null);
        Screens.tap(main.findViewById(R.id.tab_storage));
        RecyclerView storage = main.findViewById(R.id.storage);
        Screens.tap(Screens.row(storage, 0).findViewById(R.id.add));
        assertEquals(kind(0), Screens.next(main).getStringExtra("type"));
        Screens.tap(Screens.row(Screens.row(storage, 0).findViewById(R.id.list), 0).findViewById(R.id.cl));
        // The nested list's row must open the form with the saved record's id.
        assertEquals(record.id, Screens.next(main).getLongExtra("id", 0));

        saved(kind(0), "棉签");
        // After a second record is saved, the RefreshEvent makes the page reload group 0 from the
        // database, so it now holds two.
        EventBus.getDefault().post(new RefreshEvent());
        assertEquals(2, group(main, 0).size());
    }

    @Test
    public void createSavesRecordOfKind() {
        AddActivity add = Screens.start(AddActivity.class, new Intent().putExtra("type", kind(2)));
        pick(add, Activity.RESULT_OK, "content://media/1");
        Screens.tap(add.findViewById(R.id.add_buyTime));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so month 2 is March and payTime is expected as 2024年3月5日.
        dialog.updateDate(2024, 2, 5);
        dialog.onClick(dialog, DatePickerDialog.BUTTON_POSITIVE);
        ((TextView) add.findViewById(R.id.add_name)).setText("口罩");
        assertEquals("保存成功", type(add, R.id.add_total, "9.9"));
        // A successful save closes the form.
        assertTrue(add.isFinishing());
        StorangboxModel model = records(kind(2)).get(0);
        assertEquals("口罩 content://media/1 2024年3月5日", model.title + " " + model.img + " " + model.payTime);
    }

    @Test
    public void editUpdatesFormColumnsAndKeepsKind() {
        StorangboxModel record = saved(kind(1), "血压计");
        AddActivity add = Screens.start(AddActivity.class, new Intent().putExtra("id", record.id));
        assertEquals("血压计", ((TextView) add.findViewById(R.id.add_name)).getText().toString());
        // Changing only the name must keep the picture and kind the record already had.
        assertEquals("保存成功", type(add, R.id.add_name, "电子血压计"));
        StorangboxModel model = LitePal.find(StorangboxModel.class, record.id);
        assertEquals("电子血压计 file:/old.png " + kind(1), model.title + " " + model.img + " " + model.type);
    }

    @Test
    public void addChecksPictureNameThenPriceAndCancelKeepsPicture() {
        AddActivity add = Screens.start(AddActivity.class, new Intent().putExtra("type", kind(0)));
        // Save checks the picture first, then the name, then the price, each with its own toast.
        assertEquals("请先添加图片", type(add, R.id.add_name, ""));
        pick(add, Activity.RESULT_OK, "content://media/2");
        // A cancelled second pick must not clear the picture from the first.
        pick(add, Activity.RESULT_CANCELED, null);
        assertEquals("请先输入名称", type(add, R.id.add_name, ""));
        assertEquals("请输入价格", type(add, R.id.add_name, "药箱"));
        // Nothing is stored while a check fails.
        assertTrue(records(kind(0)).isEmpty());
        assertEquals("保存成功", type(add, R.id.add_total, "30"));
        assertEquals("content://media/2", records(kind(0)).get(0).img);
    }
}
