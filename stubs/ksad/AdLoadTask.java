// Stand-in for the Kuaishou ad adapter's AdLoadTask (ad SDK: plain stand-in, no network on the host).
package ksad;

import android.util.Log;

public class AdLoadTask {
    public void execute() {
        Log.i("TMe", "AdLoadTask: no ad network");
    }
}
