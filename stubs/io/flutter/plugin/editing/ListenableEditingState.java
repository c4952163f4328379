// Stand-in for the Flutter engine's editable state. The engine is a host that no registry serves
// and that is not rebuilt here: this keeps the state and its listeners, and no engine.
package io.flutter.plugin.editing;

import android.view.View;
import input.EditState;
import java.util.ArrayList;
import java.util.List;

public final class ListenableEditingState {
    public EditState state;
    public final List<TextInputPlugin> listeners = new ArrayList<>();

    public ListenableEditingState(EditState state, View view) {
        this.state = state;
    }

    public void addListener(TextInputPlugin listener) {
        this.listeners.add(listener);
    }

    public void removeListener(TextInputPlugin listener) {
        this.listeners.remove(listener);
    }

    public void setState(EditState state) {
        this.state = state;
    }
}
