/*
 * Wraps an AlertDialog showing an app update prompt with a version label, a description list, top
 * and bottom actions and a cancel icon. The constructor builds, shows and locks the dialog before
 * binding its views, so the other methods assume those views exist. setForceMode hides the cancel
 * and bottom views and blocks their listeners, so it must run before setCancelClickListener and
 * setBottomClickListener.
 */
package com.ixsaren.jcstock.module.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.adapter.UpdateAppDescribeAdapter;
import com.ixsaren.jcstock.common.DensityUtils;

import java.util.List;

public class UpdateAppDialog {

    Context context;
    AlertDialog dialog;
    Window window;
    boolean forceMode;

    TextView versionCodeView;
    TextView topView;
    TextView bottomView;
    ImageView cancelView;
    ListView describeList;

    public UpdateAppDialog(Context context) {
        this.context = context;

        //创建提示窗口对象
        dialog = new AlertDialog.Builder(context).create();
        //显示窗口
        dialog.show();
        //设置点窗口外不能取消，及返回键也不能取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        //获取dialog所属的window对象
        window = dialog.getWindow();
        //设置该对象背景色为透明色
        window.setBackgroundDrawableResource(AppResources.ColorRes.transparency);

        //加载视图
        View view = View.inflate(context, AppResources.LayoutRes.layout_update_app_new, null);
        //设置视图
        window.setContentView(view);

        //绑视图
        versionCodeView = window.findViewById(AppResources.IdRes.tv_version_code);
        topView = window.findViewById(AppResources.IdRes.tv_top);
        bottomView = window.findViewById(AppResources.IdRes.tv_bottom);
        cancelView = window.findViewById(AppResources.IdRes.iv_update_cancel);
        describeList = window.findViewById(AppResources.IdRes.lv_update_describe);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    //顶部按钮监听器
    public void setTopClickListener(View.OnClickListener listener) {
        topView.setOnClickListener(listener);
    }

    //按条目数调整列表高度
    public void adjustListHeight(ListView lv, int count) {
        // With no adapter or no items, the list keeps its current layout height.
        if(lv.getAdapter() == null || count == 0) {
            return;
        }

        // Height steps with item count: 1 or 2 items give 50dp, 3 give 70dp, and 4 or more cap at
        // 90dp, so 5 items also get 90dp. A negative count matches no branch and sets height 0.
        int height = 0;
        if(count > 0 && count <= 2) {
            height = DensityUtils.dp2px(context, 50f);
        } else if(count == 3) {
            height = DensityUtils.dp2px(context, 70f);
        } else if(count > 3) {
            height = DensityUtils.dp2px(context, 90f);
        }

        ViewGroup.LayoutParams params = lv.getLayoutParams();
        params.height = height;
        lv.setLayoutParams(params);
    }

    //取消按钮监听器
    public void setCancelClickListener(View.OnClickListener listener) {
        // Ignored in force mode. A listener set before setForceMode(true) stays attached even
        // though the view is then hidden.
        if(!forceMode) {
            cancelView.setOnClickListener(listener);
        }
    }

    //显示更新信息
    public void showDescribe(List<String> data) {
        UpdateAppDescribeAdapter adapter = new UpdateAppDescribeAdapter(context, data);
        describeList.setAdapter(adapter);
        // Null data counts as zero items, so adjustListHeight returns early and the list keeps its
        // height.
        int describeCount = 0;
        if(data != null) {
            describeCount = data.size();
        }
        adjustListHeight(describeList, describeCount);
    }

    public void setForceMode(boolean forceMode) {
        this.forceMode = forceMode;
        if(forceMode) {
            topView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else {
            // Non-forced mode only re-shows the cancel icon; top and bottom visibility stay as
            // they were.
            cancelView.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
            dialog.show();
    }

    public void setBottomClickListener(View.OnClickListener l){
        if(!forceMode) {
            bottomView.setOnClickListener(l);
        }
    }

    //显示版本号
    public void setVersionCode(String versionCode) {
        // Null and empty strings both hide the label. Any other value is shown wrapped, so "2.1"
        // becomes "【V2.1】".
        if (versionCode == null) {
            versionCodeView.setVisibility(View.GONE);
        }
        else if (versionCode.equals(""))
        {
            versionCodeView.setVisibility(View.GONE);
        }
        else {
            versionCodeView.setVisibility(View.VISIBLE);
            versionCodeView.setText("【V"+ versionCode +"】");
        }
    }
}
