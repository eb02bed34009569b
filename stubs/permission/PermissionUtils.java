// Stand-in for the runtime-permission library the app calls as permission.PermissionUtils (an XXPermissions-style
// API: with(ctx).permission(...).request(listener)), which no registry here serves. It runs over the platform's
// runtime-permission calls: a request that still lacks something is asked through a headless fragment on the
// activity, and the answer is reported through PermissionListener on the main thread.
package permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
    private static final String FRAGMENT_TAG = "permission.PermissionUtils";
    private static final int REQUEST_CODE = 0x5e11;

    private PermissionUtils() {
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Denied, and the system will no longer show its dialog for it. */
    public static boolean isPermanentDenied(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        return !isGranted(activity, permission) && !activity.shouldShowRequestPermissionRationale(permission);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> permissions = new ArrayList<>();

        private Builder(Context context) {
            this.context = context;
        }

        public Builder permission(String... names) {
            permissions.addAll(Arrays.asList(names));
            return this;
        }

        public void request(PermissionListener listener) {
            Activity activity = findActivity(context);
            if (isGranted(context, permissions.toArray(new String[0])) || Build.VERSION.SDK_INT < 23
                    || activity == null || activity.isFinishing()) {
                report(activity, permissions, listener);
                return;
            }
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions.toArray(new String[0]);
            fragment.listener = listener;
            FragmentManager fm = activity.getFragmentManager();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Sorts the permissions by their current state and calls the listener. */
    private static void report(Activity activity, List<String> requested, PermissionListener listener) {
        Context context = activity;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : requested) {
            if (context == null ? Build.VERSION.SDK_INT < 23 : isGranted(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (activity != null && isPermanentDenied(activity, permission)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            listener.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            listener.onDenied(denied, never);
        }
    }

    /** Headless fragment that asks for the permissions once it is attached and reports the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionListener listener;
        private boolean asked;

        @Override
        public void onResume() {
            super.onResume();
            if (listener == null) {
                // Re-created by the system without a request: nothing to ask.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else if (!asked) {
                asked = true;
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            PermissionListener l = listener;
            listener = null;
            Activity activity = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (l != null) {
                report(activity, Arrays.asList(names), l);
            }
        }
    }
}
