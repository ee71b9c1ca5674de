/*
 * Lets the signed-in user view and edit their profile: nickname, avatar, birthday and stock age.
 * Each edit changes the User held by AppSession and sends it through UserService3.updateUser.
 * Replies come back through onSuccessMessage: a message whose what is 8 stores the returned user
 * and redraws the rows, and one whose what is 16 carries uploaded image URLs, which are written
 * into the photo URL and saved with a second update. Avatar changes run from the camera or the
 * gallery into startCrop, then onActivityResult, then handleCropResult, which shows the cropped
 * image and uploads it as Base64 JPEG. The static needsRefresh flag, once set, skips the fetch in
 * onCreate and makes onResume redraw from the session.
 */
package com.ixsaren.jcstock;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.adapter.BaseHolderAdapter;
import com.ixsaren.jcstock.busi.POJO.ImageItem;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.BitmapUtils;
import com.ixsaren.jcstock.common.FileProviderHelper;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.PermissionUtil;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.SystemUtil;
import com.ixsaren.jcstock.view.CommonDialog;
import com.ixsaren.jcstock.view.DialogHelper2;
import com.ixsaren.jcstock.view.UserCenterItem;
import com.ixsaren.jcstock.common.DensityUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yalantis.ucrop.UCrop;
import com.zhy.changeskin.SkinManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class AccountInfoActivity extends JCFragmentActivity implements View.OnClickListener {

    /**
     * Used both when showing a saved birthday and when showing a newly picked one, giving text
     * such as 2001-03-09.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; requestCrop
     * shares a case with UCrop.REQUEST_CROP, so both croppers end in handleCropResult.
     */
    private static final int requestPickImage = 1;
    private static final int requestTakePhoto = 2;
    private static final int requestCrop = 3;

    /**
     * Fixed file name inside the app's Pic directory. takePhoto asks the camera to write here, and
     * onActivityResult rebuilds the same path, so both rely on this one name; each new photo
     * overwrites the last.
     */
    private String TEMP_PHOTO_NAME = "user_temp_photo.bmp";//临时的照片的名字
    private String TAG = "AccountInfoActivity";

    UserCenterItem nicknameItem;
    UserCenterItem birthdayItem;
    UserCenterItem stockAgeItem;

    private Handler handler = null;

    /** 头像控件 */
    private ImageView avatarView = null;
    /** 头像选项 */
    private String[] avatarSourceOptions = null;
    /**
     * Set when a non-cancelled result arrives. refreshUserInfo then skips loading the remote
     * avatar once, so the freshly cropped bitmap is not replaced, and clears the flag.
     */
    private boolean hasPendingResult = false;
    private ImageLoader imageLoader;
    /**
     * Static, so it outlives this activity instance: after one successful update, later openings
     * of the screen skip the server fetch and onResume draws from the session user instead.
     */
    private static boolean needsRefresh;
    private String[] stockAgeOptions = null;
    /**
     * Crop output location: startCrop and startCropIntent fill tempFile, cropPath and outputUri
     * together, and handleCropResult falls back on them when the crop result carries no data URI.
     */
    File tempFile;
    private String photoPath;
    private String cropPath;
    Uri outputUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        skipPageLog=false;
        // Index order matters: onAvatarSourceSelected treats 0 as the camera and 1 as the gallery.
        avatarSourceOptions = new String[] { getString(R.string.str_take_photo),getString(R.string.str_select_picture) };
        // A position in this array is also the stock age value stored on the user, so values 0 to
        // 3 map to these four labels in order, and showStockAge indexes it directly.
        stockAgeOptions = new String[]{
                getString(R.string.str_stock_age_1_less),
                getString(R.string.str_stock_age_3_less),
                getString(R.string.str_stock_age_5_less),
                getString(R.string.str_stock_age_5_more)};
        setContentView(R.layout.fragment_account_info);
        // The user is fetched from the server only until an update has succeeded; after that the
        // session copy is taken as current.
        if(!needsRefresh) {
            UserService3.getInstance(this).fetchUserById(0, this);
        }
        avatarView = findViewById(R.id.iv_avatar);
        bindViews();
        setupTitleBar();
        // Registered here in onCreate because AndroidX requires launchers to be registered before
        // the activity is started. The picked URI goes straight to cropping, and a null URI from
        // backing out is ignored by onImagePicked.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {
                onImagePicked(uri);
            }
        });


    }

    private void bindViews() {
        nicknameItem = findViewById(R.id.id_nickname);
        nicknameItem.setOnClickListener(this);
        findViewById(R.id.iv_avatar).setOnClickListener(this);
        birthdayItem = findViewById(R.id.id_birthday);
        birthdayItem.setOnClickListener(this);
        stockAgeItem = findViewById(R.id.id_stock_age);
        stockAgeItem.setOnClickListener(this);
    }

    private void setupTitleBar() {
        TextView mTitleView = findViewById(R.id.activity_title);
        if (mTitleView != null) {
            mTitleView.setText(R.string.str_my_account);
        }
        ImageButton backBtn = findViewById(R.id.ib_back);
        if(backBtn!=null){
            backBtn.setVisibility(View.VISIBLE);
            backBtn.setOnClickListener(v -> onBackClicked(v));
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onImagePicked(Uri uri) {
        if(uri!=null) {
            startCrop(uri);
        }
    }

    /**
     * Builds the system crop intent for a 1:1, 160 by 160 JPEG written to a new timestamp-named
     * file in the Pic directory. If no app handles the crop action, it falls back to UCrop with
     * the same source and output. The three output fields are cleared first, so values from an
     * earlier crop do not linger for handleCropResult.
     */
    private void startCrop(Uri uri) {
        try {
            outputUri = null;
            tempFile = null;
            cropPath = null;
            Intent intent_crop = new Intent("com.android.camera.action.CROP");
            File dir =this.getExternalFilesDir("Pic");
            tempFile = new File(dir, System.currentTimeMillis() + ".jpg");
            cropPath = tempFile.getAbsolutePath();
            // From API 24 a file URI cannot be handed to another app, so a FileProvider content
            // URI under the package name plus .fileprovider is used instead.
            if (Build.VERSION.SDK_INT >= 24) {
                outputUri = androidx.core.content.FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", tempFile);
                intent_crop.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                outputUri = Uri.fromFile(tempFile);
            }

            intent_crop.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent_crop.setDataAndType(uri, "image/*");
            intent_crop.putExtra("crop", "true");
            intent_crop.putExtra("aspectX", 1);
            intent_crop.putExtra("aspectY", 1);
            intent_crop.putExtra("outputX", 160);
            intent_crop.putExtra("outputY", 160);
            intent_crop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent_crop.putExtra("noFaceDetection", true);
            intent_crop.putExtra("return-data", false);
            intent_crop.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            //兼容无系统裁剪的
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent_crop, PackageManager.MATCH_DEFAULT_ONLY);
            // Each app that can handle the crop intent gets read and write access to outputUri, so
            // it can write the cropped file into this app's storage.
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            // A null result from resolveActivity means no crop activity exists on the device,
            // which selects the UCrop branch.
            if (intent_crop.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent_crop, requestCrop);
            } else {
                UCrop.of(uri, outputUri)
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(160, 160)
                        .start(this);
            }
        } catch (Exception e) {
            e.getMessage().toString();
        }
    }

    /**
     * DatePicker months are zero-based, like Calendar.MONTH, so month is passed unchanged. Hour
     * and minute keep the current time of day, so the stored millis are the chosen date at the
     * present clock time. The label is updated at once, before the server replies.
     */
    private void onDateSet(DatePicker view, int year, int month, int day) {
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        final User user = AppSession.getInstance().getUser();
        user.setBirthday(cal.getTimeInMillis());
        UserService3.getInstance(this).updateUser(user, this);
        final SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        birthdayItem.setRightText(format.format(cal.getTime()));
    }
    ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    /**
     * which is the index into avatarSourceOptions: 0 asks for camera and storage permission before
     * takePhoto, and 1 goes through PermissionUtil before picking from the gallery.
     */
    private void onAvatarSourceSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                PermissionUtil.requestCameraAndStoragePermission(this, () -> takePhoto());
                break;
            }
            case 1: {
                PermissionUtil.invokeCallback(this, () -> {
                    pickImageFromGallery();
                });
                break;
            }
        }
    }

    private void pickImageFromGallery() {
        // Builds for the Google channel use the AndroidX photo picker, limited to images. Other
        // builds call pickImage with requestPickImage, and that result returns through
        // onActivityResult.
        if (SystemUtil.isGoogleChannel()) {
            pickImageLauncher.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } else {
            openGallery();
        }
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * position is both the list row and the stored stock age, so tapping the third row stores 2
     * and shows the third label.
     */
    private void onStockAgeSelected(CommonDialog dialog, AdapterView<?> parent, View view, int position, long id) {
        showStockAge(position);
        User user = AppSession.getInstance().getUser();
        user.setStockAge((short) position);
        UserService3.getInstance(this).updateUser(user, this);
        dialog.dismiss();
    }

    /**
     * 打开摄像头,拍照
     *
     */
    private void takePhoto() {
        // Does nothing when external storage is not mounted. The camera writes its output to the
        // TEMP_PHOTO_NAME file, and onActivityResult rebuilds that file path rather than reading
        // the returned intent.
        if(FormatUtils.isExternalStorageMounted()){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir =this.getExternalFilesDir("Pic");
            File tempFile = new File(dir, TEMP_PHOTO_NAME);
            Uri uri = FileProviderHelper.getUriForFile(this, tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, requestTakePhoto);
        }

    }

    /**
     * 打开图库，选择图片
     *
     */
    private void openGallery(){
        pickImage(requestPickImage);
    }

    /**
     * 内部类继承BaseHolderAdapter
     *
     *
     */
    class StockAgeAdapter extends BaseHolderAdapter<String> {
        public StockAgeAdapter(Context context) {
            super(context);

        }

        @Override
        public void initViewHolder(Map<String, View> viewMap, int position,
                                   View result) {
            // Keeps the title view under the key mTitleView so bindItemView can get it back, and
            // applies the skin once when the row is created.
            View titleView = result.findViewById(R.id.tv_name);
            viewMap.put("mTitleView", titleView);
            SkinManager.getInstance().injectSkin(result);
        }

        @Override
        public View createItemView(LayoutInflater mInflater, int position) {
            return mInflater.inflate(R.layout.textview, null);
        }

        @Override
        public int getCount() {
            return stockAgeOptions == null ? 0 : stockAgeOptions.length;
        }

        @Override
        public void bindItemView(View convertView, BaseHolderAdapter<String>.ViewHolder holder, Map<String, View> viewMap, int position) {
            TextView mTitleView = (TextView)viewMap.get("mTitleView");

            mTitleView.setTextSize(18f);
            mTitleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mTitleView.setText(stockAgeOptions[position]);
            // Each row is 40dp high, converted to pixels for the screen density.
            mTitleView.setHeight(DensityUtils.dpToPx(AccountInfoActivity.this, 40));
        }

    }


    /**
     * 显示用户的股龄
     */
    private void showStockAge(int n) {
        // An n below zero, which refreshUserInfo passes when no age is set, shows the unset label.
        // An n past the end of the array throws, is caught, and leaves the previous text.
        try {
            if (n >= 0) {
                stockAgeItem.setRightText(stockAgeOptions[n]);
            } else {
                stockAgeItem.setRightText(getString(R.string.str_unset));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置生日的弹出的日期对话框
     */
    private void showBirthdayPicker() {

        // The picker starts at the saved birthday, or at today when none is saved. Its maximum
        // date is now, so a future date cannot be chosen.
        Calendar c = Calendar.getInstance();
        User user = AppSession.getInstance().getUser();
        if(user.getBirthday()!=null){
            c.setTimeInMillis(user.getBirthday());
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,  DialogHelper2.getDialogTheme(), (view, year, month, dayOfMonth) -> {
            onDateSet(view, year, month, dayOfMonth);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();
    }

    /**
     * 设置头像的显示对话框
     *
     */
    private void showAvatarDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.str_set_head_photo)
                .setItems(avatarSourceOptions, (dialog, which) -> onAvatarSourceSelected(dialog, which))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissDialog(dialog, which)).show();
    }


    /**
     *
     * 设置股龄的对话框
     */
    private void showStockAgeDialog() {
        // The list uses StockAgeAdapter over stockAgeOptions on a white background, with the skin
        // applied to the inflated content.
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getResources().getString(R.string.str_age_shares));
        View dialogContent = View.inflate(this, R.layout.dialog_stock_age, null);
        SkinManager.getInstance().injectSkin(dialogContent);
        ListView listView = dialogContent.findViewById(R.id.listView);
        listView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        listView.setAdapter(new StockAgeAdapter(this));
        dialog.setContentView(dialogContent);
        // Row taps go to onStockAgeSelected together with this dialog, so it can be dismissed
        // after saving.
        listView.setOnItemClickListener((parent, view1, position, id) -> onStockAgeSelected(dialog, parent, view1, position, id));
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        int id = v.getId();
        if (id == R.id.id_nickname) {
            StatUtils.reportBatch( getStringById(R.string.log_person_info), null, getStringById(R.string.log_nick_name));
            intent = new Intent(this, EditNicknameActivity.class);
            startActivity(intent);
        } else if (id == R.id.iv_avatar) {
            showAvatarDialog();
        } else if (id == R.id.id_birthday) {
            StatUtils.reportBatch( getStringById(R.string.log_person_info), null, getStringById(R.string.log_birthday));
            showBirthdayPicker();
        } else if (id == R.id.id_stock_age) {
            StatUtils.reportBatch( getStringById(R.string.log_person_info), null,  getStringById(R.string.log_stock_age));
            showStockAgeDialog();
        }


    }

    /**
     * A null user changes nothing. The user is saved to the session before refreshUserInfo runs,
     * because refreshUserInfo reads only the session user.
     */
    private void onUserUpdated(User user) {
        if (user != null){
            AppSession.getInstance().saveUser(user);
            refreshUserInfo();
            needsRefresh=true;
        }
    }



    /**
     * Decodes the image and shows it at once. It is then encoded as JPEG at quality 100 and as
     * Base64 with flags 0, the default, which breaks lines every 76 characters. It is uploaded as
     * a one-item list with image id 1, and the stored URL arrives later in onSuccessMessage as
     * message 16.
     */
    private void uploadAvatarFromUri(Uri uri) {

        Bitmap newHeadBitmap = BitmapUtils.decodeFromUri(AppSession.getInstance().getContext(), uri);
        if (newHeadBitmap == null){
            return;
        }
        avatarView.setImageBitmap(newHeadBitmap);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        newHeadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        byte[] b=Base64.encode(os.toByteArray(), 0);
        ImageItem.ImageItemList converList = new ImageItem.ImageItemList();
        ImageItem s= new ImageItem();
        s.setImageId("1");
        s.setImageContent(new String(b));
        converList.add(s);
        UserService3.getInstance(this).uploadImages(converList, this);
    }

    /**
     * Same upload as uploadAvatarFromUri, but decoded from a file path. A missing or unreadable
     * file gives a null bitmap, and then nothing is shown or uploaded.
     */
    private void uploadAvatarFromPath(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return;
        }
        avatarView.setImageBitmap(bitmap);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        byte[] b=Base64.encode(os.toByteArray(), 0);
        ImageItem.ImageItemList converList = new ImageItem.ImageItemList();
        ImageItem s= new ImageItem();
        s.setImageId("1");
        s.setImageContent(new String(b));
        converList.add(s);
        UserService3.getInstance(this).uploadImages(converList, this);
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        if (message.arg1 == 0){
            switch (message.what){
                case 8:
                    User user = (User) message.obj;
                    onUserUpdated(user);
                    break;
                case 16:
                    ImageItem.ImageItemList list = (ImageItem.ImageItemList) message.obj;
                    if (list != null && list.size() > 0){
                        User user1 = AppSession.getInstance().getUser();
                        user1.setPhotoUrl(list.get(0).getImageUrl());
                        UserService3.getInstance(this).updateUser(user1, this);
                    }
                    break;
            }
        }
    }

    @Override
    public void onKickOff(TMessage message) {
        switch (message.what){
            case 8:
                ToastUtils.show(message.getErrorMessage());
                break;
            case 16:
                ToastUtils.show(message.getErrorMessage());
                break;
        }
    }

    @Override
    public String getPageId() {
        return "个人资料";
    }

    @Override
    public void onBackPressed() {
        // Every back exit sets result code 102, which differs from RESULT_OK and RESULT_CANCELED,
        // so a caller can recognise a return from this screen.
        setResult(102);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            hasPendingResult = true;
            switch (requestCode) {
                case requestPickImage: {
                    startCrop(data.getData());
                    break;
                }
                case requestTakePhoto:
                    // The camera wrote into this file. Its path is kept as photoPath, the last
                    // fallback in handleCropResult.
                    File avatar_temp = new File(this.getExternalFilesDir("Pic"), TEMP_PHOTO_NAME);
                    photoPath = avatar_temp.getPath();
                    startCrop(FileProviderHelper.getUriForFile(this, avatar_temp));
                    break;
                case requestCrop:
                case UCrop.REQUEST_CROP:
                    if (data != null) {
                        handleCropResult(data);
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handleCropResult(Intent data) {
        // Prefers a URI returned by the cropper, then the output URI given to it, then the crop
        // file path, then the raw camera photo path.
        if (data.getData() != null) {
            uploadAvatarFromUri(data.getData());
        } else {
            if (outputUri != null) {
                uploadAvatarFromUri(outputUri);

            } else if (cropPath != null) {
                uploadAvatarFromPath(cropPath);

            } else {
                uploadAvatarFromPath(photoPath);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up changes saved here or on the nickname screen once an update has succeeded.
        if (needsRefresh){
            refreshUserInfo();
        }
    }

    /**
     * Another crop launcher, writing to a timestamp-named JPEG in the shared Pictures directory.
     * aboveN chooses between a FileProvider URI on API 24 and above and a plain file URI. It sets
     * outputUri and cropPath for handleCropResult and starts either the system cropper or UCrop,
     * as startCrop does.
     */
    public void startCropIntent(Uri imageUri, Uri outPutUri, boolean aboveN) {
        int width = 160;
        int height = 160;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //兼容Android 7,后面系列
        if (Build.VERSION.SDK_INT >= 24 && aboveN) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        outputUri = null;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        tempFile = new File(dir, System.currentTimeMillis() + ".jpg");
        cropPath = tempFile.getAbsolutePath();
        if (!aboveN) {
            outputUri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        } else {
            if (Build.VERSION.SDK_INT >= 24) {
                Uri uri = androidx.core.content.FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", tempFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                outputUri = uri;
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                outputUri = Uri.fromFile(tempFile);
            }
        }
        //兼容无系统裁剪的
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestCrop);
        } else {
            UCrop.of(imageUri, outputUri)
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(width, height)
                    .start(this);
        }
    }

    /**
     * Redraws every row from the session user. The remote avatar loads only when a photo URL
     * exists and no activity result is pending, and the placeholder shows while it loads.
     */
    public  void refreshUserInfo(){
        User user = AppSession.getInstance().getUser();
        if(user.getNickname()!=null){
            nicknameItem.setRightText(user.getNickname());
        }
        String photoUrl = AppSession.getInstance().getUser().getPhotoUrl();
        imageLoader=AppSession.getInstance().getImageLoader();
        if (photoUrl != null) {

            if(!hasPendingResult) {
                imageLoader.displayImage(FormatUtils.toFullUrl(photoUrl), avatarView, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        avatarView.setImageResource(R.drawable.no_media);
                        super.onLoadingStarted(imageUri, view);
                    }

                });
            }
        }
        // Cleared on every call, so a pending result stops only one avatar reload.
        hasPendingResult=false;
        if(user.getBirthday()!=null){
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(user.getBirthday());
            final SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
            birthdayItem.setRightText(format.format(c.getTime()));
        }else{
            birthdayItem.setRightText(getString(R.string.str_unset));
        }
        // A null stock age becomes -1, which showStockAge shows as unset.
        if(user.getStockAge()!=null){
            showStockAge(user.getStockAge());
        }else{
            showStockAge(-1);
        }
    }
}
