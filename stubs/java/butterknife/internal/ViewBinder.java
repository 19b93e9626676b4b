// Stand-in for ButterKnife's butterknife.internal.ViewBinder (8.0 API, com.jakewharton:butterknife):
// what each `$$ViewBinder` class implements.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
