/*
 * Binds a list of string maps, one per row, to peekrow views showing a name, an address and an
 * image loaded with Picasso. Rows are read by the keys PeekActivity defines, and the same rows
 * serve drop-down lists with their background set to black. The list is held by reference, so
 * changes to it show after the host calls notifyDataSetChanged.
 */
package com.dormedex.quexopaapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormedex.quexopaapp.PeekActivity;
import com.dormedex.quexopaapp.R;
import com.dormedex.quexopaapp.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class PeekAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so every instance shares one inflater, replaced by the newest constructor.
     */
    private static LayoutInflater inflater = null;
    private Context context;

    RelativeLayout rl;
    ImageView imagebg;

    private ArrayList<HashMap<String, String>> data;

    public PeekAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
        activity = a;
        data = d;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return data.size();
    }

    /**
     * Returns the position itself, not the row map; callers wanting the row must index the list
     * they passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;

        // A recycled view is reused as is, so every field below is set or cleared on each call.
        if (convertView == null)
            vi = inflater.inflate(R.layout.peekrow, null);

        TextView name = (TextView) vi.findViewById(R.id.name);
        TextView add = (TextView) vi.findViewById(R.id.add);

        ImageView img = (ImageView) vi.findViewById(R.id.img);




        HashMap<String, String> retrievedata = data.get(position);

        System.out.println("peekname="+retrievedata.get(PeekActivity.KEY_NAME));




        // Empty or missing values clear what a recycled view showed.
        if ((retrievedata.get(PeekActivity.KEY_NAME) != null)
                && !(retrievedata.get(PeekActivity.KEY_NAME).equals(""))) {
            name.setText(retrievedata.get(PeekActivity.KEY_NAME));
        } else {
            name.setText("");
        }
        if ((retrievedata.get(PeekActivity.KEY_ADDRESS) != null)
                && !(retrievedata.get(PeekActivity.KEY_ADDRESS).equals(""))) {
            add.setText(retrievedata.get(PeekActivity.KEY_ADDRESS));
        } else {
            add.setText("");
        }

        // With no image URL the recycled image view is emptied, and its pending load dropped.
        if ((retrievedata.get(PeekActivity.KEY_IMG) != null)
                && !(retrievedata.get(PeekActivity.KEY_IMG).equals(""))) {

            // A new load into img supersedes any earlier one Picasso had for that view, so a fast
            // scroll ends on the latest row's image.
            Picasso.with(activity).load(retrievedata.get(PeekActivity.KEY_IMG)).transform(new RoundedTransformation())
                    .into(img);
        } else {
            Picasso.with(activity).cancelRequest(img);
            img.setImageDrawable(null);
        }

        return vi;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Builds the row exactly as getView does, including reuse of the given view.
        View v = getView(position, convertView, parent);
        // drop-down rows get a black background
        v.setBackgroundColor(Color.BLACK);
        return v;

    }

}
