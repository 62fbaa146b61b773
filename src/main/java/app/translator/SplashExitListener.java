/*
 * Runs the system splash screen's exit on API 31 and later: slides the splash view upward by its
 * own height and hands off to SplashAnimatorListener, which removes the view and calls proceed on
 * SplashActivity when the slide ends.
 */
package app.translator;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.window.SplashScreen;
import android.window.SplashScreenView;

import welrario.malagasy.english.SplashActivity;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    // Implement OnExitAnimationListener
    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        // The animator below ends at minus the view's height, moving it fully above its start; a
        // 2400 px tall view travels from 0 to -2400.
        SplashActivity splashActivity = this.activity;

        // Create animation to slide the splash screen up
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                splashScreenView,
                View.TRANSLATION_Y,
                0f,
                -(float) splashScreenView.getHeight()
        );

        animator.setInterpolator(new AnticipateInterpolator()); // pulls back slightly before moving
        animator.setDuration(5000L); // 5 seconds

        // Remove splash after animation
        animator.addListener(new SplashAnimatorListener(splashScreenView, splashActivity));

        // proceed waits for the full duration, since only the end listener calls it.
        animator.start();
    }
}
