// Stand-in for Play Core's install state (update library, can't be had here): an install status
// reported to the install listeners.
package com.google.android.play.core.install;

public final class zza {
    private final int installStatus;

    public zza(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
