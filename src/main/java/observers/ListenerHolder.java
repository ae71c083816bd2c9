/*
 * Pairs a copy-on-write listener set with a volatile field read across threads.
 */
package observers;

import b.j_2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public volatile j_2 current;
}
