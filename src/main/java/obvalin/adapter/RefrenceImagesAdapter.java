/*
 * Shows a list of image strings as rounded thumbnails and opens a gallery dialog at the tapped
 * image. Each bound row loads its string through PicassoUtils and sets a click handler that passes
 * the row index to AddImagesDialog together with the whole list, so the dialog and the adapter
 * read the same list object.
 */
package obvalin.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import obvalin.agent.sdk.R;
import obvalin.dialog.AddImagesDialog;
import obvalin.utility.PicassoUtils;

public class RefrenceImagesAdapter extends RecyclerView.Adapter<RefrenceImagesAdapter.ViewHolder> {

    /**
     * Backing list; row n shows images.get(n), and its size is the row count.
     */
    private ArrayList<String> images;
    private Activity activity;
    private Context context;

    public RefrenceImagesAdapter(Activity activity, ArrayList<String> images) {
        this.images = images;
        this.activity = activity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int halfWidth = (displayMetrics.widthPixels / 2);
    }

    private void showAddImagesDialog(int position) {
        AddImagesDialog.Builder builder = new AddImagesDialog.Builder(activity);
        // The full list is handed over with the tapped index, so the dialog starts at that image
        // and can move to the others.
        builder.setImages(images).setTitle("Images").setCurrentIndex(position).build().showDialog();
    }

    private void onImageClick(int position, View view) {
        this.showAddImagesDialog(position);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PicassoUtils.loadRoundedImage(this.images.get(position), holder.imageView);
        // The listener keeps the position from bind time, so rows must be rebound after the list
        // changes for a tap to open the matching image.
        holder.imageView.setOnClickListener(view -> onImageClick(position, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the parent so inflation uses the RecyclerView's own context.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.tkn_refrence_image_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.imageView = this.rootView.findViewById(R.id.imgSnapshot);
        }
    }
}
