/*
 * Checked exception that carries a message together with the underlying cause that triggered it.
 */
package com.selritix.jollychic.base.tool.adyencse.encrypter.exception;

public class EncrypterException extends Exception {

    private static final long serialVersionUID = 2699577096011945291L;

    public EncrypterException(String s, Throwable t) {
        super(s, t);
    }
}
