package v6;

/**
 * A plain event on the event bus: a type code and an optional payload.
 */
public class Event {
    private final int type;
    private final Object data;

    public Event(int type) {
        this(type, null);
    }

    public Event(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
