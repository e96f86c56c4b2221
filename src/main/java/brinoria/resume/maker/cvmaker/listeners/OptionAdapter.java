/*
 * A plain ArrayAdapter over the given strings. resource must be a layout whose root is a TextView,
 * because ArrayAdapter is given no field id.
 */
package brinoria.resume.maker.cvmaker.listeners;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The list of preset texts (objectives, declarations, letters) to choose from; the row layout is
 * a single TextView.
 */
public class OptionAdapter extends ArrayAdapter<String> {
    public OptionAdapter(Context context, int resource, List<String> options) {
        super(context, resource, options);
    }
}
