/*
 * Lists every saved translation, favorite or not, in a vertical list. It reads all rows of the
 * "translator" table in "MY_DATABASE" into TranslationState.history and binds them to a
 * TranslationAdapter. onCreate sets up the toolbar, back-press callback and two banner containers
 * driven by remote config keys, then initializes AdHelper. onCreate, onResume and onRestart post
 * HistoryTask runnables with distinct codes. The delete menu item opens a non-cancelable dialog
 * that may load a native ad, and the banner AdViews follow the activity's pause, resume and
 * destroy calls.
 */
package welrario.malagasy.english;

import tasks.AdLoadRunnable;

import state.TranslationState;

import adsupport.AdHelper;

import mobileads.AdLoader;
import mobileads.AdView;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import callbacks.BackPressCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.data.l_2;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Ka;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.r9;
import app.translator.DatabaseAdapter;

import adclient.AdRequestBuilder;
import adclient.AdRequest;
import adclient.AdLoaderAdapter;
import adclient.FallbackAdListener;
import adclient.AdRequestCreator;
import adclient.AdsRegistry;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderBuilderTask;
import adclient.ClientRegistry;

import translator.TranslationItem;
import app.translator.DatabaseHelper;
import translator.NativeAdDialogListener;
import translator.HistoryDialogListener;
import translator.HistoryTask;
import translator.ViewTypeStrategy;
import translator.TranslationAdapter;

import provider.RemoteConfigProvider;

import androidx.appcompat.app.AppCompatActivity;
import compat.AlertParams;

import adutil.ThreadPools;

import java.util.ArrayList;
import java.util.List;

import text.Strings;

import dialog.AlertDialogBuilder;

import config.RemoteConfig;

import adutil.AdLog;

public final class HistoryActivity extends AppCompatActivity {

    public DatabaseAdapter dbAdapter;
    public RecyclerView historyList;
    public AppCompatTextView emptyMessageView;
    /**
     * Obtained once at construction; read for the banner keys in onCreate and for "dialog_native"
     * in the delete handler.
     */
    public final RemoteConfig remoteConfig = RemoteConfigProvider.getInstance();

    public Toolbar toolbar;
    public FrameLayout adTopContainer, adBottomContainer;
    /**
     * Assigned only when the matching banner key is not "come", so both may be null; the lifecycle
     * methods check for that.
     */
    public AdView topAdView, bottomAdView;
    public AdHelper adHelper;

    public final BackPressCallback backCallback = new BackPressCallback(this, 3);

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as FavoriteActivity, so the view ids below are shared by both screens.
        setContentView(R.layout.activity_translation_list);
        // Must exist before the tasks below run, since loadHistory reads its context and stores
        // the helper and database back into it.
        dbAdapter = new DatabaseAdapter(this);

        toolbar = findViewById(R.id.toolbar_history);
        emptyMessageView = findViewById(R.id.tv_history);
        toolbar.setTitle(getResources().getString(R.string.history));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Tied to this activity's lifecycle, so the callback is active only while started and
        // removed on destroy.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        adTopContainer = findViewById(R.id.top_ad_container);
        adBottomContainer = (FrameLayout) findViewById(R.id.bottom_ad_container);

        // Case-insensitive match: the container is shown and HistoryTask code 0 is posted. Any
        // other value creates a top AdView with the top banner unit id and hides the container.
        if(remoteConfig.getString("app_list_topbanner_tag").equalsIgnoreCase("come")){
            adTopContainer.setVisibility(View.VISIBLE);
            runOnUiThread(new HistoryTask(this, 0));
        }
        else {
            topAdView = new AdView(this);
            topAdView.setAdUnitId(getResources().getString(R.string.admob_top_banner));
            adTopContainer.setVisibility(View.GONE);
        }

        // Same rule for the bottom banner, posting HistoryTask code 1 on a match.
        if(remoteConfig.getString("app_list_bottombanner_tag").equalsIgnoreCase("come")){
            adBottomContainer.setVisibility(View.VISIBLE);
            runOnUiThread(new HistoryTask(this, 1));
        }
        else{
            bottomAdView = new AdView(this);
            bottomAdView.setAdUnitId(getResources().getString(R.string.admob_bottom_banner));
            adBottomContainer.setVisibility(View.GONE);
        }

        // Initialized after both banner branches but before task 2; in FavoriteActivity this comes
        // before the banners.
        adHelper = new AdHelper(this);
        adHelper.init();

        // Called on the main thread, runOnUiThread runs each task at once, so codes 0, 1 and 2 run
        // in that order within onCreate.
        runOnUiThread(new HistoryTask(this, 2));
    }

    /**
     * Reloads the full table on each call. It opens a new version-2 DatabaseHelper, stores it and
     * its readable database in dbAdapter, copies the rows, closes cursor and helper, and attaches
     * a new adapter. Needs dbAdapter and emptyMessageView from onCreate.
     */
    public final void loadHistory() {
        historyList = findViewById(R.id.horizontal_list);
        TranslationState.history = new ArrayList<>();

        List<TranslationItem> items = new ArrayList<TranslationItem>();
        SQLiteOpenHelper helper = new DatabaseHelper(dbAdapter.context, "MY_DATABASE", null, 2);
        dbAdapter.helper = helper;
        dbAdapter.database = helper.getReadableDatabase();
        // No selection, so every row is listed, including those with fav set.
        Cursor cursor = dbAdapter.database.rawQuery("select * from translator", null);
        // With zero rows there is nothing to move to, and the count check routes to the empty
        // message instead.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            emptyMessageView.setVisibility(View.GONE);

            // Loops getCount times, calling moveToNext at the end of each pass; five rows give
            // five items in query order.
            for (int i = 0; i < cursor.getCount(); i++) {
                // Columns are looked up by name and trimmed; TranslationItem takes id, both texts,
                // both tags and fav in that order.
                String id = Strings.trim((String) cursor.getString(cursor.getColumnIndex("_id"))).toString();
                String lang1 = Strings.trim((String) cursor.getString(cursor.getColumnIndex("strlang1"))).toString();
                String lang2 = Strings.trim((String) cursor.getString(cursor.getColumnIndex("strlang2"))).toString();
                String tag1 = Strings.trim((String) cursor.getString(cursor.getColumnIndex("taglang1"))).toString();
                String tag2 = Strings.trim((String) cursor.getString(cursor.getColumnIndex("taglang2"))).toString();
                String fav = Strings.trim((String) cursor.getString(cursor.getColumnIndex("fav"))).toString();
                items.add(new TranslationItem(id, lang1, lang2, tag1, tag2, fav));

                cursor.moveToNext();
            }
        } else {
            emptyMessageView.setText(getResources().getString(R.string.nothistory));
            emptyMessageView.setVisibility(View.VISIBLE);
        }
        // All values are already in items, so closing here does not affect the list shown.
        cursor.close();
        dbAdapter.helper.close();
        TranslationState.history = (ArrayList<TranslationItem>) items;

        // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps query order.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, 1, false);
        historyList.setLayoutManager(horizontalLayoutManager);

        // Uses view type index 1 and mode 1, where FavoriteActivity uses 0 and 0; the activity is
        // set before the items.
        TranslationAdapter faAdapter = new TranslationAdapter(new ViewTypeStrategy(1), 1);
        faAdapter.activity = this;
        faAdapter.setItems(TranslationState.history);
        historyList.setAdapter(faAdapter);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);

        final int size = menu.size();
        for (int i = 0; i < size; i++) {
            final MenuItem item = menu.getItem(i);
            final Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate keeps the colorPrimary tint on this icon's own drawable state instead of
                // a shared one.
                icon.mutate();
                icon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // Delete opens a confirmation dialog; any other item, including the up arrow, finishes the
        // activity. Either way the result of onContextItemSelected is returned.
        if (item.getItemId() == R.id.item_delete) {
            l_2 adState = new l_2(1);
            final AlertDialogBuilder dialog = new AlertDialogBuilder(this, R.style.AlertDialogDark);
            String title = getResources().getString(R.string.deleteall);
            AlertParams params = dialog.params;
            params.title = title;
            params.iconId = R.drawable.ic_error;
            LayoutInflater inflater = getLayoutInflater();
            // Inflated without a parent and also held in dialogView for the native ad listener to
            // fill.
            View dialogView = params.view = inflater.inflate(R.layout.dialog_native_ad, null);
            // Cannot be dismissed by back or outside touch; only the buttons close it.
            params.cancelable = false;
            // Both banners are hidden whenever the dialog is built.
            adBottomContainer.setVisibility(View.GONE);
            adTopContainer.setVisibility(View.GONE);

            String adUnitIdNative = "";

            // Exact, case-sensitive comparison, unlike the banner keys.
            if(remoteConfig.getString("dialog_native").equals("come")){

                adUnitIdNative = getResources().getString(R.string.admob_dialog_native);

                AdLoaderBuilder builderNative = (AdLoaderBuilder) new AdLoaderBuilderTask(ClientRegistry.instance.apiBroker, this, adUnitIdNative, new Ka()).run(this, false);
                // Code 2 identifies this screen to the listener; FavoriteActivity passes 1.
                NativeAdDialogListener nativeListener = new NativeAdDialogListener(dialogView, inflater, adState, 2);
                try {
                    // If adding the listener fails it is only logged, and loading continues.
                    builderNative.setNativeAdListener(new r9(nativeListener, 1));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoader adLoader = null;
                // A RemoteException swaps in a loader wrapping FallbackAdListener, so adLoader is
                // never null below.
                try {
                    adLoader = new AdLoader(this, builderNative.build());
                } catch (RemoteException e) {
                    AdLog.error("Failed to build AdLoader.", e);
                    adLoader = new AdLoader(this, new AdLoaderAdapter(new FallbackAdListener()));
                }

                AdRequestBuilder requestBuilder = new AdRequestBuilder();
                requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequest request = new AdRequest(requestBuilder);
                Context context = adLoader.a;
                F7.a(context);
                // Both must be true for the background executor; otherwise loadAd is called
                // directly and failures are only logged.
                if ((Boolean) f8.c.s() && (Boolean) AdsRegistry.instance.flags.read(F7.Ca)) {
                    // flag-gated: the request is sent from the background executor
                    ThreadPools.backgroundExecutor.execute(new AdLoadRunnable(adLoader, 28, request));
                } else {
                    try {
                        adLoader.b.loadAd(AdRequestCreator.create(context, request));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                }
            }

            // The dialog is shown whether or not the native ad branch ran; HistoryDialogListener
            // codes 1 and 2 handle the buttons.
            dialog.setPositiveButton(getResources().getString(R.string.dialog_ok), new HistoryDialogListener(this, 1));
            dialog.setNegativeButton(getResources().getString(R.string.dialog_cancel), new HistoryDialogListener(this, 2));
            dialog.show();
        } else {
            super.finish();
        }
        return onContextItemSelected(item);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Code 4 runs each time the activity comes back from being stopped.
        runOnUiThread(new HistoryTask(this, 4));
    }

    @Override
    public final void onPause()
    {
        // Ads pause before super.onPause, the reverse of onResume's order.
        if (bottomAdView != null)
            bottomAdView.pause();

        if (topAdView != null)
            topAdView.pause();

        super.onPause();
    }

    @Override
    public final void onDestroy()
    {
        // Each ad view is destroyed only if it was created in onCreate.
        if (bottomAdView != null)
            bottomAdView.destroy();

        if (topAdView != null)
            topAdView.destroy();

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (bottomAdView != null)
            bottomAdView.resume();

        if (topAdView != null)
            topAdView.resume();

        // HistoryTask code 3 runs on every resume, after the ad views resume.
        runOnUiThread(new HistoryTask(this, 3));
    }
}
