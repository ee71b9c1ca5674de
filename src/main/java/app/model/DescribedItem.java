package app.model;

import app.nullness.NotNull;

/**
 * Base class for all items that can be described.
 */
public abstract class DescribedItem {
    @NotNull
    private String name;
    @NotNull
    private Describable descriptor;

    /**
     * @return Description.
     */
    @NotNull
    public String getDescription2() {
        return getDescriptor().getDescription();
    }

    /**
     * @return Description provider.
     */
    @NotNull
    public Describable getDescriptor() {
        return descriptor;
    }

    @Override
    @NotNull
    public String toString() {
        String description = getDescription2();
        return description.length() > 0 ? name + " (" + description + ")" : name;
    }
}
