/*
 * Wraps one chat row and keeps its text view so binding does not search the layout again.
 */
package app.translator;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import welrario.malagasy.english.R;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView textView;

    public MessageViewHolder(View view) {
        super(view);
        // Both chat layouts need an AppCompatTextView with this id; otherwise textView is null or
        // the cast throws.
        View found = view.findViewById(R.id.textView);
        this.textView = (AppCompatTextView) found;
    }


}
