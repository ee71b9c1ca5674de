/*
 * Sends the signed-in user's account, login, registration, notification, fund-account and device
 * requests, and keeps the login state in the "Setting" preferences and the shared request
 * parameters in step. Almost every request method follows one path: it wraps the caller's listener
 * in a response handler, builds a request that carries the static requestParams, adds it to the
 * RequestManager singleton and returns the request as a handle. Several handlers are also given
 * this service, and replies that come back through onMessage go to handleMessage, which stores a
 * new keycode or user. The login path runs saveLoginUser, then persistUserSettings, then
 * refreshLoginState, which asks for the user info again with this service as listener.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.ChangeNotifienStateBean;
import com.ixsaren.jcstock.busi.POJO.DeviceInfo;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.ImageItem;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UploadLogParameter;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.exchange.ProblemFeedback;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.AccountInfoRequest;
import com.ixsaren.jcstock.busi.network.GetHostDomainResponse;
import com.ixsaren.jcstock.busi.network.ParsedResponse;
import com.ixsaren.jcstock.busi.network.UploadImageResponse;
import com.ixsaren.jcstock.busi.network.UploadImagesRequest;
import com.ixsaren.jcstock.busi.network.VerifyCodeStatusRequest;
import com.ixsaren.jcstock.busi.network.exchange.FundAccountHandler;
import com.ixsaren.jcstock.busi.network.exchange.FundsAccountRequest;
import com.ixsaren.jcstock.busi.network.exchange.LoginVerifyResponse;
import com.ixsaren.jcstock.busi.network.exchange.TradeGlobalVerifyCodeRequest;
import com.ixsaren.jcstock.busi.network.openaccount.HotlineRequest;
import com.ixsaren.jcstock.busi.network.openaccount.HotlineResponse;
import com.ixsaren.jcstock.busi.network.openaccount.IdInfoRequest;
import com.ixsaren.jcstock.busi.network.openaccount.IdInfoResponse;
import com.ixsaren.jcstock.busi.network.openaccount.PlainResponse211;
import com.ixsaren.jcstock.busi.network.openaccount.SetPasswordRequest;
import com.ixsaren.jcstock.busi.network.pms.NotifiedMessageRequest;
import com.ixsaren.jcstock.busi.network.pms.NotifiedMessageResponseHandler;
import com.ixsaren.jcstock.busi.network.pms.NotifiedTypeRequest;
import com.ixsaren.jcstock.busi.network.pms.NotifiedTypeResponseHandler;
import com.ixsaren.jcstock.busi.network.pms.ChangeNotifyHandler;
import com.ixsaren.jcstock.busi.network.pms.ChangeNotifyRequest;
import com.ixsaren.jcstock.busi.network.auth.BindUserDeviceRequest;
import com.ixsaren.jcstock.busi.network.auth.GlobalLoginRequest;
import com.ixsaren.jcstock.busi.network.auth.LoginResponseHandler;
import com.ixsaren.jcstock.busi.network.auth.RegisterUserRequest;
import com.ixsaren.jcstock.busi.network.auth.RegisterUserResponseHandler;
import com.ixsaren.jcstock.busi.network.auth.SendVerificationSmsRequest;
import com.ixsaren.jcstock.busi.network.auth.UserAuthRequest;
import com.ixsaren.jcstock.busi.network.user.BindMobileNoAuthResponse;
import com.ixsaren.jcstock.busi.network.user.BindMobileNoRequest;
import com.ixsaren.jcstock.busi.network.user.BindMobileNoResponse;
import com.ixsaren.jcstock.busi.network.user.CheckUserPasswordRequest;
import com.ixsaren.jcstock.busi.network.user.DailyCheckInResponseHandler;
import com.ixsaren.jcstock.busi.network.user.DailyCheckinRequest;
import com.ixsaren.jcstock.busi.network.user.DeviceInfoReportRequest;
import com.ixsaren.jcstock.busi.network.user.EmptyResponse;
import com.ixsaren.jcstock.busi.network.user.FollowUserRequest;
import com.ixsaren.jcstock.busi.network.user.FollowUserResponse;
import com.ixsaren.jcstock.busi.network.user.GetUserListResponse;
import com.ixsaren.jcstock.busi.network.user.LogoutResponse;
import com.ixsaren.jcstock.busi.network.user.LoginVerifyCodeRequest;
import com.ixsaren.jcstock.busi.network.user.LoginVerifyCodeResponse;
import com.ixsaren.jcstock.busi.network.user.LoginVerifyCodeResponseHandler;
import com.ixsaren.jcstock.busi.network.user.ProblemFeedbackRequest;
import com.ixsaren.jcstock.busi.network.user.ProblemFeedbackResponseHandler;
import com.ixsaren.jcstock.busi.network.user.ReportDeviceInfoResponse;
import com.ixsaren.jcstock.busi.network.user.UpdatePasswordRequest;
import com.ixsaren.jcstock.busi.network.user.UpdateUserInfoRequest;
import com.ixsaren.jcstock.busi.network.user.UpdateUserPasswordRequest;
import com.ixsaren.jcstock.busi.network.user.UploadLogRequest;
import com.ixsaren.jcstock.busi.network.user.UploadLogResponseHandler;
import com.ixsaren.jcstock.busi.network.user.UserInfoRequest;
import com.ixsaren.jcstock.busi.network.user.UserInfoResponseHandler;
import com.ixsaren.jcstock.busi.network.user.UserListRequest;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.MiningHelper;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.network.RequestManager;

import java.util.Locale;

import listener.MessageListener;

public class UserService3 extends RequestService {

	private String TAG = "UserService";
	
	/**
	 * Created lazily by getInstance and cleared by reset; only the Context from the first call
	 * after a reset is kept.
	 */
	private static UserService3 instance;

	private static Object sessionCache;
	
	public static final String FIRST_TIME_USE_DONE_KEY = "FIRST_TIME_USE_DONE";
	public static final String APP_VERSION_CODE_KEY = "APP_VERSION_CODE";
	/**
	 * Mirrors the FIRST_TIME_USE_DONE preference; it is read from storage in needsInitialization
	 * and set to true in saveKeycode.
	 */
	public static boolean firstTimeUseDone;

	/**
	 * User type written into requestParams and into built users on the phone login and
	 * registration paths.
	 */
	public static final int PHONE_USER_TYPE = 1;

	private UserService3(Context context) {
		super(context);
		}
	
	/**
	 * Later calls return the same instance and ignore their argument until reset() clears it.
	 */
	public static UserService3 getInstance(Context activity) {
		if(instance == null) {
			instance = new UserService3(activity);
		}
		return instance;
	}
	
	public static boolean isFirstTimeUseDone() {
		return firstTimeUseDone;
	}
	
	/**
	 * requestParams is static, since this static method writes it, so clearing it affects every
	 * service that shares it; the methods here use requestParams directly, so it must be set again
	 * before any of them runs.
	 */
	public static void reset() {
		instance = null;
		
		sessionCache = null;
		requestParams = null;
	}
	
	
	/**
	 * The shared parameters get the password as an uppercase MD5 hex string, while the request is
	 * built with the password as passed. Locale.ENGLISH keeps the uppercasing of the hex letters
	 * the same in every device locale.
	 */
	public StringRequest updatePassword(String userName
			, String password, String verifyCode, String referrer, MessageListener messageListener) {
		
		requestParams.setUserName(userName);
		requestParams.setUserType(PHONE_USER_TYPE);
		requestParams.setUserPassword(FormatUtils.md5(password).toUpperCase(Locale.ENGLISH));
		
		// The handler is given this service as well as the listener, so its reply can also reach
		// onMessage.
		LogoutResponse response = new LogoutResponse(this, messageListener);
		UpdatePasswordRequest updatePasswordRequest = 
				new UpdatePasswordRequest(response, userName, password, verifyCode, referrer, requestParams);
		
		RequestManager.getInstance(context).add(updatePasswordRequest);
		
		return updatePasswordRequest;
	}

	@Override
	public void handleMessage(TMessage message) {
		
		if(message == null || message.obj == null) {
			return ;
		}
		
		// The keycode is saved before the arg1 check below, so a String keycode is stored even
		// when arg1 is non-zero.
		if(message.what == 113 && message.obj instanceof String) {
			saveKeycode((String)message.obj);
		}
		
		// Any other result is acted on only when arg1 is 0.
		if(message.arg1 != 0) {
			return ;
		}
		
		switch(message.what) {
		case 8:
			// For what 8 the payload is cast to User without a type check, so that message must
			// carry a User.
			User userInfo = (User)message.obj;
			
			saveUser(userInfo);
			break;
		}
	}
	
	public StringRequest fetchPagedData(int startIndex, int endIndex
			, MessageListener messageListener) {
		
		FollowUserResponse pagedResponse = new FollowUserResponse(messageListener);
		FollowUserRequest followUserRequest = new FollowUserRequest(pagedResponse, startIndex, endIndex, requestParams);
		
		RequestManager.getInstance(context).add(followUserRequest);
		
		return followUserRequest;
	}
	
	@Override
	public void onMessage(TMessage message) {
		handleMessage(message);
	}
	
	/**
	 * This is the only fetch method here that calls initDeviceParams before it builds its request.
	 * refreshLoginState calls it with id 0.
	 */
	public StringRequest fetchUserById(int userId, MessageListener messageListener) {
		
		initDeviceParams();
		
		UserInfoResponseHandler userInfoResponse = new UserInfoResponseHandler(messageListener);
		UserInfoRequest userInfoRequest = new UserInfoRequest(userInfoResponse, userId, requestParams);
		
		RequestManager.getInstance(context).add(userInfoRequest);
		
		return userInfoRequest;
	}
	
	public StringRequest fetchUserList(int startIndex, int pageSize, MessageListener messageListener) {
		
		GetUserListResponse listResponse = new GetUserListResponse(messageListener);
		UserListRequest listRequest = new UserListRequest(listResponse, startIndex, pageSize, requestParams);
		
		RequestManager.getInstance(context).add(listRequest);
		
		return listRequest;
	}
	
	public StringRequest uploadLog(UploadLogParameter parameter, MessageListener messageListener) {
		
		UploadLogResponseHandler logResponse = new UploadLogResponseHandler(messageListener);
		UploadLogRequest request = new UploadLogRequest(logResponse, parameter, requestParams);
		
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest uploadImages(ImageItem.ImageItemList imageList, MessageListener messageListener) {
		
		UploadImageResponse uploadImageResponse = new UploadImageResponse(messageListener);
		UploadImagesRequest imagesRequest = new UploadImagesRequest(uploadImageResponse, imageList, requestParams);
		RequestManager.getInstance(context).add(imagesRequest);
	
		return imagesRequest;
	}
	
	public StringRequest updateUser(User user, MessageListener messageListener) {
		
		EmptyResponse response = new EmptyResponse(messageListener);
		UpdateUserInfoRequest request = new UpdateUserInfoRequest(response, user, requestParams);
		
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest requestVerifyCode(GetVerifycode verifycode, MessageListener listener) {
		// The handler gets this service as well as the listener, so its reply can also pass
		// through handleMessage.
		AccountInfoRequest response = new AccountInfoRequest(this, listener);
		BindUserDeviceRequest request = new BindUserDeviceRequest(response, verifycode, requestParams);
		
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public void loginWithPassword(MessageListener listener, User user) {
	
		// The user's password is handed to the handler along with this service.
		BindMobileNoAuthResponse response = new BindMobileNoAuthResponse(this, listener, user.getUserPassword());
		// The trailing true selects the authenticated login form; logoutUser uses the same request
		// class without it.
		BindMobileNoRequest request = new BindMobileNoRequest(response, user, requestParams, true);
		
		RequestManager.getInstance(context).add(request);
	}
	
	public void loginWithPasswordAndCode(MessageListener listener, User user, String code) {
		
		BindMobileNoAuthResponse response = new BindMobileNoAuthResponse(this, listener, user.getUserPassword());
		BindMobileNoRequest request = new BindMobileNoRequest(response, user, requestParams, true, code);
		
		RequestManager.getInstance(context).add(request);
		
	}
	
	public void logoutUser(MessageListener listener, User user) {
		
		BindMobileNoResponse response = new BindMobileNoResponse(listener);
		// The handler here is given only the listener, so unlike the login methods above it does
		// not call back into this service.
		BindMobileNoRequest request = new BindMobileNoRequest(response, user, requestParams);
		
		RequestManager.getInstance(context).add(request);
		
	}
	
	/**
	 * Returns true only when the first-time setup is stored and the current version code is no
	 * newer than the stored one. For example, stored 12 and current 12 gives true; stored 12 and
	 * current 13, or setup not yet done, uploads device info and gives false. Any exception while
	 * reading, such as a failed cast, also gives false.
	 */
	public boolean needsInitialization() {
		
		try {
			firstTimeUseDone = (Boolean) SharedPrefUtil.getValue(context, "Setting", FIRST_TIME_USE_DONE_KEY, false);
			
			int version = (Integer) SharedPrefUtil.getValue(context, "Setting", APP_VERSION_CODE_KEY, 0);
			
			if(firstTimeUseDone && AppSession.getInstance().getVersionCode() <= version) {
				return true;
			}
			
			this.uploadDeviceInfo(getDeviceInfo());
			
		} catch(Exception e) {
		}

		return false;
	}
	
	
	public StringRequest checkUserPassword(String password, String verifyCode
			, MessageListener messageListener) {
		
		LoginVerifyCodeResponse response = new LoginVerifyCodeResponse(messageListener);
		CheckUserPasswordRequest passwordRequest 
			= new CheckUserPasswordRequest(response, password, verifyCode, requestParams);
		
		RequestManager.getInstance(context).add(passwordRequest);
		
		return passwordRequest;
	}
	
	public StringRequest checkVerificationCode(MessageListener listener, User user, String mNewPhoneNumber) {
		// The number 71 is passed to the handler with String and Object types. The same endpoint
		// is used with or without a new phone number.
		ParsedResponse<String, Object> parsedResponse = new ParsedResponse<>(
				listener, 71, String.class, Object.class);
		
		
		UserAuthRequest request ;
		// A null number picks the constructor that has no phone argument.
		if(mNewPhoneNumber == null) {
			request = new UserAuthRequest("/user/checkverificationcode", parsedResponse, user, requestParams);
		} else {
			request = new UserAuthRequest("/user/checkverificationcode", parsedResponse, user, requestParams, mNewPhoneNumber);
		}
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	/**
	 * Clears the stored username, password and user type, leaving area code and keycode as they
	 * are, and then notifies listeners. Failures are ignored.
	 */
	public void onLoginFailed() {
		try {
			SharedPrefUtil.putValue(context, "Setting", "username", null);
			SharedPrefUtil.putValue(context, "Setting", "password", null);
			SharedPrefUtil.putValue(context, "Setting", "usertype", null);
			
			notifyUserChanged();
			
		} catch(Exception e) {
			
		}
	}
	
	/**
	 * Stores the area code, username and user type from the shared parameters but no password,
	 * unlike persistUserSettings.
	 */
	public void onLoginWithoutPassword() {
		SharedPrefUtil.putValue(context, "Setting", "areacode", requestParams.getAreaCountryCode());
		SharedPrefUtil.putValue(context, "Setting", "username", requestParams.getUserName());
		SharedPrefUtil.putValue(context, "Setting", "usertype", requestParams.getUserType());
	}
	
	/**
	 * A null keycode changes nothing. Otherwise the setup flag, the keycode and the current
	 * version code are stored together, which lets needsInitialization return true for this
	 * version.
	 */
	public void saveKeycode(String keycode) {
		if(keycode == null) {
			return ;
		}
		
		SharedPrefUtil.putValue(context, "Setting", FIRST_TIME_USE_DONE_KEY, true);
		SharedPrefUtil.putValue(context, "Setting", "keycode", keycode);
		SharedPrefUtil.putValue(context, "Setting", APP_VERSION_CODE_KEY, AppSession.getInstance().getVersionCode());
		
		requestParams.setKeycode(keycode);
		firstTimeUseDone = true;
		
		notifyUserChanged();
	}
	
	/**
	 * Copies the user's four login fields into the shared parameters first, because
	 * persistUserSettings reads them from there and refreshLoginState reads the user type.
	 */
	public void saveLoginUser(User user) {
		requestParams.setAreaCountryCode(user.getAreaCountryCode());
		requestParams.setUserName(user.getUserName());
		requestParams.setUserPassword(user.getUserPassword());
		requestParams.setUserType(user.getUserType());
		
		persistUserSettings();
		refreshLoginState();
	}
	
	public void persistUserSettings() {
		SharedPrefUtil.putValue(context, "Setting", "areacode", requestParams.getAreaCountryCode());
		SharedPrefUtil.putValue(context, "Setting", "username", requestParams.getUserName());
		SharedPrefUtil.putValue(context, "Setting", "password", requestParams.getUserPassword());
		SharedPrefUtil.putValue(context, "Setting", "usertype", requestParams.getUserType());
		
		// Runs after the preferences are written, so it sees the new values if it reads from them.
		initUserParams();
		
	}
	
	public StringRequest updateNotifyState(MessageListener listener, ChangeNotifienStateBean bean) {
		
		ChangeNotifyHandler response = new ChangeNotifyHandler(listener);
		ChangeNotifyRequest request = new ChangeNotifyRequest(response, requestParams, bean);
		
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	/**
	 * The daily check-in handler gets this service rather than a caller's listener.
	 */
	public StringRequest start() {
		
		DailyCheckInResponseHandler response = new DailyCheckInResponseHandler(this);
		DailyCheckinRequest request = new DailyCheckinRequest(response, requestParams);
		
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest queryFundAccount(MessageListener listener, FundAccout fundAccout) {
		FundAccountHandler response = new FundAccountHandler(listener);
		FundsAccountRequest request = new FundsAccountRequest(response, requestParams, fundAccout);
		
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	public StringRequest bindFundAccountForced(MessageListener listener, FundAccout fundAccout) {
		FundAccountHandler response = new FundAccountHandler(listener);
		// Same as queryFundAccount except for the trailing true flag on the request.
		FundsAccountRequest request = new FundsAccountRequest(response, requestParams, fundAccout, true);
		
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	public StringRequest fetchAccountOpenStatus(MessageListener listener) {
		
		// The account-opening calls copy AppState.header into UserService2.header before building
		// the request, and send it to the mining account base URL.
		UserService2.header = AppState.header;
		HotlineResponse response = new HotlineResponse(listener);
		HotlineRequest request = new HotlineRequest(response, requestParams, ServerUrls2.getMiningAccountBaseUrl());
		
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	public StringRequest submitVerifyCode(VerifyCode verifyCode, MessageListener listener) {
		UserService2.header = AppState.header;
		IdInfoResponse response = new IdInfoResponse(listener);
		IdInfoRequest request = new IdInfoRequest(response, verifyCode, requestParams, ServerUrls2.getMiningAccountBaseUrl());
		
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	public StringRequest fetchUserProfile(MessageListener listener) {
		
		LoginVerifyCodeResponseHandler response = new LoginVerifyCodeResponseHandler(listener);
		LoginVerifyCodeRequest request = new LoginVerifyCodeRequest(response, requestParams);
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest fetchUserProfileById(MessageListener listener, String userId) {
		
		LoginVerifyCodeResponseHandler response = new LoginVerifyCodeResponseHandler(listener);
		LoginVerifyCodeRequest request = new LoginVerifyCodeRequest(response, requestParams, userId);
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest fetchNotifyList(MessageListener listener) {
		
		NotifiedMessageResponseHandler response = new NotifiedMessageResponseHandler(listener);
		NotifiedMessageRequest request = new NotifiedMessageRequest(response, requestParams);
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest updateNotifyStateDetailed(MessageListener listener, ChangeNotifienStateBean bean) {
		
		NotifiedTypeResponseHandler response = new NotifiedTypeResponseHandler(listener);
		NotifiedTypeRequest request = new NotifiedTypeRequest(response, requestParams, bean);
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public RequestManager getRequestManager() {
		return RequestManager.getInstance(context);
	}
	
	public StringRequest brokerLogin(MessageListener listener, BrokerLoginInfo loginInfo) {
		
		LoginVerifyResponse response = new LoginVerifyResponse(listener);
		TradeGlobalVerifyCodeRequest request = new TradeGlobalVerifyCodeRequest(response, requestParams, loginInfo);
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest checkVerifyCodeStatus(GetVerifycode credential, MessageListener listener) {
		
		GetHostDomainResponse response = new GetHostDomainResponse(listener);
		VerifyCodeStatusRequest request = new VerifyCodeStatusRequest(response, credential, requestParams);
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest loginWithCredentials(UserLogin user, MessageListener listener) {
		LoginResponseHandler response = new LoginResponseHandler(this, listener, user.getPassword());
		GlobalLoginRequest request = new GlobalLoginRequest(response, user, requestParams);
		
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public void registerStepLogin(UserLogin user, MessageListener listener) {
		
		int requestId;
		
		// A user at register step 1 gets request id 400. Any other step, or a null user, gets 1;
		// for example step 2 gives 1. A null user also hands a null password to the handler.
		if(user!= null 
				&& user.getmCurRegisterStep() == 1) {
			requestId = 400;
		} else {
			requestId = 1;
		}
		
		RegisterUserResponseHandler response = new RegisterUserResponseHandler(this, listener, requestId, user != null ? user.getPassword() : null);
		RegisterUserRequest request = new RegisterUserRequest(response, user, requestParams);
		RequestManager.getInstance(context).add(request);
	}
	
	public StringRequest verifyIdentity(User user, MessageListener listener) {
		
		// The number 418 is passed to the handler here; resetPassword passes 419 to its own
		// handler.
		ParsedResponse<String, Object> parsedResponse = new ParsedResponse<>(listener, 
				418, String.class, Object.class);
		UserAuthRequest request = new UserAuthRequest(parsedResponse, requestParams, user);
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	public StringRequest sendVerifyCode(GetVerifycode verifycode, MessageListener listener) {
		
		GetHostDomainResponse response = new GetHostDomainResponse(listener);
		SendVerificationSmsRequest request = new SendVerificationSmsRequest(response, verifycode, requestParams);
		
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	public StringRequest resetPassword(User user, MessageListener listener) {
		LoginResponseHandler response = new LoginResponseHandler(this, listener
				, user.getUserPassword(), 419);
		UserAuthRequest request = new UserAuthRequest(response, user, requestParams);
		
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	public StringRequest submitFeedback(ProblemFeedback feedback, MessageListener listener) {
		
		ProblemFeedbackResponseHandler response = new ProblemFeedbackResponseHandler(listener);
		ProblemFeedbackRequest request = new ProblemFeedbackRequest(response, feedback, requestParams);
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
	/**
	 * Does nothing while AppSession has no context. User type 6 keeps its login status as it is,
	 * and every other type is set to STATUS_CODE_2. Then the user info is fetched with this
	 * service as listener, so the reply comes back through onMessage.
	 */
	private void refreshLoginState() {
		
		if(AppSession.getInstance().getContext() != null) {
			
			if(6 != requestParams.getUserType()) {
				AppSession.getInstance().setLoginStatus(AppSession.STATUS_CODE_2);
			}
			
			// getInstance returns this same object unless reset ran in between.
			UserService3.getInstance(context).fetchUserById(0, this);
		}
	}
	
	private void saveUser(User user) {
		if(user == null) {
			return ;
		}
		
		AppSession.getInstance().saveUser(user);
	}
	
	
	/**
	 * The IMEI is put into the shared parameters before the request is built, so this request and
	 * later ones carry it. deviceInfo must not be null.
	 */
	public void uploadDeviceInfo(DeviceInfo deviceInfo) {
		ReportDeviceInfoResponse response = new ReportDeviceInfoResponse(this);
		
		requestParams.setImei(deviceInfo.getImei());
		DeviceInfoReportRequest request = new DeviceInfoReportRequest(response, deviceInfo, requestParams);
		
		RequestManager.getInstance(context).add(request);
		
	}
	
	private DeviceInfo getDeviceInfo() {
		return AppSession.getInstance().getDeviceInfo();
	}

	/**
	 * Uploads when the first-time setup is not yet stored, or whenever rightNow is true;
	 * sendPingRequest forces the upload.
	 */
	public void refreshDeviceInfo(boolean rightNow) {
		if(!firstTimeUseDone || rightNow) {
			DeviceInfo deviceInfo = getDeviceInfo();
			uploadDeviceInfo(deviceInfo);
		}
	}

	public StringRequest submitOpenAccountVerifyCode(VerifyCode verifyCode, MessageListener listener) {
		
		UserService2.header = AppState.header;
		PlainResponse211 plainResponse = new PlainResponse211(listener);
		SetPasswordRequest setPasswordRequest 
			= new SetPasswordRequest(plainResponse, verifyCode, requestParams, true, ServerUrls2.getMiningAccountBaseUrl());
		
		RequestManager.getInstance(context).add(setPasswordRequest);
		return setPasswordRequest;
	}
	
	public StringRequest registerWithPassword(String phone, String password
			, String verifyCode, MessageListener messageListener) {
		
		requestParams.setUserName(phone);
		requestParams.setUserType(PHONE_USER_TYPE);
		// The shared parameters keep the password as passed, while the built user carries its
		// uppercase MD5.
		requestParams.setUserPassword(password);
		
		LogoutResponse response = new LogoutResponse(this, messageListener);
		UpdateUserPasswordRequest updatePasswordRequest = 
				new UpdateUserPasswordRequest(response, buildUser(phone, FormatUtils.md5(password).toUpperCase(), verifyCode), requestParams);
		
		RequestManager.getInstance(context).add(updatePasswordRequest);
		
		return updatePasswordRequest;
	}
	
	/**
	 * The user name is also used as the mobile number. With mining on, the code goes in as
	 * verifyCode with user type -1; otherwise it goes in as the phone verify code with
	 * PHONE_USER_TYPE.
	 */
	private User buildUser(String userName, String password, String verifyCode) {
		User user = new User();
		user.setMobilePhoneNumber(userName);
		user.setUserName(userName);
		user.setUserPassword(password);
		
		if(MiningHelper.isMiningEnabled()) {
			user.setUserType(-1);
			user.setVerifyCode(verifyCode);
		} else {
			user.setPhoneVerifyCode(verifyCode);
			user.setUserType(PHONE_USER_TYPE);
		}
		return user;
	}

	public StringRequest loginWithUser(User user, MessageListener listener, String appPassword) {
		
		requestParams.setUserName(user.getUserName());
		// The user type is always forced to PHONE_USER_TYPE, whatever type the user object holds.
		requestParams.setUserType(PHONE_USER_TYPE);
		requestParams.setUserPassword(user.getUserPassword());

		LogoutResponse response = new LogoutResponse(this, listener);
		UpdatePasswordRequest request = new UpdatePasswordRequest(response, user, requestParams, appPassword);
		
		RequestManager.getInstance(context).add(request);
		
		return request;
	}
	
		public StringRequest registerUserByPhone(String userName
				, String password, String appPassword, MessageListener messageListener) {
			
			requestParams.setUserName(userName);
			requestParams.setUserType(PHONE_USER_TYPE);
			requestParams.setUserPassword(password);
			
			LogoutResponse response = new LogoutResponse(this, messageListener);
			UpdatePasswordRequest request = new UpdatePasswordRequest(response
					, buildUser(userName, password, appPassword), requestParams);
			
			RequestManager.getInstance(context).add(request);
			
			return request;
		}

	public void sendPingRequest() {
		refreshDeviceInfo(true);
	}

	/**
	 * Forwards to fetchUserById, so it also runs initDeviceParams.
	 */
	public StringRequest requestUserInfo(int userId, MessageListener messageListener) {
		return fetchUserById(userId, messageListener);
	}

	public StringRequest requestFundAccounts(MessageListener listener, FundAccout fundAccout) {
		return queryFundAccount(listener, fundAccout);
	}

	public StringRequest requestVerifyInfo(VerifyCode verifyCode, MessageListener listener) {
		return submitVerifyCode(verifyCode, listener);
	}
}
