// Stand-in for the Flutter engine's text input plugin. The engine is a host that no registry
// serves and that is not rebuilt here: this holds only what MultiTypeHolder drives, and no engine.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.google.android.gms.internal.measurement.qd;
import input.EditState;
import input.InputConfiguration;

public final class j_2 {
    public final View a;
    public final InputMethodManager b;
    public qd e;
    public InputConfiguration f;
    public g_2 h;
    public boolean i;
    public Rect m;
    public EditState o;
    public boolean p;

    public j_2(View view) {
        this.a = view;
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.h = new g_2(null, view);
    }

    /** Ends the last input client: the engine's part, nothing here. */
    public void d() {
    }

    /** Applies the configuration's autofill: the engine's part, nothing here. */
    public void e(InputConfiguration configuration) {
    }
}
