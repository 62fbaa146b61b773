/*
 * Runs a two-language translation screen: onCreate and onConfigurationChanged inflate the layout
 * and call setupViews, which binds views, reads stored settings and remote config flags, and sets
 * up banners, interstitials and a download prompt. Language choices live in a private
 * SharedPreferences file as three pairs: lan1/lan2 for translation, speaklan1/speaklan2 for speech
 * input, and str1/str2 for the labels. The swap button exchanges all three pairs before calling
 * translate. Taps arrive at onClick, which dispatches by view id to translation threads, speech
 * and camera launchers, text-to-speech engines, the clipboard, sharing and a favorites database.
 * Lifecycle callbacks stop the speech engines and pause, resume or destroy the banners.
 */
package welrario.malagasy.english

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import callbacks.BackPressCallback
import contract.ResultContract
import app.background.DispatchTask
import callbacks.ClickListenerAdapter
import callbacks.TaskListenerAdapter
import request.TranslationRequest
import translation.TranslationClient
import state.TranslationState
import banner.AdBanner
import loader.AdLoader
import interstitial.InterstitialAdManager
import config.RemoteConfig
import provider.RemoteConfigProvider
import android.preference.PreferenceManager
import parser.ResultParser
import executor.TaskContinuation
import continuation.ContinuationWrapper
import callbacks.AdRunnable
import callbacks.DialogClickListener
import app.translator.FailureHandler
import app.translator.SuccessHandler
import callbacks.TtsInitListener
import compat.AlertParams
import compat.CompatAlertDialog
import androidx.appcompat.app.AppCompatActivity
import dialog.AlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import result.LaunchRequest
import contract.RecognizerAction
import notices.BarMessage
import com.bumptech.glide.Glide
import app.translator.DatabaseAdapter
import work.OtherAppPromo
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * Acts as its own View.OnClickListener; setupViews registers this activity on every button, so all
 * taps go through onClick.
 */
class OfflineTranslator : AppCompatActivity(), View.OnClickListener {
    lateinit var btnSearch: FloatingActionButton
    lateinit var btnMicrophone: FloatingActionButton
    lateinit var btnToSpeech1: FloatingActionButton
    /**
     * Null until the matching speak button is tapped. Each tap replaces the engine, while onPause,
     * onStop and onDestroy stop and shut it down without clearing the field.
     */
    var textToSpeech1: TextToSpeech? = null
    var textToSpeech2: TextToSpeech? = null
    lateinit var tvLang1: AppCompatTextView
    lateinit var tvLang2: AppCompatTextView
    lateinit var adContainerView: FrameLayout
    lateinit var adTopViewContainer: FrameLayout
    lateinit var btnCopy: FloatingActionButton
    lateinit var btnShare: FloatingActionButton
    lateinit var btnAddToFavorites: FloatingActionButton
    lateinit var btnToSpeech2: FloatingActionButton
    /**
     * Used only by the startActivityForResult fallback in startSpeechRecognition; onActivityResult
     * hands that result to the same handler as speechLauncher.
     */
    val speechRequestCode = 100
    /**
     * Favorites store; onClick calls open on it before each save.
     */
    lateinit var adapter: DatabaseAdapter

    /**
     * Fetched once when the activity object is built; setupViews reads its banner tags.
     */
    val remoteConfig: RemoteConfig = RemoteConfigProvider.getInstance()
    var adTopView: AdBanner? = null
    var adBottomView: AdBanner? = null
    lateinit var adLoader: AdLoader
    lateinit var interstitialAdManager: InterstitialAdManager

    /**
     * Assigned in setupViews from the private file "New_MyApp_Settings"; every language key read
     * from it falls back to "1" when absent.
     */
    lateinit var settings: SharedPreferences
    lateinit var btnRemove: FloatingActionButton
    lateinit var btnSwap: AppCompatImageButton

    lateinit var btnPaste: FloatingActionButton
    lateinit var etInput: TextInputEditText
    lateinit var tvOutput: AppCompatTextView
    lateinit var progressBar1: CircularProgressIndicator
    /**
     * Replaced by a new dialog on each translate call.
     */
    lateinit var loadingDialog: CompatAlertDialog
    lateinit var btnCamera: FloatingActionButton

    /**
     * Shows a fresh loading dialog, then builds a request from only the stored lan1 and lan2
     * codes; the input text is not passed to it. The pending task is chained through a
     * ContinuationWrapper with ResultParser on TaskContinuation.INSTANCE. Its success goes to
     * SuccessHandler through TaskListenerAdapter, and its failure goes to FailureHandler.
     */
    fun translate() {
        val message: String = getString(R.string.translating)
        loadingDialog = createLoadingDialog(this, message)
        loadingDialog.show()
        val sourceLang: String = settings.getString("lan1", "1").toString()
        val targetLang: String = settings.getString("lan2", "1").toString()
        val translationTask = TranslationClient.create(TranslationRequest(sourceLang, targetLang))
        translationTask.pending.continueWithTask(TaskContinuation.INSTANCE, ContinuationWrapper(translationTask, 21, ResultParser())).addOnSuccessListener(TaskListenerAdapter(SuccessHandler(this, 1), 21)).addOnFailureListener(FailureHandler(this, 0))
    }

    /**
     * Must run after setContentView, since every findViewById here targets the activity layout.
     * Inside it, settings is assigned before the labels read it, and the text size is parsed
     * before it is applied to etInput and tvOutput.
     */
    fun setupViews() {
        adapter = DatabaseAdapter(this)
        val toolbar: Toolbar = findViewById(R.id.toolbar1)
        setSupportActionBar(toolbar)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        settings = getSharedPreferences("New_MyApp_Settings", Context.MODE_PRIVATE)
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // Text size comes from the default preferences file, not from settings. A stored "18" sets
        // 18sp on both text fields, while a value such as "abc" is only logged and
        // TranslationState.textSize keeps whatever it held before.
        val sharedPrefName = PreferenceManager.getDefaultSharedPreferencesName(this)
        val sharedPreferences = getSharedPreferences(sharedPrefName, MODE_PRIVATE)
        val textSizeStr = sharedPreferences.getString(getString(R.string.prefs_old_text_size), "20")

        if (textSizeStr != null) {
            try {
                val size = textSizeStr.toInt()
                TranslationState.textSize = size
            } catch (e: NumberFormatException) {
                println("Could not parse $e")
            }
        }
        adTopViewContainer = findViewById(R.id.ad_top_view_container)
        adContainerView = findViewById(R.id.adView_container)
        tvLang1 = findViewById(R.id.tv_lang1)
        tvLang2 = findViewById(R.id.tv_lang2)
        tvLang1.text = settings.getString("str1", "1")
        tvLang2.text = settings.getString("str2", "1")
        val otherAppPromo = OtherAppPromo(this)
        val appIcon: AppCompatImageView = findViewById(R.id.img_appicon)
        val config = otherAppPromo.config
        // A tag of "test" in any letter case hides the promo icon. Any other value loads the icon
        // link with Glide and sends taps to the promo through ClickListenerAdapter.
        if (config.getString("other_appicon_tag").equals("test", ignoreCase = true)) {
            appIcon.visibility = View.GONE
        } else {
            appIcon.visibility = View.VISIBLE
            Glide.with(this).load(config.getString("other_appicon_link")).into(appIcon)
            appIcon.setOnClickListener(ClickListenerAdapter(otherAppPromo, 12))
        }
        btnSearch = findViewById(R.id.btn_search1)
        btnMicrophone = findViewById(R.id.btn_microphone1)
        btnToSpeech1 = findViewById(R.id.btn_to_mic_input)
        btnCopy = findViewById(R.id.btn_copy_input1)
        btnShare = findViewById(R.id.btn_share_input)
        btnAddToFavorites = findViewById(R.id.btn_addtofavorites1)
        btnToSpeech2 = findViewById(R.id.btn_to_mic_to_lan2)
        btnRemove = findViewById(R.id.btn_remove1)
        btnSwap = findViewById(R.id.btnSwap)
        btnPaste = findViewById(R.id.btn_paste1)
        etInput = findViewById(R.id.et_from_input1)
        tvOutput = findViewById(R.id.target_tv2)
        progressBar1 = findViewById(R.id.progressbar1)
        btnCamera = findViewById(R.id.btn_camera1)
        btnSearch.setOnClickListener(this)
        btnMicrophone.setOnClickListener(this)
        btnToSpeech1.setOnClickListener(this)
        btnCopy.setOnClickListener(this)
        btnShare.setOnClickListener(this)
        btnAddToFavorites.setOnClickListener(this)
        btnToSpeech2.setOnClickListener(this)
        btnRemove.setOnClickListener(this)
        btnSwap.setOnClickListener(this)
        btnPaste.setOnClickListener(this)
        btnCamera.setOnClickListener(this)
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, TranslationState.textSize.toFloat())
        tvOutput.setTextSize(TypedValue.COMPLEX_UNIT_SP, TranslationState.textSize.toFloat())

        val banners = remoteConfig
        // Tag "come" (any case) shows the container and posts AdRunnable to the UI thread.
        // Otherwise a banner with the top unit id is built but its container is hidden. This
        // method assigns adTopView only in that else branch.
        if (banners.getString("app_topbanner_tag").equals("come", ignoreCase = true)) {
            adTopViewContainer.visibility = View.VISIBLE
            runOnUiThread(AdRunnable(this, 0))
        } else {
            adTopView = AdBanner(this).apply { setAdUnitId(resources.getString(R.string.admob_top_banner)) }
            adTopViewContainer.visibility = View.GONE
        }
        // Same rule for the bottom container and adBottomView.
        if (banners.getString("app_bottombanner_tag").equals("come", ignoreCase = true)) {
            adContainerView.visibility = View.VISIBLE
            runOnUiThread(AdRunnable(this, 1))
        } else {
            adBottomView = AdBanner(this).apply { setAdUnitId(resources.getString(R.string.admob_bottom_banner)) }
            adContainerView.visibility = View.GONE
        }
        // Most onClick branches call showAd on this manager, so it has to be assigned before the
        // first tap.
        interstitialAdManager = InterstitialAdManager(this)
        adLoader = AdLoader(this)
        adLoader.load()

         // The prompt appears while "download" is missing or equals "not". No method in this class
         // writes that key, and setupViews runs again on each configuration change, so this
         // non-cancelable prompt can reappear after rotation.
         if (settings.getString("download", "not") == "not") {
            val builder = AlertDialogBuilder(this,R.style.ThemeOverlayDialog_OkCancel)
             val title = getString(R.string.exit_prompt)
             val params = builder.params
             params.title = title
             params.message = getString(R.string.rate_prompt)
             params.iconId = R.drawable.ic_dialog_alert
             params.cancelable = false
            builder.setPositiveButton(
                getString(R.string.ok),
                DialogClickListener(this, 0)
            )
            builder.setNegativeButton(
                getString(R.string.cancel),
                DialogClickListener(this, 1)
            )
            builder.show()
        }
    }

    /**
     * Asks for free-form speech in the speaklan1 language, which defaults to "1". If launch
     * throws, the catch rebuilds the same intent and tries startActivityForResult with
     * speechRequestCode. The not-supported toast appears only if that path also finds no activity.
     */
    fun startSpeechRecognition() {
        try {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, settings.getString("speaklan1", "1"))
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            speechLauncher.launch(intent)
        } catch (e: Exception) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, settings.getString("speaklan1", "1"))
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt))
            try {
                startActivityForResult(intent, speechRequestCode)
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Each branch matches one clickable id; the conditions are exclusive, so at most one branch
     * runs, and ids without a branch are ignored. Most branches end with
     * interstitialAdManager.showAd; the share and camera branches do not.
     */
    override fun onClick(v: View) {
        when {
            v.id == R.id.btnSwap -> {
                val swapAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_animator)
                btnSwap.startAnimation(swapAnimation)
                val editor = settings.edit()
                etInput.setText("")
                tvOutput.text = ""
                // Each pair is swapped by splitting the concatenation of both stored values
                val sStr1Cp = settings.getString("str1", "1").toString()+settings.getString("str2", "1").toString()
                // Example: str1 "English" and str2 "Malagasy" give "EnglishMalagasy" (15 chars).
                // t1 is its first 15 - 8 = 7 chars, "English", and t2 is the rest, "Malagasy", so
                // str1 becomes "Malagasy" and str2 "English". With both defaults, "11" splits into
                // "1" and "1".
                val t1 = sStr1Cp.subSequence(0, sStr1Cp.length - settings.getString("str2", "1")!!.length).toString()
                val t2 = sStr1Cp.substring(t1.length)
                editor.putString("str1", t2)
                editor.putString("str2", t1)
                // apply updates the in-memory preferences at once, so the label reads below see
                // the swapped values, and so does the later lan1/lan2 read in translate.
                editor.apply()
                tvLang1.text = settings.getString("str1", "1")
                tvLang2.text = settings.getString("str2", "1")
                val speakLan1 = settings.getString("speaklan1", "1").toString()+settings.getString("speaklan2", "1").toString()
                val speakLang1T1 = speakLan1.subSequence(0, speakLan1.length - settings.getString("speaklan2", "1")!!.length).toString()
                val speakLang1T2 = speakLan1.substring(speakLang1T1.length)
                editor.putString("speaklan1", speakLang1T2)
                editor.putString("speaklan2", speakLang1T1)
                editor.apply()
                val lan1 = settings.getString("lan1", "1").toString()+settings.getString("lan2", "1").toString()
                val lan1T1 = lan1.subSequence(0, lan1.length - settings.getString("lan2", "1")!!.length).toString()
                val lan1T2 = lan1.substring(lan1T1.length)
                editor.putString("lan1", lan1T2)
                editor.putString("lan2", lan1T1)
                editor.apply()
                // translate runs only after all three pairs have been stored swapped.
                translate()
                interstitialAdManager.showAd()
            }

            v.id == R.id.btn_search1 -> {
                // Trimming drops leading and trailing spaces and control characters; an empty
                // result is still handed to DispatchTask. The progress bar is made visible before
                // the background thread starts.
                val input = etInput.text.toString().trim { it <= ' ' }
                progressBar1.visibility = View.VISIBLE
                Thread(DispatchTask(this, 26, input)).start()
                interstitialAdManager.showAd()
            }

            v.id == R.id.btn_microphone1 -> {
                // The old input is cleared before recognition starts; exceptions from
                // startSpeechRecognition are only printed.
                etInput.setText("")
                try {
                    startSpeechRecognition()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                interstitialAdManager.showAd()
            }

            v.id == R.id.btn_to_mic_input -> {
                // Each tap builds a new engine, so the shutdowns in onPause and onStop do not stop
                // later taps from speaking; the previous engine is shut down first.
                textToSpeech1?.shutdown()
                textToSpeech1 = TextToSpeech(this, TtsInitListener(this, 1))
                interstitialAdManager.showAd()
            }

            v.id == R.id.btn_copy_input1 -> {
                // The emptiness check uses the untrimmed output, so whitespace-only output is
                // still copied.
                if (tvOutput.text.toString().isNotEmpty()) {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("key", tvOutput.text.toString())
                    clipboard.setPrimaryClip(clip)
                    BarMessage.make(v, resources.getString(R.string.copied))
                        .show()
                    interstitialAdManager.showAd()
                } else {
                    BarMessage.make(v, resources.getString(R.string.empty_string))
                        .show()
                    interstitialAdManager.showAd()
                }
            }

            v.id == R.id.btn_share_input -> {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.share))
                sharingIntent.putExtra(Intent.EXTRA_TEXT, tvOutput.text.toString())
                // Shares the output text even when it is empty; no interstitial follows this
                // branch.
                startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.share_via)))
            }

            v.id == R.id.btn_addtofavorites1 -> {
                // The database is opened on every tap, even when there is nothing to save. A save
                // stores the trimmed input and output with the current lan1 and lan2 codes and a
                // constant "1".
                adapter.open()
                if (tvOutput.text.toString().isNotEmpty()) {
                    adapter.save(etInput.text.toString().trim { it <= ' ' }, tvOutput.text.toString().trim { it <= ' ' }, settings.getString("lan1", "1"), settings.getString("lan2", "1"), "1"
                    )
                    BarMessage.make(v, resources.getString(R.string.saved))
                        .show()
                    interstitialAdManager.showAd()
                }
            }

            v.id == R.id.btn_to_mic_to_lan2 -> {
                textToSpeech2?.shutdown()
                // Same replace-then-build pattern as the first speak button, with 0 instead of 1
                // passed to TtsInitListener.
                textToSpeech2 = TextToSpeech(this, TtsInitListener(this, 0))
                interstitialAdManager.showAd()
            }

            v.id == R.id.btn_remove1 -> {
                // Clears both fields without touching the stored languages.
                etInput.setText("")
                tvOutput.text = ""
                interstitialAdManager.showAd()
            }

            v.id == R.id.btn_paste1 -> {
                try {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // With an empty clipboard, primaryClip is null and etInput keeps its old text,
                    // which is then sent on if it is not blank. Any exception here lands in the
                    // outer catch, which shows the failed message.
                    val clip = clipboard.primaryClip
                    val item = clip?.getItemAt(0)
                    if (item != null) {
                        etInput.setText(item.text.toString())
                    }
                    // Runs the same trimmed-input dispatch as the search button.
                    if (etInput.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                        try {
                            val input = etInput.text.toString().trim { it <= ' ' }
                            progressBar1.visibility = View.VISIBLE
                            Thread(DispatchTask(this, 26, input)).start()
                            interstitialAdManager.showAd()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        BarMessage.make(v, resources.getString(R.string.please_paste_something))
                            .show()
                        interstitialAdManager.showAd()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    BarMessage.make(v, resources.getString(R.string.failed))
                        .show()
                    interstitialAdManager.showAd()
                }
            }

            v.id == R.id.btn_camera1 -> {
                // The result of this launch goes to FailureHandler(this, 2), registered with
                // cameraLauncher; no interstitial follows.
                val request = LaunchRequest()
                request.action = RecognizerAction.INSTANCE
                cameraLauncher.launch(request)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is inflated again, so setupViews must run to rebind every lateinit view to
        // the new views; it also builds new banners, adds the back callback again (so the old
        // banners are destroyed and the callback removed first), reloads ads and may show the
        // download prompt again.
        adTopView?.destroy()
        adBottomView?.destroy()
        backPressCallback.remove()
        setContentView(R.layout.activity_offline_translator)
        try {
            // Exceptions from setupViews are printed, and the rest of its steps are skipped.
            setupViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_translator)
        try {
            setupViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both launchers are registered in property initializers, which run while the activity object
     * is constructed. That is before the STARTED state that registerForActivityResult requires.
     */
    val cameraLauncher = registerForActivityResult(
        ResultContract(1), FailureHandler(this, 2)
    )
    val speechLauncher = registerForActivityResult(
        ResultContract(3), FailureHandler(this, 3)
    )
    /**
     * Created at construction so setupViews can add it to the back dispatcher;
     * onConfigurationChanged removes it before setupViews adds it again.
     */
    val backPressCallback = BackPressCallback(this,6)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code go only to super.
        if (requestCode == speechRequestCode) FailureHandler(this, 3).onActivityResult(ActivityResult(resultCode, data))
    }

    /**
     * Both speech engines are stopped and shut down, and both banners destroyed, before
     * super.onDestroy.
     */
    override fun onDestroy() {
        textToSpeech1?.run {
            stop()
            shutdown()
        }
        textToSpeech2?.run {
            stop()
            shutdown()
        }
        adBottomView?.destroy()
        adTopView?.destroy()
        super.onDestroy()
    }

    /**
     * Home finishes the activity; every item, home included, then takes its return value from
     * onContextItemSelected.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return this.onContextItemSelected(item)
    }

    /**
     * Speech engines are shut down on every pause, so speech does not continue behind another
     * screen. Banners are paused here and resumed in onResume.
     */
    override fun onPause() {
        textToSpeech1?.run {
            stop()
            shutdown()
        }
        textToSpeech2?.run {
            stop()
            shutdown()
        }
        adBottomView?.pause()
        adTopView?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adBottomView?.resume()
        adTopView?.resume()
    }

    /**
     * Repeats the speech-engine stop and shutdown from onPause; the banners are left alone here.
     */
    override fun onStop() {
        textToSpeech1?.run {
            stop()
            shutdown()
        }
        textToSpeech2?.run {
            stop()
            shutdown()
        }
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun createLoadingDialog(context: Context, message: String): CompatAlertDialog {
            val centerParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
            val timerLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(30, 30, 30, 30)
                gravity = Gravity.CENTER
                layoutParams = centerParams
            }
            val progressBar = ProgressBar(context).apply {
                isIndeterminate = true
                setPadding(0, 0, 30, 0)
                layoutParams = centerParams
            }
            val textView = TextView(context).apply {
                text = message
                setTextColor(Color.parseColor("#000000"))
                textSize = 20f
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
            timerLayout.addView(progressBar)
            timerLayout.addView(textView)

            val builder = AlertDialogBuilder(context)
            val params = builder.params
            // Cancelable, unlike the download prompt built in setupViews.
            params.cancelable = true
            params.view = timerLayout
            return builder.create().apply {
                // The current window attributes are copied, then width and height are set to
                // WRAP_CONTENT, so the dialog sizes to the spinner row rather than the default
                // dialog width.
                window?.run {
                    val layoutParams = WindowManager.LayoutParams()
                    layoutParams.copyFrom(window?.attributes)
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                    window?.attributes = layoutParams
                }
            }
        }
    }
}
