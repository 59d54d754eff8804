/*
 * Adapter for MoreActivity's list. Each DataModel fills the item_more layout with its img, loaded
 * by Glide with the launcher icon as placeholder, and with its title, while row clicks go to the
 * listener that MoreActivity sets.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eigywn.iaegmx.odn.R;

import tai.mengzhu.circle.entity.DataModel;

public class MoreAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public MoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext()).load(dataModel.img).placeholder(R.mipmap.ic_launcher).into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, dataModel.title);
    }
}
