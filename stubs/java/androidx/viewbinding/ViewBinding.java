// 替身：androidx.viewbinding（此处取不到），只有 binding 类实现的接口
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
