// Stand-in for ButterKnife's butterknife.internal.Finder (8.0 API, com.jakewharton:butterknife):
// the look-ups that the `$$ViewBinder` classes call. ButterKnife.bind always hands them a view.
package butterknife.internal;

import android.view.View;

public enum Finder {
    VIEW;

    /** The view with this id under source (a View); fails naming the field when it is missing. */
    public View findRequiredView(Object source, int id, String who) {
        return Utils.findRequiredView((View) source, id, who);
    }

    /** The view as the type the caller assigns it to; a wrong type fails at that assignment. */
    @SuppressWarnings("unchecked")
    public <T> T castView(View view, int id, String who) {
        return (T) view;
    }
}
