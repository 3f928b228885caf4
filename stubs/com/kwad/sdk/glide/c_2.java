// Stand-in for Kuaishou's SDK bundled image loader entry c_2: builds a picture load and hands it to Glide.
package com.kwad.sdk.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;

public class c_2 {

    private String url;
    private RequestListener<Drawable> listener;
    private Drawable placeholder;
    private Drawable error;

    public static c_2 h(Object owner) {
        return new c_2();
    }

    public c_2 gv(String url) {
        this.url = url;
        return this;
    }

    public c_2 a(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public c_2 d(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public c_2 f(Drawable error) {
        this.error = error;
        return this;
    }

    public void b(ImageView view) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url).listener(listener);
        request.apply(new com.bumptech.glide.request.RequestOptions().placeholder(placeholder).error(error)).into(view);
    }
}
