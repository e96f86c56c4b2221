/*
 * Item-click listener for the profile list that shows a short toast naming the clicked position
 * and the profile entry, marking long presses.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class ItemToastListener extends ProfileAdapter.ItemListener {
    final ProfileAdapter owner;

    ItemToastListener(ProfileAdapter owner) {
        super();
        this.owner = owner;
    }

    /**
     * Example: a long click on position 2 gives "#2 - <entry> (Long click)", where the entry part
     * is the profile's toString().
     */
    @Override
    public void onItemClicked(View view, int position, boolean isLongClick) {
        Context context;
        StringBuilder sb;
        if (isLongClick) {
            context = owner.context;
            sb = new StringBuilder();
            sb.append("#");
            sb.append(position);
            sb.append(" - ");
            sb.append(owner.profiles.get(position));
            sb.append(" (Long click)");
        } else {
            context = owner.context;
            sb = new StringBuilder();
            sb.append("#");
            sb.append(position);
            sb.append(" - ");
            sb.append(owner.profiles.get(position));
        }
        Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
    }
}
