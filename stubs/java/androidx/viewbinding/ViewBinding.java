// Stand-in for androidx.viewbinding:viewbinding, which the registry here does not serve:
// the two members the committed binding classes use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
