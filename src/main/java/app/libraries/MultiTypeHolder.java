/*
 * Wraps one payload object behind many callback and listener interfaces, with an int type tag
 * naming the kind of payload. Each payload-using method casts payload to the class it needs, so it
 * works only on an instance built with a matching payload and otherwise fails with
 * ClassCastException. The methods group by payload: header building on a ChannelHolder, a settings
 * cache on a File or a TimeSource, text input updates on a TextInputPlugin, session bookkeeping on
 * a SessionManager, and a compare-and-set merge on an AtomicState. Of the instance methods, only
 * get() reads the type tag, and only snapshot takes a lock.
 */
package app.libraries;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;

import calls.Invocation;

import callbacks.Callback;

import collections.EntryChecks;
import collections.HeaderMap;
import collections.ValueListBuilder;
import collections.ValueLists;

import connectivity.ConnectivityChecker;

import continuations.Resumable;

import coroutines.SuspendState;

import embedding.AutofillData;

import errors.Failures;

import events.EventBuffer;

import factories.Factory;

import files.FileStore;

import flags.FlagSet;

import flow.AtomicState;
import flow.ValueCollector;
import flow.ValueStream;

import fragments.DialogHost;

import geometry.BoundsTracker;

import headers.HeaderNames;

import inject.InstanceSource;
import inject.LazyInstance;

import input.EditState;
import input.InputConfiguration;
import input.TimeSource;

import intrinsics.Equality;

import io.flutter.plugin.editing.InputTarget;
import io.flutter.plugin.editing.ListenableEditingState;
import io.flutter.plugin.editing.TextInputPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NoWhenBranchMatchedException;

import mapping.Mapper;

import measurement.EventListener;
import measurement.EventLogger;
import measurement.Flags;
import measurement.MeasurementService;
import measurement.Preferences;
import measurement.ResponseHandler;
import measurement.ResponseListener;
import measurement.SessionManager;
import measurement.StatusParser;
import measurement.StatusValue;

import messaging.EventStreamChannel;
import messaging.MessageBus;
import messaging.MethodHandler;

import org.json.JSONException;
import org.json.JSONObject;

import player.BoundedBuffer;
import player.ChannelHolder;
import player.PlayerCodec;

import profiles.DiagnosticsListener;

import provided.Backend;
import provided.BackendWrapper;

import providers.ValueProvider;

import replies.Reply;

import results.UnitValue;

import sentinels.Sentinels;

import session.SessionSettings;

import settings.FeatureFlags;
import settings.Marker;
import settings.Settings;

import state.CollectorAdapter;
import state.FixedValue;
import state.PendingValue;
import state.RankedValue;
import state.StateDefaults;
import state.StateListener;
import state.StateRequest;
import state.StateValue;

import storage.EventsDatabase;

import streams.StreamUtils;

import transforms.SettingsTransform;

public final class MultiTypeHolder implements InstanceSource, StateListener, Callback, Observer, Factory, DiagnosticsListener, ValueStream, ResponseListener, EventListener, MethodHandler {
    /**
     * Set once by a constructor; its runtime class decides which methods may be called on this
     * instance.
     */
    public final Object payload;
    public static volatile MultiTypeHolder instance = null;
    /**
     * Only the constructors and get() read this tag, and get() checks only for 6.
     */
    public int type;

    /**
     * Codes 3, 4, 5, 8, 13, 18 and 21 each create their own fresh payload; any other code, such as
     * 0, yields an empty HashSet, which is the payload LibraryVersionSet.describe expects.
     */
    public MultiTypeHolder(int dataType) {
        this.type = dataType;
        switch (dataType) {
            case 3:
                this.payload = new AtomicBoolean(false);
                return;
            case 4:
                this.payload = new AtomicInteger(0);
                return;
            case 5:
                this.payload = new AtomicState(StateDefaults.INITIAL);
                return;
            case 8:
                this.payload = new ChannelHolder();
                return;
            case 13:
                this.payload = new ArrayList();
                return;
            case 18:
                this.payload = new BoundedBuffer(4);
                return;
            case 21:
                this.payload = new FlagSet();
                return;
            default:
                this.payload = new HashSet();
                return;
        }
    }

    /**
     * No check ties the code to the payload's class, so the caller must pass a payload that
     * matches the methods it will call.
     */
    public MultiTypeHolder(int dataType, Object payload) {
        this.type = dataType;
        this.payload = payload;
    }

    /**
     * The payload becomes a File inside the store's directory, which readCachedSettings later
     * opens.
     */
    public MultiTypeHolder(FileStore fileStore) {
        this.type = 10;
        this.payload = new File(fileStore.directory, "com.crashlytics.settings.json");
    }

    /**
     * this(8) must run first so that payload is a ChannelHolder before addHeader casts it. With
     * cseq 2, "CSeq" gets the value "2"; a null sid adds no Session header.
     */
    public MultiTypeHolder(int cseq, String lib, String sid) {
        this(8);
        addHeader("User-Agent", lib);
        addHeader("CSeq", String.valueOf(cseq));
        if (sid != null) {
            addHeader("Session", sid);
        }
    }

    /**
     * The EventBuffer is shared: the sink handed to the channel and the returned type-29 holder
     * both wrap it. The getClass calls throw NullPointerException on null arguments before any
     * channel is created.
     */
    public static MultiTypeHolder createEventChannel(MessageBus binaryMessenger, String instanceName) {
        EventBuffer eventBuffer = new EventBuffer(16);
        ChannelHolder sinkHolder = new ChannelHolder(eventBuffer);
        binaryMessenger.getClass();
        instanceName.getClass();
        String channelName = "dev.flutter.pigeon.video_player_android.VideoEventChannel.videoEvents";
        // A non-empty name is added after a dot, so "main" gives "...videoEvents.main"; an empty
        // name keeps the base channel name.
        if (instanceName.length() > 0) {
            StringBuilder sb = new StringBuilder(channelName);
            sb.append('.');
            sb.append(instanceName);
            channelName = sb.toString();
        }
        new EventStreamChannel(binaryMessenger, channelName, PlayerCodec.INSTANCE).setHandler(new ChannelHolder(sinkHolder));
        return new MultiTypeHolder(29, eventBuffer);
    }

    /**
     * True only for '0' through '9', '#' and '*'; 'A' or '+' gives false.
     */
    public static boolean isDialChar(int ch) {
        return ('0' <= ch && ch <= '9') || ch == '#' || ch == '*';
    }

    /**
     * An empty payload list gives the shared immutable empty list. Otherwise the list is copied
     * under its own lock, so callers can iterate the copy without holding the lock.
     */
    public List snapshot() {
        if (((ArrayList) this.payload).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) this.payload) {
            return new ArrayList<>((ArrayList) this.payload);
        }
    }

    /**
     * Only a string of exactly one char is parsed; null, "" or "ab" all give UNINITIALIZED.
     */
    public static MultiTypeHolder ofChar(String value) {
        StatusValue status;
        if (TextUtils.isEmpty(value) || value.length() > 1) {
            status = StatusValue.UNINITIALIZED;
        } else {
            status = StatusParser.fromChar(value.charAt(0));
        }
        return new MultiTypeHolder(22, status);
    }

    /**
     * The collector is wrapped in a CollectorAdapter before delegating. A suspension marker is
     * passed back untouched so the caller suspends; any other result is reported as Unit.
     */
    @Override // flow.ValueStream
    public Object collectFlow(ValueCollector collector, Resumable continuation) {
        Object result = ((ValueStream) this.payload).collectFlow(new CollectorAdapter(collector, 1), continuation);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object value) {
        LifecycleOwner owner = (LifecycleOwner) value;
        DialogHost host = (DialogHost) this.payload;
        // A non-null owner arriving while the host shows a dialog puts the host's view in the
        // dialog, and throws when the host has no view.
        if (owner != null && host.showsDialog) {
            if (host.view == null) {
                throw new IllegalStateException("Fragment " + host + " did not return a View from onCreateView() or this was called before onCreateView().");
            }
            if (host.dialog != null) {
                host.dialog.setContentView(host.view);
            }
        }
    }

    /**
     * A null or empty origin logs "_err" under origin "auto" with the given params. Any other
     * origin is passed to Failures.unexpected instead of being logged.
     */
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        if (TextUtils.isEmpty(origin)) {
            ((EventLogger) this.payload).logInternal("auto", "_err", params);
            return;
        }
        ((EventLogger) this.payload).getClass();
        Failures.unexpected("Unexpected call on client side");
    }

    /**
     * The name is trimmed and normalized and the value trimmed, and EntryChecks validates the pair
     * before anything is stored. The map is created on first use, each name gets a list builder of
     * capacity 4, and repeated names add further values rather than replacing earlier ones.
     */
    public void addHeader(String name, String value) {
        ChannelHolder holder = (ChannelHolder) this.payload;
        String normalizedName = HeaderNames.normalize(name.trim());
        String trimmedValue = value.trim();
        holder.getClass();
        EntryChecks.checkEntry(normalizedName, trimmedValue);
        HeaderMap headers = (HeaderMap) holder.entries;
        if (headers == null) {
            headers = HeaderMap.create();
            holder.entries = headers;
        }
        ValueListBuilder values = headers.get(normalizedName);
        if (values == null) {
            values = ValueLists.builderWithCapacity(4);
            HeaderMap currentHeaders = (HeaderMap) holder.entries;
            if (currentHeaders == null) {
                currentHeaders = HeaderMap.create();
                holder.entries = currentHeaders;
            }
            currentHeaders.put(normalizedName, values);
        }
        values.add(trimmedValue);
    }

    public void addHeaders(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String line = list.get(i);
            // The limit 2 splits only at the first colon and drops at most one following
            // whitespace char, so "Session: ab:cd" gives value "ab:cd" and "Foo:" gives an empty
            // value. A line with no colon yields one element and is skipped.
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    public void applyFlag(int flag, boolean value) {
        // A true value adds the flag to the FlagSet payload.
        if (value) {
            ((FlagSet) this.payload).add(flag);
        } else {
            ((FlagSet) this.payload).getClass();
        }
    }

    public StateValue getCurrent() {
        // Requires the AtomicState payload created for type 5; the value is read without any lock.
        return (StateValue) ((AtomicState) this.payload).getValue();
    }

    @Override
    public Object get() {
        // Type 6 wraps the Backend obtained from the lazy payload. Every other type treats payload
        // as a ValueProvider of a Context and builds a new EventsDatabase with a fixed name on
        // each call.
        switch (this.type) {
            case 6:
                return new BackendWrapper((Backend) ((LazyInstance) this.payload).get());
        }
        ValueProvider provider = (ValueProvider) this.payload;
        Context context = (Context) provider.get();
        return new EventsDatabase(EventsDatabase.databaseVersion, context, "com.google.android.datatransport.events");
    }

    /**
     * Passes all five arguments unchanged to the ResponseHandler payload.
     */
    @Override
    public void logRecord(String key, int status, Throwable error, byte[] body, Map map) {
        ((ResponseHandler) this.payload).handleResponse(key, status, error, body, map);
    }

    @Override
    public Object process(StateRequest request) {
        return ((Mapper) this.payload).apply(request);
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Codes 1 to 8 and 10 to 11 get named messages; any other code logs an empty message.
     */
    @Override
    public void onResult(int resultCode, Object data) {
        String message;
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            default:
                switch (resultCode) {
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        message = "";
                        break;
                }
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
        // Throwable or null for them; 7, for example, logs "RESULT_IO_EXCEPTION" at error level.
        // All other codes log at debug level. The receiver's result code is set in every case.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(resultCode);
    }

    /**
     * Returns null when the file is missing or when any Exception occurs while reading or parsing.
     * The stream is closed on every path, and a non-Exception Throwable is rethrown after closing.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject cached = null;
        FileInputStream fileInputStream = null;
        try {
            if (!((File) this.payload).exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                StreamUtils.closeQuietly(null, "Error while closing settings cache file.");
                return null;
            }
            fileInputStream = new FileInputStream((File) this.payload);
            cached = new JSONObject(StreamUtils.readFully(fileInputStream));
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
            return cached;
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
            return null;
        } catch (Throwable th) {
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
            throw th;
        }
    }

    /**
     * Only settings_version 3 is parsed field by field; any other version logs an error and
     * returns defaults built from the TimeSource payload. getInt throws JSONException when
     * settings_version is absent, and so does getJSONObject when "features" is absent.
     */
    public Settings parseSettings(JSONObject settingsJson) throws JSONException {
        int settingsVersion = settingsJson.getInt("settings_version");
        SettingsTransform transform;
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            transform = new SettingsTransform(25);
        } else {
            transform = new SettingsTransform(26);
        }
        TimeSource timeSource = (TimeSource) this.payload;
        switch (transform.kind) {
            case 25:
                return SettingsTransform.defaultSettings(timeSource);
            default:
                int cacheDuration = settingsJson.optInt("cache_duration", 3600);
                double uploadRate = settingsJson.optDouble("on_demand_upload_rate_per_minute", 10.0d);
                double backoffBase = settingsJson.optDouble("on_demand_backoff_base", 1.2d);
                int backoffStep = settingsJson.optInt("on_demand_backoff_step_duration_seconds", 60);
                // A missing "session" object reads from an empty JSONObject, so
                // max_custom_exception_events falls back to 8.
                SessionSettings sessionSettings = new SessionSettings(settingsJson.has("session") ? settingsJson.getJSONObject("session").optInt("max_custom_exception_events", 8) : new JSONObject().optInt("max_custom_exception_events", 8));
                JSONObject features = settingsJson.getJSONObject("features");
                FeatureFlags featureFlags = new FeatureFlags(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
                // An explicit expires_at wins; otherwise expiry is now plus cache_duration
                // seconds, so the default 3600 gives now + 3,600,000 ms. The 1000L makes the
                // product a long, so large durations cannot overflow int.
                return new Settings(settingsJson.has("expires_at") ? settingsJson.optLong("expires_at") : System.currentTimeMillis() + cacheDuration * 1000L, sessionSettings, featureFlags, uploadRate, backoffBase, backoffStep);
        }
    }

    @Override // messaging.MethodHandler
    public void onRequest(Invocation invocation, Reply reply) {
        // Only "check" is answered, with the status derived from the active network's
        // capabilities; any other method is reported unhandled.
        if ("check".equals(invocation.method)) {
            ConnectivityManager connectivityManager = ((ConnectivityChecker) this.payload).manager;
            reply.reply(ConnectivityChecker.statusOf(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
            return;
        }
        reply.unhandled();
    }

    /**
     * The listener is removed from the old editing state before it is replaced and added to the
     * new one at the end, so the plugin is attached to exactly one state. The new state starts
     * from the autofill edit state when the configuration has autofill, or from null otherwise.
     * The input target is set with type 2 and the client id. Setting restartInputPending makes the
     * next updateEditingState restart input, and clearing caretRect drops the previous client's
     * caret.
     */
    public void startInput(int clientId, InputConfiguration configuration) {
        TextInputPlugin plugin = (TextInputPlugin) this.payload;
        plugin.d();
        plugin.configuration = configuration;
        plugin.inputTarget = new InputTarget(2, clientId);
        plugin.editingState.removeListener(plugin);
        AutofillData autofill = configuration.autofill;
        plugin.editingState = new ListenableEditingState(autofill != null ? autofill.editState : null, plugin.view);
        plugin.e(configuration);
        plugin.restartInputPending = true;
        if (plugin.inputTarget.type == 3) {
            plugin.p = false;
        }
        plugin.caretRect = null;
        plugin.editingState.addListener(plugin);
    }

    /**
     * Indices 3, 7 and 15 test for an affine transform, and 12, 13 and 15 give the transformed
     * origin. The bounds array is ordered min x, max x, min y, max y, starts at that origin, and
     * is handed to the tracker together with the other three corners of the box from (0,0) to
     * (x,y).
     */
    public void updateCaretRect(double x, double y, double[] transformMatrix) {
        TextInputPlugin plugin = (TextInputPlugin) this.payload;
        double[] bounds = new double[4];
        boolean affine = transformMatrix[3] == 0.0d && transformMatrix[7] == 0.0d && transformMatrix[15] == 1.0d;
        double originX = transformMatrix[12];
        double w = transformMatrix[15];
        bounds[0] = originX / w;
        bounds[1] = originX / w;
        bounds[2] = transformMatrix[13] / w;
        bounds[3] = transformMatrix[13] / w;
        BoundsTracker tracker = new BoundsTracker();
        tracker.affine = affine;
        tracker.matrix = transformMatrix;
        tracker.bounds = bounds;
        tracker.include(x, 0.0d);
        tracker.include(x, y);
        tracker.include(0.0d, y);
        // Bounds are scaled by display density into pixels. Left and top are truncated while right
        // and bottom are rounded up, so fractional edges stay inside the rect; with density 2 and
        // bounds [10.3, 20.2, 5.0, 15.6] the rect is left 20, right 41, top 10, bottom 32.
        float density = plugin.view.getContext().getResources().getDisplayMetrics().density;
        Rect rect = new Rect();
        rect.left = (int) (bounds[0] * density);
        rect.top = (int) (bounds[2] * density);
        rect.right = (int) Math.ceil(bounds[1] * density);
        rect.bottom = (int) Math.ceil(bounds[3] * density);
        plugin.caretRect = rect;
    }

    /**
     * When no restart is already pending and the previous state has a non-empty region (start >= 0
     * and end > start), its text is compared with the new region. For example, previous "ab" at
     * 3..5 against new "ab" at 0..2 keeps input; "ac" or a different length restarts it.
     */
    public void updateEditingState(EditState state) {
        TextInputPlugin plugin = (TextInputPlugin) this.payload;
        View view = plugin.view;
        if (!plugin.restartInputPending) {
            EditState previous = plugin.lastState;
            if (previous != null) {
                int start = previous.regionStart;
                if (start >= 0 && previous.regionEnd > start) {
                    int length = previous.regionEnd - start;
                    // Input restarts unless the region keeps both its length and its text.
                    boolean changed = true;
                    if (length == state.regionEnd - state.regionStart) {
                        int offset = 0;
                        while (true) {
                            if (offset >= length) {
                                changed = false;
                                break;
                            }
                            if (previous.text.charAt(offset + start) != state.text.charAt(offset + state.regionStart)) {
                                break;
                            }
                            offset++;
                        }
                    }
                    plugin.restartInputPending = changed;
                }
            }
        }
        // The new state is recorded and pushed before any restart, and the pending flag is cleared
        // after restarting, so one update causes at most one restart.
        plugin.lastState = state;
        plugin.editingState.setState(state);
        if (plugin.restartInputPending) {
            plugin.inputMethodManager.restartInput(view);
            plugin.restartInputPending = false;
        }
    }

    /**
     * Merges update into the AtomicState with a compare-and-set retry loop. A PendingValue or
     * INITIAL current is replaced. A RankedValue is replaced only by a strictly higher rank, so a
     * current rank 2 becomes an update of rank 3 but stays against another rank 2. A FixedValue is
     * kept, and any other subtype throws. A null update throws NullPointerException at getClass.
     */
    public void accumulate(StateValue update) {
        update.getClass();
        AtomicState atomicState = (AtomicState) this.payload;
        while (true) {
            Object current = atomicState.getValue();
            StateValue currentState = (StateValue) current;
            Object next;
            if (currentState instanceof PendingValue) {
                next = update;
            } else if (Equality.areEqual(currentState, StateDefaults.INITIAL)) {
                next = update;
            } else if (currentState instanceof RankedValue) {
                if (update.rank > currentState.rank) {
                    next = update;
                } else {
                    next = currentState;
                }
            } else if (currentState instanceof FixedValue) {
                next = currentState;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Null values are swapped for the NULL_VALUE marker before the compare-and-set, so the
            // comparison uses the same form the state stores.
            Marker nullMarker = Sentinels.NULL_VALUE;
            if (current == null) {
                current = nullMarker;
            }
            if (next == null) {
                next = nullMarker;
            }
            if (atomicState.compareAndSet(current, next)) {
                return;
            }
        }
    }

    /**
     * Must run on the worker. When the preferences have expired as of now, a session start is
     * marked pending. The session starts immediately only if the process is currently foreground.
     */
    public void checkForeground() {
        SessionManager sessionManager = (SessionManager) this.payload;
        sessionManager.checkOnWorker();
        MeasurementService service = sessionManager.service;
        Preferences preferences = service.preferences;
        MeasurementService.verifyReady(preferences);
        service.clock.getClass();
        if (preferences.isExpired(System.currentTimeMillis())) {
            MeasurementService.verifyReady(service.preferences);
            service.preferences.startPending.setFlag(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Elapsed time is passed as 0 unless the elapsed-realtime flag is enabled.
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                MeasurementService.verifyInitialized(service.logger);
                service.logger.info.log("Detected application was in foreground");
                startSession(System.currentTimeMillis(), service.config.isEnabled(null, Flags.USE_ELAPSED_REALTIME) ? SystemClock.elapsedRealtime() : 0);
            }
        }
    }

    /**
     * Expiry at timeMillis marks a start pending and resets the session state. The last active
     * time is then recorded in every case. A pending flag, whether set in this call or earlier,
     * starts a session.
     */
    public void onActivity(long timeMillis, long elapsedMillis) {
        SessionManager sessionManager = (SessionManager) this.payload;
        sessionManager.checkOnWorker();
        sessionManager.checkInitialized();
        MeasurementService service = sessionManager.service;
        Preferences preferences = service.preferences;
        MeasurementService.verifyReady(preferences);
        if (preferences.isExpired(timeMillis)) {
            MeasurementService.verifyReady(preferences);
            preferences.startPending.setFlag(true);
            service.sessionState().reset();
        }
        MeasurementService.verifyReady(preferences);
        preferences.lastActiveTime.setLong(timeMillis);
        if (preferences.startPending.isFlagSet()) {
            startSession(timeMillis, elapsedMillis);
        }
    }

    /**
     * Does nothing unless the service is enabled. Otherwise it records activity, stores the new
     * id, clears the start-pending flag so activity callbacks stop starting sessions, and logs
     * "_s" with "_sid". A non-empty first referrer also logs "_ssr" carrying it as "_ffr".
     */
    public void startSession(long timeMillis, long elapsedMillis) {
        SessionManager sessionManager = (SessionManager) this.payload;
        sessionManager.checkOnWorker();
        MeasurementService service = sessionManager.service;
        if (service.isEnabled()) {
            Preferences preferences = service.preferences;
            MeasurementService.verifyReady(preferences);
            preferences.lastActiveTime.setLong(timeMillis);
            service.clock.getClass();
            // This elapsed realtime is used only for the log line; the events carry the caller's
            // elapsedMillis.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementService.verifyInitialized(service.logger);
            service.logger.info.logValue(elapsedRealtime, "Session started, time");
            // The session id is timeMillis in whole seconds, truncated, so 5,999 ms gives 5.
            long sessionId = timeMillis / 1000;
            EventLogger eventLogger = service.eventLogger;
            MeasurementService.verifyEnabled(eventLogger);
            eventLogger.setProperty(timeMillis, sessionId, "auto", "_sid");
            MeasurementService.verifyReady(preferences);
            preferences.sessionId.setLong(sessionId);
            preferences.startPending.setFlag(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            MeasurementService.verifyEnabled(eventLogger);
            eventLogger.logTimedEvent(timeMillis, elapsedMillis, bundle, "auto", "_s");
            String referrer = preferences.firstReferrer.getString();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                MeasurementService.verifyEnabled(eventLogger);
                eventLogger.logTimedEvent(timeMillis, elapsedMillis, bundle2, "auto", "_ssr");
            }
        }
    }
}
