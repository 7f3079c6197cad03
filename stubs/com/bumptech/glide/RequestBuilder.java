// Stand-in for Glide's RequestBuilder: decodes a file, path, URI string or resource id synchronously into a view or target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import targets.ResourceTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RequestBuilder {
    public final Context context;
    public final List<Object> options = new ArrayList<>();
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> resourceClass, Context context) {
        this.context = context;
    }

    /** The model: a File, a file path, a content:// or file:// string, or a drawable resource id. */
    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(Object options) {
        this.options.add(options);
        return this;
    }

    /** Shows the model in the view; a model that cannot be decoded leaves the view unchanged. */
    public void into(ImageView view) {
        if (model instanceof Integer resId) {
            Drawable drawable = null;
            try {
                drawable = context.getDrawable(resId);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (drawable != null) {
                view.setImageDrawable(drawable);
            }
            return;
        }
        // Decodes at once on the calling thread; Glide loads in the background and requires the
        // main thread here.
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /** Hands the decoded Bitmap of request's model to the target; nothing is called if it cannot be decoded. */
    public void into(ResourceTarget target, RequestBuilder request) {
        Bitmap bitmap = request.decode();
        if (bitmap != null) {
            target.onResourceReady(bitmap);
        }
    }

    private Bitmap decode() {
        try (InputStream in = open()) {
            if (model instanceof Integer resId) {
                return BitmapFactory.decodeResource(context.getResources(), resId);
            }
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private InputStream open() throws Exception {
        if (model instanceof File file) {
            return new FileInputStream(file);
        }
        if (model instanceof String text) {
            Uri uri = Uri.parse(text);
            return uri.getScheme() == null ? new FileInputStream(text) : context.getContentResolver().openInputStream(uri);
        }
        return null;
    }
}
