/*
 * Runs one of many small deferred jobs, chosen by kind, so that a single Runnable type can be
 * posted to handlers and executors for unrelated work. The jobs include lazy preference setup,
 * listener and subscriber fan-out, provider completion, work-database lookups, thread-configured
 * execution, future completion, ad SDK forwarding and text translation. The target and argument
 * fields carry the objects each branch casts to, so a caller must pair each kind with matching
 * types or the cast throws ClassCastException. Online translation branches clear the shared
 * TranslationState.translatedText, build a TranslationPair and then report to the caller's Handler
 * with message 0 or 1. Offline branches start an asynchronous Task and return, leaving the outcome
 * to its listeners.
 */
package app.background;

import app.work.ExecutorWrapper;
import app.work.SqlQuery;

import app.perf.PrefsHolder;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import app.online.TranslationPair;

import translation.TranslationClient;
import state.TranslationState;
import app.common.WorkEnqueuer;

import request.TranslationRequest;

import callbacks.TaskListenerAdapter;

import app.dispatch.ResultDispatcher;
import app.dispatch.ResultPair;

import app.trace.TraceConfig;

import app.scheduling.TaskListener;
import app.scheduling.TaskScheduler;
import app.scheduling.WorkResult;
import app.scheduling.WorkSpecRef;

import app.tracing.TraceRecord;
import app.tracing.TraceSource;
import app.tracing.TraceState;

import app.service.ServiceHolder;

import app.subscribers.ResultSubscriber;

import app.events.ResultEvent;

import app.workers.ResultHolder;
import app.workers.WorkDao;
import app.workers.WorkDispatcher;
import app.workers.WorkRequest;

import app.providers.ListProvider;
import app.providers.PendingProvider;

import app.executors.ResultFuture;
import app.executors.ThreadConfig;

import kotlin.jvm.internal.Intrinsics;

import app.futures.FutureBase;

import app.inject.ProviderCallback;
import app.inject.ProviderResult;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.WorkDatabase;

import welrario.malagasy.english.ChatTranslator;
import welrario.malagasy.english.MainActivity;
import welrario.malagasy.english.OfflineChatTranslator;
import welrario.malagasy.english.OfflineTranslator;
import welrario.malagasy.english.OfflineVoiceTranslator;
import welrario.malagasy.english.VoiceTranslator;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.Task;
import com.google.firebase.perf.metrics.AppStartTrace;

import app.translator.CompletionListener;
import app.translator.ErrorRecorder;
import app.translator.FailureHandler;
import app.translator.FailureListener;
import app.translator.ResultHandler;
import app.translator.SuccessHandler;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(); any value outside 0 to 27 falls to the default
     * voice-translation branch.
     */
    public final int kind;

    /**
     * Type and meaning depend on kind. In the translation branches, target and argument swap
     * roles: the text comes first in kinds 23, 24 and the default, and the translator comes first
     * in kinds 25 to 27.
     */
    public final Object target;

    public final Object argument;

    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Completes a PendingProvider with the argument. A call made after the result is already set
     * finds it no longer EMPTY and throws IllegalStateException.
     */
    private final void providerValue() {
        PendingProvider pendingProvider = (PendingProvider) this.target;
        ProviderResult providerResult = (ProviderResult) this.argument;
        if (pendingProvider.result != PendingProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderCallback callback;
        // The callback is read and cleared, and the result stored, under the provider's lock. The
        // callback is then invoked after the lock is released, so its work does not run while that
        // lock is held.
        synchronized (pendingProvider) {
            callback = pendingProvider.callback;
            pendingProvider.callback = null;
            pendingProvider.result = providerResult;
        }
        callback.handle(providerResult);
    }

    /**
     * Under the provider's lock, adds the resolved value when the values list already exists.
     * Until that list exists, the unresolved ProviderResult is queued in pending instead.
     */
    private final void addValue() {
        ListProvider listProvider = (ListProvider) this.target;
        ProviderResult providerResult = (ProviderResult) this.argument;
        synchronized (listProvider) {
            if (listProvider.values != null) {
                listProvider.values.add(providerResult.get());
            } else {
                listProvider.pending.add(providerResult);
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            // getClass() here only forces a NullPointerException when the target is null.
            case 0:
                ((ProfileInstallerInitializer) target).getClass();
                // From API 28 the handler comes from Handler.createAsync. Older levels use a
                // plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the DeferredTask runs
                // 5000 to 5999 ms later. For example, a draw of 420 posts it after 5420 ms.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new DeferredTask((Context) argument, 0), nextInt + 5000);
                return;
            case 1:
                Runnable runnable = (Runnable) target;
                Intrinsics.checkNotNullParameter(runnable, "$command");
                ExecutorWrapper executorWrapper = (ExecutorWrapper) argument;
                Intrinsics.checkNotNullParameter(executorWrapper, "this$0");
                // scheduleNext sits in finally, so the wrapper moves on to its next command even
                // when this one throws; the exception still propagates out of run().
                try {
                    runnable.run();
                    return;
                } finally {
                    executorWrapper.scheduleNext();
                }
            case 2:
                PrefsHolder prefsHolder = (PrefsHolder) target;
                Context context = (Context) argument;
                // Opens the FirebasePerfSharedPrefs file in mode 0 only when the field is still
                // unset and a context was given. A later call, or a null context, leaves the field
                // untouched.
                if (prefsHolder.preferences == null && context != null) {
                    prefsHolder.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 3:
                ((FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 4:
                TraceConfig traceConfig = AppStartTrace.x;
                AppStartTrace appStartTrace = (AppStartTrace) target;
                appStartTrace.getClass();
                // The argument must be a TraceSource whose build() returns a TraceRecord. That
                // record is passed on together with TraceState.FOREGROUND_BACKGROUND.
                appStartTrace.c.c(((TraceRecord) ((TraceSource) argument).build()), TraceState.FOREGROUND_BACKGROUND);
                return;
            case 5:
                ResultDispatcher dispatcher = (ResultDispatcher) target;
                dispatcher.getClass();
                ResultPair resultPair = (ResultPair) argument;
                // The pair is unpacked so the dispatcher receives its first and second values as
                // separate arguments.
                dispatcher.dispatch(resultPair.first, resultPair.second);
                return;
            case 6:
                TaskScheduler scheduler = (TaskScheduler) target;
                WorkRequest workRequest = (WorkRequest) argument;
                // Listeners are called while scheduler.lock is held, so each runs inside that
                // lock. Each is told the request finished with false. With no listeners, nothing
                // happens.
                synchronized (scheduler.lock) {
                    for (TaskListener listener : (ArrayList<TaskListener>) scheduler.listeners) {
                        listener.onComplete(workRequest, false);
                    }
                }
                return;
            case 7:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 8:
                ((WorkDispatcher) ((ServiceHolder) target).dispatcher).process((WorkResult) argument, 3);
                return;
            case 9:
                // Each subscriber, in list order, gets the event's value; an empty list does
                // nothing.
                for (ResultSubscriber subscriber : (List<ResultSubscriber>) target) {
                    subscriber.onEvent(((ResultEvent) argument).value);
                }
                return;
            case 10:
                providerValue();
                return;
            case 11:
                addValue();
                return;
            case 12:
                // WorkEnqueuer takes the work id as text, so the UUID is converted with toString
                // first.
                String uuid = ((UUID) argument).toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                WorkEnqueuer.enqueue((WorkSpecRef) target, uuid);
                return;
            case 13:
                WorkDao workDao = ((WorkDatabase) target).u();
                workDao.getClass();
                // Selects ids of work specs tagged offline_ping_sender_work whose state is not 2,
                // 3 or 5. The tag is bound to the single ? placeholder at index 1.
                SqlQuery query = SqlQuery.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                query.bindString(1, "offline_ping_sender_work");
                WorkDatabase workDatabase = workDao.database;
                workDatabase.b();
                Cursor cursor = workDatabase.m(query, null);
                ArrayList ids;
                try {
                    ids = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    // Cursor and query are released in finally, before any enqueue, so a failure
                    // while reading rows still frees them.
                    cursor.close();
                    query.release();
                }
                // Each matching id is enqueued against the argument; when no rows match, nothing
                // is enqueued.
                for (String id : (ArrayList<String>) ids) {
                    WorkEnqueuer.enqueue((WorkSpecRef) argument, id);
                }
                return;
            case 14:
                ThreadConfig threadConfig = (ThreadConfig) target;
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the wrapped runnable runs, so it runs under them. A null policy leaves
                // the thread's existing policy in place.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) argument).run();
                return;
            case 15:
                Callable callable = (Callable) target;
                FutureBase future = (ResultFuture) ((ResultHolder) argument).future;
                try {
                    // The callable's value completes the future. Any Exception it throws completes
                    // the future exceptionally instead of escaping run().
                    future.set(callable.call());
                    return;
                } catch (Exception ex) {
                    future.setException(ex);
                    return;
                }
            case 16:
                // Kinds 16 to 22 only forward target and argument to static helpers of the ad SDK.
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) target, (Long) argument);
                return;
            case 17:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                return;
            case 18:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) target, (MotionEvent) argument);
                return;
            case 19:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) target, (WebView) argument);
                return;
            case 20:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) target, (AppLovinNativeAdImpl) argument);
                return;
            case 21:
                ImageViewUtils.b((ImageView) target, (Bitmap) argument);
                return;
            case 22:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) target, (AppLovinAd) argument);
                return;
            case 23:
                // Online chat translation. The text must be non-empty, because charAt(0) throws on
                // an empty string.
                String chatText = (String) target;
                Intrinsics.checkNotNullParameter(chatText, "$trim");
                ChatTranslator chatTranslator = (ChatTranslator) argument;
                Intrinsics.checkNotNullParameter(chatTranslator, "this$0");
                Handler chatHandler = chatTranslator.handler;
                // Cleared first so that a value left by an earlier translation can't be read as
                // this run's success.
                TranslationState.translatedText = "";
                StringBuilder sb = new StringBuilder();
                // Only the first character is lower-cased. For example, "Hello World" becomes
                // "hello World", which then URL-encodes to hello+World.
                char firstChar = chatText.charAt(0);
                sb.append(Character.toLowerCase(firstChar));
                String rest = chatText.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                sb.append(rest);
                try {
                    // The Charset overload of URLEncoder.encode is used only from API 33. Below
                    // that, the charset-name overload is used, and the catch covers its checked
                    // UnsupportedEncodingException.
                    String encoded = Build.VERSION.SDK_INT < 33 ? URLEncoder.encode(sb.toString(), "UTF-8") : URLEncoder.encode(sb.toString(), StandardCharsets.UTF_8);
                    SharedPreferences prefs = chatTranslator.settings;
                    // settings must be initialised before the task runs. Otherwise the Kotlin
                    // check throws UninitializedPropertyAccessException, which the catch below
                    // reports as message 1.
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    // Both language codes come from the settings keys lan1 and lan2, each
                    // defaulting to "1" when absent.
                    String lan1 = String.valueOf(prefs.getString("lan1", "1"));
                    SharedPreferences prefs2 = chatTranslator.settings;
                    if (prefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    new TranslationPair(encoded, lan1, String.valueOf(prefs2.getString("lan2", "1")));
                } catch (Exception ex) {
                    chatHandler.sendMessage(chatHandler.obtainMessage(1));
                    ex.printStackTrace();
                }
                // Message 0 goes out when translatedText is non-empty after the pair is built;
                // message 1 goes out when it is still empty.
                if (TranslationState.translatedText.length() > 0) {
                    chatHandler.sendMessage(chatHandler.obtainMessage(0));
                } else {
                    chatHandler.sendMessage(chatHandler.obtainMessage(1));
                }
                return;
            case 24:
                // Same steps as kind 23, but using the MainActivity's handler and settings.
                String mainText = (String) target;
                Intrinsics.checkNotNullParameter(mainText, "$trim");
                MainActivity mainActivity = (MainActivity) argument;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Handler mainHandler = mainActivity.handler;
                TranslationState.translatedText = "";
                StringBuilder sb2 = new StringBuilder();
                char firstChar2 = mainText.charAt(0);
                sb2.append(Character.toLowerCase(firstChar2));
                String rest2 = mainText.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest2, "substring(...)");
                sb2.append(rest2);
                try {
                    String encoded = Build.VERSION.SDK_INT < 33 ? URLEncoder.encode(sb2.toString(), "UTF-8") : URLEncoder.encode(sb2.toString(), StandardCharsets.UTF_8);
                    SharedPreferences prefs = mainActivity.settings;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    String lan1 = String.valueOf(prefs.getString("lan1", "1"));
                    SharedPreferences prefs2 = mainActivity.settings;
                    if (prefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    new TranslationPair(encoded, lan1, String.valueOf(prefs2.getString("lan2", "1")));
                } catch (Exception ex) {
                    mainHandler.sendMessage(mainHandler.obtainMessage(1));
                    ex.printStackTrace();
                }
                if (TranslationState.translatedText.length() > 0) {
                    mainHandler.sendMessage(mainHandler.obtainMessage(0));
                } else {
                    mainHandler.sendMessage(mainHandler.obtainMessage(1));
                }
                return;
            case 25:
                // Offline chat translation. Unlike the online branches, no try surrounds this
                // code, so a missing settings value throws out of run().
                OfflineChatTranslator offlineChat = (OfflineChatTranslator) target;
                Intrinsics.checkNotNullParameter(offlineChat, "this$0");
                String text = (String) argument;
                Intrinsics.checkNotNullParameter(text, "$trim");
                SharedPreferences offlineChatPrefs = offlineChat.settings;
                if (offlineChatPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                String offlineChatLan1 = String.valueOf(offlineChatPrefs.getString("lan1", "1"));
                SharedPreferences offlineChatPrefs2 = offlineChat.settings;
                if (offlineChatPrefs2 != null) {
                    // translate returns a Task at once. The TaskListenerAdapter-wrapped success
                    // listener and the failure listener deliver the outcome later, so run()
                    // returns before the translation finishes.
                    Task task = TranslationClient.create(new TranslationRequest(offlineChatLan1, String.valueOf(offlineChatPrefs2.getString("lan2", "1")))).translate(text);
                    CompletionListener completionListener = new CompletionListener(offlineChat, 0);
                    task.addOnSuccessListener(new TaskListenerAdapter(completionListener, 20)).addOnFailureListener(new FailureListener(offlineChat, 1));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            case 26:
                // Same flow as kind 25 for an OfflineTranslator, using its own success and failure
                // handlers.
                OfflineTranslator offline = (OfflineTranslator) target;
                Intrinsics.checkNotNullParameter(offline, "this$0");
                String text2 = (String) argument;
                Intrinsics.checkNotNullParameter(text2, "$trim");
                SharedPreferences offlinePrefs = offline.settings;
                if (offlinePrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                String offlineLan1 = String.valueOf(offlinePrefs.getString("lan1", "1"));
                SharedPreferences offlinePrefs2 = offline.settings;
                if (offlinePrefs2 != null) {
                    Task task2 = TranslationClient.create(new TranslationRequest(offlineLan1, String.valueOf(offlinePrefs2.getString("lan2", "1")))).translate(text2);
                    SuccessHandler successHandler = new SuccessHandler(offline, 0);
                    task2.addOnSuccessListener(new TaskListenerAdapter(successHandler, 22)).addOnFailureListener(new FailureHandler(offline, 1));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            case 27:
                // Same flow as kind 25 for an OfflineVoiceTranslator, using a ResultHandler on
                // success and an ErrorRecorder on failure.
                OfflineVoiceTranslator offlineVoice = (OfflineVoiceTranslator) target;
                Intrinsics.checkNotNullParameter(offlineVoice, "this$0");
                String text3 = (String) argument;
                Intrinsics.checkNotNullParameter(text3, "$trim");
                SharedPreferences offlineVoicePrefs = offlineVoice.settings;
                if (offlineVoicePrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
                String offlineVoiceLan1 = String.valueOf(offlineVoicePrefs.getString("lan1", "1"));
                SharedPreferences offlineVoicePrefs2 = offlineVoice.settings;
                if (offlineVoicePrefs2 != null) {
                    Task task3 = TranslationClient.create(new TranslationRequest(offlineVoiceLan1, String.valueOf(offlineVoicePrefs2.getString("lan2", "1")))).translate(text3);
                    ResultHandler resultHandler = new ResultHandler(offlineVoice, 1);
                    task3.addOnSuccessListener(new TaskListenerAdapter(resultHandler, 25)).addOnFailureListener(new ErrorRecorder(offlineVoice, 2));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("settings");
                throw null;
            default:
                // Same steps as kind 23 for a VoiceTranslator. Every kind not matched above also
                // lands here.
                String voiceText = (String) target;
                Intrinsics.checkNotNullParameter(voiceText, "$trim");
                VoiceTranslator voiceTranslator = (VoiceTranslator) argument;
                Intrinsics.checkNotNullParameter(voiceTranslator, "this$0");
                Handler voiceHandler = voiceTranslator.handler;
                TranslationState.translatedText = "";
                StringBuilder sb3 = new StringBuilder();
                char firstChar3 = voiceText.charAt(0);
                sb3.append(Character.toLowerCase(firstChar3));
                String rest3 = voiceText.substring(1);
                Intrinsics.checkNotNullExpressionValue(rest3, "substring(...)");
                sb3.append(rest3);
                try {
                    String encoded = Build.VERSION.SDK_INT < 33 ? URLEncoder.encode(sb3.toString(), "UTF-8") : URLEncoder.encode(sb3.toString(), StandardCharsets.UTF_8);
                    SharedPreferences prefs = voiceTranslator.settings;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    String lan1 = String.valueOf(prefs.getString("lan1", "1"));
                    SharedPreferences prefs2 = voiceTranslator.settings;
                    if (prefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("settings");
                        throw null;
                    }
                    new TranslationPair(encoded, lan1, String.valueOf(prefs2.getString("lan2", "1")));
                } catch (Exception ex) {
                    voiceHandler.sendMessage(voiceHandler.obtainMessage(1));
                    ex.printStackTrace();
                }
                if (TranslationState.translatedText.length() > 0) {
                    voiceHandler.sendMessage(voiceHandler.obtainMessage(0));
                } else {
                    voiceHandler.sendMessage(voiceHandler.obtainMessage(1));
                }
                return;
        }
    }
}
