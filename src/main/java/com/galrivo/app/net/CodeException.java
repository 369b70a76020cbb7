package com.galrivo.app.net;

/**
 * A reply whose envelope code is not success; the message is "code/text", as RxSubscribe splits it.
 */
public class CodeException extends RuntimeException {

    public CodeException(String message) {
        super(message);
    }
}
