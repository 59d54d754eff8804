package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eigywn.iaegmx.odn.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.AddActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.RefreshEvent;
import tai.mengzhu.circle.entity.StorangboxModel;
import tai.mengzhu.circle.entity.Tab3Model;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private static String kind(int index) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.storage_kinds)[index];
    }

    private static StorangboxModel saved(String kind, String title) {
        StorangboxModel model = new StorangboxModel(kind, "file:/sdcard/old.png", title).setPrice("12");
        model.save();
        return model;
    }

    private static Tab3Model group(MainActivity main, int index) {
        RecyclerView storage = main.findViewById(R.id.storage);
        return (Tab3Model) ((BaseQuickAdapter<?, ?>) storage.getAdapter()).getItem(index);
    }

    private static AddActivity add(Intent intent) {
        return Screens.start(AddActivity.class, intent);
    }

    private static void pick(AddActivity add, int result, String uri) {
        Screens.tap(add.findViewById(R.id.img1));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        shadowOf(add).receiveResult(picker, result, uri == null ? null : new Intent().setData(Uri.parse(uri)));
    }

    private static String tapAdd(AddActivity add) {
        Screens.tap(add.findViewById(R.id.add));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void startShowsRowsFromAllSources() {
        saved(kind(1), "体温计");
        MainActivity main = Screens.start(MainActivity.class, null);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.list1)).getAdapter().getItemCount());
        assertEquals(20, ((RecyclerView) main.findViewById(R.id.articles)).getAdapter().getItemCount());
        assertEquals("体温计", group(main, 1).mModels.get(0).title);
    }

    @Test
    public void storagePageOpensFormsAndReloads() {
        StorangboxModel record = saved(kind(0), "纱布");
        MainActivity main = Screens.start(MainActivity.class, null);
        Screens.tap(main.findViewById(R.id.tab_storage));
        RecyclerView storage = main.findViewById(R.id.storage);
        Screens.tap(Screens.row(storage, 0).findViewById(R.id.add));
        assertEquals(kind(0), Screens.next(main).getStringExtra("type"));

        RecyclerView records = Screens.row(storage, 0).findViewById(R.id.list);
        Screens.tap(Screens.row(records, 0).findViewById(R.id.cl));
        assertEquals(record.id, Screens.next(main).getLongExtra("id", 0));

        saved(kind(0), "棉签");
        EventBus.getDefault().post(new RefreshEvent());
        assertEquals(2, group(main, 0).mModels.size());
    }

    @Test
    public void createSavesRecordOfKind() {
        AddActivity add = add(new Intent().putExtra("type", kind(2)));
        pick(add, Activity.RESULT_OK, "content://media/1");
        ((EditText) add.findViewById(R.id.add_name)).setText("口罩");
        ((EditText) add.findViewById(R.id.add_total)).setText("9.9");
        Screens.tap(add.findViewById(R.id.add_buyTime));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 2, 5);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024年3月5日", ((TextView) add.findViewById(R.id.add_buyTime)).getText().toString());

        assertEquals("保存成功", tapAdd(add));
        assertTrue(add.isFinishing());
        StorangboxModel model = LitePal.where("type = ?", kind(2)).find(StorangboxModel.class).get(0);
        assertEquals("口罩", model.title);
        assertEquals("content://media/1", model.img);
        assertEquals("2024年3月5日", model.payTime);
    }

    @Test
    public void editUpdatesFormColumnsAndKeepsKind() {
        StorangboxModel record = saved(kind(1), "血压计");
        AddActivity add = add(new Intent().putExtra("id", record.id));
        EditText name = add.findViewById(R.id.add_name);
        assertEquals("血压计", name.getText().toString());
        name.setText("电子血压计");
        assertEquals("保存成功", tapAdd(add));
        StorangboxModel model = LitePal.find(StorangboxModel.class, record.id);
        assertEquals("电子血压计", model.title);
        assertEquals("file:/sdcard/old.png", model.img);
        assertEquals(kind(1), model.type);
    }

    @Test
    public void addChecksPictureNameThenPriceAndCancelKeepsPicture() {
        AddActivity add = add(new Intent().putExtra("type", kind(0)));
        assertEquals("请先添加图片", tapAdd(add));
        pick(add, Activity.RESULT_OK, "content://media/2");
        pick(add, Activity.RESULT_CANCELED, null);
        assertEquals("请先输入名称", tapAdd(add));
        ((EditText) add.findViewById(R.id.add_name)).setText("药箱");
        assertEquals("请输入价格", tapAdd(add));
        assertTrue(LitePal.where("type = ?", kind(0)).find(StorangboxModel.class).isEmpty());
        ((EditText) add.findViewById(R.id.add_total)).setText("30");
        assertEquals("保存成功", tapAdd(add));
        assertEquals("content://media/2", LitePal.where("type = ?", kind(0)).find(StorangboxModel.class).get(0).img);
    }
}
