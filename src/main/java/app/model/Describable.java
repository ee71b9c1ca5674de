package app.model;

import androidx.annotation.NonNull;

/**
 * Implementing a class represents an item which can be described.
 */
public interface Describable {
    /**
     * Gets a description.
     *
     * @return Text description.
     */
    @NonNull
    String getDescription();
}
