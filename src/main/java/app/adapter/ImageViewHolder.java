/*
 * Looks up the row's title, card, image and delete button once, when the holder is created, so
 * ImageAdapter can bind rows without repeating the lookups. Each result goes to Checks.checkValue
 * before its cast, and a view of the wrong type makes the cast throw ClassCastException.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import checks.Checks;

public final class ImageViewHolder extends ViewHolder {
    public final CardView card;
    public final ImageButton deleteButton;
    public final ImageView image;
    public final TextView title;

    public ImageViewHolder(View itemView) {
        super(itemView);
        // These ids must exist in the layout that ImageAdapter inflates in onCreateViewHolder.
        View findViewById = itemView.findViewById(2131297573);
        String str = "findViewById(...)";
        Checks.checkValue(str, findViewById);
        this.title = (TextView) findViewById;
        findViewById = itemView.findViewById(2131296505);
        Checks.checkValue(str, findViewById);
        this.card = (CardView) findViewById;
        findViewById = itemView.findViewById(2131296790);
        Checks.checkValue(str, findViewById);
        this.image = (ImageView) findViewById;
        findViewById = itemView.findViewById(2131296467);
        Checks.checkValue(str, findViewById);
        this.deleteButton = (ImageButton) findViewById;
    }
}
