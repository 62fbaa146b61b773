// Stand-in for Play Core's in-app update manager (update library, can't be had here): answers
// "no update" unless a test sets the info through setUpdateInfo, and records completeUpdate calls.
package playupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.zza;

import java.util.ArrayList;
import java.util.List;

import app.translator.InstallStateListener;

public final class UpdateManager {
    private static UpdateManager instance;
    private static UpdateInfo updateInfo;

    public final Registry listenerRegistry = new Registry();
    public int completeUpdateCalls;

    private UpdateManager() {
    }

    /** The one manager; the context is not needed here. */
    public static synchronized UpdateManager create(Context context) {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /** Test setter: the info every later appUpdateInfo() returns; null means "no update". */
    public static synchronized void setUpdateInfo(UpdateInfo info) {
        updateInfo = info;
    }

    /** Test reset: forgets the manager and the info. */
    public static synchronized void reset() {
        instance = null;
        updateInfo = null;
    }

    public Task<UpdateInfo> appUpdateInfo() {
        UpdateInfo info = updateInfo;
        return Tasks.forResult(info != null ? info : new UpdateInfo(1, 0, null));
    }

    public Task<Void> completeUpdate() {
        completeUpdateCalls++;
        return Tasks.forResult(null);
    }

    public static final class Registry {
        public final List<InstallStateListener> listeners = new ArrayList<>();

        public synchronized void register(InstallStateListener listener) {
            listeners.add(listener);
        }

        public synchronized void unregister(InstallStateListener listener) {
            listeners.remove(listener);
        }

        /** Hands the state to every registered listener. */
        public void deliver(zza state) {
            List<InstallStateListener> copy;
            synchronized (this) {
                copy = new ArrayList<>(listeners);
            }
            for (InstallStateListener listener : copy) {
                listener.handleInstallState(state);
            }
        }
    }
}
