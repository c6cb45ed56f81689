/*
 * Restores the custom field, task and edit flag from saved state or, failing that, from the
 * launching intent. It then parses the field's JSON into check list items shown through
 * CheckListAdapter. The adapter is given the same list object that saveAndClose later serializes
 * back into the field. Closing by the back key or the back control both go through saveAndClose,
 * which refuses to leave while the adapter reports pending changes.
 */
package obvalin.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import obvalin.adapter.CheckListAdapter;
import obvalin.agent.sdk.R;
import obvalin.model.CustomField;
import obvalin.model.CustomFieldCheckListItem;
import obvalin.model.Task;
import obvalin.structure.BaseActivity;
import obvalin.utility.Log;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

/**
 * Shows the items of a check list custom field
 * {@link obvalin.model.CustomFieldCheckListItem} and returns the updated field when closed.
 */

public final class CheckListActivity extends BaseActivity implements View.OnClickListener {

	private final String logTag3 = CheckListActivity.class.getName();

	private final int backButtonId = R.id.llBack;

	private CustomField customField;
	private Task task;
	private RecyclerView recyclerView;
	private CheckListAdapter adapter;
	private ArrayList<CustomFieldCheckListItem> checkListItems;
	private boolean isEditTask;

	/**
	 * Fleet data takes priority: it is parsed when it is non-null and non-empty, and otherwise the
	 * field's own data string is parsed. Gson returns null for null input and throws on malformed
	 * JSON, which populateList catches.
	 */
	private ArrayList<CustomFieldCheckListItem> parseCheckListItems(
			CustomField customField) {
		Log.debug(logTag3, "CustomField: " + customField.toString());
		Log.debug(logTag3, "CustomField Data: " + customField.getDataString());
		ArrayList<CustomFieldCheckListItem> checkList = null;
		if (customField.getFleetDataString() == null) {
			checkList = new Gson().fromJson(
					customField.getDataString(),
					new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
					}.getType());
		} else if (customField.getFleetDataString().equalsIgnoreCase("")) {
			checkList = new Gson().fromJson(
					customField.getDataString(),
					new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
					}.getType());
		} else {
			checkList = new Gson().fromJson(
					customField.getFleetDataString(),
					new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
					}.getType());
		}
		return checkList;
	}

	private void initViews2(Bundle savedInstanceState) {
		Log.debug(logTag3, "init");
		// Saved state wins over intent extras, so a recreated screen keeps the values written by
		// onSaveInstanceState rather than the original launch values.
		if (null == savedInstanceState) {
			savedInstanceState = getIntent().getExtras();
		}
		if (savedInstanceState != null) {
			customField = savedInstanceState
					.getParcelable(CustomField.class.getName());
			task = savedInstanceState.getParcelable(Task.class.getName());
			isEditTask = savedInstanceState.getBoolean("is_edit_task");
		}

		TextView title = (TextView) findViewById(R.id.tvTitle);

		findViewById(backButtonId).setOnClickListener(this);

		recyclerView = (RecyclerView) findViewById(R.id.rvCheckList);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		populateList();

		title.setText(customField.getTitle(this));
	}

	private void populateList() {
		try {
			checkListItems = parseCheckListItems(customField);
			// A null parse result leaves no adapter; saveAndClose then returns the field with its
			// data unchanged.
			if (null != checkListItems) {
				adapter = new CheckListAdapter(this, checkListItems, isEditTask, customField);
				recyclerView.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Utils.showSnackbarOnView(this,
					getString(R.string.parse_problem),
					findViewById(R.id.rlParent), 0);
		}
	}

	public CustomField getCustomField() {
		return customField;
	}

	public Task getTask() {
		return task;
	}

	public void saveAndClose() {
		// While the adapter has pending changes, only a notice is shown and the screen stays open,
		// so the user must try to close again later.
		if (adapter != null && adapter.hasPendingChanges()) {
			Utils.showSnackbarOnView(this, getString(R.string.please_wait_while_updating_data_text),
					findViewById(R.id.rlParent), 2);
			return;
		}
		final Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
		}.getType();
		final String checkListJsonString = gson.toJson(checkListItems, type);

		// Data is overwritten only when items were parsed, so a failed or null parse does not
		// clear the field.
		if (checkListItems != null) {
			customField.setData(checkListJsonString);
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// Returned under the same class-name key used to read it, together with RESULT_OK.
		bundle.putParcelable(CustomField.class.getName(), customField);
		Log.debug(logTag3, "CustomField Sent: " + customField.toString());
		intent.putExtras(bundle);

		setResult(RESULT_OK, intent);
		Transition.finishWithTransition(this);

	}

	@Override
	public void onBackPressed() {
		saveAndClose();
	}

	@Override
	public void onClick(final View v) {
		if (v.getId() == backButtonId) {
			saveAndClose();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tkn_check_list);
		initViews2(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// These are the same keys that initViews2 reads back when the activity is recreated.
		outState.putParcelable(Task.class.getName(), task);
		outState.putParcelable(CustomField.class.getName(), customField);
		outState.putBoolean("is_edit_task", isEditTask);
		super.onSaveInstanceState(outState);
	}
}
