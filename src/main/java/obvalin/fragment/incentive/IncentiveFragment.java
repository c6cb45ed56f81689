/*
 * Shows an incentive plan. When the plan has bulk task targets, it draws a step bar of the targets
 * and their rewards, shows the tasks and reward left to the next unmet target, the total completed
 * and an optional per-task reward. Otherwise it shows only the no-plan panel. The view fields are
 * bound in onCreateView, so updateIncentiveData works only after the view exists.
 */
package obvalin.fragment.incentive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.model.incentive.BulkTaskTarget;
import obvalin.model.incentive.IncentiveData;
import obvalin.utility.customseekbar.StepsView;

/**
 * Holds the views found in onCreateView. updateIncentiveData reads them, so they are null until
 * the view is created.
 */
public class IncentiveFragment extends Fragment {
    private StepsView stepsView;
    private LinearLayout nextGoalLayout;
    private LinearLayout planLayout;
    private LinearLayout noPlanLayout;
    private TextView afterTextView;
    private TextView afterIncentiveTextView;
    private TextView nextTasksTextView;
    private TextView nextIncentiveTextView;
    private TextView totalCompletedTextView;
    private LinearLayout afterLayout;

    public IncentiveFragment() {
    }

    /**
     * Rebuilds every plan view from incentiveData on each call, so repeated calls replace earlier
     * output. A null plan or an empty target list takes the no-plan branch.
     */
    public void updateIncentiveData(IncentiveData incentiveData) {
        if (incentiveData.getPlanInfo() != null && incentiveData.getPlanInfo().getBulkTaskTargets().size() > 0) {
                planLayout.setVisibility(View.VISIBLE);
                noPlanLayout.setVisibility(View.GONE);
                int totalTasks = incentiveData.getTotalTasks();
                // Copies target counts and rewards into parallel arrays in the plan's order;
                // StepsView and the next-goal lookup both read them by index.
                String[] tasksArray = new String[incentiveData.getPlanInfo().getBulkTaskTargets().size()];
                String[] incentiveArray = new String[incentiveData.getPlanInfo().getBulkTaskTargets().size()];
                for (int i = 0; i < incentiveData.getPlanInfo().getBulkTaskTargets().size(); i++) {
                    BulkTaskTarget bulkTaskTarget = incentiveData.getPlanInfo().getBulkTaskTargets().get(i);
                    tasksArray[i] = bulkTaskTarget.getTargetTask();
                    incentiveArray[i] = bulkTaskTarget.getIncentive();
                }

                // number of targets already reached
                int index = 0;
                // Sets index to one past the last target whose count is at most totalTasks. For
                // targets 10, 20, 30 and 25 tasks, index becomes 2. With zero or negative tasks it
                // stays 0. Integer.parseInt throws NumberFormatException for a target that is not
                // an integer.
                if (totalTasks > 0) {
                    for (int i = 0; i < tasksArray.length; i++) {
                        if (Integer.parseInt(tasksArray[i]) <= totalTasks)
                            index = i + 1;
                    }
                }

                // Takes the last target in list order as the final goal. The next-goal panel and
                // lookup depend on it.
                int lastIncentiveTarget = Integer.parseInt(incentiveData.getPlanInfo().getBulkTaskTargets().get(incentiveData.getPlanInfo().getBulkTaskTargets().size()-1).getTargetTask());

                nextGoalLayout.setVisibility(totalTasks >= lastIncentiveTarget ? View.GONE : View.VISIBLE);

                // With targets 10, 20, 30 and 25 tasks, index 2 points at 30, so 5 tasks remain
                // and the third reward is shown with the currency prefix.
                if (totalTasks < lastIncentiveTarget) {
                    String nextTasks = String.valueOf(Integer.parseInt(tasksArray[index]) - totalTasks);
                    String nextIncentive = incentiveArray[index];
                    nextTasksTextView.setText(nextTasks);
                    nextIncentiveTextView.setText(incentiveData.getCurrency().concat(nextIncentive));
                }

                // Removes child views left from an earlier call before the bar is set up and drawn
                // again.
                stepsView.removeAllViews();
                stepsView
                        .setup()
                        .setCompletedPosition(index)
                        .setLabels(tasksArray)
                        .setIncentives(incentiveArray)
                        .setCurrency(incentiveData.getCurrency())
                        .setTopValueColor(getContext().getResources().getColor(R.color.bar_top_value_color))
                        .setProgressColor(getContext().getResources().getColor(R.color.tkn_status_bar_color))
                        .setLabelColor(getContext().getResources().getColor(R.color.black))
                        .drawView();
                // Puts a leading space before the count so it reads after the adjacent label.
                totalCompletedTextView.setText(" ".concat(String.valueOf(totalTasks)));

                // The per-task row appears only for a positive per-task reward. For example, a
                // start task of 50 and a reward of 5 give "After 50" and the currency, then "5/",
                // then the task_incentive string.
                if (incentiveData.getPlanInfo().getPertaskTarget() != null && incentiveData.getPlanInfo().getPertaskTarget().getIncentive() > 0) {
                    afterLayout.setVisibility(View.VISIBLE);
                    afterTextView.setText(Restring.getString(getActivity(), R.string.after).concat(" ").concat(String.valueOf(incentiveData.getPlanInfo().getPertaskTarget().getStartFromTask())));
                    afterIncentiveTextView.setText(incentiveData.getCurrency().concat(String.valueOf(incentiveData.getPlanInfo().getPertaskTarget().getIncentive())).concat("/").concat(Restring.getString(getActivity(), R.string.task_incentive)));
                } else {
                    afterLayout.setVisibility(View.GONE);
                }

            }else{
                // Only noPlanLayout is shown here; planLayout is hidden so stale plan data from an
                // earlier call is not left visible.
                planLayout.setVisibility(View.GONE);
                noPlanLayout.setVisibility(View.VISIBLE);
            }
        }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tkn_incentive, container, false);
        stepsView = view.findViewById(R.id.stepsView);
        nextGoalLayout = view.findViewById(R.id.nextGoalLL);
        planLayout = view.findViewById(R.id.planLL);
        noPlanLayout = view.findViewById(R.id.noPlanLL);
        afterLayout = view.findViewById(R.id.afterLL);
        afterTextView = view.findViewById(R.id.afterTV);
        afterIncentiveTextView = view.findViewById(R.id.afterIncentiveTV);
        nextTasksTextView = view.findViewById(R.id.nextTasks);
        nextIncentiveTextView = view.findViewById(R.id.nextIncentive);
        totalCompletedTextView = view.findViewById(R.id.totalCompletedTasks);
        return view;
    }
}
