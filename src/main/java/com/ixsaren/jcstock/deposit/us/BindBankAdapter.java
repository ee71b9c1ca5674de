/*
 * Renders the user's linked US bank accounts in a RecyclerView, one row per bank and an optional
 * trailing explanation row, and turns row taps into callbacks on BankActionListener. The item
 * count, view type and binding are all worked out from the single DepositUSBindList set by
 * setBindList, so all three must see the same list. Each bank row's look and tap targets follow
 * from its numeric bind status. Delete and unbind go through a confirm dialog that reports the
 * action code back through onConfirmAction. The listener must be set before any click, since each
 * click path calls it directly.
 */
package com.ixsaren.jcstock.deposit.us;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.deposit.bean.DepositUSBankBean;
import com.ixsaren.jcstock.deposit.bean.DepositUSBindList;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.zhy.changeskin.SkinManager;

import java.util.Random;

public class BindBankAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; the holder
     * class then decides how onBindViewHolder fills the row.
     */
    private static final int VIEW_TYPE_BANK = 0;
    private static final int VIEW_TYPE_ADD_OTHER = 1;
    private static final int VIEW_TYPE_TIPS = 2;

    // 银行绑定状态
    private static final int STATUS_UNVERIFIED = 1;
    /**
     * Compared with the bean's bindStatus after Integer.valueOf; both failure codes are rendered
     * alike, and a code outside these constants gets no status styling here.
     */
    private static final int STATUS_BOUND      = 2;
    private static final int STATUS_FAILED_A   = 4;
    private static final int STATUS_FAILED_B   = 5;
    private static final int STATUS_REVIEWING  = 6;

    // 操作类型
    private static final int ACTION_DELETE     = 7;

    private boolean editable = false;

    /**
     * Held by reference and read on every count, type and bind call; setBindList does not notify
     * RecyclerView, so the caller must call a notify method after setting it.
     */
    private DepositUSBindList bindList;
    /**
     * Every click path below calls this without a null check, so it must be set before rows become
     * clickable.
     */
    private BankActionListener listener;
    private Activity activity;

    /**
     * Each dialog copies this when it is built, so its positive click passes the action it was
     * opened for to onConfirmAction.
     */
    int pendingAction = 3;  // 统一管理操作类型（弹框二次复用）

    public BindBankAdapter(Activity activity) {
        this.activity = activity;
    }

    Random random = new Random();

    @Override
    public int getItemViewType(int position) {
        // A missing or empty list maps to the add-other row type, though getItemCount reports zero
        // items in that case.
        if (bindList == null || bindList.getRiaBindBandlist() == null || bindList.getRiaBindBandlist().size() == 0) {
            return VIEW_TYPE_ADD_OTHER;
        }
        if (bindList.getRiaBindBandlist().size() > 0) {
            // Bank rows fill positions 0 to size-1 and the tips row follows; e.g. with 3 banks and
            // an explanation, positions 0–2 are banks and 3 is tips.
            if (bindList.getRiaBindBandlist().size() > position) {
                return VIEW_TYPE_BANK;
            } else {
                if (bindList.getExplain() != null) {
                    return VIEW_TYPE_TIPS;
                }
            }
        }
        return VIEW_TYPE_ADD_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_BANK: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_bank_detail_us_new, parent, false);
                SkinManager.getInstance().injectSkin(view);
                return new BankItemHolder(view);
            }
            case VIEW_TYPE_ADD_OTHER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_bank_other_us_new, parent, false);
                SkinManager.getInstance().injectSkin(view);
                return new AddOtherHolder(view);
            }
            case VIEW_TYPE_TIPS: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_bank_tips_us, parent, false);
                SkinManager.getInstance().injectSkin(view);
                return new TipsHolder(view);
            }
        }
        // Reached only for a type outside the three constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BankItemHolder) {
            // 银行项
            BankItemHolder viewHolder = (BankItemHolder) holder;
            // The adapter position indexes the bank list directly, which works because bank rows
            // always come first.
            DepositUSBankBean bean = bindList.getRiaBindBandlist().get(position);
            // Holders are recycled, so the row click is cleared here; only the bound branch sets
            // it again, and another status never inherits an unbind handler.
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.abaNoText.setText("ABA NO. " + bean.getBankAbaNo());
            viewHolder.accountTypeText.setText(formatAccountType(bean.getBankAccountType()));
            viewHolder.accountNoText.setText(StringUtils.formatAccountNo(bean.getBankAccountNo()));
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, so
            // bindStatus must hold a plain integer.
            int status = Integer.valueOf(bean.getBindStatus());
            if (status == STATUS_UNVERIFIED) {
                // 未验证状态：去认证、蓝色图标
                viewHolder.statusLayout.setOnClickListener((v) -> {
                    verifyBank(bean, v);
                });
                viewHolder.statusIcon.setImageResource(R.drawable.jc_new_icon_blue_goto);
                viewHolder.statusText.setText(R.string.str_go_verification);
                viewHolder.statusText.setTextColor(ResourceUtils.getColor(activity, R.color.cor_4577E1));
                // 仅显示删除（灰色背景）
                viewHolder.menuLayout.setBackgroundResource(R.drawable.bg_grey_radius5);
                viewHolder.menuText.setText(R.string.str_delete);
                viewHolder.menuIcon.setImageResource(R.drawable.jc_new_icon_white_delete);
            } else {
                // Cleared for the same recycling reason; the failure branch sets it again.
                viewHolder.statusLayout.setOnClickListener(null);
                if (status == STATUS_REVIEWING) {
                    // 审核中状态：橙色文字、橙色图标
                    viewHolder.statusIcon.setImageResource(R.drawable.jc_new_icon_orange_doing);
                    viewHolder.statusText.setText(R.string.str_under_review);
                    viewHolder.statusText.setTextColor(ResourceUtils.getColor(activity, R.color.cor_FE7F3F));
                    // 仅显示删除（灰色背景）
                    viewHolder.menuLayout.setBackgroundResource(R.drawable.bg_grey_radius5);
                    viewHolder.menuText.setText(R.string.str_delete);
                    viewHolder.menuIcon.setImageResource(R.drawable.jc_new_icon_white_delete);
                } else if (status == STATUS_BOUND) {
                    // 已绑定状态：已绑定、绿色大钩图标
                    viewHolder.itemView.setOnClickListener((v) -> {
                        unbindBank(bean, v);
                    });
                    viewHolder.statusIcon.setImageResource(R.drawable.jc_img_green_round_check);
                    viewHolder.statusText.setText(R.string.str_already_bind);
                    viewHolder.statusText.setTextColor(ResourceUtils.getColor(activity, R.color.cor_0FA676));
                    // 显示解绑（红色背景）
                    viewHolder.menuLayout.setBackgroundResource(R.drawable.bg_red_radius5);
                    viewHolder.menuText.setText(R.string.str_unlink);
                    viewHolder.menuIcon.setImageResource(R.drawable.jc_new_icon_white_unbind);
                } else if (status == STATUS_FAILED_A || status == STATUS_FAILED_B) {
                    // 绑定失败状态：绑定失败、红色X图标
                    viewHolder.statusIcon.setImageResource(R.drawable.jc_new_icon_red_fail);
                    viewHolder.statusText.setText(R.string.str_bind_fail);
                    viewHolder.statusText.setTextColor(ResourceUtils.getColor(activity, R.color.cor_EE2F21));
                    // The reason popup is anchored on the status icon and shown only when the
                    // server sent a non-empty reason.
                    viewHolder.statusLayout.setOnClickListener((v) -> {
                        if (!StringUtils.isEmpty(bean.getBindFailReason())) {
                            DialogHelper2.showBankTipsPopup(bean.getBindFailReason(), viewHolder.statusIcon);
                        }
                    });
                    // 仅显示删除（红色背景）
                    viewHolder.menuLayout.setBackgroundResource(R.drawable.bg_red_radius5);
                    viewHolder.menuText.setText(R.string.str_delete);
                    viewHolder.menuIcon.setImageResource(R.drawable.jc_new_icon_white_delete);
                }
            }
            // Set for every status and given the parsed status, so showActionDialog decides
            // whether any dialog appears.
            viewHolder.menuLayout.setOnClickListener((v) -> {
                showActionDialog(status, bean, v);
            });
        } else if (holder instanceof AddOtherHolder) {
            ((AddOtherHolder) holder).addOtherText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddOtherBank();
                }
            });
        } else if (holder instanceof TipsHolder) {
            ((TipsHolder) holder).tipsText.setText(bindList.getExplain());
        }
    }

    public void setListener(BankActionListener listener) {
        this.listener = listener;
    }

    /**
     * Codes map to display names: "2" gives "Saving", and an unknown code such as "9" is shown as
     * is; null shows the localized placeholder string.
     */
    String formatAccountType(String accountType) {
        if (accountType == null) {
            return activity.getString(R.string.str_null);
        }
        if (StringUtils.equals(accountType, "1")) {
            return "Checking";
        }
        if (StringUtils.equals(accountType, "2")) {
            return "Saving";
        }
        return StringUtils.equals(accountType, "3") ? "Money Market" : accountType;
    }

    @Override
    public int getItemCount() {
        // Zero when there are no banks, even if an explanation exists; otherwise one extra slot
        // for the tips row when the explanation is non-null, e.g. 3 banks plus an explanation
        // gives 4.
        if (bindList == null || bindList.getRiaBindBandlist() == null || bindList.getRiaBindBandlist().size() == 0) {
            return 0;
        } else if (bindList.getExplain() != null) {
            return bindList.getRiaBindBandlist().size() + 1;
        } else {
            return bindList.getRiaBindBandlist().size();
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setBindList(DepositUSBindList detail) {
        this.bindList = detail;
    }

    private static class BankItemHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView abaNoText;
        public TextView accountNoText;
        public TextView accountTypeText;
        public LinearLayout statusLayout;
        public ImageView statusIcon;
        public TextView statusText;
        public LinearLayout menuLayout;
        public ImageView menuIcon;
        public TextView menuText;

        public BankItemHolder(View itemView) {
            super(itemView);
            // This field hides ViewHolder.itemView and points at the view_item child, so the row
            // click set in onBindViewHolder lands on that child rather than the root.
            this.itemView = itemView.findViewById(R.id.view_item);
            this.abaNoText = itemView.findViewById(R.id.tv_aba_no);
            this.accountNoText = itemView.findViewById(R.id.tv_account_no);
            this.accountTypeText = itemView.findViewById(R.id.tv_account_type);
            this.statusLayout = itemView.findViewById(R.id.ll_status);
            this.statusIcon = itemView.findViewById(R.id.iv_status);
            this.statusText = itemView.findViewById(R.id.tv_status);

            this.menuLayout = itemView.findViewById(R.id.view_menu);
            this.menuIcon = itemView.findViewById(R.id.iv_menu);
            this.menuText = itemView.findViewById(R.id.tv_menu);
        }
    }

    private static class AddOtherHolder extends RecyclerView.ViewHolder {
        public TextView addOtherText;

        public AddOtherHolder(View itemView) {
            super(itemView);
            this.addOtherText = itemView.findViewById(R.id.tv_add_other);
        }
    }

    private static class TipsHolder extends RecyclerView.ViewHolder {
        public TextView tipsText;

        public TipsHolder(View itemView) {
            super(itemView);
            this.tipsText = itemView.findViewById(R.id.tv_tips);
        }
    }

    /**
     * This adapter calls only onAddOtherBank, onVerifyBank, onUnbindBank and onConfirmAction; the
     * other two are not called from here.
     */
    public interface BankActionListener {
        void onAddBank();

        void onAddOtherBank();

        void onVerifyBank(DepositUSBankBean bean);

        void onDeleteBank(DepositUSBankBean bean);

        void onConfirmAction(DepositUSBankBean bean, int action);

        void onUnbindBank(DepositUSBankBean bean);
    }

    private void verifyBank(DepositUSBankBean bean, View v) {
        listener.onVerifyBank(bean);
    }

    private void unbindBank(DepositUSBankBean bean, View v) {
        listener.onUnbindBank(bean);
    }

    /**
     * 弹出删除/解绑操作弹框（复用一个弹框）
     * 根据实际操作调用相应接口
     */
    private void showActionDialog(int status, DepositUSBankBean bean, View v) {
        // Only bound and failed rows open a dialog; unverified and under-review rows open nothing
        // from their menu tap.
        if (status == STATUS_BOUND || status == STATUS_FAILED_A || status == STATUS_FAILED_B) {
            ConfirmDialog.Builder b = new ConfirmDialog.Builder(activity);
            // Bound rows get title unlink and action 3; both failure codes get title delete and
            // ACTION_DELETE (7). The body text is the same for both.
            if (status == STATUS_BOUND) {
                b.setTitle(activity.getString(R.string.str_unlink));
                b.setContent(activity.getString(R.string.str_unbind_tips));
                pendingAction = 3;
            } else {
                b.setTitle(activity.getString(R.string.str_delete));
                b.setContent(activity.getString(R.string.str_unbind_tips));
                pendingAction = ACTION_DELETE;
            }
            final int action = pendingAction;
            b.withCancelable(true);
            b.setConfirmText(activity.getResources().getString(R.string.str_OK));
            b.setConfirmListener((dialog) -> {
                // The dialog closes before the listener runs, so the listener can refresh or start
                // new screens without it still showing.
                dialog.dismiss();
                listener.onConfirmAction(bean, action);
            });
            b.setCancelText(activity.getResources().getString(R.string.str_cancel));
            b.setCancelListener((dialog) -> {
                dialog.dismiss();
            });
            b.create().show();
        }
    }
}
