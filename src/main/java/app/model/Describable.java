package app.model;

import app.nullness.NotNull;

/**
 * Implementing a class represents an item which can be described.
 */
public interface Describable {
    /**
     * Gets a description.
     *
     * @return Text description.
     */
    @NotNull
    String getDescription();
}
