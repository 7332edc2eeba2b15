// Stand-in for AppCompat's AlertDialog: a list dialog backed by the framework's AlertDialog.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class b_2 {
    public final AlertDialog dialog;

    public b_2(Context context, CharSequence[] items, DialogInterface.OnClickListener listener) {
        dialog = new AlertDialog.Builder(context).setItems(items, listener).create();
    }

    public void show() {
        dialog.show();
    }
}
