/*
 * Starts the crash SDK the way its caller does and checks init, crash capture, storage, upload,
 * listeners, the main-looper monitor and network helpers. JUnit runs the tests in name order
 * because they share the SDK state: a1 must run while no session exists, and a2 makes the one real
 * init that later tests reuse through init(). Reports sent to the local server land in its
 * "collected" directory, which collected() polls for a marker. storedLog() searches the SDK's own
 * log directory for logs still waiting. Tasks on the SDK's handler thread only run when idleNpth()
 * idles its looper.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Printer;

import app.crash.CrashHandler;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import network.CrashLogWriter;
import network.LogPaths;
import network.NetworkUtils;
import npth.DefaultHandlerHolder;
import npth.LooperMonitor;
import npth.ReportFlags;
import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import standin.StandInServer;
import upload.ReportManager;
import upload.UploadTask;

/** The crash SDK as its user starts it (SdkInitializer.init on consent); the tests run in name order. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CrashSdkTest {
    /**
     * Filled by the handler that was the default before init. A crash appears here only if
     * CrashHandler passes it on, and a concurrent list fits because the crashing worker thread
     * writes while the test thread reads.
     */
    static final List<Throwable> chained = new CopyOnWriteArrayList<>();
    /**
     * A stored crash log's "url" is this address plus the aid and device_id query, as a3 checks.
     */
    static final String CRASH_URL = "https://apmplus.volces.com/apm/collect/crash";

    /**
     * The device_id in the metadata ends up in the crash url as "device_id=dev-7"; tags, counters
     * and custom data are left null.
     */
    static InitParams params(String appKey) {
        Map<String, Object> metadata = new HashMap<>();
        metadata.put("device_id", "dev-7");
        return new InitParams() {
            public String getAppKey() { return appKey; }
            public String getChannel() { return "store"; }
            public String getRegion() { return "cn"; }
            public List<String> getTags() { return null; }
            public Map<String, Integer> getCounters() { return null; }
            public Map<String, Object> getMetadata() { return metadata; }
            public Map<String, Object> getCustomData() { return null; }
        };
    }

    /** The caller's part: init once, with the handler that was there before recording what it gets. */
    static Context init() throws Exception {
        // Started before init, because init uploads logs that are already stored (a2 expects one
        // collected).
        StandInServer.start();
        // Once a session exists, later calls skip both the handler install and
        // SdkInitializer.init, so every test after a2 shares one session.
        if (SdkState.getSession() == null) {
            // Set before init, so it is the handler CrashHandler finds and can pass crashes on to.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> chained.add(e));
            SdkInitializer.init(RuntimeEnvironment.getApplication(), params("app-1"), true, false, true);
            // Lets the tasks init queued on the SDK thread run before the caller checks their
            // effects.
            idleNpth();
        }
        return SdkState.getContext();
    }

    static void idleNpth() {
        // Runs only the tasks due at the current clock; delayed ones need the clock moved, as a2
        // does with idleFor.
        shadowOf(DefaultHandlerHolder.getThread().getLooper()).idle();
    }

    /** The report the collector stored whose text holds marker, waiting up to 10 s; null if none. */
    static JSONObject collected(String marker) throws Exception {
        // At most 100 passes with 100 ms sleeps. The sleep sits in the update clause, so it only
        // follows a pass that found nothing.
        for (int i = 0; i < 100; i++, Thread.sleep(100)) {
            File[] files = new File(StandInServer.dir(), "collected").listFiles();
            // listFiles gives null when the directory does not exist yet, which counts as no
            // files.
            for (File f : files == null ? new File[0] : files) {
                String text = new String(Files.readAllBytes(f.toPath()), "UTF-8");
                if (text.contains(marker)) return new JSONObject(text);
            }
        }
        return null;
    }

    static File storedLog(Context context, String marker) throws Exception {
        // Returns null when no stored log holds the marker; tests read that as never written or
        // already uploaded and deleted.
        File[] files = LogPaths.getLogDir(context).listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (new String(Files.readAllBytes(f.toPath()), "UTF-8").contains(marker)) return f;
        }
        return null;
    }

    static void crash(RuntimeException e) throws InterruptedException {
        // Throwing inside a new thread makes the exception uncaught there, so it reaches the
        // default handler. The name "worker" is what a3 and a6 expect as the crash thread.
        Thread thread = new Thread(() -> { throw e; }, "worker");
        thread.start();
        // join returns only after the handler has finished with the crash, so the following
        // assertions see its result.
        thread.join();
    }

    @Test
    public void a1_initIsSkippedOutsideTheMainProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // The only listed process has the current pid but a ":push" name, so this process does not
        // look like the main one and init leaves no session.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":push", Process.myPid(), null)));
        SdkInitializer.init(app, params("skipped"), true, false, false);
        assertNull(SdkState.getSession());
    }

    @Test
    public void a2_initStoresSessionInstallsHandlerOpensLogTableAndUploadsStoredLogs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String marker = UUID.randomUUID().toString();
        // Written before init, so the upload that init starts can be checked: the log is collected
        // with scene "prepared" and its local file is gone.
        CrashLogWriter.write(LogPaths.getLogDir(app), LogPaths.preparedLogName(), CRASH_URL,
                new JSONObject().put("data", marker), "prepared");

        Context context = init();
        assertEquals("app-1", SdkState.getSession().getAppId());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        assertTrue(app.getDatabasePath("npth_log.db").isFile());
        assertEquals("prepared", collected(marker).getString("upload_scene"));
        assertNull(storedLog(context, marker));

        // A second init with another key changes nothing; the session keeps "app-1".
        SdkInitializer.init(app, params("app-2"), true, false, false);
        assertEquals("app-1", SdkState.getSession().getAppId());

        // the upload monitor, started after the upload task, uploads what is stored a minute later
        ReportManager.getInstance().prepareReport(new JSONObject().put("data", "later " + marker));
        // Moves the SDK looper's clock past the minute, so the monitor's delayed upload runs.
        shadowOf(DefaultHandlerHolder.getThread().getLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(collected("later " + marker));
    }

    @Test
    public void a3_crashPassesFilterIsStoredForUploadAndChainedRepeatDropped() throws Exception {
        Context context = init();
        // The filter turns away crashes whose message starts with "filtered"; such a crash is
        // still passed on, but it is not stored.
        SdkInitializer.setCrashCallback(new CrashFilter() {
            public boolean isEnabled() { return true; }
            public boolean handleCrash(Throwable t, Thread thread) { return !t.getMessage().startsWith("filtered"); }
        });
        SdkInitializer.putParams(Collections.singletonMap("user", "u1"));
        // Past the 20 s drop window, which counts from -1 at start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        String id = UUID.randomUUID().toString();

        RuntimeException filtered = new IllegalStateException("filtered " + id);
        crash(filtered);
        assertTrue(chained.contains(filtered));
        assertNull(storedLog(context, "filtered " + id));

        // The kept crash comes 20 s after the filtered one, at 50 s, and is still handled.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(20));
        RuntimeException kept = new IllegalStateException("kept " + id);
        crash(kept);
        assertTrue(chained.contains(kept));
        JSONObject log = new JSONObject(new String(Files.readAllBytes(storedLog(context, "kept " + id).toPath()), "UTF-8"));
        // aid comes from the app key and device_id from the init metadata.
        assertEquals(CRASH_URL + "?aid=app-1&device_id=dev-7", log.getString("url"));
        JSONObject body = log.getJSONObject("body");
        assertEquals("java", body.getString("crash_type"));
        assertEquals("worker", body.getString("crash_thread_name"));
        assertEquals("u1", body.getJSONObject("custom").getString("user"));
        assertTrue(body.has("version_code"));
        // Flags 0 opens the database read-write. The check is at least one row, because "java"
        // rows from other crashes may already be there.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("npth_log.db").getPath(), null, 0);
             Cursor rows = db.rawQuery("SELECT count(*) FROM npth_log WHERE type = ?", new String[]{"java"})) {
            assertTrue(rows.moveToFirst() && rows.getInt(0) >= 1);
        }

        RuntimeException repeat = new IllegalStateException("repeat " + id);
        // Same clock time as the kept crash, so it falls inside the window: it is neither stored
        // nor passed to the previous handler.
        crash(repeat);
        assertFalse(chained.contains(repeat));
        assertNull(storedLog(context, "repeat " + id));
    }

    @Test
    public void a4_uploadTaskDeletesOnlyAcceptedLogsAndOnlyWhenOnline() throws Exception {
        Context context = init();
        String id = UUID.randomUUID().toString();
        ReportManager.getInstance().prepareReport(new JSONObject().put("data", "accepted " + id));
        // Addressed to a url the collector never receives, so its file must survive the online
        // upload.
        String rejected = CrashLogWriter.write(LogPaths.getLogDir(context), LogPaths.preparedLogName(),
                "https://localhost/nowhere", new JSONObject().put("data", "rejected " + id), "prepared");
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored after the offline run.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        // With no active network the scheduled upload keeps the stored log.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UploadTask.schedule(context);
        idleNpth();
        assertNotNull(storedLog(context, "accepted " + id));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        UploadTask.schedule(context);
        idleNpth();
        assertNull(storedLog(context, "accepted " + id));
        assertNotNull(collected("accepted " + id));
        // delete returning true proves the rejected log was still stored; removing it keeps it out
        // of later scans.
        assertTrue(new File(rejected).delete());
    }

    @Test
    public void a5_customExceptionIsUploadedWithParams() throws Exception {
        init();
        SdkInitializer.putParams(Collections.singletonMap("user", "u2"));
        String message = "custom " + UUID.randomUUID();
        // Sent directly rather than stored, so it reaches the collector with scene "direct",
        // user-defined flag 1 and the params current at the time.
        SdkInitializer.reportCustomException(message);
        JSONObject report = collected(message);
        assertEquals(message, report.getString("data"));
        assertEquals(1, report.getInt("userdefine"));
        assertEquals("custom_java", report.getString("crash_type"));
        assertEquals("direct", report.getString("upload_scene"));
        assertEquals("u2", report.getJSONObject("custom").getString("user"));
    }

    @Test
    public void a6_listenersRegisterOnHandlerThreadEachHearsACrashOnceAndParamsMerge() throws Exception {
        init();
        List<String> heard = new CopyOnWriteArrayList<>();
        // Each listener gets the type, throwable and thread; the expected order is the
        // registration order, each one heard once.
        SdkInitializer.registerListener((type, t, thread) -> heard.add("first " + type + " " + t.getMessage() + " " + thread.getName()));
        SdkInitializer.registerListener((type, t, thread) -> heard.add("second " + type + " " + t.getMessage() + " " + thread.getName()));
        // Needed so both registrations, which run on the handler thread, have finished before the
        // crash.
        idleNpth();
        // the clock starts again for each test, and a3's last handled crash was at 50 s
        ShadowSystemClock.advanceBy(Duration.ofSeconds(80));
        crash(new IllegalStateException("heard"));
        assertEquals(Arrays.asList("first JAVA heard worker", "second JAVA heard worker"), heard);

        Map<String, String> first = new HashMap<>();
        first.put("a", "1");
        first.put("b", "2");
        SdkInitializer.putParams(first);
        // A later put replaces the value for "b" and keeps "a"; a null map leaves the params as
        // they were.
        SdkInitializer.putParams(Collections.singletonMap("b", "3"));
        SdkInitializer.putParams(null);
        assertEquals("1", SdkState.getHookRegistry().getParamMap().get("a"));
        assertEquals("3", SdkState.getHookRegistry().getParamMap().get("b"));
    }

    /** Robolectric's looper logs no dispatch, so the test prints its lines to the printer init installed. */
    @Test
    public void a7_looperMonitorRunsTasksAtTheirOffsetsAfterEachMainDispatch() throws Exception {
        init();
        // Reads the Printer that init set on the main looper, so dispatch lines can be fed to it
        // by hand.
        Field logging = Looper.class.getDeclaredField("mLogging");
        logging.setAccessible(true);
        Printer printer = (Printer) logging.get(Looper.getMainLooper());
        List<String> ran = new CopyOnWriteArrayList<>();
        // Both tasks are tied to a main-looper dispatch. The idles below fall at 0, 60, 120, 180
        // and 240 ms after the dispatch line, and by the finish line "start" has run once and
        // "late" three times.
        LooperMonitor.getInstance().postTask(0, () -> ran.add("start"));
        LooperMonitor.getInstance().addRepeatedTask(100, () -> ran.add("late"), 3, 50);

        printer.println(">>>>> Dispatching to Handler (main) {1}: null");
        for (int i = 0; i < 5; i++) {
            idleNpth();
            ShadowSystemClock.advanceBy(Duration.ofMillis(60));
        }
        // After the finish line the idle adds nothing, so the repeated task does not run outside a
        // dispatch.
        printer.println("<<<<< Finished to Handler (main) {1}: null");
        idleNpth();
        assertEquals(Arrays.asList("start", "late", "late", "late"), ran);

        // The next dispatch runs "start" again. It finishes before the clock moves, so no "late"
        // runs, even after 300 ms more.
        printer.println(">>>>> Dispatching to Handler (main) {2}: null");
        idleNpth();
        printer.println("<<<<< Finished to Handler (main) {2}: null");
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        idleNpth();
        assertEquals(Arrays.asList("start", "late", "late", "late", "start"), ran);
        Field flags = ReportFlags.class.getDeclaredField("bits");
        flags.setAccessible(true);
        // The flags are a static AtomicReference of Long; the monitor has set bit 32 after these
        // dispatches.
        assertEquals(32L, ((AtomicReference<Long>) flags.get(null)).get() & 32L);
    }

    @Test
    public void a8_networkTypeNameAvailabilityAndTotalMemory() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi maps to "wifi"; mobile data takes its name from the telephony type, with LTE
        // giving "4g". No active network gives an empty name and reads as unavailable.
        assertEquals("wifi", NetworkUtils.getNetworkTypeName(app));
        assertTrue(NetworkUtils.isNetworkAvailable(app));
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals("4g", NetworkUtils.getNetworkTypeName(app));
        connectivity.setActiveNetworkInfo(null);
        assertEquals("", NetworkUtils.getNetworkTypeName(app));
        assertFalse(NetworkUtils.isNetworkAvailable(app));
    }
}
