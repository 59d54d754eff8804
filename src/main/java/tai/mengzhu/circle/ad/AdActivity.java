package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout, binds its views and runs initViews(). No ad network is joined,
 * so showAd() goes straight to the ad's closing step, initData().
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    // Runs when the ad closes; screens put their pending action here.
    protected void initData() {
    }

    /**
     * Calls initData directly, so subclasses get the same result with or without an ad.
     */
    protected void showAd() {
        initData();
    }

    protected void showTip(View view, String tip) {
        // Uses the given view's context, so any view on screen will do.
        Toast.makeText(view.getContext(), tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context both point to this screen and are ready before initViews.
        activity = this;
        context = this;
        // The layout is set before binding, and binding happens before initViews, which uses the
        // bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }
}
