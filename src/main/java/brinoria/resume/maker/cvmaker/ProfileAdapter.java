/*
 * RecyclerView adapter for the saved-resume list. Each row shows the profile name and either a
 * downsampled photo or a default icon. Binding wires the copy and delete buttons to listeners that
 * hold the adapter and the bound position, and those listeners read profiles, context and prefs
 * back from it.
 */
package brinoria.resume.maker.cvmaker;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {
    /**
     * Static, so constructing a new adapter replaces the list seen by every instance and by the
     * listeners that read owner.profiles.
     */
    static ArrayList<ProfileItem.ResumeItem> profiles;
    Context context;
    SQLiteDatabase database;
    /**
     * Preference helper that the copy listener writes through.
     */
    PrefsHelper prefs = new PrefsHelper();

    public ProfileAdapter(Context context, ArrayList<ProfileItem.ResumeItem> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        holder.nameView.setText(profiles.get(position).getName());
        String imagePath = profiles.get(position).getImagePath();

        // A path stored as the text "null" counts as no image, as does a path whose file no longer
        // exists.
        if (!imagePath.equals("null") && new File(imagePath).exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The decoder rounds inSampleSize down to a power of two, so 3 acts as 2: a 900x1200
            // photo decodes to 450x600.
            options.inSampleSize = 3;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

            // The background is cleared so a default icon left on a recycled row does not show
            // behind the photo.
            holder.profileImage.setBackgroundResource(0);
            holder.profileImage.setImageBitmap(bitmap);

        } else {
            // Recycled holders may still show an earlier row's photo, so the bitmap is cleared
            // before the default icon is set.
            holder.profileImage.setImageBitmap(null);
            holder.profileImage.setBackgroundResource(R.drawable.resumeicon);

        }
        holder.setListener(new ItemToastListener(this));
        // The position is captured at bind time, and these listeners use that value rather than
        // the holder's current position.
        holder.copyButton.setOnClickListener(new CopyProfileListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteProfileListener(this, position));
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_profile, parent, false);
        ProfileViewHolder viewHolder = new ProfileViewHolder(view);
        return viewHolder;
    }

    public class ProfileViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        ImageView profileImage, goButton, deleteButton, copyButton;
        public TextView nameView;
        private ItemListener listener;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.v_name);
            profileImage = itemView.findViewById(R.id.profile_img);

            goButton = itemView.findViewById(R.id.go);
            deleteButton = itemView.findViewById(R.id.delete);
            copyButton = itemView.findViewById(R.id.copy);
            // Each new holder opens the database and assigns it to the adapter's field,
            // overwriting any handle from an earlier holder.
            database = context.openOrCreateDatabase("RESUME_MULTI_LANGUAGE", Context.MODE_PRIVATE, null);
            itemView.setClickable(true);

            // Row taps are handled by ItemClickListener, which is given the holder, the adapter
            // and the row view.
            itemView.setOnClickListener(new ItemClickListener(this, ProfileAdapter.this, itemView));
        }

        public void setListener(ItemListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The listener must have been set by onBindViewHolder first. getAdapterPosition can
            // return NO_POSITION (-1) while the layout is changing.
            listener.onItemClicked(v, getAdapterPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            listener.onItemClicked(v, getAdapterPosition(), true);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    abstract static class ItemListener {
        abstract void onItemClicked(View view, int position, boolean isLongClick);
    }
}
