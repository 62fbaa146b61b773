/*
 * Binds TranslationItem rows into item_translation views, and the ViewTypeStrategy passed to the
 * constructor decides how list changes are diffed. setItems hands a new list to ListAdapter, which
 * compares it with the current one. Each bind sets the two texts and a click handler that passes
 * the row's texts, tags and favourite flag as extras to TranslateActivity.
 */
package translator;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import welrario.malagasy.english.R;
import welrario.malagasy.english.TranslateActivity;

/**
 * The stored pairs of the history (mode 1) or favourites (mode 0) screen. A tapped row opens
 * TranslateActivity with that pair.
 */
public final class TranslationAdapter extends ListAdapter<TranslationItem, TranslationAdapter.Holder> {
    public final int mode;
    /**
     * The constructor does not set this; a caller must assign it before any row is tapped, because
     * the click handler builds and starts the intent from it.
     */
    public AppCompatActivity activity;

    public TranslationAdapter(ViewTypeStrategy strategy, int mode) {
        super(strategy);
        this.mode = mode;
    }

    /**
     * ListAdapter computes the diff off the main thread, so the shown rows change after this
     * returns, not during the call.
     */
    public final void setItems(List<TranslationItem> items) {
        submitList(items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_translation, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TranslationItem item = getItem(position);
        holder.lang1.setText(item.strlang1);
        holder.lang2.setText(item.strlang2);
        // The lambda captures this position's item, so when a holder is rebound to another row its
        // listener is replaced with one for the new item.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TranslateActivity.class);
            intent.putExtra("strLang1", item.strlang1);
            intent.putExtra("strLang2", item.strlang2);
            intent.putExtra("tagLang1", item.taglang1);
            intent.putExtra("tagLang2", item.taglang2);
            intent.putExtra("Fav", item.fav);
            activity.startActivity(intent);
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView lang1, lang2;

        public Holder(View view) {
            super(view);
            lang1 = view.findViewById(R.id.tv_item_lang1);
            lang2 = view.findViewById(R.id.tv_item_lang2);
        }
    }
}
