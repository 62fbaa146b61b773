/*
 * Robolectric tests that drive DispatchTask by its integer kind against many target types and
 * check each kind's effect, together with several helper classes. Most tests call run(target,
 * kind, arg) directly on the test thread, then inspect the target, the main looper's queue or the
 * got list. Callbacks append to got, so the order of their calls can be asserted. Main-looper time
 * is advanced through the Robolectric shadow, so posted delays pass without real waiting.
 */
package app.background;

import static org.junit.Assert.*;
import static app.background.JobCompat.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.os.Process;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.WorkDatabase;
import app.adsdk.AdConfig;
import app.common.StreamSource;
import app.coroutines.SuspendBlockRunner;
import app.dispatch.*;
import app.events.ResultEvent;
import app.executors.*;
import app.inject.ProviderResult;
import app.iterables.IterableSource;
import app.overlay.OverlayActivityLauncher;
import app.perf.PrefsHolder;
import app.providers.*;
import app.queues.QueueSource;
import app.scheduling.*;
import app.service.ServiceHolder;
import app.sources.CollectionSource;
import app.subscribers.ResultSubscriber;
import app.targeting.OrientationConfig;
import app.tracing.*;
import app.translator.*;
import app.work.*;
import app.workers.*;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.adview.a_2;
import com.applovin.impl.sdk.nativeAd.*;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.*;
import com.google.firebase.perf.metrics.AppStartTrace;
import java.io.Serializable;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.*;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LibraryGlueTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Collects callback values in call order; JUnit creates a new test object for each method, so
     * every test starts with an empty list.
     */
    private final List<Object> got = new ArrayList<>();

    private static void run(Object target, int kind, Object arg) {
        new DispatchTask(target, kind, arg).run();
    }

    /**
     * Reads the queue's private mMessages field by reflection to get the next pending message, or
     * null when nothing is queued.
     */
    private static Message head() {
        return ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
    }

    /**
     * Kind 0 must post a DeferredTask holding the context that is still queued after 4999 ms and
     * has run by 5999 ms, so its delay falls in that window.
     */
    @Test
    public void kind0PostsProfileWriteAfter5To6s() {
        run(new ProfileInstallerInitializer(), 0, ctx);
        Message m = head();
        var looper = shadowOf(Looper.getMainLooper());
        assertSame(ctx, ((DeferredTask) m.getCallback()).context);
        looper.idleFor(Duration.ofMillis(4999));
        assertSame(m, head());
        looper.idleFor(Duration.ofMillis(1000));
        assertNull(head());
    }

    /**
     * With a direct executor, a command queued from inside a running command does not run until
     * the outer one ends, and it still runs after the outer one throws; a later command follows,
     * giving [1, 2].
     */
    @Test
    public void kind1RunsNextEvenWhenCommandThrows() {
        var w = new ExecutorWrapper(Runnable::run);
        assertThrows(IllegalStateException.class, () -> w.execute(() -> {
            w.execute(() -> got.add(1));
            assertTrue(got.isEmpty());
            throw new IllegalStateException();
        }));
        w.execute(() -> got.add(2));
        assertEquals(List.of(1, 2), got);
    }

    /**
     * A null context leaves preferences unset, the first context opens FirebasePerfSharedPrefs,
     * and a field that is already set is kept rather than reopened.
     */
    @Test
    public void kind2OpensPerfPrefsOnce() {
        var h = new PrefsHolder();
        run(h, 2, null);
        assertNull(h.preferences);
        run(h, 2, ctx);
        assertSame(ctx.getSharedPreferences("FirebasePerfSharedPrefs", 0), h.preferences);
        h.preferences = ctx.getSharedPreferences("other", 0);
        run(h, 2, ctx);
        assertSame(ctx.getSharedPreferences("other", 0), h.preferences);
    }

    /**
     * Kind 6 calls every listener once, a duplicate included, while holding the scheduler's lock
     * and passing false as the second argument; kind 7 finishes the job without asking for a
     * reschedule.
     */
    @Test
    public void kinds6And7() {
        var s = new TaskScheduler();
        var r = new WorkRequest();
        TaskListener l = (req, again) -> got.add(req == r && !again && Thread.holdsLock(s.lock));
        s.listeners.addAll(List.of(l, l));
        run(s, 6, r);
        assertEquals(List.of(true, true), got);
        var job = new JobInfoSchedulerService();
        run(job, 7, null);
        assertEquals(List.of(true, false), List.of(shadowOf(job).getIsJobFinished(), shadowOf(job).getIsRescheduleNeeded()));
    }

    /**
     * Kind 10 delivers once and throws IllegalStateException on a second delivery; kind 11 queues
     * r while values is null and adds "v" once values exists, leaving pending at [r].
     */
    @Test
    public void kinds10And11() {
        var once = new PendingProvider();
        once.callback = got::add;
        ProviderResult r = () -> "v";
        run(once, 10, r);
        assertThrows(IllegalStateException.class, () -> run(once, 10, r));
        assertEquals(List.of(r), got);
        var list = new ListProvider();
        run(list, 11, r);
        list.values = new HashSet<>();
        run(list, 11, r);
        assertEquals(List.of(r), list.pending);
        assertEquals(Set.of("v"), list.values);
    }

    /**
     * Of the rows tagged offline_ping_sender_work, only 'a' in state 0 is enqueued after the id
     * from kind 12, while 'b' in state 2 is not; the query has no bound arguments and its cursor
     * ends closed.
     */
    @Test
    public void kinds12And13Enqueue() {
        var db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE workspec(id, state)");
        db.execSQL("CREATE TABLE worktag(tag, work_spec_id)");
        db.execSQL("INSERT INTO workspec VALUES ('a', 0), ('b', 2), ('c', 1)");
        db.execSQL("INSERT INTO worktag VALUES ('offline_ping_sender_work', 'a'), ('offline_ping_sender_work', 'b'), ('x', 'c')");
        var ref = new WorkSpecRef();
        var id = UUID.randomUUID();
        run(ref, 12, id);
        // The anonymous subclass records each query and the cursor it returns, so the test can
        // check the argument count and that the cursor was closed.
        run(new WorkDatabase(db) {
            public Cursor m(SqlQuery q, CancellationSignal signal) {
                Cursor c = super.m(q, signal);
                got.addAll(List.of(q, c));
                return c;
            }
        }, 13, ref);
        assertEquals(List.of(id.toString(), "a"), ref.enqueued);
        assertEquals(0, ((SqlQuery) got.get(0)).args.length);
        assertTrue(((Cursor) got.get(1)).isClosed());
    }

    /**
     * Kind 14 applies the config's priority and strict-mode policy before running the runnable,
     * and the separate thread keeps those changes off the test thread; kind 15 puts a callable's
     * value or thrown exception into the holder's future.
     */
    @Test
    public void kinds14And15() throws Exception {
        var c = new ThreadConfig();
        c.priority = Process.THREAD_PRIORITY_BACKGROUND;
        c.threadPolicy = new StrictMode.ThreadPolicy.Builder().detectDiskWrites().build();
        var t = new Thread(() -> run(c, 14, (Runnable) () -> got.addAll(List.of(
                Process.getThreadPriority(Process.myTid()), StrictMode.getThreadPolicy().toString()))));
        t.start();
        t.join();
        assertEquals(List.of(c.priority, c.threadPolicy.toString()), got);
        var h = new ResultHolder();
        h.future = new ResultFuture();
        run((Callable<Object>) () -> "v", 15, h);
        var boom = new Exception();
        run((Callable<Object>) () -> {
            throw boom;
        }, 15, h);
        assertEquals("v", h.future.value);
        assertSame(boom, h.future.exception);
    }

    /**
     * Kinds that pass their argument on: 3 to the font callback, 4 leaves FOREGROUND_BACKGROUND as
     * the trace's only state, 5 copies the pair's first value, 8 leaves the dispatcher with reason
     * 3, and 9 gives the event's value to each subscriber in order.
     */
    @Test
    public void handOnKinds() {
        run(new ResourcesCompat.FontCallback() {
            public void onFontRetrieved(Typeface typeface) {
                got.add(typeface);
            }

            public void onFontRetrievalFailed(int reason) {
            }
        }, 3, Typeface.MONOSPACE);
        var trace = new AppStartTrace();
        run(trace, 4, new TraceSource());
        var d = new ResultDispatcher();
        var pair = new ResultPair();
        pair.first = "a";
        run(d, 5, pair);
        var h = new ServiceHolder();
        h.dispatcher = new WorkDispatcher();
        run(h, 8, new WorkResult());
        var e = new ResultEvent();
        e.value = "e";
        run(List.<ResultSubscriber>of(got::add, got::add), 9, e);
        assertEquals(List.of(Typeface.MONOSPACE, "e", "e"), got);
        assertEquals(List.of("a", 3, List.of(TraceState.FOREGROUND_BACKGROUND)), List.of(d.first, h.dispatcher.reason, trace.c.states));
    }

    /**
     * Runs row i of the calls table with kind 16 + i; only the three calls sharing target v are
     * checked, each leaving its argument in the matching field.
     */
    @Test
    public void kinds16To22() {
        var v = new a_2();
        AppLovinAd ad = new AppLovinAd() {
        };
        Object[][] calls = {{new AppLovinFullscreenActivity(), 7L}, {v, ad}, {v, MotionEvent.obtain(0, 0, 0, 0, 0, 0)}, {v, new WebView(ctx)},
                {new b_2(), new AppLovinNativeAdImpl()}, {new ImageView(ctx), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)},
                {new AppLovinAdapterAdViewListener(), ad}};
        for (int i = 0; i < 7; i++) {
            run(calls[i][0], 16 + i, calls[i][1]);
        }
        assertEquals(List.of(ad, calls[2][1], calls[3][1]), List.of(v.ad, v.event, v.webView));
    }

    /**
     * openStream yields a readable stream for a present asset and null for a missing one and for
     * the geoid_map README; got receives the fallback first, then dispatchResult hands it a
     * Runnable, and "4:data" appears only when the test runs that Runnable.
     */
    @Test
    public void assetLauncher() throws Exception {
        var o = new OverlayLauncher(ctx.getAssets(), got::add, new AssetCallback() {
            public void onResult(int code, Serializable data) {
                got.add(code + ":" + data);
            }

            public void onFallback() {
                got.add("fallback");
            }
        }, "prof", null);
        try (var in = o.openStream(ctx.getAssets(), "images/clock_font.png")) {
            assertTrue(in.read() >= 0);
        }
        assertNull(o.openStream(ctx.getAssets(), "missing"));
        assertNull(o.openStream(ctx.getAssets(), "geoid_map/README.md"));
        o.dispatchResult(4, "data");
        ((Runnable) got.get(1)).run();
        assertEquals(List.of("fallback", got.get(1), "4:data"), got);
        assertNull(o.versionOrAd);
    }

    /**
     * Builds the smallest set of source and ad objects and returns the orientation of the overlay
     * launched last; a targeting of 0 leaves the orientation config unset.
     */
    private int launch(int orientation, int targeting) {
        var source = new Zd();
        source.value = new Qf();
        ((Qf) source.value).O = new Zd();
        var ad = new Zq();
        ad.Q = orientation;
        ad.s = new cr();
        var t = new kr();
        if (targeting > 0) {
            t.j = new OrientationConfig();
            t.j.orientation = targeting;
        }
        new OverlayLauncher(new AdConfig(), source, ad, new gf(), t, false, new E9(), null).h(true, ctx, null);
        return OverlayActivityLauncher.lastLaunched.orientation;
    }

    /**
     * With ad orientation -1, targeting 1 gives 7, targeting 2 gives 6, and targeting 3 or none
     * gives -1; with ad orientation 0 and targeting 2 the result is 0, so the ad's own orientation
     * wins over targeting.
     */
    @Test
    public void adLauncherOrientation() {
        assertEquals(List.of(7, 6, -1, -1, 0), List.of(launch(-1, 1), launch(-1, 2), launch(-1, 3), launch(-1, 0), launch(0, 2)));
    }

    /**
     * Checks that the placer task passes the code and the collection on, that the JobCompat
     * setters reach the built JobInfo, that newCryptoPattern's second argument becomes the
     * skip-block count, that every spliterator helper reports the same flags, and that
     * UpdateCompletedAction returns Unit for modes 0 to 2.
     */
    @Test
    public void adPlacerJobCompatAndUpdateActions() {
        var placer = new MaxAdPlacer();
        new AdPlacerTask(placer, 5, got, 1).run();
        assertEquals(List.of(5, got), List.of(placer.code, placer.collection));
        var b = new JobInfo.Builder(1, new ComponentName(ctx, "Job"));
        addContentUri(b, newTriggerContentUri(Uri.EMPTY, 1));
        setContentMaxDelay(b, 700);
        setContentUpdateDelay(b, 300);
        var job = b.build();
        assertEquals(List.of(1, 700L, 300L), List.of(job.getTriggerContentUris()[0].getFlags(),
                job.getTriggerContentMaxDelay(), job.getTriggerContentUpdateDelay()));
        assertEquals(9, newCryptoPattern(1, 9).getSkipBlocks());
        for (var s : List.of(spliteratorOfItems(new CollectionSource()), spliteratorOfSeq(
                new StreamSource()), spliteratorOfStream(new IterableSource()), spliteratorOfQueue(new QueueSource()))) {
            assertEquals(1296 | Spliterator.SIZED | Spliterator.SUBSIZED, s.characteristics());
        }
        for (int m = 0; m < 3; m++) {
            assertSame(Unit.INSTANCE, new UpdateCompletedAction(m).invoke(m < 2 ? null : true));
        }
    }

    /**
     * A click runs the function with the dialog when one is given; across the three clicks got
     * ends with the dialog once and two dismissals.
     */
    @Test
    public void dialogClickAction() {
        var d = new DialogInterface() {
            public void cancel() {
            }

            public void dismiss() {
                got.add("dismiss");
            }
        };
        new DialogClickAction((Function1) x -> got.add(x) ? null : null, 0).onClick(d, -1);
        new DialogClickAction(null, 0).onClick(d, -1);
        new DialogClickAction(got, 1).onClick(d, -1);
        assertEquals(List.of(d, "dismiss", "dismiss"), got);
    }

    /**
     * Each runBlocking pass runs the block once with a different Job in its context, and the
     * runner returns the block's result "r" both times.
     */
    @Test
    public void suspendBlockRunnerOncePerStart() throws Exception {
        Function2 block = (r, c) -> got.add(((Continuation) c).getContext().get(Job.Key)) ? r : null;
        Function2 runner = new SuspendBlockRunner(block, "r", null);
        assertEquals("r", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, runner));
        assertEquals("r", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, runner));
        assertEquals(2, got.size());
        assertNotSame(got.get(0), got.get(1));
    }
}
