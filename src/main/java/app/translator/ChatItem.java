/*
 * Holds one chat message's text and whether the user sent it.
 */
package app.translator;

public final class ChatItem {
    public String text;
    public boolean isSent;

    public ChatItem(String text, boolean isSent) {
        this.text = text;
        this.isSent = isSent;
    }

    public ChatItem() {}
}
