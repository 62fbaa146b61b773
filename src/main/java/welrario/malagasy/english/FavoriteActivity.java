/*
 * Shows the user's saved favorite translations in a vertical list. It reads rows whose fav column
 * is "1" from the "translator" table of the "MY_DATABASE" SQLite database, keeps them in
 * TranslationState.favorites and binds them to a TranslationAdapter. onCreate sets up the toolbar,
 * the back-press callback and two banner containers, each shown or hidden by a remote config key
 * compared with "come". onCreate, onResume and onRestart post FavoriteTask runnables with
 * different codes. The delete menu item opens a non-cancelable dialog that can carry a native ad,
 * and the banner AdViews follow the activity's pause, resume and destroy calls.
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
import translator.FavoriteTask;
import translator.FavoriteDialogListener;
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

public final class FavoriteActivity extends AppCompatActivity {
    public DatabaseAdapter dbAdapter;
    public RecyclerView favoriteList;
    public AppCompatTextView emptyMessageView;
    /**
     * Obtained once when the activity is constructed; onCreate reads the two banner keys from it
     * and the delete handler reads "dialog_native".
     */
    public final RemoteConfig remoteConfig = RemoteConfigProvider.getInstance();

    public Toolbar toolbar;
    public FrameLayout adTopContainer, adBottomContainer;
    /**
     * Set only in the else branches of onCreate, so each stays null whenever its remote config key
     * is "come"; every lifecycle method null-checks them.
     */
    public AdView topAdView, bottomAdView;
    public AdHelper adHelper;

    public final BackPressCallback backCallback = new BackPressCallback(this, 2);

    public static final int defaultIndex = 0;

    /**
     * Rebuilds the list from scratch on each call. It opens a new DatabaseHelper at version 2,
     * stores helper and database in dbAdapter, copies the matching rows, closes cursor and helper,
     * then binds a fresh adapter. dbAdapter and emptyMessageView must already be set, as onCreate
     * does.
     */
    public final void loadFavorites() {
        favoriteList = findViewById(R.id.horizontal_list);
        TranslationState.favorites = new ArrayList<>();

        List<TranslationItem> items = new ArrayList<TranslationItem>();
        SQLiteOpenHelper helper = new DatabaseHelper(dbAdapter.context, "MY_DATABASE", null, 2);
        dbAdapter.helper = helper;
        dbAdapter.database = helper.getReadableDatabase();
        // The "1" argument is bound to the placeholder, so only rows with fav equal to 1 are
        // returned.
        Cursor cursor = dbAdapter.database.rawQuery("select * from translator where fav = ? ", new String[]{"1"});
        // On an empty result there is no row to move to, and a count of 0 sends control to the
        // else branch, so no column is read.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            emptyMessageView.setVisibility(View.GONE);

            // Runs exactly getCount times and advances with moveToNext at the end of each pass;
            // three favorites give rows 0, 1 and 2, added in query order.
            for (int i = 0; i < cursor.getCount(); i++) {
                // Each column is found by name and trimmed with Strings.trim; the six values go to
                // TranslationItem as id, both texts, both tags, fav.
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
            // The empty state reuses the nothistory string, the same text HistoryActivity shows.
            emptyMessageView.setText(getResources().getString(R.string.nothistory));
            emptyMessageView.setVisibility(View.VISIBLE);
        }
        // Every value is already copied into items, so cursor and helper can be closed before the
        // adapter is built.
        cursor.close();
        dbAdapter.helper.close();
        TranslationState.favorites = (ArrayList<TranslationItem>) items;

        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps rows in query order.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, 1, false);
        favoriteList.setLayoutManager(horizontalLayoutManager);
        // Built with view type index 0 and mode 0, where HistoryActivity passes 1 and 1; the
        // adapter gets this activity before its items are set.
        TranslationAdapter faAdapter = new TranslationAdapter(new ViewTypeStrategy(defaultIndex), 0);
        faAdapter.activity = this;
        faAdapter.setItems(TranslationState.favorites);
        favoriteList.setAdapter(faAdapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation_list);
        // Must exist before the tasks below run, since loadFavorites reads its context and stores
        // the helper and database back into it.
        dbAdapter = new DatabaseAdapter(this);
        emptyMessageView = findViewById(R.id.tv_history);

        toolbar = findViewById(R.id.toolbar_history);
        toolbar.setTitle(getResources().getString(R.string.fav));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Registered with this activity as lifecycle owner, so the callback only takes back
        // presses while the activity is started and is dropped on destroy.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        adTopContainer = findViewById(R.id.top_ad_container);
        adBottomContainer = (FrameLayout) findViewById(R.id.bottom_ad_container);

        adHelper = new AdHelper(this);
        adHelper.init();

        // The match ignores case. On a match the container is shown and FavoriteTask code 2 is
        // posted. Otherwise a top AdView gets the top banner unit id and the container is hidden.
        if(remoteConfig.getString("app_list_topbanner_tag").equalsIgnoreCase("come")){
            adTopContainer.setVisibility(View.VISIBLE);
            runOnUiThread(new FavoriteTask(this, 2));
        }
        else{
            topAdView = new AdView(this);
            topAdView.setAdUnitId(getResources().getString(R.string.admob_top_banner));
            adTopContainer.setVisibility(View.GONE);
        }

        if(remoteConfig.getString("app_list_bottombanner_tag").equalsIgnoreCase("come")){
            adBottomContainer.setVisibility(View.VISIBLE);
            runOnUiThread(new FavoriteTask(this, 3));
        }
        else{
            bottomAdView = new AdView(this);
            bottomAdView.setAdUnitId(getResources().getString(R.string.admob_bottom_banner));
            adBottomContainer.setVisibility(View.GONE);
        }

        // onCreate runs on the main thread, where runOnUiThread executes at once, so tasks 2, 3
        // and 4 run in that order before onCreate returns.
        runOnUiThread(new FavoriteTask(this, 4));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        final int size = menu.size();
        for (int i = 0; i < size; i++) {
            final MenuItem item = menu.getItem(i);
            final Drawable icon = item.getIcon();
            if (icon != null) {
                // mutate gives this icon its own drawable state, so the SRC_ATOP colorPrimary tint
                // does not spread to other users of the same drawable.
                icon.mutate();
                icon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy()
    {
        if (bottomAdView != null)
            bottomAdView.destroy();

        if (topAdView != null)
            topAdView.destroy();

        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.item_delete) {
            l_2 adState = new l_2(1);
            final AlertDialogBuilder dialog = new AlertDialogBuilder(this, R.style.AlertDialogDark);
            String title = getResources().getString(R.string.deleteall);
            AlertParams params = dialog.params;
            params.title = title;
            params.iconId = R.drawable.ic_error;
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent and kept in dialogView, so the native ad listener fills the
            // same view the dialog shows.
            View dialogView = params.view = inflater.inflate(R.layout.dialog_native_ad, null);
            // Not cancelable, so only the two buttons close the dialog.
            params.cancelable = false;
            // Both banner containers are hidden as the dialog is built, whatever the native ad
            // setting.
            adBottomContainer.setVisibility(View.GONE);
            adTopContainer.setVisibility(View.GONE);

            String adUnitIdNative = "";

            // Unlike the banner keys, this check is case-sensitive.
            if(remoteConfig.getString("dialog_native").equals("come")){

                adUnitIdNative = getResources().getString(R.string.admob_dialog_native);

                AdLoaderBuilder builderNative = (AdLoaderBuilder) new AdLoaderBuilderTask(ClientRegistry.instance.apiBroker, this, adUnitIdNative, new Ka()).run(this, false);
                NativeAdDialogListener nativeListener = new NativeAdDialogListener(dialogView, inflater, adState, 1);
                try {
                    // A failure here is only logged; the loader is still built and the request
                    // still sent.
                    builderNative.setNativeAdListener(new r9(nativeListener, 1));
                } catch (RemoteException e) {
                    AdLog.warn("Failed to add google native ad listener", e);
                }

                AdLoader adLoader = null;
                // If building throws, the loader falls back to an AdLoaderAdapter around a
                // FallbackAdListener, so the request below always has a non-null loader.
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
                // Both values must be true for the background path; otherwise loadAd runs on the
                // calling thread and a RemoteException is only logged.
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



            // Built and shown whether or not a native ad was requested; the buttons use
            // FavoriteDialogListener codes 1 and 2.
            dialog.setPositiveButton(getResources().getString(R.string.dialog_ok), new FavoriteDialogListener(this, 1));

            dialog.setNegativeButton(getResources().getString(R.string.dialog_cancel), new FavoriteDialogListener(this, 2));
            dialog.show();
        } else {
            super.finish();
        }
        return onContextItemSelected(item);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Runs with code 0 each time the activity returns from being stopped.
        runOnUiThread(new FavoriteTask(this, 0));
    }

    @Override
    public final void onPause()
    {
        // Ad views are paused before super.onPause and resumed after super.onResume.
        if (bottomAdView != null)
            bottomAdView.pause();

        if (topAdView != null)
            topAdView.pause();

        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        if (bottomAdView != null)
            bottomAdView.resume();

        if (topAdView != null)
            topAdView.resume();

        // FavoriteTask code 1 runs on every resume, after both ad views are resumed.
        runOnUiThread(new FavoriteTask(this, 1));
    }
}
