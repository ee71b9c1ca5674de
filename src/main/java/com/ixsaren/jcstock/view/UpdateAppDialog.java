/*
 * Shows an app-update prompt at once that neither the back key nor an outside touch can dismiss.
 * setForceUpdate switches between a single update-now button (forced) and a choose row plus a
 * cancel icon (optional). The forceUpdate flag, false by default, is read when each listener
 * setter runs, so setForceUpdate must come first. Otherwise listeners are attached as for an
 * optional update. setDescribeList fills the change list and sizes it by item count.
 */
package com.ixsaren.jcstock.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.adapter.UpdateAppDescribeAdapter;
import com.ixsaren.jcstock.common.DensityUtils;

import java.util.List;

public class UpdateAppDialog {
    AlertDialog dialog;
    Window window;

    TextView versionText;
    LinearLayout chooseLayout;
    TextView updateNowButton;
    TextView updateLaterButton;
    TextView updateNowChooseButton;
    ImageView cancelIcon;
    ListView describeList;

    Context context;

    boolean forceUpdate;

    public UpdateAppDialog(Context context) {
        this.context = context;
        // Unlike the other dialogs, this one uses the default dialog style.
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // With both flags off, only dismiss() can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        window = dialog.getWindow();
        window.setBackgroundDrawableResource(AppResources.ColorRes.transparency);
        View view = View.inflate(context, AppResources.LayoutRes.layout_update_app, null);
        // The content is set after show() so the dialog's own creation does not replace it.
        window.setContentView(view);

        versionText = window.findViewById(AppResources.IdRes.tv_version_code);
        chooseLayout = window.findViewById(AppResources.IdRes.ll_choose_update);
        updateNowButton = window.findViewById(AppResources.IdRes.tv_update_immediately);
        updateLaterButton = window.findViewById(AppResources.IdRes.tv_update_later);
        cancelIcon = window.findViewById(AppResources.IdRes.iv_update_cancel);
        describeList = window.findViewById(AppResources.IdRes.lv_update_describe);
        updateNowChooseButton = window.findViewById(AppResources.IdRes.tv_update_immediately_choose);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setUpdateClickListener(View.OnClickListener onClickListener) {
        // A forced update wires the standalone button, and an optional one wires the button inside
        // the choose row.
        if (forceUpdate) {
            updateNowButton.setOnClickListener(onClickListener);
        } else {
            updateNowChooseButton.setOnClickListener(onClickListener);
        }
    }

    /**
     *  根据条目的个数 调整ListVIiew的高度
     * @param listView  就是LIstVIew组件
     * @param colume     就是  列表的条目的个数
     */
    public void adjustListHeight(ListView listView, int colume) {
        // A missing adapter or a zero count returns early and keeps the layout height as it was. A
        // negative count falls through with a height of 0.
        if (listView.getAdapter() == null || colume == 0) {
            return;
        }
        int height = 0;
        // Heights step by item count: 1–2 items get 70dp, 3 get 100dp, and 4 or more get 130dp.
        // For example, 6 items still get 130dp and the list scrolls within it.
        if (colume > 0) {
            if (colume <= 2) {
                height = DensityUtils.dp2px(context, 70);
            } else if (colume == 3) {
                height = DensityUtils.dp2px(context, 100);
            } else {
                height = DensityUtils.dp2px(context, 130);
            }
        }

        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        lp.height = height;
        listView.setLayoutParams(lp);
    }

    public void setCancelClickListener(View.OnClickListener onClickListener) {
        // For a forced update no listener is attached, and setForceUpdate has already hidden the
        // icon.
        if (!forceUpdate) {
            cancelIcon.setOnClickListener(onClickListener);
        }
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        if (!forceUpdate) {
            chooseLayout.setVisibility(View.VISIBLE);
            updateNowButton.setVisibility(View.GONE);
            cancelIcon.setVisibility(View.VISIBLE);
        } else {
            chooseLayout.setVisibility(View.GONE);
            updateNowButton.setVisibility(View.VISIBLE);
            cancelIcon.setVisibility(View.GONE);
        }
    }

    /***
     * 设置ListDescribe
     */
    public void setDescribeList(List<String> describes) {
        UpdateAppDescribeAdapter adapter = new UpdateAppDescribeAdapter(context, describes);
        describeList.setAdapter(adapter);
        // A null list is passed on as a count of 0, so the list height is left unchanged.
        adjustListHeight(describeList,describes!=null?describes.size():0);
    }

    public void setLaterClickListener(View.OnClickListener laterClickListener)
    {
        if (!forceUpdate) {
            updateLaterButton.setOnClickListener(laterClickListener);
        }
    }

    public void setVersion(String versionCode) {
        // Null or empty hides the version. Otherwise it is shown with a "V" prefix, so "3.2.1"
        // becomes "V3.2.1".
        if (versionCode == null) {
            versionText.setVisibility(View.GONE);
        } else if (versionCode.equals("")) {
            versionText.setVisibility(View.GONE);
        } else {
            versionText.setVisibility(View.VISIBLE);
            versionText.setText("V" + versionCode);
        }
    }

    /**
     * The constructor already shows the dialog, so this call brings it back after dismiss().
     */
    public void show5() {
        dialog.show();
    }

}
