/*
 * Named OaUser list; contains and remove match users by userName only.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.ArrayList;

public class OaUserList extends ArrayList<OaUser> implements Serializable {
}
