/*
 * Shows a swipeable gallery with one page per image URL, each holding a zoomable image, a status
 * text and an optional caption. instantiateItem builds and attaches a page and loads its image
 * through PicassoUtils, whose callback updates the status text; destroyItem detaches the same
 * view.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.appdata.Restring;
import obvalin.plugin.TouchImageView;
import obvalin.utility.PicassoUtils;

public final class ViewAddedImagesAdapter extends PagerAdapter {
    /**
     * May be null; otherwise entry i is the caption for imageUrls entry i. It needs an entry for
     * every image index, and an empty string means no caption.
     */
    private final ArrayList<String> captions;
    private final LayoutInflater inflater;
    private Activity activity;
    private ArrayList<String> imageUrls;

    public ViewAddedImagesAdapter(Activity activity, ArrayList<String> imageUrls, ArrayList<String> captions) {
        super();
        this.activity = activity;
        this.imageUrls = imageUrls;
        this.captions = captions;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated unattached; the finished page is added to the container once, below.
        View itemView = inflater.inflate(R.layout.list_item_tkn_custom_field_image,
                container, false);
        final String url = imageUrls.get(position);

        final TouchImageView imgSnapshot = itemView.findViewById(R.id.imgSnapshot);
        final TextView tvInformation = itemView.findViewById(R.id.tvInformation);
        final TextView captionView = itemView.findViewById(R.id.tvCaptions);
        // Tapping the image then toggles the caption; pages without a caption get no click
        // listener.
        if (captions != null && !captions.get(position).isEmpty()) {
            captionView.setVisibility(View.VISIBLE);
            captionView.setText(captions.get(position));
            imgSnapshot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    captionView.setVisibility(captionView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });
        }
        tvInformation.setVisibility(View.VISIBLE);
        // The loading text stays until the load reports back; a null URL swaps it at once for the
        // could-not-load message.
        tvInformation.setText(Restring.getLocalizedString(activity, R.string.loading_text));
        if (url == null) {
            tvInformation.setText(Restring.getLocalizedString(activity, R.string.could_not_load_image));
        } else {
            PicassoUtils.loadImageWithCallback(url, imgSnapshot, new Callback() {
                @Override
                public void onError(Exception e) {
                    tvInformation.setText(Restring.getLocalizedString(activity, R.string.internet_connectivity_issue_text));
                }

                @Override
                public void onSuccess() {
                    tvInformation.setVisibility(View.GONE);
                }
            });
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check matches
        // them.
        return object == view;
    }
}
