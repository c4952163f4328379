// Stand-in for the Flutter engine's text input plugin. The engine is a host that no registry
// serves and that is not rebuilt here: this holds only what MultiTypeHolder drives, and no engine.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import input.EditState;
import input.InputConfiguration;

public final class TextInputPlugin {
    public final View view;
    public final InputMethodManager inputMethodManager;
    public InputTarget inputTarget;
    public InputConfiguration configuration;
    public ListenableEditingState editingState;
    public boolean restartInputPending;
    public Rect caretRect;
    public EditState lastState;
    public boolean p;

    public TextInputPlugin(View view) {
        this.view = view;
        this.inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.editingState = new ListenableEditingState(null, view);
    }

    /** Ends the last input client: the engine's part, nothing here. */
    public void d() {
    }

    /** Applies the configuration's autofill: the engine's part, nothing here. */
    public void e(InputConfiguration configuration) {
    }
}
