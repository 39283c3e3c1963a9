package app.form;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import id.co.obvolor.mybirawasuperapps.R;

import java.util.ArrayList;

/**
 * A list picker dialog ("Pilih Sector", "Pilih Gedung", ...): a title, a search box that filters
 * the rows, the rows and a close button. Tapping a row stores its index in the full list in
 * selectedIndex, reports it to listener (an OnSelectListener) and closes the dialog
 * (ItemClickListener mode 0).
 */
public final class GetRequest {
    public final Activity activity;
    public final ArrayList items;
    public final String title;
    public int selectedIndex;
    public Object listener;
    /** The listener under the name IncidentResultCallback sets; used when listener is unset. */
    public Object onSelectListener;
    public Dialog dialog;

    public GetRequest(Activity activity, ArrayList items, String title) {
        this.activity = activity;
        this.items = items;
        this.title = title;
    }

    public void show() {
        if (listener == null) {
            listener = onSelectListener;
        }
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        content.addView(titleView);

        EditText search = new EditText(activity);
        search.setSingleLine(true);
        content.addView(search);

        // Each row is a TextView with the id textPopupItem, which ItemClickListener reads.
        ArrayAdapter adapter = new ArrayAdapter(activity, 0, new ArrayList(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                row.setId(R.id.textPopupItem);
                row.setPadding(padding, padding / 2, padding, padding / 2);
                row.setText(String.valueOf(getItem(position)));
                return row;
            }
        };
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ItemClickListener(0, this));
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        search.addTextChangedListener(new CurrencyTextWatcher(adapter, search));

        TextView close = new TextView(activity);
        close.setText("Tutup");
        close.setPadding(padding, padding, padding, 0);
        close.setOnClickListener(new ClickListener(0, this));
        content.addView(close);

        dialog = new Dialog(activity);
        dialog.setContentView(content);
        dialog.show();
    }

    public void showPicker() {
        show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
