/*
 * Builds a picker of the device's ringtones headed by a tone bundled with the app, marks the row
 * whose title equals the saved tone name, and saves both the URI and the title when a row is
 * tapped. loadRingtones fills two parallel lists, titles and URIs, where index 0 is the bundled
 * default and index n+1 is cursor row n. The titles field holds the title list from that same
 * fill, so row positions index the URI list directly. A tap writes to AppManager and then calls
 * back into SettingsActivity, so the context given must be that activity.
 */
package obvalin.adapter;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.activities.SettingsActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Restring;

public class RingtoneAdapter extends RecyclerView.Adapter<RingtoneAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> titles;
    /**
     * Parallel to ringtoneUris: same length, and one index names the same tone in both.
     */
    private ArrayList<String> ringtoneTitles;
    private ArrayList<String> ringtoneUris;
    private RingtoneManager ringtoneManager;
    private AppManager appManager;

    public RingtoneAdapter(Context context) {
        this.context = context;
        loadRingtones();
        this.titles = loadRingtones();
        this.appManager = AppManager.getInstance();
    }

    private ArrayList<String> loadRingtones() {
        this.ringtoneManager = new RingtoneManager(context);
        this.ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
        Cursor cursor = ringtoneManager.getCursor();
        String uri;
        ringtoneUris = new ArrayList<>();
        ringtoneTitles = new ArrayList<>();
        // The default entry takes index 0, so each device ringtone sits one index after its cursor
        // position.
        ringtoneTitles.add(Restring.getLocalizedString(context, R.string.default_text));
        // Built from the package name and a raw resource id, this URI points at the tone packed
        // inside the app rather than at a system ringtone.
        ringtoneUris.add("android.resource://" + context.getPackageName() + "/" + R.raw.tkn_notification);
        while (cursor.moveToNext()) {
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            Log.e("getRingtoneList: ", title);
            // getRingtoneUri is given the cursor's current row, so this URI belongs to the title
            // read just above.
            uri = "" + ringtoneManager.getRingtoneUri(cursor.getPosition());
            Log.e("getRingtoneUriList: ", uri);
            ringtoneTitles.add(title);
            ringtoneUris.add(uri);
        }
        return ringtoneTitles;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(titles.get(position));
        // The match is a plain string comparison of the saved name with the row title, so two
        // tones sharing a title would both get the blue arrow.
        if (appManager.getNotificationsToneName(context).equals(titles.get(position))) {
            holder.arrowImage.setImageResource(R.drawable.ic_right_traingle_blue);
        } else {
            holder.arrowImage.setImageResource(R.drawable.ic_right_triangle_black);
        }

        // The lambda keeps the bind-time position and holder, which the click handler uses to look
        // up the URI and the displayed name.
        holder.container.setOnClickListener(view -> onRingtoneClick(position, holder, view));
    }

    private void onRingtoneClick(int position, ViewHolder holder, View view) {
        // URI and title come from the parallel lists at the same index, so the stored pair
        // describes one tone.
        appManager.setNotificationsTone(context, ringtoneUris.get(position));
        appManager.setNotificationsToneName(context, ringtoneTitles.get(position));
        ((SettingsActivity) context).onRingtoneSelected(holder.titleView.getText().toString());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tkn_ringtone_row, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;
        private ImageView arrowImage;
        private TextView titleView;

        ViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.rlRingtone);
            this.arrowImage = itemView.findViewById(R.id.imgRightArrow);
            this.titleView = itemView.findViewById(R.id.tvRingtone);
        }
    }
}
