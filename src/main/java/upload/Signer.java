/*
 * Contract for turning a request path and its body bytes into a signature.
 */
package upload;

public interface Signer {
    String sign(String pathname, byte[] content);

}
