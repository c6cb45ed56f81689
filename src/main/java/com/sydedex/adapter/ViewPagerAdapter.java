/*
 * Builds the pages of a promotional popup shown in a dialog: each page shows one promotion's
 * title, description, optional image and up to two action buttons. A button click reports the
 * click, plus any link, to the server through RestClient. It then either hands the button's JSON
 * payload to the OnPromotionalDialogButtonClick listener (action type 2) or opens an http or https
 * link in a browser, and finally dismisses the dialog passed in. Page views are added to and
 * removed from the container directly, and each view also serves as its own pager key.
 */
package com.sydedex.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sydedex.HippoConfig;
import com.sydedex.R;
import com.sydedex.callback.OnPromotionalDialogButtonClick;
import com.sydedex.database.CommonData;
import com.sydedex.model.promotionalPopupData.Button;
import com.sydedex.model.promotionalPopupData.Datum;
import com.sydedex.retrofit.APIError;
import com.sydedex.retrofit.CommonResponse;
import com.sydedex.retrofit.ResponseResolver;
import com.sydedex.retrofit.RestClient;
import com.sydedex.utils.RoundedCornersTransformation;
import com.sydedex.utils.filepicker.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private Activity activity;
    private ArrayList<Datum> promotions;
    private OnPromotionalDialogButtonClick clickListener;
    /**
     * Dismissed after either button's click has been handled.
     */
    private Dialog dialog;

    /**
     * Returns a result only when the text parses as a JSON object; null input, malformed text and
     * other JSON values all yield null, e.g. {"a":1} gives an object while [1] gives null.
     */
    public static JSONObject parseJsonObject(Object data){
        Object json = null;
        try {
            json = new JSONTokener(data.toString()).nextValue();
        } catch (Exception e) {
            if(HippoConfig.DEBUG)
                e.printStackTrace();
        }

        if (json instanceof JSONObject)
            return (JSONObject) json;
        else
           return null;
    }

    /**
     * Falls back to defaultColor for any string Color.parseColor rejects, including null, so bad
     * data never stops a page from binding; e.g. #FF0000 parses.
     */
    private static int parseColor(String color, int defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    public ViewPagerAdapter(Activity activity, ArrayList<Datum> promotions,OnPromotionalDialogButtonClick onClickListener,Dialog dialog) {
        this.activity = activity;
        this.promotions = promotions;
        this.clickListener=onClickListener;
        this.dialog=dialog;
    }

    /**
     * The report request is queued before the action runs, so it is sent whatever action follows,
     * and its success and failure results are ignored.
     */
    private void handleButtonClick(final Button button,String channelId){
        try {
        JSONArray jsonArray = null;
        JSONObject jsonObject = null;

            // open_links holds a single entry: the button's link and the click time as a string of
            // milliseconds.
            jsonArray = new JSONArray();
            jsonObject = new JSONObject();
            jsonObject.put("time", System.currentTimeMillis() + "");
            jsonObject.put("link",button.getLink());
            jsonArray.put(jsonObject);

        HashMap<String, Object> map = new HashMap<>();
        map.put("channel_id", channelId);
        // Any exception from here on, such as from absent user details, ends the method before the
        // request and the action, and the outer catch only prints it.
        map.put("en_user_id", CommonData.getUserDetails().getData().getEnUserId());
        map.put("app_secret_key", HippoConfig.getInstance().getAppSecretKey());
        map.put("is_clicked", 1);

            // Payload buttons (action type 2) report only the click, with no link.
            if(button.getActionType()!=2)
                map.put("open_links", jsonArray);


        RestClient.getApiInterface().updatePromotionClick(map).enqueue(new ResponseResolver<CommonResponse>() {
            @Override
            public void success(CommonResponse apiResponse) {

            }

            @Override
            public void failure(APIError error) {

            }
        });

        //action type 2: pass the button's payload to the listener
        if(button.getActionType()==2){
            try {
            // The listener receives null when the payload is not a JSON object, so it must handle
            // that case.
            JSONObject json =parseJsonObject(button.getPayload());
                if(clickListener!=null)
                    clickListener.onButtonClick(json);
            }
            catch (Exception e){
                if(HippoConfig.DEBUG)
                e.printStackTrace();
            }
        }

        //handle click on link
        else {
            // Only http and https links are opened; other schemes get just the earlier report, and
            // a null link throws into the outer catch.
            if (button.getLink().startsWith("http://") || button.getLink().startsWith("https://")) {
                Intent intent = null;
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(button.getLink()));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    // With no app able to view the link, a toast is shown instead of the exception
                    // escaping.
                    Toast.makeText(activity, "No application can handle this request. Please install a webbrowser",
                            Toast.LENGTH_LONG).show();
                    exception.printStackTrace();
                }
            }
        }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                  Object object) {
        // The cast depends on the root of promotion_banner_view being a RelativeLayout, the same
        // view instantiateItem added.
        RelativeLayout viewLayout = (RelativeLayout) object;
        container.removeView(viewLayout);
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

            View view = (View) LayoutInflater.from(activity).inflate(R.layout.promotion_banner_view, container, false);
            final Datum promotion = promotions.get(position);

            final android.widget.Button buttonTowBT = (android.widget.Button) view.findViewById(R.id.buttonTwoBT);
            final android.widget.Button buttonOneBT = (android.widget.Button) view.findViewById(R.id.buttonOneBT);
            TextView descriptionTV = (TextView) view.findViewById(R.id.descriptionTV);
            TextView titleTV = (TextView) view.findViewById(R.id.titleTV);
            ImageView promoImageIV = (ImageView) view.findViewById(R.id.promoImageIV);

            titleTV.setText(promotion.getTitle());
            descriptionTV.setText(promotion.getDescription());

            // Both buttons start hidden; one configured button shows only the first, while two or
            // more show the first two and ignore the rest.
            buttonTowBT.setVisibility(View.GONE);
            buttonOneBT.setVisibility(View.GONE);
            if(promotion.getContent()!=null&&promotion.getContent().getButtons()!= null &&promotion.getContent().getButtons().size()>0) {
            if (promotion.getContent().getButtons().size() == 1) {
                buttonOneBT.setVisibility(View.VISIBLE);
                buttonTowBT.setVisibility(View.GONE);
                buttonOneBT.setText(promotion.getContent().getButtons().get(0).getTitle());
                // A null or malformed color string falls back to the button's own color, so a bad
                // color in the data does not stop the page from building.
                buttonOneBT.setTextColor(parseColor(promotion.getContent().getButtons().get(0).getTextColor(), buttonOneBT.getCurrentTextColor()));
                buttonOneBT.setBackgroundColor(parseColor(promotion.getContent().getButtons().get(0).getBackgroundColor(), Color.TRANSPARENT));
                // The rounded drawable replaces the plain background; mutate gives this button its
                // own copy, so recoloring it leaves other users of the resource unchanged, with
                // its current fill as the fallback color.
                buttonOneBT.setBackgroundResource(R.drawable.hippo_rounded_corners);
                GradientDrawable bgShape = (GradientDrawable) buttonOneBT.getBackground().mutate();
                bgShape.setColor(parseColor(promotion.getContent().getButtons().get(0).getBackgroundColor(), bgShape.getColor().getDefaultColor()));
            } else {
                buttonTowBT.setText(promotion.getContent().getButtons().get(1).getTitle());
                buttonTowBT.setTextColor(parseColor(promotion.getContent().getButtons().get(1).getTextColor(), buttonTowBT.getCurrentTextColor()));
                buttonTowBT.setBackgroundColor(parseColor(promotion.getContent().getButtons().get(1).getBackgroundColor(), Color.TRANSPARENT));

                buttonOneBT.setBackgroundColor(parseColor(promotion.getContent().getButtons().get(0).getBackgroundColor(), Color.TRANSPARENT));
                buttonOneBT.setText(promotion.getContent().getButtons().get(0).getTitle());
                buttonOneBT.setTextColor(parseColor(promotion.getContent().getButtons().get(0).getTextColor(), buttonOneBT.getCurrentTextColor()));

                buttonTowBT.setBackgroundResource(R.drawable.hippo_rounded_corners);
                buttonOneBT.setBackgroundResource(R.drawable.hippo_rounded_corners);

                GradientDrawable bgShape = (GradientDrawable) buttonOneBT.getBackground().mutate();
                GradientDrawable bgShape2 = (GradientDrawable) buttonTowBT.getBackground().mutate();
                bgShape.setColor(parseColor(promotion.getContent().getButtons().get(0).getBackgroundColor(), bgShape.getColor().getDefaultColor()));
                bgShape2.setColor(parseColor(promotion.getContent().getButtons().get(1).getBackgroundColor(), bgShape2.getColor().getDefaultColor()));

                buttonOneBT.setVisibility(View.VISIBLE);
                buttonTowBT.setVisibility(View.VISIBLE);
            }
            // Listeners look the promotion up again by the tagged position at click time, so they
            // need that list entry to still exist when tapped.
            buttonOneBT.setTag(position);
            buttonOneBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    handleButtonClick(promotions.get(pos).getContent().getButtons().get(0),promotions.get(pos).getChannelId().toString());
                    dialog.dismiss();

                }
            });
            buttonTowBT.setTag(position);
            buttonTowBT.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    handleButtonClick(promotions.get(pos).getContent().getButtons().get(1),promotions.get(pos).getChannelId().toString());
                    dialog.dismiss();
                }
            });
            }
            else {
                buttonTowBT.setVisibility(View.GONE);
                buttonTowBT.setVisibility(View.GONE);
            }


                // A missing or empty URL hides the image view; when content or image is null, the
                // view keeps the visibility from the layout.
                if(promotion.getContent()!=null&&promotion.getContent().getImage()!=null) {
                    if (promotion.getContent().getImage().getUrl() != null && !promotion.getContent().getImage().getUrl().isEmpty()) {
                promoImageIV.setVisibility(View.VISIBLE);
                String fileExtension = Util.getFileExtension(promotion.getContent().getImage().getUrl());
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        int width = display.getWidth();
                        int height = display.getHeight();
                        // The image is made a square as wide as the display, then narrowed to 93
                        // percent horizontally; e.g. a 1080-pixel-wide screen gives 1080 by 1080,
                        // drawn about 1004 pixels wide.
                        promoImageIV.setLayoutParams(new LinearLayout.LayoutParams( width,width));
                        promoImageIV.setScaleX(0.93f);
                        promoImageIV.requestLayout();


                boolean isGif = (!TextUtils.isEmpty(fileExtension) && fileExtension.equalsIgnoreCase("gif") ||
                        !TextUtils.isEmpty(promotion.getContent().getImage().getUrl()) && promotion.getContent().getImage().getUrl().contains("giphy"));

                RequestOptions options;
                options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(activity, 10, 1))
                .placeholder(ContextCompat.getDrawable(activity, R.drawable.hippo_placeholder))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(ContextCompat.getDrawable(activity, R.drawable.hippo_placeholder));

                // GIFs load untransformed with a thumbnail request for the same URL; other images
                // take the placeholder, error drawable and full disk caching from options, and the
                // later transform call sets center crop with one-pixel rounded corners.
                if(isGif){
                    ((RequestBuilder)Glide.with(activity)
                            .load(promotion.getContent().getImage().getUrl())
                            .thumbnail(Glide.with(activity).
                                    load(promotion.getContent().getImage().getUrl()))
                            .dontTransform()
                    )
                            .into(promoImageIV);
                }
                else{
                    ((RequestBuilder)((RequestBuilder)Glide
                            .with(activity)
                            .load(promotion.getContent().getImage().getUrl())
                            .dontTransform()
                    )
                            .apply(options)
                            .transform(new CenterCrop(), new RoundedCorners(1))
                           )
                            .into(promoImageIV);
                }
            }
                else {
                        promoImageIV.setVisibility(View.GONE);
                    }
                }
        // The same view is added to the container and returned as the key, which isViewFromObject
        // compares by identity.
        container.addView(view);
        return view;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

}
