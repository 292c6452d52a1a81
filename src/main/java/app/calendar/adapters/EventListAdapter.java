/*
 * Binds each SerialRecord to a row of label, value and note TextViews. It reuses convertView when
 * given but looks the TextViews up on every call. The label's background drawable is chosen by
 * comparing the label text with six localized strings in turn.
 */
package app.calendar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.lanvomex.model.SerialRecord;

import c.j.b.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for rows of a label, a value and a note.
 */
public class EventListAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<SerialRecord> items;


    public EventListAdapter(Context context, List<SerialRecord> items) {
        this.context = context;
        // The cast requires callers to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.items = (ArrayList<SerialRecord>) items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {

        if (view == null) {
            view = LayoutInflater.from(context).inflate(2131493027, parent, false);
        }

        TextView mTxtLabel = (TextView) view.findViewById(2131296870);
        TextView mTxtValue = (TextView) view.findViewById(2131296871);

        TextView mTxtNote = (TextView) view.findViewById(2131296869);


        mTxtLabel.setText(items.get(i).label);


        String label = items.get(i).label;


        int id;

        // pick the label background by the label's text
        if (context.getString(2131820587).equals(label))
            id = 2131230822;
        else if (context.getString(2131820853).equals(label) ||
                context.getString(2131820699).equals(label))
            id = 2131230819;
        else if (context.getString(2131820694).equals(label)
                || context.getString(2131820832).equals(label)
                || context.getString(2131820873).equals(label))
            id = 2131230817;
        else
            id = 2131230820;

        // The first matching string decides the drawable; a label matching none of them, null
        // included, gets the final fallback.
        mTxtLabel.setBackground(b_2.b(context, id));


        mTxtValue.setText(items.get(i).value);
        // The note is shown after a fixed localized prefix string.
        mTxtNote.setText(context.getString(2131820867) + items.get(i).note);



        return view;
    }


}
