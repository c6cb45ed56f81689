/*
 * Shows one editable note row on the task details screen and saves or deletes that note for the
 * activity's current task. The constructor inflates the row and bind fills it from an AddNoteItem.
 * After that, typing and the single save/delete button drive addNote or deleteNote. A Boolean tag
 * on the button records which action the next tap performs, and the text watcher flips it as the
 * field fills or empties. When the network is down or a request fails with a network error, the
 * note goes into the task history under an id starting with "offline" and the task is stored as
 * pending rather than sent.
 */
package obvalin.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import obvalin.activities.TaskDetailsActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.database.RealmOperations;
import obvalin.location.LocationUtils;
import obvalin.model.AddNoteItem;
import obvalin.model.Task;
import obvalin.model.TaskHistory;
import obvalin.model.UniversalPojo;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.MultipartParams;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.ResponsiveList;
import obvalin.utility.Utils;

public class AddNotesView implements View.OnClickListener, TextWatcher {

    /**
     * Note text field; it is disabled once a note is saved or the task is finished, so a saved
     * note cannot be edited from this row.
     */
    private EditText etNotes;
    private View rootView;
    private ImageView ivSave;
    private TaskDetailsActivity activity;
    private TextView tvNoteLabel;
    private RelativeLayout rlSaveDelete;
    private AddNoteItem mAddNoteItem;
    /**
     * True from the start of addNote until its outcome is known; onClick refuses to delete while
     * it is set, so a delete never runs while an add is still in flight.
     */
    private boolean isSavingData = false;

    /**
     * Saves the note for the activity's current task: offline it is stored locally as pending,
     * online it is posted as a "text_added" entry, and empty text is never stored. It does nothing
     * when the activity has no task.
     */
    private void addNote(final AddNoteItem addNoteItem) {
        final Task task = activity.getTask();
        if (task == null) {
            return;
        }
        isSavingData = true;
        // Offline branch: the note gets an id of "offline" plus the current millisecond count, is
        // appended to the task history and the whole task is saved as pending.
        if (AppManager.getInstance().isNetworkUnavailable(activity) && !addNoteItem.getText().isEmpty()) {
            addNoteItem.setSaved(true);
            addNoteItem.setId("offline" + System.currentTimeMillis());
            task.getHistory()
                .add(addNoteItem.toTaskHistory());
            RealmOperations.saveTaskPending(activity, task);
            isSavingData = false;
            return;
        }

        // Only non-empty text reaches the server; the else branch just clears the saving flag.
        if (!addNoteItem.getText().isEmpty()) {
            if (addNoteItem.getId() != null && addNoteItem.getId().contains("offline")) {
                //Notes that still carry an offline id are not sent to the server
                isSavingData = false;
                return;
            }
            MultipartParams params = new MultipartParams.Builder().addParam("access_token", Dependencies.getAccessToken(activity))
                                                                  .addParam("type", "text_added")
                                                                  .addParam("job_id", task.getTaskIdText())
                                                                  .addParam("text", addNoteItem.getText())
                                                                  .addParam("lat", LocationUtils.getLatitude(activity))
                                                                  .addParam("lng", LocationUtils.getLongitude(activity))
                                                                  .build();
            RestClient.getClient(activity)
                      .addTaskDetails(params.getParams())
                      .enqueue(new ResponseResolver<CommonResponse>(activity,
                                                              Boolean.FALSE,
                                                              Boolean.TRUE) {
                          // A network-type error is treated like the offline branch, storing the
                          // note locally with an offline id. Any other error only marks the item
                          // with "Retry" and leaves it out of the history. In both cases the error
                          // body may be shown through the activity.
                          @Override
                          public void handleFailure(final APIError error) {
                              isSavingData = false;
                              if (AppManager.getInstance()
                                            .isNetworkErrorOnTask(activity, error.getCode())) {
                                  addNoteItem.setSaved(true);
                                  addNoteItem.setId("offline" + System.currentTimeMillis());
                                  task.getHistory()
                                      .add(addNoteItem.toTaskHistory());
                                  RealmOperations.saveTaskPending(activity, task);
                              } else {
                                  addNoteItem.setStatusText("Retry");
                              }
                              final UniversalPojo mUniversalPojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                              if (mUniversalPojo != null) {
                                  if (activity != null && mUniversalPojo.shouldHandleError()) {
                                      activity.handleApiError(error.getMessage());
                                  }
                              }
                          }

                          @Override
                          public void onSuccess(CommonResponse commonResponse) {
                              isSavingData = false;
                              final UniversalPojo mUniversalPojo = commonResponse.parseData(UniversalPojo.class);
                              addNoteItem.setId(mUniversalPojo.getId());
                              addNoteItem.setSaved(true);
                              task.getHistory()
                                  .add(addNoteItem.toTaskHistory());
                              RealmOperations.saveTask(activity, task);
                              AppManager.getInstance()
                                        .setCurrentTask(task);
                              activity.onTaskHistoryUpdated("text_added");
                          }
                      });
        } else {
            isSavingData = false;
        }
    }

    /**
     * Removes the note from the task history and, when online, tells the server with a
     * "text_deleted" request using the note's id. It does nothing when the activity has no task.
     */
    private void deleteNote(final AddNoteItem addNoteItem) {
        final Task task = activity.getTask();
        if (task == null) {
            return;
        }
        //update the Ui
        try {
            final ResponsiveList<TaskHistory> mCustomFieldPojoLocal = activity.getTask()
                                                                               .getHistory();
            // The size is read once. This is safe because the loop breaks straight after any
            // removal, so it never indexes past the shortened list.
            final int i_max = mCustomFieldPojoLocal.size();
            for (int i = 0; i < i_max; i++) {
                final TaskHistory mCustomFieldPojo = mCustomFieldPojoLocal.get(i);
                // Matches a history entry of any of the three note types whose id equals the
                // item's id; only the first match is handled.
                if ((mCustomFieldPojo.getType()
                                     .equals("text_added") || mCustomFieldPojo.getType()
                                                                                     .equals("text_updated") || mCustomFieldPojo
                        .getType()
                        .equals("text_deleted")) && mCustomFieldPojo.getId()
                                                                          .equals(addNoteItem.getId())) {
                    // Offline deletion of a server-known entry keeps it as a tombstone: it becomes
                    // "text_deleted" and its id is prefixed, e.g. "abc" becomes "offlineabc". The
                    // item takes the new id so both stay in step.
                    if (AppManager.getInstance()
                                  .isNetworkUnavailable(activity) && !mCustomFieldPojo.getId()
                                                                    .contains("offline")) {
                        //If offline isn't already applied then do it now
                        mCustomFieldPojo.setType("text_deleted");
                        mCustomFieldPojo.setId("offline" + mCustomFieldPojo.getId());
                        addNoteItem.setId(mCustomFieldPojo.getId());
                        RealmOperations.saveTaskPending(activity, activity.getTask());
                    } else {
                        //online, or already marked offline
                        mCustomFieldPojoLocal.remove(i);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure while updating the history is only logged, and the offline save or
            // server request below still runs.
            e.printStackTrace();
        }

        //check for internet availability
        if (AppManager.getInstance()
                      .isNetworkUnavailable(activity)) {
            // Offline, the task is saved as pending and no request is sent; the tombstone or
            // removal above is what gets stored.
            RealmOperations.saveTaskPending(activity, task);
            return;
        }

        //server updation
        final CommonParams params = new CommonParams.Builder().add("access_token", Dependencies.getAccessToken(activity))
                                                              .add("type", "text_deleted")
                                                              .add("job_id", activity.getTask()
                                                                                         .getTaskIdText())
                                                              .add("id", addNoteItem.getId())
                                                              .add("lat", LocationUtils.getLatitude(activity))
                                                              .add("lng", LocationUtils.getLongitude(activity))
                                                              .build();
        // The history was already changed before this request. A failure only reports the error
        // and does not restore the entry.
        RestClient.getClient(activity)
                  .deleteTaskDetail(params.getMap())
                  .enqueue(new ResponseResolver<CommonResponse>(activity,
                                                          Boolean.FALSE,
                                                          Boolean.TRUE) {
                      @Override
                      public void handleFailure(final APIError error) {
                          final UniversalPojo mUniversalPojo = (UniversalPojo) error.parseData(UniversalPojo.class);
                          if (mUniversalPojo != null) {
                              if (activity != null && mUniversalPojo.shouldHandleError()) {
                                  activity.handleApiError(error.getMessage());
                              }
                          }
                      }

                      @Override
                      public void onSuccess(CommonResponse commonResponse) {
                          // Only after the server confirms is the task saved as synced and made
                          // the current task.
                          activity.onTaskHistoryUpdated("text_deleted");
                          RealmOperations.saveTask(activity, task);
                          AppManager.getInstance()
                                    .setCurrentTask(task);
                      }
                  });
    }

    /**
     * The context must be a TaskDetailsActivity, or the cast throws. On null the fields stay unset
     * and the view cannot be bound.
     */
    public AddNotesView(Context context) {
        activity = (TaskDetailsActivity) context;
        if (activity == null) {
            return;
        }
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent; the activity adds it to its layout.
        rootView = layoutInflater.inflate(R.layout.layout_tkn_add_note_field, null);

        tvNoteLabel = rootView.findViewById(R.id.tvCustomFieldLabel);
        etNotes = rootView.findViewById(R.id.etCustomFieldValue);
        rlSaveDelete = rootView.findViewById(R.id.rlSaveDelete);
        // Initial tag TRUE means "next tap saves". bind overrides it.
        rlSaveDelete.setTag(Boolean.TRUE);
        rlSaveDelete.setOnClickListener(this);
        ivSave = rootView.findViewById(R.id.imgSaveDelete);


    }

    /**
     * Fills the row from the item and returns the root view for the activity to place. The text is
     * set before the watcher is added, so loading existing text does not trigger onTextChanged and
     * switch to save mode.
     */
    public View bind(final AddNoteItem pAddNoteItem) {
        mAddNoteItem = pAddNoteItem;
        etNotes.setEnabled(true);
        etNotes.setVisibility(View.VISIBLE);
        tvNoteLabel.setText(Restring.getString(activity, R.string.notes));
        etNotes.setText(mAddNoteItem.getText());
        //set hint
        etNotes.setHint(Restring.getString(activity, R.string.note_hint));
        etNotes.addTextChangedListener(this);


        // Both branches start in remove mode. An empty note gets the keyboard and focus for
        // typing, while an existing note is shown read-only.
        if (mAddNoteItem.getText()
                        .isEmpty()) {
            Utils.showKeyboard(activity, etNotes);
            etNotes.requestFocus();
            rlSaveDelete.setTag(Boolean.FALSE);// means not done
            ivSave.setBackgroundResource(R.drawable.ic_remove);
            etNotes.setEnabled(true);
        } else {
            rlSaveDelete.setTag(Boolean.FALSE);
            ivSave.setBackgroundResource(R.drawable.ic_remove);
            etNotes.setEnabled(false);
        }
        // A finished task hides the button and locks the field, so its notes can be neither saved
        // nor deleted here.
        if (activity.getTask()
                    .isFinished()) {
            rlSaveDelete.setVisibility(View.GONE);
            etNotes.setEnabled(false);
        }
        return rootView;
    }

    /**
     * Acts on the tag: TRUE saves the trimmed text and switches the row to read-only remove mode,
     * while FALSE removes the row.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlSaveDelete) {

                final boolean isDeleteVisible = (Boolean) rlSaveDelete.getTag();
                Utils.hideKeyboard(activity, etNotes);
                // The row switches to remove mode as soon as addNote is called, without waiting
                // for the server answer.
                if (isDeleteVisible) {
                    //For adding
                    mAddNoteItem.setText(Utils.getTrimmedText(etNotes));
                    addNote(mAddNoteItem);
                    rlSaveDelete.setTag(Boolean.FALSE);//adding done
                    etNotes.setEnabled(false);
                    ivSave.setBackgroundResource(R.drawable.ic_remove);
                } else {
                    //For deleting
                    if (isSavingData) {
                        Utils.showToast(activity, Restring.getString(activity, R.string.please_wait_text));
                        //Wait for the result of last transaction
                        return;
                    }
                    //Remove from UI
                    activity.removeNotes(rootView);
                    rlSaveDelete.setTag(Boolean.TRUE);
                    if (!mAddNoteItem.getText()
                                     .isEmpty()) {
                        deleteNote(mAddNoteItem);
                    }

                }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any text shows the done icon and arms saving, and clearing the field back to empty turns the
     * button into remove again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            //show save icon
            rlSaveDelete.setTag(Boolean.TRUE);
            ivSave.setBackgroundResource(R.drawable.ic_done_small);
        } else {
            //show remove icon
            rlSaveDelete.setTag(Boolean.FALSE);
            ivSave.setBackgroundResource(R.drawable.ic_remove);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
