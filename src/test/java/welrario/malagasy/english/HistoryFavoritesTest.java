/*
 * Robolectric tests for the history and favourites screens, which both read the shared
 * "translator" table. Each test writes rows through DatabaseAdapter, builds HistoryActivity or
 * FavoriteActivity, and reads the RecyclerView after forcing a layout so that row views exist.
 * History lists every row and favourites only rows whose fav is "1". Delete-all goes through a
 * dialog that cannot be cancelled, holds a native-ad frame and hides both banners while it is
 * open. Remote-config flags decide which banner is shown. AdLoaderAdapter.sentRequests records the
 * ad requests that are sent, and both it and the flags are cleared before and after each test.
 */
package welrario.malagasy.english;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.translator.DatabaseAdapter;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import adclient.AdLoaderAdapter;
import ads.BaseBannerView;
import config.RemoteConfig;
import provider.RemoteConfigProvider;

@RunWith(RobolectricTestRunner.class)
public class HistoryFavoritesTest {
    /**
     * The provider returns one shared config, so values set here outlive the test unless reset
     * clears them.
     */
    private final RemoteConfig config = RemoteConfigProvider.getInstance();

    @Before
    @After
    public void reset() {
        // An empty value leaves the matching banner or native ad off; the tests turn a flag on
        // with "come" in various letter cases.
        for (String key : new String[] {"app_list_topbanner_tag", "app_list_bottombanner_tag", "dialog_native"}) config.set(key, "");
        AdLoaderAdapter.sentRequests.clear();
    }

    private static DatabaseAdapter db() {
        // Each call opens a new adapter on the same database file the activities read, so rows
        // written here are what the screens list.
        return new DatabaseAdapter(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * A fav of "1" marks a favourite, as the favourites test relies on; the tags are always en and
     * mg.
     */
    private static void put(String s1, String s2, String fav) {
        db().save(s1, s2, "en", "mg", fav);
    }

    private static long rows() {
        // Counts every row in the table, favourite or not, straight from the adapter's database.
        return DatabaseUtils.queryNumEntries(db().database, "translator");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Measuring and laying out at 800×800 is what makes the layout manager create child views;
     * without it findViewByPosition returns null. Calling it again on each read also picks up
     * adapter changes.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView list = a.findViewById(R.id.horizontal_list);
        int spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 800, 800);
        return list;
    }

    private static int count(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /**
     * Returns null for a position that has no laid-out view.
     */
    private static View row(Activity a, int pos) {
        return list(a).getLayoutManager().findViewByPosition(pos);
    }

    private static String text(Activity a, int pos, int id) {
        return row(a, pos).<TextView>findViewById(id).getText().toString();
    }

    private static TextView empty(Activity a) {
        return a.findViewById(R.id.tv_history);
    }

    /**
     * Checks the dialog's fixed traits every time it opens: showing, not cancelable, containing
     * the native-ad frame, titled with deleteall, and with both banner containers hidden behind
     * it.
     */
    private static AlertDialog openDelete(Activity a) {
        a.onOptionsItemSelected(new RoboMenuItem(R.id.item_delete));
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNotNull(dialog.findViewById(R.id.native_ad_frame));
        assertEquals(a.getString(R.string.deleteall), shadowOf(dialog.getWindow()).getTitle().toString());
        for (int id : new int[] {R.id.top_ad_container, R.id.bottom_ad_container})
            assertFalse(a.<View>findViewById(id).isShown());
        return dialog;
    }

    /**
     * Either button must close the dialog once the looper has run the click.
     */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void historyListsEveryRowWithBothTexts() {
        put("hello", "salama", "0");
        put("water", "rano", "1");
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Rows appear in insertion order: position 0 is "hello" and position 1 is "water".
        assertEquals(2, count(a));
        assertEquals("hello", text(a, 0, R.id.tv_item_lang1));
        assertEquals("rano", text(a, 1, R.id.tv_item_lang2));
        assertFalse(empty(a).isShown());
    }

    @Test
    public void favoritesListOnlyFavouritesAndTapOpensTranslate() {
        put("hello", "salama", "0");
        put("water", "rano", "1");
        FavoriteActivity a = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Of the two rows only "water" has fav "1", so the favourites list holds one item.
        assertEquals(1, count(a));
        assertEquals("water", text(a, 0, R.id.tv_item_lang1));
        row(a, 0).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), intent.getComponent().getClassName());
        // The extras use keys such as strLang1 and Fav, which differ in case from the table's
        // column names.
        String[] keys = {"strLang1", "strLang2", "tagLang1", "tagLang2", "Fav"}, values = {"water", "rano", "en", "mg", "1"};
        for (int i = 0; i < keys.length; i++)
            assertEquals(values[i], intent.getStringExtra(keys[i]));
    }

    @Test
    public void emptyListShowsMessageAndReloadsOnRestartAndResume() {
        // The controller is kept so the test can drive the lifecycle by hand after setup.
        ActivityController<HistoryActivity> h = Robolectric.buildActivity(HistoryActivity.class).setup();
        HistoryActivity a = h.get();
        assertTrue(empty(a).isShown());
        assertEquals(a.getString(R.string.nothistory), empty(a).getText().toString());
        assertEquals(0, count(a));
        put("hello", "salama", "0");
        // After pause, stop and restart, the row written while stopped is listed and the empty
        // message is hidden.
        h.pause().stop().restart();
        assertEquals(1, count(a));
        assertFalse(empty(a).isShown());
        put("water", "rano", "0");
        // Resume alone also reloads, bringing the count from 1 to 2.
        h.resume();
        assertEquals(2, count(a));

        ActivityController<FavoriteActivity> f = Robolectric.buildActivity(FavoriteActivity.class).setup();
        assertTrue(empty(f.get()).isShown());
        put("sun", "masoandro", "1");
        f.pause().stop().restart();
        assertEquals(1, count(f.get()));
        put("hello", "salama", "1");
        // A pause followed by resume is enough to pick up the second favourite.
        f.pause().resume();
        assertEquals(2, count(f.get()));
    }

    @Test
    public void historyDeleteAllEmptiesTableAndSendsNativeRequest() {
        put("hello", "salama", "0");
        put("water", "rano", "1");
        config.set("app_list_topbanner_tag", "come");
        config.set("dialog_native", "come");
        HistoryActivity a = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Cancel keeps both rows and restores only the top banner, the one whose flag is on.
        press(openDelete(a), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, rows());
        assertTrue(a.adTopContainer.isShown());
        assertFalse(a.adBottomContainer.isShown());
        press(openDelete(a), DialogInterface.BUTTON_POSITIVE);
        // With the top-banner and dialog-native flags on, two requests have been sent by the time
        // delete-all is confirmed.
        assertEquals(2, AdLoaderAdapter.sentRequests.size());
        // Delete-all from history empties the whole table, including the favourite row.
        assertEquals(0, rows());
        assertEquals(0, count(a));
        assertTrue(empty(a).isShown());
        assertTrue(a.adTopContainer.isShown());
    }

    @Test
    public void favoritesDeleteAllKeepsOtherRows() {
        put("hello", "salama", "0");
        put("water", "rano", "1");
        config.set("app_list_bottombanner_tag", "COME");
        config.set("dialog_native", "Come");
        FavoriteActivity a = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        press(openDelete(a), DialogInterface.BUTTON_POSITIVE);
        // With these flags no request is recorded at all.
        assertTrue(AdLoaderAdapter.sentRequests.isEmpty());
        // Delete-all from favourites removes only the favourite, so the non-favourite "hello" row
        // remains.
        assertEquals(1, rows());
        assertEquals(0, count(a));
        assertTrue(empty(a).isShown());
        assertFalse(a.adTopContainer.isShown());
        assertTrue(a.adBottomContainer.isShown());
    }

    @Test
    public void otherMenuItemAndBackCloseTheScreen() {
        for (Class<? extends ComponentActivity> c : List.of(HistoryActivity.class, FavoriteActivity.class)) {
            Activity menu = Robolectric.buildActivity(c).setup().get();
            // Selecting the home item finishes the activity, and so does the back dispatcher
            // below, on both screens.
            menu.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(menu.isFinishing());
            ComponentActivity back = Robolectric.buildActivity(c).setup().get();
            back.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(back.isFinishing());
        }
    }

    @Test
    public void bannersFollowFlagsAndAdHelperRuns() {
        config.set("app_list_topbanner_tag", "Come");
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertTrue(h.adHelper.initialized);
        assertBanner(h.adTopContainer, h.topAdView, true, R.string.admob_top_banner);
        assertBanner(h.adBottomContainer, h.bottomAdView, false, R.string.admob_bottom_banner);
        // Clears the flags between the two activities so the History top-banner flag does not
        // carry into FavoriteActivity.
        reset();
        config.set("app_list_bottombanner_tag", "come");
        FavoriteActivity f = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        assertTrue(f.adHelper.initialized);
        assertBanner(f.adTopContainer, f.topAdView, false, R.string.admob_top_banner);
        assertBanner(f.adBottomContainer, f.bottomAdView, true, R.string.admob_bottom_banner);
    }

    /**
     * Both banners get their ad unit id either way; only the shown one is attached to its
     * container and has a request.
     */
    private static void assertBanner(FrameLayout container, BaseBannerView ad, boolean shown, int unit) {
        assertEquals(shown, container.isShown());
        assertEquals(RuntimeEnvironment.getApplication().getString(unit), ad.adUnitId);
        assertEquals(shown, ad.getParent() == container);
        assertEquals(shown, ad.request != null);
    }
}
