package translator;

import android.content.DialogInterface;

import app.translator.DatabaseAdapter;

import welrario.malagasy.english.FavoriteActivity;

/**
 * The favourites screen's delete dialog: 1 deletes the favourite pairs and reads the list again,
 * 2 cancels. Both close the dialog and bring the banner containers back as their flags say.
 */
public final class FavoriteDialogListener implements DialogInterface.OnClickListener {
    public final FavoriteActivity activity;
    public final int mode;

    public FavoriteDialogListener(FavoriteActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 1) {
            DatabaseAdapter adapter = activity.dbAdapter.open();
            adapter.database.delete("translator", "fav = ?", new String[]{"1"});
            activity.loadFavorites();
        }
        HistoryDialogListener.restoreBanners(activity.remoteConfig, "app_list_", activity.adTopContainer, activity.adBottomContainer);
        dialog.dismiss();
    }
}
