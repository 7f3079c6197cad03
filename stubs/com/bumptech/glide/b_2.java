// Stand-in for Glide's Glide singleton; c(Context) gives the retriever of request managers.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static Retriever retriever;

    public static synchronized Retriever c(Context context) {
        if (retriever == null) {
            retriever = new Retriever(new b_2());
        }
        return retriever;
    }

    public static final class Retriever {
        private final b_2 glide;

        Retriever(b_2 glide) {
            this.glide = glide;
        }

        public m_2 b(Context context) {
            return new m_2(glide, context);
        }

        public m_2 c(Activity activity) {
            return new m_2(glide, activity);
        }
    }
}
