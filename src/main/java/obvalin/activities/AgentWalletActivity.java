/*
 * Shows an agent's wallet and credit balances and the transactions for one day, with a month
 * calendar for choosing the day and a panel for filtering by wallet type, transaction type and
 * keyword. onCreate binds views and listeners, builds the current month's calendar, sets today as
 * fetchDate and sends the first fetch. fetchTransactions builds its request from fetchDate and the
 * committed filter fields, then fills the list and balance rows from the reply. Tapping a calendar
 * day only records selectedDate; View Transactions copies it into fetchDate and fetches. In the
 * filter panel, the visibility of the tick icons is the pending choice, and applyFilters turns it
 * into the committed codes.
 */
package obvalin.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import obvalin.adapter.CalendarAdapter;
import obvalin.adapter.TransactionAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.AppManager;
import obvalin.appdata.Dependencies;
import obvalin.appdata.Restring;
import obvalin.listener.CalenderListener;
import obvalin.model.DateInfo;
import obvalin.model.DateItem;
import obvalin.model.DateTasks;
import obvalin.model.FleetInfo;
import obvalin.model.Transaction;
import obvalin.model.Wallet;
import obvalin.model.WalletData;
import obvalin.plugin.MyGridView;
import obvalin.retrofit2.APIError;
import obvalin.retrofit2.CommonParams;
import obvalin.retrofit2.CommonResponse;
import obvalin.retrofit2.ResponseResolver;
import obvalin.retrofit2.RestClient;
import obvalin.structure.BaseActivity;
import obvalin.utility.DateUtils;
import obvalin.utility.Log;
import obvalin.utility.NetworkUtils;
import obvalin.utility.Transition;
import obvalin.utility.Utils;

public final class AgentWalletActivity extends BaseActivity implements View.OnClickListener, CalenderListener {
    /**
     * Used only as the tag for the error logged when the month task request fails.
     */
    private final String logTag2 = AgentWalletActivity.class.getName();
    private ProgressBar calendarProgress;
    /**
     * Months are 0-based (January is 0, December is 11), matching GregorianCalendar. Both fields
     * start at 0, so the first selectCurrentMonth call never takes its early return.
     */
    private int currentMonth, currentYear;
    /**
     * selectedDate is the day last tapped in the calendar, formatted yyyy-MM-dd, and stays null
     * until the first tap. fetchDate is the day whose transactions are requested and shown. It
     * holds a date with no time part, and " 00:00:00" is appended wherever it is parsed.
     */
    private String selectedDate, fetchDate;
    private RelativeLayout filterPanel;
    private TextView todayDateText, filterTransactionDebitText, filterWalletCreditText, filterWalletWalletText, filterTransactionCreditText, monthYearText, creditBalanceLabel, creditBalanceValue, walletBalanceLabel, walletBalanceValue, noTaskMessage, dateText, transactionLabel,allClearText;
    private RelativeLayout filterWalletCredit, filterWalletWallet, clearTransactionTypeLayout, clearWalletTypeLayout, filterTransactionCredit, filterTransactionDebit, transactionTypeArrow, walletTypeArrow;
    private LinearLayout closeFiltersLayout,filterIconLayout,transactionDataLayout,noDataLayout;
    private View transactionOptionsView, walletOptionsView;
    private MyGridView calendarGrid;
    /**
     * Always 42 cells (six weeks of seven days) after buildCalendarDays. The list is replaced with
     * a new object on every month change, not refilled.
     */
    private ArrayList<DateInfo> calendarDays;
    private DateUtils dateUtils;
    private CalendarAdapter calendarAdapter;
    private Button applyFilterButton, travelSummaryButton, viewTasksButton;
    private View calendarView;
    private ImageView calendarOverlay, tickTransactionCredit, tickWalletCredit, tickWalletWallet, tickTransactionDebit,sunFaceImage,filterIcon;
    private EditText searchInput;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView transactionList;
    private TransactionAdapter transactionAdapter;
    /**
     * True from the moment a fetch is sent until stopLoading runs for the latest reply; only swipe
     * refreshes check it.
     */
    private boolean loading = false;
    private ShimmerFrameLayout shimmerContainer;
    private ArrayList<Wallet> wallets;
    private ArrayList<Transaction> transactions;
    /**
     * Committed filter codes that are sent to the server. transactionType is 0 for none, 1 for
     * debit and 2 for credit; walletType is 0 for none, 1 for wallet and 2 for credit, matching
     * the mapping in applyFilters.
     */
    private int transactionType, walletType;
    private RelativeLayout clearKeywordLayout;
    private FleetInfo fleetInfo;
    /**
     * The committed keyword. It can differ from the text currently in searchInput until Apply is
     * pressed.
     */
    private String searchKeyword = "";
    /**
     * Incremented for each request sent. A reply is used only if its captured number still equals
     * this field.
     */
    private int fetchSequence;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_tkn_agent_wallet);
        // Order matters: initCalendarViews needs the views from findViews, fetchTransactions reads
        // fleetInfo, which initData sets, and updateTexts writes todayDateText, which
        // initCalendarViews finds.
        findViews();
        setupListeners();
        initCalendarViews();
        initData();
        fetchTransactions(false);
        updateTexts();
    }

    private void loadTasksForMonth() {
        // The month and year are captured so the reply can be checked against the month on screen
        // when it arrives, after the user may have paged away.
        final int month = currentMonth;
        final int year = currentYear;
        calendarProgress.setVisibility(View.VISIBLE);
        final CommonParams commonParams = new CommonParams.Builder()
                .add("access_token", Dependencies.getAccessToken(this))
                .add("month", month + 1)
                .add("year", year)
                .add("version", "v2")
                .build();
        RestClient.getClient(this).viewTasksForMonth(commonParams.getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                // ignore responses for a month that is no longer shown
                if (currentMonth == month && currentYear == year) {
                    DateTasks[] dateTasks = commonResponse.parseData(DateTasks[].class);
                    // index counts only cells of the shown month, so entry 0 of the reply goes to
                    // day 1, entry 1 to day 2, and so on. With three leading cells from the
                    // previous month, entry 0 lands on the fourth cell. Leading and trailing cells
                    // get no tasks.
                    int index = 0;
                    for (DateInfo dateInfo : calendarDays) {
                        if (!dateInfo.isOtherMonth()) {
                            dateInfo.setTasks(dateTasks[index]);
                            index++;
                        }
                    }
                    // On a stale reply this step is skipped, so the spinner stays up until the
                    // reply for the shown month arrives.
                    calendarProgress.setVisibility(View.GONE);
                    calendarAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void handleFailure(APIError error) {
                Log.e(logTag2, "viewTasksForMonth -> error: " + error.getMessage());
                calendarProgress.setVisibility(View.GONE);
                // Passing true closes the calendar, so a failed month load dismisses it.
                toggleCalendar(true);
            }
        });
    }

    private void initCalendarViews() {
        dateUtils = DateUtils.getInstance();
        todayDateText = findViewById(R.id.tvTodayDate);
        monthYearText = findViewById(R.id.tvMonthYear);
        calendarProgress = findViewById(R.id.pbLoadingCalendar);
        calendarGrid = findViewById(R.id.gvCalendar);
        // These clicks, and the month label tap that jumps back to the current month, are handled
        // in onClick.
        findViewById(R.id.btnPrevious).setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
        monthYearText.setOnClickListener(this);
        LinearLayout weekDaysLayout = findViewById(R.id.llWeekDays);
        // Builds the grid for today's month and starts its task request.
        selectCurrentMonth();
    }

    private void findViews() {
        filterIconLayout = findViewById(R.id.llFilterIcon);
        dateText = findViewById(R.id.tvDate);
        refreshLayout = findViewById(R.id.srlRefreshTransaction);
        transactionList = findViewById(R.id.rvTransactionList);
        calendarOverlay = findViewById(R.id.ivCalendarOverlay);
        calendarView = findViewById(R.id.layout_calendar_view);
        monthYearText = findViewById(R.id.tvMonthYear);
        filterPanel = findViewById(R.id.ll_agent_wallet_filter);
        applyFilterButton = findViewById(R.id.btnApplyFilter);
        closeFiltersLayout = findViewById(R.id.llCloseFilters);
        searchInput = findViewById(R.id.etSearch);
        clearKeywordLayout = findViewById(R.id.rlClearKeyword);
        walletTypeArrow = findViewById(R.id.rl_wallet_type_arrow);
        clearWalletTypeLayout = findViewById(R.id.rl_clear_wallet_type);
        walletOptionsView = findViewById(R.id.vWallet);
        tickWalletCredit = findViewById(R.id.img_tick_wallet_credit);
        tickWalletWallet = findViewById(R.id.img_tick_wallet_wallet);
        tickTransactionDebit = findViewById(R.id.img_tick_transaction_debit);
        tickTransactionCredit = findViewById(R.id.img_tick_transaction_credit);
        transactionTypeArrow = findViewById(R.id.rl_transaction_type_arrow);
        clearTransactionTypeLayout = findViewById(R.id.rl_clear_transaction_type);
        transactionOptionsView = findViewById(R.id.vTransaction);
        filterWalletCreditText = findViewById(R.id.tv_filter_wallet_credit);
        filterWalletWalletText = findViewById(R.id.tv_filter_wallet_wallet);
        filterTransactionCreditText = findViewById(R.id.tv_filter_transaction_credit);
        filterTransactionDebitText = findViewById(R.id.tv_filter_transaction_debit);
        filterWalletCredit = findViewById(R.id.rl_filter_wallet_credit);
        filterWalletWallet = findViewById(R.id.rl_filter_wallet_wallet);
        filterTransactionCredit = findViewById(R.id.rl_filter_transaction_credit);
        filterTransactionDebit = findViewById(R.id.rl_filter_transaction_debit);
        travelSummaryButton = findViewById(R.id.btnTravelSummary);
        viewTasksButton = findViewById(R.id.btnViewTasks);
        creditBalanceValue = findViewById(R.id.tvCreditBalanceValue);
        walletBalanceValue = findViewById(R.id.tvWalletBalanceValue);
        transactionLabel = findViewById(R.id.tvTransactionLabel);
        creditBalanceLabel = findViewById(R.id.tvCreditBalanceLabel);
        walletBalanceLabel = findViewById(R.id.tvWalletBalanceLabel);
        noDataLayout = findViewById(R.id.llNoDataFound);
        shimmerContainer = findViewById(R.id.shimmer_view_container);
        filterIcon = findViewById(R.id.imgFilterIcon);
        noTaskMessage = findViewById(R.id.tvNoTaskMessage);
        sunFaceImage = findViewById(R.id.imgSunFace);
        transactionDataLayout = findViewById(R.id.llTransactionData);
        allClearText = findViewById(R.id.tvAllClear);

        // autoStart is off, so the shimmer runs only when fetchTransactions starts it. It then
        // sweeps once per second with no pause and repeats until stopLoading stops it.
        shimmerContainer.setShimmer(new Shimmer.AlphaHighlightBuilder().setAutoStart(false)
                .setDuration(1000)
                .setRepeatCount(ValueAnimator.INFINITE)
                .setRepeatDelay(0)
                .setRepeatMode(ValueAnimator.RESTART)
                .setBaseAlpha(0.1f).build());
    }

    private void setupCalendarAdapter() {
        // A new adapter is needed each time because buildCalendarDays replaces the list object
        // that the old adapter held.
        calendarAdapter = new CalendarAdapter(this, calendarDays);
        calendarGrid.setAdapter(calendarAdapter);
    }

    /**
     * Reads only the committed fields, not the ticks or the text being typed, so it reflects what
     * the last fetch actually asked for.
     */
    private boolean hasActiveFilter() {
        return transactionType != 0
                || walletType != 0
                || (searchKeyword != null && !searchKeyword.isEmpty());
    }

    private void applyFilters() {
        // Reads the pending choice from the ticks. Debit is checked before credit, and the onClick
        // handlers keep at most one tick per group visible.
        if (tickTransactionDebit.getVisibility() == View.VISIBLE) {
            transactionType = 1;
        } else if (tickTransactionCredit.getVisibility() == View.VISIBLE) {
            transactionType = 2;
        } else {
            transactionType = 0;
        }
        if (tickWalletWallet.getVisibility() == View.VISIBLE) {
            walletType = 1;
        } else if (tickWalletCredit.getVisibility() == View.VISIBLE) {
            walletType = 2;
        } else {
            walletType = 0;
        }
        // The trimmed text becomes the committed keyword, so input made only of spaces commits an
        // empty keyword and sends no reference_id.
        searchKeyword = Utils.getTrimmedText(searchInput);
        // Sent as a full load with shimmer, so the list is cleared while the filtered result
        // loads.
        fetchTransactions(false);
    }

    /**
     * Closes the filter panel and hides the keyboard; it does not itself commit the keyword, which
     * applyFilters does. It does nothing while Utils.isDebounceElapsed() returns false.
     */
    private void applySearchKeyword() {
        if (!Utils.isDebounceElapsed()) return;
        toggleFilterPanel(false);
        Utils.hideKeyboardFor(this, searchInput);
    }

    private void toggleTransactionFilter() {
        // Expands the transaction type options when they are hidden and collapses them when shown.
        // The arrow is at 0 degrees when expanded and 180 when collapsed, the same rotation
        // toggleFilterPanel resets to.
        boolean visible = transactionOptionsView.getVisibility() == View.VISIBLE;
        transactionOptionsView.setVisibility(visible ? View.GONE : View.VISIBLE);
        transactionTypeArrow.setRotation(visible ? 180 : 0);
        Utils.hideKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes the open layer first, calendar before filter panel. Only when neither is
        // showing does the activity finish.
        if (calendarView.getVisibility() == View.VISIBLE) {
            toggleCalendar(true);
        } else if (filterPanel.getVisibility() == View.VISIBLE) {
            toggleFilterPanel(false);
        } else {
            Bundle intent = new Bundle();
            // selectedDate is returned under "selected_date" and is null if no day was tapped
            // since the screen opened.
            intent.putString("selected_date", selectedDate);
            Intent intent1 = new Intent().putExtras(intent);
            setResult(RESULT_OK, intent1);
            Transition.finishWithTransition(this);
        }
    }

    /**
     * Ends every form of loading at once: the swipe spinner, the loading flag and the shimmer. The
     * shimmer is hidden before it is stopped.
     */
    private void stopLoading() {
        refreshLayout.setRefreshing(false);
        loading = false;
        shimmerContainer.setVisibility(View.GONE);
        shimmerContainer.stopShimmer();
    }

    private void toggleWalletFilter() {
        // Same expand and collapse behaviour as toggleTransactionFilter, for the wallet type
        // options.
        boolean visible = walletOptionsView.getVisibility() == View.VISIBLE;
        walletOptionsView.setVisibility(visible ? View.GONE : View.VISIBLE);
        walletTypeArrow.setRotation(visible ? 180 : 0);
        Utils.hideKeyboard(this);
    }

    /**
     * Rebuilds only the calendar side, in this order: label, 42-cell grid, then the month's task
     * request. No transaction fetch is sent from here.
     */
    private void refreshCalendarAndTransactions() {
        updateMonthYearLabel();
        buildCalendarDays();
        loadTasksForMonth();
    }

    private void selectCurrentMonth() {
        int currentMonthNo = dateUtils.getCurrentMonth();
        int currentYearNo = dateUtils.getCurrentYear();
        // Skips the rebuild and the task request when the current month is already shown, for
        // example when the month label is tapped without paging away first.
        if (currentMonth == currentMonthNo && currentYear == currentYearNo) {
            return;
        }
        currentMonth = currentMonthNo;
        currentYear = currentYearNo;
        refreshCalendarAndTransactions();
    }

    private void buildCalendarDays() {
        calendarDays = new ArrayList<>();
        ArrayList<DateItem> dateItems = dateUtils.getDaysOfMonth(currentMonth, currentYear);
        DateItem dateItem = dateItems.get(0);
        GregorianCalendar gc = new GregorianCalendar(dateItem.getYear(), dateItem.getMonth(), dateItem.getDay());
        // Only preMonthDays - 1 leading cells are added, so a value of 1 adds none and a value of
        // 4 adds three.
        int preMonthDays = dateUtils.getCalendarField(gc, Calendar.DAY_OF_WEEK);
        // Length of the previous month; for January (0) this wraps to December (11) of the
        // previous year.
        int preMonthMaxDays = (currentMonth == 0)
                ? dateUtils.getDaysInMonth(11, currentYear - 1)
                : dateUtils.getDaysInMonth(currentMonth - 1, currentYear);
        for (DateItem item : dateItems) {
            DateInfo dateInfo = new DateInfo();
            dateInfo.setDate(item);
            calendarDays.add(dateInfo);
        }
        // leading days from the previous month
        for (int i = 0; i < preMonthDays - 1; i++) {
            DateItem item = DateItem.ofDay(preMonthMaxDays - i);
            DateInfo dateInfo = new DateInfo();
            dateInfo.setDate(item);
            dateInfo.setOtherMonth(true);
            calendarDays.add(0, dateInfo);
        }
        // trailing days from the next month to fill a 6-week grid
        int postDays = 42 - calendarDays.size();
        for (int i = 1; i <= postDays; i++) {
            DateItem item = DateItem.ofDay(i);
            DateInfo dateInfo = new DateInfo();
            dateInfo.setDate(item);
            dateInfo.setOtherMonth(true);
            calendarDays.add(dateInfo);
            dateItems.add(DateItem.ofDay(i));
        }
        // Attaches a fresh adapter to the newly built list; loadTasksForMonth later fills tasks
        // into the same DateInfo objects and notifies this adapter.
        setupCalendarAdapter();
    }

    private void goToNextMonth() {
        AppManager.getInstance().logEvent("task_calendar_view_change_month");
        // December (11) wraps to January (0) of the next year. The calendar is then rebuilt and
        // the new month's tasks are requested.
        if (currentMonth == 11) {
            currentMonth = 0;
            currentYear++;
        } else {
            currentMonth = currentMonth + 1;
        }
        refreshCalendarAndTransactions();
    }

    private void goToPreviousMonth() {
        AppManager.getInstance().logEvent("task_calendar_view_change_month");
        // January (0) wraps to December (11) of the previous year. The calendar is then rebuilt
        // and the new month's tasks are requested.
        if (currentMonth == 0) {
            currentMonth = 11;
            currentYear--;
        } else {
            currentMonth = currentMonth - 1;
        }
        refreshCalendarAndTransactions();
    }

    private void setupListeners() {
        // Each of these views routes its click to onClick, which dispatches on the view id.
        Utils.setOnClickListeners(this, findViewById(R.id.llBack), findViewById(R.id.llDate), filterIconLayout, calendarOverlay,
                findViewById(R.id.llCloseCalender), applyFilterButton, closeFiltersLayout,
                findViewById(R.id.llWalletBar), findViewById(R.id.llTransactionBar),
                filterWalletCredit, filterWalletWallet, filterTransactionCredit, filterTransactionDebit,
                clearTransactionTypeLayout, clearWalletTypeLayout, travelSummaryButton, viewTasksButton,findViewById(R.id.ll_agent_wallet_filter),
                clearKeywordLayout, findViewById(R.id.llToday));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refreshes the same day and the same committed filters without showing
                // the shimmer. It is not sent if a request is already running.
                fetchTransactions(true);
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear-keyword button shows only while there is text.
                clearKeywordLayout.setVisibility(editable.length() > 0 ? View.VISIBLE : View.GONE);
                // Both branches make Apply visible, so any edit, including deleting all the text,
                // offers Apply. The keyword is still not sent until Apply is pressed.
                if (editable.length() > 0) {
                    applyFilterButton.setVisibility(View.VISIBLE);
                } else {
                    showApplyButton();
                }
            }
        });
    }

    private void updateMonthYearLabel() {
        final SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        // Formats day 1 of the shown month as the full month name and four-digit year in the
        // device locale; currentMonth 2 gives March and its year in an English locale.
        Date d = new GregorianCalendar(currentYear, currentMonth, 1).getTime();
        String monthLabel = monthDateFormat.format(d);
        monthYearText.setText(monthLabel);
    }

    private void updateTexts() {
        ((TextView) findViewById(R.id.tvWalletHeader)).setText(fleetInfo != null ? fleetInfo.getAgentTitle(this) + " " + Restring.getString(this, R.string.wallet) : Restring.getString(this, R.string.agent_wallet));
        ((TextView) findViewById(R.id.tv_wallet_type)).setText(Restring.getString(this, R.string.wallet_type));
        ((TextView) findViewById(R.id.tv_transaction_type)).setText(Restring.getString(this, R.string.transaction_type));
        ((TextView) findViewById(R.id.tv_clear_transaction_type)).setText(Restring.getString(this, R.string.clear_text));
        ((TextView) findViewById(R.id.tv_clear_wallet_type)).setText(Restring.getString(this, R.string.clear_text));
        ((TextView) findViewById(R.id.tv_filter_wallet_credit)).setText(Restring.getString(this, R.string.credit));
        ((TextView) findViewById(R.id.tv_filter_wallet_wallet)).setText(Restring.getString(this, R.string.wallet));
        ((TextView) findViewById(R.id.tv_filter_transaction_credit)).setText(Restring.getString(this, R.string.credit));
        ((TextView) findViewById(R.id.tv_filter_transaction_debit)).setText(Restring.getString(this, R.string.debit));
        transactionLabel.setText(Restring.getString(this, R.string.transactions));
        applyFilterButton.setText(Restring.getString(this, R.string.apply));
        searchInput.setHint(Restring.getString(this, R.string.search));
        // Shows today's day of month as two digits on the calendar's Today control.
        todayDateText.setText(DateUtils.getInstance().getCurrentDate("dd", Dependencies.getLocale(this)));
    }

    private void updateEmptyState() {
        // Driven by the committed filters: with any filter active, the empty view shows the sad
        // face and the no-result texts for the applied filter instead of the sun and the all-clear
        // texts.
        boolean filterApplied = hasActiveFilter();
        filterIcon.setImageResource(filterApplied ? R.drawable.filter_applied_white : R.drawable.ic_combined_shape);
        sunFaceImage.setBackgroundResource(filterApplied ? R.drawable.ic_sad_face : R.drawable.ic_sun);
        noTaskMessage.setText(Restring.getString(this, filterApplied ? R.string.no_transaction_found_for_the_filter_applied : R.string.no_transaction_found_for_this_day));
        allClearText.setText(Restring.getString(this, filterApplied ? R.string.no_result_found : R.string.all_clear));
    }

    private void initData() {
        // The part of the current date-time before the first space becomes today's fetchDate.
        String todayDate = DateUtils.getInstance().getCurrentDateTime().split(" ")[0];
        fetchDate = todayDate;
        updateSelectedDateLabel(todayDate);
        // Must be set before the first fetchTransactions, which reads the fleet id from it.
        fleetInfo = Dependencies.getFleetInfo(this);
        findViewById(R.id.llTaskDetails).setVisibility(View.GONE);
        // The travel summary button is relabelled as Cancel; onClick treats its id as a
        // close-calendar action.
        travelSummaryButton.setText(Restring.getString(this,R.string.cancel));
        travelSummaryButton.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_btn_background_white));
        travelSummaryButton.setTextColor(ContextCompat.getColor(this, R.color.app_text_color));
        viewTasksButton.setText(Restring.getString(this, R.string.view_transactions));
        transactionList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        updateEmptyState();
        // Shows zero balances with default labels until the first reply arrives.
        updateWalletBalances(null);
    }

    private void updateSelectedDateLabel(String date) {
        // A midnight time is appended so the date-only string can go through convertDate, which
        // then formats it as month name and day.
        dateText.setText(DateUtils.getInstance().convertDate(date + " 00:00:00", "MMMM dd", Dependencies.getLocale(this), this));
    }

    private void showTransactionList(ArrayList<Transaction> transactions) {
        // A new adapter is built for each non-empty result. A null or empty list shows the no-data
        // layout instead.
        if (transactions != null && !transactions.isEmpty()) {
            transactionAdapter = new TransactionAdapter(this, transactions);
            transactionList.setAdapter(transactionAdapter);
            transactionDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            transactionDataLayout.setVisibility(View.GONE);
        }
    }

    private void handleWalletData(WalletData walletData) {
        // The lists are kept in fields, and each successful reply replaces both.
        transactions = walletData.getTransactions();
        wallets = walletData.getWallets();
        showTransactionList(transactions);
        updateWalletBalances(wallets);
    }

    /**
     * The shimmer is shown even if a request is already running. The loading flag stops a swipe
     * refresh from being sent until stopLoading clears it. Other fetches are always sent, and
     * replies to older requests are ignored.
     */
    private void fetchTransactions(boolean fromSwipe) {
        // A full load hides both the list and the no-data layout so only the shimmer shows until
        // the reply arrives.
        if (!fromSwipe) {
            shimmerContainer.setVisibility(View.VISIBLE);
            shimmerContainer.startShimmer();
            transactionDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
        }
        // A swipe that is skipped here leaves the refresh spinner running; the in-flight request's
        // reply clears it through stopLoading, since that request is still the latest.
        if (!loading || !fromSwipe) {
            loading = true;
            // Captured per request so each callback can compare it with fetchSequence when it
            // runs.
            final int requestSeq = ++fetchSequence;

            // The date label follows the day being requested, set at send time.
            updateSelectedDateLabel(fetchDate);
            CommonParams.Builder builder = new CommonParams.Builder()
                    .add("access_token", Dependencies.getAccessToken(this))
                    .add("fleet_id", fleetInfo.getFleetId())
                    .add("starting_date", fetchDate)
                    .add("ending_date", fetchDate)
                    .add("timezone", -Dependencies.getTimeZoneOffsetMinutes())
                    .add("limit", 999999999);

            // Code 0 means no filter, and the parameter is then left out of the request.
            if (walletType != 0) {
                builder.add("wallet_type", walletType);
            }
            if (transactionType != 0) {
                builder.add("transaction_type", transactionType);
            }
            // Only the committed keyword is sent.
            if (searchKeyword != null && !searchKeyword.isEmpty()) {
                builder.add("reference_id", searchKeyword);
            }
            RestClient.getClient(this).getAgentWallet(builder.build().getParams()).enqueue(new ResponseResolver<CommonResponse>(this, false, true) {
                @Override
                public void onSuccess(CommonResponse commonResponse) {
                    if (requestSeq != fetchSequence) return;
                    WalletData walletData = commonResponse.parseData(WalletData.class);
                    // Loading is ended before the data is shown, so the shimmer is gone when the
                    // list or the no-data view appears.
                    stopLoading();
                    handleWalletData(walletData);
                }

                @Override
                public void handleFailure(APIError error) {
                    if (requestSeq != fetchSequence) return;
                    stopLoading();
                    // On failure only the list area changes; the balance rows keep the values from
                    // the last successful reply.
                    noDataLayout.setVisibility(View.VISIBLE);
                    transactionDataLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showApplyButton() {
        applyFilterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.llBack) {
            onBackPressed();
        } else if (id == R.id.llDate) {
            // Opening the calendar starts a month task request, so it is blocked with a snackbar
            // when offline.
            if (!NetworkUtils.isConnected(this)) {
                Utils.showSnackbar(this, Restring.getString(this, R.string.not_connected_to_internet_text), 0);
                return;
            }

            // false opens the calendar, rebuilding the grid and loading tasks first.
            toggleCalendar(false);
        } else if (id == R.id.llFilterIcon) {
            // Opening the panel resets the ticks to the committed codes, so choices left unapplied
            // last time are dropped. Apply is hidden until something changes.
            if (!Utils.isDebounceElapsed()) return;
            toggleFilterPanel(true);
            updateWalletTypeFilter(walletType);
            updateTransactionTypeFilter(transactionType);
            applyFilterButton.setVisibility(View.GONE);
        } else if (id == R.id.ivCalendarOverlay || id == R.id.llCloseCalender || id == R.id.btnTravelSummary) {
            // Closing after tapping a day other than the fetched one redraws the grid.
            // selectedDate itself is kept, so a later View Transactions can still use it.
            if (selectedDate != null && !fetchDate.equals(selectedDate)) {
                calendarAdapter.notifyDataSetChanged();
            }
            toggleCalendar(true);
        } else if (id == R.id.ll_agent_wallet_filter || id == R.id.llCloseFilters) {
            // Tapping the panel background or its close control closes it without committing. The
            // ticks are reset the next time the panel opens.
            applySearchKeyword();
        } else if (id == R.id.llWalletBar) {
            toggleWalletFilter();
        } else if (id == R.id.llTransactionBar) {
            toggleTransactionFilter();
        } else if (id == R.id.tvMonthYear) {
            selectCurrentMonth();
        } else if (id == R.id.btnPrevious) {
            goToPreviousMonth();
        } else if (id == R.id.btnNext) {
            goToNextMonth();
        } else if (id == R.id.rl_filter_wallet_credit) {
            // The two wallet options act like a radio pair that can also be unset. Tapping Credit
            // clears Wallet and flips Credit, so a second tap on a selected Credit deselects it.
            tickWalletWallet.setVisibility(View.INVISIBLE);
            setFilterItemState(false, tickWalletWallet, filterWalletWalletText);
            setFilterItemState(tickWalletCredit.getVisibility() != View.VISIBLE, tickWalletCredit, filterWalletCreditText);
            updateClearButtons();
            showApplyButton();
        } else if (id == R.id.rl_filter_wallet_wallet) {
            tickWalletCredit.setVisibility(View.INVISIBLE);
            setFilterItemState(false, tickWalletCredit, filterWalletCreditText);
            setFilterItemState(tickWalletWallet.getVisibility() != View.VISIBLE, tickWalletWallet, filterWalletWalletText);
            updateClearButtons();
            showApplyButton();
        } else if (id == R.id.rl_filter_transaction_credit) {
            // Same radio-like behaviour for the transaction options: Credit clears Debit and flips
            // itself.
            tickTransactionDebit.setVisibility(View.INVISIBLE);
            setFilterItemState(false, tickTransactionDebit, filterTransactionDebitText);
            setFilterItemState(tickTransactionCredit.getVisibility() != View.VISIBLE, tickTransactionCredit, filterTransactionCreditText);
            updateClearButtons();
            showApplyButton();
        } else if (id == R.id.rl_filter_transaction_debit) {
            tickTransactionCredit.setVisibility(View.INVISIBLE);
            setFilterItemState(false, tickTransactionCredit, filterTransactionCreditText);
            setFilterItemState(tickTransactionDebit.getVisibility() != View.VISIBLE, tickTransactionDebit, filterTransactionDebitText);
            updateClearButtons();
            showApplyButton();
        } else if (id == R.id.rl_clear_wallet_type) {
            // Clears only the pending choice; the committed walletType changes when Apply is
            // pressed.
            clearWalletTypeLayout.setVisibility(View.GONE);
            updateWalletTypeFilter(0);
            showApplyButton();
        } else if (id == R.id.rl_clear_transaction_type) {
            clearTransactionTypeLayout.setVisibility(View.GONE);
            updateTransactionTypeFilter(0);
            showApplyButton();
        } else if (id == R.id.btnApplyFilter) {
            // Starts the panel closing, then commits and fetches. The panel's close animation ends
            // after the fields are committed, so its updateEmptyState call sees the new filters.
            applySearchKeyword();
            applyFilters();
        }
        else if (id == R.id.btnViewTasks) {
            // The tapped day becomes the fetched day. If no day was tapped since the screen
            // opened, selectedDate is still null and fetchDate is kept.
            if (selectedDate != null) {
                fetchDate = selectedDate;
            }
            toggleCalendar(true);
            fetchTransactions(false);

        }
        else if (id == R.id.rlClearKeyword) {
            // Empties the input only; the committed keyword stays until Apply.
            searchInput.setText("");
            showApplyButton();
        }
        else if (id == R.id.llToday) {
            // Jumps back to today: fetchDate is reset, the calendar closes, today's transactions
            // load and the grid is redrawn. selectedDate is left unchanged.
            String todayDate = DateUtils.getInstance().getCurrentDateTime().split(" ")[0];
            fetchDate = todayDate;
            toggleCalendar(true);
            fetchTransactions(false);
            calendarAdapter.notifyDataSetChanged();
        }
    }

    private void setFilterItemState(boolean selected, ImageView icon, TextView textView) {
        // INVISIBLE rather than GONE keeps each option row's layout fixed when its tick is hidden.
        // Tick visibility is also what applyFilters reads as the pending choice.
        icon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        textView.setTextAppearance(this, selected ? R.style.CustomTextAppearance_SemiBold : R.style.CustomTextAppearance_Light);
    }

    private boolean isViewVisible(ImageView img) {
        return img.getVisibility() == View.VISIBLE;
    }

    private void updateClearButtons() {
        // Shows a group's clear button whenever either of its ticks is visible.
        boolean isTransactionFilterVisible = isViewVisible(tickTransactionCredit) || isViewVisible(tickTransactionDebit);
        boolean isWalletFilterVisible = isViewVisible(tickWalletCredit) || isViewVisible(tickWalletWallet);
        clearWalletTypeLayout.setVisibility(isWalletFilterVisible ? View.VISIBLE : View.GONE);
        clearTransactionTypeLayout.setVisibility(isTransactionFilterVisible ? View.VISIBLE : View.GONE);
    }

    private void updateTransactionTypeFilter(int filterType) {
        // Puts the ticks in line with a committed code, using the same mapping as applyFilters: 1
        // ticks Debit, 2 ticks Credit, 0 clears both. Any other value changes nothing.
        switch (filterType) {
            case 1:
                clearTransactionTypeLayout.setVisibility(View.VISIBLE);
                setFilterItemState(false, tickTransactionCredit, filterTransactionCreditText);
                setFilterItemState(true, tickTransactionDebit, filterTransactionDebitText);
                break;
            case 2:
                clearTransactionTypeLayout.setVisibility(View.VISIBLE);
                setFilterItemState(false, tickTransactionDebit, filterTransactionDebitText);
                setFilterItemState(true, tickTransactionCredit, filterTransactionCreditText);
                break;
            case 0:
                setFilterItemState(false, tickTransactionCredit, filterTransactionCreditText);
                setFilterItemState(false, tickTransactionDebit, filterTransactionDebitText);
                clearTransactionTypeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateWalletTypeFilter(int filterType) {
        // Wallet codes map as in applyFilters: 1 ticks Wallet, 2 ticks Credit, 0 clears both. Any
        // other value changes nothing.
        switch (filterType) {
            case 1:
                clearWalletTypeLayout.setVisibility(View.VISIBLE);
                setFilterItemState(false, tickWalletCredit, filterWalletCreditText);
                setFilterItemState(true, tickWalletWallet, filterWalletWalletText);
                clearWalletTypeLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                setFilterItemState(false, tickWalletWallet, filterWalletWalletText);
                setFilterItemState(true, tickWalletCredit, filterWalletCreditText);
                clearWalletTypeLayout.setVisibility(View.VISIBLE);
                break;
            case 0:
                setFilterItemState(false, tickWalletCredit, filterWalletCreditText);
                setFilterItemState(false, tickWalletWallet, filterWalletWalletText);
                clearWalletTypeLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateWalletBalances(ArrayList<Wallet> walletList) {
        // Both values are reset first, so a wallet type missing from the reply shows 0.00.
        walletBalanceValue.setText("0.00");
        creditBalanceValue.setText("0.00");
        if (walletList != null && walletList.size() > 0) {
            for (Wallet wallet : walletList) {
                // A type 1 wallet fills the wallet row and a type 2 wallet fills the credit row.
                // If a type appears twice, the later one wins; a row whose type is absent keeps
                // its previous label.
                if (wallet.getType() == 1) {
                    walletBalanceLabel.setText(wallet.getName());
                    walletBalanceValue.setText(Utils.formatDecimal(wallet.getBalance(), Dependencies.getLocale(this)));
                }
                if (wallet.getType() == 2) {
                    creditBalanceLabel.setText(wallet.getName());
                    creditBalanceValue.setText(Utils.formatDecimal(wallet.getBalance(), Dependencies.getLocale(this)));
                }
            }
        } else {
            // With no wallets, the labels fall back to the localized words in upper case, using
            // the app's locale.
            walletBalanceLabel.setText(Restring.getString(this,R.string.wallet).toUpperCase(Dependencies.getLocale(this)));
            creditBalanceLabel.setText(Restring.getString(this,R.string.credit).toUpperCase(Dependencies.getLocale(this)));
        }
    }

    @Override
    public void onDateTasksChanged(DateTasks tasks) {
    }

    @Override
    public void onDateSelected(String selectedDate) {
        // Normalizes the date from the calendar to yyyy-MM-dd. It is only recorded here; nothing
        // is fetched until View Transactions is pressed.
        Date calendarDate = DateUtils.getInstance().parseDate(selectedDate, this);
        this.selectedDate = DateUtils.getInstance().formatDate(calendarDate, "yyyy-MM-dd");
    }

    @Override
    public boolean isDateSelected(DateItem item) {
        // A midnight time is appended so the date-only fetchDate can be parsed.
        Date fetchDate = DateUtils.getInstance().parseDate(this.fetchDate + " " + "00:00:00", this);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fetchDate);
        // Matches the fetched day, not the tapped one. Calendar.MONTH is 0-based, so DateItem
        // months are compared in the same form.
        return ((item.getDay() == calendar.get(Calendar.DAY_OF_MONTH)) && (item.getMonth() == calendar.get(Calendar.MONTH)) && (item.getYear() == calendar.get(Calendar.YEAR)));
    }

    /**
     * The flag is inverted: true closes the calendar and false opens it. Opening first rebuilds
     * the grid and requests the month's tasks, then shows the view and overlay as the bounce
     * starts.
     */
    private void toggleCalendar(boolean isOpen) {
        if (!isOpen) {
            refreshCalendarAndTransactions();
            YoYo.with(Techniques.BounceInDown).duration(500).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    calendarView.setVisibility(View.VISIBLE);
                    calendarOverlay.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.FadeIn).duration(550).playOn(calendarOverlay);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    AppManager.getInstance().logEvent("open_calendar");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    //do nothing
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    //do nothing
                }
            }).playOn(calendarView);
        } else {
            YoYo.with(Techniques.SlideOutUp).duration(300).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    YoYo.with(Techniques.FadeOut).duration(350).playOn(calendarOverlay);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The views are hidden only after the slide-out finishes, so they stay visible
                    // while it plays.
                    calendarView.setVisibility(View.GONE);
                    calendarOverlay.setVisibility(View.GONE);
                    AppManager.getInstance().logEvent("close_calendar");
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    //do nothing
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    //do nothing
                }
            }).playOn(calendarView);
        }
    }

    private void toggleFilterPanel(boolean isOpen) {
        // Opening collapses both option lists and loads the committed keyword into the input,
        // which drops any text left unapplied.
        if (isOpen) {
            walletOptionsView.setVisibility(View.GONE);
            walletTypeArrow.setRotation(180);
            transactionOptionsView.setVisibility(View.GONE);
            transactionTypeArrow.setRotation(180);
            searchInput.setText(searchKeyword);
        }
        YoYo.with(isOpen ? Techniques.BounceInDown : Techniques.SlideOutUp).duration(600).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isOpen) {
                    filterPanel.setVisibility(View.VISIBLE);
                }
                // Focus and the soft keyboard are requested at the start of both opening and
                // closing. When closing, the keyboard is hidden again at the end of the animation.
                searchInput.requestFocus();
                Utils.showSoftInput2(AgentWalletActivity.this, searchInput);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isOpen) {
                    AppManager.getInstance().logEvent("close_filter");
                    filterPanel.setVisibility(View.GONE);
                    searchInput.clearFocus();

                    // Runs after the panel is gone, so the filter icon and empty-state texts
                    // reflect whatever was committed while the panel closed.
                    updateEmptyState();
                    Utils.hideKeyboardFor(AgentWalletActivity.this, searchInput);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                //do nothing
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                //do nothing
            }
        }).playOn(filterPanel);
    }
}
