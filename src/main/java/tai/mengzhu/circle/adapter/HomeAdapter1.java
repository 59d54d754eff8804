/*
 * RecyclerView adapter that shows each DataModel as an image and a title in the home_item1 layout.
 * Glide loads img into the view with id img and shows the launcher icon until the image is ready.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eigywn.iaegmx.odn.R;

import tai.mengzhu.circle.entity.DataModel;

public class HomeAdapter1 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public HomeAdapter1() {
        super(R.layout.home_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DataModel dataModel) {
        Glide.with(getContext()).load(dataModel.img).placeholder(R.mipmap.ic_launcher).into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title,dataModel.title);
    }
}
