package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import result.LaunchRequest;

/**
 * Mode 3 starts an Intent for its ActivityResult. Mode 1 picks an image (a LaunchRequest) and
 * gives its Uri, or null when nothing was picked.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public final int mode;

    public ResultContract(int mode) {
        this.mode = mode;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (mode == 1) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(((RecognizerAction) ((LaunchRequest) input).action).mimeType);
            return intent;
        }
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (mode == 1) {
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
        return new ActivityResult(resultCode, intent);
    }
}
