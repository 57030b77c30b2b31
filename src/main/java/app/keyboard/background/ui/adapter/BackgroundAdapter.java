/*
 * Adapts a list of drawable resource ids to ImageView cells. getCount and getItem read the list
 * directly. getView reuses a recycled ImageView when the widget passes one, and otherwise builds a
 * full-width cell 56 dp tall with the image stretched to fill it.
 */
package app.keyboard.background.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of image resources, one cell per id, in list order.
 */
public class BackgroundAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> images;

    public BackgroundAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(context);
            cell.setScaleType(ImageView.ScaleType.FIT_XY);
            // -1 is MATCH_PARENT width, and the height converts 56 dp to pixels; for example,
            // density 2.0 gives 112 px.
            cell.setLayoutParams(new AbsListView.LayoutParams(-1, (int) (56 * context.getResources().getDisplayMetrics().density)));
        }
        cell.setImageResource(images.get(position));
        return cell;
    }
}
