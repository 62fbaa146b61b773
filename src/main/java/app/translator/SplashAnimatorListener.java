/*
 * Finishes the splash exit when its slide-out animation ends: removes the splash screen view and
 * then lets SplashActivity continue through proceed.
 */
package app.translator;

import android.animation.Animator;
import android.window.SplashScreenView;

import welrario.malagasy.english.SplashActivity;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashScreenView view;
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashScreenView view, SplashActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animator also reports onAnimationEnd, so removal and proceed run in that
        // case too.
        view.remove();
        activity.proceed();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
