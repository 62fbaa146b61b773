package compat;

import android.view.View;

/**
 * What a dialog builder shows: title, message, icon, custom view, and whether it can be
 * cancelled.
 */
public final class AlertParams {
    public CharSequence title, message;
    public int iconId;
    public View view;
    public boolean cancelable = true;
}
