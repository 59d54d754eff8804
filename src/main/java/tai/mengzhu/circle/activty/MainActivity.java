/*
 * The main screen, with three pages switched by three tab views. initViews fills two home lists
 * from DataSource.queryPage(0, 4) and (1, 4). It adds one button per home kind that opens
 * MoreActivity, a storage list grouped by storage kind from LitePal, and an article list whose
 * content is asset paths. Tapping an item in any of the three article lists opens
 * ArticleDetailActivity. Each RefreshEvent posted on EventBus reloads the storage groups; the
 * subscription lasts from initViews to onDestroy.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eigywn.iaegmx.odn.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeAdapter1;
import tai.mengzhu.circle.adapter.HomeAdapter2;
import tai.mengzhu.circle.adapter.Tab3Adapter;
import tai.mengzhu.circle.adapter.Tab4Adapter;
import tai.mengzhu.circle.data.DataModelSource;
import tai.mengzhu.circle.data.DataSource;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.RefreshEvent;
import tai.mengzhu.circle.entity.StorangboxModel;
import tai.mengzhu.circle.entity.Tab3Model;

/**
 * Launcher screen with three pages, Home, Storage and Articles, switched by the bottom bar.
 */
public class MainActivity extends AdActivity {
    @BindView(R.id.home)
    View home;
    @BindView(R.id.kinds)
    LinearLayout kinds;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.storage)
    RecyclerView storage;
    @BindView(R.id.articles)
    RecyclerView articles;
    @BindView(R.id.tab_home)
    View tabHome;
    @BindView(R.id.tab_storage)
    View tabStorage;
    @BindView(R.id.tab_articles)
    View tabArticles;

    private final Tab3Adapter tab3Adapter = new Tab3Adapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // false: these articles carry their text directly.
        initList(list1, new HomeAdapter1(), DataSource.queryPage(0, 4), false);
        initList(list2, new HomeAdapter2(), DataSource.queryPage(1, 4), false);
        for (String kind : getResources().getStringArray(R.array.home_kinds)) {
            Button button = new Button(context);
            button.setText(kind);
            button.setOnClickListener(view -> MoreActivity.start(context, kind));
            kinds.addView(button);
        }
        storage.setLayoutManager(new LinearLayoutManager(context));
        storage.setAdapter(tab3Adapter);
        loadStorage();
        // true: ArticleDetailActivity reads each item's content as an asset path.
        initList(articles, new Tab4Adapter(), DataModelSource.getDataModels(), true);
        // Calls the tab handler directly so the home page shows first, before any click.
        onClick(tabHome);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initList(RecyclerView list, BaseQuickAdapter<DataModel, ?> adapter, List<DataModel> data, boolean isAsset) {
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // getItem looks up the tapped position in the adapter's current list, so the opened
        // article is the one shown.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> ArticleDetailActivity.start(context, adapter.getItem(position), isAsset));
        adapter.setList(data);
    }

    private void loadStorage() {
        List<Tab3Model> groups = new ArrayList<>();
        for (String kind : getResources().getStringArray(R.array.storage_kinds)) {
            // One LitePal query per kind, run on the calling thread, matching records whose type
            // column equals the kind name exactly.
            groups.add(new Tab3Model(kind, LitePal.where("type = ?", kind).find(StorangboxModel.class)));
        }
        tab3Adapter.setList(groups);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        // MAIN thread mode runs this on the UI thread, which setList needs because it updates the
        // RecyclerView.
        loadStorage();
    }

    @OnClick
    public void onClick(View tab) {
        // Tabs and pages are paired by index: tab i shows page i. For example, clicking Storage
        // sets selected to false, true, false and visibility to GONE, VISIBLE, GONE.
        View[] tabs = {tabHome, tabStorage, tabArticles};
        View[] pages = {home, storage, articles};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(tabs[i] == tab);
            pages[i].setVisibility(tabs[i] == tab ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no event arrives during or after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
