/*
 * The adapter for the storage page. Each row shows one storage kind and a button that opens
 * AddActivity to create a record of that kind. It also shows a nested list of that kind's records;
 * tapping one opens AddActivity to edit it by id.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eigywn.iaegmx.odn.R;

import tai.mengzhu.circle.activty.AddActivity;
import tai.mengzhu.circle.entity.Tab3Model;

/**
 * One group per storage kind: its name, an add button and its records.
 */
public class Tab3Adapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {
    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Tab3Model tab3Model) {
        baseViewHolder.setText(R.id.title, tab3Model.type);
        baseViewHolder.getView(R.id.add).setOnClickListener(view -> AddActivity.startCreate(getContext(), tab3Model.type));
        RecyclerView list = baseViewHolder.getView(R.id.list);
        // A new layout manager and sub-adapter are made each time a row is bound, so a recycled
        // row never keeps another kind's records.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        Tab3SubAdapter adapter = new Tab3SubAdapter()
                .setOnItemClickListener((model, position) -> AddActivity.startEdit(getContext(), model.id));
        list.setAdapter(adapter);
        adapter.setList(tab3Model.mModels);
    }
}
