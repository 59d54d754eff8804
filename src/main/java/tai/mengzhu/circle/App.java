/*
 * The Application entry point. It keeps a static reference to itself, then in onCreate starts
 * LitePal and calls RxHttpInitializer.init with this application.
 */
package tai.mengzhu.circle;

import android.app.Application;

import org.litepal.LitePal;

import tai.mengzhu.circle.data.RxHttpInitializer;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        RxHttpInitializer.init(this);
    }
}
