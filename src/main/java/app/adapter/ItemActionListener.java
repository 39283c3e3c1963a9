/*
 * Receives ImageAdapter row events: a card tap with its item and position, or a delete tap with
 * its position.
 */
package app.adapter;

import photo.PhotoItem;

public interface ItemActionListener {
    void onItemClick(PhotoItem photoItem, int i);

    void onItemRemove(int i);
}
