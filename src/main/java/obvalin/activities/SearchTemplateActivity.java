/*
 * Lists the template strings passed in the launching intent and filters them as the user types in
 * a search box. Two lists are kept: allTemplates is the fixed source, and filteredTemplates is the
 * instance given to the adapter, which is refilled in place on every query change. Tapping back
 * closes the screen and hides the keyboard.
 */
package obvalin.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.adapter.TemplatesAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.structure.BaseActivity;
import obvalin.utility.Utils;

/**
 *  This Class is to search templates passed in the launching intent.
 */
public final class SearchTemplateActivity extends BaseActivity implements SearchView.OnQueryTextListener, View.OnClickListener {
    /**
     * The adapter holds this exact list, so it must be cleared and refilled in place rather than
     * reassigned.
     */
    private ArrayList<String> filteredTemplates = new ArrayList<>();
    private ArrayList<String> allTemplates = new ArrayList<>();
    private TemplatesAdapter templatesAdapter;
    private int backButtonId = R.id.llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tkn_search_template);

        // A missing "templates_array" extra leaves both lists empty.
        String[] templatesForSearch = (String[]) getIntent().getExtras().get("templates_array");
        if (templatesForSearch != null) {
            for (String s : templatesForSearch) {
                filteredTemplates.add(s);
                allTemplates.add(s);
            }
        }
        SearchView searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setQueryHint(Restring.getLocalizedString(this, R.string.search_template));
        // Clears the background of the search view's inner plate.
        int plateId = searchView.findViewById(R.id.search_plate).getId();
        View plate = searchView.findViewById(plateId);
        plate.setBackgroundResource(R.color.transparent);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvTemplate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        templatesAdapter = new TemplatesAdapter(this, filteredTemplates);
        recyclerView.setAdapter(templatesAdapter);
        searchView.setOnQueryTextListener(this);
        Utils.setOnClickListeners(this,findViewById(backButtonId));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Refilters from the full list on each keystroke. An empty query matches every template,
        // because every string contains the empty string.
        filteredTemplates.clear();
        for (String template : allTemplates) {
            // Case-insensitive substring match.
            if (template.toLowerCase()
                    .contains(newText.toLowerCase())) {
                filteredTemplates.add(template);
            }
        }
        templatesAdapter.notifyDataSetChanged();
        // Returning false leaves the SearchView's default handling of the change in place.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Any click finishes the screen; only the back button has this listener.
        finish();
        Utils.hideKeyboardFor(this, view);
    }
}
