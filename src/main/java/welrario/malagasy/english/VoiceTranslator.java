/*
 * Runs a voice translation screen: the send button starts the platform speech recognizer in the
 * language saved under speaklan1, and the recognizer's result, from either the result launcher or
 * the older onActivityResult path, goes to a TaskListenerAdapter built with index 26. onCreate
 * restores the two language labels from the New_MyApp_Settings preferences, attaches a vertical
 * RecyclerView whose MessageAdapter starts with an empty list, and sets up the promo icon, the two
 * banner slots and the interstitial manager. The delete menu item opens a confirmation dialog that
 * may load a native ad into its body, while every other menu item returns to MainActivity. Banner
 * AdView fields are paused, resumed and destroyed with the activity when non-null.
 */
package welrario.malagasy.english;

import callbacks.ClickListenerAdapter;
import callbacks.TaskListenerAdapter;

import tasks.AdLoadRunnable;

import interstitial.InterstitialAdManager;

import config.RemoteConfig;

import adsdk.AdLoader;
import adsdk.AdView;

import work.OtherAppPromo;

import handlers.UiHandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import callbacks.BackPressCallback;
import contract.ResultContract;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.l_2;
import com.google.android.gms.internal.ads.F7;
import com.google.android.gms.internal.ads.Ka;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.r9;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adclient.AdLoaderBuilder;
import adclient.AdLoaderBuilderCall;
import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import adclient.ClientApi;
import adclient.ClientFlags;
import adclient.ClientRegistry;
import adclient.FallbackAdLoader;
import adclient.FallbackAdLoaderDelegate;
import adclient.RequestParcelFactory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import translator.DialogButtonListener;
import app.translator.MessageAdapter;
import translator.NativeAdListener;
import app.translator.VoiceBannerLoader;

import compat.AlertParams;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import dialog.AlertDialogBuilder;

import adutil.AdLog;
import adutil.AdThreads;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import provider.RemoteConfigProvider;

public final class VoiceTranslator extends AppCompatActivity implements View.OnClickListener {
    /**
     * Fixed at 100 and used only by the older startActivityForResult path, whose result
     * onActivityResult hands to the same handler as speechLauncher.
     */
    public final int requestCode;
    /**
     * Language labels, filled from the str1 and str2 preferences in onCreate.
     */
    public AppCompatTextView tvLang1, tvLang2;
    public AppCompatImageButton btnSwap;
    public RecyclerView translateList;
    /**
     * Opened in onCreate; startSpeechRecognition reads speaklan1 from it, so calling that before
     * onCreate ends in the uninitialized-property exception.
     */
    public SharedPreferences settings;
    public FrameLayout adContainerView, adTopViewContainer;
    /**
     * Built in onCreate over a new empty list, so each creation of the activity starts with no
     * messages in view.
     */
    public MessageAdapter translateAdapter;
    public AdView topAdView , bottomAdView ;
    public InterstitialAdManager interstitialAdManager ;
    public final RemoteConfig remoteConfig = RemoteConfigProvider.getInstance();
    /**
     * Registered in the constructor; its results go to a TaskListenerAdapter with index 26.
     */
    public final ActivityResultLauncher speechLauncher;
    /**
     * Bound in the constructor to the looper of the thread that builds the activity.
     */
    public final UiHandler handler;
    public final BackPressCallback backPressedCallback;

    public final void startSpeechRecognition() {
        try {
            // The launcher path and the fallback build identical intents: free-form model,
            // language from speaklan1 with "1" as default, and the speech_prompt string as prompt.
            final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            final SharedPreferences settings = this.settings;
            if (settings != null) {
                intent.putExtra("android.speech.extra.LANGUAGE", settings.getString("speaklan1", "1"));
                intent.putExtra("android.speech.extra.PROMPT", this.getString(R.string.speech_prompt));
                this.speechLauncher.launch(intent);
                return;
            }
            // This throw sits inside the try, so a missing settings object is first caught below;
            // the catch checks settings again and throws out of the method, where onClick catches
            // it.
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
        catch (final Exception ex2) {
            // Falls back to the older result API when the launcher fails.
            final Intent intent2 = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent2.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            final SharedPreferences settings2 = this.settings;
            if (settings2 != null) {
                intent2.putExtra("android.speech.extra.LANGUAGE", settings2.getString("speaklan1", "1"));
                intent2.putExtra("android.speech.extra.PROMPT", this.getString(R.string.speech_prompt));
                try {
                    // The fixed requestCode 100 lets onActivityResult pick out this result.
                    this.startActivityForResult(intent2, this.requestCode);
                }
                catch (final ActivityNotFoundException ex) {
                    // If no activity can handle the recognize intent, the user sees the
                    // speech_not_supported message instead of an error.
                    Toast.makeText(this, this.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
    }

    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // onCreate sets this activity as click listener only on the send button.
        if (view.getId() == R.id.send) {
            try {
                this.startSpeechRecognition();
                // The interstitial is asked to show after the recognizer launch returns; if
                // startSpeechRecognition throws, the catch below skips the ad.
                final InterstitialAdManager interstitialAdManager = this.interstitialAdManager;
                if (interstitialAdManager != null) {
                    interstitialAdManager.showAd();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("interstitialAdManager");
                    throw null;
                }
            }
            catch (final Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public VoiceTranslator() {
        this.requestCode = 100;
        // registerForActivityResult must be called before the activity reaches STARTED, so it is
        // done while the object is being built rather than when the button is tapped.
        final ActivityResultLauncher registerForActivityResult = this.registerForActivityResult(new ResultContract(3), new TaskListenerAdapter(this, 26));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.speechLauncher = registerForActivityResult;
        // Looper.myLooper gives the looper of the constructing thread; checkNotNull throws if that
        // thread has none.
        final Looper myLooper = Looper.myLooper();
        Intrinsics.checkNotNull(myLooper);
        this.handler = new UiHandler(this, myLooper, 4);
        this.backPressedCallback = new BackPressCallback(this, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are left to super; a new TaskListenerAdapter with index
        // 26 is built for each matching result.
        if (requestCode == this.requestCode) {
            new TaskListenerAdapter(this, 26).onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Unlike TranslateActivity, onCreate has no try/catch, so any missing view below throws
        // out of onCreate.
        this.setContentView(R.layout.activity_voice_translator);
        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            final ActionBar supportActionBar = this.getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            final ActionBar supportActionBar2 = this.getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
            // Mode 0 is Context.MODE_PRIVATE; the same file holds the two labels and speaklan1.
            this.settings = this.getSharedPreferences("New_MyApp_Settings", 0);
            this.tvLang1 = findViewById(R.id.tv_lang1);
            this.tvLang2 = findViewById(R.id.tv_lang2);
            this.btnSwap = findViewById(R.id.btnSwap);
            this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
            this.adTopViewContainer = findViewById(R.id.ad_top_view_container);
            this.adContainerView = findViewById(R.id.adView_container);
            final TextView tvLang1 = this.tvLang1;
            if (tvLang1 != null) {
                final SharedPreferences settings = this.settings;
                if (settings != null) {
                    // A label with no saved value shows the default "1".
                    tvLang1.setText(settings.getString("str1", "1"));
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("tvLang1");
                throw null;
            }
            final TextView tvLang2 = this.tvLang2;
            if (tvLang2 != null) {
                final SharedPreferences settings2;
                if ((settings2 = this.settings) != null) {
                    tvLang2.setText(settings2.getString("str2", "1"));
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("settings");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("tvLang2");
                throw null;
            }
            this.translateList = findViewById(R.id.translate_list);
            final FloatingActionButton send = findViewById(R.id.send);
            if (send == null) {
                Intrinsics.throwUninitializedPropertyAccessException("send");
                throw null;
            }
            send.setOnClickListener(this);
            // Orientation 1 is RecyclerView.VERTICAL and false means the order is not reversed, so
            // the list runs top to bottom.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            final RecyclerView translateList = this.translateList;
            if (translateList != null) {
                translateList.setLayoutManager(layoutManager);
                this.translateAdapter = new MessageAdapter(this, new ArrayList<>());
                final RecyclerView translateList2 = this.translateList;
                if (translateList2 != null) {
                    translateList2.setAdapter(this.translateAdapter);
                    final OtherAppPromo otherAppPromo = new OtherAppPromo(this);
                    final View viewById = this.findViewById(R.id.img_appicon);
                    // checkNotNullExpressionValue throws NullPointerException if img_appicon is
                    // missing, so the layout must contain the promo icon.
                    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
                    final AppCompatImageView logoView = (AppCompatImageView)viewById;
                    final RemoteConfig config = otherAppPromo.config;
                    // The promo icon is hidden when other_appicon_tag equals "test" in any letter
                    // case; otherwise Glide loads the image from the other_appicon_link value and
                    // taps go to the promo object.
                    if (config.getString("other_appicon_tag").equalsIgnoreCase("test")) {
                        logoView.setVisibility(8);
                    }
                    else {
                        logoView.setVisibility(0);
                        Glide.with(this).load(config.getString("other_appicon_link")).into(logoView);
                        logoView.setOnClickListener(new ClickListenerAdapter(otherAppPromo, 14));
                    }
                    final RemoteConfig config2 = this.remoteConfig;
                    // The remote flag "come" shows the banner; otherwise the ad view is only created and hidden.
                    if (config2.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
                        final FrameLayout adTopViewContainer;
                        if ((adTopViewContainer = this.adTopViewContainer) != null) {
                            adTopViewContainer.setVisibility(0);
                            // Index 0 is used with the top slot and 1 with the bottom slot;
                            // onCreate runs on the main thread, so runOnUiThread runs each loader
                            // at once.
                            this.runOnUiThread(new VoiceBannerLoader(this, 0));
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                            throw null;
                        }
                    }
                    else {
                        (this.topAdView = new AdView(this)).setAdUnitId(this.getResources().getString(R.string.admob_top_banner));
                        final FrameLayout adTopViewContainer2;
                        if ((adTopViewContainer2 = this.adTopViewContainer) != null) {
                            // 8 is View.GONE, so the hidden slot takes no layout space.
                            adTopViewContainer2.setVisibility(8);
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                            throw null;
                        }
                    }
                    if (config2.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
                        final FrameLayout adContainerView;
                        if ((adContainerView = this.adContainerView) != null) {
                            adContainerView.setVisibility(0);
                            this.runOnUiThread(new VoiceBannerLoader(this, 1));
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                            throw null;
                        }
                    }
                    else {
                        (this.bottomAdView = new AdView(this)).setAdUnitId(this.getResources().getString(R.string.admob_bottom_banner));
                        final FrameLayout adContainerView2;
                        if ((adContainerView2 = this.adContainerView) != null) {
                            adContainerView2.setVisibility(8);
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                            throw null;
                        }
                    }
                    // Built before the swap listener is set; onClick and onOptionsItemSelected
                    // both read it.
                    this.interstitialAdManager = new InterstitialAdManager(this);
                    final AppCompatImageButton btnSwap;
                    if ((btnSwap = this.btnSwap) != null) {
                        btnSwap.setOnClickListener(new ClickListenerAdapter(this, 8));
                        // Normal exit, reached only after every required view above was found.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("btnSwap");
                    throw null;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("translateList");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("translateList");
                throw null;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.menu_history, menu);
        // Each icon is mutated before tinting so the colour filter applies to this copy and not to
        // other users of the same drawable; SRC_ATOP keeps the icon's shape and paints it in
        // colorPrimary.
        for (int size = menu.size(), i = 0; i < size; ++i) {
            final Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate();
                icon.setColorFilter(this.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Ad views are destroyed before super.onDestroy; views still null are skipped.
        final AdView bottomAdView = this.bottomAdView;
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        final AdView topAdView = this.topAdView;
        if (topAdView != null) {
            topAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only item_delete opens the dialog; every other id, the toolbar's up arrow included,
        // takes the else branch.
        if (menuItem.getItemId() == R.id.item_delete) {
            final l_2 adHolder = new l_2(1);
            final AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this, R.style.AlertDialogDark);
            final String string = this.getResources().getString(R.string.deleteall);
            final AlertParams params = dialogBuilder.params;
            // The dialog gets the deleteall title and an error icon, and its body is the
            // dialog_native_ad layout.
            params.title = string;
            params.iconId = R.drawable.ic_error;
            final LayoutInflater layoutInflater = this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
            final View inflate = layoutInflater.inflate(R.layout.dialog_native_ad, null);
            params.view = inflate;
            // Not cancelable, so the user must press OK or Cancel to close it.
            params.cancelable = false;
            final FrameLayout adContainerView = this.adContainerView;
            if (adContainerView != null) {
                // Both banner slots are hidden before the dialog opens; nothing in this method
                // shows them again.
                adContainerView.setVisibility(8);
                final FrameLayout adTopViewContainer = this.adTopViewContainer;
                if (adTopViewContainer != null) {
                    adTopViewContainer.setVisibility(8);
                    nativeAd: {
                        // Unlike the banner flags, this test uses equals, so only exactly
                        // lowercase "come" requests the native ad.
                        if (this.remoteConfig.getString("dialog_native").equals("come")) {
                            final String string2 = this.getResources().getString(R.string.admob_dialog_native);
                            final ClientApi clientApi = ClientRegistry.instance.clientApi;
                            final Ka ka = new Ka();
                            clientApi.getClass();
                            final AdLoaderBuilder loaderBuilder = (AdLoaderBuilder)new AdLoaderBuilderCall(clientApi, this, string2, ka).call(this, false);
                            // The listener is given the dialog's inflated body and the inflater.
                            final NativeAdListener listener = new NativeAdListener(inflate, layoutInflater, adHolder, 6);
                            try {
                                // A failure to add the listener is only logged, and loading goes
                                // on without it.
                                loaderBuilder.addAdListener(new r9(listener, 1));
                            }
                            catch (final RemoteException ex) {
                                AdLog.warn("Failed to add google native ad listener", ex);
                            }
                            AdLoader adLoader;
                            try {
                                // If building the loader fails, an AdLoader over FallbackAdLoader
                                // takes its place so the rest of the method still runs.
                                adLoader = new AdLoader(this, loaderBuilder.build());
                            }
                            catch (final RemoteException ex3) {
                                AdLog.error("Failed to build AdLoader.", ex3);
                                final FallbackAdLoaderDelegate delegate = new FallbackAdLoaderDelegate();
                                adLoader = new AdLoader(this, new FallbackAdLoader(delegate));
                            }
                            final AdRequestBuilder requestBuilder = new AdRequestBuilder();
                            requestBuilder.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
                            final AdRequestData request = new AdRequestData(requestBuilder);
                            final Context context = adLoader.context;
                            F7.a(context);
                            // When both checked flags are true, loading goes to
                            // AdThreads.background through an AdLoadRunnable and break nativeAd
                            // skips the direct load; otherwise loadAd is called here on the
                            // calling thread.
                            if ((Boolean) f8.c.s()) {
                                final z7_2 flag = F7.Ca;
                                if ((Boolean) ClientFlags.instance.flagReader.read(flag)) {
                                    AdThreads.background.execute(new AdLoadRunnable(adLoader, 28, request));
                                    break nativeAd;
                                }
                            }
                            try {
                                adLoader.loaderService.loadAd(RequestParcelFactory.create(context, request));
                            }
                            catch (final RemoteException ex2) {
                                // A load failure is only logged; the dialog still opens, with no
                                // ad.
                                AdLog.error("Failed to load ad.", ex2);
                            }
                        }
                    }
                    // The buttons and show run whether or not an ad was requested; index 0 goes
                    // with OK and 1 with Cancel.
                    dialogBuilder.setPositiveButton(this.getResources().getString(R.string.dialog_ok), new DialogButtonListener(this, 0));
                    dialogBuilder.setNegativeButton(this.getResources().getString(R.string.dialog_cancel), new DialogButtonListener(this, 1));
                    dialogBuilder.show();
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                throw null;
            }
        }
        else {
            // Goes back to MainActivity with a fixed intent flag, closes this screen, then asks
            // the interstitial to show.
            final Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(67108864);
            this.startActivity(intent);
            this.finish();
            final InterstitialAdManager interstitialAdManager = this.interstitialAdManager;
            if (interstitialAdManager != null) {
                interstitialAdManager.showAd();
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAdManager");
                throw null;
            }
        }
        // Both branches end here, returning onContextItemSelected's result for the item.
        return this.onContextItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Ads are paused before super.onPause; onResume restarts them only after super.onResume.
        final AdView bottomAdView = this.bottomAdView;
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        final AdView topAdView = this.topAdView;
        if (topAdView != null) {
            topAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final AdView bottomAdView = this.bottomAdView;
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
        final AdView topAdView = this.topAdView;
        if (topAdView != null) {
            topAdView.resume();
        }
    }
}
