/*
 * Pairs an image path with the selection flag that GalleryAdapter reads and toggles.
 */
package com.ixsaren.gallery;

public class SelectableItem {
    public String path;
    public boolean selected = false;
}
