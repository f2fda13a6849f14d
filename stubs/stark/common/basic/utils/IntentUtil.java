// Stand-in for the maker's SDK class IntentUtil: system pickers.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Intent;

public class IntentUtil {

    /** Opens the system picker for one video; the result comes to onActivityResult with requestCode. */
    public static void pickVideo(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }
}
