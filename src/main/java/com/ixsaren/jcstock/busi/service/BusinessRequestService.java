/*
 * Turns each business call from the screens into one queued network request, with the reply
 * delivered later to the caller's MessageListener rather than through the return value. Most
 * methods build a body from their arguments or from the broker and funds accounts held in
 * AppSession, wrap the listener in a response handler, add the request to the RequestManager queue
 * for the stored context and return that request. Bank-binding calls use ParsedResponse with a
 * numeric data type and a path on ServerUrls2's server URL. Conversion calls go through the
 * inherited requestData in the same way. Four methods need the session's funds account and,
 * without one, send an error TMessage straight to the listener and return null. One shared
 * instance comes from getInstance, so every request it sends uses the same context and the same
 * requestParams object.
 */
package com.ixsaren.jcstock.busi.service;

import android.content.Context;
import android.text.TextUtils;

import com.android.jcvolley.toolbox.StringRequest;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.auth.AuthFundsAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.exchange.IdInfoQueryRequest;
import com.ixsaren.jcstock.busi.network.openaccount.IdInfoResponse;
import com.ixsaren.jcstock.busi.POJO.exchange.ConversionMessageInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.ConversionRecordList;
import com.ixsaren.jcstock.busi.POJO.exchange.CurrencyExchangeInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.DepositBankChoose;
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeHistoryRequest;
import com.ixsaren.jcstock.busi.POJO.exchange.ExchangeTransferInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.FrenquentlyBank;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderRequest;
import com.ixsaren.jcstock.busi.POJO.exchange.RequestDebtAndRateParam;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder;
import com.ixsaren.jcstock.busi.POJO.exchange.SubmitDepositCert;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferApply;
import com.ixsaren.jcstock.busi.POJO.margintrading.GetMaxBuyCountRequestInfo;
import com.ixsaren.jcstock.busi.POJO.margintrading.GetTradingPositions;
import com.ixsaren.jcstock.busi.POJO.margintrading.MarginDeputeRequestInfo;
import com.ixsaren.jcstock.busi.POJO.margintrading.MarginOrderRequestInfo;
import com.ixsaren.jcstock.busi.POJO.margintrading.TradingOrder;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.SubmitStock;
import com.ixsaren.jcstock.busi.network.DualDataRequest;
import com.ixsaren.jcstock.busi.network.ParsedResponse;
import com.ixsaren.jcstock.busi.network.auth.AccountInfoResponseHandler;
import com.ixsaren.jcstock.busi.network.auth.AuthResponse410Handler;
import com.ixsaren.jcstock.busi.network.auth.BrokerLoginAuthRequest;
import com.ixsaren.jcstock.busi.network.auth.LoginAuthRequest;
import com.ixsaren.jcstock.busi.network.exchange.AccountInfoHandler;
import com.ixsaren.jcstock.busi.network.exchange.AccountInfoHandler2;
import com.ixsaren.jcstock.busi.network.exchange.AccountInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.AccountResetTypeRequest;
import com.ixsaren.jcstock.busi.network.exchange.BankInfoHandler;
import com.ixsaren.jcstock.busi.network.exchange.BankInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.BillListHandler;
import com.ixsaren.jcstock.busi.network.exchange.BillListRequest;
import com.ixsaren.jcstock.busi.network.exchange.BindPhoneNumberRequest;
import com.ixsaren.jcstock.busi.network.exchange.CancelDepositRecordResponse;
import com.ixsaren.jcstock.busi.network.exchange.CancelDepositRequest;
import com.ixsaren.jcstock.busi.network.exchange.CheckAccountRequest;
import com.ixsaren.jcstock.busi.network.exchange.CheckAccountResponse;
import com.ixsaren.jcstock.busi.network.exchange.CheckTransferApplyRequest;
import com.ixsaren.jcstock.busi.network.exchange.CheckTransferApplyResponse;
import com.ixsaren.jcstock.busi.network.exchange.CollateralListHandler;
import com.ixsaren.jcstock.busi.network.exchange.CollateralListRequest;
import com.ixsaren.jcstock.busi.network.exchange.CollateralTransferRequest;
import com.ixsaren.jcstock.busi.network.exchange.CollateralTransferResponse;
import com.ixsaren.jcstock.busi.network.exchange.DayTradingFrequencyRequest;
import com.ixsaren.jcstock.busi.network.exchange.DayTradingFrequencyResponse;
import com.ixsaren.jcstock.busi.network.exchange.DeOutHistoryDetailResponse;
import com.ixsaren.jcstock.busi.network.exchange.DeputeListResponse;
import com.ixsaren.jcstock.busi.network.exchange.DeputeRequest;
import com.ixsaren.jcstock.busi.network.exchange.DepositFromCnRequest;
import com.ixsaren.jcstock.busi.network.exchange.DepositRecordRequest;
import com.ixsaren.jcstock.busi.network.exchange.DepositRecordResponse;
import com.ixsaren.jcstock.busi.network.exchange.DepositeInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.DepositeInfoResponse;
import com.ixsaren.jcstock.busi.network.exchange.DepositeWenAnRequest;
import com.ixsaren.jcstock.busi.network.exchange.DepositeWenAnResponse;
import com.ixsaren.jcstock.busi.network.exchange.ExchangeDetailRequest;
import com.ixsaren.jcstock.busi.network.exchange.ExchangeDetailResponse;
import com.ixsaren.jcstock.busi.network.exchange.ExchangeInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.ExchangeInfoResponseHandler;
import com.ixsaren.jcstock.busi.network.exchange.ExchangeTransferRequest;
import com.ixsaren.jcstock.busi.network.exchange.ExchangeTransferRequest2;
import com.ixsaren.jcstock.busi.network.exchange.ExchangeTransferResponse;
import com.ixsaren.jcstock.busi.network.exchange.ExchangeTransferResponseHandler;
import com.ixsaren.jcstock.busi.network.exchange.FindDepositBankRequest;
import com.ixsaren.jcstock.busi.network.exchange.FindDepositBankResponse;
import com.ixsaren.jcstock.busi.network.exchange.FrequentBankRequest;
import com.ixsaren.jcstock.busi.network.exchange.GenerateSubaccountRequest;
import com.ixsaren.jcstock.busi.network.exchange.GenerateSubaccountResponse;
import com.ixsaren.jcstock.busi.network.exchange.GetAccountInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.GetDeOutHistoryDetailRequest;
import com.ixsaren.jcstock.busi.network.exchange.GetDepositMessageRequest;
import com.ixsaren.jcstock.busi.network.exchange.GetDepositMessageResponse;
import com.ixsaren.jcstock.busi.network.exchange.GetTraderListRequest;
import com.ixsaren.jcstock.busi.network.exchange.GetTraderListResponse;
import com.ixsaren.jcstock.busi.network.exchange.GetTypeChangeRequest;
import com.ixsaren.jcstock.busi.network.exchange.AlterPasswordResponse;
import com.ixsaren.jcstock.busi.network.exchange.LoginHandler;
import com.ixsaren.jcstock.busi.network.exchange.LoginRequest;
import com.ixsaren.jcstock.busi.network.exchange.LoginVerifyResponse;
import com.ixsaren.jcstock.busi.network.exchange.MarketChangeRequest;
import com.ixsaren.jcstock.busi.network.exchange.MarketChangeResponse;
import com.ixsaren.jcstock.busi.network.exchange.PaymentInfoRequest;
import com.ixsaren.jcstock.busi.network.exchange.PaymentInfoResponseHandler;
import com.ixsaren.jcstock.busi.network.exchange.PlaceOrderResponse;
import com.ixsaren.jcstock.busi.network.exchange.RepaymentHandler;
import com.ixsaren.jcstock.busi.network.exchange.RepaymentRequest;
import com.ixsaren.jcstock.busi.network.exchange.ResetMarketChangeHandler;
import com.ixsaren.jcstock.busi.network.exchange.ResetMarketChangeRequest;
import com.ixsaren.jcstock.busi.network.exchange.ResetTypeChangeResponse;
import com.ixsaren.jcstock.busi.network.exchange.SaveFrequentBankRequest;
import com.ixsaren.jcstock.busi.network.exchange.SaveFrequentBankResponse;
import com.ixsaren.jcstock.busi.network.exchange.SaveMarketChangeRequest;
import com.ixsaren.jcstock.busi.network.exchange.SaveMarketChangeResponse;
import com.ixsaren.jcstock.busi.network.exchange.SaveTypeChangeRequest;
import com.ixsaren.jcstock.busi.network.exchange.SaveTypeChangeResponse;
import com.ixsaren.jcstock.busi.network.exchange.SettlementFailureHandler;
import com.ixsaren.jcstock.busi.network.exchange.SettlementHandler;
import com.ixsaren.jcstock.busi.network.exchange.SettlementRequest;
import com.ixsaren.jcstock.busi.network.exchange.SmsVerifyCodeRequest;
import com.ixsaren.jcstock.busi.network.exchange.StockAccountInfoHandler;
import com.ixsaren.jcstock.busi.network.exchange.StockOrderCancelRequest;
import com.ixsaren.jcstock.busi.network.exchange.StockOrderCancelResponse;
import com.ixsaren.jcstock.busi.network.exchange.StockOrderRequest;
import com.ixsaren.jcstock.busi.network.exchange.StockPositionsHandler;
import com.ixsaren.jcstock.busi.network.exchange.StockPositionsRequest;
import com.ixsaren.jcstock.busi.network.exchange.SubaccountHandler;
import com.ixsaren.jcstock.busi.network.exchange.SubaccountRequest;
import com.ixsaren.jcstock.busi.network.exchange.SubmitDepositAutomaticRequest;
import com.ixsaren.jcstock.busi.network.exchange.SubmitDepositCertResponse;
import com.ixsaren.jcstock.busi.network.exchange.SubmitStockTransferRequest;
import com.ixsaren.jcstock.busi.network.exchange.SubmitStockTransferResponseHandler;
import com.ixsaren.jcstock.busi.network.exchange.TradeAdapterListRequest;
import com.ixsaren.jcstock.busi.network.exchange.TradeAdapterListResponse;
import com.ixsaren.jcstock.busi.network.exchange.TradeVerifyCodeRequest;
import com.ixsaren.jcstock.busi.network.exchange.TransferAccountResponse;
import com.ixsaren.jcstock.busi.network.exchange.TransferApplyRequest;
import com.ixsaren.jcstock.busi.network.exchange.TransferBankHandler;
import com.ixsaren.jcstock.busi.network.exchange.TransferBankInfoResponse;
import com.ixsaren.jcstock.busi.network.exchange.TransferBankRequest;
import com.ixsaren.jcstock.busi.network.exchange.TransferBankResponse;
import com.ixsaren.jcstock.busi.network.exchange.TypeChangeResponse;
import com.ixsaren.jcstock.busi.network.exchange.UpdateOrderRequest;
import com.ixsaren.jcstock.busi.network.exchange.UserBindBankStatusRequest;
import com.ixsaren.jcstock.busi.network.exchange.UserBindBankStatusResponse;
import com.ixsaren.jcstock.busi.network.exchange.UserBindBankStatusResponse2;
import com.ixsaren.jcstock.busi.network.margintrading.AccountInfoResponse;
import com.ixsaren.jcstock.busi.network.margintrading.DeputeResponse;
import com.ixsaren.jcstock.busi.network.margintrading.OrderCancelRequest;
import com.ixsaren.jcstock.busi.network.margintrading.MarginOrderCancelResponse;
import com.ixsaren.jcstock.busi.network.margintrading.MaxBuyCountRequest;
import com.ixsaren.jcstock.busi.network.margintrading.MaxBuyCountResponse;
import com.ixsaren.jcstock.busi.network.margintrading.TradingOrderRequest;
import com.ixsaren.jcstock.busi.network.margintrading.TradingOrderResponse;
import com.ixsaren.jcstock.busi.network.margintrading.TradingPositionsResponse;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ParameterCopier;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean;
import com.ixsaren.jcstock.deposit.bean.security.BindBankInfo;
import com.ixsaren.jcstock.deposit.bean.security.BindBankRequestParam;
import com.ixsaren.jcstock.deposit.bean.security.BindBankResult;
import com.ixsaren.jcstock.deposit.bean.security.SupportBankList;
import com.ixsaren.jcstock.network.RequestManager;
import listener.MessageListener;

/**
 * Single entry point for the business requests. Each method pairs one request class with one
 * response handler, gives it the shared requestParams, queues it through RequestManager and
 * returns it. The context and requestParams fields come from RequestService. The handler paired
 * with a request decides what reaches the MessageListener. Several methods send the same request
 * class with different handlers or arguments, so look-alike methods here are not interchangeable.
 */
public class BusinessRequestService extends RequestService{
	public static final int MAX_RETRIES = 3;
	public static final float BACKOFF_MULTIPLIER = 2;
	/**
	 * Milliseconds, so 20000 is 20 seconds.
	 */
	public static final int TIMEOUT_MS = 20000;
	
	/**
	 * Created lazily by getInstance and never reset in this class, so it holds on to the Context
	 * given on the first call for as long as the class stays loaded.
	 */
	private static BusinessRequestService instance;
	/**
	 * Private, so getInstance is the only way to obtain one; the context goes to RequestService,
	 * and the methods below pass it to RequestManager.getInstance for every request.
	 */
	private BusinessRequestService (Context context) {
		super(context);
	}
	public static BusinessRequestService getInstance(Context context) {
		// Only the first call creates the instance; later calls return it and ignore their own
		// context argument, so the Context of whichever caller comes first is the one used for all
		// later requests.
		if(instance==null) {
			instance = new BusinessRequestService(context);
		}
		return instance;
	}
	
/**
 * The pattern most methods here follow: build the handler around the listener first, because the
 * request takes it in its constructor; pass the shared requestParams; add the request to the
 * RequestManager queue; return the same object as a handle for the caller. The listener is reached
 * only through the handler, so picking the handler decides what the caller receives. The url
 * argument is passed to SmsVerifyCodeRequest as given, and StockAccountInfoHandler handles the
 * reply.
 */
public StringRequest getVerifyCode(MessageListener messageListener,GetVerifycode getVerifycode,String url){
		StockAccountInfoHandler responseHandler = new StockAccountInfoHandler(messageListener);
		SmsVerifyCodeRequest smsVerifyCodeRequest = new SmsVerifyCodeRequest(responseHandler, requestParams, getVerifycode, url);
		RequestManager.getInstance(context).add(smsVerifyCodeRequest);
		return smsVerifyCodeRequest;
	}
	public StringRequest requestIdInfo(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String url){
		// IdInfoResponse and IdInfoQueryRequest come from different packages, openaccount and
		// exchange; the BrokerLoginInfo and url are passed through without any change here.
		IdInfoResponse responseHandler = new IdInfoResponse(messageListener);
		IdInfoQueryRequest idInfoRequest = new IdInfoQueryRequest(responseHandler, requestParams, brokerLoginInfo, url);
		RequestManager.getInstance(context).add(idInfoRequest);
		return idInfoRequest;
	}
	public StringRequest bindPhoneNumber(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String url){
		// SettlementFailureHandler is paired with no other request in this class; the
		// BrokerLoginInfo and url go to BindPhoneNumberRequest as the caller built them.
		SettlementFailureHandler responseHandler = new SettlementFailureHandler(messageListener);
		BindPhoneNumberRequest bindPhoneNumber = new BindPhoneNumberRequest(responseHandler, requestParams, brokerLoginInfo, url);
		RequestManager.getInstance(context).add(bindPhoneNumber);
		return bindPhoneNumber;
	}
	
	public StringRequest submitVerifyCode(VerifyCode verifyCode,MessageListener messageListener){
		// The payload comes before the listener here, as in submitStock, the conversion calls and
		// the login calls, so argument order differs across the class. The VerifyCode is sent
		// through GetAccountInfoRequest and answered by TransferAccountResponse.
		TransferAccountResponse responseHandler = new TransferAccountResponse(messageListener);
		GetAccountInfoRequest  getAccountInfoRequest = new GetAccountInfoRequest (responseHandler, requestParams, verifyCode);
		RequestManager.getInstance(context).add(getAccountInfoRequest);
		return getAccountInfoRequest;
	}
	public StringRequest queryTransferStatus(MessageListener messageListener){
		// GetTraderListRequest is built from requestParams alone, so nothing the caller passes
		// except the listener affects what is sent.
		GetTraderListResponse responseHandler = new GetTraderListResponse(messageListener);
		GetTraderListRequest getTraderListRequest = new GetTraderListRequest(responseHandler, requestParams);
		RequestManager.getInstance(context).add(getTraderListRequest);
		return getTraderListRequest;
	}
	public StringRequest applyTransfer(MessageListener messageListener,TransferApply accounts){
		// CheckTransferApplyRequest is also used by submitFundsAccount, there with an
		// AuthFundsAccount body and a ParsedResponse of type 416. submitTransferApply takes the
		// same TransferApply type but sends TransferApplyRequest, so the two methods are not
		// interchangeable.
		CheckTransferApplyResponse responseHandler = new CheckTransferApplyResponse(messageListener);
		CheckTransferApplyRequest checkTransferApplyRequest = new CheckTransferApplyRequest(responseHandler, requestParams, accounts);
		RequestManager.getInstance(context).add(checkTransferApplyRequest);
		return checkTransferApplyRequest;
	}
	
	public StringRequest bindBank(MessageListener messageListener,BindBankRequestParam bindBankRequestParam){
		// ParsedResponse expects data type 415 and reads the success body as BindBankResult;
		// Object.class is the second type argument, the value every ParsedResponse in this class
		// is given. Unlike the other bank-binding calls, nothing is read from AppSession and no
		// field is set here, so the BindBankRequestParam goes to DualDataRequest exactly as the
		// caller built it.
		ParsedResponse parsedResponse = new ParsedResponse<>(messageListener, 415,BindBankResult.class,Object.class);
		// Every DualDataRequest in this class has this same shape: body, null, path,
		// ParsedResponse, requestParams and ServerUrls2.getServerUrl(). Only the body, the path
		// and the data type inside the ParsedResponse change between calls.
		DualDataRequest dualDataRequest = new DualDataRequest<>(bindBankRequestParam, null, "/deposit/bindBankInfo", parsedResponse, requestParams, ServerUrls2.getServerUrl());
		RequestManager.getInstance(context).add(dualDataRequest);
		return dualDataRequest;
	}
	public StringRequest getSupportBankList(MessageListener messageListener){
		// The funds account is read from AppSession when this method runs, so it must be called
		// after the session holds a FundAccout with a non-empty funds account number.
		FundAccout fundAccout = AppSession.getInstance().getFundAccount();
		// no funds account: report the error and stop
		if(fundAccout==null||TextUtils.isEmpty(fundAccout.getFundsAccount())){
			// The error TMessage uses 414, the same data type as the ParsedResponse below, so a
			// listener sees both failure and success under one type. The listener is called on the
			// calling thread before null is returned and nothing is queued, so callers must handle
			// a null return.
			TMessage errorMessage=new TMessage(414, 99999,0,null, "数据异常");
			messageListener.onMessage(errorMessage);
			return null;
		}

		AuthFundsAccount authFundsAccount=new AuthFundsAccount();
		// A fresh AuthFundsAccount carries only the funds account number; no other field is set
		// before it becomes the request body.
		authFundsAccount.setFunds_account(fundAccout.getFundsAccount());

		ParsedResponse parsedResponse = new ParsedResponse<>(messageListener, 414,SupportBankList.class,Object.class);
		DualDataRequest dualDataRequest = new DualDataRequest<>(authFundsAccount, null, "/deposit/getBankList", parsedResponse, requestParams, ServerUrls2.getServerUrl());
		RequestManager.getInstance(context).add(dualDataRequest);
		return dualDataRequest;
	}
	
   public StringRequest submitFundsAccount(MessageListener messageListener,AuthFundsAccount authFundsAccount){
		// Unlike the other funds-account methods, here the caller supplies the AuthFundsAccount,
		// and its funds_account is overwritten with the session value below. So any funds account
		// the caller set is replaced, and the caller's own object is modified.
		FundAccout fundAccout = AppSession.getInstance().getFundAccount();
		if(fundAccout==null||TextUtils.isEmpty(fundAccout.getFundsAccount())){
			TMessage errorMessage=new TMessage(414, 99999,0,null, "数据异常");
			messageListener.onMessage(errorMessage);
			return null;
		}
		authFundsAccount.setFunds_account(fundAccout.getFundsAccount());
		ParsedResponse parsedResponse = new ParsedResponse<>(messageListener, 416,Object.class,Object.class);
		// CheckTransferApplyRequest takes either its own CheckTransferApplyResponse handler, as in
		// applyTransfer, or a ParsedResponse as here. The body is an AuthFundsAccount rather than
		// a TransferApply.
		CheckTransferApplyRequest checkTransferApplyRequest = new CheckTransferApplyRequest(parsedResponse, requestParams, authFundsAccount);
		RequestManager.getInstance(context).add(checkTransferApplyRequest);
		return checkTransferApplyRequest;
	}
   
	public StringRequest getBindBankList(MessageListener messageListener,String bankBranchCode){
		// Same session check as getSupportBankList, reported under data type 413, the type the
		// ParsedResponse below also uses.
		FundAccout fundAccout = AppSession.getInstance().getFundAccount();
		if(fundAccout==null||TextUtils.isEmpty(fundAccout.getFundsAccount())){
			TMessage errorMessage=new TMessage(413, 99999,0,null, "数据异常");
			messageListener.onMessage(errorMessage);
			return null;
		}
		AuthFundsAccount authFundsAccount=new AuthFundsAccount();
		authFundsAccount.setFunds_account(fundAccout.getFundsAccount());
		// TextUtils.isEmpty is true for null and for "", so in either case msgId stays unset and
		// the body carries only the funds account number.
		if(!TextUtils.isEmpty(bankBranchCode)){
			authFundsAccount.setMsgId(bankBranchCode);
		}
		// The reply is read into the nested class BindBankInfo.BindBankList under data type 413.
		ParsedResponse parsedResponse = new ParsedResponse<>(messageListener, 413,BindBankInfo.BindBankList.class,Object.class);
		DualDataRequest dualDataRequest = new DualDataRequest<>(authFundsAccount, null, "/deposit/getBindBankList", parsedResponse, requestParams, ServerUrls2.getServerUrl());
		RequestManager.getInstance(context).add(dualDataRequest);
		return dualDataRequest;
	}
	public StringRequest getBindBankListDefault(MessageListener messageListener){
	   // Passing null takes the empty branch in getBindBankList, so msgId is never set for this
	   // call.
	   return getBindBankList(messageListener,null);
	}
	public StringRequest deleteBindBank(MessageListener messageListener,String bankCode){
		// Builds the same body as getBindBankList, with bankCode placed in msgId. An empty or null
		// bankCode still gets past that step: the body then carries only the funds account number
		// and the request is still queued.
		FundAccout fundAccout = AppSession.getInstance().getFundAccount();
		if(fundAccout==null||TextUtils.isEmpty(fundAccout.getFundsAccount())){
			TMessage errorMessage=new TMessage(413, 99999,0,null, "数据异常");
			messageListener.onMessage(errorMessage);
			return null;
		}
		AuthFundsAccount authFundsAccount=new AuthFundsAccount();
		authFundsAccount.setFunds_account(fundAccout.getFundsAccount());
		if(!TextUtils.isEmpty(bankCode)){
			authFundsAccount.setMsgId(bankCode);
		}

		ParsedResponse parsedResponse = new ParsedResponse<>(messageListener, 417,Object.class,Object.class);
		DualDataRequest dualDataRequest = new DualDataRequest<>(authFundsAccount, null, "/deposit/deleteBindBank", parsedResponse, requestParams,ServerUrls2.getServerUrl());
		RequestManager.getInstance(context).add(dualDataRequest);
		return dualDataRequest;
	}
	public StringRequest queryFundsWithCode(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		// First of two overloads of this name, and they send different request classes: this one
		// sends PaymentInfoRequest with a BrokerAccount, the String one sends CheckAccountRequest.
		// Java picks the overload from the static type of the second argument, so a call with a
		// literal null there is ambiguous and does not compile.
		PaymentInfoResponseHandler responseHandler = new PaymentInfoResponseHandler(messageListener);
		PaymentInfoRequest paymentInfoRequest = new PaymentInfoRequest(responseHandler, requestParams, accounts, baseUrl);
		RequestManager.getInstance(context).add(paymentInfoRequest);
		return paymentInfoRequest;
	}
	public StringRequest queryFundsWithCode(MessageListener messageListener,String loginInfo,String vCode){
		// loginInfo and vCode go into CheckAccountRequest's constructor that takes two Strings,
		// with no base URL.
		CheckAccountResponse responseHandler = new CheckAccountResponse(messageListener);
		CheckAccountRequest checkAccountRequest = new CheckAccountRequest(responseHandler, requestParams, loginInfo, vCode);
		RequestManager.getInstance(context).add(checkAccountRequest);
		return checkAccountRequest;
	}
	/**
	 * Same CheckAccountRequest and CheckAccountResponse as the String overload of
	 * queryFundsWithCode, built from a BrokerAccount. verifyTradePassword also sends a
	 * CheckAccountRequest, but with a BrokerLoginInfo and AlterPasswordResponse.
	 */
	public StringRequest checkAccount(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		CheckAccountResponse responseHandler = new CheckAccountResponse(messageListener);
		// Here the trailing String is a base URL, while in the String overload of
		// queryFundsWithCode the trailing String is a verify code. Both calls reach
		// CheckAccountRequest, but through different constructors.
		CheckAccountRequest checkAccountRequest = new CheckAccountRequest(responseHandler, requestParams, accounts, baseUrl);
		RequestManager.getInstance(context).add(checkAccountRequest);
		return checkAccountRequest;
	}
	public StringRequest queryAccountBalance(MessageListener messageListener){
		// AccountResetTypeRequest takes nothing beyond requestParams, and ResetTypeChangeResponse
		// decides what reaches the listener. queryBankTransferList and queryByCode reach the other
		// type-change requests, GetTypeChangeRequest and SaveTypeChangeRequest.
		ResetTypeChangeResponse resetTypeChangeResponse = new ResetTypeChangeResponse(messageListener);
	    AccountResetTypeRequest accountResetTypeRequest = new AccountResetTypeRequest(resetTypeChangeResponse, requestParams);
		RequestManager.getInstance(context).add(accountResetTypeRequest);
		return accountResetTypeRequest;
	}
	public StringRequest queryExchangeRate(MessageListener messageListener){
		// TradeAdapterListRequest takes no payload. Each call builds a new request and handler, so
		// calling again sends a fresh query rather than reusing an earlier one.
		TradeAdapterListResponse tradeAdapterListResponse = new TradeAdapterListResponse(messageListener);
		TradeAdapterListRequest tradeAdapterListRequest = new TradeAdapterListRequest(tradeAdapterListResponse, requestParams);
		RequestManager.getInstance(context).add(tradeAdapterListRequest);
		return tradeAdapterListRequest;
	}
	public StringRequest queryCurrencyList(MessageListener messageListener){
		// The handler is UserBindBankStatusResponse, but the request is DepositFromCnRequest.
		// queryBankTransferById is the method that sends UserBindBankStatusRequest, and it pairs
		// it with UserBindBankStatusResponse2.
		UserBindBankStatusResponse userBindBankStatusResponse = new UserBindBankStatusResponse(messageListener);
		DepositFromCnRequest depositFromCnRequest = new DepositFromCnRequest(userBindBankStatusResponse, requestParams);
		RequestManager.getInstance(context).add(depositFromCnRequest);
		return depositFromCnRequest;
	}
	public StringRequest queryBankTransferList(MessageListener messageListener){
		// GetTypeChangeRequest with TypeChangeResponse and no payload beyond requestParams.
		TypeChangeResponse typeChangeResponse = new TypeChangeResponse(messageListener);
		GetTypeChangeRequest getTypeChangeRequest = new GetTypeChangeRequest(typeChangeResponse, requestParams);
		RequestManager.getInstance(context).add(getTypeChangeRequest);
		return getTypeChangeRequest;
	}
	public StringRequest chooseDepositBank(MessageListener messageListener,DepositBankChoose bankChoose){
		// The DepositBankChoose is passed to FindDepositBankRequest unchanged, and
		// FindDepositBankResponse handles the reply.
		FindDepositBankResponse findDepositBankResponse = new FindDepositBankResponse(messageListener);
		FindDepositBankRequest findDepositBankRequest = new FindDepositBankRequest(findDepositBankResponse, requestParams, bankChoose);
		RequestManager.getInstance(context).add(findDepositBankRequest);
		return findDepositBankRequest;
	}
	public StringRequest queryBankTransferById(MessageListener messageListener,Integer reqType){
		// reqType is an Integer and this method does not check it, so a null is passed on to
		// UserBindBankStatusRequest as it is.
		UserBindBankStatusResponse2 userBindBankStatusResponse = new UserBindBankStatusResponse2(messageListener);
		UserBindBankStatusRequest userBindBankStatusRequest = new UserBindBankStatusRequest(userBindBankStatusResponse, requestParams,reqType);
		RequestManager.getInstance(context).add(userBindBankStatusRequest);
		return userBindBankStatusRequest;
	}

	public  StringRequest queryAccountInfo(MessageListener messageListener){
		// GenerateSubaccountRequest needs no payload. requestAccountInfo further down is a
		// different call: it forwards to queryTransferWithCode.
		GenerateSubaccountResponse generateSubaccountResponse = new GenerateSubaccountResponse(messageListener);
		GenerateSubaccountRequest   generateSubaccountRequest = new GenerateSubaccountRequest(generateSubaccountResponse, requestParams);
		RequestManager.getInstance(context).add(generateSubaccountRequest);
		return generateSubaccountRequest;
	}
	
	public StringRequest transferToBank(MessageListener messageListener,TransferBankRequestBean bankRequestBean){
		// The body is a TransferBankRequestBean from the deposit bean package, not one of the POJO
		// exchange types used by transfer and transferWithPassword.
		TransferBankResponse transferBankResponse  = new TransferBankResponse(messageListener);
		TransferBankRequest transferBankRequest = new TransferBankRequest(transferBankResponse, requestParams, bankRequestBean);
		RequestManager.getInstance(context).add(transferBankRequest);
		return transferBankRequest;
	}
	public StringRequest queryBrokerStatus(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String baseUrl){
		// CollateralListRequest with CollateralListHandler, built from the BrokerLoginInfo and
		// base URL. queryOrderList takes the same argument types but sends
		// CollateralTransferRequest.
		CollateralListHandler collateralListHandler = new CollateralListHandler(messageListener);
		CollateralListRequest collateralListRequest = new CollateralListRequest(collateralListHandler, requestParams, brokerLoginInfo, baseUrl);
		RequestManager.getInstance(context).add(collateralListRequest);
		return collateralListRequest;
	}
	/**
	 * The base-URL variant. queryBrokerAccount below uses the BankInfoRequest constructor that takes
	 * no base URL.
	 */
	public StringRequest queryBrokerAccountWithPassword(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		// BankInfoHandler is also the handler in queryBrokerAccount, so replies to both calls go
		// through the same handling before they reach the listener.
		BankInfoHandler bankInfoHandler = new BankInfoHandler(messageListener);
		BankInfoRequest bankInfoRequest = new BankInfoRequest(bankInfoHandler, requestParams, accounts, baseUrl);
		RequestManager.getInstance(context).add(bankInfoRequest);
		return bankInfoRequest;
	}
	public StringRequest queryBrokerAccount(MessageListener messageListener,BrokerAccount accounts){
		BankInfoHandler bankInfoHandler = new BankInfoHandler(messageListener);
		BankInfoRequest bankInfoRequest = new BankInfoRequest(bankInfoHandler, requestParams, accounts);
		RequestManager.getInstance(context).add(bankInfoRequest);
		return bankInfoRequest;
	}
	public StringRequest queryBrokerAccountHistory(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		// ExchangeTransferRequest2 is a different class from the ExchangeTransferRequest sent by
		// transfer and transferWithPassword. It is paired with ExchangeTransferResponseHandler
		// rather than ExchangeTransferResponse.
		ExchangeTransferResponseHandler handler = new ExchangeTransferResponseHandler(messageListener);
		ExchangeTransferRequest2 exchangeTransferRequest2 = new ExchangeTransferRequest2(handler, requestParams, accounts, baseUrl);
		RequestManager.getInstance(context).add(exchangeTransferRequest2);
		return exchangeTransferRequest2;
	}
	/**
	 * Same request and handler as queryBrokerAccountHistory, built with the constructor that takes
	 * no base URL.
	 */
	public StringRequest queryBrokerAccountHistoryDefault(MessageListener messageListener,BrokerAccount accounts){
		ExchangeTransferResponseHandler handler = new ExchangeTransferResponseHandler(messageListener);
		ExchangeTransferRequest2 exchangeTransferRequest2 = new ExchangeTransferRequest2(handler, requestParams, accounts);
		RequestManager.getInstance(context).add(exchangeTransferRequest2);
		return exchangeTransferRequest2;
	}
	public StringRequest loginBroker(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String baseUrl){
		// LoginRequest with LoginHandler, from a caller-built BrokerLoginInfo. The password and
		// fingerprint logins further down build their BrokerLoginInfo from the AppSession account
		// instead, and send BrokerLoginAuthRequest or LoginAuthRequest.
		LoginHandler loginHandler  = new LoginHandler(messageListener);
		LoginRequest loginRequest = new LoginRequest(loginHandler, requestParams, brokerLoginInfo, baseUrl);
		RequestManager.getInstance(context).add(loginRequest);
		return loginRequest;
	}
	/**
	 * Same as loginBroker, built with the LoginRequest constructor that takes no base URL.
	 */
	public StringRequest loginBrokerDefault(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo){
		LoginHandler loginHandler  = new LoginHandler(messageListener);
		LoginRequest loginRequest = new LoginRequest(loginHandler, requestParams, brokerLoginInfo);
		RequestManager.getInstance(context).add(loginRequest);
		return loginRequest;
	}
	
	public StringRequest queryExchangeHistory(MessageListener messageListener,ExchangeHistoryRequest exchangeHistoryRequest,String baseUrl){
		// Although the argument is an ExchangeHistoryRequest, this sends SettlementRequest with
		// SettlementHandler. queryExchangeHistoryList takes the same argument type but sends
		// ExchangeDetailRequest with ExchangeDetailResponse.
		SettlementHandler settlementHandler  = new SettlementHandler(messageListener);
		SettlementRequest settlementRequest = new SettlementRequest(settlementHandler, requestParams, exchangeHistoryRequest, baseUrl);
		RequestManager.getInstance(context).add(settlementRequest);
		return settlementRequest;
	}

	public StringRequest queryByCode(MessageListener messageListener,String code){
		// The single code string is the only value SaveTypeChangeRequest receives besides
		// requestParams.
		SaveTypeChangeResponse saveTypeChangeResponse = new SaveTypeChangeResponse(messageListener);
	    SaveTypeChangeRequest saveTypeChangeRequest = new SaveTypeChangeRequest(saveTypeChangeResponse,requestParams,code);
		RequestManager.getInstance(context).add(saveTypeChangeRequest);
		return saveTypeChangeRequest;
	}
	public StringRequest submitStockOrder(MessageListener messageListener,StockOrder stockOrder,String baseUrl){
		// Sends UpdateOrderRequest, while submitStockOrderAlt and submitStockOrderDefault send
		// StockOrderRequest. All three use PlaceOrderResponse, so the listener cannot tell by
		// handler which of them produced a reply.
		PlaceOrderResponse updateOrderResponse = new PlaceOrderResponse(messageListener);
		UpdateOrderRequest updateOrderRequest = new UpdateOrderRequest(updateOrderResponse, requestParams, stockOrder, baseUrl);
		RequestManager.getInstance(context).add(updateOrderRequest);
		return updateOrderRequest;
	}
	
	/**
	 * Both placeOrder overloads send StockOrderCancelRequest with StockOrderCancelResponse. This
	 * one passes the base URL, and the one further down does not.
	 */
	public StringRequest placeOrder(MessageListener messageListener,OrderRequest orderRequest,String baseUrl){
		StockOrderCancelResponse stockOrderCancelResponse = new StockOrderCancelResponse(messageListener);
		StockOrderCancelRequest stockOrderCancelRequest = new StockOrderCancelRequest(stockOrderCancelResponse, requestParams, orderRequest, baseUrl);
		RequestManager.getInstance(context).add(stockOrderCancelRequest);
		return stockOrderCancelRequest;
	}
	
	public StringRequest getConversionMessage(MessageListener messageListener){
		// No body (null), data type 403, reply read as ConversionMessageInfo. Each conversion call
		// has its own data type from 401 to 407: 401 and 402 for getDebtAndRate, 403 here, 404 and
		// 405 for getConversionRecord, 406 for applyConversion and 407 for cancelConversion. A
		// listener can therefore tell the replies apart by type alone.
		return requestData(null, ConversionMessageInfo.class, 403,messageListener, "/conversion/getConversionMessage", ServerUrls2.getServerUrl());
	}
	public StringRequest getDebtAndRate(MessageListener messageListener,RequestDebtAndRateParam param){
		// request type "2" is answered under data type 402, any other under 401
		int dataType = TextUtils.equals(param.getReqType(), "2") ? 402:401;
		// Worked cases: a reqType of "2" sends 402, while "1" or a null reqType sends 401, since
		// TextUtils.equals treats null as different from "2". param itself must not be null,
		// because getReqType is called on it before anything is sent.
		return requestData(param,CurrencyExchangeInfo.class, dataType ,messageListener, "/conversion/getDebtAndRate", ServerUrls2.getServerUrl());
	}
    public StringRequest applyConversion(RequestDebtAndRateParam param,MessageListener messageListener){
    	// The reply is read as ConversionMessageInfo, the same class getConversionMessage uses, so
    	// only the data type, 406 here against 403 there, distinguishes the two replies.
    	return requestData(param, ConversionMessageInfo.class, 406,messageListener, "/conversion/applyConversion", ServerUrls2.getServerUrl());
	}
    public StringRequest cancelConversion(RequestDebtAndRateParam param,MessageListener messageListener){
    	// The reply is read as a plain String under 407; this is the only conversion call that
    	// does not map its reply to a POJO class.
    	return requestData(param, String.class, 407,messageListener, "/conversion/cancelConversion", ServerUrls2.getServerUrl());
	}
    
    public StringRequest getConversionRecord(String fundsAccount, Integer id ,MessageListener messageListener){
    	// The funds account comes from the caller here, not from AppSession as in the bank-binding
    	// calls. fundsAccount and id are the only fields set on the fresh param.
    	RequestDebtAndRateParam param = new RequestDebtAndRateParam();
    	param.setFundsAccount(fundsAccount);
    	param.setId(id);
    	// a record id selects data type 405, the full list 404
    	int dataType = id==null?404:405;
    	// Example: getConversionRecord(acct, null, l) leaves id unset and uses 404;
    	// getConversionRecord(acct, 7, l) sends id 7 under 405. An id of 0 is not null, so it also
    	// selects 405.
    	return requestData(param, ConversionRecordList.class, dataType,messageListener, "/conversion/getConversionRecord", ServerUrls2.getServerUrl());
    }
    
  	public StringRequest loginWithPasswordAndVerifyCode(String pwd, String vCode, MessageListener listener) {
  		// The body is built from the object ParameterCopier.copy returns for the session's broker
  		// account, with the typed password set on that object rather than on the one AppSession
  		// returns, plus the verify code.
  		BrokerLoginInfo loginInfo = new BrokerLoginInfo();
  		BrokerAccount account = ParameterCopier.copy(AppSession.getInstance().getBrokerAccount());
  		account.setPassword(pwd);
  		loginInfo.setLogin(account);
  		loginInfo.setVerifyCode(vCode);
  		
  		// In the login methods the handler follows the type field: every call that sets a type
  		// (the four-argument overload, loginWithFingerprintType1 and loginWithType0) uses
  		// AuthResponse410Handler, and the two that set none (this one and loginWithFingerprint)
  		// use AccountInfoResponseHandler.
  		AccountInfoResponseHandler handler = new AccountInfoResponseHandler(listener);
  		BrokerLoginAuthRequest request = new BrokerLoginAuthRequest(handler, requestParams, loginInfo);
  		RequestManager.getInstance(context).add(request);
  		return request;
  	}
  	
  	public StringRequest loginWithPasswordAndVerifyCode(String pwd, String vCode,String fingerPrint  ,MessageListener listener) {
  		// Same body as the three-argument overload plus the fingerprint key and type "1".
  		// loginWithVerifyCodeAndFingerprint at the end of the class forwards here.
  		BrokerLoginInfo loginInfo = new BrokerLoginInfo();
  		BrokerAccount account = ParameterCopier.copy(AppSession.getInstance().getBrokerAccount());
  		account.setPassword(pwd);
  		loginInfo.setLogin(account);
  		loginInfo.setVerifyCode(vCode);
  		loginInfo.setFingerprintSecretKey(fingerPrint);
  		loginInfo.setType("1");
  		AuthResponse410Handler handler = new AuthResponse410Handler(listener);
  		BrokerLoginAuthRequest request = new BrokerLoginAuthRequest(handler, requestParams, loginInfo);
  		RequestManager.getInstance(context).add(request);
  		return request;
  	}
  	public StringRequest loginWithFingerprint(String fingerprintSecretKey, MessageListener listener) {
  		// Unlike the password logins, the session's BrokerAccount is set directly, without
  		// ParameterCopier.copy, and no password, verify code or type is set. The request class is
  		// LoginAuthRequest rather than BrokerLoginAuthRequest.
  		BrokerLoginInfo loginInfo = new BrokerLoginInfo();
  		loginInfo.setLogin(AppSession.getInstance().getBrokerAccount());
  		loginInfo.setFingerprintSecretKey(fingerprintSecretKey);
  		AccountInfoResponseHandler handler = new AccountInfoResponseHandler(listener);
  		LoginAuthRequest request = new LoginAuthRequest(handler, requestParams, loginInfo);
  		RequestManager.getInstance(context).add(request);
  		return request;
  	}
	public StringRequest loginWithFingerprintType1(String fingerprintSecretKey, MessageListener listener) {
		// Differs from loginWithFingerprint only in setting type "1" and in using
		// AuthResponse410Handler in place of AccountInfoResponseHandler.
		BrokerLoginInfo loginInfo = new BrokerLoginInfo();
		loginInfo.setLogin(AppSession.getInstance().getBrokerAccount());
		loginInfo.setFingerprintSecretKey(fingerprintSecretKey);
		loginInfo.setType("1");
		AuthResponse410Handler handler = new AuthResponse410Handler(listener);
		LoginAuthRequest request = new LoginAuthRequest(handler, requestParams, loginInfo);
		RequestManager.getInstance(context).add(request);
		return  request;
	}

	public StringRequest loginWithType0(MessageListener listener) {
		// Sends only the session account and type "0", with no fingerprint key or password,
		// through the same LoginAuthRequest and AuthResponse410Handler pairing as
		// loginWithFingerprintType1.
		BrokerLoginInfo loginInfo = new BrokerLoginInfo();
		loginInfo.setLogin(AppSession.getInstance().getBrokerAccount());
		loginInfo.setType("0");
		AuthResponse410Handler handler = new AuthResponse410Handler(listener);
		LoginAuthRequest request = new LoginAuthRequest(handler, requestParams, loginInfo);
		RequestManager.getInstance(context).add(request);
         return request;
	}

	public StringRequest queryMarketData(MessageListener listener){
		// GetDepositMessageRequest without a type. queryMarketDataByType uses the constructor that
		// also takes a reqType, with the same handler class.
		GetDepositMessageResponse getDepositMessageResponse = new GetDepositMessageResponse(listener);
		GetDepositMessageRequest  getDepositMessageRequest = new GetDepositMessageRequest(getDepositMessageResponse,requestParams);
		RequestManager.getInstance(context).add(getDepositMessageRequest);
		return getDepositMessageRequest;
	}
	public StringRequest queryMarketDataByType(MessageListener listener,int reqType){
		// reqType is a primitive int here, so unlike the Integer of queryBankTransferById it
		// cannot be null.
		GetDepositMessageResponse getDepositMessageResponse = new GetDepositMessageResponse(listener);
		GetDepositMessageRequest  getDepositMessageRequest = new GetDepositMessageRequest(getDepositMessageResponse,requestParams,reqType);
		RequestManager.getInstance(context).add(getDepositMessageRequest);
		return getDepositMessageRequest;
	}
	public StringRequest queryFundAccount(MessageListener messageListener,FundAccout fundAccout){
		// The FundAccout body goes to FrequentBankRequest, and the reply goes to
		// TransferBankHandler. Frequent banks are saved by a different call, saveFrequentBank,
		// which sends a FrenquentlyBank body through SaveFrequentBankRequest.
		TransferBankHandler transferBankHandler = new TransferBankHandler(messageListener);
		FrequentBankRequest  frequentBankRequest   = new FrequentBankRequest(transferBankHandler, requestParams, fundAccout);
		RequestManager.getInstance(context).add(frequentBankRequest);
		return frequentBankRequest;
	}
	/**
	 * The literal "1" is sent as includingPosi. So queryTransferWithFlag(l, a, c)
	 * builds the same request as queryTransferWithTwoCodes(l, a, "1", c).
	 */
	public StringRequest queryTransferWithFlag(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		AccountInfoHandler accountInfoHandler = new AccountInfoHandler(messageListener);
		AccountInfoRequest accountInfoRequest = new AccountInfoRequest(accountInfoHandler, requestParams, accounts,"1", baseUrl);
		RequestManager.getInstance(context).add(accountInfoRequest);
		return accountInfoRequest;
	}
	public StringRequest queryTransferWithTwoCodes(MessageListener messageListener,BrokerAccount accounts,String includingPosi,String baseUrl){
		// includingPosi is not checked here, so a null or empty value is passed to
		// AccountInfoRequest as it is.
		AccountInfoHandler accountInfoHandler = new AccountInfoHandler(messageListener);
		AccountInfoRequest accountInfoRequest = new AccountInfoRequest(accountInfoHandler, requestParams, accounts, includingPosi,baseUrl);
		RequestManager.getInstance(context).add(accountInfoRequest);
		return accountInfoRequest;
	}
	/**
	 * queryTransferWithAccount and queryTransferList send the same AccountInfoRequest arguments.
	 * Only the handler differs: AccountInfoHandler here, AccountInfoHandler2 there,
	 * AccountInfoHandler again in queryTransferList. The listener receives whatever that handler
	 * produces.
	 */
	public StringRequest queryTransferWithCode(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		// Uses the AccountInfoRequest constructor that takes a base URL but no includingPosi,
		// unlike the two methods above. requestAccountInfo at the end of the class forwards here.
		AccountInfoHandler accountInfoHandler = new AccountInfoHandler(messageListener);
		AccountInfoRequest accountInfoRequest = new AccountInfoRequest(accountInfoHandler, requestParams, accounts, baseUrl);
		RequestManager.getInstance(context).add(accountInfoRequest);
		return accountInfoRequest;
	}
	public StringRequest queryTransferWithAccountOnly(MessageListener messageListener,BrokerAccount accounts){
		// Uses the constructor that takes only the BrokerAccount, so neither a base URL nor
		// includingPosi is passed. queryTransferWithAccount sends the same pairing with a base
		// URL.
		AccountInfoHandler2 accountInfoHandler = new AccountInfoHandler2(messageListener);
		AccountInfoRequest accountInfoRequest = new AccountInfoRequest(accountInfoHandler, requestParams, accounts);
		RequestManager.getInstance(context).add(accountInfoRequest);
		return accountInfoRequest;
	}
	public StringRequest queryTransferWithAccount(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		// queryBrokerAccounts at the end of the class forwards here, so its replies also go
		// through AccountInfoHandler2.
		AccountInfoHandler2 accountInfoHandler = new AccountInfoHandler2(messageListener);
		AccountInfoRequest accountInfoRequest = new AccountInfoRequest(accountInfoHandler, requestParams, accounts, baseUrl);
		RequestManager.getInstance(context).add(accountInfoRequest);
		return accountInfoRequest;
	}
	public StringRequest transfer(MessageListener messageListener,ExchangeTransferInfo accounts){
		ExchangeTransferResponse exchangeTransferResponse = new ExchangeTransferResponse(messageListener);
		// The ExchangeTransferInfo goes out through the ExchangeTransferRequest constructor that
		// takes no base URL.
		ExchangeTransferRequest exchangeTransferRequest = new ExchangeTransferRequest(exchangeTransferResponse,requestParams,accounts);
		RequestManager.getInstance(context).add(exchangeTransferRequest);
		return exchangeTransferRequest;
	}
    /**
     * Same request and handler as transfer, with the constructor that also takes a base URL.
     */
    public StringRequest transferWithPassword(MessageListener messageListener,ExchangeTransferInfo accounts,String baseUrl){
    	ExchangeTransferResponse exchangeTransferResponse = new ExchangeTransferResponse(messageListener);
    	ExchangeTransferRequest exchangeTransferRequest = new ExchangeTransferRequest(exchangeTransferResponse,requestParams,accounts,baseUrl);
		RequestManager.getInstance(context).add(exchangeTransferRequest);
		return exchangeTransferRequest;
	}
	
	public StringRequest queryAssetSummary(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String baseUrl){
		// The request class is TradeVerifyCodeRequest and the handler LoginVerifyResponse. The
		// BrokerLoginInfo and base URL are passed through unchanged.
		LoginVerifyResponse loginVerifyResponse  = new LoginVerifyResponse(messageListener);
		TradeVerifyCodeRequest tradeVerifyCodeRequest = new TradeVerifyCodeRequest(loginVerifyResponse, requestParams, brokerLoginInfo, baseUrl);
		RequestManager.getInstance(context).add(tradeVerifyCodeRequest);
		return tradeVerifyCodeRequest;
	}
	/**
	 * Same request as submitStockOrderAlt, built with the StockOrderRequest constructor that takes
	 * no base URL.
	 */
	public StringRequest submitStockOrderDefault(MessageListener messageListener,StockOrder stockOrder){
		PlaceOrderResponse updateOrderResponse = new PlaceOrderResponse(messageListener);
		 StockOrderRequest updateOrderRequest = new StockOrderRequest(updateOrderResponse, requestParams, stockOrder);
		RequestManager.getInstance(context).add(updateOrderRequest);
		return updateOrderRequest;
	}
	public StringRequest submitStockOrderAlt(MessageListener messageListener,StockOrder stockOrder,String baseUrl){
		PlaceOrderResponse updateOrderResponse = new PlaceOrderResponse(messageListener);
	    StockOrderRequest updateOrderRequest = new StockOrderRequest(updateOrderResponse, requestParams, stockOrder,baseUrl);
		RequestManager.getInstance(context).add(updateOrderRequest);
		return updateOrderRequest;
	}
	public StringRequest queryTradingStatus(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String baseUrl){
		// This StockPositionsRequest is the exchange package class imported at the top.
		// queryTradingPositions uses the margintrading class of the same simple name, written out
		// in full.
		StockPositionsHandler stockPositionsHandler = new StockPositionsHandler(messageListener);
		StockPositionsRequest stockPositionsRequest =  new StockPositionsRequest(stockPositionsHandler, requestParams, brokerLoginInfo, baseUrl);
		RequestManager.getInstance(context).add(stockPositionsRequest);
		return stockPositionsRequest;
	}
	/**
	 * Same request and handler as queryTradingStatus, built with the constructor that takes no
	 * base URL.
	 */
	public StringRequest queryTradingStatusDefault(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo){
		StockPositionsHandler stockPositionsHandler = new StockPositionsHandler(messageListener);
		StockPositionsRequest stockPositionsRequest =  new StockPositionsRequest(stockPositionsHandler, requestParams, brokerLoginInfo);
		RequestManager.getInstance(context).add(stockPositionsRequest);
		return stockPositionsRequest;
	}
	public StringRequest queryStockHoldingDetail(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String baseUrl){
		// Builds the same request and handler as queryTradingStatus from the same arguments, so as
		// the code stands the two methods send identical requests.
		StockPositionsHandler stockPositionsHandler = new StockPositionsHandler(messageListener);
		StockPositionsRequest stockPositionsRequest =  new StockPositionsRequest(stockPositionsHandler, requestParams, brokerLoginInfo, baseUrl);
		RequestManager.getInstance(context).add(stockPositionsRequest);
		return stockPositionsRequest;
	}
	
	
	public StringRequest queryOrderList(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String baseUrl){
		// CollateralTransferRequest with CollateralTransferResponse; the BrokerLoginInfo and base
		// URL are passed as given.
		CollateralTransferResponse  collateralTransferResponse= new CollateralTransferResponse(messageListener);
		CollateralTransferRequest collateralTransferRequest = new CollateralTransferRequest(collateralTransferResponse, requestParams, brokerLoginInfo, baseUrl);
		RequestManager.getInstance(context).add(collateralTransferRequest);
		return collateralTransferRequest;
	}
	
	public StringRequest queryDepositRecordHead(MessageListener messageListener,DepositRecordHead depositRecordHead){
		// CancelDepositRequest with CancelDepositRecordResponse. queryDepositRecord and
		// queryDepositHead take the same DepositRecordHead type but send DepositRecordRequest and
		// GetDeOutHistoryDetailRequest, so the three are not interchangeable.
		CancelDepositRecordResponse cancelDepositRecordResponse = new CancelDepositRecordResponse(messageListener);
		CancelDepositRequest   cancelDepositRequest = new CancelDepositRequest(cancelDepositRecordResponse, requestParams, depositRecordHead);
		RequestManager.getInstance(context).add(cancelDepositRequest);
		return cancelDepositRequest;
	}
	public StringRequest queryBankCard(MessageListener messageListener){
		// SubaccountRequest with SubaccountHandler and no payload beyond requestParams.
		SubaccountHandler subaccountHandler = new SubaccountHandler(messageListener);
		SubaccountRequest subaccountRequest = new SubaccountRequest(subaccountHandler, requestParams);
		RequestManager.getInstance(context).add(subaccountRequest);		          
		return subaccountRequest;
	}
	public StringRequest verifyTradePassword(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String baseUrl){
		AlterPasswordResponse loginCheckHandler = new AlterPasswordResponse(messageListener);
		// queryExchangeLogin at the end of the class forwards here, so both methods send the same
		// request with the same handler.
		CheckAccountRequest checkAccountRequest = new CheckAccountRequest(loginCheckHandler, requestParams, brokerLoginInfo, baseUrl);
		RequestManager.getInstance(context).add(checkAccountRequest);
		return  checkAccountRequest;
	}
	
	public StringRequest queryTradingPositions(MessageListener messageListener,GetTradingPositions getTradingPositions,String url){
		TradingPositionsResponse tradingPositionsResponse= new TradingPositionsResponse(messageListener);
		// Written with its full name because the imported StockPositionsRequest is the exchange
		// class. The two share a simple name but are different types, so a plain name here would
		// pick the exchange one.
		com.ixsaren.jcstock.busi.network.margintrading.StockPositionsRequest   tradingPositionsRequest = new com.ixsaren.jcstock.busi.network.margintrading.StockPositionsRequest(tradingPositionsResponse, requestParams, getTradingPositions, url);
		RequestManager.getInstance(context).add(tradingPositionsRequest);
	    return tradingPositionsRequest;
	}
	public StringRequest queryMarginAccount(MessageListener messageListener,BrokerAccount accounts,String url){
		AccountInfoResponse accountInfoResponse = new AccountInfoResponse(messageListener);
		// Fully qualified for the same reason: the imported AccountInfoRequest is the exchange
		// class used by the queryTransfer methods.
		com.ixsaren.jcstock.busi.network.margintrading.AccountInfoRequest   accountInfoRequest = new com.ixsaren.jcstock.busi.network.margintrading.AccountInfoRequest(accountInfoResponse, requestParams, accounts, url);
		RequestManager.getInstance(context).add(accountInfoRequest);
		return accountInfoRequest;
	}
	
	public StringRequest queryMaxBuyCount(MessageListener messageListener,GetMaxBuyCountRequestInfo getMaxBuyCountRequestInfo,String url){
		MaxBuyCountResponse maxBuyCountResponse = new MaxBuyCountResponse(messageListener);
		// The GetMaxBuyCountRequestInfo body and the url go straight to MaxBuyCountRequest, and
		// MaxBuyCountResponse handles the reply.
		MaxBuyCountRequest maxBuyCountRequest = new MaxBuyCountRequest(maxBuyCountResponse, requestParams, getMaxBuyCountRequestInfo, url);
		RequestManager.getInstance(context).add(maxBuyCountRequest);
		return maxBuyCountRequest;
	}
	public StringRequest queryMarginSummary(MessageListener messageListener){
		MarketChangeResponse marketChangeResponse = new MarketChangeResponse(messageListener);
		// MarketChangeRequest takes no payload. The related save and reset requests are sent by
		// queryWithThreeCodes (SaveMarketChangeRequest) and queryBankList
		// (ResetMarketChangeRequest).
		MarketChangeRequest marketChangeRequest = new MarketChangeRequest(marketChangeResponse,requestParams);
		RequestManager.getInstance(context).add(marketChangeRequest);
		return marketChangeRequest;
	}
    public StringRequest submitMarginOrder(MessageListener messageListener,TradingOrder tradingOrder,String url){
    	TradingOrderResponse tradingOrderResponse = new TradingOrderResponse(messageListener);
    	// TradingOrderRequest with TradingOrderResponse, both from the margintrading package, with
    	// the url passed as given.
    	TradingOrderRequest tradingOrderRequest  = new TradingOrderRequest(tradingOrderResponse, requestParams, tradingOrder, url);
    	RequestManager.getInstance(context).add(tradingOrderRequest);
		return tradingOrderRequest;
    }
    public StringRequest placeMarginOrder(MessageListener messageListener,MarginOrderRequestInfo marginOrderRequestInfo,String url){
    	MarginOrderCancelResponse marginOrderResponse = new MarginOrderCancelResponse(messageListener);
    	// The MarginOrderRequestInfo is sent through OrderCancelRequest and answered by
    	// MarginOrderCancelResponse, both from the margintrading package.
    	OrderCancelRequest marginOrderRequest  = new OrderCancelRequest(marginOrderResponse, requestParams, marginOrderRequestInfo, url);
    	RequestManager.getInstance(context).add(marginOrderRequest);
		return marginOrderRequest;
    }
    public StringRequest queryMarginDepute(MessageListener messageListener,MarginDeputeRequestInfo marginDeputeRequestInfo,String url){
    	DeputeResponse marginDeputeResponse = new DeputeResponse(messageListener);
    	// Fully qualified because the imported DeputeRequest is the exchange class that
    	// queryDeputeRequest sends.
    	com.ixsaren.jcstock.busi.network.margintrading.DeputeRequest marginDeputeRequest  = new com.ixsaren.jcstock.busi.network.margintrading.DeputeRequest(marginDeputeResponse, requestParams, marginDeputeRequestInfo, url);
    	RequestManager.getInstance(context).add(marginDeputeRequest);
		return marginDeputeRequest;
    }
    public StringRequest queryDeputeRequest(MessageListener messageListener,DeputeRequestInfo deputeRequestInfo,String url){
		DeputeListResponse deputeListResponse = new DeputeListResponse(messageListener);
		// The exchange DeputeRequest with DeputeListResponse. queryDeputeRequestDefault builds the
		// same pair with the constructor that takes no url.
		DeputeRequest   deputeRequest = new DeputeRequest(deputeListResponse, requestParams, deputeRequestInfo, url);
		RequestManager.getInstance(context).add(deputeRequest);
		return deputeRequest;
	}
    public StringRequest queryDeputeRequestDefault(MessageListener messageListener,DeputeRequestInfo deputeRequestInfo){
		DeputeListResponse deputeListResponse = new DeputeListResponse(messageListener);
		DeputeRequest   deputeRequest = new DeputeRequest(deputeListResponse, requestParams, deputeRequestInfo);
		RequestManager.getInstance(context).add(deputeRequest);
		return deputeRequest;
	}
	public StringRequest queryExchangeHistoryList(MessageListener messageListener,ExchangeHistoryRequest request,String url){
		ExchangeDetailResponse exchangeDetailResponse = new ExchangeDetailResponse(messageListener);
		// ExchangeDetailRequest with ExchangeDetailResponse. The Default variant below builds the
		// same pair without the url.
		ExchangeDetailRequest   exchangeDetailRequest = new ExchangeDetailRequest(exchangeDetailResponse, requestParams, request, url);
		RequestManager.getInstance(context).add(exchangeDetailRequest);
		return exchangeDetailRequest;
	}
	public StringRequest queryExchangeHistoryListDefault(MessageListener messageListener,ExchangeHistoryRequest request){
		ExchangeDetailResponse exchangeDetailResponse = new ExchangeDetailResponse(messageListener);
		ExchangeDetailRequest   exchangeDetailRequest = new ExchangeDetailRequest(exchangeDetailResponse, requestParams, request);
		RequestManager.getInstance(context).add(exchangeDetailRequest);
		return exchangeDetailRequest;
	}
	public StringRequest queryAccountPositions(MessageListener messageListener,BrokerAccount breAccounts,String url){
		ExchangeInfoResponseHandler exchangeInfoResponseHandler = new ExchangeInfoResponseHandler(messageListener);
		// ExchangeInfoRequest with ExchangeInfoResponseHandler. breAccounts is a BrokerAccount,
		// the same type the accounts parameters take elsewhere.
		ExchangeInfoRequest   exchangeInfoRequest = new ExchangeInfoRequest(exchangeInfoResponseHandler, requestParams, breAccounts, url);
		RequestManager.getInstance(context).add(exchangeInfoRequest);
		return exchangeInfoRequest;
	}
	
	public StringRequest queryOrderStatus(MessageListener messageListener){
		// DepositeInfoRequest with DepositeInfoResponse and no payload beyond requestParams.
		DepositeInfoResponse depositeInfoResponse = new DepositeInfoResponse(messageListener);
		DepositeInfoRequest   depositeInfoRequest = new DepositeInfoRequest(depositeInfoResponse, requestParams);
		RequestManager.getInstance(context).add(depositeInfoRequest);
		return depositeInfoRequest;
	}
	public StringRequest queryDepositRecord(MessageListener messageListener,DepositRecordHead depositRecordHead){
		DepositRecordResponse depositRecordResponse = new DepositRecordResponse(messageListener);
		// DepositRecordRequest with DepositRecordResponse, from the caller's DepositRecordHead.
		DepositRecordRequest   depositRecordRequest = new DepositRecordRequest(depositRecordResponse, requestParams, depositRecordHead);
		RequestManager.getInstance(context).add(depositRecordRequest);
		return depositRecordRequest;
	}
	public StringRequest queryOrderDetail(MessageListener messageListener){
		DepositeWenAnResponse depositeWenAnResponse = new DepositeWenAnResponse(messageListener);
		// DepositeWenAnRequest with DepositeWenAnResponse and no payload beyond requestParams.
		DepositeWenAnRequest   depositeWenAnRequest = new DepositeWenAnRequest(depositeWenAnResponse, requestParams);
		RequestManager.getInstance(context).add(depositeWenAnRequest);
		return depositeWenAnRequest;
	}
	public StringRequest submitStock(SubmitStock stock,MessageListener messageListener){
		SubmitStockTransferResponseHandler submitStockTransferResponseHandler = new SubmitStockTransferResponseHandler(messageListener);
		// The SubmitStock body goes through SubmitStockTransferRequest, and
		// SubmitStockTransferResponseHandler handles the reply. The listener is the second
		// parameter here.
		SubmitStockTransferRequest submitStockTransferRequest = new SubmitStockTransferRequest(submitStockTransferResponseHandler, requestParams, stock);
		RequestManager.getInstance(context).add(submitStockTransferRequest);
		return submitStockTransferRequest;
	}
	public StringRequest queryDepositHead(MessageListener messageListener,DepositRecordHead depositRecordHead){
		DeOutHistoryDetailResponse deOutHistoryDetailResponse = new DeOutHistoryDetailResponse(messageListener);
		// GetDeOutHistoryDetailRequest with DeOutHistoryDetailResponse, from the same
		// DepositRecordHead type queryDepositRecord takes.
		GetDeOutHistoryDetailRequest getDeOutHistoryDetailRequest = new GetDeOutHistoryDetailRequest(deOutHistoryDetailResponse,requestParams,depositRecordHead);
		RequestManager.getInstance(context).add(getDeOutHistoryDetailRequest);
		return getDeOutHistoryDetailRequest;
	}
	public StringRequest submitDepositCert(MessageListener messageListener,SubmitDepositCert depositCert){
		SubmitDepositCertResponse submitDepositCertResponse =   new SubmitDepositCertResponse(messageListener);
		// The SubmitDepositCert body goes through SubmitDepositAutomaticRequest, and
		// SubmitDepositCertResponse handles the reply.
		SubmitDepositAutomaticRequest submitDepositAutomaticRequest = new SubmitDepositAutomaticRequest(submitDepositCertResponse, requestParams, depositCert);
		RequestManager.getInstance(context).add(submitDepositAutomaticRequest);
		return submitDepositAutomaticRequest;
	}
	
	/**
	 * placeOrder without a base URL, using the StockOrderCancelRequest constructor that takes only the
	 * OrderRequest.
	 */
	public StringRequest placeOrder(MessageListener messageListener,OrderRequest orderRequest){
		StockOrderCancelResponse stockOrderCancelResponse = new StockOrderCancelResponse(messageListener);
		StockOrderCancelRequest stockOrderCancelRequest = new StockOrderCancelRequest(stockOrderCancelResponse, requestParams, orderRequest);
		RequestManager.getInstance(context).add(stockOrderCancelRequest);
		return stockOrderCancelRequest;
	}
	/**
	 * Same AccountInfoRequest arguments and handler as queryTransferWithCode.
	 */
	public StringRequest queryTransferList(MessageListener messageListener,BrokerAccount brokerAccount,String baseUrl){
		AccountInfoHandler transferListHandler = new AccountInfoHandler(messageListener);
		AccountInfoRequest accountInfoRequest = new AccountInfoRequest(transferListHandler, requestParams, brokerAccount, baseUrl);
		RequestManager.getInstance(context).add(accountInfoRequest);
		return accountInfoRequest;
	}

	public StringRequest queryMarginInfo(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String baseUrl){
		// BillListRequest with BillListHandler, built from the BrokerLoginInfo and base URL.
		BillListHandler  billListHandler = new BillListHandler(messageListener);
		BillListRequest   billListRequest = new BillListRequest(billListHandler, requestParams, brokerLoginInfo, baseUrl);
		RequestManager.getInstance(context).add(billListRequest);
		return  billListRequest;
	}
	public StringRequest queryFrequentTransfer(MessageListener messageListener,BrokerLoginInfo brokerAccount,String baseUrl){
		// The parameter named brokerAccount is a BrokerLoginInfo, not a BrokerAccount. It goes to
		// RepaymentRequest, and the reply goes to RepaymentHandler.
		RepaymentHandler   repaymentHandler = new RepaymentHandler(messageListener);
		RepaymentRequest   repaymentRequest = new RepaymentRequest(repaymentHandler, requestParams, brokerAccount, baseUrl);
		RequestManager.getInstance(context).add(repaymentRequest);
		return  repaymentRequest;
	}
	
	public StringRequest submitTransferApply(MessageListener messageListener,TransferApply transferApply){
		// TransferApplyRequest with TransferBankInfoResponse. applyTransfer takes the same
		// TransferApply type but sends CheckTransferApplyRequest.
		TransferBankInfoResponse transferBankInfoResponse = new TransferBankInfoResponse(messageListener);
		TransferApplyRequest transferApplyRequest = new TransferApplyRequest(transferBankInfoResponse, requestParams, transferApply);
		RequestManager.getInstance(context).add(transferApplyRequest);
		return transferApplyRequest;
	}
	public StringRequest queryAccountStatus(MessageListener messageListener,BrokerAccount breAccounts,String baseUrl) {
		// DayTradingFrequencyRequest with DayTradingFrequencyResponse, built from a BrokerAccount
		// and base URL.
		DayTradingFrequencyResponse response  = new DayTradingFrequencyResponse(messageListener);
		DayTradingFrequencyRequest	request	= new DayTradingFrequencyRequest(response, requestParams, breAccounts, baseUrl);
		RequestManager.getInstance(context).add(request);
		return request;
	}
	
	public StringRequest queryWithThreeCodes(MessageListener listener,String bankCode,String subCode,String reqType){
		// bankCode, subCode and reqType are passed to SaveMarketChangeRequest in that order. All
		// three are Strings, so a call site that swaps them still compiles.
		SaveMarketChangeResponse saveMarketChangeResponse = new SaveMarketChangeResponse(listener);
		SaveMarketChangeRequest saveMarketChangeRequest = new SaveMarketChangeRequest(saveMarketChangeResponse, requestParams, bankCode, subCode, reqType);
		RequestManager.getInstance(context).add(saveMarketChangeRequest);
		return saveMarketChangeRequest;
	}
	
	public StringRequest saveFrequentBank(MessageListener listener,FrenquentlyBank fundAccout){
		SaveFrequentBankResponse saveFrequentBankResponse = new SaveFrequentBankResponse(listener);
		// The FrenquentlyBank argument, named fundAccout, is the body of SaveFrequentBankRequest,
		// and SaveFrequentBankResponse handles the reply.
		SaveFrequentBankRequest saveFrequentBankRequest = new SaveFrequentBankRequest(saveFrequentBankResponse, requestParams, fundAccout);
		RequestManager.getInstance(context).add(saveFrequentBankRequest);
		return saveFrequentBankRequest;
	}

	public StringRequest queryBankList(MessageListener listener){
	
		// ResetMarketChangeRequest with ResetMarketChangeHandler and no payload beyond
		// requestParams.
		ResetMarketChangeHandler resetMarketChangeHandler = new ResetMarketChangeHandler(listener);
		ResetMarketChangeRequest  resetMarketChangeRequest = new ResetMarketChangeRequest(resetMarketChangeHandler, requestParams);
		RequestManager.getInstance(context).add(resetMarketChangeRequest);
		return resetMarketChangeRequest;
	}

	public StringRequest loginWithVerifyCodeAndFingerprint(String pwd, String vCode, String fingerPrint, MessageListener listener) {
		// Only forwards, so the result matches the four-argument loginWithPasswordAndVerifyCode,
		// including type "1" and AuthResponse410Handler.
		return loginWithPasswordAndVerifyCode(pwd, vCode, fingerPrint, listener);
	}

	public StringRequest queryExchangeLogin(MessageListener messageListener,BrokerLoginInfo brokerLoginInfo,String url){
		// Forwards to verifyTradePassword, so this sends CheckAccountRequest with the
		// AlterPasswordResponse handler.
		return verifyTradePassword(messageListener, brokerLoginInfo, url);
	}

	public StringRequest requestAccountInfo(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		// Forwards to queryTransferWithCode, so the handler is AccountInfoHandler.
		return queryTransferWithCode(messageListener, accounts, baseUrl);
	}

	public StringRequest queryBrokerAccounts(MessageListener messageListener,BrokerAccount accounts,String baseUrl){
		// Forwards to queryTransferWithAccount, so the handler is AccountInfoHandler2, not the
		// AccountInfoHandler that requestAccountInfo above ends up with.
		return queryTransferWithAccount(messageListener, accounts, baseUrl);
	}
}
