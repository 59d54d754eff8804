/*
 * Binds each DataModel to item_home2 as an image and a title, plus a date label. The date is not
 * taken from the model: every bind formats the current day, so all rows show the same date.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eigywn.iaegmx.odn.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tai.mengzhu.circle.entity.DataModel;

public class HomeAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter2() {
        super(R.layout.item_home2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext()).load(dataModel.img).placeholder(R.mipmap.ic_launcher).into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, dataModel.title);
        // The yyyy-MM-dd pattern zero-pads the month and the day, so the fifth day of the third
        // month ends in -03-05. The label changes only when rows are bound again on a later day.
        baseViewHolder.setText(R.id.date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
    }
}
