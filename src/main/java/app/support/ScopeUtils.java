/*
 * Converts a set of Google Play services Scope objects into an array of their URI strings, in the
 * set's iteration order; an empty set gives an empty array.
 */
package app.support;

import androidx.annotation.NonNull;

import app.annotations.KeepApi;

import java.util.Set;

/**
 * Utility class for Scope related methods.
 */
@KeepApi
public final class ScopeUtils {

    private ScopeUtils() {
    }

    /**
     * Converts the given scopes to an array of their string forms.
     */
    @KeepApi
    @NonNull
    public static String[] toScopeStrings(@NonNull Set<com.google.android.gms.common.api.Scope> scopes) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(scopes, "scopes can't be null.");
        // Sizing the array to scopes.size() lets toArray fill it in place instead of allocating a
        // new one.
        com.google.android.gms.common.api.Scope[] scopeArray = scopes.toArray(new com.google.android.gms.common.api.Scope[scopes.size()]);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(scopeArray, "scopes can't be null.");
        String[] scopeStrings = new String[scopeArray.length];
        for (int i = 0; i < scopeArray.length; i++) {
            scopeStrings[i] = scopeArray[i].getScopeUri();
        }
        return scopeStrings;
    }
}
