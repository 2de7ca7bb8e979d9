/*
 * Supplies one ImageView page per position and, each time Glide delivers a page's bitmap, turns it
 * into two colours for the listener. onCreateViewHolder builds a bare ImageView with no inflated
 * layout, and onBindViewHolder starts a Glide bitmap request into a BitmapImageViewTarget. The
 * target's setResource shows the bitmap first and then hands it to extractDominantColors. The
 * listener is called once for each bitmap delivered, so as pages bind it receives colours from
 * more than one image. The page count comes from the count field, not from the size of imageUrls.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productdetailsfragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.utils.OnExtractDominantColorListener;

import java.util.List;

/**
 * Pages of the details screen's ViewPager2: one full-size ImageView per image URL, loaded with
 * Glide. When a page's image is ready its dominant colour and a dark vibrant colour go to the
 * listener.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    /**
     * Used both for the Glide request and to resolve the fallback theme colour when Palette finds
     * no dominant swatch.
     */
    private Context context;
    private List<String> imageUrls;
    /**
     * Positions run from 0 to count - 1 and each is looked up in imageUrls, so count must not
     * exceed imageUrls.size() or a bind throws IndexOutOfBoundsException.
     */
    private int count;
    private OnExtractDominantColorListener onExtractDominantColorListener;

    public ImageAdapter(Context context, List<String> imageUrls, int count, OnExtractDominantColorListener onExtractDominantColorListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.count = count;
        this.onExtractDominantColorListener = onExtractDominantColorListener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 requires every page to fill it.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP keeps the aspect ratio and fills the whole page, cutting off whatever
        // overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // asBitmap makes the target receive a Bitmap, which Palette needs. The placeholder shows
        // until the image arrives.
        Glide.with(context)
                .asBitmap()
                .load(imageUrls.get(position))
                .placeholder(android.R.drawable.ic_menu_gallery)
                .into(new BitmapImageViewTarget(holder.imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // The image is shown before the colour work, so the page never waits on
                        // Palette.
                        super.setResource(resource);
                        // The null check skips calls that carry no bitmap, so Palette is only
                        // built from a real image.
                        if (resource != null) {
                            extractDominantColors(resource);
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        return count;
    }

    private void extractDominantColors(Bitmap bitmap) {
        // generate() works synchronously, so the colours are computed inside the Glide callback.
        Palette palette = Palette.from(bitmap).generate();
        int primaryColor = palette.getDominantColor(context.getColor(R.color.app_theme_color));
        // Fallbacks are tried in turn: dark vibrant, then dark muted, then the primary colour. An
        // image with neither dark swatch therefore sends the same value as primary and secondary.
        int secondaryColor = palette.getDarkVibrantColor(palette.getDarkMutedColor(primaryColor));
        onExtractDominantColorListener.onExtractDominantColor(primaryColor, secondaryColor);
    }

    /**
     * The holder keeps the item view itself as its ImageView, because onCreateViewHolder builds no
     * other layout.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ImageViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
