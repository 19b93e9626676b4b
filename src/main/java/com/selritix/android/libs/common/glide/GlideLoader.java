/*
 * Builds Glide loads through one shared, stateless GlideLoader whose load(..) gives a new
 * LoadBuilder per image. The builder gathers the model, host, request options, transformations,
 * crop and bitmap flags and a listener in any order; nothing reaches Glide until an into(..) call.
 * into(..) asks request(..) for a RequestBuilder, which takes a RequestManager from manager(..)
 * and merges options with the crop and transformations in finalOptions(). A null manager means the
 * host's activity is destroyed, and the load is then skipped quietly. A load with neither a host
 * nor a view to fall back on throws IllegalStateException.
 */
package com.selritix.android.libs.common.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 图片加载器
 * <p>
 * Loads images with Glide: {@code GlideLoader.getInstance().load(url).with(host).placeholder(..)
 * .into(imageView)}. The host (a Fragment, an Activity, a Context or a View) ties the load to its
 * lifecycle; without one the target view is used. Loads for a destroyed activity are dropped.
 * getInstance, create, get, newBuilder, with and getWindowManager all give the one loader; the
 * builder's other names for the same step point at one method each.
 */
public final class GlideLoader {

    /**
     * Holds no fields, so all static getters can safely return this one object; each load keeps
     * its state in its own LoadBuilder.
     */
    private static final GlideLoader INSTANCE = new GlideLoader();

    /**
     * Options of applyDefaults(): cache both the source and the resized image.
     */
    private static final RequestOptions DEFAULT_OPTIONS = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    private GlideLoader() {
    }

    @NonNull
    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    @NonNull
    public static GlideLoader create() {
        return INSTANCE;
    }

    @NonNull
    public static GlideLoader get() {
        return INSTANCE;
    }

    @NonNull
    public static GlideLoader newBuilder() {
        return INSTANCE;
    }

    @NonNull
    public static GlideLoader with() {
        return INSTANCE;
    }

    @NonNull
    public static GlideLoader getWindowManager() {
        return INSTANCE;
    }

    /**
     * Starts a load of a url String, a Uri, a File, a resource id or anything Glide loads.
     */
    @NonNull
    public LoadBuilder load(@Nullable Object model) {
        // The model is passed on to Glide's load(..) unchanged, null included.
        return new LoadBuilder(model);
    }

    /**
     * Drops the images held in memory; call on the main thread.
     */
    public void clearMemoryCache(@NonNull Context context) {
        // Clears Glide's memory cache only; images on disk stay.
        Glide.get(context).clearMemory();
    }

    /**
     * One image load; each setter returns this builder, into(..) starts the load.
     */
    public static final class LoadBuilder {

        @Nullable
        private final Object model;

        /**
         * The last of with(..), its aliases, setListener(..) or apply(..) wins; null means the
         * target view decides the lifecycle.
         */
        @Nullable
        private Object host;

        /**
         * Every option setter stores the options returned by the call, so settings pile up in call
         * order.
         */
        @NonNull
        private RequestOptions options = new RequestOptions();

        /**
         * Kept in the order they were added and applied after the crop.
         */
        @NonNull
        private final List<Transformation<Bitmap>> transformations = new ArrayList<>();

        /**
         * A flag rather than a list entry, so CenterCrop is always first however late centerCrop()
         * is called.
         */
        private boolean centerCrop;

        /**
         * Chooses manager.asBitmap() over asDrawable() in request(..).
         */
        private boolean bitmap;

        /**
         * Raw-typed, so it is not checked against the resource type chosen by asBitmap().
         */
        @Nullable
        private RequestListener<?> listener;

        LoadBuilder(@Nullable Object model) {
            this.model = model;
        }

        //<editor-fold desc="host">

        /**
         * The Fragment, Activity, Context or View whose lifecycle the load follows.
         */
        @NonNull
        public LoadBuilder with(@Nullable Object host) {
            this.host = host;
            return this;
        }

        @NonNull
        public LoadBuilder withFragment(@Nullable Object fragment) {
            return with(fragment);
        }

        @NonNull
        public LoadBuilder withContext(@Nullable Object context) {
            return with(context);
        }

        @NonNull
        public LoadBuilder context(@Nullable Object context) {
            return with(context);
        }

        @NonNull
        public LoadBuilder setContext(@Nullable Object context) {
            return with(context);
        }

        @NonNull
        public LoadBuilder fragment(@Nullable Object fragment) {
            return with(fragment);
        }

        @NonNull
        public LoadBuilder requestFragment(@Nullable Object fragment) {
            return with(fragment);
        }

        @NonNull
        public LoadBuilder lifecycle(@Nullable Object owner) {
            return with(owner);
        }

        @NonNull
        public LoadBuilder bindLifecycle(@Nullable Object owner) {
            return with(owner);
        }

        @NonNull
        public LoadBuilder bindTo(@Nullable Object owner) {
            return with(owner);
        }

        @NonNull
        public LoadBuilder addTarget(@Nullable Object owner) {
            return with(owner);
        }

        /**
         * A RequestListener becomes the listener; a Fragment, Activity, Context or View the host.
         */
        @NonNull
        public LoadBuilder setListener(@Nullable Object listenerOrHost) {
            // The two checks are separate: an object that is both a RequestListener and a host,
            // such as an Activity implementing the listener, sets both. Null and other objects
            // change nothing.
            if (listenerOrHost instanceof RequestListener) {
                listener = (RequestListener<?>) listenerOrHost;
            }
            if (isHost(listenerOrHost)) {
                host = listenerOrHost;
            }
            return this;
        }

        /**
         * Request options are added to this load's options; anything else is taken as the host.
         */
        @NonNull
        public LoadBuilder apply(@Nullable Object optionsOrHost) {
            // Unlike setListener, a non-options value always replaces the host, so apply(null)
            // clears a host set earlier.
            if (optionsOrHost instanceof BaseRequestOptions) {
                options = options.apply((BaseRequestOptions<?>) optionsOrHost);
            } else {
                host = optionsOrHost;
            }
            return this;
        }

        //</editor-fold>

        //<editor-fold desc="options">

        @NonNull
        public LoadBuilder placeholder(@DrawableRes int resId) {
            options = options.placeholder(resId);
            return this;
        }

        @NonNull
        public LoadBuilder placeholder(@Nullable Drawable drawable) {
            options = options.placeholder(drawable);
            return this;
        }

        @NonNull
        public LoadBuilder placeholderRes(@DrawableRes int resId) {
            return placeholder(resId);
        }

        @NonNull
        public LoadBuilder setPlaceholder(@Nullable Drawable drawable) {
            return placeholder(drawable);
        }

        @NonNull
        public LoadBuilder setPlaceholder(@DrawableRes int resId) {
            return placeholder(resId);
        }

        @NonNull
        public LoadBuilder error(@DrawableRes int resId) {
            options = options.error(resId);
            return this;
        }

        @NonNull
        public LoadBuilder error(@Nullable Drawable drawable) {
            options = options.error(drawable);
            return this;
        }

        /**
         * Shown while loading and when the load fails.
         */
        @NonNull
        public LoadBuilder defaultImage(@DrawableRes int resId) {
            // The same image serves as placeholder and as error image.
            return placeholder(resId).error(resId);
        }

        @NonNull
        public LoadBuilder defaultImage(@Nullable Drawable drawable) {
            return placeholder(drawable).error(drawable);
        }

        /**
         * Bitmap transformations, applied in order after any crop. Arrays and collections of
         * them are taken apart, so Kotlin can pass arrayOf(..) as one argument.
         */
        @NonNull
        public LoadBuilder transform(@Nullable Object... transformations) {
            // Example: transform(a, listOf(b, c)) adds a, b and c in that order.
            addTransformations(transformations);
            return this;
        }

        @SuppressWarnings("unchecked")
        private void addTransformations(@Nullable Object value) {
            // Null entries are skipped rather than rejected.
            if (value == null) {
                return;
            }
            if (value instanceof Object[]) {
                for (Object item : (Object[]) value) {
                    addTransformations(item);
                }
            } else if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    addTransformations(item);
                }
            } else if (value instanceof Transformation) {
                transformations.add((Transformation<Bitmap>) value);
            } else {
                // Raised at call time, before any load starts.
                throw new IllegalArgumentException("Not a Glide transformation: " + value);
            }
        }

        @NonNull
        public LoadBuilder roundedCorners(int radiusPx) {
            // Radius of at least 1, so roundedCorners(0) or a negative radius rounds by 1 pixel.
            transformations.add(new RoundedCorners(Math.max(1, radiusPx)));
            return this;
        }

        @NonNull
        public LoadBuilder centerCrop() {
            // Only sets the flag, so calling it twice still adds one CenterCrop.
            centerCrop = true;
            return this;
        }

        @NonNull
        public LoadBuilder crop() {
            return centerCrop();
        }

        @NonNull
        public LoadBuilder override(int width, int height) {
            options = options.override(width, height);
            return this;
        }

        @NonNull
        public LoadBuilder dontAnimate() {
            options = options.dontAnimate();
            return this;
        }

        @NonNull
        public LoadBuilder applyDefaults() {
            // Merged into the current options, so its disk cache strategy replaces one set earlier
            // through apply(..), and a later apply(..) can replace it in turn.
            options = options.apply(DEFAULT_OPTIONS);
            return this;
        }

        @NonNull
        public LoadBuilder applyDefaultOptions() {
            return applyDefaults();
        }

        @NonNull
        public LoadBuilder withDefaultOptions() {
            return applyDefaults();
        }

        @NonNull
        public LoadBuilder listener(@Nullable RequestListener<?> listener) {
            // Replaces any listener given to setListener(..); null removes it.
            this.listener = listener;
            return this;
        }

        /**
         * Loads a Bitmap instead of a Drawable (for targets that take a Bitmap).
         */
        @NonNull
        public LoadBuilder asBitmap() {
            bitmap = true;
            return this;
        }

        /**
         * Only sets the host; the resource stays a Drawable.
         */
        @NonNull
        public LoadBuilder asBitmap(@Nullable Object host) {
            return with(host);
        }

        @NonNull
        public LoadBuilder build() {
            // Returns the same builder; nothing is checked until into(..).
            return this;
        }

        //</editor-fold>

        //<editor-fold desc="into">

        public void into(@Nullable ImageView view) {
            // A null view starts no load and needs no host.
            if (view == null) {
                return;
            }
            // Null when the host's activity is destroyed; the view then keeps its current image.
            RequestBuilder<?> request = request(view);
            if (request != null) {
                request.into(view);
            }
        }

        public void intoView(@Nullable ImageView view) {
            into(view);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void into(@Nullable Target target) {
            if (target == null) {
                return;
            }
            // Only a ViewTarget gives a view to fall back on; any other target needs a host set
            // with with(..).
            View targetView = target instanceof com.bumptech.glide.request.target.ViewTarget
                    ? ((com.bumptech.glide.request.target.ViewTarget) target).getView() : null;
            RequestBuilder request = request(targetView);
            if (request != null) {
                request.into(target);
            }
        }

        @SuppressWarnings("rawtypes")
        public void intoTarget(@Nullable Target target) {
            into(target);
        }

        @Nullable
        @SuppressWarnings({"unchecked", "rawtypes"})
        private RequestBuilder<?> request(@Nullable View targetView) {
            RequestManager manager = manager(targetView);
            if (manager == null) {
                return null;
            }
            // Raw type, because the Bitmap and Drawable builders have different generic types.
            RequestBuilder builder = bitmap ? manager.asBitmap() : manager.asDrawable();
            // Options, crop and transformations are applied after the model, in one call.
            builder = builder.load(model).apply(finalOptions());
            if (listener != null) {
                builder = builder.listener(listener);
            }
            return builder;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        private RequestOptions finalOptions() {
            List<Transformation<Bitmap>> all = new ArrayList<>();
            if (centerCrop) {
                // Example: roundedCorners(8) then centerCrop() still gives [CenterCrop,
                // RoundedCorners(8)], so the corners are rounded on the cropped image.
                all.add(new CenterCrop());
            }
            all.addAll(transformations);
            if (all.isEmpty()) {
                // No transformation: the options go to Glide unchanged.
                return options;
            }
            // Several transformations are passed together and applied in list order.
            return options.transform(all.toArray(new Transformation[0]));
        }

        /**
         * The request manager of the host, else of the target view; null when the host's
         * activity is gone, so nothing is loaded.
         */
        @Nullable
        private RequestManager manager(@Nullable View targetView) {
            // Order matters: FragmentActivity is tested before Activity, and both before Context,
            // since an Activity is also a Context. A host of any other type, such as a String
            // given to apply(..), falls through to the target view.
            Object owner = host;
            if (owner instanceof Fragment) {
                Fragment fragment = (Fragment) owner;
                // A fragment not attached to an activity, or whose activity is destroyed, loads
                // nothing.
                if (fragment.getActivity() == null || isGone(fragment.getActivity())) {
                    return null;
                }
                return Glide.with(fragment);
            }
            if (owner instanceof android.app.Fragment) {
                Activity activity = ((android.app.Fragment) owner).getActivity();
                // A platform fragment is bound through its activity, with the same detached and
                // destroyed checks.
                return activity == null || isGone(activity) ? null : Glide.with(activity);
            }
            if (owner instanceof FragmentActivity) {
                return isGone((Activity) owner) ? null : Glide.with((FragmentActivity) owner);
            }
            if (owner instanceof Activity) {
                return isGone((Activity) owner) ? null : Glide.with((Activity) owner);
            }
            if (owner instanceof Context) {
                // Any other Context, such as the application context, is used without a destroyed
                // check.
                return Glide.with((Context) owner);
            }
            if (owner instanceof View) {
                return Glide.with((View) owner);
            }
            if (targetView != null) {
                Activity activity = activityOf(targetView.getContext());
                // A view whose context wraps no activity gives null here and is still loaded; only
                // a destroyed activity stops the load.
                return activity != null && isGone(activity) ? null : Glide.with(targetView);
            }
            // Reached when no host of a known type was set and the target gives no view, e.g. a
            // custom Target with no with(..) call.
            throw new IllegalStateException("GlideLoader needs a host: call with(..) or load into a view");
        }

        //</editor-fold>

        private static boolean isHost(@Nullable Object value) {
            // Activities count through Context; used by setListener(..) to tell a host from other
            // objects.
            return value instanceof Fragment || value instanceof android.app.Fragment
                    || value instanceof Context || value instanceof View;
        }

        private static boolean isGone(@NonNull Activity activity) {
            return activity.isDestroyed();
        }

        @Nullable
        private static Activity activityOf(@Nullable Context context) {
            // Unwraps ContextWrapper layers; e.g. a ContextThemeWrapper around an Activity gives
            // that Activity, while a chain ending in a non-wrapper context gives null.
            while (context instanceof android.content.ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return null;
        }
    }
}
