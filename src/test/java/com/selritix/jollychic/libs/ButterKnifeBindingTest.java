/*
 * Checks that ButterKnife.bind fills and clears a view field on two holders whose binders follow
 * different naming schemes. Both look up one TextView by the id TITLE inside a FrameLayout built
 * by hand, and each returned Unbinder must set its field back to null.
 */
package com.selritix.jollychic.libs;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

/** ButterKnife.bind fills holders of both binder generations the app carries. */
@RunWith(RobolectricTestRunner.class)
public class ButterKnifeBindingTest {
    /**
     * A fixed id given to the hand-made TextView; both binders search the root for it.
     */
    private static final int TITLE = 0x7f0a0001;

    /** Bound by a `X_ViewBinding` class (8.3+ style). */
    public static class NewHolder {
        TextView title;
    }

    /**
     * Its binary name is the holder's plus _ViewBinding: ButterKnifeBindingTest$NewHolder gives
     * ButterKnifeBindingTest$NewHolder_ViewBinding.
     */
    public static class NewHolder_ViewBinding implements Unbinder {
        private NewHolder target;

        public NewHolder_ViewBinding(NewHolder target, View source) {
            this.target = target;
            // Throws if the root holds no view with the id or that view is not a TextView, rather
            // than leaving the field null.
            target.title = Utils.findRequiredViewAsType(source, TITLE, "field 'title'", TextView.class);
        }

        @Override
        public void unbind() {
            target.title = null;
            target = null;
        }
    }

    /** Bound by a `X$$ViewBinder` class (8.0 style); its nested `$ViewBinder` is that class. */
    public static class OldHolder {
        TextView title;

        /**
         * Nested in OldHolder, so its binary name is OldHolder$$ViewBinder, the holder's name
         * followed by $$ViewBinder.
         */
        public static class $ViewBinder<T extends OldHolder> implements ViewBinder<T> {
            @Override
            public Unbinder bind(Finder finder, T target, Object source) {
                View view = finder.findRequiredView(source, TITLE, "field 'title'");
                target.title = finder.castView(view, TITLE, "field 'title'");
                // The lambda is the Unbinder, and it clears only the field.
                return () -> target.title = null;
            }
        }
    }

    @Test
    public void bindsBothBinderStyles() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(app);
        TextView title = new TextView(app);
        title.setId(TITLE);
        root.addView(title);

        NewHolder newHolder = new NewHolder();
        Unbinder newUnbinder = ButterKnife.bind(newHolder, root);
        OldHolder oldHolder = new OldHolder();
        Unbinder oldUnbinder = ButterKnife.bind(oldHolder, root);

        assertSame(title, newHolder.title);
        assertSame(title, oldHolder.title);
        newUnbinder.unbind();
        oldUnbinder.unbind();
        // null shows that each Unbinder reached its own holder.
        assertNull(newHolder.title);
        assertNull(oldHolder.title);
    }
}
