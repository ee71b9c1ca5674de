/*
 * Runs a screen for binding a bank account. Bank, region and account type are chosen from a bottom
 * popup, and the chosen position is posted to LiveData on a ViewModel scoped to the host activity.
 * Observers on that LiveData then fill in the views and derived fields. When the chosen account
 * type's certificateFlag is "0", the user adds proof photos from the photo picker, the gallery
 * intent or the camera. Each photo is compressed by Luban, decoded into the bitmaps list and shown
 * in one of three slots, with a sample image in the slot after it. On submit, fields are checked,
 * photos are Base64-encoded and viewModel.bindBank is called, and bindStatus drives the result.
 * onViewCreated must register the picker launcher, and onActivityCreated must set viewModel before
 * any observer or click handler runs.
 */
package com.ixsaren.jcstock.deposit.security.ui.bindbank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.activity.result.contract.ActivityResultContracts
import com.ixsaren.jcstock.AppResources
import com.ixsaren.jcstock.BaseFragment
import com.ixsaren.jcstock.FullScreenImageActivity
import com.ixsaren.jcstock.common.AppSession
import com.ixsaren.jcstock.common.FileProviderHelper
import com.ixsaren.jcstock.common.FileUtils
import com.ixsaren.jcstock.common.FormatUtils
import com.ixsaren.jcstock.common.ServerUrls2
import com.ixsaren.jcstock.common.PageNavigator
import com.ixsaren.jcstock.common.PermissionUtil
import com.ixsaren.jcstock.common.StringUtils
import com.ixsaren.jcstock.common.SystemUtil
import com.ixsaren.jcstock.deposit.bean.security.BankAccountTypeInfo
import com.ixsaren.jcstock.deposit.bean.security.BankInfo
import com.ixsaren.jcstock.deposit.security.ui.bindmanager.BindBankManagerActivityNew
import com.ixsaren.jcstock.event.CommonEvent
import com.ixsaren.jcstock.hkusipo.NewsLinkSpan
import com.ixsaren.jcstock.view.loading.BaseLoadingView
import com.ixsaren.jcstock.view.loading.LoadingViewManager
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow.SelectBean
import com.ixsaren.jcstock.view.popupwindow.SelectedBottomPopupWindow.SelectItem
import com.zhy.changeskin.SkinManager
import org.greenrobot.eventbus.EventBus
import app.binding.BindBankFragmentBinding
import app.skin.LunaResourceMapper
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class BindBankFragment : BaseFragment() {
    /**
     * Set in onCreateView and read by every handler; using it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BindBankFragmentBinding
    /**
     * Assigned in onActivityCreated; every observer, selector and photo helper reads it, so none
     * of them may run earlier.
     */
    private lateinit var viewModel: BindBankViewModel
    /**
     * Registered in onViewCreated; its results go to onImagePicked.
     */
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * The upload-source popup; at most one is kept, and a showing one is dismissed before a new
     * one is created.
     */
    protected var picPopupWindow: PopupWindow? = null
    /**
     * Slot (0, 1 or 2) whose picker was opened last. It is set before the picker or camera starts
     * and read again when the result arrives, both to place the photo and to rebuild the camera
     * file name, so it must not change in between.
     */
    protected var currentPhotoIndex = 0
    var bottomPopupWindow: SelectedBottomPopupWindow? = null
    /**
     * The slot currently showing the sample image; a click on it opens the large sample instead of
     * the picker.
     */
    var selectedImageView: ImageView? = null
    /**
     * Set in onActivityCreated to a JCStockPhoto folder under the external cache dir; created on
     * demand and used for the full-screen temp file.
     */
    protected var photoDir: File? = null
    /**
     * Camera files are named prefix + index + ".bmp", e.g. "user_deposit_proof_1.bmp"; the
     * full-screen temp file is prefix + "_temp.jpg", i.e. "user_deposit_proof__temp.jpg".
     */
    protected var photoFileNamePrefix = "user_deposit_proof_"
    /**
     * Decoded proof photos in slot order. The capacity of 3 is only an initial size and not a
     * limit; deletePhoto and showFullScreenPhoto index it by slot number.
     */
    protected var bitmaps: ArrayList<Bitmap> = ArrayList(3)

    /**
     * Bound to the looper of the thread that constructs the fragment; the popup actions are posted
     * to it.
     */
    var handler = Handler()

    /**
     * These four codes act as selector types for showSelector and setResultIntent, not as activity
     * request codes.
     */
    val REQUEST_SELECT_BANK = 1001
    val REQUEST_SELECT_BANK_CARD_NUM = 1002
    val REQUEST_SELECT_REGION = 1003
    val REQUEST_SELECT_ACCOUNT_TYPE = 1004

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = BindBankFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result library throws if registration happens once the fragment has reached STARTED,
        // and onViewCreated comes before that point.
        pickMediaLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            onImagePicked(uri)
        }
    }

    private fun onImagePicked(uri: Uri?) {
        // A null uri means the user left the picker without choosing an image, so the slots stay
        // unchanged.
        if (uri == null) return
        // Resolves the content uri to a file path; a null path ends the flow in
        // processPickedImage.
        val path = FileUtils.getFilePathFromUri(context, uri)
        processPickedImage(path)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider is scoped to the host activity, so other fragments of that activity share
        // this ViewModel; the cast fails if the context is not a FragmentActivity.
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(BindBankViewModel::class.java)
        // Overlays a loading view on contentView; its retry button reloads the bank list.
        LoadingViewManager.getInstance().addSkinnedLoadingView(binding.contentView, null)
            .setRetryListener { viewModel.loadSupportBankList() }
        // Observers are attached before the first load so that loading state and results reach the
        // views.
        observeViewModel()
        viewModel.loadSupportBankList()
        // The folder is only recorded here; processPickedImage and saveTempBitmap create it when
        // it is missing.
        val photoCacheDir = File(requireContext().externalCacheDir!!.absolutePath + "/JCStockPhoto")
        photoDir = photoCacheDir
    }

    /**
     * Handles the gallery intent (REQUEST_CODE_PICK_IMAGE) and the camera capture
     * (REQUEST_CODE_TAKE_PHOTO); photo-picker results come through onImagePicked instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or capture leaves the slots untouched.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_PICK_IMAGE -> {
                processPickedImage(FileUtils.getFilePathFromUri(context, data!!.data))
            }

            REQUEST_CODE_TAKE_PHOTO -> {
                // Rebuilds the same file that openCamera passed as EXTRA_OUTPUT, because the
                // capture intent writes the image there and returns no path of its own.
                val qimagePath = context?.getExternalFilesDir("Pic")?.absoluteFile
                val qimage = File(qimagePath, photoFileNamePrefix + currentPhotoIndex + ".bmp")
                processPickedImage(qimage.absolutePath)
            }
        }
    }

    /**
     * Shared entry point for all three sources. A null path is ignored; otherwise compression runs
     * through Luban and the result is placed in slot currentPhotoIndex.
     */
    protected fun processPickedImage(filePath: String?) {
        if (filePath == null) return
        try {
            if (!photoDir!!.exists()) {
                photoDir!!.mkdir()
            }
            // ignoreBy(800) leaves files up to 800 KB uncompressed; the filter keeps empty paths
            // and .gif files out of compression.
            Luban.with(context)
                .load(filePath)
                .ignoreBy(800).filter { s ->
                    !TextUtils.isEmpty(s) && !s!!.lowercase().endsWith(".gif")
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}

                    // Decodes the compressed file and updates the slot chosen by
                    // currentPhotoIndex.
                    override fun onSuccess(file: File) {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                        // Show the photo in its slot and move the sample image to the next slot
                        when (currentPhotoIndex) {
                            // First photo: slot 1 shows it with its delete icon, slot 2 becomes an
                            // empty add target, and slot 3 is shown with the sample and becomes
                            // selectedImageView.
                            0 -> {
                                binding.layoutImages.ivProof1.setImageBitmap(bitmap)
                                binding.layoutImages.ivProofCancel1.setVisibility(View.VISIBLE)
                                binding.layoutImages.ivProof2.setVisibility(View.VISIBLE)
                                binding.layoutImages.ivProof2.setImageDrawable(
                                    resources.getDrawable(
                                        AppResources.DrawableResIds.upload_photo_bg2
                                    )
                                )
                                binding.layoutImages.ivProof3.setImageDrawable(
                                    resources.getDrawable(getSampleImageRes())
                                )
                                selectedImageView = binding.layoutImages.ivProof3
                                binding.layoutImages.rlProof3.setVisibility(View.VISIBLE)
                            }

                            // Second photo: slot 3 becomes the add target and slot 4 is shown with
                            // the sample.
                            1 -> {
                                binding.layoutImages.ivProof2.setImageBitmap(bitmap)
                                binding.layoutImages.ivProofCancel2.setVisibility(View.VISIBLE)
                                binding.layoutImages.ivProof3.setImageDrawable(
                                    resources.getDrawable(
                                        AppResources.DrawableResIds.upload_photo_bg2
                                    )
                                )
                                binding.layoutImages.ivProof4.setImageDrawable(
                                    resources.getDrawable(getSampleImageRes())
                                )
                                selectedImageView = binding.layoutImages.ivProof4
                                binding.layoutImages.rlProof4.setVisibility(View.VISIBLE)
                            }

                            // Third photo fills slot 3. No add target remains, and slot 4 keeps
                            // the sample.
                            2 -> {
                                binding.layoutImages.ivProof3.setImageBitmap(bitmap)
                                binding.layoutImages.ivProofCancel3.setVisibility(View.VISIBLE)
                                binding.layoutImages.ivProof4.setImageDrawable(
                                    resources.getDrawable(getSampleImageRes())
                                )
                                selectedImageView = binding.layoutImages.ivProof4
                                binding.layoutImages.rlProof4.setVisibility(View.VISIBLE)
                            }

                            else -> {}
                        }
                        // Inserts at the slot index and shifts any later bitmaps right; for
                        // example, index 1 with one bitmap already present appends as the second
                        // item.
                        bitmaps.add(currentPhotoIndex, bitmap)
                    }

                    // A compression error leaves the slots and bitmaps unchanged.
                    override fun onError(e: Throwable) {}
                }).launch()
        } catch (e: Exception) {
            // Exceptions while setting up or launching compression are only printed, so the slot
            // stays as it was.
            e.printStackTrace()
        }
    }

    private fun observeViewModel() {
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // not duplicated if the view is recreated.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingType: BaseLoadingView.LoadingType ->
            updateLoadingState(loadingType)
        }
        viewModel.bankSelection.observe(viewLifecycleOwner) { integer: Int ->
            onBankSelected(
                integer
            )
        }
        // accountSelection holds the region position.
        viewModel.accountSelection.observe(viewLifecycleOwner) { integer: Int ->
            onRegionSelected(
                integer
            )
        }
        viewModel.accountTypeSelection.observe(viewLifecycleOwner) { integer: Int ->
            onAccountTypeSelected(
                integer
            )
        }
        // verifyStatus holds the chosen position in the selected bank's bankNumList.
        viewModel.verifyStatus.observe(viewLifecycleOwner) { integer: Int ->
            onBankCardNumSelected(
                integer
            )
        }
        viewModel.warmPrompt.observe(viewLifecycleOwner) { s: String ->
            onGuideTextChanged(
                s
            )
        }
        binding.tvBankName.setOnClickListener { view: View -> onBankSelectorClick(view) }
        binding.etBankAccountName.setOnClickListener { view: View ->
            onRegionSelectorClick(
                view
            )
        }
        binding.etBankReserveDocuments.setOnClickListener { view: View ->
            onAccountTypeClick(
                view
            )
        }
        binding.tvProtocol.setOnClickListener { view: View ->
            openAgreementPage(
                view
            )
        }
        binding.tvConfirm.setOnClickListener { view: View -> onSubmitClick(view) }
        // The span string and tips are built from the same resource, so an index found in tips is
        // valid in sp.
        val sp = SpannableString(getString(AppResources.StringRes.str_edda_binding_bottomtips))
        val tips = getString(AppResources.StringRes.str_edda_binding_bottomtips)
        val protocol = getString(
            AppResources.StringRes.str_deposit_bank_security_protocol
        )
        // For example, with tips "Read Terms now" and protocol "Terms", the span covers 5 to 10.
        val indexOfPro = tips.indexOf(protocol)
        val lastIndexOfPro =
            indexOfPro + getString(AppResources.StringRes.str_deposit_bank_security_protocol).length
        // If the protocol text is not found, tvDepositBankSecurity keeps its layout text and gets
        // no link.
        if (indexOfPro >= 0) {
            sp.setSpan(
                NewsLinkSpan(
                    context,
                    ServerUrls2.getQa517Url() +
                            AppSession.getSkinParams(true),
                    AppResources.ColorRes.cor_EE2F21
                ),
                indexOfPro,
                lastIndexOfPro,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvDepositBankSecurity.text = sp
            binding.tvDepositBankSecurity.movementMethod =
                LinkMovementMethod.getInstance()
        }
        viewModel.bindStatus.observe(viewLifecycleOwner) { integer: Int ->
            handleBindResult(
                integer
            )
        }
        // Slot clicks either open the picker, show the photo full screen or show the large sample,
        // depending on the slot's state.
        binding.layoutImages.ivProof1.setOnClickListener { view: View -> onFirstPhotoSlotClick(view) }
        binding.layoutImages.ivProof2.setOnClickListener { view: View -> onSecondPhotoSlotClick(view) }
        binding.layoutImages.ivProof3.setOnClickListener { view: View -> onThirdPhotoSlotClick(view) }
        binding.layoutImages.ivProof4.setOnClickListener { view: View -> onFourthPhotoSlotClick(view) }
        binding.layoutImages.ivProofCancel1.setOnClickListener { view: View -> onDeleteFirstPhoto(view) }
        binding.layoutImages.ivProofCancel2.setOnClickListener { view: View -> onDeleteSecondPhoto(view) }
        binding.layoutImages.ivProofCancel3.setOnClickListener { view: View -> onDeleteThirdPhoto(view) }
        binding.ivChooseIdcard.setOnClickListener { view: View -> onHelpClick(view) }
    }

    private fun updateLoadingState(loadingType: BaseLoadingView.LoadingType) {
        // DismissLoadingView hides the overlay; any other type is passed on to the overlay to
        // display.
        if (loadingType == BaseLoadingView.LoadingType.DismissLoadingView) {
            LoadingViewManager.getInstance().hideLoadingView(binding.contentView)
        } else {
            LoadingViewManager.getInstance().setLoadingType(binding.contentView, loadingType)
        }
    }

    /**
     * Runs on each bankSelection change. Positions outside bankList are ignored.
     */
    private fun onBankSelected(selection: Int) {
        if (viewModel.bankList.size <= selection) return
        val bank = viewModel.bankList[selection]
        // bankCode is filled with the bank's name; onSubmitClick treats an empty value as "no bank
        // chosen".
        viewModel.bankCode = bank.bankName
        binding.tvBankName.text = bank.bankName
        // Resets the card-number choice to the first entry of the new bank; postValue delivers it
        // after this method returns.
        viewModel.verifyStatus.postValue(0)
        // Banks without a defaultIdType leave the current account type unchanged.
        if (bank.defaultIdType != null) {
            // Preselects the account type whose openAccountCode equals the bank's defaultIdType.
            // typeIndex stays -1 when none matches, and the current selection is then kept.
            var typeIndex = -1
            var i = 0
            val len: Int = viewModel.bankAccountTypeList.size
            while (i < len) {
                if (viewModel.bankAccountTypeList[i].openAccountCode ==
                    bank.defaultIdType
                ) {
                    typeIndex = i
                    break
                }
                i++
            }
            if (typeIndex >= 0) {
                viewModel.accountTypeSelection.postValue(typeIndex)
            }
        }
        // Highlights the characters of the guide message that StringUtils.shouldHighlight accepts.
        setColoredText(
            bank.guideMessage,
            binding.mBankGuidMessages, requireContext(), AppResources.ColorRes.cor_EE2F21
        )
    }

    private fun onRegionSelected(selection: Int) {
        if (viewModel.accountList.size <= selection) return
        binding.etBankAccountName.text = viewModel.accountList[selection]
    }

    private fun onAccountTypeSelected(selection: Int) {
        // Rejects negative positions as well as positions past the end of bankAccountTypeList.
        if (selection < 0 || viewModel.bankAccountTypeList.size <= selection) return
        val accountType = viewModel.bankAccountTypeList[selection]
        binding.etBankReserveDocuments.text = accountType.openAccountName
        binding.etBankIdNum.setText(accountType.bankCardNum)

        // A null or "1" certificateFlag means no upload is needed, so the upload section is
        // hidden; any other value shows it.
        if (accountType.certificateFlag == null
            || "1" == accountType.certificateFlag
        ) {
            binding.layoutUpload.visibility = View.GONE

            // For openAccountCode 5 the field's enabled state and colour are left as they were.
            if (accountType.openAccountCode != 5) {
                binding.etBankIdNum.isEnabled = false
                binding.etBankIdNum.setTextColor(
                    resources
                        .getColor(
                            LunaResourceMapper
                                .mapColor(AppResources.ColorRes.c1)
                        )
                )
            }
        } else {
            // Puts the sample in slot 2 as the next target; bitmaps already collected are kept.
            binding.layoutUpload.visibility = View.VISIBLE
            binding.layoutImages.ivProof2.setImageDrawable(resources.getDrawable(getSampleImageRes()))
            selectedImageView = binding.layoutImages.ivProof2
            binding.etBankIdNum.isEnabled = true
            binding.etBankIdNum.setTextColor(
                resources.getColor(
                    LunaResourceMapper.mapColor(AppResources.ColorRes.c0)
                )
            )
        }
    }

    /**
     * Stores the chosen card number in viewModel.bankNum. It stops when no bank is selected or
     * either position is out of range.
     */
    private fun onBankCardNumSelected(selection: Int) {
        if (viewModel.bankSelection.value == null) return
        if (viewModel.bankList.size <= viewModel.bankSelection.value!!) return
        val bankCardNums = viewModel.bankList[viewModel.bankSelection.value!!].bankNumList
        if (bankCardNums.size <= selection) return
        viewModel.bankNum = bankCardNums[selection]
    }

    private fun onGuideTextChanged(s: String) {
        // Turns the literal two-character sequence backslash-n into a real line break, so "a\nb"
        // as sent displays on two lines.
        binding.tvSubhead.text = s.replace("\\n", "\n")
    }

    private fun onBankSelectorClick(view: View) {
        showSelector(REQUEST_SELECT_BANK)
    }

    private fun onRegionSelectorClick(view: View) {
        showSelector(REQUEST_SELECT_REGION)
    }

    private fun onAccountTypeClick(view: View) {
        showSelector(REQUEST_SELECT_ACCOUNT_TYPE)
    }

    /**
     * Builds the popup list from the list matching type and preselects the position currently held
     * in that type's LiveData, which is null before the first choice.
     */
    fun showSelector(type: Int) {
        if (context == null) return
        hideSoftInput()
        val bean = SelectBean()
        bean.itemList = ArrayList()
        if (type == REQUEST_SELECT_BANK) {
            for (bank in viewModel.bankList) {
                val selectItem = SelectItem()
                selectItem.content = bank.bankName
                bean.itemList.add(selectItem)
            }
            bean.selectedPos = (viewModel.bankSelection.value)
        } else if (type == REQUEST_SELECT_BANK_CARD_NUM) {
            // This branch requires a bank to have been chosen, because it dereferences
            // bankSelection with !!.
            val bankCardNums = viewModel
                .bankList[viewModel.bankSelection.value!!].bankNumList
            for (i in bankCardNums) {
                val selectItem = SelectItem()
                selectItem.content = i.toString()
                bean.itemList.add(selectItem)
            }
            bean.selectedPos = (viewModel.verifyStatus.value)
        } else if (type == REQUEST_SELECT_REGION) {
            for (bank in viewModel.accountList) {
                val selectItem = SelectItem()
                selectItem.content = bank
                bean.itemList.add(selectItem)
            }
            bean.selectedPos = (viewModel.accountSelection.value)
        } else if (type == REQUEST_SELECT_ACCOUNT_TYPE) {
            for (bankAccountType in viewModel.bankAccountTypeList) {
                val selectItem = SelectItem()
                selectItem.content = bankAccountType.openAccountName
                bean.itemList.add(selectItem)
            }
            bean.selectedPos = (viewModel.accountTypeSelection.value)
        }
        // The chosen position comes back through hide with the same type, so one popup class
        // serves every selector.
        bottomPopupWindow = SelectedBottomPopupWindow(
            activity,
            bean
        ) { position: Int ->
            hide(type, position)
        }
        bottomPopupWindow?.let {
            it.adjustHeight(true)
            it.showAtLocation(
                binding.contentView, Gravity.BOTTOM, 0, 0
            )
        }
    }

    /**
     * Dismisses the popup before posting, so the popup is already closing when the observers
     * update the views.
     */
    private fun hide(type: Int, position: Int) {
        if (bottomPopupWindow != null) {
            bottomPopupWindow!!.dismiss()
        }
        setResultIntent(type, emptyList(), position)
    }

    private fun setResultIntent(
        requestCode: Int,
        media: List<String>,
        position: Int
    ) {
        // Maps each selector type to its LiveData; the observers in observeViewModel then apply
        // the choice to the views.
        if (requestCode == REQUEST_SELECT_BANK) {
            viewModel.bankSelection.postValue(position)
        } else if (requestCode == REQUEST_SELECT_BANK_CARD_NUM) {
            viewModel.verifyStatus.postValue(position)
        } else if (requestCode == REQUEST_SELECT_REGION) {
            viewModel.accountSelection.postValue(position)
        } else if (requestCode == REQUEST_SELECT_ACCOUNT_TYPE) {
            viewModel.accountTypeSelection.postValue(position)
        }
    }

    private fun openAgreementPage(view: View) {
        // The skin parameters are appended so the page matches the current theme.
        val url = ServerUrls2.getQa516Url() + AppSession.getSkinParams(true)
        PageNavigator.openBrowserUrl(context, url)
    }

    /**
     * Checks run in order: ID number, required photos, bank, account number. The first failure
     * shows a toast and stops.
     */
    private fun onSubmitClick(view: View) {
        val bankIdNum = binding.etBankIdNum.text.trim().toString()
        if (TextUtils.isEmpty(bankIdNum)) {
            showToast(getString(AppResources.StringRes.str_deposit_hint_bank_document))
            return
        }
        if (!checkPhotosRequired()) {
            return
        }
        if (TextUtils.isEmpty(viewModel.bankCode)) {
            showToast(getString(AppResources.StringRes.str_please_choose_bind_bank))
            return
        }
        val bankNum = binding.etBankAccount.text.toString().trim()
        if (TextUtils.isEmpty(bankNum)) {
            showToast(getString(AppResources.StringRes.str_please_input_bind_bank_account))
            return
        }

        // The loading dialog is dismissed in handleBindResult when bindStatus changes.
        showDefaultLoading()
        val components: MutableList<String> = ArrayList()
        //证件类型为照片，附上照片数据
        if ("0" == viewModel.bankAccountTypeList[viewModel.accountTypeSelection.value!!].certificateFlag) {
            // Bitmaps that fail to encode return null and are skipped, so components can hold
            // fewer entries than bitmaps.
            bitmaps.forEach {
                val component = compressToBase64(it)
                if (component != null) {
                    components.add(component)
                }
            }
        }
        viewModel.bindBank(bankNum, bankIdNum, components)
    }

    /**
     * Status 0 and 1 are both successes, posting CommonEvent(34) and closing the activity. Status
     * 0 opens the bank manager screen, 1 opens the deposit-amount page with msgId, and 2 shows the
     * ViewModel's error message.
     */
    private fun handleBindResult(bindStatus: Int?) {
        dismissProgressDialog()
        bindStatus?.let {
            when (bindStatus) {
                0 -> {
                    EventBus.getDefault().post(CommonEvent(34))
                    showToast(
                        getString(
                            AppResources.StringRes.str_binding_bank_commit_success
                        )
                    )
                    startActivity(
                        Intent(
                            context,
                            BindBankManagerActivityNew::class.java
                        )
                    )
                    activity?.finish()
                }

                1 -> {
                    EventBus.getDefault().post(CommonEvent(34))
                    showToast(getString(AppResources.StringRes.str_bind_bank_success))
                    PageNavigator.openDepositAmount(context, viewModel.msgId)
                    activity?.finish()
                }

                2 -> {
                    showToast(viewModel.errorMessage)
                }

                else -> {}
            }
        }
    }

    private fun onFirstPhotoSlotClick(view: View) {
        // A hidden delete icon marks an empty slot, so the click opens the picker; otherwise the
        // photo is shown full screen.
        if (binding.layoutImages.ivProofCancel1.visibility == View.GONE) {
            currentPhotoIndex = 0
            showPhotoPickerPopup(view)
        } else {
            showFullScreenPhoto(0)
        }
    }

    private fun onSecondPhotoSlotClick(view: View) {
        // The sample check comes first, because the sample slot also has its delete icon hidden.
        if (view == selectedImageView) {
            showFullScreenPhoto(-1)
        } else if (binding.layoutImages.ivProofCancel2.visibility == View.GONE) {
            currentPhotoIndex = 1
            showPhotoPickerPopup(view)
        } else {
            showFullScreenPhoto(1)
        }
    }

    private fun onThirdPhotoSlotClick(view: View) {
        if (view == selectedImageView) {
            showFullScreenPhoto(-1)
        } else if (binding.layoutImages.ivProofCancel3.visibility == View.GONE) {
            currentPhotoIndex = 2
            showPhotoPickerPopup(view)
        } else {
            showFullScreenPhoto(2)
        }
    }

    private fun onFourthPhotoSlotClick(view: View) {
        // Slot 4 never holds a photo, so the only action is showing the large sample.
        if (view == selectedImageView) {
            showFullScreenPhoto(-1)
        }
    }

    private fun onDeleteFirstPhoto(view: View) {
        // Each delete icon removes the bitmap at its slot index; deletePhoto then redraws every
        // slot.
        deletePhoto(0)
    }

    private fun onDeleteSecondPhoto(view: View) {
        deletePhoto(1)
    }

    private fun onDeleteThirdPhoto(view: View) {
        deletePhoto(2)
    }

    private fun onHelpClick(view: View) {
        PageNavigator.openGuessMarketWebC(activity)
    }

    private fun showToast(msg: String?) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns null and shows a toast for a null bitmap. Otherwise the bitmap is JPEG-encoded and
     * Base64-encoded.
     */
    private fun compressToBase64(source: Bitmap?): String? {
        if (source == null) {
            Toast.makeText(
                context,
                getString(AppResources.StringRes.str_deposit_proof_error),
                Toast.LENGTH_SHORT
            ).show()
            return null
        }
        val bos = ByteArrayOutputStream()
        source!!.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        var quality = 100
        // Each pass re-encodes at the current quality and then lowers it by 10, so passes use 100,
        // 90 down to 10. The loop stops once size / 1024 is at most 100, using integer division:
        // 150000 bytes gives 146 and continues, while 102500 gives 100 and stops.
        while (bos.toByteArray().size / 1024 > 100 && quality >= 10) {
            bos.reset()
            source.compress(Bitmap.CompressFormat.JPEG, quality, bos)
            quality -= 10
        }
        val bytes = bos.toByteArray()
        // DEFAULT inserts a line break every 76 output characters.
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Requires accountTypeSelection to hold a valid index. Each listed openAccountCode selects its
     * own sample drawable, and any other code falls back to the hkidcard one.
     */
    private fun getSampleImageRes(): Int {
        return when (
            viewModel.bankAccountTypeList[viewModel.accountTypeSelection.value!!]
                .openAccountCode
        ) {
            5 -> AppResources.DrawableResIds.upload_sample_passport
            24 -> AppResources.DrawableResIds.upload_sample_permit
            1 -> AppResources.DrawableResIds.upload_sample_cnidcard
            3 -> AppResources.DrawableResIds.upload_sample_moidcard
            4 -> AppResources.DrawableResIds.upload_sample_twidcard
            else -> AppResources.DrawableResIds.upload_sample_hkidcard
        }
    }

    /**
     * Same mapping as getSampleImageRes but to the large drawables shown full screen.
     */
    private fun getBigSampleImageRes(): Int {
        return when (
            viewModel.bankAccountTypeList[viewModel.accountTypeSelection.value!!]
                .openAccountCode
        ) {
            5 -> AppResources.DrawableResIds.upload_sample_passport_big
            24 -> AppResources.DrawableResIds.upload_sample_permit_big
            1 -> AppResources.DrawableResIds.upload_sample_cnidcard_big
            3 -> AppResources.DrawableResIds.upload_sample_moidcard_big
            4 -> AppResources.DrawableResIds.upload_sample_twidcard_big
            else -> AppResources.DrawableResIds.upload_sample_hkidcard_big
        }
    }

    /**
     * Each character is tested alone, and every match gets its own single-character
     * ForegroundColorSpan.
     */
    private fun setColoredText(
        str: String,
        tv: TextView,
        context: Context,
        color: Int
    ) {
        if (str.isEmpty()) {
            tv.text = ""
        }
        // The char indices match the SpannableString indices because both come from the same str.
        val `val` = str.toCharArray()
        val sp = SpannableString(str)
        for (i in `val`.indices) {
            val word = `val`[i]
            val tmp = word.toString()
            if (StringUtils.shouldHighlight(tmp)) {
                sp.setSpan(
                    ForegroundColorSpan(
                        context.resources
                            .getColor(color)
                    ), i, i + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        tv.text = sp
    }

    /**
     * A photo is required only when the selected type's certificateFlag is "0"; in that case an
     * empty bitmaps list fails with a toast.
     */
    protected fun checkPhotosRequired(): Boolean {
        val code =
            viewModel.bankAccountTypeList[viewModel.accountTypeSelection.value!!].certificateFlag
        if ("0" == code && bitmaps.size == 0) {
            Toast.makeText(
                activity,
                resources.getString(AppResources.StringRes.str_edda_pic_tips),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    protected fun openCamera() {
        // When external storage is not mounted, nothing is launched.
        if (FormatUtils.isExternalStorageMounted()) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val qImagePath = context?.getExternalFilesDir("Pic")?.absoluteFile
            // The .bmp name only marks the file; the camera app writes whatever format it produces
            // to this uri.
            val qImage = File(qImagePath, photoFileNamePrefix + currentPhotoIndex + ".bmp")
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProviderHelper.getUriForFile(context, qImage)
            )
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO)
        }
    }

    protected fun showFullScreenPhoto(index: Int) {
        hideSoftInput()
        val `in`: Intent
        if (index == -1) {
            `in` = (Intent(context, FullScreenImageActivity::class.java))
            val uri = Uri.parse(
                "android.resource://" + activity?.packageName
                        + "/drawable/" + getBigSampleImageRes()
            )
            `in`.putExtra("Uri", uri)
            startActivity(`in`)
        } else if (index in 0..3) {
            // Requires index < bitmaps.size.
            val bitmap = bitmaps[index]
            saveTempBitmap(bitmap)
            `in` = (Intent(context, FullScreenImageActivity::class.java))
            `in`.putExtra(
                "DepositInfoPhoto",
                File(photoDir, photoFileNamePrefix + "_temp.jpg")
            )
            startActivity(`in`)
        }
    }

    protected fun deletePhoto(index: Int) {
        // After removal, the remaining bitmaps are redrawn from slot 1 onward. For example,
        // deleting index 0 of three photos leaves two, which move into slots 1 and 2.
        bitmaps.removeAt(index)
        // With no photos left, the layout returns to its start state: slot 1 is empty, slot 2
        // holds the sample, and slots 3 and 4 are hidden.
        if (bitmaps.size == 0) {
            binding.layoutImages.ivProof1
                .setImageDrawable(
                    resources.getDrawable(
                        AppResources.DrawableResIds.upload_photo_bg2
                    )
                )
            binding.layoutImages.ivProof2.setImageDrawable(resources.getDrawable(getSampleImageRes()))
            selectedImageView = binding.layoutImages.ivProof2
            binding.layoutImages.ivProofCancel1.setVisibility(View.GONE)
            binding.layoutImages.ivProofCancel2.setVisibility(View.GONE)
            binding.layoutImages.ivProofCancel3.setVisibility(View.GONE)
            binding.layoutImages.rlProof3.setVisibility(View.GONE)
            binding.layoutImages.rlProof4.setVisibility(View.GONE)
        } else if (bitmaps.size == 1) {
            binding.layoutImages.ivProof1.setImageBitmap(bitmaps[0])
            binding.layoutImages.ivProof2
                .setImageDrawable(
                    resources.getDrawable(
                        AppResources.DrawableResIds.upload_photo_bg2
                    )
                )
            binding.layoutImages.ivProof3.setImageDrawable(resources.getDrawable(getSampleImageRes()))
            selectedImageView = binding.layoutImages.ivProof3
            binding.layoutImages.ivProofCancel2.setVisibility(View.GONE)
            binding.layoutImages.ivProofCancel3.setVisibility(View.GONE)
            binding.layoutImages.rlProof4.setVisibility(View.GONE)
        } else if (bitmaps.size == 2) {
            binding.layoutImages.ivProof1.setImageBitmap(bitmaps[0])
            binding.layoutImages.ivProof2.setImageBitmap(bitmaps[1])
            binding.layoutImages.ivProof3
                .setImageDrawable(
                    resources.getDrawable(
                        AppResources.DrawableResIds.upload_photo_bg2
                    )
                )
            binding.layoutImages.ivProof4.setImageDrawable(resources.getDrawable(getSampleImageRes()))
            selectedImageView = binding.layoutImages.ivProof4
            binding.layoutImages.ivProofCancel3.setVisibility(View.GONE)
            binding.layoutImages.rlProof4.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Writes to the same temp file every time, so each full-screen view overwrites the previous
     * one.
     */
    fun saveTempBitmap(bmp: Bitmap) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dir = photoDir!!
            if (!dir.exists()) {
                dir.mkdir()
            }
            val fileName = photoFileNamePrefix + "_temp.jpg"
            val file = File(photoDir, fileName)
            val fout: FileOutputStream
            try {
                fout = FileOutputStream(file)
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout)
                fout.flush()
                fout.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(
                context,
                getString(AppResources.StringRes.str_open_account_no_sdcard),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    protected fun showPhotoPickerPopup(view: View?) {
        hideSoftInput()
        // Dismisses a popup that is still showing so that two never stack.
        if (picPopupWindow != null && picPopupWindow!!.isShowing) {
            picPopupWindow!!.dismiss()
        }
        val contentView = LayoutInflater.from(context).inflate(
            AppResources.Layout2.popwindow_openaccount_uploadpic, null
        )
        SkinManager.getInstance().injectSkin(contentView)
        val tvTiltle: TextView = contentView.findViewById(AppResources.ViewResIds.tv_titile)
        tvTiltle.text = resources.getString(AppResources.StringRes.str_upload_pic)
        picPopupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        picPopupWindow!!.setTouchable(true)
        // A background drawable is set along with focusable true in the constructor, so touches
        // outside the popup close it.
        picPopupWindow!!.setBackgroundDrawable(BitmapDrawable())
        picPopupWindow!!.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        val lp = requireActivity().window.attributes
        // Dims the activity window to 30% while the popup is shown; restoreWindowAlpha sets it
        // back on dismiss.
        lp.alpha = 0.3f
        requireActivity().window.attributes = lp
        val iv_choose_pic: ImageView = contentView.findViewById(AppResources.ViewResIds.iv_choose_pic)
        val iv_take_pic: ImageView = contentView.findViewById(AppResources.ViewResIds.iv_take_pic)
        iv_choose_pic
            .setOnClickListener { view1: View -> onChoosePhotoClick(view1) }
        iv_take_pic.setOnClickListener { view1: View -> onTakePhotoClick(view1) }
        picPopupWindow!!.setOnDismissListener { restoreWindowAlpha() }
    }

    private fun onChoosePhotoClick(view: View) {
        // Runs the action on a later turn of the handler's queue instead of inside the click
        // callback.
        handler.post {
            onChoosePhotoAfterPost()
        }
    }

    private fun onChoosePhotoAfterPost() {
        // The picker is launched from PermissionUtil's callback, and the popup is dismissed as
        // soon as that call returns.
        PermissionUtil.invokeCallback(requireActivity()) {
            launchPhotoPicker()
        }
        picPopupWindow!!.dismiss()
    }

    /**
     * Opens the system photo picker, or the gallery pick intent as a fallback.
     */
    private fun launchPhotoPicker() {
        // On the Google channel, the system photo picker is used and its result reaches
        // onImagePicked; otherwise the gallery intent result reaches onActivityResult.
        if (SystemUtil.isGoogleChannel()) {
            pickMediaLauncher.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        } else {
            startPickImageIntent()
        }
    }

    private fun onTakePhotoClick(view: View) {
        handler.post {
            onTakePhotoAfterPost()
        }
    }

    private fun onTakePhotoAfterPost() {
        // The camera opens from the permission callback, and the popup is dismissed right after
        // the request call returns.
        PermissionUtil.requestCameraAndStoragePermission(requireActivity()) {
            openCamera()
        }
        picPopupWindow!!.dismiss()
    }

    private fun restoreWindowAlpha() {
        // Undoes the 0.3 alpha set in showPhotoPickerPopup.
        val lp = requireActivity().window.attributes
        lp.alpha = 1f
        requireActivity().window.attributes = lp
    }

    private fun startPickImageIntent() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE)
    }

    companion object {
        /**
         * Request codes that onActivityResult matches to tell a gallery pick from a camera
         * capture.
         */
        const val REQUEST_CODE_PICK_IMAGE: Int = 7
        const val REQUEST_CODE_TAKE_PHOTO: Int = 8
        const val REQUEST_PERMISSION_STORAGE: Int = 20001
        const val REQUEST_PERMISSION_CAMERA: Int = 20002

        fun newInstance(): BindBankFragment {
            return BindBankFragment()
        }
    }
}
