// Stand-in for Play Core's in-app update info (update library, can't be had here): what the
// manager reports about an available update.
package playupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
    /** 1: no update, 2: an update is available. */
    public int updateAvailability;
    /** 11: downloaded and ready to install. */
    public int installStatus;
    public PendingIntent pendingIntent;
    /** Set once the update flow has been launched with this info. */
    public boolean intentUsed;

    public UpdateInfo(int updateAvailability, int installStatus, PendingIntent pendingIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.pendingIntent = pendingIntent;
    }
}
