/*
 * Keeps the in-memory list of cards together with the page token, the time of the last update and
 * the last-page flag, all guarded by this object's monitor. Every list the cache creates begins
 * with one default config card, followed by the cards from loaded pages. applyUpdate appends a
 * further page, while replaceState throws the old list away and starts again. save copies the
 * state into a CardState message and writes it to cache_state.pb, and getCardPage hands out
 * windows of up to 10 cards.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class CardStateCache {
    public List cards;
    private final File cacheDir;
    public boolean dirty;
    public boolean lastPage;
    public long lastUpdateMillis;
    public String stateToken;
    public final File stateFile;

    public CardStateCache(File directory) {
        this.cacheDir = directory;
        this.stateFile = new File(directory, "cache_state.pb");
        this.cards = new ArrayList();
        addDefaultCard();
        this.stateToken = "";
        this.lastUpdateMillis = 0L;
        this.lastPage = false;
    }

    /**
     * Builds a config message with an empty name and version 6; the constructor and replaceState
     * both put it at index 0 of a new list.
     */
    private final synchronized void addDefaultCard() {
        ProtoBuilder builder = ConfigMessage.defaultInstance.createBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        ProtoMessage message = builder.instance;
        ((ConfigMessage) message).name = "";
        if (!message.isMutable()) {
            builder.copyOnWrite();
        }
        ((ConfigMessage) builder.instance).version = 6;
        ConfigMessage config = (ConfigMessage) builder.build();
        this.cards.add(config);
    }

    public final synchronized long getLastUpdateMillis() {
        return this.lastUpdateMillis;
    }

    public final synchronized String getStateToken() {
        return this.stateToken;
    }

    /**
     * Returns the live list, not a copy, so later appends and replacements show through it.
     */
    public final synchronized List getCards() {
        return this.cards;
    }

    final synchronized void applyUpdate(CardListResult cardListResult) {
        // An empty token means no page has been applied since the cache was created, so only the
        // first page sets the timestamp and later pages keep it.
        if (this.stateToken.equals("")) {
            this.lastUpdateMillis = System.currentTimeMillis();
        }
        ListMessage listMessage = cardListResult.state;
        this.stateToken = listMessage.title;
        // Items are appended after the existing cards, including the default card, while the token
        // is replaced by the page's title.
        this.cards.addAll(listMessage.items);
        this.lastPage = cardListResult.lastPage;
    }

    public final synchronized void replaceState(CardListResult cardListResult) {
        // Unlike applyUpdate, this always stamps the current time and rebuilds the list from the
        // default card plus the new items.
        this.lastUpdateMillis = System.currentTimeMillis();
        this.stateToken = cardListResult.state.title;
        this.cards = new ArrayList();
        addDefaultCard();
        this.cards.addAll(cardListResult.state.items);
        this.lastPage = cardListResult.lastPage;
    }

    public final void save() {
        ProtoBuilder builder = CardState.DEFAULT_INSTANCE.createBuilder();
        // All fields are copied into the builder while the lock is held; the file write below
        // happens after the lock is released.
        synchronized (this) {
            List cards = this.cards;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            CardState cardState = (CardState) builder.instance;
            ProtoList cardList = cardState.cards;
            if (!cardList.isModifiable()) {
                cardState.cards = ProtoMessage.mutableCopy(cardList);
            }
            ProtoLists.addAll(cards, cardState.cards);
            String token = this.stateToken;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            CardState cardState2 = (CardState) builder.instance;
            // getClass() acts as a null check on the token before it is stored.
            token.getClass();
            cardState2.stateToken = token;
            boolean lastPage = this.lastPage;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            CardState cardState3 = (CardState) builder.instance;
            cardState3.lastPage = lastPage;
            long lastUpdate = this.lastUpdateMillis;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ((CardState) builder.instance).lastUpdateMillis = lastUpdate;
        }
        // If the directory is missing and cannot be created, save returns without writing anything
        // and without reporting an error.
        if (!this.cacheDir.exists() && !this.cacheDir.mkdirs()) {
            return;
        }
        try {
            File file = this.stateFile;
            TagSet modes = TagSet.of(new WriteMode[0]);
            byte[] bytes = ((CardState) builder.build()).toByteArray();
            Closer closer = Closer.create();
            try {
                OutputStream output = BitmapUtils.openOutputStream(file, modes);
                closer.register(output);
                output.write(bytes);
                output.flush();
            } catch (Throwable e) {
                throw closer.rethrow(e);
            } finally {
                closer.close();
            }
        } catch (IOException e) {
            // Write failures are only printed, so callers cannot tell whether the state actually
            // reached disk.
            e.printStackTrace();
        }
    }

    public final synchronized boolean isLastPage() {
        return this.lastPage;
    }

    public final synchronized boolean isDirty() {
        return this.dirty;
    }

    /**
     * Returns true when the 10-card window that starts at index is full; for example, index 0 with
     * 10 cards gives 10 > 9, which is true, while 9 cards gives false.
     */
    public final boolean hasPageAfter(int index) {
        int size;
        int threshold;
        synchronized (this) {
            size = this.cards.size();
            threshold = index + 9;
        }
        return size > threshold;
    }

    public final synchronized void setLastUpdateMillis(long lastUpdateMillis) {
        this.lastUpdateMillis = lastUpdateMillis;
    }

    public final synchronized List getCardPage(int index) {
        // The start is clamped to [0, size] and the end to start + 10, also clamped; with 25
        // cards, index 20 yields cards 20 to 24, index 30 yields an empty list and a negative
        // index starts at 0.
        int i = AppUtils.clampInt(index, 0, this.cards.size());
        // subList returns a view backed by the live list; once applyUpdate appends to that list,
        // using an earlier view throws ConcurrentModificationException.
        return this.cards.subList(i, AppUtils.clampInt(i + 10, 0, this.cards.size()));
    }
}
