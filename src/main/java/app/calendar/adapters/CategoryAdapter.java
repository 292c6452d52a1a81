/*
 * Shows each DisplayItem as a card row. The row holds the item's title, an icon from b_2.b given
 * the item's startIndex, and a card background from c_2.a given its endIndex.
 */
package app.calendar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.lanvomex.model.DisplayItem;

import c.j.b.a.b_2;
import c.j.b.a.c_2;

import java.util.List;

public class CategoryAdapter extends ArrayAdapter {

    public Context context;
    public List<DisplayItem> items;
    public LayoutInflater inflater;
    /**
     * These hold the views of the row bound last; every getView call overwrites them.
     */
    public ImageView icon;
    public TextView titleText;
    public CardView card;


    public CategoryAdapter(Context context, List<DisplayItem> rowItems) {

        // No list goes to super, so getCount, getItem and getPosition are overridden to read
        // items.
        super(context, 2131492902);

        this.context = context;
        this.items = rowItems;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public int getPosition(Object item) {

        // Matches by equals and returns the first match, or -1 when the item is absent.
        return items.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is inflated on every call and convertView is ignored, so nothing from an
        // earlier row carries over.
        convertView = inflater.inflate(2131492902, parent, false);

        icon = (ImageView) convertView.findViewById(2131296534);
        titleText = (TextView)convertView.findViewById(2131296440);
        card = (CardView)convertView.findViewById(2131296382);
        card.setCardBackgroundColor(c_2.a(context, items.get(position).endIndex));


        titleText.setText(items.get(position).title);

        icon.setImageDrawable(b_2.b(context, items.get(position).startIndex));

        return convertView;
    }
}
