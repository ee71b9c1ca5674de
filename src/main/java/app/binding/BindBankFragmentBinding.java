/*
 * Gives a screen typed, non-null references to the views of one layout resource, so callers never
 * look them up by id themselves. Control runs one way. Either inflate overload inflates the
 * layout, optionally attaches it, and hands the new tree to bind. bind finds each child by id,
 * wraps the nested upload section in its own binding, and only then calls the private constructor.
 * Because bind is the only creator, an instance exists only after every lookup succeeded, and its
 * fields never change afterwards. A missing view stops construction with an exception naming that
 * view's resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class BindBankFragmentBinding implements ViewBinding {
    /**
     * The inflated root itself. bind casts rootView to RelativeLayout, so a layout whose top
     * element is another type fails with ClassCastException before this is ever set.
     */
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final NestedScrollView bindbank;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final EditText etBankAccount;
    @NonNull
    public final TextView etBankAccountName;
    @NonNull
    public final EditText etBankIdNum;
    @NonNull
    public final TextView etBankName;
    @NonNull
    public final TextView etBankReserveDocuments;
    @NonNull
    public final ImageView ivChooseIdcard;
    @NonNull
    public final LinearLayout layoutBankAccountTop;
    /**
     * Holds a nested binding rather than a View. bind finds the layout_images view and passes it
     * to EddaUploadInfoBinding.bind, so the inner views of that section are reached through this
     * object.
     */
    @NonNull
    public final EddaUploadInfoBinding layoutImages;
    @NonNull
    public final RelativeLayout layoutUpload;
    @NonNull
    public final LinearLayout llAtm;
    @NonNull
    public final TextView mBankGuidMessages;
    @NonNull
    public final TextView mBankGuidQA;
    /**
     * Refers to the same object as root, because bind fills it by casting rootView rather than by
     * looking up a child. It is public, while root is reached only through getRoot.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvBankAccount;
    @NonNull
    public final TextView tvBankAccountName;
    @NonNull
    public final TextView tvBankName;
    @NonNull
    public final LinearLayout tvConfirm;
    @NonNull
    public final TextView tvDepositBankSecurity;
    @NonNull
    public final TextView tvHead;
    @NonNull
    public final TextView tvIdNumber;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvSubhead;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUploadCertificate;
    /**
     * Typed only as View, so callers get no subclass API through this field.
     */
    @NonNull
    public final View viewDetailDivide;

    /**
     * Private, so that only bind can construct an instance, and bind calls it only once every view
     * has been found. It stores each argument without checks of its own.
     */
    private BindBankFragmentBinding(@NonNull RelativeLayout root, @NonNull NestedScrollView bindbank,
            @NonNull LinearLayout contentView, @NonNull EditText etBankAccount,
            @NonNull TextView etBankAccountName, @NonNull EditText etBankIdNum,
            @NonNull TextView etBankName, @NonNull TextView etBankReserveDocuments,
            @NonNull ImageView ivChooseIdcard, @NonNull LinearLayout layoutBankAccountTop,
            @NonNull EddaUploadInfoBinding layoutImages, @NonNull RelativeLayout layoutUpload,
            @NonNull LinearLayout llAtm, @NonNull TextView mBankGuidMessages,
            @NonNull TextView mBankGuidQA, @NonNull RelativeLayout rootLayout,
            @NonNull TextView tvBankAccount, @NonNull TextView tvBankAccountName,
            @NonNull TextView tvBankName, @NonNull LinearLayout tvConfirm,
            @NonNull TextView tvDepositBankSecurity, @NonNull TextView tvHead,
            @NonNull TextView tvIdNumber, @NonNull TextView tvProtocol,
            @NonNull TextView tvSubhead, @NonNull TextView tvType,
            @NonNull TextView tvUploadCertificate, @NonNull View viewDetailDivide) {
        this.root = root;
        this.bindbank = bindbank;
        this.contentView = contentView;
        this.etBankAccount = etBankAccount;
        this.etBankAccountName = etBankAccountName;
        this.etBankIdNum = etBankIdNum;
        this.etBankName = etBankName;
        this.etBankReserveDocuments = etBankReserveDocuments;
        this.ivChooseIdcard = ivChooseIdcard;
        this.layoutBankAccountTop = layoutBankAccountTop;
        this.layoutImages = layoutImages;
        this.layoutUpload = layoutUpload;
        this.llAtm = llAtm;
        this.mBankGuidMessages = mBankGuidMessages;
        this.mBankGuidQA = mBankGuidQA;
        this.rootLayout = rootLayout;
        this.tvBankAccount = tvBankAccount;
        this.tvBankAccountName = tvBankAccountName;
        this.tvBankName = tvBankName;
        this.tvConfirm = tvConfirm;
        this.tvDepositBankSecurity = tvDepositBankSecurity;
        this.tvHead = tvHead;
        this.tvIdNumber = tvIdNumber;
        this.tvProtocol = tvProtocol;
        this.tvSubhead = tvSubhead;
        this.tvType = tvType;
        this.tvUploadCertificate = tvUploadCertificate;
        this.viewDetailDivide = viewDetailDivide;
    }

    /**
     * Satisfies ViewBinding with the narrower RelativeLayout type. The returned object is the same
     * one stored in rootLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container until some caller adds it to one.
     */
    @NonNull
    public static BindBankFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout params are built for that container, but it
     * always passes false to the inflater and attaches by hand afterwards. When attachToParent is
     * true, parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static BindBankFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.bind_bank_fragment_new, parent, false);
        // Attaching here rather than through the inflater keeps the returned view as the layout's
        // own root. If the inflater attached it, inflate would return parent instead.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an already inflated tree, whether it comes from the inflate overloads or is supplied
     * by the caller. Lookups run in a fixed order and stop at the first absent id, so only that
     * one is reported even when several are missing. rootView must be a RelativeLayout.
     */
    @NonNull
    public static BindBankFragmentBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // Leaving this labeled block through break is the only way to reach the throw below, since
        // the success path returns from inside it.
        missingId: {
            id = IdRes.bindbank;
            NestedScrollView bindbank = ViewBindings.findChildViewById(rootView, id);
            if (bindbank == null) {
                break missingId;
            }

            id = IdRes.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = IdRes.et_bank_account;
            EditText etBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (etBankAccount == null) {
                break missingId;
            }

            id = IdRes.et_bank_account_name;
            TextView etBankAccountName = ViewBindings.findChildViewById(rootView, id);
            if (etBankAccountName == null) {
                break missingId;
            }

            id = IdRes.et_bank_id_num;
            EditText etBankIdNum = ViewBindings.findChildViewById(rootView, id);
            if (etBankIdNum == null) {
                break missingId;
            }

            id = IdRes.et_bank_name;
            TextView etBankName = ViewBindings.findChildViewById(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

            id = IdRes.et_bank_reserve_documents;
            TextView etBankReserveDocuments = ViewBindings.findChildViewById(rootView, id);
            if (etBankReserveDocuments == null) {
                break missingId;
            }

            id = IdRes.iv_choose_idcard;
            ImageView ivChooseIdcard = ViewBindings.findChildViewById(rootView, id);
            if (ivChooseIdcard == null) {
                break missingId;
            }

            id = IdRes.layout_bank_account_top;
            LinearLayout layoutBankAccountTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutBankAccountTop == null) {
                break missingId;
            }

            id = IdRes.layout_images;
            View layoutImages = ViewBindings.findChildViewById(rootView, id);
            if (layoutImages == null) {
                break missingId;
            }
            // The nested binding is built at once, before the remaining lookups. Any exception
            // from EddaUploadInfoBinding.bind is therefore raised before the later ids here are
            // checked.
            EddaUploadInfoBinding binding_layoutImages = EddaUploadInfoBinding.bind(layoutImages);

            id = IdRes.layout_upload;
            RelativeLayout layoutUpload = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpload == null) {
                break missingId;
            }

            id = IdRes.ll_atm;
            LinearLayout llAtm = ViewBindings.findChildViewById(rootView, id);
            if (llAtm == null) {
                break missingId;
            }

            id = IdRes.mBankGuidMessages;
            TextView mBankGuidMessages = ViewBindings.findChildViewById(rootView, id);
            if (mBankGuidMessages == null) {
                break missingId;
            }

            id = IdRes.mBankGuidQA;
            TextView mBankGuidQA = ViewBindings.findChildViewById(rootView, id);
            if (mBankGuidQA == null) {
                break missingId;
            }

            // The root is taken from rootView itself instead of being looked up. This cast throws
            // ClassCastException if the layout's top element is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = IdRes.tv_bank_account;
            TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvBankAccount == null) {
                break missingId;
            }

            id = IdRes.tv_bank_account_name;
            TextView tvBankAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankAccountName == null) {
                break missingId;
            }

            id = IdRes.tv_bank_name;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = IdRes.tv_confirm;
            LinearLayout tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = IdRes.tv_deposit_bank_security;
            TextView tvDepositBankSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositBankSecurity == null) {
                break missingId;
            }

            id = IdRes.tv_head;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            id = IdRes.tv_id_number;
            TextView tvIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdNumber == null) {
                break missingId;
            }

            id = IdRes.tv_protocol;
            TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = IdRes.tv_subhead;
            TextView tvSubhead = ViewBindings.findChildViewById(rootView, id);
            if (tvSubhead == null) {
                break missingId;
            }

            id = IdRes.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = IdRes.tv_upload_certificate;
            TextView tvUploadCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadCertificate == null) {
                break missingId;
            }

            id = IdRes.view_detail_divide;
            View viewDetailDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailDivide == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. rootView is cast a second time for
            // root, so root and rootLayout end up as the same object.
            return new BindBankFragmentBinding((RelativeLayout) rootView, bindbank, contentView,
                    etBankAccount, etBankAccountName, etBankIdNum, etBankName,
                    etBankReserveDocuments, ivChooseIdcard, layoutBankAccountTop,
                    binding_layoutImages, layoutUpload, llAtm, mBankGuidMessages, mBankGuidQA,
                    rootLayout, tvBankAccount, tvBankAccountName, tvBankName, tvConfirm,
                    tvDepositBankSecurity, tvHead, tvIdNumber, tvProtocol, tvSubhead, tvType,
                    tvUploadCertificate, viewDetailDivide);
        }
        // id still holds the last value assigned, which is the id whose lookup came back null.
        // getResourceName turns it into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown even though nothing was dereferenced, so a caller
        // handling a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
