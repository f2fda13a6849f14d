// Stand-in for the Kuaishou ad adapter's AdRequestTask (ad SDK: plain stand-in, no network on the host).
package ksad;

import android.util.Log;

public class AdRequestTask {
    public void execute() {
        Log.i("TMe", "AdRequestTask: no ad network");
    }
}
