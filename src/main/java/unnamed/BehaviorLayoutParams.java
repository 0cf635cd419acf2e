package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layout params of a coordinator layout's child: the behaviour named by its layout_behavior
 * attribute, built with the (Context, AttributeSet) constructor that behaviours inflated from
 * layout have.
 */
public class BehaviorLayoutParams extends FrameLayout.LayoutParams {
    public ResourceUtils2 behavior;

    public BehaviorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                String name = res != 0 ? context.getString(res) : attrs.getAttributeValue(i);
                behavior = newBehavior(context, attrs, name);
            }
        }
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    private static ResourceUtils2 newBehavior(Context context, AttributeSet attrs, String name) {
        // A leading dot names a class relative to the app's package.
        String className = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            return (ResourceUtils2) Class.forName(className, true, context.getClassLoader())
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not inflate behavior " + className, e);
        }
    }
}
