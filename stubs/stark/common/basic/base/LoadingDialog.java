// Stand-in for the maker's SDK loading dialog: a modal dialog with one message line.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

final class LoadingDialog extends Dialog {

    private final TextView mText;

    private LoadingDialog(Context context) {
        super(context);
        mText = new TextView(context);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(pad, pad, pad, pad);
        setContentView(mText);
        setCancelable(false);
    }

    /** Shows msg in the given dialog, or in a new one when there is none yet; returns the dialog. */
    static Dialog show(Context context, Dialog dialog, String msg) {
        LoadingDialog loading = dialog == null ? new LoadingDialog(context) : (LoadingDialog) dialog;
        loading.mText.setText(msg);
        if (!loading.isShowing()) {
            loading.show();
        }
        return loading;
    }

    static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
