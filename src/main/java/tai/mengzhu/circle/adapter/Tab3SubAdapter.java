/*
 * Shows StorangboxModel records as image-and-title rows in item_sub_tab4. Taps on each row's cl
 * view are reported to an optional listener of the adapter's own OnItemClickListener type, which
 * receives the tapped model and its position as found at tap time.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eigywn.iaegmx.odn.R;

import tai.mengzhu.circle.entity.StorangboxModel;

public class Tab3SubAdapter extends BaseQuickAdapter<StorangboxModel, BaseViewHolder> {
    public Tab3SubAdapter() {
        super(R.layout.item_sub_tab4);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StorangboxModel storangboxModel) {
        Glide.with(getContext()).load(storangboxModel.img).placeholder(R.mipmap.ic_launcher).into((ImageView) baseViewHolder.findView(R.id.img));
        baseViewHolder.setText(R.id.title, storangboxModel.title);
        // The click listener is replaced on every bind, so a recycled row always reports the model
        // it currently shows.
        baseViewHolder.getView(R.id.cl).setOnClickListener(view -> onItemClicked(storangboxModel, view));
    }

    /**
     * getItemPosition searches the current data, so the position matches the list as it is at tap
     * time. When no listener is set, taps are ignored.
     */
    private void onItemClicked(StorangboxModel model, View view) {
        if (listener != null) {
            listener.onItemClick(model, this.getItemPosition(model));
        }
    }

    private OnItemClickListener listener;

    /**
     * Returns this so the call can be chained after construction. This overload takes the
     * adapter's own interface, not the base adapter's listener type.
     */
    public Tab3SubAdapter setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(StorangboxModel model, int position);
    }
}
