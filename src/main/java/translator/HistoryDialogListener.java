package translator;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import app.translator.DatabaseAdapter;

import config.RemoteConfig;
import welrario.malagasy.english.HistoryActivity;

/**
 * The history screen's delete dialog: 1 deletes every stored pair and reads the list again, 2
 * cancels. Both close the dialog and bring the banner containers back as their flags say.
 */
public final class HistoryDialogListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    public final int mode;

    public HistoryDialogListener(HistoryActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Shows each container whose flag (prefix + "topbanner_tag" / "bottombanner_tag") is "come"
     * (any case) and hides the other.
     */
    public static void restoreBanners(RemoteConfig config, String prefix, FrameLayout top, FrameLayout bottom) {
        top.setVisibility(config.getString(prefix + "topbanner_tag").equalsIgnoreCase("come") ? View.VISIBLE : View.GONE);
        bottom.setVisibility(config.getString(prefix + "bottombanner_tag").equalsIgnoreCase("come") ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 1) {
            DatabaseAdapter adapter = activity.dbAdapter.open();
            adapter.database.delete("translator", null, null);
            activity.loadHistory();
        }
        restoreBanners(activity.remoteConfig, "app_list_", activity.adTopContainer, activity.adBottomContainer);
        dialog.dismiss();
    }
}
