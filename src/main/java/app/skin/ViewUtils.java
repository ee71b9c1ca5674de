package app.skin;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

/**
 * View helpers shared by the screens: enabled and checked states, bold text, rounded backgrounds.
 */
public class ViewUtils {

    /** A disabled button is drawn at this opacity. */
    private static final float DISABLED_ALPHA = 0.4f;

    /**
     * Enables or disables the view and shows the state: a disabled view is drawn faded.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }

    public static void setEnabled(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setEnabledStyle(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setEnabledState(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setButtonEnabled(View view, boolean enabled) {
        setViewEnabled(view, enabled);
    }

    public static void setClickable(View view, boolean clickable) {
        if (view == null) {
            return;
        }
        view.setClickable(clickable);
        view.setEnabled(clickable);
    }

    /**
     * A checkable view is checked; any other view (an image used as a check box) is selected.
     */
    public static void setChecked(View view, boolean checked) {
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        } else if (view != null) {
            view.setSelected(checked);
        }
    }

    public static void setTextBold(TextView view, boolean bold) {
        if (view != null) {
            view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public static void setTextStyle(TextView view, boolean bold) {
        setTextBold(view, bold);
    }

    /**
     * A rectangle with rounded corners (radius in px), a stroke of the given width and a fill.
     */
    public static GradientDrawable createRoundedStrokeDrawable(int strokeWidth, int radius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    public static GradientDrawable createShapeDrawable(int strokeWidth, int radius, int strokeColor, int fillColor) {
        return createRoundedStrokeDrawable(strokeWidth, radius, strokeColor, fillColor);
    }

    /**
     * Whether the app already has a screen open besides the one asking (so it need not start
     * from its main page).
     */
    public static boolean isSessionActive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.AppTask task : am.getAppTasks()) {
            ActivityManager.RecentTaskInfo info = task.getTaskInfo();
            if (info != null && info.numActivities > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends the app's process.
     */
    public static void killApp() {
        Process.killProcess(Process.myPid());
    }
}
