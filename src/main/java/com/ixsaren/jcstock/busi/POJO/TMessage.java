/*
 * Carries one result or error between parts of the program in public fields: an integer code in
 * what, two integer arguments, a url, a payload object, an error message object and an ErrorInfo.
 * Each constructor funnels into a private setMessage overload, and the overload taking both what
 * and url sets what and then delegates to the url overload. getErrorMessage falls back to arg1 as
 * text when no error message was given.
 */
package com.ixsaren.jcstock.busi.POJO;

public class TMessage{

	public int    what;
	public int    arg1;
	public int    arg2;
	
	/**
	 * Starts as an empty string, so constructors without a url leave it non-null; the url-taking
	 * constructors overwrite it with whatever they are given, null included.
	 */
	public String url = "" ;
	
	public Object obj;
	public Object errMsg;
	public ErrorInfo errInfo;
	
	/**
	 * No constructor here sets it, so it stays null until assigned directly.
	 */
	public String uuid;
	
	/**
	 * Leaves what, arg1 and arg2 at 0 and every object field except url at null.
	 */
	public TMessage() {
	}
	
	public String getErrorMessage(){
		
		// With no error message, arg1 becomes the text, so arg1 = 7 and errMsg null gives "7".
		if(errMsg == null){
			return String.valueOf(arg1);
		}

		return errMsg.toString();
	}
	
	public void setErrorMessage(Object errMsg){
		this.errMsg = errMsg;
	}
	
	@SuppressWarnings("unchecked")
	private void setMessage(int what, int arg1, int arg2, Object obj,
			Object errMsg,ErrorInfo errInfo) {
		this.what = what;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.obj = obj;
		this.errMsg = errMsg;
		this.errInfo = errInfo;
	}
	
	@SuppressWarnings("unchecked")
	public TMessage(int what, int arg1, int arg2, Object obj, Object errMsg) {
		// errInfo is left null by this constructor.
		this.setMessage(what, arg1, arg2, obj, errMsg,null);
	}
	
	@SuppressWarnings("unchecked")
	public TMessage(int what, int arg1, int arg2, Object obj, Object errMsg,ErrorInfo info) {
		this.setMessage(what, arg1, arg2, obj, errMsg,info);
	}
	
	@SuppressWarnings("unchecked")
	private void setMessage(String url, int arg1, int arg2, Object obj,
			Object errMsg,ErrorInfo errInfo) {
		this.url = url;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.obj = obj;
		this.errMsg = errMsg;
		this.errInfo = errInfo;
	}
	
	@SuppressWarnings("unchecked")
	public TMessage(String url, int arg1, int arg2, Object obj, Object errMsg) {
		this.setMessage(url, arg1, arg2, obj, errMsg, null);
	}
	
	@SuppressWarnings("unchecked")
	public TMessage(int what, String url, int arg1, int arg2, Object obj, Object errMsg) {

		this.setMessage(what, url, arg1, arg2, obj, errMsg, null);
	}
	
	@SuppressWarnings("unchecked")
	private void setMessage(int what, String url, int arg1, int arg2,
			Object obj, Object errMsg,ErrorInfo errInfo) {
		this.what = what;
		// The url overload does not touch what, so the value set just above survives the
		// delegation.
		this.setMessage(url, arg1, arg2, obj, errMsg,errInfo);
	}
	
	@SuppressWarnings("unchecked")
	public TMessage(int what, String url, int arg1, int arg2, Object obj, Object errMsg,ErrorInfo info) {

		this.setMessage(what, url, arg1, arg2, obj, errMsg,info);
	}
}
