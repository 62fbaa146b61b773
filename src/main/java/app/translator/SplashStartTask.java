/*
 * Moves SplashActivity on by calling its proceed method when run.
 */
package app.translator;

import welrario.malagasy.english.SplashActivity;

public final class SplashStartTask implements Runnable {
    public final SplashActivity activity;
    public final int mode;

    public SplashStartTask(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode both call proceed, so the mode value does not change what
        // runs.
        switch (mode) {
            case 0:
                SplashActivity splashActivity = this.activity;
                splashActivity.proceed();
                break;
            default:
                SplashActivity splashActivity2 = this.activity;
                splashActivity2.proceed();
                break;
        }
    }
}
