// Stand-in for androidx.databinding's runtime (not served). It builds flc.ast.databinding.<Layout>BindingImpl for a
// layout: through its (DataBindingComponent, View) constructor when it has one, otherwise by passing the views whose
// ids are the keys of its sViewsWithIds, in ascending id order, to its only constructor.
package androidx.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.Arrays;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        String name = root.getResources().getResourceEntryName(layoutId);
        StringBuilder cls = new StringBuilder("flc.ast.databinding.");
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        cls.append("BindingImpl");
        try {
            Class<?> impl = Class.forName(cls.toString());
            try {
                return (T) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
            } catch (NoSuchMethodException ignored) {
                // a generated Impl: its views follow in ascending id order
            }
            SparseIntArray map = (SparseIntArray) impl.getField("sViewsWithIds").get(null);
            int[] ids = new int[map.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = map.keyAt(i);
            }
            Arrays.sort(ids);
            Constructor<?> ctor = impl.getConstructors()[0];
            Class<?>[] types = ctor.getParameterTypes();
            Object[] args = new Object[types.length];
            args[1] = root;
            for (int i = 0; i < ids.length; i++) {
                View view = root.findViewById(ids[i]);
                if (!types[i + 2].isInstance(view)) {
                    throw new IllegalStateException(name + ": view " + root.getResources().getResourceEntryName(ids[i])
                            + " is " + view + ", expected " + types[i + 2].getName());
                }
                args[i + 2] = view;
            }
            return (T) ctor.newInstance(args);
        } catch (ReflectiveOperationException e) {
            // An unknown layout throws here, while the library's setContentView and inflate give
            // null for a layout they have no binding for.
            throw new IllegalStateException("No binding for layout " + name, e);
        }
    }
}
