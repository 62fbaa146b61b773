/*
 * Shows one finished translation: setupViews reads the source and target text and their language
 * tags from the launching intent, fills the two text views and the two language labels, decides
 * from remote config whether the top and bottom banner slots are shown, and attaches the button
 * listeners. onCreate and onConfigurationChanged both set the same layout and then call
 * setupViews, catching and printing any exception it throws. The text-to-speech fields and the ad
 * views are shared with the lifecycle methods, which pause, resume or release whichever of them
 * are non-null. Fields are public, and every listener built here receives this activity.
 */
package welrario.malagasy.english;

import state.TranslationState;

import interstitial.InterstitialAdManager;

import config.RemoteConfig;

import strings.StringUtils;

import adsdk.AdView;

import app.translator.BannerAdLoader;
import translator.TranslateClickListener;

import provider.RemoteConfigProvider;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import callbacks.BackPressCallback;

import app.translator.DatabaseAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public final class TranslateActivity extends AppCompatActivity {
    /**
     * The six action buttons; setupViews finds them by id and gives each one a
     * TranslateClickListener with its own index from 0 to 5.
     */
    public FloatingActionButton btnToSpeech1, btnCopy, btnShare, btnAddToFavorites, btnToSpeech2, headerCopy;
    /**
     * Not created anywhere in this class; the lifecycle methods null-check them and, when set,
     * stop and shut down each engine.
     */
    public TextToSpeech textToSpeech1, textToSpeech2;
    /**
     * Filled from the launching intent's extras in setupViews; getStringExtra gives null for an
     * absent extra, so any of these can be null.
     */
    public String inputText, outputText, inputLangTag, outputLangTag, favorite;
    public AppCompatTextView tvLang1, tvLang2, etInput, tvOutput;
    /**
     * Replaced with a new DatabaseAdapter on each setupViews call.
     */
    public DatabaseAdapter helper;
    public FrameLayout adContainerView, adTopViewContainer;
    /**
     * Set in setupViews only on the hidden-banner path, where a new AdView gets its ad unit id;
     * otherwise they stay null there, which is why the lifecycle methods null-check both.
     */
    public AdView topAdView , bottomAdView ;
    public InterstitialAdManager interstitialAdManager ;

    /**
     * Taken from RemoteConfigProvider when the activity object is built, so it is ready before
     * onCreate; setupViews reads the two banner flags from it.
     */
    public final RemoteConfig remoteConfig = RemoteConfigProvider.getInstance();

    /**
     * Registered with the back-press dispatcher in setupViews, tied to this activity's lifecycle.
     */
    public final BackPressCallback backPressedCallback = new BackPressCallback(this, 10);

    /**
     * Binds every view of the current content view, so it must run after setContentView. Steps run
     * in a fixed order, and each missing view throws an exception naming the field.
     * Callers catch that, so wiring stops part way and later views get no text or listeners.
     */
    public final void setupViews() {
        // Everything below, including the DatabaseAdapter, back handling and the intent reads,
        // sits inside the toolbar check, so a layout without R.id.toolbar skips all of it and
        // throws at once.
        final Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar supportActionBar = getSupportActionBar();
            // setSupportActionBar with a non-null toolbar has just installed an action bar, so
            // these checks pass; they would throw NullPointerException if it were ever null.
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            final ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
            this.helper = new DatabaseAdapter(this);
            // Uses this activity as lifecycle owner, so the dispatcher drops the callback when the
            // activity is destroyed. A configuration change runs setupViews again and passes the
            // same callback to addCallback a second time.
            this.getOnBackPressedDispatcher().addCallback(this, this.backPressedCallback);
            // All four strings and the favorite flag come from the launching intent, so a second
            // setupViews call restores the original text and discards anything shown in the views
            // since.
            this.inputText = this.getIntent().getStringExtra("strLang1");
            this.outputText = this.getIntent().getStringExtra("strLang2");
            this.inputLangTag = this.getIntent().getStringExtra("tagLang1");
            this.outputLangTag = this.getIntent().getStringExtra("tagLang2");
            this.tvLang1 = findViewById(R.id.tv_lang1);
            this.tvLang2 = findViewById(R.id.tv_lang2);
            this.favorite = this.getIntent().getStringExtra("Fav");
            this.btnToSpeech1 = findViewById(R.id.btn_to_mic_input);
            this.btnCopy = findViewById(R.id.btn_copy_input1);
            this.headerCopy = findViewById(R.id.header_copy);
            this.btnShare = findViewById(R.id.btn_share_input);
            this.btnAddToFavorites = findViewById(R.id.btn_addtofavorites1);
            this.btnToSpeech2 = findViewById(R.id.btn_to_mic_to_lan2);
            final AppCompatImageButton view = findViewById(R.id.btnSwap);
            if (view != null) {
                // The swap button is disabled on this screen, yet it must exist: a layout without
                // it throws before either text view is filled.
                view.setEnabled(false);
                this.etInput = findViewById(R.id.et_from_input1);
                AppCompatTextView etInput;
                if ((etInput = this.etInput) != null) {
                    // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the shared
                    // TranslationState.textSize is read in scaled pixels and follows the user's
                    // font scale; input and output always use the same size.
                    etInput.setTextSize(2, TranslationState.textSize);
                    final TextView etInput2 = this.etInput;
                    if (etInput2 != null) {
                        etInput2.setText(this.inputText);
                        this.tvOutput = findViewById(R.id.target_tv2);
                        AppCompatTextView tvOutput;
                        if ((tvOutput = this.tvOutput) != null) {
                            tvOutput.setTextSize(2, TranslationState.textSize);
                            final TextView tvOutput2 = this.tvOutput;
                            if (tvOutput2 != null) {
                                tvOutput2.setText(this.outputText);
                                final TextView tvLang1 = this.tvLang1;
                                TextView textView;
                                String displayLanguage;
                                String s4;
                                if (tvLang1 != null) {
                                    // The tag is shortened by StringUtils.substringBefore and
                                    // parsed by Locale.forLanguageTag; getDisplayLanguage names
                                    // that language in the device's default locale, e.g. a
                                    // shortened tag of "fr" shows "French" on an English device.
                                    final String s = StringUtils.substringBefore(this.inputLangTag);
                                    Intrinsics.checkNotNullExpressionValue(s, "substringBefore(...)");
                                    displayLanguage = Locale.forLanguageTag(s).getDisplayLanguage();
                                    Intrinsics.checkNotNullExpressionValue(displayLanguage, "getDisplayLanguage(...)");
                                    textView = tvLang1;
                                    s4 = displayLanguage;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvLang1");
                                    throw null;
                                }
                                textView.setText(s4);
                                final TextView tvLang2 = this.tvLang2;
                                if (tvLang2 != null) {
                                    final String s = StringUtils.substringBefore(this.outputLangTag);
                                    Intrinsics.checkNotNullExpressionValue(s, "substringBefore(...)");
                                    displayLanguage = Locale.forLanguageTag(s).getDisplayLanguage();
                                    Intrinsics.checkNotNullExpressionValue(displayLanguage, "getDisplayLanguage(...)");
                                    textView = tvLang2;
                                    s4 = displayLanguage;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvLang2");
                                    throw null;
                                }
                                textView.setText(s4);
                                // Both containers are looked up before either flag is checked,
                                // since each branch of both checks touches its container.
                                this.adTopViewContainer = findViewById(R.id.ad_top_view_container);
                                this.adContainerView = findViewById(R.id.adView_container);
                                final RemoteConfig remoteConfig = this.remoteConfig;
                                // The remote flag "come" shows the banner; otherwise the ad view is only created and hidden.
                                if (remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
                                    final FrameLayout adTopViewContainer;
                                    if ((adTopViewContainer = this.adTopViewContainer) != null) {
                                        adTopViewContainer.setVisibility(0);
                                        // setupViews runs on the main thread, so runOnUiThread
                                        // runs the BannerAdLoader at once instead of queueing it;
                                        // index 0 is used with the top slot and 1 with the bottom
                                        // slot.
                                        this.runOnUiThread(new BannerAdLoader(this, 0));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                                        throw null;
                                    }
                                } else {
                                    (this.topAdView = new AdView(this)).setAdUnitId(this.getResources().getString(R.string.admob_top_banner));
                                    final FrameLayout adTopViewContainer2;
                                    if ((adTopViewContainer2 = this.adTopViewContainer) != null) {
                                        // 8 is View.GONE, so the hidden slot takes no layout
                                        // space; the 0 used on the shown path is View.VISIBLE.
                                        adTopViewContainer2.setVisibility(8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adTopViewContainer");
                                        throw null;
                                    }
                                }
                                // Same rule as the top banner with its own flag; the two flags are
                                // read independently, so any mix of shown and hidden slots is
                                // possible.
                                if (remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
                                    final FrameLayout adContainerView;
                                    if ((adContainerView = this.adContainerView) != null) {
                                        adContainerView.setVisibility(0);
                                        this.runOnUiThread(new BannerAdLoader(this, 1));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                                        throw null;
                                    }
                                } else {
                                    (this.bottomAdView = new AdView(this)).setAdUnitId(this.getResources().getString(R.string.admob_bottom_banner));
                                    final FrameLayout adContainerView2;
                                    if ((adContainerView2 = this.adContainerView) != null) {
                                        adContainerView2.setVisibility(8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("adContainerView");
                                        throw null;
                                    }
                                }
                                // A new InterstitialAdManager is built on every setupViews call.
                                this.interstitialAdManager = new InterstitialAdManager(this);
                                final FloatingActionButton headerCopy;
                                if ((headerCopy = this.headerCopy) != null) {
                                    // Listeners are attached in this order and each missing button
                                    // throws before later ones are wired, e.g. without headerCopy
                                    // no action button on the screen responds.
                                    headerCopy.setOnClickListener(new TranslateClickListener(this, 0));
                                    final FloatingActionButton btnCopy;
                                    if ((btnCopy = this.btnCopy) != null) {
                                        btnCopy.setOnClickListener(new TranslateClickListener(this, 1));
                                        final FloatingActionButton btnShare;
                                        if ((btnShare = this.btnShare) != null) {
                                            btnShare.setOnClickListener(new TranslateClickListener(this, 2));
                                            final FloatingActionButton btnToSpeech2;
                                            if ((btnToSpeech2 = this.btnToSpeech2) != null) {
                                                btnToSpeech2.setOnClickListener(new TranslateClickListener(this, 3));
                                                final FloatingActionButton btnToSpeech3;
                                                if ((btnToSpeech3 = this.btnToSpeech1) != null) {
                                                    btnToSpeech3.setOnClickListener(new TranslateClickListener(this, 4));
                                                    final FloatingActionButton btnAddToFavorites;
                                                    if ((btnAddToFavorites = this.btnAddToFavorites) != null) {
                                                        btnAddToFavorites.setOnClickListener(new TranslateClickListener(this, 5));
                                                        // The only normal exit, reached only when all six
                                                        // buttons exist.
                                                        return;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("btnAddToFavorites");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("btnToSpeech1");
                                                throw null;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("btnToSpeech2");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("btnShare");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnCopy");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("headerCopy");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvOutput");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tvOutput");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("etInput");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etInput");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("btnSwap");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        // The layout is inflated again so resources for the new configuration are used, which
        // discards the old views; setupViews must follow to rebind every field to the new views.
        // Android calls this only for changes the activity declares it handles; other changes
        // recreate the activity through onCreate.
        super.onConfigurationChanged(configuration);
        this.setContentView(R.layout.activity_translate);
        try {
            // Any exception from setupViews is only printed, leaving the screen partly wired
            // rather than closing it.
            this.setupViews();
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The saved Bundle is not read, so the screen's content comes only from the intent extras.
        this.setContentView(R.layout.activity_translate);
        try {
            this.setupViews();
        }
        catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Each engine is stopped before shutdown so any speech in progress ends first.
        if (this.textToSpeech1 != null) {
            final TextToSpeech textToSpeech = this.textToSpeech1;
            Intrinsics.checkNotNull(textToSpeech);
            textToSpeech.stop();
            final TextToSpeech textToSpeech2 = this.textToSpeech1;
            Intrinsics.checkNotNull(textToSpeech2);
            textToSpeech2.shutdown();
        }
        if (this.textToSpeech2 != null) {
            final TextToSpeech textToSpeech3 = this.textToSpeech2;
            Intrinsics.checkNotNull(textToSpeech3);
            textToSpeech3.stop();
            final TextToSpeech textToSpeech4 = this.textToSpeech2;
            Intrinsics.checkNotNull(textToSpeech4);
            textToSpeech4.shutdown();
        }
        // Ad views are destroyed before super.onDestroy runs; views still null are skipped.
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
        // The toolbar's up arrow closes this screen; super still runs afterwards and its result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Engines are shut down on every pause, not only on exit. The fields keep their
        // references, so onStop and onDestroy call stop and shutdown again on the same instances.
        if (this.textToSpeech1 != null) {
            final TextToSpeech textToSpeech = this.textToSpeech1;
            Intrinsics.checkNotNull(textToSpeech);
            textToSpeech.stop();
            final TextToSpeech textToSpeech2 = this.textToSpeech1;
            Intrinsics.checkNotNull(textToSpeech2);
            textToSpeech2.shutdown();
        }
        if (this.textToSpeech2 != null) {
            final TextToSpeech textToSpeech3 = this.textToSpeech2;
            Intrinsics.checkNotNull(textToSpeech3);
            textToSpeech3.stop();
            final TextToSpeech textToSpeech4 = this.textToSpeech2;
            Intrinsics.checkNotNull(textToSpeech4);
            textToSpeech4.shutdown();
        }
        // Banners are paused before super.onPause, and onResume restarts them only after
        // super.onResume.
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
        // super.onResume runs first so the activity is resumed before the ad views restart.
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

    @Override
    public final void onStop() {
        // Repeats the onPause release of both engines; ad views are left alone here and handled
        // only in onPause, onResume and onDestroy.
        if (this.textToSpeech1 != null) {
            final TextToSpeech textToSpeech = this.textToSpeech1;
            Intrinsics.checkNotNull(textToSpeech);
            textToSpeech.stop();
            final TextToSpeech textToSpeech2 = this.textToSpeech1;
            Intrinsics.checkNotNull(textToSpeech2);
            textToSpeech2.shutdown();
        }
        if (this.textToSpeech2 != null) {
            final TextToSpeech textToSpeech3 = this.textToSpeech2;
            Intrinsics.checkNotNull(textToSpeech3);
            textToSpeech3.stop();
            final TextToSpeech textToSpeech4 = this.textToSpeech2;
            Intrinsics.checkNotNull(textToSpeech4);
            textToSpeech4.shutdown();
        }
        super.onStop();
    }
}
