package event;

/**
 * Posted when a list's data was reloaded, so the pages showing it refresh too.
 */
public class RefreshEvent {
}
