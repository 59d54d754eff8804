/*
 * Screen for creating or editing one StorangboxModel record: an "id" extra selects edit mode, in
 * which initViews loads that record into the form, while a "type" extra is used only when a new
 * record is saved. onClick checks the input, records the requested action in pendingAction and
 * calls showAd(). The save or the image-picker launch itself runs later, from the runnable that
 * initData posts to topbar. A picked image arrives through mediaPickerLauncher in onMediaPicked,
 * and saveRecord writes through LitePal, closes the screen and posts a RefreshEvent.
 */
package tai.mengzhu.circle.activty;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.eigywn.iaegmx.odn.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.a.c;
import com.quexin.pickmedialib.b.a;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.RefreshEvent;
import tai.mengzhu.circle.entity.StorangboxModel;

@RequiresApi(api = Build.VERSION_CODES.N)
public class AddActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.img1)
    QMUIRadiusImageView2 img1;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_total)
    EditText addTotal;
    @BindView(R.id.add_buyTime)
    TextView addBuyTime;
    @BindView(R.id.add_expireTime)
    TextView addExpireTime;


    /**
     * Image path, taken from the stored record in edit mode or from the picker. It must be
     * non-empty before a save is allowed, and it is stored as the record's img column.
     */
    private String imagePath;

    private DatePickerDialog datePickerDialog;
    /**
     * Created once with the activity, so both date dialogs open on the date when the screen was
     * created, not on a date picked earlier.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Created in initViews and used only by the picker branch of initData.
     */
    private ActivityResultLauncher<c> mediaPickerLauncher;
    // Action run in initData: 0 saves the record, 1 opens the image picker
    private int pendingAction = -1;

    /**
     * Target of the top bar's back button; the clicked view is ignored.
     */
    private void goBack(View view) {
        finish();
    }

    /**
     * The result's b() string is kept and shown in img1 only when its d() check passes; otherwise
     * the previous image and path stay.
     */
    private void onMediaPicked(a result) {
        if (result.d()) {
            imagePath = result.b();
            Glide.with(activity).load(imagePath).into(img1);
        }
    }

    /**
     * Edit mode updates the row with the given id through ContentValues, so columns that are not
     * listed, such as type, keep their stored values. Create mode builds a new model carrying the
     * type extra and inserts it. Both paths store the raw text of the four fields, including the
     * date labels exactly as displayed.
     */
    private void saveRecord() {
        StorangboxModel storangboxModel;
        if (getIntent().hasExtra("id")) {
            long id = getIntent().getLongExtra("id", 0);
            storangboxModel = LitePal.find(StorangboxModel.class, id);
            ContentValues values = new ContentValues();
            values.put("title", addName.getText().toString());
            values.put("price", addTotal.getText().toString());
            values.put("payTime", addBuyTime.getText().toString());
            values.put("periodTime", addExpireTime.getText().toString());
            values.put("img", imagePath);
            LitePal.update(StorangboxModel.class, values, id);
        } else {
            String type = getIntent().getStringExtra("type");
            storangboxModel = new StorangboxModel();
            storangboxModel.setType(type);
            storangboxModel.title = addName.getText().toString();
            storangboxModel.setPrice(addTotal.getText().toString());
            storangboxModel.payTime = addBuyTime.getText().toString();
            storangboxModel.periodTime = addExpireTime.getText().toString();
            storangboxModel.img = imagePath;
            storangboxModel.save();
        }
        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
        // Subscribers to RefreshEvent on the default bus are told to reload. finish() only
        // schedules the close, so this post still runs.
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Opens the form in edit mode. The presence of the id extra alone switches both initViews and
     * saveRecord to update the existing row.
     */
    public static void startEdit(Context context, Long id) {
        Intent intent = new Intent(context, AddActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Opens an empty form; the type is attached to the new record only when it is saved.
     */
    public static void startCreate(Context context, String type) {
        Intent intent = new Intent(context, AddActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    protected void initViews() {
        // Every field is prefilled from the stored record, so saving without changes rewrites the
        // same values.
        if (getIntent().hasExtra("id")) {
            topbar.setTitle("修改");
            long id = getIntent().getLongExtra("id", 0);
            StorangboxModel storangboxModel = LitePal.find(StorangboxModel.class, id);
            imagePath = storangboxModel.img;
            Glide.with(activity).load(imagePath).into(img1);
            addName.setText(storangboxModel.title);
            addTotal.setText(storangboxModel.getPrice());
            addBuyTime.setText(storangboxModel.payTime);
            addExpireTime.setText(storangboxModel.periodTime);
        } else {
            topbar.setTitle("添加");
        }
        topbar.addLeftBackImageButton().setOnClickListener(this::goBack);
        // AndroidX requires result launchers to be registered before the activity is started. The
        // launcher is kept for the picker branch of initData and delivers its result to
        // onMediaPicked.
        mediaPickerLauncher = registerForActivityResult(
                new MediaPickerContract(), this::onMediaPicked);
    }

    @Override
    protected void initData() {
        super.initData();
        // pendingAction is read when the posted runnable runs, not when it is posted. The initial
        // value -1 matches no case, so nothing happens until a click has set it.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (pendingAction) {
                    case 0:
                        saveRecord();
                        break;
                    case 1:
                        c options = new c();
                        options.H();
                        options.L(1);
                        mediaPickerLauncher.launch(options);
                        break;
                }
            }
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the image only records the picker request and calls showAd(); the actual
            // launch happens in initData.
            case R.id.img1:
                pendingAction = 1;
                showAd();
                break;
            // The checks run in a fixed order: image, then name, then price. The first missing
            // value shows a tip on topbar and returns, so at most one tip appears per tap, and the
            // dates are not required.
            case R.id.add:
                if (TextUtils.isEmpty(imagePath)) {
                    showTip(topbar, "请先添加图片");
                    return;
                }
                if (TextUtils.isEmpty("" + addName.getText())) {
                    showTip(topbar, "请先输入名称");
                    return;
                }
                if (TextUtils.isEmpty("" + addTotal.getText())) {
                    showTip(topbar, "请输入价格");
                    return;
                }
                // The save is deferred the same way as the picker: the flag is set first, then
                // showAd() is called.
                pendingAction = 0;
                showAd();
                break;
            case R.id.add_buyTime:
                // DatePicker months are zero-based, so month + 1 is displayed; picking the first
                // month yields 1月. This label text is what saveRecord stores.
                datePickerDialog = new DatePickerDialog(activity, R.style.AlertDialogStyle, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        addBuyTime.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.add_expireTime:
                // Same dialog as for add_buyTime, but it writes the label of the expiry field.
                datePickerDialog = new DatePickerDialog(activity, R.style.AlertDialogStyle, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        addExpireTime.setText(year + "年" + (month + 1) + "月" + dayOfMonth + "日");
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
        }
    }
}
