/*
 * Handles the reply tagged 1245. The base onResponse runs first, and then the data is parsed as
 * UserInfoDoc. The code and error text are taken from getHeader2, and the uuid-stamped message
 * goes to the listener.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.UserInfoDoc;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class UserInfoDocResponse extends ErrorMappingListener {
	 public UserInfoDocResponse(MessageListener listener) {
		 super(listener,1245);
	 }
	 
	 @Override
	 public void onResponse(String response) {
		 super.onResponse(response);
		 ResponseBean responseBean = parseResponse(response, UserInfoDoc.class, Object.class);
		 // The header comes from getHeader2, read after the base handling has run.
		 Header header = getHeader2();
		 
		 message = new TMessage(1245,header.getResponseCode(),0
				 ,responseBean.getResponseData()
				 ,header.getErrorMessage());
		if(listener != null){
			 message.uuid = uuid;
			listener.onMessage(message);
		}
	}
}
