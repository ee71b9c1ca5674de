/*
 * Sends identity, face-check, certificate-query and document-sealing requests to a remote platform
 * as JSON over HTTPS. Each public method builds its body with one private encode helper and posts
 * it through postJson. It then copies the reply's Ret and Desc into a LinkMovementUtils result;
 * fetchAuthToken returns only the token string. Every encode helper nests its payload under a
 * "request" key, serialises it and URL-encodes the text as UTF-8. postJson returns null when an
 * exception occurs and an empty string for any non-200 status. The JSON and encoding failures that
 * the callers catch become Ret "-911" with a numbered "platform error" Desc.
 */
package com.telmelin.cert.collection;

import com.telmelin.cert.base.LinkMovementUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class CertApiClient {

	/**
	 * Posts the person record built from detailInfo. Ret "0" or "1" counts as accepted and also
	 * requires a "token" field. That token is written into detailInfo through setNationality, so
	 * the caller's object is changed as a side effect.
	 */
	public static LinkMovementUtils submitPersonInfo(DetailInfo detailInfo,String url) throws IOException, KeyStoreException, UnrecoverableKeyException, 
												NoSuchAlgorithmException, InvalidKeyException, SignatureException, XmlPullParserException, CertificateException {

		LinkMovementUtils result=new LinkMovementUtils();
		try{
			String content=postJson(encodePersonInfo(detailInfo),url);
			// A null body means postJson caught an exception. A non-200 reply arrives as an empty
			// string instead, which the JSONObject constructor rejects, so it lands in "platform
			// error 2".
			if(content==null){
				result.setRet("-911");
				result.setDesc("platform error 1");
			}else{
				
				JSONObject jsonObj=new JSONObject(content);
				// getString throws JSONException when a key is absent, so a reply missing Ret or
				// Desc is reported as platform error 2 rather than with partial fields.
				String ret=jsonObj.getString("Ret");
				String desc=jsonObj.getString("Desc");
				if(ret.equals("0") || ret.equals("1")){
					String tmpToken=jsonObj.getString("token");
					result.setRet(ret);
					result.setDesc(desc);
					detailInfo.setNationality(tmpToken);
				}else{
					result.setRet(ret);
					result.setDesc(desc);
				}
				
				return result;
			}
		}catch (JSONException je) {
			result.setRet("-911");
			result.setDesc("platform error 2");
			je.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Returns the token only when Ret is "0". A null body, a non-200 reply, malformed JSON, a
	 * missing field or any other Ret all yield null, so a caller cannot tell these cases apart.
	 */
	public static String fetchAuthToken(String url,String userName,String idNo,String mobileNo,String RTImg){
		String resultStr=null;
		try{
			String content=postJson(encodeTokenRequest(userName,idNo,mobileNo,RTImg),url);
			if(content==null){
				resultStr=null;
				
			}else{
				
				JSONObject jsonObj=new JSONObject(content);
				String ret=jsonObj.getString("Ret");
				// The token is read before Ret is checked, so a rejection reply without a "token"
				// field throws JSONException and also ends in null.
				String auth_token=jsonObj.getString("token");
				if(ret.equals("0")){
					resultStr=auth_token;
					
				}else{
					resultStr=null;
					
				}
				
				return resultStr;
			}
		}catch (JSONException je) {
			je.printStackTrace();
		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}
		
		return resultStr;
			
	}
	
	/**
	 * Ret and Desc are filled only from a non-null body. If postJson returns null, the result goes
	 * back exactly as constructed, with no -911 code set.
	 */
	public static LinkMovementUtils compareFace(String url,String rtImgStr,String idCardImgStr){
		LinkMovementUtils result=new LinkMovementUtils();
		try{
			String content=postJson(encodeFaceCheck(rtImgStr,idCardImgStr),url);
			if(content!=null){
				JSONObject jsonObj=new JSONObject(content);
				String ret=jsonObj.getString("Ret");
				String desc=jsonObj.getString("Desc");
				result.setRet(ret);
				result.setDesc(desc);
				// matchScore is read only on success, so failure replies need not carry it.
				if(ret.equals("0")){
					result.setMatchScore(jsonObj.getString("matchScore"));
				}
			}
		}catch (JSONException je) {

			je.printStackTrace();
			result.setRet("-911");
			result.setDesc("platform error 4");

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
			result.setRet("-911");
			result.setDesc("platform error 5");
		}
		
		return result;
			
	}
	
	/**
	 * Builds {"request":{"CheckFace":{...}}}. The ID-card image goes under HeadImg and the live
	 * image under RTImg, the reverse of the parameter order.
	 */
	private static String encodeFaceCheck(String rtImgStr, String idCardImgStr) throws JSONException, UnsupportedEncodingException {


        JSONObject jsonFaceCheck = new JSONObject();
		jsonFaceCheck.put("HeadImg", idCardImgStr);/** 证件照「base64」 */
		jsonFaceCheck.put("RTImg", rtImgStr);/** 人脸拍照/活体检测「base64」 */

        JSONObject jsonCheckFace = new JSONObject();
		jsonCheckFace.put("CheckFace", jsonFaceCheck);
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("request", jsonCheckFace);
		String param = jsonRequest.toString();

		// The JSON text is URL-encoded before sending, so {"a":1} becomes %7B%22a%22%3A1%7D and
		// any space becomes +.
		param = URLEncoder.encode(param, "utf-8");

		
		return param;
	}
	
	/**
	 * Builds {"request":{"CertState":{"idNo":...}}} in the same encoded form.
	 */
	private static String encodeCertState(String idNo) throws JSONException, UnsupportedEncodingException {


        JSONObject jsonCertState = new JSONObject();
		jsonCertState.put("idNo", idNo);/** 身份证号 */

        JSONObject jsonCertStateBody = new JSONObject();
		jsonCertStateBody.put("CertState", jsonCertState);
		JSONObject jsonRequest = new JSONObject();
		jsonRequest.put("request", jsonCertStateBody);
		String param = jsonRequest.toString();

		param = URLEncoder.encode(param, "utf-8");

		
		return param;
	}
	
	/**
	 * Copies DetailInfo fields into a "person" object. QMImg is always an empty string. A null
	 * idCardScan is replaced with an empty string so SFZImg_SC is still sent, whereas org.json's
	 * put drops any other key whose value is null.
	 */
	private static String encodePersonInfo(DetailInfo detailInfo) throws JSONException, UnsupportedEncodingException{
		JSONObject jsonPersonInfo=new JSONObject();

		jsonPersonInfo.put("userName", detailInfo.getUserName());/** 用户真实姓名 */
		jsonPersonInfo.put("idNo", detailInfo.getIdNo());/** 身份证号 */
		jsonPersonInfo.put("sex", detailInfo.getSex());/** 证书主体-性别 */
		jsonPersonInfo.put("province", detailInfo.getProvince());/**  证书主体-省份 */
		jsonPersonInfo.put("City", detailInfo.getCity());/**  证书主体-市 */
		jsonPersonInfo.put("contactAddr", detailInfo.getContactAddr());/**  证书主体-联系地址 */
		jsonPersonInfo.put("mobileNo", detailInfo.getMobileNo());/** 手机号 */
		jsonPersonInfo.put("SFZImg", detailInfo.getIdCardImage());/** 带水印身份证图片 */
		jsonPersonInfo.put("RTImg", detailInfo.getLivePhoto());/** 人脸拍照/活体检测 */
		jsonPersonInfo.put("QMImg", "");
		jsonPersonInfo.put("SFZImg_F", detailInfo.getIdCardFront());/** 身份证（人像面）照片*/
		jsonPersonInfo.put("SFZImg_T", detailInfo.getIdCardBack());
	
		if(detailInfo.getIdCardScan()==null){
			jsonPersonInfo.put("SFZImg_SC","");/** 身份证（反面）原件照片（可不传）*/
		}else{
			jsonPersonInfo.put("SFZImg_SC",detailInfo.getIdCardScan());/** 身份证（反面）原件照片（可不传）*/
		}

		jsonPersonInfo.put("cardedPlace",detailInfo.getCardedPlace());/** 证书主体-发证机关 */
		jsonPersonInfo.put("cardedExpiryDate", detailInfo.getCardedExpiryDate());/** 证书主体-有效期限 */
		
		JSONObject jsonPersonBody = new JSONObject();
		jsonPersonBody.put("person", jsonPersonInfo);
		JSONObject jsonRequest=new JSONObject();
		jsonRequest.put("request", jsonPersonBody);
		String param=jsonRequest.toString();

		param = URLEncoder.encode(param, "utf-8");
		
		return param;
	}
	
	
	/**
	 * The three position arrays are parallel: entry i of arrPageNo, arrX and arrY forms one
	 * Perlocations item. arrX and arrY must be at least as long as arrPageNo, or the loop throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static String encodeSealRequest(String tmpToken,String idNo, String qmImgStr, String fileStr, String hashStr, 
			int[] arrPageNo, int[] arrX, int[] arrY,String TSAParameter, String flag,String remark) throws JSONException, UnsupportedEncodingException  {
		    
            JSONObject josnSealSvr = new JSONObject();
			josnSealSvr.put("token", tmpToken);/** 临时令牌*/
			josnSealSvr.put("idNo",idNo);/** 用户身份证号*/
			josnSealSvr.put("QMImg",qmImgStr);/** 传“base64”的签名的手写图片“位图”*/
			josnSealSvr.put("file",fileStr);/** 传“base64”的pdf文件*/
			josnSealSvr.put("hashStr",hashStr);/** 传原文的hash摘要*/
			josnSealSvr.put("TSAParameter", TSAParameter);/**  时间戳参数 */
			josnSealSvr.put("flag", flag);/**  签章版本 */
			josnSealSvr.put("remark", remark);
			
			JSONArray jArr=new JSONArray();
			JSONObject json=null;
			// Pages {1,3}, X {100,200} and Y {50,60} yield
			// [{"PageNo":1,"X":100,"Y":50},{"PageNo":3,"X":200,"Y":60}]. An empty arrPageNo sends
			// an empty array.
			for(int i=0;i<arrPageNo.length;i++){
                json = new JSONObject();
				json.put("PageNo",arrPageNo[i]);/** PageNo页码 */
				json.put("X",arrX[i]);/** X为x轴坐标 */
				json.put("Y",arrY[i]);/** Y为y轴坐标 */
				jArr.put(json);
			}
			
			josnSealSvr.put("Perlocations",jArr);/** 待签署的坐标 */
			
			JSONObject josnRequest = new JSONObject();
			// Unlike the other helpers, the payload sits directly as "SealSvr" under "request",
			// with no extra wrapper object.
			josnRequest.put("SealSvr", josnSealSvr);
			JSONObject jsonObj=new JSONObject();
			jsonObj.put("request", josnRequest);
			String param=jsonObj.toString();

			param = URLEncoder.encode(param, "utf-8");
			
			return param;

	}
	
	/**
	 * Builds {"request":{"token":{...}}} from the four identity values.
	 */
	private static String encodeTokenRequest(String name, String cardId, String mobile, String rtBase64) 
			throws JSONException, UnsupportedEncodingException {

        JSONObject jsonToken=new JSONObject();
		jsonToken.put("userName", name);/** 用户真实姓名 */
		jsonToken.put("idNo", cardId);/** 身份证号 */
		jsonToken.put("mobileNo", mobile);/** 手机号 */
		jsonToken.put("RTImg", rtBase64);/** 人脸拍照/活体检测「base64」 */

        JSONObject jsonTokenBody = new JSONObject();
		jsonTokenBody.put("token", jsonToken);
		JSONObject jsonRequest=new JSONObject();
		jsonRequest.put("request", jsonTokenBody);
		
		String param=jsonRequest.toString();

		param = URLEncoder.encode(param, "utf-8");

		
		return param;
	}
	
	/**
	 * Collects the whole stream in 1024-byte chunks and decodes it with the platform default
	 * charset. On an IOException, the bytes read so far are still returned.
	 */
	private static String readStream(InputStream inStream) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;

		try {
			while ((len = inStream.read(buffer)) != -1) {
				outStream.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return new String(outStream.toByteArray());
	}
	
	/**
	 * Same flow as compareFace, except that on Ret "0" the certificate string is read from "Cert".
	 */
	public static LinkMovementUtils queryCertificate(String url,String idNo){
		LinkMovementUtils result=new LinkMovementUtils();
		try{
			String content=postJson(encodeCertState(idNo),url);
			if(content!=null){
				JSONObject jsonObj=new JSONObject(content);
				String ret=jsonObj.getString("Ret");
				String desc=jsonObj.getString("Desc");
				result.setRet(ret);
				result.setDesc(desc);
				if(ret.equals("0")){
					result.setCert(jsonObj.getString("Cert"));
				}
			}
		}catch (JSONException je) {

			je.printStackTrace();
			result.setRet("-911");
			result.setDesc("platform error 4");

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
			result.setRet("-911");
			result.setDesc("platform error 5");
		}
		
		return result;
			
	}

	/**
	 * A null body becomes platform error 3. On Ret "0", both sealedfile and hashStr must be
	 * present; otherwise the JSONException path reports platform error 4 and the reply's own Ret
	 * is lost.
	 */
	public static LinkMovementUtils sealDocument(String url,String token,String idNo, String qmImgStr, String fileStr,
					String hashStr, int[] arrPageNo, int[] arrX, int[] arrY, String TSAParameter,String flag,String remark) {
		LinkMovementUtils result=new LinkMovementUtils();
		try{
			String content=postJson(encodeSealRequest(token,idNo, qmImgStr, fileStr, hashStr, arrPageNo, arrX, arrY, TSAParameter,  flag,remark),url);
			if(content==null){
				result.setRet("-911");
				result.setDesc("platform error 3");
			}else{
				JSONObject jsonObj=new JSONObject(content);
				String ret=jsonObj.getString("Ret");
				String desc=jsonObj.getString("Desc");
				if(ret.equals("0")){
					String sealedfile=jsonObj.getString("sealedfile");
					String new_hashStr=jsonObj.getString("hashStr");
					
					// Success is stored as a literal "0", which equals ret here.
					result.setRet("0");
					result.setDesc(desc);
					result.setSealedFile(sealedfile);
					result.setHashStr(new_hashStr);

                } else {
					result.setRet(ret);
					result.setDesc(desc);
				}
			}
		}catch (JSONException je) {

			je.printStackTrace();
			result.setRet("-911");
			result.setDesc("platform error 4");

		} catch (UnsupportedEncodingException e) {

			e.printStackTrace();
			result.setRet("-911");
			result.setDesc("platform error 5");
		}
		
		return result;
			
	}

	
	/**
	 * Sends params as the UTF-8 POST body. It returns the full response for status 200, an empty
	 * string for any other status, and null if anything throws.
	 */
	private static String postJson(String params, String address) {
		String resultCon=null;
		HttpsURLConnection conn = null;
		try {

			// 创建 URL 对象
			URL url = new URL(address);
			// openConnection on an http: URL gives a plain HttpURLConnection, so this cast throws
			// ClassCastException and the method returns null; only https addresses get through.
			conn = (HttpsURLConnection) url.openConnection();
			conn.setDefaultUseCaches(false);
			// Connecting and reading may each wait up to 30000 ms (30 s) before throwing, which
			// also ends in null.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");

			
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");

			// 发送POST请求必须设置如下两行
			conn.setDoOutput(true);
			conn.setDoInput(true);

			// 设置请求方式为POST
			conn.setRequestMethod("POST");

			// 获取URLConnection对象对应的输出流
			OutputStream out = conn.getOutputStream();

			// 发送请求参数
			try {
				out.write(params.getBytes("utf-8"));
			} finally {
				// Closing in finally releases the stream even when write fails; that exception
				// still reaches the outer catch.
				out.close();
			}

			// getResponseCode completes the request and blocks until the status line arrives.
			if (conn.getResponseCode() == 200) {
				InputStream in = conn.getInputStream();
				try {
					resultCon = readStream(in);
				} finally {
					in.close();
				}
			}else{
				// The body of a non-200 reply is never read; the empty string separates this case
				// from an exception, but every caller's JSON parsing rejects it.
				resultCon="";
				
			}

			
		} catch (Exception e) {
			System.out.println("发送 POST 请求出现异常！" + e);
			e.printStackTrace();
		} finally {
			// Runs on every path, so the connection is released whether the method returns
			// content, an empty string or null.
			if (conn != null) {
				conn.disconnect();
			}
		}

		return resultCon;
	}
}
