/*
 * Lists the DataModel entries of one category. The "type" extra given to start becomes both the
 * top bar title and the key passed to DataSource.queryByType. Tapping a row opens
 * ArticleDetailActivity for that row's item.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eigywn.iaegmx.odn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.data.DataSource;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.MoreAdapter;

public class MoreActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * The click listener is attached before setList fills the adapter. The adapter is only a local
     * variable here and is reached later through the lambda's capture.
     */
    private void initList(String type) {
        list.setLayoutManager(new LinearLayoutManager(context));
        MoreAdapter adapter = new MoreAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(adapter, baseQuickAdapter, view, position));
        adapter.setList(DataSource.queryByType(type));
    }

    private void goBack(View view) {
        finish();
    }

    /**
     * The item is looked up in the captured adapter at the clicked position; baseQuickAdapter is
     * the same adapter, so either would give that item.
     */
    private void onItemClick(MoreAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ArticleDetailActivity.start(context, adapter.getItem(position), false);
    }


    /**
     * Without a type extra, getStringExtra returns null for both the title and the query.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::goBack);
        String type=getIntent().getStringExtra("type");
        topBar.setTitle(type);
        initList(type);
    }
}
