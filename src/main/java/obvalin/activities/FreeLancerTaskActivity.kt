/*
 * Shows the freelancer tasks open on one day, lets the user pick another day from a month
 * calendar, sort the list by pickup time or by distance, and accept or decline a task. onCreate
 * wires the views, restores the stored sort from Dependencies and calls loadTasks. The response
 * fills allAvailableTaskList in server order, and applyFilterAndShow either shows it as is or
 * hands a copy to sortByPickupTime or sortByDistance; every path ends in showTaskList. Until Apply
 * is pressed, the sort choice exists only as which tick image is visible; Apply writes it into
 * filters and persists it, and closing the panel reloads the stored value instead. Accept and
 * decline results remove the job from allAvailableTaskList and run the same filter path again.
 */
package obvalin.activities

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.GregorianCalendar
import java.util.Locale
import retrofit2.Call
import obvalin.adapter.CalendarAdapter
import obvalin.adapter.FreelancerTaskAdapter
import obvalin.agent.sdk.R
import obvalin.appdata.AppManager
import obvalin.appdata.Constants
import obvalin.appdata.Dependencies
import obvalin.appdata.Restring
import obvalin.listener.CalenderListener
import obvalin.listener.OnJobStatusChangedListener
import obvalin.location.LocationUtils
import obvalin.model.DateInfo
import obvalin.model.DateItem
import obvalin.model.DateTasks
import obvalin.model.Filters
import obvalin.model.FreeLancerTaskModel.Data
import obvalin.model.FreeLancerTaskModel.FreelancerTask
import obvalin.model.NewTask
import obvalin.plugin.MyGridView
import obvalin.retrofit2.APIError
import obvalin.retrofit2.ApiInterface
import obvalin.retrofit2.CommonParams
import obvalin.retrofit2.CommonResponse
import obvalin.retrofit2.ResponseResolver
import obvalin.retrofit2.RestClient
import obvalin.structure.BaseActivity
import obvalin.utility.DateUtils
import obvalin.utility.NetworkUtils
import obvalin.utility.Transition
import obvalin.utility.Utils

/**
 * Acts as click listener for every view passed to Utils.setOnClickListeners, as the calendar's
 * CalenderListener (isDateSelected, onDateSelected), and as the OnJobStatusChangedListener handed
 * to FreelancerTaskAdapter, which routes accept and decline taps back here.
 */
class FreeLancerTaskActivity : BaseActivity(), View.OnClickListener, CalenderListener, OnJobStatusChangedListener {

    /**
     * Container animated by toggleCalendar; it is VISIBLE only between the start of the open
     * animation and the end of the close animation.
     */
    private lateinit var layoutCalender: View
    private lateinit var rvAvailable : RecyclerView
    /**
     * Month shown in the calendar grid, on Calendar.MONTH's 0..11 scale; nextMonth and
     * previousMonth wrap it and adjust currentYear together.
     */
    private var currentMonth = 0
    private var currentYear = 0
    /**
     * Rebuilt from scratch by buildCalendarDays on every refreshCalendar, always padded to 42
     * cells (six weeks).
     */
    private lateinit var dateInfoList: ArrayList<DateInfo>
    private var calendarAdapter: CalendarAdapter? = null
    /**
     * yyyy-MM-dd day whose tasks are loaded; isDateSelected appends a midnight time to parse it,
     * so it must keep that shape.
     */
    private var currentDate: String? = null
    /**
     * Day to load. It may come from the "selected_date" extra; null makes loadTasks fall back to
     * today, and loadTasks then stores the day it used here.
     */
    private var selectedDate: String? = null
    /**
     * Applied sort settings; null means no sort, and applyFilterAndShow then shows the list as
     * received.
     */
    private var filters : Filters? = null
    /**
     * Tasks exactly as the server returned them. applyFilters sorts only a copy, so this list
     * keeps server order and is what accept and decline edit.
     */
    private lateinit var allAvailableTaskList: ArrayList<FreelancerTask>
    /**
     * Created on the first non-empty list and then refilled through setFreelancerTasks.
     */
    private var taskAdapter: FreelancerTaskAdapter? = null

    /**
     * Order matters: views must be bound before readIntentExtras, whose restoreFilterState touches
     * them, and selectedDate must be read before loadTasks uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tkn_freelance_task)
        initialiseUIVariables()
        readIntentExtras()
        initialiseUIValues()
        initialiseUIListeners()
        setupMonthYearClick()
        loadTasks(selectedDate, true)
    }

    private fun initialiseUIVariables() {
        layoutCalender = findViewById(R.id.layout_calendar_view)
        rvAvailable = findViewById(R.id.rvAvailable)
        // The layout manager is set here, before showTaskList attaches the adapter.
        rvAvailable.layoutManager = LinearLayoutManager(this)
        findViewById<RelativeLayout>(R.id.rlCalenderButtons).visibility = View.GONE
    }

    private fun readIntentExtras() {
        val bundle = intent.extras
        selectedDate = bundle?.getString("selected_date")
        // filters is assigned inside also before restoreFilterState runs, so the panel ticks, the
        // empty-state texts and the field all reflect the same stored object.
        restoreFilterState((Dependencies.getFreelanceFilters(this).also { filters = it }))
    }

    private fun initialiseUIValues() {
        findViewById<TextView>(R.id.tvFreeLancerHeader).text = "${Restring.getString(this, R.string.available)} ${Utils.capitalizeWords(appManager.getTaskTitle(this))}"
        // Shows only the day-of-month number of today, in the app's chosen locale.
        findViewById<TextView>(R.id.tvTodayDate).text = DateUtils.getInstance().formatCurrentDate("dd", Dependencies.getLocale(this))
        findViewById<TextView>(R.id.tvFilterTaskBy).text =
            "${Restring.getString(this, R.string.filter_text)} ${appManager.getTaskTitle(this)!!.uppercase(Locale.getDefault())} ${Restring.getString(this, R.string.by_text)}"

    }

    /**
     * Each view below is routed to onClick, which tells them apart by view id.
     */
    private fun initialiseUIListeners() {
        Utils.setOnClickListeners(
            this,
            findViewById(R.id.llBack),
            findViewById(R.id.llDate),
            findViewById(R.id.llCloseCalender),
            findViewById(R.id.btnNext),
            findViewById(R.id.btnPrevious),
            findViewById(R.id.llFilterIcon),
            findViewById(R.id.llCloseFilters),
            findViewById(R.id.rlSortingTime),
            findViewById(R.id.rlSortingDistance),
            findViewById(R.id.btnApplyFilter),
            findViewById(R.id.rlClearSorting),
            findViewById(R.id.llToday)
        )

        // Swipe reloads the same day with no progress dialog, because the swipe spinner already
        // shows progress. The list and the empty state each have their own SwipeRefreshLayout, so
        // both get the listener.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_freelance).setOnRefreshListener {
            loadTasks(selectedDate, false)
        }

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNoTask).setOnRefreshListener {
            loadTasks(selectedDate, false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llBack -> onBackPressed()
            R.id.llDate -> {
                // The calendar opens only when a network is available; otherwise a snackbar is
                // shown and nothing else happens.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    Utils.showSnackbar(
                        this,
                        Restring.getString(this, R.string.not_connected_to_internet_text),
                        0
                    )
                    return
                }
                // toggleCalendar(false) opens the calendar; true closes it.
                toggleCalendar(false)
            }

            R.id.llCloseCalender -> {
                // Redraws the grid so the highlight moves when the chosen day differs from the one
                // loaded.
                if (selectedDate != null && currentDate != selectedDate) {
                    calendarAdapter?.notifyDataSetChanged()
                }
                toggleCalendar(true)
            }

            R.id.btnNext -> nextMonth()
            R.id.btnPrevious -> previousMonth()

            R.id.llFilterIcon -> {
                toggleFilterPanel(true)
                // restoreFilterState goes through updateSortingOption, which makes Apply visible.
                // Hiding it here means Apply reappears only after the user changes a tick.
                findViewById<Button>(R.id.btnApplyFilter).visibility = View.GONE
            }

            R.id.llCloseFilters -> {
                // Discards unapplied tick changes by reloading the stored filters and redrawing
                // the panel from them.
                filters = Dependencies.getFreelanceFilters(this)
                restoreFilterState(filters)
                toggleFilterPanel(false)
            }

            R.id.rlSortingTime -> {
                // Toggles the time tick and clears the distance tick, so at most one sort is
                // ticked at a time. filters becomes a fresh Filters, so the type that takes effect
                // is the one saveSortingFilter writes on Apply.
                filters = Filters()
                AppManager.getInstance().logEvent("filter_sorting_time")
                val isChecked = isChecked(findViewById(R.id.imgSortingTime))
                updateSortingOption(!isChecked, findViewById(R.id.imgSortingTime), findViewById(R.id.tvSortingTime), null)
                findViewById<ImageView>(R.id.imgTickDistance).visibility = View.INVISIBLE
                updateClearSortingVisibility()
            }


            R.id.rlSortingDistance -> {
                // Mirror of the time branch: toggles the distance tick and clears the time tick.
                filters = Filters()
                AppManager.getInstance().logEvent("filter_sorting_distance")
                val isChecked = isChecked(findViewById(R.id.imgTickDistance))
                updateSortingOption(!isChecked, findViewById(R.id.imgTickDistance), findViewById(R.id.tvSortingDistance), null)
                findViewById<ImageView>(R.id.imgSortingTime).visibility = View.INVISIBLE
                updateClearSortingVisibility()
            }

            R.id.btnApplyFilter -> {
                // Saving first puts the ticked type into filters before applyFilterAndShow reads
                // it.
                saveSortingFilter()
                toggleFilterPanel(false)
                // allAvailableTaskList is lateinit, so an empty list stands in until loadTasks has
                // assigned the list.
                if (!::allAvailableTaskList.isInitialized) {
                    allAvailableTaskList = ArrayList()
                }
                applyFilterAndShow(allAvailableTaskList)
            }

            R.id.rlClearSorting -> {
                findViewById<RelativeLayout>(R.id.rlClearSorting).visibility = View.GONE
                // Clear both time and distance selections
                filters?.apply {
                    type = Constants.TaskSortingFilter.DEFAULT.code
                    restoreFilterState(this)
                    saveSortingFilter()
                }
                // restoreFilterState above made Apply visible again through updateSortingOption.
                // It is hidden again only when all four clear rows are gone.
                hideApplyButtonIfNoFilters()
            }

            R.id.llToday -> {
                // Closes the calendar and reloads with a null day, which loadTasks turns into
                // today.
                toggleCalendar(true)
                loadTasks(null, true)
                calendarAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The clear row shows while either tick is visible. For example, unticking the only ticked
     * option hides it.
     */
    private fun updateClearSortingVisibility() {
        val anyChecked = isChecked(findViewById(R.id.imgTickDistance)) || isChecked(findViewById(R.id.imgSortingTime))
        findViewById<RelativeLayout>(R.id.rlClearSorting).visibility = if (anyChecked) View.VISIBLE else View.GONE
    }

    /**
     * Checks the keyword, status, sorting and template clear rows. Apply is hidden only when every
     * one of them is GONE, and this method never shows it.
     */
    private fun hideApplyButtonIfNoFilters() {
        val allGone = findViewById<RelativeLayout>(R.id.rlClearKeyword).visibility == View.GONE &&
                      findViewById<RelativeLayout>(R.id.rlClearStatus).visibility == View.GONE &&
                      findViewById<RelativeLayout>(R.id.rlClearSorting).visibility == View.GONE &&
                      findViewById<RelativeLayout>(R.id.rlClearTemplate).visibility == View.GONE
        if (allGone) findViewById<Button>(R.id.btnApplyFilter).visibility = View.GONE
    }

    /**
     * Resets the pending and total counters to "0" before rebuilding the month grid.
     */
    private fun refreshCalendar() {
        updateMonthYearLabel()
        findViewById<TextView>(R.id.tvPendingTasksValue).text = "0"
        findViewById<TextView>(R.id.tvTotalTasksValue).text = "0"
        buildCalendarDays()
    }

    private fun updateMonthYearLabel() {
        // Formats the first day of the shown month as "MMMM yyyy" in the device locale.
        val dateInfo = GregorianCalendar(currentYear, currentMonth, 1).time
        val monthYearStr = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(dateInfo)
        findViewById<TextView>(R.id.tvMonthYear).text = monthYearStr
    }

    /**
     * A cell is highlighted when its day, month and year equal the loaded day's fields. Because
     * the month is compared with Calendar.MONTH, DateItem.month matches only if it holds the same
     * 0-based value.
     */
    override fun isDateSelected(dateItem: DateItem): Boolean {
        val date = DateUtils.getInstance().parseDate(currentDate + " 00:00:00", this)
        val cal = Calendar.getInstance()
        cal.time = date
        return dateItem.day == cal[Calendar.DAY_OF_MONTH] && dateItem.month == cal[Calendar.MONTH] && dateItem.year == cal[Calendar.YEAR]
    }

    /**
     * Wraps from 11 to 0 and bumps the year. For example, month 11 of year Y becomes month 0 of
     * Y+1, and the grid is rebuilt.
     */
    private fun nextMonth() {
        AppManager.getInstance().logEvent("task_calendar_view_change_month")
        if (currentMonth == 11) {
            currentMonth = 0
            currentYear++
        } else {
            currentMonth++
        }
        refreshCalendar()
    }

    /**
     * Moves the calendar to the real current month and rebuilds it, unless it already shows that
     * month. At start-up currentMonth and currentYear still hold 0, so this usually builds the
     * first grid.
     */
    private fun updateMonthYearIfShowingCurrent() {
        val currentMon: Int = DateUtils.getInstance().getCurrentMonth()
        val currentYr: Int = DateUtils.getInstance().getCurrentYear()
        if (currentMonth == currentMon && currentYear == currentYr) {
            return
        }
        currentMonth = currentMon
        currentYear = currentYr
        refreshCalendar()
    }

    /**
     * Wraps from 0 to 11 and decrements the year, then rebuilds the grid.
     */
    private fun previousMonth() {
        AppManager.getInstance().logEvent("task_calendar_view_change_month")
        if (currentMonth == 0) {
            currentMonth = 11
            currentYear--
        } else {
            currentMonth--
        }
        refreshCalendar()
    }

    /**
     * Builds a 42-cell grid. It places the month's own days, inserts the trailing days of the
     * previous month at the front so the first day falls under its weekday column, and fills the
     * rest with the leading days of the next month. The padding cells are created with isSelected
     * = true.
     */
    private fun buildCalendarDays() {
        dateInfoList = ArrayList()
        var m: Int
        val i: Int
        var j: Int
        val lastPreMonth: Int
        val dateList: ArrayList<DateItem> = DateUtils.getInstance().getMonthDates(currentMonth, currentYear)
        val firstDateInMonthItem = dateList[0]
        val firstMonthDay = GregorianCalendar(firstDateInMonthItem.year, firstDateInMonthItem.month, firstDateInMonthItem.day)
        // Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so w - 1 is the number of
        // cells before the first day.
        val w: Int = DateUtils.getInstance().getCalendarField(firstMonthDay, Calendar.DAY_OF_WEEK)
        // Finds the previous month and its year so its length is known. In January this is month
        // 11 of the previous year.
        j = if (currentMonth == 0) {
            lastPreMonth = 11
            m = currentYear - 1
            DateUtils.getInstance().getDaysInMonth(lastPreMonth, m)
        } else {
            lastPreMonth = currentMonth - 1
            m = currentYear
            DateUtils.getInstance().getDaysInMonth(lastPreMonth, m)
        }
        for (dateItem: DateItem? in dateList) {
            val dateInfo = DateInfo()
            dateInfo.date = dateItem
            dateInfoList.add(dateInfo)
        }
        // Leading days of the previous month
        i = w - 1
        // Each cell is inserted at index 0, counting down from the previous month's last day. For
        // a month starting on Wednesday (w = 4) after a 31-day month, this inserts 31, then 30,
        // then 29 at the front, leaving 29, 30, 31 in order.
        for (j1 in 0 until i) {
            val dateItem: DateItem = DateItem.ofDay(j - j1)
            val dateInfo = DateInfo()
            dateInfo.date = dateItem
            dateInfo.isSelected = true
            dateInfoList.add(0, dateInfo)
        }

        // Trailing days of the next month to fill six weeks
        j = (6 * 7 - dateInfoList.size)
        if (j >= 1) {
            for (k in 1..j) {
                val dateItem: DateItem = DateItem.ofDay(k)
                val dateInfo = DateInfo()
                dateInfo.date = dateItem
                dateInfo.isSelected = true
                dateInfoList.add(dateInfo)
                dateList.add(DateItem.ofDay(k))
            }
        }
        setupCalendarGrid()
    }

    private fun setupCalendarGrid() {
        // A new adapter is built on every refresh, and calendarAdapter then refers to the grid on
        // screen.
        calendarAdapter = CalendarAdapter(this, dateInfoList)
        val gridViewCalender = findViewById<MyGridView>(R.id.gvCalendar)
        gridViewCalender.adapter = calendarAdapter
    }

    private fun setupMonthYearClick() {
        findViewById<TextView>(R.id.tvMonthYear).setOnClickListener(this)
        // Also produces the first calendar grid, so the calendar has content before it is ever
        // opened.
        updateMonthYearIfShowingCurrent()
    }

    /**
     * Loads the tasks for day d, or for today when d is null. It records the day as both
     * currentDate and selectedDate, so the calendar highlight and later refreshes use it.
     * showDialog controls the ResponseResolver progress dialog.
     */
    private fun loadTasks(d: String?, showDialog: Boolean) {
        if (d == null) {
            currentDate = DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss")
        }
        // The fallback keeps only the part before the first space of the "yyyy-MM-dd HH:mm:ss"
        // timestamp, which is the yyyy-MM-dd date this value overwrites the earlier assignment
        // with.
        val date = d ?: Regex(" ").split(DateUtils.getInstance().getCurrentDateTime("yyyy-MM-dd HH:mm:ss")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        currentDate = date
        selectedDate = date
        showDate(date)
        val addParams = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("job_date", selectedDate)
            .build()

        RestClient.getClient(this).getFreelancerJobs(addParams.params).enqueue(object : ResponseResolver<CommonResponse>(this, showDialog, true) {
            override fun onSuccess(commonResponse: CommonResponse?) {
                val data: Data = commonResponse!!.parseData(Data::class.java)
                // Each response replaces the whole list rather than merging into the old one.
                allAvailableTaskList = ArrayList()
                allAvailableTaskList.addAll(data.tasks)
                applyFilterAndShow(allAvailableTaskList)
                // Both spinners are stopped because either swipe layout may have started the
                // reload.
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_freelance).isRefreshing = false
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNoTask).isRefreshing = false
            }

            override fun handleFailure(error: APIError<*>?) {
                findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_freelance).isRefreshing = false
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshNoTask).isRefreshing = false
                // On failure an empty list is shown, so the screen falls into its empty state.
                allAvailableTaskList = ArrayList()
                applyFilterAndShow(allAvailableTaskList)
            }
        })
    }

    private fun showDate(date: String) {
        // A midnight time is appended so the "yyyy-MM-dd" day can be reformatted as "MMMM dd" in
        // the app locale.
        val dateFormat = DateUtils.getInstance().convertDateFormat(date + " 00:00:00", "MMMM dd", Dependencies.getLocale(this), this)
        findViewById<TextView>(R.id.tvDate).text = dateFormat
    }

    /**
     * An empty list hides the RecyclerView and shows the empty frame; a non-empty list does the
     * opposite.
     */
    private fun showTaskList(list: ArrayList<FreelancerTask>) {
        if (Utils.isEmptyList(list)) {
            val frameNoTask = findViewById<FrameLayout>(R.id.frameNoTask)
            // The pulse plays only when the empty frame turns visible, not on repeated empty
            // results.
            if (frameNoTask.visibility != View.VISIBLE) {
                findViewById<FrameLayout>(R.id.frameNoTask).visibility = View.VISIBLE
                YoYo.with(Techniques.Pulse).duration(300).playOn(findViewById(R.id.frameNoTask))
            }
            rvAvailable.visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.frameNoTask).visibility = View.GONE
            rvAvailable.visibility = View.VISIBLE
            // The existing adapter is refilled so the RecyclerView keeps its adapter across
            // reloads.
            if (taskAdapter != null) {
                taskAdapter?.setFreelancerTasks(list)
            } else {
                taskAdapter = FreelancerTaskAdapter(this, this, list)
                rvAvailable.adapter = taskAdapter
            }
        }
    }

    private fun applyFilterAndShow(list: ArrayList<FreelancerTask>) {
        if (filters != null) {
            applyFilters(list)
        } else {
            showTaskList(list)
        }
    }

    private fun applyFilters(list: ArrayList<FreelancerTask>) {
        // filters is non-null here because applyFilterAndShow calls this only after that check. A
        // code with no matching sort, or DEFAULT, falls through to the unsorted path.
        val sortingFilter = Constants.TaskSortingFilter.getTaskFilterByCode(filters!!.type)
        val tempList = ArrayList<FreelancerTask>()
        tempList.addAll(list)

        sortingFilter?.let {
            when (it) {
                Constants.TaskSortingFilter.TIME -> {
                    // With 0 or 1 task there is nothing to order, so the copy is shown directly.
                    // The return skips the unsorted path below so the sorted list is not replaced.
                    if (list.size > 1) {
                        sortByPickupTime(tempList)
                    } else {
                        showTaskList(tempList)
                    }
                    updateEmptyState(true)
                    return
                }
                Constants.TaskSortingFilter.DISTANCE -> {
                    if (list.size > 1) {
                        sortByDistance(tempList)
                    } else {
                        showTaskList(tempList)
                    }
                    updateEmptyState(true)
                    return
                }

                else -> {
                    // no-op
                }
            }
        }

        // No sorting applied
        updateEmptyState(false)
        // With no sort, the list is shown as received, and the empty-state texts say the day has
        // no tasks rather than that the filters matched nothing.
        showTaskList(list)
    }

    /**
     * Updates the filter icon, the empty-state illustration and the empty-state texts
     * depending on whether a sorting filter is applied.
     */
    private fun updateEmptyState(isFilterApplied: Boolean) {
        // Filter icon
        findViewById<ImageView>(R.id.imgFilterIcon)
            .setImageResource(if (isFilterApplied) R.drawable.filter_applied_white else R.drawable.ic_combined_shape)

        // Empty-state illustration
        findViewById<ImageView>(R.id.imgSunFace)
            .setBackgroundResource(if (isFilterApplied) R.drawable.ic_sad_face else R.drawable.ic_sun)

        // Headline text
        findViewById<TextView>(R.id.tvAllClear).text =
            Restring.getString(this, if (isFilterApplied) R.string.no_result_found else R.string.all_clear)

        // Sub-message
        val message = if (isFilterApplied) {
            // In the default language the sentence is built from the task title, lowercased, plus
            // the plural suffix string. Other languages get one whole translated string.
            if (appManager.isDefaultLanguage(this)) {
                "${Restring.getString(this, R.string.looks_like_there_are_no)} ${appManager.getTaskTitle(this)!!.lowercase(Locale.getDefault())}${Restring.getString(this, R.string.s_word).lowercase(Locale.getDefault())} ${Restring.getString(this, R.string.for_the_filters_applied)}"
            } else {
                Restring.getString(this, R.string.no_task_after_filter)
            }
        } else {
            if (appManager.isDefaultLanguage(this)) {
                "${Restring.getString(this, R.string.looks_like_you_have_no)} ${appManager.getTaskTitle(this)!!.lowercase(Locale.getDefault())}${Restring.getString(this, R.string.s_word).lowercase(Locale.getDefault())} ${Restring.getString(this, R.string.for_this_day)}"
            } else {
                Restring.getString(this, R.string.no_task_message)
            }
        }
        findViewById<TextView>(R.id.tvNoTaskMessage).text = message
    }

    /**
     * Sets each task's location from its first stop, then orders the copy by repeatedly taking the
     * remaining task nearest to the current location. This is an O(n²) selection over the list.
     */
    private fun sortByDistance(list: ArrayList<FreelancerTask>) {
        for (freelance in list) {
            // Tasks with only pickups or only deliveries use that first stop. Mixed tasks use the
            // first pickup, and any other task gets null.
            freelance.location = when {
                freelance.hasOnlyPickups() -> (freelance.pickups[0] as NewTask).latLng
                freelance.hasOnlyDeliveries() -> (freelance.deliveries[0] as NewTask).latLng
                freelance.hasPickupsAndDeliveries() -> (freelance.pickups[0] as NewTask).latLng
                else -> null
            }
        }

        // list2 is consumed by removals, while finalList receives tasks in nearest-first order.
        val list2 = ArrayList(list)
        val finalList = ArrayList<FreelancerTask>()
        val location = LocationUtils.getCurrentLocation(this)
        // Repeatedly picks the nearest remaining task
        var size = list2.size
        // size is refreshed at the top of each pass, so the loop ends one pass after list2 has
        // shrunk to one item, and that last item is still added. For three tasks this makes passes
        // with sizes 3, 2 and 1, and all three are placed.
        while (size > 1) {
            size = list2.size
            var nearestTask: FreelancerTask? = null
            var lastDistance = -1
            for (i in 0 until size) {
                val newTask = list2[i]
                val taskLatLng = LocationUtils.latLngToLocation(newTask.location)
                // Distances are truncated to Int. Because of <=, the later of two equally near
                // tasks wins.
                val distance = location.distanceTo(taskLatLng).toInt()
                if (lastDistance == -1) {
                    lastDistance = distance
                    nearestTask = newTask
                } else if (distance <= lastDistance) {
                    lastDistance = distance
                    nearestTask = newTask
                }
            }
            nearestTask?.let { finalList.add(it) }
            list2.remove(nearestTask)
        }
        showTaskList(finalList)
    }

    /**
     * Sorts the given list in place by each task's first pickup time, or by its first delivery
     * time when it has only deliveries, then shows it.
     */
    private fun sortByPickupTime(taskList: ArrayList<FreelancerTask>) {
        for (freelancetask in taskList) {
            val pickupDateTime = when {
                freelancetask.hasOnlyPickups() -> (freelancetask.pickups[0] as NewTask).pickupDateTime
                freelancetask.hasOnlyDeliveries() -> (freelancetask.deliveries[0] as NewTask).deliveryDateTime
                else -> (freelancetask.pickups[0] as NewTask).pickupDateTime
            }
            // setDate stores the chosen time, and the comparator reads it back through
            // getFormattedDate.
            freelancetask.setDate(pickupDateTime)
        }
        // The pattern comes from Dependencies and is parsed with Locale.ENGLISH, so the formatted
        // dates must match that pattern in English.
        val f = SimpleDateFormat(Dependencies.getFormattedDateTime(this), Locale.ENGLISH)
        Collections.sort(taskList, object : Comparator<FreelancerTask> {
            override fun compare(lhs: FreelancerTask, rhs: FreelancerTask): Int {
                // If either date fails to parse, the pair compares as equal. Collections.sort is
                // stable, so such pairs keep their relative order.
                return try {
                    val f1 = f.parse(lhs.getFormattedDate(this@FreeLancerTaskActivity))
                    val f2 = f.parse(rhs.getFormattedDate(this@FreeLancerTaskActivity))
                    f1.compareTo(f2)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    0
                }
            }
        })
        showTaskList(taskList)
    }

    /**
     * Redraws the sort ticks, the clear row and the empty-state texts from the given filters. A
     * null filters, or DEFAULT, unticks both options. An unknown code leaves the panel untouched.
     */
    private fun restoreFilterState(filters: Filters?) {
        if (filters != null) {
            val sortingType = Constants.TaskSortingFilter.getTaskFilterByCode(filters.type)
            sortingType?.let {
                when (it) {
                    Constants.TaskSortingFilter.DEFAULT -> {
                        updateSortingOption(false, findViewById(R.id.imgTickDistance), findViewById(R.id.tvSortingDistance), null)
                        updateSortingOption(false, findViewById(R.id.imgSortingTime), findViewById(R.id.tvSortingTime), null)
                        findViewById<RelativeLayout>(R.id.rlClearSorting).visibility = View.GONE
                        updateEmptyState(false)
                    }
                    Constants.TaskSortingFilter.TIME -> {
                        updateSortingOption(false, findViewById(R.id.imgTickDistance), findViewById(R.id.tvSortingDistance), null)
                        updateSortingOption(true, findViewById(R.id.imgSortingTime), findViewById(R.id.tvSortingTime), null)
                        findViewById<RelativeLayout>(R.id.rlClearSorting).visibility = View.VISIBLE
                        updateEmptyState(true)
                    }
                    Constants.TaskSortingFilter.DISTANCE -> {
                        updateSortingOption(true, findViewById(R.id.imgTickDistance), findViewById(R.id.tvSortingDistance), null)
                        updateSortingOption(false, findViewById(R.id.imgSortingTime), findViewById(R.id.tvSortingTime), null)
                        findViewById<RelativeLayout>(R.id.rlClearSorting).visibility = View.VISIBLE
                        updateEmptyState(true)
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        } else {
            // With no stored filters the panel shows no sort and the empty state uses the
            // no-tasks-this-day texts.
            updateSortingOption(false, findViewById(R.id.imgTickDistance), findViewById(R.id.tvSortingDistance), null)
            updateSortingOption(false, findViewById(R.id.imgSortingTime), findViewById(R.id.tvSortingTime), null)
            findViewById<RelativeLayout>(R.id.rlClearSorting).visibility = View.GONE
            updateEmptyState(false)
        }
    }

    /**
     * Copies the ticked option into filters and persists it through Dependencies. Distance is
     * checked first. If neither tick is visible, type keeps its current value.
     */
    private fun saveSortingFilter() {
        if (filters == null) {
            filters = Filters()
        }

        if (isChecked(findViewById(R.id.imgTickDistance))) {
            filters?.type = Constants.TaskSortingFilter.DISTANCE.code
        } else if (isChecked(findViewById(R.id.imgSortingTime))) {
            filters?.type = Constants.TaskSortingFilter.TIME.code
        }

        Dependencies.setFreelanceFilters(this, filters)
    }

    /**
     * The tick's visibility is the only record of a choice in the panel until Apply saves it.
     */
    private fun isChecked(view: ImageView): Boolean {
        return view.visibility == View.VISIBLE
    }

    /**
     * INVISIBLE rather than GONE keeps the tick's space in the row. The text style switches
     * between semi-bold and light, and every call makes Apply visible.
     */
    private fun updateSortingOption(
        isChecked: Boolean,
        imageView: ImageView,
        textView: TextView,
        textView2: TextView?
    ) {
        imageView.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
        textView.let { TextViewCompat.setTextAppearance(it, if (isChecked) R.style.CustomTextAppearance_SemiBold else R.style.CustomTextAppearance_Light) }
        textView2?.let { TextViewCompat.setTextAppearance(it, if (isChecked) R.style.CustomTextAppearance_SemiBold else R.style.CustomTextAppearance_Light) }
        findViewById<Button>(R.id.btnApplyFilter).visibility = View.VISIBLE
    }

    /**
     * false opens the calendar: the grid is rebuilt, it bounces in, and the overlay fades in. true
     * slides it out, fades the overlay out, and hides both when the animation ends.
     */
    private fun toggleCalendar(toggle: Boolean) {
        if (!toggle) {
            refreshCalendar()
            YoYo.with(Techniques.BounceInDown)
                    .duration(500)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // The calendar becomes visible at animation start so the bounce is
                            // seen. The overlay fade is 50 ms longer than the bounce.
                            layoutCalender.visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.ivCalendarOverlay).visibility = View.VISIBLE
                            YoYo.with(Techniques.FadeIn).duration((500 + 50).toLong()).playOn(findViewById<ImageView>(R.id.ivCalendarOverlay))
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            AppManager.getInstance().logEvent("open_calendar")
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .playOn(layoutCalender)
        } else {
            YoYo.with(Techniques.SlideOutUp)
                    .duration(300)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            YoYo.with(Techniques.FadeOut).duration(350).playOn(findViewById<ImageView>(R.id.ivCalendarOverlay))
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // Views are hidden only after the slide-out, so the animation stays
                            // visible while it plays.
                            layoutCalender.visibility = View.GONE
                            findViewById<ImageView>(R.id.ivCalendarOverlay).visibility = View.GONE
                            AppManager.getInstance().logEvent("close_calendar")
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .playOn(layoutCalender)
        }
    }

    /**
     * When opening, the other sections are collapsed and hidden so only the sorting section is
     * expanded. The panel is made visible at animation start when opening, and hidden at animation
     * end when closing.
     */
    private fun toggleFilterPanel(show: Boolean) {
        if (show) {
            findViewById<LinearLayout>(R.id.llStatusBar).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlStatusArrow).rotation = 180f
            findViewById<View>(R.id.vSorting).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlSortingArrow).rotation = 180f
            findViewById<View>(R.id.vStatus).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llTemplateParent).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlTemplateArrow).rotation = 180f
            findViewById<LinearLayout>(R.id.llSearchFilter).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llTemplateHeader).visibility = View.GONE
        }
        YoYo.with(if (show) Techniques.BounceInDown else Techniques.SlideOutUp)
                .duration(600)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (show) {
                            findViewById<View>(R.id.vFreelancerFilter).visibility = View.VISIBLE
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!show) {
                            findViewById<View>(R.id.vFreelancerFilter).visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                .playOn(findViewById(R.id.vFreelancerFilter))
    }

    override fun onDateSelected(date: String) {
        // The picked date is reformatted to yyyy-MM-dd, the shape loadTasks and isDateSelected
        // expect.
        val parsedDate = DateUtils.getInstance().parseDate(date, this)
        selectedDate = DateUtils.getInstance().formatDate(parsedDate, "yyyy-MM-dd")
        // selectedDate is set first so the close branch in onClick sees it differ from currentDate
        // and redraws the grid before the calendar closes.
        findViewById<LinearLayout>(R.id.llCloseCalender).performClick()
        loadTasks(selectedDate, true)
    }

    override fun onDateTasksChanged(dateTasks: DateTasks) {
        // not required
    }

    override fun onJobStatusChanged(isAccept: Boolean, task: NewTask?, position: Int) {
        // Routes adapter accept and decline taps. On success, both remove the job and redraw
        // through applyFilterAndShow.
        if (isAccept) acceptTask(task, position) else rejectTask(task, position)
    }

    /**
     * Sends the ACCEPTED status with the device latitude and longitude, marked as a freelancer
     * task.
     */
    private fun acceptTask(task: NewTask?, position: Int) {
        val addParams = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("job_status", Constants.TaskStatus.ACCEPTED.value)
            .add("job_id", task?.taskIdAsString)
            .add("reason", "")
            .add("custom_fields", "")
            .add("lat", LocationUtils.getLatitude(this))
            .add("version", "v2")
            .add("lng", LocationUtils.getLongitude(this))
            .add("freelancer_task", 1)
            .build()

        val client: ApiInterface = RestClient.getClient(this)
        val call: Call<CommonResponse> = client.changeJobStatus(addParams.params)
        call.enqueue(object : ResponseResolver<CommonResponse>(this, true, true) {
            override fun onSuccess(commonResponse: CommonResponse) {
                // The list keeps server order while the screen may show a sorted copy, so the
                // job's own task goes, not the shown position.
                allAvailableTaskList.removeAll { task in it.pickups.orEmpty() + it.deliveries.orEmpty() }
                applyFilterAndShow(allAvailableTaskList)
            }

            // On failure the list stays as it is, so the job remains on screen.
            override fun handleFailure(error: APIError<*>) {
            }
        })
    }

    /**
     * Declines the job. It sends the task id plus the task's trackingUrl value as
     * pickup_delivery_relationship.
     */
    private fun rejectTask(task: NewTask?, position: Int) {
        val addParams = CommonParams.Builder()
            .add("access_token", Dependencies.getAccessToken(this))
            .add("job_id", task?.taskIdAsString)
            .add("pickup_delivery_relationship", task?.trackingUrl)
            .build()

        val client: ApiInterface = RestClient.getClient(this)
        val call: Call<CommonResponse> = client.declineFreelancerJob(addParams.params)
        call.enqueue(object : ResponseResolver<CommonResponse>(this, true, true) {
            override fun onSuccess(commonResponse: CommonResponse) {
                // Same removal as acceptTask: any job containing this task among its pickups or
                // deliveries is dropped before the list is redrawn.
                allAvailableTaskList.removeAll { task in it.pickups.orEmpty() + it.deliveries.orEmpty() }
                applyFilterAndShow(allAvailableTaskList)
            }

            override fun handleFailure(error: APIError<*>) {
            }
        })
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK to the caller before finishing with the app's transition.
        setResult(Activity.RESULT_OK)
        Transition.finishWithTransition(this)
    }
}
