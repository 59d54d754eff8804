/*
 * Multi-layout adapter for DataModel: an item type of 0 selects tab4_item0 and 1 selects
 * tab4_item1. convert binds the image through Glide with the launcher placeholder, and binds the
 * title, the same way for both.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eigywn.iaegmx.odn.R;

import tai.mengzhu.circle.entity.DataModel;

public class Tab4Adapter extends BaseMultiItemQuickAdapter<DataModel, BaseViewHolder> {
    public Tab4Adapter() {
        // Both layouts must contain views with the ids img and title, because convert binds them
        // without checking the item type.
        addItemType(0, R.layout.tab4_item0);
        addItemType(1, R.layout.tab4_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext()).load(dataModel.img).placeholder(R.mipmap.ic_launcher).into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, dataModel.title);
    }
}
