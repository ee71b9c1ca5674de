package event;

/**
 * Posted when the landscape watchlist switches its label tab, so the portrait one follows.
 */
public class TabChangeEvent {
    public final int position;

    public TabChangeEvent(int position) {
        this.position = position;
    }
}
