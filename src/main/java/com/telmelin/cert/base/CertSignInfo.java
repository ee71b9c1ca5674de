package com.telmelin.cert.base;

/**
 * One signature entry of an owner's request; OwnerInfo holds a list of them.
 */
public class CertSignInfo {
}
