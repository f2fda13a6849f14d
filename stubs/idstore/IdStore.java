// Stand-in for the vivo VMS id SDK's store: holds the context whose ContentResolver takes the statistics.
package idstore;

import android.content.Context;

public final class IdStore {
    public final Context context;

    public IdStore(Context context) {
        this.context = context;
    }
}
