package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.b;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eigywn.iaegmx.odn.R;

import tai.mengzhu.circle.entity.DataModel;

/**
 * Picks tab4_item0 or tab4_item1 for each row by the item's type, 0 or 1; both layouts need img
 * and title views.
 */
public class Tab4Adapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {
    public Tab4Adapter() {
        d0(0, R.layout.tab4_item0);
        d0(1, R.layout.tab4_item1);
    }

    @Override
    protected void i(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        b.t(p()).p(dataModel.img).P(R.mipmap.ic_launcher).o0((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, dataModel.title);
    }
}
