package app.model;

import androidx.annotation.NonNull;

/**
 * Base class for all items that can be described.
 */
public abstract class DescribedItem {
    @NonNull
    private String name;
    @NonNull
    private Describable descriptor;

    /**
     * @return Description.
     */
    @NonNull
    public String getDescription2() {
        return getDescriptor().getDescription();
    }

    /**
     * @return Description provider.
     */
    @NonNull
    public Describable getDescriptor() {
        return descriptor;
    }

    @Override
    @NonNull
    public String toString() {
        String description = getDescription2();
        return description.length() > 0 ? name + " (" + description + ")" : name;
    }
}
