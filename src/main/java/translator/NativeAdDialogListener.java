package translator;

import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.load.data.l_2;

/** The native-ad listener under the name the history and favorites screens use. */
public final class NativeAdDialogListener extends NativeAdListener {
    public NativeAdDialogListener(View dialogView, LayoutInflater inflater, l_2 adHolder, int mode) {
        super(dialogView, inflater, adHolder, mode);
    }
}
