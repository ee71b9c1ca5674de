package popup;

/**
 * A page that tells its order popup how tall it may be.
 */
public interface HeightProvider {
    int getPopupHeight();
}
