/*
 * Shows a custom field whose value is a JSON list of checklist items, as a header with a label and
 * an arrow above a collapsible list. The constructor inflates the layout, prepares the slide and
 * arrow animations and registers header clicks; createView then binds the field, draws the label
 * and builds the list. Building parses the JSON from the fleet data, or from the data string when
 * the fleet data is null or empty, writes the parsed list straight back to the fleet data and
 * hands both the list and the field to the adapter. Tapping the header slides the list in or out
 * and turns the arrow half a turn.
 */
package obvalin.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import obvalin.activities.VerificationActivity;
import obvalin.adapter.SignupTemplateChecklistAdapter;
import obvalin.agent.sdk.R;
import obvalin.appdata.Constants;
import obvalin.appdata.Restring;
import obvalin.model.CustomField;
import obvalin.model.CustomFieldCheckListItem;
import obvalin.utility.Log;
import obvalin.utility.Utils;

public class SignupTemplateChecklist implements View.OnClickListener, CustomField.Listener {

    private VerificationActivity activity;
    private View rootView;
    private CustomField customField;
    private RecyclerView recyclerView;
    private Animation slideUpAnimation;
    private Animation slideDownAnimation;
    private RotateAnimation arrowAnimation;
    private ImageView arrowIcon;
    private TextView labelView;
    private RelativeLayout checkListLayout;
    private ArrayList<CustomFieldCheckListItem> checkListItems;


    public SignupTemplateChecklist(Activity activity) {
        // The activity must be a VerificationActivity; the cast fails at once for any other
        // activity.
        this.activity = (VerificationActivity) activity;
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.layout_signup_template_checklist, null);
        checkListLayout = (RelativeLayout) rootView.findViewById(R.id.rlCheckList);
        arrowIcon = (ImageView) rootView.findViewById(R.id.ivChecklist);
        labelView = (TextView) rootView.findViewById(R.id.tvCustomFieldLabel);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvCheckList);
        initAnimations();
        Utils.setOnClickListeners(this, checkListLayout);

    }

    private ArrayList<CustomFieldCheckListItem> parseCheckListItems(CustomField customField) {
        //if the fleet data is null or empty then use the data string
        Log.print("ContentValues", "CustomField: " + customField.toString());
        Log.print("ContentValues", "CustomField Data: " + customField.getDataString());
        // Fleet data wins once it holds text, so a list saved earlier takes the place of the
        // field's first data string.
        if (null == customField.getFleetDataString())
            return new Gson().fromJson(customField.getDataString(),
                    new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                    }.getType());
        else if (customField.getFleetDataString().equalsIgnoreCase(""))
            return new Gson().fromJson(customField.getDataString(),
                    new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                    }.getType());
        else
            return new Gson().fromJson(customField.getFleetDataString(),
                    new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                    }.getType());
    }

    /**
     * Writing the parsed list back at once means the next parse reads fleet data, even if no item
     * has been changed yet.
     */
    private void saveCheckList() {
        String json = new Gson().toJson(checkListItems,
                new TypeToken<ArrayList<CustomFieldCheckListItem>>() {
                }.getType());
        customField.setFleetData(json);
    }

    private void populateList() {
        try {
            checkListItems = parseCheckListItems(customField);
            // A null parse result leaves the list without an adapter instead of failing.
            if (checkListItems != null) {
                saveCheckList();
                SignupTemplateChecklistAdapter adapter = new SignupTemplateChecklistAdapter(activity,
                        checkListItems, customField);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showSnackbarOnView(activity, Restring.getLocalizedString(activity,
                    R.string.parse_problem), checkListLayout, 0);
        }
    }

    private void initAnimations() {
        slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.tkn_slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.tkn_slide_down);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // The list is hidden only once the slide-up ends, so it stays visible while it slides
            // away.
            @Override
            public void onAnimationEnd(Animation animation) {
                recyclerView.setVisibility(View.GONE);
            }
        });
        // Turns the arrow from 0 to 180 degrees about its center in 250 ms, in steps of even
        // speed.
        arrowAnimation = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        arrowAnimation.setDuration(250);
        arrowAnimation.setInterpolator(new LinearInterpolator());
        arrowAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation's turn isn't kept once it ends, so the view's own rotation is
                // switched between 0 and 180 to hold the final angle; the next run starts from
                // that angle, so each tap turns the arrow another half turn.
                if (arrowIcon.getRotation() == 180.0f) {
                    arrowIcon.setRotation(0);
                } else {
                    arrowIcon.setRotation(180);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlCheckList) {
            // Taps arriving before the debounce time has passed are dropped, so a quick double tap
            // can't start both animations at once.
            if (!Utils.isDebounceElapsed()) {
                return;
            }
            // isShown is true only when the list and all its parents are visible; the list must be
            // made visible before sliding down, or the animation would not be seen.
            if (recyclerView.isShown()) {
                recyclerView.startAnimation(slideUpAnimation);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.startAnimation(slideDownAnimation);
            }
            arrowIcon.startAnimation(arrowAnimation);
        }
    }

    public View createView(CustomField customField) {
        this.customField = customField;
        // Registers this object as the field's listener; the callbacks below do no work.
        this.customField.setListener(this);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(this.customField.getTitle(activity));
        if (this.customField.isRequired()) {
            int start = builder.length();
            builder.append("*");
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        labelView.setText(builder);
        // The layout manager is set before populateList so the list can lay out its adapter as
        // soon as it is attached.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        populateList();
        return rootView;
    }

    /**
     * Changes to the field cause no update here.
     */
    @Override
    public void onFieldChanged(CustomField field) {

    }

    @Override
    public Constants.ActionEvent getStatus() {
        return null;
    }

    @Override
    public Object getView() {
        // Returns this object, not the inflated root view.
        return this;
    }
}
