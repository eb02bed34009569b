// Part of the stand-in for the runtime-permission library the app calls as permission.* (an XXPermissions-style
// API), which no registry here serves.
package permission;

import java.util.List;

public interface PermissionListener {
    /** Some or all permissions were granted; isAll when every requested one was. */
    void onGranted(List<String> permissions, boolean isAll);

    /** Some permissions were denied; isNever when one of them can no longer be asked for. */
    void onDenied(List<String> permissions, boolean isNever);
}
