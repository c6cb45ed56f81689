/*
 * Fills a calendar grid with one cell per DateInfo: the day number, a dot on HomeActivity for days
 * with tasks, and a highlight on the day the listener reports as selected. The listener is also
 * the hosting Activity. It is told about task changes both while cells are bound and when a day is
 * tapped. selectedDayView remembers the highlighted TextView, so a tap can clear the old highlight
 * before marking the new one. getView must run before any binding, because it sets the context
 * used for colours and drawables.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;

import obvalin.activities.FreeLancerTaskActivity;
import obvalin.activities.HomeActivity;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Restring;
import obvalin.dialog.AlertDialog;
import obvalin.listener.CalenderListener;
import obvalin.model.DateInfo;
import obvalin.model.DateItem;
import obvalin.model.DateTasks;
import obvalin.utility.Utils;

/**
 * This class is used for showing the days of a calendar
 */
public class CalendarAdapter extends BaseAdapter {
//To show calendar days

    private ArrayList<DateInfo> dates;
    private Activity activity;
    private CalenderListener listener;
    /**
     * Taken from the parent in getView; it stays null until the first cell is requested.
     */
    private Context context;
    /**
     * The day text currently drawn as selected; a tap resets it to plain black before highlighting
     * another day.
     */
    private TextView selectedDayView;
    private AlertDialog dialog;

    public CalendarAdapter(CalenderListener listener, ArrayList<DateInfo> dates) {
        this.dates = dates;
        // The listener must also be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) listener;
        this.listener = listener;
    }

    private void bindDay(ViewHolder viewHolder) {
        final DateInfo dateInfo = dates.get(viewHolder.position);
        final DateItem dateItem = dateInfo.getDate();
        final DateTasks tasks = dateInfo.getTasks();

        if (activity instanceof HomeActivity){
            // The task count is a string that must parse as an integer. Only a value above zero
            // shows the dot, and days on other screens never get one.
            if (tasks != null && null != tasks.getTaskCount() && Integer.parseInt(tasks.getTaskCount()) > 0){
                viewHolder.dotImage.setImageResource(R.drawable.accent_color_oval);
            }else{
                viewHolder.dotImage.setImageDrawable(null);
            }
        } else{
            viewHolder.dotImage.setImageDrawable(null);
        }

        if(null != listener){
            // Binding a selected day that has tasks also pushes those tasks to the listener, so
            // the task list follows the selection each time that cell is redrawn.
            if(listener.isDateSelected(dateItem)){
                viewHolder.dayText.setBackground(ContextCompat.getDrawable(context, R.drawable.black_20_color_oval));
                viewHolder.dayText.setTextColor(ContextCompat.getColor(context, R.color.white));
                if(null != tasks) {
                    listener.onDateTasksChanged(tasks);
                }
                selectedDayView = viewHolder.dayText;
            }else{
                viewHolder.dayText.setBackground(null);
                viewHolder.dayText.setTextColor(ContextCompat.getColor(context,R.color.black));
            }
        }else{
            viewHolder.dayText.setBackground(null);
            viewHolder.dayText.setTextColor(ContextCompat.getColor(context,R.color.black));
        }

        // Days from a neighbouring month are made invisible and disabled, but INVISIBLE keeps
        // their space in the grid.
        if (dateInfo.isOtherMonth()) {
            viewHolder.dayText.setTextColor(Color.LTGRAY);
            viewHolder.dayLayout.setEnabled(false);
            viewHolder.dayText.setVisibility(View.INVISIBLE);
        }
        else {
            viewHolder.dayLayout.setEnabled(true);
            if (null != tasks) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                viewHolder.dayText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dayText.setVisibility(View.VISIBLE);
            }
        }
        // The click listener is set again on every bind, so a recycled cell acts for its current
        // date.
        viewHolder.dayLayout.setOnClickListener(view -> onDayClicked(viewHolder,dateItem,tasks,view));
        // Formatted with the default locale, so the digits follow the device's locale.
        viewHolder.dayText.setText(String.format(Locale.getDefault(), "%d", dateItem.getDay()));
        Log.e("date: ", Integer.toString(dateItem.getDay()));
    }

    private void onDayClicked(ViewHolder viewHolder,DateItem dateItem,DateTasks tasks,View view) {
//If user is on freelancer side the for select date
        if (listener instanceof FreeLancerTaskActivity){

            // On the freelancer screen a tap always moves the highlight and reports the date,
            // whether or not tasks are known for that day.
            if(null != selectedDayView){
                selectedDayView.setBackground(null);
                selectedDayView.setTextColor(ContextCompat.getColor(context,R.color.black));
            }
            selectedDayView = viewHolder.dayText;
            selectedDayView.setBackground(ContextCompat.getDrawable(context, R.drawable.black_20_color_oval));
            selectedDayView.setTextColor(ContextCompat.getColor(context, R.color.white));
            listener.onDateSelected(dateItem.getDateString());

        }else {

            // Elsewhere a day can be selected only once its tasks are loaded; until then the tap
            // just shows a fetching message.
            if (null != tasks) {
                if(null != selectedDayView){
                    selectedDayView.setBackground(null);
                    selectedDayView.setTextColor(ContextCompat.getColor(context,R.color.black));
                }
                selectedDayView = viewHolder.dayText;
                selectedDayView.setBackground(ContextCompat.getDrawable(context, R.drawable.black_20_color_oval));
                selectedDayView.setTextColor(ContextCompat.getColor(context, R.color.white));

                listener.onDateTasksChanged(tasks);
                listener.onDateSelected(dateItem.getDateString());

            } else {
                String message;

                if (activity instanceof  HomeActivity){
                    // With a custom task name enabled, that name is lower-cased using the app's
                    // language and placed inside the fetching message.
                    if (AppManager.getInstance().isCustomTaskNameEnabled(context)) {
                        message = Restring.getLocalizedString(context, R.string.fetching) + " "
                                + AppManager.getInstance().getTaskTitle(context).toLowerCase(new Locale(AppManager.getInstance().getLanguage(context))) +
                                "...." + Restring.getLocalizedString(context, R.string.please_wait_text);
                    } else {
                        message = Restring.getLocalizedString(context, R.string.fetching_task_please_wait);
                    }
                } else {
                    // Outside HomeActivity the message speaks of transactions instead of tasks.
                    message = activity.getString(R.string.fetching_transaction_please_wait);
                }



                Utils.showSnackbar(
                        activity,
                        message,
                        2);
            }
        }
    }

    @Override
    public int getCount() {

        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The context is refreshed on every call because bindDay uses it for colours and
        // drawables.
        context = parent.getContext();
        if (convertView == null) {
//this function show calendar layouts
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_tkn_date_item, parent, false);
            holder = new ViewHolder();
            holder.dayText = (TextView) convertView.findViewById(R.id.tvDay);
            holder.dotImage = (ImageView) convertView.findViewById(R.id.imgDotPickup);
            holder.dayLayout = (RelativeLayout) convertView.findViewById(R.id.rlDateItem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder stores its position so bindDay can read the matching DateInfo.
        holder.position = position;
        bindDay(holder);
        return convertView;
    }

    private static class ViewHolder {
        TextView dayText;
        ImageView dotImage;
        RelativeLayout dayLayout;
        int position;
    }

}
