/*
 * Loads the image at the URL into the ImageView through Glide, with the request tied to the
 * lifecycle of the given context.
 */
package com.belmevia.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PicLoader {
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
