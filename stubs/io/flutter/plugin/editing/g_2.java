// Stand-in for the Flutter engine's editable state. The engine is a host that no registry serves
// and that is not rebuilt here: this keeps the state and its listeners, and no engine.
package io.flutter.plugin.editing;

import android.view.View;
import input.EditState;
import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public EditState state;
    public final List<j_2> listeners = new ArrayList<>();

    public g_2(EditState state, View view) {
        this.state = state;
    }

    public void a(j_2 listener) {
        this.listeners.add(listener);
    }

    public void e(j_2 listener) {
        this.listeners.remove(listener);
    }

    public void f(EditState state) {
        this.state = state;
    }
}
