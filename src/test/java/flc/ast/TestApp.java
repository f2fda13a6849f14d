package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Robolectric makes a new Application for every test, as a new process would have; utilcodex keeps the first one it
 * found, so it is told of each new one here (robolectric.properties names this class).
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs for each new Application, so utilcodex never keeps one from an earlier test.
        Utils.init(this);
    }
}
