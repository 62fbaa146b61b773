package translator;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Tells the list which rows stay the same: a row is its stored id, its content the two texts and
 * the favourite flag. mode is the list's index (0 favourites, 1 history).
 */
public final class ViewTypeStrategy extends DiffUtil.ItemCallback<TranslationItem> {
    public final int mode;

    public ViewTypeStrategy(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean areItemsTheSame(TranslationItem oldItem, TranslationItem newItem) {
        return oldItem.id.equals(newItem.id);
    }

    @Override
    public boolean areContentsTheSame(TranslationItem oldItem, TranslationItem newItem) {
        return oldItem.strlang1.equals(newItem.strlang1) && oldItem.strlang2.equals(newItem.strlang2) && oldItem.fav.equals(newItem.fav);
    }
}
