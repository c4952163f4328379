/*
 * Checks the MultiTypeHolder types that sit on Android platform pieces: a connectivity checker
 * answering channel requests, a profile install receiver recording result codes and log lines, a
 * dialog host observed through a lifecycle owner, a lazily built backend, and a provider that
 * opens the events database. Robolectric shadows supply the network capabilities and capture the
 * log lines the holder writes. The reply field gathers every answer into replies in call order.
 */
package app.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;
import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.profileinstaller.ProfileInstallReceiver;
import calls.Invocation;
import connectivity.ConnectivityChecker;
import fragments.DialogHost;
import inject.LazyInstance;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import provided.Backend;
import provided.BackendWrapper;
import providers.ValueProvider;
import replies.Reply;
import storage.EventsDatabase;

@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> replies = new ArrayList<>();
    /**
     * Records each reply result, and the marker string unhandled when a request is not handled, so
     * one list shows the order of all answers.
     */
    private final Reply reply = new Reply() {
        @Override
        public void reply(Object result) {
            replies.add(result);
        }

        @Override
        public void unhandled() {
            replies.add("unhandled");
        }
    };

    @Test
    public void checkRepliesWithTheActiveTransport() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        MultiTypeHolder holder = new MultiTypeHolder(14, new ConnectivityChecker(manager));
        // Before any capabilities are set for the active network the check answers mobile; once
        // wifi is added it answers wifi, and the unknown method listen is unhandled.
        holder.onRequest(new Invocation("check"), reply);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        holder.onRequest(new Invocation("check"), reply);
        holder.onRequest(new Invocation("listen"), reply);
        assertEquals(List.of("mobile", "wifi", "unhandled"), replies);
    }

    @Test
    public void resultCodesAndDiagnosticsAreLogged() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // Setting and reading a receiver's result code goes through its pending result, so one is
        // attached before onResult is called.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        MultiTypeHolder holder = new MultiTypeHolder(15, receiver);
        holder.onResult(1, null);
        assertEquals(1, receiver.getResultCode());
        Exception failure = new Exception("disk");
        // Code 1 logged RESULT_INSTALL_SUCCESS at debug level; code 7 logs RESULT_IO_EXCEPTION at
        // error level with the given exception attached.
        holder.onResult(7, failure);
        assertEquals(7, receiver.getResultCode());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertSame(failure, logs.get(1).throwable);
        // The diagnostic is the third line under the same tag, so log lines build up in order
        // across calls.
        holder.logCompressedProfile();
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", ShadowLog.getLogsForTag("ProfileInstaller").get(2).msg);
    }

    @Test
    public void theObserverPutsTheViewInTheDialogAndThrowsWithoutOne() {
        DialogHost host = new DialogHost();
        MultiTypeHolder holder = new MultiTypeHolder(17, host);
        LifecycleOwner owner = () -> null;
        // With showsDialog unset a non-null owner does nothing, and a null owner is ignored even
        // with showsDialog set; a non-null owner with showsDialog set but no view or dialog
        // throws.
        holder.onChanged(owner);
        host.showsDialog = true;
        holder.onChanged(null);
        assertThrows(IllegalStateException.class, () -> holder.onChanged(owner));
        host.view = new View(context);
        host.dialog = new Dialog(context);
        holder.onChanged(owner);
        // Once both a view and a dialog exist, the view gains a parent, meaning the observer
        // placed it in the dialog.
        assertNotNull(host.view.getParent());
    }

    @Test
    public void typeSixResolvesTheBackendOnce() {
        List<Backend> made = new ArrayList<>();
        // The factory records each Backend it builds, so the list size shows how often the lazy
        // instance ran.
        MultiTypeHolder holder = new MultiTypeHolder(6, new LazyInstance(() -> {
            made.add(new Backend());
            return made.get(made.size() - 1);
        }));
        // Two get calls give wrappers around the same backend, and the count below confirms the
        // factory ran once.
        assertSame(((BackendWrapper) holder.get()).backend, ((BackendWrapper) holder.get()).backend);
        assertEquals(1, made.size());
    }

    @Test
    public void otherTypesOpenTheEventsDatabase() {
        // Type 16 returns the events database; the query looks in sqlite_master for a table named
        // events.
        EventsDatabase database = (EventsDatabase) new MultiTypeHolder(16, new ValueProvider(context)).get();
        try (Cursor cursor = database.getWritableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = ? AND name = ?", new String[] {"table", "events"})) {
            assertEquals(1, cursor.getCount());
        }
        database.close();
    }
}
