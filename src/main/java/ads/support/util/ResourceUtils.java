package ads.support.util;

import android.content.Context;

public class ResourceUtils {
    /** The id resource of that name in the app's package; 0 when there is none. */
    public static int getIdResourceId(Context context, String name) {
        // Looked up by name at run time, so a name with no id resource gives 0 instead of
        // throwing.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
