package com.zhy.changeskin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.changeskin.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ChangeSkin (com.zhy:changeskin, not served here): in-app skins chosen by a resource-name
 * suffix. A view takes part through its tag {@code skin:<resName>:<attr>} (attr background, textColor, src
 * or divider; several joined by "|"); injectSkin sets the resource {@code <resName>_<suffix>} when a skin is
 * on and that resource exists, else {@code <resName>}. Registered activities are re-skinned on a change.
 */
public class SkinManager {
    private static final String TAG_PREFIX = "skin:";
    private static SkinManager instance;

    private Context context;
    private PrefUtils prefUtils;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized SkinManager getInstance() {
        if (instance == null) {
            instance = new SkinManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        prefUtils = new PrefUtils(this.context);
    }

    public PrefUtils getPrefUtils() {
        return prefUtils;
    }

    /** In-app skin: resources named with "_" + suffix replace the plain ones. */
    public void changeSkin(String suffix) {
        prefUtils.putPluginSuffix(suffix);
        notifyChangedListeners();
    }

    public void removeAnySkin() {
        prefUtils.clear();
        notifyChangedListeners();
    }

    public void register(Activity activity) {
        activities.add(activity);
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> injectSkin(decor));
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void notifyChangedListeners() {
        for (Activity activity : new ArrayList<>(activities)) {
            injectSkin(activity.getWindow().getDecorView());
        }
    }

    public void apply(View view) {
        injectSkin(view);
    }

    public void injectSkin(View view) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(TAG_PREFIX)) {
            for (String item : ((String) tag).split("\\|")) {
                String[] parts = item.split(":");
                if (parts.length == 3 && parts[0].equals("skin")) {
                    applyAttr(view, parts[1], parts[2]);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                injectSkin(group.getChildAt(i));
            }
        }
    }

    private void applyAttr(View view, String resName, String attr) {
        Context ctx = view.getContext();
        Resources res = ctx.getResources();
        String suffix = prefUtils == null ? "" : prefUtils.getSuffix();
        int color = id(ctx, resName, suffix, "color");
        int drawable = id(ctx, resName, suffix, "drawable");
        switch (attr) {
            case "background":
                if (color != 0) {
                    view.setBackgroundColor(res.getColor(color, ctx.getTheme()));
                } else if (drawable != 0) {
                    view.setBackground(res.getDrawable(drawable, ctx.getTheme()));
                }
                break;
            case "textColor":
                if (color != 0 && view instanceof TextView) {
                    ((TextView) view).setTextColor(res.getColorStateList(color, ctx.getTheme()));
                }
                break;
            case "src":
                if (drawable != 0 && view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(res.getDrawable(drawable, ctx.getTheme()));
                } else if (color != 0 && view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(new android.graphics.drawable.ColorDrawable(res.getColor(color, ctx.getTheme())));
                }
                break;
            case "divider":
                if (view instanceof android.widget.ListView) {
                    android.widget.ListView list = (android.widget.ListView) view;
                    int height = list.getDividerHeight();
                    if (color != 0) {
                        list.setDivider(new android.graphics.drawable.ColorDrawable(res.getColor(color, ctx.getTheme())));
                    } else if (drawable != 0) {
                        list.setDivider(res.getDrawable(drawable, ctx.getTheme()));
                    }
                    list.setDividerHeight(height);
                }
                break;
            default:
                break;
        }
    }

    /** The skinned resource if it exists, else the plain one; 0 when neither is of this type. */
    private static int id(Context ctx, String name, String suffix, String type) {
        Resources res = ctx.getResources();
        if (suffix != null && !suffix.isEmpty()) {
            int skinned = res.getIdentifier(name + "_" + suffix, type, ctx.getPackageName());
            if (skinned != 0) {
                return skinned;
            }
        }
        return res.getIdentifier(name, type, ctx.getPackageName());
    }
}
