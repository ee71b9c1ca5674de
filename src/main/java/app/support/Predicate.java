package app.support;

import androidx.annotation.NonNull;

import app.annotations.KeepApi;

/**
 * Determines a true or false value for a given input.
 * <p>
 * For example, a RegisteredUserPredicate could implement Predicate<User> and return true for Users
 * that are registered, and false otherwise.
 */
@KeepApi
public interface Predicate<T> {

    /**
     * Returns the result of applying this predicate to {@code input}.
     */
    @KeepApi
    boolean apply(@NonNull T input);
}
