/*
 * Holds the four views of one card row in a RecyclerView list, looked up once by id when the
 * holder is built. Binding code can then read them from public final fields instead of searching
 * the layout again. Each lookup result goes to Checks with the label of the call before it is cast
 * to its widget type.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import checks.Checks;

import id.co.obvolor.mybirawasuperapps.dso_security.R;

public final class CardViewHolder extends ViewHolder {
    public final CardView card;
    public final ImageView image;
    public final ImageButton menuButton;
    public final TextView title;

    public CardViewHolder(View view) {
        super(view);
        // The inflated row layout must contain each of these ids, and each id must name a view of
        // the type it is cast to.
        View findViewById = view.findViewById(R.id.tvTitle_DetailInformationListCardActivity);
        Checks.expressionNotNull("findViewById(...)", findViewById);
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.cvCard_DetailInformationActivity);
        Checks.expressionNotNull("findViewById(...)", findViewById2);
        this.card = (CardView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ivIcon_DetailInformationListCardActivity);
        Checks.expressionNotNull("findViewById(...)", findViewById3);
        this.image = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.ibMenu_DetailInformationListCardActivity);
        Checks.expressionNotNull("findViewById(...)", findViewById4);
        this.menuButton = (ImageButton) findViewById4;
    }
}
