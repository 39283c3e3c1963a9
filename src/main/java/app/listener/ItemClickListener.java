/*
 * Opens the detail screen for a feature card's item when its button is clicked. The item's title,
 * description and image list go into an InformationModel extra, and the activity is started from
 * the adapter's context.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.adapter.ImagePagerAdapter;
import app.feature.FeatureItem;
import model.InformationModel;

import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.DetailInformationActivity;

/**
 * "Read" button of a feature card (kind 4): opens the item on the information detail screen
 * (title, description and images under "dataInformation").
 */
public final class ItemClickListener implements View.OnClickListener {
    public final FeatureItem item;
    public final int kind;
    public final ImagePagerAdapter adapter;

    public ItemClickListener(FeatureItem item, int kind, ImagePagerAdapter adapter) {
        this.item = item;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // A null image list becomes an empty one, so the detail screen always gets a list;
        // otherwise the images are copied into a new ArrayList.
        ArrayList<String> images = item.images != null ? new ArrayList<String>(item.images) : new ArrayList<String>();
        Intent intent = new Intent(adapter.context, DetailInformationActivity.class);
        intent.putExtra("dataInformation", new InformationModel(item.title, item.description, images));
        adapter.context.startActivity(intent);
    }
}
