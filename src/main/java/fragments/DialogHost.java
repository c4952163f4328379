package fragments;

import android.app.Dialog;
import android.view.View;

/**
 * A fragment that may show its content as a dialog.
 */
public final class DialogHost {
    public boolean showsDialog;
    public View view;
    public Dialog dialog;
}
