/*
 * Keeps a driver's task work in a local Realm store while the device is offline, then sends it to
 * the server in one sync pass. Each task is saved as JSON text in a RealmTask row with a pending
 * flag, while status changes, custom field edits and table cells go into their own record types
 * keyed by job id. syncPendingData builds one payload per pending task from those records and the
 * task's history, and only after every task request has answered does uploadPendingCustomFields
 * send the stored custom field records one at a time. Each record is deleted by its insert id as
 * its reply arrives, and onSyncFinished closes the progress dialog and reports to the calling
 * screen or logs out. getPendingTaskList separately turns stored tasks into a display order
 * grouped by tracking code with first, middle and last markers. The static fields are shared
 * across one sync pass: syncPendingData sets them and the network and Realm callbacks read them.
 */
package obvalin.database;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import obvalin.activities.HomeActivity;
import obvalin.activities.TaskDetailsActivity;
import obvalin.activities.TaxiActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Codes;
import obvalin.appdata.Constants;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.dialog.DataSyncingDialog;
import obvalin.listener.AWSUploadListener;
import obvalin.location.LocationUtils;
import obvalin.model.ChildItem;
import obvalin.model.CustomField;
import obvalin.model.FleetInfo;
import obvalin.model.Task;
import obvalin.model.TaskHistory;
import obvalin.model.UniversalPojo;
import obvalin.model.offlinedatabase.PendingActions;
import obvalin.model.offlinedatabase.RealmCustomFields;
import obvalin.model.offlinedatabase.RealmTask;
import obvalin.model.offlinedatabase.RealmTaskStatuses;
import obvalin.model.subtask.RealmSubTasks;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParamJson;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.MultipartParams;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.Utils;


/**
 * Every member is static, so one sync pass at a time shares the dialog, counter and flag fields
 * below across all callers and callbacks.
 */
public class RealmOperations {
    private static final String logTag=RealmOperations.class.getName();
    /**
     * Set to false when a sync starts; onSyncFinished sets it again, but only when the sync was
     * started from HomeActivity, to whether any pending task row is left.
     */
    public static boolean hasPendingSync;
    /**
     * The only progress dialog for a sync. showSyncingDialog replaces it and the upload callbacks
     * push percentages into it, so callbacks assume a task sync has already created it.
     */
    private static DataSyncingDialog syncingDialog;
    /**
     * Stored custom field records plus pending tasks, counted once when a sync starts. It is the
     * denominator of every progress percentage, so records added during the sync do not change it.
     */
    private static int pendingTotal;

    /**
     * Calls Realm.init on each call and opens the default configuration. The caller owns the
     * returned instance and must close it. deleteRealmIfMigrationNeeded makes Realm wipe the whole
     * file, including unsent offline work, when the stored schema no longer matches the model
     * classes.
     */
    public static Realm getRealm(Context context) {
        Realm.init(context);
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        return Realm.getInstance(config);
    }

    /**
     * Adds a new row marked pending with the task's JSON, id, tracking code and the task's own
     * tag. Nothing here checks for an existing row with the same id, so saveTaskPending performs
     * that lookup before calling it.
     */
    private static void insertPendingTask(Context context, Task task) {
        Realm realm = getRealm(context);
        try {
            RealmTask realmTask = new RealmTask();
            realmTask.setTaskJson(task.toString());
            realmTask.setPending(true);
            realmTask.setTrackingId(task.getTrackingCode());
            realmTask.setTaskId(task.getTaskIdText());
            realmTask.setTag(task.getTag());
            // Realm only accepts writes inside a transaction. copyToRealm stores a managed copy,
            // and the local RealmTask object stays unmanaged.
            realm.beginTransaction();
            realm.copyToRealm(realmTask);
            realm.commitTransaction();
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upserts by task id. An existing row gets its JSON replaced and is marked pending, but its
     * tag and tracking id are kept. When no row exists, the insert runs through insertPendingTask
     * on its own Realm instance.
     */
    public static void saveTaskPending(Context context, Task task) {
        Realm realm = getRealm(context);
        RealmTask realmTask = realm.where(RealmTask.class).equalTo("taskId", task.getTaskIdText()).findFirst();
        if (realmTask != null) {
            realm.beginTransaction();
            realmTask.setTaskJson(task.toString());
            realmTask.setPending(true);
            realm.commitTransaction();
            realm.close();
        } else {
            insertPendingTask(context, task);
        }
    }

    /**
     * Answers whether at least one row has isPending set. An exception while reading also returns
     * true, so a read failure counts as work still waiting to be synced.
     */
    public static boolean hasPendingTasks(Context context) {
        try {
            Realm realm = getRealm(context);
            RealmTask realmTask = realm.where(RealmTask.class).equalTo("isPending", true).findFirst();
            Log.info("Pending","=="+realmTask);
            realm.close();
            if (realmTask == null) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    /**
     * Parses the stored JSON of every pending row into Task objects with Gson. It returns null
     * rather than an empty list both when nothing is pending and when any stored JSON fails to
     * parse.
     */
    private static ArrayList<Task> getPendingTasks(Activity activity) {
        Realm realm = null;
        try {
            realm = getRealm(activity);
            RealmResults<RealmTask> results =
                    realm.where(RealmTask.class).equalTo("isPending", true).findAll();
            if (results != null && results.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (RealmTask task : results) {
                    // Each stored text must be a JSON object. A single malformed row makes the
                    // whole read fail, so the method returns null.
                    jsonArray.put(new JSONObject(task.getTaskJson()));
                }
                // The array is wrapped under "data" and then read back before Gson turns it into a
                // typed ArrayList of Task.
                jsonObject.put("data", jsonArray);
                Gson gson = new Gson();
                return gson.fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<ArrayList<Task>>() { }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return inside try, so the instance is closed
            // whether the list is returned or not.
            if (realm != null) {
                realm.close();
            }
        }
        return null;
    }

    /**
     * Returns a new Task parsed from the stored JSON, or null when no row has this id. Changes to
     * the returned object are not stored until it is passed to updateTaskLocal or saveTaskPending.
     */
    public static Task getTaskById(Context context, String taskId) {
        Realm realm = getRealm(context);
        RealmTask realmTask = realm.where(RealmTask.class).equalTo("taskId", taskId).findFirst();
        if (realmTask == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(realmTask.getTaskJson(), Task.class);
    }

    /**
     * Compares two tasks by parsing their start date text with the given format. If either text
     * fails to parse, the pair compares as equal (0). Collections.sort is stable, so such tasks
     * keep their original relative order.
     */
    private static int compareTaskDates(SimpleDateFormat simpleDateFormat, Context context, Task t1, Task t2) {
        int result = 0;
        try {
            Date date1 = simpleDateFormat.parse(t1.getStartDateText(context));
            Date date2 = simpleDateFormat.parse(t2.getStartDateText(context));
            result = date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Compares by start date text in the same way as compareTaskDates, with a parse failure also
     * giving 0.
     */
    private static int compareDeliveryDates(SimpleDateFormat simpleDateFormat, Context context, Task t1, Task t2) {
        int result = 0;
        try {
            Date date1 = simpleDateFormat.parse(t1.getStartDateText(context));
            Date date2 = simpleDateFormat.parse(t2.getStartDateText(context));
            result = date1.compareTo(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a new list with non-delivery tasks first and delivery tasks after them, each part
     * sorted by start date. Example: [D 10:00, P 12:00, D 09:00, P 08:00] becomes [P 08:00, P
     * 12:00, D 09:00, D 10:00]. The input list is not changed.
     */
    private static ArrayList<Task> sortDeliveryTasks(Context context, List<Task> list) {
        ArrayList<Task> nonDeliveryTasks = new ArrayList<>();
        ArrayList<Task> deliveryTasks = new ArrayList<>();
        ArrayList<Task> newList = new ArrayList<>();

        // this code is used to divide list to two list one for delivery type tasks and other for non delivery type tasks
        for (Task task : list) {
            if (task.getTaskType() == Constants.TaskType.DELIVERY) {
                deliveryTasks.add(task);
            } else {
                nonDeliveryTasks.add(task);
            }
        }

        // The pattern comes from the app settings and must match the text that getStartDateText
        // produces. Locale.ENGLISH keeps month and day names parsing the same on any device
        // language.
        SimpleDateFormat format = new SimpleDateFormat(Dependencies.getFormattedDate(context), Locale.ENGLISH);

        if (!nonDeliveryTasks.isEmpty()) {
            // sort non delivery tasks by task date
            Collections.sort(nonDeliveryTasks, (t1, t2) -> RealmOperations.compareTaskDates(format, context, t1, t2));
            newList.addAll(nonDeliveryTasks);
        }

        if (!deliveryTasks.isEmpty()) {
            // sort delivery tasks by task date
            Collections.sort(deliveryTasks, (t1, t2) -> RealmOperations.compareDeliveryDates(format, context, t1, t2));
            newList.addAll(deliveryTasks);
        }

        return newList;
    }

    /**
     * Mutates origin: acknowledge tasks and every grouped task are removed from it, so the
     * caller's list ends up empty. Returns a new list of the remaining tasks, with locked tasks
     * first and the rest grouped by tracking code, each task carrying a group marker. A null or
     * empty input is returned as it is.
     */
    private static ArrayList<Task> arrangeTaskLinks(Context context, FleetInfo fleetInfo, ArrayList<Task> origin) {
        if (origin == null || origin.isEmpty())
            return origin;

        // Remove acknowledge tasks if acknowledgement is enabled
        if (fleetInfo != null && fleetInfo.isAcknowledgementEnabled()) {
            ArrayList<Task> tasksToRemove = new ArrayList<>();
            for (Task task : origin) {
                if (task.isAcknowledgeTask()) {
                    tasksToRemove.add(task);
                }
            }
            if (!tasksToRemove.isEmpty()) {
                origin.removeAll(tasksToRemove);
            }
        }

        // Arrange tasks based on task links
        ArrayList<Task> taskLockList = new ArrayList<>();
        ArrayList<List<Task>> originList = new ArrayList<>();
        ArrayList<Task> resultantList = new ArrayList<>();

        // Add task lock tasks to the taskLockList
        for (Task task : origin) {
            if (task.isLocked()) {
                taskLockList.add(task);
            }
        }

        // Remove all task lock tasks from the origin list
        if (Utils.isNotEmpty(taskLockList)) {
            // Removes by id text, and only the first match for each locked task, so locked tasks
            // do not appear again in the tracking code groups below.
            for (Task lockTask : taskLockList) {
                for (int i = 0; i < origin.size(); i++) {
                    if (lockTask.getTaskIdText().equals(origin.get(i).getTaskIdText())) {
                        origin.remove(i);
                        break;
                    }
                }
            }
        }

        // Arrange tasks in originList based on tracking IDs
        while (!origin.isEmpty()) {
            String trackingIdCompare = origin.get(0).getTrackingCode();
            ArrayList<Task> tempList = new ArrayList<>();
            for (Task task : origin) {
                if (task.getTrackingCode().equalsIgnoreCase(trackingIdCompare)) {
                    tempList.add(task);
                }
            }
            if (!tempList.isEmpty()) {
                originList.add(tempList);
                for (Task checkTask : tempList) {
                    for (int i = 0; i < origin.size(); i++) {
                        if (checkTask.getTaskIdText().equals(origin.get(i).getTaskIdText())) {
                            origin.remove(i);
                            break;
                        }
                    }
                }
            }
        }

        // Sort delivery tasks if user enabled it
        if (AppManager.getInstance().getFleetInfo().isSortByDateEnabled()) {
            for (int i = 0; i < originList.size(); i++) {
                originList.set(i, sortDeliveryTasks(context, originList.get(i)));
            }
        }

        // Add task lock tasks at the beginning of the originList
        if (!taskLockList.isEmpty()) {
            // Inserted at index 0, so locked tasks are placed before every tracking code group in
            // the result.
            originList.add(0, taskLockList);
        }

        // Iterate over the lists in originList
        for (List<Task> list : originList) {
            for (int i = 0; i < list.size(); i++) {
                Task task = list.get(i);
                if (list.size() == 1) {
                    // Only one task in the list
                    task.setGroupId(Constants.TASK_LINKING_STATUS.ONLY_TASK.status);
                } else {
                    // More than one task in the list
                    if (i == 0) {
                        // First task in the list
                        task.setGroupId(Constants.TASK_LINKING_STATUS.FIRST_TASK.status);
                    } else if (i == list.size() - 1) {
                        // Last task in the list
                        task.setGroupId(Constants.TASK_LINKING_STATUS.LAST_TASK.status);
                    } else {
                        // Middle task in the list
                        task.setGroupId(Constants.TASK_LINKING_STATUS.NONE.status);
                    }
                }
                // Add the task to the resultantList
                resultantList.add(task);
            }
        }
        return resultantList;
    }


    /**
     * Reads every stored task row, pending or not, keeps those linked to pendingTask and orders
     * them through arrangeTaskLinks. Returns null when the table is empty. On an exception it
     * returns whatever list held at that point: null if parsing failed, or the filtered but
     * unarranged list if arranging failed.
     */
    public static ArrayList<Task> getPendingTaskList(Context context, Task pendingTask) {
        Realm realm = getRealm(context);
        FleetInfo fleetInfo=AppManager.getInstance().getFleetInfo();
        RealmResults<RealmTask> results = realm.where(RealmTask.class).findAll();
        ArrayList<Task> list = null;
        if (Utils.isEmptyList(results)) {
            realm.close();
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (RealmTask task : results) {
                jsonArray.put(new JSONObject(task.getTaskJson()));
                // Logs each stored JSON text through the platform log.
                android.util.Log.i("realm task","=="+task.getTaskJson());
            }
            jsonObject.put("data", jsonArray);
            Gson gson = new Gson();
            list = gson.fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<ArrayList<Task>>() { }.getType());
            // pendingTask must be non-null, because filterTasks reads its lock flag and tracking
            // code.
            list = filterTasks(list, pendingTask);
            list = arrangeTaskLinks(context,fleetInfo, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.close();
        return list;
    }

    /**
     * If pendingTask is locked, keeps every locked task; otherwise keeps tasks whose tracking code
     * matches it ignoring case. Acknowledge tasks are always dropped. pendingTask is included when
     * its own row matches. A null or empty input gives a new empty list.
     */
    private static ArrayList<Task> filterTasks(ArrayList<Task> filterList, Task pendingTask) {
        ArrayList<Task> newList = new ArrayList<>();
        if(filterList==null||filterList.isEmpty()){
            return newList;
        }
        if (pendingTask.isLocked()) {
            for (Task task : filterList) {
                if (task.isLocked() && !task.isAcknowledgeTask()) {
                    newList.add(task);
                }
            }
        } else {
            for (Task task : filterList) {
                if ((pendingTask.getTrackingCode().equalsIgnoreCase(task.getTrackingCode())) && !task.isAcknowledgeTask()) {
                    newList.add(task);
                }
            }
        }
        return newList;
    }

    /**
     * Deletes all task rows, sub-task cells, pending actions and stored statuses in a single
     * transaction. RealmCustomFields records are not deleted here.
     */
    public static void clearAllLocalData(Context context) {
        Realm realm = getRealm(context);
        try {
            realm.beginTransaction();
            realm.where(RealmTask.class).findAll().deleteAllFromRealm();
            realm.where(RealmSubTasks.class).findAll().deleteAllFromRealm();
            realm.where(PendingActions.class).findAll().deleteAllFromRealm();
            realm.where(RealmTaskStatuses.class).findAll().deleteAllFromRealm();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The commit sits in finally, so whatever was deleted before an exception is still
            // committed and the instance is always closed.
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Only rewrites the JSON of an existing row. A task with no row is not inserted, and the
     * pending flag, tag and tracking id stay as they are. A null task does nothing.
     */
    public static void updateTaskLocal(Context context, Task task) {
        if (task == null) {
            return;
        }
        Realm realm = getRealm(context);
        RealmTask realmTask = realm.where(RealmTask.class).equalTo("taskId", task.getTaskIdText()).findFirst();
        if(realmTask!=null){
            realm.beginTransaction();
            realmTask.setTaskJson(task.toString());
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Removes the task row and every sub-task, pending action and status record that has the same
     * id, all in one transaction. If no task row exists, deleteFromRealm on null throws before the
     * other deletes run; the exception is caught and the empty transaction is still committed.
     */
    private static void deleteTaskLocal(Context context, String taskId) {
        Realm realm = getRealm(context);
        try {
            realm.beginTransaction();
            RealmTask realmTask = realm.where(RealmTask.class).equalTo("taskId", taskId).findFirst();
            realmTask.deleteFromRealm();

            realm.where(RealmSubTasks.class).equalTo("jobId", taskId).findAll().deleteAllFromRealm();
            realm.where(PendingActions.class).equalTo("jobId", taskId).findAll().deleteAllFromRealm();
            realm.where(RealmTaskStatuses.class).equalTo("taskId", taskId).findAll().deleteAllFromRealm();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Adds a new record on every call; nothing is matched or replaced. The job id is normalised by
     * Utils.formatId, and the stored type later chooses the upload path in
     * uploadPendingCustomFields.
     */
    public static void saveCustomField(Context context, CustomField field, String type, String jobId, String data, String serverInsertId) {
        RealmCustomFields customFields = new RealmCustomFields();
        customFields.setJobId(Utils.formatId(jobId));
        customFields.setType(type);
        customFields.setData(data);
        // A random UUID is sent later as app_id. The insert id the server reports back is what
        // processInsertId uses to find and delete this record.
        customFields.setInsertId(UUID.randomUUID().toString());
        customFields.setServerInsertId(serverInsertId);
        if (field != null) {
            customFields.setItemLabel(field.getLabel());
            customFields.setCustomFieldLabel(field.getParentLabel());
            customFields.setChildLabel(field.getChildLabel());
            // The parent record built here gets the same insert id. A query by insert id therefore
            // also matches this linked record, which copyToRealm stores along with the main one.
            addChildCustomFields(field, customFields, customFields.getInsertId());
            customFields.setLevel(field.getLevel());
            customFields.setFieldType(field.getDataType());
        }
        Realm realm = getRealm(context);
        realm.beginTransaction();
        realm.copyToRealm(customFields);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Same as saveCustomField, except it also stores a caption, which is later sent as captions or
     * extra_fields.
     */
    public static void saveCustomFieldWithValue(Context context,CustomField field, String type, String jobId, String data, String serverInsertId, String caption) {
        RealmCustomFields customFields = new RealmCustomFields();
        customFields.setJobId(Utils.formatId(jobId));
        customFields.setType(type);
        customFields.setData(data);
        customFields.setInsertId(UUID.randomUUID().toString());
        customFields.setServerInsertId(serverInsertId);
        customFields.setCaption(caption);
        if (field != null) {
            customFields.setItemLabel(field.getLabel());
            customFields.setCustomFieldLabel(field.getParentLabel());
            customFields.setChildLabel(field.getChildLabel());
            addChildCustomFields(field, customFields, customFields.getInsertId());
            customFields.setLevel(field.getLevel());
            customFields.setFieldType(field.getDataType());
        }
        Realm realm = getRealm(context);
        realm.beginTransaction();
        realm.copyToRealm(customFields);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Attaches a parent record that describes where the field sits. Conditional fields count one
     * level lower. Example: a Conditional-Dropdown at level 2 becomes level 1 and copies its own
     * labels, while a plain field at level 2 copies the labels and level of
     * field.getParentField(). Any other level attaches no parent.
     */
    private static void addChildCustomFields(CustomField field, RealmCustomFields customFields, String insertId) {
        int level = field.getLevel() > 0 && (field.getDataType().equalsIgnoreCase("Conditional-Checkbox") || field.getDataType().equalsIgnoreCase("Conditional-Dropdown")) ?
                field.getLevel() - 1 : field.getLevel();

        // Level 2 needs field.getParentField() to be non-null. Levels other than 1 and 2 fall
        // through and attach nothing.
        switch (level) {
            case 1:
                RealmCustomFields childrenCustomFields = new RealmCustomFields();
                childrenCustomFields.setCustomFieldLabel(field.getParentLabel());
                childrenCustomFields.setChildLabel(field.getChildLabel());
                childrenCustomFields.setItemLabel(field.getLabel());
                childrenCustomFields.setLevel(field.getLevel());
                childrenCustomFields.setInsertId(insertId);
                customFields.setParentField(childrenCustomFields);
                break;
            case 2:
                RealmCustomFields childrenCustomFields1 = new RealmCustomFields();
                childrenCustomFields1.setCustomFieldLabel(field.getParentField().getParentLabel());
                childrenCustomFields1.setChildLabel(field.getParentField().getChildLabel());
                childrenCustomFields1.setItemLabel(field.getParentField().getLabel());
                childrenCustomFields1.setLevel(field.getParentField().getLevel());
                childrenCustomFields1.setInsertId(insertId);
                customFields.setParentField(childrenCustomFields1);
                break;
        }
    }

    /**
     * Appends one status change for the job; earlier actions are kept, so the sync sends them in
     * stored order. The location is read from LocationUtils' static coordinates at the moment of
     * saving.
     */
    public static void savePendingAction(Context context, String jobId, int jobStatus, String reason) {
        PendingActions pendingAction = new PendingActions();
        pendingAction.setJobId(Utils.formatId(jobId));
        pendingAction.setJobStatus(jobStatus);
        pendingAction.setReason(reason);
        // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss and is sent unchanged as the status
        // timestamp in getPendingActionsJson.
        pendingAction.setTimestamp("" + DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        pendingAction.setLatitude(Double.toString(LocationUtils.latitude));
        pendingAction.setLongitude(Double.toString(LocationUtils.longitude));
        Realm realm = getRealm(context);
        realm.beginTransaction();
        realm.copyToRealm(pendingAction);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Stores one table cell for a job and field label. The row and column strings identify the
     * cell, and an empty column string later adds flag 1 to the uploaded entry.
     */
    private static void saveSubTask(Context context, String customLabel, String taskId, String data, String rowId, String colId) {
        RealmSubTasks subTasks = new RealmSubTasks();
        subTasks.setJobId(Utils.formatId(taskId));
        subTasks.setLabel(customLabel);
        subTasks.setData(data);
        subTasks.setRow(rowId);
        subTasks.setCol(colId);
        subTasks.setTimestamp(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
        Realm realm = getRealm(context);
        realm.beginTransaction();
        realm.copyToRealm(subTasks);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces a cell rather than only deleting it. The first stored cell with the same job,
     * label, row and column is removed, and then a new cell with the given data is always saved.
     */
    public static void deleteSubTask(Context context, String customLabel, String taskId, String data, String rowId, String colId) {
        Realm realm = getRealm(context);
        RealmSubTasks subTasks = realm.where(RealmSubTasks.class).equalTo("jobId", taskId).equalTo("label", customLabel).equalTo("row", rowId).equalTo("col", colId).findFirst();
        if (subTasks != null) {
            realm.beginTransaction();
            subTasks.deleteFromRealm();
            realm.commitTransaction();
            realm.close();
        }
        saveSubTask(context, customLabel, taskId, data, rowId, colId);
    }

    /**
     * Removes the first stored record for this job, whatever its type, then saves a new one with
     * no field details and an empty caption. Without a parent record, only the new record's own
     * insert id links it to the server reply.
     */
    public static void replaceCustomField(Context context, String type, String jobId, String data, String serverInsertId) {
        Realm realm = getRealm(context);
        RealmCustomFields customFields = realm.where(RealmCustomFields.class).equalTo("jobId", jobId).findFirst();
        if (customFields != null) {
            realm.beginTransaction();
            customFields.deleteFromRealm();
            realm.commitTransaction();
            realm.close();
        }
        saveCustomFieldWithValue(context,null, type, jobId, data, serverInsertId,"");
    }

    /**
     * The delete branch only removes the stored record locally and queues nothing for the server.
     * The save branch stores an empty caption.
     */
    public static void saveOrDeleteCustomField(Context context, String data, CustomField field, String type, String jobId, String serverInsertId) {
        Realm realm = getRealm(context);
        // A stored field of this job with the same data acts as a toggle: if one exists it is deleted,
        // otherwise a new one is saved.
        RealmCustomFields attributes = realm.where(RealmCustomFields.class).equalTo("jobId", Utils.formatId(jobId)).equalTo("data", data).findFirst();
        if (attributes != null) {
            realm.beginTransaction();
            attributes.deleteFromRealm();
            realm.commitTransaction();
            realm.close();

        } else {
            saveCustomFieldWithValue(context,field, type, jobId, data, serverInsertId,"");
        }
    }

    /**
     * Same toggle as saveOrDeleteCustomField, except the match is on data alone across every job.
     * A new record is saved through saveCustomField, so it has no caption.
     */
    public static void saveCustomFieldIfAbsent(Context context, String data, CustomField field, String type, String jobId, String serverInsertId) {
        Realm realm = getRealm(context);
        RealmCustomFields attributes = realm.where(RealmCustomFields.class).equalTo("data", data).findFirst();
        if (attributes != null) {
            realm.beginTransaction();
            attributes.deleteFromRealm();
            realm.commitTransaction();
            realm.close();
        } else {
            saveCustomField(context, field, type, jobId, data, serverInsertId);
        }
    }

    /**
     * Deletes every task row, including pending ones that have not been synced, and then inserts
     * one row per task with the given tag. New rows are not marked pending. A null list leaves the
     * table empty.
     */
    public static void replaceAllTasks(Context context, ArrayList<Task> list, String tag) {
        Realm realm = getRealm(context);
        try {
            realm.beginTransaction();
            realm.where(RealmTask.class).findAll().deleteAllFromRealm();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            realm.commitTransaction();
            realm.close();
        }

        if (list == null) {
            return;
        }

        realm = getRealm(context);
        for (Task task : list) {
            RealmTask realmTask;
            realmTask = new RealmTask();
            realmTask.setTaskJson(task.toString());
            realmTask.setTaskId(task.getTaskIdText());
            realmTask.setTag(tag);
            realmTask.setTrackingId(task.getTrackingCode());
            // Each task is written in its own transaction, so an exception partway through keeps
            // the rows that were already inserted.
            realm.beginTransaction();
            realm.copyToRealm(realmTask);
            realm.commitTransaction();
        }
        realm.close();
    }

    /**
     * Runs on the UI thread because dialogs must be created there. The previous dialog is
     * dismissed before the static reference is replaced, so only the newest one receives progress
     * updates.
     */
    private static void showSyncingDialog(String syncMessage, Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (syncingDialog != null) {
                    syncingDialog.dismiss();
                }
                syncingDialog = new DataSyncingDialog.Builder(activity).setMessage(syncMessage)
                        .build();
                syncingDialog.show();
            }
        });
    }

    /**
     * Sends one request per pending task and counts each reply, success or failure. When the count
     * reaches the number of tasks, custom field upload begins. With no pending tasks, it skips
     * straight to onSyncFinished without a dialog and without uploading stored custom fields.
     */
    public static void syncPendingData(Activity activity, boolean isVisible, String logoutValue) {
        ArrayList<Task> taskList = getPendingTasks(activity);
        hasPendingSync = false;
        ArrayList<String> ids = new ArrayList<>();
        // Example: 2 pending tasks and 3 stored custom field records give 5, so each reply moves
        // the dialog by 20 percent.
        pendingTotal = getPendingCount(activity);
        if (Utils.isNotEmpty(taskList)) {
            showSyncingDialog(Restring.getString(activity, R.string.syncing_in_progress_please_wait_for_while), activity);
            // Single-element arrays act as counters that the anonymous callbacks can change, since
            // those callbacks can only capture effectively final locals.
            int[] totalCount = new int[]{taskList.size()};
            int[] uploadedCount = new int[]{0};
            for (Task task : taskList) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The payload bundles queued status changes, changed custom field values,
                    // offline notes, offline barcodes and table cells for this task under "data".
                    jsonObject.put("statuses", getPendingActionsJson(activity, task.getTaskIdText()));
                    jsonObject.put("custom_field", getCustomFieldJson(task));
                    jsonObject.put("notes", getNotesJson(task));
                    jsonObject.put("barcode", getBarcodeJson(task));
                    jsonObject.put("tb_custom_field", getSubTaskTableJson(activity, task));
                    JSONObject data = new JSONObject();
                    data.put("access_token", Dependencies.getAccessToken(activity));
                    data.put("fleet_id", Dependencies.getFleetId(activity));
                    data.put("job_id", task.getTaskIdText());
                    data.put("data", jsonObject);

                    JsonParser parser = new JsonParser();
                    // Converts the org.json text into a Gson JsonObject for the Retrofit call;
                    // Utils.addCommonParams then adds the common request fields to it.
                    JsonObject gsonObject = (JsonObject) parser.parse(data.toString());
                    Utils.addCommonParams(gsonObject);
                    RestClient.getClient(activity).updateOfflineData(gsonObject)
                            .enqueue(new ResponseResolver<CommonResponse>(activity) {
                                @Override
                                public void onSuccess(CommonResponse commonResponse) {
                                    // Counted before the response is read, so an exception below
                                    // still moves the sync forward.
                                    uploadedCount[0]++;
                                    try {
                                        // Clears the edit flags on the task, then deletes the
                                        // local row and its related records using the job id from
                                        // the server reply.
                                        clearTaskPendingFlags(activity, task);
                                        UniversalPojo data = commonResponse.parseData(UniversalPojo.class);
                                        RealmOperations.deleteTaskLocal(activity, data.getJobId());
                                        ids.add(data.getJobId());
                                        // Example: with pendingTotal 5, the first reply gives (1 /
                                        // 5.0) * 100 = 20.
                                        syncingDialog.setProgress((int) ((uploadedCount[0] / (double)pendingTotal) * 100));
                                        if (Codes.StatusCode.get(commonResponse.getStatus()) == Codes.StatusCode.TASK_DELETED) {
                                            Utils.showToast(activity, commonResponse.getMessage());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // if all the pending tasks are done with
                                    if (uploadedCount[0] >= totalCount[0]) {
                                        // upload all pending custom fields
                                        uploadPendingCustomFields(activity, isVisible, logoutValue);
                                    }
                                }

                                @Override
                                public void handleFailure(APIError error) {
                                    // A failure is counted like a success so the sync can move on.
                                    // The task row stays pending and is sent again on a later
                                    // sync.
                                    uploadedCount[0]++;
                                    syncingDialog.setProgress((int) ((uploadedCount[0] / (double)pendingTotal) * 100));
                                    // if all the pending tasks are done with
                                    if (uploadedCount[0] >= totalCount[0]) {
                                        // upload all pending custom fields
                                        uploadPendingCustomFields(activity, isVisible, logoutValue);
                                    }
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No pending tasks at all, so the sync ends here.
            onSyncFinished(activity, isVisible, logoutValue);
        }
    }

    /**
     * Uploads every stored custom field record, sorted by job id, through the path chosen by its
     * type. Every path ends in processInsertId, which deletes the matching records and counts one
     * reply. onSyncFinished runs when the count reaches the number of records read here.
     */
    private static void uploadPendingCustomFields(Activity activity, boolean isVisible, String logoutValue) {
        Realm mRealm = getRealm(activity);
        RealmResults<RealmCustomFields> customFields = mRealm.where(RealmCustomFields.class).sort("jobId").findAll();
        if(customFields != null && customFields.size() > 0){
            // upload the custom fields stored while offline

            int[] totalCount = new int[]{customFields.size()};
            int[] uploadedCount = new int[]{0};
            Log.info(logTag,"Total Custom Fields :: "+totalCount[0]);
            // Pending tasks counted at the start of the sync. Because task uploads are already
            // done, custom field progress starts at that point. Example: 5 - 3 = 2, and the first
            // processed field gives (2 + 1) / 5 = 60 percent.
            int realPendingTotal = pendingTotal - totalCount[0];

            // Local class so processInsertId can capture the activity, the counters and the flow
            // arguments. It is the single place where a record is removed and counted.
            class UpdateRealm{
                void processInsertId(String insertId){
                    try {
                        Realm asyncRealm = getRealm(activity);
                        // The transaction runs on a background thread, while the success and error
                        // lambdas run on the thread that started it, where the dialog is updated.
                        // Each path closes the instance it opened.
                        asyncRealm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Every processed id is counted in the callbacks below, whether or
                                // not a matching record is found and deleted. The sync finishes only after every stored
                                // field has reported back once.
                                // deleting the processed custom field
                                if(Utils.isNotBlank(insertId)) {
                                    // Deletes every record whose local or server insert id equals
                                    // the reported id. A parent record that shares the insert id
                                    // is deleted along with its main record.
                                    RealmResults<RealmCustomFields> deleteCustomFields = realm.where(RealmCustomFields.class)
                                            .equalTo("insertId", insertId).or().equalTo("serverInsertId", insertId).findAll();
                                    if (deleteCustomFields != null && deleteCustomFields.size() > 0) {
                                        for (RealmCustomFields field : deleteCustomFields) {
                                            field.deleteFromRealm();
                                        }
                                        Log.debug(logTag, "Delete 1 Realm :: Exit :: " + insertId);
                                    } else {
                                        Log.debug(logTag, "Not Found 1 Realm :: Exit :: " + insertId);
                                        // retry without the .0 at the end of the id
                                        if (insertId.endsWith(".0")) {
                                            // Example: "57.0" is retried as "57", removing the
                                            // final two characters.
                                            String trimmedId = insertId.substring(0, insertId.length() - 2);
                                            deleteCustomFields = realm.where(RealmCustomFields.class)
                                                    .equalTo("insertId", trimmedId).or().equalTo("serverInsertId", trimmedId).findAll();
                                            if (deleteCustomFields != null && deleteCustomFields.size() > 0) {
                                                for (RealmCustomFields field : deleteCustomFields) {
                                                    field.deleteFromRealm();
                                                }
                                                Log.debug(logTag, "Delete 2 Realm :: Exit :: " + trimmedId);
                                            } else {
                                                Log.debug(logTag, "Not Found 2 Realm :: Exit :: " + trimmedId);
                                            }
                                        }
                                    }
                                }
                            }
                        }, () -> {
                            // Success is reported even when no record matched, so each call adds
                            // exactly one to the count.
                            Log.debug(logTag, "Realm Success");
                            asyncRealm.close();
                            uploadedCount[0]++;
                            // once all custom fields are processed, calling sync finished
                            int syncingPercentage = (int) (((realPendingTotal + uploadedCount[0]) / (double)pendingTotal) * 100);
                            syncingDialog.setProgress(syncingPercentage);
                            if (uploadedCount[0] >= totalCount[0]) {
                                RealmOperations.onSyncFinished(activity, isVisible, logoutValue);
                            }
                        }, error -> {
                            // A failed transaction still counts, which keeps the finishing check
                            // reachable.
                            Log.debug(logTag, "Realm Error :: " + error.getMessage());
                            asyncRealm.close();
                            uploadedCount[0]++;
                            // if all the custom fields are done with
                            int syncingPercentage = (int) (((realPendingTotal + uploadedCount[0]) / (double)pendingTotal) * 100);
                            syncingDialog.setProgress(syncingPercentage);
                            if (uploadedCount[0] >= totalCount[0]) {
                                RealmOperations.onSyncFinished(activity, isVisible, logoutValue);
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            UpdateRealm updateRealm = new UpdateRealm();
            // A single resolver is shared by every request in the loop. It cannot see which record
            // a reply belongs to, so it relies on the insert id the server reports.
            ResponseResolver<CommonResponse> responseResolver = new ResponseResolver<CommonResponse>(activity) {
                @Override
                public void handleFailure(APIError error) {
                    try {
                        // On failure, the insert id is read from the error details. The message is
                        // shown only when the parsed data asks for it.
                        String insertId = error.getDetails();
                        Log.debug(logTag,"Api Failure Insert ID :: "+insertId);
                        updateRealm.processInsertId(insertId);
                        UniversalPojo object = (UniversalPojo) error.parseData(UniversalPojo.class);
                        if (object != null && activity != null && object.shouldShowMessage()) {
                            Utils.showToast(activity, error.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    try {
                        // The insert id is taken from the response field first, then from a plain
                        // string in data, and finally from data parsed as UniversalPojo.
                        String insertId = commonResponse.getInsertId();
                        if(Utils.isBlank(insertId)){
                            if(commonResponse.getData() instanceof String){
                                insertId = commonResponse.getDataString();
                            }else{
                                UniversalPojo universalPojo = commonResponse.parseData(UniversalPojo.class);
                                insertId = universalPojo.getInsertId();
                            }
                        }

                        Log.debug(logTag,"Api Success Insert ID :: "+insertId);
                        updateRealm.processInsertId(insertId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Counts the reply even when no id could be read. A null id skips the
                        // delete, so the record stays stored for a later sync.
                        updateRealm.processInsertId(null);
                    }
                }
            };

            for (RealmCustomFields customField : customFields) {
                String data = customField.getData();
                String jobId = customField.getJobId();
                // The custom field label falls back to the item label when empty, and is used only
                // in the default multipart path.
                String label = Utils.defaultIfNullOrEmpty(customField.getCustomFieldLabel(), customField.getItemLabel());
                String type = customField.getType();
                String caption = customField.getCaption();
                String childLabel = customField.getChildLabel();
                String itemLabel = customField.getItemLabel();
                Log.debug(logTag,type+" Api Inserted ID :: "+customField.getInsertId());
                // Each case sends one request for one record and either hands the shared resolver
                // the reply or calls processInsertId directly.
                switch (type) {
                    case "custom_field_doc_added":
                    case "custom_field_image_added":
                        // Documents and images first upload the local file to a remote folder; the
                        // returned URL is then sent as custom_url.
                        String uploadFolder = "custom_field_doc_added".equals(type) ? "task_docs" : "task_images";
                        AppManager.getInstance().uploadFile(activity, data, uploadFolder, new AWSUploadListener() {
                            @Override
                            public void onUploaded(String url) {
                                // buildRequestParams adds the record's own field details before
                                // the common keys below are added.
                                CommonParamJson.Builder builder = customField.buildRequestParams(new CommonParamJson.Builder(), "");
                                if (type.equals("custom_field_doc_added")) {
                                    // The document request differs from the image request only by
                                    // is_doc set to 1.
                                    builder.put("access_token", Dependencies.getAccessToken(activity))
                                            .put("job_id", jobId)
                                            .put("is_doc", 1)
                                            .put("captions", caption)
                                            .put("app_id", customField.getInsertId())
                                            .put("lat", LocationUtils.getLatitude(activity))
                                            .put("lng", LocationUtils.getLongitude(activity))
                                            .put("custom_url", url)
                                            .build();
                                } else {
                                    builder.put("access_token", Dependencies.getAccessToken(activity))
                                            .put("job_id", jobId)
                                            .put("captions", caption)
                                            .put("app_id", customField.getInsertId())
                                            .put("lat", LocationUtils.getLatitude(activity))
                                            .put("lng", LocationUtils.getLongitude(activity))
                                            .put("custom_url", url)
                                            .build();
                                }
                                RestClient.getClient(activity).updateCustomFieldsJson(builder.build()
                                        .getParams())
                                        .enqueue(responseResolver);
                            }

                            @Override
                            public void onError(String error) {
                                Log.debug(logTag,"On Upload Error ::"+error);
                                // A failed file upload still counts this record and deletes it by
                                // its insert id, so it is not sent again on a later sync.
                                updateRealm.processInsertId(customField.getInsertId());
                            }
                        });
                        break;
                    case "image_added":
                    case "signature_image_added":
                        // Added images and signatures are uploaded to the acknowledgement folder
                        // and reported through addTaskDetails; the caption goes out as
                        // extra_fields.
                        AppManager.getInstance().uploadFile(activity, data, "acknowledgement_images", new AWSUploadListener() {
                            @Override
                            public void onUploaded(String url) {
                                MultipartParams multipartParams = new MultipartParams.Builder()
                                        .addParam("access_token", Dependencies.getAccessToken(activity))
                                        .addParam("type", type)
                                        .addParam("job_id", jobId)
                                        .addParam("extra_fields", caption)
                                        .addParam("image", url)
                                        .addParam("app_id", customField.getInsertId())
                                        .addParam("lat", LocationUtils.getLatitude(activity))
                                        .addParam("lng", LocationUtils.getLongitude(activity))
                                        .build();

                                RestClient.getClient(activity).addTaskDetails(multipartParams.getParams())
                                        .enqueue(responseResolver);
                            }

                            @Override
                            public void onError(String error) {
                                Log.debug(logTag,"On Upload Error ::"+error);
                                updateRealm.processInsertId(customField.getInsertId());
                            }
                        });
                        break;
                    case "signature_image_updated":
                        // An updated signature refers to the server's existing item through its
                        // server insert id, so the error path deletes by that id as well.
                        AppManager.getInstance().uploadFile(activity, data, "acknowledgement_images", new AWSUploadListener() {
                            @Override
                            public void onUploaded(String url) {
                                MultipartParams multiparams = new MultipartParams.Builder()
                                        .addParam("access_token", Dependencies.getAccessToken(activity))
                                        .addParam("type", type)
                                        .addParam("text", "")
                                        .addParam("job_id", jobId)
                                        .addParam("id", customField.getServerInsertId())
                                        .addParam("image", url)
                                        .addParam("lat", LocationUtils.getLatitude(activity))
                                        .addParam("lng", LocationUtils.getLongitude(activity))
                                        .build();

                                RestClient.getClient(activity).updateTaskDetails(multiparams.getParams())
                                        .enqueue(responseResolver);
                            }

                            @Override
                            public void onError(String error) {
                                Log.debug(logTag,"On Upload Error ::"+error);
                                updateRealm.processInsertId(customField.getServerInsertId());
                            }
                        });
                        break;
                    case "audio_added":
                        // Audio is uploaded to its own folder, and the record type is sent
                        // alongside the URL.
                        AppManager.getInstance().uploadFile(activity, data, "task_audios", new AWSUploadListener() {
                            @Override
                            public void onUploaded(String url) {
                                CommonParamJson.Builder builder = customField.buildRequestParams(new CommonParamJson.Builder(), "");
                                builder.put("access_token", Dependencies.getAccessToken(activity))
                                        .put("job_id", jobId)
                                        .put("custom_url", url)
                                        .put("type", type)
                                        .put("lat", LocationUtils.getLatitude(activity))
                                        .put("lng", LocationUtils.getLongitude(activity))
                                        .put("app_id", customField.getInsertId())
                                        .build();

                                RestClient.getClient(activity).updateCustomFieldsJson(builder.build().getParams())
                                        .enqueue(responseResolver);
                            }

                            @Override
                            public void onError(String error) {
                                Log.debug(logTag,"On Upload Error ::"+error);
                                updateRealm.processInsertId(customField.getInsertId());
                            }
                        });
                        break;
                    // A deletion has no file to upload and refers to the server item by its server
                    // insert id.
                    case "image_deleted" :
                        CommonParams params = new CommonParams.Builder()
                                .add("access_token", Dependencies.getAccessToken(activity))
                                .add("type", "image_deleted")
                                .add("job_id", jobId)
                                .add("id", customField.getServerInsertId())
                                .add("lat", LocationUtils.getLatitude(activity))
                                .add("lng", LocationUtils.getLongitude(activity))
                                .build();
                        RestClient.getClient(activity).deleteTaskDetail(params.getParams())
                                .enqueue(responseResolver);
                        break;
                    case "delete":
                        // For a delete, the stored data is passed to buildRequestParams, and the
                        // record type is sent as status.
                        CommonParamJson.Builder builder = customField.buildRequestParams(new CommonParamJson.Builder(), data);
                        builder.put("access_token", Dependencies.getAccessToken(activity))
                                .put("job_id", jobId)
                                .put("status", type)
                                .put("app_id", customField.getInsertId())
                                .put("lat", LocationUtils.getLatitude(activity))
                                .put("lng", LocationUtils.getLongitude(activity))
                                .build();

                        RestClient.getClient(activity).updateCustomFieldsJson(builder.build().getParams())
                                .enqueue(responseResolver);
                        break;
                    // Any other type treats data as a local file path and sends the file itself in
                    // a multipart request, with no prior cloud upload.
                    default:
                        android.util.Log.e(logTag, "Realm conditional level default case >>>>>: " + customField.getLevel());
                        MultipartParams multipartParams = new MultipartParams.Builder()
                                .addParam("access_token", Dependencies.getAccessToken(activity))
                                .addParam("custom_field_label", label)
                                .addParam("job_id", jobId)
                                .addFile("custom_image", new File(data))
                                .addParam("captions", caption)
                                .addParam("app_id", customField.getInsertId())
                                .addParam("lat", LocationUtils.getLatitude(activity))
                                .addParam("lng", LocationUtils.getLongitude(activity))
                                .addParam("child_label", childLabel)
                                .addParam("item_label", itemLabel)
                                .build();

                        RestClient.getClient(activity).updateCustomFieldsMultipart(multipartParams.getParams())
                                .enqueue(responseResolver);
                        break;
                }
            }
        }else{
            // No stored custom fields, so the bar is set to full before finishing.
            syncingDialog.setProgress(100);
            onSyncFinished(activity, isVisible, logoutValue);
        }
    }

    /**
     * getPendingTasks returns null when nothing is pending, which is counted as zero. It is called
     * twice, once to test for null and once for the size.
     */
    private static int getPendingCount(Activity activity) {
        Realm mRealm = getRealm(activity);
        RealmResults<RealmCustomFields> customFields = mRealm.where(RealmCustomFields.class).findAll();
        int customFieldCount = customFields != null ? customFields.size() : 0;
        int taskCount = getPendingTasks(activity) != null ? getPendingTasks(activity).size() : 0;
        return (customFieldCount + taskCount);
    }

    /**
     * Closes the dialog after a short delay, then reports to the screen that started the sync.
     * Activities other than the three handled here only see the dialog close.
     */
    private static void onSyncFinished(Activity activity, boolean isVisible, String logoutValue) {
        dismissDialogDelayed();
        if (activity instanceof HomeActivity) {
            hasPendingSync = hasPendingTasks(activity);
            // When a logout is waiting, the logout call is made only if no pending task is left;
            // otherwise neither logout nor a refresh happens. Any other value sends the home
            // refresh broadcast.
            if (logoutValue.equalsIgnoreCase("logout")) {
                if (!hasPendingSync) {
                    callLogoutApi(activity);
                }
            } else {
                AppManager.getInstance().sendHomeRefreshBroadcast(activity, "home_refresh_realm_sync");
            }
        } else if (activity instanceof TaxiActivity) {
            TaxiActivity taxiActivity = (TaxiActivity) activity;
            // The screen callbacks run on the UI thread, because this method can be reached from
            // network or Realm callbacks.
            taxiActivity.runOnUiThread(() -> {
                onTaxiSyncComplete(taxiActivity, isVisible, logoutValue, activity);
            });
        } else if (activity instanceof TaskDetailsActivity) {
            TaskDetailsActivity taskDetailsActivity = (TaskDetailsActivity) activity;
            taskDetailsActivity.runOnUiThread(() -> {
                onTaskDetailsSyncFinished(taskDetailsActivity, isVisible, logoutValue, activity);
            });
        }
    }

    /**
     * Dismisses after 300 ms so the final progress can be seen. new Handler() binds to the calling
     * thread's Looper, so this must run on a thread that has one.
     */
    private static void dismissDialogDelayed() {
        if (syncingDialog != null) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    syncingDialog.dismiss();
                }
            }, 300);
        }
    }

    /**
     * Passes whether pending tasks remain, read fresh from Realm, so the screen can decide what to
     * do next.
     */
    private static void onTaxiSyncComplete(TaxiActivity taxiActivity, boolean isVisible, String logoutValue, Activity activity) {
        taxiActivity.onRealmSyncCompleted(isVisible, logoutValue, hasPendingTasks(activity));
    }

    /**
     * Same report as the taxi screen, for the task details screen.
     */
    private static void onTaskDetailsSyncFinished(TaskDetailsActivity taskDetailsActivity, boolean isVisible, String logoutValue, Activity activity) {
        taskDetailsActivity.onRealmSyncCompleted(isVisible, logoutValue, hasPendingTasks(activity));
    }

    /**
     * Collects stored cells for each visible field of data type Table, matching on the task id and
     * the field label. Any exception stops the collection and returns the cells gathered so far.
     */
    private static JSONArray getSubTaskTableJson(Context context, Task task) {
        JSONArray subTaskTableArray = new JSONArray();
        try {
            if (task.hasCustomFields()) {
                for (CustomField customField : task.getCustomFieldData().getCustomFields()) {
                    if (customField.isVisibleOnApp() && customField.getDataType().equalsIgnoreCase("Table")) {
                        Realm realm = RealmOperations.getRealm(context);
                        RealmResults<RealmSubTasks> subTasks = realm.where(RealmSubTasks.class).equalTo("jobId", task.getTaskIdText()).equalTo("label", customField.getLabel()).findAll();
                        if (subTasks != null) {
                            for (RealmSubTasks subTask : subTasks) {
                                JSONObject subTaskTableJson = new JSONObject();
                                subTaskTableJson.put("row", subTask.getRow());
                                subTaskTableJson.put("col", subTask.getCol());
                                subTaskTableJson.put("custom_field_label", subTask.getLabel());
                                subTaskTableJson.put("data", subTask.getData());
                                subTaskTableJson.put("timestamp", subTask.getTimestamp());
                                // Adds flag 1 to cells whose column is an empty string.
                                if (subTask.getCol().equalsIgnoreCase("")) {
                                    subTaskTableJson.put("flag", 1);
                                }
                                subTaskTableArray.put(subTaskTableJson);
                            }
                        }
                        realm.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subTaskTableArray;
    }

    /**
     * After a successful upload, clears edited and needs-update on every top-level field and on
     * every nested child of conditional fields, then writes the task JSON back. A task without
     * custom fields is left unchanged.
     */
    private static void clearTaskPendingFlags(Activity activity, Task task) {
        if(task.hasCustomFields()){
            for(CustomField field : task.getCustomFieldData().getCustomFields()){
                field.setEdited(false);
                field.setNeedsUpdate(false);
                if(field.getDataType().equals("Conditional-Dropdown") || field.getDataType().equals("Conditional-Checkbox")){
                    resetCustomFieldFlags(field);
                }
            }
            updateTaskLocal(activity, task);
        }
    }

    /**
     * Recurses through child items for as many levels as conditional fields are nested, clearing
     * both flags on each child.
     */
    private static void resetCustomFieldFlags(CustomField field){
        if(Utils.isNotEmpty(field.getChildItems())){
            for(int i=0;i<field.getChildItems().size();i++){
                ChildItem parent = field.getChildItems().get(i);
                for(CustomField child : parent.getCustomFields()){
                    child.setNeedsUpdate(false);
                    child.setEdited(false);
                    if(child.getDataType().equals("Conditional-Dropdown") || child.getDataType().equals("Conditional-Checkbox")){
                        resetCustomFieldFlags(child);
                    }
                }
            }
        }
    }

    /**
     * Walks the children of a conditional field only when the parent holds a non-blank value.
     * Child fields of the file data types and everything below them are skipped. Each child entry
     * that needs syncing is appended to the shared array.
     */
    private static void collectConditionalFieldJson(CustomField customField, Task task, JSONArray customFieldArray) {
        if(Utils.isNotBlank(customField.getValue())) {
            for(int i=0;i<customField.getChildItems().size();i++){
                ChildItem parent = customField.getChildItems().get(i);
                for(CustomField child : parent.getCustomFields()){
                    if (!Utils.equalsAny(child.getDataType(),"Audio", "Image", "Document", "DocumentWithExpiry")) {
                        // A child is sent when it is visible and either changed, or required on an
                        // acknowledge task.
                        boolean needSync = child.isVisibleOnApp() && (child.isNeedsUpdate() || (task.isAcknowledgeTask() && child.isRequired()));
                        if (needSync) {
                            JSONObject jsonObject = new JSONObject();
                            String customLabel = Utils.defaultIfNullOrEmpty(child.getParentLabel(), child.getLabel());
                            // The value is taken from the updated value, then the current value,
                            // then the data string, whichever is first non-empty.
                            String finalValue = Utils.defaultIfNullOrEmpty(child.getUpdatedValue(), Utils.defaultIfNullOrEmpty(child.getValue(), child.getDataString()));
                            if(!Utils.isBlank(finalValue)) {
                                // Normalises boolean text to lower case. Example: "TRUE" becomes
                                // "true" and "False" becomes "false"; other values pass through.
                                if(finalValue.equalsIgnoreCase("true")){
                                    finalValue = "true";
                                }else if(finalValue.equalsIgnoreCase("false")){
                                    finalValue = "false";
                                }
                            }
                            // appendToJson decides the keys of the child's entry. The value sent
                            // is also kept as the updated value, and the changed flag is cleared
                            // here.
                            child.appendToJson(jsonObject,finalValue);
                            child.setUpdatedValue(finalValue);
                            child.setNeedsUpdate(false);
                            customFieldArray.put(jsonObject);
                        }
                        // Runs whether or not the child itself was sent, so deeper changes are
                        // found under unchanged parents.
                        if (child.getDataType().equals("Conditional-Dropdown") || child.getDataType().equals("Conditional-Checkbox")) {
                            collectConditionalFieldJson(child, task, customFieldArray);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds entries of label, value and update time for visible top-level fields that changed, or
     * that are required on an acknowledge task. Fields of the Audio, Image, Document and
     * DocumentWithExpiry data types, and their children, are left out. An exception returns the
     * entries built so far.
     */
    private static JSONArray getCustomFieldJson(Task task) {
        JSONArray customFieldArray = new JSONArray();
        try {
            if (task.hasCustomFields()) {
                for (CustomField customField : task.getCustomFieldData().getCustomFields()) {
                    Log.info("need Sync",""+customField.isNeedsUpdate());
                    if (!Utils.equalsAny(customField.getDataType(),"Audio", "Image", "Document", "DocumentWithExpiry")) {
                        boolean needSync = customField.isVisibleOnApp() && (customField.isNeedsUpdate() || (task.isAcknowledgeTask() && customField.isRequired()));
                        if (needSync) {
                            String finalValue = Utils.defaultIfNullOrEmpty(customField.getUpdatedValue(), Utils.defaultIfNullOrEmpty(customField.getValue(), customField.getDataString()));
                            JSONObject jsonObject = new JSONObject();
                            // Uses the parent label when present, and the field's own label
                            // otherwise.
                            jsonObject.put("custom_field_label", Utils.defaultIfNullOrEmpty(customField.getParentLabel(), customField.getLabel()));
                            jsonObject.put("data", finalValue);
                            jsonObject.put("timestamp", customField.getUpdatedAt());
                            // Unlike children, top-level fields keep their needs-update flag here;
                            // clearTaskPendingFlags clears it after the upload succeeds.
                            customField.setUpdatedValue(finalValue);
                            customFieldArray.put(jsonObject);
                        }
                        // Conditional fields always have their children checked, even when the
                        // parent itself is unchanged.
                        if (customField.getDataType().equals("Conditional-Dropdown") || customField.getDataType().equals("Conditional-Checkbox")) {
                            collectConditionalFieldJson(customField, task, customFieldArray);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customFieldArray;
    }

    /**
     * Sends only text history entries whose id contains "offline". An added note sends a null id,
     * while updates and deletes send the id with "offline" removed, e.g. "offline42" becomes "42".
     * Creation times are converted to server time.
     */
    private static JSONArray getNotesJson(Task task) {
        JSONArray noteJsonArray = new JSONArray();
        try{
            if (task.hasTaskHistory()) {
                ArrayList<TaskHistory> taskHistory = task.getHistory();
                for (int i = 0; i < taskHistory.size(); i++) {
                    TaskHistory taskHistory1 = taskHistory.get(i);
                    if (taskHistory1.getType().equals("text_added")
                            || taskHistory1.getType().equals("text_updated")
                            || taskHistory1.getType().equals("text_deleted")) {
                        if (taskHistory1.getId().contains("offline")) {
                            String id = null;
                            if (taskHistory1.getType().equals("text_added")) {
                                id = null;
                            } else {
                                id = taskHistory1.getId().replaceAll("offline", "");
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("latitude", taskHistory1.getLatitude());
                            jsonObject.put("longitude", taskHistory1.getLongitude());
                            jsonObject.put("timestamp", DateUtils.getInstance().toServerTime(taskHistory1.getCreationDatetime()));
                            jsonObject.put("data", taskHistory1.getDescription());
                            jsonObject.put("type", taskHistory1.getType());
                            jsonObject.put("id", id);
                            noteJsonArray.put(jsonObject);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return noteJsonArray;
    }

    /**
     * Lists the job's queued status changes in stored order, skipping actions whose status is
     * NONE. A failure on one action skips only that action.
     */
    private static JSONArray getPendingActionsJson(Context context, String jobId) {
        JSONArray taskStatusArray = new JSONArray();
        Realm realm = RealmOperations.getRealm(context);
        RealmResults<PendingActions> actions = realm.where(PendingActions.class).equalTo("jobId", jobId).findAll();
        if (actions != null && actions.size() > 0) {
            for (PendingActions pendingAction : actions) {
                try {
                    if (pendingAction.getJobStatus() != Constants.TaskStatus.NONE.value) {
                        JSONObject taskStatusJson = new JSONObject();
                        taskStatusJson.put("job_status", pendingAction.getJobStatus());
                        taskStatusJson.put("latitude", pendingAction.getLatitude());
                        taskStatusJson.put("longitude", pendingAction.getLongitude());
                        taskStatusJson.put("timestamp", pendingAction.getTimestamp());
                        taskStatusJson.put("reason", pendingAction.getReason());
                        taskStatusArray.put(taskStatusJson);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return taskStatusArray;
    }

    /**
     * Only a successful logout call logs the user out locally. A failure is ignored, so the user
     * stays signed in.
     */
    private static void callLogoutApi(Activity activity) {
        CommonParams params = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(activity))
                .build();

        RestClient.getClient(activity).logoutFleet(params.getParams())
                .enqueue(new ResponseResolver<CommonResponse>(activity, true, true) {
                    @Override
                    public void onSuccess(CommonResponse commonResponse) {
                        AppManager.getInstance().logoutUser(activity, false);
                    }

                    @Override
                    public void handleFailure(APIError error) {

                    }
                });
    }


    /**
     * Same filtering as getNotesJson, but for barcode entries, and the "offline" marker is looked
     * for in the title instead of the id.
     */
    private static JSONArray getBarcodeJson(Task task) {
        JSONArray barcodeArray = new JSONArray();
        try{
            if (task.hasTaskHistory()) {
                ArrayList<TaskHistory> taskHistory = task.getHistory();
                for (int i = 0; i < taskHistory.size(); i++) {
                    TaskHistory taskHistory1 = taskHistory.get(i);
                    if (taskHistory1.getType().equals("barcode_added")
                            || taskHistory1.getType().equals("barcode_updated")
                            || taskHistory1.getType().equals("barcode_deleted")) {
                        // Barcodes follow the same offline id rule as notes, their id kept in the title.
                        if (taskHistory1.getTitle().contains("offline")) {
                            String id = null;
                            if (taskHistory1.getType().equals("barcode_added")) {
                                id = null;
                            } else {
                                id = taskHistory1.getTitle().replaceAll("offline", "");
                            }
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("latitude", taskHistory1.getLatitude());
                            jsonObject.put("longitude", taskHistory1.getLongitude());
                            jsonObject.put("timestamp", DateUtils.getInstance().toServerTime(taskHistory1.getCreationDatetime()));
                            jsonObject.put("data", taskHistory1.getDescription());
                            jsonObject.put("type", taskHistory1.getType());
                            jsonObject.put("id", id);
                            barcodeArray.put(jsonObject);
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return barcodeArray;
    }

    /**
     * Only updates an existing row; a task with no stored row is not saved.
     */
    public static void saveTask(Context context, Task task) {
        updateTaskLocal(context, task);
    }

    /**
     * Same as saveTask: rewrites the stored JSON of an existing row only.
     */
    public static void updateTask(Context context, Task task) {
        updateTaskLocal(context, task);
    }

    /**
     * Upserts the task and marks it pending, so the next sync uploads it.
     */
    public static void saveOfflineTask(Context context, Task task) {
        saveTaskPending(context, task);
    }

    /**
     * Takes data before field, while saveCustomField takes it after jobId. The arguments are
     * reordered here.
     */
    public static void insertCustomFieldAction(Context context, String data, CustomField field, String type, String jobId, String serverInsertId) {
        saveCustomField(context, field, type, jobId, data, serverInsertId);
    }

    /**
     * Same argument order as saveCustomField, which it calls directly.
     */
    public static void insertCustomFieldUpdate(Context context, CustomField field, String type, String jobId, String data, String serverInsertId) {
        saveCustomField(context, field, type, jobId, data, serverInsertId);
    }
}
