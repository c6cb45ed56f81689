/*
 * Lists languages for the settings screen and reports a tap to SettingsActivity with the shown
 * name and the language code. Each row shows a name built by Utils.formatLanguageName from the
 * language's name and display name. The click listener reads the adapter position at tap time.
 */
package obvalin.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.activities.SettingsActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.model.multilingual.Language;
import obvalin.utility.Utils;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private ArrayList<Language> languages;
    /**
     * Starts as the same list object as languages, so a position points to the same entry in both.
     */
    private ArrayList<Language> visibleLanguages;
    private Context context;

    public LanguageAdapter(Context context, ArrayList<Language> languages) {
        this.languages = languages;
        this.visibleLanguages = languages;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the visible list, which here is the same list as languages.
        return visibleLanguages.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.languageText.setText(Utils.formatLanguageName(visibleLanguages.get(position).getName(), visibleLanguages.get(position).getDisplayName()));
        // The listener casts the context to SettingsActivity, so this adapter works only when
        // created with that activity; any other context makes the cast throw ClassCastException.
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so a row
                // that has moved still resolves to its current entry.
                Language language = languages.get(holder.getAdapterPosition());
                Bundle bundle = new Bundle();
                // The shown text is both logged and passed on, so the event records what the user
                // saw.
                bundle.putString("language_selected", "" + holder.languageText.getText());
                AppManager.getInstance().logEventWithBundle("setting_select_language_selected", bundle);
                ((SettingsActivity) context).onLanguageSelected(holder.languageText.getText().toString(), language.getCode());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the parent's context rather than the stored one.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.tkn_language_row, parent, false);
        return new ViewHolder(layout);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rowLayout;
        private TextView languageText;

        ViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.layout_language_row);
            languageText = itemView.findViewById(R.id.tvLanguage);
        }
    }
}
