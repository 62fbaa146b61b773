/*
 * Feeds a RecyclerView from a shared list of ChatItem objects. getItemViewType maps each item to 0
 * for sent or 1 for received, onCreateViewHolder inflates item_chat_sent or item_chat_received by
 * that type, and onBindViewHolder fills the holder's text view. addItem and clearItems edit the
 * list and then send the matching change notice; editing the list directly sends none.
 */
package app.translator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import welrario.malagasy.english.R;

public final class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
    public final AppCompatActivity activity;
    public final ArrayList items;

    public MessageAdapter(AppCompatActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object entry = items.get(position);
        // An element that is not a ChatItem throws ClassCastException here.
        return (!((ChatItem) entry).isSent) ? 1 : 0;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatActivity context = this.activity;
        MessageViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_sent, parent, false);
            holder = new MessageViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_chat_received, parent, false);
            holder = new MessageViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Object entry = this.items.get(position);
        ChatItem item = (ChatItem) entry;
        AppCompatTextView textView = holder.textView;
        // Visibility is set on every bind so a reused holder always shows its text.
        textView.setVisibility(View.VISIBLE);
        textView.setText(item.text);
    }

    public final void addItem(ChatItem item) {
        this.items.add(item);
        // The new item is last, so with 3 items already present it is announced at position 3.
        this.notifyItemInserted(this.items.size() - 1);
    }

    public final void clearItems() {
        // Size is read before clearing, since afterwards it is 0; with 3 items this reports 3
        // removals starting at 0.
        int size = this.items.size();
        this.items.clear();
        this.notifyItemRangeRemoved(0, size);
    }
}
