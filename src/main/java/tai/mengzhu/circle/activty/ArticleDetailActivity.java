/*
 * A screen that shows one article, opened through start with the article passed as a Serializable
 * extra. initViews reads the extras back, loads the image with Glide and shows the title. It fills
 * the text either from an asset or straight from the model. The back button in the top bar only
 * finishes the activity.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.eigywn.iaegmx.odn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.data.AssetReader;
import tai.mengzhu.circle.entity.DataModel;

/**
 * Shows one article; the "isAsset" extra says whether the model's content is an asset path to read
 * (true) or the text itself (false).
 */
public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    public static void start(Context context, DataModel model, boolean isAsset) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("isAsset", isAsset);
        context.startActivity(intent);
    }

    private void goBack(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::goBack);
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        // The launcher icon shows until the image has loaded.
        Glide.with(activity).load(model.img).placeholder(R.mipmap.ic_launcher).into(img);
        title.setText(model.title);
        // The flag defaults to false, so an intent without it shows the content text itself.
        content.setText(getIntent().getBooleanExtra("isAsset", false)
                ? AssetReader.readAsset(model.content) : model.content);
    }
}
