// Stand-in for the maker's common library com.viterbi.common (not served by any registry): a failed request.
package com.viterbi.common.entitys;

public class APIException extends Exception {
    public APIException(String message, Throwable cause) {
        super(message, cause);
    }
}
