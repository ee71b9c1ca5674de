/*
 * Sends each step of the account-opening flow as a network call. Each request method wraps the
 * caller's MessageListener in a matching response handler, builds a request from its argument plus
 * the shared requestParams, adds it to the RequestManager queue and returns it. There is one
 * instance, from getInstance2, and the methods read and change that same inherited requestParams
 * object. Values set by one call, such as the UA info from saveDeviceInfo or the login fields from
 * submitAccountForm, stay on it for the requests built after. Replies reach the caller only
 * through the listener.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.UAInfo;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfo;
import com.ixsaren.jcstock.busi.POJO.openaccount.OAAnswers;
import com.ixsaren.jcstock.busi.POJO.openaccount.OADeviceInfo;
import com.ixsaren.jcstock.busi.POJO.openaccount.OaUser;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.POJO.openaccount.VideoEnqueue;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.openaccount.AccountListRequest;
import com.ixsaren.jcstock.busi.network.openaccount.AccountNumberRequest;
import com.ixsaren.jcstock.busi.network.openaccount.AccountStatusRequest;
import com.ixsaren.jcstock.busi.network.openaccount.AccountStatusResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.AccountsResponse;
import com.ixsaren.jcstock.busi.network.openaccount.AreaInfoRequest;
import com.ixsaren.jcstock.busi.network.openaccount.AreaInfoResponse;
import com.ixsaren.jcstock.busi.network.openaccount.AssessmentResultResponse;
import com.ixsaren.jcstock.busi.network.openaccount.BankListRequest;
import com.ixsaren.jcstock.busi.network.openaccount.BankListResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.BindBankRequest;
import com.ixsaren.jcstock.busi.network.openaccount.EmptyResponse212;
import com.ixsaren.jcstock.busi.network.openaccount.CertiAudioRequest;
import com.ixsaren.jcstock.busi.network.openaccount.CertiAudioResponse;
import com.ixsaren.jcstock.busi.network.openaccount.CertiAudioResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.CertiResultRequest;
import com.ixsaren.jcstock.busi.network.openaccount.CertiResultResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.CommonProblemsRequest;
import com.ixsaren.jcstock.busi.network.openaccount.CommonProblemsResponse;
import com.ixsaren.jcstock.busi.network.openaccount.DeviceInfoRequest;
import com.ixsaren.jcstock.busi.network.openaccount.DeviceInfoResponse;
import com.ixsaren.jcstock.busi.network.openaccount.DictionaryListRequest;
import com.ixsaren.jcstock.busi.network.openaccount.DictionaryListResponse;
import com.ixsaren.jcstock.busi.network.openaccount.FinancialStandingRequest;
import com.ixsaren.jcstock.busi.network.openaccount.FinancialStandingSubmitRequest;
import com.ixsaren.jcstock.busi.network.openaccount.PlainResponse1235;
import com.ixsaren.jcstock.busi.network.openaccount.H5LoginTokenRequest;
import com.ixsaren.jcstock.busi.network.openaccount.H5TokenResponse;
import com.ixsaren.jcstock.busi.network.openaccount.HotlineRequest;
import com.ixsaren.jcstock.busi.network.openaccount.HotlineResponse;
import com.ixsaren.jcstock.busi.network.openaccount.IdCardCheckRequest;
import com.ixsaren.jcstock.busi.network.openaccount.EmptyResponse1244;
import com.ixsaren.jcstock.busi.network.openaccount.IdInfoRequest;
import com.ixsaren.jcstock.busi.network.openaccount.IdInfoResponse;
import com.ixsaren.jcstock.busi.network.openaccount.IdInfoSubmitRequest;
import com.ixsaren.jcstock.busi.network.openaccount.PlainResponse207;
import com.ixsaren.jcstock.busi.network.openaccount.IdInfoVerifyRequest;
import com.ixsaren.jcstock.busi.network.openaccount.IdPhotosRequest;
import com.ixsaren.jcstock.busi.network.openaccount.EmptyResponse206;
import com.ixsaren.jcstock.busi.network.openaccount.InviteCodeRequest;
import com.ixsaren.jcstock.busi.network.openaccount.InviteCodeResponse;
import com.ixsaren.jcstock.busi.network.openaccount.InviteCodeSubmitRequest;
import com.ixsaren.jcstock.busi.network.openaccount.EmptyResponse1249;
import com.ixsaren.jcstock.busi.network.openaccount.KaihuInfoRequest;
import com.ixsaren.jcstock.busi.network.openaccount.LoginResponse;
import com.ixsaren.jcstock.busi.network.openaccount.NeedAnswerRequest;
import com.ixsaren.jcstock.busi.network.openaccount.NeedAnswerResponse;
import com.ixsaren.jcstock.busi.network.openaccount.OANoticeResponse;
import com.ixsaren.jcstock.busi.network.openaccount.OAProblemsResponse;
import com.ixsaren.jcstock.busi.network.openaccount.OAProblemsResponseAlt;
import com.ixsaren.jcstock.busi.network.openaccount.OpenAccountConfigResponse;
import com.ixsaren.jcstock.busi.network.openaccount.OpenAccountConfigResponse2;
import com.ixsaren.jcstock.busi.network.openaccount.OpenAccountNoticeRequest;
import com.ixsaren.jcstock.busi.network.openaccount.OpenAccountResultResponse;
import com.ixsaren.jcstock.busi.network.openaccount.PersonalStatementRequest;
import com.ixsaren.jcstock.busi.network.openaccount.PersonalStatementResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.PhotosRequest;
import com.ixsaren.jcstock.busi.network.openaccount.EmptyResponse1232;
import com.ixsaren.jcstock.busi.network.openaccount.QuitOpenAccountRequest;
import com.ixsaren.jcstock.busi.network.openaccount.QuitOpenAccountResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.RefuseCallbackRequest;
import com.ixsaren.jcstock.busi.network.openaccount.RefuseCallbackResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.RegisterUserRequest;
import com.ixsaren.jcstock.busi.network.openaccount.RegisterUserResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.RiskAssessmentRequest;
import com.ixsaren.jcstock.busi.network.openaccount.GetRiskAssessmentRequest;
import com.ixsaren.jcstock.busi.network.openaccount.RiskAssessmentResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.RiskDisclosureRequest;
import com.ixsaren.jcstock.busi.network.openaccount.RiskDisclosureResponse;
import com.ixsaren.jcstock.busi.network.openaccount.SetCallBackRequest;
import com.ixsaren.jcstock.busi.network.openaccount.PlainResponse216;
import com.ixsaren.jcstock.busi.network.openaccount.SetPasswordRequest;
import com.ixsaren.jcstock.busi.network.openaccount.PlainResponse211;
import com.ixsaren.jcstock.busi.network.openaccount.StatementRequest;
import com.ixsaren.jcstock.busi.network.openaccount.StatementResponse;
import com.ixsaren.jcstock.busi.network.openaccount.SubstepResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.TradingExperienceRequest;
import com.ixsaren.jcstock.busi.network.openaccount.TradingExperienceRequest2;
import com.ixsaren.jcstock.busi.network.openaccount.UserInfoDocRequest;
import com.ixsaren.jcstock.busi.network.openaccount.UserInfoDocResponse;
import com.ixsaren.jcstock.busi.network.openaccount.UserLoginResponse;
import com.ixsaren.jcstock.busi.network.openaccount.WangyiRegisterRequest;
import com.ixsaren.jcstock.busi.network.openaccount.WangyiRegisterResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.VerifCodeSubmitRequest;
import com.ixsaren.jcstock.busi.network.openaccount.VerificationSmsRequest;
import com.ixsaren.jcstock.busi.network.openaccount.VerifyCodeRequest;
import com.ixsaren.jcstock.busi.network.openaccount.VerifyCodeResponse;
import com.ixsaren.jcstock.busi.network.openaccount.EmptyResponse203;
import com.ixsaren.jcstock.busi.network.openaccount.VideoDequeueRequest;
import com.ixsaren.jcstock.busi.network.openaccount.VideoDequeueResponseHandler;
import com.ixsaren.jcstock.busi.network.openaccount.VideoEnqueueRequest;
import com.ixsaren.jcstock.busi.network.openaccount.VideoEnqueueResponse;
import com.ixsaren.jcstock.common.AppConstants;
import com.ixsaren.jcstock.common.AppInfoUtils;
import com.ixsaren.jcstock.common.ServerUrls;
import com.ixsaren.jcstock.network.RequestManager;
import listener.MessageListener;

/**
 * Extends UserService2, which supplies the context and requestParams fields every method here
 * uses; the private constructor means instances come only from getInstance2.
 */
public class OpenAccountService extends UserService2 {

    private OpenAccountService(Context context) {
        super(context);
    }

    /**
     * Holds the single instance; it is created on the first getInstance2 call and kept from then
     * on.
     */
    private static OpenAccountService instance;

    /**
     * Returns the cached instance, creating it on first use. Only the first caller's context is
     * kept: if screen A calls this first and screen B later, B gets the object built with A's
     * context and B's argument is ignored.
     */
    public static OpenAccountService getInstance2(Context context){
        if(instance==null){
            instance=new OpenAccountService(context);
        }
        return instance;
    }

    /**
     * Returns a fresh UserInfo on each call, so saveDeviceInfo reads the values a new UserInfo
     * starts with rather than any stored user.
     */
    private UserInfo newInfoHolder(){
        return new UserInfo();
    }

    /**
     * Copies app version, screen size, OS version and model from the device info into a new
     * UAInfo. The trader is the app key from ServerUrls, the platform is always "android", and
     * both channel fields take AppConstants.nickname. The result is not stored here;
     * saveDeviceInfo attaches it to requestParams.
     */
    public UAInfo buildUAInfo(OADeviceInfo info){
        UAInfo uaInfo=new UAInfo();
        uaInfo.setTrader(ServerUrls.getAppKey());  //appKey
        uaInfo.setAppVersion(info.getVersionName());
        uaInfo.setHeight(info.getScreenHeight());
        uaInfo.setWidth(info.getScreenWidth());
        uaInfo.setPlatform("android");
        uaInfo.setOsVersion(info.getOsVersion());
        uaInfo.setModel(info.getModel());
        uaInfo.setChannel(AppConstants.nickname);
        uaInfo.setChannelOpen(AppConstants.nickname);
        return uaInfo;
    }

    /**
     * Puts the UAInfo on requestParams, then overwrites channel, language and request code from a
     * new UserInfo.
     */
    public void saveDeviceInfo(OADeviceInfo info){
        // Creating the params object here when none exists lets the device step run before any
        // other call has set up requestParams.
        if(requestParams==null){
            requestParams=new BaseRequestParams();
        }
        UAInfo uaInfo=this.buildUAInfo(info);
        UserInfo userInfo=this.newInfoHolder();
        requestParams.setUaInfo(uaInfo);
        // These three setters take the user name, password and user type of a fresh UserInfo and
        // replace whatever channel, language and request code the shared params held before.
        requestParams.setChannel(userInfo.userName);
        requestParams.setLanguage(userInfo.password);
        requestParams.setRequestCode(userInfo.userType);
    }
    /**
     * Writes the IMEI to requestParams as the device id and refreshes the UA info through
     * saveDeviceInfo. It then queues a DeviceInfoRequest that gets both the raw device info and
     * the updated params. Unlike the later methods, it returns nothing.
     */
    public void submitDeviceInfo(OADeviceInfo info, MessageListener listener){
        DeviceInfoResponse response=new DeviceInfoResponse(listener);
        // The device id is set directly on requestParams before saveDeviceInfo runs, so the params
        // object must already exist when this line executes.
        requestParams.setDeviceId(info.getImei());
        saveDeviceInfo(info);
        DeviceInfoRequest request=new DeviceInfoRequest(response,info,requestParams);
        // RequestManager.getInstance is called with the stored context on every call, so all
        // requests from this class share the same queue.
        RequestManager.getInstance(context).add(request);
    }

    /**
     * Registers the user. The handler is built with 1, and requestParams' request code is also set
     * to 1 before the request is built, so that code stays on the shared params for later calls.
     */
    public void submitUser(OaUser user, MessageListener listener){
        RegisterUserResponseHandler response=new RegisterUserResponseHandler(listener,1);
        requestParams.setRequestCode(1);
        // The request receives the OaUser and the shared params object itself.
        RegisterUserRequest request=new RegisterUserRequest(response,user,requestParams);
        RequestManager.getInstance(context).add(request);
    }

    /** Drops the user name and password that submitAccountForm stored for the login. */
    public void clearLogin() {
        // Nulling both fields on the shared params means any later request that reads them from
        // requestParams gets null.
        requestParams.setUserName(null);
        requestParams.setUserPassword(null);
    }

    /**
     * Stores the phone number, verification code and hashed password on the shared params and sets
     * request code 1. It then queues a VerificationSmsRequest with a LoginResponse and returns the
     * request, so the caller can hold on to it.
     */
    public StringRequest submitAccountForm(String phoneNumber, String verificationCode, String password, VerifyCode verify, MessageListener listener){
        // The phone number goes into the appVersion field and the verification code into channel.
        // Requests built later carry them in those fields until another call overwrites them.
        requestParams.setAppVersion(phoneNumber);
        requestParams.setChannel(verificationCode);
        // The password is kept only as its MD5 hex digest, upper-cased. If md5Hex returns
        // lower-case hex such as ab12…, the params hold AB12….
        requestParams.setLanguage(AppInfoUtils.md5Hex(password).toUpperCase());
        requestParams.setRequestCode(1);

        // This is the only handler here that receives the service itself as well as the listener,
        // which gives it access to this instance when the reply arrives.
        LoginResponse response=new LoginResponse(this,listener);
        VerificationSmsRequest request=new VerificationSmsRequest(response, verify, requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Each method from here on takes the same steps: wrap the listener in the handler for that
     * endpoint, build the request from the argument and requestParams, queue it, and return it
     * without waiting for a reply. This one fetches with TradingExperienceRequest2 and parses with
     * OAProblemsResponse.
     */
    public StringRequest requestTradingExperience(VerifyCode verify, MessageListener listener) {
        OAProblemsResponse response=new OAProblemsResponse(listener);
        TradingExperienceRequest2 request=new TradingExperienceRequest2(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the OAAnswers payload with TradingExperienceRequest, not the TradingExperienceRequest2
     * used for fetching. The reply is parsed by OpenAccountResultResponse.
     */
    public StringRequest submitTradingExperience(OAAnswers params, MessageListener listener) {
        OpenAccountResultResponse response=new OpenAccountResultResponse(listener);
        TradingExperienceRequest request=new TradingExperienceRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the invite code carried in verify; the paired fetch is requestInviteCode, which uses a
     * different request and handler type.
     */
    public StringRequest submitInviteCode(VerifyCode verify,MessageListener listener) {
        EmptyResponse1249 response=new EmptyResponse1249(listener);
        InviteCodeSubmitRequest request=new InviteCodeSubmitRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Submitting and fetching the risk assessment use different handler types: the submit reply
     * goes to AssessmentResultResponse, and the fetch in requestRiskAssessment goes to
     * RiskAssessmentResponseHandler.
     */
    public StringRequest submitRiskAssessment(VerifyCode verify, MessageListener listener) {
        AssessmentResultResponse response=new AssessmentResultResponse(listener);
        RiskAssessmentRequest request=new RiskAssessmentRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Takes no payload. The request is built from requestParams alone, so what it sends depends on
     * the device and login fields earlier calls left there.
     */
    public StringRequest requestRiskAssessment(MessageListener listener) {
        RiskAssessmentResponseHandler response=new RiskAssessmentResponseHandler(listener);
        GetRiskAssessmentRequest request=new GetRiskAssessmentRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the answers through FinancialStandingSubmitRequest; the matching fetch,
     * requestFinancialStanding, parses with OAProblemsResponseAlt.
     */
    public StringRequest submitAnswers(OAAnswers params, MessageListener listener) {
        PlainResponse1235 response=new PlainResponse1235(listener);
        FinancialStandingSubmitRequest request=new FinancialStandingSubmitRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestUserInfoDoc(VerifyCode verify, MessageListener listener) {
        UserInfoDocResponse response=new UserInfoDocResponse(listener);
        UserInfoDocRequest request=new UserInfoDocRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Builds the same VerificationSmsRequest type as submitAccountForm, with the verify payload.
     * It parses the reply with UserLoginResponse and, unlike submitAccountForm, changes no field
     * of requestParams.
     */
    public StringRequest requestUserLogin(VerifyCode verify, MessageListener listener) {
        UserLoginResponse response=new UserLoginResponse(listener);
        VerificationSmsRequest request=new VerificationSmsRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The listener comes first here, and the request constructor gets requestParams before the
     * VideoEnqueue payload. enqueueVideo and requestAccountNumber use the same order, so keep the
     * two in step when changing signatures.
     */
    public StringRequest dequeueVideo(MessageListener listener, VideoEnqueue params) {
        VideoDequeueResponseHandler response=new VideoDequeueResponseHandler(listener);
        VideoDequeueRequest request=new VideoDequeueRequest(response,requestParams,params);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest refuseCallback(VerifyCode verify, MessageListener listener) {
        RefuseCallbackResponseHandler response=new RefuseCallbackResponseHandler(listener);
        RefuseCallbackRequest request=new RefuseCallbackRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Uses the VerificationSmsRequest constructor that takes no VerifyCode, so the request is
     * built from the handler and requestParams only.
     */
    public StringRequest sendVerificationSms(MessageListener listener) {
        VerifyCodeResponse response=new VerifyCodeResponse(listener);
        VerificationSmsRequest request=new VerificationSmsRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The ID details come back through IdInfoResponse; verifyIdInfo and submitIdInfo work with the
     * IDInfo type instead of VerifyCode.
     */
    public StringRequest requestIdInfo(VerifyCode verify, MessageListener listener) {
        IdInfoResponse response=new IdInfoResponse(listener);
        IdInfoRequest request=new IdInfoRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestNeedAnswer(MessageListener listener) {
        NeedAnswerResponse response=new NeedAnswerResponse(listener);
        NeedAnswerRequest request=new NeedAnswerRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Fetches the account list with the verify payload; the parsed list reaches the caller only
     * through the listener wrapped by AccountsResponse.
     */
    public StringRequest requestAccountList(VerifyCode verify, MessageListener listener) {
        AccountsResponse response=new AccountsResponse(listener);
        AccountListRequest request=new AccountListRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestStatement(VerifyCode verify, MessageListener listener) {
        StatementResponse response=new StatementResponse(listener);
        StatementRequest request=new StatementRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestBankList(MessageListener listener) {
        BankListResponseHandler response=new BankListResponseHandler(listener);
        BankListRequest request=new BankListRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Binds a bank using the verify payload. The bank choices come from requestBankList, which
     * takes no payload.
     */
    public StringRequest bindBank(VerifyCode verify, MessageListener listener) {
        EmptyResponse212 response=new EmptyResponse212(listener);
        BindBankRequest request=new BindBankRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest submitVerifCode(VerifyCode verify, MessageListener listener) {
        SubstepResponseHandler response=new SubstepResponseHandler(listener);
        VerifCodeSubmitRequest request=new VerifCodeSubmitRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the ID card check; the reply handler EmptyResponse1244 takes only the listener.
     */
    public StringRequest checkIdCard(VerifyCode verify, MessageListener listener) {
        EmptyResponse1244 response=new EmptyResponse1244(listener);
        IdCardCheckRequest request=new IdCardCheckRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestAccountStatus(VerifyCode params, MessageListener listener) {
        AccountStatusResponseHandler response=new AccountStatusResponseHandler(listener);
        AccountStatusRequest request=new AccountStatusRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * setPassword and setPasswordWithFlag share the request and handler types. The only difference
     * is the extra true passed to the SetPasswordRequest constructor in the latter.
     */
    public StringRequest setPassword(VerifyCode verify, MessageListener listener) {
        PlainResponse211 response=new PlainResponse211(listener);
        SetPasswordRequest request=new SetPasswordRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Quits the opening process but leaves requestParams as it is; clearLogin is the method here
     * that removes the stored user name and password.
     */
    public StringRequest quitOpenAccount(VerifyCode verify, MessageListener listener) {
        QuitOpenAccountResponseHandler response=new QuitOpenAccountResponseHandler(listener);
        QuitOpenAccountRequest request=new QuitOpenAccountRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestVerifyCode(VerifyCode verify, MessageListener listener) {
        EmptyResponse203 response=new EmptyResponse203(listener);
        VerifyCodeRequest request=new VerifyCodeRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Fetches with FinancialStandingRequest and parses with OAProblemsResponseAlt, a different
     * class from the OAProblemsResponse used by requestTradingExperience.
     */
    public StringRequest requestFinancialStanding(VerifyCode verify, MessageListener listener) {
        OAProblemsResponseAlt response=new OAProblemsResponseAlt(listener);
        FinancialStandingRequest request=new FinancialStandingRequest(response,verify,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * submitPhotos and submitIdPhotos take the same VerifyCode payload type. They go to different
     * request classes, PhotosRequest and IdPhotosRequest, each with its own handler.
     */
    public StringRequest submitPhotos(VerifyCode params, MessageListener listener) {
        EmptyResponse1232 response=new EmptyResponse1232(listener);
        PhotosRequest request=new PhotosRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest submitIdPhotos(VerifyCode params, MessageListener listener) {
        EmptyResponse206 response=new EmptyResponse206(listener);
        IdPhotosRequest request=new IdPhotosRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The listener comes first and the IDInfo is passed after requestParams. The reply is parsed
     * as OpenAccountConfigResponse.
     */
    public StringRequest verifyIdInfo(MessageListener listener, IDInfo params) {
        OpenAccountConfigResponse response=new OpenAccountConfigResponse(listener);
        IdInfoVerifyRequest request=new IdInfoVerifyRequest(response,requestParams,params);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends a single string through WangyiRegisterRequest. The value is passed as given, and this
     * method does not check for null or empty input before queuing.
     */
    public StringRequest queryValue(MessageListener listener, String value) {
        WangyiRegisterResponseHandler response=new WangyiRegisterResponseHandler(listener);
        WangyiRegisterRequest request=new WangyiRegisterRequest(response,requestParams,value);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Takes the same IDInfo type as verifyIdInfo but with the usual order: payload first, listener
     * second, and the payload placed before requestParams in the request constructor.
     */
    public StringRequest submitIdInfo(IDInfo params, MessageListener listener) {
        PlainResponse207 response=new PlainResponse207(listener);
        IdInfoSubmitRequest request=new IdInfoSubmitRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestPersonalStatement(MessageListener listener) {
        PersonalStatementResponseHandler response=new PersonalStatementResponseHandler(listener);
        PersonalStatementRequest request=new PersonalStatementRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestRiskDisclosure(MessageListener listener) {
        RiskDisclosureResponse response=new RiskDisclosureResponse(listener);
        RiskDisclosureRequest request=new RiskDisclosureRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Builds an AccountNumberRequest from the VideoEnqueue payload but parses the reply with
     * CertiAudioResponse.
     */
    public StringRequest requestAccountNumber(MessageListener listener, VideoEnqueue params) {
        CertiAudioResponse response=new CertiAudioResponse(listener);
        AccountNumberRequest request=new AccountNumberRequest(response,requestParams,params);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Counterpart of dequeueVideo, taking the same VideoEnqueue payload type and argument order,
     * with VideoEnqueueResponse as the handler.
     */
    public StringRequest enqueueVideo(MessageListener listener, VideoEnqueue params) {
        VideoEnqueueResponse response=new VideoEnqueueResponse(listener);
        VideoEnqueueRequest request=new VideoEnqueueRequest(response,requestParams,params);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest setPasswordWithFlag(VerifyCode params, MessageListener listener) {
        PlainResponse211 response=new PlainResponse211(listener);
        SetPasswordRequest request=new SetPasswordRequest(response,params,requestParams,true);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Sends the callback setting in params; refuseCallback is a separate request with its own
     * handler.
     */
    public StringRequest setCallBack(VerifyCode params, MessageListener listener) {
        PlainResponse216 response=new PlainResponse216(listener);
        SetCallBackRequest request=new SetCallBackRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Takes no payload and parses with OpenAccountConfigResponse2, a different class from the
     * OpenAccountConfigResponse that verifyIdInfo uses.
     */
    public StringRequest requestKaihuInfo(MessageListener listener) {
        OpenAccountConfigResponse2 response=new OpenAccountConfigResponse2(listener);
        KaihuInfoRequest request=new KaihuInfoRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestInviteCode(VerifyCode params, MessageListener listener) {
        InviteCodeResponse response=new InviteCodeResponse(listener);
        InviteCodeRequest request=new InviteCodeRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Fetches the notice with the VerifyCode payload; OANoticeResponse hands the result to the
     * listener.
     */
    public StringRequest requestOpenAccountNotice(VerifyCode params, MessageListener listener) {
        OANoticeResponse response=new OANoticeResponse(listener);
        OpenAccountNoticeRequest request=new OpenAccountNoticeRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Like requestCommonProblems, requestDictionaryList and requestHotline, this request is built
     * from requestParams only, with no per-call payload.
     */
    public StringRequest requestAreaInfo(MessageListener listener) {
        AreaInfoResponse response=new AreaInfoResponse(listener);
        AreaInfoRequest request=new AreaInfoRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Both certification calls take a VerifyCode payload and use separate handlers,
     * CertiAudioResponseHandler here and CertiResultResponseHandler below. Each returns its queued
     * request.
     */
    public StringRequest requestCertiAudio(VerifyCode params, MessageListener listener) {
        CertiAudioResponseHandler response=new CertiAudioResponseHandler(listener);
        CertiAudioRequest request=new CertiAudioRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestCertiResult(VerifyCode params, MessageListener listener) {
        CertiResultResponseHandler response=new CertiResultResponseHandler(listener);
        CertiResultRequest request=new CertiResultRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestCommonProblems(MessageListener listener) {
        CommonProblemsResponse response=new CommonProblemsResponse(listener);
        CommonProblemsRequest request=new CommonProblemsRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    public StringRequest requestDictionaryList(MessageListener listener) {
        DictionaryListResponse response=new DictionaryListResponse(listener);
        DictionaryListRequest request=new DictionaryListRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * Builds the H5 login token request from the VerifyCode payload. The token reaches the caller
     * only through the listener in H5TokenResponse, since this method returns the request object,
     * not the token.
     */
    public StringRequest requestH5LoginToken(VerifyCode params, MessageListener listener) {
        H5TokenResponse response=new H5TokenResponse(listener);
        H5LoginTokenRequest request=new H5LoginTokenRequest(response,params,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

    /**
     * The last of the no-payload fetches; as with the others, the returned request is the one
     * already added to the queue.
     */
    public StringRequest requestHotline(MessageListener listener) {
        HotlineResponse response=new HotlineResponse(listener);
        HotlineRequest request=new HotlineRequest(response,requestParams);
        RequestManager.getInstance(context).add(request);
        return request;
    }

}
