package fragments;

/**
 * A fragment that may show its content as a dialog.
 */
public final class DialogHost {
    public boolean showsDialog;
}
