/*
 * Receives a task result, logs a successful app update in modes 0 and 1, and returns Unit in every
 * mode.
 */
package app.translator;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateCompletedAction implements Function1 {
    public final int mode;

    public UpdateCompletedAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object result) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                Void aVoid = (Void) result;
                Log.d("App Update Status", "App update completed successfully.");
                return unit;
            case 1:
                Void aVoid1 = (Void) result;
                Log.d("App Update Status", "App update completed successfully.");
                return unit;
            default:
                // Modes other than 0 or 1 expect a Boolean; another type throws ClassCastException
                // and null throws on unboxing.
                boolean connected = ((Boolean) result).booleanValue();
                return unit;
        }
    }
}
