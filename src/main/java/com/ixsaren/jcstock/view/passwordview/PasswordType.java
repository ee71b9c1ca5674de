/*
 * The four input kinds a password field can be set to.
 */
package com.ixsaren.jcstock.view.passwordview;

public enum PasswordType {
    NUMBER, TEXT, TEXTVISIBLE, TEXTWEB
}
