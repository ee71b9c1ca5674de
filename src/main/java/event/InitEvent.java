package event;

/**
 * Posted by the watchlist editor when it opens, asking for the stocks it edits.
 */
public class InitEvent {
}
