/*
 * Collects up to three proof photos for the fourth step of a US stock-transfer flow, then submits
 * the transfer request built from TransferState and the user session. Photos come from the system
 * gallery, the photo picker or the camera. Each of these paths ends in compressAndAddImage, which
 * compresses the file with Luban, decodes it into a Bitmap and appends it to the bitmaps list
 * behind the grid adapter. On confirm, validatePhotos must pass before submitTransfer encodes the
 * bitmaps to Base64 and sends the request. The reply arrives in onSuccessMessage or onFailMessage,
 * and a saved transfer replaces this fragment with step 5.
 */
package com.ixsaren.jcstock.transfer.usstep;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.BaseStockFragment;
import com.ixsaren.jcstock.FullScreenImageActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.StockItem;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.SubmitStock;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.TrancsferResult;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.Base64Files;
import com.ixsaren.jcstock.common.FileProviderHelper;
import com.ixsaren.jcstock.common.FileUtils;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.PermissionUtil;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.SystemUtil;
import com.ixsaren.jcstock.module.my.adapter.UploadPicAdapter;
import com.ixsaren.jcstock.transfer.StockTransferUSAcitivity;
import com.ixsaren.jcstock.transfer.TransferState;
import com.ixsaren.jcstock.view.DialogHelper2;

import app.skin.LunaResourceMapper;

import com.zhy.changeskin.SkinManager;

import resources.ColorResources;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class StockTransferStep4UsFragment extends BaseStockFragment {

    protected static final int LOAD_PHOTO_CODE = 20001;
    protected static final int SAVE_PHOTO_CODE = 20002;
    /**
     * Request code sent with the camera intent; onActivityResult matches it to rebuild the path
     * the camera wrote to.
     */
    private static final int REQUEST_TAKE_PHOTO = 8;

    /**
     * Request code for the ACTION_PICK gallery intent; onActivityResult reads the chosen URI from
     * the result intent's data.
     */
    private static final int REQUEST_PICK_IMAGE = 7;

    private FrameLayout circle1View ;
    private FrameLayout circle2View ;
    private FrameLayout circle3View ;
    private FrameLayout circle4View ;
    private View line1View ;
    private View line2View ;
    private View line3View ;
    private View line4View ;
    private View line5View ;
    private View line6View ;
    private TextView process1Text ;
    private TextView process2Text ;
    private TextView process3Text ;
    private TextView process4Text ;
    private TextView titleText ;

    /**
     * Set in onAttach and used for resources, toasts, dialogs and TransferState lookups; onResume
     * also casts it to the transfer activity.
     */
    private Activity activity = null;
    private RecyclerView photoRecyclerView;
    private LinearLayout rootView;
    private PopupWindow popupWindow;
    /**
     * Decoded photos in the order they were added; this same list object is handed to the adapter,
     * and submitTransfer encodes it when the user confirms.
     */
    private List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Created with the fragment; popup button clicks post their work through it.
     */
    Handler handler = new Handler();
    /**
     * Assigned in initViews; compressAndAddImage or saveBitmapToFile creates the folder itself
     * when it is first needed.
     */
    protected File photoDir =null;
    String photoFilePrefix = "user_deposit_proof_";
    /**
     * Nothing shown here changes it, so takePhoto and onActivityResult both build the same name,
     * user_deposit_proof_0.bmp, which is how the result handler finds the captured file.
     */
    Integer photoIndex = 0;
    /**
     * Encodes in list order through Base64Files and drops any bitmap whose result is null, so the
     * returned list can be shorter than the input; empty input gives an empty list.
     */
    private List<String> toBase64List(List<Bitmap> bitmapList) {
        List<String> result = new ArrayList<>();
        if (bitmapList.isEmpty()) {
            return result;
        }
        for (Bitmap bitmap : bitmapList) {
            String base64 = Base64Files.bitmapToBase64(bitmap);
            if (base64 != null) {
                result.add(base64);
            }
        }
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates here; the views are looked up later in onActivityCreated, once getView()
        // returns this layout.
        return inflater.inflate(R.layout.fragment_stock_transfer_step4_us, container, false);
    }

    @TargetApi(19)
    private void initViews(){
        // getView() must be non-null here, so this may only run after the view has been created.
        TextView title = getView().findViewById(R.id.activity_title);
        title.setText(R.string.str_stocktransfer);

        getView().findViewById(R.id.tv_close).setOnClickListener(this);
        ((TextView)getView().findViewById(R.id.tv_close)).setTextColor(activity.getResources().getColor(R.color.cor_EE2F21));
        getView().findViewById(R.id.ib_back).setOnClickListener(this);
        TextView confirm = getView().findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this);
        confirm.setText(getString(R.string.str_OK));

        photoRecyclerView=  getView().findViewById(R.id.recyclerview);
        // Four columns per row for the photo thumbnails and the add tile.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false));
        // The adapter reports taps back through three callbacks: delete goes to removePhoto, add
        // opens the pick popup, and preview goes to previewImage.
        UploadPicAdapter adapter = new UploadPicAdapter(requireActivity(), bitmaps, new UploadPicAdapter.OnPicActionListener() {
            @Override
            public void onDelete(int position) {
                removePhoto(position);
            }

            @Override
            public void onAdd() {
                showPickPopup(photoRecyclerView);
            }

            @Override
            public void onPreview(int position) {
                previewImage(position);
            }
        });
        // Passes 3 as the adapter's maximum; the add paths in this class append bitmaps without
        // checking any count themselves.
        adapter.setMaxCount(3);
        photoRecyclerView.setAdapter(adapter);
        rootView = getView().findViewById(R.id.root_view);

        // Only builds the File for the JCStockPhoto folder under the external cache dir; nothing
        // is created on disk here.
        photoDir = new File(requireContext().getExternalCacheDir().getAbsolutePath() + "/JCStockPhoto");
    }

    ActivityResultLauncher<PickVisualMediaRequest> imagePickerLauncher;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered in onViewCreated, which runs before the fragment is started, so the launcher
        // can be used later from the popup; the callback gets a null URI when the picker closes
        // with nothing chosen.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                uri -> StockTransferStep4UsFragment.this.onImageUriPicked(uri));
    }

    private void onImageUriPicked(Uri uri) {
        // A null URI means nothing was picked, so nothing is added; a path that cannot be resolved
        // also adds nothing, because compressAndAddImage returns on null.
        if (uri != null) {
            String path = FileUtils.getFilePathFromUri(getContext(), uri);
            compressAndAddImage(path);
        }
    }

    private void initProgressViews() {
        circle1View = getView().findViewById(R.id.circle_1);
        line1View = getView().findViewById(R.id.line_1);
        circle2View = getView().findViewById(R.id.circle_2);
        line2View = getView().findViewById(R.id.line_2);
        circle3View = getView().findViewById(R.id.circle_3);
        line3View = getView().findViewById(R.id.line_3);
        line4View = getView().findViewById(R.id.line_4);
        line5View = getView().findViewById(R.id.line_5);
        line6View = getView().findViewById(R.id.line_6);
        circle4View = getView().findViewById(R.id.circle_4);

        process1Text = getView().findViewById(R.id.tv_process_1);
        process2Text = getView().findViewById(R.id.tv_process_2);
        process3Text = getView().findViewById(R.id.tv_process_3);
        process4Text = getView().findViewById(R.id.tv_process_4);

        circle2View.setBackgroundResource(R.drawable.jc_new_progress_select_icon);
        circle3View.setBackgroundResource(R.drawable.jc_new_progress_select_icon);
        circle4View.setBackgroundResource(R.drawable.jc_new_progress_select_icon);

        line2View.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line3View.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line4View.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line5View.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));
        line6View.setBackgroundColor(activity.getResources().getColor(R.color.cor_EE2F21));

        // the text color resource is mapped for the current skin first
        LunaResourceMapper.Companion mapper = LunaResourceMapper.Companion;
        process2Text.setTextColor(activity.getResources().getColor(mapper.mapColor(R.color.c0)));
        process3Text.setTextColor(activity.getResources().getColor(mapper.mapColor(R.color.c0)));
        process4Text.setTextColor(activity.getResources().getColor(mapper.mapColor(R.color.c0)));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as the host's current step on every resume; a host of any other
        // type throws ClassCastException here.
        StockTransferUSAcitivity transferActivity = (StockTransferUSAcitivity) activity;
        transferActivity.setCurrentFragment(this);
    }

    private void handleTransferResult(TMessage tMessage) {
        // arg1 of 0 is treated as a delivered reply; any other value only shows the
        // network-timeout toast.
        if (tMessage.arg1 == 0) {
            TrancsferResult tranResult = (TrancsferResult) (tMessage.obj);
            // A flag of 1 stores the returned values in TransferState and advances; any other
            // value shows the message's error text in an alert and stays on this step.
            if (tranResult.getIs_save_stock_transfer() == 1) {
                if (tranResult.getLabel_string() != null) {
                    TransferState.getInstance(activity).setTraderId(tranResult.getLabel_string());
                }
                if (tranResult.getTrader_list() != null && tranResult.getTrader_list().size() > 0) {
                    // Only the first trader in the returned list is kept; a null or empty list
                    // leaves the stored trader unchanged.
                    TransferState.getInstance(activity).setTrader(tranResult.getTrader_list().get(0));
                }

                // A null or empty guide URL leaves the stored order type as it was.
                if (tranResult.getRollover_guide_url() != null && tranResult.getRollover_guide_url().length() > 0) {
                    TransferState.getInstance(activity).setOrderType(tranResult.getRollover_guide_url());
                }

                goToNextStep();
            } else {
                DialogHelper2.showSimpleAlert(activity, tMessage.getErrorMessage());
            }
        } else {
            showToast(activity.getString(R.string.str_network_timeout_login));
        }
    }

    /**
     * 从相册中选择一张图片
     */
    private void startGalleryPick() {
        // Used on non-Google channels; the result comes back through onActivityResult with
        // REQUEST_PICK_IMAGE.
        Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickImageIntent, REQUEST_PICK_IMAGE);
    }
    private void showPickPopup(View parent) {

        // A popup that is still showing is dismissed first, so only one exists at a time.
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        View contentView = LayoutInflater.from(activity).inflate(ColorResources.layout.popwindow_openaccount_uploadpic, null);
        SkinManager.getInstance().injectSkin(contentView);
        TextView title=contentView.findViewById(R.id.tv_titile);
        title.setText(getString(R.string.str_upload_pic));
        // Focusable, so outside touches and the back key can close it; a background drawable is
        // set because outside-touch dismissal needs one on older platform versions.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        //设置背景的透明度
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);

        ImageView select =  contentView.findViewById(ColorResources.id.iv_choose_pic);
        ImageView takeCamera =  contentView.findViewById(ColorResources.id.iv_take_pic);
        select.setOnClickListener(new View.OnClickListener() {
            private void openGalleryAction() {
                // Google-channel builds use the photo picker, whose result goes to
                // onImageUriPicked; other builds use the ACTION_PICK gallery intent.
                if(SystemUtil.isGoogleChannel()){
                    imagePickerLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                } else
                    startGalleryPick();
            }

            private void checkPermissionAndOpen() {
                PermissionUtil.invokeCallback(activity, () -> {
                    openGalleryAction();
                });
                // The popup is dismissed straight after asking for permission, without waiting for
                // the callback that opens the gallery.
                popupWindow.dismiss();
            }

            @Override
            public void onClick(View v) {
                // Posted to the handler so the work runs after the current click dispatch has
                // finished.
                handler.post(() -> {
                    checkPermissionAndOpen();
                });
            }
        });

        takeCamera.setOnClickListener(new View.OnClickListener() {
            private void takePhotoAction() {
                takePhoto();
            }

            private void checkPermissionAndTake() {
                // The capture starts only if PermissionUtil invokes this callback; the popup
                // closes either way.
                PermissionUtil.requestCameraAndStoragePermission(activity, () -> {
                    takePhotoAction();
                });
                popupWindow.dismiss();
            }

            @Override
            public void onClick(View v) {
                handler.post(() -> {
                    checkPermissionAndTake();
                });
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for button-triggered and outside-touch dismissals alike, undoing the 0.3
                // dimming.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view exists by this point, so both init methods can use getView(), and activity was
        // set earlier in onAttach.
        initViews();
        initProgressViews();
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        // Kept for later use, because most methods here go through this field rather than
        // getActivity().
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Confirm submits; back and close both report a stat event under getPageId() and finish
        // the whole host activity, not just this step.
        if (v.getId() == R.id.tv_confirm) {
            submitTransfer();
        }else if(v.getId() == R.id.ib_back){
            StatUtils.reportBatch(getPageId(),null,"返回");
            activity.finish();
        }else if(v.getId() == R.id.tv_close){
            StatUtils.reportBatch(getPageId(),null,"关闭");
            activity.finish();
        }
    }

    ////提交转入申请
    private void submitTransfer(){
        // With no photos nothing is sent and no loading is shown; validatePhotos shows the toast.
        if(validatePhotos()) {
            SubmitStock submitStock = new SubmitStock();
            submitStock.setReceive_email(TransferState.getInstance(activity).getStockCode());
            submitStock.setTrader_code(TransferState.getInstance(activity).getMarket());
            submitStock.setAccount_number(TransferState.getInstance(activity).getAccountNo());
            submitStock.setAccount_name(TransferState.getInstance(activity).getSessionId());
            submitStock.setTrader_name(TransferState.getInstance(activity).getCurrency());

            List<SubmitStock.StockListBean> stockList = new ArrayList<>();
            List<StockItem> stocks = TransferState.getInstance(activity).getStocks();
            // One StockListBean for each stored StockItem, in the same order; an empty stock list
            // gives an empty stock_list.
            for (int i = 0; i < stocks.size(); i++) {
                SubmitStock.StockListBean bean = new SubmitStock.StockListBean();
                StockItem stck = stocks.get(i);
                bean.setName(stck.getName());
                bean.setAmount(stck.getAmount());
                bean.setCode(stck.getCode());
                bean.setExchange(stck.getExchange());
                stockList.add(bean);
            }
            submitStock.setStock_list(stockList);
            submitStock.setPhone_number(AppSession.getInstance().getUser().getMobilePhoneNumber());
            submitStock.setArea_code(AppSession.getInstance().getUser().getAreaCountryCode());
            // The market is fixed to US for this flow.
            submitStock.setMarket("US");
            submitStock.setDtcNo(TransferState.getInstance(activity).getTradeMode());//dtc账号
            submitStock.setContactPhone(TransferState.getInstance(activity).getFundAccount());//联系人电话
            // Encoding runs on the calling thread just before sending, and a photo that fails to
            // encode is left out without notice.
            List<String> imgs = toBase64List(bitmaps);
            submitStock.setStatementPics(imgs);

            // This fragment is the listener, so the reply comes back to onSuccessMessage or
            // onFailMessage.
            BusinessRequestService.getInstance(activity).submitStock(submitStock, this);
            showDefaultLoading();
        }
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void goToNextStep(){

        hideSoftInput();

        // replace() without addToBackStack, so the back key does not return from step 5 to this
        // step.
        FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
        StockTransferStep5Fragment fragment = new StockTransferStep5Fragment();
        fragmentManager.replace(R.id.fl_fragment, fragment);
        fragmentManager.commit();
    }

    @Override
    public void onSuccessMessage(TMessage tMessage) {
        // Only message code 376 is handled here; any other code is ignored by this fragment.
        if (tMessage.what == 376) {
            dismissProgressDialog();
            handleTransferResult(tMessage);
        }
    }

    @Override
    public void onFailMessage(TMessage tMessage) {
        // A failed request closes the progress dialog and shows the message's error text in an
        // alert.
        if (tMessage.what == 376) {
            dismissProgressDialog();
            DialogHelper2.showSimpleAlert(activity, tMessage.getErrorMessage());
        }
    }

    @Override
    public String getPageId() {
        // Used as the page id in the stat events sent by onClick.
        return "转入股票";
    }

    /**
     * 调用鲁班压缩
     * @param photoPath
     */
    protected void compressAndAddImage(String photoPath) {
        // A null path, such as an unresolved picker URI, returns without any feedback.
        if(photoPath == null ){
            return;
        }
        try {
            // mkdir creates only the last folder level, so this depends on the external cache dir
            // already existing.
            if (!photoDir.exists()) {
                photoDir.mkdir();
            }
            Luban.with(getContext())
                    .load(photoPath)        // 传人要压缩的图片路径
                    .ignoreBy(800)    // 设置最小压缩尺寸，单位KB
                    .filter(path -> !TextUtils.isEmpty(path)
                            && !path.toLowerCase().endsWith(".gif"))

                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // The output file is decoded at full size and appended to the end of
                            // the list, then the whole grid is redrawn.
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            bitmaps.add(bitmap);
                            photoRecyclerView.getAdapter().notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the exception message is shown, and no photo is added.
                            Toast.makeText(activity,e.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    })
                    .launch();
        } catch (Exception e) {
            // An exception while setting up or launching is only printed, so the photo is silently
            // not added.
            e.printStackTrace();
        }
    }

    protected void previewImage(int position) {
        // Writes the selected bitmap to a fixed temp file before starting the viewer, so each
        // preview overwrites the previous one.
        Bitmap bitmap = this.bitmaps.get(position);
        saveBitmapToFile(bitmap);
        // 预览功能，先保存到本地
        Intent intent = new Intent(activity, FullScreenImageActivity.class);
        // Must match the name used in saveBitmapToFile; the prefix already ends in an underscore,
        // which gives user_deposit_proof__temp.jpg.
        String fileName = photoFilePrefix + "_temp.jpg";
        File photo = new File(photoDir, fileName);
        // Passed as a Serializable File under the DepositInfoPhoto key; the activity is started
        // whether or not the save above wrote the file.
        intent.putExtra("DepositInfoPhoto", photo);
        startActivity(intent);
    }

    protected boolean validatePhotos(){
        // An empty list shows the missing-photo tip and blocks submission.
        if(bitmaps.size() == 0){
            Toast.makeText(getActivity(),getString(R.string.str_stocktransfer_pic_tips), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 拍照
     */
    protected void takePhoto() {
        // If external storage is not mounted, nothing happens and no message is shown.
        if (FormatUtils.isExternalStorageMounted()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 指定调用相机拍照后照片的储存路径
            File photo = new File(
                    activity.getExternalFilesDir("Pic").getAbsoluteFile(),photoFilePrefix + photoIndex + ".bmp");
            // Supplying EXTRA_OUTPUT makes the camera app write the full image to this content URI
            // instead of returning a thumbnail in the result intent.
            Uri photoUri = FileProviderHelper.getUriForFile(activity, photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        }
    }

    void removePhoto(int position) {
        // position must be a valid index; later photos shift down by one, and the whole grid is
        // redrawn.
        bitmaps.remove(position);

        photoRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data) {

       // Any result other than RESULT_CANCELED is handled, whatever its exact code.
       if (resultCode != Activity.RESULT_CANCELED) {
           if(requestCode == REQUEST_PICK_IMAGE) {
               // The gallery branch reads the URI from the result intent, so data must be non-null
               // on this path.
               Uri imageUri = data.getData();
               String path = FileUtils.getFilePathFromUri(getContext(), imageUri);
               compressAndAddImage(path);
           }else if (requestCode == REQUEST_TAKE_PHOTO) { //拍照
        	   // Rebuilds the same path takePhoto gave the camera, because the location comes from
        	   // that path and not from the result intent.
        	   File photo = new File(activity.getExternalFilesDir("Pic").getAbsoluteFile(),photoFilePrefix+photoIndex+".bmp");
               compressAndAddImage(photo.getAbsolutePath());
           }
       }

        // Called after the handling above, so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void saveBitmapToFile(Bitmap bitmap) {
        // Without mounted external storage only a toast is shown and no file is written.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            if (!this.photoDir.exists()) {
                photoDir.mkdir();
            }
            String fileName = photoFilePrefix + "_temp.jpg";
            File photo = new File(this.photoDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(photo);
                // JPEG at quality 100, replacing any earlier temp file; failures below are only
                // printed.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);// 把数据写入文件
                fos.flush();
                fos.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Also closes the stream when writing failed part way; calling close again after a
                // successful close has no effect.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Toast.makeText(activity,
                    activity.getResources().getString(R.string.str_open_account_no_sdcard),
                    Toast.LENGTH_SHORT).show();
        }
    }


}
