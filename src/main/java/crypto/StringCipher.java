/*
 * String encryption and decoding contract; the two-argument methods take key text, and any method
 * may throw Exception.
 */
package crypto;

public interface StringCipher {

  String encrypt(String plainText) throws Exception;

  String decode(String cipherText) throws Exception;

  String encryptWithKey(String plainText, String keyText) throws Exception;

  String decrypt(String cipherText, String keyText) throws Exception;
}
