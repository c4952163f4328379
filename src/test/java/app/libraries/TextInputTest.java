/*
 * Checks how a type-30 MultiTypeHolder drives a TextInputPlugin. startInput binds a client and
 * replaces the editing state, updateEditingState stores a new state, and updateCaretRect projects
 * a caret box through a 4x4 matrix into pixels. The xhdpi qualifier fixes display density at 2,
 * which the caret expectations rely on.
 */
package app.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import embedding.AutofillData;
import input.EditState;
import input.InputConfiguration;
import io.flutter.plugin.editing.ListenableEditingState;
import io.flutter.plugin.editing.TextInputPlugin;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TextInputTest {
    private final TextInputPlugin plugin = new TextInputPlugin(new View(RuntimeEnvironment.getApplication()));
    private final MultiTypeHolder holder = new MultiTypeHolder(30, plugin);

    @Test
    public void startInputMakesANewEditableAndLeavesARestartPending() {
        // Kept to show that startInput builds a new editing state instead of reusing this one.
        ListenableEditingState old = plugin.editingState;
        plugin.caretRect = new Rect();
        EditState state = new EditState("ab", 0, 1);
        InputConfiguration configuration = new InputConfiguration(new AutofillData(state));
        holder.startInput(5, configuration);
        assertTrue(plugin.restartInputPending);
        assertEquals(5, plugin.inputTarget.clientId);
        // startInput also clears the caret rect, and the plugin becomes the only listener on the
        // new state built from the autofill's state.
        assertNull(plugin.caretRect);
        assertNotSame(old, plugin.editingState);
        assertSame(state, plugin.editingState.state);
        assertEquals(List.of(plugin), plugin.editingState.listeners);
    }

    @Test
    public void updateEditingStateStoresTheStateAndClearsThePendingRestart() {
        // startInput runs first, so there is an editing state to update and a pending restart to
        // clear.
        holder.startInput(5, new InputConfiguration(null));
        EditState state = new EditState("abc", 1, 3);
        holder.updateEditingState(state);
        assertSame(state, plugin.lastState);
        assertSame(state, plugin.editingState.state);
        assertFalse(plugin.restartInputPending);
    }

    @Test
    public void caretRectIsFlooredAndCeiledInPixels() {
        // Column-major identity with a translation of 10.3 in x and 5 in y.
        double[] translated = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 10.3, 5, 0, 1};
        // A 9.9 by 20 box from the origin moves to 10.3..20.2 by 5..25, doubles at xhdpi to
        // 20.6..40.4 by 10..50, and flooring left and top while ceiling right and bottom gives 20,
        // 10, 41, 50.
        holder.updateCaretRect(9.9, 20, translated);
        assertEquals(new Rect(20, 10, 41, 50), plugin.caretRect);
        // w = 0.5 everywhere, so the projection doubles each coordinate.
        double[] scaled = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0.5};
        // 1.3 by 2 becomes 2.6 by 4 after the projection, then 5.2 by 8 in pixels, and ceiling
        // gives 6 and 8.
        holder.updateCaretRect(1.3, 2, scaled);
        assertEquals(new Rect(0, 0, 6, 8), plugin.caretRect);
    }
}
