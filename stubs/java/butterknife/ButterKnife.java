// Stand-in for ButterKnife's runtime (com.jakewharton:butterknife). The app carries binders of two
// generations: `X_ViewBinding` classes (8.3+ API, constructor (X, View)) and `X$$ViewBinder`
// classes (8.0 API, bind(Finder, X, Object)). No served version finds both, so bind looks for the
// one, then the other, on the target's class and then on its superclasses. The Kotlin classes'
// bindings would come from kapt, which this build does not run: where no class of the target has
// a binding, its @BindView fields are bound by reflection (the annotations keep RUNTIME retention).
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Binds the activity's fields to the views of its window. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Binds the target's fields (and listeners) to views found under source. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            ClassLoader loader = cls.getClassLoader();
            try {
                Class<?> binding = Class.forName(name + "_ViewBinding", true, loader);
                for (Constructor<?> constructor : binding.getConstructors()) {
                    Class<?>[] types = constructor.getParameterTypes();
                    if (types.length == 2 && types[0].isInstance(target) && types[1] == View.class) {
                        return (Unbinder) constructor.newInstance(target, source);
                    }
                }
            } catch (ClassNotFoundException e) {
                // no 8.3+ binding for this class: try the 8.0 one
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to invoke binding constructor for " + name, e);
            }
            try {
                Class<?> binder = Class.forName(name + "$$ViewBinder", true, loader);
                ViewBinder viewBinder = (ViewBinder) binder.getDeclaredConstructor().newInstance();
                return viewBinder.bind(Finder.VIEW, target, source);
            } catch (ClassNotFoundException e) {
                // neither: look at the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create view binder for " + name, e);
            }
        }
        return bindFields(target, source);
    }

    private static Unbinder bindFields(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && !cls.getName().startsWith("android"); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                View view = bindView == null ? null : source.findViewById(bindView.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unable to bind " + field, e);
                }
            }
        }
        return Unbinder.EMPTY;
    }
}
