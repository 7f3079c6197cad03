// Stand-in for Glide's Glide singleton; getRetriever(Context) gives the retriever of request managers.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    private static RequestManagerRetriever retriever;

    public static synchronized RequestManagerRetriever getRetriever(Context context) {
        if (retriever == null) {
            retriever = new RequestManagerRetriever(new Glide());
        }
        return retriever;
    }

    public static final class RequestManagerRetriever {
        private final Glide glide;

        RequestManagerRetriever(Glide glide) {
            this.glide = glide;
        }

        /**
         * Makes a new RequestManager on every call, whereas Glide reuses one per activity or for
         * the application context.
         */
        public RequestManager get(Context context) {
            return new RequestManager(glide, context);
        }

        public RequestManager get(Activity activity) {
            return new RequestManager(glide, activity);
        }
    }
}
